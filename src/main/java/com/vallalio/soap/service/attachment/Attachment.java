package com.vallalio.soap.service.attachment;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.session.SessionManager;
import com.vallalio.secured.SecuredMessageAttachmentBean;
import com.vallalio.secured.SecuredTaskAttachmentBean;
import com.vallalio.secured.SecuredUserAttachmentBean;
import com.vallalio.securedkernel.SecuredAttachmentAdapterManager;
import com.vallalio.soap.bean.MessageAttachmentBean;
import com.vallalio.soap.bean.TaskAttachmentBean;
import com.vallalio.soap.bean.UserAttachmentBean;
import com.vallalio.tools.Null;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name="Attachment")
public class Attachment {

	/**
	 * One adapter manager is fetched once per service instance and shared by every web method,
	 * except the two list methods that go through the find adapter manager instead.
	 */
	private SecuredAttachmentAdapterManager manager = AdapterManager.getInstance().getSecuredAttachmentAdapterManager();

	/**
	 * SOAPDocAnnotation{Удаление вложений}
	 * @param sessionId идентификатор сессии
	 * @param attId идентификатор вложения
	 */
	@WebMethod(action = "deleteAttachment")
	public void deleteAttachment(@WebParam(name="sessionId") String sessionId, @WebParam(name = "attachmentId") String attId) throws Exception {

		// The id passes through Null.beNull before reaching the manager, while updateAttachment
		// and getAttachment pass their ids on unchanged.
		manager.deleteAttachment(SessionManager.getInstance().getSessionContext(sessionId),Null.beNull(attId));
	}

	/**
	 * SOAPDocAnnotation{Добавление вложений}
	 * @param sessionId идентификатор сессии
	 * @param taskId идентификатор задачи
	 * @param userId идентификатор пользователя
	 * @param messageId идентификатор сообщения
	 * @param name имя вложения
	 * @param description описание
	 * @param data данные вложения
	 */
	@WebMethod(action = "createAttachment")
	public void createAttachment(@WebParam(name="sessionId") String sessionId, @WebParam(name = "taskId") String taskId, @WebParam(name = "userId") String userId, @WebParam(name = "messageId") String messageId, @WebParam(name="name")String name, @WebParam(name="description")String description, @WebParam(name = "data") byte[] data) throws Exception {
		// The manager takes task, message and user ids in that order, not in the order of the web
		// parameters, so messageId and userId are swapped here on purpose.
		manager.createAttachment(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId),Null.beNull(messageId),Null.beNull(userId), name, description, data) ;
	}

		/**
	 * SOAPDocAnnotation{Обновление вложений}
	 * @param sessionId идентификатор сессии
	 * @param attachmentId идентификатор вложения
	 * @param name имя вложения
	 * @param description описание
	 */
	@WebMethod(action = "updateAttachment")
	public void updateAttachment(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "attachmentId") String attachmentId, @WebParam(name = "name") String name, @WebParam(name = "description") String description) throws Exception {
		// Unlike the other methods, attachmentId is not passed through Null.beNull, so the manager
		// receives it exactly as sent.
		manager.updateAttachment(SessionManager.getInstance().getSessionContext(sessionId), attachmentId, name, description);
	}

	/**
	 * SOAPDocAnnotation{Получение вложений}
	 * @param sessionId идентификатор сессии
	 * @param attId идентификатор вложения
	 */
	@WebMethod(action = "getAttachment")
	public byte[] getAttachment(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "attId") String attId) throws Exception {
		// The whole attachment content comes back as one byte array in the response body.
		return manager.getAttachment(SessionManager.getInstance().getSessionContext(sessionId), attId);

	}

	/**
	 * SOAPDocAnnotation{Получение вложений сообщения}
	 * @param sessionId идентификатор сессии
	 * @param messageId идентификатор сообщения
	 */
	@WebMethod(action = "getMessageAttachments")
	public MessageAttachmentBean[] getMessageAttachments(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "messageId") String messageId) throws Exception {
		List<MessageAttachmentBean> rval = new ArrayList<MessageAttachmentBean>();
		List<SecuredMessageAttachmentBean> attachments = manager.getMessageAttachments(SessionManager.getInstance().getSessionContext(sessionId),Null.beNull(messageId));
		for (SecuredMessageAttachmentBean attachment : attachments) {
			rval.add(attachment.getMessageSOAP());
		}
		// An empty list is returned as null, not as an empty array, so clients must handle a
		// missing return element. The one-element seed array is only a type hint: toArray
		// allocates a new array when the list is larger and, for a one-item list, overwrites the
		// seed.
		return rval.isEmpty() ? null : rval.toArray(new MessageAttachmentBean[]{ new MessageAttachmentBean() });
	}

	/**
	 * SOAPDocAnnotation{Получение вложений задачи}
	 * @param sessionId идентификатор сессии
	 * @param taskId идентификатор задачи
	 */
	@WebMethod(action = "getTaskAttachmentList")
	public TaskAttachmentBean[] getTaskAttachmentList(@WebParam(name = "sessionId") String sessionId,@WebParam(name = "taskId")  String taskId) throws Exception {
		List<TaskAttachmentBean> result = new ArrayList<TaskAttachmentBean>();
		// The task lookup and its attachment list both come from the find adapter manager; an
		// unknown task id fails inside that lookup before any attachments are read.
		List<SecuredTaskAttachmentBean> attachments = AdapterManager.getInstance().getSecuredFindAdapterManager().findTaskById(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId)).getAttachments();
		for (SecuredTaskAttachmentBean b : attachments) {
			result.add(b.getTaskSOAP());
		}
		// As in getMessageAttachments, no attachments yields null rather than an empty array.
		return result.isEmpty() ? null : result.toArray(new TaskAttachmentBean[]{ new TaskAttachmentBean()});
	}

	/**
	 * SOAPDocAnnotation{Получение вложений пользователя}
	 * @param sessionId идентификатор сессии
	 * @param userId идентификатор пользователя
	 */
	@WebMethod(action = "getUserAttachmentList")
	public UserAttachmentBean[] getUserAttachmentList(@WebParam(name = "sessionId") String sessionId,
									@WebParam(name = "userId")  String userId) throws Exception {
		List<UserAttachmentBean> result = new ArrayList<UserAttachmentBean>();
		// Attachments are read from the user found by id, so access follows the find adapter
		// manager's rules for that user.
		List<SecuredUserAttachmentBean> attachments = AdapterManager.getInstance().getSecuredFindAdapterManager().findUserById(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(userId)).getAttachments();
		for (SecuredUserAttachmentBean b : attachments) {
			result.add(b.getSOAP());
		}
		// As with the other lists, an empty result becomes null.
		return result.isEmpty() ? null : result.toArray(new UserAttachmentBean[]{ new UserAttachmentBean()});
	}

	/**
	 * SOAPDocAnnotation{Проверка удаления вложения}
	 * @param sessionId идентификатор сессии
	 * @param attachmentId идентификатор вложения
	 * @return вложение удалено или нет
	 */
	@WebMethod(action = "getAttachmentIsDeleted")
	public boolean getAttachmentIsDeleted(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "attachmentId") String attachmentId) throws Exception {
		// Answers whether the attachment is deleted, as the manager reports it for this session.
		return manager.getAttachmentIsDeleted(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(attachmentId));
	}
}
