/*
 * Converts a message model into the MessageBean that web services send, building a new bean from
 * the wrapped model on each getSOAP call.
 */
package com.vallalio.secured;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.model.Message;
import com.vallalio.soap.bean.MessageBean;

/**
 * A message of a task whose ACL the caller has checked.
 */
public class SecuredMessageBean {

    private final Message message;
    private final SessionContext sc;

    public SecuredMessageBean(Message message, SessionContext sc) {
        this.message = message;
        this.sc = sc;
    }

    public MessageBean getSOAP() throws GranException {
        MessageBean bean = new MessageBean();
        bean.setId(message.getId());
        bean.setTaskId(message.getTask().getId());
        bean.setMstatusId(message.getMstatus().getId());
        // A long text is kept as pieces under a longtext id: readLongtext joins the master piece
        // and the pieces that refer to it, by their order. The short description is used only when
        // there is no longtext id.
        bean.setText(message.getLongtext() != null ? SecuredTaskBean.readLongtext(message.getLongtext()) : message.getDescription());
        bean.setHrs(message.getHrs());
        // The handler's user and role are each copied only when present; with no handler, neither
        // id is set on the bean.
        if (message.getHandler() != null) {
            bean.setHandlerUserId(message.getHandler().getUser() != null ? message.getHandler().getUser().getId() : null);
            bean.setHandlerGroupId(message.getHandler().getPrstatus() != null ? message.getHandler().getPrstatus().getId() : null);
        }
        bean.setResolutionId(message.getResolution() != null ? message.getResolution().getId() : null);
        bean.setPriorityId(message.getPriority() != null ? message.getPriority().getId() : null);
        bean.setDeadline(message.getDeadline());
        bean.setBudget(message.getBudget());
        bean.setSubmitterId(message.getSubmitter().getId());
        bean.setSubmitDate(message.getTime());
        return bean;
    }
}
