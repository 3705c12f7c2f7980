/*
 * Holds one record that ties a Device to a TestResultStep under a slot name, keyed by an int ID.
 * Each field is paired with a modified flag that checkModified updates in the setters; toNetObject
 * writes only the flagged fields, and fromNetObject reads fields in and then calls
 * trackReferences. Each foreign key is kept both as a raw ID and as a resolved object. When the
 * target is not loaded, the object is parked in a per-DataAccess map keyed by the target's ID.
 * When that target later loads, getAndClearUnloadedDeviceRefs or
 * getAndClearUnloadedTestResultStepRefs hands the parked objects back and points them at it. All
 * access to those maps locks on this class.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/** 
 * Test Result Step Secondary Device data object class
 */
@SuppressWarnings("nls")
public class TestResultStepSecondaryDevice extends DataObject
{
	public TestResultStepSecondaryDevice(DataAccess dataAccess, boolean newClientObject)
	{
		// The INT key type tells the superclass to use int primary keys, matching getIDString and
		// setIDString.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public TestResultStepSecondaryDevice(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * cloneDataObject uses this constructor, passing the primary object, and then copies the field
	 * values in.
	 */
	public TestResultStepSecondaryDevice(TestResultStepSecondaryDevice primaryObject)
	{
		super(primaryObject);
	}
	
	/** Change tracking override */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only a primary object that is neither new nor already modified reaches the superclass,
		// so a run of setter calls on it is forwarded once until the flags are cleared.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {
			}
		}
	}
	
	/** Object UI display name */
	protected String m_uiDisplay = null;
	
	/**
	 * Raw device key, kept even when m_device is set; getDeviceID reads the resolved object's ID
	 * first.
	 */
	private int m_deviceId;
	private boolean m_deviceIdModified;
	
	/**
	 * Null while the Device is not loaded; getAndClearUnloadedDeviceRefs fills it in once that
	 * Device loads.
	 */
	private Device m_device;
	
	private int m_id;
	private boolean m_idModified;
	
	private String m_slotName;
	private boolean m_slotNameModified;
	
	/**
	 * Raw step key; unlike the device key, null rather than 0 means no reference.
	 */
	private String m_testResultStepId;
	private boolean m_testResultStepIdModified;
	
	private TestResultStep m_testResultStep;
	
	/** Mark all data members as modified */
	@Override
	protected void markAllModifiedFlags()
	{
		// Setting every flag makes the next toNetObject export all fields;
		// fromTestResultStepSecondaryDevice does this when copying from an object other than its
		// primary.
		m_deviceIdModified = true;
		m_idModified = true;
		m_slotNameModified = true;
		m_testResultStepIdModified = true;
	}
	
	/** Clear modified flags on all data members */
	@Override
	protected void clearModifiedFlags()
	{
		// With every flag cleared, toNetObject writes nothing until a setter changes a value.
		m_deviceIdModified = false;
		m_idModified = false;
		m_slotNameModified = false;
		m_testResultStepIdModified = false;
	}
	
	@Override
	public String getIDString()
	{
		// getID falls back to the temp ID, so an object without a permanent ID still yields a
		// string.
		return String.valueOf(getID());
	}
	
	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for text that is not an int.
		setID(Integer.valueOf(newID));
	}
	
	/** Device DeviceID */
	public int getDeviceID() {
		// Reading through the object means that once the Device gets a new ID, this getter returns
		// it even if m_deviceId still holds the old one.
		if (m_device != null) { // get through foreign-key relationship
			return m_device.getID();
		}
		return m_deviceId;
	}

	/** Device DeviceID */
	public void setDeviceID(int newValue) {
		// The modified check is skipped only when newValue is positive, the stored ID is negative
		// and the lookup finds the Device already held. Example: m_deviceId -3, m_device D, and D
		// is now found under 42; setDeviceID(42) changes the key without touching the flag.
		Device newObj = m_dataAccess.findObject(Device.class, newValue);
		if ((newValue <= 0) || (m_deviceId >= 0) || (newObj != m_device)) {
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		}
		
		// Drops this object from the old Device's reference list before switching to a different
		// one.
		if ((m_device != null) && (m_device != newObj)) {
			m_device.removeRefTestResultStepSecondaryDevice(this);
		}
		// Leaves the waiting list of the old ID, so the object is not handed to a Device it no
		// longer names.
		if (newValue != m_deviceId) {
			removeUnloadedDeviceRef(m_deviceId);
		}
		if (newObj != null) { // have an object to add track reference to
			newObj.addRefTestResultStepSecondaryDevice(this);
			removeUnloadedDeviceRef(newValue);
		} else { // no object to add reference to, track reference through dataAccess
			// addUnloadedDeviceRef also clears m_device. It registers nothing for ID 0 or for a
			// non-primary object.
			addUnloadedDeviceRef(newValue);
		}
		// Runs after the add and remove calls, because addUnloadedDeviceRef sets m_device to null.
		m_device = newObj;
		
		m_deviceId = newValue;
	}

	/** Get Device reference object - Device foreign-key reference */
	public Device getDevice()
	{
		if (m_device != null) {
			return m_device;
		}
		return null;
	}

	/** Set Device reference object - Device foreign-key reference */
	public void setDevice(Device newValue)
	{
		// A null Device maps to ID 0, which means no reference.
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}
		// The same guard as setDeviceID: re-keying the Device already held from a negative ID
		// leaves the flag alone.
		if ((newID <= 0) || (m_deviceId >= 0) || (newValue != m_device)) {
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
		}
		
		if ((m_device != null) && (m_device != newValue)) {
			m_device.removeRefTestResultStepSecondaryDevice(this);
		}
		if (m_deviceId != newID) {
			removeUnloadedDeviceRef(m_deviceId);
		}
		m_deviceId = newID;
		if (newValue != null) {
			newValue.addRefTestResultStepSecondaryDevice(this);
			removeUnloadedDeviceRef(newID);
		} else { // no object to add reference to, track reference through dataAccess
			// For a null argument newID is 0, so the call only clears m_device and registers
			// nothing.
			addUnloadedDeviceRef(newID);
		}
		m_device = newValue;
	}
	
	void addUnloadedDeviceRef(int refDeviceID)
	{
		// Cleared before the early returns, so the object is left without a resolved Device even
		// when nothing is registered.
		m_device = null;
		if (refDeviceID == 0) {
			return;
		}
		if (!isPrimaryObject()) { // don't add reference for non-primary (cloned, proxy) objects
			return;
		}
		// The lock is the class object, so it serialises these maps across every DataAccess
		// instance.
		synchronized (TestResultStepSecondaryDevice.class) {
			if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs == null) {
				m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<TestResultStepSecondaryDevice>>();
			}
			if (!m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) {
				m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<TestResultStepSecondaryDevice>());
			}
			// The LinkedHashSet keeps registration order and ignores a second add of the same
			// object.
			m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}

	private void removeUnloadedDeviceRef(int refDeviceID)
	{
		if (refDeviceID == 0) {
			return;
		}
		// This unlocked null check is only a shortcut; the check is repeated inside the lock
		// before the map is touched.
		if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs == null) {
			return;
		}
		synchronized (TestResultStepSecondaryDevice.class) {
			if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs != null) {
				if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) {
					m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);
					// Empty sets and an empty map are pruned, so a null map means no object is
					// waiting on any Device.
					if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
						m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.remove(refDeviceID);
					}
					if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.isEmpty()) {
						m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs = null;
					}
				}
			}
		}
	}
	
	/**
	 * Removes the whole waiting set for the loaded Device's ID and points each member's m_device
	 * at it. The removed set itself is returned; when nothing waits, a new empty set is returned
	 * instead.
	 */
	static Collection<TestResultStepSecondaryDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice)
	{
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();
		synchronized (TestResultStepSecondaryDevice.class) {
			if (dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs == null) {
				return new LinkedHashSet<TestResultStepSecondaryDevice>(0);
			}
			if (!dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID)) {
				return new LinkedHashSet<TestResultStepSecondaryDevice>(0);
			}
			
			Set<TestResultStepSecondaryDevice> refTestResultStepSecondaryDevices =
					dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.remove(loadedDeviceID);
			
			// Keeps the rule that an empty map is stored as null.
			if (dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs.isEmpty()) {
				dataAccess.s_TestResultStepSecondaryDeviceUnloadedDeviceRefs = null;
			}
			for (TestResultStepSecondaryDevice currTestResultStepSecondaryDevice : refTestResultStepSecondaryDevices) {
				currTestResultStepSecondaryDevice.m_device = loadedDevice;
			}
			return refTestResultStepSecondaryDevices;
		}
	}
	
	/** ID */
	@Override
	public int getObjectID() {
		return getID();
	}
	
	@Override
	public void setObjectID(int id) {
		setID(id);
	}
	
	public int getID() {
		// 0 means no permanent ID yet, so the temp ID stands in.
		if (m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}
	
	public void setID(int newValue) {
		// The object is untracked whenever it has no positive ID or the ID changes, and it is
		// always re-tracked after the assignment.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		// The modified check is skipped only when a positive ID is given to an object that has a
		// negative temp ID and no positive ID. That is the first assignment of a permanent key,
		// and it is not counted as an edit.
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0) {
			// Releases m_objectIDLatch only once a positive ID is stored.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}
	
	/** SlotName */
	public String getSlotName() {
		return m_slotName;
	}

	/** SlotName */
	public void setSlotName(String newValue) {
		// Names are cut to 32 characters, so a 40-character name keeps its first 32; null passes
		// through unchanged.
		if ((newValue != null) && (newValue.length() > 32)) {
			newValue = newValue.substring(0, 32);
		}
		m_slotNameModified = checkModified(m_slotName, newValue, m_slotNameModified);
		m_slotName = newValue;
	}
	
	/** ID of referenced TestResultStep data object */
	public String getTestResultStepID() {
		// As with the device key, the resolved object's current ID takes precedence over the
		// stored string.
		if (m_testResultStep != null) { // get through foreign-key relationship
			return m_testResultStep.getID();
		}
		return m_testResultStepId;
	}

	/** ID of referenced TestResultStep data object */
	public void setTestResultStepID(String newValue) {
		TestResultStep newObj = m_dataAccess.findObject(TestResultStep.class, newValue);
		// The flag is left alone only when newValue is non-empty, no ID is stored yet, and the
		// lookup finds the step already held.
		if ((newValue == null) || (newValue.length() <= 0) || ((m_testResultStepId != null) && (m_testResultStepId.length() != 0)) || (newObj == null) || (newObj != m_testResultStep)) {
			m_testResultStepIdModified = checkModified(m_testResultStepId, newValue, m_testResultStepIdModified);
		}
		
		if ((m_testResultStep != null) && (m_testResultStep != newObj)) {
			m_testResultStep.removeRefTestResultStepSecondaryDevice(this);
		}
		if (newValue != m_testResultStepId) {
			removeUnloadedTestResultStepRef(m_testResultStepId);
		}
		if (newObj != null) { // have an object to add track reference to
			newObj.addRefTestResultStepSecondaryDevice(this);
			removeUnloadedTestResultStepRef(newValue);
		} else { // no object to add reference to, track reference through dataAccess
			// A null ID only clears m_testResultStep; addUnloadedTestResultStepRef registers
			// nothing for it.
			addUnloadedTestResultStepRef(newValue);
		}
		m_testResultStep = newObj;
		
		m_testResultStepId = newValue;
	}

	/** Get TestResultStep reference object - TestResultStep foreign-key reference */
	public TestResultStep getTestResultStep()
	{
		if (m_testResultStep != null) {
			return m_testResultStep;
		}
		return null;
	}

	/** Set TestResultStep reference object - TestResultStep foreign-key reference */
	public void setTestResultStep(TestResultStep newValue)
	{
		// A null step maps to a null ID.
		String newID = null;
		if (newValue != null) {
			newID = newValue.getID();
		}
		// The same guard as setTestResultStepID, applied to the ID taken from the given object.
		if ((newID == null) || (newID.length() <= 0) || ((m_testResultStepId != null) && (m_testResultStepId.length() != 0)) || (newValue != m_testResultStep)) {
			m_testResultStepIdModified = checkModified(m_testResultStepId, newID, m_testResultStepIdModified);
		}
		
		if ((m_testResultStep != null) && (m_testResultStep != newValue)) {
			m_testResultStep.removeRefTestResultStepSecondaryDevice(this);
		}
		if (m_testResultStepId != newID) {
			removeUnloadedTestResultStepRef(m_testResultStepId);
		}
		m_testResultStepId = newID;
		if (newValue != null) {
			newValue.addRefTestResultStepSecondaryDevice(this);
			removeUnloadedTestResultStepRef(newID);
		} else { // no object to add reference to, track reference through dataAccess
			addUnloadedTestResultStepRef(newID);
		}
		m_testResultStep = newValue;
	}
	
	void addUnloadedTestResultStepRef(String refTestResultStepID)
	{
		// Cleared first, so the step reference is dropped even on the early returns below.
		m_testResultStep = null;
		if (refTestResultStepID == null) {
			return;
		}
		if (!isPrimaryObject()) { // don't add reference for non-primary (cloned, proxy) objects
			return;
		}
		synchronized (TestResultStepSecondaryDevice.class) {
			if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs == null) {
				m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs = new HashMap<String, Set<TestResultStepSecondaryDevice>>();
			}
			if (!m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.containsKey(refTestResultStepID)) {
				m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.put(refTestResultStepID, new LinkedHashSet<TestResultStepSecondaryDevice>());
			}
			m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.get(refTestResultStepID).add(this);
		}
	}

	/**
	 * Mirrors removeUnloadedDeviceRef for string keys, with null playing the part of ID 0.
	 */
	private void removeUnloadedTestResultStepRef(String refTestResultStepID)
	{
		if (refTestResultStepID == null) {
			return;
		}
		if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs == null) {
			return;
		}
		synchronized (TestResultStepSecondaryDevice.class) {
			if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs != null) {
				if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.containsKey(refTestResultStepID)) {
					m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.get(refTestResultStepID).remove(this);
					if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.get(refTestResultStepID).isEmpty()) {
						m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.remove(refTestResultStepID);
					}
					if (m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.isEmpty()) {
						m_dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs = null;
					}
				}
			}
		}
	}
	
	/**
	 * Mirrors getAndClearUnloadedDeviceRefs for steps. Each waiting object gets m_testResultStep
	 * set, and the removed set is returned.
	 */
	static Collection<TestResultStepSecondaryDevice> getAndClearUnloadedTestResultStepRefs(TestResultStep loadedTestResultStep)
	{
		String loadedTestResultStepID = loadedTestResultStep.getID();
		DataAccess dataAccess = loadedTestResultStep.getDataAccess();
		synchronized (TestResultStepSecondaryDevice.class) {
			if (dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs == null) {
				return new LinkedHashSet<TestResultStepSecondaryDevice>(0);
			}
			if (!dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.containsKey(loadedTestResultStepID)) {
				return new LinkedHashSet<TestResultStepSecondaryDevice>(0);
			}
			
			Set<TestResultStepSecondaryDevice> refTestResultStepSecondaryDevices =
					dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.remove(loadedTestResultStepID);
			
			if (dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs.isEmpty()) {
				dataAccess.s_TestResultStepSecondaryDeviceUnloadedTestResultStepRefs = null;
			}
			for (TestResultStepSecondaryDevice currTestResultStepSecondaryDevice : refTestResultStepSecondaryDevices) {
				currTestResultStepSecondaryDevice.m_testResultStep = loadedTestResultStep;
			}
			return refTestResultStepSecondaryDevices;
		}
	}
	
	@Override
	public void setUIDisplay(String uiDisplay) {
		// toString returns this value once it is set.
		m_uiDisplay = uiDisplay;
	}
	
	@Override
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		// Fallback text shown when no display name has been set.
		return "<unnamed>";
	}
	
	/** Track references to other data objects, for updating in/out references */
	@Override
	public void trackReferences()
	{
		// Resolves each foreign key through findObject if it is not held yet. It then adds a
		// back-reference to the target, or parks the object in the waiting map when the target is
		// not loaded.
		if (!isPrimaryObject()) { // don't add reference for non-primary (cloned, proxy) objects
			return;
		}
		if (m_device == null) {
			m_device = m_dataAccess.findObject(Device.class, m_deviceId);
		}
		if (m_device != null) { // have an object to add track reference to
			m_device.addRefTestResultStepSecondaryDevice(this);
		} else { // no object to add reference to, track reference through dataAccess
			addUnloadedDeviceRef(m_deviceId);
		}
		if (m_testResultStep == null) {
			m_testResultStep = m_dataAccess.findObject(TestResultStep.class, m_testResultStepId);
		}
		if (m_testResultStep != null) { // have an object to add track reference to
			m_testResultStep.addRefTestResultStepSecondaryDevice(this);
		} else { // no object to add reference to, track reference through dataAccess
			addUnloadedTestResultStepRef(m_testResultStepId);
		}
	}
	
	/** Untrack references to other data objects, for updating in/out references */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Clears both resolved references and both waiting-map entries, but keeps the raw IDs so
		// trackReferences can resolve them again.
		if (!isPrimaryObject()) { // don't untrack references for non-primary (cloned, proxy) objects
			return;
		}
		if (m_device != null) { // untrack reference to other data-object
			m_device.removeRefTestResultStepSecondaryDevice(this);
			m_device = null;
		}
		removeUnloadedDeviceRef(m_deviceId);
		if (m_testResultStep != null) { // untrack reference to other data-object
			m_testResultStep.removeRefTestResultStepSecondaryDevice(this);
			m_testResultStep = null;
		}
		removeUnloadedTestResultStepRef(m_testResultStepId);
	}
	
	/** Cascade delete on objects that reference this object */
	@Override
	protected void deleteCascade() {
		/* nothing to delete */
	}
	
	/** Test whether this object's primary key matches the one specified */
	@Override
	public boolean equals(int uniqueID) {
		// Delegates to matchObjectID.
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}
	
	/** Test whether this object matches the one specified */
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		// Objects of any other class, and null, never compare equal.
		if (!(thatObject instanceof TestResultStepSecondaryDevice)) {
			return false;
		}
		TestResultStepSecondaryDevice aObject = (TestResultStepSecondaryDevice) thatObject;
		// compare primary keys
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
			// Equal when matchObjectID accepts either the other object's ID or its temp ID.
			return false;
		}
		return true;
	}

	/** Implement Hashcode; always returns 0 */
	@Override
	public int hashCode() {
		// A constant hash stays consistent with equals while IDs change from temp to permanent,
		// but every instance lands in the same hash bucket.
		return 0;
	}
	
	/** Replace object temp-ID's in this class' data values with updated object ID's */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		// Rewrites the device key only when it still holds the Device's old temp ID; setDeviceID
		// then re-resolves the reference.
		if (objectType.equals(Device.class) && (m_deviceId == objectTempID)) {
			setDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// Re-keys this object only when both the temp ID and the class match.
		if ((m_objectTempID == objectTempID) && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// The before-change clone gets the same ID update, then its references are untracked
			// so it does not stay in any target's reference lists or waiting maps.
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	
	/** Clone data object */
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built around the primary object and then takes this object's values, IDs
		// included.
		TestResultStepSecondaryDevice cloneObj = new TestResultStepSecondaryDevice((TestResultStepSecondaryDevice) m_primaryObject);
		cloneObj.fromTestResultStepSecondaryDevice(this, true);
		return cloneObj;
	}

	/** Copy data object */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		// Throws ClassCastException for any other DataObject type.
		fromTestResultStepSecondaryDevice((TestResultStepSecondaryDevice) importObj, true);
	}

	/** Copy data object */
	public void fromTestResultStepSecondaryDevice(TestResultStepSecondaryDevice importObj, boolean copyIDs)
	{
		// Each field goes through its setter so references are rebuilt, and then the source's flag
		// is copied over whatever the setter set.
		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;
		if (copyIDs) {
			// The temp ID is copied directly. setID runs only for a positive source ID, so a zero
			// ID never overwrites the key.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setSlotName(importObj.getSlotName());
		m_slotNameModified = importObj.m_slotNameModified;
		setTestResultStepID(importObj.getTestResultStepID());
		m_testResultStepIdModified = importObj.m_testResultStepIdModified;
		// When the source is not this object's primary, every field is flagged so all of them are
		// exported.
		if (importObj != m_primaryObject) { // set all modified flags if copying non-primary object
			markAllModifiedFlags();
		}
	}
	
	/** Copy data object */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		if (!m_hasBeenReceived) {
			// The object counts as new only during its first import; the flag is reset to false at
			// the end.
			m_newObject = true; // mark object as new if 1st received
		}
		// A missing or non-positive ID leaves the current key in place; other fields change only
		// when present.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("DeviceID")) {
			setDeviceID(importObj.getInt("DeviceID"));
		}
		if (importObj.contains("SlotName")) {
			setSlotName(importObj.getString("SlotName"));
		}
		if (importObj.contains("TestResultStepID")) {
			setTestResultStepID(importObj.getString("TestResultStepID"));
		}
		// Runs after all fields are set, so both foreign keys are resolved from their final
		// values.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/** Export modified data values */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_deviceIdModified) {
			// Writes the stored key, not getDeviceID, so the value is whatever was last set.
			exportObj.putInt("DeviceID", m_deviceId);
		}
		if (m_idModified) {
			// A changed ID is sent together with the temp ID, so the pair links the temporary key
			// to the permanent one.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_slotNameModified) {
			exportObj.putString("SlotName", m_slotName);
		}
		if (m_testResultStepIdModified) {
			exportObj.putString("TestResultStepID", m_testResultStepId);
		}
	}

}
