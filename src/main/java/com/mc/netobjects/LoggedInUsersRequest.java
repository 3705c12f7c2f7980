package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request carrying a customer ID and a device ID. Each field uses one key for its XML element, its
 * net-message key and its toString label.
 */
@XmlRootElement(name="LoggedInUsersRequest")
public class LoggedInUsersRequest extends NetMessageProxy<LoggedInUsersRequest>
{
	/** Message type for this message */
	public static final String MESSAGE_TYPE = "LoggedInUsersRequest";
	
	/** CustomerID data */
	int m_customerID;
	/** DeviceID data */
	int m_deviceID;

	/** Zero-value constructor */
	public LoggedInUsersRequest()
	{
		super();
		
		// Both IDs default to 0, so a request sent without setting them carries 0 for each.
		m_customerID = 0;
		m_deviceID = 0;
	}

	/** 
	 * Creates and initializes a new proxy object.
	 * 
	 * @param session (NetSession) Associated NetSession
	 */
	public LoggedInUsersRequest(NetSession session)
	{
		super(session);
		
		m_customerID = 0;
		m_deviceID = 0;
	}

	/**
	 * Creates and initializes a proxy object wrapping an incoming message.
	 * 
	 * @param incomingMessage (NetMessage) The incoming message
	 * @return Proxy object wrapping the incoming message
	 */
	static public LoggedInUsersRequest factory(NetMessage incomingMessage)
	{
		// The base factory is given the type string and class to build from the incoming message.
		// The same constant is returned by getMessageType().
		return factory(incomingMessage,MESSAGE_TYPE,LoggedInUsersRequest.class);
	}

	/** Customer ID */
	@XmlElement(name="CustomerID")
	public int getCustomerID()
	{
		return m_customerID;
	}
	
	/** Customer ID */
	public void setCustomerID(int newValue) 
	{
		m_customerID = newValue;
	}

	/** Device ID */
	@XmlElement(name="DeviceID")
	public int getDeviceID()
	{
		return m_deviceID;
	}
	
	/** Device ID */
	public void setDeviceID(int newValue) 
	{
		m_deviceID = newValue;
	}

	/**
	 * Returns the net message type string for this object.
	 * 
	 * @return (String) The message type string
	 */
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// These keys must match those written in convertToNetMessage, or the IDs read will not be
		// the IDs sent.
		m_customerID = importObj.getInt("CustomerID");
		m_deviceID = importObj.getInt("DeviceID");
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putInt("DeviceID", m_deviceID);
	}

	/**
	 * Creates a fully independent copy of this object.
	 * 
	 * @return The copy
	 */
	@Override
	public LoggedInUsersRequest clone()
	{
		// The copy is built without a NetSession; only the two IDs are copied.
		LoggedInUsersRequest clone = new LoggedInUsersRequest();

		clone.setCustomerID(getCustomerID());
		clone.setDeviceID(getDeviceID());
		
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("CustomerID", m_customerID)
			.append("DeviceID", m_deviceID)
			.toString();
	}
}
