package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds one configurable option of a KpiParameter. It keeps per-field modified flags, so
 * toNetObject exports only changed fields, and reverse-reference caches for the three config types
 * that point at it.
 */
@SuppressWarnings("serial")
public class KpiParameterConfig extends DataObject {

	public KpiParameterConfig(DataAccess dataAccess, boolean newClientObject) {
		// The key type is INT, matching the int ID handled throughout.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public KpiParameterConfig(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Copy-constructor
	 * @param primaryObject
	 */
	public KpiParameterConfig(KpiParameterConfig primaryObject) {
		super(primaryObject);
	}

	/**
	 * Marks the object modified if it is an unmodified, non-new primary object.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// if the object hasn't been modified yet and is a primary object
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			// Only the first change to an existing primary object is passed up. New objects,
			// clones and objects already marked modified skip it.
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {
			}
		}
	}

	protected String m_uiDisplay = null;

	private String m_defaultValue = null;
	private boolean m_defaultValueModified;
	private int m_id = 0;
	private boolean m_idModified;
	private int m_kpiParameterId = 0;
	private boolean m_kpiParameterIdModified;
	private KpiParameter m_kpiParameter = null;
	private String m_name = null;
	private boolean m_nameModified;
	private String m_type = null;
	private boolean m_typeModified;

	/**
	 * Set all the Modified flag values in this object
	 */
	@Override
	protected void markAllModifiedFlags() {
		m_defaultValueModified = true;
		m_idModified = true;
		m_kpiParameterIdModified = true;
		m_nameModified = true;
		m_typeModified = true;
	}

	/**
	 * Clear all the Modified flag values in this object
	 */
	@Override
	protected void clearModifiedFlags() {
		m_defaultValueModified = false;
		m_idModified = false;
		m_kpiParameterIdModified = false;
		m_nameModified = false;
		m_typeModified = false;
	}

	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(final String newID) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		this.setID(Integer.valueOf(newID));
	}

	/**
	 * The default value of the option. This may be NULL
	 *
	 * @return The default value of the option. This may be NULL
	 */
	public String getDefaultValue() {
		return m_defaultValue;
	}

	/**
	 * The default value of the option. This may be NULL; longer values are truncated to 10 characters
	 *
	 * @param newValue
	 */
	public void setDefaultValue(String newValue) {
		// if the value exceeds maximum length
		if (newValue != null && (newValue.length() > 10)) {
			// The value is cut before checkModified, so the comparison uses what will be stored.
			// "ABCDEFGHIJKL" becomes "ABCDEFGHIJ".
			newValue = newValue.substring(0, 10);
		}
		// set the modified flag
		m_defaultValueModified = checkModified(m_defaultValue, newValue, m_defaultValueModified);
		m_defaultValue = newValue;
	}

	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(final int id) {
		setID(id);
	}

	/**
	 * Unique ID / key
	 *
	 * @return Unique ID / key
	 */
	public int getID() {
		// 0 means no real ID has been assigned yet, so the temp ID is returned instead. With m_id
		// == 0 and a temp ID of -3, getID() is -3.
		if (m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}

	public void setID(final int newValue) {
		// if this is the first time we set a valid ID, or the ID changes
		if (m_id <= 0 || m_id != newValue) {
			// While m_id is still unset the tracker holds this object under its temp ID, so it is
			// removed here and re-added by trackObject() under the new ID.
			unTrackObject();
		}

		// set the modified flag
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
			// Skipped only when a positive ID replaces an unset one (m_id <= 0) on an object whose
			// temp ID is negative. That first assignment of a real ID does not count as a user
			// change.
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		// Assigned before the latch is released and before trackObject() runs, so waiters and the
		// tracker both see the new value. Counting down again on later calls is harmless.
		m_id = newValue;

		// if we received a valid object ID
		if (m_id > 0) {
			// notify anyone who has been waiting for an object ID
			m_objectIDLatch.countDown();
		}
		// add or re-add object to the tracker
		trackObject();
	}

	/**
	 * ID of the linked KpiParameter
	 *
	 * @return ID of the linked KpiParameter
	 */
	public int getKpiParameterID() {
		// if we loaded the object
		if (m_kpiParameter != null) {
			// return its key member
			return m_kpiParameter.getID();
		}
		// A loaded object's ID takes precedence over the stored key, so the key follows ID updates
		// on that object.
		return m_kpiParameterId;
	}

	/**
	 * ID of the linked KpiParameter
	 *
	 * @param newValue
	 */
	public void setKpiParameterID(final int newValue) {
		// get the relevant object
		KpiParameter newObj = m_dataAccess.findObject(KpiParameter.class, newValue);

		// set the modified flag
		if ((newValue <= 0) || (m_kpiParameterId >= 0) || (newObj != m_kpiParameter)) {
			// Skipped only when a positive ID replaces a negative (temp) foreign key and the
			// lookup finds the same loaded object, because that is an ID update rather than a new
			// link.
			m_kpiParameterIdModified = checkModified(m_kpiParameterId, newValue, m_kpiParameterIdModified);
		}
		// if we already loaded the object
		if (m_kpiParameter != null) {
			// if the value is changing
			if (m_kpiParameter != newObj) {
				// remove the reference to this object
				m_kpiParameter.removeRefKpiParameterConfig(this);
			}
		}
		// if the value didn't previously match the desired target
		if (newValue != m_kpiParameterId) {
			// not associated with the unloaded different ref anymore
			removeUnloadedKpiParameterRef(m_kpiParameterId);
		}
		// if the object we got was already loaded
		if (newObj != null) {
			// reference this object in the object we just obtained
			newObj.addRefKpiParameterConfig(this);
			// we are no longer associated with any unloaded object
			removeUnloadedKpiParameterRef(newValue);
		} else {
			// associate with the desired object so that we can be notified when we need to set/reset our reference
			addUnloadedKpiParameterRef(newValue);
		}

		// Both fields are assigned last because the steps above must see the previous object and
		// ID to unlink them. addUnloadedKpiParameterRef has already nulled m_kpiParameter when the
		// target is not loaded.
		m_kpiParameter = newObj;
		m_kpiParameterId = newValue;
	}

	/**
	 * Related object
	 *
	 * @return Related object
	 */
	public KpiParameter getKpiParameter() {
		// if we already loaded the object
		if (m_kpiParameter != null) {
			return m_kpiParameter;
		}
		return null;
	}

	/**
	 * Related object
	 *
	 * @param newValue
	 */
	public void setKpiParameter(final KpiParameter newValue) {
		int newID;
		// if the object is valid
		if (newValue != null) {
			// A null target is stored as foreign key 0, meaning no link.
			// addUnloadedKpiParameterRef(0) then only clears the reference.
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		// set the modified flag
		if ((newID <= 0) || (m_kpiParameterId >= 0) || (newValue != m_kpiParameter)) {
			m_kpiParameterIdModified = checkModified(m_kpiParameterId, newID, m_kpiParameterIdModified);
		}
		// if we already loaded the object
		if (m_kpiParameter != null) {
			// if the value is changing
			if (m_kpiParameter != newValue) {
				// remove the reference to this object
				m_kpiParameter.removeRefKpiParameterConfig(this);
			}
		}
		// if the value didn't previously match the desired target
		if (m_kpiParameterId != newID) {
			// not associated with the unloaded different ref anymore
			removeUnloadedKpiParameterRef(m_kpiParameterId);
		}
		// Unlike setKpiParameterID, the key is stored before the new link is registered. Both
		// old-value checks above have already run.
		m_kpiParameterId = newID;

		// if the object we got was already loaded
		if (newValue != null) {
			// reference this object in the object we just obtained
			newValue.addRefKpiParameterConfig(this);
			// we are no longer associated with any unloaded object
			removeUnloadedKpiParameterRef(newID);
		} else {
			// associate with the desired object so that we can be notified when we need to set/reset our reference
			addUnloadedKpiParameterRef(newID);
		}
		m_kpiParameter = newValue;
	}

	/**
	 * when the data object this represents is not currently loaded, add to the set of unloaded referenced objects (you want the loaded object)
	 *
	 * @param refKpiParameterID
	 */
	void addUnloadedKpiParameterRef(final int refKpiParameterID) {
		// initially unloaded
		m_kpiParameter = null;

		// 0 is "no link", so nothing is queued.
		if (refKpiParameterID == 0) {
			return;
		}

		// if this is not a primary object
		if (!isPrimaryObject()) {
			// Only primary objects are queued, so clones never get their reference set when the
			// target loads.
			return;
		}

		// The map lives on the DataAccess instance, but the lock is the class object, so every
		// DataAccess shares one lock for these maps.
		synchronized (KpiParameterConfig.class) {
			// if there is not yet a cache of objects for this type
			if (m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs == null) {
				// create one
				m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs = new HashMap<Integer, Set<KpiParameterConfig>>();
			}
			if (!m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.containsKey(refKpiParameterID)) {
				// Each ID gets a LinkedHashSet, so registering the same config twice keeps one
				// entry in insertion order.
				m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.put(refKpiParameterID, new LinkedHashSet<KpiParameterConfig>());
			}
			// add the new object
			m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.get(refKpiParameterID).add(this);
		}
	}

	private void removeUnloadedKpiParameterRef(final int refKpiParameterID) {
		if (refKpiParameterID == 0) {
			return;
		}

		// Unlocked early exit for the common case of nothing pending. The null check is repeated
		// inside the lock because another thread may have nulled the map in between.
		if (m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs == null) {
			return;
		}

		// Empty sets are removed and an empty map is set back to null, so null always means no
		// pending references.
		synchronized (KpiParameterConfig.class) {
			// if there is a cache of objects for this ID
			if ((m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs != null) && m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.containsKey(refKpiParameterID)) {
				// remove this object
				m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.get(refKpiParameterID).remove(this);
				// if the set is already empty
				if (m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.get(refKpiParameterID).isEmpty()) {
					// remove the object ID
					m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.remove(refKpiParameterID);
				}
				// if the map is now empty
				if (m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.isEmpty()) {
					// deallocate the map
					m_dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs = null;
				}
			}
		}
	}

	/**
	 * Get the current set of unloaded objects that refer to this dataObject and remove them from the unloaded object list
	 *
	 * @param loadedKpiParameter
	 * @return the current set of unloaded objects that refer to this dataObject
	 */
	static Collection<KpiParameterConfig> getAndClearUnloadedKpiParameterRefs(KpiParameter loadedKpiParameter) {
		// loadedKpiParameter must not be null. It supplies both the key and the DataAccess whose
		// map is searched.
		int loadedKpiParameterID = loadedKpiParameter.getID();
		DataAccess dataAccess = loadedKpiParameter.getDataAccess();

		// The entry is removed from the map before the references are set, so each waiting config
		// is handed out once. The field is written directly, so no modified flag or reverse
		// reference is touched here. A fresh empty set is returned when nothing is pending.
		synchronized (KpiParameterConfig.class) {
			// if there is no cache of objects for this type
			if ((dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs == null) || (!dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.containsKey(loadedKpiParameterID))) {
				// empty collection
				return new LinkedHashSet<KpiParameterConfig>();
			}
			// get the set of objects
			Set<KpiParameterConfig> refKpiParameterConfigs = dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.remove(loadedKpiParameterID);
			// if the map is now empty
			if (dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs.isEmpty()) {
				// deallocate the map
				dataAccess.s_KpiParameterConfigUnloadedKpiParameterRefs = null;
			}

			// for each object
			for (KpiParameterConfig currKpiParameterConfig : refKpiParameterConfigs) {
				// set the referenced object
				currKpiParameterConfig.m_kpiParameter = loadedKpiParameter;
			}

			// return the collection
			return refKpiParameterConfigs;
		}
	}

	/**
	 * KpiParameter's Name
	 *
	 * @return KpiParameter's Name
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * KpiParameter's Name; longer values are truncated to 25 characters
	 *
	 * @param newValue
	 */
	public void setName(String newValue) {
		// if the value exceeds maximum length
		if (newValue != null && (newValue.length() > 25)) {
			// Cut to 25 characters before the modified check; fromString() also goes through here.
			newValue = newValue.substring(0, 25);
		}
		// set the modified flag
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * @return the corresponding data type for this option
	 */
	public String getType() {
		return m_type;
	}

	/**
	 * The data type for this option; longer values are truncated to 10 characters
	 *
	 * @param newValue
	 */
	public void setType(String newValue) {
		// if the value exceeds maximum length
		if (newValue != null && (newValue.length() > 10)) {
			// Cut to 10 characters before the modified check, the same as the default value.
			newValue = newValue.substring(0, 10);
		}
		// set the modified flag
		m_typeModified = checkModified(m_type, newValue, m_typeModified);
		m_type = newValue;
	}

	private Collection<KpiGroupParameterConfig> m_reverseKpiGroupParameterConfigCache = null;

	@SuppressWarnings("unchecked")
	public KpiGroupParameterConfig[] getKpiGroupParameterConfigs() {
		// Returns a copy of the cache, so callers can iterate while other threads add or remove
		// references. The result is never null, only empty.
		Set<KpiGroupParameterConfig> returnObjects = new LinkedHashSet<KpiGroupParameterConfig>();
		// Unlocked null check to skip locking when there are no references, repeated under the
		// lock because removeRef may null the field concurrently.
		if (m_reverseKpiGroupParameterConfigCache != null) {
			synchronized (this) {
				if (m_reverseKpiGroupParameterConfigCache != null) {
					returnObjects.addAll(m_reverseKpiGroupParameterConfigCache);
				}
			}
		}

		return returnObjects.toArray(new KpiGroupParameterConfig[0]);
	}

	public void addRefKpiGroupParameterConfig(final KpiGroupParameterConfig addObj) {
		// if the object is NULL
		if (addObj == null) {
			// do nothing
			return;
		}
		// if this is not a primary object
		if (!addObj.isPrimaryObject()) {
			// Only primary objects are recorded as referrers. Null and non-primary arguments are
			// ignored.
			return;
		}
		// if there is no existing list
		if (m_reverseKpiGroupParameterConfigCache == null) {
			// initialize the list
			synchronized (this) {
				// The double check keeps two threads from each creating a set and losing one
				// thread's additions.
				if (m_reverseKpiGroupParameterConfigCache == null) {
					m_reverseKpiGroupParameterConfigCache = new LinkedHashSet<KpiGroupParameterConfig>();
				}
			}
		}
		// add the object to the list
		synchronized (this) {
			if (m_reverseKpiGroupParameterConfigCache == null) {
				m_reverseKpiGroupParameterConfigCache = new LinkedHashSet<KpiGroupParameterConfig>();
			}
			m_reverseKpiGroupParameterConfigCache.add(addObj);
		}
	}

	void removeRefKpiGroupParameterConfig(final KpiGroupParameterConfig removeObj) {
		// if the object is NULL
		if (removeObj == null) {
			// do nothing
			return;
		}

		// if there is an existing list
		if (m_reverseKpiGroupParameterConfigCache != null) {
			synchronized (this) {
				if (m_reverseKpiGroupParameterConfigCache != null) {
					// remove the object
					m_reverseKpiGroupParameterConfigCache.remove(removeObj);
					// if the list is now empty
					if (m_reverseKpiGroupParameterConfigCache.isEmpty()) {
						// An empty cache is set back to null, so null means no referrers.
						m_reverseKpiGroupParameterConfigCache = null;
					}
				}
			}
		}
	}

	private Collection<KpiParameterConfigMulti> m_reverseKpiParameterConfigMultiCache = null;

	@SuppressWarnings("unchecked")
	public KpiParameterConfigMulti[] getKpiParameterConfigMultis() {
		// Same copy-under-lock pattern as getKpiGroupParameterConfigs.
		Set<KpiParameterConfigMulti> returnObjects = new LinkedHashSet<KpiParameterConfigMulti>();
		if (m_reverseKpiParameterConfigMultiCache != null) {
			synchronized (this) {
				if (m_reverseKpiParameterConfigMultiCache != null) {
					returnObjects.addAll(m_reverseKpiParameterConfigMultiCache);
				}
			}
		}

		return returnObjects.toArray(new KpiParameterConfigMulti[0]);
	}

	public void addRefKpiParameterConfigMulti(final KpiParameterConfigMulti addObj) {
		// if the object is NULL
		if (addObj == null) {
			// do nothing
			return;
		}
		// if this is not a primary object
		if (!addObj.isPrimaryObject()) {
			return;
		}
		// if there is no existing list
		if (m_reverseKpiParameterConfigMultiCache == null) {
			// initialize the list
			synchronized (this) {
				if (m_reverseKpiParameterConfigMultiCache == null) {
					m_reverseKpiParameterConfigMultiCache = new LinkedHashSet<KpiParameterConfigMulti>();
				}
			}
		}
		// add the object to the list
		synchronized (this) {
			if (m_reverseKpiParameterConfigMultiCache == null) {
				m_reverseKpiParameterConfigMultiCache = new LinkedHashSet<KpiParameterConfigMulti>();
			}
			m_reverseKpiParameterConfigMultiCache.add(addObj);
		}
	}

	void removeRefKpiParameterConfigMulti(final KpiParameterConfigMulti removeObj) {
		// if the object is NULL
		if (removeObj == null) {
			// do nothing
			return;
		}

		// if there is an existing list
		if (m_reverseKpiParameterConfigMultiCache != null) {
			synchronized (this) {
				if (m_reverseKpiParameterConfigMultiCache != null) {
					// remove the object
					m_reverseKpiParameterConfigMultiCache.remove(removeObj);
					// if the list is now empty
					if (m_reverseKpiParameterConfigMultiCache.isEmpty()) {
						m_reverseKpiParameterConfigMultiCache = null;
					}
				}
			}
		}
	}

	private Collection<KpiThemeParameterConfig> m_reverseKpiThemeParameterConfigCache = null;

	@SuppressWarnings("unchecked")
	public KpiThemeParameterConfig[] getKpiThemeParameterConfigs() {
		// Same copy-under-lock pattern as getKpiGroupParameterConfigs.
		Set<KpiThemeParameterConfig> returnObjects = new LinkedHashSet<KpiThemeParameterConfig>();
		if (m_reverseKpiThemeParameterConfigCache != null) {
			synchronized (this) {
				if (m_reverseKpiThemeParameterConfigCache != null) {
					returnObjects.addAll(m_reverseKpiThemeParameterConfigCache);
				}
			}
		}

		return returnObjects.toArray(new KpiThemeParameterConfig[0]);
	}

	public void addRefKpiThemeParameterConfig(final KpiThemeParameterConfig addObj) {
		// if the object is NULL
		if (addObj == null) {
			// do nothing
			return;
		}
		// if this is not a primary object
		if (!addObj.isPrimaryObject()) {
			return;
		}
		// if there is no existing list
		if (m_reverseKpiThemeParameterConfigCache == null) {
			// initialize the list
			synchronized (this) {
				if (m_reverseKpiThemeParameterConfigCache == null) {
					m_reverseKpiThemeParameterConfigCache = new LinkedHashSet<KpiThemeParameterConfig>();
				}
			}
		}
		// add the object to the list
		synchronized (this) {
			if (m_reverseKpiThemeParameterConfigCache == null) {
				m_reverseKpiThemeParameterConfigCache = new LinkedHashSet<KpiThemeParameterConfig>();
			}
			m_reverseKpiThemeParameterConfigCache.add(addObj);
		}
	}

	void removeRefKpiThemeParameterConfig(final KpiThemeParameterConfig removeObj) {
		// if the object is NULL
		if (removeObj == null) {
			// do nothing
			return;
		}

		// if there is an existing list
		if (m_reverseKpiThemeParameterConfigCache != null) {
			synchronized (this) {
				if (m_reverseKpiThemeParameterConfigCache != null) {
					// remove the object
					m_reverseKpiThemeParameterConfigCache.remove(removeObj);
					// if the list is now empty
					if (m_reverseKpiThemeParameterConfigCache.isEmpty()) {
						m_reverseKpiThemeParameterConfigCache = null;
					}
				}
			}
		}
	}

	/**
	 * Set the UI display of the data object.
	 *
	 */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Set key object member from human readable String representation.
	 */
	@Override
	public void fromString(String name) {
		setName(name);
	}

	/**
	 * Generate a human readable String representation of key object member.
	 */
	@Override
	public String toString() {
		// if the UI Display has been set
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		// The UI display, when set, wins over the name. This may return null when neither is set.
		return m_name;
	}

	/**
	 * Track references to this object from other DataObjects
	 */
	@Override
	public void trackReferences() {
		// if this is not a primary object
		if (!isPrimaryObject()) {
			// Only primary objects link up. Referrers that were queued while this object was
			// unloaded are collected first, and then this object's own link to KpiParameter is
			// resolved or queued.
			return;
		}
		// for each unloaded KpiGroupParameterConfig that has an unloaded reference to this object
		for (KpiGroupParameterConfig refKpiGroupParameterConfig : KpiGroupParameterConfig.getAndClearUnloadedKpiParameterConfigRefs(this)) {
			// associate the KpiGroupParameterConfig as loaded
			addRefKpiGroupParameterConfig(refKpiGroupParameterConfig);
		}
		// for each unloaded KpiParameterConfigMulti that has an unloaded reference to this object
		for (KpiParameterConfigMulti refKpiParameterConfigMulti : KpiParameterConfigMulti.getAndClearUnloadedKpiParameterConfigRefs(this)) {
			// associate the KpiParameterConfigMulti as loaded
			addRefKpiParameterConfigMulti(refKpiParameterConfigMulti);
		}
		// for each unloaded KpiThemeParameterConfig that has an unloaded reference to this object
		for (KpiThemeParameterConfig refKpiThemeParameterConfig : KpiThemeParameterConfig.getAndClearUnloadedKpiParameterConfigRefs(this)) {
			// associate the KpiThemeParameterConfig as loaded
			addRefKpiThemeParameterConfig(refKpiThemeParameterConfig);
		}
		// if we didn't already load the object
		if (m_kpiParameter == null) {
			// get the object
			m_kpiParameter = m_dataAccess.findObject(KpiParameter.class, m_kpiParameterId);
		}
		// if we loaded the object
		if (m_kpiParameter != null) {
			// reference this object in the object we just obtained
			m_kpiParameter.addRefKpiParameterConfig(this);
		} else {
			// associate with the desired object so that we can be notified when we need to set/reset our reference
			addUnloadedKpiParameterRef(m_kpiParameterId);
		}
	}

	/**
	 * Unlink from object references held by this object
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		// if this is not a primary object
		if (!isPrimaryObject()) {
			return;
		}
		// Each cache is detached under the lock and iterated outside it, so callbacks into the
		// referrers never run while this object is locked.
		Collection<KpiGroupParameterConfig> reverseKpiGroupParameterConfigCache = new LinkedHashSet<KpiGroupParameterConfig>();
		synchronized (this) {
			// get the cache list
			if (m_reverseKpiGroupParameterConfigCache != null) {
				reverseKpiGroupParameterConfigCache = m_reverseKpiGroupParameterConfigCache;
				// clear the cache variable
				m_reverseKpiGroupParameterConfigCache = null;
			}
		}
		// When unloading, each referrer is queued under this ID, so trackReferences() relinks them
		// after a reload. With false, they are simply dropped.
		if (unloadingObject) {
			// for each ref that is loaded
			for (KpiGroupParameterConfig reverseKpiGroupParameterConfig : reverseKpiGroupParameterConfigCache) {
				// associate the KpiGroupParameterConfig as unloaded for when we are reloaded
				reverseKpiGroupParameterConfig.addUnloadedKpiParameterConfigRef(this.getID());
			}
		}
		Collection<KpiParameterConfigMulti> reverseKpiParameterConfigMultiCache = new LinkedHashSet<KpiParameterConfigMulti>();
		synchronized (this) {
			// get the cache list
			if (m_reverseKpiParameterConfigMultiCache != null) {
				reverseKpiParameterConfigMultiCache = m_reverseKpiParameterConfigMultiCache;
				// clear the cache variable
				m_reverseKpiParameterConfigMultiCache = null;
			}
		}
		if (unloadingObject) {
			// for each ref that is loaded
			for (KpiParameterConfigMulti reverseKpiParameterConfigMulti : reverseKpiParameterConfigMultiCache) {
				// associate the KpiParameterConfigMulti as unloaded for when we are reloaded
				reverseKpiParameterConfigMulti.addUnloadedKpiParameterConfigRef(this.getID());
			}
		}
		Collection<KpiThemeParameterConfig> reverseKpiThemeParameterConfigCache = new LinkedHashSet<KpiThemeParameterConfig>();
		synchronized (this) {
			// get the cache list
			if (m_reverseKpiThemeParameterConfigCache != null) {
				reverseKpiThemeParameterConfigCache = m_reverseKpiThemeParameterConfigCache;
				// clear the cache variable
				m_reverseKpiThemeParameterConfigCache = null;
			}
		}
		if (unloadingObject) {
			// for each ref that is loaded
			for (KpiThemeParameterConfig reverseKpiThemeParameterConfig : reverseKpiThemeParameterConfigCache) {
				// associate the KpiThemeParameterConfig as unloaded for when we are reloaded
				reverseKpiThemeParameterConfig.addUnloadedKpiParameterConfigRef(this.getID());
			}
		}
		// if there is an existing object reference
		if (m_kpiParameter != null) {
			// remove the reference to this object
			m_kpiParameter.removeRefKpiParameterConfig(this);
			m_kpiParameter = null;
		}
		// Also called when the KpiParameter is loaded, so any pending entry left from an earlier
		// unloaded state is cleared.
		removeUnloadedKpiParameterRef(m_kpiParameterId);
	}

	/**
	 * delete this object and related objects
	 */
	@Override
	protected void deleteCascade() {
		// for all KpiGroupParameterConfigs where the current KpiParameterConfig's ID is the KpiParameterConfigID
		KpiGroupParameterConfig[] m_kpiParameterConfigKpiGroupParameterConfigList = getKpiGroupParameterConfigs();
		// Iterates a snapshot array, so the loop is unaffected if delete() changes the cache.
		// Objects already deleted are skipped.
		for (int index = 0; index < m_kpiParameterConfigKpiGroupParameterConfigList.length; ++index) {
			if (!m_kpiParameterConfigKpiGroupParameterConfigList[index].isDeletedObject()) {
				m_kpiParameterConfigKpiGroupParameterConfigList[index].delete();
			}
		}
		// for all KpiParameterConfigMultis where the current KpiParameterConfig's ID is the KpiParameterConfigID
		KpiParameterConfigMulti[] m_kpiParameterConfigKpiParameterConfigMultiList = getKpiParameterConfigMultis();
		for (int index = 0; index < m_kpiParameterConfigKpiParameterConfigMultiList.length; ++index) {
			if (!m_kpiParameterConfigKpiParameterConfigMultiList[index].isDeletedObject()) {
				m_kpiParameterConfigKpiParameterConfigMultiList[index].delete();
			}
		}
		// for all KpiThemeParameterConfigs where the current KpiParameterConfig's ID is the KpiParameterConfigID
		KpiThemeParameterConfig[] m_kpiParameterConfigKpiThemeParameterConfigList = getKpiThemeParameterConfigs();
		for (int index = 0; index < m_kpiParameterConfigKpiThemeParameterConfigList.length; ++index) {
			if (!m_kpiParameterConfigKpiThemeParameterConfigList[index].isDeletedObject()) {
				m_kpiParameterConfigKpiThemeParameterConfigList[index].delete();
			}
		}
	}

	/**
	 * Check if this object matches (has the same ID) as a uniqueID
	 *
	 * @param uniqueID
	 * @return true if the uniqueIDs match
	 */
	@Override
	public boolean equals(final int uniqueID) {
		// if this object is (at least tentatively) the desired object
		if (matchObjectID(uniqueID)) {
			return true;
		}
		// no match
		return false;
	}

	/**
	 * Compare this KpiParameterConfig to another object
	 *
	 * @return Returns true if uniqueIDs match or one of the objects of a tempID matches the other object's uniqueID
	 */
	@Override
	public boolean equals(final Object thatObject) {
		// return true if identical objects
		if (this == thatObject) {
			return true;
		}

		// return false if different data type
		if (!(thatObject instanceof KpiParameterConfig)) {
			return false;
		}

		// Equal when matchObjectID accepts either the other object's current ID or its temp ID. An
		// object still known by its temp ID can therefore equal one that already has the assigned
		// ID.
		KpiParameterConfig aObject = (KpiParameterConfig) thatObject;

		// if this object matches
		if (!matchObjectID(aObject.getID()) && !this.matchObjectID(aObject.getObjectTempID())) {
			return false;
		}
		return true;
	}

	/**
	 * Returns a hash code value for the object.
	 * <p>
	 * WARNING: The hashCode() is NOT constant for a givenObject. Multiple objects may change from being separate entities to a single one when saved...
	 *
	 * @return an integer hash code value
	 */
	@Override
	public int hashCode() {
		// pick an arbitrary value
		// Always 0 because equals() can start matching once a temp ID is replaced by a real ID.
		// Any fixed value keeps equal objects in the same hash bucket; the cost is linear scans in
		// hash-based sets and maps.
		return 0;
	}

	/**
	 * update this object's ID
	 *
	 * @param objectType the type of object
	 * @param objectTempID the old objectTempID that needs to be replaced
	 * @param objectNewID the new object ID
	 */
	@Override
	public boolean updateObjectID(final Class<? extends DataObject> objectType, final int objectTempID, final String objectNewID) {
		// true if the object ID is updated
		boolean updatedObjectID = false;
		// if this is the object being updated
		if ((m_objectTempID == objectTempID) && objectType.equals(this.getClass())) {
			// update the object ID
			setID(Integer.valueOf(objectNewID));
			// Matches only on the exact class and the old temp ID. The same call can also rewrite
			// the foreign key below.
			updatedObjectID = true;
		}
		// if the foreign object is of the specified type and the foreign key ID is a match
		if (objectType.equals(KpiParameter.class) && (m_kpiParameterId == objectTempID)) {
			// update the foreign objectID
			setKpiParameterID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// do the same thing for the beforeChanged object (if any)
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The pre-change clone is updated too, so later comparisons against it use the new IDs.
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// false keeps the clone's referrers from being queued as unloaded after its setters
			// have linked it.
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	/**
	 * clone this object
	 *
	 * @return the cloned KpiParameterConfig
	 */
	@Override
	public DataObject cloneDataObject() {
		// The clone is built from the primary object, not from this one, and then takes this
		// object's values and IDs.
		KpiParameterConfig cloneObj = new KpiParameterConfig((KpiParameterConfig) m_primaryObject);
		cloneObj.fromKpiParameterConfig(this, true);
		return cloneObj;
	}

	/**
	 * Update this object to match the importObj parameter.
	 *
	 * @param importObj
	 */
	@Override
	public void fromDataObject(DataObject importObj) {
		fromKpiParameterConfig((KpiParameterConfig) importObj, true);
	}

	/**
	 * Update this object to match the importObj parameter.
	 *
	 * @param importObj
	 * @param copyIDs if true copies key Member ObjectIDs
	 */
	public void fromKpiParameterConfig(final KpiParameterConfig importObj, boolean copyIDs) {
		// Each setter is followed by copying the import's flag, because the setter computes the
		// flag against this object's old value rather than the import's.
		setDefaultValue(importObj.getDefaultValue());
		m_defaultValueModified = importObj.m_defaultValueModified;
		// if we should copy IDs as well from the import object
		if (copyIDs) {
			// The temp ID is copied before setID(), so setID's flag rule sees the import's temp
			// ID. Only a positive ID is applied, so an unset ID in the import never overwrites one
			// here.
			m_objectTempID = importObj.m_objectTempID;
			// self-object contains ID
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		// getKpiParameterID() prefers the loaded object's ID, so a link that was already resolved
		// carries over.
		setKpiParameterID(importObj.getKpiParameterID());
		m_kpiParameterIdModified = importObj.m_kpiParameterIdModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setType(importObj.getType());
		m_typeModified = importObj.m_typeModified;
		// if the import object is not the primary object
		if (importObj != m_primaryObject) {
			// mark this object as modified
			markAllModifiedFlags();
		}
	}

	/**
	 * Update this object to match the importObj parameter
	 *
	 * @param importObj
	 */
	@Override
	public void fromNetObject(final NetObject importObj) {
		// treat as new until it has been received once
		if (!m_hasBeenReceived) {
			// Stays a new object until the first import completes, and m_newObject is cleared at
			// the end.
			m_newObject = true;
		}
		// self-object contains ID
		if (importObj.getInt("ID") > 0) {
			// A missing or non-positive ID leaves the current ID alone. Fields absent from the
			// import also keep their current values.
			setID(importObj.getInt("ID"));
		}
		// if this object is contained in the import
		if (importObj.contains("DefaultValue")) {
			setDefaultValue(importObj.getString("DefaultValue"));
		}
		// if the foreign ID is contained in the import
		if (importObj.contains("KpiParameterID")) {
			// set the ID
			setKpiParameterID(importObj.getInt("KpiParameterID"));
		}
		// if this object is contained in the import
		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		// if this object is contained in the import
		if (importObj.contains("Type")) {
			setType(importObj.getString("Type"));
		}
		// Runs after the fields are set, so linking uses the received KpiParameterID.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Export this Object's modifications to exportObj
	 *
	 * @param exportObj
	 */
	@Override
	public void toNetObject(final NetObject exportObj) {
		// if the object's value has been changed
		if (m_defaultValueModified) {
			exportObj.putString("DefaultValue", m_defaultValue);
		}
		// if the object's value has been changed
		if (m_idModified) {
			// The temp ID is sent with the ID so the receiver can map the temp ID to the real one.
			// Only fields whose flag is set are exported.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		// if the object's value has been changed
		if (m_kpiParameterIdModified) {
			// set the foreign objectID
			exportObj.putInt("KpiParameterID", m_kpiParameterId);
		}
		// if the object's value has been changed
		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}
		// if the object's value has been changed
		if (m_typeModified) {
			exportObj.putString("Type", m_type);
		}
	}
}
