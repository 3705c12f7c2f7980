/*
 * Holds one peripheral mode record with an int key, a name, and three references: a default
 * peripheral response, a peripheral handler function type and a peripheral. Each reference is
 * stored both as an ID and as an optional loaded object, and has a modified flag that decides
 * whether toNetObject sends it. When the target object is not found, a primary instance adds
 * itself to a map on its DataAccess keyed by the target ID. When that target later loads, the
 * matching static getAndClear method hands back the waiting modes and fills in their cached
 * object. Three reverse caches record objects that point back at this mode. trackReferences and
 * untrackReferences connect and disconnect both directions, and all wait-list maps are guarded by
 * the PeripheralMode.class lock.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Equality and hashing follow the object ID or temp ID rather than identity, so two instances of
 * the same record count as one in sets and in the wait-list maps.
 */
public class PeripheralMode extends DataObject
{
	// Constructor
	public PeripheralMode(DataAccess dataAccess, boolean newClientObject)
	{
		// Uses the INT key type, which matches the int ID kept in m_id and converted to and from
		// text by getIDString and setIDString.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public PeripheralMode(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		// Same as the two-argument constructor, but also passes the parent collection to the base
		// class.
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Builds a secondary instance from a primary one; cloneDataObject uses it and then copies
	 * field values with fromPeripheralMode.
	 */
	public PeripheralMode(PeripheralMode primaryObject)
	{
		super(primaryObject);
	}
	
	// Check if object can be modified
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only the first change to a saved primary object is passed on to the base class; later
		// calls, new objects and non-primary copies do nothing here.
		if (isModifiedObject() == false && isNewObject() == false && isPrimaryObject() == true)
		{
			super.markModified(joinTransaction);
		
			if (isReceivedObject() == false)
			{
				// Check rules here
			}
		}
	}
	
	// Display override
	protected String m_uiDisplay = null;
	
	// Member variables
    private int m_defaultPeripheralResponseId = 0;
    /**
     * Each *Modified flag below records whether toNetObject should send its field; checkModified
     * updates it, and markAllModifiedFlags and clearModifiedFlags set all five at once.
     */
    private boolean m_defaultPeripheralResponseIdModified;
    /**
     * Loaded default response object, or null while only m_defaultPeripheralResponseId is known; a
     * null here with a nonzero ID means this mode waits in the unloaded-ref map.
     */
    private PeripheralResponse m_defaultPeripheralResponse = null;
    /**
     * Zero means no real ID yet, in which case getID falls back to the temp ID.
     */
    private int m_id = 0;
    private boolean m_idModified;
    /**
     * Capped at 256 characters by setName.
     */
    private String m_name = null;
    private boolean m_nameModified;
    private int m_peripheralHandlerFunctionTypeId = 0;
    private boolean m_peripheralHandlerFunctionTypeIdModified;
    /**
     * Loaded handler function type, or null while only its ID is known; it follows the same rules
     * as m_defaultPeripheralResponse.
     */
    private PeripheralHandlerFunctionType m_peripheralHandlerFunctionType = null;
    private int m_peripheralId = 0;
    private boolean m_peripheralIdModified;
    /**
     * Loaded peripheral, or null while only m_peripheralId is known.
     */
    private Peripheral m_peripheral = null;
    
	@Override
	protected void markAllModifiedFlags()
	{
        // Sets all five flags so the next toNetObject writes every field; fromPeripheralMode calls
        // this when copying from an object other than the primary.
        m_defaultPeripheralResponseIdModified = true;
        m_idModified = true;
        m_nameModified = true;
        m_peripheralHandlerFunctionTypeIdModified = true;
        m_peripheralIdModified = true;
	}
	
	@Override
	protected void clearModifiedFlags()
	{
        // Clears all five flags at once, so after this toNetObject writes nothing until a setter
        // flags a change again.
        m_defaultPeripheralResponseIdModified = false;
        m_idModified = false;
        m_nameModified = false;
        m_peripheralHandlerFunctionTypeIdModified = false;
        m_peripheralIdModified = false;
	}
   
	@Override
	public String getIDString()
	{
    	// Goes through getID, so an unsaved object yields its temp ID as text.
    	return String.valueOf(getID());
	}

    @Override
    public void setIDString(String newID)
    {
    	// Integer.valueOf throws NumberFormatException for non-numeric text; "42" becomes
    	// setID(42).
    	setID(Integer.valueOf(newID).intValue());
    }

	public int getDefaultPeripheralResponseID()
	{
		// Check if we have an object.  We will get the id so that
		// it will be correct regardless of if we have an actual object.
		if (m_defaultPeripheralResponse != null)
		{
			// The loaded object's own ID wins over the stored number, so the result follows that
			// object even if its ID changed after this field was set.
			return(m_defaultPeripheralResponse.getID());
		}
		else
		{
			return(m_defaultPeripheralResponseId);
		}
	}

	public void setDefaultPeripheralResponseID(int newValue)
	{
		// A null result means the response is not loaded, and the branch at the end caches the ID
		// in the wait list instead.
		PeripheralResponse newObj = m_dataAccess.findObject(PeripheralResponse.class, newValue);
		
	    // Make sure value actually changed
		if (newValue > 0 && m_defaultPeripheralResponseId < 0 && newObj == m_defaultPeripheralResponse)
		{
			// Do nothing, this is a valid case and we don't want to mark object modified
		}
		else
		{
			// The skipped case is a negative (temp) stored ID being replaced by a positive one
			// while the lookup gives the same cached object, for example -5 to 17 after a save. It
			// is not counted as a change. In every other case checkModified takes the old value,
			// the new value and the current flag, and returns the new flag.
			m_defaultPeripheralResponseIdModified = checkModified(m_defaultPeripheralResponseId, newValue, m_defaultPeripheralResponseIdModified);	
		}
		
	    // Remove previous reference
		if (m_defaultPeripheralResponse != null && m_defaultPeripheralResponse != newObj)
		{
			// Drops the reverse link on the previous response only when the target object really
			// changes, so setting the same object again keeps its link.
			m_defaultPeripheralResponse.removeRefDefaultPeripheralMode(this);
		}
		
		if (newValue != m_defaultPeripheralResponseId)
		{
			// Must run before m_defaultPeripheralResponseId is overwritten at the end, because it
			// needs the old ID to find this mode's wait-list entry.
			removeUnloadedDefaultPeripheralResponseRef(m_defaultPeripheralResponseId);
		}
		
		// Add reference
		if (newObj != null)
		{
			// Registers the reverse link and clears any wait-list entry left under the new ID,
			// since the target is now present.
			newObj.addRefDefaultPeripheralMode(this);
			removeUnloadedDefaultPeripheralResponseRef(newValue);
		}
		else
		{
			// Cache PeripheralResponseID reference
			addUnloadedDefaultPeripheralResponseRef(newValue);
		}
		
		// Save value
	    m_defaultPeripheralResponse = newObj;
		// Assigned last because addUnloadedDefaultPeripheralResponseRef nulls
		// m_defaultPeripheralResponse and the old ID was needed above.
		m_defaultPeripheralResponseId = newValue;
	}

	/**
	 * Returns only an already loaded object and never looks one up, so callers get null while the
	 * mode is waiting in the unloaded-ref map.
	 */
	public PeripheralResponse getDefaultPeripheralResponse()
	{
		if (m_defaultPeripheralResponse != null)
		{
			return(m_defaultPeripheralResponse);
		}
		else
		{
			// TODO: Should we autoload?
			return(null);
		}
	}

	/**
	 * A null argument becomes ID 0; addUnloadedDefaultPeripheralResponseRef then only clears the
	 * cached object and returns without adding a wait-list entry.
	 */
	public void setDefaultPeripheralResponse(PeripheralResponse newValue)
	{
		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		
		// Make sure value actually changed
		if (newID > 0 && m_defaultPeripheralResponseId < 0 && newValue == m_defaultPeripheralResponse)
		{
			// Do nothing, this is a valid case and we don't want to mark object modified
		}		
		else
		{
			// Same exemption as in setDefaultPeripheralResponseID, compared against the given
			// object instead of a lookup result.
			m_defaultPeripheralResponseIdModified = checkModified(m_defaultPeripheralResponseId, newID, m_defaultPeripheralResponseIdModified);	
		}
		
		// Remove previous reference
		if (m_defaultPeripheralResponse != null && m_defaultPeripheralResponse != newValue)
		{
			m_defaultPeripheralResponse.removeRefDefaultPeripheralMode(this);
		}
		
		if (m_defaultPeripheralResponseId != newID)
		{
			removeUnloadedDefaultPeripheralResponseRef(m_defaultPeripheralResponseId);
		}
		
		// The ID is stored before the new reference is registered, unlike
		// setDefaultPeripheralResponseID, which stores it at the end.
		m_defaultPeripheralResponseId = newID;
		
		if (newValue != null)
		{
			newValue.addRefDefaultPeripheralMode(this);
			removeUnloadedDefaultPeripheralResponseRef(newID);
		}
		else
		{
			// Cache PeripheralResponseID reference
			addUnloadedDefaultPeripheralResponseRef(newID);
		}
		
		// Set after the add/remove steps, since addUnloadedDefaultPeripheralResponseRef resets
		// this field to null.
		m_defaultPeripheralResponse = newValue;
	}
	
	/**
	 * Marks the reference as not loaded. For a nonzero ID on a primary object, it also adds this
	 * mode to the per-DataAccess set keyed by that ID, where
	 * getAndClearUnloadedDefaultPeripheralResponseRefs will find it. trackReferences calls it when
	 * findObject returns null.
	 */
	void addUnloadedDefaultPeripheralResponseRef(int refPeripheralResponseID)
	{
		// Not loaded yet
		m_defaultPeripheralResponse = null;
		
		if (refPeripheralResponseID == 0)
		{
			return;
		}
		// Only cache unloaded refs on primary objects.  This way, if we have multiple instances
		// of the same object, then they will all point to the same object correctly.
		if (isPrimaryObject() == false)
		{
			return;
		}
		
		// Locks on the class object, so every DataAccess shares one lock for this map; the remove
		// and getAndClear methods take the same lock.
		synchronized (PeripheralMode.class)
		{
			if (m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs == null)
			{
				// The map is created lazily and set back to null once it empties, so a null map
				// just means nothing is waiting.
				m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs = new HashMap<Integer, Set<PeripheralMode>>();
			}
			if (m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.containsKey(refPeripheralResponseID) == false)
			{
				// LinkedHashSet keeps arrival order and ignores a second add; since equals matches
				// by ID, two instances of the same mode occupy one slot.
				m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.put(refPeripheralResponseID, new LinkedHashSet<PeripheralMode>());
			}
			m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.get(refPeripheralResponseID).add(this);
		}
	}
	
	/**
	 * Removes this mode from the wait set for the given ID and prunes the empty set and then the
	 * empty map; ID 0 and a missing map return at once.
	 */
	private void removeUnloadedDefaultPeripheralResponseRef(int refPeripheralResponseID)
	{
		if (refPeripheralResponseID == 0)
		{
			return;
		}
		if (m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs == null)
		{
			// This check runs outside the lock as a quick exit; the condition is tested again
			// under the lock because another thread may have nulled the map in between.
			return;
		}

		synchronized (PeripheralMode.class)
		{
			if (m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs != null &&
				m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.containsKey(refPeripheralResponseID) == true)
			{
				m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.get(refPeripheralResponseID).remove(this);
				
				// Remove list if it is empty
				if (m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.get(refPeripheralResponseID).isEmpty() == true)
				{
					// Removing empty sets keeps containsKey in getAndClear meaning "someone is
					// waiting".
					m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.remove(refPeripheralResponseID);
				}
				
				// Remove hashmap if it is empty
				if (m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.isEmpty() == true)
				{
					// Setting the field back to null matches the lazy creation in
					// addUnloadedDefaultPeripheralResponseRef.
					m_dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs = null;
				}
			}
		}
	}

	/**
	 * Called with a response that has just loaded. It removes and returns the set of modes waiting
	 * for that response's ID, or a new empty set when none wait. The map lives on the response's
	 * DataAccess.
	 */
	static Collection<PeripheralMode> getAndClearUnloadedDefaultPeripheralResponseRefs(PeripheralResponse loadedPeripheralResponse)
	{
		int loadedPeripheralResponseID = loadedPeripheralResponse.getID();
		DataAccess dataAccess = loadedPeripheralResponse.getDataAccess();
		
		synchronized (PeripheralMode.class)
		{
			if (dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs == null ||
				dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.containsKey(loadedPeripheralResponseID) == false)
			{
				return(new LinkedHashSet<PeripheralMode>());	// Return empty Collection
			}
		
			// At this point we know that dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs will not be null
			Set<PeripheralMode> refPeripheralModes = dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.remove(loadedPeripheralResponseID);
			
			// Remove hashmap if it is empty
			if (dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs.isEmpty() == true)
			{
				dataAccess.s_PeripheralModeUnloadedDefaultPeripheralResponseRefs = null;
			}
		
			// Explicitly set the cached PeripheralResponse
			for (PeripheralMode currPeripheralMode : refPeripheralModes)
			{
				// Assigned directly rather than through setDefaultPeripheralResponse, so no
				// modified flag changes and no wait lists are touched; the returned set lets the
				// caller record the reverse links.
				currPeripheralMode.m_defaultPeripheralResponse = loadedPeripheralResponse;
			}
			return(refPeripheralModes);
		}
	}
	
	//-----------------------------------------------------------------------
	// Set instance id for comparing objects before they are committed to database
	// Note:  getID will return the objectTempID if we have not been saved yet
    @Override
    public int getObjectID()
    {
    	// The object ID is simply getID, which is the temp ID until a positive ID is set.
    	return(getID());
    }

    @Override
    public void setObjectID(int id)
    {
    	setID(id);
    }

	public int getID()
	{
		// Zero means the record has no real ID yet; for example with m_id 0 and temp ID -3, this
		// returns -3.
		if (m_id == 0)
		{
			return(getObjectTempID());
		}
		else
		{
			return(m_id);
		}
	}

	public void setID(int newValue)
	{
		// Only an object without a real ID, or whose ID changes, is taken out of tracking before the
		// change. trackObject runs on every call, so the object ends up tracked under the new value.
		if (m_id <= 0 || m_id != newValue)
		{
			// Runs before m_id changes so the object is untracked under its old key.
			unTrackObject();
		}
		
		// Make sure value actually changed
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
		{
			// Do nothing, this is a valid case and we don't want to mark object modified
		}
		else
		{
			// A first real ID given to an object that had a negative temp ID is not counted as a
			// change; for example with temp -3, m_id 0 and newValue 42, the flag stays as it was.
			m_idModified = checkModified(m_id, newValue, m_idModified);	
		}
		
		m_id = newValue;
		
		if (m_id > 0)
		{
			// Only a positive ID counts the latch down; temp or zero values leave it untouched.
			m_objectIDLatch.countDown();
		}
		
		// Re-tracks under the new value on every call, including when the ID did not change.
		trackObject();
	}

	public String getName()
	{
		return(m_name);
	}

	/**
	 * A null name is kept as null; anything longer than 256 characters is cut, so 300 characters
	 * keep only the first 256.
	 */
	public void setName(String newValue)
	{
		// Truncate string if needed
		if (newValue != null && newValue.length() > 256)
		{
			newValue = newValue.substring(0, 256);
		}

		// The flag is computed from the truncated value, so setting an over-long name whose first
		// 256 characters match the current name compares equal.
		m_nameModified = checkModified(m_name, newValue, m_nameModified);	
		m_name = newValue;
	}

	public int getPeripheralHandlerFunctionTypeID()
	{
		// Check if we have an object.  We will get the id so that
		// it will be correct regardless of if we have an actual object.
		if (m_peripheralHandlerFunctionType != null)
		{
			// Same rule as getDefaultPeripheralResponseID: a loaded object's ID wins over the
			// stored number.
			return(m_peripheralHandlerFunctionType.getID());
		}
		else
		{
			return(m_peripheralHandlerFunctionTypeId);
		}
	}

	public void setPeripheralHandlerFunctionTypeID(int newValue)
	{
		// Null when the handler function type is not loaded; that case goes to the wait list
		// below.
		PeripheralHandlerFunctionType newObj = m_dataAccess.findObject(PeripheralHandlerFunctionType.class, newValue);
		
	    // Make sure value actually changed
		if (newValue > 0 && m_peripheralHandlerFunctionTypeId < 0 && newObj == m_peripheralHandlerFunctionType)
		{
			// Do nothing, this is a valid case and we don't want to mark object modified
		}
		else
		{
			// Exempts a temp-to-real ID swap for the same object from the modified flag, just like
			// the response setter.
			m_peripheralHandlerFunctionTypeIdModified = checkModified(m_peripheralHandlerFunctionTypeId, newValue, m_peripheralHandlerFunctionTypeIdModified);	
		}
		
	    // Remove previous reference
		if (m_peripheralHandlerFunctionType != null && m_peripheralHandlerFunctionType != newObj)
		{
			m_peripheralHandlerFunctionType.removeRefPeripheralMode(this);
		}
		
		if (newValue != m_peripheralHandlerFunctionTypeId)
		{
			// Uses the old ID, which is still stored because m_peripheralHandlerFunctionTypeId is
			// written at the end.
			removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		}
		
		// Add reference
		if (newObj != null)
		{
			// Adds the reverse link and clears any wait-list entry still held under the new ID.
			newObj.addRefPeripheralMode(this);
			removeUnloadedPeripheralHandlerFunctionTypeRef(newValue);
		}
		else
		{
			// Cache PeripheralHandlerFunctionTypeID reference
			addUnloadedPeripheralHandlerFunctionTypeRef(newValue);
		}
		
		// Save value
	    m_peripheralHandlerFunctionType = newObj;
		// Written last, after the cached object, for the same reasons as in
		// setDefaultPeripheralResponseID.
		m_peripheralHandlerFunctionTypeId = newValue;
	}

	public PeripheralHandlerFunctionType getPeripheralHandlerFunctionType()
	{
		// No lookup happens here; null means not loaded or no reference.
		if (m_peripheralHandlerFunctionType != null)
		{
			return(m_peripheralHandlerFunctionType);
		}
		else
		{
			// TODO: Should we autoload?
			return(null);
		}
	}

	/**
	 * A null argument stores ID 0, which the unloaded-ref helpers ignore.
	 */
	public void setPeripheralHandlerFunctionType(PeripheralHandlerFunctionType newValue)
	{
		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		
		// Make sure value actually changed
		if (newID > 0 && m_peripheralHandlerFunctionTypeId < 0 && newValue == m_peripheralHandlerFunctionType)
		{
			// Do nothing, this is a valid case and we don't want to mark object modified
		}		
		else
		{
			// Same temp-to-real exemption, keyed on the given object.
			m_peripheralHandlerFunctionTypeIdModified = checkModified(m_peripheralHandlerFunctionTypeId, newID, m_peripheralHandlerFunctionTypeIdModified);	
		}
		
		// Remove previous reference
		if (m_peripheralHandlerFunctionType != null && m_peripheralHandlerFunctionType != newValue)
		{
			m_peripheralHandlerFunctionType.removeRefPeripheralMode(this);
		}
		
		if (m_peripheralHandlerFunctionTypeId != newID)
		{
			removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		}
		
		m_peripheralHandlerFunctionTypeId = newID;
		
		if (newValue != null)
		{
			newValue.addRefPeripheralMode(this);
			removeUnloadedPeripheralHandlerFunctionTypeRef(newID);
		}
		else
		{
			// Cache PeripheralHandlerFunctionTypeID reference
			addUnloadedPeripheralHandlerFunctionTypeRef(newID);
		}
		
		// Assigned last because addUnloadedPeripheralHandlerFunctionTypeRef nulls this field.
		m_peripheralHandlerFunctionType = newValue;
	}
	
	/**
	 * Clears the cached type and, for a nonzero ID on a primary object, waits in the
	 * per-DataAccess map under that ID.
	 */
	void addUnloadedPeripheralHandlerFunctionTypeRef(int refPeripheralHandlerFunctionTypeID)
	{
		// Not loaded yet
		m_peripheralHandlerFunctionType = null;
		
		if (refPeripheralHandlerFunctionTypeID == 0)
		{
			return;
		}
		// Only cache unloaded refs on primary objects.  This way, if we have multiple instances
		// of the same object, then they will all point to the same object correctly.
		if (isPrimaryObject() == false)
		{
			return;
		}
		
		// Same class-wide lock as the other wait-list maps in this class.
		synchronized (PeripheralMode.class)
		{
			if (m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs == null)
			{
				m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs = new HashMap<Integer, Set<PeripheralMode>>();
			}
			if (m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(refPeripheralHandlerFunctionTypeID) == false)
			{
				m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.put(refPeripheralHandlerFunctionTypeID, new LinkedHashSet<PeripheralMode>());
			}
			// A repeat add of an equal mode leaves the set unchanged.
			m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).add(this);
		}
	}
	
	private void removeUnloadedPeripheralHandlerFunctionTypeRef(int refPeripheralHandlerFunctionTypeID)
	{
		if (refPeripheralHandlerFunctionTypeID == 0)
		{
			return;
		}
		if (m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs == null)
		{
			return;
		}

		synchronized (PeripheralMode.class)
		{
			if (m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs != null &&
				m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(refPeripheralHandlerFunctionTypeID) == true)
			{
				m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).remove(this);
				
				// Remove list if it is empty
				if (m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).isEmpty() == true)
				{
					// Empty sets and an empty map are removed so the null-map state means nothing
					// is waiting.
					m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.remove(refPeripheralHandlerFunctionTypeID);
				}
				
				// Remove hashmap if it is empty
				if (m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.isEmpty() == true)
				{
					m_dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs = null;
				}
			}
		}
	}

	/**
	 * Hands back and removes the modes waiting for this handler function type's ID and sets their
	 * cached object; it returns a new empty set when none wait.
	 */
	static Collection<PeripheralMode> getAndClearUnloadedPeripheralHandlerFunctionTypeRefs(PeripheralHandlerFunctionType loadedPeripheralHandlerFunctionType)
	{
		int loadedPeripheralHandlerFunctionTypeID = loadedPeripheralHandlerFunctionType.getID();
		DataAccess dataAccess = loadedPeripheralHandlerFunctionType.getDataAccess();
		
		synchronized (PeripheralMode.class)
		{
			if (dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs == null ||
				dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(loadedPeripheralHandlerFunctionTypeID) == false)
			{
				return(new LinkedHashSet<PeripheralMode>());	// Return empty Collection
			}
		
			// At this point we know that dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs will not be null
			Set<PeripheralMode> refPeripheralModes = dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.remove(loadedPeripheralHandlerFunctionTypeID);
			
			// Remove hashmap if it is empty
			if (dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs.isEmpty() == true)
			{
				dataAccess.s_PeripheralModeUnloadedPeripheralHandlerFunctionTypeRefs = null;
			}
		
			// Explicitly set the cached PeripheralHandlerFunctionType
			for (PeripheralMode currPeripheralMode : refPeripheralModes)
			{
				// Direct field write, so no modified flag is set; the caller is left to add
				// reverse links from the returned set.
				currPeripheralMode.m_peripheralHandlerFunctionType = loadedPeripheralHandlerFunctionType;
			}
			return(refPeripheralModes);
		}
	}

	public int getPeripheralID()
	{
		// Check if we have an object.  We will get the id so that
		// it will be correct regardless of if we have an actual object.
		if (m_peripheral != null)
		{
			// A loaded peripheral's ID takes precedence over m_peripheralId.
			return(m_peripheral.getID());
		}
		else
		{
			return(m_peripheralId);
		}
	}

	public void setPeripheralID(int newValue)
	{
		// Null when the peripheral is not loaded; the ID is then cached in the wait list below.
		Peripheral newObj = m_dataAccess.findObject(Peripheral.class, newValue);
		
	    // Make sure value actually changed
		if (newValue > 0 && m_peripheralId < 0 && newObj == m_peripheral)
		{
			// Do nothing, this is a valid case and we don't want to mark object modified
		}
		else
		{
			// Temp-to-real swap for the same object is exempt from the flag; every other change
			// goes through checkModified.
			m_peripheralIdModified = checkModified(m_peripheralId, newValue, m_peripheralIdModified);	
		}
		
	    // Remove previous reference
		if (m_peripheral != null && m_peripheral != newObj)
		{
			m_peripheral.removeRefPeripheralMode(this);
		}
		
		if (newValue != m_peripheralId)
		{
			// Must see the old m_peripheralId, which is only overwritten at the end.
			removeUnloadedPeripheralRef(m_peripheralId);
		}
		
		// Add reference
		if (newObj != null)
		{
			// Adds the reverse link and drops any leftover wait entry for the new ID.
			newObj.addRefPeripheralMode(this);
			removeUnloadedPeripheralRef(newValue);
		}
		else
		{
			// Cache PeripheralID reference
			addUnloadedPeripheralRef(newValue);
		}
		
		// Save value
	    m_peripheral = newObj;
		// Written after the cached object, since the old ID was needed above.
		m_peripheralId = newValue;
	}

	public Peripheral getPeripheral()
	{
		if (m_peripheral != null)
		{
			// Returns only a cached peripheral and performs no lookup.
			return(m_peripheral);
		}
		else
		{
			// TODO: Should we autoload?
			return(null);
		}
	}

	/**
	 * Null becomes ID 0, which skips the wait list.
	 */
	public void setPeripheral(Peripheral newValue)
	{
		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		
		// Make sure value actually changed
		if (newID > 0 && m_peripheralId < 0 && newValue == m_peripheral)
		{
			// Do nothing, this is a valid case and we don't want to mark object modified
		}		
		else
		{
			// Exempt when a negative stored ID is replaced for the same given peripheral.
			m_peripheralIdModified = checkModified(m_peripheralId, newID, m_peripheralIdModified);	
		}
		
		// Remove previous reference
		if (m_peripheral != null && m_peripheral != newValue)
		{
			m_peripheral.removeRefPeripheralMode(this);
		}
		
		if (m_peripheralId != newID)
		{
			removeUnloadedPeripheralRef(m_peripheralId);
		}
		
		m_peripheralId = newID;
		
		if (newValue != null)
		{
			newValue.addRefPeripheralMode(this);
			removeUnloadedPeripheralRef(newID);
		}
		else
		{
			// Cache PeripheralID reference
			addUnloadedPeripheralRef(newID);
		}
		
		// Assigned last because addUnloadedPeripheralRef resets this field.
		m_peripheral = newValue;
	}
	
	/**
	 * Clears the cached peripheral and, for a nonzero ID on a primary object, adds this mode to
	 * the wait set for that peripheral ID.
	 */
	void addUnloadedPeripheralRef(int refPeripheralID)
	{
		// Not loaded yet
		m_peripheral = null;
		
		if (refPeripheralID == 0)
		{
			return;
		}
		// Only cache unloaded refs on primary objects.  This way, if we have multiple instances
		// of the same object, then they will all point to the same object correctly.
		if (isPrimaryObject() == false)
		{
			return;
		}
		
		// Shares the class-wide lock with removeUnloadedPeripheralRef and
		// getAndClearUnloadedPeripheralRefs.
		synchronized (PeripheralMode.class)
		{
			if (m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs == null)
			{
				m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs = new HashMap<Integer, Set<PeripheralMode>>();
			}
			if (m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs.containsKey(refPeripheralID) == false)
			{
				m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs.put(refPeripheralID, new LinkedHashSet<PeripheralMode>());
			}
			m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs.get(refPeripheralID).add(this);
		}
	}
	
	/**
	 * Drops this mode from the wait set for the given peripheral ID and prunes empty containers.
	 */
	private void removeUnloadedPeripheralRef(int refPeripheralID)
	{
		if (refPeripheralID == 0)
		{
			return;
		}
		if (m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs == null)
		{
			return;
		}

		synchronized (PeripheralMode.class)
		{
			if (m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs != null &&
				m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs.containsKey(refPeripheralID) == true)
			{
				m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs.get(refPeripheralID).remove(this);
				
				// Remove list if it is empty
				if (m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs.get(refPeripheralID).isEmpty() == true)
				{
					m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs.remove(refPeripheralID);
				}
				
				// Remove hashmap if it is empty
				if (m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs.isEmpty() == true)
				{
					m_dataAccess.s_PeripheralModeUnloadedPeripheralRefs = null;
				}
			}
		}
	}

	/**
	 * Called with a peripheral that has just loaded; removes and returns the modes waiting on its
	 * ID and points each one at it.
	 */
	static Collection<PeripheralMode> getAndClearUnloadedPeripheralRefs(Peripheral loadedPeripheral)
	{
		int loadedPeripheralID = loadedPeripheral.getID();
		DataAccess dataAccess = loadedPeripheral.getDataAccess();
		
		synchronized (PeripheralMode.class)
		{
			if (dataAccess.s_PeripheralModeUnloadedPeripheralRefs == null ||
				dataAccess.s_PeripheralModeUnloadedPeripheralRefs.containsKey(loadedPeripheralID) == false)
			{
				return(new LinkedHashSet<PeripheralMode>());	// Return empty Collection
			}
		
			// At this point we know that dataAccess.s_PeripheralModeUnloadedPeripheralRefs will not be null
			Set<PeripheralMode> refPeripheralModes = dataAccess.s_PeripheralModeUnloadedPeripheralRefs.remove(loadedPeripheralID);
			
			// Remove hashmap if it is empty
			if (dataAccess.s_PeripheralModeUnloadedPeripheralRefs.isEmpty() == true)
			{
				dataAccess.s_PeripheralModeUnloadedPeripheralRefs = null;
			}
		
			// Explicitly set the cached Peripheral
			for (PeripheralMode currPeripheralMode : refPeripheralModes)
			{
				// Bypasses setPeripheral, so the modified flag and reverse links stay unchanged
				// here.
				currPeripheralMode.m_peripheral = loadedPeripheral;
			}
			return(refPeripheralModes);
		}
	}

	//-----------------------------------------------------------------------
	// Reverse Reference - Peripheral.DefaultPeripheralMode
	private Collection<Peripheral> m_reverseDefaultPeripheralCache = null;

	/**
	 * Copies the cache under the lock into a new set, so the returned array is a snapshot that
	 * later adds or removes do not affect; it is empty when the cache is null.
	 */
	public Peripheral[] getDefaultPeripherals()
	{
		Set<Peripheral> returnObjects = new LinkedHashSet<Peripheral>();
		if (m_reverseDefaultPeripheralCache != null)
		{
			synchronized(this)
			{
				if (m_reverseDefaultPeripheralCache != null)
				{
					returnObjects.addAll(m_reverseDefaultPeripheralCache);
				}
			}
		}
		return(returnObjects.toArray(new Peripheral[0]));
	}
	
	/**
	 * Null and non-primary peripherals are ignored, so only primary instances are ever recorded.
	 */
	public void addRefDefaultPeripheral(Peripheral addObj)
	{
		if (addObj == null)
		{
			return;
		}
		if (addObj.isPrimaryObject() == false)
		{
			return;
		}
		
		if (m_reverseDefaultPeripheralCache == null)
		{
			synchronized(this)
			{
				if (m_reverseDefaultPeripheralCache == null)
				{
					m_reverseDefaultPeripheralCache = new LinkedHashSet<Peripheral>();
				}
			}
		}
		// The cache is checked again under the lock because removeRefDefaultPeripheral may set it
		// to null between the two synchronized blocks.
		synchronized(this)
		{
			if (m_reverseDefaultPeripheralCache == null)
			{
				m_reverseDefaultPeripheralCache = new LinkedHashSet<Peripheral>();
			}
			m_reverseDefaultPeripheralCache.add(addObj);
		}
	}

	/**
	 * The set is nulled when it empties, which is why add and get both guard against a null cache.
	 */
	void removeRefDefaultPeripheral(Peripheral removeObj)
	{
		if (removeObj == null)
		{
			return;
		}
		if (m_reverseDefaultPeripheralCache != null)
		{
			synchronized(this)
			{
				if (m_reverseDefaultPeripheralCache != null)
				{
					m_reverseDefaultPeripheralCache.remove(removeObj);
					
					// Remove HashSet if empty
					if (m_reverseDefaultPeripheralCache.isEmpty() == true)
					{
						m_reverseDefaultPeripheralCache = null;
					}
				}
			}
		}
	}
	
	//-----------------------------------------------------------------------
	// Reverse Reference - PeripheralActionMap.PeripheralMode
	private Collection<PeripheralActionMap> m_reversePeripheralActionMapCache = null;

	/**
	 * Returns a snapshot array of the action maps recorded as pointing at this mode; it is empty
	 * when none are recorded.
	 */
	public PeripheralActionMap[] getPeripheralActionMaps()
	{
		Set<PeripheralActionMap> returnObjects = new LinkedHashSet<PeripheralActionMap>();
		if (m_reversePeripheralActionMapCache != null)
		{
			synchronized(this)
			{
				if (m_reversePeripheralActionMapCache != null)
				{
					returnObjects.addAll(m_reversePeripheralActionMapCache);
				}
			}
		}
		return(returnObjects.toArray(new PeripheralActionMap[0]));
	}
	
	/**
	 * Records a primary action map as pointing back at this mode; null and non-primary objects are
	 * skipped.
	 */
	public void addRefPeripheralActionMap(PeripheralActionMap addObj)
	{
		if (addObj == null)
		{
			return;
		}
		if (addObj.isPrimaryObject() == false)
		{
			return;
		}
		
		if (m_reversePeripheralActionMapCache == null)
		{
			synchronized(this)
			{
				if (m_reversePeripheralActionMapCache == null)
				{
					m_reversePeripheralActionMapCache = new LinkedHashSet<PeripheralActionMap>();
				}
			}
		}
		// The second null check covers the cache being cleared by a remove between the two locked
		// blocks.
		synchronized(this)
		{
			if (m_reversePeripheralActionMapCache == null)
			{
				m_reversePeripheralActionMapCache = new LinkedHashSet<PeripheralActionMap>();
			}
			m_reversePeripheralActionMapCache.add(addObj);
		}
	}

	/**
	 * Removes one action map from the cache and drops the cache once it is empty.
	 */
	void removeRefPeripheralActionMap(PeripheralActionMap removeObj)
	{
		if (removeObj == null)
		{
			return;
		}
		if (m_reversePeripheralActionMapCache != null)
		{
			synchronized(this)
			{
				if (m_reversePeripheralActionMapCache != null)
				{
					m_reversePeripheralActionMapCache.remove(removeObj);
					
					// Remove HashSet if empty
					if (m_reversePeripheralActionMapCache.isEmpty() == true)
					{
						m_reversePeripheralActionMapCache = null;
					}
				}
			}
		}
	}
	
	//-----------------------------------------------------------------------
	// Reverse Reference - PeripheralResponse.PeripheralMode
	private Collection<PeripheralResponse> m_reversePeripheralResponseCache = null;

	/**
	 * Snapshot of the responses recorded as pointing at this mode; the copy is taken under the
	 * lock.
	 */
	public PeripheralResponse[] getPeripheralResponses()
	{
		Set<PeripheralResponse> returnObjects = new LinkedHashSet<PeripheralResponse>();
		if (m_reversePeripheralResponseCache != null)
		{
			synchronized(this)
			{
				if (m_reversePeripheralResponseCache != null)
				{
					returnObjects.addAll(m_reversePeripheralResponseCache);
				}
			}
		}
		return(returnObjects.toArray(new PeripheralResponse[0]));
	}
	
	/**
	 * Records a primary response as pointing back at this mode; null and non-primary objects are
	 * ignored.
	 */
	public void addRefPeripheralResponse(PeripheralResponse addObj)
	{
		if (addObj == null)
		{
			return;
		}
		if (addObj.isPrimaryObject() == false)
		{
			return;
		}
		
		if (m_reversePeripheralResponseCache == null)
		{
			synchronized(this)
			{
				if (m_reversePeripheralResponseCache == null)
				{
					m_reversePeripheralResponseCache = new LinkedHashSet<PeripheralResponse>();
				}
			}
		}
		// Recreates the set if a remove emptied and nulled it after the first check.
		synchronized(this)
		{
			if (m_reversePeripheralResponseCache == null)
			{
				m_reversePeripheralResponseCache = new LinkedHashSet<PeripheralResponse>();
			}
			m_reversePeripheralResponseCache.add(addObj);
		}
	}

	/**
	 * Removes a response from the cache; the cache becomes null when its last entry goes.
	 */
	void removeRefPeripheralResponse(PeripheralResponse removeObj)
	{
		if (removeObj == null)
		{
			return;
		}
		if (m_reversePeripheralResponseCache != null)
		{
			synchronized(this)
			{
				if (m_reversePeripheralResponseCache != null)
				{
					m_reversePeripheralResponseCache.remove(removeObj);
					
					// Remove HashSet if empty
					if (m_reversePeripheralResponseCache.isEmpty() == true)
					{
						m_reversePeripheralResponseCache = null;
					}
				}
			}
		}
	}
	
	//-----------------------------------------------------------------------
	// Special methods
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		// A non-null value replaces the name in toString.
		m_uiDisplay = uiDisplay;
	}

	@Override
	public void fromString(String name)
	{
		// Goes through setName, so the 256-character cap and the modified flag apply.
		setName(name);
	}

    @Override
    public String toString()
    {
    	// Falls back to the name, which may itself be null.
    	if (m_uiDisplay != null)
    	{
    		return(m_uiDisplay);
    	}
    	else
    	{
	        return(m_name);
    	}
    }
    
	//-----------------------------------------------------------------------
	// Overriden methods
	@Override
	public void trackReferences()
    {
    	// Only primary instances take part in the reference maps, matching the checks in the add
    	// methods.
    	if (isPrimaryObject() == false)
    	{
    		return;
    	}
    	
		// Process unloaded reverse references
		
		// PeripheralModePeripheralList - Peripheral.DefaultPeripheralModeID
		Collection<Peripheral> refDefaultPeripherals = Peripheral.getAndClearUnloadedDefaultPeripheralModeRefs(this);
		for (Peripheral refDefaultPeripheral : refDefaultPeripherals)
		{
			// Here we pass through the method so that we can re-initialize the cache
			// if necessary
			addRefDefaultPeripheral(refDefaultPeripheral);
		}

		// PeripheralMapList - PeripheralActionMap.PeripheralModeID
		Collection<PeripheralActionMap> refPeripheralActionMaps = PeripheralActionMap.getAndClearUnloadedPeripheralModeRefs(this);
		for (PeripheralActionMap refPeripheralActionMap : refPeripheralActionMaps)
		{
			// Here we pass through the method so that we can re-initialize the cache
			// if necessary
			addRefPeripheralActionMap(refPeripheralActionMap);
		}

		// PeripheralModePeripheralResponseList - PeripheralResponse.PeripheralModeID
		Collection<PeripheralResponse> refPeripheralResponses = PeripheralResponse.getAndClearUnloadedPeripheralModeRefs(this);
		for (PeripheralResponse refPeripheralResponse : refPeripheralResponses)
		{
			// Here we pass through the method so that we can re-initialize the cache
			// if necessary
			addRefPeripheralResponse(refPeripheralResponse);
		}

		// Add/Update ref objects
		if (m_defaultPeripheralResponse == null)
    	{
    		// Looks up a target only when none is cached; a target that is still missing puts this
    		// mode on the wait list below, and an ID of 0 is skipped there.
    		m_defaultPeripheralResponse = m_dataAccess.findObject(PeripheralResponse.class, m_defaultPeripheralResponseId);
    	}
    	if (m_defaultPeripheralResponse != null)
    	{
    		m_defaultPeripheralResponse.addRefDefaultPeripheralMode(this);
    	}
    	else
    	{
			// Still not found, so this mode waits under the stored ID until the response loads.
			addUnloadedDefaultPeripheralResponseRef(m_defaultPeripheralResponseId);
    	}
		if (m_peripheralHandlerFunctionType == null)
    	{
    		// Same lookup-or-wait step for the handler function type.
    		m_peripheralHandlerFunctionType = m_dataAccess.findObject(PeripheralHandlerFunctionType.class, m_peripheralHandlerFunctionTypeId);
    	}
    	if (m_peripheralHandlerFunctionType != null)
    	{
    		m_peripheralHandlerFunctionType.addRefPeripheralMode(this);
    	}
    	else
    	{
			addUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
    	}
		if (m_peripheral == null)
    	{
    		// Same lookup-or-wait step for the peripheral.
    		m_peripheral = m_dataAccess.findObject(Peripheral.class, m_peripheralId);
    	}
    	if (m_peripheral != null)
    	{
    		m_peripheral.addRefPeripheralMode(this);
    	}
    	else
    	{
			addUnloadedPeripheralRef(m_peripheralId);
    	}
    }

	@Override
	public void untrackReferences(boolean unloadingObject)
    {
    	// Non-primary copies never registered references, so there is nothing to undo.
    	if (isPrimaryObject() == false)
    	{
    		return;
    	}
    	
		// Update reverse reference maps
		
		// DefaultPeripheralList - Peripheral.DefaultPeripheralModeID
		Collection<Peripheral> reverseDefaultPeripheralCache = new LinkedHashSet<Peripheral>();
		synchronized(this)
		{
			if (m_reverseDefaultPeripheralCache != null)
			{
				// The cache is swapped out under the lock and then iterated outside it; a null
				// cache leaves the empty set created above.
				reverseDefaultPeripheralCache = m_reverseDefaultPeripheralCache;
				m_reverseDefaultPeripheralCache = null;
			}
		}
		if (unloadingObject == true)
		{
			for (Peripheral reverseDefaultPeripheral : reverseDefaultPeripheralCache)
			{
				// When unloading, each peripheral that pointed here caches this mode's ID instead,
				// so the link can be restored by trackReferences when the mode loads again.
				reverseDefaultPeripheral.addUnloadedDefaultPeripheralModeRef(this.getID());
			}
		}

		// PeripheralActionMapList - PeripheralActionMap.PeripheralModeID
		Collection<PeripheralActionMap> reversePeripheralActionMapCache = new LinkedHashSet<PeripheralActionMap>();
		synchronized(this)
		{
			if (m_reversePeripheralActionMapCache != null)
			{
				reversePeripheralActionMapCache = m_reversePeripheralActionMapCache;
				m_reversePeripheralActionMapCache = null;
			}
		}
		if (unloadingObject == true)
		{
			for (PeripheralActionMap reversePeripheralActionMap : reversePeripheralActionMapCache)
			{
				// Same hand-off to the wait list for action maps, keyed by this mode's current ID.
				reversePeripheralActionMap.addUnloadedPeripheralModeRef(this.getID());
			}
		}

		// PeripheralResponseList - PeripheralResponse.PeripheralModeID
		Collection<PeripheralResponse> reversePeripheralResponseCache = new LinkedHashSet<PeripheralResponse>();
		synchronized(this)
		{
			if (m_reversePeripheralResponseCache != null)
			{
				reversePeripheralResponseCache = m_reversePeripheralResponseCache;
				m_reversePeripheralResponseCache = null;
			}
		}
		if (unloadingObject == true)
		{
			for (PeripheralResponse reversePeripheralResponse : reversePeripheralResponseCache)
			{
				// Same hand-off for responses.
				reversePeripheralResponse.addUnloadedPeripheralModeRef(this.getID());
			}
		}
		
		// Forward links are removed on the targets and the cached objects are cleared, but the IDs
		// are kept, so trackReferences can reconnect later.
		if (m_defaultPeripheralResponse != null)
		{
			m_defaultPeripheralResponse.removeRefDefaultPeripheralMode(this);
	    	m_defaultPeripheralResponse = null;
		}
		// Also drops any wait-list entry, since an untracked object must not be filled in by a
		// later load.
		removeUnloadedDefaultPeripheralResponseRef(m_defaultPeripheralResponseId);
		if (m_peripheralHandlerFunctionType != null)
		{
			m_peripheralHandlerFunctionType.removeRefPeripheralMode(this);
	    	m_peripheralHandlerFunctionType = null;
		}
		removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		if (m_peripheral != null)
		{
			m_peripheral.removeRefPeripheralMode(this);
	    	m_peripheral = null;
		}
		removeUnloadedPeripheralRef(m_peripheralId);
    }

    @Override
    protected void deleteCascade()
	{
    	// Mark complex children as deleted
    	Peripheral m_defaultPeripheralModePeripheralList[] = getDefaultPeripherals();
		// Works on snapshot arrays from the getters, so changes that delete() makes to the caches
		// do not disturb the loop; objects already deleted are skipped.
		for (int index=0; index<m_defaultPeripheralModePeripheralList.length; index++)
		{
			if (m_defaultPeripheralModePeripheralList[index].isDeletedObject() == false)
			{
				m_defaultPeripheralModePeripheralList[index].delete();
			}
		}
    	PeripheralActionMap m_peripheralModePeripheralActionMapList[] = getPeripheralActionMaps();
		for (int index=0; index<m_peripheralModePeripheralActionMapList.length; index++)
		{
			if (m_peripheralModePeripheralActionMapList[index].isDeletedObject() == false)
			{
				m_peripheralModePeripheralActionMapList[index].delete();
			}
		}
    	PeripheralResponse m_peripheralModePeripheralResponseList[] = getPeripheralResponses();
		for (int index=0; index<m_peripheralModePeripheralResponseList.length; index++)
		{
			if (m_peripheralModePeripheralResponseList[index].isDeletedObject() == false)
			{
				m_peripheralModePeripheralResponseList[index].delete();
			}
		}
	}

	@Override
	public boolean equals(int uniqueID)
	{
		// Compares the given ID through matchObjectID.
		if (matchObjectID(uniqueID) == true)
		{
			return(true);
		}
		else
		{
			return(false);
		}
	}
	
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return(true);
		}
		
		if (!(thatObject instanceof PeripheralMode))
		{
			return(false);
		}
		
		PeripheralMode aObject = (PeripheralMode)thatObject;
		
		// Matches on either the other object's ID or its temp ID, so an unsaved copy and its saved
		// counterpart compare equal.
		if (matchObjectID(aObject.getID()) == true || matchObjectID(aObject.getObjectTempID()) == true)
		{
			return(true);
		}
		else
		{
			return(false);
		}
	}
	
	/**
	 * Equality follows IDs that change when a temp ID is replaced, so a hash built from the ID
	 * would change as well; a constant keeps hashed sets consistent, at the cost of linear
	 * lookups.
	 */
	@Override
	public int hashCode()
	{
		// Using constant value so that all objects will be stored in the same bucket in a HashMap
		return(0);
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
        // Each matching field is moved from the temp ID to the parsed new ID, for example
        // Peripheral, temp -7, new "31" with m_peripheralId -7 gives setPeripheralID(31). That
        // call is not flagged as modified when findObject returns the same cached peripheral.
        if (objectType.equals(PeripheralResponse.class) && m_defaultPeripheralResponseId == objectTempID)
        {
			this.setDefaultPeripheralResponseID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
        }
		// The object's own ID is replaced only when both the temp ID and the class match.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			this.setID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
		}
        if (objectType.equals(PeripheralHandlerFunctionType.class) && m_peripheralHandlerFunctionTypeId == objectTempID)
        {
			this.setPeripheralHandlerFunctionTypeID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
        }
        if (objectType.equals(Peripheral.class) && m_peripheralId == objectTempID)
        {
			this.setPeripheralID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
        }
        // The field is read once into a local, so the null check and the two calls use the same
        // clone.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
        	// The before-change clone gets the same ID update and then has its references
        	// untracked without wait-list hand-off.
        	beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
        	// Remove references to old cloned object
			beforeChangedClone.untrackReferences(false);
        }
		return(updatedObjectID);
	}

	//-----------------------------------------------------------------------
	// Networking code
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is attached to the primary object, not to this instance, and then takes all
		// fields and IDs from this one.
		PeripheralMode cloneObj = new PeripheralMode((PeripheralMode)m_primaryObject);
		cloneObj.fromPeripheralMode(this, true);
		return (cloneObj);
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		// The cast throws ClassCastException for any other DataObject type.
		fromPeripheralMode((PeripheralMode)importObj, true);
	}
	
	public void fromPeripheralMode(PeripheralMode importObj, boolean copyIDs)
	{
		// Copies go through the setters so reference bookkeeping runs; the source's flag then
		// overwrites the one the setter computed.
		setDefaultPeripheralResponseID(importObj.getDefaultPeripheralResponseID());
		m_defaultPeripheralResponseIdModified = importObj.m_defaultPeripheralResponseIdModified;
		
		if (copyIDs == true)
		{
    		// The temp ID is copied directly, and setID is used only for a positive real ID so
    		// tracking and the ID latch are updated.
    		m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				// Use ID method because it will trigger proper flags
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		
		setPeripheralHandlerFunctionTypeID(importObj.getPeripheralHandlerFunctionTypeID());
		m_peripheralHandlerFunctionTypeIdModified = importObj.m_peripheralHandlerFunctionTypeIdModified;
		
		setPeripheralID(importObj.getPeripheralID());
		m_peripheralIdModified = importObj.m_peripheralIdModified;
		
		// Copying from any object other than the primary marks every field modified, so all values
		// are sent.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj)
    {
    	// Mark as new until it has been received once
    	if (m_hasBeenReceived == false)
    	{
    		m_newObject = true;
    	}
    	
		// Only a positive ID is applied; an incoming 0 leaves the current ID alone.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}

		// Only fields present in the message are applied, so a partial update keeps the other
		// values.
		if (importObj.contains("DefaultPeripheralResponseID"))
		{
			setDefaultPeripheralResponseID(importObj.getInt("DefaultPeripheralResponseID"));
		}
		if (importObj.contains("Name"))
		{
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("PeripheralHandlerFunctionTypeID"))
		{
			setPeripheralHandlerFunctionTypeID(importObj.getInt("PeripheralHandlerFunctionTypeID"));
		}
		if (importObj.contains("PeripheralID"))
		{
			setPeripheralID(importObj.getInt("PeripheralID"));
		}
		// Runs after all IDs are applied, so lookups and wait-list entries use the received
		// values.
		trackReferences();
		
		// Always mark as not new, and received
		m_newObject = false;
    	m_hasBeenReceived = true;
    }
	
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Only flagged fields are written, so an unchanged object produces an empty export.
		if (m_defaultPeripheralResponseIdModified == true)
		{
			exportObj.putInt("DefaultPeripheralResponseID", m_defaultPeripheralResponseId);
		}
		if (m_idModified == true)
		{
			// TempID is sent with ID so the message pairs the temp and real IDs.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_nameModified == true)
		{
			exportObj.putString("Name", m_name);
		}
		if (m_peripheralHandlerFunctionTypeIdModified == true)
		{
			exportObj.putInt("PeripheralHandlerFunctionTypeID", m_peripheralHandlerFunctionTypeId);
		}
		if (m_peripheralIdModified == true)
		{
			exportObj.putInt("PeripheralID", m_peripheralId);
		}
	}
}
