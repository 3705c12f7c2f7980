/*
 * Holds one severity with an integer ID and a name of up to 50 characters, each paired with a
 * modified flag that toNetObject reads to export only changed fields. An ID of zero means no real
 * ID yet, and getID then falls back to the temp ID. fromNetObject applies a positive incoming ID
 * and any Name, while cloning and fromSeverity copy values and flags between instances. The
 * reference hooks only check isPrimaryObject, and deleteCascade does nothing.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

public class Severity
  extends DataObject
{
  public Severity(DataAccess dataAccess, boolean newClientObject)
  {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  
  public Severity(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  
  public Severity(Severity primaryObject)
  {
    super(primaryObject);
  }
  
  /**
   * Only the first change to an existing primary severity reaches super.markModified.
   */
  protected void markModified(DataTransaction joinTransaction)
  {
    if ((isModifiedObject()) || (isNewObject()) || (!isPrimaryObject())) {
      return;
    }
    super.markModified(joinTransaction);
    if (!isReceivedObject()) {}
  }
  
  protected String m_uiDisplay = null;
  
  private int m_id = 0;
  private boolean m_idModified;
  private String m_name = null;
  private boolean m_nameModified;
  
  protected void markAllModifiedFlags()
  {
    this.m_idModified = true;
    this.m_nameModified = true;
  }
  
  protected void clearModifiedFlags()
  {
    this.m_idModified = false;
    this.m_nameModified = false;
  }
  
  public String getIDString()
  {
    return String.valueOf(getID());
  }
  
  /**
   * Parses the text with Integer.valueOf, so non-numeric text throws NumberFormatException.
   */
  public void setIDString(String newID)
  {
    setID(Integer.valueOf(newID).intValue());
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
   * Zero means unset, so the temp ID is returned in its place. A negative m_id is returned as
   * stored.
   */
  public int getID()
  {
    if (this.m_id == 0) {
      return getObjectTempID();
    }
    return this.m_id;
  }
  
  public void setID(int newValue)
  {
    // Untracks the object under its old key whenever the current ID is not positive or differs
    // from newValue. The trackObject call at the end registers it again.
    if (this.m_id <= 0 || this.m_id != newValue) {
      unTrackObject();
    }
    // The flag is recomputed only for a non-positive value, a non-negative temp ID, or the
    // replacement of a positive ID. For example, with temp ID -3 and m_id 0, setting ID 17 stores
    // 17 without touching the flag.
    if ((newValue <= 0) || (this.m_objectTempID >= 0) || (this.m_id > 0)) {
      this.m_idModified = checkModified(this.m_id, newValue, this.m_idModified);
    }
    
    this.m_id = newValue;
    // Only a positive ID counts down the latch.
    if (this.m_id > 0) {
      this.m_objectIDLatch.countDown();
    }
    trackObject();
  }
  
  public String getName()
  {
    return this.m_name;
  }
  
  public void setName(String newValue)
  {
    // Names longer than 50 characters keep only their first 50.
    if ((newValue != null) && (newValue.length() > 50)) {
      newValue = newValue.substring(0, 50);
    }
    this.m_nameModified = checkModified(this.m_name, newValue, this.m_nameModified);
    this.m_name = newValue;
  }
  
  public void setUIDisplay(String uiDisplay)
  {
    this.m_uiDisplay = uiDisplay;
  }
  
  /**
   * Sets only the name and leaves the ID alone.
   */
  public void fromString(String name)
  {
    setName(name);
  }
  
  public String toString()
  {
    if (this.m_uiDisplay != null) {
      return this.m_uiDisplay;
    }
    return this.m_name;
  }
  
  public void trackReferences()
  {
    if (!isPrimaryObject()) {
      return;
    }
  }
  
  public void untrackReferences(boolean unloadingObject)
  {
    if (!isPrimaryObject()) {
      return;
    }
  }
  
  protected void deleteCascade() {}
  
  public boolean equals(int uniqueID)
  {
    if (matchObjectID(uniqueID)) {
      return true;
    }
    return false;
  }
  
  public boolean equals(Object thatObject)
  {
    if (this == thatObject) {
      return true;
    }
    if (!(thatObject instanceof Severity)) {
      return false;
    }
    Severity aObject = (Severity)thatObject;
    // The two severities match if either the other's ID or its temp ID passes matchObjectID.
    if ((!matchObjectID(aObject.getID())) && (!matchObjectID(aObject.getObjectTempID()))) {
      return false;
    }
    return true;
  }
  
  /**
   * A constant hash keeps equal severities hashing alike even as their IDs change.
   */
  public int hashCode()
  {
    return 0;
  }
  
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
  {
    boolean updatedObjectID = false;
    if ((this.m_objectTempID == objectTempID) && (objectType.equals(getClass())))
    {
      // A non-numeric objectNewID throws NumberFormatException.
      setID(Integer.valueOf(objectNewID).intValue());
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
  
  public DataObject cloneDataObject()
  {
    Severity cloneObj = new Severity((Severity)this.m_primaryObject);
    cloneObj.fromSeverity(this, true);
    return cloneObj;
  }
  
  public void fromDataObject(DataObject importObj)
  {
    fromSeverity((Severity)importObj, true);
  }
  
  public void fromSeverity(Severity importObj, boolean copyIDs)
  {
    if (copyIDs)
    {
      this.m_objectTempID = importObj.m_objectTempID;
      // Because getID falls back to the source's temp ID, a source without a positive ID leaves
      // this ID unchanged.
      if (importObj.getID() > 0) {
        setID(importObj.getID());
      }
      this.m_idModified = importObj.m_idModified;
    }
    setName(importObj.getName());
    this.m_nameModified = importObj.m_nameModified;
    // Copying from anything other than the primary marks both fields as modified.
    if (importObj != this.m_primaryObject) {
      markAllModifiedFlags();
    }
  }
  
  public void fromNetObject(NetObject importObj)
  {
    if (!this.m_hasBeenReceived) {
      this.m_newObject = true;
    }
    // Only a positive incoming ID is applied. Name is applied only when importObj contains it.
    if (importObj.getInt("ID") > 0) {
      setID(importObj.getInt("ID"));
    }
    if (importObj.contains("Name")) {
      setName(importObj.getString("Name"));
    }
    trackReferences();
    this.m_newObject = false;
    this.m_hasBeenReceived = true;
  }
  
  public void toNetObject(NetObject exportObj)
  {
    // When the ID has changed, the temp ID is written along with it.
    if (this.m_idModified)
    {
      exportObj.putInt("TempID", this.m_objectTempID);
      exportObj.putInt("ID", this.m_id);
    }
    if (this.m_nameModified) {
      exportObj.putString("Name", this.m_name);
    }
  }
}
