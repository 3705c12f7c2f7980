/*
 * Network message of type "DeviceCacheStatus" that pairs a device ID with a flag saying whether
 * its status changed. The two values travel as the bool key "StatusModified" and the int key
 * "DeviceID", and the XML elements use the same names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = DeviceCacheStatus.MESSAGE_TYPE)
public class DeviceCacheStatus extends NetMessageProxy<DeviceCacheStatus>
{
	public final static String MESSAGE_TYPE = "DeviceCacheStatus";

	/**
	 * Defaults to true, and the ID defaults to 0, so a message sent without setters reports a
	 * modified status for device 0.
	 */
	boolean	m_statusModified	= true;
	int		m_deviceID			= 0;

	public DeviceCacheStatus()
	{
	}

	public DeviceCacheStatus(NetSession netSession)
	{
		super(netSession);
	}

	public static DeviceCacheStatus factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceCacheStatus.class);
	}

	@XmlElement(name = "StatusModified")
	public boolean getStatusModified()
	{
		return m_statusModified;
	}

	public void setStatusModified(boolean newValue)
	{
		m_statusModified = newValue;
	}

	@XmlElement(name = "DeviceID")
	public int getDeviceID()
	{
		return m_deviceID;
	}

	public void setDeviceID(int newValue)
	{
		m_deviceID = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Reads the flag and ID with the typed getters, matching the putBool and putInt calls in
		// convertToNetMessage; changing one type without the other breaks the round trip.
		m_statusModified = importObj.getBool("StatusModified");
		m_deviceID = importObj.getInt("DeviceID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("StatusModified", m_statusModified);
		exportObj.putInt("DeviceID", m_deviceID);
	}

	@Override
	public DeviceCacheStatus clone()
	{
		DeviceCacheStatus clone = new DeviceCacheStatus();
		clone.setStatusModified(getStatusModified());
		clone.setDeviceID(getDeviceID());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("StatusModified", m_statusModified)
				.append("DeviceID", m_deviceID)
				.toString();
	}
}
