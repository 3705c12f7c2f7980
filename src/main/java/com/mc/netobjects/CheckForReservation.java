/*
 * Message carrying a single user number, UserId, copied into and out of a NetMessage under the key
 * UserId and exposed to JAXB under the same name. factory decodes an incoming NetMessage into this
 * type, and clone copies the one field into a fresh instance built with the no-argument
 * constructor.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CheckForReservation")
public class CheckForReservation extends NetMessageProxy<CheckForReservation>
{
  public static final String MESSAGE_TYPE = "CheckForReservation";

  int m_userId = 0;

  public CheckForReservation()
  {
    super();
  }

  public CheckForReservation(NetSession session)
  {
    super(session);
  }

  /**
   * Matching the type string to this class happens in NetMessageProxy.factory.
   */
  static public CheckForReservation factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CheckForReservation.class);
  }

  @XmlElement(name = "UserId")
  public int getUserId()
  {
    return m_userId;
  }

  public void setUserId(int newValue)
  {
    m_userId = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    // Replaces the current value; no check is made on the number read.
    m_userId = importObj.getInt("UserId");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("UserId", m_userId);
  }

  public CheckForReservation clone()
  {
    CheckForReservation clone = new CheckForReservation();
    clone.setUserId(getUserId());
    return clone;
  }

  public String toString()
  {
    ToStringBuilder tsb = new ToStringBuilder(this);
    tsb.append("MessageType", getMessageType());
    tsb.append("UserId", m_userId);
    return tsb.toString();
  }

}
