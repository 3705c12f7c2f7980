/*
 * Wraps a raw byte buffer and an extra integer as a nested VideoData entry of a parent NetMessage.
 * The entry is either grown at construction or kept by fromNetObject, and toNetObject writes into
 * it once and then releases it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="VideoData")
public class VideoData
{
	NetObject m_netObject = null;
	byte[] m_dataBuffer = null;
	int m_unused = 0;

	public VideoData()
	{
	}

	public VideoData( NetMessage parentMessage )
	{
		super();

		if ( parentMessage != null )
		{
			m_netObject = parentMessage.growNetObjects( "VideoData" );
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name="DataBuffer")
	public byte[] getDataBuffer()
	{
		return m_dataBuffer;
	}
	public void setDataBuffer( byte[] newValue )
	{
		m_dataBuffer = newValue;
	}

	@XmlElement(name="Unused")
	public int getUnused()
	{
		return m_unused;
	}
	public void setUnused( int newValue )
	{
		m_unused = newValue;
	}

	public void fromVideoData( VideoData srcObject )
	{
		// Shares the source's array rather than copying it, so later changes to those bytes show
		// through both objects; clone is what makes an independent copy.
		m_dataBuffer = srcObject.m_dataBuffer;
		m_unused = srcObject.m_unused;
	}
	
	public void fromNetObject( NetObject importObj )
	{
		m_netObject = importObj;

		m_dataBuffer = importObj.getBytes( "DataBuffer" );
		m_unused = importObj.getInt( "Unused" );
	}
	
	public void toNetObject( NetMessage parentMessage )
	{
		NetObject exportObj;

		if ( m_netObject != null )
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects( "VideoData" );
		}

		exportObj.putBytes( "DataBuffer", m_dataBuffer );
		exportObj.putInt( "Unused", m_unused );
	}

	@Override
	public VideoData clone()
	{
		VideoData clone = new VideoData();
		
		// A null buffer stays null in the clone instead of being passed to Arrays.copyOf.
		if ( m_dataBuffer != null )
		{
			clone.setDataBuffer( Arrays.copyOf( m_dataBuffer, m_dataBuffer.length ) );
		}
		clone.setUnused( getUnused() );
		
		return clone;
	}

	@Override
	public String toString()
	{
		ToStringBuilder toStringBuilder = new ToStringBuilder( this )
			.append( "DataBuffer", ( (m_dataBuffer == null) ? "null" : "byte[" + m_dataBuffer.length + "]" ) )
			.append( "Unused", m_unused );

		return toStringBuilder.toString();
	}
}
