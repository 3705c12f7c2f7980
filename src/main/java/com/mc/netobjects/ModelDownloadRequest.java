package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ModelDownloadRequest")
public class ModelDownloadRequest extends NetMessageProxy<ModelDownloadRequest>
{
	/**
	 * Passed to NetMessageProxy.factory and returned by getMessageType. It equals the
	 * XmlRootElement name, so change both together.
	 */
	public final static String MESSAGE_TYPE = "ModelDownloadRequest";
	/**
	 * Null until set or loaded. It is sent under key "PlatformName", which is also its XML element
	 * name.
	 */
	String m_platformName = null;
	

	/**
	 * Default constructor
	 */
	public ModelDownloadRequest()
	{
		super();
	}

	/**
	 * Constructor pass through.
	 * @param session the connection object
	 */
	public ModelDownloadRequest(NetSession session)
	{
		super(session);
	}
	
	/**
	 * Parameterized factory.
	 * This reads a messages from the wire and creates the appropriate derived NetMessageProxy object.
	 * @param incomingMessage the messages to create a derived class from
	 * @return a new message object based on the derived class
	 */
 	public static ModelDownloadRequest factory(NetMessage incomingMessage)
	{
		// Delegates with this type string and class, so the result is typed as
		// ModelDownloadRequest.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ModelDownloadRequest.class);
	}

	/**
	 * Platform Name.
	 */
	@XmlElement(name = "PlatformName")
	public String getPlatformName()
	{
		return m_platformName;
	}
	public void setPlatformName(String newValue)
	{
		m_platformName = newValue;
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
		// Platform Name
		m_platformName = importObj.getString("PlatformName");
	}

	/**
	 * Load a persistable NetMessage with the contents of this object
	 * @param exportObj the target NetMessage
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// Platform Name
		exportObj.putString("PlatformName", m_platformName);
	}

	/**
	 * Clone this object.
	 * @return a fully cloned object
	 */
	@Override
	public ModelDownloadRequest clone()
	{
		// Built with the no-argument constructor, so no session is passed. The name string is
		// shared, which is harmless since String is immutable.
		ModelDownloadRequest c = new ModelDownloadRequest();
		c.setPlatformName(getPlatformName());
		return c;
	}

	/**
	 * Dump this message as a string. Useful in debugging,
	 * @return a reasonable set of messages about this message
	 */
	@Override
	public String toString()
	{
		// Prints the message type and then the platform name under its wire key.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("PlatformName", m_platformName)
			.toString();
	}

}
