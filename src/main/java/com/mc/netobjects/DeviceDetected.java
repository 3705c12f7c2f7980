package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A proxy object that provides getters and setters for fields found in the
 * DeviceDetected NetMessage type.
 */
@XmlRootElement(name="DeviceDetected")
public class DeviceDetected extends NetMessageProxy<DeviceDetected> {
    public static final String MESSAGE_TYPE = "DeviceDetected";
    /**
     * JumperID and SerialNum default to 0 and null, while the two Express IDs start at -1. A proxy
     * that never sets them therefore sends -1 for both.
     */
    int m_jumperID = 0;
    String m_serialNum = null;
    /**
     * The XML and message key for this field is "ExpressTrayID", not the field's name. Renaming
     * the field does not change the key.
     */
    int m_expressDeviceTrayID = -1;
    int m_expressDeviceBoxID = -1;
  
    public DeviceDetected() {
        super();
    }
  
    public DeviceDetected(NetSession session) {
        super(session);
    }
  
    public static DeviceDetected factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage,"DeviceDetected",DeviceDetected.class);
    }
  
    /**
     * Return the value of the JumperID field.
     */
    @XmlElement(name="JumperID")
    public int getJumperID() {
        return m_jumperID;
    }
  
    /**
     * Sets the JumperID field's value to the incoming parameter's value.
     */
    public void setJumperID(final int newValue) {
        m_jumperID = newValue;
    }
  
    /**
     * Return the value of the SerialNum field.
     */
    @XmlElement(name="SerialNum")
    public String getSerialNum() {
        return m_serialNum;
    }
  
    /**
     * Sets the SerialNum field's value to the incoming parameter's value.
     */
    public void setSerialNum(final String newValue) {
        m_serialNum = newValue;
    }
  
    /**
     * Return the value of the ExpressTrayID field.
     */
    @XmlElement(name="ExpressTrayID")
    public int getExpressTrayID() {
        return m_expressDeviceTrayID;
    }
  
    /**
     * Sets the ExpressTrayID field's value to the incoming parameter's value.
     */
    public void setExpressTrayID(final int newValue) {
        m_expressDeviceTrayID = newValue;
    }
  
    /**
     * Return the value of the ExpressDeviceBoxID field.
     */
    @XmlElement(name="ExpressDeviceBoxID")
    public int getExpressDeviceBoxID() {
        return m_expressDeviceBoxID;
    }
  
    /**
     * Sets the ExpressDeviceBoxID field's value to the incoming parameter's value.
     */
    public void setExpressDeviceBoxID(final int newValue) {
        m_expressDeviceBoxID = newValue;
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
        // Every field is overwritten from the message, including the -1 defaults, with whatever
        // getInt returns for its key.
        m_jumperID = importObj.getInt("JumperID");
        m_serialNum = importObj.getString("SerialNum");
        m_expressDeviceTrayID = importObj.getInt("ExpressTrayID");
        m_expressDeviceBoxID = importObj.getInt("ExpressDeviceBoxID");
    }
  
    /**
     * Method writes the fields contained in this proxy onto the NetMessage object.
     * @param exportObj instance of the NetMessage communication object.
     */
    public void convertToNetMessage(final NetMessage exportObj) {
        // Writes straight onto the given message, using the same keys that convertFromNetMessage
        // reads.
        exportObj.putInt("JumperID",m_jumperID);
        exportObj.putString("SerialNum",m_serialNum);
        exportObj.putInt("ExpressTrayID",m_expressDeviceTrayID);
        exportObj.putInt("ExpressDeviceBoxID",m_expressDeviceBoxID);
    }
  
    /** 
     * An implementation of the clone method. Note, under the hood this proxy has 
     * a reference to the protected NetMessage object. Clone operation will not 
     * disturb the message reference but WILL copy the object's references, defaults,
     * string values, any values.
     * @return Returns a clone of this object.
     */
    public DeviceDetected clone() {
        // Copies the four values into a proxy built with the no-argument constructor; the message
        // reference is not carried over.
        DeviceDetected clone = new DeviceDetected();
        clone.setJumperID(getJumperID());
        clone.setSerialNum(getSerialNum());
        clone.setExpressTrayID(getExpressTrayID());
        clone.setExpressDeviceBoxID(getExpressDeviceBoxID());
        return clone;
    }
  
    public String toString(){
        return new ToStringBuilder(this)
            .append("MessageType",getMessageType())
            .append("JumperID",m_jumperID)
            .append("SerialNum",m_serialNum)
            .append("ExpressTrayID",m_expressDeviceTrayID)
            .append("ExpressDeviceBoxID",m_expressDeviceBoxID)
            .toString();
    }
}
