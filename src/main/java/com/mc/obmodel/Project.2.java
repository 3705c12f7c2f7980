package com.mc.obmodel;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class Project extends DataCollection {
	private String m_guid = null;
	private boolean m_guidModified;
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_is50Compatible = false;
	private boolean m_is50CompatibleModified;
	private boolean m_isCertificationProgram = false;
	private boolean m_isCertificationProgramModified;
	private boolean m_isCleanup = false;
	private boolean m_isCleanupModified;
	private boolean m_isDeleted = false;
	private boolean m_isDeletedModified;
	private boolean m_isInitialized = false;
	private boolean m_isInitializedModified;
	private boolean m_isManagedExternally = false;
	private boolean m_isManagedExternallyModified;
	private boolean m_isShared = false;
	private boolean m_isSharedModified;
	/**
	 * New objects start stamped with their creation time.
	 */
	private Date m_lastModified = new Date(System.currentTimeMillis());
	private boolean m_lastModifiedModified;
	private String m_name = null;
	private boolean m_nameModified;
	private int m_owningMuserId = 0;
	private boolean m_owningMuserIdModified;
	private Muser m_owningMuser = null;
	private int m_owningUserGroupId = 0;
	private boolean m_owningUserGroupIdModified;
	private UserGroup m_owningUserGroup = null;
	private int m_projectManagerMuserWid = 0;
	private boolean m_projectManagerMuserWidModified;
	private Muser m_projectManagerMuser = null;
	private int m_qaLeadMuserWid = 0;
	private Muser m_qaLeadMuser = null;

	/**
	 * Values longer than 64 characters are truncated rather than rejected.
	 */
	public void setGuid(String newValue) {
		if ((newValue != null) && (newValue.length() > 64)) {
			newValue = newValue.substring(0, 64);
		}
		m_guidModified = checkModified(m_guid, newValue, m_guidModified);
		m_guid = newValue;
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
	 * Zero means no ID has been assigned yet, so the temporary ID stands in for it.
	 */
	public int getID() {
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}

	/**
	 * Ties this object to its numeric ID. The object is untracked while it still has no positive
	 * ID and tracked again after the ID is assigned, so the tracking entry is kept under the
	 * current ID.
	 */
	public void setID(int newValue) {
		if (m_id <= 0)
			unTrackObject();
		// Marking is skipped only when a positive ID replaces a non-positive one while
		// m_objectTempID is negative. For example, replacing temp ID -5 with stored ID 42 does not
		// flag the field.
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// Only a positive ID releases threads waiting on m_objectIDLatch; assigning zero or a
		// negative value never counts it down.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}

	public boolean getIs50Compatible() {
		return m_is50Compatible;
	}

	public void setIs50Compatible(boolean newValue) {
		m_is50CompatibleModified = checkModified(m_is50Compatible, newValue, m_is50CompatibleModified);
		m_is50Compatible = newValue;
	}

	public boolean getIsCertificationProgram() {
		return m_isCertificationProgram;
	}

	public void setIsCertificationProgram(boolean newValue) {
		m_isCertificationProgramModified = checkModified(m_isCertificationProgram, newValue,
				m_isCertificationProgramModified);
		m_isCertificationProgram = newValue;
	}

	public boolean getIsCleanup() {
		return m_isCleanup;
	}

	public void setIsCleanup(boolean newValue) {
		m_isCleanupModified = checkModified(m_isCleanup, newValue, m_isCleanupModified);
		m_isCleanup = newValue;
	}

	@Override
	public boolean getIsDeleted() {
		return m_isDeleted;
	}

	public void setIsDeleted(boolean newValue) {
		m_isDeletedModified = checkModified(m_isDeleted, newValue, m_isDeletedModified);
		m_isDeleted = newValue;
		// The cascade runs whenever the flag counts as modified after the check, passing the new
		// value on.
		if (m_isDeletedModified)
			isDeleteCascade(newValue);
	}

	public boolean getIsInitialized() {
		return m_isInitialized;
	}

	public void setIsInitialized(boolean newValue) {
		m_isInitializedModified = checkModified(m_isInitialized, newValue, m_isInitializedModified);
		m_isInitialized = newValue;
	}

	public boolean getIsManagedExternally() {
		return m_isManagedExternally;
	}

	public void setIsManagedExternally(boolean newValue) {
		m_isManagedExternallyModified = checkModified(m_isManagedExternally, newValue, m_isManagedExternallyModified);
		m_isManagedExternally = newValue;
	}

	public boolean getIsShared() {
		return m_isShared;
	}

	public void setIsShared(boolean newValue) {
		m_isSharedModified = checkModified(m_isShared, newValue, m_isSharedModified);
		m_isShared = newValue;
	}

	/**
	 * java.sql.Date is mutable, so a copy is returned to keep callers from changing the stored
	 * timestamp.
	 */
	public Date getLastModified() {
		if (m_lastModified != null) {
			return (Date) m_lastModified.clone();
		}
		return null;
	}

	/**
	 * Stamps the current time. The caller decides whether that counts as a modification.
	 */
	protected void setLastModified(boolean checkModified) {
		setLastModified(new Date(new java.util.Date().getTime()), checkModified);
	}

	public String getLastModifiedString() {
		return m_lastModified.toString();
	}

	protected void setLastModified(Date newValue) {
		setLastModified(newValue, true);
	}

	/**
	 * With checkModified false, the value is replaced without touching the modified flag, e.g.
	 * when loading stored data.
	 */
	protected void setLastModified(Date newValue, boolean checkModified) {
		if (checkModified) {
			m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
		}
		m_lastModified = newValue;
	}

	@Override
	public String getName() {
		return m_name;
	}

	/**
	 * Names longer than 200 characters are truncated rather than rejected.
	 */
	public void setName(String newValue) {
		if ((newValue != null) && (newValue.length() > 200)) {
			newValue = newValue.substring(0, 200);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * Prefers the loaded user's own ID, because that ID can change from temporary to stored after
	 * this reference was set.
	 */
	public int getOwningMuserID() {
		if (m_owningMuser != null)
			return m_owningMuser.getID();
		return m_owningMuserId;
	}

	/**
	 * The order matters: detach from the old user and its pending entry first, then attach to the
	 * new one. The fields are written last because the unloaded-ref helpers clear m_owningMuser.
	 */
	public void setOwningMuserID(int newValue) {
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		// Not flagged only when a positive ID resolves to the same user while the old ID was
		// negative, i.e. a temp ID turning into the stored ID of the same user.
		if ((newValue <= 0) || (m_owningMuserId >= 0) || (newObj != m_owningMuser)) {
			m_owningMuserIdModified = checkModified(m_owningMuserId, newValue, m_owningMuserIdModified);
		}
		if ((m_owningMuser != null) && (m_owningMuser != newObj))
			m_owningMuser.removeRefOwningProject(this);
		// The new ID is dropped from the pending map too when it resolves, so a user is never both
		// attached and pending.
		if (newValue != m_owningMuserId)
			removeUnloadedOwningMuserRef(m_owningMuserId);
		if (newObj != null) {
			newObj.addRefOwningProject(this);
			removeUnloadedOwningMuserRef(newValue);
		} else {
			// An unresolved ID is queued until that user loads; ID 0 queues nothing.
			addUnloadedOwningMuserRef(newValue);
		}
		m_owningMuser = newObj;
		m_owningMuserId = newValue;
	}

	public Muser getOwningMuser() {
		if (m_owningMuser != null)
			return m_owningMuser;
		return null;
	}

	/**
	 * A null user is stored as ID 0, which clears the reference and registers no pending entry.
	 */
	public void setOwningMuser(Muser newValue) {
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if ((newID <= 0) || (m_owningMuserId >= 0) || (newValue != m_owningMuser)) {
			m_owningMuserIdModified = checkModified(m_owningMuserId, newID, m_owningMuserIdModified);
		}
		if ((m_owningMuser != null) && (m_owningMuser != newValue))
			m_owningMuser.removeRefOwningProject(this);
		if (m_owningMuserId != newID)
			removeUnloadedOwningMuserRef(m_owningMuserId);
		// The ID is written before the pending entry is added, and m_owningMuser is written last,
		// since addUnloadedOwningMuserRef resets it to null.
		m_owningMuserId = newID;
		if (newValue != null) {
			newValue.addRefOwningProject(this);
			removeUnloadedOwningMuserRef(newID);
		} else {
			addUnloadedOwningMuserRef(newID);
		}
		m_owningMuser = newValue;
	}
	
	/**
	 * Records this project as waiting for the user with the given ID to load. The map lives on
	 * this project's DataAccess and is keyed by that ID.
	 */
	void addUnloadedOwningMuserRef(int refMuserID) {
		m_owningMuser = null;
		if (refMuserID == 0)
			return;
		// Only primary objects are queued; other copies keep just the ID.
		if (isPrimaryObject() == false)
			return;
		// The lock is on Project.class, so it is shared by every DataAccess instance and by all
		// three pending maps.
		synchronized (Project.class) {
			if (m_dataAccess.s_ProjectUnloadedOwningMuserRefs == null)
				m_dataAccess.s_ProjectUnloadedOwningMuserRefs = new HashMap<Integer, Set<Project>>();
			if (m_dataAccess.s_ProjectUnloadedOwningMuserRefs.containsKey(refMuserID) == false)
				m_dataAccess.s_ProjectUnloadedOwningMuserRefs.put(refMuserID, new LinkedHashSet<Project>());
			// LinkedHashSet keeps registration order and ignores a project that is already queued
			// under the same ID.
			m_dataAccess.s_ProjectUnloadedOwningMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * The unsynchronized null test only skips taking the lock. The test is repeated inside the
	 * lock because the map can be set to null concurrently.
	 */
	private void removeUnloadedOwningMuserRef(int refMuserID) {
		if (refMuserID == 0)
			return;
		if (m_dataAccess.s_ProjectUnloadedOwningMuserRefs == null)
			return;
		synchronized (Project.class) {
			if ((m_dataAccess.s_ProjectUnloadedOwningMuserRefs != null)
					&& (m_dataAccess.s_ProjectUnloadedOwningMuserRefs.containsKey(refMuserID))) {
				m_dataAccess.s_ProjectUnloadedOwningMuserRefs.get(refMuserID).remove(this);
				// Empty sets and an empty map are discarded, so the next add recreates them
				// lazily.
				if (m_dataAccess.s_ProjectUnloadedOwningMuserRefs.get(refMuserID).isEmpty())
					m_dataAccess.s_ProjectUnloadedOwningMuserRefs.remove(Integer.valueOf(refMuserID));
				if (m_dataAccess.s_ProjectUnloadedOwningMuserRefs.isEmpty())
					m_dataAccess.s_ProjectUnloadedOwningMuserRefs = null;
			}
		}
	}
	
	/**
	 * Called when a user finishes loading. It takes every project waiting on that user's ID and
	 * points them at the loaded object. When none are waiting it returns a new empty set.
	 */
	static Collection<Project> getAndClearUnloadedOwningMuserRefs(Muser loadedMuser) {
		Project currProject;
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized (Project.class) {
			if ((dataAccess.s_ProjectUnloadedOwningMuserRefs == null)
					|| (dataAccess.s_ProjectUnloadedOwningMuserRefs.containsKey(loadedMuserID) == false)) {
				return new LinkedHashSet<Project>();
			} else {
				Set<Project> refProjects = dataAccess.s_ProjectUnloadedOwningMuserRefs.remove(Integer.valueOf(loadedMuserID));
				if (dataAccess.s_ProjectUnloadedOwningMuserRefs.isEmpty())
					dataAccess.s_ProjectUnloadedOwningMuserRefs = null;
				Iterator<Project> itCurrProject = refProjects.iterator();
				while (itCurrProject.hasNext()) {
					currProject = itCurrProject.next();
					// Assigns the field directly, bypassing the setter, so neither the modified
					// flag nor the user's back-references change here.
					currProject.m_owningMuser = loadedMuser;
				}
				// The caller receives the removed set itself; it is no longer held in the map.
				return refProjects;
			}
		}
	}

	public int getOwningUserGroupID() {
		if (m_owningUserGroup != null)
			return m_owningUserGroup.getID();
		return m_owningUserGroupId;
	}

	/**
	 * Same steps and ordering as setOwningMuserID, applied to the owning user group.
	 */
	public void setOwningUserGroupID(int newValue) {
		UserGroup newObj = m_dataAccess.findObject(UserGroup.class, newValue);
		if ((newValue <= 0) || (m_owningUserGroupId >= 0) || (newObj != m_owningUserGroup)) {
			m_owningUserGroupIdModified = checkModified(m_owningUserGroupId, newValue, m_owningUserGroupIdModified);
		}
		if ((m_owningUserGroup != null) && (m_owningUserGroup != newObj))
			m_owningUserGroup.removeRefOwningProject(this);
		if (newValue != m_owningUserGroupId)
			removeUnloadedOwningUserGroupRef(m_owningUserGroupId);
		if (newObj != null) {
			newObj.addRefOwningProject(this);
			removeUnloadedOwningUserGroupRef(newValue);
		} else {
			addUnloadedOwningUserGroupRef(newValue);
		}
		m_owningUserGroup = newObj;
		m_owningUserGroupId = newValue;
	}

	public UserGroup getOwningUserGroup() {
		if (m_owningUserGroup != null)
			return m_owningUserGroup;
		return null;
	}

	public void setOwningUserGroup(UserGroup newValue) {
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if ((newID <= 0) || (m_owningUserGroupId >= 0) || (newValue != m_owningUserGroup)) {
			m_owningUserGroupIdModified = checkModified(m_owningUserGroupId, newID, m_owningUserGroupIdModified);
		}
		if ((m_owningUserGroup != null) && (m_owningUserGroup != newValue))
			m_owningUserGroup.removeRefOwningProject(this);
		if (m_owningUserGroupId != newID)
			removeUnloadedOwningUserGroupRef(m_owningUserGroupId);
		m_owningUserGroupId = newID;
		if (newValue != null) {
			newValue.addRefOwningProject(this);
			removeUnloadedOwningUserGroupRef(newID);
		} else {
			addUnloadedOwningUserGroupRef(newID);
		}
		m_owningUserGroup = newValue;
	}
	
	/**
	 * Same rules as addUnloadedOwningMuserRef, using the user-group pending map.
	 */
	void addUnloadedOwningUserGroupRef(int refUserGroupID) {
		m_owningUserGroup = null;
		if (refUserGroupID == 0)
			return;
		if (isPrimaryObject() == false)
			return;
		synchronized (Project.class) {
			if (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs == null)
				m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs = new HashMap<Integer, Set<Project>>();
			if (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.containsKey(refUserGroupID) == false)
				m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.put(refUserGroupID, new LinkedHashSet<Project>());
			m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.get(refUserGroupID).add(this);
		}
	}

	private void removeUnloadedOwningUserGroupRef(int refUserGroupID) {
		if (refUserGroupID == 0)
			return;
		if (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs == null)
			return;
		synchronized (Project.class) {
			if ((m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs != null)
					&& (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.containsKey(refUserGroupID))) {
				m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.get(refUserGroupID).remove(this);
				if (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.get(refUserGroupID).isEmpty())
					m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.remove(Integer.valueOf(refUserGroupID));
				if (m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs.isEmpty())
					m_dataAccess.s_ProjectUnloadedOwningUserGroupRefs = null;
			}
		}
	}
	
	/**
	 * Same as getAndClearUnloadedOwningMuserRefs, for projects waiting on a user group.
	 */
	static Collection<Project> getAndClearUnloadedOwningUserGroupRefs(UserGroup loadedUserGroup) {
		Project currProject;
		int loadedUserGroupID = loadedUserGroup.getID();
		DataAccess dataAccess = loadedUserGroup.getDataAccess();
		synchronized (Project.class) {
			if ((dataAccess.s_ProjectUnloadedOwningUserGroupRefs == null)
					|| (dataAccess.s_ProjectUnloadedOwningUserGroupRefs.containsKey(loadedUserGroupID) == false)) {
				return new LinkedHashSet<Project>();
			} else {
				Set<Project> refProjects = dataAccess.s_ProjectUnloadedOwningUserGroupRefs.remove(Integer.valueOf(loadedUserGroupID));
				if (dataAccess.s_ProjectUnloadedOwningUserGroupRefs.isEmpty())
					dataAccess.s_ProjectUnloadedOwningUserGroupRefs = null;
				Iterator<Project> itCurrProject = refProjects.iterator();
				while (itCurrProject.hasNext()) {
					currProject = itCurrProject.next();
					currProject.m_owningUserGroup = loadedUserGroup;
				}
				return refProjects;
			}
		}
	}

	public int getProjectManagerMuserWID() {
		if (m_projectManagerMuser != null)
			return m_projectManagerMuser.getID();
		return m_projectManagerMuserWid;
	}

	/**
	 * Same steps and ordering as setOwningMuserID, applied to the project manager. It uses the
	 * project-manager back-reference calls.
	 */
	public void setProjectManagerMuserWID(int newValue) {
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		if ((newValue <= 0) || (m_projectManagerMuserWid >= 0) || (newObj != m_projectManagerMuser)) {
			m_projectManagerMuserWidModified = checkModified(m_projectManagerMuserWid, newValue,
					m_projectManagerMuserWidModified);
		}
		if ((m_projectManagerMuser != null) && (m_projectManagerMuser != newObj))
			m_projectManagerMuser.removeRefProjectManagerProject(this);
		if (newValue != m_projectManagerMuserWid)
			removeUnloadedProjectManagerMuserRef(m_projectManagerMuserWid);
		if (newObj != null) {
			newObj.addRefProjectManagerProject(this);
			removeUnloadedProjectManagerMuserRef(newValue);
		} else {
			addUnloadedProjectManagerMuserRef(newValue);
		}
		m_projectManagerMuser = newObj;
		m_projectManagerMuserWid = newValue;
	}

	public Muser getProjectManagerMuser() {
		if (m_projectManagerMuser != null)
			return m_projectManagerMuser;
		return null;
	}

	public void setProjectManagerMuser(Muser newValue) {
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if ((newID <= 0) || (m_projectManagerMuserWid >= 0) || (newValue != m_projectManagerMuser)) {
			m_projectManagerMuserWidModified = checkModified(m_projectManagerMuserWid, newID,
					m_projectManagerMuserWidModified);
		}
		if ((m_projectManagerMuser != null) && (m_projectManagerMuser != newValue))
			m_projectManagerMuser.removeRefProjectManagerProject(this);
		if (m_projectManagerMuserWid != newID)
			removeUnloadedProjectManagerMuserRef(m_projectManagerMuserWid);
		m_projectManagerMuserWid = newID;
		if (newValue != null) {
			newValue.addRefProjectManagerProject(this);
			removeUnloadedProjectManagerMuserRef(newID);
		} else {
			addUnloadedProjectManagerMuserRef(newID);
		}
		m_projectManagerMuser = newValue;
	}
	
	void addUnloadedProjectManagerMuserRef(int refMuserID) {
		m_projectManagerMuser = null;
		if (refMuserID == 0)
			return;
		if (isPrimaryObject() == false)
			return;
		synchronized (Project.class) {
			if (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs == null)
				m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs = new HashMap<Integer, Set<Project>>();
			if (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.containsKey(refMuserID) == false)
				m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.put(refMuserID, new LinkedHashSet<Project>());
			m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.get(refMuserID).add(this);
		}
	}

	private void removeUnloadedProjectManagerMuserRef(int refMuserID) {
		if (refMuserID == 0)
			return;
		if (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs == null)
			return;
		synchronized (Project.class) {
			if ((m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs != null)
					&& (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.containsKey(refMuserID))) {
				m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.get(refMuserID).remove(this);
				if (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.get(refMuserID).isEmpty())
					m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.remove(Integer.valueOf(refMuserID));
				if (m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.isEmpty())
					m_dataAccess.s_ProjectUnloadedProjectManagerMuserRefs = null;
			}
		}
	}
	
	/**
	 * Same as getAndClearUnloadedOwningMuserRefs, for projects waiting on a project manager.
	 */
	static Collection<Project> getAndClearUnloadedProjectManagerMuserRefs(Muser loadedMuser) {
		Project currProject;
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized (Project.class) {
			if ((dataAccess.s_ProjectUnloadedProjectManagerMuserRefs == null)
					|| (dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.containsKey(loadedMuserID) == false)) {
				return new LinkedHashSet<Project>();
			} else {
				Set<Project> refProjects = dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.remove(Integer.valueOf(loadedMuserID));
				if (dataAccess.s_ProjectUnloadedProjectManagerMuserRefs.isEmpty())
					dataAccess.s_ProjectUnloadedProjectManagerMuserRefs = null;
				Iterator<Project> itCurrProject = refProjects.iterator();
				while (itCurrProject.hasNext()) {
					currProject = itCurrProject.next();
					currProject.m_projectManagerMuser = loadedMuser;
				}
				return refProjects;
			}
		}
	}

	/**
	 * Prefers the loaded user's ID over the stored one, as for the other user references.
	 */
	public int getQaLeadMuserWID() {
		if (m_qaLeadMuser != null)
			return m_qaLeadMuser.getID();
		return m_qaLeadMuserWid;
	}
}
