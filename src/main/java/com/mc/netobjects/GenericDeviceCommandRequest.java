/*
 * Message proxy for the "GenericDeviceCommandRequest" type, carrying a command code, a guid and
 * one nested Params object. Import reads CommandCode and Guid, then adopts the first NetObject
 * listed under "Params" into the existing Params instance, or drops Params to null when the list
 * is empty. Export writes the two numbers into exportObj and lets Params write itself into the
 * proxy's own m_netMessage. clone deep-copies Params through its own clone when one is held.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NetMessage attributes:
 * 
 *  * int CommandCode
 *  * long Guid
 *  * NetObjects: ["Params"]
 */

@XmlRootElement(name = "GenericDeviceCommandRequest")
public class GenericDeviceCommandRequest extends NetMessageProxy<GenericDeviceCommandRequest>
{
    public static final String MESSAGE_TYPE = "GenericDeviceCommandRequest";

    /**
     * Both numbers start at -1 rather than 0 until set or imported.
     */
    int m_commandCode = -1;
    long m_guid = -1;
    /**
     * Field initializers run after the superclass constructor returns, so this Params receives the
     * m_netMessage value the NetMessageProxy constructor left.
     */
    Params m_params = new Params(m_netMessage);

    @XmlElement(name = "CommandCode")
    public int getCommandCode() { return m_commandCode;  }
    public void setCommandCode(int newValue) { m_commandCode = newValue; }

    @XmlElement(name = "Guid")
    public long getGuid() { return m_guid;  }
    public void setGuid(long newValue) { m_guid = newValue; }

    @XmlElement(name = "Params")
    public Params getParams() { return m_params; }
    public void setParams(Params netObj) { m_params = netObj; }

    public GenericDeviceCommandRequest() { super(); }

    public GenericDeviceCommandRequest(NetSession session)
    {
        super(session);
    }

    public static GenericDeviceCommandRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GenericDeviceCommandRequest.class);
    }

    protected String getMessageType() { return MESSAGE_TYPE; }
    
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_commandCode = importObj.getInt("CommandCode");
        m_guid = importObj.getLong("Guid");
        NetObject[] netParams = importObj.getObjects("Params");
        if (netParams.length > 0)
        {
            // Only the first Params object is read; any further ones are ignored.
            m_params.fromNetObject(netParams[0]);
        }
        else m_params = null;
    }

    public void convertToNetMessage(NetMessage exportObj)
    {   
        exportObj.putInt("CommandCode",m_commandCode);   
        exportObj.putLong("Guid",m_guid);   
        // Params is written into m_netMessage, the message held by the proxy, and not into the
        // exportObj argument.
        m_params.toNetObject(m_netMessage);
    }

    public GenericDeviceCommandRequest clone()
    {
        GenericDeviceCommandRequest clone = new GenericDeviceCommandRequest();
        clone.setCommandCode(this.getCommandCode());
        clone.setGuid(this.getGuid());
        if (m_params != null)
        {
             clone.setParams(m_params.clone());
        }
        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("CommandCode",m_commandCode)
        .append("Guid",m_guid)
        .append("Params", getParams())
        .toString();
    }
}
