package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Status of the script identified by a marker: whether it is running and whether it succeeded.
 */

@XmlRootElement(name="MarkedScriptStatusResponse")
public class MarkedScriptStatusResponse extends NetMessageProxy<MarkedScriptStatusResponse>
{
	/**
	 * Passed to NetMessageProxy.factory and returned by getMessageType. It equals the
	 * XmlRootElement name.
	 */
	public final static String MESSAGE_TYPE = "MarkedScriptStatusResponse";
	int m_marker = 0;
	/**
	 * Exposed as getRunning and setRunning and sent under key "Running", not under the field's
	 * name. Both flags are independent and start false.
	 */
	boolean m_scriptRunning = false;
	boolean m_success = false;
	

	/**
	 * Default constructor
	 */
	public MarkedScriptStatusResponse()
	{
		super();
	}

	/**
	 * Constructor pass through.
	 * @param session the connection object
	 */
	public MarkedScriptStatusResponse(NetSession session)
	{
		super(session);
	}
	
	/**
	 * Parameterized factory.
	 * This reads a messages from the wire and creates the appropriate derived NetMessageProxy object.
	 * @param incomingMessage the messages to create a derived class from
	 * @return a new message object based on the derived class
	 */
 	public static MarkedScriptStatusResponse factory(NetMessage incomingMessage)
	{
		// Delegates with this type string and class, so the result is typed as
		// MarkedScriptStatusResponse.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MarkedScriptStatusResponse.class);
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
	 * Running.
	 */
	@XmlElement(name = "Running")
	public boolean getRunning()
	{
		// The field is m_scriptRunning, but the XML element and the wire key are both "Running".
		return m_scriptRunning;
	}
	public void setRunning(boolean newValue)
	{
		m_scriptRunning = newValue;
	}
	
	/**
	 * Success.
	 */
	@XmlElement(name = "Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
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
		// Running
		m_scriptRunning = importObj.getBool("Running");
		// Success
		m_success = importObj.getBool("Success");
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
		// Running
		exportObj.putBool("Running", m_scriptRunning);
		// Success
		exportObj.putBool("Success", m_success);
	}

	/**
	 * Clone this object.
	 * @return a fully cloned object
	 */
	@Override
	public MarkedScriptStatusResponse clone()
	{
		// Made with the no-argument constructor, so the copy has no session. The marker and both
		// flags are copied by value.
		MarkedScriptStatusResponse c = new MarkedScriptStatusResponse();
		c.setMarker(getMarker());
		c.setRunning(getRunning());
		c.setSuccess(getSuccess());
		return c;
	}

	/**
	 * Dump this message as a string. Useful in debugging,
	 * @return a reasonable set of messages about this message
	 */
	@Override
	public String toString()
	{
		// Labels follow the wire keys "Running" and "Success" rather than the field names.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Marker", m_marker)
			.append("Running", m_scriptRunning)
			.append("Success", m_success)
			.toString();
	}

}
