/*
 * Carries a message of type SendHardwareData made of seven on/off flags. Each flag has a getter
 * and setter whose names, JAXB element names and NetMessage keys all use the same string, such as
 * BacklightOn or DataCableConnected, even where the field name is shorter. convertFromNetMessage
 * reads all seven flags with getBool and convertToNetMessage writes them with putBool in the same
 * order. clone copies them through the accessors, and toString lists them all.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

//-------------------------------------------------------------------------------------------------------------
@XmlRootElement(name="SendHardwareData")
public class SendHardwareData extends NetMessageProxy<SendHardwareData>
{
  //===========================================================================================================
  //===========================================================================================================
  public final static String MESSAGE_TYPE = "SendHardwareData";

  // object properties

  boolean m_backlight = true;
  /**
   * This flag and every flag below start false, while the backlight flag above starts true. A
   * message built and sent without setters therefore reports backlight on and everything else off.
   */
  boolean m_vibrate = false;
  boolean m_keylight = false;
  boolean m_powerDetect = false;
  boolean m_dataAvailable = false;
  boolean m_dataConnected = false;
  boolean m_batteryConnected = false;

  //===========================================================================================================
  //
  // Public object methods
  //
  //===========================================================================================================
  public SendHardwareData()
  {
    super();

  } // end SendHardwareData()

  //-----------------------------------------------------------------------------------------------------------
  public SendHardwareData(NetSession session)
  {
    super(session);

  } // end SendHardwareData()

  //-----------------------------------------------------------------------------------------------------------
  public static SendHardwareData factory(NetMessage incomingMessage)
  {
    // Gives the inherited factory this class's MESSAGE_TYPE and class object, so the result comes
    // back typed as SendHardwareData.
    return factory(incomingMessage, MESSAGE_TYPE, SendHardwareData.class);

  } // end factory()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="BacklightOn")
  public boolean getBacklightOn()
  {
    // The accessor pair, the XML element and both conversion keys all use BacklightOn, while the
    // field is m_backlight, so a rename must touch each of these strings.
    return m_backlight;

  } // end getBacklightOn()

  public void setBacklightOn(boolean newValue)
  {
    m_backlight = newValue;

  } // end setBacklightOn()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="VibrateOn")
  public boolean getVibrateOn()
  {
    return m_vibrate;

  } // end getVibrateOn()

  public void setVibrateOn(boolean newValue)
  {
    m_vibrate = newValue;

  } // end setVibrateOn()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="KeylightOn")
  public boolean getKeylightOn()
  {
    return m_keylight;

  } // end getKeylightOn()

  public void setKeylightOn(boolean newValue)
  {
    m_keylight = newValue;

  } // end setKeylightOn()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="PowerDetectOn")
  public boolean getPowerDetectOn()
  {
    return m_powerDetect;

  } // end getPowerDetectOn()

  public void setPowerDetectOn(boolean newValue)
  {
    m_powerDetect = newValue;

  } // end setPowerDetectOn()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="DataCableAvailable")
  public boolean getDataCableAvailable()
  {
    // The field m_dataAvailable is exposed as DataCableAvailable here and under that same key in
    // both conversion methods.
    return m_dataAvailable;

  } // end getDataCableAvailable()

  public void setDataCableAvailable(boolean newValue)
  {
    m_dataAvailable = newValue;

  } // end setDataCableAvailable()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="DataCableConnected")
  public boolean getDataCableConnected()
  {
    // m_dataConnected appears as DataCableConnected everywhere outside the class.
    return m_dataConnected;

  } // end getDataCableConnected()

  public void setDataCableConnected(boolean newValue)
  {
    m_dataConnected = newValue;

  } // end setDataCableConnected()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="BatteryConnected")
  public boolean getBatteryConnected()
  {
    return m_batteryConnected;

  } // end getBatteryConnected()

  public void setBatteryConnected(boolean newValue)
  {
    m_batteryConnected = newValue;

  } // end setBatteryConnected()

  //===========================================================================================================
  //
  // Public Local overrids
  //
  //===========================================================================================================
  @Override
  protected String getMessageType()
  {
    // Matches the XmlRootElement name, so both must change together.
    return MESSAGE_TYPE;

  } // end getMessageType()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Every flag is overwritten on import, so the true default for the backlight lasts only until
    // the first message is read. After that it holds whatever getBool returns for BacklightOn.
    m_backlight        = importObj.getBool("BacklightOn");
    m_vibrate          = importObj.getBool("VibrateOn");
    m_keylight         = importObj.getBool("KeylightOn");
    m_powerDetect      = importObj.getBool("PowerDetectOn");
    m_dataAvailable    = importObj.getBool("DataCableAvailable");
    m_dataConnected    = importObj.getBool("DataCableConnected");
    m_batteryConnected = importObj.getBool("BatteryConnected");

  } // end convertFromNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // All seven keys are put on each call, false values included, using the same strings the
    // import reads.
    exportObj.putBool("BacklightOn", m_backlight);
    exportObj.putBool("VibrateOn", m_vibrate);
    exportObj.putBool("KeylightOn", m_keylight);
    exportObj.putBool("PowerDetectOn", m_powerDetect);
    exportObj.putBool("DataCableAvailable", m_dataAvailable);
    exportObj.putBool("DataCableConnected", m_dataConnected);
    exportObj.putBool("BatteryConnected", m_batteryConnected);

  } // end convertToNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public SendHardwareData clone()
  {
    // Each of the seven flags is copied through its accessor pair. Since they are plain booleans,
    // the clone shares no state, and the no-argument constructor passes on no NetSession.
    SendHardwareData clone = new SendHardwareData();

    clone.setBacklightOn(getBacklightOn());
    clone.setVibrateOn(getVibrateOn());
    clone.setKeylightOn(getKeylightOn());
    clone.setPowerDetectOn(getPowerDetectOn());
    clone.setDataCableAvailable(getDataCableAvailable());
    clone.setDataCableConnected(getDataCableConnected());
    clone.setBatteryConnected(getBatteryConnected());

    return clone;
    
  } // end clone()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public String toString()
  {
    // Labels each flag with its external key name rather than its field name, so the output
    // matches the XML and message keys.
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
      .append("BacklightOn", m_backlight)
      .append("VibrateOn", m_vibrate)
      .append("KeylightOn", m_keylight)
      .append("PowerDetectOn", m_powerDetect)
      .append("DataCableAvailable", m_dataAvailable)
      .append("DataCableConnected", m_dataConnected)
      .append("BatteryConnected", m_batteryConnected)
      .toString();

  } // end toString()

  //===========================================================================================================
  //===========================================================================================================
} // end class SendHardwareData
//-------------------------------------------------------------------------------------------------------------
