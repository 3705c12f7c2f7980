/*
 * Holds one device skin record (model name, device ID, image bytes and image type) and moves it
 * between a NetObject child of a NetMessage, JAXB XML through the annotated getters, and other
 * DeviceSkin instances. A skin is either built with a parent message, which grows its "DeviceSkin"
 * child up front, or bound to an incoming object by fromNetObject. toNetObject then writes the
 * fields into that bound object once, and any later call grows a fresh child.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="DeviceSkin")
public class DeviceSkin
{
	/**
	 * The child object the next toNetObject writes into; it is null until the message constructor
	 * or fromNetObject sets it, and cleared again after one export.
	 */
	NetObject	m_netObject			= null;
	String		m_modelName			= null;
	/**
	 * Starts at -1, not 0, until it is set or read from a message.
	 */
	int			m_deviceID			= -1;
	byte[]		m_deviceSkin		= null;
	String		m_deviceSkimImageType = null;
	
	
	public DeviceSkin()
	{
	} // DeviceSkin
	
	public DeviceSkin( NetMessage parentMessage )
	{
		// A null parent leaves no bound object, so toNetObject must later be given a non-null
		// message to grow one.
		if( parentMessage != null )
			{
				m_netObject = parentMessage.growNetObjects( "DeviceSkin" );
			}
	} // DeviceSkin
	
	public NetObject getNetObject()
	{
		return( m_netObject );
	} // getNetObject
	
	
	@XmlElement(name="ModelName")
	public String getModelName()
	{
		return( m_modelName );
	} // getModelName
	public void setModelName( String newValue )
	{
		m_modelName = newValue;
	} // setModelName
	
	@XmlElement(name="DeviceID")
	public int getDeviceID()
	{
		return( m_deviceID );
	} // getDeviceID
	public void setDeviceID( int newValue )
	{
		m_deviceID = newValue;
	} // setDeviceID
	
	@XmlElement(name="DeviceSkin")
	public byte[] getDeviceSkin()
	{
		return( m_deviceSkin );
	} // getDeviceSkin
	public void setDeviceSkin( byte[] newValue )
	{
		m_deviceSkin = newValue;
	} // setDeviceSkin
	
	@XmlElement(name="DeviceSkinImageType")
	public String getDeviceSkinImageType()
	{
		return( m_deviceSkimImageType );
	} // getDeviceSkinImageType
	public void setDeviceSkinImageType( String newValue )
	{
		m_deviceSkimImageType = newValue;
	} // setDeviceSkinImageType
	
	
	public void fromDeviceSkin( DeviceSkin srcObject )
	{
		m_modelName			= srcObject.m_modelName;
		m_deviceID			= srcObject.m_deviceID;
		// The image array is shared with the source, not copied as clone does, and the bound net
		// object is left unchanged.
		m_deviceSkin		= srcObject.m_deviceSkin;
		m_deviceSkimImageType	= srcObject.m_deviceSkimImageType;
	} // fromDeviceSkin
	
	public void fromNetObject( NetObject importObj )
	{
		m_netObject = importObj;
		
		m_modelName			= importObj.getString( "ModelName" );
		m_deviceID			=  importObj.getInt( "DeviceID" );
		m_deviceSkin		=  importObj.getBytes( "DeviceSkin" );
		m_deviceSkimImageType= importObj.getString( "DeviceSkinImageType" );
	} // fromNetObject
	
	public void toNetObject( NetMessage parentMessage )
	{
		NetObject exportObj = null;
		
		if( m_netObject != null )
			{
				exportObj			= m_netObject;
				// Clearing the binding means each bound object is filled only once; a second call
				// grows a new child in parentMessage.
				m_netObject			= null;
			} // if
		else
			{
				exportObj			= parentMessage.growNetObjects( "DeviceSkin" );
			} // else
		
		exportObj.putString( "ModelName", m_modelName );
		exportObj.putInt( "DeviceID", m_deviceID );
		exportObj.putBytes( "DeviceSkin", m_deviceSkin );
		exportObj.putString( "DeviceSkinImageType", m_deviceSkimImageType );
	} // toNetObject
	
	
	public DeviceSkin clone()
	{
		DeviceSkin clone = new DeviceSkin();
		
		clone.setModelName( getModelName() );
		clone.setDeviceID( getDeviceID() );
		// Copies the bytes so the two skins do not share an array; a null image stays null, and
		// the clone has no bound net object.
		if( m_deviceSkin != null )
			{
				clone.setDeviceSkin( Arrays.copyOf( m_deviceSkin, m_deviceSkin.length ) );
			} // if
		clone.setDeviceSkinImageType( getDeviceSkinImageType() );
		
		return( clone );
	} // clone
	
	public String toString()
	{
		// Shows the image only by its length, so a 2048-byte image prints as byte[2048].
		return( new ToStringBuilder( this ).
						append( "ModelName", m_modelName ).
						append( "DeviceID", m_deviceID ).
						append( "DeviceSkin", ( m_deviceSkin == null ? "null" : "byte[" + m_deviceSkin.length + "]" ) ).
						append( "DeviceSkinImageType", m_deviceSkimImageType ).
						toString() );
	} // toString
} // class DeviceSkin
