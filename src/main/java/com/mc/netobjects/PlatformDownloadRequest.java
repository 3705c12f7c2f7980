package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request naming one platform by ID. The XML element and both conversion methods use the key
 * "PlatformID", so change all three together.
 */
@XmlRootElement(name="PlatformDownloadRequest")
public class PlatformDownloadRequest extends NetMessageProxy<PlatformDownloadRequest>
{
	//--- Private data
	int		m_platformID = -1;

	//------------------------------------------------------------------------
	// Constants and Factory

	public static final String MESSAGE_TYPE = "PlatformDownloadRequest";

	/** the empty class constructor necessary for Serialization api */
	public  PlatformDownloadRequest()
	{
	}

	/** a regular constructor with a NetSession specified */
	public PlatformDownloadRequest( NetSession netSession )
	{
		super( netSession );
	}

	/** factory method to convert the specified NetMessage into an PlatformDownloadRequest */
	static public PlatformDownloadRequest factory( NetMessage incomingMessage )
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE,
				PlatformDownloadRequest.class );
	}

	//------------------------------------------------------------------------
	// Accessors

	/** get method for the platformID field */
	@XmlElement(name="PlatformID")
	public int	getPlatformID()
	{
		return m_platformID;
	}

	/** set the platformID field with the specified value */
	public void	setPlatformID( int newValue )
	{
		m_platformID = newValue;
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
		// The field starts at -1 and keeps that value until a setter or this method assigns one.
		// The value read here replaces it.
		m_platformID = importObj.getInt( "PlatformID" );
	}

	/** converts this class' data members to the output NetMessage object */
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putInt( "PlatformID", m_platformID );
	}

	/* Overrides the generic clone method to return an object of the
	   exact type of this object.
	   */
	@Override
	public PlatformDownloadRequest clone()
	{
		// Built with the no-argument constructor, so only the platform ID carries over. No
		// NetSession is passed to the clone.
		PlatformDownloadRequest	clone = new PlatformDownloadRequest();
		clone.setPlatformID( getPlatformID() );
		return clone;
	}

	/* Builds a human-readable representation of this socket message. */
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )
			.append("PlatformID", m_platformID)
			.toString();
	}

}
