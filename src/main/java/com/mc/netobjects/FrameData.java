/*
 * Carries a frame id and a frame timestamp as one nested object inside a network message, read
 * from and written to a NetObject keyed "FrameData". The object may hold a NetObject slot: the
 * parent-message constructor grows one, fromNetObject adopts the imported one, and toNetObject
 * fills it or, with no slot, grows a new one from the target message. clone and fromFrameData copy
 * the two values but not the slot, and toString lists them.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FrameData")
public class FrameData
{
    /**
     * Slot for the next export; it stays null after the no-argument constructor or a null parent
     * message.
     */
    NetObject m_netObject = null;
    int m_frameId = 0;
    long m_frameTimestamp = 0;
    
    public NetObject getNetObject() { return m_netObject; }
    @XmlElement(name = "FrameId")
    public int getFrameId() { return m_frameId;  }
    public void setFrameId(int newValue) { m_frameId = newValue; }
    @XmlElement(name = "FrameTimestamp")
    public long getFrameTimestamp() { return m_frameTimestamp;  }
    public void setFrameTimestamp(long newValue) { m_frameTimestamp = newValue; }
    
    public FrameData() { }
    
    public FrameData(NetMessage parentMessage)
    {
        if (parentMessage != null)
        {
            m_netObject = parentMessage.growNetObjects("FrameData");
        }
    }
    
    public void fromFrameData(FrameData srcObject)
    { 
        m_frameId = srcObject.m_frameId;
        m_frameTimestamp = srcObject.m_frameTimestamp;
    }
    
    public void fromNetObject(NetObject importObj)
    { 
        m_netObject = importObj;
        m_frameId = importObj.getInt("FrameId");
        m_frameTimestamp = importObj.getLong("FrameTimestamp");
    }

    public void toNetObject(NetMessage targetMessage)
    { 
        NetObject exportObj = null;
        
        if (m_netObject != null)
        {
            exportObj = m_netObject;
            // Clearing the slot after taking it means a second toNetObject grows a new FrameData
            // object in the target message instead of rewriting this one.
            m_netObject = null;
        }
        else exportObj = targetMessage.growNetObjects("FrameData");
        
        exportObj.putInt("FrameId", m_frameId);
        exportObj.putLong("FrameTimestamp", m_frameTimestamp);
    }
    
    @Override
    public FrameData clone()
    {
        FrameData clone = new FrameData();
        clone.setFrameId(this.getFrameId());
        clone.setFrameTimestamp(this.getFrameTimestamp());
        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).append("FrameId", m_frameId).append("FrameTimestamp", m_frameTimestamp).toString();
    }

}
