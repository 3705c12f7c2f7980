/*
 * Holds one device's sync data: an MCD number, a checksum string and the device XML as raw bytes.
 * It follows the same pattern as the other net objects. A "DeviceSync" child grown by the message
 * constructor or bound by fromNetObject is filled once by toNetObject, and later exports grow new
 * children. JAXB maps the annotated getters.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="DeviceSync")
public class DeviceSync
{
	NetObject	m_netObject			= null;
	int			m_mcd				= 0;
	String		m_checkSum			= null;
	/**
	 * The raw XML bytes, which JAXB writes as base64 text because they are a byte array.
	 */
	byte[]		m_deviceXML			= null;
	
	
	public DeviceSync()
	{
	} // DeviceSync
	
	public DeviceSync( NetMessage parentMessage )
	{
		if( parentMessage != null )
			{
				m_netObject = parentMessage.growNetObjects( "DeviceSync" );
			}
	} // DeviceSync
	
	public NetObject getNetObject()
	{
		return( m_netObject );
	} // getNetObject
	
	
	@XmlElement(name="MCD")
	public int getMCD()
	{
		return( m_mcd );
	} // getMCD
	public void setMCD( int newValue )
	{
		m_mcd = newValue;
	} // setMCD
	
	@XmlElement(name="CheckSum")
	public String getCheckSum()
	{
		return( m_checkSum );
	} // getCheckSum
	public void setCheckSum( String newValue )
	{
		m_checkSum = newValue;
	} // setCheckSum
	
	@XmlElement(name="DeviceXML")
	public byte[] getDeviceXML()
	{
		return( m_deviceXML );
	} // getDeviceXML
	public void setDeviceXML( byte[] newValue )
	{
		m_deviceXML = newValue;
	} // setDeviceXML
	
	
	public void fromDeviceSync( DeviceSync srcObject )
	{
		m_mcd			= srcObject.m_mcd;
		m_checkSum		= srcObject.m_checkSum;
		// Shares the XML array with the source instead of copying it as clone does; the bound net
		// object is not touched.
		m_deviceXML		= srcObject.m_deviceXML;
	} // fromDeviceSync
	
	public void fromNetObject( NetObject importObj )
	{
		m_netObject = importObj;
		
		m_mcd			=  importObj.getInt( "MCD" );
		m_checkSum		= importObj.getString( "CheckSum" );
		m_deviceXML		= importObj.getBytes( "DeviceXML" );
	} // fromNetObject
	
	public void toNetObject( NetMessage parentMessage )
	{
		NetObject exportObj = null;
		
		if( m_netObject != null )
			{
				exportObj			= m_netObject;
				// Cleared so each bound object is written only once.
				m_netObject			= null;
			} // if
		else
			{
				exportObj			= parentMessage.growNetObjects( "DeviceSync" );
			} // else
		
		exportObj.putInt( "MCD", m_mcd );
		exportObj.putString( "CheckSum", m_checkSum );
		exportObj.putBytes( "DeviceXML", m_deviceXML );
	} // toNetObject
	
	
	public DeviceSync clone()
	{
		DeviceSync clone = new DeviceSync();
		
		clone.setMCD( getMCD() );
		clone.setCheckSum( getCheckSum() );
		// Copies the bytes only when they are present; a null array stays null in the clone.
		if( m_deviceXML != null )
			{
				clone.setDeviceXML( Arrays.copyOf( m_deviceXML, m_deviceXML.length ) );
			} // if
		
		return( clone );
	} // clone
	
	public String toString()
	{
		// Prints the XML only by its size, such as byte[512] for 512 bytes, never its content.
		return( new ToStringBuilder( this ).
						append( "MCD", m_mcd ).
						append( "CheckSum", m_checkSum ).
						append( "DeviceXML", ( m_deviceXML == null ? "null" : "byte[" + m_deviceXML.length + "]" ) ).
						toString() );
	} // toString
} // class DeviceSync
