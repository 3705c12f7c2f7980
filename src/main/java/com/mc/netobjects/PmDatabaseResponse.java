package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Response carrying a connection string, driver, username, password and collection ID. The four
 * Strings start as null and the ID starts at -1.
 */
@XmlRootElement(name="PmDatabaseResponse")
public class PmDatabaseResponse extends NetMessageProxy<PmDatabaseResponse>
{
	//--- Private data
	String		m_connection = null;
	String		m_driver = null;
	String		m_username = null;
	String		m_password = null;
	/**
	 * Uses the same "CollectionID" key and XML element as PmDatabaseRequest and PmAlertIdentifier.
	 */
	int			m_collectID = -1;

	//------------------------------------------------------------------------
	// Constants and Factory

	public static final String MESSAGE_TYPE = "PmDatabaseResponse";

	/** the empty class constructor necessary for Serialization api */
	public  PmDatabaseResponse()
	{
	}

	/** a regular constructor with a NetSession specified */
	public PmDatabaseResponse( NetSession netSession )
	{
		super( netSession );
	}

	/** factory method to convert the specified NetMessage into an PmDatabaseResponse */
	static public PmDatabaseResponse factory( NetMessage incomingMessage )
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE,
				PmDatabaseResponse.class );
	}

	//------------------------------------------------------------------------
	// Accessors

	/** get method for the connection field */
	@XmlElement(name="Connection")
	public String	getConnection()
	{
		return m_connection;
	}

	/** set the connection field with the specified value */
	public void	setConnection( String newValue )
	{
		m_connection = newValue;
	}

	/** get method for the driver field */
	@XmlElement(name="Driver")
	public String	getDriver()
	{
		return m_driver;
	}

	/** set the driver field with the specified value */
	public void	setDriver( String newValue )
	{
		m_driver = newValue;
	}

	/** get method for the username field */
	@XmlElement(name="Username")
	public String	getUsername()
	{
		return m_username;
	}

	/** set the username field with the specified value */
	public void	setUsername( String newValue )
	{
		m_username = newValue;
	}

	/** get method for the password field */
	@XmlElement(name="Password")
	public String	getPassword()
	{
		return m_password;
	}

	/** set the password field with the specified value */
	public void	setPassword( String newValue )
	{
		m_password = newValue;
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
		// Every field is replaced from the message. Each key is fetched by name, so the order of
		// these reads does not matter.
		m_connection = importObj.getString( "Connection" );
		m_driver = importObj.getString( "Driver" );
		m_username = importObj.getString( "Username" );
		m_password = importObj.getString( "Password" );
		m_collectID = importObj.getInt( "CollectionID" );
	}

	/** converts this class' data members to the output NetMessage object */
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		// Every key written here must match its key in convertFromNetMessage, or that field will
		// not round-trip.
		exportObj.putString( "Connection", m_connection );
		exportObj.putString( "Driver", m_driver );
		exportObj.putString( "Username", m_username );
		exportObj.putString( "Password", m_password );
		exportObj.putInt( "CollectionID", m_collectID );
	}

	/* Overrides the generic clone method to return an object of the
	   exact type of this object.
	   */
	@Override
	public PmDatabaseResponse clone()
	{
		// Built with the no-argument constructor, so only the five fields copied below carry over.
		// No NetSession is passed to the clone.
		PmDatabaseResponse	clone = new PmDatabaseResponse();
		clone.setConnection( getConnection() );
		clone.setDriver( getDriver() );
		clone.setUsername( getUsername() );
		clone.setPassword( getPassword() );
		clone.setCollectionID( getCollectionID() );
		return clone;
	}

	/* Builds a human-readable representation of this socket message. */
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )
			.append("Connection", m_connection)
			.append( "Driver", m_driver )
			.append("Username", m_username)
			.append( "Password", m_password )
			.append( "CollectionID", m_collectID )
			.toString();
	}

}
