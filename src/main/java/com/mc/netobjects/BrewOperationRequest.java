package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Specifies the BREW operation to perform on the provided COM port.
 */
@XmlRootElement(name = "BrewOperationRequest")
public class BrewOperationRequest extends NetMessageProxy<BrewOperationRequest> {

  public static final String MESSAGE_TYPE = "BrewOperationRequest";

  /**
   * No session argument constructor for deserialization.
   */
  public BrewOperationRequest() {
    super();
  }

  /**
   * Constructor.
   *
   * @param session The session to use for the response.
   */
  public BrewOperationRequest(NetSession session) {
     super(session);
  }

  /**
   * Factory method to convert generic NetMessage to derived type proxy.
   *
   * @param incomingMessage Generic message from the queue.
   *
   * @return Converted message.
   */
  static public BrewOperationRequest factory(NetMessage incomingMessage) {
    // MESSAGE_TYPE is passed here and also returned by getMessageType, so both always name the
    // same type.
    return NetMessageProxy.factory(incomingMessage,
        MESSAGE_TYPE, BrewOperationRequest.class);
  }

  //
  // Named field accessors.
  //

  String m_commPort = null;

  /**
   * The XML names match the network keys used below. Rename both together.
   */
  @XmlElement(name = "CommPort")
  public String getCommPort() {
    return m_commPort;
  }

  public void setCommPort(String newValue) {
    m_commPort = newValue;
  }

  String m_operationName = null;

  @XmlElement(name = "OperationName")
  public String getOperationName() {
    return m_operationName;
  }

  public void setOperationName(String newValue) {
    m_operationName = newValue;
  }

  /**
   * Null until set or imported, and sent as is either way.
   */
  String m_optionalData = null;

  @XmlElement(name = "OptionalData")
  public String getOptionalData() {
    return m_optionalData;
  }

  public void setOptionalData(String newValue) {
    m_optionalData = newValue;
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

    // Each key is read on its own and must match the key written in convertToNetMessage.
    m_commPort = importObj.getString("CommPort");

    m_operationName = importObj.getString("OperationName");

    m_optionalData = importObj.getString("OptionalData");

  }

  /**
   * Format data from members to external network format.
   *
   * @param exportObj Object to export.
   */
  @Override
  public void convertToNetMessage(NetMessage exportObj) {

    // All three keys are always written, including null values.
    exportObj.putString("CommPort", m_commPort);

    exportObj.putString("OperationName", m_operationName);

    exportObj.putString("OptionalData", m_optionalData);

  }

  /**
   * Generate a clone of the object.
   *
   * @return Clone of the object.
   */
  @Override
  public BrewOperationRequest clone() {

    // Strings are immutable, so sharing them gives an independent copy. The clone has no session.
    BrewOperationRequest clone = new BrewOperationRequest();

    clone.setCommPort(getCommPort());

    clone.setOperationName(getOperationName());

    clone.setOptionalData(getOptionalData());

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
        append("CommPort", m_commPort).
        append("OperationName", m_operationName).
        append("OptionalData", m_optionalData).
        toString();
  }
}
