package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

// TestcycleDeviceProofcenterStatus - Testcycle Device Proofcenter Status
public class TestcycleDeviceProofcenterStatus extends DataObject {

	//region TestcycleDeviceProofcenterStatus


	//-----------------------------------------------------------------------------------------------
	//
	// TestcycleDeviceProofcenterStatus
	//
	//-----------------------------------------------------------------------------------------------


		// Constructor to create a new object
	public TestcycleDeviceProofcenterStatus(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public TestcycleDeviceProofcenterStatus(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public TestcycleDeviceProofcenterStatus(TestcycleDeviceProofcenterStatus primaryObject) {
		super(primaryObject);
	}





	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Marks the object at most once. New objects and non-primary copies are never marked.
		if (isModifiedObject())
			return;
		if (isNewObject())
			return;
		if (isPrimaryObject() == false)
			return;

			// Mark the changed object in the data transaction
		super.markModified(joinTransaction);

		if (isReceivedObject() == false)
			return;

	}



	// UIDisplay is used for an alternate display of this object
	protected String				m_uiDisplay									= null;


	// CertificationStatusID
	private String				m_certificationStatusId								= null;
	
	/**
	 * Each modified flag starts false, so a fresh object exports nothing until a setter or
	 * markAllModifiedFlags sets it.
	 */
	private boolean					m_certificationStatusIdModified								;


	// Comment
	private String				m_comment									= null;
	
	private boolean					m_commentModified								;


	// CompletedAt
	private Date				m_completedAt									= new Date(System.currentTimeMillis());
	
	private boolean					m_completedAtModified								;


	// DeveloperFlag
	private boolean				m_developerFlag									= false;
	
	private boolean					m_developerFlagModified								;


	// DeveloperNotified
	private boolean				m_developerNotified									= false;
	
	private boolean					m_developerNotifiedModified								;


	// ID
	private int					m_id											= 0;
	
	private boolean					m_idModified								;


	// IsArchive
	private boolean				m_isArchive									= false;
	
	private boolean					m_isArchiveModified								;


	// IsSubmitted
	private boolean				m_isSubmitted									= false;
	
	private boolean					m_isSubmittedModified								;


	// PartnerFlag
	private boolean				m_partnerFlag									= false;
	
	private boolean					m_partnerFlagModified								;

	// TestcycleDeviceID
	private int					m_testcycleDeviceId								= 0;
	
	private boolean					m_testcycleDeviceIdModified								;
	/**
	 * Cached pointer to the referenced object. It is null when the object is not loaded or the ID
	 * is 0, and m_testcycleDeviceId then holds the reference alone.
	 */
	private TestcycleDevice				m_testcycleDevice								= null;
	
	

	// TestcycleID
	private int					m_testcycleId								= 0;
	
	private boolean					m_testcycleIdModified								;
	private Testcycle				m_testcycle								= null;
	




		// markAllModifiedFlags marks all class members so that if saved next, all members are written,
		// not just the ones with member modified flags set.
	@Override
	protected void markAllModifiedFlags() {
		m_certificationStatusIdModified = true;
		m_commentModified = true;
		m_completedAtModified = true;
		m_developerFlagModified = true;
		m_developerNotifiedModified = true;
		m_idModified = true;
		m_isArchiveModified = true;
		m_isSubmittedModified = true;
		m_partnerFlagModified = true;
		m_testcycleDeviceIdModified = true;
		m_testcycleIdModified = true;
	}

		// clearModifiedFlags clears all member modified flags
	@Override
	protected void clearModifiedFlags() {
		m_certificationStatusIdModified = false;
		m_commentModified = false;
		m_completedAtModified = false;
		m_developerFlagModified = false;
		m_developerNotifiedModified = false;
		m_idModified = false;
		m_isArchiveModified = false;
		m_isSubmittedModified = false;
		m_partnerFlagModified = false;
		m_testcycleDeviceIdModified = false;
		m_testcycleIdModified = false;
	}

	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}
	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for a null or non-numeric string.
		setID(Integer.valueOf(newID));
	}




	// CertificationStatusID
	public String getCertificationStatusID() {
		return m_certificationStatusId;
	}
	public void setCertificationStatusID(String newValue) {
		m_certificationStatusIdModified = checkModified(m_certificationStatusId, newValue, m_certificationStatusIdModified);
		m_certificationStatusId = newValue;
	}


	// Comment
	public String getComment() {
		return m_comment;
	}
	public void setComment(String newValue) {
		m_commentModified = checkModified(m_comment, newValue, m_commentModified);
		m_comment = newValue;
	}


	// CompletedAt
	public Date getCompletedAt() {
		if (m_completedAt != null)
			return (Date) m_completedAt.clone();
		return null;
	}
	public void setCompletedAt() {
		setCompletedAt(new Date(new java.util.Date().getTime()));
	}
	public String getCompletedAtString() {
		if (m_completedAt != null)
			return m_completedAt.toString();
		return null;
	}
	public void setCompletedAt(Date newValue) {
		m_completedAtModified = checkModified(m_completedAt, newValue, m_completedAtModified);
		m_completedAt = newValue;
	}


	// DeveloperFlag
	public boolean getDeveloperFlag() {
		return m_developerFlag;
	}
	public void setDeveloperFlag(boolean newValue) {
		m_developerFlagModified = checkModified(m_developerFlag, newValue, m_developerFlagModified);
		m_developerFlag = newValue;
	}


	// DeveloperNotified
	public boolean getDeveloperNotified() {
		return m_developerNotified;
	}
	public void setDeveloperNotified(boolean newValue) {
		m_developerNotifiedModified = checkModified(m_developerNotified, newValue, m_developerNotifiedModified);
		m_developerNotified = newValue;
	}


	@Override
	public int getObjectID() {
		return getID();
	}
	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	// ID
	public int getID() {
		// Until a real ID is assigned, the temporary ID stands in for it, so callers always get an
		// identifying value.
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}
	public void setID(int newValue) {
			// If the current ID has not been set, then remove this object from the tempID tracking list
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
			// The object ID is not marked as modified when a positive ID replaces an unset ID on an
			// object with a negative tempID
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
				// Assigning the real ID to a tempID object is not a modified change
		}
		else
			m_idModified = checkModified(m_id, newValue, m_idModified);
		// Order matters: the object is untracked above while the old ID still applies, and
		// re-tracked below only after m_id holds the new value. Example: m_id 0, tempID -3,
		// setID(17) untracks, leaves m_idModified alone, stores 17, counts the latch down and
		// tracks again under 17.
		m_id = newValue;
			// If the ObjectID value has been set, then raise the objectID latch
		if (m_id > 0)
			m_objectIDLatch.countDown();
			// Track the object using the objectID
		trackObject();
	}


	// IsArchive
	public boolean getIsArchive() {
		return m_isArchive;
	}
	public void setIsArchive(boolean newValue) {
		m_isArchiveModified = checkModified(m_isArchive, newValue, m_isArchiveModified);
		m_isArchive = newValue;
	}


	// IsSubmitted
	public boolean getIsSubmitted() {
		return m_isSubmitted;
	}
	public void setIsSubmitted(boolean newValue) {
		m_isSubmittedModified = checkModified(m_isSubmitted, newValue, m_isSubmittedModified);
		m_isSubmitted = newValue;
	}


	// PartnerFlag
	public boolean getPartnerFlag() {
		return m_partnerFlag;
	}
	public void setPartnerFlag(boolean newValue) {
		m_partnerFlagModified = checkModified(m_partnerFlag, newValue, m_partnerFlagModified);
		m_partnerFlag = newValue;
	}




	// TestcycleDeviceID
	public int getTestcycleDeviceID() {
		// A loaded reference takes precedence, so a tempID swapped for a real ID on that object
		// shows up here.
		if (m_testcycleDevice != null)
			return m_testcycleDevice.getID();
		return m_testcycleDeviceId;
	}
	public void setTestcycleDeviceID(int newValue) {
		 
		// findObject gives null when no TestcycleDevice with this ID is loaded. In that case the
		// ID is parked in the unloaded-reference map so getAndClearUnloadedTestcycleDeviceRefs can
		// attach the object once it loads.
		TestcycleDevice newObj = m_dataAccess.findObject(TestcycleDevice.class, newValue);
		// Example: tempID -5 is replaced by real ID 42 for the same loaded object. The row already
		// refers to that object, so the modified flag is left unchanged.
		if (newValue > 0 && m_testcycleDeviceId < 0 && newObj == m_testcycleDevice) {
				// Replacing a tempID reference with the real ID of the same object is not a modified change
		}
		else
			m_testcycleDeviceIdModified = checkModified(m_testcycleDeviceId, newValue, m_testcycleDeviceIdModified);
	
			// If there is an old reference (by pointer or by objectID), then remove this object
			// from the old reference's list
		if (m_testcycleDevice != null && m_testcycleDevice != newObj)
			m_testcycleDevice.removeRefTestcycleDeviceProofcenterStatus(this);
		// The old ID's pending entry is dropped whenever the ID changes. Without this, a later
		// load of the old object would point this row back at it.
		if (m_testcycleDeviceId != newValue)
			removeUnloadedTestcycleDeviceRef(m_testcycleDeviceId);
	
		if (newObj != null) {
			newObj.addRefTestcycleDeviceProofcenterStatus(this);
			removeUnloadedTestcycleDeviceRef(newValue);
		}
		else {
			addUnloadedTestcycleDeviceRef(newValue);
		}

		// These two assignments must come after addUnloadedTestcycleDeviceRef, because that call
		// sets m_testcycleDevice to null. Writing the pointer last keeps a loaded reference in
		// place.
		m_testcycleDevice = newObj;
		m_testcycleDeviceId = newValue;
	}
	public TestcycleDevice getTestcycleDevice() {
		if (m_testcycleDevice != null)
			return m_testcycleDevice;
		return null;
	}
	public void setTestcycleDevice(TestcycleDevice newValue) {
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();
		if (newID > 0 && m_testcycleDeviceId < 0 && newValue == m_testcycleDevice) {
				// Replacing a tempID reference with the real ID of the same object is not a modified change
		}
		else
			m_testcycleDeviceIdModified = checkModified(m_testcycleDeviceId, newID, m_testcycleDeviceIdModified);
		if (m_testcycleDevice != null && m_testcycleDevice != newValue)
			m_testcycleDevice.removeRefTestcycleDeviceProofcenterStatus(this);
		if (m_testcycleDeviceId != newID)
			removeUnloadedTestcycleDeviceRef(m_testcycleDeviceId);
		m_testcycleDeviceId = newID;
		if (newValue != null) {
			newValue.addRefTestcycleDeviceProofcenterStatus(this);
			removeUnloadedTestcycleDeviceRef(newID);
		}
		else
			addUnloadedTestcycleDeviceRef(newID);
		// Assigned last for the same reason: addUnloadedTestcycleDeviceRef in the null branch
		// clears the pointer, and this line leaves it matching newValue.
		m_testcycleDevice = newValue;
	}

	// addUnloadedTestcycleDeviceRef adds the object to the list of materialized objects that have a
	// referenced object that will need to be fixed up when the reference object gets loaded;
	// m_testcycleDevice is cleared
	void addUnloadedTestcycleDeviceRef(int refTestcycleDeviceID) {
		// The pointer is cleared before the early returns. An ID of 0, or a non-primary object,
		// still ends with no cached reference.
		m_testcycleDevice = null;
		if (refTestcycleDeviceID == 0)
			return;
		// Only primary objects are registered. Clones and other copies never enter the shared map,
		// so a load never retargets them.
		if (isPrimaryObject() == false)
			return;
		// The lock is the class object, so one lock covers this map on every DataAccess instance.
		synchronized(TestcycleDeviceProofcenterStatus.class) {
			if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs == null)
				m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs = new HashMap<Integer,Set<TestcycleDeviceProofcenterStatus>>();
			if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.containsKey(refTestcycleDeviceID) == false)
				m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.put(refTestcycleDeviceID, new LinkedHashSet<TestcycleDeviceProofcenterStatus>());
			m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.get(refTestcycleDeviceID).add(this);
		}
	}

	// removeUnloadedTestcycleDeviceRef removes the object from the list of unloaded references
	private void removeUnloadedTestcycleDeviceRef(int refTestcycleDeviceID) {
		if (refTestcycleDeviceID == 0)
			return;
		// This unsynchronized null check is a fast exit. The same test is repeated under the lock
		// before the map is used.
		if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs == null)
			return;
		synchronized(TestcycleDeviceProofcenterStatus.class) {
			if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs != null		// Double-check for null within the synchronization block
			&&  m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.containsKey(refTestcycleDeviceID)) {
				m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.get(refTestcycleDeviceID).remove(this);
				// Empty sets are removed, and an empty map is set to null. A null map therefore
				// always means no reference is pending.
				if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.get(refTestcycleDeviceID).isEmpty())
					m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.remove(refTestcycleDeviceID);
				if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.isEmpty())
					m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs = null;
				}
			}
	}

	// getAndClearUnloadedTestcycleDeviceRefs is called when the referenced object gets loaded
	static Collection<TestcycleDeviceProofcenterStatus> getAndClearUnloadedTestcycleDeviceRefs(TestcycleDevice loadedTestcycleDevice) {
		// Always returns a non-null collection, empty when nothing was pending for this ID. The
		// map entry is removed in the same locked step, so each waiting object is handed out once.
		int loadedTestcycleDeviceID = loadedTestcycleDevice.getID();
		DataAccess dataAccess = loadedTestcycleDevice.getDataAccess();
		synchronized(TestcycleDeviceProofcenterStatus.class) {
			Set<TestcycleDeviceProofcenterStatus> refTestcycleDeviceProofcenterStatus;
			if (dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs == null
			||  dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.containsKey(loadedTestcycleDeviceID) == false)
				return new LinkedHashSet<TestcycleDeviceProofcenterStatus>();
			refTestcycleDeviceProofcenterStatus = dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.remove(loadedTestcycleDeviceID);
			if (dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs.isEmpty())
				dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleDeviceRefs = null;
			for (TestcycleDeviceProofcenterStatus currTestcycleDeviceProofcenterStatus : refTestcycleDeviceProofcenterStatus) {
				// The field is set directly rather than through the setter. Modified flags and the
				// stored ID stay as they are.
				currTestcycleDeviceProofcenterStatus.m_testcycleDevice = loadedTestcycleDevice;
			}
			return refTestcycleDeviceProofcenterStatus;
		}
	}

	// TestcycleID
	public int getTestcycleID() {
		if (m_testcycle != null)
			return m_testcycle.getID();
		return m_testcycleId;
	}
	public void setTestcycleID(int newValue) {
		 
		Testcycle newObj = m_dataAccess.findObject(Testcycle.class, newValue);
		if (newValue > 0 && m_testcycleId < 0 && newObj == m_testcycle) {
				// Replacing a tempID reference with the real ID of the same object is not a modified change
		}
		else
			m_testcycleIdModified = checkModified(m_testcycleId, newValue, m_testcycleIdModified);
	
			// If there is an old reference (by pointer or by objectID), then remove this object
			// from the old reference's list
		if (m_testcycle != null && m_testcycle != newObj)
			m_testcycle.removeRefTestcycleDeviceProofcenterStatus(this);
		if (m_testcycleId != newValue)
			removeUnloadedTestcycleRef(m_testcycleId);
	
		if (newObj != null) {
			newObj.addRefTestcycleDeviceProofcenterStatus(this);
			removeUnloadedTestcycleRef(newValue);
		}
		else {
			addUnloadedTestcycleRef(newValue);
		}

		// Must follow addUnloadedTestcycleRef, which nulls m_testcycle. The ID is stored after the
		// old-ID cleanup above, which needs the previous m_testcycleId.
		m_testcycle = newObj;
		m_testcycleId = newValue;
	}
	public Testcycle getTestcycle() {
		if (m_testcycle != null)
			return m_testcycle;
		return null;
	}
	public void setTestcycle(Testcycle newValue) {
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();
		if (newID > 0 && m_testcycleId < 0 && newValue == m_testcycle) {
				// Replacing a tempID reference with the real ID of the same object is not a modified change
		}
		else
			m_testcycleIdModified = checkModified(m_testcycleId, newID, m_testcycleIdModified);
		if (m_testcycle != null && m_testcycle != newValue)
			m_testcycle.removeRefTestcycleDeviceProofcenterStatus(this);
		if (m_testcycleId != newID)
			removeUnloadedTestcycleRef(m_testcycleId);
		m_testcycleId = newID;
		if (newValue != null) {
			newValue.addRefTestcycleDeviceProofcenterStatus(this);
			removeUnloadedTestcycleRef(newID);
		}
		else
			addUnloadedTestcycleRef(newID);
		// Assigned last because addUnloadedTestcycleRef clears m_testcycle. This keeps the pointer
		// equal to newValue.
		m_testcycle = newValue;
	}

	// addUnloadedTestcycleRef adds the object to the list of materialized objects that have a
	// referenced object that will need to be fixed up when the reference object gets loaded;
	// m_testcycle is cleared
	void addUnloadedTestcycleRef(int refTestcycleID) {
		m_testcycle = null;
		if (refTestcycleID == 0)
			return;
		if (isPrimaryObject() == false)
			return;
		synchronized(TestcycleDeviceProofcenterStatus.class) {
			if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs == null)
				m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs = new HashMap<Integer,Set<TestcycleDeviceProofcenterStatus>>();
			if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.containsKey(refTestcycleID) == false)
				m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.put(refTestcycleID, new LinkedHashSet<TestcycleDeviceProofcenterStatus>());
			m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.get(refTestcycleID).add(this);
		}
	}

	// removeUnloadedTestcycleRef removes the object from the list of unloaded references
	private void removeUnloadedTestcycleRef(int refTestcycleID) {
		if (refTestcycleID == 0)
			return;
		if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs == null)
			return;
		synchronized(TestcycleDeviceProofcenterStatus.class) {
			if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs != null		// Double-check for null within the synchronization block
			&&  m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.containsKey(refTestcycleID)) {
				m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.get(refTestcycleID).remove(this);
				if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.get(refTestcycleID).isEmpty())
					m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.remove(refTestcycleID);
				if (m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.isEmpty())
					m_dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs = null;
				}
			}
	}

	// getAndClearUnloadedTestcycleRefs is called when the referenced object gets loaded
	static Collection<TestcycleDeviceProofcenterStatus> getAndClearUnloadedTestcycleRefs(Testcycle loadedTestcycle) {
		int loadedTestcycleID = loadedTestcycle.getID();
		DataAccess dataAccess = loadedTestcycle.getDataAccess();
		synchronized(TestcycleDeviceProofcenterStatus.class) {
			Set<TestcycleDeviceProofcenterStatus> refTestcycleDeviceProofcenterStatus;
			if (dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs == null
			||  dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.containsKey(loadedTestcycleID) == false)
				return new LinkedHashSet<TestcycleDeviceProofcenterStatus>();
			refTestcycleDeviceProofcenterStatus = dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.remove(loadedTestcycleID);
			if (dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs.isEmpty())
				dataAccess.s_TestcycleDeviceProofcenterStatusUnloadedTestcycleRefs = null;
			for (TestcycleDeviceProofcenterStatus currTestcycleDeviceProofcenterStatus : refTestcycleDeviceProofcenterStatus) {
				currTestcycleDeviceProofcenterStatus.m_testcycle = loadedTestcycle;
			}
			return refTestcycleDeviceProofcenterStatus;
		}
	}


//region uiDisplay
	//-----------------------------------------------------------------------------------------------
	// setUIDisplay - Set the UI display value
	//-----------------------------------------------------------------------------------------------
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	//-----------------------------------------------------------------------------------------------
	// toString - String representation
	//-----------------------------------------------------------------------------------------------
	@Override
	public String toString() {
			// Returns the UI display value, or a placeholder if none has been set
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return "<unnamed>";
	}
//endregion uiDisplay

	//-----------------------------------------------------------------------------------------------
	// trackReferences
	//-----------------------------------------------------------------------------------------------
	@Override
	public void trackReferences() {
		// Only the primary object registers back references. An ID of 0 finds nothing here, and
		// addUnloaded*Ref ignores 0, so an empty reference registers nowhere.
		if (isPrimaryObject() == false)
			return;
			if (m_testcycleDevice == null)
				m_testcycleDevice = m_dataAccess.findObject(TestcycleDevice.class, m_testcycleDeviceId);
			if (m_testcycleDevice != null)
				m_testcycleDevice.addRefTestcycleDeviceProofcenterStatus(this);
			else
				addUnloadedTestcycleDeviceRef(m_testcycleDeviceId);
			if (m_testcycle == null)
				m_testcycle = m_dataAccess.findObject(Testcycle.class, m_testcycleId);
			if (m_testcycle != null)
				m_testcycle.addRefTestcycleDeviceProofcenterStatus(this);
			else
				addUnloadedTestcycleRef(m_testcycleId);
	}

	//-----------------------------------------------------------------------------------------------
	// untrackReferences
	//-----------------------------------------------------------------------------------------------
	@Override
	public void untrackReferences(boolean unloadingObject) {
		// Undoes trackReferences. It drops both the back reference on a loaded object and any
		// pending unloaded entry, and leaves the stored IDs as they are.
		if (isPrimaryObject() == false)
			return;
			if (m_testcycleDevice != null) {
				m_testcycleDevice.removeRefTestcycleDeviceProofcenterStatus(this);
				m_testcycleDevice = null;
			}
			removeUnloadedTestcycleDeviceRef(m_testcycleDeviceId);
			if (m_testcycle != null) {
				m_testcycle.removeRefTestcycleDeviceProofcenterStatus(this);
				m_testcycle = null;
			}
			removeUnloadedTestcycleRef(m_testcycleId);
	}

	//-----------------------------------------------------------------------------------------------
	// deleteCascade
	//-----------------------------------------------------------------------------------------------
	@Override
	protected void deleteCascade() {
	}
//endregion TestcycleDeviceProofcenterStatus



//region equals / hashCode

	//-----------------------------------------------------------------------------------------------
	//
	// equals
	//
	//-----------------------------------------------------------------------------------------------
	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID))
			return true;
		return false;
	}

	@Override
	public boolean equals(Object thatObject) {
			// Self check
		if (this == thatObject)
			return true;
		if (thatObject instanceof TestcycleDeviceProofcenterStatus == false)
			return false;
		TestcycleDeviceProofcenterStatus aObject = (TestcycleDeviceProofcenterStatus)thatObject;
		// Matches on either the real ID or the tempID. An object still compare equal to a copy
		// taken before its real ID arrived, and hashCode returning 0 stays consistent with that.
		if (matchObjectID(aObject.getID()) == false
		&&  matchObjectID(aObject.getObjectTempID()) == false)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
			// Two equal objects must return the same hash code, and two unequal objects do not have to
			// return different hash code values, so we can just return zero
		return 0;
	}
//endregion equals / hashCode



//region Tracking



	//-----------------------------------------------------------------------------------------------
	// updateObjectID - Callback method for when the objectID has been acquired
	//-----------------------------------------------------------------------------------------------
	@SuppressWarnings("hiding")
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean						updatedObjectID = false;


		// The class must match because temp IDs are compared by value alone. An equal tempID from
		// another type must not rename this object.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}


		// These checks are independent, so one call can update this object's own ID and a
		// reference ID together. Each update goes through the setter, which moves back references
		// and pending entries to the new ID.
		if (objectType.equals(TestcycleDevice.class)
		&&  m_testcycleDeviceId == objectTempID) {
			setTestcycleDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(Testcycle.class)
		&&  m_testcycleId == objectTempID) {
			setTestcycleID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

			// This object must also be updated in the BeforeChangedClone (if one exists)
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
				// The cloned object doesn't need to be tracked for any updates
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}


	@Override
	public DataObject cloneDataObject() {
		// The clone is built from the primary object and then filled from this instance with IDs
		// copied.
		TestcycleDeviceProofcenterStatus cloneObj = new TestcycleDeviceProofcenterStatus((TestcycleDeviceProofcenterStatus) m_primaryObject);
		cloneObj.fromTestcycleDeviceProofcenterStatus(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		fromTestcycleDeviceProofcenterStatus((TestcycleDeviceProofcenterStatus) importObj, true);
	}

	/**
	 * Each setter is followed by copying the source's modified flag. The flags mirror the source
	 * rather than reflecting what the setter detected.
	 */
	public void fromTestcycleDeviceProofcenterStatus(TestcycleDeviceProofcenterStatus importObj, boolean copyIDs) {
		setCertificationStatusID(importObj.getCertificationStatusID());
		m_certificationStatusIdModified = importObj.m_certificationStatusIdModified;
		setComment(importObj.getComment());
		m_commentModified = importObj.m_commentModified;
		// CompletedAt is copied as a separate Date, so the two objects never share one mutable
		// instance.
		if (importObj.getCompletedAt() != null)
			setCompletedAt( (Date) importObj.getCompletedAt().clone() );
		else
			setCompletedAt(null);
		m_completedAtModified = importObj.m_completedAtModified;
		setDeveloperFlag(importObj.getDeveloperFlag());
		m_developerFlagModified = importObj.m_developerFlagModified;
		setDeveloperNotified(importObj.getDeveloperNotified());
		m_developerNotifiedModified = importObj.m_developerNotifiedModified;
			// If we are copying IDs, then the objectID will be set in the object, and the tempID will
			// be updated as well
		if (copyIDs) {
			// The tempID is copied before setID, so setID's tempID test sees the source's value.
			// The ID is copied only when positive, since getID returns the tempID while the real
			// ID is 0.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setIsArchive(importObj.getIsArchive());
		m_isArchiveModified = importObj.m_isArchiveModified;
		setIsSubmitted(importObj.getIsSubmitted());
		m_isSubmittedModified = importObj.m_isSubmittedModified;
		setPartnerFlag(importObj.getPartnerFlag());
		m_partnerFlagModified = importObj.m_partnerFlagModified;
		// getTestcycleDeviceID returns the loaded object's current ID. A tempID already replaced
		// there arrives here as the real ID.
		setTestcycleDeviceID(importObj.getTestcycleDeviceID());
		m_testcycleDeviceIdModified = importObj.m_testcycleDeviceIdModified;
		setTestcycleID(importObj.getTestcycleID());
		m_testcycleIdModified = importObj.m_testcycleIdModified;

			// If the import source is not the primary object, mark all members as modified so that
			// the next save will save all the member values
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}

	@Override
	public void fromNetObject(NetObject importObj) {
			// If the object has not been received from the dataServer before, it is treated as a new object
		if (m_hasBeenReceived == false)
			m_newObject = true;
		// A non-positive ID in the message leaves this object's current ID and tempID untouched.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		if (importObj.contains("CertificationStatusID"))
			setCertificationStatusID(importObj.getString("CertificationStatusID"));
		if (importObj.contains("Comment"))
			setComment(importObj.getString("Comment"));
		if (importObj.contains("CompletedAt")) {
			// A value of 0 on the wire stands for no date. toNetObject writes 0 for null, so the
			// pair round-trips.
			if (importObj.getLong("CompletedAt") != 0)
				setCompletedAt(new Date(importObj.getLong("CompletedAt")));
			else
				setCompletedAt(null);
		}
		if (importObj.contains("DeveloperFlag"))
			setDeveloperFlag(importObj.getBool("DeveloperFlag"));
		if (importObj.contains("DeveloperNotified"))
			setDeveloperNotified(importObj.getBool("DeveloperNotified"));
		if (importObj.contains("IsArchive"))
			setIsArchive(importObj.getBool("IsArchive"));
		if (importObj.contains("IsSubmitted"))
			setIsSubmitted(importObj.getBool("IsSubmitted"));
		if (importObj.contains("PartnerFlag"))
			setPartnerFlag(importObj.getBool("PartnerFlag"));
		if (importObj.contains("TestcycleDeviceID"))
			setTestcycleDeviceID(importObj.getInt("TestcycleDeviceID"));
		if (importObj.contains("TestcycleID"))
			setTestcycleID(importObj.getInt("TestcycleID"));
			// Track back references before the newObject flag is turned off
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Only fields whose modified flag is set are written. A partial message leaves the other
	 * fields as the receiver already has them.
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		if (m_certificationStatusIdModified)
			exportObj.putString("CertificationStatusID", m_certificationStatusId);
		if (m_commentModified)
			exportObj.putString("Comment", m_comment);
		if (m_completedAtModified) {
			if (m_completedAt != null)
				exportObj.putLong("CompletedAt", m_completedAt.getTime());
			else
				exportObj.putLong("CompletedAt", 0);
		}
		if (m_developerFlagModified)
			exportObj.putBool("DeveloperFlag", m_developerFlag);
		if (m_developerNotifiedModified)
			exportObj.putBool("DeveloperNotified", m_developerNotified);
	
		// TempID is sent with ID so the receiver can relate the temporary identity to the real
		// one. While unset, ID goes out as 0.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isArchiveModified)
			exportObj.putBool("IsArchive", m_isArchive);
		if (m_isSubmittedModified)
			exportObj.putBool("IsSubmitted", m_isSubmitted);
		if (m_partnerFlagModified)
			exportObj.putBool("PartnerFlag", m_partnerFlag);
		if (m_testcycleDeviceIdModified)
			exportObj.putInt("TestcycleDeviceID", m_testcycleDeviceId);
		if (m_testcycleIdModified)
			exportObj.putInt("TestcycleID", m_testcycleId);
	}






//endregion Tracking

}
