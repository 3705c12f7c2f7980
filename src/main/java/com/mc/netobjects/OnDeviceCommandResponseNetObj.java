package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NetObject class for:
 * 
 * <OnDeviceCommandResponseNetObj>
 *   <xs:element name="result" type="xs:base64Binary" /> 
 *   <xs:element name="exception" type="xs:base64Binary" /> 
 * </OnDeviceCommandResponseNetObj>
 * 
 */
@XmlRootElement(name="OnDeviceCommandResponseNetObj")
public class OnDeviceCommandResponseNetObj
{
   /**
    * Cached target for the next toNetObject call; it is set by the binding constructor or by
    * fromNetObject.
    */
   NetObject m_netObject = null;
   byte[] m_result = null;
   byte[] m_exception = null;

   /**
    * Default constructor, not for general use.
    */
   public OnDeviceCommandResponseNetObj()
   {
   }

   /**
    * Creates the object as a NetObject bound to the given parent message.
    * This object should be set into the parent message or it will not be
    * transported across the session.
    */
   public OnDeviceCommandResponseNetObj(NetMessage parentMessage)
   {
      // With a null parent, no NetObject is grown here and toNetObject grows one when it is
      // called.
      if( parentMessage != null )
         m_netObject = parentMessage.growNetObjects("OnDeviceCommandResponseNetObj");
   }

   /**
    * Access the NetObject within this class.
    */
   public NetObject getNetObject()
   {
      return m_netObject;
   }

   /**
    * Accessor, not set by user.
    */
   @XmlElement(name="result")
   public byte[] getresult()
   {
      return m_result;
   }

   /**
    * Set value.
    */
   public void setresult(byte[] newValue)
   {
      m_result = newValue;
   }
   
   /**
    * Accessor, not set by user.  Contains a previously thrown exception to propagate back to the caller.
    */
   @XmlElement(name="exception")
   public byte[] getexception()
   {
      return m_exception;
   }

   /**
    * Set value.
    */
   public void setexception(byte[] newValue)
   {
      m_exception = newValue;
   }
   
   /**
    * Explicitly copies data from the given object.
    * 
    * @param srcObject An instance of OnDeviceCommandResponseNetObj to import data from.
    */
   public void fromOnDeviceCommandResponseNetObj(OnDeviceCommandResponseNetObj srcObject)
   {
      // Copies only the array references, so both objects share the same arrays. Unlike clone,
      // nothing is duplicated, and the cached NetObject is not taken over.
      m_result = srcObject.m_result;
      m_exception = srcObject.m_exception;
   }

   /**
    * Implements conversion from the NetObject class.
    * 
    * @param importObj An instance of NetObject that matches the data structure.
    */
   public void fromNetObject(NetObject importObj)
   {
      // Caches the source so that a later toNetObject writes back into this same entry instead of
      // adding a new one.
      m_netObject = importObj;
      m_result = importObj.getBytes("result");
      m_exception = importObj.getBytes("exception");
   }

   /**
    * Implements conversion to the NetObject class.
    * Packs data into the cached NetObject, or into a newly grown one if none is cached.
    * 
    * @param parentMessage The message to grow a new NetObject in when none is cached.
    */
   public void toNetObject(NetMessage parentMessage)
   {
      NetObject exportObj;
      // The cached NetObject is used once and then cleared. A second call therefore grows a new
      // entry, so exporting twice without a cache leaves two entries in the parent.
      if( m_netObject != null )
      {
         exportObj = m_netObject;
         m_netObject = null;
      }
      else
      {
         // parentMessage must be non-null on this path.
         exportObj = parentMessage.growNetObjects("OnDeviceCommandResponseNetObj");
      }
      exportObj.putBytes("result", m_result);
      exportObj.putBytes("exception", m_exception);
   }

   /**
    * Returns a deep-copy clone of this class.
    */
   @Override
   public OnDeviceCommandResponseNetObj clone()
   {
      // The clone has no cached NetObject. Its arrays are copied, so changing the bytes of one
      // object does not affect the other, and null arrays stay null.
      OnDeviceCommandResponseNetObj clone = new OnDeviceCommandResponseNetObj();
      if( m_result != null ) 
         clone.setresult(Arrays.copyOf(m_result, m_result.length));
      if( m_exception != null ) 
         clone.setexception(Arrays.copyOf(m_exception, m_exception.length));
      return clone;
   }
   
   /**
    * Returns a string representation of this class.
    */
   @Override
   public String toString()
   {
      return new ToStringBuilder(this)
          .append("result", m_result == null ? "null" : "byte["+m_result.length+"]")
          .append("exception", m_exception == null ? "null" : "byte["+m_exception.length+"]")
         .toString();
   }

}
