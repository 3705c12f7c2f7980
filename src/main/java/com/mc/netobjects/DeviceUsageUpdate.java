package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Container class for DeviceUsageUpdate which represents a single
 * device usage entry.  This container/proxy is not thread safe and
 * must be synchronized when modifying data in the embedded NetObject.
 *
 */

@XmlRootElement(name = "DeviceUsageUpdate")
public class DeviceUsageUpdate {
/**
 * Members that make up the internal state.
 */
NetObject	m_netObject = null;

/**
 * Start and end times are longs that default to zero until set or imported.
 */
long	m_startTime = 0;
long	m_endTime = 0;
int		m_mcd = 0;
/**
 * The Java field names lack the "Owner" prefix, but accessors, XML names and wire keys all use it,
 * for example m_userUsageID travels as "OwnerUserUsageID". Search by key when renaming.
 */
int m_userUsageID = 0;
int m_userID = 0;
int m_customerUsageID = 0;
int m_customerPackageInstanceID = 0;
String	m_reservationIDs = null;
/**
 * This travels under the key "LastActivityTime", not "LastActivity".
 */
long	m_lastActivity = 0;
String	m_uniqueSessionKey = null;
/**
 * This one starts non-null, unlike m_reservationIDs and m_uniqueSessionKey, which start null.
 * fromNetObject replaces it with whatever getString returns.
 */
String	m_serverTokenStr = "";

/**
 * Default constructor.
 * Used when objects are created via reflection.
 */
public DeviceUsageUpdate()
{
}

/**
 * NetMessage based constructor.
 * Used to generate a new netObject and attach it to the message.
 *
 * @param parentMessage A PacketMsg (NetMessage instance) in which the
 *	 		nested object is added.
 */
public DeviceUsageUpdate(NetMessage parentMessage)
{
	// A null parent leaves m_netObject null, and the first toNetObject then grows its own object
	// in the message passed there.
	if (parentMessage != null)
	{
		m_netObject = parentMessage.growNetObjects("DeviceUsageUpdate");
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
 * Property accessor for the StartTime field.
 *
 * Returns:
 * long	the StartTime value
 */
@XmlElement(name="StartTime")
public long	getStartTime()
{
	return(m_startTime);
}

/**
 * Summary:
 * Property accessor for the startTime field.
 *
 * Parameters:
 * newValue	the new StartTime value
 */
public void	setStartTime(long newValue)
{
	m_startTime = newValue;
}


/**
 * Summary:
 * Property accessor for the EndTime field.
 *
 * Returns:
 * long	the EndTime value
 */
@XmlElement(name="EndTime")
public long	getEndTime()
{
	return(m_endTime);
}

/**
 * Summary:
 * Property accessor for the endTime field.
 *
 * Parameters:
 * newValue	the new EndTime value
 */
public void	setEndTime(long newValue)
{
	m_endTime = newValue;
}

/**
 * Summary:
 * Property accessor for the MCD field.
 *
 * Returns:
 * int	the MCD value
 */
@XmlElement(name="MCD")
public int	getMCD()
{
	return(m_mcd);
}

/**
 * Summary:
 * Property accessor for the MCD field.
 *
 * Parameters:
 * newValue	the new int MCD value
 */
public void	setMCD(int newValue)
{
	m_mcd = newValue;
}

/**
 * Summary:
 * Property accessor for the ownerUserUsageID field.
 *
 * Returns:
 * int	the OwnerUserUsageID value
 */
@XmlElement(name="OwnerUserUsageID")
public int	getOwnerUserUsageID()
{
	return(m_userUsageID);
}

/**
 * Summary:
 * Property accessor for the ownerUserUsageID field.
 *
 * Parameters:
 * newValue	the new int OwnerUserUsageID value
 */
public void	setOwnerUserUsageID(int newValue)
{
	m_userUsageID = newValue;
}

/**
 * Summary:
 * Property accessor for the ownerUserID field.
 *
 * Returns:
 * int	the OwnerUserID value
 */
@XmlElement(name="OwnerUserID")
public int	getOwnerUserID()
{
	return(m_userID);
}

/**
 * Summary:
 * Property accessor for the ownerUserID field.
 *
 * Parameters:
 * newValue	the new int OwnerUserID value
 */
public void	setOwnerUserID(int newValue)
{
	m_userID = newValue;
}

/**
 * Summary:
 * Property accessor for the ownerCustomerUsageID field.
 *
 * Returns:
 * int	the OwnerCustomerUsageID value
 */
@XmlElement(name="OwnerCustomerUsageID")
public int	getOwnerCustomerUsageID()
{
	return(m_customerUsageID);
}

/**
 * Summary:
 * Property accessor for the ownerCustomerUsageID field.
 *
 * Parameters:
 * newValue	the new int OwnerCustomerUsageID value
 */
public void	setOwnerCustomerUsageID(int newValue)
{
	m_customerUsageID = newValue;
}

/**
 * Summary:
 * Property accessor for the ownerCustomerPackageInstanceID field.
 *
 * Returns:
 * int	the OwnerCustomerPackageInstanceID value
 */
@XmlElement(name="OwnerCustomerPackageInstanceID")
public int	getOwnerCustomerPackageInstanceID()
{
	return(m_customerPackageInstanceID);
}

/**
 * Summary:
 * Property accessor for the OwnerCustomerPackageInstanceID field.
 *
 * Parameters:
 * newValue	the new int OwnerCustomerPackageInstanceID value
 */
public void	setOwnerCustomerPackageInstanceID(int newValue)
{
	m_customerPackageInstanceID = newValue;
}

/**
 * Summary:
 * Property accessor for the OwnerReservationIDs field.
 *
 * Returns:
 * String	the OwnerReservationIDs value
 */
@XmlElement(name="OwnerReservationIDs")
public String	getOwnerReservationIDs()
{
	return(m_reservationIDs);
}

/**
 * Summary:
 * Property accessor for the OwnerReservationIDs field.
 *
 * Parameters:
 * newValue	the new String OwnerReservationIDs value
 */
public void	setOwnerReservationIDs(String newValue)
{
	m_reservationIDs = newValue;
}

/**
 * Summary:
 * Property accessor for the LastActivityTime field.
 *
 * Returns:
 * long	the LastActivityTime value
 */
@XmlElement(name="LastActivityTime")
public long	getLastActivityTime()
{
	return(m_lastActivity);
}

/**
 * Summary:
 * Property accessor for the LastActivityTime field.
 *
 * Parameters:
 * newValue	the new long LastActivityTime value
 */
public void	setLastActivityTime(long newValue)
{
	m_lastActivity = newValue;
}

/**
 * Summary:
 * Property accessor for the UniqueSessionKey field.
 *
 * Returns:
 * String	the UniqueSessionKey value
 */
@XmlElement(name="UniqueSessionKey")
public String	getUniqueSessionKey()
{
	return(m_uniqueSessionKey);
}

/**
 * Summary:
 * Property accessor for the UniqueSessionKey field.
 *
 * Parameters:
 * newValue	the new String UniqueSessionKey value
 */
public void	setUniqueSessionKey(String newValue)
{
	m_uniqueSessionKey = newValue;
}

/**
 * Summary:
 * Property accessor for the ServerTokenStr field.
 *
 * Returns:
 * String	the ServerTokenStr value
 */
@XmlElement(name="ServerTokenStr")
public String	getServerTokenStr()
{
	return(m_serverTokenStr);
}

/**
 * Summary:
 * Property accessor for the ServerTokenStr field.
 *
 * Parameters:
 * newValue	the new String ServerTokenStr value
 */
public void	setServerTokenStr(String newValue)
{
	m_serverTokenStr = newValue;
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
public void	fromDeviceUsageUpdate(DeviceUsageUpdate srcObject)
{
	// All eleven data fields are copied, but m_netObject is not, so this instance keeps its own
	// packet binding. Strings are immutable, so sharing their references ties nothing together.
	m_startTime = srcObject.m_startTime;
	m_endTime = srcObject.m_endTime;
	m_mcd = srcObject.m_mcd;
	m_userUsageID = srcObject.m_userUsageID;
	m_userID = srcObject.m_userID;
	m_customerUsageID = srcObject.m_customerUsageID;
	m_customerPackageInstanceID = srcObject.m_customerPackageInstanceID;
	m_reservationIDs = srcObject.m_reservationIDs;
	m_lastActivity = srcObject.m_lastActivity;
	m_uniqueSessionKey = srcObject.m_uniqueSessionKey;
	m_serverTokenStr = srcObject.m_serverTokenStr;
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
	// The source object is kept so that the next toNetObject rewrites it in place instead of
	// appending another "DeviceUsageUpdate" entry.
	m_netObject = importObj;
	// Every key read here must match its counterpart in toNetObject, and the getter type must
	// match the put type: long for the three times, int for MCD and the four Owner IDs.
	m_startTime = importObj.getLong("StartTime");
	m_endTime = importObj.getLong("EndTime");
	m_mcd = importObj.getInt("MCD");
	m_userUsageID = importObj.getInt("OwnerUserUsageID");
	m_userID = importObj.getInt("OwnerUserID");
	m_customerUsageID = importObj.getInt("OwnerCustomerUsageID");
	m_customerPackageInstanceID = importObj.getInt("OwnerCustomerPackageInstanceID");
	m_reservationIDs = importObj.getString("OwnerReservationIDs");
	m_lastActivity = importObj.getLong("LastActivityTime");
	m_uniqueSessionKey = importObj.getString("UniqueSessionKey");
	m_serverTokenStr = importObj.getString("ServerTokenStr");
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
		exportObj = parentMessage.growNetObjects("DeviceUsageUpdate");
	}
	// The writes mirror fromNetObject key for key. A key added on one side only will not survive a
	// round trip.
	exportObj.putLong("StartTime", m_startTime);
	exportObj.putLong("EndTime", m_endTime);
	exportObj.putInt("MCD", m_mcd);
	exportObj.putInt("OwnerUserUsageID", m_userUsageID);
	exportObj.putInt("OwnerUserID", m_userID);
	exportObj.putInt("OwnerCustomerUsageID", m_customerUsageID);
	exportObj.putInt("OwnerCustomerPackageInstanceID", m_customerPackageInstanceID);
	exportObj.putString("OwnerReservationIDs", m_reservationIDs);
	exportObj.putLong("LastActivityTime", m_lastActivity);
	exportObj.putString("UniqueSessionKey", m_uniqueSessionKey);
	exportObj.putString("ServerTokenStr", m_serverTokenStr);
}

/**
 * Summary:
 * Creates a copy of the usage update object.
 *
 * Returns:
 * DeviceUsageUpdate		a cloned version.
 */
public DeviceUsageUpdate	clone()
{
	// m_netObject is not copied, so the clone's toNetObject always grows a new entry rather than
	// overwriting the source's entry.
	DeviceUsageUpdate	retVal = new DeviceUsageUpdate();

	retVal.setStartTime(getStartTime());
	retVal.setEndTime(getEndTime());
	retVal.setMCD(getMCD());
	retVal.setOwnerUserUsageID(getOwnerUserUsageID());
	retVal.setOwnerUserID(getOwnerUserID());
	retVal.setOwnerCustomerUsageID(getOwnerCustomerUsageID());
	retVal.setOwnerCustomerPackageInstanceID(getOwnerCustomerPackageInstanceID());
	retVal.setOwnerReservationIDs(getOwnerReservationIDs());
	retVal.setLastActivityTime(getLastActivityTime());
	retVal.setUniqueSessionKey(getUniqueSessionKey());
	retVal.setServerTokenStr(getServerTokenStr());
	return(retVal);
}

/**
 * Summary:
 * Returns a string with the fields enclosed in brackets.
 */
public String	toString()
{
	// Every data field is printed under its wire key name. m_netObject is left out.
	return(new ToStringBuilder(this)
	.append("StartTime", m_startTime)
	.append("EndTime", m_endTime)
	.append("MCD", m_mcd)
	.append("OwnerUserUsageID", m_userUsageID)
	.append("OwnerUserID", m_userID)
	.append("OwnerCustomerUsageID", m_customerUsageID)
	.append("OwnerCustomerPackageInstanceID", m_customerPackageInstanceID)
	.append("OwnerReservationIDs", m_reservationIDs)
	.append("LastActivityTime", m_lastActivity)
	.append("UniqueSessionKey", m_uniqueSessionKey)
	.append("ServerTokenStr", m_serverTokenStr)
	.toString());
}
}
