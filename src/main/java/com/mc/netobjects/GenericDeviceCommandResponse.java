/*
 * Message proxy for the "GenericDeviceCommandResponse" type, carrying a guid, a result flag, a Str
 * error message and a Params set of return values. Import reads the two scalars, then for each of
 * the keys "Str" and "Params" adopts the first listed NetObject into the existing holder, or sets
 * that holder to null when the list is empty. Export writes the scalars into exportObj and has
 * each holder write itself into the proxy's own m_netMessage. clone deep-copies each holder that
 * is not null.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GenericDeviceCommandResponse")
public class GenericDeviceCommandResponse extends NetMessageProxy<GenericDeviceCommandResponse>
{
    public static final String MESSAGE_TYPE = "GenericDeviceCommandResponse";

    /**
     * guid starts at -1 and result at false until set or imported.
     */
    long m_guid = -1;
    boolean m_result = false;
    /**
     * The error message and the return values are exposed under the names Str and Params, in XML
     * and on the wire, not under their field names; both holders are built after the superclass
     * constructor, with the m_netMessage it set.
     */
    Str m_humanReadableErrorMessage = new Str(m_netMessage);
    Params m_ReturnValues = new Params(m_netMessage);

    @XmlElement(name = "Guid")
    public long getGuid() { return m_guid;  }
    public void setGuid(long newValue) { m_guid = newValue; }

    @XmlElement(name = "Result")
    public boolean getResult() { return m_result;  }
    public void setResult(boolean newValue) { m_result = newValue; }

    @XmlElement(name = "Str")
    public Str getStr() { return m_humanReadableErrorMessage; }
    public void setStr(Str netObj) { m_humanReadableErrorMessage = netObj; }

    @XmlElement(name = "Params")
    public Params getParams() { return m_ReturnValues; }
    public void setParams(Params netObj) { m_ReturnValues = netObj; }

    public GenericDeviceCommandResponse() { super(); }

    public GenericDeviceCommandResponse(NetSession session)
    {
        super(session);
    }

    public static GenericDeviceCommandResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GenericDeviceCommandResponse.class);
    }

    protected String getMessageType() { return MESSAGE_TYPE; }
    
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_guid = importObj.getLong("Guid");
        m_result = importObj.getBool("Result");
        NetObject[] netStr = importObj.getObjects("Str");
        if (netStr.length > 0)
        {
             m_humanReadableErrorMessage.fromNetObject(netStr[0]);
        }
        else m_humanReadableErrorMessage = null;
        NetObject[] netParams = importObj.getObjects("Params");
        if (netParams.length > 0)
        {
            m_ReturnValues.fromNetObject(netParams[0]);
        }
        else m_ReturnValues = null;
    }

    public void convertToNetMessage(NetMessage exportObj)
    {   
        exportObj.putLong("Guid",m_guid);   
        exportObj.putBool("Result",m_result);   
        // Str is written before Params, matching the import order; both go into m_netMessage
        // rather than exportObj.
        m_humanReadableErrorMessage.toNetObject(m_netMessage);
        m_ReturnValues.toNetObject(m_netMessage);
    }

    public GenericDeviceCommandResponse clone()
    {
        GenericDeviceCommandResponse clone = new GenericDeviceCommandResponse();
        clone.setGuid(this.getGuid());
        clone.setResult(this.getResult());
        if (m_humanReadableErrorMessage != null)
        {
             clone.setStr(m_humanReadableErrorMessage.clone());
        }
        if (m_ReturnValues != null)
        {
             clone.setParams(m_ReturnValues.clone());
        }
        return clone;
    }

    /**
     * The nested holders are shown through their own toString.
     */
    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("Guid",m_guid)
        .append("Result",m_result)
        .append("Str", getStr())
        .append("Params", getParams())
        .toString();
    }
}
