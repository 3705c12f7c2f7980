/*
 * Carries the three integer identifiers of an uploaded schedule result and moves them between
 * plain fields and a NetMessage. convertFromNetMessage reads each value by key and
 * convertToNetMessage writes it back under the same key, so the key strings in both methods must
 * stay identical for a round trip to keep its values. clone and toString work only from the three
 * fields, and the JAXB annotations on the getters expose the same names for XML.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * UploadScheduleResultResponse
 */
@XmlRootElement(name = "UploadScheduleResultResponse")
public class UploadScheduleResultResponse extends NetMessageProxy<UploadScheduleResultResponse> {

  /**
   * getMessageType returns this constant, but factory passes the same text as its own literal, so
   * a rename has to change both places.
   */
  public static final String MESSAGE_TYPE = "UploadScheduleResultResponse";

  int m_scheduleResultID = 0;

  int m_resultID = 0;

  /**
   * Per its accessor's comment this is either 0 or a callscript result ID; 0 is also the value a
   * fresh instance holds.
   */
  int m_callscriptResultID = 0;

  /**
   * Create with no session
   */
  public UploadScheduleResultResponse() {

    super();
  }

  /**
   * Create and specify the session
   */
  public UploadScheduleResultResponse(NetSession session) {

    super(session);
  }

  /**
   * Create from an incoming message
   */
  public static UploadScheduleResultResponse factory(NetMessage incomingMessage) {

    // Hands the incoming message, the type name and this class object to the generic
    // NetMessageProxy factory and returns its result unchanged.
    return NetMessageProxy.<UploadScheduleResultResponse>factory(incomingMessage, "UploadScheduleResultResponse",
            UploadScheduleResultResponse.class);
  }

  /**
   * ScheduleResultID
   * 
   * @return integer
   */
  @XmlElement(name = "ScheduleResultID")
  public int getScheduleResultID() {

    return m_scheduleResultID;
  }

  /**
   * ScheduleResultID
   * 
   * @param newValue
   *          integer
   */
  public void setScheduleResultID(int newValue) {

    m_scheduleResultID = newValue;
  }

  /**
   * ResultID
   * 
   * @return integer
   */
  @XmlElement(name = "ResultID")
  public int getResultID() {

    return m_resultID;
  }

  /**
   * ResultID
   * 
   * @param newValue
   *          integer
   */
  public void setResultID(int newValue) {

    m_resultID = newValue;
  }

  /**
   * 0 OR CallscriptResultID
   * 
   * @return integer
   */
  @XmlElement(name = "CallscriptResultID")
  public int getCallscriptResultID() {

    return m_callscriptResultID;
  }

  /**
   * 0 OR CallscriptResultID
   * 
   * @param newValue
   *          integer
   */
  public void setCallscriptResultID(int newValue) {

    m_callscriptResultID = newValue;
  }

  /**
   * Get the message type
   */
  @Override
  protected String getMessageType() {

    return MESSAGE_TYPE;
  }

  /**
   * Explode NetMessage into copy for manageability
   */
  @Override
  public void convertFromNetMessage(NetMessage importObj) {

    // The three keys read here are the ones convertToNetMessage writes, in the same order.
    m_scheduleResultID = importObj.getInt("ScheduleResultID");
    m_resultID = importObj.getInt("ResultID");
    m_callscriptResultID = importObj.getInt("CallscriptResultID");

  }

  /**
   * Write this objects values into a NetMessage
   */
  @Override
  public void convertToNetMessage(NetMessage exportObj) {

    exportObj.putInt("ScheduleResultID", m_scheduleResultID);
    exportObj.putInt("ResultID", m_resultID);
    exportObj.putInt("CallscriptResultID", m_callscriptResultID);

  }

  /**
   * Cloning
   */
  @Override
  public UploadScheduleResultResponse clone() {

    // Built with the no-session constructor, so the copy carries the three ID values and nothing
    // else from this instance.
    UploadScheduleResultResponse clone = new UploadScheduleResultResponse();

    clone.setScheduleResultID(this.getScheduleResultID());
    clone.setResultID(this.getResultID());
    clone.setCallscriptResultID(this.getCallscriptResultID());

    return clone;
  }

  /**
   * Convert this message infoInContent into string format
   */
  @Override
  public String toString() {

    ToStringBuilder builder = new ToStringBuilder(this);

    builder.append("MessageType", this.getMessageType());
    builder.append("ScheduleResultID", m_scheduleResultID);
    builder.append("ResultID", m_resultID);
    builder.append("CallscriptResultID", m_callscriptResultID);

    return builder.toString();

  }

}
