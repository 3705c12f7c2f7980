/*
 * Wraps a single hostname in a network message and converts it to and from a NetMessage under the
 * key Hostname, which is also its JAXB element name. The static factory builds instances from
 * incoming messages through the inherited generic factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "TestScriptLoginConflict")
public class TestScriptLoginConflict extends NetMessageProxy<TestScriptLoginConflict>
{
  public static final String MESSAGE_TYPE = "TestScriptLoginConflict";
  /**
   * Stays null until it is set or imported, and it is exported unchanged, so a null hostname goes
   * straight to putString.
   */
  String m_hostname = null;

  static public TestScriptLoginConflict factory(NetMessage incomingMessage)
  {
    return factory(incomingMessage, MESSAGE_TYPE, TestScriptLoginConflict.class);
  }

  public TestScriptLoginConflict()
  {
    super();
  }

  public TestScriptLoginConflict(NetSession session)
  {
    super(session);
  }

  @XmlElement(name = "Hostname")
  public String getHostname()
  {
    return m_hostname;
  }

  public void setHostname(String newValue)
  {
    m_hostname = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE; // Return the message type constant.
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    m_hostname = importObj.getString("Hostname");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putString("Hostname", m_hostname);
  }

  public TestScriptLoginConflict clone()
  {
    // Built with the no-argument constructor, so the copy carries only the hostname.
    TestScriptLoginConflict clone = new TestScriptLoginConflict();
    clone.setHostname(this.getHostname());
    return clone;
  }

  public String toString()
  {
    // Use Apache Commons lang to build the string:
    return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("Hostname", m_hostname)
        .toString();
  }
}
