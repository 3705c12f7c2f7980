/*
 * A message that carries one integer, DeviceMCD, between a NetMessage and a typed object. The
 * static factory hands an incoming message to the inherited factory together with this class's
 * type name and class. convertFromNetMessage and convertToNetMessage read and write the DeviceMCD
 * key, which is also the XML element name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceNotFoundResponse")
public class DeviceNotFoundResponse extends NetMessageProxy<DeviceNotFoundResponse>
	{
	public static final String MESSAGE_TYPE = "DeviceNotFoundResponse";
	
	int		m_deviceMCD = 0;

	public DeviceNotFoundResponse( )
		{
		}

	public DeviceNotFoundResponse( NetSession session ) 
		{
		super( session );
		}
	
	/**
	 * Delegates to the inherited three-argument factory, supplying MESSAGE_TYPE and this class
	 * object.
	 */
	public static DeviceNotFoundResponse factory( NetMessage incomingMessage )
		{
		return factory( incomingMessage, MESSAGE_TYPE, DeviceNotFoundResponse.class );
		}

	@XmlElement(name = "DeviceMCD")
	public int getDeviceMCD( )
		{
		return m_deviceMCD;
		}

	public void setDeviceMCD( int newValue )
		{
		m_deviceMCD = newValue;
		}

	/**
	 * Supplies MESSAGE_TYPE, the same string as the XML root element name, and toString reports
	 * it.
	 */
	protected String getMessageType( )
		{
		return MESSAGE_TYPE;
		}

	public void convertFromNetMessage( NetMessage importObj )
		{
		m_deviceMCD = importObj.getInt( "DeviceMCD" );
		}

	public void convertToNetMessage( NetMessage exportObj )
		{
		exportObj.putInt( "DeviceMCD", m_deviceMCD );
		}

	/**
	 * Copies only DeviceMCD. The copy is built with the no-argument constructor, so it is given no
	 * session.
	 */
	public DeviceNotFoundResponse clone( )
		{
		DeviceNotFoundResponse clone = new DeviceNotFoundResponse();
		clone.setDeviceMCD( getDeviceMCD( ) );
		return clone;
		}

	@Override
	public String toString( )
		{
		return new ToStringBuilder( this )
				.append( "MessageType", getMessageType( ) )
				.append( "DeviceMCD", m_deviceMCD )
				.toString( );
		}

	}
