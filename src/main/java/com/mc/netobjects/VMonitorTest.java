/*
 * Carries two boolean flags that select whether a blur test and a blockiness test are requested.
 * The factory turns an incoming NetMessage into an instance through the shared proxy factory keyed
 * on MESSAGE_TYPE, and the convert methods move both flags under keys that match the XML element
 * names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorTest")
public class VMonitorTest extends NetMessageProxy<VMonitorTest> {
   public static final String MESSAGE_TYPE = "VMonitorTest";

   /**
    * Both flags start false, so a message built without setters requests neither test.
    */
   boolean m_testBlur;
   boolean m_testBlockiness;

   public VMonitorTest() {
      super();
      m_testBlur = false;
      m_testBlockiness = false;
   }

   public VMonitorTest(NetSession s) {
      super(s);
      m_testBlur = false;
      m_testBlockiness = false;
   }

   public static VMonitorTest factory(NetMessage incomingMessage) {
      // Delegates to the shared proxy factory with this type's tag and class, so the returned
      // object is already typed.
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VMonitorTest.class);
   }

   @XmlElement(name = "TestBlur")
   public boolean getTestBlur() {
      return m_testBlur;
   }

   public void setTestBlur(boolean newValue) {
      m_testBlur = newValue;
   }

   @XmlElement(name = "TestBlockiness")
   public boolean getTestBlockiness() {
      return m_testBlockiness;
   }

   public void setTestBlockiness(boolean newValue) {
      m_testBlockiness = newValue;
   }

   @Override
   protected String getMessageType() {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj) {
      // Both values are read with getBool; the keys must match those written in
      // convertToNetMessage.
      m_testBlur = importObj.getBool("TestBlur");
      m_testBlockiness = importObj.getBool("TestBlockiness");
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj) {
      exportObj.putBool("TestBlur", m_testBlur);
      exportObj.putBool("TestBlockiness", m_testBlockiness);
   }

   @Override
   public VMonitorTest clone() {
      // The copy is made with the no-argument constructor and takes both flags through the
      // setters.
      VMonitorTest newObj = new VMonitorTest();
      newObj.setTestBlur(getTestBlur());
      newObj.setTestBlockiness(getTestBlockiness());
      return newObj;
   }

   @Override
   public String toString() {
      // Prints the type tag first, then both flags under their wire names.
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("TestBlur", m_testBlur)
         .append("TestBlockiness", m_testBlockiness)
         .toString();
   }
}
