package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A whole message rather than a child object. Conversion to and from NetMessage goes through the
 * NetMessageProxy overrides below.
 */
@XmlRootElement(name = "DeviceWikiRequest")
public class DeviceWikiRequest extends NetMessageProxy<DeviceWikiRequest> {
	/**
	 * Returned by getMessageType. factory passes the same literal, so both must change together.
	 */
	public static final String MESSAGE_TYPE = "DeviceWikiRequest";

	// This variable holds the data for the DeviceMCD member
	int m_deviceMCD = 0;

	//
	// The default constructor
	//
	public DeviceWikiRequest() {
	}

	//
	// System constructor. This is used when making a local instance.
	//
	public DeviceWikiRequest(NetSession session) {
		super(session);
	}

	/**
	 * A factory method that can be used to convert the incoming
	 * DeviceWikiRequest message into a DeviceWikiRequest object.
	 */
	public static DeviceWikiRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, "DeviceWikiRequest",
				DeviceWikiRequest.class);
	}

	@XmlElement(name = "DeviceMCD")
	public int getDeviceMCD() {
		return m_deviceMCD;
	}

	public void setDeviceMCD(int newValue) {
		m_deviceMCD = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Extract the DeviceMCD from the NetObject
		m_deviceMCD = importObj.getInt("DeviceMCD");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		// Assign back the DeviceMCD member.
		exportObj.putInt("DeviceMCD", m_deviceMCD);
	}

	/**
	 * Return a copy of the object
	 */
	@Override
	public DeviceWikiRequest clone() {
		// Built with the default constructor, so the copy is not given the session; only DeviceMCD
		// is carried over.
		DeviceWikiRequest clone = new DeviceWikiRequest();

		// Clone the DeviceMCD member.
		clone.setDeviceMCD(this.getDeviceMCD());

		return clone;
	}

	/**
	 * Creates a string representation of this object based on the default
	 * toString style.
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this)

				.append("MessageType", getMessageType())

				// DeviceMCD
				.append("DeviceMCD", m_deviceMCD)

				.toString();
	}
}
