package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NetObject class for:
 * 
 * <Package>
 *   <xs:element name="ID" type="xs:int" /> 
 *   <xs:element name="Name" type="xs:string" /> 
 *   <xs:element name="DeviceCount" type="xs:int" /> 
 * </Package>
 * 
 */
@XmlRootElement(name="Package")
public class Package
{
   /**
    * Cached target for the next toNetObject call; it is set by the binding constructor or by
    * fromNetObject.
    */
   NetObject m_netObject = null;
   int m_ID = 0;
   String m_name = null;
   int m_deviceCount = 0;

   /**
    * Default constructor, not for general use.
    */
   public Package()
   {
   }

   /**
    * Creates the object as a NetObject bound to the given parent message.
    * This object should be set into the parent message or it will not be
    * transported across the session.
    */
   public Package(NetMessage parentMessage)
   {
      // With a null parent, no NetObject is grown here and toNetObject grows one later.
      if( parentMessage != null )
         m_netObject = parentMessage.growNetObjects("Package");
   }

   /**
    * Access the NetObject within this class.
    */
   public NetObject getNetObject()
   {
      return m_netObject;
   }

   /**
    * Accessor.
    */
   @XmlElement(name="ID")
   public int getID()
   {
      return m_ID;
   }

   /**
    * Set value.
    */
   public void setID(int newValue)
   {
      m_ID = newValue;
   }
   
   /**
    * Accessor.
    */
   @XmlElement(name="Name")
   public String getName()
   {
      return m_name;
   }

   /**
    * Set value.
    */
   public void setName(String newValue)
   {
      m_name = newValue;
   }
   
   /**
    * Accessor, not set by user.
    */
   @XmlElement(name="DeviceCount")
   public int getDeviceCount()
   {
      return m_deviceCount;
   }

   /**
    * Set value.
    */
   public void setDeviceCount(int newValue)
   {
      m_deviceCount = newValue;
   }
   
   /**
    * Explicitly copies data from the given object.
    * 
    * @param srcObject An instance of Package to import data from.
    */
   public void fromPackage(Package srcObject)
   {
      // Copies the values only, not the cached NetObject, so this object still exports to its own
      // entry.
      m_ID = srcObject.m_ID;
      m_name = srcObject.m_name;
      m_deviceCount = srcObject.m_deviceCount;
   }

   /**
    * Implements conversion from the NetObject class.
    * 
    * @param importObj An instance of NetObject that matches the data structure.
    */
   public void fromNetObject(NetObject importObj)
   {
      // Caches the source so that a later toNetObject writes back into this same entry.
      m_netObject = importObj;
      m_ID = importObj.getInt("ID");
      m_name = importObj.getString("Name");
      m_deviceCount = importObj.getInt("DeviceCount");
   }

   /**
    * Implements conversion to the NetObject class.
    * Packs data into the cached NetObject, or into a newly grown one if none is cached.
    * 
    * @param parentMessage The message to grow a new NetObject in when none is cached.
    */
   public void toNetObject(NetMessage parentMessage)
   {
      NetObject exportObj;
      // The cached NetObject is used once and then cleared. A second call grows a new "Package"
      // entry, so exporting twice without a cache leaves two packages in the parent.
      if( m_netObject != null )
      {
         exportObj = m_netObject;
         m_netObject = null;
      }
      else
      {
         // parentMessage must be non-null on this path.
         exportObj = parentMessage.growNetObjects("Package");
      }
      exportObj.putInt("ID", m_ID);
      exportObj.putString("Name", m_name);
      exportObj.putInt("DeviceCount", m_deviceCount);
   }

   /**
    * Returns a deep-copy clone of this class.
    */
   @Override
   public Package clone()
   {
      // The clone has no cached NetObject, so its first toNetObject grows a new entry in the
      // message it is given.
      Package clone = new Package();
      clone.setID(getID());
      clone.setName(getName());
      clone.setDeviceCount(getDeviceCount());
      return clone;
   }
   
   /**
    * Returns a string representation of this class.
    */
   @Override
   public String toString()
   {
      return new ToStringBuilder(this)
          .append("ID", m_ID)
          .append("Name", m_name)
          .append("DeviceCount", m_deviceCount)
         .toString();
   }

}
