package com.mc.common;

/**
 * This is an exception class to handle execeptions from the net message classes.
 *
 */
public class NetException extends Exception
{

	/**
	 * <p>Constructor.</p>
	 */
	public NetException(String reason)
	{
		// Checked exception for the net message classes. getMessage joins the reason, an optional
		// process and the wrapped exception's text.
		super(reason);
		m_reason = reason;
	}

	/**
	 * <p>Constructor.</p>
	 */
	public NetException(Exception original)
	{
		super(original);
		// The wrapped exception's text becomes the reason, and m_originalReason stays null, so no
		// "Original exception" suffix is added.
		m_reason = original.toString();
	}

	/**
	 * <p>Constructor.</p>
	 */
	public NetException(String reason, Exception original)
	{
		super(reason,original);
		m_reason = reason;
		if(original != null)
			m_originalReason = original.toString();
	}

	/**
	 * <p>Sets the process where the error occured.</p>
	 */
	public void setProcess(String process)
	{
		m_process = process;
	}

	/**
	 * <p>Implementing Exception's message.</p>
	 */
	public String getMessage()
	{
		if (m_originalReason != null)
			return getDisplayMessage() + " Original exception (" + 
				m_originalReason + ").";
		else
			return getDisplayMessage();
	}
	
	public String toString()
	{
		return getMessage();
	}
	
	/**
	 * <p>Returns the actual message to display.  This does not include
	 * the {@link #getMessage()} includes about the originial exception.</p>
	 */
	public String getDisplayMessage()
	{
		StringBuffer exReason;
		
		if(m_reason!=null)
			exReason = new StringBuffer(m_reason);
		else
			exReason = new StringBuffer("");

		if(m_process!=null && m_process.length()>0)
		{
			exReason.append(" Occured while " + m_process + ".");
		}
		return exReason.toString();
	}

	private String m_reason;
	private String m_originalReason = null;
	private String m_process = "";
}
