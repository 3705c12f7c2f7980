/*
 * Carries one device ID as a network message of type DeviceExistsResponse. The ID travels under
 * the key DeviceID when copied to or from a NetMessage, and as the DeviceID element in JAXB XML.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="DeviceExistsResponse")
public class DeviceExistsResponse extends NetMessageProxy<DeviceExistsResponse>
{
	/**
	 * Type tag returned by getMessageType and handed to the inherited factory when an incoming
	 * message is wrapped.
	 */
	public static final String MESSAGE_TYPE = "DeviceExistsResponse";
	//************************************************************************************
	//Fields
	//************************************************************************************
	int m_deviceID;

	//************************************************************************************
	//Constructors
	//************************************************************************************
	public DeviceExistsResponse()
	{
		super();
		// -1 is the value seen until setDeviceID or convertFromNetMessage assigns one; the session
		// constructor starts from the same value.
		m_deviceID=-1;
	}
	public DeviceExistsResponse(NetSession session)
	{
		super(session);
		m_deviceID=-1;
	}
	public static DeviceExistsResponse factory(NetMessage incomingMessage)
	{
		// Delegates to the inherited generic factory, passing this class's type tag and class
		// object.
		return factory(incomingMessage,MESSAGE_TYPE,DeviceExistsResponse.class);
	}

	//************************************************************************************
	//Accessors
	//************************************************************************************
	@XmlElement(name="DeviceID")
	public int getDeviceID()
	{
		return m_deviceID;
	}
	public void setDeviceID(int newValue)
	{
		m_deviceID = newValue;
	}

	//************************************************************************************
	//Operations
	//************************************************************************************
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Overwrites the field with the DeviceID entry; the key must match the one written in
		// convertToNetMessage for a round trip to keep the value.
		m_deviceID = importObj.getInt("DeviceID");
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("DeviceID",m_deviceID);
	}
	@Override
	public DeviceExistsResponse clone()
	{
		// Built with the no-argument constructor, so the copy holds the device ID but no session.
		DeviceExistsResponse clone = new DeviceExistsResponse();
		clone.setDeviceID(this.getDeviceID());
		return clone;
	}
	@Override
	public String toString()
	{
		// The output lists the type tag first, then the ID, for example -1 for a response that was
		// never filled.
		return new ToStringBuilder(this)
		.append("MessageType",this.getMessageType())
		.append("DeviceID", m_deviceID)
		.toString();
	}
}
