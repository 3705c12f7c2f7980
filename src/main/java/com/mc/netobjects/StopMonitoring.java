/*
 * Represents a StopMonitoring message naming a device and two parties, each by an int ID and a
 * string name. convertFromNetMessage and convertToNetMessage move the five values between the
 * object and a NetMessage, using the same keys as the JAXB element names. clone copies the five
 * values into a new instance.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="StopMonitoring")
public class StopMonitoring extends NetMessageProxy<StopMonitoring> {
	public static final String MESSAGE_TYPE = "StopMonitoring";
	/**
	 * IDs default to zero and names to null, so convertToNetMessage writes zeros and nulls for any
	 * field left unset.
	 */
	int m_deviceID = 0;
	int m_invitedID = 0;
	String m_invitedName = null;
	int m_inviteeID = 0;
	String m_inviteeName = null;
	
	public StopMonitoring() {
	}

	public StopMonitoring(NetSession session) {
		super(session);
	}

	public static StopMonitoring factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, StopMonitoring.class);
	}
	
	@XmlElement(name="DeviceID")
	public int getDeviceID() {
		return m_deviceID;
	}
	
	public void setDeviceID(int newValue) {
		m_deviceID=newValue;
	}
	@XmlElement(name="InvitedID")
	public int getInvitedID() {
		return m_invitedID;
	}
	
	public void setInvitedID(int newValue) {
		m_invitedID=newValue;
	}
	@XmlElement(name="InvitedName")
	public String getInvitedName() {
		return m_invitedName;
	}
	
	public void setInvitedName(String newValue) {
		m_invitedName=newValue;
	}
	@XmlElement(name="InviteeID")
	public int getInviteeID() {
		return m_inviteeID;
	}
	
	public void setInviteeID(int newValue) {
		m_inviteeID=newValue;
	}
	@XmlElement(name="InviteeName")
	public String getInviteeName() {
		return m_inviteeName;
	}
	
	public void setInviteeName(String newValue) {
		m_inviteeName=newValue;
	}
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Each value is fetched by its own key, so the read order does not affect the result. The
		// Invited and Invitee keys differ by a single word, and each must stay matched with its
		// own field.
		m_deviceID=importObj.getInt("DeviceID");
		m_invitedID=importObj.getInt("InvitedID");
		m_invitedName=importObj.getString("InvitedName");
		m_inviteeID=importObj.getInt("InviteeID");
		m_inviteeName=importObj.getString("InviteeName");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("DeviceID",m_deviceID);
		exportObj.putInt("InvitedID",m_invitedID);
		exportObj.putString("InvitedName",m_invitedName);
		exportObj.putInt("InviteeID",m_inviteeID);
		exportObj.putString("InviteeName",m_inviteeName);
	}

	@Override
	public StopMonitoring clone() {
		// The copy shares the name strings by reference, but String is immutable, so neither
		// instance can change them for the other. The copy has no NetSession.
		StopMonitoring clone = new StopMonitoring();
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
