/*
 * Runs tasks one at a time on a single named worker thread and keeps at most one task waiting: a
 * task submitted while another runs replaces any earlier waiting one. A non-reentrant lock marks
 * that a task is running. It is taken in execute and held until the worker finishes, or until
 * terminate cancels a submitted task before it starts. Each submission gets its own started flag,
 * and whichever side flips it first, the worker or terminate, owns releasing the lock. When a task
 * ends or is cancelled, the waiting task is submitted next.
 */
package com.mc.common.util.concurrency;

import com.mc.common.Log;
import com.mc.common.util.concurrency.locks.BasicNonReentrantLock;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

public class PendingExecutor implements Executor {

    private ExecutorService m_executor;
    private Runnable m_pendingRunnable;
    private BasicNonReentrantLock m_lock = new BasicNonReentrantLock();
    private AtomicBoolean m_pending = new AtomicBoolean(false);
    private Future m_future;
    private AtomicBoolean m_started = new AtomicBoolean(false);
    
    public PendingExecutor() {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override public Thread newThread(Runnable r) {
                return new Thread(r, "Scripting:PendingExecutor");
            }
        };

        m_executor = Executors.newSingleThreadExecutor(threadFactory);
    }
    
    @Override
    public void execute(final Runnable runnable) {
        // Only the caller that gets the lock submits a task; any other caller stores its task as
        // the pending one instead.
        if (m_lock.tryLock()) {
            final AtomicBoolean started = new AtomicBoolean(false);
            m_started = started;
            m_future = m_executor.submit(new Runnable() { public void run() {
                // If terminate already flipped this flag after cancelling, the worker skips the
                // task and leaves the lock alone, because terminate has released it.
                if (!started.compareAndSet(false, true)) {
                    return;
                }
                try {
                    runnable.run();
                } catch (Exception e) {
                    Log.error("PendingExecutor, Error in runnable: " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    // The lock is released before the pending check so the resubmitted task can
                    // take it again in execute.
                    m_lock.unlock();
                    if (m_pendingRunnable != null && m_pending.compareAndSet(true, false)) {
                        PendingExecutor.this.execute(m_pendingRunnable);
                    }
                }
            }});
        } else {
            m_pendingRunnable = runnable;
            m_pending.set(true);
            // Checks again in case the running task finished between the failed tryLock and
            // setting pending, which would otherwise leave this task waiting with nothing left to
            // start it.
            if (!m_lock.isLocked() && m_pending.compareAndSet(true, false)) {
                execute(m_pendingRunnable);
            }
        }
    }

    public boolean isRunning() {
        return m_lock.isLocked();
    }

    public void terminate() {
        terminate(false);
    }
    public void terminate(boolean cancelPendingRunnable) {
        if (cancelPendingRunnable) {
            m_pendingRunnable = null;
            m_pending.set(false);
        }
        if (m_lock.isLocked() && m_future != null) {
            // The started flip succeeds only if the worker never began the task; a task that is
            // already running keeps the lock until its own finally block releases it.
            if (m_future.cancel(true) && m_started.compareAndSet(false, true)) {
                m_lock.unlock();
                if (m_pendingRunnable != null && m_pending.compareAndSet(true, false)) {
                    execute(m_pendingRunnable);
                }
            }
        }
    }
    
}
