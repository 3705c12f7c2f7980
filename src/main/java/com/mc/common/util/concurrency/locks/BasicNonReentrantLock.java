/*
 * A single AtomicBoolean serves as a lock flag with no owner and no waiting: tryLock either takes
 * it or fails at once, and unlock frees it from any thread.
 */
package com.mc.common.util.concurrency.locks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lock without an owner: a second tryLock fails even on the thread that holds it, and any
 * thread may unlock it (PendingExecutor takes it on the caller's thread and frees it on its
 * worker thread).
 */
public class BasicNonReentrantLock
{
    private final AtomicBoolean m_locked = new AtomicBoolean(false);

    /**
     * @return true if the lock was free and is now taken, false if it was already taken.
     */
    public boolean tryLock()
    {
        // compareAndSet is atomic, so when two threads race for a free lock exactly one of them
        // gets true.
        return m_locked.compareAndSet(false, true);
    }

    public void unlock()
    {
        // Sets the flag to free no matter which thread took the lock, or whether it was taken at
        // all.
        m_locked.set(false);
    }

    public boolean isLocked()
    {
        // The value can change as soon as it is returned, so it is for reporting only and not for
        // deciding whether to take the lock.
        return m_locked.get();
    }
}
