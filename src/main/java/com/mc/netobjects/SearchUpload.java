/*
 * Holds an upload ID and an order number and moves them between a NetObject slot, another
 * SearchUpload and JAXB XML. A slot grown by the message constructor, or adopted by fromNetObject,
 * is filled by the next toNetObject and then released. After that, each export grows a fresh
 * "SearchUpload" entry in the parent message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SearchUpload")
public class SearchUpload 
{
    NetObject m_netObject = null;
    int       m_uploadID = 0;
    int       m_order = 0;
    /** Default constructor to provide XML and incremental XML reading and writing support. */
    public SearchUpload ()
    {
    }
    public SearchUpload (NetMessage parentMessage)
    {
        // Without a parent no slot is reserved, and the first export grows one in the message it
        // is given.
        if (parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("SearchUpload");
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
    public void fromSearchUpload (SearchUpload srcObject)
    {
        // m_netObject is not copied, so each record keeps its own export target.
        m_uploadID = srcObject.m_uploadID;
        m_order = srcObject.m_order;
    }
    public void fromNetObject (NetObject importObj)
    {
        // The imported object becomes the export target, so an import followed by toNetObject
        // writes back in place.
        m_netObject = importObj;
        m_uploadID = importObj.getInt("UploadID");
        m_order = importObj.getInt("Order");
    }
    public void toNetObject (NetMessage parentMessage)
    {
        NetObject exportObj;
        
        if (m_netObject != null)
        {
            exportObj = m_netObject;

            // Clearing the slot after use means two exports of one record produce two entries in
            // the message.
            m_netObject = null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("SearchUpload");
        }

        exportObj.putInt("UploadID", m_uploadID);
        exportObj.putInt("Order", m_order);
    }
    @Override
    public SearchUpload clone ()
    {
        // The copy has no slot, so its export always grows a new entry unless fromNetObject runs
        // first.
        SearchUpload clone = new SearchUpload();
        
        clone.setUploadID(getUploadID());
        clone.setOrder(getOrder());
        
        return (clone);
    }
    @Override
    public String toString ()
    {
        return (new ToStringBuilder(this)
            .append("UploadID", m_uploadID)
            .append("Order", m_order)
            .toString());
    }
}
