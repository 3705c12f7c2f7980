/*
 * Describes a search request as a network message: a timeout, a window and a list of SearchUpload
 * entries. The two scalars are written and read under keys that match their JAXB names. Entries
 * are created through growSearchUpload, which binds each one to the inherited m_netMessage, and
 * each entry reads and writes itself through fromNetObject and toNetObject.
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

@XmlRootElement(name = "WatchSearch")
public class WatchSearch extends NetMessageProxy<WatchSearch>
{
  public static final String MESSAGE_TYPE = "WatchSearch";

  long m_timeout = 0;
  /**
   * The window starts at 250 and the timeout at 0 until a setter or an import replaces them.
   */
  long m_window = 250;
  /**
   * The synchronized wrapper keeps single adds and toArray calls from interleaving across threads.
   * The for-each loops in export and clone iterate without taking its lock, so no other thread may
   * change the list while they run.
   */
  List<SearchUpload> m_searchUploads = Collections.synchronizedList(new LinkedList<>());

  public WatchSearch()
  {
  }

  public WatchSearch(NetSession session)
  {
    super(session);
  }

  public static WatchSearch factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, WatchSearch.class);
  }

  @XmlElement(name = "Timeout")
  public long getTimeout()
  {
    return m_timeout;
  }

  public void setTimeout(long newValue)
  {
    m_timeout = newValue;
  }

  @XmlElement(name = "Window")
  public long getWindow()
  {
    return m_window;
  }

  public void setWindow(long newValue)
  {
    m_window = newValue;
  }

  public SearchUpload growSearchUpload()
  {
    SearchUpload newObj = new SearchUpload(m_netMessage);
    m_searchUploads.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "SearchUploads")
  @XmlElement(name = "SearchUpload")
  public SearchUpload[] getSearchUpload()
  {
    return m_searchUploads.toArray(new SearchUpload[0]);
  }

  /**
   * Replaces the list with a new synchronized copy of the array, so later writes to the array
   * don't reach this message. A null array makes Arrays.asList throw NullPointerException.
   */
  public void setSearchUpload(SearchUpload[] netObjs)
  {
    m_searchUploads = Collections.synchronizedList(new LinkedList<SearchUpload>(Arrays.asList(netObjs)));
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  /**
   * Imported entries are appended after any already present and do not replace them, so importing
   * twice into one instance doubles the list: 2 entries become 4.
   */
  public void convertFromNetMessage(NetMessage importObj)
  {
    m_timeout = importObj.getLong("Timeout");
    m_window = importObj.getLong("Window");
    NetObject[] netSearchUpload = importObj.getObjects("SearchUpload");
    for (int iSearchUpload = 0; iSearchUpload < netSearchUpload.length; iSearchUpload++)
    {
      SearchUpload newObj = growSearchUpload();
      newObj.fromNetObject(netSearchUpload[iSearchUpload]);

    }
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putLong("Timeout", m_timeout);
    exportObj.putLong("Window", m_window);
    for (SearchUpload obj : m_searchUploads)
    {
      obj.toNetObject(m_netMessage);
    }
  }

  public WatchSearch clone()
  {
    WatchSearch clone = new WatchSearch();

    clone.setTimeout(getTimeout());
    clone.setWindow(getWindow());
    for (SearchUpload obj : m_searchUploads)
    {
      clone.m_searchUploads.add(obj.clone());
    }

    return clone;
  }

  public String toString()
  {
    return new ToStringBuilder(this).append("MessageType", getMessageType()).append("Timeout", m_timeout).append("Window", m_window).append("SearchUpload", getSearchUpload()).toString();
  }
}
