package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A ScriptHistory records one action on a script set: the action ID, the Muser
 * who performed it, a description and a timestamp.
 */
@SuppressWarnings({ "unused" })
public class ScriptHistory extends DataObject
{
  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------

  /** Constructor for new objects */
  public ScriptHistory(
    DataAccess dataAccess,
    boolean newClientObject)
  {
    // The key type is INT, matching the int IDs used throughout.
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  /** Constructor for all objects */
  public ScriptHistory(
    DataAccess dataAccess,
    DataCollection parentCollection,
    boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  /** Copy constructor */
  public ScriptHistory(
    ScriptHistory primaryObject)
  {
    super(primaryObject);
  }

  /** Mark the specified modified flag on for this object. */
  @Override
  protected void markModified(DataTransaction joinTransaction) 
  {
    // An object that is already modified or still new has nothing further to record.
    if (isModifiedObject()
      || isNewObject())
    {
      return;
    }
    
    // Only the primary object carries modification state; clones return here.
    if (!isPrimaryObject())
    {
      return;
    }
    
    super.markModified(joinTransaction);

    if (!isReceivedObject())
    {
    }
  }

  // ------------------------------------------------------------------------
  // Attributes
  // ------------------------------------------------------------------------
  
  /**
   * String indicating the text to display on the user interface for this
   * dataobject.
   */
  protected String m_uiDisplay = null;
        
  /** ActionID for the type of recorded action */
  private String m_actionId = null;

  /** Flag indicating that ActionID has been modified, and needs to be saved. */
  private boolean m_actionIdModified;

  /** Wid for the Muser who made the script history record */
  private int m_actorMuserWid = 0;

  /** Flag indicating that ActorMuserWid has been modified, and needs to be saved. */
  private boolean m_actorMuserWidModified;

  /** Reference to Muser who made the script history record */
  private Muser m_actorMuser = null;
  
  /** Description of the action */
  private String m_description = null;

  /** Flag indicating that Description has been modified, and needs to be saved. */
  private boolean m_descriptionModified;

  /** Unique integer ID for ScriptHistory */
  private int m_id = 0;

  /** Flag indicating that ID has been modified, and needs to be saved. */
  private boolean m_idModified;

  /** Wid for the Scriptset that has the script */
  private int m_scriptsetId = 0;

  /** Flag indicating that ScriptsetId has been modified, and needs to be saved. */
  private boolean m_scriptsetIdModified;

  /** Reference to Scriptset that has the script */
  private Scriptset m_scriptset = null;

  /** When edit was created */
  private Date m_timeStamp = new Date(System.currentTimeMillis());

  /** Flag indicating that TimeStamp has been modified, and needs to be saved. */
  private boolean m_timeStampModified;

  // ------------------------------------------------------------------------
  // Methods
  // ------------------------------------------------------------------------
  
  /**
   * Mark all creator-settable modified flags on for this object.
   */
  @Override
  protected void markAllModifiedFlags()
  {
    // ID is included, so a fully marked object also exports TempID and ID.
    m_actionIdModified = true;
    m_actorMuserWidModified = true;
    m_descriptionModified = true;
    m_idModified = true;
    m_scriptsetIdModified = true;
    m_timeStampModified = true;
  }

  /**
   * Clear all modified flags for this object.
   */
  @Override
  protected void clearModifiedFlags()
  {
    m_actionIdModified = false;
    m_actorMuserWidModified = false;
    m_descriptionModified = false;
    m_idModified = false;
    m_scriptsetIdModified = false;
    m_timeStampModified = false;
  }

  /**
   * Get a string representation of the object ID.
   */
  @Override
  public String getIDString()
  {
    return String.valueOf(getID());
  }

  /**
   * Set the string representation of the object ID. Used internally for forward reference tracking
   */
  @Override
  public void setIDString(String newID)
  {
    // A string that is not an integer makes Integer.valueOf throw NumberFormatException.
    setID(Integer.valueOf(newID));
  }

  /**
   * Get ActionID for the type of recorded action
   */
  public String getActionID()
  {
    return m_actionId;
  }

  /**
   * Set ActionID for the type of recorded action
   */
  public void setActionID(String newValue)
  {
    // truncate the string if necessary
    if (newValue != null && newValue.length() > 20)
    {
      // Truncation happens before the comparison. A value longer than 20 characters whose first 20
      // match the current value therefore leaves the flag unchanged.
      newValue = newValue.substring(0, 20);
    }

    m_actionIdModified = checkModified(m_actionId, newValue, m_actionIdModified);
    m_actionId = newValue;
  }

  /**
   * Get Wid for the Muser who made the script history record
   */
  public int getActorMuserWID()
  {
    if (m_actorMuser != null)
    {
      return m_actorMuser.getID();
    }

    return m_actorMuserWid;
  }

  /**
   * Set Wid for the Muser who made the script history record
   */
  public void setActorMuserWID(int newValue)
  {
    Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
    
    // check if the object is marked modified
    if (newValue > 0 
      && m_actorMuserWid < 0
      && newObj == m_actorMuser)
    {
      // This is a just-in-time ID assignment, so don't mark the object modified
    }
    else
    {
      m_actorMuserWidModified = checkModified(m_actorMuserWid, newValue, m_actorMuserWidModified);
    }

    // if the actorMuser currently exists and will no longer be referenced, remove it
    if (m_actorMuser != null
      && m_actorMuser != newObj)
    {
      m_actorMuser.removeRefActorScriptHistory(this);
    }

    // if the actorMuser has changed, remove any unloaded references
    if (newValue != m_actorMuserWid)
    {
      // The old ID's unloaded entry is dropped only when the ID changes. Re-adding under the same
      // ID is harmless because the entries are held in a LinkedHashSet.
      removeUnloadedActorMuserRef(m_actorMuserWid);
    }

    // if the Muser is currently loaded, add a reference to it
    if (newObj != null)
    {
      newObj.addRefActorScriptHistory(this);
      // The Muser is loaded now, so any pending unloaded entry for its ID would be stale.
      removeUnloadedActorMuserRef(newValue);
    }
    else
    {
      // the Muser is not currently loaded, so add it as an unresolved reference
      addUnloadedActorMuserRef(newValue);
    }

    // save the objects for future reference
    m_actorMuser = newObj;
    m_actorMuserWid = newValue;
  }

  /**
   * Get reference to Muser who made the script history record
   */
  public Muser getActorMuser()
  {
    if (m_actorMuser != null)
    {
      return m_actorMuser;
    }
    
    return null;
  }

  /**
   * Set reference to Muser who made the script history record
   */
  public void setActorMuser(Muser newValue)
  {
    int newID = (newValue != null) ? newValue.getID() : 0;

    // check if the object is marked modified
    if (newID > 0 
      && m_actorMuserWid < 0
      && newValue == m_actorMuser)
    {
      // This is a just-in-time ID assignment, so don't mark the object modified
    }
    else
    {
      m_actorMuserWidModified = checkModified(m_actorMuserWid, newID, m_actorMuserWidModified);
    }

    // if the actorMuser currently exists and will no longer be referenced, remove it
    if (m_actorMuser != null
      && m_actorMuser != newValue)
    {
      m_actorMuser.removeRefActorScriptHistory(this);
    }

    // if the actorMuser has changed, remove any unloaded references
    if (m_actorMuserWid != newID)
    {
      removeUnloadedActorMuserRef(m_actorMuserWid);
    }

    // save the new ID for future reference
    m_actorMuserWid = newID;

    // add the object reference for the new object
    if (newValue != null)
    {
      newValue.addRefActorScriptHistory(this);
      removeUnloadedActorMuserRef(newID);
    }
    else
    {
      addUnloadedActorMuserRef(newID);
    }

    // save the object for future reference
    m_actorMuser = newValue;
  }

  /**
   * Add an unloaded reference from a Muser to this ScriptHistory
   */
  void addUnloadedActorMuserRef(int refMuserID)
  {
    // The loaded reference is cleared even when the method returns early, so getActorMuser returns
    // null until the Muser is resolved.
    m_actorMuser = null;

    // if refID is 0, there's not reference to track
    if (refMuserID == 0)
    {
      return;
    }

    // if this is not the Primary Object, don't track the reference
    if (!isPrimaryObject())
    {
      // Only primary objects enter the map, so clones are never touched when a Muser loads.
      return;
    }

    // The lock is the class itself, shared by every DataAccess. The map itself is per DataAccess
    // and created lazily.
    synchronized(ScriptHistory.class)
    {
      // add the new reference to the unloaded list
      if (m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs == null)
      {
        m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs = 
          new HashMap<Integer, Set<ScriptHistory>>();
      }
      if (!m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.containsKey(refMuserID))
      {
        m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.put(refMuserID, new LinkedHashSet<ScriptHistory>());
      }
      m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.get(refMuserID).add(this);
    }
  }
  
  /**
   * Remove an unloaded reference to a specified Muser
   */
  private void removeUnloadedActorMuserRef(int refMuserID)
  {
    // if refID is 0, there's not reference to track
    if (refMuserID == 0)
    {
      return;
    }

    // if there are no unloaded references, we can do a null reference check
    if (m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs == null)
    {
      // This unlocked null check is only a fast path. The map is checked again under the lock
      // because another thread may have cleared it.
      return;
    }

    synchronized(ScriptHistory.class)
    {
      // if there are no unloaded references, we can do a null reference check
      if (m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs == null)
      {
        return;
      }
    
      if (m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.containsKey(refMuserID))
      {
        // remove the unloaded reference
        m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.get(refMuserID).remove(this);
        if (m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.get(refMuserID).isEmpty())
        {
          m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.remove(refMuserID);
        }
        
        // if there are no more unloaded Muser references, set the set to null
        if (m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.isEmpty())
        {
          // An empty map is replaced by null, so later unlocked checks can exit early and the next
          // add recreates the map.
          m_dataAccess.s_ScriptHistoryUnloadedActorMuserRefs = null;
        }
      }
    }
  }
  
  /**
   * Get and clear all of the unloaded actorMuser references from ScriptHistory's that refer to this
   * Muser, for reference tracking
   */
  static Collection<ScriptHistory> getAndClearUnloadedActorMuserRefs(
    Muser loadedMuser)
  {
    // get the ID, and the data access
    int loadedMuserID = loadedMuser.getID();
    DataAccess dataAccess = loadedMuser.getDataAccess();

    synchronized(ScriptHistory.class)
    {
      // if there are no unloaded actorMuser references, return directly
      if (dataAccess.s_ScriptHistoryUnloadedActorMuserRefs == null
        || !dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.containsKey(loadedMuserID))
      {
        // A fresh empty set is returned rather than null, so callers can always iterate the
        // result.
        return new LinkedHashSet<ScriptHistory>();
      }
  
      // get and remove the unloaded actorMuser references from the unloaded reference list
      Set<ScriptHistory> refScriptHistorys = 
        dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.remove(loadedMuserID);

      // if there are no more Muser unloaded references, set the set null for all
      if (dataAccess.s_ScriptHistoryUnloadedActorMuserRefs.isEmpty())
      {
        dataAccess.s_ScriptHistoryUnloadedActorMuserRefs = null;
      }
      
      // for each referencing object, set the Muser object
      for (ScriptHistory currScriptHistory : refScriptHistorys)
      {
        // The field is assigned directly rather than through the setter, so no modified flag is
        // set and no addRef call is made here.
        currScriptHistory.m_actorMuser = loadedMuser;
      }
  
      return refScriptHistorys;
    }
  }

  /**
   * Get Description of the action
   */
  public String getDescription()
  {
    return m_description;
  }

  /**
   * Set Description of the action
   */
  public void setDescription(String newValue)
  {
    // truncate the string if necessary
    if (newValue != null && newValue.length() > 128)
    {
      // The limit is 128 characters here, truncated before the comparison as with ActionID.
      newValue = newValue.substring(0, 128);
    }

    m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
    m_description = newValue;
  }

  /**
   * Get the ID of the DataObject
   */
  @Override
  public int getObjectID()
  {
    return getID();
  }

  /**
   * Set the ID of the DataObject
   */
  @Override
  public void setObjectID(
    int id)
  {
    setID(id);
  }

  /**
   * Get unique integer ID for ScriptHistory
   */
  public int getID()
  {
    if (m_id == 0)
    {
      // Zero means no real ID yet, so the temp ID stands in. The just-in-time checks expect that
      // temp ID to be negative.
      return getObjectTempID();
    }
    
    return m_id;
  }

  /**
   * Set unique integer ID for ScriptHistory
   */
  public void setID(int newValue)
  {
    // If this is the first time setting the ID, or the ID changes, remove the object from tracking
    if (m_id <= 0 || m_id != newValue)
    {
      // Untracking only happens while no real ID is set or the ID changes, but trackObject below
      // runs on every call.
      unTrackObject();
    }

    // check if this is a just-in-time assignment (similar to a temp ID)
    if (newValue > 0
      && m_objectTempID < 0
      && m_id <= 0)
    {
      // don't mark this change as "modified" since the ID was just pre-assigned in anticipation
      // of being saved in the database
    }
    else
    {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    m_id = newValue;

    if (m_id > 0)
    {
      // Only a positive ID releases m_objectIDLatch. Zero or a temp ID leaves it held.
      m_objectIDLatch.countDown();
    }
    
    // add the object back to tracking
    trackObject();
  }

  /**
   * Get Wid for the Scriptset that has the script
   */
  public int getScriptsetID()
  {
    if (m_scriptset != null)
    {
      return m_scriptset.getID();
    }

    return m_scriptsetId;
  }

  /**
   * Set Wid for the Scriptset that has the script
   */
  public void setScriptsetID(int newValue)
  {
    Scriptset newObj = m_dataAccess.findObject(Scriptset.class, newValue);
    
    // check if the object is marked modified
    if (newValue > 0 
      && m_scriptsetId < 0
      && newObj == m_scriptset)
    {
      // This is a just-in-time ID assignment, so don't mark the object modified
    }
    else
    {
      m_scriptsetIdModified = checkModified(m_scriptsetId, newValue, m_scriptsetIdModified);
    }

    // if the scriptset currently exists and will no longer be referenced, remove it
    if (m_scriptset != null
      && m_scriptset != newObj)
    {
      m_scriptset.removeRefScriptHistory(this);
    }

    // if the scriptset has changed, remove any unloaded references
    if (newValue != m_scriptsetId)
    {
      removeUnloadedScriptsetRef(m_scriptsetId);
    }

    // if the Scriptset is currently loaded, add a reference to it
    if (newObj != null)
    {
      newObj.addRefScriptHistory(this);
      // The Scriptset is loaded now, so any pending unloaded entry for its ID would be stale.
      removeUnloadedScriptsetRef(newValue);
    }
    else
    {
      // the Scriptset is not currently loaded, so add it as an unresolved reference
      addUnloadedScriptsetRef(newValue);
    }

    // save the objects for future reference
    m_scriptset = newObj;
    m_scriptsetId = newValue;
  }

  /**
   * Get reference to Scriptset that has the script
   */
  public Scriptset getScriptset()
  {
    if (m_scriptset != null)
    {
      return m_scriptset;
    }
    
    return null;
  }

  /**
   * Set reference to Scriptset that has the script
   */
  public void setScriptset(Scriptset newValue)
  {
    int newID = (newValue != null) ? newValue.getID() : 0;

    // check if the object is marked modified
    if (newID > 0 
      && m_scriptsetId < 0
      && newValue == m_scriptset)
    {
      // This is a just-in-time ID assignment, so don't mark the object modified
    }
    else
    {
      m_scriptsetIdModified = checkModified(m_scriptsetId, newID, m_scriptsetIdModified);
    }

    // if the scriptset currently exists and will no longer be referenced, remove it
    if (m_scriptset != null
      && m_scriptset != newValue)
    {
      m_scriptset.removeRefScriptHistory(this);
    }

    // if the scriptset has changed, remove any unloaded references
    if (m_scriptsetId != newID)
    {
      removeUnloadedScriptsetRef(m_scriptsetId);
    }

    // save the new ID for future reference
    m_scriptsetId = newID;

    // add the object reference for the new object
    if (newValue != null)
    {
      newValue.addRefScriptHistory(this);
      removeUnloadedScriptsetRef(newID);
    }
    else
    {
      addUnloadedScriptsetRef(newID);
    }

    // save the object for future reference
    m_scriptset = newValue;
  }

  /**
   * Add an unloaded reference from a Scriptset to this ScriptHistory
   */
  void addUnloadedScriptsetRef(int refScriptsetID)
  {
    // The loaded reference is cleared even on an early return, so getScriptset returns null until
    // the Scriptset is resolved.
    m_scriptset = null;

    // if refID is 0, there's not reference to track
    if (refScriptsetID == 0)
    {
      return;
    }

    // if this is not the Primary Object, don't track the reference
    if (!isPrimaryObject())
    {
      return;
    }

    synchronized(ScriptHistory.class)
    {
      // add the new reference to the unloaded list
      if (m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs == null)
      {
        m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs = 
          new HashMap<Integer, Set<ScriptHistory>>();
      }
      if (!m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.containsKey(refScriptsetID))
      {
        m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.put(refScriptsetID, new LinkedHashSet<ScriptHistory>());
      }
      m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.get(refScriptsetID).add(this);
    }
  }
  
  /**
   * Remove an unloaded reference to a specified Scriptset
   */
  private void removeUnloadedScriptsetRef(int refScriptsetID)
  {
    // if refID is 0, there's not reference to track
    if (refScriptsetID == 0)
    {
      return;
    }

    // if there are no unloaded references, we can do a null reference check
    if (m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs == null)
    {
      // This unlocked null check is only a fast path, repeated under the lock below.
      return;
    }

    synchronized(ScriptHistory.class)
    {
      // if there are no unloaded references, we can do a null reference check
      if (m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs == null)
      {
        return;
      }
    
      if (m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.containsKey(refScriptsetID))
      {
        // remove the unloaded reference
        m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.get(refScriptsetID).remove(this);
        if (m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.get(refScriptsetID).isEmpty())
        {
          m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.remove(refScriptsetID);
        }
        
        // if there are no more Scriptset unloaded references, set the set to null
        if (m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.isEmpty())
        {
          m_dataAccess.s_ScriptHistoryUnloadedScriptsetRefs = null;
        }
      }
    }
  }
  
  /**
   * Get and clear all of the unloaded scriptset references from ScriptHistory's that refer to this
   * Scriptset, for reference tracking
   */
  static Collection<ScriptHistory> getAndClearUnloadedScriptsetRefs(
    Scriptset loadedScriptset)
  {
    // get the ID, and the data access
    int loadedScriptsetID = loadedScriptset.getID();
    DataAccess dataAccess = loadedScriptset.getDataAccess();

    synchronized(ScriptHistory.class)
    {
      // if there are no unloaded scriptset references, return directly
      if (dataAccess.s_ScriptHistoryUnloadedScriptsetRefs == null
        || !dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.containsKey(loadedScriptsetID))
      {
        return new LinkedHashSet<ScriptHistory>();
      }
  
      // get and remove the unloaded scriptset references from the unloaded reference list
      Set<ScriptHistory> refScriptHistorys = 
        dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.remove(loadedScriptsetID);

      // if there are no more Scriptset unloaded references, set the set null for all
      if (dataAccess.s_ScriptHistoryUnloadedScriptsetRefs.isEmpty())
      {
        dataAccess.s_ScriptHistoryUnloadedScriptsetRefs = null;
      }
      
      // for each referencing object, set the Scriptset object
      for (ScriptHistory currScriptHistory : refScriptHistorys)
      {
        // The field is assigned directly, so no modified flag is set and no addRef call is made
        // here.
        currScriptHistory.m_scriptset = loadedScriptset;
      }
  
      return refScriptHistorys;
    }
  }

  /**
   * Get when edit was created
   */
  public Date getTimeStamp()
  {
    if (m_timeStamp != null)
    {
      // The caller gets a copy, so changing the returned Date does not alter this record.
      return (Date)m_timeStamp.clone();
    }
    
    return null;
  }

  /**
   * Set when edit was created to the current time
   */
  public void setTimeStamp()
  {
    setTimeStamp(new Date(new java.util.Date().getTime()));
  }

  /**
   * Get TimeStamp as a string
   */
  public String getTimeStampString()
  {
    if (m_timeStamp == null)
    {
      return null;
    }
    return m_timeStamp.toString();
  }

  /**
   * Set when edit was created
   */
  public void setTimeStamp(Date newValue)
  {
    m_timeStampModified = checkModified(m_timeStamp, newValue, m_timeStampModified);
    m_timeStamp = newValue;
  }

  /**
   * Set the user interface display string.
   */
  @Override
  public void setUIDisplay(String uiDisplay)
  {
    m_uiDisplay = uiDisplay;
  }

  /**
   * Get the string used by the user interface to display this object.
   */
  @Override
  public String toString()
  {
    if (m_uiDisplay != null)
    {
      return m_uiDisplay;
    }
    
    return "<unnamed>";
  }

  /** Track object references for this object */
  @Override
  public void trackReferences()
  {
    // only the primary object should track refs
    if (!isPrimaryObject())
    {
      return;
    }
    
    // lookup the object, and establish a reference if the object is loaded
    if (m_actorMuser == null)
    {
      // A lookup is done only when no loaded Muser is held yet.
      m_actorMuser = m_dataAccess.findObject(Muser.class, m_actorMuserWid);
    }
    if (m_actorMuser != null)
    {
      m_actorMuser.addRefActorScriptHistory(this);
    }
    else
    {
      // A zero ID registers nothing, because addUnloadedActorMuserRef returns early for 0.
      addUnloadedActorMuserRef(m_actorMuserWid);
    }

    // lookup the object, and establish a reference if the object is loaded
    if (m_scriptset == null)
    {
      m_scriptset = m_dataAccess.findObject(Scriptset.class, m_scriptsetId);
    }
    if (m_scriptset != null)
    {
      m_scriptset.addRefScriptHistory(this);
    }
    else
    {
      addUnloadedScriptsetRef(m_scriptsetId);
    }
  }

  /** Untrack object references for this object */
  @Override
  public void untrackReferences(boolean unloadingObject)
  {
    // only the primary object should track refs
    if (!isPrimaryObject())
    {
      return;
    }
    
    if (m_actorMuser != null)
    {
      m_actorMuser.removeRefActorScriptHistory(this);
      m_actorMuser = null;
    }
    // The unloaded entry is removed whether or not a loaded Muser was held, since either kind of
    // reference may exist.
    removeUnloadedActorMuserRef(m_actorMuserWid);

    if (m_scriptset != null)
    {
      m_scriptset.removeRefScriptHistory(this);
      m_scriptset = null;
    }
    removeUnloadedScriptsetRef(m_scriptsetId);
  }

  /**
   * Delete objects that must be removed with this one (cascaded deletes)
   */
  @Override
  protected void deleteCascade()
  {
  }

  /**
   * Check for equivalence of this object to the object with the specified unique ID.
   * 
   * @param uniqueID
   *          uniqueID to compare to
   * @return true if the uniqueID values are equal
   */
  @Override
  public boolean equals(
    int uniqueID)
  {
    if (matchObjectID(uniqueID))
    {
      return true;
    }
    
    return false;
  }

  /**
   * Check equality of two ScriptHistory objects.
   * 
   * @param thatObject
   *          the object to check equality with
   * @return true if the objects have equal values for unique keys.
   */
  @Override
  public boolean equals(
    Object thatObject)
  {
    if (this == thatObject)
    {
      return true;
    }
    if (!(thatObject instanceof ScriptHistory))
    {
      return false;
    }

    ScriptHistory aObject = (ScriptHistory)thatObject;
    // A match on either the other object's ID or its temp ID counts, so an object compares equal
    // to itself before and after it receives a real ID.
    if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
    {
      return false;
    }

    return true;
  }

  /** 
   * Constant hash code, since equality is based on IDs that can change.
   */
  @Override
  public int hashCode()
  {
    // Every ScriptHistory hashes to the same bucket, so a hash set lookup over them is linear. In
    // exchange, an entry stays findable after its temp ID is replaced by a real one.
    return 0;
  }

  /**
   * Assign the real ID to any references to this object that use the temporary ID.
   */
  @Override
  public boolean updateObjectID(
    Class<? extends DataObject> objectType,
    int objectTempID,
    String objectNewID)
  { 
    boolean updatedObjectID = false;

    // set just-in-time Object ID for ActorMuser
    if (objectType.equals(Muser.class)
        && m_actorMuserWid == objectTempID)
    {
      // The setter takes the just-in-time path when the loaded Muser is unchanged. For example, -7
      // becomes 31 without marking ActorMuserWID modified.
      setActorMuserWID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }

    // set just-in-time Object ID for ID
    if (m_objectTempID == objectTempID
      && objectType.equals(this.getClass()))
    {
      // setID's own just-in-time check decides whether this counts as a modification.
      setID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }

    // set just-in-time Object ID for Scriptset
    if (objectType.equals(Scriptset.class)
        && m_scriptsetId == objectTempID)
    {
      setScriptsetID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }

    // if there's a beforeChangedClone (which could have any reference), update it's ID also
    DataObject beforeChangedClone = m_beforeChangedClone; // copy reference to access thread safely
    if (beforeChangedClone != null)
    {
      // update the before changed clone so that its references are correct when it is saved
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      // Rewriting the clone's IDs runs setters that register references. untrackReferences is
      // called afterwards so the clone is left holding none.
      beforeChangedClone.untrackReferences(false);
    }
    
    return updatedObjectID;
  }

  /**
   * Create a clone of this ScriptHistory that references the same Primary Object.
   */
  @Override
  public DataObject cloneDataObject()
  {
    // create a new clone that points to the same primary object
    ScriptHistory cloneObject = new ScriptHistory((ScriptHistory)m_primaryObject);

    // copy all data into the clone, including the primary key ID
    cloneObject.fromScriptHistory(this, true);

    return cloneObject;
  }

  /**
   * Copy the data from another generic DataObject into this one.
   */
  @Override
  public void fromDataObject(
    DataObject importObj)
  {
    // import the data
    fromScriptHistory((ScriptHistory)importObj, true);
  }

  /**
   * Copy the data from another ScriptHistory into this one.
   */
  public void fromScriptHistory(
    ScriptHistory importObj, 
    boolean copyIDs)
  {
    setActionID(importObj.getActionID());
    // Each setter computes its flag against this object's old value, so the source's flag is
    // copied over it afterwards.
    m_actionIdModified = importObj.m_actionIdModified;

    setActorMuserWID(importObj.getActorMuserWID());
    m_actorMuserWidModified = importObj.m_actorMuserWidModified;

    setDescription(importObj.getDescription());
    m_descriptionModified = importObj.m_descriptionModified;

    // copy ID attributes
    if (copyIDs)
    {
      // The temp ID is copied before setID runs, so setID's just-in-time check sees the source's
      // temp ID. For example, a source with temp ID -5 and ID 42 does not mark the ID modified
      // here. The flag is overwritten just below anyway.
      m_objectTempID = importObj.m_objectTempID;

      // Only a positive source ID is copied. With zero or a temp ID, this object keeps its own
      // m_id.
      if (importObj.getID() > 0)
      {
        setID(importObj.getID());
      }
      m_idModified = importObj.m_idModified;
    }

    setScriptsetID(importObj.getScriptsetID());
    m_scriptsetIdModified = importObj.m_scriptsetIdModified;

    // clone the timestamp- note that a new clone of the timestamp will also result
    // in a direct comparison of the date having matching values
    if (importObj.getTimeStamp() != null)
    {
      // A separate copy is stored, so later changes to the source's timestamp do not reach this
      // object.
      setTimeStamp((Date)importObj.getTimeStamp().clone());
    }
    else
    {
      setTimeStamp(null);
    }
    m_timeStampModified = importObj.m_timeStampModified;

    // if the copy-from object is not the primary object, all fields have been modified and need to
    // be saved
    if (importObj != m_primaryObject)
    {
      // Copying from anything but the primary object overrides the copied flags and marks every
      // field for saving.
      markAllModifiedFlags();
    }
  }

  /**
   * Copy the data from a generic NetObject into this one.
   */
  @Override
  public void fromNetObject(
    NetObject importObj)
  {
    // check if this object has been received before- if not, set newObject to true so that new
    // operations get performed on first save
    if (!m_hasBeenReceived)
    {
      // since this object was received, set newObject to true so that any external logic as well
      // as the next time the object is saved, it will be handled accordingly as a new object
      m_newObject = true;
    }

    // check for primary key ID value being sent
    if (importObj.getInt("ID") > 0)
    {
      // Only a positive received ID replaces this object's ID. Zero leaves it as is.
      setID(importObj.getInt("ID"));
    }

    // check for ActionID attribute being sent
    if (importObj.contains("ActionID"))
    {
      setActionID(importObj.getString("ActionID"));
    }

    // check for ActorMuserWID being sent
    if (importObj.contains("ActorMuserWID"))
    {
      setActorMuserWID(importObj.getInt("ActorMuserWID"));
    }

    // check for Description attribute being sent
    if (importObj.contains("Description"))
    {
      setDescription(importObj.getString("Description"));
    }

    // check for ScriptsetID being sent
    if (importObj.contains("ScriptsetID"))
    {
      setScriptsetID(importObj.getInt("ScriptsetID"));
    }

    // check for TimeStamp attribute being sent
    if (importObj.contains("TimeStamp"))
    {
      // A received 0L becomes a null timestamp, matching the encoding in toNetObject.
      if (importObj.getLong("TimeStamp") != 0L)
      {
        setTimeStamp(new Date(importObj.getLong("TimeStamp")));
      }
      else
      {
        setTimeStamp(null);
      }
    }

    // since this object was received, establish any unloaded and loaded references that need tracking
    trackReferences();

    // this object is no longer considered new, and has now been sent and received
    m_newObject = false;
    // The next fromNetObject call will not set m_newObject again.
    m_hasBeenReceived = true;
  }

  /**
   * Copy modified data from this object into an export object for sending to the server.
   */
  @Override
  public void toNetObject(
    NetObject exportObj)
  { 
    // export the ActionID attribute if it has been modified
    if (m_actionIdModified)
    {
      exportObj.putString("ActionID", m_actionId);
    }
    
    // export the ActorMuserWID attribute if it has been modified
    if (m_actorMuserWidModified)
    {
      exportObj.putInt("ActorMuserWID", m_actorMuserWid);
    }
    
    // export the Description attribute if it has been modified
    if (m_descriptionModified)
    {
      exportObj.putString("Description", m_description);
    }
    
    // export the ID attributes if it has been modified
    if (m_idModified)
    {
      // The temp ID is sent alongside the real ID so the receiver can match the two.
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }
    
    // export the ScriptsetID attribute if it has been modified
    if (m_scriptsetIdModified)
    {
      exportObj.putInt("ScriptsetID", m_scriptsetId);
    }
    
    // export the TimeStamp attribute if it has been modified
    if (m_timeStampModified)
    {
      if(m_timeStamp != null)
      {
        exportObj.putLong("TimeStamp", m_timeStamp.getTime());
      }
      else
      {
        // A null timestamp travels as 0L. fromNetObject reads 0L back as null.
        exportObj.putLong("TimeStamp", 0L);
      }
    }
  }
};
