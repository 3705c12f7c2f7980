/*
 * Carries a reply made of a success flag and a list of DeviceMCDs entries, and converts it to and
 * from a NetMessage of type DeviceFilterResponse. Incoming messages pass through factory and then
 * convertFromNetMessage, which sets the flag and grows one entry for each nested object. Outgoing
 * messages pass through convertToNetMessage. The same annotated getters serve JAXB XML and
 * toString, and clone builds a copy that is not tied to any session.
 */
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

@XmlRootElement( name = "DeviceFilterResponse")
public class DeviceFilterResponse extends NetMessageProxy <DeviceFilterResponse> {

    public static final String MESSAGE_TYPE = "DeviceFilterResponse";

    boolean m_success           = false;
    
    /**
     * The list is synchronized, so a single add or toArray call is locked; setDeviceMCDs replaces
     * the whole list rather than editing it.
     */
    List<DeviceMCDs> m_deviceMCDs = Collections.synchronizedList(new LinkedList<DeviceMCDs>());
    
    public DeviceFilterResponse() {
        super();
    }

    public DeviceFilterResponse( NetSession session ) {
        super( session );
    }
    public static DeviceFilterResponse factory( NetMessage incomingMessage ) {
        return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, DeviceFilterResponse.class );
    }

    @XmlElement( name = "Success")
    public boolean getSuccess() {
        return m_success;
    }
    public void setSuccess( boolean newValue ) {
        m_success = newValue;
    }
    
    //--------------------------------------------------------------------------------
    // DeviceMCDs - Repeated object
    //--------------------------------------------------------------------------------
    
    public DeviceMCDs growDeviceMCDs() {
        // Each entry is built from the proxy's current message and appended at the end, so with
        // two entries already held the new one sits at index 2.
        DeviceMCDs newObj = new DeviceMCDs( m_netMessage );
        m_deviceMCDs.add( newObj );
        return newObj;
    }
    
    @XmlElementWrapper( name = "DeviceMCDss")
    @XmlElement( name = "DeviceMCDs")
    public DeviceMCDs[] getDeviceMCDs() {
        // Returns a snapshot array; changing the array afterwards does not change the list, though
        // the elements are the same objects.
        return m_deviceMCDs.toArray( new DeviceMCDs[0] );
    }
    
    public void setDeviceMCDs( DeviceMCDs[] netObjs ) {
        // The array is copied into a fresh list, so later writes to the array are not seen; a null
        // array throws NullPointerException.
        m_deviceMCDs = Collections.synchronizedList( new LinkedList<DeviceMCDs>( Arrays.asList( netObjs ) ) );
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
        m_success = importObj.getBool("Success");
        
        // Entries are appended to what the list already holds, in message order. Three nested
        // objects read into an empty list give entries 0 to 2, and calling this a second time
        // would add three more.
        NetObject[] netDeviceMCDs = importObj.getObjects("DeviceMCDs");
        for(int iDeviceMCDs = 0; iDeviceMCDs < netDeviceMCDs.length; iDeviceMCDs++) {
            DeviceMCDs newObj = growDeviceMCDs();
            newObj.fromNetObject( netDeviceMCDs[iDeviceMCDs]);
        }
    }

    @Override
    public void convertToNetMessage( NetMessage exportObj ) {
        exportObj.putBool("Success", m_success );
        
        for(DeviceMCDs obj : m_deviceMCDs) {
            obj.toNetObject( m_netMessage );
        }
    }
    
    public DeviceFilterResponse clone() {
        DeviceFilterResponse clone = new DeviceFilterResponse();
        clone.setSuccess( getSuccess() );
        
        for(DeviceMCDs obj : m_deviceMCDs) {
            // Each entry is cloned, so edits to the copy's entries do not reach this object.
            clone.m_deviceMCDs.add( obj.clone() );
        }
        
        return clone;
    }

    public String toString() {
        return new ToStringBuilder(this)
        .append("MessageType"           , getMessageType() )

        .append("Success"               , m_success )
        .append("DeviceMCDs"            , getDeviceMCDs() )
        .toString();
    }

}
