package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds joins to one Customer and one SimCard, each kept both as an ID and as the loaded object.
 * It is referenced by CustomerSimSimGroup and SimGroup. A join whose target isn't loaded yet waits
 * in a pending map on DataAccess until that target loads.
 */
public class CustomerSim extends DataObject
{
	public CustomerSim(
		DataAccess dataAccess,
		boolean newClientObject)
	{
		// Inherit constructor
		super(
			dataAccess,
			newClientObject,
			AbstractDataObjectKey.Type.INT);
	}

	public CustomerSim(
		DataAccess dataAccess,
		DataCollection parentCollection,
		boolean newClientObject)
	{
		// Inherit constructor
		super(
			dataAccess,
			parentCollection,
			newClientObject,
			AbstractDataObjectKey.Type.INT);
	}

	public CustomerSim(
		CustomerSim primaryObject)
	{
		// Inherit constructor
		super(
			primaryObject);
	}

	/**
	 * marks this object modified if it is an existing, unmodified primary object
	 */
	@Override
	protected void markModified(
		DataTransaction joinTransaction)
	{
		// If the object is already marked modified, or a new object, or this
		// is a clone, don't bother
		if (!this.isModifiedObject() && !this.isNewObject() && this.isPrimaryObject())
		{
			// Inherit method
			super.markModified(joinTransaction);

			if (!this.isReceivedObject()){}
		}
	}

	/**
	 * ui display used by ui tables
	 */
	protected String m_uiDisplay = null;

	/**
	 * the table fields
	 */
	private int m_customerId = 0;
	private boolean m_customerIdModified;
	private Customer m_customer = null; // for storage of loaded references
	private int m_id = 0;
	private boolean m_idModified;
	private int m_simCardId = 0;
	private boolean m_simCardIdModified;
	private SimCard m_simCard = null; // for storage of loaded references

	/**
	 * marks all object fields modified
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_customerIdModified = true;
		m_idModified = true;
		m_simCardIdModified = true;
	}

	/**
	 * clears all object fields modified flags
	 */
	@Override
	protected void clearModifiedFlags()
	{
		m_customerIdModified = false;
		m_idModified = false;
		m_simCardIdModified = false;
	}

	/**
	 * accessors
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}
	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric input.
		setID(Integer.valueOf(newID));
	}

	// join methods
	public int getCustomerID()
	{
		// A loaded Customer's own ID wins over the stored ID, so the join follows the Customer
		// when its temp ID is replaced by a real one.
		if (m_customer != null)
		{
			return m_customer.getID();
		}

		return m_customerId;
	}
	/**
	 * Order matters. First detach from the old loaded Customer, then drop the pending entry under
	 * the old ID, then attach to the new target as either a loaded or a pending reference. The
	 * fields are assigned last because those steps read the old values. Example: going from 5
	 * (loaded) to 7 (not loaded) removes this object from Customer 5's list and from any pending
	 * set for 5, then adds it to the pending set for 7.
	 */
	public void setCustomerID(int newValue)
	{
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);

		// If the join field exists and it's value is changing, mark the column modified
		if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer)
		{
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		}

		// If joining to the old object, remove this object from the object's reference list
		if (m_customer != null && m_customer != newObj)
		{
			m_customer.removeRefCustomerSim(this);
		}

		// If the ID doesn't match the old loaded object (if any), remove the reference of this
		// object from the container object
		if (newValue != m_customerId)
		{
			removeUnloadedCustomerRef(m_customerId);
		}

		// If the new ID object exists, add a reference
		if (newObj != null)
		{
			newObj.addRefCustomerSim(this);
			// A loaded target makes any pending entry under the same ID obsolete.
			removeUnloadedCustomerRef(newValue);
		}

		// Otherwise add an unloaded reference
		else
		{
			addUnloadedCustomerRef(newValue);
		}

		m_customer = newObj;
		m_customerId = newValue;
	}
	public Customer getCustomer()
	{
		if (m_customer != null)
		{
			return m_customer;
		}

		return null;
	}
	/**
	 * Same steps as setCustomerID, taking the object directly. Null gives ID 0, which clears the
	 * join without recording a pending reference.
	 */
	public void setCustomer(Customer newValue)
	{
		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}

		// If the join field exists and it's value is changing, mark the column modified
		if (newID <= 0 || m_customerId >= 0 || newValue != m_customer)
		{
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		}

		// If joining old object, remove this object from the object's reference list
		if (m_customer != null && m_customer != newValue)
		{
			m_customer.removeRefCustomerSim(this);
		}

		// If the ID doesn't match the old loaded object (if any), remove the reference of this
		// object from the container object
		if (m_customerId != newID)
		{
			removeUnloadedCustomerRef(m_customerId);
		}

		m_customerId = newID;

		// If the object exists, add a reference
		if (newValue != null)
		{
			newValue.addRefCustomerSim(this);
			removeUnloadedCustomerRef(newID);
		}

		// Otherwise add unloaded reference
		else
		{
			addUnloadedCustomerRef(newID);
		}

		m_customer = newValue;
	}
	/**
	 * Registers this object as waiting for the Customer with this ID;
	 * getAndClearUnloadedCustomerRefs later hands it to that Customer. m_customer is cleared
	 * first, so getCustomer returns null while the join is unresolved.
	 */
	void addUnloadedCustomerRef(int refCustomerID)
	{
		// Add the join object to the unloaded list (initialize if necessary)
		m_customer = null;
		// ID 0 means no join, so nothing is recorded.
		if (refCustomerID == 0) return;
		// Only primary objects register; clones never enter the shared map.
		if (!this.isPrimaryObject()) return;

		// The pending maps live on each DataAccess but are locked on the class, so all DataAccess
		// instances share this one lock. Each map goes from a referenced ID to the CustomerSims
		// waiting on it.
		synchronized (CustomerSim.class)
		{
			if (m_dataAccess.s_CustomerSimUnloadedCustomerRefs == null)
				m_dataAccess.s_CustomerSimUnloadedCustomerRefs = new HashMap<>();
			if (!m_dataAccess.s_CustomerSimUnloadedCustomerRefs.containsKey(refCustomerID))
				m_dataAccess.s_CustomerSimUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<>());
			m_dataAccess.s_CustomerSimUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}
	/**
	 * Empty sets and an empty map are dropped, so a null map means nothing is pending. The
	 * unlocked null check is a shortcut and is repeated under the lock.
	 */
	private void removeUnloadedCustomerRef(int refCustomerID)
	{
		// If the object isn't a join object, just return
		if (refCustomerID == 0)return;

		// Remove object from unloaded object list (if any)
		if (m_dataAccess.s_CustomerSimUnloadedCustomerRefs == null) return;
		synchronized (CustomerSim.class)
		{
			if (m_dataAccess.s_CustomerSimUnloadedCustomerRefs != null)
			{
				if (m_dataAccess.s_CustomerSimUnloadedCustomerRefs.containsKey(refCustomerID))
				{
					m_dataAccess.s_CustomerSimUnloadedCustomerRefs.get(refCustomerID).remove(this);
					if (m_dataAccess.s_CustomerSimUnloadedCustomerRefs.get(refCustomerID).isEmpty())
						m_dataAccess.s_CustomerSimUnloadedCustomerRefs.remove(refCustomerID);
					if (m_dataAccess.s_CustomerSimUnloadedCustomerRefs.isEmpty())
						m_dataAccess.s_CustomerSimUnloadedCustomerRefs=null;
				}
			}
		}
	}
	/**
	 * Called when a Customer loads. It takes every CustomerSim waiting on that ID out of the map
	 * and points each one's m_customer at the Customer. When none are waiting it returns a new
	 * empty set, never null.
	 */
	static Collection<CustomerSim> getAndClearUnloadedCustomerRefs(
		Customer loadedCustomer)
	{
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized (CustomerSim.class)
		{
			if (dataAccess.s_CustomerSimUnloadedCustomerRefs != null)
			{
				if (dataAccess.s_CustomerSimUnloadedCustomerRefs.containsKey(loadedCustomerID))
				{
					Set<CustomerSim> refCustomerSims =
						dataAccess.s_CustomerSimUnloadedCustomerRefs.remove(loadedCustomerID);
					if (dataAccess.s_CustomerSimUnloadedCustomerRefs.isEmpty())
						dataAccess.s_CustomerSimUnloadedCustomerRefs=null;
					for (CustomerSim currCustomerSim : refCustomerSims)
					{
						currCustomerSim.m_customer = loadedCustomer;
					}
					return refCustomerSims;
				}
			}
		}

		// Return an empty list
		return new LinkedHashSet<>();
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
	/**
	 * Returns the temp ID until a real ID is set; 0 means no real ID yet.
	 */
	public int getID()
	{
		if (m_id == 0)
		{
			return getObjectTempID();
		}

		return m_id;
	}
	public void setID(int newValue)
	{
		// If the primary ID is changing, untrack the object
		if (m_id <= 0 || m_id != newValue)
		{
			// Untracking happens only while no real ID is held or the ID changes; tracking is
			// redone after every change.
			unTrackObject();
		}

		// If the object ID is changing, mark the column modified
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;

		// If a valid ID is set, release anyone waiting for the object ID
		if (m_id > 0)
		{
			// Waiters on m_objectIDLatch are released only once a positive ID is stored. Zero or
			// negative values never release them.
			m_objectIDLatch.countDown();
		}

		// If the primary ID has changed, retrack the object
		trackObject();
	}
	public int getSimCardID()
	{
		if (m_simCard != null)
		{
			return m_simCard.getID();
		}

		return m_simCardId;
	}
	/**
	 * Same steps and ordering as setCustomerID, applied to the SimCard join.
	 */
	public void setSimCardID(int newValue)
	{
		SimCard newObj = m_dataAccess.findObject(SimCard.class, newValue);

		// If the join field exists and it's value is changing, mark the column modified
		if (newValue <= 0 || m_simCardId >= 0 || newObj != m_simCard)
		{
			m_simCardIdModified = checkModified(m_simCardId, newValue, m_simCardIdModified);
		}

		// If joining to the old object, remove this object from the object's reference list
		if (m_simCard != null && m_simCard != newObj)
		{
			m_simCard.removeRefCustomerSim(this);
		}

		// If the ID doesn't match the old loaded object (if any), remove the reference of this
		// object from the container object
		if (newValue != m_simCardId)
		{
			removeUnloadedSimCardRef(m_simCardId);
		}

		// If the new ID object exists, add a reference
		if (newObj != null)
		{
			newObj.addRefCustomerSim(this);
			removeUnloadedSimCardRef(newValue);
		}

		// Otherwise add an unloaded reference
		else
		{
			addUnloadedSimCardRef(newValue);
		}

		m_simCard = newObj;
		m_simCardId = newValue;
	}
	public SimCard getSimCard()
	{
		if (m_simCard != null)
		{
			return m_simCard;
		}

		return null;
	}
	public void setSimCard(SimCard newValue)
	{
		int newID = 0;
		if (newValue != null)
		{
			newID = newValue.getID();
		}

		// If the join field exists and it's value is changing, mark the column modified
		if (newID <= 0 || m_simCardId >= 0 || newValue != m_simCard)
		{
			m_simCardIdModified = checkModified(m_simCardId, newID, m_simCardIdModified);
		}

		// If joining old object, remove this object from the object's reference list
		if (m_simCard != null && m_simCard != newValue)
		{
			m_simCard.removeRefCustomerSim(this);
		}

		// If the ID doesn't match the old loaded object (if any), remove the reference of this
		// object from the container object
		if (m_simCardId != newID)
		{
			removeUnloadedSimCardRef(m_simCardId);
		}

		m_simCardId = newID;

		// If the object exists, add a reference
		if (newValue != null)
		{
			newValue.addRefCustomerSim(this);
			removeUnloadedSimCardRef(newID);
		}

		// Otherwise add unloaded reference
		else
		{
			addUnloadedSimCardRef(newID);
		}

		m_simCard = newValue;
	}
	/**
	 * Same rules as addUnloadedCustomerRef, using the SimCard pending map.
	 */
	void addUnloadedSimCardRef(int refSimCardID)
	{
		// Add the join object to the unloaded list (initialize if necessary)
		m_simCard = null;
		if (refSimCardID == 0) return;
		if (!this.isPrimaryObject()) return;

		synchronized (CustomerSim.class)
		{
			if (m_dataAccess.s_CustomerSimUnloadedSimCardRefs == null)
				m_dataAccess.s_CustomerSimUnloadedSimCardRefs = new HashMap<>();
			if (!m_dataAccess.s_CustomerSimUnloadedSimCardRefs.containsKey(refSimCardID))
				m_dataAccess.s_CustomerSimUnloadedSimCardRefs.put(refSimCardID, new LinkedHashSet<>());
			m_dataAccess.s_CustomerSimUnloadedSimCardRefs.get(refSimCardID).add(this);
		}
	}
	private void removeUnloadedSimCardRef(int refSimCardID)
	{
		// If the object isn't a join object, just return
		if (refSimCardID == 0)return;

		// Remove object from unloaded object list (if any)
		if (m_dataAccess.s_CustomerSimUnloadedSimCardRefs == null) return;
		synchronized (CustomerSim.class)
		{
			if (m_dataAccess.s_CustomerSimUnloadedSimCardRefs != null)
			{
				if (m_dataAccess.s_CustomerSimUnloadedSimCardRefs.containsKey(refSimCardID))
				{
					m_dataAccess.s_CustomerSimUnloadedSimCardRefs.get(refSimCardID).remove(this);
					if (m_dataAccess.s_CustomerSimUnloadedSimCardRefs.get(refSimCardID).isEmpty())
						m_dataAccess.s_CustomerSimUnloadedSimCardRefs.remove(refSimCardID);
					if (m_dataAccess.s_CustomerSimUnloadedSimCardRefs.isEmpty())
						m_dataAccess.s_CustomerSimUnloadedSimCardRefs=null;
				}
			}
		}
	}
	static Collection<CustomerSim> getAndClearUnloadedSimCardRefs(
		SimCard loadedSimCard)
	{
		int loadedSimCardID = loadedSimCard.getID();
		DataAccess dataAccess = loadedSimCard.getDataAccess();
		synchronized (CustomerSim.class)
		{
			if (dataAccess.s_CustomerSimUnloadedSimCardRefs != null)
			{
				if (dataAccess.s_CustomerSimUnloadedSimCardRefs.containsKey(loadedSimCardID))
				{
					Set<CustomerSim> refCustomerSims =
						dataAccess.s_CustomerSimUnloadedSimCardRefs.remove(loadedSimCardID);
					if (dataAccess.s_CustomerSimUnloadedSimCardRefs.isEmpty())
						dataAccess.s_CustomerSimUnloadedSimCardRefs=null;
					for (CustomerSim currCustomerSim : refCustomerSims)
					{
						currCustomerSim.m_simCard = loadedSimCard;
					}
					return refCustomerSims;
				}
			}
		}

		// Return an empty list
		return new LinkedHashSet<>();
	}

	/**
	 * methods to access reverse join objects
	 */
	private Collection<CustomerSimSimGroup> m_reverseCustomerSimSimGroupCache = null;
	/**
	 * Returns a copy, so callers can iterate or delete while the cache changes. The result is an
	 * empty array when nothing has been added.
	 */
	public CustomerSimSimGroup[] getCustomerSimSimGroups()
	{
		// If the child collection has not yet been initialized, return an
		// empty list
		Set<CustomerSimSimGroup> returnObjects = new LinkedHashSet<>();
		if (m_reverseCustomerSimSimGroupCache != null)
		{
			// Recheck after synchronizing to make sure that the collection wasn't removed by another process
			synchronized (this)
			{
				if (m_reverseCustomerSimSimGroupCache != null)
				{
					returnObjects.addAll(m_reverseCustomerSimSimGroupCache);
				}
			}
		}

		return returnObjects.toArray(new CustomerSimSimGroup[0]);
	}
	/**
	 * Non-primary objects are ignored, so clones never appear in the reverse list. The lazy
	 * creation is checked again under the lock.
	 */
	public void addRefCustomerSimSimGroup(CustomerSimSimGroup addObj)
	{
		// Add the item to the reference list
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;

		// Initialize the reference list if necessary
		if (m_reverseCustomerSimSimGroupCache == null)
		{
			synchronized (this)
			{
				if (m_reverseCustomerSimSimGroupCache == null)
				{
					m_reverseCustomerSimSimGroupCache = new LinkedHashSet<>();
				}
			}
		}
		synchronized (this)
		{
			if (m_reverseCustomerSimSimGroupCache == null)
			{
				m_reverseCustomerSimSimGroupCache = new LinkedHashSet<>();
			}
			m_reverseCustomerSimSimGroupCache.add(addObj);
		}
	}
	void removeRefCustomerSimSimGroup(CustomerSimSimGroup removeObj)
	{
		// If the object has already been added, remove it from the list
		if (removeObj == null) return;
		if (m_reverseCustomerSimSimGroupCache != null)
		{
			// Recheck after synchronizing to make sure reference wasn't nullified by another process
			synchronized (this)
			{
				if (m_reverseCustomerSimSimGroupCache != null)
				{
					m_reverseCustomerSimSimGroupCache.remove(removeObj);
					// An emptied cache goes back to null, the state the getters treat as empty.
					if (m_reverseCustomerSimSimGroupCache.isEmpty())
						m_reverseCustomerSimSimGroupCache = null;
				}
			}
		}
	}
	private Collection<SimGroup> m_reverseIndividualSimGroupCache = null;
	public SimGroup[] getIndividualSimGroups()
	{
		// If the child collection has not yet been initialized, return an
		// empty list
		Set<SimGroup> returnObjects = new LinkedHashSet<>();
		if (m_reverseIndividualSimGroupCache != null)
		{
			// Recheck after synchronizing to make sure that the collection wasn't removed by another process
			synchronized (this)
			{
				if (m_reverseIndividualSimGroupCache != null)
				{
					returnObjects.addAll(m_reverseIndividualSimGroupCache);
				}
			}
		}

		return returnObjects.toArray(new SimGroup[0]);
	}
	public void addRefIndividualSimGroup(SimGroup addObj)
	{
		// Add the item to the reference list
		if (addObj == null) return;
		if (!addObj.isPrimaryObject()) return;

		// Initialize the reference list if necessary
		if (m_reverseIndividualSimGroupCache == null)
		{
			synchronized (this)
			{
				if (m_reverseIndividualSimGroupCache == null)
				{
					m_reverseIndividualSimGroupCache = new LinkedHashSet<>();
				}
			}
		}
		synchronized (this)
		{
			if (m_reverseIndividualSimGroupCache == null)
			{
				m_reverseIndividualSimGroupCache = new LinkedHashSet<>();
			}
			m_reverseIndividualSimGroupCache.add(addObj);
		}
	}
	void removeRefIndividualSimGroup(SimGroup removeObj)
	{
		// If the object has already been added, remove it from the list
		if (removeObj == null) return;
		if (m_reverseIndividualSimGroupCache != null)
		{
			// Recheck after synchronizing to make sure reference wasn't nullified by another process
			synchronized (this)
			{
				if (m_reverseIndividualSimGroupCache != null)
				{
					m_reverseIndividualSimGroupCache.remove(removeObj);
					if (m_reverseIndividualSimGroupCache.isEmpty())
						m_reverseIndividualSimGroupCache = null;
				}
			}
		}
	}

	/**
	 * sets the temporary UI display
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		// Set display
		m_uiDisplay = uiDisplay;
	}

	/**
	 * returns a default ui display string
	 */
	@Override
	public String toString()
	{
		// Return default display string
		if (m_uiDisplay != null) return m_uiDisplay;
		return "<unnamed>";
	}

	/**
	 * callback that allows subclasses to add object references to other objects when they are
	 * created or received.
	 */
	@Override
	public void trackReferences()
	{
		// If this isn't the primary object, skip it
		if (!this.isPrimaryObject()) return;

		// this object is created, received, or loaded.  Check for joined objects in the object store that
		// contain references to this object
		for (CustomerSimSimGroup refCustomerSimSimGroup :
			CustomerSimSimGroup.getAndClearUnloadedCustomerSimRefs(this))
		{
			// Link objects that were waiting for this object are collected first, then the forward
			// joins are resolved.
			addRefCustomerSimSimGroup(refCustomerSimSimGroup);
		}

		// this object is referenced by SimGroup (individual)
		for (SimGroup refIndividualSimGroup :
			SimGroup.getAndClearUnloadedIndividualCustomerSimRefs(this))
		{
			addRefIndividualSimGroup(refIndividualSimGroup);
		}

		// this object contains required join to Customer
		if (m_customer == null)
		{
			// Resolves from the stored ID. If the Customer isn't loaded, this object waits in the
			// pending map until it is.
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		}
		if (m_customer != null)
		{
			m_customer.addRefCustomerSim(this);
		}
		else addUnloadedCustomerRef(m_customerId);

		// this object contains required join to SimCard
		if (m_simCard == null)
		{
			m_simCard = m_dataAccess.findObject(SimCard.class, m_simCardId);
		}
		if (m_simCard != null)
		{
			m_simCard.addRefCustomerSim(this);
		}
		else addUnloadedSimCardRef(m_simCardId);
	}

	/**
	 * callback that allows subclasses to remove all reverse references to this object.
	 */
	@Override
	public void untrackReferences(
		boolean unloadingObject)
	{
		// If this isn't the primary object, skip it
		if (!this.isPrimaryObject()) return;

		// this object contains one-to-many join to CustomerSimSimGroup
		Collection<CustomerSimSimGroup> reverseCustomerSimSimGroupCache = new LinkedHashSet<>();
		// The cache is swapped out under the lock and walked outside it.
		synchronized (this)
		{
			if (m_reverseCustomerSimSimGroupCache != null)
			{
				reverseCustomerSimSimGroupCache = m_reverseCustomerSimSimGroupCache;
				m_reverseCustomerSimSimGroupCache = null;
			}
		}
		// Only when unloading does each referencing object record this ID as pending, so
		// trackReferences reattaches them if this object loads again. Otherwise the links are
		// simply dropped.
		if (unloadingObject)
		{
			for (CustomerSimSimGroup reverseCustomerSimSimGroup :
				reverseCustomerSimSimGroupCache)
			{
				reverseCustomerSimSimGroup.addUnloadedCustomerSimRef(getID());
			}
		}

		// this object is referenced by SimGroup (individual)
		Collection<SimGroup> reverseIndividualSimGroupCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseIndividualSimGroupCache != null)
			{
				reverseIndividualSimGroupCache = m_reverseIndividualSimGroupCache;
				m_reverseIndividualSimGroupCache = null;
			}
		}
		if (unloadingObject)
		{
			for (SimGroup reverseIndividualSimGroup :
				reverseIndividualSimGroupCache)
			{
				reverseIndividualSimGroup.addUnloadedIndividualCustomerSimRef(getID());
			}
		}

		// this object contains required join to Customer
		if (m_customer != null)
		{
			m_customer.removeRefCustomerSim(this);
			m_customer = null;
		}
		// Also drops any pending entry, since the join may never have resolved.
		removeUnloadedCustomerRef(m_customerId);

		// this object contains required join to SimCard
		if (m_simCard != null)
		{
			m_simCard.removeRefCustomerSim(this);
			m_simCard = null;
		}
		removeUnloadedSimCardRef(m_simCardId);
	}

	/**
	 * This method is called by the framework when an object or it's parent is deleted.
	 * This method cascade deletes all child objects.
	 */
	@Override
	protected void deleteCascade()
	{
		// un-track and delete reverse references
		CustomerSimSimGroup[] m_customerSimCustomerSimSimGroupList = getCustomerSimSimGroups();
		// Iterates over a copy, so deletions that change the reverse cache don't disturb the loop.
		// Objects already deleted are skipped.
		for (int index = 0; index < m_customerSimCustomerSimSimGroupList.length; index++)
		{
			if (!m_customerSimCustomerSimSimGroupList[index].isDeletedObject())
			{
				m_customerSimCustomerSimSimGroupList[index].delete();
			}
		}
		SimGroup[] m_individualCustomerSimSimGroupList = getIndividualSimGroups();
		for (int index = 0; index < m_individualCustomerSimSimGroupList.length; index++)
		{
			if (!m_individualCustomerSimSimGroupList[index].isDeletedObject())
			{
				m_individualCustomerSimSimGroupList[index].delete();
			}
		}
	}

	/**
	 * the standard hash code and equals methods are modified to return the same hash
	 * code for each ID value and to allow direct comparison to ID values.
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		// Compare to IDs
		if (matchObjectID(uniqueID)) return true;
		return false;
	}
	/**
	 * Two objects are equal if matchObjectID accepts the other's current ID or its temp ID, so a
	 * copy holding only the temp ID still matches after a real ID has been assigned.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		// If it's the same object instance, return true
		if (this == thatObject) return true;

		// If the object is not a CustomerSim, return false
		if (!(thatObject instanceof CustomerSim)) return false;

		// Typecast the object
		CustomerSim aObject = (CustomerSim)thatObject;

		// If either the real or temp IDs match return true
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
			return true;
		return false;
	}
	/**
	 * Every instance hashes to 0 because equals matches on either the real ID or the temp ID, and
	 * getID switches from the temp ID to the real ID once one is set. A hash built from the ID
	 * would change while the object sits in a LinkedHashSet, and the set would then fail to find
	 * it. The cost is that hash-based sets of this type search linearly.
	 */
	@Override
	public int hashCode()
	{
		// All objects generate the same hash code
		return 0;
	}

	/**
	 * updates all references to the temporary object ID with the actual object ID.
	 */
	@Override
	public boolean updateObjectID(
		Class<? extends DataObject> objectType,
		int objectTempID,
		String objectNewID)
	{
		// return true if we updated it
		boolean updatedObjectID = false;

		// did the object type join to this object?
		if (objectType.equals(Customer.class))
		{
			// A join still holding the temp ID switches to the new ID. objectNewID must parse as
			// an int, or Integer.valueOf throws NumberFormatException.
			if (m_customerId == objectTempID)
			{
				setCustomerID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// is this the current object
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
		{
			// Only an object whose temp ID and exact class both match takes the new ID.
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// did the object type join to this object?
		if (objectType.equals(SimCard.class))
		{
			if (m_simCardId == objectTempID)
			{
				setSimCardID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// update matching objects in the before changed list
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// Update all IDs
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

			// The before changed clones shouldn't be added to internal object lists.
			// All they are used for is so the private fields can be accessed, so we need to
			// remove these after we are done with them.
			beforeChangedClone.untrackReferences(false);
		}

		// return true if we updated it
		return updatedObjectID;
	}

	/**
	 * clones the object using the from/to field methods
	 */
	@Override
	public DataObject cloneDataObject()
	{
		CustomerSim cloneObj =
			new CustomerSim((CustomerSim)m_primaryObject);
		cloneObj.fromCustomerSim(this, true);
		return cloneObj;
	}

	/**
	 * clones all fields from an object to this object, optionally copying all IDs
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromCustomerSim((CustomerSim)importObj, true);
	}
	public void fromCustomerSim(CustomerSim importObj, boolean copyIDs)
	{
		setCustomerID(importObj.getCustomerID());
		// setCustomerID may have set the modified flag, so the source's flag is copied over it
		// afterwards.
		m_customerIdModified = importObj.m_customerIdModified;
		if (copyIDs)
		{
			// The temp ID is copied first, and setID runs only for a positive source ID, so a
			// source without a real ID keeps its temp identity.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setSimCardID(importObj.getSimCardID());
		m_simCardIdModified = importObj.m_simCardIdModified;

		// If this isn't the primary object, flag all properties
		// as modified so full object is posted to the server
		if (importObj != m_primaryObject)
		{
			// A copy from anything other than the primary object marks every field modified, so
			// toNetObject writes them all.
			markAllModifiedFlags();
		}
	}

	/**
	 * updates all object properties based on the contents of the passed in object.
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// If the object hasn't been received or sent, mark it as a new object
		if (!m_hasBeenReceived) m_newObject = true;

		// Unpack object ID
		if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));

		// Unpack CustomerID
		if (importObj.contains("CustomerID"))
			setCustomerID(importObj.getInt("CustomerID"));

		// Unpack SimCardID
		if (importObj.contains("SimCardID"))
			setSimCardID(importObj.getInt("SimCardID"));

		// track references
		trackReferences();

		// The object is no longer new
		m_newObject = false;

		// The object has now been received
		m_hasBeenReceived = true;
	}

	/**
	 * export object data to the exportObj
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Pack CustomerID
		if (m_customerIdModified)
		{
			// Only modified fields are written; unmodified ones are left out of the NetObject.
			exportObj.putInt("CustomerID", m_customerId);
		}

		// Pack ID
		if (m_idModified)
		{
			// TempID is always written together with ID.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		// Pack SimCardID
		if (m_simCardIdModified)
		{
			exportObj.putInt("SimCardID", m_simCardId);
		}
	}

}
