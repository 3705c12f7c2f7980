/*
 * Returns a username and password pair as a GetMuserCredentialsResponse message. Both strings move
 * to and from a NetMessage under the keys Username and Password and appear as XML elements of
 * those names. The static factory passes incoming messages, this type string and class to
 * NetMessageProxy.factory. toString replaces a set password with a mask.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GetMuserCredentialsResponse")
public class GetMuserCredentialsResponse extends NetMessageProxy<GetMuserCredentialsResponse>
{
    public static final String MESSAGE_TYPE = "GetMuserCredentialsResponse";

    public GetMuserCredentialsResponse()
    {
    }

    public GetMuserCredentialsResponse(NetSession session)
    {
        super(session);
    }

    public static GetMuserCredentialsResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GetMuserCredentialsResponse.class);
    }

    /**
     * Null until set or read; convertToNetMessage hands a null to putString unchanged.
     */
    String m_username = null;

    @XmlElement(name = "Username")
    public String getUsername()
    {
        return m_username;
    }

    public void setUsername(String newValue)
    {
        m_username = newValue;
    }

    String m_password = null;

    @XmlElement(name = "Password")
    public String getPassword()
    {
        return m_password;
    }

    public void setPassword(String newValue)
    {
        m_password = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj)
    {
        m_username = importObj.getString("Username");
        // Keys match those written in convertToNetMessage and named by the XmlElement annotations,
        // so NetMessage and XML forms carry the same fields.
        m_password = importObj.getString("Password");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("Username", m_username);
        exportObj.putString("Password", m_password);
    }

    public GetMuserCredentialsResponse clone()
    {
        // The copy has no session; String references are shared, and strings are immutable.
        GetMuserCredentialsResponse c = new GetMuserCredentialsResponse();
        c.setUsername(getUsername());
        c.setPassword(getPassword());
        return c;
    }

    public String toString()
    {
        // A set password prints as ****, an unset one as null, so output reveals only whether it
        // is present.
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("Username", m_username)
                                        .append("Password", m_password == null ? null : "****")
                                        .toString();
    }
}
