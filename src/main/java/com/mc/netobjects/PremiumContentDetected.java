/*
 * Carries a PremiumContentDetected message of four int fields and two strings between a
 * NetMessage, JAXB XML and Java code. Incoming messages go through factory, which hands the
 * message, MESSAGE_TYPE and this class to NetMessageProxy.factory. convertFromNetMessage and
 * convertToNetMessage read and write each field under the same key that its XmlElement getter
 * uses, so the wire name, the XML name and the toString label match. The ints stay 0 and the
 * strings null until they are set or imported.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PremiumContentDetected")
public class PremiumContentDetected extends NetMessageProxy<PremiumContentDetected> {
	/**
	 * Type tag returned by getMessageType and passed to the factory; it equals the XML root
	 * element name.
	 */
	public static final String MESSAGE_TYPE = "PremiumContentDetected";

	int				m_customerDeviceUsageID	= 0;
	int				m_deviceID				= 0;
	int				m_customerID			= 0;
	int				m_userID				= 0;
	String			m_clientIP				= null;
	String			m_captureID				= null;
	
	/**
	 * JAXB needs this no-arg constructor, and clone uses it; an instance built this way has no
	 * session.
	 */
	public PremiumContentDetected() {
	}

	public PremiumContentDetected(NetSession session) {
		super(session);
	}

	/**
	 * Builds an instance from an incoming message by passing this class's type tag and class to
	 * the shared proxy factory.
	 */
	public static PremiumContentDetected factory(NetMessage incomingMessage) {
		return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PremiumContentDetected.class));
	}
	
	@XmlElement(name="CustomerDeviceUsageID")
	public int getCustomerDeviceUsageID() {
		return(m_customerDeviceUsageID);
	}
	public void setCustomerDeviceUsageID(int newValue) {
		m_customerDeviceUsageID = newValue;
	}

	@XmlElement(name="DeviceID")
	public int getDeviceID() {
		return(m_deviceID);
	}
	public void setDeviceID(int newValue) {
		m_deviceID = newValue;
	}

	@XmlElement(name="CustomerID")
	public int getCustomerID() {
		return(m_customerID);
	}
	public void setCustomerID(int newValue) {
		m_customerID = newValue;
	}

	@XmlElement(name="UserID")
	public int getUserID() {
		return(m_userID);
	}
	public void setUserID(int newValue) {
		m_userID = newValue;
	}

	@XmlElement(name="ClientIP")
	public String getClientIP() {
		return(m_clientIP);
	}
	public void setClientIP(String newValue) {
		m_clientIP = newValue;
	}

	@XmlElement(name="CaptureID")
	public String getCaptureID() {
		return(m_captureID);
	}
	public void setCaptureID(String newValue) {
		m_captureID = newValue;
	}

	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Reads every field by key; these keys must match the ones written in convertToNetMessage,
		// or a round trip loses values.
		m_customerDeviceUsageID = importObj.getInt("CustomerDeviceUsageID");
		m_deviceID = importObj.getInt("DeviceID");
		m_customerID = importObj.getInt("CustomerID");
		m_userID = importObj.getInt("UserID");
		m_clientIP = importObj.getString("ClientIP");
		m_captureID = importObj.getString("CaptureID");
		}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("CustomerDeviceUsageID", m_customerDeviceUsageID);
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putInt("UserID", m_userID);
		exportObj.putString("ClientIP", m_clientIP);
		exportObj.putString("CaptureID", m_captureID);
		}

	@Override
	public PremiumContentDetected clone() {
		PremiumContentDetected			clone;
		
		// The copy is built with the no-arg constructor, so it gets the field values but no
		// session. The two strings are shared references, which is harmless because String is
		// immutable.
		clone = new PremiumContentDetected();
		clone.setCustomerDeviceUsageID(getCustomerDeviceUsageID());
		clone.setDeviceID(getDeviceID());
		clone.setCustomerID(getCustomerID());
		clone.setUserID(getUserID());
		clone.setClientIP(getClientIP());
		clone.setCaptureID(getCaptureID());
		return(clone);
	}

	@Override
	public String toString() {
		// Puts the message type first, then every field under its wire name.
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("CustomerDeviceUsageID", m_customerDeviceUsageID)
				.append("DeviceID", m_deviceID)
				.append("CustomerID", m_customerID)
				.append("UserID", m_userID)
				.append("ClientIP", m_clientIP)
				.append("CaptureID", m_captureID)
				.toString()
				);
	}
}
