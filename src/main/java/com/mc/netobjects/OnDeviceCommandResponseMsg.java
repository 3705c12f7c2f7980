package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Message class for OnDeviceCommandResponse.
 * 
 * @see NetMessageProxy
 *
 **/
@XmlRootElement(name="OnDeviceCommandResponseMsg")
public class OnDeviceCommandResponseMsg extends NetMessageProxy<OnDeviceCommandResponseMsg>
{
   /**
    * The type name for this proxy class.
    * 
    */
   public static final String MESSAGE_TYPE = "OnDeviceCommandResponseMsg";
   
   boolean m_success = false;
   /**
    * Field initializers run after the base constructor, so this binds to whatever m_netMessage
    * that constructor left; with a null message the response object starts with no NetObject.
    */
   OnDeviceCommandResponseNetObj m_responseObj = new OnDeviceCommandResponseNetObj(m_netMessage);

   public OnDeviceCommandResponseMsg()
   {
   }

   /**
    * Creates a message proxy bound to that pass thru NetSession.
    * 
    * @param session The NetSession used to transport this message.
    */
   public OnDeviceCommandResponseMsg(NetSession session)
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
   public static OnDeviceCommandResponseMsg factory(NetMessage incomingMessage)
   {
      // The shared factory receives this type name and class, so a message of another type is not
      // turned into this proxy.
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, OnDeviceCommandResponseMsg.class);
   }

   /**
    * Accessor, not set by user.  Communication status from the original request.
    */
   @XmlElement(name="success")
   public boolean getsuccess()
   {
      return m_success;
   }

   /**
    * Set value, if applicable.
    */
   public void setsuccess(boolean newValue)
   {
      m_success = newValue;
   }
   
   /**
    * Additional response data for the original request.
    */
   @XmlElement(name="OnDeviceCommandResponseNetObj")
   public OnDeviceCommandResponseNetObj getOnDeviceCommandResponseNetObj()
   {
      return m_responseObj;
   }

   /**
    * Set value, if applicable.
    */
   public void setOnDeviceCommandResponseNetObj(OnDeviceCommandResponseNetObj netObj)
   {
      m_responseObj = netObj;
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
      m_success = importObj.getBool("success");
      NetObject[] netOnDeviceCommandResponseNetObj = importObj.getObjects("OnDeviceCommandResponseNetObj");
      // Only the first "OnDeviceCommandResponseNetObj" entry is read and any extra ones are
      // ignored. When there is none, the field becomes null and the getter returns null.
      if( netOnDeviceCommandResponseNetObj.length > 0 )
         m_responseObj.fromNetObject(netOnDeviceCommandResponseNetObj[0]);
      else
         m_responseObj = null;
   }

   /**
    * Implements conversion from the base class NetMessageProxy.
    * 
    * @param exportObj An instance of NetMessage that matches the message type.
    * 
    * @see NetMessageProxy
    * @see NetMessage
    */
   @Override
   public void convertToNetMessage(NetMessage exportObj)
   {
      exportObj.putBool("success", m_success);
      // A null response object writes no entry, so a reader of this message sees zero entries and
      // also ends up with null.
      if( m_responseObj != null )
         m_responseObj.toNetObject(m_netMessage);
   }
   
   /**
    * Returns a deep-copy clone of this NetMessageProxy.
    */
   @Override
   public OnDeviceCommandResponseMsg clone()
   {
      // The clone uses the no-arg constructor, so it is not bound to a session.
      OnDeviceCommandResponseMsg clone = new OnDeviceCommandResponseMsg();
      clone.setsuccess(getsuccess());
      // When the source holds null, the clone keeps the default response object from its field
      // initializer instead of null.
      if( m_responseObj != null )
         clone.setOnDeviceCommandResponseNetObj(m_responseObj.clone());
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
          .append("success", m_success)
          .append("OnDeviceCommandResponseNetObj", getOnDeviceCommandResponseNetObj())
         .toString();
   }

}
