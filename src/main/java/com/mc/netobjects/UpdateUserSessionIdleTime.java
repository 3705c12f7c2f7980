/*
 * Sends a single user ID as an "UpdateUserSessionIdleTime" message, converting it to and from a
 * NetMessage under the key "UserID". The static factory maps an incoming message to this class
 * through the inherited generic factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UpdateUserSessionIdleTime")
@SuppressWarnings("unused")
public class UpdateUserSessionIdleTime extends NetMessageProxy<UpdateUserSessionIdleTime> {
    public final static String MESSAGE_TYPE = "UpdateUserSessionIdleTime";

    /**
     * Zero until set or imported; passed through getInt and putInt unchanged.
     */
    int m_userID = 0;

    public UpdateUserSessionIdleTime() {
    }

    public UpdateUserSessionIdleTime(NetSession session) {
        super(session);
    }

    public static UpdateUserSessionIdleTime factory(NetMessage incomingMessage) {
        return factory(incomingMessage, UpdateUserSessionIdleTime.MESSAGE_TYPE, UpdateUserSessionIdleTime.class);
    }

    @XmlElement(name = "UserID")
    public int getUserID() {
        return m_userID;
    }

    public void setUserID(int newValue) {
        m_userID = newValue;
    }

    @Override
    protected String getMessageType() {
        return UpdateUserSessionIdleTime.MESSAGE_TYPE;
    }

    /**
     * Replaces the ID with the message's "UserID" int, the same key that convertToNetMessage
     * writes.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_userID = importObj.getInt("UserID");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("UserID", m_userID);
    }

    /**
     * The copy gets only the user ID and no session.
     */
    @Override
    public UpdateUserSessionIdleTime clone() {
        UpdateUserSessionIdleTime clone = new UpdateUserSessionIdleTime();

        clone.setUserID(getUserID());

        return clone;
    }

    /**
     * Prints the type and the ID, for example
     * UpdateUserSessionIdleTime@<hash>[MessageType=UpdateUserSessionIdleTime,UserID=42].
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("UserID", m_userID)
                .toString();
    }
}
