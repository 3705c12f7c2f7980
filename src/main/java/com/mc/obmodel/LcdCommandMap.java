package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/** Maps an LCD and LCD Command to a command bus command. See Also:com.mc.obmodel.LcdCommandMap.LcdCommandMap(DataAccess, boolean), 
  * com.mc.obmodel.LcdCommandMap.LcdCommandMap(DataAccess, DataCollection, boolean), com.mc.obmodel.LcdCommandMap.LcdCommandMap(LcdCommandMap) */
public class LcdCommandMap extends DataObject
{
  /** See Also:com.mc.obmodel.DataObject.markModified(DataTransaction) */
  @Override
  protected void markModified(DataTransaction joinTransaction)
  {
    // Only an existing, unmodified primary object goes on to the base class. Repeat calls, new
    // objects and copies do nothing.
    if (isModifiedObject() || isNewObject() || !isPrimaryObject())
    {
      // Already modified, new or not the primary object. Nothing to do.
    }
    else
    {
      super.markModified(joinTransaction);
      if (!isReceivedObject())
      {
      }
    }
  }
  protected String m_uiDisplay = null;
  /** See Also:com.mc.obmodel.LcdCommandMap.getCommandBusCode() */
  private int m_commandBusCode = 0;
  private boolean m_commandBusCodeModified;
  /** See Also:com.mc.obmodel.LcdCommandMap.getID() */
  private int m_id = 0;
  private boolean m_idModified;
  /** See Also:com.mc.obmodel.LcdCommandMap.getLcdCommandWID() */
  private String m_lcdCommandWid = null;
  private boolean m_lcdCommandWidModified;
  /** See Also:com.mc.obmodel.LcdCommandMap.getLcdCommand() */
  private LcdCommand m_lcdCommand = null;
  /** See Also:com.mc.obmodel.LcdCommandMap.getLcdID() */
  private int m_lcdId = 0;
  private boolean m_lcdIdModified;
  /** See Also:com.mc.obmodel.LcdCommandMap.getLcd() */
  private Lcd m_lcd = null;
  /** See Also:com.mc.obmodel.LcdCommandMap.getQualifierOneValue() */
  private int m_qualifierOneValue = 0;
  private boolean m_qualifierOneValueModified;
  /** See Also:com.mc.obmodel.LcdCommandMap.getQualifierTwoValue() */
  private int m_qualifierTwoValue = 0;
  private boolean m_qualifierTwoValueModified;
  public LcdCommandMap(DataAccess dataAccess, boolean newClientObject)
  {
    // This object is keyed by an int ID, which getID, setID and the string forms all rely on.
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  public LcdCommandMap(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  public LcdCommandMap(LcdCommandMap primaryObject)
  {
    super(primaryObject);
  }
  /** See Also:com.mc.obmodel.DataObject#markAllModifiedFlags() */
  @Override
  protected void markAllModifiedFlags()
  {
    m_commandBusCodeModified = true;
    m_idModified = true;
    m_lcdCommandWidModified = true;
    m_lcdIdModified = true;
    m_qualifierOneValueModified = true;
    m_qualifierTwoValueModified = true;
  }
  /** See Also:com.mc.obmodel.DataObject#clearModifiedFlags() */
  @Override
  protected void clearModifiedFlags()
  {
    m_commandBusCodeModified = false;
    m_idModified = false;
    m_lcdCommandWidModified = false;
    m_lcdIdModified = false;
    m_qualifierOneValueModified = false;
    m_qualifierTwoValueModified = false;
  }
  /** See Also:com.mc.obmodel.DataObject.getIDString() */
  @Override
  public String getIDString() 
  { 
    return String.valueOf(getID());
  }
  /** See Also:com.mc.obmodel.DataObject.setIDString(String) */
  @Override
  public void setIDString(String newID)
  { 
    // Integer.valueOf throws NumberFormatException for null or non-numeric text.
    setID(Integer.valueOf(newID));
  }
  /** The command bus code. See Also:com.mc.obmodel.LcdCommandMap#m_commandBusCode */
  public int getCommandBusCode()
  {
    return m_commandBusCode;
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_commandBusCode */
  public void setCommandBusCode(int newValue)
  {
    m_commandBusCodeModified = checkModified(m_commandBusCode, newValue, m_commandBusCodeModified);
    m_commandBusCode = newValue;
  }
  /** See Also:com.mc.obmodel.DataObject.getObjectID() */
  @Override
  public int getObjectID() 
  { 
    return getID();
  }
  /** See Also:com.mc.obmodel.DataObject.setObjectID(int) */
  @Override
  public void setObjectID(int id)
  { 
    setID(id);
  }
  /** A unique ID for the object. See Also:com.mc.obmodel.LcdCommandMap#m_id */
  public int getID()
  {
    // Only zero falls back to the temp ID. Any other value, including a negative one, is returned
    // as stored.
    if (m_id == 0 )
    {
      // The Object ID is the tempID if it has not been set.
      return getObjectTempID();
    }
    else
    {
      // This is the actual Object ID.
      return m_id;
    }
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_id */
  public void setID(int newValue)
  {
    // The object is untracked under its old ID before the ID changes and is tracked again below
    // under the new one. With this order it is never registered under a stale ID.
    if (m_id <= 0 || m_id != newValue)
    {
      // Untrack the object while it has no real ID.
      unTrackObject();
    }
    // A modification is recorded for a non-positive value, for a non-negative temp ID, or when a
    // real ID already exists. Only the first positive ID given to an object with a negative temp
    // ID goes unrecorded.
    if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
    {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    m_id = newValue;
    // Waiters on the latch are released only by a positive ID. Zero or a negative value leaves
    // them blocked.
    if (m_id > 0)
    {
      // The object id has been set. Release anything waiting for it.
      m_objectIDLatch.countDown();
    }
    // Track the object (always). 
    trackObject();
  }
  /** The WID of the LCD command. See Also:com.mc.obmodel.LcdCommandMap#m_lcdCommandWid */
  public String getLcdCommandWID()
  {
    // A loaded command's own ID takes precedence over the stored tracking WID.
    if (m_lcdCommand != null)
    {
      // There is actual object assigned. Return its WID.
      return m_lcdCommand.getID();
    }
    else
    {
      // No object is assigned. Return the tracking WID.
      return m_lcdCommandWid;
    }
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcdCommandWid */
  public void setLcdCommandWID(String newValue)
  {
    // The lookup happens first so the modified check and the relationship updates below all
    // compare against the same resolved object.
    LcdCommand newObj = m_dataAccess.findObject(LcdCommand.class, newValue);
    if (newValue == null || newValue.length() <= 0 || m_lcdCommandWid != null && m_lcdCommandWid.length() != 0 || newObj == null || newObj != m_lcdCommand)
    {
      m_lcdCommandWidModified = checkModified(m_lcdCommandWid, newValue, m_lcdCommandWidModified);
    }
    // The back-reference on the old command is removed before the new one is added, so both
    // commands never list this map at once.
    if (m_lcdCommand != null && m_lcdCommand != newObj)
    {
      // The reference is changing. Remove the relationship
      // from the old reference value. 
      m_lcdCommand.removeRefLcdCommandMap(this);
    }
    if (newValue != m_lcdCommandWid)
    {
      // Remove the unloaded reference of the old tracking WID.
      removeUnloadedLcdCommandRef(m_lcdCommandWid);
    }
    // addUnloadedLcdCommandRef clears m_lcdCommand as a side effect, so m_lcdCommand is assigned
    // only after this branch. Moving that assignment earlier would leave it null whenever the WID
    // is not found.
    if (newObj != null)
    {
      // Add the relationship to the new value (object)
      // and remove the unloaded reference (if there is one)
      newObj.addRefLcdCommandMap(this);
      removeUnloadedLcdCommandRef(newValue);
    }
    else
    {
      // The object is not found but we still have to bookmark it for future resolution.
      addUnloadedLcdCommandRef(newValue);
    }
    // Set the object.
    m_lcdCommand = newObj;
    // Set the tracking WID.
    m_lcdCommandWid = newValue;
  }
  /** The referenced LCD command. See Also:com.mc.obmodel.LcdCommandMap#m_lcdCommand */
  public LcdCommand getLcdCommand()
  {
    if (m_lcdCommand != null)
    {
      // Return what we have.
      return m_lcdCommand;
    }
    else
    {
      // Return the null value.
      return null;
    }
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcdCommand */
  public void setLcdCommand(LcdCommand newValue)
  {
    String newID = null;
    if (newValue != null)
    {
      // A current Object exists. Create the newID from that object.
      newID = newValue.getID();
    }
    if (newID == null || newID.length() <= 0 || m_lcdCommandWid != null && m_lcdCommandWid.length() != 0 || newValue != m_lcdCommand)
    {
      m_lcdCommandWidModified = checkModified(m_lcdCommandWid, newID, m_lcdCommandWidModified);
    }
    if (m_lcdCommand != null && m_lcdCommand != newValue)
    {
      // The reference is changing. Remove the relationship
      // from the old reference value. 
      m_lcdCommand.removeRefLcdCommandMap(this);
    }
    if (m_lcdCommandWid != newID)
    {
      // The new value does not match the tracking WID. Remove the unloaded reference of the old tracking WID.
      removeUnloadedLcdCommandRef(m_lcdCommandWid);
    }
    m_lcdCommandWid = newID;
    if (newValue != null)
    {
      // Add the relationship to the new value (object)
      // and remove the unloaded reference (if there is one)
      newValue.addRefLcdCommandMap(this);
      removeUnloadedLcdCommandRef(newID);
    }
    else
    {
      // No object is set. Clear the reference.
      addUnloadedLcdCommandRef(newID);
    }
    // This must stay after the add/remove calls above, because addUnloadedLcdCommandRef nulls
    // m_lcdCommand. Assigning it earlier would lose the reference.
    m_lcdCommand = newValue;
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcdCommand */
  void addUnloadedLcdCommandRef(String refLcdCommandID)
  {
    // The loaded reference is cleared even when the ID is null or this is not the primary object,
    // so the caller must reassign it afterwards if needed.
    m_lcdCommand = null;
    if (refLcdCommandID == null)
    {
      // A null reference is never tracked.
    }
    else
    {
      // Only the primary object tracks this reference.
      if (!isPrimaryObject())
      {
        return;
      }
      // Add the unloaded reference.
      synchronized(LcdCommandMap.class)
      {
        // The pending map lives on the DataAccess but is guarded by one lock shared by all
        // instances. It is created lazily and set back to null once it empties.
        if (m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs == null)
        {
          // Create the collection to host it.
          m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs = new HashMap<>();
        }
        // LinkedHashSet keeps waiters in insertion order and stores the same map only once per
        // referenced ID.
        if (!m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.containsKey(refLcdCommandID))
        {
          // Add the current reference.
          m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.put(refLcdCommandID, new LinkedHashSet<>());
        }
        // Add this object to the unloaded reference collection so it can be
        // resolved when the referenced object is loaded.
        m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.get(refLcdCommandID).add(this);
      }
    }
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcdCommand */
  private void removeUnloadedLcdCommandRef(String refLcdCommandID)
  {
    if (refLcdCommandID == null)
    {
      // A null reference is never tracked.
    }
    else if (m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs == null)
    {
      // Bail out. Nothing to search.
    }
    else
    {
      synchronized(LcdCommandMap.class)
      {
        // The null check is repeated inside the lock because another thread may have dropped the
        // map after the unlocked check above.
        if (m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs != null && m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.containsKey(refLcdCommandID))
        {
          // Got a match. Now we need to remove the unloaded reference for this object, removing the collection in the process (if needed).
          m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.get(refLcdCommandID).remove(this);
          if (m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.get(refLcdCommandID).isEmpty())
          {
            // The unloaded reference collection is now empty. Remove the empty collection.
           m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.remove(refLcdCommandID);
          }
          if (m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.isEmpty())
          {
            // Drop the empty hash map so a null check is enough to know there is nothing tracked.
            m_dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs = null;
          }
        }
      }
    }
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcdCommand */
  static Collection<LcdCommandMap> getAndClearUnloadedLcdCommandRefs(final LcdCommand loadedLcdCommand)
  {
    Set<LcdCommandMap> refLcdCommandMaps;
    String loadedLcdCommandID = loadedLcdCommand.getID();
    DataAccess dataAccess = loadedLcdCommand.getDataAccess();
    synchronized(LcdCommandMap.class)
    {
      // The pending map for this DataAccess is read and emptied under the class-wide lock, so a
      // waiting map cannot be both resolved here and re-added concurrently.
      if (dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs == null || !dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.containsKey(loadedLcdCommandID))
      {
        // Nothing is waiting for this object. Return an empty set so the caller does not have to reverify.
        return new LinkedHashSet<LcdCommandMap>();
      }
      else
      {
        // Remove the unloaded list.
        refLcdCommandMaps = dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.remove(loadedLcdCommandID);
        if (dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs.isEmpty())
        {
          // Set the hash map to null.
          dataAccess.s_LcdCommandMapUnloadedLcdCommandRefs = null;
        }
        // Assign all unloaded references to the loaded object.
        for (LcdCommandMap currLcdCommandMap : refLcdCommandMaps)
        {
          // Only the forward field is set here. No addRefLcdCommandMap call is made and no
          // modified flag changes. The removed set is handed to the caller.
          currLcdCommandMap.m_lcdCommand = loadedLcdCommand;
        }
      }
    }
    // Return the objects that were waiting for the loaded object.
    return refLcdCommandMaps;
  }
  /** The ID of the LCD. See Also:com.mc.obmodel.LcdCommandMap#m_lcdId */
  public int getLcdID()
  {
    // A loaded LCD's own ID takes precedence over the stored tracking ID.
    if (m_lcd != null)
    {
      // There is actual object assigned. Return its ID.
      return m_lcd.getID();
    }
    else
    {
      // No object is assigned. Return the tracking ID.
      return m_lcdId;
    }
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcdId */
  public void setLcdID(int newValue)
  {
    // A null result means the LCD is not loaded yet. The ID is then bookmarked below for
    // resolution when it arrives.
    Lcd newObj = m_dataAccess.findObject(Lcd.class, newValue);
    if (newValue <= 0 || m_lcdId >= 0 || newObj != m_lcd)
    {
      m_lcdIdModified = checkModified(m_lcdId, newValue, m_lcdIdModified);
    }
    // The back-reference on the old LCD is removed before the new one is added.
    if (m_lcd != null && m_lcd != newObj)
    {
      // The reference is changing. Remove the relationship
      // from the old reference value. 
      m_lcd.removeRefLcdCommandMap(this);
    }
    if (newValue != m_lcdId)
    {
      // The tracking ref is changing. Remove
      // the current unloaded reference.
      removeUnloadedLcdRef(m_lcdId);
    }
    if (newObj != null)
    {
      // A loaded object is found. Add that reference
      // and remove the unloaded reference if it exists.
      newObj.addRefLcdCommandMap(this);
      removeUnloadedLcdRef(newValue);
    }
    else
    {
      // The object is not found but we still have to bookmark it for future resolution.
      addUnloadedLcdRef(newValue);
    }
    m_lcd = newObj;
    m_lcdId = newValue;
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcd */
  public Lcd getLcd()
  {
    if (m_lcd != null)
    {
      // Return what we have.
      return m_lcd;
    }
    else
    {
      // Return the null value.
      return null;
    }
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcd */
  public void setLcd(Lcd newValue)
  {
    int newID = 0;
    if (newValue != null)
    {
      // A current Object exists. Create the newID from that object.
      newID = newValue.getID();
    }
    if (newID <= 0 || m_lcdId >= 0 || newValue != m_lcd)
    {
      m_lcdIdModified = checkModified(m_lcdId, newID, m_lcdIdModified);
    }
    if (m_lcd != null && m_lcd != newValue)
    {
      // The reference is changing. Remove the relationship
      // from the old reference value. 
      m_lcd.removeRefLcdCommandMap(this);
    }
    if (m_lcdId != newID)
    {
      // The new value does not match the tracking ID. Remove the unloaded reference of the old tracking ID.
      removeUnloadedLcdRef(m_lcdId);
    }
    m_lcdId = newID;
    if (newValue != null)
    {
      // The new value is set. Add the reference and remove the unloaded reference 
      // if it exists.
      newValue.addRefLcdCommandMap(this);
      removeUnloadedLcdRef(newID);
    }
    else
    {
      // No object is set. Clear the reference.
      addUnloadedLcdRef(newID);
    }
    // This must stay after addUnloadedLcdRef, which nulls m_lcd. Assigning it earlier would lose
    // the reference.
    m_lcd = newValue;
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcd */
  void addUnloadedLcdRef(int refLcdID)
  {
    // The loaded reference is cleared even for a zero ID or a non-primary object.
    m_lcd = null;
    // Zero means no LCD and is never tracked. Negative IDs are tracked like any other.
    if (refLcdID == 0)
    {
      // A zero reference is never tracked.
    }
    else
    {
      // Only the primary object tracks this reference.
      if (!isPrimaryObject())
      {
        return;
      }
      // Add the unloaded reference.
      synchronized(LcdCommandMap.class)
      {
        if (m_dataAccess.s_LcdCommandMapUnloadedLcdRefs == null)
        {
          // Create the collection to host it.
          m_dataAccess.s_LcdCommandMapUnloadedLcdRefs = new HashMap<>();
        }
        if (!m_dataAccess.s_LcdCommandMapUnloadedLcdRefs.containsKey(refLcdID))
        {
          // Add the current reference.
          m_dataAccess.s_LcdCommandMapUnloadedLcdRefs.put(refLcdID, new LinkedHashSet<>());
        }
        // Add this object to the unloaded reference collection so it can be
        // resolved when the referenced object is loaded.
        m_dataAccess.s_LcdCommandMapUnloadedLcdRefs.get(refLcdID).add(this);
      }
    }
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcd */
  private void removeUnloadedLcdRef(int refLcdID)
  {
    if (refLcdID == 0)
    {
      // A zero reference is never tracked.
    }
    else if (m_dataAccess.s_LcdCommandMapUnloadedLcdRefs == null)
    {
      // Bail out. Nothing to search.
    }
    else
    {
      synchronized(LcdCommandMap.class)
      {
        if (m_dataAccess.s_LcdCommandMapUnloadedLcdRefs != null && m_dataAccess.s_LcdCommandMapUnloadedLcdRefs.containsKey(refLcdID))
        {
          // Got a match. Now we need to remove the unloaded reference for this object, removing the collection in the process (if needed).
          m_dataAccess.s_LcdCommandMapUnloadedLcdRefs.get(refLcdID).remove(this);
          if (m_dataAccess.s_LcdCommandMapUnloadedLcdRefs.get(refLcdID).isEmpty())
          {
            // The unloaded reference collection is now empty. Remove the empty collection.
           m_dataAccess.s_LcdCommandMapUnloadedLcdRefs.remove(Integer.valueOf(refLcdID));
          }
          if (m_dataAccess.s_LcdCommandMapUnloadedLcdRefs.isEmpty())
          {
            // Drop the empty hash map so a null check is enough to know there is nothing tracked.
            m_dataAccess.s_LcdCommandMapUnloadedLcdRefs = null;
          }
        }
      }
    }
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_lcd */
  static Collection<LcdCommandMap> getAndClearUnloadedLcdRefs(final Lcd loadedLcd)
  {
    Set<LcdCommandMap> refLcdCommandMaps;
    int loadedLcdID = loadedLcd.getID();
    DataAccess dataAccess = loadedLcd.getDataAccess();
    synchronized(LcdCommandMap.class)
    {
      if (dataAccess.s_LcdCommandMapUnloadedLcdRefs == null || !dataAccess.s_LcdCommandMapUnloadedLcdRefs.containsKey(loadedLcdID))
      {
        // Nothing is waiting for this object. Return an empty set so the caller does not have to reverify.
        return new LinkedHashSet<LcdCommandMap>();
      }
      else
      {
        // Remove the unloaded list.
        refLcdCommandMaps = dataAccess.s_LcdCommandMapUnloadedLcdRefs.remove(Integer.valueOf(loadedLcdID));
        if (dataAccess.s_LcdCommandMapUnloadedLcdRefs.isEmpty())
        {
          // Set the hash map to null.
          dataAccess.s_LcdCommandMapUnloadedLcdRefs = null;
        }
        // Assign all unloaded references to the loaded object.
        for (LcdCommandMap currLcdCommandMap : refLcdCommandMaps)
        {
          // Only the forward field is set here. No addRefLcdCommandMap call is made and no
          // modified flag changes. The removed set is handed to the caller.
          currLcdCommandMap.m_lcd = loadedLcd;
        }
      }
    }
    // Return the objects that were waiting for the loaded object.
    return refLcdCommandMaps;
  }
  /** The first qualifier value. See Also:com.mc.obmodel.LcdCommandMap#m_qualifierOneValue */
  public int getQualifierOneValue()
  {
    return m_qualifierOneValue;
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_qualifierOneValue */
  public void setQualifierOneValue(int newValue)
  {
    m_qualifierOneValueModified = checkModified(m_qualifierOneValue, newValue, m_qualifierOneValueModified);
    m_qualifierOneValue = newValue;
  }
  /** The second qualifier value. See Also:com.mc.obmodel.LcdCommandMap#m_qualifierTwoValue */
  public int getQualifierTwoValue()
  {
    return m_qualifierTwoValue;
  }
  /** See Also:com.mc.obmodel.LcdCommandMap#m_qualifierTwoValue */
  public void setQualifierTwoValue(int newValue)
  {
    m_qualifierTwoValueModified = checkModified(m_qualifierTwoValue, newValue, m_qualifierTwoValueModified);
    m_qualifierTwoValue = newValue;
  }
  /** See Also:com.mc.obmodel.DataObject.setUIDisplay(String) */
  @Override
  public void setUIDisplay(String uiDisplay)
  {
    //Update the UI Display
    m_uiDisplay = uiDisplay;
  }
  /** See Also:com.mc.obmodel.DataObject.toString() */
  @Override
  public String toString()
  {
    if (m_uiDisplay != null)
    {
      // Return the UI display text if it has been set.
      return m_uiDisplay;
    }
    else
    {
      // This placeholder is returned until setUIDisplay supplies text.
      return "<unnamed>";
    }
  }
  /** See Also:com.mc.obmodel.DataObject.trackReferences() */
  @Override
  public void trackReferences()
  {
    // Only the primary object tracks this reference.
    if (!isPrimaryObject())
    {
      return;
    }
    // Find and assign the reference object.
    if (m_lcdCommand == null)
    {
      // The command is looked up only when it is not already resolved. If it is still missing, the
      // WID is bookmarked below.
      m_lcdCommand = m_dataAccess.findObject(LcdCommand.class, m_lcdCommandWid);
    }
    if (m_lcdCommand != null)
    {
      // We were able to find and re-assign the reference. Now we must
      // assign the reverse reference to the reference object.
      m_lcdCommand.addRefLcdCommandMap(this);
    }
    else
    {
      addUnloadedLcdCommandRef(m_lcdCommandWid);
    }
    if (m_lcd == null)
    {
      m_lcd = m_dataAccess.findObject(Lcd.class, m_lcdId);
    }
    if (m_lcd != null)
    {
      // We were able to find and re-assign the reference. Now we must
      // assign the reverse reference to the reference object.
      m_lcd.addRefLcdCommandMap(this);
    }
    else
    {
      addUnloadedLcdRef(m_lcdId);
    }
  }
  /** See Also:com.mc.obmodel.DataObject.untrackReferences(boolean) */
  @Override
  public void untrackReferences(boolean unloadingObject)
  {
    // Only the primary object tracks this reference.
    if (!isPrimaryObject())
    {
      return;
    }
    if (m_lcdCommand != null)
    {
      // We currently have an object assigned.
      // Now we must remove this reference object. We
      // DO NOT clear the ID values
      m_lcdCommand.removeRefLcdCommandMap(this);
      // Only the object link is dropped. The WID stays so trackReferences can resolve it again
      // later.
      m_lcdCommand = null;
    }
    // Remove the unloaded reference, if any.
    removeUnloadedLcdCommandRef(m_lcdCommandWid);
    if (m_lcd != null)
    {
      // We currently have an object assigned.
      // Now we must remove this reference object. We
      // DO NOT clear the ID values
      m_lcd.removeRefLcdCommandMap(this);
      // Only the object link is dropped. The ID stays so trackReferences can resolve it again
      // later.
      m_lcd = null;
    }
    // Remove the unloaded reference, if any.
    removeUnloadedLcdRef(m_lcdId);
  }
  /** See Also:com.mc.obmodel.DataObject.deleteCascade() */
  @Override
  protected void deleteCascade()
  {
    // Nothing to cascade.
  }
  /** See Also:com.mc.obmodel.DataObject.equals(int) */
  @Override
  public boolean equals(int uniqueID)
  {
    if (matchObjectID(uniqueID))
    {
      return true;
    }
    return false;
  }
  /** See Also:com.mc.obmodel.DataObject.equals(Object) */
  @Override
  public boolean equals(Object thatObject)
  {
    if (this == thatObject)
    {
      return true;
    }
    if (!(thatObject instanceof LcdCommandMap))
    {
      return false;
    }
    LcdCommandMap aObject = (LcdCommandMap)thatObject;
    // Compare Unique IDs
    if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
    {
      return true;
    }
    return false;
  }
  /** See Also:com.mc.obmodel.DataObject.hashCode() */
  @Override
  public int hashCode() 
  {
    // We return a constant, regardless of the objects values, since the ID may change
    // from the temporary ID to the real ID.
    return 0;
  }
  /** See Also:com.mc.obmodel.DataObject.updateObjectID(Class, int, String) */
  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
  {
    boolean updatedObjectID = false;
    // Compare the current TempID and the object type and update the ID if they match. 
    if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
    {
      setID(Integer.valueOf(objectNewID));
      // Set the return value. The update was completed.
      updatedObjectID = true;
    }
    // Update the related IDs that still use the temp ID.
    if (objectType.equals(Lcd.class))
    {
      // A map that still points at an LCD's temp ID is moved to the new real ID through setLcdID.
      // The pending-reference entries move with it.
      if (m_lcdId == objectTempID)
      {
        setLcdID(Integer.valueOf(objectNewID));
        updatedObjectID = true;
      }
    }
    // Make sure the relations for the clone are updated and untracked.
    DataObject beforeChangedClone = m_beforeChangedClone;
    // The field is read once into a local so the null check and both calls act on the same clone.
    if (beforeChangedClone != null)
    {
      // Update the IDs in the before changed clone.
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      // Always untrack the references.
      beforeChangedClone.untrackReferences(false);
    }
    return updatedObjectID;
  }
  /** See Also:com.mc.obmodel.DataObject.cloneDataObject() */
  @Override
  public DataObject cloneDataObject()
  {
    // create a clone with the exact ID values of the source (specify a <b>true</b> for the copyIDs).
    LcdCommandMap cloneObj = new LcdCommandMap((LcdCommandMap)m_primaryObject);
    // The clone shares this object's primary and takes its IDs and flags through fromLcdCommandMap
    // with copyIDs set.
    cloneObj.fromLcdCommandMap(this, true);
    return cloneObj;
  }
  /** See Also:com.mc.obmodel.DataObject.fromDataObject(DataObject) */
  @Override
  public void fromDataObject(DataObject importObj)
  {
    fromLcdCommandMap((LcdCommandMap)importObj, true);
  }
  public void fromLcdCommandMap(LcdCommandMap importObj, boolean copyIDs)
  {
    setCommandBusCode(importObj.getCommandBusCode());
    // Each setter may recompute its modified flag, so the source's flag is copied over it right
    // after the call. The object then mirrors the source's flags exactly.
    m_commandBusCodeModified = importObj.m_commandBusCodeModified;
    if (copyIDs)
    {
      // If we are copying ID values then assign the tempID FIRST
      // and then the ID value.
      m_objectTempID = importObj.m_objectTempID;
      // getID falls back to the temp ID when no real ID is set, so only a positive value is
      // written through setID. The temp ID was already copied above.
      if (importObj.getID() > 0)
      {
        // If the ID is assigned then assign it over the source.
        setID(importObj.getID());
      }
      m_idModified = importObj.m_idModified;
    }
    setLcdCommandWID(importObj.getLcdCommandWID());
    m_lcdCommandWidModified = importObj.m_lcdCommandWidModified;
    setLcdID(importObj.getLcdID());
    m_lcdIdModified = importObj.m_lcdIdModified;
    setQualifierOneValue(importObj.getQualifierOneValue());
    m_qualifierOneValueModified = importObj.m_qualifierOneValueModified;
    setQualifierTwoValue(importObj.getQualifierTwoValue());
    m_qualifierTwoValueModified = importObj.m_qualifierTwoValueModified;
    // If this not the primary object, then we are completely different.
    // Mark all the properties as being modified.
    if (importObj != m_primaryObject)
    {
      markAllModifiedFlags();
    }
  }
  /** See Also:com.mc.obmodel.DataObject.fromNetObject(NetObject) */
  @Override
  public void fromNetObject(NetObject importObj)
  {
    // The object counts as new for the whole import until it has been received once.
    if (!m_hasBeenReceived)
    {
      // Treat the object as new until it has been received.
      m_newObject = true;
    }
    // Update the ID if it is set to something. 
    if (importObj.getInt("ID") > 0)
    {
      setID(importObj.getInt("ID"));
    }
    // Each field is applied only when present, so a message carrying only changed fields leaves
    // the others as they are.
    if (importObj.contains("CommandBusCode"))
    {
      setCommandBusCode(importObj.getInt("CommandBusCode"));
    }
    if (importObj.contains("LcdCommandWID"))
    {
      setLcdCommandWID(importObj.getString("LcdCommandWID"));
    }
    if (importObj.contains("LcdID"))
    {
      setLcdID(importObj.getInt("LcdID"));
    }
    if (importObj.contains("QualifierOneValue"))
    {
      setQualifierOneValue(importObj.getInt("QualifierOneValue"));
    }
    if (importObj.contains("QualifierTwoValue"))
    {
      setQualifierTwoValue(importObj.getInt("QualifierTwoValue"));
    }
    // Set the references AFTER the values are set.
    trackReferences();
    m_newObject = false;
    // Indicate that the object has been received.
    m_hasBeenReceived = true;
  }
  /** See Also:com.mc.obmodel.DataObject.toNetObject(NetObject) */
  @Override
  public void toNetObject(NetObject exportObj)
  {
    // Only the modified values are written.
    if (m_commandBusCodeModified)
    {
      exportObj.putInt("CommandBusCode", m_commandBusCode);
    }
    if (m_idModified)
    {
      // The temp ID always travels with the ID so the receiver can match an object it only knew by
      // temp ID.
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }
    if (m_lcdCommandWidModified)
    {
      exportObj.putString("LcdCommandWID", m_lcdCommandWid);
    }
    if (m_lcdIdModified)
    {
      exportObj.putInt("LcdID", m_lcdId);
    }
    if (m_qualifierOneValueModified)
    {
      exportObj.putInt("QualifierOneValue", m_qualifierOneValue);
    }
    if (m_qualifierTwoValueModified)
    {
      exportObj.putInt("QualifierTwoValue", m_qualifierTwoValue);
    }
  }
}
