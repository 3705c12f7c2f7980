package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Message class for OperationResult.
 * 
 * @see NetMessageProxy
 *
 **/
@XmlRootElement(name="OperationResult")
public class OperationResult extends NetMessageProxy<OperationResult>
{
   /**
    * The type name for this proxy class.
    * 
    */
   public static final String MESSAGE_TYPE = "OperationResult";
   
   boolean m_success = false;
   /**
    * Field initializers run after the base constructor, so this binds to whatever m_netMessage
    * that constructor left.
    */
   ErrorDetails m_errorDetails = new ErrorDetails(m_netMessage);

   public OperationResult()
   {
   }

   /**
    * Creates a message proxy bound to that pass thru NetSession.
    * 
    * @param session The NetSession used to transport this message.
    */
   public OperationResult(NetSession session)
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
   public static OperationResult factory(NetMessage incomingMessage)
   {
      // The shared factory receives this type name and class, so a message of another type is not
      // turned into this proxy.
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, OperationResult.class);
   }

   /**
    * Accessor, not set by user.  True if the operation completed successfully.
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
    * Accessor, not set by user.  Error details if the operation did not complete.
    */
   @XmlElement(name="ErrorDetails")
   public ErrorDetails getErrorDetails()
   {
      return m_errorDetails;
   }

   /**
    * Set value, if applicable.
    */
   public void setErrorDetails(ErrorDetails netObj)
   {
      m_errorDetails = netObj;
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
      m_success = importObj.getBool("Success");
      NetObject[] netErrorDetails = importObj.getObjects("ErrorDetails");
      // Only the first "ErrorDetails" entry is read and extra ones are ignored. When there is
      // none, the field becomes null and the getter returns null.
      if( netErrorDetails.length > 0 )
         m_errorDetails.fromNetObject(netErrorDetails[0]);
      else
         m_errorDetails = null;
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
      // A null ErrorDetails writes no entry, so a reader of this message also ends up with null.
      if( m_errorDetails != null )
         m_errorDetails.toNetObject(m_netMessage);
   }
   
   /**
    * Returns a deep-copy clone of this NetMessageProxy.
    */
   @Override
   public OperationResult clone()
   {
      // The clone uses the no-arg constructor, so it is not bound to a session.
      OperationResult clone = new OperationResult();
      clone.setSuccess(getSuccess());
      // When the source holds null, the clone keeps the default ErrorDetails from its field
      // initializer instead of null.
      if( m_errorDetails != null )
         clone.setErrorDetails(m_errorDetails.clone());
      return clone;
   }
   
   /**
    * Returns a string representation of this NetMessageProxy.
    */
   @Override
   public String toString()
   {
      return new ToStringBuilder(this)
          .append("MessageType", getMessageType())
          .append("Success", m_success)
          .append("ErrorDetails", getErrorDetails())
         .toString();
   }

}
