/*
 * Pairs a tray ID with a box ID in one network message. Both are copied to and from a NetMessage
 * as ints under TrayID and BoxID, the same names JAXB uses for its elements. Both IDs default to
 * 0, so once the message is sent, a field that was never set cannot be told apart from an ID of 0.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "TrayAssociationRequest")
public class TrayAssociationRequest extends NetMessageProxy<TrayAssociationRequest>
{
  public static final String MESSAGE_TYPE = "TrayAssociationRequest";
  int m_trayID = 0;
  int m_boxID = 0;

  static public TrayAssociationRequest factory(NetMessage incomingMessage)
  {
    return factory(incomingMessage, MESSAGE_TYPE, TrayAssociationRequest.class);
  }

  public TrayAssociationRequest()
  {
    super();
  }

  public TrayAssociationRequest(NetSession session)
  {
    super(session);
  }

  @XmlElement(name = "TrayID")
  public int getTrayID()
  {
    return m_trayID;
  }

  public void setTrayID(int newValue)
  {
    m_trayID = newValue;
  }

  @XmlElement(name = "BoxID")
  public int getBoxID()
  {
    return m_boxID;
  }

  public void setBoxID(int newValue)
  {
    m_boxID = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE; // Return the message type constant.
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    m_trayID = importObj.getInt("TrayID");
    m_boxID = importObj.getInt("BoxID");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("TrayID", m_trayID);
    exportObj.putInt("BoxID", m_boxID);
  }

  public TrayAssociationRequest clone()
  {
    // The copy is made through the no-argument constructor and takes only the two IDs.
    TrayAssociationRequest clone = new TrayAssociationRequest();
    clone.setTrayID(this.getTrayID());
    clone.setBoxID(this.getBoxID());
    return clone;
  }

  /**
   * The output lists MessageType first and then TrayID and BoxID in field order.
   */
  public String toString()
  {
    // Use Apache Commons lang to build the string:
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
      .append("TrayID", m_trayID)
      .append("BoxID", m_boxID)
      .toString();
  }

}
