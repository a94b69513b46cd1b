/*
 * Keeps one Hibernate Session and one StatelessSession per thread in ThreadLocal slots and opens
 * each lazily from the configured SessionFactory. currentSession and getStatelessSession return
 * the thread's open instance or replace a missing or closed one, and wrap any failure in
 * GranException. closeSession closes both sessions and empties both slots, so the next request on
 * that thread opens new sessions. The daemon loops and the startup code call it after each unit of
 * work.
 */
package com.vallalio.startup;

import com.vallalio.exception.GranException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.hibernate.impl.StatelessSessionImpl;

/**
 * Holds Hibernate sessions bound to the current thread.
 */
public class HibernateSession {
    private static Log log = LogFactory.getLog(HibernateSession.class);
    
    public static final ThreadLocal session = new ThreadLocal();

    public static final ThreadLocal statelessSession = new ThreadLocal();

    public static Session currentSession() throws GranException {
        try {
            Session o = (Session)session.get();
            if (o == null || !o.isOpen()) {
                log.debug("CREATE NEW SESSION");
                SessionFactory sf = Config.getInstance().getSessionFactory();
                o = sf.openSession();
                session.set(o);
            }
            return o;

        }
        catch (Exception e) {
            throw new GranException(e);
        }
    }

    public static StatelessSession getStatelessSession() throws GranException {
        try {
            StatelessSession ss = (StatelessSession)statelessSession.get();
            // The StatelessSession's open state is checked through the StatelessSessionImpl cast.
            if (ss == null || !((StatelessSessionImpl)ss).isOpen()) {
                log.debug("CREATE NEW STATELESS SESSION");
                SessionFactory sf = Config.getInstance().getSessionFactory();
                ss = sf.openStatelessSession();
                statelessSession.set(ss);
            }
            return ss;

        }
        catch (Exception e) {
            throw new GranException(e);
        }
    }


    /**
     * Closing session for current thread
     */
    public static void closeSession() {

        Session s = (Session)session.get();
        // The slot is cleared before close, so a close that throws still leaves no stale reference
        // on the thread.
        session.set(null);
        if(s!=null  && s.isOpen()) s.close();
        StatelessSession ss = (StatelessSession)statelessSession.get();
        statelessSession.set(null);
        if(ss!=null  && ((StatelessSessionImpl)ss).isOpen() ) ss.close();

    }
}
