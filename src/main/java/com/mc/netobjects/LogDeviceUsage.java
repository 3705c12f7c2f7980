package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Proxy for a "LogDeviceUsage" message: timing, user, device and billing values for one usage
 * record, plus any number of ServerToken children. Scalar fields map one to one to net-message
 * keys, and the tokens travel as child net objects under "ServerToken".
 */
@XmlRootElement(name="LogDeviceUsage")
public class LogDeviceUsage extends NetMessageProxy<LogDeviceUsage>
{
	/** Message type for this message */
	public static final String MESSAGE_TYPE = "LogDeviceUsage";
	
	/** StartTime data */
	long m_startTime;
	/** EndTime data */
	long m_endTime;
	/** MuserID data */
	int m_muserID;
	/** MCD data */
	int m_mcd;
	/** IPAddress data */
	String m_ipAddress;
	/** UsageBillingCodeID data */
	int m_usageBillingCodeID;
	/** ReservationID data */
	int m_reservationId;
	/** PackageInstanceID data */
	int m_packageInstanceID;
	/** CustomerPackageInstanceID data */
	int m_customerPackageInstanceID;
	/** LastActivityTime data */
	long m_lastActivity;
	/** UniqueSessionKey data */
	String m_uniqueSessionKey;
	/** Array of ServerToken objects */
	List<ServerToken> m_serverToken;

	/** Zero-value constructor */
	public LogDeviceUsage()
	{
		super();
		
		// Times and IDs start at 0 and strings at null. The token list starts empty rather than
		// null, so the loops and toArray never need a null check.
		m_startTime = 0;
		m_endTime = 0;
		m_muserID = 0;
		m_mcd = 0;
		m_ipAddress = null;
		m_usageBillingCodeID = 0;
		m_reservationId = 0;
		m_packageInstanceID = 0;
		m_customerPackageInstanceID = 0;
		m_lastActivity = 0;
		m_uniqueSessionKey = null;
		// A synchronized list lets one thread add tokens while another takes a snapshot through
		// getServerToken.
		m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());
	}

	/** 
	 * Creates and initializes a new proxy object.
	 * 
	 * @param session (NetSession) Associated NetSession
	 */
	public LogDeviceUsage(NetSession session)
	{
		super(session);
		
		m_startTime = 0;
		m_endTime = 0;
		m_muserID = 0;
		m_mcd = 0;
		m_ipAddress = null;
		m_usageBillingCodeID = 0;
		m_reservationId = 0;
		m_packageInstanceID = 0;
		m_customerPackageInstanceID = 0;
		m_lastActivity = 0;
		m_uniqueSessionKey = null;
		m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());
	}

	/**
	 * Creates and initializes a proxy object wrapping an incoming message.
	 * 
	 * @param incomingMessage (NetMessage) The incoming message
	 * @return Proxy object wrapping the incoming message
	 */
	static public LogDeviceUsage factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage,MESSAGE_TYPE,LogDeviceUsage.class);
	}

	/** Start time */
	@XmlElement(name="StartTime")
	public long getStartTime()
	{
		return m_startTime;
	}
	
	/** Start time */
	public void setStartTime(long newValue) 
	{
		m_startTime = newValue;
	}

	/** End time */
	@XmlElement(name="EndTime")
	public long getEndTime()
	{
		return m_endTime;
	}
	
	/** End time */
	public void setEndTime(long newValue) 
	{
		m_endTime = newValue;
	}

	/** User ID */
	@XmlElement(name="MuserID")
	public int getMuserID()
	{
		return m_muserID;
	}
	
	/** User ID */
	public void setMuserID(int newValue) 
	{
		m_muserID = newValue;
	}

	/** Device ID */
	@XmlElement(name="MCD")
	public int getMCD()
	{
		return m_mcd;
	}
	
	/** Device ID */
	public void setMCD(int newValue) 
	{
		m_mcd = newValue;
	}

	/** IP address */
	@XmlElement(name="IPAddress")
	public String getIPAddress()
	{
		return m_ipAddress;
	}
	
	/** IP address */
	public void setIPAddress(String newValue) 
	{
		m_ipAddress = newValue;
	}

	/** Billing code ID */
	@XmlElement(name="UsageBillingCodeID")
	public int getUsageBillingCodeID()
	{
		return m_usageBillingCodeID;
	}
	
	/** Billing code ID */
	public void setUsageBillingCodeID(int newValue) 
	{
		m_usageBillingCodeID = newValue;
	}

	/** Reservation ID */
	@XmlElement(name="ReservationID")
	public int getReservationID()
	{
		return m_reservationId;
	}
	
	/** Reservation ID */
	public void setReservationID(int newValue) 
	{
		m_reservationId = newValue;
	}

	/** Package instance ID */
	@XmlElement(name="PackageInstanceID")
	public int getPackageInstanceID()
	{
		return m_packageInstanceID;
	}
	
	/** Package instance ID */
	public void setPackageInstanceID(int newValue) 
	{
		m_packageInstanceID = newValue;
	}

	/** Customer package instance ID */
	@XmlElement(name="CustomerPackageInstanceID")
	public int getCustomerPackageInstanceID()
	{
		return m_customerPackageInstanceID;
	}
	
	/** Customer package instance ID */
	public void setCustomerPackageInstanceID(int newValue) 
	{
		m_customerPackageInstanceID = newValue;
	}

	/** Last activity */
	@XmlElement(name="LastActivityTime")
	public long getLastActivityTime()
	{
		return m_lastActivity;
	}
	
	/** Last activity */
	public void setLastActivityTime(long newValue) 
	{
		m_lastActivity = newValue;
	}

	/** Unique session key */
	@XmlElement(name="UniqueSessionKey")
	public String getUniqueSessionKey()
	{
		return m_uniqueSessionKey;
	}
	
	/** Unique session key */
	public void setUniqueSessionKey(String newValue) 
	{
		m_uniqueSessionKey = newValue;
	}

	/**
	 * Creates a new ServerToken object and adds it to this message.
	 * 
	 * @return The new object
	 */
	public ServerToken growServerToken()
	{
		// The token is constructed against this message's m_netMessage, then kept in the list so
		// that convertToNetMessage and clone include it.
		ServerToken newObj = new ServerToken(m_netMessage);
		m_serverToken.add(newObj);
		return newObj;
	}

	/** ServerToken object sequence */
	@XmlElementWrapper(name="ServerTokens")
	@XmlElement(name="ServerToken")
	public ServerToken[] getServerToken()
	{
		// Returns a snapshot array. Changing the array does not touch the list, so use
		// growServerToken or setServerToken to change the tokens.
		return m_serverToken.toArray(new ServerToken[0]);
	}

	/** ServerToken object sequence */
	public void setServerToken(ServerToken[] netObjs)
	{
		// Replaces the whole list with a copy of the array, so later writes to the array are not
		// seen here. A null array throws NullPointerException from Arrays.asList, and an empty
		// array gives an empty list.
		m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>(Arrays.asList(netObjs)));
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
		// Times are read as longs and IDs as ints. The types and key strings must match
		// convertToNetMessage exactly.
		m_startTime = importObj.getLong("StartTime");
		m_endTime = importObj.getLong("EndTime");
		m_muserID = importObj.getInt("MuserID");
		m_mcd = importObj.getInt("MCD");
		m_ipAddress = importObj.getString("IPAddress");
		m_usageBillingCodeID = importObj.getInt("UsageBillingCodeID");
		m_reservationId = importObj.getInt("ReservationID");
		m_packageInstanceID = importObj.getInt("PackageInstanceID");
		m_customerPackageInstanceID = importObj.getInt("CustomerPackageInstanceID");
		m_lastActivity = importObj.getLong("LastActivityTime");
		m_uniqueSessionKey = importObj.getString("UniqueSessionKey");
		// Each child object is appended through growServerToken, so tokens already in the list
		// stay ahead of the imported ones. For example, a list holding 1 token that imports 2 ends
		// up with 3.
		NetObject[] netServerToken = importObj.getObjects("ServerToken");
		for(int iServerToken=0; iServerToken < netServerToken.length; iServerToken++)
		{
			ServerToken newObj = growServerToken();
			newObj.fromNetObject(netServerToken[iServerToken]);
		}
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// The keys and types mirror convertFromNetMessage one for one.
		exportObj.putLong("StartTime", m_startTime);
		exportObj.putLong("EndTime", m_endTime);
		exportObj.putInt("MuserID", m_muserID);
		exportObj.putInt("MCD", m_mcd);
		exportObj.putString("IPAddress", m_ipAddress);
		exportObj.putInt("UsageBillingCodeID", m_usageBillingCodeID);
		exportObj.putInt("ReservationID", m_reservationId);
		exportObj.putInt("PackageInstanceID", m_packageInstanceID);
		exportObj.putInt("CustomerPackageInstanceID", m_customerPackageInstanceID);
		exportObj.putLong("LastActivityTime", m_lastActivity);
		exportObj.putString("UniqueSessionKey", m_uniqueSessionKey);
		// Each token writes itself into m_netMessage.
		for(ServerToken obj: m_serverToken)
			obj.toNetObject(m_netMessage);
	}

	/**
	 * Creates a fully independent copy of this object.
	 * 
	 * @return The copy
	 */
	@Override
	public LogDeviceUsage clone()
	{
		// The copy has no NetSession. Scalars are copied by value, and the Strings are shared
		// because they are immutable.
		LogDeviceUsage clone = new LogDeviceUsage();

		clone.setStartTime(getStartTime());
		clone.setEndTime(getEndTime());
		clone.setMuserID(getMuserID());
		clone.setMCD(getMCD());
		clone.setIPAddress(getIPAddress());
		clone.setUsageBillingCodeID(getUsageBillingCodeID());
		clone.setReservationID(getReservationID());
		clone.setPackageInstanceID(getPackageInstanceID());
		clone.setCustomerPackageInstanceID(getCustomerPackageInstanceID());
		clone.setLastActivityTime(getLastActivityTime());
		clone.setUniqueSessionKey(getUniqueSessionKey());
		// Tokens are cloned one by one into the copy's own list, so the copy never shares a token
		// object with this message.
		for(ServerToken obj: m_serverToken)
			clone.m_serverToken.add(obj.clone());
		
		return clone;
	}

	@Override
	public String toString()
	{
		// getServerToken hands ToStringBuilder an array, so each token's own toString appears in
		// the dump.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("StartTime", m_startTime)
			.append("EndTime", m_endTime)
			.append("MuserID", m_muserID)
			.append("MCD", m_mcd)
			.append("IPAddress", m_ipAddress)
			.append("UsageBillingCodeID", m_usageBillingCodeID)
			.append("ReservationID", m_reservationId)
			.append("PackageInstanceID", m_packageInstanceID)
			.append("CustomerPackageInstanceID", m_customerPackageInstanceID)
			.append("LastActivityTime", m_lastActivity)
			.append("UniqueSessionKey", m_uniqueSessionKey)
			.append("ServerToken", getServerToken())
			.toString();
	}
}
