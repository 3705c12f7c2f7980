/*
 * Wraps a single DeviceVideoParams object as a request message named SetDeviceVideoParams. The
 * nested object is created against the inherited m_netMessage and filled from the first
 * DeviceVideoParams entry of an incoming message. On export it is written back into m_netMessage,
 * and clone deep-copies it through its own clone method.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="SetDeviceVideoParams")
public class SetDeviceVideoParams extends NetMessageProxy<SetDeviceVideoParams>
{
    public static final String  MESSAGE_TYPE = "SetDeviceVideoParams";

    /**
     * Field initializers run after the superclass constructor, so this sees whatever m_netMessage
     * that constructor left in place.
     */
    DeviceVideoParams m_params = new DeviceVideoParams(m_netMessage);

    public SetDeviceVideoParams()
    {
    }
    
    public SetDeviceVideoParams(NetSession session)
    {
        super(session);
    }

    public static SetDeviceVideoParams factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.<SetDeviceVideoParams>factory(incomingMessage, MESSAGE_TYPE, SetDeviceVideoParams.class);
    }
    
    @XmlElement(name="DeviceVideoParams")
    public DeviceVideoParams getDeviceVideoParams()
    {
        return m_params;
    }
    
    public void setDeviceVideoParams(DeviceVideoParams netObj)
    {
        m_params = netObj;
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }
    
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        NetObject[] netDeviceVideoParams = importObj.getObjects("DeviceVideoParams");
        // Only the first entry is read and any further entries are ignored. An empty array leaves
        // the message with no parameters (null).
        if(netDeviceVideoParams.length > 0)
        {
            m_params.fromNetObject(netDeviceVideoParams[0]);
        }
        else
        {
            m_params = null;
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        m_params.toNetObject(m_netMessage);
    }
    
    @Override
    public SetDeviceVideoParams clone()
    {
        SetDeviceVideoParams clone = new SetDeviceVideoParams();
        // When m_params is null, the copy keeps its own freshly built default params object.
        if(m_params != null)
        {
            clone.setDeviceVideoParams(m_params.clone());
        }
        return clone;
    }

    @Override
    public String toString()
    {
        ToStringBuilder tsb = new ToStringBuilder(this);
        tsb.append("MessageType", getMessageType());
        tsb.append("DeviceVideoParams", getDeviceVideoParams());
        
        return tsb.toString();
    }
}
