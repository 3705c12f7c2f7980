/*
 * Builds parser error messages from a per-instance reason plus context kept in static fields: a
 * process description, file name and line number, which callers set during parsing and reset with
 * clear. The context is shared by every instance and read when the message is formed, not when the
 * exception is created.
 */
package com.mc.common;

public class ParserException extends Exception {
	public ParserException(String reason) {
		super(reason);
		m_reason = reason;
	}

	public ParserException(String reason, Throwable original) {
		super(reason, original);
		m_reason = reason;
		m_originalReason = original.getMessage();
	}

	public ParserException(Throwable original) {
		this(original.getMessage(), original);
	}

	private String m_reason;
	private String m_originalReason = null;

	private static String m_process = null;
	private static String m_fileName = null;
	private static int m_lineNum = 1;

	public static void clear() {
		m_process = null;
		m_fileName = null;
		m_lineNum = 1;
	}

	public static void setProcess(String process) {
		m_process = process;
	}

	public static void setFileName(String fileName) {
		m_fileName = fileName;
	}

	public static String getFileName() {
		return m_fileName;
	}

	public static void setLineNum(int lineNum) {
		m_lineNum = lineNum;
	}

	public static void incLineNum() {
		m_lineNum++;
	}

	/**
	 * When no original throwable was given, the suffix reads "Original exception (null).".
	 */
	public String getMessage() {
		return getDisplayMessage() + " Original exception (" + m_originalReason + ").";
	}

	public String toString() {
		return getMessage();
	}

	public String getDisplayMessage() {
		StringBuffer exReason = new StringBuffer(m_reason);
		if (m_process != null) {
			exReason.append(" Occured while " + m_process + ".");
		}
		if (m_fileName != null) {
			exReason.append(" Error occured in the file (" + m_fileName + ")");
			// A line number of zero or less drops the line part, e.g. setLineNum(0) yields
			// "...file (x).".
			if (m_lineNum > 0) {
				exReason.append(" on line " + m_lineNum);
			}
			exReason.append(".");
		}
		return exReason.toString();
	}


}
