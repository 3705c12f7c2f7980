package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Trigger an external script to get started.
 *
 * Carries a marker, the requesting username, the device id and a script argument.
 */

@XmlRootElement(name="MarkedScriptExternalTrigger")
public class MarkedScriptExternalTrigger extends NetMessageProxy<MarkedScriptExternalTrigger>
{
	/**
	 * Passed to NetMessageProxy.factory and returned by getMessageType. It matches the
	 * XmlRootElement name, so change both together.
	 */
	public final static String MESSAGE_TYPE = "MarkedScriptExternalTrigger";
	/**
	 * The keys "Marker", "Username", "DeviceId" and "ScriptArg1" appear in both converters and as
	 * XmlElement names. Renaming one means changing all three places. Fields stay 0 or null until
	 * they are set or loaded.
	 */
	int m_marker = 0;
	String m_username = null;
	int m_deviceId = 0;
	String m_scriptArg1 = null;
	

	/**
	 * Default constructor
	 */
	public MarkedScriptExternalTrigger()
	{
		super();
	}

	/**
	 * Constructor pass through.
	 * @param session the connection object
	 */
	public MarkedScriptExternalTrigger(NetSession session)
	{
		super(session);
	}
	
	/**
	 * Parameterized factory.
	 * This reads a messages from the wire and creates the appropriate derived NetMessageProxy object.
	 * @param incomingMessage the messages to create a derived class from
	 * @return a new message object based on the derived class
	 */
 	public static MarkedScriptExternalTrigger factory(NetMessage incomingMessage)
	{
		// Hands over this type string and this class, so the result is typed as
		// MarkedScriptExternalTrigger.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MarkedScriptExternalTrigger.class);
	}

	/**
	 * Marker.
	 */
	@XmlElement(name = "Marker")
	public int getMarker()
	{
		return m_marker;
	}
	public void setMarker(int newValue)
	{
		m_marker = newValue;
	}
	
	/**
	 * Username.
	 */
	@XmlElement(name = "Username")
	public String getUsername()
	{
		return m_username;
	}
	public void setUsername(String newValue)
	{
		m_username = newValue;
	}
	
	/**
	 * DeviceId.
	 */
	@XmlElement(name = "DeviceId")
	public int getDeviceId()
	{
		return m_deviceId;
	}
	public void setDeviceId(int newValue)
	{
		m_deviceId = newValue;
	}
	
	/**
	 * ScriptArg1.
	 */
	@XmlElement(name = "ScriptArg1")
	public String getScriptArg1()
	{
		return m_scriptArg1;
	}
	public void setScriptArg1(String newValue)
	{
		m_scriptArg1 = newValue;
	}

	/**
	 * Get the message type for use with factories and debugging.
	 * @return a string that defines the type of the message
	 */
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	/**
	 * Load target object with the contents of a NetMessage.
	 * @param importObj the source NetMessage
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Marker
		m_marker = importObj.getInt("Marker");
		// Username
		m_username = importObj.getString("Username");
		// DeviceId
		m_deviceId = importObj.getInt("DeviceId");
		// ScriptArg1
		m_scriptArg1 = importObj.getString("ScriptArg1");
	}

	/**
	 * Load a persistable NetMessage with the contents of this object
	 * @param exportObj the target NetMessage
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// Marker
		exportObj.putInt("Marker", m_marker);
		// Username
		exportObj.putString("Username", m_username);
		// DeviceId
		exportObj.putInt("DeviceId", m_deviceId);
		// ScriptArg1
		exportObj.putString("ScriptArg1", m_scriptArg1);
	}

	/**
	 * Clone this object.
	 * @return a fully cloned object
	 */
	@Override
	public MarkedScriptExternalTrigger clone()
	{
		// Built with the no-argument constructor, so no session is passed to the copy. The two
		// strings are copied by reference, which is harmless because String is immutable.
		MarkedScriptExternalTrigger c = new MarkedScriptExternalTrigger();
		c.setMarker(getMarker());
		c.setUsername(getUsername());
		c.setDeviceId(getDeviceId());
		c.setScriptArg1(getScriptArg1());
		return c;
	}

	/**
	 * Dump this message as a string. Useful in debugging,
	 * @return a reasonable set of messages about this message
	 */
	@Override
	public String toString()
	{
		// Labels match the wire keys so a dump lines up with the message. The message type is
		// printed first.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Marker", m_marker)
			.append("Username", m_username)
			.append("DeviceId", m_deviceId)
			.append("ScriptArg1", m_scriptArg1)
			.toString();
	}

}
