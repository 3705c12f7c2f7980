package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A test result step with int references to creating and updating Muser objects and a Device, and
 * string references to a parent step and a TestResult. It also keeps reverse lists of objects that
 * refer to it. A reference whose target is not loaded yet is parked in a map on the DataAccess
 * until that target loads.
 */
public class TestResultStep extends DataObject {

	/*------------------------------------------------------------------
	 * 
	 * Constructors and initialization
	 * 
	-------------------------------------------------------------------*/
	public TestResultStep(DataAccess dataAccess, boolean newClientObject) {
		// String key type, matching the String ID of this class.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	public TestResultStep(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	/**
	 * Used by cloneDataObject to build a copy tied to a primary object.
	 */
	public TestResultStep(TestResultStep primaryObject) {
		super(primaryObject);
	}

	/**
	 * Only a primary object that is neither new nor already modified reaches the superclass, so
	 * copies and new objects are never marked modified here.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		if (isModifiedObject()) return; // Already modified
		if (isNewObject()) return; // New object, modifications encompassed by NEW state
		if (isPrimaryObject() == false) return; // Modified objects are primary objects only
		super.markModified(joinTransaction);

		if (isReceivedObject())
			return;
	}

	/**
	 * When set, toString returns this instead of the ID.
	 */
	protected String m_uiDisplay = null;

	/*------------------------------------------------------------------
	 * 
	 * Operations and Members
	 * 
	-------------------------------------------------------------------*/
	// CreatedAt
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified; // Denotes if a change has been made to this variable
	// CreatedByMuserID
	private int m_createdByMuserId = 0;
	private boolean m_createdByMuserIdModified; // Denotes if a change has been made to this variable
	// CreatedByMuserID
	private Muser m_createdByMuser = null;
	// Description
	private String m_description = null;
	private boolean m_descriptionModified; // Denotes if a change has been made to this variable
	// Duration
	private long m_duration = 0L;
	private boolean m_durationModified; // Denotes if a change has been made to this variable
	// ID
	private String m_id = null;
	private boolean m_idModified; // Denotes if a change has been made to this variable
	// Instructions
	private String m_instructions = null;
	private boolean m_instructionsModified; // Denotes if a change has been made to this variable
	// Note
	private String m_note = null;
	private boolean m_noteModified; // Denotes if a change has been made to this variable
	// ParentTestResultStepID
	private String m_parentTestResultStepId = null;
	private boolean m_parentTestResultStepIdModified; // Denotes if a change has been made to this variable
	// ParentTestResultStepID
	private TestResultStep m_parentTestResultStep = null;
	// Position
	private String m_position = null;
	private boolean m_positionModified; // Denotes if a change has been made to this variable
	// PrimaryDeviceID
	private int m_primaryDeviceId = 0;
	private boolean m_primaryDeviceIdModified; // Denotes if a change has been made to this variable
	// PrimaryDeviceID
	private Device m_primaryDevice = null;
	// ResultType
	private String m_resultType = null;
	private boolean m_resultTypeModified; // Denotes if a change has been made to this variable
	// ReviewerComments
	private String m_reviewerComments = null;
	private boolean m_reviewerCommentsModified; // Denotes if a change has been made to this variable
	// ScriptPath
	private String m_scriptPath = null;
	private boolean m_scriptPathModified; // Denotes if a change has been made to this variable
	// Status
	private String m_status = null;
	private boolean m_statusModified; // Denotes if a change has been made to this variable
	// StepOrder
	private int m_stepOrder = 0;
	private boolean m_stepOrderModified; // Denotes if a change has been made to this variable
	// StepPath
	private String m_stepPath = null;
	private boolean m_stepPathModified; // Denotes if a change has been made to this variable
	// TestResultID
	private String m_testResultId = null;
	private boolean m_testResultIdModified; // Denotes if a change has been made to this variable
	// TestResultID
	private TestResult m_testResult = null;
	// TestStepType
	private String m_testStepType = null;
	private boolean m_testStepTypeModified; // Denotes if a change has been made to this variable
	// UpdatedAt
	private Date m_updatedAt = new Date(System.currentTimeMillis());
	private boolean m_updatedAtModified; // Denotes if a change has been made to this variable
	// UpdatedByMuserID
	private int m_updatedByMuserId = 0;
	private boolean m_updatedByMuserIdModified; // Denotes if a change has been made to this variable
	// UpdatedByMuserID
	private Muser m_updatedByMuser = null;

	/**
	 * Must list every field flag. A field left out here would not be exported after
	 * fromTestResultStep copies from a source other than the primary object.
	 */
	@Override
	protected void markAllModifiedFlags() {
		m_createdAtModified = true; // Denotes if a change has been made to this variable
		m_createdByMuserIdModified = true; // Denotes if a change has been made to this variable
		m_descriptionModified = true; // Denotes if a change has been made to this variable
		m_durationModified = true; // Denotes if a change has been made to this variable
		m_idModified = true; // Denotes if a change has been made to this variable
		m_instructionsModified = true; // Denotes if a change has been made to this variable
		m_noteModified = true; // Denotes if a change has been made to this variable
		m_parentTestResultStepIdModified = true; // Denotes if a change has been made to this variable
		m_positionModified = true; // Denotes if a change has been made to this variable
		m_primaryDeviceIdModified = true; // Denotes if a change has been made to this variable
		m_resultTypeModified = true; // Denotes if a change has been made to this variable
		m_reviewerCommentsModified = true; // Denotes if a change has been made to this variable
		m_scriptPathModified = true; // Denotes if a change has been made to this variable
		m_statusModified = true; // Denotes if a change has been made to this variable
		m_stepOrderModified = true; // Denotes if a change has been made to this variable
		m_stepPathModified = true; // Denotes if a change has been made to this variable
		m_testResultIdModified = true; // Denotes if a change has been made to this variable
		m_testStepTypeModified = true; // Denotes if a change has been made to this variable
		m_updatedAtModified = true; // Denotes if a change has been made to this variable
		m_updatedByMuserIdModified = true; // Denotes if a change has been made to this variable
	}

	/**
	 * Must list the same flags as markAllModifiedFlags; a flag left out stays set and keeps being
	 * exported.
	 */
	@Override
	protected void clearModifiedFlags() {
		m_createdAtModified = false; // Denotes if a change has been made to this variable
		m_createdByMuserIdModified = false; // Denotes if a change has been made to this variable
		m_descriptionModified = false; // Denotes if a change has been made to this variable
		m_durationModified = false; // Denotes if a change has been made to this variable
		m_idModified = false; // Denotes if a change has been made to this variable
		m_instructionsModified = false; // Denotes if a change has been made to this variable
		m_noteModified = false; // Denotes if a change has been made to this variable
		m_parentTestResultStepIdModified = false; // Denotes if a change has been made to this variable
		m_positionModified = false; // Denotes if a change has been made to this variable
		m_primaryDeviceIdModified = false; // Denotes if a change has been made to this variable
		m_resultTypeModified = false; // Denotes if a change has been made to this variable
		m_reviewerCommentsModified = false; // Denotes if a change has been made to this variable
		m_scriptPathModified = false; // Denotes if a change has been made to this variable
		m_statusModified = false; // Denotes if a change has been made to this variable
		m_stepOrderModified = false; // Denotes if a change has been made to this variable
		m_stepPathModified = false; // Denotes if a change has been made to this variable
		m_testResultIdModified = false; // Denotes if a change has been made to this variable
		m_testStepTypeModified = false; // Denotes if a change has been made to this variable
		m_updatedAtModified = false; // Denotes if a change has been made to this variable
		m_updatedByMuserIdModified = false; // Denotes if a change has been made to this variable
	}

	@Override
	public String getIDString() {
		// getID() never returns null, so this never yields "null" through that path.
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		setID(newID);
	}

	/**
	 * Returns the created at for this object.
	 * @return the created at for this object.
	 */
	public Date getCreatedAt() {
		// Returns a copy, so callers cannot change the stored date. setCreatedAt(Date) keeps the
		// caller's instance as given.
		if (m_createdAt != null)
			return (Date)m_createdAt.clone();
		return null;
	}

	/**
	 * Sets the created at for this object to the current time.
	 */
	public void setCreatedAt() {
		setCreatedAt(new java.sql.Date(new java.util.Date().getTime()));
	}

	/**
	 * Returns the created at string for this object.
	 * @return the created at string for this object.
	 */
	public String getCreatedAtString() {
		if (m_createdAt == null)
			return null;
		return m_createdAt.toString();
	}

	/**
	 * Sets a new created at for this object.
	 * @param newValue the new created at for this object.
	 */
	public void setCreatedAt(Date newValue) {
		m_createdAtModified = checkModified(m_createdAt,newValue,m_createdAtModified);
		m_createdAt = newValue;
	}

	/**
	 * Returns the created by muser ID for this object.
	 * @return the created by muser ID for this object.
	 */
	public int getCreatedByMuserID() {
		// The loaded Muser's ID wins over the stored one, so the result follows that Muser's
		// current ID.
		if (m_createdByMuser != null)
			return m_createdByMuser.getID();
		return m_createdByMuserId;
	}

	/**
	 * Sets the created by muser ID for this object.
	 * @param newValue the new created by muser ID for this object.
	 */
	public void setCreatedByMuserID(int newValue) {

		// Check if we can do a quick update
		Muser newObj = m_dataAccess.findObject(Muser.class,newValue);
		// The modified flag is left untouched only when all three hold: the new ID is positive,
		// the old ID is negative, and findObject returns the very Muser already cached. For
		// example, with -3 stored and the cached Muser now found under 42, swapping -3 for 42 is
		// not counted as an edit. Every other case goes through checkModified, including clearing
		// to 0.
		if ((newValue <= 0) || (m_createdByMuserId >= 0) || newObj != m_createdByMuser) {
			m_createdByMuserIdModified = checkModified(m_createdByMuserId,newValue,m_createdByMuserIdModified);
		}

		// Unlink any old object from the reference ID
		if (m_createdByMuser != null && m_createdByMuser != newObj) {
			// Takes this step off the old Muser's reverse list so the old Muser no longer reports
			// it.
			m_createdByMuser.removeRefCreatedByTestResultStep(this);
		}

		// Remove an unloaded reference from the old value if we are deviating from it
		if (newValue != m_createdByMuserId) {
			// Drops the pending entry under the old ID before switching. If it stayed, a later
			// load of the old Muser would re-point m_createdByMuser at it through
			// getAndClearUnloadedCreatedByMuserRefs.
			removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		}

		// If Muser is loaded, add self as a reference on the other end.
		// Otherwise, record the request for Muser for when it does load
		if (newObj != null) {
			newObj.addRefCreatedByTestResultStep(this);
			// The Muser for the new ID is already loaded, so any pending entry this step holds
			// under that ID is dropped. Otherwise that Muser's getAndClear call would hand the
			// step back again.
			removeUnloadedCreatedByMuserRef(newValue);
		} else {
			addUnloadedCreatedByMuserRef(newValue);
		}

		// Set the Muser value
		m_createdByMuser = newObj;
		m_createdByMuserId = newValue;
	}

	/**
	 * Returns the created by muser for this object.
	 * @return the created by muser for this object.
	 */
	public Muser getCreatedByMuser() {
		if (m_createdByMuser != null)
			return m_createdByMuser;
		return null;
	}

	/**
	 * Sets the created by muser for this object.
	 * @param newValue the new created by muser for this object.
	 */
	public void setCreatedByMuser(Muser newValue) {
		// 0 stands for no Muser. Passing null clears the link and leaves nothing pending, because
		// 0 is never tracked.
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}

		// Check if we have actually changed
		if ((newID <= 0) || (m_createdByMuserId >= 0) || newValue != m_createdByMuser) {
			m_createdByMuserIdModified = checkModified(m_createdByMuserId,newID,m_createdByMuserIdModified);
		}

		// Remove self from the current Muser if not the same object
		if (m_createdByMuser != null && m_createdByMuser != newValue) {
			m_createdByMuser.removeRefCreatedByTestResultStep(this);
		}

		// Remove unloaded reference if deviating from old value
		if (m_createdByMuserId != newID) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		m_createdByMuserId = newID;

		// If Muser is loaded, add self as a reference on the other end
		if (newValue != null) {
			newValue.addRefCreatedByTestResultStep(this);
			removeUnloadedCreatedByMuserRef(newID);
		} else {
			addUnloadedCreatedByMuserRef(newID);
		}
		m_createdByMuser = newValue;
	}

	/**
	 * Records this step as waiting for Muser refMuserID to load. The map lives on the DataAccess
	 * and is keyed by ID. Each value is an insertion-ordered set, so a step appears at most once
	 * per ID. The cached m_createdByMuser is cleared even when the ID is 0 or this is not a
	 * primary object, so getCreatedByMuser returns null until the Muser loads. The lock is the
	 * class object, shared by every DataAccess.
	 */
	void addUnloadedCreatedByMuserRef(int refMuserID) {
		m_createdByMuser = null; // Remove cached instance if we are referencing a different one
		if (refMuserID == 0) return; // No ID to track
		if (isPrimaryObject() == false) return; // Only track on primary objects
		// The map is created on first use and set back to null when its last entry is removed, so
		// null means nothing is pending.
		synchronized(TestResultStep.class) {
			if (m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs == null) {
				m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs = new HashMap<Integer,Set<TestResultStep>>();
			}
			if (m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.containsKey(refMuserID) == false) {
				m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.put(refMuserID,new LinkedHashSet<TestResultStep>());
			}
			m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
		}
	}

	private void removeUnloadedCreatedByMuserRef(int refMuserID) {
		if (refMuserID == 0) return; // No ID to track
		// The unlocked null check only skips the lock. It is repeated inside the lock because
		// another thread may null the map in between.
		if (m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs == null) return; // No ID to track
		synchronized(TestResultStep.class) {
			if (m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs == null) return; // No ID to track
			if (m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.containsKey(refMuserID) == false) return; // Not found
			m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
			// Empty sets are removed, so containsKey is true only for IDs with at least one
			// waiting step.
			if (m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty()) {
				m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.remove(refMuserID);
			}

			// If the map is empty, just return it back to a null instance
			if (m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.isEmpty()) {
				m_dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs = null;
			}
		}
	}

	/**
	 * Hands over and removes every step waiting on the loaded Muser's ID, setting each one's
	 * m_createdByMuser. Adding them to the Muser's reverse list is left to the caller. It never
	 * returns null: with nothing pending it returns a new empty set. The removal and the nulling
	 * of the map run under the same lock as addUnloadedCreatedByMuserRef, so a step registering at
	 * the same time lands either in the returned set or in a fresh map, never in both.
	 */
	static Collection<TestResultStep> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized (TestResultStep.class) {
			if (dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs == null)
				return new LinkedHashSet<TestResultStep>();
			if (dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.containsKey(loadedMuserID) == false)
				return new LinkedHashSet<TestResultStep>();
			Set<TestResultStep> refTestResultSteps = dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.remove(loadedMuserID);
			if (dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs.isEmpty()) {
				dataAccess.s_TestResultStepUnloadedCreatedByMuserRefs = null;
			}
			for (TestResultStep currTestResultStep : refTestResultSteps) {
				currTestResultStep.m_createdByMuser = loadedMuser;
			}
			return refTestResultSteps;
		}
	}

	/**
	 * Returns the description for this object.
	 * @return the description for this object.
	 */
	public String getDescription() {
		return m_description;
	}

	/**
	 * Sets the description for this object.
	 * @param newValue the new description for this object.
	 */
	public void setDescription(String newValue) {

		// Trim the value if necessary
		if (newValue != null && newValue.length() > 250) {
			newValue = newValue.substring(0,250);
		}
		m_descriptionModified = checkModified(m_description,newValue,m_descriptionModified);
		m_description = newValue;
	}

	/**
	 * Returns the duration for this object.
	 * @return the duration for this object.
	 */
	public long getDuration() {
		return m_duration;
	}

	/**
	 * Sets the duration for this object.
	 * @param newValue the new duration for this object.
	 */
	public void setDuration(long newValue) {
		m_durationModified = checkModified(m_duration,newValue,m_durationModified);
		m_duration = newValue;
	}

	/**
	 * Returns the id for this object.
	 * @return the id for this object.
	 */
	public String getID() {
		// Never returns null: with no real ID it returns the temp ID as text.
		if (m_id == null) {
			return String.valueOf(getObjectTempID());
		}
		return m_id;
	}

	/**
	 * Sets the id for this object.
	 * @param newValue the new id for this object.
	 */
	public void setID(String newValue) {

		// Unregister ourselves from the DataAccess object if our ID has changed
		if (m_id == null || !m_id.equals(newValue)) unTrackObject();

		// Check to see if we can do a quick update
		if (newValue == null || (m_objectTempID >= 0 || m_id != null)) {
			m_idModified = checkModified(m_id,newValue,m_idModified);
		}
		m_id = newValue;

		// Update the ID if we promoted this object with a real ID
		if (m_id != null) {
			// Runs on every non-null setID, not only the first.
			m_objectIDLatch.countDown();
		}

		// Register ourselves (as this potentially sets a real object ID) with the DataAccess object
		trackObject();
	}

	/**
	 * Returns the instructions for this object.
	 * @return the instructions for this object.
	 */
	public String getInstructions() {
		return m_instructions;
	}

	/**
	 * Sets the instructions for this object.
	 * @param newValue the new instructions for this object.
	 */
	public void setInstructions(String newValue) {

		// Trim the value if necessary
		if (newValue != null && newValue.length() > 1024) {
			newValue = newValue.substring(0,1024);
		}
		m_instructionsModified = checkModified(m_instructions,newValue,m_instructionsModified);
		m_instructions = newValue;
	}

	/**
	 * Returns the note for this object.
	 * @return the note for this object.
	 */
	public String getNote() {
		return m_note;
	}

	/**
	 * Sets the note for this object.
	 * @param newValue the new note for this object.
	 */
	public void setNote(String newValue) {

		// Trim the value if necessary
		if (newValue != null && newValue.length() > 250) {
			newValue = newValue.substring(0,250);
		}
		m_noteModified = checkModified(m_note,newValue,m_noteModified);
		m_note = newValue;
	}

	/**
	 * Returns the parent test result step ID for this object.
	 * @return the parent test result step ID for this object.
	 */
	public String getParentTestResultStepID() {
		// The loaded parent's ID wins over the stored string.
		if (m_parentTestResultStep != null)
			return m_parentTestResultStep.getID();
		return m_parentTestResultStepId;
	}

	/**
	 * Sets the parent test result step ID for this object.
	 * @param newValue the new parent test result step ID for this object.
	 */
	public void setParentTestResultStepID(String newValue) {

		// Check if we can do a quick update
		TestResultStep newObj = m_dataAccess.findObject(TestResultStep.class,newValue);
		// For string IDs the unset state is null or empty. The flag is skipped only when a
		// non-empty ID replaces a null or empty one and findObject returns the step already
		// cached. Filling in the ID of a parent that is already linked therefore does not count as
		// a change.
		if ((newValue == null || newValue.length() <= 0) || (m_parentTestResultStepId != null && m_parentTestResultStepId.length() != 0) || newObj == null || newObj != m_parentTestResultStep) {
			m_parentTestResultStepIdModified = checkModified(m_parentTestResultStepId,newValue,m_parentTestResultStepIdModified);
		}

		// Unlink any old object from the reference ID
		if (m_parentTestResultStep != null && m_parentTestResultStep != newObj) {
			m_parentTestResultStep.removeRefParentTestResultStep(this);
		}

		// Remove an unloaded reference from the old value if we are deviating from it
		if (newValue != m_parentTestResultStepId) {
			removeUnloadedParentTestResultStepRef(m_parentTestResultStepId);
		}

		// If TestResultStep is loaded, add self as a reference on the other end.
		// Otherwise, record the request for TestResultStep for when it does load
		if (newObj != null) {
			newObj.addRefParentTestResultStep(this);
			removeUnloadedParentTestResultStepRef(newValue);
		} else {
			addUnloadedParentTestResultStepRef(newValue);
		}

		// Set the TestResultStep value
		m_parentTestResultStep = newObj;
		m_parentTestResultStepId = newValue;
	}

	/**
	 * Returns the parent test result step for this object.
	 * @return the parent test result step for this object.
	 */
	public TestResultStep getParentTestResultStep() {
		if (m_parentTestResultStep != null)
			return m_parentTestResultStep;
		return null;
	}

	/**
	 * Sets the parent test result step for this object.
	 * @param newValue the new parent test result step for this object.
	 */
	public void setParentTestResultStep(TestResultStep newValue) {
		// null stands for no parent. Passing null clears the link and leaves nothing pending.
		String newID = null;
		if (newValue != null) {
			newID = newValue.getID();
		}

		// Check if we have actually changed
		if ((newID == null || newID.length() <= 0) || (m_parentTestResultStepId != null && m_parentTestResultStepId.length() != 0) || newValue != m_parentTestResultStep) {
			m_parentTestResultStepIdModified = checkModified(m_parentTestResultStepId,newID,m_parentTestResultStepIdModified);
		}

		// Remove self from the current TestResultStep if not the same object
		if (m_parentTestResultStep != null && m_parentTestResultStep != newValue) {
			m_parentTestResultStep.removeRefParentTestResultStep(this);
		}

		// Remove unloaded reference if deviating from old value
		if (m_parentTestResultStepId != newID) {
			removeUnloadedParentTestResultStepRef(m_parentTestResultStepId);
		}
		m_parentTestResultStepId = newID;

		// If TestResultStep is loaded, add self as a reference on the other end
		if (newValue != null) {
			newValue.addRefParentTestResultStep(this);
			removeUnloadedParentTestResultStepRef(newID);
		} else {
			addUnloadedParentTestResultStepRef(newID);
		}
		m_parentTestResultStep = newValue;
	}

	/**
	 * Same as addUnloadedCreatedByMuserRef, but null rather than 0 means no reference.
	 */
	void addUnloadedParentTestResultStepRef(String refTestResultStepID) {
		m_parentTestResultStep = null; // Remove cached instance if we are referencing a different one
		if (refTestResultStepID == null) return; // No ID to track
		if (isPrimaryObject() == false) return; // Only track on primary objects
		synchronized(TestResultStep.class) {
			if (m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs == null) {
				m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs = new HashMap<String,Set<TestResultStep>>();
			}
			if (m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.containsKey(refTestResultStepID) == false) {
				m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.put(refTestResultStepID,new LinkedHashSet<TestResultStep>());
			}
			m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.get(refTestResultStepID).add(this);
		}
	}

	private void removeUnloadedParentTestResultStepRef(String refTestResultStepID) {
		if (refTestResultStepID == null) return; // No ID to track
		if (m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs == null) return; // No ID to track
		synchronized(TestResultStep.class) {
			if (m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs == null) return; // No ID to track
			if (m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.containsKey(refTestResultStepID) == false) return; // Not found
			m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.get(refTestResultStepID).remove(this);
			if (m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.get(refTestResultStepID).isEmpty()) {
				m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.remove(refTestResultStepID);
			}

			// If the map is empty, just return it back to a null instance
			if (m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.isEmpty()) {
				m_dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs = null;
			}
		}
	}

	/**
	 * Same hand-over for parent references. The steps returned are those whose parent ID equals
	 * the loaded step's ID, and each gets it as its cached parent.
	 */
	static Collection<TestResultStep> getAndClearUnloadedParentTestResultStepRefs(TestResultStep loadedTestResultStep) {
		String loadedTestResultStepID = loadedTestResultStep.getID();
		DataAccess dataAccess = loadedTestResultStep.getDataAccess();
		synchronized (TestResultStep.class) {
			if (dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs == null)
				return new LinkedHashSet<TestResultStep>();
			if (dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.containsKey(loadedTestResultStepID) == false)
				return new LinkedHashSet<TestResultStep>();
			Set<TestResultStep> refTestResultSteps = dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.remove(loadedTestResultStepID);
			if (dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs.isEmpty()) {
				dataAccess.s_TestResultStepUnloadedParentTestResultStepRefs = null;
			}
			for (TestResultStep currTestResultStep : refTestResultSteps) {
				currTestResultStep.m_parentTestResultStep = loadedTestResultStep;
			}
			return refTestResultSteps;
		}
	}

	/**
	 * Returns the position for this object.
	 * @return the position for this object.
	 */
	public String getPosition() {
		return m_position;
	}

	/**
	 * Sets the position for this object.
	 * @param newValue the new position for this object.
	 */
	public void setPosition(String newValue) {

		// Trim the value if necessary
		if (newValue != null && newValue.length() > 250) {
			newValue = newValue.substring(0,250);
		}
		m_positionModified = checkModified(m_position,newValue,m_positionModified);
		m_position = newValue;
	}

	/**
	 * Returns the primary device ID for this object.
	 * @return the primary device ID for this object.
	 */
	public int getPrimaryDeviceID() {
		if (m_primaryDevice != null)
			return m_primaryDevice.getID();
		return m_primaryDeviceId;
	}

	/**
	 * Sets the primary device ID for this object.
	 * @param newValue the new primary device ID for this object.
	 */
	public void setPrimaryDeviceID(int newValue) {

		// Check if we can do a quick update
		Device newObj = m_dataAccess.findObject(Device.class,newValue);
		if ((newValue <= 0) || (m_primaryDeviceId >= 0) || newObj != m_primaryDevice) {
			m_primaryDeviceIdModified = checkModified(m_primaryDeviceId,newValue,m_primaryDeviceIdModified);
		}

		// Unlink any old object from the reference ID
		if (m_primaryDevice != null && m_primaryDevice != newObj) {
			m_primaryDevice.removeRefPrimaryTestResultStep(this);
		}

		// Remove an unloaded reference from the old value if we are deviating from it
		if (newValue != m_primaryDeviceId) {
			removeUnloadedPrimaryDeviceRef(m_primaryDeviceId);
		}

		// If Device is loaded, add self as a reference on the other end.
		// Otherwise, record the request for Device for when it does load
		if (newObj != null) {
			newObj.addRefPrimaryTestResultStep(this);
			removeUnloadedPrimaryDeviceRef(newValue);
		} else {
			addUnloadedPrimaryDeviceRef(newValue);
		}

		// Set the Device value
		m_primaryDevice = newObj;
		m_primaryDeviceId = newValue;
	}

	/**
	 * Returns the primary device for this object.
	 * @return the primary device for this object.
	 */
	public Device getPrimaryDevice() {
		if (m_primaryDevice != null)
			return m_primaryDevice;
		return null;
	}

	/**
	 * Sets the primary device for this object.
	 * @param newValue the new primary device for this object.
	 */
	public void setPrimaryDevice(Device newValue) {
		// 0 stands for no Device. Passing null clears the link and leaves nothing pending.
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}

		// Check if we have actually changed
		if ((newID <= 0) || (m_primaryDeviceId >= 0) || newValue != m_primaryDevice) {
			m_primaryDeviceIdModified = checkModified(m_primaryDeviceId,newID,m_primaryDeviceIdModified);
		}

		// Remove self from the current Device if not the same object
		if (m_primaryDevice != null && m_primaryDevice != newValue) {
			m_primaryDevice.removeRefPrimaryTestResultStep(this);
		}

		// Remove unloaded reference if deviating from old value
		if (m_primaryDeviceId != newID) {
			removeUnloadedPrimaryDeviceRef(m_primaryDeviceId);
		}
		m_primaryDeviceId = newID;

		// If Device is loaded, add self as a reference on the other end
		if (newValue != null) {
			newValue.addRefPrimaryTestResultStep(this);
			removeUnloadedPrimaryDeviceRef(newID);
		} else {
			addUnloadedPrimaryDeviceRef(newID);
		}
		m_primaryDevice = newValue;
	}

	void addUnloadedPrimaryDeviceRef(int refDeviceID) {
		m_primaryDevice = null; // Remove cached instance if we are referencing a different one
		if (refDeviceID == 0) return; // No ID to track
		if (isPrimaryObject() == false) return; // Only track on primary objects
		synchronized(TestResultStep.class) {
			if (m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs == null) {
				m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs = new HashMap<Integer,Set<TestResultStep>>();
			}
			if (m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.containsKey(refDeviceID) == false) {
				m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.put(refDeviceID,new LinkedHashSet<TestResultStep>());
			}
			m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.get(refDeviceID).add(this);
		}
	}

	private void removeUnloadedPrimaryDeviceRef(int refDeviceID) {
		if (refDeviceID == 0) return; // No ID to track
		if (m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs == null) return; // No ID to track
		synchronized(TestResultStep.class) {
			if (m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs == null) return; // No ID to track
			if (m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.containsKey(refDeviceID) == false) return; // Not found
			m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.get(refDeviceID).remove(this);
			if (m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.get(refDeviceID).isEmpty()) {
				m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.remove(refDeviceID);
			}

			// If the map is empty, just return it back to a null instance
			if (m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.isEmpty()) {
				m_dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs = null;
			}
		}
	}

	static Collection<TestResultStep> getAndClearUnloadedPrimaryDeviceRefs(Device loadedDevice) {
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();
		synchronized (TestResultStep.class) {
			if (dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs == null)
				return new LinkedHashSet<TestResultStep>();
			if (dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.containsKey(loadedDeviceID) == false)
				return new LinkedHashSet<TestResultStep>();
			Set<TestResultStep> refTestResultSteps = dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.remove(loadedDeviceID);
			if (dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs.isEmpty()) {
				dataAccess.s_TestResultStepUnloadedPrimaryDeviceRefs = null;
			}
			for (TestResultStep currTestResultStep : refTestResultSteps) {
				currTestResultStep.m_primaryDevice = loadedDevice;
			}
			return refTestResultSteps;
		}
	}

	/**
	 * Returns the result type for this object.
	 * @return the result type for this object.
	 */
	public String getResultType() {
		return m_resultType;
	}

	/**
	 * Sets the result type for this object.
	 * @param newValue the new result type for this object.
	 */
	public void setResultType(String newValue) {

		// Trim the value if necessary
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0,50);
		}
		m_resultTypeModified = checkModified(m_resultType,newValue,m_resultTypeModified);
		m_resultType = newValue;
	}

	/**
	 * Returns the reviewer comments for this object.
	 * @return the reviewer comments for this object.
	 */
	public String getReviewerComments() {
		return m_reviewerComments;
	}

	/**
	 * Sets the reviewer comments for this object.
	 * @param newValue the new reviewer comments for this object.
	 */
	public void setReviewerComments(String newValue) {

		// Trim the value if necessary
		if (newValue != null && newValue.length() > 250) {
			newValue = newValue.substring(0,250);
		}
		m_reviewerCommentsModified = checkModified(m_reviewerComments,newValue,m_reviewerCommentsModified);
		m_reviewerComments = newValue;
	}

	/**
	 * Returns the script path for this object.
	 * @return the script path for this object.
	 */
	public String getScriptPath() {
		return m_scriptPath;
	}

	/**
	 * Sets the script path for this object.
	 * @param newValue the new script path for this object.
	 */
	public void setScriptPath(String newValue) {

		// Trim the value if necessary
		if (newValue != null && newValue.length() > 250) {
			newValue = newValue.substring(0,250);
		}
		m_scriptPathModified = checkModified(m_scriptPath,newValue,m_scriptPathModified);
		m_scriptPath = newValue;
	}

	/**
	 * Returns the status for this object.
	 * @return the status for this object.
	 */
	public String getStatus() {
		return m_status;
	}

	/**
	 * Sets the status for this object.
	 * @param newValue the new status for this object.
	 */
	public void setStatus(String newValue) {

		// Trim the value if necessary
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0,50);
		}
		m_statusModified = checkModified(m_status,newValue,m_statusModified);
		m_status = newValue;
	}

	/**
	 * Returns the step order for this object.
	 * @return the step order for this object.
	 */
	public int getStepOrder() {
		return m_stepOrder;
	}

	/**
	 * Sets the step order for this object.
	 * @param newValue the new step order for this object.
	 */
	public void setStepOrder(int newValue) {
		m_stepOrderModified = checkModified(m_stepOrder,newValue,m_stepOrderModified);
		m_stepOrder = newValue;
	}

	/**
	 * Returns the step path for this object.
	 * @return the step path for this object.
	 */
	public String getStepPath() {
		return m_stepPath;
	}

	/**
	 * Sets the step path for this object.
	 * @param newValue the new step path for this object.
	 */
	public void setStepPath(String newValue) {

		// Trim the value if necessary
		if (newValue != null && newValue.length() > 250) {
			newValue = newValue.substring(0,250);
		}
		m_stepPathModified = checkModified(m_stepPath,newValue,m_stepPathModified);
		m_stepPath = newValue;
	}

	/**
	 * Returns the test result ID for this object.
	 * @return the test result ID for this object.
	 */
	public String getTestResultID() {
		// The loaded TestResult's ID wins over the stored string.
		if (m_testResult != null)
			return m_testResult.getID();
		return m_testResultId;
	}

	/**
	 * Sets the test result ID for this object.
	 * @param newValue the new test result ID for this object.
	 */
	public void setTestResultID(String newValue) {

		// Check if we can do a quick update
		TestResult newObj = m_dataAccess.findObject(TestResult.class,newValue);
		if ((newValue == null || newValue.length() <= 0) || (m_testResultId != null && m_testResultId.length() != 0) || newObj == null || newObj != m_testResult) {
			m_testResultIdModified = checkModified(m_testResultId,newValue,m_testResultIdModified);
		}

		// Unlink any old object from the reference ID
		if (m_testResult != null && m_testResult != newObj) {
			m_testResult.removeRefTestResultStep(this);
		}

		// Remove an unloaded reference from the old value if we are deviating from it
		if (newValue != m_testResultId) {
			removeUnloadedTestResultRef(m_testResultId);
		}

		// If TestResult is loaded, add self as a reference on the other end.
		// Otherwise, record the request for TestResult for when it does load
		if (newObj != null) {
			newObj.addRefTestResultStep(this);
			removeUnloadedTestResultRef(newValue);
		} else {
			addUnloadedTestResultRef(newValue);
		}

		// Set the TestResult value
		m_testResult = newObj;
		m_testResultId = newValue;
	}

	/**
	 * Returns the test result for this object.
	 * @return the test result for this object.
	 */
	public TestResult getTestResult() {
		if (m_testResult != null)
			return m_testResult;
		return null;
	}

	/**
	 * Sets the test result for this object.
	 * @param newValue the new test result for this object.
	 */
	public void setTestResult(TestResult newValue) {
		String newID = null;
		if (newValue != null) {
			newID = newValue.getID();
		}

		// Check if we have actually changed
		if ((newID == null || newID.length() <= 0) || (m_testResultId != null && m_testResultId.length() != 0) || newValue != m_testResult) {
			m_testResultIdModified = checkModified(m_testResultId,newID,m_testResultIdModified);
		}

		// Remove self from the current TestResult if not the same object
		if (m_testResult != null && m_testResult != newValue) {
			m_testResult.removeRefTestResultStep(this);
		}

		// Remove unloaded reference if deviating from old value
		if (m_testResultId != newID) {
			removeUnloadedTestResultRef(m_testResultId);
		}
		m_testResultId = newID;

		// If TestResult is loaded, add self as a reference on the other end
		if (newValue != null) {
			newValue.addRefTestResultStep(this);
			removeUnloadedTestResultRef(newID);
		} else {
			addUnloadedTestResultRef(newID);
		}
		m_testResult = newValue;
	}

	void addUnloadedTestResultRef(String refTestResultID) {
		m_testResult = null; // Remove cached instance if we are referencing a different one
		if (refTestResultID == null) return; // No ID to track
		if (isPrimaryObject() == false) return; // Only track on primary objects
		synchronized(TestResultStep.class) {
			if (m_dataAccess.s_TestResultStepUnloadedTestResultRefs == null) {
				m_dataAccess.s_TestResultStepUnloadedTestResultRefs = new HashMap<String,Set<TestResultStep>>();
			}
			if (m_dataAccess.s_TestResultStepUnloadedTestResultRefs.containsKey(refTestResultID) == false) {
				m_dataAccess.s_TestResultStepUnloadedTestResultRefs.put(refTestResultID,new LinkedHashSet<TestResultStep>());
			}
			m_dataAccess.s_TestResultStepUnloadedTestResultRefs.get(refTestResultID).add(this);
		}
	}

	private void removeUnloadedTestResultRef(String refTestResultID) {
		if (refTestResultID == null) return; // No ID to track
		if (m_dataAccess.s_TestResultStepUnloadedTestResultRefs == null) return; // No ID to track
		synchronized(TestResultStep.class) {
			if (m_dataAccess.s_TestResultStepUnloadedTestResultRefs == null) return; // No ID to track
			if (m_dataAccess.s_TestResultStepUnloadedTestResultRefs.containsKey(refTestResultID) == false) return; // Not found
			m_dataAccess.s_TestResultStepUnloadedTestResultRefs.get(refTestResultID).remove(this);
			if (m_dataAccess.s_TestResultStepUnloadedTestResultRefs.get(refTestResultID).isEmpty()) {
				m_dataAccess.s_TestResultStepUnloadedTestResultRefs.remove(refTestResultID);
			}

			// If the map is empty, just return it back to a null instance
			if (m_dataAccess.s_TestResultStepUnloadedTestResultRefs.isEmpty()) {
				m_dataAccess.s_TestResultStepUnloadedTestResultRefs = null;
			}
		}
	}

	static Collection<TestResultStep> getAndClearUnloadedTestResultRefs(TestResult loadedTestResult) {
		String loadedTestResultID = loadedTestResult.getID();
		DataAccess dataAccess = loadedTestResult.getDataAccess();
		synchronized (TestResultStep.class) {
			if (dataAccess.s_TestResultStepUnloadedTestResultRefs == null)
				return new LinkedHashSet<TestResultStep>();
			if (dataAccess.s_TestResultStepUnloadedTestResultRefs.containsKey(loadedTestResultID) == false)
				return new LinkedHashSet<TestResultStep>();
			Set<TestResultStep> refTestResultSteps = dataAccess.s_TestResultStepUnloadedTestResultRefs.remove(loadedTestResultID);
			if (dataAccess.s_TestResultStepUnloadedTestResultRefs.isEmpty()) {
				dataAccess.s_TestResultStepUnloadedTestResultRefs = null;
			}
			for (TestResultStep currTestResultStep : refTestResultSteps) {
				currTestResultStep.m_testResult = loadedTestResult;
			}
			return refTestResultSteps;
		}
	}

	/**
	 * Returns the test step type for this object.
	 * @return the test step type for this object.
	 */
	public String getTestStepType() {
		return m_testStepType;
	}

	/**
	 * Sets the test step type for this object.
	 * @param newValue the new test step type for this object.
	 */
	public void setTestStepType(String newValue) {

		// Trim the value if necessary
		if (newValue != null && newValue.length() > 20) {
			newValue = newValue.substring(0,20);
		}
		m_testStepTypeModified = checkModified(m_testStepType,newValue,m_testStepTypeModified);
		m_testStepType = newValue;
	}

	/**
	 * Returns the updated at for this object.
	 * @return the updated at for this object.
	 */
	public Date getUpdatedAt() {
		// Returns a copy, so callers cannot change the stored date.
		if (m_updatedAt != null)
			return (Date)m_updatedAt.clone();
		return null;
	}

	/**
	 * Sets the updated at for this object to the current time.
	 */
	public void setUpdatedAt() {
		setUpdatedAt(new java.sql.Date(new java.util.Date().getTime()));
	}

	/**
	 * Returns the updated at string for this object.
	 * @return the updated at string for this object.
	 */
	public String getUpdatedAtString() {
		if (m_updatedAt == null)
			return null;
		return m_updatedAt.toString();
	}

	/**
	 * Sets the updated at for this object.
	 * @param newValue the new updated at for this object.
	 */
	public void setUpdatedAt(Date newValue) {
		m_updatedAtModified = checkModified(m_updatedAt,newValue,m_updatedAtModified);
		m_updatedAt = newValue;
	}

	/**
	 * Returns the updated by muser ID for this object.
	 * @return the updated by muser ID for this object.
	 */
	public int getUpdatedByMuserID() {
		if (m_updatedByMuser != null)
			return m_updatedByMuser.getID();
		return m_updatedByMuserId;
	}

	/**
	 * Sets the updated by muser ID for this object.
	 * @param newValue the new updated by muser ID for this object.
	 */
	public void setUpdatedByMuserID(int newValue) {

		// Check if we can do a quick update
		Muser newObj = m_dataAccess.findObject(Muser.class,newValue);
		if ((newValue <= 0) || (m_updatedByMuserId >= 0) || newObj != m_updatedByMuser) {
			m_updatedByMuserIdModified = checkModified(m_updatedByMuserId,newValue,m_updatedByMuserIdModified);
		}

		// Unlink any old object from the reference ID
		if (m_updatedByMuser != null && m_updatedByMuser != newObj) {
			m_updatedByMuser.removeRefUpdatedByTestResultStep(this);
		}

		// Remove an unloaded reference from the old value if we are deviating from it
		if (newValue != m_updatedByMuserId) {
			removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}

		// If Muser is loaded, add self as a reference on the other end.
		// Otherwise, record the request for Muser for when it does load
		if (newObj != null) {
			newObj.addRefUpdatedByTestResultStep(this);
			removeUnloadedUpdatedByMuserRef(newValue);
		} else {
			addUnloadedUpdatedByMuserRef(newValue);
		}

		// Set the Muser value
		m_updatedByMuser = newObj;
		m_updatedByMuserId = newValue;
	}

	/**
	 * Returns the updated by muser for this object.
	 * @return the updated by muser for this object.
	 */
	public Muser getUpdatedByMuser() {
		if (m_updatedByMuser != null)
			return m_updatedByMuser;
		return null;
	}

	/**
	 * Sets the updated by muser for this object.
	 * @param newValue the new updated by muser for this object.
	 */
	public void setUpdatedByMuser(Muser newValue) {
		int newID = 0;
		if (newValue != null) {
			newID = newValue.getID();
		}

		// Check if we have actually changed
		if ((newID <= 0) || (m_updatedByMuserId >= 0) || newValue != m_updatedByMuser) {
			m_updatedByMuserIdModified = checkModified(m_updatedByMuserId,newID,m_updatedByMuserIdModified);
		}

		// Remove self from the current Muser if not the same object
		if (m_updatedByMuser != null && m_updatedByMuser != newValue) {
			m_updatedByMuser.removeRefUpdatedByTestResultStep(this);
		}

		// Remove unloaded reference if deviating from old value
		if (m_updatedByMuserId != newID) {
			removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
		m_updatedByMuserId = newID;

		// If Muser is loaded, add self as a reference on the other end
		if (newValue != null) {
			newValue.addRefUpdatedByTestResultStep(this);
			removeUnloadedUpdatedByMuserRef(newID);
		} else {
			addUnloadedUpdatedByMuserRef(newID);
		}
		m_updatedByMuser = newValue;
	}

	void addUnloadedUpdatedByMuserRef(int refMuserID) {
		m_updatedByMuser = null; // Remove cached instance if we are referencing a different one
		if (refMuserID == 0) return; // No ID to track
		if (isPrimaryObject() == false) return; // Only track on primary objects
		synchronized(TestResultStep.class) {
			if (m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs == null) {
				m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs = new HashMap<Integer,Set<TestResultStep>>();
			}
			if (m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.containsKey(refMuserID) == false) {
				m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.put(refMuserID,new LinkedHashSet<TestResultStep>());
			}
			m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.get(refMuserID).add(this);
		}
	}

	private void removeUnloadedUpdatedByMuserRef(int refMuserID) {
		if (refMuserID == 0) return; // No ID to track
		if (m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs == null) return; // No ID to track
		synchronized(TestResultStep.class) {
			if (m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs == null) return; // No ID to track
			if (m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.containsKey(refMuserID) == false) return; // Not found
			m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.get(refMuserID).remove(this);
			if (m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.get(refMuserID).isEmpty()) {
				m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.remove(refMuserID);
			}

			// If the map is empty, just return it back to a null instance
			if (m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.isEmpty()) {
				m_dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs = null;
			}
		}
	}

	static Collection<TestResultStep> getAndClearUnloadedUpdatedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized (TestResultStep.class) {
			if (dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs == null)
				return new LinkedHashSet<TestResultStep>();
			if (dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.containsKey(loadedMuserID) == false)
				return new LinkedHashSet<TestResultStep>();
			Set<TestResultStep> refTestResultSteps = dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.remove(loadedMuserID);
			if (dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs.isEmpty()) {
				dataAccess.s_TestResultStepUnloadedUpdatedByMuserRefs = null;
			}
			for (TestResultStep currTestResultStep : refTestResultSteps) {
				currTestResultStep.m_updatedByMuser = loadedMuser;
			}
			return refTestResultSteps;
		}
	}

	/**
	 * Reverse list of TestResult objects that refer to this step. It is filled by
	 * addRefTestResult, drained by untrackReferences and is null while empty.
	 */
	private Collection<TestResult> m_reverseTestResultCache = null;
	/**
	 * Returns a copy, so callers may iterate while the cache changes. Returns an empty array when
	 * the cache is null.
	 */
	public TestResult[] getTestResults() {
		Set<TestResult> returnObjects = new LinkedHashSet<TestResult>();
		if (m_reverseTestResultCache != null) {
			synchronized(this) {
				if (m_reverseTestResultCache != null) {
					returnObjects.addAll(m_reverseTestResultCache);
				}
			}
		}
		return returnObjects.toArray(new TestResult[0]);
	}

	/**
	 * Non-primary objects are never recorded. The set is created under a double check so that
	 * concurrent first adds share one set.
	 */
	public void addRefTestResult(TestResult addObj) {
	if (addObj == null) return;
	if (addObj.isPrimaryObject() == false) return;
	if (m_reverseTestResultCache == null) {
		synchronized(this) {
			if (m_reverseTestResultCache == null) {
				m_reverseTestResultCache = new LinkedHashSet<TestResult>();
			}
		}
	}
	synchronized(this) {
		if (m_reverseTestResultCache == null) {
			m_reverseTestResultCache = new LinkedHashSet<TestResult>();
		}
		m_reverseTestResultCache.add(addObj);
	}
	}

	void removeRefTestResult(TestResult removeObj) {
		if (removeObj == null) return;
		if (m_reverseTestResultCache != null) {
			synchronized(this) {
				if (m_reverseTestResultCache != null) {
					m_reverseTestResultCache.remove(removeObj);
					// Reset to null with the last entry, matching the null-means-empty rule the
					// getter relies on.
					if (m_reverseTestResultCache.isEmpty())
						m_reverseTestResultCache = null;
				}
			}
		}
	}

	private Collection<TestResultProof> m_reverseTestResultProofCache = null;
	public TestResultProof[] getTestResultProofs() {
		Set<TestResultProof> returnObjects = new LinkedHashSet<TestResultProof>();
		if (m_reverseTestResultProofCache != null) {
			synchronized(this) {
				if (m_reverseTestResultProofCache != null) {
					returnObjects.addAll(m_reverseTestResultProofCache);
				}
			}
		}
		return returnObjects.toArray(new TestResultProof[0]);
	}

	public void addRefTestResultProof(TestResultProof addObj) {
	if (addObj == null) return;
	if (addObj.isPrimaryObject() == false) return;
	if (m_reverseTestResultProofCache == null) {
		synchronized(this) {
			if (m_reverseTestResultProofCache == null) {
				m_reverseTestResultProofCache = new LinkedHashSet<TestResultProof>();
			}
		}
	}
	synchronized(this) {
		if (m_reverseTestResultProofCache == null) {
			m_reverseTestResultProofCache = new LinkedHashSet<TestResultProof>();
		}
		m_reverseTestResultProofCache.add(addObj);
	}
	}

	void removeRefTestResultProof(TestResultProof removeObj) {
		if (removeObj == null) return;
		if (m_reverseTestResultProofCache != null) {
			synchronized(this) {
				if (m_reverseTestResultProofCache != null) {
					m_reverseTestResultProofCache.remove(removeObj);
					if (m_reverseTestResultProofCache.isEmpty())
						m_reverseTestResultProofCache = null;
				}
			}
		}
	}

	/**
	 * Holds the steps whose parent is this step, because setParentTestResultStep calls
	 * addRefParentTestResultStep on the parent. deleteCascade therefore deletes the children.
	 */
	private Collection<TestResultStep> m_reverseParentTestResultStepCache = null;
	public TestResultStep[] getParentTestResultSteps() {
		Set<TestResultStep> returnObjects = new LinkedHashSet<TestResultStep>();
		if (m_reverseParentTestResultStepCache != null) {
			synchronized(this) {
				if (m_reverseParentTestResultStepCache != null) {
					returnObjects.addAll(m_reverseParentTestResultStepCache);
				}
			}
		}
		return returnObjects.toArray(new TestResultStep[0]);
	}

	public void addRefParentTestResultStep(TestResultStep addObj) {
	if (addObj == null) return;
	if (addObj.isPrimaryObject() == false) return;
	if (m_reverseParentTestResultStepCache == null) {
		synchronized(this) {
			if (m_reverseParentTestResultStepCache == null) {
				m_reverseParentTestResultStepCache = new LinkedHashSet<TestResultStep>();
			}
		}
	}
	synchronized(this) {
		if (m_reverseParentTestResultStepCache == null) {
			m_reverseParentTestResultStepCache = new LinkedHashSet<TestResultStep>();
		}
		m_reverseParentTestResultStepCache.add(addObj);
	}
	}

	void removeRefParentTestResultStep(TestResultStep removeObj) {
		if (removeObj == null) return;
		if (m_reverseParentTestResultStepCache != null) {
			synchronized(this) {
				if (m_reverseParentTestResultStepCache != null) {
					m_reverseParentTestResultStepCache.remove(removeObj);
					if (m_reverseParentTestResultStepCache.isEmpty())
						m_reverseParentTestResultStepCache = null;
				}
			}
		}
	}

	private Collection<TestResultStepSecondaryDevice> m_reverseTestResultStepSecondaryDeviceCache = null;
	public TestResultStepSecondaryDevice[] getTestResultStepSecondaryDevices() {
		Set<TestResultStepSecondaryDevice> returnObjects = new LinkedHashSet<TestResultStepSecondaryDevice>();
		if (m_reverseTestResultStepSecondaryDeviceCache != null) {
			synchronized(this) {
				if (m_reverseTestResultStepSecondaryDeviceCache != null) {
					returnObjects.addAll(m_reverseTestResultStepSecondaryDeviceCache);
				}
			}
		}
		return returnObjects.toArray(new TestResultStepSecondaryDevice[0]);
	}

	public void addRefTestResultStepSecondaryDevice(TestResultStepSecondaryDevice addObj) {
	if (addObj == null) return;
	if (addObj.isPrimaryObject() == false) return;
	if (m_reverseTestResultStepSecondaryDeviceCache == null) {
		synchronized(this) {
			if (m_reverseTestResultStepSecondaryDeviceCache == null) {
				m_reverseTestResultStepSecondaryDeviceCache = new LinkedHashSet<TestResultStepSecondaryDevice>();
			}
		}
	}
	synchronized(this) {
		if (m_reverseTestResultStepSecondaryDeviceCache == null) {
			m_reverseTestResultStepSecondaryDeviceCache = new LinkedHashSet<TestResultStepSecondaryDevice>();
		}
		m_reverseTestResultStepSecondaryDeviceCache.add(addObj);
	}
	}

	void removeRefTestResultStepSecondaryDevice(TestResultStepSecondaryDevice removeObj) {
		if (removeObj == null) return;
		if (m_reverseTestResultStepSecondaryDeviceCache != null) {
			synchronized(this) {
				if (m_reverseTestResultStepSecondaryDeviceCache != null) {
					m_reverseTestResultStepSecondaryDeviceCache.remove(removeObj);
					if (m_reverseTestResultStepSecondaryDeviceCache.isEmpty())
						m_reverseTestResultStepSecondaryDeviceCache = null;
				}
			}
		}
	}

	/**
	 * Affects only toString; equality and lookups still use the ID.
	 */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString() {
		if (m_uiDisplay != null)
			return m_uiDisplay;
		// Uses m_id, so with no UI display and no real ID it returns null, unlike getID().
		return m_id;
	}

	/**
	 * Links this step in both directions once its reference IDs are known. First it drains objects
	 * that loaded earlier and registered as waiting for this step's ID. Then, for each reference
	 * it holds, it links to the target if one is cached or found, and otherwise registers as
	 * waiting. Non-primary copies do nothing.
	 */
	@Override
	public void trackReferences() {
		if (isPrimaryObject() == false) return;
		for (TestResult refTestResult : TestResult.getAndClearUnloadedTestResultStepRefs(this)) {
			addRefTestResult(refTestResult);
			}
		for (TestResultProof refTestResultProof : TestResultProof.getAndClearUnloadedTestResultStepRefs(this)) {
			addRefTestResultProof(refTestResultProof);
			}
		// Child steps that loaded before this parent are collected here.
		for (TestResultStep refParentTestResultStep : getAndClearUnloadedParentTestResultStepRefs(this)) {
			addRefParentTestResultStep(refParentTestResultStep);
			}
		for (TestResultStepSecondaryDevice refTestResultStepSecondaryDevice : TestResultStepSecondaryDevice.getAndClearUnloadedTestResultStepRefs(this)) {
			addRefTestResultStepSecondaryDevice(refTestResultStepSecondaryDevice);
			}
		// A cached object wins; the ID is looked up only when nothing is cached.
		if (m_createdByMuser == null) m_createdByMuser = m_dataAccess.findObject(Muser.class,m_createdByMuserId);
		if (m_createdByMuser != null) {
			m_createdByMuser.addRefCreatedByTestResultStep(this);
		} else {
			addUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		if (m_parentTestResultStep == null) m_parentTestResultStep = m_dataAccess.findObject(TestResultStep.class,m_parentTestResultStepId);
		if (m_parentTestResultStep != null) {
			m_parentTestResultStep.addRefParentTestResultStep(this);
		} else {
			addUnloadedParentTestResultStepRef(m_parentTestResultStepId);
		}
		if (m_primaryDevice == null) m_primaryDevice = m_dataAccess.findObject(Device.class,m_primaryDeviceId);
		if (m_primaryDevice != null) {
			m_primaryDevice.addRefPrimaryTestResultStep(this);
		} else {
			addUnloadedPrimaryDeviceRef(m_primaryDeviceId);
		}
		if (m_testResult == null) m_testResult = m_dataAccess.findObject(TestResult.class,m_testResultId);
		if (m_testResult != null) {
			m_testResult.addRefTestResultStep(this);
		} else {
			addUnloadedTestResultRef(m_testResultId);
		}
		if (m_updatedByMuser == null) m_updatedByMuser = m_dataAccess.findObject(Muser.class,m_updatedByMuserId);
		if (m_updatedByMuser != null) {
			m_updatedByMuser.addRefUpdatedByTestResultStep(this);
		} else {
			addUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (isPrimaryObject() == false) return;
		Collection<TestResult> reverseTestResultCache = new LinkedHashSet<TestResult>();
		// The cache is swapped out under the lock and walked outside it, so calls into the other
		// objects run without holding this object's monitor.
		synchronized(this) {
			if (m_reverseTestResultCache != null) {
				reverseTestResultCache = m_reverseTestResultCache;
				m_reverseTestResultCache = null;
			}
		}
		// When unloading, each referrer registers as waiting on this ID, so trackReferences
		// restores the link if the step loads again. With false, referrers are simply dropped.
		if (unloadingObject) {
			for (TestResult reverseTestResult : reverseTestResultCache) {
				reverseTestResult.addUnloadedTestResultStepRef(getID());
				}
		}
		Collection<TestResultProof> reverseTestResultProofCache = new LinkedHashSet<TestResultProof>();
		synchronized(this) {
			if (m_reverseTestResultProofCache != null) {
				reverseTestResultProofCache = m_reverseTestResultProofCache;
				m_reverseTestResultProofCache = null;
			}
		}
		if (unloadingObject) {
			for (TestResultProof reverseTestResultProof : reverseTestResultProofCache) {
				reverseTestResultProof.addUnloadedTestResultStepRef(getID());
				}
		}
		Collection<TestResultStep> reverseParentTestResultStepCache = new LinkedHashSet<TestResultStep>();
		synchronized(this) {
			if (m_reverseParentTestResultStepCache != null) {
				reverseParentTestResultStepCache = m_reverseParentTestResultStepCache;
				m_reverseParentTestResultStepCache = null;
			}
		}
		if (unloadingObject) {
			for (TestResultStep reverseParentTestResultStep : reverseParentTestResultStepCache) {
				reverseParentTestResultStep.addUnloadedParentTestResultStepRef(getID());
				}
		}
		Collection<TestResultStepSecondaryDevice> reverseTestResultStepSecondaryDeviceCache = new LinkedHashSet<TestResultStepSecondaryDevice>();
		synchronized(this) {
			if (m_reverseTestResultStepSecondaryDeviceCache != null) {
				reverseTestResultStepSecondaryDeviceCache = m_reverseTestResultStepSecondaryDeviceCache;
				m_reverseTestResultStepSecondaryDeviceCache = null;
			}
		}
		if (unloadingObject) {
			for (TestResultStepSecondaryDevice reverseTestResultStepSecondaryDevice : reverseTestResultStepSecondaryDeviceCache) {
				reverseTestResultStepSecondaryDevice.addUnloadedTestResultStepRef(getID());
				}
		}
		// For each forward reference, both the loaded link and any pending entry are removed, so
		// no registry keeps hold of this step.
		if (m_createdByMuser != null) {
			m_createdByMuser.removeRefCreatedByTestResultStep(this);
			m_createdByMuser = null;
		}
		removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		if (m_parentTestResultStep != null) {
			m_parentTestResultStep.removeRefParentTestResultStep(this);
			m_parentTestResultStep = null;
		}
		removeUnloadedParentTestResultStepRef(m_parentTestResultStepId);
		if (m_primaryDevice != null) {
			m_primaryDevice.removeRefPrimaryTestResultStep(this);
			m_primaryDevice = null;
		}
		removeUnloadedPrimaryDeviceRef(m_primaryDeviceId);
		if (m_testResult != null) {
			m_testResult.removeRefTestResultStep(this);
			m_testResult = null;
		}
		removeUnloadedTestResultRef(m_testResultId);
		if (m_updatedByMuser != null) {
			m_updatedByMuser.removeRefUpdatedByTestResultStep(this);
			m_updatedByMuser = null;
		}
		removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
	}

	/**
	 * Deletes everything that refers to this step, including child steps. The loops run over
	 * snapshot arrays, so deletions that change the caches do not disturb iteration. Objects
	 * already deleted are skipped.
	 */
	@Override
	protected void deleteCascade() {
		TestResult[] m_testResultStepTestResultList = getTestResults();
		int index;
		for (index = 0; index < m_testResultStepTestResultList.length; index++) {
			if (m_testResultStepTestResultList[index].isDeletedObject() == false) {
				m_testResultStepTestResultList[index].delete();
			}
		}
		TestResultProof[] m_testResultStepTestResultProofList = getTestResultProofs();
		for (index = 0; index < m_testResultStepTestResultProofList.length; index++) {
			if (m_testResultStepTestResultProofList[index].isDeletedObject() == false) {
				m_testResultStepTestResultProofList[index].delete();
			}
		}
		TestResultStep[] m_parentTestResultStepTestResultStepList = getParentTestResultSteps();
		for (index = 0; index < m_parentTestResultStepTestResultStepList.length; index++) {
			if (m_parentTestResultStepTestResultStepList[index].isDeletedObject() == false) {
				m_parentTestResultStepTestResultStepList[index].delete();
			}
		}
		TestResultStepSecondaryDevice[] m_testResultStepTestResultStepSecondaryDeviceList = getTestResultStepSecondaryDevices();
		for (index = 0; index < m_testResultStepTestResultStepSecondaryDeviceList.length; index++) {
			if (m_testResultStepTestResultStepSecondaryDeviceList[index].isDeletedObject() == false) {
				m_testResultStepTestResultStepSecondaryDeviceList[index].delete();
			}
		}
	}

	@Override
	public boolean equals(String uniqueID) {
		// Compares with m_id, not getID(), so a step with no real ID never matches. A null
		// uniqueID throws NullPointerException.
		if (uniqueID.equals(m_id)) return true;
		return false;
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) return true;
		if (!(thatObject instanceof TestResultStep)) return false;
		TestResultStep aObject = (TestResultStep)thatObject;
		// Uses getID(), so two steps without a real ID are equal only if their temp IDs match.
		if (aObject.getID().equals(getID())) return true;
		return false;
	}

	@Override
	public int hashCode() {
		// Every instance hashes alike, so hashed sets rely on equals alone. A hash built from
		// getID() would change when setID replaces the temp ID and leave the object in the wrong
		// bucket of the LinkedHashSets above.
		return 0;
	}

	/**
	 * Replaces objectTempID with objectNewID in the int references of the given type. It goes
	 * through the setters so that links and pending entries move to the new ID. String references
	 * are not handled here; this object's own ID is. Returns true if any reference or the ID
	 * changed.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if (objectType.equals(Muser.class)) {
			if (m_createdByMuserId == objectTempID) {
				// objectNewID must parse as an int, or Integer.valueOf throws
				// NumberFormatException.
				setCreatedByMuserID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		if (objectType.equals(Device.class)) {
			if (m_primaryDeviceId == objectTempID) {
				setPrimaryDeviceID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		// Checked separately from the first Muser block because one Muser can be both creator and
		// updater.
		if (objectType.equals(Muser.class)) {
			if (m_updatedByMuserId == objectTempID) {
				setUpdatedByMuserID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(objectNewID);
			updatedObjectID = true;
		}
		// The before-change copy gets the same substitution. untrackReferences(false) is then run
		// on it, which clears its links without making referrers wait on its ID.
		if (m_beforeChangedClone != null) {
			m_beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			m_beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {
		// Built from m_primaryObject rather than from this object, then filled with this object's
		// values and IDs.
		TestResultStep cloneObj = new TestResultStep((TestResultStep)m_primaryObject);
		cloneObj.fromTestResultStep(this,true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		fromTestResultStep((TestResultStep)importObj,true);
	}

	/**
	 * Each setter runs, trimming values and relinking references, and its modified flag is then
	 * overwritten with the source's flag. The flags are therefore copied, not recomputed. Unless
	 * the source is m_primaryObject, every flag is set at the end, so such a copy exports all
	 * fields.
	 */
	public void fromTestResultStep(TestResultStep importObj,boolean copyIDs) {
		if (importObj.getCreatedAt() != null) {
			// Cloned again so the two objects never share one Date.
			setCreatedAt((Date)importObj.getCreatedAt().clone());
		} else {
			setCreatedAt(null);
		}
		m_createdAtModified = importObj.m_createdAtModified;
		setCreatedByMuserID(importObj.getCreatedByMuserID());
		m_createdByMuserIdModified = importObj.m_createdByMuserIdModified;
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		setDuration(importObj.getDuration());
		m_durationModified = importObj.m_durationModified;
		if (copyIDs) {
			// The temp ID is copied before setID so that setID's modified check sees the source's
			// temp ID.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.m_id != null) {
				setID(importObj.m_id);
			}
			m_idModified = importObj.m_idModified;
		}
		setInstructions(importObj.getInstructions());
		m_instructionsModified = importObj.m_instructionsModified;
		setNote(importObj.getNote());
		m_noteModified = importObj.m_noteModified;
		setParentTestResultStepID(importObj.getParentTestResultStepID());
		m_parentTestResultStepIdModified = importObj.m_parentTestResultStepIdModified;
		setPosition(importObj.getPosition());
		m_positionModified = importObj.m_positionModified;
		setPrimaryDeviceID(importObj.getPrimaryDeviceID());
		m_primaryDeviceIdModified = importObj.m_primaryDeviceIdModified;
		setResultType(importObj.getResultType());
		m_resultTypeModified = importObj.m_resultTypeModified;
		setReviewerComments(importObj.getReviewerComments());
		m_reviewerCommentsModified = importObj.m_reviewerCommentsModified;
		setScriptPath(importObj.getScriptPath());
		m_scriptPathModified = importObj.m_scriptPathModified;
		setStatus(importObj.getStatus());
		m_statusModified = importObj.m_statusModified;
		setStepOrder(importObj.getStepOrder());
		m_stepOrderModified = importObj.m_stepOrderModified;
		setStepPath(importObj.getStepPath());
		m_stepPathModified = importObj.m_stepPathModified;
		setTestResultID(importObj.getTestResultID());
		m_testResultIdModified = importObj.m_testResultIdModified;
		setTestStepType(importObj.getTestStepType());
		m_testStepTypeModified = importObj.m_testStepTypeModified;
		if (importObj.getUpdatedAt() != null) {
			setUpdatedAt((Date)importObj.getUpdatedAt().clone());
		} else {
			setUpdatedAt(null);
		}
		m_updatedAtModified = importObj.m_updatedAtModified;
		setUpdatedByMuserID(importObj.getUpdatedByMuserID());
		m_updatedByMuserIdModified = importObj.m_updatedByMuserIdModified;

		// Mark everything modified unless importing from our own primary object
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	/**
	 * Applies only the keys present in importObj; fields whose key is absent keep their current
	 * values.
	 */
	@Override
	public void fromNetObject(NetObject importObj) {
		// Treat as a new object until it has been received once
		if (m_hasBeenReceived == false) {
			// m_newObject stays true through the setters on a first receive and is cleared at the
			// end.
			m_newObject = true;
		}
		if (importObj.contains("CreatedAt")) {
			// 0 stands for a null date, matching toNetObject, so a timestamp of exactly 0 arrives
			// as null.
			if (importObj.getLong("CreatedAt") != 0) {
				setCreatedAt(new java.sql.Date(importObj.getLong("CreatedAt")));
			} else {
				setCreatedAt(null);
			}
		}
		if (importObj.contains("CreatedByMuserID")) {
			setCreatedByMuserID(importObj.getInt("CreatedByMuserID"));
		}
		if (importObj.contains("Description")) {
			setDescription(importObj.getString("Description"));
		}
		if (importObj.contains("Duration")) {
			setDuration(importObj.getLong("Duration"));
		}
		if (importObj.contains("ID")) {
			setID(importObj.getString("ID"));
		}
		if (importObj.contains("Instructions")) {
			setInstructions(importObj.getString("Instructions"));
		}
		if (importObj.contains("Note")) {
			setNote(importObj.getString("Note"));
		}
		if (importObj.contains("ParentTestResultStepID")) {
			setParentTestResultStepID(importObj.getString("ParentTestResultStepID"));
		}
		if (importObj.contains("Position")) {
			setPosition(importObj.getString("Position"));
		}
		if (importObj.contains("PrimaryDeviceID")) {
			setPrimaryDeviceID(importObj.getInt("PrimaryDeviceID"));
		}
		if (importObj.contains("ResultType")) {
			setResultType(importObj.getString("ResultType"));
		}
		if (importObj.contains("ReviewerComments")) {
			setReviewerComments(importObj.getString("ReviewerComments"));
		}
		if (importObj.contains("ScriptPath")) {
			setScriptPath(importObj.getString("ScriptPath"));
		}
		if (importObj.contains("Status")) {
			setStatus(importObj.getString("Status"));
		}
		if (importObj.contains("StepOrder")) {
			setStepOrder(importObj.getInt("StepOrder"));
		}
		if (importObj.contains("StepPath")) {
			setStepPath(importObj.getString("StepPath"));
		}
		if (importObj.contains("TestResultID")) {
			setTestResultID(importObj.getString("TestResultID"));
		}
		if (importObj.contains("TestStepType")) {
			setTestStepType(importObj.getString("TestStepType"));
		}
		if (importObj.contains("UpdatedAt")) {
			if (importObj.getLong("UpdatedAt") != 0) {
				setUpdatedAt(new java.sql.Date(importObj.getLong("UpdatedAt")));
			} else {
				setUpdatedAt(null);
			}
		}
		if (importObj.contains("UpdatedByMuserID")) {
			setUpdatedByMuserID(importObj.getInt("UpdatedByMuserID"));
		}

		// Track references since we have finished loading reference ID's
		trackReferences();
		// trackReferences runs after every reference ID has been set, because it resolves those
		// IDs. It runs on every receive, not only the first.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only the fields whose modified flag is set and does not clear the flags. Null dates
	 * go out as 0L. Int references go out as stored, so an unset one is sent as 0.
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		if (m_createdAtModified) {
			if (m_createdAt != null) {
				exportObj.putLong("CreatedAt",m_createdAt.getTime());
			} else {
				exportObj.putLong("CreatedAt",0L);
			}
		}
		if (m_createdByMuserIdModified) {
			exportObj.putInt("CreatedByMuserID",m_createdByMuserId);
		}
		if (m_descriptionModified) {
			exportObj.putString("Description",m_description);
		}
		if (m_durationModified) {
			exportObj.putLong("Duration",m_duration);
		}
		if (m_idModified) {
			exportObj.putString("ID",m_id);
		}
		if (m_instructionsModified) {
			exportObj.putString("Instructions",m_instructions);
		}
		if (m_noteModified) {
			exportObj.putString("Note",m_note);
		}
		if (m_parentTestResultStepIdModified) {
			exportObj.putString("ParentTestResultStepID",m_parentTestResultStepId);
		}
		if (m_positionModified) {
			exportObj.putString("Position",m_position);
		}
		if (m_primaryDeviceIdModified) {
			exportObj.putInt("PrimaryDeviceID",m_primaryDeviceId);
		}
		if (m_resultTypeModified) {
			exportObj.putString("ResultType",m_resultType);
		}
		if (m_reviewerCommentsModified) {
			exportObj.putString("ReviewerComments",m_reviewerComments);
		}
		if (m_scriptPathModified) {
			exportObj.putString("ScriptPath",m_scriptPath);
		}
		if (m_statusModified) {
			exportObj.putString("Status",m_status);
		}
		if (m_stepOrderModified) {
			exportObj.putInt("StepOrder",m_stepOrder);
		}
		if (m_stepPathModified) {
			exportObj.putString("StepPath",m_stepPath);
		}
		if (m_testResultIdModified) {
			exportObj.putString("TestResultID",m_testResultId);
		}
		if (m_testStepTypeModified) {
			exportObj.putString("TestStepType",m_testStepType);
		}
		if (m_updatedAtModified) {
			if (m_updatedAt != null) {
				exportObj.putLong("UpdatedAt",m_updatedAt.getTime());
			} else {
				exportObj.putLong("UpdatedAt",0L);
			}
		}
		if (m_updatedByMuserIdModified) {
			exportObj.putInt("UpdatedByMuserID",m_updatedByMuserId);
		}
	}

}
