/*
 * Holds one slot assignment, a name and an MCD number, and copies it to and from a
 * "DeviceSlotAssignment" child of a NetMessage or another instance. As with the other net objects,
 * the bound child comes from the message constructor or from fromNetObject. toNetObject fills it
 * once, and after that each call grows a new child.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="DeviceSlotAssignment")
public class DeviceSlotAssignment
{
	NetObject	m_netObject			= null;
	String		m_name				= null;
	/**
	 * Defaults to 0 until it is set or imported.
	 */
	int			m_mcd				= 0;
	
	public DeviceSlotAssignment()
	{
	} // DeviceSlotAssignment
	
	public DeviceSlotAssignment( NetMessage parentMessage )
	{
		// With a null parent nothing is bound, so toNetObject will then need a non-null message.
		if( parentMessage != null )
			{
				m_netObject = parentMessage.growNetObjects( "DeviceSlotAssignment" );
			}
	} // DeviceSlotAssignment
	
	public NetObject getNetObject()
	{
		return( m_netObject );
	} // getNetObject
	
	
	@XmlElement(name="Name")
	public String getName()
	{
		return( m_name );
	} // getName
	public void setName( String newValue )
	{
		m_name = newValue;
	} // setName
	
	@XmlElement(name="MCD")
	public int getMCD()
	{
		return( m_mcd );
	} // getMCD
	public void setMCD( int newValue )
	{
		m_mcd = newValue;
	} // setMCD
	
	
	public void fromDeviceSlotAssignment( DeviceSlotAssignment srcObject )
	{
		m_name	= srcObject.m_name;
		m_mcd	= srcObject.m_mcd;
	} // fromDeviceSlotAssignment
	
	public void fromNetObject( NetObject importObj )
	{
		m_netObject = importObj;
		
		m_name	=  importObj.getString( "Name" );
		m_mcd	=  importObj.getInt( "MCD" );
	} // fromNetObject
	
	public void toNetObject( NetMessage parentMessage )
	{
		NetObject exportObj = null;
		
		if( m_netObject != null )
			{
				exportObj			= m_netObject;
				// Released after one use, so the next export grows a new child.
				m_netObject			= null;
			} // if
		else
			{
				exportObj			= parentMessage.growNetObjects( "DeviceSlotAssignment" );
			} // else
		
		exportObj.putString( "Name", m_name );
		exportObj.putInt( "MCD", m_mcd );
	} // toNetObject
	
	
	public DeviceSlotAssignment clone()
	{
		// The copy carries the two fields but no bound net object.
		DeviceSlotAssignment clone = new DeviceSlotAssignment();
		
		clone.setName( getName() );
		clone.setMCD( getMCD() );
		
		return( clone );
	} // clone
	
	public String toString()
	{
		return( new ToStringBuilder( this ).
						append( "Name", m_name ).
						append( "MCD", m_mcd ).
						toString() );
	} // toString
} // class DeviceSlotAssignment
