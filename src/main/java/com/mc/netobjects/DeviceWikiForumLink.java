package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Mirrors one "DeviceWikiForumLink" child NetObject of a NetMessage, and is also bound to XML. The
 * key strings in fromNetObject and toNetObject must match each other.
 */
@XmlRootElement(name = "DeviceWikiForumLink")
public class DeviceWikiForumLink {
	//
	// The underlying object for this message.
	//
	NetObject m_netObject = null;

	// This variable holds the data for the LinkType member
	int m_linkType = 0;

	// This variable holds the data for the PostCount member
	int m_postCount = 0;

	// This variable holds the data for the ForumLink member
	String m_forumLink = null;

	// This variable holds the data for the ForumName member
	String m_forumName = null;

	//
	// Constructor. Used when contructing by an external class
	//
	public DeviceWikiForumLink() {
	}

	//
	// Constructor. Used when constructing by a parent NetObject
	//
	public DeviceWikiForumLink(NetMessage parentMessage) {
		//
		// Make the new object, and link it in, if there is a parent.
		//
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects("DeviceWikiForumLink");
	}

	//
	// Get the underlying NetObject for this object.
	//
	public NetObject getNetObject() {
		// Returns null when built with the default constructor or a null parent. It is null again
		// after toNetObject has used the held object.
		return m_netObject;
	}

	@XmlElement(name = "LinkType")
	public int getLinkType() {
		return m_linkType;
	}

	public void setLinkType(int newValue) {
		m_linkType = newValue;
	}

	@XmlElement(name = "PostCount")
	public int getPostCount() {
		return m_postCount;
	}

	public void setPostCount(int newValue) {
		m_postCount = newValue;
	}

	@XmlElement(name = "ForumLink")
	public String getForumLink() {
		return m_forumLink;
	}

	public void setForumLink(String newValue) {
		m_forumLink = newValue;
	}

	@XmlElement(name = "ForumName")
	public String getForumName() {
		return m_forumName;
	}

	public void setForumName(String newValue) {
		m_forumName = newValue;
	}

	//
	// Fills in the values based on the values in the provided object.
	//
	public void fromDeviceWikiForumLink(DeviceWikiForumLink srcObject) {
		// Copies values only; m_netObject is left as it was.
		m_linkType = srcObject.m_linkType;
		m_postCount = srcObject.m_postCount;
		m_forumLink = srcObject.m_forumLink;
		m_forumName = srcObject.m_forumName;
	}

	//
	// This method is used to populate this object based on the supplied
	// NetObject.
	//
	public void fromNetObject(NetObject importObj) {
		// Held so that the next toNetObject writes back into this same object.
		m_netObject = importObj;

		// Extract the LinkType from the NetObject
		m_linkType = importObj.getInt("LinkType");

		// Extract the PostCount from the NetObject
		m_postCount = importObj.getInt("PostCount");

		// Extract the ForumLink from the NetObject
		m_forumLink = importObj.getString("ForumLink");

		// Extract the ForumName from the NetObject
		m_forumName = importObj.getString("ForumName");
	}

	//
	// Used to export this object to a new NetObject, or one if it already
	// exists.
	//
	public void toNetObject(NetMessage parentMessage) {
		// parentMessage must be non-null when no NetObject is held, since only then is it used to
		// grow a child.
		NetObject exportObj;

		//
		// If the object already exists, convert it. Otherwise create a new one
		//
		if (m_netObject != null) {
			//
			// Grab the existing NetObject, and set the NetObject member to
			// null. That way, if this gets called again, it won't reuse
			// the same NetObject.
			//
			exportObj = m_netObject;
			// Only the first export reuses the held object. Each later call appends another
			// "DeviceWikiForumLink" child to parentMessage.
			m_netObject = null;
		} else {
			//
			// Make the new object, and link it in.
			//
			exportObj = parentMessage.growNetObjects("DeviceWikiForumLink");
		}

		// Assign back the LinkType member.
		exportObj.putInt("LinkType", m_linkType);

		// Assign back the PostCount member.
		exportObj.putInt("PostCount", m_postCount);

		// Assign back the ForumLink member.
		exportObj.putString("ForumLink", m_forumLink);

		// Assign back the ForumName member.
		exportObj.putString("ForumName", m_forumName);
	}

	/**
	 * Return a copy of the object
	 */
	@Override
	public DeviceWikiForumLink clone() {
		// The copy holds no NetObject, so exporting it always grows a new child.
		DeviceWikiForumLink clone = new DeviceWikiForumLink();

		// Clone the LinkType member.
		clone.setLinkType(this.getLinkType());

		// Clone the PostCount member.
		clone.setPostCount(this.getPostCount());

		// Clone the ForumLink member.
		clone.setForumLink(this.getForumLink());

		// Clone the ForumName member.
		clone.setForumName(this.getForumName());
		return clone;
	}

	/**
	 * Creates a string representation of this object based on the default
	 * toString style.
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("LinkType", m_linkType)
				.append("PostCount", m_postCount)
				.append("ForumLink", m_forumLink)
				.append("ForumName", m_forumName).toString();
	}
}
