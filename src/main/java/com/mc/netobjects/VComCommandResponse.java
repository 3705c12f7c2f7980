/*
 * Carries one boolean, IsOpen, as a typed message, converting it to and from a generic NetMessage
 * and exposing it to JAXB. The key, XML element name and toString label are all "IsOpen", which
 * differs from the "Open" key used by VComCommand.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = VComCommandResponse.MESSAGE_TYPE)
public class VComCommandResponse extends NetMessageProxy<VComCommandResponse>
{
	public static final String MESSAGE_TYPE = "VComCommandResponse";
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	// Message data
	boolean m_isOpen = false;
	
	public VComCommandResponse()
	{
	}
	public VComCommandResponse(NetSession session)
	{
		super(session);
	}

	public static VComCommandResponse factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage, MESSAGE_TYPE, VComCommandResponse.class);
	}
	
	/** Is Open
	 */
	@XmlElement(name = "IsOpen")
	public boolean getIsOpen()
	{
		return m_isOpen;
	}
	public void setIsOpen(boolean newValue)
	{
		m_isOpen = newValue;
	}

    public void convertFromNetMessage(NetMessage importObj)
    {
        // Transfer from generic netmessage
    	m_isOpen = importObj.getBool("IsOpen");
    }
    public void convertToNetMessage(NetMessage exportObj)
    {
    	 // Written under the key that convertFromNetMessage reads. m_isOpen starts false, so a
    	 // response sent without calling setIsOpen carries false.
    	 exportObj.putBool("IsOpen", m_isOpen);
    }
    public VComCommandResponse clone()
	{
		// Copies only the IsOpen flag onto a fresh instance made with the no-argument constructor,
		// so no session is passed on.
		VComCommandResponse clone = new VComCommandResponse();

		// Set clone fields
		clone.setIsOpen(getIsOpen());

		return clone;
	}
	public String toString()
	{
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("IsOpen", m_isOpen).toString();
	}
}
