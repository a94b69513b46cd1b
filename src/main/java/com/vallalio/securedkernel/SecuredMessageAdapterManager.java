/*
 * Lists and deletes the messages of a task after checking the task through SecuredTaskBean. Both
 * public list methods lead to the private getMessageList: without a filter it keeps every message,
 * and with a filter id it first gets the filter's values from SecuredFilterAdapterManager, which
 * checks that the user may have that filter. A filtered message must pass submitter, handler,
 * resolution and priority alike.
 */
package com.vallalio.securedkernel;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.filter.TaskFValue;
import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.TaskManager;
import com.vallalio.model.Message;
import com.vallalio.secured.SecuredMessageBean;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.startup.HibernateSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the tasks the session's user may have.
 */
public class SecuredMessageAdapterManager {

    /**
     * @throws com.vallalio.exception.UserException if the ACL does not grant the message's task
     */
    public void deleteMessage(SessionContext sc, String messageId) throws GranException {
        // The message is loaded only to find its task, and the check on that task runs before the
        // delete.
        new SecuredTaskBean(TaskManager.get(HibernateSession.currentSession(), Message.class, messageId).getTask().getId(), sc);
        KernelManager.getMessage().deleteMessage(messageId);
    }

    /**
     * @return the task's messages, oldest first
     */
    public ArrayList<SecuredMessageBean> getMessageList(SessionContext sc, String taskId) throws GranException {
        return getMessageList(sc, taskId, (TaskFValue) null);
    }

    /**
     * @return the task's messages whose submitter, handler, resolution and priority are among the
     * filter's values of those fields (a field without values passes all), oldest first
     */
    public List getMessageList(SessionContext sc, String taskId, String filterId) throws GranException {
        // Here the filter is checked before the task, so a refused filter fails first even when
        // the task is allowed.
        return getMessageList(sc, taskId, AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(sc, filterId).getFValue());
    }

    private static ArrayList<SecuredMessageBean> getMessageList(SessionContext sc, String taskId, TaskFValue f) throws GranException {
        new SecuredTaskBean(taskId, sc);
        ArrayList<SecuredMessageBean> list = new ArrayList<SecuredMessageBean>();
        for (Object o : HibernateSession.currentSession().createQuery("from Message m where m.task.id = :task order by m.time, m.id")
                .setString("task", taskId).list()) {
            Message m = (Message) o;
            // The handler's id is that of its user when it has one and otherwise that of its role
            // status, so a handler filter value can match either; a message without a handler
            // gives null.
            if (f == null || (passes(f, TaskFValue.SUBMITTER, m.getSubmitter().getId())
                    && passes(f, TaskFValue.HANDLER, m.getHandler() == null ? null
                            : m.getHandler().getUser() != null ? m.getHandler().getUser().getId() : m.getHandler().getPrstatus().getId())
                    && passes(f, TaskFValue.RESOLUTION, m.getResolution() != null ? m.getResolution().getId() : null)
                    && passes(f, TaskFValue.PRIORITY, m.getPriority() != null ? m.getPriority().getId() : null))) {
                list.add(new SecuredMessageBean(m, sc));
            }
        }
        return list;
    }

    private static boolean passes(TaskFValue f, String field, String value) {
        // A field with no filter values lets everything through. For example, filter priorities
        // {p1} with message priority p2 fails, while an empty priority set passes any priority,
        // null included.
        return f.get(field).isEmpty() || f.get(field).contains(value);
    }
}
