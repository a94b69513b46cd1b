/*
 * Template reads and changes are checked against the task that owns the template, by constructing
 * a SecuredTaskBean for that task; per find's contract, this throws when the ACL does not grant
 * it. Writes run in a KernelManager.inTransaction callback with its Session. Reads run one query
 * on the thread's current Hibernate session. Delete and update look the template up through find,
 * so the check runs before anything changes.
 */
package com.vallalio.securedkernel;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.TaskManager;
import com.vallalio.model.Task;
import com.vallalio.model.Template;
import com.vallalio.model.User;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredTemplateBean;
import com.vallalio.startup.HibernateSession;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

/**
 * The templates of the tasks the session's user may have; a task's subtasks share them.
 */
public class SecuredTemplateAdapterManager {

    public void deleteTemplate(final SessionContext sc, final String templateId) throws GranException {
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) throws GranException {
                // The template is deleted only after find has checked access to its task.
                session.delete(find(session, sc, templateId));
                return null;
            }
        });
    }

    /**
     * @param userId the user, none when null
     */
    public void updateTemplate(final SessionContext sc, final String templateId, final String name, final String description,
                               final String userId, final String folder, final Integer active) throws GranException {
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) throws GranException {
                Template template = find(session, sc, templateId);
                template.setName(name);
                template.setDescription(description);
                // A null userId clears the template's user; it does not keep the previous one.
                template.setUser(userId != null ? TaskManager.get(session, User.class, userId) : null);
                template.setFolder(folder);
                template.setActive(active);
                return null;
            }
        });
    }

    /**
     * @return the id of the new template of the task
     */
    public String createTemplate(SessionContext sc, final String name, final String description, final String taskId,
                                 final String userId, final String code, final Integer active) throws GranException {
        // The bean is built only for its access check and then dropped. Because the check comes
        // before the transaction opens, nothing is saved for a task the session may not reach.
        new SecuredTaskBean(taskId, sc);
        return KernelManager.inTransaction(new KernelManager.Work<String>() {
            public String run(Session session) throws GranException {
                Template template = new Template();
                template.setName(name);
                template.setDescription(description);
                template.setTask(TaskManager.get(session, Task.class, taskId));
                template.setUser(userId != null ? TaskManager.get(session, User.class, userId) : null);
                template.setCode(code);
                template.setActive(active);
                session.save(template);
                // Hibernate's save assigns the identifier, so the id is read only after saving.
                return template.getId();
            }
        });
    }

    /**
     * @return the task's own templates, by name
     */
    public List<SecuredTemplateBean> getTemplateList(SessionContext sc, String taskId) throws GranException {
        new SecuredTaskBean(taskId, sc);
        // Wrapping the single id in a list lets both getters share list's IN query.
        List<String> task = new ArrayList<String>();
        task.add(taskId);
        return list(task);
    }

    /**
     * @return the templates of the task and of the tasks above it, by name
     */
    public List<SecuredTemplateBean> getAllTemplatesList(SessionContext sc, String taskId) throws GranException {
        new SecuredTaskBean(taskId, sc);
        // The check covers only the given task; its ancestors' ids come from getTaskChain and are
        // not checked separately.
        return list(TaskRelatedManager.getInstance().getTaskChain(taskId));
    }

    private static List<SecuredTemplateBean> list(List<String> tasks) throws GranException {
        List<SecuredTemplateBean> list = new ArrayList<SecuredTemplateBean>();
        // A single HQL query binds the ids to the IN parameter, sorts by name in the database, and
        // wraps each row in a SecuredTemplateBean.
        for (Object template : HibernateSession.currentSession().createQuery("from Template t where t.task.id in (:tasks) order by t.name")
                .setParameterList("tasks", tasks).list()) {
            list.add(new SecuredTemplateBean((Template) template));
        }
        return list;
    }

    /**
     * @throws com.vallalio.exception.UserException if the ACL does not grant the template's task
     */
    private static Template find(Session session, SessionContext sc, String id) throws GranException {
        Template template = TaskManager.get(session, Template.class, id);
        // Access is checked against the task the stored template belongs to, not any task the
        // caller names.
        new SecuredTaskBean(template.getTask().getId(), sc);
        return template;
    }
}
