/*
 * Keeps a task's cancellation state in one atomic flag, so cancel and isCancelled can be called
 * from different threads; nothing here ever clears the flag once set.
 */
package com.mc.common.util.concurrency;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A common implementation of CancellableTask.
 */
public abstract class CancellableTaskBase implements CancellableTask
{
    /**
     * A flag for cancellation.
     */
    protected final AtomicBoolean m_isCancelled = new AtomicBoolean(false);

    @Override
    public void cancel()
    {
        m_isCancelled.set(true);
    }

    @Override
    public boolean isCancelled()
    {
        return m_isCancelled.get();
    }
}
