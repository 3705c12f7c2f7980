package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * {@code GraphAutoscoutConditionType} represents a condition type by which to determine whether to set an alert or not.
 *
 */
public class GraphAutoscoutConditionType extends DataObject
{
	public GraphAutoscoutConditionType(DataAccess dataAccess, boolean newClientObject)
	{
		// Keyed by a String ID.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	public GraphAutoscoutConditionType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	public GraphAutoscoutConditionType(GraphAutoscoutConditionType primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Setup/update the join transaction for this object.
	 * <ul>
	 * <li>Modified object clones will be ignored.</li>
	 * <li>New objects will be ignored.</li>
	 * <li>Only the primary object affects the transaction.</li>
	 * </ul>
	 * 
	 * @param joinTransaction the transaction that is being joined.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// If/when the clones come back around, just ignore them
		if (this.isModifiedObject())
		{
			return;
		}

		// Ignore new (avoid unneeded future NetObject toString())
		if (this.isNewObject())
		{
			return;
		}

		// Check the primary object only
		if (!this.isPrimaryObject())
		{
			return;
		}

		super.markModified(joinTransaction);

		if (this.isReceivedObject())
		{
			return;
		}
	}

	/**
	 * The formatted string that the {@code UserInterface} will use to display the object.
	 */
	protected String m_uiDisplay = null;

	// GraphAutoscoutConditionType attributes

	/**
	 * The unique id for the {@code GraphAutoscoutConditionType} records.
	 */
	private String m_id = null;
	/**
	 * The indicator that {@code m_id} is to be inserted or updated in the database.
	 */
	private boolean m_idModified;

	/**
	 * Updates all the modified flags to {@code true}.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		this.m_idModified = true;
	}

	/**
	 * Updates all the modified flags to {@code false}.
	 */
	@Override
	protected void clearModifiedFlags()
	{
		this.m_idModified = false;
	}

	/**
	 * Retrieves this object's ID in {@code String} format.
	 * 
	 * @return this object's ID in {@code String} format
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(this.getID());
	}

	/**
	 * Sets this object's ID via a {@code String} value.
	 * 
	 * @param newID this object's ID in {@code String} format
	 */
	@Override
	public void setIDString(String newID)
	{
		this.setID(newID);
	}

	// GraphAutoscoutConditionType accessor methods

	/**
	 * Retrieve the unique id for the {@code GraphAutoscoutConditionType} records, or the temporary ID when unset.
	 * 
	 * @return this object's unique id
	 */
	public String getID()
	{
		if (this.m_id == null)
		{
			// null means no real ID yet; for example, temporary ID -4 gives "-4".
			return String.valueOf(this.getObjectTempID());
		}
		return this.m_id;
	}

	/**
	 * Sets the object's ID to assign to the ID member variable.
	 * 
	 * @param newValue the object's ID
	 */
	public void setID(String newValue)
	{
		// When unset or changed then untrack the unique ID
		if (this.m_id == null || !this.m_id.equals(newValue))
		{
			// Stop tracking while the key changes
			this.unTrackObject();
		}

		// Skip the modification check only when an ID is assigned to an object
		// without a temporary ID and without a real ID
		if (newValue != null && this.m_objectTempID < 0 && this.m_id == null)
		{
			// No modification.
		}
		else
		{
			// The flag is computed before m_id is overwritten.
			this.m_idModified = this.checkModified(this.m_id, newValue, this.m_idModified);
		}

		// Store the updated value
		this.m_id = newValue;

		// Unset the lock that forces dependent objects to wait for this object to have an ID
		if (this.m_id != null)
		{
			// Any non-null ID releases the latch for dependent objects.
			this.m_objectIDLatch.countDown();
		}

		// Re-start tracking after the key changes or sets
		this.trackObject();
	}

	// GraphAutoscoutConditionType one to many object access methods

	/**
	 * The list of one to many {@code GraphAutoscoutCondition} objects.
	 * 
	 * @see GraphAutoscoutCondition
	 */
	private Collection<GraphAutoscoutCondition> m_reverseGraphAutoscoutConditionCache = null;

	/**
	 * Retrieves the one to many {@code GraphAutoscoutCondition} objects currently referencing this object.
	 * 
	 * @return this object's one to many {@code GraphAutoscoutCondition}
	 */
	public GraphAutoscoutCondition[] getGraphAutoscoutConditions()
	{
		// The result is a copy, so callers iterate without holding the lock; order follows
		// insertion.
		Set<GraphAutoscoutCondition> returnObjects = new LinkedHashSet<>();

		// Return the references from the cache
		if (this.m_reverseGraphAutoscoutConditionCache != null)
		{
			// The null check is repeated under the lock because a removal can null the cache in
			// between.
			synchronized (this)
			{
				if (this.m_reverseGraphAutoscoutConditionCache != null)
				{
					returnObjects.addAll(this.m_reverseGraphAutoscoutConditionCache);
				}
			}
		}

		// Return anything in the cache
		return returnObjects.toArray(new GraphAutoscoutCondition[0]);
	}

	/**
	 * Add a {@code GraphAutoscoutCondition} to this object's list of objects.
	 * 
	 * @param addObj the {@code GraphAutoscoutCondition} to add to the one to many list.
	 * @see GraphAutoscoutCondition
	 */
	public void addRefGraphAutoscoutCondition(GraphAutoscoutCondition addObj)
	{
		if (addObj == null)
		{
			return;
		}

		// Only primary objects are kept in the reverse references
		if (!addObj.isPrimaryObject())
		{
			// Clones are never added, so the reverse list holds at most one entry per condition.
			return;
		}

		// Create the collection if not already present in a synchronized block
		if (this.m_reverseGraphAutoscoutConditionCache == null)
		{
			// The collection is created lazily under a second null check so two threads cannot
			// create separate sets.
			synchronized (this)
			{
				if (this.m_reverseGraphAutoscoutConditionCache == null)
				{
					this.m_reverseGraphAutoscoutConditionCache = new LinkedHashSet<>();
				}
			}
		}

		// Add to the cache in a synchronized block
		synchronized (this)
		{
			if (this.m_reverseGraphAutoscoutConditionCache == null)
			{
				this.m_reverseGraphAutoscoutConditionCache = new LinkedHashSet<>();
			}
			this.m_reverseGraphAutoscoutConditionCache.add(addObj);
		}
	}

	/**
	 * Remove a {@code GraphAutoscoutCondition} from this object's list of objects.
	 * 
	 * @param removeObj the {@code GraphAutoscoutCondition} to remove from the one to many list.
	 * @see GraphAutoscoutCondition
	 */
	void removeRefGraphAutoscoutCondition(GraphAutoscoutCondition removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (this.m_reverseGraphAutoscoutConditionCache != null)
		{
			synchronized (this)
			{
				if (this.m_reverseGraphAutoscoutConditionCache != null)
				{
					this.m_reverseGraphAutoscoutConditionCache.remove(removeObj);

					// Be kind to memory and set the collection to null when empty
					if (this.m_reverseGraphAutoscoutConditionCache.isEmpty())
					{
						// Null when empty, so every reader must check for null.
						this.m_reverseGraphAutoscoutConditionCache = null;
					}
				}
			}
		}
	}

	// GraphAutoscoutConditionType generic methods

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#setUIDisplay(java.lang.String)
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		this.m_uiDisplay = uiDisplay;
	}

	/**
	 * @return the display string when set, otherwise the ID attribute.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		if (this.m_uiDisplay != null)
		{
			return this.m_uiDisplay;
		}
		return this.m_id;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#trackReferences()
	 */
	@Override
	public void trackReferences()
	{
		// Check the primary object only
		if (!this.isPrimaryObject())
		{
			return;
		}

		// Link all graphAutoscoutConditions that were waiting for this object to be loaded
		for (GraphAutoscoutCondition refGraphAutoscoutCondition : GraphAutoscoutCondition
		    .getAndClearUnloadedGraphAutoscoutConditionTypeRefs(this))
		{
			this.addRefGraphAutoscoutCondition(refGraphAutoscoutCondition);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#untrackReferences(boolean)
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Check the primary object only
		if (!this.isPrimaryObject())
		{
			return;
		}

		// Take over and clear the reverse references
		Collection<GraphAutoscoutCondition> reverseGraphAutoscoutConditionCache = new LinkedHashSet<>();
		// The cache is taken out under the lock and processed outside it, leaving this object with
		// no reverse references.
		synchronized (this)
		{
			if (this.m_reverseGraphAutoscoutConditionCache != null)
			{
				reverseGraphAutoscoutConditionCache = this.m_reverseGraphAutoscoutConditionCache;
				this.m_reverseGraphAutoscoutConditionCache = null;
			}
		}

		// When unloading, register this object as an unloaded reference on each referencing condition
		if (unloadingObject)
		{
			for (GraphAutoscoutCondition reverseGraphAutoscoutCondition : reverseGraphAutoscoutConditionCache)
			{
				// When unloading, each condition records this ID so it can relink when this type
				// is loaded again. Otherwise the references are simply dropped.
				reverseGraphAutoscoutCondition.addUnloadedGraphAutoscoutConditionTypeRef(this.getID());
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#deleteCascade()
	 */
	@Override
	protected void deleteCascade()
	{
		// Delete every referencing condition that is not already deleted
		GraphAutoscoutCondition[] m_graphAutoscoutConditionTypeGraphAutoscoutConditionList = this.getGraphAutoscoutConditions();
		// The array is a snapshot, so the loop is unaffected if delete changes the cache.
		for (int index = 0; index < m_graphAutoscoutConditionTypeGraphAutoscoutConditionList.length; index++)
		{
			if (!m_graphAutoscoutConditionTypeGraphAutoscoutConditionList[index].isDeletedObject())
			{
				m_graphAutoscoutConditionTypeGraphAutoscoutConditionList[index].delete();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#equals(java.lang.String)
	 */
	@Override
	public boolean equals(String uniqueID)
	{
		// Check for equivalencies
		if (uniqueID.equals(this.m_id))
		{
			// Only the real ID is compared, so a null m_id never matches.
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		// Check for equivalencies
		if (this == thatObject)
		{
			return true;
		}
		if (!(thatObject instanceof GraphAutoscoutConditionType))
		{
			return false;
		}
		GraphAutoscoutConditionType aObject = (GraphAutoscoutConditionType)thatObject;
		// getID falls back to the temporary ID as text, so two unsaved types match on equal
		// temporary IDs.
		if (aObject.getID().equals(this.getID()))
		{
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// A constant hash keeps hash-based sets consistent with equals while the ID changes.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#updateObjectID(java.lang.Class, int, java.lang.String)
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if (this.m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			this.setID(objectNewID);
			updatedObjectID = true;
		}
		// Also check the clone that is helping track the modified version
		DataObject beforeChangedClone = this.m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#cloneDataObject()
	 */
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is attached to the primary object, not to this instance.
		GraphAutoscoutConditionType cloneObj = new GraphAutoscoutConditionType((GraphAutoscoutConditionType)this.m_primaryObject);
		cloneObj.fromGraphAutoscoutConditionType(this, true);
		return cloneObj;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#fromDataObject(com.mc.obmodel.DataObject)
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		this.fromGraphAutoscoutConditionType((GraphAutoscoutConditionType)importObj, true);
	}

	/**
	 * Transfer the data object contents to this object instance.
	 * 
	 * @param importObj the object that is overriding the values for this object.
	 * @param copyIDs indication of whether the ID can be copied.
	 */
	public void fromGraphAutoscoutConditionType(GraphAutoscoutConditionType importObj, boolean copyIDs)
	{
		if (copyIDs)
		{
			// The temporary ID is copied before setID, whose skip check reads m_objectTempID.
			this.m_objectTempID = importObj.m_objectTempID;
			if (importObj.m_id != null)
			{
				this.setID(importObj.m_id);
			}
			this.m_idModified = importObj.m_idModified;
		}
		// Mark all the modified flags when importing from an object other than the primary object
		if (importObj != this.m_primaryObject)
		{
			// Importing from anything other than the primary object marks every flag, overriding
			// the copied one.
			this.markAllModifiedFlags();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#fromNetObject(com.mc.net.NetObject)
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// Treat the object as new while it is received for the first time
		if (!this.m_hasBeenReceived)
		{
			// While m_newObject is true, markModified ignores this object during its first
			// receipt.
			this.m_newObject = true;
		}
		// Simple attribute objects
		if (importObj.contains("ID"))
		{
			// A missing ID key leaves the current ID unchanged.
			this.setID(importObj.getString("ID"));
		}
		// Link any conditions waiting for this object
		this.trackReferences();
		this.m_newObject = false;
		this.m_hasBeenReceived = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.mc.obmodel.DataObject#toNetObject(com.mc.net.NetObject)
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Simple attribute objects
		if (this.m_idModified)
		{
			exportObj.putString("ID", this.m_id);
		}
	}
}
