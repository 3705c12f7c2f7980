package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Mirrors one "DeviceWikiCustomerTeamNote" child NetObject of a NetMessage, and is also bound to
 * XML through the annotated getters. The key strings in fromNetObject and toNetObject must match
 * each other and the NetObject's own keys.
 */
@XmlRootElement(name = "DeviceWikiCustomerTeamNote")
public class DeviceWikiCustomerTeamNote {
	//
	// The underlying object for this message.
	//
	NetObject m_netObject = null;

	// This variable holds the data for the NoteID member
	int m_noteID = 0;

	// This variable holds the data for the DeviceMCD member
	int m_deviceMCD = 0;

	// This variable holds the data for the DeviceCustomerTeamNoteID member
	int m_deviceCustomerTeamNoteID = 0;

	// This variable holds the data for the NoteTitle member
	String m_noteTitle = "";

	// This variable holds the data for the NoteDescription member
	String m_noteDescription = "";

	// This variable holds the data for the CreateByMuserName member
	String m_createByMuserName = null;

	// This variable holds the data for the CreatedAt member
	long m_createdAt = 0;

	// This variable holds the data for the UpdatedByMuserName member
	String m_updatedByMuserName = null;

	// This variable holds the data for the UpdatedAt member
	long m_updatedAt = 0;

	// This variable holds the data for the LastChangedAt member
	long m_lastChangedAt = 0;

	//
	// Constructor. Used when contructing by an external class
	//
	public DeviceWikiCustomerTeamNote() {
	}

	//
	// Constructor. Used when constructing by a parent NetObject
	//
	public DeviceWikiCustomerTeamNote(NetMessage parentMessage) {
		//
		// Make the new object, and link it in, if there is a parent.
		//
		if (parentMessage != null)
			m_netObject = parentMessage
					.growNetObjects("DeviceWikiCustomerTeamNote");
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
	 * The XML element name comes from the annotation, not the getter name, so renaming the getter
	 * leaves the XML unchanged.
	 */
	@XmlElement(name = "NoteID")
	public int getNoteID() {
		return m_noteID;
	}

	public void setNoteID(int newValue) {
		m_noteID = newValue;
	}

	@XmlElement(name = "DeviceMCD")
	public int getDeviceMCD() {
		return m_deviceMCD;
	}

	public void setDeviceMCD(int newValue) {
		m_deviceMCD = newValue;
	}

	@XmlElement(name = "DeviceCustomerTeamNoteID")
	public int getDeviceCustomerTeamNoteID() {
		return m_deviceCustomerTeamNoteID;
	}

	public void setDeviceCustomerTeamNoteID(int newValue) {
		m_deviceCustomerTeamNoteID = newValue;
	}

	/**
	 * Starts as an empty string, unlike the two name fields, which start null. A default-built
	 * note therefore exports "" here rather than null.
	 */
	@XmlElement(name = "NoteTitle")
	public String getNoteTitle() {
		return m_noteTitle;
	}

	public void setNoteTitle(String newValue) {
		m_noteTitle = newValue;
	}

	@XmlElement(name = "NoteDescription")
	public String getNoteDescription() {
		return m_noteDescription;
	}

	public void setNoteDescription(String newValue) {
		m_noteDescription = newValue;
	}

	@XmlElement(name = "CreateByMuserName")
	public String getCreateByMuserName() {
		return m_createByMuserName;
	}

	public void setCreateByMuserName(String newValue) {
		m_createByMuserName = newValue;
	}

	/**
	 * A long read with getLong and written with putLong. Changing its type means changing both
	 * calls and the accessors together.
	 */
	@XmlElement(name = "CreatedAt")
	public long getCreatedAt() {
		return m_createdAt;
	}

	public void setCreatedAt(long newValue) {
		m_createdAt = newValue;
	}

	@XmlElement(name = "UpdatedByMuserName")
	public String getUpdatedByMuserName() {
		return m_updatedByMuserName;
	}

	public void setUpdatedByMuserName(String newValue) {
		m_updatedByMuserName = newValue;
	}

	@XmlElement(name = "UpdatedAt")
	public long getUpdatedAt() {
		return m_updatedAt;
	}

	public void setUpdatedAt(long newValue) {
		m_updatedAt = newValue;
	}

	@XmlElement(name = "LastChangedAt")
	public long getLastChangedAt() {
		return m_lastChangedAt;
	}

	public void setLastChangedAt(long newValue) {
		m_lastChangedAt = newValue;
	}

	//
	// Fills in the values based on the values in the provided object.
	//
	public void fromDeviceWikiCustomerTeamNote(
			DeviceWikiCustomerTeamNote srcObject) {
		// Copies values only and leaves m_netObject as it was. A later toNetObject still writes
		// into this object's own NetObject, not the source's.
		m_noteID = srcObject.m_noteID;
		m_deviceMCD = srcObject.m_deviceMCD;
		m_deviceCustomerTeamNoteID = srcObject.m_deviceCustomerTeamNoteID;
		m_noteTitle = srcObject.m_noteTitle;
		m_noteDescription = srcObject.m_noteDescription;
		m_createByMuserName = srcObject.m_createByMuserName;
		m_createdAt = srcObject.m_createdAt;
		m_updatedByMuserName = srcObject.m_updatedByMuserName;
		m_updatedAt = srcObject.m_updatedAt;
		m_lastChangedAt = srcObject.m_lastChangedAt;
	}

	//
	// This method is used to populate this object based on the supplied
	// NetObject.
	//
	public void fromNetObject(NetObject importObj) {
		// Held so that the next toNetObject writes back into this same object instead of growing a
		// new child. Every field, including the two that start as "", takes whatever getString
		// returns.
		m_netObject = importObj;

		// Extract the NoteID from the NetObject
		m_noteID = importObj.getInt("NoteID");

		// Extract the DeviceMCD from the NetObject
		m_deviceMCD = importObj.getInt("DeviceMCD");

		// Extract the DeviceCustomerTeamNoteID from the NetObject
		m_deviceCustomerTeamNoteID = importObj
				.getInt("DeviceCustomerTeamNoteID");

		// Extract the NoteTitle from the NetObject
		m_noteTitle = importObj.getString("NoteTitle");

		// Extract the NoteDescription from the NetObject
		m_noteDescription = importObj.getString("NoteDescription");

		// Extract the CreateByMuserName from the NetObject
		m_createByMuserName = importObj.getString("CreateByMuserName");

		// Extract the CreatedAt from the NetObject
		m_createdAt = importObj.getLong("CreatedAt");

		// Extract the UpdatedByMuserName from the NetObject
		m_updatedByMuserName = importObj.getString("UpdatedByMuserName");

		// Extract the UpdatedAt from the NetObject
		m_updatedAt = importObj.getLong("UpdatedAt");

		// Extract the LastChangedAt from the NetObject
		m_lastChangedAt = importObj.getLong("LastChangedAt");
	}

	//
	// Used to export this object to a new NetObject, or one if it already
	// exists.
	//
	public void toNetObject(NetMessage parentMessage) {
		// parentMessage is only read when no NetObject is held, so it must be non-null in that
		// case or the grow call fails.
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
			// Only the first export after fromNetObject, or after the parent constructor, reuses
			// that object. Each later call appends another "DeviceWikiCustomerTeamNote" child to
			// parentMessage.
			m_netObject = null;
		} else {
			//
			// Make the new object, and link it in.
			//
			exportObj = parentMessage
					.growNetObjects("DeviceWikiCustomerTeamNote");
		}

		// Assign back the NoteID member.
		exportObj.putInt("NoteID", m_noteID);

		// Assign back the DeviceMCD member.
		exportObj.putInt("DeviceMCD", m_deviceMCD);

		// Assign back the DeviceCustomerTeamNoteID member.
		exportObj.putInt("DeviceCustomerTeamNoteID", m_deviceCustomerTeamNoteID);

		// Assign back the NoteTitle member.
		exportObj.putString("NoteTitle", m_noteTitle);

		// Assign back the NoteDescription member.
		exportObj.putString("NoteDescription", m_noteDescription);

		// Assign back the CreateByMuserName member.
		exportObj.putString("CreateByMuserName", m_createByMuserName);

		// Assign back the CreatedAt member.
		exportObj.putLong("CreatedAt", m_createdAt);

		// Assign back the UpdatedByMuserName member.
		exportObj.putString("UpdatedByMuserName", m_updatedByMuserName);

		// Assign back the UpdatedAt member.
		exportObj.putLong("UpdatedAt", m_updatedAt);

		// Assign back the LastChangedAt member.
		exportObj.putLong("LastChangedAt", m_lastChangedAt);
	}

	/**
	 * Return a copy of the object
	 */
	@Override
	public DeviceWikiCustomerTeamNote clone() {
		// The copy holds no NetObject, so exporting it always grows a new child. String fields
		// share the same references, which is harmless because strings are immutable.
		DeviceWikiCustomerTeamNote clone = new DeviceWikiCustomerTeamNote();

		// Clone the NoteID member.
		clone.setNoteID(this.getNoteID());

		// Clone the DeviceMCD member.
		clone.setDeviceMCD(this.getDeviceMCD());

		// Clone the DeviceCustomerTeamNoteID member.
		clone.setDeviceCustomerTeamNoteID(this.getDeviceCustomerTeamNoteID());

		// Clone the NoteTitle member.
		clone.setNoteTitle(this.getNoteTitle());

		// Clone the NoteDescription member.
		clone.setNoteDescription(this.getNoteDescription());

		// Clone the CreateByMuserName member.
		clone.setCreateByMuserName(this.getCreateByMuserName());

		// Clone the CreatedAt member.
		clone.setCreatedAt(this.getCreatedAt());

		// Clone the UpdatedByMuserName member.
		clone.setUpdatedByMuserName(this.getUpdatedByMuserName());

		// Clone the UpdatedAt member.
		clone.setUpdatedAt(this.getUpdatedAt());

		// Clone the LastChangedAt member.
		clone.setLastChangedAt(this.getLastChangedAt());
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
		// The NetObject link is left out; only the ten values are shown.
		return new ToStringBuilder(this).append("NoteID", m_noteID)
				.append("DeviceMCD", m_deviceMCD)
				.append("DeviceCustomerTeamNoteID", m_deviceCustomerTeamNoteID)
				.append("NoteTitle", m_noteTitle)
				.append("NoteDescription", m_noteDescription)
				.append("CreateByMuserName", m_createByMuserName)
				.append("CreatedAt", m_createdAt)
				.append("UpdatedByMuserName", m_updatedByMuserName)
				.append("UpdatedAt", m_updatedAt)
				.append("LastChangedAt", m_lastChangedAt).toString();
	}
}
