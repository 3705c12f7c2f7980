/*
 * Models an entity keyed by an int ID that carries a length-capped name, with one modified flag
 * per field that decides what toNetObject exports. It keeps four lazily created reverse-reference
 * sets of dependent objects: function, function map, subtype and mode. addRef calls fill these
 * sets, and so does trackReferences, which claims references each dependent class recorded
 * statically while this object was absent. untrackReferences empties the sets and, when unloading,
 * hands this ID back to each dependent. deleteCascade deletes every dependent found in the sets.
 * Equality goes through matchObjectID on the permanent or temp ID, and the hash is constant so it
 * cannot drift when the ID changes.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PeripheralHandlerFunctionType extends DataObject
{
	public PeripheralHandlerFunctionType(DataAccess dataAccess, boolean newClientObject)
	{
		// Passes INT as the key type, matching the int m_id this class holds.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);

	}

	public PeripheralHandlerFunctionType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);

	}

	/**
	 * Used by cloneDataObject, which passes m_primaryObject here and then copies this object's
	 * fields through fromPeripheralHandlerFunctionType.
	 */
	public PeripheralHandlerFunctionType(PeripheralHandlerFunctionType primaryObject)
	{
		super(primaryObject);

	}

	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Delegates to the base only for a primary object that is neither new nor already
		// modified, so repeated changes after the first one make no further base call.
		if( !isModifiedObject() && !isNewObject() )
		{
			if( isPrimaryObject() )
			{
				super.markModified(joinTransaction);

				if( !isReceivedObject() )
				{
				}
			}
		}
	}

	/**
	 * When set, toString returns this instead of the name.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Zero means no permanent ID has been set yet, and getID then falls back to the temp ID.
	 */
	private int m_id = 0;
	/**
	 * Each field's flag decides whether toNetObject writes it; markAllModifiedFlags and
	 * clearModifiedFlags set or clear both flags together.
	 */
	private boolean m_idModified;

	private String m_name = null;
	private boolean m_nameModified;

	@Override
	protected void markAllModifiedFlags()
	{
		m_idModified = true;
		m_nameModified = true;

	}

	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_nameModified = false;

	}

	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text, so callers
		// must pass digits.
		setID(Integer.valueOf(newID).intValue());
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

	/**
	 * Before a permanent ID exists, m_id is 0 and the temp ID is returned; after setID(42) this
	 * returns 42.
	 */
	public int getID()
	{
		if( m_id == 0 )
		{
			return getObjectTempID();
		}
		return m_id;

	}

	/**
	 * Order matters: untrack under the old ID, update the flag, store the value, signal the latch,
	 * then track again under the new ID.
	 */
	public void setID(int newValue)
	{
		// Also fires when the current ID is not positive, so an object still on its temp ID is
		// always untracked before the change. Setting the same positive ID again skips it, but
		// trackObject still runs below.
		if( m_id <= 0 || m_id != newValue )
		{
			unTrackObject();
		}
		// The flag is recomputed only for a non-positive value, a non-negative temp ID or an
		// existing positive ID. Example: m_id 0, m_objectTempID -3, setID(42) leaves the flag
		// unchanged.
		if( (newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0) )
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if( m_id > 0 )
		{
			// Signalled only once a positive ID is held, never for 0 or negative values.
			m_objectIDLatch.countDown();
		}
		trackObject();

	}

	public String getName()
	{
		return m_name;
	}

	/**
	 * Names longer than 128 characters are cut to their first 128; for example, a 200-character
	 * name is stored as 128. Null is stored as null. checkModified compares the old and new values
	 * to update the flag.
	 */
	public void setName(String newValue)
	{
		if( (newValue != null) && (newValue.length() > 128) )
		{
			newValue = newValue.substring(0, 128);
		}

		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;

	}

	/**
	 * Null until the first add, and reset to null when the last entry is removed or on untrack. As
	 * a LinkedHashSet, it keeps insertion order and ignores duplicates.
	 */
	private Collection<PeripheralHandlerFunction> m_reversePeripheralHandlerFunctionCache = null;

	/**
	 * Returns a copy taken under the lock, so callers such as deleteCascade can iterate without
	 * holding the monitor. Returns an empty array when the set is null.
	 */
	public PeripheralHandlerFunction[] getPeripheralHandlerFunctions()
	{
		Set<PeripheralHandlerFunction> returnObjects = new LinkedHashSet<PeripheralHandlerFunction>();

		// The unlocked check skips locking when there is nothing to copy. The check is repeated
		// inside the lock because another thread may null the field in between.
		if( m_reversePeripheralHandlerFunctionCache != null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralHandlerFunctionCache != null )
				{
					returnObjects.addAll(m_reversePeripheralHandlerFunctionCache);
				}
			} // End Sync on PeripheralHandlerFunctionType
		}

		return returnObjects.toArray(new PeripheralHandlerFunction[0]);
	}

	/**
	 * Only primary objects are recorded; null and non-primary arguments are ignored.
	 */
	public void addRefPeripheralHandlerFunction(PeripheralHandlerFunction addObj)
	{
		if( addObj == null )
		{
			return;
		}

		if( !addObj.isPrimaryObject() )
		{
			return;
		}

		if( m_reversePeripheralHandlerFunctionCache == null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralHandlerFunctionCache == null )
				{
					m_reversePeripheralHandlerFunctionCache = new LinkedHashSet<PeripheralHandlerFunction>();
				}
			} // End Sync on PeripheralHandlerFunctionType
		}

		// Re-checks for null because removeRefPeripheralHandlerFunction can null the set between
		// the two synchronized blocks.
		synchronized(this) // Sync on PeripheralHandlerFunctionType
		{
			if( m_reversePeripheralHandlerFunctionCache == null )
			{
				m_reversePeripheralHandlerFunctionCache = new LinkedHashSet<PeripheralHandlerFunction>();
			}
			m_reversePeripheralHandlerFunctionCache.add(addObj);
		} // End Sync on PeripheralHandlerFunctionType

	}

	/**
	 * Drops the set once it is empty, so getters see null and skip locking.
	 */
	@SuppressWarnings("unused")
	void removeRefPeripheralHandlerFunction(PeripheralHandlerFunction removeObj)
	{
		if( removeObj == null )
		{
			return;
		}

		if( m_reversePeripheralHandlerFunctionCache != null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralHandlerFunctionCache != null )
				{
					m_reversePeripheralHandlerFunctionCache.remove(removeObj);

					if( m_reversePeripheralHandlerFunctionCache.isEmpty() )
					{
						m_reversePeripheralHandlerFunctionCache = null;
					}
				}
			} // End Sync on PeripheralHandlerFunctionType
		}
	}

	/**
	 * Same lazy, lock-guarded pattern as the function set, holding function maps.
	 */
	private Collection<PeripheralHandlerFunctionMap> m_reversePeripheralHandlerFunctionMapCache = null;

	public PeripheralHandlerFunctionMap[] getPeripheralHandlerFunctionMaps()
	{
		Set<PeripheralHandlerFunctionMap> returnObjects = new LinkedHashSet<PeripheralHandlerFunctionMap>();

		if( m_reversePeripheralHandlerFunctionMapCache != null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralHandlerFunctionMapCache != null )
				{
					returnObjects.addAll(m_reversePeripheralHandlerFunctionMapCache);
				}
			} // End Sync on PeripheralHandlerFunctionType
		}

		return returnObjects.toArray(new PeripheralHandlerFunctionMap[0]);
	}

	/**
	 * Ignores null and non-primary maps; the null re-check in the second lock block covers a
	 * concurrent removal emptying the set.
	 */
	public void addRefPeripheralHandlerFunctionMap(PeripheralHandlerFunctionMap addObj)
	{
		if( addObj == null )
		{
			return;
		}

		if( !addObj.isPrimaryObject() )
		{
			return;
		}

		if( m_reversePeripheralHandlerFunctionMapCache == null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralHandlerFunctionMapCache == null )
				{
					m_reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
				}
			} // End Sync on PeripheralHandlerFunctionType
		}

		synchronized(this) // Sync on PeripheralHandlerFunctionType
		{
			if( m_reversePeripheralHandlerFunctionMapCache == null )
			{
				m_reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
			}
			m_reversePeripheralHandlerFunctionMapCache.add(addObj);
		} // End Sync on PeripheralHandlerFunctionType

	}

	/**
	 * Nulls the field once the last map is removed.
	 */
	@SuppressWarnings("unused")
	void removeRefPeripheralHandlerFunctionMap(PeripheralHandlerFunctionMap removeObj)
	{
		if( removeObj == null )
		{
			return;
		}

		if( m_reversePeripheralHandlerFunctionMapCache != null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralHandlerFunctionMapCache != null )
				{
					m_reversePeripheralHandlerFunctionMapCache.remove(removeObj);

					if( m_reversePeripheralHandlerFunctionMapCache.isEmpty() )
					{
						m_reversePeripheralHandlerFunctionMapCache = null;
					}
				}
			} // End Sync on PeripheralHandlerFunctionType
		}
	}

	/**
	 * Same pattern, holding subtypes.
	 */
	private Collection<PeripheralHandlerFunctionSubtype> m_reversePeripheralHandlerFunctionSubtypeCache = null;

	public PeripheralHandlerFunctionSubtype[] getPeripheralHandlerFunctionSubtypes()
	{
		Set<PeripheralHandlerFunctionSubtype> returnObjects = new LinkedHashSet<PeripheralHandlerFunctionSubtype>();

		if( m_reversePeripheralHandlerFunctionSubtypeCache != null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralHandlerFunctionSubtypeCache != null )
				{
					returnObjects.addAll(m_reversePeripheralHandlerFunctionSubtypeCache);
				}
			} // End Sync on PeripheralHandlerFunctionType
		}

		return returnObjects.toArray(new PeripheralHandlerFunctionSubtype[0]);
	}

	/**
	 * Ignores null and non-primary subtypes before creating or adding to the set.
	 */
	public void addRefPeripheralHandlerFunctionSubtype(PeripheralHandlerFunctionSubtype addObj)
	{
		if( addObj == null )
		{
			return;
		}

		if( !addObj.isPrimaryObject() )
		{
			return;
		}

		if( m_reversePeripheralHandlerFunctionSubtypeCache == null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralHandlerFunctionSubtypeCache == null )
				{
					m_reversePeripheralHandlerFunctionSubtypeCache = new LinkedHashSet<PeripheralHandlerFunctionSubtype>();
				}
			} // End Sync on PeripheralHandlerFunctionType
		}

		synchronized(this) // Sync on PeripheralHandlerFunctionType
		{
			if( m_reversePeripheralHandlerFunctionSubtypeCache == null )
			{
				m_reversePeripheralHandlerFunctionSubtypeCache = new LinkedHashSet<PeripheralHandlerFunctionSubtype>();
			}
			m_reversePeripheralHandlerFunctionSubtypeCache.add(addObj);
		} // End Sync on PeripheralHandlerFunctionType

	}

	/**
	 * Nulls the field once the last subtype is removed.
	 */
	@SuppressWarnings("unused")
	void removeRefPeripheralHandlerFunctionSubtype(PeripheralHandlerFunctionSubtype removeObj)
	{
		if( removeObj == null )
		{
			return;
		}

		if( m_reversePeripheralHandlerFunctionSubtypeCache != null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralHandlerFunctionSubtypeCache != null )
				{
					m_reversePeripheralHandlerFunctionSubtypeCache.remove(removeObj);

					if( m_reversePeripheralHandlerFunctionSubtypeCache.isEmpty() )
					{
						m_reversePeripheralHandlerFunctionSubtypeCache = null;
					}
				}
			} // End Sync on PeripheralHandlerFunctionType
		}
	}

	/**
	 * Same pattern, holding modes.
	 */
	private Collection<PeripheralMode> m_reversePeripheralModeCache = null;

	public PeripheralMode[] getPeripheralModes()
	{
		Set<PeripheralMode> returnObjects = new LinkedHashSet<PeripheralMode>();

		if( m_reversePeripheralModeCache != null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralModeCache != null )
				{
					returnObjects.addAll(m_reversePeripheralModeCache);
				}
			} // End Sync on PeripheralHandlerFunctionType
		}

		return returnObjects.toArray(new PeripheralMode[0]);
	}

	/**
	 * Ignores null and non-primary modes before creating or adding to the set.
	 */
	public void addRefPeripheralMode(PeripheralMode addObj)
	{
		if( addObj == null )
		{
			return;
		}

		if( !addObj.isPrimaryObject() )
		{
			return;
		}

		if( m_reversePeripheralModeCache == null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralModeCache == null )
				{
					m_reversePeripheralModeCache = new LinkedHashSet<PeripheralMode>();
				}
			} // End Sync on PeripheralHandlerFunctionType
		}

		synchronized(this) // Sync on PeripheralHandlerFunctionType
		{
			if( m_reversePeripheralModeCache == null )
			{
				m_reversePeripheralModeCache = new LinkedHashSet<PeripheralMode>();
			}
			m_reversePeripheralModeCache.add(addObj);
		} // End Sync on PeripheralHandlerFunctionType

	}

	/**
	 * Nulls the field once the last mode is removed.
	 */
	@SuppressWarnings("unused")
	void removeRefPeripheralMode(PeripheralMode removeObj)
	{
		if( removeObj == null )
		{
			return;
		}

		if( m_reversePeripheralModeCache != null )
		{
			synchronized(this) // Sync on PeripheralHandlerFunctionType
			{
				if( m_reversePeripheralModeCache != null )
				{
					m_reversePeripheralModeCache.remove(removeObj);

					if( m_reversePeripheralModeCache.isEmpty() )
					{
						m_reversePeripheralModeCache = null;
					}
				}
			} // End Sync on PeripheralHandlerFunctionType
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
	 * Prefers the UI display text, then the name, and returns null when both are unset.
	 */
	@Override
	public String toString()
	{
		if( m_uiDisplay != null )
		{
			return(m_uiDisplay);
		}

		return(m_name);
	}

	/**
	 * Runs only on the primary object. For each dependent class, it fetches and clears the
	 * references to this object recorded while it was unloaded, and adds them to the matching set.
	 * fromNetObject calls this after applying the received fields.
	 */
	@Override
	public void trackReferences()
	{
		if( !isPrimaryObject() )
		{
			return;
		}

		for( PeripheralHandlerFunction refPeripheralHandlerFunction : PeripheralHandlerFunction.getAndClearUnloadedPeripheralHandlerFunctionTypeRefs(this) )
		{
			addRefPeripheralHandlerFunction(refPeripheralHandlerFunction);
		}

		for( PeripheralHandlerFunctionMap refPeripheralHandlerFunctionMap : com.mc.obmodel.PeripheralHandlerFunctionMap.getAndClearUnloadedPeripheralHandlerFunctionTypeRefs(this) )
		{
			addRefPeripheralHandlerFunctionMap(refPeripheralHandlerFunctionMap);
		}

		for( PeripheralHandlerFunctionSubtype refPeripheralHandlerFunctionSubtype : com.mc.obmodel.PeripheralHandlerFunctionSubtype.getAndClearUnloadedPeripheralHandlerFunctionTypeRefs(this) )
		{
			addRefPeripheralHandlerFunctionSubtype(refPeripheralHandlerFunctionSubtype);
		}

		for( PeripheralMode refPeripheralMode : com.mc.obmodel.PeripheralMode.getAndClearUnloadedPeripheralHandlerFunctionTypeRefs(this) )
		{
			addRefPeripheralMode(refPeripheralMode);
		}

	}

	/**
	 * Runs only on the primary object. Each set is swapped into a local under the lock and the
	 * field is nulled, so all four sets are empty afterwards. The locals start as empty sets, so
	 * the loops are harmless when a field was null, and the loops run outside the lock.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if( !isPrimaryObject() )
		{
			return;
		}

		Collection<PeripheralHandlerFunction> reversePeripheralHandlerFunctionCache = new LinkedHashSet<PeripheralHandlerFunction>();
		synchronized(this) // Sync on PeripheralHandlerFunctionType
		{
			if( m_reversePeripheralHandlerFunctionCache != null )
			{
				reversePeripheralHandlerFunctionCache = m_reversePeripheralHandlerFunctionCache;
				m_reversePeripheralHandlerFunctionCache = null;
			}
		} // End Sync on PeripheralHandlerFunctionType
		// When unloading, each former dependent gets this ID recorded so that a later
		// trackReferences call can restore the link.
		if( unloadingObject )
		{
			for( PeripheralHandlerFunction reversePeripheralHandlerFunction : reversePeripheralHandlerFunctionCache )
			{
				reversePeripheralHandlerFunction.addUnloadedPeripheralHandlerFunctionTypeRef(getID());
			}
		}

		Collection<PeripheralHandlerFunctionMap> reversePeripheralHandlerFunctionMapCache = new LinkedHashSet<PeripheralHandlerFunctionMap>();
		synchronized(this) // Sync on PeripheralHandlerFunctionType
		{
			if( m_reversePeripheralHandlerFunctionMapCache != null )
			{
				reversePeripheralHandlerFunctionMapCache = m_reversePeripheralHandlerFunctionMapCache;
				m_reversePeripheralHandlerFunctionMapCache = null;
			}
		} // End Sync on PeripheralHandlerFunctionType
		// Same hand-back for function maps.
		if( unloadingObject )
		{
			for( PeripheralHandlerFunctionMap reversePeripheralHandlerFunctionMap : reversePeripheralHandlerFunctionMapCache )
			{
				reversePeripheralHandlerFunctionMap.addUnloadedPeripheralHandlerFunctionTypeRef(getID());
			}
		}

		Collection<PeripheralHandlerFunctionSubtype> reversePeripheralHandlerFunctionSubtypeCache = new LinkedHashSet<PeripheralHandlerFunctionSubtype>();
		synchronized(this) // Sync on PeripheralHandlerFunctionType
		{
			if( m_reversePeripheralHandlerFunctionSubtypeCache != null )
			{
				reversePeripheralHandlerFunctionSubtypeCache = m_reversePeripheralHandlerFunctionSubtypeCache;
				m_reversePeripheralHandlerFunctionSubtypeCache = null;
			}
		} // End Sync on PeripheralHandlerFunctionType
		// Same hand-back for subtypes.
		if( unloadingObject )
		{
			for( PeripheralHandlerFunctionSubtype reversePeripheralHandlerFunctionSubtype : reversePeripheralHandlerFunctionSubtypeCache )
			{
				reversePeripheralHandlerFunctionSubtype.addUnloadedPeripheralHandlerFunctionTypeRef(getID());
			}
		}

		Collection<PeripheralMode> reversePeripheralModeCache = new LinkedHashSet<PeripheralMode>();
		synchronized(this) // Sync on PeripheralHandlerFunctionType
		{
			if( m_reversePeripheralModeCache != null )
			{
				reversePeripheralModeCache = m_reversePeripheralModeCache;
				m_reversePeripheralModeCache = null;
			}
		} // End Sync on PeripheralHandlerFunctionType
		// Same hand-back for modes.
		if( unloadingObject )
		{
			for( PeripheralMode reversePeripheralMode : reversePeripheralModeCache )
			{
				reversePeripheralMode.addUnloadedPeripheralHandlerFunctionTypeRef(getID());
			}
		}

	}

	/**
	 * Iterates copied arrays from the getters, so changes to the sets while delete() runs do not
	 * affect the loops. Dependents already marked deleted are skipped.
	 */
	@Override
	protected void deleteCascade()
	{
		PeripheralHandlerFunction[] m_peripheralHandlerFunctionTypePeripheralHandlerFunctionList = getPeripheralHandlerFunctions();
		for( int index = 0; index < m_peripheralHandlerFunctionTypePeripheralHandlerFunctionList.length; index++ )
		{
			if( !m_peripheralHandlerFunctionTypePeripheralHandlerFunctionList[index].isDeletedObject() )
			{
				m_peripheralHandlerFunctionTypePeripheralHandlerFunctionList[index].delete();
			}
		}

		PeripheralHandlerFunctionMap[] m_peripheralHandlerFunctionTypePeripheralHandlerFunctionMapList = getPeripheralHandlerFunctionMaps();
		for( int index = 0; index < m_peripheralHandlerFunctionTypePeripheralHandlerFunctionMapList.length; index++ )
		{
			if( !m_peripheralHandlerFunctionTypePeripheralHandlerFunctionMapList[index].isDeletedObject() )
			{
				m_peripheralHandlerFunctionTypePeripheralHandlerFunctionMapList[index].delete();
			}
		}

		PeripheralHandlerFunctionSubtype[] m_peripheralHandlerFunctionTypePeripheralHandlerFunctionSubtypeList = getPeripheralHandlerFunctionSubtypes();
		for( int index = 0; index < m_peripheralHandlerFunctionTypePeripheralHandlerFunctionSubtypeList.length; index++ )
		{
			if( !m_peripheralHandlerFunctionTypePeripheralHandlerFunctionSubtypeList[index].isDeletedObject() )
			{
				m_peripheralHandlerFunctionTypePeripheralHandlerFunctionSubtypeList[index].delete();
			}
		}

		PeripheralMode[] m_peripheralHandlerFunctionTypePeripheralModeList = getPeripheralModes();
		for( int index = 0; index < m_peripheralHandlerFunctionTypePeripheralModeList.length; index++ )
		{
			if( !m_peripheralHandlerFunctionTypePeripheralModeList[index].isDeletedObject() )
			{
				m_peripheralHandlerFunctionTypePeripheralModeList[index].delete();
			}
		}

	}

	@Override
	public boolean equals(int uniqueID)
	{
		if( matchObjectID(uniqueID) )
		{
			return true;
		}

		return false;
	}

	/**
	 * Two instances are equal when matchObjectID accepts the other's permanent ID or its temp ID,
	 * even if the other fields differ.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if( this == thatObject )
		{
			return true;
		}

		if( !(thatObject instanceof PeripheralHandlerFunctionType) )
		{
			return false;
		}

		PeripheralHandlerFunctionType aObject = (PeripheralHandlerFunctionType) thatObject;
		if( !(matchObjectID(aObject.getID())) && !(matchObjectID(aObject.getObjectTempID())) )
		{
			return false;
		}

		return true;
	}

	/**
	 * A constant hash stays consistent with the ID-based equals even when an ID moves from temp to
	 * permanent. The cost is that every instance lands in one hash bucket.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}

	/**
	 * The new ID applies only when both the temp ID and the exact runtime class match. objectNewID
	 * goes through Integer.valueOf, so non-numeric text throws. The result reflects only this
	 * object, not the clone.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		if( (m_objectTempID == objectTempID) && objectType.equals(getClass()) )
		{
			setID(Integer.valueOf(objectNewID).intValue());

			updatedObjectID = true;
		}

		// The before-change clone receives the same ID update, then clears its own sets through
		// untrackReferences(false), which notifies no dependents.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if( beforeChangedClone != null )
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built from the primary object and then copies this object's fields and IDs.
		PeripheralHandlerFunctionType cloneObj = new PeripheralHandlerFunctionType((PeripheralHandlerFunctionType) m_primaryObject);
		cloneObj.fromPeripheralHandlerFunctionType(this, true);

		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromPeripheralHandlerFunctionType((PeripheralHandlerFunctionType) importObj, true);
	}

	/**
	 * With copyIDs, the temp ID and ID flag are copied, and the ID is set only when the source's
	 * getID is positive. Because getID falls back to the temp ID, a source with no permanent ID
	 * but a positive temp ID also passes this check.
	 */
	public void fromPeripheralHandlerFunctionType(PeripheralHandlerFunctionType importObj, boolean copyIDs)
	{

		if( copyIDs )
		{
			m_objectTempID = importObj.m_objectTempID;

			if( importObj.getID() > 0 )
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}

		// setName applies the 128-character cap, then the flag is overwritten with the source's
		// flag.
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;

		// Importing from anything other than this object's primary marks every field modified, so
		// all of them are exported next time.
		if( importObj != m_primaryObject )
		{
			markAllModifiedFlags();
		}

	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// Treated as new only during the first receive; the flag is cleared again once the fields
		// and references are applied.
		if( !m_hasBeenReceived )
		{
			m_newObject = true;
		}

		// Zero or negative incoming IDs are ignored, leaving the current ID, and therefore any
		// temp-ID fallback, in place.
		if( importObj.getInt("ID") > 0 )
		{
			setID(importObj.getInt("ID"));
		}

		// A missing Name key leaves the current name; a present key goes through setName,
		// including truncation.
		if( importObj.contains("Name") )
		{
			setName(importObj.getString("Name"));
		}

		trackReferences();

		m_newObject = false;

		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj)
	{
		// TempID and ID are always written together. For example, after only setName, just "Name"
		// is written.
		if( m_idModified )
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		if( m_nameModified )
		{
			exportObj.putString("Name", m_name);
		}

	}

}
