/*
 * Carries the control settings for a tunnel: initialize and terminate flags, a subclass-specific
 * string, an error string, a port, a session ID, a server init opcode and a device serial number
 * list. convertFromNetMessage and convertToNetMessage map all eight fields to and from a
 * NetMessage under fixed keys that match the getters' XmlElement names. clone copies the same
 * eight fields through the setters. The static factory builds instances from incoming messages
 * through the inherited generic factory. Nothing in the class ties the two flags together, so a
 * message may have both, either or neither of Initialize and Terminate set.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="TunnelControl")
public class TunnelControl extends NetMessageProxy<TunnelControl>
{
  public static final String MESSAGE_TYPE = "TunnelControl";
  boolean m_initialize = false;
  boolean m_terminate = false;
  /**
   * This field and the error string start as empty strings, while the session ID and the serial
   * number list start as null.
   */
  String  m_typeSpecificValue = "";
  String  m_errorString = "";
  /**
   * Defaults to -1 rather than 0, so an exported message whose port was never set carries -1.
   */
  int     m_port = -1;
  String  m_sessionID = null;
  int     m_serverInitOpCode = 0;
  String  m_deviceSerialNumList = null;

  static public TunnelControl factory(NetMessage incomingMessage)
  {
    return factory(incomingMessage, MESSAGE_TYPE, TunnelControl.class);
  }

  public TunnelControl()
  {
    super();
  }

  public TunnelControl(NetSession session)
  {
    super(session);
  }

  @XmlElement(name = "Initialize")
  public boolean getInitialize()
  {
    return m_initialize;
  }

  public void setInitialize(boolean newValue)
  {
    m_initialize = newValue;
  }

  @XmlElement(name = "Terminate")
  public boolean getTerminate()
  {
    return m_terminate;
  }

  public void setTerminate(boolean newValue)
  {
    m_terminate = newValue;
  }

  /**
   * The field m_typeSpecificValue is published as SubclassSpecificValue, both as the XmlElement
   * name and as the import and export key. Renaming it means changing all three places together.
   */
  @XmlElement(name = "SubclassSpecificValue")
  public String getSubclassSpecificValue()
  {
    return m_typeSpecificValue;
  }

  public void setSubclassSpecificValue(String newValue)
  {
    m_typeSpecificValue = newValue;
  }

  @XmlElement(name="ErrorString")
  public String getErrorString()
  {
    return m_errorString;
  }

  public void setErrorString(String newValue)
  {
    m_errorString = newValue;
  }

  @XmlElement(name="Port")
  public int getPort()
  {
    return m_port;
  }

  public void setPort(int newValue)
  {
    m_port = newValue;
  }

  @XmlElement(name="SessionID")
  public String getSessionID()
  {
    return m_sessionID;
  }

  public void setSessionID(String newValue)
  {
    m_sessionID = newValue;
  }
  
  @XmlElement(name="ServerInitOpCode")
  public int getServerInitOpCode()
  {
    return m_serverInitOpCode;
  }

  public void setServerInitOpCode(int newValue)
  {
    m_serverInitOpCode = newValue;
  }
  
  @XmlElement(name = "DeviceSerialNumberList")
  public String getDeviceSerialNumberList()
  {
	  return m_deviceSerialNumList;
  }
  
  public void setDeviceSerialNumberList(String newValue)
  {
	  m_deviceSerialNumList = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE; // Return the message type constant.
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    m_initialize = importObj.getBool("Initialize");
    m_terminate = importObj.getBool("Terminate");
    // Every field is assigned unconditionally, so the constructor defaults, such as Port -1, are
    // replaced by whatever the getters return, even for keys the message lacks.
    m_typeSpecificValue = importObj.getString("SubclassSpecificValue");
    m_errorString = importObj.getString("ErrorString");
    m_port = importObj.getInt("Port");
    m_sessionID = importObj.getString("SessionID");
    m_serverInitOpCode = importObj.getInt("ServerInitOpCode");
    m_deviceSerialNumList = importObj.getString("DeviceSerialNumberList");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putBool("Initialize", m_initialize);
    exportObj.putBool("Terminate", m_terminate);
    exportObj.putString("SubclassSpecificValue", m_typeSpecificValue);
    exportObj.putString("ErrorString", m_errorString);
    exportObj.putInt("Port", m_port);
    exportObj.putString("SessionID", m_sessionID);
    exportObj.putInt("ServerInitOpCode", m_serverInitOpCode);
    exportObj.putString("DeviceSerialNumberList", m_deviceSerialNumList);
  }

  public TunnelControl clone()
  {
    // Copies all eight fields. A field added to the class must also be added here, in both
    // conversion methods and in toString, to survive each path.
    TunnelControl clone = new TunnelControl();
    clone.setInitialize(this.getInitialize());
    clone.setTerminate(this.getTerminate());
    clone.setSubclassSpecificValue(this.getSubclassSpecificValue());
    clone.setErrorString(this.getErrorString());
    clone.setPort(this.getPort());
    clone.setSessionID(this.getSessionID());
    clone.setServerInitOpCode(this.getServerInitOpCode());
    clone.setDeviceSerialNumberList(this.getDeviceSerialNumberList());
    return clone;
  }

  public String toString()
  {
    // Use Apache Commons lang to build the string:
    return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("Initialize", m_initialize)
        .append("Terminate", m_terminate)
        .append("SubclassSpecificValue", m_typeSpecificValue)
        .append("ErrorString", m_errorString)
        .append("Port", m_port)
        .append("SessionID", m_sessionID)
        .append("ServerInitOpCode", m_serverInitOpCode)
        .append("DeviceSerialNumberList", m_deviceSerialNumList)
        .toString();
  }
}
