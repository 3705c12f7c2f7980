/*
 * Sends a single int under the key Qid as a GetQidRequest message. The value goes to and from a
 * NetMessage through the convert methods and appears as an XML element through getQid. The static
 * factory passes incoming messages to NetMessageProxy.factory with this type string and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GetQidRequest")
public class GetQidRequest extends NetMessageProxy<GetQidRequest>
{
    public static final String MESSAGE_TYPE = "GetQidRequest";

    public GetQidRequest()
    {
    }

    public GetQidRequest(NetSession session)
    {
        super(session);
    }

    public static GetQidRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GetQidRequest.class);
    }

    /**
     * Backs getQid and setQid and is the value the Qid key reads and writes; it starts at 0.
     */
    int m_dummy = 0;

    @XmlElement(name = "Qid")
    public int getQid()
    {
        return m_dummy;
    }

    public void setQid(int newValue)
    {
        m_dummy = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj)
    {
        // Uses the same key Qid as the XmlElement name on getQid, so the NetMessage and XML forms
        // line up.
        m_dummy = importObj.getInt("Qid");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("Qid", m_dummy);
    }

    public GetQidRequest clone()
    {
        // The copy carries the Qid value only, with no session.
        GetQidRequest c = new GetQidRequest();
        c.setQid(getQid());
        return c;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("Qid", m_dummy)
                                        .toString();
    }
}
