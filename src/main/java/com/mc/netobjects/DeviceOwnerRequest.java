/*
 * A request message that pairs a WebID string with an integer DeviceID. convertFromNetMessage and
 * convertToNetMessage move these values between a NetMessage and this object under the keys WebID
 * and DeviceID, which also name the XML elements. The static factory passes an incoming message,
 * this class's type name and its class to the inherited factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceOwnerRequest")
public class DeviceOwnerRequest extends NetMessageProxy<DeviceOwnerRequest>
	{
	public static final String MESSAGE_TYPE = "DeviceOwnerRequest";
	
	/**
	 * WebID starts as an empty string and DeviceID as zero. An instance filled by neither a setter
	 * nor convertFromNetMessage sends those values.
	 */
	String		m_webID = "";
	int			m_deviceID = 0;

	public DeviceOwnerRequest( )
		{
		}

	public DeviceOwnerRequest( NetSession session )
		{
		super( session );
		}

	public static DeviceOwnerRequest factory( NetMessage incomingMessage )
		{
		return factory( incomingMessage, MESSAGE_TYPE, DeviceOwnerRequest.class );
		}

	@XmlElement(name = "WebID")
	public String getWebID( )
		{
		return m_webID;
		}

	public void setWebID( String newValue )
		{
		m_webID = newValue;
		}

	@XmlElement(name = "DeviceID")
	public int getDeviceID( )
		{
		return m_deviceID;
		}

	public void setDeviceID( int newValue )
		{
		m_deviceID = newValue;
		}

	protected String getMessageType( )
		{
		return MESSAGE_TYPE;
		}

	/**
	 * The keys read here match those written by convertToNetMessage, and a round trip depends on
	 * that.
	 */
	public void convertFromNetMessage( NetMessage importObj )
		{
		m_webID = importObj.getString( "WebID" );
		m_deviceID = importObj.getInt( "DeviceID" );
		}

	public void convertToNetMessage( NetMessage exportObj )
		{
		exportObj.putString( "WebID", m_webID );
		exportObj.putInt( "DeviceID", m_deviceID );
		}

	/**
	 * The copy gets both values but is built with the no-argument constructor, so it carries no
	 * session.
	 */
	public DeviceOwnerRequest clone( )
		{
		DeviceOwnerRequest clone = new DeviceOwnerRequest( );
		clone.setWebID( getWebID( ) );
		clone.setDeviceID( getDeviceID( ) );
		return clone;
		}

	@Override
	public String toString( )
		{
		return new ToStringBuilder( this )
				.append( "MessageType", getMessageType( ) )
				.append( "WebID", m_webID )
				.append( "DeviceID", m_deviceID )
				.toString( );
		}

	}
