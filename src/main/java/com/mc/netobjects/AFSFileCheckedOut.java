/*
 * Holds one file's checkout result (an entry ID, a version ID, a checked-out flag and a failure
 * reason) and moves it between a NetObject on the wire, JAXB XML and plain Java copies. An
 * instance is bound to a NetObject either by the NetMessage constructor or by fromNetObject.
 * toNetObject writes the four fields into that bound object once and then drops the binding, so
 * later exports grow a fresh object from the parent message passed in. fromAFSFileCheckedOut and
 * clone copy only the data fields and never the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AFSFileCheckedOut")
public class AFSFileCheckedOut {
    /**
     * Wire object that the next toNetObject call writes into; while it is null, export grows a new
     * object from its parentMessage argument.
     */
    NetObject m_netObject = null;
    int m_fileEntryID = 0;
    int m_fileVersionID = 0;
    boolean m_isFileCheckedOut = false;
    String m_failureReason = null;

    public AFSFileCheckedOut() {}

    /**
     * With a null message the instance stays unbound, so its first toNetObject call needs a
     * non-null parent.
     */
    public AFSFileCheckedOut(NetMessage parentMessage) {
        if (parentMessage != null)
            m_netObject = parentMessage.growNetObjects("AFSFileCheckedOut");
    }

    public NetObject getNetObject() { return m_netObject; }

    @XmlElement(name = "FileEntryID")
    public int getFileEntryID() { return m_fileEntryID; }
    public void setFileEntryID(int newValue) { m_fileEntryID = newValue; }

    @XmlElement(name = "FileVersionID")
    public int getFileVersionID() { return m_fileVersionID; }
    public void setFileVersionID(int newValue) { m_fileVersionID = newValue; }

    @XmlElement(name = "IsFileCheckedOut")
    public boolean getIsFileCheckedOut() { return m_isFileCheckedOut; }
    public void setIsFileCheckedOut(boolean newValue) { m_isFileCheckedOut = newValue; }

    @XmlElement(name = "CheckoutFailureReason")
    public String getCheckoutFailureReason() { return m_failureReason; }
    public void setCheckoutFailureReason(String newValue) { m_failureReason = newValue; }

    /**
     * m_netObject is left alone, so the target keeps whatever wire binding it already had.
     */
    public void fromAFSFileCheckedOut(AFSFileCheckedOut srcObject) {
        m_fileEntryID = srcObject.m_fileEntryID;
        m_fileVersionID = srcObject.m_fileVersionID;
        m_isFileCheckedOut = srcObject.m_isFileCheckedOut;
        m_failureReason = srcObject.m_failureReason;
    }

    /**
     * Keeping importObj as the binding means an export right after import overwrites the same wire
     * entry instead of adding a second one.
     */
    public void fromNetObject(NetObject importObj) {
        m_netObject = importObj;
        m_fileEntryID = importObj.getInt("FileEntryID");
        m_fileVersionID = importObj.getInt("FileVersionID");
        m_isFileCheckedOut = importObj.getBool("IsFileCheckedOut");
        m_failureReason = importObj.getString("CheckoutFailureReason");
    }

    public void toNetObject(NetMessage parentMessage) {
        NetObject exportObj;

        // The binding is used once: calling toNetObject twice on a bound instance fills the bound
        // object first and then grows a second one from parentMessage.
        if (m_netObject != null) {
            exportObj = m_netObject;
            m_netObject = null;
        } else
            exportObj = parentMessage.growNetObjects("AFSFileCheckedOut");

        exportObj.putInt("FileEntryID", m_fileEntryID);
        exportObj.putInt("FileVersionID", m_fileVersionID);
        exportObj.putBool("IsFileCheckedOut", m_isFileCheckedOut);
        exportObj.putString("CheckoutFailureReason", m_failureReason);
    }

    /**
     * The copy is unbound, just as the no-argument constructor leaves it.
     */
    @Override
    public AFSFileCheckedOut clone() {
        AFSFileCheckedOut clone = new AFSFileCheckedOut();
        clone.setFileEntryID(getFileEntryID());
        clone.setFileVersionID(getFileVersionID());
        clone.setIsFileCheckedOut(getIsFileCheckedOut());
        clone.setCheckoutFailureReason(getCheckoutFailureReason());
        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("FileEntryID", m_fileEntryID)
            .append("FileVersionID", m_fileVersionID)
            .append("IsFileCheckedOut", m_isFileCheckedOut)
            .append("CheckoutFailureReason", m_failureReason)
        .toString();
    }
}
