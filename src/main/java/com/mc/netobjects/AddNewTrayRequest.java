/*
 * Holds a message with a single TrayID number and converts it to and from a NetMessage under that
 * key. factory builds it from an incoming message through NetMessageProxy, import and export move
 * the one int, and clone copies it into an instance that has no session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AddNewTrayRequest")
public class AddNewTrayRequest extends NetMessageProxy<AddNewTrayRequest>
{
    //Message type
    public final static String MESSAGE_TYPE = "AddNewTrayRequest";

    //Members
    int m_trayID = 0;

    //Constructors
    public AddNewTrayRequest()
    {
    }

    public AddNewTrayRequest(NetSession session)
    {
        super(session);
    }

    //Static factories
    static public AddNewTrayRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AddNewTrayRequest.class);
    }

    //Getters/Setters
    @XmlElement(name = "TrayID")
    public int getTrayID()
    {
        return m_trayID;
    }

    public void setTrayID(int newValue)
    {
        this.m_trayID = newValue;
    }

    
    //Message methods
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage (NetMessage importObj)
    {
        // Replaces the current value with the TrayID read from the message.
        m_trayID = importObj.getInt("TrayID");
    }

    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        // Writes the current value, which is zero if it was never set or imported.
        exportObj.putInt("TrayID", m_trayID);
    }

    @Override
    public AddNewTrayRequest clone()
    {
    	// The copy comes from the no-arg constructor, so only the ID is carried over and no
    	// session.
    	AddNewTrayRequest clone = new AddNewTrayRequest();
        clone.setTrayID(getTrayID());
    	return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("TrayID", m_trayID)
            .toString();
    }
}
