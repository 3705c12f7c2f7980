/*
 * Holds a message with a single DeviceID number and converts it to and from a NetMessage under
 * that key. factory builds it from an incoming message through NetMessageProxy, import and export
 * move the one int, and clone copies it into an instance that has no session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AddNewDeviceResponse")
public class AddNewDeviceResponse extends NetMessageProxy<AddNewDeviceResponse>
{
    //Message type
    public final static String MESSAGE_TYPE = "AddNewDeviceResponse";

    //Members
    int m_deviceID = -1;

    //Constructors
    public AddNewDeviceResponse()
    {
    }

    public AddNewDeviceResponse(NetSession session)
    {
        super(session);
    }

    //Static factories
    static public AddNewDeviceResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AddNewDeviceResponse.class);
    }

    //Getters/Setters
    @XmlElement(name = "DeviceID")
    public int getDeviceID()
    {
        return m_deviceID;
    }

    public void setDeviceID(int newValue)
    {
        this.m_deviceID = newValue;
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
        // Overwrites the -1 default with the DeviceID value read from the message.
        m_deviceID = importObj.getInt("DeviceID");
    }

    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        // Writes the current value, which is -1 if it was never set or imported.
        exportObj.putInt("DeviceID", m_deviceID);
    }

    @Override
    public AddNewDeviceResponse clone()
    {
    	// The copy comes from the no-arg constructor, so it holds only the ID and no session.
    	AddNewDeviceResponse clone = new AddNewDeviceResponse();
        clone.setDeviceID(getDeviceID());
    	return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("DeviceID", m_deviceID)
            .toString();
    }
}
