/*
 * Maps the CapturePreview message, a list of CaptureIDs entries, between a NetMessage and a
 * JAXB-mappable object. The list handling matches CaptureDelete's, and only MESSAGE_TYPE and the
 * root element differ. Import grows and fills one entry for each "CaptureIDs" object. Export has
 * each entry write itself through m_netMessage, and clone makes a deep, unbound copy built without
 * a session.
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

@XmlRootElement(name="CapturePreview")
public class CapturePreview extends NetMessageProxy<CapturePreview>
{
	public static final String MESSAGE_TYPE = "CapturePreview";
	
	/**
	 * Single add and toArray calls are synchronized, but the for-each loops in convertToNetMessage
	 * and clone iterate without taking the list's lock.
	 */
	List<CaptureIDs> m_captureIDs = Collections.synchronizedList(new LinkedList<CaptureIDs>());
	
	public CapturePreview() {}
	public CapturePreview(NetSession session) { super(session); }
	
	/**
	 * Hands the incoming message, this type's name and this class to the shared
	 * NetMessageProxy.factory.
	 */
	public static CapturePreview factory(NetMessage incomingMessage)	{ return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CapturePreview.class); }
	
	/**
	 * When m_netMessage is non-null, the new entry is bound to a NetObject grown in it; the entry
	 * goes at the end of the list.
	 */
	public CaptureIDs growCaptureIDs() { CaptureIDs newObj = new CaptureIDs(m_netMessage); m_captureIDs.add(newObj); return newObj; }
	@XmlElementWrapper(name="CaptureIDss")
	@XmlElement(name="CaptureIDs")
	public CaptureIDs[] getCaptureIDs() { return m_captureIDs.toArray(new CaptureIDs[0]); }
	/**
	 * The elements are copied into a new synchronized list; passing a null array throws
	 * NullPointerException from Arrays.asList.
	 */
	public void setCaptureIDs(CaptureIDs[] netObjs) { m_captureIDs = Collections.synchronizedList(new LinkedList<CaptureIDs>(Arrays.asList(netObjs))); }
	
	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		NetObject[] netCaptureIDs = importObj.getObjects("CaptureIDs");
 		// Imported entries are appended, so any entries already in the list stay ahead of them.
 		for(int iCaptureIDs=0; iCaptureIDs<netCaptureIDs.length; iCaptureIDs++) { CaptureIDs newObj = growCaptureIDs(); newObj.fromNetObject(netCaptureIDs[iCaptureIDs]); }
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// The entries are written through the proxy's m_netMessage rather than the exportObj
		// argument.
		for (CaptureIDs obj : m_captureIDs) obj.toNetObject(m_netMessage);
	}
	
	@Override
	public CapturePreview clone()
	{
		CapturePreview clone = new CapturePreview();
		for (CaptureIDs obj : m_captureIDs) clone.m_captureIDs.add(obj.clone());
		return clone;
	}
	
	@Override
	public String toString()
	{
		return (new ToStringBuilder(this))
			.append("MessageType", getMessageType())
			.append("CaptureIDs", getCaptureIDs())
		.toString();	
	}
	
}
