/*
 * Requests a video frame. It carries frame selection and stepping values, flags for saving,
 * overriding parameters, waiting for a non-blurry frame and compression, a display priority, and
 * an optional nested DeviceVideoParams object. Scalar fields travel as keyed values in the message
 * itself, while the params travel as a separate DeviceVideoParams entry. The factory selects this
 * class by its type tag, and clone copies both the scalars and a clone of the params.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="VideoDataRequest")
public class VideoDataRequest extends NetMessageProxy<VideoDataRequest>
{
	public static final String MESSAGE_TYPE = "VideoDataRequest";

	int m_frameIndex                = 0;
	boolean m_saveFrame             = false;
	int m_audioFrameCount           = 0;
	int m_frameStep                 = 0;
	boolean m_overrideVideoParams   = false;
	boolean m_waitForNonBlurryFrame = false;
	int m_displayPriority           = 100;
	boolean m_doDataCompressed      = false;
	/**
	 * Field initialisers run after the superclass constructor returns, so this receives whatever
	 * m_netMessage that constructor set up, for both the no-argument and the session constructor.
	 */
	DeviceVideoParams m_params      = new DeviceVideoParams( m_netMessage );

	public VideoDataRequest()
	{
		super();
	}
	
	public VideoDataRequest( NetSession session )
	{
		super( session );
	}

	/**
	 * Hands the incoming message, the type tag and this class to the inherited generic factory and
	 * returns its typed result as is.
	 */
	public static VideoDataRequest factory( NetMessage incomingMessage )
	{
		return factory( incomingMessage, MESSAGE_TYPE, VideoDataRequest.class );
	}
	
	@XmlElement(name="FrameIndex")
	public int getFrameIndex()
	{
		return m_frameIndex;
	}
	public void setFrameIndex( int newValue )
	{
		m_frameIndex = newValue;
	}

	@XmlElement(name="SaveFrame")
	public boolean getSaveFrame()
	{
		return m_saveFrame;
	}
	public void setSaveFrame( boolean newValue )
	{
		m_saveFrame = newValue;
	}

	@XmlElement(name="AudioFrameCount")
	public int getAudioFrameCount()
	{
		return m_audioFrameCount;
	}
	public void setAudioFrameCount( int newValue )
	{
		m_audioFrameCount = newValue;
	}

	@XmlElement(name="FrameStep")
	public int getFrameStep()
	{
		return m_frameStep;
	}
	public void setFrameStep( int newValue )
	{
		m_frameStep = newValue;
	}

	@XmlElement(name="OverrideVideoParams")
	public boolean getOverrideVideoParams()
	{
		return m_overrideVideoParams;
	}
	public void setOverrideVideoParams( boolean newValue )
	{
		m_overrideVideoParams = newValue;
	}

	@XmlElement(name="WaitForNonBlurryFrame")
	public boolean getWaitForNonBlurryFrame()
	{
		return m_waitForNonBlurryFrame;
	}
	public void setWaitForNonBlurryFrame( boolean newValue )
	{
		m_waitForNonBlurryFrame = newValue;
	}

	@XmlElement(name="DisplayPriority")
	public int getDisplayPriority()
	{
		return m_displayPriority;
	}
	public void setDisplayPriority( int newValue )
	{
		m_displayPriority = newValue;
	}

	@XmlElement(name="DoDataCompressed")
	public boolean getDoDataCompressed() {return m_doDataCompressed;}
	public void setDoDataCompressed(boolean newValue) {m_doDataCompressed = newValue;}

	@XmlElement(name="DeviceVideoParams")
	public DeviceVideoParams getDeviceVideoParams()
	{
		return m_params;
	}
	public void setDeviceVideoParams( DeviceVideoParams netObj )
	{
		m_params = netObj;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj )
	{
		m_frameIndex = importObj.getInt( "FrameIndex" );
		m_saveFrame = importObj.getBool( "SaveFrame" );
		m_audioFrameCount = importObj.getInt( "AudioFrameCount" );
		m_frameStep = importObj.getInt( "FrameStep" );
		m_overrideVideoParams = importObj.getBool( "OverrideVideoParams" );
		m_waitForNonBlurryFrame = importObj.getBool( "WaitForNonBlurryFrame" );
		m_displayPriority = importObj.getInt( "DisplayPriority" );
		m_doDataCompressed = importObj.getBool( "DoDataCompressed" );

		// Only the first DeviceVideoParams entry is read into the existing m_params. When the
		// message has none, the field becomes null, and clone and convertToNetMessage then skip
		// it.
		NetObject[] netDeviceVideoParams = importObj.getObjects( "DeviceVideoParams" );

		if ( netDeviceVideoParams.length > 0 )
		{
			m_params.fromNetObject( netDeviceVideoParams[ 0 ] );
		}
		else
		{
			m_params = null;
		}
	}
	
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putInt( "FrameIndex", m_frameIndex );
		exportObj.putBool( "SaveFrame", m_saveFrame );
		exportObj.putInt( "AudioFrameCount", m_audioFrameCount );
		exportObj.putInt( "FrameStep", m_frameStep );
		exportObj.putBool( "OverrideVideoParams", m_overrideVideoParams );
		exportObj.putBool( "WaitForNonBlurryFrame", m_waitForNonBlurryFrame );
		exportObj.putInt( "DisplayPriority", m_displayPriority );
		exportObj.putBool( "DoDataCompressed", m_doDataCompressed );

		// Nested params go through toNetObject with the inherited m_netMessage as parent. When
		// m_params is null the message carries no DeviceVideoParams entry, which an import on the
		// other side turns back into null.
		if ( m_params != null )
		{
			m_params.toNetObject( m_netMessage );
		}
	}

	@Override
	public VideoDataRequest clone()
	{
		// The clone's field initialiser already builds a DeviceVideoParams, so when this side's
		// params are null the clone keeps that default object rather than null.
		VideoDataRequest clone = new VideoDataRequest();
		
		clone.setFrameIndex( getFrameIndex() );
		clone.setSaveFrame( getSaveFrame() );
		clone.setAudioFrameCount( getAudioFrameCount() );
		clone.setFrameStep( getFrameStep() );
		clone.setOverrideVideoParams( getOverrideVideoParams() );
		clone.setWaitForNonBlurryFrame( getWaitForNonBlurryFrame() );
		clone.setDisplayPriority( getDisplayPriority() );
		clone.setDoDataCompressed( getDoDataCompressed() );
		
		if ( m_params != null )
		{
			clone.setDeviceVideoParams( m_params.clone() );
		}
		
		return clone;
	}

	@Override
	public String toString()
	{
		ToStringBuilder toStringBuilder = new ToStringBuilder( this )
			.append( "MessageType", getMessageType() )
			.append( "FrameIndex", m_frameIndex )
			.append( "SaveFrame", m_saveFrame )
			.append( "AudioFrameCount", m_audioFrameCount )
			.append( "FrameStep", m_frameStep )
			.append( "OverrideVideoParams", m_overrideVideoParams )
			.append( "WaitForNonBlurryFrame", m_waitForNonBlurryFrame )
			.append( "DisplayPriority", m_displayPriority )
			.append( "DoDataCompressed", m_doDataCompressed )
			.append( "DeviceVideoParams", getDeviceVideoParams() );

		return toStringBuilder.toString();
	}
}
