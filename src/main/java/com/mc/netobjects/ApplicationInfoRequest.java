/*
 * Request message that carries one application id. factory turns an incoming NetMessage into this
 * type through the generic NetMessageProxy.factory, keyed by MESSAGE_TYPE. The convert methods map
 * the single ApplicationID integer between the message and the field.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ApplicationInfoRequest")
public class ApplicationInfoRequest extends NetMessageProxy<ApplicationInfoRequest>
{
	/**
	 * Type name handed to NetMessageProxy.factory and returned by getMessageType, so both paths
	 * use the same string.
	 */
	public static final String MESSAGE_TYPE = "ApplicationInfoRequest";

	int m_applicationID = 0;

	public ApplicationInfoRequest()
	{
	}

	public ApplicationInfoRequest(NetSession session)
	{
		super(session);
	}

	/**
	 * Delegates to the generic proxy factory with this class's type name and class object; what
	 * happens on a type mismatch is decided there.
	 */
	public static ApplicationInfoRequest factory(NetMessage incomingMessage)
	{
		return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ApplicationInfoRequest.class));
	}

	@XmlElement (name = "ApplicationID")
	public int getApplicationID()
	{
		return(m_applicationID);
	}
	public void setApplicationID(int newValue)
	{
		m_applicationID = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	/**
	 * Reads only ApplicationID; other keys in the message are ignored.
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_applicationID = importObj.getInt("ApplicationID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("ApplicationID", m_applicationID);
	}

	/**
	 * Copies only the application id. Session or message state held by the proxy base class is not
	 * copied.
	 */
	@Override
	public ApplicationInfoRequest clone()
	{
		final ApplicationInfoRequest clone = new ApplicationInfoRequest();

		clone.setApplicationID(this.getApplicationID());

		return(clone);
	}

	@Override
	public String toString()
	{
		return(
			new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("ApplicationID", m_applicationID)
			.toString()
		);
	}
}
