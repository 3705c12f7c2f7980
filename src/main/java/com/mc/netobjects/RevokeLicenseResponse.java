/*
 * Carries a "RevokeLicenseResponse" message whose only content is a Success flag, read and written
 * under the "Success" key and exposed to XML through getSuccess.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="RevokeLicenseResponse")
public class RevokeLicenseResponse extends NetMessageProxy<RevokeLicenseResponse>
{
	public static final String MESSAGE_TYPE = "RevokeLicenseResponse";

	/**
	 * False until set or imported, so an unfilled response reports failure.
	 */
	boolean m_sucess = false;

	public RevokeLicenseResponse()
	{
		super();
	}

	public RevokeLicenseResponse(NetSession session)
	{
		super(session);
	}

	public static RevokeLicenseResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RevokeLicenseResponse.class);
	}

	@XmlElement(name="Success")
	public boolean getSuccess() 
	{
		return m_sucess;
	}

	public void setSuccess(boolean newValue) 
	{
		m_sucess = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Overwrites the flag with the message's "Success" boolean.
		m_sucess = importObj.getBool("Success");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success", m_sucess);
	}

	@Override
	public RevokeLicenseResponse clone()
	{
		// Copies only the flag into a session-less instance.
		RevokeLicenseResponse clone = new RevokeLicenseResponse();
		clone.setSuccess(getSuccess());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Success",m_sucess)
			.toString();
	}

}
