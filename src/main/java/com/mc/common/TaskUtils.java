/*
 * Runs background work on one pool of three daemon threads, all named BackgroundTasks, created
 * when the class loads; a shutdown hook stops the pool when the JVM exits.
 */
package com.mc.common;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class TaskUtils {

	private static ExecutorService m_backgroundTaskProcessingService = null;
	
	static {
		
		// Thread factory that gives the worker threads a recognisable name.
		ThreadFactory threadFactory = new ThreadFactory() {
			public Thread newThread(Runnable r) {
		        Thread t = new Thread(r, "BackgroundTasks");
		        // Daemon threads do not keep the JVM running after the other threads end.
		        t.setDaemon(true);
		        return t;
		      }
		    };
		m_backgroundTaskProcessingService = Executors.newFixedThreadPool(3, threadFactory);
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() { shutdown(); }
		});
	}
	
    /**
     * The wrapper logs a RuntimeException through Log rather than leaving it inside the Future
     * that submit returns and this method drops.
     */
    public static void submitTask(final Runnable task) {
    	m_backgroundTaskProcessingService.submit(new Runnable() {
    		public void run() {
    			try {
    				task.run();
    			} catch (RuntimeException e) {
    				Log.error(e);
    			}
    		}
    	});
    }

    public static Future<?> submitTask(Callable<?> task) {
    	return m_backgroundTaskProcessingService.submit(task);
    }

    /**
     * Blocks the caller for up to three minutes; a timeout, an interrupt, or an exception thrown
     * by the task is logged and gives null.
     */
    public static Object getTaskresult(Callable<?> task) {
        Future<?> loadImageTask = submitTask(task);
        try {
			return loadImageTask.get(3, TimeUnit.MINUTES);
		} catch (Exception e) {
			Log.error(e);
	        return null;
		}
    }

    public static void shutdown() {
		// Stops accepting new tasks; already submitted tasks still run.
		if (m_backgroundTaskProcessingService != null) {
			m_backgroundTaskProcessingService.shutdown();
		}
	}
}
