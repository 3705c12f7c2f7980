/*
 * Defines a message carrying an update version and at most one CompressedDeviceData child. Import
 * reads the version and binds the child to the first CompressedDeviceData entry, or drops the
 * child when there is none. Export writes the version and, if a child is present, writes it
 * through the proxy's m_netMessage.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="CompressedDeviceUpdate")
public class CompressedDeviceUpdate extends NetMessageProxy<CompressedDeviceUpdate> 
{
	public static final String MESSAGE_TYPE = "CompressedDeviceUpdate";

	int m_version = 0;
	/**
	 * Field initializers run after the superclass constructor, so the child is built with whatever
	 * m_netMessage that constructor left. A null message leaves the child unbound until its
	 * toNetObject grows an entry.
	 */
	CompressedDeviceData m_compressedDeviceData = new CompressedDeviceData(m_netMessage);

	public CompressedDeviceUpdate()
	{
	}
	
	public CompressedDeviceUpdate(NetSession session)
	{
		super(session);
	}

	public static CompressedDeviceUpdate factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, CompressedDeviceUpdate.class );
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


	@XmlElement(name = "CompressedDeviceData")
	public CompressedDeviceData getCompressedDeviceData()
	{
		return m_compressedDeviceData;
	}

	public void setCompressedDeviceData( CompressedDeviceData netObj)
	{
		m_compressedDeviceData = netObj;
	}


	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
 
	public void convertFromNetMessage(NetMessage importObj) 
	{
		m_version = importObj.getInt("UpdateVersion");
		NetObject[] netCompressedDeviceData = importObj.getObjects("CompressedDeviceData");
		// Only the first entry is used. With zero entries the child is set to null, so
		// getCompressedDeviceData returns null and export skips it.
		if(netCompressedDeviceData.length > 0)
		{
			m_compressedDeviceData.fromNetObject(netCompressedDeviceData[0]);
		}
		else
		{
			m_compressedDeviceData = null;
		}
	}

	public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putInt("UpdateVersion", m_version);
		if(m_compressedDeviceData != null)
		{
			m_compressedDeviceData.toNetObject(m_netMessage);
		}
	}

	/**
	 * Create a clone of this object.
	 * @return Cloned object.
	 */
	public CompressedDeviceUpdate clone()
	{
		CompressedDeviceUpdate clone = new CompressedDeviceUpdate();
		clone.setUpdateVersion( getUpdateVersion());
		// If this message has no child, the clone keeps the fresh empty CompressedDeviceData from
		// its field initializer instead of null.
		if(m_compressedDeviceData != null)
		{
			clone.setCompressedDeviceData(m_compressedDeviceData.clone());
		}
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType() )
				.append("UpdateVersion", m_version )
				.append("CompressedDeviceData", getCompressedDeviceData() )
				.toString();
	}
}
