/*
 * Request that carries one customer ID, converted both ways between a NetMessage and the object
 * under the key "CustomerID" and also bound to XML.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AvailablePackageRequest")
public class AvailablePackageRequest extends NetMessageProxy<AvailablePackageRequest> {

	public static final String MESSAGE_TYPE = "AvailablePackageRequest";
	
	/**
	 * Defaults to 0, which is what gets exported if setCustomerID is never called.
	 */
	int m_customerID = 0;
	
	/**
	 * Default constructor
	 */
	public AvailablePackageRequest() {}
	
	/**
	 * Constructor
	 */
	public AvailablePackageRequest ( NetSession session ) {
		super ( session );
	}

	
	/**
	 * Factory method
	 */
	public static AvailablePackageRequest factory ( NetMessage incomingMessage ) {
		return NetMessageProxy.factory ( incomingMessage, MESSAGE_TYPE, AvailablePackageRequest.class );
	}
	
	
	/**
	 * The XML element and the net key both use "CustomerID", so a rename must change both.
	 */
	@XmlElement ( name = "CustomerID" )
	public int getCustomerID () {
		return m_customerID;
	}
	
	public void setCustomerID ( int newValue ) {
		m_customerID = newValue;
	}
	
	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	/**
	 * The ID is taken from the int field "CustomerID" of the incoming message.
	 */
	@Override
	public void convertFromNetMessage ( NetMessage importObj ) {
		
		// Import simple fields
		m_customerID = importObj.getInt ( "CustomerID" );
		
	}

	@Override
	public void convertToNetMessage ( NetMessage exportObj ) {
		
		// Export simple fields
		exportObj.putInt ( "CustomerID", m_customerID );
		
	}

	/**
	 * Return a clone of this AvailablePackageRequest
	 *
	 * @return a clone of this object
	 */
	@Override
	public AvailablePackageRequest clone() {
		AvailablePackageRequest clone = new AvailablePackageRequest();
		
		// The ID is a primitive, so the copy is fully independent; it carries no session.
		clone.setCustomerID ( getCustomerID () );

		return clone;
	}
	
	@Override
	public String toString () {
		// Only the type and the ID are printed.
		return new ToStringBuilder(this)
			.append ( "MessageType", getMessageType() )
			.append ( "CustomerID", m_customerID )
			.toString();
	}
}
