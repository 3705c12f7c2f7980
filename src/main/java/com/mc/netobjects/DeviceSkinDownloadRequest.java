/*
 * Carries a request for device skins, filtered by platform, model, manufacturer and carrier, or
 * asking for all models through one flag. convertFromNetMessage copies the fields from an incoming
 * NetMessage, and convertToNetMessage writes them back under the same keys. JAXB maps the same
 * values through the annotated getter and setter pairs. The factory and getMessageType both tie
 * the class to the "DeviceSkinDownloadRequest" type string.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="DeviceSkinDownloadRequest")
public class DeviceSkinDownloadRequest extends NetMessageProxy<DeviceSkinDownloadRequest>
{
	/**
	 * Type string that identifies this message; it is passed to the inherited factory and returned
	 * by getMessageType.
	 */
	public static final String MESSAGE_TYPE    = "DeviceSkinDownloadRequest";
	
	String			m_platformName	= null;
	String			m_modelName		= null;
	String			m_manufacturer	= null;
	String			m_carrier		= null;
	/**
	 * The all-models flag, whose getter, setter, XML element and message key are all named
	 * GetAllModel rather than after the field.
	 */
	boolean			m_getAll		= false;

	
	public DeviceSkinDownloadRequest()
	{
	} // DeviceSkinDownloadRequest
	
	public DeviceSkinDownloadRequest( NetSession session )
	{
		super( session );
	} // DeviceSkinDownloadRequest
	
	/**
	 * Delegates to the inherited three-argument factory, passing this class's type string and
	 * class.
	 */
	public static DeviceSkinDownloadRequest factory( NetMessage incomingMessage )
	{
		return( factory( incomingMessage, MESSAGE_TYPE, DeviceSkinDownloadRequest.class ) );
	} // factory
	
	
	@XmlElement(name="PlatformName")
	public String getPlatformName()
	{
		return( m_platformName );
	} // getPlatformName
	public void setPlatformName( String newValue )
	{
		m_platformName = newValue;
	} // setPlatformName
	
	@XmlElement(name="ModelName")
	public String getModelName()
	{
		return( m_modelName );
	} // getModelName
	public void setModelName( String newValue )
	{
		m_modelName = newValue;
	} // setModelName
	
	@XmlElement(name="Manufacturer")
	public String getManufacturer()
	{
		return( m_manufacturer );
	} // getManufacturer
	public void setManufacturer( String newValue )
	{
		m_manufacturer = newValue;
	} // setManufacturer
	
	@XmlElement(name="Carrier")
	public String getCarrier()
	{
		return( m_carrier );
	} // getCarrier
	public void setCarrier( String newValue )
	{
		m_carrier = newValue;
	} // setCarrier
	
	@XmlElement(name="GetAllModel")
	public boolean getGetAllModel()
	{
		return( m_getAll );
	} // getGetAllModel
	public void setGetAllModel( boolean newValue )
	{
		m_getAll = newValue;
	} // setGetAllModel
	
	
	protected String getMessageType()
	{
		return( MESSAGE_TYPE );
	} // getMessageType
	
	
	/**
	 * Each key read here must match the key written in convertToNetMessage, or a round trip
	 * through a message loses that field.
	 */
	public void convertFromNetMessage( NetMessage importObj )
	{
		m_platformName	= importObj.getString( "PlatformName" );
		m_modelName		= importObj.getString( "ModelName" );
		m_manufacturer	= importObj.getString( "Manufacturer" );
		m_carrier		= importObj.getString( "Carrier" );
		m_getAll	= importObj.getBool( "GetAllModel" );
	} // convertFromNetMessage
	
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putString( "PlatformName", m_platformName );
		exportObj.putString( "ModelName", m_modelName );
		exportObj.putString( "Manufacturer", m_manufacturer );
		exportObj.putString( "Carrier", m_carrier );
		exportObj.putBool( "GetAllModel", m_getAll );
	} // convertToNetMessage
	
	
	/**
	 * Copies the five fields into a new instance built with the no-argument constructor, so no
	 * session is carried over.
	 */
	public DeviceSkinDownloadRequest clone()
	{
		DeviceSkinDownloadRequest clone = new DeviceSkinDownloadRequest();
		
		clone.setPlatformName( getPlatformName() );
		clone.setModelName( getModelName() );
		clone.setManufacturer( getManufacturer() );
		clone.setCarrier( getCarrier() );
		clone.setGetAllModel( getGetAllModel() );
		
		return( clone );
	} // clone
	
	public String toString()
	{
		// Puts the message type ahead of the request fields.
		return( new ToStringBuilder( this ).
						append( "MessageType", getMessageType() ).
						append( "PlatformName", m_platformName ).
						append( "ModelName", m_modelName ).
						append( "Manufacturer", m_manufacturer ).
						append( "Carrier", m_carrier ).
						append( "GetAllModel", m_getAll ).
						toString() );
	} // toString
} // class DeviceSkinDownloadRequest
