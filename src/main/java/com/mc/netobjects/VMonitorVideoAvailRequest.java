/*
 * Asks for video availability over a block range given by a first and last block number. The
 * factory turns an incoming NetMessage into an instance through the shared proxy factory keyed on
 * MESSAGE_TYPE, and the convert methods move the two ints under BlockFirst and BlockLast, the same
 * names used as XML elements. VMonitorVideoAvailResponse carries a PercentAvailable value under
 * its own message type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorVideoAvailRequest")
public class VMonitorVideoAvailRequest extends NetMessageProxy<VMonitorVideoAvailRequest> {
   public static final String MESSAGE_TYPE = "VMonitorVideoAvailRequest";

   /**
    * Uses the same BlockFirst and BlockLast keys as VMonitorStoreVideo; no check ties the two ends
    * in order, and both default to 0.
    */
   int m_videoBlockFirst;
   int m_videoBlockLast;

   public VMonitorVideoAvailRequest() {
      super();
      m_videoBlockFirst = 0;
      m_videoBlockLast = 0;
   }

   public VMonitorVideoAvailRequest(NetSession s) {
      super(s);
      m_videoBlockFirst = 0;
      m_videoBlockLast = 0;
   }

   public static VMonitorVideoAvailRequest factory(NetMessage incomingMessage) {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VMonitorVideoAvailRequest.class);
   }

   @XmlElement(name = "BlockFirst")
   public int getBlockFirst() {
      return m_videoBlockFirst;
   }

   public void setBlockFirst(int newValue) {
      m_videoBlockFirst = newValue;
   }

   @XmlElement(name = "BlockLast")
   public int getBlockLast() {
      return m_videoBlockLast;
   }

   public void setBlockLast(int newValue) {
      m_videoBlockLast = newValue;
   }

   @Override
   protected String getMessageType() {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj) {
      // Keys here must match those written in convertToNetMessage for a round trip to preserve the
      // range.
      m_videoBlockFirst = importObj.getInt("BlockFirst");
      m_videoBlockLast = importObj.getInt("BlockLast");
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj) {
      exportObj.putInt("BlockFirst", m_videoBlockFirst);
      exportObj.putInt("BlockLast", m_videoBlockLast);
   }

   @Override
   public VMonitorVideoAvailRequest clone() {
      // Copy is built with the no-argument constructor; both bounds are plain ints copied through
      // the setters.
      VMonitorVideoAvailRequest newObj = new VMonitorVideoAvailRequest();
      newObj.setBlockFirst(getBlockFirst());
      newObj.setBlockLast(getBlockLast());
      return newObj;
   }

   @Override
   public String toString() {
      // MessageType goes first, then the range ends in wire order.
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("BlockFirst", m_videoBlockFirst)
         .append("BlockLast", m_videoBlockLast)
         .toString();
   }
}
