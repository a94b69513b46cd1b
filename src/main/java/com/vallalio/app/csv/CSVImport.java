package com.vallalio.app.csv;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.TaskManager;
import com.vallalio.model.Task;
import com.vallalio.startup.HibernateSession;
import com.vallalio.tools.Null;
import com.vallalio.tools.textfilter.HTMLEncoder;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * The lookups of an import: the id of what a name, login or number names, null when the text is
 * blank or names nothing. Tasks are found only where the ACL grants them to the session's user;
 * task names are compared as stored (HTML-safe).
 */
public class CSVImport {

    /**
     * Users with the same login are not ruled out, so the lowest id is taken to make the pick
     * repeatable.
     */
    public static String findUserIdByLogin(SessionContext sc, String login) throws GranException {
        return first("select u.id from User u where u.login = :p0 order by u.id", login);
    }

    public static String findUserIdByName(SessionContext sc, String name) throws GranException {
        // Several users may share a name; the one whose login sorts first is taken.
        return first("select u.id from User u where u.name = :p0 order by u.login", name);
    }

    /**
     * @param number the number, with or without # in front
     */
    public static String findTaskIdByNumber(SessionContext sc, String number) throws GranException {
        // The text is trimmed before the # test, so " #12 " is looked up as 12.
        number = Null.beNull(number != null ? number.trim() : null);
        if (number == null) {
            return null;
        }
        String id = KernelManager.getTask().findByNumber(number.startsWith("#") ? number.substring(1) : number);
        // A task the user may not see is reported the same way as one that does not exist.
        return id != null && sc.allowedByACL(id) ? id : null;
    }

    /**
     * @return the first task of that name the user may see, by number
     */
    public static String findTaskIdByName(SessionContext sc, String name) throws GranException {
        if (Null.beNull(name) == null) {
            return null;
        }
        // The ACL is checked per id in Java, so every task of that name is loaded. The oldest
        // submitted comes first, then the lowest number.
        List ids = HibernateSession.currentSession().createQuery("select t.id from Task t where t.name = :name order by t.submitdate, t.number")
                .setString("name", HTMLEncoder.safe(name)).list();
        for (Object id : ids) {
            if (sc.allowedByACL((String) id)) {
                return (String) id;
            }
        }
        return null;
    }

    /**
     * @param parentTaskId the task the category's task would go under; null for the root task
     * @return the category of that name whose tasks the parent's category may hold
     */
    public static String findCategoryIdByName(SessionContext sc, String name, String parentTaskId) throws GranException {
        Session session = HibernateSession.currentSession();
        // It is the parent's category, not the child's, that a Catrelation row must name as the
        // holder.
        String parent = parentTaskId != null ? TaskManager.get(session, Task.class, parentTaskId).getCategory().getId()
                : TaskManager.root(session).getCategory().getId();
        return first("select r.child.id from Catrelation r where r.child.name = :p0 and r.category.id = :p1", name, parent);
    }

    /**
     * @return the priority of that name in the workflow of the category
     */
    public static String findPriorityIdByNameInCategory(String name, String categoryId) throws GranException {
        return first("select p.id from Priority p, Category c where p.name = :p0 and c.id = :p1 and p.workflow = c.workflow", name, categoryId);
    }

    /**
     * @return the task state of that name in the workflow of the category
     */
    public static String findStateIdByNameInCategory(String name, String categoryId) throws GranException {
        return first("select s.id from Status s, Category c where s.name = :p0 and c.id = :p1 and s.workflow = c.workflow", name, categoryId);
    }

    /**
     * @return the resolution of that name of a message type of the category's workflow
     */
    public static String findTaskResolutionIdByNameInCategory(String name, String categoryId) throws GranException {
        return first("select r.id from Resolution r, Category c where r.name = :p0 and c.id = :p1 and r.mstatus.workflow = c.workflow",
                name, categoryId);
    }

    /**
     * @return the message type of that name in the workflow of the category of that name
     */
    public static String findMessageTypeIdByName(SessionContext sc, String name, String categoryName) throws GranException {
        // The category is matched by name here, not by id. Of several matches, the lowest message
        // type id is taken.
        return first("select m.id from Mstatus m, Category c where m.name = :p0 and c.name = :p1 and m.workflow = c.workflow order by m.id",
                name, categoryName);
    }

    /**
     * @return the resolution of that name of the message type
     */
    public static String findResolutionIdByNameInMstatus(String name, String mstatusId) throws GranException {
        return first("select r.id from Resolution r where r.name = :p0 and r.mstatus.id = :p1", name, mstatusId);
    }

    /**
     * @return the role of that name
     */
    public static String findUserStatusIdByName(SessionContext sc, String name) throws GranException {
        return first("select p.id from Prstatus p where p.name = :p0 order by p.id", name);
    }

    /**
     * @return the first id the query finds with the parameters p0, p1…; null when one of them is
     * blank or nothing is found
     */
    private static String first(String hql, String... parameters) throws GranException {
        Query query = HibernateSession.currentSession().createQuery(hql);
        for (int i = 0; i < parameters.length; i++) {
            // Any blank parameter ends the lookup with null before the query runs. Argument n
            // fills :pn, so the order of the arguments must follow the query.
            if (Null.beNull(parameters[i]) == null) {
                return null;
            }
            query.setString("p" + i, parameters[i]);
        }
        // Only one row is fetched; callers that need a stable pick give their query an order by.
        List ids = query.setMaxResults(1).list();
        return ids.isEmpty() ? null : (String) ids.get(0);
    }
}
