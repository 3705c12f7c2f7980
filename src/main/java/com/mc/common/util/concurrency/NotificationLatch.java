/*
 * Lets threads block until another thread calls release, which wakes all threads waiting at that
 * moment; a release made while nobody waits is not remembered.
 */
package com.mc.common.util.concurrency;

public class NotificationLatch {
    private final Object sync = new Object();
    
    public void await() throws InterruptedException {
        synchronized(sync) {
            sync.wait();
        }
    }
    
    public void await(long time) throws InterruptedException {
        synchronized(sync) {
            sync.wait(time);
        }
    }
    
    public void release() {
        synchronized(sync) {
            sync.notifyAll();
        }
    }
}
