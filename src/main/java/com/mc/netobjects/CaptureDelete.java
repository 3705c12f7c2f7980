/*
 * Maps the CaptureDelete message, a list of CaptureIDs entries, between a NetMessage and a
 * JAXB-mappable object. convertFromNetMessage grows one entry for each "CaptureIDs" object in the
 * message and fills it from that object. convertToNetMessage has each entry write itself back
 * through the proxy's m_netMessage. clone builds a deep copy whose entries are not bound to any
 * NetObject.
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

@XmlRootElement(name="CaptureDelete")
public class CaptureDelete extends NetMessageProxy<CaptureDelete>
{
	public static final String MESSAGE_TYPE = "CaptureDelete";
	
	/**
	 * Single add and toArray calls are synchronized, but the for-each loops in convertToNetMessage
	 * and clone iterate without taking the list's lock.
	 */
	List<CaptureIDs> m_captureIDs = Collections.synchronizedList(new LinkedList<CaptureIDs>());
	
	public CaptureDelete() {}
	public CaptureDelete(NetSession session) { super(session); }
	
	/**
	 * Hands the incoming message, this type's name and this class to the shared
	 * NetMessageProxy.factory.
	 */
	public static CaptureDelete factory(NetMessage incomingMessage)	{ return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureDelete.class); }
	
	/**
	 * When m_netMessage is non-null, the new entry is bound to a NetObject grown in it; the entry
	 * is appended after any existing ones.
	 */
	public CaptureIDs growCaptureIDs() { CaptureIDs newObj = new CaptureIDs(m_netMessage); m_captureIDs.add(newObj); return newObj; }
	@XmlElementWrapper(name="CaptureIDss")
	@XmlElement(name="CaptureIDs")
	public CaptureIDs[] getCaptureIDs() { return m_captureIDs.toArray(new CaptureIDs[0]); }
	/**
	 * The array's elements are copied into a fresh synchronized list, so later writes to the array
	 * do not reach it; a null array throws NullPointerException from Arrays.asList.
	 */
	public void setCaptureIDs(CaptureIDs[] netObjs) { m_captureIDs = Collections.synchronizedList(new LinkedList<CaptureIDs>(Arrays.asList(netObjs))); }
	
	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		NetObject[] netCaptureIDs = importObj.getObjects("CaptureIDs");
 		// Entries are appended, so importing into a proxy that already holds entries keeps the old
 		// ones; fromNetObject then rebinds each new entry to the imported object.
 		for(int iCaptureIDs=0; iCaptureIDs<netCaptureIDs.length; iCaptureIDs++) { CaptureIDs newObj = growCaptureIDs(); newObj.fromNetObject(netCaptureIDs[iCaptureIDs]); }
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		for (CaptureIDs obj : m_captureIDs) obj.toNetObject(m_netMessage);
	}
	
	@Override
	public CaptureDelete clone()
	{
		CaptureDelete clone = new CaptureDelete();
		// The copy comes from the no-argument constructor, so it is built without a session, and
		// each entry is cloned rather than shared.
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
