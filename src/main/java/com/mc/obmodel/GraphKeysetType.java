package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object implementation for GraphKeysetType.
 */
public class GraphKeysetType extends DataObject
{
  /**
   * Create an empty object with an unassigned temporary ID.
   */
  public GraphKeysetType(DataAccess dataAccess, boolean newClientObject)
  {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
  }
  
  /**
   * Create an empty object with an unassigned temporary ID.
   */
  public GraphKeysetType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
  }
  
  /**
   * Constructor to use when creating an object from its primary object.
   */
  public GraphKeysetType(GraphKeysetType primaryObject)
  {
    super(primaryObject);
  }
  
  /**
   * Mark the specified object as modified.
   */
  protected void markModified(DataTransaction joinTransaction)
  {
    // Repeat calls, new objects and non-primary objects are ignored.
    if (isModifiedObject() || isNewObject() || !isPrimaryObject())
      return;
    super.markModified(joinTransaction);
    if (!isReceivedObject())
    {
    }
    
  }
  
  protected String    m_uiDisplay = null;
  private String      m_id = null;
  private boolean     m_idModified;

  /**
   * Mark all data fields in object as modified.
   */
  protected void markAllModifiedFlags()
  {
    m_idModified = true;
    
  }
  
  /**
   * Clear all modification flags for this object.
   */
  protected void clearModifiedFlags()
  {
    m_idModified = false;
    
  }
  /**
   * Return the object id as a string value.
   */
  public String getIDString()
  {
    return String.valueOf(getID());
  }
  
  /**
   * Set the object id from a string value.
   */
  public void setIDString(String newID)
  {
    setID(newID);
  }
  
  /**
   * Get the ID field.
   *
   * @return The ID field.
   */
  public String getID()
  {
    // Until an ID is assigned the temp ID stands in, so getID never returns null.
    if (m_id == null)
      return String.valueOf(getObjectTempID());
    return m_id;

  }
    
  /**
   * Set the value of the ID field.
   *
   * @param newValue The new field value.
   */
  public void setID(String newValue)
  {

    // An object still reporting its temp ID, or whose ID changes, is untracked before the key
    // changes; trackObject runs after every assignment.
    if (m_id == null || !m_id.equals(newValue))
      unTrackObject();
    // The modified flag is left untouched only when a first non-null ID is assigned to an object
    // whose temp ID is negative and that has no ID yet; every other assignment goes through
    // checkModified.
    if (newValue == null || m_objectTempID >= 0 || m_id != null)
      m_idModified = checkModified(m_id, newValue, m_idModified);
    m_id = newValue;
    // Releases whatever waits on m_objectIDLatch once a real ID exists.
    if (m_id != null)
      m_objectIDLatch.countDown();
    trackObject(); 
  }

  private Collection<GraphKeyset>   m_reverseGraphKeysetCache = null;

  /**
   * Get list of GraphKeyset dependencies.
   */
  public GraphKeyset[] getGraphKeysets()
  {
    // Returns a snapshot, so callers can iterate while references are added or removed.
    Set<GraphKeyset>    returnObjects = new LinkedHashSet<GraphKeyset>();
    if (m_reverseGraphKeysetCache != null)
    {
      synchronized(this)
      {
        if (m_reverseGraphKeysetCache != null)
          returnObjects.addAll(m_reverseGraphKeysetCache);
      }
    }
    return returnObjects.toArray(new GraphKeyset[0]);
  }
    /**
   * Add the specified GraphKeyset object to the list of references.
   */
  public void addRefGraphKeyset(GraphKeyset addObj)
  {
    if (addObj == null)
      return;
    if (!addObj.isPrimaryObject())
      return;
    if (m_reverseGraphKeysetCache == null)
    {
      synchronized(this)
      {
        if (m_reverseGraphKeysetCache == null)
          m_reverseGraphKeysetCache = new LinkedHashSet<GraphKeyset>();
      }
    }
    synchronized(this)
    {
      if (m_reverseGraphKeysetCache == null)
        m_reverseGraphKeysetCache = new LinkedHashSet<GraphKeyset>();
      m_reverseGraphKeysetCache.add(addObj);
    }
  } 

  /**
   * Remove the specified GraphKeyset object from the list of references.
   */
  void removeRefGraphKeyset(GraphKeyset removeObj)
  {
    if (removeObj == null)
      return;
    if (m_reverseGraphKeysetCache != null)
    {
      synchronized(this)
      {
        if (m_reverseGraphKeysetCache != null)
        {
          m_reverseGraphKeysetCache.remove(removeObj);
          // An emptied set drops back to null, so readers skip the lock entirely.
          if (m_reverseGraphKeysetCache.isEmpty())
            m_reverseGraphKeysetCache = null;
        }
      }
    }
  } 
 
  /**
   * Set the display string.
   */
  public void setUIDisplay(String uiDisplay)
  {
    m_uiDisplay = uiDisplay;
  }
  
  /**
   * Return the string value for this object.
   *
   * @return The object display string.
   */
  public String toString()
  {
    if (m_uiDisplay != null)
      return (m_uiDisplay);
    else
      return (m_id);
  }
 
  public void trackReferences()
  {
    // Only the primary object holds reverse references; clones skip this.
    if (!isPrimaryObject())
      return;
    for (GraphKeyset refGraphKeyset : GraphKeyset.getAndClearUnloadedGraphKeysetTypeRefs(this))
    {
      addRefGraphKeyset(refGraphKeyset);
    }
  }
  
  public void untrackReferences(boolean unloadingObject)
  {
    if (!isPrimaryObject())
      return;
    // The set is detached under the lock and walked outside it. When unloading, each keyset
    // records this ID, and trackReferences reads those records back and clears them on reload.
    Collection<GraphKeyset>     reverseGraphKeysetCache = new LinkedHashSet<GraphKeyset>();
    synchronized(this)
    {
      if (m_reverseGraphKeysetCache != null)
      {
        reverseGraphKeysetCache = m_reverseGraphKeysetCache;
        m_reverseGraphKeysetCache = null;
      }
    }
    if (unloadingObject)
    {
      for (GraphKeyset reverseGraphKeyset : reverseGraphKeysetCache)
      {
        reverseGraphKeyset.addUnloadedGraphKeysetTypeRef(getID());
      }
    }
  }
  
  protected void deleteCascade()
  {
    // Works on a snapshot, so deletes that remove references do not disturb the loop.
    GraphKeyset[] m_graphKeysetTypeGraphKeysetList = getGraphKeysets();
    for (int index = 0;index < m_graphKeysetTypeGraphKeysetList.length;index++){
      if (!m_graphKeysetTypeGraphKeysetList[index].isDeletedObject())
        m_graphKeysetTypeGraphKeysetList[index].delete();
    }

  }

  
  public boolean equals(String uniqueID)
  {
    // Matches only an assigned ID. uniqueID must not be null.
    if (uniqueID.equals(m_id))
      return (true);
    else
      return (false);
  }
  
  public boolean equals(Object thatObject)
  {
    if (this == thatObject) return (true);
    if (!(thatObject instanceof GraphKeysetType)) return (false);

    GraphKeysetType    aObject = (GraphKeysetType)thatObject;
    
    // Objects without an assigned ID compare by temp ID.
    if (aObject.getID().equals(getID()))
      return (true);
    else
      return (false);
  }
  
  
  public int hashCode()
  {
    // A constant hash stays consistent with equals even after an object's ID changes from its temp
    // ID to a real one.
    return (0);
  }
  
  

  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
  {
    boolean updatedObjectID = false;
    
    if (m_objectTempID == objectTempID && objectType.equals(getClass()))
    {
      setID(objectNewID);
      updatedObjectID = true;
    }

    DataObject beforeChangedClone = m_beforeChangedClone;
    if (beforeChangedClone != null)
    {
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      // The clone drops its reverse references without recording them on the keysets.
      beforeChangedClone.untrackReferences(false);
    }
    return (updatedObjectID);
  }

  
  /**
   * Return a clone of this data object with new ID setting same as current.
   */
  public DataObject cloneDataObject()
  {
    GraphKeysetType    cloneObj = new GraphKeysetType((GraphKeysetType)m_primaryObject);

    cloneObj.fromGraphKeysetType(this, true);

    return (cloneObj);
  }
  
  /**
   * Initialize this object current values from another data object, including the object ID.
   */
  public void fromDataObject(DataObject importObj)
  {
    fromGraphKeysetType((GraphKeysetType)importObj, true);
  }
  
  /**
   * Initialize this object current values from a clone object.
   */
  public void fromGraphKeysetType(GraphKeysetType importObj, boolean copyIDs)
  {
    if (copyIDs)
    {
      // The modified flag is copied after setID, because setID may have recomputed it.
      m_objectTempID = importObj.m_objectTempID;
      
      // Due to the fact the tracking object changes the ID's, make sure it gets set after the object temp ID is set.
      if (importObj.m_id != null)
        setID(importObj.m_id);
      
      // Restores the source's flag over whatever setID computed.
      m_idModified = importObj.m_idModified;
    }

    // If this object is different from the import object, mark all fields as modified.
    if (importObj != m_primaryObject)
      markAllModifiedFlags();
  }

  public void fromNetObject(NetObject importObj)
  {
    // An object received for the first time is flagged new while its fields load; the flag is
    // cleared afterwards in either case.
    if (!m_hasBeenReceived)
      m_newObject = true;

    if (importObj.contains("ID"))
      setID(importObj.getString("ID"));

    trackReferences();

    m_newObject = false;
    m_hasBeenReceived = true;
  }


  public void toNetObject(NetObject exportObj)
  {
    // An unchanged ID is not exported.
    if (m_idModified)
      exportObj.putString("ID", m_id);

  }

}
