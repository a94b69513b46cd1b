package com.vallalio.securedkernel;

import com.vallalio.app.filter.TaskFValue;
import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.manager.TaskManager;
import com.vallalio.model.Filter;
import com.vallalio.model.Fvalue;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredTaskFValueBean;
import com.vallalio.startup.HibernateSession;

import org.hibernate.Session;

/**
 * Saved task filters as the session's user may have them: a filter is had by its owner, and
 * when it is public (priv 0) by whoever may have its task.
 */
public class SecuredFilterAdapterManager {

    /**
     * @return the filter's values
     * @throws UserException if the user may not have the filter
     */
    public SecuredTaskFValueBean getTaskFValue(SessionContext sc, String filterId) throws GranException {
        Session session = HibernateSession.currentSession();
        Filter filter = TaskManager.get(session, Filter.class, filterId);
        // The owner has his filter whatever its priv; anyone else only a public one, and a null
        // priv counts as public.
        if (!filter.getOwner().getId().equals(sc.getUserId())) {
            if (filter.getPriv() != null && filter.getPriv() != 0) {
                throw new UserException("The filter " + filter.getName() + " is private");
            }
            // Throws when the ACL refuses the filter's task.
            new SecuredTaskBean(filter.getTask().getId(), sc);
        }
        TaskFValue fvalue = new TaskFValue();
        // Values are added by id, so repeated keys keep the order they were saved in.
        for (Object o : session.createQuery("from Fvalue v where v.filter.id = :filter order by v.id").setString("filter", filterId).list()) {
            fvalue.add(((Fvalue) o).getKey(), ((Fvalue) o).getValue());
        }
        return new SecuredTaskFValueBean(fvalue);
    }
}
