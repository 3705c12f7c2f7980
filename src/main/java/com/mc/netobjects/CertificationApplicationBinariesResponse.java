/*
 * Reports how many application binaries there are, together with a success flag and error text,
 * and moves these between the typed form and a NetMessage under keys equal to their XML element
 * names. convertFromNetMessage and convertToNetMessage handle the same three values in the same
 * order. clone copies them into an instance with no session, and toString lists them with the
 * message type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CertificationApplicationBinariesResponse")
public class CertificationApplicationBinariesResponse
	extends NetMessageProxy<CertificationApplicationBinariesResponse>
{
	/**
	 * Returned by getMessageType and passed to NetMessageProxy.factory; it equals the
	 * XmlRootElement name.
	 */
	public static final String MESSAGE_TYPE = "CertificationApplicationBinariesResponse";

	/**
	 * No check is made here: the count is 0 by default and may be set to any int, negative ones
	 * included.
	 */
	int m_totalApplicationBinaries;
	@XmlElement(name = "TotalApplicationBinaries")
	public int getTotalApplicationBinaries()
	{
		return m_totalApplicationBinaries;
	}
	public void setTotalApplicationBinaries(int newValue)
	{
		m_totalApplicationBinaries = newValue;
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
	

	public CertificationApplicationBinariesResponse()
	{
		m_totalApplicationBinaries = 0;
		m_success = false;
		m_errorMessage = null;
	}
	
	/**
	 * Leaves the count at 0, success false and the error text null, the same values the
	 * no-argument constructor sets.
	 */
	public CertificationApplicationBinariesResponse(NetSession session)
	{
		super(session);
	}
	
	public static CertificationApplicationBinariesResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CertificationApplicationBinariesResponse.class);
	}
	
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// These key strings must stay equal to those written in convertToNetMessage.
		m_totalApplicationBinaries = importObj.getInt("TotalApplicationBinaries");
		m_success = importObj.getBool("Success");
		m_errorMessage = importObj.getString("ErrorMessage");
		
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("TotalApplicationBinaries", m_totalApplicationBinaries);
		exportObj.putBool("Success", m_success);
		exportObj.putString("ErrorMessage", m_errorMessage);
		
	}
	
	@Override
	public CertificationApplicationBinariesResponse clone()
	{
		// All three values are primitives or immutable strings, so copying through the setters
		// yields an independent object.
		CertificationApplicationBinariesResponse clone = new CertificationApplicationBinariesResponse();
		clone.setTotalApplicationBinaries(getTotalApplicationBinaries());		
		clone.setSuccess(getSuccess());		
		clone.setErrorMessage(getErrorMessage());		
		return clone;
	}
	
	@Override
	public String toString() 
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("TotalApplicationBinaries", m_totalApplicationBinaries)
			.append("Success", m_success)
			.append("ErrorMessage", m_errorMessage)
			.toString();
	}
}
