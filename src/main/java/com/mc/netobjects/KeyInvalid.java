/*
 * Reports an invalid key as a message of type "KeyInvalid". It carries a message text, a display
 * string and user, device and customer IDs, which move between the fields and a NetMessage under
 * matching key names. The NetMessageProxy base is given the session and the message type, the two
 * conversion hooks here fill or read the fields, and the annotated getters give the same names for
 * XML binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "KeyInvalid")
  public class KeyInvalid extends NetMessageProxy<KeyInvalid>
  {
  public static final String MESSAGE_TYPE = "KeyInvalid";
  
  /**
   * The strings start null and the IDs start at zero, so an instance that was never imported or
   * set sends null text and zero IDs.
   */
  String m_invalidMsg = null;
  String m_userDisplay = null;
  int m_userID = 0;
  int m_deviceID = 0;
  int m_customerID = 0;

  public KeyInvalid()
    {
    super();
    }
  
  public KeyInvalid(NetSession session)
    {
    super(session);
    }
  
  public static KeyInvalid factory(NetMessage incomingMessage)
    {
    // Passes this class's type name and class object to the shared proxy factory, so the result
    // comes back typed as KeyInvalid.
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, KeyInvalid.class);
    }

  @XmlElement(name = "InvalidMsg")
  public String getInvalidMsg()
    {
    return m_invalidMsg;
    }

  public void setInvalidMsg(String newValue)
    {
    m_invalidMsg = newValue;
    }

  @XmlElement(name = "UserDisplay")
  public String getUserDisplay()
    {
    return m_userDisplay;
    }

  public void setUserDisplay(String newValue)
    {
    m_userDisplay = newValue;
    }

  @XmlElement(name = "UserID")
  public int getUserID()
    {
    return m_userID;
    }

  public void setUserID(int newValue)
    {
    m_userID = newValue;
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

  @XmlElement(name = "CustomerID")
  public int getCustomerID()
    {
    return m_customerID;
    }

  public void setCustomerID(int newValue)
    {
    m_customerID = newValue;
    }

  //implementations
  @Override
  protected String getMessageType()
    {
    return(MESSAGE_TYPE);
    }

  @Override
  public void convertFromNetMessage(NetMessage importObj)
    {
    m_invalidMsg = importObj.getString("InvalidMsg");
    m_userDisplay = importObj.getString("UserDisplay");
    m_userID = importObj.getInt("UserID");
    m_deviceID = importObj.getInt("DeviceID");
    m_customerID = importObj.getInt("CustomerID");
    }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
    {
    // Key names here and in convertFromNetMessage must stay identical, because each side looks the
    // values up only by these strings.
    exportObj.putString("InvalidMsg", m_invalidMsg);
    exportObj.putString("UserDisplay", m_userDisplay);
    exportObj.putInt("UserID", m_userID);
    exportObj.putInt("DeviceID", m_deviceID);
    exportObj.putInt("CustomerID", m_customerID);
    }

  @Override
  public KeyInvalid clone()
    {
    // Made with the no-argument constructor, so the copy carries the five values but no session.
    KeyInvalid clone = new KeyInvalid();
    clone.setInvalidMsg(this.getInvalidMsg());
    clone.setUserDisplay(this.getUserDisplay());
    clone.setUserID(this.getUserID());
    clone.setDeviceID(this.getDeviceID());
    clone.setCustomerID(this.getCustomerID());
    return(clone);
    }

  @Override
  public String toString()
    {
    return(new ToStringBuilder(this)
           .append("MessageType", this.getMessageType())
           .append("InvalidMsg",m_invalidMsg)
           .append("UserDisplay",m_userDisplay)
           .append("UserID",m_userID)
           .append("DeviceID",m_deviceID)
           .append("CustomerID",m_customerID)
          .toString());
    }
  }
