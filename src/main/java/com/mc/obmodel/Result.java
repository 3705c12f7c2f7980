/*
 * Holds one result record that points by ID to a device, a schedule result, a script and a script
 * return code, tracks which of its fields changed, and copies its fields to and from a NetObject.
 * Each setter updates a per-field modified flag through checkModified, and toNetObject writes only
 * the flagged fields. References are looked up through m_dataAccess.findObject. When a target is
 * not loaded, the result is parked in a map on its DataAccess, keyed by the target's ID, and the
 * matching getAndClear method later fills in the cached reference. All four pending-reference maps
 * are guarded by the lock on Result.class and are set back to null once they are empty.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class Result extends DataObject {
	/**
	 * Both ordinary constructors declare an int key type, which matches the int ID used by getID,
	 * setID and the ID string methods.
	 */
	public Result(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public Result(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Builds a secondary copy tied to primaryObject; cloneDataObject calls this before copying the
	 * field values with fromResult.
	 */
	public Result(Result primaryObject) {
		super(primaryObject);
	}
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Marks the object only once: an object that is already modified, still new, or not the
		// primary copy is left unchanged.
		if ( !isModifiedObject() && !isNewObject() && isPrimaryObject() ) {
			super.markModified(joinTransaction);
			if ( !isReceivedObject() ) {
			}
		}
	}

	/**
	 * Display text set through setUIDisplay and returned by toString; no modified flag tracks it.
	 */
	protected String m_uiDisplay = null;
	private String m_description = null;
	private boolean m_descriptionModified;
	/**
	 * Each reference is kept both as a raw ID and as a cached object. The ID remains while the
	 * target is unloaded, and the cached object stays null until the target is found.
	 */
	private int m_deviceId = 0;
	private boolean m_deviceIdModified;
	private Device m_device = null;
	private int m_groupNum = 0;
	private boolean m_groupNumModified;
	private int m_id = 0;
	private boolean m_idModified;
	private int m_scheduleResultId = 0;
	private boolean m_scheduleResultIdModified;
	private ScheduleResult m_scheduleResult = null;
	private int m_scriptId = 0;
	private boolean m_scriptIdModified;
	private Script m_script = null;
	private String m_scriptReturnCodeId = null;
	private boolean m_scriptReturnCodeIdModified;
	private ScriptReturnCode m_scriptReturnCode = null;
	private int m_slotNum = 0;
	private boolean m_slotNumModified;
	/**
	 * Defaults to the time the object is constructed, so a new result has a start time even if
	 * none is ever set.
	 */
	private Date m_startTime = new Date(System.currentTimeMillis());
	private boolean m_startTimeModified;
	private int m_totalRunTimeInMilliseconds = 0;
	private boolean m_totalRunTimeInMillisecondsModified;
	private int m_totalRunTimeInSeconds = 0;
	private boolean m_totalRunTimeInSecondsModified;
	@Override
	protected void markAllModifiedFlags() {
		m_descriptionModified = true;
		m_deviceIdModified = true;
		m_groupNumModified = true;
		m_idModified = true;
		m_scheduleResultIdModified = true;
		m_scriptIdModified = true;
		m_scriptReturnCodeIdModified = true;
		m_slotNumModified = true;
		m_startTimeModified = true;
		m_totalRunTimeInMillisecondsModified = true;
		m_totalRunTimeInSecondsModified = true;
	}
	@Override
	protected void clearModifiedFlags() {
		m_descriptionModified = false;
		m_deviceIdModified = false;
		m_groupNumModified = false;
		m_idModified = false;
		m_scheduleResultIdModified = false;
		m_scriptIdModified = false;
		m_scriptReturnCodeIdModified = false;
		m_slotNumModified = false;
		m_startTimeModified = false;
		m_totalRunTimeInMillisecondsModified = false;
		m_totalRunTimeInSecondsModified = false;
	}
	@Override
	public String getIDString() {
		return(String.valueOf(this.getID()));
	}
	@Override
	public void setIDString(String newID) {
		this.setID(Integer.valueOf(newID));
	}
	public String getDescription() {
		return(m_description);
	}
	public void setDescription(String newValue) {
		// Limits the stored text to 128 characters; for a 200-character value, characters 0
		// through 127 are kept and the rest is dropped before the change check.
		if ( newValue != null && newValue.length() > 128 ) {
			newValue = newValue.substring(0, 128);
		}
		// checkModified receives the old value, the new value and the current flag, so it must run
		// before the assignment while the old value is still stored.
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}
	public int getDeviceID() {
		// Returns the cached device's own ID when one is cached, so the value follows the device
		// if its ID is renumbered; otherwise it returns the stored raw ID.
		if ( m_device != null ) {
			return(m_device.getID());
		}
		else {
			return(m_deviceId);
		}
	}
	public void setDeviceID(int newValue) {
		// Looks the device up first; a null result means the device is not loaded, and the ID is
		// then parked as an unloaded reference below.
		Device newObj = m_dataAccess.findObject(Device.class, newValue);
		// The flag is left unchanged only when a positive ID replaces a negative stored ID and
		// resolves to the same cached device. For example, a temporary ID of -5 that becomes the
		// real ID 17 for that same device does not count as a change.
		if ( newValue <= 0 || m_deviceId >= 0 || newObj != m_device ) {
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		}
		// Unregisters from the old device before registering with the new one, so no device keeps
		// counting a result that no longer points to it.
		if ( m_device != null && m_device != newObj ) {
			m_device.removeRefResult(this);
		}
		// Drops any pending entry under the old ID, so a device the result no longer references
		// cannot fill it in later.
		if ( newValue != m_deviceId ) {
			this.removeUnloadedDeviceRef(m_deviceId);
		}
		// A device that was found takes the back reference directly. Otherwise the result waits in
		// the pending map, and an ID of 0 only clears the cached device.
		if ( newObj != null ) {
			newObj.addRefResult(this);
			this.removeUnloadedDeviceRef(newValue);
		}
		else {
			this.addUnloadedDeviceRef(newValue);
		}
		// Both fields are written last, after the pending-map calls above have read the old
		// m_deviceId.
		m_device = newObj;
		m_deviceId = newValue;
	}
	/**
	 * Returns only the cached device and does no lookup, so the result is null whenever the device
	 * is not loaded, even if the device ID is nonzero.
	 */
	public Device getDevice() {
		if ( m_device != null ) {
			return(m_device);
		}
		else {
			return(null);
		}
	}
	public void setDevice(Device newValue) {
		// A null device is stored as ID 0, which the pending-map helpers treat as no reference.
		int newID;
		if ( newValue != null ) {
			newID = newValue.getID();
		}
		else {
			newID = 0;
		}
		if ( newID <= 0 || m_deviceId >= 0 || newValue != m_device ) {
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
		}
		if ( m_device != null && m_device != newValue ) {
			m_device.removeRefResult(this);
		}
		if ( m_deviceId != newID ) {
			this.removeUnloadedDeviceRef(m_deviceId);
		}
		// Assigned before the register calls, unlike in setDeviceID; those calls receive newID as
		// an argument, so the order does not change which key they use.
		m_deviceId = newID;
		if ( newValue != null ) {
			newValue.addRefResult(this);
			this.removeUnloadedDeviceRef(newID);
		}
		else {
			this.addUnloadedDeviceRef(newID);
		}
		m_device = newValue;
	}
	void addUnloadedDeviceRef(int refDeviceID) {
		// Clears the cached device first, so getDevice returns null from here on even when the ID
		// is 0 or the object is a secondary copy.
		m_device = null;
		if ( refDeviceID == 0 ) {
			return;
		}
		// Only the primary copy is registered, so a clone never receives a device from
		// getAndClearUnloadedDeviceRefs.
		if ( !this.isPrimaryObject() ) {
			return;
		}
		// The lock on Result.class guards this map on every DataAccess. The map is created lazily,
		// and each ID gets an insertion-ordered set, which ignores a second add of the same
		// result.
		synchronized ( Result.class ) {
			if ( m_dataAccess.s_ResultUnloadedDeviceRefs == null ) {
				m_dataAccess.s_ResultUnloadedDeviceRefs = new HashMap<Integer,Set<Result>>();
			}
			if ( !m_dataAccess.s_ResultUnloadedDeviceRefs.containsKey(refDeviceID) ) {
				m_dataAccess.s_ResultUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<Result>());
			}
			m_dataAccess.s_ResultUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}
	private void removeUnloadedDeviceRef(int refDeviceID) {
		if ( refDeviceID == 0 ) {
			return;
		}
		// A check without the lock skips the common case where the map is empty; the null check is
		// repeated inside the lock because another thread may clear the map in between.
		if ( m_dataAccess.s_ResultUnloadedDeviceRefs == null ) {
			return;
		}
		synchronized ( Result.class ) {
			if ( m_dataAccess.s_ResultUnloadedDeviceRefs != null ) {
				if ( m_dataAccess.s_ResultUnloadedDeviceRefs.containsKey(refDeviceID) ) {
					m_dataAccess.s_ResultUnloadedDeviceRefs.get(refDeviceID).remove(this);
					// Removes an emptied set and then an emptied map, so a map that exists always
					// holds only non-empty sets.
					if ( m_dataAccess.s_ResultUnloadedDeviceRefs.get(refDeviceID).isEmpty() ) {
						m_dataAccess.s_ResultUnloadedDeviceRefs.remove(refDeviceID);
					}
					if ( m_dataAccess.s_ResultUnloadedDeviceRefs.isEmpty() ) {
						m_dataAccess.s_ResultUnloadedDeviceRefs = null;
					}
				}
			}
		}
	}
	/**
	 * Takes a device that has just become available, removes every result waiting on its ID,
	 * points each one's cached device at it and returns them, or returns an empty set when none
	 * are waiting. This method only sets the cached field; it does not call addRefResult.
	 */
	static Collection<Result> getAndClearUnloadedDeviceRefs(Device loadedDevice) {
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();
		synchronized ( Result.class ) {
			if ( dataAccess.s_ResultUnloadedDeviceRefs == null || !dataAccess.s_ResultUnloadedDeviceRefs.containsKey(loadedDeviceID) ) {
				return(new LinkedHashSet<Result>());
			}
			Set<Result> refResults = dataAccess.s_ResultUnloadedDeviceRefs.remove(loadedDeviceID);
			if ( dataAccess.s_ResultUnloadedDeviceRefs.isEmpty() ) {
				dataAccess.s_ResultUnloadedDeviceRefs = null;
			}
			for ( Result currResult : refResults ) {
				currResult.m_device = loadedDevice;
			}
			return(refResults);
		}
	}
	public int getGroupNum() {
		return(m_groupNum);
	}
	/**
	 * Plain value field with no reference tracking: only the change check and the assignment.
	 */
	public void setGroupNum(int newValue) {
		m_groupNumModified = checkModified(m_groupNum, newValue, m_groupNumModified);
		m_groupNum = newValue;
	}
	@Override
	public int getObjectID() {
		return(this.getID());
	}
	@Override
	public void setObjectID(int id) {
		this.setID(id);
	}
	public int getID() {
		// A value of 0 means no real ID has been assigned yet, so the temporary ID from
		// getObjectTempID is returned instead.
		if ( m_id == 0 ) {
			return(this.getObjectTempID());
		}
		else {
			return(m_id);
		}
	}
	public void setID(int newValue) {
		// Takes the object out of tracking under its current ID before the ID changes, and
		// trackObject at the end adds it back under the new ID.
		if ( m_id <= 0 || m_id != newValue ) {
			unTrackObject();
		}
		// Skips the change check only when a positive ID arrives for an object that has a negative
		// temporary ID and no real ID yet; for example, temp ID -3, m_id 0 and newValue 42 leave
		// m_idModified as it was.
		if ( newValue <= 0 || m_objectTempID >= 0 || m_id > 0 ) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// Counts down m_objectIDLatch only once a real positive ID is stored.
		if ( m_id > 0 ) {
			m_objectIDLatch.countDown();
		}
		trackObject();
	}
	public int getScheduleResultID() {
		if ( m_scheduleResult != null ) {
			return(m_scheduleResult.getID());
		}
		else {
			return(m_scheduleResultId);
		}
	}
	/**
	 * Follows the same steps as setDeviceID: run the change check, unregister from the old
	 * schedule result, drop the old pending entry, then register with the found object or park the
	 * ID.
	 */
	public void setScheduleResultID(int newValue) {
		ScheduleResult newObj = m_dataAccess.findObject(ScheduleResult.class, newValue);
		if ( newValue <= 0 || m_scheduleResultId >= 0 || newObj != m_scheduleResult ) {
			m_scheduleResultIdModified = checkModified(m_scheduleResultId, newValue, m_scheduleResultIdModified);
		}
		if ( m_scheduleResult != null && m_scheduleResult != newObj ) {
			m_scheduleResult.removeRefResult(this);
		}
		if ( newValue != m_scheduleResultId ) {
			this.removeUnloadedScheduleResultRef(m_scheduleResultId);
		}
		if ( newObj != null ) {
			newObj.addRefResult(this);
			this.removeUnloadedScheduleResultRef(newValue);
		}
		else {
			this.addUnloadedScheduleResultRef(newValue);
		}
		m_scheduleResult = newObj;
		m_scheduleResultId = newValue;
	}
	public ScheduleResult getScheduleResult() {
		if ( m_scheduleResult != null ) {
			return(m_scheduleResult);
		}
		else {
			return(null);
		}
	}
	/**
	 * Object form of setScheduleResultID; a null value is stored as ID 0.
	 */
	public void setScheduleResult(ScheduleResult newValue) {
		int newID;
		if ( newValue != null ) {
			newID = newValue.getID();
		}
		else {
			newID = 0;
		}
		if ( newID <= 0 || m_scheduleResultId >= 0 || newValue != m_scheduleResult ) {
			m_scheduleResultIdModified = checkModified(m_scheduleResultId, newID, m_scheduleResultIdModified);
		}
		if ( m_scheduleResult != null && m_scheduleResult != newValue ) {
			m_scheduleResult.removeRefResult(this);
		}
		if ( m_scheduleResultId != newID ) {
			this.removeUnloadedScheduleResultRef(m_scheduleResultId);
		}
		m_scheduleResultId = newID;
		if ( newValue != null ) {
			newValue.addRefResult(this);
			this.removeUnloadedScheduleResultRef(newID);
		}
		else {
			this.addUnloadedScheduleResultRef(newID);
		}
		m_scheduleResult = newValue;
	}
	/**
	 * Works the same way as addUnloadedDeviceRef for schedule results, using a separate map on
	 * m_dataAccess.
	 */
	void addUnloadedScheduleResultRef(int refScheduleResultID) {
		m_scheduleResult = null;
		if ( refScheduleResultID == 0 ) {
			return;
		}
		if ( !this.isPrimaryObject() ) {
			return;
		}
		synchronized ( Result.class ) {
			if ( m_dataAccess.s_ResultUnloadedScheduleResultRefs == null ) {
				m_dataAccess.s_ResultUnloadedScheduleResultRefs = new HashMap<Integer,Set<Result>>();
			}
			if ( !m_dataAccess.s_ResultUnloadedScheduleResultRefs.containsKey(refScheduleResultID) ) {
				m_dataAccess.s_ResultUnloadedScheduleResultRefs.put(refScheduleResultID, new LinkedHashSet<Result>());
			}
			m_dataAccess.s_ResultUnloadedScheduleResultRefs.get(refScheduleResultID).add(this);
		}
	}
	private void removeUnloadedScheduleResultRef(int refScheduleResultID) {
		if ( refScheduleResultID == 0 ) {
			return;
		}
		if ( m_dataAccess.s_ResultUnloadedScheduleResultRefs == null ) {
			return;
		}
		synchronized ( Result.class ) {
			if ( m_dataAccess.s_ResultUnloadedScheduleResultRefs != null ) {
				if ( m_dataAccess.s_ResultUnloadedScheduleResultRefs.containsKey(refScheduleResultID) ) {
					m_dataAccess.s_ResultUnloadedScheduleResultRefs.get(refScheduleResultID).remove(this);
					if ( m_dataAccess.s_ResultUnloadedScheduleResultRefs.get(refScheduleResultID).isEmpty() ) {
						m_dataAccess.s_ResultUnloadedScheduleResultRefs.remove(refScheduleResultID);
					}
					if ( m_dataAccess.s_ResultUnloadedScheduleResultRefs.isEmpty() ) {
						m_dataAccess.s_ResultUnloadedScheduleResultRefs = null;
					}
				}
			}
		}
	}
	/**
	 * Hands over every result waiting on this schedule result's ID and sets their cached
	 * reference; the map entry is removed, so each waiting result is handed over only once.
	 */
	static Collection<Result> getAndClearUnloadedScheduleResultRefs(ScheduleResult loadedScheduleResult) {
		int loadedScheduleResultID = loadedScheduleResult.getID();
		DataAccess dataAccess = loadedScheduleResult.getDataAccess();
		synchronized ( Result.class ) {
			if ( dataAccess.s_ResultUnloadedScheduleResultRefs == null || !dataAccess.s_ResultUnloadedScheduleResultRefs.containsKey(loadedScheduleResultID) ) {
				return(new LinkedHashSet<Result>());
			}
			Set<Result> refResults = dataAccess.s_ResultUnloadedScheduleResultRefs.remove(loadedScheduleResultID);
			if ( dataAccess.s_ResultUnloadedScheduleResultRefs.isEmpty() ) {
				dataAccess.s_ResultUnloadedScheduleResultRefs = null;
			}
			for ( Result currResult : refResults ) {
				currResult.m_scheduleResult = loadedScheduleResult;
			}
			return(refResults);
		}
	}
	public int getScriptID() {
		if ( m_script != null ) {
			return(m_script.getID());
		}
		else {
			return(m_scriptId);
		}
	}
	/**
	 * Follows the same steps as setDeviceID for the script reference, including the case where a
	 * temporary ID resolves to the same cached object.
	 */
	public void setScriptID(int newValue) {
		Script newObj = m_dataAccess.findObject(Script.class, newValue);
		if ( newValue <= 0 || m_scriptId >= 0 || newObj != m_script ) {
			m_scriptIdModified = checkModified(m_scriptId, newValue, m_scriptIdModified);
		}
		if ( m_script != null && m_script != newObj ) {
			m_script.removeRefResult(this);
		}
		if ( newValue != m_scriptId ) {
			this.removeUnloadedScriptRef(m_scriptId);
		}
		if ( newObj != null ) {
			newObj.addRefResult(this);
			this.removeUnloadedScriptRef(newValue);
		}
		else {
			this.addUnloadedScriptRef(newValue);
		}
		m_script = newObj;
		m_scriptId = newValue;
	}
	public Script getScript() {
		if ( m_script != null ) {
			return(m_script);
		}
		else {
			return(null);
		}
	}
	/**
	 * Object form of setScriptID; a null script is stored as ID 0 and only clears the cached
	 * script.
	 */
	public void setScript(Script newValue) {
		int newID;
		if ( newValue != null ) {
			newID = newValue.getID();
		}
		else {
			newID = 0;
		}
		if ( newID <= 0 || m_scriptId >= 0 || newValue != m_script ) {
			m_scriptIdModified = checkModified(m_scriptId, newID, m_scriptIdModified);
		}
		if ( m_script != null && m_script != newValue ) {
			m_script.removeRefResult(this);
		}
		if ( m_scriptId != newID ) {
			this.removeUnloadedScriptRef(m_scriptId);
		}
		m_scriptId = newID;
		if ( newValue != null ) {
			newValue.addRefResult(this);
			this.removeUnloadedScriptRef(newID);
		}
		else {
			this.addUnloadedScriptRef(newID);
		}
		m_script = newValue;
	}
	/**
	 * Same pattern as addUnloadedDeviceRef, keyed by script ID in its own map.
	 */
	void addUnloadedScriptRef(int refScriptID) {
		m_script = null;
		if ( refScriptID == 0 ) {
			return;
		}
		if ( !this.isPrimaryObject() ) {
			return;
		}
		synchronized ( Result.class ) {
			if ( m_dataAccess.s_ResultUnloadedScriptRefs == null ) {
				m_dataAccess.s_ResultUnloadedScriptRefs = new HashMap<Integer,Set<Result>>();
			}
			if ( !m_dataAccess.s_ResultUnloadedScriptRefs.containsKey(refScriptID) ) {
				m_dataAccess.s_ResultUnloadedScriptRefs.put(refScriptID, new LinkedHashSet<Result>());
			}
			m_dataAccess.s_ResultUnloadedScriptRefs.get(refScriptID).add(this);
		}
	}
	private void removeUnloadedScriptRef(int refScriptID) {
		if ( refScriptID == 0 ) {
			return;
		}
		if ( m_dataAccess.s_ResultUnloadedScriptRefs == null ) {
			return;
		}
		synchronized ( Result.class ) {
			if ( m_dataAccess.s_ResultUnloadedScriptRefs != null ) {
				if ( m_dataAccess.s_ResultUnloadedScriptRefs.containsKey(refScriptID) ) {
					m_dataAccess.s_ResultUnloadedScriptRefs.get(refScriptID).remove(this);
					if ( m_dataAccess.s_ResultUnloadedScriptRefs.get(refScriptID).isEmpty() ) {
						m_dataAccess.s_ResultUnloadedScriptRefs.remove(refScriptID);
					}
					if ( m_dataAccess.s_ResultUnloadedScriptRefs.isEmpty() ) {
						m_dataAccess.s_ResultUnloadedScriptRefs = null;
					}
				}
			}
		}
	}
	/**
	 * Gives the loaded script to every result waiting on its ID and removes them from the pending
	 * map; returns an empty set when none are waiting.
	 */
	static Collection<Result> getAndClearUnloadedScriptRefs(Script loadedScript) {
		int loadedScriptID = loadedScript.getID();
		DataAccess dataAccess = loadedScript.getDataAccess();
		synchronized ( Result.class ) {
			if ( dataAccess.s_ResultUnloadedScriptRefs == null || !dataAccess.s_ResultUnloadedScriptRefs.containsKey(loadedScriptID) ) {
				return(new LinkedHashSet<Result>());
			}
			Set<Result> refResults = dataAccess.s_ResultUnloadedScriptRefs.remove(loadedScriptID);
			if ( dataAccess.s_ResultUnloadedScriptRefs.isEmpty() ) {
				dataAccess.s_ResultUnloadedScriptRefs = null;
			}
			for ( Result currResult : refResults ) {
				currResult.m_script = loadedScript;
			}
			return(refResults);
		}
	}
	/**
	 * The return code key is a String, so in this section null, not 0, means no reference.
	 */
	public String getScriptReturnCodeID() {
		if ( m_scriptReturnCode != null ) {
			return(m_scriptReturnCode.getID());
		}
		else {
			return(m_scriptReturnCodeId);
		}
	}
	public void setScriptReturnCodeID(String newValue) {
		ScriptReturnCode newObj = m_dataAccess.findObject(ScriptReturnCode.class, newValue);
		// Unlike the int setters, the change check also runs whenever no return code object is
		// found. It is skipped only when a non-empty ID replaces an empty or null stored ID and
		// resolves to the same cached object.
		if ( newValue == null || newValue.length() <= 0 || (m_scriptReturnCodeId != null && m_scriptReturnCodeId.length() != 0) || newObj == null || newObj != m_scriptReturnCode ) {
			m_scriptReturnCodeIdModified = checkModified(m_scriptReturnCodeId, newValue, m_scriptReturnCodeIdModified);
		}
		if ( m_scriptReturnCode != null && m_scriptReturnCode != newObj ) {
			m_scriptReturnCode.removeRefResult(this);
		}
		if ( newValue != m_scriptReturnCodeId ) {
			removeUnloadedScriptReturnCodeRef(m_scriptReturnCodeId);
		}
		if ( newObj != null ) {
			newObj.addRefResult(this);
			this.removeUnloadedScriptReturnCodeRef(newValue);
		}
		else {
			this.addUnloadedScriptReturnCodeRef(newValue);
		}
		m_scriptReturnCode = newObj;
		m_scriptReturnCodeId = newValue;
	}
	
	public ScriptReturnCode getScriptReturnCode() {
		if ( m_scriptReturnCode != null ) {
			return(m_scriptReturnCode);
		}
		else {
			return(null);
		}
	}
	public void setScriptReturnCode(ScriptReturnCode newValue) {
		String newID;
		if ( newValue != null ) {
			newID = newValue.getID();
		}
		else {
			newID = null;
		}
		if ( newID == null || newID.length() <= 0 || (m_scriptReturnCodeId != null && m_scriptReturnCodeId.length() != 0) || newValue != m_scriptReturnCode ) {
			m_scriptReturnCodeIdModified = checkModified(m_scriptReturnCodeId, newID, m_scriptReturnCodeIdModified);
		}
		if ( m_scriptReturnCode != null && m_scriptReturnCode != newValue ) {
			m_scriptReturnCode.removeRefResult(this);
		}
		if ( m_scriptReturnCodeId != newID ) {
			removeUnloadedScriptReturnCodeRef(m_scriptReturnCodeId);
		}
		m_scriptReturnCodeId = newID;
		if ( newValue != null ) {
			newValue.addRefResult(this);
			this.removeUnloadedScriptReturnCodeRef(newID);
		}
		else {
			this.addUnloadedScriptReturnCodeRef(newID);
		}
		m_scriptReturnCode = newValue;
	}
	/**
	 * A null ID clears the cached object and returns; an empty string is still recorded as a key.
	 */
	void addUnloadedScriptReturnCodeRef(String refScriptReturnCodeID) {
		m_scriptReturnCode = null;
		if ( refScriptReturnCodeID == null ) {
			return;
		}
		if ( !this.isPrimaryObject() ) {
			return;
		}
		synchronized ( Result.class ) {
			if ( m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs == null ) {
				m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs = new HashMap<String,Set<Result>>();
			}
			if ( !m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs.containsKey(refScriptReturnCodeID) ) {
				m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs.put(refScriptReturnCodeID, new LinkedHashSet<Result>());
			}
			m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs.get(refScriptReturnCodeID).add(this);
		}
	}
	private void removeUnloadedScriptReturnCodeRef(String refScriptReturnCodeID) {
		if ( refScriptReturnCodeID == null ) {
			return;
		}
		if ( m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs == null ) {
			return;
		}
		synchronized ( Result.class ) {
			if ( m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs != null ) {
				if ( m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs.containsKey(refScriptReturnCodeID) ) {
					m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs.get(refScriptReturnCodeID).remove(this);
					if ( m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs.get(refScriptReturnCodeID).isEmpty() ) {
						m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs.remove(refScriptReturnCodeID);
					}
					if ( m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs.isEmpty() ) {
						m_dataAccess.s_ResultUnloadedScriptReturnCodeRefs = null;
					}
				}
			}
		}
	}
	static Collection<Result> getAndClearUnloadedScriptReturnCodeRefs(ScriptReturnCode loadedScriptReturnCode) {
		String loadedScriptReturnCodeID = loadedScriptReturnCode.getID();
		DataAccess dataAccess = loadedScriptReturnCode.getDataAccess();
		synchronized ( Result.class ) {
			if ( dataAccess.s_ResultUnloadedScriptReturnCodeRefs == null || !dataAccess.s_ResultUnloadedScriptReturnCodeRefs.containsKey(loadedScriptReturnCodeID) ) {
				return(new LinkedHashSet<Result>());
			}
			Set<Result> refResults = dataAccess.s_ResultUnloadedScriptReturnCodeRefs.remove(loadedScriptReturnCodeID);
			if ( dataAccess.s_ResultUnloadedScriptReturnCodeRefs.isEmpty() ) {
				dataAccess.s_ResultUnloadedScriptReturnCodeRefs = null;
			}
			for ( Result currResult : refResults ) {
				currResult.m_scriptReturnCode = loadedScriptReturnCode;
			}
			return(refResults);
		}
	}
	public int getSlotNum() {
		return(m_slotNum);
	}
	public void setSlotNum(int newValue) {
		m_slotNumModified = checkModified(m_slotNum, newValue, m_slotNumModified);
		m_slotNum = newValue;
	}
	public Date getStartTime() {
		if ( m_startTime != null ) {
			// Returns a copy, so a caller that changes the Date cannot alter the stored value
			// without going through the setter.
			return((Date)m_startTime.clone());
		}
		else {
			return(null);
		}
	}
	public void setStartTime() {
		// Stamps the current time through the normal setter, so the change is flagged.
		this.setStartTime(new Date((new java.util.Date().getTime())));
	}
	public String getStartTimeString() {
		if ( m_startTime == null ) {
			return null;
		}
		// Uses java.sql.Date.toString, which gives the yyyy-mm-dd date form.
		return(m_startTime.toString());
	}
	public void setStartTime(Date newValue) {
		// Stores the given Date reference itself; null is allowed, and toNetObject sends it as 0.
		m_startTimeModified = checkModified(m_startTime, newValue, m_startTimeModified);
		m_startTime = newValue;
	}
	public int getTotalRunTimeInMilliseconds() {
		return(m_totalRunTimeInMilliseconds);
	}
	/**
	 * The millisecond and second totals are separate fields; neither is derived from the other in
	 * this class.
	 */
	public void setTotalRunTimeInMilliseconds(int newValue) {
		m_totalRunTimeInMillisecondsModified = checkModified(m_totalRunTimeInMilliseconds, newValue, m_totalRunTimeInMillisecondsModified);
		m_totalRunTimeInMilliseconds = newValue;
	}
	public int getTotalRunTimeInSeconds() {
		return(m_totalRunTimeInSeconds);
	}
	public void setTotalRunTimeInSeconds(int newValue) {
		m_totalRunTimeInSecondsModified = checkModified(m_totalRunTimeInSeconds, newValue, m_totalRunTimeInSecondsModified);
		m_totalRunTimeInSeconds = newValue;
	}
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	public String toString() {
		// Falls back to a fixed placeholder until setUIDisplay supplies text.
		if ( m_uiDisplay != null ) {
			return(m_uiDisplay);
		}
		else {
			return("<unnamed>");
		}
	}
	@Override
	public void trackReferences() {
		// Only the primary copy registers with the referenced objects.
		if ( !this.isPrimaryObject() ) {
			return;
		}
		// For each of the four references, looks up the target only if none is cached, then either
		// registers with it or parks the raw ID in the matching pending map; an ID of 0 or null is
		// not parked.
		if ( m_device == null ) {
			m_device = m_dataAccess.findObject(Device.class, m_deviceId);
		}
		if ( m_device != null ) {
			m_device.addRefResult(this);
		}
		else {
			this.addUnloadedDeviceRef(m_deviceId);
		}
		if ( m_scheduleResult == null ) {
			m_scheduleResult = m_dataAccess.findObject(ScheduleResult.class, m_scheduleResultId);
		}
		if ( m_scheduleResult != null ) {
			m_scheduleResult.addRefResult(this);
		}
		else {
			this.addUnloadedScheduleResultRef(m_scheduleResultId);
		}
		if ( m_script == null ) {
			m_script = m_dataAccess.findObject(Script.class, m_scriptId);
		}
		if ( m_script != null ) {
			m_script.addRefResult(this);
		}
		else {
			this.addUnloadedScriptRef(m_scriptId);
		}
		if ( m_scriptReturnCode == null ) {
			m_scriptReturnCode = m_dataAccess.findObject(ScriptReturnCode.class, m_scriptReturnCodeId);
		}
		if ( m_scriptReturnCode != null ) {
			m_scriptReturnCode.addRefResult(this);
		}
		else {
			this.addUnloadedScriptReturnCodeRef(m_scriptReturnCodeId);
		}
	}
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if ( !this.isPrimaryObject() ) {
			return;
		}
		// Unregisters from each cached target and clears the cache, then removes any pending entry
		// for the raw ID. The raw IDs are kept, so trackReferences can restore the links later.
		if ( m_device != null ) {
			m_device.removeRefResult(this);
			m_device = null;
		}
		this.removeUnloadedDeviceRef(m_deviceId);
		if ( m_scheduleResult != null ) {
			m_scheduleResult.removeRefResult(this);
			m_scheduleResult = null;
		}
		this.removeUnloadedScheduleResultRef(m_scheduleResultId);
		if ( m_script != null ) {
			m_script.removeRefResult(this);
			m_script = null;
		}
		this.removeUnloadedScriptRef(m_scriptId);
		if ( m_scriptReturnCode != null ) {
			m_scriptReturnCode.removeRefResult(this);
			m_scriptReturnCode = null;
		}
		this.removeUnloadedScriptReturnCodeRef(m_scriptReturnCodeId);
	}
	@Override
	protected void deleteCascade() {
	}
	/**
	 * Delegates the comparison to matchObjectID.
	 */
	public boolean equals(int uniqueID) {
		if ( this.matchObjectID(uniqueID) ) {
			return(true);
		}
		return(false);
	}
	@Override
	public boolean equals(Object thatObject) {
		if ( this == thatObject ) {
			return(true);
		}
		if ( !(thatObject instanceof Result) ) {
			return(false);
		}
		Result aObject = (Result)thatObject;
		// Two results are equal when matchObjectID accepts either the other object's ID or its
		// temporary ID, so the comparison covers an object that carries only a temporary ID.
		if ( !(this.matchObjectID(aObject.getID()) || this.matchObjectID(aObject.getObjectTempID())) ) {
			return(false);
		}
		return(true);
	}
	/**
	 * A constant hash keeps equal objects in the same bucket, because equality rests on IDs that
	 * can change after the object has been placed in a hash collection.
	 */
	public int hashCode() {
		return(0);
	}
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if ( objectType.equals(Device.class) && m_deviceId == objectTempID ) {
			this.setDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if ( m_objectTempID == objectTempID && objectType.equals(this.getClass()) ) {
			this.setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if ( objectType.equals(ScheduleResult.class) && m_scheduleResultId == objectTempID ) {
			this.setScheduleResultID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if ( objectType.equals(Script.class) && m_scriptId == objectTempID ) {
			this.setScriptID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The saved pre-change copy gets the same update, then its references are untracked so it
		// does not stay registered with the targets it just resolved.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if ( beforeChangedClone != null ) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return(updatedObjectID);
	}
	@Override
	public DataObject cloneDataObject() {
		// The clone shares this object's primary, then copies all values, flags and IDs from this
		// object.
		Result cloneObj = new Result((Result)m_primaryObject);
		cloneObj.fromResult(this, true);
		return(cloneObj);
	}
	@Override
	public void fromDataObject(DataObject importObj) {
		fromResult((Result)importObj, true);
	}
	public void fromResult(Result importObj, boolean copyIDs) {
		// Each value goes through its setter so reference tracking updates, then the source's flag
		// overwrites whatever flag the setter computed.
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;
		setGroupNum(importObj.getGroupNum());
		m_groupNumModified = importObj.m_groupNumModified;
		// The temporary ID is copied directly, but the real ID only if it is positive, so copying
		// from an object without one leaves this object's ID unchanged.
		if ( copyIDs ) {
			m_objectTempID = importObj.m_objectTempID;
			if ( importObj.getID() > 0 ) {
				this.setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setScheduleResultID(importObj.getScheduleResultID());
		m_scheduleResultIdModified = importObj.m_scheduleResultIdModified;
		setScriptID(importObj.getScriptID());
		m_scriptIdModified = importObj.m_scriptIdModified;
		setScriptReturnCodeID(importObj.getScriptReturnCodeID());
		m_scriptReturnCodeIdModified = importObj.m_scriptReturnCodeIdModified;
		setSlotNum(importObj.getSlotNum());
		m_slotNumModified = importObj.m_slotNumModified;
		// Copies the Date again so the two objects never share one instance.
		if ( importObj.getStartTime() != null ) {
			this.setStartTime((Date)importObj.getStartTime().clone());
		}
		else {
			this.setStartTime(null);
		}
		m_startTimeModified = importObj.m_startTimeModified;
		setTotalRunTimeInMilliseconds(importObj.getTotalRunTimeInMilliseconds());
		m_totalRunTimeInMillisecondsModified = importObj.m_totalRunTimeInMillisecondsModified;
		setTotalRunTimeInSeconds(importObj.getTotalRunTimeInSeconds());
		m_totalRunTimeInSecondsModified = importObj.m_totalRunTimeInSecondsModified;
		// Values copied from anything but the primary copy are flagged in full, so every field is
		// sent.
		if ( importObj != m_primaryObject ) {
			markAllModifiedFlags();
		}
	}
	@Override
	public void fromNetObject(NetObject importObj) {
		// While fields are applied, an object that has not yet been received counts as new, which
		// markModified checks; the flag is turned off again at the end.
		if ( !m_hasBeenReceived ) {
			m_newObject = true;
		}
		// Only a positive ID replaces the current one; a 0 or negative value in the message is
		// ignored.
		if ( importObj.getInt("ID") > 0 ) {
			this.setID(importObj.getInt("ID"));
		}
		// Only keys present in the message are applied, so a partial message changes only those
		// fields.
		if ( importObj.contains("Description")  ) {
			this.setDescription(importObj.getString("Description"));
		}
		if ( importObj.contains("DeviceID")  ) {
			this.setDeviceID(importObj.getInt("DeviceID"));
		}
		if ( importObj.contains("GroupNum")  ) {
			this.setGroupNum(importObj.getInt("GroupNum"));
		}
		if ( importObj.contains("ScheduleResultID")  ) {
			this.setScheduleResultID(importObj.getInt("ScheduleResultID"));
		}
		if ( importObj.contains("ScriptID")  ) {
			this.setScriptID(importObj.getInt("ScriptID"));
		}
		if ( importObj.contains("ScriptReturnCodeID")  ) {
			this.setScriptReturnCodeID(importObj.getString("ScriptReturnCodeID"));
		}
		if ( importObj.contains("SlotNum")  ) {
			this.setSlotNum(importObj.getInt("SlotNum"));
		}
		if ( importObj.contains("StartTime")) {
			// A value of 0 stands for no start time, the same encoding toNetObject writes for
			// null.
			if ( importObj.getLong("StartTime") != 0 ) {
				this.setStartTime(new Date(importObj.getLong("StartTime")));
			}
			else {
				this.setStartTime(null);
			}
		}
		if ( importObj.contains("TotalRunTimeInMilliseconds")  ) {
			this.setTotalRunTimeInMilliseconds(importObj.getInt("TotalRunTimeInMilliseconds"));
		}
		if ( importObj.contains("TotalRunTimeInSeconds")  ) {
			this.setTotalRunTimeInSeconds(importObj.getInt("TotalRunTimeInSeconds"));
		}
		// Resolves the new reference IDs only after all fields have been set.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	@Override
	public void toNetObject(NetObject exportObj) {
		// Writes only the flagged fields, under the same key names that fromNetObject reads.
		if ( m_descriptionModified  ) {
			exportObj.putString("Description", m_description);
		}
		if ( m_deviceIdModified  ) {
			exportObj.putInt("DeviceID", m_deviceId);
		}
		if ( m_groupNumModified  ) {
			exportObj.putInt("GroupNum", m_groupNum);
		}
		// The ID flag sends TempID together with ID in the same message.
		if ( m_idModified  ) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if ( m_scheduleResultIdModified  ) {
			exportObj.putInt("ScheduleResultID", m_scheduleResultId);
		}
		if ( m_scriptIdModified  ) {
			exportObj.putInt("ScriptID", m_scriptId);
		}
		if ( m_scriptReturnCodeIdModified  ) {
			exportObj.putString("ScriptReturnCodeID", m_scriptReturnCodeId);
		}
		if ( m_slotNumModified  ) {
			exportObj.putInt("SlotNum", m_slotNum);
		}
		if ( m_startTimeModified  ) {
			// A null start time is sent as 0, which fromNetObject reads back as null.
			if ( m_startTime != null ) {
				exportObj.putLong("StartTime", m_startTime.getTime());
			}
			else {
				exportObj.putLong("StartTime", 0);
			}
		}
		if ( m_totalRunTimeInMillisecondsModified  ) {
			exportObj.putInt("TotalRunTimeInMilliseconds", m_totalRunTimeInMilliseconds);
		}
		if ( m_totalRunTimeInSecondsModified  ) {
			exportObj.putInt("TotalRunTimeInSeconds", m_totalRunTimeInSeconds);
		}
	}
}
