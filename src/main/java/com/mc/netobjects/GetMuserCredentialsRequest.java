/*
 * Requests credentials for a customer id and device id pair as a GetMuserCredentialsRequest
 * message. Both ints are written under the keys CustomerId and DeviceId in convertToNetMessage and
 * read back under the same keys in convertFromNetMessage. The annotated getters give the XML form.
 * The static factory passes incoming messages, this type string and this class to
 * NetMessageProxy.factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GetMuserCredentialsRequest")
public class GetMuserCredentialsRequest extends NetMessageProxy<GetMuserCredentialsRequest>
{
    public static final String MESSAGE_TYPE = "GetMuserCredentialsRequest";

    public GetMuserCredentialsRequest()
    {
    }

    public GetMuserCredentialsRequest(NetSession session)
    {
        super(session);
    }

    public static GetMuserCredentialsRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GetMuserCredentialsRequest.class);
    }

    /**
     * Both ids default to 0, so an unset field goes out as 0 rather than being left out.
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

    int m_deviceId = 0;

    @XmlElement(name = "DeviceId")
    public int getDeviceId()
    {
        return m_deviceId;
    }

    public void setDeviceId(int newValue)
    {
        m_deviceId = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj)
    {
        m_custId = importObj.getInt("CustomerId");
        // Each field is overwritten from the message; the two reads use separate keys, so their
        // order does not matter.
        m_deviceId = importObj.getInt("DeviceId");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("CustomerId", m_custId);
        exportObj.putInt("DeviceId", m_deviceId);
    }

    public GetMuserCredentialsRequest clone()
    {
        // The copy takes both ids but no session, since it is built with the no-argument
        // constructor.
        GetMuserCredentialsRequest c = new GetMuserCredentialsRequest();
        c.setCustomerId(getCustomerId());
        c.setDeviceId(getDeviceId());
        return c;
    }

    public String toString()
    {
        // Both ids print in full, along with the type tag from getMessageType.
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("CustomerId", m_custId)
                                        .append("DeviceId", m_deviceId)
                                        .toString();
    }
}
