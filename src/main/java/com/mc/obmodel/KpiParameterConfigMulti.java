/*
 * Models a record with an int ID, a reference to a KpiParameterConfig and a possible-value string,
 * and tracks which fields changed so that toNetObject sends only those. The config reference is
 * kept both as an ID and, when that config is loaded in the DataAccess, as the object itself, with
 * a back-reference registered on it. When the config is not loaded yet, the object waits in a
 * per-DataAccess map keyed by config ID until getAndClearUnloadedKpiParameterConfigRefs hands it
 * the loaded config. Reference bookkeeping runs only on primary objects; clones are built on top
 * of a primary object.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class KpiParameterConfigMulti extends DataObject
{
	public KpiParameterConfigMulti(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public KpiParameterConfigMulti(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public KpiParameterConfigMulti(KpiParameterConfigMulti primaryObject)
	{
		super(primaryObject);
	}
	
	protected String m_uiDisplay = null;
	
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Marking happens at most once per change cycle: already modified or new objects return at
		// once, and non-primary copies never mark.
		if (isModifiedObject() || isNewObject())
			return;
		
		if (!isPrimaryObject())
			return;
		
		super.markModified(joinTransaction);
		if (isReceivedObject())
			return;
	}
	
	@Override
	protected void markAllModifiedFlags()
	{
		// Setting every flag makes toNetObject export all fields; fromKpiParameterConfigMulti
		// relies on this when importing from a non-primary object.
		m_idModified = true;
		m_kpiParameterConfigIdModified = true;
		m_possibleValueModified = true;
	}
	
	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_kpiParameterConfigIdModified = false;
		m_possibleValueModified = false;
	}
	
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}
	
	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for a non-numeric string.
		setID(Integer.valueOf(newID));
	}
	
	@Override
	public int getObjectID()
	{
		return getID();
	}
	
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}
	
	private int m_id = 0;
	private boolean m_idModified;
	
	public int getID()
	{
		// An ID of 0 means no real ID yet, so the temporary ID stands in, letting lookups and
		// equals work before one is assigned.
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}
	
	public void setID(int newValue)
	{
		// The object is untracked before the ID changes and re-tracked after it, so the DataAccess
		// index follows the new key.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		
		// The first real ID given to an object that has a negative temp ID does not change the
		// flag: with m_id 0, temp ID -5 and new value 42, all three tests fail.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = this.checkModified(m_id, newValue, m_idModified);
		
		m_id = newValue;
		
		// Counts down m_objectIDLatch once a positive ID is held.
		if (m_id > 0)
			this.m_objectIDLatch.countDown();
		
		trackObject();
	}
	
	private int m_kpiParameterConfigId = 0;
	private boolean m_kpiParameterConfigIdModified;
	/**
	 * Null whenever the config is not loaded; m_kpiParameterConfigId still holds the target ID
	 * then.
	 */
	private KpiParameterConfig m_kpiParameterConfig = null;
	
	public int getKpiParameterConfigID()
	{
		// The loaded object's ID wins over the stored one, so a config whose ID was replaced is
		// still reported correctly.
		if (m_kpiParameterConfig != null)
			return m_kpiParameterConfig.getID();
		
		return m_kpiParameterConfigId;
	}
	
	public void setKpiParameterConfigID(int newValue)
	{
		KpiParameterConfig newObj;
		// A null result means that config is not loaded in this DataAccess.
		newObj = m_dataAccess.findObject(KpiParameterConfig.class, newValue);
		
		if (newValue <= 0 || m_kpiParameterConfigId >= 0 || newObj != m_kpiParameterConfig)
			m_kpiParameterConfigIdModified = this.checkModified(m_kpiParameterConfigId, newValue, m_kpiParameterConfigIdModified);
		
		// Order matters: drop the old back-reference and the old pending entry, then register
		// under the new ID.
		if (m_kpiParameterConfig != null && m_kpiParameterConfig != newObj)
			m_kpiParameterConfig.removeRefKpiParameterConfigMulti(this);
		
		if (newValue != m_kpiParameterConfigId)
			this.removeUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);
		
		// A loaded config gets a back-reference; otherwise this object waits in the unloaded map
		// under newValue.
		if (newObj != null)
		{
			newObj.addRefKpiParameterConfigMulti(this);
			this.removeUnloadedKpiParameterConfigRef(newValue);
		}
		else
			this.addUnloadedKpiParameterConfigRef(newValue);
		
		m_kpiParameterConfig = newObj;
		m_kpiParameterConfigId = newValue;
	}
	
	public KpiParameterConfig getKpiParameterConfig()
	{
		if (m_kpiParameterConfig != null)
			return m_kpiParameterConfig;
		
		return null;
	}
	
	public void setKpiParameterConfig(KpiParameterConfig newValue)
	{
		int newID;
		
		// A null config becomes ID 0, and addUnloadedKpiParameterConfigRef then records nothing.
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		
		if (newID <= 0 || m_kpiParameterConfigId >= 0 || newValue != m_kpiParameterConfig)
			m_kpiParameterConfigIdModified = this.checkModified(m_kpiParameterConfigId, newID, m_kpiParameterConfigIdModified);
		
		if (m_kpiParameterConfig != null && m_kpiParameterConfig != newValue)
			m_kpiParameterConfig.removeRefKpiParameterConfigMulti(this);
		
		if (m_kpiParameterConfigId != newID)
			this.removeUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);
		
		// Unlike setKpiParameterConfigID, the ID is stored before the reference bookkeeping runs.
		m_kpiParameterConfigId = newID;
		
		if (newValue != null)
		{
			newValue.addRefKpiParameterConfigMulti(this);
			this.removeUnloadedKpiParameterConfigRef(newID);
		}
		else
			this.addUnloadedKpiParameterConfigRef(newID);
		
		m_kpiParameterConfig = newValue;
	}
	
	void addUnloadedKpiParameterConfigRef(int refKpiParameterConfigID)
	{
		// The loaded reference is cleared even for ID 0 or a non-primary object; only the map
		// entry is skipped.
		m_kpiParameterConfig = null;
		if (refKpiParameterConfigID == 0)
			return;
		if (!this.isPrimaryObject())
			return;
		
		// The map lives on the DataAccess and is shared by all instances, so every access locks on
		// the class object; it is created lazily.
		synchronized (KpiParameterConfigMulti.class)
		{
			if (m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs == null)
				m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs = new HashMap<Integer, Set<KpiParameterConfigMulti>>();
			
			// Each config ID maps to an insertion-ordered set, so adding the same object twice
			// keeps one entry.
			if (!m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.containsKey(refKpiParameterConfigID))
				m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.put(refKpiParameterConfigID, new LinkedHashSet<KpiParameterConfigMulti>());
			
			m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.get(refKpiParameterConfigID).add(this);
		}
	}
	
	private void removeUnloadedKpiParameterConfigRef(int refKpiParameterConfigID)
	{
		if (refKpiParameterConfigID == 0)
			return;
		
		// An unlocked null check gives a cheap exit, and it is repeated under the lock because
		// another thread may null the map meanwhile.
		if (m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs == null)
			return;
		
		synchronized (KpiParameterConfigMulti.class)
		{
			if (m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs == null)
				return;
			if (m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.containsKey(refKpiParameterConfigID))
			{
				m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.get(refKpiParameterConfigID).remove(this);
				// Empty sets are removed, and an empty map is reset to null, so null and empty
				// mean the same.
				if (m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.get(refKpiParameterConfigID).isEmpty())
					m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.remove(refKpiParameterConfigID);
				if (m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.isEmpty())
					m_dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs = null;
			}
		}
	}
	
	/**
	 * Removes the set of objects waiting for this config's ID, points each of them at the loaded
	 * config and returns that set; if none are waiting it returns a new empty set.
	 */
	static Collection<KpiParameterConfigMulti> getAndClearUnloadedKpiParameterConfigRefs(KpiParameterConfig loadedKpiParameterConfig)
	{
		int loadedKpiParameterConfigID = loadedKpiParameterConfig.getID();
		DataAccess dataAccess = loadedKpiParameterConfig.getDataAccess();
		
		synchronized (KpiParameterConfigMulti.class)
		{
			if (dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs == null)
				return new LinkedHashSet<KpiParameterConfigMulti>();
			if (!dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.containsKey(loadedKpiParameterConfigID))
				return new LinkedHashSet<KpiParameterConfigMulti>();
			
			Set<KpiParameterConfigMulti> refKpiParameterConfigMultis = dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.remove(loadedKpiParameterConfigID);
			if (dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs.isEmpty())
				dataAccess.s_KpiParameterConfigMultiUnloadedKpiParameterConfigRefs = null;
			
			for (KpiParameterConfigMulti currKpiParameterConfigMulti : refKpiParameterConfigMultis)
				currKpiParameterConfigMulti.m_kpiParameterConfig = loadedKpiParameterConfig;
			
			return refKpiParameterConfigMultis;
		}
	}
	
	private String m_possibleValue = null;
	private boolean m_possibleValueModified;
	
	public String getPossibleValue()
	{
		return m_possibleValue;
	}
	
	public void setPossibleValue(String newValue)
	{
		if (newValue != null)
		{
			// Values over 10 characters are cut: "ABCDEFGHIJKL" becomes "ABCDEFGHIJ", and the cut
			// value is what gets compared and stored.
			if (newValue.length() > 10)
				newValue = newValue.substring(0, 10);
		}
		m_possibleValueModified = this.checkModified(m_possibleValue, newValue, m_possibleValueModified);
		m_possibleValue = newValue;
	}
	
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	@Override
	public String toString()
	{
		// Without a display string set by setUIDisplay, "<unnamed>" is shown.
		if (m_uiDisplay != null)
			return m_uiDisplay;
		else
			return "<unnamed>";
	}
	
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
			return;
		
		// The config is looked up by the stored ID if it is not already held; if it is still
		// missing, the object waits in the unloaded map.
		if (m_kpiParameterConfig == null)
			m_kpiParameterConfig = m_dataAccess.findObject(KpiParameterConfig.class, m_kpiParameterConfigId);
		
		if (m_kpiParameterConfig != null)
			m_kpiParameterConfig.addRefKpiParameterConfigMulti(this);
		else
			addUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);
	}
	
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
			return;
		
		// The stored ID is kept, so a later trackReferences can restore the link.
		if (m_kpiParameterConfig != null)
		{
			m_kpiParameterConfig.removeRefKpiParameterConfigMulti(this);
			m_kpiParameterConfig = null;
		}
		this.removeUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);
	}
	
	@Override
	protected void deleteCascade()
	{
	}
	
	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
			return true;
		return false;
	}
	
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return true;
		if (!(thatObject instanceof KpiParameterConfigMulti))
			return false;
		
		KpiParameterConfigMulti aObject = (KpiParameterConfigMulti) thatObject;
		// A match on either the other object's real ID or its temp ID counts, so one object
		// compares equal before and after it gets its real ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;
		
		return true;
	}
	
	@Override
	public int hashCode()
	{
		// A constant hash stays consistent with equals while IDs change from temporary to real, at
		// the cost of putting all instances in one bucket.
		return 0;
	}
	
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		
		// Both checks run independently, so one call can replace this object's own temp ID and the
		// temp ID it refers to as its config.
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if (objectType.equals(KpiParameterConfig.class) && m_kpiParameterConfigId == objectTempID)
		{
			setKpiParameterConfigID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// update the clone's IDs too, then drop the references it picked up
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}
	
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built on the primary object, then takes this object's fields and IDs.
		KpiParameterConfigMulti cloneObj = new KpiParameterConfigMulti((KpiParameterConfigMulti) m_primaryObject);
		cloneObj.fromKpiParameterConfigMulti(this, true);
		return cloneObj;
	}
	
	@Override
	public void fromDataObject(DataObject importObj)
	{
		this.fromKpiParameterConfigMulti((KpiParameterConfigMulti) importObj, true);
	}
	
	public void fromKpiParameterConfigMulti(KpiParameterConfigMulti importObj, boolean copyIDs)
	{
		if (copyIDs)
		{
			// The temp ID is always copied, but a real ID only when it is positive, so an
			// unassigned ID never overwrites one that is set.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		
		// Going through the setters keeps the reference bookkeeping right, and the import's flags
		// are then copied over the ones the setters computed.
		setKpiParameterConfigID(importObj.getKpiParameterConfigID());
		m_kpiParameterConfigIdModified = importObj.m_kpiParameterConfigIdModified;
		setPossibleValue(importObj.getPossibleValue());
		m_possibleValueModified = importObj.m_possibleValueModified;
		
		// An import from anything other than the primary object marks every field modified.
		if (importObj != m_primaryObject)
			this.markAllModifiedFlags();
	}
	
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// An object that has not been received before counts as new during this import; fields
		// absent from the message are left as they are.
		if (!m_hasBeenReceived)
			m_newObject = true;
		
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		if (importObj.contains("KpiParameterConfigID"))
			setKpiParameterConfigID(importObj.getInt("KpiParameterConfigID"));
		if (importObj.contains("PossibleValue"))
			setPossibleValue(importObj.getString("PossibleValue"));
		
		// References are tracked only after the ID and config ID are both set.
		trackReferences();
		
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// TempID goes out together with ID so the receiver can map the temporary ID to the real
		// one.
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_kpiParameterConfigIdModified)
			exportObj.putInt("KpiParameterConfigID", m_kpiParameterConfigId);
		if (m_possibleValueModified)
			exportObj.putString("PossibleValue", m_possibleValue);
	}
}
