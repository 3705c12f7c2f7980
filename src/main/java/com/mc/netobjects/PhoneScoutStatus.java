/*
 * Carries a status report for a device and graph as four flags: enabled, auto-enabled, camera mode
 * and settled. The fields are moved to and from a NetMessage by key and exposed to JAXB as XML
 * elements. Incoming messages go through factory and then convertFromNetMessage; outgoing ones go
 * through convertToNetMessage.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PhoneScoutStatus")
public class PhoneScoutStatus extends NetMessageProxy<PhoneScoutStatus> {
	public final static String MESSAGE_TYPE = "PhoneScoutStatus";
	
	int m_deviceID = 0;
	int m_graphID = 0;
	/**
	 * Each flag defaults to false until it is set or imported.
	 */
	boolean m_isEnabled = false;
	boolean m_isAutoEnabled = false;
	boolean m_isCameraMode = false;
	boolean m_isSettled = false;
	
	public PhoneScoutStatus() {
	}

	/**
	 * Passes the session to the proxy base; JAXB and clone use the no-arg form instead.
	 */
	public PhoneScoutStatus(NetSession session) {
		super(session);
	}
	
	/**
	 * Delegates to the generic NetMessageProxy.factory, passing this type's MESSAGE_TYPE and class
	 * object.
	 */
	public static PhoneScoutStatus factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PhoneScoutStatus.class);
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
	
	@XmlElement(name="IsEnabled")
	public boolean getIsEnabled() {
		return m_isEnabled;
	}
	
	public void setIsEnabled(boolean newValue) {
		m_isEnabled = newValue;
	}
	
	@XmlElement(name="IsAutoEnabled")
	public boolean getIsAutoEnabled() {
		return m_isAutoEnabled;
	}
	
	public void setIsAutoEnabled(boolean newValue) {
		m_isAutoEnabled = newValue;
	}
	
	@XmlElement(name="IsCameraMode")
	public boolean getIsCameraMode() {
		return m_isCameraMode;
	}
	
	public void setIsCameraMode(boolean newValue) {
		m_isCameraMode = newValue;
	}
	
	@XmlElement(name="IsSettled")
	public boolean getIsSettled() {
		return m_isSettled;
	}
	
	public void setIsSettled(boolean newValue) {
		m_isSettled = newValue;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_deviceID = importObj.getInt("DeviceID");
		m_graphID = importObj.getInt("GraphID");
		// Each flag is read with getBool under the same key, and in the same order, that
		// convertToNetMessage writes.
		m_isEnabled = importObj.getBool("IsEnabled");
		m_isAutoEnabled = importObj.getBool("IsAutoEnabled");
		m_isCameraMode = importObj.getBool("IsCameraMode");
		m_isSettled = importObj.getBool("IsSettled");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putInt("GraphID", m_graphID);
		exportObj.putBool("IsEnabled", m_isEnabled);
		exportObj.putBool("IsAutoEnabled", m_isAutoEnabled);
		exportObj.putBool("IsCameraMode", m_isCameraMode);
		exportObj.putBool("IsSettled", m_isSettled);
	}
	
	@Override
	public PhoneScoutStatus clone() {
		// All six fields are primitives, so copying the values yields an independent copy, and no
		// session is passed.
		PhoneScoutStatus clone = new PhoneScoutStatus();
		clone.setDeviceID(getDeviceID());
		clone.setGraphID(getGraphID());
		clone.setIsEnabled(getIsEnabled());
		clone.setIsAutoEnabled(getIsAutoEnabled());
		clone.setIsCameraMode(getIsCameraMode());
		clone.setIsSettled(getIsSettled());
		return clone;
	}
	
	public String toString() {
		// MessageType comes first, so the output names the message before listing its fields.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("DeviceID", m_deviceID)
			.append("GraphID", m_graphID)
			.append("IsEnabled", m_isEnabled)
			.append("IsAutoEnabled", m_isAutoEnabled)
			.append("IsCameraMode", m_isCameraMode)
			.append("IsSettled", m_isSettled)
			.toString();
	}
}
