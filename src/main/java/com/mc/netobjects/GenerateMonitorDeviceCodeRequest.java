/*
 * Message proxy for the "GenerateMonitorDeviceCodeRequest" type, carrying an invitee code, a
 * device name, a device id and a GeneratedCodeCheckOnly flag. factory hands an incoming NetMessage
 * to the NetMessageProxy base with this type name and class, and the two convert methods move the
 * four values under key names matching their XML element names. clone copies the four values into
 * an instance made with the no-argument constructor, so it carries no session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GenerateMonitorDeviceCodeRequest")
public class GenerateMonitorDeviceCodeRequest extends NetMessageProxy<GenerateMonitorDeviceCodeRequest>
{
    public static final String MESSAGE_TYPE = "GenerateMonitorDeviceCodeRequest";

    /**
     * Both strings start as null and are passed to putString as they are on export unless a setter
     * or an import has changed them.
     */
    String m_inviteeCode = null;
    String m_deviceName = null;
    /**
     * Defaults to 0 until set or imported.
     */
    int m_deviceID = 0;
    boolean m_generatedCodeCheckOnly = false;

    @XmlElement(name = "InviteeCode")
    public String getInviteeCode() { return m_inviteeCode;  }
    public void setInviteeCode(String newValue) { m_inviteeCode = newValue; }

    @XmlElement(name = "DeviceName")
    public String getDeviceName() { return m_deviceName;  }
    public void setDeviceName(String newValue) { m_deviceName = newValue; }

    @XmlElement(name = "DeviceID")
    public int getDeviceID() { return m_deviceID;  }
    public void setDeviceID(int newValue) { m_deviceID = newValue; }

    @XmlElement(name = "GeneratedCodeCheckOnly")
    public boolean getGeneratedCodeCheckOnly() { return m_generatedCodeCheckOnly;  }
    public void setGeneratedCodeCheckOnly(boolean newValue) { m_generatedCodeCheckOnly = newValue; }

    public GenerateMonitorDeviceCodeRequest() { super(); }

    public GenerateMonitorDeviceCodeRequest(NetSession session)
    {
        super(session);
    }

    public static GenerateMonitorDeviceCodeRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GenerateMonitorDeviceCodeRequest.class);
    }

    protected String getMessageType() { return MESSAGE_TYPE; }
    
    /**
     * Overwrites all four fields from importObj, reading the keys in the same order the export
     * writes them.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_inviteeCode = importObj.getString("InviteeCode");
        m_deviceName = importObj.getString("DeviceName");
        m_deviceID = importObj.getInt("DeviceID");
        m_generatedCodeCheckOnly = importObj.getBool("GeneratedCodeCheckOnly");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {   
        exportObj.putString("InviteeCode",m_inviteeCode);   
        exportObj.putString("DeviceName",m_deviceName);   
        exportObj.putInt("DeviceID",m_deviceID);   
        exportObj.putBool("GeneratedCodeCheckOnly",m_generatedCodeCheckOnly);
    }

    /**
     * String values are shared rather than duplicated; Java strings are immutable, so the copy
     * cannot be altered through the original.
     */
    public GenerateMonitorDeviceCodeRequest clone()
    {
        GenerateMonitorDeviceCodeRequest clone = new GenerateMonitorDeviceCodeRequest();
        clone.setInviteeCode(this.getInviteeCode());
        clone.setDeviceName(this.getDeviceName());
        clone.setDeviceID(this.getDeviceID());
        clone.setGeneratedCodeCheckOnly(this.getGeneratedCodeCheckOnly());
        return clone;
    }

    /**
     * Strings still null are shown by ToStringBuilder's default style as <null>.
     */
    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("InviteeCode",m_inviteeCode)
        .append("DeviceName",m_deviceName)
        .append("DeviceID",m_deviceID)
        .append("GeneratedCodeCheckOnly",m_generatedCodeCheckOnly)
        .toString();
    }
}
