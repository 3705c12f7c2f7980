/*
 * Describes one application by an int ID, a name, a type, a long creation value, a version string
 * and two boolean flags. It moves that record between this object, a NetObject inside a
 * NetMessage, and JAXB XML. Passing a NetMessage to the constructor grows an
 * "ApplicationDescriptor" NetObject at once. fromNetObject adopts an existing NetObject and reads
 * every field from it. toNetObject writes every field to the held NetObject or to a newly grown
 * one, and then clears the held reference.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ApplicationDescriptor")
public class ApplicationDescriptor
{
    /**
     * Export target for the next toNetObject. It is set by the NetMessage constructor or by
     * fromNetObject, and set back to null once toNetObject has used it.
     */
    NetObject m_netObject = null;
    int m_applicationID = 0;
    /**
     * Name, type and version all start as empty strings rather than null, so a fresh object
     * exports "" for each.
     */
    String m_applicationName = "";
    String m_applicationType = "";
    /**
     * Stored as a long and moved with getLong and putLong, so the read and write calls must keep
     * the same width.
     */
    long m_createdAt = 0L;
    String m_applicationVersion = "";
    /**
     * Both flags start as false, and a fresh or cleared object exports them as false.
     */
    boolean m_sign = false;
    boolean m_enable = false;

    public ApplicationDescriptor()
    {
    }

    /**
     * A null parent leaves m_netObject null, and the NetObject is then grown later by toNetObject.
     */
    public ApplicationDescriptor(NetMessage parentMessage)
    {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("ApplicationDescriptor");
        }
    }

    public NetObject getNetObject()
    {
        return m_netObject;
    }

    @XmlElement(name="ApplicationID")
    public int getApplicationID()
    {
        return m_applicationID;
    }

    public void setApplicationID(int newValue)
    {
        m_applicationID = newValue;
    }

    @XmlElement(name="ApplicationName")
    public String getApplicationName()
    {
        return m_applicationName;
    }

    public void setApplicationName(String newValue)
    {
        m_applicationName = newValue;
    }

    @XmlElement(name="ApplicationType")
    public String getApplicationType()
    {
        return m_applicationType;
    }

    public void setApplicationType(String newValue)
    {
        m_applicationType = newValue;
    }

    @XmlElement(name="CreatedAt")
    public long getCreatedAt()
    {
        return m_createdAt;
    }

    public void setCreatedAt(long newValue)
    {
        m_createdAt = newValue;
    }

    @XmlElement(name="ApplicationVersion")
    public String getApplicationVersion()
    {
        return m_applicationVersion;
    }

    public void setApplicationVersion(String newValue)
    {
        m_applicationVersion = newValue;
    }

    @XmlElement(name="Sign")
    public boolean getSign()
    {
        return m_sign;
    }

    public void setSign(boolean newValue)
    {
        m_sign = newValue;
    }

    @XmlElement(name="Enable")
    public boolean getEnable()
    {
        return m_enable;
    }

    public void setEnable(boolean newValue)
    {
        m_enable = newValue;
    }

    /**
     * Copies all seven data fields but not m_netObject, so this object keeps its own export
     * target.
     */
    public void fromApplicationDescriptor(ApplicationDescriptor srcObject)
    {
        m_applicationID = srcObject.m_applicationID;
        m_applicationName = srcObject.m_applicationName;
        m_applicationType = srcObject.m_applicationType;
        m_createdAt = srcObject.m_createdAt;
        m_applicationVersion = srcObject.m_applicationVersion;
        m_sign = srcObject.m_sign;
        m_enable = srcObject.m_enable;
    }

    /**
     * Keeps importObj as the export target and overwrites every field from it, including CreatedAt
     * through getLong.
     */
    public void fromNetObject(NetObject importObj)
    {
        m_netObject = importObj;
        m_applicationID = importObj.getInt("ApplicationID");
        m_applicationName = importObj.getString("ApplicationName");
        m_applicationType = importObj.getString("ApplicationType");
        m_createdAt = importObj.getLong("CreatedAt");
        m_applicationVersion = importObj.getString("ApplicationVersion");
        m_sign = importObj.getBool("Sign");
        m_enable = importObj.getBool("Enable");
    }

    /**
     * Writes into the held NetObject once and then clears it. A second call grows another
     * "ApplicationDescriptor" object in parentMessage, so parentMessage must be non-null whenever
     * nothing is held.
     */
    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj = null;
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else {
            exportObj = parentMessage.growNetObjects("ApplicationDescriptor");
        }
        exportObj.putInt("ApplicationID", m_applicationID);
        exportObj.putString("ApplicationName", m_applicationName);
        exportObj.putString("ApplicationType", m_applicationType);
        exportObj.putLong("CreatedAt", m_createdAt);
        exportObj.putString("ApplicationVersion", m_applicationVersion);
        exportObj.putBool("Sign", m_sign);
        exportObj.putBool("Enable", m_enable);
    }

    /**
     * Copies all seven fields through the getters. The strings are immutable, so sharing them is
     * enough, and the clone holds no NetObject.
     */
    @Override
    public ApplicationDescriptor clone()
    {
        ApplicationDescriptor clone = new ApplicationDescriptor();
        clone.setApplicationID(getApplicationID());
        clone.setApplicationName(getApplicationName());
        clone.setApplicationType(getApplicationType());
        clone.setCreatedAt(getCreatedAt());
        clone.setApplicationVersion(getApplicationVersion());
        clone.setSign(getSign());
        clone.setEnable(getEnable());
        return clone;
    }

    /**
     * Lists every data field but not the held NetObject.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("ApplicationID", m_applicationID)
                .append("ApplicationName", m_applicationName)
                .append("ApplicationType", m_applicationType)
                .append("CreatedAt", m_createdAt)
                .append("ApplicationVersion", m_applicationVersion)
                .append("Sign", m_sign)
                .append("Enable", m_enable)
                .toString();
    }
}
