package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Container class for DeviceUsageTip which represents a single
 * device usage tip.
 *
 */

@XmlRootElement(name = "DeviceUsageTip")
public class DeviceUsageTip {
/**
 * Members that make up the internal state.
 */
NetObject	m_netObject = null;

/**
 * Tip text as HTML bytes.
 */
byte[] m_usageTipHTML = null;


/**
 * Default constructor.
 * Used when objects are created via reflection.
 */
public DeviceUsageTip()
{
}

/**
 * NetMessage based constructor.
 * Used to generate a new netObject and attach it to the message.
 *
 * @param parentMessage A PacketMsg (NetMessage instance) in which the
 *	 		nested object is added.
 */
public DeviceUsageTip(NetMessage parentMessage)
{
	// A null parent leaves m_netObject null, and the first toNetObject then grows its own object
	// in the message passed there.
	if (parentMessage != null)
	{
		m_netObject = parentMessage.growNetObjects("DeviceUsageTip");
	}
}

/**
 * Accessors to retrieve the underlying netObject type.
 */
public NetObject getNetObject()
{
	return(m_netObject);
}


/**
 * Summary:
 * Property accessor for the UsageTipHTML field.
 *
 * Returns:
 * byte[]	the UsageTipHTML value
 */
@XmlElement(name="UsageTipHTML")
public byte[]	 getUsageTipHTML()
{
	return(m_usageTipHTML);
}

/**
 * Summary:
 * Property accessor for the UsageTipHTML field.
 *
 * Parameters:
 * newValue	the new  UsageTipHTML value
 */
public void	setUsageTipHTML(byte[] newValue)
{
	m_usageTipHTML = newValue;
}

/**
 * Required methods for copying data from this object into another object, and
 * for copying data from another object into this one.
 */

/**
 * Summary:
 * Copies the fields of another instance into this one.
 *
 * Parameters:
 * srcObject	the object to extract data from.
 */
public void	fromDeviceUsageTip(DeviceUsageTip srcObject)
{
	// This copies the array reference, not its bytes, and leaves m_netObject alone. Both instances
	// then share one buffer, and each keeps its own packet binding.
	m_usageTipHTML = srcObject.m_usageTipHTML;
}

/**
 * Summary:
 * Holds data taken from a NetObject that represents this
 * object. (NetObjects are our method of embedding objects within the PacketMsg
 * and do not represent a real extended object)
 *
 * Parameters:
 * importObj	the source of data fields
 */
public void fromNetObject(NetObject importObj)
{
	// The source NetObject is kept so that the next toNetObject overwrites it in place instead of
	// appending a second "DeviceUsageTip" entry.
	m_netObject = importObj;
	m_usageTipHTML = importObj.getBytes("UsageTipHTML");
}

/**
 * Summary:
 * Prepares a NetObject based on this object instance so
 * that it may be exported to the peer.
 *
 * Parameters:
 * parentMessage	the message to add a new NetObject to
 */
public void	toNetObject(NetMessage parentMessage)
{
	NetObject	exportObj;
	
	if (m_netObject != null)
	{
		// If the netObject was loaded from a packet then we replace
		// that object in the packet.  We also 'consume' this .netObject
		// to prevent it from being reused in future packets.
		exportObj = m_netObject;
		m_netObject = null;
	}
	else
	{
		// Create a brand new NetObject for export.
		exportObj = parentMessage.growNetObjects("DeviceUsageTip");
	}
	// A null m_usageTipHTML is handed to putBytes unchanged.
	exportObj.putBytes("UsageTipHTML", m_usageTipHTML);
}

/**
 * Summary:
 * Creates a deep copy of the tip object.
 *
 * Returns:
 * DeviceUsageTip		a cloned version.
 */
public DeviceUsageTip	clone()
{
	DeviceUsageTip	retVal = new DeviceUsageTip();

	if (m_usageTipHTML != null)
	{
		// The bytes are copied so that edits to either array stay separate. m_netObject is not
		// carried over, so the copy's toNetObject always grows a new entry.
		retVal.setUsageTipHTML(Arrays.copyOf(m_usageTipHTML, m_usageTipHTML.length));
	}
	return(retVal);
}

/**
 * Summary:
 * Returns a string with the fields enclosed in brackets.
 */
public String	toString()
{
	// Only the length is printed, for example "byte[128]", so the HTML body stays out of logs.
	return(new ToStringBuilder(this)
		.append("UsageTipHTML", m_usageTipHTML == null ? "null" : "byte[" + m_usageTipHTML.length + "]")
		.toString());
}
}
