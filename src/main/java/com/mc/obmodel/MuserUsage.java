/*
 * MuserUsage holds one user's usage counters and allowances, plus links to a CustomerUsage and a
 * Muser stored both as int IDs and as loaded objects when available. Each setter updates a
 * per-field modified flag through checkModified, and toNetObject exports only flagged fields,
 * while fromNetObject applies only the fields present in the incoming NetObject. When a linked
 * object is not loaded, a primary instance registers itself in a per-DataAccess map keyed by the
 * target ID; the static getAndClear methods drain that entry once the target loads and fill in the
 * object reference. Access to those maps is serialized by locking MuserUsage.class. updateObjectID
 * swaps temporary IDs for permanent ones on this object, on its links and on its before-changed
 * clone.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class MuserUsage extends DataObject {
	/**
	 * Creates an object whose key type is INT; newClientObject is passed straight to the base
	 * constructor.
	 */
	public MuserUsage(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public MuserUsage(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * cloneDataObject uses this to build a copy bound to the given primary object.
	 */
	public MuserUsage(MuserUsage primaryObject) {
		super(primaryObject);
	}

	/**
	 * Only a primary object that is neither already modified nor new reaches the base
	 * markModified, so secondary copies never mark themselves.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// if already modified, skip notification
		if (isModifiedObject() || isNewObject()) {
			return;
		}

		if (isPrimaryObject()) {
			// mark us modified (for SAVE)
			super.markModified(joinTransaction);

			if (!isReceivedObject()) {
			}
		}
	}

	/**
	 * Label returned by toString when set.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each value below is paired with a modified flag that its setter maintains and toNetObject
	 * reads to decide whether to export the value.
	 */
	private int m_currentDailyUsageInSeconds = 0;
	private boolean m_currentDailyUsageInSecondsModified;

	private int m_currentUsageInSeconds = 0;
	private boolean m_currentUsageInSecondsModified;

	/**
	 * The ID is kept even when the CustomerUsage is not loaded; m_customerUsage is the loaded
	 * object or null.
	 */
	private int m_customerUsageId = 0;
	private boolean m_customerUsageIdModified;
	private CustomerUsage m_customerUsage = null;

	private int m_id = 0;
	private boolean m_idModified;

	/**
	 * Defaults to the time the object was constructed.
	 */
	private Date m_lastUpdated = new Date(System.currentTimeMillis());
	private boolean m_lastUpdatedModified;

	private int m_muserId = 0;
	private boolean m_muserIdModified;
	private Muser m_muser = null;

	private int m_recurringDailyAllowance = 0;
	private boolean m_recurringDailyAllowanceModified;

	private int m_recurringMonthlyAllowance = 0;
	private boolean m_recurringMonthlyAllowanceModified;

	/**
	 * Forces the next toNetObject to export every field; fromMuserUsage calls this when copying
	 * from an object other than the primary.
	 */
	@Override
	protected void markAllModifiedFlags() {
		m_currentDailyUsageInSecondsModified = true;
		m_currentUsageInSecondsModified = true;
		m_customerUsageIdModified = true;
		m_idModified = true;
		m_lastUpdatedModified = true;
		m_muserIdModified = true;
		m_recurringDailyAllowanceModified = true;
		m_recurringMonthlyAllowanceModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_currentDailyUsageInSecondsModified = false;
		m_currentUsageInSecondsModified = false;
		m_customerUsageIdModified = false;
		m_idModified = false;
		m_lastUpdatedModified = false;
		m_muserIdModified = false;
		m_recurringDailyAllowanceModified = false;
		m_recurringMonthlyAllowanceModified = false;
	}

	/**
	 * Returns the temporary ID when no permanent ID is set, because getID falls back to it.
	 */
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException for non-numeric text, and the result is unboxed
	 * into setID.
	 */
	@Override
	public void setIDString(String newID) {
		setID(Integer.valueOf(newID));
	}

	public int getCurrentDailyUsageInSeconds() {
		return m_currentDailyUsageInSeconds;
	}

	/**
	 * The flag is recomputed from the old value, the new value and the current flag before the
	 * assignment, so checkModified still sees the old value.
	 */
	public void setCurrentDailyUsageInSeconds(int newValue) {
		m_currentDailyUsageInSecondsModified = checkModified(m_currentDailyUsageInSeconds, newValue,
				m_currentDailyUsageInSecondsModified);
		m_currentDailyUsageInSeconds = newValue;
	}

	public int getCurrentUsageInSeconds() {
		return m_currentUsageInSeconds;
	}

	public void setCurrentUsageInSeconds(int newValue) {
		m_currentUsageInSecondsModified = checkModified(m_currentUsageInSeconds, newValue, m_currentUsageInSecondsModified);
		m_currentUsageInSeconds = newValue;
	}

	/**
	 * The loaded object's ID wins over the stored one, since that object may already report a
	 * permanent ID while m_customerUsageId still holds the temporary one.
	 */
	public int getCustomerUsageID() {
		if (m_customerUsage != null) {
			return m_customerUsage.getID();
		}
		return m_customerUsageId;
	}

	/**
	 * The flag is left alone only when the new ID is positive, the stored ID is negative and the
	 * lookup returns the object already held. Example: stored -3, held object now reports 17,
	 * setCustomerUsageID(17) skips checkModified.
	 */
	public void setCustomerUsageID(int newValue) {
		CustomerUsage newObj = m_dataAccess.findObject(CustomerUsage.class, newValue);

		// since we may be properly (re-)setting a (remapped) temp id, and it may
		// have already been translated to the new id, allow this if we already
		// have the correct object; still force modified on transition to temp id
		if (newValue <= 0 || m_customerUsageId >= 0 || newObj != m_customerUsage) {
			m_customerUsageIdModified = checkModified(m_customerUsageId, newValue, m_customerUsageIdModified);
		}

		// The back reference is dropped only when the target changes, so setting the same object
		// again does not remove it and add it back.
		if ((m_customerUsage != null) && (m_customerUsage != newObj)) {
			m_customerUsage.removeRefMuserUsage(this);
		}

		// A change of ID removes any waiting registration under the old ID before the new link is
		// recorded.
		if (newValue != m_customerUsageId) {
			removeUnloadedCustomerUsageRef(m_customerUsageId);
		}
		// A loaded target gets a back reference and any waiting entry under the new ID is removed;
		// otherwise this object waits under newValue until that target loads.
		if (newObj != null) {
			newObj.addRefMuserUsage(this);
			removeUnloadedCustomerUsageRef(newValue);
		}
		else {
			addUnloadedCustomerUsageRef(newValue);
		}

		m_customerUsage = newObj;
		m_customerUsageId = newValue;
	}

	public CustomerUsage getCustomerUsage() {
		if (m_customerUsage != null) {
			return m_customerUsage;
		}
		return null;
	}

	/**
	 * A null argument becomes ID 0, which addUnloadedCustomerUsageRef ignores, so clearing the
	 * link registers nothing.
	 */
	public void setCustomerUsage(CustomerUsage newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		}
		else {
			newID = 0;
		}

		// since we may be properly (re-)setting a (remapped) temp id, and it
		// may
		// have already been translated to the new id, allow this if we already
		// have the correct object; still force modified on transition to temp
		// id
		if (newID <= 0 || m_customerUsageId >= 0 || newValue != m_customerUsage) {
			m_customerUsageIdModified = checkModified(m_customerUsageId, newID, m_customerUsageIdModified);
		}

		if ((m_customerUsage != null) && (m_customerUsage != newValue)) {
			m_customerUsage.removeRefMuserUsage(this);
		}

		if (m_customerUsageId != newID) {
			removeUnloadedCustomerUsageRef(m_customerUsageId);
		}

		// Unlike setCustomerUsageID, the ID is stored before the back reference is added.
		m_customerUsageId = newID;

		if (newValue != null) {
			newValue.addRefMuserUsage(this);
			removeUnloadedCustomerUsageRef(newID);
		}
		else {
			addUnloadedCustomerUsageRef(newID);
		}

		m_customerUsage = newValue;
	}

	/**
	 * Clears the object reference, then, for a primary object with a nonzero ID, adds this object
	 * to the set for that ID, creating the map and set on first use. The LinkedHashSet keeps
	 * insertion order and ignores repeated registration.
	 */
	void addUnloadedCustomerUsageRef(int refCustomerUsageID) {
		m_customerUsage = null;

		// if no customer usage, skip unloaded refs
		if (refCustomerUsageID == 0) {
			return;
		}

		if (!isPrimaryObject()) {
			return; // only primary object registers gc reference
		}

		// The lock is the class object, so it serializes these maps across every DataAccess
		// instance.
		synchronized (MuserUsage.class) {
			if (m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs == null) {
				m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs = new HashMap<Integer, Set<MuserUsage>>();
			}
			if (!m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs.containsKey(refCustomerUsageID)) {
				m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs.put(refCustomerUsageID,
						new LinkedHashSet<MuserUsage>());
			}

			m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs.get(refCustomerUsageID).add(this);
		}
	}

	/**
	 * The unsynchronized null check only short-circuits; the map is checked again under the lock.
	 * Empty sets are removed and an empty map is set back to null, so a null map means nothing is
	 * waiting.
	 */
	private void removeUnloadedCustomerUsageRef(int refCustomerUsageID) {
		// if no customer usage or not currently referenced, skip unloaded refs
		if ((refCustomerUsageID == 0) || (m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs == null)) {
			return;
		}

		synchronized (MuserUsage.class) {
			if (m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs != null) {
				if (m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs.containsKey(refCustomerUsageID)) {
					m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs.get(refCustomerUsageID).remove(this);
					if (m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs.get(refCustomerUsageID).isEmpty()) {
						m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs.remove(refCustomerUsageID);
					}

					if (m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs.isEmpty()) {
						m_dataAccess.s_MuserUsageUnloadedCustomerUsageRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Called with a CustomerUsage that has just loaded: removes the whole set waiting on its ID,
	 * points each member's m_customerUsage at it and returns the set. Example: map {5: {a, b}} and
	 * loading 5 returns {a, b} and leaves the map null. With nothing waiting, a new empty set is
	 * returned.
	 */
	static Collection<MuserUsage> getAndClearUnloadedCustomerUsageRefs(CustomerUsage loadedCustomerUsage) {
		int loadedCustomerUsageID = loadedCustomerUsage.getID();
		DataAccess dataAccess = loadedCustomerUsage.getDataAccess();

		synchronized (MuserUsage.class) {
			// if no customer usage or not currently referenced, skip unloaded
			// refs
			if ((dataAccess.s_MuserUsageUnloadedCustomerUsageRefs == null)
					|| !dataAccess.s_MuserUsageUnloadedCustomerUsageRefs.containsKey(loadedCustomerUsageID)) {
				return new LinkedHashSet<MuserUsage>();
			}

			Set<MuserUsage> refMuserUsages = dataAccess.s_MuserUsageUnloadedCustomerUsageRefs
					.remove(loadedCustomerUsageID);

			if (dataAccess.s_MuserUsageUnloadedCustomerUsageRefs.isEmpty()) {
				dataAccess.s_MuserUsageUnloadedCustomerUsageRefs = null;
			}

			for (MuserUsage currMuserUsage : refMuserUsages) {
				currMuserUsage.m_customerUsage = loadedCustomerUsage;
			}

			return refMuserUsages;
		}
	}

	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * An m_id of 0 means no permanent ID yet, so the temporary ID stands in for it.
	 */
	public int getID() {
		if (m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}

	/**
	 * The object is untracked when its ID is not yet positive or is changing, and trackObject at
	 * the end registers it under the new value.
	 */
	public void setID(int newValue) {
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}

		// since we may be properly (re-)setting a (remapped) temp id, and it
		// may
		// have already been translated to the new id, allow this if we already
		// have the correct object; still force modified on transition to
		// permanent id
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		// m_objectIDLatch is counted down only once a positive ID has been assigned.
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		}

		trackObject();
	}

	/**
	 * Callers receive a copy, so changing it leaves the stored date untouched.
	 */
	public Date getLastUpdated() {
		if (m_lastUpdated != null) {
			return (Date) m_lastUpdated.clone();
		}
		return null;
	}

	public void setLastUpdated() {
		setLastUpdated(new Date(System.currentTimeMillis()));
	}

	/**
	 * java.sql.Date.toString formats the date as yyyy-mm-dd.
	 */
	public String getLastUpdatedString() {
		if (m_lastUpdated == null) {
			return null;
		}
		return m_lastUpdated.toString();
	}

	public void setLastUpdated(Date newValue) {
		m_lastUpdatedModified = checkModified(m_lastUpdated, newValue, m_lastUpdatedModified);
		m_lastUpdated = newValue;
	}

	/**
	 * Same scheme as getCustomerUsageID: the loaded Muser's ID takes precedence over m_muserId.
	 */
	public int getMuserID() {
		if (m_muser != null) {
			return m_muser.getID();
		}
		return m_muserId;
	}

	/**
	 * Mirrors setCustomerUsageID for the Muser link, including the rule that leaves the flag
	 * unchanged when a temporary ID has already been remapped on the held object.
	 */
	public void setMuserID(int newValue) {
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);

		// since we may be properly (re-)setting a (remapped) temp id, and it may
		// have already been translated to the new id, allow this if we already
		// have the correct object; still force modified on transition to temp id
		if (newValue <= 0 || m_muserId >= 0 || newObj != m_muser) {
			m_muserIdModified = checkModified(m_muserId, newValue, m_muserIdModified);
		}

		if ((m_muser != null) && (m_muser != newObj)) {
			m_muser.removeRefMuserUsage(this);
		}

		if (newValue != m_muserId) {
			removeUnloadedMuserRef(m_muserId);
		}
		if (newObj != null) {
			newObj.addRefMuserUsage(this);
			removeUnloadedMuserRef(newValue);
		}
		else {
			addUnloadedMuserRef(newValue);
		}

		m_muser = newObj;
		m_muserId = newValue;
	}

	public Muser getMuser() {
		if (m_muser != null) {
			return m_muser;
		}
		return null;
	}

	/**
	 * Mirrors setCustomerUsage: null becomes ID 0, and the ID is stored before the back reference
	 * is added.
	 */
	public void setMuser(Muser newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		}
		else {
			newID = 0;
		}

		// since we may be properly (re-)setting a (remapped) temp id, and it
		// may have already been translated to the new id, allow this if we
		// already have the correct object; still force modified on transition
		// to temp id
		if (newID <= 0 || m_muserId >= 0 || newValue != m_muser) {
			m_muserIdModified = checkModified(m_muserId, newID, m_muserIdModified);
		}

		if ((m_muser != null) && (m_muser != newValue)) {
			m_muser.removeRefMuserUsage(this);
		}

		if (m_muserId != newID) {
			removeUnloadedMuserRef(m_muserId);
		}

		m_muserId = newID;

		if (newValue != null) {
			newValue.addRefMuserUsage(this);
			removeUnloadedMuserRef(newID);
		}
		else {
			addUnloadedMuserRef(newID);
		}

		m_muser = newValue;
	}

	/**
	 * Same registration as addUnloadedCustomerUsageRef, kept in the separate Muser map on
	 * DataAccess.
	 */
	void addUnloadedMuserRef(int refMuserID) {
		m_muser = null;

		// if no user, skip unloaded refs
		if (refMuserID == 0) {
			return;
		}

		if (!isPrimaryObject()) {
			return; // only primary object registers gc reference
		}

		synchronized (MuserUsage.class) {
			if (m_dataAccess.s_MuserUsageUnloadedMuserRefs == null) {
				m_dataAccess.s_MuserUsageUnloadedMuserRefs = new HashMap<Integer, Set<MuserUsage>>();
			}
			if (!m_dataAccess.s_MuserUsageUnloadedMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_MuserUsageUnloadedMuserRefs.put(refMuserID, new LinkedHashSet<MuserUsage>());
			}

			m_dataAccess.s_MuserUsageUnloadedMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * Removes this object from the set waiting on refMuserID, dropping empty sets and nulling the
	 * map when it is empty.
	 */
	private void removeUnloadedMuserRef(int refMuserID) {
		if (refMuserID == 0) {
			return;
		}

		if (m_dataAccess.s_MuserUsageUnloadedMuserRefs == null) {
			return;
		}

		synchronized (MuserUsage.class) {
			if (m_dataAccess.s_MuserUsageUnloadedMuserRefs != null) {
				if (m_dataAccess.s_MuserUsageUnloadedMuserRefs.containsKey(refMuserID)) {
					m_dataAccess.s_MuserUsageUnloadedMuserRefs.get(refMuserID).remove(this);
					if (m_dataAccess.s_MuserUsageUnloadedMuserRefs.get(refMuserID).isEmpty()) {
						m_dataAccess.s_MuserUsageUnloadedMuserRefs.remove(refMuserID);
					}

					if (m_dataAccess.s_MuserUsageUnloadedMuserRefs.isEmpty()) {
						m_dataAccess.s_MuserUsageUnloadedMuserRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Called with a Muser that has just loaded: hands its waiting MuserUsage objects their m_muser
	 * and returns them, or a new empty set when none are waiting.
	 */
	static Collection<MuserUsage> getAndClearUnloadedMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();

		synchronized (MuserUsage.class) {
			// if no user or not currently referenced, skip unloaded refs
			if ((dataAccess.s_MuserUsageUnloadedMuserRefs == null)
					|| !dataAccess.s_MuserUsageUnloadedMuserRefs.containsKey(loadedMuserID)) {
				return new LinkedHashSet<MuserUsage>();
			}

			Set<MuserUsage> refMuserUsages = dataAccess.s_MuserUsageUnloadedMuserRefs.remove(loadedMuserID);

			if (dataAccess.s_MuserUsageUnloadedMuserRefs.isEmpty()) {
				dataAccess.s_MuserUsageUnloadedMuserRefs = null;
			}

			for (MuserUsage currMuserUsage : refMuserUsages) {
				currMuserUsage.m_muser = loadedMuser;
			}

			return refMuserUsages;
		}
	}

	public int getRecurringDailyAllowance() {
		return m_recurringDailyAllowance;
	}

	public void setRecurringDailyAllowance(int newValue) {
		m_recurringDailyAllowanceModified = checkModified(m_recurringDailyAllowance, newValue,
				m_recurringDailyAllowanceModified);
		m_recurringDailyAllowance = newValue;
	}

	public int getRecurringMonthlyAllowance() {
		return m_recurringMonthlyAllowance;
	}

	public void setRecurringMonthlyAllowance(int newValue) {
		m_recurringMonthlyAllowanceModified = checkModified(m_recurringMonthlyAllowance, newValue,
				m_recurringMonthlyAllowanceModified);
		m_recurringMonthlyAllowance = newValue;
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Falls back to a fixed placeholder when no UI label has been set.
	 */
	@Override
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}

		return "<unnamed>";
	}

	/**
	 * For a primary object, resolves each link by ID through findObject when the reference is
	 * null, then either adds a back reference or registers this object as waiting. fromNetObject
	 * calls this after importing.
	 */
	@Override
	public void trackReferences() {
		if (!isPrimaryObject()) {
			return; // only primary object registers gc reference
		}

		if (m_customerUsage == null) {
			m_customerUsage = m_dataAccess.findObject(CustomerUsage.class, m_customerUsageId);
		}
		if (m_customerUsage != null) {
			m_customerUsage.addRefMuserUsage(this);
		}
		else {
			addUnloadedCustomerUsageRef(m_customerUsageId);
		}

		if (m_muser == null) {
			m_muser = m_dataAccess.findObject(Muser.class, m_muserId);
		}
		if (m_muser != null) {
			m_muser.addRefMuserUsage(this);
		}
		else {
			addUnloadedMuserRef(m_muserId);
		}
	}

	/**
	 * For a primary object, drops back references and clears the object fields, then removes any
	 * waiting registration under the stored IDs, which are kept.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return; // only primary object registers gc reference
		}

		if (m_customerUsage != null) {
			m_customerUsage.removeRefMuserUsage(this);
			m_customerUsage = null;
		}
		removeUnloadedCustomerUsageRef(m_customerUsageId);

		if (m_muser != null) {
			m_muser.removeRefMuserUsage(this);
			m_muser = null;
		}
		removeUnloadedMuserRef(m_muserId);
	}

	@Override
	protected void deleteCascade() {

	}

	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID))
			return true;

		return false;
	}

	/**
	 * Matches on either the other object's permanent or temporary ID, so the same object compares
	 * equal before and after its temporary ID is remapped.
	 */
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject)
			return true;

		if (!(thatObject instanceof MuserUsage))
			return false;

		MuserUsage aObject = (MuserUsage) thatObject;

		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;

		// assume we are equal (since matchObjectID doesn't store object types)
		return true;
	}

	/**
	 * A constant hash stays consistent with equals even though an object's ID can change from
	 * temporary to permanent.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	// Remap current Temporary ID reference to new permanent ID value
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		// Checks the CustomerUsage link, this object's own ID and the Muser link in turn, and
		// returns true if any was remapped. Example: with m_muserId -4, calling with Muser.class,
		// -4 and "22" calls setMuserID(22).
		boolean updatedObjectID = false;

		if (objectType.equals(CustomerUsage.class)) {
			if (m_customerUsageId == objectTempID) {
				setCustomerUsageID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// The own ID is remapped only when the temporary IDs match and objectType is exactly this
		// class.
		if (m_objectTempID == objectTempID) {
			if (objectType.equals(getClass())) {
				setID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Muser.class)) {
			if (m_muserId == objectTempID) {
				setMuserID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// also remap Temporary ID for any secondary objects
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// untrack secondary object's references (primary object keeps them tracked)
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {
		// The clone is bound to this object's primary and receives every value, including the IDs.
		MuserUsage cloneObj = new MuserUsage((MuserUsage) m_primaryObject);
		cloneObj.fromMuserUsage(this, true);
		return cloneObj;
	}

	/**
	 * A non-MuserUsage argument raises ClassCastException here.
	 */
	@Override
	public void fromDataObject(DataObject importObj) {
		fromMuserUsage((MuserUsage) importObj, true);
	}

	/**
	 * Each setter is followed by copying the source's flag, so flags mirror the source rather than
	 * the setter's own comparison.
	 */
	public void fromMuserUsage(MuserUsage importObj, boolean copyIDs) {
		setCurrentDailyUsageInSeconds(importObj.getCurrentDailyUsageInSeconds());
		m_currentDailyUsageInSecondsModified = importObj.m_currentDailyUsageInSecondsModified;
		setCurrentUsageInSeconds(importObj.getCurrentUsageInSeconds());
		m_currentUsageInSecondsModified = importObj.m_currentUsageInSecondsModified;
		setCustomerUsageID(importObj.getCustomerUsageID());
		m_customerUsageIdModified = importObj.m_customerUsageIdModified;

		// The temporary ID is always copied when copyIDs is set, but setID runs only for a
		// positive permanent ID.
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}

		if (importObj.getLastUpdated() != null) {
			setLastUpdated((Date) importObj.getLastUpdated().clone());
		}
		else {
			setLastUpdated(null);
		}
		m_lastUpdatedModified = importObj.m_lastUpdatedModified;
		setMuserID(importObj.getMuserID());
		m_muserIdModified = importObj.m_muserIdModified;
		setRecurringDailyAllowance(importObj.getRecurringDailyAllowance());
		m_recurringDailyAllowanceModified = importObj.m_recurringDailyAllowanceModified;
		setRecurringMonthlyAllowance(importObj.getRecurringMonthlyAllowance());
		m_recurringMonthlyAllowanceModified = importObj.m_recurringMonthlyAllowanceModified;

		// Copying from anything but the primary marks every field modified so it will all be
		// exported.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj) {
		// an object not received before is treated as new while importing
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}

		// A non-positive ID in the message is ignored, leaving the current ID in place.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}

		// Only fields present in the message are applied; missing ones keep their values.
		if (importObj.contains("CurrentDailyUsageInSeconds")) {
			setCurrentDailyUsageInSeconds(importObj.getInt("CurrentDailyUsageInSeconds"));
		}
		if (importObj.contains("CurrentUsageInSeconds")) {
			setCurrentUsageInSeconds(importObj.getInt("CurrentUsageInSeconds"));
		}
		if (importObj.contains("CustomerUsageID")) {
			setCustomerUsageID(importObj.getInt("CustomerUsageID"));
		}
		if (importObj.contains("LastUpdated")) {
			// A LastUpdated value of 0 becomes null, matching the 0L that toNetObject writes for a
			// null date.
			if (importObj.getLong("LastUpdated") != 0) {
				setLastUpdated(new Date(importObj.getLong("LastUpdated")));
			}
			else {
				setLastUpdated(null);
			}
		}
		if (importObj.contains("MuserID")) {
			setMuserID(importObj.getInt("MuserID"));
		}
		if (importObj.contains("RecurringDailyAllowance")) {
			setRecurringDailyAllowance(importObj.getInt("RecurringDailyAllowance"));
		}
		if (importObj.contains("RecurringMonthlyAllowance")) {
			setRecurringMonthlyAllowance(importObj.getInt("RecurringMonthlyAllowance"));
		}

		// track references of the imported object now
		trackReferences();

		// The object counts as received from now on, so later imports skip the new-object step.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only fields whose modified flag is set; an ID change sends both TempID and ID so the
	 * receiver can match the temporary ID to the permanent one.
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		if (m_currentDailyUsageInSecondsModified) {
			exportObj.putInt("CurrentDailyUsageInSeconds", m_currentDailyUsageInSeconds);
		}
		if (m_currentUsageInSecondsModified) {
			exportObj.putInt("CurrentUsageInSeconds", m_currentUsageInSeconds);
		}
		if (m_customerUsageIdModified) {
			exportObj.putInt("CustomerUsageID", m_customerUsageId);
		}
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_lastUpdatedModified) {
			if (m_lastUpdated != null) {
				exportObj.putLong("LastUpdated", m_lastUpdated.getTime());
			}
			else {
				exportObj.putLong("LastUpdated", 0L);
			}
		}
		if (m_muserIdModified) {
			exportObj.putInt("MuserID", m_muserId);
		}
		if (m_recurringDailyAllowanceModified) {
			exportObj.putInt("RecurringDailyAllowance", m_recurringDailyAllowance);
		}
		if (m_recurringMonthlyAllowanceModified) {
			exportObj.putInt("RecurringMonthlyAllowance", m_recurringMonthlyAllowance);
		}
	}
}
