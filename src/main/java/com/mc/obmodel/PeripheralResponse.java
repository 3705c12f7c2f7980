/*
 * Holds one peripheral response record with an integer key: a format string, a post-action type
 * with two integer parameters, a repeat count and a response index, each paired with a modified
 * flag. Setters update the flag through checkModified, toNetObject writes only flagged fields, and
 * fromNetObject applies only the fields present. The record links to a PeripheralMode. When that
 * mode is loaded, the response holds the object and registers back with it; otherwise it parks
 * itself in a map on DataAccess keyed by mode ID, and getAndClearUnloadedPeripheralModeRefs drains
 * that map when the mode loads. A reverse cache of modes that use this response as their default
 * feeds deleteCascade. trackReferences and untrackReferences do nothing on non-primary objects.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class PeripheralResponse extends DataObject {
	public PeripheralResponse(
		DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public PeripheralResponse(
		DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public PeripheralResponse(PeripheralResponse primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Forwards to the base only the first time a loaded, primary object changes; new,
		// non-primary or already-modified objects skip the base call.
		if(isModifiedObject() == false && isNewObject() == false && isPrimaryObject() == true) {
			super.markModified(joinTransaction);

			if(	isReceivedObject() == false
				
			) {
				
			}
		}
	}

	/**
	 * Text returned by toString, set through setUIDisplay.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each value field has a matching flag, and toNetObject writes a field only while its flag is
	 * set.
	 */
	private String m_format = null;
	private boolean m_formatModified;
	private int m_id = 0;
	private boolean m_idModified;
	private int m_peripheralModeId = 0;
	private boolean m_peripheralModeIdModified;
	/**
	 * Null while the mode is not loaded; m_peripheralModeId still holds the mode's key then.
	 */
	private PeripheralMode m_peripheralMode = null;
	private String m_postActionType = null;
	private boolean m_postActionTypeModified;
	private int m_postResponseActionParameter1 = 0;
	private boolean m_postResponseActionParameter1Modified;
	private int m_postResponseActionParameter2 = 0;
	private boolean m_postResponseActionParameter2Modified;
	private int m_repeatTimes = 0;
	private boolean m_repeatTimesModified;
	private int m_responseIndex = 0;
	private boolean m_responseIndexModified;

	@Override
	protected void markAllModifiedFlags() {
		// Setting every flag makes the next toNetObject write all fields.
		m_formatModified = true;
		m_idModified = true;
		m_peripheralModeIdModified = true;
		m_postActionTypeModified = true;
		m_postResponseActionParameter1Modified = true;
		m_postResponseActionParameter2Modified = true;
		m_repeatTimesModified = true;
		m_responseIndexModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_formatModified = false;
		m_idModified = false;
		m_peripheralModeIdModified = false;
		m_postActionTypeModified = false;
		m_postResponseActionParameter1Modified = false;
		m_postResponseActionParameter2Modified = false;
		m_repeatTimesModified = false;
		m_responseIndexModified = false;
	}

    @Override
	public String getIDString() {
    	// Goes through getID, so an object without a real key reports its temporary ID.
    	return String.valueOf(getID());
    }
    
    @Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for text that is not a decimal integer.
		setID(Integer.valueOf(newID).intValue());
    }

	/**
	 * Get Format
	 * @return The Format data field
	 */
	public String getFormat() {
		return m_format;
	}

	/**
	 * Set Format
	 * @param newValue The Format data field
	 */
	public void setFormat(String newValue) {
		// The flag is recomputed from the old value, the new value and its current state, so it
		// must run before the field is overwritten.
		m_formatModified = checkModified(m_format, newValue, m_formatModified);
		m_format = newValue;
	}
	
	/**
	 * Get Object ID
	 * @return The Object ID
	 */
	@Override
	public int getObjectID() {
		return getID();
	}
	
	/**
	 * Set object ID
	 * @param id The new object ID
	 */
	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * Get Unique Key ID
	 * @return The Unique Key ID data field
	 */
	public int getID() {
		// Zero means no real key has been assigned yet, so the temporary ID stands in.
		if(m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}

	/**
	 * Set Unique Key ID
	 * @param newValue The Unique Key ID data field
	 */
	public void setID(int newValue) {
		// Untracking happens only while no positive ID is held or the ID changes; trackObject runs
		// again at the end of every call, so the object is registered under whatever ID it ends up
		// with.
		if(m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		
		// The flag is left unchanged only when a positive ID arrives, m_objectTempID is negative
		// and no positive ID is held. For example, the first assignment of 42 with a temp ID of -3
		// and m_id 0 does not touch m_idModified.
		if(newValue <= 0
			|| m_objectTempID >= 0
			|| m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		
		if(m_id > 0) {
			// Signals the latch once a positive key exists; non-positive values leave it alone.
			m_objectIDLatch.countDown();
		}
		
		// Runs after m_id is stored, so tracking uses the new key.
		trackObject();
	}

	/**
	 * Get the Peripheral Mode ID data field
	 * @return The Peripheral Mode ID data field
	 */
	public int getPeripheralModeID() {
		// The loaded mode's own ID takes precedence, so the result follows the mode object if that
		// object's ID is replaced.
		if(m_peripheralMode != null) {
			return m_peripheralMode.getID();
		}
		return m_peripheralModeId;
	}

	/**
	 * Set the Peripheral Mode ID data field
	 * @param newValue The Peripheral Mode ID data field
	 */
	public void setPeripheralModeID(int newValue) {
		// findObject yields the loaded mode for this key, or null when it is not loaded. The null
		// case takes the pending-reference path below.
		PeripheralMode newObj = m_dataAccess.findObject(PeripheralMode.class, newValue);
		// The flag stays untouched only for a positive ID, a negative stored ID and the same
		// resolved object.
		if(newValue <= 0
			|| m_peripheralModeId >= 0
			|| newObj != m_peripheralMode)
		{
			m_peripheralModeIdModified = checkModified(m_peripheralModeId, newValue, m_peripheralModeIdModified);
		}
		// Drops this response from the old mode's back-references when the target object changes.
		if(m_peripheralMode != null
			&& m_peripheralMode != newObj)
		{
			m_peripheralMode.removeRefPeripheralResponse(this);
		}
		// Clears any pending registration under the old key before a new one is added.
		if(newValue != m_peripheralModeId) {
			removeUnloadedPeripheralModeRef(m_peripheralModeId);
		}
		// A loaded mode gets a back-reference; otherwise the key is parked in the unloaded map.
		// Key 0 is ignored there.
		if(newObj != null) {
			newObj.addRefPeripheralResponse(this);
			removeUnloadedPeripheralModeRef(newValue);
		} else {
			addUnloadedPeripheralModeRef(newValue);
		}
		m_peripheralMode = newObj;
		m_peripheralModeId = newValue;
	}

	/**
	 * Get the Peripheral Mode object data field
	 * @return The Peripheral Mode object data field
	 */
	public PeripheralMode getPeripheralMode() {
		// Returns the cached object only and never looks it up, so an unloaded mode gives null
		// even when the key is set.
		if(m_peripheralMode != null) {
			return m_peripheralMode;
		}
		return null;
	}

	/**
	 * Set the Peripheral Mode object data field
	 * @param newValue The Peripheral Mode object data field
	 */
	public void setPeripheralMode(PeripheralMode newValue) {
		// A null mode is stored as key 0, and addUnloadedPeripheralModeRef ignores that key.
		int newID = 0;
		if(newValue != null) {
			newID = newValue.getID();
		}
		if(newID <= 0
			|| m_peripheralModeId >= 0
			|| newValue != m_peripheralMode)
		{
			m_peripheralModeIdModified = checkModified(m_peripheralModeId, newID, m_peripheralModeIdModified);
		}
		if(m_peripheralMode != null
			&& m_peripheralMode != newValue)
		{
			m_peripheralMode.removeRefPeripheralResponse(this);
		}
		if(m_peripheralModeId != newID) {
			removeUnloadedPeripheralModeRef(m_peripheralModeId);
		}
		// The key is stored before registration, so the back-reference and the pending map see the
		// new key.
		m_peripheralModeId = newID;
		if(newValue != null) {
			newValue.addRefPeripheralResponse(this);
			removeUnloadedPeripheralModeRef(newID);
		} else {
			addUnloadedPeripheralModeRef(newID);
		}
		m_peripheralMode = newValue;
	}

	/**
	 * Package-level so trackReferences and the setters can park this response until its mode is
	 * loaded. The cached mode is cleared first.
	 */
	void addUnloadedPeripheralModeRef(int refPeripheralModeID) {
		m_peripheralMode = null;
		
		// Key 0 means no mode, and only primary objects are parked.
		if(refPeripheralModeID == 0) {
			return;
		}
		
		if(isPrimaryObject() == false) {
			return;
		}

		// The lock is the class, not the DataAccess instance, so every DataAccess shares it. The
		// map and each per-key LinkedHashSet are created on demand, and the set keeps insertion
		// order.
		synchronized (PeripheralResponse.class) {
			if(m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs == null) {
				m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs = new HashMap<Integer, Set<PeripheralResponse>>();
			}
			
			if(m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.containsKey(refPeripheralModeID) == false) {
				m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.put(refPeripheralModeID, new LinkedHashSet<PeripheralResponse>());
			}
			m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.get(refPeripheralModeID).add(this);
		}
	}

	private void removeUnloadedPeripheralModeRef(int refPeripheralModeID) {
		if(refPeripheralModeID == 0) {
			return;
		}
		
		// Unlocked fast exit when nothing is pending; the condition is checked again under the
		// lock because another thread may clear the map in between.
		if(m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs == null) {
			return;
		}

		synchronized (PeripheralResponse.class) {
			if(m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs != null
				&& m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.containsKey(refPeripheralModeID) == true)
			{
				m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.get(refPeripheralModeID).remove(this);
				// Empty sets and an empty map are removed, so a null map means no pending
				// references at all.
				if(m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.get(refPeripheralModeID).isEmpty() == true) {
					m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.remove(refPeripheralModeID);
				}
				if(m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.isEmpty() == true) {
					m_dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs = null;
				}
			}
		}
	}

	/**
	 * Called with a freshly loaded mode. It removes that mode's entry and points each waiting
	 * response's m_peripheralMode at it, returning them in the order they were parked. It does not
	 * call addRefPeripheralResponse. With no entry it returns a new empty set.
	 */
	static Collection<PeripheralResponse> getAndClearUnloadedPeripheralModeRefs(PeripheralMode loadedPeripheralMode) {
		int loadedPeripheralModeID = loadedPeripheralMode.getID();
		DataAccess dataAccess = loadedPeripheralMode.getDataAccess();
		
		synchronized (PeripheralResponse.class) {
			if(dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs == null
				|| dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.containsKey(loadedPeripheralModeID) == false)
			{
				return new LinkedHashSet<PeripheralResponse>();
			}
			Set<PeripheralResponse> refPeripheralResponses = dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.remove(loadedPeripheralModeID);
			if(dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs.isEmpty() == true) {
				dataAccess.s_PeripheralResponseUnloadedPeripheralModeRefs = null;
			}
	
			for(PeripheralResponse currPeripheralResponse : refPeripheralResponses) {
				currPeripheralResponse.m_peripheralMode = loadedPeripheralMode;
			}
			return refPeripheralResponses;
		}
	}


	/**
	 * Get Post Response Action Type
	 * @return The Post Response Action Type data field
	 */
	public String getPostActionType() {
		return m_postActionType;
	}

	/**
	 * Set Post Response Action Type
	 * @param newValue The Post Response Action Type data field
	 */
	public void setPostActionType(String newValue) {
		// Truncates to 16 characters before the change check, so a 20-character value is stored
		// and compared as its first 16.
		if(newValue != null
			&& newValue.length() > 16)
		{
			newValue = newValue.substring(0, 16);
		}
		m_postActionTypeModified = checkModified(m_postActionType, newValue, m_postActionTypeModified);
		m_postActionType = newValue;
	}

	/**
	 * Get Post Response Parameter #1
	 * @return The Post Response Parameter #1 data field
	 */
	public int getPostResponseActionParameter1() {
		return m_postResponseActionParameter1;
	}

	/**
	 * Set Post Response Parameter #1
	 * @param newValue The Post Response Parameter #1 data field
	 */
	public void setPostResponseActionParameter1(int newValue) {
		m_postResponseActionParameter1Modified = checkModified(m_postResponseActionParameter1, newValue, m_postResponseActionParameter1Modified);
		m_postResponseActionParameter1 = newValue;
	}

	/**
	 * Get Post Response Parameter #2
	 * @return The Post Response Parameter #2 data field
	 */
	public int getPostResponseActionParameter2() {
		return m_postResponseActionParameter2;
	}

	/**
	 * Set Post Response Parameter #2
	 * @param newValue The Post Response Parameter #2 data field
	 */
	public void setPostResponseActionParameter2(int newValue) {
		m_postResponseActionParameter2Modified = checkModified(m_postResponseActionParameter2, newValue, m_postResponseActionParameter2Modified);
		m_postResponseActionParameter2 = newValue;
	}

	/**
	 * Get Repeat Times
	 * @return The Repeat Times data field
	 */
	public int getRepeatTimes() {
		return m_repeatTimes;
	}

	/**
	 * Set Repeat Times
	 * @param newValue The Repeat Times data field
	 */
	public void setRepeatTimes(int newValue) {
		m_repeatTimesModified = checkModified(m_repeatTimes, newValue, m_repeatTimesModified);
		m_repeatTimes = newValue;
	}

	/**
	 * Get Response Index
	 * @return The Response Index data field
	 */
	public int getResponseIndex() {
		return m_responseIndex;
	}

	/**
	 * Set Response Index
	 * @param newValue The Response Index data field
	 */
	public void setResponseIndex(int newValue) {
		m_responseIndexModified = checkModified(m_responseIndex, newValue, m_responseIndexModified);
		m_responseIndex = newValue;
	}


	/**
	 * Modes that use this response as their default. The field is null rather than empty when
	 * there are none.
	 */
	private Collection<PeripheralMode> m_reverseDefaultPeripheralModeCache = null;

	/**
	 * Get a list of all peripheral modes that use this peripheral response as a default response
	 * @return The list of peripheral modes
	 */
	public PeripheralMode[] getDefaultPeripheralModes() {
		// Copies under the lock, so callers get a snapshot array; it is empty when the cache is
		// null.
		Set<PeripheralMode> returnObjects = new LinkedHashSet<PeripheralMode>();

		if(m_reverseDefaultPeripheralModeCache != null) {
			synchronized (this) {
				if(m_reverseDefaultPeripheralModeCache != null) {
					returnObjects.addAll(m_reverseDefaultPeripheralModeCache);
				}
			}
		}
		return returnObjects.toArray(new PeripheralMode[0]);
	}
	
	/**
	 * Add a reference for a peripheral mode that uses this peripheral response as a default response
	 * @param addObj The peripheral mode that uses this as a default response
	 */
	public void addRefDefaultPeripheralMode(PeripheralMode addObj) {
		if(addObj == null) {
			return;
		}
		
		// Non-primary modes are not recorded.
		if(addObj.isPrimaryObject() == false) {
			return;
		}
		
		if(m_reverseDefaultPeripheralModeCache == null) {
			synchronized (this) {
				if(m_reverseDefaultPeripheralModeCache == null) {
					m_reverseDefaultPeripheralModeCache = new LinkedHashSet<PeripheralMode>();
				}
			}
		}
		
		// The check repeats here because removeRefDefaultPeripheralMode can set the cache to null
		// between the two synchronized blocks.
		synchronized (this) {
			if(m_reverseDefaultPeripheralModeCache == null) {
				m_reverseDefaultPeripheralModeCache = new LinkedHashSet<PeripheralMode>();
			}
			m_reverseDefaultPeripheralModeCache.add(addObj);
		}
	}
	
	void removeRefDefaultPeripheralMode(PeripheralMode removeObj) {
		if(removeObj == null) {
			return;
		}
		if(m_reverseDefaultPeripheralModeCache != null) {
			synchronized (this) {
				if(m_reverseDefaultPeripheralModeCache != null) {
					m_reverseDefaultPeripheralModeCache.remove(removeObj);
					// Nulling the cache when empty keeps it matching the null checks in the
					// readers.
					if(m_reverseDefaultPeripheralModeCache.isEmpty()) {
						m_reverseDefaultPeripheralModeCache = null;
					}
				}
			}
		}
	}

	
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	
	@Override
	public String toString() {
		if(m_uiDisplay != null) {
			return m_uiDisplay;
		}
		
		return "<unnamed>";
	}

	@Override
	public void trackReferences() {
		// Non-primary objects keep no references.
		if(isPrimaryObject() == false) {
			return;
		}
		
		// Picks up modes that referred to this response as their default before it was loaded.
		for(PeripheralMode refDefaultPeripheralMode : PeripheralMode.getAndClearUnloadedDefaultPeripheralResponseRefs(this)) {
			addRefDefaultPeripheralMode(refDefaultPeripheralMode);
		}
		
		// Resolves the mode by key if it is not cached yet. If it is still not found, the response
		// is parked in the unloaded map; key 0 is skipped there.
		if(m_peripheralMode == null) {
			m_peripheralMode = m_dataAccess.findObject(PeripheralMode.class, m_peripheralModeId);
		}
		if(m_peripheralMode != null) {
			m_peripheralMode.addRefPeripheralResponse(this);
		} else {
			addUnloadedPeripheralModeRef(m_peripheralModeId);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		if(isPrimaryObject() == false) {
			return;
		}
		
		// Takes the cache out under the lock and nulls the field, so later adds start a fresh set.
		Collection<PeripheralMode> reverseDefaultPeripheralModeCache = new LinkedHashSet<PeripheralMode>();
		synchronized (this) {
			if(m_reverseDefaultPeripheralModeCache != null) {
				reverseDefaultPeripheralModeCache = m_reverseDefaultPeripheralModeCache;
				m_reverseDefaultPeripheralModeCache = null;
			}
		}
		
		// When unloading, each mode that used this response as its default gets this ID through
		// addUnloadedDefaultPeripheralResponseRef. Otherwise the cache is simply dropped.
		if(unloadingObject) {
			for(PeripheralMode reverseDefaultPeripheralMode : reverseDefaultPeripheralModeCache) {
				reverseDefaultPeripheralMode.addUnloadedDefaultPeripheralResponseRef(getID());
			}
		}
		
		// Detaches from the loaded mode and from any pending entry under the stored key.
		if(m_peripheralMode != null) {
			m_peripheralMode.removeRefPeripheralResponse(this);
			m_peripheralMode = null;
		}
		removeUnloadedPeripheralModeRef(m_peripheralModeId);
	}
	
	@Override
	protected void deleteCascade() {
		// Works on a snapshot array, so deletions that change the cache do not disturb the loop.
		// Modes already marked deleted are skipped.
		PeripheralMode[] m_defaultPeripheralResponsePeripheralModeList = getDefaultPeripheralModes();
		for(int index = 0; index < m_defaultPeripheralResponsePeripheralModeList.length; index++) {
			if(m_defaultPeripheralResponsePeripheralModeList[index].isDeletedObject() == false) {
				m_defaultPeripheralResponsePeripheralModeList[index].delete();
			}
		}

	}
	
    @Override
	public boolean equals(int uniqueID) {
		// Compares against this object's ID through matchObjectID.
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}
    
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof PeripheralResponse)) {
			return false;
		}

		PeripheralResponse aObject = (PeripheralResponse) thatObject;

		// Matches on either the other object's current ID or its temporary ID, so an object is
		// still equal after its temp ID has been replaced.
		if (	matchObjectID(aObject.getID()) == false
				&& matchObjectID(aObject.getObjectTempID()) == false)
		{
			return false;
		}

		return true;
	}

	// Constant, since equality may match either the temporary or the real ID
	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		
		// Replaces this object's own temp ID when the type is this class. It also replaces the
		// mode key when the type is PeripheralMode and the stored key equals that temp ID. Both
		// can apply in one call.
		if(m_objectTempID == objectTempID
			&& objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if(objectType.equals(PeripheralMode.class)
			&& m_peripheralModeId == objectTempID)
		{
			setPeripheralModeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// The saved pre-change clone is updated too. It is then untracked, because its setters may
		// have registered it with a mode.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {
		// The clone is bound to the same primary object and copies IDs as well as values.
		PeripheralResponse cloneObj = new PeripheralResponse((PeripheralResponse)m_primaryObject);
		cloneObj.fromPeripheralResponse(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		fromPeripheralResponse((PeripheralResponse)importObj, true);
	}

	public void fromPeripheralResponse(PeripheralResponse importObj, boolean copyIDs) {
		// Each setter runs, and then the source's flag overwrites the flag the setter computed.
		setFormat(importObj.getFormat());
		m_formatModified = importObj.m_formatModified;
		// The temp ID is copied before setID so setID's flag check sees it; only a positive real
		// ID is copied.
		if(copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setPeripheralModeID(importObj.getPeripheralModeID());
		m_peripheralModeIdModified = importObj.m_peripheralModeIdModified;
		setPostActionType(importObj.getPostActionType());
		m_postActionTypeModified = importObj.m_postActionTypeModified;
		setPostResponseActionParameter1(importObj.getPostResponseActionParameter1());
		m_postResponseActionParameter1Modified = importObj.m_postResponseActionParameter1Modified;
		setPostResponseActionParameter2(importObj.getPostResponseActionParameter2());
		m_postResponseActionParameter2Modified = importObj.m_postResponseActionParameter2Modified;
		setRepeatTimes(importObj.getRepeatTimes());
		m_repeatTimesModified = importObj.m_repeatTimesModified;
		setResponseIndex(importObj.getResponseIndex());
		m_responseIndexModified = importObj.m_responseIndexModified;
		// Copying from anything but the primary marks every field, so the result exports in full.
		if(importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj) {
		// On first receipt m_newObject stays true while the fields are applied, and it is reset at
		// the end.
		if(m_hasBeenReceived == false) {
			m_newObject = true;
		}

		// Only a positive ID is applied. The other fields are applied only when present, so a
		// partial message leaves the rest unchanged.
		if(importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if(importObj.contains("Format") == true) {
			setFormat(importObj.getString("Format"));
		}
		if(importObj.contains("PeripheralModeID") == true) {
			setPeripheralModeID(importObj.getInt("PeripheralModeID"));
		}
		if(importObj.contains("PostActionType") == true) {
			setPostActionType(importObj.getString("PostActionType"));
		}
		if(importObj.contains("PostResponseActionParameter1") == true) {
			setPostResponseActionParameter1(importObj.getInt("PostResponseActionParameter1"));
		}
		if(importObj.contains("PostResponseActionParameter2") == true) {
			setPostResponseActionParameter2(importObj.getInt("PostResponseActionParameter2"));
		}
		if(importObj.contains("RepeatTimes") == true) {
			setRepeatTimes(importObj.getInt("RepeatTimes"));
		}
		if(importObj.contains("ResponseIndex") == true) {
			setResponseIndex(importObj.getInt("ResponseIndex"));
		}
		// Runs after the mode key is set, so references resolve against the received key.
		trackReferences();
		
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj) {
		if(m_formatModified == true) {
			exportObj.putString("Format", m_format);
		}
		// An ID change writes both the temporary and the real ID.
		if(m_idModified == true) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if(m_peripheralModeIdModified == true) {
			exportObj.putInt("PeripheralModeID", m_peripheralModeId);
		}
		if(m_postActionTypeModified == true) {
			exportObj.putString("PostActionType", m_postActionType);
		}
		if(m_postResponseActionParameter1Modified == true) {
			exportObj.putInt("PostResponseActionParameter1", m_postResponseActionParameter1);
		}
		if(m_postResponseActionParameter2Modified == true) {
			exportObj.putInt("PostResponseActionParameter2", m_postResponseActionParameter2);
		}
		if(m_repeatTimesModified == true) {
			exportObj.putInt("RepeatTimes", m_repeatTimes);
		}
		if(m_responseIndexModified == true) {
			exportObj.putInt("ResponseIndex", m_responseIndex);
		}
	}
}
