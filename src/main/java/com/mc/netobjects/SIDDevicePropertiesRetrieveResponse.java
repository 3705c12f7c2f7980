/*
 * Wraps a reply carrying a found flag, the MCD it refers to and a list of NameValuePair entries,
 * and converts them between a NetMessage and JAXB bean properties. Pairs reach the list in two
 * ways: growNameValuePair builds each one against the inherited m_netMessage and appends it, and
 * setNameValuePair replaces the whole list. convertFromNetMessage reads the two scalars and then
 * grows one pair per imported object. convertToNetMessage writes the scalars and then has each
 * pair write itself in list order.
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

/**
 * Returns the MCD and the properties for the device. 
 * <ONLY>
 *    <VAR name=IsFound type=boolean default=false description="True if MCD found as valid MCD, false if not" />
 *    <VAR name=MCD type=int default=0               description="MCD of the return result" />
 *    <LIST name=NameValuePair description="Name Value Pairs.">
 *    </LIST>
 * </ONLY>
 */
@XmlRootElement( name="SIDDevicePropertiesRetrieveResponse" )
public class SIDDevicePropertiesRetrieveResponse extends NetMessageProxy<SIDDevicePropertiesRetrieveResponse>
{
	public static final String MESSAGE_TYPE = "SIDDevicePropertiesRetrieveResponse";
	boolean m_is_found = false;
	int m_mcd = 0;
	List<NameValuePair> m_attributes = Collections.synchronizedList( new LinkedList<NameValuePair>() );

	public SIDDevicePropertiesRetrieveResponse()
	{
	}

	public SIDDevicePropertiesRetrieveResponse(NetSession parentSession)
	{
		super( parentSession );
	}

	public static SIDDevicePropertiesRetrieveResponse factory( NetMessage incomingMessage ) {
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, SIDDevicePropertiesRetrieveResponse.class );
	}

	@XmlElement( name="IsFound" )
	public boolean getIsFound() {
		return m_is_found;
	}
	public void setIsFound( boolean newValue ) {
		m_is_found = newValue;
	}

	@XmlElement( name="MCD" )
	public int getMCD() {
		return m_mcd;
	}
	public void setMCD( int newValue ) {
		m_mcd = newValue;
	}

	/**
	 * The new pair is appended at the end and also returned, so the caller fills in its values
	 * after it is already in the list.
	 */
	public NameValuePair growNameValuePair() {
		NameValuePair newObj = new NameValuePair( m_netMessage );
		m_attributes.add( newObj );
		return newObj;
	}
	@XmlElementWrapper( name="NameValuePairs" )
	@XmlElement( name="NameValuePair" )
	public NameValuePair[] getNameValuePair() {
		// Returns a fresh array snapshot; changing the array does not change the list.
		return m_attributes.toArray( new NameValuePair[] {} );
	}
	public void setNameValuePair( NameValuePair[] netObjs ) {
		// The array's elements are copied into a new synchronized list, so the array itself is not
		// kept, but the pair objects are shared. A null array makes Arrays.asList throw
		// NullPointerException.
		m_attributes = Collections.synchronizedList( new LinkedList<NameValuePair>( Arrays.asList( netObjs ) ) );
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		m_is_found = importObj.getBool( "IsFound" );
		m_mcd = importObj.getInt( "MCD" );
		NetObject[] netNameValuePair = importObj.getObjects( "NameValuePair" );
		// Nothing is cleared first, so imported pairs are appended after any already in the list;
		// importing three pair objects into an empty response leaves three entries.
		for ( int iNameValuePair = 0; iNameValuePair < netNameValuePair.length; iNameValuePair++ ) {
			NameValuePair newObj = growNameValuePair();
			newObj.fromNetObject( netNameValuePair[ iNameValuePair ] );
		}
	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		exportObj.putBool( "IsFound", m_is_found );
		exportObj.putInt( "MCD", m_mcd );
		for ( NameValuePair obj : m_attributes ) {
			obj.toNetObject( m_netMessage );
		}
	}

	@Override
	public SIDDevicePropertiesRetrieveResponse clone()
	{
		SIDDevicePropertiesRetrieveResponse clone = new SIDDevicePropertiesRetrieveResponse();

		clone.setIsFound( getIsFound() );

		clone.setMCD( getMCD() );

		// Each pair is cloned, so the copy shares no pair objects with this response.
		for ( NameValuePair obj : m_attributes ) {
			clone.m_attributes.add( obj.clone() );
	    }

		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder( this )

		.append( "MessageType", getMessageType() )

		.append( "IsFound", m_is_found )

		.append( "MCD", m_mcd )

		.append( "NameValuePair", getNameValuePair() )

		.toString();
	}
}
