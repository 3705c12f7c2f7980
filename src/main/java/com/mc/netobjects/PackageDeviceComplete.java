package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Message class for PackageDeviceComplete.
 * 
 * @see NetMessageProxy
 *
 **/
@XmlRootElement(name="PackageDeviceComplete")
public class PackageDeviceComplete extends NetMessageProxy<PackageDeviceComplete>
{
   /**
    * The type name for this proxy class.
    * 
    */
   public static final String MESSAGE_TYPE = "PackageDeviceComplete";
   
   /**
    * The no-arg constructor is needed by JAXB and by clone.
    */
   public PackageDeviceComplete()
   {
   }

   /**
    * Creates a message proxy bound to that pass thru NetSession.
    * 
    * @param session The NetSession used to transport this message.
    */
   public PackageDeviceComplete(NetSession session)
   {
      super(session);
   }

   
   /**
    * Implements message factory from the base class NetMessageProxy.
    * 
    * @param incomingMessage The NetMessage to convert.
    * @return Returns a safe cast and converted NetMessageProxy with the incoming NetMessage packaged within.
    * 
    * @see NetMessageProxy
    */
   public static PackageDeviceComplete factory(NetMessage incomingMessage)
   {
      // The shared factory receives this type name and class, so a message of another type is not
      // turned into this proxy.
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PackageDeviceComplete.class);
   }

   /**
    * Returns the message type.
    */
   @Override
   protected String getMessageType()
   {
      // The message type is the whole content of this message, since there are no fields.
      return MESSAGE_TYPE;
   }

   /**
    * Implements conversion from the base class NetMessageProxy.
    * This message carries no fields.
    * 
    * @param importObj An instance of NetMessage that matches the message type.
    * 
    * @see NetMessageProxy
    * @see NetMessage
    */
   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
   }

   /**
    * Implements conversion to the base class NetMessageProxy.
    * This message carries no fields.
    * 
    * @param exportObj An instance of NetMessage that matches the message type.
    * 
    * @see NetMessageProxy
    * @see NetMessage
    */
   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
   }
   
   /**
    * Returns a deep-copy clone of this NetMessageProxy.
    */
   @Override
   public PackageDeviceComplete clone()
   {
      // There is no state to copy, so a new instance is a complete clone.
      PackageDeviceComplete clone = new PackageDeviceComplete();
      return clone;
   }
   
   /**
    * Returns a string representation of this NetMessageProxy.
    */
   @Override
   public String toString()
   {
      return new ToStringBuilder(this)
          .append("MessageType", getMessageType())
         .toString();
   }

}
