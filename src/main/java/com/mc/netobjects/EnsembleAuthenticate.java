/*
 * Carries an authentication request made of device and user identifiers, client protocol and
 * image-processing versions, a capture timeout, several session flags, and a repeatable list of
 * ServerToken child objects. convertFromNetMessage and convertToNetMessage move the scalar fields
 * to and from a NetMessage under fixed keys. The token list is filled through growServerToken,
 * which binds each new token to the held m_netMessage before the caller populates it. The getters
 * and setters double as JAXB properties, with the tokens wrapped in a ServerTokens element. clone,
 * toString and both conversion methods each walk the full field set, so a new field must be added
 * to all four.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name= "EnsembleAuthenticate")
public class EnsembleAuthenticate extends NetMessageProxy<EnsembleAuthenticate>
{
	public static final String MESSAGE_TYPE = "EnsembleAuthenticate";

	int m_deviceID = 0;
	String m_userDisplay = null;
	/**
	 * Starts at 1 rather than 0, so an instance that is never imported and never given
	 * setImgProcessVersion sends ImgProcessVersion 1. The field name differs from the key and
	 * property name ImgProcessVersion.
	 */
	int m_imgVersion = 1;
	int m_clientProtocol = 0;
	long m_captureTimeout = 0L;
	int m_userID = 0;
	int m_customerID = 0;
	String m_carrierID = null;
	String m_userSession = null;
	boolean m_adminSession = false;
	boolean m_dashboardSession = false;
	boolean m_useDashboard = false;
    boolean m_IsWebStudio = false;
    boolean m_IsWebSocket = false;
    boolean m_supportSessionSharing = false;
	/**
	 * Wrapped with Collections.synchronizedList, so a single add or toArray call locks the list.
	 * setServerToken replaces the whole list object instead of editing this one.
	 */
	List<ServerToken> m_serverToken = Collections.synchronizedList( new LinkedList<>() );	
	
	public EnsembleAuthenticate()
	{
		super();
	}

	public EnsembleAuthenticate( NetSession session )
	{
		super(session);
	}

	/**
	 * Static factory that builds this message from an incoming NetMessage
	 */
	public static EnsembleAuthenticate factory( NetMessage incomingMessage )
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, EnsembleAuthenticate.class));
	}	
	
		
	/**
	 * DeviceID: Specifies the Device MCD
	 */
	@XmlElement(name="DeviceID")
	public int getDeviceID()
	{
		return( m_deviceID);
	}
	public void setDeviceID( int newValue )
	{
		m_deviceID = newValue;
	}


	/**
	 * UserDisplay: Specifies the accounts full name
	 */
	@XmlElement(name="UserDisplay")
	public String getUserDisplay()
	{
		return( m_userDisplay);
	}
	public void setUserDisplay( String newValue )
	{
		m_userDisplay = newValue;
	}


	/**
	 * ImgProcessVersion: Versions used to gaurantee the request image has the expected processing
	 */
	@XmlElement(name="ImgProcessVersion")
	public int getImgProcessVersion()
	{
		return( m_imgVersion);
	}
	public void setImgProcessVersion( int newValue )
	{
		m_imgVersion = newValue;
	}


	/**
	 * ClientProtocol: If the value doesn't match the server's value, the server will disconnect
	 */
	@XmlElement(name="ClientProtocol")
	public int getClientProtocol()
	{
		return( m_clientProtocol);
	}
	public void setClientProtocol( int newValue )
	{
		m_clientProtocol = newValue;
	}


	/**
	 * CaptureTimeout: Capture timeout in microseconds. 0 disables camera sleeping.
	 */
	@XmlElement(name="CaptureTimeout")
	public long getCaptureTimeout()
	{
		return( m_captureTimeout);
	}
	public void setCaptureTimeout( long newValue )
	{
		m_captureTimeout = newValue;
	}


	/**
	 * UserID: UserID to interrupt other sessions if enabled
	 */
	@XmlElement(name="UserID")
	public int getUserID()
	{
		return( m_userID);
	}
	public void setUserID( int newValue )
	{
		m_userID = newValue;
	}


	/**
	 * CustomerID: CustomerID to interrupt other sessions if enabled
	 */
	@XmlElement(name="CustomerID")
	public int getCustomerID()
	{
		return( m_customerID);
	}
	public void setCustomerID( int newValue )
	{
		m_customerID = newValue;
	}


	/**
	 * CarrierID: The carrier ID for filtering devices with the dashboard
	 */
	@XmlElement(name="CarrierID")
	public String getCarrierID()
	{
		return( m_carrierID);
	}
	public void setCarrierID( String newValue )
	{
		m_carrierID = newValue;
	}


	/**
	 * UserSession: User token to interrupt other sessions
	 */
	@XmlElement(name="UserSession")
	public String getUserSession()
	{
		return( m_userSession);
	}
	public void setUserSession( String newValue )
	{
		m_userSession = newValue;
	}


	/**
	 * AdminSession: Identify this session as being an Administrative connection
	 */
	@XmlElement(name="AdminSession")
	public boolean getAdminSession()
	{
		return( m_adminSession);
	}
	public void setAdminSession( boolean newValue )
	{
		m_adminSession = newValue;
	}


	/**
	 * DashboardSession: Identify this session as being a dashboard connection
	 */
	@XmlElement(name="DashboardSession")
	public boolean getDashboardSession()
	{
		return( m_dashboardSession);
	}
	public void setDashboardSession( boolean newValue )
	{
		m_dashboardSession = newValue;
	}


	/**
	 * UseDashboard: Flag to tell server if the dashboard is used in the configuration
	 */
	@XmlElement(name="UseDashboard")
	public boolean getUseDashboard()
	{
		return( m_useDashboard);
	}
	public void setUseDashboard( boolean newValue )
	{
		m_useDashboard = newValue;
	}


    /**
     * IsWebStudio: Flag to tell server if the client is studio web 
     */
   @XmlElement(name="IsWebStudio")
   public boolean getIsWebStudio()
   {
       return( m_IsWebStudio);
   }
   public void setIsWebStudio( boolean newValue )
   {
       m_IsWebStudio = newValue;
   }

    /**
     * IsWebSocket: Flag to tell server if the client supports web socket 
     */
   @XmlElement(name="IsWebSocket")
   public boolean getIsWebSocket()
   {
       return( m_IsWebSocket);
   }
   public void setIsWebSocket( boolean newValue )
   {
       m_IsWebSocket = newValue;
   }

	/**
     * SupportSessionSharing: Flag to tell server if the client will sideband session data and sharing mechanism
     */
   @XmlElement(name="SupportSessionSharing")
   public boolean getSupportSessionSharing()
   {
       return( m_supportSessionSharing);
   }
   public void setSupportSessionSharing( boolean newValue )
   {
	   m_supportSessionSharing = newValue;
   }	
	
	
	/**
	 * Creates a token tied to this message's held m_netMessage, appends it at the end of the list
	 * and returns it empty for the caller to fill. convertFromNetMessage relies on this to add one
	 * entry per imported object.
	 */
	public ServerToken growServerToken()
	{
		ServerToken newObj = new ServerToken( m_netMessage );
		m_serverToken.add( newObj );
		return(newObj);
	}

	@XmlElementWrapper(name="ServerTokens")
	@XmlElement(name="ServerToken")
	public ServerToken[] getServerToken()
	{
		// Returns a snapshot copy, so writing into the returned array does not change the list. An
		// empty list gives a zero-length array, not null.
		return( m_serverToken.toArray( new ServerToken[0]) );
	}

	public void setServerToken( ServerToken[] netObjs )
	{
		// Copies the array's references into a fresh list, so later changes to the array itself
		// are not seen, though the token objects are shared. A null array throws
		// NullPointerException from Arrays.asList.
		m_serverToken = Collections.synchronizedList( new LinkedList<>( Arrays.asList( netObjs )) );
	}


	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	/**
	 * Every scalar field is overwritten from its key, but the token list is not cleared first:
	 * importing a message with three tokens into an instance that already holds two leaves five.
	 */
	@Override
	public void convertFromNetMessage( NetMessage importObj )
	{
		m_deviceID = importObj.getInt( "DeviceID" );
		m_userDisplay = importObj.getString( "UserDisplay" );
		m_imgVersion = importObj.getInt( "ImgProcessVersion" );
		m_clientProtocol = importObj.getInt( "ClientProtocol" );
		m_captureTimeout = importObj.getLong( "CaptureTimeout" );
		m_userID = importObj.getInt( "UserID" );
		m_customerID = importObj.getInt( "CustomerID" );
		m_carrierID = importObj.getString( "CarrierID" );
		m_userSession = importObj.getString( "UserSession" );
		m_adminSession = importObj.getBool( "AdminSession" );
		m_dashboardSession = importObj.getBool( "DashboardSession" );
		m_useDashboard = importObj.getBool( "UseDashboard" );
        m_IsWebStudio = importObj.getBool( "IsWebStudio" );
        m_IsWebSocket = importObj.getBool( "IsWebSocket" );
        m_supportSessionSharing = importObj.getBool( "SupportSessionSharing" );
		// Each imported object gets a fresh token from growServerToken, which appends it before
		// fromNetObject fills it, so the list keeps the message's order.
		NetObject[] netServerToken = importObj.getObjects( "ServerToken" );
		for( int iServerToken=0; iServerToken<netServerToken.length; iServerToken++ )
		{
			ServerToken newObj = growServerToken();
			newObj.fromNetObject( netServerToken[iServerToken] );
		}
	}

	/**
	 * Scalars go into exportObj under the same keys that convertFromNetMessage reads.
	 */
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putInt( "DeviceID", m_deviceID );
		exportObj.putString( "UserDisplay", m_userDisplay );
		exportObj.putInt( "ImgProcessVersion", m_imgVersion );
		exportObj.putInt( "ClientProtocol", m_clientProtocol );
		exportObj.putLong( "CaptureTimeout", m_captureTimeout );
		exportObj.putInt( "UserID", m_userID );
		exportObj.putInt( "CustomerID", m_customerID );
		exportObj.putString( "CarrierID", m_carrierID );
		exportObj.putString( "UserSession", m_userSession );
		exportObj.putBool( "AdminSession", m_adminSession );
		exportObj.putBool( "DashboardSession", m_dashboardSession );
		exportObj.putBool( "UseDashboard", m_useDashboard );
        exportObj.putBool( "IsWebStudio", m_IsWebStudio );
        exportObj.putBool( "IsWebSocket", m_IsWebSocket );
        exportObj.putBool( "SupportSessionSharing", m_supportSessionSharing );
		// Each token writes itself into the held m_netMessage through toNetObject, in list order.
		for( ServerToken obj : m_serverToken )
			obj.toNetObject( m_netMessage  );
	}

	/**
	 * Builds a new instance through the setters. The immutable String values are shared, and the
	 * copy gets its own list of cloned tokens, so adding or removing tokens on either object
	 * leaves the other unchanged.
	 */
	@Override
	public EnsembleAuthenticate clone()
	{
		EnsembleAuthenticate clone = new EnsembleAuthenticate();
		clone.setDeviceID( getDeviceID() );
		clone.setUserDisplay( getUserDisplay() );
		clone.setImgProcessVersion( getImgProcessVersion() );
		clone.setClientProtocol( getClientProtocol() );
		clone.setCaptureTimeout( getCaptureTimeout() );
		clone.setUserID( getUserID() );
		clone.setCustomerID( getCustomerID() );
		clone.setCarrierID( getCarrierID() );
		clone.setUserSession( getUserSession() );
		clone.setAdminSession( getAdminSession() );
		clone.setDashboardSession( getDashboardSession() );
		clone.setUseDashboard( getUseDashboard() );
        clone.setIsWebStudio( getIsWebStudio() );
        clone.setIsWebSocket( getIsWebSocket() );
        
        clone.setSupportSessionSharing( getSupportSessionSharing() );
		for( ServerToken obj : m_serverToken )
			clone.m_serverToken.add( obj.clone() );
		return( clone );
	}


	@Override
	public String toString()
	{
		// Renders the tokens through getServerToken, so the output shows a snapshot array of the
		// tokens rather than the list object.
		return( 
			new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )						
			.append( "DeviceID", m_deviceID )
			.append( "UserDisplay", m_userDisplay )
			.append( "ImgProcessVersion", m_imgVersion )
			.append( "ClientProtocol", m_clientProtocol )
			.append( "CaptureTimeout", m_captureTimeout )
			.append( "UserID", m_userID )
			.append( "CustomerID", m_customerID )
			.append( "CarrierID", m_carrierID )
			.append( "UserSession", m_userSession )
			.append( "AdminSession", m_adminSession )
			.append( "DashboardSession", m_dashboardSession )
			.append( "UseDashboard", m_useDashboard )
            .append( "IsWebStudio", m_IsWebStudio )
            .append( "IsWebSocket", m_IsWebSocket )
            .append( "SupportSessionSharing", m_supportSessionSharing )
			.append( "ServerToken", getServerToken() )
			.toString() );
	}
}
