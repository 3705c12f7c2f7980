/*
 * Checks that a second tryLock fails while the lock is held, even on the holding thread, and that
 * another thread may release the lock, after which it can be taken again.
 */
package com.mc.common.util.concurrency.locks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BasicNonReentrantLockTest
{
    @Test
    public void refusesSecondTryLockUntilUnlockedFromAnotherThread() throws InterruptedException
    {
        final BasicNonReentrantLock lock = new BasicNonReentrantLock();

        assertTrue(lock.tryLock());
        assertFalse(lock.tryLock());
        assertTrue(lock.isLocked());

        Thread other = new Thread(lock::unlock);
        other.start();
        // join makes the other thread's unlock happen before the assertions below.
        other.join();

        assertFalse(lock.isLocked());
        assertTrue(lock.tryLock());
    }
}
