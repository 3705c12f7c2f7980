/*
 * Represents a StopSharing message naming a device, an invitee and a list of invited users as
 * UserInfo children. convertFromNetMessage reads the scalar fields by key and appends one UserInfo
 * per object through growUserInfo. convertToNetMessage writes the scalars to exportObj and has
 * each child write itself into m_netMessage. JAXB sees the list as UserInfo elements inside a
 * UserInfos wrapper.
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

@XmlRootElement(name="StopSharing")
public class StopSharing extends NetMessageProxy<StopSharing> {
	public static final String MESSAGE_TYPE = "StopSharing";
	int m_deviceID = 0;
	int m_inviteeID = 0;
	String m_inviteeName = null;
	/**
	 * Wrapped with Collections.synchronizedList, so each single call such as add or toArray is
	 * synchronized. setUserInfo replaces the list rather than clearing it.
	 */
	List<UserInfo> m_invited = Collections.synchronizedList(new LinkedList<UserInfo>());
	
	public StopSharing() {
	}

	public StopSharing(NetSession session) {
		super(session);
	}

	public static StopSharing factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, StopSharing.class);
	}
	
	@XmlElement(name="DeviceID")
	public int getDeviceID() {
		return m_deviceID;
	}
	
	public void setDeviceID(int newValue) {
		m_deviceID=newValue;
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
	
	public UserInfo growUserInfo() {
		// The new entry is bound to m_netMessage and already in the list when it is returned, so
		// the caller only has to fill it.
		UserInfo newObj = new UserInfo(m_netMessage);
		m_invited.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="UserInfos")
	@XmlElement(name="UserInfo")
	public UserInfo[] getUserInfo() {
		return m_invited.toArray(new UserInfo[0]);
	}

	public void setUserInfo(UserInfo[] netObjs) {
		// Takes a copy of the array, so later changes to the array do not reach the list. A null
		// array throws NullPointerException.
		m_invited = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_deviceID=importObj.getInt("DeviceID");
		m_inviteeID=importObj.getInt("InviteeID");
		m_inviteeName=importObj.getString("InviteeName");
		NetObject[] netUserInfo = importObj.getObjects("UserInfo");
		// Appends after existing entries, so two UserInfo objects in the message grow the list by
		// two, in message order.
		for (int iUserInfo=0 ; iUserInfo < netUserInfo.length; iUserInfo++) {
			UserInfo newObj = growUserInfo();
			newObj.fromNetObject(netUserInfo[iUserInfo]);
		}
		
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("DeviceID",m_deviceID);
		exportObj.putInt("InviteeID",m_inviteeID);
		exportObj.putString("InviteeName",m_inviteeName);
		for (UserInfo obj : m_invited) {
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public StopSharing clone() {
		StopSharing clone = new StopSharing();
		clone.setDeviceID(getDeviceID());
		clone.setInviteeID(getInviteeID());
		clone.setInviteeName(getInviteeName());
		// Adds the result of each entry's clone() to the copy's own list, so the two instances do
		// not share a list.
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
			.append("InviteeID", m_inviteeID)
			.append("InviteeName", m_inviteeName)
			.append("UserInfo", getUserInfo())
			.toString();
	}

}
