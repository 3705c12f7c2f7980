/*
 * Carries the outcome of a store request as a typed network message: an integer video result id, a
 * success flag and an optional failure text. An incoming NetMessage becomes an instance through
 * factory, which passes it to the shared NetMessageProxy.factory together with MESSAGE_TYPE and
 * this class. convertFromNetMessage and convertToNetMessage then read and write the three fields
 * under the same keys that the JAXB XmlElement names use, so values written by one side read back
 * under the same names on the other.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorStoreComplete")
public class VMonitorStoreComplete extends NetMessageProxy<VMonitorStoreComplete> {
   /**
    * Type tag returned by getMessageType and handed to the shared factory; it matches the
    * XmlRootElement name, so XML and NetMessage forms are labelled alike.
    */
   public static final String MESSAGE_TYPE = "VMonitorStoreComplete";

   int m_resultID;
   boolean m_success;
   /**
    * Stays null until set or read from a message; toString and clone pass a null through as it is.
    */
   String m_message;

   public VMonitorStoreComplete() {
      super();
      m_resultID = 0;
      m_success = false;
      m_message = null;
   }

   public VMonitorStoreComplete(NetSession s) {
      super(s);
      m_resultID = 0;
      m_success = false;
      m_message = null;
   }

   public static VMonitorStoreComplete factory(NetMessage incomingMessage) {
      // The result is typed to this class by passing MESSAGE_TYPE and the class literal; callers
      // never cast.
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VMonitorStoreComplete.class);
   }

   @XmlElement(name = "VideoResultID")
   public int getVideoResultID() {
      return m_resultID;
   }

   public void setVideoResultID(int newValue) {
      m_resultID = newValue;
   }

   @XmlElement(name = "Success")
   public boolean getSuccess() {
      return m_success;
   }

   public void setSuccess(boolean newValue) {
      m_success = newValue;
   }

   @XmlElement(name = "FailureMessage")
   public String getFailureMessage() {
      return m_message;
   }

   public void setFailureMessage(String newValue) {
      m_message = newValue;
   }

   @Override
   protected String getMessageType() {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj) {
      // Keys here must stay identical to those in convertToNetMessage, or a written value would
      // not be found on read.
      m_resultID = importObj.getInt("VideoResultID");
      m_success = importObj.getBool("Success");
      m_message = importObj.getString("FailureMessage");
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj) {
      exportObj.putInt("VideoResultID", m_resultID);
      exportObj.putBool("Success", m_success);
      exportObj.putString("FailureMessage", m_message);
   }

   @Override
   public VMonitorStoreComplete clone() {
      // Built with the no-argument constructor rather than the NetSession one; the int and boolean
      // are copied by value and the String reference is shared, which is harmless because strings
      // are immutable.
      VMonitorStoreComplete newObj = new VMonitorStoreComplete();
      newObj.setVideoResultID(getVideoResultID());
      newObj.setSuccess(getSuccess());
      newObj.setFailureMessage(getFailureMessage());
      return newObj;
   }

   @Override
   public String toString() {
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("VideoResultID", m_resultID)
         .append("Success", m_success)
         .append("FailureMessage", m_message)
         .toString();
   }
}
