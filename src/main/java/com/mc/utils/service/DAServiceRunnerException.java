/*
 * Checked exception declared by the service runner's run and stop operations, carrying a message
 * and optionally a cause.
 */
package com.mc.utils.service;

/**
 * Exception class for all DAServiceRunner exceptions.
 */
public class DAServiceRunnerException extends Exception {

	private static final long serialVersionUID = 1L;

	public DAServiceRunnerException(String msg) {
		super(msg);
	}

	/**
	 * Keeps the cause for chained stack traces.
	 */
	public DAServiceRunnerException(String msg, Throwable t) {
		super(msg, t);
	}

}
