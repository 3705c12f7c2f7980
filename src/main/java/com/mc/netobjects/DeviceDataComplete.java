/*
 * Network message of type "DeviceDataComplete" reporting whether something succeeded, with an
 * optional text message. The success flag travels as the bool key "Success" and the text as
 * "FailureMessage", names shared by the XML elements and by both conversion methods.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = DeviceDataComplete.MESSAGE_TYPE)
public class DeviceDataComplete extends NetMessageProxy<DeviceDataComplete>
{
	public final static String MESSAGE_TYPE = "DeviceDataComplete";

	/**
	 * Defaults to false, with a null message, so an instance sent without setters reports failure
	 * and carries no text.
	 */
	boolean		m_success	= false;
	/**
	 * Exposed and exchanged under the name "FailureMessage", not under the field's own name, so
	 * lookups of the key must use that spelling.
	 */
	String		m_message	= null;

	public DeviceDataComplete()
	{
	}

	public DeviceDataComplete(NetSession netSession)
	{
		super(netSession);
	}

	public static DeviceDataComplete factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceDataComplete.class);
	}

	@XmlElement(name = "Success")
	public boolean getSuccess()
	{
		return m_success;
	}

	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}

	@XmlElement(name = "FailureMessage")
	public String getFailureMessage()
	{
		return m_message;
	}

	public void setFailureMessage(String newValue)
	{
		m_message = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_success = importObj.getBool("Success");
		m_message = importObj.getString("FailureMessage");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success", m_success);
		exportObj.putString("FailureMessage", m_message);
	}

	@Override
	public DeviceDataComplete clone()
	{
		DeviceDataComplete clone = new DeviceDataComplete();
		clone.setSuccess(getSuccess());
		clone.setFailureMessage(getFailureMessage());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("Success", m_success)
				.append("FailureMessage", m_message)
				.toString();
	}
}
