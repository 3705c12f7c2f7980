package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphMediaBehavior extends DataObject
{
	public GraphMediaBehavior(DataAccess dataAccess, boolean newClientObject)
	{
		// The primary key of this class is an int.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public GraphMediaBehavior(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Creates a clone of the provided primary object.
	 */
	public GraphMediaBehavior(GraphMediaBehavior primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Only unmodified, existing primary objects are marked as modified.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only existing primary objects that are not yet modified reach the base call; repeated
		// calls, new objects and clones return here.
		if (isModifiedObject() || isNewObject() || !isPrimaryObject())
			return;

		super.markModified(joinTransaction);

		if (!isReceivedObject())
		{
		}
	}

	/**********************************
	 * FIELD: uiDisplay
	 **********************************/
	protected String m_uiDisplay = null;

	/**********************************
	 * FIELD: graphMediaBehaviorTypeID
	 **********************************/

	private String m_graphMediaBehaviorTypeId = null;
    private boolean m_graphMediaBehaviorTypeIdModified;

	private GraphMediaBehaviorType m_graphMediaBehaviorType = null;

	/**********************************
	 * FIELD: graphMediaBehaviorValue
	 **********************************/
	private String m_graphMediaBehaviorValue = null;
    private boolean m_graphMediaBehaviorValueModified;

	/**********************************
	 * FIELD: graphMediaFrameID
	 **********************************/

	private int m_graphMediaFrameId = 0;
    private boolean m_graphMediaFrameIdModified;

	private GraphMediaFrame m_graphMediaFrame = null;

	/**********************************
	 * FIELD: id
	 **********************************/
	private int m_id = 0;
    private boolean m_idModified;

	/**********************************
	 * Set all _Modified flags to true.
	 **********************************/
	@Override
	protected void markAllModifiedFlags()
	{
		m_graphMediaBehaviorTypeIdModified = true;
		m_graphMediaBehaviorValueModified = true;
		m_graphMediaFrameIdModified = true;
		m_idModified = true;
	}

	/**********************************
	 * Set all _Modified flags to false.
	 **********************************/
	@Override
	protected void clearModifiedFlags()
	{
		m_graphMediaBehaviorTypeIdModified = false;
		m_graphMediaBehaviorValueModified = false;
		m_graphMediaFrameIdModified = false;
		m_idModified = false;
	}

	/**********************************
	 * PRIMARY KEY
	 **********************************/
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		setID(Integer.valueOf(newID).intValue());
	}

	/**********************************
	 * JOIN FROM GraphMediaBehaviorType TO GraphMediaBehavior USING FOREIGN KEY FIELD
	 **********************************/

	/**
	 * <p>Returns the value of the 'GraphMediaBehaviorType ID' attribute.
	 * <p>If the referenced GraphMediaBehaviorType object is set, its ID is returned,
	 * otherwise the foreign key value is returned.
	 */
	public String getGraphMediaBehaviorTypeID()
	{
		// The joined object's ID takes precedence over the stored key, and the two can differ
		// until the key is updated.
		if (m_graphMediaBehaviorType != null)
		{
			return m_graphMediaBehaviorType.getID();
		}

		return m_graphMediaBehaviorTypeId;
	}

	/**
	 * <p>Sets the value of the 'GraphMediaBehaviorType ID' attribute.
	 * @param newValue The new GraphMediaBehaviorTypeID value.
	 * <p>Sets the GraphMediaBehaviorTypeId foreign key value and also attempts to populate
	 * the GraphMediaBehaviorType object reference attribute by looking for matching object in collection.
	 */
	public void setGraphMediaBehaviorTypeID(String newValue)
	{
		// The modification check below is skipped only when the new key is non-empty, the current
		// key is null or empty, and the lookup returns the object already joined. Every other
		// change goes through checkModified.
		GraphMediaBehaviorType newObj = m_dataAccess.findObject(GraphMediaBehaviorType.class, newValue);

		// Skip the modification check only when both values are set and the referenced object is unchanged.
		if (newValue == null || newValue.length() <= 0 || (m_graphMediaBehaviorTypeId != null && m_graphMediaBehaviorTypeId.length() != 0) || newObj == null || newObj != m_graphMediaBehaviorType)
			m_graphMediaBehaviorTypeIdModified = checkModified(m_graphMediaBehaviorTypeId, newValue, m_graphMediaBehaviorTypeIdModified);

		// Remove this from the old object's internal referenced records.
		if (m_graphMediaBehaviorType != null && m_graphMediaBehaviorType != newObj)
		{
		    // Remove it as a pointer from the old object since the foreign key is about to change.
		    m_graphMediaBehaviorType.removeRefGraphMediaBehavior(this);
		}

		// Remove this from the list of null or old objects that might
		// be waiting to set their pointers when the 'graphMediaBehaviorType' object, based on the 'graphMediaBehaviorTypeId' is joined.
		if (newValue != m_graphMediaBehaviorTypeId)
		    removeUnloadedGraphMediaBehaviorTypeRef(m_graphMediaBehaviorTypeId);

		if (newObj != null)
		{
			newObj.addRefGraphMediaBehavior(this); // add GraphMediaBehavior to reference list.
			// The object is now joined, so any entry waiting on this key is dropped.
			removeUnloadedGraphMediaBehaviorTypeRef(newValue);
		}
		else
		{
			addUnloadedGraphMediaBehaviorTypeRef(newValue); // keep track of references for joining later.
		}

		m_graphMediaBehaviorType = newObj;
		m_graphMediaBehaviorTypeId = newValue;
	}

	/**
	 * <p>Returns the 'GraphMediaBehaviorType' object that is referenced by this object, or null if not set.
	 */
	public GraphMediaBehaviorType getGraphMediaBehaviorType()
	{
		if (m_graphMediaBehaviorType != null)
		{
			return m_graphMediaBehaviorType;
		}

		return null;
	}

	/**
	 * <p>Sets the 'GraphMediaBehaviorType' object for this object.
	 * @param newValue The new GraphMediaBehaviorType object.
	 * <p>Sets the GraphMediaBehaviorTypeId foreign key value and also sets
	 * the GraphMediaBehaviorType object reference attribute directly.
	 */
	public void setGraphMediaBehaviorType(GraphMediaBehaviorType newValue)
	{
		// A null type maps to a null key, which the unloaded-reference map ignores.
		String newID = null;
		if (newValue != null)
		    newID = newValue.getID();

		// Skip the modification check only when both values are set and the referenced object is unchanged.
		if (newID == null || newID.length() <= 0 || (m_graphMediaBehaviorTypeId != null && m_graphMediaBehaviorTypeId.length() != 0) || newValue != m_graphMediaBehaviorType)
			m_graphMediaBehaviorTypeIdModified = checkModified(m_graphMediaBehaviorTypeId, newID, m_graphMediaBehaviorTypeIdModified);

		// Remove this from the old object's internal referenced records.
		if (m_graphMediaBehaviorType != null && m_graphMediaBehaviorType != newValue)
		{
		    // Remove it as a pointer from the old object since the foreign key is about to change.
	        m_graphMediaBehaviorType.removeRefGraphMediaBehavior(this);
		}

		// Remove this from the list of null or old objects that might
        // be waiting to set their pointers when the 'graphMediaBehaviorType' object, based on the 'graphMediaBehaviorTypeId' is joined.
        if (m_graphMediaBehaviorTypeId != newID)
            removeUnloadedGraphMediaBehaviorTypeRef(m_graphMediaBehaviorTypeId);

		// set the foreign key.
	    m_graphMediaBehaviorTypeId = newID; // may be null

		if (newValue != null)
		{
			newValue.addRefGraphMediaBehavior(this); // add GraphMediaBehavior to reference list.
			removeUnloadedGraphMediaBehaviorTypeRef(newID);
		}
		else
		{
			addUnloadedGraphMediaBehaviorTypeRef(newID); // keep track of references for joining later.
		}

		m_graphMediaBehaviorType = newValue;
	}


	/** Records this object as waiting for the referenced GraphMediaBehaviorType to be loaded. */
	void addUnloadedGraphMediaBehaviorTypeRef(String refGraphMediaBehaviorTypeID)
	{
		// The object pointer is cleared even when the method returns early, so an object whose key
		// is waiting to be joined never keeps a stale pointer. Null keys and non-primary objects
		// are never registered.
		m_graphMediaBehaviorType = null;

		// set the reference for when/if the record might be loaded.
		if(null == refGraphMediaBehaviorTypeID)
			return; // covers state where GraphMediaBehavior has GraphMediaBehaviorTypeID = null;

		// only primary objects should be maintained for joining objects later (all others point to primary object)
		if (!isPrimaryObject())
			return;

		// The lock is the class object, so it is shared by every DataAccess instance, although
		// each map lives on its own DataAccess. The map is created lazily, and a null map means
		// nothing is waiting.
		synchronized (GraphMediaBehavior.class)
		{
			if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs == null)
			{
				m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs = new HashMap<>();
			}

			if (!m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.containsKey(refGraphMediaBehaviorTypeID))
			{
				m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.put(refGraphMediaBehaviorTypeID,
						new LinkedHashSet<GraphMediaBehavior>());
			}

			m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.get(refGraphMediaBehaviorTypeID).add(this);
		} // synchronized
	}

	/** Removes this object from those waiting for the referenced GraphMediaBehaviorType to be loaded. */
	private void removeUnloadedGraphMediaBehaviorTypeRef(String refGraphMediaBehaviorTypeID)
	{
		// remove reference because foreign key has changed.
		if(null == refGraphMediaBehaviorTypeID)
			return; // covers state where GraphMediaBehavior has GraphMediaBehaviorTypeID = null;

		// This unlocked null check is only a shortcut; the check is repeated under the lock
		// because another thread may null the map in between.
		if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs == null)
			return; // there have not been any unloaded objects added.

		// remove references from the list to be joined from the database later.
		synchronized (GraphMediaBehavior.class)
		{
			if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs == null)
				return; // covers state when other thread resets m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs to null (clear queues).

			if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.containsKey(refGraphMediaBehaviorTypeID))
			{
				// Empty per-key sets are removed and an empty map is set back to null, so the add
				// and get-and-clear methods can treat null as "none waiting".
				m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.get(refGraphMediaBehaviorTypeID).remove(this);

				// clean up map.
				if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.get(refGraphMediaBehaviorTypeID).isEmpty())
					m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.remove(refGraphMediaBehaviorTypeID);

				if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.isEmpty())
					m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs = null;
			}
		} // synchronized
	}

	/** Used for loaded objects to update the GraphMediaBehaviorType objects. */
	static Collection<GraphMediaBehavior> getAndClearUnloadedGraphMediaBehaviorTypeRefs(GraphMediaBehaviorType loadedGraphMediaBehaviorType)
	{
		String loadedGraphMediaBehaviorTypeID = loadedGraphMediaBehaviorType.getID();
		DataAccess dataAccess = loadedGraphMediaBehaviorType.getDataAccess();

		// remove references from the list to be joined from the database later.
		synchronized (GraphMediaBehavior.class)
		{
			if (dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs == null ||
					!dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.containsKey(loadedGraphMediaBehaviorTypeID))
			{
				return new LinkedHashSet<GraphMediaBehavior>();
			}

			// The whole waiting set for this key is taken out in one step, and each waiting
			// object's pointer is set directly. No setter runs, so modified flags and reference
			// lists are not touched here. When nothing waits, a new empty set is returned, never
			// null.
			Set<GraphMediaBehavior> refGraphMediaBehaviors = dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.remove(
					loadedGraphMediaBehaviorTypeID);

			// clean up map.
			if (dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs.isEmpty())
				dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaBehaviorTypeRefs = null;

			// add references to the object that was loaded.
			for (GraphMediaBehavior currGraphMediaBehavior : refGraphMediaBehaviors)
				currGraphMediaBehavior.m_graphMediaBehaviorType = loadedGraphMediaBehaviorType;

			return refGraphMediaBehaviors;
		} // synchronized
	}

	/**********************************
	 * END OF JOIN FROM GraphMediaBehaviorType TO GraphMediaBehavior USING FOREIGN KEY FIELD
	 **********************************/

	/**********************************
	 * FIELD: graphMediaBehaviorValue
	 **********************************/

	/**
	 * <p>Returns the value of the <b> graphMediaBehaviorValue</b> attribute.
	 */
	public String getGraphMediaBehaviorValue()
	{
		return m_graphMediaBehaviorValue;
	}

	/**
	 * <p>Sets the value of the <b> graphMediaBehaviorValue</b> attribute.
	 * @param newValue The new graphMediaBehaviorValue value.
	 */
	public void setGraphMediaBehaviorValue(String newValue)
	{
		m_graphMediaBehaviorValueModified = checkModified(m_graphMediaBehaviorValue, newValue, m_graphMediaBehaviorValueModified);
		m_graphMediaBehaviorValue = newValue;
	}

	/**********************************
	 * END OF FIELD: graphMediaBehaviorValue
	 **********************************/

	/**********************************
	 * JOIN FROM GraphMediaFrame TO GraphMediaBehavior USING FOREIGN KEY FIELD
	 **********************************/

	/**
	 * <p>Returns the value of the 'GraphMediaFrame ID' attribute.
	 * <p>If the referenced GraphMediaFrame object is set, its ID is returned,
	 * otherwise the foreign key value is returned.
	 */
	public int getGraphMediaFrameID()
	{
		// The joined frame's ID takes precedence over the stored key, for example while the key
		// still holds a frame's temp ID.
		if (m_graphMediaFrame != null)
		{
			return m_graphMediaFrame.getID();
		}

		return m_graphMediaFrameId;
	}

	/**
	 * <p>Sets the value of the 'GraphMediaFrame ID' attribute.
	 * @param newValue The new GraphMediaFrameID value.
	 * <p>Sets the GraphMediaFrameId foreign key value and also attempts to populate
	 * the GraphMediaFrame object reference attribute by looking for matching object in collection.
	 */
	public void setGraphMediaFrameID(int newValue)
	{
		// The modification check below is skipped only when the new key is positive, the current
		// key is negative and the lookup returns the frame already joined. For example, when
		// updateObjectID replaces temp key -3 with 42 for the frame this object already points to,
		// the key is not marked modified.
		GraphMediaFrame newObj = m_dataAccess.findObject(GraphMediaFrame.class, newValue);

		// Skip the modification check only in the case where none of these conditions hold.
		if (newValue <= 0 || (m_graphMediaFrameId >= 0) || newObj != m_graphMediaFrame)
			m_graphMediaFrameIdModified = checkModified(m_graphMediaFrameId, newValue, m_graphMediaFrameIdModified);

		// Remove this from the old object's internal referenced records.
		if (m_graphMediaFrame != null && m_graphMediaFrame != newObj)
		{
		    // Remove it as a pointer from the old object since the foreign key is about to change.
		    m_graphMediaFrame.removeRefGraphMediaBehavior(this);
		}

		// Remove this from the list of null or old objects that might
		// be waiting to set their pointers when the 'graphMediaFrame' object, based on the 'graphMediaFrameId' is joined.
		if (newValue != m_graphMediaFrameId)
		    removeUnloadedGraphMediaFrameRef(m_graphMediaFrameId);

		if (newObj != null)
		{
			newObj.addRefGraphMediaBehavior(this); // add GraphMediaBehavior to reference list.
			// The object is now joined, so any entry waiting on this key is dropped.
			removeUnloadedGraphMediaFrameRef(newValue);
		}
		else
		{
			addUnloadedGraphMediaFrameRef(newValue); // keep track of references for joining later.
		}

		m_graphMediaFrame = newObj;
		m_graphMediaFrameId = newValue;
	}

	/**
	 * <p>Returns the 'GraphMediaFrame' object that is referenced by this object, or null if not set.
	 */
	public GraphMediaFrame getGraphMediaFrame()
	{
		if (m_graphMediaFrame != null)
		{
			return m_graphMediaFrame;
		}

		return null;
	}

	/**
	 * <p>Sets the 'GraphMediaFrame' object for this object.
	 * @param newValue The new GraphMediaFrame object.
	 * <p>Sets the GraphMediaFrameId foreign key value and also sets
	 * the GraphMediaFrame object reference attribute directly.
	 */
	public void setGraphMediaFrame(GraphMediaFrame newValue)
	{
		// A null frame maps to key 0, which the unloaded-reference map ignores.
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();

		// Skip the modification check only in the case where none of these conditions hold.
		if (newID <= 0 || (m_graphMediaFrameId >= 0) || newValue != m_graphMediaFrame)
			m_graphMediaFrameIdModified = checkModified(m_graphMediaFrameId, newID, m_graphMediaFrameIdModified);

		// Remove this from the old object's internal referenced records.
		if (m_graphMediaFrame != null && m_graphMediaFrame != newValue)
		{
		    // Remove it as a pointer from the old object since the foreign key is about to change.
	        m_graphMediaFrame.removeRefGraphMediaBehavior(this);
		}

		// Remove this from the list of null or old objects that might
        // be waiting to set their pointers when the 'graphMediaFrame' object, based on the 'graphMediaFrameId' is joined.
        if (m_graphMediaFrameId != newID)
            removeUnloadedGraphMediaFrameRef(m_graphMediaFrameId);

		// set the foreign key.
	    m_graphMediaFrameId = newID; // may be 0

		if (newValue != null)
		{
			newValue.addRefGraphMediaBehavior(this); // add GraphMediaBehavior to reference list.
			removeUnloadedGraphMediaFrameRef(newID);
		}
		else
		{
			addUnloadedGraphMediaFrameRef(newID); // keep track of references for joining later.
		}

		m_graphMediaFrame = newValue;
	}


	/** Records this object as waiting for the referenced GraphMediaFrame to be loaded. */
	void addUnloadedGraphMediaFrameRef(int refGraphMediaFrameID)
	{
		// The pointer is cleared even on early return. Key 0 means no frame and is never
		// registered, and neither are non-primary objects.
		m_graphMediaFrame = null;

		// set the reference for when/if the record might be loaded.
		if(0 == refGraphMediaFrameID)
			return; // covers state where GraphMediaBehavior has GraphMediaFrameID = 0;

		// only primary objects should be maintained for joining objects later (all others point to primary object)
		if (!isPrimaryObject())
			return;

		// Shared class-wide lock, as for the type map; a null map means no object is waiting for a
		// frame.
		synchronized (GraphMediaBehavior.class)
		{
			if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs == null)
			{
				m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs = new HashMap<>();
			}

			if (!m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.containsKey(refGraphMediaFrameID))
			{
				m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.put(refGraphMediaFrameID,
						new LinkedHashSet<GraphMediaBehavior>());
			}

			m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.get(refGraphMediaFrameID).add(this);
		} // synchronized
	}

	/** Removes this object from those waiting for the referenced GraphMediaFrame to be loaded. */
	private void removeUnloadedGraphMediaFrameRef(int refGraphMediaFrameID)
	{
		// remove reference because foreign key has changed.
		if(0 == refGraphMediaFrameID)
			return; // covers state where GraphMediaBehavior has GraphMediaFrameID = 0;

		if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs == null)
			return; // there have not been any unloaded objects added.

		// remove references from the list to be joined from the database later.
		synchronized (GraphMediaBehavior.class)
		{
			if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs == null)
				return; // covers state when other thread resets m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs to null (clear queues).

			if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.containsKey(refGraphMediaFrameID))
			{
				m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.get(refGraphMediaFrameID).remove(this);

				// clean up map.
				if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.get(refGraphMediaFrameID).isEmpty())
					m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.remove(Integer.valueOf(refGraphMediaFrameID));

				if (m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.isEmpty())
					m_dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs = null;
			}
		} // synchronized
	}

	/** Used for loaded objects to update the GraphMediaFrame objects. */
	static Collection<GraphMediaBehavior> getAndClearUnloadedGraphMediaFrameRefs(GraphMediaFrame loadedGraphMediaFrame)
	{
		int loadedGraphMediaFrameID = loadedGraphMediaFrame.getID();
		DataAccess dataAccess = loadedGraphMediaFrame.getDataAccess();

		// remove references from the list to be joined from the database later.
		synchronized (GraphMediaBehavior.class)
		{
			if (dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs == null ||
					!dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.containsKey(loadedGraphMediaFrameID))
			{
				return new LinkedHashSet<GraphMediaBehavior>();
			}

			// Same as the type join: the waiting set is removed whole, and pointers are assigned
			// without setters or modified flags.
			Set<GraphMediaBehavior> refGraphMediaBehaviors =
					dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.remove(Integer.valueOf(loadedGraphMediaFrameID));

			// clean up map.
			if (dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs.isEmpty())
				dataAccess.s_GraphMediaBehaviorUnloadedGraphMediaFrameRefs = null;

			// add references to the object that was loaded.
			for (GraphMediaBehavior currGraphMediaBehavior : refGraphMediaBehaviors)
				currGraphMediaBehavior.m_graphMediaFrame = loadedGraphMediaFrame;

			return refGraphMediaBehaviors;
		} // synchronized
	}

	/**********************************
	 * END OF JOIN FROM GraphMediaFrame TO GraphMediaBehavior USING FOREIGN KEY FIELD
	 **********************************/

	/**********************************
	 * FIELD: id
	 **********************************/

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
	 * <p>Returns the value of the <b>Object ID</b> attribute.
	 */
	public int getID()
	{
		// if the id is not set, use the objectTempID instead if it is set
		if ((m_id == 0) && (getObjectTempID() != 0))
			return getObjectTempID();
		return m_id;
	}

	/**
	 * <p>Sets the value of the <b>Object ID</b> attribute.
	 * @param newValue The new ID value.
	 */
	public void setID(int newValue)
	{
		// The object is untracked before the ID changes while it has no real ID, and tracked again
		// at the end under the new value.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject(); // in case it was tracked before without an object ID.
		// This branch covers a new object (negative temp ID, no real ID yet) getting its first
		// positive ID. Because the ID is not marked modified here, toNetObject does not send ID
		// and TempID again.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
		{
			// do nothing... a new object receiving its first ID is not marked as modified.
		}
		else
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;
	    // Only a positive ID releases threads waiting on the latch.
	    if (m_id > 0)
	    	m_objectIDLatch.countDown();

		trackObject(); // start tracking again.
	}

	/**********************************
	 * END OF FIELD: id
	 **********************************/

	/**
	 * DataObject setUIDisplay method implementation.
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Returns the UI display text if available, otherwise returns "<unnamed>".
	 */
	@Override
    public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		else
		{
			return "<unnamed>";
		}
	}

	@Override
	public void trackReferences()
	{
		// Only primary objects link to referenced objects or wait in the unloaded maps.
		if (!isPrimaryObject())
			return;

		// If graphMediaBehaviorType is not already set, attempt to locate the referenced record in the collection.
		if (m_graphMediaBehaviorType == null)
			m_graphMediaBehaviorType = m_dataAccess.findObject(GraphMediaBehaviorType.class, m_graphMediaBehaviorTypeId);

		if (m_graphMediaBehaviorType != null)
		{
			// the referenced object was located in the collection, so update references.
			m_graphMediaBehaviorType.addRefGraphMediaBehavior(this);
		}
		else
		{
			// the referenced object could not yet be located, so add to memory cache (so that when/if
			// the record is loaded, it will remember to fetch the reference.
		    addUnloadedGraphMediaBehaviorTypeRef(m_graphMediaBehaviorTypeId);
		}

		// If graphMediaFrame is not already set, attempt to locate the referenced record in the collection.
		if (m_graphMediaFrame == null)
			m_graphMediaFrame = m_dataAccess.findObject(GraphMediaFrame.class, m_graphMediaFrameId);

		if (m_graphMediaFrame != null)
		{
			// the referenced object was located in the collection, so update references.
			m_graphMediaFrame.addRefGraphMediaBehavior(this);
		}
		else
		{
			// the referenced object could not yet be located, so add to memory cache (so that when/if
			// the record is loaded, it will remember to fetch the reference.
		    addUnloadedGraphMediaFrameRef(m_graphMediaFrameId);
		}
	}

	/**
	 * The foreign key values are kept, so the references can be tracked again later from the same
	 * keys.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Clones never registered any references, so there is nothing to undo for them.
		if (!isPrimaryObject())
			return;

		// Remove reference to the 'graphMediaBehaviorType', if the 'graphMediaBehaviorType' object has 'this' listed as a reference,
        // then actually process remove, otherwise just removeUnloadedRef... so that it does not stay in the static pick
        // list for query join processing.
		if (m_graphMediaBehaviorType != null)
		{
			m_graphMediaBehaviorType.removeRefGraphMediaBehavior(this);
			m_graphMediaBehaviorType = null;
		}

		// Cleanup the map of unloaded references, so that this object does not
        // remain a pointer in a pick list that is used for query joining.
        removeUnloadedGraphMediaBehaviorTypeRef(m_graphMediaBehaviorTypeId);

		// Remove reference to the 'graphMediaFrame', if the 'graphMediaFrame' object has 'this' listed as a reference,
        // then actually process remove, otherwise just removeUnloadedRef... so that it does not stay in the static pick
        // list for query join processing.
		if (m_graphMediaFrame != null)
		{
			m_graphMediaFrame.removeRefGraphMediaBehavior(this);
			m_graphMediaFrame = null;
		}

		// Cleanup the map of unloaded references, so that this object does not
        // remain a pointer in a pick list that is used for query joining.
        removeUnloadedGraphMediaFrameRef(m_graphMediaFrameId);
	}

	@Override
	protected void deleteCascade()
	{
	}

	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID)) // id OR tempID
			return true;

		return false;
	}

	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return true;
		if (!(thatObject instanceof GraphMediaBehavior))
	    	return false;

		GraphMediaBehavior aObject = (GraphMediaBehavior)thatObject;
		// Either the other object's ID or its temp ID matching is enough. This lets an unsaved
		// copy still equal the same record after it receives its real ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()) ) // id OR tempID
			return false;

	    return true;
	}

	/**
	 * Constant hash, since equality matches on either the ID or the temp ID.
	 */
	@Override
	public int hashCode()
	{
		// Every instance returns the same hash because equals() can match on either the ID or the
		// temp ID, and the ID changes when a saved object gets its real ID. A hash built from
		// either value would move the object inside hashed collections. The cost is that all
		// instances share one bucket.
		return 0;
	}

	/**
	 * The foreign key to GraphMediaFrame is rewritten only while it still holds the saved frame's
	 * temp ID. The setter then rejoins through findObject. The primary key is replaced only when
	 * the class also matches, because the same temp ID can occur in different classes.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// update the foreign key if it still refers to the temp ID of the saved GraphMediaFrame.
		if (objectType.equals(GraphMediaFrame.class) && m_graphMediaFrameId == objectTempID)
		{
		    // A non-numeric new ID throws NumberFormatException before any key changes.
		    setGraphMediaFrameID(Integer.valueOf(objectNewID).intValue());
		    updatedObjectID = true;
		}

		// update primary key of this object if the tempID matches and is of the same class as this object (some instances of same tempID might be across different classes).
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			setID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
		}

		// update primary key for attached clone.
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The attached clone receives the same ID update and is then untracked, so it does not
		// stay linked as a referrer after its setters ran.
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * Creates a clone of this object attached to the same primary object.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is attached to this object's primary object and takes all values and IDs from
		// this object.
		GraphMediaBehavior cloneObj = new GraphMediaBehavior((GraphMediaBehavior)m_primaryObject);
		cloneObj.fromGraphMediaBehavior(this, true);

		return cloneObj;
	}

	/**
	 * Copies the values of the given object, including its IDs.
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromGraphMediaBehavior((GraphMediaBehavior)importObj, true);
	}

	/**
	 * After each setter, the source's modified flag overwrites the one the setter computed against
	 * this object's old value. Copying from anything other than this object's primary marks every
	 * field modified.
	 */
	public void fromGraphMediaBehavior(GraphMediaBehavior importObj, boolean copyIDs)
	{
		setGraphMediaBehaviorTypeID(importObj.getGraphMediaBehaviorTypeID());
		m_graphMediaBehaviorTypeIdModified = importObj.m_graphMediaBehaviorTypeIdModified;
		setGraphMediaBehaviorValue(importObj.getGraphMediaBehaviorValue());
		m_graphMediaBehaviorValueModified = importObj.m_graphMediaBehaviorValueModified;
		setGraphMediaFrameID(importObj.getGraphMediaFrameID());
		m_graphMediaFrameIdModified = importObj.m_graphMediaFrameIdModified;

		// maintain unique identifier fields.
		if (copyIDs)
		{
		    // The temp ID is copied before setID so that setID's first-ID rule sees the source's
		    // temp ID. Only a positive source ID is copied, so an existing ID is never reset to 0.
		    m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
				setID(importObj.getID());

			m_idModified = importObj.m_idModified;
		}

	    // If the source object is not the primary object, mark all
	    // properties of this object as modified.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// The object counts as new only while its first received values are applied. Fields absent
		// from the message keep their current values, and the ID is applied only when positive.
		if (!m_hasBeenReceived)
			m_newObject = true;

		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		if (importObj.contains("GraphMediaBehaviorTypeID"))
			setGraphMediaBehaviorTypeID(importObj.getString("GraphMediaBehaviorTypeID"));
		if (importObj.contains("GraphMediaBehaviorValue"))
			setGraphMediaBehaviorValue(importObj.getString("GraphMediaBehaviorValue"));
		if (importObj.contains("GraphMediaFrameID"))
			setGraphMediaFrameID(importObj.getInt("GraphMediaFrameID"));

		// References are tracked after all keys are set, so the joins use the received keys.
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Only modified fields are written. TempID is always sent together with ID. The stored foreign
	 * key is sent, not the joined object's ID that the getter would prefer.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_graphMediaBehaviorTypeIdModified)
			exportObj.putString("GraphMediaBehaviorTypeID", this.m_graphMediaBehaviorTypeId);
		if (m_graphMediaBehaviorValueModified)
			exportObj.putString("GraphMediaBehaviorValue", this.m_graphMediaBehaviorValue);
		if (m_graphMediaFrameIdModified)
			exportObj.putInt("GraphMediaFrameID", this.m_graphMediaFrameId);
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", this.m_id);
		}
	}
}
