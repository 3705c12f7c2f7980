/*
 * Asks for a device agent to be installed, carrying a numeric platform ID and a serial number.
 * Both values travel to and from a NetMessage under "PlatformID" and "SerialNumber", which are
 * also the XML element names. clone copies them into an instance made without a NetSession.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="InstallDeviceAgentRequest")
public class InstallDeviceAgentRequest extends NetMessageProxy<InstallDeviceAgentRequest> {
	public static final String MESSAGE_TYPE = "InstallDeviceAgentRequest";
	/**
	 * Defaults to 0, which is also what a fresh request sends if setPlatformID is never called.
	 */
	int m_platformID = 0;
	/**
	 * Stays null until it is set, and convertToNetMessage passes it to putString as it is.
	 */
	String m_serialNumber = null;
	public InstallDeviceAgentRequest() {
		super();
	}
	public InstallDeviceAgentRequest(NetSession netSession) {
		super(netSession);
	}
	public static InstallDeviceAgentRequest factory(NetMessage netMessage) {
		return (NetMessageProxy.factory(netMessage, MESSAGE_TYPE, InstallDeviceAgentRequest.class));
	}
	@XmlElement(name="PlatformID")
	public int getPlatformID() {
		return m_platformID;
	}
	public void setPlatformID(int newVal) {
		m_platformID = newVal;
	}
	@XmlElement(name="SerialNumber")
	public String getSerialNumber() {
		return m_serialNumber;
	}
	public void setSerialNumber(String newVal) {
		m_serialNumber = newVal;
	}
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	/**
	 * Overwrites both fields from the message, so any values set earlier are lost.
	 */
	public void convertFromNetMessage(NetMessage netMessage) {
		m_platformID = netMessage.getInt("PlatformID");
		m_serialNumber = netMessage.getString("SerialNumber");
	}

	public void convertToNetMessage(NetMessage netMessage) {
		netMessage.putInt("PlatformID", m_platformID);
		netMessage.putString("SerialNumber", m_serialNumber);
	}
		
	public InstallDeviceAgentRequest clone() {
		InstallDeviceAgentRequest ret = new InstallDeviceAgentRequest();
		ret.setPlatformID(getPlatformID());
		ret.setSerialNumber(getSerialNumber());
		return(ret);
	}
	public String toString() {
		ToStringBuilder tsBuilder = new ToStringBuilder(this);
		tsBuilder.append("MessageType", getMessageType());
		tsBuilder.append("PlatformID", m_platformID);
		tsBuilder.append("SerialNumber", m_serialNumber);
		return(tsBuilder.toString());
	}
}
