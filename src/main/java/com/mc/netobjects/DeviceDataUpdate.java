/*
 * Holds one device data update record (an MCD number, three flags and known-issue text) and moves
 * it between a NetObject inside a NetMessage, XML via the JAXB annotations on the getters, and
 * copies of itself. fromNetObject reads the fields and binds the source object. toNetObject writes
 * them back into that bound object once and then unbinds it, so a later call grows a fresh
 * NetObject on the given message. DeviceDataUpdateMessage creates these records with its message
 * and fills them through fromNetObject when reading.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A user defined class for encapsulation data pertaining to a device data update.
 */
@XmlRootElement(name="DeviceDataUpdate")
public class DeviceDataUpdate {
    /**
     * The NetObject this record reads from and writes to. It is null until the NetMessage
     * constructor or fromNetObject binds one, and toNetObject sets it back to null after one
     * write.
     */
    NetObject m_netObject = null;
    int m_mcd = 0;
    boolean m_hasKnownIssues = false;
    boolean m_hasUsageTips = false;
    boolean m_isGhosted = false;
    String m_knownIssueData = "";

    public DeviceDataUpdate() {}

    /**
     * With a null message no NetObject is grown, so the record stays unbound, the same as after
     * the no-argument constructor.
     */
    public DeviceDataUpdate(NetMessage parentMessage) {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("DeviceDataUpdate");
        }
    }

    public NetObject getNetObject() {
        return m_netObject;
    }

    @XmlElement(name="MCD")
    public int getMCD() {
        return m_mcd;
    }

    public void setMCD(final int newValue) {
        m_mcd = newValue;
    }

    @XmlElement(name="HasKnownIssues")
    public boolean getHasKnownIssues() {
        return m_hasKnownIssues;
    }

    public void setHasKnownIssues(final boolean newValue) {
        m_hasKnownIssues = newValue;
    }

    @XmlElement(name="HasUsageTips")
    public boolean getHasUsageTips() {
        return m_hasUsageTips;
    }

    public void setHasUsageTips(final boolean newValue) {
        m_hasUsageTips = newValue;
    }

    @XmlElement(name="IsGhosted")
    public boolean getIsGhosted() {
        return m_isGhosted;
    }

    public void setIsGhosted(final boolean newValue) {
        m_isGhosted = newValue;
    }

    @XmlElement(name="KnownIssueData")
    public String getKnownIssueData() {
        return m_knownIssueData;
    }

    public void setKnownIssueData(final String newValue) {
        m_knownIssueData = newValue;
    }

    /**
     * Copies the five values from srcObject but keeps this object's own binding, so a later
     * toNetObject still targets whatever this object was bound to.
     */
    public void fromDeviceDataUpdate(final DeviceDataUpdate srcObject) {
        m_mcd = srcObject.m_mcd;
        m_hasKnownIssues = srcObject.m_hasKnownIssues;
        m_hasUsageTips = srcObject.m_hasUsageTips;
        m_isGhosted = srcObject.m_isGhosted;
        m_knownIssueData = srcObject.m_knownIssueData;
    }

    /**
     * Keeping importObj as the binding makes the next toNetObject write into this same NetObject
     * instead of adding a new one to the message.
     */
    public void fromNetObject(final NetObject importObj) {
        m_netObject = importObj;
        m_mcd = importObj.getInt("MCD");
        m_hasKnownIssues = importObj.getBool("HasKnownIssues");
        m_hasUsageTips = importObj.getBool("HasUsageTips");
        m_isGhosted = importObj.getBool("IsGhosted");
        m_knownIssueData = importObj.getString("KnownIssueData");
    }

    public void toNetObject(final NetMessage parentMessage) {
        NetObject exportObj;
        if (m_netObject != null) {
            exportObj = m_netObject;
            // Clearing the binding means a second toNetObject call takes the else branch and grows
            // another NetObject. parentMessage is only used in that branch, so it may be null
            // while a binding exists.
            m_netObject = null;
        }
        else {
            exportObj = parentMessage.growNetObjects("DeviceDataUpdate");
        }
        exportObj.putInt("MCD",m_mcd);
        exportObj.putBool("HasKnownIssues",m_hasKnownIssues);
        exportObj.putBool("HasUsageTips",m_hasUsageTips);
        exportObj.putBool("IsGhosted",m_isGhosted);
        exportObj.putString("KnownIssueData",m_knownIssueData);
    }

    /**
     * The copy comes from the no-argument constructor and is unbound, so its first toNetObject
     * grows a new NetObject rather than sharing this one's.
     */
    public DeviceDataUpdate clone() {
        DeviceDataUpdate clone = new DeviceDataUpdate();
        clone.setMCD(getMCD());
        clone.setHasKnownIssues(getHasKnownIssues());
        clone.setHasUsageTips(getHasUsageTips());
        clone.setIsGhosted(getIsGhosted());
        clone.setKnownIssueData(getKnownIssueData());
        return clone;
    }

    public String toString(){
        return new ToStringBuilder(this)
            .append("MCD",m_mcd)
            .append("HasKnownIssues",m_hasKnownIssues)
            .append("HasUsageTips",m_hasUsageTips)
            .append("IsGhosted",m_isGhosted)
            .append("KnownIssueData",m_knownIssueData)
            .toString();
    }
}
