/*
 * Starts a daemon timer, at most once per JVM, that checks for deadlocked threads one second after
 * start and then every minute, and passes their details to detected for logging. The started flag
 * is static, so it is shared by every instance: once any instance has scheduled, later
 * startSchedule calls do nothing. runScan and detected are protected, so a subclass can change the
 * check or the report.
 */
package com.mc.common;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Periodically scans for deadlocked threads and logs.
 * 
 */
public class DeadlockMonitor {

    private static final long ONCE_PER_MIN = 60000; // 1-min

    private static final AtomicBoolean started = new AtomicBoolean();

    public void startSchedule() {
        if (started.compareAndSet(false, true)) {
            Timer timer = new Timer("DeadlockMonitor", true);
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runScan();
                }
            }, 1000, ONCE_PER_MIN);
        }
    }

    protected void runScan() {
        ThreadMXBean tmx = ManagementFactory.getThreadMXBean();
        // findDeadlockedThreads returns null rather than an empty array when no threads are
        // deadlocked, so null means nothing to report.
        long[] ids = tmx.findDeadlockedThreads();
        if (ids != null) {
            // deadlock detected
            ThreadInfo[] infos = tmx.getThreadInfo(ids, true, true);
            detected(infos);
        }
    }

    protected void detected(ThreadInfo[] infos) {
        Log.error("Deadlock detected: " + Arrays.asList(infos));
    }

}
