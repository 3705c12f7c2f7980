/*
 * Holds one sound record tied to a graph media frame and a graph, tracking which fields changed so
 * that only those are sent over the network. Each link is kept both as an integer ID and, when
 * that object is loaded, as a direct reference that registers this sound with it. When the target
 * is not loaded yet, the sound is parked in a per-DataAccess map keyed by the target's ID. The
 * target's load code drains that map through the static getAndClear methods. fromNetObject and
 * fromGraphMediaSound fill fields through the setters, and toNetObject writes back only the fields
 * whose modified flag is set.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A data object whose key is an integer, with checksum, file path, two foreign-key links and its
 * own ID.
 */
public class GraphMediaSound extends DataObject {

  public GraphMediaSound(DataAccess dataAccess, boolean newClientObject) {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  public GraphMediaSound(DataAccess dataAccess, DataCollection parentCollection,
                         boolean newClientObject) {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  public GraphMediaSound(GraphMediaSound primaryObject) {
    super(primaryObject);
  }

  /**
   * Acts only on the first change to an existing primary object; new objects, copies and objects
   * already marked modified skip the parent call.
   */
  @Override
  protected void markModified(DataTransaction joinTransaction) {
    if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
      super.markModified(joinTransaction);
      if (!isReceivedObject()) {
      }
    }
  }

  protected String m_uiDisplay = null;
  
  private long m_checksum = 0;
  private boolean m_checksumModified;
  
  private String m_filePath = null;
  private boolean m_filePathModified;
  
  private int m_graphMediaFrameId = 0;
  private boolean m_graphMediaFrameIdModified;
  
  private GraphMediaFrame m_graphMediaFrame = null;
  
  private int m_graphWid = 0;
  private boolean m_graphWidModified;
  
  private Graph m_graph = null;
	
  private int m_id = 0;
  private boolean m_idModified;
	

  /**
   * Every field is then exported by toNetObject, as happens when a non-primary object is imported
   * in fromGraphMediaSound.
   */
  @Override
  protected void markAllModifiedFlags() {
    m_checksumModified = true;
    m_filePathModified = true;
    m_graphMediaFrameIdModified = true;
    m_graphWidModified = true;
    m_idModified = true;
  }

  @Override
  protected void clearModifiedFlags() {
    m_checksumModified = false;
    m_filePathModified = false;
    m_graphMediaFrameIdModified = false;
    m_graphWidModified = false;
    m_idModified = false;
  }

  @Override
  public String getIDString() {
    return String.valueOf(getID());
  }

  @Override
  public void setIDString(String newID) {
    // Integer.valueOf throws NumberFormatException on text that is not a whole number, before any
    // state changes.
    setID(Integer.valueOf(newID));
  }

  public long getChecksum() {
    return m_checksum;
  }

  public void setChecksum(long newValue) {
    m_checksumModified = checkModified(m_checksum, newValue, m_checksumModified);
    m_checksum = newValue;
  }

  
  public String getFilePath() {
    return m_filePath;
  }

  public void setFilePath(String newValue) {
    m_filePathModified = checkModified(m_filePath, newValue, m_filePathModified);
    m_filePath = newValue;
  }

  /**
   * Prefers the loaded frame's own ID, so a frame whose temporary ID was replaced reports the new
   * value even before m_graphMediaFrameId is updated.
   */
  public int getGraphMediaFrameID() {
    if (m_graphMediaFrame != null) {
      return m_graphMediaFrame.getID();
    } else {
      return m_graphMediaFrameId;
    }
  }

  /**
   * Looks up the frame first, so newObj is null when that ID is not loaded, including 0 or a
   * negative temporary ID that has not been assigned.
   */
  public void setGraphMediaFrameID(int newValue) {
    GraphMediaFrame newObj = m_dataAccess.findObject(GraphMediaFrame.class, newValue);
    // The modified flag is recomputed through checkModified except when the new ID is positive,
    // the stored ID is negative and the loaded object is unchanged.
    if (newValue <= 0 || m_graphMediaFrameId >= 0 || newObj != m_graphMediaFrame) {
      m_graphMediaFrameIdModified = checkModified(m_graphMediaFrameId, newValue, m_graphMediaFrameIdModified);
    }
    // Detaches from the old frame before attaching, so the sound is never listed on two frames.
    if (m_graphMediaFrame != null && m_graphMediaFrame != newObj) {
      m_graphMediaFrame.removeRefGraphMediaSound(this);
    }
    // Drops any pending entry under the old ID; the new ID is then either attached directly or
    // parked until that frame loads.
    if (newValue != m_graphMediaFrameId) {
      removeUnloadedGraphMediaFrameRef(m_graphMediaFrameId);
    }
    if (newObj != null) {
      newObj.addRefGraphMediaSound(this);
      removeUnloadedGraphMediaFrameRef(newValue);
    } else {
      addUnloadedGraphMediaFrameRef(newValue);
    }
    m_graphMediaFrame = newObj;
    m_graphMediaFrameId = newValue;
  }

  public GraphMediaFrame getGraphMediaFrame() {
    if (m_graphMediaFrame != null) {
      return m_graphMediaFrame;
    } else {
      return null;
    }
  }

  /**
   * Same steps as setGraphMediaFrameID, but takes the object directly; null maps to ID 0, which
   * addUnloadedGraphMediaFrameRef ignores, leaving the sound with no frame.
   */
  public void setGraphMediaFrame(GraphMediaFrame newValue) {
    int newID = (newValue != null) ? newValue.getID() : 0;
    if (newID <= 0 || m_graphMediaFrameId >= 0 || newValue != m_graphMediaFrame) {
      m_graphMediaFrameIdModified = checkModified(m_graphMediaFrameId, newID, m_graphMediaFrameIdModified);
    }
    if (m_graphMediaFrame != null && m_graphMediaFrame != newValue) {
      m_graphMediaFrame.removeRefGraphMediaSound(this);
    }
    if (m_graphMediaFrameId != newID) {
      removeUnloadedGraphMediaFrameRef(m_graphMediaFrameId);
    }
    m_graphMediaFrameId = newID;
    if (newValue != null) {
      newValue.addRefGraphMediaSound(this);
      removeUnloadedGraphMediaFrameRef(newID);
    } else {
      addUnloadedGraphMediaFrameRef(newID);
    }
    m_graphMediaFrame = newValue;
  }
  /**
   * Clears the direct link even when returning early for ID 0 or a non-primary object, so only
   * primary objects wait in the shared map.
   */
  void addUnloadedGraphMediaFrameRef(int refGraphMediaFrameID) {
    m_graphMediaFrame = null;
    if (refGraphMediaFrameID == 0 || !isPrimaryObject()) {
      return;
    }
    // The lock is the class object, so it is shared by every DataAccess instance, not just this
    // one.
    synchronized(GraphMediaSound.class) {
      if (m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs == null) {
        m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs = new HashMap<Integer, Set<GraphMediaSound>>();
      }
      // A LinkedHashSet per frame ID keeps sounds in insertion order and ignores a repeated add of
      // the same sound.
      if (!m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.containsKey(refGraphMediaFrameID)) {
        m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.put(refGraphMediaFrameID, new LinkedHashSet<GraphMediaSound>());
      }
      m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.get(refGraphMediaFrameID).add(this);
    }
  }
  private void removeUnloadedGraphMediaFrameRef(int refGraphMediaFrameID) {
    if (refGraphMediaFrameID == 0) {
      return;
    }
    // Unlocked early exit when nothing is pending; the same check is repeated under the lock
    // because another thread may null the map in between.
    if (m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs == null) {
      return;
    }
    synchronized(GraphMediaSound.class) {
      if (m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs != null &&
          m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.containsKey(refGraphMediaFrameID)) {
        m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.get(refGraphMediaFrameID).remove(this);
        // Empty sets, and then the whole map, are removed so that a null map always means nothing
        // is waiting.
        if (m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.get(refGraphMediaFrameID).isEmpty()) {
          m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.remove(refGraphMediaFrameID);
        }
        if (m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.isEmpty()) {
          m_dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs = null;
        }
      }
    }
  }
  /**
   * Called with a frame that has just loaded; removes its waiting set, points each sound at the
   * frame and returns the set, or a new empty set if none were waiting. For example, sounds A and
   * B parked under ID 7 are both linked and returned when frame 7 loads, and key 7 is gone
   * afterwards.
   */
  static Collection<GraphMediaSound> getAndClearUnloadedGraphMediaFrameRefs(GraphMediaFrame loadedGraphMediaFrame) {
    int loadedGraphMediaFrameID = loadedGraphMediaFrame.getID();
    DataAccess dataAccess = loadedGraphMediaFrame.getDataAccess();
    synchronized(GraphMediaSound.class) {
      if (dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs == null ||
          !dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.containsKey(loadedGraphMediaFrameID)) {
        return new LinkedHashSet<GraphMediaSound>();
      }
      Set<GraphMediaSound> refGraphMediaSounds = dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.remove(loadedGraphMediaFrameID);
      if (dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs.isEmpty()) {
        dataAccess.s_GraphMediaSoundUnloadedGraphMediaFrameRefs = null;
      }
      // Only the direct field is set here; registering each sound on the frame is left to whoever
      // receives the returned collection.
      for (GraphMediaSound currGraphMediaSound : refGraphMediaSounds) {
        currGraphMediaSound.m_graphMediaFrame = loadedGraphMediaFrame;
      }
      return refGraphMediaSounds;
    }
  }

  /**
   * Mirrors getGraphMediaFrameID for the graph link.
   */
  public int getGraphWID() {
    if (m_graph != null) {
      return m_graph.getID();
    } else {
      return m_graphWid;
    }
  }

  /**
   * Mirrors setGraphMediaFrameID for the graph link, using the graph pending map.
   */
  public void setGraphWID(int newValue) {
    Graph newObj = m_dataAccess.findObject(Graph.class, newValue);
    if (newValue <= 0 || m_graphWid >= 0 || newObj != m_graph) {
      m_graphWidModified = checkModified(m_graphWid, newValue, m_graphWidModified);
    }
    if (m_graph != null && m_graph != newObj) {
      m_graph.removeRefGraphMediaSound(this);
    }
    if (newValue != m_graphWid) {
      removeUnloadedGraphRef(m_graphWid);
    }
    if (newObj != null) {
      newObj.addRefGraphMediaSound(this);
      removeUnloadedGraphRef(newValue);
    } else {
      addUnloadedGraphRef(newValue);
    }
    m_graph = newObj;
    m_graphWid = newValue;
  }

  public Graph getGraph() {
    if (m_graph != null) {
      return m_graph;
    } else {
      return null;
    }
  }

  /**
   * Mirrors setGraphMediaFrame; a null graph stores ID 0 and parks nothing.
   */
  public void setGraph(Graph newValue) {
    int newID = (newValue != null) ? newValue.getID() : 0;
    if (newID <= 0 || m_graphWid >= 0 || newValue != m_graph) {
      m_graphWidModified = checkModified(m_graphWid, newID, m_graphWidModified);
    }
    if (m_graph != null && m_graph != newValue) {
      m_graph.removeRefGraphMediaSound(this);
    }
    if (m_graphWid != newID) {
      removeUnloadedGraphRef(m_graphWid);
    }
    m_graphWid = newID;
    if (newValue != null) {
      newValue.addRefGraphMediaSound(this);
      removeUnloadedGraphRef(newID);
    } else {
      addUnloadedGraphRef(newID);
    }
    m_graph = newValue;
  }
  /**
   * Same parking rule as addUnloadedGraphMediaFrameRef, in the separate map for graph links.
   */
  void addUnloadedGraphRef(int refGraphID) {
    m_graph = null;
    if (refGraphID == 0 || !isPrimaryObject()) {
      return;
    }
    synchronized(GraphMediaSound.class) {
      if (m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs == null) {
        m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs = new HashMap<Integer, Set<GraphMediaSound>>();
      }
      if (!m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs.containsKey(refGraphID)) {
        m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<GraphMediaSound>());
      }
      m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs.get(refGraphID).add(this);
    }
  }
  private void removeUnloadedGraphRef(int refGraphID) {
    if (refGraphID == 0) {
      return;
    }
    if (m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs == null) {
      return;
    }
    synchronized(GraphMediaSound.class) {
      if (m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs != null &&
          m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs.containsKey(refGraphID)) {
        m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs.get(refGraphID).remove(this);
        if (m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs.get(refGraphID).isEmpty()) {
          m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs.remove(refGraphID);
        }
        if (m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs.isEmpty()) {
          m_dataAccess.s_GraphMediaSoundUnloadedGraphRefs = null;
        }
      }
    }
  }
  /**
   * Graph counterpart of getAndClearUnloadedGraphMediaFrameRefs.
   */
  static Collection<GraphMediaSound> getAndClearUnloadedGraphRefs(Graph loadedGraph) {
    int loadedGraphID = loadedGraph.getID();
    DataAccess dataAccess = loadedGraph.getDataAccess();
    synchronized(GraphMediaSound.class) {
      if (dataAccess.s_GraphMediaSoundUnloadedGraphRefs == null ||
          !dataAccess.s_GraphMediaSoundUnloadedGraphRefs.containsKey(loadedGraphID)) {
        return new LinkedHashSet<GraphMediaSound>();
      }
      Set<GraphMediaSound> refGraphMediaSounds = dataAccess.s_GraphMediaSoundUnloadedGraphRefs.remove(loadedGraphID);
      if (dataAccess.s_GraphMediaSoundUnloadedGraphRefs.isEmpty()) {
        dataAccess.s_GraphMediaSoundUnloadedGraphRefs = null;
      }
      for (GraphMediaSound currGraphMediaSound : refGraphMediaSounds) {
        currGraphMediaSound.m_graph = loadedGraph;
      }
      return refGraphMediaSounds;
    }
  }

  @Override
  public int getObjectID() {
    return getID();
  }

  @Override
  public void setObjectID(int id) {
    setID(id);
  }

  /**
   * An ID of 0 means no server ID yet, so the temporary ID stands in.
   */
  public int getID() {
    if (m_id == 0) {
      return getObjectTempID();
    } else {
      return m_id;
    }
  }

  public void setID(int newValue) {
    // The object is untracked under its old key before the ID changes and tracked again
    // afterwards, so lookups by ID stay consistent.
    if (m_id <= 0 || m_id != newValue) {
      unTrackObject();
    }
    if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    m_id = newValue;
    // Counting down the latch releases any thread waiting for a real positive ID.
    if (m_id > 0) {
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
      return m_uiDisplay;
    } else {
      return "<unnamed>";
    }
  }

  /**
   * Resolves each stored ID to a loaded object when possible; otherwise the sound waits in the
   * pending map so the link is filled in when that object loads.
   */
  @Override
  public void trackReferences() {
    if (!isPrimaryObject()) {
      return;
    }
    if (m_graphMediaFrame == null) {
      m_graphMediaFrame = m_dataAccess.findObject(GraphMediaFrame.class, m_graphMediaFrameId);
    }
    if (m_graphMediaFrame != null) {
      m_graphMediaFrame.addRefGraphMediaSound(this);
    } else {
      addUnloadedGraphMediaFrameRef(m_graphMediaFrameId);
    }
    if (m_graph == null) {
      m_graph = m_dataAccess.findObject(Graph.class, m_graphWid);
    }
    if (m_graph != null) {
      m_graph.addRefGraphMediaSound(this);
    } else {
      addUnloadedGraphRef(m_graphWid);
    }
  }

  /**
   * Removes both the direct registrations and any pending entries, so an unloaded sound is not
   * kept alive by either map.
   */
  @Override
  public void untrackReferences(boolean unloadingObject) {
    if (!isPrimaryObject()) {
      return;
    }
    if (m_graphMediaFrame != null) {
      m_graphMediaFrame.removeRefGraphMediaSound(this);
      m_graphMediaFrame = null;
    }
    removeUnloadedGraphMediaFrameRef(m_graphMediaFrameId);
    if (m_graph != null) {
      m_graph.removeRefGraphMediaSound(this);
      m_graph = null;
    }
    removeUnloadedGraphRef(m_graphWid);
  }

  @Override
  protected void deleteCascade() {
  }

  @Override
  public boolean equals(int uniqueID) {
    if (matchObjectID(uniqueID)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Matches when either the other object's ID or its temporary ID matches this object, so a copy
   * still equals the original after a temporary ID is replaced.
   */
  @Override
  public boolean equals(Object thatObject) {
    if (this == thatObject) return true;
    if (!(thatObject instanceof GraphMediaSound)) return false;
    GraphMediaSound aObject = (GraphMediaSound) thatObject;
    if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
    return true;
  }

  /**
   * A constant hash stays consistent with equals even though the ID used for matching can change
   * from temporary to real.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Replaces a temporary ID wherever it appears: in either link or in this object's own ID. For
   * example, with GraphMediaFrame.class, temp ID -5 and "42", a sound whose frame ID is -5 is
   * re-pointed through setGraphMediaFrameID(42).
   */
  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
    boolean updatedObjectID = false;
    if (objectType.equals(GraphMediaFrame.class) && m_graphMediaFrameId == objectTempID) {
      setGraphMediaFrameID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    if (objectType.equals(Graph.class) && m_graphWid == objectTempID) {
      setGraphWID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
      setID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    // The before-change snapshot gets the same replacement and then drops its references, so it
    // does not stay registered on the frame or graph.
    DataObject beforeChangedClone = m_beforeChangedClone;
    if (beforeChangedClone != null) {
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }
    return updatedObjectID;
  }

  @Override
  public DataObject cloneDataObject() {
    // The clone is built from the primary object and then takes this object's values and IDs.
    GraphMediaSound cloneObj = new GraphMediaSound((GraphMediaSound) m_primaryObject);
    cloneObj.fromGraphMediaSound(this, true);
    return cloneObj;
  }

  @Override
  public void fromDataObject(DataObject importObj) {
    fromGraphMediaSound((GraphMediaSound) importObj, true);
  }

  /**
   * Setters run first to keep links and pending maps right, then each modified flag is copied from
   * the source so its pending changes carry over.
   */
  public void fromGraphMediaSound(GraphMediaSound importObj, boolean copyIDs) {
    setChecksum(importObj.getChecksum());
    m_checksumModified = importObj.m_checksumModified;
    setFilePath(importObj.getFilePath());
    m_filePathModified = importObj.m_filePathModified;
    setGraphMediaFrameID(importObj.getGraphMediaFrameID());
    m_graphMediaFrameIdModified = importObj.m_graphMediaFrameIdModified;
    setGraphWID(importObj.getGraphWID());
    m_graphWidModified = importObj.m_graphWidModified;
    if (copyIDs) {
      m_objectTempID = importObj.m_objectTempID;
      // A zero or negative source ID is not copied, so the temporary ID copied just above keeps
      // the identity.
      if (importObj.getID() > 0) {
        setID(importObj.getID());
      }
      m_idModified = importObj.m_idModified;
    }
    // Importing from anything other than the primary marks all fields modified so the full state
    // is exported.
    if (importObj != m_primaryObject) {
      markAllModifiedFlags();
    }
  }

  @Override
  public void fromNetObject(NetObject importObj) {
    // While the first copy from the network is applied, the object counts as new, which keeps
    // markModified from running.
    if (!m_hasBeenReceived) {
      m_newObject = true;
    }
    // Only fields present in the message are applied; an ID of 0 or less is ignored.
    if (importObj.getInt("ID") > 0) {
      setID(importObj.getInt("ID"));
    }
    if (importObj.contains("Checksum")) {
      setChecksum(importObj.getLong("Checksum"));
    }
    if (importObj.contains("FilePath")) {
      setFilePath(importObj.getString("FilePath"));
    }
    if (importObj.contains("GraphMediaFrameID")) {
      setGraphMediaFrameID(importObj.getInt("GraphMediaFrameID"));
    }
    if (importObj.contains("GraphWID")) {
      setGraphWID(importObj.getInt("GraphWID"));
    }
    // References are resolved only after both link IDs are set, so each is looked up once with its
    // final value.
    trackReferences();
    m_newObject = false;
    m_hasBeenReceived = true;
  }

  @Override
  public void toNetObject(NetObject exportObj) {
    if (m_checksumModified) {
      exportObj.putLong("Checksum", m_checksum);
    }
    if (m_filePathModified) {
      exportObj.putString("FilePath", m_filePath);
    }
    if (m_graphMediaFrameIdModified) {
      exportObj.putInt("GraphMediaFrameID", m_graphMediaFrameId);
    }
    if (m_graphWidModified) {
      exportObj.putInt("GraphWID", m_graphWid);
    }
    // An ID change sends both the temporary and the real ID so the receiver can match one to the
    // other.
    if (m_idModified) {
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }
  }
}
