package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Message proxy for one event log entry. Getter and setter names follow the lower-case element
 * names as they stand.
 */
@XmlRootElement(name="EnsembleEventLogMsg")
public class EnsembleEventLogMsg extends NetMessageProxy<EnsembleEventLogMsg> {
  
  public static final String MESSAGE_TYPE = "EnsembleEventLogMsg";


  /**
   * Default message constructor.  Do not use directly.  For internal use only.
   * 
   */
  public EnsembleEventLogMsg() {
    super();
  }
  
  /**
   * The NetSession parameter is needed to provide the direction 
   * of the message to create the appropriate object.  Client would
   * get a NetServerSession handle on a call-back.  Server would get
   * a NetClientSession handle after the connection has been accepted.
   *  
   * @param session
   */
  public EnsembleEventLogMsg(NetSession session) {
    super(session);
  }
  
  /**
   * Check that the supplied message is the proper NetMessage object type
   * and then convert it into the appropriate message proxy.
   * 
   * @param incomingMessage
   * @return EnsembleEventLogMsg proxy object
   */
  public static EnsembleEventLogMsg factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, EnsembleEventLogMsg.class);
  }


  // EnsembleEventLogMsg message attributes
  long        m_time      = 0;
  /**
   * Starts at -1, and the strings start empty rather than null. These starting values only matter
   * for messages built locally, since import assigns all four fields.
   */
  int         m_code      = -1;
  String      m_message   = "";
  String      m_location  = "";
  
  /**
   * The element is named timeMS while the field is m_time; both the XML and the NetMessage use the
   * key timeMS.
   */
  @XmlElement(name="timeMS")
  public long gettimeMS() {
    return m_time;
  }
  
  public void settimeMS(long newValue) {
    m_time = newValue;
  }
  
  @XmlElement(name="code")
  public int getcode() {
    return m_code;
  }
  
  public void setcode(int newValue) {
    m_code = newValue;
  }
  
  @XmlElement(name="message")
  public String getmessage() {
    return m_message;
  }
  
  public void setmessage(String newValue) {
    m_message = newValue;
  }
  
  @XmlElement(name="location")
  public String getlocation() {
    return m_location;
  }
  
  public void setlocation(String newValue) {
    m_location = newValue;
  }
  

  
  
  @Override
  protected String getMessageType() {
    return MESSAGE_TYPE;
  }

  @Override
  public void convertFromNetMessage(NetMessage importObj) {
    // Every field is assigned here, so nothing from a previous state survives an import.
    m_time = importObj.getLong("timeMS");
    m_code = importObj.getInt("code");
    m_message = importObj.getString("message");
    m_location = importObj.getString("location");
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj) {
    exportObj.putLong("timeMS", m_time);
    exportObj.putInt("code", m_code);
    exportObj.putString("message", m_message);
    exportObj.putString("location", m_location);
  }


  // Generate clone of message object
  @Override
  public EnsembleEventLogMsg clone()
  {
    // All fields are primitives or strings, so copying them is enough for an independent clone.
    EnsembleEventLogMsg clone = new EnsembleEventLogMsg();
    
    clone.settimeMS(gettimeMS());
    clone.setcode(getcode());
    clone.setmessage(getmessage());
    clone.setlocation(getlocation());
    
    return clone;
  }


  @Override
  public String toString() {
    return new ToStringBuilder(this).
      append("MessageType", getMessageType()).
      append("timeMS", m_time).
      append("code", m_code).
      append("message", m_message).
      append("location", m_location).
      toString();
  }
}
