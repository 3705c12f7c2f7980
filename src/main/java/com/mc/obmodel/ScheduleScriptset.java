/*
 * Models a data object that links one schedule to one scriptset by ID and carries two run flags,
 * with a modified flag per field so toNetObject sends only changed fields. Each link is held both
 * as a raw ID and as a loaded object. When the target is not loaded, the object registers itself
 * in a map on its DataAccess, keyed by the target ID. getAndClearUnloaded...Refs later hands those
 * waiting objects the target once it loads. The setters, trackReferences and untrackReferences
 * keep the targets' back-references and these pending maps in step, with every map change made
 * under a lock on the class.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An instance is either a primary object or a clone built from one; several steps below check
 * isPrimaryObject and skip clones.
 */
public class ScheduleScriptset extends DataObject
{
	public ScheduleScriptset(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public ScheduleScriptset(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Builds a clone bound to primaryObject; cloneDataObject calls this and then copies values
	 * with fromScheduleScriptset.
	 */
	public ScheduleScriptset(ScheduleScriptset primaryObject)
	{
		super(primaryObject);
	}
	
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// An object already marked modified, a new object, or a non-primary clone returns early,
		// so only a saved primary object not yet marked reaches the base markModified.
		if (isModifiedObject()) {
			return;
		}
		
		if (isNewObject()) {
			return;
		}
		
		if (!isPrimaryObject()) {
			return;
		}
		
		super.markModified(joinTransaction);
		if (!isReceivedObject()) {
		}
	}
	
	/**
	 * Set by setUIDisplay and returned by toString; while null, toString gives a fixed
	 * placeholder.
	 */
	protected String m_uiDisplay = null;
	private int m_id;
		/**
		 * When true, toNetObject writes both TempID and ID.
		 */
		private boolean m_idModified;
		@Override
	public String getIDString() {
		return String.valueOf(getID());
	}
	
		@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for text that is not a decimal int.
		setID(Integer.valueOf(newID));
	}
	
		@Override
	public int getObjectID() {
		return getID();
	}
	
		@Override
	public void setObjectID(int id) {
		setID(id);
	}
	
		public int getID() {
		// An unsaved object still has m_id 0, so getID, getObjectID and getIDString all report its
		// temp ID.
		if (m_id == 0) {
			// return temp id instead of 0
			return getObjectTempID();
		}
		return m_id;
	}
	
		public void setID(int newValue) {
		// The object is untracked before the ID changes and tracked again after, so trackObject
		// sees the new ID; with m_id at 0 or below it untracks even if the value is unchanged.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		// When a temp-ID object gets its first positive saved ID, as updateObjectID does, the flag
		// is left as it was and checkModified is skipped; any other change goes through
		// checkModified.
		if ((newValue > 0) && (m_objectTempID < 0) && (m_id <= 0)) {
		}
		else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// Only a positive ID counts down m_objectIDLatch, so a temp or zero value never releases
		// it.
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		}
		trackObject();
	}
	
	
	private boolean m_isRunOnAllDevices = false;
	private boolean m_isRunOnAllDevicesModified;
	
	public boolean getIsRunOnAllDevices() {
		return m_isRunOnAllDevices;
	}
	
	public void setIsRunOnAllDevices(boolean newValue) {
		// checkModified gets the old value, the new value and the current flag, and its result
		// replaces the flag; the field is written afterwards so the comparison sees the old value.
		m_isRunOnAllDevicesModified = checkModified(m_isRunOnAllDevices, newValue, m_isRunOnAllDevicesModified);
		m_isRunOnAllDevices = newValue;
	}
	
	private boolean m_isRunOnVerifiedDevices = false;
	private boolean m_isRunOnVerifiedDevicesModified;
	
	public boolean getIsRunOnVerifiedDevices() {
		return m_isRunOnVerifiedDevices;
	}
	
	public void setIsRunOnVerifiedDevices(boolean newValue) {
		m_isRunOnVerifiedDevicesModified = checkModified(m_isRunOnVerifiedDevices, newValue, m_isRunOnVerifiedDevicesModified);
		m_isRunOnVerifiedDevices = newValue;
	}
	
	/**
	 * m_scheduleId is the raw ID, possibly a temp ID or one not loaded; m_schedule is the loaded
	 * object or null, and getScheduleID prefers its ID.
	 */
	private int m_scheduleId = 0;
	private boolean m_scheduleIdModified;
	private Schedule m_schedule = null;
	
	public int getScheduleID() {
		if (m_schedule != null) {
			return m_schedule.getID();
		}
		return m_scheduleId;
	}
	
	public void setScheduleID(int newValue) {
		// findObject returns null when the schedule is not loaded, which sends this object into
		// the pending map below.
		Schedule newObj = m_dataAccess.findObject(Schedule.class, newValue);
		// Replacing a temp schedule ID with the saved ID of the same loaded object leaves the flag
		// untouched.
		if ((newValue > 0) && (m_scheduleId < 0) && (newObj == m_schedule)) {
		}
		else {
			m_scheduleIdModified = checkModified(m_scheduleId, newValue, m_scheduleIdModified);
		}
		// The link leaves the old schedule's back-references and the old ID's pending set before
		// it is registered under the new ID. Example: 5 to 7 with schedule 7 unloaded removes it
		// from set 5 and adds it to the pending set for 7.
		if ((m_schedule != null) && (m_schedule != newObj)) {
			m_schedule.removeRefScheduleScriptset(this);
		}
		if (newValue != m_scheduleId) {
			removeUnloadedScheduleRef(m_scheduleId);
		}
		if (newObj != null) {
			newObj.addRefScheduleScriptset(this);
			removeUnloadedScheduleRef(newValue);
		}
		else {
			addUnloadedScheduleRef(newValue);
		}
		m_schedule = newObj;
		m_scheduleId = newValue;
	}
	
	public Schedule getSchedule() {
		if (m_schedule != null) {
			return m_schedule;
		}
		return null;
	}
	
	public void setSchedule(Schedule newValue) {
		// A null schedule maps to ID 0, which clears the link; a schedule still on a temp ID gives
		// a negative newID.
		int newID = (newValue != null) ? newValue.getID() : 0;
		if ((newID > 0) && (m_scheduleId < 0) && (newValue == m_schedule)) {
		}
		else {
			m_scheduleIdModified = checkModified(m_scheduleId, newID, m_scheduleIdModified);
		}
		if ((m_schedule != null) && (m_schedule != newValue)) {
			m_schedule.removeRefScheduleScriptset(this);
		}
		if (m_scheduleId != newID) {
			removeUnloadedScheduleRef(m_scheduleId);
		}
		// Unlike setScheduleID, the raw ID is stored before the pending-map calls; for null the
		// add uses ID 0 and so records nothing.
		m_scheduleId = newID;
		if (newValue != null) {
			newValue.addRefScheduleScriptset(this);
			removeUnloadedScheduleRef(newID);
		}
		else {
			addUnloadedScheduleRef(newID);
		}
		m_schedule = newValue;
	}
	
	// records this object as referring to a schedule that is not loaded yet
	void addUnloadedScheduleRef(int refScheduleID) {
		// The loaded link is cleared before the early returns, so an ID of 0 or a clone still
		// loses it and getScheduleID falls back to the raw ID.
		m_schedule = null;
		if (refScheduleID == 0) return;
		if (!isPrimaryObject()) return;
		// The lock is on the class, so updates to the maps of every DataAccess are serialized
		// together. LinkedHashSet keeps insertion order, and because it uses equals, which
		// compares IDs, a second object with a matching ID is not added.
		synchronized(ScheduleScriptset.class) {
			if (m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs == null) {
				m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs = new HashMap<Integer, Set<ScheduleScriptset>>();
			}
			if (!m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.containsKey(refScheduleID)) {
				m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.put(
					refScheduleID, new LinkedHashSet<ScheduleScriptset>());
			}
			m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.get(refScheduleID).add(this);
		}
	}
	
	private void removeUnloadedScheduleRef(int refScheduleID) {
		// The check before the lock is only a quick exit and is repeated inside, since another
		// thread may null the map meanwhile. Emptied sets and an emptied map are dropped, keeping
		// the null checks meaningful.
		if (refScheduleID == 0) return;
		if (m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs == null) return;
		synchronized(ScheduleScriptset.class) {
			if ((m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs == null)
					|| !m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.containsKey(refScheduleID)) {
				return;
			}
			m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.get(refScheduleID).remove(this);
			if (m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.get(refScheduleID).isEmpty()) {
				m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.remove(refScheduleID);
			}
			if (m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.isEmpty()) {
				m_dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs = null;
			}
		}
	}
	
	/**
	 * Takes a schedule that has just loaded, removes every object waiting under its ID, points
	 * each at that schedule and returns them, or returns a new empty set if none wait. It does not
	 * add them to the schedule's back-references.
	 */
	static Collection<ScheduleScriptset> getAndClearUnloadedScheduleRefs(Schedule loadedSchedule) {
		int loadedScheduleID = loadedSchedule.getID();
		DataAccess dataAccess = loadedSchedule.getDataAccess();
		synchronized(ScheduleScriptset.class) {
			if ((dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs == null)
					|| !dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.containsKey(loadedScheduleID)) {
				return new LinkedHashSet<ScheduleScriptset>();
			}
			Set<ScheduleScriptset> refScheduleScriptsets =	dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.remove(loadedScheduleID);		
			if (dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs.isEmpty()) {
				dataAccess.s_ScheduleScriptsetUnloadedScheduleRefs = null;
			}
			for (ScheduleScriptset currScheduleScriptset : refScheduleScriptsets) {
				currScheduleScriptset.m_schedule = loadedSchedule;
			}
			return refScheduleScriptsets;
		}
	}
	
	
	/**
	 * The scriptset link follows the same rules as the schedule link, using its own pending map.
	 */
	private int m_scriptsetId = 0;
	private boolean m_scriptsetIdModified;
	private Scriptset m_scriptset = null;
	
	public int getScriptsetID() {
		if (m_scriptset != null) {
			return m_scriptset.getID();
		}
		return m_scriptsetId;
	}
	
	/**
	 * The same ordering as setScheduleID applies: flag, old back-reference, old pending entry,
	 * then the new registration.
	 */
	public void setScriptsetID(int newValue) {
		Scriptset newObj = m_dataAccess.findObject(Scriptset.class, newValue);
		if ((newValue > 0) && (m_scriptsetId < 0) && (newObj == m_scriptset)) {
		}
		else {
			m_scriptsetIdModified = checkModified(m_scriptsetId, newValue, m_scriptsetIdModified);
		}
		if ((m_scriptset != null) && (m_scriptset != newObj)) {
			m_scriptset.removeRefScheduleScriptset(this);
		}
		if (newValue != m_scriptsetId) {
			removeUnloadedScriptsetRef(m_scriptsetId);
		}
		if (newObj != null) {
			newObj.addRefScheduleScriptset(this);
			removeUnloadedScriptsetRef(newValue);
		}
		else {
			addUnloadedScriptsetRef(newValue);
		}
		m_scriptset = newObj;
		m_scriptsetId = newValue;
	}
	
	public Scriptset getScriptset() {
		if (m_scriptset != null) {
			return m_scriptset;
		}
		return null;
	}
	
	public void setScriptset(Scriptset newValue) {
		int newID = (newValue != null) ? newValue.getID() : 0;
		if ((newID > 0) && (m_scriptsetId < 0) && (newValue == m_scriptset)) {
		}
		else {
			m_scriptsetIdModified = checkModified(m_scriptsetId, newID, m_scriptsetIdModified);
		}
		if ((m_scriptset != null) && (m_scriptset != newValue)) {
			m_scriptset.removeRefScheduleScriptset(this);
		}
		if (m_scriptsetId != newID) {
			removeUnloadedScriptsetRef(m_scriptsetId);
		}
		m_scriptsetId = newID;
		if (newValue != null) {
			newValue.addRefScheduleScriptset(this);
			removeUnloadedScriptsetRef(newID);
		}
		else {
			addUnloadedScriptsetRef(newID);
		}
		m_scriptset = newValue;
	}
	
	// records this object as referring to a scriptset that is not loaded yet
	void addUnloadedScriptsetRef(int refScriptsetID) {
		// Clears the loaded link before the early returns for ID 0 and for clones.
		m_scriptset = null;
		if (refScriptsetID == 0) return;
		if (!isPrimaryObject()) return;
		synchronized(ScheduleScriptset.class) {
			if (m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs == null) {
				m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs = new HashMap<Integer, Set<ScheduleScriptset>>();
			}
			if (!m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.containsKey(refScriptsetID)) {
				m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.put(
					refScriptsetID, new LinkedHashSet<ScheduleScriptset>());
			}
			m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.get(refScriptsetID).add(this);
		}
	}
	
	private void removeUnloadedScriptsetRef(int refScriptsetID) {
		if (refScriptsetID == 0) return;
		if (m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs == null) return;
		synchronized(ScheduleScriptset.class) {
			if ((m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs == null)
					|| !m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.containsKey(refScriptsetID)) {
				return;
			}
			m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.get(refScriptsetID).remove(this);
			if (m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.get(refScriptsetID).isEmpty()) {
				m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.remove(refScriptsetID);
			}
			if (m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.isEmpty()) {
				m_dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs = null;
			}
		}
	}
	
	/**
	 * Scriptset counterpart of getAndClearUnloadedScheduleRefs, reading the scriptset pending map.
	 */
	static Collection<ScheduleScriptset> getAndClearUnloadedScriptsetRefs(Scriptset loadedScriptset) {
		int loadedScriptsetID = loadedScriptset.getID();
		DataAccess dataAccess = loadedScriptset.getDataAccess();
		synchronized(ScheduleScriptset.class) {
			if ((dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs == null)
					|| !dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.containsKey(loadedScriptsetID)) {
				return new LinkedHashSet<ScheduleScriptset>();
			}
			Set<ScheduleScriptset> refScheduleScriptsets =	dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.remove(loadedScriptsetID);		
			if (dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs.isEmpty()) {
				dataAccess.s_ScheduleScriptsetUnloadedScriptsetRefs = null;
			}
			for (ScheduleScriptset currScheduleScriptset : refScheduleScriptsets) {
				currScheduleScriptset.m_scriptset = loadedScriptset;
			}
			return refScheduleScriptsets;
		}
	}
	
	
	@Override
	protected void markAllModifiedFlags()
	{
		// With every flag set, the next toNetObject writes all fields, TempID included.
		m_idModified = true;
		m_isRunOnAllDevicesModified = true;
		m_isRunOnVerifiedDevicesModified = true;
		m_scheduleIdModified = true;
		m_scriptsetIdModified = true;
	}
	
	@Override
	protected void clearModifiedFlags()
	{
		// After this, toNetObject writes nothing until a setter reports a change.
		m_idModified = false;
		m_isRunOnAllDevicesModified = false;
		m_isRunOnVerifiedDevicesModified = false;
		m_scheduleIdModified = false;
		m_scriptsetIdModified = false;
	}
	
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	// useful for default display of object in UI, can be reset by setUIDisplay any time
	@Override
	public String toString()
	{
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return "<unnamed>";
	}
	
	@Override
	public void trackReferences()
	{
		// Clones return at once. For each link the target is looked up if not held, then this
		// object is added to its back-references or, if the target is still missing, queued in the
		// pending map.
		if (!isPrimaryObject()) return;
		if (m_schedule == null) {
			m_schedule = m_dataAccess.findObject(Schedule.class, m_scheduleId);
		}
		if (m_schedule != null) {
			m_schedule.addRefScheduleScriptset(this);
		}
		else {
			addUnloadedScheduleRef(m_scheduleId);
		}
		if (m_scriptset == null) {
			m_scriptset = m_dataAccess.findObject(Scriptset.class, m_scriptsetId);
		}
		if (m_scriptset != null) {
			m_scriptset.addRefScheduleScriptset(this);
		}
		else {
			addUnloadedScriptsetRef(m_scriptsetId);
		}
	}
	
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Removes both links and pending entries but keeps the raw IDs, so a later trackReferences
		// can restore them; unloadingObject is not read.
		if (!isPrimaryObject()) return;
		if (m_schedule != null) {
			m_schedule.removeRefScheduleScriptset(this);
			m_schedule = null;
		}
		removeUnloadedScheduleRef(m_scheduleId);
		if (m_scriptset != null) {
			m_scriptset.removeRefScheduleScriptset(this);
			m_scriptset = null;
		}
		removeUnloadedScriptsetRef(m_scriptsetId);
	}
	
	@Override
	protected void deleteCascade()
	{
	}
	
	
	// matches either the saved ID or the temp ID
	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID)) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject) return true;
		if (!(thatObject instanceof ScheduleScriptset)) return false;
		ScheduleScriptset aObject = (ScheduleScriptset)thatObject;
		// Equality rests only on IDs checked by matchObjectID, never on field values or flags.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
			// compare saved ids or temp ids
			return false;
		}
		return true;
	}
	
	// constant hash code, since equality depends on IDs that change when the object is saved
	@Override
	public int hashCode()
	{
		return 0;
	}
	
	// replaces a temp ID with the new saved ID, on this object and on its references
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		
		// The three checks are independent, so one call can update this object's own ID and any
		// link holding the same temp ID for that type. Example: type Schedule, temp -4, new "12",
		// with m_scheduleId -4, runs setScheduleID(12) and returns true.
		if ((m_objectTempID == objectTempID) && (objectType.equals(this.getClass()))) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if (objectType.equals(Schedule.class)
				&& (m_scheduleId == objectTempID)) {
			setScheduleID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if (objectType.equals(Scriptset.class)
				&& (m_scriptsetId == objectTempID)) {
			setScriptsetID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// The before-change clone receives the same ID update, then is untracked because its
		// setters may have added it to the targets' back-references.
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
		// The clone is bound to the primary object, which need not be this one; when this object
		// is not that primary, fromScheduleScriptset ends by setting all flags on the clone.
		ScheduleScriptset cloneObj = new ScheduleScriptset((ScheduleScriptset)m_primaryObject);
		cloneObj.fromScheduleScriptset(this, true);
		return cloneObj;
	}
	
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromScheduleScriptset((ScheduleScriptset)importObj, true);
	}
	
	// copies field values and modified flags, and the IDs if copyIDs is set
	public void fromScheduleScriptset(ScheduleScriptset importObj, boolean copyIDs)
	{	
		if (copyIDs) {
			// The temp ID is copied directly, but the saved ID only when positive, so an unsaved
			// source leaves this object's m_id as it was.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		// Each value goes through its setter so links update, then the source's flag overwrites
		// the one the setter computed.
		setIsRunOnAllDevices(importObj.getIsRunOnAllDevices());
		m_isRunOnAllDevicesModified = importObj.m_isRunOnAllDevicesModified;
		setIsRunOnVerifiedDevices(importObj.getIsRunOnVerifiedDevices());
		m_isRunOnVerifiedDevicesModified = importObj.m_isRunOnVerifiedDevicesModified;
		setScheduleID(importObj.getScheduleID());
		m_scheduleIdModified = importObj.m_scheduleIdModified;
		setScriptsetID(importObj.getScriptsetID());
		m_scriptsetIdModified = importObj.m_scriptsetIdModified;
		// Copying from anything but the primary marks every field modified, overriding the flags
		// just copied.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}
	
	// applies the fields present in the received NetObject
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// m_newObject is set only on the first received update and is reset at the end.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		
		// An ID that is not positive leaves the current one; other fields are applied only when
		// their key is present, so a partial update keeps the rest.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("IsRunOnAllDevices")) {
			setIsRunOnAllDevices(importObj.getBool("IsRunOnAllDevices"));
		}
		if (importObj.contains("IsRunOnVerifiedDevices")) {
			setIsRunOnVerifiedDevices(importObj.getBool("IsRunOnVerifiedDevices"));
		}
		if (importObj.contains("ScheduleID")) {
			setScheduleID(importObj.getInt("ScheduleID"));
		}
		if (importObj.contains("ScriptsetID")) {
			setScriptsetID(importObj.getInt("ScriptsetID"));
		}
		
		// Registers back-references or pending entries for whatever links the setters left
		// unresolved.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_idModified) {
			// TempID is sent with ID so the receiver can pair the saved ID with the temp object;
			// link IDs go out raw and may be temp IDs.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isRunOnAllDevicesModified) {
			exportObj.putBool("IsRunOnAllDevices", m_isRunOnAllDevices);
		}
		if (m_isRunOnVerifiedDevicesModified) {
			exportObj.putBool("IsRunOnVerifiedDevices", m_isRunOnVerifiedDevices);
		}
		if (m_scheduleIdModified) {
			exportObj.putInt("ScheduleID", m_scheduleId);
		}
		if (m_scriptsetIdModified) {
			exportObj.putInt("ScriptsetID", m_scriptsetId);
		}
	}
}
