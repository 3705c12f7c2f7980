/*
 * Carries one boolean command flag, Open, as a typed message. The flag is copied to and from a
 * generic NetMessage under the key "Open" and exposed to JAXB through the annotated getter.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = VComCommand.MESSAGE_TYPE)
public class VComCommand extends NetMessageProxy<VComCommand>
{
	public static final String MESSAGE_TYPE = "VComCommand";
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	// Message data
	boolean m_open = false;
	
	public VComCommand()
	{
	}
	public VComCommand(NetSession session)
	{
		super(session);
	}

	public static VComCommand factory(NetMessage incomingMessage)
	{
		return factory(incomingMessage, MESSAGE_TYPE, VComCommand.class);
	}
	
	/** Open
	 */
	@XmlElement(name = "Open")
	public boolean getOpen()
	{
		return m_open;
	}
	public void setOpen(boolean newValue)
	{
		m_open = newValue;
	}

    public void convertFromNetMessage(NetMessage importObj)
    {
        // Transfer from generic netmessage
    	m_open = importObj.getBool("Open");
    }
    public void convertToNetMessage(NetMessage exportObj)
    {
    	 // Written under the same key that convertFromNetMessage reads. Because m_open starts
    	 // false, a command sent without calling setOpen carries false.
    	 exportObj.putBool("Open", m_open);
    }
    public VComCommand clone()
	{
		// Only the Open flag is copied, and the instance comes from the no-argument constructor,
		// so no session is passed on here.
		VComCommand clone = new VComCommand();

		// Set clone fields
		clone.setOpen(getOpen());

		return clone;
	}
	public String toString()
	{
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("Open", m_open).toString();
	}
}
