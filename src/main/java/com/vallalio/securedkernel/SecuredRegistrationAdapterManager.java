package com.vallalio.securedkernel;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.TaskManager;
import com.vallalio.model.Acl;
import com.vallalio.model.Category;
import com.vallalio.model.Prstatus;
import com.vallalio.model.Registration;
import com.vallalio.model.Task;
import com.vallalio.model.User;
import com.vallalio.secured.SecuredRegistrationBean;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.startup.HibernateSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.hibernate.Session;

/**
 * The self-registration rules of the projects: a manager keeps those of the tasks the ACL
 * grants him; anyone may register by a public one.
 */
public class SecuredRegistrationAdapterManager {

    /**
     * @param taskId the project the registered users get
     * @return the id of a new public rule of the task, giving the role, of the task's category,
     * owned by the session's user
     */
    public String createRegistration(final SessionContext sc, final String taskId, final String name, final String prstatusId) throws GranException {
        // The ACL is checked before anything is written.
        new SecuredTaskBean(taskId, sc);
        return KernelManager.inTransaction(new KernelManager.Work<String>() {
            public String run(Session session) throws GranException {
                Registration registration = new Registration();
                registration.setName(name);
                registration.setTask(TaskManager.get(session, Task.class, taskId));
                registration.setUser(TaskManager.get(session, User.class, sc.getUserId()));
                registration.setPrstatus(TaskManager.get(session, Prstatus.class, prstatusId));
                // Takes the task's category at creation; updateRegistration may change it later.
                registration.setCategory(registration.getTask().getCategory());
                // New rules start with no child allowance, no expiry (0) and public (priv 0).
                registration.setChildAllowed(0);
                registration.setExpireDays(0);
                registration.setPriv(0);
                session.save(registration);
                return registration.getId();
            }
        });
    }

    public void deleteRegistration(final SessionContext sc, final String id) throws GranException {
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) throws GranException {
                session.delete(find(session, sc, id));
                return null;
            }
        });
    }

    /**
     * @param statusId   the role the registered users get
     * @param expire     days a registered user stays active, 0 for ever
     * @param categoryId the category, unchanged when null
     */
    public void updateRegistration(final SessionContext sc, final String id, final String name, final String statusId, final int child,
                                   final int expire, final String categoryId, final boolean priv) throws GranException {
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) throws GranException {
                Registration registration = find(session, sc, id);
                registration.setName(name);
                // statusId is looked up on every update, unlike categoryId.
                registration.setPrstatus(TaskManager.get(session, Prstatus.class, statusId));
                registration.setChildAllowed(child);
                registration.setExpireDays(expire);
                if (categoryId != null) {
                    registration.setCategory(TaskManager.get(session, Category.class, categoryId));
                }
                // true makes the rule private (1), which both the public list and register leave
                // out.
                registration.setPriv(priv ? 1 : 0);
                return null;
            }
        });
    }

    /**
     * @return the rules of the task, by name
     */
    public List<SecuredRegistrationBean> getRegistrationList(SessionContext sc, String taskId) throws GranException {
        new SecuredTaskBean(taskId, sc);
        List<SecuredRegistrationBean> list = new ArrayList<SecuredRegistrationBean>();
        for (Object registration : HibernateSession.currentSession()
                .createQuery("from Registration r where r.task.id = :task order by r.name").setString("task", taskId).list()) {
            list.add(new SecuredRegistrationBean((Registration) registration));
        }
        return list;
    }

    /**
     * @param sc none: the list is public
     * @return the public rules of all tasks, by name
     */
    public List getRegistrationList(SessionContext sc) throws GranException {
        // Model objects are returned, not beans; a rule with priv 1 is left out.
        return HibernateSession.currentSession().createQuery("from Registration r where r.priv <> 1 order by r.name").list();
    }

    /**
     * Makes the user the public rule describes: active, of its role, its manager the rule's
     * owner, the rule's project (granted him in the role) as his default, expiring after the
     * rule's days when it sets some. He has no password yet.
     *
     * @param sc none: anyone may register
     * @throws UserException if there is no such public rule or the login is taken
     */
    public void register(SessionContext sc, final String login, final String name, final String email, final String locale,
                         final String timezone, final String company, final String registrationId) throws GranException {
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) throws GranException {
                // A null id is not looked up; a missing rule and a private one give the same
                // error.
                Registration registration = registrationId != null ? (Registration) session.get(Registration.class, registrationId) : null;
                if (registration == null || registration.getPriv() == 1) {
                    throw new UserException("No registration " + registrationId);
                }
                // An empty or taken login is refused before anything is saved; the check and the
                // save share one transaction.
                if (login == null || login.length() == 0
                        || !session.createQuery("from User u where u.login = :login").setString("login", login).list().isEmpty()) {
                    throw new UserException("The login " + login + " cannot be had");
                }
                User user = new User();
                user.setLogin(login);
                user.setName(name);
                user.setEmail(email);
                user.setLocale(locale);
                user.setTimezone(timezone);
                user.setCompany(company);
                user.setActive(1);
                user.setPrstatus(registration.getPrstatus());
                user.setChildAllowed(registration.getChildAllowed());
                user.setManager(registration.getUser());
                user.setDefaultProject(registration.getTask());
                // 0 or less sets no expiry date. Example: 30 days gives now plus 30 days.
                if (registration.getExpireDays() > 0) {
                    Calendar expire = Calendar.getInstance();
                    expire.add(Calendar.DAY_OF_MONTH, registration.getExpireDays());
                    user.setExpiredate(expire);
                }
                // The user is saved first so that his id exists for the usersource of the ACL
                // entry.
                session.save(user);
                // The ACL entry grants him the rule's task in the rule's role; its owner is the
                // rule's owner.
                Acl acl = new Acl();
                acl.setTask(registration.getTask());
                acl.setUsersource(TaskManager.usersource(session, user.getId(), null));
                acl.setPrstatus(registration.getPrstatus());
                acl.setOwner(registration.getUser());
                acl.setOverride(0);
                session.save(acl);
                return null;
            }
        });
    }

    /**
     * @throws UserException if the ACL does not grant the rule's task to the session's user
     */
    private static Registration find(Session session, SessionContext sc, String id) throws GranException {
        // Throws when the ACL refuses the rule's task.
        Registration registration = TaskManager.get(session, Registration.class, id);
        new SecuredTaskBean(registration.getTask().getId(), sc);
        return registration;
    }
}
