/*
 * Represents one file or folder entry as a data object that can be versioned, with links to its
 * parent entry, its project, its latest and checked-out FileVersion, and the Muser for each of
 * those. Each link is stored as an integer ID next to an optional loaded object. When the target
 * is not loaded yet, the entry registers itself in a map held on DataAccess, keyed by the target's
 * ID. When that target later loads and tracks its references, the matching getAndClear method
 * returns the waiting entries and links them. Reverse caches hold the child entries and versions
 * that point back here. Per-field modified flags decide what toNetObject sends, and fromNetObject
 * applies incoming fields and then calls trackReferences.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class FileEntry extends com.mc.obmodel.VersionedDataCollection<FileVersion, FileEntry>{

	/**
	 * Creates a top-level entry that uses integer keys; newClientObject marks an object created
	 * locally rather than loaded.
	 */
	public FileEntry(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Creates an entry owned by parentCollection; objectFactory and newFileEntry build child
	 * entries this way.
	 */
	public FileEntry(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Creates a secondary copy bound to primaryObject; cloneDataObject uses it before copying
	 * field values across.
	 */
	public FileEntry(FileEntry primaryObject) {
		super(primaryObject);
	}
	
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Returns early when the object is already flagged, is new, or is a copy rather than the
		// primary, so the timestamp below is set only once per round of changes.
		if(isModifiedObject() || isNewObject() || !isPrimaryObject())
			return;
		// Only a collection timestamp of -1 or Long.MAX_VALUE lets an earlier-received,
		// non-received object be changed; any other timestamp, for example one taken from a past
		// snapshot, throws.
		if(m_hasBeenReceived && !isReceivedObject() && getCollectionTimestamp() != -1 && getCollectionTimestamp() != Long.MAX_VALUE)
			throw new IllegalStateException("Programming error: historical collection objects cannot be modified");
		super.markModified(joinTransaction);
		// Local edits stamp the current time without raising the lastModified flag; received
		// objects keep the timestamp their sender supplied.
		if(!isReceivedObject()) {
			setLastModified(false);			
		}
	}

	@Override
	public void checkinVersion(FileVersion checkinObj, com.mc.obmodel.Muser user) {
		// The public entry point always passes commitToDb true, so every field change below is
		// recorded for sending.
		checkinVersion(checkinObj, user, true);
	}
	/**
	 * Check-in makes the given version the latest and takes lastModified from that version's own
	 * timestamp rather than from the clock. It records the user as the latest user, then clears
	 * both checkout links; passing null to the two setters stores ID 0.
	 */
	void checkinVersion(FileVersion checkinObj, com.mc.obmodel.Muser user, boolean commitToDb) {
		setLatestFileVersion(checkinObj, commitToDb);
		setLastModified(new Date(checkinObj.getVersionTimestamp()), commitToDb);
		setLatestMuser(user, commitToDb);
		setCheckedOutFileVersion(null, commitToDb);
		setCheckedOutMuser(null, commitToDb);
	}

	@Override
	public void checkoutVersion(FileVersion checkoutObj, com.mc.obmodel.Muser user) {
		checkoutVersion(checkoutObj, user, true);
	}
	/**
	 * The checkout version is linked first, and then its timestamp is overwritten with the current
	 * time in milliseconds. That timestamp becomes lastModified when the same version is checked
	 * in later.
	 */
	void checkoutVersion(FileVersion checkoutObj, com.mc.obmodel.Muser user, boolean commitToDb) {
		setCheckedOutFileVersion(checkoutObj, commitToDb);
		checkoutObj.setVersionTimestamp(new java.util.Date().getTime());
		setCheckedOutMuser(user, commitToDb);
	}
	
	/**
	 * <code>UIDisplay</code> refers to the string used by the user interface
     * classes when adding an object of this class in a list display 
     * and similar user-oriented display mechanisms.
     */
	protected String m_uiDisplay = null;
	/**
	 * Stored ID of the checked-out version; it is kept even while m_checkedOutFileVersion is null
	 * because that version has not been loaded.
	 */
	private int m_checkedOutFileVersionWid = 0;
	/**
	 * Each ...Modified flag records whether its field changed since the last clear; toNetObject
	 * sends only the flagged fields.
	 */
	private boolean m_checkedOutFileVersionWidModified;
	private FileVersion m_checkedOutFileVersion = null;
	private int m_checkedOutMuserWid = 0;
	private boolean m_checkedOutMuserWidModified;
	private com.mc.obmodel.Muser m_checkedOutMuser = null;
	private int m_id = 0;
	private boolean m_idModified;
	/**
	 * Defaults to the moment of construction, so a new entry carries a timestamp before any setter
	 * runs.
	 */
	private Date m_lastModified = new Date(System.currentTimeMillis());
	private boolean m_lastModifiedModified;
	private int m_latestFileVersionWid = 0;
	private boolean m_latestFileVersionWidModified;
	private FileVersion m_latestFileVersion = null;
	private int m_latestMuserWid = 0;
	private boolean m_latestMuserWidModified;
	private com.mc.obmodel.Muser m_latestMuser = null;
	/**
	 * Parent link as an ID; 0 means no parent, because the object setters store 0 for null.
	 */
	private int m_parentFileEntryId = 0;
	private boolean m_parentFileEntryIdModified;
	private FileEntry m_parentFileEntry = null;
	private String m_path = null;
	private boolean m_pathModified;
	private int m_projectId = 0;
	private boolean m_projectIdModified;
	private com.mc.obmodel.Project m_project = null;

	@Override
	protected void markAllModifiedFlags() {
		m_checkedOutFileVersionWidModified = true;
		m_checkedOutMuserWidModified = true;
		m_idModified = true;
		m_lastModifiedModified = true;
		m_latestFileVersionWidModified = true;
		m_latestMuserWidModified = true;
		m_parentFileEntryIdModified = true;
		m_pathModified = true;
		m_projectIdModified = true;
	}
	
	@Override
	protected void clearModifiedFlags() {
		m_checkedOutFileVersionWidModified = false;
		m_checkedOutMuserWidModified = false;
		m_idModified = false;
		m_lastModifiedModified = false;
		m_latestFileVersionWidModified = false;
		m_latestMuserWidModified = false;
		m_parentFileEntryIdModified = false;
		m_pathModified = false;
		m_projectIdModified = false;
	}

	@Override
	@SuppressWarnings("static-method")
	public String getIDString() {
		// Goes through getID, so an entry that has not been saved yet yields its temporary ID as
		// text.
		return String.valueOf(getID());
	}
	
	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for text that is not a decimal int, so
		// callers must pass a numeric string.
		setID(Integer.valueOf(newID));
	}

	@Override
	public FileVersion getCheckedOutVersion() {
		return getCheckedOutFileVersion();
	}

	/**
	 * Prefers the loaded object's current ID over the stored one, because the loaded object's ID
	 * can change from temporary to real before this field is updated.
	 */
	public int getCheckedOutFileVersionWID() {
		if(m_checkedOutFileVersion != null)
			return m_checkedOutFileVersion.getID();
		return m_checkedOutFileVersionWid;
	}
	private void setCheckedOutFileVersionWID(int newValue) {
		setCheckedOutFileVersionWID(newValue, true);
	}
	private void setCheckedOutFileVersionWID(int newValue, boolean commitToDb) {
		// Looks up the target in the loaded set; a null result means it is unloaded, and the entry
		// is then queued further down.
		FileVersion newObj = m_dataAccess.findObject(FileVersion.class, newValue);
		// Skips the modified check in exactly one case: a positive new ID, a negative stored ID
		// and the same loaded object. For example, a stored ID of -3 replaced by 42 for the same
		// version object is a renumbering and not a user change.
		if(commitToDb && (newValue <= 0 || m_checkedOutFileVersionWid >= 0 || newObj != m_checkedOutFileVersion))
			m_checkedOutFileVersionWidModified = checkModified(m_checkedOutFileVersionWid, newValue, m_checkedOutFileVersionWidModified);
		// Detaches this entry from the old target's reverse cache before the new target is linked,
		// so no version lists this entry twice.
		if(m_checkedOutFileVersion != null && m_checkedOutFileVersion != newObj)
			m_checkedOutFileVersion.removeRefCheckedOutFileEntry(this);
		// The old ID's pending-load queue is left only when the ID really changes, so resetting
		// the same ID keeps the registration.
		if(newValue != m_checkedOutFileVersionWid)
			removeUnloadedCheckedOutFileVersionRef(m_checkedOutFileVersionWid);
		if(newObj != null) {
			newObj.addRefCheckedOutFileEntry(this);
			removeUnloadedCheckedOutFileVersionRef(newValue);
		}
		else
			addUnloadedCheckedOutFileVersionRef(newValue);
		m_checkedOutFileVersion = newObj;
		m_checkedOutFileVersionWid = newValue;
	}
	/**
	 * Returns only the loaded object and never fetches it; a version that is referenced but not
	 * loaded gives null, and its ID is still available from getCheckedOutFileVersionWID.
	 */
	public FileVersion getCheckedOutFileVersion() {
		if(m_checkedOutFileVersion != null)
			return m_checkedOutFileVersion;
		return null;
	}
	private void setCheckedOutFileVersion(FileVersion newValue) {
		setCheckedOutFileVersion(newValue, true);
	}
	/**
	 * Works like the WID setter, but derives the ID from the object, with null mapping to 0. The
	 * stored ID is assigned before add/remove so the queue calls see the new value.
	 */
	void setCheckedOutFileVersion(FileVersion newValue, boolean commitToDb) {
		int newID;
		if(newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if(commitToDb && (newID <= 0 || m_checkedOutFileVersionWid >= 0 || newValue != m_checkedOutFileVersion))
			m_checkedOutFileVersionWidModified = checkModified(m_checkedOutFileVersionWid, newID, m_checkedOutFileVersionWidModified);
		if(m_checkedOutFileVersion != null && m_checkedOutFileVersion != newValue)
			m_checkedOutFileVersion.removeRefCheckedOutFileEntry(this);
		if(m_checkedOutFileVersionWid != newID)
			removeUnloadedCheckedOutFileVersionRef(m_checkedOutFileVersionWid);
		m_checkedOutFileVersionWid = newID;
		if(newValue != null) {
			newValue.addRefCheckedOutFileEntry(this);
			removeUnloadedCheckedOutFileVersionRef(newID);
		}
		else
			addUnloadedCheckedOutFileVersionRef(newID);
		m_checkedOutFileVersion = newValue;
	}
	void addUnloadedCheckedOutFileVersionRef(int refFileVersionID) {
		// Clears the loaded object even for ID 0, so a null or zero link leaves both the object
		// and the queue empty.
		m_checkedOutFileVersion = null;
		if(refFileVersionID == 0)
			return;
		// Only the primary copy is queued; clones would otherwise receive link updates meant for
		// the tracked object.
		if(!isPrimaryObject())
			return;
		// The queues belong to DataAccess but are guarded by the FileEntry class lock, so every
		// DataAccess instance shares one lock for these maps.
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs == null)
				m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs = new HashMap<Integer, Set<FileEntry>>();
			// A LinkedHashSet per target ID keeps entries in arrival order and ignores repeated
			// registrations of the same entry.
			if(!m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.containsKey(refFileVersionID))
				m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.put(refFileVersionID, new LinkedHashSet<FileEntry>());
			m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.get(refFileVersionID).add(this);
		}
	}
	private void removeUnloadedCheckedOutFileVersionRef(int refFileVersionID) {
		if(refFileVersionID == 0)
			return;
		// A quick unlocked null test avoids taking the lock when nothing is queued; the test is
		// repeated inside because another thread may null the map in between.
		if(m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs == null)
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs == null)
				return;
			if(m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.containsKey(refFileVersionID)) {
				m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.get(refFileVersionID).remove(this);
				// Empty sets and then the empty map are dropped, so a null map means that nothing
				// at all is waiting.
				if(m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.get(refFileVersionID).isEmpty())
					m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.remove(refFileVersionID);
				if(m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.isEmpty())
					m_dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs = null;
			}
		}
	}
	/**
	 * Called with a version that has just loaded. It removes that version's queue, points each
	 * waiting entry's field at it, and returns those entries so the caller can add them to its
	 * reverse cache. Unknown IDs or a null map give a new empty set rather than null.
	 */
	static Collection<FileEntry> getAndClearUnloadedCheckedOutFileVersionRefs(FileVersion loadedFileVersion) {
		int loadedFileVersionID = loadedFileVersion.getID();
		DataAccess dataAccess = loadedFileVersion.getDataAccess();
		synchronized(FileEntry.class) {
			if(dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs == null)
				return new LinkedHashSet<FileEntry>();
			if(!dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.containsKey(loadedFileVersionID))
				return new LinkedHashSet<FileEntry>();
			Set<FileEntry> refFileEntrys = dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.remove(loadedFileVersionID);
			if(dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs.isEmpty())
				dataAccess.s_FileEntryUnloadedCheckedOutFileVersionRefs = null;
			for(FileEntry currFileEntry : refFileEntrys)
				currFileEntry.m_checkedOutFileVersion = loadedFileVersion;
			return refFileEntrys;
		}
	}
	@Override
	public int getCheckedOutMuserWID() {
		if(m_checkedOutMuser != null)
			return m_checkedOutMuser.getID();
		return m_checkedOutMuserWid;
	}
	private void setCheckedOutMuserWID(int newValue) {
		setCheckedOutMuserWID(newValue, true);
	}
	/**
	 * Mirrors setCheckedOutFileVersionWID for the user link, including the skip for
	 * temporary-to-real renumbering.
	 */
	private void setCheckedOutMuserWID(int newValue, boolean commitToDb) {
		com.mc.obmodel.Muser newObj = m_dataAccess.findObject(com.mc.obmodel.Muser.class, newValue);
		if(commitToDb && (newValue <= 0 || m_checkedOutMuserWid >= 0 || newObj != m_checkedOutMuser))
			m_checkedOutMuserWidModified = checkModified(m_checkedOutMuserWid, newValue, m_checkedOutMuserWidModified);
		if(m_checkedOutMuser != null && m_checkedOutMuser != newObj)
			m_checkedOutMuser.removeRefCheckedOutFileEntry(this);
		if(newValue != m_checkedOutMuserWid)
			removeUnloadedCheckedOutMuserRef(m_checkedOutMuserWid);
		if(newObj != null) {
			newObj.addRefCheckedOutFileEntry(this);
			removeUnloadedCheckedOutMuserRef(newValue);
		}
		else
			addUnloadedCheckedOutMuserRef(newValue);
		m_checkedOutMuser = newObj;
		m_checkedOutMuserWid = newValue;
	}
	@Override
	public com.mc.obmodel.Muser getCheckedOutMuser() {
		if(m_checkedOutMuser != null)
			return m_checkedOutMuser;
		return null;
	}
	private void setCheckedOutMuser(com.mc.obmodel.Muser newValue) {
		setCheckedOutMuser(newValue, true);
	}
	/**
	 * Called with null by check-in, which stores 0 and removes the entry from the old user's
	 * reverse cache.
	 */
	void setCheckedOutMuser(com.mc.obmodel.Muser newValue, boolean commitToDb) {
		int newID;
		if(newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if(commitToDb && (newID <= 0 || m_checkedOutMuserWid >= 0 || newValue != m_checkedOutMuser))
			m_checkedOutMuserWidModified = checkModified(m_checkedOutMuserWid, newID, m_checkedOutMuserWidModified);
		if(m_checkedOutMuser != null && m_checkedOutMuser != newValue)
			m_checkedOutMuser.removeRefCheckedOutFileEntry(this);
		if(m_checkedOutMuserWid != newID)
			removeUnloadedCheckedOutMuserRef(m_checkedOutMuserWid);
		m_checkedOutMuserWid = newID;
		if(newValue != null) {
			newValue.addRefCheckedOutFileEntry(this);
			removeUnloadedCheckedOutMuserRef(newID);
		}
		else
			addUnloadedCheckedOutMuserRef(newID);
		m_checkedOutMuser = newValue;
	}
	/**
	 * Queue of entries waiting for a checked-out user to load, keyed by user ID; ID 0 and
	 * non-primary copies are not queued.
	 */
	void addUnloadedCheckedOutMuserRef(int refMuserID) {
		m_checkedOutMuser = null;
		if(refMuserID == 0)
			return;
		if(!isPrimaryObject())
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs == null)
				m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs = new HashMap<Integer, Set<FileEntry>>();
			if(!m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.containsKey(refMuserID))
				m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.put(refMuserID, new LinkedHashSet<FileEntry>());
			m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.get(refMuserID).add(this);
		}
	}
	/**
	 * Removes this entry from the pending queue of the given user ID and prunes empty sets and the
	 * map.
	 */
	private void removeUnloadedCheckedOutMuserRef(int refMuserID) {
		if(refMuserID == 0)
			return;
		if(m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs == null)
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs == null)
				return;
			if(m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.get(refMuserID).remove(this);
				if(m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.get(refMuserID).isEmpty())
					m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.remove(refMuserID);
				if(m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.isEmpty())
					m_dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs = null;
			}
		}
	}
	/**
	 * Links every entry waiting on loadedMuser as checked-out user and returns them, with an empty
	 * set when none are waiting.
	 */
	static Collection<FileEntry> getAndClearUnloadedCheckedOutMuserRefs(com.mc.obmodel.Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized(FileEntry.class) {
			if(dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs == null)
				return new LinkedHashSet<FileEntry>();
			if(!dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.containsKey(loadedMuserID))
				return new LinkedHashSet<FileEntry>();
			Set<FileEntry> refFileEntrys = dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.remove(loadedMuserID);
			if(dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs.isEmpty())
				dataAccess.s_FileEntryUnloadedCheckedOutMuserRefs = null;
			for(FileEntry currFileEntry : refFileEntrys)
				currFileEntry.m_checkedOutMuser = loadedMuser;
			return refFileEntrys;
		}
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
	 * An ID of 0 means no real ID has been assigned yet; the negative temporary ID stands in until
	 * setID stores a positive one.
	 */
	public int getID() {
		if(m_id == 0)
			return getObjectTempID();
		return m_id;
	}
	public void setID(int newValue) {
		// Untracks under the old ID before changing it, whenever the current ID is not yet real or
		// is actually changing, and trackObject below re-registers under the new one.
		if(m_id <= 0 || m_id != newValue)
			unTrackObject();
		// Assigning the first real ID to an object that carries a negative temporary ID is not
		// treated as a change, so it raises no modified flag.
		if(!(newValue > 0 && m_objectTempID < 0 && m_id <= 0))
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// Only a positive ID releases the latch, so code waiting on it resumes once a real ID
		// exists.
		if(m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}
	@Override
	public Date getLastModified() {
		// Returns a copy, because Date is mutable and a caller changing it would otherwise bypass
		// the modified flag.
		if(m_lastModified != null)
			return (Date)m_lastModified.clone();
		return null;
	}
	protected void setLastModified(boolean checkModified) {
		// The java.util.Date round trip just takes the current time in milliseconds; the
		// checkModified argument controls whether the flag is raised.
		setLastModified(new Date(new java.util.Date().getTime()), checkModified);
	}
	public String getLastModifiedString() {
		if(m_lastModified == null)
			return null;
		// java.sql.Date.toString prints only the date part in yyyy-mm-dd form, so the time of day
		// is not in the string.
		return m_lastModified.toString();
	}
	protected void setLastModified(Date newValue) {
		setLastModified(newValue, true);
	}
	/**
	 * With checkModified false the value changes but the flag keeps its old state; markModified
	 * and setLastModified(boolean) rely on this.
	 */
	protected void setLastModified(Date newValue, boolean checkModified) {
		if(checkModified)
			m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
		m_lastModified = newValue;
	}
	@Override
	public FileVersion[] getAllVersions() {
		// Same snapshot as getFileVersions, which is the reverse cache of versions pointing at
		// this entry after loadCollection.
		return getFileVersions();
	}
	@Override
	public FileVersion getLatestVersion() {
		return getLatestFileVersion();
	}
	/**
	 * Loaded latest version's ID takes precedence over the stored ID, as with the other links.
	 */
	public int getLatestFileVersionWID() {
		if(m_latestFileVersion != null)
			return m_latestFileVersion.getID();
		return m_latestFileVersionWid;
	}
	private void setLatestFileVersionWID(int newValue) {
		setLatestFileVersionWID(newValue, true);
	}
	/**
	 * Used by fromNetObject, fromFileEntry and updateObjectID, where only an ID is known; the
	 * target is resolved through findObject.
	 */
	private void setLatestFileVersionWID(int newValue, boolean commitToDb) {
		FileVersion newObj = m_dataAccess.findObject(FileVersion.class, newValue);
		if(commitToDb && (newValue <= 0 || m_latestFileVersionWid >= 0 || newObj != m_latestFileVersion))
			m_latestFileVersionWidModified = checkModified(m_latestFileVersionWid, newValue, m_latestFileVersionWidModified);
		if(m_latestFileVersion != null && m_latestFileVersion != newObj)
			m_latestFileVersion.removeRefLatestFileEntry(this);
		if(newValue != m_latestFileVersionWid)
			removeUnloadedLatestFileVersionRef(m_latestFileVersionWid);
		if(newObj != null) {
			newObj.addRefLatestFileEntry(this);
			removeUnloadedLatestFileVersionRef(newValue);
		}
		else
			addUnloadedLatestFileVersionRef(newValue);
		m_latestFileVersion = newObj;
		m_latestFileVersionWid = newValue;
	}
	public FileVersion getLatestFileVersion() {
		if(m_latestFileVersion != null)
			return m_latestFileVersion;
		return null;
	}
	private void setLatestFileVersion(FileVersion newValue) {
		setLatestFileVersion(newValue, true);
	}
	/**
	 * Check-in calls this with the version being checked in, registering this entry in that
	 * version's latest-entry reverse cache.
	 */
	void setLatestFileVersion(FileVersion newValue, boolean commitToDb) {
		int newID;
		if(newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if(commitToDb && (newID <= 0 || m_latestFileVersionWid >= 0 || newValue != m_latestFileVersion))
			m_latestFileVersionWidModified = checkModified(m_latestFileVersionWid, newID, m_latestFileVersionWidModified);
		if(m_latestFileVersion != null && m_latestFileVersion != newValue)
			m_latestFileVersion.removeRefLatestFileEntry(this);
		if(m_latestFileVersionWid != newID)
			removeUnloadedLatestFileVersionRef(m_latestFileVersionWid);
		m_latestFileVersionWid = newID;
		if(newValue != null) {
			newValue.addRefLatestFileEntry(this);
			removeUnloadedLatestFileVersionRef(newID);
		}
		else
			addUnloadedLatestFileVersionRef(newID);
		m_latestFileVersion = newValue;
	}
	/**
	 * Queue for entries whose latest version has not loaded, with the same rules: ID 0 and
	 * non-primary copies only clear the field.
	 */
	void addUnloadedLatestFileVersionRef(int refFileVersionID) {
		m_latestFileVersion = null;
		if(refFileVersionID == 0)
			return;
		if(!isPrimaryObject())
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs == null)
				m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs = new HashMap<Integer, Set<FileEntry>>();
			if(!m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.containsKey(refFileVersionID))
				m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.put(refFileVersionID, new LinkedHashSet<FileEntry>());
			m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.get(refFileVersionID).add(this);
		}
	}
	/**
	 * Drops this entry from the latest-version queue for the given ID and prunes empty containers.
	 */
	private void removeUnloadedLatestFileVersionRef(int refFileVersionID) {
		if(refFileVersionID == 0)
			return;
		if(m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs == null)
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs == null)
				return;
			if(m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.containsKey(refFileVersionID)) {
				m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.get(refFileVersionID).remove(this);
				if(m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.get(refFileVersionID).isEmpty())
					m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.remove(refFileVersionID);
				if(m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.isEmpty())
					m_dataAccess.s_FileEntryUnloadedLatestFileVersionRefs = null;
			}
		}
	}
	/**
	 * Called when a FileVersion loads; it fills m_latestFileVersion on each waiting entry and
	 * hands them back for reverse-cache registration.
	 */
	static Collection<FileEntry> getAndClearUnloadedLatestFileVersionRefs(FileVersion loadedFileVersion) {
		int loadedFileVersionID = loadedFileVersion.getID();
		DataAccess dataAccess = loadedFileVersion.getDataAccess();
		synchronized(FileEntry.class) {
			if(dataAccess.s_FileEntryUnloadedLatestFileVersionRefs == null)
				return new LinkedHashSet<FileEntry>();
			if(!dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.containsKey(loadedFileVersionID))
				return new LinkedHashSet<FileEntry>();
			Set<FileEntry> refFileEntrys = dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.remove(loadedFileVersionID);
			if(dataAccess.s_FileEntryUnloadedLatestFileVersionRefs.isEmpty())
				dataAccess.s_FileEntryUnloadedLatestFileVersionRefs = null;
			for(FileEntry currFileEntry : refFileEntrys)
				currFileEntry.m_latestFileVersion = loadedFileVersion;
			return refFileEntrys;
		}
	}
	@Override
	public int getLatestMuserWID() {
		if(m_latestMuser != null)
			return m_latestMuser.getID();
		return m_latestMuserWid;
	}
	private void setLatestMuserWID(int newValue) {
		setLatestMuserWID(newValue, true);
	}
	/**
	 * ID-based setter for the latest user; an ID that is not loaded is queued until that Muser
	 * loads.
	 */
	private void setLatestMuserWID(int newValue, boolean commitToDb) {
		com.mc.obmodel.Muser newObj = m_dataAccess.findObject(com.mc.obmodel.Muser.class, newValue);
		if(commitToDb && (newValue <= 0 || m_latestMuserWid >= 0 || newObj != m_latestMuser))
			m_latestMuserWidModified = checkModified(m_latestMuserWid, newValue, m_latestMuserWidModified);
		if(m_latestMuser != null && m_latestMuser != newObj)
			m_latestMuser.removeRefLatestFileEntry(this);
		if(newValue != m_latestMuserWid)
			removeUnloadedLatestMuserRef(m_latestMuserWid);
		if(newObj != null) {
			newObj.addRefLatestFileEntry(this);
			removeUnloadedLatestMuserRef(newValue);
		}
		else
			addUnloadedLatestMuserRef(newValue);
		m_latestMuser = newObj;
		m_latestMuserWid = newValue;
	}
	@Override
	public com.mc.obmodel.Muser getLatestMuser() {
		if(m_latestMuser != null)
			return m_latestMuser;
		return null;
	}
	private void setLatestMuser(com.mc.obmodel.Muser newValue) {
		setLatestMuser(newValue, true);
	}
	/**
	 * Object-based setter used by check-in; a null user stores 0 and removes this entry from every
	 * queue and cache for the old user.
	 */
	void setLatestMuser(com.mc.obmodel.Muser newValue, boolean commitToDb) {
		int newID;
		if(newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if(commitToDb && (newID <= 0 || m_latestMuserWid >= 0 || newValue != m_latestMuser))
			m_latestMuserWidModified = checkModified(m_latestMuserWid, newID, m_latestMuserWidModified);
		if(m_latestMuser != null && m_latestMuser != newValue)
			m_latestMuser.removeRefLatestFileEntry(this);
		if(m_latestMuserWid != newID)
			removeUnloadedLatestMuserRef(m_latestMuserWid);
		m_latestMuserWid = newID;
		if(newValue != null) {
			newValue.addRefLatestFileEntry(this);
			removeUnloadedLatestMuserRef(newID);
		}
		else
			addUnloadedLatestMuserRef(newID);
		m_latestMuser = newValue;
	}
	/**
	 * Queue for entries whose latest user has not loaded yet, keyed by user ID.
	 */
	void addUnloadedLatestMuserRef(int refMuserID) {
		m_latestMuser = null;
		if(refMuserID == 0)
			return;
		if(!isPrimaryObject())
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedLatestMuserRefs == null)
				m_dataAccess.s_FileEntryUnloadedLatestMuserRefs = new HashMap<Integer, Set<FileEntry>>();
			if(!m_dataAccess.s_FileEntryUnloadedLatestMuserRefs.containsKey(refMuserID))
				m_dataAccess.s_FileEntryUnloadedLatestMuserRefs.put(refMuserID, new LinkedHashSet<FileEntry>());
			m_dataAccess.s_FileEntryUnloadedLatestMuserRefs.get(refMuserID).add(this);
		}
	}
	/**
	 * Removes this entry from the latest-user queue for the given ID.
	 */
	private void removeUnloadedLatestMuserRef(int refMuserID) {
		if(refMuserID == 0)
			return;
		if(m_dataAccess.s_FileEntryUnloadedLatestMuserRefs == null)
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedLatestMuserRefs == null)
				return;
			if(m_dataAccess.s_FileEntryUnloadedLatestMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_FileEntryUnloadedLatestMuserRefs.get(refMuserID).remove(this);
				if(m_dataAccess.s_FileEntryUnloadedLatestMuserRefs.get(refMuserID).isEmpty())
					m_dataAccess.s_FileEntryUnloadedLatestMuserRefs.remove(refMuserID);
				if(m_dataAccess.s_FileEntryUnloadedLatestMuserRefs.isEmpty())
					m_dataAccess.s_FileEntryUnloadedLatestMuserRefs = null;
			}
		}
	}
	/**
	 * Links all entries waiting on loadedMuser as latest user and returns them.
	 */
	static Collection<FileEntry> getAndClearUnloadedLatestMuserRefs(com.mc.obmodel.Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized(FileEntry.class) {
			if(dataAccess.s_FileEntryUnloadedLatestMuserRefs == null)
				return new LinkedHashSet<FileEntry>();
			if(!dataAccess.s_FileEntryUnloadedLatestMuserRefs.containsKey(loadedMuserID))
				return new LinkedHashSet<FileEntry>();
			Set<FileEntry> refFileEntrys = dataAccess.s_FileEntryUnloadedLatestMuserRefs.remove(loadedMuserID);
			if(dataAccess.s_FileEntryUnloadedLatestMuserRefs.isEmpty())
				dataAccess.s_FileEntryUnloadedLatestMuserRefs = null;
			for(FileEntry currFileEntry : refFileEntrys)
				currFileEntry.m_latestMuser = loadedMuser;
			return refFileEntrys;
		}
	}
	/**
	 * Parent ID, preferring the loaded parent's current ID so a renumbered parent is reported
	 * correctly.
	 */
	public int getParentFileEntryID() {
		if(m_parentFileEntry != null)
			return m_parentFileEntry.getID();
		return m_parentFileEntryId;
	}
	/**
	 * Unlike the version and user setters, there is no commitToDb parameter, so any change other
	 * than a temporary-to-real renumbering raises the flag.
	 */
	public void setParentFileEntryID(int newValue) {
		FileEntry newObj = m_dataAccess.findObject(FileEntry.class, newValue);
		if(newValue > 0 && m_parentFileEntryId < 0 && newObj == m_parentFileEntry)
			{}  // don't bother checking
		else
			m_parentFileEntryIdModified = checkModified(m_parentFileEntryId, newValue, m_parentFileEntryIdModified);
		// Removes this entry from the old parent's child list so getChildren on that parent no
		// longer returns it.
		if(m_parentFileEntry != null && m_parentFileEntry != newObj)
			m_parentFileEntry.removeRefParentFileEntry(this);
		if(newValue != m_parentFileEntryId)
			removeUnloadedParentFileEntryRef(m_parentFileEntryId);
		if(newObj != null) {
			// Registers this entry as a child of the new parent; a parent that is not loaded is
			// queued instead.
			newObj.addRefParentFileEntry(this);
			removeUnloadedParentFileEntryRef(newValue);
		}
		else
			addUnloadedParentFileEntryRef(newValue);
		m_parentFileEntry = newObj;
		m_parentFileEntryId = newValue;
	}
	public FileEntry getParentFileEntry() {
		if(m_parentFileEntry != null)
			return m_parentFileEntry;
		return null;
	}
	/**
	 * newFileEntry calls this with the creating entry, which is how a new child appears in its
	 * parent's reverse cache.
	 */
	public void setParentFileEntry(FileEntry newValue) {
		int newID;
		if(newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if(newID > 0 && m_parentFileEntryId < 0 && newValue == m_parentFileEntry)
			{}  // don't bother checking
		else
			m_parentFileEntryIdModified = checkModified(m_parentFileEntryId, newID, m_parentFileEntryIdModified);
		if(m_parentFileEntry != null && m_parentFileEntry != newValue)
			m_parentFileEntry.removeRefParentFileEntry(this);
		if(m_parentFileEntryId != newID)
			removeUnloadedParentFileEntryRef(m_parentFileEntryId);
		m_parentFileEntryId = newID;
		if(newValue != null) {
			newValue.addRefParentFileEntry(this);
			removeUnloadedParentFileEntryRef(newID);
		}
		else
			addUnloadedParentFileEntryRef(newID);
		m_parentFileEntry = newValue;
	}
	/**
	 * Queue of children waiting for their parent entry to load, keyed by the parent's ID.
	 */
	void addUnloadedParentFileEntryRef(int refFileEntryID) {
		m_parentFileEntry = null;
		if(refFileEntryID == 0)
			return;
		if(!isPrimaryObject())
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs == null)
				m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs = new HashMap<Integer, Set<FileEntry>>();
			if(!m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs.containsKey(refFileEntryID))
				m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs.put(refFileEntryID, new LinkedHashSet<FileEntry>());
			m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs.get(refFileEntryID).add(this);
		}
	}
	/**
	 * Removes this entry from the parent queue for the given ID.
	 */
	private void removeUnloadedParentFileEntryRef(int refFileEntryID) {
		if(refFileEntryID == 0)
			return;
		if(m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs == null)
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs == null)
				return;
			if(m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs.containsKey(refFileEntryID)) {
				m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs.get(refFileEntryID).remove(this);
				if(m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs.get(refFileEntryID).isEmpty())
					m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs.remove(refFileEntryID);
				if(m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs.isEmpty())
					m_dataAccess.s_FileEntryUnloadedParentFileEntryRefs = null;
			}
		}
	}
	/**
	 * Called from trackReferences of the parent that has just loaded; it links each waiting child
	 * to that parent and returns the children, which are then added to the parent's child cache.
	 */
	static Collection<FileEntry> getAndClearUnloadedParentFileEntryRefs(FileEntry loadedFileEntry) {
		int loadedFileEntryID = loadedFileEntry.getID();
		DataAccess dataAccess = loadedFileEntry.getDataAccess();
		synchronized(FileEntry.class) {
			if(dataAccess.s_FileEntryUnloadedParentFileEntryRefs == null)
				return new LinkedHashSet<FileEntry>();
			if(!dataAccess.s_FileEntryUnloadedParentFileEntryRefs.containsKey(loadedFileEntryID))
				return new LinkedHashSet<FileEntry>();
			Set<FileEntry> refFileEntrys = dataAccess.s_FileEntryUnloadedParentFileEntryRefs.remove(loadedFileEntryID);
			if(dataAccess.s_FileEntryUnloadedParentFileEntryRefs.isEmpty())
				dataAccess.s_FileEntryUnloadedParentFileEntryRefs = null;
			for(FileEntry currFileEntry : refFileEntrys)
				currFileEntry.m_parentFileEntry = loadedFileEntry;
			return refFileEntrys;
		}
	}
	public String getPath() {
		return m_path;
	}
	public void setPath(String newValue) {
		// Caps the path at 512 characters; a 600-character path keeps its first 512 and drops the
		// rest without error.
		if(newValue != null && newValue.length() > 512)
			newValue = newValue.substring(0, 512);
		m_pathModified = checkModified(m_path, newValue, m_pathModified);
		m_path = newValue;
	}
	public int getProjectID() {
		if(m_project != null)
			return m_project.getID();
		return m_projectId;
	}
	public void setProjectID(int newValue) {
		// Resolves the project through findObject; when it is not loaded the entry is queued under
		// its ID.
		com.mc.obmodel.Project newObj = m_dataAccess.findObject(com.mc.obmodel.Project.class, newValue);
		// A project that keeps its loaded object while its temporary ID becomes real is not
		// flagged as changed.
		if(newValue > 0 && m_projectId < 0 && newObj == m_project)
			{}  // don't bother checking
		else
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		if(m_project != null && m_project != newObj)
			m_project.removeRefFileEntry(this);
		if(newValue != m_projectId)
			removeUnloadedProjectRef(m_projectId);
		if(newObj != null) {
			newObj.addRefFileEntry(this);
			removeUnloadedProjectRef(newValue);
		}
		else
			addUnloadedProjectRef(newValue);
		m_project = newObj;
		m_projectId = newValue;
	}
	public com.mc.obmodel.Project getProject() {
		if(m_project != null)
			return m_project;
		return null;
	}
	/**
	 * Object-based project setter; null stores 0 and leaves the entry outside every project cache
	 * and queue.
	 */
	public void setProject(com.mc.obmodel.Project newValue) {
		int newID;
		if(newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if(newID > 0 && m_projectId < 0 && newValue == m_project)
			{}  // don't bother checking
		else
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		if(m_project != null && m_project != newValue)
			m_project.removeRefFileEntry(this);
		if(m_projectId != newID)
			removeUnloadedProjectRef(m_projectId);
		m_projectId = newID;
		if(newValue != null) {
			newValue.addRefFileEntry(this);
			removeUnloadedProjectRef(newID);
		}
		else
			addUnloadedProjectRef(newID);
		m_project = newValue;
	}
	/**
	 * Queue of entries waiting for their project to load, keyed by project ID.
	 */
	void addUnloadedProjectRef(int refProjectID) {
		m_project = null;
		if(refProjectID == 0)
			return;
		if(!isPrimaryObject())
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedProjectRefs == null)
				m_dataAccess.s_FileEntryUnloadedProjectRefs = new HashMap<Integer, Set<FileEntry>>();
			if(!m_dataAccess.s_FileEntryUnloadedProjectRefs.containsKey(refProjectID))
				m_dataAccess.s_FileEntryUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<FileEntry>());
			m_dataAccess.s_FileEntryUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}
	/**
	 * Removes this entry from the project queue for the given ID.
	 */
	private void removeUnloadedProjectRef(int refProjectID) {
		if(refProjectID == 0)
			return;
		if(m_dataAccess.s_FileEntryUnloadedProjectRefs == null)
			return;
		synchronized(FileEntry.class) {
			if(m_dataAccess.s_FileEntryUnloadedProjectRefs == null)
				return;
			if(m_dataAccess.s_FileEntryUnloadedProjectRefs.containsKey(refProjectID)) {
				m_dataAccess.s_FileEntryUnloadedProjectRefs.get(refProjectID).remove(this);
				if(m_dataAccess.s_FileEntryUnloadedProjectRefs.get(refProjectID).isEmpty())
					m_dataAccess.s_FileEntryUnloadedProjectRefs.remove(refProjectID);
				if(m_dataAccess.s_FileEntryUnloadedProjectRefs.isEmpty())
					m_dataAccess.s_FileEntryUnloadedProjectRefs = null;
			}
		}
	}
	/**
	 * Links waiting entries to a project that has just loaded and returns them for the project's
	 * reverse cache.
	 */
	static Collection<FileEntry> getAndClearUnloadedProjectRefs(com.mc.obmodel.Project loadedProject) {
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();
		synchronized(FileEntry.class) {
			if(dataAccess.s_FileEntryUnloadedProjectRefs == null)
				return new LinkedHashSet<FileEntry>();
			if(!dataAccess.s_FileEntryUnloadedProjectRefs.containsKey(loadedProjectID))
				return new LinkedHashSet<FileEntry>();
			Set<FileEntry> refFileEntrys = dataAccess.s_FileEntryUnloadedProjectRefs.remove(loadedProjectID);
			if(dataAccess.s_FileEntryUnloadedProjectRefs.isEmpty())
				dataAccess.s_FileEntryUnloadedProjectRefs = null;
			for(FileEntry currFileEntry : refFileEntrys)
				currFileEntry.m_project = loadedProject;
			return refFileEntrys;
		}
	}
	/**
	 * Child entries whose parent link points here; it is created lazily and reset to null when it
	 * becomes empty.
	 */
	private Collection<FileEntry> m_reverseParentFileEntryCache = null;
	@Override
	public FileEntry[] getChildren() {
		// Children are exactly the entries in the reverse parent cache.
		return getParentFileEntrys();
	}
	public FileEntry[] getParentFileEntrys() {
		Set<FileEntry> returnObjects = new LinkedHashSet<FileEntry>();
		// loadCollection runs first so the child list is filled before the copy; the result is a
		// snapshot array that later changes do not affect.
		loadCollection();
		if(m_reverseParentFileEntryCache != null)
			synchronized(this) {
				if(m_reverseParentFileEntryCache != null)
					returnObjects.addAll(m_reverseParentFileEntryCache);
			}
		return returnObjects.toArray(new FileEntry[0]);
	}
	public void addRefParentFileEntry(FileEntry addObj) {
		if(addObj == null)
			return;
		// Non-primary copies are never cached, so clones do not appear as children.
		if(!addObj.isPrimaryObject())
			return;
		if(m_reverseParentFileEntryCache == null)
			synchronized(this) {
				if(m_reverseParentFileEntryCache == null)
					m_reverseParentFileEntryCache = new LinkedHashSet<FileEntry>();
			}
		// The second locked block creates the set again if a concurrent removeRef emptied it and
		// set it to null after the first block.
		synchronized(this) {
			if(m_reverseParentFileEntryCache == null)
				m_reverseParentFileEntryCache = new LinkedHashSet<FileEntry>();
			m_reverseParentFileEntryCache.add(addObj);
		}
	}
	void removeRefParentFileEntry(FileEntry removeObj) {
		if(removeObj == null)
			return;
		if(m_reverseParentFileEntryCache != null)
			synchronized(this) {
				if(m_reverseParentFileEntryCache != null) {
					m_reverseParentFileEntryCache.remove(removeObj);
					// Resetting to null when empty lets the readers' unlocked null test skip the
					// lock.
					if(m_reverseParentFileEntryCache.isEmpty())
						m_reverseParentFileEntryCache = null;
				}
			}
	}
	/**
	 * Versions whose entry link points here; deleteCascade deletes each of them and getAllVersions
	 * lists them.
	 */
	private Collection<FileVersion> m_reverseFileVersionCache = null;
	public FileVersion[] getFileVersions() {
		Set<FileVersion> returnObjects = new LinkedHashSet<FileVersion>();
		// Loads the collection and copies the cache under the lock, so callers may iterate while
		// versions are added or removed.
		loadCollection();
		if(m_reverseFileVersionCache != null)
			synchronized(this) {
				if(m_reverseFileVersionCache != null)
					returnObjects.addAll(m_reverseFileVersionCache);
			}
		return returnObjects.toArray(new FileVersion[0]);
	}
	public void addRefFileVersion(FileVersion addObj) {
		if(addObj == null)
			return;
		// Ignores non-primary versions, matching the rule for child entries.
		if(!addObj.isPrimaryObject())
			return;
		if(m_reverseFileVersionCache == null)
			synchronized(this) {
				if(m_reverseFileVersionCache == null)
					m_reverseFileVersionCache = new LinkedHashSet<FileVersion>();
			}
		synchronized(this) {
			if(m_reverseFileVersionCache == null)
				m_reverseFileVersionCache = new LinkedHashSet<FileVersion>();
			m_reverseFileVersionCache.add(addObj);
		}
	}
	/**
	 * Called when a version's entry link moves away; the cache is reset to null once it is empty.
	 */
	void removeRefFileVersion(FileVersion removeObj) {
		if(removeObj == null)
			return;
		if(m_reverseFileVersionCache != null)
			synchronized(this) {
				if(m_reverseFileVersionCache != null) {
					m_reverseFileVersionCache.remove(removeObj);
					if(m_reverseFileVersionCache.isEmpty())
						m_reverseFileVersionCache = null;
				}
			}
	}
	/**
     * Sets the UIDisplay
     *
     * @param uiDisplay     The string used by the user interface
     *                      display mechanisms.  
     */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	/**
     * Gets the UIDisplay string
     */
	@Override
	public String toString() {
		// Falls back to a fixed placeholder when no display string was set, so list displays never
		// show null.
		if(m_uiDisplay != null)
			return m_uiDisplay;
		return "<unnamed>";
	}
	@Override
	public void trackReferences() {
		// Only the primary copy registers links; clones keep their fields without touching shared
		// caches or queues.
		if(!isPrimaryObject())
			return;
		// Picks up children and versions that were queued while this entry was unloaded. This runs
		// before the outgoing links below, so incoming references are complete first.
		for(FileEntry refParentFileEntry : getAndClearUnloadedParentFileEntryRefs(this))
			addRefParentFileEntry(refParentFileEntry);

		for(FileVersion refFileVersion : FileVersion.getAndClearUnloadedFileEntryRefs(this))
			addRefFileVersion(refFileVersion);
		// An outgoing link is resolved from its stored ID only when the object is not already set;
		// a loaded target records this entry in its reverse cache, and a missing one queues it.
		if(m_checkedOutFileVersion == null)
			m_checkedOutFileVersion = m_dataAccess.findObject(FileVersion.class, m_checkedOutFileVersionWid);
		if(m_checkedOutFileVersion != null)
			m_checkedOutFileVersion.addRefCheckedOutFileEntry(this);
		else
			addUnloadedCheckedOutFileVersionRef(m_checkedOutFileVersionWid);
		if(m_checkedOutMuser == null)
			m_checkedOutMuser = m_dataAccess.findObject(Muser.class, m_checkedOutMuserWid);
		if(m_checkedOutMuser != null)
			m_checkedOutMuser.addRefCheckedOutFileEntry(this);
		else
			addUnloadedCheckedOutMuserRef(m_checkedOutMuserWid);
		if(m_latestFileVersion == null)
			m_latestFileVersion = m_dataAccess.findObject(FileVersion.class, m_latestFileVersionWid);
		if(m_latestFileVersion != null)
			m_latestFileVersion.addRefLatestFileEntry(this);
		else
			addUnloadedLatestFileVersionRef(m_latestFileVersionWid);
		if(m_latestMuser == null)
			m_latestMuser = m_dataAccess.findObject(Muser.class, m_latestMuserWid);
		if(m_latestMuser != null)
			m_latestMuser.addRefLatestFileEntry(this);
		else
			addUnloadedLatestMuserRef(m_latestMuserWid);
		if(m_parentFileEntry == null)
			m_parentFileEntry = m_dataAccess.findObject(FileEntry.class, m_parentFileEntryId);
		if(m_parentFileEntry != null)
			m_parentFileEntry.addRefParentFileEntry(this);
		else
			addUnloadedParentFileEntryRef(m_parentFileEntryId);
		if(m_project == null)
			m_project = m_dataAccess.findObject(Project.class, m_projectId);
		if(m_project != null)
			m_project.addRefFileEntry(this);
		else
			addUnloadedProjectRef(m_projectId);
	}
	/**
	 * With unloadingObject true, children and versions are re-queued under this entry's ID so they
	 * relink when it loads again; with false the reverse caches are simply detached.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if(!isPrimaryObject())
			return;
		// Swaps the cache out under the lock and iterates the detached copy, so no lock is held
		// while other objects are called.
		Collection<FileEntry> reverseParentFileEntryCache = new LinkedHashSet<FileEntry>();
		synchronized(this) {
			if(m_reverseParentFileEntryCache != null) {
				reverseParentFileEntryCache = m_reverseParentFileEntryCache;
				m_reverseParentFileEntryCache = null;
			}
		}
		if(unloadingObject) {
			for(FileEntry reverseParentFileEntry : reverseParentFileEntryCache)
				reverseParentFileEntry.addUnloadedParentFileEntryRef(getID());
		}
		Collection<FileVersion> reverseFileVersionCache = new LinkedHashSet<FileVersion>();
		synchronized(this) {
			if(m_reverseFileVersionCache != null) {
				reverseFileVersionCache = m_reverseFileVersionCache;
				m_reverseFileVersionCache = null;
			}
		}
		if(unloadingObject) {
			for(FileVersion reverseFileVersion : reverseFileVersionCache)
				reverseFileVersion.addUnloadedFileEntryRef(getID());
		}
		// Every outgoing link is removed from its target's reverse cache and from the pending
		// queue. The stored IDs stay set, so a later trackReferences can rebuild the links.
		if(m_checkedOutFileVersion != null) {
			m_checkedOutFileVersion.removeRefCheckedOutFileEntry(this);
			m_checkedOutFileVersion = null;
		}
		removeUnloadedCheckedOutFileVersionRef(m_checkedOutFileVersionWid);
		if(m_checkedOutMuser != null) {
			m_checkedOutMuser.removeRefCheckedOutFileEntry(this);
			m_checkedOutMuser = null;
		}
		removeUnloadedCheckedOutMuserRef(m_checkedOutMuserWid);
		if(m_latestFileVersion != null) {
			m_latestFileVersion.removeRefLatestFileEntry(this);
			m_latestFileVersion = null;
		}
		removeUnloadedLatestFileVersionRef(m_latestFileVersionWid);
		if(m_latestMuser != null) {
			m_latestMuser.removeRefLatestFileEntry(this);
			m_latestMuser = null;
		}
		removeUnloadedLatestMuserRef(m_latestMuserWid);
		if(m_parentFileEntry != null) {
			m_parentFileEntry.removeRefParentFileEntry(this);
			m_parentFileEntry = null;
		}
		removeUnloadedParentFileEntryRef(m_parentFileEntryId);
		if(m_project != null) {
			m_project.removeRefFileEntry(this);
			m_project = null;
		}
		removeUnloadedProjectRef(m_projectId);
	}
	@Override
	protected void deleteCascade() {
		// Takes snapshot arrays first, because deleting a child can change the reverse cache while
		// the loop runs.
		FileEntry[] m_parentFileEntryFileEntryList = getParentFileEntrys();
		int index;
		for(index = 0; index < m_parentFileEntryFileEntryList.length; index++)
			if(!m_parentFileEntryFileEntryList[index].isDeletedObject()) // may have already been deleted by earlier cascade delete
				m_parentFileEntryFileEntryList[index].delete();
		// The versions are deleted after the child entries, using the same kind of snapshot.
		FileVersion[] m_fileEntryFileVersionList = getFileVersions();
		for(index = 0; index < m_fileEntryFileVersionList.length; index++)
			if(!m_fileEntryFileVersionList[index].isDeletedObject()) // may have already been deleted by earlier cascade delete
				m_fileEntryFileVersionList[index].delete();
	}
	/**
     * Tests whether this object has the given object ID.
     *
     * @param uniqueID  The object ID to be tested
     * @return    True if this object has that ID
     */
	@Override
	public boolean equals(int uniqueID) {
		// Delegates to matchObjectID, which may also match a temporary ID.
		if(matchObjectID(uniqueID))
			return true;
		return false;
	}
	/**
     * Tests for object equivalency based on object IDs.
     *
     * @param thatObject  The object to be tested for equivalency
     * @return    True if this object is equivalent to that object
     */
	@Override
	public boolean equals(Object thatObject) {
		if(this == thatObject)
			return true;
		if(!(thatObject instanceof FileEntry))
			return false;
		FileEntry aObject = (FileEntry)thatObject;
		// Two entries are equal if this object matches the other's real ID or its temporary ID, so
		// a clone still carrying the temporary ID equals the saved object.
		if(!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;
		return true;
	}
	@SuppressWarnings("static-method")
	@Override
	public int hashCode() {
		// Returns one constant for every instance; equality is based on IDs that change when a
		// temporary ID is replaced, and an ID-based hash would shift under objects already stored
		// in hash sets such as the reverse caches.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if(objectType.equals(FileVersion.class)) {
			if(m_checkedOutFileVersionWid == objectTempID) {
				setCheckedOutFileVersionWID(Integer.valueOf(objectNewID).intValue());
				updatedObjectID = true;
			}
		}
		if(objectType.equals(Muser.class)) {
			if(m_checkedOutMuserWid == objectTempID) {
				setCheckedOutMuserWID(Integer.valueOf(objectNewID).intValue());
				updatedObjectID = true;
			}
		}
		// The type check makes sure a Muser or FileVersion with the same temporary number does not
		// renumber this entry.
		if(m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if(objectType.equals(FileVersion.class)) {
			if(m_latestFileVersionWid == objectTempID) {
				setLatestFileVersionWID(Integer.valueOf(objectNewID).intValue());
				updatedObjectID = true;
			}
		}
		if(objectType.equals(Muser.class)) {
			if(m_latestMuserWid == objectTempID) {
				setLatestMuserWID(Integer.valueOf(objectNewID).intValue());
				updatedObjectID = true;
			}
		}
		if(objectType.equals(FileEntry.class)) {
			if(m_parentFileEntryId == objectTempID) {
				setParentFileEntryID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		if(objectType.equals(Project.class)) {
			if(m_projectId == objectTempID) {
				setProjectID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		// The before-change snapshot gets the same renumbering, then has its references untracked
		// so it does not stay linked in caches and queues.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	@Override
	public DataObject cloneDataObject() {
		// The clone is bound to the primary object and receives every field, IDs and modified
		// flags included.
		FileEntry cloneObj = new FileEntry((FileEntry)m_primaryObject);
		cloneObj.fromFileEntry(this, true);
		return cloneObj;
	}
	@Override
	public void fromDataObject(DataObject importObj) {
		fromFileEntry((FileEntry)importObj, true);
	}
	/**
	 * Copies each field through its setter so link tracking runs, then overwrites the modified
	 * flag with the source's. Without copyIDs the temporary and real IDs stay as they were.
	 */
	public void fromFileEntry(FileEntry importObj, boolean copyIDs) {
		setCheckedOutFileVersionWID(importObj.getCheckedOutFileVersionWID());
		m_checkedOutFileVersionWidModified = importObj.m_checkedOutFileVersionWidModified;
		setCheckedOutMuserWID(importObj.getCheckedOutMuserWID());
		m_checkedOutMuserWidModified = importObj.m_checkedOutMuserWidModified;
		if(copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			// Only a positive real ID is copied; an unsaved source leaves this object's ID alone,
			// while its temporary ID is already taken above.
			if(importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		if(importObj.getLastModified() != null)
			setLastModified((Date)importObj.getLastModified().clone());
		else
			setLastModified(null);
		m_lastModifiedModified = importObj.m_lastModifiedModified;
		setLatestFileVersionWID(importObj.getLatestFileVersionWID());
		m_latestFileVersionWidModified = importObj.m_latestFileVersionWidModified;
		setLatestMuserWID(importObj.getLatestMuserWID());
		m_latestMuserWidModified = importObj.m_latestMuserWidModified;
		setParentFileEntryID(importObj.getParentFileEntryID());
		m_parentFileEntryIdModified = importObj.m_parentFileEntryIdModified;
		setPath(importObj.getPath());
		m_pathModified = importObj.m_pathModified;
		setProjectID(importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;
		// Copying from anything but the primary marks every field changed, so the full state goes
		// out on the next export.
		if(importObj != m_primaryObject)
			markAllModifiedFlags();
	}
	@Override
	public void fromNetObject(NetObject importObj) {
		// The first receipt is treated as a new object until the end of the import, and
		// m_hasBeenReceived stops later receipts from doing the same.
		if(!m_hasBeenReceived)
			m_newObject = true;
		// A missing or non-positive ID in the message leaves the current ID unchanged.
		if(importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		if(importObj.contains("CheckedOutFileVersionWID"))
			setCheckedOutFileVersionWID(importObj.getInt("CheckedOutFileVersionWID"));
		if(importObj.contains("CheckedOutMuserWID"))
			setCheckedOutMuserWID(importObj.getInt("CheckedOutMuserWID"));
		// A LastModified value of 0 stands for null, matching how toNetObject writes a null
		// timestamp.
		if(importObj.contains("LastModified")) {
			if(importObj.getLong("LastModified") != 0)
				setLastModified(new Date(importObj.getLong("LastModified")));
			else
				setLastModified(null);
		}
		if(importObj.contains("LatestFileVersionWID"))
			setLatestFileVersionWID(importObj.getInt("LatestFileVersionWID"));
		if(importObj.contains("LatestMuserWID"))
			setLatestMuserWID(importObj.getInt("LatestMuserWID"));
		if(importObj.contains("ParentFileEntryID"))
			setParentFileEntryID(importObj.getInt("ParentFileEntryID"));
		if(importObj.contains("Path"))
			setPath(importObj.getString("Path"));
		if(importObj.contains("ProjectID"))
			setProjectID(importObj.getInt("ProjectID"));
		// Fields are applied first and links registered afterwards, so the tracking sees the final
		// IDs.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	@Override
	public void toNetObject(NetObject exportObj) {
		if(m_checkedOutFileVersionWidModified)
			exportObj.putInt("CheckedOutFileVersionWID", m_checkedOutFileVersionWid);
		if(m_checkedOutMuserWidModified)
			exportObj.putInt("CheckedOutMuserWID", m_checkedOutMuserWid);
		// A changed ID is sent together with the temporary ID so the receiver can match the object
		// it knew under the temporary number.
		if(m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		// A null timestamp is sent as 0, which fromNetObject turns back into null.
		if(m_lastModifiedModified)
			if(m_lastModified != null)
				exportObj.putLong("LastModified", m_lastModified.getTime());
			else
				exportObj.putLong("LastModified", 0);
		if(m_latestFileVersionWidModified)
			exportObj.putInt("LatestFileVersionWID", m_latestFileVersionWid);
		if(m_latestMuserWidModified)
			exportObj.putInt("LatestMuserWID", m_latestMuserWid);
		if(m_parentFileEntryIdModified)
			exportObj.putInt("ParentFileEntryID", m_parentFileEntryId);
		// The path goes out as already capped by setPath, so it is never longer than 512
		// characters.
		if(m_pathModified)
			exportObj.putString("Path", m_path);
		if(m_projectIdModified)
			exportObj.putInt("ProjectID", m_projectId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		// Child objects are built with this entry as parent collection and newClientObject false;
		// any other type yields null.
		if(FileVersion.class.equals(objectType)) {
			FileVersion newCollection = new FileVersion(m_dataAccess, this, false);
			return (T)newCollection;
		}
		if(FileEntry.class.equals(objectType)) {
			FileEntry newCollection = new FileEntry(m_dataAccess, this, false);
			return (T)newCollection;
		}
		return null;
	}

	public FileVersion[] allFileVersion() {
		// Copies the tracked objects into a typed array, giving an empty array rather than null
		// when nothing is tracked.
		DataObject[] objects = getTrackingObjects(FileVersion.class);
		if(objects != null) {
			FileVersion[] managedObjects = new FileVersion[objects.length];
			for(int iObj = 0; iObj < objects.length; iObj++)
				managedObjects[iObj] = (FileVersion)objects[iObj];
			return managedObjects;
		}
		return new FileVersion[0];
	}

	public FileVersion newFileVersion() {
		// The new version is a client-side object owned by this entry, and setFileEntry links it
		// back so it shows up in this entry's version cache.
		FileVersion newObject = new FileVersion(m_dataAccess, this, true);
		newObject.setFileEntry(this);
		return newObject;
	}

	public FileEntry[] allFileEntry() {
		// Same typed copy for child entries, giving an empty array when none are tracked.
		DataObject[] objects = getTrackingObjects(FileEntry.class);
		if(objects != null) {
			FileEntry[] managedObjects = new FileEntry[objects.length];
			for(int iObj = 0; iObj < objects.length; iObj++)
				managedObjects[iObj] = (FileEntry)objects[iObj];
			return managedObjects;
		}
		return new FileEntry[0];
	}

	public FileEntry newFileEntry() {
		// The new child is created locally and given this entry as parent, which adds it to the
		// child cache at once.
		FileEntry newObject = new FileEntry(m_dataAccess, this, true);
		newObject.setParentFileEntry(this);
		return newObject;
	}
}
