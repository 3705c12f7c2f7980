/*
 * Answers a virtual port command with a Success flag and a list of name/value pairs, in both
 * NetMessage and XML form. Incoming pairs are created one at a time through growNameValuePair and
 * filled by fromNetObject. On export the flag goes to the given message, and each pair writes
 * itself through toNetObject.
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

@XmlRootElement(name = "VirtualPortCommandResponse")
public class VirtualPortCommandResponse extends NetMessageProxy<VirtualPortCommandResponse>
{
	public final static String MESSAGE_TYPE = "VirtualPortCommandResponse";
	
	/**
	 * False until set or imported, so a newly built response reports Success as false.
	 */
	boolean           m_success       = false;
	List<NameValuePair> m_nameValuePair = Collections.synchronizedList(new LinkedList<NameValuePair>());
	
	public VirtualPortCommandResponse()
	{
	}

	public VirtualPortCommandResponse(NetSession parentSession)
	{
		super(parentSession);
	}

	public static VirtualPortCommandResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VirtualPortCommandResponse.class);
	}

	@XmlElement(name = "Success")
	public boolean getSuccess()
	{
		return m_success;
	}

	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}

	/**
	 * Binds the new pair to the inherited m_netMessage before appending it, and returns it so the
	 * caller can fill it.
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
		return m_nameValuePair.toArray(new NameValuePair[0]);
	}

	public void setNameValuePair(NameValuePair[] netObjs)
	{
		// Discards the current pairs and stores a synchronized copy of the array; a null array
		// throws NullPointerException.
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
		m_success = importObj.getBool("Success");

		// Appends to whatever the list already holds, so importing into a used instance keeps its
		// earlier pairs.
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
		exportObj.putBool("Success", m_success);

		for (NameValuePair obj : m_nameValuePair)
		{
			obj.toNetObject(m_netMessage);
		}
	}

	public VirtualPortCommandResponse clone()
	{
		// The copy gets cloned pairs and no parent session.
		VirtualPortCommandResponse clone = new VirtualPortCommandResponse();
		clone.setSuccess(getSuccess());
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
				.append("Success", m_success)
				.append("NameValuePair", getNameValuePair())
				.toString();
	}
}
