/*
 * Network message of type "DeviceChecksumResponse" holding an ordered list of CollectionVersion
 * entries. Importing walks the "CollectionVersion" objects of a NetMessage and appends one entry
 * per object through growCollectionVersion, and exporting asks each entry to write itself with
 * toNetObject. For XML the list is exposed as an array wrapped in a "CollectionVersions" element.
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

@XmlRootElement(name = DeviceChecksumResponse.MESSAGE_TYPE)
public class DeviceChecksumResponse extends NetMessageProxy<DeviceChecksumResponse>
{
	public final static String			MESSAGE_TYPE			= "DeviceChecksumResponse";

	/**
	 * Wrapped in a synchronized list so single add and toArray calls are serialized; insertion
	 * order is the order entries are exported.
	 */
	List<CollectionVersion>	m_collectionVersions	= Collections.synchronizedList(new LinkedList<CollectionVersion>());

	public DeviceChecksumResponse()
	{
	}

	public DeviceChecksumResponse(NetSession netSession)
	{
		super(netSession);
	}

	public static DeviceChecksumResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceChecksumResponse.class);
	}

	public CollectionVersion growCollectionVersion()
	{
		// The inherited m_netMessage is handed to the new entry's constructor, and the entry is
		// appended last and returned for the caller to fill.
		CollectionVersion newObj = new CollectionVersion(m_netMessage);
		m_collectionVersions.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "CollectionVersions")
	@XmlElement(name = "CollectionVersion")
	public CollectionVersion[] getCollectionVersion()
	{
		return m_collectionVersions.toArray(new CollectionVersion[0]);
	}

	public void setCollectionVersion(CollectionVersion[] netObjs)
	{
		// Copies the array into a new synchronized list, so later changes to the array are not
		// seen; a null array makes Arrays.asList throw NullPointerException.
		m_collectionVersions = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		NetObject[] netCollectionVersion = importObj.getObjects("CollectionVersion");
		// Entries are appended after any already in the list, and nothing clears it first; an
		// empty object array adds nothing.
		for (int iCollectionVersion = 0; iCollectionVersion < netCollectionVersion.length; iCollectionVersion++)
		{
			CollectionVersion newObj = growCollectionVersion();
			newObj.fromNetObject(netCollectionVersion[iCollectionVersion]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		for (CollectionVersion obj: m_collectionVersions)
		{
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public DeviceChecksumResponse clone()
	{
		DeviceChecksumResponse clone = new DeviceChecksumResponse();
		for (CollectionVersion obj: m_collectionVersions)
		{
			// Each entry is cloned, so the copy shares no CollectionVersion instances with this
			// one.
			clone.m_collectionVersions.add(obj.clone());
		}
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("CollectionVersion", getCollectionVersion())
				.toString();
	}
}
