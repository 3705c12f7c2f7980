/*
 * Represents a SessionValidationRequest message carrying a session ID string and an integer
 * customer ID as the SessionID and CustomerID attributes. convertFromNetMessage reads both and
 * convertToNetMessage writes both, in that order. The getters' JAXB annotations give them XML
 * elements of the same names, and the static factory passes incoming messages to the shared proxy
 * factory with this type's name and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="SessionValidationRequest")
public class SessionValidationRequest extends NetMessageProxy<SessionValidationRequest>
{
  public static final String MESSAGE_TYPE = "SessionValidationRequest";

  /**
   * Null until it is set or imported; export passes it to putString as it stands, null included.
   */
  String m_sessionID=null;
  int m_customerID=0;

  public SessionValidationRequest() {}
  public SessionValidationRequest(NetSession session) { super(session); }

  // Message Factory
  public static SessionValidationRequest factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SessionValidationRequest.class);
  }

  // Property Methods
  @XmlElement(name="SessionID")
  public String getSessionID() { return m_sessionID; }
  public void setSessionID(String newValue) { m_sessionID = newValue; }

  @XmlElement(name="CustomerID")
  public int getCustomerID() { return m_customerID; }
  public void setCustomerID(int newValue) { m_customerID = newValue; }

  // NetMessageProxy Methods
  @Override
  protected String getMessageType() { return MESSAGE_TYPE; }
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Extract Attributes
    m_sessionID = importObj.getString("SessionID");
    m_customerID = importObj.getInt("CustomerID");
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // Export Attributes
    exportObj.putString("SessionID", m_sessionID);
    exportObj.putInt("CustomerID", m_customerID);
  }

  // Object Methods
  @Override
  public SessionValidationRequest clone()
  {
    // Both values are copied into a new instance; the string reference is shared, and Java strings
    // cannot change.
    SessionValidationRequest clone = new SessionValidationRequest();
    clone.setSessionID(getSessionID());
    clone.setCustomerID(getCustomerID());
    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
      .append("MessageType",getMessageType())
      .append("SessionID",m_sessionID)
      .append("CustomerID",m_customerID)
      .toString();
  }
}
