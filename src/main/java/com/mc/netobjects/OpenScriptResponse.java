package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Message class for OpenScriptResponse.
 * 
 * @see NetMessageProxy
 *
 **/
@XmlRootElement(name="OpenScriptResponse")
public class OpenScriptResponse extends NetMessageProxy<OpenScriptResponse>
{
   /**
    * The type name for this proxy class.
    * 
    */
   public static final String MESSAGE_TYPE = "OpenScriptResponse";
   
   /**
    * Defaults are no success and no message. A response that is never filled in therefore reports
    * failure.
    */
   boolean m_success = false;
   String m_failMessage = null;
   
   /**
    * The no-arg constructor is needed by JAXB and by clone. It gives a proxy that is not bound to
    * any session.
    */
   public OpenScriptResponse()
   {
   }

   /**
    * Creates a message proxy bound to that pass thru NetSession.
    * 
    * @param session The NetSession used to transport this message.
    */
   public OpenScriptResponse(NetSession session)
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
   public static OpenScriptResponse factory(NetMessage incomingMessage)
   {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, OpenScriptResponse.class);
   }

   /**
    * Accessor, not set by user.
    */
   @XmlElement(name="Success")
   public boolean getSuccess()
   {
      return m_success;
   }

   /**
    * Set value, if applicable.
    */
   public void setSuccess(boolean newValue)
   {
      m_success = newValue;
   }
   
   /**
    * Accessor, not set by user.
    */
   @XmlElement(name="FailureMessage")
   public String getFailureMessage()
   {
      return m_failMessage;
   }

   /**
    * Set value, if applicable.
    */
   public void setFailureMessage(String newValue)
   {
      m_failMessage = newValue;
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
      // These keys must match those in convertToNetMessage exactly, or the values are lost in the
      // round trip.
      m_success = importObj.getBool("Success");
      m_failMessage = importObj.getString("FailureMessage");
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
      exportObj.putBool("Success", m_success);
      exportObj.putString("FailureMessage", m_failMessage);
   }
   
   /**
    * Returns a deep-copy clone of this NetMessageProxy.
    */
   @Override
   public OpenScriptResponse clone()
   {
      // Both fields are immutable or primitive, so a plain copy is enough for a deep clone.
      OpenScriptResponse clone = new OpenScriptResponse();
      clone.setSuccess(getSuccess());
      clone.setFailureMessage(getFailureMessage());
      return clone;
   }
   
   /**
    * Returns a string representation of this NetMessageProxy.
    */
   @Override
   public String toString()
   {
      // Labels match the wire keys.
      return new ToStringBuilder(this)
          .append("MessageType", getMessageType())
          .append("Success", m_success)
          .append("FailureMessage", m_failMessage)
         .toString();
   }

}
