/*
 * A NetMessageProxy message of type "LatencyMonitorDeviceResponse" carrying one integer, the
 * device count, under the key "NumOfDevices". The static factory defers to NetMessageProxy.factory
 * with MESSAGE_TYPE and this class, and convertFromNetMessage and convertToNetMessage map the
 * single field in each direction.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LatencyMonitorDeviceResponse")
public class LatencyMonitorDeviceResponse extends NetMessageProxy<LatencyMonitorDeviceResponse>
{
   public static final String MESSAGE_TYPE = "LatencyMonitorDeviceResponse";
   /**
    * Starts at 0 and keeps whatever integer arrives; no lower or upper bound is applied.
    */
   int m_numOfDevices = 0;

   public LatencyMonitorDeviceResponse()
   {
   }

   public LatencyMonitorDeviceResponse(NetSession session)
   {
      super(session);
   }

   public static LatencyMonitorDeviceResponse factory(NetMessage incomingMessage)
   {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LatencyMonitorDeviceResponse.class);
   }

   @XmlElement(name = "NumOfDevices")
   public int getNumOfDevices()
   {
      return m_numOfDevices;
   }

   public void setNumOfDevices(int newValue)
   {
      m_numOfDevices = newValue;
   }

   @Override
   protected String getMessageType()
   {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
      // Overwrites any count set earlier through setNumOfDevices.
      m_numOfDevices = importObj.getInt("NumOfDevices");
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      exportObj.putInt("NumOfDevices", m_numOfDevices);
   }

   @Override
   public LatencyMonitorDeviceResponse clone()
   {
      // Built with the no-argument constructor, so the copy has no NetSession and only the count
      // is carried over.
      LatencyMonitorDeviceResponse clone = new LatencyMonitorDeviceResponse();

      clone.setNumOfDevices(getNumOfDevices());
      return clone;
   }

   @Override
   public String toString()
   {
      ToStringBuilder builder = new ToStringBuilder(this);

      builder.append("MessageType", getMessageType());
      builder.append("NumOfDevices", m_numOfDevices);
      return builder.toString();
   }
}
