/*
 * Models a record whose key is a string ID of at most 32 characters, and keeps a cache of the
 * GraphConfigValue objects that point at it. setID is the central path: it untracks the object,
 * truncates the value, updates the modified flag, opens the ID latch and re-tracks the object.
 * trackReferences collects references that were recorded while the key was unloaded. When
 * unloading, untrackReferences hands those references back by ID. Network import and export carry
 * only the "ID" field, and deleting a key deletes every value still linked to it.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphConfigKey extends DataObject
{
  public GraphConfigKey(DataAccess dataAccess, boolean newClientObject)
  {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
  }

  public GraphConfigKey(DataAccess dataAccess, DataCollection parentCollection,
      boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
  }

  public GraphConfigKey(GraphConfigKey primaryObject)
  {
    super(primaryObject);
  }

  @Override
  protected void markModified(DataTransaction joinTransaction)
  {
    // Only the first change to an existing primary record is passed to the superclass; new
    // objects, objects already modified and wrappers skip it.
    if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
    {
      // Mark this record as modified
      super.markModified(joinTransaction);
      if (!isReceivedObject())
      {
      }
    }
  }

  protected String m_uiDisplay = null;
  private String m_id = null;
  /**
   * Decides whether toNetObject sends the ID.
   */
  private boolean m_idModified;

  @Override
  protected void markAllModifiedFlags()
  {
    m_idModified = true;
  }

  @Override
  protected void clearModifiedFlags()
  {
    m_idModified = false;
  }

  @Override
  public String getIDString()
  {
    return String.valueOf(getID());
  }

  @Override
  public void setIDString(String newID)
  {
    setID(newID);
  }

  public String getID()
  {
    // Until a real ID is assigned the temp ID stands in, so temp ID 7 gives "7".
    if (m_id == null)
      return String.valueOf(getObjectTempID());
    return m_id;
  }

  public void setID(String newValue)
  {
    if (m_id == null || !m_id.equals(newValue))
    {
      // Untrack while the object is still known by its temp ID or old ID, and re-track below under
      // the new ID.
      unTrackObject();
    }
    // A 40-character value keeps only its first 32 characters.
    if ((newValue != null) && (newValue.length() > 32))
    {
      // Truncate the value to fit within the bounds of the field
      newValue = newValue.substring(0, 32);
    }
    // The modified check is skipped only when a non-null first ID is given to an object whose temp
    // ID is negative.
    if ((newValue == null) || (m_objectTempID >= 0) || (m_id != null))
    {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    m_id = newValue;
    // A null ID leaves the latch closed, so only a real ID releases threads waiting on it.
    if (m_id != null)
    {
      // Opens the ID latch
      m_objectIDLatch.countDown();
    }
    trackObject();
  }

  private Collection<GraphConfigValue> m_reverseGraphConfigValueCache = null;

  /**
   * Returns a copy, so callers can iterate while the cache changes; with no cache the array is
   * empty.
   */
  public GraphConfigValue[] getGraphConfigValues()
  {
    Set<GraphConfigValue> returnObjects = new LinkedHashSet<GraphConfigValue>();
    if (m_reverseGraphConfigValueCache != null)
    {
      synchronized (this)
      {
        if (m_reverseGraphConfigValueCache != null)
        {
          // Add the cached reverse references
          returnObjects.addAll(m_reverseGraphConfigValueCache);
        }
      }
    }
    return returnObjects.toArray(new GraphConfigValue[0]);
  }

  public void addRefGraphConfigValue(GraphConfigValue addObj)
  {
    if (addObj == null)
      return;
    // Only primary objects are cached as references.
    if (!addObj.isPrimaryObject())
      return;
    if (m_reverseGraphConfigValueCache == null)
    {
      synchronized (this)
      {
        if (m_reverseGraphConfigValueCache == null)
        {
          m_reverseGraphConfigValueCache = new LinkedHashSet<GraphConfigValue>();
        }
      }
    }
    // Checks again under the lock because removeRefGraphConfigValue may have reset the cache to
    // null after the first check.
    synchronized (this)
    {
      if (m_reverseGraphConfigValueCache == null)
      {
        m_reverseGraphConfigValueCache = new LinkedHashSet<GraphConfigValue>();
      }
      m_reverseGraphConfigValueCache.add(addObj);
    }
  }

  void removeRefGraphConfigValue(GraphConfigValue removeObj)
  {
    if (removeObj == null)
      return;
    if (m_reverseGraphConfigValueCache != null)
    {
      synchronized (this)
      {
        if (m_reverseGraphConfigValueCache != null)
        {
          m_reverseGraphConfigValueCache.remove(removeObj);
          // An emptied cache is dropped to null, which getGraphConfigValues treats as no
          // references.
          if (m_reverseGraphConfigValueCache.isEmpty())
            m_reverseGraphConfigValueCache = null;
        }
      }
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
    if (m_uiDisplay != null)
      return m_uiDisplay;
    // Returns null when neither display text nor an ID has been set.
    return m_id;
  }

  @Override
  public void trackReferences()
  {
    if (!isPrimaryObject())
    {
      // Skip objects which wrap primary objects as they are not actually used
      // as records.
      return;
    }
    // Values that recorded this key's ID while it was unloaded are moved into this key's cache.
    for (GraphConfigValue refGraphConfigValue : GraphConfigValue.getAndClearUnloadedGraphConfigKeyRefs(this))
    {
      addRefGraphConfigValue(refGraphConfigValue);
    }
  }

  @Override
  public void untrackReferences(boolean unloadingObject)
  {
    if (!isPrimaryObject())
    {
      // Skip objects which wrap primary objects as they are not actually used
      // as records.
      return;
    }
    // The cache is swapped out under the lock and then read from the local set, so no lock is held
    // while values are updated.
    Collection<GraphConfigValue> reverseGraphConfigValueCache = new LinkedHashSet<GraphConfigValue>();
    synchronized (this)
    {
      // Make sure we always null out the cache under the mutex
      if (m_reverseGraphConfigValueCache != null)
      {
        reverseGraphConfigValueCache = m_reverseGraphConfigValueCache;
        m_reverseGraphConfigValueCache = null;
      }
    }
    // Each value is given this key's ID so trackReferences can link it again once the key is
    // reloaded.
    if (unloadingObject)
    {
      for (GraphConfigValue reverseGraphConfigValue : reverseGraphConfigValueCache)
      {
        reverseGraphConfigValue.addUnloadedGraphConfigKeyRef(getID());
      }
    }
  }

  @Override
  protected void deleteCascade()
  {
    // Delete the objects that reference this key
    GraphConfigValue[] m_graphConfigKeyGraphConfigValueList = getGraphConfigValues();
    // The array is a copy, so changes to the cache during deletion do not affect the loop.
    for (int index = 0; index < m_graphConfigKeyGraphConfigValueList.length; index++)
    {
      if (!m_graphConfigKeyGraphConfigValueList[index].isDeletedObject())
        m_graphConfigKeyGraphConfigValueList[index].delete();
    }
  }

  @Override
  public boolean equals(String uniqueID)
  {
    if (uniqueID.equals(m_id))
    {
      return true;
    }
    return false;
  }

  @Override
  public boolean equals(Object thatObject)
  {
    if (this == thatObject)
      return true;
    if (!(thatObject instanceof GraphConfigKey))
      return false;
    GraphConfigKey aObject = (GraphConfigKey) thatObject;
    if (aObject.getID().equals(getID()))
      return true;
    return false;
  }

  @Override
  public int hashCode()
  {
    // A constant keeps hashCode consistent with equals even when setID changes the ID that equals
    // compares.
    return 0;
  }

  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType,
      int objectTempID, String objectNewID)
  {
    boolean updatedObjectID = false;
    // Matches only when the temp ID is the same and the class is exactly objectType.
    if ((m_objectTempID == objectTempID) && objectType.equals(getClass()))
    {
      setID(objectNewID);
      updatedObjectID = true;
    }
    DataObject beforeChangedClone = m_beforeChangedClone;
    if (beforeChangedClone != null)
    {
      // Update the before-changed clone as well
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      // Passing false clears the clone's cache without giving its references back to the values.
      beforeChangedClone.untrackReferences(false);
    }
    return updatedObjectID;
  }

  @Override
  public DataObject cloneDataObject()
  {
    // The clone wraps the same primary object and copies this object's IDs and flags.
    GraphConfigKey cloneObj = new GraphConfigKey((GraphConfigKey) m_primaryObject);
    cloneObj.fromGraphConfigKey(this, true);
    return cloneObj;
  }

  @Override
  public void fromDataObject(DataObject importObj)
  {
    fromGraphConfigKey((GraphConfigKey) importObj, true);
  }

  public void fromGraphConfigKey(GraphConfigKey importObj, boolean copyIDs)
  {
    if (copyIDs)
    {
      // The temp ID is copied before setID so that the modified check inside setID sees it.
      m_objectTempID = importObj.m_objectTempID;
      if (importObj.m_id != null)
        setID(importObj.m_id);
      m_idModified = importObj.m_idModified;
    }
    // Importing from any object other than its own primary marks every field modified, so
    // toNetObject sends them all.
    if (importObj != m_primaryObject)
    {
      // Mark all fields as if modified
      markAllModifiedFlags();
    }
  }

  @Override
  public void fromNetObject(NetObject importObj)
  {
    // A first-time import is flagged as new while the fields are set, then marked as received.
    if (!m_hasBeenReceived)
    {
      m_newObject = true;
    }
    if (importObj.contains("ID"))
    {
      setID(importObj.getString("ID"));
    }
    trackReferences();
    m_newObject = false;
    m_hasBeenReceived = true;
  }

  @Override
  public void toNetObject(NetObject exportObj)
  {
    // An unmodified ID is left out, so a key with no changes exports nothing.
    if (m_idModified)
      exportObj.putString("ID", m_id);
  }

}
