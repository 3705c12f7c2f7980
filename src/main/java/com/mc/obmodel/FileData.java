package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * DataObject class representing a FileData.
 */
public class FileData extends DataObject {

  public FileData(DataAccess dataAccess, boolean newClientObject) {

    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  public FileData(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {

    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  public FileData(FileData primaryObject) {

    super(primaryObject);
  }

  @Override
  protected void markModified(DataTransaction joinTransaction) {

    // Only an unmodified, already saved primary object is marked
    if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
      super.markModified(joinTransaction);
      if (!isReceivedObject()) {}
    }
  }

  protected String m_uiDisplay = null;

  // Field definitions:

  // FileData
  private byte[] m_fileData = null;

  private boolean m_fileDataModified;

  // FileVersionID
  /**
   * ID referencing FileVersion object this object belongs to.  Can be 0 (no reference).  < 0 for new FileVersion object that has not been assigned ID from the server yet.
   */
  private int m_fileVersionId = 0;

  private boolean m_fileVersionIdModified;

  /**
   * FileVersion object this object belongs to.  Can be null (representing no reference).  The m_fileVersionId int ID member holds the reference if set.  This member can be null even if there is a meaningful reference (reference pointing to an object that is not loaded).  Always use getFileVersion() method rather than accessing directly.
   */
  private FileVersion m_fileVersion = null;

  // Persistent ID
  private int m_id = 0;

  private boolean m_idModified;

  @Override
  protected void markAllModifiedFlags() {

    m_fileDataModified = true;

    m_fileVersionIdModified = true;

    m_idModified = true;
  }

  @Override
  protected void clearModifiedFlags() {

    m_fileDataModified = false;

    m_fileVersionIdModified = false;

    m_idModified = false;
  }

  /**
   * Return ID as String.  Special case for objects that have not been assigned ObjectID from the server.
   * 
   * @return ID.
   */
  @Override
  public String getIDString() {
    // Assume int ID by default
    return String.valueOf(getID());
  }

  /**
   * Set ID from given String.  Special case for objects that have not been assigned ObjectID from the server.
   * 
   * @param newID int value.
   */
  @Override
  public void setIDString(String newID) {
    // Assume int ID by default
    setID(Integer.valueOf(newID));
  }

  /**
   * Return the byte collection data.  Do not directly modify the contents of the object, use setFileData(byte[] newValue) method instead.
   * 
   * @return Byte collection data.
   */
  public byte[] getFileData() {

    return (m_fileData);
  }

  /**
   * Set and overwrite the canonical byte collection data.
   * 
   * @param newValue Byte collection data.
   */
  public void setFileData(byte[] newValue) {

    m_fileDataModified = checkModified(m_fileData, newValue, m_fileDataModified);

    m_fileData = newValue;
  }

  /**
   * Return the referenced FileVersionID.  Can be 0 (indicating no reference).  If referenced FileVersion is local new object, < 0.
   * 
   * @return FileVersion.ID
   */
  public int getFileVersionID() {

    // A loaded FileVersion's own ID takes priority, so its current ID is returned even if
    // m_fileVersionId still holds an older value.
    if (m_fileVersion != null) {
      return (m_fileVersion.getID());
    } else {
      return (m_fileVersionId);
    }
  }

  /**
   * Set the referenced FileVersion by ID.  0 represents no reference.  < 0 is reserved for indicating a FileVersion that is local new and has not been sent to the server yet.
   * 
   * @param newValue FileVersion.ID
   */
  public void setFileVersionID(int newValue) {
    // Do not shortcut here, since tracking must still occur
    // Resolve new reference before making any changes
    FileVersion newObj = m_dataAccess.findObject(FileVersion.class, newValue);

    // The modified flag is left alone only when a negative temp ID is swapped for the positive
    // saved ID of the same loaded FileVersion. Any other change, including a change to 0 or to a
    // negative ID, goes through checkModified.
    if ((newValue <= 0) || (m_fileVersionId >= 0) || (newObj != m_fileVersion)) {
      m_fileVersionIdModified = checkModified(m_fileVersionId, newValue, m_fileVersionIdModified);
    }

    // Untrack previous associations at both ends
    if (m_fileVersion != null && m_fileVersion != newObj) {
      // Top down
      m_fileVersion.removeRefFileData(this);
    }

    // The old pending entry is dropped only when the ID really changes. A repeat of the same ID
    // keeps its registration.
    if (newValue != m_fileVersionId) {
      // Bottom up
      removeUnloadedFileVersionRef(m_fileVersionId);
    }

    if (newObj != null) {
      // Top down
      newObj.addRefFileData(this);
      // Bottom up
      removeUnloadedFileVersionRef(newValue);
    } else {
      // Bottom up - remember reference until the FileVersion is loaded
      addUnloadedFileVersionRef(newValue);
    }

    // This must come after add/removeUnloadedFileVersionRef, because addUnloadedFileVersionRef
    // sets m_fileVersion to null.
    m_fileVersion = newObj;

    m_fileVersionId = newValue;
  }

  /**
   * Return the associated FileVersion object.  Can be null (indicating no reference).
   * 
   * @return FileVersion object.
   */
  public FileVersion getFileVersion() {

    // Check cache
    if (m_fileVersion != null) {
      return (m_fileVersion);
    }

    // Do not auto-load on demand

    // Default
    return (null);
  }

  /**
   * Set and overwrite the canonical reference to the associated FileVersion.  Can be null (representing no reference).
   * 
   * @param newValue FileVersion object.
   */
  public void setFileVersion(FileVersion newValue) {

    int newID;

    if (newValue != null) {
      newID = newValue.getID();
    } else {
      newID = 0;
    }

    // Same rule as in setFileVersionID. Replacing a temp ID with the saved ID of the same
    // FileVersion object is not treated as a field change.
    if ((newID <= 0) || (m_fileVersionId >= 0) || (newValue != m_fileVersion)) {
      m_fileVersionIdModified = checkModified(m_fileVersionId, newID, m_fileVersionIdModified);
    }

    // Untrack previous associations at both ends
    if (m_fileVersion != null && m_fileVersion != newValue) {
      // Top down
      m_fileVersion.removeRefFileData(this);
    }

    if (m_fileVersionId != newID) {
      // Bottom up
      removeUnloadedFileVersionRef(m_fileVersionId);
    }

    // The ID is stored before the unloaded-reference call below, and the object reference only
    // after it, since that call clears m_fileVersion.
    m_fileVersionId = newID;

    if (newValue != null) {
      // Top down
      newValue.addRefFileData(this);
      // Bottom up
      removeUnloadedFileVersionRef(newID);
    } else {
      // Bottom up - remember reference until the FileVersion is loaded
      addUnloadedFileVersionRef(newID);
    }

    m_fileVersion = newValue;
  }

  void addUnloadedFileVersionRef(int refFileVersionID) {

    // The cached object is cleared even for ID 0 or a non-primary object. Callers that hold a
    // resolved object set it again afterwards.
    m_fileVersion = null;

    if (refFileVersionID == 0) {
      // No reference, nothing to do
      return;
    }

    if (!isPrimaryObject()) {
      // Only primary is tracked
      return;
    }

    // All access to the per-DataAccess pending map goes through the FileData.class lock. The map
    // is created on demand and set back to null once it is empty.
    synchronized (FileData.class) {

      if (m_dataAccess.s_FileDataUnloadedFileVersionRefs == null) {
        m_dataAccess.s_FileDataUnloadedFileVersionRefs = new HashMap<Integer, Set<FileData>>();
      }

      if (!m_dataAccess.s_FileDataUnloadedFileVersionRefs.containsKey(refFileVersionID)) {
        m_dataAccess.s_FileDataUnloadedFileVersionRefs.put(refFileVersionID, new LinkedHashSet<FileData>());
      }

      m_dataAccess.s_FileDataUnloadedFileVersionRefs.get(refFileVersionID).add(this);
    }
  }

  private void removeUnloadedFileVersionRef(int refFileVersionID) {

    if (refFileVersionID == 0) {
      // No reference, nothing to do
      return;
    }

    // This unlocked null check is only an early exit. The map is checked again under the lock.
    if (m_dataAccess.s_FileDataUnloadedFileVersionRefs == null) {
      // Nothing to remove
      return;
    }

    synchronized (FileData.class) {

      if (m_dataAccess.s_FileDataUnloadedFileVersionRefs != null) {

        if (m_dataAccess.s_FileDataUnloadedFileVersionRefs.containsKey(refFileVersionID)) {

          m_dataAccess.s_FileDataUnloadedFileVersionRefs.get(refFileVersionID).remove(this);

          // Empty sets and an empty map are removed, so null means no FileData is waiting on any
          // FileVersion.
          if (m_dataAccess.s_FileDataUnloadedFileVersionRefs.get(refFileVersionID).isEmpty()) {
            m_dataAccess.s_FileDataUnloadedFileVersionRefs.remove(refFileVersionID);
          }

          if (m_dataAccess.s_FileDataUnloadedFileVersionRefs.isEmpty()) {
            m_dataAccess.s_FileDataUnloadedFileVersionRefs = null;
          }
        }
      }
    }
  }

  /**
   * Call this when a FileVersion is loaded. It returns the FileData objects waiting on its ID and
   * removes them from the pending map. It returns an empty set, never null.
   */
  static Collection<FileData> getAndClearUnloadedFileVersionRefs(FileVersion loadedFileVersion) {

    int loadedFileVersionID = loadedFileVersion.getID();
    DataAccess dataAccess = loadedFileVersion.getDataAccess();

    synchronized (FileData.class) {

      if (dataAccess.s_FileDataUnloadedFileVersionRefs == null) {
        return (new LinkedHashSet<FileData>());
      }

      if (!dataAccess.s_FileDataUnloadedFileVersionRefs.containsKey(loadedFileVersionID)) {
        return (new LinkedHashSet<FileData>());
      }

      Set<FileData> refFileDatas = dataAccess.s_FileDataUnloadedFileVersionRefs.remove(loadedFileVersionID);

      if (dataAccess.s_FileDataUnloadedFileVersionRefs.isEmpty()) {
        dataAccess.s_FileDataUnloadedFileVersionRefs = null;
      }

      for (FileData currFileData : refFileDatas) {
        // The field is assigned directly, so no modified flag changes and addRefFileData is not
        // called here.
        currFileData.m_fileVersion = loadedFileVersion;
      }

      return (refFileDatas);
    }
  }

  /**
   * Return the Object ID associated with this object.
   * 
   * @return Object ID.  Temp ID if not yet saved.
   */
  @Override
  public int getObjectID() {

    return (getID());
  }

  /**
   * Update the Object ID associated with this object.
   */
  @Override
  public void setObjectID(int id) {

    setID(id);
  }

  public int getID() {

    // An ID of 0 means the object is not saved yet, so the temp ID stands in.
    if (m_id == 0) {
      // Prior to save
      return (getObjectTempID());
    }

    return (m_id);
  }

  public void setID(int newValue) {

    // Untracking happens before the ID changes and trackObject runs after it, so tracking always
    // follows the current ID.
    if (m_id <= 0 || m_id != newValue) {
      unTrackObject();
    }

    // The only case that skips change tracking is the first positive ID given to an object that
    // has a negative temp ID and no saved ID yet.
    if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    m_id = newValue;

    if (m_id > 0) {
      // Signal that a saved ID has been assigned
      m_objectIDLatch.countDown();
    }

    trackObject();
  }

  @Override
  public void setUIDisplay(String uiDisplay) {

    m_uiDisplay = uiDisplay;
  }

  @Override
  public String toString() {

    if (m_uiDisplay != null) {
      return (m_uiDisplay);
    }

    return ("<unnamed>");
  }

  @Override
  public void trackReferences() {

    if (!isPrimaryObject()) {
      // Only primary is tracked
      return;
    }

    // FileVersion
    if (m_fileVersion == null) {
      // Attempt to resolve prior to tracking
      m_fileVersion = m_dataAccess.findObject(FileVersion.class, m_fileVersionId);
    }

    if (m_fileVersion != null) {
      // Top down
      m_fileVersion.addRefFileData(this);
    } else {
      // Bottom up
      addUnloadedFileVersionRef(m_fileVersionId);
    }
  }

  @Override
  public void untrackReferences(boolean unloadingObject) {

    if (!isPrimaryObject()) {
      // Only primary is tracked
      return;
    }

    // FileVersion
    if (m_fileVersion != null) {
      // Top down
      m_fileVersion.removeRefFileData(this);
      // Clearing the object before the removal below is fine, because the pending entry is looked
      // up by m_fileVersionId.
      m_fileVersion = null;
    }
    // Bottom up
    removeUnloadedFileVersionRef(m_fileVersionId);
  }

  @Override
  protected void deleteCascade() {
  }

  @Override
  public boolean equals(int uniqueID) {

    if (matchObjectID(uniqueID)) {
      return (true);
    }

    return (false);
  }

  @Override
  public boolean equals(Object thatObject) {

    if (this == thatObject) {
      return (true);
    }

    if (!(thatObject instanceof FileData)) {
      return (false);
    }

    FileData aObject = (FileData) thatObject;

    // Test both saved ID and temp ID
    if (!matchObjectID(aObject.getID())
        && !matchObjectID(aObject.getObjectTempID())) {
      return (false);
    }

    return (true);
  }

  @Override
  public int hashCode() {
    // Constant, since the ID may change after the object is stored in a hash table
    return (0);
  }

  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

    boolean updatedObjectID = false;

    // FileData References
    if (objectType.equals(FileVersion.class)) {

      // FileVersionID
      if (m_fileVersionId == objectTempID) {
        // Integer.valueOf throws NumberFormatException if objectNewID is not an int.
        setFileVersionID(Integer.valueOf(objectNewID));
        updatedObjectID = true;
      }
    }

    // FileData's ID member
    if (m_objectTempID == objectTempID) {

      // A matching temp ID alone is not enough. The update must be for this class.
      if (objectType.equals(getClass())) {
        setID(Integer.valueOf(objectNewID));
        updatedObjectID = true;
      }
    }

    DataObject beforeChangedClone = m_beforeChangedClone;
    if (beforeChangedClone != null) {
      // Clear reference tracking, but keep clone in place
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }

    return (updatedObjectID);
  }

  /**
   * Create a deep clone object representing the current state of the object.
   * 
   * @return Clone object.
   */
  @Override
  public DataObject cloneDataObject() {

    // The clone is built around the primary object, then receives this object's fields, IDs and
    // flags.
    FileData cloneObj = new FileData((FileData) m_primaryObject);

    cloneObj.fromFileData(this, true);

    return (cloneObj);
  }

  @Override
  public void fromDataObject(DataObject importObj) {

    fromFileData((FileData) importObj, true);
  }

  /**
   * Copy data from the given object to local fields.
   * 
   * @param importObj DataObject to copy fields from.
   */
  public void fromFileData(FileData importObj, boolean copyIDs) {

    // FileData
    setFileData(importObj.getFileData());
    // The flag is copied after the setter, so it overrides whatever the setter worked out.
    m_fileDataModified = importObj.m_fileDataModified;

    // FileVersion
    setFileVersionID(importObj.getFileVersionID());
    m_fileVersionIdModified = importObj.m_fileVersionIdModified;

    // Persistent ID
    if (copyIDs) {
      // The temp ID is copied as is. The saved ID is copied only when positive, so an unsaved
      // source leaves m_id unchanged.
      m_objectTempID = importObj.m_objectTempID;
      if (importObj.getID() > 0) {
        setID(importObj.getID());
      }
      m_idModified = importObj.m_idModified;
    }

    // If setting from a different object than the primary, mark all fields as modified
    if (importObj != m_primaryObject) {
      markAllModifiedFlags();
    }
  }

  /**
   * Copy data from the given NetObject.
   * 
   * @param importObj NetObject to copy fields from.
   */
  @Override
  public void fromNetObject(NetObject importObj) {

    // The object counts as new only while its first NetObject is being applied. Line 601 resets
    // this.
    if (!m_hasBeenReceived) {
      m_newObject = true;
    }

    // Persistent ID
    if (importObj.getInt("ID") > 0) {
      setID(importObj.getInt("ID"));
    }

    // FileData
    if (importObj.contains("FileData")) {
      setFileData(importObj.getBytes("FileData"));
    }

    // FileVersionID
    if (importObj.contains("FileVersionID")) {
      setFileVersionID(importObj.getInt("FileVersionID"));
    }

    // This runs after all fields are set, so references are resolved against the received
    // FileVersionID.
    trackReferences();

    m_newObject = false;

    // State of object received as a NetObject
    m_hasBeenReceived = true;
  }

  @Override
  public void toNetObject(NetObject exportObj) {
    // FileData
    if (m_fileDataModified) {
      exportObj.putBytes("FileData", m_fileData);
    }

    // FileVersionID
    if (m_fileVersionIdModified) {
      exportObj.putInt("FileVersionID", m_fileVersionId);
    }

    // ObjectID
    if (m_idModified) {
      // TempID and ID are always written together, so a not-yet-saved object goes out with ID 0
      // and its temp ID.
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }
  }
}
