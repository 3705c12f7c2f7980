/*
 * Holds one key event (a key code string, a down flag and a time offset) and moves it between a
 * NetObject inside a NetMessage and JAXB-annotated properties. A record is bound to a NetObject
 * either by the NetMessage constructor or by fromNetObject. toNetObject writes into that bound
 * object once and then unbinds it, so the next export asks the parent message for a fresh
 * "KeyRecord" object. Copies made by fromKeyRecord or clone carry only the three values, never the
 * binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "KeyRecord")
public class KeyRecord
{
   /**
    * Target for the next toNetObject; null means the export must allocate a new entry from the
    * parent message.
    */
   NetObject m_netObject = null;
   String m_vkeyCode = null;
   /**
    * Backs the IsKeyDown property and network key.
    */
   boolean m_downOnly = false;
   int m_offsetTime = 0;

   public KeyRecord()
   {
   }

   public KeyRecord(NetMessage parentMessage)
   {
      if (parentMessage != null)
      {
         m_netObject = parentMessage.growNetObjects("KeyRecord");
      }
   }

   public NetObject getNetObject()
   {
      return m_netObject;
   }

   @XmlElement(name = "VKeyCode")
   public String getVKeyCode()
   {
      return m_vkeyCode;
   }

   public void setVKeyCode(String newValue)
   {
      m_vkeyCode = newValue;
   }

   @XmlElement(name = "IsKeyDown")
   public boolean getIsKeyDown()
   {
      return m_downOnly;
   }

   public void setIsKeyDown(boolean newValue)
   {
      m_downOnly = newValue;
   }

   @XmlElement(name = "OffsetTime")
   public int getOffsetTime()
   {
      return m_offsetTime;
   }

   public void setOffsetTime(int newValue)
   {
      m_offsetTime = newValue;
   }

   public void fromKeyRecord(KeyRecord srcObject)
   {
      m_vkeyCode = srcObject.m_vkeyCode;
      m_downOnly = srcObject.m_downOnly;
      m_offsetTime = srcObject.m_offsetTime;
   }

   public void fromNetObject(NetObject importObj)
   {
      m_netObject = importObj;
      m_vkeyCode = importObj.getString("VKeyCode");
      m_downOnly = importObj.getBool("IsKeyDown");
      m_offsetTime = importObj.getInt("OffsetTime");
   }

   public void toNetObject(NetMessage parentMessage)
   {
      NetObject exportObj;

      if (m_netObject != null)
      {
         exportObj = m_netObject;
         // Cleared after one use, so any later call needs a non-null parentMessage to allocate a
         // new object.
         m_netObject = null;
      }
      else
         exportObj = parentMessage.growNetObjects("KeyRecord");
      exportObj.putString("VKeyCode", m_vkeyCode);
      exportObj.putBool("IsKeyDown", m_downOnly);
      exportObj.putInt("OffsetTime", m_offsetTime);
   }

   @Override
   public KeyRecord clone()
   {
      KeyRecord clone = new KeyRecord();

      clone.setVKeyCode(getVKeyCode());
      clone.setIsKeyDown(getIsKeyDown());
      clone.setOffsetTime(getOffsetTime());
      return clone;
   }

   @Override
   public String toString()
   {
      ToStringBuilder builder = new ToStringBuilder(this);

      builder.append("VKeyCode", m_vkeyCode);
      builder.append("IsKeyDown", m_downOnly);
      builder.append("OffsetTime", m_offsetTime);
      return builder.toString();
   }
}
