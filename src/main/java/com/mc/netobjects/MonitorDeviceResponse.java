/*
 * Carries the reply to a device monitoring request as a NetMessageProxy: the device ID plus the ID
 * and name of both the invited user and the invitee. convertFromNetMessage reads these five values
 * by key from an incoming NetMessage, and convertToNetMessage writes them back under the same
 * keys. Those keys also match the JAXB element names on the getters, so the message and XML views
 * share one naming. Unlike the request, it carries no nested objects.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="MonitorDeviceResponse")
public class MonitorDeviceResponse extends NetMessageProxy<MonitorDeviceResponse> {
	public static final String MESSAGE_TYPE = "MonitorDeviceResponse";

	/**
	 * Zero and null stay as defaults until a setter or convertFromNetMessage fills them. These
	 * same defaults go out if convertToNetMessage runs first.
	 */
	int    m_deviceID     = 0;
	int    m_invitedID    = 0;
	String m_invitedName  = null;
	int    m_inviteeID    = 0;
	String m_inviteeName  = null;

	public MonitorDeviceResponse() {
		super();
	}

	public MonitorDeviceResponse(NetSession netSession) {
		super(netSession);
	}
	/**
	 * Delegates to the shared NetMessageProxy.factory with this class's message type, so the
	 * result is typed as a MonitorDeviceResponse.
	 */
	public static MonitorDeviceResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MonitorDeviceResponse.class);
	}

	@XmlElement(name="DeviceID")
	public int getDeviceID() {
		return m_deviceID;
	}

	public void setDeviceID(int newValue) {
		m_deviceID = newValue;
	}

	@XmlElement(name="InvitedID")
	public int getInvitedID() {
		return m_invitedID;
	}

	public void setInvitedID(int newValue) {
		m_invitedID = newValue;
	}

	@XmlElement(name="InvitedName")
	public String getInvitedName() {
		return m_invitedName;
	}

	public void setInvitedName(String newValue) {
		m_invitedName = newValue;
	}

	@XmlElement(name="InviteeID")
	public int getInviteeID() {
		return m_inviteeID;
	}

	public void setInviteeID(int newValue) {
		m_inviteeID = newValue;
	}

	@XmlElement(name="InviteeName")
	public String getInviteeName() {
		return m_inviteeName;
	}

	public void setInviteeName(String newValue) {
		m_inviteeName = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_deviceID     = importObj.getInt("DeviceID");
		m_invitedID    = importObj.getInt("InvitedID");
		m_invitedName  = importObj.getString("InvitedName");
		m_inviteeID    = importObj.getInt("InviteeID");
		m_inviteeName  = importObj.getString("InviteeName");

	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putInt("InvitedID", m_invitedID);
		exportObj.putString("InvitedName", m_invitedName);
		exportObj.putInt("InviteeID", m_inviteeID);
		exportObj.putString("InviteeName", m_inviteeName);

	}

	@Override
	public MonitorDeviceResponse clone() {
		// Copies only the five values. The copy is created without a session.
		MonitorDeviceResponse clone = new MonitorDeviceResponse();
		clone.setDeviceID(getDeviceID());
		clone.setInvitedID(getInvitedID());
		clone.setInvitedName(getInvitedName());
		clone.setInviteeID(getInviteeID());
		clone.setInviteeName(getInviteeName());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("DeviceID", m_deviceID)
		.append("InvitedID", m_invitedID)
		.append("InvitedName", m_invitedName)
		.append("InviteeID", m_inviteeID)
		.append("InviteeName", m_inviteeName)
		.toString();
	}

}
