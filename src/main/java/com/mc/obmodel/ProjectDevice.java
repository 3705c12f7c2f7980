package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Dataobject class "ProjectDevice"
 */

public class ProjectDevice extends DataObject {
	/**
	 * Constructor, initializing from scratch.
	 * 
	 * @param dataAccess Link to the DataAccess instance that this object
	 *     tree is part of.
	 * @param newClientObject Is this a brand new client object that shouldn't
	 *     match up with anything in the database (so should be added as an
	 *     insert)?
	 */
	public ProjectDevice(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Constructor, initializing from scratch.
	 * 
	 * @param dataAccess Link to the DataAccess instance that this object
	 *     tree is part of.
	 * @param parentCollection DataCollection that this child belongs to.
	 * @param newClientObject Is this a brand new client object that shouldn't
	 *     match up with anything in the database (so should be added as an
	 *     insert)?
	 */
	public ProjectDevice(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * If object is in a before or after state, this method will return a link to
	 * the final (primary) non-transient object.
	 * 
	 * @param primaryObject Should point to the primary object.
	 */
	public ProjectDevice(ProjectDevice primaryObject) {
		super(primaryObject);
	}

	/**
	 * Marks this object modified, but only once and only for an existing
	 * primary object.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {}
		}
	}

	/**
	 * Label that is displayed to the user when this object is displayed in a
	 * list or as a component of another object.
	 */
	protected String m_uiDisplay = null;

	// ------------------------------------------------------------------------
	// Attributes
	// ------------------------------------------------------------------------

	private int m_deviceId = 0;
	private boolean m_deviceIdModified; // Need not initialize.
	/** Reference - do not access directly unless you really mean it.	 */
	private Device m_device = null;

	// Object ID
	private int m_id = 0;
	private boolean m_idModified; // Need not initialize.

	private int m_projectId = 0;
	private boolean m_projectIdModified; // Need not initialize.
	/** Reference - do not access directly unless you really mean it.	 */
	private Project m_project = null;

	// Timestamp
	private long m_timestamp = 0l;
	private boolean m_timestampModified; // Need not initialize.

	/**
	 * Mark all of the dynamic members modified.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_deviceIdModified = true;
		m_idModified = true;
		m_projectIdModified = true;
		m_timestampModified = true;
	}

	/**
	 * Clear all of the dynamic members modified flags.
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_deviceIdModified = false;
		m_idModified = false;
		m_projectIdModified = false;
		m_timestampModified = false;
	}

	/**
	 * Returns object ID as a string.  This is useful early in object creation
	 * when objects may not have a valid ID yet but require a reference, such
	 * as when creating/displaying transient objects.
	 */
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	/**
	 * Sets ID from string.  This is useful early in object creation
	 * when objects may not have a valid ID yet but require a reference, such
	 * as when creating/displaying transient objects.
	 */
	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		setID(Integer.valueOf(newID));
	}

	/*
	 * Parent object accessors for Device
	 */

	/**
	 * Return the ID of the Device parent object.
	 */
	public int getDeviceID() {
		// A loaded parent overrides the locally stored ID.
		if (m_device != null) {
			// A loaded parent's current ID wins over m_deviceId, which may still hold an outgoing
			// temp ID.
			return m_device.getID();
		}

		return m_deviceId;
	}

	/**
	 * Set method for the Device parent object.
	 */
	public void setDeviceID(int newValue) {
		Device newObj = m_dataAccess.findObject(Device.class, newValue);
		// No modification if destination object matches current object.
		if (newValue <= 0 || m_deviceId >= 0 || newObj != m_device) {
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		}

		// Remove ref from current device.
		if (m_device != null && m_device != newObj) {
			m_device.removeRefProjectDevice(this);
		}

		// Removing ref from old unloaded device (if any).
		if (newValue != m_deviceId) {
			// This must run before m_deviceId is overwritten below, because the old ID is the key
			// of the entry to remove.
			removeUnloadedDeviceRef(m_deviceId);
		}

		// Add ref to new (or new unloaded) device.
		if (newObj != null) {
			// Add ref to current device.
			newObj.addRefProjectDevice(this);

			// Remove any unloaded device ref for new device.
			removeUnloadedDeviceRef(newValue);
		} else {
			// Add unloaded ref for new device.
			addUnloadedDeviceRef(newValue);
		}

		// addUnloadedDeviceRef clears m_device, so m_device has to be assigned after the ref
		// bookkeeping, never before it.
		m_device = newObj;
		m_deviceId = newValue;
	}

	/**
	 * Return the Device parent object, or null if it has not been set or
	 * is not loaded.
	 */
	public Device getDevice() {
		if (m_device != null) {
			return m_device;
		}

		return null;
	}

	/**
	 * Set method for the Device parent object.
	 */
	public void setDevice(Device newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}

		// No modification if destination object matches current object.
		if (newID <= 0 || m_deviceId >= 0 || newValue != m_device) {
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
		}

		// Remove ref from current device.
		if (m_device != null && m_device != newValue) {
			m_device.removeRefProjectDevice(this);
		}

		// Removing ref from old unloaded device (if any).
		if (m_deviceId != newID) {
			removeUnloadedDeviceRef(m_deviceId);
		}

		// The ID is stored before the new ref is registered, while m_device is still only assigned
		// at the end.
		m_deviceId = newID;

		// Add ref to new (or new unloaded) device.
		if (newValue != null) {
			// Add ref to current device.
			newValue.addRefProjectDevice(this);

			// Remove any unloaded device ref for new device.
			removeUnloadedDeviceRef(newID);
		} else {
			// Add unloaded ref for new device.
			addUnloadedDeviceRef(newID);
		}

		// Assigned last because addUnloadedDeviceRef above sets m_device to null.
		m_device = newValue;
	}

	/**
	 * Adds a no-longer-transient object that doesn't currently point at
	 * any existing Device object.  We do this so we'll know which
	 * objects to fix up if we suddenly get a new Device reference.
	 */
	void addUnloadedDeviceRef(int refDeviceID) {
		m_device = null;

		// Not usable if NULL ID.
		if (refDeviceID == 0) {
			return;
		}

		// Only primary objects are tracked.
		if (!isPrimaryObject()) {
			return;
		}

		// The lock is on the class, not on the DataAccess that owns the map, so updates to these
		// maps are serialized across every DataAccess instance in the process.
		synchronized (ProjectDevice.class) {
			// If we don't have any refs at all, create the root-level list.
			if (m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs == null) {
				m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<ProjectDevice>>();
			}

			// If we don't have any refs for this device yet, then create a new list.
			if (!m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) {
				m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<ProjectDevice>());
			}

			// Add ref to list.
			m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}

	/**
	 * Removes a no-longer-transient object that doesn't currently point at
	 * any existing Device object.  We do this so we'll know which
	 * objects to fix up if we suddenly get a new Device reference.
	 */
	private void removeUnloadedDeviceRef(int refDeviceID) {
		// Not usable if NULL ID.
		if (refDeviceID == 0) {
			return;
		}

		// Ignore removal if we've never had any unloaded device refs.
		if (m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs == null) {
			return;
		}

		synchronized (ProjectDevice.class) {
			// Only act if we have an entry for this ID.
			if (m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs != null && m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) {
				// Remove ref from list.
				m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);

				// If this was the last unloaded ref for this device, then remove it from root-level list.
				if (m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
					m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs.remove(Integer.valueOf(refDeviceID));
				}

				// If this was the last unloaded ref, then remove root-level list.
				if (m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs.isEmpty()) {
					// The root map goes back to null once empty so the unlocked null check above
					// stays a cheap early exit.
					m_dataAccess.s_ProjectDeviceUnloadedDeviceRefs = null;
				}
			}
		}
	}

	/**
	 * Updates all refs to unloaded Devices with the loaded
	 * equivalent object, and removes them from the unloaded ref lists.
	 */
	@SuppressWarnings("unchecked")
	static Collection<ProjectDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice) {
		int loadedDeviceID = loadedDevice.getID();

		DataAccess dataAccess = loadedDevice.getDataAccess();

		synchronized (ProjectDevice.class) {
			// If we don't have any unloaded refs, then return a new (usable) collection.
			if (dataAccess.s_ProjectDeviceUnloadedDeviceRefs == null || !dataAccess.s_ProjectDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID)) {
				// An empty set is returned instead of null, so callers can iterate without a
				// check.
				return new LinkedHashSet<ProjectDevice>();
			}

			// Remove from root-level list.
			Set<ProjectDevice> refProjectDevices = dataAccess.s_ProjectDeviceUnloadedDeviceRefs.remove(Integer.valueOf(loadedDeviceID));

			// If this was the last unloaded ref, then remove root-level list.
			if (dataAccess.s_ProjectDeviceUnloadedDeviceRefs.isEmpty()) {
				dataAccess.s_ProjectDeviceUnloadedDeviceRefs = null;
			}

			// Add direct refs from all unloaded objects.
			for (ProjectDevice currProjectDevice : refProjectDevices) {
				// The field is set directly, bypassing setDevice, so modified flags and the ref
				// maps are not touched again for these objects.
				currProjectDevice.m_device = loadedDevice;
			}

			// The returned set has already been removed from the map, so the caller owns it and no
			// later load of this Device will return the same objects.
			return refProjectDevices;
		}
	}


	/*
	 * Object ID accessors
	 */

	/**
	 * @return the object ID of this ProjectDevice.
	 */
	@Override
	public int getObjectID() {
		return getID();
	}

	/**
	 * @param id the object ID to set for this ProjectDevice.
	 */
	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * Object ID of ProjectDevice.
	 */
	public int getID() {
		if (m_id == 0) {
			// No permanent ID yet, so fall back to the temp ID.
			return getObjectTempID();
		}

		return m_id;
	}

	/**
	 * Object ID of ProjectDevice.
	 */
	public void setID(int newValue) {
		// Remove transient ID from list of tracked IDs.
		if (m_id <= 0 || m_id != newValue) {
			// An object with no positive ID is tracked under its temp ID, so it is untracked
			// before the change and tracked again under the new ID at the end.
			unTrackObject();
		}

		// No modification if replacing an outgoing temp ID.  In other words, if we've got a
		// new outgoing object that is changing ID as a result of a add/update transaction,
		// then we do not consider this object modified.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;
		// Release waiting threads once a permanent ID is assigned.
		if (m_id > 0) {
			// Only a positive ID releases the latch. Assigning a temp or zero ID leaves waiters
			// blocked.
			m_objectIDLatch.countDown();
		}

		// Put new ID into list of tracked IDs.
		trackObject();
	}


	/*
	 * Parent object accessors for Project
	 */

	/**
	 * Return the ID of the Project parent object.
	 */
	public int getProjectID() {
		// A loaded parent overrides the locally stored ID.
		if (m_project != null) {
			return m_project.getID();
		}

		return m_projectId;
	}

	/**
	 * Set method for the Project parent object.
	 */
	public void setProjectID(int newValue) {
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		// No modification if destination object matches current object.
		if (newValue <= 0 || m_projectId >= 0 || newObj != m_project) {
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		}

		// Remove ref from current project.
		if (m_project != null && m_project != newObj) {
			m_project.removeRefProjectDevice(this);
		}

		// Removing ref from old unloaded project (if any).
		if (newValue != m_projectId) {
			removeUnloadedProjectRef(m_projectId);
		}

		// Add ref to new (or new unloaded) project.
		if (newObj != null) {
			// Add ref to current project.
			newObj.addRefProjectDevice(this);

			// Remove any unloaded project ref for new project.
			removeUnloadedProjectRef(newValue);
		} else {
			// Add unloaded ref for new project.
			addUnloadedProjectRef(newValue);
		}

		m_project = newObj;
		m_projectId = newValue;
	}

	/**
	 * Return the Project parent object, or null if it has not been set or
	 * is not loaded.
	 */
	public Project getProject() {
		if (m_project != null) {
			return m_project;
		}

		return null;
	}

	/**
	 * Set method for the Project parent object.
	 */
	public void setProject(Project newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}

		// No modification if destination object matches current object.
		if (newID <= 0 || m_projectId >= 0 || newValue != m_project) {
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		}

		// Remove ref from current project.
		if (m_project != null && m_project != newValue) {
			m_project.removeRefProjectDevice(this);
		}

		// Removing ref from old unloaded project (if any).
		if (m_projectId != newID) {
			removeUnloadedProjectRef(m_projectId);
		}

		m_projectId = newID;

		// Add ref to new (or new unloaded) project.
		if (newValue != null) {
			// Add ref to current project.
			newValue.addRefProjectDevice(this);

			// Remove any unloaded project ref for new project.
			removeUnloadedProjectRef(newID);
		} else {
			// Add unloaded ref for new project.
			addUnloadedProjectRef(newID);
		}

		m_project = newValue;
	}

	/**
	 * Adds a no-longer-transient object that doesn't currently point at
	 * any existing Project object.  We do this so we'll know which
	 * objects to fix up if we suddenly get a new Project reference.
	 */
	void addUnloadedProjectRef(int refProjectID) {
		m_project = null;

		// Not usable if NULL ID.
		if (refProjectID == 0) {
			return;
		}

		// Only primary objects are tracked.
		if (!isPrimaryObject()) {
			return;
		}

		synchronized (ProjectDevice.class) {
			// If we don't have any refs at all, create the root-level list.
			if (m_dataAccess.s_ProjectDeviceUnloadedProjectRefs == null) {
				m_dataAccess.s_ProjectDeviceUnloadedProjectRefs = new HashMap<Integer, Set<ProjectDevice>>();
			}

			// If we don't have any refs for this project yet, then create a new list.
			if (!m_dataAccess.s_ProjectDeviceUnloadedProjectRefs.containsKey(refProjectID)) {
				m_dataAccess.s_ProjectDeviceUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<ProjectDevice>());
			}

			// Add ref to list.
			m_dataAccess.s_ProjectDeviceUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}

	/**
	 * Removes a no-longer-transient object that doesn't currently point at
	 * any existing Project object.  We do this so we'll know which
	 * objects to fix up if we suddenly get a new Project reference.
	 */
	private void removeUnloadedProjectRef(int refProjectID) {
		// Not usable if NULL ID.
		if (refProjectID == 0) {
			return;
		}

		// Ignore removal if we've never had any unloaded project refs.
		if (m_dataAccess.s_ProjectDeviceUnloadedProjectRefs == null) {
			return;
		}

		synchronized (ProjectDevice.class) {
			// Only act if we have an entry for this ID.
			if (m_dataAccess.s_ProjectDeviceUnloadedProjectRefs != null && m_dataAccess.s_ProjectDeviceUnloadedProjectRefs.containsKey(refProjectID)) {
				// Remove ref from list.
				m_dataAccess.s_ProjectDeviceUnloadedProjectRefs.get(refProjectID).remove(this);

				// If this was the last unloaded ref for this project, then remove it from root-level list.
				if (m_dataAccess.s_ProjectDeviceUnloadedProjectRefs.get(refProjectID).isEmpty()) {
					m_dataAccess.s_ProjectDeviceUnloadedProjectRefs.remove(Integer.valueOf(refProjectID));
				}

				// If this was the last unloaded ref, then remove root-level list.
				if (m_dataAccess.s_ProjectDeviceUnloadedProjectRefs.isEmpty()) {
					m_dataAccess.s_ProjectDeviceUnloadedProjectRefs = null;
				}
			}
		}
	}

	/**
	 * Updates all refs to unloaded Projects with the loaded
	 * equivalent object, and removes them from the unloaded ref lists.
	 */
	@SuppressWarnings("unchecked")
	static Collection<ProjectDevice> getAndClearUnloadedProjectRefs(Project loadedProject) {
		int loadedProjectID = loadedProject.getID();

		DataAccess dataAccess = loadedProject.getDataAccess();

		synchronized (ProjectDevice.class) {
			// If we don't have any unloaded refs, then return a new (usable) collection.
			if (dataAccess.s_ProjectDeviceUnloadedProjectRefs == null || !dataAccess.s_ProjectDeviceUnloadedProjectRefs.containsKey(loadedProjectID)) {
				return new LinkedHashSet<ProjectDevice>();
			}

			// Remove from root-level list.
			Set<ProjectDevice> refProjectDevices = dataAccess.s_ProjectDeviceUnloadedProjectRefs.remove(Integer.valueOf(loadedProjectID));

			// If this was the last unloaded ref, then remove root-level list.
			if (dataAccess.s_ProjectDeviceUnloadedProjectRefs.isEmpty()) {
				dataAccess.s_ProjectDeviceUnloadedProjectRefs = null;
			}

			// Add direct refs from all unloaded objects.
			for (ProjectDevice currProjectDevice : refProjectDevices) {
				currProjectDevice.m_project = loadedProject;
			}

			return refProjectDevices;
		}
	}


	/*
	 * Timestamp accessors
	 */

	/**
	 * Contains the modification timestamp of the object.
	 */
	public long getTimestamp() {
		return m_timestamp;
	}

	/**
	 * Contains the modification timestamp of the object.
	 */
	public void setTimestamp(long newValue) {
		m_timestampModified = checkModified(m_timestamp, newValue, m_timestampModified);
		m_timestamp = newValue;
	}


	/**
	 * Sets the user interface display label for this object.  This is the
	 * value returned by toString().
	 */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}

		// No display label has been set.
		return "<unnamed>";
	}

	/**
	 * Track direct references referencing the input object.
	 */
	@Override
	public void trackReferences() {
		if (!isPrimaryObject()) {
			return;
		}

		if (m_device == null) {
			// The parent is resolved lazily. If it is still not loaded, the object waits in the
			// unloaded map under m_deviceId.
			m_device = m_dataAccess.findObject(Device.class, m_deviceId);
		}
		if (m_device != null) {
			m_device.addRefProjectDevice(this);
		} else {
			addUnloadedDeviceRef(m_deviceId);
		}
		
		if (m_project == null) {
			m_project = m_dataAccess.findObject(Project.class, m_projectId);
		}
		if (m_project != null) {
			m_project.addRefProjectDevice(this);
		} else {
			addUnloadedProjectRef(m_projectId);
		}
		
	}

	/**
	 * Untrack direct references referencing the input object.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}

		if (m_device != null) {
			m_device.removeRefProjectDevice(this);
			m_device = null;
		}
		// Runs even after a direct ref was dropped, so no entry for this object is left under the
		// stored ID.
		removeUnloadedDeviceRef(m_deviceId);
		
		if (m_project != null) {
			m_project.removeRefProjectDevice(this);
			m_project = null;
		}
		removeUnloadedProjectRef(m_projectId);
		
	}

	/**
	 * This object has no child collections to delete.
	 */
	@Override
	protected void deleteCascade()
	{
	}

	/**
	 * Equals testing against a unique object ID.
	 */
	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) {
			return true;
		}

		return false;
	}

	/**
	 * Equal if the other object is a ProjectDevice whose ID or temp ID
	 * matches this object's ID.
	 */
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}

		if (!(thatObject instanceof ProjectDevice)) {
			return false;
		}

		ProjectDevice aObject = (ProjectDevice) thatObject;
		// Matching either the other object's ID or its temp ID lets a copy still holding the temp
		// ID equal the object that has since received its permanent ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
			return false;
		}

		return true;
	}


	/**
	 * Constant hash code, since equality is based on IDs that can change.
	 */
	@Override
	public int hashCode() {
		// Every instance hashes to the same bucket, so hash-based sets such as the unloaded-ref
		// lists find members by scanning with equals. This stays consistent with equals while an
		// object changes from a temp ID to a permanent ID.
		return 0;
	}

	/**
	 * If an object is tracking this object using an outgoing temp ID, then it
	 * may need to be updated in order for the tracked ID and this object's ID
	 * to match.  This function will be called on all objects in the current
	 * object tree after the object's ID has been changed.
	 *
	 * @return True if any of the data object IDs associated with this object
	 *     were updated.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// Set tracked parent ID.
		if (objectType.equals(Device.class) && m_deviceId == objectTempID) {
			// Going through the setter moves this object out of the unloaded list kept under the
			// temp ID and onto the Device that now has the new ID. Integer.valueOf throws
			// NumberFormatException if objectNewID is not numeric.
			setDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// Set our ID.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// Set tracked parent ID.
		if (objectType.equals(Project.class) && m_projectId == objectTempID) {
			setProjectID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}


		// If this object has a before-changed clone, then pass the updateObjectID call to that as well.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			// The before-changed clone is given the new IDs as well and then untracked, so it does
			// not stay registered as a referrer.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// Also, while we're at it, we need to untrack references to the cloned object in its current state.
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * Create a simple copy of this object.  This method only fills in the
	 * members <b>directly</b> related to this object.
	 *
	 * @return A simple (non-ref'd) clone of this instance.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built around the primary object rather than this one, so it is not primary,
		// and its setters never add it to the unloaded-ref maps.
		ProjectDevice cloneObj = new ProjectDevice((ProjectDevice) m_primaryObject);
		cloneObj.fromProjectDevice(this, true);

		return cloneObj;
	}

	/**
	 * Fills in values with data from the input object.  This method only fills
	 * in the members <b>directly</b> related to this object.  Collection and
	 * reference members are ignored.
	 */
	@Override
	public void fromDataObject(DataObject importObj) {
		fromProjectDevice((ProjectDevice) importObj, true);
	}

	/**
	 * Fills in values with data from the input object.  This method only fills
	 * in the members <b>directly</b> related to this object.  Collection and
	 * reference members are ignored.
	 *
	 * @param importObj Source object from which all member variables will be
	 *     imported.
	 * @param copyIDs Boolean CopyIDs flag indicating whether ID (and
	 *     ObjectID) should be copied over to the new instance.  This flag
	 *     should generally only be set for cloning objects.
	 */
	public void fromProjectDevice(ProjectDevice importObj, boolean copyIDs) {
		// Attributes...
		setDeviceID(importObj.getDeviceID());
		// The setter computes its flag against this object's old value, so the source's flag is
		// copied over to keep the source's modified state.
		m_deviceIdModified = importObj.m_deviceIdModified;
		// Pull ID from source object if and only if it's set and that's been requested...
		if (copyIDs) {
			// The temp ID is copied before setID so that setID's modification check sees the
			// source's temp ID.
			m_objectTempID = importObj.m_objectTempID;
			
			// A source with only a temp ID leaves m_id unchanged, so getID here still falls back
			// to the copied temp ID.
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		
		setProjectID(importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;
		setTimestamp(importObj.getTimestamp());
		m_timestampModified = importObj.m_timestampModified;

		// If the importing object is not the primary object, then we need
		// to mark the object as modified.
		if (importObj != m_primaryObject) {
			// Importing from any object other than the primary marks every attribute modified,
			// replacing the flags copied above.
			markAllModifiedFlags();
		}
	}

	/**
	 * Import values from the db-independent communication object.  This
	 * method only does the members <b>directly</b> related to this object.
	 * Collection and reference members are ignored.
	 *
	 * @param importObj The processed DB-independent object we'd like to import.
	 */
	@Override
	public void fromNetObject(NetObject importObj) {
		if (!m_hasBeenReceived) {
			// The first import of a received object runs with the new-object flag set, and the
			// flag is cleared again at the end.
			m_newObject = true;
		}

		// Attributes...
		// ObjectID
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		// Keys that are absent leave the field unchanged, so a partial NetObject updates only the
		// attributes it carries.
		if (importObj.contains("DeviceID")) {
			setDeviceID(importObj.getInt("DeviceID"));
		}
		if (importObj.contains("ProjectID")) {
			setProjectID(importObj.getInt("ProjectID"));
		}
		if (importObj.contains("Timestamp")) {
			setTimestamp(importObj.getLong("Timestamp"));
		}


		// Do this at the end so all the primary keys for the object have something to match up to.
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Export modified values to the NetObject.  This method only does the
	 * members <b>directly</b> related to this object.  Collection and
	 * reference members are ignored.
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		// Attributes...
		// ----------------------------------
		if (m_deviceIdModified) {
			// The stored field is sent, not getDeviceID(), so a loaded parent's newer ID is not
			// reflected here.
			exportObj.putInt("DeviceID", m_deviceId);
		}
		if (m_idModified) {
			// Send the temp ID along with the ID so the receiver can match them up.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_projectIdModified) {
			exportObj.putInt("ProjectID", m_projectId);
		}
		if (m_timestampModified) {
			exportObj.putLong("Timestamp", m_timestamp);
		}
	}
}
