/*
 * Defines the reply to a playback request: a success flag and a failure text, converted between a
 * NetMessage and an XML-bound bean through the NetMessageProxy hooks. The keys Success and
 * FailureMessage are written and read symmetrically, so converting out and back returns the same
 * two values.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement( name = "VMonitorPlaybackResponse" )
public class VMonitorPlaybackResponse extends NetMessageProxy<VMonitorPlaybackResponse>
{
	public static final String MESSAGE_TYPE = "VMonitorPlaybackResponse";

	boolean m_success = false;
	/**
	 * Null until set or imported; nothing ties it to the flag, so a response with Success true may
	 * still carry text.
	 */
	String m_failMessage = null;

	/** Constructors **/

	public VMonitorPlaybackResponse()
	{
	}

	public VMonitorPlaybackResponse( NetSession session )
	{
		super( session );
	}

	public static VMonitorPlaybackResponse factory( NetMessage incomingMessage )
	{
		// Delegates to the shared proxy factory with this type's name and class.
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, VMonitorPlaybackResponse.class );
	}

	/** Success */

	@XmlElement( name = "Success" )
	public boolean getSuccess()
	{
		return m_success;
	}

	public void setSuccess( boolean newValue )
	{
		m_success = newValue;
	}

	/** FailureMessage */

	@XmlElement( name = "FailureMessage" )
	public String getFailureMessage()
	{
		return m_failMessage;
	}

	public void setFailureMessage( String newValue )
	{
		m_failMessage = newValue;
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
		// Reads back exactly the keys that convertToNetMessage writes.
		m_success = importObj.getBool( "Success" );
		m_failMessage = importObj.getString( "FailureMessage" );
	}

	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putBool( "Success", m_success );
		exportObj.putString( "FailureMessage", m_failMessage );
	}

	/** Common */

	@Override
	public VMonitorPlaybackResponse clone()
	{
		// Built through the no-argument constructor, so no session goes with the copy.
		VMonitorPlaybackResponse clone = new VMonitorPlaybackResponse();

		clone.setSuccess( this.getSuccess() );
		clone.setFailureMessage( this.getFailureMessage() );

		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append( "MessageType", getMessageType() )
				.append( "Success", m_success )
				.append( "FailureMessage", m_failMessage )
				.toString();
	}
}
