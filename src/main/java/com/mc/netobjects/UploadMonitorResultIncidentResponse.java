/*
 * Carries the identifier of an uploaded monitor-result incident as the single string field of the
 * NetMessageProxy message "UploadMonitorResultIncidentResponse". The value travels under the key
 * MonitorResultIncidentID, which is also its XML element name. convertFromNetMessage and
 * convertToNetMessage both use that one key.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadMonitorResultIncidentResponse")
public class UploadMonitorResultIncidentResponse extends NetMessageProxy<UploadMonitorResultIncidentResponse>{

	public static final String MESSAGE_TYPE = "UploadMonitorResultIncidentResponse";
	String m_monitorResultIncidentID;

	public UploadMonitorResultIncidentResponse() {
		m_monitorResultIncidentID = null;
	}

	/**
	 * The field keeps Java's default of null, which matches what the no-argument constructor
	 * assigns.
	 */
	public UploadMonitorResultIncidentResponse(NetSession session) {
		super(session);
	}

	public static UploadMonitorResultIncidentResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadMonitorResultIncidentResponse.class);
	}

	@XmlElement(name = "MonitorResultIncidentID")
	public String getMonitorResultIncidentID() {
		return m_monitorResultIncidentID;
	}

	public void setMonitorResultIncidentID(String newValue) {
		m_monitorResultIncidentID = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_monitorResultIncidentID = importObj.getString("MonitorResultIncidentID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("MonitorResultIncidentID", m_monitorResultIncidentID);
	}
	
	/**
	 * Copies the identifier by reference, which is enough because String is immutable. The copy
	 * comes from the no-argument constructor, so no session is carried over.
	 */
	@Override
	public UploadMonitorResultIncidentResponse clone() {
		UploadMonitorResultIncidentResponse clone = new UploadMonitorResultIncidentResponse();
		
		clone.setMonitorResultIncidentID(this.getMonitorResultIncidentID());
		
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("MonitorResultIncidentID", m_monitorResultIncidentID)
				.toString();
	}
}
