/*
 * Checks that one thread can take a read lock and then a write lock while holding it, and that
 * once both are released another thread can get the write lock.
 */
package com.vallalio.kernel.lock;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class LockManagerTest {

    @Test
    public void theLockIsReentrantAndFreeAgainOnceEveryHoldIsReleased() throws Exception {
        LockManager locks = LockManager.getInstance();
        assertTrue(locks.acquireRead("outer"));
        assertTrue(locks.acquireWrite("inner"));
        locks.releaseWrite("inner");
        locks.releaseRead("outer");

        AtomicBoolean other = new AtomicBoolean();
        Thread thread = new Thread(() -> {
            try {
                other.set(locks.acquireWrite("other thread"));
                locks.releaseWrite("other thread");
            } catch (Exception e) {
                other.set(false);
            }
        });
        thread.start();
        // The join waits five seconds at most, so a thread still blocked leaves the flag false and
        // the assertion fails instead of the test hanging.
        thread.join(5000);
        assertTrue(other.get());
    }
}
