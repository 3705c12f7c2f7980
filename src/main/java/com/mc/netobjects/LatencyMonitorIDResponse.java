/*
 * A NetMessageProxy message of type "LatencyMonitorIDResponse" whose payload is one integer
 * identifier stored under the key "LatencyMonitorID". factory defers to NetMessageProxy.factory
 * with MESSAGE_TYPE and this class, and the two conversion methods read and write that key.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LatencyMonitorIDResponse")
public class LatencyMonitorIDResponse extends NetMessageProxy<LatencyMonitorIDResponse>
{
   public static final String MESSAGE_TYPE = "LatencyMonitorIDResponse";
   /**
    * Defaults to 0 until set or imported; the value is passed through without validation.
    */
   int m_latencyMonitorID = 0;

   public LatencyMonitorIDResponse()
   {
   }

   public LatencyMonitorIDResponse(NetSession session)
   {
      super(session);
   }

   public static LatencyMonitorIDResponse factory(NetMessage incomingMessage)
   {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LatencyMonitorIDResponse.class);
   }

   @XmlElement(name = "LatencyMonitorID")
   public int getLatencyMonitorID()
   {
      return m_latencyMonitorID;
   }

   public void setLatencyMonitorID(int newValue)
   {
      m_latencyMonitorID = newValue;
   }

   @Override
   protected String getMessageType()
   {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
      // Replaces any identifier set earlier through the setter.
      m_latencyMonitorID = importObj.getInt("LatencyMonitorID");
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      exportObj.putInt("LatencyMonitorID", m_latencyMonitorID);
   }

   @Override
   public LatencyMonitorIDResponse clone()
   {
      // The copy is made without a NetSession and carries only the identifier.
      LatencyMonitorIDResponse clone = new LatencyMonitorIDResponse();

      clone.setLatencyMonitorID(getLatencyMonitorID());
      return clone;
   }

   @Override
   public String toString()
   {
      ToStringBuilder builder = new ToStringBuilder(this);

      builder.append("MessageType", getMessageType());
      // Appended after MessageType so the string output shows the type first.
      builder.append("LatencyMonitorID", m_latencyMonitorID);
      return builder.toString();
   }
}
