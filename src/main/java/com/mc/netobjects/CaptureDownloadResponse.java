/*
 * Maps the CaptureDownloadResponse message between a NetMessage and a JAXB-mappable object. It
 * carries the capture and customer IDs along with a file type, a success flag and an error
 * message. convertFromNetMessage and convertToNetMessage use the same five keys, so each field
 * survives a round trip. clone copies every field into a new proxy built without a session, and
 * toString lists them after the message type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="CaptureDownloadResponse")
public class CaptureDownloadResponse extends NetMessageProxy<CaptureDownloadResponse>
{
	public static final String MESSAGE_TYPE = "CaptureDownloadResponse";
	
	String m_captureID = null;
	int m_customerID = 0;
	/**
	 * Like the other string fields, it stays null until it is set or imported.
	 */
	String m_fileType = null;
	/**
	 * Defaults to false, so a response that is never set up reads as unsuccessful.
	 */
	boolean m_success = false;
	String m_errorMessage = null;
	
	public CaptureDownloadResponse() {}
	public CaptureDownloadResponse(NetSession session) { super(session); }
	
	/**
	 * Hands the incoming message, this type's name and this class to the shared
	 * NetMessageProxy.factory.
	 */
	public static CaptureDownloadResponse factory(NetMessage incomingMessage)	{ return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureDownloadResponse.class); }
	
	@XmlElement(name="CaptureID")
	public String getCaptureID() { return m_captureID; }
	public void setCaptureID(String newValue) { m_captureID = newValue; }
	
	@XmlElement(name="CustomerID")
	public int getCustomerID() { return m_customerID; }
	public void setCustomerID(int newValue) { m_customerID = newValue; }
	
	@XmlElement(name="FileType")
	public String getFileType() { return m_fileType; }
	public void setFileType(String newValue) { m_fileType = newValue; }
	
	@XmlElement(name="Success")
	public boolean getSuccess() { return m_success; }
	public void setSuccess(boolean newValue) { m_success = newValue; }
	
	@XmlElement(name="ErrorMessage")
	public String getErrorMessage() { return m_errorMessage; }
	public void setErrorMessage(String newValue) { m_errorMessage = newValue; }
	
	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Each field is read under the same key that convertToNetMessage writes it with, so
		// renaming a key on only one side breaks the round trip.
		m_captureID = importObj.getString("CaptureID");
		m_customerID = importObj.getInt("CustomerID");
		m_fileType = importObj.getString("FileType");
		// Success goes through getBool and putBool, unlike the other fields, which use the string
		// and int accessors.
		m_success = importObj.getBool("Success");
		m_errorMessage = importObj.getString("ErrorMessage");
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// All five values go into exportObj; null strings are passed to putString as they are.
		exportObj.putString("CaptureID", m_captureID);
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putString("FileType", m_fileType);
		exportObj.putBool("Success", m_success);
		exportObj.putString("ErrorMessage", m_errorMessage);
	}
	
	@Override
	public CaptureDownloadResponse clone()
	{
		CaptureDownloadResponse clone = new CaptureDownloadResponse();
		// Every field is a primitive or a String, so copying each one through its setter makes the
		// copy fully independent.
		clone.setCaptureID(getCaptureID());
		clone.setCustomerID(getCustomerID());
		clone.setFileType(getFileType());
		clone.setSuccess(getSuccess());
		clone.setErrorMessage(getErrorMessage());
		return clone;
	}
	
	@Override
	public String toString()
	{
		// The fields are read directly, in the same order as the import and export methods.
		return (new ToStringBuilder(this))
			.append("MessageType", getMessageType())
			.append("CaptureID", m_captureID)
			.append("CustomerID", m_customerID)
			.append("FileType", m_fileType)
			.append("Success", m_success)
			.append("ErrorMessage", m_errorMessage)
		.toString();	
	}
	
}
