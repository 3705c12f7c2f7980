/*
 * Reports the outcome of a search as a network message: found-match and success flags, an actual
 * capture ID and a list of SearchMatch entries. The scalars use the same names for their JAXB
 * elements and their net message keys. Entries are made by growSearchMatch, which binds each one
 * to the inherited m_netMessage, and each entry converts itself through fromNetObject and
 * toNetObject. clone copies the entries in depth by calling each entry's own clone.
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

@XmlRootElement(name = "WatchSearchResponse")
public class WatchSearchResponse extends NetMessageProxy<WatchSearchResponse>
{
  public static final String MESSAGE_TYPE = "WatchSearchResponse";

  boolean m_foundMatch = false;
  String m_actualCaptureID = null;
  boolean m_success = false;
  /**
   * Synchronized for single operations only. The for-each loops in export and clone iterate
   * without its lock, so no other thread may change the list while they run.
   */
  List<SearchMatch> m_searchMatches = Collections.synchronizedList(new LinkedList<>());

  public WatchSearchResponse()
  {
  }

  public WatchSearchResponse(NetSession session)
  {
    super(session);
  }

  public static WatchSearchResponse factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, WatchSearchResponse.class);
  }

  @XmlElement(name = "FoundMatch")
  public boolean getFoundMatch()
  {
    return m_foundMatch;
  }

  public void setFoundMatch(boolean newValue)
  {
    m_foundMatch = newValue;
  }

  @XmlElement(name = "ActualCaptureID")
  public String getActualCaptureID()
  {
    return m_actualCaptureID;
  }

  public void setActualCaptureID(String newValue)
  {
    m_actualCaptureID = newValue;
  }

  @XmlElement(name = "Success")
  public boolean getSuccess()
  {
    return m_success;
  }

  public void setSuccess(boolean newValue)
  {
    m_success = newValue;
  }

  public SearchMatch growSearchMatch()
  {
    SearchMatch newObj = new SearchMatch(m_netMessage);
    m_searchMatches.add(newObj);
    return newObj;
  }

  /**
   * In XML the entries sit inside a wrapper element spelled SearchMatchs, while the net message
   * stores them under the key SearchMatch.
   */
  @XmlElementWrapper(name = "SearchMatchs")
  @XmlElement(name = "SearchMatch")
  public SearchMatch[] getSearchMatch()
  {
    // Returns a snapshot array, so writing into it leaves the list unchanged.
    return m_searchMatches.toArray(new SearchMatch[0]);
  }

  public void setSearchMatch(SearchMatch[] netObjs)
  {
    // Copies the array into a new synchronized list. A null argument makes Arrays.asList throw
    // NullPointerException.
    m_searchMatches = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  /**
   * Matches read from importObj are added after any existing entries and do not replace them, so
   * on a new instance the list holds exactly the imported matches.
   */
  public void convertFromNetMessage(NetMessage importObj)
  {
    m_foundMatch = importObj.getBool("FoundMatch");
    m_actualCaptureID = importObj.getString("ActualCaptureID");
    m_success = importObj.getBool("Success");
    NetObject[] netSearchMatch = importObj.getObjects("SearchMatch");
    for (int iSearchMatch = 0; iSearchMatch < netSearchMatch.length; iSearchMatch++)
    {
      SearchMatch newObj = growSearchMatch();
      newObj.fromNetObject(netSearchMatch[iSearchMatch]);

    }
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putBool("FoundMatch", m_foundMatch);
    exportObj.putString("ActualCaptureID", m_actualCaptureID);
    exportObj.putBool("Success", m_success);
    // After the three scalars have gone into exportObj, each match writes itself into the
    // inherited m_netMessage through toNetObject.
    for (SearchMatch obj : m_searchMatches)
    {
      obj.toNetObject(m_netMessage);
    }
  }

  public WatchSearchResponse clone()
  {
    WatchSearchResponse clone = new WatchSearchResponse();

    clone.setFoundMatch(getFoundMatch());
    clone.setActualCaptureID(getActualCaptureID());
    clone.setSuccess(getSuccess());
    for (SearchMatch obj : m_searchMatches)
    {
      clone.m_searchMatches.add(obj.clone());
    }

    return clone;
  }

  public String toString()
  {
    return new ToStringBuilder(this).append("MessageType", getMessageType()).append("FoundMatch", m_foundMatch).append("ActualCaptureID", m_actualCaptureID).append("Success", m_success).append("SearchMatch", getSearchMatch()).toString();
  }
}
