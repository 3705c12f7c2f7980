/*
 * Defines a message carrying only an update version number, read from and written to the key
 * UpdateVersion; with no child records, each conversion is a single get or put.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="CompressedDeviceInvalid")
public class CompressedDeviceInvalid extends NetMessageProxy<CompressedDeviceInvalid> 
{
	public static final String MESSAGE_TYPE = "CompressedDeviceInvalid";

	/**
	 * Stays 0 until set or imported.
	 */
	int m_version = 0;

	public CompressedDeviceInvalid()
	{
	}
	
	public CompressedDeviceInvalid(NetSession session)
	{
		super(session);
	}

	public static CompressedDeviceInvalid factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, CompressedDeviceInvalid.class );
	}

	@XmlElement(name = "UpdateVersion")
	public int getUpdateVersion()
	{
		return m_version;
	}

	public void setUpdateVersion(int newValue)
	{
		m_version = newValue;
	}


	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
 
	public void convertFromNetMessage(NetMessage importObj) 
	{
		// The key must match the one in convertToNetMessage, or the value will not survive a round
		// trip.
		m_version = importObj.getInt("UpdateVersion");
	}

	public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putInt("UpdateVersion", m_version);
	}

	/**
	 * Create a clone of this object.
	 * @return Cloned object.
	 */
	public CompressedDeviceInvalid clone()
	{
		// The clone is built without a session and copies only the version.
		CompressedDeviceInvalid clone = new CompressedDeviceInvalid();
		clone.setUpdateVersion( getUpdateVersion());
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType() )
				.append("UpdateVersion", m_version )
				.toString();
	}
}
