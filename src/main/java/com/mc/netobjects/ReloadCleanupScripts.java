/*
 * Carries a list of device identifiers and moves it between this object, a NetMessage and XML.
 * convertFromNetMessage reads every DeviceId object from the message and appends each through
 * growDeviceId, which builds the entry against this proxy's m_netMessage. convertToNetMessage asks
 * each entry to write itself into that same message. In XML, each entry is nested as DeviceId
 * inside a DeviceIds wrapper.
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

/**
Class: ReloadCleanupScripts

This class is a rendition of the ReloadCleanupScripts message.
*/
@XmlRootElement(name = "ReloadCleanupScripts")
public class ReloadCleanupScripts extends NetMessageProxy<ReloadCleanupScripts>
{
	public static final String MESSAGE_TYPE = "ReloadCleanupScripts";

	/**
	 * The synchronized wrapper means single calls such as add and toArray take the list's lock.
	 */
	List<DeviceId> m_devices = Collections.synchronizedList(new LinkedList<DeviceId>());

	public ReloadCleanupScripts()
		{
		}//ReloadCleanupScripts constructor

	public ReloadCleanupScripts(NetSession session)
		{
		super(session);
		}//ReloadCleanupScripts constructor

	public static ReloadCleanupScripts factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ReloadCleanupScripts.class));
	}//factory
	
	/**
	 * Builds an entry tied to m_netMessage, appends it at the end and returns it for the caller to
	 * fill, so the list keeps the order in which entries were grown.
	 */
	public DeviceId growDeviceId()
		{
		DeviceId newObj = new DeviceId(m_netMessage);
		m_devices.add(newObj);
		return(newObj);
		}//growDeviceId

	/**
	<p>getDeviceId</p>
	@return DeviceId[]
	*/
	@XmlElementWrapper(name = "DeviceIds")
	@XmlElement(name = "DeviceId")
	public DeviceId[] getDeviceId()
		{
		// Returns a new array snapshot, so changing the array leaves the list alone; an empty list
		// gives a zero-length array.
		return(m_devices.toArray(new DeviceId[0]));
		}

	/**
	<p>setDeviceId</p>

	@param netObjs DeviceId[]
	*/
	public void setDeviceId(DeviceId[] netObjs)
		{
		// Replaces the list with a new synchronized copy of the array, so later changes to the
		// array do not reach the list; a null array makes Arrays.asList throw
		// NullPointerException.
		m_devices = Collections.synchronizedList(new LinkedList<DeviceId>(Arrays.asList(netObjs))); 
		}

	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}//getMessageType
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Entries are appended to whatever the list already holds; with three DeviceId objects in
		// the message and an empty list, the list ends with three entries in message order.
		NetObject[] netDeviceId = importObj.getObjects("DeviceId");
		for (int iDeviceId = 0; iDeviceId < netDeviceId.length; iDeviceId++)
			{
			DeviceId newObj = growDeviceId();
			newObj.fromNetObject(netDeviceId[iDeviceId]);
			}//for iDeviceId
	}//convertFromNetMessage

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		for (DeviceId obj : m_devices)
			{
			obj.toNetObject(m_netMessage);
			}//for obj
	}//convertToNetMessage	

	//----------------------------------------------------------------------------------------------

	/**
	<p>clone</p>
	@return ReloadCleanupScripts
	*/
	@Override
	public ReloadCleanupScripts clone()
		{
		ReloadCleanupScripts clone = new ReloadCleanupScripts();

		for (DeviceId obj : m_devices)
			{
			// Each entry is cloned, so the copy shares no DeviceId instance with the original.
			clone.m_devices.add(obj.clone());
			}//for obj

		return(clone);
		}
		
	@Override
	public String toString() 
	{
		return (new ToStringBuilder(this)
			.append("MessageType", getMessageType())			
			.append("DeviceId", getDeviceId())
			.toString());
	}//toString

}
