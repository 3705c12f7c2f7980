/*
 * Request message carrying a single MCD integer, copied to and from the "MCD" entry of a
 * NetMessage and exposed to XML through the annotated getter.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceLoadRequest")
public class DeviceLoadRequest extends NetMessageProxy<DeviceLoadRequest> {

    public static final String MESSAGE_TYPE = "DeviceLoadRequest";

    int m_mcd = 0;

    public DeviceLoadRequest() {
    }

    public DeviceLoadRequest(NetSession session) {
        super(session);
    }

    /**
     * Passes MESSAGE_TYPE and this class to the shared NetMessageProxy.factory; what it returns
     * for a message of another type is decided there.
     */
    public static DeviceLoadRequest factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceLoadRequest.class);
    }

    @XmlElement(name = "MCD")
    public int getMCD() {
        return m_mcd;
    }

    public void setMCD(int newValue) {
        m_mcd = newValue;
    }

    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj) {
        m_mcd = importObj.getInt("MCD");
    }

    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("MCD", m_mcd);
    }

    /**
     * The clone comes from the no-arg constructor and carries only the MCD; nothing the session
     * constructor sets up is passed on.
     */
    public DeviceLoadRequest clone() {
        DeviceLoadRequest self = this;
        DeviceLoadRequest clone = new DeviceLoadRequest();

        clone.setMCD(self.getMCD());

        return clone;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("MCD", m_mcd).toString();
    }
}
