/*
 * Carries one tunnel data packet: an int header, a session ID, a device serial number list and a
 * BinaryData payload. The scalar fields move to and from a NetMessage under fixed keys. The
 * payload is read from the first entry of the BinaryData object array and written through the
 * BinaryData object's own toNetObject. After an import with no BinaryData entry the payload field
 * becomes null, and the export and clone steps both check for that case.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="TunnelData")
public class TunnelData extends NetMessageProxy<TunnelData>
{
  public static final String MESSAGE_TYPE = "TunnelData";
  int        m_header = 0;
  String     m_sessionID = null;
  String     m_deviceSerialNumList = null;
  /**
   * Field initialisers run after the superclass constructor, so this payload is bound to whatever
   * m_netMessage the chosen constructor left in place.
   */
  BinaryData m_data = new BinaryData(m_netMessage);

  static public TunnelData factory(NetMessage incomingMessage)
  {
    return factory(incomingMessage, MESSAGE_TYPE, TunnelData.class);
  }

  public TunnelData()
  {
    super();
  }

  public TunnelData(NetSession session)
  {
    super(session);
  }

  @XmlElement(name = "Header")
  public int getHeader()
  {
    return m_header;
  }

  public void setHeader(int newValue)
  {
    m_header = newValue;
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
  
  @XmlElement(name = "DeviceSerialNumList")
  public String getDeviceSerialNumList() {
	  return m_deviceSerialNumList;
  }
  
  public void setDeviceSerialNumList(String newValue) {
	  m_deviceSerialNumList = newValue;
  }

  @XmlElement(name = "BinaryData")
  public BinaryData getBinaryData()
  {
    return m_data;
  }

  public void setBinaryData(BinaryData netObj)
  {
    m_data = netObj;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE; // Return the message type constant.
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    m_header = importObj.getInt("Header");
    m_sessionID = importObj.getString("SessionID");
    m_deviceSerialNumList = importObj.getString("DeviceSerialNumList");
    // Only the first BinaryData object is used and any further entries in the array are ignored.
    // An empty array sets the payload to null.
    NetObject[] netBinaryData = importObj.getObjects("BinaryData");
    if (netBinaryData.length > 0)
    {
      m_data.fromNetObject(netBinaryData[0]);
    }
    else
    {
      m_data = null;
    }
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("Header", m_header);
    exportObj.putString("SessionID", m_sessionID);
    exportObj.putString("DeviceSerialNumList", m_deviceSerialNumList);
    // A null payload is skipped, so in that case no binary data is written and only the three
    // scalar fields are exported.
    if (m_data != null)
    {
      m_data.toNetObject(m_netMessage);
    }
  }

  public TunnelData clone()
  {
    TunnelData clone = new TunnelData();
    clone.setHeader(this.getHeader());
    clone.setSessionID(this.getSessionID());
    clone.setDeviceSerialNumList(this.getDeviceSerialNumList());
    // When this payload is null, the copy keeps the new BinaryData built by its own field
    // initialiser, not null.
    if (m_data != null)
    {
      clone.setBinaryData(m_data.clone());
    }
    return clone;
  }

  public String toString()
  {
    // Use Apache Commons lang to build the string:
    return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("Header", m_header)
        .append("SessionID", m_sessionID)
        .append("DeviceSerialNumList", m_deviceSerialNumList)
        .append("BinaryData", getBinaryData())
        .toString();
  }
}
