package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ProjectPublish extends DataCollection
{
	public ProjectPublish(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public ProjectPublish(DataAccess dataAccess,
		DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject,
			AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds a clone tied to the given primary object.
	 */
	public ProjectPublish(ProjectPublish primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * When entire object modified, mark object as MODIFIED, but no individual
	 * properties
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only a primary object that is neither new nor already modified is marked, and no
		// property flags are set.
		if (!isModifiedObject())
		{
			if (!isNewObject())
			{
				if (isPrimaryObject())
				{
					super.markModified(joinTransaction);
					if (!isReceivedObject())
					{
					}
				}
			}
		}
	}

	protected String m_uiDisplay = null;

	// property ForceUpdate
	private boolean m_forceUpdate = false;
	private boolean m_forceUpdateModified;

	// property ID
	private int m_id = 0;
	private boolean m_idModified;

	// property IsCleanup
	private boolean m_isCleanup = false;
	private boolean m_isCleanupModified;

	// property ProjectID
	private int m_projectId = 0;
	private boolean m_projectIdModified;

	// Parent FK
	private Project m_project = null;

	// property PublishName
	private String m_publishName = null;
	private boolean m_publishNameModified;

	// property Timestamp
	private long m_timestamp = 0;
	private boolean m_timestampModified;



	@Override
	protected void markAllModifiedFlags()
	{
		m_forceUpdateModified = true;
		m_idModified = true;
		m_isCleanupModified = true;
		m_projectIdModified = true;
		m_publishNameModified = true;
		m_timestampModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_forceUpdateModified = false;
		m_idModified = false;
		m_isCleanupModified = false;
		m_projectIdModified = false;
		m_publishNameModified = false;
		m_timestampModified = false;
	}

	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for a null or non-numeric string.
		setID(Integer.valueOf(newID));
	}

	public boolean getForceUpdate()
	{
		return (m_forceUpdate);
	}

	public void setForceUpdate(boolean newValue)
	{
		m_forceUpdateModified = checkModified(m_forceUpdate, newValue,
			m_forceUpdateModified);
		m_forceUpdate = newValue;
	}

	@Override
	public int getObjectID()
	{
		return (getID());
	}

	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}

	public int getID()
	{
		if (m_id == 0)
		{
			return (getObjectTempID()); // when no object ID, use temp ID
		}
		return (m_id);
	}

	public void setID(int newValue)
	{
		// Untrack only while the ID is not yet a real one or changes; trackObject below always
		// re-registers, so the tracking key follows the new ID.
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		// The modified flag is left untouched only when a positive ID replaces a non-positive one
		// on an object whose temp ID is negative.
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0)
		{
			// Anything waiting for a real ID is released once a positive ID is set.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	public boolean getIsCleanup()
	{
		return (m_isCleanup);
	}

	public void setIsCleanup(boolean newValue)
	{
		m_isCleanupModified = checkModified(m_isCleanup, newValue,
			m_isCleanupModified);
		m_isCleanup = newValue;
	}

	public int getProjectID()
	{
		if (m_project != null)
		{
			return (m_project.getID());
		}
		return (m_projectId);
	}

	public void setProjectID(int newValue)
	{
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		if ((newValue <= 0) || (m_projectId >= 0) || (newObj != m_project))
		{
			m_projectIdModified = checkModified(m_projectId, newValue,
				m_projectIdModified);
		}

		// Drop the reverse reference on the old Project before registering with the new one.
		if ((m_project != null) && (m_project != newObj))
		{ // check for equality first
			m_project.removeRefProjectPublish(this);
		}
		if (newValue != m_projectId)
		{ // check for equality first
			removeUnloadedProjectRef(m_projectId);
		}
		// addUnloadedProjectRef nulls m_project, so m_project must be assigned after this branch.
		if (newObj != null)
		{
			newObj.addRefProjectPublish(this);
			removeUnloadedProjectRef(newValue);
		}
		else
		{
			addUnloadedProjectRef(newValue);
		}

		m_project = newObj; // keep in cache
		m_projectId = newValue;
	}

	public Project getProject()
	{
		if (m_project != null)
		{
			return (m_project);
		}
		return (null);
	}

	public void setProject(Project newValue)
	{

		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}

		if ((newID <= 0) || (m_projectId >= 0) || (newValue != m_project))
		{
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		}

		if ((m_project != null) && (m_project != newValue))
		{ // check for equality first
			m_project.removeRefProjectPublish(this);
		}
		if (m_projectId != newID)
		{ // check for equality first
			removeUnloadedProjectRef(m_projectId);
		}

		// now that reference has changed, update ID
		m_projectId = newID;

		// now that ID changed and reference changed, add reference with new ID

		if (newValue != null)
		{
			newValue.addRefProjectPublish(this);
			removeUnloadedProjectRef(newID);
		}
		else
		{
			addUnloadedProjectRef(newID);
		}

		m_project = newValue;
	}

	/**
	 * Used for non-tracked object in tracked object, otherwise called by
	 * trackReferences Add object, using the Foreign Key, to unloaded reference
	 * keys, to be used later when object loaded.
	 */
	void addUnloadedProjectRef(int refProjectID)
	{
		// Any cached Project is dropped; the link is held by ID until that Project loads. ID 0
		// means no parent and queues nothing, and only primary objects are queued.
		m_project = null;
		if (refProjectID == 0)
		{
			return;
		}
		if (!isPrimaryObject())
		{
			return;
		}
		// The map belongs to the DataAccess, but the lock is on the class, so one lock covers all
		// DataAccess instances.
		synchronized (ProjectPublish.class)
		{
			if (m_dataAccess.s_ProjectPublishUnloadedProjectRefs == null)
			{
				m_dataAccess.s_ProjectPublishUnloadedProjectRefs = new HashMap<Integer, Set<ProjectPublish>>();
			}
			if (!m_dataAccess.s_ProjectPublishUnloadedProjectRefs
				.containsKey(refProjectID))
			{
				m_dataAccess.s_ProjectPublishUnloadedProjectRefs.put(refProjectID,
					new LinkedHashSet<ProjectPublish>());
			}
			m_dataAccess.s_ProjectPublishUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}

	/**
	 * Remove reference from unloaded references. Does not add, because it is added in set
	 * project id, which also removes any previous id reference
	 */
	private void removeUnloadedProjectRef(int refProjectID)
	{
		if (refProjectID == 0)
		{
			return;
		}
		// Unlocked fast path; the map is checked again under the lock because another thread may
		// have nulled it.
		if (m_dataAccess.s_ProjectPublishUnloadedProjectRefs == null)
		{
			return; // quit now - avoid synchronized operation
		}
		synchronized (ProjectPublish.class)
		{
			if (m_dataAccess.s_ProjectPublishUnloadedProjectRefs != null)
			{
				if (m_dataAccess.s_ProjectPublishUnloadedProjectRefs
					.containsKey(refProjectID))
				{
					m_dataAccess.s_ProjectPublishUnloadedProjectRefs.get(refProjectID)
						.remove(this);
					if (m_dataAccess.s_ProjectPublishUnloadedProjectRefs
						.get(refProjectID).isEmpty())
					{
						m_dataAccess.s_ProjectPublishUnloadedProjectRefs.remove(refProjectID);
					}
					// An empty map is set to null so later calls take the unlocked fast path.
					if (m_dataAccess.s_ProjectPublishUnloadedProjectRefs.isEmpty())
					{
						m_dataAccess.s_ProjectPublishUnloadedProjectRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Called from tracked object, to gather references to object in unloaded
	 * object.
	 */
	static Collection<ProjectPublish> getAndClearUnloadedProjectRefs(
		Project loadedProject)
	{
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();
		synchronized (ProjectPublish.class)
		{
			if ((dataAccess.s_ProjectPublishUnloadedProjectRefs == null)
				|| (!dataAccess.s_ProjectPublishUnloadedProjectRefs
					.containsKey(loadedProjectID)))
			{
				// A fresh empty set is returned, so callers can always iterate the result.
				return (new LinkedHashSet<ProjectPublish>());
			}
			Set<ProjectPublish> refProjectPublishs =
				dataAccess.s_ProjectPublishUnloadedProjectRefs.remove(loadedProjectID);
			if (dataAccess.s_ProjectPublishUnloadedProjectRefs.isEmpty())
			{
				dataAccess.s_ProjectPublishUnloadedProjectRefs = null;
			}
			// Each waiting object takes the loaded Project as its cached reference.
			for (ProjectPublish currProjectPublish : refProjectPublishs)
			{
				currProjectPublish.m_project = loadedProject;
			}
			return (refProjectPublishs);
		}
	}

	public String getPublishName()
	{
		return (m_publishName);
	}

	public void setPublishName(String newValue)
	{
		// Names are cut to 200 characters before comparison; a 250-character name is stored as its
		// first 200, and it counts as unchanged if those match the current name.
		if ((newValue != null) && (newValue.length() > 200))
		{
			newValue = newValue.substring(0, 200);
		}
		m_publishNameModified = checkModified(m_publishName, newValue,
			m_publishNameModified);
		m_publishName = newValue;
	}

	public long getTimestamp()
	{
		return (m_timestamp);
	}

	public void setTimestamp(long newValue)
	{
		m_timestampModified = checkModified(m_timestamp, newValue,
			m_timestampModified);
		m_timestamp = newValue;
	}


	private Collection<ProjectPublishDeviceCleanup> m_reverseProjectPublishDeviceCleanupCache =
		null;

	/**
	 * Gets an array of ProjectPublishDeviceCleanups, relative to this ProjectPublish
	 * array may be empty.
	 *
	 * @return ProjectPublishDeviceCleanup[]
	 */
	public ProjectPublishDeviceCleanup[] getProjectPublishDeviceCleanups()
	{
		Set<ProjectPublishDeviceCleanup> returnObjects =
			new LinkedHashSet<ProjectPublishDeviceCleanup>();
		// Load the collection first so the cache is filled before copying.
		loadCollection();
		if (m_reverseProjectPublishDeviceCleanupCache != null)
		{
			// Copy under the lock so the caller gets a snapshot that later cache changes do not
			// alter.
			synchronized (this)
			{
				if (m_reverseProjectPublishDeviceCleanupCache != null)
				{
					returnObjects.addAll(m_reverseProjectPublishDeviceCleanupCache);
				}
			}
		}
		return (returnObjects
			.toArray(new ProjectPublishDeviceCleanup[0]));
	}

	/**
	 * Add reference to ProjectPublishDeviceCleanup Called from child property
	 * set ProjectPublish New reference may be passed with non-zero ID
	 */
	public void addRefProjectPublishDeviceCleanup(ProjectPublishDeviceCleanup addObj)
	{
		if (addObj == null)
		{
			return;
		}
		// Only primary objects are cached; clones are ignored.
		if (!addObj.isPrimaryObject())
		{
			return;
		}
		if (m_reverseProjectPublishDeviceCleanupCache == null)
		{
			// Double-checked creation, so two threads cannot each create a set.
			synchronized (this)
			{
				if (m_reverseProjectPublishDeviceCleanupCache == null)
				{
					m_reverseProjectPublishDeviceCleanupCache =
						new LinkedHashSet<ProjectPublishDeviceCleanup>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseProjectPublishDeviceCleanupCache == null)
			{
				m_reverseProjectPublishDeviceCleanupCache =
					new LinkedHashSet<ProjectPublishDeviceCleanup>();
			}
			m_reverseProjectPublishDeviceCleanupCache.add(addObj);
		}
	}

	/**
	 * Remove reference to ProjectPublishDeviceCleanup from cache, if it exists
	 */
	void removeRefProjectPublishDeviceCleanup(ProjectPublishDeviceCleanup removeObj)
	{
		if (removeObj == null)
		{
			return;
		}
		if (m_reverseProjectPublishDeviceCleanupCache != null)
		{
			synchronized (this)
			{
				if (m_reverseProjectPublishDeviceCleanupCache != null)
				{
					m_reverseProjectPublishDeviceCleanupCache.remove(removeObj);
					// An empty cache is set back to null, so null and empty mean the same.
					if (m_reverseProjectPublishDeviceCleanupCache.isEmpty())
					{
						m_reverseProjectPublishDeviceCleanupCache = null;
					}
				}
			}
		}
	}

	/**
	 * Display value, returned by toString when set.
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return (m_uiDisplay);
		}
		return ("<unnamed>");
	}

	/**
	 * Update reverse references and references to this object: collects
	 * ProjectPublishDeviceCleanups waiting for this object and registers this object
	 * with its Project.
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
		{
			return;
		}
		// First collect cleanups that were waiting for this object, then link this object to its
		// Project or queue it by ID.
		for (ProjectPublishDeviceCleanup refProjectPublishDeviceCleanup : ProjectPublishDeviceCleanup
			.getAndClearUnloadedProjectPublishRefs(this))
		{
			addRefProjectPublishDeviceCleanup(refProjectPublishDeviceCleanup);
		}

		if (m_project == null)
		{
			m_project = m_dataAccess.findObject(Project.class, m_projectId);
		}
		if (m_project != null)
		{
			m_project.addRefProjectPublish(this);
		}
		else
		{
			addUnloadedProjectRef(m_projectId); // when project later loaded, it will retrieve
			                                    // this object
		}
	}

	/**
	 * Clear/nullify references to and from this object prior to deleting or replacing this
	 * object in cache. If unloading, add unresolved references
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
		{
			return;
		}
		Collection<ProjectPublishDeviceCleanup> reverseProjectPublishDeviceCleanupCache =
			new LinkedHashSet<ProjectPublishDeviceCleanup>();
		synchronized (this)
		{
			if (m_reverseProjectPublishDeviceCleanupCache != null)
			{
				reverseProjectPublishDeviceCleanupCache =
					m_reverseProjectPublishDeviceCleanupCache;
				m_reverseProjectPublishDeviceCleanupCache = null; // clear immediately so
				                                                  // it cannot be used; in
				                                                  // case
				                                                  // untrackReferences
				                                                  // called twice
			}
		}
		// When unloading, each child queues this ID again so the link is rebuilt on reload; getID
		// may return the temp ID. When deleting, children are simply dropped.
		if (unloadingObject)
		{
			for (ProjectPublishDeviceCleanup reverseProjectPublishDeviceCleanup : reverseProjectPublishDeviceCleanupCache)
			{

				reverseProjectPublishDeviceCleanup.addUnloadedProjectPublishRef(getID());
			}

		}

		if (m_project != null)
		{
			m_project.removeRefProjectPublish(this);
			m_project = null;
		}
		// Also removes this object from the waiting list for its Project ID, for the case where
		// that Project never loaded.
		removeUnloadedProjectRef(m_projectId);
	}

	/**
	 * Deletes all child ProjectPublishDeviceCleanups that are not deleted yet.
	 */
	@Override
	protected void deleteCascade()
	{
		{
			// Iterates an array snapshot, so deleting children that change the cache does not
			// disturb the loop.
			ProjectPublishDeviceCleanup[] m_projectPublishProjectPublishDeviceCleanupList =
				getProjectPublishDeviceCleanups();
			for (int index = 0; index < m_projectPublishProjectPublishDeviceCleanupList.length; index++)
			{
				if (!m_projectPublishProjectPublishDeviceCleanupList[index]
					.isDeletedObject())
				{
					m_projectPublishProjectPublishDeviceCleanupList[index].delete();
				}
			}
		}

	}

	/*
	 * Compares by ID
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
		{
			return (true);
		}
		return (false);
	}

	/*
	 * Compares by ID or tempID and Class
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return (true);
		}
		if (!(thatObject instanceof ProjectPublish))
		{
			return (false);
		}
		ProjectPublish aObject = (ProjectPublish)thatObject;
		// Equal when matchObjectID accepts either the other object's ID or its temp ID.
		if (!matchObjectID(aObject.getID())
			&& !matchObjectID(aObject.getObjectTempID()))
		{
			return (false);
		}
		return (true);
	}

	@Override
	public int hashCode()
	{
		// A constant hash keeps equal objects hashing alike even after a temp ID is replaced by a
		// real ID.
		return (0);
	}

	/**
	 * Replaces a temp ID with the new ID on this object and on its Project reference,
	 * and applies the same update to the before-changed clone.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType,
		int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			// update current object ID
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Project.class))
		{
			if (m_projectId == objectTempID)
			{
				setProjectID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// update clone, so it can still be compared after the IDs are replaced
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The clone gets the same ID update and is then untracked without queuing, so its setters
		// leave no references behind.
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return (updatedObjectID);
	}

	@Override
	public DataObject cloneDataObject()
	{
		ProjectPublish cloneObj = new ProjectPublish((ProjectPublish)m_primaryObject);
		cloneObj.fromProjectPublish(this, true);
		return (cloneObj);
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromProjectPublish((ProjectPublish)importObj, true);
	}

	public void fromProjectPublish(ProjectPublish importObj, boolean copyIDs)
	{
		setForceUpdate(importObj.getForceUpdate());
		// Each setter below is followed by copying the source's flag, so the flags match the
		// source and not the setter's comparison.
		m_forceUpdateModified = importObj.m_forceUpdateModified;
		// The temp ID is copied directly because no setter writes it. Only a positive ID is
		// copied, since getID falls back to the temp ID.
		if (copyIDs)
		{
			// important to COPY OBJECTTEMPID, so don't use SET methods
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsCleanup(importObj.getIsCleanup());
		m_isCleanupModified = importObj.m_isCleanupModified;
		setProjectID(importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;
		setPublishName(importObj.getPublishName());
		m_publishNameModified = importObj.m_publishNameModified;
		setTimestamp(importObj.getTimestamp());
		m_timestampModified = importObj.m_timestampModified;
		// A non-primary source is a clone, so every field is flagged as modified, replacing the
		// flags copied above.
		if (importObj != m_primaryObject)
		{
			// imported is clone - mark fields as modified
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// Until the first receipt the object counts as new while fields are applied; absent fields
		// keep their current values.
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}

		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("ForceUpdate"))
		{
			setForceUpdate(importObj.getBool("ForceUpdate"));
		}
		if (importObj.contains("IsCleanup"))
		{
			setIsCleanup(importObj.getBool("IsCleanup"));
		}
		if (importObj.contains("ProjectID"))
		{
			setProjectID(importObj.getInt("ProjectID"));
		}
		if (importObj.contains("PublishName"))
		{
			setPublishName(importObj.getString("PublishName"));
		}
		if (importObj.contains("Timestamp"))
		{
			setTimestamp(importObj.getLong("Timestamp"));
		}
		// References are tracked only after all fields, including ProjectID, have been applied.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Only modified fields are written.
		if (m_forceUpdateModified)
		{
			exportObj.putBool("ForceUpdate", m_forceUpdate);
		}
		if (m_idModified)
		{
			// TempID is sent with ID so the receiver can pair the temp ID with the real one.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isCleanupModified)
		{
			exportObj.putBool("IsCleanup", m_isCleanup);
		}
		if (m_projectIdModified)
		{
			exportObj.putInt("ProjectID", m_projectId);
		}
		if (m_publishNameModified)
		{
			exportObj.putString("PublishName", m_publishName);
		}
		if (m_timestampModified)
		{
			exportObj.putLong("Timestamp", m_timestamp);
		}

	}



	@SuppressWarnings("unchecked")
	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType)
	{
		if (ProjectPublishDeviceCleanup.class.equals(objectType))
		{
			// The child is created with this object as its parent and is not flagged as a new
			// client object.
			ProjectPublishDeviceCleanup newObject =
				new ProjectPublishDeviceCleanup(m_dataAccess, this, false);
			return ((T)newObject);
		}
		// Types other than ProjectPublishDeviceCleanup give null.
		return (null);
	}

	/**
	 * Returns the tracked ProjectPublishDeviceCleanup objects of this collection; the
	 * array is empty when there are none.
	 */
	public ProjectPublishDeviceCleanup[] allProjectPublishDeviceCleanup()
	{
		// Copies into a typed array; a null result becomes an empty array.
		DataObject[] objects = getTrackingObjects(ProjectPublishDeviceCleanup.class);
		if (objects != null)
		{
			ProjectPublishDeviceCleanup[] managedObjects =
				new ProjectPublishDeviceCleanup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (ProjectPublishDeviceCleanup)objects[iObj];
			}
			return (managedObjects);
		}
		return (new ProjectPublishDeviceCleanup[0]);
	}

	/**
	 * @return A new ProjectPublishDeviceCleanup with the current ProjectPublish as parent.
	 */
	public ProjectPublishDeviceCleanup newProjectPublishDeviceCleanup()
	{
		// The child is a new client object; setProjectPublish registers it in this object's
		// reverse cache.
		ProjectPublishDeviceCleanup newObject = new ProjectPublishDeviceCleanup(m_dataAccess, this, true);
		newObject.setProjectPublish(this);
		return (newObject);
	}
}
