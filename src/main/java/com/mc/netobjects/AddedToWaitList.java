/*
 * Carries a single boolean flag as a typed network message that also maps to an XML root element
 * through JAXB. factory passes an incoming NetMessage, MESSAGE_TYPE and this class to
 * NetMessageProxy.factory. convertFromNetMessage reads the flag under the key "added" and
 * convertToNetMessage writes it back under that same key.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AddedToWaitList")
public class AddedToWaitList extends NetMessageProxy<AddedToWaitList>
{

    /**
     * Returned by getMessageType, printed by toString and passed to NetMessageProxy.factory.
     */
    public static final String MESSAGE_TYPE = "AddedToWaitList";
    /**
     * Starts as false, and it stays false until setadded or convertFromNetMessage runs.
     */
    boolean m_added = false;

    public AddedToWaitList()
    {
        super();
    }

    public AddedToWaitList(NetSession proxySession)
    {
        super(proxySession);
    }

    public static AddedToWaitList factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, AddedToWaitList.MESSAGE_TYPE, AddedToWaitList.class);
    }


    @XmlElement(name="added")
    public boolean getadded()
    {
        return m_added;
    }

    public void setadded(boolean newValue)
    {
        m_added = newValue;
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Overwrites the flag with the value under "added" and keeps no other state from the message.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_added = importObj.getBool("added");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putBool("added", m_added);
    }

    /**
     * Copies only the flag, into an instance made with the no-argument constructor rather than
     * with this instance's session.
     */
    @Override
    public AddedToWaitList clone()
    {
        AddedToWaitList clone = new AddedToWaitList();
        clone.setadded(getadded());
        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("added", m_added)
                .toString();
    }
}
