/*
 * Returns a single int under the key Qid as a GetQidResponse message. The value moves to and from
 * a NetMessage through the convert methods and appears as an XML element through getQid. The
 * static factory passes incoming messages to NetMessageProxy.factory with this type string and
 * class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GetQidResponse")
public class GetQidResponse extends NetMessageProxy<GetQidResponse>
{
    public static final String MESSAGE_TYPE = "GetQidResponse";

    public GetQidResponse()
    {
    }

    public GetQidResponse(NetSession session)
    {
        super(session);
    }

    public static GetQidResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GetQidResponse.class);
    }

    /**
     * Starts at 0, so a response never set or read reports Qid 0.
     */
    int m_qid = 0;

    @XmlElement(name = "Qid")
    public int getQid()
    {
        return m_qid;
    }

    public void setQid(int newValue)
    {
        m_qid = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj)
    {
        // Reads the same key convertToNetMessage writes, so a round trip keeps the value.
        m_qid = importObj.getInt("Qid");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("Qid", m_qid);
    }

    public GetQidResponse clone()
    {
        // The copy carries the Qid only; no session is passed to the no-argument constructor.
        GetQidResponse c = new GetQidResponse();
        c.setQid(getQid());
        return c;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("Qid", m_qid)
                                        .toString();
    }
}
