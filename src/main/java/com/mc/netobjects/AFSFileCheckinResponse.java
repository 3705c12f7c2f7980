/*
 * Message proxy for a checkin response: a project ID, a granted flag, a failure reason, a server
 * timestamp and an ordered list of AFSFileCheckedIn entries. factory builds it from an incoming
 * NetMessage. convertFromNetMessage reads the scalars and appends one AFSFileCheckedIn per wire
 * object, and convertToNetMessage writes the scalars to its argument and each entry through
 * m_netMessage. Entries come from growAFSFileCheckedIn, which hands them m_netMessage, and the
 * list is exposed to JAXB as an array wrapped in an AFSFileCheckedIns element.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AFSFileCheckinResponse")
public class AFSFileCheckinResponse extends NetMessageProxy<AFSFileCheckinResponse> {
    public static final String MESSAGE_TYPE = "AFSFileCheckinResponse";
    int m_projectID = 0;
    /**
     * Exposed as IsCheckinGranted in XML and on the wire; its accessors use that same name.
     */
    boolean m_isCheckoutGranted = false;
    String m_failureReason = null;
    /**
     * Kept as a long and moved with getLong and putLong, so the full 64-bit value survives a round
     * trip.
     */
    long m_serverTimestamp = 0;
    /**
     * Synchronized LinkedList in insertion order; setAFSFileCheckedIn replaces it with a new
     * wrapped copy of the array.
     */
    List<AFSFileCheckedIn> m_afsFileCheckedIn = Collections.synchronizedList(new LinkedList<AFSFileCheckedIn>());

    public AFSFileCheckinResponse() { }
    public AFSFileCheckinResponse(NetSession session) { super(session); }

    public static AFSFileCheckinResponse factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, "AFSFileCheckinResponse", AFSFileCheckinResponse.class);
    }

    @XmlElement(name = "ProjectID")
    public int getProjectID() { return m_projectID; }
    public void setProjectID(int newValue) { m_projectID = newValue; }

    /**
     * Read and written under the key IsCheckinGranted both in XML and on the wire.
     */
    @XmlElement(name = "IsCheckinGranted")
    public boolean getIsCheckinGranted() { return m_isCheckoutGranted; }
    public void setIsCheckinGranted(boolean newValue) { m_isCheckoutGranted = newValue; }

    @XmlElement(name = "CheckinFailureReason")
    public String getCheckinFailureReason() { return m_failureReason; }
    public void setCheckinFailureReason(String newValue) { m_failureReason = newValue; }

    @XmlElement(name = "ServerTimestamp")
    public long getServerTimestamp() { return m_serverTimestamp; }
    public void setServerTimestamp(long newValue) { m_serverTimestamp = newValue; }

    /**
     * Passes the proxy's m_netMessage to the new entry and appends it, so convertToNetMessage
     * exports it.
     */
    public AFSFileCheckedIn growAFSFileCheckedIn() {
        AFSFileCheckedIn newObj = new AFSFileCheckedIn(m_netMessage);
        m_afsFileCheckedIn.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "AFSFileCheckedIns")
    @XmlElement(name = "AFSFileCheckedIn")
    public AFSFileCheckedIn[] getAFSFileCheckedIn() { return m_afsFileCheckedIn.toArray(new AFSFileCheckedIn[0]); }
    /**
     * A null array makes Arrays.asList throw NullPointerException.
     */
    public void setAFSFileCheckedIn(AFSFileCheckedIn[] netObjs) {
        m_afsFileCheckedIn = Collections.synchronizedList(new LinkedList<AFSFileCheckedIn>(Arrays.asList(netObjs))); 
    }

    @Override    protected String getMessageType() { return MESSAGE_TYPE; }

    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_projectID = importObj.getInt("ProjectID");
        m_isCheckoutGranted = importObj.getBool("IsCheckinGranted");
        m_failureReason = importObj.getString("CheckinFailureReason");
        m_serverTimestamp = importObj.getLong("ServerTimestamp");

        { // directly contained
            // Each wire object appends one entry, and existing entries stay. Importing 2 objects
            // into a response that already holds 1 entry leaves 3.
            NetObject[] netAFSFileCheckedIn = importObj.getObjects("AFSFileCheckedIn");
            for (int iAFSFileCheckedIn=0; iAFSFileCheckedIn<netAFSFileCheckedIn.length; iAFSFileCheckedIn++) {
                AFSFileCheckedIn newObj = growAFSFileCheckedIn();
                newObj.fromNetObject(netAFSFileCheckedIn[iAFSFileCheckedIn]);
            }
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("ProjectID", m_projectID);
        exportObj.putBool("IsCheckinGranted", m_isCheckoutGranted);
        exportObj.putString("CheckinFailureReason", m_failureReason);
        exportObj.putLong("ServerTimestamp", m_serverTimestamp);

        { // directly contained
            // Entries go to m_netMessage, the proxy's own message, while the scalars above go to
            // exportObj.
            for (AFSFileCheckedIn obj : m_afsFileCheckedIn)
                obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public AFSFileCheckinResponse clone() {
        AFSFileCheckinResponse clone = new AFSFileCheckinResponse();
        clone.setProjectID(getProjectID());
        clone.setIsCheckinGranted(getIsCheckinGranted());
        clone.setCheckinFailureReason(getCheckinFailureReason());
        clone.setServerTimestamp(getServerTimestamp());
        { // directly contained
            // Each entry is copied with its own clone, so the new response shares no entry objects
            // with this one. It is built with the no-argument constructor and has no session.
            for (AFSFileCheckedIn obj : m_afsFileCheckedIn)
                clone.m_afsFileCheckedIn.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ProjectID", m_projectID)
            .append("IsCheckinGranted", m_isCheckoutGranted)
            .append("CheckinFailureReason", m_failureReason)
            .append("ServerTimestamp", m_serverTimestamp)
            .append("AFSFileCheckedIn", getAFSFileCheckedIn())
        .toString();
    }
}
