/*
 * Carries one command mapping (a command name, a bus code and two qualifier integers) between a
 * NetObject tagged "LCDCommandMap" in a NetMessage and JAXB-annotated bean properties. Binding to
 * a NetObject happens in the NetMessage constructor or in fromNetObject. toNetObject fills that
 * bound object once, then drops the binding so a later export allocates a new one from the parent
 * message. fromLCDCommandMap and clone copy the four values only, leaving the target's binding
 * untouched or null.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LCDCommandMap")
public class LCDCommandMap
{
   /**
    * Pending export target; when null, toNetObject grows a new entry from the parent message.
    */
   NetObject m_netObject = null;
   String m_commandName = null;
   int m_busCode = 0;
   int m_qualifierOneValue = 0;
   int m_qualifierTwoValue = 0;

   public LCDCommandMap()
   {
   }

   public LCDCommandMap(NetMessage parentMessage)
   {
      // A null parent message leaves the object unbound, the same as the no-argument constructor,
      // which clone uses.
      if (parentMessage != null)
      {
         m_netObject = parentMessage.growNetObjects("LCDCommandMap");
      }
   }

   public NetObject getNetObject()
   {
      return m_netObject;
   }

   @XmlElement(name = "CommandName")
   public String getCommandName()
   {
      return m_commandName;
   }

   public void setCommandName(String newValue)
   {
      m_commandName = newValue;
   }

   @XmlElement(name = "BusCode")
   public int getBusCode()
   {
      return m_busCode;
   }

   public void setBusCode(int newValue)
   {
      m_busCode = newValue;
   }

   @XmlElement(name = "QualifierOneValue")
   public int getQualifierOneValue()
   {
      return m_qualifierOneValue;
   }

   public void setQualifierOneValue(int newValue)
   {
      m_qualifierOneValue = newValue;
   }

   @XmlElement(name = "QualifierTwoValue")
   public int getQualifierTwoValue()
   {
      return m_qualifierTwoValue;
   }

   public void setQualifierTwoValue(int newValue)
   {
      m_qualifierTwoValue = newValue;
   }

   /**
    * Copies values only; the receiver keeps its own m_netObject, so its next export still goes to
    * the object it was bound to.
    */
   public void fromLCDCommandMap(LCDCommandMap srcObject)
   {
      m_commandName = srcObject.m_commandName;
      m_busCode = srcObject.m_busCode;
      m_qualifierOneValue = srcObject.m_qualifierOneValue;
      m_qualifierTwoValue = srcObject.m_qualifierTwoValue;
   }

   public void fromNetObject(NetObject importObj)
   {
      // Keeping the import object means a later toNetObject writes back into this same entry
      // instead of adding one.
      m_netObject = importObj;
      m_commandName = importObj.getString("CommandName");
      m_busCode = importObj.getInt("BusCode");
      m_qualifierOneValue = importObj.getInt("QualifierOneValue");
      m_qualifierTwoValue = importObj.getInt("QualifierTwoValue");
   }

   public void toNetObject(NetMessage parentMessage)
   {
      NetObject exportObj;

      if (m_netObject != null)
      {
         exportObj = m_netObject;
         // One-shot: after this export the record is unbound, and another export needs a non-null
         // parentMessage.
         m_netObject = null;
      }
      else
         exportObj = parentMessage.growNetObjects("LCDCommandMap");
      exportObj.putString("CommandName", m_commandName);
      exportObj.putInt("BusCode", m_busCode);
      exportObj.putInt("QualifierOneValue", m_qualifierOneValue);
      exportObj.putInt("QualifierTwoValue", m_qualifierTwoValue);
   }

   @Override
   public LCDCommandMap clone()
   {
      LCDCommandMap clone = new LCDCommandMap();

      clone.setCommandName(getCommandName());
      clone.setBusCode(getBusCode());
      clone.setQualifierOneValue(getQualifierOneValue());
      clone.setQualifierTwoValue(getQualifierTwoValue());
      return clone;
   }

   @Override
   public String toString()
   {
      ToStringBuilder builder = new ToStringBuilder(this);

      builder.append("CommandName", m_commandName);
      builder.append("BusCode", m_busCode);
      builder.append("QualifierOneValue", m_qualifierOneValue);
      builder.append("QualifierTwoValue", m_qualifierTwoValue);
      return builder.toString();
   }
}
