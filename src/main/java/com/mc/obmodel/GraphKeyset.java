package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Implementation of a graph keyset object.
 */

public class GraphKeyset extends DataCollection {

/**
 * Constructor used for creating new objects.
 * @param dataAccess the data access manager to associate this object with.
 * @param newClientObject true if this object was initiated by the client 
 * application.  A flag used to determine if an object has been 
 * inserted to the server.
 */
public GraphKeyset( DataAccess dataAccess, boolean newClientObject ) {
	super( dataAccess, newClientObject, AbstractDataObjectKey.Type.INT );
}	// ctor

/**
 * Constructor used for creating new objects.
 * @param dataAccess the data access manager to associate this object with.
 * @param parentCollection the parent collection of this object.
 * @param newClientObject true if this object was initiated by the client 
 * application.  A flag used to determine if an object has been 
 * inserted to the server.
 */
public GraphKeyset( DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject ) {
	super( dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT );
}	// ctor

/**
 * Constructor used for making edit-object copies.
 * @param primaryObject must be a reference to the primary object.
 */
public GraphKeyset( GraphKeyset primaryObject ) {
	super( primaryObject );
}	// ctor

/**
 * Mark this object modified. Overridden from DataCollection.markModified().
 * @param joinTransaction the transaction to join for this modification.
 */
@Override
protected void markModified( DataTransaction joinTransaction ) {
	// New objects not yet inserted and objects already modified need no transaction; only the
	// primary copy joins one, clones never.
	if( isModifiedObject() || isNewObject() ) {
		// no transaction required if modifying a new object which hasn't been 
		// inserted yet, or an object that is already modified.
	} else	// take our primary copy and markModified it into the transaction.
	if( isPrimaryObject() ) {
		super.markModified( joinTransaction );
		if( !isReceivedObject() ) {
		}
	}
}// markModified

protected String m_uiDisplay = null;
private String m_graphKeysetTypeId = null;
private boolean m_graphKeysetTypeIdModified;
private GraphKeysetType m_graphKeysetType = null;
private int m_id = 0;
private boolean m_idModified;

@Override
protected void markAllModifiedFlags() {
	m_graphKeysetTypeIdModified = true;
	m_idModified = true;
}

@Override
protected void clearModifiedFlags() {
	m_graphKeysetTypeIdModified = false;
	m_idModified = false;
}

@Override
public String getIDString() {
	return String.valueOf( getID() );
}

@Override
public void setIDString( String newID ) {
	// Integer.valueOf throws NumberFormatException on null or non-numeric text.
	setID( Integer.valueOf( newID ) );
}

/**
 * Get the ID of the graphKeysetType.
 * @return String graphKeysetTypeID FK value.
 */
public String getGraphKeysetTypeID() {
	// A resolved type object's own ID takes precedence over the stored ID.
	if( m_graphKeysetType != null ) {
		return m_graphKeysetType.getID();
	}
	return m_graphKeysetTypeId;
}// getGraphKeysetTypeID

/**
 * Set the foreign key ID of the graphKeysetType.
 * @param newValue values to set.
 */
public void setGraphKeysetTypeID( String newValue ) {
	// Looked up before any state changes; a null result means the type is not loaded and this
	// keyset is registered to wait for it.
	GraphKeysetType newObj = m_dataAccess.findObject( GraphKeysetType.class, newValue );
	if( newValue == null || newValue.length() <= 0
			|| m_graphKeysetTypeId != null && m_graphKeysetTypeId.length() != 0 || newObj == null || newObj != m_graphKeysetType ) {
		m_graphKeysetTypeIdModified = checkModified( m_graphKeysetTypeId , newValue , m_graphKeysetTypeIdModified );
	}
	// Detach from the old type object before attaching to the new one, so it no longer lists this
	// keyset.
	if( m_graphKeysetType != null && m_graphKeysetType != newObj ) {
		m_graphKeysetType.removeRefGraphKeyset( this );
	}
	if( newValue != m_graphKeysetTypeId ) {
		removeUnloadedGraphKeysetTypeRef( m_graphKeysetTypeId );
	}
	if( newObj != null ) {
		newObj.addRefGraphKeyset( this );
		removeUnloadedGraphKeysetTypeRef( newValue );
	} else {
		addUnloadedGraphKeysetTypeRef( newValue );
	}
	// Object and ID are updated together so getGraphKeysetTypeID() and getGraphKeysetType() agree.
	m_graphKeysetType = newObj;
	m_graphKeysetTypeId = newValue;
}// setGraphKeysetTypeID

/**
 * Get the graphKeysetType.
 * @return GraphKeysetType graphKeysetType value.
 */
public GraphKeysetType getGraphKeysetType() {
	// Returns null while the type is unloaded, even if a type ID is set.
	if( m_graphKeysetType != null ) {
		return m_graphKeysetType;
	}
	return null;
}// getGraphKeysetType

/**
 * Set the graphKeysetType.
 * @param newValue values to set.
 */
public void setGraphKeysetType( GraphKeysetType newValue ) {
	String newID = null;
	if( newValue != null ) {
		newID = newValue.getID();
	}

	if( newID == null || newID.length() <= 0 || m_graphKeysetTypeId != null && m_graphKeysetTypeId.length() != 0
			|| newValue != m_graphKeysetType ) {
		m_graphKeysetTypeIdModified = checkModified( m_graphKeysetTypeId , newID , m_graphKeysetTypeIdModified );
	}
	if( m_graphKeysetType != null && m_graphKeysetType != newValue ) {
		m_graphKeysetType.removeRefGraphKeyset( this );
	}
	if( m_graphKeysetTypeId != newID ) {
		removeUnloadedGraphKeysetTypeRef( m_graphKeysetTypeId );
	}
	// The ID is stored before addUnloadedGraphKeysetTypeRef(), which clears the type object and
	// must not be overwritten by it.
	m_graphKeysetTypeId = newID;
	if( newValue != null ) {
		newValue.addRefGraphKeyset( this );
		removeUnloadedGraphKeysetTypeRef( newID );
	} else {
		addUnloadedGraphKeysetTypeRef( newID );
	}
	m_graphKeysetType = newValue;
}// setGraphKeysetType

void addUnloadedGraphKeysetTypeRef( String refGraphKeysetTypeID ) {
	// Drops any resolved type object; it is bound again when that type loads, via
	// getAndClearUnloadedGraphKeysetTypeRefs().
	m_graphKeysetType = null;
	// A null ID only clears the reference, with nothing left waiting.
	if( refGraphKeysetTypeID == null ) {
		return;
	}
	// Only primary objects wait for a type to load; clones are never registered.
	if( !isPrimaryObject() ) {
		return;
	}
	// The registry lives on the DataAccess and is shared by all keysets, so it is guarded by the
	// class lock rather than this object.
	synchronized( GraphKeyset.class ) {
		// The map is created lazily and set back to null when empty, so null means no keyset is
		// waiting.
		if( m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs == null ) {
			m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs = new HashMap<String,Set<GraphKeyset>>();
		}
		if( !m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.containsKey( refGraphKeysetTypeID ) ) {
			m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.put( refGraphKeysetTypeID, new LinkedHashSet<GraphKeyset>() );
		}
		m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.get( refGraphKeysetTypeID ).add( this );
	}
}// addUnloadedGraphKeysetTypeRef

private void removeUnloadedGraphKeysetTypeRef( String refGraphKeysetTypeID ) {
	if( refGraphKeysetTypeID == null ) {
		return;
	}
	// Unlocked early exit; the check is repeated under the lock before the map is used.
	if( m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs == null ) {
		return;
	}
	synchronized( GraphKeyset.class ) {
		if( m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs != null ) {
			if( m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.containsKey( refGraphKeysetTypeID ) ) {
				m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.get( refGraphKeysetTypeID ).remove( this );
				// Empty sets and an empty map are removed so the registry holds only IDs that
				// still have waiting keysets.
				if( m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.get( refGraphKeysetTypeID ).isEmpty() ) {
					m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.remove( refGraphKeysetTypeID );
				}
				if( m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.isEmpty() ) {
					m_dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs = null;
				}
			}
		}
	}
}// removeUnloadedGraphKeysetTypeRef

/**
 * Called when a type loads: removes and returns every keyset waiting for that type's ID, binding
 * each to it.
 */
static Collection<GraphKeyset> getAndClearUnloadedGraphKeysetTypeRefs( GraphKeysetType loadedGraphKeysetType ) {
	String loadedGraphKeysetTypeID = loadedGraphKeysetType.getID();
	DataAccess dataAccess = loadedGraphKeysetType.getDataAccess();
	synchronized( GraphKeyset.class ) {
		if( dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs == null || !dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.containsKey( loadedGraphKeysetTypeID ) ) {
			// Returns an empty set, never null, when nothing waits for this ID.
			return new LinkedHashSet<GraphKeyset>();
		} else {
			Set<GraphKeyset> refGraphKeysets = dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.remove( loadedGraphKeysetTypeID );
			if( dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs.isEmpty() ) {
				dataAccess.s_GraphKeysetUnloadedGraphKeysetTypeRefs = null;
			}
			for( GraphKeyset currGraphKeyset : refGraphKeysets ) {
				// The field is set directly, so no modified flag is raised and no transaction is
				// joined.
				currGraphKeyset.m_graphKeysetType = loadedGraphKeysetType;
			}
			return refGraphKeysets;
		}
	}
}// getAndClearUnloadedGraphKeysetTypeRefs

/**
 * Get the primary key ID of this object.
 * @return int ID value.
 */
@Override
public int getObjectID() {
	return getID();
}// getObjectID

@Override
public void setObjectID( int id ) {
	setID( id );
}// setObjectID

/**
 * Get the ID of the graphKeyset.
 * @return int graphKeysetID value.
 */
public int getID() {
	// While no permanent ID has been set, the temporary ID stands in, e.g. m_id 0 and temp ID -3
	// gives -3.
	if( m_id == 0 ) {
		return getObjectTempID();
	}
	return m_id;
}// getID

/**
 * Set the ID of the graphKeyset.
 * @param newValue values to set.
 */
public void setID( int newValue ) {
	// Untrack only while the ID is still unset, so the object is re-registered under its new ID by
	// trackObject() below.
	if( m_id <= 0 || m_id != newValue ) {
		unTrackObject();
	}
	// The first positive ID given to an object that still has a negative temp ID is not flagged as
	// modified, e.g. m_id 0, temp -3, setID(17) leaves m_idModified unchanged.
	if( newValue > 0 && m_id <= 0 && m_objectTempID < 0 ) {
		// don't mark modified on first set.
	} else {
		m_idModified = checkModified( m_id, newValue , m_idModified );
	}
	m_id = newValue;

	// The latch is released only once a positive ID exists, never for 0 or negative values.
	if( m_id > 0 ) {
		m_objectIDLatch.countDown();
	}
	trackObject();
}// setID

private Collection<GraphAutoscoutCondition> m_reverseGraphAutoscoutConditionCache = null;

/**
 * Reverse tracking accessor for the GraphAutoscoutCondition that reference this object 
 * through the GraphKeyset field.
 * @return GraphAutoscoutCondition[] values that met the reverse reference criteria.
 */
public GraphAutoscoutCondition[] getGraphAutoscoutConditions() {
	Set<GraphAutoscoutCondition> returnObjects = new LinkedHashSet<GraphAutoscoutCondition>();
	// Load first so the reverse cache is filled before it is copied.
	loadCollection();
	// The result is a copy taken under the lock, so callers may hold it while the cache changes;
	// an empty array when nothing refers here.
	if( m_reverseGraphAutoscoutConditionCache != null ) {
		synchronized( this ) {
			if( m_reverseGraphAutoscoutConditionCache != null ) {
				returnObjects.addAll( m_reverseGraphAutoscoutConditionCache );
			}
		}
	}
	return returnObjects.toArray( new GraphAutoscoutCondition[0] );
}// getGraphAutoscoutConditions

public void addRefGraphAutoscoutCondition( GraphAutoscoutCondition addObj ) {
	if( addObj == null ) {
		// if the object is null, there were no reverse references at this time.
		return;
	}
	// Only primary objects are recorded as referrers, never edit copies.
	if( !addObj.isPrimaryObject() ) {
		// make sure we're not adding a clone.
		return;
	}
	// Double-checked creation under this object's lock; the add is also locked since the set is
	// not thread-safe.
	if( m_reverseGraphAutoscoutConditionCache == null ) {
		synchronized( this ) {
			if( m_reverseGraphAutoscoutConditionCache == null ) {
				m_reverseGraphAutoscoutConditionCache = new LinkedHashSet<GraphAutoscoutCondition>();
			}
		}
	}
	synchronized( this ) {
		if( m_reverseGraphAutoscoutConditionCache == null ) {
			m_reverseGraphAutoscoutConditionCache = new LinkedHashSet<GraphAutoscoutCondition>();
		}
		m_reverseGraphAutoscoutConditionCache.add( addObj );
	}
}// addRefGraphAutoscoutCondition

void removeRefGraphAutoscoutCondition( GraphAutoscoutCondition removeObj ) {
	if( removeObj == null ) {
		return;
	}
	if( m_reverseGraphAutoscoutConditionCache != null ) {
		synchronized( this ) {
			if( m_reverseGraphAutoscoutConditionCache != null ) {
				m_reverseGraphAutoscoutConditionCache.remove( removeObj );
				// An empty cache is set back to null, so null means no referrers.
				if( m_reverseGraphAutoscoutConditionCache.isEmpty() ) {
					m_reverseGraphAutoscoutConditionCache = null;
				}
			}
		}
	}
}// removeRefGraphAutoscoutCondition

private Collection<GraphAutoscoutConfig> m_reverseBackToPreviousGraphAutoscoutConfigCache = null;

/**
 * Reverse tracking accessor for the GraphAutoscoutConfig that reference this object 
 * through the BackToPreviousGraphKeyset field.
 * @return GraphAutoscoutConfig[] values that met the reverse reference criteria.
 */
public GraphAutoscoutConfig[] getBackToPreviousGraphAutoscoutConfigs() {
	Set<GraphAutoscoutConfig> returnObjects = new LinkedHashSet<GraphAutoscoutConfig>();
	loadCollection();
	if( m_reverseBackToPreviousGraphAutoscoutConfigCache != null ) {
		synchronized( this ) {
			if( m_reverseBackToPreviousGraphAutoscoutConfigCache != null ) {
				returnObjects.addAll( m_reverseBackToPreviousGraphAutoscoutConfigCache );
			}
		}
	}
	return returnObjects.toArray( new GraphAutoscoutConfig[0] );
}// getBackToPreviousGraphAutoscoutConfigs

public void addRefBackToPreviousGraphAutoscoutConfig( GraphAutoscoutConfig addObj ) {
	if( addObj == null ) {
		// if the object is null, there were no reverse references at this time.
		return;
	}
	if( !addObj.isPrimaryObject() ) {
		// make sure we're not adding a clone.
		return;
	}
	if( m_reverseBackToPreviousGraphAutoscoutConfigCache == null ) {
		synchronized( this ) {
			if( m_reverseBackToPreviousGraphAutoscoutConfigCache == null ) {
				m_reverseBackToPreviousGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
			}
		}
	}
	synchronized( this ) {
		if( m_reverseBackToPreviousGraphAutoscoutConfigCache == null ) {
			m_reverseBackToPreviousGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
		}
		m_reverseBackToPreviousGraphAutoscoutConfigCache.add( addObj );
	}
}// addRefBackToPreviousGraphAutoscoutConfig

void removeRefBackToPreviousGraphAutoscoutConfig( GraphAutoscoutConfig removeObj ) {
	if( removeObj == null ) {
		return;
	}
	if( m_reverseBackToPreviousGraphAutoscoutConfigCache != null ) {
		synchronized( this ) {
			if( m_reverseBackToPreviousGraphAutoscoutConfigCache != null ) {
				m_reverseBackToPreviousGraphAutoscoutConfigCache.remove( removeObj );
				if( m_reverseBackToPreviousGraphAutoscoutConfigCache.isEmpty() ) {
					m_reverseBackToPreviousGraphAutoscoutConfigCache = null;
				}
			}
		}
	}
}// removeRefBackToPreviousGraphAutoscoutConfig

private Collection<GraphAutoscoutConfig> m_reverseBackToRootGraphAutoscoutConfigCache = null;

/**
 * Reverse tracking accessor for the GraphAutoscoutConfig that reference this object 
 * through the BackToRootGraphKeyset field.
 * @return GraphAutoscoutConfig[] values that met the reverse reference criteria.
 */
public GraphAutoscoutConfig[] getBackToRootGraphAutoscoutConfigs() {
	Set<GraphAutoscoutConfig> returnObjects = new LinkedHashSet<GraphAutoscoutConfig>();
	loadCollection();
	if( m_reverseBackToRootGraphAutoscoutConfigCache != null ) {
		synchronized( this ) {
			if( m_reverseBackToRootGraphAutoscoutConfigCache != null ) {
				returnObjects.addAll( m_reverseBackToRootGraphAutoscoutConfigCache );
			}
		}
	}
	return returnObjects.toArray( new GraphAutoscoutConfig[0] );
}// getBackToRootGraphAutoscoutConfigs

public void addRefBackToRootGraphAutoscoutConfig( GraphAutoscoutConfig addObj ) {
	if( addObj == null ) {
		// if the object is null, there were no reverse references at this time.
		return;
	}
	if( !addObj.isPrimaryObject() ) {
		// make sure we're not adding a clone.
		return;
	}
	if( m_reverseBackToRootGraphAutoscoutConfigCache == null ) {
		synchronized( this ) {
			if( m_reverseBackToRootGraphAutoscoutConfigCache == null ) {
				m_reverseBackToRootGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
			}
		}
	}
	synchronized( this ) {
		if( m_reverseBackToRootGraphAutoscoutConfigCache == null ) {
			m_reverseBackToRootGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
		}
		m_reverseBackToRootGraphAutoscoutConfigCache.add( addObj );
	}
}// addRefBackToRootGraphAutoscoutConfig

void removeRefBackToRootGraphAutoscoutConfig( GraphAutoscoutConfig removeObj ) {
	if( removeObj == null ) {
		return;
	}
	if( m_reverseBackToRootGraphAutoscoutConfigCache != null ) {
		synchronized( this ) {
			if( m_reverseBackToRootGraphAutoscoutConfigCache != null ) {
				m_reverseBackToRootGraphAutoscoutConfigCache.remove( removeObj );
				if( m_reverseBackToRootGraphAutoscoutConfigCache.isEmpty() ) {
					m_reverseBackToRootGraphAutoscoutConfigCache = null;
				}
			}
		}
	}
}// removeRefBackToRootGraphAutoscoutConfig

private Collection<GraphKey> m_reverseGraphKeyCache = null;

/**
 * Reverse tracking accessor for the GraphKey that reference this object 
 * through the GraphKeyset field.
 * @return GraphKey[] values that met the reverse reference criteria.
 */
public GraphKey[] getGraphKeys() {
	Set<GraphKey> returnObjects = new LinkedHashSet<GraphKey>();
	loadCollection();
	if( m_reverseGraphKeyCache != null ) {
		synchronized( this ) {
			if( m_reverseGraphKeyCache != null ) {
				returnObjects.addAll( m_reverseGraphKeyCache );
			}
		}
	}
	return returnObjects.toArray( new GraphKey[0] );
}// getGraphKeys

public void addRefGraphKey( GraphKey addObj ) {
	if( addObj == null ) {
		// if the object is null, there were no reverse references at this time.
		return;
	}
	if( !addObj.isPrimaryObject() ) {
		// make sure we're not adding a clone.
		return;
	}
	if( m_reverseGraphKeyCache == null ) {
		synchronized( this ) {
			if( m_reverseGraphKeyCache == null ) {
				m_reverseGraphKeyCache = new LinkedHashSet<GraphKey>();
			}
		}
	}
	synchronized( this ) {
		if( m_reverseGraphKeyCache == null ) {
			m_reverseGraphKeyCache = new LinkedHashSet<GraphKey>();
		}
		m_reverseGraphKeyCache.add( addObj );
	}
}// addRefGraphKey

void removeRefGraphKey( GraphKey removeObj ) {
	if( removeObj == null ) {
		return;
	}
	if( m_reverseGraphKeyCache != null ) {
		synchronized( this ) {
			if( m_reverseGraphKeyCache != null ) {
				m_reverseGraphKeyCache.remove( removeObj );
				if( m_reverseGraphKeyCache.isEmpty() ) {
					m_reverseGraphKeyCache = null;
				}
			}
		}
	}
}// removeRefGraphKey

/**
 * Sets the (currently cached) UI display string for this bo.
 * @param uiDisplay String representing the ui display value.
 */
@Override
public void setUIDisplay( String uiDisplay ) {
	m_uiDisplay = uiDisplay;
}// setUIDisplay

/**
 * Access the string representation of the (cached) table cell value for this
 * bo.
 * @return String representing cached display value.
 */
@Override
public String toString() {
	// Falls back to "<unnamed>" until a display string has been set.
	if( m_uiDisplay != null) {
		return m_uiDisplay;
	} else {
		return "<unnamed>";
	}
}// toString

/**
 * Track the references of this object for easy traversal.
 */
@Override
public void trackReferences() {
	// Clones keep no reverse references; only the primary is tracked.
	if( !isPrimaryObject() ) {
		return;
	}

	// Collect referrers that were loaded before this keyset and have been waiting for its ID.
	Collection<GraphAutoscoutCondition> refGraphAutoscoutConditionList = GraphAutoscoutCondition.getAndClearUnloadedGraphKeysetRefs( this );
	for( GraphAutoscoutCondition refGraphAutoscoutCondition : refGraphAutoscoutConditionList ) {
		addRefGraphAutoscoutCondition( refGraphAutoscoutCondition );
	}
	Collection<GraphAutoscoutConfig> refBackToPreviousGraphAutoscoutConfigList = GraphAutoscoutConfig.getAndClearUnloadedBackToPreviousGraphKeysetRefs( this );
	for( GraphAutoscoutConfig refBackToPreviousGraphAutoscoutConfig : refBackToPreviousGraphAutoscoutConfigList ) {
		addRefBackToPreviousGraphAutoscoutConfig( refBackToPreviousGraphAutoscoutConfig );
	}
	Collection<GraphAutoscoutConfig> refBackToRootGraphAutoscoutConfigList = GraphAutoscoutConfig.getAndClearUnloadedBackToRootGraphKeysetRefs( this );
	for( GraphAutoscoutConfig refBackToRootGraphAutoscoutConfig : refBackToRootGraphAutoscoutConfigList ) {
		addRefBackToRootGraphAutoscoutConfig( refBackToRootGraphAutoscoutConfig );
	}
	Collection<GraphKey> refGraphKeyList = GraphKey.getAndClearUnloadedGraphKeysetRefs( this );
	for( GraphKey refGraphKey : refGraphKeyList ) {
		addRefGraphKey( refGraphKey );
	}
	// Resolve the type by ID if not already bound; if it is not loaded yet, register as waiting
	// for it.
	if( m_graphKeysetType == null ) {
		m_graphKeysetType = m_dataAccess.findObject( GraphKeysetType.class, m_graphKeysetTypeId );
	}
	if( m_graphKeysetType != null ) {
		m_graphKeysetType.addRefGraphKeyset( this );
	} else {
		addUnloadedGraphKeysetTypeRef( m_graphKeysetTypeId );
	}
}// trackReferences

/**
 * Untrack all references that currently reference this object.
 * @param unloadingObject true if the object is being unloaded from memory.
 */
@Override
public void untrackReferences( boolean unloadingObject ) {
	if( !isPrimaryObject() ) {
		return;
	}
	// 1st assign cache to a holding object while synchronized.
	Collection<GraphAutoscoutCondition> reverseGraphAutoscoutConditionCache = new LinkedHashSet<GraphAutoscoutCondition>();
	synchronized( this ) {
		if( m_reverseGraphAutoscoutConditionCache != null ) {
			reverseGraphAutoscoutConditionCache = m_reverseGraphAutoscoutConditionCache;
			m_reverseGraphAutoscoutConditionCache = null;
		}
	}
	// 2nd now we can iterate though without problems.
	if( unloadingObject ) {
		for( GraphAutoscoutCondition reverseGraphAutoscoutCondition : reverseGraphAutoscoutConditionCache ) {
			reverseGraphAutoscoutCondition.addUnloadedGraphKeysetRef( getID() );
		}
	}
	// 1st assign cache to a holding object while synchronized.
	Collection<GraphAutoscoutConfig> reverseBackToPreviousGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
	synchronized( this ) {
		if( m_reverseBackToPreviousGraphAutoscoutConfigCache != null ) {
			reverseBackToPreviousGraphAutoscoutConfigCache = m_reverseBackToPreviousGraphAutoscoutConfigCache;
			m_reverseBackToPreviousGraphAutoscoutConfigCache = null;
		}
	}
	// 2nd now we can iterate though without problems.
	if( unloadingObject ) {
		for( GraphAutoscoutConfig reverseBackToPreviousGraphAutoscoutConfig : reverseBackToPreviousGraphAutoscoutConfigCache ) {
			reverseBackToPreviousGraphAutoscoutConfig.addUnloadedBackToPreviousGraphKeysetRef( getID() );
		}
	}
	// 1st assign cache to a holding object while synchronized.
	Collection<GraphAutoscoutConfig> reverseBackToRootGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
	synchronized( this ) {
		if( m_reverseBackToRootGraphAutoscoutConfigCache != null ) {
			reverseBackToRootGraphAutoscoutConfigCache = m_reverseBackToRootGraphAutoscoutConfigCache;
			m_reverseBackToRootGraphAutoscoutConfigCache = null;
		}
	}
	// 2nd now we can iterate though without problems.
	if( unloadingObject ) {
		for( GraphAutoscoutConfig reverseBackToRootGraphAutoscoutConfig : reverseBackToRootGraphAutoscoutConfigCache ) {
			reverseBackToRootGraphAutoscoutConfig.addUnloadedBackToRootGraphKeysetRef( getID() );
		}
	}
	// 1st assign cache to a holding object while synchronized.
	Collection<GraphKey> reverseGraphKeyCache = new LinkedHashSet<GraphKey>();
	synchronized( this ) {
		if( m_reverseGraphKeyCache != null ) {
			reverseGraphKeyCache = m_reverseGraphKeyCache;
			m_reverseGraphKeyCache = null;
		}
	}
	// 2nd now we can iterate though without problems.
	if( unloadingObject ) {
		for( GraphKey reverseGraphKey : reverseGraphKeyCache ) {
			reverseGraphKey.addUnloadedGraphKeysetRef( getID() );
		}
	}
	// Detach from the type and from the waiting registry, so neither keeps this object.
	if( m_graphKeysetType != null ) {
		m_graphKeysetType.removeRefGraphKeyset( this );
		m_graphKeysetType = null;
	}
	removeUnloadedGraphKeysetTypeRef( m_graphKeysetTypeId );
}// untrackReferences

/**
 * Deep delete this object, including all of its contained objects.
 */
@Override
protected void deleteCascade() {
	// delete all our children.
	GraphAutoscoutCondition[] m_graphKeysetGraphAutoscoutConditionList = getGraphAutoscoutConditions();
	// Only conditions and keys are deleted with the keyset; autoscout configs that refer here
	// through back-to fields are left as they are.
	for( int i=0; i < m_graphKeysetGraphAutoscoutConditionList.length; i++ ) {
		// Iterates a copied array, so changes to the reverse caches during delete do not disturb
		// the loop; already deleted children are skipped.
		if( !m_graphKeysetGraphAutoscoutConditionList[i].isDeletedObject() ) {
			m_graphKeysetGraphAutoscoutConditionList[i].delete();;
		}
	}
	// delete all our children.
	GraphKey[] m_graphKeysetGraphKeyList = getGraphKeys();
	for( int i=0; i < m_graphKeysetGraphKeyList.length; i++ ) {
		if( !m_graphKeysetGraphKeyList[i].isDeletedObject() ) {
			m_graphKeysetGraphKeyList[i].delete();;
		}
	}
}// deleteCascade

/**
 * Determine if this GraphKeyset is the same object as an Object.
 *
 * @param uniqueID the unique record ID to compare to.
 * @return true if objects are the same
 */
@Override
public boolean equals( int uniqueID ) {
	if( matchObjectID( uniqueID ) ) { 
		return true; 
	}	
	return false;
}// equals

/**
 * Determine if this GraphKeyset is the same object as an Object.
 *
 * @param thatObject the object to compare for equality.
 * @return true if objects are the same
 */
@Override
public boolean equals( Object thatObject ) {		
	 if( this == thatObject ) {
		 return true;
	 }
	 if( !( thatObject instanceof GraphKeyset ) ) {
		 return false;
	 }
	 GraphKeyset aObject = (GraphKeyset) thatObject;
	 // A match on either ID counts, so an object known only by its temp ID (e.g. -3) still equals
	 // the same record after it receives its permanent ID (e.g. 17).
	 if( matchObjectID( aObject.getID() ) 
		 || matchObjectID( aObject.getObjectTempID() ) 
	   ) {
		return true;
	 } 
	return false;
}// equals

/**
 * Get the hash code value for this object.
 *
 * @return int value for the hash code for the required fields.
 */
@Override
public int hashCode() {
	// Always 0 because equals() matches on either the permanent or the temporary ID, and both
	// change over an object's life; a constant hash keeps equal objects hashing alike before and
	// after the server assigns an ID.
	return( 0 );
}// hashCode

/**
 * Update the temp and permanent ID of matching object types.
 *
 * @param objectType the object type for which we must find a match.
 * @param objectTempID the object temporary ID prior to the update.
 * @param objectNewID the object ID after the update.
 * @return true if the object ID was updated, or false if not.
 */
@Override
public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID ) {
	boolean updatedObjectID = false;
	// Acts only when the temp ID matches and the class is exactly this one, not a subclass.
	if( m_objectTempID == objectTempID ) {
		if( objectType.equals( getClass() ) ) {
			setID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}
	}
	// update the clone, then untrack its references.
	DataObject beforeChangedClone = m_beforeChangedClone;
	if( beforeChangedClone != null ) {
		// The before-change clone gets the same ID, then its references are untracked without
		// unloading so it does not register as a referrer.
		beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
		beforeChangedClone.untrackReferences( false );
	}
	return updatedObjectID;
}// updateObjectID

/**
 * Create a clone of this object.
 *
 * @return DataObject which has been populated and linked to the source.
 */
@Override
public DataObject cloneDataObject() {
	// The clone is bound to the primary object, not to this copy, then filled from this copy with
	// its IDs.
	GraphKeyset cloneObj = new GraphKeyset( (GraphKeyset) m_primaryObject );
	cloneObj.fromGraphKeyset( this, true );
	return cloneObj;
}// cloneDataObject

/**
 * Synchronize this DataObject from the input importObj.
 *
 * @param importObj the object to copy from to this object.
 */
@Override
public void fromDataObject( DataObject importObj ) {
	fromGraphKeyset( (GraphKeyset) importObj, true );
}// fromDataObject

/**
 * Synchronize this object from the input importObj.
 *
 * @param importObj the object to copy from to this object.
 * @param copyIDs true to copy PKs, or false to leave my ids unchanged.
 */
public void fromGraphKeyset( GraphKeyset importObj, boolean copyIDs ) {
	setGraphKeysetTypeID ( importObj.getGraphKeysetTypeID() );
	// Copied after the setter because the setter recomputes the flag from the old and new values.
	m_graphKeysetTypeIdModified = importObj.m_graphKeysetTypeIdModified;
	if( copyIDs ) {
		m_objectTempID = importObj.m_objectTempID;
		// Only a positive ID is copied; a source with just a temp ID leaves this ID unset.
		if( importObj.getID() > 0 ) {
			setID( importObj.getID() );
		}
		m_idModified = importObj.m_idModified;
	}
	// mark moved so this object can be utilized as a clone of the src.
	if( importObj != m_primaryObject ) {
		markAllModifiedFlags();
	}
}// fromGraphKeyset

/**
 * Synchronize this object from the input data object.
 *
 * @param importObj the object to copy from to this object.
 */
@Override
public void fromNetObject( NetObject importObj ) {
	// Marked new during its first receipt so setters do not join a transaction; cleared again at
	// the end.
	if( !m_hasBeenReceived ) { 
		m_newObject = true;
	}
	// An ID of 0 or less in the message leaves the current ID unchanged.
	if( importObj.getInt("ID") > 0 ) { 
		setID( importObj.getInt("ID") );
	}
	// A missing field leaves the type reference as it is, unlike a present but null value.
	if( importObj.contains("GraphKeysetTypeID") ) { 
		setGraphKeysetTypeID( importObj.getString("GraphKeysetTypeID") );
	}
	trackReferences();
	m_newObject = false;
	m_hasBeenReceived = true;
}// fromNetObject

/**
 * Populate the export object with updated value(s) of this object.
 *
 * @param exportObj the output object to populate.
 */
@Override
public void toNetObject( NetObject exportObj ) {
	// Only modified fields are written; the ID is always sent with the temp ID so the receiver can
	// match the record.
	if( m_graphKeysetTypeIdModified ) { 
		exportObj.putString("GraphKeysetTypeID", m_graphKeysetTypeId);
	}
	if( m_idModified ) {
			exportObj.putInt("TempID", m_objectTempID );
			exportObj.putInt("ID", m_id );
	}
}// toNetObject

/**
 * Create a new child data transaction collection object of the specific type.
 *
 * @param objectType the type of collection object to create.
 * @return T the child data transaction collection. NULL if none found.
 */
@Override
public <T extends DataObject> T objectFactory( Class<T> objectType ) {
	if( GraphKeyset.class.equals( objectType ) ) {
		GraphKeyset newObject = new GraphKeyset( m_dataAccess, this, false );
		@SuppressWarnings("unchecked")
		T objectCast = (T) newObject;
		return objectCast;
	}
	if( GraphKeysetType.class.equals( objectType ) ) {
		GraphKeysetType newObject = new GraphKeysetType( m_dataAccess, this, false );
		@SuppressWarnings("unchecked")
		T objectCast = (T) newObject;
		return objectCast;
	}
	if( GraphKey.class.equals( objectType ) ) {
		GraphKey newObject = new GraphKey( m_dataAccess, this, false );
		@SuppressWarnings("unchecked")
		T objectCast = (T) newObject;
		return objectCast;
	}
	if( GraphType.class.equals( objectType ) ) {
		GraphType newObject = new GraphType( m_dataAccess, this, false );
		@SuppressWarnings("unchecked")
		T objectCast = (T) newObject;
		return objectCast;
	}
	// Null for any type not listed here.
	return null;
}// objectFactory

// GraphKeyset sets...
/**
 * Get all tracked GraphKeyset objects.
 * @return GraphKeyset[] of all tracked objects.
 */
public GraphKeyset[] allGraphKeyset() {
	DataObject[] objects = getTrackingObjects( GraphKeyset.class );

	// An empty array, never null, when nothing of this type is tracked.
	if( objects != null ) {
		GraphKeyset[] managedObjects = new GraphKeyset[ objects.length ];
		for( int iObj=0; iObj < objects.length; iObj++ ) {
			managedObjects[ iObj ] = (GraphKeyset) objects[ iObj ];
		}
		return managedObjects;
	} else {
		return new GraphKeyset[0];
	}
}// allGraphKeyset

/**
 * Create a new GraphKeyset object and track it within this transaction.
 * @return GraphKeyset new GraphKeyset object.
 */
public GraphKeyset newGraphKeyset() {
	GraphKeyset newObject = new GraphKeyset( m_dataAccess, this, true );
	return newObject;
}// newGraphKeyset

// GraphKeysetType sets...
/**
 * Get all tracked GraphKeysetType objects.
 * @return GraphKeysetType[] of all tracked objects.
 */
public GraphKeysetType[] allGraphKeysetType() {
	DataObject[] objects = getTrackingObjects( GraphKeysetType.class );

	if( objects != null ) {
		GraphKeysetType[] managedObjects = new GraphKeysetType[ objects.length ];
		for( int iObj=0; iObj < objects.length; iObj++ ) {
			managedObjects[ iObj ] = (GraphKeysetType) objects[ iObj ];
		}
		return managedObjects;
	} else {
		return new GraphKeysetType[0];
	}
}// allGraphKeysetType

/**
 * Create a new GraphKeysetType object and track it within this transaction.
 * @return GraphKeysetType new GraphKeysetType object.
 */
public GraphKeysetType newGraphKeysetType() {
	GraphKeysetType newObject = new GraphKeysetType( m_dataAccess, this, true );
	return newObject;
}// newGraphKeysetType

// GraphKey sets...
/**
 * Get all tracked GraphKey objects.
 * @return GraphKey[] of all tracked objects.
 */
public GraphKey[] allGraphKey() {
	DataObject[] objects = getTrackingObjects( GraphKey.class );

	if( objects != null ) {
		GraphKey[] managedObjects = new GraphKey[ objects.length ];
		for( int iObj=0; iObj < objects.length; iObj++ ) {
			managedObjects[ iObj ] = (GraphKey) objects[ iObj ];
		}
		return managedObjects;
	} else {
		return new GraphKey[0];
	}
}// allGraphKey

/**
 * Create a new GraphKey object and track it within this transaction.
 * @return GraphKey new GraphKey object.
 */
public GraphKey newGraphKey() {
	GraphKey newObject = new GraphKey( m_dataAccess, this, true );
	// The new key is linked to this keyset at creation.
	newObject.setGraphKeyset( this );
	return newObject;
}// newGraphKey

// GraphType sets...
/**
 * Get all tracked GraphType objects.
 * @return GraphType[] of all tracked objects.
 */
public GraphType[] allGraphType() {
	DataObject[] objects = getTrackingObjects( GraphType.class );

	if( objects != null ) {
		GraphType[] managedObjects = new GraphType[ objects.length ];
		for( int iObj=0; iObj < objects.length; iObj++ ) {
			managedObjects[ iObj ] = (GraphType) objects[ iObj ];
		}
		return managedObjects;
	} else {
		return new GraphType[0];
	}
}// allGraphType

/**
 * Create a new GraphType object and track it within this transaction.
 * @return GraphType new GraphType object.
 */
public GraphType newGraphType() {
	GraphType newObject = new GraphType( m_dataAccess, this, true );
	return newObject;
}// newGraphType


}	// end class GraphKeyset
