/*
 * Wraps a list of CaptureIDs entries as a message with no other fields. Reading from a NetMessage
 * appends one entry per object found under the CaptureIDs key, each created by growCaptureIDs
 * against m_netMessage. Writing asks each entry to write itself. The getter and setter expose the
 * list as an array for JAXB, clone copies each entry, and toString prints the array.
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

@XmlRootElement(name = "CaptureUpload")
public class CaptureUpload
	extends NetMessageProxy<CaptureUpload>
{
	public static final String MESSAGE_TYPE = "CaptureUpload";

	/**
	 * This is a synchronized list; the no-argument constructor assigns a fresh one again, and
	 * setCaptureIDs swaps in a new list rather than clearing this one.
	 */
	List<CaptureIDs> m_captureIDs = Collections.synchronizedList(new LinkedList<CaptureIDs>());

	/**
	 * Returns the appended entry so convertFromNetMessage can fill it with fromNetObject right
	 * after creation.
	 */
	public CaptureIDs growCaptureIDs()
	{
		CaptureIDs newObj = new CaptureIDs(m_netMessage);
		m_captureIDs.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="CaptureIDss")
	@XmlElement(name="CaptureIDs")
	public CaptureIDs[] getCaptureIDs()
	{
		return m_captureIDs.toArray(new CaptureIDs[]{});
	}
	public void setCaptureIDs(CaptureIDs[] netObjs)
	{
		// Copies the elements into a new list, so later writes to the array are not seen; a null
		// array throws NullPointerException.
		m_captureIDs = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
	}
	
	public CaptureUpload()
	{
		m_captureIDs = Collections.synchronizedList(new LinkedList<CaptureIDs>());
	}
	
	public CaptureUpload(NetSession session)
	{
		super(session);
	}
	
	public static CaptureUpload factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureUpload.class);
	}
	
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		NetObject[] netCaptureIDs = importObj.getObjects("CaptureIDs");
		// Appends to any existing entries; an empty object array leaves the list as it was.
		for (int iCaptureIDs = 0; iCaptureIDs < netCaptureIDs.length; iCaptureIDs++)
		{
			CaptureIDs newObj = growCaptureIDs();
			newObj.fromNetObject(netCaptureIDs[iCaptureIDs]);
		}
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		for (CaptureIDs obj : m_captureIDs)
			obj.toNetObject(m_netMessage);
	}
	
	@Override
	public CaptureUpload clone()
	{
		// The copy has no session, and each entry is cloned rather than shared with the source.
		CaptureUpload clone = new CaptureUpload();
		for (CaptureIDs obj : m_captureIDs)
		{
			clone.m_captureIDs.add(obj.clone());
		}		
		return clone;
	}
	
	@Override
	public String toString() 
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("CaptureIDs", getCaptureIDs()) // Use getCaptureIDs() here to return array instead of List m_captureIDs.
			.toString();
	}
}
