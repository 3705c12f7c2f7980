/*
 * Holds one security role: a clearance level, a description, an ID string and seven monitor/script
 * permission flags. Each field has a modified flag that its setter recomputes through
 * checkModified, and toNetObject reads those flags to export only the changed fields.
 * fromNetObject goes the other way: it applies whichever keys the incoming object contains, then
 * calls trackReferences and marks the role as received. The role also keeps a reverse set of the
 * Muser objects that point at it. addRefMuser and trackReferences fill that set, untrackReferences
 * empties it, and deleteCascade walks it to delete those users.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SecurityRole
  extends DataObject
{
  public SecurityRole(DataAccess dataAccess, boolean newClientObject)
  {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
  }
  
  public SecurityRole(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
  }
  
  public SecurityRole(SecurityRole primaryObject)
  {
    super(primaryObject);
  }
  
  /**
   * Returns early for objects that are already modified, new, or not primary. Only the first
   * change to an existing primary role reaches super.markModified.
   */
  protected void markModified(DataTransaction joinTransaction)
  {
    if ((isModifiedObject()) || (isNewObject()) || (!isPrimaryObject())) {
      return;
    }
    super.markModified(joinTransaction);
    if (!isReceivedObject()) {}
  }
  
  /**
   * When this is set, toString returns it instead of the ID.
   */
  protected String m_uiDisplay = null;
  
  /**
   * Each value field below has a matching ...Modified flag. A new field must also be added to
   * markAllModifiedFlags, clearModifiedFlags, fromSecurityRole, fromNetObject and toNetObject.
   */
  private int m_clearance = 0;
  private boolean m_clearanceModified;
  private String m_description = null;
  private boolean m_descriptionModified;
  private String m_id = null;
  private boolean m_idModified;
  private boolean m_isMonitorCreate = false;
  private boolean m_isMonitorCreateModified;
  private boolean m_isMonitorDelete = false;
  private boolean m_isMonitorDeleteModified;
  private boolean m_isMonitorStart = false;
  private boolean m_isMonitorStartModified;
  private boolean m_isScriptCopy = false;
  private boolean m_isScriptCopyModified;
  private boolean m_isScriptDelete = false;
  private boolean m_isScriptDeleteModified;
  private boolean m_isScriptRun = false;
  private boolean m_isScriptRunModified;
  private boolean m_isScriptWrite = false;
  private boolean m_isScriptWriteModified;
  
  /**
   * After this call, toNetObject exports every field. fromSecurityRole calls it when the source is
   * not this object's primary.
   */
  protected void markAllModifiedFlags()
  {
    this.m_clearanceModified = true;
    this.m_descriptionModified = true;
    this.m_idModified = true;
    this.m_isMonitorCreateModified = true;
    this.m_isMonitorDeleteModified = true;
    this.m_isMonitorStartModified = true;
    this.m_isScriptCopyModified = true;
    this.m_isScriptDeleteModified = true;
    this.m_isScriptRunModified = true;
    this.m_isScriptWriteModified = true;
  }
  
  /**
   * After this call, toNetObject writes nothing until a setter records a change.
   */
  protected void clearModifiedFlags()
  {
    this.m_clearanceModified = false;
    this.m_descriptionModified = false;
    this.m_idModified = false;
    this.m_isMonitorCreateModified = false;
    this.m_isMonitorDeleteModified = false;
    this.m_isMonitorStartModified = false;
    this.m_isScriptCopyModified = false;
    this.m_isScriptDeleteModified = false;
    this.m_isScriptRunModified = false;
    this.m_isScriptWriteModified = false;
  }
  
  /**
   * Goes through getID, so a role without a real ID returns its temp ID as text.
   */
  public String getIDString()
  {
    return String.valueOf(getID());
  }
  
  public void setIDString(String newID)
  {
    setID(newID);
  }
  
  public int getClearance()
  {
    return this.m_clearance;
  }
  
  /**
   * Each setter passes the old value, the new value and the current flag to checkModified before
   * storing the new value. All the boolean setters below follow this same pattern.
   */
  public void setClearance(int newValue)
  {
    this.m_clearanceModified = checkModified(this.m_clearance, newValue, this.m_clearanceModified);
    this.m_clearance = newValue;
  }
  
  public String getDescription()
  {
    return this.m_description;
  }
  
  public void setDescription(String newValue)
  {
    // Text longer than 100 characters is cut before the change check, so a 120-character
    // description is stored as its first 100. A null description passes through unchanged.
    if ((newValue != null) && (newValue.length() > 100)) {
      newValue = newValue.substring(0, 100);
    }
    this.m_descriptionModified = checkModified(this.m_description, newValue, this.m_descriptionModified);
    this.m_description = newValue;
  }
  
  /**
   * Until a real ID is set, the temp ID stands in as a string, so this never returns null.
   */
  public String getID()
  {
    if (this.m_id == null) {
      return String.valueOf(getObjectTempID());
    }
    return this.m_id;
  }
  
  public void setID(String newValue)
  {
    // A first assignment, or any change of ID, untracks the object under its old key. The
    // trackObject call at the end then registers it again under the new key.
    if (this.m_id == null || !this.m_id.equals(newValue)) {
      unTrackObject();
    }
    // IDs longer than 20 characters are truncated to 20.
    if ((newValue != null) && (newValue.length() > 20)) {
      newValue = newValue.substring(0, 20);
    }
    // The flag is recomputed only when the ID is being cleared, when the temp ID is non-negative,
    // or when an existing ID is being replaced. So a first ID given to a role whose temp ID is
    // negative does not mark the ID as modified.
    if ((newValue == null) || (this.m_objectTempID >= 0) || (this.m_id != null)) {
      this.m_idModified = checkModified(this.m_id, newValue, this.m_idModified);
    }
    
    this.m_id = newValue;
    // Only a non-null ID counts down m_objectIDLatch.
    if (this.m_id != null) {
      this.m_objectIDLatch.countDown();
    }
    trackObject();
  }
  
  public boolean getIsMonitorCreate()
  {
    return this.m_isMonitorCreate;
  }
  
  public void setIsMonitorCreate(boolean newValue)
  {
    this.m_isMonitorCreateModified = checkModified(this.m_isMonitorCreate, newValue, this.m_isMonitorCreateModified);
    this.m_isMonitorCreate = newValue;
  }
  
  public boolean getIsMonitorDelete()
  {
    return this.m_isMonitorDelete;
  }
  
  public void setIsMonitorDelete(boolean newValue)
  {
    this.m_isMonitorDeleteModified = checkModified(this.m_isMonitorDelete, newValue, this.m_isMonitorDeleteModified);
    this.m_isMonitorDelete = newValue;
  }
  
  public boolean getIsMonitorStart()
  {
    return this.m_isMonitorStart;
  }
  
  public void setIsMonitorStart(boolean newValue)
  {
    this.m_isMonitorStartModified = checkModified(this.m_isMonitorStart, newValue, this.m_isMonitorStartModified);
    this.m_isMonitorStart = newValue;
  }
  
  public boolean getIsScriptCopy()
  {
    return this.m_isScriptCopy;
  }
  
  public void setIsScriptCopy(boolean newValue)
  {
    this.m_isScriptCopyModified = checkModified(this.m_isScriptCopy, newValue, this.m_isScriptCopyModified);
    this.m_isScriptCopy = newValue;
  }
  
  public boolean getIsScriptDelete()
  {
    return this.m_isScriptDelete;
  }
  
  public void setIsScriptDelete(boolean newValue)
  {
    this.m_isScriptDeleteModified = checkModified(this.m_isScriptDelete, newValue, this.m_isScriptDeleteModified);
    this.m_isScriptDelete = newValue;
  }
  
  public boolean getIsScriptRun()
  {
    return this.m_isScriptRun;
  }
  
  public void setIsScriptRun(boolean newValue)
  {
    this.m_isScriptRunModified = checkModified(this.m_isScriptRun, newValue, this.m_isScriptRunModified);
    this.m_isScriptRun = newValue;
  }
  
  public boolean getIsScriptWrite()
  {
    return this.m_isScriptWrite;
  }
  
  public void setIsScriptWrite(boolean newValue)
  {
    this.m_isScriptWriteModified = checkModified(this.m_isScriptWrite, newValue, this.m_isScriptWriteModified);
    this.m_isScriptWrite = newValue;
  }
  
  /**
   * Holds the users that refer to this role, kept in insertion order without duplicates. It stays
   * null while empty, is created lazily, and goes back to null when the last user is removed or
   * when untrackReferences takes it. It is read and written under this object's lock.
   */
  private Collection<Muser> m_reverseMuserCache = null;
  
  /**
   * Copies the set into a new array under the lock, so callers can iterate or delete users without
   * holding the lock. Returns an empty array when there are no users.
   */
  public Muser[] getMusers()
  {
    Set<Muser> returnObjects = new LinkedHashSet();
    if (this.m_reverseMuserCache != null)
    {
      synchronized (this)
      {
        if (this.m_reverseMuserCache != null) {
          returnObjects.addAll(this.m_reverseMuserCache);
        }
      }
    }
    return returnObjects.toArray(new Muser[0]);
  }
  
  public void addRefMuser(Muser addObj)
  {
    // Null users and non-primary users are ignored, so clones never enter the set.
    if (addObj == null) {
      return;
    }
    if (!addObj.isPrimaryObject()) {
      return;
    }
    if (this.m_reverseMuserCache == null)
    {
      synchronized (this)
      {
        if (this.m_reverseMuserCache == null) {
          this.m_reverseMuserCache = new LinkedHashSet();
        }
      }
    }
    // The null check is repeated here because removeRefMuser or untrackReferences may have reset
    // the set to null between the block above and this one.
    synchronized (this)
    {
      if (this.m_reverseMuserCache == null) {
        this.m_reverseMuserCache = new LinkedHashSet();
      }
      this.m_reverseMuserCache.add(addObj);
    }
  }
  
  /**
   * Removing the last user resets the set to null, so later calls see the same state as a role
   * that never had users.
   */
  void removeRefMuser(Muser removeObj)
  {
    if (removeObj == null) {
      return;
    }
    if (this.m_reverseMuserCache != null) {
      synchronized (this)
      {
        if (this.m_reverseMuserCache != null)
        {
          this.m_reverseMuserCache.remove(removeObj);
          if (this.m_reverseMuserCache.isEmpty()) {
            this.m_reverseMuserCache = null;
          }
        }
      }
    }
  }
  
  public void setUIDisplay(String uiDisplay)
  {
    this.m_uiDisplay = uiDisplay;
  }
  
  /**
   * Uses m_id rather than getID, so a role with no UI display and no real ID prints null.
   */
  public String toString()
  {
    if (this.m_uiDisplay != null) {
      return this.m_uiDisplay;
    }
    return this.m_id;
  }
  
  /**
   * Only a primary role adds to its set each Muser that Muser.getAndClearUnloadedSecurityRoleRefs
   * returns for it.
   */
  public void trackReferences()
  {
    if (!isPrimaryObject()) {
      return;
    }
    for (Muser refMuser : Muser.getAndClearUnloadedSecurityRoleRefs(this)) {
      addRefMuser(refMuser);
    }
  }
  
  public void untrackReferences(boolean unloadingObject)
  {
    if (!isPrimaryObject()) {
      return;
    }
    // The set is swapped out under the lock and then iterated outside it, so no lock is held while
    // calling into Muser. When there is no set, the empty default makes the loop a no-op.
    Collection<Muser> reverseMuserCache = new LinkedHashSet();
    synchronized (this)
    {
      if (this.m_reverseMuserCache != null)
      {
        reverseMuserCache = this.m_reverseMuserCache;
        this.m_reverseMuserCache = null;
      }
    }
    // Only when unloading does each former user get this role's ID through
    // addUnloadedSecurityRoleRef.
    if (unloadingObject)
    {
      for (Muser reverseMuser : reverseMuserCache) {
        reverseMuser.addUnloadedSecurityRoleRef(getID());
      }
    }
  }
  
  /**
   * Deletes every referring user that is not already deleted. The loop runs over the getMusers
   * copy, so changes to the set during deletion do not disturb it.
   */
  protected void deleteCascade()
  {
    Muser[] m_securityRoleMuserList = getMusers();
    for (int index = 0; index < m_securityRoleMuserList.length; index++) {
      if (!m_securityRoleMuserList[index].isDeletedObject()) {
        m_securityRoleMuserList[index].delete();
      }
    }
  }
  
  /**
   * Compares only the stored m_id and ignores the temp ID, so a role without a real ID never
   * matches.
   */
  public boolean equals(String uniqueID)
  {
    if (uniqueID.equals(this.m_id)) {
      return true;
    }
    return false;
  }
  
  /**
   * Compares the two roles through getID, so two roles without real IDs match when their temp IDs
   * give the same text.
   */
  public boolean equals(Object thatObject)
  {
    if (this == thatObject) {
      return true;
    }
    if (!(thatObject instanceof SecurityRole)) {
      return false;
    }
    SecurityRole aObject = (SecurityRole)thatObject;
    if (aObject.getID().equals(getID())) {
      return true;
    }
    return false;
  }
  
  /**
   * A constant hash stays consistent with equals even after setID changes the ID. The cost is that
   * all roles fall into one hash bucket.
   */
  public int hashCode()
  {
    return 0;
  }
  
  /**
   * This object takes the new ID when the update is for it. The call is also passed to the
   * before-changed clone, whose references are then untracked without unloading.
   */
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
  {
    boolean updatedObjectID = false;
    if ((this.m_objectTempID == objectTempID) && objectType.equals(getClass())) {
      setID(objectNewID);
      updatedObjectID = true;
    }
    DataObject beforeChangedClone = m_beforeChangedClone;
    if (beforeChangedClone != null)
    {
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      // Passing false untracks the clone's references without handing its users an unloaded
      // reference.
      beforeChangedClone.untrackReferences(false);
    }
    return updatedObjectID;
  }
  
  /**
   * The clone is built on this object's primary, then copies this object's values, flags and IDs.
   */
  public DataObject cloneDataObject()
  {
    SecurityRole cloneObj = new SecurityRole((SecurityRole)this.m_primaryObject);
    cloneObj.fromSecurityRole(this, true);
    return cloneObj;
  }
  
  public void fromDataObject(DataObject importObj)
  {
    fromSecurityRole((SecurityRole)importObj, true);
  }
  
  public void fromSecurityRole(SecurityRole importObj, boolean copyIDs)
  {
    // Each value goes through its setter first. The source's flag then overwrites the one the
    // setter computed, so the copy carries the source's change state.
    setClearance(importObj.getClearance());
    this.m_clearanceModified = importObj.m_clearanceModified;
    setDescription(importObj.getDescription());
    this.m_descriptionModified = importObj.m_descriptionModified;
    // The temp ID is copied before setID runs, so setID's modified check sees the source's temp
    // ID. A null source ID leaves this role's ID as it was.
    if (copyIDs)
    {
      this.m_objectTempID = importObj.m_objectTempID;
      if (importObj.m_id != null) {
        setID(importObj.m_id);
      }
      this.m_idModified = importObj.m_idModified;
    }
    setIsMonitorCreate(importObj.getIsMonitorCreate());
    this.m_isMonitorCreateModified = importObj.m_isMonitorCreateModified;
    setIsMonitorDelete(importObj.getIsMonitorDelete());
    this.m_isMonitorDeleteModified = importObj.m_isMonitorDeleteModified;
    setIsMonitorStart(importObj.getIsMonitorStart());
    this.m_isMonitorStartModified = importObj.m_isMonitorStartModified;
    setIsScriptCopy(importObj.getIsScriptCopy());
    this.m_isScriptCopyModified = importObj.m_isScriptCopyModified;
    setIsScriptDelete(importObj.getIsScriptDelete());
    this.m_isScriptDeleteModified = importObj.m_isScriptDeleteModified;
    setIsScriptRun(importObj.getIsScriptRun());
    this.m_isScriptRunModified = importObj.m_isScriptRunModified;
    setIsScriptWrite(importObj.getIsScriptWrite());
    this.m_isScriptWriteModified = importObj.m_isScriptWriteModified;
    // Copying from any object other than the primary marks every field as modified.
    if (importObj != this.m_primaryObject) {
      markAllModifiedFlags();
    }
  }
  
  public void fromNetObject(NetObject importObj)
  {
    // A role that has never been received is flagged as new for the length of the import. Keys
    // absent from importObj leave their fields unchanged.
    if (!this.m_hasBeenReceived) {
      this.m_newObject = true;
    }
    if (importObj.contains("Clearance")) {
      setClearance(importObj.getInt("Clearance"));
    }
    if (importObj.contains("Description")) {
      setDescription(importObj.getString("Description"));
    }
    if (importObj.contains("ID")) {
      setID(importObj.getString("ID"));
    }
    if (importObj.contains("IsMonitorCreate")) {
      setIsMonitorCreate(importObj.getBool("IsMonitorCreate"));
    }
    if (importObj.contains("IsMonitorDelete")) {
      setIsMonitorDelete(importObj.getBool("IsMonitorDelete"));
    }
    if (importObj.contains("IsMonitorStart")) {
      setIsMonitorStart(importObj.getBool("IsMonitorStart"));
    }
    if (importObj.contains("IsScriptCopy")) {
      setIsScriptCopy(importObj.getBool("IsScriptCopy"));
    }
    if (importObj.contains("IsScriptDelete")) {
      setIsScriptDelete(importObj.getBool("IsScriptDelete"));
    }
    if (importObj.contains("IsScriptRun")) {
      setIsScriptRun(importObj.getBool("IsScriptRun"));
    }
    if (importObj.contains("IsScriptWrite")) {
      setIsScriptWrite(importObj.getBool("IsScriptWrite"));
    }
    trackReferences();
    this.m_newObject = false;
    this.m_hasBeenReceived = true;
  }
  
  /**
   * Writes only the fields whose flag is set. The flags are not cleared here.
   */
  public void toNetObject(NetObject exportObj)
  {
    if (this.m_clearanceModified) {
      exportObj.putInt("Clearance", this.m_clearance);
    }
    if (this.m_descriptionModified) {
      exportObj.putString("Description", this.m_description);
    }
    if (this.m_idModified) {
      exportObj.putString("ID", this.m_id);
    }
    if (this.m_isMonitorCreateModified) {
      exportObj.putBool("IsMonitorCreate", this.m_isMonitorCreate);
    }
    if (this.m_isMonitorDeleteModified) {
      exportObj.putBool("IsMonitorDelete", this.m_isMonitorDelete);
    }
    if (this.m_isMonitorStartModified) {
      exportObj.putBool("IsMonitorStart", this.m_isMonitorStart);
    }
    if (this.m_isScriptCopyModified) {
      exportObj.putBool("IsScriptCopy", this.m_isScriptCopy);
    }
    if (this.m_isScriptDeleteModified) {
      exportObj.putBool("IsScriptDelete", this.m_isScriptDelete);
    }
    if (this.m_isScriptRunModified) {
      exportObj.putBool("IsScriptRun", this.m_isScriptRun);
    }
    if (this.m_isScriptWriteModified) {
      exportObj.putBool("IsScriptWrite", this.m_isScriptWrite);
    }
  }
}
