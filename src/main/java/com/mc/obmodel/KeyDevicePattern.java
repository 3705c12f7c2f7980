/*
 * Holds a key device pattern record: an integer ID, an orientation, a pattern string and three
 * references, one to a DeviceType by int ID and one each to a KeyMode and a KeyVirtual by string
 * ID. Each reference setter keeps three things in step: the cached target object, the target's
 * back-reference set, and a map on DataAccess of patterns waiting for a target that is not loaded
 * yet. When a target loads, the matching getAndClear method hands back its waiting patterns and
 * points them at it. Per-field modified flags make toNetObject send only changed fields.
 * fromNetObject applies incoming fields and then calls trackReferences.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Model object for a Key Device Pattern.
 */
@SuppressWarnings("serial")
public class KeyDevicePattern extends DataObject {

	/**
	 * Only a primary object that is neither already modified nor new passes the change on to the
	 * superclass; clones, new objects and already-modified objects are left as they are.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		if (!isModifiedObject() && !isNewObject()) {
			if (isPrimaryObject()) {
				super.markModified(joinTransaction);
				if (!isReceivedObject()) {
				}
			}
		}
	}

	/**
	 * Both constructors give the superclass an INT key type, matching the int ID held in m_id.
	 */
	public KeyDevicePattern(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public KeyDevicePattern(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Initialize a new KeyDevicePattern object as a clone of an existing primary object.
	 */
	public KeyDevicePattern(KeyDevicePattern primaryObject) {
		super(primaryObject);
	}

	/**
	 * Text returned by toString once setUIDisplay has supplied it; while it is null, toString
	 * returns "<unnamed>".
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each reference keeps the raw ID, which is sent to the server, beside the cached object,
	 * which is null while the target is not loaded.
	 */
	private int m_deviceTypeId = 0;
	private boolean m_deviceTypeIdModified;
	private DeviceType m_deviceType = null;

	private int m_id = 0;
	private boolean m_idModified;

	private String m_keyModeId = null;
	private boolean m_keyModeIdModified;
	private KeyMode m_keyMode = null;

	private String m_keyVirtualId = null;
	private boolean m_keyVirtualIdModified;
	private KeyVirtual m_keyVirtual = null;

	private int m_orientation = 0;
	private boolean m_orientationModified;

	private String m_pattern = null;
	private boolean m_patternModified;

	/**
	 * Setting every flag makes the next toNetObject send all fields, not just the changed ones.
	 */
	@Override protected void markAllModifiedFlags() {
		m_deviceTypeIdModified = true;
		m_idModified = true;
		m_keyModeIdModified = true;
		m_keyVirtualIdModified = true;
		m_orientationModified = true;
		m_patternModified = true;
	}

	@Override protected void clearModifiedFlags() {
		m_deviceTypeIdModified = false;
		m_idModified = false;
		m_keyModeIdModified = false;
		m_keyVirtualIdModified = false;
		m_orientationModified = false;
		m_patternModified = false;
	}

	@Override
	public String getIDString() {
		// Uses getID, so an object with no real ID yet yields its temporary ID as text.
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException on text that is not a decimal integer.
		setID(Integer.valueOf(newID));
	}

	/**
	 * Prefers the linked object's ID, so after the DeviceType swaps its temporary ID for a server
	 * ID, this returns the new value even while m_deviceTypeId still holds the old one.
	 */
	public int getDeviceTypeID() {
		if (m_deviceType != null) {
			return m_deviceType.getID();	//Allow ID object to sync up with current object
		} else {
			return m_deviceTypeId;
		}
	}

	/**
	 * Looks up the target first, then moves the back-reference and the pending entry from the old
	 * ID to the new one, and stores both the object and the ID last.
	 */
	public void setDeviceTypeID(int newValue) {
		DeviceType newObj = m_dataAccess.findObject(DeviceType.class, newValue);

		// Example: stored ID is -5 and the linked DeviceType now reports 42; setDeviceTypeID(42)
		// finds that same object, so the modified flag is left alone rather than set by the change
		// from -5 to 42.
		if (newValue > 0 && m_deviceTypeId < 0 && newObj == m_deviceType) {
			//ignore - don't overwrite new object's ID with existing object's ID
		} else {
			m_deviceTypeIdModified = checkModified(m_deviceTypeId, newValue, m_deviceTypeIdModified);
		}
		// The back-reference is dropped only when the target really changes; re-setting the same
		// object keeps its entry.
		if (m_deviceType != null && m_deviceType != newObj) {
			m_deviceType.removeRefKeyDevicePattern(this);
		}
		// Clears this pattern from the waiting list of the old ID so that a later load of that
		// target does not link it back.
		if (newValue != m_deviceTypeId) {
			removeUnloadedDeviceTypeRef(m_deviceTypeId);
		}
		// A found target gets a back-reference and no pending entry; a missing one is recorded as
		// pending under the new ID, where zero is skipped.
		if (newObj != null) {
			newObj.addRefKeyDevicePattern(this);
			removeUnloadedDeviceTypeRef(newValue);
		} else {
			addUnloadedDeviceTypeRef(newValue);
		}
		m_deviceType = newObj;
		m_deviceTypeId = newValue;
	}

	public DeviceType getDeviceType() {
		if (m_deviceType != null) {
			return m_deviceType;
		} else {
			return null;
		}
	}

	/**
	 * A null argument maps to ID 0, which unlinks the reference and records nothing as pending.
	 */
	public void setDeviceType(DeviceType newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID > 0 && m_deviceTypeId < 0 && newValue == m_deviceType) {
			//ignore - don't overwrite new object's ID with existing object's ID
		} else {
			m_deviceTypeIdModified = checkModified(m_deviceTypeId, newID, m_deviceTypeIdModified);
		}
		if (m_deviceType != null && m_deviceType != newValue) {
			m_deviceType.removeRefKeyDevicePattern(this);
		}
		if (m_deviceTypeId != newID) {
			removeUnloadedDeviceTypeRef(m_deviceTypeId);
		}
		m_deviceTypeId = newID;
		if (newValue != null) {
			newValue.addRefKeyDevicePattern(this);
			removeUnloadedDeviceTypeRef(newID);
		} else {
			addUnloadedDeviceTypeRef(newID);
		}
		m_deviceType = newValue;
	}

	/**
	 * Always clears the cached object. Only a primary object with a non-zero ID is queued, so
	 * clones never enter the shared map. The map and each per-ID set are created on first use.
	 */
	void addUnloadedDeviceTypeRef(int refDeviceTypeID) {
		m_deviceType = null;
		if (refDeviceTypeID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}

		synchronized (KeyDevicePattern.class) {
			if (m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs == null) {
				m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) {
				m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.put(refDeviceTypeID, new LinkedHashSet<KeyDevicePattern>());
			}
			m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.get(refDeviceTypeID).add(this);
		}
	}

	/**
	 * The first null check runs without the lock as a quick exit; the check is repeated inside the
	 * lock because another thread may have set the map to null in between. Empty sets and an empty
	 * map are removed, so the map exists only while something is pending.
	 */
	private void removeUnloadedDeviceTypeRef(int refDeviceTypeID) {
		if (refDeviceTypeID == 0) {
			return;
		}
		if (m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs == null) {
			return;
		}

		synchronized (KeyDevicePattern.class) {
			if (m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs != null) {

				if (m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) {
					m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.get(refDeviceTypeID).remove(this);
					if (m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.get(refDeviceTypeID).isEmpty()) {
						m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.remove(refDeviceTypeID);
					}
					if (m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.isEmpty()) {
						m_dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Called with a DeviceType that has just loaded; removes the waiting set for its ID and sets
	 * each pattern's cached object to it. Back-references are not added here. If nothing is
	 * waiting it returns a new empty set, never null.
	 */
	static Collection<KeyDevicePattern> getAndClearUnloadedDeviceTypeRefs(DeviceType loadedDeviceType) {
		int loadedDeviceTypeID = loadedDeviceType.getID();
		DataAccess dataAccess = loadedDeviceType.getDataAccess();
		synchronized (KeyDevicePattern.class) {
			if (dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs == null ||
					!dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.containsKey(loadedDeviceTypeID)) {
				return new LinkedHashSet<>();
			}

			Set<KeyDevicePattern> refKeyDevicePatterns = dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.remove(loadedDeviceTypeID);
			if (dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs.isEmpty()) {
				dataAccess.s_KeyDevicePatternUnloadedDeviceTypeRefs = null;
			}

			for (KeyDevicePattern currKeyDevicePattern : refKeyDevicePatterns) {
				currKeyDevicePattern.m_deviceType = loadedDeviceType;
			}

			return refKeyDevicePatterns;
		}
	}

	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * A zero ID means no ID has been assigned yet.
	 */
	public int getID() {
		if (m_id == 0) {
			//No valid ID yet - Return temp ID, so that duplicate objects can still be managed in the same collection.
			return getObjectTempID();
		}
		return m_id;
	}

	public void setID(int newValue) {
		// The tracker is keyed by ID, so the object is untracked before the ID changes and tracked
		// again under the new value at the end.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();			//Remove ID from tracker before ID gets updated.
		}

		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {	//Receiving new object from server
			//ignore - don't overwrite new object's ID with existing object's ID
		} else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;
		// A positive ID releases anything waiting on the ID latch.
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		}

		trackObject();
	}

	public String getKeyModeID() {
		if (m_keyMode != null) {
			return m_keyMode.getID();	//Allow ID object to sync up with current object
		} else {
			return m_keyModeId;
		}
	}

	/**
	 * Works like setDeviceTypeID, but a null or empty ID counts as unset instead of zero or
	 * negative.
	 */
	public void setKeyModeID(String newValue) {
		KeyMode newObj = m_dataAccess.findObject(KeyMode.class, newValue);

		// Example: stored ID is null and the linked KeyMode now reports "A"; setKeyModeID("A")
		// finds that same object, so the flag is not raised.
		if (newValue != null && newValue.length() > 0 && (m_keyModeId == null || m_keyModeId.isEmpty()) && newObj != null && newObj == m_keyMode) {
			//ignore - don't overwrite new object's ID with existing object's ID
		} else {
			m_keyModeIdModified = checkModified(m_keyModeId, newValue, m_keyModeIdModified);
		}
		if (m_keyMode != null && m_keyMode != newObj) {
			m_keyMode.removeRefKeyDevicePattern(this);
		}
		if (newValue != m_keyModeId) {
			removeUnloadedKeyModeRef(m_keyModeId);
		}
		if (newObj != null) {
			newObj.addRefKeyDevicePattern(this);
			removeUnloadedKeyModeRef(newValue);
		} else {
			addUnloadedKeyModeRef(newValue);
		}
		m_keyMode = newObj;
		m_keyModeId = newValue;
	}

	public KeyMode getKeyMode() {
		if (m_keyMode != null) {
			return m_keyMode;
		} else {
			return null;
		}
	}

	/**
	 * A null argument gives a null ID, which unlinks the reference and queues nothing.
	 */
	public void setKeyMode(KeyMode newValue) {
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}
		if (newID != null && newID.length() > 0 && (m_keyModeId == null || m_keyModeId.isEmpty()) && newValue == m_keyMode) {
			//ignore - don't overwrite new object's ID with existing object's ID
		} else {
			m_keyModeIdModified = checkModified(m_keyModeId, newID, m_keyModeIdModified);
		}
		if (m_keyMode != null && m_keyMode != newValue) {
			m_keyMode.removeRefKeyDevicePattern(this);
		}
		if (m_keyModeId != newID) {
			removeUnloadedKeyModeRef(m_keyModeId);
		}
		m_keyModeId = newID;
		if (newValue != null) {
			newValue.addRefKeyDevicePattern(this);
			removeUnloadedKeyModeRef(newID);
		} else {
			addUnloadedKeyModeRef(newID);
		}
		m_keyMode = newValue;
	}

	/**
	 * Same rules as addUnloadedDeviceTypeRef: the cache is always cleared, and a null ID or a
	 * non-primary object is never queued.
	 */
	void addUnloadedKeyModeRef(String refKeyModeID) {
		m_keyMode = null;
		if (refKeyModeID == null) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}

		synchronized (KeyDevicePattern.class) {
			if (m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs == null) {
				m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.containsKey(refKeyModeID)) {
				m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.put(refKeyModeID, new LinkedHashSet<KeyDevicePattern>());
			}
			m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.get(refKeyModeID).add(this);
		}
	}

	/**
	 * Uses the same lock as the other maps; the unlocked null check is repeated inside the lock.
	 */
	private void removeUnloadedKeyModeRef(String refKeyModeID) {
		if (refKeyModeID == null) {
			return;
		}
		if (m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs == null) {
			return;
		}

		synchronized (KeyDevicePattern.class) {
			if (m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs != null) {

				if (m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.containsKey(refKeyModeID)) {
					m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.get(refKeyModeID).remove(this);
					if (m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.get(refKeyModeID).isEmpty()) {
						m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.remove(refKeyModeID);
					}
					if (m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.isEmpty()) {
						m_dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Same hand-over as getAndClearUnloadedDeviceTypeRefs, keyed by the KeyMode's string ID.
	 */
	static Collection<KeyDevicePattern> getAndClearUnloadedKeyModeRefs(KeyMode loadedKeyMode) {
		String loadedKeyModeID = loadedKeyMode.getID();
		DataAccess dataAccess = loadedKeyMode.getDataAccess();
		synchronized (KeyDevicePattern.class) {
			if (dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs == null ||
					!dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.containsKey(loadedKeyModeID)) {
				return new LinkedHashSet<>();
			}

			Set<KeyDevicePattern> refKeyDevicePatterns = dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.remove(loadedKeyModeID);
			if (dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs.isEmpty()) {
				dataAccess.s_KeyDevicePatternUnloadedKeyModeRefs = null;
			}

			for (KeyDevicePattern currKeyDevicePattern : refKeyDevicePatterns) {
				currKeyDevicePattern.m_keyMode = loadedKeyMode;
			}

			return refKeyDevicePatterns;
		}
	}

	public String getKeyVirtualID() {
		if (m_keyVirtual != null) {
			return m_keyVirtual.getID();	//Allow ID object to sync up with current object
		} else {
			return m_keyVirtualId;
		}
	}

	/**
	 * Same flow as setKeyModeID, applied to the KeyVirtual reference and its own pending map.
	 */
	public void setKeyVirtualID(String newValue) {
		KeyVirtual newObj = m_dataAccess.findObject(KeyVirtual.class, newValue);

		// Skips the flag when a freshly assigned ID arrives for the KeyVirtual that is already
		// linked.
		if (newValue != null && newValue.length() > 0 && (m_keyVirtualId == null || m_keyVirtualId.isEmpty()) && newObj != null && newObj == m_keyVirtual) {
			//ignore - don't overwrite new object's ID with existing object's ID
		} else {
			m_keyVirtualIdModified = checkModified(m_keyVirtualId, newValue, m_keyVirtualIdModified);
		}
		if (m_keyVirtual != null && m_keyVirtual != newObj) {
			m_keyVirtual.removeRefKeyDevicePattern(this);
		}
		if (newValue != m_keyVirtualId) {
			removeUnloadedKeyVirtualRef(m_keyVirtualId);
		}
		if (newObj != null) {
			newObj.addRefKeyDevicePattern(this);
			removeUnloadedKeyVirtualRef(newValue);
		} else {
			addUnloadedKeyVirtualRef(newValue);
		}
		m_keyVirtual = newObj;
		m_keyVirtualId = newValue;
	}

	public KeyVirtual getKeyVirtual() {
		if (m_keyVirtual != null) {
			return m_keyVirtual;
		} else {
			return null;
		}
	}

	/**
	 * A null argument clears the link, and the null ID queues nothing.
	 */
	public void setKeyVirtual(KeyVirtual newValue) {
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}
		if (newID != null && newID.length() > 0 && (m_keyVirtualId == null || m_keyVirtualId.isEmpty()) && newValue == m_keyVirtual) {
			//ignore - don't overwrite new object's ID with existing object's ID
		} else {
			m_keyVirtualIdModified = checkModified(m_keyVirtualId, newID, m_keyVirtualIdModified);
		}
		if (m_keyVirtual != null && m_keyVirtual != newValue) {
			m_keyVirtual.removeRefKeyDevicePattern(this);
		}
		if (m_keyVirtualId != newID) {
			removeUnloadedKeyVirtualRef(m_keyVirtualId);
		}
		m_keyVirtualId = newID;
		if (newValue != null) {
			newValue.addRefKeyDevicePattern(this);
			removeUnloadedKeyVirtualRef(newID);
		} else {
			addUnloadedKeyVirtualRef(newID);
		}
		m_keyVirtual = newValue;
	}

	/**
	 * Clears the cached KeyVirtual; only primary objects with a non-null ID are queued.
	 */
	void addUnloadedKeyVirtualRef(String refKeyVirtualID) {
		m_keyVirtual = null;
		if (refKeyVirtualID == null) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}

		synchronized (KeyDevicePattern.class) {
			if (m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs == null) {
				m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID)) {
				m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.put(refKeyVirtualID, new LinkedHashSet<KeyDevicePattern>());
			}
			m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.get(refKeyVirtualID).add(this);
		}
	}

	/**
	 * Removes this pattern from the KeyVirtual waiting set and drops emptied sets and the emptied
	 * map.
	 */
	private void removeUnloadedKeyVirtualRef(String refKeyVirtualID) {
		if (refKeyVirtualID == null) {
			return;
		}
		if (m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs == null) {
			return;
		}

		synchronized (KeyDevicePattern.class) {
			if (m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs != null) {

				if (m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID)) {
					m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.get(refKeyVirtualID).remove(this);
					if (m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.get(refKeyVirtualID).isEmpty()) {
						m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.remove(refKeyVirtualID);
					}
					if (m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.isEmpty()) {
						m_dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Returns the patterns waiting on this KeyVirtual's ID and links each to it, or an empty set
	 * if none wait.
	 */
	static Collection<KeyDevicePattern> getAndClearUnloadedKeyVirtualRefs(KeyVirtual loadedKeyVirtual) {
		String loadedKeyVirtualID = loadedKeyVirtual.getID();
		DataAccess dataAccess = loadedKeyVirtual.getDataAccess();
		synchronized (KeyDevicePattern.class) {
			if (dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs == null ||
					!dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.containsKey(loadedKeyVirtualID)) {
				return new LinkedHashSet<>();
			}

			Set<KeyDevicePattern> refKeyDevicePatterns = dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.remove(loadedKeyVirtualID);
			if (dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs.isEmpty()) {
				dataAccess.s_KeyDevicePatternUnloadedKeyVirtualRefs = null;
			}

			for (KeyDevicePattern currKeyDevicePattern : refKeyDevicePatterns) {
				currKeyDevicePattern.m_keyVirtual = loadedKeyVirtual;
			}

			return refKeyDevicePatterns;
		}
	}

	public int getOrientation() {
		return m_orientation;
	}

	/**
	 * checkModified receives the current flag as well, so an earlier change is not lost when a
	 * later call repeats the same value.
	 */
	public void setOrientation(int newValue) {
		m_orientationModified = checkModified(m_orientation, newValue, m_orientationModified);
		m_orientation = newValue;
	}

	public String getPattern() {
		return m_pattern;
	}

	public void setPattern(String newValue) {
		// Text longer than 256 characters is cut before the compare; a 300-character input is
		// stored and compared as its first 256 characters.
		if (newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		m_patternModified = checkModified(m_pattern, newValue, m_patternModified);
		m_pattern = newValue;
	}

	@Override public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	@Override public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		} else {
			return "<unnamed>";
		}
	}

	/**
	 * For each reference, resolves the ID through findObject when nothing is cached, then either
	 * adds a back-reference or queues the pattern as pending. Clones return at once, so only
	 * primary objects appear in back-reference sets.
	 */
	@Override public void trackReferences() {
		if (!isPrimaryObject()) { return; }

		if (m_deviceType == null) {
			m_deviceType = m_dataAccess.findObject(DeviceType.class, m_deviceTypeId);
		}
		if (m_deviceType != null) {
			m_deviceType.addRefKeyDevicePattern(this);
		} else {
			addUnloadedDeviceTypeRef(m_deviceTypeId);
		}

		if (m_keyMode == null) {
			m_keyMode = m_dataAccess.findObject(KeyMode.class, m_keyModeId);
		}
		if (m_keyMode != null) {
			m_keyMode.addRefKeyDevicePattern(this);
		} else {
			addUnloadedKeyModeRef(m_keyModeId);
		}

		if (m_keyVirtual == null) {
			m_keyVirtual = m_dataAccess.findObject(KeyVirtual.class, m_keyVirtualId);
		}
		if (m_keyVirtual != null) {
			m_keyVirtual.addRefKeyDevicePattern(this);
		} else {
			addUnloadedKeyVirtualRef(m_keyVirtualId);
		}
	}

	/**
	 * Undoes trackReferences for all three references, removing both the back-reference and any
	 * pending entry under the stored ID.
	 */
	@Override public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) { return; }

		if (m_deviceType != null) {
			m_deviceType.removeRefKeyDevicePattern(this);
			m_deviceType = null;
		}
		removeUnloadedDeviceTypeRef(m_deviceTypeId);

		if (m_keyMode != null) {
			m_keyMode.removeRefKeyDevicePattern(this);
			m_keyMode = null;
		}
		removeUnloadedKeyModeRef(m_keyModeId);

		if (m_keyVirtual != null) {
			m_keyVirtual.removeRefKeyDevicePattern(this);
			m_keyVirtual = null;
		}
		removeUnloadedKeyVirtualRef(m_keyVirtualId);
	}

	@Override protected void deleteCascade() {
		//Do nothing
	}

	/**
	 * Matches an int against this object's IDs through matchObjectID.
	 */
	@Override public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) {
			return true;
		}

		return false;
	}
	@Override public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof KeyDevicePattern)) {
			return false;
		}
		KeyDevicePattern aObject = (KeyDevicePattern)thatObject;

		// Two patterns are equal when either the other's real ID or its temporary ID matches this
		// one, so an object still matches after its temporary ID is replaced.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
			return false;
		}

		return true;
	}

	/**
	 * A constant hash keeps equal objects in the same bucket even though the IDs used by equals
	 * can change over an object's life.
	 */
	@Override public int hashCode() {
		return 0;
	}

	/**
	 * Applies a server-assigned ID that replaces a temporary one. A DeviceType reference holding
	 * the temporary ID is moved to the new ID, and this object's own ID is updated when the
	 * temporary ID and the class both match. Only the DeviceType reference is rewritten here.
	 */
	@SuppressWarnings("SimplifiableIfStatement") @Override public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if (objectType.equals(DeviceType.class) && m_deviceTypeId == objectTempID) {
			setDeviceTypeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Integer.valueOf throws NumberFormatException if objectNewID is not a decimal integer.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		DataObject beforeChangedClone = m_beforeChangedClone;
		// The before-change copy gets the same update, and its references are then untracked so
		// that it stays out of the back-reference sets and pending maps.
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	@Override public DataObject cloneDataObject() {
		// The copy is built against the primary object and takes all fields and IDs, so it is not
		// a primary object itself.
		KeyDevicePattern cloneObj = new KeyDevicePattern((KeyDevicePattern)m_primaryObject);
		cloneObj.fromKeyDevicePattern(this, true);
		return cloneObj;
	}

	@Override public void fromDataObject(DataObject importObj) {
		fromKeyDevicePattern((KeyDevicePattern)importObj, true);
	}

	/**
	 * Copies each field through its setter so that links and pending maps stay right, then takes
	 * the source's modified flag in place of the one the setter computed.
	 */
	public void fromKeyDevicePattern(KeyDevicePattern importObj, boolean copyIDs) {
		setDeviceTypeID(importObj.getDeviceTypeID());
		m_deviceTypeIdModified = importObj.m_deviceTypeIdModified;

		if (copyIDs) {
			// The temporary ID is copied before setID runs, because setID's test for a newly
			// received object reads m_objectTempID.
			m_objectTempID = importObj.m_objectTempID;

			// A zero ID from the source is skipped so that it does not replace this object's ID.
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}

		setKeyModeID(importObj.getKeyModeID());
		m_keyModeIdModified = importObj.m_keyModeIdModified;

		setKeyVirtualID(importObj.getKeyVirtualID());
		m_keyVirtualIdModified = importObj.m_keyVirtualIdModified;

		setOrientation(importObj.getOrientation());
		m_orientationModified = importObj.m_orientationModified;

		setPattern(importObj.getPattern());
		m_patternModified = importObj.m_patternModified;


		if (importObj != m_primaryObject) {
			markAllModifiedFlags();		//Any fields not provided in the returning object need to be re-sent to server to update.
		}
	}

	/**
	 * Only fields present in the message are applied; an ID of zero or less is ignored. References
	 * are tracked after all the IDs are set, and m_newObject stays true only while that runs.
	 */
	@Override public void fromNetObject(NetObject importObj) {
		if (!m_hasBeenReceived) {
			m_newObject = true;	//If this is a distinct object, mark it as a new object, to de-active any respective alternate DataObject instances already created.
		}

		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}

		if (importObj.contains("DeviceTypeID")) {
			setDeviceTypeID(importObj.getInt("DeviceTypeID"));
		}

		if (importObj.contains("KeyModeID")) {
			setKeyModeID(importObj.getString("KeyModeID"));
		}

		if (importObj.contains("KeyVirtualID")) {
			setKeyVirtualID(importObj.getString("KeyVirtualID"));
		}

		if (importObj.contains("Orientation")) {
			setOrientation(importObj.getInt("Orientation"));
		}

		if (importObj.contains("Pattern")) {
			setPattern(importObj.getString("Pattern"));
		}

		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only fields whose modified flag is set; a field set back to the same value through
	 * checkModified is not sent again.
	 */
	@Override public void toNetObject(NetObject exportObj) {
		if (m_deviceTypeIdModified) {
			exportObj.putInt("DeviceTypeID", m_deviceTypeId);
		}

		if (m_idModified) {
			// The temporary ID goes out with the real ID so the receiver can match a new object to
			// the one it replaces.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		if (m_keyModeIdModified) {
			exportObj.putString("KeyModeID", m_keyModeId);
		}

		if (m_keyVirtualIdModified) {
			exportObj.putString("KeyVirtualID", m_keyVirtualId);
		}

		if (m_orientationModified) {
			exportObj.putInt("Orientation", m_orientation);
		}

		if (m_patternModified) {
			exportObj.putString("Pattern", m_pattern);
		}
	}
}
