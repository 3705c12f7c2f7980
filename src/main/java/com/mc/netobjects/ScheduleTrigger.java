/*
 * Describes a request to trigger a schedule: schedule ID, session ID, primary device number, a
 * list of DeviceSlotAssignment entries and a list of NameValuePair parameters. Both lists follow
 * one pattern: a grow method creates an element tied to the base class's message and appends it,
 * the array getter gives a snapshot for JAXB and toString, and the array setter replaces the list.
 * convertFromNetMessage reads the scalars, then each list, growing one element per incoming object
 * before filling it. convertToNetMessage writes the scalars, then the slots before the parameters.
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

@XmlRootElement(name="ScheduleTrigger")
public class ScheduleTrigger extends NetMessageProxy<ScheduleTrigger>
{
	public static final String MESSAGE_TYPE="ScheduleTrigger";

	int m_scheduleID=0;
	String  m_sessionID=null;
	int m_primaryDeviceMCD=0;

	/**
	 * Holds the entries behind the DeviceSlotAssignment accessors and message key; the field name
	 * differs from those names.
	 */
	List<DeviceSlotAssignment>  m_slots=Collections.synchronizedList(new LinkedList<DeviceSlotAssignment>());

	/**
	 * Holds the entries behind the NameValuePair accessors and message key.
	 */
	List<NameValuePair>  m_params=Collections.synchronizedList(new LinkedList<NameValuePair>());


	// note: this default constructor is necessary for correct de/serialization.
	public ScheduleTrigger()
	{
	}


	public ScheduleTrigger(NetSession session)
	{
		super(session);
	}


	public static ScheduleTrigger factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScheduleTrigger.class);
	}


	@XmlElement(name="ScheduleID")
	public int getScheduleID()
	{
		return m_scheduleID;
	}
	public void setScheduleID(int newValue)
	{
		m_scheduleID=newValue;
	}


	@XmlElement(name="SessionID")
	public String getSessionID()
	{
		return m_sessionID;
	}
	public void setSessionID(String newValue)
	{
		m_sessionID=newValue;
	}


	@XmlElement(name="PrimaryDeviceMCD")
	public int getPrimaryDeviceMCD()
	{
		return m_primaryDeviceMCD;
	}
	public void setPrimaryDeviceMCD(int newValue)
	{
		m_primaryDeviceMCD=newValue;
	}


	/**
	 * The new slot is appended before it is returned, so the caller fills in an element that is
	 * already in the list.
	 */
	public DeviceSlotAssignment growDeviceSlotAssignment()
	{
		DeviceSlotAssignment newObj=new DeviceSlotAssignment(m_netMessage);
		m_slots.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="DeviceSlotAssignments")
	@XmlElement(name="DeviceSlotAssignment")
	public DeviceSlotAssignment[] getDeviceSlotAssignment()
	{
		// Returns a fresh array snapshot; changing the array does not change the list, but its
		// elements are the same objects.
		return m_slots.toArray(new DeviceSlotAssignment[0]);
	}
	public void setDeviceSlotAssignment(DeviceSlotAssignment netObjs[])
	{
		// Replaces the list with a copy of the given array; a null array makes Arrays.asList throw
		// NullPointerException.
		m_slots=Collections.synchronizedList(new LinkedList<DeviceSlotAssignment>(Arrays.asList(netObjs)));
	}


	public NameValuePair growNameValuePair()
	{
		NameValuePair newObj=new NameValuePair(m_netMessage);
		m_params.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="NameValuePairs")
	@XmlElement(name="NameValuePair")
	public NameValuePair[] getNameValuePair()
	{
		return m_params.toArray(new NameValuePair[0]);
	}
	public void setNameValuePair(NameValuePair netObjs[])
	{
		m_params=Collections.synchronizedList(new LinkedList<NameValuePair>(Arrays.asList(netObjs)));
	}


	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}


	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_scheduleID=importObj.getInt("ScheduleID");

		m_sessionID=importObj.getString("SessionID");

		m_primaryDeviceMCD=importObj.getInt("PrimaryDeviceMCD");

		// Imported slots are appended after any already held, in the order getObjects returns
		// them.
		NetObject netDeviceSlotAssignment[]=importObj.getObjects("DeviceSlotAssignment");
		for (int iDeviceSlotAssignment=0; iDeviceSlotAssignment<netDeviceSlotAssignment.length; iDeviceSlotAssignment++)
		{
			DeviceSlotAssignment newObj=growDeviceSlotAssignment();
			newObj.fromNetObject(netDeviceSlotAssignment[iDeviceSlotAssignment]);
		}

		// Parameters follow the same rule: appended after existing ones, in message order.
		NetObject netNameValuePair[]=importObj.getObjects("NameValuePair");
		for (int iNameValuePair=0; iNameValuePair<netNameValuePair.length; iNameValuePair++)
		{
			NameValuePair newObj=growNameValuePair();
			newObj.fromNetObject(netNameValuePair[iNameValuePair]);
		}

	}


	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("ScheduleID", m_scheduleID);

		exportObj.putString("SessionID", m_sessionID);

		exportObj.putInt("PrimaryDeviceMCD", m_primaryDeviceMCD);

		for (DeviceSlotAssignment obj:m_slots)
		{
			obj.toNetObject(m_netMessage);
		}

		for (NameValuePair obj:m_params)
		{
			obj.toNetObject(m_netMessage);
		}

	}


	@Override
	public ScheduleTrigger clone()
	{
		ScheduleTrigger clone=new ScheduleTrigger();

		clone.setScheduleID(getScheduleID());

		clone.setSessionID(getSessionID());

		clone.setPrimaryDeviceMCD(getPrimaryDeviceMCD());

		// Each slot and parameter is added to the copy as its own clone, so the two objects do not
		// share list elements by reference.
		for (DeviceSlotAssignment obj:m_slots)
		{
			clone.m_slots.add(obj.clone());
		}

		for (NameValuePair obj:m_params)
		{
			clone.m_params.add(obj.clone());
		}

		return clone;
	}


	@Override
	public String toString()
	{
		// The array getters make ToStringBuilder print every slot and parameter rather than the
		// list objects.
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("ScheduleID", m_scheduleID)
		.append("SessionID", m_sessionID)
		.append("PrimaryDeviceMCD", m_primaryDeviceMCD)
		.append("DeviceSlotAssignment", getDeviceSlotAssignment())
		.append("NameValuePair", getNameValuePair())
		.toString();
	}



}
