/*
 * Runs a background thread that periodically calls the service adapter manager's process step,
 * then releases the thread's Hibernate sessions. getInstance creates the single instance, and its
 * constructor starts the thread at once because autoRun is initialised to true. The loop wakes
 * every sleepFor milliseconds, a value read from the mail import interval, and processes only once
 * runInterval has passed since lastRun. The static working flag is set by startup and cleared by
 * shutdown, which ends the loop at its next check.
 */
package com.vallalio.startup;

import com.vallalio.app.adapter.AdapterManager;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Daemon
 * Process by N minutes check email
 * for correct response setted statuses to responded tasks
 */
public class Daemon extends Thread {

    private static Daemon ourInstance = null;
    private static Log log = LogFactory.getLog(Daemon.class);
    private static final long MINUTE = 1000L * 60L;
    private static final long HOUR = 60L * MINUTE;
    private Object indexLock = new Object();
    private long runInterval = MINUTE;
    private long lastRun = System.currentTimeMillis();
    private static final long WAITFOR = MINUTE * 5L;
    private Long sleepFor;
    public boolean isWorking() {
        return working;
    }


    private boolean autoRun = true;
    private static boolean working = false;

    /**
     * Singleton implementation, returns the Daemon instance.
     */
    public static synchronized Daemon getInstance() {
        if (ourInstance == null) {
            ourInstance = new Daemon();
        }

        return ourInstance;
    }

    /**
     * Constructor.
     */
    private Daemon() {
        setDaemon(true);
        if (isAutoRunEnabled()) {
            startup();
        }
    }

    public int getHoursRunInterval() {
        // Integer division drops the remainder; for a 90-minute interval, 5,400,000 / 3,600,000
        // gives 1.
        return (int) (runInterval / HOUR);
    }

    public int getMinutesRunInterval() {
        // Removes the whole hours and leaves the minutes; for 90 minutes, (5,400,000 - 3,600,000)
        // / 60,000 gives 30.
        return (int) ((runInterval - (getHoursRunInterval() * HOUR)) / MINUTE);
    }

    public void setRunInterval(int minutes, int hours) {
        // The long constants widen the int arguments, so setRunInterval(30, 1) yields 5,400,000
        // ms.
        runInterval = (minutes * MINUTE) + (hours * HOUR);
    }

    public Date getLastRunDate() {
        return new Date(lastRun);
    }

    public boolean isAutoRunEnabled() {
        return autoRun;
    }

    public void setAutoRunEnabled(boolean value) {
        autoRun = value;
    }

    public void startup() {
        working = true;
        sleepFor = Config.getInstance().getMailImportInterval();
        start();
    }

    public static void shutdown() {
        working = false;

    }

    public void run() {
        log.info("Starting Daemon");
        while (isWorking()) {
        try {
            long now = System.currentTimeMillis();
            long nextRun = (lastRun + runInterval);

            // lastRun starts at construction time, so the first processing waits a full interval;
            // lastRun is set even when process throws, so a failed pass waits for the next
            // interval.
            if (now > nextRun) {
                synchronized (indexLock) {
                    log.debug("CLOSE SESSION Daemon");
                    try {
                        AdapterManager.getInstance().getServiceAdapterManager().process();
                    } catch (Exception e) {
                        log.error("ERROR DAEMON WORK: " + e);
                    }
                    lastRun = now;
                }
            }

            // Closes sessions on every iteration, whether or not processing ran, so a session
            // opened during a pass is not reused after the sleep.
            HibernateSession.closeSession();

            try {
                sleep(sleepFor);
            } catch (Exception e) {log.error("Error",e);}

        } catch (Exception e) {
            log.error("ERROR DAEMON WORK: " + e);
        }
        }
    }


}
