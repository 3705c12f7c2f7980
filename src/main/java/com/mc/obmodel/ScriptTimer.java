/*
 * Represents a timer record keyed by an int ID, with a name, a type and a link to a ScriptMonitor
 * held both as an ID and as a cached object. Each field has a modified flag, so toNetObject writes
 * only the fields that changed. If the referenced monitor is not loaded yet, the timer is
 * registered in a per-DataAccess map keyed by monitor ID. getAndClearUnloadedScriptMonitorRefs
 * later hands the waiting timers to that monitor once it appears. Incoming data flows through
 * fromNetObject and then trackReferences, and updateObjectID swaps temporary IDs for assigned ones
 * in both the timer's own ID and its monitor reference.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScriptTimer extends DataObject
{
  public ScriptTimer(DataAccess dataAccess, boolean newClientObject)
  {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  public ScriptTimer(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  public ScriptTimer(ScriptTimer primaryObject)
  {
    super(primaryObject);
  }

  @Override
  protected void markModified(DataTransaction joinTransaction)
  {
    // Only the first change of a stored primary object goes to the base class; new objects, clones
    // and objects already marked modified are left as they are.
    if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
      super.markModified(joinTransaction);
      if (isReceivedObject()) {
      } else {
      }
    }
  }

  protected String m_uiDisplay = null;
  /**
   * Stays 0 until a real ID is assigned; getID falls back to the temporary ID meanwhile.
   */
  private int m_id = 0;;
  private boolean m_idModified;
  private String m_name = null;
  private boolean m_nameModified;
  private int m_scriptMonitorId = 0;
  private boolean m_scriptMonitorIdModified;
  /**
   * Cached resolved monitor; may be null while m_scriptMonitorId still holds a nonzero ID for a
   * monitor that is not loaded.
   */
  private ScriptMonitor m_scriptMonitor = null;
  private String m_type = null;
  private boolean m_typeModified;

  @Override
  protected void markAllModifiedFlags()
  {
    m_idModified = true;
    m_nameModified = true;
    m_scriptMonitorIdModified = true;
    m_typeModified = true;
  }
  @Override
  protected void clearModifiedFlags()
  {
    m_idModified = false;
    m_nameModified = false;
    m_scriptMonitorIdModified = false;
    m_typeModified = false;
  }

  @Override
  public String getIDString()
  {
    return String.valueOf(getID());
  }
  @Override
  public void setIDString(String newID)
  {
    setID(Integer.valueOf(newID));
  }

  @Override
  public int getObjectID()
  {
    return getID();
  }

  @Override
  public void setObjectID(int id)    {
    setID(id);
  }

  public int getID()
  {
    // Example: m_id 0 and temporary ID -5 gives -5, so callers always get a usable key.
    if (m_id == 0) {
      return getObjectTempID();
    } else {
      return m_id;
    }
  }
  public void setID(int newValue)
  {
    // Untracking before the change and tracking after it re-registers the object under its new ID.
    if (m_id <= 0 || m_id != newValue) unTrackObject();
    // A positive ID replacing a temporary one on a new client object is not counted as an edit:
    // with temp ID -3, m_id 0 and newValue 17 the flag is left untouched.
    if (newValue > 0 && m_objectTempID < 0 && m_id <= 0);// No change
    else m_idModified = checkModified(m_id, newValue, m_idModified);
    m_id = newValue;
    // Releases anything waiting on the latch once a real positive ID is known.
    if (m_id > 0) m_objectIDLatch.countDown();
    trackObject();
  }
  public String getName()
  {
    return m_name;
  }
  public void setName(String newValue)
  {
    // Names are cut to 32 characters, so a 40-character name keeps only its first 32.
    if (newValue != null && newValue.length() > 32) newValue = newValue.substring(0, 32);
    m_nameModified = checkModified(m_name, newValue, m_nameModified);
    m_name = newValue;
  }
  public int getScriptMonitorID()
  {
    // The loaded monitor's ID wins, because it may have been updated since the stored ID was set.
    if (m_scriptMonitor != null) return m_scriptMonitor.getID(); else return m_scriptMonitorId;
  }
  public void setScriptMonitorID(int newValue)
  {
    // Returns null when the monitor is not loaded, which sends the reference to the unloaded map
    // below.
    ScriptMonitor newObj = m_dataAccess.findObject(ScriptMonitor.class, newValue);
    // As in setID, swapping a temporary monitor ID for the real ID of the same monitor object does
    // not set the modified flag.
    if (newValue > 0 && m_scriptMonitorId < 0 && newObj == m_scriptMonitor);
    else m_scriptMonitorIdModified = checkModified(m_scriptMonitorId, newValue, m_scriptMonitorIdModified);
    // Order matters: unlink from the old monitor, drop the old unloaded entry, then link the new
    // monitor or register as waiting for it.
    if (m_scriptMonitor != null && m_scriptMonitor != newObj) {
      m_scriptMonitor.removeRefScriptTimer(this);
    }
    if (newValue != m_scriptMonitorId) {
      removeUnloadedScriptMonitorRef(m_scriptMonitorId);
    }
    if (newObj != null) {
      newObj.addRefScriptTimer(this);
      removeUnloadedScriptMonitorRef(newValue);
    } else {
      addUnloadedScriptMonitorRef(newValue);
    }
    m_scriptMonitor = newObj;
    m_scriptMonitorId = newValue;
  }
  public ScriptMonitor getScriptMonitor()
  {
    if (m_scriptMonitor != null) {
      return m_scriptMonitor;
    } else {
      return null;
    }
  }
  public void setScriptMonitor(ScriptMonitor newValue)
  {
    int newID = 0;
    if (newValue != null) {
      newID = newValue.getID();
    }
    // Same rules as setScriptMonitorID, but the ID comes from the object given; null means ID 0,
    // which addUnloadedScriptMonitorRef ignores.
    if (newID > 0 && m_scriptMonitorId < 0 && newValue == m_scriptMonitor);
    else m_scriptMonitorIdModified = checkModified(m_scriptMonitorId, newID, m_scriptMonitorIdModified);
    if (m_scriptMonitor != null && m_scriptMonitor != newValue) {
      m_scriptMonitor.removeRefScriptTimer(this);
    }
    if (m_scriptMonitorId != newID) {
      removeUnloadedScriptMonitorRef(m_scriptMonitorId);
    }
    m_scriptMonitorId = newID;
    if (newValue != null) {
      newValue.addRefScriptTimer(this);
      removeUnloadedScriptMonitorRef(newID);
    } else {
      addUnloadedScriptMonitorRef(newID);
    }
    m_scriptMonitor = newValue;
  }
  void addUnloadedScriptMonitorRef(int refScriptMonitorID)
  {
    // Clears the cached monitor even when nothing is registered, so getScriptMonitor returns null
    // until the monitor loads.
    m_scriptMonitor = null;
    // ID 0 means no monitor, and only primary objects register, so clones never wait in the shared
    // map.
    if (refScriptMonitorID == 0) return;
    if (!isPrimaryObject()) return;

    // Locks on the class because the map lives on DataAccess and is reached by every timer using
    // it; it is created on first use.
    synchronized (ScriptTimer.class)
    {
      if (m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs == null) {
        m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs = new HashMap<>();
      }
      if (!m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.containsKey(refScriptMonitorID)) {
        m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.put(refScriptMonitorID, new LinkedHashSet<ScriptTimer>());
      }
      m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.get(refScriptMonitorID).add(this);
    }
  }
  private void removeUnloadedScriptMonitorRef(int refScriptMonitorID)
  {
    if (refScriptMonitorID == 0) return;
    // The unlocked null check is only a shortcut; the check is repeated inside the lock before the
    // map is used.
    if (m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs == null) return;

    synchronized (ScriptTimer.class)
    {
      if (m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs != null && m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.containsKey(refScriptMonitorID)) {
        m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.get(refScriptMonitorID).remove(this);
        // Empty sets are removed and an empty map is set back to null, so a null map means no
        // timer is waiting.
        if (m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.get(refScriptMonitorID).isEmpty()) {
          m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.remove(Integer.valueOf(refScriptMonitorID));
        }
        if (m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.isEmpty()) {
          m_dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs = null;
        }
      }
    }
  }
  /**
   * Called with a freshly loaded monitor: removes the whole waiting set for its ID, points each
   * timer's cached monitor at it and returns the set, or an empty set if none waited.
   */
  static Collection<ScriptTimer> getAndClearUnloadedScriptMonitorRefs(ScriptMonitor loadedScriptMonitor)
  {
    int loadedScriptMonitorID = loadedScriptMonitor.getID();
    DataAccess dataAccess = loadedScriptMonitor.getDataAccess();
    synchronized (ScriptTimer.class)
    {
      if (dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs == null || !dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.containsKey(loadedScriptMonitorID)) {
        return new LinkedHashSet<>();
      } else {
        Set<ScriptTimer> refScriptTimers;
        refScriptTimers = dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.remove(Integer.valueOf(loadedScriptMonitorID));
        if (dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs.isEmpty()) dataAccess.s_ScriptTimerUnloadedScriptMonitorRefs = null;
        for (ScriptTimer currScriptTimer : refScriptTimers) {
          currScriptTimer.m_scriptMonitor = loadedScriptMonitor;
        }
        return refScriptTimers;
      }
    }
  }

  public String getType()
  {
    return m_type;
  }
  public void setType(String newValue)
  {
    if (newValue != null && newValue.length() > 32) newValue = newValue.substring(0, 32);
    m_typeModified = checkModified(m_type, newValue, m_typeModified);
    m_type = newValue;
  }

  @Override
  public void setUIDisplay(String uiDisplay)
  {
    m_uiDisplay = uiDisplay;
  }

  @Override
  public void fromString(String name)
  {
    setName(name);
  }
  @Override
  public String toString()
  {
    // A display string set through setUIDisplay takes precedence over the name.
    if (m_uiDisplay != null) {
      return m_uiDisplay;
    } else {
      return m_name;
    }
  }

  @Override
  public void trackReferences()
  {
    // Resolves the monitor from its ID if it is not cached, then either links to it or waits in
    // the unloaded map.
    if (!isPrimaryObject()) return;
    if (m_scriptMonitor == null) m_scriptMonitor = m_dataAccess.findObject(ScriptMonitor.class, m_scriptMonitorId);
    if (m_scriptMonitor != null) m_scriptMonitor.addRefScriptTimer(this);
    else addUnloadedScriptMonitorRef(m_scriptMonitorId);
  }
  @Override
  public void untrackReferences(boolean unloadingObject)
  {
    // Removes this timer from both the loaded monitor's references and the unloaded map.
    if (!isPrimaryObject()) return;
    if (m_scriptMonitor != null) {
      m_scriptMonitor.removeRefScriptTimer(this);
      m_scriptMonitor = null;
    }
    removeUnloadedScriptMonitorRef(m_scriptMonitorId);
  }

  @Override
  protected void deleteCascade()
  {
  }

  @Override
  public boolean equals(int uniqueID)
  {
    if (matchObjectID(uniqueID)) return true;
    return false;
  }
  @Override
  public boolean equals(Object thatObject)
  {
    if (this == thatObject) return true;
    if (!(thatObject instanceof ScriptTimer)) return false;
    ScriptTimer aObject = (ScriptTimer) thatObject;
    // Matches on either the other object's real ID or its temporary ID, so a copy made before an
    // ID change still compares equal.
    if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
    return true;
  }
  @Override
  public int hashCode()
  {
      // A constant hash keeps hashCode consistent with equals even though the matching IDs change
      // over time.
      return 0;
  }

  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
  {
    boolean updatedObjectID = false;
    // Both cases are checked independently, so one call can update the timer's own ID and its
    // monitor reference.
    if (m_objectTempID == objectTempID && objectType.equals(getClass()))
    {
      setID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }

    if (objectType.equals(ScriptMonitor.class) && m_scriptMonitorId == objectTempID)
    {
      setScriptMonitorID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    // The before-change snapshot gets the same ID remapping, after which untrackReferences is
    // called on it.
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
    // The clone wraps the same primary object and copies all fields, including IDs.
    ScriptTimer cloneObj = new ScriptTimer((ScriptTimer) m_primaryObject);
    cloneObj.fromScriptTimer(this, true);
    return cloneObj;
  }
  @Override
  public void fromDataObject(DataObject importObj)
  {
    fromScriptTimer((ScriptTimer)importObj, true);
  }

  public void fromScriptTimer(ScriptTimer importObj, boolean copyIDs)
  {
    if (copyIDs)
    {
      // Copy the "new object" ObjectTempID
      m_objectTempID = importObj.m_objectTempID;

      // A non-positive imported ID is not copied, and m_id keeps its current value.
      if (importObj.getID() > 0) setID(importObj.getID());
      // Flags are copied after each setter because the setters recompute them.
      m_idModified = importObj.m_idModified;
    }
    setName(importObj.getName());
    m_nameModified = importObj.m_nameModified;
    setScriptMonitorID(importObj.getScriptMonitorID());
    m_scriptMonitorIdModified = importObj.m_scriptMonitorIdModified;
    setType(importObj.getType());
    m_typeModified = importObj.m_typeModified;

    // Importing from anything but the primary marks every field modified, so the next toNetObject
    // sends all fields.
    if (importObj != m_primaryObject) markAllModifiedFlags();
  }
  @Override
  public void fromNetObject(NetObject importObj)
  {
    // Before the first receipt the object counts as new while fields are applied, so markModified
    // skips it.
    if (!m_hasBeenReceived) {
      m_newObject = true;
    }

    // Absent fields keep their current values; the ID is applied only when positive.
    if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));
    if (importObj.contains("Name")) setName(importObj.getString("Name"));
    if (importObj.contains("ScriptMonitorID")) setScriptMonitorID(importObj.getInt("ScriptMonitorID"));
    if (importObj.contains("Type")) setType(importObj.getString("Type"));

    trackReferences();
    m_newObject = false;
    m_hasBeenReceived = true;

  }
  @Override
  public void toNetObject(NetObject exportObj)
  {
    if (m_idModified)
    {
      // TempID goes with ID so the receiver can pair the temporary ID with the real one.
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }
    if (m_nameModified) exportObj.putString("Name", m_name);
    if (m_scriptMonitorIdModified) exportObj.putInt("ScriptMonitorID", m_scriptMonitorId);
    if (m_typeModified) exportObj.putString("Type", m_type);
  }
}
