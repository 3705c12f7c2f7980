package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Same layout and keys as PmAlertIdentifier, but with its own message type and default collection
 * type.
 */
@XmlRootElement(name="PmDatabaseRequest")
public class PmDatabaseRequest extends NetMessageProxy<PmDatabaseRequest>
{
	//--- Constant values
	public static final String MESSAGE_TYPE = "PmDatabaseRequest";
	
	//--- Private data
	String		m_collectType = "PmDataBaseRequest";
	/**
	 * A new object starts with collection type "PmDataBaseRequest" and ID -1. That default is a
	 * separate string from MESSAGE_TYPE and differs from it in letter case, so the two do not
	 * compare equal.
	 */
	int			m_collectID = -1;

	//------------------------------------------------------------------------
	// Constructors and Factory

	/** the empty class constructor necessary for Serialization api */
	public  PmDatabaseRequest()
	{
	}

	/** a regular constructor with a NetSession specified */
	public PmDatabaseRequest( NetSession netSession )
	{
		super( netSession );
	}

	/** factory method to convert the specified NetMessage into an PmDatabaseRequest */
	static public PmDatabaseRequest factory( NetMessage incomingMessage )
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE,
				PmDatabaseRequest.class );
	}

	//------------------------------------------------------------------------
	// Accessors

	/** get method for the collectType field */
	@XmlElement(name="CollectionType")
	public String	getCollectionType()
	{
		return m_collectType;
	}

	/** set the collectType field with the specified value */
	public void	setCollectionType( String newValue )
	{
		m_collectType = newValue;
	}

	/** get method for the collectID field */
	@XmlElement(name="CollectionID")
	public int	getCollectionID()
	{
		return m_collectID;
	}

	/** set the collectID field with the specified value */
	public void	setCollectionID( int newValue )
	{
		m_collectID = newValue;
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
		// Both fields are overwritten from the message, so the default collection type never
		// survives an import.
		m_collectType = importObj.getString( "CollectionType" );
		m_collectID = importObj.getInt( "CollectionID" );
	}

	/** converts this class' data members to the output NetMessage object */
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putString( "CollectionType", m_collectType );
		exportObj.putInt( "CollectionID", m_collectID );
	}

	/* Overrides the generic clone method to return an object of the
	   exact type of this object.
	   */
	@Override
	public PmDatabaseRequest clone()
	{
		// Built with the no-argument constructor, so only type and ID carry over. No NetSession is
		// passed to the clone.
		PmDatabaseRequest	clone = new PmDatabaseRequest();
		clone.setCollectionType( getCollectionType() );
		clone.setCollectionID( getCollectionID() );
		return clone;
	}

	/* Builds a human-readable representation of this socket message. */
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )
			.append("CollectionType", m_collectType)
			.append( "CollectionID", m_collectID )
			.toString();
	}

}
