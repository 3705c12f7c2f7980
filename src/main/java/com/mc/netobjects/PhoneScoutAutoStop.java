/*
 * Message proxy of type "PhoneScoutAutoStop", the same shape as PhoneScoutAutoStart: a device ID
 * and a graph ID, both ints defaulting to 0. Import reads them under "DeviceID" and "GraphID",
 * export writes them under the same keys, and clone and toString carry both. Only MESSAGE_TYPE and
 * the class name tell the two messages apart.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PhoneScoutAutoStop")
public class PhoneScoutAutoStop extends NetMessageProxy<PhoneScoutAutoStop> {

    public static final String MESSAGE_TYPE = "PhoneScoutAutoStop";

    int m_deviceID = 0;
    int m_graphID = 0;

    public PhoneScoutAutoStop () {
    }

    public PhoneScoutAutoStop (NetSession session) {
        super (session);
    }

    public static PhoneScoutAutoStop factory (NetMessage incomingMessage) {
        // Shared NetMessageProxy factory keyed on this type's MESSAGE_TYPE and class.
        return NetMessageProxy.factory (incomingMessage, MESSAGE_TYPE, PhoneScoutAutoStop.class);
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
        // Both fields are replaced by the values read under each key.
        m_deviceID = importObj.getInt("DeviceID");
        m_graphID = importObj.getInt("GraphID");
    }

    // -----------------------------------------------------------------------------
    @Override
    public void convertToNetMessage (NetMessage exportObj) {
        // Keys must match those in convertFromNetMessage so that an exported message imports back
        // to the same IDs.
        exportObj.putInt ("DeviceID", m_deviceID);
        exportObj.putInt ("GraphID", m_graphID);
    }

    // -----------------------------------------------------------------------------
    @Override
    public PhoneScoutAutoStop clone () {
        // Session-less copy made with the no-argument constructor; only the two IDs carry over.
        PhoneScoutAutoStop clone = new PhoneScoutAutoStop ();
        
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
