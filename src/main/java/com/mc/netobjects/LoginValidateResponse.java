/*
 * Reports the outcome of checking a username and password: an overall success flag, separate flags
 * for which credential was rejected, and the user and customer numbers. Values move between the
 * fields and a NetMessage through the convert methods, to XML through the annotated getters, and
 * into copies through clone, all under the same five keys. factory turns an incoming message into
 * an instance through the shared proxy factory with this class's type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LoginValidateResponse")
public class LoginValidateResponse extends NetMessageProxy<LoginValidateResponse>
{
    public static final String MESSAGE_TYPE = "LoginValidateResponse";

    /**
     * All five fields start at false or 0; nothing in this class ties the two invalid flags to
     * m_success, so a caller has to read each one separately.
     */
    boolean m_success = false;
    boolean m_invalidUsername = false;
    boolean m_invalidPassword = false;
    /**
     * Because 0 is the default, an instance that has not been filled reports user 0 and customer
     * 0.
     */
    int m_userID = 0;
    int m_customerID = 0;

    public LoginValidateResponse() {}

    public LoginValidateResponse(NetSession session)
    {
        super(session);
    }

    public static LoginValidateResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LoginValidateResponse.class);
    }

    @XmlElement(name="Success")
    public boolean getSuccess()
    {
        return m_success;
    }

    public void setSuccess(boolean newValue)
    {
        m_success = newValue;
    }

    @XmlElement(name="InvalidUsername")
    public boolean getInvalidUsername()
    {
        return m_invalidUsername;
    }

    public void setInvalidUsername(boolean newValue)
    {
        m_invalidUsername = newValue;
    }

    @XmlElement(name="InvalidPassword")
    public boolean getInvalidPassword()
    {
        return m_invalidPassword;
    }

    public void setInvalidPassword(boolean newValue)
    {
        m_invalidPassword = newValue;
    }

    @XmlElement(name="UserID")
    public int getUserID()
    {
        return m_userID;
    }

    public void setUserID(int newValue)
    {
        m_userID = newValue;
    }

    @XmlElement(name="CustomerID")
    public int getCustomerID()
    {
        return m_customerID;
    }

    public void setCustomerID(int newValue)
    {
        m_customerID = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Reads the five keys in the same order convertToNetMessage writes them; any added field needs
     * a key on both sides and an entry in clone and toString.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_success = importObj.getBool("Success");
        m_invalidUsername = importObj.getBool("InvalidUsername");
        m_invalidPassword = importObj.getBool("InvalidPassword");
        m_userID = importObj.getInt("UserID");
        m_customerID = importObj.getInt("CustomerID");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putBool("Success", m_success);
        exportObj.putBool("InvalidUsername", m_invalidUsername);
        exportObj.putBool("InvalidPassword", m_invalidPassword);
        exportObj.putInt("UserID", m_userID);
        exportObj.putInt("CustomerID", m_customerID);
    }

    /**
     * Builds a new instance with the no-argument constructor and copies each field one by one; all
     * the fields are primitives, so the copy shares nothing with the source.
     */
    public LoginValidateResponse clone()
    {
        LoginValidateResponse clone = new LoginValidateResponse();
        clone.setSuccess(getSuccess());
        clone.setInvalidUsername(getInvalidUsername());
        clone.setInvalidPassword(getInvalidPassword());
        clone.setUserID(getUserID());
        clone.setCustomerID(getCustomerID());

        return clone;
    }

    /**
     * Prints the type and then each field; nothing is masked, since no field here holds a
     * password.
     */
    public String toString()
    {
        return (new ToStringBuilder(this).append("MessageType", getMessageType()).append("Success", m_success).append("InvalidUsername", m_invalidUsername).append("InvalidPassword", m_invalidPassword).append("UserID", m_userID).append("CustomerID", m_customerID)).toString();
    }
}
