/*
 * Carries a list of DeviceSkin records as the "DeviceSkinDownloadResponse" message. New entries
 * come from growDeviceSkin, which builds each skin against the inherited message.
 * convertFromNetMessage uses it to make one skin per imported "DeviceSkin" object, and
 * convertToNetMessage has each skin write itself into that message. JAXB sees the list as an array
 * wrapped in a DeviceSkins element.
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

@XmlRootElement(name="DeviceSkinDownloadResponse")
public class DeviceSkinDownloadResponse extends NetMessageProxy<DeviceSkinDownloadResponse>
{
	public static final String MESSAGE_TYPE    = "DeviceSkinDownloadResponse";
	
	/**
	 * A synchronized wrapper, so single calls such as add and toArray lock the list; setDeviceSkin
	 * replaces it with a new wrapper.
	 */
	List<DeviceSkin>			m_deviceSkin		= Collections.synchronizedList( new LinkedList<DeviceSkin>() );

	
	public DeviceSkinDownloadResponse()
	{
	} // DeviceSkinDownloadResponse
	
	public DeviceSkinDownloadResponse( NetSession session )
	{
		super( session );
	} // DeviceSkinDownloadResponse
	
	public static DeviceSkinDownloadResponse factory( NetMessage incomingMessage )
	{
		return( factory( incomingMessage, MESSAGE_TYPE, DeviceSkinDownloadResponse.class ) );
	} // factory
	
	
	public DeviceSkin growDeviceSkin()
	{
		DeviceSkin newObj = new DeviceSkin( m_netMessage );
		m_deviceSkin.add( newObj );
		return( newObj );
	} // growDeviceSkin
	
	@XmlElementWrapper(name="DeviceSkins")
	@XmlElement(name="DeviceSkin")
	public DeviceSkin[] getDeviceSkin()
	{
		// Returns a snapshot array; changing the array does not change the list.
		return( m_deviceSkin.toArray( new DeviceSkin[0] ) );
	} // getDeviceSkin
	
	public void setDeviceSkin( DeviceSkin[] netObjs )
	{
		m_deviceSkin = Collections.synchronizedList( new LinkedList<DeviceSkin>( Arrays.asList( netObjs ) ) );
	} // setDeviceSkin
	
	
	protected String getMessageType()
	{
		return( MESSAGE_TYPE );
	} // getMessageType
	
	
	public void convertFromNetMessage( NetMessage importObj )
	{
		NetObject[] netDeviceSkin = importObj.getObjects( "DeviceSkin" );
		for( int iDeviceSkin = 0; iDeviceSkin < netDeviceSkin.length; ++iDeviceSkin )
			{
				DeviceSkin newObj = growDeviceSkin();
				// Rebinds the grown skin to the imported object, so a later export writes back
				// into that object.
				newObj.fromNetObject( netDeviceSkin[iDeviceSkin] );
			} // for iDeviceSkin
	} // convertFromNetMessage
	
	public void convertToNetMessage( NetMessage exportObj )
	{
		for( DeviceSkin obj : m_deviceSkin )
			{
				// Each skin fills its bound object or, if it has none, grows a new child in the
				// inherited message.
				obj.toNetObject( m_netMessage );
			} // for obj
	} // convertToNetMessage
	
	
	public DeviceSkinDownloadResponse clone()
	{
		DeviceSkinDownloadResponse clone = new DeviceSkinDownloadResponse();
		
		for( DeviceSkin obj : m_deviceSkin )
			{
				// A deep copy: each skin is cloned with its own image bytes and appended in the
				// same order.
				clone.m_deviceSkin.add( obj.clone() );
			} // for obj
		
		return( clone );
	} // clone
	
	public String toString()
	{
		return( new ToStringBuilder( this ).
						append( "MessageType", getMessageType() ).
						append( "DeviceSkin", getDeviceSkin() ).
						toString() );
	} // toString
} // class DeviceSkinDownloadResponse
