/*
 * Wraps a "VMonitorKPIBroadcast" message: an integer timecode plus an ordered list of
 * VMonitorKPIData entries, each written as its own nested object in the inherited m_netMessage.
 * Entries enter the list through growVMonitorKPIData, which appends them and reserves their slot,
 * or through setVMonitorKPIData, which replaces the whole list. On import, each incoming object
 * becomes a grown entry that then takes over the imported NetObject.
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

@XmlRootElement(name = "VMonitorKPIBroadcast")
public class VMonitorKPIBroadcast extends NetMessageProxy<VMonitorKPIBroadcast> {
	static public final String MESSAGE_TYPE = "VMonitorKPIBroadcast";

	int m_kpiTimecode = 0;
	/**
	 * Kept in a synchronized LinkedList; the setter builds a new list the same way rather than
	 * storing the caller's array.
	 */
	List<VMonitorKPIData> m_kpiData = Collections.synchronizedList(new LinkedList<VMonitorKPIData>());

	public VMonitorKPIBroadcast() {
		super();
	}

	public VMonitorKPIBroadcast(NetSession session) {
		super(session);
	}

	/**
	 * Factory method to parse an incoming message.
	 */
	static public VMonitorKPIBroadcast factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, VMonitorKPIBroadcast.class);
	}

	@XmlElement(name = "Timecode")
	public int getTimecode() {
		return m_kpiTimecode;
	}

	public void setTimecode(int newValue) {
		m_kpiTimecode = newValue;
	}

	public VMonitorKPIData growVMonitorKPIData() {
		VMonitorKPIData newObj = new VMonitorKPIData(m_netMessage);
		m_kpiData.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "VMonitorKPIDatas")
	@XmlElement(name = "VMonitorKPIData")
	public VMonitorKPIData[] getVMonitorKPIData() {
		return m_kpiData.toArray(new VMonitorKPIData[0]);
	}

	public void setVMonitorKPIData(VMonitorKPIData[] netObjs) {
		// Arrays.asList throws NullPointerException for a null array, so an empty array is the way
		// to clear the list.
		m_kpiData = Collections.synchronizedList(new LinkedList<VMonitorKPIData>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	@SuppressWarnings("null")
	public void convertFromNetMessage(NetMessage importObj) {
		m_kpiTimecode = importObj.getInt("Timecode");
		NetObject[] netVMonitorKPIData = importObj.getObjects("VMonitorKPIData");
		// New entries are appended, not swapped in, so anything already in the list stays ahead of
		// them; importing a message with 3 objects into a list of 2 leaves 5.
		for (int iVMonitorKPIData = 0; iVMonitorKPIData < netVMonitorKPIData.length; iVMonitorKPIData++) {
			VMonitorKPIData newObj = growVMonitorKPIData();
			newObj.fromNetObject(netVMonitorKPIData[iVMonitorKPIData]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("Timecode", m_kpiTimecode);
		for (@SuppressWarnings("null")
			VMonitorKPIData obj : m_kpiData) {
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public VMonitorKPIBroadcast clone() {
		VMonitorKPIBroadcast clone = new VMonitorKPIBroadcast();
		clone.setTimecode(getTimecode());
		for (VMonitorKPIData obj : m_kpiData) {
			// Entries are deep-cloned through VMonitorKPIData.clone, so the copies carry no
			// NetObject and export into fresh slots.
			clone.m_kpiData.add(obj.clone());
		}
		return clone;
	}

	@Override
	public String toString() {
		return (new ToStringBuilder(this))
				.append("MessageType", getMessageType())
				.append("Timecode", m_kpiTimecode)
				.append("VMonitorKPIData", getVMonitorKPIData())
				.toString();
	}
}
