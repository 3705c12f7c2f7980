/*
 * Requests the download of one video block, identified by its integer block id. The factory builds
 * an instance from an incoming NetMessage through the shared proxy factory keyed on MESSAGE_TYPE,
 * and the two convert methods read and write that id under the BlockID key, which is also its XML
 * element name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorVideoBlockDownload")
public class VMonitorVideoBlockDownload extends NetMessageProxy<VMonitorVideoBlockDownload> {
   public static final String MESSAGE_TYPE = "VMonitorVideoBlockDownload";

   /**
    * Defaults to 0; no range check is applied, so any int is sent as given.
    */
   int m_blockID;

   public VMonitorVideoBlockDownload() {
      super();
      m_blockID = 0;
   }

   public VMonitorVideoBlockDownload(NetSession s) {
      super(s);
      m_blockID = 0;
   }

   public static VMonitorVideoBlockDownload factory(NetMessage incomingMessage) {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VMonitorVideoBlockDownload.class);
   }

   @XmlElement(name = "BlockID")
   public int getBlockID() {
      return m_blockID;
   }

   public void setBlockID(int newValue) {
      m_blockID = newValue;
   }

   @Override
   protected String getMessageType() {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj) {
      // Key must match the one written in convertToNetMessage.
      m_blockID = importObj.getInt("BlockID");
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj) {
      exportObj.putInt("BlockID", m_blockID);
   }

   @Override
   public VMonitorVideoBlockDownload clone() {
      // The copy takes the single id through the setter after the no-argument constructor.
      VMonitorVideoBlockDownload newObj = new VMonitorVideoBlockDownload();
      newObj.setBlockID(getBlockID());
      return newObj;
   }

   @Override
   public String toString() {
      // Prints the type tag before the id so block messages can be told apart in logs.
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("BlockID", m_blockID)
         .toString();
   }
}
