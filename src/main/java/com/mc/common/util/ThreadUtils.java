/*
 * Sleeps without a checked exception, keeping the interrupt on the thread's interrupt flag for
 * code further up to see.
 */
package com.mc.common.util;

/**
 * Thread helpers.
 */
public class ThreadUtils
{
    /**
     * Sleeps for the given milliseconds. An interrupt ends the sleep early and is kept on the
     * thread's interrupt flag instead of being thrown.
     */
    public static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            // With the flag set again, a later call here returns at once, because Thread.sleep
            // throws at once on an interrupted thread.
            Thread.currentThread().interrupt();
        }
    }
}
