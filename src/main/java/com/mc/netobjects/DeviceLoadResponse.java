/*
 * Response to a device load: a success flag plus device and customer package instance IDs. These
 * are copied to and from the NetMessage entries "Success", "DeviceID" and
 * "CustomerPackageInstanceID" and exposed to XML by the annotated getters. Both convert methods
 * use the same three keys, so renaming a key means changing it in both places.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceLoadResponse")
public class DeviceLoadResponse extends NetMessageProxy<DeviceLoadResponse> {

    public static final String MESSAGE_TYPE = "DeviceLoadResponse";

    /**
     * All three fields start as false or 0, and a response built with either constructor sends
     * these defaults until the setters are used.
     */
    boolean m_success = false;
    int m_deviceID = 0;
    int m_customerPackageInstanceID = 0;

    public DeviceLoadResponse() {
    }

    public DeviceLoadResponse(NetSession session) {
        super(session);
    }

    public static DeviceLoadResponse factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceLoadResponse.class);
    }

    @XmlElement(name = "Success")
    public boolean getSuccess() {
        return m_success;
    }

    public void setSuccess(boolean newValue) {
        m_success = newValue;
    }

    @XmlElement(name = "DeviceID")
    public int getDeviceID() {
        return m_deviceID;
    }

    public void setDeviceID(int newValue) {
        m_deviceID = newValue;
    }

    @XmlElement(name = "CustomerPackageInstanceID")
    public int getCustomerPackageInstanceID() {
        return m_customerPackageInstanceID;
    }

    public void setCustomerPackageInstanceID(int newValue) {
        m_customerPackageInstanceID = newValue;
    }

    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * Overwrites all three fields from importObj; what a missing entry yields is up to the
     * NetMessage getters.
     */
    public void convertFromNetMessage(NetMessage importObj) {
        m_success = importObj.getBool("Success");
        m_deviceID = importObj.getInt("DeviceID");
        m_customerPackageInstanceID = importObj.getInt("CustomerPackageInstanceID");
    }

    /**
     * Writes straight into the exportObj argument, since this message holds no child objects.
     */
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putBool("Success", m_success);
        exportObj.putInt("DeviceID", m_deviceID);
        exportObj.putInt("CustomerPackageInstanceID", m_customerPackageInstanceID);
    }

    /**
     * Copies the three values into a new instance built with the no-arg constructor.
     */
    public DeviceLoadResponse clone() {
        DeviceLoadResponse self = this;
        DeviceLoadResponse clone = new DeviceLoadResponse();

        clone.setSuccess(self.getSuccess());
        clone.setDeviceID(self.getDeviceID());
        clone.setCustomerPackageInstanceID(self.getCustomerPackageInstanceID());

        return clone;
    }

    /**
     * The message type comes first so log lines show which response they describe.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("Success", m_success)
            .append("DeviceID", m_deviceID)
            .append("CustomerPackageInstanceID", m_customerPackageInstanceID).toString();
    }
}
