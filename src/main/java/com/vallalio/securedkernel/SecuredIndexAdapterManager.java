/*
 * Collects, for a task or a user, the tasks and users that its custom-field values point to,
 * grouped per field in an EggBasket keyed by that field's value bean. A task's fields come from
 * its bean, while a user's are loaded by query and grouped here. Referenced tasks are kept only
 * where sc.allowedByACL grants their id; every referenced user is kept. The session context used
 * throughout is that of the bean passed in.
 */
package com.vallalio.securedkernel;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.model.Task;
import com.vallalio.model.Udf;
import com.vallalio.model.Udfval;
import com.vallalio.model.User;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredUDFValueBean;
import com.vallalio.secured.SecuredUserBean;
import com.vallalio.startup.HibernateSession;
import com.vallalio.tools.EggBasket;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the custom-field values of a task or a user refer to (fields of type task or user), per
 * field, as the bean's session user may see it: a task only where the ACL grants it to him.
 */
public class SecuredIndexAdapterManager {

    /**
     * The four public methods differ only in where the field values come from and which kind of
     * reference is picked out.
     */
    public EggBasket<SecuredUDFValueBean, SecuredTaskBean> getReferencedTasksForTask(SecuredTaskBean task) throws GranException {
        return tasks(task.getUDFValues().values(), task.getSecure());
    }

    public EggBasket<SecuredUDFValueBean, SecuredUserBean> getReferencedUsersForTask(SecuredTaskBean task) throws GranException {
        return users(task.getUDFValues().values(), task.getSecure());
    }

    public EggBasket<SecuredUDFValueBean, SecuredTaskBean> getReferencedTasksForUser(SecuredUserBean user) throws GranException {
        return tasks(values(user), user.getSecure());
    }

    public EggBasket<SecuredUDFValueBean, SecuredUserBean> getReferencedUsersForUser(SecuredUserBean user) throws GranException {
        return users(values(user), user.getSecure());
    }

    /**
     * @return the user's custom fields with his values of them
     */
    private static Collection<SecuredUDFValueBean> values(SecuredUserBean user) throws GranException {
        // LinkedHashMap keeps the fields in query order, by caption and then id; grouping relies
        // on the Hibernate session returning a single Udf object per field within one session, or
        // on Udf equality.
        Map<Udf, List<Udfval>> byUdf = new LinkedHashMap<Udf, List<Udfval>>();
        for (Object o : HibernateSession.currentSession().createQuery("from Udfval v where v.udfsource.user.id = :user order by v.udf.caption, v.id")
                .setString("user", user.getId()).list()) {
            Udfval v = (Udfval) o;
            // The first value seen for a field opens its list, and later values of the same field
            // append to it.
            if (!byUdf.containsKey(v.getUdf())) {
                byUdf.put(v.getUdf(), new ArrayList<Udfval>());
            }
            byUdf.get(v.getUdf()).add(v);
        }
        List<SecuredUDFValueBean> fields = new ArrayList<SecuredUDFValueBean>();
        for (Map.Entry<Udf, List<Udfval>> field : byUdf.entrySet()) {
            // Each field becomes one bean holding all of this user's values of it, under the
            // user's session context.
            fields.add(new SecuredUDFValueBean(field.getKey(), field.getValue(), user.getSecure()));
        }
        return fields;
    }

    private static EggBasket<SecuredUDFValueBean, SecuredTaskBean> tasks(Collection<SecuredUDFValueBean> fields, SessionContext sc) throws GranException {
        EggBasket<SecuredUDFValueBean, SecuredTaskBean> basket = new EggBasket<SecuredUDFValueBean, SecuredTaskBean>();
        for (SecuredUDFValueBean field : fields) {
            List<SecuredTaskBean> tasks = new ArrayList<SecuredTaskBean>();
            for (Object value : field.getValues()) {
                // Values that are not tasks, including null, fail instanceof and are skipped;
                // tasks the ACL refuses are dropped silently rather than throwing, so one hidden
                // task does not hide the rest.
                if (value instanceof Task && sc.allowedByACL(((Task) value).getId())) {
                    tasks.add(new SecuredTaskBean((Task) value, sc));
                }
            }
            // A field with no kept reference is left out, so an empty basket means nothing visible
            // is referenced.
            if (!tasks.isEmpty()) {
                basket.put(field, tasks);
            }
        }
        return basket;
    }

    private static EggBasket<SecuredUDFValueBean, SecuredUserBean> users(Collection<SecuredUDFValueBean> fields, SessionContext sc) {
        EggBasket<SecuredUDFValueBean, SecuredUserBean> basket = new EggBasket<SecuredUDFValueBean, SecuredUserBean>();
        for (SecuredUDFValueBean field : fields) {
            List<SecuredUserBean> users = new ArrayList<SecuredUserBean>();
            for (Object value : field.getValues()) {
                // Users are not checked against the ACL here; every User value of the field is
                // kept.
                if (value instanceof User) {
                    users.add(new SecuredUserBean((User) value, sc));
                }
            }
            if (!users.isEmpty()) {
                basket.put(field, users);
            }
        }
        return basket;
    }
}
