/*
 * Holds an integer "MCD" and a boolean "Status" for a "BentoCommandResponse" message;
 * convertFromNetMessage reads both and convertToNetMessage writes them back under the same keys.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "BentoCommandResponse")
public class BentoCommandResponse extends NetMessageProxy<BentoCommandResponse>
{
   static public final String MESSAGE_TYPE = "BentoCommandResponse";
   
   /**
    * Both fields keep their defaults, 0 and false, until a setter or convertFromNetMessage changes
    * them.
    */
   int m_deviceMCD = 0;
   boolean m_status = false;
   
   public BentoCommandResponse()
   {
      super();
   }
   
   public BentoCommandResponse(NetSession session)
   {
      super(session);
   }
   
   static public BentoCommandResponse factory(NetMessage incomingMessage)
   {
      return factory(incomingMessage, MESSAGE_TYPE, BentoCommandResponse.class);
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
   @XmlElement(name = "Status")
   public boolean getStatus()
   {
      return m_status;
   }
   public void setStatus(boolean newValue)
   {
      m_status = newValue;
   }
   @Override
   protected String getMessageType()
   {
      return MESSAGE_TYPE;
   }
   @Override
   public void convertFromNetMessage(NetMessage importObj)
   {
      // Each import overwrites both fields, and the keys must stay the same as those in
      // convertToNetMessage for a round trip to keep the values.
      m_deviceMCD = importObj.getInt("MCD");
      m_status = importObj.getBool("Status");
   }
   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      exportObj.putInt("MCD", m_deviceMCD);
      exportObj.putBool("Status", m_status);
   }
   @Override
   public BentoCommandResponse clone()
   {
      // Built with the no-argument constructor, so the copy has both values but no session.
      BentoCommandResponse clone = new BentoCommandResponse();
      clone.setMCD(getMCD());
      clone.setStatus(getStatus());
      return clone;
   }
   @Override
   public String toString()
   {
      // Prints the message type first and then both fields, under the same names the message uses.
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("MCD", m_deviceMCD)
         .append("Status", m_status)
         .toString();
   }
}
