/*
 * Wraps a single boolean result as a typed message. It copies the result to and from a generic
 * NetMessage under the key "Success" and exposes it to JAXB through the annotated getter.
 * MESSAGE_TYPE names the XML root element and is also the type given to the inherited factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = UserTrialValidResponse.MESSAGE_TYPE)
public class UserTrialValidResponse extends NetMessageProxy<UserTrialValidResponse>
{
	public static final String MESSAGE_TYPE = "UserTrialValidResponse";
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	// Message data
	boolean m_success = false;

	public UserTrialValidResponse()
	{
	}
	public UserTrialValidResponse(NetSession session)
	{
		super(session);
	}

	public static UserTrialValidResponse factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage, MESSAGE_TYPE, UserTrialValidResponse.class);
	}

	@XmlElement(name = "Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}
	
    public void convertFromNetMessage(NetMessage importObj)
    {
        // Transfer from generic netmessage
        m_success = importObj.getBool("Success");
    }
    public void convertToNetMessage(NetMessage exportObj)
    {
    	 // Written under the same key that convertFromNetMessage reads, so the value survives a
    	 // round trip. m_success starts false, so a response sent without calling setSuccess
    	 // carries false.
    	 exportObj.putBool("Success", m_success);
    }
    public UserTrialValidResponse clone()
	{
		UserTrialValidResponse clone = new UserTrialValidResponse();

		// Set clone fields
		clone.setSuccess(getSuccess());

		return clone;
	}
	public String toString()
	{
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("Success", m_success).toString();
	}
}
