/*
 * Describes a request to store video: the video result id, a frame rate, a duration in seconds,
 * whether audio is included, and a first and last block number. The factory builds an instance
 * from an incoming NetMessage through the shared proxy factory keyed on MESSAGE_TYPE.
 * convertFromNetMessage reads all six values and convertToNetMessage writes them back under the
 * same keys, which also serve as the XML element names; a maintainer adding a field must add it to
 * the constructors, both convert methods, clone and toString together.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorStoreVideo")
public class VMonitorStoreVideo extends NetMessageProxy<VMonitorStoreVideo> {
   /**
    * Type tag used by getMessageType and the factory; it equals the XmlRootElement name.
    */
   public static final String MESSAGE_TYPE = "VMonitorStoreVideo";

   /**
    * Travels under the VideoResultID key, the same key VMonitorStorePartial and
    * VMonitorStoreComplete use.
    */
   int m_resultID;
   /**
    * Neither this nor m_secondsToStore is validated; both start at 0 and any int, zero or negative
    * included, is sent unchanged.
    */
   int m_framesSecond;
   int m_secondsToStore;
   boolean m_includeAudio;
   /**
    * The pair uses the BlockFirst and BlockLast keys also found in VMonitorVideoAvailRequest;
    * nothing here checks that first is not greater than last.
    */
   int m_videoBlockFirst;
   int m_videoBlockLast;

   public VMonitorStoreVideo() {
      super();
      m_resultID = 0;
      m_framesSecond = 0;
      m_secondsToStore = 0;
      m_includeAudio = false;
      m_videoBlockFirst = 0;
      m_videoBlockLast = 0;
   }

   public VMonitorStoreVideo(NetSession s) {
      super(s);
      m_resultID = 0;
      m_framesSecond = 0;
      m_secondsToStore = 0;
      m_includeAudio = false;
      m_videoBlockFirst = 0;
      m_videoBlockLast = 0;
   }

   public static VMonitorStoreVideo factory(NetMessage incomingMessage) {
      return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, VMonitorStoreVideo.class);
   }

   @XmlElement(name = "VideoResultID")
   public int getVideoResultID() {
      return m_resultID;
   }

   public void setVideoResultID(int newValue) {
      m_resultID = newValue;
   }

   @XmlElement(name = "FramesPerSecond")
   public int getFramesPerSecond() {
      return m_framesSecond;
   }

   public void setFramesPerSecond(int newValue) {
      m_framesSecond = newValue;
   }

   @XmlElement(name = "SecondsToStore")
   public int getSecondsToStore() {
      return m_secondsToStore;
   }

   public void setSecondsToStore(int newValue) {
      m_secondsToStore = newValue;
   }

   @XmlElement(name = "IncludeAudio")
   public boolean getIncludeAudio() {
      return m_includeAudio;
   }

   public void setIncludeAudio(boolean newValue) {
      m_includeAudio = newValue;
   }

   @XmlElement(name = "BlockFirst")
   public int getBlockFirst() {
      return m_videoBlockFirst;
   }

   public void setBlockFirst(int newValue) {
      m_videoBlockFirst = newValue;
   }

   @XmlElement(name = "BlockLast")
   public int getBlockLast() {
      return m_videoBlockLast;
   }

   public void setBlockLast(int newValue) {
      m_videoBlockLast = newValue;
   }

   @Override
   protected String getMessageType() {
      return MESSAGE_TYPE;
   }

   @Override
   public void convertFromNetMessage(NetMessage importObj) {
      // Each read uses the accessor matching the field's type: getBool only for IncludeAudio,
      // getInt for the other five.
      m_resultID = importObj.getInt("VideoResultID");
      m_framesSecond = importObj.getInt("FramesPerSecond");
      m_secondsToStore = importObj.getInt("SecondsToStore");
      m_includeAudio = importObj.getBool("IncludeAudio");
      m_videoBlockFirst = importObj.getInt("BlockFirst");
      m_videoBlockLast = importObj.getInt("BlockLast");
   }

   @Override
   public void convertToNetMessage(NetMessage exportObj) {
      // Writes mirror the reads key for key, so a message exported here imports back into equal
      // field values.
      exportObj.putInt("VideoResultID", m_resultID);
      exportObj.putInt("FramesPerSecond", m_framesSecond);
      exportObj.putInt("SecondsToStore", m_secondsToStore);
      exportObj.putBool("IncludeAudio", m_includeAudio);
      exportObj.putInt("BlockFirst", m_videoBlockFirst);
      exportObj.putInt("BlockLast", m_videoBlockLast);
   }

   @Override
   public VMonitorStoreVideo clone() {
      // Built with the no-argument constructor and filled through the setters; every field is a
      // primitive, so the copy shares nothing with this object.
      VMonitorStoreVideo newObj = new VMonitorStoreVideo();
      newObj.setVideoResultID(getVideoResultID());
      newObj.setFramesPerSecond(getFramesPerSecond());
      newObj.setSecondsToStore(getSecondsToStore());
      newObj.setIncludeAudio(getIncludeAudio());
      newObj.setBlockFirst(getBlockFirst());
      newObj.setBlockLast(getBlockLast());
      return newObj;
   }

   @Override
   public String toString() {
      // Fields are appended in the same order as the wire keys, after the MessageType tag.
      return new ToStringBuilder(this)
         .append("MessageType", getMessageType())
         .append("VideoResultID", m_resultID)
         .append("FramesPerSecond", m_framesSecond)
         .append("SecondsToStore", m_secondsToStore)
         .append("IncludeAudio", m_includeAudio)
         .append("BlockFirst", m_videoBlockFirst)
         .append("BlockLast", m_videoBlockLast)
         .toString();
   }
}
