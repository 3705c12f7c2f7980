/*
 * Holds one record with four links (two to GraphKeyset, one to GraphConfig, one to Graph), its own
 * id and an active flag, and keeps each link both as an int id and as a resolved object. Setters
 * update the id and object together and register this record with the target's reverse set. If the
 * target is not loaded, the record is parked instead in a per-DataAccess map keyed by the target
 * id, and the matching getAndClear method hands parked records to the target once it loads.
 * GraphAutoscoutCondition records pointing here are gathered in a reverse cache, which drives
 * deleteCascade. Per-field modified flags decide what toNetObject writes, and fromNetObject
 * applies received fields before calling trackReferences.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphAutoscoutConfig
  extends DataObject
{
  /**
   * Builds a record whose key is an int, for the given data access, flagged as created on the
   * client or not.
   */
  public GraphAutoscoutConfig(DataAccess dataAccess, boolean newClientObject)
  {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  
  /**
   * Same as the two-argument form, but attaches the record to a parent collection.
   */
  public GraphAutoscoutConfig(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  
  /**
   * Builds a copy bound to an existing primary record, as cloneDataObject does before it copies
   * the field values in.
   */
  public GraphAutoscoutConfig(GraphAutoscoutConfig primaryObject)
  {
    super(primaryObject);
  }
  
  /**
   * Returns early when the record is already marked modified, is new, or is a non-primary copy, so
   * only an unchanged primary record reaches the base class.
   */
  protected void markModified(DataTransaction joinTransaction)
  {
    if ((isModifiedObject()) || (isNewObject()) || (!isPrimaryObject())) {
      return;
    }
    super.markModified(joinTransaction);
    if (isReceivedObject()) {
      return;
    }
  }
  
  /**
   * Display text for toString; no modified flag is kept for it and the network methods never send
   * it.
   */
  protected String m_uiDisplay = null;
  /**
   * Each link keeps a raw id, a modified flag and a cached object. The getter prefers the cached
   * object's current id, so a change of id on a loaded target shows through even before this field
   * is rewritten.
   */
  private int m_backToPreviousGraphKeysetWid = 0;
  private boolean m_backToPreviousGraphKeysetWidModified;
  private GraphKeyset m_backToPreviousGraphKeyset = null;
  private int m_backToRootGraphKeysetWid = 0;
  private boolean m_backToRootGraphKeysetWidModified;
  private GraphKeyset m_backToRootGraphKeyset = null;
  private int m_graphConfigId = 0;
  private boolean m_graphConfigIdModified;
  private GraphConfig m_graphConfig = null;
  private int m_graphId = 0;
  private boolean m_graphIdModified;
  private Graph m_graph = null;
  private int m_id = 0;
  private boolean m_idModified;
  private boolean m_isActive = false;
  private boolean m_isActiveModified;
  
  /**
   * Sets every flag that toNetObject reads, so the next export writes all six fields.
   * fromGraphAutoscoutConfig calls this when the source is not this record's primary.
   */
  protected void markAllModifiedFlags()
  {
    m_backToPreviousGraphKeysetWidModified = true;
    m_backToRootGraphKeysetWidModified = true;
    m_graphConfigIdModified = true;
    m_graphIdModified = true;
    m_idModified = true;
    m_isActiveModified = true;
  }
  
  /**
   * Resets the same six flags, so the next export writes nothing until a setter reports a change
   * again.
   */
  protected void clearModifiedFlags()
  {
    m_backToPreviousGraphKeysetWidModified = false;
    m_backToRootGraphKeysetWidModified = false;
    m_graphConfigIdModified = false;
    m_graphIdModified = false;
    m_idModified = false;
    m_isActiveModified = false;
  }
  
  public String getIDString()
  {
    return String.valueOf(getID());
  }
  
  /**
   * Integer.valueOf throws NumberFormatException on text that is not a decimal int, and in that
   * case the id is left unchanged.
   */
  public void setIDString(String newID)
  {
    setID(Integer.valueOf(newID).intValue());
  }
  
  /**
   * Reads the id through the loaded object when there is one, so the value follows that object's
   * id; otherwise it returns the stored raw id.
   */
  public int getBackToPreviousGraphKeysetWID()
  {
    if (m_backToPreviousGraphKeyset != null) {
      return m_backToPreviousGraphKeyset.getID();
    }
    return m_backToPreviousGraphKeysetWid;
  }
  
  /**
   * Looks the target up first, so the same id resolves to the same object for both the modified
   * check and the relinking below.
   */
  public void setBackToPreviousGraphKeysetWID(int newValue)
  {
    GraphKeyset newObj = m_dataAccess.findObject(GraphKeyset.class, newValue);
    // The modified check is skipped only when a positive id replaces a negative stored id and the
    // lookup finds the object already linked. Example: stored -5, linked keyset now found under
    // 42, so the flag is left as it was. Any other combination is passed to checkModified.
    if ((newValue <= 0) || (m_backToPreviousGraphKeysetWid >= 0) || (newObj != m_backToPreviousGraphKeyset)) {
      m_backToPreviousGraphKeysetWidModified = checkModified(m_backToPreviousGraphKeysetWid, newValue, m_backToPreviousGraphKeysetWidModified);
    }
    // The old target's reverse set must drop this record before a different object is linked;
    // otherwise the old keyset would still list it.
    if ((m_backToPreviousGraphKeyset != null) && (m_backToPreviousGraphKeyset != newObj)) {
      m_backToPreviousGraphKeyset.removeRefBackToPreviousGraphAutoscoutConfig(this);
    }
    // A pending entry under the old id is removed only when the id really changes. Re-adding under
    // the same id is harmless because the pending bucket is a set.
    if (newValue != m_backToPreviousGraphKeysetWid) {
      removeUnloadedBackToPreviousGraphKeysetRef(m_backToPreviousGraphKeysetWid);
    }
    // A loaded target takes this record directly and any pending entry under the new id is
    // cleared. With no loaded target, the record waits under the new id; for id 0 this only clears
    // the cached object.
    if (newObj != null)
    {
      newObj.addRefBackToPreviousGraphAutoscoutConfig(this);
      removeUnloadedBackToPreviousGraphKeysetRef(newValue);
    }
    else
    {
      addUnloadedBackToPreviousGraphKeysetRef(newValue);
    }
    // The cached object and raw id are written last, because every step above compares against
    // their old values.
    m_backToPreviousGraphKeyset = newObj;
    m_backToPreviousGraphKeysetWid = newValue;
  }
  
  /**
   * Returns only the cached object and never loads by id; callers get null while the target is
   * unloaded, even when the raw id is non-zero.
   */
  public GraphKeyset getBackToPreviousGraphKeyset()
  {
    if (m_backToPreviousGraphKeyset != null) {
      return m_backToPreviousGraphKeyset;
    }
    return null;
  }
  
  /**
   * Object form of the id setter. A null argument means id 0, which clears the link, and
   * addUnloaded then parks nothing.
   */
  public void setBackToPreviousGraphKeyset(GraphKeyset newValue)
  {
    int newID = 0;
    if (newValue != null) {
      newID = newValue.getID();
    }
    // Uses the same skip rule as the id setter, but compares the given object instead of a
    // looked-up one.
    if ((newID <= 0) || (m_backToPreviousGraphKeysetWid >= 0) || (newValue != m_backToPreviousGraphKeyset)) {
      m_backToPreviousGraphKeysetWidModified = checkModified(m_backToPreviousGraphKeysetWid, newID, m_backToPreviousGraphKeysetWidModified);
    }
    if ((m_backToPreviousGraphKeyset != null) && (m_backToPreviousGraphKeyset != newValue)) {
      m_backToPreviousGraphKeyset.removeRefBackToPreviousGraphAutoscoutConfig(this);
    }
    if (m_backToPreviousGraphKeysetWid != newID) {
      removeUnloadedBackToPreviousGraphKeysetRef(m_backToPreviousGraphKeysetWid);
    }
    // The raw id is written before the add and remove calls, which take the id as an argument and
    // do not read this field.
    m_backToPreviousGraphKeysetWid = newID;
    if (newValue != null)
    {
      newValue.addRefBackToPreviousGraphAutoscoutConfig(this);
      removeUnloadedBackToPreviousGraphKeysetRef(newID);
    }
    else
    {
      addUnloadedBackToPreviousGraphKeysetRef(newID);
    }
    m_backToPreviousGraphKeyset = newValue;
  }
  
  /**
   * Drops the cached object and records that this record is waiting for the keyset with this id.
   * Id 0 means no link, and non-primary copies are never parked, so only primary records are
   * relinked when a keyset loads.
   */
  void addUnloadedBackToPreviousGraphKeysetRef(int refGraphKeysetID)
  {
    m_backToPreviousGraphKeyset = null;
    if (refGraphKeysetID == 0) {
      return;
    }
    if (!isPrimaryObject()) {
      return;
    }
    // The pending map lives on the DataAccess and is shared by every record of this class using
    // it, so all reads and writes take the class-wide lock.
    synchronized (GraphAutoscoutConfig.class)
    {
      // The map and each per-id bucket are created lazily. A LinkedHashSet keeps waiting records
      // in the order they arrived and holds each record once.
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs == null) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs = new HashMap<>();
      }
      if (!m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.containsKey(Integer.valueOf(refGraphKeysetID))) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.put(Integer.valueOf(refGraphKeysetID), new LinkedHashSet<>());
      }
      m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.get(Integer.valueOf(refGraphKeysetID)).add(this);
    }
  }
  
  /**
   * Removes this record from the bucket for the given id, then drops the bucket when it empties
   * and the whole map when it empties, so an idle DataAccess holds null.
   */
  private void removeUnloadedBackToPreviousGraphKeysetRef(int refGraphKeysetID)
  {
    if (refGraphKeysetID == 0) {
      return;
    }
    // The unlocked null test avoids taking the lock when nothing is pending. The test is repeated
    // inside the lock because another thread may set the map to null in between.
    if (m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs == null) {
      return;
    }
    synchronized (GraphAutoscoutConfig.class)
    {
      if ((m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs == null) || (!m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.containsKey(Integer.valueOf(refGraphKeysetID)))) {
        return;
      }
      m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.get(Integer.valueOf(refGraphKeysetID)).remove(this);
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.get(Integer.valueOf(refGraphKeysetID)).isEmpty()) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.remove(Integer.valueOf(refGraphKeysetID));
      }
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.isEmpty()) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs = null;
      }
    }
  }
  
  /**
   * Called with a keyset that has just loaded. Removes the whole bucket for its id, points each
   * waiting record's cached object at it, and returns those records. A fresh empty set is returned
   * when none were waiting, so callers can always iterate the result.
   */
  static Collection<GraphAutoscoutConfig> getAndClearUnloadedBackToPreviousGraphKeysetRefs(GraphKeyset loadedGraphKeyset)
  {
    int loadedGraphKeysetID = loadedGraphKeyset.getID();
    DataAccess dataAccess = loadedGraphKeyset.getDataAccess();
    synchronized (GraphAutoscoutConfig.class)
    {
      if ((dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs == null) || (!dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.containsKey(Integer.valueOf(loadedGraphKeysetID)))) {
        return new LinkedHashSet<>();
      }
      // The bucket is taken out before the loop, so these records are no longer pending once the
      // method returns.
      Set<GraphAutoscoutConfig> refGraphAutoscoutConfigs = dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.remove(Integer.valueOf(loadedGraphKeysetID));
      if (dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs.isEmpty()) {
        dataAccess.s_GraphAutoscoutConfigUnloadedBackToPreviousGraphKeysetRefs = null;
      }
      for (GraphAutoscoutConfig currGraphAutoscoutConfig : refGraphAutoscoutConfigs) {
        currGraphAutoscoutConfig.m_backToPreviousGraphKeyset = loadedGraphKeyset;
      }
      return refGraphAutoscoutConfigs;
    }
  }
  
  /**
   * Root-keyset link: same logic as the previous-keyset link above, with its own fields, flag and
   * pending map.
   */
  public int getBackToRootGraphKeysetWID()
  {
    if (m_backToRootGraphKeyset != null) {
      return m_backToRootGraphKeyset.getID();
    }
    return m_backToRootGraphKeysetWid;
  }
  
  /**
   * Looks up the root keyset, then applies the same flag rule, unlink, pending cleanup and relink
   * order as setBackToPreviousGraphKeysetWID.
   */
  public void setBackToRootGraphKeysetWID(int newValue)
  {
    GraphKeyset newObj = m_dataAccess.findObject(GraphKeyset.class, newValue);
    // As before, only a positive id replacing a negative stored id, with the same object found,
    // leaves the flag untouched.
    if ((newValue <= 0) || (m_backToRootGraphKeysetWid >= 0) || (newObj != m_backToRootGraphKeyset)) {
      m_backToRootGraphKeysetWidModified = checkModified(m_backToRootGraphKeysetWid, newValue, m_backToRootGraphKeysetWidModified);
    }
    if ((m_backToRootGraphKeyset != null) && (m_backToRootGraphKeyset != newObj)) {
      m_backToRootGraphKeyset.removeRefBackToRootGraphAutoscoutConfig(this);
    }
    if (newValue != m_backToRootGraphKeysetWid) {
      removeUnloadedBackToRootGraphKeysetRef(m_backToRootGraphKeysetWid);
    }
    if (newObj != null)
    {
      newObj.addRefBackToRootGraphAutoscoutConfig(this);
      removeUnloadedBackToRootGraphKeysetRef(newValue);
    }
    else
    {
      addUnloadedBackToRootGraphKeysetRef(newValue);
    }
    m_backToRootGraphKeyset = newObj;
    m_backToRootGraphKeysetWid = newValue;
  }
  
  /**
   * Returns only the cached root keyset, or null while it is unloaded.
   */
  public GraphKeyset getBackToRootGraphKeyset()
  {
    if (m_backToRootGraphKeyset != null) {
      return m_backToRootGraphKeyset;
    }
    return null;
  }
  
  /**
   * Null clears the link to id 0. Otherwise this follows the previous-keyset object setter step
   * for step.
   */
  public void setBackToRootGraphKeyset(GraphKeyset newValue)
  {
    int newID = 0;
    if (newValue != null) {
      newID = newValue.getID();
    }
    if ((newID <= 0) || (m_backToRootGraphKeysetWid >= 0) || (newValue != m_backToRootGraphKeyset)) {
      m_backToRootGraphKeysetWidModified = checkModified(m_backToRootGraphKeysetWid, newID, m_backToRootGraphKeysetWidModified);
    }
    if ((m_backToRootGraphKeyset != null) && (m_backToRootGraphKeyset != newValue)) {
      m_backToRootGraphKeyset.removeRefBackToRootGraphAutoscoutConfig(this);
    }
    if (m_backToRootGraphKeysetWid != newID) {
      removeUnloadedBackToRootGraphKeysetRef(m_backToRootGraphKeysetWid);
    }
    m_backToRootGraphKeysetWid = newID;
    if (newValue != null)
    {
      newValue.addRefBackToRootGraphAutoscoutConfig(this);
      removeUnloadedBackToRootGraphKeysetRef(newID);
    }
    else
    {
      addUnloadedBackToRootGraphKeysetRef(newID);
    }
    m_backToRootGraphKeyset = newValue;
  }
  
  /**
   * Parks this primary record under the root keyset id in its own map, separate from the
   * previous-keyset map, so a keyset loading under one link never fills the other.
   */
  void addUnloadedBackToRootGraphKeysetRef(int refGraphKeysetID)
  {
    m_backToRootGraphKeyset = null;
    if (refGraphKeysetID == 0) {
      return;
    }
    if (!isPrimaryObject()) {
      return;
    }
    synchronized (GraphAutoscoutConfig.class)
    {
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs == null) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs = new HashMap<>();
      }
      if (!m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.containsKey(Integer.valueOf(refGraphKeysetID))) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.put(Integer.valueOf(refGraphKeysetID), new LinkedHashSet<>());
      }
      m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.get(Integer.valueOf(refGraphKeysetID)).add(this);
    }
  }
  
  /**
   * Removes this record's pending root entry, pruning the empty bucket and the empty map under the
   * class lock.
   */
  private void removeUnloadedBackToRootGraphKeysetRef(int refGraphKeysetID)
  {
    if (refGraphKeysetID == 0) {
      return;
    }
    if (m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs == null) {
      return;
    }
    synchronized (GraphAutoscoutConfig.class)
    {
      if ((m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs == null) || (!m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.containsKey(Integer.valueOf(refGraphKeysetID)))) {
        return;
      }
      m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.get(Integer.valueOf(refGraphKeysetID)).remove(this);
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.get(Integer.valueOf(refGraphKeysetID)).isEmpty()) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.remove(Integer.valueOf(refGraphKeysetID));
      }
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.isEmpty()) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs = null;
      }
    }
  }
  
  /**
   * Hands the records waiting for this keyset as their root to the caller, after setting their
   * cached root object.
   */
  static Collection<GraphAutoscoutConfig> getAndClearUnloadedBackToRootGraphKeysetRefs(GraphKeyset loadedGraphKeyset)
  {
    int loadedGraphKeysetID = loadedGraphKeyset.getID();
    DataAccess dataAccess = loadedGraphKeyset.getDataAccess();
    synchronized (GraphAutoscoutConfig.class)
    {
      if ((dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs == null) || (!dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.containsKey(Integer.valueOf(loadedGraphKeysetID)))) {
        return new LinkedHashSet<>();
      }
      Set<GraphAutoscoutConfig> refGraphAutoscoutConfigs = dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.remove(Integer.valueOf(loadedGraphKeysetID));
      if (dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs.isEmpty()) {
        dataAccess.s_GraphAutoscoutConfigUnloadedBackToRootGraphKeysetRefs = null;
      }
      for (GraphAutoscoutConfig currGraphAutoscoutConfig : refGraphAutoscoutConfigs) {
        currGraphAutoscoutConfig.m_backToRootGraphKeyset = loadedGraphKeyset;
      }
      return refGraphAutoscoutConfigs;
    }
  }
  
  /**
   * GraphConfig link: the loaded object's id wins over the stored raw id.
   */
  public int getGraphConfigID()
  {
    if (m_graphConfig != null) {
      return m_graphConfig.getID();
    }
    return m_graphConfigId;
  }
  
  /**
   * Same relinking sequence as the keyset setters, but it registers with the GraphConfig reverse
   * set through addRefGraphAutoscoutConfig.
   */
  public void setGraphConfigID(int newValue)
  {
    GraphConfig newObj = m_dataAccess.findObject(GraphConfig.class, newValue);
    // The flag is left untouched only when a positive id replaces a negative stored id that still
    // resolves to the already-linked config.
    if ((newValue <= 0) || (m_graphConfigId >= 0) || (newObj != m_graphConfig)) {
      m_graphConfigIdModified = checkModified(m_graphConfigId, newValue, m_graphConfigIdModified);
    }
    if ((m_graphConfig != null) && (m_graphConfig != newObj)) {
      m_graphConfig.removeRefGraphAutoscoutConfig(this);
    }
    if (newValue != m_graphConfigId) {
      removeUnloadedGraphConfigRef(m_graphConfigId);
    }
    if (newObj != null)
    {
      newObj.addRefGraphAutoscoutConfig(this);
      removeUnloadedGraphConfigRef(newValue);
    }
    else
    {
      addUnloadedGraphConfigRef(newValue);
    }
    m_graphConfig = newObj;
    m_graphConfigId = newValue;
  }
  
  /**
   * Returns the cached config or null; it never triggers a load.
   */
  public GraphConfig getGraphConfig()
  {
    if (m_graphConfig != null) {
      return m_graphConfig;
    }
    return null;
  }
  
  /**
   * Passing null unlinks the config and stores id 0, which addUnloadedGraphConfigRef treats as
   * nothing to wait for.
   */
  public void setGraphConfig(GraphConfig newValue)
  {
    int newID = 0;
    if (newValue != null) {
      newID = newValue.getID();
    }
    if ((newID <= 0) || (m_graphConfigId >= 0) || (newValue != m_graphConfig)) {
      m_graphConfigIdModified = checkModified(m_graphConfigId, newID, m_graphConfigIdModified);
    }
    if ((m_graphConfig != null) && (m_graphConfig != newValue)) {
      m_graphConfig.removeRefGraphAutoscoutConfig(this);
    }
    if (m_graphConfigId != newID) {
      removeUnloadedGraphConfigRef(m_graphConfigId);
    }
    m_graphConfigId = newID;
    if (newValue != null)
    {
      newValue.addRefGraphAutoscoutConfig(this);
      removeUnloadedGraphConfigRef(newID);
    }
    else
    {
      addUnloadedGraphConfigRef(newID);
    }
    m_graphConfig = newValue;
  }
  
  /**
   * Parks a primary record under the GraphConfig id until that config loads; id 0 and copies are
   * ignored after the cache is cleared.
   */
  void addUnloadedGraphConfigRef(int refGraphConfigID)
  {
    m_graphConfig = null;
    if (refGraphConfigID == 0) {
      return;
    }
    if (!isPrimaryObject()) {
      return;
    }
    synchronized (GraphAutoscoutConfig.class)
    {
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs == null) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs = new HashMap<>();
      }
      if (!m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.containsKey(Integer.valueOf(refGraphConfigID))) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.put(Integer.valueOf(refGraphConfigID), new LinkedHashSet<>());
      }
      m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.get(Integer.valueOf(refGraphConfigID)).add(this);
    }
  }
  
  /**
   * Removes this record's pending GraphConfig entry, collapsing the emptied bucket and map to keep
   * the shared state small.
   */
  private void removeUnloadedGraphConfigRef(int refGraphConfigID)
  {
    if (refGraphConfigID == 0) {
      return;
    }
    if (m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs == null) {
      return;
    }
    synchronized (GraphAutoscoutConfig.class)
    {
      if ((m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs == null) || (!m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.containsKey(Integer.valueOf(refGraphConfigID)))) {
        return;
      }
      m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.get(Integer.valueOf(refGraphConfigID)).remove(this);
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.get(Integer.valueOf(refGraphConfigID)).isEmpty()) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.remove(Integer.valueOf(refGraphConfigID));
      }
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.isEmpty()) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs = null;
      }
    }
  }
  
  /**
   * Resolves every record waiting for the loaded config and returns them for the caller to
   * process.
   */
  static Collection<GraphAutoscoutConfig> getAndClearUnloadedGraphConfigRefs(GraphConfig loadedGraphConfig)
  {
    int loadedGraphConfigID = loadedGraphConfig.getID();
    DataAccess dataAccess = loadedGraphConfig.getDataAccess();
    synchronized (GraphAutoscoutConfig.class)
    {
      if ((dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs == null) || (!dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.containsKey(Integer.valueOf(loadedGraphConfigID)))) {
        return new LinkedHashSet<>();
      }
      Set<GraphAutoscoutConfig> refGraphAutoscoutConfigs = dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.remove(Integer.valueOf(loadedGraphConfigID));
      if (dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs.isEmpty()) {
        dataAccess.s_GraphAutoscoutConfigUnloadedGraphConfigRefs = null;
      }
      for (GraphAutoscoutConfig currGraphAutoscoutConfig : refGraphAutoscoutConfigs) {
        currGraphAutoscoutConfig.m_graphConfig = loadedGraphConfig;
      }
      return refGraphAutoscoutConfigs;
    }
  }
  
  /**
   * Graph link: returns the loaded graph's id when it is linked, else the raw id.
   */
  public int getGraphID()
  {
    if (m_graph != null) {
      return m_graph.getID();
    }
    return m_graphId;
  }
  
  /**
   * Relinks the Graph in the same order as the other id setters: modified check, unlink old, clear
   * old pending, link or park new, then store.
   */
  public void setGraphID(int newValue)
  {
    Graph newObj = m_dataAccess.findObject(Graph.class, newValue);
    // Same skip rule: a positive id replacing a negative id, with the object unchanged, keeps the
    // current flag.
    if ((newValue <= 0) || (m_graphId >= 0) || (newObj != m_graph)) {
      m_graphIdModified = checkModified(m_graphId, newValue, m_graphIdModified);
    }
    if ((m_graph != null) && (m_graph != newObj)) {
      m_graph.removeRefGraphAutoscoutConfig(this);
    }
    if (newValue != m_graphId) {
      removeUnloadedGraphRef(m_graphId);
    }
    if (newObj != null)
    {
      newObj.addRefGraphAutoscoutConfig(this);
      removeUnloadedGraphRef(newValue);
    }
    else
    {
      addUnloadedGraphRef(newValue);
    }
    m_graph = newObj;
    m_graphId = newValue;
  }
  
  /**
   * Cached graph only; null while unloaded.
   */
  public Graph getGraph()
  {
    if (m_graph != null) {
      return m_graph;
    }
    return null;
  }
  
  /**
   * Object-based Graph setter; null gives id 0 and leaves nothing pending.
   */
  public void setGraph(Graph newValue)
  {
    int newID = 0;
    if (newValue != null) {
      newID = newValue.getID();
    }
    if ((newID <= 0) || (m_graphId >= 0) || (newValue != m_graph)) {
      m_graphIdModified = checkModified(m_graphId, newID, m_graphIdModified);
    }
    if ((m_graph != null) && (m_graph != newValue)) {
      m_graph.removeRefGraphAutoscoutConfig(this);
    }
    if (m_graphId != newID) {
      removeUnloadedGraphRef(m_graphId);
    }
    m_graphId = newID;
    if (newValue != null)
    {
      newValue.addRefGraphAutoscoutConfig(this);
      removeUnloadedGraphRef(newID);
    }
    else
    {
      addUnloadedGraphRef(newID);
    }
    m_graph = newValue;
  }
  
  /**
   * Records this primary record as waiting for the graph with the given id.
   */
  void addUnloadedGraphRef(int refGraphID)
  {
    m_graph = null;
    if (refGraphID == 0) {
      return;
    }
    if (!isPrimaryObject()) {
      return;
    }
    synchronized (GraphAutoscoutConfig.class)
    {
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs == null) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs = new HashMap<>();
      }
      if (!m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.containsKey(Integer.valueOf(refGraphID))) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.put(Integer.valueOf(refGraphID), new LinkedHashSet<>());
      }
      m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.get(Integer.valueOf(refGraphID)).add(this);
    }
  }
  
  /**
   * Removes the pending Graph entry for the given id, dropping the emptied bucket and map.
   */
  private void removeUnloadedGraphRef(int refGraphID)
  {
    if (refGraphID == 0) {
      return;
    }
    if (m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs == null) {
      return;
    }
    synchronized (GraphAutoscoutConfig.class)
    {
      if ((m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs == null) || (!m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.containsKey(Integer.valueOf(refGraphID)))) {
        return;
      }
      m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.get(Integer.valueOf(refGraphID)).remove(this);
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.get(Integer.valueOf(refGraphID)).isEmpty()) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.remove(Integer.valueOf(refGraphID));
      }
      if (m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.isEmpty()) {
        m_dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs = null;
      }
    }
  }
  
  /**
   * Fills in the loaded graph on each record that waited for it and returns those records.
   */
  static Collection<GraphAutoscoutConfig> getAndClearUnloadedGraphRefs(Graph loadedGraph)
  {
    int loadedGraphID = loadedGraph.getID();
    DataAccess dataAccess = loadedGraph.getDataAccess();
    synchronized (GraphAutoscoutConfig.class)
    {
      if ((dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs == null) || (!dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.containsKey(Integer.valueOf(loadedGraphID)))) {
        return new LinkedHashSet<>();
      }
      Set<GraphAutoscoutConfig> refGraphAutoscoutConfigs = dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.remove(Integer.valueOf(loadedGraphID));
      if (dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs.isEmpty()) {
        dataAccess.s_GraphAutoscoutConfigUnloadedGraphRefs = null;
      }
      for (GraphAutoscoutConfig currGraphAutoscoutConfig : refGraphAutoscoutConfigs) {
        currGraphAutoscoutConfig.m_graph = loadedGraph;
      }
      return refGraphAutoscoutConfigs;
    }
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
   * While no real id has been assigned (0), the temporary id stands in, so lookups and equals work
   * before one arrives.
   */
  public int getID()
  {
    if (m_id == 0) {
      return getObjectTempID();
    }
    return m_id;
  }
  
  /**
   * Tracking is dropped before the id changes and restored after it. It is kept only when the same
   * positive id is set again, so the tracker never keeps this record under a stale id.
   */
  public void setID(int newValue)
  {
    if (m_id <= 0 || m_id != newValue) {
      unTrackObject();
    }
    // The flag check is skipped only when a positive id arrives for a record whose temp id is
    // negative and whose current id is not positive, that is, the first real id for a locally
    // created record.
    if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    m_id = newValue;
    // Once a positive id exists, the latch counts down, releasing anything waiting on
    // m_objectIDLatch.
    if (m_id > 0) {
      m_objectIDLatch.countDown();
    }
    trackObject();
  }
  
  public boolean getIsActive()
  {
    return m_isActive;
  }
  
  /**
   * The active flag has no link to maintain, so only the flag and the value are updated.
   */
  public void setIsActive(boolean newValue)
  {
    m_isActiveModified = checkModified(m_isActive, newValue, m_isActiveModified);
    m_isActive = newValue;
  }
  
  /**
   * Conditions that point at this record. The field is null when empty, and every access is
   * guarded by this record's monitor.
   */
  private Collection<GraphAutoscoutCondition> m_reverseGraphAutoscoutConditionCache = null;
  
  /**
   * Copies the cache under the lock and returns an array in insertion order, or an empty array
   * when the cache is null. Later changes to the cache do not alter the returned array.
   */
  public GraphAutoscoutCondition[] getGraphAutoscoutConditions()
  {
    Set<GraphAutoscoutCondition> returnObjects = new LinkedHashSet<>();
    if (m_reverseGraphAutoscoutConditionCache != null) {
      synchronized (this)
      {
        if (m_reverseGraphAutoscoutConditionCache != null) {
          returnObjects.addAll(m_reverseGraphAutoscoutConditionCache);
        }
      }
    }
    return returnObjects.toArray(new GraphAutoscoutCondition[0]);
  }
  
  /**
   * Null and non-primary conditions are ignored, so only primary records are ever listed.
   */
  public void addRefGraphAutoscoutCondition(GraphAutoscoutCondition addObj)
  {
    if (addObj == null) {
      return;
    }
    if (!addObj.isPrimaryObject()) {
      return;
    }
    if (m_reverseGraphAutoscoutConditionCache == null) {
      synchronized (this)
      {
        if (m_reverseGraphAutoscoutConditionCache == null) {
          m_reverseGraphAutoscoutConditionCache = new LinkedHashSet<>();
        }
      }
    }
    // The null check is repeated inside the second lock because removeRefGraphAutoscoutCondition
    // can set the cache to null between the two synchronized blocks.
    synchronized (this)
    {
      if (m_reverseGraphAutoscoutConditionCache == null) {
        m_reverseGraphAutoscoutConditionCache = new LinkedHashSet<>();
      }
      m_reverseGraphAutoscoutConditionCache.add(addObj);
    }
  }
  
  /**
   * Removes the condition and sets the cache to null once it is empty, so the getter then returns
   * an empty array.
   */
  void removeRefGraphAutoscoutCondition(GraphAutoscoutCondition removeObj)
  {
    if (removeObj == null) {
      return;
    }
    if (m_reverseGraphAutoscoutConditionCache != null) {
      synchronized (this)
      {
        if (m_reverseGraphAutoscoutConditionCache != null)
        {
          m_reverseGraphAutoscoutConditionCache.remove(removeObj);
          if (m_reverseGraphAutoscoutConditionCache.isEmpty()) {
            m_reverseGraphAutoscoutConditionCache = null;
          }
        }
      }
    }
  }
  
  public void setUIDisplay(String uiDisplay)
  {
    m_uiDisplay = uiDisplay;
  }
  
  /**
   * Shows the display text when one has been set, otherwise the fixed placeholder.
   */
  public String toString()
  {
    if (m_uiDisplay != null) {
      return m_uiDisplay;
    }
    return "<unnamed>";
  }
  
  /**
   * Links this primary record into the graph of loaded objects. It first adopts the conditions
   * parked while it was absent, then for each of the four links uses the cached object or looks it
   * up by raw id. Each found target gets this record in its reverse set; an unfound one gets this
   * record parked under its id.
   */
  public void trackReferences()
  {
    if (!isPrimaryObject()) {
      return;
    }
    // Conditions that were waiting for this record's id are taken from the pending map and added
    // to the reverse cache.
    for (GraphAutoscoutCondition refGraphAutoscoutCondition : GraphAutoscoutCondition.getAndClearUnloadedGraphAutoscoutConfigRefs(this)) {
      addRefGraphAutoscoutCondition(refGraphAutoscoutCondition);
    }
    if (m_backToPreviousGraphKeyset == null) {
      m_backToPreviousGraphKeyset = m_dataAccess.findObject(GraphKeyset.class, m_backToPreviousGraphKeysetWid);
    }
    if (m_backToPreviousGraphKeyset != null) {
      m_backToPreviousGraphKeyset.addRefBackToPreviousGraphAutoscoutConfig(this);
    } else {
      addUnloadedBackToPreviousGraphKeysetRef(m_backToPreviousGraphKeysetWid);
    }
    if (m_backToRootGraphKeyset == null) {
      m_backToRootGraphKeyset = m_dataAccess.findObject(GraphKeyset.class, m_backToRootGraphKeysetWid);
    }
    if (m_backToRootGraphKeyset != null) {
      m_backToRootGraphKeyset.addRefBackToRootGraphAutoscoutConfig(this);
    } else {
      addUnloadedBackToRootGraphKeysetRef(m_backToRootGraphKeysetWid);
    }
    if (m_graphConfig == null) {
      m_graphConfig = m_dataAccess.findObject(GraphConfig.class, m_graphConfigId);
    }
    if (m_graphConfig != null) {
      m_graphConfig.addRefGraphAutoscoutConfig(this);
    } else {
      addUnloadedGraphConfigRef(m_graphConfigId);
    }
    if (m_graph == null) {
      m_graph = m_dataAccess.findObject(Graph.class, m_graphId);
    }
    if (m_graph != null) {
      m_graph.addRefGraphAutoscoutConfig(this);
    } else {
      addUnloadedGraphRef(m_graphId);
    }
  }
  
  /**
   * Reverses trackReferences for a primary record. The condition cache is detached under the lock
   * and emptied.
   */
  public void untrackReferences(boolean unloadingObject)
  {
    if (!isPrimaryObject()) {
      return;
    }
    Collection<GraphAutoscoutCondition> reverseGraphAutoscoutConditionCache = new LinkedHashSet<>();
    synchronized (this)
    {
      if (m_reverseGraphAutoscoutConditionCache != null)
      {
        reverseGraphAutoscoutConditionCache = m_reverseGraphAutoscoutConditionCache;
        m_reverseGraphAutoscoutConditionCache = null;
      }
    }
    // Only when the record is being unloaded are its conditions parked again under this record's
    // id, so trackReferences can relink them after a reload.
    if (unloadingObject) {
      for (GraphAutoscoutCondition reverseGraphAutoscoutCondition : reverseGraphAutoscoutConditionCache) {
        reverseGraphAutoscoutCondition.addUnloadedGraphAutoscoutConfigRef(getID());
      }
    }
    // Each link is removed both from the loaded target's reverse set and from the pending map,
    // because a link may be in either place.
    if (m_backToPreviousGraphKeyset != null)
    {
      m_backToPreviousGraphKeyset.removeRefBackToPreviousGraphAutoscoutConfig(this);
      m_backToPreviousGraphKeyset = null;
    }
    removeUnloadedBackToPreviousGraphKeysetRef(m_backToPreviousGraphKeysetWid);
    if (m_backToRootGraphKeyset != null)
    {
      m_backToRootGraphKeyset.removeRefBackToRootGraphAutoscoutConfig(this);
      m_backToRootGraphKeyset = null;
    }
    removeUnloadedBackToRootGraphKeysetRef(m_backToRootGraphKeysetWid);
    if (m_graphConfig != null)
    {
      m_graphConfig.removeRefGraphAutoscoutConfig(this);
      m_graphConfig = null;
    }
    removeUnloadedGraphConfigRef(m_graphConfigId);
    if (m_graph != null)
    {
      m_graph.removeRefGraphAutoscoutConfig(this);
      m_graph = null;
    }
    removeUnloadedGraphRef(m_graphId);
  }
  
  /**
   * Deletes each condition in the reverse cache that is not already deleted. The loop runs over a
   * copied array, so changes to the cache during a delete do not disturb it.
   */
  protected void deleteCascade()
  {
    GraphAutoscoutCondition[] m_graphAutoscoutConfigGraphAutoscoutConditionList = getGraphAutoscoutConditions();
    for (int index = 0; index < m_graphAutoscoutConfigGraphAutoscoutConditionList.length; index++) {
      if (!m_graphAutoscoutConfigGraphAutoscoutConditionList[index].isDeletedObject()) {
        m_graphAutoscoutConfigGraphAutoscoutConditionList[index].delete();
      }
    }
  }
  
  /**
   * Delegates to matchObjectID with the given number.
   */
  public boolean equals(int uniqueID)
  {
    if (matchObjectID(uniqueID)) {
      return true;
    }
    return false;
  }
  
  /**
   * Another record matches if this record's id matches either its current id or its temporary id,
   * so a copy known only by its temp id still compares equal after the real id arrives.
   */
  public boolean equals(Object thatObject)
  {
    if (this == thatObject) {
      return true;
    }
    if (!(thatObject instanceof GraphAutoscoutConfig)) {
      return false;
    }
    GraphAutoscoutConfig aObject = (GraphAutoscoutConfig)thatObject;
    if ((matchObjectID(aObject.getID())) || (matchObjectID(aObject.getObjectTempID()))) {
      return true;
    }
    return false;
  }
  
  /**
   * The hash is the same constant for every record, which keeps it consistent with equals even as
   * ids change from temporary to permanent.
   */
  public int hashCode()
  {
    return 0;
  }
  
  /**
   * Applies the change when an object of objectType has its temporary id replaced by objectNewID.
   * Each link holding that temp id for a matching type goes through its setter so relinking
   * happens, and this record's own id is replaced when the temp id and class match. It returns
   * true if anything changed, and objectNewID must parse as an int.
   */
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
  {
    boolean updatedObjectID = false;
    // Both keyset links are checked independently, because one keyset can be both the previous and
    // the root target.
    if ((objectType.equals(GraphKeyset.class)) && (m_backToPreviousGraphKeysetWid == objectTempID))
    {
      setBackToPreviousGraphKeysetWID(Integer.valueOf(objectNewID).intValue());
      updatedObjectID = true;
    }
    if ((objectType.equals(GraphKeyset.class)) && (m_backToRootGraphKeysetWid == objectTempID))
    {
      setBackToRootGraphKeysetWID(Integer.valueOf(objectNewID).intValue());
      updatedObjectID = true;
    }
    if ((objectType.equals(GraphConfig.class)) && (m_graphConfigId == objectTempID))
    {
      setGraphConfigID(Integer.valueOf(objectNewID).intValue());
      updatedObjectID = true;
    }
    if ((objectType.equals(Graph.class)) && (m_graphId == objectTempID))
    {
      setGraphID(Integer.valueOf(objectNewID).intValue());
      updatedObjectID = true;
    }
    if ((m_objectTempID == objectTempID) && (objectType.equals(getClass())))
    {
      setID(Integer.valueOf(objectNewID).intValue());
      updatedObjectID = true;
    }
    // The before-changed snapshot, if present, gets the same id change and then its links are
    // removed with false, so its conditions are not parked.
    DataObject beforeChangedClone = m_beforeChangedClone;
    if (beforeChangedClone != null)
    {
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }
    return updatedObjectID;
  }
  
  /**
   * The copy is bound to this record's primary and takes all values and flags, including ids.
   */
  public DataObject cloneDataObject()
  {
    GraphAutoscoutConfig cloneObj = new GraphAutoscoutConfig((GraphAutoscoutConfig)m_primaryObject);
    cloneObj.fromGraphAutoscoutConfig(this, true);
    return cloneObj;
  }
  
  public void fromDataObject(DataObject importObj)
  {
    fromGraphAutoscoutConfig((GraphAutoscoutConfig)importObj, true);
  }
  
  /**
   * Each link goes through its setter so reverse sets and pending maps stay correct, and then the
   * source's modified flag overwrites whatever the setter computed.
   */
  public void fromGraphAutoscoutConfig(GraphAutoscoutConfig importObj, boolean copyIDs)
  {
    setBackToPreviousGraphKeysetWID(importObj.getBackToPreviousGraphKeysetWID());
    m_backToPreviousGraphKeysetWidModified = importObj.m_backToPreviousGraphKeysetWidModified;
    setBackToRootGraphKeysetWID(importObj.getBackToRootGraphKeysetWID());
    m_backToRootGraphKeysetWidModified = importObj.m_backToRootGraphKeysetWidModified;
    setGraphConfigID(importObj.getGraphConfigID());
    m_graphConfigIdModified = importObj.m_graphConfigIdModified;
    setGraphID(importObj.getGraphID());
    m_graphIdModified = importObj.m_graphIdModified;
    // When ids are copied, the temp id is taken directly, but the real id only when it is
    // positive, so a source with no real id leaves this record's id alone.
    if (copyIDs)
    {
      m_objectTempID = importObj.m_objectTempID;
      if (importObj.getID() > 0) {
        setID(importObj.getID());
      }
      m_idModified = importObj.m_idModified;
    }
    setIsActive(importObj.getIsActive());
    m_isActiveModified = importObj.m_isActiveModified;
    // Copying from any record other than this one's primary marks every field modified, so the
    // whole record is exported.
    if (importObj != m_primaryObject) {
      markAllModifiedFlags();
    }
  }
  
  /**
   * Applies a received record. m_newObject is true only during the first receipt. The id is
   * applied only when positive, and each other field only when the message contains it, so absent
   * fields keep their values.
   */
  public void fromNetObject(NetObject importObj)
  {
    if (!m_hasBeenReceived) {
      m_newObject = true;
    }
    if (importObj.getInt("ID") > 0) {
      setID(importObj.getInt("ID"));
    }
    if (importObj.contains("BackToPreviousGraphKeysetWID")) {
      setBackToPreviousGraphKeysetWID(importObj.getInt("BackToPreviousGraphKeysetWID"));
    }
    if (importObj.contains("BackToRootGraphKeysetWID")) {
      setBackToRootGraphKeysetWID(importObj.getInt("BackToRootGraphKeysetWID"));
    }
    if (importObj.contains("GraphConfigID")) {
      setGraphConfigID(importObj.getInt("GraphConfigID"));
    }
    if (importObj.contains("GraphID")) {
      setGraphID(importObj.getInt("GraphID"));
    }
    if (importObj.contains("IsActive")) {
      setIsActive(importObj.getBool("IsActive"));
    }
    // Links are tracked only after every id is in place. Afterwards the record counts as received
    // and no longer new.
    trackReferences();
    m_newObject = false;
    m_hasBeenReceived = true;
  }
  
  /**
   * Writes only the fields whose flag is set and leaves the flags unchanged. A changed id is sent
   * together with the temp id so the other side can match the two.
   */
  public void toNetObject(NetObject exportObj)
  {
    if (m_backToPreviousGraphKeysetWidModified) {
      exportObj.putInt("BackToPreviousGraphKeysetWID", m_backToPreviousGraphKeysetWid);
    }
    if (m_backToRootGraphKeysetWidModified) {
      exportObj.putInt("BackToRootGraphKeysetWID", m_backToRootGraphKeysetWid);
    }
    if (m_graphConfigIdModified) {
      exportObj.putInt("GraphConfigID", m_graphConfigId);
    }
    if (m_graphIdModified) {
      exportObj.putInt("GraphID", m_graphId);
    }
    if (m_idModified)
    {
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }
    if (m_isActiveModified) {
      exportObj.putBool("IsActive", m_isActive);
    }
  }
}
