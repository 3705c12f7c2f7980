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
 * Message class for PackageDeviceResponse.
 * 
 * @see NetMessageProxy
 *
 **/
@XmlRootElement(name="PackageDeviceResponse")
public class PackageDeviceResponse extends NetMessageProxy<PackageDeviceResponse>
{
   /**
    * The type name for this proxy class.
    * 
    */
   public static final String MESSAGE_TYPE = "PackageDeviceResponse";
   
   /**
    * The device IDs travel as one string, not as a list.
    */
   String m_deviceIDs = null;
   /**
    * Single calls such as add and toArray are synchronized. Iteration in convertToNetMessage and
    * clone takes no lock.
    */
   List<DeviceDescriptor> m_deviceDescriptors = Collections.synchronizedList(new LinkedList<DeviceDescriptor>());

   public PackageDeviceResponse()
   {
   }

   /**
    * Creates a message proxy bound to that pass thru NetSession.
    * 
    * @param session The NetSession used to transport this message.
    */
   public PackageDeviceResponse(NetSession session)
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
   public static PackageDeviceResponse factory(NetMessage incomingMessage)
   {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PackageDeviceResponse.class);
   }

   /**
    * Accessor, not set by user.  The device IDs of the package.
    */
   @XmlElement(name="DeviceIDs")
   public String getDeviceIDs()
   {
      return m_deviceIDs;
   }

   /**
    * Set value, if applicable.
    */
   public void setDeviceIDs(String newValue)
   {
      m_deviceIDs = newValue;
   }
   
   /**
    * Grows a new NetObject used to track the Array element DeviceDescriptor.
    * 
    * @return Returns the new element, bound to the NetObject internal sub-structure.
    */
   public DeviceDescriptor growDeviceDescriptor()
   {
      // Each new descriptor is bound to this message and appended at the end, so the list keeps
      // the order of calls.
      DeviceDescriptor newObj = new DeviceDescriptor(m_netMessage);
      m_deviceDescriptors.add(newObj);
      return newObj;
   }
   
   /**
    * Accessor for the Array element DeviceDescriptor.
    * 
    * @return Returns a copy of the list as an array.
    */
   @XmlElementWrapper(name="DeviceDescriptors")
   @XmlElement(name="DeviceDescriptor")
   public DeviceDescriptor[] getDeviceDescriptor()
   {
      // Returns a new array, so changing the array leaves the list unchanged. The descriptor
      // objects themselves are shared.
      return m_deviceDescriptors.toArray(new DeviceDescriptor[0]);
   }

   /**
    * Set objects into the Array element DeviceDescriptor.
    */
   public void setDeviceDescriptor(DeviceDescriptor[] netObjs)
   {
      // The array is copied into a new list. A null array throws a NullPointerException.
      m_deviceDescriptors = Collections.synchronizedList(new LinkedList<DeviceDescriptor>(Arrays.asList(netObjs)));
   }

   /**
    * Returns the message type.
    */
   @Override
   protected String getMessageType()
   {
      return MESSAGE_TYPE;
   }

   /**
    * Implements conversion from the base class NetMessageProxy.
    * 
    * @param importObj An instance of NetMessage that matches the message type.
    * 
    * @see NetMessageProxy
    * @see NetMessage
    */
   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
      m_deviceIDs = importObj.getString("DeviceIDs");
      // Descriptors are appended to the current list rather than replacing it. Reading 3 entries
      // into a proxy that already holds 2 leaves 5.
      NetObject[] netDeviceDescriptor = importObj.getObjects("DeviceDescriptor");
      // An empty array leaves the list unchanged.
      for( int iDeviceDescriptor = 0; iDeviceDescriptor < netDeviceDescriptor.length; iDeviceDescriptor++ )
      {
         DeviceDescriptor newObj = growDeviceDescriptor();
         newObj.fromNetObject(netDeviceDescriptor[iDeviceDescriptor]);
      }
   }

   /**
    * Implements conversion to the base class NetMessageProxy.
    * 
    * @param exportObj An instance of NetMessage that matches the message type.
    * 
    * @see NetMessageProxy
    * @see NetMessage
    */
   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      exportObj.putString("DeviceIDs", m_deviceIDs);
      // Descriptors are written in list order, which is the order a reader gets them back.
      for( DeviceDescriptor obj: m_deviceDescriptors )
         obj.toNetObject(m_netMessage);
   }
   
   /**
    * Returns a deep-copy clone of this NetMessageProxy.
    */
   @Override
   public PackageDeviceResponse clone()
   {
      // The clone's list starts empty and gets one cloned descriptor per entry, in the same order.
      PackageDeviceResponse clone = new PackageDeviceResponse();
      clone.setDeviceIDs(getDeviceIDs());
      for( DeviceDescriptor obj: m_deviceDescriptors )
         clone.m_deviceDescriptors.add(obj.clone());
      return clone;
   }
   
   /**
    * Returns a string representation of this NetMessageProxy.
    */
   @Override
   public String toString()
   {
      // The descriptors are printed from a copied array, not from the live list.
      return new ToStringBuilder(this)
          .append("MessageType", getMessageType())
          .append("DeviceIDs", m_deviceIDs)
          .append("DeviceDescriptor", getDeviceDescriptor())
         .toString();
   }

}
