/*
 * Holds one known-issue record for a device and moves it between Java fields, a NetObject inside a
 * NetMessage, and XML through the annotated getters. The record has six values: an MCD, an issue
 * flag, a description, a ghosted flag, and the last-modified time and user. It wraps a NetObject
 * only if it was built with a non-null parent message or filled by fromNetObject. toNetObject
 * writes into that wrapped object once, then drops the link, so later exports grow a fresh object
 * under the parent message. fromDeviceKnownIssueMessage and clone copy only the six data values,
 * never the NetObject link.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceKnownIssueMessage")
public class DeviceKnownIssueMessage {

    /**
     * The NetObject the next toNetObject writes into. It is null after the no-arg constructor or a
     * null parent, and it is reset to null after each export.
     */
    NetObject m_netObject = null;

    int m_mcd = 0;
    boolean m_isIssuePresent = false;
    String m_issueDescription = null;
    boolean m_isGhosted = false;
    /**
     * Defaults to the creation time in milliseconds since the epoch, so a new record carries a
     * timestamp even if never set. fromNetObject, the copy methods and the setter overwrite it.
     */
    long m_modifiedDate = System.currentTimeMillis();
    int m_modifiedBy = 0;

    public DeviceKnownIssueMessage() {
    }

    public DeviceKnownIssueMessage(NetMessage parentMessage) {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("DeviceKnownIssueMessage");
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

    @XmlElement(name = "IsIssuePresent")
    public boolean getIsIssuePresent() {
        return m_isIssuePresent;
    }

    public void setIsIssuePresent(boolean newValue) {
        m_isIssuePresent = newValue;
    }

    @XmlElement(name = "IssueDescription")
    public String getIssueDescription() {
        return m_issueDescription;
    }

    public void setIssueDescription(String newValue) {
        m_issueDescription = newValue;
    }

    @XmlElement(name = "IsGhosted")
    public boolean getIsGhosted() {
        return m_isGhosted;
    }

    public void setIsGhosted(boolean newValue) {
        m_isGhosted = newValue;
    }

    @XmlElement(name = "LastModifiedDate")
    public long getLastModifiedDate() {
        return m_modifiedDate;
    }

    public void setLastModifiedDate(long newValue) {
        m_modifiedDate = newValue;
    }

    @XmlElement(name = "LastModifiedBy")
    public int getLastModifiedBy() {
        return m_modifiedBy;
    }

    public void setLastModifiedBy(int newValue) {
        m_modifiedBy = newValue;
    }

    /**
     * Copies the six values field by field; the description String reference is shared, and this
     * object's own NetObject link is left as it was.
     */
    public void fromDeviceKnownIssueMessage(DeviceKnownIssueMessage srcObject) {
        m_mcd = srcObject.m_mcd;
        m_isIssuePresent = srcObject.m_isIssuePresent;
        m_issueDescription = srcObject.m_issueDescription;
        m_isGhosted = srcObject.m_isGhosted;
        m_modifiedDate = srcObject.m_modifiedDate;
        m_modifiedBy = srcObject.m_modifiedBy;
    }

    public void fromNetObject(NetObject importObj) {
        // Keeps importObj, so a later toNetObject writes the values back into this same object
        // instead of adding a new one.
        m_netObject = importObj;
        m_mcd = importObj.getInt("MCD");
        m_isIssuePresent = importObj.getBool("IsIssuePresent");
        m_issueDescription = importObj.getString("IssueDescription");
        m_isGhosted = importObj.getBool("IsGhosted");
        m_modifiedDate = importObj.getLong("LastModifiedDate");
        m_modifiedBy = importObj.getInt("LastModifiedBy");
    }

    public void toNetObject(NetMessage parentMessage) {
        NetObject exportObj;
        // The link is used once. For example, a record built with parent P first writes into the
        // object grown at construction; a second call finds null and grows another
        // "DeviceKnownIssueMessage" entry in whichever parent is passed, which must then be
        // non-null.
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else {
            exportObj = parentMessage.growNetObjects("DeviceKnownIssueMessage");
        }

        exportObj.putInt("MCD", m_mcd);
        exportObj.putBool("IsIssuePresent", m_isIssuePresent);
        exportObj.putString("IssueDescription", m_issueDescription);
        exportObj.putBool("IsGhosted", m_isGhosted);
        exportObj.putLong("LastModifiedDate", m_modifiedDate);
        exportObj.putInt("LastModifiedBy", m_modifiedBy);

    }

    /**
     * Built with the no-arg constructor, so the clone has no NetObject and its first toNetObject
     * grows a new one. The timestamp is taken from the source, not the clone's creation time.
     */
    public DeviceKnownIssueMessage clone() {
        DeviceKnownIssueMessage self = this;
        DeviceKnownIssueMessage clone = new DeviceKnownIssueMessage();

        clone.setMCD(self.getMCD());
        clone.setIsIssuePresent(self.getIsIssuePresent());
        clone.setIssueDescription(self.getIssueDescription());
        clone.setIsGhosted(self.getIsGhosted());
        clone.setLastModifiedDate(self.getLastModifiedDate());
        clone.setLastModifiedBy(self.getLastModifiedBy());

        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("MCD", m_mcd)
            .append("IsIssuePresent", m_isIssuePresent)
            .append("IssueDescription", m_issueDescription)
            .append("IsGhosted", m_isGhosted)
            .append("LastModifiedDate", m_modifiedDate)
            .append("LastModifiedBy", m_modifiedBy).toString();
    }

}
