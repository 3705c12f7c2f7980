/*
 * Holds video capture settings (frame rate, audio, secondary display, format text, compression
 * quality) as a nested object inside a parent NetMessage rather than as a message of its own. It
 * is bound to a NetObject in one of two ways: the parent-message constructor grows a new
 * VideoCaptureParams entry up front, or fromNetObject keeps the entry it read from. toNetObject
 * writes into that bound entry once and then unbinds it, so later writes grow fresh entries in the
 * given parent. fromVideoCaptureParams and clone copy only the settings, never the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="VideoCaptureParams")
public class VideoCaptureParams
{
	/**
	 * Entry in a parent message that the next toNetObject call writes into; null means that call
	 * must grow a new one.
	 */
	NetObject m_netObject     = null;
	int m_frameRate           = 4;
	boolean m_includeAudio    = false;
	boolean m_secondaryDisplay = false;
	String m_videoType        = "AVI";
	int m_compressionQuality  = 100;

	public VideoCaptureParams()
	{
	}

	public VideoCaptureParams( NetMessage parentMessage )
	{
		super();

		if ( parentMessage != null )
		{
			// A null parent leaves the object unbound, the same as the no-argument constructor.
			m_netObject = parentMessage.growNetObjects( "VideoCaptureParams" );
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name="FrameRate")
	public int getFrameRate()
	{
		return m_frameRate;
	}
	public void setFrameRate( int newValue )
	{
		m_frameRate = newValue;
	}

	@XmlElement(name="IncludeAudio")
	public boolean getIncludeAudio()
	{
		return m_includeAudio;
	}
	public void setIncludeAudio( boolean newValue )
	{
		m_includeAudio = newValue;
	}

	@XmlElement(name="SecondaryDisplay")
	public boolean getSecondaryDisplay()
	{
		return m_secondaryDisplay;
	}
	public void setSecondaryDisplay( boolean newValue )
	{
		m_secondaryDisplay = newValue;
	}

	@XmlElement(name="VideoType")
	public String getVideoType()
	{
		return m_videoType;
	}
	public void setVideoType( String newValue )
	{
		m_videoType = newValue;
	}

	@XmlElement(name="CompressionQuality")
	public int getCompressionQuality()
	{
		return m_compressionQuality;
	}
	public void setCompressionQuality( int newValue )
	{
		m_compressionQuality = newValue;
	}

	public void fromVideoCaptureParams( VideoCaptureParams srcObject )
	{
		m_frameRate = srcObject.m_frameRate;
		m_includeAudio = srcObject.m_includeAudio;
		m_secondaryDisplay = srcObject.m_secondaryDisplay;
		m_videoType = srcObject.m_videoType;
		m_compressionQuality = srcObject.m_compressionQuality;
	}
	
	public void fromNetObject( NetObject importObj )
	{
		m_netObject = importObj;

		m_frameRate = importObj.getInt( "FrameRate" );
		m_includeAudio = importObj.getBool( "IncludeAudio" );
		m_secondaryDisplay = importObj.getBool( "SecondaryDisplay" );
		m_videoType = importObj.getString( "VideoType" );
		m_compressionQuality = importObj.getInt( "CompressionQuality" );
	}
	
	/**
	 * Example: an object built with a parent writes, on its first call, into the entry grown in
	 * the constructor and clears it. A second call then grows another entry, so parentMessage must
	 * be non-null whenever no entry is bound.
	 */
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
			exportObj = parentMessage.growNetObjects( "VideoCaptureParams" );
		}

		exportObj.putInt( "FrameRate", m_frameRate );
		exportObj.putBool( "IncludeAudio", m_includeAudio );
		exportObj.putBool( "SecondaryDisplay", m_secondaryDisplay );
		exportObj.putString( "VideoType", m_videoType );
		exportObj.putInt( "CompressionQuality", m_compressionQuality );
	}

	@Override
	public VideoCaptureParams clone()
	{
		// The clone starts unbound, so its own toNetObject grows a fresh entry.
		VideoCaptureParams clone = new VideoCaptureParams();
		
		clone.setFrameRate( getFrameRate() );
		clone.setIncludeAudio( getIncludeAudio() );
		clone.setSecondaryDisplay( getSecondaryDisplay() );
		clone.setVideoType( getVideoType() );
		clone.setCompressionQuality( getCompressionQuality() );
		
		return clone;
	}

	@Override
	public String toString()
	{
		ToStringBuilder toStringBuilder = new ToStringBuilder( this )
			.append( "FrameRate", m_frameRate )
			.append( "IncludeAudio", m_includeAudio )
			.append( "SecondaryDisplay", m_secondaryDisplay )
			.append( "VideoType", m_videoType )
			.append( "CompressionQuality", m_compressionQuality );

		return toStringBuilder.toString();
	}
}
