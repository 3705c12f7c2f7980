/*
 * Wraps an encrypted-data string as a nested "LoginKey" NetObject inside a parent NetMessage, not
 * as a message of its own. The key is bound to a child object in one of two ways: the
 * parent-message constructor grows one at once, or fromNetObject binds one during import.
 * toNetObject writes into that bound child once and then unbinds it, so later exports grow fresh
 * children. fromLoginKey and clone copy only the string.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LoginKey")
public class LoginKey
{
    /**
     * Child object that the next toNetObject call writes into; null means a new child is grown at
     * export time.
     */
    NetObject m_netObject = null;

    String m_encryptedData = null;
    @XmlElement(name = "EncryptedData")
    public String getEncryptedData()
    {
        return m_encryptedData;
    }
    public void setEncryptedData(String newValue)
    {
        m_encryptedData = newValue;
    }

    public LoginKey()
    {
    }

    public LoginKey(NetMessage parentMessage)
    {
        super();
        // A null parent leaves the key unbound, the same as the no-argument constructor.
        if (parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("LoginKey");
        }
    }

    /**
     *	Get underlying NetObject, if it exists.
     *	@return the NetObject or null
     */
    public NetObject getNetObject()
    {
        return m_netObject;
    }
    
    public void fromLoginKey(LoginKey srcObject)
    {
        m_encryptedData = srcObject.m_encryptedData;
    }

    public void fromNetObject(NetObject importObj)
    {
        // The imported child is kept so that a later export writes back into it instead of adding
        // a second LoginKey child.
        m_netObject = importObj;
        m_encryptedData = importObj.getString("EncryptedData");
    }
        
    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj;
        if (m_netObject != null)
        {
            exportObj = m_netObject;
            // The binding is cleared after one use. A second export on the same instance grows a
            // new child in the given parent, which must then be non-null.
            m_netObject = null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("LoginKey");
        }        
        exportObj.putString("EncryptedData", m_encryptedData);
    }
    
    @Override
    public LoginKey clone()
    {
        LoginKey clone = new LoginKey();
        clone.setEncryptedData(getEncryptedData());
        return clone;
    }
    
	@Override
	public String toString()
	{
        return new ToStringBuilder(this)
            .append("EncryptedData", m_encryptedData)
            .toString();
	}
}
