/*
 * Carries four text fields, a delivery method, recipient, subject and body, as a network message
 * of type "DeliverNotification". The fields are filled through the setters or by
 * convertFromNetMessage, which reads the same-named string keys from an incoming NetMessage.
 * convertToNetMessage writes them back under those keys, and the XML element names match the keys,
 * so the XML and wire forms line up.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = DeliverNotification.MESSAGE_TYPE)
public class DeliverNotification extends NetMessageProxy<DeliverNotification>
{
	/**
	 * Used both as the XML root element name and as the type passed to the shared factory, so
	 * changing it changes both forms at once.
	 */
	public final static String MESSAGE_TYPE = "DeliverNotification";

	String		m_deliveryMethod	= null;
	String		m_recipient			= null;
	String		m_subject			= null;
	String		m_body				= null;

	public DeliverNotification()
	{
	}

	public DeliverNotification(NetSession netSession)
	{
		super(netSession);
	}

	/**
	 * Delegates to NetMessageProxy.factory with this class's type string and class object.
	 */
	public static DeliverNotification factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeliverNotification.class);
	}

	@XmlElement(name = "DeliveryMethod")
	public String getDeliveryMethod()
	{
		return m_deliveryMethod;
	}

	public void setDeliveryMethod(String newValue)
	{
		m_deliveryMethod = newValue;
	}

	@XmlElement(name = "Recipient")
	public String getRecipient()
	{
		return m_recipient;
	}

	public void setRecipient(String newValue)
	{
		m_recipient = newValue;
	}

	@XmlElement(name = "Subject")
	public String getSubject()
	{
		return m_subject;
	}

	public void setSubject(String newValue)
	{
		m_subject = newValue;
	}

	@XmlElement(name = "Body")
	public String getBody()
	{
		return m_body;
	}

	public void setBody(String newValue)
	{
		m_body = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Each key read here must match the key written in convertToNetMessage and the XmlElement
		// name on its getter, or a round trip loses that field.
		m_deliveryMethod = importObj.getString("DeliveryMethod");
		m_recipient = importObj.getString("Recipient");
		m_subject = importObj.getString("Subject");
		m_body = importObj.getString("Body");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putString("DeliveryMethod", m_deliveryMethod);
		exportObj.putString("Recipient", m_recipient);
		exportObj.putString("Subject", m_subject);
		exportObj.putString("Body", m_body);
	}

	@Override
	public DeliverNotification clone()
	{
		// Copies only the four fields, and the copy is built with the no-argument constructor
		// rather than with a NetSession.
		DeliverNotification clone = new DeliverNotification();
		clone.setDeliveryMethod(getDeliveryMethod());
		clone.setRecipient(getRecipient());
		clone.setSubject(getSubject());
		clone.setBody(getBody());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("DeliveryMethod", m_deliveryMethod)
				.append("Recipient", m_recipient)
				.append("Subject", m_subject)
				.append("Body", m_body)
				.toString();
	}
}
