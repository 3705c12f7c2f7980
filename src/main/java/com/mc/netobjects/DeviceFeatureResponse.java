/*
 * Answers a feature request with a success flag and a list of FeatureDevice entries, converting
 * both to and from a NetMessage and JAXB XML. On import the flag is read from Success. Each object
 * under FeatureDevice becomes a new entry through growFeatureDevice, which binds it to the proxy's
 * m_netMessage before fromNetObject fills it. On export the flag is put on the given message, and
 * each entry writes itself into m_netMessage with toNetObject. The list is a synchronized
 * LinkedList, and getFeatureDevice and setFeatureDevice pass arrays across the boundary rather
 * than the list itself.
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

@XmlRootElement(name="DeviceFeatureResponse")
public class DeviceFeatureResponse extends NetMessageProxy<DeviceFeatureResponse>
{
	public static final String MESSAGE_TYPE = "DeviceFeatureResponse";
	//************************************************************************************
	//Fields
	//************************************************************************************
	boolean m_success;
	/**
	 * Held in a synchronized LinkedList; setFeatureDevice replaces the whole list rather than
	 * changing it in place.
	 */
	List<FeatureDevice> m_featureDevice;

	//************************************************************************************
	//Constructors
	//************************************************************************************
	public DeviceFeatureResponse()
	{
		super();
		// A new response reports false with an empty list until it is set or imported.
		m_success=false;
		m_featureDevice=Collections.synchronizedList(new LinkedList<FeatureDevice>());
	}
	public DeviceFeatureResponse(NetSession session)
	{
		super(session);
		m_success=false;
		m_featureDevice=Collections.synchronizedList(new LinkedList<FeatureDevice>());
	}
	public static DeviceFeatureResponse factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage,MESSAGE_TYPE,DeviceFeatureResponse.class);
	}

	//************************************************************************************
	//Accessors
	//************************************************************************************
	/**
	 * True if the given device(s) have features, false otherwise, or the list of devices has more than one device.
	 */
	@XmlElement(name="Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	/**
	 * True if the given device(s) have features, false otherwise, or the list of devices has more than one device.
	 */
	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}
	/**
	 * Devices details for the given request. A single element if the request only had one device.
	 */
	@XmlElementWrapper(name="FeatureDevices")
	@XmlElement(name="FeatureDevice")
	public FeatureDevice[] getFeatureDevice()
	{
		// Returns a new array snapshot, so changing the array does not change the list; an empty
		// list yields a zero-length array.
		return m_featureDevice.toArray(new FeatureDevice[]{});
	}
	/**
	 * Devices details for the given request. A single element if the request only had one device.
	 */
	public void setFeatureDevice(FeatureDevice[] netObjs)
	{
		// Copies the array into a fresh list, so later changes to the caller's array are not seen;
		// a null array makes Arrays.asList throw NullPointerException.
		m_featureDevice = Collections.synchronizedList(new LinkedList<FeatureDevice>(Arrays.asList(netObjs)));
	}
	public FeatureDevice growFeatureDevice()
	{
		// The new entry is added before the caller fills it, so it is already in the list even if
		// filling it fails.
		FeatureDevice newObj = new FeatureDevice(m_netMessage);
		m_featureDevice.add(newObj);
		return newObj;
	}

	//************************************************************************************
	//Operations
	//************************************************************************************
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_success = importObj.getBool("Success");
		{
			NetObject[] netFeatureDevice = importObj.getObjects("FeatureDevice");
			// Appends to whatever the list already holds, so importing twice doubles the entries;
			// for example, two objects in the message add two entries.
			for (int iFeatureDevice = 0; iFeatureDevice < netFeatureDevice.length; iFeatureDevice++)
			{
				FeatureDevice newObj = this.growFeatureDevice();
				newObj.fromNetObject(netFeatureDevice[iFeatureDevice]);
			}
		}
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success",m_success);
		for (FeatureDevice obj : m_featureDevice)
		{
			obj.toNetObject(m_netMessage);
		}
	}
	@Override
	public DeviceFeatureResponse clone()
	{
		DeviceFeatureResponse clone = new DeviceFeatureResponse();
		clone.setSuccess(this.getSuccess());
		for (FeatureDevice obj : m_featureDevice)
		{
			// Each entry is cloned, so the copy's list holds separate FeatureDevice objects from
			// this one.
			clone.m_featureDevice.add(obj.clone());
		}
		return clone;
	}
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
		.append("MessageType",this.getMessageType())
		.append("Success", m_success)
		.append("FeatureDevice", this.getFeatureDevice())
		.toString();
	}
}
