/*
 * Holds a data object for a video file path linked to a GraphMedia and a Graph by integer IDs,
 * with one changed-flag per field so that only edited fields are sent by toNetObject. Each link is
 * kept two ways: the numeric ID, plus a cached object found through DataAccess.findObject. When
 * that object is not loaded, the video is parked in a map on DataAccess, keyed by the missing ID.
 * The getAndClear methods later hand the loaded object to every parked video. Setters,
 * trackReferences and untrackReferences keep both sides of each link in step, including temporary
 * negative IDs being swapped for permanent positive ones.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphMediaVideo extends DataObject
{
	/**
	 * Text returned by toString; it is only set through setUIDisplay.
	 */
	protected String m_uiDisplay = null;
	
	///////////
	// Members
	///////////
	//-------------
	// FilePath
	//-------------
	private String m_filePath = null;
	/**
	 * Set when the file path changes, and also by markAllModifiedFlags or by copying from another
	 * object; it decides whether FilePath is exported.
	 */
	private boolean m_filePathModified;
	//-------------
	// GraphMediaID --> GraphMedia
	//-------------
	private int m_graphMediaId = 0;
	private boolean m_graphMediaIdModified;
	/**
	 * Cached GraphMedia for m_graphMediaId, or null while that object is not loaded or no link is
	 * set.
	 */
	private GraphMedia m_graphMedia = null;
	//-------------
	// GraphWID --> Graph
	//-------------
	private int m_graphWid = 0;
	private boolean m_graphWidModified;
	private Graph m_graph = null;
	//-------------
	// ID
	//-------------
	private int m_id = 0;
	private boolean m_idModified;
	
	/////////////////
	// Modified Flags
	/////////////////
	@Override
	protected void markAllModifiedFlags()
	{
		m_filePathModified = true;
		m_graphMediaIdModified = true;
		m_graphWidModified = true;
		m_idModified = true;
	}
	
	@Override
	protected void clearModifiedFlags()
	{
		m_filePathModified = false;
		m_graphMediaIdModified = false;
		m_graphWidModified = false;
		m_idModified = false;
	}
	
	/////////
	// Cstors
	/////////
	public GraphMediaVideo(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public GraphMediaVideo(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	//---- This cstor is used to create modified clone
	public GraphMediaVideo(GraphMediaVideo primaryObject)
	{
		super(primaryObject);
	}
	
	//////////
	// Methods
	//////////
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only an unmodified primary object that is not new goes on to super.markModified. Clones
		// and objects already marked modified or new stop here.
		if(isModifiedObject() || isNewObject() || !isPrimaryObject())
		{
			return;
		}
		
		super.markModified(joinTransaction);
		
		if(isReceivedObject())
		{
			return;
		}
	}
	
	////////////////////
	// Accessors/Mutator
	////////////////////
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
	
	public String getFilePath()
	{
		return m_filePath;
	}
	
	public void setFilePath(String newValue)
	{
		m_filePathModified = checkModified(m_filePath, newValue, m_filePathModified);
		m_filePath = newValue;
	}
	
	public int getGraphMediaID()
	{
		if(m_graphMedia != null)
		{
			return m_graphMedia.getID();
		}
		
		return m_graphMediaId;
	}
	
	public void setGraphMediaID(int newValue)
	{
		// Looks up the target first, because the steps below compare it with the cached object. It
		// may be null if the GraphMedia is not loaded.
		GraphMedia newObj = m_dataAccess.findObject(GraphMedia.class, newValue);
		
		// Example: the link holds -5 and the same cached GraphMedia now reports 42. That is a temp
		// ID being resolved rather than an edit, so the changed-flag stays as it was.
		if(newValue > 0 && m_graphMediaId < 0 && newObj == m_graphMedia)
		{
			//This is the first time resolving the temp id. Keep modified flag as is
		}
		else
		{
			m_graphMediaIdModified = checkModified(m_graphMediaId, newValue, m_graphMediaIdModified);
		}
		
		// Detach from the old GraphMedia before attaching to the new one, so the old object does
		// not keep a back-reference to this video.
		if(m_graphMedia != null && m_graphMedia != newObj)
		{
			m_graphMedia.removeRefGraphMediaVideo(this);
		}
		
		// Drop any parked entry under the old ID. Otherwise, loading that GraphMedia later would
		// point this video back at it.
		if(newValue != m_graphMediaId)
		{
			removeUnloadedGraphMediaRef(m_graphMediaId);
		}
		if(newObj != null)
		{
			newObj.addRefGraphMediaVideo(this);
			removeUnloadedGraphMediaRef(newValue);
		}
		else
		{
			// The target is not loaded, so park this video under newValue.
			// addUnloadedGraphMediaRef clears m_graphMedia and ignores an ID of 0.
			addUnloadedGraphMediaRef(newValue);
		}
		
		m_graphMedia = newObj;
		m_graphMediaId = newValue;
	}
	
	public GraphMedia getGraphMedia()
	{
		return m_graphMedia != null ? m_graphMedia : null;
	}
	
	public void setGraphMedia(GraphMedia newValue)
	{
		// A null argument becomes ID 0. addUnloadedGraphMediaRef below then only clears the cache
		// and registers nothing.
		int newID = (newValue != null) ? newValue.getID() : 0;
		
		if(newID > 0 && m_graphMediaId < 0 && newValue == m_graphMedia)
		{
			//This is the first time resolving the temp id. Keep modified flag as is
		}
		else
		{
			m_graphMediaIdModified = checkModified(m_graphMediaId, newID, m_graphMediaIdModified);
		}
		
		if(m_graphMedia != null && m_graphMedia != newValue)
		{
			m_graphMedia.removeRefGraphMediaVideo(this);
		}
		
		if(m_graphMediaId != newID)
		{
			removeUnloadedGraphMediaRef(m_graphMediaId);
		}
		
		m_graphMediaId = newID;
		
		if(newValue != null)
		{
			newValue.addRefGraphMediaVideo(this);
			removeUnloadedGraphMediaRef(newID);
		}
		else
		{
			addUnloadedGraphMediaRef(newID);
		}
		
		m_graphMedia = newValue;
	}
	
	void addUnloadedGraphMediaRef(int refGraphMediaID)
	{
		// Clears the cache first, so every caller that parks the video also drops any stale cached
		// object.
		m_graphMedia = null;
		
		if(refGraphMediaID == 0)
		{
			return;
		}
		
		// Clones are never parked. Only the primary object takes part in reference tracking.
		if(!isPrimaryObject())
		{
			return;
		}
		
		// The class lock guards the pending map on every DataAccess instance. Each ID maps to an
		// insertion-ordered set, so adding the same video twice keeps one entry.
		synchronized(GraphMediaVideo.class)
		{
			if(m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs == null)
			{
				m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs = new HashMap<Integer, Set<GraphMediaVideo>>();
			}
			if(!m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.containsKey(refGraphMediaID))
			{
				m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.put(refGraphMediaID, new LinkedHashSet<GraphMediaVideo>());
			}
			m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.get(refGraphMediaID).add(this);
		}
	}
	
	private void removeUnloadedGraphMediaRef(int refGraphMediaID)
	{
		if(refGraphMediaID == 0)
		{
			return;
		}
		
		// Quick exit without the lock. The test is repeated inside the lock because another thread
		// may null the map in between.
		if(m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs == null)
		{
			return;
		}
		
		synchronized(GraphMediaVideo.class)
		{
			if(m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs != null && m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.containsKey(refGraphMediaID))
			{
				m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.get(refGraphMediaID).remove(this);
				if(m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.get(refGraphMediaID).isEmpty())
				{
					m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.remove(refGraphMediaID);
				}
				// The map is set back to null once empty, and addUnloadedGraphMediaRef builds a
				// new one on demand.
				if(m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.isEmpty())
				{
					m_dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs = null;
				}
			}
		}
	}
	
	/**
	 * Removes the bucket for the given GraphMedia's ID and points each video in it at that object.
	 * It returns those videos, or an empty set if none were waiting. Calling it again for the same
	 * ID returns an empty set.
	 */
	static Collection<GraphMediaVideo> getAndClearUnloadedGraphMediaRefs(GraphMedia loadedGraphMedia)
	{
		int loadedGraphMediaID = loadedGraphMedia.getID();
		DataAccess dataAccess = loadedGraphMedia.getDataAccess();
		synchronized(GraphMediaVideo.class)
		{
			if(dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs == null ||
				!dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.containsKey(loadedGraphMediaID))
			{
				return new LinkedHashSet<GraphMediaVideo>();
			}
			
			Set<GraphMediaVideo> refGraphMediaVideos = dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.remove(loadedGraphMediaID);
			if(dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs.isEmpty())
			{
				dataAccess.s_GraphMediaVideoUnloadedGraphMediaRefs = null;
			}
			for(GraphMediaVideo currGraphMediaVideo : refGraphMediaVideos)
			{
				currGraphMediaVideo.m_graphMedia = loadedGraphMedia;
			}
			
			return refGraphMediaVideos;
		}
	}
	
	public int getGraphWID()
	{
		if(m_graph != null)
		{
			return m_graph.getID();
		}
		
		return m_graphWid;
	}
	
	public void setGraphWID(int newValue)
	{
		// Same steps as setGraphMediaID, applied to the Graph link and the pending Graph map.
		Graph newObj = m_dataAccess.findObject(Graph.class, newValue);
		
		if(newValue > 0 && m_graphWid < 0 && newObj == m_graph)
		{
			//This is the first time resolving the temp id. Keep modified flag as is
		}
		else
		{
			m_graphWidModified = checkModified(m_graphWid, newValue, m_graphWidModified);
		}
		
		if(m_graph != null && m_graph != newObj)
		{
			m_graph.removeRefGraphMediaVideo(this);
		}
		
		if(newValue != m_graphWid)
		{
			removeUnloadedGraphRef(m_graphWid);
		}
		if(newObj != null)
		{
			newObj.addRefGraphMediaVideo(this);
			removeUnloadedGraphRef(newValue);
		}
		else
		{
			addUnloadedGraphRef(newValue);
		}
		
		m_graph = newObj;
		m_graphWid = newValue;
	}
	
	public Graph getGraph()
	{
		return m_graph != null ? m_graph : null;
	}
	
	public void setGraph(Graph newValue)
	{
		int newID = (newValue != null) ? newValue.getID() : 0;
		
		// The temp-to-permanent case: an ID below zero becomes a positive ID on the same Graph
		// object. It keeps the changed-flag unchanged.
		if(newID > 0 && m_graphWid < 0 && newValue == m_graph)
		{
			//This is the first time resolving the temp id. Keep modified flag as is
		}
		else
		{
			m_graphWidModified = checkModified(m_graphWid, newID, m_graphWidModified);
		}
		
		if(m_graph != null && m_graph != newValue)
		{
			m_graph.removeRefGraphMediaVideo(this);
		}
		
		if(m_graphWid != newID)
		{
			removeUnloadedGraphRef(m_graphWid);
		}
		
		// The ID is stored before the parked entries are updated, as in setGraphMedia.
		m_graphWid = newID;
		
		if(newValue != null)
		{
			newValue.addRefGraphMediaVideo(this);
			removeUnloadedGraphRef(newID);
		}
		else
		{
			addUnloadedGraphRef(newID);
		}
		
		m_graph = newValue;
	}
	
	/**
	 * Graph counterpart of addUnloadedGraphMediaRef, with the same rules for ID 0, clones and the
	 * class lock.
	 */
	void addUnloadedGraphRef(int refGraphID)
	{
		m_graph = null;
		
		if(refGraphID == 0)
		{
			return;
		}
		
		if(!isPrimaryObject())
		{
			return;
		}
		
		synchronized(GraphMediaVideo.class)
		{
			if(m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs == null)
			{
				m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs = new HashMap<Integer, Set<GraphMediaVideo>>();
			}
			if(!m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs.containsKey(refGraphID))
			{
				m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<GraphMediaVideo>());
			}
			m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs.get(refGraphID).add(this);
		}
	}
	
	/**
	 * Graph counterpart of removeUnloadedGraphMediaRef. It removes the map key when its set
	 * empties, and sets the map to null when no keys remain.
	 */
	private void removeUnloadedGraphRef(int refGraphID)
	{
		if(refGraphID == 0)
		{
			return;
		}
		
		if(m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs == null)
		{
			return;
		}
		
		synchronized(GraphMediaVideo.class)
		{
			if(m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs != null && m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs.containsKey(refGraphID))
			{
				m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs.get(refGraphID).remove(this);
				if(m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs.get(refGraphID).isEmpty())
				{
					m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs.remove(refGraphID);
				}
				if(m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs.isEmpty())
				{
					m_dataAccess.s_GraphMediaVideoUnloadedGraphRefs = null;
				}
			}
		}
	}
	
	/**
	 * Graph counterpart of getAndClearUnloadedGraphMediaRefs. It resolves every video waiting on
	 * the given Graph's ID.
	 */
	static Collection<GraphMediaVideo> getAndClearUnloadedGraphRefs(Graph loadedGraph)
	{
		int loadedGraphID = loadedGraph.getID();
		DataAccess dataAccess = loadedGraph.getDataAccess();
		synchronized(GraphMediaVideo.class)
		{
			if(dataAccess.s_GraphMediaVideoUnloadedGraphRefs == null ||
				!dataAccess.s_GraphMediaVideoUnloadedGraphRefs.containsKey(loadedGraphID))
			{
				return new LinkedHashSet<GraphMediaVideo>();
			}
			
			Set<GraphMediaVideo> refGraphMediaVideos = dataAccess.s_GraphMediaVideoUnloadedGraphRefs.remove(loadedGraphID);
			if(dataAccess.s_GraphMediaVideoUnloadedGraphRefs.isEmpty())
			{
				dataAccess.s_GraphMediaVideoUnloadedGraphRefs = null;
			}
			for(GraphMediaVideo currGraphMediaVideo : refGraphMediaVideos)
			{
				currGraphMediaVideo.m_graph = loadedGraph;
			}
			
			return refGraphMediaVideos;
		}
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
	
	public int getID()
	{
		// Until a permanent ID is assigned, m_id is 0 and the temporary object ID is reported
		// instead.
		return m_id == 0 ? getObjectTempID() : m_id;
	}
	
	public void setID(int newValue)
	{
		// Untracks under the old identity and calls trackObject again at the end, so the object is
		// re-registered under its new ID.
		if(m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}
		
		// The first switch from a negative temp ID to a positive permanent one is not counted as a
		// change.
		if(newValue > 0 && m_objectTempID < 0 && m_id <= 0)
		{
			//This is the first time resolving the temp id. Keep modified flag as is
		}
		else
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		
		m_id = newValue;
		if(m_id > 0)
		{
			// Counts down m_objectIDLatch once a permanent ID is set.
			m_objectIDLatch.countDown();
		}
		
		trackObject();
	}
	
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	@Override
	public String toString()
	{
		return (m_uiDisplay != null) ? m_uiDisplay : "<unnamed>";
	}
	
	//////////
	// Methods
	//////////
	@Override
	public void trackReferences()
	{
		if(!isPrimaryObject())
		{
			return;
		}
		
		// Resolves each link lazily. It registers with the object if found, and otherwise parks
		// the video under the stored ID (nothing is parked for 0).
		if(m_graphMedia == null)
		{
			m_graphMedia = m_dataAccess.findObject(GraphMedia.class, m_graphMediaId);
		}
		if(m_graphMedia != null)
		{
			m_graphMedia.addRefGraphMediaVideo(this);
		}
		else
		{
			addUnloadedGraphMediaRef(m_graphMediaId);
		}
		if(m_graph == null)
		{
			m_graph = m_dataAccess.findObject(Graph.class, m_graphWid);
		}
		if(m_graph != null)
		{
			m_graph.addRefGraphMediaVideo(this);
		}
		else
		{
			addUnloadedGraphRef(m_graphWid);
		}
	}
	
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if(!isPrimaryObject())
		{
			return;
		}
		
		if(m_graphMedia != null)
		{
			m_graphMedia.removeRefGraphMediaVideo(this);
			m_graphMedia = null;
		}
		
		// Called even when the cached object was present, so that a parked entry under the same ID
		// is cleared too.
		removeUnloadedGraphMediaRef(m_graphMediaId);
		
		if(m_graph != null)
		{
			m_graph.removeRefGraphMediaVideo(this);
			m_graph = null;
		}
		
		removeUnloadedGraphRef(m_graphWid);
	}
	
	@Override
	protected void deleteCascade()
	{
	}
	
	@Override
	public boolean equals(int uniqueID)
	{
		if(matchObjectID(uniqueID))
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean equals(Object thatObject)
	{
		if(this == thatObject)
		{
			return true;
		}
		if(!(thatObject instanceof GraphMediaVideo))
		{
			return false;
		}
		
		GraphMediaVideo aObject = (GraphMediaVideo)thatObject;
		// Two videos are equal when this object matches either the other's current ID or its temp
		// ID. So equality still holds after one side has moved from temp to permanent ID.
		if(!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
		{
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode()
	{
		// A constant hash stays consistent with equals, because equality changes as temp IDs
		// resolve and no field-based hash could follow it.
		return 0;
	}
	
	/**
	 * Called when an object of objectType with ID objectTempID receives the permanent ID
	 * objectNewID. It updates any matching link and this object's own ID, and reports whether
	 * anything changed.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		// Example: GraphMedia -5 gets "42". If m_graphMediaId is -5, setGraphMediaID(42) runs, and
		// the temp-resolution check leaves its changed-flag alone.
		if(objectType.equals(GraphMedia.class) && m_graphMediaId == objectTempID)
		{
			setGraphMediaID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if(objectType.equals(Graph.class) && m_graphWid == objectTempID)
		{
			setGraphWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if(m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// Also applies the same update to the saved before-change clone, then has it drop its
		// registered references.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}
	
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built on the primary object, then gets this object's fields, flags and IDs.
		GraphMediaVideo cloneObj = new GraphMediaVideo((GraphMediaVideo)m_primaryObject);
		cloneObj.fromGraphMediaVideo(this, true);
		return cloneObj;
	}
	
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromGraphMediaVideo((GraphMediaVideo)importObj, true);
	}
	
	public void fromGraphMediaVideo(GraphMediaVideo importObj, boolean copyIDs)
	{
		setFilePath(importObj.getFilePath());
		// The setter may recompute the changed-flag, so the source's flag is copied afterwards to
		// replace it.
		m_filePathModified = importObj.m_filePathModified;
		setGraphMediaID(importObj.getGraphMediaID());
		m_graphMediaIdModified = importObj.m_graphMediaIdModified;
		setGraphWID(importObj.getGraphWID());
		m_graphWidModified = importObj.m_graphWidModified;
		
		if(copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			// A source with no permanent ID leaves this object's ID alone and keeps only the
			// copied temp ID.
			if(importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		
		// Data copied from anything but the primary object marks every field changed, so the next
		// toNetObject exports all of them.
		if(importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}
	
	@Override
	public void fromNetObject(NetObject importObj)
	{
		if(!m_hasBeenReceived)
		{
			// While m_newObject is set, markModified above returns at once, so applying received
			// values does not mark the object as locally modified.
			m_newObject = true;              // Received objects count as new while being imported
		}
		// Only a positive received ID is applied. Other fields are applied only when present, so
		// missing keys leave the current values.
		if(importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		if(importObj.contains("FilePath"))
		{
			setFilePath(importObj.getString("FilePath"));
		}
		if(importObj.contains("GraphMediaID"))
		{
			setGraphMediaID(importObj.getInt("GraphMediaID"));
		}
		if(importObj.contains("GraphWID"))
		{
			setGraphWID(importObj.getInt("GraphWID"));
		}
		
		// Links are resolved once, after all received IDs are in place.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj)
	{
		//---- Only modified members are exported
		if(m_filePathModified)
		{
			exportObj.putString("FilePath", m_filePath);
		}
		if(m_graphMediaIdModified)
		{
			exportObj.putInt("GraphMediaID", m_graphMediaId);
		}
		if(m_graphWidModified)
		{
			exportObj.putInt("GraphWID", m_graphWid);
		}
		if(m_idModified)
		{
			// The temp ID is sent with the permanent ID, so the receiver can match an object it
			// first knew by its temp ID.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
	}
}
