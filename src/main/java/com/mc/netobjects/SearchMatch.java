/*
 * Holds one match record (upload and order numbers, server and elapsed times, an X/Y position, a
 * matched flag and two capture IDs) and copies it between a NetObject, another SearchMatch and
 * JAXB XML. The optional m_netObject ties the record to a slot in a parent NetMessage. The message
 * constructor grows that slot, fromNetObject adopts an imported one, and toNetObject fills it once
 * and then drops the link. A record with no slot has a new "SearchMatch" entry grown on the parent
 * when it is exported.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SearchMatch")
public class SearchMatch 
{
    /**
     * Pending export target. It is non-null only from creation with a message, or from an import,
     * until the next toNetObject call.
     */
    NetObject m_netObject = null;
    int       m_uploadID = 0;
    int       m_order = 0;
    long      m_serverMatchTime = 0L;
    long      m_elapsedTime = 0L;
    /**
     * X and Y start at -1 rather than 0, so a record whose position was never set exports -1 for
     * both.
     */
    int       m_x = -1;
    int       m_y = -1;
    boolean   m_isMatched = false;
    String    m_expectedCaptureID = null;
    String    m_overlayCaptureID = null;
    /** Default constructor to provide XML and incremental XML reading and writing support. */
    public SearchMatch ()
    {
    }
    public SearchMatch (NetMessage parentMessage)
    {
        // A null parent leaves m_netObject null, so the record grows its slot later in whatever
        // message toNetObject is given.
        if (parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("SearchMatch");
        }
    }
    public NetObject getNetObject ()
    {
        return (m_netObject);
    }
    @XmlElement(name="UploadID")
    public int getUploadID ()
    {
        return (m_uploadID);
    }
    public void setUploadID (int newValue)
    {
        m_uploadID = newValue;
    }
    @XmlElement(name="Order")
    public int getOrder ()
    {
        return (m_order);
    }
    public void setOrder (int newValue)
    {
        m_order = newValue;
    }
    @XmlElement(name="ServerMatchTime")
    public long getServerMatchTime ()
    {
        return (m_serverMatchTime);
    }
    public void setServerMatchTime (long newValue)
    {
        m_serverMatchTime = newValue;
    }
    @XmlElement(name="ElapsedTime")
    public long getElapsedTime ()
    {
        return (m_elapsedTime);
    }
    public void setElapsedTime (long newValue)
    {
        m_elapsedTime = newValue;
    }
    @XmlElement(name="X")
    public int getX ()
    {
        return (m_x);
    }
    public void setX (int newValue)
    {
        m_x = newValue;
    }
    @XmlElement(name="Y")
    public int getY ()
    {
        return (m_y);
    }
    public void setY (int newValue)
    {
        m_y = newValue;
    }
    @XmlElement(name="IsMatched")
    public boolean getIsMatched ()
    {
        return (m_isMatched);
    }
    public void setIsMatched (boolean newValue)
    {
        m_isMatched = newValue;
    }
    @XmlElement(name="ExpectedCaptureID")
    public String getExpectedCaptureID ()
    {
        return (m_expectedCaptureID);
    }
    public void setExpectedCaptureID (String newValue)
    {
        m_expectedCaptureID = newValue;
    }
    @XmlElement(name="OverlayCaptureID")
    public String getOverlayCaptureID ()
    {
        return (m_overlayCaptureID);
    }
    public void setOverlayCaptureID (String newValue)
    {
        m_overlayCaptureID = newValue;
    }
    /**
     * Copies every data field but not m_netObject, so this record keeps its own export target; the
     * capture ID strings are shared by reference.
     */
    public void fromSearchMatch (SearchMatch srcObject)
    {
        m_uploadID = srcObject.m_uploadID;
        m_order = srcObject.m_order;
        m_serverMatchTime = srcObject.m_serverMatchTime;
        m_elapsedTime = srcObject.m_elapsedTime;
        m_x = srcObject.m_x;
        m_y = srcObject.m_y;
        m_isMatched = srcObject.m_isMatched;
        m_expectedCaptureID = srcObject.m_expectedCaptureID;
        m_overlayCaptureID = srcObject.m_overlayCaptureID;
    }
    public void fromNetObject (NetObject importObj)
    {
        // Keeping importObj means the next toNetObject writes the values back into this same
        // object instead of growing a new one.
        m_netObject = importObj;
        m_uploadID = importObj.getInt("UploadID");
        m_order = importObj.getInt("Order");
        m_serverMatchTime = importObj.getLong("ServerMatchTime");
        m_elapsedTime = importObj.getLong("ElapsedTime");
        m_x = importObj.getInt("X");
        m_y = importObj.getInt("Y");
        m_isMatched = importObj.getBool("IsMatched");
        m_expectedCaptureID = importObj.getString("ExpectedCaptureID");
        m_overlayCaptureID = importObj.getString("OverlayCaptureID");
    }
    public void toNetObject (NetMessage parentMessage)
    {
        NetObject exportObj;
        
        // The stored slot is used once and then cleared. Example: built with message M, the record
        // holds slot N1; the first toNetObject(M) writes into N1, a second call grows N2 in M, so
        // M then has two SearchMatch entries.
        if (m_netObject != null)
        {
            exportObj = m_netObject;

            m_netObject = null;
        }
        else
        {
            // With no stored slot, parentMessage must be non-null or this call throws
            // NullPointerException.
            exportObj = parentMessage.growNetObjects("SearchMatch");
        }

        exportObj.putInt("UploadID", m_uploadID);
        exportObj.putInt("Order", m_order);
        exportObj.putLong("ServerMatchTime", m_serverMatchTime);
        exportObj.putLong("ElapsedTime", m_elapsedTime);
        exportObj.putInt("X", m_x);
        exportObj.putInt("Y", m_y);
        exportObj.putBool("IsMatched", m_isMatched);
        exportObj.putString("ExpectedCaptureID", m_expectedCaptureID);
        exportObj.putString("OverlayCaptureID", m_overlayCaptureID);
    }
    @Override
    public SearchMatch clone ()
    {
        // The copy comes from the no-argument constructor and so has no m_netObject; exporting it
        // grows a new entry unless a slot is set on it first.
        SearchMatch clone = new SearchMatch();
        
        clone.setUploadID(getUploadID());
        clone.setOrder(getOrder());
        clone.setServerMatchTime(getServerMatchTime());
        clone.setElapsedTime(getElapsedTime());
        clone.setX(getX());
        clone.setY(getY());
        clone.setIsMatched(getIsMatched());
        clone.setExpectedCaptureID(getExpectedCaptureID());
        clone.setOverlayCaptureID(getOverlayCaptureID());
        
        return (clone);
    }
    @Override
    public String toString ()
    {
        return (new ToStringBuilder(this)
            .append("UploadID", m_uploadID)
            .append("Order", m_order)
            .append("ServerMatchTime", m_serverMatchTime)
            .append("ElapsedTime", m_elapsedTime)
            .append("X", m_x)
            .append("Y", m_y)
            .append("IsMatched", m_isMatched)
            .append("ExpectedCaptureID", m_expectedCaptureID)
            .append("OverlayCaptureID", m_overlayCaptureID)
            .toString());
    }
}
