/*
 * Reply to a SetDeviceVideoParams request: a success flag, an optional error text and the device's
 * video parameters as a nested DeviceVideoParams object. Success and ErrorMessage travel as plain
 * NetMessage fields. The nested object is read from the first DeviceVideoParams entry and written
 * through its own toNetObject into the inherited m_netMessage. The same names serve as XML
 * elements on the getters, and clone deep-copies the nested object.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="SetDeviceVideoParamsResponse")
public class SetDeviceVideoParamsResponse extends NetMessageProxy<SetDeviceVideoParamsResponse>
{
    public static final String  MESSAGE_TYPE = "SetDeviceVideoParamsResponse";

    /**
     * Until set or imported, the reply reads as a failure with no error text.
     */
    boolean    m_success = false;
    String     m_errorMessage = null;
    /**
     * Created after the superclass constructor has run, so it is bound to the m_netMessage held at
     * that time.
     */
    DeviceVideoParams m_params = new DeviceVideoParams(m_netMessage);

    public SetDeviceVideoParamsResponse()
    {
    }
    
    public SetDeviceVideoParamsResponse(NetSession session)
    {
        super(session);
    }

    public static SetDeviceVideoParamsResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.<SetDeviceVideoParamsResponse>factory(incomingMessage, MESSAGE_TYPE, SetDeviceVideoParamsResponse.class);
    }
    
    @XmlElement(name="Success")
    public boolean getSuccess()
    {
        return m_success;
    }
    
    public void setSuccess(boolean newValue)
    {
        m_success = newValue;
    }

    @XmlElement(name="ErrorMessage")
    public String getErrorMessage()
    {
        return m_errorMessage;
    }
    
    public void setErrorMessage(String newValue)
    {
        m_errorMessage = newValue;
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
        m_success = importObj.getBool("Success");
        m_errorMessage = importObj.getString("ErrorMessage");
        
        NetObject[] netDeviceVideoParams = importObj.getObjects("DeviceVideoParams");
        // Only the first entry is used. With none, m_params becomes null and getDeviceVideoParams
        // then returns null.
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
        exportObj.putBool("Success", m_success);
        exportObj.putString("ErrorMessage", m_errorMessage);
        // m_params is null after reading a message without DeviceVideoParams; nothing is written then.
        if(m_params != null)
        {
            m_params.toNetObject(m_netMessage);
        }
    }
    
    @Override
    public SetDeviceVideoParamsResponse clone()
    {
        // The flag and text are copied as values and the nested params are cloned, so changes to
        // the copy's params leave this reply untouched. When m_params is null, the copy keeps its
        // own default params.
        SetDeviceVideoParamsResponse clone = new SetDeviceVideoParamsResponse();
        clone.setSuccess(getSuccess());
        clone.setErrorMessage(getErrorMessage());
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
        tsb.append("Success", m_success);
        tsb.append("ErrorMessage", m_errorMessage);
        tsb.append("DeviceVideoParams", getDeviceVideoParams());
        
        return tsb.toString();
    }
}
