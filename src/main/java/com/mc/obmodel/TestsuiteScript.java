/*
 * TestsuiteScript is a data object holding a comment, its own int ID, three plain int fields, and
 * four references: a Project, a ResourceBundle and two Scriptsets. Each reference is stored both
 * as an ID and as an optionally resolved object. Setters record per-property modified flags
 * through checkModified, and toNetObject writes only flagged properties. fromNetObject applies
 * received values and then calls trackReferences. References to targets that findObject cannot
 * resolve are parked in per-DataAccess maps keyed by the target ID, and the static getAndClear
 * methods hand them over when the target arrives. Reverse caches collect ScheduleResult and
 * TestsuiteScriptLink objects that point here. The parked maps are guarded by the TestsuiteScript
 * class lock and the reverse caches by the instance lock.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keyed by an int; an m_id of 0 means no permanent ID has been set, and getID then falls back to
 * the temporary ID kept by the base class.
 */
public class TestsuiteScript extends DataCollection {

	/**
	 * Create unowned TestsuiteScript.
	 * @param dataAccess DataAccess instance to associate the new object with.
	 * @param newClientObject true = new client-side object, false = simple object.
	 */
	public TestsuiteScript(DataAccess dataAccess, boolean newClientObject) {
		// The INT key type matches getIDString and setIDString, which convert through Integer.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Create owned TestsuiteScript.
	 * @param dataAccess DataAccess instance to associate the new object with.
	 * @param parentCollection Parent/owner collection that this object belongs to.
	 * @param newClientObject true = new client-side object, false = simple object.
	 */
	public TestsuiteScript(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		// Same as the unowned form, but parentCollection is handed to the base class as owner;
		// objectFactory and the new... methods build their children this way with this object as
		// parent.
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Create secondary TestsuiteScript from primary TestsuiteScript.
	 */
	public TestsuiteScript(TestsuiteScript primaryObject) {
		// Used by cloneDataObject, which passes m_primaryObject so the clone is a secondary of the
		// same primary.
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only an already-persisted primary that is not yet flagged forwards to the base class;
		// new objects and secondary copies never do, and further calls do nothing while
		// isModifiedObject stays true.
		if (!isModifiedObject() && !isNewObject() && (isPrimaryObject())) {
			super.markModified(joinTransaction);

			if (!isReceivedObject()) {
			}
		}
	}

	/**
	 * Text returned by toString; while null, toString returns "<unnamed>".
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each property has a value and a Modified flag that toNetObject consults; the four reference
	 * properties also keep a resolved object, which the ID getters prefer over the stored ID.
	 */
	private String m_comment = null;
		private boolean m_commentModified;
	/**
	 * Zero means no permanent ID; setID treats a positive value arriving while this is zero or
	 * negative and the temporary ID is negative as the first permanent assignment.
	 */
	private int m_id = 0;
		private boolean m_idModified;
	/**
	 * A negative value here is a target's temporary ID; the reference setters leave the flag
	 * untouched when that temporary ID is replaced by a positive one for the same target object.
	 */
	private int m_projectId = 0;
		private boolean m_projectIdModified;
		private Project m_project = null;
	private int m_resourceBundleId = 0;
		private boolean m_resourceBundleIdModified;
		private ResourceBundle m_resourceBundle = null;
	private int m_scriptScriptsetId = 0;
		private boolean m_scriptScriptsetIdModified;
		private Scriptset m_scriptScriptset = null;
	private int m_scriptSequence = 0;
		private boolean m_scriptSequenceModified;
	private int m_scriptVersionNumber = 0;
		private boolean m_scriptVersionNumberModified;
	private int m_slotNum = 0;
		private boolean m_slotNumModified;
	private int m_testsuiteScriptsetId = 0;
		private boolean m_testsuiteScriptsetIdModified;
		private Scriptset m_testsuiteScriptset = null;

	/**
	 * Mark all modified flags for all properties.
	 */
	@Override
	protected void markAllModifiedFlags() {
		// With every flag set, toNetObject writes all properties, including both TempID and ID;
		// fromTestsuiteScript uses this when copying from anything other than the primary.
		m_commentModified = true;
		m_idModified = true;
		m_projectIdModified = true;
		m_resourceBundleIdModified = true;
		m_scriptScriptsetIdModified = true;
		m_scriptSequenceModified = true;
		m_scriptVersionNumberModified = true;
		m_slotNumModified = true;
		m_testsuiteScriptsetIdModified = true;
	}

	/**
	 * Clear all modified flags for all properties.
	 */
	@Override
	protected void clearModifiedFlags() {
		// After this, toNetObject writes nothing until a setter records a change.
		m_commentModified = false;
		m_idModified = false;
		m_projectIdModified = false;
		m_resourceBundleIdModified = false;
		m_scriptScriptsetIdModified = false;
		m_scriptSequenceModified = false;
		m_scriptVersionNumberModified = false;
		m_slotNumModified = false;
		m_testsuiteScriptsetIdModified = false;
	}

	@Override
	public String getIDString() {
		// Goes through getID, so an object with no permanent ID yields its temporary ID as text,
		// for example "-3".
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text before setID
		// is reached; the result is unboxed into setID.
		this.setID(Integer.valueOf(newID));
	}

	public String getComment() {
		return m_comment;
	}
	public void setComment(String newValue) {
		// Truncation happens before the change check, so a 30-character comment is stored and
		// compared as its first 25 characters; null passes through unchanged.
		if ((newValue != null) && (newValue.length() > 25)) newValue = newValue.substring(0,25);

		m_commentModified = checkModified(m_comment, newValue, m_commentModified);
		m_comment = newValue;
	}

	@Override
	public int getObjectID() {
		// Delegates to getID, so base-class code sees the temporary ID until a permanent one is
		// set.
		return getID();
	}
	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	public int getID() {
		// Zero falls back to the temporary ID, so callers always get a usable key, negative before
		// the first permanent ID is set.
		if (m_id == 0) return getObjectTempID();

		return m_id;
	}

	/**
	 * Untracks first when the old ID is not positive or differs from the new one, then calls
	 * trackObject at the end, so tracking follows the current ID; repeating the same positive ID
	 * skips the untrack but still re-tracks.
	 */
	public void setID(int newValue) {
		// Untrack object while its ID is not yet permanent.
		if (m_id <= 0 || m_id != newValue) unTrackObject();

		// The first permanent ID replacing a negative temporary one leaves m_idModified as it was;
		// every other change goes through checkModified.
		if ((newValue > 0) && (m_objectTempID < 0) && (m_id <= 0)) {
		} else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		// Assigned before the latch and trackObject, so released waiters and the tracker both see
		// the new value; the latch is counted down only for a positive ID.
		m_id = newValue;

		// Release all threads waiting for ID.
		if (m_id > 0) m_objectIDLatch.countDown();

		trackObject();
	}

	/**
	 * The resolved object wins, so a target whose temporary ID was later replaced reports its
	 * current ID even if m_projectId still holds the old one.
	 */
	public int getProjectID() {
		if (m_project != null) return m_project.getID();
		return m_projectId;
	}
	public void setProjectID(int newValue) {
		// A null result leaves the ID parked in the unloaded map further down instead of linked to
		// an object.
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		// Example: m_projectId is -4 and updateObjectID passes 17; if findObject(17) returns the
		// Project already held, the flag is left alone, otherwise checkModified decides.
		if ((newValue > 0) && (m_projectId < 0) && (newObj == m_project)) {
		} else {
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		}
		// Remove old object reference.
		if ((m_project != null) && (m_project != newObj)) m_project.removeRefTestsuiteScript(this);

		// Drop this object from the old ID's parked set before registering under the new one, so
		// it never waits for two targets at once.
		if (newValue != m_projectId) removeUnloadedProjectRef(m_projectId);

		// Either the new Project registers this object in its reverse list and any parked entry
		// under the new ID is removed, or the ID is parked; addUnloadedProjectRef does nothing
		// further for 0.
		if (newObj != null) {
			newObj.addRefTestsuiteScript(this);
			removeUnloadedProjectRef(newValue);
		} else {
			addUnloadedProjectRef(newValue);
		}

		// Assigned last, after addUnloadedProjectRef has cleared m_project, so the resolved object
		// from findObject is kept.
		m_project = newObj;
			m_projectId = newValue;
	}
	public Project getProject() {
		// No lookup happens here; resolution only comes from the setters, trackReferences and
		// getAndClearUnloadedProjectRefs, so an unresolved reference returns null.
		if (m_project != null) return m_project;
		return null;
	}
	/**
	 * Like setProjectID, but takes the object directly without findObject; null means ID 0.
	 * m_projectId is updated before the new object is registered.
	 */
	public void setProject(Project newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID > 0)  && (m_projectId < 0) && (newValue == m_project)) {
		} else {
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		}
		// Remove old object reference.
		if ((m_project != null) && (m_project != newValue)) m_project.removeRefTestsuiteScript(this);

		if (m_projectId != newID) removeUnloadedProjectRef(m_projectId);
			m_projectId = newID;

		if (newValue != null) {
			newValue.addRefTestsuiteScript(this);
			removeUnloadedProjectRef(newID);
		} else {
			addUnloadedProjectRef(newID);
		}

		// Set object reference.
		m_project = newValue;
	}

	// Keep track of objects with References to temporary Project.
	void addUnloadedProjectRef(int refProjectID) {
		// Clears the resolved object first so getProject returns null and getProjectID falls back
		// to the stored ID; this also happens for ID 0.
		m_project = null;
		// ID 0 means no reference, so there is nothing to wait for.
		if (refProjectID == 0) return;

		// Only primaries are parked, so secondary copies are never given a loaded Project by
		// getAndClearUnloadedProjectRefs.
		if (!isPrimaryObject()) return;


		// Add object reference to list of unloaded references.
		synchronized (TestsuiteScript.class) {
			// Add object to root list/map for reference.
			if (m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs == null) m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs = new HashMap<Integer, Set<TestsuiteScript>>();

			// The map lives on the DataAccess, but the lock is the class, shared by all DataAccess
			// instances; the LinkedHashSet keeps insertion order and ignores a repeated add of the
			// same object.
			if (!m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs.containsKey(refProjectID)) m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<TestsuiteScript>());
			m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}
	// Remove object from temporary references list.
	private void removeUnloadedProjectRef(int refProjectID) {
		// Nothing is ever parked under 0, so there is nothing to remove.
		if (refProjectID == 0) return;

		// Unlocked fast exit; the null test is repeated inside the lock because another thread may
		// clear the map meanwhile.
		if (m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs == null) return;

		// Lock list/map for removal.
		synchronized (TestsuiteScript.class) {
			if ((m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs != null) && (m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs.containsKey(refProjectID))) {
				m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs.get(refProjectID).remove(this);
				// Empty sets are dropped and an empty map becomes null again;
				// addUnloadedProjectRef recreates both lazily.
				if (m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs.get(refProjectID).isEmpty()) m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs.remove(refProjectID);
				if (m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs.isEmpty()) m_dataAccess.s_TestsuiteScriptUnloadedProjectRefs = null;
			}
		}
	}
	// Get all objects with temporary references to a loaded Project and clear list/map.
	static Collection<TestsuiteScript> getAndClearUnloadedProjectRefs(Project loadedProject) {
		// The loaded Project's ID selects the entry and its DataAccess selects which map to read.
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();

		// Lock list/map for removal.
		synchronized (TestsuiteScript.class) {
			// A fresh empty set is returned when nothing waits, so callers can iterate without a
			// null check.
			if ((dataAccess.s_TestsuiteScriptUnloadedProjectRefs == null) || (!dataAccess.s_TestsuiteScriptUnloadedProjectRefs.containsKey(loadedProjectID))) return new LinkedHashSet<TestsuiteScript>();

			// Removing the set detaches it from the map, so each waiting object is handed over
			// only once.
			Set<TestsuiteScript> refTestsuiteScripts = dataAccess.s_TestsuiteScriptUnloadedProjectRefs.remove(loadedProjectID);
			if (dataAccess.s_TestsuiteScriptUnloadedProjectRefs.isEmpty()) dataAccess.s_TestsuiteScriptUnloadedProjectRefs = null;

			// Set Project reference for all objects in list.
			for (TestsuiteScript currTestsuiteScript : refTestsuiteScripts) {
				// Writes the field directly, so no modified flag changes and no call is made on
				// the Project from here.
				currTestsuiteScript.m_project = loadedProject;
			}
			return refTestsuiteScripts;
		}
	}

	public int getResourceBundleID() {
		// Resolved object wins over the stored ID, as for Project.
		if (m_resourceBundle != null) return m_resourceBundle.getID();
		return m_resourceBundleId;
	}
	public void setResourceBundleID(int newValue) {
		// Same sequence as setProjectID: change check, drop the old bundle's reverse entry, unpark
		// the old ID, then link to the found bundle or park the new ID.
		ResourceBundle newObj = m_dataAccess.findObject(ResourceBundle.class, newValue);
		if ((newValue > 0) && (m_resourceBundleId < 0) && (newObj == m_resourceBundle)) {
		} else {
			// Skipped only when a negative temporary bundle ID is swapped for a positive one and
			// findObject returns the same bundle already held.
			m_resourceBundleIdModified = checkModified(m_resourceBundleId, newValue, m_resourceBundleIdModified);
		}
		// Remove old object reference.
		if ((m_resourceBundle != null) && (m_resourceBundle != newObj)) m_resourceBundle.removeRefTestsuiteScript(this);

		// Unpark under the old ID only when the ID actually changes.
		if (newValue != m_resourceBundleId) removeUnloadedResourceBundleRef(m_resourceBundleId);

		if (newObj != null) {
			newObj.addRefTestsuiteScript(this);
			removeUnloadedResourceBundleRef(newValue);
		} else {
			addUnloadedResourceBundleRef(newValue);
		}

		// Stored last so the object found above survives the clearing done by
		// addUnloadedResourceBundleRef.
		m_resourceBundle = newObj;
			m_resourceBundleId = newValue;
	}
	public ResourceBundle getResourceBundle() {
		// Returns only an already resolved bundle; no lookup is made.
		if (m_resourceBundle != null) return m_resourceBundle;
		return null;
	}
	/**
	 * Object form of setResourceBundleID; null stands for ID 0 and is parked nowhere.
	 */
	public void setResourceBundle(ResourceBundle newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID > 0)  && (m_resourceBundleId < 0) && (newValue == m_resourceBundle)) {
		} else {
			m_resourceBundleIdModified = checkModified(m_resourceBundleId, newID, m_resourceBundleIdModified);
		}
		// Remove old object reference.
		if ((m_resourceBundle != null) && (m_resourceBundle != newValue)) m_resourceBundle.removeRefTestsuiteScript(this);

		if (m_resourceBundleId != newID) removeUnloadedResourceBundleRef(m_resourceBundleId);
			m_resourceBundleId = newID;

		if (newValue != null) {
			newValue.addRefTestsuiteScript(this);
			removeUnloadedResourceBundleRef(newID);
		} else {
			addUnloadedResourceBundleRef(newID);
		}

		// Set object reference.
		m_resourceBundle = newValue;
	}

	// Keep track of objects with References to temporary ResourceBundle.
	void addUnloadedResourceBundleRef(int refResourceBundleID) {
		// Cleared first so the getter falls back to the stored ID until the bundle loads.
		m_resourceBundle = null;
		if (refResourceBundleID == 0) return;

		// Secondary copies are never parked, as with Project references.
		if (!isPrimaryObject()) return;


		// Add object reference to list of unloaded references.
		synchronized (TestsuiteScript.class) {
			// Add object to root list/map for reference.
			if (m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs == null) m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs = new HashMap<Integer, Set<TestsuiteScript>>();

			// Same class-wide lock as the other parked maps; a repeated add of this object is
			// ignored by the set.
			if (!m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.containsKey(refResourceBundleID)) m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.put(refResourceBundleID, new LinkedHashSet<TestsuiteScript>());
			m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.get(refResourceBundleID).add(this);
		}
	}
	// Remove object from temporary references list.
	private void removeUnloadedResourceBundleRef(int refResourceBundleID) {
		// Zero is never parked.
		if (refResourceBundleID == 0) return;

		// Fast exit, repeated under the lock below.
		if (m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs == null) return;

		// Lock list/map for removal.
		synchronized (TestsuiteScript.class) {
			if ((m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs != null) && (m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.containsKey(refResourceBundleID))) {
				m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.get(refResourceBundleID).remove(this);
				// Empty sets and an empty map are discarded so the map returns to null.
				if (m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.get(refResourceBundleID).isEmpty()) m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.remove(refResourceBundleID);
				if (m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.isEmpty()) m_dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs = null;
			}
		}
	}
	// Get all objects with temporary references to a loaded ResourceBundle and clear list/map.
	static Collection<TestsuiteScript> getAndClearUnloadedResourceBundleRefs(ResourceBundle loadedResourceBundle) {
		// ID and DataAccess of the loaded bundle select the waiting set.
		int loadedResourceBundleID = loadedResourceBundle.getID();
		DataAccess dataAccess = loadedResourceBundle.getDataAccess();

		// Lock list/map for removal.
		synchronized (TestsuiteScript.class) {
			// Empty set instead of null when nothing waits.
			if ((dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs == null) || (!dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.containsKey(loadedResourceBundleID))) return new LinkedHashSet<TestsuiteScript>();

			// Removing hands each waiting object over only once.
			Set<TestsuiteScript> refTestsuiteScripts = dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.remove(loadedResourceBundleID);
			if (dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs.isEmpty()) dataAccess.s_TestsuiteScriptUnloadedResourceBundleRefs = null;

			// Set ResourceBundle reference for all objects in list.
			for (TestsuiteScript currTestsuiteScript : refTestsuiteScripts) {
				// Direct field write: no flag change and no call back into the bundle.
				currTestsuiteScript.m_resourceBundle = loadedResourceBundle;
			}
			return refTestsuiteScripts;
		}
	}

	public int getScriptScriptsetID() {
		// Resolved Scriptset wins, as with the other references.
		if (m_scriptScriptset != null) return m_scriptScriptset.getID();
		return m_scriptScriptsetId;
	}
	public void setScriptScriptsetID(int newValue) {
		// This Scriptset reference is separate from the testsuite Scriptset reference: it has its
		// own map and uses the ...ScriptTestsuiteScript methods on Scriptset.
		Scriptset newObj = m_dataAccess.findObject(Scriptset.class, newValue);
		// Flag untouched only for a temporary-to-permanent swap that resolves to the Scriptset
		// already held.
		if ((newValue > 0) && (m_scriptScriptsetId < 0) && (newObj == m_scriptScriptset)) {
		} else {
			m_scriptScriptsetIdModified = checkModified(m_scriptScriptsetId, newValue, m_scriptScriptsetIdModified);
		}
		// Remove old object reference.
		if ((m_scriptScriptset != null) && (m_scriptScriptset != newObj)) m_scriptScriptset.removeRefScriptTestsuiteScript(this);

		// Unpark the old ID only when it changes.
		if (newValue != m_scriptScriptsetId) removeUnloadedScriptScriptsetRef(m_scriptScriptsetId);

		if (newObj != null) {
			newObj.addRefScriptTestsuiteScript(this);
			removeUnloadedScriptScriptsetRef(newValue);
		} else {
			addUnloadedScriptScriptsetRef(newValue);
		}

		// Assigned last so the found Scriptset is kept after addUnloadedScriptScriptsetRef cleared
		// the field.
		m_scriptScriptset = newObj;
			m_scriptScriptsetId = newValue;
	}
	public Scriptset getScriptScriptset() {
		// No lookup; null until resolved.
		if (m_scriptScriptset != null) return m_scriptScriptset;
		return null;
	}
	/**
	 * Object form; null means ID 0, and the stored ID is updated before the Scriptset registers
	 * this object.
	 */
	public void setScriptScriptset(Scriptset newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID > 0)  && (m_scriptScriptsetId < 0) && (newValue == m_scriptScriptset)) {
		} else {
			m_scriptScriptsetIdModified = checkModified(m_scriptScriptsetId, newID, m_scriptScriptsetIdModified);
		}
		// Remove old object reference.
		if ((m_scriptScriptset != null) && (m_scriptScriptset != newValue)) m_scriptScriptset.removeRefScriptTestsuiteScript(this);

		if (m_scriptScriptsetId != newID) removeUnloadedScriptScriptsetRef(m_scriptScriptsetId);
			m_scriptScriptsetId = newID;

		if (newValue != null) {
			newValue.addRefScriptTestsuiteScript(this);
			removeUnloadedScriptScriptsetRef(newID);
		} else {
			addUnloadedScriptScriptsetRef(newID);
		}

		// Set object reference.
		m_scriptScriptset = newValue;
	}

	// Keep track of objects with References to temporary Scriptset.
	void addUnloadedScriptScriptsetRef(int refScriptsetID) {
		// Cleared first, also for ID 0, so the getter returns null until resolved.
		m_scriptScriptset = null;
		if (refScriptsetID == 0) return;

		// Only primaries are parked.
		if (!isPrimaryObject()) return;


		// Add object reference to list of unloaded references.
		synchronized (TestsuiteScript.class) {
			// Add object to root list/map for reference.
			if (m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs == null) m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs = new HashMap<Integer, Set<TestsuiteScript>>();

			// Keyed by the Scriptset ID in the map for this role, not in the testsuite Scriptset
			// map.
			if (!m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.containsKey(refScriptsetID)) m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.put(refScriptsetID, new LinkedHashSet<TestsuiteScript>());
			m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.get(refScriptsetID).add(this);
		}
	}
	// Remove object from temporary references list.
	private void removeUnloadedScriptScriptsetRef(int refScriptsetID) {
		// Zero is never parked.
		if (refScriptsetID == 0) return;

		// Fast exit; the check is repeated inside the lock.
		if (m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs == null) return;

		// Lock list/map for removal.
		synchronized (TestsuiteScript.class) {
			if ((m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs != null) && (m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.containsKey(refScriptsetID))) {
				m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.get(refScriptsetID).remove(this);
				// Empty sets and an empty map are discarded.
				if (m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.get(refScriptsetID).isEmpty()) m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.remove(refScriptsetID);
				if (m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.isEmpty()) m_dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs = null;
			}
		}
	}
	// Get all objects with temporary references to a loaded Scriptset and clear list/map.
	static Collection<TestsuiteScript> getAndClearUnloadedScriptScriptsetRefs(Scriptset loadedScriptset) {
		// ID and DataAccess of the loaded Scriptset select the waiting set for this role.
		int loadedScriptsetID = loadedScriptset.getID();
		DataAccess dataAccess = loadedScriptset.getDataAccess();

		// Lock list/map for removal.
		synchronized (TestsuiteScript.class) {
			// Empty set instead of null when nothing waits.
			if ((dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs == null) || (!dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.containsKey(loadedScriptsetID))) return new LinkedHashSet<TestsuiteScript>();

			// Detached so each object is handed over once.
			Set<TestsuiteScript> refTestsuiteScripts = dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.remove(loadedScriptsetID);
			if (dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs.isEmpty()) dataAccess.s_TestsuiteScriptUnloadedScriptScriptsetRefs = null;

			// Set Scriptset reference for all objects in list.
			for (TestsuiteScript currTestsuiteScript : refTestsuiteScripts) {
				// Direct write without flag change or callback.
				currTestsuiteScript.m_scriptScriptset = loadedScriptset;
			}
			return refTestsuiteScripts;
		}
	}

	public int getScriptSequence() {
		return m_scriptSequence;
	}
	public void setScriptSequence(int newValue) {
		// Plain value: checkModified alone decides the flag; there is no reference bookkeeping.
		m_scriptSequenceModified = checkModified(m_scriptSequence, newValue, m_scriptSequenceModified);
		m_scriptSequence = newValue;
	}

	public int getScriptVersionNumber() {
		return m_scriptVersionNumber;
	}
	public void setScriptVersionNumber(int newValue) {
		// Plain value with the same change check.
		m_scriptVersionNumberModified = checkModified(m_scriptVersionNumber, newValue, m_scriptVersionNumberModified);
		m_scriptVersionNumber = newValue;
	}

	public int getSlotNum() {
		return m_slotNum;
	}
	public void setSlotNum(int newValue) {
		// Plain value with the same change check.
		m_slotNumModified = checkModified(m_slotNum, newValue, m_slotNumModified);
		m_slotNum = newValue;
	}

	public int getTestsuiteScriptsetID() {
		// Resolved testsuite Scriptset wins over the stored ID.
		if (m_testsuiteScriptset != null) return m_testsuiteScriptset.getID();
		return m_testsuiteScriptsetId;
	}
	public void setTestsuiteScriptsetID(int newValue) {
		// Second Scriptset reference, tracked through the ...TestsuiteTestsuiteScript methods and
		// its own parked map, so one Scriptset can hold this object in both roles independently.
		Scriptset newObj = m_dataAccess.findObject(Scriptset.class, newValue);
		// Flag untouched only when a temporary ID becomes permanent for the same held Scriptset.
		if ((newValue > 0) && (m_testsuiteScriptsetId < 0) && (newObj == m_testsuiteScriptset)) {
		} else {
			m_testsuiteScriptsetIdModified = checkModified(m_testsuiteScriptsetId, newValue, m_testsuiteScriptsetIdModified);
		}
		// Remove old object reference.
		if ((m_testsuiteScriptset != null) && (m_testsuiteScriptset != newObj)) m_testsuiteScriptset.removeRefTestsuiteTestsuiteScript(this);

		// Unpark under the old ID only when it changes.
		if (newValue != m_testsuiteScriptsetId) removeUnloadedTestsuiteScriptsetRef(m_testsuiteScriptsetId);

		if (newObj != null) {
			newObj.addRefTestsuiteTestsuiteScript(this);
			removeUnloadedTestsuiteScriptsetRef(newValue);
		} else {
			addUnloadedTestsuiteScriptsetRef(newValue);
		}

		// Stored last so the found object survives the clearing in
		// addUnloadedTestsuiteScriptsetRef.
		m_testsuiteScriptset = newObj;
			m_testsuiteScriptsetId = newValue;
	}
	public Scriptset getTestsuiteScriptset() {
		// No lookup; returns only a resolved Scriptset.
		if (m_testsuiteScriptset != null) return m_testsuiteScriptset;
		return null;
	}
	/**
	 * Object form; null means ID 0.
	 */
	public void setTestsuiteScriptset(Scriptset newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID > 0)  && (m_testsuiteScriptsetId < 0) && (newValue == m_testsuiteScriptset)) {
		} else {
			m_testsuiteScriptsetIdModified = checkModified(m_testsuiteScriptsetId, newID, m_testsuiteScriptsetIdModified);
		}
		// Remove old object reference.
		if ((m_testsuiteScriptset != null) && (m_testsuiteScriptset != newValue)) m_testsuiteScriptset.removeRefTestsuiteTestsuiteScript(this);

		if (m_testsuiteScriptsetId != newID) removeUnloadedTestsuiteScriptsetRef(m_testsuiteScriptsetId);
			m_testsuiteScriptsetId = newID;

		if (newValue != null) {
			newValue.addRefTestsuiteTestsuiteScript(this);
			removeUnloadedTestsuiteScriptsetRef(newID);
		} else {
			addUnloadedTestsuiteScriptsetRef(newID);
		}

		// Set object reference.
		m_testsuiteScriptset = newValue;
	}

	// Keep track of objects with References to temporary Scriptset.
	void addUnloadedTestsuiteScriptsetRef(int refScriptsetID) {
		// Cleared first, also for ID 0.
		m_testsuiteScriptset = null;
		if (refScriptsetID == 0) return;

		// Only primaries are parked.
		if (!isPrimaryObject()) return;


		// Add object reference to list of unloaded references.
		synchronized (TestsuiteScript.class) {
			// Add object to root list/map for reference.
			if (m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs == null) m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs = new HashMap<Integer, Set<TestsuiteScript>>();

			// Uses the testsuite Scriptset map, distinct from the script Scriptset map even for
			// equal IDs.
			if (!m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.containsKey(refScriptsetID)) m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.put(refScriptsetID, new LinkedHashSet<TestsuiteScript>());
			m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.get(refScriptsetID).add(this);
		}
	}
	// Remove object from temporary references list.
	private void removeUnloadedTestsuiteScriptsetRef(int refScriptsetID) {
		// Zero is never parked.
		if (refScriptsetID == 0) return;

		// Fast exit, rechecked under the lock.
		if (m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs == null) return;

		// Lock list/map for removal.
		synchronized (TestsuiteScript.class) {
			if ((m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs != null) && (m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.containsKey(refScriptsetID))) {
				m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.get(refScriptsetID).remove(this);
				// Empty sets and an empty map are discarded.
				if (m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.get(refScriptsetID).isEmpty()) m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.remove(refScriptsetID);
				if (m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.isEmpty()) m_dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs = null;
			}
		}
	}
	// Get all objects with temporary references to a loaded Scriptset and clear list/map.
	static Collection<TestsuiteScript> getAndClearUnloadedTestsuiteScriptsetRefs(Scriptset loadedScriptset) {
		// ID and DataAccess of the loaded Scriptset select the waiting set for this role.
		int loadedScriptsetID = loadedScriptset.getID();
		DataAccess dataAccess = loadedScriptset.getDataAccess();

		// Lock list/map for removal.
		synchronized (TestsuiteScript.class) {
			// Empty set instead of null when nothing waits.
			if ((dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs == null) || (!dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.containsKey(loadedScriptsetID))) return new LinkedHashSet<TestsuiteScript>();

			// Detached so each object is handed over once.
			Set<TestsuiteScript> refTestsuiteScripts = dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.remove(loadedScriptsetID);
			if (dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs.isEmpty()) dataAccess.s_TestsuiteScriptUnloadedTestsuiteScriptsetRefs = null;

			// Set Scriptset reference for all objects in list.
			for (TestsuiteScript currTestsuiteScript : refTestsuiteScripts) {
				// Direct write, no flag change or callback.
				currTestsuiteScript.m_testsuiteScriptset = loadedScriptset;
			}
			return refTestsuiteScripts;
		}
	}

	// Reverse references from ScheduleResults.
	private Collection<ScheduleResult> m_reverseScheduleResultCache = null;
	/**
	 * loadCollection runs before the cache is read; the contents are copied under the instance
	 * lock into a new set, so the returned array does not change when the cache does, and it is
	 * empty when the cache is null.
	 */
	public ScheduleResult[] getScheduleResults() {
		Set<ScheduleResult> returnObjects = new LinkedHashSet<ScheduleResult>();

		loadCollection();

		if (m_reverseScheduleResultCache != null) {
			synchronized (this) {
				if (m_reverseScheduleResultCache != null) returnObjects.addAll(m_reverseScheduleResultCache);
			}
		}

		return returnObjects.toArray(new ScheduleResult[0]);
	}
	/**
	 * Null and secondary ScheduleResults are ignored, so only primaries enter the reverse cache.
	 */
	public void addRefScheduleResult(ScheduleResult addObj) {
		if (addObj == null) return;

		if (!addObj.isPrimaryObject()) return;


		// Lazily create cache.
		if (m_reverseScheduleResultCache == null) {
			synchronized (this) {
				// Double-checked lazy creation under the instance lock.
				if (m_reverseScheduleResultCache == null) m_reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
			}
		}

		synchronized (this) {
			// Checked again in the same lock because removeRefScheduleResult sets the cache to
			// null when it empties, which can happen between the block above and this one.
			if (m_reverseScheduleResultCache == null) m_reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
			m_reverseScheduleResultCache.add(addObj);
		}
	}
	/**
	 * An emptied cache becomes null, which getScheduleResults turns into an empty array.
	 */
	void removeRefScheduleResult(ScheduleResult removeObj) {
		if (removeObj == null) return;

		if (m_reverseScheduleResultCache == null) return;


		// Lock list/map for removal.
		synchronized (this) {
			if (m_reverseScheduleResultCache != null) {
				m_reverseScheduleResultCache.remove(removeObj);
				if (m_reverseScheduleResultCache.isEmpty()) m_reverseScheduleResultCache = null;
			}
		}
	}

	/**
	 * Links that reference this object in their target role, kept apart from
	 * m_reverseTestsuiteScriptLinkCache.
	 */
	private Collection<TestsuiteScriptLink> m_reverseTargetTestsuiteScriptLinkCache = null;
	/**
	 * loadCollection first, then a locked copy; returns an empty array when the cache is null.
	 */
	public TestsuiteScriptLink[] getTargetTestsuiteScriptLinks() {
		Set<TestsuiteScriptLink> returnObjects = new LinkedHashSet<TestsuiteScriptLink>();

		loadCollection();

		if (m_reverseTargetTestsuiteScriptLinkCache != null) {
			synchronized (this) {
				if (m_reverseTargetTestsuiteScriptLinkCache != null) returnObjects.addAll(m_reverseTargetTestsuiteScriptLinkCache);
			}
		}

		return returnObjects.toArray(new TestsuiteScriptLink[0]);
	}
	/**
	 * Null and secondary links are ignored.
	 */
	public void addRefTargetTestsuiteScriptLink(TestsuiteScriptLink addObj) {
		if (addObj == null) return;

		if (!addObj.isPrimaryObject()) return;


		// Lazily create cache.
		if (m_reverseTargetTestsuiteScriptLinkCache == null) {
			synchronized (this) {
				// Double-checked lazy creation under the instance lock.
				if (m_reverseTargetTestsuiteScriptLinkCache == null) m_reverseTargetTestsuiteScriptLinkCache = new LinkedHashSet<TestsuiteScriptLink>();
			}
		}

		synchronized (this) {
			// Rechecked because removal can null the cache between the two locked blocks.
			if (m_reverseTargetTestsuiteScriptLinkCache == null) m_reverseTargetTestsuiteScriptLinkCache = new LinkedHashSet<TestsuiteScriptLink>();
			m_reverseTargetTestsuiteScriptLinkCache.add(addObj);
		}
	}
	/**
	 * An emptied cache is reset to null.
	 */
	void removeRefTargetTestsuiteScriptLink(TestsuiteScriptLink removeObj) {
		if (removeObj == null) return;

		if (m_reverseTargetTestsuiteScriptLinkCache == null) return;


		// Lock list/map for removal.
		synchronized (this) {
			if (m_reverseTargetTestsuiteScriptLinkCache != null) {
				m_reverseTargetTestsuiteScriptLinkCache.remove(removeObj);
				if (m_reverseTargetTestsuiteScriptLinkCache.isEmpty()) m_reverseTargetTestsuiteScriptLinkCache = null;
			}
		}
	}

	/**
	 * Links that reference this object in their plain TestsuiteScript role; deleteCascade deletes
	 * these.
	 */
	private Collection<TestsuiteScriptLink> m_reverseTestsuiteScriptLinkCache = null;
	/**
	 * loadCollection first, then a locked copy into a new set; an empty array when the cache is
	 * null.
	 */
	public TestsuiteScriptLink[] getTestsuiteScriptLinks() {
		Set<TestsuiteScriptLink> returnObjects = new LinkedHashSet<TestsuiteScriptLink>();

		loadCollection();

		if (m_reverseTestsuiteScriptLinkCache != null) {
			synchronized (this) {
				if (m_reverseTestsuiteScriptLinkCache != null) returnObjects.addAll(m_reverseTestsuiteScriptLinkCache);
			}
		}

		return returnObjects.toArray(new TestsuiteScriptLink[0]);
	}
	/**
	 * Null and secondary links are ignored.
	 */
	public void addRefTestsuiteScriptLink(TestsuiteScriptLink addObj) {
		if (addObj == null) return;

		if (!addObj.isPrimaryObject()) return;


		// Lazily create cache.
		if (m_reverseTestsuiteScriptLinkCache == null) {
			synchronized (this) {
				// Double-checked lazy creation under the instance lock.
				if (m_reverseTestsuiteScriptLinkCache == null) m_reverseTestsuiteScriptLinkCache = new LinkedHashSet<TestsuiteScriptLink>();
			}
		}

		synchronized (this) {
			// Rechecked because removal can null the cache between the two locked blocks.
			if (m_reverseTestsuiteScriptLinkCache == null) m_reverseTestsuiteScriptLinkCache = new LinkedHashSet<TestsuiteScriptLink>();
			m_reverseTestsuiteScriptLinkCache.add(addObj);
		}
	}
	/**
	 * An emptied cache is reset to null.
	 */
	void removeRefTestsuiteScriptLink(TestsuiteScriptLink removeObj) {
		if (removeObj == null) return;

		if (m_reverseTestsuiteScriptLinkCache == null) return;


		// Lock list/map for removal.
		synchronized (this) {
			if (m_reverseTestsuiteScriptLinkCache != null) {
				m_reverseTestsuiteScriptLinkCache.remove(removeObj);
				if (m_reverseTestsuiteScriptLinkCache.isEmpty()) m_reverseTestsuiteScriptLinkCache = null;
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	@Override
	public String toString() {
		// Uses the text given to setUIDisplay; no field of this object feeds it.
		if (m_uiDisplay != null) return m_uiDisplay;
		return "<unnamed>";
	}

	@Override
	public void trackReferences() {
		// Secondary copies neither collect nor register references.
		if (!isPrimaryObject()) return;


		// Track references.
		for (com.mc.obmodel.ScheduleResult refScheduleResult : ScheduleResult.getAndClearUnloadedTestsuiteScriptRefs(this)) {
			// Objects that referring classes report as parked for this object are added to the
			// reverse caches, so links made before this object loaded become visible.
			addRefScheduleResult(refScheduleResult);
		}
		for (com.mc.obmodel.TestsuiteScriptLink refTargetTestsuiteScriptLink : TestsuiteScriptLink.getAndClearUnloadedTargetTestsuiteScriptRefs(this)) {
			// Same for links that name this object as their target.
			addRefTargetTestsuiteScriptLink(refTargetTestsuiteScriptLink);
		}
		for (com.mc.obmodel.TestsuiteScriptLink refTestsuiteScriptLink : TestsuiteScriptLink.getAndClearUnloadedTestsuiteScriptRefs(this)) {
			// Same for links in the plain TestsuiteScript role.
			addRefTestsuiteScriptLink(refTestsuiteScriptLink);
		}
		// Handle Project object reference.
		if (m_project == null) m_project = m_dataAccess.findObject(Project.class, m_projectId);
		// Either the Project registers this object, or its ID is parked; addUnloadedProjectRef
		// returns early for ID 0.
		if (m_project != null) {
			m_project.addRefTestsuiteScript(this);
		} else {
			addUnloadedProjectRef(m_projectId);
		}
		// Handle ResourceBundle object reference.
		if (m_resourceBundle == null) m_resourceBundle = m_dataAccess.findObject(ResourceBundle.class, m_resourceBundleId);
		// Bundle resolved by findObject only when not already held, then registered or parked.
		if (m_resourceBundle != null) {
			m_resourceBundle.addRefTestsuiteScript(this);
		} else {
			addUnloadedResourceBundleRef(m_resourceBundleId);
		}
		// Handle ScriptScriptset object reference.
		if (m_scriptScriptset == null) m_scriptScriptset = m_dataAccess.findObject(Scriptset.class, m_scriptScriptsetId);
		// Script Scriptset registered with its role-specific method, or parked in its own map.
		if (m_scriptScriptset != null) {
			m_scriptScriptset.addRefScriptTestsuiteScript(this);
		} else {
			addUnloadedScriptScriptsetRef(m_scriptScriptsetId);
		}
		// Handle TestsuiteScriptset object reference.
		if (m_testsuiteScriptset == null) m_testsuiteScriptset = m_dataAccess.findObject(Scriptset.class, m_testsuiteScriptsetId);
		// Testsuite Scriptset handled the same way in its own role.
		if (m_testsuiteScriptset != null) {
			m_testsuiteScriptset.addRefTestsuiteTestsuiteScript(this);
		} else {
			addUnloadedTestsuiteScriptsetRef(m_testsuiteScriptsetId);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		// Secondary copies have nothing registered, so they return at once.
		if (!isPrimaryObject()) return;


		// Handle reverse references unloading.
		Collection<com.mc.obmodel.ScheduleResult> reverseScheduleResultCache = new LinkedHashSet<com.mc.obmodel.ScheduleResult>();
		synchronized (this) {
			if (m_reverseScheduleResultCache != null) {
				// The cache is swapped out under the lock and iterated outside it, so calls into
				// ScheduleResult do not run while this object's lock is held.
				reverseScheduleResultCache = m_reverseScheduleResultCache;
				m_reverseScheduleResultCache = null;
			}
		}
		// When unloading, each referrer parks this object's current ID, so trackReferences can
		// relink it when the object loads again; with false the references are only dropped.
		if (unloadingObject) for (com.mc.obmodel.ScheduleResult reverseScheduleResult : reverseScheduleResultCache) {
			reverseScheduleResult.addUnloadedTestsuiteScriptRef(getID());
		}

		Collection<com.mc.obmodel.TestsuiteScriptLink> reverseTargetTestsuiteScriptLinkCache = new LinkedHashSet<com.mc.obmodel.TestsuiteScriptLink>();
		synchronized (this) {
			if (m_reverseTargetTestsuiteScriptLinkCache != null) {
				// Same swap for links that target this object.
				reverseTargetTestsuiteScriptLinkCache = m_reverseTargetTestsuiteScriptLinkCache;
				m_reverseTargetTestsuiteScriptLinkCache = null;
			}
		}
		if (unloadingObject) for (com.mc.obmodel.TestsuiteScriptLink reverseTargetTestsuiteScriptLink : reverseTargetTestsuiteScriptLinkCache) {
			// Referring links park this ID in their target role.
			reverseTargetTestsuiteScriptLink.addUnloadedTargetTestsuiteScriptRef(getID());
		}

		Collection<com.mc.obmodel.TestsuiteScriptLink> reverseTestsuiteScriptLinkCache = new LinkedHashSet<com.mc.obmodel.TestsuiteScriptLink>();
		synchronized (this) {
			if (m_reverseTestsuiteScriptLinkCache != null) {
				// Same swap for links in the plain role.
				reverseTestsuiteScriptLinkCache = m_reverseTestsuiteScriptLinkCache;
				m_reverseTestsuiteScriptLinkCache = null;
			}
		}
		if (unloadingObject) for (com.mc.obmodel.TestsuiteScriptLink reverseTestsuiteScriptLink : reverseTestsuiteScriptLinkCache) {
			// Referring links park this ID in their plain role.
			reverseTestsuiteScriptLink.addUnloadedTestsuiteScriptRef(getID());
		}

		// Unload Project reference to primary object.
		if (m_project != null) {
			// Resolved forward references are removed from the target's reverse list and cleared,
			// then any parked entry under the stored ID is removed, so no map keeps this object.
			m_project.removeRefTestsuiteScript(this);
			m_project = null;
		}
		removeUnloadedProjectRef(m_projectId);
		// Unload ResourceBundle reference to primary object.
		if (m_resourceBundle != null) {
			// Same for the bundle.
			m_resourceBundle.removeRefTestsuiteScript(this);
			m_resourceBundle = null;
		}
		removeUnloadedResourceBundleRef(m_resourceBundleId);
		// Unload ScriptScriptset reference to primary object.
		if (m_scriptScriptset != null) {
			// Same for the script Scriptset, using its role-specific removal.
			m_scriptScriptset.removeRefScriptTestsuiteScript(this);
			m_scriptScriptset = null;
		}
		removeUnloadedScriptScriptsetRef(m_scriptScriptsetId);
		// Unload TestsuiteScriptset reference to primary object.
		if (m_testsuiteScriptset != null) {
			// Same for the testsuite Scriptset.
			m_testsuiteScriptset.removeRefTestsuiteTestsuiteScript(this);
			m_testsuiteScriptset = null;
		}
		removeUnloadedTestsuiteScriptsetRef(m_testsuiteScriptsetId);
	}

	@Override
	protected void deleteCascade() {

		// Delete reverse reference associative objects.
		TestsuiteScriptLink[] m_testsuiteScriptTestsuiteScriptLinkList = this.getTestsuiteScriptLinks();
		// Only links from the plain-role cache are deleted, and already deleted ones are skipped;
		// links that merely target this object and ScheduleResults are left as they are.
		for (int index = 0; index < m_testsuiteScriptTestsuiteScriptLinkList.length; index++) {
			if (!m_testsuiteScriptTestsuiteScriptLinkList[index].isDeletedObject()) m_testsuiteScriptTestsuiteScriptLinkList[index].delete();
		}
	}

	/**
	 * Compare TestsuiteScript by unique Integer ID.
	 * @param uniqueID Unique ID = permanent ID or client temporary ID.
	 * @return true = equals.
	 */
	@Override
	public boolean equals(int uniqueID) {
		// Matching is left to matchObjectID, which is given either a permanent or a temporary ID.
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}

	/**
	 * Compare TestsuiteScript by Object implementation.
	 * @param thatObject Object to compare to.
	 * @return true = equals.
	 */
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}

		if (!(thatObject instanceof TestsuiteScript)) {
			return false;
		}

		TestsuiteScript aObject = (TestsuiteScript)thatObject;
		// The other object is equal when either its current ID or its temporary ID matches, so a
		// copy still holding only the temporary key equals the object after it receives a
		// permanent ID.
		if ((matchObjectID(aObject.getID())) || (matchObjectID(aObject.getObjectTempID()))) {
		} else {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Every instance hashes to 0, so objects that are equal by any ID match always share a
		// hash, even after an ID changes.
		return 0;
	}

	/**
	 * Update temporary object key with permanent ID.
	 * @param objectType Type of object to check for.
	 * @param objectTempID Temporary object key of object to check for.
	 * @param objectNewID Permanent ID to update object with.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// Own ID is updated only when the temporary key matches and the type is exactly this
		// class.
		if ((m_objectTempID == objectTempID) && (objectType.equals(getClass()))) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Each reference branch is checked independently, so one call can update several fields;
		// for example, a Scriptset with temporary ID -2 held in both Scriptset roles updates both
		// and returns true.
		if ((objectType.equals(Project.class)) && (m_projectId == objectTempID)) {
			this.setProjectID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if ((objectType.equals(ResourceBundle.class)) && (m_resourceBundleId == objectTempID)) {
			this.setResourceBundleID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if ((objectType.equals(Scriptset.class)) && (m_scriptScriptsetId == objectTempID)) {
			this.setScriptScriptsetID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if ((objectType.equals(Scriptset.class)) && (m_testsuiteScriptsetId == objectTempID)) {
			this.setTestsuiteScriptsetID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Update temporary ID of before-changed clone object if available.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			// The before-changed clone gets the same ID update; its setters may register it with
			// targets, so untrackReferences(false) then removes those registrations without
			// parking anything.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * Get copy of TestsuiteScript.
	 * @return Copy of TestsuiteScript.
	 */
	@Override
	public DataObject cloneDataObject() {
		// Builds a secondary of the primary and copies values including IDs; as a secondary, the
		// clone is never put in the parked maps.
		TestsuiteScript cloneObj = new TestsuiteScript((TestsuiteScript)m_primaryObject);
		// Copying from the primary keeps the source's flags, while copying from any other object
		// marks every property modified.
		cloneObj.fromTestsuiteScript(this, true);

		return cloneObj;
	}

	/**
	 * Load TestsuiteScript values from another TestsuiteScript.
	 */
	@Override
	public void fromDataObject(DataObject importObj) {
		// copyIDs is always true on this path; the cast fails with ClassCastException for any
		// other DataObject type.
		fromTestsuiteScript((TestsuiteScript)importObj, true);
	}

	/**
	 * Load TestsuiteScript values from another TestsuiteScript.
	 */
	public void fromTestsuiteScript(TestsuiteScript importObj, boolean copyIDs) {
		// Each setter runs its own change check, and the source's flag then overwrites the result.
		this.setComment(importObj.getComment());
		m_commentModified = importObj.m_commentModified;
		if (copyIDs) {
			// The temporary key is copied directly; setID runs only for a positive ID because
			// getID returns the negative temporary ID when m_id is 0.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) this.setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		// The source getters return the ID of a resolved object when there is one, so current IDs
		// are copied rather than stale stored ones.
		this.setProjectID(importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;
		this.setResourceBundleID(importObj.getResourceBundleID());
		m_resourceBundleIdModified = importObj.m_resourceBundleIdModified;
		this.setScriptScriptsetID(importObj.getScriptScriptsetID());
		m_scriptScriptsetIdModified = importObj.m_scriptScriptsetIdModified;
		this.setScriptSequence(importObj.getScriptSequence());
		m_scriptSequenceModified = importObj.m_scriptSequenceModified;
		this.setScriptVersionNumber(importObj.getScriptVersionNumber());
		m_scriptVersionNumberModified = importObj.m_scriptVersionNumberModified;
		this.setSlotNum(importObj.getSlotNum());
		m_slotNumModified = importObj.m_slotNumModified;
		this.setTestsuiteScriptsetID(importObj.getTestsuiteScriptsetID());
		// The flags copied from the source are replaced by markAllModifiedFlags next whenever the
		// source is not this object's primary.
		m_testsuiteScriptsetIdModified = importObj.m_testsuiteScriptsetIdModified;

		// Mark all properties modified unless importing from the primary object.
		if (importObj != m_primaryObject) markAllModifiedFlags();
	}

	/**
	 * Load TestsuiteScript values from NetObject.
	 */
	@Override
	public void fromNetObject(NetObject importObj) {
		// Only values present in the NetObject are set.
		if (!m_hasBeenReceived) {
			// m_newObject is set only until the first receive completes; m_hasBeenReceived keeps
			// later receives from setting it again.
			m_newObject = true;
		}
		// ID is applied only when positive; a missing or 0 value leaves the current ID.
		if (importObj.getInt("ID") > 0) this.setID(importObj.getInt("ID"));
		// Other properties are applied only when present, so a partial NetObject keeps the
		// remaining values.
		if (importObj.contains("Comment")) this.setComment(importObj.getString("Comment"));
		if (importObj.contains("ProjectID")) this.setProjectID(importObj.getInt("ProjectID"));
		if (importObj.contains("ResourceBundleID")) this.setResourceBundleID(importObj.getInt("ResourceBundleID"));
		if (importObj.contains("ScriptScriptsetID")) this.setScriptScriptsetID(importObj.getInt("ScriptScriptsetID"));
		if (importObj.contains("ScriptSequence")) this.setScriptSequence(importObj.getInt("ScriptSequence"));
		if (importObj.contains("ScriptVersionNumber")) this.setScriptVersionNumber(importObj.getInt("ScriptVersionNumber"));
		if (importObj.contains("SlotNum")) this.setSlotNum(importObj.getInt("SlotNum"));
		// All reference IDs are set before trackReferences runs, so it resolves or parks the
		// received values.
		if (importObj.contains("TestsuiteScriptsetID")) this.setTestsuiteScriptsetID(importObj.getInt("TestsuiteScriptsetID"));
		// Track references now that the object is loaded.
		this.trackReferences();

		// Cleared only after trackReferences has run.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Load NetObject from TestsuiteScript values.
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		// Send only modified values.
		if (m_commentModified) exportObj.putString("Comment", m_comment);
		// TempID is written together with ID whenever the ID flag is set, pairing the temporary
		// key with the current value.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		// Stored IDs are sent, not the resolved objects' IDs.
		if (m_projectIdModified) exportObj.putInt("ProjectID", m_projectId);
		if (m_resourceBundleIdModified) exportObj.putInt("ResourceBundleID", m_resourceBundleId);
		if (m_scriptScriptsetIdModified) exportObj.putInt("ScriptScriptsetID", m_scriptScriptsetId);
		if (m_scriptSequenceModified) exportObj.putInt("ScriptSequence", m_scriptSequence);
		if (m_scriptVersionNumberModified) exportObj.putInt("ScriptVersionNumber", m_scriptVersionNumber);
		if (m_slotNumModified) exportObj.putInt("SlotNum", m_slotNum);
		// No flag is cleared here; that is left to clearModifiedFlags.
		if (m_testsuiteScriptsetIdModified) exportObj.putInt("TestsuiteScriptsetID", m_testsuiteScriptsetId);
	}

	/**
	 * Factory method for creating DataObjects associated with TestsuiteScript.
	 * @param objectType Class type of DataObject to create.
	 * @return New associated DataObject or null if object not associated.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		// Builds an owned TestsuiteScriptLink with newClientObject false.
		if (TestsuiteScriptLink.class.equals(objectType)) {
			TestsuiteScriptLink newObject = new TestsuiteScriptLink(m_dataAccess, this, false);
			return (T)newObject;
		}

		// Builds an owned ResourceBundle with newClientObject false.
		if (ResourceBundle.class.equals(objectType)) {
			ResourceBundle newCollection = new ResourceBundle(m_dataAccess, this, false);
			return (T)newCollection;
		}

		// Any other type yields null.
		return null;
	}

	/**
	 * Get all TestsuiteScriptLink objects associated with this object.
	 * @return List of all objects.
	 */
	public TestsuiteScriptLink[] allTestsuiteScriptLink() {
		// A null result from getTrackingObjects becomes an empty array, and each element is cast
		// to TestsuiteScriptLink.
		DataObject[] objects = getTrackingObjects(TestsuiteScriptLink.class);
		if (objects != null) {
			TestsuiteScriptLink[] managedObjects = new TestsuiteScriptLink[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (TestsuiteScriptLink)objects[iObj];
			}
			return managedObjects;
		} else {
			return new TestsuiteScriptLink[0];
		}
	}

	/**
	 * Create new empty TestsuiteScriptLink and managed by this object.
	 * @return New object.
	 */
	public TestsuiteScriptLink newTestsuiteScriptLink() {
		// Created as a new client-side object owned by this one, with both of its TestsuiteScript
		// roles set to this object.
		TestsuiteScriptLink newObject = new TestsuiteScriptLink(m_dataAccess, this, true);
		newObject.setTargetTestsuiteScript(this);
		newObject.setTestsuiteScript(this);
		return newObject;
	}

	/**
	 * Get all ResourceBundle objects associated with this object.
	 * @return List of all objects.
	 */
	public ResourceBundle[] allResourceBundle() {
		// A null result becomes an empty array; each element is cast to ResourceBundle.
		DataObject[] objects = getTrackingObjects(ResourceBundle.class);
		if (objects != null) {
			ResourceBundle[] managedObjects = new ResourceBundle[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (ResourceBundle)objects[iObj];
			}
			return managedObjects;
		} else {
			return new ResourceBundle[0];
		}
	}

	/**
	 * Create new empty ResourceBundle and managed by this object.
	 * @return New object.
	 */
	public ResourceBundle newResourceBundle() {
		// Created as a new client-side object owned by this one; unlike the link factory, no
		// reference is set.
		ResourceBundle newObject = new ResourceBundle(m_dataAccess, this, true);
		return newObject;
	}

}
