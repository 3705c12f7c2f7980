/*
 * Asks for device information keyed by an MCD number, sent as a NetMessage of type
 * DeviceInformationRequest. factory turns an incoming message into this class, and
 * convertFromNetMessage and convertToNetMessage move the number under the MCD key. The same getter
 * feeds JAXB XML and toString, and clone copies only that value, without a session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name = "DeviceInformationRequest")
public class DeviceInformationRequest extends NetMessageProxy <DeviceInformationRequest> {

    public static final String MESSAGE_TYPE = "DeviceInformationRequest";

    /**
     * Stays 0 until it is set or read from a message, so 0 is sent if nothing sets it.
     */
    int m_mcd      = 0;
    
    /**
     * The no-argument form is needed by JAXB and used by clone.
     */
    public DeviceInformationRequest() {
        super();
    }

    public DeviceInformationRequest( NetSession session ) {
        super( session );
    }
    public static DeviceInformationRequest factory( NetMessage incomingMessage ) {
        return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, DeviceInformationRequest.class );
    }

    @XmlElement( name = "MCD")
    public int getMCD() {
        return m_mcd;
    }
    public void setMCD( int newValue ) {
        m_mcd = newValue;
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
        m_mcd = importObj.getInt("MCD");
    }

    @Override
    public void convertToNetMessage( NetMessage exportObj ) {
        exportObj.putInt("MCD", m_mcd );
    }
    
    public DeviceInformationRequest clone() {
        DeviceInformationRequest clone = new DeviceInformationRequest();
        clone.setMCD( getMCD() );
        
        return clone;
    }

    public String toString() {
        return new ToStringBuilder(this)
        .append("MessageType"           , getMessageType() )

        .append("MCD"               , m_mcd )
        .toString();
    }

}
