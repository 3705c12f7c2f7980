/*
 * A reply message that carries a Success flag and an integer MuserID. convertFromNetMessage and
 * convertToNetMessage move these values between a NetMessage and this object under the keys
 * Success and MuserID, which also name the XML elements. The static factory passes an incoming
 * message, this class's type name and its class to the inherited factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceOwnerResponse")
public class DeviceOwnerResponse extends NetMessageProxy<DeviceOwnerResponse>
	{
	public static final String MESSAGE_TYPE = "DeviceOwnerResponse";
	
	/**
	 * Success defaults to false and MuserID to zero. A response sent without setting them carries
	 * false and 0.
	 */
	boolean		m_success = false;
	int			m_muserID = 0;

	public DeviceOwnerResponse( )
		{
		}

	public DeviceOwnerResponse( NetSession session )
		{
		super( session );
		}

	public static DeviceOwnerResponse factory( NetMessage incomingMessage )
		{
		return factory( incomingMessage, MESSAGE_TYPE, DeviceOwnerResponse.class );
		}

	@XmlElement(name = "Success")
	public boolean getSuccess( )
		{
		return m_success;
		}

	public void setSuccess( boolean newValue )
		{
		m_success = newValue;
		}

	@XmlElement(name = "MuserID")
	public int getMuserID( )
		{
		return m_muserID;
		}

	public void setMuserID( int newValue )
		{
		m_muserID = newValue;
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
		m_success = importObj.getBool( "Success" );
		m_muserID = importObj.getInt( "MuserID" );
		}

	public void convertToNetMessage( NetMessage exportObj )
		{
		exportObj.putBool( "Success", m_success );
		exportObj.putInt( "MuserID", m_muserID );
		}

	/**
	 * Copies both values. The copy has no session, since it uses the no-argument constructor.
	 */
	public DeviceOwnerResponse clone( )
		{
		DeviceOwnerResponse clone = new DeviceOwnerResponse( );
		clone.setSuccess( getSuccess( ) );
		clone.setMuserID( getMuserID( ) );
		return clone;
		}

	@Override
	public String toString( )
		{
		return new ToStringBuilder( this )
				.append( "MessageType", getMessageType( ) )
				.append( "Success", m_success )
				.append( "MuserID", m_muserID )
				.toString( );
		}

	}
