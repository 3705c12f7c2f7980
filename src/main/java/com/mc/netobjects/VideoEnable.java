/*
 * Carries a single on/off flag as a message: the factory picks this class by its type tag, and the
 * two convert methods move the flag under the Enabled key, the same name the XML element uses.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="VideoEnable")
public class VideoEnable extends NetMessageProxy<VideoEnable>
{
	public static final String MESSAGE_TYPE = "VideoEnable";

	/**
	 * Defaults to true, so a freshly built message that is sent without calling setEnabled sends
	 * true, and a clone copies whatever was last set or imported.
	 */
	boolean m_isEnabled = true;

	public VideoEnable()
	{
		super();
	}
	
	public VideoEnable( NetSession session )
	{
		super( session );
	}

	public static VideoEnable factory( NetMessage incomingMessage )
	{
		return factory( incomingMessage, MESSAGE_TYPE, VideoEnable.class );
	}
	
	@XmlElement(name="Enabled")
	public boolean getEnabled()
	{
		return m_isEnabled;
	}
	public void setEnabled( boolean newValue )
	{
		m_isEnabled = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj )
	{
		m_isEnabled = importObj.getBool( "Enabled" );
	}
	
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putBool( "Enabled", m_isEnabled );
	}

	@Override
	public VideoEnable clone()
	{
		VideoEnable clone = new VideoEnable();
		
		clone.setEnabled( getEnabled() );
		
		return clone;
	}

	@Override
	public String toString()
	{
		ToStringBuilder toStringBuilder = new ToStringBuilder( this )
			.append( "MessageType", getMessageType() )
			.append( "Enabled", m_isEnabled );

		return toStringBuilder.toString();
	}
}
