/*
 * Holds one license region record keyed by an integer ID, with GMT base, GMT zone and a name, and
 * keeps a modified flag per field so toNetObject exports only changed fields. Setters route each
 * change through checkModified. setID also untracks the object, re-tracks it under the new key and
 * counts down m_objectIDLatch once a positive ID arrives. Incoming data goes through
 * fromNetObject, which applies the fields present and then trackReferences; fromLicenseRegion
 * copies between primary and clone objects. A lock-guarded reverse set of CustomerLicense objects
 * pointing here feeds getCustomerLicenses and deleteCascade, and is turned into ID references when
 * the object unloads.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class LicenseRegion extends DataObject {

	public LicenseRegion(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public LicenseRegion(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public LicenseRegion(LicenseRegion primaryObject) {
		super(primaryObject);
	}
	/**
	 * Returns early if the object is already modified, new or not primary, so only the first
	 * change to a primary object reaches super.markModified with the join transaction.
	 */
	protected void markModified(DataTransaction joinTransaction) {
		if (isModifiedObject() || isNewObject() || !isPrimaryObject())
			return;
		super.markModified(joinTransaction);
		if (!isReceivedObject())
		{
		}
	}

	/**
	 * Display override: when non-null, toString returns it instead of the name.
	 */
	protected String m_uiDisplay = null;

/**
 * Each value field has a matching Modified flag; toNetObject exports a field only if its flag is
 * set, markAllModifiedFlags sets all four flags and clearModifiedFlags resets them.
 */
private int m_gmtBase = 0;
private boolean m_gmtBaseModified;
private int m_gmtZone = 0;
private boolean m_gmtZoneModified;
private int m_id = 0;
private boolean m_idModified;
private String m_name = null;
private boolean m_nameModified;

	protected void markAllModifiedFlags() {
	m_gmtBaseModified = true;
	m_gmtZoneModified = true;
	m_idModified = true;
	m_nameModified = true;
	}

	protected void clearModifiedFlags() {
	m_gmtBaseModified = false;
	m_gmtZoneModified = false;
	m_idModified = false;
	m_nameModified = false;
	}


	@Override
	public String getIDString() {
		return(String.valueOf(getID()));
	}
	@Override
	public void setIDString(String newID) {
		// Parses with Integer.valueOf, so "17" becomes ID 17 and non-numeric text throws
		// NumberFormatException.
		setID(Integer.valueOf(newID));
	}

	public int getGmtBase() { return(m_gmtBase); }
	public void setGmtBase(int newValue) {
		// checkModified gets the old value, the new value and the current flag, and its result
		// becomes the flag; the field is assigned only afterwards so the comparison still sees the
		// old value.
		m_gmtBaseModified = checkModified(m_gmtBase,newValue,m_gmtBaseModified);
		m_gmtBase = newValue;
	}

	public int getGmtZone() { return(m_gmtZone); }
	public void setGmtZone(int newValue) {
		m_gmtZoneModified = checkModified(m_gmtZone,newValue,m_gmtZoneModified);
		m_gmtZone = newValue;
	}

	@Override
	public int getObjectID() {
		return(getID());
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * Until a real ID is set (m_id 0), the temporary ID is returned so the object still has a key.
	 */
	public int getID() {
		if (m_id == 0) 
			return(getObjectTempID());
		return(m_id);
	}

	public void setID(int newValue) {
		// Untracking before the change lets trackObject at the end register the object under its
		// new key.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// Example: temp ID -5, m_id 0, setID(42) leaves m_idModified unchanged; a later setID(43)
		// goes through checkModified.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
			; // no implicit modification during creation of the object or initial setting of the ID 
		else
			m_idModified = checkModified(m_id,newValue,m_idModified);
		m_id = newValue;
		// Only a positive ID releases m_objectIDLatch; setting zero or a negative value leaves the
		// latch as it was.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}

	public String getName() {
		return(m_name);
	}

	public void setName(String newValue) {
		// A 40-character name keeps its first 32 characters; null is stored as null.
		if (newValue != null && newValue.length() > 32)
			newValue =  newValue.substring(0, 32);
		m_nameModified = checkModified(m_name,newValue,m_nameModified);
		m_name = newValue;
	}

/**
 * Reverse set of primary CustomerLicense objects that refer to this region; null while empty, read
 * and changed under this object's monitor.
 */
private Collection<CustomerLicense> m_reverseCustomerLicenseCache = null;

/**
 * Copies the set under the lock into a fresh array, so callers iterate a snapshot; returns an
 * empty array when nothing refers here.
 */
public CustomerLicense[] getCustomerLicenses() {
	Set<CustomerLicense> returnObjects = new LinkedHashSet<CustomerLicense>();

	if (m_reverseCustomerLicenseCache != null)
	{
		synchronized(this)
		{
			if (m_reverseCustomerLicenseCache != null)
				returnObjects.addAll(m_reverseCustomerLicenseCache);
		}
	}
	return returnObjects.toArray(new CustomerLicense[0]);
}

public void addRefCustomerLicense(CustomerLicense addObj) {
	if (addObj == null)
		return;
	// Only primary licenses are recorded, so clones never enter the reverse set.
	if (!addObj.isPrimaryObject())
		return;
	if (m_reverseCustomerLicenseCache == null)
		synchronized(this)
		{
			if (m_reverseCustomerLicenseCache == null)
				m_reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
		}
	synchronized(this)
	{
		if (m_reverseCustomerLicenseCache == null)
			m_reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
		m_reverseCustomerLicenseCache.add(addObj);
	}
}

void removeRefCustomerLicense(CustomerLicense removeObj) {
	if (removeObj == null)
		return;
	if (m_reverseCustomerLicenseCache != null)
	{
		synchronized(this)
		{
			if (m_reverseCustomerLicenseCache != null)
			{
				m_reverseCustomerLicenseCache.remove(removeObj);
				// An empty set is dropped back to null; addRefCustomerLicense creates a new one
				// when it is needed again.
				if (m_reverseCustomerLicenseCache.isEmpty())
					m_reverseCustomerLicenseCache = null;
			}
		}
	}
}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	public void fromString(String name) {
		setName(name);
	}

	@Override
	public String toString() {
		if (m_uiDisplay != null)
			return(m_uiDisplay);
		return(m_name);
	}
	@Override
	public void trackReferences() {
		// Clones skip reference tracking, which matches the primary-only rule in
		// addRefCustomerLicense.
		if (!isPrimaryObject())
			return;
		// Licenses that recorded this region by ID while it was unloaded are fetched and cleared
		// from CustomerLicense, then linked back into the reverse set.
		for (CustomerLicense k : CustomerLicense.getAndClearUnloadedLicenseRegionRefs(this))
			addRefCustomerLicense(k);
	}
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject())
			return;
		// The set is detached under the lock and iterated outside it, so the calls to each license
		// run without holding this object's monitor.
		Collection<CustomerLicense> reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
		synchronized (this)
		{
			if (m_reverseCustomerLicenseCache != null)
			{
				reverseCustomerLicenseCache = m_reverseCustomerLicenseCache;
				m_reverseCustomerLicenseCache = null;
			}
		}
		// Only when unloading does each former referrer get this region's ID for trackReferences
		// to re-link later; otherwise the references are just dropped.
		if (unloadingObject)
			for (CustomerLicense k : reverseCustomerLicenseCache)
			{
				k.addUnloadedLicenseRegionRef(getID());
			}
	}
	protected void deleteCascade() {
		// Deletes from a snapshot, so deletions that change the reverse set do not disturb the
		// loop, and licenses already deleted are skipped.
		CustomerLicense[] m_licenseRegionCustomerLicenseList = getCustomerLicenses();
		for (int index = 0; index < m_licenseRegionCustomerLicenseList.length; index++)
			if (!m_licenseRegionCustomerLicenseList[index].isDeletedObject())
				m_licenseRegionCustomerLicenseList[index].delete();
	}

	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID))
			return(true);
		return(false);
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return(true);
		}
		if ( !(thatObject instanceof LicenseRegion))
			return(false);
		LicenseRegion aObject = (LicenseRegion)thatObject;
		// Equality holds when matchObjectID accepts either the other object's real ID or its temp
		// ID.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
		{
			return true;
		}
		return false;
  }
	@Override
	public int hashCode() {
		 // A constant hash stays consistent with an equals that can match on changing IDs, at the
		 // cost of placing every instance in one bucket.
		 return(0);
	}
  
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType,
			int objectTempID, String objectNewID) {
			boolean updatedObjectID = false;
			// Only the object whose temp ID matches and whose class is exactly this one takes the
			// new ID.
			if (m_objectTempID == objectTempID && objectType.equals(getClass()))
			{
				setID(Integer.valueOf(objectNewID));
				updatedObjectID= true;
			}
			DataObject beforeChangedClone = m_beforeChangedClone;
			// The before-change clone gets the same ID update, then untrackReferences(false)
			// empties its reverse set without recording references.
			if (beforeChangedClone != null)
			{
				beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
				beforeChangedClone.untrackReferences(false);
			}
			return(updatedObjectID);
	}

	public DataObject cloneDataObject() {
		// The clone is bound to the primary object and takes all fields, including IDs.
		LicenseRegion cloneObj = new LicenseRegion((LicenseRegion)m_primaryObject);
		cloneObj.fromLicenseRegion(this,true);
		return(cloneObj);
	}
	public void fromDataObject(DataObject importObj) {
		fromLicenseRegion((LicenseRegion)importObj,true);
	}
	public void fromLicenseRegion(LicenseRegion importObj, boolean copyIDs) {
		// under all circumstances we should copy at least all non-ID non-Parent properties
		{
			// Setters run first, and then each flag is overwritten with the source's flag, so the
			// copy's flags mirror the source rather than the checkModified result.
			setGmtBase(importObj.getGmtBase());
			m_gmtBaseModified = importObj.m_gmtBaseModified;
			setGmtZone(importObj.getGmtZone());
			m_gmtZoneModified = importObj.m_gmtZoneModified;
		}
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			// Only a positive source ID is copied, so an unsaved source passes on its temp ID but
			// leaves m_id as it is.
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		// Copying from anything other than the primary marks every field modified, so the next
		// export sends all of them.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}
	
	@Override
	public void fromNetObject(NetObject importObj) {
		// Before the first receive, m_newObject stays true while fields are applied, and it is
		// reset at the end.
		if (!m_hasBeenReceived)
			m_newObject = true;
		// The ID is applied only when positive; fields missing from the message keep their current
		// values.
		if (importObj.getInt("ID") > 0)
			setID (importObj.getInt("ID"));
		if (importObj.contains("GmtBase"))
			setGmtBase(importObj.getInt("GmtBase"));
		if (importObj.contains("GmtZone"))
			setGmtZone(importObj.getInt("GmtZone"));
		if (importObj.contains("Name"))
			setName(importObj.getString("Name"));
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	public void toNetObject(NetObject exportObj) {
		if (m_gmtBaseModified)
			exportObj.putInt("GmtBase", m_gmtBase);
		if (m_gmtZoneModified)
			exportObj.putInt("GmtZone", m_gmtZone);
		// TempID and ID are exported together, both only when the ID flag is set.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_nameModified)
			exportObj.putString("Name", m_name);
	}

}
