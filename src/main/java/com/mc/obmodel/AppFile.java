/*
 * AppFile is a data record for a stored file: its name, extension, size, URL, raw bytes, block
 * count, block-table flag, timestamps and creator/updater IDs. Each field has a modified flag, so
 * toNetObject sends only changed fields and fromNetObject applies only the keys present. Each of
 * the three foreign keys (application, created-by and updated-by Muser) is kept as an int ID plus
 * an optional loaded object. When the target isn't loaded, the primary AppFile parks itself in a
 * per-DataAccess map keyed by that ID, and the target drains the map through the getAndClear
 * methods once it loads. AppFileBlocks pointing at this file are held in a lazily created reverse
 * set, which getAppFileBlocks and deleteCascade read.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The two non-copy constructors pass AbstractDataObjectKey.Type.INT to the superclass, so the
 * object key is the int ID returned by getID.
 */
public class AppFile extends DataObject {

	public AppFile(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public AppFile(DataAccess dataAccess, DataCollection parentCollection,
                     boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Copy constructor used by cloneDataObject, which passes m_primaryObject so the clone stays
	 * tied to the primary instance.
	 */
	public AppFile(AppFile primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Returns early when the object is already modified, new, or not the primary, so only the
		// first change to an existing primary object reaches super.markModified.
		if(isModifiedObject() || (isNewObject()) || !isPrimaryObject()) {
			return;
		}
		super.markModified(joinTransaction);
		if(!isReceivedObject()) {
		}
	}

	/**
	 * When set through setUIDisplay, toString returns this text instead of the name.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Raw foreign key, kept even while m_application is null; getApplicationID prefers the loaded
	 * object's ID when there is one.
	 */
	private int m_applicationId = 0;
	private boolean m_applicationIdModified;

	/**
	 * Loaded Application for m_applicationId, or null while that Application isn't loaded; while
	 * it is null, the primary object sits in the unloaded-reference map under m_applicationId.
	 */
	private Application m_application = null;

	/**
	 * Both timestamps default to the moment the object is constructed, so a new record has a
	 * creation and update time before anything is set.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified;

	private int m_createdByMuserId = 0;
	private boolean m_createdByMuserIdModified;

	private Muser m_createdByMuser = null;

	/**
	 * Held by reference: setData stores the caller's array and getData returns the same array
	 * without copying.
	 */
	private byte[] m_data = null;
	private boolean m_dataModified;

	private String m_extention = null;
	private boolean m_extentionModified;

	private int m_fileSize = 0;
	private boolean m_fileSizeModified;

	private String m_fileUrl = null;
	private boolean m_fileUrlModified;

	private int m_id = 0;
	private boolean m_idModified;

	private String m_name = null;
	private boolean m_nameModified;

	private int m_numBlocks = 0;
	private boolean m_numBlocksModified;

	private Date m_updatedAt = new Date(System.currentTimeMillis());
	private boolean m_updatedAtModified;

	private int m_updatedByMuserId = 0;
	private boolean m_updatedByMuserIdModified;

	private Muser m_updatedByMuser = null;

	private boolean m_useBlocksTable = false;
	private boolean m_useBlocksTableModified;

	@Override
	protected void markAllModifiedFlags() {
		m_applicationIdModified = true;
		m_createdAtModified = true;
		m_createdByMuserIdModified = true;
		m_dataModified = true;
		m_extentionModified = true;
		m_fileSizeModified = true;
		m_fileUrlModified = true;
		m_idModified = true;
		m_nameModified = true;
		m_numBlocksModified = true;
		m_updatedAtModified = true;
		m_updatedByMuserIdModified = true;
		m_useBlocksTableModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_applicationIdModified = false;
		m_createdAtModified = false;
		m_createdByMuserIdModified = false;
		m_dataModified = false;
		m_extentionModified = false;
		m_fileSizeModified = false;
		m_fileUrlModified = false;
		m_idModified = false;
		m_nameModified = false;
		m_numBlocksModified = false;
		m_updatedAtModified = false;
		m_updatedByMuserIdModified = false;
		m_useBlocksTableModified = false;
	}

	@Override
	public String getIDString() {
		// Convert ID to a string (should be not null)
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Convert back to an int
		setID(Integer.valueOf(newID));
	}

	/**
	 * Reads the ID from the loaded Application when one is linked, so a later ID change on that
	 * object shows here even before m_applicationId is rewritten.
	 */
	public int getApplicationID() {
		if(m_application != null) {
			return m_application.getID();
		}
		return m_applicationId;
	}

	/**
	 * The lookup comes first so the result can decide between a direct reverse link and a pending
	 * unloaded entry. The modified flag is left unchanged only when a negative stored ID is
	 * replaced by a positive one that resolves to the same linked object. For example,
	 * m_applicationId -3, newValue 42 and newObj == m_application keep the old flag.
	 */
	public void setApplicationID(int newValue) {
		Application newObj = m_dataAccess.findObject(Application.class, newValue);
		if(newValue <= 0 || m_applicationId >= 0 || newObj != m_application) {
			m_applicationIdModified = checkModified(m_applicationId, newValue, m_applicationIdModified);
		}
		// Detaches from the previously linked Application only if the target really changes, so
		// setting the same object again leaves its reverse link in place.
		if(m_application != null && m_application != newObj) {
			m_application.removeRefAppFile(this);
		}
		// Drops any pending entry under the old ID, since this object no longer waits for that
		// Application to load.
		if(newValue != m_applicationId) {
			removeUnloadedApplicationRef(m_applicationId);
		}
		// Either links to the found Application and clears any pending entry under the new ID, or
		// queues this object under the new ID until that Application loads.
		if(newObj != null) {
			newObj.addRefAppFile(this);
			removeUnloadedApplicationRef(newValue);
		} else {
			addUnloadedApplicationRef(newValue);
		}
		m_application = newObj;
		m_applicationId = newValue;
	}

	public Application getApplication() {
		if(m_application != null) {
			return m_application;
		}
		return null;
	}

	/**
	 * Object-based variant of setApplicationID: null maps to ID 0, and
	 * addUnloadedApplicationRef(0) then only clears m_application without queuing anything.
	 */
	public void setApplication(Application newValue) {
		int newID;
		if(newValue != null) { newID = newValue.getID(); } else { newID = 0; }
		if(newID <= 0 || m_applicationId >= 0 || newValue != m_application) {
			m_applicationIdModified = checkModified(m_applicationId, newID, m_applicationIdModified);
		}
		if(m_application != null && m_application != newValue) {
			m_application.removeRefAppFile(this);
		}
		if(m_applicationId != newID) {
			removeUnloadedApplicationRef(m_applicationId);
		}
		m_applicationId = newID;
		if(newValue != null) {
			newValue.addRefAppFile(this);
			removeUnloadedApplicationRef(newID);
		} else {
			addUnloadedApplicationRef(newID);
		}
		m_application = newValue;
	}

	/**
	 * Registers this AppFile as waiting for the Application with the given ID. ID 0 means no
	 * reference, and non-primary objects are never queued, so only primaries are later relinked.
	 * The map lives on the DataAccess but is guarded by the AppFile.class lock, which is shared
	 * across all DataAccess instances. The LinkedHashSet keeps insertion order and holds each
	 * AppFile at most once by equals, which matches on ID or temp ID.
	 */
	void addUnloadedApplicationRef(int refApplicationID) {
		m_application = null;
		if(refApplicationID == 0) { return; }
		if(!isPrimaryObject()) { return; }
		synchronized(AppFile.class) {
			if(m_dataAccess.s_AppFileUnloadedApplicationRefs == null) {
				m_dataAccess.s_AppFileUnloadedApplicationRefs = new HashMap<>();
			}
			if(!m_dataAccess.s_AppFileUnloadedApplicationRefs.containsKey(refApplicationID)) {
				m_dataAccess.s_AppFileUnloadedApplicationRefs.put(refApplicationID, new LinkedHashSet<>());
			}
			m_dataAccess.s_AppFileUnloadedApplicationRefs.get(refApplicationID).add(this);
		}
	}

	/**
	 * The unlocked null test is only a quick exit; the check is repeated under the lock because
	 * another thread may have cleared the map in between.
	 */
	private void removeUnloadedApplicationRef(int refApplicationID) {
		if(refApplicationID == 0) { return; }
		// Just return if there is no map
		if(m_dataAccess.s_AppFileUnloadedApplicationRefs == null) { return; }
		synchronized(AppFile.class) {
			if(m_dataAccess.s_AppFileUnloadedApplicationRefs == null) { return; }
			// If this object and application is in the map we may need to remove, if there are no
			// other objects that reference remove from the map
			if(m_dataAccess.s_AppFileUnloadedApplicationRefs.containsKey(refApplicationID)) {
				// Empty sets are removed and an empty map is set back to null, so a null map
				// always means no AppFile is waiting on any Application.
				m_dataAccess.s_AppFileUnloadedApplicationRefs.get(refApplicationID).remove(this);
				if(m_dataAccess.s_AppFileUnloadedApplicationRefs.get(refApplicationID).isEmpty()) {
					m_dataAccess.s_AppFileUnloadedApplicationRefs.remove(refApplicationID);
				}
				if(m_dataAccess.s_AppFileUnloadedApplicationRefs.isEmpty()) {
					m_dataAccess.s_AppFileUnloadedApplicationRefs = null;
				}
			}
		}
	}

	/**
	 * Called with an Application that has just become available. It removes the set queued under
	 * that Application's current ID, points each waiting AppFile's m_application at it, and
	 * returns those files. An empty set is returned when nothing waits.
	 */
	static Collection<AppFile> getAndClearUnloadedApplicationRefs(Application loadedApplication) {
		int loadedApplicationID = loadedApplication.getID();
		DataAccess dataAccess = loadedApplication.getDataAccess();
		synchronized(AppFile.class) {
			// Shouldn't come in here when there are no unloaded references to get
			if(dataAccess.s_AppFileUnloadedApplicationRefs == null || !dataAccess.s_AppFileUnloadedApplicationRefs.containsKey(loadedApplicationID)) { return new LinkedHashSet<>(); }
			Set<AppFile> refAppFiles = dataAccess.s_AppFileUnloadedApplicationRefs.remove(loadedApplicationID);
			// Check if the map is now empty, set to null
			if(dataAccess.s_AppFileUnloadedApplicationRefs.isEmpty()) {
				dataAccess.s_AppFileUnloadedApplicationRefs = null;
			}
			// Return the collection of AppFile that are now clear to reference the loaded object
			for(AppFile currAppFile : refAppFiles) {
				currAppFile.m_application = loadedApplication;
			}
			return refAppFiles;
		}
	}

	/**
	 * Returns a copy so callers can't change the stored date, though setCreatedAt stores the
	 * caller's instance as given.
	 */
	public Date getCreatedAt() {
		if(m_createdAt != null) {
			return (Date) m_createdAt.clone();
		}
		return null;
		
	}

	/**
	 * Stamps the current time; since the field is a java.sql.Date, getCreatedAtString shows only
	 * the yyyy-mm-dd part.
	 */
	public void setCreatedAt() {
		setCreatedAt(new Date(new java.util.Date().getTime()));
	}

	public String getCreatedAtString() {
		if(m_createdAt == null) { return null; }
		return m_createdAt.toString();
	}


	public void setCreatedAt(Date newValue) {
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;
	}

	public int getCreatedByMuserID() {
		if(m_createdByMuser != null) {
			return m_createdByMuser.getID();
		}
		return m_createdByMuserId;
	}

	/**
	 * Same sequence as setApplicationID, applied to the creating Muser and its created-by reverse
	 * link and unloaded map.
	 */
	public void setCreatedByMuserID(int newValue) {
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		if(newValue <= 0 || m_createdByMuserId >= 0 || newObj != m_createdByMuser) {
			m_createdByMuserIdModified = checkModified(m_createdByMuserId, newValue, m_createdByMuserIdModified);
		}
		if(m_createdByMuser != null && m_createdByMuser != newObj) {
			m_createdByMuser.removeRefCreatedByAppFile(this);
		}
		if(newValue != m_createdByMuserId) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		if(newObj != null) {
			newObj.addRefCreatedByAppFile(this);
			removeUnloadedCreatedByMuserRef(newValue);
		} else {
			addUnloadedCreatedByMuserRef(newValue);
		}
		m_createdByMuser = newObj;
		m_createdByMuserId = newValue;
	}

	public Muser getCreatedByMuser() {
		if(m_createdByMuser != null) {
			return m_createdByMuser;
		}
		return null;
	}

	/**
	 * Object-based variant of setCreatedByMuserID; null becomes ID 0, which queues nothing.
	 */
	public void setCreatedByMuser(Muser newValue) {
		int newID;
		if(newValue != null) { newID = newValue.getID(); } else { newID = 0; }
		if(newID <= 0 || m_createdByMuserId >= 0 || newValue != m_createdByMuser) {
			m_createdByMuserIdModified = checkModified(m_createdByMuserId, newID, m_createdByMuserIdModified);
		}
		if(m_createdByMuser != null && m_createdByMuser != newValue) {
			m_createdByMuser.removeRefCreatedByAppFile(this);
		}
		if(m_createdByMuserId != newID) {
			removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		m_createdByMuserId = newID;
		if(newValue != null) {
			newValue.addRefCreatedByAppFile(this);
			removeUnloadedCreatedByMuserRef(newID);
		} else {
			addUnloadedCreatedByMuserRef(newID);
		}
		m_createdByMuser = newValue;
	}

	/**
	 * Queues this primary object under the Muser ID in the created-by map, which is separate from
	 * the updated-by map so one Muser can resolve both references independently.
	 */
	void addUnloadedCreatedByMuserRef(int refMuserID) {
		m_createdByMuser = null;
		if(refMuserID == 0) { return; }
		if(!isPrimaryObject()) { return; }
		synchronized(AppFile.class) {
			if(m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs == null) {
				m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs = new HashMap<>();
			}
			if(!m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<>());
			}
			m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * Mirrors removeUnloadedApplicationRef for the created-by map, including nulling the map once
	 * it is empty.
	 */
	private void removeUnloadedCreatedByMuserRef(int refMuserID) {
		if(refMuserID == 0) { return; }
		// Just return if there is no map
		if(m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs == null) { return; }
		synchronized(AppFile.class) {
			if(m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs == null) { return; }
			// If this object and muser is in the map we may need to remove, if there are no
			// other objects that reference remove from the map
			if(m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
				if(m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty()) {
					m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs.remove(refMuserID);
				}
				if(m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs.isEmpty()) {
					m_dataAccess.s_AppFileUnloadedCreatedByMuserRefs = null;
				}
			}
		}
	}

	/**
	 * Drains the created-by entries for the loaded Muser and sets each waiting file's
	 * m_createdByMuser to it.
	 */
	static Collection<AppFile> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized(AppFile.class) {
			// Shouldn't come in here when there are no unloaded references to get
			if(dataAccess.s_AppFileUnloadedCreatedByMuserRefs == null || !dataAccess.s_AppFileUnloadedCreatedByMuserRefs.containsKey(loadedMuserID)) { return new LinkedHashSet<>(); }
			Set<AppFile> refAppFiles = dataAccess.s_AppFileUnloadedCreatedByMuserRefs.remove(loadedMuserID);
			// Check if the map is now empty, set to null
			if(dataAccess.s_AppFileUnloadedCreatedByMuserRefs.isEmpty()) {
				dataAccess.s_AppFileUnloadedCreatedByMuserRefs = null;
			}
			// Return the collection of AppFile that are now clear to reference the loaded object
			for(AppFile currAppFile : refAppFiles) {
				currAppFile.m_createdByMuser = loadedMuser;
			}
			return refAppFiles;
		}
	}

	public byte[] getData() {
		return m_data;
	}

	public void setData(byte[] newValue) {
		m_dataModified = checkModified(m_data, newValue, m_dataModified);
		m_data = newValue;
	}

	public String getExtention() {
		return m_extention;
	}

	/**
	 * Truncates to 10 characters before the change check, so "spreadsheetx" (12 characters) is
	 * stored and compared as "spreadshee".
	 */
	public void setExtention(String newValue) {
		if(newValue != null && newValue.length() > 10) {
			newValue = newValue.substring(0, 10);
		}
		m_extentionModified = checkModified(m_extention, newValue, m_extentionModified);
		m_extention = newValue;
	}

	public int getFileSize() {
		return m_fileSize;
	}

	public void setFileSize(int newValue) {
		m_fileSizeModified = checkModified(m_fileSize, newValue, m_fileSizeModified);
		m_fileSize = newValue;
	}

	public String getFileUrl() {
		return m_fileUrl;
	}

	public void setFileUrl(String newValue) {
		if(newValue != null && newValue.length() > Integer.MAX_VALUE) {
			newValue = newValue.substring(0, Integer.MAX_VALUE);
		}
		m_fileUrlModified = checkModified(m_fileUrl, newValue, m_fileUrlModified);
		m_fileUrl = newValue;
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
	 * While m_id is 0 the temporary object ID is returned, giving unsaved objects a usable
	 * identity for equals and lookups.
	 */
	public int getID() {
		if(m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}

	/**
	 * Tracking is removed before the ID changes and restored by trackObject afterwards, so the
	 * object is re-registered under its new ID. The flag is left alone only when a positive ID
	 * replaces a missing one on an object whose temp ID is negative. A positive ID counts down
	 * m_objectIDLatch, releasing anything waiting for a real ID.
	 */
	public void setID(int newValue) {
		if(m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if(m_id > 0) {
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	public String getName() {
		return m_name;
	}

	/**
	 * Truncated to 50 characters before the change check, so a longer name is stored and exported
	 * cut.
	 */
	public void setName(String newValue) {
		if(newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0, 50);
		}
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	public int getNumBlocks() {
		return m_numBlocks;
	}

	public void setNumBlocks(int newValue) {
		m_numBlocksModified = checkModified(m_numBlocks, newValue, m_numBlocksModified);
		m_numBlocks = newValue;
	}

	/**
	 * Returns a copy for the same reason as getCreatedAt.
	 */
	public Date getUpdatedAt() {
		if(m_updatedAt != null) {
			return (Date) m_updatedAt.clone();
		}
		return null;
		
	}

	/**
	 * Stamps the current time; getUpdatedAtString shows only the date part.
	 */
	public void setUpdatedAt() {
		setUpdatedAt(new Date(new java.util.Date().getTime()));
	}

	public String getUpdatedAtString() {
		if(m_updatedAt == null) { return null; }
		return m_updatedAt.toString();
	}


	public void setUpdatedAt(Date newValue) {
		m_updatedAtModified = checkModified(m_updatedAt, newValue, m_updatedAtModified);
		m_updatedAt = newValue;
	}

	public int getUpdatedByMuserID() {
		if(m_updatedByMuser != null) {
			return m_updatedByMuser.getID();
		}
		return m_updatedByMuserId;
	}

	/**
	 * Same sequence as setApplicationID, applied to the updating Muser and its updated-by reverse
	 * link and unloaded map.
	 */
	public void setUpdatedByMuserID(int newValue) {
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		if(newValue <= 0 || m_updatedByMuserId >= 0 || newObj != m_updatedByMuser) {
			m_updatedByMuserIdModified = checkModified(m_updatedByMuserId, newValue, m_updatedByMuserIdModified);
		}
		if(m_updatedByMuser != null && m_updatedByMuser != newObj) {
			m_updatedByMuser.removeRefUpdatedByAppFile(this);
		}
		if(newValue != m_updatedByMuserId) {
			removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
		if(newObj != null) {
			newObj.addRefUpdatedByAppFile(this);
			removeUnloadedUpdatedByMuserRef(newValue);
		} else {
			addUnloadedUpdatedByMuserRef(newValue);
		}
		m_updatedByMuser = newObj;
		m_updatedByMuserId = newValue;
	}

	public Muser getUpdatedByMuser() {
		if(m_updatedByMuser != null) {
			return m_updatedByMuser;
		}
		return null;
	}

	/**
	 * Object-based variant of setUpdatedByMuserID; null becomes ID 0.
	 */
	public void setUpdatedByMuser(Muser newValue) {
		int newID;
		if(newValue != null) { newID = newValue.getID(); } else { newID = 0; }
		if(newID <= 0 || m_updatedByMuserId >= 0 || newValue != m_updatedByMuser) {
			m_updatedByMuserIdModified = checkModified(m_updatedByMuserId, newID, m_updatedByMuserIdModified);
		}
		if(m_updatedByMuser != null && m_updatedByMuser != newValue) {
			m_updatedByMuser.removeRefUpdatedByAppFile(this);
		}
		if(m_updatedByMuserId != newID) {
			removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
		m_updatedByMuserId = newID;
		if(newValue != null) {
			newValue.addRefUpdatedByAppFile(this);
			removeUnloadedUpdatedByMuserRef(newID);
		} else {
			addUnloadedUpdatedByMuserRef(newID);
		}
		m_updatedByMuser = newValue;
	}

	/**
	 * Queues this primary object under the Muser ID in the updated-by map until that Muser loads.
	 */
	void addUnloadedUpdatedByMuserRef(int refMuserID) {
		m_updatedByMuser = null;
		if(refMuserID == 0) { return; }
		if(!isPrimaryObject()) { return; }
		synchronized(AppFile.class) {
			if(m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs == null) {
				m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs = new HashMap<>();
			}
			if(!m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.put(refMuserID, new LinkedHashSet<>());
			}
			m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * Mirrors removeUnloadedApplicationRef for the updated-by map.
	 */
	private void removeUnloadedUpdatedByMuserRef(int refMuserID) {
		if(refMuserID == 0) { return; }
		// Just return if there is no map
		if(m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs == null) { return; }
		synchronized(AppFile.class) {
			if(m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs == null) { return; }
			// If this object and muser is in the map we may need to remove, if there are no
			// other objects that reference remove from the map
			if(m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.get(refMuserID).remove(this);
				if(m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.get(refMuserID).isEmpty()) {
					m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.remove(refMuserID);
				}
				if(m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.isEmpty()) {
					m_dataAccess.s_AppFileUnloadedUpdatedByMuserRefs = null;
				}
			}
		}
	}

	/**
	 * Drains the updated-by entries for the loaded Muser and sets each waiting file's
	 * m_updatedByMuser to it.
	 */
	static Collection<AppFile> getAndClearUnloadedUpdatedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized(AppFile.class) {
			// Shouldn't come in here when there are no unloaded references to get
			if(dataAccess.s_AppFileUnloadedUpdatedByMuserRefs == null || !dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.containsKey(loadedMuserID)) { return new LinkedHashSet<>(); }
			Set<AppFile> refAppFiles = dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.remove(loadedMuserID);
			// Check if the map is now empty, set to null
			if(dataAccess.s_AppFileUnloadedUpdatedByMuserRefs.isEmpty()) {
				dataAccess.s_AppFileUnloadedUpdatedByMuserRefs = null;
			}
			// Return the collection of AppFile that are now clear to reference the loaded object
			for(AppFile currAppFile : refAppFiles) {
				currAppFile.m_updatedByMuser = loadedMuser;
			}
			return refAppFiles;
		}
	}

	public boolean getUseBlocksTable() {
		return m_useBlocksTable;
	}

	public void setUseBlocksTable(boolean newValue) {
		m_useBlocksTableModified = checkModified(m_useBlocksTable, newValue, m_useBlocksTableModified);
		m_useBlocksTable = newValue;
	}

	/**
	 * Reverse set of AppFileBlocks referencing this file, guarded by this object's lock; it is
	 * null instead of empty whenever no block is linked.
	 */
	private Collection<AppFileBlock> m_reverseAppFileBlockCache = null;

	/**
	 * Copies the cache into a new set under the lock and returns it as an array, so callers get a
	 * snapshot, or an empty array when no block is linked.
	 */
	public AppFileBlock[] getAppFileBlocks() {
		Set<AppFileBlock> returnObjects = new LinkedHashSet<>();
		if(m_reverseAppFileBlockCache != null) {
			synchronized(this) {
				if(m_reverseAppFileBlockCache != null) {
					returnObjects.addAll(m_reverseAppFileBlockCache);
				}
			}
		}
		return returnObjects.toArray(new AppFileBlock[0]);
	}

	/**
	 * Null and non-primary blocks are ignored, so clones never appear in the reverse set.
	 */
	public void addRefAppFileBlock(AppFileBlock addObj) {
		if(addObj == null) { return; }
		if(!addObj.isPrimaryObject()) { return; }
		if(m_reverseAppFileBlockCache == null) {
			synchronized(this) {
				if(m_reverseAppFileBlockCache == null) {
					m_reverseAppFileBlockCache = new LinkedHashSet<>();
				}
			}
		}
		// Re-checks for null inside the lock because removeRefAppFileBlock can set the cache back
		// to null after the outer block created it.
		synchronized(this) {
			if(m_reverseAppFileBlockCache == null) {
				m_reverseAppFileBlockCache = new LinkedHashSet<>();
			}
			m_reverseAppFileBlockCache.add(addObj);
		}
	}

	/**
	 * Sets the cache back to null once its last block is removed, keeping the null-when-empty
	 * rule.
	 */
	void removeRefAppFileBlock(AppFileBlock removeObj) {
		if(removeObj == null) { return; }
		if(m_reverseAppFileBlockCache != null) {
			synchronized(this) {
				if(m_reverseAppFileBlockCache != null) {
					m_reverseAppFileBlockCache.remove(removeObj);
					if(m_reverseAppFileBlockCache.isEmpty()) {
						m_reverseAppFileBlockCache = null;
					}
				}
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Goes through setName, so the 50-character truncation and change tracking apply.
	 */
	@Override
	public void fromString(String name) {
		setName(name);
	}

	@Override
	public String toString() {
		// The display text wins; otherwise the name is returned, which is null until a name is
		// set.
		if(m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return m_name;
	}

	@Override
	public void trackReferences() {
		if(!isPrimaryObject()) {
			return;
		}
		for(AppFileBlock refAppFileBlock : AppFileBlock.getAndClearUnloadedAppFileRefs(this)) {
			addRefAppFileBlock(refAppFileBlock);
		}
		if(m_application == null) {
			m_application = m_dataAccess.findObject(Application.class, m_applicationId);
		}
		if(m_application != null) {
			m_application.addRefAppFile(this);
		} else {
			addUnloadedApplicationRef(m_applicationId);
		}
		if(m_createdByMuser == null) {
			m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserId);
		}
		if(m_createdByMuser != null) {
			m_createdByMuser.addRefCreatedByAppFile(this);
		} else {
			addUnloadedCreatedByMuserRef(m_createdByMuserId);
		}
		if(m_updatedByMuser == null) {
			m_updatedByMuser = m_dataAccess.findObject(Muser.class, m_updatedByMuserId);
		}
		if(m_updatedByMuser != null) {
			m_updatedByMuser.addRefUpdatedByAppFile(this);
		} else {
			addUnloadedUpdatedByMuserRef(m_updatedByMuserId);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		if(!isPrimaryObject()) {
			return;
		}
		Collection<AppFileBlock> reverseAppFileBlockCache = new LinkedHashSet<>();
		synchronized(this) {
			if(m_reverseAppFileBlockCache != null) {
				reverseAppFileBlockCache = m_reverseAppFileBlockCache;
				m_reverseAppFileBlockCache = null;
			}
		}
		if(unloadingObject) {
			for(AppFileBlock reverseAppFileBlock : reverseAppFileBlockCache) {
				reverseAppFileBlock.addUnloadedAppFileRef(getID());
			}
		}
		if(m_application != null) {
			m_application.removeRefAppFile(this);
			m_application = null;
		}
		removeUnloadedApplicationRef(m_applicationId);
		if(m_createdByMuser != null) {
			m_createdByMuser.removeRefCreatedByAppFile(this);
			m_createdByMuser = null;
		}
		removeUnloadedCreatedByMuserRef(m_createdByMuserId);
		if(m_updatedByMuser != null) {
			m_updatedByMuser.removeRefUpdatedByAppFile(this);
			m_updatedByMuser = null;
		}
		removeUnloadedUpdatedByMuserRef(m_updatedByMuserId);
}

	@Override
	protected void deleteCascade() {
		AppFileBlock[] m_appFileAppFileBlockList = getAppFileBlocks();
		for(int index = 0; index < m_appFileAppFileBlockList.length; index ++) {
			if(!m_appFileAppFileBlockList[index].isDeletedObject()) {
				m_appFileAppFileBlockList[index].delete();
			}
		}
	}

	@Override
	public boolean equals(int uniqueID) {
		if(matchObjectID(uniqueID)) { return true; } else { return false; }
	}

    @Override
    public boolean equals(Object thatObject) {

        // Reference equality
        if (this == thatObject) {
            return true;
        }

        // Instance of
        if (!(thatObject instanceof AppFile)) {
            return false;
        }

        // Cast
        AppFile aObject = (AppFile) thatObject;

        // Match on the ID or the temporary ID
        if (!(matchObjectID(aObject.getID())) && !(matchObjectID(aObject.getObjectTempID()))) {
            return false;
        }

        // All good
        return true;

    }

    @Override
    public int hashCode() {
        return 0;
    }

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType,
			int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// Check if the tempID matches of a reference
		if(objectType.equals(Application.class) && m_applicationId == objectTempID) {
			setApplicationID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if(objectType.equals(Muser.class) && m_createdByMuserId == objectTempID) {
			setCreatedByMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// Check if the tempID matches of this object
		if(m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if(objectType.equals(Muser.class) && m_updatedByMuserId == objectTempID) {
			setUpdatedByMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// Don't want the clone attached to any objects
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {
		AppFile cloneObj = new AppFile((AppFile)m_primaryObject);
		cloneObj.fromAppFile(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		fromAppFile((AppFile) importObj, true);
	}

	/**
	 * Each setter runs first and may change the flag, then the flag is overwritten with the
	 * source's, so the copy carries the source's dirty state. Setting the foreign keys through
	 * their setters also creates reverse links or queue entries for this object. The temp ID is
	 * copied directly, but the real ID is set only when positive. A source other than the primary
	 * marks every field modified at the end.
	 */
	public void fromAppFile(AppFile importObj, boolean copyIDs) {
		setApplicationID(importObj.getApplicationID());
		m_applicationIdModified = importObj.m_applicationIdModified;
		if(importObj.getCreatedAt() != null) {
			setCreatedAt((Date) importObj.getCreatedAt().clone());
		} else {
			setCreatedAt(null);
		}
		m_createdAtModified = importObj.m_createdAtModified;
		setCreatedByMuserID(importObj.getCreatedByMuserID());
		m_createdByMuserIdModified = importObj.m_createdByMuserIdModified;
		setData(importObj.getData());
		m_dataModified = importObj.m_dataModified;
		setExtention(importObj.getExtention());
		m_extentionModified = importObj.m_extentionModified;
		setFileSize(importObj.getFileSize());
		m_fileSizeModified = importObj.m_fileSizeModified;
		setFileUrl(importObj.getFileUrl());
		m_fileUrlModified = importObj.m_fileUrlModified;
		if(copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified =importObj.m_idModified;
		}
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setNumBlocks(importObj.getNumBlocks());
		m_numBlocksModified = importObj.m_numBlocksModified;
		if(importObj.getUpdatedAt() != null) {
			setUpdatedAt((Date) importObj.getUpdatedAt().clone());
		} else {
			setUpdatedAt(null);
		}
		m_updatedAtModified = importObj.m_updatedAtModified;
		setUpdatedByMuserID(importObj.getUpdatedByMuserID());
		m_updatedByMuserIdModified = importObj.m_updatedByMuserIdModified;
		setUseBlocksTable(importObj.getUseBlocksTable());
		m_useBlocksTableModified = importObj.m_useBlocksTableModified;
		if(importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj) {
		if(!m_hasBeenReceived) { m_newObject = true; }
		if(importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if(importObj.contains("ApplicationID")) {
			setApplicationID(importObj.getInt("ApplicationID"));
		}
		if(importObj.contains("CreatedAt")) {
			if(importObj.getLong("CreatedAt") != 0) {
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			} else {
				setCreatedAt(null);
			}
		}
		if(importObj.contains("CreatedByMuserID")) {
			setCreatedByMuserID(importObj.getInt("CreatedByMuserID"));
		}
		if(importObj.contains("Data")) {
			setData(importObj.getBytes("Data"));
		}
		if(importObj.contains("Extention")) {
			setExtention(importObj.getString("Extention"));
		}
		if(importObj.contains("FileSize")) {
			setFileSize(importObj.getInt("FileSize"));
		}
		if(importObj.contains("FileUrl")) {
			setFileUrl(importObj.getString("FileUrl"));
		}
		if(importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		if(importObj.contains("NumBlocks")) {
			setNumBlocks(importObj.getInt("NumBlocks"));
		}
		if(importObj.contains("UpdatedAt")) {
			if(importObj.getLong("UpdatedAt") != 0) {
				setUpdatedAt(new Date(importObj.getLong("UpdatedAt")));
			} else {
				setUpdatedAt(null);
			}
		}
		if(importObj.contains("UpdatedByMuserID")) {
			setUpdatedByMuserID(importObj.getInt("UpdatedByMuserID"));
		}
		if(importObj.contains("UseBlocksTable")) {
			setUseBlocksTable(importObj.getBool("UseBlocksTable"));
		}
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj) {
		if(m_applicationIdModified) {exportObj.putInt("ApplicationID", m_applicationId);}
		if(m_createdAtModified) {
			if(m_createdAt != null) {
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			} else {
				exportObj.putLong("CreatedAt", 0);
			}
		}
		if(m_createdByMuserIdModified) {exportObj.putInt("CreatedByMuserID", m_createdByMuserId);}
		if(m_dataModified) {exportObj.putBytes("Data", m_data);}
		if(m_extentionModified) {exportObj.putString("Extention", m_extention);}
		if(m_fileSizeModified) {exportObj.putInt("FileSize", m_fileSize);}
		if(m_fileUrlModified) {exportObj.putString("FileUrl", m_fileUrl);}
		if(m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if(m_nameModified) {exportObj.putString("Name", m_name);}
		if(m_numBlocksModified) {exportObj.putInt("NumBlocks", m_numBlocks);}
		if(m_updatedAtModified) {
			if(m_updatedAt != null) {
				exportObj.putLong("UpdatedAt", m_updatedAt.getTime());
			} else {
				exportObj.putLong("UpdatedAt", 0);
			}
		}
		if(m_updatedByMuserIdModified) {exportObj.putInt("UpdatedByMuserID", m_updatedByMuserId);}
		if(m_useBlocksTableModified) {exportObj.putBool("UseBlocksTable", m_useBlocksTable);}
	}
}
