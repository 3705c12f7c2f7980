/*
 * Wraps a request that carries a user ID and a customer ID, both integers defaulting to 0, and
 * moves them between a NetMessage and JAXB bean properties. factory hands an incoming message to
 * the shared proxy factory with this type's MESSAGE_TYPE, after which convertFromNetMessage reads
 * the keys "UserID" and "CustomerID". convertToNetMessage writes the same two keys, so both
 * directions must keep the key strings in step.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Retrieve device properties for all devices associated to a specified User and Customer IDs.
 * <ONLY>
 *    <VAR name=UserID type=int default=0 description="User ID of the user owning the devices." />
 *    <VAR name=CustomerID type=int default=0 description="Customer ID of the user owning the devices." />
 * </ONLY>
 */
@XmlRootElement( name="SIDUserDevicesPropertiesRetrieveRequest" )
public class SIDUserDevicesPropertiesRetrieveRequest extends NetMessageProxy<SIDUserDevicesPropertiesRetrieveRequest>
{
	/**
	 * Shared by factory, getMessageType and toString.
	 */
	public static final String MESSAGE_TYPE = "SIDUserDevicesPropertiesRetrieveRequest";
	int m_userId = 0;
	int m_customerId = 0;

	public SIDUserDevicesPropertiesRetrieveRequest()
	{
	}

	public SIDUserDevicesPropertiesRetrieveRequest(NetSession parentSession)
	{
		super( parentSession );
	}

	public static SIDUserDevicesPropertiesRetrieveRequest factory( NetMessage incomingMessage ) {
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, SIDUserDevicesPropertiesRetrieveRequest.class );
	}

	/**
	 * JAXB names the elements UserID and CustomerID, matching the NetMessage keys.
	 */
	@XmlElement( name="UserID" )
	public int getUserID() {
		return m_userId;
	}
	public void setUserID( int newValue ) {
		m_userId = newValue;
	}

	@XmlElement( name="CustomerID" )
	public int getCustomerID() {
		return m_customerId;
	}
	public void setCustomerID( int newValue ) {
		m_customerId = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		// Each field is read by its own key, so the order of these two lines does not matter.
		m_userId = importObj.getInt( "UserID" );
		m_customerId = importObj.getInt( "CustomerID" );
	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putInt( "UserID", m_userId );
		exportObj.putInt( "CustomerID", m_customerId );
	}

	@Override
	public SIDUserDevicesPropertiesRetrieveRequest clone()
	{
		// The copy comes from the session-less constructor and receives only the two IDs.
		SIDUserDevicesPropertiesRetrieveRequest clone = new SIDUserDevicesPropertiesRetrieveRequest();

		clone.setUserID( getUserID() );

		clone.setCustomerID( getCustomerID() );

		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder( this )

		.append( "MessageType", getMessageType() )

		.append( "UserID", m_userId )

		.append( "CustomerID", m_customerId )

		.toString();
	}
}
