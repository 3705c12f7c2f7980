/*
 * Holds a capture progress report (a correlation ID, a percent-complete number, a success flag and
 * error text) and moves it between this typed form and a NetMessage. convertFromNetMessage and
 * convertToNetMessage use the same four keys as the XML element names, so a value written by one
 * is read back by the other. clone copies all four values into a new instance without a session,
 * and toString lists them with the message type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CaptureStatus")
public class CaptureStatus
	extends NetMessageProxy<CaptureStatus>
{
	/**
	 * Returned by getMessageType and handed to NetMessageProxy.factory; it equals the
	 * XmlRootElement name.
	 */
	public static final String MESSAGE_TYPE = "CaptureStatus";

	int m_requestCorrelationID;
	@XmlElement(name = "RequestCorrelationID")
	public int getRequestCorrelationID()
	{
		return m_requestCorrelationID;
	}
	public void setRequestCorrelationID(int newValue)
	{
		m_requestCorrelationID = newValue;
	}
	

	/**
	 * Stored exactly as given: nothing here keeps it within 0 to 100, so a value such as 150 is
	 * read, written and cloned unchanged.
	 */
	int m_pctComplete;
	@XmlElement(name = "PercentComplete")
	public int getPercentComplete()
	{
		return m_pctComplete;
	}
	public void setPercentComplete(int newValue)
	{
		m_pctComplete = newValue;
	}
	

	boolean m_success;
	@XmlElement(name = "Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}
	

	String m_errorMessage;
	@XmlElement(name = "ErrorMessage")
	public String getErrorMessage()
	{
		return m_errorMessage;
	}
	public void setErrorMessage(String newValue)
	{
		m_errorMessage = newValue;
	}
	

	public CaptureStatus()
	{
		m_requestCorrelationID = 0;
		m_pctComplete = 0;
		m_success = false;
		m_errorMessage = null;
	}
	
	/**
	 * Leaves every field at its Java default, which matches what the no-argument constructor sets
	 * explicitly.
	 */
	public CaptureStatus(NetSession session)
	{
		super(session);
	}
	
	public static CaptureStatus factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureStatus.class);
	}
	
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// These key strings must stay equal to the ones in convertToNetMessage, or a round trip
		// loses the value.
		m_requestCorrelationID = importObj.getInt("RequestCorrelationID");
		m_pctComplete = importObj.getInt("PercentComplete");
		m_success = importObj.getBool("Success");
		m_errorMessage = importObj.getString("ErrorMessage");
		
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("RequestCorrelationID", m_requestCorrelationID);
		exportObj.putInt("PercentComplete", m_pctComplete);
		exportObj.putBool("Success", m_success);
		exportObj.putString("ErrorMessage", m_errorMessage);
		
	}
	
	@Override
	public CaptureStatus clone()
	{
		// All fields are primitives or immutable strings, so copying them through the setters
		// gives an independent object.
		CaptureStatus clone = new CaptureStatus();
		clone.setRequestCorrelationID(getRequestCorrelationID());		
		clone.setPercentComplete(getPercentComplete());		
		clone.setSuccess(getSuccess());		
		clone.setErrorMessage(getErrorMessage());		
		return clone;
	}
	
	@Override
	public String toString() 
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("RequestCorrelationID", m_requestCorrelationID)
			.append("PercentComplete", m_pctComplete)
			.append("Success", m_success)
			.append("ErrorMessage", m_errorMessage)
			.toString();
	}
}
