package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A device (by MCD) that is provisioned into a package.
 */
@XmlRootElement( name="DeviceProvision" )
public class DeviceProvision
{
    /**
     * Set when a parent message or an imported NetObject is given; toNetObject writes into it once
     * and then clears it, and stays null for the no-argument constructor.
     */
    NetObject m_netObject = null;
    int m_packageId = 0;
    int m_mcd = 0;
    
    /**
     * Creates a new {@code DeviceProvision} that is not tied to any
     * {@code NetMessage}.
     */
    public DeviceProvision()
    {
    }
    
    /**
     * Creates a new {@code DeviceProvision} and use the provided
     * NetMessage when making {@code NetObjects}.  This is for when
     * the this object is embedded within another {@code NetMessage}.
     * 
     * @param parentMessage The parent NetMessage to tie to (may be null)
     */
    public DeviceProvision( NetMessage parentMessage )
    {
        if ( parentMessage != null )
        {
            // The NetObject is grown in the parent now, at construction, rather than when
            // toNetObject runs.
            m_netObject = parentMessage.growNetObjects("DeviceProvision");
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
     * Gets the Package Id for this object
    */
    @XmlElement( name="PackageId" )
    public int getPackageId()
    {
        return m_packageId;
    }
    /**
     * Sets the Package Id for this object
    */
    public void setPackageId( int newValue )
    {
        m_packageId = newValue;
    }

    /**
     * Gets the MCD for this object
    */
    @XmlElement( name="MCD" )
    public int getMCD()
    {
        return m_mcd;
    }
    /**
     * Sets the MCD for this object
    */
    public void setMCD( int newValue )
    {
        m_mcd = newValue;
    }

    /**
     * Fill the attributes behind this {@code DeviceProvision} to
     * match passed in {@code DeviceProvision}
     * 
     * @param srcObject The {@code DeviceProvision} to copy from
     */
    public void fromDeviceProvision( DeviceProvision srcObject )
    {
        // Only the values are copied; this object keeps its own NetObject tie.
        m_packageId = srcObject.m_packageId;
        m_mcd = srcObject.m_mcd;
    }

    /**
     * Copies the data from a {@code NetObject} and uses those values
     * to fill the attributes for this {@code DeviceProvision}.
     * 
     * @param importObj The source {@code NetObject}
     */
    public void fromNetObject( NetObject importObj )
    {
        // The imported object is kept, so the next toNetObject writes back into it instead of
        // growing a new one.
        m_netObject = importObj;

        m_packageId = importObj.getInt("PackageId");
        m_mcd = importObj.getInt("MCD");
    }

    /**
     * Copies the data from this {@code DeviceProvision} into the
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
            // Cleared so that a second export grows a fresh NetObject rather than overwriting the
            // first.
            m_netObject = null;
        }
        else
        {
            // With no tie, parentMessage must be non-null.
            exportObj = parentMessage.growNetObjects("DeviceProvision");
        }

        exportObj.putInt("PackageId",m_packageId);
        exportObj.putInt("MCD",m_mcd);
    }    

    /**
     * Gets a copy of this object.
     */
    @Override
    public DeviceProvision clone()
    {
        // The clone is untied, so its first export grows a new NetObject.
        DeviceProvision clone = new DeviceProvision();

        clone.setPackageId(getPackageId());
        clone.setMCD(getMCD());

        return clone;
    }    

    /**
     * Returns a String version of this object.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
             .append("PackageId",m_packageId)
             .append("MCD",m_mcd)
             .toString();
    }    
}
