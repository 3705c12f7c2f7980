/*
 * Holds a license acquisition request: a numeric muser ID and three strings, each mapped to a
 * NetMessage key and JAXB element of the same name. factory turns an incoming message into this
 * type through the inherited factory using MESSAGE_TYPE, and convertFromNetMessage fills the
 * fields. convertToNetMessage writes them back under the same keys.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AcquireLicenseRequest")
public class AcquireLicenseRequest extends NetMessageProxy<AcquireLicenseRequest> {
	public static final String MESSAGE_TYPE = "AcquireLicenseRequest";

	/**
	 * The ID stays 0 and the strings stay null until set or imported; those defaults are what get
	 * exported if nothing is assigned.
	 */
	int m_muserID = 0;
	String m_muserEmail = null;
	String m_muserTimeZone = null;
	String m_nodeKey = null;

	public AcquireLicenseRequest(){}

	public AcquireLicenseRequest(NetSession session) {
		super(session);
	}

	public static AcquireLicenseRequest factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, AcquireLicenseRequest.class);
	}

	@XmlElement(name="MuserID")
	public int getMuserID() { return m_muserID; }
	public void setMuserID(int newValue) { m_muserID = newValue; }

	@XmlElement(name="MuserEmail")
	public String getMuserEmail() { return m_muserEmail; }
	public void setMuserEmail(String newValue) { m_muserEmail = newValue; }

	@XmlElement(name="MuserTimeZone")
	public String getMuserTimeZone() { return m_muserTimeZone; }
	public void setMuserTimeZone(String newValue) { m_muserTimeZone = newValue; }

	@XmlElement(name="NodeKey")
	public String getNodeKey() { return m_nodeKey; }
	public void setNodeKey(String newValue) { m_nodeKey = newValue; }

	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// These keys must match the ones in convertToNetMessage character for character, so that
		// each field is read back from the key it was written under.
		m_muserID = importObj.getInt("MuserID");
		m_muserEmail = importObj.getString("MuserEmail");
		m_muserTimeZone = importObj.getString("MuserTimeZone");
		m_nodeKey = importObj.getString("NodeKey");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("MuserID", m_muserID);
		exportObj.putString("MuserEmail", m_muserEmail);
		exportObj.putString("MuserTimeZone", m_muserTimeZone);
		exportObj.putString("NodeKey", m_nodeKey);
	}

	@Override
	public AcquireLicenseRequest clone() {
		// Built with the no-argument constructor, so the copy is created without the session
		// argument. It shares the same String references, and since strings cannot change, the
		// copy still stays independent of this object.
		AcquireLicenseRequest clone = new AcquireLicenseRequest();
		clone.setMuserID(getMuserID());
		clone.setMuserEmail(getMuserEmail());
		clone.setMuserTimeZone(getMuserTimeZone());
		clone.setNodeKey(getNodeKey());
		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("MuserID", m_muserID)
			.append("MuserEmail", m_muserEmail)
			.append("MuserTimeZone", m_muserTimeZone)
			.append("NodeKey", m_nodeKey);
		return sb.toString();
	}
}
