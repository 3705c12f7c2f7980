/*
 * Status message of type PatchStatus with a client name, two long values, an auto-patch flag and a
 * free-text status. convertFromNetMessage and convertToNetMessage read and write the same five
 * NetMessage keys, and these are also the XML element names of the getters. Two fields are stored
 * under names that differ from their keys and accessors. A change to either side must follow that
 * mapping rather than the field name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PatchStatus")
public class PatchStatus extends NetMessageProxy<PatchStatus> {
	public static final String MESSAGE_TYPE = "PatchStatus";

	String m_clientName = null;

	/**
	 * Exposed as LastReportTime in the accessors, the XML element and the NetMessage key.
	 */
	long m_reportTime = 0L;

	boolean m_autoPatchOn = false;

	/**
	 * Exposed as PatchListFileTime in the accessors, the XML element and the NetMessage key.
	 */
	long m_patchFileTime = 0L;

	String m_statusMessage = null;

	public PatchStatus() {
	}

	public PatchStatus(NetSession session) {
		super(session);
	}

	public static PatchStatus factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PatchStatus.class);
	}

	@XmlElement(name="ClientName")
	public String getClientName() {
		return m_clientName;
	}

	public void setClientName(String newValue) {
		m_clientName = newValue;
	}

	@XmlElement(name="LastReportTime")
	public long getLastReportTime() {
		return m_reportTime;
	}

	public void setLastReportTime(long newValue) {
		m_reportTime = newValue;
	}

	@XmlElement(name="AutoPatchOn")
	public boolean getAutoPatchOn() {
		return m_autoPatchOn;
	}

	public void setAutoPatchOn(boolean newValue) {
		m_autoPatchOn = newValue;
	}

	@XmlElement(name="PatchListFileTime")
	public long getPatchListFileTime() {
		return m_patchFileTime;
	}

	public void setPatchListFileTime(long newValue) {
		m_patchFileTime = newValue;
	}

	@XmlElement(name="StatusMessage")
	public String getStatusMessage() {
		return m_statusMessage;
	}

	public void setStatusMessage(String newValue) {
		m_statusMessage = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Keys here mirror those in convertToNetMessage one for one, so a renamed key must change
		// in both methods and in the matching XmlElement.
		m_clientName = importObj.getString("ClientName");
		m_reportTime = importObj.getLong("LastReportTime");
		m_autoPatchOn = importObj.getBool("AutoPatchOn");
		m_patchFileTime = importObj.getLong("PatchListFileTime");
		m_statusMessage = importObj.getString("StatusMessage");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("ClientName", m_clientName);
		exportObj.putLong("LastReportTime", m_reportTime);
		exportObj.putBool("AutoPatchOn", m_autoPatchOn);
		exportObj.putLong("PatchListFileTime", m_patchFileTime);
		exportObj.putString("StatusMessage", m_statusMessage);
	}

	@Override
	public PatchStatus clone() {
		// Every field is a String, long or boolean, so copying the values yields a copy that
		// shares no mutable state with this object.
		PatchStatus clone = new PatchStatus();
		clone.setClientName(getClientName());
		clone.setLastReportTime(getLastReportTime());
		clone.setAutoPatchOn(getAutoPatchOn());
		clone.setPatchListFileTime(getPatchListFileTime());
		clone.setStatusMessage(getStatusMessage());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("ClientName", m_clientName)
		.append("LastReportTime", m_reportTime)
		.append("AutoPatchOn", m_autoPatchOn)
		.append("PatchListFileTime", m_patchFileTime)
		.append("StatusMessage", m_statusMessage)
		.toString();
	}
}
