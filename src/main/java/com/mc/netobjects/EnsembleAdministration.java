/*
 * Carries an administration request as four values, three on/off flags and a device number, and
 * moves them between a NetMessage and this object under fixed keys. convertFromNetMessage reads
 * each key into its field and convertToNetMessage writes the same four keys back. A field added
 * here must also be added to both of those, to clone and to toString, or it is lost on a round
 * trip or copy. The getters and setters double as JAXB properties whose element names match the
 * message keys.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name= "EnsembleAdministration")
public class EnsembleAdministration extends NetMessageProxy<EnsembleAdministration>
{
	/**
	 * Type tag returned by getMessageType and passed to NetMessageProxy.factory along with this
	 * class when building an instance from an incoming message.
	 */
	public static final String MESSAGE_TYPE = "EnsembleAdministration";

	/**
	 * All four fields start at false or 0, and those are the values convertToNetMessage sends if
	 * no setter or import has run first.
	 */
	boolean m_isDelayedRestart = false;
	boolean m_isImmediateRestart = false;
	boolean m_isReloadDevice = false;
	int m_reloadDeviceID = 0;	
	
	public EnsembleAdministration()
	{
		super();
	}

	public EnsembleAdministration( NetSession session )
	{
		super(session);
	}

	/**
	 * Static factory that builds this message from an incoming NetMessage
	 */
	public static EnsembleAdministration factory( NetMessage incomingMessage )
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, EnsembleAdministration.class));
	}	
	
		
	/**
	 * DelayedRestart: Tell the Ensemble server to load images and settings from disk
	 */
	@XmlElement(name="DelayedRestart")
	public boolean getDelayedRestart()
	{
		return( m_isDelayedRestart);
	}
	public void setDelayedRestart( boolean newValue )
	{
		m_isDelayedRestart = newValue;
	}


	/**
	 * ImmediateRestart: Tell the Ensemble server to load images and settings from disk
	 */
	@XmlElement(name="ImmediateRestart")
	public boolean getImmediateRestart()
	{
		return( m_isImmediateRestart);
	}
	public void setImmediateRestart( boolean newValue )
	{
		m_isImmediateRestart = newValue;
	}


	/**
	 * ReloadDevice: Tell the Ensemble server to load a specific device.
	 */
	@XmlElement(name="ReloadDevice")
	public boolean getReloadDevice()
	{
		return( m_isReloadDevice);
	}
	public void setReloadDevice( boolean newValue )
	{
		m_isReloadDevice = newValue;
	}


	/**
	 * ReloadDeviceID: Tell the Ensemble server to load a specific device.
	 */
	@XmlElement(name="ReloadDeviceID")
	public int getReloadDeviceID()
	{
		return( m_reloadDeviceID);
	}
	public void setReloadDeviceID( int newValue )
	{
		m_reloadDeviceID = newValue;
	}


	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	/**
	 * Overwrites all four fields from the incoming message; for an absent key, whatever getBool or
	 * getInt returns becomes the field value.
	 */
	@Override
	public void convertFromNetMessage( NetMessage importObj )
	{
		m_isDelayedRestart = importObj.getBool( "DelayedRestart" );
		m_isImmediateRestart = importObj.getBool( "ImmediateRestart" );
		m_isReloadDevice = importObj.getBool( "ReloadDevice" );
		m_reloadDeviceID = importObj.getInt( "ReloadDeviceID" );
	}

	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putBool( "DelayedRestart", m_isDelayedRestart );
		exportObj.putBool( "ImmediateRestart", m_isImmediateRestart );
		exportObj.putBool( "ReloadDevice", m_isReloadDevice );
		exportObj.putInt( "ReloadDeviceID", m_reloadDeviceID );
	}

	/**
	 * Copies the four values into a new instance made with the no-argument constructor; every
	 * field is a primitive, so the copy shares nothing with this object.
	 */
	@Override
	public EnsembleAdministration clone()
	{
		EnsembleAdministration clone = new EnsembleAdministration();
		clone.setDelayedRestart( getDelayedRestart() );
		clone.setImmediateRestart( getImmediateRestart() );
		clone.setReloadDevice( getReloadDevice() );
		clone.setReloadDeviceID( getReloadDeviceID() );
		return( clone );
	}


	/**
	 * Lists the type tag first, then each field under its message key.
	 */
	@Override
	public String toString()
	{
		return( 
			new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )						
			.append( "DelayedRestart", m_isDelayedRestart )
			.append( "ImmediateRestart", m_isImmediateRestart )
			.append( "ReloadDevice", m_isReloadDevice )
			.append( "ReloadDeviceID", m_reloadDeviceID )
			.toString() );
	}
}
