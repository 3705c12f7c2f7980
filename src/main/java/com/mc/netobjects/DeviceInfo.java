/*
 * Holds one device's name, number, jumper position and three status flags, and moves them to and
 * from a NetObject named DeviceInfo inside a NetMessage. An instance is either bound to a wire
 * object, through the message constructor or fromNetObject, or unbound. toNetObject writes into
 * the bound object once and otherwise grows a new one in the parent message. JAXB reads the same
 * annotated getters, and clone and fromDeviceInfo copy values without the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name = "DeviceInfo")
public class DeviceInfo {

    /**
     * The bound wire object is null for instances made with the no-argument constructor or by
     * clone, and toNetObject resets it to null after using it.
     */
    NetObject m_netObject       = null;

    String  m_deviceName   = null;
    int     m_deviceID      = 0;
    int     m_jumperPosition= 0;
    boolean m_isLocked      = false;
    boolean m_isConnected   = false;
    boolean m_isInProduction= false;
    
    public DeviceInfo() {
        super();
    }

    public DeviceInfo( NetMessage parentMessage ) {
        if( parentMessage != null ) {
            // Growing the DeviceInfo object here reserves a slot in the message before any field
            // is set; a null message leaves the instance unbound.
            m_netObject = parentMessage.growNetObjects( "DeviceInfo" );
        }
    }

    public NetObject getNetObject() {
        return m_netObject;
    }

    @XmlElement( name = "DeviceName")
    public String getDeviceName() {
        return m_deviceName;
    }
    public void setDeviceName( String newValue ) {
        m_deviceName = newValue;
    }

    @XmlElement( name = "DeviceID")
    public int getDeviceID() {
        return m_deviceID;
    }
    public void setDeviceID( int newValue ) {
        m_deviceID = newValue;
    }

    @XmlElement( name = "JumperPosition")
    public int getJumperPosition() {
        return m_jumperPosition;
    }
    public void setJumperPosition( int newValue ) {
        m_jumperPosition = newValue;
    }

    @XmlElement( name = "IsLocked")
    public boolean getIsLocked() {
        return m_isLocked;
    }
    public void setIsLocked( boolean newValue ) {
        m_isLocked = newValue;
    }

    @XmlElement( name = "IsConnected")
    public boolean getIsConnected() {
        return m_isConnected;
    }
    public void setIsConnected( boolean newValue ) {
        m_isConnected = newValue;
    }

    @XmlElement( name = "IsInProduction")
    public boolean getIsInProduction() {
        return m_isInProduction;
    }
    public void setIsInProduction( boolean newValue ) {
        m_isInProduction = newValue;
    }

    //--------------------------------------------------------------------------------
    // Utility code
    //--------------------------------------------------------------------------------
    
    public void fromDeviceInfo( DeviceInfo srcObject ) {
        // Copies all six values but not m_netObject, so each instance keeps writing to its own
        // wire slot.
        m_deviceName      = srcObject.m_deviceName;
        m_deviceID               = srcObject.m_deviceID;
        m_jumperPosition         = srcObject.m_jumperPosition;
        m_isLocked              = srcObject.m_isLocked;
        m_isConnected           = srcObject.m_isConnected;
        m_isInProduction        = srcObject.m_isInProduction;
    }

    public void fromNetObject( NetObject importObj ) {
        // The reference is kept so that the next toNetObject writes the values back into this same
        // object rather than adding another.
        m_netObject = importObj;

        m_deviceName        = importObj.getString( "DeviceName" );
        m_deviceID          = importObj.getInt( "DeviceID" );
        m_jumperPosition    = importObj.getInt( "JumperPosition" );
        m_isLocked          = importObj.getBool( "IsLocked" );
        m_isConnected       = importObj.getBool( "IsConnected" );
        m_isInProduction    = importObj.getBool( "IsInProduction" );
    }

    public void toNetObject( NetMessage parentMessage ) {
        NetObject exportObj = null;
        if( m_netObject != null ) {
            exportObj = m_netObject;
            // After this, a further call grows a new DeviceInfo object. For example, an object
            // read by fromNetObject and exported twice updates the original entry and then adds a
            // second one, and parentMessage must be non-null for that second call.
            m_netObject = null;
        }
        else {
            exportObj = parentMessage.growNetObjects( "DeviceInfo" );
        }

        // The keys match those read by fromNetObject, so a value written here reads back
        // unchanged.
        exportObj.putString( "DeviceName", m_deviceName );
        exportObj.putInt( "DeviceID", m_deviceID );
        exportObj.putInt( "JumperPosition", m_jumperPosition );
        exportObj.putBool( "IsLocked", m_isLocked );
        exportObj.putBool( "IsConnected", m_isConnected );
        exportObj.putBool( "IsInProduction", m_isInProduction );
    }

    public DeviceInfo clone() {
        // The copy starts unbound, so exporting it always grows a new DeviceInfo object.
        DeviceInfo clone = new DeviceInfo();

        clone.setDeviceName( getDeviceName() );
        clone.setDeviceID( getDeviceID()   );
        clone.setJumperPosition( getJumperPosition()    );
        clone.setIsLocked( getIsLocked() );
        clone.setIsConnected( getIsConnected()   );
        clone.setIsInProduction( getIsInProduction()   );
        return clone;
    }

    public String toString() {
        return new ToStringBuilder(this)
                .append("DeviceName"        , m_deviceName )
                .append("DeviceID"          , m_deviceID )
                .append("JumperPosition"    , m_jumperPosition )
                .append("IsLocked"          , m_isLocked )
                .append("IsConnected"       , m_isConnected )
                .append("IsInProduction"    , m_isInProduction )
                .toString();
    }

}
