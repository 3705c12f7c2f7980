/*
 * Bundles four kinds of upload items (image, web, text and audio) into one network message, with
 * each kind kept in its own synchronized list. Each kind has a grow method that creates an item
 * bound to the inherited m_netMessage and appends it, a getter that returns an array snapshot, and
 * a setter that replaces the list with a copy. Import, export and clone all walk the kinds in the
 * same order (image, web, text, audio), and each item converts or copies itself.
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

@XmlRootElement(name = "WatchUpload")
public class WatchUpload extends NetMessageProxy<WatchUpload>
{
  public static final String MESSAGE_TYPE = "WatchUpload";

  List<UploadImage> m_uploadImages = Collections.synchronizedList(new LinkedList<>());
  List<UploadWeb> m_uploadWeb = Collections.synchronizedList(new LinkedList<>());
  List<UploadText> m_uploadTexts = Collections.synchronizedList(new LinkedList<>());
  /**
   * Backs growUploadAudio, getUploadAudio and setUploadAudio.
   */
  List<UploadAudio> m_uploadAuduios = Collections.synchronizedList(new LinkedList<>());

  public WatchUpload()
  {
  }

  public WatchUpload(NetSession session)
  {
    super(session);
  }

  public static WatchUpload factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, WatchUpload.class);
  }

  /**
   * Builds the new item with the inherited m_netMessage and appends it, so the list order follows
   * the order of grow calls. The caller fills in the returned item.
   */
  public UploadImage growUploadImage()
  {
    UploadImage newObj = new UploadImage(m_netMessage);
    m_uploadImages.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "UploadImages")
  @XmlElement(name = "UploadImage")
  public UploadImage[] getUploadImage()
  {
    // toArray on the synchronized wrapper runs under its lock, so the snapshot stays consistent
    // even while other threads add items. Changes to the returned array don't reach the list.
    return m_uploadImages.toArray(new UploadImage[0]);
  }

  public void setUploadImage(UploadImage[] netObjs)
  {
    // A new synchronized LinkedList copy of the array replaces the old list. A null array makes
    // Arrays.asList throw NullPointerException.
    m_uploadImages = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
  }

  public UploadWeb growUploadWeb()
  {
    UploadWeb newObj = new UploadWeb(m_netMessage);
    m_uploadWeb.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "UploadWebs")
  @XmlElement(name = "UploadWeb")
  public UploadWeb[] getUploadWeb()
  {
    return m_uploadWeb.toArray(new UploadWeb[0]);
  }

  public void setUploadWeb(UploadWeb[] netObjs)
  {
    m_uploadWeb = Collections.synchronizedList(new LinkedList<UploadWeb>(Arrays.asList(netObjs)));
  }

  public UploadText growUploadText()
  {
    UploadText newObj = new UploadText(m_netMessage);
    m_uploadTexts.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "UploadTexts")
  @XmlElement(name = "UploadText")
  public UploadText[] getUploadText()
  {
    return m_uploadTexts.toArray(new UploadText[0]);
  }

  public void setUploadText(UploadText[] netObjs)
  {
    m_uploadTexts = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
  }

  public UploadAudio growUploadAudio()
  {
    UploadAudio newObj = new UploadAudio(m_netMessage);
    m_uploadAuduios.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "UploadAudios")
  @XmlElement(name = "UploadAudio")
  public UploadAudio[] getUploadAudio()
  {
    return m_uploadAuduios.toArray(new UploadAudio[0]);
  }

  public void setUploadAudio(UploadAudio[] netObjs)
  {
    m_uploadAuduios = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  /**
   * Reads each kind from its own key and appends it through the matching grow method, leaving
   * earlier entries in place. For example, with 2 images and 1 text in importObj, the image list
   * gains 2 entries and the text list gains 1, each placed after anything already held.
   */
  public void convertFromNetMessage(NetMessage importObj)
  {
    NetObject[] netUploadImage = importObj.getObjects("UploadImage");
    for (int iUploadImage = 0; iUploadImage < netUploadImage.length; iUploadImage++)
    {
      UploadImage newObj = growUploadImage();
      newObj.fromNetObject(netUploadImage[iUploadImage]);

    }
    NetObject[] netUploadWeb = importObj.getObjects("UploadWeb");
    for (int iUploadWeb = 0; iUploadWeb < netUploadWeb.length; iUploadWeb++)
    {
      UploadWeb newObj = growUploadWeb();
      newObj.fromNetObject(netUploadWeb[iUploadWeb]);

    }
    NetObject[] netUploadText = importObj.getObjects("UploadText");
    for (int iUploadText = 0; iUploadText < netUploadText.length; iUploadText++)
    {
      UploadText newObj = growUploadText();
      newObj.fromNetObject(netUploadText[iUploadText]);

    }
    NetObject[] netUploadAudio = importObj.getObjects("UploadAudio");
    for (int iUploadAudio = 0; iUploadAudio < netUploadAudio.length; iUploadAudio++)
    {
      UploadAudio newObj = growUploadAudio();
      newObj.fromNetObject(netUploadAudio[iUploadAudio]);

    }
  }

  /**
   * Nothing is written to exportObj directly. Each item writes itself into the inherited
   * m_netMessage, in image, web, text, audio order. The loops iterate without the lists' locks, so
   * no other thread may change the lists while they run.
   */
  public void convertToNetMessage(NetMessage exportObj)
  {
    for (UploadImage obj : m_uploadImages)
    {
      obj.toNetObject(m_netMessage);
    }
    for (UploadWeb obj : m_uploadWeb)
    {
      obj.toNetObject(m_netMessage);
    }
    for (UploadText obj : m_uploadTexts)
    {
      obj.toNetObject(m_netMessage);
    }
    for (UploadAudio obj : m_uploadAuduios)
    {
      obj.toNetObject(m_netMessage);
    }
  }

  /**
   * Copies each item through its own clone and adds it straight to the new instance's lists,
   * bypassing the grow methods. The copy is built without a session.
   */
  public WatchUpload clone()
  {
    WatchUpload clone = new WatchUpload();

    for (UploadImage obj : m_uploadImages)
    {
      clone.m_uploadImages.add(obj.clone());
    }
    for (UploadWeb obj : m_uploadWeb)
    {
      clone.m_uploadWeb.add(obj.clone());
    }
    for (UploadText obj : m_uploadTexts)
    {
      clone.m_uploadTexts.add(obj.clone());
    }
    for (UploadAudio obj : m_uploadAuduios)
    {
      clone.m_uploadAuduios.add(obj.clone());
    }

    return clone;
  }

  public String toString()
  {
    return new ToStringBuilder(this).append("MessageType", getMessageType()).append("UploadImage", getUploadImage()).append("UploadWeb", getUploadWeb()).append("UploadText", getUploadText()).append("UploadAudio", getUploadAudio()).toString();
  }
}
