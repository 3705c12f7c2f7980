/*
 * Carries a stop request for one device and graph, converting the two int IDs to and from a
 * NetMessage and exposing them to JAXB as XML elements.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PhoneScoutStop")
public class PhoneScoutStop extends NetMessageProxy<PhoneScoutStop> {
	public final static String MESSAGE_TYPE = "PhoneScoutStop";
	
	int m_deviceID = 0;
	int m_graphID = 0;
	
	public PhoneScoutStop() {
	}

	public PhoneScoutStop(NetSession session) {
		super(session);
	}
	
	/**
	 * Delegates to the generic NetMessageProxy.factory, passing this type's MESSAGE_TYPE and class
	 * object.
	 */
	public static PhoneScoutStop factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PhoneScoutStop.class);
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
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// The keys match those written in convertToNetMessage, so both IDs survive a round trip.
		m_deviceID = importObj.getInt("DeviceID");
		m_graphID = importObj.getInt("GraphID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putInt("GraphID", m_graphID);
	}
	
	@Override
	public PhoneScoutStop clone() {
		// Both fields are ints, so the copy is independent of this instance, and no session is
		// passed.
		PhoneScoutStop clone = new PhoneScoutStop();
		clone.setDeviceID(getDeviceID());
		clone.setGraphID(getGraphID());
		return clone;
	}
	
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("DeviceID", m_deviceID)
			.append("GraphID", m_graphID)
			.toString();
	}
}
