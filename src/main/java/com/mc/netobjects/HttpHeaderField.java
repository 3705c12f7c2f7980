package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * An individual header field for an HTTP message
 */

@XmlRootElement(name = "HttpHeaderField")
public class HttpHeaderField
{
    /**
     * This is the child NetObject this instance writes into. It is null for a standalone instance
     * and is cleared after each toNetObject.
     */
    NetObject m_netObject = null;
    /**
     * Key and value start as null, and toNetObject writes them as they are.
     */
    String m_key = null;
    String m_value = null;

    /**
     * Constructor used to create a brand new standalone NetObject
     */
    public HttpHeaderField()
    {
    }

    /**
     * Constructor used to create a new NetObject that is part of a larger aggregate NetMessage
     * @param parentMessage the message to grow the object in, or null if standalone
     */
    public HttpHeaderField(NetMessage parentMessage)
    {
        if(parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("HttpHeaderField");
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
     * The key of the header field
     */
    @XmlElement(name = "Key")
    public String getKey()
    {
        return(m_key);
    }

    public void setKey(String newValue)
    {
        m_key = newValue;
    }

    /**
     * The value of the header field
     */
    @XmlElement(name = "Value")
    public String getValue()
    {
        return(m_value);
    }

    public void setValue(String newValue)
    {
        m_value = newValue;
    }

    /**
     * Assign srcObject to this object, becoming a duplicate. This will be forced to the attributes of this object.
     * Note that the m_netObject is ignored.
     * @param srcObject the object to copy
     */
    public void fromHttpHeaderField(HttpHeaderField srcObject)
    {
        m_key = srcObject.m_key;
        m_value = srcObject.m_value;
    }

    /**
     * Convert from a child of a NetMessage
     * @param importObj the NetObject to pull data from.
     */
    public void fromNetObject(NetObject importObj)
    {
        // Keeping the imported object means a later toNetObject writes back into this same child
        // instead of adding another.
        m_netObject = importObj;

        m_key = importObj.getString("Key");
        m_value = importObj.getString("Value");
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
            // Clearing the held object makes a second call grow a new child. From then on,
            // parentMessage must be non-null.
            m_netObject = null;
        }
        else
        {
            exportObj = parentMessage.growNetObjects("HttpHeaderField");
        }

        // These keys must match the ones read in fromNetObject. Renaming one side alone loses that
        // value on import.
        exportObj.putString("Key", m_key);
        exportObj.putString("Value", m_value);
    }

    /**
     * Create and return a new object with the same values as this.
     * Note that the m_netObject is ignored.
     * @return the newly created copy
     */
    @Override
    public HttpHeaderField clone()
    {
        // The copy holds no NetObject, so toNetObject on the copy always grows a new child.
        HttpHeaderField obj = new HttpHeaderField();

        obj.setKey(getKey());
        obj.setValue(getValue());
        
        return(obj);
    }

    @Override
    public String toString()
    {
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("Key", m_key);
        sb.append("Value", m_value);
        return(sb.toString());
    }
}
