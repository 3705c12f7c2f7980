package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The result of the requested BREW operation.
 */
@XmlRootElement(name = "BrewOperationResponse")
public class BrewOperationResponse extends NetMessageProxy<BrewOperationResponse> {

  public static final String MESSAGE_TYPE = "BrewOperationResponse";

  /**
   * No session argument constructor for deserialization.
   */
  public BrewOperationResponse() {
    super();
  }

  /**
   * Constructor.
   *
   * @param session The session to use for the response.
   */
  public BrewOperationResponse(NetSession session) {
     super(session);
  }

  /**
   * Factory method to convert generic NetMessage to derived type proxy.
   *
   * @param incomingMessage Generic message from the queue.
   *
   * @return Converted message.
   */
  static public BrewOperationResponse factory(NetMessage incomingMessage) {
    // MESSAGE_TYPE is passed here and also returned by getMessageType, so both always name the
    // same type.
    return NetMessageProxy.factory(incomingMessage,
        MESSAGE_TYPE, BrewOperationResponse.class);
  }

  //
  // Named field accessors.
  //

  boolean m_success = false;

  @XmlElement(name = "Success")
  public boolean getSuccess() {
    return m_success;
  }

  public void setSuccess(boolean newValue) {
    m_success = newValue;
  }

  /**
   * Null until set or imported.
   */
  String m_message = null;

  @XmlElement(name = "FailureMessage")
  public String getFailureMessage() {
    return m_message;
  }

  public void setFailureMessage(String newValue) {
    m_message = newValue;
  }

  /**
   * Get message type.
   *
   * @return Message type.
   */
  @Override
  protected String getMessageType() {
    return MESSAGE_TYPE;
  }

  /**
   * Parse data from external network format to members.
   *
   * @param importObj Object to import.
   */
  @Override
  public void convertFromNetMessage(NetMessage importObj) {

    // Both fields are overwritten on every import.
    m_success = importObj.getBool("Success");

    m_message = importObj.getString("FailureMessage");

  }

  /**
   * Format data from members to external network format.
   *
   * @param exportObj Object to export.
   */
  @Override
  public void convertToNetMessage(NetMessage exportObj) {

    // Both keys are always written, so a successful response still carries FailureMessage,
    // possibly null.
    exportObj.putBool("Success", m_success);

    exportObj.putString("FailureMessage", m_message);

  }

  /**
   * Generate a clone of the object.
   *
   * @return Clone of the object.
   */
  @Override
  public BrewOperationResponse clone() {

    // The clone has no session. Copying the two fields gives an independent copy, since String is
    // immutable.
    BrewOperationResponse clone = new BrewOperationResponse();

    clone.setSuccess(getSuccess());

    clone.setFailureMessage(getFailureMessage());

    return clone;
  }

  /**
   * String representation of an object.
   *
   * @return String representation of an object.
   */
  @Override
  public String toString() {
    return new ToStringBuilder(this).
        append("MessageType", getMessageType()).
        append("Success", m_success).
        append("FailureMessage", m_message).
        toString();
  }
}
