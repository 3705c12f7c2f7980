/*
 * Carries the five integer identifiers of a "RetainDeviceLockRequest" message.
 * convertFromNetMessage reads them by key from an incoming NetMessage, and convertToNetMessage
 * writes them back under the same keys. The annotated getters expose the identifiers for XML
 * binding. The static factory passes an incoming message and MESSAGE_TYPE to
 * NetMessageProxy.factory, and getMessageType returns the same constant, so that string ties the
 * class to its messages.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="RetainDeviceLockRequest")
public class RetainDeviceLockRequest extends NetMessageProxy<RetainDeviceLockRequest>
{
	/**
	 * Type tag shared by getMessageType and factory; changing it changes which messages this class
	 * is matched with.
	 */
	public static final String MESSAGE_TYPE = "RetainDeviceLockRequest";

	/**
	 * All five IDs stay 0 until set or read from a message.
	 */
	int m_userID = 0;
	int m_deviceID = 0;
	int m_userUsageID = 0;
	int m_customerUsageID = 0;
	int m_customerPakcageInstanceID = 0;

	public RetainDeviceLockRequest()
	{
		super();
	}

	public RetainDeviceLockRequest(NetSession session)
	{
		super(session);
	}

	public static RetainDeviceLockRequest factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RetainDeviceLockRequest.class);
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

	@XmlElement(name="UserUsageID")
	public int getUserUsageID() 
	{
		return m_userUsageID;
	}

	public void setUserUsageID(int newValue) 
	{
		m_userUsageID = newValue;
	}

	@XmlElement(name="CustomerUsageID")
	public int getCustomerUsageID() 
	{
		return m_customerUsageID;
	}

	public void setCustomerUsageID(int newValue) 
	{
		m_customerUsageID = newValue;
	}

	/**
	 * The name CustomerPakcageInstanceID is used identically as the XML element and as the message
	 * key in both conversion methods, so renaming one place alone would stop the value
	 * round-tripping.
	 */
	@XmlElement(name="CustomerPakcageInstanceID")
	public int getCustomerPakcageInstanceID() 
	{
		return m_customerPakcageInstanceID;
	}

	public void setCustomerPakcageInstanceID(int newValue) 
	{
		m_customerPakcageInstanceID = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	/**
	 * Each getInt overwrites its field; the keys must equal those written in convertToNetMessage
	 * for a round trip to preserve values.
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_userID = importObj.getInt("UserID");
		m_deviceID = importObj.getInt("DeviceID");
		m_userUsageID = importObj.getInt("UserUsageID");
		m_customerUsageID = importObj.getInt("CustomerUsageID");
		m_customerPakcageInstanceID = importObj.getInt("CustomerPakcageInstanceID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("UserID", m_userID);
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putInt("UserUsageID", m_userUsageID);
		exportObj.putInt("CustomerUsageID", m_customerUsageID);
		exportObj.putInt("CustomerPakcageInstanceID", m_customerPakcageInstanceID);
	}

	@Override
	public RetainDeviceLockRequest clone()
	{
		// Built with the no-session constructor, so only the five values carry over.
		RetainDeviceLockRequest clone = new RetainDeviceLockRequest();
		clone.setUserID(getUserID());
		clone.setDeviceID(getDeviceID());
		clone.setUserUsageID(getUserUsageID());
		clone.setCustomerUsageID(getCustomerUsageID());
		clone.setCustomerPakcageInstanceID(getCustomerPakcageInstanceID());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("UserID",m_userID)
			.append("DeviceID",m_deviceID)
			.append("UserUsageID",m_userUsageID)
			.append("CustomerUsageID",m_customerUsageID)
			.append("CustomerPakcageInstanceID",m_customerPakcageInstanceID)
			.toString();
	}

}
