package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Turns audio (speaker) on/off for a device.
 */
@XmlRootElement(name = "EnableAudio")
public class EnableAudio extends NetMessageProxy<EnableAudio> {

	/**
	 * MESSAGE_TYPE String constant for "EnableAudio".
	 */
	public static final String MESSAGE_TYPE = "EnableAudio";

	/**
	 * Does device need to enable/support audio. True == Yes.
	 */
	boolean m_audioEnabled = false;

	/**
	 * Default class constructor.
	 */
	public EnableAudio() {

	}

	/**
	 * Class constructor.
	 *
	 * @param session 
	 *   NetSession that provides access to NetMessage constructors.
	 *
	 */
	public EnableAudio( NetSession session ) {
		// The audio flag stays false unless it is set or imported.
		super( session );
	}

	/**
	 * Builds a EnableAudio proxy instance from a NetMessage.
	 *
	 * @param incomingMessage 
	 *   NetMessage that should contain EnableAudio.
	 *
	 * @return instance of EnableAudio
	 *
	 */
	public static EnableAudio factory( NetMessage incomingMessage ) {
		// The lookup is keyed by MESSAGE_TYPE, the same constant that getMessageType returns.
		return( NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, EnableAudio.class ) );
	}

	/**
	 * Does device need to enable/support audio. True == Yes.
	 */
	@XmlElement(name = "AudioEnabled")
	public boolean getAudioEnabled( ) {
		return( m_audioEnabled );
	}

	/**
	 * Does device need to enable/support audio. True == Yes.
	 *
	 * @param newValue sets this.audioEnabled
	 */
	public void setAudioEnabled( boolean newValue ) {
		m_audioEnabled = newValue;
	}

	/**
	 * Returns the NetMessageProxy type-name of this instance.  
	 *
	 * @return NetMessage type-name.
	 *
	 */
	protected String getMessageType( ) {
		return( MESSAGE_TYPE );
	}

	/**
	 * populates object from NetMessage
	 *
	 * @param importObj NetMessage to import
	 */
	public void convertFromNetMessage( NetMessage importObj ) {
		// The imported value replaces the false default.
		m_audioEnabled = importObj.getBool( "AudioEnabled" );
	}

	/**
	 * generates NetMessage from this object
	 *
	 * @param exportObj NetMessage to export
	 */
	public void convertToNetMessage( NetMessage exportObj ) {
		// Unless it was set or imported, false is exported.
		exportObj.putBool( "AudioEnabled", m_audioEnabled );
	}

	/**
	 * clones this object
	 *
	 * @return cloned object
	 */
	public EnableAudio clone( ) {
		EnableAudio clone = new EnableAudio( );

		// Copying the primitive flag is a full copy; the clone has no session.
		clone.setAudioEnabled( getAudioEnabled( ) );
		return( clone );
	}

	/**
	 * toString method. uses ToStringBuilder
	 *
	 * @return this EnableAudio in string format using ToStringBuilder
	 */
	public String toString( ) {
		return(
				new ToStringBuilder( this )
				.append( "MessageType", getMessageType( ) )
				.append( "AudioEnabled", m_audioEnabled )
				.toString( ) );
	}
}
