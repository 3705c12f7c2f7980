/*
 * Carries a list of DeviceCheckSum entries as the "DeviceSyncRequest" message. growDeviceCheckSum
 * creates each entry against the inherited message and appends it. convertFromNetMessage calls it
 * once per imported "DeviceCheckSum" object and then loads that object into the entry, and
 * convertToNetMessage asks every entry to write itself into the inherited message. JAXB sees the
 * list as an array wrapped in a DeviceCheckSums element.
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

@XmlRootElement(name="DeviceSyncRequest")
public class DeviceSyncRequest extends NetMessageProxy<DeviceSyncRequest>
{
	public static final String MESSAGE_TYPE    = "DeviceSyncRequest";
	
	/**
	 * A synchronized wrapper; setDeviceCheckSum swaps in a new wrapped list copied from the given
	 * array.
	 */
	List<DeviceCheckSum>		m_devices		= Collections.synchronizedList( new LinkedList<DeviceCheckSum>() );

	
	public DeviceSyncRequest()
	{
	} // DeviceSyncRequest
	
	public DeviceSyncRequest( NetSession session )
	{
		super( session );
	} // DeviceSyncRequest
	
	public static DeviceSyncRequest factory( NetMessage incomingMessage )
	{
		return( factory( incomingMessage, MESSAGE_TYPE, DeviceSyncRequest.class ) );
	} // factory
	
	
	public DeviceCheckSum growDeviceCheckSum()
	{
		// Built with the inherited message and appended, so list order follows creation order.
		DeviceCheckSum newObj = new DeviceCheckSum( m_netMessage );
		m_devices.add( newObj );
		return( newObj );
	} // growDeviceCheckSum
	
	@XmlElementWrapper(name="DeviceCheckSums")
	@XmlElement(name="DeviceCheckSum")
	public DeviceCheckSum[] getDeviceCheckSum()
	{
		return( m_devices.toArray( new DeviceCheckSum[0] ) );
	} // getDeviceCheckSum
	
	public void setDeviceCheckSum( DeviceCheckSum[] netObjs )
	{
		m_devices = Collections.synchronizedList( new LinkedList<DeviceCheckSum>( Arrays.asList( netObjs ) ) );
	} // setDeviceCheckSum
	
	
	protected String getMessageType()
	{
		return( MESSAGE_TYPE );
	} // getMessageType
	
	
	public void convertFromNetMessage( NetMessage importObj )
	{
		NetObject[] netDeviceCheckSum = importObj.getObjects( "DeviceCheckSum" );
		// An empty object array leaves the list unchanged; imported entries are appended after any
		// already present.
		for( int iDeviceCheckSum = 0; iDeviceCheckSum < netDeviceCheckSum.length; ++iDeviceCheckSum )
			{
				DeviceCheckSum newObj = growDeviceCheckSum();
				newObj.fromNetObject( netDeviceCheckSum[iDeviceCheckSum] );
			} // for iDeviceCheckSum
	} // convertFromNetMessage
	
	public void convertToNetMessage( NetMessage exportObj )
	{
		for( DeviceCheckSum obj : m_devices )
			{
				obj.toNetObject( m_netMessage );
			} // for obj
	} // convertToNetMessage
	
	
	public DeviceSyncRequest clone()
	{
		DeviceSyncRequest clone = new DeviceSyncRequest();
		
		for( DeviceCheckSum obj : m_devices )
			{
				// Adds each entry's clone to the new request's own list, in the same order.
				clone.m_devices.add( obj.clone() );
			} // for obj
		
		return( clone );
	} // clone
	
	public String toString()
	{
		return( new ToStringBuilder( this ).
						append( "MessageType", getMessageType() ).
						append( "DeviceCheckSum", getDeviceCheckSum() ).
						toString() );
	} // toString
} // class DeviceSyncRequest
