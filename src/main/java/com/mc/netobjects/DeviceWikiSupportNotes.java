package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Mirrors one "DeviceWikiSupportNotes" child NetObject of a NetMessage, and is also bound to XML.
 * The key strings in fromNetObject and toNetObject must match each other and the NetObject's own
 * keys.
 */
@XmlRootElement(name = "DeviceWikiSupportNotes")
public class DeviceWikiSupportNotes {
	//
	// The underlying object for this message.
	//
	NetObject m_netObject = null;

	// This variable holds the data for the IsSupportNotesAvaialble member
	boolean m_isSupportNotesAvaialble = false;

	// This variable holds the data for the SupportProblemInfo member
	String m_supportProblemInfo = null;

	// This variable holds the data for the SupportProblemDetail member
	String m_supportProblemDetail = null;

	// This variable holds the data for the SupportETA member
	long m_supportETA = 0;

	//
	// Constructor. Used when contructing by an external class
	//
	public DeviceWikiSupportNotes() {
	}

	//
	// Constructor. Used when constructing by a parent NetObject
	//
	public DeviceWikiSupportNotes(NetMessage parentMessage) {
		//
		// Make the new object, and link it in, if there is a parent.
		//
		if (parentMessage != null)
			m_netObject = parentMessage
					.growNetObjects("DeviceWikiSupportNotes");
	}

	//
	// Get the underlying NetObject for this object.
	//
	public NetObject getNetObject() {
		// Returns null when built with the default constructor or a null parent. It is null again
		// after toNetObject has used the held object.
		return m_netObject;
	}

	/**
	 * The spelling "IsSupportNotesAvaialble" is shared by the XML name, the NetObject key and the
	 * accessors. Changing it in one place alone breaks the match with the others.
	 */
	@XmlElement(name = "IsSupportNotesAvaialble")
	public boolean getIsSupportNotesAvaialble() {
		return m_isSupportNotesAvaialble;
	}

	public void setIsSupportNotesAvaialble(boolean newValue) {
		m_isSupportNotesAvaialble = newValue;
	}

	@XmlElement(name = "SupportProblemInfo")
	public String getSupportProblemInfo() {
		return m_supportProblemInfo;
	}

	public void setSupportProblemInfo(String newValue) {
		m_supportProblemInfo = newValue;
	}

	@XmlElement(name = "SupportProblemDetail")
	public String getSupportProblemDetail() {
		return m_supportProblemDetail;
	}

	public void setSupportProblemDetail(String newValue) {
		m_supportProblemDetail = newValue;
	}

	/**
	 * A long read with getLong and written with putLong, so its type must match on both sides.
	 */
	@XmlElement(name = "SupportETA")
	public long getSupportETA() {
		return m_supportETA;
	}

	public void setSupportETA(long newValue) {
		m_supportETA = newValue;
	}

	//
	// Fills in the values based on the values in the provided object.
	//
	public void fromDeviceWikiSupportNotes(DeviceWikiSupportNotes srcObject) {
		// Copies values only and leaves m_netObject as it was.
		m_isSupportNotesAvaialble = srcObject.m_isSupportNotesAvaialble;
		m_supportProblemInfo = srcObject.m_supportProblemInfo;
		m_supportProblemDetail = srcObject.m_supportProblemDetail;
		m_supportETA = srcObject.m_supportETA;
	}

	//
	// This method is used to populate this object based on the supplied
	// NetObject.
	//
	public void fromNetObject(NetObject importObj) {
		// Held so that the next toNetObject writes back into this same object instead of growing a
		// new child.
		m_netObject = importObj;

		// Extract the IsSupportNotesAvaialble from the NetObject
		m_isSupportNotesAvaialble = importObj
				.getBool("IsSupportNotesAvaialble");

		// Extract the SupportProblemInfo from the NetObject
		m_supportProblemInfo = importObj.getString("SupportProblemInfo");

		// Extract the SupportProblemDetail from the NetObject
		m_supportProblemDetail = importObj.getString("SupportProblemDetail");

		// Extract the SupportETA from the NetObject
		m_supportETA = importObj.getLong("SupportETA");
	}

	//
	// Used to export this object to a new NetObject, or one if it already
	// exists.
	//
	public void toNetObject(NetMessage parentMessage) {
		// parentMessage is only read when no NetObject is held, so it must be non-null in that
		// case.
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
			// "DeviceWikiSupportNotes" child to parentMessage.
			m_netObject = null;
		} else {
			//
			// Make the new object, and link it in.
			//
			exportObj = parentMessage
					.growNetObjects("DeviceWikiSupportNotes");
		}

		// Assign back the IsSupportNotesAvaialble member.
		exportObj.putBool("IsSupportNotesAvaialble",
				m_isSupportNotesAvaialble);

		// Assign back the SupportProblemInfo member.
		exportObj.putString("SupportProblemInfo", m_supportProblemInfo);

		// Assign back the SupportProblemDetail member.
		exportObj.putString("SupportProblemDetail", m_supportProblemDetail);

		// Assign back the SupportETA member.
		exportObj.putLong("SupportETA", m_supportETA);
	}

	/**
	 * Return a copy of the object
	 */
	@Override
	public DeviceWikiSupportNotes clone() {
		// The copy holds no NetObject, so exporting it always grows a new child.
		DeviceWikiSupportNotes clone = new DeviceWikiSupportNotes();

		// Clone the IsSupportNotesAvaialble member.
		clone.setIsSupportNotesAvaialble(this.getIsSupportNotesAvaialble());

		// Clone the SupportProblemInfo member.
		clone.setSupportProblemInfo(this.getSupportProblemInfo());

		// Clone the SupportProblemDetail member.
		clone.setSupportProblemDetail(this.getSupportProblemDetail());

		// Clone the SupportETA member.
		clone.setSupportETA(this.getSupportETA());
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
		return new ToStringBuilder(this)
				.append("IsSupportNotesAvaialble",
						m_isSupportNotesAvaialble)
				.append("SupportProblemInfo", m_supportProblemInfo)
				.append("SupportProblemDetail", m_supportProblemDetail)
				.append("SupportETA", m_supportETA).toString();
	}
}
