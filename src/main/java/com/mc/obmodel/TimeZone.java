/*
 * Holds one time zone record, with its description, ID, name and short description, each paired
 * with a modified flag. The setters truncate text and update those flags, toNetObject sends only
 * flagged fields, and fromNetObject reads fields back from a NetObject. The object carries a
 * temporary ID until setID or updateObjectID gives it a positive ID. It also keeps four
 * reverse-reference sets, guarded by this object's monitor, of the Customer, Monitor, Muser and
 * UserGroup objects that point at it. trackReferences fills those sets, untrackReferences empties
 * them, and deleteCascade deletes every object they hold.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class TimeZone extends DataObject {
	// -------------------------------------------------------------------------
	// INSTANCE VARIABLES
	// -------------------------------------------------------------------------

	protected String m_uiDisplay = null;

	// -------------------------------------------------------------------------
	// CONSTRUCTORS
	// -------------------------------------------------------------------------

	public TimeZone(DataAccess dataAccess, boolean newClientObject) {
		// Both new-object constructors pass the INT key type, so this object is keyed by an
		// integer ID.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public TimeZone(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public TimeZone(TimeZone primaryObject) {
		super(primaryObject);
	}

	/**
	 * mark the object as modified (primary objects only)
	 * 
	 */
	protected void markModified(DataTransaction joinTransaction) {
		// Only a primary object that is neither new nor already modified is passed to the
		// superclass, so repeated edits mark it once.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			// mark this object as modified
			super.markModified(joinTransaction);

			if (!isReceivedObject()) {
			}
		}
	}

	// -------------------------------------------------------------------------
	// FIELD DECLARATIONS
	// -------------------------------------------------------------------------
	private String m_description = null;

	private boolean m_descriptionModified;

	private int m_id = 0;

	private boolean m_idModified;

	private String m_name = null;

	private boolean m_nameModified;

	private String m_shortDesc = null;

	private boolean m_shortDescModified;

	/**
	 * toNetObject sends a field only when its flag is set, so setting all four makes the next
	 * export carry the full record.
	 */
	protected void markAllModifiedFlags() {
		m_descriptionModified = true;
		m_idModified = true;
		m_nameModified = true;
		m_shortDescModified = true;
	}

	protected void clearModifiedFlags() {
		m_descriptionModified = false;
		m_idModified = false;
		m_nameModified = false;
		m_shortDescModified = false;
	}

	public String getIDString() {
		return String.valueOf(getID());
	}

	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for non-numeric text such as "abc".
		setID(Integer.valueOf(newID));
	}

	public String getDescription() {
		return m_description;
	}

	public void setDescription(String newValue) {
		// Values longer than 100 characters are cut to their first 100; a 150-character
		// description keeps characters 0 to 99, and null passes through untouched.
		if ((newValue != null) && (newValue.length() > 100)) {
			newValue = newValue.substring(0, 100);
		}

		// checkModified receives the old value, the new value and the current flag, so a flag that
		// is already set can be kept.
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	public int getObjectID() {
		return getID();
	}

	public void setObjectID(int id) {
		setID(id);
	}

	public int getID() {
		// Zero means no real ID has been assigned yet, so the temporary ID stands in for it;
		// equals and the reverse-reference calls all go through this value.
		if (m_id == 0) {
			return getObjectTempID();
		} else {
			return m_id;
		}
	}

	public void setID(int newValue) {
		// The object is taken out of tracking before its ID changes and added back at the end, so
		// it is never tracked under a stale key.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}

		// The flag is left alone in one case: the current ID is 0, the temp ID is negative and
		// newValue is positive. For example, m_id 0, temp ID -3 and new ID 42 leave m_idModified
		// as it was.
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		// Only a positive ID releases threads waiting on the latch; zero or negative values leave
		// it closed.
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		}

		trackObject();
	}

	public String getName() {
		return m_name;
	}

	public void setName(String newValue) {
		// Names are capped at 20 characters, so "Pacific Standard Time Zone" is stored as its
		// first 20 characters.
		if ((newValue != null) && (newValue.length() > 20)) {
			newValue = newValue.substring(0, 20);
		}

		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	public String getShortDesc() {
		return m_shortDesc;
	}

	public void setShortDesc(String newValue) {
		if ((newValue != null) && (newValue.length() > 100)) {
			newValue = newValue.substring(0, 100);
		}

		m_shortDescModified = checkModified(m_shortDesc, newValue, m_shortDescModified);
		m_shortDesc = newValue;
	}

	// -------------------------------------------------------------------------
	// CUSTOMER CACHING
	// -------------------------------------------------------------------------

	private Collection<Customer> m_reverseCustomerCache = null;

	/**
	 * Returns a copy, so callers may iterate or change the array while other threads edit the
	 * cache; a null cache yields an empty array.
	 */
	public Customer[] getCustomers() {
		Set<Customer> returnObjects = new LinkedHashSet<Customer>();

		if (m_reverseCustomerCache != null) {
			synchronized (this) {
				// When we were waiting for the synch lock the collection was
				// nulled out
				if (m_reverseCustomerCache != null) {
					// The second null check is needed because removeRefCustomer or
					// untrackReferences may have set the field to null after the unlocked check.
					returnObjects.addAll(m_reverseCustomerCache);
				}
			}
		}

		return returnObjects.toArray(new Customer[0]);
	}

	/**
	 * Null and non-primary customers are ignored, so only primary objects are ever held in the
	 * set.
	 */
	public void addRefCustomer(Customer addObj) {
		if (addObj == null) {
			return;
		}

		if (!addObj.isPrimaryObject()) {
			return;
		}

		if (m_reverseCustomerCache == null) {
			synchronized (this) {
				if (m_reverseCustomerCache == null) {
					m_reverseCustomerCache = new LinkedHashSet<Customer>();
				}
			}
		}

		// The field is checked again under the lock because a concurrent remove can null it
		// between the first block and this one.
		synchronized (this) {
			if (m_reverseCustomerCache == null) {
				m_reverseCustomerCache = new LinkedHashSet<Customer>();
			}
			m_reverseCustomerCache.add(addObj);
		}
	}

	void removeRefCustomer(Customer removeObj) {
		if (removeObj == null) {
			return;
		}

		if (m_reverseCustomerCache != null) {
			synchronized (this) {
				// When we were waiting for the synch lock the collection was
				// nulled out
				if (m_reverseCustomerCache != null) {
					m_reverseCustomerCache.remove(removeObj);

					// An empty set is dropped to null so the getters can skip locking when there
					// are no references.
					if (m_reverseCustomerCache.isEmpty()) {
						m_reverseCustomerCache = null;
					}
				}
			}
		}
	}

	// -------------------------------------------------------------------------
	// MONITOR CACHING
	// -------------------------------------------------------------------------

	private Collection<Monitor> m_reverseMonitorCache = null;

	/**
	 * Works like getCustomers: a snapshot copy under the lock, or an empty array when no monitors
	 * refer to this object.
	 */
	public Monitor[] getMonitors() {
		Set<Monitor> returnObjects = new LinkedHashSet<Monitor>();

		if (m_reverseMonitorCache != null) {
			synchronized (this) {
				// When we were waiting for the synch lock the collection was
				// nulled out
				if (m_reverseMonitorCache != null) {
					returnObjects.addAll(m_reverseMonitorCache);
				}
			}
		}

		return returnObjects.toArray(new Monitor[0]);
	}

	/**
	 * Adds only non-null primary monitors, creating the set on first use and checking again under
	 * the lock before adding.
	 */
	public void addRefMonitor(Monitor addObj) {
		if (addObj == null) {
			return;
		}

		if (!addObj.isPrimaryObject()) {
			return;
		}

		if (m_reverseMonitorCache == null) {
			synchronized (this) {
				if (m_reverseMonitorCache == null) {
					m_reverseMonitorCache = new LinkedHashSet<Monitor>();
				}
			}
		}

		synchronized (this) {
			if (m_reverseMonitorCache == null) {
				m_reverseMonitorCache = new LinkedHashSet<Monitor>();
			}
			m_reverseMonitorCache.add(addObj);
		}
	}

	/**
	 * Drops the set entirely once its last monitor is removed.
	 */
	void removeRefMonitor(Monitor removeObj) {
		if (removeObj == null) {
			return;
		}

		if (m_reverseMonitorCache != null) {
			synchronized (this) {
				// When we were waiting for the synch lock the collection was
				// nulled out
				if (m_reverseMonitorCache != null) {
					m_reverseMonitorCache.remove(removeObj);

					if (m_reverseMonitorCache.isEmpty()) {
						m_reverseMonitorCache = null;
					}
				}
			}
		}
	}

	// -------------------------------------------------------------------------
	// MUSER CACHING
	// -------------------------------------------------------------------------

	private Collection<Muser> m_reverseMuserCache = null;

	/**
	 * Returns a snapshot of the referring Muser objects, empty when none are cached.
	 */
	public Muser[] getMusers() {
		Set<Muser> returnObjects = new LinkedHashSet<Muser>();

		if (m_reverseMuserCache != null) {
			synchronized (this) {
				// When we were waiting for the synch lock the collection was
				// nulled out
				if (m_reverseMuserCache != null) {
					returnObjects.addAll(m_reverseMuserCache);
				}
			}
		}

		return returnObjects.toArray(new Muser[0]);
	}

	/**
	 * Same pattern as addRefCustomer: nulls and non-primary objects are skipped, and the add
	 * itself always happens under the lock.
	 */
	public void addRefMuser(Muser addObj) {
		if (addObj == null) {
			return;
		}

		if (!addObj.isPrimaryObject()) {
			return;
		}

		if (m_reverseMuserCache == null) {
			synchronized (this) {
				if (m_reverseMuserCache == null) {
					m_reverseMuserCache = new LinkedHashSet<Muser>();
				}
			}
		}

		synchronized (this) {
			if (m_reverseMuserCache == null) {
				m_reverseMuserCache = new LinkedHashSet<Muser>();
			}
			m_reverseMuserCache.add(addObj);
		}
	}

	/**
	 * Removing an object that is not in the set changes nothing, but an emptied set is set to
	 * null.
	 */
	void removeRefMuser(Muser removeObj) {
		if (removeObj == null) {
			return;
		}

		if (m_reverseMuserCache != null) {
			synchronized (this) {
				// When we were waiting for the synch lock the collection was
				// nulled out
				if (m_reverseMuserCache != null) {
					m_reverseMuserCache.remove(removeObj);

					if (m_reverseMuserCache.isEmpty()) {
						m_reverseMuserCache = null;
					}
				}
			}
		}
	}

	// -------------------------------------------------------------------------
	// USERGROUP CACHING
	// -------------------------------------------------------------------------

	private Collection<UserGroup> m_reverseUserGroupCache = null;

	/**
	 * Returns a snapshot of the referring user groups, or an empty array when the cache is null.
	 */
	public UserGroup[] getUserGroups() {
		Set<UserGroup> returnObjects = new LinkedHashSet<UserGroup>();

		if (m_reverseUserGroupCache != null) {
			synchronized (this) {
				// When we were waiting for the synch lock the collection was
				// nulled out
				if (m_reverseUserGroupCache != null) {
					returnObjects.addAll(m_reverseUserGroupCache);
				}
			}
		}

		return returnObjects.toArray(new UserGroup[0]);
	}

	/**
	 * Lazily creates the user-group set and adds the group under the lock; duplicates collapse
	 * because the set is a LinkedHashSet.
	 */
	public void addRefUserGroup(UserGroup addObj) {
		if (addObj == null) {
			return;
		}

		if (!addObj.isPrimaryObject()) {
			return;
		}

		if (m_reverseUserGroupCache == null) {
			synchronized (this) {
				if (m_reverseUserGroupCache == null) {
					m_reverseUserGroupCache = new LinkedHashSet<UserGroup>();
				}
			}
		}

		synchronized (this) {
			if (m_reverseUserGroupCache == null) {
				m_reverseUserGroupCache = new LinkedHashSet<UserGroup>();
			}
			m_reverseUserGroupCache.add(addObj);
		}
	}

	/**
	 * Shares the null-on-empty rule of the other three remove methods.
	 */
	void removeRefUserGroup(UserGroup removeObj) {
		if (removeObj == null) {
			return;
		}

		if (m_reverseUserGroupCache != null) {
			synchronized (this) {
				// When we were waiting for the synch lock the collection was
				// nulled out
				if (m_reverseUserGroupCache != null) {
					m_reverseUserGroupCache.remove(removeObj);

					if (m_reverseUserGroupCache.isEmpty()) {
						m_reverseUserGroupCache = null;
					}
				}
			}
		}
	}

	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Parsing text only sets the name, so the same 20-character cap applies.
	 */
	public void fromString(String name) {
		setName(name);
	}

	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}

		return m_name;
	}

	/**
	 * For each referring type, collects the objects that getAndClearUnloadedTimeZoneRefs returns
	 * for this time zone and adds them to the matching reverse set. Non-primary copies keep no
	 * reverse sets, so they return at once.
	 */
	public void trackReferences() {
		if (!isPrimaryObject()) {
			return;
		}

		for (Customer refCustomer : Customer.getAndClearUnloadedTimeZoneRefs(this)) {
			addRefCustomer(refCustomer);
		}

		for (Monitor refMonitor : Monitor.getAndClearUnloadedTimeZoneRefs(this)) {
			addRefMonitor(refMonitor);
		}

		for (Muser refMuser : Muser.getAndClearUnloadedTimeZoneRefs(this)) {
			addRefMuser(refMuser);
		}

		for (UserGroup refUserGroup : UserGroup.getAndClearUnloadedTimeZoneRefs(this)) {
			addRefUserGroup(refUserGroup);
		}
	}

	/**
	 * Each set is detached under the lock and worked on afterwards, so calls into other objects
	 * run without holding this monitor. With unloadingObject false, the references are simply
	 * dropped.
	 */
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}

		// Customer refs
		Collection<Customer> reverseCustomerCache = new LinkedHashSet<Customer>();
		synchronized (this) {
			if (m_reverseCustomerCache != null) {
				reverseCustomerCache = m_reverseCustomerCache;
				m_reverseCustomerCache = null;
			}
		}

		if (unloadingObject) {
			for (Customer reverseCustomer : reverseCustomerCache) {
				// Each referrer records this object's current ID through addUnloadedTimeZoneRef,
				// so a later trackReferences can link them again.
				reverseCustomer.addUnloadedTimeZoneRef(getID());
			}
		}

		// Monitor refs
		Collection<Monitor> reverseMonitorCache = new LinkedHashSet<Monitor>();
		synchronized (this) {
			if (m_reverseMonitorCache != null) {
				reverseMonitorCache = m_reverseMonitorCache;
				m_reverseMonitorCache = null;
			}
		}

		if (unloadingObject) {
			for (Monitor reverseMonitor : reverseMonitorCache) {
				reverseMonitor.addUnloadedTimeZoneRef(getID());
			}
		}

		// Muser refs
		Collection<Muser> reverseMuserCache = new LinkedHashSet<Muser>();
		synchronized (this) {
			if (m_reverseMuserCache != null) {
				reverseMuserCache = m_reverseMuserCache;
				m_reverseMuserCache = null;
			}
		}

		if (unloadingObject) {
			for (Muser reverseMuser : reverseMuserCache) {
				reverseMuser.addUnloadedTimeZoneRef(getID());
			}
		}

		// UserGroup refs
		Collection<UserGroup> reverseUserGroupCache = new LinkedHashSet<UserGroup>();
		synchronized (this) {
			if (m_reverseUserGroupCache != null) {
				reverseUserGroupCache = m_reverseUserGroupCache;
				m_reverseUserGroupCache = null;
			}
		}

		if (unloadingObject) {
			for (UserGroup reverseUserGroup : reverseUserGroupCache) {
				reverseUserGroup.addUnloadedTimeZoneRef(getID());
			}
		}

	}

	/**
	 * Each loop works on an array snapshot, so the caches may change during the deletes without
	 * affecting iteration; objects already deleted are skipped.
	 */
	protected void deleteCascade() {
		// Delete referencing Customer objects
		Customer[] m_timeZoneCustomerList = getCustomers();
		for (int index = 0; index < m_timeZoneCustomerList.length; index++) {
			if (!m_timeZoneCustomerList[index].isDeletedObject()) {
				m_timeZoneCustomerList[index].delete();
			}
		}

		// Delete referencing Monitor objects
		Monitor[] m_timeZoneMonitorList = getMonitors();
		for (int index = 0; index < m_timeZoneMonitorList.length; index++) {
			if (!m_timeZoneMonitorList[index].isDeletedObject()) {
				m_timeZoneMonitorList[index].delete();
			}
		}

		// Delete referencing Muser objects
		Muser[] m_timeZoneMuserList = getMusers();
		for (int index = 0; index < m_timeZoneMuserList.length; index++) {
			if (!m_timeZoneMuserList[index].isDeletedObject()) {
				m_timeZoneMuserList[index].delete();
			}
		}

		// Delete referencing UserGroup objects
		UserGroup[] m_timeZoneUserGroupList = getUserGroups();
		for (int index = 0; index < m_timeZoneUserGroupList.length; index++) {
			if (!m_timeZoneUserGroupList[index].isDeletedObject()) {
				m_timeZoneUserGroupList[index].delete();
			}
		}

	}

	/**
	 * Matches the given integer against this object's ID through matchObjectID.
	 */
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) {
			return true;
		}

		return false;
	}

	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}

		if (!(thatObject instanceof TimeZone)) {
			return false;
		}

		TimeZone aObject = (TimeZone) thatObject;
		// Two time zones are equal when either the other's current ID or its temporary ID matches
		// this one, so a copy still under its temp ID equals one that has since been given a real
		// ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		// A constant keeps hashCode in line with equals, whose matching IDs can change after the
		// object is placed in a hash set.
		return 0;
	}

	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;

		// The class must match exactly, so a subclass instance with the same temp ID is not
		// renumbered.
		if ((m_objectTempID == objectTempID) && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			// The before-change copy gets the same new ID. It then drops its reverse references
			// without recording unload entries, so only the live object keeps them.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {
		// The clone shares this object's primary object and takes all field values and IDs through
		// fromTimeZone.
		TimeZone cloneObj = new TimeZone((TimeZone) m_primaryObject);
		cloneObj.fromTimeZone(this, true);

		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		// The cast throws ClassCastException if a different DataObject type is passed.
		fromTimeZone((TimeZone) importObj, true);
	}

	public void fromTimeZone(TimeZone importObj, boolean copyIDs) {
		setDescription(importObj.getDescription());
		// Going through the setters applies truncation, and the source's flag then replaces
		// whatever flag the setter computed.
		m_descriptionModified = importObj.m_descriptionModified;
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			// A source with no positive ID keeps only its temp ID, so this object's ID is not
			// reset to zero.
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setShortDesc(importObj.getShortDesc());
		m_shortDescModified = importObj.m_shortDescModified;

		// Copying from anything other than the primary object flags every field, so the copy
		// exports its full state.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	public void fromNetObject(NetObject importObj) {
		// An object that has never been received counts as new while the import runs, and it is
		// marked received and not new at the end.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}

		// A missing or non-positive ID in the message leaves the current ID unchanged.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}

		if (importObj.contains("Description")) {
			setDescription(importObj.getString("Description"));
		}

		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}

		if (importObj.contains("ShortDesc")) {
			setShortDesc(importObj.getString("ShortDesc"));
		}

		// References are linked only after the ID is set, since the lookups use this object's ID.
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	public void toNetObject(NetObject exportObj) {
		if (m_descriptionModified) {
			exportObj.putString("Description", m_description);
		}

		if (m_idModified) {
			// Both IDs are sent together, so the receiver can tie the temporary ID to the real
			// one.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}

		if (m_shortDescModified) {
			exportObj.putString("ShortDesc", m_shortDesc);
		}

	}

}
