/*
 * Message holding only a display priority: the factory picks this class by its type tag, and the
 * convert methods read and write the value under the DisplayPriority key that the XML element also
 * uses.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="VideoFrameIDRequest")
public class VideoFrameIDRequest extends NetMessageProxy<VideoFrameIDRequest>
{
	public static final String MESSAGE_TYPE = "VideoFrameIDRequest";

	/**
	 * Defaults to 100, the same starting priority as the other video messages here, and keeps that
	 * value until a setter or an import changes it.
	 */
	int m_displayPriority = 100;

	public VideoFrameIDRequest()
	{
		super();
	}
	
	public VideoFrameIDRequest( NetSession session )
	{
		super( session );
	}

	public static VideoFrameIDRequest factory( NetMessage incomingMessage )
	{
		return factory( incomingMessage, MESSAGE_TYPE, VideoFrameIDRequest.class );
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

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj )
	{
		m_displayPriority = importObj.getInt( "DisplayPriority" );
	}
	
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putInt( "DisplayPriority", m_displayPriority );
	}

	@Override
	public VideoFrameIDRequest clone()
	{
		// Copies only the priority, since it is the one field this class adds.
		VideoFrameIDRequest clone = new VideoFrameIDRequest();
		
		clone.setDisplayPriority( getDisplayPriority() );
		
		return clone;
	}

	@Override
	public String toString()
	{
		ToStringBuilder toStringBuilder = new ToStringBuilder( this )
			.append( "MessageType", getMessageType() )
			.append( "DisplayPriority", m_displayPriority );

		return toStringBuilder.toString();
	}
}
