/*
 * A request message carrying four int IDs (customer, user, package instance and device) over
 * NetMessageProxy. factory hands an incoming NetMessage to NetMessageProxy.factory together with
 * MESSAGE_TYPE and this class. convertFromNetMessage and convertToNetMessage map the fields to
 * keys that match the XML element names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="UserLockValidRequest")
public class UserLockValidRequest extends NetMessageProxy<UserLockValidRequest>
{
	/**
	 * Shared by factory and getMessageType, so the tag used to decode and the tag reported are the
	 * same string.
	 */
	public static final String MESSAGE_TYPE = "UserLockValidRequest";
	/**
	 * All four IDs stay 0 until they are set or read from a message.
	 */
	int m_customerID = 0;
	int m_userID = 0;
	int m_packageInstanceID = 0;
	int m_deviceID = 0;

	public UserLockValidRequest()
	{
		super();
	}

	public UserLockValidRequest(NetSession session)
	{
		super(session);
	}

	public static UserLockValidRequest factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, UserLockValidRequest.MESSAGE_TYPE, UserLockValidRequest.class);
	}

	@XmlElement(name="CustomerID")
	public int getCustomerID()
	{
		return m_customerID;
	}

	public void setCustomerID(int newValue)
	{
		m_customerID = newValue;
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

	@XmlElement(name="PackageInstanceID")
	public int getPackageInstanceID()
	{
		return m_packageInstanceID;
	}

	public void setPackageInstanceID(int newValue)
	{
		m_packageInstanceID = newValue;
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

	@Override
	protected String getMessageType()
	{
		return UserLockValidRequest.MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// A key absent from the message yields whatever getInt returns for it; no check is made
		// here.
		m_customerID = importObj.getInt("CustomerID");
		m_userID = importObj.getInt("UserID");
		m_packageInstanceID = importObj.getInt("PackageInstanceID");
		m_deviceID = importObj.getInt("DeviceID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// Writes the same four keys the reader above uses, so a message produced here decodes back
		// to equal values.
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putInt("UserID", m_userID);
		exportObj.putInt("PackageInstanceID", m_packageInstanceID);
		exportObj.putInt("DeviceID", m_deviceID);
	}

	@Override
	public UserLockValidRequest clone()
	{
		// The clone uses the constructor without a session and copies the four IDs.
		UserLockValidRequest clone = new UserLockValidRequest();
		clone.setCustomerID(getCustomerID());
		clone.setUserID(getUserID());
		clone.setPackageInstanceID(getPackageInstanceID());
		clone.setDeviceID(getDeviceID());
		return clone;
	}

	@Override
	public String toString()
	{
		// Appends the type tag first, then the IDs in the order they are written to the message.
		return new ToStringBuilder(this)
			.append("MessageType", this.getMessageType())
			.append("CustomerID", m_customerID)
			.append("UserID", m_userID)
			.append("PackageInstanceID", m_packageInstanceID)
			.append("DeviceID", m_deviceID)
			.toString();
	}
}
