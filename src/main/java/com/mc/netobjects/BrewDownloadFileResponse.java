package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Return file data from BREW.
 */
@XmlRootElement(name = "BrewDownloadFileResponse")
public class BrewDownloadFileResponse extends NetMessageProxy<BrewDownloadFileResponse> {

  public static final String MESSAGE_TYPE = "BrewDownloadFileResponse";

  /**
   * No session argument constructor for deserialization.
   */
  public BrewDownloadFileResponse() {
    super();
  }

  /**
   * Constructor.
   *
   * @param session The session to use for the response.
   */
  public BrewDownloadFileResponse(NetSession session) {
     super(session);
  }

  /**
   * Factory method to convert generic NetMessage to derived type proxy.
   *
   * @param incomingMessage Generic message from the queue.
   *
   * @return Converted message.
   */
  static public BrewDownloadFileResponse factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage,
        MESSAGE_TYPE, BrewDownloadFileResponse.class);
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

  String m_message = null;

  @XmlElement(name = "FailureMessage")
  public String getFailureMessage() {
    return m_message;
  }

  public void setFailureMessage(String newValue) {
    m_message = newValue;
  }

  /**
   * Field initializers run after the superclass constructor, so this sees the m_netMessage that
   * constructor left.
   */
  ApplicationData m_applicationData = new ApplicationData(m_netMessage);

  @XmlElement(name = "ApplicationData")
  public ApplicationData getApplicationData() {
    return m_applicationData;
  }

  public void setApplicationData(ApplicationData netObj) {
    m_applicationData = netObj;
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

    m_success = importObj.getBool("Success");

    m_message = importObj.getString("FailureMessage");

    // Only the first ApplicationData object is read. Any further ones are ignored.
    NetObject [] netApplicationData =  importObj.getObjects("ApplicationData");
    if(netApplicationData.length > 0) {
      m_applicationData.fromNetObject(netApplicationData[0]);
    } else {
      // With none present the field becomes null, so getApplicationData can return null and export
      // then writes nothing for it.
      m_applicationData = null;
    }

  }

  /**
   * Format data from members to external network format.
   *
   * @param exportObj Object to export.
   */
  @Override
  public void convertToNetMessage(NetMessage exportObj) {

    exportObj.putBool("Success", m_success);

    // Written even when null or when Success is true.
    exportObj.putString("FailureMessage", m_message);

    if(m_applicationData != null) {
      // Written into this proxy's own message, not exportObj.
      m_applicationData.toNetObject(m_netMessage);
    }

  }

  /**
   * Generate a clone of the object.
   *
   * @return Clone of the object.
   */
  @Override
  public BrewDownloadFileResponse clone() {

    BrewDownloadFileResponse clone = new BrewDownloadFileResponse();

    clone.setSuccess(getSuccess());

    clone.setFailureMessage(getFailureMessage());

    // For a null source, the clone keeps the fresh instance from its own field initializer, so its
    // getter does not return null.
    if(m_applicationData != null) {
      clone.setApplicationData(m_applicationData.clone());
    }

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
        append("ApplicationData", getApplicationData()).
        toString();
  }
}
