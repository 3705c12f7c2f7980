package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Return bootstrap data.
 */
@XmlRootElement(name = "BootstrapResponse")
public class BootstrapResponse extends NetMessageProxy<BootstrapResponse> {

  /**
   * Kept identical to the string getMessageType returns and the one passed to factory, so a rename
   * must change this one constant.
   */
  public static final String MESSAGE_TYPE = "BootstrapResponse";

  /**
   * No session argument constructor for deserialization.
   */
  public BootstrapResponse() {
    super();
  }

  /**
   * Constructor.
   *
   * @param session The session to use for the response.
   */
  public BootstrapResponse(NetSession session) {
     super(session);
  }

  /**
   * Factory method to convert generic NetMessage to derived type proxy.
   *
   * @param incomingMessage Generic message from the queue.
   *
   * @return Converted message.
   */
  static public BootstrapResponse factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage,
        MESSAGE_TYPE, BootstrapResponse.class);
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

  List<BootstrapVersionData> m_versionData = Collections.synchronizedList(new LinkedList<BootstrapVersionData>());

  /**
   * Creates an entry bound to a new object grown in this proxy's message and appends it. When that
   * message is null, the entry starts unbound.
   */
  public BootstrapVersionData growBootstrapVersionData() {
    BootstrapVersionData newObj = new BootstrapVersionData(m_netMessage);
    m_versionData.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "BootstrapVersionDatas")
  @XmlElement(name = "BootstrapVersionData")
  public BootstrapVersionData [] getBootstrapVersionData() {
    // Returns a snapshot array. Changing the array does not change the list.
    return m_versionData.toArray(new BootstrapVersionData[0]);
  }

  /**
   * Copies the array into a new list, so later changes to the array are not seen. A null array
   * throws NullPointerException, and the entries keep whatever binding they already had.
   */
  public void setBootstrapVersionData(BootstrapVersionData [] netObjs) {
    m_versionData = Collections.synchronizedList(new LinkedList<BootstrapVersionData>(Arrays.asList(netObjs)));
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

    // Nothing is cleared first, so imported entries go after any already in the list, in wire
    // order.
    m_success = importObj.getBool("Success");

    NetObject [] netBootstrapVersionData =  importObj.getObjects("BootstrapVersionData");
    for(int iBootstrapVersionData = 0; iBootstrapVersionData < netBootstrapVersionData.length; iBootstrapVersionData++) {
      // fromNetObject then rebinds the entry to the incoming object, so its next export writes
      // into that object.
      BootstrapVersionData newObj = growBootstrapVersionData();
      newObj.fromNetObject(netBootstrapVersionData[iBootstrapVersionData]);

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

    // Entries are written into this proxy's own message, not exportObj. Each bound entry fills its
    // bound object once and then unbinds.
    for(BootstrapVersionData obj : m_versionData) {
      obj.toNetObject(m_netMessage);
    }

  }

  /**
   * Generate a clone of the object.
   *
   * @return Clone of the object.
   */
  @Override
  public BootstrapResponse clone() {

    // The clone has no session, and its entries are unbound copies.
    BootstrapResponse clone = new BootstrapResponse();

    clone.setSuccess(getSuccess());

    for(BootstrapVersionData obj : m_versionData) {
      clone.m_versionData.add(obj.clone());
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
        append("BootstrapVersionData", getBootstrapVersionData()).
        toString();
  }
}
