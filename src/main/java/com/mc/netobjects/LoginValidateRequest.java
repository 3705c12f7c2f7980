/*
 * Carries a username and password as a request message, converted to and from a NetMessage under
 * the keys Username and Password and to XML under the same element names; clone copies both values
 * and toString hides the password.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LoginValidateRequest")
public class LoginValidateRequest extends NetMessageProxy<LoginValidateRequest>
{
    public static final String MESSAGE_TYPE = "LoginValidateRequest";

    /**
     * Both fields start as null and stay null until a setter or convertFromNetMessage fills them;
     * convertToNetMessage writes them as they are.
     */
    String m_username = null;
    String m_password = null;

    public LoginValidateRequest() {}

    public LoginValidateRequest(NetSession session)
    {
        super(session);
    }

    public static LoginValidateRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LoginValidateRequest.class);
    }

    @XmlElement(name="Username")
    public String getUsername()
    {
        return m_username;
    }

    public void setUsername(String newValue)
    {
        m_username = newValue;
    }

    @XmlElement(name="Password")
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
        m_password = importObj.getString("Password");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("Username", m_username);
        exportObj.putString("Password", m_password);
    }

    /**
     * Copies both values through the getters and setters into an instance built with the
     * no-argument constructor, so the copy is not bound through the session constructor.
     */
    public LoginValidateRequest clone()
    {
        LoginValidateRequest clone = new LoginValidateRequest();
        clone.setUsername(getUsername());
        clone.setPassword(getPassword());

        return clone;
    }

    /**
     * A set password prints as **** and an unset one as <null>, so logging the request shows the
     * username but not the password.
     */
    public String toString()
    {
        return (new ToStringBuilder(this).append("MessageType", getMessageType()).append("Username", m_username).append("Password", m_password == null ? null : "****")).toString();
    }
}
