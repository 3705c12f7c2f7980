/*
 * Wraps a LoadAllOperatingSystemRequest message whose only field is the IsSync flag. factory
 * builds it from an incoming NetMessage, convertFromNetMessage reads IsSync, and
 * convertToNetMessage writes it back under the same key. getMessageType returns the MESSAGE_TYPE
 * name that the factory also checks against.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LoadAllOperatingSystemRequest")
public class LoadAllOperatingSystemRequest extends NetMessageProxy<LoadAllOperatingSystemRequest>
{
	public final static String MESSAGE_TYPE = "LoadAllOperatingSystemRequest";
	/**
	 * Defaults to false, and false is what gets sent unless the flag is set or imported.
	 */
	boolean m_isSync = false;

	public LoadAllOperatingSystemRequest()
	{

	}

	public LoadAllOperatingSystemRequest(NetSession session)
	{
		super(session);
	}

	public static LoadAllOperatingSystemRequest factory(NetMessage incomingMessage)
	{
		LoadAllOperatingSystemRequest newObj;

		// Passes this class's type name and Class object to the generic proxy factory, so the
		// result is typed as this class.
		newObj = NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LoadAllOperatingSystemRequest.class);
		return (newObj);
	}

	@XmlElement(name="IsSync")
	public boolean getIsSync()
	{
		return m_isSync;
	}

	public void setIsSync(boolean newValue)
	{
		m_isSync = newValue;
	}

	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	public void convertFromNetMessage(NetMessage importObj)
	{
		m_isSync = importObj.getBool("IsSync");
	}

	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("IsSync", m_isSync);
	}

	public LoadAllOperatingSystemRequest clone()
	{
		LoadAllOperatingSystemRequest clone;
		// Uses the no-argument constructor, so the copy carries IsSync but no session.
		clone = new LoadAllOperatingSystemRequest();

		clone.setIsSync(this.getIsSync());

		return(clone);
	}

	public String toString()
	{
		String toStringValue;

		toStringValue = new ToStringBuilder(this)
				 .append("MessageType", getMessageType())
				 .append("IsSync", m_isSync)
				 .toString();

		return(toStringValue);
	}


}
