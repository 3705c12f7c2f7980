/*
 * Holds the reply to an operating-system load: a success flag and a list of OS entries. On
 * receipt, convertFromNetMessage reads Success and turns each nested OS object into a list entry
 * through growOS and fromNetObject. On send, convertToNetMessage writes Success and has every
 * entry add itself through toNetObject. clone and toString walk the same list.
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

@XmlRootElement(name="LoadAllOperatingSystemResponse")
public class LoadAllOperatingSystemResponse extends NetMessageProxy<LoadAllOperatingSystemResponse>
{
	public final static String MESSAGE_TYPE = "LoadAllOperatingSystemResponse";
	boolean m_success = false;
	List<OS> m_os = Collections.synchronizedList(new LinkedList<OS>());

	public LoadAllOperatingSystemResponse()
	{

	}

	public LoadAllOperatingSystemResponse(NetSession session)
	{
		super(session);
	}

	public static LoadAllOperatingSystemResponse factory(NetMessage incomingMessage)
	{
		LoadAllOperatingSystemResponse newObj;

		newObj = NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LoadAllOperatingSystemResponse.class);
		return (newObj);
	}

	@XmlElement(name="Success")
	public boolean getSuccess()
	{
		return m_success;
	}

	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}

	public OS growOS()
	{
		// The new entry is bound to the inherited m_netMessage and appended before it is returned,
		// so callers fill it in place.
		OS newObj = new OS(m_netMessage);
		m_os.add(newObj);
		return(newObj);
	}

	@XmlElementWrapper(name="OSs")
	@XmlElement(name="OS")
	public OS[] getOS()
	{
		return(m_os.toArray(new OS[] {}));
	}

	public void setOS(OS[] netObjs)
	{
		// Copies the array's entries into a fresh synchronized list. A null array throws
		// NullPointerException, and an empty one leaves the list empty.
		m_os = Collections.synchronizedList(new LinkedList<OS>(Arrays.asList(netObjs)));
	}

	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	public void convertFromNetMessage(NetMessage importObj)
	{
		NetObject[] netOS;
		OS newObjOS;
		int iOS;

		m_success = importObj.getBool("Success");

		// Appends one entry per nested OS object to whatever the list already holds: four OS
		// objects imported into an empty instance give a list of four.
		netOS = importObj.getObjects("OS");
		for(iOS=0; iOS < netOS.length; iOS++)
		{
			newObjOS = growOS();
			newObjOS.fromNetObject(netOS[iOS]);
		}

	}

	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success", m_success);

		// Entries are written after Success, each through its own toNetObject with the inherited
		// m_netMessage.
		for(OS obj: m_os)
			obj.toNetObject(m_netMessage);

	}

	public LoadAllOperatingSystemResponse clone()
	{
		LoadAllOperatingSystemResponse clone;
		clone = new LoadAllOperatingSystemResponse();

		clone.setSuccess(this.getSuccess());

		// Each OS entry is cloned, so the copy's list holds its own objects.
		for(OS obj: m_os)
		{
			clone.m_os.add(obj.clone());
		}

		return(clone);
	}

	public String toString()
	{
		String toStringValue;

		toStringValue = new ToStringBuilder(this)
				 .append("MessageType", getMessageType())
				 .append("Success", m_success)
				 .append("OS", getOS())
				 .toString();

		return(toStringValue);
	}


}
