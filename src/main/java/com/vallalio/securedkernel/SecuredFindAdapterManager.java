/*
 * Looks up a task, user, category, priority, role status, status, resolution or workflow by id in
 * the current Hibernate session and wraps it in its secured bean. A null id, or an id with no row,
 * gives null. Only the task and user beans are handed the session context, and the task is first
 * loaded just to learn whether it exists.
 */
package com.vallalio.securedkernel;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.model.Category;
import com.vallalio.model.Priority;
import com.vallalio.model.Prstatus;
import com.vallalio.model.Resolution;
import com.vallalio.model.Status;
import com.vallalio.model.Task;
import com.vallalio.model.User;
import com.vallalio.model.Workflow;
import com.vallalio.secured.SecuredCategoryBean;
import com.vallalio.secured.SecuredPriorityBean;
import com.vallalio.secured.SecuredPrstatusBean;
import com.vallalio.secured.SecuredResolutionBean;
import com.vallalio.secured.SecuredStatusBean;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredUserBean;
import com.vallalio.secured.SecuredWorkflowBean;
import com.vallalio.startup.HibernateSession;

/**
 * Finds things by id for the session's user: null when there is no such thing.
 */
public class SecuredFindAdapterManager {

    /**
     * Holds no state; each lookup goes through the current Hibernate session, so one instance can
     * serve any number of calls.
     */
    public SecuredFindAdapterManager() {
    }

    /**
     * @throws com.vallalio.exception.UserException if the ACL does not grant the task to the user
     */
    public SecuredTaskBean findTaskById(SessionContext sc, String id) throws GranException {
        // The loaded task is used only as an existence test and the bean is then built from the
        // id, so a missing task returns null instead of reaching the SecuredTaskBean constructor
        // and its ACL check.
        return find(Task.class, id) != null ? new SecuredTaskBean(id, sc) : null;
    }

    public SecuredUserBean findUserById(SessionContext sc, String id) throws GranException {
        User user = find(User.class, id);
        // The user bean is given the session context, unlike the beans for categories, priorities,
        // statuses and the rest below.
        return user != null ? new SecuredUserBean(user, sc) : null;
    }

    public SecuredCategoryBean findCategoryById(SessionContext sc, String id) throws GranException {
        Category category = find(Category.class, id);
        return category != null ? new SecuredCategoryBean(category) : null;
    }

    public SecuredPriorityBean findPriorityById(SessionContext sc, String id) throws GranException {
        Priority priority = find(Priority.class, id);
        return priority != null ? new SecuredPriorityBean(priority) : null;
    }

    public SecuredPrstatusBean findPrstatusById(SessionContext sc, String id) throws GranException {
        Prstatus prstatus = find(Prstatus.class, id);
        return prstatus != null ? new SecuredPrstatusBean(prstatus) : null;
    }

    public SecuredStatusBean findStatusById(SessionContext sc, String id) throws GranException {
        Status status = find(Status.class, id);
        return status != null ? new SecuredStatusBean(status) : null;
    }

    public SecuredResolutionBean findResolutionById(SessionContext sc, String id) throws GranException {
        Resolution resolution = find(Resolution.class, id);
        return resolution != null ? new SecuredResolutionBean(resolution) : null;
    }

    public SecuredWorkflowBean findWorkflowById(SessionContext sc, String id) throws GranException {
        Workflow workflow = find(Workflow.class, id);
        return workflow != null ? new SecuredWorkflowBean(workflow) : null;
    }

    /**
     * A null id returns null without asking the session; otherwise Class.cast types the result,
     * and since casting null gives null, a missing row also ends as null.
     */
    private static <T> T find(Class<T> entity, String id) throws GranException {
        return id != null ? entity.cast(HibernateSession.currentSession().get(entity, id)) : null;
    }
}
