/*
 * Carries one chat message: its text, subject, sender name and number, a customer number, and a
 * list of recipient UserInfo objects. factory and convertFromNetMessage turn an incoming
 * NetMessage into an instance, convertToNetMessage fills an outgoing one, and JAXB reads the
 * annotated getters and setters for an XML form. Each scalar uses one key string on read, on write
 * and as the XML element name, so the three must change together.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ChatMessage")
public class ChatMessage extends NetMessageProxy<ChatMessage>
{
  public static final String MESSAGE_TYPE = "ChatMessage";

  String m_message = null;

  int m_senderID = 0;

  int m_customerID = 0;

  String m_subject = null;

  String m_senderName = null;

  /**
   * Recipients in insertion order; the synchronized wrapper guards single calls such as add and
   * toArray, and setUserInfo replaces the whole list rather than editing it.
   */
  List<UserInfo> m_recepient = Collections.synchronizedList(new LinkedList<UserInfo>());

  public ChatMessage()
  {
    super();
  }

  public ChatMessage(NetSession session)
  {
    super(session);
  }

  static public ChatMessage factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ChatMessage.class);
  }

  @XmlElement(name = "Msg")
  public String getMsg()
  {
    return m_message;
  }

  public void setMsg(String newValue)
  {
    m_message = newValue;
  }

  @XmlElement(name = "SenderID")
  public int getSenderID()
  {
    return m_senderID;
  }

  public void setSenderID(int newValue)
  {
    m_senderID = newValue;
  }

  @XmlElement(name = "CustomerID")
  public int getCustomerID()
  {
    return m_customerID;
  }

  public void setCustomerID(int newValue)
  {
    m_customerID = newValue;
  }

  @XmlElement(name = "Subject")
  public String getSubject()
  {
    return m_subject;
  }

  public void setSubject(String newValue)
  {
    m_subject = newValue;
  }

  @XmlElement(name = "SenderName")
  public String getSenderName()
  {
    return m_senderName;
  }

  public void setSenderName(String newValue)
  {
    m_senderName = newValue;
  }

  /**
   * Creates a recipient tied to the inherited m_netMessage, appends it to the list and returns it
   * so the caller can fill it in place.
   */
  public UserInfo growUserInfo()
  {
    UserInfo newObj = new UserInfo(m_netMessage);
    m_recepient.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "UserInfos")
  @XmlElement(name = "UserInfo")
  public UserInfo[] getUserInfo()
  {
    // Returns a fresh array snapshot; changing the array does not change the list.
    return m_recepient.toArray(new UserInfo[0]);
  }

  public void setUserInfo(UserInfo[] netObjs)
  {
    // Copies the array into a new list, so later edits to the caller's array are not seen; a null
    // array throws NullPointerException from Arrays.asList.
    m_recepient = Collections.synchronizedList(new LinkedList<UserInfo>(Arrays.asList(netObjs)));
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    m_message = importObj.getString("Msg");
    m_senderID = importObj.getInt("SenderID");
    m_customerID = importObj.getInt("CustomerID");
    m_subject = importObj.getString("Subject");
    m_senderName = importObj.getString("SenderName");

    // Each UserInfo entry is appended through growUserInfo on top of any recipients already held;
    // with an empty list and two entries in the message, the list ends with two, in message order.
    NetObject[] netUserInfo = importObj.getObjects("UserInfo");
    for (int iUserInfo = 0; iUserInfo < netUserInfo.length; iUserInfo++)
    {
      UserInfo newObj = growUserInfo();
      newObj.fromNetObject(netUserInfo[iUserInfo]);
    }
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putString("Msg", m_message);
    exportObj.putInt("SenderID", m_senderID);
    exportObj.putInt("CustomerID", m_customerID);
    exportObj.putString("Subject", m_subject);
    exportObj.putString("SenderName", m_senderName);

    for (UserInfo obj : m_recepient)
    {
      obj.toNetObject(m_netMessage);
    }
  }

  public ChatMessage clone()
  {
    ChatMessage clone = new ChatMessage();
    clone.setMsg(getMsg());
    clone.setSenderID(getSenderID());
    clone.setCustomerID(getCustomerID());
    clone.setSubject(getSubject());
    clone.setSenderName(getSenderName());

    // Recipients are cloned one by one, so the copy shares no UserInfo objects with this message;
    // the strings are shared, being immutable.
    for (UserInfo obj : m_recepient)
    {
      clone.m_recepient.add(obj.clone());
    }
    return clone;
  }

  public String toString()
  {
    ToStringBuilder tsb = new ToStringBuilder(this);
    tsb.append("MessageType", getMessageType());
    tsb.append("Msg", m_message);
    tsb.append("SenderID", m_senderID);
    tsb.append("CustomerID", m_customerID);
    tsb.append("Subject", m_subject);
    tsb.append("SenderName", m_senderName);
    tsb.append("UserInfo", getUserInfo());
    return tsb.toString();
  }

}
