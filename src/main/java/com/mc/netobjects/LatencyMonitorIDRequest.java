/*
 * A NetMessageProxy message of type "LatencyMonitorIDRequest" with no payload. Both conversion
 * methods are empty, so only the message type travels, and factory defers to
 * NetMessageProxy.factory with this type and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LatencyMonitorIDRequest")
public class LatencyMonitorIDRequest extends NetMessageProxy<LatencyMonitorIDRequest>
{
   public static final String MESSAGE_TYPE = "LatencyMonitorIDRequest";

   public LatencyMonitorIDRequest()
   {
   }

   public LatencyMonitorIDRequest(NetSession session)
   {
      super(session);
   }

   public static LatencyMonitorIDRequest factory(NetMessage incomingMessage)
   {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LatencyMonitorIDRequest.class);
   }

   @Override
   protected String getMessageType()
   {
      return MESSAGE_TYPE;
   }

   /**
    * No fields exist, so nothing is read from the incoming message.
    */
   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
   }

   @Override
   public LatencyMonitorIDRequest clone()
   {
      // Created without a NetSession; with no fields there is nothing else to copy.
      LatencyMonitorIDRequest clone = new LatencyMonitorIDRequest();

      return clone;
   }

   @Override
   public String toString()
   {
      ToStringBuilder builder = new ToStringBuilder(this);

      builder.append("MessageType", getMessageType());
      return builder.toString();
   }
}
