/*
 * Holds one test result proof record: text fields, two timestamps, a match flag, and foreign keys
 * to two users, a device and a test result step, each with a change flag so toNetObject sends only
 * changed fields. Each foreign key is kept as a stored ID and, when m_dataAccess can find the
 * target, as a live object that also gets a back reference to this proof. When the target is not
 * found, the proof is parked in a map on m_dataAccess keyed by the missing ID, and a static
 * getAndClear method links it once that target loads. trackReferences and untrackReferences build
 * and tear down all these links for primary objects, fromNetObject fills fields from a received
 * message before calling trackReferences, and updateObjectID swaps temporary IDs for permanent
 * ones. A reverse set of TestResultProofCapture objects feeds getTestResultProofCaptures and
 * deleteCascade.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TestResultProof extends DataObject {

	/**
	 * Builds a standalone record; the INT key type passed to the base class matches the integer
	 * m_id used as this record's key.
	 */
	public TestResultProof(DataAccess	dataAccess,
					 boolean			newClientObject) {
		super(	dataAccess,
				newClientObject,
				AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Same as the two-argument constructor, but also hands the base class the collection this
	 * record belongs to.
	 */
	public TestResultProof(DataAccess		dataAccess,
					 DataCollection	parentCollection,
					 boolean		newClientObject) {
		super(	dataAccess,
				parentCollection,
				newClientObject,
				AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds a secondary copy tied to primaryObject, as cloneDataObject does; the add-unloaded
	 * helpers, trackReferences and untrackReferences all return early for such non-primary copies,
	 * so a copy never enters the unloaded-reference maps.
	 */
	public TestResultProof(TestResultProof	primaryObject) {
		super(primaryObject);
	}

	/**
	 * Passes to the base marking only when isModifiedObject and isNewObject are both false and
	 * isPrimaryObject is true, so repeated calls and calls on new or secondary objects change
	 * nothing.
	 */
	protected void markModified(DataTransaction	joinTransaction) {
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {
			}
		}
	}

	// Set up member variables

	protected String								m_uiDisplay = null;

	/**
	 * Each value field has a companion Modified flag; the setters update it through checkModified,
	 * and toNetObject writes a field only while its flag is set.
	 */
	private String									m_branchName = null;
	private boolean									m_branchNameModified;

	/**
	 * Both timestamps start at construction time, so a fresh object has dates before any setter
	 * runs.
	 */
	private Date							    	m_createdAt = new java.sql.Date(System.currentTimeMillis());
	private boolean									m_createdAtModified;

	/**
	 * An ID of 0 means no user; the unloaded-reference helpers ignore 0, and setCreatedByMuser
	 * stores 0 for null. A negative value is what the setters treat as a temporary ID that may be
	 * replaced by a positive one without marking the field changed.
	 */
	private int										m_createdByMuserId = 0;
	private boolean									m_createdByMuserIdModified;

	/**
	 * Live user for m_createdByMuserId, null while that user is not loaded; getCreatedByMuserID
	 * prefers this object's ID over the stored one.
	 */
	private Muser								 	m_createdByMuser = null;

	private int										m_deviceId = 0;
	private boolean									m_deviceIdModified;

	private Device								 	m_device = null;

	/**
	 * 0 means no permanent ID yet, in which case getID falls back to the temporary object ID.
	 */
	private int										m_id = 0;
	private boolean									m_idModified;

	private boolean									m_isMached = false;
	private boolean									m_isMachedModified;

	private String									m_note = null;
	private boolean									m_noteModified;

	private String									m_proofType = null;
	private boolean									m_proofTypeModified;

	/**
	 * The step key is a String, so here null, not 0, means no reference.
	 */
	private String									m_testResultStepId = null;
	private boolean									m_testResultStepIdModified;

	private TestResultStep						 	m_testResultStep = null;

	private Date							    	m_updatedAt = new java.sql.Date(System.currentTimeMillis());
	private boolean									m_updatedAtModified;

	private int										m_updatedByMuserId = 0;
	private boolean									m_updatedByMuserIdModified;

	private Muser								 	m_updatedByMuser = null;

	/**
	 * Sets every change flag so the next toNetObject writes every field, including TempID and ID;
	 * fromTestResultProof calls this when importing from an object other than this one's primary.
	 */
	protected void markAllModifiedFlags() {
		m_branchNameModified = true;
		m_createdAtModified = true;
		m_createdByMuserIdModified = true;
		m_deviceIdModified = true;
		m_idModified = true;
		m_isMachedModified = true;
		m_noteModified = true;
		m_proofTypeModified = true;
		m_testResultStepIdModified = true;
		m_updatedAtModified = true;
		m_updatedByMuserIdModified = true;
	}

	/**
	 * Clears every change flag, after which toNetObject writes nothing until a setter sees a new
	 * value.
	 */
	protected void clearModifiedFlags() {
		m_branchNameModified = false;
		m_createdAtModified = false;
		m_createdByMuserIdModified = false;
		m_deviceIdModified = false;
		m_idModified = false;
		m_isMachedModified = false;
		m_noteModified = false;
		m_proofTypeModified = false;
		m_testResultStepIdModified = false;
		m_updatedAtModified = false;
		m_updatedByMuserIdModified = false;
	}

	/**
	 * May return the temporary ID while m_id is still 0.
	 */
	public String									getIDString() { return String.valueOf(getID()); };

	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text.
	 */
	public void									setIDString(String newID) { setID(Integer.valueOf(newID)); };

	public String									getBranchName() {
		return m_branchName;
	}

	public void									setBranchName(String newValue) {
		// Truncation happens before the change check, so checkModified sees the stored form; a
		// 300-character name is kept as its first 250 characters.
		if (newValue!=null && newValue.length()>250) {
			newValue = newValue.substring(0,250);
		}
		m_branchNameModified = checkModified(m_branchName, newValue, m_branchNameModified);
		m_branchName = newValue;
	}

	public Date								getCreatedAt() {
		if (m_createdAt != null) {
			// Returns a clone so a caller changing the returned date cannot change the stored one.
			return (Date) m_createdAt.clone();
		}
		return null;
	}

	/**
	 * Stamps the current time, routed through the setter so the change flag is updated.
	 */
	public void									setCreatedAt() {
		setCreatedAt(new java.sql.Date(new java.util.Date().getTime()));
	}

	/**
	 * java.sql.Date.toString gives only the date part, with no time of day.
	 */
	public String				getCreatedAtString() {
		if (m_createdAt == null) {
			return null;
		}
		return m_createdAt.toString();
	}

	/**
	 * Stores the given Date reference itself; only the getter clones.
	 */
	public void									setCreatedAt(Date newValue) {
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;
	}

	public int										getCreatedByMuserID() {
		if (m_createdByMuser != null) {
			return m_createdByMuser.getID();
		}
		return m_createdByMuserId;
	}

	/**
	 * Looks the user up in m_dataAccess first. Then it leaves the change flag alone when a
	 * negative ID is replaced by a positive one that resolves to the user already held, drops the
	 * old user's back reference if the object changes, unparks the proof under the old ID if the
	 * ID changes, and finally either links the found user or parks the proof under the new ID.
	 * Example: going from -5 to 42 where 42 resolves to the held user keeps
	 * m_createdByMuserIdModified as it was.
	 */
	public void									setCreatedByMuserID(int newValue) {
		Muser 	newObj = m_dataAccess.findObject(Muser.class, newValue);
		if (newValue > 0 && m_createdByMuserId < 0 && newObj == m_createdByMuser) {
			// Don't mark the object as modified it's just an update of the object's ID and it's already set correct...
		} else {
			m_createdByMuserIdModified = checkModified(m_createdByMuserId, newValue, m_createdByMuserIdModified);
		}
		if (m_createdByMuser != null && m_createdByMuser != newObj) {
			m_createdByMuser.removeRefCreatedByTestResultProof(this);
		}
		// Unparking under the old ID comes before parking under the new one, so the proof is never
		// left listed under both IDs.
		if (newValue != m_createdByMuserId) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		// When the user is found, the proof is also unparked under the new ID, because it may have
		// been parked there earlier while that user was missing. For ID 0 the add helper only
		// clears the live object, leaving the proof unlinked and unparked.
		if (newObj != null) {
			newObj.addRefCreatedByTestResultProof(this);
			removeUnloadedCreatedByMuserRef(newValue);
		} else {
			addUnloadedCreatedByMuserRef(newValue);
		}
		m_createdByMuser = newObj;
		m_createdByMuserId = newValue;
	}

	public Muser								getCreatedByMuser() {
		if (m_createdByMuser != null) {
			return m_createdByMuser;
		}
		return null;
	}

	/**
	 * Mirrors setCreatedByMuserID but takes the object directly, so there is no lookup; null
	 * becomes ID 0. The stored ID is assigned before the link or park step rather than at the end.
	 */
	public void									setCreatedByMuser(Muser newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID > 0 && m_createdByMuserId < 0 && newValue == m_createdByMuser) {
			// Don't mark the object as modified it's just an update of the object's ID and it's already set correct...
		} else {
			m_createdByMuserIdModified = checkModified(m_createdByMuserId, newID, m_createdByMuserIdModified);
		}
		if (m_createdByMuser != null && m_createdByMuser != newValue) {
			m_createdByMuser.removeRefCreatedByTestResultProof(this);
		}
		if (m_createdByMuserId != newID) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		m_createdByMuserId = newID;
		if (newValue != null) {
			newValue.addRefCreatedByTestResultProof(this);
			removeUnloadedCreatedByMuserRef(newID);
		} else {
			addUnloadedCreatedByMuserRef(newID);
		}
		m_createdByMuser = newValue;
	}

	/**
	 * Always clears the live user first. For a nonzero ID on a primary object, it then adds this
	 * proof to the set for that ID in the map on m_dataAccess, creating the map and set lazily.
	 * The lock is the class object, so all instances share it, whatever their DataAccess.
	 */
	void addUnloadedCreatedByMuserRef(int refMuserID) {
		m_createdByMuser = null;
		if (refMuserID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized(TestResultProof.class) {
			if (m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs == null) {
				m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs = new HashMap<Integer,Set<TestResultProof>>();
			}
			if (!m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<TestResultProof>());
			}
			m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * The null check before the lock is a fast exit; it is repeated inside the lock because
	 * another thread may have reset the map to null in between. Example: removing the last proof
	 * waiting on user 7 deletes key 7, and if no keys remain, the map field goes back to null.
	 */
	private void removeUnloadedCreatedByMuserRef(int refMuserID) {
		if (refMuserID == 0) {
			return;
		}
		if (m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs == null) {
			return;
		}
		synchronized(TestResultProof.class) {
			if (m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs != null &&
				m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
				if (m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty()) {
					m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.remove(refMuserID);
				}
				if (m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.isEmpty()) {
					m_dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs = null;
				}
			}
		}
	}

	/**
	 * For a user that has just loaded, removes the whole set for its ID from that user's
	 * DataAccess map, points each waiting proof's m_createdByMuser at it, and returns that set. It
	 * returns a fresh empty set when nothing waited, and it resets the map to null once it is
	 * empty.
	 */
	static Collection<TestResultProof> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized(TestResultProof.class) {
			if (dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs == null || !dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.containsKey(loadedMuserID)) {
				return new LinkedHashSet<TestResultProof>();
			}
			Set<TestResultProof> refTestResultProofs = dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.remove(loadedMuserID);
			if (dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs.isEmpty()) {
				dataAccess.s_TestResultProofUnloadedCreatedByMuserRefs = null;
			}
			for (TestResultProof currTestResultProof : refTestResultProofs) {
				currTestResultProof.m_createdByMuser = loadedMuser;
			}
			return refTestResultProofs;
		}
	}

	/**
	 * Prefers the live device's ID, so it tracks a device whose ID changes after linking.
	 */
	public int										getDeviceID() {
		if (m_device != null) {
			return m_device.getID();
		}
		return m_deviceId;
	}

	/**
	 * Same steps as setCreatedByMuserID, applied to the device link, its back reference and the
	 * unloaded-device map.
	 */
	public void									setDeviceID(int newValue) {
		Device 	newObj = m_dataAccess.findObject(Device.class, newValue);
		if (newValue > 0 && m_deviceId < 0 && newObj == m_device) {
			// Don't mark the object as modified it's just an update of the object's ID and it's already set correct...
		} else {
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		}
		if (m_device != null && m_device != newObj) {
			m_device.removeRefTestResultProof(this);
		}
		if (newValue != m_deviceId) {
			removeUnloadedDeviceRef(m_deviceId);
		}
		if (newObj != null) {
			newObj.addRefTestResultProof(this);
			removeUnloadedDeviceRef(newValue);
		} else {
			addUnloadedDeviceRef(newValue);
		}
		m_device = newObj;
		m_deviceId = newValue;
	}

	public Device							getDevice() {
		if (m_device != null) {
			return m_device;
		}
		return null;
	}

	/**
	 * Object form of setDeviceID; null maps to ID 0 and there is no lookup.
	 */
	public void									setDevice(Device newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID > 0 && m_deviceId < 0 && newValue == m_device) {
			// Don't mark the object as modified it's just an update of the object's ID and it's already set correct...
		} else {
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
		}
		if (m_device != null && m_device != newValue) {
			m_device.removeRefTestResultProof(this);
		}
		if (m_deviceId != newID) {
			removeUnloadedDeviceRef(m_deviceId);
		}
		m_deviceId = newID;
		if (newValue != null) {
			newValue.addRefTestResultProof(this);
			removeUnloadedDeviceRef(newID);
		} else {
			addUnloadedDeviceRef(newID);
		}
		m_device = newValue;
	}

	/**
	 * Same rules as addUnloadedCreatedByMuserRef: 0 or a non-primary object only clears the live
	 * device.
	 */
	void addUnloadedDeviceRef(int refDeviceID) {
		m_device = null;
		if (refDeviceID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized(TestResultProof.class) {
			if (m_dataAccess.s_TestResultProofUnloadedDeviceRefs == null) {
				m_dataAccess.s_TestResultProofUnloadedDeviceRefs = new HashMap<Integer,Set<TestResultProof>>();
			}
			if (!m_dataAccess.s_TestResultProofUnloadedDeviceRefs.containsKey(refDeviceID)) {
				m_dataAccess.s_TestResultProofUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<TestResultProof>());
			}
			m_dataAccess.s_TestResultProofUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}

	/**
	 * Drops this proof from the set for refDeviceID, then removes empty sets and resets an empty
	 * map to null.
	 */
	private void removeUnloadedDeviceRef(int refDeviceID) {
		if (refDeviceID == 0) {
			return;
		}
		if (m_dataAccess.s_TestResultProofUnloadedDeviceRefs == null) {
			return;
		}
		synchronized(TestResultProof.class) {
			if (m_dataAccess.s_TestResultProofUnloadedDeviceRefs != null &&
				m_dataAccess.s_TestResultProofUnloadedDeviceRefs.containsKey(refDeviceID)) {
				m_dataAccess.s_TestResultProofUnloadedDeviceRefs.get(refDeviceID).remove(this);
				if (m_dataAccess.s_TestResultProofUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
					m_dataAccess.s_TestResultProofUnloadedDeviceRefs.remove(refDeviceID);
				}
				if (m_dataAccess.s_TestResultProofUnloadedDeviceRefs.isEmpty()) {
					m_dataAccess.s_TestResultProofUnloadedDeviceRefs = null;
				}
			}
		}
	}

	/**
	 * Links every proof waiting on the loaded device's ID and returns them, clearing that entry
	 * from the device's DataAccess map.
	 */
	static Collection<TestResultProof> getAndClearUnloadedDeviceRefs(Device loadedDevice) {
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();
		synchronized(TestResultProof.class) {
			if (dataAccess.s_TestResultProofUnloadedDeviceRefs == null || !dataAccess.s_TestResultProofUnloadedDeviceRefs.containsKey(loadedDeviceID)) {
				return new LinkedHashSet<TestResultProof>();
			}
			Set<TestResultProof> refTestResultProofs = dataAccess.s_TestResultProofUnloadedDeviceRefs.remove(loadedDeviceID);
			if (dataAccess.s_TestResultProofUnloadedDeviceRefs.isEmpty()) {
				dataAccess.s_TestResultProofUnloadedDeviceRefs = null;
			}
			for (TestResultProof currTestResultProof : refTestResultProofs) {
				currTestResultProof.m_device = loadedDevice;
			}
			return refTestResultProofs;
		}
	}

	public int										getObjectID() {
		return getID();
	}

	public void									setObjectID(int id) {
		setID(id);
	}

	/**
	 * Example: before a permanent ID is assigned, m_id is 0 and the temporary object ID is
	 * returned; after setID(42), 42 is returned.
	 */
	public int										getID() {
		if (m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}

	/**
	 * Untracks first while the current ID is not permanent, and re-tracks at the end under the new
	 * value. The change flag is skipped only when a positive ID arrives, m_objectTempID is
	 * negative and m_id is not yet positive; for example temp ID -3 with m_id 0 and setID(42)
	 * leaves m_idModified unchanged. Any positive ID counts down m_objectIDLatch.
	 */
	public void									setID(int newValue) {
		if (m_id <= 0) {
			unTrackObject();
		}
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	public boolean								getIsMached() {
		return m_isMached;
	}

	public void									setIsMached(boolean newValue) {
		m_isMachedModified = checkModified(m_isMached, newValue, m_isMachedModified);
		m_isMached = newValue;
	}

	public String									getNote() {
		return m_note;
	}

	public void									setNote(String newValue) {
		if (newValue!=null && newValue.length()>250) {
			newValue = newValue.substring(0,250);
		}
		m_noteModified = checkModified(m_note, newValue, m_noteModified);
		m_note = newValue;
	}

	public String									getProofType() {
		return m_proofType;
	}

	/**
	 * The limit here is 20 characters, so a 25-character type keeps only its first 20.
	 */
	public void									setProofType(String newValue) {
		if (newValue!=null && newValue.length()>20) {
			newValue = newValue.substring(0,20);
		}
		m_proofTypeModified = checkModified(m_proofType, newValue, m_proofTypeModified);
		m_proofType = newValue;
	}

	/**
	 * Prefers the live step's ID over the stored string.
	 */
	public String									getTestResultStepID() {
		if (m_testResultStep != null) {
			return m_testResultStep.getID();
		}
		return m_testResultStepId;
	}

	/**
	 * String-keyed version of the link setter. A missing ID here means null or empty, and the flag
	 * skip also needs the lookup to be non-null and equal to the step already held.
	 */
	public void									setTestResultStepID(String newValue) {
		TestResultStep 	newObj = m_dataAccess.findObject(TestResultStep.class, newValue);
		if (newValue != null && newValue.length() > 0 && (m_testResultStepId == null || m_testResultStepId.length() == 0) && newObj != null && newObj == m_testResultStep) {
			// Don't mark the object as modified it's just an update of the object's ID and it's already set correct...
		} else {
			m_testResultStepIdModified = checkModified(m_testResultStepId, newValue, m_testResultStepIdModified);
		}
		if (m_testResultStep != null && m_testResultStep != newObj) {
			m_testResultStep.removeRefTestResultProof(this);
		}
		// This compares String references, not text. When both strings hold equal text in
		// different instances, the removal under the old key is undone by the add or remove under
		// the same key just below, so the map ends up the same.
		if (newValue != m_testResultStepId) {
			removeUnloadedTestResultStepRef(m_testResultStepId);
		}
		if (newObj != null) {
			newObj.addRefTestResultProof(this);
			removeUnloadedTestResultStepRef(newValue);
		} else {
			addUnloadedTestResultStepRef(newValue);
		}
		m_testResultStep = newObj;
		m_testResultStepId = newValue;
	}

	public TestResultStep						getTestResultStep() {
		if (m_testResultStep != null) {
			return m_testResultStep;
		}
		return null;
	}

	/**
	 * Object form of setTestResultStepID; null maps to a null ID with no lookup.
	 */
	public void									setTestResultStep(TestResultStep newValue) {
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}
		if (newID != null && newID.length() > 0 && (m_testResultStepId == null || m_testResultStepId.length() == 0) && newValue == m_testResultStep) {
			// Don't mark the object as modified it's just an update of the object's ID and it's already set correct...
		} else {
			m_testResultStepIdModified = checkModified(m_testResultStepId, newID, m_testResultStepIdModified);
		}
		if (m_testResultStep != null && m_testResultStep != newValue) {
			m_testResultStep.removeRefTestResultProof(this);
		}
		if (m_testResultStepId != newID) {
			removeUnloadedTestResultStepRef(m_testResultStepId);
		}
		m_testResultStepId = newID;
		if (newValue != null) {
			newValue.addRefTestResultProof(this);
			removeUnloadedTestResultStepRef(newID);
		} else {
			addUnloadedTestResultStepRef(newID);
		}
		m_testResultStep = newValue;
	}

	/**
	 * Only null is skipped here, unlike the integer helpers, which skip 0.
	 */
	void addUnloadedTestResultStepRef(String refTestResultStepID) {
		m_testResultStep = null;
		if (refTestResultStepID == null) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized(TestResultProof.class) {
			if (m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs == null) {
				m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs = new HashMap<String,Set<TestResultProof>>();
			}
			if (!m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs.containsKey(refTestResultStepID)) {
				m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs.put(refTestResultStepID, new LinkedHashSet<TestResultProof>());
			}
			m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs.get(refTestResultStepID).add(this);
		}
	}

	/**
	 * Drops this proof from the set under the given step ID and prunes empty sets and an empty
	 * map.
	 */
	private void removeUnloadedTestResultStepRef(String refTestResultStepID) {
		if (refTestResultStepID == null) {
			return;
		}
		if (m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs == null) {
			return;
		}
		synchronized(TestResultProof.class) {
			if (m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs != null &&
				m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs.containsKey(refTestResultStepID)) {
				m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs.get(refTestResultStepID).remove(this);
				if (m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs.get(refTestResultStepID).isEmpty()) {
					m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs.remove(refTestResultStepID);
				}
				if (m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs.isEmpty()) {
					m_dataAccess.s_TestResultProofUnloadedTestResultStepRefs = null;
				}
			}
		}
	}

	/**
	 * Links every proof waiting on the loaded step's ID and returns them, removing that entry from
	 * the step's DataAccess map.
	 */
	static Collection<TestResultProof> getAndClearUnloadedTestResultStepRefs(TestResultStep loadedTestResultStep) {
		String loadedTestResultStepID = loadedTestResultStep.getID();
		DataAccess dataAccess = loadedTestResultStep.getDataAccess();
		synchronized(TestResultProof.class) {
			if (dataAccess.s_TestResultProofUnloadedTestResultStepRefs == null || !dataAccess.s_TestResultProofUnloadedTestResultStepRefs.containsKey(loadedTestResultStepID)) {
				return new LinkedHashSet<TestResultProof>();
			}
			Set<TestResultProof> refTestResultProofs = dataAccess.s_TestResultProofUnloadedTestResultStepRefs.remove(loadedTestResultStepID);
			if (dataAccess.s_TestResultProofUnloadedTestResultStepRefs.isEmpty()) {
				dataAccess.s_TestResultProofUnloadedTestResultStepRefs = null;
			}
			for (TestResultProof currTestResultProof : refTestResultProofs) {
				currTestResultProof.m_testResultStep = loadedTestResultStep;
			}
			return refTestResultProofs;
		}
	}

	/**
	 * Returns a clone, as getCreatedAt does.
	 */
	public Date								getUpdatedAt() {
		if (m_updatedAt != null) {
			return (Date) m_updatedAt.clone();
		}
		return null;
	}

	public void									setUpdatedAt() {
		setUpdatedAt(new java.sql.Date(new java.util.Date().getTime()));
	}

	public String				getUpdatedAtString() {
		if (m_updatedAt == null) {
			return null;
		}
		return m_updatedAt.toString();
	}

	/**
	 * Stores the given reference uncloned.
	 */
	public void									setUpdatedAt(Date newValue) {
		m_updatedAtModified = checkModified(m_updatedAt, newValue, m_updatedAtModified);
		m_updatedAt = newValue;
	}

	public int										getUpdatedByMuserID() {
		if (m_updatedByMuser != null) {
			return m_updatedByMuser.getID();
		}
		return m_updatedByMuserId;
	}

	/**
	 * Same pattern as setCreatedByMuserID but with the updated-by back reference and map; the two
	 * user links are independent, so one user can hold both links of the same proof through
	 * separate entries.
	 */
	public void									setUpdatedByMuserID(int newValue) {
		Muser 	newObj = m_dataAccess.findObject(Muser.class, newValue);
		if (newValue > 0 && m_updatedByMuserId < 0 && newObj == m_updatedByMuser) {
			// Don't mark the object as modified it's just an update of the object's ID and it's already set correct...
		} else {
			m_updatedByMuserIdModified = checkModified(m_updatedByMuserId, newValue, m_updatedByMuserIdModified);
		}
		if (m_updatedByMuser != null && m_updatedByMuser != newObj) {
			m_updatedByMuser.removeRefUpdatedByTestResultProof(this);
		}
		if (newValue != m_updatedByMuserId) {
			removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
		if (newObj != null) {
			newObj.addRefUpdatedByTestResultProof(this);
			removeUnloadedUpdatedByMuserRef(newValue);
		} else {
			addUnloadedUpdatedByMuserRef(newValue);
		}
		m_updatedByMuser = newObj;
		m_updatedByMuserId = newValue;
	}

	public Muser								getUpdatedByMuser() {
		if (m_updatedByMuser != null) {
			return m_updatedByMuser;
		}
		return null;
	}

	/**
	 * Object form of setUpdatedByMuserID; null maps to ID 0.
	 */
	public void									setUpdatedByMuser(Muser newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID > 0 && m_updatedByMuserId < 0 && newValue == m_updatedByMuser) {
			// Don't mark the object as modified it's just an update of the object's ID and it's already set correct...
		} else {
			m_updatedByMuserIdModified = checkModified(m_updatedByMuserId, newID, m_updatedByMuserIdModified);
		}
		if (m_updatedByMuser != null && m_updatedByMuser != newValue) {
			m_updatedByMuser.removeRefUpdatedByTestResultProof(this);
		}
		if (m_updatedByMuserId != newID) {
			removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
		m_updatedByMuserId = newID;
		if (newValue != null) {
			newValue.addRefUpdatedByTestResultProof(this);
			removeUnloadedUpdatedByMuserRef(newID);
		} else {
			addUnloadedUpdatedByMuserRef(newID);
		}
		m_updatedByMuser = newValue;
	}

	/**
	 * Parks this proof for the updated-by link; 0 or a non-primary object only clears
	 * m_updatedByMuser.
	 */
	void addUnloadedUpdatedByMuserRef(int refMuserID) {
		m_updatedByMuser = null;
		if (refMuserID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized(TestResultProof.class) {
			if (m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs == null) {
				m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs = new HashMap<Integer,Set<TestResultProof>>();
			}
			if (!m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.put(refMuserID, new LinkedHashSet<TestResultProof>());
			}
			m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * Prunes like the other remove helpers, acting on the updated-by map only.
	 */
	private void removeUnloadedUpdatedByMuserRef(int refMuserID) {
		if (refMuserID == 0) {
			return;
		}
		if (m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs == null) {
			return;
		}
		synchronized(TestResultProof.class) {
			if (m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs != null &&
				m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.get(refMuserID).remove(this);
				if (m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.get(refMuserID).isEmpty()) {
					m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.remove(refMuserID);
				}
				if (m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.isEmpty()) {
					m_dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs = null;
				}
			}
		}
	}

	/**
	 * Links waiting proofs' m_updatedByMuser to the loaded user and returns them.
	 */
	static Collection<TestResultProof> getAndClearUnloadedUpdatedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized(TestResultProof.class) {
			if (dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs == null || !dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.containsKey(loadedMuserID)) {
				return new LinkedHashSet<TestResultProof>();
			}
			Set<TestResultProof> refTestResultProofs = dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.remove(loadedMuserID);
			if (dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs.isEmpty()) {
				dataAccess.s_TestResultProofUnloadedUpdatedByMuserRefs = null;
			}
			for (TestResultProof currTestResultProof : refTestResultProofs) {
				currTestResultProof.m_updatedByMuser = loadedMuser;
			}
			return refTestResultProofs;
		}
	}

	/**
	 * Primary captures that point at this proof; it is null when empty, created on the first add
	 * and reset to null when the last one is removed.
	 */
	private Collection<TestResultProofCapture> m_reverseTestResultProofCaptureCache = null;

	/**
	 * Copies the set under this object's lock into a new set and returns it as an array, so
	 * callers iterate a snapshot; with no captures it returns an empty array.
	 */
	public TestResultProofCapture[] getTestResultProofCaptures() {
		Set<TestResultProofCapture> returnObjects = new LinkedHashSet<TestResultProofCapture>();
		if (m_reverseTestResultProofCaptureCache != null) {
			synchronized(this) {
				if (m_reverseTestResultProofCaptureCache != null) {
					returnObjects.addAll(m_reverseTestResultProofCaptureCache);
				}
			}
		}
		return returnObjects.toArray(new TestResultProofCapture[0]);
	}

	/**
	 * Ignores null and non-primary captures. The null check is repeated inside the second lock
	 * because removeRefTestResultProofCapture may reset the set to null between creation and the
	 * add.
	 */
	public void addRefTestResultProofCapture(TestResultProofCapture addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseTestResultProofCaptureCache==null) {
			synchronized(this) {
				if (m_reverseTestResultProofCaptureCache==null) {
					m_reverseTestResultProofCaptureCache = new LinkedHashSet<TestResultProofCapture>();
				}
			}
		}
		synchronized(this) {
			if (m_reverseTestResultProofCaptureCache==null) {
				m_reverseTestResultProofCaptureCache = new LinkedHashSet<TestResultProofCapture>();
			}
			m_reverseTestResultProofCaptureCache.add(addObj);
		}
	}

	/**
	 * Resets the set to null once the last capture is removed, keeping the null-means-empty rule.
	 */
	void removeRefTestResultProofCapture(TestResultProofCapture removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseTestResultProofCaptureCache != null) {
			synchronized(this) {
				if (m_reverseTestResultProofCaptureCache != null) {
					m_reverseTestResultProofCaptureCache.remove(removeObj);
					if (m_reverseTestResultProofCaptureCache.isEmpty()) {
						m_reverseTestResultProofCaptureCache = null;
					}
				}
			}
		}
	}

	/**
	 * This will set the user interface display
	 */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * This will return the string representation of the user interface (uses UIDisplay if set)
	 */
	@Override
	public String toString() {
		// With no display text set, the fixed placeholder is returned.
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return "<unnamed>";
	}

	/**
	 * Only primary objects link. It first adopts captures that were parked waiting for this proof.
	 * Then, for each of the four links, it resolves the target by stored ID if no live object is
	 * held, registers a back reference when found, and otherwise parks the proof under that ID.
	 */
	public void trackReferences() {
		if (!isPrimaryObject()) {
			return;
		}
		for (TestResultProofCapture refTestResultProofCapture : TestResultProofCapture.getAndClearUnloadedTestResultProofRefs(this)) {
			addRefTestResultProofCapture(refTestResultProofCapture);
		}
		if (m_createdByMuser == null) {
			m_createdByMuser = m_dataAccess.findObject(Muser.class,m_createdByMuserId);
		}
		if (m_createdByMuser != null) {
			m_createdByMuser.addRefCreatedByTestResultProof(this);
		} else {
			addUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		if (m_device == null) {
			m_device = m_dataAccess.findObject(Device.class,m_deviceId);
		}
		if (m_device != null) {
			m_device.addRefTestResultProof(this);
		} else {
			addUnloadedDeviceRef(m_deviceId);
		}
		if (m_testResultStep == null) {
			m_testResultStep = m_dataAccess.findObject(TestResultStep.class,m_testResultStepId);
		}
		if (m_testResultStep != null) {
			m_testResultStep.addRefTestResultProof(this);
		} else {
			addUnloadedTestResultStepRef(m_testResultStepId);
		}
		if (m_updatedByMuser == null) {
			m_updatedByMuser = m_dataAccess.findObject(Muser.class,m_updatedByMuserId);
		}
		if (m_updatedByMuser != null) {
			m_updatedByMuser.addRefUpdatedByTestResultProof(this);
		} else {
			addUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
	}

	/**
	 * Detaches the capture set under the lock and works on the detached copy. When unloadingObject
	 * is true, each capture is parked under this proof's ID so it re-links when the proof loads
	 * again. Each live link then loses its back reference and each unloaded map loses this proof,
	 * while the stored IDs stay, so trackReferences can rebuild everything later.
	 */
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}
		Collection<TestResultProofCapture> reverseTestResultProofCaptureCache = new LinkedHashSet<TestResultProofCapture>();
		synchronized(this) {
			if (m_reverseTestResultProofCaptureCache != null) {
				reverseTestResultProofCaptureCache = m_reverseTestResultProofCaptureCache;
				m_reverseTestResultProofCaptureCache = null;
			}
		}
		if (unloadingObject) {
			for (TestResultProofCapture reverseTestResultProofCapture : reverseTestResultProofCaptureCache) {
				reverseTestResultProofCapture.addUnloadedTestResultProofRef(getID());
			}
		}
		if (m_createdByMuser != null) {
			m_createdByMuser.removeRefCreatedByTestResultProof(this);
			m_createdByMuser = null;
		}
		removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		if (m_device != null) {
			m_device.removeRefTestResultProof(this);
			m_device = null;
		}
		removeUnloadedDeviceRef(m_deviceId);
		if (m_testResultStep != null) {
			m_testResultStep.removeRefTestResultProof(this);
			m_testResultStep = null;
		}
		removeUnloadedTestResultStepRef(m_testResultStepId);
		if (m_updatedByMuser != null) {
			m_updatedByMuser.removeRefUpdatedByTestResultProof(this);
			m_updatedByMuser = null;
		}
		removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
	}

	@Override
	protected void deleteCascade() {
		TestResultProofCapture[] m_testResultProofTestResultProofCaptureList = getTestResultProofCaptures();
		for (int index=0;index<m_testResultProofTestResultProofCaptureList.length;index++) {
			if (!m_testResultProofTestResultProofCaptureList[index].isDeletedObject()) {
				m_testResultProofTestResultProofCaptureList[index].delete();
			}
		}
	}

	/**
	 * Delegates entirely to matchObjectID with the given number.
	 */
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}

	/**
	 * Any TestResultProof matches if either its current ID or its temporary ID passes
	 * matchObjectID, so a match on one of the two is enough.
	 */
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof TestResultProof)) {
		  return false;
		}
		TestResultProof aObject = (TestResultProof) thatObject;
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
			return false;
		}
		return true;
	}

	/**
	 * A constant hash stays consistent with equals even though IDs change from temporary to
	 * permanent after creation; the cost is that every instance shares one hash bucket.
	 */
	public int hashCode() {
		return 0;
	}

	/**
	 * Rewrites every reference held under a temporary ID once the object of type objectType gets
	 * its permanent ID: the created-by and updated-by users, the device, and this object's own ID.
	 * Each match goes through the normal setter, so the flag may stay unchanged when the new ID
	 * resolves to the object already held. Example: a device with temp ID -4 receiving "17" calls
	 * setDeviceID(17). Integer.valueOf throws on non-numeric objectNewID. The step link has no
	 * branch here because its key is a String.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if (objectType.equals(Muser.class) && m_createdByMuserId == objectTempID) {
			setCreatedByMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Device.class) && m_deviceId == objectTempID) {
			setDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Muser.class) && m_updatedByMuserId == objectTempID) {
			setUpdatedByMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The before-change clone gets the same ID rewrite and is then untracked without
		// unloading, so it holds the new IDs without staying linked.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	/**
	 * Builds the copy against the primary object, then copies every field and ID from this one.
	 */
	public DataObject cloneDataObject() {
		TestResultProof cloneObj = new TestResultProof((TestResultProof) m_primaryObject);
		cloneObj.fromTestResultProof(this, true);
		return cloneObj;
	}

	/**
	 * Throws ClassCastException if importObj is not a TestResultProof.
	 */
	public void fromDataObject(DataObject importObj) {
		fromTestResultProof((TestResultProof) importObj, true);
	}

	/**
	 * Copies each field through its setter so links and unloaded maps update, then overwrites the
	 * change flag with the source's flag, so the result carries the source's pending changes
	 * rather than the outcome of comparing values. Dates are cloned. The ID is copied only when
	 * copyIDs is set and only if positive. When the source is not this object's primary, all flags
	 * end up set.
	 */
	public void fromTestResultProof(TestResultProof importObj, boolean copyIDs) {
		setBranchName(importObj.getBranchName());
		m_branchNameModified = importObj.m_branchNameModified;
		if (importObj.getCreatedAt() != null) {
			setCreatedAt((Date) importObj.getCreatedAt().clone());
		} else {
			setCreatedAt(null);
		}
		m_createdAtModified = importObj.m_createdAtModified;
		setCreatedByMuserID(importObj.getCreatedByMuserID());
		m_createdByMuserIdModified = importObj.m_createdByMuserIdModified;
		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;
		if (copyIDs) {	
			// The temporary ID is copied before setID so that setID's flag rule works from the
			// source's temporary ID.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsMached(importObj.getIsMached());
		m_isMachedModified = importObj.m_isMachedModified;
		setNote(importObj.getNote());
		m_noteModified = importObj.m_noteModified;
		setProofType(importObj.getProofType());
		m_proofTypeModified = importObj.m_proofTypeModified;
		setTestResultStepID(importObj.getTestResultStepID());
		m_testResultStepIdModified = importObj.m_testResultStepIdModified;
		if (importObj.getUpdatedAt() != null) {
			setUpdatedAt((Date) importObj.getUpdatedAt().clone());
		} else {
			setUpdatedAt(null);
		}
		m_updatedAtModified = importObj.m_updatedAtModified;
		setUpdatedByMuserID(importObj.getUpdatedByMuserID());
		m_updatedByMuserIdModified = importObj.m_updatedByMuserIdModified;
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	/**
	 * Until the first receipt the object counts as new. The ID is applied only when positive, and
	 * every other field only when its key is present. After the fields are set, trackReferences
	 * links them, the new mark is cleared and the object is recorded as received.
	 */
	public void fromNetObject(NetObject importObj) {
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("BranchName")) {
			setBranchName(importObj.getString("BranchName"));
		}
		if (importObj.contains("CreatedAt")) {
			// A zero timestamp stands for null, matching what toNetObject writes for a null date.
			if (importObj.getLong("CreatedAt") != 0) {
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			} else {
				setCreatedAt(null);
			}
		}
		if (importObj.contains("CreatedByMuserID")) {
			setCreatedByMuserID(importObj.getInt("CreatedByMuserID"));
		}
		if (importObj.contains("DeviceID")) {
			setDeviceID(importObj.getInt("DeviceID"));
		}
		if (importObj.contains("IsMached")) {
			setIsMached(importObj.getBool("IsMached"));
		}
		if (importObj.contains("Note")) {
			setNote(importObj.getString("Note"));
		}
		if (importObj.contains("ProofType")) {
			setProofType(importObj.getString("ProofType"));
		}
		if (importObj.contains("TestResultStepID")) {
			setTestResultStepID(importObj.getString("TestResultStepID"));
		}
		if (importObj.contains("UpdatedAt")) {
			if (importObj.getLong("UpdatedAt") != 0) {
				setUpdatedAt(new Date(importObj.getLong("UpdatedAt")));
			} else {
				setUpdatedAt(null);
			}
		}
		if (importObj.contains("UpdatedByMuserID")) {
			setUpdatedByMuserID(importObj.getInt("UpdatedByMuserID"));
		}
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only flagged fields and uses the stored IDs rather than the live objects' IDs. An ID
	 * change writes TempID alongside ID. Dates go out as epoch milliseconds, with 0 for null.
	 */
	public void toNetObject(NetObject exportObj) {
		if (m_branchNameModified) {
			exportObj.putString("BranchName", m_branchName);
		};
		if (m_createdAtModified) {
			if (m_createdAt != null) {
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			} else {
				exportObj.putLong("CreatedAt", 0);
			}
		};
		if (m_createdByMuserIdModified) {
			exportObj.putInt("CreatedByMuserID", m_createdByMuserId);
		};
		if (m_deviceIdModified) {
			exportObj.putInt("DeviceID", m_deviceId);
		};
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		};
		if (m_isMachedModified) {
			exportObj.putBool("IsMached", m_isMached);
		};
		if (m_noteModified) {
			exportObj.putString("Note", m_note);
		};
		if (m_proofTypeModified) {
			exportObj.putString("ProofType", m_proofType);
		};
		if (m_testResultStepIdModified) {
			exportObj.putString("TestResultStepID", m_testResultStepId);
		};
		if (m_updatedAtModified) {
			if (m_updatedAt != null) {
				exportObj.putLong("UpdatedAt", m_updatedAt.getTime());
			} else {
				exportObj.putLong("UpdatedAt", 0);
			}
		};
		if (m_updatedByMuserIdModified) {
			exportObj.putInt("UpdatedByMuserID", m_updatedByMuserId);
		};
	}

}
