/*
 * Wraps one MonitorResultIndicatorMsg as a NetMessageProxy message of type
 * "UploadMonitorResultIndicatorRequest", with no other fields. Both constructors create the nested
 * message against m_netMessage. convertFromNetMessage fills it from the first
 * "MonitorResultIndicatorMsg" object in the incoming message. convertToNetMessage writes it out
 * through its toNetObject.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadMonitorResultIndicatorRequest")
public class UploadMonitorResultIndicatorRequest extends NetMessageProxy<UploadMonitorResultIndicatorRequest> {

	public static final String MESSAGE_TYPE = "UploadMonitorResultIndicatorRequest";
	/**
	 * Backs getMonitorResultIndicatorMsg and setMonitorResultIndicatorMsg. It becomes null when
	 * convertFromNetMessage finds no nested object.
	 */
	MonitorResultIndicatorMsg m_monitorResultIncident;

	public UploadMonitorResultIndicatorRequest() {
		m_monitorResultIncident = new MonitorResultIndicatorMsg(m_netMessage);
	}

	public UploadMonitorResultIndicatorRequest(NetSession session) {
		super(session);
		m_monitorResultIncident = new MonitorResultIndicatorMsg(m_netMessage);
	}

	public static UploadMonitorResultIndicatorRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadMonitorResultIndicatorRequest.class);
	}

	@XmlElement(name = "MonitorResultIndicatorMsg")
	public MonitorResultIndicatorMsg getMonitorResultIndicatorMsg() {
		return m_monitorResultIncident;
	}

	public void setMonitorResultIndicatorMsg(MonitorResultIndicatorMsg netObj) {
		m_monitorResultIncident = netObj;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	/**
	 * Reads only the first nested object and ignores the rest. An empty array sets the field to
	 * null instead of leaving the constructor-built message in place.
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj) {

		NetObject[] netMonitorResultIndicatorMsg = importObj.getObjects("MonitorResultIndicatorMsg");
		if (netMonitorResultIndicatorMsg.length > 0)
			m_monitorResultIncident.fromNetObject(netMonitorResultIndicatorMsg[0]);
		else
			m_monitorResultIncident = null;
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		m_monitorResultIncident.toNetObject(m_netMessage);
	}

	/**
	 * Deep-copies the nested message through its own clone(). If the field is null, the copy keeps
	 * the fresh nested message that its constructor made.
	 */
	@Override
	public UploadMonitorResultIndicatorRequest clone() {
		UploadMonitorResultIndicatorRequest clone = new UploadMonitorResultIndicatorRequest();

		if (m_monitorResultIncident != null)
			clone.setMonitorResultIndicatorMsg(m_monitorResultIncident.clone());

		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("MessageType", getMessageType())
				.append("MonitorResultIndicatorMsg", getMonitorResultIndicatorMsg()).toString();
	}
}
