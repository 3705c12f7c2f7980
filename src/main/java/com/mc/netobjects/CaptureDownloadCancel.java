/*
 * Maps the CaptureDownloadCancel message, a capture ID and a customer ID, between a NetMessage and
 * a JAXB-mappable object. The import and export methods use the same two keys, "CaptureID" and
 * "CustomerID", so a value written by one is read back by the other. clone copies both values into
 * a new proxy built without a session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="CaptureDownloadCancel")
public class CaptureDownloadCancel extends NetMessageProxy<CaptureDownloadCancel>
{
	public static final String MESSAGE_TYPE = "CaptureDownloadCancel";
	
	/**
	 * Stays null until it is set or imported, and convertToNetMessage writes whatever it holds,
	 * null included.
	 */
	String m_captureID = null;
	int m_customerID = 0;
	
	public CaptureDownloadCancel() {}
	public CaptureDownloadCancel(NetSession session) { super(session); }
	
	/**
	 * Hands the incoming message, this type's name and this class to the shared
	 * NetMessageProxy.factory.
	 */
	public static CaptureDownloadCancel factory(NetMessage incomingMessage)	{ return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureDownloadCancel.class); }
	
	@XmlElement(name="CaptureID")
	public String getCaptureID() { return m_captureID; }
	public void setCaptureID(String newValue) { m_captureID = newValue; }
	
	@XmlElement(name="CustomerID")
	public int getCustomerID() { return m_customerID; }
	public void setCustomerID(int newValue) { m_customerID = newValue; }
	
	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// These keys must match the ones in convertToNetMessage exactly, or a round trip loses the
		// value.
		m_captureID = importObj.getString("CaptureID");
		m_customerID = importObj.getInt("CustomerID");
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// Scalar fields are written into exportObj, the message passed in by the caller.
		exportObj.putString("CaptureID", m_captureID);
		exportObj.putInt("CustomerID", m_customerID);
	}
	
	@Override
	public CaptureDownloadCancel clone()
	{
		CaptureDownloadCancel clone = new CaptureDownloadCancel();
		// Both fields are immutable values, so copying the references is enough for an independent
		// copy.
		clone.setCaptureID(getCaptureID());
		clone.setCustomerID(getCustomerID());
		return clone;
	}
	
	@Override
	public String toString()
	{
		return (new ToStringBuilder(this))
			.append("MessageType", getMessageType())
			.append("CaptureID", m_captureID)
			.append("CustomerID", m_customerID)
		.toString();	
	}
	
}
