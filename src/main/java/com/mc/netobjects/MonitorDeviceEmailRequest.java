package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request to have the indicated e-mail recipients notified about a particular device.
 */

@XmlRootElement(name="MonitorDeviceEmailRequest")
public class MonitorDeviceEmailRequest extends NetMessageProxy<MonitorDeviceEmailRequest>
{
	/**
	 * Passed to NetMessageProxy.factory and returned by getMessageType. It equals the
	 * XmlRootElement name, so keep both in step.
	 */
	public final static String MESSAGE_TYPE = "MonitorDeviceEmailRequest";
	/**
	 * IDs read 0 and strings read null until set or loaded. The XML element names and the wire
	 * keys use "ID" in capitals, unlike "DeviceId" in MarkedScriptExternalTrigger.
	 */
	int m_deviceID = 0;
	String m_deviceName = null;
	int m_inviteeID = 0;
	String m_inviteeName = null;
	/**
	 * Every recipient goes in this one string. It is passed through unchanged by both converters,
	 * clone and toString.
	 */
	String m_emailAddresses = null;
	

	/**
	 * Default constructor
	 */
	public MonitorDeviceEmailRequest()
	{
		super();
	}

	/**
	 * Constructor pass through.
	 * @param session the connection object
	 */
	public MonitorDeviceEmailRequest(NetSession session)
	{
		super(session);
	}
	
	/**
	 * Parameterized factory.
	 * This reads a messages from the wire and creates the appropriate derived NetMessageProxy object.
	 * @param incomingMessage the messages to create a derived class from
	 * @return a new message object based on the derived class
	 */
 	public static MonitorDeviceEmailRequest factory(NetMessage incomingMessage)
	{
		// Delegates with this type string and class, so the result is typed as
		// MonitorDeviceEmailRequest.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, MonitorDeviceEmailRequest.class);
	}

	/**
	 * DeviceID.
	 */
	@XmlElement(name = "DeviceID")
	public int getDeviceID()
	{
		return m_deviceID;
	}
	public void setDeviceID(int newValue)
	{
		m_deviceID = newValue;
	}
	
	/**
	 * DeviceName.
	 */
	@XmlElement(name = "DeviceName")
	public String getDeviceName()
	{
		return m_deviceName;
	}
	public void setDeviceName(String newValue)
	{
		m_deviceName = newValue;
	}
	
	/**
	 * InviteeID.
	 */
	@XmlElement(name = "InviteeID")
	public int getInviteeID()
	{
		return m_inviteeID;
	}
	public void setInviteeID(int newValue)
	{
		m_inviteeID = newValue;
	}
	
	/**
	 * InviteeName.
	 */
	@XmlElement(name = "InviteeName")
	public String getInviteeName()
	{
		return m_inviteeName;
	}
	public void setInviteeName(String newValue)
	{
		m_inviteeName = newValue;
	}
	
	/**
	 * EmailAddresses.
	 */
	@XmlElement(name = "EmailAddresses")
	public String getEmailAddresses()
	{
		return m_emailAddresses;
	}
	public void setEmailAddresses(String newValue)
	{
		m_emailAddresses = newValue;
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
		// DeviceID
		m_deviceID = importObj.getInt("DeviceID");
		// DeviceName
		m_deviceName = importObj.getString("DeviceName");
		// InviteeID
		m_inviteeID = importObj.getInt("InviteeID");
		// InviteeName
		m_inviteeName = importObj.getString("InviteeName");
		// EmailAddresses
		m_emailAddresses = importObj.getString("EmailAddresses");
	}

	/**
	 * Load a persistable NetMessage with the contents of this object
	 * @param exportObj the target NetMessage
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// DeviceID
		exportObj.putInt("DeviceID", m_deviceID);
		// DeviceName
		exportObj.putString("DeviceName", m_deviceName);
		// InviteeID
		exportObj.putInt("InviteeID", m_inviteeID);
		// InviteeName
		exportObj.putString("InviteeName", m_inviteeName);
		// EmailAddresses
		exportObj.putString("EmailAddresses", m_emailAddresses);
	}

	/**
	 * Clone this object.
	 * @return a fully cloned object
	 */
	@Override
	public MonitorDeviceEmailRequest clone()
	{
		// Built with the no-argument constructor, so the copy gets no session. The two IDs are
		// copied by value and the three strings by reference.
		MonitorDeviceEmailRequest c = new MonitorDeviceEmailRequest();
		c.setDeviceID(getDeviceID());
		c.setDeviceName(getDeviceName());
		c.setInviteeID(getInviteeID());
		c.setInviteeName(getInviteeName());
		c.setEmailAddresses(getEmailAddresses());
		return c;
	}

	/**
	 * Dump this message as a string. Useful in debugging,
	 * @return a reasonable set of messages about this message
	 */
	@Override
	public String toString()
	{
		// Prints all five fields, recipients included, under their wire keys.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("DeviceID", m_deviceID)
			.append("DeviceName", m_deviceName)
			.append("InviteeID", m_inviteeID)
			.append("InviteeName", m_inviteeName)
			.append("EmailAddresses", m_emailAddresses)
			.toString();
	}

}
