/*
 * Holds one device number and moves it to and from a NetObject named DeviceId inside a NetMessage;
 * JAXB uses the same getter for XML.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name = "DeviceId")
public class DeviceId {

    /**
     * The bound wire object is set by the message constructor or by fromNetObject, used once by
     * toNetObject and then cleared.
     */
    NetObject m_netObject       = null;

    int m_deviceID = 0;
    
    public DeviceId() {
        super();
    }

    public DeviceId( NetMessage parentMessage ) {
        if( parentMessage != null ) {
            m_netObject = parentMessage.growNetObjects( "DeviceId" );
        }
    }

    public NetObject getNetObject() {
        return m_netObject;
    }

    @XmlElement( name = "deviceID")
    public int getdeviceID() {
        return m_deviceID;
    }
    public void setdeviceID( int newValue ) {
        m_deviceID = newValue;
    }


    //--------------------------------------------------------------------------------
    // Utility code
    //--------------------------------------------------------------------------------
    
    public void fromDeviceId( DeviceId srcObject ) {
        // Copies only the number and leaves this object's bound NetObject as it was.
        m_deviceID = srcObject.m_deviceID;
    }

    public void fromNetObject( NetObject importObj ) {
        m_netObject = importObj;

        m_deviceID                      = importObj.getInt( "deviceID" );
    }

    public void toNetObject( NetMessage parentMessage ) {
        NetObject exportObj = null;
        if( m_netObject != null ) {
            exportObj = m_netObject;
            // Because it is cleared, a second toNetObject call grows a new DeviceId object in
            // parentMessage instead of rewriting the first, so parentMessage must be non-null from
            // then on.
            m_netObject = null;
        }
        else {
            exportObj = parentMessage.growNetObjects( "DeviceId" );
        }

        exportObj.putInt( "deviceID", m_deviceID );
    }

    public DeviceId clone() {
        // The copy has no bound NetObject, so its first toNetObject grows a fresh one.
        DeviceId clone = new DeviceId();
        clone.setdeviceID( getdeviceID() );
        return clone;
    }

    public String toString() {
        return new ToStringBuilder(this)
                .append("deviceID", m_deviceID )
                .toString();
    }

}
