package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Message class for PackageDeviceRequest.
 * 
 * @see NetMessageProxy
 *
 **/
@XmlRootElement(name="PackageDeviceRequest")
public class PackageDeviceRequest extends NetMessageProxy<PackageDeviceRequest>
{
   /**
    * The type name for this proxy class.
    * 
    */
   public static final String MESSAGE_TYPE = "PackageDeviceRequest";
   
   /**
    * Defaults: PackageID 0, LoadData true, LoadDefinitionOnly false. A sender that sets nothing
    * still asks for data.
    */
   int m_packageID = 0;
   /**
    * LoadData is the only field whose default is true; it is also copied by clone and sent as is.
    */
   boolean m_loadData = true;
   boolean m_definitionOnly = false;

   
   /**
    * The no-arg constructor is needed by JAXB and by clone.
    */
   public PackageDeviceRequest()
   {
   }

   /**
    * Creates a message proxy bound to that pass thru NetSession.
    * 
    * @param session The NetSession used to transport this message.
    */
   public PackageDeviceRequest(NetSession session)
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
   public static PackageDeviceRequest factory(NetMessage incomingMessage)
   {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PackageDeviceRequest.class);
   }

   /**
    * Accessor.  PackageID reference to load devices for.
    */
   @XmlElement(name="PackageID")
   public int getPackageID()
   {
      return m_packageID;
   }

   /**
    * Set value.
    */
   public void setPackageID(int newValue)
   {
      m_packageID = newValue;
   }
   
   /**
    * Flag asking for the devices and their data to be loaded.
    * @return Returns the value of LoadData.
    */
   @XmlElement(name="LoadData")
   public boolean getLoadData()
   {
      return m_loadData;
   }

   /**
    * Sets the value of LoadData.
    * @param newValue The new value of LoadData.
    */
   public void setLoadData(boolean newValue)
   {
      m_loadData = newValue;
   }

   
   /**
    * Flag asking for only the device definition of the package, not the data.
    */
   @XmlElement(name="LoadDefinitionOnly")
   public boolean getLoadDefinitionOnly()
   {
      return m_definitionOnly;
   }

   /**
    * Sets the value of LoadDefinitionOnly.
    * @param newValue The new value of LoadDefinitionOnly.
    */
   public void setLoadDefinitionOnly(boolean newValue)
   {
      m_definitionOnly = newValue;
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
      // These keys must match those in convertToNetMessage exactly, or the flags are lost in the
      // round trip.
      m_packageID = importObj.getInt("PackageID");
      // The value read here replaces the default of true, whatever the sender's message holds.
      m_loadData = importObj.getBool("LoadData");
      m_definitionOnly = importObj.getBool("LoadDefinitionOnly");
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
      // All three fields are always written, including the default values.
      exportObj.putInt("PackageID", m_packageID);
      exportObj.putBool("LoadData", m_loadData);
      exportObj.putBool("LoadDefinitionOnly", m_definitionOnly);
   }

   /**
    * Returns a deep-copy clone of this NetMessageProxy.
    */
   @Override
   public PackageDeviceRequest clone()
   {
      // All fields are primitive, so setting each one gives a full copy.
      PackageDeviceRequest clone = new PackageDeviceRequest();
      clone.setPackageID(getPackageID());
      clone.setLoadData(getLoadData());
      clone.setLoadDefinitionOnly(getLoadDefinitionOnly());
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
          .append("PackageID", m_packageID)
          .append("LoadData", m_loadData)
          .append("LoadDefinitionOnly", m_definitionOnly)
         .toString();
   }

}
