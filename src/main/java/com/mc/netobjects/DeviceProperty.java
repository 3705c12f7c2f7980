/*
 * Holds one pair of name and value strings and moves it between a NetObject entry in a NetMessage,
 * a JAXB XML element and another instance. fromNetObject reads Name and Value and keeps the source
 * object. The message constructor instead grows a new DeviceProperty entry up front. toNetObject
 * writes both strings into that held object once and then drops it, growing a fresh entry from the
 * given message on later calls or when no object was held.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceProperty")
public class DeviceProperty
	{
	NetObject		m_netObject = null;
	String			m_propertyName = null;
	String			m_propertyValue = null;

	public DeviceProperty( )
		{
		}

	public DeviceProperty( NetMessage parentMessage )
		{
		if( parentMessage != null )
			m_netObject = parentMessage.growNetObjects( "DeviceProperty" );
		}

	public NetObject getNetObject( )
		{
		return m_netObject;
		}

	@XmlElement(name = "Name")
	public String getName( )
		{
		return m_propertyName;
		}

	public void setName( String newValue )
		{
		m_propertyName = newValue;
		}

	@XmlElement(name = "Value")
	public String getValue( )
		{
		return m_propertyValue;
		}

	public void setValue( String newValue )
		{
		m_propertyValue = newValue;
		}

	/**
	 * Copies both strings but keeps this instance's own held NetObject. srcObject must not be
	 * null.
	 */
	public void fromDeviceProperty( DeviceProperty srcObject )
		{
		m_propertyName = srcObject.m_propertyName;
		m_propertyValue = srcObject.m_propertyValue;
		}

	public void fromNetObject( NetObject importObj )
		{
		m_netObject = importObj;
		m_propertyName = importObj.getString( "Name" );
		m_propertyValue = importObj.getString( "Value" );
		}

	public void toNetObject( NetMessage parentMessage )
		{
		NetObject exportObj;
		if( m_netObject != null )
			{
			exportObj = m_netObject;
			// Dropping the held object means a second export of the same instance adds a new
			// entry, and parentMessage must be non-null in that case.
			m_netObject = null;
			}
		else
			{
			exportObj = parentMessage.growNetObjects( "DeviceProperty" );
			}

		exportObj.putString( "Name", m_propertyName );
		exportObj.putString( "Value", m_propertyValue );
		}

	/**
	 * The copy holds no NetObject, so its first toNetObject grows a new entry.
	 */
	public DeviceProperty clone( )
		{
		DeviceProperty clone = new DeviceProperty( );
		clone.setName( getName( ) );
		clone.setValue( getValue( ) );
		return clone;
		}

	@Override
	public String toString( )
		{
		return new ToStringBuilder( this )
				.append( "Name", m_propertyName )
				.append( "Value", m_propertyValue )
				.toString( );
		}

	}
