package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Identifies an alert collection by type and ID. The XML elements and NetMessage keys are
 * CollectionType and CollectionID, not the field names.
 */
@XmlRootElement(name="PmAlertIdentifier")
public class PmAlertIdentifier extends NetMessageProxy<PmAlertIdentifier>
{
	//--- Constant values
	public static final String MESSAGE_TYPE = "PmAlertIdentifier";
	
	//--- Private data
	String		m_collectType = "PmAlert";
	/**
	 * A new object starts with type "PmAlert" and ID -1. These values last only until a setter or
	 * convertFromNetMessage runs.
	 */
	int			m_collectID = -1;

	//------------------------------------------------------------------------
	// Constructors and Factory

	/** the empty class constructor necessary for Serialization api */
	public  PmAlertIdentifier()
	{
	}

	/** a regular constructor with a NetSession specified */
	public PmAlertIdentifier( NetSession netSession )
	{
		super( netSession );
	}

	/** factory method to convert the specified NetMessage into an PmAlertIdentifier */
	static public PmAlertIdentifier factory( NetMessage incomingMessage )
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE,
				PmAlertIdentifier.class );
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
		// Both fields are overwritten from the message, so the "PmAlert" default never survives an
		// import.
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
	public PmAlertIdentifier clone()
	{
		// Built with the no-argument constructor, so only type and ID carry over. No NetSession is
		// passed to the clone.
		PmAlertIdentifier	clone = new PmAlertIdentifier();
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
