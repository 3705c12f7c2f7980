/*
 * Carries one hostname string as a LoginConflict message, copying it between the proxy field and
 * the "Hostname" key of a NetMessage on import and export. factory passes the incoming message,
 * this class and the type string to the shared NetMessageProxy.factory. The JAXB annotations
 * expose the same field as a Hostname element.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LoginConflict")
public class LoginConflict extends NetMessageProxy<LoginConflict>
{
    /**
     * Both factory and getMessageType use this constant, so the type name they report always
     * matches.
     */
    public static final String MESSAGE_TYPE = "LoginConflict";

    String m_hostname = null;
    @XmlElement(name = "Hostname")
    public String getHostname()
    {
        return m_hostname;
    }
    public void setHostname(String newValue)
    {
        m_hostname = newValue;
    }

	public LoginConflict()
	{
		super();
	}

	public LoginConflict(NetSession session)
	{
		super(session);
	}
	
    public static LoginConflict factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LoginConflict.class);
    }

    @Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // The field is overwritten on every import, so no earlier hostname survives.
        m_hostname = importObj.getString("Hostname");
    }
    
	@Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putString("Hostname", m_hostname);
    }
    
	@Override
    public LoginConflict clone()
    {
        LoginConflict clone = new LoginConflict();
        // The clone is built with the no-argument constructor and copies only the hostname field.
        clone.setHostname(getHostname());
    	return clone;
    }

	@Override
	public String toString()
	{
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
			.append("Hostname", m_hostname)
            .toString();
	}
}
