/*
 * Defines a LoginOverride message with no fields. Import and export do nothing, so only the type
 * string, supplied by factory and getMessageType, identifies it. clone and toString likewise carry
 * nothing beyond that type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LoginOverride")
public class LoginOverride extends NetMessageProxy<LoginOverride>
{
    public static final String MESSAGE_TYPE = "LoginOverride";

    public LoginOverride()
	{
		super();
	}

	public LoginOverride(NetSession session)
	{
		super(session);
	}
	
    public static LoginOverride factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LoginOverride.class);
    }

    @Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	/**
	 * No payload is read here or written in convertToNetMessage; only the message type is
	 * exchanged.
	 */
	@Override
    public void convertFromNetMessage(NetMessage importObj)
    {
    }
    
	@Override
    public void convertToNetMessage(NetMessage exportObj)
    {
    }
    
	@Override
    public LoginOverride clone()
    {
        LoginOverride clone = new LoginOverride();
    	return clone;
    }

	@Override
	public String toString()
	{
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .toString();
	}
}
