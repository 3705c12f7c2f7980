/*
 * Holds the name, type and user agent of one device execution environment, and converts them
 * between a NetObject inside a NetMessage, XML via the JAXB getter annotations, and copies.
 * fromNetObject reads the three values and binds the source object. toNetObject writes into that
 * binding once and then unbinds it, growing a new NetObject on later calls.
 * fromDeviceExecutionEnvironment and clone copy values only.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A user defined class for encapsulation data pertaining to a device execution environment.
 */
@XmlRootElement(name="DeviceExecutionEnvironment")
public class DeviceExecutionEnvironment {
    /**
     * The bound NetObject, set by the NetMessage constructor or fromNetObject and cleared by
     * toNetObject after it writes into it once.
     */
    NetObject m_netObject = null;
    /**
     * Exposed as Name through getName and setName, and stored under the key Name in both XML and
     * the NetObject, although the field is called m_environmentName.
     */
    String m_environmentName = null;
    String m_type = null;
    String m_userAgent = null;

    public DeviceExecutionEnvironment() {
    }

    public DeviceExecutionEnvironment(NetMessage parentMessage) {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("DeviceExecutionEnvironment");
        }
    }

    public NetObject getNetObject() {
        return m_netObject;
    }

    @XmlElement(name="Name")
    public String getName() {
        return m_environmentName;
    }

    public void setName(final String newValue) {
        m_environmentName = newValue;
    }

    @XmlElement(name="Type")
    public String getType() {
        return m_type;
    }

    public void setType(final String newValue) {
        m_type = newValue;
    }

    @XmlElement(name="UserAgent")
    public String getUserAgent() {
        return m_userAgent;
    }

    public void setUserAgent(final String newValue) {
        m_userAgent = newValue;
    }

    public void fromDeviceExecutionEnvironment(final DeviceExecutionEnvironment srcObject) {
        m_environmentName = srcObject.m_environmentName;
        m_type = srcObject.m_type;
        m_userAgent = srcObject.m_userAgent;
    }

    public void fromNetObject(final NetObject importObj) {
        m_netObject = importObj;
        m_environmentName = importObj.getString("Name");
        m_type = importObj.getString("Type");
        m_userAgent = importObj.getString("UserAgent");
    }

    /**
     * Without a binding, parentMessage must be non-null, since the else branch grows the new
     * NetObject from it.
     */
    public void toNetObject(final NetMessage parentMessage) {
        NetObject exportObj;
        if (m_netObject != null) {
            exportObj = m_netObject;
            // Unbinding here sends any second call to the else branch, which adds another
            // NetObject to the message.
            m_netObject = null;
        }
        else {
            exportObj = parentMessage.growNetObjects("DeviceExecutionEnvironment");
        }
        exportObj.putString("Name",m_environmentName);
        exportObj.putString("Type",m_type);
        exportObj.putString("UserAgent",m_userAgent);
    }

    /**
     * The copy is unbound and shares the same three String instances.
     */
    public DeviceExecutionEnvironment clone() {
        DeviceExecutionEnvironment clone = new DeviceExecutionEnvironment();
        clone.setName(getName());
        clone.setType(getType());
        clone.setUserAgent(getUserAgent());
        return clone;
    }

    public String toString(){
        return new ToStringBuilder(this)
            .append("Name",m_environmentName)
            .append("Type",m_type)
            .append("UserAgent",m_userAgent)
            .toString();
    }
}
