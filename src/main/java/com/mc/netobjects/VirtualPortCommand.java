/*
 * Carries a Start flag, a VirtualPortType string and a list of name/value pairs.
 * convertFromNetMessage reads the two scalars, then builds one child per incoming NameValuePair
 * object through growNameValuePair. convertToNetMessage writes the scalars and has each child
 * write itself. The synchronized child list is shared by both conversions, clone, toString and the
 * XML accessors.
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

@XmlRootElement(name = "VirtualPortCommand")
public class VirtualPortCommand extends NetMessageProxy<VirtualPortCommand>
{
	public final static String MESSAGE_TYPE = "VirtualPortCommand";
	
	boolean           m_start           = false;
	/**
	 * Starts as null, not an empty string, and is passed to putString unchanged on export.
	 */
	String            m_virtualPortType = null;
	List<NameValuePair> m_nameValuePair = Collections.synchronizedList(new LinkedList<NameValuePair>());
	
	public VirtualPortCommand()
	{
	}

	public VirtualPortCommand(NetSession parentSession)
	{
		super(parentSession);
	}

	public static VirtualPortCommand factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VirtualPortCommand.class);
	}

	@XmlElement(name = "Start")
	public boolean getStart()
	{
		return m_start;
	}

	public void setStart(boolean newValue)
	{
		m_start = newValue;
	}

	@XmlElement(name = "VirtualPortType")
	public String getVirtualPortType()
	{
		return m_virtualPortType;
	}

	public void setVirtualPortType(String newValue)
	{
		m_virtualPortType = newValue;
	}

	/**
	 * Creates a pair bound to the inherited m_netMessage, appends it to the list and returns it so
	 * the caller can fill it in; convertFromNetMessage calls this once per incoming pair.
	 */
	public NameValuePair growNameValuePair()
	{
		NameValuePair newObj = new NameValuePair(m_netMessage);
		m_nameValuePair.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "NameValuePairs")
	@XmlElement(name = "NameValuePair")
	public NameValuePair[] getNameValuePair()
	{
		// Returns a fresh array, so changing the array leaves the list untouched; an empty list
		// gives a zero-length array.
		return m_nameValuePair.toArray(new NameValuePair[0]);
	}

	public void setNameValuePair(NameValuePair[] netObjs)
	{
		// Replaces the list with a synchronized copy of the array, dropping pairs added earlier; a
		// null array makes Arrays.asList throw NullPointerException.
		m_nameValuePair = Collections.synchronizedList(new LinkedList<NameValuePair>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_start           = importObj.getBool("Start");
		m_virtualPortType = importObj.getString("VirtualPortType");

		// Pairs are appended to the current list, so an instance that already holds two pairs and
		// reads three more ends up with five.
		NetObject[] netNameValuePair = importObj.getObjects("NameValuePair");
		for (int iNameValuePair = 0; iNameValuePair < netNameValuePair.length; ++iNameValuePair)
		{
			NameValuePair newObj = growNameValuePair();
			newObj.fromNetObject(netNameValuePair[iNameValuePair]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool  ("Start",           m_start);
		exportObj.putString("VirtualPortType", m_virtualPortType);

		for (NameValuePair obj : m_nameValuePair)
		{
			obj.toNetObject(m_netMessage);
		}
	}

	public VirtualPortCommand clone()
	{
		VirtualPortCommand clone = new VirtualPortCommand();
		clone.setStart(getStart());
		clone.setVirtualPortType(getVirtualPortType());
		// Each pair is cloned, so the copy's list shares no pair objects with this one.
		for (NameValuePair obj : m_nameValuePair)
		{
			clone.m_nameValuePair.add(obj.clone());
		}
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType",getMessageType())
				.append("Start", m_start)
				.append("VirtualPortType", m_virtualPortType)
				.append("NameValuePair", getNameValuePair())
				.toString();
	}
}
