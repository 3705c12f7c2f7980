/*
 * Carries the reply to a save request for device wiki customer team notes: a success flag plus any
 * number of DeviceWikiCustomerTeamNote entries. JAXB maps the getters to XML elements,
 * convertFromNetMessage and convertToNetMessage copy the same fields to and from a NetMessage, and
 * clone and toString read them directly. Incoming entries are created through
 * growDeviceWikiCustomerTeamNote and then filled, so the list keeps the order of the message's
 * objects.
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

@XmlRootElement(name="SaveDeviceCustomerWikiTeamNoteResponce")
public class SaveDeviceCustomerWikiTeamNoteResponce extends NetMessageProxy<SaveDeviceCustomerWikiTeamNoteResponce>
{
	public static final String MESSAGE_TYPE="SaveDeviceCustomerWikiTeamNoteResponce";

	boolean m_isSuccess=false;

	/**
	 * Wrapped in a synchronized list so single add and toArray calls are atomic; the setter swaps
	 * in a new list rather than changing this one.
	 */
	List<DeviceWikiCustomerTeamNote>  m_deviceWikiCustomerTeamNote=Collections.synchronizedList(new LinkedList<DeviceWikiCustomerTeamNote>());


	// note: this default constructor is necessary for correct de/serialization.
	public SaveDeviceCustomerWikiTeamNoteResponce()
	{
	}


	public SaveDeviceCustomerWikiTeamNoteResponce(NetSession session)
	{
		super(session);
	}


	/**
	 * Delegates to the base class with this type's MESSAGE_TYPE and class, which it uses to build
	 * the typed object from an incoming message.
	 */
	public static SaveDeviceCustomerWikiTeamNoteResponce factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SaveDeviceCustomerWikiTeamNoteResponce.class);
	}


	@XmlElement(name="IsSuccess")
	public boolean getIsSuccess()
	{
		return m_isSuccess;
	}
	public void setIsSuccess(boolean newValue)
	{
		m_isSuccess=newValue;
	}


	/**
	 * The new entry is bound to the message held by the base class and appended before it is
	 * returned, so the caller fills in an element that is already in the list.
	 */
	public DeviceWikiCustomerTeamNote growDeviceWikiCustomerTeamNote()
	{
		DeviceWikiCustomerTeamNote newObj=new DeviceWikiCustomerTeamNote(m_netMessage);
		m_deviceWikiCustomerTeamNote.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="DeviceWikiCustomerTeamNotes")
	@XmlElement(name="DeviceWikiCustomerTeamNote")
	public DeviceWikiCustomerTeamNote[] getDeviceWikiCustomerTeamNote()
	{
		// Returns a fresh array snapshot; changing the array does not change the list, but its
		// elements are the same objects.
		return m_deviceWikiCustomerTeamNote.toArray(new DeviceWikiCustomerTeamNote[0]);
	}
	public void setDeviceWikiCustomerTeamNote(DeviceWikiCustomerTeamNote netObjs[])
	{
		// Replaces the list with a copy of the given array; a null array makes Arrays.asList throw
		// NullPointerException.
		m_deviceWikiCustomerTeamNote=Collections.synchronizedList(new LinkedList<DeviceWikiCustomerTeamNote>(Arrays.asList(netObjs)));
	}


	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}


	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_isSuccess=importObj.getBool("IsSuccess");

		// Entries are appended to whatever the list already holds, so importing into a non-empty
		// object keeps the old entries ahead of the new ones.
		NetObject netDeviceWikiCustomerTeamNote[]=importObj.getObjects("DeviceWikiCustomerTeamNote");
		for (int iDeviceWikiCustomerTeamNote=0; iDeviceWikiCustomerTeamNote<netDeviceWikiCustomerTeamNote.length; iDeviceWikiCustomerTeamNote++)
		{
			DeviceWikiCustomerTeamNote newObj=growDeviceWikiCustomerTeamNote();
			newObj.fromNetObject(netDeviceWikiCustomerTeamNote[iDeviceWikiCustomerTeamNote]);
		}

	}


	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("IsSuccess", m_isSuccess);

		for (DeviceWikiCustomerTeamNote obj:m_deviceWikiCustomerTeamNote)
		{
			obj.toNetObject(m_netMessage);
		}

	}


	@Override
	public SaveDeviceCustomerWikiTeamNoteResponce clone()
	{
		// The copy is built with the no-argument constructor, so no session is passed to it, and
		// each entry is added as its own clone rather than by reference.
		SaveDeviceCustomerWikiTeamNoteResponce clone=new SaveDeviceCustomerWikiTeamNoteResponce();

		clone.setIsSuccess(getIsSuccess());

		for (DeviceWikiCustomerTeamNote obj:m_deviceWikiCustomerTeamNote)
		{
			clone.m_deviceWikiCustomerTeamNote.add(obj.clone());
		}

		return clone;
	}


	@Override
	public String toString()
	{
		// The array getter makes ToStringBuilder print every entry rather than the list object.
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("IsSuccess", m_isSuccess)
		.append("DeviceWikiCustomerTeamNote", getDeviceWikiCustomerTeamNote())
		.toString();
	}



}
