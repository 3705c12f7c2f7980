/*
 * Carries the LockDeviceResponse message: a success flag, a reason string, a frame rate, a license
 * status and a nested DeviceUpdate object. The four scalar fields move between NetMessage keys and
 * fields in the same way as the other messages. The DeviceUpdate is built on the parent's
 * m_netMessage. On reading it is filled from the first nested object under DeviceUpdate, and on
 * writing it is sent into m_netMessage. clone copies the nested object through its own clone, and
 * toString prints it through getDeviceUpdate.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LockDeviceResponse")
public class LockDeviceResponse  extends NetMessageProxy<LockDeviceResponse>
{
	// Properties
	public static final String MESSAGE_TYPE = "LockDeviceResponse";   // Message type name; used in the factory call
	boolean m_success = false;
	/**
	 * Read and written under the key and element name Reason, through getReason and setReason.
	 */
	String m_reasonCode = null;
	int m_frameRate = 0;
	boolean m_licenseStatus = false;
	/**
	 * Java runs field initializers after the super() call in either constructor, so m_netMessage
	 * here already holds whatever the NetMessageProxy constructor left in it.
	 */
	DeviceUpdate m_deviceUpdate = new DeviceUpdate(m_netMessage); 	// Nested object built on this message's NetMessage

	// Constructors
	public LockDeviceResponse() {
		super();
	}
	
	public LockDeviceResponse(NetSession uplinkSession) {
		super(uplinkSession);
	}

	public static LockDeviceResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LockDeviceResponse.class);
	}
	
	// JAXB annotations and getters/setters for the message properties
	@XmlElement(name="Success")
	public boolean getSuccess() {
		return m_success;
	}

	public void setSuccess(boolean newValue) {
		m_success = newValue;
	}

	@XmlElement(name="Reason")
	public String getReason() {
		return m_reasonCode;
	}

	public void setReason(String newValue) {
		m_reasonCode = newValue;
	}
	
	@XmlElement(name="FrameRate")
	public int getFrameRate() {
		return m_frameRate;
	}

	public void setFrameRate(int newValue) {
		m_frameRate = newValue;
	}
	
	@XmlElement(name="LicenseStatus")
	public boolean getLicenseStatus() {
		return m_licenseStatus;
	}

	public void setLicenseStatus(boolean newValue) {
		m_licenseStatus = newValue;
	}
	
	@XmlElement(name="DeviceUpdate")
	public DeviceUpdate getDeviceUpdate() {
		return m_deviceUpdate;
	}
	
	/**
	 * Accepts null; convertToNetMessage and clone then skip the nested object.
	 */
	public void setDeviceUpdate(DeviceUpdate netObj) {
		m_deviceUpdate = netObj;
	}
	
	// Overrides from the NetMessageProxy parent class
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_success = importObj.getBool("Success");
		m_reasonCode = importObj.getString("Reason");
		m_frameRate = importObj.getInt("FrameRate");
		m_licenseStatus = importObj.getBool("LicenseStatus");
		// Nested object: only the first entry is used; none clears it
		NetObject[] netDeviceUpdate = importObj.getObjects("DeviceUpdate");
		// Only the array length is tested, so getObjects must return an array rather than null for
		// this line to proceed.
		if (netDeviceUpdate.length > 0) {
			// Rebuilt when an earlier read found no entry and set the field to null, so a later
			// message with an entry fills it again.
			if (m_deviceUpdate == null) {
				m_deviceUpdate = new DeviceUpdate(m_netMessage);
			}
			// Reuses an existing DeviceUpdate rather than building a new one, and calls its
			// fromNetObject with the first entry.
			m_deviceUpdate.fromNetObject(netDeviceUpdate[0]);
		} else { 
			m_deviceUpdate = null;
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("Success", m_success);
		exportObj.putString("Reason", m_reasonCode);
		exportObj.putInt("FrameRate", m_frameRate);
		exportObj.putBool("LicenseStatus", m_licenseStatus);
		// DeviceUpdate writes into this message's own NetMessage
		if (m_deviceUpdate != null) {
			// With m_deviceUpdate null, no DeviceUpdate data is written at all.
			m_deviceUpdate.toNetObject(m_netMessage);
		}
	}

	@Override
	public LockDeviceResponse clone() {
		LockDeviceResponse clone = new LockDeviceResponse();
		clone.setSuccess(getSuccess());
		clone.setReason(getReason());
		clone.setFrameRate(getFrameRate());
		clone.setLicenseStatus(getLicenseStatus());
		// Clone the nested DeviceUpdate when present
		if (m_deviceUpdate != null) {
			// When m_deviceUpdate is null, the clone keeps the DeviceUpdate its own field
			// initializer built, so the copy's getDeviceUpdate returns an object even though this
			// one returns null.
			clone.setDeviceUpdate(m_deviceUpdate.clone());
		}
		return clone;
	}

	@Override
	public String toString() {
		// The nested object is printed through its own toString, and a null DeviceUpdate shows as
		// ToStringBuilder's null text.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Success", m_success)
			.append("Reason", m_reasonCode)
			.append("FrameRate", m_frameRate)
			.append("LicenseStatus", m_licenseStatus)
			.append("DeviceUpdate", getDeviceUpdate())
			.toString();
	}
}
