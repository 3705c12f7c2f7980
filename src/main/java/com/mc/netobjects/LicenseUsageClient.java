/*
 * Holds one user's license usage record (user ID, idle time, session start time, customer license
 * ID, license type and region) as a nested "LicenseUsageClient" object inside a parent NetMessage,
 * not as a message of its own. An object either grows a fresh entry in the parent when it is
 * constructed with one, or adopts an existing entry in fromNetObject. toNetObject then writes the
 * six fields into that remembered entry, or into a newly grown one when none is held. The getters
 * expose the same six values to JAXB under element names equal to the net object keys.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * License usage data of one connected user, carried as a "LicenseUsageClient" net object.
 */
@XmlRootElement(name="LicenseUsageClient")
public class LicenseUsageClient
{
    
    /**
     * The parent-message entry this record will be written into; it is set by the parent-message
     * constructor or by fromNetObject, and toNetObject clears it once it is used.
     */
    NetObject m_netObject = null;
    
    int m_userID = 0;  
    long m_userIdleTime = 0;
    long m_userSessionStartTime = 0;
    int m_customerLicenseID = 0;
    String m_licenseTypeID = null;
    String m_regionName = null;
    

    /**
     *      Constructor
     */
    public LicenseUsageClient()
    {
        
    }
    /**
     *      Constructor
     */
    public LicenseUsageClient( NetMessage parentMessage  )
    {
        // With a null parent no entry is grown, so m_netObject stays null and toNetObject grows
        // one later from the message it is given.
        if( parentMessage != null )
        {
            m_netObject = parentMessage.growNetObjects( "LicenseUsageClient" );
        }
    }

    public NetObject  getNetObject()
    {
        return m_netObject;
    }

    @XmlElement(name="UserID")
    public int getUserID()
    {
        return m_userID;
    }

    public void setUserID( int newValue )
    {
        m_userID = newValue;
    }

    @XmlElement(name="UserIdleTime")
    public long getUserIdleTime()
    {
        return m_userIdleTime;
    }

    public void setUserIdleTime( long newValue )
    {
        m_userIdleTime = newValue;
    }

    @XmlElement(name="UserSessionStartTime")
    public long getUserSessionStartTime()
    {
        return m_userSessionStartTime;
    }

    public void setUserSessionStartTime( long newValue )
    {
        m_userSessionStartTime = newValue;
    }

    @XmlElement(name="CustomerLicenseID")
    public int getCustomerLicenseID()
    {
        return m_customerLicenseID;
    }

    public void setCustomerLicenseID( int newValue )
    {
        m_customerLicenseID = newValue;
    }

    @XmlElement(name="LicenseTypeID")
    public String getLicenseTypeID()
    {
        return m_licenseTypeID;
    }

    public void setLicenseTypeID( String newValue )
    {
        m_licenseTypeID = newValue;
    }

    @XmlElement(name="RegionName")
    public String getRegionName()
    {
        return m_regionName;
    }

    public void setRegionName( String newValue )
    {
        m_regionName = newValue;
    }

    
    /**
     * Copies the six data fields only, leaving m_netObject as it was, so this object still writes
     * to its own entry; srcObject must not be null.
     */
    public void fromLicenseUsageClient( LicenseUsageClient srcObject )
    {
        
        m_userID = srcObject.m_userID;
        m_userIdleTime = srcObject.m_userIdleTime;
        m_userSessionStartTime = srcObject.m_userSessionStartTime;
        m_customerLicenseID = srcObject.m_customerLicenseID;
        m_licenseTypeID = srcObject.m_licenseTypeID;
        m_regionName = srcObject.m_regionName;
        
    }    
    
    public void fromNetObject( NetObject importObj )
    {
        // Keeping the imported entry means a later toNetObject writes back into it instead of
        // appending a second entry to the message.
        m_netObject = importObj;
        m_userID = importObj.getInt( "UserID" );
        m_userIdleTime = importObj.getLong( "UserIdleTime" );
        m_userSessionStartTime = importObj.getLong( "UserSessionStartTime" );
        m_customerLicenseID = importObj.getInt( "CustomerLicenseID" );
        m_licenseTypeID = importObj.getString( "LicenseTypeID" );
        m_regionName = importObj.getString( "RegionName" );
    }

    public void toNetObject( NetMessage parentMessage )
    {
        
        NetObject exportObj;
        // A held entry is used once and then dropped: the first call fills it, and any later call
        // grows a new entry in parentMessage, which must then be non-null.
        if( m_netObject != null )
        {
            exportObj = m_netObject;
            m_netObject = null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects( "LicenseUsageClient" );
        }
        
        exportObj.putInt(  "UserID", m_userID );
        exportObj.putLong(  "UserIdleTime",  m_userIdleTime  );
        exportObj.putLong(  "UserSessionStartTime",  m_userSessionStartTime  );
        exportObj.putInt(  "CustomerLicenseID", m_customerLicenseID );
        exportObj.putString(  "LicenseTypeID",  m_licenseTypeID  );
        exportObj.putString(  "RegionName",  m_regionName  );
    }


    @Override
    public LicenseUsageClient clone()
    {
        // The copy starts with no net object, so its toNetObject grows a new entry rather than
        // writing into the original's.
        LicenseUsageClient clone = new LicenseUsageClient();

        clone.setUserID(  getUserID() );
        clone.setUserIdleTime( getUserIdleTime() );
        clone.setUserSessionStartTime( getUserSessionStartTime() );
        clone.setCustomerLicenseID(  getCustomerLicenseID() );
        clone.setLicenseTypeID( getLicenseTypeID() );
        clone.setRegionName( getRegionName() );
        return clone;
    }

    @Override
    public String toString()
    {
        // m_netObject is left out; only the six data fields are shown.
        return new ToStringBuilder( this )
        .append( "UserID", m_userID )
        .append( "UserIdleTime", m_userIdleTime )
        .append( "UserSessionStartTime", m_userSessionStartTime )
        .append( "CustomerLicenseID", m_customerLicenseID )
        .append( "LicenseTypeID", m_licenseTypeID )
        .append( "RegionName", m_regionName )
            .toString();
    }
    
}
