/*
 * Asks for information about one device, given by number, as a NetMessage of type
 * DeviceInfoRequest. factory turns an incoming message into this class, and convertFromNetMessage
 * and convertToNetMessage move the number in and out under the DeviceID key. The same getter feeds
 * JAXB XML and toString, and clone copies the number without a session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name = "DeviceInfoRequest")
public class DeviceInfoRequest extends NetMessageProxy <DeviceInfoRequest> {

    public static final String MESSAGE_TYPE = "DeviceInfoRequest";

    /**
     * Stays 0 until it is set or read from a message, so 0 is what gets sent if nothing sets it.
     */
    int m_deviceID      = 0;
    
    /**
     * The no-argument form is needed by JAXB and used by clone.
     */
    public DeviceInfoRequest() {
        super();
    }

    public DeviceInfoRequest( NetSession session ) {
        super( session );
    }
    public static DeviceInfoRequest factory( NetMessage incomingMessage ) {
        return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, DeviceInfoRequest.class );
    }

    @XmlElement( name = "DeviceID")
    public int getDeviceID() {
        return m_deviceID;
    }
    public void setDeviceID( int newValue ) {
        m_deviceID = newValue;
    }
    

    //--------------------------------------------------------------------------------
    // Message Handling code
    //--------------------------------------------------------------------------------
    
    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }
    @Override
    public void convertFromNetMessage( NetMessage importObj ) {
        // This is the same key that convertToNetMessage writes, so a number that is sent reads
        // back unchanged.
        m_deviceID = importObj.getInt("DeviceID");
    }

    @Override
    public void convertToNetMessage( NetMessage exportObj ) {
        exportObj.putInt("DeviceID", m_deviceID );
    }
    
    public DeviceInfoRequest clone() {
        DeviceInfoRequest clone = new DeviceInfoRequest();
        clone.setDeviceID( getDeviceID() );
        
        return clone;
    }

    public String toString() {
        return new ToStringBuilder(this)
        .append("MessageType"           , getMessageType() )

        .append("DeviceID"               , m_deviceID )
        .toString();
    }

}
