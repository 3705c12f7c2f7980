package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A data object with an int key that links to a Project and keeps reverse caches of the
 * ScriptDepend and TestEnvironmentVarValue objects that refer to it; per-attribute modified flags
 * decide what toNetObject sends.
 */
public class TestEnvironmentVar extends DataObject {

	//- CONSTRUCTORS -------------------------------------------------------------------------

	public TestEnvironmentVar(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public TestEnvironmentVar(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public TestEnvironmentVar(TestEnvironmentVar primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only mark primary objects that are not already modified or new.
		if (isModifiedObject() || isNewObject() || !isPrimaryObject()) {
			return;
		}
		super.markModified(joinTransaction);
		if (!isReceivedObject()) {
			// Passes false so the timestamp is refreshed without raising m_lastModifiedModified;
			// objects for which isReceivedObject is true keep their stored timestamp.
			setLastModified(false);
		}
	}

	//- CLASS ATTRIBUTES ------------------------------------------------------------------

	protected String m_uiDisplay = null;
	
	/**
	 * New objects default to the time they were constructed; an import overwrites both dates.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified;
	private String m_description = null;
	private boolean m_descriptionModified;
	private int m_id = 0;
	private boolean m_idModified;
	private Date m_lastModified = new Date(System.currentTimeMillis());
	private boolean m_lastModifiedModified;
	private String m_name = null;
	private boolean m_nameModified;
	private int m_projectId = 0;
	private boolean m_projectIdModified;
	private Project m_project = null;

	@Override
	protected void markAllModifiedFlags() {
		m_createdAtModified = true;
		m_descriptionModified = true;
		m_idModified = true;
		m_lastModifiedModified = true;
		m_nameModified = true;
		m_projectIdModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_createdAtModified = false;
		m_descriptionModified = false;
		m_idModified = false;
		m_lastModifiedModified = false;
		m_nameModified = false;
		m_projectIdModified = false;
	}

	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException on non-numeric text.
		setID(Integer.valueOf(newID));
	}
	
	//- ATTRIBUTE METHODS ---------------------------------------------------------------------

/**
 * Get the CreatedAt attribute.
 *
 * @return       Date - the CreatedAt attribute
 */
	public Date getCreatedAt() {
		if (m_createdAt != null) {
			// A copy is returned so callers cannot alter the stored date; the setter stores the
			// given instance as is.
			return (Date) m_createdAt.clone();
		} else {
			return null;
		}
	}
	
/**
	 * Set the CreatedAt attribute automatically to the current timestamp.
	 */
	public void setCreatedAt() {
		this.setCreatedAt(new Date(new java.util.Date().getTime()));
	}
	
	public String getCreatedAtString() {
		if (m_createdAt == null) {
			return null;
		}
		return m_createdAt.toString();
	}

/**
	 * Sets the CreatedAt attribute.
	 *
	 * @param	newValue			Date - the CreatedAt attribute
	 */
	public void setCreatedAt(Date newValue) {
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;
	}

/**
 * Get the Description attribute.
 *
 * @return       String - the Description attribute
 */
	public String getDescription() {
		return m_description;
	}


/**
	 * Sets the Description attribute.
	 *
	 * @param	newValue			String - the Description attribute
	 */
	public void setDescription(String newValue) {
		if (newValue != null && newValue.length() > 128) {
			// Truncated before the change check, so a 200-character value is stored and compared
			// as its first 128 characters.
			newValue = newValue.substring(0, 128);
		}
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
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
 * Get the ID attribute.
 *
 * @return       int - the ID attribute
 */
	public int getID() {
		// 0 means no ID assigned yet; the temp ID stands in, so getObjectID, getIDString and
		// equals see the temp ID until setID stores a real one.
		if (m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}

	public void setID(int newValue) {
		// An ID of 0 or less means the object is tracked under its temp ID, so it is untracked
		// before the ID changes and tracked again under the new ID at the end.
		if (m_id <= 0 || m_id != newValue) unTrackObject();  // Only untrack if object was previously identified with untracked ID or changes ID.
		
		// Check for change in assigned ID
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
			// The flag is left untouched only when a positive ID replaces an unset ID on an object
			// whose temp ID is negative.
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		
		m_id = newValue;
		
		if (m_id > 0) {
			// Only a positive ID counts down the latch, so waiters on it proceed once a real ID is
			// set.
			m_objectIDLatch.countDown();
		}

		trackObject();  // Update object tracking (verify and add as necessary)
	}

/**
 * Get the LastModified attribute.
 *
 * @return       Date - the LastModified attribute
 */
	public Date getLastModified() {
		if (m_lastModified != null) {
			return (Date) m_lastModified.clone();
		} else {
			return null;
		}
	}
	
/**
	 * Set the LastModified attribute automatically to the current timestamp.
	 */
	protected void setLastModified(boolean checkModified) {
		this.setLastModified(new Date(new java.util.Date().getTime()), checkModified);
	}
	
	public String getLastModifiedString() {
		if (m_lastModified == null) {
			return null;
		}
		return m_lastModified.toString();
	}

/**
	 * Sets the LastModified attribute.
	 *
	 * @param	newValue			Date - the LastModified attribute
	 */
	protected void setLastModified(Date newValue) {
		setLastModified(newValue, true);  // Default to performing last modified check.
	}
	
	protected void setLastModified(Date newValue, boolean checkModified) {
		if (checkModified) {
			m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
		}
		m_lastModified = newValue;
	}

/**
 * Get the Name attribute.
 *
 * @return       String - the Name attribute
 */
	public String getName() {
		return m_name;
	}


/**
	 * Sets the Name attribute.
	 *
	 * @param	newValue			String - the Name attribute
	 */
	public void setName(String newValue) {
		if (newValue != null && newValue.length() > 40) {
			// Truncated before the change check, so a 50-character name is stored and compared as
			// its first 40 characters.
			newValue = newValue.substring(0, 40);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

/**
 * Get the ProjectID attribute.
 *
 * @return       int - the ProjectID attribute
 */
	public int getProjectID() {
		if (m_project != null) {
			return m_project.getID();
		} else {
			return m_projectId;
		}
	}


/**
 * Sets the ProjectID attribute.
 *
 * @param	newValue			int - the ProjectID attribute
 */
	public void setProjectID(int newValue) {
		// Find the corresponding Project object, if it exists.
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		
		// Only check if it changed if the new or current value was an assigned ID (i.e. not new and unsaved).
		if ((newValue <= 0) || (m_projectId >= 0) || (newObj != m_project)) {
			// The flag is left untouched only when a positive ID replaces a negative one and the
			// lookup yields the Project already referenced, so swapping in the real ID of the same
			// Project is not a change.
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		}

		// Since the ProjectID attribute is changing, remove this object from
		// former parent object (if needed).
		if (m_project != null && m_project != newObj) {
			m_project.removeRefTestEnvironmentVar(this);
		}
		
		// Track the unloaded reference (if applicable)
		if (newValue != m_projectId) {
			// Uses the former ID, which must be read before m_projectId is overwritten at the end.
			this.removeUnloadedProjectRef(m_projectId);  // Remove from list of objects with unloaded reference to former ID (m_projectId).
		}
		
		// Add this object to new parent (if needed).
		if (newObj != null) {
			newObj.addRefTestEnvironmentVar(this);
			this.removeUnloadedProjectRef(newValue);  // Remove from list of objects with unloaded reference to new ID (newValue).
		} else {
			// No loaded Project with this ID, so the object waits in the unloaded map until that
			// Project loads; an ID of 0 registers nothing.
			this.addUnloadedProjectRef(newValue);  // Add to list of objects with unloaded reference (newValue).
		}

		m_project = newObj;
		m_projectId = newValue;
	}

/**
 * Get the Project attribute.
 *
 * @return       Project - the Project attribute
 */
	public Project getProject() {
		if (m_project != null) {
			return m_project;
		} else {
			return null;
		}
	}

/**
 * Sets the Project attribute.
 *
 * @param	newValue			Project - the Project attribute
 */
	public void setProject(Project newValue) {
		// Determine the new object's id.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			// A null Project gives ID 0, which addUnloadedProjectRef ignores, so clearing the
			// Project leaves nothing pending.
			newID = 0;
		}
		
		// Only check if it changed if the new or current value was an assigned ID (i.e. not new and unsaved).
		if ((newID <= 0) || (m_projectId >= 0) || (newValue != m_project)) {
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		}
				
		// Since the ProjectID attribute is changing, remove this object from
		// former parent object (if needed).
		if (m_project != null && m_project != newValue) {
			m_project.removeRefTestEnvironmentVar(this);
		}

		// Track the unloaded reference (if applicable)
		if (m_projectId != newID) {
			removeUnloadedProjectRef(m_projectId);  // Remove from list of objects with unloaded reference to former ID (m_projectId).
		}

		// Add this object to new parent (if needed).
		m_projectId = newID;
		if (newValue != null) {
			newValue.addRefTestEnvironmentVar(this);
			this.removeUnloadedProjectRef(newID);  // Remove from list of objects with unloaded reference to new ID (newValue).
		} else {
			this.addUnloadedProjectRef(newID);  // Add to list of objects with unloaded reference (newValue).
		}
		// addUnloadedProjectRef may have nulled m_project, so the final value is set last.
		m_project = newValue;
	}

	void addUnloadedProjectRef(int refProjectID) {
		// Cleared before the early returns, so even an ID of 0 or a non-primary object ends with
		// no Project reference.
		m_project = null;

		// If invalid object ID then do nothing.
		if (refProjectID == 0) {
			return;
		}

		// Only include primary objects because only they will be tracked.
		if (!isPrimaryObject()) {
			return;
		}

		// One class-wide lock guards this map for every DataAccess instance; the remove and
		// get-and-clear methods take the same lock.
		synchronized (TestEnvironmentVar.class) {
			if (m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs == null) {
				m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs = new HashMap<Integer, Set<TestEnvironmentVar>>();
			}
			if (!m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.containsKey(refProjectID)) {
				m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<TestEnvironmentVar>());
			}
			m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}

	private void removeUnloadedProjectRef(int refProjectID) {
		// If invalid object ID then do nothing.
		if (refProjectID == 0) {
			return;
		}

		// Unlocked fast path for when nothing is pending; the null check is repeated inside the
		// lock because another thread may set the map to null in between.
		if (m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs == null) {
			return;
		}

		synchronized (TestEnvironmentVar.class) {
			if (m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs != null) {
				if (m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.containsKey(refProjectID)) {
					m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.get(refProjectID).remove(this);

					// If there are no more unloaded references for this project ID...
					if (m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.get(refProjectID).isEmpty()) {
						// Remove the empty collection.
						m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.remove(Integer.valueOf(refProjectID));
					}
					
					// If map is empty after removal, set back to null.
					if (m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.isEmpty()) {
						// The map goes back to null when empty, so every reader has to null-check
						// it.
						m_dataAccess.s_TestEnvironmentVarUnloadedProjectRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Called with a Project that has just loaded; never returns null.
	 */
	static Collection<TestEnvironmentVar> getAndClearUnloadedProjectRefs(Project loadedProject) {
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();

		synchronized (TestEnvironmentVar.class) {
			if (dataAccess.s_TestEnvironmentVarUnloadedProjectRefs == null || 
					!dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.containsKey(loadedProjectID)) {
				// Return empty collection so caller doesn't need to check for null.
				return new LinkedHashSet<TestEnvironmentVar>();
			}

			// The whole set for this ID is taken out, so each waiting object is handed over once;
			// a second call for the same ID gets an empty set.
			Set<TestEnvironmentVar> refTestEnvironmentVars = dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.remove(Integer.valueOf(loadedProjectID));
			if (dataAccess.s_TestEnvironmentVarUnloadedProjectRefs.isEmpty()) {
				dataAccess.s_TestEnvironmentVarUnloadedProjectRefs = null;
			}

			// Set the Project attribute on each of the referring objects.
			for (TestEnvironmentVar currTestEnvironmentVar : refTestEnvironmentVars) {
				// The field is set directly rather than through setProject, so no modified flag is
				// raised and no reverse-cache entry is added here; the returned set is left to the
				// caller for that.
				currTestEnvironmentVar.m_project = loadedProject;
			}

			return refTestEnvironmentVars;
		}
	}

	//- RELATIONSHIP COLLECTION METHODS ------------------------------------------------------
	
	private Collection<ScriptDepend> m_reverseScriptDependCache = null;

	public ScriptDepend[] getScriptDepends() {
		Set<ScriptDepend> returnObjects = new LinkedHashSet<ScriptDepend>();
		
		// Return cached collection (if not null).
		if (m_reverseScriptDependCache != null) {
			// Synchronize on this while iterating to prevent concurrent modification
			// since the cache set is not thread-safe.
			synchronized(this) {
				if (m_reverseScriptDependCache != null) {  // Recheck inside synch for thread safety.
					// Copied under the lock into a new set, so callers get a snapshot array, empty
					// when nothing refers to this object.
					returnObjects.addAll(m_reverseScriptDependCache);
				}
			}
		}
		return returnObjects.toArray(new ScriptDepend[0]);
	}
	
	public void addRefScriptDepend(ScriptDepend addObj) {
		// Ignore if missing an object.
		if (addObj == null) {
			return;
		}
		
		// Only include primary objects because only they will be tracked.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		
		// Instantiate if null.
		if (m_reverseScriptDependCache == null) {
			// Synchronize on this to prevent concurrency on getObjects while initializing.
			synchronized(this) {
				// Recheck to insure valid value is present.
				if (m_reverseScriptDependCache == null) {
					// Created lazily; the remove method sets it back to null once empty.
					m_reverseScriptDependCache = new LinkedHashSet<ScriptDepend>();
				}
			}
		}

		// Synchronize on this to prevent concurrency while getting and adding.
		synchronized(this) {
			if (m_reverseScriptDependCache == null) {
				// Created lazily; the remove method sets it back to null once empty.
				m_reverseScriptDependCache = new LinkedHashSet<ScriptDepend>();
			}
			m_reverseScriptDependCache.add(addObj);
		}
	}
	
	void removeRefScriptDepend(ScriptDepend removeObj) {
		// Ignore if missing an object.
		if (removeObj == null) {
			return;
		}
		
		if (m_reverseScriptDependCache != null) {   // Don't instantiate to run the remove. 
			synchronized(this) {
				if (m_reverseScriptDependCache != null) {  // Verify data member is non-null within synch context.
					m_reverseScriptDependCache.remove(removeObj);
				
					// Set back to null if empty to not take up unnecessary memory.
					if (m_reverseScriptDependCache.isEmpty()) {
						m_reverseScriptDependCache = null;
					}
				}
			}
		}
	}
	
	private Collection<TestEnvironmentVarValue> m_reverseTestEnvironmentVarValueCache = null;

	/**
	 * Same snapshot rule as getScriptDepends: a new array every call, empty when nothing refers to
	 * this object.
	 */
	public TestEnvironmentVarValue[] getTestEnvironmentVarValues() {
		Set<TestEnvironmentVarValue> returnObjects = new LinkedHashSet<TestEnvironmentVarValue>();
		
		// Return cached collection (if not null).
		if (m_reverseTestEnvironmentVarValueCache != null) {
			// Synchronize on this while iterating to prevent concurrent modification
			// since the cache set is not thread-safe.
			synchronized(this) {
				if (m_reverseTestEnvironmentVarValueCache != null) {  // Recheck inside synch for thread safety.
					returnObjects.addAll(m_reverseTestEnvironmentVarValueCache);
				}
			}
		}
		return returnObjects.toArray(new TestEnvironmentVarValue[0]);
	}
	
	public void addRefTestEnvironmentVarValue(TestEnvironmentVarValue addObj) {
		// Ignore if missing an object.
		if (addObj == null) {
			return;
		}
		
		// Only include primary objects because only they will be tracked.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		
		// Instantiate if null.
		if (m_reverseTestEnvironmentVarValueCache == null) {
			// Synchronize on this to prevent concurrency on getObjects while initializing.
			synchronized(this) {
				// Recheck to insure valid value is present.
				if (m_reverseTestEnvironmentVarValueCache == null) {
					m_reverseTestEnvironmentVarValueCache = new LinkedHashSet<TestEnvironmentVarValue>();
				}
			}
		}

		// Synchronize on this to prevent concurrency while getting and adding.
		synchronized(this) {
			if (m_reverseTestEnvironmentVarValueCache == null) {
				m_reverseTestEnvironmentVarValueCache = new LinkedHashSet<TestEnvironmentVarValue>();
			}
			m_reverseTestEnvironmentVarValueCache.add(addObj);
		}
	}
	
	void removeRefTestEnvironmentVarValue(TestEnvironmentVarValue removeObj) {
		// Ignore if missing an object.
		if (removeObj == null) {
			return;
		}
		
		if (m_reverseTestEnvironmentVarValueCache != null) {   // Don't instantiate to run the remove. 
			synchronized(this) {
				if (m_reverseTestEnvironmentVarValueCache != null) {  // Verify data member is non-null within synch context.
					m_reverseTestEnvironmentVarValueCache.remove(removeObj);
				
					// Set back to null if empty to not take up unnecessary memory.
					if (m_reverseTestEnvironmentVarValueCache.isEmpty()) {
						m_reverseTestEnvironmentVarValueCache = null;
					}
				}
			}
		}
	}
	
	//- UTILITY METHODS --------------------------------------------------------------------

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	@Override
	public void fromString(String name) {
		setName(name);
	}

	@Override
	public String toString() {
		// m_uiDisplay overrides the name; the result is null when neither is set.
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		} else {
			return m_name;
		}
	}

	//- TRACKING METHODS --------------------------------------------------------------------

	@Override
	public void trackReferences() {
		// Only objects that are primary objects have their reverse cache tracked.
		if (!this.isPrimaryObject()) {
			return;
		}

		// Retrieve unloaded references and add to reverse caches.

		// Retrieve ScriptDepend objects with an unloaded TestEnvironmentVar reference to this.ID.
		Collection<ScriptDepend> refScriptDepends = ScriptDepend.getAndClearUnloadedTestEnvironmentVarRefs(this);
		// Process and add each ScriptDepend to reverse object cache.
		for (ScriptDepend currRefScriptDepend : refScriptDepends) {
			this.addRefScriptDepend(currRefScriptDepend);
		}

		// Retrieve TestEnvironmentVarValue objects with an unloaded TestEnvironmentVar reference to this.ID.
		Collection<TestEnvironmentVarValue> refTestEnvironmentVarValues = TestEnvironmentVarValue.getAndClearUnloadedTestEnvironmentVarRefs(this);
		// Process and add each TestEnvironmentVarValue to reverse object cache.
		for (TestEnvironmentVarValue currRefTestEnvironmentVarValue : refTestEnvironmentVarValues) {
			this.addRefTestEnvironmentVarValue(currRefTestEnvironmentVarValue);
		}

		// Update reverse cache for Project aggregation.
		if (this.m_project == null) {
			// Attempt to retrieve the specific Project.
			this.m_project = m_dataAccess.findObject(Project.class, this.m_projectId);
		}

		if (this.m_project != null) {
			// Add to the Project's reverse cache.
			this.m_project.addRefTestEnvironmentVar(this);
		} else {
			// Track the missing Project ID.
			this.addUnloadedProjectRef(m_projectId);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		// Only objects that are primary objects have their reverse cache tracked.
		if (!this.isPrimaryObject()) {
			return;
		}

		Collection<ScriptDepend> reverseScriptDependCache = new LinkedHashSet<ScriptDepend>();
		synchronized(this) {
			if (m_reverseScriptDependCache != null) {
				// The cache is detached under the lock and walked outside it; the field stays null
				// afterwards.
				reverseScriptDependCache = m_reverseScriptDependCache;
				m_reverseScriptDependCache = null;
			}
		}
		// Iterate through all the objects in the cache and store unloaded reference...
		if (unloadingObject) {
			// When unloading, each referrer records this ID as an unloaded reference, so
			// trackReferences on an object later loaded with the same ID picks them back up.
			for (ScriptDepend reverseScriptDepend : reverseScriptDependCache) {
				reverseScriptDepend.addUnloadedTestEnvironmentVarRef(this.getID());
			}
		}

		Collection<TestEnvironmentVarValue> reverseTestEnvironmentVarValueCache = new LinkedHashSet<TestEnvironmentVarValue>();
		synchronized(this) {
			if (m_reverseTestEnvironmentVarValueCache != null) {
				reverseTestEnvironmentVarValueCache = m_reverseTestEnvironmentVarValueCache;
				m_reverseTestEnvironmentVarValueCache = null;
			}
		}
		// Iterate through all the objects in the cache and store unloaded reference...
		if (unloadingObject) {
			for (TestEnvironmentVarValue reverseTestEnvironmentVarValue : reverseTestEnvironmentVarValueCache) {
				reverseTestEnvironmentVarValue.addUnloadedTestEnvironmentVarRef(this.getID());
			}
		}

		if (this.m_project != null) {
			this.m_project.removeRefTestEnvironmentVar(this);  // Remove from reverse cache.
			this.m_project = null;   // Don't keep reference.
		}
		// Runs whether or not m_project was set, since a Project that was never loaded leaves this
		// object in the unloaded map instead.
		this.removeUnloadedProjectRef(this.m_projectId);  // Always remove from unloaded cache.
	}

	@Override
	protected void deleteCascade() {
		// Cascade delete records in TestEnvironmentVarScriptDepend
		ScriptDepend[] m_testEnvironmentVarScriptDependList = getScriptDepends();
		// Walks a snapshot array, so changes to the reverse cache made by delete do not disturb
		// the loop; referrers already deleted are skipped.
		for (int index = 0; index < m_testEnvironmentVarScriptDependList.length; index++) {
			if (!m_testEnvironmentVarScriptDependList[index].isDeletedObject()) {
				m_testEnvironmentVarScriptDependList[index].delete();
			}
		}
		// Cascade delete records in TestEnvironmentVarTestEnvironmentVarValue
		TestEnvironmentVarValue[] m_testEnvironmentVarTestEnvironmentVarValueList = getTestEnvironmentVarValues();
		for (int index = 0; index < m_testEnvironmentVarTestEnvironmentVarValueList.length; index++) {
			if (!m_testEnvironmentVarTestEnvironmentVarValueList[index].isDeletedObject()) {
				m_testEnvironmentVarTestEnvironmentVarValueList[index].delete();
			}
		}
	}

	//- GLOBAL UTILITY METHODS --------------------------------------------------------------------

	@Override
	public boolean equals(int uniqueID) {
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
		if (!(thatObject instanceof TestEnvironmentVar)) {
			return false;
		}
		TestEnvironmentVar aObject = (TestEnvironmentVar) thatObject;
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {  // Equal only if either the ID or the temp ID matches.
			return false;
		}
		return true;

	}

	@Override
	public int hashCode() {
		// equals compares IDs rather than attribute values, and setID can change those IDs while
		// the object sits in a hash collection, so a constant hash keeps equal objects in the same
		// bucket whatever their current ID.
		return 0;
	}

	
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// A temp ID match counts only for this exact class; the ProjectID check below is separate
		// because temp IDs of different classes can be equal.
		if ((m_objectTempID == objectTempID) && (objectType.equals(this.getClass()))) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Project.class) && (m_projectId == objectTempID)) {
			setProjectID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// Update object ID used by any object clone.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// The clone gets the new IDs too, then its reverse-cache entries are dropped; false
			// keeps its referrers from being re-registered as unloaded.
			beforeChangedClone.untrackReferences(false);  // Untrack reverse object cache.
		}
		return updatedObjectID;
	}
	
	@Override
	public DataObject cloneDataObject() {
		// The clone is built against the primary object, so the copy below sees it as non-primary
		// and sets all modified flags.
		TestEnvironmentVar cloneObj = new TestEnvironmentVar((TestEnvironmentVar) m_primaryObject);
		cloneObj.fromTestEnvironmentVar(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		this.fromTestEnvironmentVar((TestEnvironmentVar) importObj, true);
	}

	public void fromTestEnvironmentVar(TestEnvironmentVar importObj, boolean copyIDs) {
		if (importObj.getCreatedAt() != null) {
			setCreatedAt((Date) importObj.getCreatedAt().clone());
		} else {
			setCreatedAt(null);
		}
		// Each flag is copied after its setter, because the setter recomputes the flag from the
		// old and new values.
		m_createdAtModified = importObj.m_createdAtModified;
		
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		
		if (copyIDs) {
			// The temp ID is copied before setID so tracking in setID uses it; the import's getID
			// may return its temp ID, so only a positive value is stored as the ID.
			this.m_objectTempID = importObj.m_objectTempID;
			
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		
		if (importObj.getLastModified() != null) {
			setLastModified((Date) importObj.getLastModified().clone());
		} else {
			setLastModified(null);
		}
		m_lastModifiedModified = importObj.m_lastModifiedModified;
		
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		
		setProjectID(importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;
		
		// Ensure cloned objects (i.e. non-primary objects) have all modified flags set to true
		// so that cloned objects will import all attributes on a save.  Primary objects need
		// to only export attributes that have changed since the last save.
		if (importObj != m_primaryObject) {
			this.markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj) {
		// Flag as a new object while importing until it has been received once.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		// An ID of 0 or less is not applied, leaving the current ID in place.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("CreatedAt")) {
			// 0 stands for a null date, matching what toNetObject writes.
			if (importObj.getLong("CreatedAt") != 0) {
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			} else {
				setCreatedAt(null);
			}
		}
		if (importObj.contains("Description")) {
			setDescription(importObj.getString("Description"));
		}
		if (importObj.contains("LastModified")) {
			if (importObj.getLong("LastModified") != 0) {
				setLastModified(new Date(importObj.getLong("LastModified")));
			} else {
				setLastModified(null);
			}
		}
		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("ProjectID")) {
			setProjectID(importObj.getInt("ProjectID"));
		}
		// References are tracked only after ProjectID is applied, so the Project lookup uses the
		// received value.
		this.trackReferences();
		m_newObject = false;  // Always set to false after importing (in case new).
		// After the first import, later imports no longer set m_newObject.
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj) {
		// Only attributes whose modified flag is set are written, so a primary object sends just
		// the changes since the last clear.
		if (m_createdAtModified) {
			if (m_createdAt != null) {
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			} else {
				// A null date is sent as 0, which fromNetObject reads back as null.
				exportObj.putLong("CreatedAt", 0L);
			}
		}
		if (m_descriptionModified) {
			exportObj.putString("Description", m_description);
		}
		
		if (m_idModified) {
			// Export the temp object ID in case this object was created locally.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_lastModifiedModified) {
			if (m_lastModified != null) {
				exportObj.putLong("LastModified", m_lastModified.getTime());
			} else {
				exportObj.putLong("LastModified", 0L);
			}
		}
		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}
		if (m_projectIdModified) {
			exportObj.putInt("ProjectID", m_projectId);
		}
	}
}
