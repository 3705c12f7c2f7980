/*
 * Holds one device feature record: an integer-keyed data object with a description, an ID, a
 * lookup flag and a name, and no reverse links to other objects. Each setter updates a per-field
 * modified flag through checkModified. toNetObject writes only the flagged fields, and
 * fromNetObject applies whichever fields an incoming message contains. Until a positive ID is
 * stored, getID returns the temporary ID, and updateObjectID replaces it once the matching temp ID
 * and class are confirmed. Copies made by cloneDataObject take every field, ID and flag from the
 * source.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

public class DeviceFeature extends DataObject {

	//=================================================================================================
	// CONSTRUCTOR
	//=================================================================================================

	public DeviceFeature(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public DeviceFeature(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public DeviceFeature(DeviceFeature primaryObject) {
		super(primaryObject);
	}

	//=================================================================================================
	// MODIFIED PROCESSING
	//=================================================================================================

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Hands only the first change of an existing primary object to the base class; new
		// objects, copies and objects already marked modified skip it.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {
			}
		}
	}

	//=================================================================================================
	// ATTRIBUTE METHODS - STRING REPRESENTATION
	//=================================================================================================

	protected String m_uiDisplay = null;
	
	//=================================================================================================
	// ATTRIBUTE METHODS - DEFINITION
	//=================================================================================================

	//---- Description

	private String m_description = null;
	private boolean m_descriptionModified;

	//---- ID

	private int m_id = 0;
	private boolean m_idModified;

	//---- IsLookup

	private boolean m_isLookup = false;
	private boolean m_isLookupModified;

	//---- Name

	private String m_name = null;
	private boolean m_nameModified;

	//=================================================================================================
	// MODIFIED PROCESSING


	@Override
	protected void markAllModifiedFlags() {
		// One flag per attribute; this method and clearModifiedFlags must list the same fields, or
		// toNetObject will miss or resend one.
		m_descriptionModified = true;
		m_idModified = true;
		m_isLookupModified = true;
		m_nameModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_descriptionModified = false;
		m_idModified = false;
		m_isLookupModified = false;
		m_nameModified = false;
	}

	//=================================================================================================
	// KEY METHODS - PUBLIC ACCESS
	//=================================================================================================

	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Null or non-numeric text throws NumberFormatException before setID runs.
		setID(Integer.valueOf(newID));
	}

	//=================================================================================================
	// GENERATED ATTRIBUTE METHODS - PUBLIC ACCESS
	//=================================================================================================

	//---- Description

	public String getDescription() {
		return m_description;
	}

	public void setDescription(String newValue) {
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	//---- ID

	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	public int getID() {
		// A stored ID of zero falls back to the temporary ID, so a new object with temp ID -7
		// reports -7.
		if (m_id == 0) {
			return getObjectTempID();
		} else {
			return m_id;
		}
	}

	public void setID(int newValue) {
		// Untracks only while no positive ID is stored or the ID changes, and always re-tracks
		// after the new value is in place.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		// The first positive ID for an object with a negative temp ID is not treated as a change:
		// with temp ID -2 and m_id 0, setID(10) keeps m_idModified unchanged.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
			//Do nothing
		} else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0) {
			// Counting the latch down once a positive ID exists releases anything waiting on it.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	//---- IsLookup

	public boolean getIsLookup() {
		return m_isLookup;
	}

	public void setIsLookup(boolean newValue) {
		// The flag is computed by checkModified from the old value, the new value and the current
		// flag, like the other setters.
		m_isLookupModified = checkModified(m_isLookup, newValue, m_isLookupModified);
		m_isLookup = newValue;
	}

	//---- Name

	public String getName() {
		return m_name;
	}

	public void setName(String newValue) {
		// Unlike DeviceFamily, names are stored at full length.
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	//=================================================================================================
	// SPECIAL METHODS - PUBLIC ACCESS
	//=================================================================================================

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	
	@Override
	public void fromString(String name) {
		setName(name);
	}

	@Override
	public String toString() {
		// The display string wins over the name; with both null the result is null.
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		} else {
			return m_name;
		}
	}

	@Override
	public void trackReferences() {
		// Feature objects hold no reverse links, so only the primary check remains.
		if (!isPrimaryObject()) {
			return;
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}
	}

	/**
	 * Deleting a feature cascades to nothing.
	 */
	@Override
	protected void deleteCascade() {
	}

	//=================================================================================================
	// OBJECT METHODS - PUBLIC ACCESS
	//=================================================================================================

	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof DeviceFeature)) {
			return false;
		}
		DeviceFeature aObject = (DeviceFeature) thatObject;
		// Equal when this object's ID matching accepts either the other's current ID or its
		// temporary ID.
		if (!(this.matchObjectID(aObject.getID()) || this.matchObjectID(aObject.getObjectTempID()))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A constant hash keeps equal objects in the same bucket, even though equality can follow
		// either of two IDs.
		return 0;
	}

	//=================================================================================================
	// SPECIAL METHODS - DEPENDENCY MANAGEMENT
	//=================================================================================================

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// Only an object of exactly this class with the matching temp ID takes the new ID.
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			this.setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The before-changed clone is given the same ID and then releases its references without
		// recording unloaded ones.
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	//=================================================================================================
	// SPECIAL METHODS - CLIENT / SERVER
	//=================================================================================================

	@Override
	public DataObject cloneDataObject() {
		// The copy is bound to the primary object and takes every field along with the IDs.
		DeviceFeature cloneObj = new DeviceFeature((DeviceFeature) m_primaryObject);
		cloneObj.fromDeviceFeature(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		fromDeviceFeature((DeviceFeature) importObj, true);
	}

	public void fromDeviceFeature(DeviceFeature importObj, boolean copyIDs) {
		//Process attributes
		setDescription(importObj.getDescription());
		// Each setter call is followed by copying the source's flag, so the copy ends with the
		// source's flags rather than those computed from the change.
		m_descriptionModified = importObj.m_descriptionModified;
		// IDs are copied only on request; the temp ID is always taken then, but a non-positive
		// source ID leaves this ID as it was.
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsLookup(importObj.getIsLookup());
		m_isLookupModified = importObj.m_isLookupModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		// Copying from anything other than the primary marks all fields modified.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}
	
	@Override
	public void fromNetObject(NetObject importObj) {
		if (!m_hasBeenReceived) {
			// The new-object flag is raised only for the first receipt.
			m_newObject = true;
		}
		//Process attributes
		//ID
		if (importObj.getInt("ID") > 0) {
			// Only a positive incoming ID is applied.
			setID(importObj.getInt("ID"));
		}
		//Description
		if (importObj.contains("Description")) {
			setDescription(importObj.getString("Description"));
		}
		//IsLookup
		if (importObj.contains("IsLookup")) {
			// The lookup flag is read with getBool, and only when the key is present.
			setIsLookup(importObj.getBool("IsLookup"));
		}
		//Name
		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		//Relationship lists
		trackReferences();
		// Clears the flag raised for the first receipt and marks the object received, so later
		// calls do not raise it again.
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj) {
		//Process attributes
		//Description
		if (m_descriptionModified) {
			exportObj.putString("Description", m_description);
		}
		//ID
		if (m_idModified) {
			// A changed ID writes the temp ID alongside the stored ID.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		//IsLookup
		if (m_isLookupModified) {
			exportObj.putBool("IsLookup", m_isLookup);
		}
		//Name
		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}
	}
}
