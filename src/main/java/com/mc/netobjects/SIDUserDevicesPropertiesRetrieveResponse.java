/*
 * Wraps a reply holding two independent lists, SIDDeviceDataIndex entries and NameValuePair
 * entries, and converts them between a NetMessage and JAXB bean properties. Each list grows
 * through its own grow method, which builds the entry against the inherited m_netMessage and
 * appends it, or is replaced as a whole by its setter. Import fills the index list and then the
 * pair list. Export writes every index before any pair, and each entry writes itself in list
 * order.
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
 * Returns the collection of device properties for a user or a customer. 
 * <ONLY>
 *    <LIST name=SIDDeviceDataIndex description="Device data indices.">
 *    </LIST>
 *    <LIST name=NameValuePair description="Name Value Pairs.">
 *    </LIST>
 * </ONLY>
 */
@XmlRootElement( name="SIDUserDevicesPropertiesRetrieveResponse" )
public class SIDUserDevicesPropertiesRetrieveResponse extends NetMessageProxy<SIDUserDevicesPropertiesRetrieveResponse>
{
	public static final String MESSAGE_TYPE = "SIDUserDevicesPropertiesRetrieveResponse";
	/**
	 * Both lists are synchronized wrappers over LinkedList, and the setters rebuild them the same
	 * way; nothing in this class links an index entry to a pair entry.
	 */
	List<SIDDeviceDataIndex> m_indices = Collections.synchronizedList( new LinkedList<SIDDeviceDataIndex>() );
	List<NameValuePair> m_attributes = Collections.synchronizedList( new LinkedList<NameValuePair>() );

	public SIDUserDevicesPropertiesRetrieveResponse()
	{
	}

	public SIDUserDevicesPropertiesRetrieveResponse(NetSession parentSession)
	{
		super( parentSession );
	}

	public static SIDUserDevicesPropertiesRetrieveResponse factory( NetMessage incomingMessage ) {
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, SIDUserDevicesPropertiesRetrieveResponse.class );
	}

	/**
	 * Returns the appended entry so the caller can fill it in place; growNameValuePair below works
	 * the same way.
	 */
	public SIDDeviceDataIndex growSIDDeviceDataIndex() {
		SIDDeviceDataIndex newObj = new SIDDeviceDataIndex( m_netMessage );
		m_indices.add( newObj );
		return newObj;
	}
	/**
	 * The XML wrapper element is named SIDDeviceDataIndexs, with one SIDDeviceDataIndex child per
	 * entry.
	 */
	@XmlElementWrapper( name="SIDDeviceDataIndexs" )
	@XmlElement( name="SIDDeviceDataIndex" )
	public SIDDeviceDataIndex[] getSIDDeviceDataIndex() {
		return m_indices.toArray( new SIDDeviceDataIndex[] {} );
	}
	/**
	 * The array's entries are copied into a new list and the array is not kept. A null array makes
	 * Arrays.asList throw NullPointerException.
	 */
	public void setSIDDeviceDataIndex( SIDDeviceDataIndex[] netObjs ) {
		m_indices = Collections.synchronizedList( new LinkedList<SIDDeviceDataIndex>( Arrays.asList( netObjs ) ) );
	}

	public NameValuePair growNameValuePair() {
		NameValuePair newObj = new NameValuePair( m_netMessage );
		m_attributes.add( newObj );
		return newObj;
	}
	@XmlElementWrapper( name="NameValuePairs" )
	@XmlElement( name="NameValuePair" )
	public NameValuePair[] getNameValuePair() {
		return m_attributes.toArray( new NameValuePair[] {} );
	}
	public void setNameValuePair( NameValuePair[] netObjs ) {
		m_attributes = Collections.synchronizedList( new LinkedList<NameValuePair>( Arrays.asList( netObjs ) ) );
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj ) {
		// Nothing is cleared first, so a response that already holds two indices and imports three
		// ends up with five.
		NetObject[] netSIDDeviceDataIndex = importObj.getObjects( "SIDDeviceDataIndex" );
		for ( int iSIDDeviceDataIndex = 0; iSIDDeviceDataIndex < netSIDDeviceDataIndex.length; iSIDDeviceDataIndex++ ) {
			SIDDeviceDataIndex newObj = growSIDDeviceDataIndex();
			newObj.fromNetObject( netSIDDeviceDataIndex[ iSIDDeviceDataIndex ] );
		}
		NetObject[] netNameValuePair = importObj.getObjects( "NameValuePair" );
		for ( int iNameValuePair = 0; iNameValuePair < netNameValuePair.length; iNameValuePair++ ) {
			NameValuePair newObj = growNameValuePair();
			newObj.fromNetObject( netNameValuePair[ iNameValuePair ] );
		}
	}

	@Override
	public void convertToNetMessage( NetMessage exportObj ) {
		// Indices go out before pairs, each written through the inherited m_netMessage passed to
		// its toNetObject.
		for ( SIDDeviceDataIndex obj : m_indices ) {
			obj.toNetObject( m_netMessage );
	    }
		for ( NameValuePair obj : m_attributes ) {
			obj.toNetObject( m_netMessage );
	    }
	}

	@Override
	public SIDUserDevicesPropertiesRetrieveResponse clone()
	{
		SIDUserDevicesPropertiesRetrieveResponse clone = new SIDUserDevicesPropertiesRetrieveResponse();

		// Every entry of both lists is cloned, so the copy shares no entry objects with this
		// response.
		for ( SIDDeviceDataIndex obj : m_indices ) {
			clone.m_indices.add( obj.clone() );
	    }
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

		.append( "SIDDeviceDataIndex", getSIDDeviceDataIndex() )

		.append( "NameValuePair", getNameValuePair() )

		.toString();
	}
}
