/*
 * Reports a cleanup script error by script and project numbers plus the script's path and name.
 * The four fields are read from and written to a NetMessage under the same keys used as JAXB
 * element names, in the same order, and toString prints them after the message type. factory
 * decodes an incoming NetMessage into this class, and clone gives an independent copy built with
 * the no-argument constructor.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CleanupScriptCustomerErrorMessage")
public class CleanupScriptCustomerErrorMessage extends NetMessageProxy<CleanupScriptCustomerErrorMessage>
{
  public static final String MESSAGE_TYPE = "CleanupScriptCustomerErrorMessage";

  /**
   * Both numeric ids default to zero and both strings to null, so an unset field goes into
   * convertToNetMessage with those values.
   */
  int m_scriptID = 0;

  int m_projectID = 0;

  String m_scriptPath = null;

  String m_scriptName = null;

  public CleanupScriptCustomerErrorMessage()
  {
    super();
  }

  public CleanupScriptCustomerErrorMessage(NetSession session)
  {
    super(session);
  }

  static public CleanupScriptCustomerErrorMessage factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CleanupScriptCustomerErrorMessage.class);
  }

  @XmlElement(name = "ScriptID")
  public int getScriptID()
  {
    return m_scriptID;
  }

  public void setScriptID(int newValue)
  {
    m_scriptID = newValue;
  }

  @XmlElement(name = "ProjectID")
  public int getProjectID()
  {
    return m_projectID;
  }

  public void setProjectID(int newValue)
  {
    m_projectID = newValue;
  }

  @XmlElement(name = "ScriptPath")
  public String getScriptPath()
  {
    return m_scriptPath;
  }

  public void setScriptPath(String newValue)
  {
    m_scriptPath = newValue;
  }

  @XmlElement(name = "ScriptName")
  public String getScriptName()
  {
    return m_scriptName;
  }

  public void setScriptName(String newValue)
  {
    m_scriptName = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  /**
   * Each call overwrites all four fields, so nothing from an earlier state survives a read.
   */
  public void convertFromNetMessage(NetMessage importObj)
  {
    m_scriptID = importObj.getInt("ScriptID");
    m_projectID = importObj.getInt("ProjectID");
    m_scriptPath = importObj.getString("ScriptPath");
    m_scriptName = importObj.getString("ScriptName");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("ScriptID", m_scriptID);
    exportObj.putInt("ProjectID", m_projectID);
    exportObj.putString("ScriptPath", m_scriptPath);
    exportObj.putString("ScriptName", m_scriptName);
  }

  public CleanupScriptCustomerErrorMessage clone()
  {
    // Strings are copied by reference; as they are immutable, the clone still cannot change this
    // message's values.
    CleanupScriptCustomerErrorMessage clone = new CleanupScriptCustomerErrorMessage();
    clone.setScriptID(getScriptID());
    clone.setProjectID(getProjectID());
    clone.setScriptPath(getScriptPath());
    clone.setScriptName(getScriptName());
    return clone;
  }

  /**
   * ToStringBuilder prints the class name and identity hash followed by the listed name=value
   * pairs.
   */
  public String toString()
  {
    ToStringBuilder tsb = new ToStringBuilder(this);
    tsb.append("MessageType", getMessageType());
    tsb.append("ScriptID", m_scriptID);
    tsb.append("ProjectID", m_projectID);
    tsb.append("ScriptPath", m_scriptPath);
    tsb.append("ScriptName", m_scriptName);
    return tsb.toString();
  }

}
