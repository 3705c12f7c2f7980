/*
 * Carries a single frame id as a nested NetObject keyed "FrameID" inside a network message. The
 * parent-message constructor or fromNetObject sets the slot that toNetObject fills; with no slot,
 * toNetObject grows one from the target message, and clone copies only the id.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FrameID")
public class FrameID
{
    NetObject m_netObject = null;
    int m_frameID = 0;
    
    public NetObject getNetObject() { return m_netObject; }
    @XmlElement(name = "FrameID")
    public int getFrameID() { return m_frameID;  }
    public void setFrameID(int newValue) { m_frameID = newValue; }
    
    public FrameID() { }
    
    public FrameID(NetMessage parentMessage)
    {
        if (parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("FrameID");
        }
    }
    
    /**
     * Copies the id alone; m_netObject keeps its current value.
     */
    public void fromFrameID(FrameID srcObject)
    { 
        m_frameID = srcObject.m_frameID;
    }
    
    public void fromNetObject(NetObject importObj)
    { 
        m_netObject = importObj;
        m_frameID = importObj.getInt("FrameID");
    }

    public void toNetObject(NetMessage targetMessage)
    { 
        NetObject exportObj = null;
        
        if (m_netObject != null)
        {
            exportObj = m_netObject;
            // The held slot is used for one export; a later call grows a fresh object in
            // targetMessage, which must then be non-null.
            m_netObject = null;
        }
        else exportObj = targetMessage.growNetObjects("FrameID");
        
        exportObj.putInt("FrameID", m_frameID);
    }
    
    @Override
    public FrameID clone()
    {
        FrameID clone = new FrameID();
        clone.setFrameID(this.getFrameID());
        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).append("FrameID", m_frameID).toString();
    }

}
