/*
 * Request carrying one device number, DeviceMCD, read from and written to a NetMessage under that
 * key and exposed to JAXB under the same element name. factory turns an incoming NetMessage into
 * this type, and clone copies the single field into an instance built with the no-argument
 * constructor.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CheckCanOnboardDeviceRequest")
public class CheckCanOnboardDeviceRequest extends NetMessageProxy<CheckCanOnboardDeviceRequest>
{
  public static final String MESSAGE_TYPE = "CheckCanOnboardDeviceRequest";

  int m_deviceMCD = 0;

  public CheckCanOnboardDeviceRequest()
  {
    super();
  }

  public CheckCanOnboardDeviceRequest(NetSession session)
  {
    super(session);
  }

  static public CheckCanOnboardDeviceRequest factory(NetMessage incomingMessage)
  {
    // Matching the type string to this class is left to NetMessageProxy.factory, keyed by
    // MESSAGE_TYPE.
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CheckCanOnboardDeviceRequest.class);
  }

  @XmlElement(name = "DeviceMCD")
  public int getDeviceMCD()
  {
    return m_deviceMCD;
  }

  public void setDeviceMCD(int newValue)
  {
    m_deviceMCD = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    // Overwrites the field with whatever the message holds under DeviceMCD; no range check is
    // made.
    m_deviceMCD = importObj.getInt("DeviceMCD");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("DeviceMCD", m_deviceMCD);
  }

  public CheckCanOnboardDeviceRequest clone()
  {
    CheckCanOnboardDeviceRequest clone = new CheckCanOnboardDeviceRequest();
    clone.setDeviceMCD(getDeviceMCD());
    return clone;
  }

  public String toString()
  {
    ToStringBuilder tsb = new ToStringBuilder(this);
    tsb.append("MessageType", getMessageType());
    tsb.append("DeviceMCD", m_deviceMCD);
    return tsb.toString();
  }

}
