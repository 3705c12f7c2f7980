/*
 * Answers a video frame request with frame indexes, an image identifier, a display priority and a
 * compression flag, plus optional nested VideoData and AudioData objects. Scalars are read and
 * written as keyed values on the message, while each nested object is handled by its own
 * fromNetObject and toNetObject. On import only the first entry of each kind is used, and an
 * absent entry sets the matching field to null; export and clone then skip that field.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="VideoDataResponse")
public class VideoDataResponse extends NetMessageProxy<VideoDataResponse>
{
	public static final String MESSAGE_TYPE = "VideoDataResponse";

	int m_frameIndex          = 0;
	String m_imageID          = null;
	int m_nextFrameIndex      = 0;
	int m_displayPriority     = 100;
	boolean m_isDataCompressed = false;
	/**
	 * Both nested objects are built during field initialisation, after the superclass constructor,
	 * so they bind to whatever m_netMessage it set. For VideoData, a non-null message grows a
	 * VideoData entry at once.
	 */
	VideoData m_videoData     = new VideoData( m_netMessage );
	AudioData m_audioData     = new AudioData( m_netMessage );

	public VideoDataResponse()
	{
		super();
	}
	
	public VideoDataResponse( NetSession session )
	{
		super( session );
	}

	public static VideoDataResponse factory( NetMessage incomingMessage )
	{
		return factory( incomingMessage, MESSAGE_TYPE, VideoDataResponse.class );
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

	@XmlElement(name="ImageID")
	public String getImageID()
	{
		return m_imageID;
	}
	public void setImageID( String newValue )
	{
		m_imageID = newValue;
	}

	@XmlElement(name="NextFrameIndex")
	public int getNextFrameIndex()
	{
		return m_nextFrameIndex;
	}
	public void setNextFrameIndex( int newValue )
	{
		m_nextFrameIndex = newValue;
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

	@XmlElement(name="IsDataCompressed")
	public boolean getIsDataCompressed() {return m_isDataCompressed;}
	public void setIsDataCompressed(boolean newValue) {m_isDataCompressed = newValue;}

	@XmlElement(name="VideoData")
	public VideoData getVideoData()
	{
		return m_videoData;
	}
	public void setVideoData( VideoData netObj )
	{
		m_videoData = netObj;
	}

	@XmlElement(name="AudioData")
	public AudioData getAudioData()
	{
		return m_audioData;
	}
	public void setAudioData( AudioData netObj )
	{
		m_audioData = netObj;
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
		m_imageID = importObj.getString( "ImageID" );
		m_nextFrameIndex = importObj.getInt( "NextFrameIndex" );
		m_displayPriority = importObj.getInt( "DisplayPriority" );
		m_isDataCompressed = importObj.getBool( "IsDataCompressed" );

		NetObject[] netVideoData = importObj.getObjects( "VideoData" );

		if ( netVideoData.length > 0 )
		{
			// Reuses the existing VideoData; its fromNetObject rebinds it to the entry just read,
			// so the next toNetObject writes back into that same entry.
			m_videoData.fromNetObject( netVideoData[ 0 ] );
		}
		else
		{
			m_videoData = null;
		}

		NetObject[] netAudioData = importObj.getObjects( "AudioData" );

		// AudioData follows the same rule on its own. For example, a message with video but no
		// audio keeps m_videoData filled and sets m_audioData to null.
		if ( netAudioData.length > 0 )
		{
			m_audioData.fromNetObject( netAudioData[ 0 ] );
		}
		else
		{
			m_audioData = null;
		}
	}
	
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putInt( "FrameIndex", m_frameIndex );
		exportObj.putString( "ImageID", m_imageID );
		exportObj.putInt( "NextFrameIndex", m_nextFrameIndex );
		exportObj.putInt( "DisplayPriority", m_displayPriority );
		exportObj.putBool( "IsDataCompressed", m_isDataCompressed );

		// Each nested object writes itself under the inherited m_netMessage. VideoData consumes
		// its bound entry on this call, so a second export grows a new VideoData entry.
		if ( m_videoData != null )
		{
			m_videoData.toNetObject( m_netMessage );
		}
		if ( m_audioData != null )
		{
			m_audioData.toNetObject( m_netMessage );
		}
	}

	@Override
	public VideoDataResponse clone()
	{
		// Nested objects are cloned deeply, the video bytes included. A null nested field here
		// leaves the clone's own field-initialised object in place.
		VideoDataResponse clone = new VideoDataResponse();
		
		clone.setFrameIndex( getFrameIndex() );
		clone.setImageID( getImageID() );
		clone.setNextFrameIndex( getNextFrameIndex() );
		clone.setDisplayPriority( getDisplayPriority() );
		clone.setIsDataCompressed( getIsDataCompressed() );
		
		if ( m_videoData != null )
		{
			clone.setVideoData( m_videoData.clone() );
		}
		if ( m_audioData != null )
		{
			clone.setAudioData( m_audioData.clone() );
		}
		
		return clone;
	}

	@Override
	public String toString()
	{
		ToStringBuilder toStringBuilder = new ToStringBuilder( this )
			.append( "MessageType", getMessageType() )
			.append( "FrameIndex", m_frameIndex )
			.append( "ImageID", m_imageID )
			.append( "NextFrameIndex", m_nextFrameIndex )
			.append( "DisplayPriority", m_displayPriority )
			.append( "IsDataCompressed", m_isDataCompressed )
			.append( "VideoData", getVideoData() )
			.append( "AudioData", getAudioData() );

		return toStringBuilder.toString();
	}
}
