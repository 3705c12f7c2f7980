/*
 * Carries a small message with a response index, an audio flag and a display priority between its
 * fields and a NetMessage. The inherited factory builds it from an incoming message by its type
 * tag. convertFromNetMessage and convertToNetMessage then move the three values under the same key
 * names that the XML element annotations use, so renaming one key means changing it in both
 * methods and in the annotation.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="VidResp")
public class VidResp extends NetMessageProxy<VidResp>
{
	/**
	 * Type tag passed to the inherited factory and returned by getMessageType; it matches the XML
	 * root element name.
	 */
	public static final String MESSAGE_TYPE = "VidResp";

	int m_respIndex        = 0;
	boolean m_audioEnabled = false;
	/**
	 * These defaults hold until a setter or convertFromNetMessage overwrites them, so a fresh
	 * instance sends index 0, audio off and priority 100.
	 */
	int m_displayPriority  = 100;

	public VidResp()
	{
		super();
	}
	
	public VidResp( NetSession session )
	{
		super( session );
	}

	public static VidResp factory( NetMessage incomingMessage )
	{
		return factory( incomingMessage, MESSAGE_TYPE, VidResp.class );
	}
	
	@XmlElement(name="RespIndex")
	public int getRespIndex()
	{
		return m_respIndex;
	}
	public void setRespIndex( int newValue )
	{
		m_respIndex = newValue;
	}

	@XmlElement(name="Audio")
	public boolean getAudio()
	{
		return m_audioEnabled;
	}
	public void setAudio( boolean newValue )
	{
		m_audioEnabled = newValue;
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
		m_respIndex = importObj.getInt( "RespIndex" );
		m_audioEnabled = importObj.getBool( "Audio" );
		m_displayPriority = importObj.getInt( "DisplayPriority" );
	}
	
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putInt( "RespIndex", m_respIndex );
		exportObj.putBool( "Audio", m_audioEnabled );
		exportObj.putInt( "DisplayPriority", m_displayPriority );
	}

	@Override
	public VidResp clone()
	{
		VidResp clone = new VidResp();
		
		clone.setRespIndex( getRespIndex() );
		clone.setAudio( getAudio() );
		clone.setDisplayPriority( getDisplayPriority() );
		
		return clone;
	}

	@Override
	public String toString()
	{
		ToStringBuilder toStringBuilder = new ToStringBuilder( this )
			.append( "MessageType", getMessageType() )
			.append( "RespIndex", m_respIndex )
			.append( "Audio", m_audioEnabled )
			.append( "DisplayPriority", m_displayPriority );

		return toStringBuilder.toString();
	}
}
