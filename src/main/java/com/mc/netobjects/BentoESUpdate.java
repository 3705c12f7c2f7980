/*
 * Carries a jumper ID, a device count and a list of BentoControlledDevice entries as a
 * "BentoESUpdate" message. convertFromNetMessage reads the two integers and appends one device per
 * "BentoControlledDevice" object, binding each device to its imported object. convertToNetMessage
 * writes the integers, then has each device write itself into the inherited m_netMessage. The
 * count and the list are kept apart: nothing here sets one from the other.
 */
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

@XmlRootElement(name = "BentoESUpdate")
public class BentoESUpdate extends NetMessageProxy<BentoESUpdate>
{
   static public final String MESSAGE_TYPE = "BentoESUpdate";
   
   int m_jumperID = 0;
   /**
    * Example: importing NumDevices 3 with two device objects leaves this at 3 while the list gains
    * two entries.
    */
   int m_numDevices = 0;
   List<BentoControlledDevice> m_devices = Collections.synchronizedList(new LinkedList<BentoControlledDevice>());
   
   public BentoESUpdate()
   {
      super();
   }
   
   public BentoESUpdate(NetSession session)
   {
      super(session);
   }
   
   static public BentoESUpdate factory(NetMessage incomingMessage)
   {
      return factory(incomingMessage, MESSAGE_TYPE, BentoESUpdate.class);
   }
   @XmlElement(name = "BentoJumperID")
   public int getBentoJumperID()
   {
      return m_jumperID;
   }
   public void setBentoJumperID(int newValue)
   {
      m_jumperID = newValue;
   }
   @XmlElement(name = "NumDevices")
   public int getNumDevices()
   {
      return m_numDevices;
   }
   public void setNumDevices(int newValue)
   {
      m_numDevices = newValue;
   }
   public BentoControlledDevice growBentoControlledDevice()
   {
      // Built from the inherited m_netMessage; when that is non-null, the device constructor
      // already grows a NetObject for it.
      BentoControlledDevice newObj = new BentoControlledDevice(m_netMessage);
      m_devices.add(newObj);
      return newObj;
   }
   @XmlElementWrapper(name = "BentoControlledDevices")
   @XmlElement(name = "BentoControlledDevice")
   public BentoControlledDevice[] getBentoControlledDevice()
   {
      // Returns a new array snapshot of the list; it has zero length when no devices are held.
      return m_devices.toArray(new BentoControlledDevice[0]);
   }
   public void setBentoControlledDevice(BentoControlledDevice[] netObjs)
   {
      // Replaces the list rather than appending to it, and copies the array; a null array throws
      // NullPointerException in Arrays.asList.
      m_devices = Collections.synchronizedList(new LinkedList<BentoControlledDevice>(Arrays.asList(netObjs))); 
   }
   @Override
   protected String getMessageType()
   {
      return MESSAGE_TYPE;
   }
   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
      m_jumperID = importObj.getInt("BentoJumperID");
      m_numDevices = importObj.getInt("NumDevices");
      NetObject netBentoControlledDevice[] = importObj.getObjects("BentoControlledDevice");
      for(int iBentoControlledDevice = 0; iBentoControlledDevice < netBentoControlledDevice.length; iBentoControlledDevice++)
      {
         // The device is appended first, then fromNetObject rebinds it to the imported object,
         // replacing any object its constructor grew; new devices follow any the list already
         // holds.
         BentoControlledDevice newObj = growBentoControlledDevice(); 
         newObj.fromNetObject(netBentoControlledDevice[iBentoControlledDevice]);
      }
   }
   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      exportObj.putInt("BentoJumperID", m_jumperID);
      exportObj.putInt("NumDevices", m_numDevices);
      for( BentoControlledDevice obj : m_devices)
      {
         // Each device writes into its bound object if it has one and otherwise grows a new one,
         // and it is left unbound afterwards.
         obj.toNetObject(m_netMessage);
      }
   }
   @Override
   public BentoESUpdate clone()
   {
      BentoESUpdate clone = new BentoESUpdate();
      clone.setBentoJumperID(getBentoJumperID());
      clone.setNumDevices(getNumDevices());
      for( BentoControlledDevice obj : m_devices)
      {
         // Devices are cloned one by one, so the copy's devices are unbound and independent of
         // these.
         clone.m_devices.add(obj.clone());
      }
      return clone;
   }
   @Override
   public String toString()
   {
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("BentoJumperID", m_jumperID)
         .append("NumDevices", m_numDevices)
         .append("BentoControlledDevice", getBentoControlledDevice())
         .toString();
   }
}
