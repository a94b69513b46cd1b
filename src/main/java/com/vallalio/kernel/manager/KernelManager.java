package com.vallalio.kernel.manager;

import com.vallalio.exception.GranException;
import com.vallalio.startup.HibernateSession;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Base of the kernel managers and the way to reach them.
 */
public class KernelManager {

    protected KernelManager() {
    }

    /**
     * @return the licence manager
     */
    public static LicenseManager getLicense() {
        return LicenseManager.getInstance();
    }

    /**
     * @return the full-text index of the tasks and messages
     */
    public static IndexManager getIndex() {
        return IndexManager.getInstance();
    }

    /**
     * @return the task kernel
     */
    public static TaskManager getTask() {
        return TaskManager.getInstance();
    }

    /**
     * @return the message kernel
     */
    public static MessageManager getMessage() {
        return MessageManager.getInstance();
    }

    /**
     * A change of the database, made in one transaction.
     */
    public interface Work<T> {
        T run(Session session) throws GranException;
    }

    /**
     * Runs the work in a transaction of the thread's session: its own, committed at the end and
     * rolled back on a failure, or the one already under way, which the work then joins.
     *
     * @return what the work returns
     */
    public static <T> T inTransaction(Work<T> work) throws GranException {
        Session session = HibernateSession.currentSession();
        Transaction tr = session.getTransaction();
        // A transaction already under way belongs to a caller further up, so the work joins it and
        // neither commits nor rolls back here; a failure goes to that caller, which decides what
        // is undone.
        if (tr.isActive()) {
            return work.run(session);
        }
        tr.begin();
        try {
            T result = work.run(session);
            tr.commit();
            return result;
        } catch (GranException e) {
            rollback(session, tr);
            throw e;
        } catch (RuntimeException e) {
            rollback(session, tr);
            throw new GranException(e);
        }
    }

    /**
     * Rolls back and forgets what the session held, which may be the undone changes.
     */
    private static void rollback(Session session, Transaction tr) {
        tr.rollback();
        // Without clearing, objects changed in the undone work would stay in the session and be
        // written by its next flush.
        session.clear();
    }
}
