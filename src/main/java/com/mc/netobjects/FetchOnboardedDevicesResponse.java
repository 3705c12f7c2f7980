/*
 * Carries a reply that holds a list of DeviceConnectionSpec entries and converts it between a
 * NetMessage, JAXB XML and plain Java objects. Unlike FetchDeviceConnectionSpecResponse, it has no
 * success flag and no error details. Inbound data goes through convertFromNetMessage, which adds
 * each child with growDeviceConnectionSpec. Outbound data goes through convertToNetMessage, where
 * each child writes itself in list order.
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

@XmlRootElement(name = "FetchOnboardedDevicesResponse")
public class FetchOnboardedDevicesResponse extends NetMessageProxy<FetchOnboardedDevicesResponse> {
	public static final String MESSAGE_TYPE = "FetchOnboardedDevicesResponse";

	/**
	 * Collections.synchronizedList locks single calls such as add and toArray. The setter replaces
	 * the whole list.
	 */
	List<DeviceConnectionSpec> m_connections = Collections.synchronizedList(new LinkedList<DeviceConnectionSpec>());
	
	public FetchOnboardedDevicesResponse() {
		super();
	}

	public FetchOnboardedDevicesResponse(NetSession session) {
		super(session);
	}
	
	public static FetchOnboardedDevicesResponse factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, FetchOnboardedDevicesResponse.class);
	}
	
	/**
	 * Appends a new spec at the end and returns it so the caller can fill it in.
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
	 * Copies the array into a new list. A null argument throws NullPointerException from
	 * Arrays.asList.
	 */
	public void setDeviceConnectionSpec(DeviceConnectionSpec[] netObjs) {
		m_connections = Collections.synchronizedList(new LinkedList<DeviceConnectionSpec>(Arrays.asList(netObjs)));
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Specs are added after any entries already present: importing two specs into a list of
		// one gives three.
		NetObject[] netDeviceConnectionSpec = importObj.getObjects("DeviceConnectionSpec");
		DeviceConnectionSpec newObj;
		for (int iDeviceConnectionSpec=0; iDeviceConnectionSpec<netDeviceConnectionSpec.length; iDeviceConnectionSpec++) {
			newObj = growDeviceConnectionSpec();
			newObj.fromNetObject(netDeviceConnectionSpec[iDeviceConnectionSpec]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		for (DeviceConnectionSpec obj : m_connections) {
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public FetchOnboardedDevicesResponse clone() {
		FetchOnboardedDevicesResponse clone = new FetchOnboardedDevicesResponse();
		// Each spec is cloned, so the copy holds its own objects.
		for (DeviceConnectionSpec obj : m_connections) {
			clone.m_connections.add(obj.clone());
		}
		return clone;
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("MessageType", this.getMessageType())
				.append("DeviceConnectionSpec", getDeviceConnectionSpec())
				.toString();
	}

}
