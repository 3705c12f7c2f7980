/*
 * Carries a reply that describes a device: a success flag, model, alternate name, maker, operating
 * system name and three version parts, plus lists of DeviceProperty and DeviceExecutionEnvironment
 * entries. It converts to and from a NetMessage of type DeviceInformationResponse. Incoming
 * messages go through factory and then convertFromNetMessage, which reads the scalar values first
 * and then grows one list entry per nested object. Outgoing messages go through
 * convertToNetMessage in the same order. JAXB, toString and clone all read the same getters, and
 * clone copies the list entries deeply.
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

@XmlRootElement( name = "DeviceInformationResponse")
public class DeviceInformationResponse extends NetMessageProxy <DeviceInformationResponse> {

    public static final String MESSAGE_TYPE = "DeviceInformationResponse";

    boolean m_success           = false;
    /**
     * Each string stays null until it is set or read; the version parts are kept as separate
     * strings, with no parsing or checking.
     */
    String  m_modelName   = null;
    /**
     * Holds the value that the getters, XML and the message all expose under the name AkaName.
     */
    String  m_akaType = null;
    String m_manufacturerName = null;
    /**
     * Holds the value exposed everywhere else under the name OsName.
     */
    String m_osType = null;
    String m_osMinorVersion = null;
    String m_osMajorVersion = null;
    String m_osMinorMinorVersion = null;
    
    /**
     * Both lists are synchronized so that a single add or toArray call is locked; their setters
     * replace the list object instead of editing it.
     */
    List<DeviceProperty> m_deviceProperty = Collections.synchronizedList(new LinkedList<DeviceProperty>());
    List<DeviceExecutionEnvironment> m_executionEnvornments = Collections.synchronizedList(new LinkedList<DeviceExecutionEnvironment>());
    
    /**
     * The no-argument form is needed by JAXB and used by clone, so a copy has no session.
     */
    public DeviceInformationResponse() {
        super();
    }

    public DeviceInformationResponse( NetSession session ) {
        super( session );
    }
    public static DeviceInformationResponse factory( NetMessage incomingMessage ) {
        return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, DeviceInformationResponse.class );
    }

    @XmlElement( name = "Success")
    public boolean getSuccess() {
        return m_success;
    }
    public void setSuccess( boolean newValue ) {
        m_success = newValue;
    }

    @XmlElement( name = "ModelName")
    public String getModelName() {
        return m_modelName;
    }
    public void setModelName( String newValue ) {
        m_modelName = newValue;
    }

    @XmlElement( name = "AkaName")
    public String getAkaName() {
        return m_akaType;
    }
    public void setAkaName( String newValue ) {
        m_akaType = newValue;
    }
    
    @XmlElement( name = "ManufacturerName")
    public String getManufacturerName() {
        return m_manufacturerName;
    }
    public void setManufacturerName( String newValue ) {
        m_manufacturerName = newValue;
    }
    
    @XmlElement( name = "OsName")
    public String getOsName() {
        return m_osType;
    }
    public void setOsName( String newValue ) {
        m_osType = newValue;
    }

    @XmlElement( name = "OsMinorVersion")
    public String getOsMinorVersion() {
        return m_osMinorVersion;
    }
    public void setOsMinorVersion( String newValue ) {
        m_osMinorVersion = newValue;
    }

    @XmlElement( name = "OsMajorVersion")
    public String getOsMajorVersion() {
        return m_osMajorVersion;
    }
    public void setOsMajorVersion( String newValue ) {
        m_osMajorVersion = newValue;
    }

    @XmlElement( name = "OsMinorMinorVersion")
    public String getOsMinorMinorVersion() {
        return m_osMinorMinorVersion;
    }
    public void setOsMinorMinorVersion( String newValue ) {
        m_osMinorMinorVersion = newValue;
    }


    //--------------------------------------------------------------------------------
    // DeviceProperty - Repeated object
    //--------------------------------------------------------------------------------
    
    public DeviceProperty growDeviceProperty() {
        // The new entry is built from the proxy's current message and appended, so with three
        // properties held it becomes index 3.
        DeviceProperty newObj = new DeviceProperty( m_netMessage );
        m_deviceProperty.add( newObj );
        return newObj;
    }
    
    @XmlElementWrapper( name = "DevicePropertys")
    @XmlElement( name = "DeviceProperty")
    public DeviceProperty[] getDeviceProperty() {
        // Returns a snapshot array; changing the array does not change the list, though the
        // elements are shared.
        return m_deviceProperty.toArray( new DeviceProperty[0] );
    }
    
    public void setDeviceProperty( DeviceProperty[] netObjs ) {
        // The array is copied into a fresh list, so later writes to it are not seen; a null array
        // throws NullPointerException.
        m_deviceProperty = Collections.synchronizedList( new LinkedList<DeviceProperty>( Arrays.asList( netObjs ) ) );
    }
    
    //--------------------------------------------------------------------------------
    // DeviceExecutionEnvironment - Repeated object
    //--------------------------------------------------------------------------------
    
    public DeviceExecutionEnvironment growDeviceExecutionEnvironment() {
        DeviceExecutionEnvironment newObj = new DeviceExecutionEnvironment( m_netMessage );
        m_executionEnvornments.add( newObj );
        return newObj;
    }
    
    @XmlElementWrapper( name = "DeviceExecutionEnvironments")
    @XmlElement( name = "DeviceExecutionEnvironment")
    public DeviceExecutionEnvironment[] getDeviceExecutionEnvironment() {
        return m_executionEnvornments.toArray( new DeviceExecutionEnvironment[0] );
    }
    
    public void setDeviceExecutionEnvironment( DeviceExecutionEnvironment[] netObjs ) {
        // Same copying rule as setDeviceProperty, and a null array throws here too.
        m_executionEnvornments = Collections.synchronizedList( new LinkedList<DeviceExecutionEnvironment>( Arrays.asList( netObjs ) ) );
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
        // Each scalar is read under the same key that convertToNetMessage writes, so a value that
        // is sent reads back unchanged.
        m_success = importObj.getBool("Success");
        m_modelName = importObj.getString("ModelName");
        m_akaType = importObj.getString("AkaName");
        m_manufacturerName = importObj.getString("ManufacturerName");
        m_osType = importObj.getString("OsName");
        m_osMinorVersion = importObj.getString("OsMinorVersion");
        m_osMajorVersion = importObj.getString("OsMajorVersion");
        m_osMinorMinorVersion = importObj.getString("OsMinorMinorVersion");
        
        // Entries are appended to what each list already holds. Two DeviceProperty objects read
        // into an empty list give entries 0 and 1, and a repeated call adds two more.
        NetObject[] netDeviceProperty = importObj.getObjects("DeviceProperty");
        for(int iDeviceProperty = 0; iDeviceProperty < netDeviceProperty.length; iDeviceProperty++) {
            DeviceProperty newObj = growDeviceProperty();
            newObj.fromNetObject( netDeviceProperty[iDeviceProperty]);
        }
        
        // Execution environments are read only after all properties, each one filled from its own
        // nested object in message order.
        NetObject[] netDeviceExecutionEnvironment = importObj.getObjects("DeviceExecutionEnvironment");
        for(int iDeviceExecutionEnvironment = 0; iDeviceExecutionEnvironment < netDeviceExecutionEnvironment.length; iDeviceExecutionEnvironment++) {
            DeviceExecutionEnvironment newObj = growDeviceExecutionEnvironment();
            newObj.fromNetObject( netDeviceExecutionEnvironment[iDeviceExecutionEnvironment]);
        }
    }

    @Override
    public void convertToNetMessage( NetMessage exportObj ) {
        // The scalars are written before either list, and properties are written before execution
        // environments, each in list order.
        exportObj.putBool("Success", m_success );
        exportObj.putString("ModelName", m_modelName );
        exportObj.putString("AkaName", m_akaType );
        exportObj.putString("ManufacturerName", m_manufacturerName );
        exportObj.putString("OsName", m_osType);
        exportObj.putString("OsMinorVersion", m_osMinorVersion);
        exportObj.putString("OsMajorVersion", m_osMajorVersion);
        exportObj.putString("OsMinorMinorVersion", m_osMinorMinorVersion);
        
        for(DeviceProperty obj : m_deviceProperty) {
            obj.toNetObject( m_netMessage );
        }
        
        for(DeviceExecutionEnvironment obj : m_executionEnvornments) {
            obj.toNetObject( m_netMessage );
        }
    }
    
    public DeviceInformationResponse clone() {
        // Copies the scalars by reference, which is enough for immutable strings, then clones
        // every list entry so that edits to the copy's entries do not reach this object.
        DeviceInformationResponse clone = new DeviceInformationResponse();
        clone.setSuccess( getSuccess() );
        clone.setModelName( getModelName() );
        clone.setAkaName( getAkaName() );
        clone.setManufacturerName( getManufacturerName());
        clone.setOsName( getOsName() );
        clone.setOsMinorVersion( getOsMinorVersion() );
        clone.setOsMajorVersion( getOsMajorVersion() );
        clone.setOsMinorMinorVersion( getOsMinorMinorVersion() );
        
        for(DeviceProperty obj : m_deviceProperty) {
            clone.m_deviceProperty.add( obj.clone() );
        }
        
        for(DeviceExecutionEnvironment obj : m_executionEnvornments) {
            clone.m_executionEnvornments.add( obj.clone() );
        }
        
        return clone;
    }

    public String toString() {
        // Passes the snapshot arrays from the getters, so the list contents are printed element by
        // element.
        return new ToStringBuilder(this)
                .append("MessageType"           , getMessageType() )
        
                .append("Success"               , m_success )
                .append("ModelName"          , m_modelName )
                .append("AkaName"            , m_akaType )
                .append("ManufacturerName"   , m_manufacturerName)
                .append("OsName"            , m_osType)
                .append("OsMinorVersion"    , m_osMinorVersion)
                .append("OsMajorVersion"    , m_osMajorVersion)
                .append("OsMinorMinorVersion", m_osMinorMinorVersion)
                .append("DeviceProperty"        , getDeviceProperty() )
                .append("DeviceExecutionEnvironment", getDeviceExecutionEnvironment() )
                .toString();
    }

}
