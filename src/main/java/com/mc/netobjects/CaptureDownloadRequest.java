/*
 * Maps the CaptureDownloadRequest message, a capture ID and a customer ID, between a NetMessage
 * and a JAXB-mappable object. Its fields, keys and conversions match those of
 * CaptureDownloadCancel, and only MESSAGE_TYPE and the root element name differ. clone copies both
 * values into a new proxy built without a session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="CaptureDownloadRequest")
public class CaptureDownloadRequest extends NetMessageProxy<CaptureDownloadRequest>
{
	public static final String MESSAGE_TYPE = "CaptureDownloadRequest";
	
	String m_captureID = null;
	/**
	 * Defaults to 0 until it is set or imported.
	 */
	int m_customerID = 0;
	
	public CaptureDownloadRequest() {}
	public CaptureDownloadRequest(NetSession session) { super(session); }
	
	/**
	 * Hands the incoming message, this type's name and this class to the shared
	 * NetMessageProxy.factory.
	 */
	public static CaptureDownloadRequest factory(NetMessage incomingMessage)	{ return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureDownloadRequest.class); }
	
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
		// A null capture ID is passed to putString as it is.
		exportObj.putString("CaptureID", m_captureID);
		exportObj.putInt("CustomerID", m_customerID);
	}
	
	@Override
	public CaptureDownloadRequest clone()
	{
		CaptureDownloadRequest clone = new CaptureDownloadRequest();
		// Both fields are immutable values, so copying them gives a copy independent of this one.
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
