/*
 * Holds one license type record keyed by a string ID of up to 50 characters, plus a name of up to
 * 100, with a modified flag per field so toNetObject exports only changed fields. setID untracks
 * the object, re-tracks it under the new key and counts down m_objectIDLatch once a non-null ID is
 * set. fromNetObject applies the fields present and then trackReferences; fromLicenseType copies
 * between primary and clone objects. A lock-guarded reverse set of CustomerLicense objects
 * pointing here feeds getCustomerLicenses and deleteCascade, and is handed off as ID references
 * when the object unloads.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class LicenseType extends DataObject {

	public LicenseType(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
	}
	public LicenseType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
	}
	public LicenseType(LicenseType primaryObject) {
		super(primaryObject);
	}
	/**
	 * Returns early if the object is already modified, new or not primary, so only the first
	 * change to a primary object reaches super.markModified.
	 */
	protected void markModified(DataTransaction joinTransaction) {
		if (isModifiedObject() || isNewObject() || !isPrimaryObject())
			return;
		super.markModified(joinTransaction);
		if (!isReceivedObject())
		{
		}
	}

	protected String m_uiDisplay = null;

/**
 * Each value field has a matching Modified flag that decides whether toNetObject exports it.
 */
private String m_id = null;
private boolean m_idModified;
private String m_name = null;
private boolean m_nameModified;

	protected void markAllModifiedFlags() {
	m_idModified = true;
	m_nameModified = true;
	}

	protected void clearModifiedFlags() {
	m_idModified = false;
	m_nameModified = false;
	}


	@Override
	public String getIDString() {
		return(String.valueOf(getID()));
	}
	@Override
	public void setIDString(String newID) {
		setID(newID);
	}

	/**
	 * While no real ID is set, the temp ID is returned as text, e.g. temp ID -3 gives "-3".
	 */
	public String getID() {
		if (m_id == null) 
			return(String.valueOf(getObjectTempID()));
		return(m_id);
	}

	public void setID(String newValue) {
		// A null current ID always untracks, and trackObject re-registers the object under the new
		// key at the end.
		if (m_id == null || !m_id.equals(newValue))
			unTrackObject();
		// Truncation happens before the change check, so a 60-character value is compared and
		// stored as its first 50 characters.
		if (newValue != null && newValue.length() > 50)
			newValue =  newValue.substring(0, 50);
		// Example: temp ID -3, m_id null, setID("GOLD") leaves m_idModified unchanged; a later
		// setID("SILVER") goes through checkModified.
		if (newValue != null && m_objectTempID < 0 && m_id == null)
			; // no implicit modification during creation of the object or initial setting of the ID 
		else
			m_idModified = checkModified(m_id,newValue,m_idModified);
		m_id = newValue;
		// Any non-null ID releases the latch; setting null does not.
		if (m_id != null)
			m_objectIDLatch.countDown();
		trackObject();
	}

	public String getName() {
		return(m_name);
	}

	public void setName(String newValue) {
		// Names longer than 100 characters keep their first 100; null is stored as null.
		if (newValue != null && newValue.length() > 100)
			newValue =  newValue.substring(0, 100);
		m_nameModified = checkModified(m_name,newValue,m_nameModified);
		m_name = newValue;
	}

/**
 * Reverse set of primary CustomerLicense objects that refer to this type; null while empty and
 * guarded by this object's monitor.
 */
private Collection<CustomerLicense> m_reverseCustomerLicenseCache = null;

/**
 * Returns a snapshot array copied under the lock, which is empty when nothing refers here.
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
	// Only primary licenses are recorded, so clones never enter the set.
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
				// An empty set reverts to null; addRefCustomerLicense recreates it later.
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
		if (!isPrimaryObject())
			return;
		// Licenses that recorded this type by ID while it was unloaded are fetched and cleared
		// from CustomerLicense, then linked back in.
		for (CustomerLicense k : CustomerLicense.getAndClearUnloadedLicenseTypeRefs(this))
			addRefCustomerLicense(k);
	}
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject())
			return;
		// Detaching the set under the lock lets the loop below run without holding the monitor.
		Collection<CustomerLicense> reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
		synchronized (this)
		{
			if (m_reverseCustomerLicenseCache != null)
			{
				reverseCustomerLicenseCache = m_reverseCustomerLicenseCache;
				m_reverseCustomerLicenseCache = null;
			}
		}
		// Only when unloading is this type's string ID handed to each former referrer so
		// trackReferences can re-link it.
		if (unloadingObject)
			for (CustomerLicense k : reverseCustomerLicenseCache)
			{
				k.addUnloadedLicenseTypeRef(getID());
			}
	}
	protected void deleteCascade() {
		// Deletes from a snapshot, skipping licenses already deleted, so changes to the reverse
		// set do not disturb the loop.
		CustomerLicense[] m_licenseTypeCustomerLicenseList = getCustomerLicenses();
		for (int index = 0; index < m_licenseTypeCustomerLicenseList.length; index++)
			if (!m_licenseTypeCustomerLicenseList[index].isDeletedObject())
				m_licenseTypeCustomerLicenseList[index].delete();
	}

	@Override
	public boolean equals(String uniqueID) {
		// Compares against the real m_id only, never the temp ID, so it is false while m_id is
		// null.
		if (uniqueID.equals(m_id))
			return(true);
		return(false);
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return(true);
		}
		if ( !(thatObject instanceof LicenseType))
			return(false);
		LicenseType aObject = (LicenseType)thatObject;
		// Compares getID strings, so two objects without real IDs are equal only if their temp IDs
		// match.
		if ( aObject.getID().equals( getID() ) )
		{
			return(true);
		}
		return(false);
  }
	@Override
	public int hashCode() {
		 // A constant hash stays consistent with an equals based on IDs that can change.
		 return(0);
	}
  
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType,
			int objectTempID, String objectNewID) {
			boolean updatedObjectID = false;
			// Only the object with the matching temp ID and exactly this class takes the new ID,
			// which is used as a string without parsing.
			if (m_objectTempID == objectTempID && objectType.equals(getClass()))
			{
				setID(objectNewID);
				updatedObjectID = true;
			}
			DataObject beforeChangedClone = m_beforeChangedClone;
			// The before-change clone gets the same update, then untrackReferences(false) clears
			// its reverse set without recording references.
			if (beforeChangedClone != null)
			{
				beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
				beforeChangedClone.untrackReferences(false);
			}
			return(updatedObjectID);
	}

	public DataObject cloneDataObject() {
		LicenseType cloneObj = new LicenseType((LicenseType)m_primaryObject);
		cloneObj.fromLicenseType(this,true);
		return(cloneObj);
	}
	public void fromDataObject(DataObject importObj) {
		fromLicenseType((LicenseType)importObj,true);
	}
	/**
	 * The ID and the name are the only fields this type copies.
	 */
	public void fromLicenseType(LicenseType importObj, boolean copyIDs) {
		// under all circumstances we should copy at least all non-ID non-Parent properties
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			// A null source ID is not copied, so m_id stays as it is while the temp ID and the ID
			// flag are still taken.
			if (importObj.m_id != null)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		// Copying from a non-primary source marks both fields modified, so the next export sends
		// both.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}
	
	@Override
	public void fromNetObject(NetObject importObj) {
		// Before the first receive, m_newObject stays true while fields are applied, and it is
		// reset at the end.
		if (!m_hasBeenReceived)
			m_newObject = true;
		if (importObj.contains("ID"))
			setID(importObj.getString("ID"));
		if (importObj.contains("Name"))
			setName(importObj.getString("Name"));
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	public void toNetObject(NetObject exportObj) {
		// Only the string ID is sent when the ID flag is set; no TempID entry is written.
		if (m_idModified)
			exportObj.putString("ID", m_id);
		if (m_nameModified)
			exportObj.putString("Name", m_name);
	}

}
