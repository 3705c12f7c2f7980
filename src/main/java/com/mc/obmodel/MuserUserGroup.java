package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

// links a Muser to a UserGroup
public class MuserUserGroup extends DataObject {
	
	public MuserUserGroup(DataAccess dataAccess, boolean newClientObject) 
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);
			
			if (!isReceivedObject())
			{
			}
		}
	}
	
	public MuserUserGroup(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public MuserUserGroup(MuserUserGroup primaryObject)
	{
		super(primaryObject);
	}

	// UI display string used by toString() method to allow
	// textual representation of object to include unique ID
	// and other fields included in equals() method (if desired).
	protected String m_uiDisplay = null;
	
	// property objects
	private int m_id = 0; // this is the PK
	private boolean m_idModified;
	
	private int m_muserId = 0; // property
	private boolean m_muserIdModified;
	
	private Muser m_muser = null; // property
	
	private int m_userGroupId = 0; // property
	private boolean m_userGroupIdModified;
	
	private UserGroup m_userGroup = null; // property
	
	@Override
	protected void markAllModifiedFlags() 
	{
		m_idModified = true;
		m_muserIdModified = true;
		m_userGroupIdModified = true;
	}
	
	@Override
	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_muserIdModified = false;
		m_userGroupIdModified = false;
	}
	
	public String getIDString()
	{
		return String.valueOf(getID());
	}
		
	/**
	 * Integer.valueOf throws NumberFormatException when the text is null or not numeric.
	 */
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}
		
	public int getObjectID()
	{
		return getID();
	}
		
	public void setObjectID(int id)
	{
		setID(id);
	}

	/**
	 * 0 means no permanent ID yet, so the negative temp ID stands in for it.
	 */
	public int getID()
	{
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}
	
	/**
	 * Untracking before the change and tracking after keeps the object registered under its
	 * current ID. The latch is released once a permanent (positive) ID arrives.
	 */
	public void setID(int newValue) 
	{
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// Example: the temp ID is -3 and the server assigns 42. setID(42) leaves m_idModified as
		// it was.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
			; // temp object receiving its permanent ID, not a modification
		else
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}

	/**
	 * The loaded object's ID is preferred because it may have received its permanent ID after
	 * m_muserId was stored.
	 */
	public int getMuserID()
	{
		if (m_muser != null)
			return m_muser.getID();
		
		return m_muserId;
	}
	
	public void setMuserID(int newValue)
	{
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);

		if (newValue > 0 && m_muserId < 0 && newObj == m_muser)
			; // temp ID replaced by the same object's permanent ID, not a modification
		else
			m_muserIdModified = checkModified(m_muserId, newValue, m_muserIdModified);
		
		// The old target is detached, and the old ID's waiting entry is dropped, before the new
		// target is registered. Otherwise this link would stay listed under both IDs.
		if (m_muser != null && m_muser != newObj)
			m_muser.removeRefMuserUserGroup(this);

		if (newValue != m_muserId)
			removeUnloadedMuserRef(m_muserId);

		if (newObj != null)
		{
			newObj.addRefMuserUserGroup(this);
			// the referenced object is loaded, so no unloaded ref is needed for it
			removeUnloadedMuserRef(newValue);
		}
		else
		{
			// referenced object not loaded; track the reference by id
			addUnloadedMuserRef(newValue);
		}
		
		m_muser = newObj;
		m_muserId = newValue;
	}
	
	public Muser getMuser()
	{
		if (m_muser != null)
			return m_muser;
		
		return null;
	}
	
	public void setMuser(Muser newValue)
	{
		// A null Muser becomes ID 0. addUnloadedMuserRef(0) then only clears m_muser and tracks
		// nothing.
		int newID = (newValue != null) ? newValue.getID() : 0;

		if (newID > 0 && m_muserId < 0 && newValue == m_muser)
			; // temp ID replaced by the same object's permanent ID, not a modification
		else
			m_muserIdModified = checkModified(m_muserId, newID, m_muserIdModified);

		if (m_muser != null && m_muser != newValue)
			m_muser.removeRefMuserUserGroup(this);

		if (m_muserId != newID)
			removeUnloadedMuserRef(m_muserId);

		m_muserId = newID;
		if (newValue != null)
		{
			newValue.addRefMuserUserGroup(this);
			removeUnloadedMuserRef(newID);
		}
		else
		{
			// no object given; track the reference by id
			addUnloadedMuserRef(newID);
		}
		
		m_muser = newValue;
	}
	
	void addUnloadedMuserRef(int refMuserID)
	{
		// called when the referenced object is not loaded
		m_muser = null;
		
		if (refMuserID == 0)
			// don't add unloaded ref for null id
			return;
		
		if (!isPrimaryObject())
			// don't track working (prime, orphaned, etc.) objects
			return;
		
		// The lock is class-wide, so it serialises the maps of every DataAccess instance, not just
		// this one.
		synchronized (MuserUserGroup.class)
		{
			// The map is created lazily and set back to null when it becomes empty. Code reading
			// it must allow for null.
			if (m_dataAccess.s_MuserUserGroupUnloadedMuserRefs == null)
				m_dataAccess.s_MuserUserGroupUnloadedMuserRefs = new HashMap<Integer, Set<MuserUserGroup>>();
			
			if (!m_dataAccess.s_MuserUserGroupUnloadedMuserRefs.containsKey(refMuserID))
				m_dataAccess.s_MuserUserGroupUnloadedMuserRefs.put(refMuserID, new LinkedHashSet<MuserUserGroup>());
			
			m_dataAccess.s_MuserUserGroupUnloadedMuserRefs.get(refMuserID).add(this);
		}
	}
	
	private void removeUnloadedMuserRef(int refMuserID)
	{
		// drops this object from the unloaded refs tracked for the given id
		if (refMuserID == 0)
			// nothing to remove when id is null
			return;

		// This check is made outside the lock. The map can be nulled concurrently, so it is
		// checked again inside.
		if (m_dataAccess.s_MuserUserGroupUnloadedMuserRefs == null)
			// no unloaded refs tracked
			return;
		
		synchronized (MuserUserGroup.class)
		{
			if (	m_dataAccess.s_MuserUserGroupUnloadedMuserRefs != null && 
					m_dataAccess.s_MuserUserGroupUnloadedMuserRefs.containsKey(refMuserID) )
			{
				m_dataAccess.s_MuserUserGroupUnloadedMuserRefs.get(refMuserID).remove(this);
				if (m_dataAccess.s_MuserUserGroupUnloadedMuserRefs.get(refMuserID).isEmpty())
					m_dataAccess.s_MuserUserGroupUnloadedMuserRefs.remove(refMuserID);
				if (m_dataAccess.s_MuserUserGroupUnloadedMuserRefs.isEmpty())
					m_dataAccess.s_MuserUserGroupUnloadedMuserRefs = null;
			}
		}
	}

	/**
	 * Called once the Muser with this ID is loaded. It removes every link waiting on that ID,
	 * points each one at the loaded object, and returns them. When none are waiting it returns an
	 * empty set, never null.
	 */
	static Collection<MuserUserGroup> getAndClearUnloadedMuserRefs(Muser loadedMuser)
	{
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		
		synchronized (MuserUserGroup.class)
		{
			if (	dataAccess.s_MuserUserGroupUnloadedMuserRefs == null || 
					!dataAccess.s_MuserUserGroupUnloadedMuserRefs.containsKey(loadedMuserID) )
			{
				// there are no unloaded references to loadedMuser
				return new LinkedHashSet<MuserUserGroup>();
			}

			// get the references
			Set<MuserUserGroup> refMuserUserGroups = dataAccess.s_MuserUserGroupUnloadedMuserRefs.remove(loadedMuserID);
			// Emptying the map resets it to null, matching removeUnloadedMuserRef.
			if (dataAccess.s_MuserUserGroupUnloadedMuserRefs.isEmpty())
				dataAccess.s_MuserUserGroupUnloadedMuserRefs = null;
			
			// update the reference objects
			for (MuserUserGroup currMuserUserGroup : refMuserUserGroups)
			{
				currMuserUserGroup.m_muser = loadedMuser;
			}
			
			return refMuserUserGroups;
		}
	}

	public int getUserGroupID()
	{
		if (m_userGroup != null)
			return m_userGroup.getID();
		
		return m_userGroupId;
	}
	
	public void setUserGroupID(int newValue)
	{
		UserGroup newObj = m_dataAccess.findObject(UserGroup.class, newValue);

		if (newValue > 0 && m_userGroupId < 0 && newObj == m_userGroup)
			; // temp ID replaced by the same object's permanent ID, not a modification
		else
			m_userGroupIdModified = checkModified(m_userGroupId, newValue, m_userGroupIdModified);
		
		// The old target is detached, and the old ID's waiting entry is dropped, before the new
		// target is registered. Otherwise this link would stay listed under both IDs.
		if (m_userGroup != null && m_userGroup != newObj)
			m_userGroup.removeRefMuserUserGroup(this);

		if (newValue != m_userGroupId)
			removeUnloadedUserGroupRef(m_userGroupId);

		if (newObj != null)
		{
			newObj.addRefMuserUserGroup(this);
			// the referenced object is loaded, so no unloaded ref is needed for it
			removeUnloadedUserGroupRef(newValue);
		}
		else
		{
			// referenced object not loaded; track the reference by id
			addUnloadedUserGroupRef(newValue);
		}
		
		m_userGroup = newObj;
		m_userGroupId = newValue;
	}
	
	public UserGroup getUserGroup()
	{
		if (m_userGroup != null)
			return m_userGroup;
		
		return null;
	}
	
	public void setUserGroup(UserGroup newValue)
	{
		int newID = (newValue != null) ? newValue.getID() : 0;

		if (newID > 0 && m_userGroupId < 0 && newValue == m_userGroup)
			; // temp ID replaced by the same object's permanent ID, not a modification
		else
			m_userGroupIdModified = checkModified(m_userGroupId, newID, m_userGroupIdModified);

		if (m_userGroup != null && m_userGroup != newValue)
			m_userGroup.removeRefMuserUserGroup(this);

		if (m_userGroupId != newID)
			removeUnloadedUserGroupRef(m_userGroupId);

		m_userGroupId = newID;
		if (newValue != null)
		{
			newValue.addRefMuserUserGroup(this);
			removeUnloadedUserGroupRef(newID);
		}
		else
		{
			// no object given; track the reference by id
			addUnloadedUserGroupRef(newID);
		}
		
		m_userGroup = newValue;
	}
	
	void addUnloadedUserGroupRef(int refUserGroupID)
	{
		// called when the referenced object is not loaded
		m_userGroup = null;
		
		if (refUserGroupID == 0)
			// don't add unloaded ref for null id
			return;
		
		if (!isPrimaryObject())
			// don't track working (prime, orphaned, etc.) objects
			return;
		
		synchronized (MuserUserGroup.class)
		{
			if (m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs == null)
				m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs = new HashMap<Integer, Set<MuserUserGroup>>();
			
			if (!m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.containsKey(refUserGroupID))
				m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.put(refUserGroupID, new LinkedHashSet<MuserUserGroup>());
			
			m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.get(refUserGroupID).add(this);
		}
	}
	
	private void removeUnloadedUserGroupRef(int refUserGroupID)
	{
		// drops this object from the unloaded refs tracked for the given id
		if (refUserGroupID == 0)
			// nothing to remove when id is null
			return;

		if (m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs == null)
			// no unloaded refs tracked
			return;
		
		synchronized (MuserUserGroup.class)
		{
			if (	m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs != null && 
					m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.containsKey(refUserGroupID) )
			{
				m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.get(refUserGroupID).remove(this);
				if (m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.get(refUserGroupID).isEmpty())
					m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.remove(refUserGroupID);
				if (m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.isEmpty())
					m_dataAccess.s_MuserUserGroupUnloadedUserGroupRefs = null;
			}
		}
	}

	/**
	 * Called once the UserGroup with this ID is loaded. It removes every link waiting on that ID,
	 * points each one at the loaded object, and returns them. When none are waiting it returns an
	 * empty set, never null.
	 */
	static Collection<MuserUserGroup> getAndClearUnloadedUserGroupRefs(UserGroup loadedUserGroup)
	{
		int loadedUserGroupID = loadedUserGroup.getID();
		DataAccess dataAccess = loadedUserGroup.getDataAccess();
		
		synchronized (MuserUserGroup.class)
		{
			if (	dataAccess.s_MuserUserGroupUnloadedUserGroupRefs == null || 
					!dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.containsKey(loadedUserGroupID) )
			{
				// there are no unloaded references to loadedUserGroup
				return new LinkedHashSet<MuserUserGroup>();
			}

			// get the references
			Set<MuserUserGroup> refMuserUserGroups = dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.remove(loadedUserGroupID);
			if (dataAccess.s_MuserUserGroupUnloadedUserGroupRefs.isEmpty())
				dataAccess.s_MuserUserGroupUnloadedUserGroupRefs = null;
			
			// update the reference objects
			for (MuserUserGroup currMuserUserGroup : refMuserUserGroups)
			{
				currMuserUserGroup.m_userGroup = loadedUserGroup;
			}
			
			return refMuserUserGroups;
		}
	}

	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
			return m_uiDisplay;
		else
			return "<unnamed>";
	}

	/**
	 * Each foreign key is either attached to its loaded object or left waiting under its ID until
	 * that object loads.
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
			// don't track working (prime, orphaned, etc.) objects
			return;
		
		if (m_muser == null)
			m_muser = m_dataAccess.findObject(Muser.class,m_muserId);
		if (m_muser != null)
			m_muser.addRefMuserUserGroup(this);
		else 
			addUnloadedMuserRef(m_muserId);

		if (m_userGroup == null)
			m_userGroup = m_dataAccess.findObject(UserGroup.class,m_userGroupId);
		if (m_userGroup != null)
			m_userGroup.addRefMuserUserGroup(this);
		else 
			addUnloadedUserGroupRef(m_userGroupId);
	}

	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
			// don't track working (prime, orphaned, etc.) objects
			return;
		
		// remove relationships
		if (m_muser != null)
		{
			m_muser.removeRefMuserUserGroup(this);
			m_muser = null;
		}
		// The waiting entry is removed even when the object was loaded, in case the link was
		// registered both ways.
		removeUnloadedMuserRef(m_muserId);
		if (m_userGroup != null)
		{
			m_userGroup.removeRefMuserUserGroup(this);
			m_userGroup = null;
		}
		removeUnloadedUserGroupRef(m_userGroupId);
	}

	@Override
	protected void deleteCascade()
	{
	}
	
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID)) 
			return true;
		return false;
	}

	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return true;
		if (!(thatObject instanceof MuserUserGroup)) 
			return false;
		MuserUserGroup aObject = (MuserUserGroup) thatObject;
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) 
			return true;
		return false;
	}
	
	/**
	 * equals matches on either the temp ID or the permanent ID, and getID switches from one to the
	 * other. A constant hash keeps objects that are equal under either ID consistent in hashed
	 * collections.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}

	/**
	 * One call can change both this object's own ID and its foreign keys, because each check is
	 * independent. The before-changed clone gets the same ID update and is then untracked, so it
	 * is not left registered as a referrer.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Muser.class) && m_muserId == objectTempID)
		{
			setMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(UserGroup.class) && m_userGroupId == objectTempID)
		{
			setUserGroupID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject()
	{
		MuserUserGroup cloneObj = new MuserUserGroup((MuserUserGroup)m_primaryObject);
		// IDs are copied before the foreign keys, and each modified flag is copied right after its
		// setter. The setters recompute the flags through checkModified, so copying a flag earlier
		// would be overwritten.
		cloneObj.fromMuserUserGroup(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) 
	{
		fromMuserUserGroup((MuserUserGroup)importObj, true);
	}
	
	public void fromMuserUserGroup(MuserUserGroup importObj, boolean copyIDs)
	{
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		
		setMuserID(importObj.getMuserID());
		m_muserIdModified = importObj.m_muserIdModified;
		setUserGroupID(importObj.getUserGroupID());
		m_userGroupIdModified = importObj.m_userGroupIdModified;
		
		// Importing from any object other than the primary marks every field modified, so the
		// whole object is exported.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}
	
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// m_newObject is only true during the first receive, so setters run in that state and the
		// flag is cleared after.
		if (!m_hasBeenReceived)
			m_newObject = true;

		// Fields absent from the message keep their current values, and a non-positive ID is never
		// applied.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		if (importObj.contains("MuserID"))
			setMuserID(importObj.getInt("MuserID"));
		if (importObj.contains("UserGroupID"))
			setUserGroupID(importObj.getInt("UserGroupID"));
			
		// References are tracked only after every field has been set, so registration uses the
		// final IDs.
		trackReferences();
			
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// TempID travels with ID so the receiver can match the permanent ID to the object it knew
		// by its temp ID. Only modified fields are exported.
		if (m_idModified) 
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);}
		if (m_muserIdModified) exportObj.putInt("MuserID", m_muserId);
		if (m_userGroupIdModified) exportObj.putInt("UserGroupID", m_userGroupId);
	}
}
