package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name= "EnsembleAuthResponse")
public class EnsembleAuthResponse extends NetMessageProxy<EnsembleAuthResponse>
{
	public static final String MESSAGE_TYPE = "EnsembleAuthResponse";

	/**
	 * Until set or imported, the defaults describe a failed reply with no token: Success false and
	 * SessionID null.
	 */
	boolean m_success = false;
	String m_sessionID = null;
	int m_serverProtocol = 0;
	boolean m_invalidDevice = false;
	boolean m_accessBadSession = false;
	boolean m_failVersion = false;	
	
	public EnsembleAuthResponse()
	{
		super();
	}

	public EnsembleAuthResponse( NetSession session )
	{
		super(session);
	}

	/**
	 * Static factory that builds this message from an incoming NetMessage
	 */
	public static EnsembleAuthResponse factory( NetMessage incomingMessage )
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, EnsembleAuthResponse.class));
	}	
	
		
	/**
	 * Success: When success is true the client may use the security token for future requests.
	 * Otherwise the client will display an error and disconnect
	 */
	@XmlElement(name="Success")
	public boolean getSuccess()
	{
		return( m_success);
	}
	public void setSuccess( boolean newValue )
	{
		m_success = newValue;
	}


	/**
	 * SessionID: This is the security token the client must specify in all future requests. The server
	 * must generate and save a secure random value to pass in this field.
	 */
	@XmlElement(name="SessionID")
	public String getSessionID()
	{
		return( m_sessionID);
	}
	public void setSessionID( String newValue )
	{
		m_sessionID = newValue;
	}


	/**
	 * ServerProtocol: In the event the authentication fails, add this field to the FailProtocol object
	 */
	@XmlElement(name="ServerProtocol")
	public int getServerProtocol()
	{
		return( m_serverProtocol);
	}
	public void setServerProtocol( int newValue )
	{
		m_serverProtocol = newValue;
	}


	/**
	 * InvalidDevice: Occurs when device does not exist.
	 */
	@XmlElement(name="InvalidDevice")
	public boolean getInvalidDevice()
	{
		return( m_invalidDevice);
	}
	public void setInvalidDevice( boolean newValue )
	{
		m_invalidDevice = newValue;
	}


	/**
	 * AccessBadSession: Occurs when Ensemble cannot find session
	 */
	@XmlElement(name="AccessBadSession")
	public boolean getAccessBadSession()
	{
		return( m_accessBadSession);
	}
	public void setAccessBadSession( boolean newValue )
	{
		m_accessBadSession = newValue;
	}


	/**
	 * FailVersion: Occurs when Ensemble and StudioWeb versions are incompatible
	 */
	@XmlElement(name="FailVersion")
	public boolean getFailVersion()
	{
		return( m_failVersion);
	}
	public void setFailVersion( boolean newValue )
	{
		m_failVersion = newValue;
	}


	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage( NetMessage importObj )
	{
		// These keys match the XmlElement names; renaming one side alone makes the NetMessage and
		// XML forms disagree.
		m_success = importObj.getBool( "Success" );
		m_sessionID = importObj.getString( "SessionID" );
		m_serverProtocol = importObj.getInt( "ServerProtocol" );
		m_invalidDevice = importObj.getBool( "InvalidDevice" );
		m_accessBadSession = importObj.getBool( "AccessBadSession" );
		m_failVersion = importObj.getBool( "FailVersion" );
	}

	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		// Every field is written on each export, including the three failure flags when Success is
		// true. The class does not keep them consistent with Success.
		exportObj.putBool( "Success", m_success );
		exportObj.putString( "SessionID", m_sessionID );
		exportObj.putInt( "ServerProtocol", m_serverProtocol );
		exportObj.putBool( "InvalidDevice", m_invalidDevice );
		exportObj.putBool( "AccessBadSession", m_accessBadSession );
		exportObj.putBool( "FailVersion", m_failVersion );
	}

	@Override
	public EnsembleAuthResponse clone()
	{
		// The copy gets no session. SessionID is an immutable String, so sharing the reference is
		// enough.
		EnsembleAuthResponse clone = new EnsembleAuthResponse();
		clone.setSuccess( getSuccess() );
		clone.setSessionID( getSessionID() );
		clone.setServerProtocol( getServerProtocol() );
		clone.setInvalidDevice( getInvalidDevice() );
		clone.setAccessBadSession( getAccessBadSession() );
		clone.setFailVersion( getFailVersion() );
		return( clone );
	}


	@Override
	public String toString()
	{
		// The SessionID token is printed as is, so this string carries it into any log that
		// receives it.
		return( 
			new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )						
			.append( "Success", m_success )
			.append( "SessionID", m_sessionID )
			.append( "ServerProtocol", m_serverProtocol )
			.append( "InvalidDevice", m_invalidDevice )
			.append( "AccessBadSession", m_accessBadSession )
			.append( "FailVersion", m_failVersion )
			.toString() );
	}
}
