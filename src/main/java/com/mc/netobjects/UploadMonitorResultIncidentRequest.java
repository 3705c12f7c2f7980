/*
 * Wraps one MonitorResultIncidentMsg and an UpdateObject flag as a NetMessageProxy message of type
 * "UploadMonitorResultIncidentRequest". Both constructors create the nested message against
 * m_netMessage, the proxy's message. convertFromNetMessage fills the nested message from the first
 * "MonitorResultIncidentMsg" object it finds. convertToNetMessage writes the flag and then has the
 * nested message write itself out through toNetObject.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadMonitorResultIncidentRequest")
public class UploadMonitorResultIncidentRequest extends NetMessageProxy<UploadMonitorResultIncidentRequest> {

	public static final String MESSAGE_TYPE = "UploadMonitorResultIncidentRequest";
	boolean m_updateObject;
	/**
	 * Becomes null when convertFromNetMessage finds no nested object. clone() checks for that
	 * state, and ToStringBuilder prints a null value as null text.
	 */
	MonitorResultIncidentMsg m_monitorResultIncident;

	public UploadMonitorResultIncidentRequest() {
		m_updateObject = false;
		m_monitorResultIncident = new MonitorResultIncidentMsg(m_netMessage);
	}

	public UploadMonitorResultIncidentRequest(NetSession session) {
		super(session);
		m_monitorResultIncident = new MonitorResultIncidentMsg(m_netMessage);
	}

	public static UploadMonitorResultIncidentRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadMonitorResultIncidentRequest.class);
	}

	@XmlElement(name = "UpdateObject")
	public boolean getUpdateObject() {
		return m_updateObject;
	}

	public void setUpdateObject(boolean newValue) {
		m_updateObject = newValue;
	}

	@XmlElement(name = "MonitorResultIncidentMsg")
	public MonitorResultIncidentMsg getMonitorResultIncidentMsg() {
		return m_monitorResultIncident;
	}

	public void setMonitorResultIncidentMsg(MonitorResultIncidentMsg netObj) {
		m_monitorResultIncident = netObj;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	/**
	 * Reads only the first nested object and ignores any others. An empty array replaces the
	 * nested message with null instead of leaving the constructor-built one in place.
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_updateObject = importObj.getBool("UpdateObject");

		NetObject[] netMonitorResultIncidentMsg = importObj.getObjects("MonitorResultIncidentMsg");
		if (netMonitorResultIncidentMsg.length > 0)
			m_monitorResultIncident.fromNetObject(netMonitorResultIncidentMsg[0]);
		else
			m_monitorResultIncident = null;
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("UpdateObject", m_updateObject);

		m_monitorResultIncident.toNetObject(m_netMessage);
	}

	/**
	 * Copies the flag and deep-copies the nested message through its own clone(). When the nested
	 * message is null, the copy keeps the fresh nested message that its constructor created.
	 */
	@Override
	public UploadMonitorResultIncidentRequest clone()
	{
		UploadMonitorResultIncidentRequest clone = new UploadMonitorResultIncidentRequest();

		clone.setUpdateObject(getUpdateObject());
		if (m_monitorResultIncident != null)
			clone.setMonitorResultIncidentMsg(m_monitorResultIncident.clone());

		return clone;
	}

	@Override
	public String toString()
	{	return new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("UpdateObject", m_updateObject)
				.append("MonitorResultIncidentMsg", getMonitorResultIncidentMsg())
				.toString();
	}

}
