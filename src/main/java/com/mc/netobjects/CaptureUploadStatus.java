/*
 * Carries upload progress for one capture: a capture ID, a customer ID, percent complete, a
 * success flag and error text. The values move to and from a NetMessage under keys equal to their
 * XML element names, read in the same order they are written. clone copies them into an instance
 * with no session, and toString prints them with the message type. Nothing checks range or null,
 * so a null ID or null error text is passed through as is.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CaptureUploadStatus")
public class CaptureUploadStatus
	extends NetMessageProxy<CaptureUploadStatus>
{
	/**
	 * Returned by getMessageType and passed to NetMessageProxy.factory; it equals the
	 * XmlRootElement name.
	 */
	public static final String MESSAGE_TYPE = "CaptureUploadStatus";

	String m_captureID;
	@XmlElement(name = "CaptureID")
	public String getCaptureID()
	{
		return m_captureID;
	}
	public void setCaptureID(String newValue)
	{
		m_captureID = newValue;
	}
	

	int m_customerID;
	@XmlElement(name = "CustomerID")
	public int getCustomerID()
	{
		return m_customerID;
	}
	public void setCustomerID(int newValue)
	{
		m_customerID = newValue;
	}
	

	/**
	 * Any int is kept: a value of -5 or 120 is stored, sent and cloned unchanged.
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
	

	public CaptureUploadStatus()
	{
		m_captureID = null;
		m_customerID = 0;
		m_pctComplete = 0;
		m_success = false;
		m_errorMessage = null;
	}
	
	/**
	 * Fields stay at Java defaults (null, 0, false), the same values the no-argument constructor
	 * assigns.
	 */
	public CaptureUploadStatus(NetSession session)
	{
		super(session);
	}
	
	public static CaptureUploadStatus factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureUploadStatus.class);
	}
	
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Keys here must match those in convertToNetMessage and the XmlElement names, or a field
		// is lost on a round trip.
		m_captureID = importObj.getString("CaptureID");
		m_customerID = importObj.getInt("CustomerID");
		m_pctComplete = importObj.getInt("PercentComplete");
		m_success = importObj.getBool("Success");
		m_errorMessage = importObj.getString("ErrorMessage");
		
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putString("CaptureID", m_captureID);
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putInt("PercentComplete", m_pctComplete);
		exportObj.putBool("Success", m_success);
		exportObj.putString("ErrorMessage", m_errorMessage);
		
	}
	
	@Override
	public CaptureUploadStatus clone()
	{
		// Strings are shared and primitives copied, so changing the clone does not touch this
		// instance.
		CaptureUploadStatus clone = new CaptureUploadStatus();
		clone.setCaptureID(getCaptureID());		
		clone.setCustomerID(getCustomerID());		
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
			.append("CaptureID", m_captureID)
			.append("CustomerID", m_customerID)
			.append("PercentComplete", m_pctComplete)
			.append("Success", m_success)
			.append("ErrorMessage", m_errorMessage)
			.toString();
	}
}
