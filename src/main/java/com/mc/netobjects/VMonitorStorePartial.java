/*
 * Reports progress on a store in flight: the video result id it refers to and a completion
 * percentage. The factory routes an incoming NetMessage through the shared proxy factory keyed on
 * MESSAGE_TYPE, and the two convert methods read and write both ints under keys that match the XML
 * element names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorStorePartial")
public class VMonitorStorePartial extends NetMessageProxy<VMonitorStorePartial> {
   public static final String MESSAGE_TYPE = "VMonitorStorePartial";

   /**
    * Sent under the same VideoResultID key that VMonitorStoreComplete and VMonitorStoreVideo use.
    */
   int m_resultID;
   /**
    * No range is enforced: any int, including a negative value or one above 100, is stored and
    * sent as given.
    */
   int m_percentComplete;

   public VMonitorStorePartial() {
      super();
      m_resultID = 0;
      m_percentComplete = 0;
   }

   public VMonitorStorePartial(NetSession s) {
      super(s);
      m_resultID = 0;
      m_percentComplete = 0;
   }

   public static VMonitorStorePartial factory(NetMessage incomingMessage) {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VMonitorStorePartial.class);
   }

   @XmlElement(name = "VideoResultID")
   public int getVideoResultID() {
      return m_resultID;
   }

   public void setVideoResultID(int newValue) {
      m_resultID = newValue;
   }

   @XmlElement(name = "PercentComplete")
   public int getPercentComplete() {
      return m_percentComplete;
   }

   public void setPercentComplete(int newValue) {
      m_percentComplete = newValue;
   }

   @Override
   protected String getMessageType() {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj) {
      // Keys must match convertToNetMessage exactly, so that both values survive a write followed
      // by a read.
      m_resultID = importObj.getInt("VideoResultID");
      m_percentComplete = importObj.getInt("PercentComplete");
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj) {
      exportObj.putInt("VideoResultID", m_resultID);
      exportObj.putInt("PercentComplete", m_percentComplete);
   }

   @Override
   public VMonitorStorePartial clone() {
      // The copy comes from the no-argument constructor and receives both ints through the public
      // setters.
      VMonitorStorePartial newObj = new VMonitorStorePartial();
      newObj.setVideoResultID(getVideoResultID());
      newObj.setPercentComplete(getPercentComplete());
      return newObj;
   }

   @Override
   public String toString() {
      // MessageType is listed first so logged messages of different types can be told apart.
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("VideoResultID", m_resultID)
         .append("PercentComplete", m_percentComplete)
         .toString();
   }
}
