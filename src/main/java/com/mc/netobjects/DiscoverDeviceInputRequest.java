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
 * Requests all input values from a device.  
 */
@XmlRootElement(name = "DiscoverDeviceInputRequest")
public class DiscoverDeviceInputRequest extends NetMessageProxy<DiscoverDeviceInputRequest> {

	/**
	 * MESSAGE_TYPE String constant for "DiscoverDeviceInputRequest".
	 */
	public static final String MESSAGE_TYPE = "DiscoverDeviceInputRequest";

	/**
	 * Enum value of requested command type.
	 */
	String m_commandType = null;

	/**
	 * Platform of target device.
	 */
	String m_platform = null;

	/**
	 * parameters for the command being requested
	 */
	List<NameValuePair> m_parameters = Collections.synchronizedList( new LinkedList<NameValuePair>( ) );

	/**
	 * Default class constructor.
	 */
	public DiscoverDeviceInputRequest() {

	}

	/**
	 * Class constructor.
	 *
	 * @param session 
	 *   NetSession that provides access to NetMessage constructors.
	 *
	 */
	public DiscoverDeviceInputRequest( NetSession session ) {
		// Field initializers, including the empty parameter list, run after this super call
		// returns.
		super( session );
	}

	/**
	 * Builds a DiscoverDeviceInputRequest proxy instance from a NetMessage.
	 *
	 * @param incomingMessage 
	 *   NetMessage that should contain DiscoverDeviceInputRequest.
	 *
	 * @return instance of DiscoverDeviceInputRequest
	 *
	 */
	public static DiscoverDeviceInputRequest factory( NetMessage incomingMessage ) {
		return( NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, DiscoverDeviceInputRequest.class ) );
	}

	/**
	 * Enum value of requested command type.
	 */
	@XmlElement(name = "CommandType")
	public String getCommandType( ) {
		return( m_commandType );
	}

	/**
	 * Enum value of requested command type.
	 *
	 * @param newValue sets this.commandType
	 */
	public void setCommandType( String newValue ) {
		m_commandType = newValue;
	}

	/**
	 * Platform of target device.
	 */
	@XmlElement(name = "Platform")
	public String getPlatform( ) {
		return( m_platform );
	}

	/**
	 * Platform of target device.
	 *
	 * @param newValue sets this.platform
	 */
	public void setPlatform( String newValue ) {
		m_platform = newValue;
	}

	/**
	 * Adds a NameValuePair to the list collection of NameValuePair inside this DiscoverDeviceInputRequest and returns that new object.
	 *
	 * @return NameValuePair added to list.
	 *
	 */
	public NameValuePair growNameValuePair( ) {
		// The pair is built against m_netMessage and appended, so insertion order is the export
		// order.
		NameValuePair newObj = new NameValuePair( m_netMessage );
		m_parameters.add( newObj );
		return( newObj );
	}

	/**
	 * Returns array of list collection of NameValuePair objects contained inside this DiscoverDeviceInputRequest.
	 *
	 * @return The list of NameValuePair in array format.
	 *
	 */
	@XmlElementWrapper( name = "NameValuePairs" )
	@XmlElement(name = "NameValuePair")
	public NameValuePair[ ] getNameValuePair( ) {
		// The list field is named m_parameters, but it is exposed as "NameValuePair", both here
		// and on the wire.
		return( m_parameters.toArray( new NameValuePair[ 0 ] ) );
	}

	/**
	 * Sets list collection of NameValuePair to equal existing array of NameValuePair array.
	 *
	 * @param netObjs array of NameValuePair
	 *
	 */
	public void setNameValuePair( NameValuePair [ ] netObjs  ) {
		// Copying the array means that later changes to the caller's array do not reach the list;
		// pairs obtained earlier from growNameValuePair are no longer part of it.
		m_parameters = Collections.synchronizedList( new LinkedList<NameValuePair>( Arrays.asList( netObjs ) ) );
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
		m_commandType = importObj.getString( "CommandType" );
		m_platform = importObj.getString( "Platform" );
		// Pairs are appended to the existing list, not substituted for it, so importing into a
		// filled instance keeps the old pairs ahead of the new ones.
		NetObject netNameValuePair [ ] = importObj.getObjects( "NameValuePair" );
		for( int iNameValuePair = 0; iNameValuePair < netNameValuePair.length; iNameValuePair++ ) {
			// The pair is added to the list before it is filled from its NetObject.
			NameValuePair newObj = growNameValuePair( );
			newObj.fromNetObject( netNameValuePair[ iNameValuePair ] );
		}
	}

	/**
	 * generates NetMessage from this object
	 *
	 * @param exportObj NetMessage to export
	 */
	public void convertToNetMessage( NetMessage exportObj ) {
		// CommandType and Platform both start null, so an unset field is exported as null.
		exportObj.putString( "CommandType", m_commandType );
		exportObj.putString( "Platform", m_platform );
		// Pairs go out in list order; an empty list adds no pair objects.
		for( NameValuePair obj : m_parameters ) {
			obj.toNetObject( m_netMessage );
		}
	}

	/**
	 * clones this object
	 *
	 * @return cloned object
	 */
	public DiscoverDeviceInputRequest clone( ) {
		DiscoverDeviceInputRequest clone = new DiscoverDeviceInputRequest( );
		// Both strings are immutable, so copying their references is enough.
		clone.setCommandType( getCommandType( ) );
		clone.setPlatform( getPlatform( ) );
		for( NameValuePair obj : m_parameters ) {
			// Each pair is cloned, so the clone's parameters are independent of this request's
			// parameters.
			clone.m_parameters.add( obj.clone( ) );
		}
		return( clone );
	}

	/**
	 * toString method. uses ToStringBuilder
	 *
	 * @return this DiscoverDeviceInputRequest in string format using ToStringBuilder
	 */
	public String toString( ) {
		return(
				new ToStringBuilder( this )
				.append( "MessageType", getMessageType( ) )
				.append( "CommandType", m_commandType )
				.append( "Platform", m_platform )
				.append( "NameValuePair", getNameValuePair( ) )
				.toString( ) );
	}
}
