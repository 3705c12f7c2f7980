/*
 * Carries a username, a password and an expiration value as a LoginKeyRequest message. Each field
 * maps to a same-named NetMessage key on both import and export. factory hands this class and its
 * type string to NetMessageProxy.factory, and getMessageType reports the same string. clone copies
 * all three fields into an instance made with the no-argument constructor, and toString masks the
 * password.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LoginKeyRequest")
public class LoginKeyRequest extends NetMessageProxy<LoginKeyRequest>
{
    public static final String MESSAGE_TYPE = "LoginKeyRequest";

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
    
    /**
     * Zero until set or imported. The code gives it no unit; it travels as a long under
     * "ExpirationDate".
     */
    long m_expirationDate = 0;
    @XmlElement(name = "ExpirationDate")
    public long getExpirationDate()
    {
        return m_expirationDate;
    }
    public void setExpirationDate(long newValue)
    {
        m_expirationDate = newValue;
    }
    
	public LoginKeyRequest()
	{
		super();
	}

	public LoginKeyRequest(NetSession session)
	{
		super(session);
	}
	
    public static LoginKeyRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LoginKeyRequest.class);
    }

    @Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_username = importObj.getString("Username");
        m_password = importObj.getString("Password");
        // getLong here matches putLong on export, so the value keeps its full 64-bit range.
        m_expirationDate = importObj.getLong("ExpirationDate");
    }
    
	@Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        // The key names match those read in convertFromNetMessage, so an export followed by an
        // import restores all three fields.
        exportObj.putString("Username", m_username);
        exportObj.putString("Password", m_password);
        exportObj.putLong("ExpirationDate", m_expirationDate);
    }
    
	@Override
    public LoginKeyRequest clone()
    {
        LoginKeyRequest clone = new LoginKeyRequest();
        clone.setUsername(getUsername());
        clone.setPassword(getPassword());
        clone.setExpirationDate(getExpirationDate());
    	return clone;
    }

	@Override
	public String toString()
	{
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
			.append("Username", m_username)
			.append("Password", m_password == null ? null : "********")
            .append("ExpirationDate", m_expirationDate)
            .toString();
	}
}
