/*
 * Carries a reserving user ID, a reserving server path, a time estimate and a device ID as a
 * Warning message. Each value is copied field by field to and from a NetMessage under the same key
 * as its XML element name. clone moves them through the getters and setters into a new instance
 * that has no session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "Warning")
public class Warning extends NetMessageProxy<Warning>
{
	public final static String MESSAGE_TYPE = "Warning";
	
	int    m_reservingUserId     = 0;
	/**
	 * Starts as an empty string rather than null, so a new Warning exports an empty path until
	 * setReservingServerPath changes it.
	 */
	String m_reservingServerPath = "";
	int    m_timeEstimate        = 0;
	int    m_deviceId            = 0;
	public Warning()
	{
	}

	public Warning(NetSession parentSession)
	{
		super(parentSession);
	}

	public static Warning factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, Warning.class);
	}

	@XmlElement(name = "ReservingUserID")
	public int getReservingUserID()
	{
		return m_reservingUserId;
	}

	public void setReservingUserID(int newValue)
	{
		m_reservingUserId = newValue;
	}

	@XmlElement(name = "ReservingServerPath")
	public String getReservingServerPath()
	{
		return m_reservingServerPath;
	}

	public void setReservingServerPath(String newValue)
	{
		m_reservingServerPath = newValue;
	}

	@XmlElement(name = "TimeEstimate")
	public int getTimeEstimate()
	{
		return m_timeEstimate;
	}

	public void setTimeEstimate(int newValue)
	{
		m_timeEstimate = newValue;
	}

	@XmlElement(name = "DeviceId")
	public int getDeviceId()
	{
		return m_deviceId;
	}

	public void setDeviceId(int newValue)
	{
		m_deviceId = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_reservingUserId     = importObj.getInt("ReservingUserID");
		m_reservingServerPath = importObj.getString("ReservingServerPath");
		m_timeEstimate        = importObj.getInt("TimeEstimate");
		// Keys are case-sensitive strings: ReservingUserID ends in ID while DeviceId ends in Id,
		// and each must match its counterpart in convertToNetMessage.
		m_deviceId            = importObj.getInt("DeviceId");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("ReservingUserID",     m_reservingUserId);
		exportObj.putString("ReservingServerPath", m_reservingServerPath);
		exportObj.putInt("TimeEstimate",        m_timeEstimate);
		exportObj.putInt("DeviceId",            m_deviceId);
	}

	public Warning clone()
	{
		// The copy is built without a session; only the four values carry over.
		Warning clone = new Warning();
		clone.setReservingUserID(getReservingUserID());
		clone.setReservingServerPath(getReservingServerPath());
		clone.setTimeEstimate(getTimeEstimate());
		clone.setDeviceId(getDeviceId());
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType",getMessageType())
				.append("ReservingUserID", m_reservingUserId)
				.append("ReservingServerPath", m_reservingServerPath)
				.append("TimeEstimate", m_timeEstimate)
				.append("DeviceId", m_deviceId)
				.toString();
	}
}
