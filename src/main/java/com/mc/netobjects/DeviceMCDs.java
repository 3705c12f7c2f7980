/*
 * Child record holding one MCD integer, stored as a "DeviceMCDs" NetObject inside a parent
 * NetMessage. The parent-message constructor or fromNetObject binds a NetObject, and toNetObject
 * writes into it once, then grows a new one on later calls. fromDeviceMCDs and clone copy only the
 * MCD.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceMCDs")
public class DeviceMCDs {

    NetObject m_netObject = null;

    int m_mcd = 0;

    public DeviceMCDs() {
    }

    public DeviceMCDs(NetMessage parentMessage) {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("DeviceMCDs");
        }
    }

    public NetObject getNetObject() {
        return m_netObject;
    }

    @XmlElement(name = "MCD")
    public int getMCD() {
        return m_mcd;
    }

    public void setMCD(int newValue) {
        m_mcd = newValue;
    }

    public void fromDeviceMCDs(DeviceMCDs srcObject) {
        m_mcd = srcObject.m_mcd;
    }

    public void fromNetObject(NetObject importObj) {
        m_netObject = importObj;
        m_mcd = importObj.getInt("MCD");
    }

    /**
     * Example: after fromNetObject(x), toNetObject(p) writes into x and clears the link, so a
     * second call adds a new "DeviceMCDs" object to p, which must then be non-null.
     */
    public void toNetObject(NetMessage parentMessage) {
        NetObject exportObj;
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else {
            exportObj = parentMessage.growNetObjects("DeviceMCDs");
        }

        exportObj.putInt("MCD", m_mcd);
    }

    /**
     * The clone has no NetObject link, so exporting it always grows a new object under the parent
     * passed in.
     */
    public DeviceMCDs clone() {
        DeviceMCDs self = this;
        DeviceMCDs clone = new DeviceMCDs();

        clone.setMCD(self.getMCD());

        return clone;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("MCD", m_mcd).toString();
    }
}
