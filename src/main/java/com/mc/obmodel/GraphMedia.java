package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphMedia extends DataObject{

	
	protected void markModified(DataTransaction joinTransaction)
	{
		//If we are already marked modified, we're done.
		if ( this.isModifiedObject() || this.isNewObject()          ) return;

		//If this object has not already been marked modified, mark it now.
		if ( this.isPrimaryObject() ) {
			super.markModified(joinTransaction);

			if ( !this.isReceivedObject() ) {
			}
		}
	}
	
	protected String m_uiDisplay = null;
	
	private int m_graphLinkId = 0;
	private boolean m_graphLinkIdModified;
	private GraphLink m_graphLink = null;
	
	private String m_graphMediaTypeId = null;
	private boolean m_graphMediaTypeIdModified;
	private GraphMediaType m_graphMediaType = null;
	
	private int m_graphNodeId = 0;
	private boolean m_graphNodeIdModified;
	private GraphNode m_graphNode = null;
	
	private int m_id = 0;
	private boolean m_idModified;
	
	private int m_lcdIndex = 0;
	private boolean m_lcdIndexModified;
	


	protected void markAllModifiedFlags() {
		m_graphLinkIdModified = true;
		m_graphMediaTypeIdModified = true;
		m_graphNodeIdModified = true;
		m_idModified = true;
		m_lcdIndexModified = true;
	}
	
	protected void clearModifiedFlags() {
		m_graphLinkIdModified = false;
		m_graphMediaTypeIdModified = false;
		m_graphNodeIdModified = false;
		m_idModified = false;
		m_lcdIndexModified = false;
	}
	
	public GraphMedia(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public GraphMedia(DataAccess dataAccess,  DataCollection parentCollection ,boolean newClientObject) {
		super(dataAccess, parentCollection , newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public GraphMedia(GraphMedia primaryObject) { super ( primaryObject ); }

	/**
	 * This can return the temporary ID as text while no real ID is set.
	 */
	public String getIDString() { return String.valueOf(getID()); }
			
	/**
	 * A non-numeric or null value throws NumberFormatException, and the ID is not changed.
	 */
	public void setIDString(String newID) { setID(Integer.valueOf(newID)); }
	
	public int getGraphLinkID() {
		// A loaded parent takes precedence over the stored key.
		if ( m_graphLink != null ) {
			return m_graphLink.getID();
		} else {
			return m_graphLinkId;
		}
	}	
	
	public void setGraphLinkID(int newValue) {
		GraphLink newObj = m_dataAccess.findObject( GraphLink.class, newValue );
		
		//Skip the modification check only when a temporary ID is replaced by a real one for the same parent.
		if ( newValue <= 0 || m_graphLinkId >= 0 || newObj != m_graphLink ) {
			m_graphLinkIdModified = checkModified( m_graphLinkId, newValue, m_graphLinkIdModified);
		}      
	
		//Clear our reference to our old parent.
		if ( m_graphLink != null && m_graphLink != newObj ) {
			 
			 m_graphLink.removeRefGraphMedia( this );
		}
		
		//If we are changing foreign keys, we need to press our new and old values to keep up
		//with the unloaded references.
		if ( newValue != m_graphLinkId )	{
			// The object is taken off the waiting list for its old parent ID before being
			// registered under the new one, so it sits under at most one key at a time.
			removeUnloadedGraphLinkRef( m_graphLinkId );
		}
		
		// When the parent is loaded, it gets a direct reference and any pending entry for the new
		// ID is dropped, so the same object is not picked up a second time when the parent loads
		// again.
		if ( newObj != null ) {
			 newObj.addRefGraphMedia( this ); 
			
			//Remove ourselves from the unloaded reference collection.
			removeUnloadedGraphLinkRef( newValue );
		} else {
			// When the parent is not loaded, the object waits under the new ID.
			// addUnloadedGraphLinkRef also clears m_graphLink, so the assignment that follows must
			// stay after it.
			addUnloadedGraphLinkRef( newValue );
		}
		
		m_graphLink = newObj;
		m_graphLinkId = newValue;
	}
	
	
	public GraphLink getGraphLink() {
		if ( m_graphLink != null ) {
			return m_graphLink;
		} else {
			return null;
		}
	}
	
	public void setGraphLink( GraphLink newValue ) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
	
		//Skip the modification check only when a temporary ID is replaced by a real one for the same parent.
		if ( newID <= 0 || m_graphLinkId >= 0 || newValue != m_graphLink ) {
			m_graphLinkIdModified = checkModified( m_graphLinkId, newID, m_graphLinkIdModified);
		}
	
		//Clear our reference to our old parent.
		if ( m_graphLink != null && m_graphLink != newValue) {
			 
			 m_graphLink.removeRefGraphMedia( this );
		}
		
		//If we are changing foreign keys, we need to press our new and old primary keys to keep up 
		//with the unloaded references.
		if ( m_graphLinkId != newID )	{
			removeUnloadedGraphLinkRef( m_graphLinkId );
		}
		
		// The ID is stored before the parent is re-registered, so getGraphLinkID already reports
		// the new key by the time addRefGraphMedia runs.
		m_graphLinkId = newID;
		
		if ( newValue != null ) {
			 newValue.addRefGraphMedia( this ); 
			
			//Remove ourselves from the unloaded reference collection.
			removeUnloadedGraphLinkRef( newID );
		} else {
			addUnloadedGraphLinkRef( newID );
		}
		
		m_graphLink = newValue;
		

	}
	
	
	void addUnloadedGraphLinkRef(int refGraphLinkID) {
		// The parent reference is cleared even on the early returns below, so after this call the
		// object is never left pointing at a stale parent.
		this.m_graphLink = null;

		//If this object is not filled, we don't want to add ourselves to unloaded.
		if (refGraphLinkID == 0) return;

		//If we are an aux, we are definitely not coming all the way around again.
		if ( ! this.isPrimaryObject() ) return;

		// The lock is the class itself, so it covers the pending-reference maps of every
		// DataAccess at once. All code that reads or writes these maps must take the same lock.
		synchronized( GraphMedia.class ) {
			
			if ( m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs == null ) {
				m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs = new HashMap<Integer, Set<GraphMedia>>();
			}
			if ( ! m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs.containsKey(refGraphLinkID) ) { 
				m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs.put( refGraphLinkID,
						new LinkedHashSet<GraphMedia>()
				);
			}
			m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs.get(refGraphLinkID).add( this );
		}
				
	}
	
	private void removeUnloadedGraphLinkRef(int refGraphLinkID) {		
		
		//If we have no ID, we were not added
		if ( refGraphLinkID == 0 ) return;

		//If there are no unloaded refs at all, we needn't remove ourselves.
		if ( m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs == null ) return;

		synchronized ( GraphMedia.class ) {

			//Check again under the lock - it may have been cleared during the unlocked read
			if ( m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs != null ) {
				
		
				//See if we even need to remove ourselves
				if ( m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs.containsKey(refGraphLinkID) ) {

					
					m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs.get(refGraphLinkID).remove(this);

					//Clear the entry for this primary key if we have no refs.
					if ( m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs.get(refGraphLinkID).isEmpty() ) {
						
						m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs.remove(Integer.valueOf(refGraphLinkID));
					}

					//Clear out the whole collection if it is empty.
					if ( m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs.isEmpty() ) {
						
						m_dataAccess.s_GraphMediaUnloadedGraphLinkRefs = null;
					}

				}
			}
		}
	}
	
	static Collection<GraphMedia> getAndClearUnloadedGraphLinkRefs(GraphLink loadedGraphLink) {
		int loadedGraphLinkID = loadedGraphLink.getID();
		DataAccess dataAccess = loadedGraphLink.getDataAccess();

		synchronized( GraphMedia.class ) {
			if ( dataAccess.s_GraphMediaUnloadedGraphLinkRefs == null ) {
				//Return an empty set instead of null
				return new LinkedHashSet<GraphMedia>();
			} else {
				if ( ! dataAccess.s_GraphMediaUnloadedGraphLinkRefs.containsKey(loadedGraphLinkID) ) {
					//Return an empty set instead of null
					return new LinkedHashSet<GraphMedia>();
				} else {
					// The whole entry for this parent ID is taken out. Each waiting GraphMedia is
					// pointed at the loaded parent, and the set is returned so the parent can add
					// them to its own reverse collection.
					Set<GraphMedia> refGraphMedias = dataAccess.s_GraphMediaUnloadedGraphLinkRefs.remove(Integer.valueOf(loadedGraphLinkID));
					
					//If the unloaded collection now has no entries, null it out.
					if ( dataAccess.s_GraphMediaUnloadedGraphLinkRefs.isEmpty() ) {
						dataAccess.s_GraphMediaUnloadedGraphLinkRefs = null;
					}
					//Point each waiting GraphMedia at the loaded GraphLink.
					for ( GraphMedia currGraphMedia : refGraphMedias ) {
						currGraphMedia.m_graphLink = loadedGraphLink;
					}
					return refGraphMedias;
				}
			}
		}
	}
	
	public String getGraphMediaTypeID() {
		if ( m_graphMediaType != null ) {
			return m_graphMediaType.getID();
		} else {
			return m_graphMediaTypeId;
		}
	}	
	
	public void setGraphMediaTypeID(String newValue) {
		GraphMediaType newObj = m_dataAccess.findObject( GraphMediaType.class, newValue );
		
		//Skip the modification check only when an empty ID is replaced by a set one for the same parent.
		if ( newValue == null || newValue.length() <= 0 || m_graphMediaTypeId != null && m_graphMediaTypeId.length() != 0 || newObj == null || newObj != m_graphMediaType ) {
			m_graphMediaTypeIdModified = checkModified( m_graphMediaTypeId, newValue, m_graphMediaTypeIdModified);
		}
	
		//Clear our reference to our old parent.
		if ( m_graphMediaType != null && m_graphMediaType != newObj ) {
			 
			 m_graphMediaType.removeRefGraphMedia( this );
		}
		
		//If we are changing foreign keys, we need to press our new and old values to keep up
		//with the unloaded references.
		if ( newValue != m_graphMediaTypeId )	{
			removeUnloadedGraphMediaTypeRef( m_graphMediaTypeId );
		}
		
		if ( newObj != null ) {
			 newObj.addRefGraphMedia( this ); 
			
			//Remove ourselves from the unloaded reference collection.
			removeUnloadedGraphMediaTypeRef( newValue );
		} else {
			addUnloadedGraphMediaTypeRef( newValue );
		}
		
		m_graphMediaType = newObj;
		m_graphMediaTypeId = newValue;
	}	
	
	public GraphMediaType getGraphMediaType() {
		if ( m_graphMediaType != null ) {
			return m_graphMediaType;
		} else {
			return null;
		}
	}
	
	public void setGraphMediaType( GraphMediaType newValue ) {
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}
	
		//Skip the modification check only when an empty ID is replaced by a set one for the same parent.
		if ( newID == null || newID.length() <= 0 || m_graphMediaTypeId != null && m_graphMediaTypeId.length() != 0 || newValue != m_graphMediaType ) {
			m_graphMediaTypeIdModified = checkModified( m_graphMediaTypeId, newID, m_graphMediaTypeIdModified);
		}
	
		//Clear our reference to our old parent.
		if ( m_graphMediaType != null && m_graphMediaType != newValue) {
			 
			 m_graphMediaType.removeRefGraphMedia( this );
		}
		
		//If we are changing foreign keys, we need to press our new and old primary keys to keep up 
		//with the unloaded references.
		if ( m_graphMediaTypeId != newID )	{
			removeUnloadedGraphMediaTypeRef( m_graphMediaTypeId );
		}
		
		m_graphMediaTypeId = newID;
		
		if ( newValue != null ) {
			 newValue.addRefGraphMedia( this ); 
			
			//Remove ourselves from the unloaded reference collection.
			removeUnloadedGraphMediaTypeRef( newID );
		} else {
			addUnloadedGraphMediaTypeRef( newID );
		}
		
		m_graphMediaType = newValue;
		

	}
	
	
	void addUnloadedGraphMediaTypeRef(String refGraphMediaTypeID) {
		this.m_graphMediaType = null;

		//If this object is not filled, we don't want to add ourselves to unloaded.
		if (refGraphMediaTypeID == null) return;

		//If we are an aux, we are definitely not coming all the way around again.
		if ( ! this.isPrimaryObject() ) return;

		synchronized( GraphMedia.class ) {
			
			if ( m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs == null ) {
				m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs = new HashMap<String, Set<GraphMedia>>();
			}
			if ( ! m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.containsKey(refGraphMediaTypeID) ) { 
				m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.put( refGraphMediaTypeID,
						new LinkedHashSet<GraphMedia>()
				);
			}
			m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.get(refGraphMediaTypeID).add( this );
		}
				
	}
	
	private void removeUnloadedGraphMediaTypeRef(String refGraphMediaTypeID) {		
		
		//If we have no ID, we were not added
		if ( refGraphMediaTypeID == null ) return;

		//If there are no unloaded refs at all, we needn't remove ourselves.
		if ( m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs == null ) return;

		synchronized ( GraphMedia.class ) {

			//Check again under the lock - it may have been cleared during the unlocked read
			if ( m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs != null ) {
				
		
				//See if we even need to remove ourselves
				if ( m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.containsKey(refGraphMediaTypeID) ) {

					
					m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.get(refGraphMediaTypeID).remove(this);

					//Clear the entry for this primary key if we have no refs.
					if ( m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.get(refGraphMediaTypeID).isEmpty() ) {
						
						m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.remove(refGraphMediaTypeID);
					}

					//Clear out the whole collection if it is empty.
					if ( m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.isEmpty() ) {
						
						m_dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs = null;
					}

				}
			}
		}
	}
	
	static Collection<GraphMedia> getAndClearUnloadedGraphMediaTypeRefs(GraphMediaType loadedGraphMediaType) {
		String loadedGraphMediaTypeID = loadedGraphMediaType.getID();
		DataAccess dataAccess = loadedGraphMediaType.getDataAccess();

		synchronized( GraphMedia.class ) {
			if ( dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs == null ) {
				//Return an empty set instead of null
				return new LinkedHashSet<GraphMedia>();
			} else {
				if ( ! dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.containsKey(loadedGraphMediaTypeID) ) {
					//Return an empty set instead of null
					return new LinkedHashSet<GraphMedia>();
				} else {
					Set<GraphMedia> refGraphMedias = dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.remove(loadedGraphMediaTypeID);
					
					//If the unloaded collection now has no entries, null it out.
					if ( dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs.isEmpty() ) {
						dataAccess.s_GraphMediaUnloadedGraphMediaTypeRefs = null;
					}
					//Point each waiting GraphMedia at the loaded GraphMediaType.
					for ( GraphMedia currGraphMedia : refGraphMedias ) {
						currGraphMedia.m_graphMediaType = loadedGraphMediaType;
					}
					return refGraphMedias;
				}
			}
		}
	}

	public int getGraphNodeID() {
		if ( m_graphNode != null ) {
			return m_graphNode.getID();
		} else {
			return m_graphNodeId;
		}
	}	
	
	public void setGraphNodeID(int newValue) {
		GraphNode newObj = m_dataAccess.findObject( GraphNode.class, newValue );
		
		//Skip the modification check only when a temporary ID is replaced by a real one for the same parent.
		if ( newValue <= 0 || m_graphNodeId >= 0 || newObj != m_graphNode ) {
			m_graphNodeIdModified = checkModified( m_graphNodeId, newValue, m_graphNodeIdModified);
		}      
	
		//Clear our reference to our old parent.
		if ( m_graphNode != null && m_graphNode != newObj ) {
			 
			 m_graphNode.removeRefGraphMedia( this );
		}
		
		//If we are changing foreign keys, we need to press our new and old values to keep up
		//with the unloaded references.
		if ( newValue != m_graphNodeId )	{
			removeUnloadedGraphNodeRef( m_graphNodeId );
		}
		
		if ( newObj != null ) {
			 newObj.addRefGraphMedia( this ); 
			
			//Remove ourselves from the unloaded reference collection.
			removeUnloadedGraphNodeRef( newValue );
		} else {
			addUnloadedGraphNodeRef( newValue );
		}
		
		m_graphNode = newObj;
		m_graphNodeId = newValue;
	}
	
	
	public GraphNode getGraphNode() {
		if ( m_graphNode != null ) {
			return m_graphNode;
		} else {
			return null;
		}
	}
	
	public void setGraphNode( GraphNode newValue ) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
	
		//Skip the modification check only when a temporary ID is replaced by a real one for the same parent.
		if ( newID <= 0 || m_graphNodeId >= 0 || newValue != m_graphNode ) {
			m_graphNodeIdModified = checkModified( m_graphNodeId, newID, m_graphNodeIdModified);
		}
	
		//Clear our reference to our old parent.
		if ( m_graphNode != null && m_graphNode != newValue) {   
			 
			 m_graphNode.removeRefGraphMedia( this );
		}
		
		//If we are changing foreign keys, we need to press our new and old primary keys to keep up 
		//with the unloaded references.
		if ( m_graphNodeId != newID )	{
			removeUnloadedGraphNodeRef( m_graphNodeId );
		}
		
		m_graphNodeId = newID;
		
		if ( newValue != null ) {
			 newValue.addRefGraphMedia( this ); 
			
			//Remove ourselves from the unloaded reference collection.
			removeUnloadedGraphNodeRef( newID );
		} else {
			addUnloadedGraphNodeRef( newID );
		}
		
		m_graphNode = newValue;
		

	}
	
	
	void addUnloadedGraphNodeRef(int refGraphNodeID) {
		this.m_graphNode = null;

		//If this object is not filled, we don't want to add ourselves to unloaded.
		if (refGraphNodeID == 0) return;

		//If we are an aux, we are definitely not coming all the way around again.
		if ( ! this.isPrimaryObject() ) return;

		synchronized( GraphMedia.class ) {
			
			if ( m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs == null ) {
				m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs = new HashMap<Integer, Set<GraphMedia>>();
			}
			if ( ! m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs.containsKey(refGraphNodeID) ) { 
				m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs.put( refGraphNodeID,
						new LinkedHashSet<GraphMedia>()
				);
			}
			m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs.get(refGraphNodeID).add( this );
		}
				
	}
	
	private void removeUnloadedGraphNodeRef(int refGraphNodeID) {		
		
		//If we have no ID, we were not added
		if ( refGraphNodeID == 0 ) return;

		//If there are no unloaded refs at all, we needn't remove ourselves.
		if ( m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs == null ) return;

		synchronized ( GraphMedia.class ) {

			//Check again under the lock - it may have been cleared during the unlocked read
			if ( m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs != null ) {
				
		
				//See if we even need to remove ourselves
				if ( m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs.containsKey(refGraphNodeID) ) {

					
					m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs.get(refGraphNodeID).remove(this);

					//Clear the entry for this primary key if we have no refs.
					if ( m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs.get(refGraphNodeID).isEmpty() ) {
						
						m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs.remove(Integer.valueOf(refGraphNodeID));
					}

					//Clear out the whole collection if it is empty.
					if ( m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs.isEmpty() ) {
						
						m_dataAccess.s_GraphMediaUnloadedGraphNodeRefs = null;
					}

				}
			}
		}
	}
	
	static Collection<GraphMedia> getAndClearUnloadedGraphNodeRefs(GraphNode loadedGraphNode) {
		int loadedGraphNodeID = loadedGraphNode.getID();
		DataAccess dataAccess = loadedGraphNode.getDataAccess();

		synchronized( GraphMedia.class ) {
			if ( dataAccess.s_GraphMediaUnloadedGraphNodeRefs == null ) {
				//Return an empty set instead of null
				return new LinkedHashSet<GraphMedia>();
			} else {
				if ( ! dataAccess.s_GraphMediaUnloadedGraphNodeRefs.containsKey(loadedGraphNodeID) ) {
					//Return an empty set instead of null
					return new LinkedHashSet<GraphMedia>();
				} else {
					Set<GraphMedia> refGraphMedias = dataAccess.s_GraphMediaUnloadedGraphNodeRefs.remove(Integer.valueOf(loadedGraphNodeID));
					
					//If the unloaded collection now has no entries, null it out.
					if ( dataAccess.s_GraphMediaUnloadedGraphNodeRefs.isEmpty() ) {
						dataAccess.s_GraphMediaUnloadedGraphNodeRefs = null;
					}
					//Point each waiting GraphMedia at the loaded GraphNode.
					for ( GraphMedia currGraphMedia : refGraphMedias ) {
						currGraphMedia.m_graphNode = loadedGraphNode;
					}
					return refGraphMedias;
				}
			}
		}
	}
	

	
	public int getObjectID() { return getID(); }
	
	public void setObjectID(int id) { setID(id); }

	public int getID() {

		// While no real ID is set, the temporary ID is returned, so callers can see a negative
		// value.
		if (m_id == 0) return getObjectTempID(); 

		return m_id;
	}
		
	public void setID(int newValue) { 
		//Stop tracking ourselves by the old ID before it changes.
		if ( this.m_id <= 0 || this.m_id != newValue ) unTrackObject();

		// Giving a real ID to an object that still has only a negative temporary ID is not counted
		// as a modification. The check runs when the new value is not positive, when the temp ID
		// is not negative, or when a real ID is already set.
		if ( newValue <= 0 || this.m_objectTempID >= 0 || this.m_id > 0 ) { 
			m_idModified = checkModified( m_id, newValue, m_idModified );
		}
	
		this.m_id = newValue;

		if ( this.m_id > 0 ) { 
			// Waiters on the latch are released only once a real, positive ID exists. A zero or
			// temporary value never counts it down.
			m_objectIDLatch.countDown();
		}

		//Track ourselves by the current ID.
		this.trackObject();
	}
	
	public int getLcdIndex() {
		return m_lcdIndex;
	}	
		
	public void setLcdIndex(int newValue) {
		m_lcdIndexModified = checkModified( m_lcdIndex, newValue, m_lcdIndexModified);
		m_lcdIndex = newValue;
	}
		
	
	
	private Collection<GraphMediaAnimation> m_reverseGraphMediaAnimationCache = null;
	
	
	public GraphMediaAnimation[] getGraphMediaAnimations() {
		Set<GraphMediaAnimation> returnObjects = new LinkedHashSet<GraphMediaAnimation>();
				
		// The contents are copied under the lock, so callers get a snapshot. When no children are
		// registered, the result is an empty array, not null.
		if ( m_reverseGraphMediaAnimationCache != null ) {

			synchronized(this) {
				if ( m_reverseGraphMediaAnimationCache != null ) { 
					returnObjects.addAll(m_reverseGraphMediaAnimationCache);
				}
			}
		}
		
		return returnObjects.toArray( new GraphMediaAnimation[] {} );
		
	}
		

	
	public void addRefGraphMediaAnimation(GraphMediaAnimation addObj) {
		if (addObj == null) return;
		// Only primary objects are collected, and aux copies are ignored.
		if ( ! addObj.isPrimaryObject() ) return;
		
		// The set is created lazily with a second null test under the lock, so two threads cannot
		// each install their own set.
		if ( m_reverseGraphMediaAnimationCache == null ) { 
			synchronized(this) {
				if ( m_reverseGraphMediaAnimationCache == null ) { 
					m_reverseGraphMediaAnimationCache = new LinkedHashSet<GraphMediaAnimation>();
				}
			}
		}

		synchronized(this) {
			if ( m_reverseGraphMediaAnimationCache == null ) { 
				m_reverseGraphMediaAnimationCache = new LinkedHashSet<GraphMediaAnimation>();
			}
			m_reverseGraphMediaAnimationCache.add(addObj);
		}

	}
	

	
	void removeRefGraphMediaAnimation(GraphMediaAnimation removeObj)  {
		if (removeObj == null) return;
		
		//Remove it from the loaded collection, if it is loaded
		if ( m_reverseGraphMediaAnimationCache != null ) {
			synchronized(this) {
				if (m_reverseGraphMediaAnimationCache != null) {
					m_reverseGraphMediaAnimationCache.remove(removeObj);
					//If this leaves the collection empty, set the whole thing to null
					if ( m_reverseGraphMediaAnimationCache.isEmpty() ) {
						m_reverseGraphMediaAnimationCache = null;
					} 
				}
			}

		}

		
	}
		
	
	
	private Collection<GraphMediaAttribute> m_reverseGraphMediaAttributeCache = null;
	
	
	public GraphMediaAttribute[] getGraphMediaAttributes() {
		Set<GraphMediaAttribute> returnObjects = new LinkedHashSet<GraphMediaAttribute>();
				
		if ( m_reverseGraphMediaAttributeCache != null ) {

			synchronized(this) {
				if ( m_reverseGraphMediaAttributeCache != null ) { 
					returnObjects.addAll(m_reverseGraphMediaAttributeCache);
				}
			}
		}
		
		return returnObjects.toArray( new GraphMediaAttribute[] {} );
		
	}
		

	
	public void addRefGraphMediaAttribute(GraphMediaAttribute addObj) {
		if (addObj == null) return;
		if ( ! addObj.isPrimaryObject() ) return;
		
		if ( m_reverseGraphMediaAttributeCache == null ) { 
			synchronized(this) {
				if ( m_reverseGraphMediaAttributeCache == null ) { 
					m_reverseGraphMediaAttributeCache = new LinkedHashSet<GraphMediaAttribute>();
				}
			}
		}

		synchronized(this) {
			if ( m_reverseGraphMediaAttributeCache == null ) { 
				m_reverseGraphMediaAttributeCache = new LinkedHashSet<GraphMediaAttribute>();
			}
			m_reverseGraphMediaAttributeCache.add(addObj);
		}

	}
	

	
	void removeRefGraphMediaAttribute(GraphMediaAttribute removeObj)  {
		if (removeObj == null) return;
		
		//Remove it from the loaded collection, if it is loaded
		if ( m_reverseGraphMediaAttributeCache != null ) {
			synchronized(this) {
				if (m_reverseGraphMediaAttributeCache != null) {
					m_reverseGraphMediaAttributeCache.remove(removeObj);
					//If this leaves the collection empty, set the whole thing to null
					if ( m_reverseGraphMediaAttributeCache.isEmpty() ) {
						m_reverseGraphMediaAttributeCache = null;
					} 
				}
			}

		}

		
	}
		
	
	
	private Collection<GraphMediaFrame> m_reverseGraphMediaFrameCache = null;
	
	
	public GraphMediaFrame[] getGraphMediaFrames() {
		Set<GraphMediaFrame> returnObjects = new LinkedHashSet<GraphMediaFrame>();
				
		if ( m_reverseGraphMediaFrameCache != null ) {

			synchronized(this) {
				if ( m_reverseGraphMediaFrameCache != null ) { 
					returnObjects.addAll(m_reverseGraphMediaFrameCache);
				}
			}
		}
		
		return returnObjects.toArray( new GraphMediaFrame[] {} );
		
	}
		

	
	public void addRefGraphMediaFrame(GraphMediaFrame addObj) {
		if (addObj == null) return;
		if ( ! addObj.isPrimaryObject() ) return;
		
		if ( m_reverseGraphMediaFrameCache == null ) { 
			synchronized(this) {
				if ( m_reverseGraphMediaFrameCache == null ) { 
					m_reverseGraphMediaFrameCache = new LinkedHashSet<GraphMediaFrame>();
				}
			}
		}

		synchronized(this) {
			if ( m_reverseGraphMediaFrameCache == null ) { 
				m_reverseGraphMediaFrameCache = new LinkedHashSet<GraphMediaFrame>();
			}
			m_reverseGraphMediaFrameCache.add(addObj);
		}

	}
	

	
	void removeRefGraphMediaFrame(GraphMediaFrame removeObj)  {
		if (removeObj == null) return;
		
		//Remove it from the loaded collection, if it is loaded
		if ( m_reverseGraphMediaFrameCache != null ) {
			synchronized(this) {
				if (m_reverseGraphMediaFrameCache != null) {
					m_reverseGraphMediaFrameCache.remove(removeObj);
					//If this leaves the collection empty, set the whole thing to null
					if ( m_reverseGraphMediaFrameCache.isEmpty() ) {
						m_reverseGraphMediaFrameCache = null;
					} 
				}
			}

		}

		
	}
		
	
	
	private Collection<GraphMediaVideo> m_reverseGraphMediaVideoCache = null;
	
	
	public GraphMediaVideo[] getGraphMediaVideos() {
		Set<GraphMediaVideo> returnObjects = new LinkedHashSet<GraphMediaVideo>();
				
		if ( m_reverseGraphMediaVideoCache != null ) {

			synchronized(this) {
				if ( m_reverseGraphMediaVideoCache != null ) { 
					returnObjects.addAll(m_reverseGraphMediaVideoCache);
				}
			}
		}
		
		return returnObjects.toArray( new GraphMediaVideo[] {} );
		
	}
		

	
	public void addRefGraphMediaVideo(GraphMediaVideo addObj) {
		if (addObj == null) return;
		if ( ! addObj.isPrimaryObject() ) return;
		
		if ( m_reverseGraphMediaVideoCache == null ) { 
			synchronized(this) {
				if ( m_reverseGraphMediaVideoCache == null ) { 
					m_reverseGraphMediaVideoCache = new LinkedHashSet<GraphMediaVideo>();
				}
			}
		}

		synchronized(this) {
			if ( m_reverseGraphMediaVideoCache == null ) { 
				m_reverseGraphMediaVideoCache = new LinkedHashSet<GraphMediaVideo>();
			}
			m_reverseGraphMediaVideoCache.add(addObj);
		}

	}
	

	
	void removeRefGraphMediaVideo(GraphMediaVideo removeObj)  {
		if (removeObj == null) return;
		
		//Remove it from the loaded collection, if it is loaded
		if ( m_reverseGraphMediaVideoCache != null ) {
			synchronized(this) {
				if (m_reverseGraphMediaVideoCache != null) {
					m_reverseGraphMediaVideoCache.remove(removeObj);
					//If this leaves the collection empty, set the whole thing to null
					if ( m_reverseGraphMediaVideoCache.isEmpty() ) {
						m_reverseGraphMediaVideoCache = null;
					} 
				}
			}

		}

		
	}
		
	
	
	
				
	
	
	//UI Display Name
	public void setUIDisplay ( String uiDisplay ) { 
	
		
	
		m_uiDisplay = uiDisplay;
	
	
	
	}
	
	//Display Name
	public String toString() { 
	
	
		// Objects without a display name show a fixed placeholder.
		if (m_uiDisplay != null) {
		return m_uiDisplay;
		} else {
		return "<unnamed>";
		}
	
	}
	
	//Connects this object with the loaded objects that reference it and that it references.
	public void trackReferences(  ) {
		//If this is an AUX object, it hasn't been married to the object system
		//and therefore won't need to be registered with anything.	
		
		if ( ! this.isPrimaryObject() ) return;
		
		
			//Pick up the children that were waiting for this object to load.
			for (GraphMediaAnimation refGraphMediaAnimation : GraphMediaAnimation.getAndClearUnloadedGraphMediaRefs( this )) { 
				// Children that were queued while this object was not loaded are claimed first.
				// After that, each parent is resolved directly or the object waits for it.
				addRefGraphMediaAnimation(refGraphMediaAnimation);
			}
			
			for (GraphMediaAttribute refGraphMediaAttribute : GraphMediaAttribute.getAndClearUnloadedGraphMediaRefs( this )) { 
				addRefGraphMediaAttribute(refGraphMediaAttribute);
			}
			
			for (GraphMediaFrame refGraphMediaFrame : GraphMediaFrame.getAndClearUnloadedGraphMediaRefs( this )) { 
				addRefGraphMediaFrame(refGraphMediaFrame);
			}
			
			for (GraphMediaVideo refGraphMediaVideo : GraphMediaVideo.getAndClearUnloadedGraphMediaRefs( this )) { 
				addRefGraphMediaVideo(refGraphMediaVideo);
			}
			
			
			//Resolve the parent if it is already loaded
			if ( m_graphLink == null ) {
				// The parent is looked up by ID only if no reference is held yet. A parent that
				// cannot be found leaves the object queued under that ID.
				m_graphLink = m_dataAccess.findObject( GraphLink.class, m_graphLinkId );
			}
			
			//Then track this object
			if ( m_graphLink != null ) {
				m_graphLink.addRefGraphMedia( this );
			} else {
				addUnloadedGraphLinkRef( m_graphLinkId );
			}
			
			//Resolve the parent if it is already loaded
			if ( m_graphMediaType == null ) {
				m_graphMediaType = m_dataAccess.findObject( GraphMediaType.class, m_graphMediaTypeId );
			}
			
			//Then track this object
			if ( m_graphMediaType != null ) {
				m_graphMediaType.addRefGraphMedia( this );
			} else {
				addUnloadedGraphMediaTypeRef( m_graphMediaTypeId );
			}
			
			//Resolve the parent if it is already loaded
			if ( m_graphNode == null ) {
				m_graphNode = m_dataAccess.findObject( GraphNode.class, m_graphNodeId );
			}
			
			//Then track this object
			if ( m_graphNode != null ) {
				m_graphNode.addRefGraphMedia( this );
			} else {
				addUnloadedGraphNodeRef( m_graphNodeId );
			}
			
		
	}
	   public void untrackReferences (boolean unloadingObject) {
		//If this is an AUX object, it hasn't been married to the object system
		//and therefore won't need to be unregistered from anything.
		if ( ! this.isPrimaryObject() ) return;
	  	
		//Clear the reverse collection caches.
	   	
	   	Collection<GraphMediaAnimation> reverseGraphMediaAnimationCache = new LinkedHashSet<GraphMediaAnimation>();
	   	
	   	
				
				// The cache is detached under the lock and then iterated outside it, so the
				// children's calls cannot run into changes to this object's collection.
				synchronized(this) {
					if ( m_reverseGraphMediaAnimationCache != null ) {
						reverseGraphMediaAnimationCache = m_reverseGraphMediaAnimationCache;
						m_reverseGraphMediaAnimationCache = null;
					}
				}
				//When unloading, let the children wait for this object to come back.
				if (unloadingObject) {
					for (GraphMediaAnimation reverseGraphMediaAnimation : reverseGraphMediaAnimationCache ) {
						
							reverseGraphMediaAnimation.addUnloadedGraphMediaRef(this.getID());
				
					}
				}	
				
				
			   	
	   	
	   	Collection<GraphMediaAttribute> reverseGraphMediaAttributeCache = new LinkedHashSet<GraphMediaAttribute>();
	   	
	   	
				
				synchronized(this) {
					if ( m_reverseGraphMediaAttributeCache != null ) {
						reverseGraphMediaAttributeCache = m_reverseGraphMediaAttributeCache;
						m_reverseGraphMediaAttributeCache = null;
					}
				}
				if (unloadingObject) {
					for (GraphMediaAttribute reverseGraphMediaAttribute : reverseGraphMediaAttributeCache ) {
						
							reverseGraphMediaAttribute.addUnloadedGraphMediaRef(this.getID());
				
					}
				}	
				
				
			   	
	   	
	   	Collection<GraphMediaFrame> reverseGraphMediaFrameCache = new LinkedHashSet<GraphMediaFrame>();
	   	
	   	
				
				synchronized(this) {
					if ( m_reverseGraphMediaFrameCache != null ) {
						reverseGraphMediaFrameCache = m_reverseGraphMediaFrameCache;
						m_reverseGraphMediaFrameCache = null;
					}
				}
				if (unloadingObject) {
					for (GraphMediaFrame reverseGraphMediaFrame : reverseGraphMediaFrameCache ) {
						
							reverseGraphMediaFrame.addUnloadedGraphMediaRef(this.getID());
				
					}
				}	
				
				
			   	
	   	
	   	Collection<GraphMediaVideo> reverseGraphMediaVideoCache = new LinkedHashSet<GraphMediaVideo>();
	   	
	   	
				
				synchronized(this) {
					if ( m_reverseGraphMediaVideoCache != null ) {
						reverseGraphMediaVideoCache = m_reverseGraphMediaVideoCache;
						m_reverseGraphMediaVideoCache = null;
					}
				}
				if (unloadingObject) {
					for (GraphMediaVideo reverseGraphMediaVideo : reverseGraphMediaVideoCache ) {
						
							reverseGraphMediaVideo.addUnloadedGraphMediaRef(this.getID());
				
					}
				}	
				
				
			 
			//Remove from current graphLink
				 
				if ( m_graphLink != null ) {
					// The object is detached from its loaded parent and also dropped from any
					// pending list, so neither the parent nor the later loading of a parent can
					// re-link it.
					m_graphLink.removeRefGraphMedia( this );
					m_graphLink = null;
				}
				 
				//Drop any pending unloaded reference
				removeUnloadedGraphLinkRef( m_graphLinkId );
				 
			//Remove from current graphMediaType
				 
				if ( m_graphMediaType != null ) {
					m_graphMediaType.removeRefGraphMedia( this );
					m_graphMediaType = null;
				}
				 
				//Drop any pending unloaded reference
				removeUnloadedGraphMediaTypeRef( m_graphMediaTypeId );
				 
			//Remove from current graphNode
				 
				if ( m_graphNode != null ) {
					m_graphNode.removeRefGraphMedia( this );
					m_graphNode = null;
				}
				 
				//Drop any pending unloaded reference
				removeUnloadedGraphNodeRef( m_graphNodeId );
				
			
		
	}
    
    
    //Delete all child objects that reference this one.
    protected void deleteCascade() {
      	
		// The child arrays are copies, so deleting a child that removes itself from this object's
		// caches does not affect the loop. Children already deleted are skipped.
		GraphMediaAnimation[] m_graphMediaGraphMediaAnimationList = getGraphMediaAnimations();
		 
		for (int index = 0; index < m_graphMediaGraphMediaAnimationList.length; index++) {
			
			if ( ! m_graphMediaGraphMediaAnimationList[index].isDeletedObject() ) { m_graphMediaGraphMediaAnimationList[index].delete(); };
		}
		
		GraphMediaAttribute[] m_graphMediaGraphMediaAttributeList = getGraphMediaAttributes();
		 
		for (int index = 0; index < m_graphMediaGraphMediaAttributeList.length; index++) {
			
			if ( ! m_graphMediaGraphMediaAttributeList[index].isDeletedObject() ) { m_graphMediaGraphMediaAttributeList[index].delete(); };
		}
		
		GraphMediaFrame[] m_graphMediaGraphMediaFrameList = getGraphMediaFrames();
		 
		for (int index = 0; index < m_graphMediaGraphMediaFrameList.length; index++) {
			
			if ( ! m_graphMediaGraphMediaFrameList[index].isDeletedObject() ) { m_graphMediaGraphMediaFrameList[index].delete(); };
		}
		
		GraphMediaVideo[] m_graphMediaGraphMediaVideoList = getGraphMediaVideos();
		 
		for (int index = 0; index < m_graphMediaGraphMediaVideoList.length; index++) {
			
			if ( ! m_graphMediaGraphMediaVideoList[index].isDeletedObject() ) { m_graphMediaGraphMediaVideoList[index].delete(); };
		}
		
    }
    
	public boolean equals(int uniqueID) {
		//Match against our ID
		if ( matchObjectID(uniqueID) ) {
			return true;
		}

		return false;
	}

	public boolean equals (Object thatObject) {
		if ( this == thatObject ) {
			return true;
		}
		if ( !(thatObject instanceof GraphMedia) ) {
			return false;
		}

		GraphMedia aObject = (GraphMedia)thatObject;
		//First, match by ID, if possible.
		if ( !matchObjectID(aObject.getID()) &&
				//Otherwise match by temp ID, if possible.
				 !matchObjectID(aObject.getObjectTempID())) {
			return false;
		}
		
		return true;
	}

	/**
	 * The hash is constant because equals matches by either real or temporary ID, and the ID
	 * changes from temporary to real during the object's life. A hash built from either value
	 * would move the object between buckets of hashed sets that already hold it.
	 */
	public int hashCode() {
		return 0;
	}
	
	
	
	//Replace temporary IDs with their new values.
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		
		boolean updatedObjectID = false;		
		

			if ( objectType.equals(GraphLink.class) ) {
						
				// Only foreign keys that still hold the given temporary ID are rewritten. The
				// setter then moves the object from the pending entry under the temp ID to the
				// real parent or a new pending entry.
				if (m_graphLinkId == objectTempID) {
					setGraphLinkID(Integer.valueOf(objectNewID));
					updatedObjectID = true;
				}
			}
			
			if ( objectType.equals(GraphNode.class) ) {
						
				if (m_graphNodeId == objectTempID) {
					setGraphNodeID(Integer.valueOf(objectNewID));
					updatedObjectID = true;
				}
			}
			
			// Both the temp ID and the exact class must match, so a temp ID that happens to be
			// equal on another type does not change this object's key.
			if ( m_objectTempID == objectTempID && objectType.equals( this.getClass() ) ) {
						
				setID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
			
			// The before-change copy receives the same ID remap, then is untracked without
			// unloading. This removes it from its parents' reference sets and the pending maps, so
			// only the primary object stays registered.
			DataObject beforeChangedClone = m_beforeChangedClone;
			if ( beforeChangedClone != null ) {
				beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
				beforeChangedClone.untrackReferences(false);
			}
		return updatedObjectID;

	}
	
	public DataObject cloneDataObject() {
		// The copy is built from this object's primary, and all fields and flags, including the
		// IDs, are then copied from this object.
		GraphMedia cloneObj = new GraphMedia( (GraphMedia)m_primaryObject );
		cloneObj.fromGraphMedia(this, true);
		return cloneObj;
	}
	
	public void fromDataObject(DataObject importObj) {
		this.fromGraphMedia( (GraphMedia) importObj, true );		
	}
	
	public void fromGraphMedia(GraphMedia importObj, boolean copyIDs) {
		setGraphLinkID(importObj.getGraphLinkID());

		// Each setter recomputes the modified flag from the difference in values, so the source's
		// flag is copied afterwards to replace that result.
		m_graphLinkIdModified = importObj.m_graphLinkIdModified;
		
		setGraphMediaTypeID(importObj.getGraphMediaTypeID());

		m_graphMediaTypeIdModified = importObj.m_graphMediaTypeIdModified;
		
		setGraphNodeID(importObj.getGraphNodeID());

		m_graphNodeIdModified = importObj.m_graphNodeIdModified;

		if (copyIDs) {
			// The temp ID is copied before setID so that setID's modification check sees the
			// imported temp ID. A non-positive source ID is never copied, so it cannot overwrite
			// an existing ID.
			m_objectTempID = importObj.m_objectTempID;
			
			if ( importObj.getID() > 0 ) { this.setID(importObj.getID()); }
	

			m_idModified = importObj.m_idModified;		
		}
		setLcdIndex(importObj.getLcdIndex());

		m_lcdIndexModified = importObj.m_lcdIndexModified;
		
		//If the source is not our primary object, mark every field modified.
		if ( importObj != m_primaryObject ) markAllModifiedFlags();
	}
			
	public void fromNetObject(NetObject importObj){		
		// While the first receipt is applied, the object reports itself as new, and markModified
		// returns at once for new objects. Afterwards it is marked received and no longer new.
		if ( ! this.m_hasBeenReceived ) this.m_newObject = true;
				
		// A missing or non-positive ID is not applied, so the local or temporary ID is kept.
		if (importObj.getInt("ID") > 0) {
		this.setID(importObj.getInt("ID"));
		}
			
		if (importObj.contains("GraphLinkID")) {
		this.setGraphLinkID(importObj.getInt("GraphLinkID"));
		}
		
		if (importObj.contains("GraphMediaTypeID")) {
		this.setGraphMediaTypeID(importObj.getString("GraphMediaTypeID"));
		}
		
		if (importObj.contains("GraphNodeID")) {
		this.setGraphNodeID(importObj.getInt("GraphNodeID"));
		}
		
		if (importObj.contains("LcdIndex")) {
		this.setLcdIndex(importObj.getInt("LcdIndex"));
		}
		
		// References are resolved only after every foreign key has been read, so parents are
		// looked up by their final IDs.
		this.trackReferences();	
				
		this.m_newObject = false;
		
		this.m_hasBeenReceived = true;
	}
		
	public void toNetObject(NetObject exportObj) {
		
		// Only fields whose modified flag is set are sent. Clearing the flags before export sends
		// nothing.
		if ( m_graphLinkIdModified ) 	exportObj.putInt("GraphLinkID", m_graphLinkId);
		
		if ( m_graphMediaTypeIdModified ) 	exportObj.putString("GraphMediaTypeID", m_graphMediaTypeId);
		
		if ( m_graphNodeIdModified ) 	exportObj.putInt("GraphNodeID", m_graphNodeId);
		
		if ( m_idModified ) {
			// The temp ID is sent along with the real ID so the receiver can map one to the other.
			exportObj.putInt("TempID", this.m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
						
		if ( m_lcdIndexModified ) 	exportObj.putInt("LcdIndex", m_lcdIndex);
		
	}
  
}
