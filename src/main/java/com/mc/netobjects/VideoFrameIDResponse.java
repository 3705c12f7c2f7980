/*
 * Carries a frame index and a display priority as a network message. It maps both values to and
 * from a NetMessage under the keys FrameIndex and DisplayPriority, and to XML elements of the same
 * names. An incoming message becomes an instance through the static factory, which passes the
 * message type constant and this class to the shared proxy factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VideoFrameIDResponse")
public class VideoFrameIDResponse extends NetMessageProxy<VideoFrameIDResponse>
{
	/**
	 * Identifies this message kind to the shared factory, in getMessageType and in toString.
	 */
	public final static String MESSAGE_TYPE = "VideoFrameIDResponse";
	
	int m_frameIndex            = 0;
	/**
	 * A new instance reports priority 100 until a setter or convertFromNetMessage replaces it.
	 */
	int m_displayPriority       = 100;
	public VideoFrameIDResponse()
	{
	}

	public VideoFrameIDResponse(NetSession parentSession)
	{
		super(parentSession);
	}

	public static VideoFrameIDResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VideoFrameIDResponse.class);
	}

	@XmlElement(name = "FrameIndex")
	public int getFrameIndex()
	{
		return m_frameIndex;
	}

	public void setFrameIndex(int newValue)
	{
		m_frameIndex = newValue;
	}

	@XmlElement(name = "DisplayPriority")
	public int getDisplayPriority()
	{
		return m_displayPriority;
	}

	public void setDisplayPriority(int newValue)
	{
		m_displayPriority = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_frameIndex      = importObj.getInt("FrameIndex");
		m_displayPriority = importObj.getInt("DisplayPriority");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("FrameIndex",        m_frameIndex);
		exportObj.putInt("DisplayPriority",   m_displayPriority);
	}

	public VideoFrameIDResponse clone()
	{
		// The copy is built with the no-argument constructor, so it holds both values but no
		// parent session.
		VideoFrameIDResponse clone = new VideoFrameIDResponse();
		clone.setFrameIndex(getFrameIndex());
		clone.setDisplayPriority(getDisplayPriority());
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType",getMessageType())
				.append("FrameIndex", m_frameIndex)
				.append("DisplayPriority", m_displayPriority)
				.toString();
	}
}
