/*
 * Asks for feature details of a set of devices to be updated, carrying an int MuserID and a list
 * of FeatureDevice entries as a network message of type DeviceFeatureUpdateRequest.
 * convertFromNetMessage reads MuserID, then builds one entry for each FeatureDevice object through
 * growFeatureDevice. growFeatureDevice creates each entry against the proxy's m_netMessage and
 * appends it before fromNetObject fills it. convertToNetMessage puts MuserID on the given message
 * and has each entry write itself into m_netMessage with toNetObject.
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

@XmlRootElement(name="DeviceFeatureUpdateRequest")
public class DeviceFeatureUpdateRequest extends NetMessageProxy<DeviceFeatureUpdateRequest>
{
	public static final String MESSAGE_TYPE = "DeviceFeatureUpdateRequest";
	//************************************************************************************
	//Fields
	//************************************************************************************
	int m_muserID;
	List<FeatureDevice> m_featureDevice;

	//************************************************************************************
	//Constructors
	//************************************************************************************
	public DeviceFeatureUpdateRequest()
	{
		super();
		// 0 until set or imported; both constructors start from the same empty state.
		m_muserID=0;
		m_featureDevice=Collections.synchronizedList(new LinkedList<FeatureDevice>());
	}
	public DeviceFeatureUpdateRequest(NetSession session)
	{
		super(session);
		m_muserID=0;
		m_featureDevice=Collections.synchronizedList(new LinkedList<FeatureDevice>());
	}
	public static DeviceFeatureUpdateRequest factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage,MESSAGE_TYPE,DeviceFeatureUpdateRequest.class);
	}

	//************************************************************************************
	//Accessors
	//************************************************************************************
	@XmlElement(name="MuserID")
	public int getMuserID()
	{
		return m_muserID;
	}
	public void setMuserID(int newValue)
	{
		m_muserID = newValue;
	}
	/**
	 * Devices details to update.
	 */
	@XmlElementWrapper(name="FeatureDevices")
	@XmlElement(name="FeatureDevice")
	public FeatureDevice[] getFeatureDevice()
	{
		// Returns a new array on each call; writing into it leaves the stored list unchanged.
		return m_featureDevice.toArray(new FeatureDevice[]{});
	}
	/**
	 * Devices details to update.
	 */
	public void setFeatureDevice(FeatureDevice[] netObjs)
	{
		// Replaces the list with a synchronized copy of the array. An empty array clears the list,
		// and a null argument makes Arrays.asList throw NullPointerException.
		m_featureDevice = Collections.synchronizedList(new LinkedList<FeatureDevice>(Arrays.asList(netObjs)));
	}
	public FeatureDevice growFeatureDevice()
	{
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
		// Because 0 is also the constructor default, an imported 0 cannot be told apart from a
		// value that was never set.
		m_muserID = importObj.getInt("MuserID");
		{
			NetObject[] netFeatureDevice = importObj.getObjects("FeatureDevice");
			// New entries are appended and never replace existing ones: a message with three
			// FeatureDevice objects adds three entries to any already present.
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
		exportObj.putInt("MuserID",m_muserID);
		for (FeatureDevice obj : m_featureDevice)
		{
			obj.toNetObject(m_netMessage);
		}
	}
	@Override
	public DeviceFeatureUpdateRequest clone()
	{
		// A fresh instance without a session; MuserID is copied and each entry is cloned one by
		// one into the new list.
		DeviceFeatureUpdateRequest clone = new DeviceFeatureUpdateRequest();
		clone.setMuserID(this.getMuserID());
		for (FeatureDevice obj : m_featureDevice)
		{
			clone.m_featureDevice.add(obj.clone());
		}
		return clone;
	}
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
		.append("MessageType",this.getMessageType())
		.append("MuserID", m_muserID)
		.append("FeatureDevice", this.getFeatureDevice())
		.toString();
	}
}
