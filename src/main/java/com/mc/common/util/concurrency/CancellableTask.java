package com.mc.common.util.concurrency;

/**
 * A task that can be cancelled.
 */
public interface CancellableTask extends Runnable
{
    /**
     * Cancels the task. This should stop the task if it is running.
     */
    public void cancel();
    
    /**
     * Tests whether this task has been cancelled.
     * @return True if the task has been cancelled.
     */
    public boolean isCancelled();
}
