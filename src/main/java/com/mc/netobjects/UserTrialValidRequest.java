/*
 * Carries three integer identifiers, for customer, user and package instance, as a typed message.
 * convertFromNetMessage and convertToNetMessage copy them to and from a generic NetMessage, and
 * the annotated getters expose them to JAXB. MESSAGE_TYPE names the XML root element, is returned
 * by getMessageType and is handed to the inherited factory. The NetMessage keys, XML element names
 * and toString labels are the same strings.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = UserTrialValidRequest.MESSAGE_TYPE)
public class UserTrialValidRequest extends NetMessageProxy<UserTrialValidRequest>
{
	public static final String MESSAGE_TYPE = "UserTrialValidRequest";
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	// Message data
	int m_customerID = 0;
	/**
	 * Like m_customerID, this starts at 0, so a request sent without calling the setters carries 0
	 * here.
	 */
	int m_userID = 0;
	int m_packageInstanceID = 0;
	
	public UserTrialValidRequest()
	{
	}
	public UserTrialValidRequest(NetSession session)
	{
		super(session);
	}

	/**
	 * Hands this class and MESSAGE_TYPE to the inherited factory, so the result comes back typed
	 * as UserTrialValidRequest.
	 */
	public static UserTrialValidRequest factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage, MESSAGE_TYPE, UserTrialValidRequest.class);
	}
	
	/**
	 * Customer ID field
	 */
	@XmlElement(name = "CustomerID")
	public int getCustomerID()
	{
		return m_customerID;
	}
	public void setCustomerID(int newValue)
	{
		m_customerID = newValue;
	}

	/**
	 * UserID
	 */
	@XmlElement(name = "UserID")
	public int getUserID()
	{
		return m_userID;
	}
	public void setUserID(int newValue)
	{
		m_userID = newValue;
	}

	/** Package instance ID
	 */
	@XmlElement(name = "PackageInstanceID")
	public int getPackageInstanceID()
	{
		return m_packageInstanceID;
	}
	public void setPackageInstanceID(int newValue)
	{
		m_packageInstanceID = newValue;
	}

    public void convertFromNetMessage(NetMessage importObj)
    {
        // Transfer from generic netmessage
        m_customerID = importObj.getInt("CustomerID");
        // These keys must match the ones written in convertToNetMessage, or a round trip loses
        // that value.
        m_userID = importObj.getInt("UserID");
        m_packageInstanceID = importObj.getInt("PackageInstanceID");
    }
    public void convertToNetMessage(NetMessage exportObj)
    {
    	 exportObj.putInt("CustomerID", m_customerID);
         exportObj.putInt("UserID", m_userID);
         exportObj.putInt("PackageInstanceID", m_packageInstanceID);
    }
    public UserTrialValidRequest clone()
	{
		// Copies the three fields onto an instance made with the no-argument constructor, so this
		// method passes on no session.
		UserTrialValidRequest clone = new UserTrialValidRequest();

		// Set clone fields
		clone.setCustomerID(getCustomerID());
		clone.setUserID(getUserID());
		clone.setPackageInstanceID(getPackageInstanceID());
		
		return clone;
	}
	public String toString()
	{
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("CustomerID", m_customerID)
																							.append("UserID", m_userID)
																							.append("PackageInstanceID", m_packageInstanceID)
																							.toString();
	}
}
