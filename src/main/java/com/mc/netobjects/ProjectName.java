/*
 * Holds one project's ID and name as a nested entry inside a NetMessage, and can also be bound to
 * XML. An instance may be attached to a NetObject: the parent-message constructor grows one,
 * fromNetObject adopts the imported one, and toNetObject writes into it once and then detaches.
 * clone and fromProjectName copy only the ID and name, never the attachment.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ProjectName")
public class ProjectName {
	/**
	 * Null while unattached; toNetObject then grows a new object from the parent message.
	 */
	NetObject		m_netObject	= null;
	int				m_id	= 0;
	String			m_name	= null;
	
	public ProjectName() {
	}

	public ProjectName(NetMessage parentMessage) {
		// A null parent leaves the entry unattached, just as the no-arg constructor does.
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("ProjectName");
		}
	}

	public NetObject getNetObject() {
		return(m_netObject);
	}

	@XmlElement(name="ID")
	public int getID() {
		return(m_id);
	}
	public void setID(int newValue) {
		m_id = newValue;
	}

	@XmlElement(name="Name")
	public String getName() {
		return(m_name);
	}
	public void setName(String newValue) {
		m_name = newValue;
	}

	public void fromProjectName(ProjectName srcObject) {
		m_id = srcObject.m_id;
		m_name = srcObject.m_name;
	}

	public void fromNetObject(NetObject importObj) {
		// importObj must be non-null; it becomes the attachment that the next toNetObject call
		// writes into.
		m_netObject = importObj;
		m_id = importObj.getInt("ID");
		m_name = importObj.getString("Name");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject		exportObj;
		
		// reuse the attached net object once, otherwise add a new one to the parent
		if (m_netObject != null) {
			exportObj = m_netObject;
			// After this detach, a second call adds a fresh ProjectName object to parentMessage
			// instead of rewriting this one, so parentMessage must then be non-null.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("ProjectName");
		}
		exportObj.putInt("ID", m_id);
		exportObj.putString("Name", m_name);
	}

	@Override
	public ProjectName clone() {
		ProjectName			clone;
		
		clone = new ProjectName();
		clone.setID(getID());
		clone.setName(getName());
		return(clone);
	}

	@Override
	public String toString() {
		return(new ToStringBuilder(this)
				.append("ID", m_id)
				.append("Name", m_name)
				.toString()
				);
	}
}
