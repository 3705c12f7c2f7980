/*
 * Carries a message of type AFSFileUncheckoutRequest: a project ID, a MuserID, a forced flag and a
 * list of AFSFileCheckout entries, the same shape as the uncheckout notification but without
 * session or version fields. Reading a NetMessage fills the scalars, then grows one entry per
 * imported AFSFileCheckout object. Writing puts the scalars into the given message and lets each
 * entry write into the proxy's own m_netMessage. clone copies the scalars and clones each entry.
 */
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

@XmlRootElement(name = "AFSFileUncheckoutRequest")
public class AFSFileUncheckoutRequest extends NetMessageProxy<AFSFileUncheckoutRequest> {
  public static final String MESSAGE_TYPE = "AFSFileUncheckoutRequest";

  int m_projectID = 0;
  int m_muserID = 0;
  boolean m_isForced = false;
  /**
   * Synchronized list shared by grow, the array accessors, both conversions, clone and toString;
   * the setter replaces it with a new wrapper.
   */
  List<AFSFileCheckout> m_afsFileCheckout = Collections.synchronizedList(new LinkedList<AFSFileCheckout>());

  public AFSFileUncheckoutRequest() {
  }

  public AFSFileUncheckoutRequest(NetSession session) {
    super(session);
  }

  /**
   * Delegates to NetMessageProxy.factory, keyed by MESSAGE_TYPE and this class.
   */
  public static AFSFileUncheckoutRequest factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSFileUncheckoutRequest.class);
  }

  @XmlElement(name = "ProjectID")
  public int getProjectID() {
    return m_projectID;
  }

  public void setProjectID(int newValue) {
    m_projectID = newValue;
  }

  @XmlElement(name = "MuserID")
  public int getMuserID() {
    return m_muserID;
  }

  public void setMuserID(int newValue) {
    m_muserID = newValue;
  }

  @XmlElement(name = "IsForced")
  public boolean getIsForced() {
    return m_isForced;
  }

  public void setIsForced(boolean newValue) {
    m_isForced = newValue;
  }

  /**
   * Example: reading a message with two AFSFileCheckout objects into a fresh request calls this
   * twice, so the list then holds two entries in message order, each built with m_netMessage.
   */
  public AFSFileCheckout growAFSFileCheckout() {
    AFSFileCheckout newObj = new AFSFileCheckout(m_netMessage);
    m_afsFileCheckout.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "AFSFileCheckouts")
  @XmlElement(name = "AFSFileCheckout")
  public AFSFileCheckout[] getAFSFileCheckout() {
    // Array snapshot used for XML and toString; edits to it do not reach the list.
    return m_afsFileCheckout.toArray(new AFSFileCheckout[]{});
  }

  public void setAFSFileCheckout(AFSFileCheckout[] netObjs) {
    m_afsFileCheckout = Collections.synchronizedList(new LinkedList<AFSFileCheckout>(Arrays.asList(netObjs)));
  }

  @Override
  protected String getMessageType() {
    return MESSAGE_TYPE;
  }

  @Override
  public void convertFromNetMessage(NetMessage importObj) {
    m_projectID = importObj.getInt("ProjectID");
    m_muserID = importObj.getInt("MuserID");
    m_isForced = importObj.getBool("IsForced");

    // Entries are added to the existing list rather than replacing it; an empty array adds none.
    NetObject[] netAFSFileCheckout = importObj.getObjects("AFSFileCheckout");
    for (int iAFSFileCheckout = 0; iAFSFileCheckout < netAFSFileCheckout.length; iAFSFileCheckout++) {
      AFSFileCheckout newObj = growAFSFileCheckout();
      newObj.fromNetObject(netAFSFileCheckout[iAFSFileCheckout]);
    }
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj) {
    exportObj.putInt("ProjectID", m_projectID);
    exportObj.putInt("MuserID", m_muserID);
    exportObj.putBool("IsForced", m_isForced);

    for (AFSFileCheckout obj : m_afsFileCheckout) {
      // Each entry writes into the proxy's m_netMessage rather than exportObj.
      obj.toNetObject(m_netMessage);
    }
  }

  @Override
  public AFSFileUncheckoutRequest clone() {
    // The clone has no session and its own list of cloned entries.
    AFSFileUncheckoutRequest clone = new AFSFileUncheckoutRequest();

    clone.setProjectID(getProjectID());
    clone.setMuserID(getMuserID());
    clone.setIsForced(getIsForced());

    for (AFSFileCheckout obj : m_afsFileCheckout) {
      clone.m_afsFileCheckout.add(obj.clone());
    }

    return clone;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
      .append("ProjectID", m_projectID)
      .append("MuserID", m_muserID)
      .append("IsForced", m_isForced)
      .append("AFSFileCheckout", getAFSFileCheckout())
      .toString();
  }
}
