/*
 * Describes one device entry of a BentoESUpdate message with three integers, and can be bound to a
 * "BentoControlledDevice" NetObject inside a parent NetMessage. The parent-message constructor or
 * fromNetObject sets the binding. toNetObject writes into the bound object once and then drops the
 * binding, so later calls grow a new object in the parent. Unlike the message classes, it has no
 * message type or session of its own.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "BentoControlledDevice")
public class BentoControlledDevice
{
   /**
    * Null while unbound; set by the parent-message constructor or by fromNetObject, and cleared by
    * toNetObject.
    */
   NetObject m_netObject = null;
   int m_deviceJumperID = 0;
   int m_bentoControlledDeviceConnectedSlot = 0;
   int m_bentoControlledDeviceStatus = 0;
   
   public BentoControlledDevice()
   {
      super();
   }
   
   public BentoControlledDevice(NetMessage parentMessage)
   {
      // A null parent leaves the object unbound, so a later toNetObject must be given a non-null
      // parent message.
      if(parentMessage != null)
      {
         m_netObject = parentMessage.growNetObjects("BentoControlledDevice");   
      }
   }
   public NetObject getNetObject()
   {
      return m_netObject;
   }
   
   @XmlElement(name = "DeviceJumperID")
   public int getDeviceJumperID()
   {
      return m_deviceJumperID;
   }
   public void setDeviceJumperID(int newValue)
   {
      m_deviceJumperID = newValue;
   }
   
   @XmlElement(name = "BentoControlledDeviceConnectedSlot")
   public int getBentoControlledDeviceConnectedSlot()
   {
      return m_bentoControlledDeviceConnectedSlot;
   }
   public void setBentoControlledDeviceConnectedSlot(int newValue)
   {
      m_bentoControlledDeviceConnectedSlot = newValue;
   }
   
   @XmlElement(name = "BentoControlledDeviceStatus")
   public int getBentoControlledDeviceStatus()
   {
      return m_bentoControlledDeviceStatus;
   }
   public void setBentoControlledDeviceStatus(int newValue)
   {
      m_bentoControlledDeviceStatus = newValue;
   }
   /**
    * Copies the three values only; the NetObject binding stays as it was.
    */
   public void fromBentoControlledDevice(BentoControlledDevice srcObject)
   {
      m_deviceJumperID = srcObject.m_deviceJumperID;
      m_bentoControlledDeviceConnectedSlot = srcObject.m_bentoControlledDeviceConnectedSlot;
      m_bentoControlledDeviceStatus = srcObject.m_bentoControlledDeviceStatus;
   }
   public void fromNetObject(NetObject importObj)
   {
      // Binds to the imported object, so the next toNetObject writes back into that object instead
      // of growing a new one.
      m_netObject = importObj;
      m_deviceJumperID = importObj.getInt("DeviceJumperID");
      m_bentoControlledDeviceConnectedSlot = importObj.getInt("BentoControlledDeviceConnectedSlot");
      m_bentoControlledDeviceStatus = importObj.getInt("BentoControlledDeviceStatus");
   }
   public void toNetObject(NetMessage parentMessage)
   {
      NetObject exportObj = null;
      // Example: after fromNetObject, the first call writes into the imported object and clears
      // the binding, and a second call grows a new "BentoControlledDevice" entry in parentMessage.
      // When the object is unbound, a null parentMessage throws NullPointerException.
      if(m_netObject != null)
      {
         exportObj = m_netObject;
         m_netObject = null;
      }
      else
      {
         exportObj = parentMessage.growNetObjects("BentoControlledDevice");
      }
      exportObj.putInt("DeviceJumperID", m_deviceJumperID);
      exportObj.putInt("BentoControlledDeviceConnectedSlot", m_bentoControlledDeviceConnectedSlot);
      exportObj.putInt("BentoControlledDeviceStatus", m_bentoControlledDeviceStatus);
   }
   @Override
   public BentoControlledDevice clone()
   {
      // The copy starts unbound, so its first toNetObject grows a new entry in the given message.
      BentoControlledDevice clone = new BentoControlledDevice();
      clone.setDeviceJumperID(getDeviceJumperID());
      clone.setBentoControlledDeviceConnectedSlot(getBentoControlledDeviceConnectedSlot());
      clone.setBentoControlledDeviceStatus(getBentoControlledDeviceStatus());
      return clone;
   }
   @Override
   public String toString()
   {
      return new ToStringBuilder(this)
         .append("DeviceJumperID", m_deviceJumperID)
         .append("BentoControlledDeviceConnectedSlot", m_bentoControlledDeviceConnectedSlot)
         .append("BentoControlledDeviceStatus", m_bentoControlledDeviceStatus)
         .toString();
   }
}
