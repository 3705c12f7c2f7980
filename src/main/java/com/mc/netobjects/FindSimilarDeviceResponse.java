/*
 * Carries a reply that holds a list of SimilarDevice entries and converts it between a NetMessage,
 * JAXB XML and plain Java objects. Inbound data goes through factory into convertFromNetMessage,
 * which adds each entry with growSimilarDevice. Outbound data goes through convertToNetMessage,
 * where each entry writes itself in list order.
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

@XmlRootElement(name = "FindSimilarDeviceResponse")
public class FindSimilarDeviceResponse extends NetMessageProxy<FindSimilarDeviceResponse> {
	public static final String MESSAGE_TYPE = "FindSimilarDeviceResponse";

	/**
	 * Collections.synchronizedList locks single calls such as add and toArray. The setter replaces
	 * the whole list.
	 */
	List<SimilarDevice> m_similarDevices = Collections.synchronizedList(new LinkedList<SimilarDevice>());
	
	public FindSimilarDeviceResponse() {
		super();
	}

	public FindSimilarDeviceResponse(NetSession session) {
		super(session);
	}
	
	public static FindSimilarDeviceResponse factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, FindSimilarDeviceResponse.class);
	}
	
	/**
	 * Appends a new entry at the end and returns it so the caller can fill it in.
	 */
	public SimilarDevice growSimilarDevice() {
		SimilarDevice newObj = new SimilarDevice(m_netMessage);
		m_similarDevices.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="SimilarDevices")
	@XmlElement(name="SimilarDevice")
	public SimilarDevice[] getSimilarDevice() {
		return m_similarDevices.toArray(new SimilarDevice[] {});
	}
	
	/**
	 * Copies the array into a new list. A null argument throws NullPointerException from
	 * Arrays.asList.
	 */
	public void setSimilarDevice(SimilarDevice[] netObjs) {
		m_similarDevices = Collections.synchronizedList(new LinkedList<SimilarDevice>(Arrays.asList(netObjs)));
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Entries are added after any already present, in the order getObjects returns them.
		NetObject[] netSimilarDevice = importObj.getObjects("SimilarDevice");
		SimilarDevice newObj;
		for (int iSimilarDevice=0; iSimilarDevice<netSimilarDevice.length; iSimilarDevice++) {
			newObj = growSimilarDevice();
			newObj.fromNetObject(netSimilarDevice[iSimilarDevice]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		for (SimilarDevice obj : m_similarDevices) {
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public FindSimilarDeviceResponse clone() {
		FindSimilarDeviceResponse clone = new FindSimilarDeviceResponse();
		// Each entry is cloned, so the copy holds its own objects.
		for (SimilarDevice obj : m_similarDevices) {
			clone.m_similarDevices.add(obj.clone());
		}
		return clone;
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("MessageType", this.getMessageType())
				.append("SimilarDevice", getSimilarDevice())
				.toString();
	}

}
