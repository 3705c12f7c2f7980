package com.mc.common;

/**
 * Controls the running application's lifetime. Implementations decide how restart and immediate
 * exit are done.
 */
public interface ApplicationLifecycleManager
{
    /**
     * Stop current application and restart it
     */
    public void restart();


    /**
     * Stops application immediately (i.e. doesn't wait till all handlers will finish)
     */
    public void exitImmediate();
}
