package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Http content from an http request
 */

@XmlRootElement(name = "HttpContent")
public class HttpContent
{
    /**
     * This is the child NetObject this instance writes into. It is null for a standalone instance
     * and is cleared after each toNetObject.
     */
    NetObject m_netObject = null;
    /**
     * Content starts as an empty string, so getContent returns non-null until setContent or
     * fromNetObject assigns something else.
     */
    String m_content = "";

    /**
     * Constructor used to create a brand new standalone NetObject
     */
    public HttpContent()
    {
    }

    /**
     * Constructor used to create a new NetObject that is part of a larger aggregate NetMessage
     * @param parentMessage the message to grow the object in, or null if standalone
     */
    public HttpContent(NetMessage parentMessage)
    {
        if(parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("HttpContent");
        }
    }

    /**
     * Return the member netObject, if non null.
     * @return the NetObject or null if it doesn't exist
     */
    public NetObject getNetObject()
    {
        return(m_netObject);
    }

    /**
     * The contents of the page
     */
    @XmlElement(name = "Content")
    public String getContent()
    {
        return(m_content);
    }

    public void setContent(String newValue)
    {
        m_content = newValue;
    }

    /**
     * Assign srcObject to this object, becoming a duplicate. This will be forced to the attributes of this object.
     * Note that the m_netObject is ignored.
     * @param srcObject the object to copy
     */
    public void fromHttpContent(HttpContent srcObject)
    {
        m_content = srcObject.m_content;
    }

    /**
     * Convert from a child of a NetMessage
     * @param importObj the NetObject to pull data from.
     */
    public void fromNetObject(NetObject importObj)
    {
        // Keeping the imported object means a later toNetObject writes back into this same child
        // instead of growing a new one.
        m_netObject = importObj;

        m_content = importObj.getString("Content");
    }

    /**
     * Convert this object to a NetObject and add to the passed in NetMessage. Note that it will operate 
     * with the following rules:
     * <ul>
     * <li>If m_netObject is null then parentMessage.growNetObjects() is called to create the object
     * <li>If m_netObject is non null, that object is used and m_netObject is nulled
     * </ul>
     * Effectively this function will add a single NetObject as a child.
     * @param parentMessage the message to fill with data
     */
    public void toNetObject(NetMessage parentMessage)
    {
        NetObject exportObj = null;

        if(m_netObject != null)
        {
            exportObj = m_netObject;
            // Clearing the held object makes a second toNetObject grow a fresh child. From then
            // on, parentMessage must be non-null.
            m_netObject = null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("HttpContent");
        }

        // The key must match the one read in fromNetObject, or the content is lost on import.
        exportObj.putString("Content", m_content);
    }

    /**
     * Create and return a new object with the same values as this.
     * Note that the m_netObject is ignored.
     * @return the newly created copy
     */
    @Override
    public HttpContent clone()
    {
        HttpContent obj = new HttpContent();

        obj.setContent(getContent());
        
        return(obj);
    }

    @Override
    public String toString()
    {
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("Content", m_content);
        return(sb.toString());
    }
}
