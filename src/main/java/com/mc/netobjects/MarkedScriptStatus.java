package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Checking for the status of the script identified by a marker.
 */

@XmlRootElement(name="MarkedScriptStatus")
public class MarkedScriptStatus extends NetMessageProxy<MarkedScriptStatus>
{
	/**
	 * Passed to NetMessageProxy.factory and returned by getMessageType. It equals the
	 * XmlRootElement name, so rename both together.
	 */
	public final static String MESSAGE_TYPE = "MarkedScriptStatus";
	/**
	 * The only payload. It reads 0 until set or loaded, and uses key "Marker" in both converters
	 * and in XML.
	 */
	int m_marker = 0;
	

	/**
	 * Default constructor
	 */
	public MarkedScriptStatus()
	{
		super();
	}

	/**
	 * Constructor pass through.
	 * @param session the connection object
	 */
	public MarkedScriptStatus(NetSession session)
	{
		super(session);
	}
	
	/**
	 * Parameterized factory.
	 * This reads a messages from the wire and creates the appropriate derived NetMessageProxy object.
	 * @param incomingMessage the messages to create a derived class from
	 * @return a new message object based on the derived class
	 */
 	public static MarkedScriptStatus factory(NetMessage incomingMessage)
	{
		// Delegates with this type string and class, so the result is typed as MarkedScriptStatus.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MarkedScriptStatus.class);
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
	}

	/**
	 * Clone this object.
	 * @return a fully cloned object
	 */
	@Override
	public MarkedScriptStatus clone()
	{
		// Built with the no-argument constructor, so no session reaches the copy. Only the marker
		// is carried over.
		MarkedScriptStatus c = new MarkedScriptStatus();
		c.setMarker(getMarker());
		return c;
	}

	/**
	 * Dump this message as a string. Useful in debugging,
	 * @return a reasonable set of messages about this message
	 */
	@Override
	public String toString()
	{
		// Prints the message type and then the marker under its wire key.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Marker", m_marker)
			.toString();
	}

}
