package com.vallalio.securedkernel;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.kernel.manager.TaskManager;
import com.vallalio.model.Mstatus;
import com.vallalio.model.Prstatus;
import com.vallalio.model.Status;
import com.vallalio.model.Transition;
import com.vallalio.model.User;
import com.vallalio.secured.SecuredMstatusBean;
import com.vallalio.secured.SecuredPrstatusBean;
import com.vallalio.secured.SecuredStatusBean;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredUserBean;
import com.vallalio.startup.HibernateSession;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

/**
 * The workflow steps of a task the session's user may have: the message types it takes, who may
 * handle it, where a message takes it.
 */
public class SecuredStepAdapterManager {

    /**
     * @return the message types of the task's workflow that a message may have in the task's
     * state: those with a transition from it, and those with no transition at all (they leave
     * the state as it is), by name
     */
    public List<SecuredMstatusBean> getAvailableMstatusList(SessionContext sc, String taskId) throws GranException {
        SecuredTaskBean task = new SecuredTaskBean(taskId, sc);
        List<SecuredMstatusBean> list = new ArrayList<SecuredMstatusBean>();
        // A type with no transition at all may be used in any state. A type that has transitions
        // may be used only where one starts from the task's current state.
        for (Object mstatus : HibernateSession.currentSession().createQuery("from Mstatus m where m.workflow.id = :workflow"
                + " and (exists (select r.id from Transition r where r.mstatus = m and r.start.id = :status)"
                + " or not exists (select r.id from Transition r where r.mstatus = m)) order by m.name")
                .setString("workflow", task.getWorkflowId()).setString("status", task.getStatusId()).list()) {
            list.add(new SecuredMstatusBean((Mstatus) mstatus));
        }
        return list;
    }

    /**
     * @return the active users that an ACL row on the task or above grants it, to them or to
     * their role, by name
     */
    public List<SecuredUserBean> getTaskEditHandlerList(SessionContext sc, String taskId) throws GranException {
        List<SecuredUserBean> list = new ArrayList<SecuredUserBean>();
        // distinct, because several ACL rows can grant the same user. The chain includes the
        // ancestors, so grants made higher up count too. Only users with active = 1 are listed.
        for (Object user : HibernateSession.currentSession().createQuery("select distinct u from User u, Acl a where a.task.id in (:chain)"
                + " and u.active = 1 and (a.usersource.user = u or a.usersource.prstatus = u.prstatus) order by u.name")
                .setParameterList("chain", chain(sc, taskId)).list()) {
            list.add(new SecuredUserBean((User) user, sc));
        }
        return list;
    }

    /**
     * @param categoryId the category the task is edited into; the schema keeps no rules of
     *                   handling roles per category, so it changes nothing
     * @return the roles that an ACL row on the task or above grants it to, or gives its users,
     * by name
     */
    public List<SecuredPrstatusBean> getTaskEditGroupHandlerList(SessionContext sc, String taskId, String categoryId) throws GranException {
        List<SecuredPrstatusBean> list = new ArrayList<SecuredPrstatusBean>();
        // A role counts when a row grants it directly or when the row's user source is that role.
        for (Object prstatus : HibernateSession.currentSession().createQuery("select distinct p from Prstatus p, Acl a where a.task.id in (:chain)"
                + " and (a.prstatus = p or a.usersource.prstatus = p) order by p.name")
                .setParameterList("chain", chain(sc, taskId)).list()) {
            list.add(new SecuredPrstatusBean((Prstatus) prstatus));
        }
        return list;
    }

    /**
     * @return the state a message of the type takes the task to: its transition's from the
     * task's state, else the state the task is in
     * @throws UserException if the message type is not one of the task's workflow
     */
    public SecuredStatusBean getNextStatus(SessionContext sc, String taskId, String mstatusId) throws GranException {
        SecuredTaskBean task = new SecuredTaskBean(taskId, sc);
        Session session = HibernateSession.currentSession();
        Mstatus mstatus = TaskManager.get(session, Mstatus.class, mstatusId);
        // The workflow is checked before the transitions are read, so a type from another workflow
        // is refused rather than treated as leaving the state unchanged.
        if (!mstatus.getWorkflow().getId().equals(task.getWorkflowId())) {
            throw new UserException("The message type " + mstatus.getName() + " is not one of the workflow of task #" + task.getNumber());
        }
        List transitions = session.createQuery("from Transition r where r.mstatus.id = :mstatus and r.start.id = :status")
                .setString("mstatus", mstatusId).setString("status", task.getStatusId()).list();
        // With no transition from the current state, the task stays where it is. With several, the
        // first returned is taken, and the query sets no order.
        return new SecuredStatusBean(transitions.isEmpty() ? TaskManager.get(session, Status.class, task.getStatusId())
                : ((Transition) transitions.get(0)).getFinish());
    }

    /**
     * @return the task and its ancestors, the task checked against the ACL
     */
    private static List<String> chain(SessionContext sc, String taskId) throws GranException {
        // The task is checked against the ACL before its chain is returned.
        new SecuredTaskBean(taskId, sc);
        return TaskRelatedManager.getInstance().getTaskChain(taskId);
    }
}
