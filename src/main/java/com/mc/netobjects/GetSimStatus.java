/*
 * A GetSimStatus message with no payload: the convert methods read and write nothing, so only the
 * type tag identifies it. The static factory passes incoming messages to NetMessageProxy.factory
 * with that tag and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GetSimStatus")
public class GetSimStatus extends NetMessageProxy<GetSimStatus>
{
    public static final String MESSAGE_TYPE = "GetSimStatus";

    public GetSimStatus()
    {
    }

    public GetSimStatus(NetSession session)
    {
        super(session);
    }

    public static GetSimStatus factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GetSimStatus.class);
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Empty because the message has no fields; a field added here must also be written in
     * convertToNetMessage and copied in clone.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
    }

    public GetSimStatus clone()
    {
        // With nothing to copy, clone returns a new empty instance without a session.
        GetSimStatus c = new GetSimStatus();
        return c;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType()).toString();
    }
}
