package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Reply carrying a success flag and a CustomerDeviceUsageID. Each field uses one key for its XML
 * element, its net-message key and its toString label.
 */
@XmlRootElement(name="LogDeviceResponse")
public class LogDeviceResponse extends NetMessageProxy<LogDeviceResponse>
{
	/** Message type for this message */
	public static final String MESSAGE_TYPE = "LogDeviceResponse";
	
	/** Success data */
	boolean m_success;
	/** CustomerDeviceUsageID data */
	int m_customerDeviceUsageID;

	/** Zero-value constructor */
	public LogDeviceResponse()
	{
		super();
		
		// The defaults mean not successful and an ID of 0, so a reply whose fields are never set
		// reports failure.
		m_success = false;
		m_customerDeviceUsageID = 0;
	}

	/** 
	 * Creates and initializes a new proxy object.
	 * 
	 * @param session (NetSession) Associated NetSession
	 */
	public LogDeviceResponse(NetSession session)
	{
		super(session);
		
		m_success = false;
		m_customerDeviceUsageID = 0;
	}

	/**
	 * Creates and initializes a proxy object wrapping an incoming message.
	 * 
	 * @param incomingMessage (NetMessage) The incoming message
	 * @return Proxy object wrapping the incoming message
	 */
	static public LogDeviceResponse factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage,MESSAGE_TYPE,LogDeviceResponse.class);
	}

	/** Success boolean */
	@XmlElement(name="Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	
	/** Success boolean */
	public void setSuccess(boolean newValue) 
	{
		m_success = newValue;
	}

	/** CustomerDeviceUsage ID */
	@XmlElement(name="CustomerDeviceUsageID")
	public int getCustomerDeviceUsageID()
	{
		return m_customerDeviceUsageID;
	}
	
	/** CustomerDeviceUsage ID */
	public void setCustomerDeviceUsageID(int newValue) 
	{
		m_customerDeviceUsageID = newValue;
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
		// These keys must match those written in convertToNetMessage.
		m_success = importObj.getBool("Success");
		m_customerDeviceUsageID = importObj.getInt("CustomerDeviceUsageID");
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success", m_success);
		exportObj.putInt("CustomerDeviceUsageID", m_customerDeviceUsageID);
	}

	/**
	 * Creates a fully independent copy of this object.
	 * 
	 * @return The copy
	 */
	@Override
	public LogDeviceResponse clone()
	{
		// The copy has no NetSession; only the two values are carried over.
		LogDeviceResponse clone = new LogDeviceResponse();

		clone.setSuccess(getSuccess());
		clone.setCustomerDeviceUsageID(getCustomerDeviceUsageID());
		
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Success", m_success)
			.append("CustomerDeviceUsageID", m_customerDeviceUsageID)
			.toString();
	}
}
