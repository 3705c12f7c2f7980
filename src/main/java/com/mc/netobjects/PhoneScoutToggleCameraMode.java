package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Message carrying a device ID, a graph ID and a camera-mode flag. Each field uses one name for
 * its XML element and its NetMessage key. If you rename one, rename the other, or the field will
 * not survive a round trip.
 */
@XmlRootElement(name="PhoneScoutToggleCameraMode")
public class PhoneScoutToggleCameraMode extends NetMessageProxy<PhoneScoutToggleCameraMode>
{
	//--- Private data
	int			m_deviceID = 0;
	int			m_graphID = 0;
	/**
	 * The fields start at zero and false and keep those values until a setter or
	 * convertFromNetMessage runs.
	 */
	boolean		m_isCameraMode = false;

	//------------------------------------------------------------------------
	// Constants and Factory

	public static final String MESSAGE_TYPE = "PhoneScoutToggleCameraMode";

	/** the empty class constructor necessary for Serialization api */
	public  PhoneScoutToggleCameraMode()
	{
	}

	/** a regular constructor with a NetSession specified */
	public PhoneScoutToggleCameraMode( NetSession netSession )
	{
		super( netSession );
	}

	/** factory method to convert the specified NetMessage into an PhoneScoutToggleCameraMode */
	static public PhoneScoutToggleCameraMode factory( NetMessage incomingMessage )
	{
		// Passes MESSAGE_TYPE and this class to the shared factory. getMessageType returns the
		// same constant, so the two always agree.
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE,
				PhoneScoutToggleCameraMode.class );
	}

	//------------------------------------------------------------------------
	// Accessors

	/** get method for the deviceID field */
	@XmlElement(name="DeviceID")
	public int	getDeviceID()
	{
		return m_deviceID;
	}

	/** set the deviceID field with the specified value */
	public void	setDeviceID( int newValue )
	{
		m_deviceID = newValue;
	}

	/** get method for the graphID field */
	@XmlElement(name="GraphID")
	public int	getGraphID()
	{
		return m_graphID;
	}

	/** set the graphID field with the specified value */
	public void	setGraphID( int newValue )
	{
		m_graphID = newValue;
	}

	/** get method for the isCameraMode field */
	@XmlElement(name="IsCameraMode")
	public boolean	getIsCameraMode()
	{
		return m_isCameraMode;
	}

	/** set the isCameraMode field with the specified value */
	public void	setIsCameraMode( boolean newValue )
	{
		m_isCameraMode = newValue;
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
		m_deviceID = importObj.getInt( "DeviceID" );
		m_graphID = importObj.getInt( "GraphID" );
		// The flag goes through getBool and putBool, not as an int like the two IDs.
		m_isCameraMode = importObj.getBool( "IsCameraMode" );
	}

	/** converts this class' data members to the output NetMessage object */
	@Override
	public void convertToNetMessage( NetMessage exportObj )
	{
		exportObj.putInt( "DeviceID", m_deviceID );
		exportObj.putInt( "GraphID", m_graphID );
		exportObj.putBool( "IsCameraMode", m_isCameraMode );
	}

	/* Overrides the generic clone method to return an object of the
	   exact type of this object.
	   */
	@Override
	public PhoneScoutToggleCameraMode clone()
	{
		// Built with the no-argument constructor, so only the three fields copied below carry
		// over. No NetSession is passed to the clone.
		PhoneScoutToggleCameraMode	clone = new PhoneScoutToggleCameraMode();
		clone.setDeviceID( getDeviceID() );
		clone.setGraphID( getGraphID() );
		clone.setIsCameraMode( getIsCameraMode() );
		return clone;
	}

	/* Builds a human-readable representation of this socket message. */
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append( "MessageType", getMessageType() )
			.append("DeviceID", m_deviceID)
			.append("GraphID", m_graphID)
			.append("IsCameraMode", m_isCameraMode)
			.toString();
	}

}
