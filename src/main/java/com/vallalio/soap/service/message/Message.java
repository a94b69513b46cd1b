/*
 * Exposes message operations as a SOAP service: creating, deleting, listing and importing messages
 * attached to tasks. Each web method first turns its sessionId into a SessionContext and then
 * hands the work to TriggerManager, the secured message adapter manager or KernelManager.
 * importMessage turns names, logins and numbers into ids through CSVImport lookups. For each
 * lookup that fails it appends an error code to the shared errors list but still creates the
 * message. That list is installed with setMessageErrors, read back with getMessageErrors, and
 * every access to it holds this instance's monitor. In several long parameters -1 means "not
 * given".
 */
package com.vallalio.soap.service.message;

import com.vallalio.app.TriggerManager;
import com.vallalio.app.UDFFormFillHelper;
import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.csv.CSVImport;
import com.vallalio.app.session.SessionContext;
import com.vallalio.app.session.SessionManager;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.SafeString;
import com.vallalio.secured.SecuredCategoryBean;
import com.vallalio.secured.SecuredMessageBean;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.securedkernel.SecuredMessageAdapterManager;
import com.vallalio.soap.bean.MessageBean;
import com.vallalio.tools.Null;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name = "Message")
public class Message {

    private static final int SUCCESSFULL_ERROR_CODE = 0;
    /**
     * Codes 301 to 306 are appended to errors by importMessage, one for each failed lookup:
     * handler user, submitter, task, priority, message type and resolution, in that order.
     */
    private static final int MESSAGE_HANDLER_USER_DOES_NOT_EXIST_ERROR_CODE = 301;
    private static final int MESSAGE_SUBMITER_USER_DOES_NOT_EXIST_ERROR_CODE = 302;
    private static final int MESSAGE_TASK_DOES_NOT_EXIST_ERROR_CODE = 303;
    private static final int MESSAGE_PRIORITY_DOES_NOT_EXIST_ERROR_CODE = 304;
    private static final int MESSAGE_MESSAGE_TYPE_DOES_NOT_EXIST_ERROR_CODE = 305;
    private static final int MESSAGE_MESSAGE_RESOLUTION_DOES_NOT_EXIST_ERROR_CODE = 306;

    /**
     * Stays null until setMessageErrors is called, and importMessage records nothing while it is
     * null. Reads and writes hold the monitor of this object, so concurrent imports do not
     * interleave their appends.
     */
    private ArrayList<Integer> errors;
    /**
     * Fetched once per service instance in the constructor and shared by deleteMessage and both
     * list methods.
     */
    private SecuredMessageAdapterManager manager;

    public Message(){
        manager = AdapterManager.getInstance().getSecuredMessageAdapterManager();
    }

	@WebMethod(action="getMessageErrors")
    public synchronized ArrayList<Integer> getMessageErrors() {
        // a copy: another import may add to the list while this one is sent
        return errors != null ? new ArrayList<Integer>(errors) : null;
    }

	@WebMethod(action="setMessageErrors")
    public synchronized void setMessageErrors(@WebParam(name = "errors") ArrayList<Integer> errors) {
        // The caller's list object itself is kept, so codes appended by later imports go into that
        // same object.
        this.errors = errors;
    }

	@WebMethod(action="createMessage")
    public String createMessage(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "taskId") String taskId, @WebParam(name = "mstatusId") String mstatusId, @WebParam(name = "text") String text, @WebParam(name = "hrs") long hrs, @WebParam(name = "handlerUserId") String handlerUserId, @WebParam(name = "handlerGroupId") String handlerGroupId, @WebParam(name = "resolutionId") String resolutionId, @WebParam(name = "priorityId") String priorityId, @WebParam(name = "deadlineLong") long deadlineLong, @WebParam(name = "budget") long budget, @WebParam(name = "sendMail") boolean sendMail) throws Exception {
        SessionContext context = SessionManager.getInstance().getSessionContext(sessionId);
        // -1 means no deadline. Any other value is taken as epoch milliseconds, so 0 gives
        // 1970-01-01T00:00 UTC.
        Calendar deadline = (deadlineLong == -1) ? null : new GregorianCalendar();
        if (deadline != null)
            deadline.setTimeInMillis(deadlineLong);
		SecuredTaskBean sTask = new SecuredTaskBean(taskId, context);
        // The workflow UDF values currently held by the task are read and passed to createMessage
        // along with the other fields.
        HashMap udfs = new UDFFormFillHelper().getWorkflowUDFValues(sTask);
        return TriggerManager.getInstance().createMessage(context, Null.beNull(taskId), Null.beNull(mstatusId), text, hrs, Null.beNull(handlerUserId), Null.beNull(handlerGroupId), Null.beNull(resolutionId), Null.beNull(priorityId), deadline, budget, udfs, sendMail, null);
    }

	@WebMethod(action="deleteMessage")
    public void deleteMessage(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "messageId") String messageId) throws Exception {
        SessionContext context = SessionManager.getInstance().getSessionContext(sessionId);

        manager.deleteMessage(context, Null.beNull(messageId));
    }

	@WebMethod(action="getMessageListFiltered")
    public MessageBean[] getMessageListFiltered(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "taskId") String taskId, @WebParam(name = "filterId") String filterId) throws Exception {
        ArrayList<MessageBean> result = new ArrayList<MessageBean>();
        final SessionContext context = SessionManager.getInstance().getSessionContext(sessionId);
        // The filtered list comes back raw, and each element is cast to SecuredMessageBean below.
        List mlist = manager.getMessageList(context, Null.beNull(taskId), Null.beNull(filterId));
        if (mlist != null)
            for (Iterator iterator = mlist.iterator(); iterator.hasNext();) {
                SecuredMessageBean secMsgBean = (SecuredMessageBean) iterator.next();
                MessageBean messageBean = secMsgBean.getSOAP();
                result.add(messageBean);
            }
        // An empty result is returned as null, not as an empty array. toArray reuses the
        // one-element seed array only when exactly one bean was found, overwriting the seed. With
        // three beans it allocates a new array of three, so the seed bean never reaches the
        // caller.
        return result.isEmpty() ? null : result.toArray(new MessageBean[]{new MessageBean()});
    }

	@WebMethod(action="getMessageList")
    public MessageBean[] getMessageList(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        ArrayList<MessageBean> result = new ArrayList<MessageBean>();
        final SessionContext context = SessionManager.getInstance().getSessionContext(sessionId);
        // This overload takes no filter id and returns a typed list, so no cast is needed.
        ArrayList<SecuredMessageBean> mlist = manager.getMessageList(context, Null.beNull(taskId));
        if (mlist != null)
            for (Iterator<SecuredMessageBean> iterator = mlist.iterator(); iterator.hasNext();) {
                SecuredMessageBean secMsgBean = iterator.next();
                MessageBean beanSOAP = secMsgBean.getSOAP();
                result.add(beanSOAP);
            }
        // Same return rule as the filtered list: null when nothing is found, otherwise one
        // MessageBean per secured bean, in list order.
        return result.isEmpty() ? null : result.toArray(new MessageBean[]{new MessageBean()});
    }

	@WebMethod(action="importMessage")
    public String importMessage(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "operationTask") String operationTask, @WebParam(name = "operationType") String operationType, @WebParam(name = "operationDescription") String operationDescription, @WebParam(name = "operationActualTime") long operationActualTime, @WebParam(name = "operationHandlerUser") String operationHandlerUser, @WebParam(name = "operationHandlerGroup") String operationHandlerGroup, @WebParam(name = "operationResolution") String operationResolution, @WebParam(name = "operationPriority") String operationPriority, @WebParam(name = "operationDeadline") long operationDeadline, @WebParam(name = "operationSubmitDate") long operationSubmitDate, @WebParam(name = "operationSubmitter") String operationSubmitter, @WebParam(name = "operationBudget") long operationBudget, @WebParam(name = "operationUDFNames") String[] operationUDFNames, @WebParam(name = "operationUDFValues") String[] operationUDFValues) throws Exception {
        final SessionContext sessionContext = SessionManager.getInstance().getSessionContext(sessionId);

        HashMap<String, String> hm = new HashMap<String, String>();
        // Names and values are paired by index, and the shorter array decides the count. With
        // three names and two values only two entries are stored, and a repeated name keeps the
        // later value.
        if (operationUDFNames != null && operationUDFValues != null)
            for (int i = 0; i < operationUDFNames.length && i < operationUDFValues.length; i++)
                hm.put(operationUDFNames[i], operationUDFValues[i]);

        // Deadline
        Calendar deadline = null;
        // Deadline and submit date share the -1 sentinel. Any other value sets a Calendar in the
        // default time zone to that instant.
        if (operationDeadline != -1) {
            deadline = Calendar.getInstance();
            deadline.setTimeInMillis(operationDeadline);
        }
        // submit date
        Calendar subdate = null;
        if (operationSubmitDate != -1) {
            subdate = Calendar.getInstance();
            subdate.setTimeInMillis(operationSubmitDate);
        }

        // actualTime
        Long actualTime = null;
        // Actual time and budget are boxed, so null rather than -1 tells the kernel the value is
        // absent.
        if (operationActualTime != -1) actualTime = operationActualTime;
        // budget
        Long budget = null;
        if (operationBudget != -1) budget = operationBudget;

        String usrlogin = null;
        // The handler is looked up only when a non-empty value is given, first by login and then
        // by name. Code 301 is recorded only when both lookups return null. An empty id from the
        // name lookup goes on unflagged.
        if (!(operationHandlerUser == null || operationHandlerUser.length() == 0)) {
            usrlogin = CSVImport.findUserIdByLogin(sessionContext, operationHandlerUser);
            if (usrlogin == null || usrlogin.length() == 0) usrlogin = CSVImport.findUserIdByName(sessionContext, operationHandlerUser);
            if (usrlogin == null) {
                System.out.println("MESSAGE_USER_DOES_NOT_EXIST_ERROR_CODE");
                synchronized (this) {
                    if (errors != null)
                        errors.add(new Integer(MESSAGE_HANDLER_USER_DOES_NOT_EXIST_ERROR_CODE));
                }
            }
        }
        // The submitter lookup runs even when operationSubmitter is null. Code 302 is recorded
        // only if a submitter was supplied and neither lookup produced a non-empty id.
        String submitter = CSVImport.findUserIdByLogin(sessionContext, operationSubmitter);
        if (submitter == null || submitter.length() == 0) submitter = CSVImport.findUserIdByName(sessionContext, operationSubmitter);
        if ((submitter == null || submitter.length() == 0) && operationSubmitter != null) {
            System.out.println("MESSAGE_SUBMITER_USER_DOES_NOT_EXIST_ERROR_CODE");
            synchronized (this) {
                if (errors != null)
                    errors.add(new Integer(MESSAGE_SUBMITER_USER_DOES_NOT_EXIST_ERROR_CODE));
            }
        }

        //find task
        String task = CSVImport.findTaskIdByNumber(sessionContext,operationTask);
        // Code 303 is recorded only when a task number was given but no task id was found.
        if (operationTask != null &&  task == null) {
            System.out.println("MESSAGE_TASK_DOES_NOT_EXIST_ERROR_CODE");
            synchronized (this) {
                if (errors != null)
                    errors.add(new Integer(MESSAGE_TASK_DOES_NOT_EXIST_ERROR_CODE));
            }
        }
        //find category
        SecuredCategoryBean category = AdapterManager.getInstance().getSecuredFindAdapterManager().findTaskById(sessionContext, task).getCategory();
        String category_name = category.getName();

        //find Priority
        String priority = null;
        if (operationPriority != null && operationPriority.length() > 0) {
            // A priority name is resolved only within the task's category.
            priority = CSVImport.findPriorityIdByNameInCategory(operationPriority, category.getId());
            if (priority == null) {
                System.out.println("MESSAGE_PRIORITY_DOES_NOT_EXIST_ERROR_CODE");
                synchronized (this) {
                    if (errors != null)
                        errors.add(new Integer(MESSAGE_PRIORITY_DOES_NOT_EXIST_ERROR_CODE));
                }
            }
        }
        //find type
        String type = CSVImport.findMessageTypeIdByName(sessionContext, operationType,category_name);
        // As with the task, a missing type is reported only when a type name was supplied.
        if (operationType != null && type == null) {
            System.out.println("MESSAGE_MESSAGE_TYPE_DOES_NOT_EXIST_ERROR_CODE");
            synchronized (this) {
                if (errors != null)
                    errors.add(new Integer(MESSAGE_MESSAGE_TYPE_DOES_NOT_EXIST_ERROR_CODE));
            }
        }
        //find Resolution
        String resolution=null;
        if (operationResolution!=null && operationResolution.length()>0) {
            // The resolution is looked up under the type id found above, so it depends on the type
            // lookup having succeeded.
            resolution = CSVImport.findResolutionIdByNameInMstatus(operationResolution, type);
            if (resolution==null){
                System.out.println("MESSAGE_MESSAGE_RESOLUTION_DOES_NOT_EXIST_ERROR_CODE");
                synchronized (this) {
                    if (errors != null)
                        errors.add(new Integer(MESSAGE_MESSAGE_RESOLUTION_DOES_NOT_EXIST_ERROR_CODE));
                }
            }
        }
		//создание сообщения
        String idMess = KernelManager.getMessage().createMessage(submitter, task, type, SafeString.createSafeString(operationDescription), actualTime, usrlogin, CSVImport.findUserStatusIdByName(sessionContext, operationHandlerGroup), resolution, priority, deadline, budget, subdate);
        // UDF pairs are written to the task, not to the message, one setTaskUDFValueSimple call
        // per distinct name, and only after the message exists.
        if (!hm.isEmpty()) {
            final Set<String> set1 = hm.keySet();
            for (Iterator<String> iter2 = set1.iterator(); iter2.hasNext();) {
                String updfName = iter2.next();
                String updfValue = hm.get(updfName);
                AdapterManager.getInstance().getSecuredUDFAdapterManager().setTaskUDFValueSimple(sessionContext, task, updfName, updfValue);
            }
        }
        // Returns the id of the new message from the kernel, even when error codes were recorded
        // during this import.
        return idMess;
    }
}
