/*
 * A data object keyed by an int that holds a name and a link to a PeripheralHandlerFunctionType,
 * plus a reverse set of the PeripheralHandlerFunctionMap objects that point at it. The type link
 * is kept both as an ID and as a resolved object. When DataAccess cannot find the type, the
 * subtype files itself in a map on DataAccess of waiting references, keyed by the missing type ID.
 * getAndClearUnloadedPeripheralHandlerFunctionTypeRefs empties that entry once the type is loaded.
 * Per-field modified flags decide what toNetObject writes, and fromNetObject applies received
 * fields and then calls trackReferences.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class PeripheralHandlerFunctionSubtype extends DataObject
{


	public PeripheralHandlerFunctionSubtype
	(
		DataAccess dataAccess,
		boolean newClientObject
	)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public PeripheralHandlerFunctionSubtype
	(
		DataAccess dataAccess,
		DataCollection parentCollection,
		boolean newClientObject
	)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Copy constructor that cloneDataObject uses: it always passes the primary object here, then
	 * copies field values from the object being cloned.
	 */
	public PeripheralHandlerFunctionSubtype(PeripheralHandlerFunctionSubtype primaryObject)
	{
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only a primary object that is neither new nor already modified reaches the superclass
		// call, so clones and objects still being imported are never marked.
		if (isModifiedObject()) return;
		if (isNewObject()) return;
		if (!isPrimaryObject()) return;
		super.markModified(joinTransaction);
		if (isReceivedObject()) return;
	}

	/**
	 * When non-null, toString returns this instead of the name.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Zero means no permanent ID has been set yet, and getID then falls back to the temporary ID.
	 */
	private int m_id = 0;
	private boolean m_idModified;
	private String m_name = null;
	private boolean m_nameModified;
	private int m_peripheralHandlerFunctionTypeId = 0;
	private boolean m_peripheralHandlerFunctionTypeIdModified;
	/**
	 * Cached resolved target, kept beside the ID so the link survives while the type is not
	 * loaded.
	 */
	private PeripheralHandlerFunctionType m_peripheralHandlerFunctionType = null;

	@Override
	protected void markAllModifiedFlags()
	{
		m_idModified = true;
		m_nameModified = true;
		m_peripheralHandlerFunctionTypeIdModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_nameModified = false;
		m_peripheralHandlerFunctionTypeIdModified = false;
	}

	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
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

	public int getID()
	{
		// For example, a new object with m_id 0 and temp ID 7 reports 7 until a permanent ID
		// arrives.
		if (m_id == 0) return getObjectTempID();
		return m_id;
	}

	public void setID(int newValue)
	{
		// The object is untracked under its old ID and re-tracked at the end under the new one, so
		// lookups by ID follow the change.
		if (m_id <= 0 || m_id != newValue) unTrackObject();
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// Counts down m_objectIDLatch only for positive IDs, which releases any thread waiting on
		// the latch once its count reaches zero.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}

	public String getName()
	{
		return m_name;
	}

	public void setName(String newValue)
	{
		// Names longer than 128 characters are cut to their first 128; for example, a
		// 200-character name keeps characters 0 to 127, and null passes through unchanged.
		if (newValue != null && newValue.length() > 128)
			newValue = newValue.substring(0, 128);
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	public int getPeripheralHandlerFunctionTypeID()
	{
		// The resolved object's current ID takes priority over the stored one, so the answer stays
		// correct if the type's own ID has been replaced.
		if (m_peripheralHandlerFunctionType != null) 
			return m_peripheralHandlerFunctionType.getID();
		return m_peripheralHandlerFunctionTypeId;
	}

	public void setPeripheralHandlerFunctionTypeID(int newValue)
	{
		// newObj is null when no loaded type has this ID, and the else branch below then registers
		// a waiting reference instead.
		PeripheralHandlerFunctionType newObj = m_dataAccess.findObject(PeripheralHandlerFunctionType.class, newValue);
		if (newValue <= 0 || m_peripheralHandlerFunctionTypeId >= 0 || newObj != m_peripheralHandlerFunctionType)
			m_peripheralHandlerFunctionTypeIdModified = checkModified(m_peripheralHandlerFunctionTypeId, newValue, m_peripheralHandlerFunctionTypeIdModified);
		// Leaves the old target's reverse list only when the target object actually changes, so
		// re-setting the same ID keeps the registration.
		if (m_peripheralHandlerFunctionType != null && m_peripheralHandlerFunctionType != newObj)
			m_peripheralHandlerFunctionType.removeRefPeripheralHandlerFunctionSubtype(this);
		// Drops any waiting entry filed under the previous ID before filing under the new one.
		if (newValue != m_peripheralHandlerFunctionTypeId)
			removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		if (newObj != null) {
			newObj.addRefPeripheralHandlerFunctionSubtype(this);
			removeUnloadedPeripheralHandlerFunctionTypeRef(newValue);
		} else addUnloadedPeripheralHandlerFunctionTypeRef(newValue);
		m_peripheralHandlerFunctionType = newObj;
		m_peripheralHandlerFunctionTypeId = newValue;
	}

	public PeripheralHandlerFunctionType getPeripheralHandlerFunctionType()
	{
		if (m_peripheralHandlerFunctionType != null) return m_peripheralHandlerFunctionType;
		return null;
	}

	public void setPeripheralHandlerFunctionType(PeripheralHandlerFunctionType newValue)
	{
		// A null argument clears the link and stores ID 0, which
		// addUnloadedPeripheralHandlerFunctionTypeRef ignores.
		final int newID = newValue != null ? newValue.getID() : 0;
		if (newID <= 0 || m_peripheralHandlerFunctionTypeId >= 0 || newValue != m_peripheralHandlerFunctionType)
			m_peripheralHandlerFunctionTypeIdModified = checkModified(m_peripheralHandlerFunctionTypeId, newID, m_peripheralHandlerFunctionTypeIdModified);
		if (m_peripheralHandlerFunctionType != null && m_peripheralHandlerFunctionType != newValue)
			m_peripheralHandlerFunctionType.removeRefPeripheralHandlerFunctionSubtype(this);
		if (m_peripheralHandlerFunctionTypeId != newID)
			removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		m_peripheralHandlerFunctionTypeId = newID;
		if (newValue != null) {
			newValue.addRefPeripheralHandlerFunctionSubtype(this);
			removeUnloadedPeripheralHandlerFunctionTypeRef(newID);
		} else addUnloadedPeripheralHandlerFunctionTypeRef(newID);
		// Assigned last because addUnloadedPeripheralHandlerFunctionTypeRef above nulls the cached
		// object.
		m_peripheralHandlerFunctionType = newValue;
	}

	/**
	 * Always clears the cached object first. It records nothing for ID 0 or for non-primary
	 * objects, so clones never enter the waiting map. The map is created lazily, and each ID gets
	 * an insertion-ordered set.
	 */
	void addUnloadedPeripheralHandlerFunctionTypeRef(int refPeripheralHandlerFunctionTypeID)
	{
		m_peripheralHandlerFunctionType = null;
		if (refPeripheralHandlerFunctionTypeID == 0) return;
		if (!isPrimaryObject()) return;
		synchronized (PeripheralHandlerFunctionSubtype.class)
		{
			if (m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs == null)
				m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs = new HashMap<Integer, Set<PeripheralHandlerFunctionSubtype>>();
			if (!m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(refPeripheralHandlerFunctionTypeID))
				m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.put(refPeripheralHandlerFunctionTypeID, new LinkedHashSet<PeripheralHandlerFunctionSubtype>());
			m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).add(this);
		}
	}

	/**
	 * The null check outside the lock skips locking in the common case and is repeated inside it.
	 * Empty sets are removed and an empty map is set back to null, so null means nothing is
	 * waiting.
	 */
	private void removeUnloadedPeripheralHandlerFunctionTypeRef(int refPeripheralHandlerFunctionTypeID)
	{
		if (refPeripheralHandlerFunctionTypeID == 0) return;
		if (m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs == null) return;
		synchronized (PeripheralHandlerFunctionSubtype.class)
		{
			if (m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs == null) return;
			if (!m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(refPeripheralHandlerFunctionTypeID)) return;
			m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).remove(this);
			if (m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).isEmpty())
				m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.remove(refPeripheralHandlerFunctionTypeID);
			if (m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.isEmpty())
				m_dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs = null;
		}
	}

	/**
	 * Called with a type that has just become available. It removes that type's entry, points
	 * every waiting subtype's cached link at the type and returns those subtypes; if nothing was
	 * waiting it returns a new empty set.
	 */
	static Collection<PeripheralHandlerFunctionSubtype> getAndClearUnloadedPeripheralHandlerFunctionTypeRefs(PeripheralHandlerFunctionType loadedPeripheralHandlerFunctionType)
	{
		final int loadedPeripheralHandlerFunctionTypeID = loadedPeripheralHandlerFunctionType.getID();
		final DataAccess dataAccess = loadedPeripheralHandlerFunctionType.getDataAccess();
		synchronized (PeripheralHandlerFunctionSubtype.class)
		{
			if (dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs == null) return new LinkedHashSet<PeripheralHandlerFunctionSubtype>();
			if (!dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(loadedPeripheralHandlerFunctionTypeID)) return new LinkedHashSet<PeripheralHandlerFunctionSubtype>();
			final Set<PeripheralHandlerFunctionSubtype> refPeripheralHandlerFunctionSubtypes = dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.remove(loadedPeripheralHandlerFunctionTypeID);
			if (dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs.isEmpty())
				dataAccess.s_PeripheralHandlerFunctionSubtypeUnloadedPeripheralHandlerFunctionTypeRefs = null;
	        for (PeripheralHandlerFunctionSubtype currPeripheralHandlerFunctionSubtype : refPeripheralHandlerFunctionSubtypes)
	        	currPeripheralHandlerFunctionSubtype.m_peripheralHandlerFunctionType = loadedPeripheralHandlerFunctionType;
			return refPeripheralHandlerFunctionSubtypes;
		}
	}

	
	/**
	 * Reverse references from maps to this subtype; null stands for an empty set.
	 */
	private Collection<PeripheralHandlerFunctionMap> m_reversePeripheralHandlerFunctionMapCache = null;

	/**
	 * Returns a copy as an array, so callers can iterate it while the cache changes, as
	 * deleteCascade does.
	 */
	public PeripheralHandlerFunctionMap[] getPeripheralHandlerFunctionMaps()
	{
		Set<PeripheralHandlerFunctionMap> returnObjects = new LinkedHashSet<PeripheralHandlerFunctionMap>();
		if (m_reversePeripheralHandlerFunctionMapCache != null)
			synchronized (this)
			{
				if (m_reversePeripheralHandlerFunctionMapCache != null) returnObjects.addAll(m_reversePeripheralHandlerFunctionMapCache);
			}
		return returnObjects.toArray(new PeripheralHandlerFunctionMap[0]);
	}

	public void addRefPeripheralHandlerFunctionMap(PeripheralHandlerFunctionMap addObj)
	{
		if (addObj == null) return;
		// Only primary maps are recorded.
		if (!addObj.isPrimaryObject()) return;
		if (m_reversePeripheralHandlerFunctionMapCache == null)
			synchronized (this) {
				if (m_reversePeripheralHandlerFunctionMapCache == null) 
					m_reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
			}
		synchronized (this) {
			// Checked again because removeRefPeripheralHandlerFunctionMap may have nulled the
			// cache between the two locked blocks.
			if (m_reversePeripheralHandlerFunctionMapCache == null) 
				m_reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
			m_reversePeripheralHandlerFunctionMapCache.add(addObj);
		}
	}

	void removeRefPeripheralHandlerFunctionMap(PeripheralHandlerFunctionMap removeObj)
	{
		if (removeObj == null) return;
		if (m_reversePeripheralHandlerFunctionMapCache != null)
			synchronized (this)
			{
				if (m_reversePeripheralHandlerFunctionMapCache != null) {
					m_reversePeripheralHandlerFunctionMapCache.remove(removeObj);
					// Resets to null when emptied, keeping the null-means-empty rule used by the
					// getters.
					if (m_reversePeripheralHandlerFunctionMapCache.isEmpty())
						m_reversePeripheralHandlerFunctionMapCache = null;
				}
			}
	}

	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	@Override
	public void fromString(String name)
	{
		// Goes through setName, so the 128-character limit and modified flag apply.
		setName(name);
	}

	@Override
	public String toString()
	{
		if (m_uiDisplay != null) return m_uiDisplay;
		return m_name;
	}

	@Override
	public void trackReferences()
	{
		// First adopts maps that were waiting for this subtype's ID. It then resolves the type by
		// stored ID and either joins the type's reverse list or files itself as waiting.
		if (!isPrimaryObject()) return;
		for (final PeripheralHandlerFunctionMap refPeripheralHandlerFunctionMap : PeripheralHandlerFunctionMap.getAndClearUnloadedPeripheralHandlerFunctionSubtypeRefs(this)) addRefPeripheralHandlerFunctionMap(refPeripheralHandlerFunctionMap);
		if (m_peripheralHandlerFunctionType == null) m_peripheralHandlerFunctionType = m_dataAccess.findObject(PeripheralHandlerFunctionType.class, m_peripheralHandlerFunctionTypeId);
		if (m_peripheralHandlerFunctionType != null) m_peripheralHandlerFunctionType.addRefPeripheralHandlerFunctionSubtype(this);
		else addUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
	}

	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject()) return;
		// The cache is swapped out under the lock, and the work on it happens outside the lock.
		Collection<PeripheralHandlerFunctionMap> reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
		synchronized (this) {
			if (m_reversePeripheralHandlerFunctionMapCache != null) {
				reversePeripheralHandlerFunctionMapCache = m_reversePeripheralHandlerFunctionMapCache;
				m_reversePeripheralHandlerFunctionMapCache = null;
			}
		}
		// When the object is being unloaded, each referring map is told to wait for this ID again.
		// A later trackReferences on a reloaded subtype then re-links them.
		if (unloadingObject) for (PeripheralHandlerFunctionMap reversePeripheralHandlerFunctionMap : reversePeripheralHandlerFunctionMapCache) reversePeripheralHandlerFunctionMap.addUnloadedPeripheralHandlerFunctionSubtypeRef(getID());
		if (m_peripheralHandlerFunctionType != null) {
			m_peripheralHandlerFunctionType.removeRefPeripheralHandlerFunctionSubtype(this);
			m_peripheralHandlerFunctionType = null;
		}
		// Removes any waiting entry, so an untracked subtype is not re-linked when its type loads.
		removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
	}

	@Override
	protected void deleteCascade()
	{
		// Iterates a snapshot, so changes to the cache made during each delete do not disturb the
		// loop.
		final PeripheralHandlerFunctionMap[] m_peripheralHandlerFunctionSubtypePeripheralHandlerFunctionMapList = getPeripheralHandlerFunctionMaps(); 
		for (int index = 0; index < m_peripheralHandlerFunctionSubtypePeripheralHandlerFunctionMapList.length; index++) {
			// Maps already deleted are skipped rather than deleted twice.
			if (m_peripheralHandlerFunctionSubtypePeripheralHandlerFunctionMapList[index].isDeletedObject()) continue;
			m_peripheralHandlerFunctionSubtypePeripheralHandlerFunctionMapList[index].delete();
		}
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
		if (this == thatObject) return true;
		if (!(thatObject instanceof PeripheralHandlerFunctionSubtype)) return false;
		final PeripheralHandlerFunctionSubtype aObject = (PeripheralHandlerFunctionSubtype) thatObject;
		// Two objects are equal when the other's permanent or temporary ID matches this one, so an
		// object still equals its earlier temporary form after receiving a permanent ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		// Constant, since equality is based on IDs that can change after creation.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		// For example, with m_objectTempID 7, a call with this class, 7 and "42" calls setID(42).
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// A type link still pointing at a temporary type ID is rewritten to the type's new ID the
		// same way.
		if (objectType.equals(PeripheralHandlerFunctionType.class) && m_peripheralHandlerFunctionTypeId == objectTempID) {
			setPeripheralHandlerFunctionTypeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The before-change copy gets the same ID rewrite, and its references are then untracked
		// without the unloading step.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject()
	{
		// The clone starts from the primary object and then copies this object's fields, IDs
		// included.
		final PeripheralHandlerFunctionSubtype cloneObj = new PeripheralHandlerFunctionSubtype((PeripheralHandlerFunctionSubtype)m_primaryObject);
		cloneObj.fromPeripheralHandlerFunctionSubtype(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromPeripheralHandlerFunctionSubtype((PeripheralHandlerFunctionSubtype)importObj, true);
	}

	public void fromPeripheralHandlerFunctionSubtype(PeripheralHandlerFunctionSubtype importObj, boolean copyIDs)
	{
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			// The ID is copied only when positive, so a source that has only a temporary ID does
			// not overwrite an existing permanent ID.
			if (importObj.getID() > 0) setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setName(importObj.getName()); 
		// Each flag is copied after its setter because the setter recomputes it.
		m_nameModified = importObj.m_nameModified;
		setPeripheralHandlerFunctionTypeID(importObj.getPeripheralHandlerFunctionTypeID());
		m_peripheralHandlerFunctionTypeIdModified = importObj.m_peripheralHandlerFunctionTypeIdModified;
		// A copy from anything other than the primary marks every field modified, so all of them
		// are exported.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// m_newObject is set only while the first received import runs and is cleared at the end,
		// so markModified returns early during that import.
		if (!m_hasBeenReceived) m_newObject = true;		
		// Non-positive IDs are ignored. Other fields are applied only when present, so a partial
		// message leaves the missing fields as they were.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		if (importObj.contains("Name"))
			setName(importObj.getString("Name"));
		if (importObj.contains("PeripheralHandlerFunctionTypeID"))
			setPeripheralHandlerFunctionTypeID(importObj.getInt("PeripheralHandlerFunctionTypeID"));
		// Runs after all fields are set, so links resolve against the imported IDs.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj)
	{
		// An ID change writes the temporary and permanent IDs together. Other fields are written
		// only when their flag is set.
		if (m_idModified) { exportObj.putInt("TempID", m_objectTempID); exportObj.putInt("ID", m_id); }
		if (m_nameModified) exportObj.putString("Name", m_name);
		if (m_peripheralHandlerFunctionTypeIdModified) exportObj.putInt("PeripheralHandlerFunctionTypeID", m_peripheralHandlerFunctionTypeId);
	}




}
