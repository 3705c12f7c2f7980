/*
 * Represents a ServerWaitReset message with a single integer attribute named Unused, which
 * convertFromNetMessage reads and convertToNetMessage writes. The static factory hands incoming
 * messages to the shared proxy factory with this type's name and class, and clone copies the one
 * value into a new instance.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ServerWaitReset")
public class ServerWaitReset extends NetMessageProxy<ServerWaitReset>
{
  public static final String MESSAGE_TYPE = "ServerWaitReset";

  /**
   * Defaults to 0; it is written on every export and read back on every import like any other
   * attribute.
   */
  int m_Unused=0;

  public ServerWaitReset() {}
  public ServerWaitReset(NetSession session) { super(session); }

  // Message Factory
  public static ServerWaitReset factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ServerWaitReset.class);
  }

  // Property Methods
  @XmlElement(name="Unused")
  public int getUnused() { return m_Unused; }
  public void setUnused(int newValue) { m_Unused = newValue; }

  // NetMessageProxy Methods
  @Override
  protected String getMessageType() { return MESSAGE_TYPE; }
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Extract Attributes
    m_Unused = importObj.getInt("Unused");
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // Export Attributes
    exportObj.putInt("Unused", m_Unused);
  }

  // Object Methods
  @Override
  public ServerWaitReset clone()
  {
    // Built with the no-argument constructor, so only the Unused value carries over.
    ServerWaitReset clone = new ServerWaitReset();
    clone.setUnused(getUnused());
    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
      .append("MessageType",getMessageType())
      .append("Unused",m_Unused)
      .toString();
  }
}
