/*
 * Wraps a device monitoring request as a NetMessageProxy: device and invitee identity, a
 * code-entered flag and a list of invited UserInfo entries. These values are held in fields,
 * filled from an incoming NetMessage by convertFromNetMessage and written back by
 * convertToNetMessage. The JAXB annotations on the getters expose the same values for XML, with
 * the invited list wrapped under a UserInfos element. Invited entries are added one at a time
 * through growUserInfo, which ties each new UserInfo to the inherited m_netMessage. setUserInfo
 * replaces the whole list.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="MonitorDeviceRequest")
public class MonitorDeviceRequest extends NetMessageProxy<MonitorDeviceRequest> {
	public static final String MESSAGE_TYPE = "MonitorDeviceRequest";

	int    m_deviceID     = 0;
	String m_deviceName   = null;
	int    m_inviteeID    = 0;
	String m_inviteeName  = null;
	boolean m_isCodeEntered = false;

	/**
	 * Wrapped in a synchronized list so single add and toArray calls from different threads do not
	 * interleave. setUserInfo swaps in a new list rather than refilling this one.
	 */
	List<UserInfo> m_invited = Collections.synchronizedList(new LinkedList<UserInfo>());

	public MonitorDeviceRequest() {
		super();
	}

	public MonitorDeviceRequest(NetSession netSession) {
		super(netSession);
	}
	public static MonitorDeviceRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MonitorDeviceRequest.class);
	}

	@XmlElement(name="DeviceID")
	public int getDeviceID() {
		return m_deviceID;
	}

	public void setDeviceID(int newValue) {
		m_deviceID = newValue;
	}

	@XmlElement(name="DeviceName")
	public String getDeviceName() {
		return m_deviceName;
	}

	public void setDeviceName(String newValue) {
		m_deviceName = newValue;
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

	@XmlElement(name="isCodeEntered")
	public boolean getisCodeEntered () {
		return m_isCodeEntered;
	}

	public void setisCodeEntered(boolean newValue) {
		m_isCodeEntered = newValue;
	}


	/**
	 * Builds the entry against the inherited m_netMessage and appends it before returning. The
	 * caller then fills in the returned object in place.
	 */
	public UserInfo growUserInfo() {
		UserInfo newObj = new UserInfo(m_netMessage);
		m_invited.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="UserInfos")
	@XmlElement(name="UserInfo")
	public UserInfo[] getUserInfo() {
		// Returns a snapshot array, so later changes to the list are not reflected in it. An empty
		// list yields a zero-length array.
		return m_invited.toArray(new UserInfo[0]);
	}

	public void setUserInfo(UserInfo[] netObjs) {
		m_invited = Collections.synchronizedList(new LinkedList<UserInfo>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_deviceID     = importObj.getInt("DeviceID");
		m_deviceName   = importObj.getString("DeviceName");
		m_inviteeID    = importObj.getInt("InviteeID");
		m_inviteeName  = importObj.getString("InviteeName");
		m_isCodeEntered= importObj.getBool("isCodeEntered");

		// Entries are appended to whatever m_invited already holds. Converting the same message
		// twice therefore lists each invited user twice: two UserInfo objects imported twice give
		// four entries.
		NetObject[] netUserInfo = importObj.getObjects("UserInfo");
		for (int iUserInfo = 0; iUserInfo < netUserInfo.length; iUserInfo++) {
			UserInfo newObj = growUserInfo();
			newObj.fromNetObject(netUserInfo[iUserInfo]);
		}

	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putString("DeviceName", m_deviceName);
		exportObj.putInt("InviteeID", m_inviteeID);
		exportObj.putString("InviteeName", m_inviteeName);
		exportObj.putBool("isCodeEntered",m_isCodeEntered);

		for (UserInfo obj : m_invited) {
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public MonitorDeviceRequest clone() {
		// Built with the no-argument constructor, so the copy has no session binding. Each
		// UserInfo is cloned, so edits to the copy's list entries do not touch this request.
		MonitorDeviceRequest clone = new MonitorDeviceRequest();
		clone.setDeviceID(getDeviceID());
		clone.setDeviceName(getDeviceName());
		clone.setInviteeID(getInviteeID());
		clone.setInviteeName(getInviteeName());
		clone.setisCodeEntered(getisCodeEntered());

		for (UserInfo obj : m_invited) {
			clone.m_invited.add(obj.clone());
		}
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("DeviceID", m_deviceID)
		.append("DeviceName", m_deviceName)
		.append("InviteeID", m_inviteeID)
		.append("InviteeName", m_inviteeName)
		.append("isCodeEntered",m_isCodeEntered)
		.append("UserInfo", getUserInfo())
		.toString();
	}

}
