/*
 * Represents a "FetchConnectedDevicesResponse": a success flag, a list of DeviceSerialNumber
 * entries and optional ErrorDetails. Each list entry is created through growDeviceSerialNumber,
 * which binds it to the inherited message and appends it. convertFromNetMessage uses that path for
 * every imported "DeviceSerialNumber" object. convertToNetMessage asks each entry, in list order,
 * and then the error details to write themselves. clone deep-copies the entries and the error
 * details.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FetchConnectedDevicesResponse")
public class FetchConnectedDevicesResponse
	extends NetMessageProxy<FetchConnectedDevicesResponse> {

	
	public static final String MESSAGE_TYPE = "FetchConnectedDevicesResponse";
	
	
	boolean m_success = false;
	/**
	 * Wrapped with Collections.synchronizedList, so each add and toArray call runs under the
	 * list's own lock.
	 */
	List<DeviceSerialNumber> m_connections = Collections.synchronizedList(new LinkedList<DeviceSerialNumber>());
	ErrorDetails m_errorDetails = new ErrorDetails(m_netMessage);
	
	
	public FetchConnectedDevicesResponse() {
		super();
	}
	
	public FetchConnectedDevicesResponse(NetSession session) {
		super(session);
	}
	
	public static FetchConnectedDevicesResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, FetchConnectedDevicesResponse.class);
	}
	
	
	@XmlElement(name = "Success")
	public boolean getSuccess() {
		return m_success;
	}
	public void setSuccess(boolean newValue) {
		m_success = newValue;
	}
	
	
	/**
	 * Creates the entry against m_netMessage before appending it, then returns it for the caller
	 * to fill.
	 */
	public DeviceSerialNumber growDeviceSerialNumber() {
		
		DeviceSerialNumber newObj = new DeviceSerialNumber(m_netMessage);
		
		m_connections.add(newObj);
		
		return(newObj);
	}
	
	@XmlElementWrapper(name = "DeviceSerialNumbers")
	@XmlElement(name = "DeviceSerialNumber")
	public DeviceSerialNumber[] getDeviceSerialNumber() {
		// Returns a fresh array snapshot, so changing the array doesn't change the list; an empty
		// list gives a zero-length array.
		return(m_connections.toArray(new DeviceSerialNumber[0]));
	}
	
	public void setDeviceSerialNumber(DeviceSerialNumber[] netObjs) {
		// Replaces the list with a new synchronized list holding the given elements in order; the
		// elements themselves are not copied.
		m_connections = Collections.synchronizedList(new LinkedList<DeviceSerialNumber>(Arrays.asList(netObjs)));
	}


	@XmlElement(name = "ErrorDetails")
	public ErrorDetails getErrorDetails() {
		return m_errorDetails;
	}
	public void setErrorDetails(ErrorDetails netObj) {
		m_errorDetails = netObj;
	}
	
	
	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		
		m_success = importObj.getBool("Success");
		
		// A message holding three "DeviceSerialNumber" objects appends three entries, each filled
		// from its object in order, after any entries already in the list.
		NetObject[] netDeviceSerialNumber = importObj.getObjects("DeviceSerialNumber");
		for (int iDeviceSerialNumber = 0 ; iDeviceSerialNumber < netDeviceSerialNumber.length ; iDeviceSerialNumber++) {
			DeviceSerialNumber newObj = growDeviceSerialNumber();
			newObj.fromNetObject(netDeviceSerialNumber[iDeviceSerialNumber]);
		}
		
		NetObject[] netErrorDetails = importObj.getObjects("ErrorDetails");
		if (netErrorDetails.length > 0) {
			m_errorDetails.fromNetObject(netErrorDetails[0]);
		}
		else {
			// With no "ErrorDetails" object the field becomes null, so convertToNetMessage then
			// writes none.
			m_errorDetails = null;
		}
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		
		exportObj.putBool("Success", m_success);
		
		for (DeviceSerialNumber obj : m_connections) {
			obj.toNetObject(m_netMessage);
		}
		
		if (m_errorDetails != null) {
			m_errorDetails.toNetObject(m_netMessage);
		}
	}
	
	
	@Override
	public FetchConnectedDevicesResponse clone() {
		
		FetchConnectedDevicesResponse clone = new FetchConnectedDevicesResponse();
		
		clone.setSuccess(getSuccess());
		
		for (DeviceSerialNumber obj : m_connections) {
			// Adds straight to clone.m_connections, so the copies join the clone's list without
			// going through growDeviceSerialNumber.
			clone.m_connections.add(obj.clone());
		}
		
		if (m_errorDetails != null) {
			clone.setErrorDetails(m_errorDetails.clone());
		}
		
		return(clone);
	}
	
	@Override
	public String toString() {
		
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("Success", m_success)
				.append("DeviceSerialNumber", getDeviceSerialNumber())
				.append("ErrorDetails", getErrorDetails())
				.toString());
	}
}
