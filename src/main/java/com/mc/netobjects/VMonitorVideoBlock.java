/*
 * Holds one video block as a network message: a block id, an availability flag, a playback frame
 * rate and an ordered list of VMonitorBlockFrame entries. The factory builds an instance from an
 * incoming NetMessage through the shared proxy factory keyed on MESSAGE_TYPE.
 * convertFromNetMessage reads the scalars and then adds one frame per nested object through
 * growVMonitorBlockFrame, each frame filling itself by fromNetObject; convertToNetMessage writes
 * the scalars and has each frame write itself. The frame list is shared state touched by grow, the
 * getter, the setter, clone and toString, so all of them must agree on it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorVideoBlock")
public class VMonitorVideoBlock extends NetMessageProxy<VMonitorVideoBlock> {
   public static final String MESSAGE_TYPE = "VMonitorVideoBlock";

   int m_blockID;
   boolean m_isAvailable;
   int m_playFrameSecond;
   /**
    * Wrapped with Collections.synchronizedList so single add and toArray calls lock the list; the
    * setter replaces this reference rather than changing the old list.
    */
   List<VMonitorBlockFrame> m_blockFrame;

   public VMonitorVideoBlock() {
      super();
      m_blockID = 0;
      m_isAvailable = false;
      m_playFrameSecond = 0;
      // Starts empty, so a block with no frames exports an empty array from the getter.
      m_blockFrame = Collections.synchronizedList(new LinkedList<VMonitorBlockFrame>());
   }

   public VMonitorVideoBlock(NetSession s) {
      super(s);
      m_blockID = 0;
      m_isAvailable = false;
      m_playFrameSecond = 0;
      m_blockFrame = Collections.synchronizedList(new LinkedList<VMonitorBlockFrame>());
   }

   public static VMonitorVideoBlock factory(NetMessage incomingMessage) {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VMonitorVideoBlock.class);
   }

   @XmlElement(name = "BlockID")
   public int getBlockID() {
      return m_blockID;
   }

   public void setBlockID(int newValue) {
      m_blockID = newValue;
   }

   @XmlElement(name = "IsAvailable")
   public boolean getIsAvailable() {
      return m_isAvailable;
   }

   public void setIsAvailable(boolean newValue) {
      m_isAvailable = newValue;
   }

   @XmlElement(name = "PlaybackFramePerSecond")
   public int getPlaybackFramePerSecond() {
      return m_playFrameSecond;
   }

   public void setPlaybackFramePerSecond(int newValue) {
      m_playFrameSecond = newValue;
   }

   /**
    * Creates a frame bound to the proxy's m_netMessage and appends it to the end of the list,
    * returning it so the caller can fill it in.
    */
   public VMonitorBlockFrame growVMonitorBlockFrame() {
      VMonitorBlockFrame newObj = new VMonitorBlockFrame(m_netMessage);
      m_blockFrame.add(newObj);
      return newObj;
   }

   @XmlElementWrapper(name = "VMonitorBlockFrames")
   @XmlElement(name = "VMonitorBlockFrame")
   public VMonitorBlockFrame[] getVMonitorBlockFrame() {
      // Returns a new array snapshot in list order; changing the array does not change the list,
      // though the frame objects are shared.
      return m_blockFrame.toArray(new VMonitorBlockFrame[0]);
   }

   public void setVMonitorBlockFrame(VMonitorBlockFrame[] netObjs) {
      // Copies the array into a new list; passing a null array makes Arrays.asList throw
      // NullPointerException.
      m_blockFrame = Collections.synchronizedList(new LinkedList<VMonitorBlockFrame>(Arrays.asList(netObjs)));
   }

   @Override
   protected String getMessageType() {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj) {
      m_blockID = importObj.getInt("BlockID");
      m_isAvailable = importObj.getBool("IsAvailable");
      m_playFrameSecond = importObj.getInt("PlaybackFramePerSecond");
      // Frames are read as an array of nested NetObjects under VMonitorBlockFrame; for three
      // entries the loop grows and fills three frames, appended after any already in the list.
      NetObject[] netVMonitorBlockFrame = importObj.getObjects("VMonitorBlockFrame");
      for (int iVMonitorBlockFrame = 0; iVMonitorBlockFrame < netVMonitorBlockFrame.length; iVMonitorBlockFrame++) {
         VMonitorBlockFrame newObj = growVMonitorBlockFrame();
         newObj.fromNetObject(netVMonitorBlockFrame[iVMonitorBlockFrame]);
      }
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj) {
      exportObj.putInt("BlockID", m_blockID);
      exportObj.putBool("IsAvailable", m_isAvailable);
      exportObj.putInt("PlaybackFramePerSecond", m_playFrameSecond);
      // Each frame writes itself through toNetObject, in list order, after the three scalar
      // values.
      for (VMonitorBlockFrame obj : m_blockFrame) {
         obj.toNetObject(m_netMessage);
      }
   }

   @Override
   public VMonitorVideoBlock clone() {
      VMonitorVideoBlock newObj = new VMonitorVideoBlock();
      newObj.setBlockID(getBlockID());
      newObj.setIsAvailable(getIsAvailable());
      newObj.setPlaybackFramePerSecond(getPlaybackFramePerSecond());
      // Unlike the other fields, frames are copied one by one through their own clone, so the copy
      // does not share frame objects with this block.
      for (VMonitorBlockFrame obj : m_blockFrame) {
         newObj.m_blockFrame.add(obj.clone());
      }
      return newObj;
   }

   @Override
   public String toString() {
      // Frames are printed through the array getter, so each element appears in list order.
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("BlockID", m_blockID)
         .append("IsAvailable", m_isAvailable)
         .append("PlaybackFramePerSecond", m_playFrameSecond)
         .append("VMonitorBlockFrame", getVMonitorBlockFrame())
         .toString();
   }
}
