/*
 * A NetMessageProxy message of type "LatencyMonitorDeviceRequest" whose only payload is an
 * ensemble list string, read from and written to the NetMessage under the key "EnsembleList".
 * factory hands the incoming message, MESSAGE_TYPE and this class to the shared
 * NetMessageProxy.factory, and getMessageType reports the same constant to the base class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LatencyMonitorDeviceRequest")
public class LatencyMonitorDeviceRequest extends NetMessageProxy<LatencyMonitorDeviceRequest>
{
   public static final String MESSAGE_TYPE = "LatencyMonitorDeviceRequest";
   /**
    * Passed through as an opaque string with no parsing or splitting; a null value is handed to
    * putString unchanged.
    */
   String m_ensembleList = null;

   public LatencyMonitorDeviceRequest()
   {
   }

   public LatencyMonitorDeviceRequest(NetSession session)
   {
      super(session);
   }

   public static LatencyMonitorDeviceRequest factory(NetMessage incomingMessage)
   {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LatencyMonitorDeviceRequest.class);
   }

   @XmlElement(name = "EnsembleList")
   public String getEnsembleList()
   {
      return m_ensembleList;
   }

   public void setEnsembleList(String newValue)
   {
      m_ensembleList = newValue;
   }

   @Override
   protected String getMessageType()
   {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
      m_ensembleList = importObj.getString("EnsembleList");
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      exportObj.putString("EnsembleList", m_ensembleList);
   }

   @Override
   public LatencyMonitorDeviceRequest clone()
   {
      // Built with the no-argument constructor, so the copy has no NetSession and carries only the
      // ensemble list.
      LatencyMonitorDeviceRequest clone = new LatencyMonitorDeviceRequest();

      clone.setEnsembleList(getEnsembleList());
      return clone;
   }

   @Override
   public String toString()
   {
      ToStringBuilder builder = new ToStringBuilder(this);

      builder.append("MessageType", getMessageType());
      builder.append("EnsembleList", m_ensembleList);
      return builder.toString();
   }
}
