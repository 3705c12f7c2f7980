/*
 * Represents a SessionValidationResponse message reporting whether a session is valid, together
 * with an error message string that starts as null. The two values travel as the SessionValid and
 * ErrorMessage attributes: convertFromNetMessage reads them, convertToNetMessage writes them, and
 * the getters' JAXB annotations map them to XML elements of the same names. The static factory
 * passes incoming messages to the shared proxy factory with this type's name and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="SessionValidationResponse")
public class SessionValidationResponse extends NetMessageProxy<SessionValidationResponse>
{
  public static final String MESSAGE_TYPE = "SessionValidationResponse";

  /**
   * Defaults to false, so a response that is never set or imported reports the session as not
   * valid.
   */
  boolean m_sessionValid=false;
  String m_errorMessage=null;

  public SessionValidationResponse() {}
  public SessionValidationResponse(NetSession session) { super(session); }

  // Message Factory
  public static SessionValidationResponse factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SessionValidationResponse.class);
  }

  // Property Methods
  @XmlElement(name="SessionValid")
  public boolean getSessionValid() { return m_sessionValid; }
  public void setSessionValid(boolean newValue) { m_sessionValid = newValue; }

  @XmlElement(name="ErrorMessage")
  public String getErrorMessage() { return m_errorMessage; }
  public void setErrorMessage(String newValue) { m_errorMessage = newValue; }

  // NetMessageProxy Methods
  @Override
  protected String getMessageType() { return MESSAGE_TYPE; }
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Extract Attributes
    m_sessionValid = importObj.getBool("SessionValid");
    m_errorMessage = importObj.getString("ErrorMessage");
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // Export Attributes
    exportObj.putBool("SessionValid", m_sessionValid);
    // The error message is written even when it is null or the session is valid; nothing here ties
    // the two values together.
    exportObj.putString("ErrorMessage", m_errorMessage);
  }

  // Object Methods
  @Override
  public SessionValidationResponse clone()
  {
    SessionValidationResponse clone = new SessionValidationResponse();
    clone.setSessionValid(getSessionValid());
    clone.setErrorMessage(getErrorMessage());
    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
      .append("MessageType",getMessageType())
      .append("SessionValid",m_sessionValid)
      .append("ErrorMessage",m_errorMessage)
      .toString();
  }
}
