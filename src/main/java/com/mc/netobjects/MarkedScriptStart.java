package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Start of a marked script, identified by its marker, with one script argument.
 */

@XmlRootElement(name="MarkedScriptStart")
public class MarkedScriptStart extends NetMessageProxy<MarkedScriptStart>
{
	/**
	 * Passed to NetMessageProxy.factory and returned by getMessageType. It matches the
	 * XmlRootElement name, so keep the two equal.
	 */
	public final static String MESSAGE_TYPE = "MarkedScriptStart";
	/**
	 * Stays 0 and null until set or loaded. The same "Marker" and "ScriptArg1" keys are used by
	 * both converters and the XML names.
	 */
	int m_marker = 0;
	String m_scriptArg1 = null;
	

	/**
	 * Default constructor
	 */
	public MarkedScriptStart()
	{
		super();
	}

	/**
	 * Constructor pass through.
	 * @param session the connection object
	 */
	public MarkedScriptStart(NetSession session)
	{
		super(session);
	}
	
	/**
	 * Parameterized factory.
	 * This reads a messages from the wire and creates the appropriate derived NetMessageProxy object.
	 * @param incomingMessage the messages to create a derived class from
	 * @return a new message object based on the derived class
	 */
 	public static MarkedScriptStart factory(NetMessage incomingMessage)
	{
		// Delegates with this type string and class, so the result is typed as MarkedScriptStart.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MarkedScriptStart.class);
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
	 * Script Argument 1.
	 * This could be anything.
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
		// ScriptArg1
		exportObj.putString("ScriptArg1", m_scriptArg1);
	}

	/**
	 * Clone this object.
	 * @return a fully cloned object
	 */
	@Override
	public MarkedScriptStart clone()
	{
		// Made with the no-argument constructor, so the copy gets no session. The marker and the
		// argument string are copied as they are.
		MarkedScriptStart c = new MarkedScriptStart();
		c.setMarker(getMarker());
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
		// Labels repeat the wire keys, with the message type first.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Marker", m_marker)
			.append("ScriptArg1", m_scriptArg1)
			.toString();
	}

}
