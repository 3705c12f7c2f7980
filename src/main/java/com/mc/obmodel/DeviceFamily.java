/*
 * Holds one device family record: an integer-keyed data object with an ID and a name of at most 40
 * characters. It also keeps reverse sets of the DeviceType and ScriptDevice objects that point at
 * it. Each setter updates a per-field modified flag, toNetObject writes only flagged fields, and
 * fromNetObject applies incoming fields and then rebuilds the reverse sets through
 * trackReferences. Until a positive ID is stored, getID falls back to the temporary ID, and
 * updateObjectID swaps in the final ID once the matching temp ID arrives. The reverse sets are
 * guarded by this object's monitor and are set back to null when they empty.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeviceFamily extends DataObject {

	//=================================================================================================
	// CONSTRUCTOR
	//=================================================================================================

	public DeviceFamily(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public DeviceFamily(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Creates an object tied to the given primary object; cloneDataObject builds its copies this
	 * way and then fills in the fields with fromDeviceFamily.
	 */
	public DeviceFamily(DeviceFamily primaryObject) {
		super(primaryObject);
	}

	//=================================================================================================
	// MODIFIED PROCESSING
	//=================================================================================================

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only the first change to an existing primary object is handed to the base class; new
		// objects, copies and objects already marked modified skip it, so repeated edits do not
		// call the base again.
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

	//---- ID

	private int m_id = 0;
	private boolean m_idModified;

	//---- Name

	private String m_name = null;
	private boolean m_nameModified;

	//=================================================================================================
	// MODIFIED PROCESSING


	@Override
	protected void markAllModifiedFlags() {
		// Flags every attribute so the next toNetObject writes all of them; fromDeviceFamily uses
		// this when copying from an object other than the primary.
		m_idModified = true;
		m_nameModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_idModified = false;
		m_nameModified = false;
	}

	//=================================================================================================
	// KEY METHODS - PUBLIC ACCESS
	//=================================================================================================

	@Override
	public String getIDString() {
		// Goes through getID, so an object without a stored ID yields its temporary ID as text.
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text such as "12a",
		// before setID is reached.
		setID(Integer.valueOf(newID));
	}

	//=================================================================================================
	// GENERATED ATTRIBUTE METHODS - PUBLIC ACCESS
	//=================================================================================================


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
		// A stored ID of zero means none has been assigned yet, so the temporary ID stands in;
		// with m_id 0 and temp ID -3 this returns -3.
		if (m_id == 0) {
			return getObjectTempID();
		} else {
			return m_id;
		}
	}

	public void setID(int newValue) {
		// unTrackObject runs while the old ID is still stored and trackObject runs after the new
		// one. An object that already has this positive ID is not untracked first.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		// The first positive ID given to an object that still has a negative temp ID is not
		// counted as a change: with temp ID -5 and m_id 0, setID(42) leaves m_idModified as it
		// was, while a later setID(43) goes through checkModified.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
			//Do nothing
		} else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0) {
			// Counts the latch down only once a positive ID is stored; zero or negative values
			// leave it untouched.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	//---- Name

	public String getName() {
		return m_name;
	}

	public void setName(String newValue) {
		// Names longer than 40 characters are cut, so a 45-character name keeps its first 40; null
		// is stored as is.
		if (newValue != null && newValue.length() > 40) {
			newValue = newValue.substring(0, 40);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	//=================================================================================================
	// PARENT-CHILD LINK METHODS
	//=================================================================================================


	private Collection<DeviceType> m_reverseDeviceTypeCache = null;

	public DeviceType[] getDeviceTypes() {
		// Returns a fresh array in insertion order, copied under the monitor, so callers can
		// iterate while the set changes; a null set gives an empty array.
		Set<DeviceType> returnObjects = new LinkedHashSet<>();
		if (m_reverseDeviceTypeCache != null) {
			synchronized (this) {
				if (m_reverseDeviceTypeCache != null) {
					returnObjects.addAll(m_reverseDeviceTypeCache);
				}
			}
		}
		return returnObjects.toArray(new DeviceType[0]);
	}

	public void addRefDeviceType(DeviceType addObj) {
		if (addObj == null) {
			return;
		}
		// Only primary DeviceType objects are recorded, which keeps copies out of the reverse set.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		// The set is created lazily and checked again inside the lock, because removeRefDeviceType
		// and untrackReferences can set it back to null between the checks.
		if (m_reverseDeviceTypeCache == null) {
			synchronized (this) {
				if (m_reverseDeviceTypeCache == null) {
					m_reverseDeviceTypeCache = new LinkedHashSet<>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseDeviceTypeCache == null) {
				m_reverseDeviceTypeCache = new LinkedHashSet<>();
			}
			m_reverseDeviceTypeCache.add(addObj);
		}
	}

	void removeRefDeviceType(DeviceType removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseDeviceTypeCache != null) {
			synchronized (this) {
				if (m_reverseDeviceTypeCache != null) {
					m_reverseDeviceTypeCache.remove(removeObj);
					// An emptied set is dropped to null so the getter can skip locking.
					if (m_reverseDeviceTypeCache.isEmpty()) {
						m_reverseDeviceTypeCache = null;
					}
				}
			}
		}
	}

	private Collection<ScriptDevice> m_reverseScriptDeviceCache = null;

	/**
	 * Same snapshot rule as getDeviceTypes, applied to ScriptDevice objects.
	 */
	public ScriptDevice[] getScriptDevices() {
		Set<ScriptDevice> returnObjects = new LinkedHashSet<>();
		if (m_reverseScriptDeviceCache != null) {
			synchronized (this) {
				if (m_reverseScriptDeviceCache != null) {
					returnObjects.addAll(m_reverseScriptDeviceCache);
				}
			}
		}
		return returnObjects.toArray(new ScriptDevice[0]);
	}

	/**
	 * Mirrors addRefDeviceType: null and non-primary objects are ignored, and the set is created
	 * on first use.
	 */
	public void addRefScriptDevice(ScriptDevice addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseScriptDeviceCache == null) {
			synchronized (this) {
				if (m_reverseScriptDeviceCache == null) {
					m_reverseScriptDeviceCache = new LinkedHashSet<>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseScriptDeviceCache == null) {
				m_reverseScriptDeviceCache = new LinkedHashSet<>();
			}
			m_reverseScriptDeviceCache.add(addObj);
		}
	}

	/**
	 * Mirrors removeRefDeviceType, including dropping the set to null once it is empty.
	 */
	void removeRefScriptDevice(ScriptDevice removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseScriptDeviceCache != null) {
			synchronized (this) {
				if (m_reverseScriptDeviceCache != null) {
					m_reverseScriptDeviceCache.remove(removeObj);
					if (m_reverseScriptDeviceCache.isEmpty()) {
						m_reverseScriptDeviceCache = null;
					}
				}
			}
		}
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
		// A display string set through setUIDisplay overrides the name; with neither set the
		// result is null.
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		} else {
			return m_name;
		}
	}

	@Override
	public void trackReferences() {
		// Only primary objects collect reverse links.
		if (!isPrimaryObject()) {
			return;
		}
		// Picks up links that DeviceType and ScriptDevice objects recorded while this family was
		// not loaded, clearing them there and adding each one here.
		for (DeviceType refDeviceType : DeviceType.getAndClearUnloadedDeviceFamilyRefs(this)) {
			addRefDeviceType(refDeviceType);
		}
		for (ScriptDevice refScriptDevice : ScriptDevice.getAndClearUnloadedDeviceFamilyRefs(this)) {
			addRefScriptDevice(refScriptDevice);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}
		// Each set is detached under the lock and then walked outside it, so the calls into the
		// referencing objects run without holding this monitor.
		Collection<DeviceType> reverseDeviceTypeCache = new LinkedHashSet<>();
		synchronized (this) {
			if (m_reverseDeviceTypeCache != null) {
				reverseDeviceTypeCache = m_reverseDeviceTypeCache;
				m_reverseDeviceTypeCache = null;
			}
		}
		// When unloading, each referencing object records this family's ID so trackReferences can
		// restore the link later; with false the links are simply dropped.
		if (unloadingObject) {
			for (DeviceType reverseDeviceType : reverseDeviceTypeCache) {
				reverseDeviceType.addUnloadedDeviceFamilyRef(getID());
			}
		}
		Collection<ScriptDevice> reverseScriptDeviceCache = new LinkedHashSet<>();
		synchronized (this) {
			if (m_reverseScriptDeviceCache != null) {
				reverseScriptDeviceCache = m_reverseScriptDeviceCache;
				m_reverseScriptDeviceCache = null;
			}
		}
		if (unloadingObject) {
			for (ScriptDevice reverseScriptDevice : reverseScriptDeviceCache) {
				reverseScriptDevice.addUnloadedDeviceFamilyRef(getID());
			}
		}
	}

	@Override
	protected void deleteCascade() {
		// Deletes each referencing DeviceType and ScriptDevice that is not already deleted,
		// working from snapshot arrays so changes to the reverse sets during a delete do not
		// disturb the loops.
		DeviceType[] m_deviceFamilyDeviceTypeList = getDeviceTypes();
		int index;
		for (index = 0; index < m_deviceFamilyDeviceTypeList.length; index++) {
			if (!m_deviceFamilyDeviceTypeList[index].isDeletedObject()) {
				m_deviceFamilyDeviceTypeList[index].delete();
			}
		}
		ScriptDevice[] m_deviceFamilyScriptDeviceList = getScriptDevices();
		for (index = 0; index < m_deviceFamilyScriptDeviceList.length; index++) {
			if (!m_deviceFamilyScriptDeviceList[index].isDeletedObject()) {
				m_deviceFamilyScriptDeviceList[index].delete();
			}
		}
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
		if (!(thatObject instanceof DeviceFamily)) {
			return false;
		}
		DeviceFamily aObject = (DeviceFamily) thatObject;
		// Two families are equal when this object's ID matching accepts either the other's current
		// ID or its temporary ID, so a copy known only by its temp ID can still match.
		if (!(this.matchObjectID(aObject.getID()) || this.matchObjectID(aObject.getObjectTempID()))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A constant hash stays consistent with equals, which can match on either of two IDs and
		// whose result can change once an ID is assigned.
		return 0;
	}

	//=================================================================================================
	// SPECIAL METHODS - DEPENDENCY MANAGEMENT
	//=================================================================================================

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// Applies the new ID only when both the temp ID and the exact class match; the new ID text
		// must parse as an integer.
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			this.setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The before-changed clone gets the same ID update and then drops its reverse links
		// without recording unloaded references.
		DataObject beforeChangedClone = m_beforeChangedClone;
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
		// The copy is bound to the primary object and takes every field, IDs included.
		DeviceFamily cloneObj = new DeviceFamily((DeviceFamily) m_primaryObject);
		cloneObj.fromDeviceFamily(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		fromDeviceFamily((DeviceFamily) importObj, true);
	}

	public void fromDeviceFamily(DeviceFamily importObj, boolean copyIDs) {
		//Process attributes
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setName(importObj.getName());
		// The source's flag overrides the one setName just computed.
		m_nameModified = importObj.m_nameModified;
		// Copying from anything other than this object's primary marks every field modified, so
		// the next export sends the full record.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}
	
	@Override
	public void fromNetObject(NetObject importObj) {
		// Only the first receipt runs with the new-object flag set; later calls leave it as it
		// was.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		//Process attributes
		//ID
		if (importObj.getInt("ID") > 0) {
			// Only a positive incoming ID is applied; otherwise the current ID stays.
			setID(importObj.getInt("ID"));
		}
		//Name
		if (importObj.contains("Name")) {
			// The name is applied only when the key is present, so partial messages keep the
			// current value.
			setName(importObj.getString("Name"));
		}
		//Relationship lists
		trackReferences();
		// Runs after the ID has been applied; the flag is then cleared and the object marked as
		// received.
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj) {
		//Process attributes
		//ID
		if (m_idModified) {
			// A changed ID writes the temp ID together with the stored ID.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		//Name
		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}
	}
}
