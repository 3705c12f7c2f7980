/*
 * Holds the descriptive record of one device and converts it between a NetObject inside a
 * NetMessage, XML via the JAXB annotations on the getters, and copies of itself. The record has
 * fifteen values: identifiers, names, a phone number, OS, icon, screen sizes and type codes.
 * fromNetObject fills every value and binds the source object. toNetObject writes every value back
 * into that bound object once and then unbinds it, so a later call grows a new NetObject on the
 * given message. fromDeviceDescriptor and clone copy values only, never the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A user defined class for encapsulation data pertaining to a device.
 */
@XmlRootElement(name="DeviceDescriptor")
public class DeviceDescriptor {
    /**
     * The NetObject bound for reading and writing. It is set by the NetMessage constructor or
     * fromNetObject, and reset to null by toNetObject after one write.
     */
    NetObject m_netObject = null;
    /**
     * Numeric values start at 0 and text values at null until a setter, fromDeviceDescriptor or
     * fromNetObject assigns them.
     */
    int m_deviceID = 0;
    String m_name = null;
    String m_carrierName = null;
    String m_aka = null;
    String m_phoneNumber = null;
    String m_groupKey = null;
    String m_os = null;
    int m_mcd = 0;
    int m_deviceTypeID = 0;
    String m_iconID = null;
    int m_screenW = 0;
    int m_screenH = 0;
    String m_globalId = null;
    int m_devicePackageType = 0;
    String m_inputType = null;

    public DeviceDescriptor() {}

    /**
     * When parentMessage is null nothing is grown, and the descriptor stays unbound like one made
     * with the no-argument constructor.
     */
    public DeviceDescriptor(NetMessage parentMessage) {
        if (parentMessage != null) {
            m_netObject = parentMessage.growNetObjects("DeviceDescriptor");
        }
    }

    public NetObject getNetObject() {
        return m_netObject;
    }

    /**
     * The XML element name on each getter matches the NetObject key that fromNetObject and
     * toNetObject use for the same value, so both forms of a descriptor share one set of names.
     */
    @XmlElement(name="DeviceID")
    public int getDeviceID() {
        return m_deviceID;
    }

    public void setDeviceID(final int newValue) {
        m_deviceID = newValue;
    }

    @XmlElement(name="Name")
    public String getName() {
        return m_name;
    }

    public void setName(final String newValue) {
        m_name = newValue;
    }

    @XmlElement(name="CarrierName")
    public String getCarrierName() {
        return m_carrierName;
    }

    public void setCarrierName(final String newValue) {
        m_carrierName = newValue;
    }

    @XmlElement(name="AKA")
    public String getAKA() {
        return m_aka;
    }

    public void setAKA(final String newValue) {
        m_aka = newValue;
    }

    @XmlElement(name="PhoneNumber")
    public String getPhoneNumber() {
        return m_phoneNumber;
    }

    public void setPhoneNumber(final String newValue) {
        m_phoneNumber = newValue;
    }

    @XmlElement(name="GroupKey")
    public String getGroupKey() {
        return m_groupKey;
    }

    public void setGroupKey(final String newValue) {
        m_groupKey = newValue;
    }

    @XmlElement(name="OS")
    public String getOS() {
        return m_os;
    }

    public void setOS(final String newValue) {
        m_os = newValue;
    }

    @XmlElement(name="MCD")
    public int getMCD() {
        return m_mcd;
    }

    public void setMCD(final int newValue) {
        m_mcd = newValue;
    }

    @XmlElement(name="DeviceTypeID")
    public int getDeviceTypeID() {
        return m_deviceTypeID;
    }

    public void setDeviceTypeID(final int newValue) {
        m_deviceTypeID = newValue;
    }

    @XmlElement(name="IconID")
    public String getIconID() {
        return m_iconID;
    }

    public void setIconID(final String newValue) {
        m_iconID = newValue;
    }

    @XmlElement(name="ScreenW")
    public int getScreenW() {
        return m_screenW;
    }

    public void setScreenW(final int newValue) {
        m_screenW = newValue;
    }

    @XmlElement(name="ScreenH")
    public int getScreenH() {
        return m_screenH;
    }

    public void setScreenH(final int newValue) {
        m_screenH = newValue;
    }

    @XmlElement(name="GlobalId")
    public String getGlobalId() {
        return m_globalId;
    }

    public void setGlobalId(final String newValue) {
        m_globalId = newValue;
    }

    @XmlElement(name="DevicePackageType")
    public int getDevicePackageType() {
        return m_devicePackageType;
    }

    public void setDevicePackageType(final int newValue) {
        m_devicePackageType = newValue;
    }

    @XmlElement(name="InputType")
    public String getInputType() {
        return m_inputType;
    }

    public void setInputType(final String newValue) {
        m_inputType = newValue;
    }

    /**
     * Assigns all fifteen values from srcObject, including null text, but leaves this object's
     * m_netObject untouched.
     */
    public void fromDeviceDescriptor(final DeviceDescriptor srcObject) {
        m_deviceID = srcObject.m_deviceID;
        m_name = srcObject.m_name;
        m_carrierName = srcObject.m_carrierName;
        m_aka = srcObject.m_aka;
        m_phoneNumber = srcObject.m_phoneNumber;
        m_groupKey = srcObject.m_groupKey;
        m_os = srcObject.m_os;
        m_mcd = srcObject.m_mcd;
        m_deviceTypeID = srcObject.m_deviceTypeID;
        m_iconID = srcObject.m_iconID;
        m_screenW = srcObject.m_screenW;
        m_screenH = srcObject.m_screenH;
        m_globalId = srcObject.m_globalId;
        m_devicePackageType = srcObject.m_devicePackageType;
        m_inputType = srcObject.m_inputType;
    }

    /**
     * Binds importObj first, so a following toNetObject writes into the same NetObject. A new
     * value has to be added here, in toNetObject, fromDeviceDescriptor, clone and toString, as
     * well as getting a field and accessors. A place that is missed silently drops that value on
     * that path.
     */
    public void fromNetObject(final NetObject importObj) {
        m_netObject = importObj;
        m_deviceID = importObj.getInt("DeviceID");
        m_name = importObj.getString("Name");
        m_carrierName = importObj.getString("CarrierName");
        m_aka = importObj.getString("AKA");
        m_phoneNumber = importObj.getString("PhoneNumber");
        m_groupKey = importObj.getString("GroupKey");
        m_os = importObj.getString("OS");
        m_mcd = importObj.getInt("MCD");
        m_deviceTypeID = importObj.getInt("DeviceTypeID");
        m_iconID = importObj.getString("IconID");
        m_screenW = importObj.getInt("ScreenW");
        m_screenH = importObj.getInt("ScreenH");
        m_globalId = importObj.getString("GlobalId");
        m_devicePackageType = importObj.getInt("DevicePackageType");
        m_inputType = importObj.getString("InputType");
    }

    public void toNetObject(final NetMessage parentMessage) {
        NetObject exportObj;
        if (m_netObject != null) {
            exportObj = m_netObject;
            // Unbinding after taking the object means each binding is written at most once. For
            // example, fromNetObject(a) then toNetObject(m) twice writes into a, then into a new
            // object grown on m.
            m_netObject = null;
        }
        else {
            // parentMessage is only dereferenced here, so it must be non-null whenever no
            // NetObject is bound, or the call fails with a NullPointerException.
            exportObj = parentMessage.growNetObjects("DeviceDescriptor");
        }
        exportObj.putInt("DeviceID",m_deviceID);
        exportObj.putString("Name",m_name);
        exportObj.putString("CarrierName",m_carrierName);
        exportObj.putString("AKA",m_aka);
        exportObj.putString("PhoneNumber",m_phoneNumber);
        exportObj.putString("GroupKey",m_groupKey);
        exportObj.putString("OS",m_os);
        exportObj.putInt("MCD",m_mcd);
        exportObj.putInt("DeviceTypeID",m_deviceTypeID);
        exportObj.putString("IconID",m_iconID);
        exportObj.putInt("ScreenW",m_screenW);
        exportObj.putInt("ScreenH",m_screenH);
        exportObj.putString("GlobalId",m_globalId);
        exportObj.putInt("DevicePackageType",m_devicePackageType);
        exportObj.putString("InputType",m_inputType);
    }

    /**
     * Builds the copy through the setters on an unbound instance. Text values share the same
     * String instances, and since Strings cannot change, editing one copy's fields never reaches
     * the other.
     */
    public DeviceDescriptor clone() {
        DeviceDescriptor clone = new DeviceDescriptor();
        clone.setDeviceID(getDeviceID());
        clone.setName(getName());
        clone.setCarrierName(getCarrierName());
        clone.setAKA(getAKA());
        clone.setPhoneNumber(getPhoneNumber());
        clone.setGroupKey(getGroupKey());
        clone.setOS(getOS());
        clone.setMCD(getMCD());
        clone.setDeviceTypeID(getDeviceTypeID());
        clone.setIconID(getIconID());
        clone.setScreenW(getScreenW());
        clone.setScreenH(getScreenH());
        clone.setGlobalId(getGlobalId());
        clone.setDevicePackageType(getDevicePackageType());
        clone.setInputType(getInputType());
        return clone;
    }

    /**
     * Uses commons-lang ToStringBuilder's default style, which prints unset text values as <null>
     * and lists the values in declaration order.
     */
    public String toString(){
        return new ToStringBuilder(this)
            .append("DeviceID",m_deviceID)
            .append("Name",m_name)
            .append("CarrierName",m_carrierName)
            .append("AKA",m_aka)
            .append("PhoneNumber",m_phoneNumber)
            .append("GroupKey",m_groupKey)
            .append("OS",m_os)
            .append("MCD",m_mcd)
            .append("DeviceTypeID",m_deviceTypeID)
            .append("IconID",m_iconID)
            .append("ScreenW",m_screenW)
            .append("ScreenH",m_screenH)
            .append("GlobalId",m_globalId)
            .append("DevicePackageType",m_devicePackageType)
            .append("InputType",m_inputType)
            .toString();
    }
}
