/*
 * Carries a user ID and device ID pair and converts it between JAXB-bound properties and a
 * NetObject entry named UserAcquiredDevice inside a NetMessage. A NetObject reached through the
 * parent-message constructor or through fromNetObject is reused by the next toNetObject and then
 * forgotten. Repeated exports therefore add new entries to whichever message is passed in.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="UserAcquiredDevice")
public class UserAcquiredDevice
{
	NetObject m_netObject = null;
	int m_userID = 0;
	int m_deviceID = 0;

	public UserAcquiredDevice()
	{
	}

	public UserAcquiredDevice(NetMessage parentMessage)
	{
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("UserAcquiredDevice");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name="UserID")
	public int getUserID()
	{
		return m_userID;
	}

	public void setUserID(int newValue)
	{
		m_userID = newValue;
	}

	@XmlElement(name="DeviceID")
	public int getDeviceID()
	{
		return m_deviceID;
	}

	public void setDeviceID(int newValue)
	{
		m_deviceID = newValue;
	}

	public void fromUserAcquiredDevice(UserAcquiredDevice srcObject)
	{
		m_userID = srcObject.m_userID;
		m_deviceID = srcObject.m_deviceID;
	}

	public void fromNetObject(NetObject importObj)
	{
		// Binding importObj means exporting after an import overwrites the same entry with the
		// current IDs.
		m_netObject = importObj;
		m_userID = importObj.getInt("UserID");
		m_deviceID = importObj.getInt("DeviceID");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;

		// Reuse the bound entry and clear it; otherwise parentMessage must be non-null so that a
		// new entry can be grown.
		if (m_netObject != null)  {
            exportObj = m_netObject;
            m_netObject = null;
		} else  {
            exportObj = parentMessage.growNetObjects("UserAcquiredDevice");
        }
		exportObj.putInt("UserID", m_userID);
		exportObj.putInt("DeviceID", m_deviceID);
	}

	@Override
	public UserAcquiredDevice clone()
	{
		// Only the two IDs are copied; the clone has no bound NetObject.
		UserAcquiredDevice clone = new UserAcquiredDevice();
		clone.setUserID(getUserID());
		clone.setDeviceID(getDeviceID());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("UserID", m_userID)
			.append("DeviceID", m_deviceID)
			.toString();
	}
}
