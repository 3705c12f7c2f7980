/*
 * Reports one device's status as a DeviceMCD number plus a list of ComponentStatusUpdate child
 * objects, converted to and from a NetMessage. On import, each child is created through
 * growComponentStatusUpdate, bound to the held m_netMessage and appended in message order. On
 * export, DeviceMCD goes into exportObj and then each child writes itself into that same held
 * message.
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

@XmlRootElement(name= "EnsembleDeviceStatusUpdate")
public class EnsembleDeviceStatusUpdate extends NetMessageProxy<EnsembleDeviceStatusUpdate>
{
	public static final String MESSAGE_TYPE = "EnsembleDeviceStatusUpdate";

	int m_deviceMCD = 0;
	/**
	 * A synchronized wrapper around a linked list. setComponentStatusUpdate swaps in a new list
	 * built from a copy of the array's references, and a null array throws NullPointerException.
	 */
	List<ComponentStatusUpdate> m_statuses = Collections.synchronizedList( new LinkedList<>() );	
	
	public EnsembleDeviceStatusUpdate()
	{
		super();
	}

	public EnsembleDeviceStatusUpdate( NetSession session )
	{
		super(session);
	}

	/**
	 * Static factory that builds this message from an incoming NetMessage
	 */
	public static EnsembleDeviceStatusUpdate factory( NetMessage incomingMessage )
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, EnsembleDeviceStatusUpdate.class));
	}	
	
		
	/**
	 * DeviceMCD: Device definitions MCD value to uniquely identify this device.
	 */
	@XmlElement(name="DeviceMCD")
	public int getDeviceMCD()
	{
		return( m_deviceMCD);
	}
	public void setDeviceMCD( int newValue )
	{
		m_deviceMCD = newValue;
	}


	public ComponentStatusUpdate growComponentStatusUpdate()
	{
		ComponentStatusUpdate newObj = new ComponentStatusUpdate( m_netMessage );
		m_statuses.add( newObj );
		return(newObj);
	}

	@XmlElementWrapper(name="ComponentStatusUpdates")
	@XmlElement(name="ComponentStatusUpdate")
	public ComponentStatusUpdate[] getComponentStatusUpdate()
	{
		// Returns a snapshot array; an empty list yields a zero-length array.
		return( m_statuses.toArray( new ComponentStatusUpdate[0]) );
	}

	public void setComponentStatusUpdate( ComponentStatusUpdate[] netObjs )
	{
		m_statuses = Collections.synchronizedList( new LinkedList<>( Arrays.asList( netObjs )) );
	}


	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj )
	{
		m_deviceMCD = importObj.getInt( "DeviceMCD" );
		// The existing list is not cleared, so a second import appends the new children after the
		// ones already held.
		NetObject[] netComponentStatusUpdate = importObj.getObjects( "ComponentStatusUpdate" );
		for( int iComponentStatusUpdate=0; iComponentStatusUpdate<netComponentStatusUpdate.length; iComponentStatusUpdate++ )
		{
			ComponentStatusUpdate newObj = growComponentStatusUpdate();
			newObj.fromNetObject( netComponentStatusUpdate[iComponentStatusUpdate] );
		}
	}

	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putInt( "DeviceMCD", m_deviceMCD );
		for( ComponentStatusUpdate obj : m_statuses )
			obj.toNetObject( m_netMessage  );
	}

	@Override
	public EnsembleDeviceStatusUpdate clone()
	{
		// The copy gets its own list with each child cloned, so changing the child list on one
		// object does not affect the other.
		EnsembleDeviceStatusUpdate clone = new EnsembleDeviceStatusUpdate();
		clone.setDeviceMCD( getDeviceMCD() );
		for( ComponentStatusUpdate obj : m_statuses )
			clone.m_statuses.add( obj.clone() );
		return( clone );
	}


	@Override
	public String toString()
	{
		return( 
			new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )						
			.append( "DeviceMCD", m_deviceMCD )
			.append( "ComponentStatusUpdate", getComponentStatusUpdate() )
			.toString() );
	}
}
