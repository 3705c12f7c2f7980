/*
 * Carries a snapshot of usage for a user and a customer as a typed message: usage record IDs,
 * running and daily counters, two long last-updated values, a trial ID with its minutes count, and
 * nine boolean quota flags. convertFromNetMessage and convertToNetMessage move every field to and
 * from a generic NetMessage, and the annotated getters expose the same fields to JAXB. clone and
 * toString walk the same list. Because the NetMessage keys, XML element names and toString labels
 * are identical strings, a new field must be added in each of these places to survive every path.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = UserUsageUpdate.MESSAGE_TYPE)
public class UserUsageUpdate extends NetMessageProxy<UserUsageUpdate>
{
	public static final String MESSAGE_TYPE = "UserUsageUpdate";
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	// Message data
	int m_userUsageID = 0;
	/**
	 * Stored as an int, so the largest value is 2147483647 seconds, roughly 68 years. Nothing in
	 * this class rejects negative values.
	 */
	int m_userCurrentUsageInSeconds = 0;
	/**
	 * Set independently of the running counter; nothing here requires the daily figure to be no
	 * larger than the total.
	 */
	int m_userCurrentDailyUsageInSeconds = 0;
	/**
	 * Unlike the counters, this is a long and is moved with getLong and putLong. An int accessor
	 * on either side would lose any value above 2147483647.
	 */
	long m_userUsageLastUpdated = 0;
	/**
	 * Kept alongside the user figures, but this class does not check that the customer and user
	 * values belong together.
	 */
	int m_customerID = 0;
	int m_customerUsageID = 0;
	/**
	 * These are customer-level counterparts of the user counters above, with the same int range
	 * and no check linking them to the user figures.
	 */
	int m_customerCurrentUsageInSeconds = 0;
	int m_customerCurrentDailyUsageInSeconds = 0;
	/**
	 * A long moved with getLong and putLong, like m_userUsageLastUpdated.
	 */
	long m_customerUsageLastUpdated = 0;
	int m_customerTrialID = 0;
	/**
	 * Named in minutes while the other counters are named in seconds. No conversion happens
	 * anywhere in this class, so whatever unit the sender uses is passed through unchanged.
	 */
	int m_customerTrialMinutesUsed = 0;
	/**
	 * Nine flags in three groups (monthly, daily, device), each with Expired, ExpireNear and
	 * ExpireNearer. Every flag is set on its own, so nothing stops, for example, both Expired and
	 * ExpireNear from being true at once.
	 */
	boolean m_monthlyQuotaExpired = false;
	boolean m_monthlyQuotaExpireNear = false;
	boolean m_monthlyQuotaExpireNearer = false;
	boolean m_dailyQuotaExpired = false;
	boolean m_dailyQuotaExpireNear = false;
	boolean m_dailyQuotaExpireNearer = false;
	/**
	 * Like the monthly and daily flags, the device flags start false, so a message built without
	 * setters carries false for every flag.
	 */
	boolean m_deviceQuotaExpired = false;
	boolean m_deviceQuotaExpireNear = false;
	boolean m_deviceQuotaExpireNearer = false;

	/**
	 * Leaves every field at 0 or false; clone builds its copy with this constructor.
	 */
	public UserUsageUpdate()
	{
	}
	/**
	 * Passes the session to NetMessageProxy; the data fields still start at 0 or false.
	 */
	public UserUsageUpdate(NetSession session)
	{
		super(session);
	}

	/**
	 * Hands this class and MESSAGE_TYPE to the inherited factory, so the result comes back typed
	 * as UserUsageUpdate.
	 */
	public static UserUsageUpdate factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage, MESSAGE_TYPE, UserUsageUpdate.class);
	}
	
	/** User usage ID
	 */
	@XmlElement(name = "UserUsageID")
	public int getUserUsageID()
	{
		return m_userUsageID;
	}
	/**
	 * Like every setter in this class, this stores the value without range checks, so 0 or a
	 * negative ID is accepted.
	 */
	public void setUserUsageID(int newValue)
	{
		m_userUsageID = newValue;
	}
	
	/** user current usage in seconds
	 */
	@XmlElement(name = "UserCurrentUsageInSeconds")
	public int getUserCurrentUsageInSeconds()
	{
		return m_userCurrentUsageInSeconds;
	}
	public void setUserCurrentUsageInSeconds(int newValue)
	{
		m_userCurrentUsageInSeconds = newValue;
	}
	
	/** user current daily usage in seconds
	 */
	@XmlElement(name = "UserCurrentDailyUsageInSeconds")
	public int getUserCurrentDailyUsageInSeconds()
	{
		return m_userCurrentDailyUsageInSeconds;
	}
	public void setUserCurrentDailyUsageInSeconds(int newValue)
	{
		m_userCurrentDailyUsageInSeconds = newValue;
	}
	
	/** user usage last updated
	 */
	@XmlElement(name = "UserUsageLastUpdated")
	public long getUserUsageLastUpdated()
	{
		return m_userUsageLastUpdated;
	}
	public void setUserUsageLastUpdated(long newValue)
	{
		m_userUsageLastUpdated = newValue;
	}
	
	/** Customer ID
	 */
	@XmlElement(name = "CustomerID")
	public int getCustomerID()
	{
		return m_customerID;
	}
	public void setCustomerID(int newValue)
	{
		m_customerID = newValue;
	}
	
	/** Customer usage ID
	 */
	@XmlElement(name = "CustomerUsageID")
	public int getCustomerUsageID()
	{
		return m_customerUsageID;
	}
	public void setCustomerUsageID(int newValue)
	{
		m_customerUsageID = newValue;
	}
	
	/** Customer usage in seconds
	 */
	@XmlElement(name = "CustomerCurrentUsageInSeconds")
	public int getCustomerCurrentUsageInSeconds()
	{
		return m_customerCurrentUsageInSeconds;
	}
	public void setCustomerCurrentUsageInSeconds(int newValue)
	{
		m_customerCurrentUsageInSeconds = newValue;
	}
	
	/** customer daily usage in seconds
	 */
	@XmlElement(name = "CustomerCurrentDailyUsageInSeconds")
	public int getCustomerCurrentDailyUsageInSeconds()
	{
		return m_customerCurrentDailyUsageInSeconds;
	}
	public void setCustomerCurrentDailyUsageInSeconds(int newValue)
	{
		m_customerCurrentDailyUsageInSeconds = newValue;
	}
	
	/** Customer usage last updated
	 */
	@XmlElement(name = "CustomerUsageLastUpdated")
	public long getCustomerUsageLastUpdated()
	{
		return m_customerUsageLastUpdated;
	}
	public void setCustomerUsageLastUpdated(long newValue)
	{
		m_customerUsageLastUpdated = newValue;
	}
	
	/** Customer trial ID
	 */
	@XmlElement(name = "CustomerTrialID")
	public int getCustomerTrialID()
	{
		return m_customerTrialID;
	}
	public void setCustomerTrialID(int newValue)
	{
		m_customerTrialID = newValue;
	}
	
	/** Customer trial minutes used
	 */
	@XmlElement(name = "CustomerTrialMinutesUsed")
	public int getCustomerTrialMinutesUsed()
	{
		return m_customerTrialMinutesUsed;
	}
	public void setCustomerTrialMinutesUsed(int newValue)
	{
		// Stored exactly as given; a negative minute count is not rejected.
		m_customerTrialMinutesUsed = newValue;
	}
	
	/** Monthly quota expired
	 */
	@XmlElement(name = "MonthlyQuotaExpired")
	public boolean getMonthlyQuotaExpired()
	{
		// Plain read of the stored flag; nothing in this class derives it from the usage counters.
		return m_monthlyQuotaExpired;
	}
	public void setMonthlyQuotaExpired(boolean newValue)
	{
		m_monthlyQuotaExpired = newValue;
	}
	
	/** Monthly quota expiring near
	 */
	@XmlElement(name = "MonthlyQuotaExpireNear")
	public boolean getMonthlyQuotaExpireNear()
	{
		return m_monthlyQuotaExpireNear;
	}
	public void setMonthlyQuotaExpireNear(boolean newValue)
	{
		m_monthlyQuotaExpireNear = newValue;
	}
	
	/** monthly quota expiring nearer
	 */
	@XmlElement(name = "MonthlyQuotaExpireNearer")
	public boolean getMonthlyQuotaExpireNearer()
	{
		return m_monthlyQuotaExpireNearer;
	}
	public void setMonthlyQuotaExpireNearer(boolean newValue)
	{
		m_monthlyQuotaExpireNearer = newValue;
	}
	
	/** Daily quota expired
	 */
	@XmlElement(name = "DailyQuotaExpired")
	public boolean getDailyQuotaExpired()
	{
		return m_dailyQuotaExpired;
	}
	public void setDailyQuotaExpired(boolean newValue)
	{
		m_dailyQuotaExpired = newValue;
	}
	
	/** daily quota expiring near
	 */
	@XmlElement(name = "DailyQuotaExpireNear")
	public boolean getDailyQuotaExpireNear()
	{
		return m_dailyQuotaExpireNear;
	}
	public void setDailyQuotaExpireNear(boolean newValue)
	{
		m_dailyQuotaExpireNear = newValue;
	}
	
	/** Daily quota expiring nearer
	 */
	@XmlElement(name = "DailyQuotaExpireNearer")
	public boolean getDailyQuotaExpireNearer()
	{
		return m_dailyQuotaExpireNearer;
	}
	public void setDailyQuotaExpireNearer(boolean newValue)
	{
		m_dailyQuotaExpireNearer = newValue;
	}
	
	/** Device quota expired
	 */
	@XmlElement(name = "DeviceQuotaExpired")
	public boolean getDeviceQuotaExpired()
	{
		return m_deviceQuotaExpired;
	}
	public void setDeviceQuotaExpired(boolean newValue)
	{
		m_deviceQuotaExpired = newValue;
	}
	
	/** Device quota expiring near
	 */
	@XmlElement(name = "DeviceQuotaExpireNear")
	public boolean getDeviceQuotaExpireNear()
	{
		return m_deviceQuotaExpireNear;
	}
	public void setDeviceQuotaExpireNear(boolean newValue)
	{
		m_deviceQuotaExpireNear = newValue;
	}
	
	/** Device quota expiring nearer
	 */
	@XmlElement(name = "DeviceQuotaExpireNearer")
	public boolean getDeviceQuotaExpireNearer()
	{
		return m_deviceQuotaExpireNearer;
	}
	public void setDeviceQuotaExpireNearer(boolean newValue)
	{
		m_deviceQuotaExpireNearer = newValue;
	}

    public void convertFromNetMessage(NetMessage importObj)
    {
        // Transfer from generic netmessage
        m_userUsageID = importObj.getInt("UserUsageID");
        // Reads every key that convertToNetMessage writes. A key spelled differently on the two
        // sides would break the round trip for that field.
        m_userCurrentUsageInSeconds = importObj.getInt("UserCurrentUsageInSeconds");
        m_userCurrentDailyUsageInSeconds = importObj.getInt("UserCurrentDailyUsageInSeconds");
        // This is one of the two long fields, so the getLong here pairs with putLong on the
        // sending side.
        m_userUsageLastUpdated = importObj.getLong("UserUsageLastUpdated");
        m_customerID = importObj.getInt("CustomerID");
        m_customerUsageID = importObj.getInt("CustomerUsageID");
        m_customerCurrentUsageInSeconds = importObj.getInt("CustomerCurrentUsageInSeconds");
        m_customerCurrentDailyUsageInSeconds = importObj.getInt("CustomerCurrentDailyUsageInSeconds");
        m_customerUsageLastUpdated = importObj.getLong("CustomerUsageLastUpdated");
        m_customerTrialID = importObj.getInt("CustomerTrialID");
        m_customerTrialMinutesUsed = importObj.getInt("CustomerTrialMinutesUsed");
        // All nine flags are assigned unconditionally, so each incoming message overwrites every
        // flag rather than merging with earlier values.
        m_monthlyQuotaExpired = importObj.getBool("MonthlyQuotaExpired");
        m_monthlyQuotaExpireNear = importObj.getBool("MonthlyQuotaExpireNear");
        m_monthlyQuotaExpireNearer = importObj.getBool("MonthlyQuotaExpireNearer");
        m_dailyQuotaExpired = importObj.getBool("DailyQuotaExpired");
        m_dailyQuotaExpireNear = importObj.getBool("DailyQuotaExpireNear");
        m_dailyQuotaExpireNearer = importObj.getBool("DailyQuotaExpireNearer");
        m_deviceQuotaExpired = importObj.getBool("DeviceQuotaExpired");
        m_deviceQuotaExpireNear = importObj.getBool("DeviceQuotaExpireNear");
        m_deviceQuotaExpireNearer = importObj.getBool("DeviceQuotaExpireNearer");
    }
    public void convertToNetMessage(NetMessage exportObj)
    {
    	 // Writes all twenty fields, so a receiver's convertFromNetMessage overwrites each of its
    	 // own fields with these values.
    	 exportObj.putInt("UserUsageID", m_userUsageID);
         exportObj.putInt("UserCurrentUsageInSeconds", m_userCurrentUsageInSeconds);
         exportObj.putInt("UserCurrentDailyUsageInSeconds", m_userCurrentDailyUsageInSeconds);
         exportObj.putLong("UserUsageLastUpdated", m_userUsageLastUpdated);
         exportObj.putInt("CustomerID", m_customerID);
         exportObj.putInt("CustomerUsageID", m_customerUsageID);
         exportObj.putInt("CustomerCurrentUsageInSeconds", m_customerCurrentUsageInSeconds);
         exportObj.putInt("CustomerCurrentDailyUsageInSeconds", m_customerCurrentDailyUsageInSeconds);
         exportObj.putLong("CustomerUsageLastUpdated", m_customerUsageLastUpdated);
         exportObj.putInt("CustomerTrialID", m_customerTrialID);
         exportObj.putInt("CustomerTrialMinutesUsed", m_customerTrialMinutesUsed);
         // Flags are written in declaration order: monthly, then daily, then device.
         exportObj.putBool("MonthlyQuotaExpired", m_monthlyQuotaExpired);
         exportObj.putBool("MonthlyQuotaExpireNear", m_monthlyQuotaExpireNear);
         exportObj.putBool("MonthlyQuotaExpireNearer", m_monthlyQuotaExpireNearer);
         exportObj.putBool("DailyQuotaExpired", m_dailyQuotaExpired);
         exportObj.putBool("DailyQuotaExpireNear", m_dailyQuotaExpireNear);
         exportObj.putBool("DailyQuotaExpireNearer", m_dailyQuotaExpireNearer);
         exportObj.putBool("DeviceQuotaExpired", m_deviceQuotaExpired);
         exportObj.putBool("DeviceQuotaExpireNear", m_deviceQuotaExpireNear);
         exportObj.putBool("DeviceQuotaExpireNearer", m_deviceQuotaExpireNearer);
    }
    public UserUsageUpdate clone()
	{
    	// Built with the no-argument constructor and filled through the setters, so the copy holds
    	// all twenty data fields but this method passes on no session.
    	UserUsageUpdate clone = new UserUsageUpdate();
    	
	    // Set clone fields
    	clone.setUserUsageID(getUserUsageID());
    	clone.setUserCurrentUsageInSeconds(getUserCurrentUsageInSeconds());
    	clone.setUserCurrentDailyUsageInSeconds(getUserCurrentDailyUsageInSeconds());
    	clone.setUserUsageLastUpdated(getUserUsageLastUpdated());
    	clone.setCustomerID(getCustomerID());
    	clone.setCustomerUsageID(getCustomerUsageID());
    	clone.setCustomerCurrentUsageInSeconds(getCustomerCurrentUsageInSeconds());
    	clone.setCustomerCurrentDailyUsageInSeconds(getCustomerCurrentDailyUsageInSeconds());
    	clone.setCustomerUsageLastUpdated(getCustomerUsageLastUpdated());
    	clone.setCustomerTrialID(getCustomerTrialID());
    	clone.setCustomerTrialMinutesUsed(getCustomerTrialMinutesUsed());
    	clone.setMonthlyQuotaExpired(getMonthlyQuotaExpired());
    	clone.setMonthlyQuotaExpireNear(getMonthlyQuotaExpireNear());
    	clone.setMonthlyQuotaExpireNearer(getMonthlyQuotaExpireNearer());
    	clone.setDailyQuotaExpired(getDailyQuotaExpired());
    	clone.setDailyQuotaExpireNear(getDailyQuotaExpireNear());
    	clone.setDailyQuotaExpireNearer(getDailyQuotaExpireNearer());
    	clone.setDeviceQuotaExpired(getDeviceQuotaExpired());
    	clone.setDeviceQuotaExpireNear(getDeviceQuotaExpireNear());
    	clone.setDeviceQuotaExpireNearer(getDeviceQuotaExpireNearer());
    	
    	// Every field is a primitive, so changing the copy leaves this message unchanged.
    	return clone;
	}
    public String toString()
    {
    	// The labels match the NetMessage keys, so a logged message can be compared field by field
    	// with what was sent. MessageType comes first.
    	return new ToStringBuilder(this).append("MessageType", getMessageType())
    									.append("UserUsageID", m_userUsageID)
    									.append("UserCurrentUsageInSeconds", m_userCurrentUsageInSeconds)
    									.append("UserCurrentDailyUsageInSeconds", m_userCurrentDailyUsageInSeconds)
    									.append("UserUsageLastUpdated", m_userUsageLastUpdated)
    									.append("CustomerID", m_customerID)
    									.append("CustomerUsageID", m_customerUsageID)
    									.append("CustomerCurrentUsageInSeconds", m_customerCurrentUsageInSeconds)
    									.append("CustomerCurrentDailyUsageInSeconds", m_customerCurrentDailyUsageInSeconds)
    									.append("CustomerUsageLastUpdated", m_customerUsageLastUpdated)
    									.append("CustomerTrialID", m_customerTrialID)
    									.append("CustomerTrialMinutesUsed", m_customerTrialMinutesUsed)
    									.append("MonthlyQuotaExpired", m_monthlyQuotaExpired)
    									.append("MonthlyQuotaExpireNear", m_monthlyQuotaExpireNear)
    									.append("MonthlyQuotaExpireNearer", m_monthlyQuotaExpireNearer)
    									.append("DailyQuotaExpired", m_dailyQuotaExpired)
    									.append("DailyQuotaExpireNear", m_dailyQuotaExpireNear)
    									.append("DailyQuotaExpireNearer", m_dailyQuotaExpireNearer)
    									.append("DeviceQuotaExpired", m_deviceQuotaExpired)
    									.append("DeviceQuotaExpireNear", m_deviceQuotaExpireNear)
    									.append("DeviceQuotaExpireNearer", m_deviceQuotaExpireNearer)
    									.toString();
	}
}
