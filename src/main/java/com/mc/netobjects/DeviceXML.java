package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Carries the serialized XML of a device.
 */
@XmlRootElement(name = "DeviceXML")
public class DeviceXML {

	/**
	 * Underlying NetObject that DeviceXML is wrapping.
	 */
	NetObject m_netObject = null;

	/**
	 * DeviceXML byte[]
	 *
	 * Serialized file.
	 *
	 */
	byte[] m_deviceXML = null;

	/**
	 * Default class constructor.
	 */
	public DeviceXML( ) {

	}

	/**
	 * Class constructor.
	 *
	 * @param parentMessage
	 *   NetMessage that is the parent of the DeviceXML.
	 *
	 */
	public DeviceXML( NetMessage parentMessage ) {
		// A null parent leaves m_netObject null, and toNetObject then grows the child from its own
		// argument instead.
		if( parentMessage != null ) {
			// Registering the "DeviceXML" child now lets toNetObject fill this same child later
			// rather than growing a second one.
			m_netObject = parentMessage.growNetObjects( "DeviceXML" );		
		}
	}

	/**
	 * returns NetObject that is inside DeviceXML
	 *
	 * @return NetObject
	 */
	public NetObject getNetObject( ) {
		return( m_netObject );
	}

	/**
	 * DeviceXML byte[]
	 *
	 * Serialized file.
	 *
	 */
	@XmlElement(name = "DeviceXML")
	public byte[] getDeviceXML( ) {
		return( m_deviceXML );
	}

	/**
	 * DeviceXML byte[]
	 *
	 * Serialized file.
	 *
	 * @param newValue sets this.deviceXML
	 */
	public void setDeviceXML( byte[] newValue ) {
		m_deviceXML = newValue;
	}

	/**
	 * Copies the field values of another DeviceXML into this one.
	 *
	 * @param srcObject the DeviceXML to copy from
	 */
	public void fromDeviceXML( DeviceXML srcObject ) {
		// Only the array reference is shared, so later writes into either array show in both;
		// m_netObject is left as it was.
		m_deviceXML = srcObject.m_deviceXML;
	}

	/**
	 * populates object from NetObject
	 *
	 * @param importObj NetObject to import
	 */
	public void fromNetObject( NetObject importObj ) {
		m_netObject = importObj;
		m_deviceXML = importObj.getBytes( "DeviceXML" );
	}

	/**
	 * generates NetObject from this object
	 *
	 * @param parentMessage
	 *   NetMessage that is the parent of the DeviceXML.
	 */
	public void toNetObject( NetMessage parentMessage ) {
		NetObject exportObj = null;

		// Try to use m_netObject
		if( m_netObject != null ) {
			exportObj = m_netObject;
			// Clearing the held child means it is filled at most once; a second call grows a new
			// child, so parentMessage must then be non-null.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects( "DeviceXML" );
		}

		exportObj.putBytes( "DeviceXML", m_deviceXML );
	}

	/**
	 * clones this object
	 *
	 * @return cloned object
	 */
	public DeviceXML clone( ) {
		DeviceXML clone = new DeviceXML( );
		if( m_deviceXML != null ) {
			// The bytes are copied so the clone never shares the array; a null array stays null,
			// and the clone has no NetObject.
			clone.setDeviceXML( Arrays.copyOf( m_deviceXML, m_deviceXML.length ) );
		}
		return( clone );
	}

	/**
	 * toString method. uses ToStringBuilder
	 *
	 * @return this DeviceXML in string format using ToStringBuilder
	 */
	public String toString( ) {
		return(
				new ToStringBuilder( this )
				.append( "DeviceXML", ( m_deviceXML == null ? "null" : "byte[" + m_deviceXML.length + "]" ) )
				.toString( ) );
	}
}
