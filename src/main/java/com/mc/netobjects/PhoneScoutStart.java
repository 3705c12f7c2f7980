/*
 * Carries a start request with a device ID, a graph ID, a video-mode flag and a node ID. These
 * fields are converted to and from a NetMessage by key and exposed to JAXB as XML elements.
 * factory turns an incoming message into this type, and convertFromNetMessage then reads all four
 * fields.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PhoneScoutStart")
public class PhoneScoutStart extends NetMessageProxy<PhoneScoutStart> {
	public final static String MESSAGE_TYPE = "PhoneScoutStart";
	
	int m_deviceID = 0;
	int m_graphID = 0;
	/**
	 * Sent as a boolean under IsVideoMode through putBool and getBool, not as an int.
	 */
	boolean m_isVideoMode = false;
	int m_nodeID = 0;
	
	/**
	 * The no-arg constructor serves JAXB, which needs one, and clone.
	 */
	public PhoneScoutStart() {
	}

	public PhoneScoutStart(NetSession session) {
		super(session);
	}
	
	public static PhoneScoutStart factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PhoneScoutStart.class);
	}

	@XmlElement(name="DeviceID")
	public int getDeviceID() {
		return m_deviceID;
	}
	
	public void setDeviceID(int newValue) {
		m_deviceID = newValue;
	}
	
	@XmlElement(name="GraphID")
	public int getGraphID() {
		return m_graphID;
	}
	
	public void setGraphID(int newValue) {
		m_graphID = newValue;
	}
	
	@XmlElement(name="IsVideoMode")
	public boolean getIsVideoMode() {
		return m_isVideoMode;
	}
	
	public void setIsVideoMode(boolean newValue) {
		m_isVideoMode = newValue;
	}
	
	@XmlElement(name="NodeID")
	public int getNodeID() {
		return m_nodeID;
	}
	
	public void setNodeID(int newValue) {
		m_nodeID = newValue;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Reads use the same keys that convertToNetMessage writes, so a round trip keeps every
		// field.
		m_deviceID = importObj.getInt("DeviceID");
		m_graphID = importObj.getInt("GraphID");
		m_isVideoMode = importObj.getBool("IsVideoMode");
		m_nodeID = importObj.getInt("NodeID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putInt("GraphID", m_graphID);
		exportObj.putBool("IsVideoMode", m_isVideoMode);
		exportObj.putInt("NodeID", m_nodeID);
	}
	
	@Override
	public PhoneScoutStart clone() {
		// Every field is a primitive, so copying the values gives a fully independent copy, and no
		// session is passed.
		PhoneScoutStart clone = new PhoneScoutStart();
		clone.setDeviceID(getDeviceID());
		clone.setGraphID(getGraphID());
		clone.setIsVideoMode(getIsVideoMode());
		clone.setNodeID(getNodeID());
		return clone;
	}
	
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("DeviceID", m_deviceID)
			.append("GraphID", m_graphID)
			.append("IsVideoMode", m_isVideoMode)
			.append("NodeID", m_nodeID)
			.toString();
	}
}
