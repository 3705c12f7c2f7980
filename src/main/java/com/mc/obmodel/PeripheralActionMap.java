/*
 * Holds one action-map record: a 16-character action type plus two integer foreign keys, one to a
 * Peripheral and one to a PeripheralMode, each with a modified flag that decides whether
 * toNetObject exports that field. Each foreign key is kept both as an id and as a resolved object.
 * When the target is not loaded yet, the record parks itself in a per-DataAccess map keyed by that
 * id, and getAndClear… hands the waiting records over once the target loads. A reverse cache of
 * PeripheralActionMapParameter children feeds getPeripheralActionMapParameters and deleteCascade.
 * Ids bridge a temp id and a later real id through getID, setID and updateObjectID.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Rows use an INT key type, which every constructor passes to DataObject except the copy
 * constructor.
 */
public class PeripheralActionMap extends DataObject
{
  /**
   * Text returned by toString; while it is null, toString returns "<unnamed>".
   */
  protected String m_uiDisplay = null; 

  public PeripheralActionMap(DataAccess uniqueObjectSource, boolean newClientObject)
  {
    super( uniqueObjectSource, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  public PeripheralActionMap(DataAccess uniqueObjectSource, DataCollection parentCollection, boolean newClientObject)
  {
    super( uniqueObjectSource, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  
  /**
   * Used by cloneDataObject, which passes the primary object, so a clone stays tied to the primary
   * instance.
   */
  public PeripheralActionMap(PeripheralActionMap primaryObject)
  {
    super( primaryObject );
  }

  /**
   * Only the first change to an existing primary object reaches super: it returns early when the
   * object is already modified, is new, or is a non-primary copy such as a clone.
   */
  @Override
  protected void markModified(DataTransaction joinTransaction)
  {
    if( isModifiedObject() )
      return;
    
    if( isNewObject() )
      return;

    if( !isPrimaryObject() )
      return;
    
    super.markModified(joinTransaction);
    
    if( isReceivedObject() )
      return;

  }

  //
  // This object's fields / columns.
  //
  private String  m_actionType = null;
  /**
   * Each flag pairs with the field above it; toNetObject writes a field only when its flag is set.
   */
  private boolean m_actionTypeModified;
  private int     m_id = 0;
  private boolean m_idModified;
  private int     m_peripheralId = 0;
  private boolean m_peripheralIdModified;
  /**
   * Resolved Peripheral for m_peripheralId; null while that object is not loaded, in which case
   * this record waits in the unloaded-ref map.
   */
  private Peripheral             m_peripheral = null;
  private int     m_peripheralModeId = 0;
  private boolean m_peripheralModeIdModified;
  private PeripheralMode         m_peripheralMode = null;


  /**
   * Called by fromPeripheralActionMap when the source is not the primary object, so every field is
   * exported on the next toNetObject.
   */
  @Override
  protected void markAllModifiedFlags()
  {
    m_actionTypeModified = true;
    
    m_idModified = true;
    
    m_peripheralIdModified = true;
    
    m_peripheralModeIdModified = true;
    
  }

  @Override
  protected void clearModifiedFlags()
  {
    m_actionTypeModified = false;
    
    m_idModified = false;
    
    m_peripheralIdModified = false;
    
    m_peripheralModeIdModified = false;
    
  }

  // ID special accessor bridging tempIDs and real IDs
  @Override
  public String getIDString()
  {
    // Goes through getID, so it yields the temp id while no real id has been set.
    return String.valueOf( getID() );
  }

  @Override
  public void setIDString( String newID )
  {
    // Integer.valueOf throws NumberFormatException for text that is not a whole number.
    setID( Integer.valueOf( newID ) );
  }

  public String getActionType()
  {
    return m_actionType;
  }

  /**
   * Values longer than 16 characters are cut before the change check, so a 20-character value is
   * stored and compared as its first 16 characters.
   */
  public void setActionType(String newValue)
  {
    // Make sure that new string value won't overflow the underlying string column
    if( newValue != null && newValue.length() > 16 )
      newValue = newValue.substring(0,16);
    
    m_actionTypeModified = checkModified( m_actionType, newValue, m_actionTypeModified );
    
    m_actionType = newValue;
    
  }

  @Override
  public int getObjectID()
  {
    return getID();
  }

  @Override
  public void setObjectID(int id)
  {
    setID(id);
  }

  /**
   * An m_id of 0 means no real id yet, so the temp id stands in.
   */
  public int getID()
  {
    if( m_id == 0 )
      return getObjectTempID();  // Return tempID
    
    return m_id;
  }

  /**
   * Untracks before the change and tracks again afterwards, so the object is re-registered under
   * its new id.
   */
  public void setID(int newValue)
  {
    if( m_id <= 0 || m_id != newValue )
      unTrackObject();

    // Only set m_idModified flag if we are not updating...
    if( newValue <= 0 || m_objectTempID >= 0 || m_id > 0 )
    {
      m_idModified = checkModified( m_id, newValue, m_idModified );
    }

    m_id = newValue;

    // Any positive id releases threads waiting on the id latch.
    if( m_id > 0 )
    {
      m_objectIDLatch.countDown();
    }

    trackObject();

  }

  /**
   * Prefers the loaded object's id, which reflects a temp id that has since been replaced by a
   * real one.
   */
  public int getPeripheralID()
  {
    if( m_peripheral != null )
      return m_peripheral.getID();
    
    return m_peripheralId;
  }

  /**
   * The lookup returns null when no Peripheral with that id is loaded, and then this record is
   * parked under the id until one loads.
   */
  public void setPeripheralID(int newValue)
  {
    Peripheral newObj = 
      m_dataAccess.findObject(Peripheral.class, newValue);
    
   // Only set m_peripheralIdModified flag if we are not updating...
   if( newValue <= 0 || m_peripheralId >= 0 || newObj != m_peripheral )
   {
   m_peripheralIdModified = checkModified(m_peripheralId, newValue, m_peripheralIdModified);
   }
   
   // Detaches from the old Peripheral's reverse list before attaching to the new one, so the
   // record is never listed under both.
   if( m_peripheral != null && m_peripheral != newObj )
     // Remove this object from old Peripheral's ref list
     m_peripheral.removeRefPeripheralActionMap(this);
   
   // Drops any pending entry under the old id; without this, loading the old Peripheral would set
   // m_peripheral back to a stale target.
   if( newValue != m_peripheralId )
     removeUnloadedPeripheralRef(m_peripheralId);
   
   if (newObj != null)
     {
     // Add this object to new Peripheral's ref list
     newObj.addRefPeripheralActionMap(this);
     
     removeUnloadedPeripheralRef(newValue);
     }
   else
     addUnloadedPeripheralRef(newValue);
   
   m_peripheral = newObj;
   
   m_peripheralId = newValue;
  }
  
  /**
   * Returns null until the reference is resolved; getPeripheralID still gives the key then.
   */
  public Peripheral getPeripheral()
  {
    if( m_peripheral != null )
    {
      return m_peripheral;
    }
    
    return null;
  }
 
  /**
   * A null argument gives id 0; addUnloadedPeripheralRef(0) only clears the field and registers
   * nothing.
   */
  public void setPeripheral(Peripheral newValue)
  {
    int newID = 0;
    
    if( newValue != null )
      newID = newValue.getID();
    
    // Set foreign key ID
    if( newID <= 0 || m_peripheralId >= 0 || newValue != m_peripheral )
    {
    m_peripheralIdModified = checkModified( m_peripheralId, newID, m_peripheralIdModified );
    }
    

    if( m_peripheral != null && m_peripheral != newValue )
      // Remove this object from old Peripheral's ref list
      m_peripheral.removeRefPeripheralActionMap(this);
    
    if( m_peripheralId != newID )
      removeUnloadedPeripheralRef(m_peripheralId);
    
    m_peripheralId = newID;
    
    if (newValue != null)
      {
      // Add this object to new Peripheral's ref list
        newValue.addRefPeripheralActionMap(this);
      
      removeUnloadedPeripheralRef(newID);
      }
    else
      addUnloadedPeripheralRef(newID);
    
    m_peripheral = newValue;

  }

  /**
   * Always clears m_peripheral first, even for id 0 or a non-primary copy. The shared map is
   * created on first use, maps id to an insertion-ordered set, and is guarded by the class lock,
   * which every DataAccess instance shares.
   */
  void addUnloadedPeripheralRef(int refPeripheralID)
  {
    m_peripheral = null;

    if( refPeripheralID == 0 )
      return;
    
    // Only Peripheral reverse references (cache) are maintained on primary object.
    if( !isPrimaryObject() )
    {
      return;
    }
    
    // Synchronize on class object
    synchronized( PeripheralActionMap.class )
    {
    if( m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs == null )
       m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs = new HashMap<>();
    
    if( !m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.containsKey(refPeripheralID) )
       {
       m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.put(refPeripheralID, new LinkedHashSet<>() );
       }
     
    m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.get(refPeripheralID).add(this);
    }

  }

  /**
   * The unlocked null check is a quick exit; it is repeated inside the lock because another thread
   * may have nulled the map meanwhile.
   */
  private void removeUnloadedPeripheralRef(int refPeripheralID) {

    if( refPeripheralID == 0 )
      return;
    
    if( m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs == null )
      return;
    
    // Synchronize on class object
    synchronized( PeripheralActionMap.class )
    {
    if( m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs == null )
      return;
    
    if( !m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.containsKey(refPeripheralID) )
      return;
    
    m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.get(refPeripheralID).remove(this);
    
    // Empty sets and an empty map are removed, so a null map means nothing is waiting.
    if( m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.get(refPeripheralID).isEmpty() )
      m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.remove(refPeripheralID);
    
    if( m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.isEmpty() )
      m_dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs = null;
    
    }

  }

  /**
   * Called with a newly loaded Peripheral: takes out every record waiting on its id, sets their
   * m_peripheral, and returns them. It returns a fresh empty set when nothing waits, so callers
   * can iterate without a null check.
   */
  static Collection<PeripheralActionMap> getAndClearUnloadedPeripheralRefs(Peripheral loadedPeripheral)
  {
    int loadedPeripheralID = loadedPeripheral.getID();
    
    DataAccess dataAccess = loadedPeripheral.getDataAccess();
    
    synchronized( PeripheralActionMap.class )
    {
    if( dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs == null ||
        !dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.containsKey(loadedPeripheralID) )
    {
    return new LinkedHashSet<PeripheralActionMap>(); // return empty set for iteration
    }
    
    Set<PeripheralActionMap> refPeripheralActionMaps = 
      dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.remove(loadedPeripheralID);
    
    if( dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs.isEmpty() )
      dataAccess.s_PeripheralActionMapUnloadedPeripheralRefs = null;
    
    // Set the ref. field for all waiting objects
    for( PeripheralActionMap currPeripheralActionMap : refPeripheralActionMaps )
      currPeripheralActionMap.m_peripheral = loadedPeripheral;
    
    return refPeripheralActionMaps;
    }

  }

  /**
   * Same scheme as getPeripheralID, for the PeripheralMode key.
   */
  public int getPeripheralModeID()
  {
    if( m_peripheralMode != null )
      return m_peripheralMode.getID();
    
    return m_peripheralModeId;
  }

  /**
   * Mirrors setPeripheralID: detach from the old mode, drop the pending entry under the old id,
   * then attach or park under the new id.
   */
  public void setPeripheralModeID(int newValue)
  {
    PeripheralMode newObj = 
      m_dataAccess.findObject(PeripheralMode.class, newValue);
    
   // Only set m_peripheralModeIdModified flag if we are not updating...
   if( newValue <= 0 || m_peripheralModeId >= 0 || newObj != m_peripheralMode )
   {
   m_peripheralModeIdModified = checkModified(m_peripheralModeId, newValue, m_peripheralModeIdModified);
   }
   
   if( m_peripheralMode != null && m_peripheralMode != newObj )
     // Remove this object from old PeripheralMode's ref list
     m_peripheralMode.removeRefPeripheralActionMap(this);
   
   if( newValue != m_peripheralModeId )
     removeUnloadedPeripheralModeRef(m_peripheralModeId);
   
   if (newObj != null)
     {
     // Add this object to new PeripheralMode's ref list
     newObj.addRefPeripheralActionMap(this);
     
     removeUnloadedPeripheralModeRef(newValue);
     }
   else
     addUnloadedPeripheralModeRef(newValue);
   
   m_peripheralMode = newObj;
   
   m_peripheralModeId = newValue;
  }
  
  public PeripheralMode getPeripheralMode()
  {
    if( m_peripheralMode != null )
    {
      return m_peripheralMode;
    }
    
    return null;
  }
 
  /**
   * Mirrors setPeripheral; a null argument stores id 0, and nothing is parked for it.
   */
  public void setPeripheralMode(PeripheralMode newValue)
  {
    int newID = 0;
    
    if( newValue != null )
      newID = newValue.getID();
    
    // Set foreign key ID
    if( newID <= 0 || m_peripheralModeId >= 0 || newValue != m_peripheralMode )
    {
    m_peripheralModeIdModified = checkModified( m_peripheralModeId, newID, m_peripheralModeIdModified );
    }
    

    if( m_peripheralMode != null && m_peripheralMode != newValue )
      // Remove this object from old PeripheralMode's ref list
      m_peripheralMode.removeRefPeripheralActionMap(this);
    
    if( m_peripheralModeId != newID )
      removeUnloadedPeripheralModeRef(m_peripheralModeId);
    
    m_peripheralModeId = newID;
    
    if (newValue != null)
      {
      // Add this object to new PeripheralMode's ref list
        newValue.addRefPeripheralActionMap(this);
      
      removeUnloadedPeripheralModeRef(newID);
      }
    else
      addUnloadedPeripheralModeRef(newID);
    
    m_peripheralMode = newValue;

  }

  /**
   * Same rules as addUnloadedPeripheralRef, but using the separate mode map.
   */
  void addUnloadedPeripheralModeRef(int refPeripheralModeID)
  {
    m_peripheralMode = null;

    if( refPeripheralModeID == 0 )
      return;
    
    // Only PeripheralMode reverse references (cache) are maintained on primary object.
    if( !isPrimaryObject() )
    {
      return;
    }
    
    // Synchronize on class object
    synchronized( PeripheralActionMap.class )
    {
    if( m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs == null )
       m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs = new HashMap<>();
    
    if( !m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.containsKey(refPeripheralModeID) )
       {
       m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.put(refPeripheralModeID, new LinkedHashSet<>() );
       }
     
    m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.get(refPeripheralModeID).add(this);
    }

  }

  /**
   * Same double-checked, self-pruning removal as removeUnloadedPeripheralRef, for the mode map.
   */
  private void removeUnloadedPeripheralModeRef(int refPeripheralModeID) {

    if( refPeripheralModeID == 0 )
      return;
    
    if( m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs == null )
      return;
    
    // Synchronize on class object
    synchronized( PeripheralActionMap.class )
    {
    if( m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs == null )
      return;
    
    if( !m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.containsKey(refPeripheralModeID) )
      return;
    
    m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.get(refPeripheralModeID).remove(this);
    
    if( m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.get(refPeripheralModeID).isEmpty() )
      m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.remove(refPeripheralModeID);
    
    if( m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.isEmpty() )
      m_dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs = null;
    
    }

  }

  /**
   * Counterpart of getAndClearUnloadedPeripheralRefs, run when a PeripheralMode loads.
   */
  static Collection<PeripheralActionMap> getAndClearUnloadedPeripheralModeRefs(PeripheralMode loadedPeripheralMode)
  {
    int loadedPeripheralModeID = loadedPeripheralMode.getID();
    
    DataAccess dataAccess = loadedPeripheralMode.getDataAccess();
    
    synchronized( PeripheralActionMap.class )
    {
    if( dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs == null ||
        !dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.containsKey(loadedPeripheralModeID) )
    {
    return new LinkedHashSet<PeripheralActionMap>(); // return empty set for iteration
    }
    
    Set<PeripheralActionMap> refPeripheralActionMaps = 
      dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.remove(loadedPeripheralModeID);
    
    if( dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs.isEmpty() )
      dataAccess.s_PeripheralActionMapUnloadedPeripheralModeRefs = null;
    
    // Set the ref. field for all waiting objects
    for( PeripheralActionMap currPeripheralActionMap : refPeripheralActionMaps )
      currPeripheralActionMap.m_peripheralMode = loadedPeripheralMode;
    
    return refPeripheralActionMaps;
    }

  }

  /**
   * Child parameter records that reference this record; null when there are none. Guarded by this
   * object's monitor.
   */
  private Collection<PeripheralActionMapParameter> m_reversePeripheralActionMapParameterCache = null;
  
  /**
   * Returns a copy taken under the lock, so callers such as deleteCascade can iterate while the
   * cache changes.
   */
  public PeripheralActionMapParameter[] getPeripheralActionMapParameters()
  {
    Set<PeripheralActionMapParameter> returnObjects = new LinkedHashSet<PeripheralActionMapParameter>(); // Support iteration
    
    if( m_reversePeripheralActionMapParameterCache != null )
    {
    synchronized( this )
    {
    if( m_reversePeripheralActionMapParameterCache != null )
      returnObjects.addAll(m_reversePeripheralActionMapParameterCache);
    }
    }
    
    return returnObjects.toArray( new PeripheralActionMapParameter[0] );
  }
  
  /**
   * Only primary children are cached. The second locked block checks for null again because
   * removeRefPeripheralActionMapParameter may have nulled an emptied cache between the two blocks.
   */
  public void addRefPeripheralActionMapParameter(PeripheralActionMapParameter addObj)
  {
    if( addObj == null )
      return;
    
    // Only cache reverse references in the primary object.
    if( !addObj.isPrimaryObject() )
      {
      return;
      }
    
    if( m_reversePeripheralActionMapParameterCache == null )
    {
    synchronized( this )
    {
    if( m_reversePeripheralActionMapParameterCache == null )
       m_reversePeripheralActionMapParameterCache = new LinkedHashSet<PeripheralActionMapParameter>();
    }
    }
    
    synchronized( this )
      {
      if( m_reversePeripheralActionMapParameterCache == null )
         m_reversePeripheralActionMapParameterCache = new LinkedHashSet<PeripheralActionMapParameter>();
      m_reversePeripheralActionMapParameterCache.add(addObj);
      }
  }
  
  /**
   * Nulls the cache once its last child is removed, keeping null as the empty state.
   */
  void removeRefPeripheralActionMapParameter(PeripheralActionMapParameter removeObj)
  {
    if( removeObj == null )
      return;
    
    if( m_reversePeripheralActionMapParameterCache != null )
      {
      synchronized( this )
        {
        if( m_reversePeripheralActionMapParameterCache != null )
          {
          m_reversePeripheralActionMapParameterCache.remove(removeObj);
          
          if( m_reversePeripheralActionMapParameterCache.isEmpty() )
            m_reversePeripheralActionMapParameterCache = null;
        
          }
        }
      }
  }

  @Override
  public void setUIDisplay( String uiDisplay )
  {
    m_uiDisplay = uiDisplay;
  }

  @Override
  public String toString()
  {
    if( m_uiDisplay != null )
      return m_uiDisplay;

    return "<unnamed>";
      
  }

  /**
   * Only the primary object links references. It first adopts children that were waiting for this
   * id. It then resolves each foreign key from the current DataAccess, and if the target is still
   * missing it parks the record under that id.
   */
  @Override
  public void trackReferences()
  {
    if( !isPrimaryObject() )
      return;
    
    for( PeripheralActionMapParameter refPeripheralActionMapParameter : PeripheralActionMapParameter.getAndClearUnloadedPeripheralActionMapRefs(this) )
    {
      addRefPeripheralActionMapParameter(refPeripheralActionMapParameter);
    }

    if( m_peripheral == null )
      // Attempt to resolve reference using current DataAccess instance
      m_peripheral = 
        m_dataAccess.findObject(Peripheral.class, m_peripheralId);
    
    if( m_peripheral != null )
      m_peripheral.addRefPeripheralActionMap(this);
    else
      addUnloadedPeripheralRef(m_peripheralId);
    
    if( m_peripheralMode == null )
      // Attempt to resolve reference using current DataAccess instance
      m_peripheralMode = 
        m_dataAccess.findObject(PeripheralMode.class, m_peripheralModeId);
    
    if( m_peripheralMode != null )
      m_peripheralMode.addRefPeripheralActionMap(this);
    else
      addUnloadedPeripheralModeRef(m_peripheralModeId);
    
  }

  /**
   * Swaps the child cache out under the lock and then works on the local copy. When unloading,
   * each child records this id so it can reattach when the record loads again. The foreign-key ids
   * are kept, so a later trackReferences can resolve them again.
   */
  @Override
  public void untrackReferences(boolean unloadingObject)
  {
    if( !isPrimaryObject() )
      return;
    
    Collection<PeripheralActionMapParameter> reversePeripheralActionMapParameterCache = new LinkedHashSet<PeripheralActionMapParameter>();
    
    // Take a local copy of the reverse reference list and clear the main cache
    synchronized( this )
    {
    if( m_reversePeripheralActionMapParameterCache != null )
      {
      reversePeripheralActionMapParameterCache = m_reversePeripheralActionMapParameterCache;
      
      m_reversePeripheralActionMapParameterCache = null;
      }
    }
    
    // If unloading object from memory, maintain unloaded references...
    if( unloadingObject )
    {
      // Set unloaded references on associated objects
      for( PeripheralActionMapParameter reversePeripheralActionMapParameter :
                  reversePeripheralActionMapParameterCache )
        reversePeripheralActionMapParameter.addUnloadedPeripheralActionMapRef(getID());
    
    }
    
    if( m_peripheral != null )
      {
      // Remove this object from old Peripheral's reverse list
      m_peripheral.removeRefPeripheralActionMap(this);
      
      // Null out reference
      m_peripheral = null;
    }
    
    // Remove any unloaded reference references to this object.
    removeUnloadedPeripheralRef(m_peripheralId);
    
    if( m_peripheralMode != null )
      {
      // Remove this object from old PeripheralMode's reverse list
      m_peripheralMode.removeRefPeripheralActionMap(this);
      
      // Null out reference
      m_peripheralMode = null;
    }
    
    // Remove any unloaded reference references to this object.
    removeUnloadedPeripheralModeRef(m_peripheralModeId);
    
  }

  /**
   * Iterates the snapshot array because each delete can change the live cache; already deleted
   * children are skipped.
   */
  @Override
  protected void deleteCascade()
  {
    PeripheralActionMapParameter[] m_peripheralActionMapPeripheralActionMapParameterList = 
      getPeripheralActionMapParameters();
    
    // Delete all existing child table objects
    for( int index=0; index<m_peripheralActionMapPeripheralActionMapParameterList.length; index++ )
    {
      if( !m_peripheralActionMapPeripheralActionMapParameterList[index].isDeletedObject() )
        m_peripheralActionMapPeripheralActionMapParameterList[index].delete();
    }
    
  }
  
  @Override
  public boolean equals(int uniqueID)
  {
    if( matchObjectID( uniqueID ) )
      return true;
    
    return false;
  }

  /**
   * Two instances are equal when this one matches the other's real id or its temp id, so a copy
   * known only by a temp id equals one that already has the real id.
   */
  @Override
  public boolean equals(Object thatObject)
  {
    if (this == thatObject)
      return true;
    
    if ((thatObject instanceof PeripheralActionMap) == false)
      return false;

    PeripheralActionMap aObject = (PeripheralActionMap)thatObject;

    if( !matchObjectID( aObject.getID() ) &&
        !matchObjectID( aObject.getObjectTempID() ) )
      return false;
    
    return true;
  }
  
  /**
   * A constant hash stays consistent with equals while ids change from temp to real, at the cost
   * of every instance sharing one hash bucket.
   */
  @Override
  public int hashCode()
  {
    return 0;
  }
  
  /**
   * Replaces a temp id with a real one wherever it appears: in this record's own id (only when the
   * type matches), or in either foreign key. For example, a temp id matched in m_peripheralId with
   * new id "57" calls setPeripheralID(57).
   */
  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
  {
    boolean updatedObjectID = false;
    if( m_objectTempID == objectTempID && objectType.equals( getClass() ) )
    {
      setID( Integer.valueOf(objectNewID) );
      updatedObjectID = true;
    }

    if( objectType.equals(Peripheral.class) &&
        m_peripheralId == objectTempID )
    {
      setPeripheralID( Integer.valueOf(objectNewID) );
      updatedObjectID = true;
    }

    if( objectType.equals(PeripheralMode.class) &&
        m_peripheralModeId == objectTempID )
    {
      setPeripheralModeID( Integer.valueOf(objectNewID) );
      updatedObjectID = true;
    }

    // Also update before-changed clone...
    DataObject beforeChangedClone = m_beforeChangedClone;
    if( beforeChangedClone != null )
    {
      // The clone is updated too, and then untracked, because the setters above register the clone
      // in reverse lists and pending maps.
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }
    
    return updatedObjectID;
  }

  /**
   * Copies every field and id from this object into a new instance bound to the same primary
   * object.
   */
  @Override
  public DataObject cloneDataObject()
  {
    PeripheralActionMap cloneObj = new PeripheralActionMap( (PeripheralActionMap) m_primaryObject );
    cloneObj.fromPeripheralActionMap(this, true);
    return cloneObj;
  }

  @Override
  public void fromDataObject(DataObject importObj)
  {
    fromPeripheralActionMap( (PeripheralActionMap) importObj, true );
  }

  /**
   * Runs the setters so references are relinked, then copies the source's flags, because each
   * setter computes its flag against this object's previous value.
   */
  public void fromPeripheralActionMap(PeripheralActionMap importObj, boolean copyIDs )
  {
    setActionType(importObj.getActionType());
    m_actionTypeModified = importObj.m_actionTypeModified;
    
    if( copyIDs )
    {
    // The temp id is copied before setID, whose flag rule reads m_objectTempID.
    m_objectTempID = importObj.m_objectTempID;
    
    // Get properly-stored ID (from m_id, not m_objectTempID)...
    if( importObj.getID() > 0 )
      setID(importObj.getID());
    
    m_idModified = importObj.m_idModified;
    }
    
    setPeripheralID(importObj.getPeripheralID());
    m_peripheralIdModified = importObj.m_peripheralIdModified;
    
    setPeripheralModeID(importObj.getPeripheralModeID());
    m_peripheralModeIdModified = importObj.m_peripheralModeIdModified;
    
    // Copying from anything other than the primary object marks every field for export.
    if( importObj != m_primaryObject )
    {
    markAllModifiedFlags();
    }
    
  }

  /**
   * Applies received fields and then links references. Before the first receipt the object is
   * flagged new while fields are set, so markModified returns early. Fields absent from the
   * NetObject keep their current values, and an ID of 0 or less is ignored.
   */
  @Override
  public void fromNetObject(NetObject importObj)
  {
    // Mark object as new before setting fields if object being filled from this NetObject
    // has not been previously received yet.
    if( !m_hasBeenReceived )
      m_newObject = true;
    
    // If received ID not 0, set myID to be same
    if( importObj.getInt("ID") > 0 )
    {
      setID(importObj.getInt("ID"));  
    }
    
    // Only modify fields if NetObject contains field...
    if( importObj.contains("ActionType") )
      setActionType(importObj.getString("ActionType"));
    
    // Only modify fields if NetObject contains field...
    if( importObj.contains("PeripheralID") )
      setPeripheralID(importObj.getInt("PeripheralID"));

    // Only modify fields if NetObject contains field...
    if( importObj.contains("PeripheralModeID") )
      setPeripheralModeID(importObj.getInt("PeripheralModeID"));
    
    // Track all object references and resolve any unresolved references.
    trackReferences();
    
    m_newObject = false;
    
    m_hasBeenReceived = true;
  }

  /**
   * Writes only modified fields. The ID flag writes both TempID and ID, so the receiver can match
   * a temp id to its real id.
   */
  @Override
  public void toNetObject(NetObject exportObj)
  {
    if( m_actionTypeModified )
      exportObj.putString("ActionType", m_actionType);
    
    if( m_idModified )
    {
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }
    
    if( m_peripheralIdModified )
      exportObj.putInt("PeripheralID", m_peripheralId);

    if( m_peripheralModeIdModified )
      exportObj.putInt("PeripheralModeID", m_peripheralModeId);

  }

}
