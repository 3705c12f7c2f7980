/*
 * Message wrapping one LogMessage child object. convertFromNetMessage fills the child from the
 * first "LogMessage" object in the incoming message, and convertToNetMessage has the child write
 * itself out through its own toNetObject. The child is created during field initialisation with
 * the inherited m_netMessage as its parent.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceLog")
public class DeviceLog extends NetMessageProxy<DeviceLog> {

    public static final String MESSAGE_TYPE = "DeviceLog";

    /**
     * Field initialisers run after the superclass constructor, so m_netMessage here holds whatever
     * that constructor left in it.
     */
    LogMessage m_logMessage = new LogMessage(m_netMessage);

    public DeviceLog() {
    }

    public DeviceLog(NetSession session) {
        super(session);
    }

    public static DeviceLog factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceLog.class);
    }

    @XmlElement(name = "LogMessage")
    public LogMessage getLogMessage() {
        return m_logMessage;
    }

    public void setLogMessage(LogMessage netObj) {
        m_logMessage = netObj;
    }

    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj) {
        NetObject[] netLogMessage = importObj.getObjects("LogMessage");
        // Only the first LogMessage entry is read and any others are ignored; when there are none
        // the field becomes null.
        if (netLogMessage.length > 0) {
            m_logMessage.fromNetObject(netLogMessage[0]);
        } else {
            m_logMessage = null;
        }
    }

    public void convertToNetMessage(NetMessage exportObj) {
        // The child writes into m_netMessage, not into the exportObj argument.
        m_logMessage.toNetObject(m_netMessage);
    }

    public DeviceLog clone() {
        DeviceLog clone = new DeviceLog();

        // When this message's child is null, the clone keeps the fresh LogMessage its own field
        // initialiser made, so the clone's child is not null.
        if (m_logMessage != null) {
            clone.setLogMessage(m_logMessage.clone());
        }

        return clone;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("LogMessage", getLogMessage()).toString();
    }
}
