package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A user in a device's queue.
 */
@XmlRootElement( name="DeviceQueueUser" )
public class DeviceQueueUser
{
    /**
     * Set by the parent-message constructor or by fromNetObject; toNetObject uses it once and then
     * clears it.
     */
    NetObject m_netObject = null;
    int m_userID = 0;
    int m_customerID = 0;
    /**
     * Defaults to an empty string, so an unset token is sent as "" rather than null.
     */
    String m_serverTokenStr = "";
    /**
     * Sent with putLong, so the full long range is kept on the wire.
     */
    long m_joinTime = 0;
    
    /**
     * Creates a new {@code DeviceQueueUser} that is not tied to any
     * {@code NetMessage}.
     */
    public DeviceQueueUser()
    {
    }
    
    /**
     * Creates a new {@code DeviceQueueUser} and use the provided
     * NetMessage when making {@code NetObjects}.  This is for when
     * the this object is embedded within another {@code NetMessage}.
     * 
     * @param parentMessage The parent NetMessage to tie to (may be null)
     */
    public DeviceQueueUser( NetMessage parentMessage )
    {
        if ( parentMessage != null )
        {
            // The NetObject is grown in the parent now, at construction, not at export.
            m_netObject = parentMessage.growNetObjects("DeviceQueueUser");
        }
    }    
    
    /**
     * Gives access to the underlying NetObject that provides the
     * attributes for this class.
     *
     * @return the NetObject for this object
     */
    public NetObject getNetObject()
    {
        return m_netObject;
    }

    /**
     * Gets the UserID for this object.
    */
    @XmlElement( name="UserID" )
    public int getUserID()
    {
        return m_userID;
    }
    /**
     * Sets the UserID for this object.
    */
    public void setUserID( int newValue )
    {
        m_userID = newValue;
    }

    /**
     * Gets the CustomerID for this object.
    */
    @XmlElement( name="CustomerID" )
    public int getCustomerID()
    {
        return m_customerID;
    }
    /**
     * Sets the CustomerID for this object.
    */
    public void setCustomerID( int newValue )
    {
        m_customerID = newValue;
    }

    /**
     * Gets the ServerTokenStr for this object.
    */
    @XmlElement( name="ServerTokenStr" )
    public String getServerTokenStr()
    {
        return m_serverTokenStr;
    }
    /**
     * Sets the ServerTokenStr for this object.
    */
    public void setServerTokenStr( String newValue )
    {
        m_serverTokenStr = newValue;
    }

    /**
     * Gets the join time for this object.
    */
    @XmlElement( name="JoinTime" )
    public long getJoinTime()
    {
        return m_joinTime;
    }
    /**
     * Sets the join time for this object.
    */
    public void setJoinTime( long newValue )
    {
        m_joinTime = newValue;
    }

    /**
     * Fill the attributes behind this {@code DeviceQueueUser} to
     * match passed in {@code DeviceQueueUser}
     * 
     * @param srcObject The {@code DeviceQueueUser} to copy from
     */
    public void fromDeviceQueueUser( DeviceQueueUser srcObject )
    {
        m_userID = srcObject.m_userID;
        m_customerID = srcObject.m_customerID;
        // Only the values are copied; the NetObject tie is unchanged.
        m_serverTokenStr = srcObject.m_serverTokenStr;
        m_joinTime = srcObject.m_joinTime;
    }

    /**
     * Copies the data from a {@code NetObject} and uses those values
     * to fill the attributes for this {@code DeviceQueueUser}.
     * 
     * @param importObj The source {@code NetObject}
     */
    public void fromNetObject( NetObject importObj )
    {
        // Kept so the next toNetObject writes into this same object instead of growing another.
        m_netObject = importObj;

        m_userID = importObj.getInt("UserID");
        m_customerID = importObj.getInt("CustomerID");
        m_serverTokenStr = importObj.getString("ServerTokenStr");
        // Read with getLong to match the putLong used on export.
        m_joinTime = importObj.getLong("JoinTime");
    }

    /**
     * Copies the data from this {@code DeviceQueueUser} into the
     * {@code NetMessage} under construction.
     * 
     * @param parentMessage The destination {@code NetMessage}
     */
    public void toNetObject( NetMessage parentMessage )
    {
        NetObject exportObj;
        
        if ( m_netObject != null )
        {
            // already tied to a NetObject, so reuse it once
            exportObj = m_netObject;
            // Cleared so that a second export grows a new NetObject rather than overwriting the
            // first.
            m_netObject = null;
        }
        else
        {
            // With no tie, parentMessage must be non-null.
            exportObj = parentMessage.growNetObjects("DeviceQueueUser");
        }

        exportObj.putInt("UserID",m_userID);
        exportObj.putInt("CustomerID",m_customerID);
        exportObj.putString("ServerTokenStr",m_serverTokenStr);
        exportObj.putLong("JoinTime",m_joinTime);
    }    

    /**
     * Gets a copy of this object.
     */
    @Override
    public DeviceQueueUser clone()
    {
        // The clone is untied, so its first export grows its own NetObject.
        DeviceQueueUser clone = new DeviceQueueUser();

        clone.setUserID(getUserID());
        clone.setCustomerID(getCustomerID());
        clone.setServerTokenStr(getServerTokenStr());
        clone.setJoinTime(getJoinTime());

        return clone;
    }    

    /**
     * Returns a String version of this object.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
             .append("UserID",m_userID)
             .append("CustomerID",m_customerID)
             .append("ServerTokenStr",m_serverTokenStr)
             .append("JoinTime",m_joinTime)
             .toString();
    }    
}
