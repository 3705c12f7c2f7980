package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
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

@XmlRootElement(name = "DeviceUpdateRequest")
public class DeviceUpdateRequest extends NetMessageProxy<DeviceUpdateRequest> {
/**
 * Tag that is used to annotate the serialized format of this object.	
 */
public static final String MESSAGE_TYPE = "DeviceUpdateRequest";

/**
 * Members that make up internal state.
 */
int	m_deviceID = 0;
/**
 * This field travels under the key "DeviceMCD", not "MCD". The XmlElement name, both NetMessage
 * keys and toString have to change together.
 */
int	m_mcd = 0;

/**
 * Constructors
 */

/**
 * Default constructor.
 * Used when objects are created via reflection.
 */
public DeviceUpdateRequest()
{
}

/**
 * NetSession based constructor.
 * Used to generate a new message for the specified session.
 *
 * @param	session	the network connection to the peer.
 */
public DeviceUpdateRequest(NetSession session)
{
	super(session);
}

/**
 * factory - used to marshall NetMessages into DeviceUpdateRequest
 * 
 * @param	incomingMessage	data to convert to the DeviceUpdateRequest object
 * @return	returns parsed incomingMessage as an instance of the DeviceUpdateRequest object
 */
public static DeviceUpdateRequest factory(NetMessage incomingMessage)
{
	// The class literal types the result. MESSAGE_TYPE is the same tag that getMessageType
	// returns.
	return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceUpdateRequest.class));
}

/**
 * Property Accessors
 * These methods provide management and control over any state
 * field internal to the message.
 *
 */

/**
 * Summary:
 * Property accessor for the DeviceID field.
 *
 * Returns:
 * int	the DeviceID value
 */
@XmlElement(name="DeviceID")
public int	getDeviceID()
{
	return(m_deviceID);
}

/**
 * Summary:
 * Property accessor for the DeviceID field.
 *
 * Parameters:
 * newValue	the new  DeviceID value
 */
public void	setDeviceID(int newValue)
{
	m_deviceID = newValue;
}

/**
 * Summary:
 * Property accessor for the MCD field.
 *
 * Returns:
 * int	the MCD value
 */
@XmlElement(name="DeviceMCD")
public int	getDeviceMCD()
{
	return(m_mcd);
}

/**
 * Summary:
 * Property accessor for the MCD field.
 *
 * Parameters:
 * newValue	the new  MCD value
 */
public void	setDeviceMCD(int newValue)
{
	m_mcd = newValue;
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
	// These keys must match the ones written in convertToNetMessage. Renaming one side alone
	// leaves the two sides disagreeing.
	m_deviceID = importObj.getInt("DeviceID");
	m_mcd = importObj.getInt("DeviceMCD");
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
	// The keys and types mirror convertFromNetMessage: two ints under "DeviceID" and "DeviceMCD".
	exportObj.putInt("DeviceID", m_deviceID);
	exportObj.putInt("DeviceMCD", m_mcd);
}

/**
 * Summary:
 * Deep copy operation for the combination of this message instance.
 */
public DeviceUpdateRequest	clone()
{
	// The copy is built with the no-session constructor and carries only the two ints. Being
	// primitives, they share nothing with this instance.
	DeviceUpdateRequest	retVal = new DeviceUpdateRequest();
	
	retVal.setDeviceID(getDeviceID());
	retVal.setDeviceMCD(getDeviceMCD());
	return(retVal);
}

/**
 * Summary:
 * Returns a string with the fields on a single line.
 */
public String	toString()
{
	// Both ints are printed under their wire key names, so log lines match the packet fields.
	return(new ToStringBuilder(this)
	.append("MessageType", getMessageType())
	.append("DeviceID", m_deviceID)
	.append("DeviceMCD", m_mcd)
	.toString());
}
}
