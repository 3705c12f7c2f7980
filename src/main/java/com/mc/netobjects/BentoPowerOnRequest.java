/*
 * Holds the single integer "MCD" of a "BentoPowerOnRequest" message and converts it to and from
 * NetMessage form, XML form and copies.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "BentoPowerOnRequest")
public class BentoPowerOnRequest extends NetMessageProxy<BentoPowerOnRequest>
{
   static public final String MESSAGE_TYPE = "BentoPowerOnRequest";
   
   /**
    * Stays 0 until setMCD or convertFromNetMessage replaces it.
    */
   int m_deviceMCD = 0;
   
   public BentoPowerOnRequest()
   {
      super();
   }
   
   public BentoPowerOnRequest(NetSession session)
   {
      super(session);
   }
   
   static public BentoPowerOnRequest factory(NetMessage incomingMessage)
   {
      return factory(incomingMessage, MESSAGE_TYPE, BentoPowerOnRequest.class);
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
      // Reads the same "MCD" key that convertToNetMessage writes, so the value survives a round
      // trip.
      m_deviceMCD = importObj.getInt("MCD");
   }
   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      exportObj.putInt("MCD", m_deviceMCD);
   }
   @Override
   public BentoPowerOnRequest clone()
   {
      // The copy is made with the no-argument constructor, so it carries MCD but no session.
      BentoPowerOnRequest clone = new BentoPowerOnRequest();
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
