/*
 * Message proxy for a checkin request: a project ID, a user ID, a comment and an ordered list of
 * AFSFileCheckout entries, each naming a file entry ID. factory builds the proxy from an incoming
 * NetMessage. convertFromNetMessage fills the fields and appends one checkout per wire object, and
 * convertToNetMessage writes them back through each checkout's toNetObject. Because
 * growAFSFileCheckout passes m_netMessage to the AFSFileCheckout constructor, each new checkout
 * grows its own wire object in that message whenever the message is non-null.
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

@XmlRootElement(name = "AFSFileCheckinRequest")
public class AFSFileCheckinRequest extends NetMessageProxy<AFSFileCheckinRequest> {
    public static final String MESSAGE_TYPE = "AFSFileCheckinRequest";
    int m_projectID = 0;
    int m_muserID = 0;
    String m_checkinComment = null;
    /**
     * Synchronized LinkedList of the checkouts, kept in insertion order; the setter replaces it
     * with a new wrapped copy.
     */
    List<AFSFileCheckout> m_afsFileCheckedOut = Collections.synchronizedList(new LinkedList<AFSFileCheckout>());

    public AFSFileCheckinRequest() { }
    public AFSFileCheckinRequest(NetSession session) { super(session); }

    public static AFSFileCheckinRequest factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, "AFSFileCheckinRequest", AFSFileCheckinRequest.class);
    }

    @XmlElement(name = "ProjectID")
    public int getProjectID() { return m_projectID; }
    public void setProjectID(int newValue) { m_projectID = newValue; }

    @XmlElement(name = "MuserID")
    public int getMuserID() { return m_muserID; }
    public void setMuserID(int newValue) { m_muserID = newValue; }

    @XmlElement(name = "CheckinComment")
    public String getCheckinComment() { return m_checkinComment; }
    public void setCheckinComment(String newValue) { m_checkinComment = newValue; }

    /**
     * When m_netMessage is non-null, the new checkout already owns a wire object in it, so
     * exporting fills that object instead of adding another.
     */
    public AFSFileCheckout growAFSFileCheckout() {
        AFSFileCheckout newObj = new AFSFileCheckout(m_netMessage);
        m_afsFileCheckedOut.add(newObj);
        return newObj;
    }

    @XmlElementWrapper(name = "AFSFileCheckouts")
    @XmlElement(name = "AFSFileCheckout")
    public AFSFileCheckout[] getAFSFileCheckout() { return m_afsFileCheckedOut.toArray(new AFSFileCheckout[0]); }
    /**
     * Copies the array into a new list; a null array makes Arrays.asList throw
     * NullPointerException.
     */
    public void setAFSFileCheckout(AFSFileCheckout[] netObjs) {
        m_afsFileCheckedOut = Collections.synchronizedList(new LinkedList<AFSFileCheckout>(Arrays.asList(netObjs))); 
    }

    @Override    protected String getMessageType() { return MESSAGE_TYPE; }

    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_projectID = importObj.getInt("ProjectID");
        m_muserID = importObj.getInt("MuserID");
        m_checkinComment = importObj.getString("CheckinComment");

        { // directly contained
            // Each wire object adds a checkout, and entries already in the list stay. The wire
            // object grown by growAFSFileCheckout is then replaced as the checkout's binding by
            // the imported one.
            NetObject[] netAFSFileCheckout = importObj.getObjects("AFSFileCheckout");
            for (int iAFSFileCheckout=0; iAFSFileCheckout<netAFSFileCheckout.length; iAFSFileCheckout++) {
                AFSFileCheckout newObj = growAFSFileCheckout();
                newObj.fromNetObject(netAFSFileCheckout[iAFSFileCheckout]);
            }
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("ProjectID", m_projectID);
        exportObj.putInt("MuserID", m_muserID);
        exportObj.putString("CheckinComment", m_checkinComment);

        { // directly contained
            // Each checkout fills its bound wire object once, or grows one in m_netMessage. For
            // example, 2 checkouts grown on a message-backed proxy fill their 2 objects on the
            // first export and grow 2 more on a second export.
            for (AFSFileCheckout obj : m_afsFileCheckedOut)
                obj.toNetObject(m_netMessage);
        }
    }

    @Override
    public AFSFileCheckinRequest clone() {
        AFSFileCheckinRequest clone = new AFSFileCheckinRequest();
        clone.setProjectID(getProjectID());
        clone.setMuserID(getMuserID());
        clone.setCheckinComment(getCheckinComment());
        { // directly contained
            // Checkouts are copied with their own clone, so the copies are unbound and share
            // nothing with this request.
            for (AFSFileCheckout obj : m_afsFileCheckedOut)
                clone.m_afsFileCheckedOut.add(obj.clone());
        }
        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ProjectID", m_projectID)
            .append("MuserID", m_muserID)
            .append("CheckinComment", m_checkinComment)
            .append("AFSFileCheckout", getAFSFileCheckout())
        .toString();
    }
}
