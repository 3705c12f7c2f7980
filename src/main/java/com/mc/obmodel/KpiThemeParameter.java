/*
 * A data object with an int key, an enabled flag and two ID links, one to a parent KpiParameter
 * and one to a parent KpiTheme. Each field has a modified flag, so toNetObject writes only changed
 * fields and fromNetObject applies only the fields present in a message. Each parent link is held
 * both as an ID and as a cached object. When the parent is not loaded, the object waits in a
 * per-DataAccess map keyed by that parent ID, and the static getAndClear methods later fill in the
 * cache from it. A reverse set of KpiThemeParameterConfig children feeds
 * getKpiThemeParameterConfigs and deleteCascade, and it is filled and emptied by trackReferences
 * and untrackReferences.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class KpiThemeParameter extends DataObject
{
	public KpiThemeParameter(DataAccess parentDataAccess, boolean isNewObject)
	{
		super(parentDataAccess, isNewObject, AbstractDataObjectKey.Type.INT);
	}

	public KpiThemeParameter(DataAccess parentDataAccess, DataCollection parentDataCollection, boolean isNewObject)
	{
		super(parentDataAccess, parentDataCollection, isNewObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds a copy bound to the given primary object; cloneDataObject passes m_primaryObject here
	 * and then copies the fields in.
	 */
	public KpiThemeParameter(KpiThemeParameter primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Marks this object as modified.
	 * @param joinTransaction Transaction to join.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// If we already have a clone, we're already called this routine, no need to call again.  Also, if we're ourself a clone, we can't spawn another clone.  Also, new objects aren't cloned.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);

			if (!isReceivedObject())
			{
			}
		}
	}

	/**
	 * Text returned by toString once setUIDisplay has set it; while it is null, toString returns
	 * "<unnamed>".
	 */
	protected String m_uiDisplay = null;

	/** Main storage field for ID. */
	private int m_id = 0;
	/** Main modified flag for ID. */
	private boolean m_idModified;

	/** Main storage field for IsEnabled. */
	private boolean m_isEnabled = false;
	/** Main modified flag for IsEnabled. */
	private boolean m_isEnabledModified;

	/** Main storage field for KpiParameterID. */
	private int m_kpiParameterId = 0;
	/** Main modified flag for KpiParameterID. */
	private boolean m_kpiParameterIdModified;

	/** Cached parent KpiParameter. */
	private KpiParameter m_kpiParameter = null;

	/** Main storage field for KpiThemeID. */
	private int m_kpiThemeId = 0;
	/** Main modified flag for KpiThemeID. */
	private boolean m_kpiThemeIdModified;

	/** Cached parent KpiTheme. */
	private KpiTheme m_kpiTheme = null;

	/**
	 * With every flag set, toNetObject exports all four fields. fromKpiThemeParameter uses this
	 * when it copies from an object other than the primary.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_idModified = true;
		m_isEnabledModified = true;
		m_kpiParameterIdModified = true;
		m_kpiThemeIdModified = true;
	}

	/**
	 * After this call toNetObject writes nothing until a setter marks a field again.
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_isEnabledModified = false;
		m_kpiParameterIdModified = false;
		m_kpiThemeIdModified = false;
	}

	/** Accessor for ID.
	 * @return Current stored value for this field.
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/** Mutator for ID.
	 * @param newID New value for this field.
	 */
	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for text that is not an integer, and the
		// value is unboxed into setID.
		setID(Integer.valueOf(newID));
	}

	/** Overriden from DataObject to provide specific getter name for object ID. */
	@Override
	public int getObjectID()
	{
		return getID();
	}

	/** Overriden from DataObject to provide specific setter name for object ID. */
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}

	/** Accessor for ID.
	 * @return Current stored value for this field.
	 */
	public int getID()
	{
		// An object with no stored ID yet (0) reports its temp ID, so it can still be identified
		// before a real positive ID arrives.
		if (m_id == 0) return getObjectTempID();
		return m_id;
	}

	/** Mutator for ID.
	 * @param newValue New value for this field.
	 */
	public void setID(int newValue)
	{
		// The object is untracked before the change and tracked again after it, so any lookup
		// keyed on its ID is moved to the new value. For example, with m_id 0, newValue 42 and
		// m_objectTempID -5, none of the three conditions on the next line hold, so the flag is
		// left as it was.
		if (m_id <= 0 || m_id != newValue) { unTrackObject(); }
		if (newValue <= 0 || m_objectTempID >= 0 || (m_id > 0)) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// Each call that leaves a positive ID counts down m_objectIDLatch.
		if (m_id > 0) { m_objectIDLatch.countDown(); }
		trackObject();
	}

	/** Accessor for IsEnabled.
	 * @return Current stored value for this field.
	 */
	public boolean getIsEnabled()
	{
		return m_isEnabled;
	}

	/** Mutator for IsEnabled.
	 * @param newValue New value for this field.
	 */
	public void setIsEnabled(boolean newValue)
	{
		// checkModified gets the old value, the new value and the current flag, so it must run
		// before the field is overwritten.
		m_isEnabledModified = checkModified(m_isEnabled, newValue, m_isEnabledModified);
		m_isEnabled = newValue;
	}

	/** Accessor for KpiParameterID.
	 * @return Current stored value for this field.
	 */
	public int getKpiParameterID()
	{
		// While a parent is cached, its ID wins over the stored one, so a change to the parent's
		// own ID shows up here.
		if (m_kpiParameter != null) { return m_kpiParameter.getID(); }
		return m_kpiParameterId;
	}

	/** Mutator for KpiParameterID.
	 * @param newValue New value for this field.
	 */
	public void setKpiParameterID(int newValue)
	{
		// Order matters. The object leaves the old parent's reverse set and drops its pending
		// entry for the old ID. Then it either joins the found parent and drops any pending entry
		// for the new ID, or waits on the new ID. Example: setKpiParameterID(7) with parent 7 not
		// loaded leaves this object in the waiting set for 7, and
		// getAndClearUnloadedKpiParameterRefs later links them.
		KpiParameter newObj = m_dataAccess.<KpiParameter>findObject(KpiParameter.class, newValue);
		if (newValue <= 0 || m_kpiParameterId >= 0 || (newObj != m_kpiParameter)) {
			m_kpiParameterIdModified = checkModified(m_kpiParameterId, newValue, m_kpiParameterIdModified);
		}
		if (m_kpiParameter != null && m_kpiParameter != newObj) { m_kpiParameter.removeRefKpiThemeParameter(this); }
		if (newValue != m_kpiParameterId) { removeUnloadedKpiParameterRef(m_kpiParameterId); }
		if (newObj != null) { newObj.addRefKpiThemeParameter(this); removeUnloadedKpiParameterRef(newValue); }
		else { addUnloadedKpiParameterRef(newValue); }
		m_kpiParameter = newObj;
		m_kpiParameterId = newValue;
	}

	/** Accessor for the parent KpiParameter.
	 * @return Currently cached parent object, or null.
	 */
	public KpiParameter getKpiParameter()
	{
		// Returns only the cached parent and does no lookup, so it gives null when the parent is
		// not loaded, even if an ID is stored.
		if (m_kpiParameter != null) { return m_kpiParameter; }
		return null;
	}

	/** Mutator for the parent KpiParameter.
	 * @param newValue New parent object.
	 */
	public void setKpiParameter(KpiParameter newValue)
	{
		// A null parent maps to ID 0. addUnloadedKpiParameterRef then returns early for 0, so no
		// waiting entry is made.
		int newID;
		if (newValue != null) { newID = newValue.getID(); }
		else { newID = 0; }
		if (newID <= 0 || m_kpiParameterId >= 0 || (newValue != m_kpiParameter)) {
			m_kpiParameterIdModified = checkModified(m_kpiParameterId, newID, m_kpiParameterIdModified);
		}
		if (m_kpiParameter != null && m_kpiParameter != newValue) { m_kpiParameter.removeRefKpiThemeParameter(this); }
		if (m_kpiParameterId != newID) { removeUnloadedKpiParameterRef(m_kpiParameterId); }
		m_kpiParameterId = newID;
		if (newValue != null) { newValue.addRefKpiThemeParameter(this); removeUnloadedKpiParameterRef(newID); }
		else { addUnloadedKpiParameterRef(newID); }
		m_kpiParameter = newValue;
	}

	/**
	 * Clears the cached parent and records this object as waiting for parent refKpiParameterID. ID
	 * 0 means no parent, and non-primary copies are never registered. The map lives on the
	 * DataAccess and is guarded by the class lock. It is created on first use, and each per-ID
	 * LinkedHashSet keeps insertion order and ignores repeated adds.
	 */
	void addUnloadedKpiParameterRef(int refKpiParameterID)
	{
		m_kpiParameter = null;
		if (refKpiParameterID == 0) { return; }
		if (!isPrimaryObject()) { return; }
		synchronized (KpiThemeParameter.class) {
			if (m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs == null) { m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs = new HashMap<Integer, Set<KpiThemeParameter>>(); }
			if (!m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.containsKey(refKpiParameterID)) { m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.put(refKpiParameterID, new LinkedHashSet<KpiThemeParameter>()); }
			m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.get(refKpiParameterID).add(this);
		}
	}

	/**
	 * The null check before the lock is repeated inside it, because another thread may null the
	 * map in between. Empty sets are removed and an empty map is set back to null, so a null map
	 * means no waiting objects.
	 */
	private void removeUnloadedKpiParameterRef(int refKpiParameterID)
	{
		if (refKpiParameterID == 0) { return; }
		if (m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs == null) { return; }
		synchronized (KpiThemeParameter.class) {
			if (m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs != null && m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.containsKey(refKpiParameterID)) {
				m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.get(refKpiParameterID).remove(this);
				if (m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.get(refKpiParameterID).isEmpty()) { m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.remove(refKpiParameterID); }
				if (m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.isEmpty()) { m_dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs = null; }
			}
		}
	}

	/**
	 * Takes the whole waiting set for the given parent's ID out of its DataAccess map and points
	 * each waiting object's cache at that parent. It returns the set, or a new empty set when
	 * nothing waits, and never returns null.
	 */
	static Collection<KpiThemeParameter> getAndClearUnloadedKpiParameterRefs(KpiParameter loadedKpiParameter)
	{
		int loadedKpiParameterID = loadedKpiParameter.getID();
		DataAccess dataAccess = loadedKpiParameter.getDataAccess();
		synchronized (KpiThemeParameter.class) {
			if (dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs == null || !dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.containsKey(loadedKpiParameterID)) { return new LinkedHashSet<KpiThemeParameter>(); }
			Set<KpiThemeParameter> refKpiThemeParameters = dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.remove(loadedKpiParameterID);
			if (dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs.isEmpty()) { dataAccess.s_KpiThemeParameterUnloadedKpiParameterRefs = null; }
			for (KpiThemeParameter currKpiThemeParameter : refKpiThemeParameters) {
				currKpiThemeParameter.m_kpiParameter = loadedKpiParameter;
			}
			return refKpiThemeParameters;
		}
	}

	/** Accessor for KpiThemeID.
	 * @return Current stored value for this field.
	 */
	public int getKpiThemeID()
	{
		if (m_kpiTheme != null) { return m_kpiTheme.getID(); }
		return m_kpiThemeId;
	}

	/** Mutator for KpiThemeID.
	 * @param newValue New value for this field.
	 */
	public void setKpiThemeID(int newValue)
	{
		// Same steps as setKpiParameterID, using the KpiTheme reverse set and the KpiTheme waiting
		// map.
		KpiTheme newObj = m_dataAccess.<KpiTheme>findObject(KpiTheme.class, newValue);
		if (newValue <= 0 || m_kpiThemeId >= 0 || (newObj != m_kpiTheme)) {
			m_kpiThemeIdModified = checkModified(m_kpiThemeId, newValue, m_kpiThemeIdModified);
		}
		if (m_kpiTheme != null && m_kpiTheme != newObj) { m_kpiTheme.removeRefKpiThemeParameter(this); }
		if (newValue != m_kpiThemeId) { removeUnloadedKpiThemeRef(m_kpiThemeId); }
		if (newObj != null) { newObj.addRefKpiThemeParameter(this); removeUnloadedKpiThemeRef(newValue); }
		else { addUnloadedKpiThemeRef(newValue); }
		m_kpiTheme = newObj;
		m_kpiThemeId = newValue;
	}

	/** Accessor for the parent KpiTheme.
	 * @return Currently cached parent object, or null.
	 */
	public KpiTheme getKpiTheme()
	{
		if (m_kpiTheme != null) { return m_kpiTheme; }
		return null;
	}

	/** Mutator for the parent KpiTheme.
	 * @param newValue New parent object.
	 */
	public void setKpiTheme(KpiTheme newValue)
	{
		int newID;
		if (newValue != null) { newID = newValue.getID(); }
		else { newID = 0; }
		if (newID <= 0 || m_kpiThemeId >= 0 || (newValue != m_kpiTheme)) {
			m_kpiThemeIdModified = checkModified(m_kpiThemeId, newID, m_kpiThemeIdModified);
		}
		if (m_kpiTheme != null && m_kpiTheme != newValue) { m_kpiTheme.removeRefKpiThemeParameter(this); }
		if (m_kpiThemeId != newID) { removeUnloadedKpiThemeRef(m_kpiThemeId); }
		m_kpiThemeId = newID;
		if (newValue != null) { newValue.addRefKpiThemeParameter(this); removeUnloadedKpiThemeRef(newID); }
		else { addUnloadedKpiThemeRef(newID); }
		m_kpiTheme = newValue;
	}

	/**
	 * Same rules as addUnloadedKpiParameterRef, applied to the KpiTheme waiting map of the
	 * DataAccess.
	 */
	void addUnloadedKpiThemeRef(int refKpiThemeID)
	{
		m_kpiTheme = null;
		if (refKpiThemeID == 0) { return; }
		if (!isPrimaryObject()) { return; }
		synchronized (KpiThemeParameter.class) {
			if (m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs == null) { m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs = new HashMap<Integer, Set<KpiThemeParameter>>(); }
			if (!m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.containsKey(refKpiThemeID)) { m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.put(refKpiThemeID, new LinkedHashSet<KpiThemeParameter>()); }
			m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.get(refKpiThemeID).add(this);
		}
	}

	/**
	 * Same checks as removeUnloadedKpiParameterRef: a second check inside the lock, an empty set
	 * removed, and an empty map set to null.
	 */
	private void removeUnloadedKpiThemeRef(int refKpiThemeID)
	{
		if (refKpiThemeID == 0) { return; }
		if (m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs == null) { return; }
		synchronized (KpiThemeParameter.class) {
			if (m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs != null && m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.containsKey(refKpiThemeID)) {
				m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.get(refKpiThemeID).remove(this);
				if (m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.get(refKpiThemeID).isEmpty()) { m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.remove(refKpiThemeID); }
				if (m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.isEmpty()) { m_dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs = null; }
			}
		}
	}

	/**
	 * Same as getAndClearUnloadedKpiParameterRefs, but fills each waiting object's cached
	 * KpiTheme.
	 */
	static Collection<KpiThemeParameter> getAndClearUnloadedKpiThemeRefs(KpiTheme loadedKpiTheme)
	{
		int loadedKpiThemeID = loadedKpiTheme.getID();
		DataAccess dataAccess = loadedKpiTheme.getDataAccess();
		synchronized (KpiThemeParameter.class) {
			if (dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs == null || !dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.containsKey(loadedKpiThemeID)) { return new LinkedHashSet<KpiThemeParameter>(); }
			Set<KpiThemeParameter> refKpiThemeParameters = dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.remove(loadedKpiThemeID);
			if (dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs.isEmpty()) { dataAccess.s_KpiThemeParameterUnloadedKpiThemeRefs = null; }
			for (KpiThemeParameter currKpiThemeParameter : refKpiThemeParameters) {
				currKpiThemeParameter.m_kpiTheme = loadedKpiTheme;
			}
			return refKpiThemeParameters;
		}
	}

	// Referenced by field: KpiThemeParameterConfig->KpiThemeParameter
	private Collection<KpiThemeParameterConfig> m_reverseKpiThemeParameterConfigCache = null;
	/** Returns the KpiThemeParameterConfig objects currently referencing this object. */
	public KpiThemeParameterConfig[] getKpiThemeParameterConfigs() {
		Set<KpiThemeParameterConfig> returnObjects = new LinkedHashSet<KpiThemeParameterConfig>();
		if (m_reverseKpiThemeParameterConfigCache != null) {
			synchronized (this) {
				if (m_reverseKpiThemeParameterConfigCache != null) {
					returnObjects.addAll(m_reverseKpiThemeParameterConfigCache);
				}
			}
		}
		return returnObjects.<KpiThemeParameterConfig>toArray(new KpiThemeParameterConfig[0]);
	}
	/**
	 * Null and non-primary configs are ignored. The second synchronized block checks for null
	 * again, because removeRefKpiThemeParameterConfig may have set the set to null between the two
	 * blocks.
	 */
	public void addRefKpiThemeParameterConfig(KpiThemeParameterConfig addObj)
	{
		if (addObj == null) { return; }
		if (!addObj.isPrimaryObject()) { return; }
		if (m_reverseKpiThemeParameterConfigCache == null) {
			synchronized (this) {
				if (m_reverseKpiThemeParameterConfigCache == null) {
					m_reverseKpiThemeParameterConfigCache = new LinkedHashSet<KpiThemeParameterConfig>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseKpiThemeParameterConfigCache == null) {
				m_reverseKpiThemeParameterConfigCache = new LinkedHashSet<KpiThemeParameterConfig>();
			}
			m_reverseKpiThemeParameterConfigCache.add(addObj);
		}
	}
	/**
	 * Sets the cache back to null when it becomes empty, which keeps null meaning no children.
	 */
	void removeRefKpiThemeParameterConfig(KpiThemeParameterConfig removeObj)
	{
		if (removeObj == null) { return; }
		if (m_reverseKpiThemeParameterConfigCache != null) {
			synchronized (this) {
				if (m_reverseKpiThemeParameterConfigCache != null) {
					m_reverseKpiThemeParameterConfigCache.remove(removeObj);
					if (m_reverseKpiThemeParameterConfigCache.isEmpty()) { m_reverseKpiThemeParameterConfigCache = null; }
				}
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay) { m_uiDisplay = uiDisplay; }
	@Override
	public String toString()
	{
		if (m_uiDisplay != null) { return m_uiDisplay; }
	
		return "<unnamed>";
	}
	
	/** Generated function to handle reference tracking during load. */
	@Override
	public void trackReferences()
	{
		// Runs only on the primary object. It first adopts configs that were waiting on this
		// object's ID. Then it resolves each parent by its stored ID, joining the parent's reverse
		// set or waiting until that parent loads.
		if (!isPrimaryObject()) { return; }
		for (KpiThemeParameterConfig refKpiThemeParameterConfig : KpiThemeParameterConfig.getAndClearUnloadedKpiThemeParameterRefs(this)) {
			addRefKpiThemeParameterConfig(refKpiThemeParameterConfig);
		}
		if (m_kpiParameter == null) { m_kpiParameter = m_dataAccess.<KpiParameter>findObject(KpiParameter.class, m_kpiParameterId); }
		if (m_kpiParameter != null) { m_kpiParameter.addRefKpiThemeParameter(this); }
		else { addUnloadedKpiParameterRef(m_kpiParameterId); }
		if (m_kpiTheme == null) { m_kpiTheme = m_dataAccess.<KpiTheme>findObject(KpiTheme.class, m_kpiThemeId); }
		if (m_kpiTheme != null) { m_kpiTheme.addRefKpiThemeParameter(this); }
		else { addUnloadedKpiThemeRef(m_kpiThemeId); }
	}

	/** Generated function to handle reference tracking during unload. */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// The reverse set is swapped out under the lock. With unloadingObject true, each config is
		// put back to wait on this object's ID, so loading it again reconnects them; with false
		// they are simply dropped. Then the object leaves both parents and both waiting maps.
		if (!isPrimaryObject()) { return; }
		Collection<KpiThemeParameterConfig> reverseKpiThemeParameterConfigCache = new LinkedHashSet<KpiThemeParameterConfig>();
		synchronized (this) {
			if (m_reverseKpiThemeParameterConfigCache != null) {
				reverseKpiThemeParameterConfigCache = m_reverseKpiThemeParameterConfigCache;
				m_reverseKpiThemeParameterConfigCache = null;
			}
		}
		if (unloadingObject) {
			for (KpiThemeParameterConfig reverseKpiThemeParameterConfig : reverseKpiThemeParameterConfigCache) {
				reverseKpiThemeParameterConfig.addUnloadedKpiThemeParameterRef(getID());
			}
		}
		if (m_kpiParameter != null) { m_kpiParameter.removeRefKpiThemeParameter(this); m_kpiParameter = null; }
		removeUnloadedKpiParameterRef(m_kpiParameterId);
		if (m_kpiTheme != null) { m_kpiTheme.removeRefKpiThemeParameter(this); m_kpiTheme = null; }
		removeUnloadedKpiThemeRef(m_kpiThemeId);
	}
	/** Cascade deletes to child objects when this object is deleted. */
	@Override protected void deleteCascade()
	{
		// Reference: ParentKpiThemeParameter
		KpiThemeParameterConfig[] m_kpiThemeParameterKpiThemeParameterConfigList = getKpiThemeParameterConfigs();
		// Works on a copied array, because each delete may change the reverse set; children
		// already deleted are skipped.
		for (int index = 0; index < m_kpiThemeParameterKpiThemeParameterConfigList.length; index++) {
			if (!m_kpiThemeParameterKpiThemeParameterConfigList[index].isDeletedObject()) {
				m_kpiThemeParameterKpiThemeParameterConfigList[index].delete();
			}
		}

	}
	/** Overriden from DataObject to test ID equality instead of object equality. */
	@Override public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) { return true; }
		return false;
	}

	/** Overriden from DataObject to test ID equality instead of object equality. */
	@Override public boolean equals(Object thatObject) {
		if (this == thatObject) { return true; }
		if (!(thatObject instanceof KpiThemeParameter)) { return false; }
		KpiThemeParameter aObject = (KpiThemeParameter) thatObject;
		// Two instances are equal when matchObjectID accepts either the other object's ID or its
		// temp ID.
		if (!(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))) { return false; }
		return true;
	}

	/**
	 * A constant hash stays consistent with equals, which compares IDs that can change while the
	 * object sits in a hashed collection; every instance shares one bucket.
	 */
	@Override public int hashCode() { return 0; }
	/**
	 * @param objectType - Type of the object impacted.
	 * @param objectTempID - Original object temp ID.
	 * @param objectNewID - New object ID.
	 * @return true if this object was updated.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		// Replaces a temp ID with a new one wherever it appears: as this object's own ID when the
		// type is this class, and as a foreign key when the type is the parent's. Example:
		// KpiTheme temp ID -3 becoming "55" with m_kpiThemeId -3 calls setKpiThemeID(55). The
		// before-change clone gets the same replacement.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) { setID(Integer.valueOf(objectNewID)); updatedObjectID = true; }
		if (objectType.equals(KpiParameter.class) && m_kpiParameterId == objectTempID) { setKpiParameterID(Integer.valueOf(objectNewID)); updatedObjectID = true; }
		if (objectType.equals(KpiTheme.class) && m_kpiThemeId == objectTempID) { setKpiThemeID(Integer.valueOf(objectNewID)); updatedObjectID = true; }
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) { beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID); beforeChangedClone.untrackReferences(false); }
		return updatedObjectID;
	}

	@Override public DataObject cloneDataObject()
	{
		// The clone takes the values and modified flags of this object, IDs included, while being
		// bound to the primary.
		KpiThemeParameter cloneObj = new KpiThemeParameter((KpiThemeParameter) m_primaryObject);
		cloneObj.fromKpiThemeParameter(this, true);
		return cloneObj;
	}

	@Override public void fromDataObject(DataObject importObj) { fromKpiThemeParameter((KpiThemeParameter) importObj, true);}
	/** Copies field values and modified flags from another KpiThemeParameter. */
	public void fromKpiThemeParameter(KpiThemeParameter importObj, boolean copyIDs)
	{
		// Setters are used so that reference tracking runs, and then each flag is overwritten with
		// the source's flag. The ID is copied only when positive, and the temp ID is always copied
		// here.
		if (copyIDs) { m_objectTempID = importObj.m_objectTempID; if (importObj.getID() > 0) { setID(importObj.getID()); } m_idModified = importObj.m_idModified; }
		setIsEnabled(importObj.getIsEnabled());
		m_isEnabledModified = importObj.m_isEnabledModified;
		setKpiParameterID(importObj.getKpiParameterID());
		m_kpiParameterIdModified = importObj.m_kpiParameterIdModified;
		setKpiThemeID(importObj.getKpiThemeID());
		m_kpiThemeIdModified = importObj.m_kpiThemeIdModified;
		// Copying from anything but the primary marks every field, so a later toNetObject sends
		// the whole object.
		if (importObj != m_primaryObject) { markAllModifiedFlags(); }
	}

	/** Loads object state from an incoming network transmitted object. */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// Fields missing from the message keep their current values, and the ID is applied only
		// when positive. trackReferences runs after all fields are set, so the parent links
		// resolve against the final IDs.
		if (!m_hasBeenReceived) { m_newObject = true; }
		if (importObj.getInt("ID") > 0) { setID(importObj.getInt("ID")); }
		if (importObj.contains("IsEnabled")) { setIsEnabled(importObj.getBool("IsEnabled")); }
		if (importObj.contains("KpiParameterID")) { setKpiParameterID(importObj.getInt("KpiParameterID")); }
		if (importObj.contains("KpiThemeID")) { setKpiThemeID(importObj.getInt("KpiThemeID")); }
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/** Saves object state into an outgoing network transmitted object. */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// TempID is sent together with ID, so the receiver can match the object it knew by its
		// temp ID.
		if (m_idModified) { exportObj.putInt("TempID", m_objectTempID); exportObj.putInt("ID", m_id); }
		if (m_isEnabledModified) { exportObj.putBool("IsEnabled", m_isEnabled); }
		if (m_kpiParameterIdModified) { exportObj.putInt("KpiParameterID", m_kpiParameterId); }
		if (m_kpiThemeIdModified) { exportObj.putInt("KpiThemeID", m_kpiThemeId); }
	}

}

/*
=======================================================================================================================================

	KpiThemeParameter Data Object

	ID			

	IsEnabled	

	KpiParameterID	- Link to parent KpiParameter

	KpiThemeID	- Link to parent KpiTheme

=======================================================================================================================================
*/
