/*
 * Holds one record with an int key: a name, four parameter names and a link to a
 * PeripheralHandlerFunctionType, with a modified flag for each field that setters maintain through
 * checkModified and that toNetObject reads so only changed fields are exported. The type link is
 * kept in both directions: when the type object is loaded, this object registers with it;
 * otherwise it waits in a per-DataAccess map keyed by type ID until
 * getAndClearUnloadedPeripheralHandlerFunctionTypeRefs hands it the loaded type. A reverse cache
 * of PeripheralHandlerFunctionMap objects supports getPeripheralHandlerFunctionMaps and
 * deleteCascade. fromNetObject applies received fields and then calls trackReferences to rebuild
 * these links.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class PeripheralHandlerFunction extends DataObject
{
	/**
	 * When non-null, toString returns this instead of the name.
	 */
	protected String m_uiDisplay = null;
	/**
	 * Zero means no permanent ID has been assigned yet, so getID falls back to the temporary ID.
	 */
	private int m_id = 0;
	/**
	 * Each flag below belongs to the field declared just before it; together they decide which
	 * keys toNetObject writes.
	 */
	private boolean m_idModified;
	private String m_name = null;
	private boolean m_nameModified;
	private String m_parameter1Name = null;
	private boolean m_parameter1NameModified;
	private String m_parameter2Name = null;
	private boolean m_parameter2NameModified;
	private String m_parameter3Name = null;
	private boolean m_parameter3NameModified;
	private String m_parameter4Name = null;
	private boolean m_parameter4NameModified;
	private int m_peripheralHandlerFunctionTypeId = 0;
	private boolean m_peripheralHandlerFunctionTypeIdModified;
	/**
	 * Resolved type object; null when the type is not loaded or the ID is 0, in which case
	 * m_peripheralHandlerFunctionTypeId alone carries the link.
	 */
	private PeripheralHandlerFunctionType m_peripheralHandlerFunctionType = null;

	public PeripheralHandlerFunction(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public PeripheralHandlerFunction(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Binds the new instance to a primary object; cloneDataObject then copies the field values in.
	 */
	public PeripheralHandlerFunction(PeripheralHandlerFunction primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Forces every field to be exported on the next toNetObject, e.g. after copying from an object
	 * that is not this one's primary.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_idModified = true;
		m_nameModified = true;
		m_parameter1NameModified = true;
		m_parameter2NameModified = true;
		m_parameter3NameModified = true;
		m_parameter4NameModified = true;
		m_peripheralHandlerFunctionTypeIdModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_nameModified = false;
		m_parameter1NameModified = false;
		m_parameter2NameModified = false;
		m_parameter3NameModified = false;
		m_parameter4NameModified = false;
		m_peripheralHandlerFunctionTypeIdModified = false;
	}

	/**
	 * Passes to the base class only once, and only for an existing primary object; new objects and
	 * clones are never marked here.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Mark if modified
		if (!this.isModifiedObject() && !this.isNewObject() && this.isPrimaryObject())
		{
			super.markModified(joinTransaction);
			if (!this.isReceivedObject())
			{
			}
		}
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
		this.setID(Integer.valueOf(newID));
	}

	@Override
	public int getObjectID()
	{
		return this.getID();
	}

	@Override
	public void setObjectID(int id)
	{
		this.setID(id);
	}

	public int getID()
	{
		// A negative m_id is returned as is; only exactly 0 falls back to the temporary ID.
		if (m_id == 0)
		{
			return getObjectTempID();
		}
		return m_id;
	}

	public void setID(int newValue)
	{
		// Untracking before the change and tracking after it re-register this object under its new
		// ID.
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}

		// The flag is left alone only when a first positive ID replaces a negative temporary one,
		// e.g. m_id 0, temp ID -5, new value 42, so an ID assigned from outside is not exported as
		// an edit.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		// Once a positive ID is set, the latch is counted down so anything waiting on it can
		// continue.
		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}

		trackObject();
	}

	public String getName()
	{
		return m_name;
	}

	public void setName(String newValue)
	{
		// Longer names are cut to 128 characters before the comparison, so a 130-character value
		// is stored and compared as its first 128.
		if (newValue != null && newValue.length() > 128)
		{
			newValue = newValue.substring(0, 128);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	public String getParameter1Name()
	{
		return m_parameter1Name;
	}

	public void setParameter1Name(String newValue)
	{
		// Parameter names are limited to 64 characters; the same cut applies in the next three
		// setters.
		if (newValue != null && newValue.length() > 64)
		{
			newValue = newValue.substring(0, 64);
		}
		m_parameter1NameModified = checkModified(m_parameter1Name, newValue, m_parameter1NameModified);
		m_parameter1Name = newValue;
	}

	public String getParameter2Name()
	{
		return m_parameter2Name;
	}

	public void setParameter2Name(String newValue)
	{
		if (newValue != null && newValue.length() > 64)
		{
			newValue = newValue.substring(0, 64);
		}
		m_parameter2NameModified = checkModified(m_parameter2Name, newValue, m_parameter2NameModified);
		m_parameter2Name = newValue;
	}

	public String getParameter3Name()
	{
		return m_parameter3Name;
	}

	public void setParameter3Name(String newValue)
	{
		if (newValue != null && newValue.length() > 64)
		{
			newValue = newValue.substring(0, 64);
		}
		m_parameter3NameModified = checkModified(m_parameter3Name, newValue, m_parameter3NameModified);
		m_parameter3Name = newValue;
	}

	public String getParameter4Name()
	{
		return m_parameter4Name;
	}

	public void setParameter4Name(String newValue)
	{
		if (newValue != null && newValue.length() > 64)
		{
			newValue = newValue.substring(0, 64);
		}
		m_parameter4NameModified = checkModified(m_parameter4Name, newValue, m_parameter4NameModified);
		m_parameter4Name = newValue;
	}

	public int getPeripheralHandlerFunctionTypeID()
	{
		// A linked object's current ID is preferred, so the result stays correct after that
		// object's temporary ID is replaced.
		if (m_peripheralHandlerFunctionType != null)
		{
			return m_peripheralHandlerFunctionType.getID();
		}
		return m_peripheralHandlerFunctionTypeId;
	}

	public void setPeripheralHandlerFunctionTypeID(int newValue)
	{
		// The lookup result decides below whether this object is attached to a loaded type or
		// parked as an unloaded reference.
		PeripheralHandlerFunctionType newObj = m_dataAccess.findObject(PeripheralHandlerFunctionType.class, newValue);

		// The flag is skipped only when a positive ID arrives, the stored ID is negative and the
		// same object is resolved, e.g. stored -3 replaced by 17 for the same type after it got
		// its permanent ID.
		if (newValue <= 0 || m_peripheralHandlerFunctionTypeId >= 0 || newObj != m_peripheralHandlerFunctionType)
		{
			m_peripheralHandlerFunctionTypeIdModified = checkModified(m_peripheralHandlerFunctionTypeId, newValue, m_peripheralHandlerFunctionTypeIdModified);
		}

		if (m_peripheralHandlerFunctionType != null && m_peripheralHandlerFunctionType != newObj)
		{
			// Remove this PeripheralHandlerFunction reference from prior PeripheralHandlerFunctionType
			m_peripheralHandlerFunctionType.removeRefPeripheralHandlerFunction(this);
		}

		// Drops any waiting entry filed under the old type ID so this object is not linked later
		// to a type it no longer references.
		if (newValue != m_peripheralHandlerFunctionTypeId)
		{
			removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		}

		if (newObj != null)
		{
			// Add this PeripheralHandlerFunction reference to PeripheralHandlerFunctionType
			newObj.addRefPeripheralHandlerFunction(this);
			// The new ID is resolved now, so any waiting entry for it is stale.
			this.removeUnloadedPeripheralHandlerFunctionTypeRef(newValue);
		}
		else
		{
			// Add unloaded PeripheralHandlerFunctionType reference for this PeripheralHandlerFunction
			this.addUnloadedPeripheralHandlerFunctionTypeRef(newValue);
		}

		// Assigned last because addUnloadedPeripheralHandlerFunctionTypeRef clears the link field.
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
		// A null argument yields ID 0, which clears the link; the parking call below returns early
		// for 0.
		int newID = 0;
		if (newValue != null)
		{
			// Capture ID of the new PeripheralHandlerFunctionType
			newID = newValue.getID();
		}

		if (newID <= 0 || m_peripheralHandlerFunctionTypeId >= 0 || newValue != m_peripheralHandlerFunctionType)
		{
			m_peripheralHandlerFunctionTypeIdModified = checkModified(m_peripheralHandlerFunctionTypeId, newID, m_peripheralHandlerFunctionTypeIdModified);
		}

		if (m_peripheralHandlerFunctionType != null && m_peripheralHandlerFunctionType != newValue)
		{
			// Remove this PeripheralHandlerFunction reference from prior PeripheralHandlerFunctionType
			m_peripheralHandlerFunctionType.removeRefPeripheralHandlerFunction(this);
		}

		if (m_peripheralHandlerFunctionTypeId != newID)
		{
			// Remove any unloaded PeripheralHandlerFunctionType reference for this PeripheralHandlerFunction
			removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		}

		m_peripheralHandlerFunctionTypeId = newID;

		if (newValue != null)
		{
			// Add this PeripheralHandlerFunction reference to PeripheralHandlerFunctionType
			newValue.addRefPeripheralHandlerFunction(this);
			// Remove any unloaded PeripheralHandlerFunctionType reference for this PeripheralHandlerFunction
			removeUnloadedPeripheralHandlerFunctionTypeRef(newID);
		}
		else
		{
			// Add unloaded PeripheralHandlerFunctionType reference for this PeripheralHandlerFunction
			this.addUnloadedPeripheralHandlerFunctionTypeRef(newID);
		}

		m_peripheralHandlerFunctionType = newValue;
	}

	/**
	 * Clears the link first, so even for ID 0 or a non-primary object the object reference is
	 * dropped; only primary objects are filed, and the map and its sets are created on demand.
	 */
	void addUnloadedPeripheralHandlerFunctionTypeRef(int refPeripheralHandlerFunctionTypeID)
	{
		m_peripheralHandlerFunctionType = null;
		if (refPeripheralHandlerFunctionTypeID == 0) return;
		if (!isPrimaryObject()) return;

		// Locks on the class because the map lives on DataAccess and is reached from every
		// instance.
		synchronized(PeripheralHandlerFunction.class)
		{
			if (m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs == null) m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs = new HashMap<Integer, Set<PeripheralHandlerFunction>>();
			if (!m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(refPeripheralHandlerFunctionTypeID)) m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.put(refPeripheralHandlerFunctionTypeID, new LinkedHashSet<PeripheralHandlerFunction>());
			m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).add(this);
		}
	}

	/**
	 * The null check before the lock is a quick exit; the check is repeated inside because another
	 * thread may have emptied the map meanwhile.
	 */
	private void removeUnloadedPeripheralHandlerFunctionTypeRef(int refPeripheralHandlerFunctionTypeID)
	{
		if (refPeripheralHandlerFunctionTypeID == 0) return;
		if (m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs == null) return;

		synchronized(PeripheralHandlerFunction.class)
		{
			if (m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs != null && m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(refPeripheralHandlerFunctionTypeID))
			{
				m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).remove(this);
				// Empty sets are removed and an empty map is reset to null, so null consistently
				// means nothing is waiting.
				if (m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).isEmpty()) m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.remove(refPeripheralHandlerFunctionTypeID);
				if (m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.isEmpty()) m_dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs = null;
			}
		}
	}

	/**
	 * Called with a newly loaded type: takes the set of objects waiting on its ID out of the map,
	 * points each at the loaded type and returns them; when none are waiting it returns a new
	 * empty set.
	 */
	static Collection<PeripheralHandlerFunction> getAndClearUnloadedPeripheralHandlerFunctionTypeRefs(PeripheralHandlerFunctionType loadedPeripheralHandlerFunctionType)
	{
		int loadedPeripheralHandlerFunctionTypeID = loadedPeripheralHandlerFunctionType.getID();
		DataAccess dataAccess = loadedPeripheralHandlerFunctionType.getDataAccess();
		Set<PeripheralHandlerFunction> refPeripheralHandlerFunctions = null;
		synchronized(PeripheralHandlerFunction.class)
		{
			if (dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs == null || !dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(loadedPeripheralHandlerFunctionTypeID)) return new LinkedHashSet<PeripheralHandlerFunction>();
			refPeripheralHandlerFunctions = dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.remove(loadedPeripheralHandlerFunctionTypeID);
			if (dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs.isEmpty()) dataAccess.s_PeripheralHandlerFunctionUnloadedPeripheralHandlerFunctionTypeRefs = null;
			for (PeripheralHandlerFunction currPeripheralHandlerFunction : refPeripheralHandlerFunctions)
			{
				currPeripheralHandlerFunction.m_peripheralHandlerFunctionType = loadedPeripheralHandlerFunctionType;
			}
		}
		return refPeripheralHandlerFunctions;
	}

	/**
	 * Maps that reference this function; null rather than empty when there are none.
	 */
	private Collection<PeripheralHandlerFunctionMap> m_reversePeripheralHandlerFunctionMapCache = null;

	public PeripheralHandlerFunctionMap[] getPeripheralHandlerFunctionMaps()
	{
		// Copies into a new set under the lock, so the array returned is a snapshot that later
		// cache changes do not alter; it is empty when the cache is null.
		Set<PeripheralHandlerFunctionMap> returnObjects = new LinkedHashSet<PeripheralHandlerFunctionMap>();
		if (m_reversePeripheralHandlerFunctionMapCache != null)
		{
			synchronized(this)
			{
				if (m_reversePeripheralHandlerFunctionMapCache != null)
				{
					returnObjects.addAll(m_reversePeripheralHandlerFunctionMapCache);
				}
			}
		}
		return returnObjects.toArray(new PeripheralHandlerFunctionMap[0]);
	}

	public void addRefPeripheralHandlerFunctionMap(PeripheralHandlerFunctionMap addObj)
	{
		if (addObj == null) return;
		// Only primary maps are recorded, so clones never appear in the reverse cache.
		if (!addObj.isPrimaryObject()) return;

		if (m_reversePeripheralHandlerFunctionMapCache == null)
		{
			synchronized(this)
			{
				if (m_reversePeripheralHandlerFunctionMapCache == null)
				{
					m_reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
				}
			}
		}
		synchronized(this)
		{
			// Checked again because removeRefPeripheralHandlerFunctionMap may have set the cache
			// to null between the two synchronized blocks.
			if (m_reversePeripheralHandlerFunctionMapCache == null)
			{
				m_reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
			}
			m_reversePeripheralHandlerFunctionMapCache.add(addObj);
		}
	}

	void removeRefPeripheralHandlerFunctionMap(PeripheralHandlerFunctionMap removeObj)
	{
		if (removeObj == null) return;
		if (m_reversePeripheralHandlerFunctionMapCache != null)
		{
			synchronized(this)
			{
				if (m_reversePeripheralHandlerFunctionMapCache != null)
				{
					m_reversePeripheralHandlerFunctionMapCache.remove(removeObj);
					// Resets to null when emptied, matching the check the getter and adder rely
					// on.
					if (m_reversePeripheralHandlerFunctionMapCache.isEmpty()) m_reversePeripheralHandlerFunctionMapCache = null;
				}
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
		setName(name);
	}

	/**
	 * May return null when neither a display string nor a name is set.
	 */
	@Override
	public String toString()
	{
		if (m_uiDisplay != null) return m_uiDisplay;
		return m_name;
	}

	@Override
	public void trackReferences()
	{
		// Only the primary object owns links; clones would otherwise register duplicates.
		if (!isPrimaryObject()) return;

		// Maps that recorded this function's ID while it was unloaded are moved into the reverse
		// cache.
		for (PeripheralHandlerFunctionMap refPeripheralHandlerFunctionMap : PeripheralHandlerFunctionMap.getAndClearUnloadedPeripheralHandlerFunctionRefs(this))
		{
			addRefPeripheralHandlerFunctionMap(refPeripheralHandlerFunctionMap);
		}

		// Resolves the type from its stored ID when no object is linked yet, then attaches to it
		// or parks as unloaded.
		if (m_peripheralHandlerFunctionType == null)
		{
			m_peripheralHandlerFunctionType = m_dataAccess.findObject(PeripheralHandlerFunctionType.class,  m_peripheralHandlerFunctionTypeId);
		}

		if (m_peripheralHandlerFunctionType != null)
		{
			// Add this PeripheralHandlerFunction reference to PeripheralHandlerFunctionType
			m_peripheralHandlerFunctionType.addRefPeripheralHandlerFunction(this);
		}
		else
		{
			// Add unloaded PeripheralHandlerFunctionType reference for this PeripheralHandlerFunction
			this.addUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		}

	}
	
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject()) return;

		Collection<PeripheralHandlerFunctionMap> reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
		// The cache is taken and cleared under the lock so concurrent adds go to a fresh cache
		// rather than the one being processed.
		synchronized(this)
		{
			if (m_reversePeripheralHandlerFunctionMapCache != null)
			{
				reversePeripheralHandlerFunctionMapCache = m_reversePeripheralHandlerFunctionMapCache;
				m_reversePeripheralHandlerFunctionMapCache = null;
			}
		}
		// When unloading, each referencing map records this ID as an unloaded reference so
		// trackReferences can reconnect them later.
		if (unloadingObject)
		{
			// Add unloaded PeripheralHandlerFunction reference for all reverse peripheralHandlerFunctionMaps
			for (PeripheralHandlerFunctionMap reversePeripheralHandlerFunctionMap : reversePeripheralHandlerFunctionMapCache)
			{
				reversePeripheralHandlerFunctionMap.addUnloadedPeripheralHandlerFunctionRef(getID());
			}
		}

		// Detaches from the type object and from the waiting map, so neither side keeps pointing
		// at this object.
		if (m_peripheralHandlerFunctionType != null)
		{
			// Remove this PeripheralHandlerFunction reference from prior PeripheralHandlerFunctionType
			m_peripheralHandlerFunctionType.removeRefPeripheralHandlerFunction(this);
			m_peripheralHandlerFunctionType = null;
		}
		// Remove any unloaded PeripheralHandlerFunctionType reference for this PeripheralHandlerFunction
		this.removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);

	}

	@Override
	protected void deleteCascade()
	{

		// Iterates a snapshot array, so changes made to the reverse cache while maps are deleted
		// do not disturb the loop.
		PeripheralHandlerFunctionMap[] m_peripheralHandlerFunctionPeripheralHandlerFunctionMapList = getPeripheralHandlerFunctionMaps();
		for (int index = 0; index < m_peripheralHandlerFunctionPeripheralHandlerFunctionMapList.length; index++)
		{
			// Maps already deleted are skipped rather than deleted twice.
			if (!m_peripheralHandlerFunctionPeripheralHandlerFunctionMapList[index].isDeletedObject())
			{
				m_peripheralHandlerFunctionPeripheralHandlerFunctionMapList[index].delete();
			}
		}
	}

	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
		{
			return true;
		}
		return false;
	}

	/**
	 * Two instances are equal when the other's permanent or temporary ID matches this one, so an
	 * object compares equal before and after it receives its permanent ID.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if ( this == thatObject ) return true;
		if (! (thatObject instanceof PeripheralHandlerFunction))
		{
			return false;
		}

		PeripheralHandlerFunction aObject = (PeripheralHandlerFunction)thatObject; 

		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
		{
			return false;
		}
		return true;
	}

	/**
	 * With a constant value every instance lands in the same hash bucket, keeping hashing
	 * consistent with the ID-based equals.
	 */
	@Override
	public int hashCode()
	{
		// Constant hash since equality is based on IDs, which can change
		return 0;
	}

	/**
	 * Applies a permanent ID that replaces a temporary one, e.g. temp ID -7 replaced by "42": this
	 * object's own ID when the class matches, and the type link when it held -7; returns true if
	 * either changed.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Checks whether the type link still holds the temporary ID of a type that has now
		// received its permanent ID.
		if (objectType.equals(PeripheralHandlerFunctionType.class) && m_peripheralHandlerFunctionTypeId == objectTempID)
		{
			setPeripheralHandlerFunctionTypeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The before-changed clone is updated too, so restoring it later does not bring back the
		// temporary ID, and then untracked.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// Update ID on before changed clone also (don't need to track) but need to avoid problem if reset later
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// Untrack references for object now that ID has changed
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject()
	{
		// The clone is bound to this object's primary and receives IDs and flags through
		// fromPeripheralHandlerFunction.
		PeripheralHandlerFunction cloneObj = new PeripheralHandlerFunction((PeripheralHandlerFunction)m_primaryObject);
		cloneObj.fromPeripheralHandlerFunction(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromPeripheralHandlerFunction((PeripheralHandlerFunction)importObj, true);
	}

	public void fromPeripheralHandlerFunction(PeripheralHandlerFunction importObj, boolean copyIDs)
	{
		// IDs are copied only on request; a non-positive source ID is not passed to setID, leaving
		// this object's own ID in place.
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}

			this.m_idModified = importObj.m_idModified;
		}
		// Each setter runs first and the source's flag then overwrites the one the setter
		// computed, so the flags mirror the source exactly.
		setName(importObj.getName());
		this.m_nameModified = importObj.m_nameModified;
		setParameter1Name(importObj.getParameter1Name());
		this.m_parameter1NameModified = importObj.m_parameter1NameModified;
		setParameter2Name(importObj.getParameter2Name());
		this.m_parameter2NameModified = importObj.m_parameter2NameModified;
		setParameter3Name(importObj.getParameter3Name());
		this.m_parameter3NameModified = importObj.m_parameter3NameModified;
		setParameter4Name(importObj.getParameter4Name());
		this.m_parameter4NameModified = importObj.m_parameter4NameModified;
		setPeripheralHandlerFunctionTypeID(importObj.getPeripheralHandlerFunctionTypeID());
		this.m_peripheralHandlerFunctionTypeIdModified = importObj.m_peripheralHandlerFunctionTypeIdModified;
		// Copying from anything other than the primary marks every field, so the next export sends
		// the full state.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// An object not received before counts as new while fields are applied; markModified does
		// nothing for new objects.
		if (!m_hasBeenReceived) m_newObject = true;

		// Only positive IDs are applied, and other fields only when their key is present, so
		// missing keys leave current values unchanged.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("Parameter1Name"))
		{
			setParameter1Name(importObj.getString("Parameter1Name"));
		}
		if (importObj.contains("Parameter2Name"))
		{
			setParameter2Name(importObj.getString("Parameter2Name"));
		}
		if (importObj.contains("Parameter3Name"))
		{
			setParameter3Name(importObj.getString("Parameter3Name"));
		}
		if (importObj.contains("Parameter4Name"))
		{
			setParameter4Name(importObj.getString("Parameter4Name"));
		}
		if (importObj.contains("PeripheralHandlerFunctionTypeID"))
		{
			setPeripheralHandlerFunctionTypeID(importObj.getInt("PeripheralHandlerFunctionTypeID"));
		}

		// Runs after all fields are set so the type link resolves against the received type ID.
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj)
	{
		// TempID travels with ID so the receiver can match an object it knows only by its
		// temporary ID.
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_nameModified)
		{
			exportObj.putString("Name", m_name);
		}
		if (m_parameter1NameModified)
		{
			exportObj.putString("Parameter1Name", m_parameter1Name);
		}
		if (m_parameter2NameModified)
		{
			exportObj.putString("Parameter2Name", m_parameter2Name);
		}
		if (m_parameter3NameModified)
		{
			exportObj.putString("Parameter3Name", m_parameter3Name);
		}
		if (m_parameter4NameModified)
		{
			exportObj.putString("Parameter4Name", m_parameter4Name);
		}
		if (m_peripheralHandlerFunctionTypeIdModified)
		{
			exportObj.putInt("PeripheralHandlerFunctionTypeID", m_peripheralHandlerFunctionTypeId);
		}
	}

}
