/*
 * Holds one version of a file entry as a change-tracked data object. Each stored field is paired
 * with a "Modified" flag that its setter keeps through checkModified; toNetObject sends only
 * flagged fields, and fromNetObject applies whichever fields arrive. Links to the owning FileEntry
 * and the modifying Muser are kept as both an ID and a resolved object. When the target is not
 * loaded, this version is parked in a per-DataAccess map under that ID until the target's
 * getAndClear call resolves it. Reverse caches list the FileData and FileEntry objects that point
 * back here; trackReferences builds both directions and untrackReferences tears them down.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.common.model.IVersionedObject;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class FileVersion extends DataCollection implements IVersionedObject<Muser> {
	public FileVersion(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
		// A new client-side version is stamped at once with the current user and the current time
		// in milliseconds.
		if(newClientObject) {
			setModifiedByMuser(m_dataAccess.getMuser());
			setVersionTimestamp(new Date().getTime());
		}
	}
	public FileVersion(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
		if(newClientObject) {
			setModifiedByMuser(m_dataAccess.getMuser());
			setVersionTimestamp(new Date().getTime());
		}
	}
	/**
	 * Copy constructor used by cloneDataObject. The new object is bound to the given primary, and
	 * its field values are copied afterwards.
	 */
	public FileVersion(FileVersion primaryObject) {
		super(primaryObject);
	}
	public FileEntry getParentObject() {
		return getFileEntry();
	}
	/**
	 * Returns the parent FileEntry's collection timestamp. markModified and fromNetObject treat -1
	 * and Long.MAX_VALUE as values that do not count as a real timestamp.
	 */
	public long getParentTimestamp() {
		if(getParentObject() != null) {
			return getParentObject().getCollectionTimestamp();
		}
		// With no parent FileEntry this returns 0, and the historical check skips the timestamp
		// test.
		return 0;
	}
	/**
	 * Only the first change to a loaded, unmodified primary object passes the outer test. New
	 * objects, objects already marked modified and clones skip the whole block.
	 */
	@Override protected void markModified(DataTransaction joinTransaction) {
		if(!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			// A local change is refused when a parent exists and its timestamp is anything other
			// than Long.MAX_VALUE or -1. It is also refused when a parent exists and this object
			// is neither its latest nor its checked-out version. With a parent timestamp of 500,
			// the exception is thrown even for the latest version.
			if(!isReceivedObject() && ((getParentObject() != null && getParentTimestamp() != Long.MAX_VALUE && getParentTimestamp() != -1) || (getParentObject() != null && ((getParentObject().getLatestFileVersion() != this) && (getParentObject().getCheckedOutFileVersion() != this))))) {
				throw new IllegalStateException("Programming error: historical objects cannot be modified");
			}
			super.markModified(joinTransaction);
			// Only local changes are re-stamped, so received changes keep the sender's user and
			// time. Passing false leaves the modified flags of these two fields untouched.
			if(!isReceivedObject()) {
				this.setModifiedByMuser(m_dataAccess.getMuser(), false);
				this.setVersionTimestamp(new Date().getTime(), false);
			}
		}
	}
	/**
	 * Text returned by toString once setUIDisplay has supplied it.
	 */
	protected String m_uiDisplay = null;
	private String m_checkinComment = null;
	private boolean m_checkinCommentModified;
	/**
	 * The ID is kept even while m_fileEntry is unresolved. getFileEntryID prefers the loaded
	 * object's ID when there is one.
	 */
	private int m_fileEntryId = 0;
	private boolean m_fileEntryIdModified;
	private FileEntry m_fileEntry = null;
	/**
	 * 0 means no permanent ID has been assigned, and getID then falls back to the temporary ID.
	 */
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isDeleted = false;
	private boolean m_isDeletedModified;
	private int m_modifiedByMuserWid = 0;
	private boolean m_modifiedByMuserWidModified;
	private Muser m_modifiedByMuser = null;
	private String m_path = null;
	private boolean m_pathModified;
	private long m_versionTimestamp = 0;
	private boolean m_versionTimestampModified;
	/**
	 * Forces every field into the next toNetObject. fromFileVersion calls it when copying from
	 * anything other than the primary.
	 */
	@Override protected void markAllModifiedFlags() {
		m_checkinCommentModified = true;
		m_fileEntryIdModified = true;
		m_idModified = true;
		m_isDeletedModified = true;
		m_modifiedByMuserWidModified = true;
		m_pathModified = true;
		m_versionTimestampModified = true;
	}
	@Override protected void clearModifiedFlags() {
		m_checkinCommentModified = false;
		m_fileEntryIdModified = false;
		m_idModified = false;
		m_isDeletedModified = false;
		m_modifiedByMuserWidModified = false;
		m_pathModified = false;
		m_versionTimestampModified = false;
	}
	@Override public String getIDString() {
		return String.valueOf(getID());
	}
	/**
	 * Integer.valueOf throws NumberFormatException for text that is not numeric.
	 */
	@Override public void setIDString(String newID) {
		setID(Integer.valueOf(newID));
	}
	public String getCheckinComment() {
		return m_checkinComment;
	}
	public void setCheckinComment(String newValue) {
		m_checkinCommentModified = checkModified(m_checkinComment,newValue,m_checkinCommentModified);
		m_checkinComment = newValue;
	}

	public int getFileEntryID() {
		if(m_fileEntry != null) {
			return m_fileEntry.getID();
		}
		return m_fileEntryId;
	}
	public void setFileEntryID(int newValue) {
		setFileEntryID(newValue,true); /* true == apply to database */
	}
	/**
	 * Looks the target up in DataAccess. If found, this version is linked into the target's
	 * reverse list; otherwise it is parked in the unloaded map under the ID. updateObjectID passes
	 * commitToDb false so that a temp-to-permanent ID swap is not flagged as a change.
	 */
	private void setFileEntryID(int newValue, boolean commitToDb) {
		FileEntry newObj = m_dataAccess.findObject(FileEntry.class,newValue);
		if(commitToDb && (newValue <= 0 || m_fileEntryId >= 0 || (newObj != m_fileEntry))) {
			m_fileEntryIdModified = checkModified(m_fileEntryId,newValue,m_fileEntryIdModified);
		}
		// The old entry's reverse list must drop this version before the new link is made, or the
		// old entry would still list it.
		if(m_fileEntry != null && m_fileEntry != newObj) {
			m_fileEntry.removeRefFileVersion(this);
		}
		// Clears any pending registration under the old ID. For example, going from unloaded ID 7
		// to loaded ID 9 removes this from set 7, adds it to entry 9's reverse list and clears any
		// pending entry for 9.
		if(newValue != m_fileEntryId) {
			removeUnloadedFileEntryRef(m_fileEntryId);
		}
		if(newObj != null) {
			newObj.addRefFileVersion(this);
			removeUnloadedFileEntryRef(newValue);
		} else {
			addUnloadedFileEntryRef(newValue);
		}
		m_fileEntry = newObj;
		m_fileEntryId = newValue;
	}
	public FileEntry getFileEntry() {
		if(m_fileEntry != null) {
			return m_fileEntry;
		}
		return null;
	}
	public void setFileEntry(FileEntry newValue) {
		setFileEntry(newValue,true);
	}
	/**
	 * Same steps as setFileEntryID but starting from an object. A null entry gives ID 0, and
	 * addUnloadedFileEntryRef registers nothing for 0.
	 */
	void setFileEntry(FileEntry newValue, boolean commitToDb) {
		int newID = 0;
		if(newValue != null) {
			newID = newValue.getID();
		}
		if(commitToDb && (newID <= 0 || m_fileEntryId >= 0 || (newValue != m_fileEntry))) {
			m_fileEntryIdModified = checkModified(m_fileEntryId,newID,m_fileEntryIdModified);
		}
		if(m_fileEntry != null && m_fileEntry != newValue) {
			m_fileEntry.removeRefFileVersion(this);
		}
		if(m_fileEntryId != newID) {
			removeUnloadedFileEntryRef(m_fileEntryId);
		}
		m_fileEntryId = newID;
		if(newValue != null) {
			newValue.addRefFileVersion(this);
			removeUnloadedFileEntryRef(newID);
		} else {
			addUnloadedFileEntryRef(newID);
		}
		m_fileEntry = newValue;
	}
	/**
	 * Clears the object link, then records this version under a nonzero ID so it can be resolved
	 * when that FileEntry loads. The map is created on first use and lives in DataAccess, but the
	 * lock is FileVersion.class, which is shared by every DataAccess. LinkedHashSet keeps the
	 * order of registration and ignores duplicates. Clones are never registered.
	 */
	void addUnloadedFileEntryRef(int refFileEntryID) {
		m_fileEntry = null;
		if(refFileEntryID == 0) {
			return;
		}
		if(!isPrimaryObject()) {
			return;
		}
		synchronized(FileVersion.class) {
			if(m_dataAccess.s_FileVersionUnloadedFileEntryRefs == null) {
				m_dataAccess.s_FileVersionUnloadedFileEntryRefs = new HashMap<Integer,Set<FileVersion>>();
			}
			if(!m_dataAccess.s_FileVersionUnloadedFileEntryRefs.containsKey(refFileEntryID)) {
				m_dataAccess.s_FileVersionUnloadedFileEntryRefs.put(refFileEntryID, new LinkedHashSet<FileVersion>());
			}
			m_dataAccess.s_FileVersionUnloadedFileEntryRefs.get(refFileEntryID).add(this);
		}
	}
	/**
	 * The null test outside the lock is a fast path, and the test is repeated inside it. Empty
	 * sets are removed, and the map is set to null when it empties, so a map exists only while
	 * something is pending.
	 */
	private void removeUnloadedFileEntryRef(int refFileEntryID) {
		if(refFileEntryID == 0) {
			return;
		}
		if(m_dataAccess.s_FileVersionUnloadedFileEntryRefs == null) {
			return;
		}
		synchronized(FileVersion.class) {
			if(m_dataAccess.s_FileVersionUnloadedFileEntryRefs != null && m_dataAccess.s_FileVersionUnloadedFileEntryRefs.containsKey(refFileEntryID)) {
				m_dataAccess.s_FileVersionUnloadedFileEntryRefs.get(refFileEntryID).remove(this);
				if(m_dataAccess.s_FileVersionUnloadedFileEntryRefs.get(refFileEntryID).isEmpty()) {
					m_dataAccess.s_FileVersionUnloadedFileEntryRefs.remove(refFileEntryID);
				}
				if(m_dataAccess.s_FileVersionUnloadedFileEntryRefs.isEmpty()) {
					m_dataAccess.s_FileVersionUnloadedFileEntryRefs = null;
				}
			}
		}
	}
	/**
	 * Called with a FileEntry that has just loaded. It removes that entry's set and points each
	 * parked version's m_fileEntry at it. It does not add the versions to the entry's reverse
	 * list; it only returns them. It returns a new empty set when nothing is pending.
	 */
	static Collection<FileVersion> getAndClearUnloadedFileEntryRefs(FileEntry loadedFileEntry) {
		int loadedFileEntryID = loadedFileEntry.getID();
		DataAccess dataAccess = loadedFileEntry.getDataAccess();
		synchronized(FileVersion.class) {
			if(dataAccess.s_FileVersionUnloadedFileEntryRefs == null || !dataAccess.s_FileVersionUnloadedFileEntryRefs.containsKey(loadedFileEntryID)) {
				return new LinkedHashSet<FileVersion>();
			}
			Set<FileVersion> refFileVersions = dataAccess.s_FileVersionUnloadedFileEntryRefs.remove(loadedFileEntryID);
			if(dataAccess.s_FileVersionUnloadedFileEntryRefs.isEmpty()) {
				dataAccess.s_FileVersionUnloadedFileEntryRefs = null;
			}
			for(FileVersion currFileVersion : refFileVersions) {
				currFileVersion.m_fileEntry = loadedFileEntry;
			}
			return refFileVersions;
		}
	}
	@Override public int getObjectID() {
		return getID();
	}
	@Override public void setObjectID(int id) {
		setID(id);
	}
	/**
	 * Until a permanent ID is set, this returns the temporary ID.
	 */
	public int getID() {
		if(m_id == 0) {
			return getObjectTempID();
		}
		return m_id;
	}
	/**
	 * unTrackObject runs when the ID is unset or changing, and trackObject runs after the new
	 * value is stored.
	 */
	public void setID(int newValue) {
		if(m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
			m_idModified = checkModified(m_id,newValue,m_idModified);
		}
		m_id = newValue;
		// m_objectIDLatch is counted down only once a positive permanent ID is set.
		if(m_id > 0) {
			m_objectIDLatch.countDown();
		}
		trackObject();
	}
	@Override public boolean getIsDeleted() {
		return m_isDeleted;
	}
	/**
	 * isDeleteCascade is called only while the deleted flag is marked modified.
	 */
	public void setIsDeleted(boolean newValue) {
		m_isDeletedModified = checkModified(m_isDeleted,newValue,m_isDeletedModified);
		m_isDeleted = newValue;
		if (m_isDeletedModified) {
			isDeleteCascade(newValue);
		}
	}

	public int getModifiedByMuserWID() {
		if(m_modifiedByMuser != null) {
			return m_modifiedByMuser.getID();
		}
		return m_modifiedByMuserWid;
	}
	private void setModifiedByMuserWID(int newValue) {
		setModifiedByMuserWID(newValue,true); /* true == apply to database */
	}
	/**
	 * Mirrors setFileEntryID for the modifying Muser, using the same reverse-list and unloaded-map
	 * steps.
	 */
	private void setModifiedByMuserWID(int newValue, boolean commitToDb) {
		Muser newObj = m_dataAccess.findObject(Muser.class,newValue);
		if(commitToDb && (newValue <= 0 || m_modifiedByMuserWid >= 0 || (newObj != m_modifiedByMuser))) {
			m_modifiedByMuserWidModified = checkModified(m_modifiedByMuserWid,newValue,m_modifiedByMuserWidModified);
		}
		if(m_modifiedByMuser != null && m_modifiedByMuser != newObj) {
			m_modifiedByMuser.removeRefModifiedByFileVersion(this);
		}
		if(newValue != m_modifiedByMuserWid) {
			removeUnloadedModifiedByMuserRef(m_modifiedByMuserWid);
		}
		if(newObj != null) {
			newObj.addRefModifiedByFileVersion(this);
			removeUnloadedModifiedByMuserRef(newValue);
		} else {
			addUnloadedModifiedByMuserRef(newValue);
		}
		m_modifiedByMuser = newObj;
		m_modifiedByMuserWid = newValue;
	}
	@Override public Muser getModifiedByMuser() {
		if(m_modifiedByMuser != null) {
			return m_modifiedByMuser;
		}
		return null;
	}
	/**
	 * Private, so it is reached from the constructors and, with commitToDb false, from
	 * markModified.
	 */
	private void setModifiedByMuser(Muser newValue) {
		setModifiedByMuser(newValue,true);
	}
	void setModifiedByMuser(Muser newValue, boolean commitToDb) {
		int newID = 0;
		if(newValue != null) {
			newID = newValue.getID();
		}
		if(commitToDb && (newID <= 0 || m_modifiedByMuserWid >= 0 || (newValue != m_modifiedByMuser))) {
			m_modifiedByMuserWidModified = checkModified(m_modifiedByMuserWid,newID,m_modifiedByMuserWidModified);
		}
		if(m_modifiedByMuser != null && m_modifiedByMuser != newValue) {
			m_modifiedByMuser.removeRefModifiedByFileVersion(this);
		}
		if(m_modifiedByMuserWid != newID) {
			removeUnloadedModifiedByMuserRef(m_modifiedByMuserWid);
		}
		m_modifiedByMuserWid = newID;
		if(newValue != null) {
			newValue.addRefModifiedByFileVersion(this);
			removeUnloadedModifiedByMuserRef(newID);
		} else {
			addUnloadedModifiedByMuserRef(newID);
		}
		m_modifiedByMuser = newValue;
	}
	/**
	 * Mirrors addUnloadedFileEntryRef using the Muser map. It clears the link and ignores ID 0 and
	 * non-primary objects.
	 */
	void addUnloadedModifiedByMuserRef(int refMuserID) {
		m_modifiedByMuser = null;
		if(refMuserID == 0) {
			return;
		}
		if(!isPrimaryObject()) {
			return;
		}
		synchronized(FileVersion.class) {
			if(m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs == null) {
				m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs = new HashMap<Integer,Set<FileVersion>>();
			}
			if(!m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.put(refMuserID, new LinkedHashSet<FileVersion>());
			}
			m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.get(refMuserID).add(this);
		}
	}
	/**
	 * Same cleanup as removeUnloadedFileEntryRef: an empty set is removed, and an empty map is set
	 * to null.
	 */
	private void removeUnloadedModifiedByMuserRef(int refMuserID) {
		if(refMuserID == 0) {
			return;
		}
		if(m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs == null) {
			return;
		}
		synchronized(FileVersion.class) {
			if(m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs != null && m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.get(refMuserID).remove(this);
				if(m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.get(refMuserID).isEmpty()) {
					m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.remove(refMuserID);
				}
				if(m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.isEmpty()) {
					m_dataAccess.s_FileVersionUnloadedModifiedByMuserRefs = null;
				}
			}
		}
	}
	/**
	 * Called when a Muser loads. It resolves every parked version to that user and returns them,
	 * or a new empty set if none are pending.
	 */
	static Collection<FileVersion> getAndClearUnloadedModifiedByMuserRefs(Muser loadedMuser) {
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized(FileVersion.class) {
			if(dataAccess.s_FileVersionUnloadedModifiedByMuserRefs == null || !dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.containsKey(loadedMuserID)) {
				return new LinkedHashSet<FileVersion>();
			}
			Set<FileVersion> refFileVersions = dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.remove(loadedMuserID);
			if(dataAccess.s_FileVersionUnloadedModifiedByMuserRefs.isEmpty()) {
				dataAccess.s_FileVersionUnloadedModifiedByMuserRefs = null;
			}
			for(FileVersion currFileVersion : refFileVersions) {
				currFileVersion.m_modifiedByMuser = loadedMuser;
			}
			return refFileVersions;
		}
	}
	public String getPath() {
		return m_path;
	}
	/**
	 * The path is cut to its first 512 characters before the comparison. A 600-character path
	 * stores characters 0 to 511, and only that stored value decides whether the flag is set.
	 */
	public void setPath(String newValue) {
		if(newValue != null && newValue.length() > 512) {
			newValue = newValue.substring(0,512);
		}
		m_pathModified = checkModified(m_path,newValue,m_pathModified);
		m_path = newValue;
	}
	@Override public long getVersionTimestamp() {
		return m_versionTimestamp;
	}
	protected void setVersionTimestamp(long newValue) {
		setVersionTimestamp(newValue,true);
	}
	/**
	 * With checkModified false, the value changes but the flag keeps its state.
	 */
	protected void setVersionTimestamp(long newValue, boolean checkModified) {
		if(checkModified) {
			m_versionTimestampModified = checkModified(m_versionTimestamp,newValue,m_versionTimestampModified);
		}
		m_versionTimestamp = newValue;
	}
	/**
	 * Null means no FileData points here. getFileDatas loads the collection first and returns a
	 * snapshot copied under the lock, so callers can iterate while other threads add or remove
	 * entries.
	 */
	private Collection<FileData> m_reverseFileDataCache = null;
	public FileData[] getFileDatas() {
		Set<FileData> returnObjects = new LinkedHashSet<FileData>();
		loadCollection();
		if(m_reverseFileDataCache != null) {
			synchronized(this) {
				if(m_reverseFileDataCache != null) {
					returnObjects.addAll(m_reverseFileDataCache);
				}
			}
		}
		return returnObjects.toArray(new FileData[0]);
	}
	/**
	 * Null and non-primary objects are ignored, so clones never enter the cache.
	 */
	public void addRefFileData(FileData addObj) {
		if(addObj == null) {
			return;
		}
		if(!addObj.isPrimaryObject()) {
			return;
		}
		if(m_reverseFileDataCache == null) {
			synchronized(this) {
				if(m_reverseFileDataCache == null) {
					m_reverseFileDataCache = new LinkedHashSet<FileData>();
				}
			}
		}
		synchronized(this) {
			if(m_reverseFileDataCache == null) {
				m_reverseFileDataCache = new LinkedHashSet<FileData>();
			}
			m_reverseFileDataCache.add(addObj);
		}
	}
	/**
	 * The set is set back to null when it empties, which keeps the rule that null means empty.
	 */
	void removeRefFileData(FileData removeObj) {
		if(removeObj == null) {
			return;
		}
		if(m_reverseFileDataCache != null) {
			synchronized(this) {
				if(m_reverseFileDataCache != null) {
					m_reverseFileDataCache.remove(removeObj);
					if(m_reverseFileDataCache.isEmpty()) {
						m_reverseFileDataCache = null;
					}
				}
			}
		}
	}
	/**
	 * Reverse cache of FileEntry objects that name this as their checked-out version. It follows
	 * the same null-when-empty and snapshot rules as the FileData cache.
	 */
	private Collection<FileEntry> m_reverseCheckedOutFileEntryCache = null;
	public FileEntry[] getCheckedOutFileEntrys() {
		Set<FileEntry> returnObjects = new LinkedHashSet<FileEntry>();
		loadCollection();
		if(m_reverseCheckedOutFileEntryCache != null) {
			synchronized(this) {
				if(m_reverseCheckedOutFileEntryCache != null) {
					returnObjects.addAll(m_reverseCheckedOutFileEntryCache);
				}
			}
		}
		return returnObjects.toArray(new FileEntry[0]);
	}
	public void addRefCheckedOutFileEntry(FileEntry addObj) {
		if(addObj == null) {
			return;
		}
		if(!addObj.isPrimaryObject()) {
			return;
		}
		if(m_reverseCheckedOutFileEntryCache == null) {
			synchronized(this) {
				if(m_reverseCheckedOutFileEntryCache == null) {
					m_reverseCheckedOutFileEntryCache = new LinkedHashSet<FileEntry>();
				}
			}
		}
		synchronized(this) {
			if(m_reverseCheckedOutFileEntryCache == null) {
				m_reverseCheckedOutFileEntryCache = new LinkedHashSet<FileEntry>();
			}
			m_reverseCheckedOutFileEntryCache.add(addObj);
		}
	}
	void removeRefCheckedOutFileEntry(FileEntry removeObj) {
		if(removeObj == null) {
			return;
		}
		if(m_reverseCheckedOutFileEntryCache != null) {
			synchronized(this) {
				if(m_reverseCheckedOutFileEntryCache != null) {
					m_reverseCheckedOutFileEntryCache.remove(removeObj);
					if(m_reverseCheckedOutFileEntryCache.isEmpty()) {
						m_reverseCheckedOutFileEntryCache = null;
					}
				}
			}
		}
	}
	/**
	 * Reverse cache of FileEntry objects that name this as their latest version, with the same
	 * rules.
	 */
	private Collection<FileEntry> m_reverseLatestFileEntryCache = null;
	public FileEntry[] getLatestFileEntrys() {
		Set<FileEntry> returnObjects = new LinkedHashSet<FileEntry>();
		loadCollection();
		if(m_reverseLatestFileEntryCache != null) {
			synchronized(this) {
				if(m_reverseLatestFileEntryCache != null) {
					returnObjects.addAll(m_reverseLatestFileEntryCache);
				}
			}
		}
		return returnObjects.toArray(new FileEntry[0]);
	}
	public void addRefLatestFileEntry(FileEntry addObj) {
		if(addObj == null) {
			return;
		}
		if(!addObj.isPrimaryObject()) {
			return;
		}
		if(m_reverseLatestFileEntryCache == null) {
			synchronized(this) {
				if(m_reverseLatestFileEntryCache == null) {
					m_reverseLatestFileEntryCache = new LinkedHashSet<FileEntry>();
				}
			}
		}
		synchronized(this) {
			if(m_reverseLatestFileEntryCache == null) {
				m_reverseLatestFileEntryCache = new LinkedHashSet<FileEntry>();
			}
			m_reverseLatestFileEntryCache.add(addObj);
		}
	}
	void removeRefLatestFileEntry(FileEntry removeObj) {
		if(removeObj == null) {
			return;
		}
		if(m_reverseLatestFileEntryCache != null) {
			synchronized(this) {
				if(m_reverseLatestFileEntryCache != null) {
					m_reverseLatestFileEntryCache.remove(removeObj);
					if(m_reverseLatestFileEntryCache.isEmpty()) {
						m_reverseLatestFileEntryCache = null;
					}
				}
			}
		}
	}
	@Override public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	@Override public String toString() {
		if(m_uiDisplay != null) return m_uiDisplay;
		return "<unnamed>";
	}
	/**
	 * First collects the referrers that were parked waiting for this version's ID into the three
	 * reverse caches. Then it resolves the forward links to FileEntry and Muser. A target that is
	 * still not found is parked under its ID, to be resolved by its getAndClear call later.
	 */
	@Override public void trackReferences() {
		if(!isPrimaryObject()) {
			return;
		}
		for(FileData refFileData : FileData.getAndClearUnloadedFileVersionRefs(this)) {
			addRefFileData(refFileData);
		}
		for(FileEntry refCheckedOutFileEntry : FileEntry.getAndClearUnloadedCheckedOutFileVersionRefs(this)) {
			addRefCheckedOutFileEntry(refCheckedOutFileEntry);
		}
		for(FileEntry refLatestFileEntry : FileEntry.getAndClearUnloadedLatestFileVersionRefs(this)) {
			addRefLatestFileEntry(refLatestFileEntry);
		}
		if(m_fileEntry == null) {
			m_fileEntry = m_dataAccess.findObject(FileEntry.class,m_fileEntryId);
		}
		if(m_fileEntry != null) {
			m_fileEntry.addRefFileVersion(this);
		} else {
			addUnloadedFileEntryRef(m_fileEntryId);
		}
		if(m_modifiedByMuser == null) {
			m_modifiedByMuser = m_dataAccess.findObject(Muser.class,m_modifiedByMuserWid);
		}
		if(m_modifiedByMuser != null) {
			m_modifiedByMuser.addRefModifiedByFileVersion(this);
		} else {
			addUnloadedModifiedByMuserRef(m_modifiedByMuserWid);
		}
	}
	/**
	 * Each reverse cache is taken and set to null under the lock. Only when unloading are the
	 * referrers told to park under this ID, so they can relink if it reloads; otherwise they are
	 * simply dropped. Forward links and pending registrations are removed in both cases.
	 */
	@Override public void untrackReferences(boolean unloadingObject) {
		if(!isPrimaryObject()) {
			return;
		}
		Collection<FileData> reverseFileDataCache = new LinkedHashSet<FileData>();
		synchronized(this) {
			if(m_reverseFileDataCache != null) {
				reverseFileDataCache = m_reverseFileDataCache;
				m_reverseFileDataCache = null;
			}
		}
		if(unloadingObject) {
			for(FileData reverseFileData : reverseFileDataCache) {
				reverseFileData.addUnloadedFileVersionRef(this.getID());
			}
		}
		Collection<FileEntry> reverseCheckedOutFileEntryCache = new LinkedHashSet<FileEntry>();
		synchronized(this) {
			if(m_reverseCheckedOutFileEntryCache != null) {
				reverseCheckedOutFileEntryCache = m_reverseCheckedOutFileEntryCache;
				m_reverseCheckedOutFileEntryCache = null;
			}
		}
		if(unloadingObject) {
			for(FileEntry reverseCheckedOutFileEntry : reverseCheckedOutFileEntryCache) {
				reverseCheckedOutFileEntry.addUnloadedCheckedOutFileVersionRef(this.getID());
			}
		}
		Collection<FileEntry> reverseLatestFileEntryCache = new LinkedHashSet<FileEntry>();
		synchronized(this) {
			if(m_reverseLatestFileEntryCache != null) {
				reverseLatestFileEntryCache = m_reverseLatestFileEntryCache;
				m_reverseLatestFileEntryCache = null;
			}
		}
		if(unloadingObject) {
			for(FileEntry reverseLatestFileEntry : reverseLatestFileEntryCache) {
				reverseLatestFileEntry.addUnloadedLatestFileVersionRef(this.getID());
			}
		}
		if(m_fileEntry != null) {
			m_fileEntry.removeRefFileVersion(this);
			m_fileEntry = null;
		}
		removeUnloadedFileEntryRef(m_fileEntryId);
		if(m_modifiedByMuser != null) {
			m_modifiedByMuser.removeRefModifiedByFileVersion(this);
			m_modifiedByMuser = null;
		}
		removeUnloadedModifiedByMuserRef(m_modifiedByMuserWid);
	}
	
	/**
	 * Deletes every FileData child not already deleted. getFileDatas loads the collection first,
	 * so children not yet in memory are included.
	 */
	@Override protected void deleteCascade() {
		{	// delete collection item m_fileVersionFileData
			FileData[] m_fileVersionFileDataList = getFileDatas(); // load collection
			for(int index=0;index<m_fileVersionFileDataList.length;index++) {
				if(!m_fileVersionFileDataList[index].isDeletedObject()) {
					m_fileVersionFileDataList[index].delete();
				}
			}
		}
	}
	protected void isDeleteCascade(boolean deleteFlag) {
		/* empty stub */
	}
	@Override public boolean equals(int uniqueID) {
		if(matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}
	/**
	 * Two objects match when this object's ID matches the other's permanent ID or its temporary
	 * ID. A copy made under a temporary ID therefore still equals the object after a permanent ID
	 * is assigned.
	 */
	@Override public boolean equals(Object thatObject) {
		if(this == thatObject) {
			return true;
		}
		if(!(thatObject instanceof FileVersion)) {
			return false;
		}
		FileVersion aObject = (FileVersion) thatObject;
		if(!(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))) {
			return false;
		}
		return true;
	}
	/**
	 * A constant hash stays consistent with equals even though the ID can change from temporary to
	 * permanent.
	 */
	@Override public int hashCode() {
		return 0;
	}
	/**
	 * When a temporary ID is replaced by a permanent one, any field holding that temporary ID for
	 * the matching type is rewritten. The links use commitToDb false, so those changes are not
	 * flagged. Returns true if at least one field changed.
	 */
	@Override public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if(objectType.equals(FileEntry.class) && (m_fileEntryId == objectTempID)) {
			setFileEntryID(Integer.valueOf(objectNewID),false);
			updatedObjectID = true;
		}
		if(m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if(objectType.equals(Muser.class) && (m_modifiedByMuserWid == objectTempID)) {
			setModifiedByMuserWID(Integer.valueOf(objectNewID),false);
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null) {
			// adjust the before-changed clones as well
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// The before-changed clone is updated the same way and then untracked, so it does not
			// stay registered in reverse lists or unloaded maps.
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	/**
	 * The clone is bound to the primary, and fromFileVersion copies this object's values and flags
	 * into it, including IDs.
	 */
	@Override public DataObject cloneDataObject() {
		FileVersion clone = new FileVersion((FileVersion)m_primaryObject);
		clone.fromFileVersion(this,true);
		return clone;
	}
	@Override public void fromDataObject(DataObject importObj) {
		fromFileVersion((FileVersion) importObj,true);
	}
	/**
	 * Each setter call is followed by copying the source's flag, so the flags end up mirroring the
	 * source rather than reflecting this copy. IDs are copied only when copyIDs is set, and only a
	 * positive ID is applied.
	 */
	public void fromFileVersion(FileVersion importObj, boolean copyIDs) {
		setCheckinComment(importObj.getCheckinComment());
		m_checkinCommentModified = importObj.m_checkinCommentModified;
		setFileEntryID(importObj.getFileEntryID());
		m_fileEntryIdModified = importObj.m_fileEntryIdModified;
		if(copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsDeleted(importObj.getIsDeleted());
		m_isDeletedModified = importObj.m_isDeletedModified;
		setModifiedByMuserWID(importObj.getModifiedByMuserWID());
		m_modifiedByMuserWidModified = importObj.m_modifiedByMuserWidModified;
		setPath(importObj.getPath());
		m_pathModified = importObj.m_pathModified;
		setVersionTimestamp(importObj.getVersionTimestamp());
		m_versionTimestampModified = importObj.m_versionTimestampModified;
		// Copying from the primary, as when a before-changed clone is made, keeps the copied
		// flags. Any other source flags every field.
		if(importObj != m_primaryObject) {
			/* if not converting primary to before-changed clone */
			markAllModifiedFlags();
		}
	}
	/**
	 * Fields missing from the message are left untouched. IsDeleted is assigned directly instead
	 * of through setIsDeleted, so isDeleteCascade is not called. After the fields are applied,
	 * references are tracked, and when the parent's timestamp is neither -1 nor Long.MAX_VALUE,
	 * the version is passed to the parent's checkinVersion.
	 */
	@Override public void fromNetObject(NetObject importObj) {
		// On the first receipt m_newObject is true while the fields are applied, and it is reset
		// to false afterwards.
		if(!m_hasBeenReceived) {
			m_newObject = true;
		}
		if(importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if(importObj.contains("CheckinComment")) {
			setCheckinComment(importObj.getString("CheckinComment"));
		}
		if(importObj.contains("FileEntryID")) {
			setFileEntryID(importObj.getInt("FileEntryID"));
		}
		if(importObj.contains("IsDeleted")) {
			boolean isDeleted = importObj.getBool("IsDeleted");
			m_isDeletedModified = checkModified(m_isDeleted,isDeleted,m_isDeletedModified);
			m_isDeleted = isDeleted;
		}
		if(importObj.contains("ModifiedByMuserWID")) {
			setModifiedByMuserWID(importObj.getInt("ModifiedByMuserWID"));
		}
		if(importObj.contains("Path")) {
			setPath(importObj.getString("Path"));
		}
		if(importObj.contains("VersionTimestamp")) {
			setVersionTimestamp(importObj.getLong("VersionTimestamp"));
		}
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
		if(getParentObject() != null && getParentTimestamp() != -1 && getParentTimestamp() != Long.MAX_VALUE) {
			getParentObject().checkinVersion(this, getModifiedByMuser(), false);
		}
	}
	/**
	 * Writes only flagged fields. A changed ID sends both TempID and ID, so the receiver can match
	 * the temporary ID to the permanent one.
	 */
	@Override public void toNetObject(NetObject exportObj) {
		if(m_checkinCommentModified) {
			exportObj.putString("CheckinComment",m_checkinComment);
		}
		if(m_fileEntryIdModified) {
			exportObj.putInt("FileEntryID",m_fileEntryId);
		}
		if(m_idModified) {
			exportObj.putInt("TempID",m_objectTempID);
			exportObj.putInt("ID",m_id);
		}
		if(m_isDeletedModified) {
			exportObj.putBool("IsDeleted",m_isDeleted);
		}
		if(m_modifiedByMuserWidModified) {
			exportObj.putInt("ModifiedByMuserWID",m_modifiedByMuserWid);
		}
		if(m_pathModified) {
			exportObj.putString("Path",m_path);
		}
		if(m_versionTimestampModified) {
			exportObj.putLong("VersionTimestamp",m_versionTimestamp);
		}
	}
	/**
	 * Only FileData can be created here, as a child that is not a new client object. Every other
	 * type gives null.
	 */
	@Override public <T extends DataObject> T objectFactory(Class<T> objectType) {
		if(FileData.class.equals(objectType)) {
			@SuppressWarnings("unchecked")
			T newObject = (T)new FileData(m_dataAccess,this,false);
			return newObject;
		}
		return null;
	}
	/**
	 * Copies the tracked FileData objects into a typed array. It returns an empty array when
	 * nothing is tracked.
	 */
	public FileData[] allFileData() {
		DataObject[] objects = getTrackingObjects(FileData.class);
		if(objects != null) {
			FileData[] managedObjects = new FileData[objects.length];
			for(int iObj=0;iObj < objects.length;iObj++) {
				managedObjects[iObj] = (FileData)objects[iObj];
			}
			return managedObjects;
		}
		return new FileData[0];
	}
    /**
     * Creates a new client-side FileData under this version and sets its link back to this object.
     */
    public FileData newFileData() {
		FileData newObject = new FileData(m_dataAccess,this,true);
		newObject.setFileVersion(this);
		return newObject;
    }
}
