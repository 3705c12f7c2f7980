/*
 * Sends a single integer, DeviceMCD, as a "FetchDeviceConnectionSpecRequest" message. The two
 * convert methods read and write it under the key "DeviceMCD", and clone and toString copy and
 * print it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FetchDeviceConnectionSpecRequest")
public class FetchDeviceConnectionSpecRequest
	extends NetMessageProxy<FetchDeviceConnectionSpecRequest> {

	
	public static final String MESSAGE_TYPE = "FetchDeviceConnectionSpecRequest";
	
	
	/**
	 * Starts at 0, so a request sent without setDeviceMCD carries 0.
	 */
	int m_deviceMCD = 0;
	
	
	public FetchDeviceConnectionSpecRequest() {
		super();
	}
	
	public FetchDeviceConnectionSpecRequest(NetSession session) {
		super(session);
	}
	
	/**
	 * Delegates to NetMessageProxy.factory with this class's message type and class.
	 */
	public static FetchDeviceConnectionSpecRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, FetchDeviceConnectionSpecRequest.class);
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
		return(MESSAGE_TYPE);
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		
		// Replaces the current value with the int the message holds under "DeviceMCD".
		m_deviceMCD = importObj.getInt("DeviceMCD");
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		
		exportObj.putInt("DeviceMCD", m_deviceMCD);
	}
	
	
	@Override
	public FetchDeviceConnectionSpecRequest clone() {
		
		// Builds the copy with the no-argument constructor, then carries over only DeviceMCD.
		FetchDeviceConnectionSpecRequest clone = new FetchDeviceConnectionSpecRequest();
		
		clone.setDeviceMCD(getDeviceMCD());
		
		return(clone);
	}
	
	@Override
	public String toString() {
		
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("DeviceMCD", m_deviceMCD)
				.toString());
	}
}
