/*
 * Represents a request that carries one platform ID and converts it between a NetMessage, JAXB XML
 * and plain Java objects. The ID is read and written under the same "PlatformID" key in both
 * directions. clone and toString report that one value.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FetchOnboardedDevicesRequest")
public class FetchOnboardedDevicesRequest extends NetMessageProxy<FetchOnboardedDevicesRequest> {
	public static final String MESSAGE_TYPE = "FetchOnboardedDevicesRequest";

	/**
	 * Starts at 0, and a request that is sent without calling the setter carries 0.
	 */
	int m_platformID = 0;
	
	public FetchOnboardedDevicesRequest() {
		super();
	}

	public FetchOnboardedDevicesRequest(NetSession session) {
		super(session);
	}
	
	/**
	 * Returns the base factory's result, which is looked up by MESSAGE_TYPE and this class.
	 */
	public static FetchOnboardedDevicesRequest factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, FetchOnboardedDevicesRequest.class);
	}

	@XmlElement(name="PlatformID")
	public int getPlatformID() {
		return m_platformID;
	}
	
	public void setPlatformID(int newValue) {
		m_platformID = newValue;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Uses the same "PlatformID" key that convertToNetMessage writes, so a round trip keeps
		// the value.
		m_platformID = importObj.getInt("PlatformID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("PlatformID", m_platformID);
	}

	@Override
	public FetchOnboardedDevicesRequest clone() {
		FetchOnboardedDevicesRequest clone = new FetchOnboardedDevicesRequest();
		// A clone gets only the platform ID.
		clone.setPlatformID(this.getPlatformID());
		return clone;
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("MessageType", this.getMessageType())
				.append("PlatformID", m_platformID)
				.toString();
	}

}
