package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request to play audio: type, header ID, format, version, tone duration and DTMF tone sequence.
 * Each field uses one name for its XML element and its NetMessage key, so keep the two in step.
 */
@XmlRootElement(name="PlayAudioRequest")
public class PlayAudioRequest extends NetMessageProxy<PlayAudioRequest>
{
	//--- Private data
	int		m_audioType = 0;
	/**
	 * Stored as m_audioHeader but exposed, imported and exported as AudioHeaderID.
	 */
	int		m_audioHeader = 0;
	/**
	 * AudioFormat and DTMFToneSequence start as null and the ints start at zero. Until set, those
	 * defaults are what convertToNetMessage writes.
	 */
	String	m_audioFormat = null;
	int		m_version = 0;
	int		m_toneDuration = 0;
	String	m_DTMFToneSequence = null;

	//------------------------------------------------------------------------
	// Constants and Factory

	public static final String MESSAGE_TYPE = "PlayAudioRequest";

	/** the empty class constructor necessary for Serialization api */
	public  PlayAudioRequest()
	{
	}

	/** a regular constructor with a NetSession specified */
	public PlayAudioRequest( NetSession netSession )
	{
		super( netSession );
	}

	/** factory method to convert the specified NetMessage into an PlayAudioRequest */
	static public PlayAudioRequest factory( NetMessage incomingMessage )
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE,
				PlayAudioRequest.class );
	}

	//------------------------------------------------------------------------
	// Accessors

	/** getter for audio type */
	@XmlElement(name="AudioType")
	public int	getAudioType()
	{
		return m_audioType;
	}
	
	/** setter for audio type */
	public void	setAudioType( int newValue )
	{
		m_audioType = newValue;
	}
	
	/** get method for the audioHeaderID field */
	@XmlElement(name="AudioHeaderID")
	public int	getAudioHeaderID()
	{
		return m_audioHeader;
	}

	/** set the audioHeaderID field with the specified value */
	public void	setAudioHeaderID( int newValue )
	{
		m_audioHeader = newValue;
	}

	/** get method for the audioFormat field */
	@XmlElement(name="AudioFormat")
	public String	getAudioFormat()
	{
		return m_audioFormat;
	}

	/** set the audioFormat field with the specified value */
	public void	setAudioFormat( String newValue )
	{
		m_audioFormat = newValue;
	}

	/** getter for version */
	@XmlElement(name="Version")
	public int	getVersion()
	{
		return m_version;
	}
	
	/** setter for version */
	public void	setVersion( int newValue )
	{
		m_version = newValue;
	}
	
	/** get method for the toneDuration field */
	@XmlElement(name="ToneDuration")
	public int	getToneDuration()
	{
		return m_toneDuration;
	}

	/** set the toneDuration field with the specified value */
	public void	setToneDuration( int newValue )
	{
		m_toneDuration = newValue;
	}

	/** get method for the DTMF sequences */
	@XmlElement(name="DTMFToneSequence")
	public String	getDTMFToneSequence()
	{
		return m_DTMFToneSequence;
	}

	/** set the DTMFToneSequence with the specified value */
	public void	setDTMFToneSequence( String newValue )
	{
		m_DTMFToneSequence = newValue;
	}
	
	//------------------------------------------------------------------------
	// Pass-through overridden methods

	/** returns the message type */
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	/** Assigns the specified NetMessage to this object's field */
	@Override
	public void convertFromNetMessage( NetMessage importObj )
	{
		m_audioType = importObj.getInt( "AudioType" );
		// The key is "AudioHeaderID", which matches the getter and XML element, not the field
		// name.
		m_audioHeader = importObj.getInt( "AudioHeaderID" );
		m_audioFormat = importObj.getString( "AudioFormat" );
		m_version = importObj.getInt( "Version" );
		m_toneDuration = importObj.getInt( "ToneDuration" );
		m_DTMFToneSequence = importObj.getString( "DTMFToneSequence" );
	}

	/** converts this class' data members to the output NetMessage object */
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		// Every key written here must match its key in convertFromNetMessage, or that field will
		// not round-trip.
		exportObj.putInt( "AudioType", m_audioType );
		exportObj.putInt( "AudioHeaderID", m_audioHeader );
		exportObj.putString( "AudioFormat", m_audioFormat );
		exportObj.putInt( "Version", m_version );
		exportObj.putInt( "ToneDuration", m_toneDuration );
		exportObj.putString( "DTMFToneSequence", m_DTMFToneSequence );
	}

	/* Overrides the generic clone method to return an object of the
	   exact type of this object.
	   */
	@Override
	public PlayAudioRequest clone()
	{
		// Built with the no-argument constructor, so only the six fields copied below carry over.
		// No NetSession is passed to the clone.
		PlayAudioRequest	clone = new PlayAudioRequest();
		clone.setAudioType( getAudioType() );
		clone.setAudioHeaderID( getAudioHeaderID() );
		clone.setAudioFormat( getAudioFormat() );
		clone.setVersion( getVersion() );
		clone.setToneDuration( getToneDuration() );
		clone.setDTMFToneSequence( getDTMFToneSequence() );
		return clone;
	}

	/* Builds a human-readable representation of this socket message. */
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )
			.append( "AudioType", m_audioType )
			.append("AudioHeaderID", m_audioHeader)
			.append("AudioFormat", m_audioFormat)
			.append( "Version", m_version )
			.append( "ToneDuration", m_toneDuration )
			.append( "DTMFToneSequence", m_DTMFToneSequence )
			.toString();
	}

}
