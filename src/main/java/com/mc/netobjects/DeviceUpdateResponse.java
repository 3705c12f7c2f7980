package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Marker Class.
 * Their purpose is to identify a specific type of communication exchange.
 * Each PacketBlobs exchanged between the System client and the NetServer
 * contain marker field messages based on these marker classes.
 *
 */

@XmlRootElement(name = "DeviceUpdateResponse")
public class DeviceUpdateResponse extends NetMessageProxy<DeviceUpdateResponse> {
/**
 * Tag that is used to annotate the serialized format of this object.	
 */
public static final String MESSAGE_TYPE = "DeviceUpdateResponse";

/**
 * Members that make up internal state.
 */
DeviceUpdate	m_deviceUpdate = new DeviceUpdate(m_netMessage);

/**
 * Constructors
 */

/**
 * Default constructor.
 * Used when objects are created via reflection.
 */
public DeviceUpdateResponse()
{
}

/**
 * NetSession based constructor.
 * Used to generate a new message for the specified session.
 *
 * @param	session	the network connection to the peer.
 */
public DeviceUpdateResponse(NetSession session)
{
	super(session);
}

/**
 * factory - used to marshall NetMessages into DeviceUpdateResponse
 * 
 * @param	incomingMessage	data to convert to the DeviceUpdateResponse object
 * @return	returns parsed incomingMessage as an instance of the DeviceUpdateResponse object
 */
public static DeviceUpdateResponse factory(NetMessage incomingMessage)
{
	// The class literal types the result. MESSAGE_TYPE is the same tag that getMessageType
	// returns.
	return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceUpdateResponse.class));
}

/**
 * Property Accessors
 * These methods provide management and control over any state
 * field internal to the message.
 *
 */

/**
 * Summary:
 * Property accessor for the DeviceUpdate field.
 * Returns the internal object itself, not a copy.
 *
 * Returns:
 * DeviceUpdate	the DeviceUpdate value
 */
@XmlElement(name="DeviceUpdate")
public DeviceUpdate	getDeviceUpdate()
{
	return(m_deviceUpdate);
}

/**
 * Summary:
 * Property accessor for the DeviceUpdate field.
 *
 * Parameters:
 * netObj	the new DeviceUpdate value
 */
public void	setDeviceUpdate(DeviceUpdate netObj)
{
	// This stores the given reference as is. Null is accepted.
	m_deviceUpdate = netObj;
}

/**
 * Required methods that support the NetMessageProxy base class.
 */

/**
 * Summary:
 * Accessor for the message type tag.
 *
 * Returns:
 * String	the message type tag.
 */
protected String	getMessageType()
{
	return(MESSAGE_TYPE);
}

/**
 * Summary:
 * Imports data from the user accessable field name to the
 * internal NetMessage field names.
 *
 * Parameters:
 * importObj	holding data to be imported
 */
public void	convertFromNetMessage(NetMessage importObj)
{
	// Only the first "DeviceUpdate" object is used and any others are ignored. If there are none,
	// the field becomes null, and getDeviceUpdate and toString report null from then on.
	NetObject[]	netDeviceUpdate = importObj.getObjects("DeviceUpdate");

	if (netDeviceUpdate.length > 0)
	{
		// This refills the instance built by the field initializer rather than creating a new one.
		m_deviceUpdate.fromNetObject(netDeviceUpdate[0]);
	}
	else
	{
		m_deviceUpdate = null;
	}
}

/**
 * Summary:
 * Exports data to the user accessable field name to the
 * internal NetMessage field names.
 *
 * Parameters:
 * exportObj	to be filled with the local data
 */
public void	convertToNetMessage(NetMessage exportObj)
{
	// m_deviceUpdate must be non-null here. An import that found no "DeviceUpdate" object leaves
	// it null.
	m_deviceUpdate.toNetObject(m_netMessage);
}

/**
 * Summary:
 * Deep copy operation for the combination of this message instance.
 */
public DeviceUpdateResponse	clone()
{
	// When m_deviceUpdate is null, the copy keeps the DeviceUpdate built by its own field
	// initializer, so cloning a response that has no update yields one that has an update.
	DeviceUpdateResponse	retVal = new DeviceUpdateResponse();
	
	if (m_deviceUpdate != null)
	{
		retVal.setDeviceUpdate(m_deviceUpdate.clone());
	}
	return(retVal);
}

/**
 * Summary:
 * Returns a string with the fields enclosed in brackets.
 */
public String	toString()
{
	return(new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("DeviceUpdate", getDeviceUpdate())
		.toString());
}
}
