package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ProjectTestcaseDescription extends DataObject
{
	// Local Object Variables Section
	protected String m_uiDisplay = null;

	// ID Datatype Constructor
	public ProjectTestcaseDescription (DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public ProjectTestcaseDescription (DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	// Derived object constructor
	public ProjectTestcaseDescription (ProjectTestcaseDescription primaryObject)
	{
		super(primaryObject);
	}	// End of ProjectTestcaseDescription constructor


	// Override markModified to track modified objects
	protected void markModified (DataTransaction joinTransaction)
	{
		// Don't mark objects that are already modified or new
		if (!isModifiedObject() && !isNewObject()) {
			// Only primary objects are marked
			if (isPrimaryObject()) {
				super.markModified(joinTransaction);

				if (!isReceivedObject()) {
				}
			}
		}
	}
	
	// Data Member Variables Section

	// Description - string
	private String m_description = null;
	private boolean m_descriptionModified;

	// ID
	private int m_id = 0;
	private boolean m_idModified;

	// Last Updated At
	private java.sql.Date m_lastUpdatedAt = new Date(System.currentTimeMillis());
	private boolean m_lastUpdatedAtModified;

	// Name
	private String m_name = null;
	private boolean m_nameModified;

	// Project ID
	private int m_projectId = 0;
	private boolean m_projectIdModified;

	// Foreign Object (Project) smart pointer
	private Project m_project = null;

	// TestcaseGuid
	private String m_testcaseGuid = null;
	private boolean m_testcaseGuidModified;


	// Modification Flag Assignment
	protected void markAllModifiedFlags ()
	{
		m_descriptionModified = true;
		m_idModified = true;
		m_lastUpdatedAtModified = true;
		m_nameModified = true;
		m_projectIdModified = true;
		m_testcaseGuidModified = true;
	}

	protected void clearModifiedFlags ()
	{
		m_descriptionModified = false;
		m_idModified = false;
		m_lastUpdatedAtModified = false;
		m_nameModified = false;
		m_projectIdModified = false;
		m_testcaseGuidModified = false;
	}

	// Unique Object Identifier as a String
	public String getIDString ()	{
		return String.valueOf(getID());
	}

	public void setIDString (String newID)	{
		// Integer.valueOf throws NumberFormatException on a non-numeric string.
		setID(Integer.valueOf(newID));
	}


	// Property Access Methods Section

	/**
	 * Get the value of Description
	 *
	 * @return Value of Description
	 */
	public String getDescription ()	{
		return m_description;
	}


	/**
	 * Set the value of Description
	 *
	 * @param newValue New value of Description
	 */
	public void setDescription (String newValue)	{
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}


	// ID (Object ID) - int
	// Unique Object Identifier Access Methods (based on the unique ID property)
	public int getObjectID ()	{
		return getID();
	}

	public void setObjectID (int id)	{
		setID(id);
	}


	/**
	 * Get the ID attribute of the ProjectTestcaseDescription
	 *
	 * @return The ID as a integer value
	 */
	public int getID ()	{
		// An ID of 0 means not assigned; the temp ID stands in until the database assigns one.
		if (m_id == 0) {
			return getObjectTempID();
		}

		return m_id;
	}


	/**
	 * Set ID attribute of the ProjectTestcaseDescription
	 *
	 * @param newValue Set the ID attribute
	 */
	public void setID (int newValue)	{
		// Untrack the object while it has no database id, since it is tracked by its temp object id until then
		if (m_id <= 0 || m_id != newValue) {
			// Objects without a database ID are tracked under their temp ID, so they are untracked
			// here and tracked again below under the new key.
			unTrackObject();
		}
		// A first real ID replacing a negative temp ID leaves the flag as is. For example, with
		// temp ID -3 and m_id 0, setID(42) does not mark the ID modified.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
			// Don't mark modified in this case
		}
		else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		
		m_id = newValue;
		
		// When the object receives a valid database id
		if (m_id > 0) {
			// Counts down once the object holds a positive ID; with 0 or a negative value the
			// latch is left alone.
			m_objectIDLatch.countDown();
		}
		
		// Track the object again
		trackObject();
	}

	/**
	 * Get the LastUpdatedAt attribute of the ProjectTestcaseDescription
	 *
	 * @return The LastUpdatedAt as a clone Date value
	 */
	public java.sql.Date getLastUpdatedAt ()	{
		if (m_lastUpdatedAt != null) {
			// Returns a copy so callers cannot change the stored date.
			return (java.sql.Date)m_lastUpdatedAt.clone();
		}
		return null;
	}


	/**
	 * Set the default LastUpdatedAt attribute, which is simply now.
	 *
	 */
	public void setLastUpdatedAt()  {
        setLastUpdatedAt(new java.sql.Date(new java.util.Date().getTime()));
	}


	/**
	 * Returns the string version of the LastUpdatedAt value.
	 */
	public String getLastUpdatedAtString()  {
		if (m_lastUpdatedAt == null) {
			return null;
		}
		return m_lastUpdatedAt.toString();
	}


	/**
	 * Set LastUpdatedAt attribute of the ProjectTestcaseDescription
	 *
	 * @param newValue Set the LastUpdatedAt attribute
	 */
	public void setLastUpdatedAt (java.sql.Date newValue)	{
		m_lastUpdatedAtModified = checkModified(m_lastUpdatedAt, newValue, m_lastUpdatedAtModified);
		m_lastUpdatedAt = newValue;
	}

	/**
	 * Get the Name attribute of the ProjectTestcaseDescription
	 *
	 * @return The Name as a String value
	 */
	public String getName ()	{
		return m_name;
	}


	/**
	 * Set Name attribute of the ProjectTestcaseDescription
	 *
	 * @param newValue Set the Name attribute
	 */
	public void setName (String newValue)	{
		// Names longer than 512 characters keep only the first 512; a 600-character name loses its
		// last 88.
		if (newValue != null && newValue.length() > 512)	{
			// Remove extra characters above the max. allowed length for this data property
			newValue = newValue.substring(0,512);
		}

		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * Get the ProjectID attribute of the ProjectTestcaseDescription
	 *
	 * @return The ProjectID as a integer value
	 */
	public int getProjectID ()	{
		// A loaded project's own ID is preferred, since it changes from temp to real on save.
		if (m_project != null) {
			return m_project.getID();
		}
		return m_projectId;
	}


	/**
	 * Set ProjectID attribute of the ProjectTestcaseDescription
	 *
	 * @param newValue Set the ProjectID attribute
	 */
	public void setProjectID (int newValue)	{
		Project newObj = m_dataAccess.findObject(Project.class, newValue);

		// The flag is left untouched only when a positive ID replaces a negative temp ID for the
		// same loaded project. For example, m_projectId -5 becoming 17 for the same Project keeps
		// the flag.
		if (newValue <= 0 || m_projectId >= 0 || newObj != m_project) {
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		}

		if (m_project != null && m_project != newObj) {
			m_project.removeRefProjectTestcaseDescription(this);
		}

		// If the referenced id changes
		if (newValue != m_projectId) {
			// Remove any unloaded reference under the old id
			removeUnloadedProjectRef(m_projectId);
		}
		
		if (newObj != null) {
			// Add a reference
			newObj.addRefProjectTestcaseDescription(this);
			removeUnloadedProjectRef(newValue);
		}
		else {
			// If the foreign object does not exists
			addUnloadedProjectRef(newValue);
		}

		// Assigned after addUnloadedProjectRef, which nulls m_project.
		m_project = newObj;
		m_projectId = newValue;
	}


	/**
	 * Get Project attribute of the ProjectTestcaseDescription
	 *
	 * @return The Project value
	 */
	public Project getProject ()	{
		if (m_project != null)	{
			return m_project;
		}

		return null;
	}


	/**
	 * Set Project attribute of the ProjectTestcaseDescription
	 *
	 * @param newValue Set the Project attribute
	 */
	public void setProject (Project newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		}
		else {
			newID = 0;
		}
		
		if (newID <= 0 || m_projectId >= 0 || newValue != m_project) {
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		}
		
		if (m_project != null && m_project != newValue) {
			m_project.removeRefProjectTestcaseDescription(this);
		}
		// If the referenced id changes
		if (m_projectId != newID) {
			// Remove any unloaded reference under the old id
			removeUnloadedProjectRef(m_projectId);
		}
		
		// Assigned before the reference bookkeeping so the unloaded map is keyed by the new ID; a
		// null project gives ID 0, which adds no entry.
		m_projectId = newID;
		
		// If the foreign object exists
		if (newValue != null) {
			// Add a reference
			newValue.addRefProjectTestcaseDescription(this);
			removeUnloadedProjectRef(newID);
		}
		else {
			// If the foreign object does not exists
			addUnloadedProjectRef(newID);
		}

		// Restores the pointer after addUnloadedProjectRef nulls it.
		m_project = newValue;
	}


	// Register this object as referencing a project that is not loaded
	void addUnloadedProjectRef(int refProjectID) {
		// Null project pointer
		m_project = null;

		// ID is zero, this is not an object
		if (refProjectID == 0) {
			// Don't have any project associated with this object
			return;
		}

		// Can't be added to the data access list if it's not a primary object
		if (!isPrimaryObject()) {
			return;
		}

		// The lock is the class object, shared by every DataAccess, and it guards each
		// DataAccess's map. Only primary objects with a nonzero project ID get an entry, and the
		// set ignores duplicates.
		synchronized(ProjectTestcaseDescription.class){
			// Initialize unloaded list if necessary
			if (m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs == null) {
				m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs = new HashMap<Integer, Set<ProjectTestcaseDescription>>();
			}

			// Initialize unloaded key collection if necessary
			if (m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.containsKey(refProjectID) == false) {
				// Doesn't exist, so put a new set in the map
				m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<ProjectTestcaseDescription>());
			}

			// Add this object to the unloaded key collection
			m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}


	private void removeUnloadedProjectRef(int refProjectID) {
		// ID is zero, this is not an object
		if (refProjectID == 0) {
			// Don't have any project associated with this object
			return;
		}

		// If unloaded refs doesn't exist at all, there is no reason to remove
		if (m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs == null) {
			return;
		}

		// Synchronize access to the unloaded reference map
		synchronized(ProjectTestcaseDescription.class){
			if (m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs != null) {
				// If unloaded object references exist
				if (m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.containsKey(refProjectID) == true) {
					// Remove this object from the key's set if it exists
					m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.get(refProjectID).remove(this);

					// If the set is empty, don't keep it in memory
					if (m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.get(refProjectID).isEmpty()) {
						// Remove the key entry (the empty set) from the map
						m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.remove(refProjectID);
					}

					// Empty sets and an empty map are dropped, so a null map means no unloaded
					// references at all.
					if (m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.isEmpty()) {
						// Don't keep any unused empty maps around
						m_dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs = null;
					}
				}
			}
		}
	}

	// If a newly loaded object assumes tracking an unloaded ref object, then the unloaded ref
	// will be removed and transfered to the requesting object
	static Collection<ProjectTestcaseDescription> getAndClearUnloadedProjectRefs(Project loadedProject) {
		// Get the ids needed to locate the reference to other linked objects
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();

		//Object key access for linked current object is synchronized
		synchronized(ProjectTestcaseDescription.class){
			// If references have been cleared, there are no linked objects
			if (dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs == null) {
				// Nothing to transfer
				return new LinkedHashSet<ProjectTestcaseDescription>();
			}
			else if (dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.containsKey(loadedProjectID)) {
				// Get the references to the objects tracking the requesting object
				Set<ProjectTestcaseDescription> refProjectTestcaseDescriptions = dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.remove(loadedProjectID);

				// If the map is empty, don't keep it in memory
				if (dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs.isEmpty()) {
					// Don't keep unused maps in memory
					dataAccess.s_ProjectTestcaseDescriptionUnloadedProjectRefs = null;
				}

				// For every object found
				for (ProjectTestcaseDescription currProjectTestcaseDescription: refProjectTestcaseDescriptions) {
					// Point the referencing object at the loaded project
					currProjectTestcaseDescription.m_project = loadedProject;
				}

				return refProjectTestcaseDescriptions;
			}
			else {
				// No references because this object is not currently the reference of an object
				return new LinkedHashSet<ProjectTestcaseDescription>();
			}
		}
	}

	/**
	 * Get the TestcaseGuid attribute of the ProjectTestcaseDescription
	 *
	 * @return The TestcaseGuid as a String value
	 */
	public String getTestcaseGuid ()	{
		return m_testcaseGuid;
	}


	/**
	 * Set TestcaseGuid attribute of the ProjectTestcaseDescription
	 *
	 * @param newValue Set the TestcaseGuid attribute
	 */
	public void setTestcaseGuid (String newValue)	{
		// Longer values keep only the first 64 characters.
		if (newValue != null && newValue.length() > 64)	{
			// Remove extra characters above the max. allowed length for this data property
			newValue = newValue.substring(0,64);
		}

		m_testcaseGuidModified = checkModified(m_testcaseGuid, newValue, m_testcaseGuidModified);
		m_testcaseGuid = newValue;
	}


	// Additional View Properties Section
	// Don't set the modified flags for these properties since they are transient for the session only

	// Set object's string display version
	public void setUIDisplay(String uiDisplay)	{
		// Set object's string value
		m_uiDisplay = uiDisplay;
	}

	// Transfer string to object data
	public void fromString(String name) {
		// Goes through setName, so the 512-character limit applies.
		setName(name);
	}


	public String toString ()	{
		// If a display string is set and exists use it
		if (m_uiDisplay != null) {
			// May return null when neither a display string nor a name is set.
			return m_uiDisplay;
		}

		// Display the object name
		return m_name;
	}


	// DataObject methods to track all SMART references for this DataObject
	public void trackReferences ()
	{
		// Don't need to track references for derived objects
		if (!isPrimaryObject()) {
			return;
		}
		
		// Resolved lazily from the stored ID; a project that is not loaded is recorded as an
		// unloaded reference instead.
		if (m_project == null)	{
			m_project = m_dataAccess.findObject(Project.class, m_projectId);
		}

		// Ok if this foreign object reference is null because it doesn't exist
		if (m_project != null) {
			m_project.addRefProjectTestcaseDescription(this);
		}
		else {
			addUnloadedProjectRef(m_projectId);
		}

	}

	public void untrackReferences(boolean unloadingObject) {
		// Don't need to untrack references for derived objects
		if (!isPrimaryObject()) {
			return;
		}
		
		if (m_project != null) {
			m_project.removeRefProjectTestcaseDescription(this);
			m_project = null;
		}
		// Also removes any unloaded entry, so an untracked object is held by neither the project
		// nor the map.
		removeUnloadedProjectRef(m_projectId);
	}


	// No cascading deletes for this object
	protected void deleteCascade()	{
	} // End of deleteCascade


	// Primitive function to compare ID of object with an int - true, else false
	public boolean equals (int uniqueID)	{
		if (matchObjectID(uniqueID)) {
			return true;
		}

		return false;
	}


	// Override equals() to compare objects by their object ID or temp ID
	public boolean equals (Object thatObject) {
		// Check if the same object
		if (this == thatObject) return true;

		// Perform a type safe check for the same object type
		if (! (thatObject instanceof ProjectTestcaseDescription) ) return false;

		ProjectTestcaseDescription aObject = (ProjectTestcaseDescription) thatObject;

		// Matching on either ID lets the same object compare equal before and after it is saved.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
			return false;
		}

		return true;
	} // End of equals


	/**
	 * Always 0 because equals matches on either the real ID or the temp ID, and the ID changes on
	 * save; a hash built from either would break hashed collections holding the object.
	 */
	public int hashCode() {
		return 0;
	}


	// Update the object ID when save() returns an assigned key
	// Return true if the object ID is updated on at least one attribute that is dependent on the object ID
	public boolean updateObjectID (Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		// Track if the objects ID has been updated
		boolean updatedObjectID = false;
		
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			// This object has the same key, so update the key
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// A saved project may be the one this object points to, so both this object's own key and
		// its foreign key can change in one call.
		if (objectType.equals(Project.class) && m_projectId == objectTempID) {
			// Foreign key reference is updated
			setProjectID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Update the before changed clone as well
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			
			// The clone must not keep any tracked references
			beforeChangedClone.untrackReferences(false);
		}

		// Notify the caller if any ID was updated
		return updatedObjectID;
	} // End of updateObjectID


	// Local Clone Object Constructor Method
	public DataObject cloneDataObject () {
		// Construct a new object from the primary object of this
		ProjectTestcaseDescription cloneObj = new ProjectTestcaseDescription((ProjectTestcaseDescription)m_primaryObject);

		// Copy the local values to the new cloned object
		cloneObj.fromProjectTestcaseDescription(this, true);

		return cloneObj;
	} // End of cloneDataObject


	// Data transfer
	public void fromDataObject(DataObject importObj) {
		// Data transfer
		fromProjectTestcaseDescription((ProjectTestcaseDescription)importObj, true);
	} // End of fromDataObject

	public void fromProjectTestcaseDescription(ProjectTestcaseDescription importObj, boolean copyIDs)	{
		// Copy the description attribute
		setDescription(importObj.getDescription());
		// Always replicate the initial modified flag, just in case that the new import object was never saved
		m_descriptionModified = importObj.m_descriptionModified;

		if (copyIDs) {
			// Copy to temp ID so that object will stay tracked under the same temp ID if it's tracked still
			m_objectTempID = importObj.m_objectTempID;
			
			// Only copy a real ID
			if (importObj.getID() > 0) {
				// Copy the id attribute
				setID(importObj.getID());
			}
			
			// Always replicate the initial modified flag
			m_idModified = importObj.m_idModified;
		}

		// Copy the lastupdatedat attribute
		if (importObj.getLastUpdatedAt() != null) {
			setLastUpdatedAt((java.sql.Date)importObj.getLastUpdatedAt().clone());
		}
		else {
			setLastUpdatedAt(null);
		}
		// Always replicate the initial modified flag, just in case that the new import object was never saved
		m_lastUpdatedAtModified = importObj.m_lastUpdatedAtModified;

		// Copy the name attribute
		setName(importObj.getName());
		// Always replicate the initial modified flag, just in case that the new import object was never saved
		m_nameModified = importObj.m_nameModified;

		// Copy the project attribute using the projectID
		setProjectID(importObj.getProjectID());
		// Always replicate the initial modified flag, just in case that the new import object was never saved
		m_projectIdModified = importObj.m_projectIdModified;

		// Copy the testcaseguid attribute
		setTestcaseGuid(importObj.getTestcaseGuid());
		// Always replicate the initial modified flag, just in case that the new import object was never saved
		m_testcaseGuidModified = importObj.m_testcaseGuidModified;

		// Data has been transferred, so all copied attributes must be marked modified
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}


	// Network object transfer from the remote client or server
	public void fromNetObject(NetObject importObj) {
		// An object that has not been received yet is treated as new while its values are set
		if (m_hasBeenReceived == false) {
			m_newObject = true;
		}

		// Copy the id attribute
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}

		// Copy the description attribute
		if (importObj.contains("Description")) {
			setDescription(importObj.getString("Description"));
		}

		// Copy the lastupdatedat attribute
		if (importObj.contains("LastUpdatedAt")) {
			// Send over the amount of time since the epoch
			if (importObj.getLong("LastUpdatedAt") != 0) {
				setLastUpdatedAt(new java.sql.Date(importObj.getLong("LastUpdatedAt")));
			}
			else {
				setLastUpdatedAt(null);
			}
		}

		// Copy the name attribute
		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}

		// Copy the project attribute
		if (importObj.contains("ProjectID")) {
			setProjectID(importObj.getInt("ProjectID"));
		}

		// Copy the testcaseguid attribute
		if (importObj.contains("TestcaseGuid")) {
			setTestcaseGuid(importObj.getString("TestcaseGuid"));
		}
		
		// Network transfers assume primary objects, so track network reference now
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	// Network object transfer to the remote client or server
	public void toNetObject(NetObject exportObj) {
		// Copy the description attribute
		if (m_descriptionModified) {
			exportObj.putString("Description", m_description);
		}

		// Copy the id attribute
		if (m_idModified) {
			// The temp ID goes with the ID so the receiver can match an object it created under a
			// temp key.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		// Copy the lastupdatedat attribute
		if (m_lastUpdatedAtModified) {
			// Send over the amount of time since the epoch
			if (m_lastUpdatedAt != null) {
				exportObj.putLong("LastUpdatedAt", m_lastUpdatedAt.getTime());
			}
			else {
				exportObj.putLong("LastUpdatedAt", 0L);
			}
		}

		// Copy the name attribute
		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}

		// Copy the project attribute
		if (m_projectIdModified) {
			exportObj.putInt("ProjectID", m_projectId);
		}

		// Copy the testcaseguid attribute
		if (m_testcaseGuidModified) {
			exportObj.putString("TestcaseGuid", m_testcaseGuid);
		}
	}
}
