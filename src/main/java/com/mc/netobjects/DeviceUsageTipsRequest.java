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

@XmlRootElement(name = "DeviceUsageTipsRequest")
public class DeviceUsageTipsRequest extends NetMessageProxy<DeviceUsageTipsRequest> {
/**
 * Tag that is used to annotate the serialized format of this object.	
 */
public static final String MESSAGE_TYPE = "DeviceUsageTipsRequest";

/**
 * Members that make up internal state.
 */
int	m_deviceMCD = 0;
/**
 * The synchronized wrapper makes single adds from growServerToken atomic. The same wrapping is
 * redone in setServerToken.
 */
List<ServerToken>	m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());

/**
 * Constructors
 */

/**
 * Default constructor.
 * Used when objects are created via reflection.
 */
public DeviceUsageTipsRequest()
{
}

/**
 * NetSession based constructor.
 * Used to generate a new message for the specified session.
 *
 * @param	session	the network connection to the peer.
 */
public DeviceUsageTipsRequest(NetSession session)
{
	super(session);
}

/**
 * factory - used to marshall NetMessages into DeviceUsageTipsRequest
 * 
 * @param	incomingMessage	data to convert to the DeviceUsageTipsRequest object
 * @return	returns parsed incomingMessage as an instance of the DeviceUsageTipsRequest object
 */
public static DeviceUsageTipsRequest factory(NetMessage incomingMessage)
{
	return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceUsageTipsRequest.class));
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

	// Each token is created against this message's m_netMessage when it is grown, not when it is
	// exported.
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
	// null, and changes to the array do not reach the list.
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
	// This replaces the whole list rather than appending to it, and copies the entries so later
	// changes to the caller's array do not show through. A null array throws NullPointerException
	// from Arrays.asList.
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

	// Each incoming entry is appended after any tokens already held. The list is never cleared
	// here, so importing twice duplicates tokens.
	NetObject[]	netServerToken = importObj.getObjects("ServerToken");

	for (int iServerToken = 0; iServerToken < netServerToken.length; iServerToken++)
	{
		// growServerToken creates the token against m_netMessage and adds it to the list.
		// fromNetObject then fills it with the incoming data.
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
	// Tokens are written in list order, after the DeviceMCD int.
	for (ServerToken obj : m_serverToken)
	{
		obj.toNetObject(m_netMessage);
	}
}

/**
 * Summary:
 * Deep copy operation for the combination of this message instance.
 */
public DeviceUsageTipsRequest	clone()
{
	DeviceUsageTipsRequest	retVal = new DeviceUsageTipsRequest();
	Iterator<ServerToken> iter;
	
	retVal.setDeviceMCD(getDeviceMCD());

	iter = m_serverToken.iterator();
	while(iter.hasNext())
	{
		// Each token is cloned and added straight to the copy's list, bypassing growServerToken,
		// so the copy shares no token objects with this one.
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
		.append("ServerToken", getServerToken())
		.toString());
}
}
