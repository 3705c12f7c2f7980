/*
 * Control message carrying one int code under the key "OneToEnableLogsTwoToDisableThreeToClear".
 * The code is copied unchanged to and from a NetMessage and to XML through the annotated getter.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceLogControl")
public class DeviceLogControl extends NetMessageProxy<DeviceLogControl> {

    public static final String MESSAGE_TYPE = "DeviceLogControl";

    /**
     * Starts at 2, so a control message sent without calling the setter carries 2. No method here
     * checks the range, and any int passes through the convert methods, clone and toString as
     * given.
     */
    int m_enable = 2;

    public DeviceLogControl() {
    }

    public DeviceLogControl(NetSession session) {
        super(session);
    }

    public static DeviceLogControl factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceLogControl.class);
    }

    @XmlElement(name = "OneToEnableLogsTwoToDisableThreeToClear")
    public int getOneToEnableLogsTwoToDisableThreeToClear() {
        return m_enable;
    }

    public void setOneToEnableLogsTwoToDisableThreeToClear(int newValue) {
        m_enable = newValue;
    }

    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * Takes the int exactly as stored in the message, with no range check.
     */
    public void convertFromNetMessage(NetMessage importObj) {
        m_enable = importObj.getInt("OneToEnableLogsTwoToDisableThreeToClear");
    }

    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("OneToEnableLogsTwoToDisableThreeToClear", m_enable);
    }

    /**
     * Copies the single code into a new instance built with the no-arg constructor.
     */
    public DeviceLogControl clone() {
        DeviceLogControl self = this;
        DeviceLogControl clone = new DeviceLogControl();

        clone.setOneToEnableLogsTwoToDisableThreeToClear(self.getOneToEnableLogsTwoToDisableThreeToClear());

        return clone;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("OneToEnableLogsTwoToDisableThreeToClear", m_enable).toString();
    }
}
