/*
 * Reports a failed cleanup script run on a device: device, script and project numbers, the script
 * path, an exception flag, the script's message and its return code, which is carried as text
 * rather than a number. convertFromNetMessage and convertToNetMessage map the seven fields one to
 * one onto NetMessage keys that equal the JAXB element names, and clone and toString walk the same
 * list. factory decodes incoming NetMessages of this type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CleanupScriptFailureMessage")
public class CleanupScriptFailureMessage extends NetMessageProxy<CleanupScriptFailureMessage>
{
  public static final String MESSAGE_TYPE = "CleanupScriptFailureMessage";

  int m_deviceID = 0;

  int m_scriptID = 0;

  int m_projectID = 0;

  String m_scriptPath = null;

  boolean m_isException = false;

  String m_scriptMessage = null;

  /**
   * Held as a String, so any text the script returned passes through unchanged and nothing here
   * parses it as a number.
   */
  String m_scriptReturnCode = null;

  public CleanupScriptFailureMessage()
  {
    super();
  }

  public CleanupScriptFailureMessage(NetSession session)
  {
    super(session);
  }

  static public CleanupScriptFailureMessage factory(NetMessage incomingMessage)
  {
    // Decoding of the type string and construction happen in NetMessageProxy.factory, keyed by
    // MESSAGE_TYPE.
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CleanupScriptFailureMessage.class);
  }

  @XmlElement(name = "DeviceID")
  public int getDeviceID()
  {
    return m_deviceID;
  }

  public void setDeviceID(int newValue)
  {
    m_deviceID = newValue;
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

  @XmlElement(name = "IsException")
  public boolean getIsException()
  {
    return m_isException;
  }

  public void setIsException(boolean newValue)
  {
    m_isException = newValue;
  }

  @XmlElement(name = "ScriptMessage")
  public String getScriptMessage()
  {
    return m_scriptMessage;
  }

  public void setScriptMessage(String newValue)
  {
    m_scriptMessage = newValue;
  }

  @XmlElement(name = "ScriptReturnCode")
  public String getScriptReturnCode()
  {
    return m_scriptReturnCode;
  }

  public void setScriptReturnCode(String newValue)
  {
    m_scriptReturnCode = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  /**
   * Reads every field in place, so an instance reused for a second message keeps none of the
   * first; the keys must stay spelled as in convertToNetMessage for a round trip.
   */
  public void convertFromNetMessage(NetMessage importObj)
  {
    m_deviceID = importObj.getInt("DeviceID");
    m_scriptID = importObj.getInt("ScriptID");
    m_projectID = importObj.getInt("ProjectID");
    m_scriptPath = importObj.getString("ScriptPath");
    m_isException = importObj.getBool("IsException");
    m_scriptMessage = importObj.getString("ScriptMessage");
    m_scriptReturnCode = importObj.getString("ScriptReturnCode");
  }

  /**
   * Writes the same seven keys in the same order as they are read.
   */
  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("DeviceID", m_deviceID);
    exportObj.putInt("ScriptID", m_scriptID);
    exportObj.putInt("ProjectID", m_projectID);
    exportObj.putString("ScriptPath", m_scriptPath);
    exportObj.putBool("IsException", m_isException);
    exportObj.putString("ScriptMessage", m_scriptMessage);
    exportObj.putString("ScriptReturnCode", m_scriptReturnCode);
  }

  public CleanupScriptFailureMessage clone()
  {
    // All fields are primitives or immutable strings, so copying them through the getters gives a
    // fully independent clone.
    CleanupScriptFailureMessage clone = new CleanupScriptFailureMessage();
    clone.setDeviceID(getDeviceID());
    clone.setScriptID(getScriptID());
    clone.setProjectID(getProjectID());
    clone.setScriptPath(getScriptPath());
    clone.setIsException(getIsException());
    clone.setScriptMessage(getScriptMessage());
    clone.setScriptReturnCode(getScriptReturnCode());
    return clone;
  }

  public String toString()
  {
    // The message type goes first, so output from different message classes can be told apart.
    ToStringBuilder tsb = new ToStringBuilder(this);
    tsb.append("MessageType", getMessageType());
    tsb.append("DeviceID", m_deviceID);
    tsb.append("ScriptID", m_scriptID);
    tsb.append("ProjectID", m_projectID);
    tsb.append("ScriptPath", m_scriptPath);
    tsb.append("IsException", m_isException);
    tsb.append("ScriptMessage", m_scriptMessage);
    tsb.append("ScriptReturnCode", m_scriptReturnCode);
    return tsb.toString();
  }

}
