/*
 * Checked exception that carries a message and, through its second constructor, an underlying
 * cause.
 */
package com.mc.common.util.image;

public class InvalidSnapshotRetrievedException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidSnapshotRetrievedException(String message) {
		super(message);
	}

	public InvalidSnapshotRetrievedException(String message, Throwable th) {
		super(message, th);
	}
}
