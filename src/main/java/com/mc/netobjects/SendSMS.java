/*
 * Carries a message of type SendSMS made of six strings: a device id, a device MCD value, message
 * text, phone number, port name and message center. Each string travels into and out of a
 * NetMessage under a key matching its accessor name, and is bound to an XML element of the same
 * name. clone copies all six through the accessors, and toString prints them in declaration order.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

//-------------------------------------------------------------------------------------------------------------
@XmlRootElement(name="SendSMS")
public class SendSMS extends NetMessageProxy<SendSMS>
{
  //===========================================================================================================
  //===========================================================================================================
  public final static String MESSAGE_TYPE = "SendSMS";

  // object properties

  String m_deviceId = null;
  /**
   * The device id above and every string below start null, so a new message holds no values until
   * the setters or convertFromNetMessage fill them in.
   */
  String m_deviceMCD = null;
  String m_textMessage = null;
  String m_phoneNumber = null;
  String m_PortName = null;
  String m_MessageCenter = null;

  //===========================================================================================================
  //
  // Public object methods
  //
  //===========================================================================================================
  public SendSMS()
  {
    super();

  } // end SendSMS()

  //-----------------------------------------------------------------------------------------------------------
  public SendSMS(NetSession session)
  {
    super(session);

  } // end SendSMS()

  //-----------------------------------------------------------------------------------------------------------
  public static SendSMS factory(NetMessage incomingMessage)
  {
    // Passes this class's MESSAGE_TYPE and class object to the inherited factory, so the result is
    // typed as SendSMS.
    return factory(incomingMessage, MESSAGE_TYPE, SendSMS.class);

  } // end factory()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="DeviceId")
  public String getDeviceId()
  {
    return m_deviceId;

  } // end getDeviceId()

  public void setDeviceId(String newValue)
  {
    m_deviceId = newValue;

  } // end setDeviceId()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="DeviceMCD")
  public String getDeviceMCD()
  {
    return m_deviceMCD;

  } // end getDeviceMCD()

  public void setDeviceMCD(String newValue)
  {
    m_deviceMCD = newValue;

  } // end setDeviceMCD()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="TextMessage")
  public String getTextMessage()
  {
    return m_textMessage;

  } // end getTextMessage()

  public void setTextMessage(String newValue)
  {
    m_textMessage = newValue;

  } // end setTextMessage()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="PhoneNumber")
  public String getPhoneNumber()
  {
    return m_phoneNumber;

  } // end getPhoneNumber()

  public void setPhoneNumber(String newValue)
  {
    m_phoneNumber = newValue;

  } // end setPhoneNumber()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="PortName")
  public String getPortName()
  {
    // The field is m_PortName but the accessors, XML element and keys all use PortName.
    return m_PortName;

  } // end getPortName()

  public void setPortName(String newValue)
  {
    m_PortName = newValue;

  } // end setPortName()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="MessageCenter")
  public String getMessageCenter()
  {
    return m_MessageCenter;

  } // end getMessageCenter()

  public void setMessageCenter(String newValue)
  {
    m_MessageCenter = newValue;

  } // end setMessageCenter()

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
    // Each field is replaced by the value read for its key, and none keeps a value from before the
    // import. The keys and their order match convertToNetMessage exactly.
    m_deviceId     = importObj.getString("DeviceId");
    m_deviceMCD    = importObj.getString("DeviceMCD");
    m_textMessage  = importObj.getString("TextMessage");
    m_phoneNumber  = importObj.getString("PhoneNumber");
    m_PortName     = importObj.getString("PortName");
    m_MessageCenter= importObj.getString("MessageCenter");
    
  } // end convertFromNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // Puts all six keys on every call, whatever each field currently holds, using the same key
    // strings the import reads.
    exportObj.putString("DeviceId", m_deviceId);
    exportObj.putString("DeviceMCD", m_deviceMCD);
    exportObj.putString("TextMessage", m_textMessage);
    exportObj.putString("PhoneNumber", m_phoneNumber);
    exportObj.putString("PortName", m_PortName);
    exportObj.putString("MessageCenter", m_MessageCenter);

  } // end convertToNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public SendSMS clone()
  {
    // The no-argument constructor gives the copy no NetSession from this object.
    SendSMS clone = new SendSMS();

    // Copies references rather than characters. Because Java strings are immutable, the two
    // objects still cannot change each other's values, and a later setter on one leaves the other
    // as it was.
    clone.setDeviceId(getDeviceId());
    clone.setDeviceMCD(getDeviceMCD());
    clone.setTextMessage(getTextMessage());
    clone.setPhoneNumber(getPhoneNumber());
    clone.setPortName(getPortName());
    clone.setMessageCenter(getMessageCenter());

    return clone;
    
  } // end clone()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public String toString()
  {
    // Prints the message type, then the six strings in declaration order, with any unset field
    // shown as ToStringBuilder's null marker.
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
      .append("DeviceId", m_deviceId)
      .append("DeviceMCD", m_deviceMCD)
      .append("TextMessage", m_textMessage)
      .append("PhoneNumber", m_phoneNumber)
      .append("PortName", m_PortName)
      .append("MessageCenter", m_MessageCenter)
      .toString();

  } // end toString()

  //===========================================================================================================
  //===========================================================================================================
} // end class SendSMS
//-------------------------------------------------------------------------------------------------------------
