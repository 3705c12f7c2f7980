/*
 * Represents one record with a short default value, its own int ID and two foreign-key IDs, one to
 * a KpiGroupParameter and one to a KpiParameterConfig, and keeps it linked to those objects in
 * memory. Each foreign key is held both as an int and as a resolved object. When the target is not
 * yet loaded in the DataAccess, the record waits in a map on that DataAccess keyed by the missing
 * ID, and the target collects it through the static getAndClear methods once it loads. The record
 * also caches the KpiGroupParameterOverride objects that point at it, and deleteCascade deletes
 * them. Per-field modified flags decide what toNetObject sends, while fromNetObject applies
 * received fields and then calls trackReferences to resolve links.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class KpiGroupParameterConfig extends DataObject
{
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only saved primary objects that are not yet modified get marked
		if ((!isModifiedObject()) && (!isNewObject()) && (isPrimaryObject()))
		{
			super.markModified(joinTransaction);
			if (!isReceivedObject())
			{
			}
		}
	}
	
	/**
	 * Text that toString returns; it stays null until setUIDisplay is called.
	 */
	protected String m_uiDisplay = null;

	public KpiGroupParameterConfig(DataAccess dataAccess, boolean newClientObject)
	{
		// The INT key type makes the object's identity an int ID, which getID, setID and the ID
		// string methods all work with.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public KpiGroupParameterConfig(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * cloneDataObject uses this constructor to tie a copy to an existing primary object before it
	 * copies field values into the copy.
	 */
	public KpiGroupParameterConfig(KpiGroupParameterConfig primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Each value field has a matching Modified flag, and toNetObject writes a field only when its
	 * flag is set.
	 */
	private String m_defaultValue = null;
	private boolean m_defaultValueModified;
	/**
	 * Zero means no permanent ID has been assigned yet, and getID then reports the temporary ID
	 * instead.
	 */
	private int m_id = 0;
	private boolean m_idModified;
	private int m_kpiGroupParameterId = 0;
	private boolean m_kpiGroupParameterIdModified;
	/**
	 * Resolved form of m_kpiGroupParameterId; it is null while that object is not loaded, and the
	 * ID then waits in the DataAccess unloaded-refs map.
	 */
	private KpiGroupParameter m_kpiGroupParameter = null;

	private int m_kpiParameterConfigId = 0;
	private boolean m_kpiParameterConfigIdModified;
	private KpiParameterConfig m_kpiParameterConfig = null;

	/**
	 * fromKpiGroupParameterConfig calls this after copying from any object other than the primary,
	 * so that every field goes out on the next send.
	 */
	protected void markAllModifiedFlags()
	{
		m_defaultValueModified = true;
		m_idModified = true;
		m_kpiGroupParameterIdModified = true;
		m_kpiParameterConfigIdModified = true;
	}
	/**
	 * After this reset, toNetObject writes nothing until a setter or copy sets a flag again.
	 */
	protected void clearModifiedFlags()
	{
		m_defaultValueModified = false;
		m_idModified = false;
		m_kpiGroupParameterIdModified = false;
		m_kpiParameterConfigIdModified = false;
	}
	public String getIDString()
	{
		return String.valueOf(getID());
	}
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for non-numeric text, and the result is
		// unboxed into setID.
		setID(Integer.valueOf(newID));
	}
	
	public String getDefaultValue()
	{
		return m_defaultValue;
	}
	public void setDefaultValue(String newValue)
	{
		// Values longer than 10 characters are cut, so "abcdefghijkl" is stored as "abcdefghij";
		// the modified check then compares the old value with the cut value.
		if (newValue != null && newValue.length() > 10)
		{
			newValue = newValue.substring(0, 10);
		}
		m_defaultValueModified = checkModified(m_defaultValue, newValue, m_defaultValueModified);
		m_defaultValue = newValue;
	}
	
	public int getObjectID()
	{
		return getID();
	}
	public void setObjectID(int id)
	{
		setID(id);
	}
	
	/**
	 * Callers and equals get a usable identity before the object is saved, because the temporary
	 * ID stands in while m_id is 0.
	 */
	public int getID()
	{
		if (m_id == 0)
		{
			return getObjectTempID();
		}
		else
		{
			return m_id;
		}
	}
	public void setID(int newValue)
	{
		// Untracking is skipped only when the object already holds this same positive ID;
		// otherwise it is untracked under its old identity and re-tracked under the new one at the
		// end.
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		// Don't check modified flag if set for unsaved object
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0)
		{
			// The inherited latch is signalled once a permanent ID exists.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	/**
	 * The loaded object's current ID wins over the stored int, because that object's ID can change
	 * from temporary to permanent after the link was made.
	 */
	public int getKpiGroupParameterID()
	{
		if (m_kpiGroupParameter != null)
		{
			return m_kpiGroupParameter.getID();
		}
		else
		{
			return m_kpiGroupParameterId;
		}
	}
	public void setKpiGroupParameterID(int newValue)
	{
		// findObject gives null when the target is not loaded, and that chooses the pending branch
		// below.
		KpiGroupParameter newObj = m_dataAccess.findObject(KpiGroupParameter.class, newValue);
		// Don't check modified flag if set for unsaved object
		if (newValue <= 0 || m_kpiGroupParameterId >= 0 || newObj != m_kpiGroupParameter)
		{
			m_kpiGroupParameterIdModified = checkModified(m_kpiGroupParameterId, newValue, m_kpiGroupParameterIdModified);
		}
		// The old target loses this object from its reverse cache only when the target really
		// changes.
		if (m_kpiGroupParameter != null && m_kpiGroupParameter != newObj)
		{
			m_kpiGroupParameter.removeRefKpiGroupParameterConfig(this);
		}
		if (newValue != m_kpiGroupParameterId)
		{
			// The pending entry for the old ID is dropped only when the ID changes, so setting the
			// same ID again keeps the object registered.
			removeUnloadedKpiGroupParameterRef(m_kpiGroupParameterId);
		}
		if (newObj != null)
		{
			newObj.addRefKpiGroupParameterConfig(this);
			// An entry left over from earlier registration under the new ID is cleared once the
			// target is found.
			removeUnloadedKpiGroupParameterRef(newValue);
		}
		else
		{
			// Trace for ID 7 when KpiGroupParameter 7 is not loaded: this object waits under key 7
			// until getAndClearUnloadedKpiGroupParameterRefs runs for that object.
			addUnloadedKpiGroupParameterRef(newValue);
		}
		m_kpiGroupParameter = newObj;
		m_kpiGroupParameterId = newValue;
	}
	public KpiGroupParameter getKpiGroupParameter()
	{
		if (m_kpiGroupParameter != null)
		{
			return m_kpiGroupParameter;
		}
		else
		{
			return null;
		}
	}
	public void setKpiGroupParameter(KpiGroupParameter newValue)
	{
		// A null argument gives ID 0, and addUnloadedKpiGroupParameterRef(0) then only clears the
		// object reference.
		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		// Don't check modified flag if set for unsaved object
		if (newID <= 0 || m_kpiGroupParameterId >= 0 || newValue != m_kpiGroupParameter)
		{
			m_kpiGroupParameterIdModified = checkModified(m_kpiGroupParameterId, newID, m_kpiGroupParameterIdModified);
		}
		if (m_kpiGroupParameter != null && m_kpiGroupParameter != newValue)
		{
			m_kpiGroupParameter.removeRefKpiGroupParameterConfig(this);
		}
		if (m_kpiGroupParameterId != newID)
		{
			removeUnloadedKpiGroupParameterRef(m_kpiGroupParameterId);
		}
		// The int is updated before the pending-ref calls, so a later getKpiGroupParameterID
		// without a loaded object returns the new ID.
		m_kpiGroupParameterId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiGroupParameterConfig(this);
			removeUnloadedKpiGroupParameterRef(newID);
		}
		else
		{
			addUnloadedKpiGroupParameterRef(newID);
		}
		m_kpiGroupParameter = newValue;
	}
	void addUnloadedKpiGroupParameterRef(int refKpiGroupParameterID)
	{
		// The object reference is cleared first, because registration means the target is not
		// loaded.
		m_kpiGroupParameter = null;
		// Zero means no reference, so nothing waits for it.
		if (refKpiGroupParameterID == 0)
		{
			return;
		}
		// Only primary objects are registered, so copies are never resolved by a loading target.
		if (!isPrimaryObject())
		{
			return;
		}
		// The lock is the class object, so it serializes access to these maps across every
		// DataAccess instance, not just this one.
		synchronized (KpiGroupParameterConfig.class)
		{
			if (m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs == null)
			{
				// The map is built on first use and set back to null when it empties. The set for
				// each ID is a LinkedHashSet, so adding the same object twice stores it once and
				// insertion order is kept.
				m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs = new HashMap<Integer, Set<KpiGroupParameterConfig>>();
			}
			if (!m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.containsKey(refKpiGroupParameterID))
			{
				m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.put(refKpiGroupParameterID, new LinkedHashSet<KpiGroupParameterConfig>());
			}
			m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.get(refKpiGroupParameterID).add(this);
		}
	}
	private void removeUnloadedKpiGroupParameterRef(int refKpiGroupParameterID)
	{
		if (refKpiGroupParameterID == 0)
		{
			return;
		}
		// This unlocked null test only exits early; the test is repeated inside the lock because
		// another thread may have set the map to null in between.
		if (m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs == null)
		{
			return;
		}
		synchronized (KpiGroupParameterConfig.class)
		{
			if (m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs != null
				&& m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.containsKey(refKpiGroupParameterID))
			{
				m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.get(refKpiGroupParameterID).remove(this);
				// Empty sets are removed and an empty map goes back to null, which keeps the fast
				// early exit above working.
				if (m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.get(refKpiGroupParameterID).isEmpty())
				{
					m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.remove(refKpiGroupParameterID);
				}
				if (m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.isEmpty())
				{
					m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs = null;
				}
			}
		}
	}
	/**
	 * A newly loaded KpiGroupParameter calls this to take every record waiting for its ID. Each
	 * record is pointed at the loaded object, and the set is returned so the caller can take them
	 * into its own reverse cache.
	 */
	static Collection<KpiGroupParameterConfig> getAndClearUnloadedKpiGroupParameterRefs(KpiGroupParameter loadedKpiGroupParameter)
	{
		int loadedKpiGroupParameterID = loadedKpiGroupParameter.getID();
		DataAccess dataAccess = loadedKpiGroupParameter.getDataAccess();
		synchronized (KpiGroupParameterConfig.class)
		{
			if (dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs == null
				|| !dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.containsKey(loadedKpiGroupParameterID))
			{
				// When nothing waits, the result is a fresh empty set rather than null, so callers
				// can loop over it without a check.
				return new LinkedHashSet<KpiGroupParameterConfig>();
			}
			Set<KpiGroupParameterConfig> refKpiGroupParameterConfigs =
				dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.remove(loadedKpiGroupParameterID);
			if (dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs.isEmpty())
			{
				dataAccess.s_KpiGroupParameterConfigUnloadedKpiGroupParameterRefs = null;
			}
			for (KpiGroupParameterConfig currKpiGroupParameterConfig : refKpiGroupParameterConfigs)
			{
				currKpiGroupParameterConfig.m_kpiGroupParameter = loadedKpiGroupParameter;
			}
			return refKpiGroupParameterConfigs;
		}
	}
	/**
	 * The KpiParameterConfig link below uses the same scheme as the KpiGroupParameter link above:
	 * an int plus a resolved object, with a pending entry in its own DataAccess map while the
	 * target is unloaded.
	 */
	public int getKpiParameterConfigID()
	{
		if (m_kpiParameterConfig != null)
		{
			return m_kpiParameterConfig.getID();
		}
		else
		{
			return m_kpiParameterConfigId;
		}
	}
	public void setKpiParameterConfigID(int newValue)
	{
		// A null result from the lookup means the target is not loaded, so this object is
		// registered as waiting under newValue.
		KpiParameterConfig newObj = m_dataAccess.findObject(KpiParameterConfig.class, newValue);
		// Don't check modified flag if set for unsaved object
		if (newValue <= 0 || m_kpiParameterConfigId >= 0 || newObj != m_kpiParameterConfig)
		{
			m_kpiParameterConfigIdModified = checkModified(m_kpiParameterConfigId, newValue, m_kpiParameterConfigIdModified);
		}
		if (m_kpiParameterConfig != null && m_kpiParameterConfig != newObj)
		{
			m_kpiParameterConfig.removeRefKpiGroupParameterConfig(this);
		}
		if (newValue != m_kpiParameterConfigId)
		{
			removeUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);
		}
		if (newObj != null)
		{
			newObj.addRefKpiGroupParameterConfig(this);
			removeUnloadedKpiParameterConfigRef(newValue);
		}
		else
		{
			addUnloadedKpiParameterConfigRef(newValue);
		}
		m_kpiParameterConfig = newObj;
		m_kpiParameterConfigId = newValue;
	}
	public KpiParameterConfig getKpiParameterConfig()
	{
		if (m_kpiParameterConfig != null)
		{
			return m_kpiParameterConfig;
		}
		else
		{
			return null;
		}
	}
	public void setKpiParameterConfig(KpiParameterConfig newValue)
	{
		// As with setKpiGroupParameter, a null argument stores ID 0 and leaves no pending entry.
		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		// Don't check modified flag if set for unsaved object
		if (newID <= 0 || m_kpiParameterConfigId >= 0 || newValue != m_kpiParameterConfig)
		{
			m_kpiParameterConfigIdModified = checkModified(m_kpiParameterConfigId, newID, m_kpiParameterConfigIdModified);
		}
		if (m_kpiParameterConfig != null && m_kpiParameterConfig != newValue)
		{
			m_kpiParameterConfig.removeRefKpiGroupParameterConfig(this);
		}
		if (m_kpiParameterConfigId != newID)
		{
			removeUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);
		}
		m_kpiParameterConfigId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiGroupParameterConfig(this);
			removeUnloadedKpiParameterConfigRef(newID);
		}
		else
		{
			addUnloadedKpiParameterConfigRef(newID);
		}
		m_kpiParameterConfig = newValue;
	}
	/**
	 * Clears the resolved object and, for primary objects with a non-zero ID, registers this
	 * object under that ID in the KpiParameterConfig map.
	 */
	void addUnloadedKpiParameterConfigRef(int refKpiParameterConfigID)
	{
		m_kpiParameterConfig = null;
		if (refKpiParameterConfigID == 0)
		{
			return;
		}
		if (!isPrimaryObject())
		{
			return;
		}
		synchronized (KpiGroupParameterConfig.class)
		{
			if (m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs == null)
			{
				m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs = new HashMap<Integer, Set<KpiGroupParameterConfig>>();
			}
			if (!m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.containsKey(refKpiParameterConfigID))
			{
				m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.put(refKpiParameterConfigID, new LinkedHashSet<KpiGroupParameterConfig>());
			}
			m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.get(refKpiParameterConfigID).add(this);
		}
	}
	/**
	 * The early null test is repeated under the lock, and empty sets and an empty map are removed
	 * so that the map returns to null.
	 */
	private void removeUnloadedKpiParameterConfigRef(int refKpiParameterConfigID)
	{
		if (refKpiParameterConfigID == 0)
		{
			return;
		}
		if (m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs == null)
		{
			return;
		}
		synchronized (KpiGroupParameterConfig.class)
		{
			if (m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs != null
				&& m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.containsKey(refKpiParameterConfigID))
			{
				m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.get(refKpiParameterConfigID).remove(this);
				if (m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.get(refKpiParameterConfigID).isEmpty())
				{
					m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.remove(refKpiParameterConfigID);
				}
				if (m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.isEmpty())
				{
					m_dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs = null;
				}
			}
		}
	}
	/**
	 * A loaded KpiParameterConfig calls this to collect and resolve the records waiting for its
	 * ID; the result is an empty set when none wait.
	 */
	static Collection<KpiGroupParameterConfig> getAndClearUnloadedKpiParameterConfigRefs(KpiParameterConfig loadedKpiParameterConfig)
	{
		int loadedKpiParameterConfigID = loadedKpiParameterConfig.getID();
		DataAccess dataAccess = loadedKpiParameterConfig.getDataAccess();
		synchronized (KpiGroupParameterConfig.class)
		{
			if (dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs == null
				|| !dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.containsKey(loadedKpiParameterConfigID))
			{
				return new LinkedHashSet<KpiGroupParameterConfig>();
			}
			Set<KpiGroupParameterConfig> refKpiGroupParameterConfigs =
				dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.remove(loadedKpiParameterConfigID);
			if (dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs.isEmpty())
			{
				dataAccess.s_KpiGroupParameterConfigUnloadedKpiParameterConfigRefs = null;
			}
			for (KpiGroupParameterConfig currKpiGroupParameterConfig : refKpiGroupParameterConfigs)
			{
				currKpiGroupParameterConfig.m_kpiParameterConfig = loadedKpiParameterConfig;
			}
			return refKpiGroupParameterConfigs;
		}
	}
	/**
	 * KpiGroupParameterOverride objects that reference this record; it is null when empty, and
	 * every change happens under synchronized(this).
	 */
	private Collection<KpiGroupParameterOverride> m_reverseKpiGroupParameterOverrideCache = null;

	/**
	 * The array is a copy made under the lock, so later changes to the cache do not alter an array
	 * already returned.
	 */
	public KpiGroupParameterOverride[] getKpiGroupParameterOverrides()
	{
		Set<KpiGroupParameterOverride> returnObjects = new LinkedHashSet<KpiGroupParameterOverride>();
		if (m_reverseKpiGroupParameterOverrideCache != null)
		{
			synchronized (this)
			{
				if (m_reverseKpiGroupParameterOverrideCache != null)
				{
					returnObjects.addAll(m_reverseKpiGroupParameterOverrideCache);
				}
			}
		}
		return returnObjects.toArray(new KpiGroupParameterOverride[0]);
	}
	public void addRefKpiGroupParameterOverride(KpiGroupParameterOverride addObj)
	{
		if (addObj == null)
		{
			return;
		}
		// Don't cache refs for temporary objects
		if (!addObj.isPrimaryObject())
		{
			return;
		}
		if (m_reverseKpiGroupParameterOverrideCache == null)
		{
			synchronized (this)
			{
				if (m_reverseKpiGroupParameterOverrideCache == null)
				{
					m_reverseKpiGroupParameterOverrideCache = new LinkedHashSet<KpiGroupParameterOverride>();
				}
			}
		}
		// The null test is repeated under the lock because a removal between the two blocks can
		// set the cache back to null.
		synchronized (this)
		{
			if (m_reverseKpiGroupParameterOverrideCache == null)
			{
				m_reverseKpiGroupParameterOverrideCache = new LinkedHashSet<KpiGroupParameterOverride>();
			}
			m_reverseKpiGroupParameterOverrideCache.add(addObj);
		}
	}
	void removeRefKpiGroupParameterOverride(KpiGroupParameterOverride removeObj)
	{
		if (removeObj == null)
		{
			return;
		}
		if (m_reverseKpiGroupParameterOverrideCache != null)
		{
			synchronized (this)
			{
				if (m_reverseKpiGroupParameterOverrideCache != null)
				{
					m_reverseKpiGroupParameterOverrideCache.remove(removeObj);
					// The cache is reset to null once empty, which is the state
					// getKpiGroupParameterOverrides and untrackReferences test for.
					if (m_reverseKpiGroupParameterOverrideCache.isEmpty())
					{
						m_reverseKpiGroupParameterOverrideCache = null;
					}
				}
			}
		}
	}
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		else
		{
			// Without a display text, the fixed placeholder is returned.
			return "<unnamed>";
		}
	}
	/**
	 * Called by fromNetObject after fields are applied. It first takes over the overrides that
	 * were waiting for this object's ID, then resolves both forward links by lookup, and registers
	 * a pending entry for each link it cannot find.
	 */
	public void trackReferences()
	{
		// Temporary objects do not track references
		if (!isPrimaryObject())
		{
			return;
		}
		
		for (KpiGroupParameterOverride refKpiGroupParameterOverride : KpiGroupParameterOverride.getAndClearUnloadedKpiGroupParameterConfigRefs(this))
		{
			addRefKpiGroupParameterOverride(refKpiGroupParameterOverride);
		}
		if (m_kpiGroupParameter == null)
		{
			// A link set earlier is kept; only a missing object is looked up again.
			m_kpiGroupParameter = m_dataAccess.findObject(KpiGroupParameter.class, m_kpiGroupParameterId);
		}
		if (m_kpiGroupParameter != null)
		{
			m_kpiGroupParameter.addRefKpiGroupParameterConfig(this);
		}
		else
		{
			addUnloadedKpiGroupParameterRef(m_kpiGroupParameterId);
		}
		if (m_kpiParameterConfig == null)
		{
			m_kpiParameterConfig = m_dataAccess.findObject(KpiParameterConfig.class, m_kpiParameterConfigId);
		}
		if (m_kpiParameterConfig != null)
		{
			m_kpiParameterConfig.addRefKpiGroupParameterConfig(this);
		}
		else
		{
			addUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);
		}
	}
	/**
	 * Detaches this object in the reverse order of trackReferences: reverse cache first, then both
	 * forward links and their pending entries.
	 */
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
		{
			return;
		}
		
		// The cache is taken and cleared under the lock, and the loop below runs on the taken set
		// outside the lock.
		Collection<KpiGroupParameterOverride> reverseKpiGroupParameterOverrideCache = new LinkedHashSet<KpiGroupParameterOverride>();
		synchronized (this)
		{
			if (m_reverseKpiGroupParameterOverrideCache != null)
			{
				reverseKpiGroupParameterOverrideCache = m_reverseKpiGroupParameterOverrideCache;
				m_reverseKpiGroupParameterOverrideCache = null;
			}
		}
		if (unloadingObject)
		{
			// On unload, each override goes back to waiting for this ID, so it reconnects when an
			// object with this ID is tracked again.
			for (KpiGroupParameterOverride reverseKpiGroupParameterOverride : reverseKpiGroupParameterOverrideCache)
			{
				reverseKpiGroupParameterOverride.addUnloadedKpiGroupParameterConfigRef(getID());
			}
		}
		if (m_kpiGroupParameter != null)
		{
			m_kpiGroupParameter.removeRefKpiGroupParameterConfig(this);
			m_kpiGroupParameter = null;
		}
		removeUnloadedKpiGroupParameterRef(m_kpiGroupParameterId);
		if (m_kpiParameterConfig != null)
		{
			m_kpiParameterConfig.removeRefKpiGroupParameterConfig(this);
			m_kpiParameterConfig = null;
		}
		removeUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);
	}
	/**
	 * Deletes every cached override that is not already deleted. It iterates a copied array, so
	 * the cache can change during the loop without affecting it.
	 */
	protected void deleteCascade()
	{
		KpiGroupParameterOverride[] m_kpiGroupParameterConfigKpiGroupParameterOverrideList = getKpiGroupParameterOverrides();
		for (int index = 0; index < m_kpiGroupParameterConfigKpiGroupParameterOverrideList.length; index++)
		{
			if (!m_kpiGroupParameterConfigKpiGroupParameterOverrideList[index].isDeletedObject())
			{
				m_kpiGroupParameterConfigKpiGroupParameterOverrideList[index].delete();
			}
		}
	}
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * Two records are equal when the other's permanent or temporary ID matches this one, so a copy
	 * made before a permanent ID arrived still matches afterwards.
	 */
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}
		if (!(thatObject instanceof KpiGroupParameterConfig))
		{
			return false;
		}
		KpiGroupParameterConfig aObject = (KpiGroupParameterConfig)thatObject;
		if ((matchObjectID(aObject.getID())) || (matchObjectID(aObject.getObjectTempID())))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	public int hashCode()
	{
		// A constant hash stays consistent with equals, which matches on IDs that change during
		// the object's life.
		return 0;
	}
	/**
	 * Applies a server-assigned ID that replaces a temporary one. The three tests are independent,
	 * so the record's own ID and both foreign keys can all be rewritten in one call. For example,
	 * if KpiParameterConfig temporary ID -3 becomes "88" and m_kpiParameterConfigId is -3,
	 * setKpiParameterConfigID(88) relinks this record.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(KpiGroupParameter.class) && m_kpiGroupParameterId == objectTempID)
		{
			setKpiGroupParameterID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(KpiParameterConfig.class) && m_kpiParameterConfigId == objectTempID)
		{
			setKpiParameterConfigID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The before-change snapshot gets the same rewrite, so both copies agree on IDs.
			beforeChangedClone.updateObjectID(objectType, objectTempID,  objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	public DataObject cloneDataObject()
	{
		KpiGroupParameterConfig cloneObj = new KpiGroupParameterConfig((KpiGroupParameterConfig)m_primaryObject);
		cloneObj.fromKpiGroupParameterConfig(this, true);
		return cloneObj;
	}
	public void fromDataObject(DataObject importObj)
	{
		fromKpiGroupParameterConfig((KpiGroupParameterConfig)importObj, true);
	}
	/**
	 * Scalar values are copied through setters, and each flag is then overwritten with the
	 * source's flag so the setter's own check does not stand. Foreign keys go through their
	 * setters so that links and pending entries follow the new IDs.
	 */
	public void fromKpiGroupParameterConfig(KpiGroupParameterConfig importObj, boolean copyIDs)
	{
		setDefaultValue(importObj.getDefaultValue());
		m_defaultValueModified = importObj.m_defaultValueModified;
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			// Only a positive ID is copied, so a source that holds only a temporary ID leaves m_id
			// as it is.
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setKpiGroupParameterID(importObj.getKpiGroupParameterID());
		m_kpiGroupParameterIdModified = importObj.m_kpiGroupParameterIdModified;
		setKpiParameterConfigID(importObj.getKpiParameterConfigID());
		m_kpiParameterConfigIdModified = importObj.m_kpiParameterConfigIdModified;
		// Copies from any object other than the primary mark every field as modified
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}
	public void fromNetObject(NetObject importObj)
	{
		// Before the first receipt the object is treated as new while the fields are applied; both
		// state fields are set at the end.
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}
		// Fields absent from the message keep their current values, and a non-positive ID is
		// ignored.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("DefaultValue"))
		{
			setDefaultValue(importObj.getString("DefaultValue"));
		}
		if (importObj.contains("KpiGroupParameterID"))
		{
			setKpiGroupParameterID(importObj.getInt("KpiGroupParameterID"));
		}
		if (importObj.contains("KpiParameterConfigID"))
		{
			setKpiParameterConfigID(importObj.getInt("KpiParameterConfigID"));
		}
		// Resolve references to related objects
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	public void toNetObject(NetObject exportObj)
	{
		// Only fields flagged as modified are sent
		if (m_defaultValueModified)
		{
			exportObj.putString("DefaultValue", m_defaultValue);
		}
		if (m_idModified)
		{
			// The temporary ID goes with the permanent one, so a receiver can match the temporary
			// ID to the new ID.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_kpiGroupParameterIdModified)
		{
			exportObj.putInt("KpiGroupParameterID", m_kpiGroupParameterId);
		}
		if (m_kpiParameterConfigIdModified)
		{
			exportObj.putInt("KpiParameterConfigID", m_kpiParameterConfigId);
		}

	}
}
