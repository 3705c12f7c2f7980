package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A subset of the device configuration information: voltage thresholds and
 * custom hardware configuration options.
 */
@XmlRootElement(name="SetDeviceConfiguration")
public class SetDeviceConfiguration extends NetMessageProxy<SetDeviceConfiguration>
{
    public static final String  MESSAGE_TYPE = "SetDeviceConfiguration";

    /** Battery voltage greater than this is considered full */
    double  m_batteryVoltage = 3.0;
    /** Battery voltage less than this is considered low */
    double  m_lowBatteryVoltage = 2.00;
    /** Analog voltage threshold for power cord detection */
    double  m_powerDetectVoltage = 2.00;
    /** Analog voltage threshold for keypad backlight detection */
    double  m_keylightDetectVoltage = 2.00;
    /** Analog voltage threshold for flashlight detection */
    double  m_backlightDetectVoltage = 2.00;
    /** Analog voltage threshold for vibration detection */
    double  m_vibrateDetectVoltage = 2.00;
    /** Hardware configuration, a comma separated list of custom hardware configuration options */
    String  m_hardwareConfiguration = null;

    /**
     * Every threshold stays at its field default: 3.0 V for a full battery and 2.00 V for the
     * rest. With these defaults a reading above 3.0 counts as full, one below 2.0 counts as low,
     * and one in between is neither. The hardware configuration stays null until it is set or
     * read.
     */
    public SetDeviceConfiguration()
    {
    }

    /**
     * The message is bound to a session through the superclass, but the fields still start at
     * their defaults.
     */
    public SetDeviceConfiguration(NetSession session)
    {
        super(session);
    }

    /**
     * Builds an instance from an incoming message of type MESSAGE_TYPE through the shared
     * NetMessageProxy factory.
     */
    public static SetDeviceConfiguration factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.<SetDeviceConfiguration>factory(incomingMessage, MESSAGE_TYPE, SetDeviceConfiguration.class);
    }

    /** 
     * BatteryVoltage : Battery voltage greater than this is considered full <br>
     */
    @XmlElement(name="BatteryVoltage")
    public double getBatteryVoltage()
    {
        return m_batteryVoltage;
    }

    public void setBatteryVoltage(double newValue)
    {
        m_batteryVoltage = newValue;
    }

    /** 
     * LowBatteryVoltage : Battery voltage less than this is considered low <br>
     */
    @XmlElement(name="LowBatteryVoltage")
    public double getLowBatteryVoltage()
    {
        return m_lowBatteryVoltage;
    }

    public void setLowBatteryVoltage(double newValue)
    {
        m_lowBatteryVoltage = newValue;
    }

    /** 
     * PowerDetectVoltage : Analog voltage threshold for power cord detection <br>
     */
    @XmlElement(name="PowerDetectVoltage")
    public double getPowerDetectVoltage()
    {
        return m_powerDetectVoltage;
    }

    public void setPowerDetectVoltage(double newValue)
    {
        m_powerDetectVoltage = newValue;
    }

    /** 
     * KeylightDetectVoltage : Analog voltage threshold for keypad backlight detection <br>
     */
    @XmlElement(name="KeylightDetectVoltage")
    public double getKeylightDetectVoltage()
    {
        return m_keylightDetectVoltage;
    }

    public void setKeylightDetectVoltage(double newValue)
    {
        m_keylightDetectVoltage = newValue;
    }

    /** 
     * BacklightDetectVoltage : Analog voltage threshold for flashlight detection <br>
     */
    @XmlElement(name="BacklightDetectVoltage")
    public double getBacklightDetectVoltage()
    {
        return m_backlightDetectVoltage;
    }

    public void setBacklightDetectVoltage(double newValue)
    {
        m_backlightDetectVoltage = newValue;
    }

    /** 
     * VibrateDetectVoltage : Analog voltage threshold for vibration detection <br>
     */
    @XmlElement(name="VibrateDetectVoltage")
    public double getVibrateDetectVoltage()
    {
        return m_vibrateDetectVoltage;
    }

    public void setVibrateDetectVoltage(double newValue)
    {
        m_vibrateDetectVoltage = newValue;
    }

    /** 
     * HardwareConfiguration : Hardware configuration, a comma separated list of custom hardware configuration options <br>
     */
    @XmlElement(name="HardwareConfiguration")
    public String getHardwareConfiguration()
    {
        return m_hardwareConfiguration;
    }

    public void setHardwareConfiguration(String newValue)
    {
        // The comma separated list is stored as given, with no parsing or checking, and null is
        // accepted.
        m_hardwareConfiguration = newValue;
    }

    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // Reads the seven keys written by convertToNetMessage. Each key must match its export key
        // and its XmlElement name exactly.
        m_batteryVoltage = importObj.getDouble("BatteryVoltage");
        m_lowBatteryVoltage = importObj.getDouble("LowBatteryVoltage");
        m_powerDetectVoltage = importObj.getDouble("PowerDetectVoltage");
        m_keylightDetectVoltage = importObj.getDouble("KeylightDetectVoltage");
        m_backlightDetectVoltage = importObj.getDouble("BacklightDetectVoltage");
        m_vibrateDetectVoltage = importObj.getDouble("VibrateDetectVoltage");
        m_hardwareConfiguration = importObj.getString("HardwareConfiguration");
        
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putDouble("BatteryVoltage", m_batteryVoltage);
        exportObj.putDouble("LowBatteryVoltage", m_lowBatteryVoltage);
        exportObj.putDouble("PowerDetectVoltage", m_powerDetectVoltage);
        exportObj.putDouble("KeylightDetectVoltage", m_keylightDetectVoltage);
        exportObj.putDouble("BacklightDetectVoltage", m_backlightDetectVoltage);
        exportObj.putDouble("VibrateDetectVoltage", m_vibrateDetectVoltage);
        // The field is passed as it is, and it may still be its default null.
        exportObj.putString("HardwareConfiguration", m_hardwareConfiguration);
        
    }

    @Override
    public SetDeviceConfiguration clone()
    {
        // The copy carries no session. The hardware configuration String is shared rather than
        // copied, which is harmless because Strings are immutable.
        SetDeviceConfiguration clone = new SetDeviceConfiguration();
        clone.setBatteryVoltage(getBatteryVoltage());
        clone.setLowBatteryVoltage(getLowBatteryVoltage());
        clone.setPowerDetectVoltage(getPowerDetectVoltage());
        clone.setKeylightDetectVoltage(getKeylightDetectVoltage());
        clone.setBacklightDetectVoltage(getBacklightDetectVoltage());
        clone.setVibrateDetectVoltage(getVibrateDetectVoltage());
        clone.setHardwareConfiguration(getHardwareConfiguration());
        
        return clone;
    }

    @Override
    public String toString()
    {
        ToStringBuilder tsb = new ToStringBuilder(this);
        // Fields are listed after the message type in declaration order.
        tsb.append("MessageType", getMessageType());
        tsb.append("BatteryVoltage", m_batteryVoltage);
        tsb.append("LowBatteryVoltage", m_lowBatteryVoltage);
        tsb.append("PowerDetectVoltage", m_powerDetectVoltage);
        tsb.append("KeylightDetectVoltage", m_keylightDetectVoltage);
        tsb.append("BacklightDetectVoltage", m_backlightDetectVoltage);
        tsb.append("VibrateDetectVoltage", m_vibrateDetectVoltage);
        tsb.append("HardwareConfiguration", m_hardwareConfiguration);
        
        return tsb.toString();
    }
}
