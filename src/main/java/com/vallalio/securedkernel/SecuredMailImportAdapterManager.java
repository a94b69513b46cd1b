/*
 * Creates, changes, deletes and lists mail-import rules, each tied to one task. Writes run as work
 * passed to KernelManager.inTransaction. For delete and update, find loads the rule and checks its
 * own task through SecuredTaskBean before anything changes; create checks the given task first.
 * set copies the editable fields in both create and update, turning category and mstatus ids into
 * entities. Listing for one task checks that task and then takes the rules of its whole task
 * chain, while listing everything filters by allowedByACL and skips refused rules instead of
 * throwing.
 */
package com.vallalio.securedkernel;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.TaskManager;
import com.vallalio.model.Category;
import com.vallalio.model.MailImport;
import com.vallalio.model.Mstatus;
import com.vallalio.model.Task;
import com.vallalio.model.User;
import com.vallalio.secured.SecuredMailImportBean;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.startup.HibernateSession;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

/**
 * The mail-import rules of the tasks the session's user may have. A rule of a task applies to
 * the task and to its subtasks.
 */
public class SecuredMailImportAdapterManager {

    public void deleteMailImport(final SessionContext sc, final String id) throws GranException {
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) throws GranException {
                // find runs its check before the delete call, so a refused rule stays untouched.
                session.delete(find(session, sc, id));
                return null;
            }
        });
    }

    public void updateMailImport(final SessionContext sc, final String id, final String name, final String keywords, final int searchIn,
                                 final int order, final String categoryId, final String mstatusId, final String domain,
                                 final boolean active, final boolean importUnknown) throws GranException {
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) throws GranException {
                set(session, find(session, sc, id), name, keywords, searchIn, order, categoryId, mstatusId, domain, active, importUnknown);
                return null;
            }
        });
    }

    /**
     * @return the id of the new rule of the task, owned by the session's user
     */
    public String createMailImport(final SessionContext sc, final String name, final String taskId, final String keywords,
                                   final int searchIn, final int order, final String categoryId, final String mstatusId,
                                   final String domain, final boolean active, final boolean importUnknown) throws GranException {
        // The check runs before the transaction starts, so a refused task causes nothing to be
        // written; the bean is built only for that check.
        new SecuredTaskBean(taskId, sc);
        return KernelManager.inTransaction(new KernelManager.Work<String>() {
            public String run(Session session) throws GranException {
                MailImport rule = new MailImport();
                rule.setTask(TaskManager.get(session, Task.class, taskId));
                // The owner is always the session's user, loaded by the id the context holds.
                rule.setOwner(TaskManager.get(session, User.class, sc.getUserId()));
                set(session, rule, name, keywords, searchIn, order, categoryId, mstatusId, domain, active, importUnknown);
                session.save(rule);
                // The id is read after save, so an id Hibernate generates on save is what gets
                // returned.
                return rule.getId();
            }
        });
    }

    /**
     * @return the rules that apply to the task: its own and those of the tasks above it, in
     * their order
     */
    public List<SecuredMailImportBean> getAllAvailableMailImportList(SessionContext sc, String taskId) throws GranException {
        new SecuredTaskBean(taskId, sc);
        List<SecuredMailImportBean> list = new ArrayList<SecuredMailImportBean>();
        for (Object rule : HibernateSession.currentSession().createQuery("from MailImport m where m.task.id in (:tasks) order by m.order, m.name")
                .setParameterList("tasks", TaskRelatedManager.getInstance().getTaskChain(taskId)).list()) {
            list.add(new SecuredMailImportBean((MailImport) rule));
        }
        return list;
    }

    /**
     * @return the rules of all tasks the ACL grants the session's user, in their order
     */
    public List<SecuredMailImportBean> getAllMailImportList(SessionContext sc) throws GranException {
        List<SecuredMailImportBean> list = new ArrayList<SecuredMailImportBean>();
        for (Object rule : HibernateSession.currentSession().createQuery("from MailImport m order by m.order, m.name").list()) {
            // Rules whose task the ACL refuses are skipped, so this list never fails because of
            // one hidden task.
            if (sc.allowedByACL(((MailImport) rule).getTask().getId())) {
                list.add(new SecuredMailImportBean((MailImport) rule));
            }
        }
        return list;
    }

    private static void set(Session session, MailImport rule, String name, String keywords, int searchIn, int order, String categoryId,
                            String mstatusId, String domain, boolean active, boolean importUnknown) throws GranException {
        rule.setName(name);
        rule.setKeywords(keywords);
        rule.setSearchIn(searchIn);
        rule.setOrder(order);
        // A null category or mstatus id clears that reference instead of keeping the old one.
        rule.setCategory(categoryId != null ? TaskManager.get(session, Category.class, categoryId) : null);
        rule.setMstatus(mstatusId != null ? TaskManager.get(session, Mstatus.class, mstatusId) : null);
        rule.setDomain(domain);
        // The two flags are stored as 1 or 0.
        rule.setActive(active ? 1 : 0);
        rule.setImportUnknown(importUnknown ? 1 : 0);
    }

    /**
     * @throws com.vallalio.exception.UserException if the ACL does not grant the rule's task
     */
    private static MailImport find(Session session, SessionContext sc, String id) throws GranException {
        MailImport rule = TaskManager.get(session, MailImport.class, id);
        // The check uses the rule's own task, so a caller cannot reach a rule by naming some other
        // task it is allowed.
        new SecuredTaskBean(rule.getTask().getId(), sc);
        return rule;
    }
}
