/*
 * Reports the outcome of a login-key request: a success flag, an error text and an optional nested
 * LoginKey. The scalar fields map directly to NetMessage keys. The key is read from the first
 * "LoginKey" child object and written back through LoginKey.toNetObject into the proxy's
 * m_netMessage. clone deep-copies the nested key when one is present.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LoginKeyResponse")
public class LoginKeyResponse extends NetMessageProxy<LoginKeyResponse>
{
    public static final String MESSAGE_TYPE = "LoginKeyResponse";

    boolean m_success = false;
    @XmlElement(name = "Success")
    public boolean getSuccess()
    {
        return m_success;
    }
    public void setSuccess(boolean newValue)
    {
        m_success = newValue;
    }
    
    String m_errorMessage = null;
    @XmlElement(name = "ErrorMessage")
    public String getErrorMessage()
    {
        return m_errorMessage;
    }
    public void setErrorMessage(String newValue)
    {
        m_errorMessage = newValue;
    }
    
    /**
     * Field initializers run after the superclass constructor, so this sees m_netMessage as that
     * constructor left it. If it is non-null, a LoginKey child is grown there at once; if it is
     * null, the key stays unbound.
     */
    LoginKey m_loginKey = new LoginKey(m_netMessage);
    @XmlElement(name = "LoginKey")
    public LoginKey getLoginKey()
    {
        return m_loginKey;
    }
    public void setLoginKey(LoginKey netObj)
    {
        m_loginKey = netObj;
    }

	public LoginKeyResponse()
	{
		super();
	}

	public LoginKeyResponse(NetSession session)
	{
		super(session);
	}
	
    public static LoginKeyResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LoginKeyResponse.class);
    }

    @Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_success = importObj.getBool("Success");
        m_errorMessage = importObj.getString("ErrorMessage");
        
		NetObject[] netLoginKey = importObj.getObjects("LoginKey");
		// Only index 0 is used, so a message with two LoginKey children imports just the first.
		// With none, the field becomes null, so getLoginKey can return null after an import.
		if (netLoginKey.length > 0)
		{
		    m_loginKey.fromNetObject(netLoginKey[0]);
		}
		else
		{
		    m_loginKey = null;
		}
    }
    
	@Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putBool("Success", m_success);
        exportObj.putString("ErrorMessage", m_errorMessage);
        // The nested key goes into m_netMessage. A key bound by import or by construction fills
        // its existing child; otherwise a new child is grown.
        m_loginKey.toNetObject(m_netMessage);
    }
    
	@Override
    public LoginKeyResponse clone()
    {
        LoginKeyResponse clone = new LoginKeyResponse();
        clone.setSuccess(getSuccess());
        clone.setErrorMessage(getErrorMessage());
        // A null key is skipped, and the clone keeps the LoginKey built by its own field
        // initializer.
        if (m_loginKey != null)
        {
            clone.setLoginKey(m_loginKey.clone());
        }
    	return clone;
    }

	@Override
	public String toString()
	{
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
			.append("Success", m_success)
			.append("ErrorMessage", m_errorMessage)
            .append("LoginKey", getLoginKey())
            .toString();
	}
}
