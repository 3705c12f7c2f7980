/*
 * Pairs a collection type string with a collection ID string and moves them between a NetObject
 * slot, another SecondaryCollection and JAXB XML. The constructor that takes a message reserves a
 * "SecondaryCollection" slot, and fromNetObject adopts an existing one. toNetObject writes into
 * that slot once and then releases it. Both fields start null and are exported as whatever they
 * hold.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SecondaryCollection")
public class SecondaryCollection 
{
    NetObject m_netObject = null;
    String    m_collectionType = null;
    String    m_collectionID = null;
    /** Default constructor to provide XML and incremental XML reading and writing support. */
    public SecondaryCollection ()
    {
    }
    public SecondaryCollection (NetMessage parentMessage)
    {
        // A null parent leaves no slot, which defers growth to toNetObject; that call then needs a
        // non-null message.
        if (parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("SecondaryCollection");
        }
    }
    public NetObject getNetObject ()
    {
        return (m_netObject);
    }
    @XmlElement(name="CollectionType")
    public String getCollectionType ()
    {
        return (m_collectionType);
    }
    public void setCollectionType (String newValue)
    {
        m_collectionType = newValue;
    }
    @XmlElement(name="CollectionID")
    public String getCollectionID ()
    {
        return (m_collectionID);
    }
    public void setCollectionID (String newValue)
    {
        m_collectionID = newValue;
    }
    public void fromSecondaryCollection (SecondaryCollection srcObject)
    {
        // Only the two strings are copied; m_netObject stays as it was.
        m_collectionType = srcObject.m_collectionType;
        m_collectionID = srcObject.m_collectionID;
    }
    public void fromNetObject (NetObject importObj)
    {
        // The imported object becomes the export target, so an import followed by toNetObject
        // writes back in place.
        m_netObject = importObj;
        m_collectionType = importObj.getString("CollectionType");
        m_collectionID = importObj.getString("CollectionID");
    }
    public void toNetObject (NetMessage parentMessage)
    {
        NetObject exportObj;
        
        if (m_netObject != null)
        {
            exportObj = m_netObject;

            // Released here so a repeat export grows a new entry rather than writing into this one
            // again.
            m_netObject = null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("SecondaryCollection");
        }

        exportObj.putString("CollectionType", m_collectionType);
        exportObj.putString("CollectionID", m_collectionID);
    }
    @Override
    public SecondaryCollection clone ()
    {
        // The copy has no slot and exports into a freshly grown entry.
        SecondaryCollection clone = new SecondaryCollection();
        
        clone.setCollectionType(getCollectionType());
        clone.setCollectionID(getCollectionID());
        
        return (clone);
    }
    @Override
    public String toString ()
    {
        return (new ToStringBuilder(this)
            .append("CollectionType", m_collectionType)
            .append("CollectionID", m_collectionID)
            .toString());
    }
}
