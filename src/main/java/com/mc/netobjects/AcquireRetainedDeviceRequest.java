/*
 * Carries two int IDs, a user and a device, mapped to NetMessage keys "UserID" and "DeviceID" and
 * to JAXB elements of the same names. Incoming messages become this type through factory, which
 * passes MESSAGE_TYPE and the class to the inherited factory. The convert methods map both IDs in
 * each direction, clone copies them, and toString shows them after the type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AcquireRetainedDeviceRequest")
public class AcquireRetainedDeviceRequest extends NetMessageProxy<AcquireRetainedDeviceRequest> {
	public static final String MESSAGE_TYPE = "AcquireRetainedDeviceRequest";

	/**
	 * Both IDs default to 0, and that is what gets exported if neither is set or imported.
	 */
	int m_userID = 0;
	int m_deviceID = 0;

	public AcquireRetainedDeviceRequest(){}

	public AcquireRetainedDeviceRequest(NetSession session) {
		super(session);
	}

	public static AcquireRetainedDeviceRequest factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, AcquireRetainedDeviceRequest.class);
	}

	@XmlElement(name="UserID")
	public int getUserID() { return m_userID; }
	public void setUserID(int newValue) { m_userID = newValue; }

	@XmlElement(name="DeviceID")
	public int getDeviceID() { return m_deviceID; }
	public void setDeviceID(int newValue) { m_deviceID = newValue; }

	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_userID = importObj.getInt("UserID");
		m_deviceID = importObj.getInt("DeviceID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("UserID", m_userID);
		exportObj.putInt("DeviceID", m_deviceID);
	}

	@Override
	public AcquireRetainedDeviceRequest clone() {
		// Uses the no-argument constructor, so the copy carries both IDs but is created without
		// the session argument.
		AcquireRetainedDeviceRequest clone = new AcquireRetainedDeviceRequest();
		clone.setUserID(getUserID());
		clone.setDeviceID(getDeviceID());
		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("UserID", m_userID)
			.append("DeviceID", m_deviceID);
		return sb.toString();
	}
}
