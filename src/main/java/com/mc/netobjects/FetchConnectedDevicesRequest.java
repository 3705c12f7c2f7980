/*
 * Builds a "FetchConnectedDevicesRequest" message from an integer IncludeMCD value and an optional
 * nested DeviceConnectionSpec. Reading takes the integer and the first "DeviceConnectionSpec"
 * object from the message. Writing puts the integer, then lets the spec add its own entry to the
 * inherited message. clone copies both and duplicates the spec.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FetchConnectedDevicesRequest")
public class FetchConnectedDevicesRequest
	extends NetMessageProxy<FetchConnectedDevicesRequest> {

	
	public static final String MESSAGE_TYPE = "FetchConnectedDevicesRequest";
	
	
	/**
	 * Passed through as an int; nothing here limits its range.
	 */
	int m_includeMCD = 0;
	/**
	 * Initialized after the superclass constructor runs, so it is built against the m_netMessage
	 * present at that point.
	 */
	DeviceConnectionSpec m_connection = new DeviceConnectionSpec(m_netMessage);
	
	
	public FetchConnectedDevicesRequest() {
		super();
	}
	
	public FetchConnectedDevicesRequest(NetSession session) {
		super(session);
	}
	
	public static FetchConnectedDevicesRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, FetchConnectedDevicesRequest.class);
	}
	
	
	@XmlElement(name = "IncludeMCD")
	public int getIncludeMCD() {
		return m_includeMCD;
	}
	public void setIncludeMCD(int newValue) {
		m_includeMCD = newValue;
	}
	
	
	@XmlElement(name = "DeviceConnectionSpec")
	public DeviceConnectionSpec getDeviceConnectionSpec() {
		return m_connection;
	}
	public void setDeviceConnectionSpec(DeviceConnectionSpec netObj) {
		m_connection = netObj;
	}
	
	
	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		
		m_includeMCD = importObj.getInt("IncludeMCD");
		
		// A spec cleared by an earlier read is rebuilt before importing, so repeated reads work;
		// only the first object is used.
		NetObject[] netDeviceConnectionSpec = importObj.getObjects("DeviceConnectionSpec");
		if (netDeviceConnectionSpec.length > 0) {
			if (m_connection == null) {
				m_connection = new DeviceConnectionSpec(m_netMessage);
			}
			m_connection.fromNetObject(netDeviceConnectionSpec[0]);
		}
		else {
			// After this, getDeviceConnectionSpec returns null and convertToNetMessage writes only
			// IncludeMCD.
			m_connection = null;
		}
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		
		exportObj.putInt("IncludeMCD", m_includeMCD);
		
		if (m_connection != null) {
			m_connection.toNetObject(m_netMessage);
		}
	}
	
	
	@Override
	public FetchConnectedDevicesRequest clone() {
		
		FetchConnectedDevicesRequest clone = new FetchConnectedDevicesRequest();
		
		clone.setIncludeMCD(getIncludeMCD());
		
		if (m_connection != null) {
			// A deep copy; when the source has no spec, the clone keeps the default one its
			// constructor built.
			clone.setDeviceConnectionSpec(m_connection.clone());
		}
		
		return(clone);
	}
	
	@Override
	public String toString() {
		
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("IncludeMCD", m_includeMCD)
				.append("DeviceConnectionSpec", getDeviceConnectionSpec())
				.toString());
	}
}
