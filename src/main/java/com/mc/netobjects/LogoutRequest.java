/*
 * A logout request with no fields of its own: the message type alone carries the meaning, so both
 * convert methods do nothing and clone just returns a new empty instance. factory builds one from
 * an incoming message through the shared proxy factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LogoutRequest")
public class LogoutRequest extends NetMessageProxy<LogoutRequest>
{
    public static final String MESSAGE_TYPE = "LogoutRequest";

    public LogoutRequest() {}

    public LogoutRequest(NetSession session)
    {
        super(session);
    }

    public static LogoutRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LogoutRequest.class);
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * The body is empty because there is no payload; anything in the incoming message beyond its
     * type is ignored.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
    }

    public LogoutRequest clone()
    {
        LogoutRequest clone = new LogoutRequest();

        return clone;
    }

    /**
     * Prints only the message type, since there are no fields.
     */
    public String toString()
    {
        return (new ToStringBuilder(this).append("MessageType", getMessageType())).toString();
    }
}
