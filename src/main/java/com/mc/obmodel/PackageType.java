package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * PackageType.
 *
 * <pre>
 * Columns:
 *     ID = int (PK)
 *     Description = varchar-20
 * </pre>
 *
 */
public class PackageType extends DataObject
{
	/**
	 * Create a new package type.
	 *
	 * @param dataAccess Data access provider to use for this object (must not be null)
	 * @param newClientObject Set true if object originates on current client
	 */
	public PackageType(DataAccess dataAccess,
	                   boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Create a new package type.
	 *
	 * @param dataAccess Data access provider to use for this object (must not be null)
	 * @param parentCollection Parent data object collection (must not be null)
	 * @param newClientObject Set true if object originates on current client
	 */
	public PackageType(DataAccess dataAccess,
	                   DataCollection parentCollection,
	                   boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Create a new package type copy from the provided object.
	 *
	 * @param primaryObject Object to copy (must not be null)
	 */
	public PackageType(PackageType primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void markModified(final DataTransaction joinTransaction)
	{
		if (isModifiedObject() || isNewObject())
			return;

		if (!isPrimaryObject())
			return;

		super.markModified(joinTransaction);

		// Nothing is required for modification of PackageType
		if (isReceivedObject())
			return;
	}

	/**
	 * Display for current object, or null if not set.
	 */
	protected String m_uiDisplay = null;

	/**
	 * The description column (max 20 characters).
	 */
	private String m_description = null;

	private boolean m_descriptionModified;

	/**
	 * The ID column (Primary Key).
	 */
	private int m_id = 0;

	private boolean m_idModified;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_descriptionModified = true;
		m_idModified = true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_descriptionModified = false;
		m_idModified = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID).intValue());
	}

	/**
	 * Get the description.
	 *
	 * @return description
	 */
	public String getDescription()
	{
		return m_description;
	}

	/**
	 * Set the description.
	 * <p>
	 * <i>Note:</i> If the provided value is longer than the max number of characters
	 * allowed for this field, the value will be truncated.
	 *
	 * @param newValue
	 */
	public void setDescription(String newValue)
	{
		// A 30 character description is stored and compared as its first 20 characters.
		if (newValue != null && newValue.length() > 20)
			newValue = newValue.substring(0, 20);
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getObjectID()
	{
		return getID();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}

	/**
	 * Get the id.
	 *
	 * @return id
	 */
	public int getID()
	{
		// Zero means no permanent ID yet; with m_id 0 and temp ID -5 this returns -5.
		if (m_id == 0)
			return getObjectTempID();
		else
			return m_id;
	}

	/**
	 * Set the id.
	 *
	 * @param newValue
	 */
	public void setID(int newValue)
	{
		// While no permanent ID is held, the object is untracked around the change and tracked
		// again under the new ID.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();

		// A positive ID replacing a negative temp ID on an object with no permanent ID leaves the
		// modified flag alone, so receiving a permanent ID is not exported back as an edit.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
			/* Do nothing */;
		else
			m_idModified = checkModified(m_id, newValue, m_idModified);

		m_id = newValue;

		if (m_id > 0)
			m_objectIDLatch.countDown();

		trackObject();
	}

	/**
	 * Cache for PackageInstance.
	 *
	 */
	private Collection<PackageInstance> m_reversePackageInstanceCache = null;

	/**
	 * Get the <i>PackageInstance</i> objects (one-to-many) for current <i>PackageType</i>.
	 * <p>
	 * <b>Return</b>
	 * <br><i>Changes to these objects will not be tracked.</i>
	 *
	 * @return package instances referencing this package type
	 */
	public PackageInstance[] getPackageInstances()
	{
		Set<PackageInstance> returnObjects = new LinkedHashSet<PackageInstance>();

		if (m_reversePackageInstanceCache != null)
		{
			synchronized (this)
			{
				if (m_reversePackageInstanceCache != null)
					returnObjects.addAll(m_reversePackageInstanceCache);
			}
		}

		return returnObjects.toArray(new PackageInstance[0]);
	}

	/**
	 * Add reverse reference (Internal Use Only).
	 *
	 * @param addObj
	 */
	public void addRefPackageInstance(PackageInstance addObj)
	{
		if (addObj == null)
			return;
		else if (!addObj.isPrimaryObject())
			return;
		// Created lazily and checked again inside the lock; copies are never recorded.
		if (m_reversePackageInstanceCache == null)
			synchronized (this)
			{
				if (m_reversePackageInstanceCache == null)
					m_reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();
			}
		synchronized (this)
		{
			if (m_reversePackageInstanceCache == null)
				m_reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();
			m_reversePackageInstanceCache.add(addObj);
		}
	}

	/**
	 * Remove reverse reference (Internal Use Only).
	 *
	 * @param removeObj
	 */
	void removeRefPackageInstance(PackageInstance removeObj)
	{
		if (removeObj == null)
			return;
		if (m_reversePackageInstanceCache != null)
			synchronized (this)
			{
				if (m_reversePackageInstanceCache != null)
				{
					m_reversePackageInstanceCache.remove(removeObj);
					// An emptied cache goes back to null, so null means no references.
					if (m_reversePackageInstanceCache.isEmpty())
						m_reversePackageInstanceCache = null;
				}
			}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
	{
		// Without a UI display this always returns "<unnamed>", never the description.
		if (m_uiDisplay != null)
			return m_uiDisplay;
		else
			return "<unnamed>";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
			return;

		for (PackageInstance refPackageInstance : PackageInstance.getAndClearUnloadedPackageTypeRefs(this))
			addRefPackageInstance(refPackageInstance);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
			return;

		// The cache is detached under the lock and walked outside it; when unloading, each
		// instance records this ID for later reattachment.
		Collection<PackageInstance> reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();

		synchronized (this)
		{
			if (m_reversePackageInstanceCache != null)
			{
				reversePackageInstanceCache = m_reversePackageInstanceCache;
				m_reversePackageInstanceCache = null;
			}
		}

		if (unloadingObject)
		{
			for (PackageInstance reversePackageInstance : reversePackageInstanceCache)
				reversePackageInstance.addUnloadedPackageTypeRef(getID());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void deleteCascade()
	{
		// A snapshot is walked, so the cache can change during the deletes.
		PackageInstance[] m_packageTypePackageInstanceList = getPackageInstances();
		for (int index = 0; index < m_packageTypePackageInstanceList.length; index++)
		{
			if (!m_packageTypePackageInstanceList[index].isDeletedObject())
				m_packageTypePackageInstanceList[index].delete();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
			return true;
		else
			return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return true;
		if (!(thatObject instanceof PackageType))
			return false;

		PackageType aObject = (PackageType)thatObject;
		// Equal when this object matches either the other's ID or its temp ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;

		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode()
	{
		// Equality also matches on the temp ID, which is replaced later, so a constant hash keeps
		// equal objects in one bucket.
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// Only an exact class match counts. The before-changed clone is updated too and then drops
		// its reverse references.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID).intValue());
			updatedObjectID = true;
		}

		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DataObject cloneDataObject()
	{
		PackageType cloneObj = new PackageType((PackageType)m_primaryObject);
		cloneObj.fromPackageType(this, true);
		return cloneObj;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromPackageType((PackageType)importObj, true);
	}

	/**
	 * Copy PackageType object content.
	 * <p>
	 * <i>Note:</i> Modification status of this object will not be cleared.
	 *
	 * @param importObj Object to copy (must not be null)
	 * @param copyIDs Enable/disable assignment of IDs. Set True to enable assignment of IDs.
	 */
	public void fromPackageType(PackageType importObj, boolean copyIDs)
	{
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;

		if (copyIDs)
		{
			// The temp ID is copied before setID so a received permanent ID is not flagged as
			// modified; a source without a positive ID leaves m_id unchanged.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}

		// Copying from anything other than the primary object flags every column for export.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// Treat the object as new while importing until it has been received once.
		if (!m_hasBeenReceived)
			m_newObject = true;

		// An ID is applied only when positive; a missing Description keeps its current value.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));

		if (importObj.contains("Description"))
			setDescription(importObj.getString("Description"));

		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_descriptionModified)
			exportObj.putString("Description", m_description);
		// TempID always goes out together with ID.
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
	}
}
