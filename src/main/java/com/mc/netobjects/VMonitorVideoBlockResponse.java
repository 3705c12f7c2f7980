/*
 * Answers about one video block, identified by its integer block id, under a message type distinct
 * from VMonitorVideoBlockDownload. The factory builds an instance from an incoming NetMessage
 * through the shared proxy factory keyed on MESSAGE_TYPE, and the two convert methods move that id
 * under the BlockID key, also its XML element name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorVideoBlockResponse")
public class VMonitorVideoBlockResponse extends NetMessageProxy<VMonitorVideoBlockResponse> {
   public static final String MESSAGE_TYPE = "VMonitorVideoBlockResponse";

   /**
    * Defaults to 0 and is not range checked; the same BlockID key appears in VMonitorVideoBlock
    * and VMonitorVideoBlockDownload.
    */
   int m_blockID;

   public VMonitorVideoBlockResponse() {
      super();
      m_blockID = 0;
   }

   public VMonitorVideoBlockResponse(NetSession s) {
      super(s);
      m_blockID = 0;
   }

   public static VMonitorVideoBlockResponse factory(NetMessage incomingMessage) {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VMonitorVideoBlockResponse.class);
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
   public VMonitorVideoBlockResponse clone() {
      // The copy is built with the no-argument constructor and gets the id through the setter.
      VMonitorVideoBlockResponse newObj = new VMonitorVideoBlockResponse();
      newObj.setBlockID(getBlockID());
      return newObj;
   }

   @Override
   public String toString() {
      // Lists the type tag before the id, the same layout the other message types use.
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("BlockID", m_blockID)
         .toString();
   }
}
