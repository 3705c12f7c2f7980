/*
 * Represents a ServerWaitTime message whose only content is an integer wait time, carried as the
 * WaitTime attribute. convertFromNetMessage reads it and convertToNetMessage writes it, and the
 * static factory passes incoming messages to the shared proxy factory with this type's name and
 * class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ServerWaitTime")
public class ServerWaitTime extends NetMessageProxy<ServerWaitTime>
{
  public static final String MESSAGE_TYPE = "ServerWaitTime";

  /**
   * Starts at 0; no unit or range is enforced here, so any int that is set or imported is sent
   * back out unchanged.
   */
  int m_waitTime=0;

  public ServerWaitTime() {}
  public ServerWaitTime(NetSession session) { super(session); }

  // Message Factory
  public static ServerWaitTime factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ServerWaitTime.class);
  }

  // Property Methods
  @XmlElement(name="WaitTime")
  public int getWaitTime() { return m_waitTime; }
  public void setWaitTime(int newValue) { m_waitTime = newValue; }

  // NetMessageProxy Methods
  @Override
  protected String getMessageType() { return MESSAGE_TYPE; }
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Extract Attributes
    m_waitTime = importObj.getInt("WaitTime");
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // Export Attributes
    exportObj.putInt("WaitTime", m_waitTime);
  }

  // Object Methods
  @Override
  public ServerWaitTime clone()
  {
    // Only the wait time is copied, into an instance built with the no-argument constructor.
    ServerWaitTime clone = new ServerWaitTime();
    clone.setWaitTime(getWaitTime());
    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
      .append("MessageType",getMessageType())
      .append("WaitTime",m_waitTime)
      .toString();
  }
}
