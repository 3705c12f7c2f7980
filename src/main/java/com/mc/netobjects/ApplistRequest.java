/*
 * Request message that carries a single optional name. It converts between a NetMessage and the
 * object and also binds to XML under the same lowercase key.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ApplistRequest")
public class ApplistRequest extends NetMessageProxy<ApplistRequest> {

	public static final String MESSAGE_TYPE = "ApplistRequest";
	
	/**
	 * Starts as null, not an empty string, and nothing here checks it before export.
	 */
	String m_name = null;
	
	/**
	 * Default constructor
	 */
	public ApplistRequest() {}
	
	/**
	 * Constructor
	 */
	public ApplistRequest ( NetSession session ) {
		super ( session );
	}

	
	/**
	 * Factory method
	 */
	public static ApplistRequest factory ( NetMessage incomingMessage ) {
		return NetMessageProxy.factory ( incomingMessage, MESSAGE_TYPE, ApplistRequest.class );
	}
	
	
	/**
	 * The key is lowercase "name" in both XML and the net message, and must match the peer
	 * exactly.
	 */
	@XmlElement ( name = "name" )
	public String getname () {
		return m_name;
	}
	
	public void setname ( String newValue ) {
		m_name = newValue;
	}
	
	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage ( NetMessage importObj ) {
		
		// Import simple fields
		m_name = importObj.getString ( "name" );
		
	}

	@Override
	public void convertToNetMessage ( NetMessage exportObj ) {
		
		// Export simple fields
		exportObj.putString ( "name", m_name );
		
	}

	/**
	 * Return a clone of this ApplistRequest
	 *
	 * @return a clone of this object
	 */
	@Override
	public ApplistRequest clone() {
		// The copy has no session and shares the immutable name string.
		ApplistRequest clone = new ApplistRequest();
		
		clone.setname ( getname () );

		return clone;
	}
	
	@Override
	public String toString () {
		return new ToStringBuilder(this)
			.append ( "MessageType", getMessageType() )
			.append ( "name", m_name )
			.toString();
	}
}
