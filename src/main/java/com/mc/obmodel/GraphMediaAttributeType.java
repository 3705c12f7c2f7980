package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object keyed by a String ID. It keeps a reverse cache of the GraphMediaAttributes that
 * refer to it, so deleting or unloading it can reach them.
 */
public class GraphMediaAttributeType extends DataObject {

	/**
	 * Create a new GraphMediaAttributeType object in the specified data access
	 * with the option to add a new object to the specified join transaction.
	 * @param dataAccess the data access.
	 * @param newClientObject true to add new object to a DataTransaction.
	 */
	public GraphMediaAttributeType(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	/**
	 * Create a new GraphMediaAttributeType object in the specified parent data collection
	 * with the option to add a new object to the specified join transaction.  
	 * @param dataAccess the data access.
	 * @param parentCollection the parent data collection.
	 * @param newClientObject true to add new object to a DataTransaction.
	 */
	public GraphMediaAttributeType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
	}
	
	/**
	 * Create the secondary object for a primary object.
	 * @param primaryObject the primary object
	 */
	public GraphMediaAttributeType(GraphMediaAttributeType primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only a primary object that is neither new nor already modified is passed on to the base
		// class.
		if (!isModifiedObject() && !isNewObject()) {
			if (isPrimaryObject()) {
				super.markModified(joinTransaction);
				if (!isReceivedObject()) {}						
			}
		}
	}

	protected String m_uiDisplay = null;
	
	// Properties of this object and their modified status.
	private String m_id = null;
	private boolean m_idModified;

	@Override
	protected void markAllModifiedFlags() {
		m_idModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_idModified = false;
	}

	/**
	 * Get a String representing ID.
	 * @see #getID()
	 * @return a String representing the object's ID.
	 */
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	/**
	 * Set the object's ID from a String.
	 * @see #setID(String)
	 * @param newID a String representing the object's new ID.
	 */
	@Override
	public void setIDString(String newID) {
		setID(newID);
	}

	/**
	 * Get the object's ID.
	 * @return the object's ID, or the temporary ID if no ID is set.
	 */
	public String getID() {
		if (m_id == null) {
			return String.valueOf(getObjectTempID());
		}
		return m_id;
	}

	/**
	 * Set the object's ID.
	 * @param newValue the object's new ID.
	 */
	public void setID(String newValue) {
		// Untracking happens only while no ID is assigned or when the ID changes, and before the
		// field changes. trackObject runs after the assignment in every case.
		if (m_id == null || !m_id.equals(newValue)) {
			unTrackObject();
		}
		// The modified flag is re-evaluated only when clearing the ID, when the temp ID is
		// non-negative, or when an ID was already set. A first non-null ID on an object with a
		// negative temp ID leaves the flag unchanged.
		if (newValue == null || m_objectTempID >= 0 || m_id != null) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id != null) {
			// This is counted down on every non-null assignment, not only the first.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}

	private Collection<GraphMediaAttribute> m_reverseGraphMediaAttributeCache = null;

	/**
	 * Get reference GraphMediaAttributes
	 * @return the referenced GraphMediaAttributes
	 */
	public GraphMediaAttribute[] getGraphMediaAttributes() {
		// Returns a copy taken under the lock. With no cache, the result is an empty array.
		Set<GraphMediaAttribute> returnObjects = new LinkedHashSet<GraphMediaAttribute>();
		if (m_reverseGraphMediaAttributeCache != null) {
			synchronized (this) {
				// Re-checked under the lock because removal or untracking may null the cache
				// meanwhile.
				if (m_reverseGraphMediaAttributeCache != null) {
					returnObjects.addAll(m_reverseGraphMediaAttributeCache);
				}
			}
		}
		return returnObjects.toArray(new GraphMediaAttribute[0]);
	}

	/**
	 * Add referenced GraphMediaAttribute
	 * @param addObj the referenced GraphMediaAttribute to add
	 */
	public void addRefGraphMediaAttribute(GraphMediaAttribute addObj) {
		if (addObj == null) {
			return;
		}
		
		// Only primary objects are recorded. Secondary copies are ignored.
		if (!addObj.isPrimaryObject()) {
			return;
		}
	
		if (m_reverseGraphMediaAttributeCache == null) {
			synchronized (this) {
				if (m_reverseGraphMediaAttributeCache == null) {
					m_reverseGraphMediaAttributeCache = new LinkedHashSet<GraphMediaAttribute>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphMediaAttributeCache == null) {
				m_reverseGraphMediaAttributeCache = new LinkedHashSet<GraphMediaAttribute>();
			}
			m_reverseGraphMediaAttributeCache.add(addObj);
		}
	}

	/**
	 * Remove referenced GraphMediaAttribute
	 * @param removeObj the referenced GraphMediaAttribute to remove
	 */
	void removeRefGraphMediaAttribute(GraphMediaAttribute removeObj) {
		if (removeObj == null) {
			return;
		}

		if (m_reverseGraphMediaAttributeCache != null) {
			synchronized (this) {
				if (m_reverseGraphMediaAttributeCache != null) {
					m_reverseGraphMediaAttributeCache.remove(removeObj);
					// An emptied cache becomes null again, and addRefGraphMediaAttribute recreates
					// it on demand.
					if (m_reverseGraphMediaAttributeCache.isEmpty()) {
						m_reverseGraphMediaAttributeCache = null;
					}
				}
			}
		}
	}

	/**
	 * Set the object's UI Display String.
	 * @param uiDisplay the String for the UI to display.
	 */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Get the object's UI Display String.
	 * @return the UI Display String if it is non-null {@link #setUIDisplay(String)},
	 * otherwise the object's ID field.
	 */
	@Override
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		// Unlike getID, this can return null when no ID or display string is set.
		return m_id; 
	}

	@Override
	public void trackReferences() {
		if (!isPrimaryObject()) {
			return;
		}
		// The getter clears the pending references, so each one is added only once.
		for (GraphMediaAttribute refGraphMediaAttribute : GraphMediaAttribute.getAndClearUnloadedGraphMediaAttributeTypeRefs(this)) {
			addRefGraphMediaAttribute(refGraphMediaAttribute);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}
		Collection<GraphMediaAttribute> reverseGraphMediaAttributeCache = new LinkedHashSet<GraphMediaAttribute>();
		synchronized (this) {
			if (m_reverseGraphMediaAttributeCache != null) {
				// The set is swapped out under the lock and iterated outside it. The empty default
				// above lets the loop run when there was no cache.
				reverseGraphMediaAttributeCache = m_reverseGraphMediaAttributeCache;
				m_reverseGraphMediaAttributeCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphMediaAttribute reverseGraphMediaAttribute : reverseGraphMediaAttributeCache) {
				// Each referring attribute is handed this ID when unloading. trackReferences later
				// collects such pending references through
				// getAndClearUnloadedGraphMediaAttributeTypeRefs.
				reverseGraphMediaAttribute.addUnloadedGraphMediaAttributeTypeRef(getID());
			}
		}
	}

	@Override
	protected void deleteCascade() {
		// Deletion works on a snapshot array, so the reverse cache can change while attributes are
		// deleted without disturbing this loop.
		GraphMediaAttribute[] m_graphMediaAttributeTypeGraphMediaAttributeList = getGraphMediaAttributes();
		for (int index = 0; index < m_graphMediaAttributeTypeGraphMediaAttributeList.length; index++) {
			if (!m_graphMediaAttributeTypeGraphMediaAttributeList[index].isDeletedObject()) {
				// GraphMediaAttribute is not being deleted yet, so we trigger the deletion.
				m_graphMediaAttributeTypeGraphMediaAttributeList[index].delete();
			}
		}
	}

	/**
	 * Determine if this GraphMediaAttributeType refers to the same data as the specified string.
	 * @param uniqueID a unique ID to compare to.
	 */
	@Override
	public boolean equals(String uniqueID) {
		// This matches only an assigned ID, never the temp ID. uniqueID must not be null.
		if (uniqueID.equals(m_id)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Determine if this GraphMediaAttributeType refers to the same data as the specified GraphMediaAttributeType.
	 * @param thatObject a GraphMediaAttributeType to compare to.
	 */
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof GraphMediaAttributeType)) {
			return false;
		}
		GraphMediaAttributeType aObject = (GraphMediaAttributeType) thatObject;
		// This compares getID, so two objects with no assigned ID match on their temp IDs.
		if (aObject.getID().equals(getID())) {
			return true;
		}
		return false;
	}

	/**
	 * Return the GraphMediaAttributeType hashCode.
	 * @return this GraphMediaAttributeType hashCode.
	 */
	@Override
	public int hashCode() {
		// A constant hash stays consistent with equals even when getID switches from the temp ID
		// to an assigned ID while the object sits in a hashed collection.
		return 0;
	}

	/**
	 * Take the new ID when the update is for this object, and update the object IDs held by the
	 * before-changed clone of this GraphMediaAttributeType.
	 * @param objectType the type of object to be updated.
	 * @param objectTempID the original object's temporary ID.
	 * @param objectNewID the new ID for the object.
	 * @return true if this object's ID was updated.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(objectNewID);
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// The clone's references are untracked without unloading, so its referrers get no
			// unloaded ID.
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	/**
	 * Clone the GraphMediaAttributeType contents into a new GraphMediaAttributeType.
	 * @return a new GraphMediaAttributeType containing a copy of this GraphMediaAttributeType's contents.
	 */
	@Override
	public DataObject cloneDataObject() {
		// The clone is a secondary of this object's primary.
		GraphMediaAttributeType cloneObj = new GraphMediaAttributeType((GraphMediaAttributeType) m_primaryObject);
		cloneObj.fromGraphMediaAttributeType(this, true);
		return cloneObj;
	}

	/**
	 * Copy the contents of the import GraphMediaAttributeType into this GraphMediaAttributeType.
	 * @param importObj a GraphMediaAttributeType to copy.
	 */
	@Override
	public void fromDataObject(DataObject importObj) {
		fromGraphMediaAttributeType((GraphMediaAttributeType) importObj, true);
	}

	/**
	 * Copy the contents of the import GraphMediaAttributeType's dataObject into this GraphMediaAttributeType.
	 * @param importObj a GraphMediaAttributeType to copy.
	 * @param copyIDs true to copy the ID field.
	 */
	public void fromGraphMediaAttributeType(GraphMediaAttributeType importObj, boolean copyIDs) {
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.m_id != null) {
				setID(importObj.m_id);
			}
			m_idModified = importObj.m_idModified;
		}

		// Copying from anything but the primary flags every field modified, so toNetObject writes
		// them.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}
	 
	/**
	 * Copy the contents of the import NetObject into this GraphMediaAttributeType.
	 * @param importObj a NetObject to copy.
	 */
	@Override
	public void fromNetObject(NetObject importObj) {
		// An object not yet received is treated as new while importing. Both flags are settled at
		// the end.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}

		// See if ID is in the message
		if (importObj.contains("ID")) {
			setID(importObj.getString("ID"));
		}

		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}
		
	/**
	 * Copy the contents of the GraphMediaAttributeType into the NetObject.
	 * @param exportObj a NetObject to copy to.
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		// Only a modified ID is written. Otherwise nothing is exported.
		if (m_idModified) {
			exportObj.putString("ID", m_id);
		} 
	}
}
