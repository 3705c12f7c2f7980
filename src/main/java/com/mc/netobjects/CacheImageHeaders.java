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
 * Camera imager support for image header cache.
 */
@XmlRootElement(name = "CacheImageHeaders")
public class CacheImageHeaders extends NetMessageProxy<CacheImageHeaders> {

  public static final String MESSAGE_TYPE = "CacheImageHeaders";

  /**
   * No session argument constructor for deserialization.
   */
  public CacheImageHeaders() {
    super();
  }

  /**
   * Constructor.
   *
   * @param session The session to use for the response.
   */
  public CacheImageHeaders(NetSession session) {
     super(session);
  }

  /**
   * Factory method to convert generic NetMessage to derived type proxy.
   *
   * @param incomingMessage Generic message from the queue.
   *
   * @return Converted message.
   */
  static public CacheImageHeaders factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage,
        MESSAGE_TYPE, CacheImageHeaders.class);
  }

  //
  // Named field accessors.
  //

  List<ImageHeaderID> m_imageHeaderID = Collections.synchronizedList(new LinkedList<ImageHeaderID>());

  /**
   * Creates an entry from this proxy's message and appends it, so list order is the order of grow
   * calls.
   */
  public ImageHeaderID growImageHeaderID() {
    ImageHeaderID newObj = new ImageHeaderID(m_netMessage);
    m_imageHeaderID.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "ImageHeaderIDs")
  @XmlElement(name = "ImageHeaderID")
  public ImageHeaderID [] getImageHeaderID() {
    // Returns a snapshot array. Changes to it do not reach the list.
    return m_imageHeaderID.toArray(new ImageHeaderID[0]);
  }

  /**
   * Replaces the list with a copy of the array. A null array throws NullPointerException.
   */
  public void setImageHeaderID(ImageHeaderID [] netObjs) {
    m_imageHeaderID = Collections.synchronizedList(new LinkedList<ImageHeaderID>(Arrays.asList(netObjs)));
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

    // Nothing is cleared first, so imported entries go after any already present, in wire order.
    NetObject [] netImageHeaderID =  importObj.getObjects("ImageHeaderID");
    for(int iImageHeaderID = 0; iImageHeaderID < netImageHeaderID.length; iImageHeaderID++) {
      ImageHeaderID newObj = growImageHeaderID();
      newObj.fromNetObject(netImageHeaderID[iImageHeaderID]);

    }

  }

  /**
   * Format data from members to external network format.
   *
   * @param exportObj Object to export.
   */
  @Override
  public void convertToNetMessage(NetMessage exportObj) {

    for(ImageHeaderID obj : m_imageHeaderID) {
      // Entries are exported into this proxy's own message rather than exportObj, in list order.
      obj.toNetObject(m_netMessage);
    }

  }

  /**
   * Generate a clone of the object.
   *
   * @return Clone of the object.
   */
  @Override
  public CacheImageHeaders clone() {

    // The clone has no session and holds clones of each entry, not the same objects.
    CacheImageHeaders clone = new CacheImageHeaders();

    for(ImageHeaderID obj : m_imageHeaderID) {
      clone.m_imageHeaderID.add(obj.clone());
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
        append("ImageHeaderID", getImageHeaderID()).
        toString();
  }
}
