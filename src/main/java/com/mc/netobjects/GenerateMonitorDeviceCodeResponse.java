/*
 * Message proxy for the "GenerateMonitorDeviceCodeResponse" type, carrying an integer display code
 * and one boolean. factory passes an incoming NetMessage to the NetMessageProxy base with this
 * type name and class, and the convert methods move both values under the keys DisplayCode and
 * IsCodeGenerated. clone copies both values into an instance built without a session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GenerateMonitorDeviceCodeResponse")
public class GenerateMonitorDeviceCodeResponse extends NetMessageProxy<GenerateMonitorDeviceCodeResponse>
{
    public static final String MESSAGE_TYPE = "GenerateMonitorDeviceCodeResponse";

    /**
     * Held as an int, so leading zeros are not kept: a value written as 042 reads back as 42.
     */
    int m_displayCode = 0;
    /**
     * Despite its name, this field is the one read and written under the IsCodeGenerated key and
     * through getIsCodeGenerated and setIsCodeGenerated; no member here uses a
     * GeneratedCodeCheckOnly key.
     */
    boolean m_generatedCodeCheckOnly = false;

    @XmlElement(name = "DisplayCode")
    public int getDisplayCode() { return m_displayCode;  }
    public void setDisplayCode(int newValue) { m_displayCode = newValue; }

    @XmlElement(name = "IsCodeGenerated")
    public boolean getIsCodeGenerated() { return m_generatedCodeCheckOnly;  }
    public void setIsCodeGenerated(boolean newValue) { m_generatedCodeCheckOnly = newValue; }

    public GenerateMonitorDeviceCodeResponse() { super(); }

    public GenerateMonitorDeviceCodeResponse(NetSession session)
    {
        super(session);
    }

    public static GenerateMonitorDeviceCodeResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GenerateMonitorDeviceCodeResponse.class);
    }

    protected String getMessageType() { return MESSAGE_TYPE; }
    
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_displayCode = importObj.getInt("DisplayCode");
        m_generatedCodeCheckOnly = importObj.getBool("IsCodeGenerated");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {   
        exportObj.putInt("DisplayCode",m_displayCode);   
        exportObj.putBool("IsCodeGenerated",m_generatedCodeCheckOnly);
    }

    public GenerateMonitorDeviceCodeResponse clone()
    {
        GenerateMonitorDeviceCodeResponse clone = new GenerateMonitorDeviceCodeResponse();
        clone.setDisplayCode(this.getDisplayCode());
        clone.setIsCodeGenerated(this.getIsCodeGenerated());
        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("DisplayCode",m_displayCode)
        .append("IsCodeGenerated",m_generatedCodeCheckOnly)
        .toString();
    }
}
