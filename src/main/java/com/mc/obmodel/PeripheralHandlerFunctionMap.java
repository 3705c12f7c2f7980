/*
 * Models one record that holds four integer parameters and four links, each by integer id, to a
 * handler function, its subtype, its type and a peripheral. Setters pass each field through
 * checkModified into a per-field modified flag. toNetObject writes only flagged fields, while
 * fromNetObject and fromPeripheralHandlerFunctionMap fill fields back in. Each link keeps both an
 * id and a resolved object. When findObject cannot resolve the id, the primary record registers in
 * a per-link map held on the DataAccess, and the static getAndClear methods give waiting records
 * their object once it loads. Every access to those four maps locks on this class.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keys are integers, as the base constructors are told. The four links repeat one pattern: an id
 * field, a modified flag, a cached object, two setters and three unloaded-reference helpers.
 */
public class PeripheralHandlerFunctionMap extends DataObject {
	/**
	 * Creates a record keyed by an int id; newClientObject goes straight to the base class.
	 */
	public PeripheralHandlerFunctionMap(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Same as the two-argument form, but also passes the collection that holds the record.
	 */
	public PeripheralHandlerFunctionMap(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Builds a copy tied to the given primary object; cloneDataObject uses it and then copies the
	 * field values in.
	 */
	public PeripheralHandlerFunctionMap(PeripheralHandlerFunctionMap primaryObject) {
		super(primaryObject);
	}
	
	/**
	 * Returns early when the record is already modified, still new, or a copy rather than the
	 * primary object. Only the first change to a stored primary record reaches the base class and
	 * joins the given transaction.
	 */
	protected void markModified(DataTransaction joinTransaction) {
		if (isModifiedObject() || isNewObject() || !isPrimaryObject())
			return;
		
		super.markModified(joinTransaction);
		if (isReceivedObject())
			return;
	}
	
	//
	// Object Fields.
	//
	
	//Display field.
	
	protected String m_uiDisplay = null;
	
	// Field: ID.
	private int m_id = 0;
	/**
	 * Each modified flag marks its field as changed since the flags were last cleared; toNetObject
	 * writes a field only while its flag is set.
	 */
	private boolean m_idModified;
	
	// Field: Parameter1Value.
	private int m_parameter1Value = 0;
	private boolean m_parameter1ValueModified;
	
	// Field: Parameter2Value.
	private int m_parameter2Value = 0;
	private boolean m_parameter2ValueModified;
	
	// Field: Parameter3Value.
	private int m_parameter3Value = 0;
	private boolean m_parameter3ValueModified;
	
	// Field: Parameter4Value.
	private int m_parameter4Value = 0;
	private boolean m_parameter4ValueModified;
	
	// Field: PeripheralHandlerFunction.
	private int m_peripheralHandlerFunctionId = 0;
	private boolean m_peripheralHandlerFunctionIdModified;
	/**
	 * Cached object for m_peripheralHandlerFunctionId. It is null when the id is 0 or the object
	 * was not found; in that case a primary record waits in the DataAccess unloaded map instead.
	 */
	private PeripheralHandlerFunction m_peripheralHandlerFunction = null;
	
	// Field: PeripheralHandlerFunctionSubtype.
	private int m_peripheralHandlerFunctionSubtypeId = 0;
	private boolean m_peripheralHandlerFunctionSubtypeIdModified;
	/**
	 * Cached subtype; stays null until findObject or
	 * getAndClearUnloadedPeripheralHandlerFunctionSubtypeRefs supplies it.
	 */
	private PeripheralHandlerFunctionSubtype m_peripheralHandlerFunctionSubtype = null;
	
	// Field: PeripheralHandlerFunctionType.
	private int m_peripheralHandlerFunctionTypeId = 0;
	private boolean m_peripheralHandlerFunctionTypeIdModified;
	/**
	 * Cached type; stays null until findObject or
	 * getAndClearUnloadedPeripheralHandlerFunctionTypeRefs supplies it.
	 */
	private PeripheralHandlerFunctionType m_peripheralHandlerFunctionType = null;
	
	// Field: Peripheral.
	private int m_peripheralId = 0;
	private boolean m_peripheralIdModified;
	/**
	 * Cached peripheral; stays null until findObject or getAndClearUnloadedPeripheralRefs supplies
	 * it.
	 */
	private Peripheral m_peripheral = null;
	
	/**
	 * Flags every field as changed, so the next toNetObject writes all nine.
	 * fromPeripheralHandlerFunctionMap calls this after importing from any object other than the
	 * primary.
	 */
	protected void markAllModifiedFlags() {
		m_idModified = true;
		m_parameter1ValueModified = true;
		m_parameter2ValueModified = true;
		m_parameter3ValueModified = true;
		m_parameter4ValueModified = true;
		m_peripheralHandlerFunctionIdModified = true;
		m_peripheralHandlerFunctionSubtypeIdModified = true;
		m_peripheralHandlerFunctionTypeIdModified = true;
		m_peripheralIdModified = true;
	}
	
	/**
	 * Clears all nine flags; toNetObject then writes nothing until a setter records a change.
	 */
	protected void clearModifiedFlags() {
		m_idModified = false;
		m_parameter1ValueModified = false;
		m_parameter2ValueModified = false;
		m_parameter3ValueModified = false;
		m_parameter4ValueModified = false;
		m_peripheralHandlerFunctionIdModified = false;
		m_peripheralHandlerFunctionSubtypeIdModified = false;
		m_peripheralHandlerFunctionTypeIdModified = false;
		m_peripheralIdModified = false;
	}
	
	/**
	 * Goes through getID, so a record without a real id yields its temporary id as text.
	 */
	public String getIDString() {
		return String.valueOf(getID());
	}
	
	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text, and the id is
	 * then left unchanged.
	 */
	public void setIDString(String newID) {
		setID(Integer.valueOf(newID));
	}
	
	/**
	 * Same value as getID, including the temporary-id fallback.
	 */
	public int getObjectID() {
		return getID();
	}
	
	public void setObjectID(int id) {
		setID(id);
	}
	
	/**
	 * An m_id of 0 means no real id yet, so the temporary id is reported until setID stores a
	 * nonzero value.
	 */
	public int getID() {
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}
	
	/**
	 * The record is untracked before the change and tracked again after it, so tracking follows
	 * the new value. The flag is left alone only when the new id is positive, the temp id is
	 * negative and the old id is not positive. An example is 0 with temp id -2 becoming 17. Any
	 * positive id counts down m_objectIDLatch.
	 */
	public void setID(int newValue) {
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}
	
	public int getParameter1Value() {
		return m_parameter1Value;
	}
	
	/**
	 * checkModified gets the old value before it is overwritten; swapping these two lines would
	 * compare the new value with itself.
	 */
	public void setParameter1Value(int newValue) {
		m_parameter1ValueModified = checkModified(m_parameter1Value, newValue, m_parameter1ValueModified);
		m_parameter1Value = newValue;
	}
	
	public int getParameter2Value() {
		return m_parameter2Value;
	}
	
	public void setParameter2Value(int newValue) {
		m_parameter2ValueModified = checkModified(m_parameter2Value, newValue, m_parameter2ValueModified);
		m_parameter2Value = newValue;
	}
	
	public int getParameter3Value() {
		return m_parameter3Value;
	}
	
	public void setParameter3Value(int newValue) {
		m_parameter3ValueModified = checkModified(m_parameter3Value, newValue, m_parameter3ValueModified);
		m_parameter3Value = newValue;
	}
	
	public int getParameter4Value() {
		return m_parameter4Value;
	}
	
	public void setParameter4Value(int newValue) {
		m_parameter4ValueModified = checkModified(m_parameter4Value, newValue, m_parameter4ValueModified);
		m_parameter4Value = newValue;
	}
	
	/**
	 * Prefers the cached object's id, which can differ from the stored id after that object swaps
	 * a temporary id for a real one. Otherwise it returns the stored id, 0 when unset.
	 */
	public int getPeripheralHandlerFunctionID() {
		if (m_peripheralHandlerFunction != null)
			return m_peripheralHandlerFunction.getID();
		return m_peripheralHandlerFunctionId;
	}
	
	/**
	 * Resolves the id first. checkModified is skipped only when the new id is positive, the stored
	 * id is negative and the same object resolves. For example, stored -5 replaced by 42 for the
	 * same loaded function is not counted as a change. The back-reference then moves from the old
	 * object to the new one, and the entry under the old id is dropped.
	 */
	public void setPeripheralHandlerFunctionID(int newValue) {
		PeripheralHandlerFunction newObj = m_dataAccess.findObject(PeripheralHandlerFunction.class, newValue);
		// Any negative stored id counts; for example -5 to 42 where findObject returns a different
		// object still recomputes the flag.
		if ((newValue <= 0) || (m_peripheralHandlerFunctionId >= 0) || (newObj != m_peripheralHandlerFunction))
			m_peripheralHandlerFunctionIdModified = checkModified(m_peripheralHandlerFunctionId, newValue, m_peripheralHandlerFunctionIdModified);
		// Only removed when the object really changes, so setting the same id again leaves the old
		// object's back-reference in place before it is re-added below.
		if ((m_peripheralHandlerFunction != null) && (m_peripheralHandlerFunction != newObj))
			m_peripheralHandlerFunction.removeRefPeripheralHandlerFunctionMap(this);
		if (newValue != m_peripheralHandlerFunctionId)
			removeUnloadedPeripheralHandlerFunctionRef(m_peripheralHandlerFunctionId);
		// If the object is not loaded, addUnloadedPeripheralHandlerFunctionRef also nulls the
		// cache. For id 0 it registers nothing, so clearing the link leaves no waiting entry.
		if (newObj != null) {
			newObj.addRefPeripheralHandlerFunctionMap(this);
			removeUnloadedPeripheralHandlerFunctionRef(newValue);
		} else {
			addUnloadedPeripheralHandlerFunctionRef(newValue);
		}
		// The id field is written last; the removal above read the old id from it.
		m_peripheralHandlerFunction = newObj;
		m_peripheralHandlerFunctionId = newValue;
	}
	
	/**
	 * Returns the cached object only and never looks the id up, so it gives null while the
	 * function is unloaded even though the id is set.
	 */
	public PeripheralHandlerFunction getPeripheralHandlerFunction() {
		if (m_peripheralHandlerFunction != null)
			return m_peripheralHandlerFunction;
		return null;
	}
	
	/**
	 * Takes the id from the object itself, which may still be a temporary id; null stores id 0.
	 * Unlike the id setter, this one needs no findObject call because the object is given.
	 */
	public void setPeripheralHandlerFunction(PeripheralHandlerFunction newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID <= 0) || (m_peripheralHandlerFunctionId >= 0) || (newValue != m_peripheralHandlerFunction))
			m_peripheralHandlerFunctionIdModified = checkModified(m_peripheralHandlerFunctionId, newID, m_peripheralHandlerFunctionIdModified);
		
		if ((m_peripheralHandlerFunction != null) && (m_peripheralHandlerFunction != newValue))
			m_peripheralHandlerFunction.removeRefPeripheralHandlerFunctionMap(this);
		if (m_peripheralHandlerFunctionId != newID)
			removeUnloadedPeripheralHandlerFunctionRef(m_peripheralHandlerFunctionId);
		
		m_peripheralHandlerFunctionId = newID;
		if (newValue != null) {
			newValue.addRefPeripheralHandlerFunctionMap(this);
			removeUnloadedPeripheralHandlerFunctionRef(newID);
		} else {
			// Reached only for null, so the call passes 0 and merely clears the cache without
			// registering.
			addUnloadedPeripheralHandlerFunctionRef(newID);
		}
		m_peripheralHandlerFunction = newValue;
		
	}
	
	//Records this object as referencing a PeripheralHandlerFunction that is not loaded yet.
	//The references are kept on the DataAccess; calls to add/remove/getAndClear
	//synchronize on the PeripheralHandlerFunctionMap class.
	void addUnloadedPeripheralHandlerFunctionRef(int refPeripheralHandlerFunctionID) {
		m_peripheralHandlerFunction = null;
		if (refPeripheralHandlerFunctionID == 0)
			return;
		// Copies never register; only the primary record waits for the load.
		if (!isPrimaryObject())
			return;
		// The map sits on the DataAccess but the lock is the class object, so every DataAccess
		// instance shares this one lock for these maps.
		synchronized(PeripheralHandlerFunctionMap.class) {
			// Created lazily and nulled again when empty, so null means no record waits for any
			// function.
			if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs == null)
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs = new HashMap<Integer, Set<PeripheralHandlerFunctionMap>>();
			if (!m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.containsKey(refPeripheralHandlerFunctionID))
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.put(refPeripheralHandlerFunctionID, new LinkedHashSet<PeripheralHandlerFunctionMap>());
			m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.get(refPeripheralHandlerFunctionID).add(this);
		}
	}
	
	/**
	 * Reads the map once without the lock as a quick exit, then checks again inside the lock,
	 * since another thread may have nulled it. Removing the last record under an id drops the key;
	 * dropping the last key nulls the map. For example, one record waiting on 9 leaves the map
	 * null.
	 */
	private void removeUnloadedPeripheralHandlerFunctionRef(int refPeripheralHandlerFunctionID) {
		if (refPeripheralHandlerFunctionID == 0)
			return;
		if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs == null)
			return;
		synchronized(PeripheralHandlerFunctionMap.class) {
			if ((m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs != null) && (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.containsKey(refPeripheralHandlerFunctionID))) {
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.get(refPeripheralHandlerFunctionID).remove(this);
				if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.get(refPeripheralHandlerFunctionID).isEmpty())
					m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.remove(refPeripheralHandlerFunctionID);
				if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.isEmpty())
					m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs = null;
			}
		}
	}
	
	//Called with a now loaded PeripheralHandlerFunction; connects and returns the maps
	//that referenced it while it was unloaded.
	static Collection<PeripheralHandlerFunctionMap> getAndClearUnloadedPeripheralHandlerFunctionRefs(PeripheralHandlerFunction loadedPeripheralHandlerFunction) {
		// Id and DataAccess come from the loaded object, so only waiters in that object's own
		// DataAccess are found.
		int loadedPeripheralHandlerFunctionID = loadedPeripheralHandlerFunction.getID();
		DataAccess dataAccess = loadedPeripheralHandlerFunction.getDataAccess();
		synchronized(PeripheralHandlerFunctionMap.class) {
			if ((dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs == null) || !dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.containsKey(loadedPeripheralHandlerFunctionID))
				return new LinkedHashSet<PeripheralHandlerFunctionMap>();
			// Removing the key hands the whole set to the caller. Records that register under this
			// id later start a new set.
			Set<PeripheralHandlerFunctionMap> refPeripheralHandlerFunctionMaps = dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.remove(loadedPeripheralHandlerFunctionID);
			if (dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs.isEmpty())
				dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionRefs = null;
			// Only the cached pointer is filled in. The stored id is untouched, and no
			// back-reference is added to the loaded object here.
			for (PeripheralHandlerFunctionMap currPeripheralHandlerFunctionMap : refPeripheralHandlerFunctionMaps) {
				currPeripheralHandlerFunctionMap.m_peripheralHandlerFunction = loadedPeripheralHandlerFunction;
			}
			return refPeripheralHandlerFunctionMaps;
		}
	}
	
	/**
	 * Cached subtype's id first, stored id otherwise, as for the function link.
	 */
	public int getPeripheralHandlerFunctionSubtypeID() {
		if (m_peripheralHandlerFunctionSubtype != null)
			return m_peripheralHandlerFunctionSubtype.getID();
		return m_peripheralHandlerFunctionSubtypeId;
	}
	
	/**
	 * Same steps as setPeripheralHandlerFunctionID on the subtype link. For example, stored 3
	 * changed to 8 when subtype 8 is not loaded recomputes the flag, and the old subtype loses its
	 * back-reference. Any entry under 3 is dropped, and the record waits under 8.
	 */
	public void setPeripheralHandlerFunctionSubtypeID(int newValue) {
		PeripheralHandlerFunctionSubtype newObj = m_dataAccess.findObject(PeripheralHandlerFunctionSubtype.class, newValue);
		if ((newValue <= 0) || (m_peripheralHandlerFunctionSubtypeId >= 0) || (newObj != m_peripheralHandlerFunctionSubtype))
			m_peripheralHandlerFunctionSubtypeIdModified = checkModified(m_peripheralHandlerFunctionSubtypeId, newValue, m_peripheralHandlerFunctionSubtypeIdModified);
		if ((m_peripheralHandlerFunctionSubtype != null) && (m_peripheralHandlerFunctionSubtype != newObj))
			m_peripheralHandlerFunctionSubtype.removeRefPeripheralHandlerFunctionMap(this);
		if (newValue != m_peripheralHandlerFunctionSubtypeId)
			removeUnloadedPeripheralHandlerFunctionSubtypeRef(m_peripheralHandlerFunctionSubtypeId);
		if (newObj != null) {
			newObj.addRefPeripheralHandlerFunctionMap(this);
			removeUnloadedPeripheralHandlerFunctionSubtypeRef(newValue);
		} else {
			addUnloadedPeripheralHandlerFunctionSubtypeRef(newValue);
		}
		m_peripheralHandlerFunctionSubtype = newObj;
		m_peripheralHandlerFunctionSubtypeId = newValue;
	}
	
	/**
	 * Cached object only; null while the id is unset or its subtype is not loaded.
	 */
	public PeripheralHandlerFunctionSubtype getPeripheralHandlerFunctionSubtype() {
		if (m_peripheralHandlerFunctionSubtype != null)
			return m_peripheralHandlerFunctionSubtype;
		return null;
	}
	
	/**
	 * Null stores id 0 and clears the cache through
	 * addUnloadedPeripheralHandlerFunctionSubtypeRef(0), which registers nothing.
	 */
	public void setPeripheralHandlerFunctionSubtype(PeripheralHandlerFunctionSubtype newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID <= 0) || (m_peripheralHandlerFunctionSubtypeId >= 0) || (newValue != m_peripheralHandlerFunctionSubtype))
			m_peripheralHandlerFunctionSubtypeIdModified = checkModified(m_peripheralHandlerFunctionSubtypeId, newID, m_peripheralHandlerFunctionSubtypeIdModified);
		
		if ((m_peripheralHandlerFunctionSubtype != null) && (m_peripheralHandlerFunctionSubtype != newValue))
			m_peripheralHandlerFunctionSubtype.removeRefPeripheralHandlerFunctionMap(this);
		if (m_peripheralHandlerFunctionSubtypeId != newID)
			removeUnloadedPeripheralHandlerFunctionSubtypeRef(m_peripheralHandlerFunctionSubtypeId);
		
		m_peripheralHandlerFunctionSubtypeId = newID;
		if (newValue != null) {
			newValue.addRefPeripheralHandlerFunctionMap(this);
			removeUnloadedPeripheralHandlerFunctionSubtypeRef(newID);
		} else {
			addUnloadedPeripheralHandlerFunctionSubtypeRef(newID);
		}
		m_peripheralHandlerFunctionSubtype = newValue;
		
	}
	
	//Records this object as referencing a PeripheralHandlerFunctionSubtype that is not loaded yet.
	//The references are kept on the DataAccess; calls to add/remove/getAndClear
	//synchronize on the PeripheralHandlerFunctionMap class.
	void addUnloadedPeripheralHandlerFunctionSubtypeRef(int refPeripheralHandlerFunctionSubtypeID) {
		m_peripheralHandlerFunctionSubtype = null;
		if (refPeripheralHandlerFunctionSubtypeID == 0)
			return;
		if (!isPrimaryObject())
			return;
		synchronized(PeripheralHandlerFunctionMap.class) {
			if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs == null)
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs = new HashMap<Integer, Set<PeripheralHandlerFunctionMap>>();
			if (!m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.containsKey(refPeripheralHandlerFunctionSubtypeID))
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.put(refPeripheralHandlerFunctionSubtypeID, new LinkedHashSet<PeripheralHandlerFunctionMap>());
			m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.get(refPeripheralHandlerFunctionSubtypeID).add(this);
		}
	}
	
	/**
	 * Same double-checked removal and pruning as for the function link.
	 */
	private void removeUnloadedPeripheralHandlerFunctionSubtypeRef(int refPeripheralHandlerFunctionSubtypeID) {
		if (refPeripheralHandlerFunctionSubtypeID == 0)
			return;
		if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs == null)
			return;
		synchronized(PeripheralHandlerFunctionMap.class) {
			if ((m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs != null) && (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.containsKey(refPeripheralHandlerFunctionSubtypeID))) {
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.get(refPeripheralHandlerFunctionSubtypeID).remove(this);
				if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.get(refPeripheralHandlerFunctionSubtypeID).isEmpty())
					m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.remove(refPeripheralHandlerFunctionSubtypeID);
				if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.isEmpty())
					m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs = null;
			}
		}
	}
	
	//Called with a now loaded PeripheralHandlerFunctionSubtype; connects and returns the maps
	//that referenced it while it was unloaded.
	static Collection<PeripheralHandlerFunctionMap> getAndClearUnloadedPeripheralHandlerFunctionSubtypeRefs(PeripheralHandlerFunctionSubtype loadedPeripheralHandlerFunctionSubtype) {
		// Called with a subtype that has just loaded; the returned records now point at it.
		int loadedPeripheralHandlerFunctionSubtypeID = loadedPeripheralHandlerFunctionSubtype.getID();
		DataAccess dataAccess = loadedPeripheralHandlerFunctionSubtype.getDataAccess();
		synchronized(PeripheralHandlerFunctionMap.class) {
			if ((dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs == null) || !dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.containsKey(loadedPeripheralHandlerFunctionSubtypeID))
				return new LinkedHashSet<PeripheralHandlerFunctionMap>();
			Set<PeripheralHandlerFunctionMap> refPeripheralHandlerFunctionMaps = dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.remove(loadedPeripheralHandlerFunctionSubtypeID);
			if (dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs.isEmpty())
				dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionSubtypeRefs = null;
			for (PeripheralHandlerFunctionMap currPeripheralHandlerFunctionMap : refPeripheralHandlerFunctionMaps) {
				currPeripheralHandlerFunctionMap.m_peripheralHandlerFunctionSubtype = loadedPeripheralHandlerFunctionSubtype;
			}
			return refPeripheralHandlerFunctionMaps;
		}
	}
	
	/**
	 * Cached type's id first, stored id otherwise.
	 */
	public int getPeripheralHandlerFunctionTypeID() {
		if (m_peripheralHandlerFunctionType != null)
			return m_peripheralHandlerFunctionType.getID();
		return m_peripheralHandlerFunctionTypeId;
	}
	
	/**
	 * Same steps as the other id setters. The flag stays untouched only for a negative stored id
	 * becoming a positive one that resolves to the same type.
	 */
	public void setPeripheralHandlerFunctionTypeID(int newValue) {
		PeripheralHandlerFunctionType newObj = m_dataAccess.findObject(PeripheralHandlerFunctionType.class, newValue);
		if ((newValue <= 0) || (m_peripheralHandlerFunctionTypeId >= 0) || (newObj != m_peripheralHandlerFunctionType))
			m_peripheralHandlerFunctionTypeIdModified = checkModified(m_peripheralHandlerFunctionTypeId, newValue, m_peripheralHandlerFunctionTypeIdModified);
		if ((m_peripheralHandlerFunctionType != null) && (m_peripheralHandlerFunctionType != newObj))
			m_peripheralHandlerFunctionType.removeRefPeripheralHandlerFunctionMap(this);
		if (newValue != m_peripheralHandlerFunctionTypeId)
			removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		if (newObj != null) {
			newObj.addRefPeripheralHandlerFunctionMap(this);
			removeUnloadedPeripheralHandlerFunctionTypeRef(newValue);
		} else {
			addUnloadedPeripheralHandlerFunctionTypeRef(newValue);
		}
		m_peripheralHandlerFunctionType = newObj;
		m_peripheralHandlerFunctionTypeId = newValue;
	}
	
	/**
	 * Cached object only; null while the type is unloaded.
	 */
	public PeripheralHandlerFunctionType getPeripheralHandlerFunctionType() {
		if (m_peripheralHandlerFunctionType != null)
			return m_peripheralHandlerFunctionType;
		return null;
	}
	
	/**
	 * Null stores id 0. A given type's id is stored even when negative, and it is then matched by
	 * updateObjectID once that type gets a real id.
	 */
	public void setPeripheralHandlerFunctionType(PeripheralHandlerFunctionType newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID <= 0) || (m_peripheralHandlerFunctionTypeId >= 0) || (newValue != m_peripheralHandlerFunctionType))
			m_peripheralHandlerFunctionTypeIdModified = checkModified(m_peripheralHandlerFunctionTypeId, newID, m_peripheralHandlerFunctionTypeIdModified);
		
		if ((m_peripheralHandlerFunctionType != null) && (m_peripheralHandlerFunctionType != newValue))
			m_peripheralHandlerFunctionType.removeRefPeripheralHandlerFunctionMap(this);
		if (m_peripheralHandlerFunctionTypeId != newID)
			removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		
		m_peripheralHandlerFunctionTypeId = newID;
		if (newValue != null) {
			newValue.addRefPeripheralHandlerFunctionMap(this);
			removeUnloadedPeripheralHandlerFunctionTypeRef(newID);
		} else {
			addUnloadedPeripheralHandlerFunctionTypeRef(newID);
		}
		m_peripheralHandlerFunctionType = newValue;
		
	}
	
	//Records this object as referencing a PeripheralHandlerFunctionType that is not loaded yet.
	//The references are kept on the DataAccess; calls to add/remove/getAndClear
	//synchronize on the PeripheralHandlerFunctionMap class.
	void addUnloadedPeripheralHandlerFunctionTypeRef(int refPeripheralHandlerFunctionTypeID) {
		m_peripheralHandlerFunctionType = null;
		if (refPeripheralHandlerFunctionTypeID == 0)
			return;
		if (!isPrimaryObject())
			return;
		synchronized(PeripheralHandlerFunctionMap.class) {
			if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs == null)
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs = new HashMap<Integer, Set<PeripheralHandlerFunctionMap>>();
			if (!m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(refPeripheralHandlerFunctionTypeID))
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.put(refPeripheralHandlerFunctionTypeID, new LinkedHashSet<PeripheralHandlerFunctionMap>());
			m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).add(this);
		}
	}
	
	/**
	 * Same double-checked removal and pruning as for the function link.
	 */
	private void removeUnloadedPeripheralHandlerFunctionTypeRef(int refPeripheralHandlerFunctionTypeID) {
		if (refPeripheralHandlerFunctionTypeID == 0)
			return;
		if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs == null)
			return;
		synchronized(PeripheralHandlerFunctionMap.class) {
			if ((m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs != null) && (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(refPeripheralHandlerFunctionTypeID))) {
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).remove(this);
				if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.get(refPeripheralHandlerFunctionTypeID).isEmpty())
					m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.remove(refPeripheralHandlerFunctionTypeID);
				if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.isEmpty())
					m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs = null;
			}
		}
	}
	
	//Called with a now loaded PeripheralHandlerFunctionType; connects and returns the maps
	//that referenced it while it was unloaded.
	static Collection<PeripheralHandlerFunctionMap> getAndClearUnloadedPeripheralHandlerFunctionTypeRefs(PeripheralHandlerFunctionType loadedPeripheralHandlerFunctionType) {
		// Called with a type that has just loaded; the returned records now point at it.
		int loadedPeripheralHandlerFunctionTypeID = loadedPeripheralHandlerFunctionType.getID();
		DataAccess dataAccess = loadedPeripheralHandlerFunctionType.getDataAccess();
		synchronized(PeripheralHandlerFunctionMap.class) {
			if ((dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs == null) || !dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.containsKey(loadedPeripheralHandlerFunctionTypeID))
				return new LinkedHashSet<PeripheralHandlerFunctionMap>();
			Set<PeripheralHandlerFunctionMap> refPeripheralHandlerFunctionMaps = dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.remove(loadedPeripheralHandlerFunctionTypeID);
			if (dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs.isEmpty())
				dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralHandlerFunctionTypeRefs = null;
			for (PeripheralHandlerFunctionMap currPeripheralHandlerFunctionMap : refPeripheralHandlerFunctionMaps) {
				currPeripheralHandlerFunctionMap.m_peripheralHandlerFunctionType = loadedPeripheralHandlerFunctionType;
			}
			return refPeripheralHandlerFunctionMaps;
		}
	}
	
	/**
	 * Cached peripheral's id first, stored id otherwise.
	 */
	public int getPeripheralID() {
		if (m_peripheral != null)
			return m_peripheral.getID();
		return m_peripheralId;
	}
	
	/**
	 * Same steps as the other id setters, applied to the peripheral link and its own unloaded map.
	 */
	public void setPeripheralID(int newValue) {
		Peripheral newObj = m_dataAccess.findObject(Peripheral.class, newValue);
		if ((newValue <= 0) || (m_peripheralId >= 0) || (newObj != m_peripheral))
			m_peripheralIdModified = checkModified(m_peripheralId, newValue, m_peripheralIdModified);
		if ((m_peripheral != null) && (m_peripheral != newObj))
			m_peripheral.removeRefPeripheralHandlerFunctionMap(this);
		if (newValue != m_peripheralId)
			removeUnloadedPeripheralRef(m_peripheralId);
		if (newObj != null) {
			newObj.addRefPeripheralHandlerFunctionMap(this);
			removeUnloadedPeripheralRef(newValue);
		} else {
			addUnloadedPeripheralRef(newValue);
		}
		m_peripheral = newObj;
		m_peripheralId = newValue;
	}
	
	/**
	 * Cached object only; null while the peripheral is unloaded.
	 */
	public Peripheral getPeripheral() {
		if (m_peripheral != null)
			return m_peripheral;
		return null;
	}
	
	/**
	 * Null stores id 0; any other peripheral gets this record as a back-reference.
	 */
	public void setPeripheral(Peripheral newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID <= 0) || (m_peripheralId >= 0) || (newValue != m_peripheral))
			m_peripheralIdModified = checkModified(m_peripheralId, newID, m_peripheralIdModified);
		
		if ((m_peripheral != null) && (m_peripheral != newValue))
			m_peripheral.removeRefPeripheralHandlerFunctionMap(this);
		if (m_peripheralId != newID)
			removeUnloadedPeripheralRef(m_peripheralId);
		
		m_peripheralId = newID;
		if (newValue != null) {
			newValue.addRefPeripheralHandlerFunctionMap(this);
			removeUnloadedPeripheralRef(newID);
		} else {
			addUnloadedPeripheralRef(newID);
		}
		m_peripheral = newValue;
		
	}
	
	//Records this object as referencing a Peripheral that is not loaded yet.
	//The references are kept on the DataAccess; calls to add/remove/getAndClear
	//synchronize on the PeripheralHandlerFunctionMap class.
	void addUnloadedPeripheralRef(int refPeripheralID) {
		m_peripheral = null;
		if (refPeripheralID == 0)
			return;
		if (!isPrimaryObject())
			return;
		synchronized(PeripheralHandlerFunctionMap.class) {
			if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs == null)
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs = new HashMap<Integer, Set<PeripheralHandlerFunctionMap>>();
			if (!m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.containsKey(refPeripheralID))
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.put(refPeripheralID, new LinkedHashSet<PeripheralHandlerFunctionMap>());
			m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.get(refPeripheralID).add(this);
		}
	}
	
	/**
	 * Same double-checked removal and pruning as for the function link.
	 */
	private void removeUnloadedPeripheralRef(int refPeripheralID) {
		if (refPeripheralID == 0)
			return;
		if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs == null)
			return;
		synchronized(PeripheralHandlerFunctionMap.class) {
			if ((m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs != null) && (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.containsKey(refPeripheralID))) {
				m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.get(refPeripheralID).remove(this);
				if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.get(refPeripheralID).isEmpty())
					m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.remove(refPeripheralID);
				if (m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.isEmpty())
					m_dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs = null;
			}
		}
	}
	
	//Called with a now loaded Peripheral; connects and returns the maps
	//that referenced it while it was unloaded.
	static Collection<PeripheralHandlerFunctionMap> getAndClearUnloadedPeripheralRefs(Peripheral loadedPeripheral) {
		// Called with a peripheral that has just loaded; the returned records now point at it.
		int loadedPeripheralID = loadedPeripheral.getID();
		DataAccess dataAccess = loadedPeripheral.getDataAccess();
		synchronized(PeripheralHandlerFunctionMap.class) {
			if ((dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs == null) || !dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.containsKey(loadedPeripheralID))
				return new LinkedHashSet<PeripheralHandlerFunctionMap>();
			Set<PeripheralHandlerFunctionMap> refPeripheralHandlerFunctionMaps = dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.remove(loadedPeripheralID);
			if (dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs.isEmpty())
				dataAccess.s_PeripheralHandlerFunctionMapUnloadedPeripheralRefs = null;
			for (PeripheralHandlerFunctionMap currPeripheralHandlerFunctionMap : refPeripheralHandlerFunctionMaps) {
				currPeripheralHandlerFunctionMap.m_peripheral = loadedPeripheral;
			}
			return refPeripheralHandlerFunctionMaps;
		}
	}
	
	
	/**
	 * Text that toString returns; null restores the "<unnamed>" fallback.
	 */
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	
	public String toString() {
		if (m_uiDisplay != null)
			return m_uiDisplay;
		return "<unnamed>";
	}
	
	/**
	 * Connects all four links for the primary record. A cached object is kept; otherwise
	 * findObject is tried. The result either gets this record as a back-reference or the record
	 * waits in that link's unloaded map. Id 0 waits for nothing.
	 */
	public void trackReferences() {
		if (!isPrimaryObject())
			return;
		if (m_peripheralHandlerFunction == null)
			m_peripheralHandlerFunction = m_dataAccess.findObject(PeripheralHandlerFunction.class, m_peripheralHandlerFunctionId);
		if (m_peripheralHandlerFunction != null)
			m_peripheralHandlerFunction.addRefPeripheralHandlerFunctionMap(this);
		else
			addUnloadedPeripheralHandlerFunctionRef(m_peripheralHandlerFunctionId);
		if (m_peripheralHandlerFunctionSubtype == null)
			m_peripheralHandlerFunctionSubtype = m_dataAccess.findObject(PeripheralHandlerFunctionSubtype.class, m_peripheralHandlerFunctionSubtypeId);
		if (m_peripheralHandlerFunctionSubtype != null)
			m_peripheralHandlerFunctionSubtype.addRefPeripheralHandlerFunctionMap(this);
		else
			addUnloadedPeripheralHandlerFunctionSubtypeRef(m_peripheralHandlerFunctionSubtypeId);
		if (m_peripheralHandlerFunctionType == null)
			m_peripheralHandlerFunctionType = m_dataAccess.findObject(PeripheralHandlerFunctionType.class, m_peripheralHandlerFunctionTypeId);
		if (m_peripheralHandlerFunctionType != null)
			m_peripheralHandlerFunctionType.addRefPeripheralHandlerFunctionMap(this);
		else
			addUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		if (m_peripheral == null)
			m_peripheral = m_dataAccess.findObject(Peripheral.class, m_peripheralId);
		if (m_peripheral != null)
			m_peripheral.addRefPeripheralHandlerFunctionMap(this);
		else
			addUnloadedPeripheralRef(m_peripheralId);
	}
	
	/**
	 * Undoes trackReferences for the primary record. Each cached object loses its back-reference
	 * and the cache is nulled, and any waiting entry under the stored id is removed. Ids stay, so
	 * trackReferences can restore the links.
	 */
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject())
			return;
		if (m_peripheralHandlerFunction != null) {
			m_peripheralHandlerFunction.removeRefPeripheralHandlerFunctionMap(this);
			m_peripheralHandlerFunction = null;
		}
		removeUnloadedPeripheralHandlerFunctionRef(m_peripheralHandlerFunctionId);
		if (m_peripheralHandlerFunctionSubtype != null) {
			m_peripheralHandlerFunctionSubtype.removeRefPeripheralHandlerFunctionMap(this);
			m_peripheralHandlerFunctionSubtype = null;
		}
		removeUnloadedPeripheralHandlerFunctionSubtypeRef(m_peripheralHandlerFunctionSubtypeId);
		if (m_peripheralHandlerFunctionType != null) {
			m_peripheralHandlerFunctionType.removeRefPeripheralHandlerFunctionMap(this);
			m_peripheralHandlerFunctionType = null;
		}
		removeUnloadedPeripheralHandlerFunctionTypeRef(m_peripheralHandlerFunctionTypeId);
		if (m_peripheral != null) {
			m_peripheral.removeRefPeripheralHandlerFunctionMap(this);
			m_peripheral = null;
		}
		removeUnloadedPeripheralRef(m_peripheralId);
	}
	
	protected void deleteCascade() {
	}
	
	/**
	 * Matches a bare id through matchObjectID in the base class.
	 */
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID))
			return true;
		return false;
	}
	
	/**
	 * Equal when matchObjectID accepts either the other record's id or its temporary id. A copy
	 * still known by a temp id can therefore equal a record that has a real id.
	 */
	public boolean equals(Object thatObject) {
		if (this == thatObject) return true;
		
		if (thatObject instanceof PeripheralHandlerFunctionMap == false) return false;
		
		PeripheralHandlerFunctionMap aObject = (PeripheralHandlerFunctionMap)thatObject;
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;
		
		return true;
	}

	/**
	 * A constant keeps hashing consistent with equals, whose ids change when a temp id is
	 * replaced; hashed collections then hold all these records in one bucket.
	 */
	public int hashCode() {
		return 0;
	}
	
	/**
	 * Applies the real id objectNewID to whatever used temporary id objectTempID for type
	 * objectType. That covers the record itself when the type is this class, and each link whose
	 * stored id equals the temp id. The update goes through the setters, so back-references and
	 * waiting entries follow. For example, Peripheral, -4, "31" turns m_peripheralId -4 into 31. A
	 * non-numeric objectNewID throws NumberFormatException.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		
		if ((m_objectTempID == objectTempID) && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if (objectType.equals(PeripheralHandlerFunction.class) && (m_peripheralHandlerFunctionId == objectTempID)) {
			setPeripheralHandlerFunctionID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if (objectType.equals(PeripheralHandlerFunctionSubtype.class) && (m_peripheralHandlerFunctionSubtypeId == objectTempID)) {
			setPeripheralHandlerFunctionSubtypeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if (objectType.equals(PeripheralHandlerFunctionType.class) && (m_peripheralHandlerFunctionTypeId == objectTempID)) {
			setPeripheralHandlerFunctionTypeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if (objectType.equals(Peripheral.class) && (m_peripheralId == objectTempID)) {
			setPeripheralID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// The field is read once into a local; the before-change snapshot gets the same id update
		// and then has its references untracked.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}
	
	/**
	 * Built around the primary object and filled with copyIDs true, so the clone carries this
	 * record's temp id, id and modified flags.
	 */
	public DataObject cloneDataObject() {
		PeripheralHandlerFunctionMap cloneObj = new PeripheralHandlerFunctionMap((PeripheralHandlerFunctionMap)m_primaryObject);
		cloneObj.fromPeripheralHandlerFunctionMap(this, true);
		return cloneObj;
	}
	
	/**
	 * Casts without a check, so a DataObject of another class throws ClassCastException.
	 */
	public void fromDataObject(DataObject importObj) {
		fromPeripheralHandlerFunctionMap((PeripheralHandlerFunctionMap)importObj, true);
	}
	
	/**
	 * Each setter runs first so links resolve and back-references move. The source's flag then
	 * overwrites the one the setter computed, so flags match the source. With copyIDs false the id
	 * and temp id stay as they are.
	 */
	public void fromPeripheralHandlerFunctionMap(PeripheralHandlerFunctionMap importObj, boolean copyIDs) {
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			// Only a positive value from getID is copied; zero or negative leaves m_id as it was.
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setParameter1Value(importObj.getParameter1Value());
		m_parameter1ValueModified = importObj.m_parameter1ValueModified;
		setParameter2Value(importObj.getParameter2Value());
		m_parameter2ValueModified = importObj.m_parameter2ValueModified;
		setParameter3Value(importObj.getParameter3Value());
		m_parameter3ValueModified = importObj.m_parameter3ValueModified;
		setParameter4Value(importObj.getParameter4Value());
		m_parameter4ValueModified = importObj.m_parameter4ValueModified;
		setPeripheralHandlerFunctionID(importObj.getPeripheralHandlerFunctionID());
		m_peripheralHandlerFunctionIdModified = importObj.m_peripheralHandlerFunctionIdModified;
		setPeripheralHandlerFunctionSubtypeID(importObj.getPeripheralHandlerFunctionSubtypeID());
		m_peripheralHandlerFunctionSubtypeIdModified = importObj.m_peripheralHandlerFunctionSubtypeIdModified;
		setPeripheralHandlerFunctionTypeID(importObj.getPeripheralHandlerFunctionTypeID());
		m_peripheralHandlerFunctionTypeIdModified = importObj.m_peripheralHandlerFunctionTypeIdModified;
		setPeripheralID(importObj.getPeripheralID());
		m_peripheralIdModified = importObj.m_peripheralIdModified;
		// Importing from any object but the primary marks every field changed, replacing the
		// copied flags; importing from the primary keeps them.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}
	
	/**
	 * On first receipt the record counts as new while fields are applied. Both the new and
	 * received flags are settled at the end, so a later message does not mark it new again.
	 */
	public void fromNetObject(NetObject importObj) {
		if (m_hasBeenReceived == false)
			m_newObject = true;
		// ID is read without a contains check, and only a positive value replaces the id.
		if ((importObj.getInt("ID") > 0))
			setID(importObj.getInt("ID"));
		// Every other field is applied only when its key is present, so a partial message leaves
		// the missing fields as they were.
		if (importObj.contains("Parameter1Value"))
			setParameter1Value(importObj.getInt("Parameter1Value"));
		if (importObj.contains("Parameter2Value"))
			setParameter2Value(importObj.getInt("Parameter2Value"));
		if (importObj.contains("Parameter3Value"))
			setParameter3Value(importObj.getInt("Parameter3Value"));
		if (importObj.contains("Parameter4Value"))
			setParameter4Value(importObj.getInt("Parameter4Value"));
		if (importObj.contains("PeripheralHandlerFunctionID"))
			setPeripheralHandlerFunctionID(importObj.getInt("PeripheralHandlerFunctionID"));
		if (importObj.contains("PeripheralHandlerFunctionSubtypeID"))
			setPeripheralHandlerFunctionSubtypeID(importObj.getInt("PeripheralHandlerFunctionSubtypeID"));
		if (importObj.contains("PeripheralHandlerFunctionTypeID"))
			setPeripheralHandlerFunctionTypeID(importObj.getInt("PeripheralHandlerFunctionTypeID"));
		if (importObj.contains("PeripheralID"))
			setPeripheralID(importObj.getInt("PeripheralID"));
		// Connects any link the setters left unresolved, for example a stored id whose object
		// loaded after it was set.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	/**
	 * Writes only flagged fields and leaves the flags set; nothing here clears them.
	 */
	public void toNetObject(NetObject exportObj) {
		if (m_idModified) {
			// TempID goes out with ID in the same message, so both identities of the record travel
			// together.
			exportObj.putInt("TempID", m_objectTempID);
			// The raw m_id is sent, not getID, so an unassigned id goes out as 0 beside the temp
			// id.
			exportObj.putInt("ID", m_id);
		}
		if (m_parameter1ValueModified)
			exportObj.putInt("Parameter1Value", m_parameter1Value);
		if (m_parameter2ValueModified)
			exportObj.putInt("Parameter2Value", m_parameter2Value);
		if (m_parameter3ValueModified)
			exportObj.putInt("Parameter3Value", m_parameter3Value);
		if (m_parameter4ValueModified)
			exportObj.putInt("Parameter4Value", m_parameter4Value);
		if (m_peripheralHandlerFunctionIdModified)
			exportObj.putInt("PeripheralHandlerFunctionID", m_peripheralHandlerFunctionId);
		if (m_peripheralHandlerFunctionSubtypeIdModified)
			exportObj.putInt("PeripheralHandlerFunctionSubtypeID", m_peripheralHandlerFunctionSubtypeId);
		if (m_peripheralHandlerFunctionTypeIdModified)
			exportObj.putInt("PeripheralHandlerFunctionTypeID", m_peripheralHandlerFunctionTypeId);
		if (m_peripheralIdModified)
			exportObj.putInt("PeripheralID", m_peripheralId);
	}
}
