/*
 * Asks, for one user id, as a GetRetainedDevicesRequest message. The int moves to and from a
 * NetMessage under the key UserID and appears as an XML element of that name. The static factory
 * passes incoming messages to NetMessageProxy.factory with this type string and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GetRetainedDevicesRequest")
public class GetRetainedDevicesRequest extends NetMessageProxy<GetRetainedDevicesRequest>
{
    public static final String MESSAGE_TYPE = "GetRetainedDevicesRequest";

    public GetRetainedDevicesRequest()
    {
    }

    public GetRetainedDevicesRequest(NetSession session)
    {
        super(session);
    }

    public static GetRetainedDevicesRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GetRetainedDevicesRequest.class);
    }

    /**
     * Defaults to 0, so a request never given a user id sends 0.
     */
    int m_userID = 0;

    @XmlElement(name = "UserID")
    public int getUserID()
    {
        return m_userID;
    }

    public void setUserID(int newValue)
    {
        m_userID = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj)
    {
        // The key UserID must match the one in convertToNetMessage and the XmlElement name, or the
        // value is lost between forms.
        m_userID = importObj.getInt("UserID");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("UserID", m_userID);
    }

    public GetRetainedDevicesRequest clone()
    {
        // The copy has the same user id but no session, since it uses the no-argument constructor.
        GetRetainedDevicesRequest c = new GetRetainedDevicesRequest();
        c.setUserID(getUserID());
        return c;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("UserID", m_userID)
                                        .toString();
    }
}
