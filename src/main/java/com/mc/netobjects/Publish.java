/*
 * Holds a project ID and a version and binds them to a "Publish" NetObject inside a parent
 * NetMessage. Unlike the message classes here, it does not extend NetMessageProxy. It either grows
 * its own child object at construction or adopts one in fromNetObject, and toNetObject then writes
 * into that object.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "Publish")
public class Publish
{
    /**
     * The child object that toNetObject writes into. When it is null, toNetObject has to grow a
     * new child from the parent message.
     */
    NetObject m_netObject = null;
    
    int m_projectID    = 0;
    long m_version = 0;
    
    public Publish()
    {
    }

    /**
     * A null parent leaves m_netObject null, so the child is only created later, when toNetObject
     * is given a parent.
     */
    public Publish(final NetMessage parentMessage)
    {
        if (null != parentMessage)
        {
            m_netObject = parentMessage.growNetObjects("Publish");
        }
    }
    
    public NetObject getNetObject()
    {
    	return m_netObject;
    }
    
	@XmlElement(name = "ProjectID")
	public int getProjectID()
	{
		return m_projectID;
	}
	
	public void setProjectID(final int newValue)
	{
		m_projectID = newValue;
	}

	@XmlElement(name = "Version")
	public long getVersion()
	{
		return m_version;
	}
	
	public void setVersion(final long newValue)
	{
		m_version = newValue;
	}
    
    /**
     * Copies only the two values. The source's NetObject is not taken over.
     */
    public void fromPublish(final Publish srcObject)
    {
        m_projectID = srcObject.m_projectID;
        m_version = srcObject.m_version;
    }
    
    /**
     * Keeps importObj, so a later toNetObject writes back into that same object instead of adding
     * a second "Publish" child.
     */
    public void fromNetObject(final NetObject importObj)
    {
    	m_netObject = importObj;
    	
        m_projectID = importObj.getInt("ProjectID");
        m_version = importObj.getLong("Version");
    }
    
	/**
	 * Uses the held object once and then clears it, so the next call grows a new "Publish" child
	 * from parentMessage. For example, after fromNetObject the first call writes into the imported
	 * object and the second adds a new child.
	 */
	public void toNetObject(final NetMessage parentMessage)
	{
		NetObject exportObj = null;
		if (null != m_netObject)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("Publish");
		}

		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putLong("Version", m_version);
	}
	
	/**
	 * The copy holds no NetObject, so its toNetObject grows a new child unless fromNetObject is
	 * called on it first.
	 */
	public Publish clone()
	{
		Publish clone = new Publish();
		
		clone.setProjectID(getProjectID());
		clone.setVersion(getVersion());
		
		return clone;
	}

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("ProjectID", m_projectID)
    	.append("Version", m_version)
        .toString();
    }

}
