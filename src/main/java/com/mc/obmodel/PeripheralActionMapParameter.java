/*
 * Holds one named integer parameter of a peripheral action map and records which fields have
 * changed, so only those fields are sent over the network. Every setter updates a per-field flag
 * through checkModified; toNetObject writes only the flagged fields, and fromNetObject applies the
 * received fields and then calls trackReferences. The owning map is kept both as an int ID and as
 * an object reference. When the map cannot be found through the DataAccess, the parameter is
 * parked in a map on that DataAccess keyed by the map ID, and
 * getAndClearUnloadedPeripheralActionMapRefs hands it back once that map loads. updateObjectID
 * replaces temporary IDs with real ones, both for this object and for its map reference.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class PeripheralActionMapParameter extends DataObject
{
	
	/**
	 * Returns early when the object is already modified or new, or when it is a clone rather than
	 * the primary object, so the base method is reached at most once per change and only on the
	 * primary.
	 */
	protected void markModified(DataTransaction joinTransaction)
	{
		if(isModifiedObject() || isNewObject()) return;
		if(!isPrimaryObject()) return;
		
		super.markModified(joinTransaction);
		
		if(isReceivedObject()) return;
		
	}
	
	//
	// UI Display Object. Useful to store related read-only properties which can be
	// used for UI display.
	//
	protected String m_uiDisplay = null;
	
	//
	// PROPERTY - ID
	// INT FIELD
	//
	private int m_id = 0;
	/**
	 * Each property has a paired flag; markAllModifiedFlags and clearModifiedFlags set or clear
	 * all four together, and toNetObject exports only the fields whose flag is set.
	 */
	private boolean m_idModified;

	//
	// PROPERTY - ParameterName
	// STR(16) FIELD
	//
	private String m_parameterName = null;
	private boolean m_parameterNameModified;

	//
	// PROPERTY - ParameterValue
	//
	private int m_parameterValue = 0;
	private boolean m_parameterValueModified;

	//
	// PROPERTY - PeripheralActionMapID
	// INT FIELD
	//
	private int m_peripheralActionMapId = 0;
	/**
	 * Both setPeripheralActionMapID and setPeripheralActionMap update this flag.
	 */
	private boolean m_peripheralActionMapIdModified;

	//
	// REFERENCED OBJECTS
	//
	private PeripheralActionMap m_peripheralActionMap = null;


	/**
	 * fromPeripheralActionMapParameter calls this when copying from any object other than the
	 * primary, so every field is exported on the next send.
	 */
	protected void markAllModifiedFlags()
	{
		m_idModified = true;
		m_parameterNameModified = true;
		m_parameterValueModified = true;
		m_peripheralActionMapIdModified = true;
	}
	
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_parameterNameModified = false;
		m_parameterValueModified = false;
		m_peripheralActionMapIdModified = false;
	}

	public String getIDString()
	{
		return String.valueOf(getID());
	}
	/**
	 * Integer.valueOf throws NumberFormatException on non-numeric text, and a null string fails as
	 * well.
	 */
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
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
	 * While no real ID is set (m_id is 0), the temp ID is returned instead, so an unsaved object
	 * still has a usable ID.
	 */
	public int getID()
	{
		if(m_id == 0)
		{
			return getObjectTempID();
		}
		else
		{
			return m_id;
		}
	}
	/**
	 * unTrackObject runs before the change and trackObject after it, so tracking follows the new
	 * ID. The flag is skipped only when newValue is positive, the temp ID is negative and no ID
	 * was set. Example: m_id 0, temp -5, newValue 42 leaves the flag unchanged. A positive ID also
	 * counts down m_objectIDLatch.
	 */
	public void setID(int newValue)
	{
		if(m_id <= 0 || m_id != newValue) unTrackObject();
		if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if(m_id > 0) m_objectIDLatch.countDown();
		trackObject();
	}

	public String getParameterName()
	{
		return m_parameterName;
	}
	public void setParameterName(String newValue)
	{
		// Names longer than 16 characters are cut to their first 16 to fit the STR(16) field. A
		// 20-character name keeps 16 characters, and null is stored unchanged.
		if(newValue != null && newValue.length() > 16) newValue = newValue.substring(0, 16);
		m_parameterNameModified = checkModified(m_parameterName, newValue, m_parameterNameModified);
		m_parameterName = newValue;
	}

	public int getParameterValue()
	{
		return m_parameterValue;
	}
	public void setParameterValue(int newValue)
	{
		m_parameterValueModified = checkModified(m_parameterValue, newValue, m_parameterValueModified);
		m_parameterValue = newValue;
	}

	/**
	 * Prefers the loaded map's current ID, which can differ from the stored int, for example after
	 * the map's temp ID has been replaced.
	 */
	public int getPeripheralActionMapID()
	{
		if(m_peripheralActionMap != null)
		{
			return m_peripheralActionMap.getID();
		}
		else
		{
			return m_peripheralActionMapId;
		}
	}
	/**
	 * Looks up the map first, then detaches this parameter from the old map and drops any pending
	 * entry under the old ID. It then either registers with the found map or queues under the new
	 * ID until that map loads. The reference and ID are assigned last.
	 */
	public void setPeripheralActionMapID(int newValue)
	{
		PeripheralActionMap newObj = m_dataAccess.findObject(PeripheralActionMap.class, newValue);
		if(newValue <= 0 || m_peripheralActionMapId >= 0 || newObj != m_peripheralActionMap) m_peripheralActionMapIdModified = checkModified(m_peripheralActionMapId, newValue, m_peripheralActionMapIdModified);
		if(m_peripheralActionMap != null && m_peripheralActionMap != newObj)
		{
			m_peripheralActionMap.removeRefPeripheralActionMapParameter(this);
		}
		if(newValue != m_peripheralActionMapId) removeUnloadedPeripheralActionMapRef(m_peripheralActionMapId);
		if(newObj != null)
		{
			newObj.addRefPeripheralActionMapParameter(this);
			removeUnloadedPeripheralActionMapRef(newValue);
		}
		else
		{
			addUnloadedPeripheralActionMapRef(newValue);
		}
		m_peripheralActionMap = newObj;
		m_peripheralActionMapId = newValue;
	}
	/**
	 * Performs no lookup, so it returns null while the map is unloaded, even when an ID is set.
	 */
	public PeripheralActionMap getPeripheralActionMap()
	{
		if(m_peripheralActionMap != null) return m_peripheralActionMap;
		return null;
	}
	/**
	 * Mirrors setPeripheralActionMapID but starts from the object. Passing null gives ID 0, and
	 * addUnloadedPeripheralActionMapRef ignores ID 0, so nothing is queued.
	 */
	public void setPeripheralActionMap(PeripheralActionMap newValue)
	{
		int newID = 0;
		if(newValue != null)
		{
			newID = newValue.getID();
		}
		if(newID <= 0 || m_peripheralActionMapId >= 0 || newValue != m_peripheralActionMap) m_peripheralActionMapIdModified = checkModified(m_peripheralActionMapId, newID, m_peripheralActionMapIdModified);
		if(m_peripheralActionMap != null && m_peripheralActionMap != newValue)
		{
			m_peripheralActionMap.removeRefPeripheralActionMapParameter(this);
		}
		if(m_peripheralActionMapId != newID) removeUnloadedPeripheralActionMapRef(m_peripheralActionMapId);
		m_peripheralActionMapId = newID;
		if(newValue != null)
		{
			newValue.addRefPeripheralActionMapParameter(this);
			removeUnloadedPeripheralActionMapRef(newID);
		}
		else
		{
			addUnloadedPeripheralActionMapRef(newID);
		}
		m_peripheralActionMap = newValue;
	}
	
	/**
	 * Clears the reference before queuing. ID 0 and clones are not queued. The shared map is
	 * created on first use under the class lock, and the LinkedHashSet keeps insertion order and
	 * ignores a second add of the same parameter.
	 */
	void addUnloadedPeripheralActionMapRef(int refPeripheralActionMapID)
	{
		m_peripheralActionMap = null;
		if(refPeripheralActionMapID == 0) return;
		if(!isPrimaryObject()) return;
		
		synchronized(PeripheralActionMapParameter.class)
		{
			if(m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs == null) m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs = new HashMap<Integer, Set<PeripheralActionMapParameter>>();
			if(m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.containsKey(refPeripheralActionMapID) == false)
			{
				m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.put(refPeripheralActionMapID, new LinkedHashSet<PeripheralActionMapParameter>());
			}
			m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.get(refPeripheralActionMapID).add(this);
		}
	}
	/**
	 * The first null check runs without the lock and is repeated inside it. Empty sets are
	 * removed, and the whole map is set back to null once empty, so
	 * addUnloadedPeripheralActionMapRef recreates it later.
	 */
	private void removeUnloadedPeripheralActionMapRef(int refPeripheralActionMapID)
	{
		if(refPeripheralActionMapID == 0) return;
		if(m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs == null) return;
		
		synchronized(PeripheralActionMapParameter.class)
		{
			if(m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs != null && m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.containsKey(refPeripheralActionMapID) == true)
			{
				m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.get(refPeripheralActionMapID).remove(this);
				if(m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.get(refPeripheralActionMapID).isEmpty() == true)
				{
					m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.remove(refPeripheralActionMapID);
				}
				if(m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.isEmpty() == true)
				{
					m_dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs = null;
				}
			}
		}
	}
	
	/**
	 * Removes the set waiting on the loaded map's ID, points each parameter's reference at that
	 * map and returns the set, or an empty set when none wait. It does not call
	 * addRefPeripheralActionMapParameter itself.
	 */
	static Collection<PeripheralActionMapParameter> getAndClearUnloadedPeripheralActionMapRefs(PeripheralActionMap loadedPeripheralActionMap)
	{
		int loadedPeripheralActionMapID = loadedPeripheralActionMap.getID();
		DataAccess dataAccess = loadedPeripheralActionMap.getDataAccess();
		
		synchronized(PeripheralActionMapParameter.class)
		{
			if(dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs == null || dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.containsKey(loadedPeripheralActionMapID) == false)
			{
				return new LinkedHashSet<PeripheralActionMapParameter>();
			}
			Set<PeripheralActionMapParameter> refPeripheralActionMapParameters = dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.remove(loadedPeripheralActionMapID);
			if(dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs.isEmpty() == true)
			{
				dataAccess.s_PeripheralActionMapParameterUnloadedPeripheralActionMapRefs = null;
			}
			for(PeripheralActionMapParameter currPeripheralActionMapParameter : refPeripheralActionMapParameters)
			{
				currPeripheralActionMapParameter.m_peripheralActionMap = loadedPeripheralActionMap;
			}
			return refPeripheralActionMapParameters;
		}
	}

	/**
	 * The key type is INT, matching the int ID field.
	 */
	public PeripheralActionMapParameter(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public PeripheralActionMapParameter(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Creates a clone tied to primaryObject; cloneDataObject uses this before copying values in.
	 */
	public PeripheralActionMapParameter(PeripheralActionMapParameter primaryObject)
	{
		super(primaryObject);
	}

	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	/**
	 * Returns the text given to setUIDisplay, or "<unnamed>" when none was set.
	 */
	public String toString()
	{
		if(m_uiDisplay != null) return m_uiDisplay;
		return "<unnamed>";
	}

	/**
	 * Only the primary object tracks references. If the map is not loaded yet, the lookup is
	 * retried here; when it still fails, the parameter is queued under the stored map ID.
	 */
	public void trackReferences()
	{
		if(isPrimaryObject() == false) return;
		if(m_peripheralActionMap == null)
		{
			m_peripheralActionMap = m_dataAccess.findObject(PeripheralActionMap.class, m_peripheralActionMapId);
		}
		if(m_peripheralActionMap != null)
		{
			m_peripheralActionMap.addRefPeripheralActionMapParameter(this);
		}
		else
		{
			addUnloadedPeripheralActionMapRef(m_peripheralActionMapId);
		}
	}
	
	/**
	 * Detaches from the loaded map and removes any pending entry for the stored map ID; the ID
	 * itself is kept.
	 */
	public void untrackReferences(boolean unloadingObject)
	{
		if(isPrimaryObject() == false) return;
		if(m_peripheralActionMap != null)
		{
			m_peripheralActionMap.removeRefPeripheralActionMapParameter(this);
			m_peripheralActionMap = null;
		}
		removeUnloadedPeripheralActionMapRef(m_peripheralActionMapId);
	}

	protected void deleteCascade()
	{
		
	}

	public boolean equals(int uniqueID)
	{
		if(matchObjectID(uniqueID)) return true;
		return false;
	}
	
	/**
	 * Two parameters are equal when this object's ID matches either the other's current ID or its
	 * temp ID, so an object still matches after its temp ID is replaced.
	 */
	public boolean equals(Object thatObject)
	{
		if(this == thatObject) return true;
		if(!(thatObject instanceof PeripheralActionMapParameter)) return false;
		PeripheralActionMapParameter aObject = (PeripheralActionMapParameter)thatObject;
		if(!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
		return true;
	}
	public int hashCode()
	{
		//Not to be used, return dummy hashcode. Instead use equals(objectID) to compare properly with another match object.
		return 0;
	}

	/**
	 * Applies a real ID assigned to a temp ID. Example: type PeripheralActionMap, temp -2, new
	 * "17": if m_peripheralActionMapId is -2 it becomes 17 through the setter, which also
	 * reattaches the reference. The same replacement is passed to the before-changed clone.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if(m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if(objectType.equals(PeripheralActionMap.class))
		{
			if(m_peripheralActionMapId == objectTempID)
			{
				setPeripheralActionMapID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	
	/**
	 * The clone shares this object's primary and receives every value, IDs included.
	 */
	public DataObject cloneDataObject()
	{
		PeripheralActionMapParameter cloneObj = new PeripheralActionMapParameter((PeripheralActionMapParameter)m_primaryObject);
		cloneObj.fromPeripheralActionMapParameter(this, true);
		return cloneObj;
	}
	public void fromDataObject(DataObject importObj)
	{
		fromPeripheralActionMapParameter((PeripheralActionMapParameter)importObj, true);
	}
	/**
	 * Uses the setters so truncation and reference tracking apply, then overwrites each flag with
	 * the source's flag. When the source is not this object's primary, every flag is set
	 * afterward.
	 */
	public void fromPeripheralActionMapParameter(PeripheralActionMapParameter importObj, boolean copyIDs)
	{
		if(copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0) setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setParameterName(importObj.getParameterName());
		m_parameterNameModified = importObj.m_parameterNameModified;
		setParameterValue(importObj.getParameterValue());
		m_parameterValueModified = importObj.m_parameterValueModified;
		setPeripheralActionMapID(importObj.getPeripheralActionMapID());
		m_peripheralActionMapIdModified = importObj.m_peripheralActionMapIdModified;
		if(importObj != m_primaryObject) markAllModifiedFlags();
	}
	/**
	 * Only fields present in the NetObject are applied, and the ID only when positive. m_newObject
	 * is true during the first receive and is reset to false after trackReferences runs.
	 */
	public void fromNetObject(NetObject importObj)
	{
		if(m_hasBeenReceived == false) m_newObject = true;
		if(importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));
		if(importObj.contains("ParameterName")) setParameterName(importObj.getString("ParameterName"));
		if(importObj.contains("ParameterValue")) setParameterValue(importObj.getInt("ParameterValue"));
		if(importObj.contains("PeripheralActionMapID")) setPeripheralActionMapID(importObj.getInt("PeripheralActionMapID"));
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	/**
	 * TempID is sent with ID so the receiver can match the temporary ID to the real one.
	 */
	public void toNetObject(NetObject exportObj)
	{
		if(m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if(m_parameterNameModified) exportObj.putString("ParameterName", m_parameterName);
		if(m_parameterValueModified) exportObj.putInt("ParameterValue", m_parameterValue);
		if(m_peripheralActionMapIdModified) exportObj.putInt("PeripheralActionMapID", m_peripheralActionMapId);
	}
}
