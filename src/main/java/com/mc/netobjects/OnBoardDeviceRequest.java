/*
 * Message proxy for "OnBoardDeviceRequest", carrying an int DeviceMCD plus an ordered list of
 * DeviceConnectionSpec entries. The int is read and written directly on the NetMessage. Each spec
 * is a nested NetObject, handled by the spec's own fromNetObject and toNetObject.
 * growDeviceConnectionSpec creates and appends specs, both for callers and inside
 * convertFromNetMessage.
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

@XmlRootElement(name = "OnBoardDeviceRequest")
public class OnBoardDeviceRequest extends NetMessageProxy<OnBoardDeviceRequest>
{
	public static final String		MESSAGE_TYPE	   = "OnBoardDeviceRequest";

	int								m_deviceMCD 	   = 0;
	/**
	 * Kept in insertion order, which is also the order in which specs are exported and cloned.
	 */
	List<DeviceConnectionSpec>		m_connections	   = Collections.synchronizedList(new LinkedList<DeviceConnectionSpec>());


	public OnBoardDeviceRequest()
	{
	}


	public OnBoardDeviceRequest(NetSession session)
	{
		super(session);
	}


	public static OnBoardDeviceRequest factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, OnBoardDeviceRequest.class));
	}


	@XmlElement(name="DeviceMCD")
	public int getDeviceMCD()
	{
		return m_deviceMCD;
	}


	public void setDeviceMCD(int newValue)
	{
		m_deviceMCD = newValue;
	}


	public DeviceConnectionSpec growDeviceConnectionSpec()
	{
		// Passes the proxy's m_netMessage to the spec's constructor.
		DeviceConnectionSpec newObj = new DeviceConnectionSpec(m_netMessage);
		m_connections.add(newObj);
		return(newObj);
	}


	@XmlElementWrapper(name="DeviceConnectionSpecs")
	@XmlElement(name="DeviceConnectionSpec")
	public DeviceConnectionSpec[] getDeviceConnectionSpec()
	{
		// Returns a snapshot array, so changes to that array do not alter the list.
		return m_connections.toArray(new DeviceConnectionSpec[0]);
	}


	public void setDeviceConnectionSpec(DeviceConnectionSpec[] netObjs)
	{
		// Replaces the whole list with a new synchronized copy of the array's contents.
		m_connections = Collections.synchronizedList(new LinkedList<DeviceConnectionSpec>(Arrays.asList(netObjs)));
	}


	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}


	public void convertFromNetMessage(NetMessage importObj)
	{
		this.m_deviceMCD = importObj.getInt("DeviceMCD");

		DeviceConnectionSpec newObj;
		NetObject[] netDeviceConnectionSpec = importObj.getObjects("DeviceConnectionSpec");
		// Specs are appended to any already in the list, so an instance converted twice holds both
		// sets.
		for (int iDeviceConnectionSpec = 0; iDeviceConnectionSpec < netDeviceConnectionSpec.length; ++iDeviceConnectionSpec)
		{
			newObj = growDeviceConnectionSpec();
			newObj.fromNetObject(netDeviceConnectionSpec[iDeviceConnectionSpec]);
		}
	}


	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("DeviceMCD", this.m_deviceMCD);

		for(DeviceConnectionSpec obj : m_connections)
		{
			// Writes into m_netMessage rather than into the exportObj parameter.
			obj.toNetObject(m_netMessage);
		}
	}


	public OnBoardDeviceRequest clone()
	{
		OnBoardDeviceRequest clone = new OnBoardDeviceRequest();

		clone.setDeviceMCD(getDeviceMCD());

		for(DeviceConnectionSpec obj : m_connections)
		{
			// Each spec is cloned, so the copy shares no spec instances with this request.
			clone.m_connections.add(obj.clone());
		}

		return(clone);
	}


	public String toString()
	{
		return new ToStringBuilder(this)
					  .append("MessageType", getMessageType())
					  .append("DeviceMCD", m_deviceMCD)
					  .append("DeviceConnectionSpec", getDeviceConnectionSpec())
					  .toString();
	}
}
