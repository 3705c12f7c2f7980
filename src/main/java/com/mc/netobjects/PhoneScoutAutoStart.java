/*
 * Message proxy of type "PhoneScoutAutoStart" carrying two integers, a device ID and a graph ID,
 * with no nested objects. convertFromNetMessage reads both under the keys "DeviceID" and
 * "GraphID". convertToNetMessage writes them under the same keys into the message it is given.
 * clone and toString carry the same two fields, and both fields default to 0 when never set.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PhoneScoutAutoStart")
public class PhoneScoutAutoStart extends NetMessageProxy<PhoneScoutAutoStart> {

    public static final String MESSAGE_TYPE = "PhoneScoutAutoStart";

    int m_deviceID = 0;
    int m_graphID = 0;

    public PhoneScoutAutoStart () {
    }

    public PhoneScoutAutoStart (NetSession session) {
        super (session);
    }

    public static PhoneScoutAutoStart factory (NetMessage incomingMessage) {
        // Uses the shared NetMessageProxy factory keyed on this MESSAGE_TYPE, so the returned
        // proxy is of this class.
        return NetMessageProxy.factory (incomingMessage, MESSAGE_TYPE, PhoneScoutAutoStart.class);
    }

    // -----------------------------------------------------------------------------
    @XmlElement(name = "DeviceID")
    public int getDeviceID() {
        return m_deviceID;
    }

    // -----------------------------------------------------------------------------
    public void setDeviceID (int newValue) {
        m_deviceID = newValue;
    }

    // -----------------------------------------------------------------------------
    @XmlElement(name = "GraphID")
    public int getGraphID() {
        return m_graphID;
    }

    // -----------------------------------------------------------------------------
    public void setGraphID (int newValue) {
        m_graphID = newValue;
    }

    // -----------------------------------------------------------------------------
    @Override
    protected String getMessageType () {
        // Also printed first by toString as the message type.
        return MESSAGE_TYPE;
    }

    // -----------------------------------------------------------------------------
    @Override
    public void convertFromNetMessage (NetMessage importObj) {
        // Overwrites both fields with whatever the message holds under each key.
        m_deviceID = importObj.getInt("DeviceID");
        m_graphID = importObj.getInt("GraphID");
    }

    // -----------------------------------------------------------------------------
    @Override
    public void convertToNetMessage (NetMessage exportObj) {
        // These keys must match those read in convertFromNetMessage for a round trip to return the
        // same two values.
        exportObj.putInt ("DeviceID", m_deviceID);
        exportObj.putInt ("GraphID", m_graphID);
    }

    // -----------------------------------------------------------------------------
    @Override
    public PhoneScoutAutoStart clone () {
        // The clone is built with the no-argument constructor, so it has no session; only the two
        // IDs are copied.
        PhoneScoutAutoStart clone = new PhoneScoutAutoStart ();
        
        clone.setDeviceID(getDeviceID());
        clone.setGraphID(getGraphID());

        return clone;
    }
    
    // -----------------------------------------------------------------------------
    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("DeviceID", m_deviceID)
            .append("GraphID", m_graphID)
            .toString();
    }
}
