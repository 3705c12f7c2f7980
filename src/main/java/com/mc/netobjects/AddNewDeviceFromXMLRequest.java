/*
 * Holds a message with a device name and one DeviceXML child, and converts it to and from a
 * NetMessage. factory creates it from an incoming message through NetMessageProxy.
 * convertFromNetMessage reads the name under DeviceName and the first DeviceXML child;
 * convertToNetMessage puts the name into the export message and has the child write itself. clone
 * copies the name and clones the child when it is present.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AddNewDeviceFromXMLRequest")
public class AddNewDeviceFromXMLRequest extends NetMessageProxy<AddNewDeviceFromXMLRequest>
{
    //Message type
    public final static String MESSAGE_TYPE = "AddNewDeviceFromXMLRequest";

    //Members
    String m_deviceName = null;
    /**
     * Made by the field initializer, which runs after the superclass constructor, so it is bound
     * to the m_netMessage that constructor left; an import fills this same instance rather than
     * making a new one.
     */
    DeviceXML m_deviceXML = new DeviceXML(m_netMessage);

    //Constructors
    public AddNewDeviceFromXMLRequest()
    {
    }

    public AddNewDeviceFromXMLRequest(NetSession session)
    {
        super(session);
    }

    //Static factories
    static public AddNewDeviceFromXMLRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AddNewDeviceFromXMLRequest.class);
    }

    //Getters/Setters
    @XmlElement(name = "DeviceName")
    public String getDeviceName()
    {
        return m_deviceName;
    }

    public void setDeviceName(String newValue)
    {
        this.m_deviceName = newValue;
    }

    @XmlElement(name = "DeviceXML")
    public DeviceXML getDeviceXML()
    {
        return m_deviceXML;
    }

    public void setDeviceXML(DeviceXML netObj)
    {
        this.m_deviceXML= netObj;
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
        m_deviceName = importObj.getString("DeviceName");

        // Only the first DeviceXML child is used; with none present the field becomes null, and
        // clone then leaves the copy's own default DeviceXML in place.
        NetObject [] netDeviceXML = importObj.getObjects("DeviceXML");
        if(netDeviceXML.length > 0)
        {
            m_deviceXML.fromNetObject(netDeviceXML[0]);
        }
        else
        {
            m_deviceXML = null;
        }
    }

    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        exportObj.putString("DeviceName", m_deviceName);
        // The child is exported through its own toNetObject against m_netMessage, after the name
        // has been put.
        m_deviceXML.toNetObject(m_netMessage);
    }

    @Override
    public AddNewDeviceFromXMLRequest clone()
    {
    	// Deep enough for the child: a non-null DeviceXML is copied through its clone, and the
    	// name string is shared because it is immutable.
    	AddNewDeviceFromXMLRequest clone = new AddNewDeviceFromXMLRequest();
        clone.setDeviceName(getDeviceName());
        if(m_deviceXML != null)
        {
            clone.setDeviceXML(m_deviceXML.clone());
        }
    	return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("DeviceName", m_deviceName)
            .append("DeviceXML", getDeviceXML())
            .toString();
    }
}
