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
 * Reports all input values on a device.  
 */
@XmlRootElement(name = "DiscoverDeviceInputResponse")
public class DiscoverDeviceInputResponse extends NetMessageProxy<DiscoverDeviceInputResponse> {

	/**
	 * MESSAGE_TYPE String constant for "DiscoverDeviceInputResponse".
	 */
	public static final String MESSAGE_TYPE = "DiscoverDeviceInputResponse";

	/**
	 * Result of whether the request completed successfully or not.
	 */
	boolean m_success = false;

	/**
	 * Synchronized list of name/value pairs.
	 */
	List<NameValuePair> m_values = Collections.synchronizedList( new LinkedList<NameValuePair>( ) );

	/**
	 * For failure cases what is the root cause of the error.
	 */
	ErrorDetails m_errorDetails = new ErrorDetails( m_netMessage );

	/**
	 * Default class constructor.
	 */
	public DiscoverDeviceInputResponse() {

	}

	/**
	 * Class constructor.
	 *
	 * @param session 
	 *   NetSession that provides access to NetMessage constructors.
	 *
	 */
	public DiscoverDeviceInputResponse( NetSession session ) {
		// Field initializers run after this super call returns, so m_errorDetails is built from
		// whatever m_netMessage that call left behind.
		super( session );
	}

	/**
	 * Builds a DiscoverDeviceInputResponse proxy instance from a NetMessage.
	 *
	 * @param incomingMessage 
	 *   NetMessage that should contain DiscoverDeviceInputResponse.
	 *
	 * @return instance of DiscoverDeviceInputResponse
	 *
	 */
	public static DiscoverDeviceInputResponse factory( NetMessage incomingMessage ) {
		return( NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, DiscoverDeviceInputResponse.class ) );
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
	 * Adds a NameValuePair to the list collection of NameValuePair inside this DiscoverDeviceInputResponse and returns that new object.
	 *
	 * @return NameValuePair added to list.
	 *
	 */
	public NameValuePair growNameValuePair( ) {
		// The pair is tied to m_netMessage and appended; list order is the export order.
		NameValuePair newObj = new NameValuePair( m_netMessage );
		m_values.add( newObj );
		return( newObj );
	}

	/**
	 * Returns array of list collection of NameValuePair objects contained inside this DiscoverDeviceInputResponse.
	 *
	 * @return The list of NameValuePair in array format.
	 *
	 */
	@XmlElementWrapper( name = "NameValuePairs" )
	@XmlElement(name = "NameValuePair")
	public NameValuePair[ ] getNameValuePair( ) {
		return( m_values.toArray( new NameValuePair[ 0 ] ) );
	}

	/**
	 * Sets list collection of NameValuePair to equal existing array of NameValuePair array.
	 *
	 * @param netObjs array of NameValuePair
	 *
	 */
	public void setNameValuePair( NameValuePair [ ] netObjs  ) {
		// The list is rebuilt from a copy of the array, so that array and this list can each
		// change without affecting the other.
		m_values = Collections.synchronizedList( new LinkedList<NameValuePair>( Arrays.asList( netObjs ) ) );
	}

	/**
	 * For failure cases what is the root cause of the error.
	 */
	@XmlElement(name = "ErrorDetails")
	public ErrorDetails getErrorDetails( ) {
		return( m_errorDetails );
	}

	/**
	 * For failure cases what is the root cause of the error.
	 *
	 * @param netObj sets this.errorDetails
	 */
	public void setErrorDetails( ErrorDetails netObj ) {
		m_errorDetails = netObj;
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
		NetObject netNameValuePair [ ] = importObj.getObjects( "NameValuePair" );
		// Imported pairs are appended to any pairs that are already present.
		for( int iNameValuePair = 0; iNameValuePair < netNameValuePair.length; iNameValuePair++ ) {
			NameValuePair newObj = growNameValuePair( );
			newObj.fromNetObject( netNameValuePair[ iNameValuePair ] );
		}
		// Only the first ErrorDetails object is read; any further ones are ignored.
		NetObject netErrorDetails[ ] = importObj.getObjects( "ErrorDetails" );
		if( netErrorDetails.length > 0 ) {
			// The existing instance is filled in place, so a reference obtained earlier from
			// getErrorDetails sees the imported values.
			m_errorDetails.fromNetObject( netErrorDetails[ 0 ] );
		} else {
			// A message without ErrorDetails leaves this field null, so getErrorDetails and
			// toString can then return or print null.
			m_errorDetails = null;
		}
	}

	/**
	 * generates NetMessage from this object
	 *
	 * @param exportObj NetMessage to export
	 */
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putBool( "Success", m_success );
		for( NameValuePair obj : m_values ) {
			obj.toNetObject( m_netMessage );
		}
		// This check is needed because import can set m_errorDetails to null.
		if( m_errorDetails != null ) {
			m_errorDetails.toNetObject( m_netMessage );
		}
	}

	/**
	 * clones this object
	 *
	 * @return cloned object
	 */
	public DiscoverDeviceInputResponse clone( ) {
		DiscoverDeviceInputResponse clone = new DiscoverDeviceInputResponse( );
		clone.setSuccess( getSuccess( ) );
		// Each pair is cloned, so the clone's values are independent of this response's values.
		for( NameValuePair obj : m_values ) {
			clone.m_values.add( obj.clone( ) );
		}
		// When this response has no ErrorDetails, the clone keeps the fresh instance from its own
		// field initializer, so it is not null there.
		if( m_errorDetails != null ) {
			clone.setErrorDetails( m_errorDetails.clone( ) );
		}
		return( clone );
	}

	/**
	 * toString method. uses ToStringBuilder
	 *
	 * @return this DiscoverDeviceInputResponse in string format using ToStringBuilder
	 */
	public String toString( ) {
		return(
				new ToStringBuilder( this )
				.append( "MessageType", getMessageType( ) )
				.append( "Success", m_success )
				.append( "NameValuePair", getNameValuePair( ) )
				.append( "ErrorDetails", getErrorDetails( ) )
				.toString( ) );
	}
}
