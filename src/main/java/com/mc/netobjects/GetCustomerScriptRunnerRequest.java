/*
 * Carries one customer id as a GetCustomerScriptRunnerRequest message, in two forms. One is an int
 * read and written under the key CustomerId on a NetMessage by the convert methods. The other is
 * an XML element of the same name, produced through the annotated getter. The static factory hands
 * an incoming message, together with this type string and class, to the shared
 * NetMessageProxy.factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GetCustomerScriptRunnerRequest")
public class GetCustomerScriptRunnerRequest extends NetMessageProxy<GetCustomerScriptRunnerRequest>
{
    /**
     * Type tag returned by getMessageType and passed to factory; it matches the XmlRootElement
     * name.
     */
    public static final String MESSAGE_TYPE = "GetCustomerScriptRunnerRequest";

    public GetCustomerScriptRunnerRequest()
    {
    }

    public GetCustomerScriptRunnerRequest(NetSession session)
    {
        super(session);
    }

    public static GetCustomerScriptRunnerRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GetCustomerScriptRunnerRequest.class);
    }

    /**
     * Starts at 0, so a request never set or read sends customer id 0.
     */
    int m_custId = 0;

    @XmlElement(name = "CustomerId")
    public int getCustomerId()
    {
        return m_custId;
    }

    public void setCustomerId(int newValue)
    {
        m_custId = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj)
    {
        // The key must stay the same string as in convertToNetMessage, or a round trip loses the
        // value.
        m_custId = importObj.getInt("CustomerId");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("CustomerId", m_custId);
    }

    public GetCustomerScriptRunnerRequest clone()
    {
        // Built with the no-argument constructor, so the copy has no session; only the customer id
        // is carried over.
        GetCustomerScriptRunnerRequest c = new GetCustomerScriptRunnerRequest();
        c.setCustomerId(getCustomerId());
        return c;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("CustomerId", m_custId)
                                        .toString();
    }
}
