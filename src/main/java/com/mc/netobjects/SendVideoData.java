/*
 * Carries one frame of video with its audio as a message of type SendVideoData, and converts it to
 * and from the generic NetMessage form. Four scalar fields travel as named attributes. The video
 * and each audio entry travel as nested net objects that their own classes read and write.
 * convertFromNetMessage fills the fields from an incoming message and convertToNetMessage writes
 * them out, while the JAXB annotations on the getters give the same fields an XML form. clone
 * builds a new instance with the no-argument constructor and deep copies of the nested objects.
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

@XmlRootElement(name="SendVideoData")
public class SendVideoData extends NetMessageProxy<SendVideoData>
{
  public static final String MESSAGE_TYPE = "SendVideoData";

  int m_frameIndex=0;
  int m_orientation=0;
  boolean m_isOutOfBand=false;
  /**
   * Defaults to 100 rather than 0, so a new message that is never imported or set sends 100 for
   * this attribute.
   */
  int m_displayPriority=100;
  /**
   * Field initializers run after the superclass constructor, so the VideoData constructor receives
   * the inherited m_netMessage as it stands at that point.
   */
  VideoData m_videoData = new VideoData(m_netMessage);
  /**
   * A synchronized list makes each single add and toArray call atomic; entries keep the order in
   * which they are added, and they are exported in that order.
   */
  List<AudioData> m_audioData=Collections.synchronizedList(new LinkedList<AudioData>());

  public SendVideoData() {}
  public SendVideoData(NetSession session) { super(session); }

  // Message Factory
  public static SendVideoData factory(NetMessage incomingMessage)
  {
    // Delegates to the shared proxy factory, passing this type's message name and class so the
    // result is typed as SendVideoData.
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SendVideoData.class);
  }

  // Property Methods
  @XmlElement(name="FrameIndex")
  public int getFrameIndex() { return m_frameIndex; }
  public void setFrameIndex(int newValue) { m_frameIndex = newValue; }

  @XmlElement(name="Orientation")
  public int getOrientation() { return m_orientation; }
  public void setOrientation(int newValue) { m_orientation = newValue; }

  @XmlElement(name="IsOutOfBand")
  public boolean getIsOutOfBand() { return m_isOutOfBand; }
  public void setIsOutOfBand(boolean newValue) { m_isOutOfBand = newValue; }

  @XmlElement(name="DisplayPriority")
  public int getDisplayPriority() { return m_displayPriority; }
  public void setDisplayPriority(int newValue) { m_displayPriority = newValue; }

  // Object Methods
  @XmlElement(name="VideoData")
  public VideoData getVideoData() { return m_videoData; }
  public void setVideoData(VideoData netObj) { m_videoData = netObj; }

  /**
   * Creates an AudioData from the same m_netMessage, appends it to the list and returns it so the
   * caller can fill it in place.
   */
  public AudioData growAudioData()
  {
    AudioData newObj = new AudioData(m_netMessage);
    m_audioData.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name="AudioDatas")
  @XmlElement(name="AudioData")
  public AudioData[] getAudioData() { return m_audioData.toArray(new AudioData[0]); }
  /**
   * Replaces the whole list with a new synchronized list holding the given entries in array order.
   */
  public void setAudioData(AudioData[] netObjs) { m_audioData = Collections.synchronizedList(new LinkedList<AudioData>(Arrays.asList(netObjs))); }

  // NetMessageProxy Methods
  @Override
  protected String getMessageType() { return MESSAGE_TYPE; }
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Extract Attributes
    m_frameIndex = importObj.getInt("FrameIndex");
    m_orientation = importObj.getInt("Orientation");
    m_isOutOfBand = importObj.getBool("IsOutOfBand");
    m_displayPriority = importObj.getInt("DisplayPriority");

    // Extract Objects
    NetObject[] netVideoData = importObj.getObjects("VideoData");
    // A message with no VideoData object sets the field to null, and both export and clone then
    // skip the video.
    if(netVideoData.length > 0)
      m_videoData.fromNetObject(netVideoData[0]);
    else
      m_videoData = null;

    NetObject[] netAudioData = importObj.getObjects("AudioData");
    // Each incoming AudioData object is appended through growAudioData after any entries the list
    // already holds; for example, two incoming objects read into an empty list leave it with two
    // entries.
    for(int iAudioData = 0; iAudioData < netAudioData.length; iAudioData++)
    {
      AudioData newObj = growAudioData();
      newObj.fromNetObject(netAudioData[iAudioData]);
    }
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // Export Attributes
    exportObj.putInt("FrameIndex", m_frameIndex);
    exportObj.putInt("Orientation", m_orientation);
    exportObj.putBool("IsOutOfBand", m_isOutOfBand);
    exportObj.putInt("DisplayPriority", m_displayPriority);

    // Export Objects
    if(m_videoData != null)
      m_videoData.toNetObject(m_netMessage);
    // Video is written before audio, and the audio entries follow in list order, so the nested
    // objects appear in that sequence.
    for(AudioData obj:m_audioData)
      obj.toNetObject(m_netMessage);
  }

  // Object Methods
  @Override
  public SendVideoData clone()
  {
    SendVideoData clone = new SendVideoData();
    clone.setFrameIndex(getFrameIndex());
    clone.setOrientation(getOrientation());
    clone.setIsOutOfBand(getIsOutOfBand());
    clone.setDisplayPriority(getDisplayPriority());
    // When the source has no video, the clone keeps the VideoData created by its own field
    // initializer instead of null.
    if(m_videoData != null)
      clone.setVideoData(m_videoData.clone());
    // Each audio entry is cloned and added straight to the clone's list, which preserves their
    // order.
    for(AudioData obj:m_audioData)
      clone.m_audioData.add(obj.clone());
    return clone;
  }

  @Override
  public String toString()
  {
    // The audio array is passed whole, and ToStringBuilder renders each of its elements.
    return new ToStringBuilder(this)
      .append("MessageType",getMessageType())
      .append("FrameIndex",m_frameIndex)
      .append("Orientation",m_orientation)
      .append("IsOutOfBand",m_isOutOfBand)
      .append("DisplayPriority",m_displayPriority)
      .append("VideoData",getVideoData())
      .append("AudioData",getAudioData())
      .toString();
  }
}
