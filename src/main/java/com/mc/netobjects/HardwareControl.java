/*
 * HardwareControl carries eight on/off hardware flags and one orientation number between client
 * and server as a NetMessage of type "HardwareControl". Values move along three paths: JAXB binds
 * each annotated getter to an XML element, convertFromNetMessage and convertToNetMessage copy
 * every field to or from a NetMessage under matching key strings, and clone copies them into a new
 * instance. A new field has to be added to all of these paths, and to toString, or it will be lost
 * along one of them.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Used by the client to signal the server about a hardware event and handle the response
 */

@XmlRootElement(name = "HardwareControl")
public class HardwareControl extends NetMessageProxy<HardwareControl>
{
    public static final String MESSAGE_TYPE = "HardwareControl";

    /**
     * Battery and wall power default to true and the other six flags to false. A message built
     * without calling any setter exports these values.
     */
    boolean m_enableBattery = true;
    boolean m_enableWallPower = true;
    boolean m_enableDataCable = false;
    boolean m_ignoreDataCable = false;
    boolean m_enableBrightLED = false;
    boolean m_enableRfSwitch = false;
    boolean m_enableLowBattery = false;
    boolean m_enableUSBPower = false;
    /**
     * The orientation is kept as a raw int with no range check here, so any value the caller sets
     * passes unchanged through both convert methods and clone.
     */
    int m_orientationState = 0;

    /**
     * JAXB needs a no-argument constructor to create instances when unmarshalling, and clone also
     * builds its copy through this constructor.
     */
    public HardwareControl()
    {
    }

    public HardwareControl(NetSession ns)
    {
        super(ns);
    }

    /**
     * Create a new NetMessageProxy using the msg as source. Return a new NetMessageProxy
     * without removing the message from the NetSession queue.
     * @param msg the NetMessage to create the NetMessageProxy from
     * @return the HardwareControl that was created or null if it couldn't be made
     */
    public static HardwareControl factory(NetMessage msg)
    {
        // The Javadoc says the result is null when no HardwareControl can be built from msg, so
        // callers must check for null before they read any flag.
        return NetMessageProxy.factory(msg, HardwareControl.MESSAGE_TYPE, HardwareControl.class);
    }

    /**
     * True to enable the battery
     */
    @XmlElement(name = "EnableBattery")
    public boolean getEnableBattery()
    {
        return(m_enableBattery);
    }

    public void setEnableBattery(boolean newValue)
    {
        m_enableBattery = newValue;
    }

    /**
     * True to enable wall power
     */
    @XmlElement(name = "EnableWallPower")
    public boolean getEnableWallPower()
    {
        return(m_enableWallPower);
    }

    public void setEnableWallPower(boolean newValue)
    {
        m_enableWallPower = newValue;
    }

    /**
     * True to enable the data cable
     */
    @XmlElement(name = "EnableDataCable")
    public boolean getEnableDataCable()
    {
        return(m_enableDataCable);
    }

    public void setEnableDataCable(boolean newValue)
    {
        m_enableDataCable = newValue;
    }

    /**
     * True to ignore data cable events
     */
    @XmlElement(name = "IgnoreDataCable")
    public boolean getIgnoreDataCable()
    {
        return(m_ignoreDataCable);
    }

    public void setIgnoreDataCable(boolean newValue)
    {
        m_ignoreDataCable = newValue;
    }

    /**
     * True to enable the bright LED
     */
    @XmlElement(name = "EnableBrightLED")
    public boolean getEnableBrightLED()
    {
        return(m_enableBrightLED);
    }

    public void setEnableBrightLED(boolean newValue)
    {
        m_enableBrightLED = newValue;
    }

    /**
     * True to enable RF Switch
     */
    @XmlElement(name = "EnableRfSwitch")
    public boolean getEnableRfSwitch()
    {
        return(m_enableRfSwitch);
    }

    public void setEnableRfSwitch(boolean newValue)
    {
        m_enableRfSwitch = newValue;
    }

    /**
     * True to enable Low Battery
     */
    @XmlElement(name = "EnableLowBattery")
    public boolean getEnableLowBattery()
    {
        return(m_enableLowBattery);
    }

    public void setEnableLowBattery(boolean newValue)
    {
        m_enableLowBattery = newValue;
    }

    /**
     * True to enable USB power state
     */
    @XmlElement(name = "EnableUSBPower")
    public boolean getEnableUSBPower()
    {
        return(m_enableUSBPower);
    }

    public void setEnableUSBPower(boolean newValue)
    {
        m_enableUSBPower = newValue;
    }

    /**
     * The orientation state (ordinal)
     */
    @XmlElement(name = "OrientationState")
    public int getOrientationState()
    {
        return(m_orientationState);
    }

    public void setOrientationState(int newValue)
    {
        m_orientationState = newValue;
    }

    // abstract interface

    @Override
    protected String getMessageType()
    {
        // This returns the same constant as MESSAGE_TYPE, and toString prints it as the first
        // entry.
        return(HardwareControl.MESSAGE_TYPE);
    }

    /**
     * Every field is overwritten from importObj, so the defaults above never survive an import.
     * What a missing key yields is decided by NetMessage's getBool and getInt, not by this class.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_enableBattery = importObj.getBool("EnableBattery");
        m_enableWallPower = importObj.getBool("EnableWallPower");
        m_enableDataCable = importObj.getBool("EnableDataCable");
        m_ignoreDataCable = importObj.getBool("IgnoreDataCable");
        m_enableBrightLED = importObj.getBool("EnableBrightLED");
        m_enableRfSwitch = importObj.getBool("EnableRfSwitch");
        m_enableLowBattery = importObj.getBool("EnableLowBattery");
        m_enableUSBPower = importObj.getBool("EnableUSBPower");
        m_orientationState = importObj.getInt("OrientationState");
    }

    /**
     * The key strings here must match those read in convertFromNetMessage one for one. A renamed
     * key on only one side would make that field come back as whatever NetMessage returns for an
     * absent key.
     */
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putBool("EnableBattery", m_enableBattery);
        exportObj.putBool("EnableWallPower", m_enableWallPower);
        exportObj.putBool("EnableDataCable", m_enableDataCable);
        exportObj.putBool("IgnoreDataCable", m_ignoreDataCable);
        exportObj.putBool("EnableBrightLED", m_enableBrightLED);
        exportObj.putBool("EnableRfSwitch", m_enableRfSwitch);
        exportObj.putBool("EnableLowBattery", m_enableLowBattery);
        exportObj.putBool("EnableUSBPower", m_enableUSBPower);
        exportObj.putInt("OrientationState", m_orientationState);
    }

    /**
     * The copy holds only the nine fields declared in this class. State kept by the
     * NetMessageProxy base is not carried over by this method, because the no-argument constructor
     * is used and no NetSession is passed to it.
     */
    @Override
    public HardwareControl clone()
    {
        HardwareControl obj = new HardwareControl();

        obj.setEnableBattery(getEnableBattery());
        obj.setEnableWallPower(getEnableWallPower());
        obj.setEnableDataCable(getEnableDataCable());
        obj.setIgnoreDataCable(getIgnoreDataCable());
        obj.setEnableBrightLED(getEnableBrightLED());
        obj.setEnableRfSwitch(getEnableRfSwitch());
        obj.setEnableLowBattery(getEnableLowBattery());
        obj.setEnableUSBPower(getEnableUSBPower());
        obj.setOrientationState(getOrientationState());
        
        return(obj);
    }

    @Override
    public String toString()
    {
        // Entries are labelled with the same names as the wire keys, which makes logged output
        // easy to match against NetMessage contents.
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("MessageType", getMessageType());
        sb.append("EnableBattery", m_enableBattery);
        sb.append("EnableWallPower", m_enableWallPower);
        sb.append("EnableDataCable", m_enableDataCable);
        sb.append("IgnoreDataCable", m_ignoreDataCable);
        sb.append("EnableBrightLED", m_enableBrightLED);
        sb.append("EnableRfSwitch", m_enableRfSwitch);
        sb.append("EnableLowBattery", m_enableLowBattery);
        sb.append("EnableUSBPower", m_enableUSBPower);
        sb.append("OrientationState", m_orientationState);
        return(sb.toString());
    }
}
