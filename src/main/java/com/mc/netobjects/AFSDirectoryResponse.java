/*
 * Message proxy of type "AFSDirectoryResponse" carrying a project ID, whether the request was
 * granted, and a failure reason. convertFromNetMessage and convertToNetMessage move these three
 * fields to and from a NetMessage under the same keys used for XML. clone copies the three fields
 * into a new proxy that has no session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AFSDirectoryResponse")
public class AFSDirectoryResponse extends NetMessageProxy<AFSDirectoryResponse> {
	// Default message type constant
	public static final String MESSAGE_TYPE = "AFSDirectoryResponse";

	// Implementation
	int m_projectID = 0;
	/**
	 * Defaults to false, so a response whose flag is never set reads as not granted.
	 */
	boolean m_isRequestGranted = false;
	/**
	 * Exposed as "RequestFailureReason" both in XML and in the net message, not under this field's
	 * own name.
	 */
	String m_failureReason = null;

	public AFSDirectoryResponse() {
	}

	public AFSDirectoryResponse(NetSession session) {
		super(session);
	}

	public static AFSDirectoryResponse factory(NetMessage incomingMessage) {
		// Supplies this type's name and class so the generic NetMessageProxy factory can build a
		// response from incomingMessage.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSDirectoryResponse.class);
	}

	@SuppressWarnings("unused")
	@XmlElement(name = "ProjectID")
	public int getProjectID() {
		return m_projectID;
	}

	public void setProjectID(int newValue) {
		m_projectID = newValue;
	}

	@SuppressWarnings("unused")
	@XmlElement(name = "IsRequestGranted")
	public boolean getIsRequestGranted() {
		return m_isRequestGranted;
	}

	public void setIsRequestGranted(boolean newValue) {
		m_isRequestGranted = newValue;
	}

	@SuppressWarnings("unused")
	@XmlElement(name = "RequestFailureReason")
	public String getRequestFailureReason() {
		return m_failureReason;
	}

	public void setRequestFailureReason(String newValue) {
		m_failureReason = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_projectID = importObj.getInt("ProjectID");
		m_isRequestGranted = importObj.getBool("IsRequestGranted");
		m_failureReason = importObj.getString("RequestFailureReason");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putBool("IsRequestGranted", m_isRequestGranted);
		exportObj.putString("RequestFailureReason", m_failureReason);
	}

	@SuppressWarnings("CloneDoesntCallSuperClone")
	@Override
	public AFSDirectoryResponse clone() {
		// The copy is made with the no-argument constructor, so it carries no session; the reason
		// string is shared, which is harmless as strings are immutable.
		AFSDirectoryResponse clone = new AFSDirectoryResponse();
		clone.setProjectID(getProjectID());
		clone.setIsRequestGranted(getIsRequestGranted());
		clone.setRequestFailureReason(getRequestFailureReason());
		return clone;
	}

	/**
	 * Generate a meaningful representation of the contents of the object
	 *
	 * @return Generated String of the representation of this object
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).
				append("MessageType", getMessageType()).
				append("ProjectID", m_projectID).
				append("IsRequestGranted", m_isRequestGranted).
				append("RequestFailureReason", m_failureReason).
				toString();
	}
}
