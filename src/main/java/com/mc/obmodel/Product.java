/*
 * Product is an int-keyed data object holding an ID and a name, with one modified flag per
 * property that decides what toNetObject exports. It also keeps reverse caches of the Customer and
 * Device objects that reference it. trackReferences fills those caches and untrackReferences
 * empties them, and on unload it hands this product's ID back to each referrer so a later
 * trackReferences can restore the link. fromNetObject applies received values and then tracks
 * references, and deleteCascade deletes every referrer that is not already deleted.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

public class Product extends DataObject
{
	public Product(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public Product(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public Product(Product primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Passes the change to the superclass only when this object is not yet modified, is not new
	 * and is the primary object; in every other case the call does nothing.
	 */
	protected void markModified(DataTransaction joinTransaction)
	{
		if (!isModifiedObject())
		{
			if (!isNewObject())
			{
				if (isPrimaryObject())
				{
					super.markModified(joinTransaction);
	
					if (!isReceivedObject())
					{
					}
				}
			}
		}
	}

	protected String m_uiDisplay = null;

	// Property ID
	private int m_id = 0;
	/**
	 * Each flag records whether its property changed; toNetObject sends only flagged properties.
	 */
	private boolean m_idModified;

	// Property Name
	private String m_name = null;
	private boolean m_nameModified;


	protected void markAllModifiedFlags()
	{
		m_idModified = true;
		m_nameModified = true;
	}


	protected void clearModifiedFlags()
	{
		m_idModified = false;
		m_nameModified = false;
	}


	public String getIDString()
	{
		return String.valueOf(getID());
	}
	
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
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
	 * A zero m_id means no permanent ID has been set yet, so the temporary ID stands in; for
	 * example, with m_id 0 and temp ID -5 this returns -5.
	 */
	public int getID()
	{
		if (m_id == 0)
		{
			return getObjectTempID();
		}
		else
		{
			return m_id;
		}
	}
	
	/**
	 * The object is untracked before the ID changes and tracked again afterwards, so tracking
	 * follows the new value. When an object with a negative temp ID gets its first positive ID,
	 * the modified flag is left as it was. Any positive ID counts down m_objectIDLatch.
	 */
	public void setID(int newValue)
	{
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}

		if ((newValue > 0) && (m_objectTempID < 0) && (m_id <= 0))
		{
			// Ignore this change request
		}
		else
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
	
		m_id = newValue;

		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}

		trackObject();
	}


	public String getName()
	{
		return m_name;
	}

	public void setName(String newValue)
	{
		// Names longer than 60 characters are cut to their first 60 before the change check, so a
		// 75-character name is stored as 60.
		if ((newValue != null) && (newValue.length() > 60))
			newValue = newValue.substring(0, 60);

		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}


	// Relationships
	private java.util.Collection<Customer> m_reverseCustomerCache = null;

	/**
	 * Returns a snapshot copy in insertion order, and an empty array when the cache is null, so
	 * callers can iterate it while the cache changes.
	 */
	public Customer getCustomers()[]
	{
		java.util.Set<Customer> returnObjects = new java.util.LinkedHashSet<Customer>();

		if (m_reverseCustomerCache != null)
		{
			synchronized (this)
			{
				if (m_reverseCustomerCache != null)
				{
					returnObjects.addAll(m_reverseCustomerCache);
				}
			}
		}

		return returnObjects.toArray(new Customer[0]);
	}

	public void addRefCustomer(Customer addObj)
	{
		if (addObj == null) return;

		if (!addObj.isPrimaryObject()) return;

		if (m_reverseCustomerCache == null)
		{
			// Double-checked creation avoids taking the lock when the cache already exists.
			synchronized (this)
			{
				if (m_reverseCustomerCache == null)
				{
					m_reverseCustomerCache = new java.util.LinkedHashSet<Customer>();
				}
			}
		}

		synchronized (this)
		{
			// Checked again under the lock because removeRefCustomer may have set the cache back
			// to null since the check above.
			if (m_reverseCustomerCache == null)
			{
				m_reverseCustomerCache = new java.util.LinkedHashSet<Customer>();
			}
			m_reverseCustomerCache.add(addObj);
		}
	}

	/**
	 * When the last customer is removed the cache returns to null, which getCustomers reports as
	 * an empty array.
	 */
	void removeRefCustomer(Customer removeObj)
	{
		if (removeObj == null) return;

		if (m_reverseCustomerCache != null)
		{
			synchronized (this)
			{
				if (m_reverseCustomerCache != null)
				{
					m_reverseCustomerCache.remove(removeObj);

					if (m_reverseCustomerCache.isEmpty())
					{
						m_reverseCustomerCache = null;
					}
				}
			}
		}
	}


	// Relationships
	private java.util.Collection<Device> m_reverseDeviceCache = null;

	/**
	 * Works like getCustomers, but for the device cache.
	 */
	public Device getDevices()[]
	{
		java.util.Set<Device> returnObjects = new java.util.LinkedHashSet<Device>();

		if (m_reverseDeviceCache != null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceCache != null)
				{
					returnObjects.addAll(m_reverseDeviceCache);
				}
			}
		}

		return returnObjects.toArray(new Device[0]);
	}

	/**
	 * Ignores null and non-primary devices, as addRefCustomer does for customers.
	 */
	public void addRefDevice(Device addObj)
	{
		if (addObj == null) return;

		if (!addObj.isPrimaryObject()) return;

		if (m_reverseDeviceCache == null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceCache == null)
				{
					m_reverseDeviceCache = new java.util.LinkedHashSet<Device>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseDeviceCache == null)
			{
				m_reverseDeviceCache = new java.util.LinkedHashSet<Device>();
			}
			m_reverseDeviceCache.add(addObj);
		}
	}

	/**
	 * Sets the device cache back to null once it is empty.
	 */
	void removeRefDevice(Device removeObj)
	{
		if (removeObj == null) return;

		if (m_reverseDeviceCache != null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceCache != null)
				{
					m_reverseDeviceCache.remove(removeObj);

					if (m_reverseDeviceCache.isEmpty())
					{
						m_reverseDeviceCache = null;
					}
				}
			}
		}
	}


	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	public void fromString(String name)
	{
		setName(name);
	}

	/**
	 * A display string set through setUIDisplay takes precedence over the name.
	 */
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		else
		{
			return m_name;
		}
	}


	/**
	 * Only the primary object pulls the references that Customer and Device recorded while this
	 * product was unloaded, and adds each one to its cache.
	 */
	public void trackReferences()
	{
		if (!isPrimaryObject()) return;

		for (Customer refCustomer : Customer.getAndClearUnloadedProductRefs(this))
		{
			addRefCustomer(refCustomer);
		}

		for (Device refDevice : Device.getAndClearUnloadedProductRefs(this))
		{
			addRefDevice(refDevice);
		}
	}

	/**
	 * Each cache is swapped out under the lock and processed outside it. When unloading, every
	 * former referrer records this product's ID so that trackReferences can reattach it later.
	 */
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject()) return;

		java.util.Collection<Customer> reverseCustomerCache = new java.util.LinkedHashSet<Customer>();

		synchronized (this)
		{
			if (m_reverseCustomerCache != null)
			{
				reverseCustomerCache = m_reverseCustomerCache;
				m_reverseCustomerCache = null;
			}
		}

		if (unloadingObject)
		{
			for (Customer reverseCustomer : reverseCustomerCache)
			{
				reverseCustomer.addUnloadedProductRef(getID());
			}
		}

		java.util.Collection<Device> reverseDeviceCache = new java.util.LinkedHashSet<Device>();

		synchronized (this)
		{
			if (m_reverseDeviceCache != null)
			{
				reverseDeviceCache = m_reverseDeviceCache;
				m_reverseDeviceCache = null;
			}
		}

		if (unloadingObject)
		{
			for (Device reverseDevice : reverseDeviceCache)
			{
				reverseDevice.addUnloadedProductRef(getID());
			}
		}
	}


	/**
	 * Loops over snapshot arrays, so a referrer's delete may change the caches without disturbing
	 * the loop; referrers already deleted are skipped.
	 */
	protected void deleteCascade()
	{
		// Refs
		Customer m_productCustomerList[] = getCustomers();

		for (int index = 0; index < m_productCustomerList.length; index++)
		{
			if (m_productCustomerList[index].isDeletedObject()) continue;

			m_productCustomerList[index].delete();
		}

		Device m_productDeviceList[] = getDevices();

		for (int index = 0; index < m_productDeviceList.length; index++)
		{
			if (m_productDeviceList[index].isDeletedObject()) continue;

			m_productDeviceList[index].delete();
		}
	}


	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
			return true;

		return false;
	}

	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return true;

		if (!(thatObject instanceof Product))
			return false;

		Product aObject = (Product) thatObject;

		// Matches on the other product's ID or on its temp ID, so a copy made before and one made
		// after the ID update still compare equal.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
			return true;
	
		return false;
	}

	/**
	 * The constant value stays consistent with equals, which may match on either ID or temp ID;
	 * every Product falls into the same hash bucket.
	 */
	public int hashCode()
	{
		return 0;
	}


	/**
	 * Replaces the ID only when the temp ID matches and the class is exactly the one given. The
	 * request is always passed on to the before-change clone, whose untrackReferences(false) call
	 * records no unloaded references.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		if ((m_objectTempID == objectTempID) && objectType.equals(getClass()))
		{
			// Found
			setID(Integer.valueOf(objectNewID));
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
	 * The clone is tied to this object's primary. fromProduct keeps the source's flags when the
	 * source is that primary; otherwise it marks every property as modified.
	 */
	public DataObject cloneDataObject()
	{
		Product cloneObj = new Product((Product) m_primaryObject);
		cloneObj.fromProduct(this, true);

		return cloneObj;
	}

	public void fromDataObject(DataObject importObj)
	{
		fromProduct((Product) importObj, true);
	}

	public void fromProduct(Product importObj, boolean copyIDs)
	{
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;

			// Only a positive ID is copied, so the clone keeps getID's fallback to the copied temp
			// ID.
			if (importObj.getID() > 0) setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}

		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;

		// Is this a clone from the primary object?
		if (importObj != m_primaryObject)
		{
			// Flag all properties as modified since the clone was made from the primary
			markAllModifiedFlags();
		}
	}

	public void fromNetObject(NetObject importObj)
	{
		// The object is flagged as new only during its first receipt, while the values are
		// applied.
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}

		// The ID is applied only when it is positive, and the name only when its key is present,
		// so missing fields keep their current values.
		if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));

		if (importObj.contains("Name")) setName(importObj.getString("Name"));

		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	public void toNetObject(NetObject exportObj)
	{
		if (m_idModified)
		{
			// The temp ID is sent together with the ID so the receiver can match an object whose
			// permanent ID is not yet known.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		if (m_nameModified)
		{
			exportObj.putString("Name", m_name);
		}
	}
}
