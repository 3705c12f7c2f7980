package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A device's serial number and device name.
 */
@XmlRootElement( name="DeviceSerialNumber" )
public class DeviceSerialNumber
{
    /**
     * Set by the parent-message constructor or by fromNetObject; toNetObject uses it once and then
     * clears it.
     */
    NetObject m_netObject = null;
    /**
     * Both strings default to null, not "", and toNetObject passes that null to putString when
     * they are unset.
     */
    String m_serialNumber = null;
    String m_deviceName = null;
    
    /**
     * Creates a new {@code DeviceSerialNumber} that is not tied to any
     * {@code NetMessage}.
     */
    public DeviceSerialNumber()
    {
    }
    
    /**
     * Creates a new {@code DeviceSerialNumber} and use the provided
     * NetMessage when making {@code NetObjects}.  This is for when
     * the this object is embedded within another {@code NetMessage}.
     * 
     * @param parentMessage The parent NetMessage to tie to (may be null)
     */
    public DeviceSerialNumber( NetMessage parentMessage )
    {
        if ( parentMessage != null )
        {
            // The NetObject is grown in the parent now, at construction, not at export.
            m_netObject = parentMessage.growNetObjects("DeviceSerialNumber");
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
     * Gets the SerialNumber for this object
    */
    @XmlElement( name="SerialNumber" )
    public String getSerialNumber()
    {
        return m_serialNumber;
    }
    /**
     * Sets the SerialNumber for this object
    */
    public void setSerialNumber( String newValue )
    {
        m_serialNumber = newValue;
    }

    /**
     * Gets the DeviceName for this object
    */
    @XmlElement( name="DeviceName" )
    public String getDeviceName()
    {
        return m_deviceName;
    }
    /**
     * Sets the DeviceName for this object
    */
    public void setDeviceName( String newValue )
    {
        m_deviceName = newValue;
    }

    /**
     * Fill the attributes behind this {@code DeviceSerialNumber} to
     * match passed in {@code DeviceSerialNumber}
     * 
     * @param srcObject The {@code DeviceSerialNumber} to copy from
     */
    public void fromDeviceSerialNumber( DeviceSerialNumber srcObject )
    {
        // Only the values are copied; the NetObject tie is unchanged.
        m_serialNumber = srcObject.m_serialNumber;
        m_deviceName = srcObject.m_deviceName;
    }

    /**
     * Copies the data from a {@code NetObject} and uses those values
     * to fill the attributes for this {@code DeviceSerialNumber}.
     * 
     * @param importObj The source {@code NetObject}
     */
    public void fromNetObject( NetObject importObj )
    {
        // Kept so the next toNetObject writes into this same object instead of growing another.
        m_netObject = importObj;

        m_serialNumber = importObj.getString("SerialNumber");
        m_deviceName = importObj.getString("DeviceName");
    }

    /**
     * Copies the data from this {@code DeviceSerialNumber} into the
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
            exportObj = parentMessage.growNetObjects("DeviceSerialNumber");
        }

        exportObj.putString("SerialNumber",m_serialNumber);
        exportObj.putString("DeviceName",m_deviceName);
    }    

    /**
     * Gets a copy of this object.
     */
    @Override
    public DeviceSerialNumber clone()
    {
        // The clone is untied, so its first export grows its own NetObject.
        DeviceSerialNumber clone = new DeviceSerialNumber();

        clone.setSerialNumber(getSerialNumber());
        clone.setDeviceName(getDeviceName());

        return clone;
    }    

    /**
     * Returns a String version of this object.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
             .append("SerialNumber",m_serialNumber)
             .append("DeviceName",m_deviceName)
             .toString();
    }    
}
