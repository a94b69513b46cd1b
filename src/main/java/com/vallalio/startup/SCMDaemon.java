/*
 * Runs a background thread that repeatedly waits the configured SCM update interval and then
 * rebuilds the cache of each configured SCM connection. getInstance creates the single instance,
 * whose constructor starts the thread because autoRun is initialised to true. Each pass picks a
 * manager from the connection's type string, calls initCache under indexLock, and then closes the
 * thread's Hibernate sessions. shutdown clears the static atWork flag, and the loop stops at its
 * next check.
 */
package com.vallalio.startup;

import com.vallalio.app.scm.BazaarManager;
import com.vallalio.app.scm.CVSManager;
import com.vallalio.app.scm.PerforceManager;
import com.vallalio.app.scm.SCMManager;
import com.vallalio.app.scm.SVNManager;
import com.vallalio.exception.GranException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SCMDaemon
 * Periodically refreshes the caches of the configured SCM connections.
 */
public class SCMDaemon extends Thread {
    private static SCMDaemon ourInstance = null;
    private static Log log = LogFactory.getLog(SCMDaemon.class);
    private static final long MINUTE = 1000L * 60L;
    private static final long HOUR = 60L * MINUTE;
    private Object indexLock = new Object();
    private long runInterval = MINUTE;
    private long lastRun = System.currentTimeMillis();
    public boolean isAtWork() {
        return atWork;
    }


    private boolean autoRun = true;
    private static boolean atWork = false;

    /**
     * Singleton implementation, returns the SCMDaemon instance.
     */
    public static synchronized SCMDaemon getInstance() {
        if (ourInstance == null) {
            ourInstance = new SCMDaemon();
        }

        return ourInstance;
    }

    /**
     * Constructor.
     */
    private SCMDaemon() {
        setDaemon(true);
        if (isAutoRunEnabled()) {
            startup();
        }
    }



    public boolean isAutoRunEnabled() {
        return autoRun;
    }


    public void startup() {
        atWork = true;
        start();
    }

    public static void shutdown() {
        atWork = false;

    }

    public void run() {
        log.info("Starting SCMDaemon");
        while (isAtWork()) {
            long now = System.currentTimeMillis();
            try {
                // The interval is parsed as minutes on every pass, so "15" sleeps 900,000 ms and a
                // changed setting applies to the next wait; a value that cannot be parsed is
                // logged and the pass runs with no wait.
                sleep(Long.parseLong(Config.getInstance().getSCMupdateInterval())*MINUTE); // задержка перед стартом
            } catch (Exception e) {log.error("Error",e);}
            try {
                SCMManager scmManager = null;
                for (String connection: Config.getInstance().getSCMconnectionNames()) {

                     // Types other than the four listed names are skipped. CVS, Subversion and
                     // Perforce use shared managers, while Bazaar gets a manager for each
                     // connection name.
                     if ("CVS".equals(Config.getInstance().getSCMType(connection)))
                         scmManager = CVSManager.getInstance();
                     else if ("Subversion".equals(Config.getInstance().getSCMType(connection)))
                         scmManager = SVNManager.getInstance();
                     else if ("Perforce".equals(Config.getInstance().getSCMType(connection)))
                         scmManager = PerforceManager.getInstance();
                     else if ("Bazaar".equals(Config.getInstance().getSCMType(connection)))
                         scmManager = BazaarManager.getInstance(connection);
                     else continue;

                     synchronized (indexLock) {
                         log.debug("CLOSE SESSION SCMDaemon");

                         // A failure in one connection is logged at debug level and the remaining
                         // connections still run; a GranException from Config ends the whole pass.
                         try {
                         scmManager.initCache(connection);
                         } catch (Exception ex) {log.debug("SCMDaemon error:", ex);}

                     }
                }

             } catch (GranException ex) {log.debug("Daemon error:", ex);}
            // Runs after every pass, failed ones included, so sessions opened by initCache do not
            // outlive the pass.
            HibernateSession.closeSession();
        }
    }
}
