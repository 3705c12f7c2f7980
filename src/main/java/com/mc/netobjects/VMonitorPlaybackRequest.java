/*
 * Defines the playback request message, which carries a user login and an integer result ID
 * between the wire NetMessage and an XML-bound bean. It plugs into NetMessageProxy by supplying
 * its type name, a factory and the two conversion hooks. Those hooks read and write the same two
 * keys, so a message converted out and back yields equal values.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name = "VMonitorPlaybackRequest" )
public class VMonitorPlaybackRequest extends NetMessageProxy<VMonitorPlaybackRequest>
{
	public static final String MESSAGE_TYPE = "VMonitorPlaybackRequest";

	String m_userLogin = null;
	/**
	 * Sent and received under the key VideoResultID; a fresh instance holds 0.
	 */
	int m_resultID = 0;

	/** Constructors **/

	public VMonitorPlaybackRequest()
	{
	}

	public VMonitorPlaybackRequest( NetSession session )
	{
		super( session );
	}

	public static VMonitorPlaybackRequest factory( NetMessage incomingMessage )
	{
		// Delegates to the shared proxy factory with this type's name and class.
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, VMonitorPlaybackRequest.class );
	}

	/** UserLogin */

	@XmlElement( name = "UserLogin" )
	public String getUserLogin()
	{
		return m_userLogin;
	}

	public void setUserLogin( String newValue )
	{
		m_userLogin = newValue;
	}

	/** VideoResultID */

	@XmlElement( name = "VideoResultID" )
	public int getVideoResultID()
	{
		return m_resultID;
	}

	public void setVideoResultID( int newValue )
	{
		m_resultID = newValue;
	}


	/** from/to Beans */

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj )
	{
		m_userLogin = importObj.getString( "UserLogin" );
		m_resultID = importObj.getInt( "VideoResultID" );
	}

	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putString( "UserLogin", m_userLogin );
		exportObj.putInt( "VideoResultID", m_resultID );
	}

	/** Common */

	@Override
	public VMonitorPlaybackRequest clone()
	{
		// Built with the no-argument constructor, so no session is passed; only the two carried
		// values are copied.
		VMonitorPlaybackRequest clone = new VMonitorPlaybackRequest();

		clone.setUserLogin( this.getUserLogin() );
		clone.setVideoResultID( this.getVideoResultID() );

		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append( "MessageType", getMessageType() )
				.append( "UserLogin", m_userLogin )
				.append( "VideoResultID", m_resultID )
				.toString();
	}
}
