/*
 * Carries one int under the key "DeviceMCD" as an "UpdateDeviceOrientationSettings" message.
 * getMessageType names the type, the static factory turns an incoming NetMessage into an instance
 * through the inherited generic factory, and the two convert methods move the value between the
 * field and the message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UpdateDeviceOrientationSettings")
@SuppressWarnings("unused")
public class UpdateDeviceOrientationSettings extends NetMessageProxy<UpdateDeviceOrientationSettings> {
    public final static String MESSAGE_TYPE = "UpdateDeviceOrientationSettings";

    /**
     * Zero until set or imported; the same name serves as both the NetMessage key and the XML
     * element.
     */
    int m_deviceMCD = 0;

    public UpdateDeviceOrientationSettings() {
    }

    public UpdateDeviceOrientationSettings(NetSession session) {
        super(session);
    }

    public static UpdateDeviceOrientationSettings factory(NetMessage incomingMessage) {
        return factory(incomingMessage, UpdateDeviceOrientationSettings.MESSAGE_TYPE, UpdateDeviceOrientationSettings.class);
    }

    @XmlElement(name = "DeviceMCD")
    public int getDeviceMCD() {
        return m_deviceMCD;
    }

    public void setDeviceMCD(int newValue) {
        m_deviceMCD = newValue;
    }

    @Override
    protected String getMessageType() {
        return UpdateDeviceOrientationSettings.MESSAGE_TYPE;
    }

    /**
     * Overwrites the field with the message's "DeviceMCD" int; the key must match the one
     * convertToNetMessage writes.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_deviceMCD = importObj.getInt("DeviceMCD");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putInt("DeviceMCD", m_deviceMCD);
    }

    /**
     * Copies the single int into an instance built through the no-argument constructor, so no
     * session goes with it.
     */
    @Override
    public UpdateDeviceOrientationSettings clone() {
        UpdateDeviceOrientationSettings clone = new UpdateDeviceOrientationSettings();

        clone.setDeviceMCD(getDeviceMCD());

        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("MessageType", getMessageType())
                .append("DeviceMCD", m_deviceMCD)
                .toString();
    }
}
