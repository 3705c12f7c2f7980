/*
 * Client-side data object for a permission record with an int key that links one Customer, one
 * Project and one UserGroup. Each link is kept as an int ID plus, when the target is loaded in the
 * same DataAccess, a direct reference. The setters keep three things in step: the target's
 * back-reference set, a per-DataAccess map of pending references to targets not yet loaded, and a
 * modified flag per field. When a target loads, getAndClear...Refs hands that target its pending
 * set. Received data enters through fromNetObject, which then calls trackReferences; toNetObject
 * writes only flagged fields, and updateObjectID swaps temporary IDs for new ones.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Every constructor that takes a DataAccess passes AbstractDataObjectKey.Type.INT, so IDs are
 * handled as ints throughout, including in getIDString and setIDString.
 */
public class ProjectSubscriptionPermission extends com.mc.obmodel.DataObject
{
	public ProjectSubscriptionPermission(final DataAccess dataAccess, final boolean newClientObject)
	{ super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT); }
	public ProjectSubscriptionPermission(final DataAccess dataAccess, final DataCollection parentCollection, final boolean newClientObject)
	{ super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT); }
	
	/**
	 * Copy constructor used by cloneDataObject, which passes the primary object so the copy is
	 * tied to the same primary.
	 */
	public ProjectSubscriptionPermission(final ProjectSubscriptionPermission primaryObject)
	{ super(primaryObject); }
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only a primary object that is neither new nor already modified reaches the base
		// implementation, so repeated edits mark it once and clones never mark it.
		if (isModifiedObject() || isNewObject() || !isPrimaryObject())
			return;
		super.markModified(joinTransaction);
		if (isReceivedObject())
			return;
	}
	
	/**
	 * Text returned by toString, set through setUIDisplay.
	 */
	protected String m_uiDisplay = null;
    
	/**
	 * Kept even while the Customer is unloaded; for a primary object a nonzero value with a null
	 * m_customer is also an entry in the DataAccess pending-Customer map.
	 */
	private int m_customerId = 0;
	private boolean m_customerIdModified; 
    /**
     * When set, getCustomerID reads the ID from this object instead of m_customerId, so an ID
     * change on the Customer shows through.
     */
    private Customer m_customer = null;

    private int m_id = 0;
	private boolean m_idModified; 
    
	private int m_projectId = 0;
	private boolean m_projectIdModified; 
    private Project m_project = null;

    private int m_userGroupId = 0;
	private boolean m_userGroupIdModified; 
    private UserGroup m_userGroup = null;

	/**
	 * Used by fromProjectSubscriptionPermission when importing from an object other than the
	 * primary, so the next toNetObject writes all four fields.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
	m_customerIdModified = true;
	m_idModified = true;
	m_projectIdModified = true;
	m_userGroupIdModified = true;
	}
	
	@Override
	protected void clearModifiedFlags()
	{
	m_customerIdModified = false;
	m_idModified = false;
	m_projectIdModified = false;
	m_userGroupIdModified = false;
	}
	
	@Override
	public String getIDString()
	{ return String.valueOf(getID()); }
	/**
	 * Integer.valueOf throws NumberFormatException for non-numeric text, and the ID is then left
	 * unchanged.
	 */
	@Override
	public void setIDString(String newID)
	{ setID(Integer.valueOf(newID)); }

	/**
	 * Prefers the loaded Customer's own ID, so after that Customer's temporary ID is replaced this
	 * returns the new value even while m_customerId still holds the old one.
	 */
	public int getCustomerID()
	{
		if (m_customer != null)
			return m_customer.getID();
		return m_customerId;
	}
	/**
	 * Set/link the ID for the referenced Customer. Marks the object modified.
	 * @param newValue the Customer ID
	*/
	public void setCustomerID(final int newValue)
	{
		// Looks the target up in this object's DataAccess; a null result means the Customer is not
		// loaded there.
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		// A positive ID replacing a negative one while the linked object stays the same leaves the
		// flag alone; e.g. m_customerId -3 becoming 57 for the same Customer is an ID swap, not an
		// edit. Any other change is run through checkModified.
		if (!(newValue > 0 && m_customerId < 0 && newObj == m_customer))
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		// Removes this object from the old Customer's back-reference set before relinking, so the
		// old Customer does not keep listing it.
		if (m_customer != null && m_customer != newObj)
			m_customer.removeRefProjectSubscriptionPermission(this);	
		// Drops any pending entry filed under the old ID, so this object is not handed to a
		// Customer it no longer references.
		if (newValue != m_customerId)
			removeUnloadedCustomerRef(m_customerId);
		if (newObj != null)
		{
			newObj.addRefProjectSubscriptionPermission(this);
			// Removes any pending entry under the new ID that an earlier call left while the
			// Customer was unloaded.
			removeUnloadedCustomerRef(newValue);
		}
		else
			addUnloadedCustomerRef(newValue);
		// Both fields are assigned last because the cleanup steps above need the old values.
		m_customer = newObj;
		m_customerId = newValue;
	}
    /**
     * Get the referenced Customer, or null if it is not loaded.
     */
	public Customer getCustomer()
	{
		if (m_customer != null)
			return m_customer;
		return null;
	}
    /**
     * Set the referenced Customer.
     * @param newValue the Customer to reference, or null.
     */
	public void setCustomer(Customer newValue)
	{
		// A null Customer becomes ID 0, which addUnloadedCustomerRef ignores, so clearing the link
		// leaves nothing pending.
		int newID = (newValue != null) ?  newValue.getID() : 0;
		if (!(newID > 0 && m_customerId < 0 && newValue == m_customer))
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		if (m_customer != null && m_customer != newValue)
			m_customer.removeRefProjectSubscriptionPermission(this);	
		if (m_customerId != newID)
			removeUnloadedCustomerRef(m_customerId);
		// The ID is stored before the add/remove calls here, unlike setCustomerID; the old value
		// has already been used for cleanup, so both orders give the same result.
		m_customerId = newID;
		if (newValue != null)
		{
			newValue.addRefProjectSubscriptionPermission(this);
			removeUnloadedCustomerRef(newID);
		}
		else
			addUnloadedCustomerRef(newID);
		m_customer = newValue;
	}
	/**
	 * Add the reference to the given ProjectSubscriptionPermission that refers to the not-yet-loaded Customer to the list of
	 * unloaded references for the Customer.
	 * @param refCustomerID the ID for the Customer to create a reference for.
	 */
	/*package*/ void addUnloadedCustomerRef(final int refCustomerID)
	{
		m_customer = null;
		if (refCustomerID == 0)
			return;
		if (!isPrimaryObject())
			return;
		// The lock is the class object, shared by every DataAccess. The outer map and each inner
		// set are created lazily, and a LinkedHashSet ignores duplicate adds, so registering twice
		// is harmless.
		synchronized(ProjectSubscriptionPermission.class)
		{
			if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs == null)
				m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs = new HashMap<Integer, Set<ProjectSubscriptionPermission>>();
			if (!m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.containsKey(refCustomerID))
				m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<ProjectSubscriptionPermission>());
			m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

	/**
	 * Empty sets and an empty map are pruned to null, which lets this method and
	 * getAndClearUnloadedCustomerRefs treat null as nothing pending.
	 */
	private void removeUnloadedCustomerRef(final int refCustomerID)
	{
		if (refCustomerID == 0)
			return;
		// The unlocked null check is a fast path only; the test is repeated under the lock because
		// another thread may null the map in between.
		if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs == null)
			return;
		synchronized(ProjectSubscriptionPermission.class)
		{
			if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs != null && m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.get(refCustomerID).remove(this);
				if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.get(refCustomerID).isEmpty())
					m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.remove(refCustomerID);
				if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.isEmpty())
					m_dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs = null;
			}
		}
	}
	/**
	 * Get all references to the given Customer and clear them from the unloaded objects
	 * collection. This method handles linking the given object and the referring objects.
	 * @param loadedCustomer the loaded Customer.
	 */
	static /*package*/ Collection<ProjectSubscriptionPermission> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
	{
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized(ProjectSubscriptionPermission.class)
		{
			if (!(dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs != null && dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.containsKey(loadedCustomerID)))
				return new LinkedHashSet<ProjectSubscriptionPermission>();
			Set<ProjectSubscriptionPermission> refProjectSubscriptionPermissions = dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.remove(loadedCustomerID);
			if (dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs.isEmpty())
				dataAccess.s_ProjectSubscriptionPermissionUnloadedCustomerRefs = null;
			// Assigns the field directly instead of calling setCustomer, so no modified flag or
			// back-reference changes here. The returned set lets the caller do the linking on the
			// Customer's side.
			for (ProjectSubscriptionPermission currProjectSubscriptionPermission : refProjectSubscriptionPermissions)
				currProjectSubscriptionPermission.m_customer = loadedCustomer;
			return refProjectSubscriptionPermissions;
		}
	}

	@Override
	public int getObjectID()
	{ return getID(); }
	
	@Override
	public void setObjectID(final int id)
	{ setID(id); }

	/**
	 * An m_id of 0 means no real ID has been assigned yet, so the temporary ID stands in; equals
	 * and getIDString both rely on this.
	 */
	public int getID()
	{
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}

	public void setID(final int newValue)
	{
		// Untracking under the old key and tracking again under the new ID keeps the lookup keyed
		// by the current ID. It applies only while no positive ID is held or when the ID changes.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// With a negative temporary ID and no positive m_id, receiving a positive ID is not
		// counted as an edit; e.g. temp -5, m_id 0, setID(42) leaves m_idModified as it was.
		if (!(newValue > 0 && m_objectTempID < 0) || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// m_objectIDLatch is counted down only once a positive ID is held; a zero or negative ID
		// does not release it.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		// Runs after m_id is assigned so the object is tracked under its current ID.
		trackObject();
	}

	public int getProjectID()
	{
		if (m_project != null)
			return m_project.getID();
		return m_projectId;
	}
	/**
	 * Set/link the ID for the referenced Project. Marks the object modified.
	 * @param newValue the Project ID
	*/
	public void setProjectID(final int newValue)
	{
		// Same scheme as setCustomerID: recompute the flag unless this is a temporary-to-real
		// swap, detach from the old Project, move the pending entry, then store both fields.
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		if (!(newValue > 0 && m_projectId < 0 && newObj == m_project))
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		if (m_project != null && m_project != newObj)
			m_project.removeRefProjectSubscriptionPermission(this);	
		if (newValue != m_projectId)
			removeUnloadedProjectRef(m_projectId);
		if (newObj != null)
		{
			newObj.addRefProjectSubscriptionPermission(this);
			removeUnloadedProjectRef(newValue);
		}
		else
			addUnloadedProjectRef(newValue);
		m_project = newObj;
		m_projectId = newValue;
	}
    /**
     * Get the referenced Project, or null if it is not loaded.
     */
	public Project getProject()
	{
		if (m_project != null)
			return m_project;
		return null;
	}
    /**
     * Set the referenced Project.
     * @param newValue the Project to reference, or null.
     */
	public void setProject(Project newValue)
	{
		// Null maps to ID 0, which leaves no pending entry, matching setCustomer.
		int newID = (newValue != null) ?  newValue.getID() : 0;
		if (!(newID > 0 && m_projectId < 0 && newValue == m_project))
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		if (m_project != null && m_project != newValue)
			m_project.removeRefProjectSubscriptionPermission(this);	
		if (m_projectId != newID)
			removeUnloadedProjectRef(m_projectId);
		m_projectId = newID;
		if (newValue != null)
		{
			newValue.addRefProjectSubscriptionPermission(this);
			removeUnloadedProjectRef(newID);
		}
		else
			addUnloadedProjectRef(newID);
		m_project = newValue;
	}
	/**
	 * Add the reference to the given ProjectSubscriptionPermission that refers to the not-yet-loaded Project to the list of
	 * unloaded references for the Project.
	 * @param refProjectID the ID for the Project to create a reference for.
	 */
	/*package*/ void addUnloadedProjectRef(final int refProjectID)
	{
		// Same pending-map handling as addUnloadedCustomerRef, but for Project links and the
		// Project map in DataAccess; the class lock is shared with the other two maps.
		m_project = null;
		if (refProjectID == 0)
			return;
		if (!isPrimaryObject())
			return;
		synchronized(ProjectSubscriptionPermission.class)
		{
			if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs == null)
				m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs = new HashMap<Integer, Set<ProjectSubscriptionPermission>>();
			if (!m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.containsKey(refProjectID))
				m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<ProjectSubscriptionPermission>());
			m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}

	/**
	 * Prunes empty sets and the empty map to null, so the fast-path null check stays valid.
	 */
	private void removeUnloadedProjectRef(final int refProjectID)
	{
		if (refProjectID == 0)
			return;
		if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs == null)
			return;
		synchronized(ProjectSubscriptionPermission.class)
		{
			if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs != null && m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.containsKey(refProjectID))
			{
				m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.get(refProjectID).remove(this);
				if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.get(refProjectID).isEmpty())
					m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.remove(refProjectID);
				if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.isEmpty())
					m_dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs = null;
			}
		}
	}
	/**
	 * Get all references to the given Project and clear them from the unloaded objects
	 * collection. This method handles linking the given object and the referring objects.
	 * @param loadedProject the loaded Project.
	 */
	static /*package*/ Collection<ProjectSubscriptionPermission> getAndClearUnloadedProjectRefs(Project loadedProject)
	{
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();
		synchronized(ProjectSubscriptionPermission.class)
		{
			if (!(dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs != null && dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.containsKey(loadedProjectID)))
				return new LinkedHashSet<ProjectSubscriptionPermission>();
			// Removes the whole entry, then points each waiting object at the loaded Project
			// without touching modified flags.
			Set<ProjectSubscriptionPermission> refProjectSubscriptionPermissions = dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.remove(loadedProjectID);
			if (dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs.isEmpty())
				dataAccess.s_ProjectSubscriptionPermissionUnloadedProjectRefs = null;
			for (ProjectSubscriptionPermission currProjectSubscriptionPermission : refProjectSubscriptionPermissions)
				currProjectSubscriptionPermission.m_project = loadedProject;
			return refProjectSubscriptionPermissions;
		}
	}

	public int getUserGroupID()
	{
		if (m_userGroup != null)
			return m_userGroup.getID();
		return m_userGroupId;
	}
	/**
	 * Set/link the ID for the referenced UserGroup. Marks the object modified.
	 * @param newValue the UserGroup ID
	*/
	public void setUserGroupID(final int newValue)
	{
		// Follows the same steps as setCustomerID and setProjectID, using the UserGroup map in
		// DataAccess.
		UserGroup newObj = m_dataAccess.findObject(UserGroup.class, newValue);
		if (!(newValue > 0 && m_userGroupId < 0 && newObj == m_userGroup))
			m_userGroupIdModified = checkModified(m_userGroupId, newValue, m_userGroupIdModified);
		if (m_userGroup != null && m_userGroup != newObj)
			m_userGroup.removeRefProjectSubscriptionPermission(this);	
		if (newValue != m_userGroupId)
			removeUnloadedUserGroupRef(m_userGroupId);
		if (newObj != null)
		{
			newObj.addRefProjectSubscriptionPermission(this);
			removeUnloadedUserGroupRef(newValue);
		}
		else
			addUnloadedUserGroupRef(newValue);
		m_userGroup = newObj;
		m_userGroupId = newValue;
	}
    /**
     * Get the referenced UserGroup, or null if it is not loaded.
     */
	public UserGroup getUserGroup()
	{
		if (m_userGroup != null)
			return m_userGroup;
		return null;
	}
    /**
     * Set the referenced UserGroup.
     * @param newValue the UserGroup to reference, or null.
     */
	public void setUserGroup(UserGroup newValue)
	{
		// A null UserGroup is stored as ID 0, which never creates a pending entry.
		int newID = (newValue != null) ?  newValue.getID() : 0;
		if (!(newID > 0 && m_userGroupId < 0 && newValue == m_userGroup))
			m_userGroupIdModified = checkModified(m_userGroupId, newID, m_userGroupIdModified);
		if (m_userGroup != null && m_userGroup != newValue)
			m_userGroup.removeRefProjectSubscriptionPermission(this);	
		if (m_userGroupId != newID)
			removeUnloadedUserGroupRef(m_userGroupId);
		m_userGroupId = newID;
		if (newValue != null)
		{
			newValue.addRefProjectSubscriptionPermission(this);
			removeUnloadedUserGroupRef(newID);
		}
		else
			addUnloadedUserGroupRef(newID);
		m_userGroup = newValue;
	}
	/**
	 * Add the reference to the given ProjectSubscriptionPermission that refers to the not-yet-loaded UserGroup to the list of
	 * unloaded references for the UserGroup.
	 * @param refUserGroupID the ID for the UserGroup to create a reference for.
	 */
	/*package*/ void addUnloadedUserGroupRef(final int refUserGroupID)
	{
		// Resets m_userGroup even on early return; for a non-primary object or ID 0 nothing is
		// filed.
		m_userGroup = null;
		if (refUserGroupID == 0)
			return;
		if (!isPrimaryObject())
			return;
		synchronized(ProjectSubscriptionPermission.class)
		{
			if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs == null)
				m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs = new HashMap<Integer, Set<ProjectSubscriptionPermission>>();
			if (!m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.containsKey(refUserGroupID))
				m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.put(refUserGroupID, new LinkedHashSet<ProjectSubscriptionPermission>());
			m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.get(refUserGroupID).add(this);
		}
	}

	/**
	 * The double null check matches removeUnloadedCustomerRef: an unlocked fast path, then a
	 * recheck under the shared class lock.
	 */
	private void removeUnloadedUserGroupRef(final int refUserGroupID)
	{
		if (refUserGroupID == 0)
			return;
		if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs == null)
			return;
		synchronized(ProjectSubscriptionPermission.class)
		{
			if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs != null && m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.containsKey(refUserGroupID))
			{
				m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.get(refUserGroupID).remove(this);
				if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.get(refUserGroupID).isEmpty())
					m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.remove(refUserGroupID);
				if (m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.isEmpty())
					m_dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs = null;
			}
		}
	}
	/**
	 * Get all references to the given UserGroup and clear them from the unloaded objects
	 * collection. This method handles linking the given object and the referring objects.
	 * @param loadedUserGroup the loaded UserGroup.
	 */
	static /*package*/ Collection<ProjectSubscriptionPermission> getAndClearUnloadedUserGroupRefs(UserGroup loadedUserGroup)
	{
		int loadedUserGroupID = loadedUserGroup.getID();
		DataAccess dataAccess = loadedUserGroup.getDataAccess();
		synchronized(ProjectSubscriptionPermission.class)
		{
			if (!(dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs != null && dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.containsKey(loadedUserGroupID)))
				return new LinkedHashSet<ProjectSubscriptionPermission>();
			// Removing the entry under the lock means each pending object is handed out once, even
			// if two threads load the same UserGroup.
			Set<ProjectSubscriptionPermission> refProjectSubscriptionPermissions = dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.remove(loadedUserGroupID);
			if (dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs.isEmpty())
				dataAccess.s_ProjectSubscriptionPermissionUnloadedUserGroupRefs = null;
			for (ProjectSubscriptionPermission currProjectSubscriptionPermission : refProjectSubscriptionPermissions)
				currProjectSubscriptionPermission.m_userGroup = loadedUserGroup;
			return refProjectSubscriptionPermissions;
		}
	}


	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	@Override
	public String toString()
	{
		// Falls back to "<unnamed>" until setUIDisplay supplies text.
		return (m_uiDisplay != null) ? m_uiDisplay : "<unnamed>";
	}
	/**
	 * Restores every link from the stored IDs: a missing direct reference is looked up by ID, a
	 * found target gets a back-reference, and otherwise the ID is filed as pending; ID 0 files
	 * nothing. Non-primary copies are skipped.
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
			return;
		if (m_customer == null)
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		if (m_customer != null)
			m_customer.addRefProjectSubscriptionPermission(this);
		else
			addUnloadedCustomerRef(m_customerId);

		if (m_project == null)
			m_project = m_dataAccess.findObject(Project.class, m_projectId);
		if (m_project != null)
			m_project.addRefProjectSubscriptionPermission(this);
		else
			addUnloadedProjectRef(m_projectId);

		if (m_userGroup == null)
			m_userGroup = m_dataAccess.findObject(UserGroup.class, m_userGroupId);
		if (m_userGroup != null)
			m_userGroup.addRefProjectSubscriptionPermission(this);
		else
			addUnloadedUserGroupRef(m_userGroupId);
	}

	/**
	 * Reverses trackReferences for all three links but keeps the ID fields, so a later
	 * trackReferences can rebuild the same links.
	 */
	@Override
	public void untrackReferences(final boolean unloadingObject)
	{
		if (!isPrimaryObject())
			return;
		if (m_customer != null)
	    {
	    	m_customer.removeRefProjectSubscriptionPermission(this);
	    	m_customer = null;
	    }
		removeUnloadedCustomerRef(m_customerId);

		if (m_project != null)
	    {
	    	m_project.removeRefProjectSubscriptionPermission(this);
	    	m_project = null;
	    }
		removeUnloadedProjectRef(m_projectId);

		if (m_userGroup != null)
	    {
	    	m_userGroup.removeRefProjectSubscriptionPermission(this);
	    	m_userGroup = null;
	    }
		removeUnloadedUserGroupRef(m_userGroupId);

	}

	@Override
	protected void deleteCascade()
    { /* nothing */ }

    
	/**
	 * Compare this object to the given unique ID.
	 * @param uniqueID the ID to be compared to this object's ID.
	 * @return true if the IDs match, false otherwise.
	*/
	@Override
	public boolean equals(final int uniqueID)
	{
		if (matchObjectID(uniqueID))
			return true;
		return false;
	}
	/**
	 * Compare two objects by ID or temporary ID.
	 * @param thatObject the object to be compared to this object.
	 * @return true if the objects have matching IDs, false otherwise.
	 */
	@Override
	public boolean equals(final Object thatObject)
	{
		if (this == thatObject) 
			return true;
		if (!(thatObject instanceof ProjectSubscriptionPermission)) 
			return false;
		ProjectSubscriptionPermission aObject = (ProjectSubscriptionPermission)thatObject;
		// A match on either the other object's current ID or its temporary ID counts, so a copy
		// whose ID has just been replaced can still match.
		if (!(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())))
			return false;
		return true;
	}
	
	/**
	 * A constant hash does not change when the ID changes from temporary to real, so it stays
	 * consistent with the ID-based equals.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}
	/**
	 * Each reference is checked on its own, so one call can update several links; the result is
	 * true if any matched. E.g. Project, temp -7, new "120" with m_projectId -7 calls
	 * setProjectID(120), which relinks to the Project found under 120.
	 */
	@Override
	public boolean updateObjectID(final Class<? extends DataObject> objectType, final int objectTempID, final String objectNewID) 
	{
		boolean updatedObjectID = false;
		if (objectType.equals(Customer.class) && m_customerId == objectTempID)
		{
			setCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Project.class) && m_projectId == objectTempID)
		{
			setProjectID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(UserGroup.class) && m_userGroupId == objectTempID)
		{
			setUserGroupID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The snapshot in m_beforeChangedClone gets the same replacement, then
		// untrackReferences(false) is called on it, because its setters may have registered it
		// with targets.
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
		// The clone is built from the primary, then filled from this object including IDs;
		// fromProjectSubscriptionPermission marks every field modified unless this object is the
		// clone's primary.
		ProjectSubscriptionPermission cloneObj = new ProjectSubscriptionPermission((ProjectSubscriptionPermission)m_primaryObject);
		cloneObj.fromProjectSubscriptionPermission(this, true);
		return cloneObj;
	}
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromProjectSubscriptionPermission((ProjectSubscriptionPermission)importObj, true);
	}
	
	public void fromProjectSubscriptionPermission(ProjectSubscriptionPermission importObj, boolean copyIDs)
	{
		// Each link goes through its setter so back-references and pending entries follow. The
		// flag is then overwritten with the source's, because the setter's checkModified would
		// reflect the copy itself.
		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;
		if (copyIDs)
		{
			// The temporary ID is copied directly, while setID runs only for a positive ID; when
			// the source has no real ID, getID returns its temporary ID, which is not passed to
			// setID.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setProjectID(importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;
		setUserGroupID(importObj.getUserGroupID());
		m_userGroupIdModified = importObj.m_userGroupIdModified;
		
		// Importing from any object other than this one's primary marks every field modified, so
		// it is sent in full.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}
	
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// On the first receipt m_newObject is raised for the import and cleared at the end.
		if (!m_hasBeenReceived)
			m_newObject = true;
		// Only a positive ID is applied, and only fields present in the message are applied, so a
		// partial message leaves the other links as they were.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		if (importObj.contains("CustomerID"))
			setCustomerID(importObj.getInt("CustomerID"));
		if (importObj.contains("ProjectID"))
			setProjectID(importObj.getInt("ProjectID"));
		if (importObj.contains("UserGroupID"))
			setUserGroupID(importObj.getInt("UserGroupID"));
		// Called after all IDs are applied so each link is resolved once against its final ID.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Writes the stored m_ ID fields, not getCustomerID() and the other getters, and only
		// fields whose flag is set.
		if (m_customerIdModified)
			exportObj.putInt("CustomerID", m_customerId);
		if (m_idModified)
		{
			// TempID is sent next to ID whenever the ID is flagged, so the receiver gets both the
			// temporary and the real key.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_projectIdModified)
			exportObj.putInt("ProjectID", m_projectId);
		if (m_userGroupIdModified)
			exportObj.putInt("UserGroupID", m_userGroupId);
	}
	
}
