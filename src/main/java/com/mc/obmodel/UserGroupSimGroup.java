package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Link row between a UserGroup and a SimGroup, with the creating Muser. Each foreign key is held
 * as an int and, when the target is loaded, as a reference, which the getters prefer. Rows whose
 * target is not loaded wait in maps on the DataAccess, keyed by target ID, until a getAndClear
 * method resolves them.
 */
public class UserGroupSimGroup extends DataObject
{
	/****************
	 * Constructors *
	 ****************/

	/**
	 * Create a new UserGroupSimGroup as a primary object.
	 * 
	 * @param dataAccess The DataAccess source to store the UserGroupSimGroup into
	 * @param newClientObject If true, this object was created on the client but does not have a valid object ID
	 */
	public UserGroupSimGroup(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Create a new UserGroupSimGroup with a parent collection.
	 * 
	 * @param dataAccess The DataAccess source to store the UserGroupSimGroup into
	 * @param parentCollection The parent collection to add this obj to
	 * @param newClientObject If true, this object was created on the client but does not have a valid object ID
	 */
	public UserGroupSimGroup(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**************************
	 * Clone Creation Methods *
	 **************************/

	/**
	 * Creates a clone object of an existing UserGroupSimGroup.
	 */
	public UserGroupSimGroup(UserGroupSimGroup primaryObject)
	{
		// Fields start from their initializers, dates at the current time. Data is copied in
		// afterwards, as cloneDataObject does.
		super(primaryObject);
	}

	/******************************************
	 * UserGroupSimGroup Modification Methods *
	 ******************************************/

	/**
	 * This method is called immediately before the object's data
	 * is changed. Only new-to-modified transitions of primary
	 * objects are handled; the last modified time is refreshed
	 * unless the object was received.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// First make sure we are doing work
		if ((isModifiedObject() == true) || (isNewObject() == true))
		{
			// A row that is already modified or still new needs no further bookkeeping, and its
			// timestamp is left alone.
			return;
		}

		// Only primary objects can be marked modified
		if (isPrimaryObject() == true)
		{
			// Call the default modification handlers
			// for DataObject
			super.markModified(joinTransaction);
		}
		else
		{
			// Non-primary objects stop here. Only the primary object reaches super.markModified
			// and the timestamp refresh. The refresh passes false, so m_lastModified changes
			// without checkModified touching m_lastModifiedModified. Received objects keep the
			// time they arrived with.
			return;
		}

		// ON MODIFICATION: Check for a received object
		if (isReceivedObject() == false)
		{
			// On modification, we always want to update the last modified time.
			setLastModified(false);
		}
	}

	/**
	 * The UI friendly display text for this object.
	 */
	protected String m_uiDisplay = null;

	/**
	 * The m_createdAt property.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());

	/**
	 * The modified flag for the createdAt property.
	 */
	private boolean m_createdAtModified;

	/**
	 * The m_createdByMuserWid property.
	 */
	private int m_createdByMuserWid = 0;

	/**
	 * The modified flag for the createdByMuserWID property.
	 */
	private boolean m_createdByMuserWidModified;

	/**
	 * A reference to the Muser object associated
	 * with this object through the CreatedByMuserWID foreign key.
	 */
	private Muser m_createdByMuser = null;

	/**
	 * The m_id property.
	 */
	private int m_id = 0;

	/**
	 * The modified flag for the ID property.
	 */
	private boolean m_idModified;

	/**
	 * The m_lastModified property.
	 */
	private Date m_lastModified = new Date(System.currentTimeMillis());

	/**
	 * The modified flag for the lastModified property.
	 */
	private boolean m_lastModifiedModified;

	/**
	 * The m_simGroupId property.
	 */
	private int m_simGroupId = 0;

	/**
	 * The modified flag for the simGroupID property.
	 */
	private boolean m_simGroupIdModified;

	/**
	 * A reference to the SimGroup object associated
	 * with this object through the SimGroupID foreign key.
	 */
	private SimGroup m_simGroup = null;

	/**
	 * The m_userGroupId property.
	 */
	private int m_userGroupId = 0;

	/**
	 * The modified flag for the userGroupID property.
	 */
	private boolean m_userGroupIdModified;

	/**
	 * A reference to the UserGroup object associated
	 * with this object through the UserGroupID foreign key.
	 */
	private UserGroup m_userGroup = null;


	/**
	 * This method marks all of the modified bits for this object.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_createdAtModified = true;
		m_createdByMuserWidModified = true;
		m_idModified = true;
		m_lastModifiedModified = true;
		m_simGroupIdModified = true;
		m_userGroupIdModified = true;
	}

	/**
	 * This method resets all of the modified bits for this object.
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_createdAtModified = false;
		m_createdByMuserWidModified = false;
		m_idModified = false;
		m_lastModifiedModified = false;
		m_simGroupIdModified = false;
		m_userGroupIdModified = false;
	}

	/**
	 * Gets the ID property for this object as a String. This method
	 * is required to implement the abstract method from DataObject.
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * Sets the ID property for this object using a String. This method
	 * is required to implement the abstract method from DataObject.
	 */
	@Override
	public void setIDString(String newID)
	{
		// newID must be decimal integer text. Integer.valueOf throws NumberFormatException
		// otherwise, null included.
		setID(Integer.valueOf(newID).intValue());
	}

	/**
	 * Gets the creation date and time for this object.
	 */
	public Date getCreatedAt()
	{
		if (m_createdAt != null)
		{
			// A copy is returned so callers cannot change the stored Date through the result.
			return (Date)m_createdAt.clone();
		}

		// Return a default value
		return null;
	}

	/**
	 * Sets createdAt to the current date and time.
	 */
	public void setCreatedAt()
	{
		java.util.Date currentDate = new java.util.Date();
		this.setCreatedAt(new Date(currentDate.getTime()));
	}

	/**
	 * Gets the creation date and time for this object as a String.
	 */
	public String getCreatedAtString()
	{
		// Returns null when the date is null. setCreatedAt(null) and a CreatedAt of 0 in
		// fromNetObject both leave it null.
		if (m_createdAt == null)
		{
			return null;
		}
		return m_createdAt.toString();
	}

	/**
	 * Sets the creation date and time for this object.
	 */
	public void setCreatedAt(Date newValue)
	{
		// Check for any modified flag updates that
		// may need to happen.
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);

		// Set the new value
		m_createdAt = newValue;
	}

	/**
	 * Gets the CreatedByMuserWID foreign key property for this object.
	 */
	public int getCreatedByMuserWID()
	{
		// Always return the ID of the associated object if one is assigned
		if (m_createdByMuser != null)
		{ return m_createdByMuser.getID(); }

		// Return the unloaded reference
		return m_createdByMuserWid;
	}

	/**
	 * Sets the CreatedByMuserWID foreign key property for this object.
	 */
	public void setCreatedByMuserWID(int newValue)
	{
		// Lookup the new object before doing anything else
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);

		// Check for any modified flag updates that
		// may need to happen.
		if (newValue > 0 && m_createdByMuserWid < 0 && newObj == m_createdByMuser)
		{
			// A temporary ID is replaced by the ID of the object
			// that is already referenced; nothing to mark.
		}
		else
		{
			// Skipped only when a negative temporary key is replaced by a positive one that
			// resolves to the very Muser already referenced. Example: the key is -3 and that Muser
			// then receives ID 17. If findObject(Muser, 17) returns the same object, the swap is
			// not recorded as an edit.
			m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
		}

		// Check for reference removal
		if ((m_createdByMuser != null) && (m_createdByMuser != newObj))
		{
			// The old loaded Muser must drop this row before the new one is attached, or both
			// would list it.
			m_createdByMuser.removeRefCreatedByUserGroupSimGroup(this);
		}

		// If the key changed, remove the unloaded reference
		if (newValue != m_createdByMuserWid)
		{
			// Remove the unloaded create muser reference from the original value
			removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}

		// Update the references
		if (newObj != null)
		{
			// The old key's wait entry was removed above while m_createdByMuserWid still held it.
			// A loaded target gets this row as a reference and any wait under the new key is
			// dropped. With no loaded target, the row waits under the new key instead. Key 0 never
			// waits.
			newObj.addRefCreatedByUserGroupSimGroup(this);

			// Remove the unloaded reference
			removeUnloadedCreatedByMuserRef(newValue);
		}
		else
		{
			// Update the unloaded reference
			addUnloadedCreatedByMuserRef(newValue);
		}

		// Set the new value
		m_createdByMuser = newObj;
		// m_createdByMuser and this key are assigned only after the reference calls, because
		// addUnloadedCreatedByMuserRef sets m_createdByMuser to null. An earlier assignment would
		// be undone.
		m_createdByMuserWid = newValue;
	}

	/**
	 * Gets the associated CreatedByMuser member object
	 * or null if no association exists.
	 */
	public Muser getCreatedByMuser()
	{
		if (m_createdByMuser != null)
		{ return m_createdByMuser; }

		// Return a default value
		return null;
	}

	/**
	 * Sets the associated CreatedByMuser member object by setting the CreatedByMuserWID
	 * foreign key property.
	 */
	public void setCreatedByMuser(Muser newValue)
	{
		int newID = 0;

		// Check for null
		if (newValue != null)
		{
			newID = newValue.getID();
		}

		// Check for any modified flag updates that
		// may need to happen. The new ID can either
		// be 0 if the new value is null or > 0 if
		// it contains an object.
		if ((newID > 0) && (m_createdByMuserWid < 0) && (newValue == m_createdByMuser))
		{
			// A temporary ID is replaced by the ID of the object
			// that is already referenced; nothing to mark.
		}
		else
		{
			// Same temporary-to-real rule as setCreatedByMuserWID. Here newID is 0 for null and
			// otherwise the object's getID, which is its negative temporary ID while it has no
			// real one.
			m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
		}

		// Check for reference removal
		if ((m_createdByMuser != null) && (m_createdByMuser != newValue))
		{
			m_createdByMuser.removeRefCreatedByUserGroupSimGroup(this);
		}

		// If the key changed, remove the unloaded reference
		if (m_createdByMuserWid != newID)
		{
			// Remove the unloaded create muser reference from the original value
			removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}

		// Set the new value
		m_createdByMuserWid = newID;

		// Update the references
		if (newValue != null)
		{
			newValue.addRefCreatedByUserGroupSimGroup(this);

			// Remove the unloaded reference
			removeUnloadedCreatedByMuserRef(newID);
		}
		else
		{
			// Update the unloaded reference
			addUnloadedCreatedByMuserRef(newID);
		}

		// Assigned last because addUnloadedCreatedByMuserRef in the null branch clears this field.
		m_createdByMuser = newValue;
	}

	/**
	 * This reference tracking list keeps up with all of the
	 * UserGroupSimGroup objects assigned to a particular Muser ID.  This
	 * enables the DataAccess to watch for a new Muser
	 * object by its ID and to assign it to this object
	 * when query results are loaded.
	 */
	void addUnloadedCreatedByMuserRef(final int refMuserID)
	{
		// Clean up our old associated reference
		m_createdByMuser = null;

		// Don't add the object to the unloaded references
		// list if it has a reference ID of 0
		if (refMuserID == 0)
		{ return; }
		// Clones and other non-primary objects never enter the wait maps, so
		// getAndClearUnloadedCreatedByMuserRefs only ever resolves primary objects.
		if (isPrimaryObject() == false)
		{ return; }

		// Use the class lock for this
		synchronized (UserGroupSimGroup.class)
		{
			// The map hangs off the DataAccess but is guarded by the class lock, which every
			// DataAccess instance shares. It is created on first use and set back to null when its
			// last entry goes, so null means nothing is waiting. removeUnloadedCreatedByMuserRef
			// checks for null outside the lock and again inside, since another thread can null it
			// in between.
			if (m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs == null)
			{ m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs = new HashMap<Integer, Set<UserGroupSimGroup>>(); }

			// Check to see if we have the Muser ID already listed
			if (m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.containsKey(refMuserID) == false)
			{ m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<UserGroupSimGroup>()); }

			// Add this object to the reference set
			m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * Removes this object from the unloaded references
	 * kept for a particular Muser ID.
	 */
	private void removeUnloadedCreatedByMuserRef(final int refMuserID)
	{
		// Ignore a reference ID of 0
		if (refMuserID == 0)
		{ return; }

		// Check for a null unloaded reference list and
		// return if null
		if (m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs == null)
		{ return; }

		// Use the class lock for this
		synchronized (UserGroupSimGroup.class)
		{
			// Check for a null list
			if (m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs == null)
			{ return; }

			// Check to see if we have the Muser ID already listed
			if (m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.containsKey(refMuserID) == false)
			{ return; }

			// Remove this object from the reference set
			m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);

			// Check for an empty reference set and remove it
			if (m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty())
			{ m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.remove(Integer.valueOf(refMuserID)); }

			// Free the collection once no references remain
			if (m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.isEmpty())
			{ m_dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs = null; }
		}
	}

	/**
	 * This reference tracking list keeps up with all of the
	 * UserGroupSimGroup objects assigned to a particular Muser ID.  This
	 * enables the DataAccess to watch for new UserGroupSimGroup
	 * objects by their Muser ID and to assign the Muser
	 * object to them when query results are loaded.  This is a helper method
	 * that assists in the lazy loading mechanism.
	 * @return A Collection<UserGroupSimGroup> that may be empty but never
	 *    null containing all of the UserGroupSimGroup objects
	 *    matching this ID to give a Muser object.
	 */
	static Collection<UserGroupSimGroup> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser)
	{
		// Retrieve the object ID and associated data access
		final int loadedMuserID = loadedMuser.getID();
		// The key is loadedMuser.getID(), so a Muser that still has only a temporary ID releases
		// the rows waiting under that temporary value.
		final DataAccess dataAccess = loadedMuser.getDataAccess();
		Set<UserGroupSimGroup> refUserGroupSimGroups = null;

		// Use the reference object lock for this
		synchronized (UserGroupSimGroup.class)
		{
			// Check for a null unloaded reference list
			if ((dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs == null) 
					|| (dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.containsKey(loadedMuserID) == false))
			{ return new LinkedHashSet<UserGroupSimGroup>(); }

			// Extract the reference collection
			refUserGroupSimGroups = dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.remove(loadedMuserID);

			// Free the collection if it is empty.
			if (dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs.isEmpty())
			{ dataAccess.s_UserGroupSimGroupUnloadedCreatedByMuserRefs = null; }

			// Resolve the reference of each waiting object
			// to the loaded Muser.
			for (UserGroupSimGroup currUserGroupSimGroup : refUserGroupSimGroups)
			{ currUserGroupSimGroup.m_createdByMuser = loadedMuser; }
		}

		// The waiting set itself is handed over and its map entry removed, so a second call for
		// the same ID gets a new empty set, never null. Each member's m_createdByMuser was
		// assigned directly: no modified flag changes and no addRef call is made here.
		return refUserGroupSimGroups;
	}


	/**
	 * Gets the ID property for this object.
	 */
	@Override
	public int getObjectID()
	{
		return getID();
	}

	/**
	 * Sets the ID property for this object. This method
	 * is required to implement the abstract method from DataObject.
	 */
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}

	/**
	 * Gets the ID property for this object.  If the
	 * object ID is 0 (meaning it has not been set yet), then the
	 * temporary ID will be returned.
	 */
	public int getID()
	{
		// If the ID is 0, return the temporary ID
		if (m_id == 0)
		{
			// Example: m_id 0 with temporary ID -7 gives -7, so getIDString returns "-7".
			return getObjectTempID();
		}

		// Return the ID
		return m_id;
	}

	/**
	 * Sets the ID property for this object.
	 */
	public void setID(int newValue)
	{
		// Make sure we don't have an object ID assigned (or it changes)
		// and track the object and its IDs if a new ID
		// has been assigned.
		if (m_id <= 0 || m_id != newValue)
		{
			// Un-track the object while changing its ID
			unTrackObject();
		}

		// Check for any modified flag updates that
		// may need to happen.
		if ((newValue > 0) &&
				(m_objectTempID < 0) &&
				(m_id <= 0))
		{
			// A temporary object receives its first real ID;
			// nothing to mark.
		}
		else
		{
			// Skipped when a first positive ID replaces a negative temporary ID, so receiving the
			// real ID does not flag the row as changed. unTrackObject above ran only while m_id
			// was 0 or negative or changed, while trackObject below always runs.
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		// Set the new value
		m_id = newValue;
		// Counted down on every positive assignment, not only the first.
		if (m_id > 0)
		{ m_objectIDLatch.countDown(); }

		// Track the object again
		trackObject();
	}

	/**
	 * Gets the LastModified Date for this object.
	 */
	public Date getLastModified()
	{
		if (m_lastModified != null)
		{
			return (Date)m_lastModified.clone();
		}

		// Return a default value
		return null;
	}

	/**
	 * Sets the last-modified time for this object to the current time.
	 */
	protected void setLastModified(boolean checkModified)
	{
		java.util.Date currentDate = new java.util.Date();
		this.setLastModified(new Date(currentDate.getTime()), checkModified);
	}

	/**
	 * Gets the LastModified Date for this object as a String.
	 */
	public String getLastModifiedString()
	{
		// Returns null when the date is null. setLastModified(null) and a LastModified of 0 in
		// fromNetObject both leave it null.
		if (m_lastModified == null)
		{
			return null;
		}
		return m_lastModified.toString();
	}

	/**
	 * Sets the LastModified Date for this object.
	 */
	protected void setLastModified(Date newValue)
	{
		setLastModified(newValue, true);
	}

	/**
	 * Sets the LastModified Date for this object.
	 */
	protected void setLastModified(Date newValue, boolean checkModified)
	{
		if (checkModified == true)
		{
			// Check for any modified flag updates that
			// may need to happen.
			m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
		}

		// Set the new value
		m_lastModified = newValue;
	}

	/**
	 * Gets the SimGroupID foreign key property for this object.
	 */
	public int getSimGroupID()
	{
		// Always return the ID of the associated object if one is assigned
		if (m_simGroup != null)
		{ return m_simGroup.getID(); }

		// Return the unloaded reference
		return m_simGroupId;
	}

	/**
	 * Sets the SimGroupID foreign key property for this object.
	 */
	public void setSimGroupID(int newValue)
	{
		// Lookup the new object before doing anything else
		SimGroup newObj = m_dataAccess.findObject(SimGroup.class, newValue);

		// Check for any modified flag updates that
		// may need to happen.
		if (newValue > 0 && m_simGroupId < 0 && newObj == m_simGroup)
		{
			// A temporary ID is replaced by the ID of the object
			// that is already referenced; nothing to mark.
		}
		else
		{
			// Same rules as setCreatedByMuserWID. Temporary-to-real swaps are not flagged, the old
			// key's wait entry goes before the key is overwritten, and m_simGroup is assigned last
			// because addUnloadedSimGroupRef clears it.
			m_simGroupIdModified = checkModified(m_simGroupId, newValue, m_simGroupIdModified);
		}

		// Check for reference removal
		if ((m_simGroup != null) && (m_simGroup != newObj))
		{
			m_simGroup.removeRefUserGroupSimGroup(this);
		}

		// If the key changed, remove the unloaded reference
		if (newValue != m_simGroupId)
		{
			// Remove the unloaded sim group reference from the original value
			removeUnloadedSimGroupRef(m_simGroupId);
		}

		// Update the references
		if (newObj != null)
		{
			newObj.addRefUserGroupSimGroup(this);

			// Remove the unloaded reference
			removeUnloadedSimGroupRef(newValue);
		}
		else
		{
			// Update the unloaded reference
			addUnloadedSimGroupRef(newValue);
		}

		// Set the new value
		m_simGroup = newObj;
		m_simGroupId = newValue;
	}

	/**
	 * Gets the associated SimGroup member object
	 * or null if no association exists.
	 */
	public SimGroup getSimGroup()
	{
		if (m_simGroup != null)
		{ return m_simGroup; }

		// Return a default value
		return null;
	}

	/**
	 * Sets the associated SimGroup member object by setting the SimGroupID
	 * foreign key property.
	 */
	public void setSimGroup(SimGroup newValue)
	{
		int newID = 0;

		// Check for null
		if (newValue != null)
		{
			newID = newValue.getID();
		}

		// Check for any modified flag updates that
		// may need to happen. The new ID can either
		// be 0 if the new value is null or > 0 if
		// it contains an object.
		if ((newID > 0) && (m_simGroupId < 0) && (newValue == m_simGroup))
		{
			// A temporary ID is replaced by the ID of the object
			// that is already referenced; nothing to mark.
		}
		else
		{
			// newID is 0 for null, otherwise the SimGroup's getID, which can be negative.
			m_simGroupIdModified = checkModified(m_simGroupId, newID, m_simGroupIdModified);
		}

		// Check for reference removal
		if ((m_simGroup != null) && (m_simGroup != newValue))
		{
			m_simGroup.removeRefUserGroupSimGroup(this);
		}

		// If the key changed, remove the unloaded reference
		if (m_simGroupId != newID)
		{
			// Remove the unloaded sim group reference from the original value
			removeUnloadedSimGroupRef(m_simGroupId);
		}

		// Set the new value
		m_simGroupId = newID;

		// Update the references
		if (newValue != null)
		{
			newValue.addRefUserGroupSimGroup(this);

			// Remove the unloaded reference
			removeUnloadedSimGroupRef(newID);
		}
		else
		{
			// Update the unloaded reference
			addUnloadedSimGroupRef(newID);
		}

		// Assigned last because addUnloadedSimGroupRef in the null branch clears this field.
		m_simGroup = newValue;
	}

	/**
	 * This reference tracking list keeps up with all of the
	 * UserGroupSimGroup objects assigned to a particular SimGroup ID.  This
	 * enables the DataAccess to watch for a new SimGroup
	 * object by its ID and to assign it to this object
	 * when query results are loaded.
	 */
	void addUnloadedSimGroupRef(final int refSimGroupID)
	{
		// Clean up our old associated reference
		m_simGroup = null;

		// Don't add the object to the unloaded references
		// list if it has a reference ID of 0
		if (refSimGroupID == 0)
		{ return; }
		// Only primary objects wait for a SimGroup to load.
		if (isPrimaryObject() == false)
		{ return; }

		// Use the class lock for this
		synchronized (UserGroupSimGroup.class)
		{
			// Same lifecycle as the Muser map: created on first use, nulled when empty, guarded by
			// the class lock.
			if (m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs == null)
			{ m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs = new HashMap<Integer, Set<UserGroupSimGroup>>(); }

			// Check to see if we have the SimGroup ID already listed
			if (m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.containsKey(refSimGroupID) == false)
			{ m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.put(refSimGroupID, new LinkedHashSet<UserGroupSimGroup>()); }

			// Add this object to the reference set
			m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.get(refSimGroupID).add(this);
		}
	}

	/**
	 * Removes this object from the unloaded references
	 * kept for a particular SimGroup ID.
	 */
	private void removeUnloadedSimGroupRef(final int refSimGroupID)
	{
		// Ignore a reference ID of 0
		if (refSimGroupID == 0)
		{ return; }

		// Check for a null unloaded reference list and
		// return if null
		if (m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs == null)
		{ return; }

		// Use the class lock for this
		synchronized (UserGroupSimGroup.class)
		{
			// Check for a null list
			if (m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs == null)
			{ return; }

			// Check to see if we have the SimGroup ID already listed
			if (m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.containsKey(refSimGroupID) == false)
			{ return; }

			// Remove this object from the reference set
			m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.get(refSimGroupID).remove(this);

			// Check for an empty reference set and remove it
			if (m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.get(refSimGroupID).isEmpty())
			{ m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.remove(Integer.valueOf(refSimGroupID)); }

			// Free the collection once no references remain
			if (m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.isEmpty())
			{ m_dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs = null; }
		}
	}

	/**
	 * This reference tracking list keeps up with all of the
	 * UserGroupSimGroup objects assigned to a particular SimGroup ID.  This
	 * enables the DataAccess to watch for new UserGroupSimGroup
	 * objects by their SimGroup ID and to assign the SimGroup
	 * object to them when query results are loaded.  This is a helper method
	 * that assists in the lazy loading mechanism.
	 * @return A Collection<UserGroupSimGroup> that may be empty but never
	 *    null containing all of the UserGroupSimGroup objects
	 *    matching this ID to give a SimGroup object.
	 */
	static Collection<UserGroupSimGroup> getAndClearUnloadedSimGroupRefs(SimGroup loadedSimGroup)
	{
		// Retrieve the object ID and associated data access
		final int loadedSimGroupID = loadedSimGroup.getID();
		final DataAccess dataAccess = loadedSimGroup.getDataAccess();
		Set<UserGroupSimGroup> refUserGroupSimGroups = null;

		// Use the reference object lock for this
		synchronized (UserGroupSimGroup.class)
		{
			// Check for a null unloaded reference list
			if ((dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs == null) 
					|| (dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.containsKey(loadedSimGroupID) == false))
			{ return new LinkedHashSet<UserGroupSimGroup>(); }

			// Extract the reference collection
			refUserGroupSimGroups = dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.remove(loadedSimGroupID);

			// Free the collection if it is empty.
			if (dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs.isEmpty())
			{ dataAccess.s_UserGroupSimGroupUnloadedSimGroupRefs = null; }

			// Resolve the reference of each waiting object
			// to the loaded SimGroup.
			for (UserGroupSimGroup currUserGroupSimGroup : refUserGroupSimGroups)
			{ currUserGroupSimGroup.m_simGroup = loadedSimGroup; }
		}

		// The set is handed over and its entry removed. Members got m_simGroup directly, with no
		// flag change.
		return refUserGroupSimGroups;
	}


	/**
	 * Gets the UserGroupID foreign key property for this object.
	 */
	public int getUserGroupID()
	{
		// Always return the ID of the associated object if one is assigned
		if (m_userGroup != null)
		{ return m_userGroup.getID(); }

		// Return the unloaded reference
		return m_userGroupId;
	}

	/**
	 * Sets the UserGroupID foreign key property for this object.
	 */
	public void setUserGroupID(int newValue)
	{
		// Lookup the new object before doing anything else
		UserGroup newObj = m_dataAccess.findObject(UserGroup.class, newValue);

		// Check for any modified flag updates that
		// may need to happen.
		if (newValue > 0 && m_userGroupId < 0 && newObj == m_userGroup)
		{
			// A temporary ID is replaced by the ID of the object
			// that is already referenced; nothing to mark.
		}
		else
		{
			// Same rules as setCreatedByMuserWID. Temporary-to-real swaps are not flagged, and
			// m_userGroup is assigned last because addUnloadedUserGroupRef clears it.
			m_userGroupIdModified = checkModified(m_userGroupId, newValue, m_userGroupIdModified);
		}

		// Check for reference removal
		if ((m_userGroup != null) && (m_userGroup != newObj))
		{
			m_userGroup.removeRefUserGroupSimGroup(this);
		}

		// If the key changed, remove the unloaded reference
		if (newValue != m_userGroupId)
		{
			// Remove the unloaded user group reference from the original value
			removeUnloadedUserGroupRef(m_userGroupId);
		}

		// Update the references
		if (newObj != null)
		{
			newObj.addRefUserGroupSimGroup(this);

			// Remove the unloaded reference
			removeUnloadedUserGroupRef(newValue);
		}
		else
		{
			// Update the unloaded reference
			addUnloadedUserGroupRef(newValue);
		}

		// Set the new value
		m_userGroup = newObj;
		m_userGroupId = newValue;
	}

	/**
	 * Gets the associated UserGroup member object
	 * or null if no association exists.
	 */
	public UserGroup getUserGroup()
	{
		if (m_userGroup != null)
		{ return m_userGroup; }

		// Return a default value
		return null;
	}

	/**
	 * Sets the associated UserGroup member object by setting the UserGroupID
	 * foreign key property.
	 */
	public void setUserGroup(UserGroup newValue)
	{
		int newID = 0;

		// Check for null
		if (newValue != null)
		{
			newID = newValue.getID();
		}

		// Check for any modified flag updates that
		// may need to happen. The new ID can either
		// be 0 if the new value is null or > 0 if
		// it contains an object.
		if ((newID > 0) && (m_userGroupId < 0) && (newValue == m_userGroup))
		{
			// A temporary ID is replaced by the ID of the object
			// that is already referenced; nothing to mark.
		}
		else
		{
			// newID is 0 for null, otherwise the UserGroup's getID, which can be negative.
			m_userGroupIdModified = checkModified(m_userGroupId, newID, m_userGroupIdModified);
		}

		// Check for reference removal
		if ((m_userGroup != null) && (m_userGroup != newValue))
		{
			m_userGroup.removeRefUserGroupSimGroup(this);
		}

		// If the key changed, remove the unloaded reference
		if (m_userGroupId != newID)
		{
			// Remove the unloaded user group reference from the original value
			removeUnloadedUserGroupRef(m_userGroupId);
		}

		// Set the new value
		m_userGroupId = newID;

		// Update the references
		if (newValue != null)
		{
			newValue.addRefUserGroupSimGroup(this);

			// Remove the unloaded reference
			removeUnloadedUserGroupRef(newID);
		}
		else
		{
			// Update the unloaded reference
			addUnloadedUserGroupRef(newID);
		}

		// Assigned last because addUnloadedUserGroupRef in the null branch clears this field.
		m_userGroup = newValue;
	}

	/**
	 * This reference tracking list keeps up with all of the
	 * UserGroupSimGroup objects assigned to a particular UserGroup ID.  This
	 * enables the DataAccess to watch for a new UserGroup
	 * object by its ID and to assign it to this object
	 * when query results are loaded.
	 */
	void addUnloadedUserGroupRef(final int refUserGroupID)
	{
		// Clean up our old associated reference
		m_userGroup = null;

		// Don't add the object to the unloaded references
		// list if it has a reference ID of 0
		if (refUserGroupID == 0)
		{ return; }
		// Only primary objects wait for a UserGroup to load.
		if (isPrimaryObject() == false)
		{ return; }

		// Use the class lock for this
		synchronized (UserGroupSimGroup.class)
		{
			// Same lifecycle as the Muser map: created on first use, nulled when empty, guarded by
			// the class lock.
			if (m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs == null)
			{ m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs = new HashMap<Integer, Set<UserGroupSimGroup>>(); }

			// Check to see if we have the UserGroup ID already listed
			if (m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.containsKey(refUserGroupID) == false)
			{ m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.put(refUserGroupID, new LinkedHashSet<UserGroupSimGroup>()); }

			// Add this object to the reference set
			m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.get(refUserGroupID).add(this);
		}
	}

	/**
	 * Removes this object from the unloaded references
	 * kept for a particular UserGroup ID.
	 */
	private void removeUnloadedUserGroupRef(final int refUserGroupID)
	{
		// Ignore a reference ID of 0
		if (refUserGroupID == 0)
		{ return; }

		// Check for a null unloaded reference list and
		// return if null
		if (m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs == null)
		{ return; }

		// Use the class lock for this
		synchronized (UserGroupSimGroup.class)
		{
			// Check for a null list
			if (m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs == null)
			{ return; }

			// Check to see if we have the UserGroup ID already listed
			if (m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.containsKey(refUserGroupID) == false)
			{ return; }

			// Remove this object from the reference set
			m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.get(refUserGroupID).remove(this);

			// Check for an empty reference set and remove it
			if (m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.get(refUserGroupID).isEmpty())
			{ m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.remove(Integer.valueOf(refUserGroupID)); }

			// Free the collection once no references remain
			if (m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.isEmpty())
			{ m_dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs = null; }
		}
	}

	/**
	 * This reference tracking list keeps up with all of the
	 * UserGroupSimGroup objects assigned to a particular UserGroup ID.  This
	 * enables the DataAccess to watch for new UserGroupSimGroup
	 * objects by their UserGroup ID and to assign the UserGroup
	 * object to them when query results are loaded.  This is a helper method
	 * that assists in the lazy loading mechanism.
	 * @return A Collection<UserGroupSimGroup> that may be empty but never
	 *    null containing all of the UserGroupSimGroup objects
	 *    matching this ID to give a UserGroup object.
	 */
	static Collection<UserGroupSimGroup> getAndClearUnloadedUserGroupRefs(UserGroup loadedUserGroup)
	{
		// Retrieve the object ID and associated data access
		final int loadedUserGroupID = loadedUserGroup.getID();
		final DataAccess dataAccess = loadedUserGroup.getDataAccess();
		Set<UserGroupSimGroup> refUserGroupSimGroups = null;

		// Use the reference object lock for this
		synchronized (UserGroupSimGroup.class)
		{
			// Check for a null unloaded reference list
			if ((dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs == null) 
					|| (dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.containsKey(loadedUserGroupID) == false))
			{ return new LinkedHashSet<UserGroupSimGroup>(); }

			// Extract the reference collection
			refUserGroupSimGroups = dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.remove(loadedUserGroupID);

			// Free the collection if it is empty.
			if (dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs.isEmpty())
			{ dataAccess.s_UserGroupSimGroupUnloadedUserGroupRefs = null; }

			// Resolve the reference of each waiting object
			// to the loaded UserGroup.
			for (UserGroupSimGroup currUserGroupSimGroup : refUserGroupSimGroups)
			{ currUserGroupSimGroup.m_userGroup = loadedUserGroup; }
		}

		// The set is handed over and its entry removed. Members got m_userGroup directly, with no
		// flag change.
		return refUserGroupSimGroups;
	}


	/**
	 * Sets the UI friendly display for this object when showing
	 * a query report.
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	/**
	 * This method generates the display name for this 
	 * object.  Without a UI display it returns "<unnamed>".
	 */
	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}

		return "<unnamed>";
	}

	/**
	 * Allows the object to add itself as a reference to any
	 * parent or child objects.
	 */
	@Override
	public void trackReferences()
	{
		// Only the primary object can be tracked
		if (isPrimaryObject() == false)
		{ return; }

		// createdByMuser reference
		if (m_createdByMuser == null)
		{ m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid); }
		// A missing loaded Muser is first looked up by the stored key. If it is still absent the
		// row waits under that key, except for key 0.
		if (m_createdByMuser != null)
		{ m_createdByMuser.addRefCreatedByUserGroupSimGroup(this); }
		else
		{ addUnloadedCreatedByMuserRef(m_createdByMuserWid); }

		// simGroup reference
		if (m_simGroup == null)
		{ m_simGroup = m_dataAccess.findObject(SimGroup.class, m_simGroupId); }
		if (m_simGroup != null)
		{ m_simGroup.addRefUserGroupSimGroup(this); }
		else
		{ addUnloadedSimGroupRef(m_simGroupId); }

		// userGroup reference
		if (m_userGroup == null)
		{ m_userGroup = m_dataAccess.findObject(UserGroup.class, m_userGroupId); }
		if (m_userGroup != null)
		{ m_userGroup.addRefUserGroupSimGroup(this); }
		else
		{ addUnloadedUserGroupRef(m_userGroupId); }
	}

	/**
	 * Allows the object to remove itself as a reference from any
	 * parent or child objects. For each reference, the loaded
	 * object is released first, then the unloaded reference
	 * for the key is removed.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Only the primary object can be tracked
		if (isPrimaryObject() == false)
		{ return; }

		// createdByMuser references
		if (m_createdByMuser != null)
		{
			m_createdByMuser.removeRefCreatedByUserGroupSimGroup(this);
			m_createdByMuser = null;
		}
		// The wait entry is removed even after a loaded Muser was released, because the row may be
		// waiting under the key instead.
		removeUnloadedCreatedByMuserRef(m_createdByMuserWid);


		// simGroup references
		if (m_simGroup != null)
		{
			m_simGroup.removeRefUserGroupSimGroup(this);
			m_simGroup = null;
		}
		// Removed regardless, as the row may be waiting under m_simGroupId.
		removeUnloadedSimGroupRef(m_simGroupId);


		// userGroup references
		if (m_userGroup != null)
		{
			m_userGroup.removeRefUserGroupSimGroup(this);
			m_userGroup = null;
		}
		// Removed regardless, as the row may be waiting under m_userGroupId.
		removeUnloadedUserGroupRef(m_userGroupId);

	}

	/**
	 * This object has no child objects to cascade.
	 */
	@Override
	protected void deleteCascade()
	{
	}


	/****************************
	 * Different Equals Methods *
	 ****************************/

	/**
	 * This method performs an 'equals' operation between this
	 * object and an object ID.
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		// First check for a match with the DataObject
		if (matchObjectID(uniqueID) == true)
		{
			return true;
		}

		return false;
	}

	/**
	 * This method performs an 'equals' operation between this
	 * object and another object. This method will only match
	 * for UserGroupSimGroup objects that are of the same
	 * type and have matching IDs.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		// First check for reference equality
		if (this == thatObject)
		{
			return true;
		}

		// Make sure the cast is good
		if (!(thatObject instanceof UserGroupSimGroup))
		{
			return false;
		}

		// Cast the object
		UserGroupSimGroup aObject = (UserGroupSimGroup)thatObject;

		// Next, check for a match with the DataObject
		if ((matchObjectID(aObject.getID()) == false)
				&& (matchObjectID(aObject.getObjectTempID()) == false))
		{
			// Reached only when matchObjectID accepts neither the other object's getID nor its
			// temporary ID. Both are tried because getID returns the temporary ID only while no
			// real ID is set.
			return false;
		}

		return true;
	}

	/**
	 * Returns a constant hash code.
	 */
	@Override
	public int hashCode()
	{
		// Constant because equals matches on IDs that change when a temporary ID is replaced by a
		// real one. A hash taken from the ID would leave the object in the wrong bucket of any
		// hash set or map after setID. Every instance therefore shares one bucket, and hashed
		// lookups scan all entries.
		return 0;
	}

	/*******************************
	 * UserGroupSimGroup Overrides *
	 *******************************/

	/**
	 * Replaces a temporary object ID with its newly assigned ID.
	 * Properties of this object that hold the old temporary ID
	 * for the given object type are updated.  The object type
	 * filter allows objects of different types that have
	 * identical temporary IDs to be distinguished.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// Check our object types

		// createdByMuser property
		if (objectType.equals(Muser.class) == true)
		{
			// Check the Muser IDs
			if (m_createdByMuserWid == objectTempID)
			{
				// Example: a Muser with temporary ID -5 receives 42. A key of -5 here is rewritten
				// through setCreatedByMuserWID(42), which moves the reference bookkeeping from -5
				// to 42. objectNewID must parse as an int.
				setCreatedByMuserWID(Integer.valueOf(objectNewID).intValue());

				updatedObjectID = true;
			}
		}

		// Do a check for this property
		if ((m_objectTempID == objectTempID) && objectType.equals(this.getClass()))
		{
			// Set the new ID
			setID(Integer.valueOf(objectNewID).intValue());

			updatedObjectID = true;
		}

		// simGroup property
		if (objectType.equals(SimGroup.class) == true)
		{
			// Check the SimGroup IDs
			if (m_simGroupId == objectTempID)
			{
				// The class check keeps a temporary ID of one type from rewriting a key of another
				// type that happens to hold the same number.
				setSimGroupID(Integer.valueOf(objectNewID).intValue());

				updatedObjectID = true;
			}
		}

		// userGroup property
		if (objectType.equals(UserGroup.class) == true)
		{
			// Check the UserGroup IDs
			if (m_userGroupId == objectTempID)
			{
				setUserGroupID(Integer.valueOf(objectNewID).intValue());

				updatedObjectID = true;
			}
		}

		// Check the clone object if there is one
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The before-changed clone gets the same rewrite so both copies agree on keys. Its
			// result does not count toward the return value.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// The rewrite ran the clone's foreign key setters, which call addRef on any loaded
			// target. untrackReferences follows to withdraw those references.
			beforeChangedClone.untrackReferences(false);
		};

		return updatedObjectID;
	}

	/**
	 * Clones this object into a new instance.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		UserGroupSimGroup cloneObj = new UserGroupSimGroup((UserGroupSimGroup)m_primaryObject);
		// Built around the same primary object, then filled from this one, IDs included.
		// fromUserGroupSimGroup sets every modified flag unless the source is the clone's
		// m_primaryObject.
		cloneObj.fromUserGroupSimGroup(this, true);

		return cloneObj;
	}

	/**
	 * Calls the local fromUserGroupSimGroup method. This method
	 * makes the API nice to use from internal DataAccess
	 * methods.
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromUserGroupSimGroup((UserGroupSimGroup)importObj, true);
	}

	/**
	 * Performs a method similar to a clone operation,
	 * however UserGroupSimGroup state can be shared between
	 * objects with no dependencies.  This method will
	 * replace all of the data that is contained in this
	 * UserGroupSimGroup object.
	 */
	public void fromUserGroupSimGroup(final UserGroupSimGroup importObj, boolean copyIDs)
	{
		// Copy all property data
		if (importObj.getCreatedAt() != null)
		{ setCreatedAt((Date)importObj.getCreatedAt().clone()); }
		else
		{ setCreatedAt(null); }
		// The setter may change the flag through checkModified. Copying the source flag right
		// after makes each flag mirror the source.
		m_createdAtModified = importObj.m_createdAtModified;
		// getCreatedByMuserWID prefers the source's loaded Muser ID over its stored key.
		this.setCreatedByMuserWID(importObj.getCreatedByMuserWID());
		m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;
		if (copyIDs == true)
		{
			// The temporary ID is copied as is, but the real ID only when positive, so a source
			// without one leaves this m_id untouched.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{ setID(importObj.getID()); }
			m_idModified = importObj.m_idModified;
		}
		if (importObj.getLastModified() != null)
		{ setLastModified((Date)importObj.getLastModified().clone()); }
		else
		{ setLastModified(null); }
		m_lastModifiedModified = importObj.m_lastModifiedModified;
		this.setSimGroupID(importObj.getSimGroupID());
		m_simGroupIdModified = importObj.m_simGroupIdModified;
		this.setUserGroupID(importObj.getUserGroupID());
		m_userGroupIdModified = importObj.m_userGroupIdModified;

		// If this is an update then mark things as modified
		if (importObj != m_primaryObject)
		{
			// A source other than the primary object counts as an update, so every field is
			// flagged for sending.
			markAllModifiedFlags();
		}
	}

	/**
	 * Converts from a name-and-value pair object to a
	 * data object. This method reads data out of the
	 * supplied netObject and replaces all of the equivalent
	 * data in this object.  This method also deals with
	 * received object tracking automatically.
	 */
	@Override
	public void fromNetObject(final NetObject importObj)
	{
		// Check for a first-received object
		if (m_hasBeenReceived == false)
		{
			// Mark the object as new so that the reference
			// tracking code will work correctly
			m_newObject = true;
		}

		// Extract the integer object ID
		if (importObj.getInt("ID") > 0)
		{
			// m_newObject was set above on first receipt and stays set through the setters and
			// trackReferences below. The ID is applied first and only when positive, so a message
			// without a real ID keeps the local one.
			this.setID(importObj.getInt("ID"));
		}

		// An absent key leaves its field unchanged, so a partial message only changes what it
		// carries.
		if (importObj.contains("CreatedAt") == true)
		{
			if (importObj.getLong("CreatedAt") != 0)
			{
				// 0 stands for null, matching toNetObject, which writes 0 for a null date.
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			}
			else
			{
				setCreatedAt(null);
			}
		}
		if (importObj.contains("CreatedByMuserWID") == true)
		{
			this.setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
		}
		if (importObj.contains("LastModified") == true)
		{
			if (importObj.getLong("LastModified") != 0)
			{
				setLastModified(new Date(importObj.getLong("LastModified")));
			}
			else
			{
				setLastModified(null);
			}
		}
		if (importObj.contains("SimGroupID") == true)
		{
			this.setSimGroupID(importObj.getInt("SimGroupID"));
		}
		if (importObj.contains("UserGroupID") == true)
		{
			this.setUserGroupID(importObj.getInt("UserGroupID"));
		}

		// Track the references
		trackReferences();

		// Notify the object it has been received
		// and is now a valid returned object
		m_newObject = false;
		// Set only after trackReferences, together with clearing m_newObject, so later receipts
		// skip the first-receipt branch.
		m_hasBeenReceived = true;
	}

	/**
	 * Converts from a data object to a name-value-pair (NVP)
	 * object.  This method only sends changed data.  The fields
	 * are key/value based with the key being the property name.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Only flagged fields are written. A null date is sent as 0, which fromNetObject reads
		// back as null.
		if (m_createdAtModified == true)
		{
			if (m_createdAt != null)
			{ exportObj.putLong("CreatedAt", m_createdAt.getTime()); }
			else
			{ exportObj.putLong("CreatedAt", 0); }
		}
		// The stored key is written, not getCreatedByMuserWID(), so a key that updateObjectID has
		// not yet rewritten goes out as its temporary value.
		if (m_createdByMuserWidModified == true)
		{ exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid); }
		if (m_idModified == true)
		{
			// TempID is sent together with ID, so the temporary and the real ID always go out as a
			// pair.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_lastModifiedModified == true)
		{
			if (m_lastModified != null)
			{ exportObj.putLong("LastModified", m_lastModified.getTime()); }
			else
			{ exportObj.putLong("LastModified", 0); }
		}
		if (m_simGroupIdModified == true)
		{ exportObj.putInt("SimGroupID", m_simGroupId); }
		if (m_userGroupIdModified == true)
		{ exportObj.putInt("UserGroupID", m_userGroupId); }
	}
}
