/*
 * Carries a list of SearchUpload entries as a network message that has no scalar fields. Entries
 * are grown against the inherited m_netMessage and convert themselves through fromNetObject and
 * toNetObject. In the XML form they sit inside a SearchUploads wrapper element.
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

@XmlRootElement(name = "WatchUploadResponse")
public class WatchUploadResponse extends NetMessageProxy<WatchUploadResponse>
{
  public static final String MESSAGE_TYPE = "WatchUploadResponse";

  /**
   * Synchronized for single calls only. Export and clone iterate the list without its lock, so no
   * other thread may change it while they run.
   */
  List<SearchUpload> m_uploads = Collections.synchronizedList(new LinkedList<>());

  public WatchUploadResponse()
  {
  }

  public WatchUploadResponse(NetSession session)
  {
    super(session);
  }

  public static WatchUploadResponse factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, WatchUploadResponse.class);
  }

  public SearchUpload growSearchUpload()
  {
    SearchUpload newObj = new SearchUpload(m_netMessage);
    m_uploads.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "SearchUploads")
  @XmlElement(name = "SearchUpload")
  public SearchUpload[] getSearchUpload()
  {
    return m_uploads.toArray(new SearchUpload[0]);
  }

  public void setSearchUpload(SearchUpload[] netObjs)
  {
    // Copies the array into a new synchronized list. A null array makes Arrays.asList throw
    // NullPointerException.
    m_uploads = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  /**
   * Imported entries are appended after existing ones, so importing 2 entries into an instance
   * that already holds 3 leaves 5.
   */
  public void convertFromNetMessage(NetMessage importObj)
  {
    NetObject[] netSearchUpload = importObj.getObjects("SearchUpload");
    for (int iSearchUpload = 0; iSearchUpload < netSearchUpload.length; iSearchUpload++)
    {
      SearchUpload newObj = growSearchUpload();
      newObj.fromNetObject(netSearchUpload[iSearchUpload]);

    }
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    for (SearchUpload obj : m_uploads)
    {
      obj.toNetObject(m_netMessage);
    }
  }

  /**
   * Copies each entry with its own clone, and the new instance is created with no session.
   */
  public WatchUploadResponse clone()
  {
    WatchUploadResponse clone = new WatchUploadResponse();

    for (SearchUpload obj : m_uploads)
    {
      clone.m_uploads.add(obj.clone());
    }

    return clone;
  }

  public String toString()
  {
    return new ToStringBuilder(this).append("MessageType", getMessageType()).append("SearchUpload", getSearchUpload()).toString();
  }
}
