/*
 * Request naming one platform by PlatformID, the only field converted to and from NetMessage, XML
 * and text. factory decodes incoming messages of this type, and clone builds a fresh instance with
 * the no-argument constructor.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CheckPlatformPrerequisitesRequest")
public class CheckPlatformPrerequisitesRequest extends NetMessageProxy<CheckPlatformPrerequisitesRequest>
{
  public static final String MESSAGE_TYPE = "CheckPlatformPrerequisitesRequest";

  /**
   * Defaults to zero, which is also what a request carries if setPlatformID is never called before
   * conversion.
   */
  int m_platformID = 0;

  public CheckPlatformPrerequisitesRequest()
  {
    super();
  }

  public CheckPlatformPrerequisitesRequest(NetSession session)
  {
    super(session);
  }

  static public CheckPlatformPrerequisitesRequest factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CheckPlatformPrerequisitesRequest.class);
  }

  @XmlElement(name = "PlatformID")
  public int getPlatformID()
  {
    return m_platformID;
  }

  public void setPlatformID(int newValue)
  {
    m_platformID = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    m_platformID = importObj.getInt("PlatformID");
  }

  /**
   * Writes the key that convertFromNetMessage reads, so the two must keep the same spelling for a
   * round trip to restore the value.
   */
  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("PlatformID", m_platformID);
  }

  public CheckPlatformPrerequisitesRequest clone()
  {
    CheckPlatformPrerequisitesRequest clone = new CheckPlatformPrerequisitesRequest();
    clone.setPlatformID(getPlatformID());
    return clone;
  }

  public String toString()
  {
    ToStringBuilder tsb = new ToStringBuilder(this);
    tsb.append("MessageType", getMessageType());
    tsb.append("PlatformID", m_platformID);
    return tsb.toString();
  }

}
