/*
 * Wraps a single integer, the request correlation ID, as a network message, under the name
 * RequestCorrelationID in both the JAXB form and the net message key.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "WatchSearchCancel")
public class WatchSearchCancel extends NetMessageProxy<WatchSearchCancel>
{
  public static final String MESSAGE_TYPE = "WatchSearchCancel";

  /**
   * Stays 0 until it is set or imported, so an unset cancel exports a correlation ID of 0.
   */
  int m_requestCorrelationID = 0;

  public WatchSearchCancel()
  {
  }

  public WatchSearchCancel(NetSession session)
  {
    super(session);
  }

  public static WatchSearchCancel factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, WatchSearchCancel.class);
  }

  @XmlElement(name = "RequestCorrelationID")
  public int getRequestCorrelationID()
  {
    return m_requestCorrelationID;
  }

  public void setRequestCorrelationID(int newValue)
  {
    m_requestCorrelationID = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  /**
   * Reads the same key that convertToNetMessage writes, so one export followed by one import
   * returns the same ID.
   */
  public void convertFromNetMessage(NetMessage importObj)
  {
    m_requestCorrelationID = importObj.getInt("RequestCorrelationID");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("RequestCorrelationID", m_requestCorrelationID);
  }

  /**
   * The copy is built without a session, and only the correlation ID is carried over.
   */
  public WatchSearchCancel clone()
  {
    WatchSearchCancel clone = new WatchSearchCancel();

    clone.setRequestCorrelationID(getRequestCorrelationID());

    return clone;
  }

  public String toString()
  {
    return new ToStringBuilder(this).append("MessageType", getMessageType()).append("RequestCorrelationID", m_requestCorrelationID).toString();
  }
}
