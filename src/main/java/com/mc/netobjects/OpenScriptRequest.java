package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Message class for OpenScriptRequest.
 * 
 * @see NetMessageProxy
 *
 **/
@XmlRootElement(name="OpenScriptRequest")
public class OpenScriptRequest extends NetMessageProxy<OpenScriptRequest>
{
   /**
    * The type name for this proxy class.
    * 
    */
   public static final String MESSAGE_TYPE = "OpenScriptRequest";
   
   /**
    * Defaults sent when nothing is set: null strings and a ScriptsetID of 0.
    */
   String m_username = null;
   int m_scriptsetID = 0;

   String m_scriptPath = null;
   
   /**
    * The no-arg constructor is needed by JAXB and by clone. It gives a proxy that is not bound to
    * any session.
    */
   public OpenScriptRequest()
   {
   }

   /**
    * Creates a message proxy bound to that pass thru NetSession.
    * 
    * @param session The NetSession used to transport this message.
    */
   public OpenScriptRequest(NetSession session)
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
   public static OpenScriptRequest factory(NetMessage incomingMessage)
   {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, OpenScriptRequest.class);
   }

   /**
    * Accessor.
    */
   @XmlElement(name="Username")
   public String getUsername()
   {
      return m_username;
   }

   /**
    * Set value.
    */
   public void setUsername(String newValue)
   {
      m_username = newValue;
   }
   
   /**
    * Accessor.
    */
   @XmlElement(name="ScriptsetID")
   public int getScriptsetID()
   {
      return m_scriptsetID;
   }

   /**
    * Set value.
    */
   public void setScriptsetID(int newValue)
   {
      m_scriptsetID = newValue;
   }
   
   /**
    * Accessor.
    */
   @XmlElement(name="ScriptPath")
   public String getScriptPath()
   {
      return m_scriptPath;
   }

   /**
    * Set value.
    */
   public void setScriptPath(String newValue)
   {
      m_scriptPath = newValue;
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
      // These keys must match those in convertToNetMessage exactly; renaming a key on one side
      // breaks the round trip.
      m_username = importObj.getString("Username");
      // ScriptsetID is read as an int on both sides, so its range is that of a Java int.
      m_scriptsetID = importObj.getInt("ScriptsetID");
      m_scriptPath = importObj.getString("ScriptPath");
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
      exportObj.putString("Username", m_username);
      exportObj.putInt("ScriptsetID", m_scriptsetID);
      exportObj.putString("ScriptPath", m_scriptPath);
   }
   
   /**
    * Returns a deep-copy clone of this NetMessageProxy.
    */
   @Override
   public OpenScriptRequest clone()
   {
      // Strings are immutable, so sharing their references does not link the two objects. The
      // clone is not bound to a session.
      OpenScriptRequest clone = new OpenScriptRequest();
      clone.setUsername(getUsername());
      clone.setScriptsetID(getScriptsetID());
      clone.setScriptPath(getScriptPath());
      return clone;
   }
   
   /**
    * Returns a string representation of this NetMessageProxy.
    */
   @Override
   public String toString()
   {
      // Field labels mirror the wire keys, so log output can be compared with the message
      // contents.
      return new ToStringBuilder(this)
          .append("MessageType", getMessageType())
          .append("Username", m_username)
          .append("ScriptsetID", m_scriptsetID)
          .append("ScriptPath", m_scriptPath)
         .toString();
   }

}
