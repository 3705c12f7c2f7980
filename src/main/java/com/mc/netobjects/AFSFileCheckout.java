/*
 * Wraps a single file entry ID for a checkout, moving it between a NetObject, JAXB XML and copies.
 * A binding comes from the NetMessage constructor or from fromNetObject, and toNetObject writes
 * into that binding once before clearing it, so a later export grows a new wire object from its
 * parent message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AFSFileCheckout")
public class AFSFileCheckout {
    /**
     * Pending wire binding; null makes toNetObject grow a new object, which then needs a non-null
     * parentMessage.
     */
    NetObject m_netObject = null;
    int m_fileEntryID = 0;

    public AFSFileCheckout() {}

    public AFSFileCheckout(NetMessage parentMessage) {
        if (parentMessage != null)
            m_netObject = parentMessage.growNetObjects("AFSFileCheckout");
    }

    public NetObject getNetObject() { return m_netObject; }

    @XmlElement(name = "FileEntryID")
    public int getFileEntryID() { return m_fileEntryID; }
    public void setFileEntryID(int newValue) { m_fileEntryID = newValue; }

    /**
     * Copies only the ID and leaves this instance's binding as it was.
     */
    public void fromAFSFileCheckout(AFSFileCheckout srcObject) {
        m_fileEntryID = srcObject.m_fileEntryID;
    }

    public void fromNetObject(NetObject importObj) {
        m_netObject = importObj;
        m_fileEntryID = importObj.getInt("FileEntryID");
    }

    public void toNetObject(NetMessage parentMessage) {
        NetObject exportObj;

        // Clearing the binding means a second export adds a new wire object instead of rewriting
        // this one.
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else
            exportObj = parentMessage.growNetObjects("AFSFileCheckout");

        exportObj.putInt("FileEntryID", m_fileEntryID);
    }

    /**
     * The copy is unbound and carries only the ID.
     */
    @Override
    public AFSFileCheckout clone() {
        AFSFileCheckout clone = new AFSFileCheckout();
        clone.setFileEntryID(getFileEntryID());
        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("FileEntryID", m_fileEntryID)
        .toString();
    }
}
