package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Requests a list of all device wrappers that are currently in use/locked.
 */
@XmlRootElement(name = "DevicesLockedRequest")
public class DevicesLockedRequest extends NetMessageProxy<DevicesLockedRequest> {

	/**
	 * MESSAGE_TYPE String constant for "DevicesLockedRequest".
	 */
	public static final String MESSAGE_TYPE = "DevicesLockedRequest";

	/**
	 * (optional) username field can be used to filter the request, looking for devices locked by that user
	 */
	String m_username = "";

	/**
	 * Default class constructor.
	 */
	public DevicesLockedRequest() {

	}

	/**
	 * Class constructor.
	 *
	 * @param session 
	 *   NetSession that provides access to NetMessage constructors.
	 *
	 */
	public DevicesLockedRequest( NetSession session ) {
		// Field initializers, including the "" username default, run after this super call
		// returns.
		super( session );
	}

	/**
	 * Builds a DevicesLockedRequest proxy instance from a NetMessage.
	 *
	 * @param incomingMessage 
	 *   NetMessage that should contain DevicesLockedRequest.
	 *
	 * @return instance of DevicesLockedRequest
	 *
	 */
	public static DevicesLockedRequest factory( NetMessage incomingMessage ) {
		// The same MESSAGE_TYPE constant is returned by getMessageType, which keeps the type name
		// used here and the one reported by this instance in step.
		return( NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, DevicesLockedRequest.class ) );
	}

	/**
	 * (optional) username field can be used to filter the request, looking for devices locked by that user
	 */
	@XmlElement(name = "Username")
	public String getUsername( ) {
		return( m_username );
	}

	/**
	 * (optional) username field can be used to filter the request, looking for devices locked by that user
	 *
	 * @param newValue sets this.username
	 */
	public void setUsername( String newValue ) {
		m_username = newValue;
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
		// The imported value replaces the "" default outright, even when the message carries no
		// username.
		m_username = importObj.getString( "Username" );
	}

	/**
	 * generates NetMessage from this object
	 *
	 * @param exportObj NetMessage to export
	 */
	public void convertToNetMessage( NetMessage exportObj ) {
		// An unset filter is exported as the empty string, because the field starts as "" rather
		// than null.
		exportObj.putString( "Username", m_username );
	}

	/**
	 * clones this object
	 *
	 * @return cloned object
	 */
	public DevicesLockedRequest clone( ) {
		DevicesLockedRequest clone = new DevicesLockedRequest( );

		// Strings are immutable, so sharing the reference is enough. The clone comes from the
		// default constructor and so carries no session.
		clone.setUsername( getUsername( ) );
		return( clone );
	}

	/**
	 * toString method. uses ToStringBuilder
	 *
	 * @return this DevicesLockedRequest in string format using ToStringBuilder
	 */
	public String toString( ) {
		return(
				new ToStringBuilder( this )
				.append( "MessageType", getMessageType( ) )
				.append( "Username", m_username )
				.toString( ) );
	}
}
