/*
 * Serializes access through one process-wide reentrant lock that both acquireRead and acquireWrite
 * take, so a reader excludes writers and other readers alike. Each acquire waits up to its timeout
 * and counts the attempt. On success it records the caller's tag in lockList; on timeout it logs
 * the counters and dumps the recorded tags. Each successful acquire must be paired with the
 * matching release and the same tag, which drops one record and unlocks once.
 */
package com.vallalio.kernel.lock;

import com.vallalio.exception.GranException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import EDU.oswego.cs.dl.util.concurrent.ReentrantLock;

public class LockManager {
    /**
     * Gates the tag bookkeeping and the timeout dump; nothing here sets it to false.
     */
    private boolean debug = true;

    private static Log log = LogFactory.getLog(LockManager.class);

    /**
     * Internal lock
     */
    private ReentrantLock lock;

    /**
     * Write locks total
     */
    private long wtotal =0;
    /**
     * Write locks failed
     */
    private long wfailed =0;
    /**
     * Read locks total
     */
    private long rtotal =0;
    /**
     * Read locks failed
     */
    private long rfailed =0;
        
    /**
     * Timeouts are in milliseconds, as passed to attempt.
     */
    private long wtimeout = 30000; // 30 seconds
    private long rtimeout = 30000; // 30 seconds
    private static LockManager instance;
    
    /**
     * Holds one tag per held acquisition and keeps duplicates, so a thread re-entering with the
     * same tag appears twice.
     */
    protected List lockList = Collections.synchronizedList(new ArrayList());
    
    private LockManager() {
        
    }
    
    /**
     * Class-level synchronization makes concurrent first calls create a single instance.
     */
    public static synchronized LockManager getInstance() {
        if (instance==null) {
            instance = new LockManager();
        }
        return instance;
    }
    
    /**
     * Created lazily under this object's monitor, so every caller shares the same lock.
     */
    public synchronized ReentrantLock getLock() {
        if (lock==null) lock = new ReentrantLock();
        return lock;
    }
    
    public boolean acquireRead(String src) throws GranException {
        try {
            boolean ret = getLock().attempt(rtimeout);
            // Counted after attempt returns, so the total includes timeouts; an interrupt skips
            // the count and surfaces as GranException.
            rtotal++;
            if (!ret) {
                rfailed++;
                log.info("* Read lock timeout: failed="+rfailed+" rtotal="+rtotal);
                if (debug) {
                    // Iterating a synchronized list requires holding its monitor, or a concurrent
                    // add or remove could break the iteration.
                    synchronized (lockList) {
                        log.info("* Current locks:");
                        log.info("------------------------------------------");
                        Iterator it = lockList.iterator();
                        while (it.hasNext()) {
                            log.info(it.next());
                        }
                        log.info("------------------------------------------");
                    }
                }
            } else {
                if (debug)
                    lockList.add(src);
            }
            return ret;

        } catch (Exception e) {
            throw new GranException(e);
        }
    }

    public void releaseRead(String src) {
        if (debug) {
            // remove drops only the first equal tag, so one release balances one acquire.
            if (!lockList.remove(src))
                log.info("!!!!!!!!!!!!!!!----------------Can't remove lock record: "+src+"-------------------!!!!!!!!!!!!!!!!!!!");
        }
        // Released even when no record was found, so a tag mismatch does not leave the lock held.
        getLock().release();
    }
    
    public boolean acquireWrite(String src) throws GranException {
        try {
            // Takes the same lock as acquireRead, so a writer waits for readers too.
            boolean ret = getLock().attempt(wtimeout);
            wtotal++;
            if (!ret) {
                wfailed++;
                log.info("* Write lock timeout: failed="+wfailed+" wtotal="+wtotal);
                if (debug) {
                    synchronized (lockList) {
                        log.info("* Current locks:");
                        log.info("------------------------------------------");
                        Iterator it = lockList.iterator();
                        while (it.hasNext()) {
                            log.info(it.next());
                        }
                        log.info("------------------------------------------");
                    }
                }
            } else {
                if (debug)
                    lockList.add(src);
            }
            return ret;
        } catch (Exception e) {
            throw new GranException(e);
        }
        
    }

    public void releaseWrite(String src) throws GranException {
        if (debug)
            if (!lockList.remove(src))
                log.info("!!!!!!!!!!!!!!!----------------Can't remove lock record:"+src+"-------------------!!!!!!!!!!!!!!!!!!!");
        getLock().release();
    }
}
