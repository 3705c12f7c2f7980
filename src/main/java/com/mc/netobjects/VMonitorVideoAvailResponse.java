/*
 * Returns a single integer under the PercentAvailable key, in a message typed by MESSAGE_TYPE. The
 * factory builds an instance from an incoming NetMessage through the shared proxy factory, and the
 * convert methods read and write that one value.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorVideoAvailResponse")
public class VMonitorVideoAvailResponse extends NetMessageProxy<VMonitorVideoAvailResponse> {
   public static final String MESSAGE_TYPE = "VMonitorVideoAvailResponse";

   /**
    * Exposed as PercentAvailable in both XML and the NetMessage; no range check, so values outside
    * 0 to 100 pass through.
    */
   int m_available;

   public VMonitorVideoAvailResponse() {
      super();
      m_available = 0;
   }

   public VMonitorVideoAvailResponse(NetSession s) {
      super(s);
      m_available = 0;
   }

   public static VMonitorVideoAvailResponse factory(NetMessage incomingMessage) {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VMonitorVideoAvailResponse.class);
   }

   @XmlElement(name = "PercentAvailable")
   public int getPercentAvailable() {
      return m_available;
   }

   public void setPercentAvailable(int newValue) {
      m_available = newValue;
   }

   @Override
   protected String getMessageType() {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj) {
      // Key must match the one in convertToNetMessage.
      m_available = importObj.getInt("PercentAvailable");
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj) {
      exportObj.putInt("PercentAvailable", m_available);
   }

   @Override
   public VMonitorVideoAvailResponse clone() {
      // Only one primitive field, so the no-argument copy plus one setter call reproduces the
      // whole state.
      VMonitorVideoAvailResponse newObj = new VMonitorVideoAvailResponse();
      newObj.setPercentAvailable(getPercentAvailable());
      return newObj;
   }

   @Override
   public String toString() {
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("PercentAvailable", m_available)
         .toString();
   }
}
