/*
 * Holds the single integer "MCD" of a "BentoStatusRequest" message and converts it to and from
 * NetMessage form, XML form and copies.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "BentoStatusRequest")
public class BentoStatusRequest extends NetMessageProxy<BentoStatusRequest>
{
   static public final String MESSAGE_TYPE = "BentoStatusRequest";
   
   /**
    * Stays 0 until setMCD or convertFromNetMessage replaces it.
    */
   int m_deviceMCD = 0;
   
   public BentoStatusRequest()
   {
      super();
   }
   
   public BentoStatusRequest(NetSession session)
   {
      super(session);
   }
   
   static public BentoStatusRequest factory(NetMessage incomingMessage)
   {
      return factory(incomingMessage, MESSAGE_TYPE, BentoStatusRequest.class);
   }
   @XmlElement(name = "MCD")
   public int getMCD()
   {
      return m_deviceMCD;
   }
   public void setMCD(int newValue)
   {
      m_deviceMCD = newValue;
   }
   @Override
   protected String getMessageType()
   {
      return MESSAGE_TYPE;
   }
   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
      // Uses the same "MCD" key that convertToNetMessage writes, so a round trip keeps the value.
      m_deviceMCD = importObj.getInt("MCD");
   }
   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      exportObj.putInt("MCD", m_deviceMCD);
   }
   @Override
   public BentoStatusRequest clone()
   {
      // Made with the no-argument constructor, so the copy has MCD and no session.
      BentoStatusRequest clone = new BentoStatusRequest();
      clone.setMCD(getMCD());
      return clone;
   }
   @Override
   public String toString()
   {
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("MCD", m_deviceMCD)
         .toString();
   }
}
