/*
 * Reports whether a password change worked as a single success flag. The flag moves to and from a
 * NetMessage under the Success key and is bound to XML through the same getter; clone and toString
 * carry only that flag.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ChangePasswordResponse")
public class ChangePasswordResponse
	extends NetMessageProxy<ChangePasswordResponse>
{
	/**
	 * Returned by getMessageType and passed to NetMessageProxy.factory; it equals the
	 * XmlRootElement name.
	 */
	public static final String MESSAGE_TYPE = "ChangePasswordResponse";

	boolean m_success;
	@XmlElement(name = "Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}
	

	public ChangePasswordResponse()
	{
		// The flag is false until set, so a response built without setSuccess reports false.
		m_success = false;
	}
	
	public ChangePasswordResponse(NetSession session)
	{
		super(session);
	}
	
	public static ChangePasswordResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ChangePasswordResponse.class);
	}
	
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// The key must match the one written in convertToNetMessage.
		m_success = importObj.getBool("Success");
		
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success", m_success);
		
	}
	
	@Override
	public ChangePasswordResponse clone()
	{
		ChangePasswordResponse clone = new ChangePasswordResponse();
		clone.setSuccess(getSuccess());		
		return clone;
	}
	
	@Override
	public String toString() 
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Success", m_success)
			.toString();
	}
}
