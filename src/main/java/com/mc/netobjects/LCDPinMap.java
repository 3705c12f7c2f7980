/*
 * Maps a pin name to an integer index and carries the pair between a NetObject tagged "LCDPinMap"
 * in a NetMessage and JAXB-annotated properties. A binding set by the NetMessage constructor or by
 * fromNetObject makes toNetObject write into that object once and then drop it. Unbound exports
 * grow a new entry from the parent message. fromLCDPinMap and clone copy just the name and index.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LCDPinMap")
public class LCDPinMap
{
   NetObject m_netObject = null;
   String m_pinName = null;
   int m_pinIndex = 0;

   public LCDPinMap()
   {
   }

   public LCDPinMap(NetMessage parentMessage)
   {
      if (parentMessage != null)
      {
         m_netObject = parentMessage.growNetObjects("LCDPinMap");
      }
   }

   public NetObject getNetObject()
   {
      return m_netObject;
   }

   @XmlElement(name = "PinName")
   public String getPinName()
   {
      return m_pinName;
   }

   public void setPinName(String newValue)
   {
      m_pinName = newValue;
   }

   @XmlElement(name = "PinIndex")
   public int getPinIndex()
   {
      return m_pinIndex;
   }

   public void setPinIndex(int newValue)
   {
      m_pinIndex = newValue;
   }

   public void fromLCDPinMap(LCDPinMap srcObject)
   {
      m_pinName = srcObject.m_pinName;
      m_pinIndex = srcObject.m_pinIndex;
   }

   public void fromNetObject(NetObject importObj)
   {
      // Remembered so the next export updates this entry in place.
      m_netObject = importObj;
      m_pinName = importObj.getString("PinName");
      m_pinIndex = importObj.getInt("PinIndex");
   }

   public void toNetObject(NetMessage parentMessage)
   {
      NetObject exportObj;

      if (m_netObject != null)
      {
         exportObj = m_netObject;
         // Cleared so any later export allocates a fresh entry and needs a non-null parentMessage.
         m_netObject = null;
      }
      else
         exportObj = parentMessage.growNetObjects("LCDPinMap");
      exportObj.putString("PinName", m_pinName);
      exportObj.putInt("PinIndex", m_pinIndex);
   }

   @Override
   public LCDPinMap clone()
   {
      LCDPinMap clone = new LCDPinMap();

      clone.setPinName(getPinName());
      clone.setPinIndex(getPinIndex());
      return clone;
   }

   @Override
   public String toString()
   {
      ToStringBuilder builder = new ToStringBuilder(this);

      builder.append("PinName", m_pinName);
      builder.append("PinIndex", m_pinIndex);
      return builder.toString();
   }
}
