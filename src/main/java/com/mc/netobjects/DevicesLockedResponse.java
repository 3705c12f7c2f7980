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

/**
 * Response to a DevicesLockedRequest with a list of all device wrappers that are currently in use/locked.
 */
@XmlRootElement(name = "DevicesLockedResponse")
public class DevicesLockedResponse extends NetMessageProxy<DevicesLockedResponse> {

	/**
	 * MESSAGE_TYPE String constant for "DevicesLockedResponse".
	 */
	public static final String MESSAGE_TYPE = "DevicesLockedResponse";

	/**
	 * Result of whether the request completed successfully or not.
	 */
	boolean m_success = false;

	/**
	 * Synchronized list of DeviceWrapperMessage
	 */
	List<DeviceWrapperMessage> m_deviceWrapperMessage = Collections.synchronizedList( new LinkedList<DeviceWrapperMessage>( ) );

	/**
	 * Default class constructor.
	 */
	public DevicesLockedResponse() {

	}

	/**
	 * Class constructor.
	 *
	 * @param session 
	 *   NetSession that provides access to NetMessage constructors.
	 *
	 */
	public DevicesLockedResponse( NetSession session ) {
		super( session );
	}

	/**
	 * Builds a DevicesLockedResponse proxy instance from a NetMessage.
	 *
	 * @param incomingMessage 
	 *   NetMessage that should contain DevicesLockedResponse.
	 *
	 * @return instance of DevicesLockedResponse
	 *
	 */
	public static DevicesLockedResponse factory( NetMessage incomingMessage ) {
		return( NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, DevicesLockedResponse.class ) );
	}

	/**
	 * Result of whether the request completed successfully or not.
	 */
	@XmlElement(name = "Success")
	public boolean getSuccess( ) {
		return( m_success );
	}

	/**
	 * Result of whether the request completed successfully or not.
	 *
	 * @param newValue sets this.success
	 */
	public void setSuccess( boolean newValue ) {
		m_success = newValue;
	}

	/**
	 * Adds a DeviceWrapperMessage to the list collection of DeviceWrapperMessage inside this DevicesLockedResponse and returns that new object.
	 *
	 * @return DeviceWrapperMessage added to list.
	 *
	 */
	public DeviceWrapperMessage growDeviceWrapperMessage( ) {
		// The entry is built against this proxy's m_netMessage and appended, so list order is also
		// the export order.
		DeviceWrapperMessage newObj = new DeviceWrapperMessage( m_netMessage );
		m_deviceWrapperMessage.add( newObj );
		return( newObj );
	}

	/**
	 * Returns array of list collection of DeviceWrapperMessage objects contained inside this DevicesLockedResponse.
	 *
	 * @return The list of DeviceWrapperMessage in array format.
	 *
	 */
	@XmlElementWrapper( name = "DeviceWrapperMessages" )
	@XmlElement(name = "DeviceWrapperMessage")
	public DeviceWrapperMessage[ ] getDeviceWrapperMessage( ) {
		// The zero-length array lets toArray size the result; callers get a snapshot, and changing
		// it does not touch the list.
		return( m_deviceWrapperMessage.toArray( new DeviceWrapperMessage[ 0 ] ) );
	}

	/**
	 * Sets list collection of DeviceWrapperMessage to equal existing array of DeviceWrapperMessage array.
	 *
	 * @param netObjs array of DeviceWrapperMessage
	 *
	 */
	public void setDeviceWrapperMessage( DeviceWrapperMessage [ ] netObjs  ) {
		// The array is copied into a new list, so the caller's array and this list no longer
		// affect each other, though the elements are shared. Entries grown earlier stay valid
		// objects but drop out of this list.
		m_deviceWrapperMessage = Collections.synchronizedList( new LinkedList<DeviceWrapperMessage>( Arrays.asList( netObjs ) ) );
	}

	/**
	 * Returns the NetMessageProxy type-name of this instance.  
	 *
	 * @return NetMessage type-name.
	 *
	 */
	protected String getMessageType( ) {
		return( MESSAGE_TYPE );
	}

	/**
	 * populates object from NetMessage
	 *
	 * @param importObj NetMessage to import
	 */
	public void convertFromNetMessage( NetMessage importObj ) {
		m_success = importObj.getBool( "Success" );
		// Import appends to whatever the list already holds; running it twice on one instance
		// yields each entry twice. A zero-length array leaves the list unchanged.
		NetObject netDeviceWrapperMessage [ ] = importObj.getObjects( "DeviceWrapperMessage" );
		for( int iDeviceWrapperMessage = 0; iDeviceWrapperMessage < netDeviceWrapperMessage.length; iDeviceWrapperMessage++ ) {
			// Each entry is grown first, which appends it, and only then filled from its
			// NetObject.
			DeviceWrapperMessage newObj = growDeviceWrapperMessage( );
			newObj.fromNetObject( netDeviceWrapperMessage[ iDeviceWrapperMessage ] );
		}
	}

	/**
	 * generates NetMessage from this object
	 *
	 * @param exportObj NetMessage to export
	 */
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putBool( "Success", m_success );
		// Entries are written in list order, one per element; an empty list writes only Success.
		for( DeviceWrapperMessage obj : m_deviceWrapperMessage ) {
			obj.toNetObject( m_netMessage );
		}
	}

	/**
	 * clones this object
	 *
	 * @return cloned object
	 */
	public DevicesLockedResponse clone( ) {
		DevicesLockedResponse clone = new DevicesLockedResponse( );
		clone.setSuccess( getSuccess( ) );
		for( DeviceWrapperMessage obj : m_deviceWrapperMessage ) {
			// Each entry is cloned rather than shared, so changes to the clone's entries never
			// reach this response.
			clone.m_deviceWrapperMessage.add( obj.clone( ) );
		}
		return( clone );
	}

	/**
	 * toString method. uses ToStringBuilder
	 *
	 * @return this DevicesLockedResponse in string format using ToStringBuilder
	 */
	public String toString( ) {
		return(
				new ToStringBuilder( this )
				.append( "MessageType", getMessageType( ) )
				.append( "Success", m_success )
				.append( "DeviceWrapperMessage", getDeviceWrapperMessage( ) )
				.toString( ) );
	}
}
