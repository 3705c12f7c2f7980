package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Marker Class.
 * Their purpose is to identify a specific type of communication exchange.
 * Each PacketBlobs exchanged between the System client and the NetServer
 * contain marker field messages based on these marker classes.
 *
 */

@XmlRootElement(name = "DeviceUsageTipsResponse")
public class DeviceUsageTipsResponse extends NetMessageProxy<DeviceUsageTipsResponse> {
/**
 * Tag that is used to annotate the serialized format of this object.	
 */
public static final String MESSAGE_TYPE = "DeviceUsageTipsResponse";

/**
 * Members that make up internal state.
 */
int	m_deviceMCD = 0;
/**
 * Field initializers run after the superclass constructor, so the tip is built against whatever
 * m_netMessage the base has set up by then.
 */
DeviceUsageTip m_deviceUsageTips = new DeviceUsageTip(m_netMessage);
List<ServerToken>	m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());

/**
 * Constructors
 */

/**
 * Default constructor.
 * Used when objects are created via reflection.
 */
public DeviceUsageTipsResponse()
{
}

/**
 * NetSession based constructor.
 * Used to generate a new message for the specified session.
 *
 * @param	session	the network connection to the peer.
 */
public DeviceUsageTipsResponse(NetSession session)
{
	super(session);
}

/**
 * factory - used to marshall NetMessages into DeviceUsageTipsResponse
 * 
 * @param	incomingMessage	data to convert to the DeviceUsageTipsResponse object
 * @return	returns parsed incomingMessage as an instance of the DeviceUsageTipsResponse object
 */
public static DeviceUsageTipsResponse factory(NetMessage incomingMessage)
{
	return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceUsageTipsResponse.class));
}

/**
 * Property Accessors
 * These methods provide management and control over any state
 * field internal to the message.
 *
 */

/**
 * Summary:
 * Property accessor for the DeviceMCD field.
 *
 * Returns:
 * int	the DeviceMCD value
 */
@XmlElement(name="DeviceMCD")
public int	getDeviceMCD()
{
	return(m_deviceMCD);
}

/**
 * Summary:
 * Property accessor for the DeviceMCD field.
 *
 * Parameters:
 * newValue	the new  DeviceMCD value
 */
public void	setDeviceMCD(int newValue)
{
	m_deviceMCD = newValue;
}

/**
 * Property accessor for the DeviceUsageTips field.
 *
 * Returns:
 * DeviceUsageTip	the DeviceUsageTip value
 */
@XmlElement(name="DeviceUsageTip")
public DeviceUsageTip	getDeviceUsageTip()
{
	return(m_deviceUsageTips);
}

/**
 * Summary:
 * Property accessor for the DeviceUsageTips field.
 *
 * Parameters:
 * netObj	the new  DeviceUsageTip value
 */
public void	setDeviceUsageTip(DeviceUsageTip netObj)
{
	// This stores the reference as given. Null is accepted, and the tip is then skipped by clone.
	m_deviceUsageTips = netObj;
}

/**
 * ServerToken accessors.
 * Requests and results may carry a list of server tokens.
 */

/**
 * Summary:
 * Appends a new ServerToken to this message and returns
 * the handle to that object.  This handle may be used directly
 * to import a copy of a server token.
 *
 * Returns:
 * ServerToken	the new record in this message
 */
public ServerToken	growServerToken()
{
	ServerToken newObj;

	// Each new token is created against this message's m_netMessage when it is grown.
	newObj = new ServerToken(m_netMessage);
	m_serverToken.add(newObj);
	return(newObj);
}

/**
 * Summary:
 * Property accessor for the ServerToken field.
 * Returns a copy of the member field list for this
 * object.
 *
 * Returns:
 * ServerToken[]	the complete ServerToken list
 */
@XmlElementWrapper(name="ServerTokens")
@XmlElement(name="ServerToken")
public ServerToken[]	getServerToken()
{
	// This returns a fresh array on every call. An empty list gives a zero-length array, never
	// null.
	return(m_serverToken.toArray(new ServerToken[0]));
}

/**
 * Summary:
 * Accessor that can be used during indirect instance
 * construction (via reflection) to populate the message instance 
 * with field data.
 *
 * Parameters:
 * netObjs	holding the data to be imported
 */
public void	setServerToken(ServerToken[] netObjs)
{
	// This replaces the list with a copy of the array's entries. A null array throws
	// NullPointerException from Arrays.asList.
	m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>(Arrays.asList(netObjs)));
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
	// This key must match the one written in convertToNetMessage.
	m_deviceMCD = importObj.getInt("DeviceMCD");

	// Only the first "DeviceUsageTip" object is used and any others are ignored. If there are
	// none, the field becomes null.
	NetObject[]	netDeviceUsageTip = importObj.getObjects("DeviceUsageTip");

	if (netDeviceUsageTip.length > 0)
	{
		// This refills the instance built by the field initializer and rebinds it to the incoming
		// NetObject.
		m_deviceUsageTips.fromNetObject(netDeviceUsageTip[0]);
	}
	else
	{
		m_deviceUsageTips = null;
	}

	NetObject[]	netServerToken = importObj.getObjects("ServerToken");

	// Tokens are appended without clearing the list, so importing twice duplicates them.
	for (int iServerToken = 0; iServerToken < netServerToken.length; iServerToken++)
	{
		ServerToken newObj = growServerToken();
		newObj.fromNetObject(netServerToken[iServerToken]);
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
	exportObj.putInt("DeviceMCD", m_deviceMCD);
	// m_deviceUsageTips may be null here. An import with no "DeviceUsageTip" object sets it
	// to null, and it is then skipped. The tip is written before the tokens.
	if (m_deviceUsageTips != null)
	{
		m_deviceUsageTips.toNetObject(m_netMessage);
	}
	for (ServerToken obj : m_serverToken)
	{
		obj.toNetObject(m_netMessage);
	}
}

/**
 * Summary:
 * Deep copy operation for the combination of this message instance.
 */
public DeviceUsageTipsResponse	clone()
{
	DeviceUsageTipsResponse	retVal = new DeviceUsageTipsResponse();
	Iterator<ServerToken> iter;
	
	retVal.setDeviceMCD(getDeviceMCD());
	
	// When the tip is null, the copy keeps the tip built by its own field initializer, so a copy
	// of a tipless response is not tipless.
	if (m_deviceUsageTips != null)
	{
		retVal.setDeviceUsageTip(m_deviceUsageTips.clone());
	}

	iter = m_serverToken.iterator();
	while(iter.hasNext())
	{
		// Tokens are cloned one by one and added directly to the copy's list, so the copy shares
		// no token objects with this one.
		retVal.m_serverToken.add(iter.next().clone());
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
		.append("DeviceMCD", m_deviceMCD)
		.append("DeviceUsageTip", getDeviceUsageTip())
		.append("ServerToken", getServerToken())
		.toString());
}

}
