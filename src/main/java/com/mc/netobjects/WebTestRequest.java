/*
 * Models a test request holding two free-form strings, a type and a body. They are copied field by
 * field into and out of a NetMessage under the keys Type and Body, and JAXB sees them under the
 * same names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "WebTestRequest")
public class WebTestRequest extends NetMessageProxy<WebTestRequest> {

	static public final String MESSAGE_TYPE = "WebTestRequest";

	/**
	 * Both strings start empty rather than null, so a fresh request exports two empty strings; the
	 * setters accept any value, including null.
	 */
	String m_type = "";
	String m_body = "";


	public WebTestRequest(){ }

	public WebTestRequest(NetSession session) {
		super(session);
	}

	public static WebTestRequest factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, WebTestRequest.class);
	}
	
	@XmlElement(name="Type")
	public String getType() {
	 	return m_type;
	}

	public void setType(String newValue) {
	 	m_type = newValue;
	}
	

	@XmlElement(name="Body")
	public String getBody() {
	 	return m_body;
	}

	public void setBody(String newValue) {
	 	m_body = newValue;
	}
	

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)	{
		m_type = importObj.getString("Type");
		m_body = importObj.getString("Body");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)	{
		exportObj.putString("Type", m_type);
		exportObj.putString("Body", m_body);
	}


	@Override
	public WebTestRequest clone() {
		// Strings are immutable, so sharing the same references leaves the copy independent of
		// this object.
		WebTestRequest clone = new WebTestRequest();
		clone.setType(this.getType());
		clone.setBody(this.getBody());
		return clone;
	}	

	@Override
	public String toString()	{
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("Type", m_type)
				.append("Body", m_body).toString();
	}

}
