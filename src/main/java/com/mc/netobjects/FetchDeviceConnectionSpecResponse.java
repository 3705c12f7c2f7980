/*
 * Carries a reply with a success flag, a list of DeviceConnectionSpec entries and optional
 * ErrorDetails, and converts it between a NetMessage, JAXB XML and plain Java objects. Inbound
 * data goes through factory into convertFromNetMessage, which builds each child with
 * growDeviceConnectionSpec. Outbound data goes through convertToNetMessage, where each child
 * writes itself in list order. After an import that has no ErrorDetails, the error details field
 * becomes null.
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

@XmlRootElement(name = "FetchDeviceConnectionSpecResponse")
public class FetchDeviceConnectionSpecResponse extends NetMessageProxy<FetchDeviceConnectionSpecResponse> {
	public static final String MESSAGE_TYPE = "FetchDeviceConnectionSpecResponse";

	boolean m_success = false;
	/**
	 * Collections.synchronizedList locks single calls such as add and toArray. The setter swaps in
	 * a whole new list and does not edit this one.
	 */
	List<DeviceConnectionSpec> m_connections = Collections.synchronizedList(new LinkedList<DeviceConnectionSpec>());
	/**
	 * Field initializers run after the superclass constructor, so this object gets whatever
	 * m_netMessage the base class has set by then.
	 */
	ErrorDetails m_errorDetails = new ErrorDetails(m_netMessage);
	
	public FetchDeviceConnectionSpecResponse() {
		super();
	}

	public FetchDeviceConnectionSpecResponse(NetSession session) {
		super(session);
	}
	
	/**
	 * Returns the base factory's result as this type, which is looked up by MESSAGE_TYPE and this
	 * class.
	 */
	public static FetchDeviceConnectionSpecResponse factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, FetchDeviceConnectionSpecResponse.class);
	}

	@XmlElement(name="Success")
	public boolean getSuccess() {
		return m_success;
	}
	
	public void setSuccess(boolean newValue) {
		m_success = newValue;
	}
	
	/**
	 * Appends a new spec at the end of the list and returns it for the caller to fill in. Two
	 * calls add two separate entries.
	 */
	public DeviceConnectionSpec growDeviceConnectionSpec() {
		DeviceConnectionSpec newObj = new DeviceConnectionSpec(m_netMessage);
		m_connections.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="DeviceConnectionSpecs")
	@XmlElement(name="DeviceConnectionSpec")
	public DeviceConnectionSpec[] getDeviceConnectionSpec() {
		return m_connections.toArray(new DeviceConnectionSpec[] {});
	}
	
	/**
	 * Copies the array into a new list. A null array makes Arrays.asList throw
	 * NullPointerException.
	 */
	public void setDeviceConnectionSpec(DeviceConnectionSpec[] netObjs) {
		m_connections = Collections.synchronizedList(new LinkedList<DeviceConnectionSpec>(Arrays.asList(netObjs)));
	}
	
	@XmlElement(name="ErrorDetails")
	public ErrorDetails getErrorDetails() {
		return m_errorDetails;
	}
	
	public void setErrorDetails(ErrorDetails netObj) {
		m_errorDetails = netObj;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Imported specs are added after any entries the list already holds: three incoming
		// objects make the list three entries longer.
		m_success = importObj.getBool("Success");
		NetObject[] netDeviceConnectionSpec = importObj.getObjects("DeviceConnectionSpec");
		DeviceConnectionSpec newObj;
		for (int iDeviceConnectionSpec=0; iDeviceConnectionSpec<netDeviceConnectionSpec.length; iDeviceConnectionSpec++) {
			newObj = growDeviceConnectionSpec();
			newObj.fromNetObject(netDeviceConnectionSpec[iDeviceConnectionSpec]);
		}
		NetObject[] netErrorDetails = importObj.getObjects("ErrorDetails");
		// Only the first ErrorDetails object is read. When there is none, the field is set to
		// null, and convertToNetMessage and clone check for that before using it.
		if (netErrorDetails.length > 0) {
			m_errorDetails.fromNetObject(netErrorDetails[0]);
		}
		else {
			m_errorDetails = null;
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("Success", m_success);
		for (DeviceConnectionSpec obj : m_connections) {
			obj.toNetObject(m_netMessage);
		}
		if (m_errorDetails != null) {
			m_errorDetails.toNetObject(m_netMessage);
		}
	}

	@Override
	public FetchDeviceConnectionSpecResponse clone() {
		FetchDeviceConnectionSpecResponse clone = new FetchDeviceConnectionSpecResponse();
		clone.setSuccess(this.getSuccess());
		for (DeviceConnectionSpec obj : m_connections) {
			clone.m_connections.add(obj.clone());
		}
		if (m_errorDetails != null) {
			clone.setErrorDetails(m_errorDetails.clone());
		}
		return clone;
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("MessageType", this.getMessageType())
				.append("Success", m_success)
				.append("DeviceConnectionSpec", getDeviceConnectionSpec())
				.append("ErrorDetails", getErrorDetails())
				.toString();
	}

}
