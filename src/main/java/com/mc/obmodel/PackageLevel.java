package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * PackageLevel.
 *
 * <pre>
 * Columns:
 *     ID = int (PK)
 *     Name = varchar-50
 *     NumberOfDevices = int
 *     MonthlyFee = double
 *     HourlyRate = double
 *     ServiceTime = int
 * </pre>
 *
 */
public class PackageLevel extends DataObject
{
	/**
	 * Create a new package level.
	 *
	 * @param dataAccess Data access provider to use for this object (must not be null)
	 * @param newClientObject Set true if object originates on current client
	 */
	public PackageLevel(DataAccess dataAccess,
	                    boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Create a new package level.
	 *
	 * @param dataAccess Data access provider to use for this object (must not be null)
	 * @param parentCollection Parent data object collection (must not be null)
	 * @param newClientObject Set true if object originates on current client
	 */
	public PackageLevel(DataAccess dataAccess,
	                    DataCollection parentCollection,
	                    boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Create a new package level copy from the provided object.
	 *
	 * @param primaryObject Object to copy (must not be null)
	 */
	public PackageLevel(PackageLevel primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void markModified(final DataTransaction joinTransaction)
	{
		// A new object or one already flagged as modified returns at once, and copies never pass
		// the change on; only an unmodified primary object reaches the base class.
		if (isModifiedObject() || isNewObject())
			return;

		if (!isPrimaryObject())
			return;

		super.markModified(joinTransaction);

		// Nothing is required for modification of PackageLevel
		if (isReceivedObject())
			return;
	}

	/**
	 * Display for current object, or null if not set.
	 */
	protected String m_uiDisplay = null;

	/**
	 * The hourlyRate column.
	 */
	private double m_hourlyRate = 0;

	private boolean m_hourlyRateModified;

	/**
	 * The ID column (Primary Key).
	 */
	private int m_id = 0;

	private boolean m_idModified;

	/**
	 * The monthlyFee column.
	 */
	private double m_monthlyFee = 0;

	private boolean m_monthlyFeeModified;

	/**
	 * The name column (max 50 characters).
	 */
	private String m_name = null;

	private boolean m_nameModified;

	/**
	 * The numberOfDevices column.
	 */
	private int m_numberOfDevices = 0;

	private boolean m_numberOfDevicesModified;

	/**
	 * The serviceTime column.
	 */
	private int m_serviceTime = 0;

	private boolean m_serviceTimeModified;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		// A new column needs a flag here, in clearModifiedFlags and in toNetObject.
		m_hourlyRateModified = true;
		m_idModified = true;
		m_monthlyFeeModified = true;
		m_nameModified = true;
		m_numberOfDevicesModified = true;
		m_serviceTimeModified = true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_hourlyRateModified = false;
		m_idModified = false;
		m_monthlyFeeModified = false;
		m_nameModified = false;
		m_numberOfDevicesModified = false;
		m_serviceTimeModified = false;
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
		// Integer.valueOf throws NumberFormatException on null or non-numeric text.
		setID(Integer.valueOf(newID).intValue());
	}

	/**
	 * Get the hourly rate.
	 *
	 * @return hourly rate
	 */
	public double getHourlyRate()
	{
		return m_hourlyRate;
	}

	/**
	 * Set the hourly rate.
	 *
	 * @param newValue
	 */
	public void setHourlyRate(double newValue)
	{
		m_hourlyRateModified = checkModified(m_hourlyRate, newValue, m_hourlyRateModified);
		m_hourlyRate = newValue;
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
		// Zero means no permanent ID yet, so the temp ID is returned instead; with m_id 0 and temp
		// ID -3 this returns -3.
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
		// While no permanent ID is held, the object is untracked before the ID changes and tracked
		// again afterwards, so it is tracked under the new value.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();

		// A positive ID replacing a negative temp ID on an object with no permanent ID leaves the
		// modified flag alone, so receiving a permanent ID is not exported back as an edit.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
			/* Do nothing */;
		else
			m_idModified = checkModified(m_id, newValue, m_idModified);

		m_id = newValue;

		// The latch is counted down only once a positive ID is stored; zero or negative values
		// leave it waiting.
		if (m_id > 0)
			m_objectIDLatch.countDown();

		trackObject();
	}

	/**
	 * Get the monthlyFee.
	 *
	 * @return monthlyFee
	 */
	public double getMonthlyFee()
	{
		return m_monthlyFee;
	}

	/**
	 * Set the monthlyFee.
	 *
	 * @param newValue
	 */
	public void setMonthlyFee(double newValue)
	{
		m_monthlyFeeModified = checkModified(m_monthlyFee, newValue, m_monthlyFeeModified);
		m_monthlyFee = newValue;
	}

	/**
	 * Get the name.
	 *
	 * @return name
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Set the name.
	 * <p>
	 * <i>Note:</i> If the provided value is longer than the max number of characters
	 * allowed for this field, the value will be truncated.
	 *
	 * @param newValue
	 */
	public void setName(String newValue)
	{
		// Truncated before the comparison, so a 60 character name is stored and compared as its
		// first 50 characters.
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * Get the numberOfDevices.
	 *
	 * @return numberOfDevices
	 */
	public int getNumberOfDevices()
	{
		return m_numberOfDevices;
	}

	/**
	 * Set the numberOfDevices.
	 *
	 * @param newValue
	 */
	public void setNumberOfDevices(int newValue)
	{
		m_numberOfDevicesModified = checkModified(m_numberOfDevices, newValue, m_numberOfDevicesModified);
		m_numberOfDevices = newValue;
	}

	/**
	 * Get the serviceTime.
	 *
	 * @return serviceTime
	 */
	public int getServiceTime()
	{
		return m_serviceTime;
	}

	/**
	 * Set the serviceTime.
	 *
	 * @param newValue
	 */
	public void setServiceTime(int newValue)
	{
		m_serviceTimeModified = checkModified(m_serviceTime, newValue, m_serviceTimeModified);
		m_serviceTime = newValue;
	}

	/**
	 * Cache for PackageInstance.
	 *
	 */
	private Collection<PackageInstance> m_reversePackageInstanceCache = null;

	/**
	 * Get the <i>PackageInstance</i> objects (one-to-many) for current <i>PackageLevel</i>.
	 * <p>
	 * <b>Return</b>
	 * <br><i>Changes to these objects will not be tracked.</i>
	 *
	 * @return package instances referencing this package level
	 */
	public PackageInstance[] getPackageInstances()
	{
		// Returns a snapshot copy; with no cache it returns an empty array, never null.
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
		// Created lazily and checked again inside the lock; the set ignores an instance added
		// twice. Copies are never recorded.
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
					// An emptied cache goes back to null, so null always means no references.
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
	public void fromString(String name)
	{
		setName(name);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
	{
		// The UI display wins; otherwise the name, which may be null.
		if (m_uiDisplay != null)
			return m_uiDisplay;
		else
			return m_name;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
			return;

		// Reattaches instances that recorded this level while it was unloaded.
		for (PackageInstance refPackageInstance : PackageInstance.getAndClearUnloadedPackageLevelRefs(this))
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

		// The cache is detached under the lock and walked outside it. When unloading, each
		// instance records this ID so trackReferences can reattach it after reload; otherwise the
		// references are simply dropped.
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
				reversePackageInstance.addUnloadedPackageLevelRef(getID());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void deleteCascade()
	{
		// A snapshot is walked, so the cache can change while instances are deleted; instances
		// already deleted are skipped.
		PackageInstance[] m_packageLevelPackageInstanceList = getPackageInstances();
		for (int index = 0; index < m_packageLevelPackageInstanceList.length; index++)
		{
			if (!m_packageLevelPackageInstanceList[index].isDeletedObject())
				m_packageLevelPackageInstanceList[index].delete();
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
		if (!(thatObject instanceof PackageLevel))
			return false;

		PackageLevel aObject = (PackageLevel)thatObject;
		// Equal when this object matches either the other's ID or its temp ID, so a copy still
		// holding the temp ID equals one that has received the permanent ID.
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
		// Equality also matches on the temp ID, and the ID changes once a permanent one arrives. A
		// constant hash keeps equal objects in the same bucket through that change, at the cost of
		// every instance sharing one bucket.
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// Only an exact class match counts, not a subclass. The before-changed clone gets the same
		// update and then drops its reverse references, and the return value reports only this
		// object's own match.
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
		PackageLevel cloneObj = new PackageLevel((PackageLevel)m_primaryObject);
		cloneObj.fromPackageLevel(this, true);
		return cloneObj;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromPackageLevel((PackageLevel)importObj, true);
	}

	/**
	 * Copy PackageLevel object content.
	 * <p>
	 * <i>Note:</i> Modification status of this object will not be cleared.
	 *
	 * @param importObj Object to copy (must not be null)
	 * @param copyIDs Enable/disable assignment of IDs. Set True to enable assignment of IDs.
	 */
	public void fromPackageLevel(PackageLevel importObj, boolean copyIDs)
	{
		setHourlyRate(importObj.getHourlyRate());
		// Each setter's modified flag is overwritten with the source's flag, so the copy reports
		// the same pending changes.
		m_hourlyRateModified = importObj.m_hourlyRateModified;

		if (copyIDs)
		{
			// The temp ID is copied before setID, so setID sees the source's negative temp ID and
			// does not flag a received permanent ID as modified. A source without a positive ID
			// leaves m_id unchanged.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}

		setMonthlyFee(importObj.getMonthlyFee());
		m_monthlyFeeModified = importObj.m_monthlyFeeModified;

		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;

		setNumberOfDevices(importObj.getNumberOfDevices());
		m_numberOfDevicesModified = importObj.m_numberOfDevicesModified;

		setServiceTime(importObj.getServiceTime());
		m_serviceTimeModified = importObj.m_serviceTimeModified;

		// Copying from anything other than the primary object flags every column, so the whole
		// object is exported.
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

		// An ID is applied only when positive, and columns missing from the message keep their
		// current values.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));

		if (importObj.contains("HourlyRate"))
			setHourlyRate(importObj.getDouble("HourlyRate"));
		if (importObj.contains("MonthlyFee"))
			setMonthlyFee(importObj.getDouble("MonthlyFee"));
		if (importObj.contains("Name"))
			setName(importObj.getString("Name"));
		if (importObj.contains("NumberOfDevices"))
			setNumberOfDevices(importObj.getInt("NumberOfDevices"));
		if (importObj.contains("ServiceTime"))
			setServiceTime(importObj.getInt("ServiceTime"));

		// Runs after the ID is set, so unloaded references are looked up under the received ID.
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
		// Only modified columns are written; TempID always goes out together with ID.
		if (m_hourlyRateModified)
			exportObj.putDouble("HourlyRate", m_hourlyRate);
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_monthlyFeeModified)
			exportObj.putDouble("MonthlyFee", m_monthlyFee);
		if (m_nameModified)
			exportObj.putString("Name", m_name);
		if (m_numberOfDevicesModified)
			exportObj.putInt("NumberOfDevices", m_numberOfDevices);
		if (m_serviceTimeModified)
			exportObj.putInt("ServiceTime", m_serviceTime);
	}
}
