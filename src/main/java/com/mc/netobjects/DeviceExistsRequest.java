package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A proxy object that provides getters and setters for fields found in the
 * DeviceExistsRequest NetMessage type.
 */
@XmlRootElement(name="DeviceExistsRequest")
public class DeviceExistsRequest extends NetMessageProxy<DeviceExistsRequest> {
    public static final String MESSAGE_TYPE = "DeviceExistsRequest";
    /**
     * Held as a string and passed through unchanged. The same key, "DeviceESCDec", is used for
     * XML, for the message and in toString.
     */
    String m_deviceESCDec = null;

    public DeviceExistsRequest() {
        super();
    }

    public DeviceExistsRequest(NetSession session) {
        super(session);
    }

    public static DeviceExistsRequest factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage,"DeviceExistsRequest",DeviceExistsRequest.class);
    }

    /**
     * Return the value of the DeviceESCDec field.
     */
    @XmlElement(name="DeviceESCDec")
    public String getDeviceESCDec() {
        return m_deviceESCDec;
    }

    /**
     * Sets the DeviceESCDec field's value to the incoming parameter's value.
     */
    public void setDeviceESCDec(final String newValue) {
        m_deviceESCDec = newValue;
    }

    /**
     * Return the substituted name of this message.
     * @return Returns the message name.
     */
    @Override
    protected String getMessageType() {
        return(MESSAGE_TYPE);
    }

    /**
     * Method reads/loads all of the fields contained in this proxy object.
     * @param importObj instance of the NetMessage communication object.
     */
    public void convertFromNetMessage(final NetMessage importObj) {
        // Overwrites the field with whatever the message holds for the key.
        m_deviceESCDec = importObj.getString("DeviceESCDec");
    }

    /**
     * Method writes the fields contained in this proxy onto the NetMessage object.
     * @param exportObj instance of the NetMessage communication object.
     */
    public void convertToNetMessage(final NetMessage exportObj) {
        // Writes straight onto the given message; this proxy holds no attached NetObject of its
        // own.
        exportObj.putString("DeviceESCDec",m_deviceESCDec);
    }

    /** 
     * An implementation of the clone method. Note, under the hood this proxy has 
     * a reference to the protected NetMessage object. Clone operation will not 
     * disturb the message reference but WILL copy the object's references, defaults,
     * string values, any values.
     * @return Returns a clone of this object.
     */
    public DeviceExistsRequest clone() {
        // Copies the one field into a proxy built with the no-argument constructor; the message
        // reference is not carried over.
        DeviceExistsRequest clone = new DeviceExistsRequest();
        clone.setDeviceESCDec(getDeviceESCDec());
        return clone;
    }

    public String toString(){
        return new ToStringBuilder(this)
            .append("MessageType",getMessageType())
            .append("DeviceESCDec",m_deviceESCDec)
            .toString();
    }
}
