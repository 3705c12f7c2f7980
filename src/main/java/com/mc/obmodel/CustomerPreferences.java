package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

//##########################################################################
//##                              Classes
//##########################################################################

//--------------------------------------------------------------------------
//--                       Class CustomerPreferences
//--------------------------------------------------------------------------

public class CustomerPreferences extends DataObject
{
	//--Constructor--
	public CustomerPreferences(DataAccess dataAccess, boolean newClientObject) { super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT); }
	public CustomerPreferences(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public CustomerPreferences(CustomerPreferences primaryObject)
	{
		super(primaryObject);
	}

	//--Object Methods--

	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only an unmodified, non-new primary object is marked; repeat calls and clones do
		// nothing.
		if (!isModifiedObject() && !isNewObject())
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

	protected String m_uiDisplay = null;

	private int m_autoRevokeInactivityMin = 0;
	private boolean m_autoRevokeInactivityMinModified;
	private int m_customerId = 0;
	private boolean m_customerIdModified;
	private Customer m_customer = null;
	private int m_id = 0;
	private boolean m_idModified;

	@Override
	protected void markAllModifiedFlags()
	{
		m_autoRevokeInactivityMinModified = true;
		m_customerIdModified = true;
		m_idModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_autoRevokeInactivityMinModified = false;
		m_customerIdModified = false;
		m_idModified = false;
	}

	@Override
	public String getIDString() { return String.valueOf(getID()); }

	@Override
	public void setIDString(String newID) { setID(Integer.valueOf(newID)); }

	 //--Get/Set Methods--

	public int getAutoRevokeInactivityMin() { return m_autoRevokeInactivityMin; }
	public void setAutoRevokeInactivityMin(int newValue)
	{
		m_autoRevokeInactivityMinModified = checkModified(m_autoRevokeInactivityMin, newValue, m_autoRevokeInactivityMinModified);
		m_autoRevokeInactivityMin = newValue;
	}

	public int getCustomerID()
	{
		// The loaded parent's ID is preferred, since it may already hold a real ID while
		// m_customerId is still temporary.
		if (m_customer != null)
		{
			return m_customer.getID();
		}
		return m_customerId;
	}

	public void setCustomerID(int newValue)
	{
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);

		// Even if the object is not found (e.g. if the ID hasn't been loaded yet)
		// always mark as modified if newID has a real object ID (>0)
		// and if previous m_customerId was NOT a real object ID (<0)
		// However, if the new object was already loaded then we don't need to section again
		if (newValue > 0 && m_customerId < 0 && newObj == m_customer)
		{
			// No need to mark as modified in this scenario (just means we now know what the real ID is)
		}
		else
		{
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		}

		// Remove reference to previous parent
		if (m_customer != null)
		{
			if (m_customer != newObj)
			{
				m_customer.removeRefCustomerPreferences(this);
			}
		}
		// The pending entry for the old ID is only dropped when the ID changes; for the same ID,
		// the code below adds or removes it again.
		if (newValue != m_customerId)
		{
			removeUnloadedCustomerRef(m_customerId);
		}

		// Add reference to new parent
		// If we still don't have the parent object, then we later need to look up via m_customerId

		if (newObj != null)
		{
			newObj.addRefCustomerPreferences(this);
			// Once the parent is found, any earlier pending entry for this ID is no longer needed.
			removeUnloadedCustomerRef(newValue);
		}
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

	public void setCustomer(Customer newValue)
	{
		// A null customer is stored as ID 0, which never enters the pending map.
		int newID;		if (newValue != null) { newID = newValue.getID(); } else { newID = 0; }

		// Even if the object is not found (e.g. if the ID hasn't been loaded yet)
		// always mark as modified if newID has a real object ID (>0)
		// and if previous m_customerId was NOT a real object ID (<0)
		// However, if the new object was already loaded then we don't need to section again
		if (newID > 0 && m_customerId < 0 && newValue == m_customer)
		{
			// No need to mark as modified in this scenario (just means we now know what the real ID is)
		}
		else
		{
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		}

		// Remove reference to previous parent
		if (m_customer != null)
		{
			if (m_customer != newValue)
			{
				m_customer.removeRefCustomerPreferences(this);
			}
		}
		if (m_customerId != newID)
		{
			removeUnloadedCustomerRef(m_customerId);
		}
		m_customerId = newID;

		// Add reference to new parent
		// If we still don't have the parent object, then we later need to look up via m_customerId

		if (newValue != null)
		{
			newValue.addRefCustomerPreferences(this);
			removeUnloadedCustomerRef(newID);
		}
		else
		{
			addUnloadedCustomerRef(newID);
		}

		m_customer = newValue;
	}

	// Remember this object as waiting for the Customer with the given ID to be loaded
	void addUnloadedCustomerRef(int refCustomerID)
	{
		// The cached parent is cleared even when nothing is recorded (ID 0 or a non-primary
		// object), so the parent is later looked up by ID.
		m_customer = null;
		if (refCustomerID == 0) { return; }
		if (!isPrimaryObject()) { return; }

		synchronized(CustomerPreferences.class)
		{
			if (m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs == null)
			{
				m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<>());
			}
			m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

	private void removeUnloadedCustomerRef(int refCustomerID)
	{
		if (refCustomerID == 0) { return; }
		if (m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs == null) { return; }

		// The map lives on the shared DataAccess, so it is rechecked under the lock because
		// another thread may have emptied it and set it to null.
		synchronized(CustomerPreferences.class)
		{
			if (m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs != null && m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.get(refCustomerID).remove(this);
				if (m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.get(refCustomerID).isEmpty())
				{
					m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.remove(Integer.valueOf(refCustomerID));
				}
				if (m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.isEmpty())
				{
					// An empty map is dropped to null; addUnloadedCustomerRef recreates it on
					// demand.
					m_dataAccess.s_CustomerPreferencesUnloadedCustomerRefs = null;
				}
			}
		}
	}

	@Override
	public int getObjectID() { return getID(); }
	@Override
	public void setObjectID(int id) { setID(id); }

	public int getID()
	{
		// Until a real ID is assigned, the temporary ID stands in.
		if (m_id == 0) { return getObjectTempID(); }

		return m_id;
	}

	public void setID(int newValue)
	{
		// Before changing ID, unregister from DataAccess list
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}

		// Even if the object is not found (e.g. if the ID hasn't been loaded yet)
		// always mark as modified if newID has a real object ID (>0)
		// and if previous m_id was NOT a real object ID (<0)
		// However, if the new object was already loaded then we don't need to section again
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// The latch is only released once a real, positive ID is set.
		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}
		// After changing ID, register back with DataAccess list
		trackObject();
	}

	 //--UI Methods--

	@Override
	public void setUIDisplay(String uiDisplay) { m_uiDisplay = uiDisplay; }

	@Override
	public String toString()
	{
		if (m_uiDisplay != null) { return m_uiDisplay; }

		return "<unnamed>";
	}

	 //--Code Methods--

	@Override
	public void trackReferences()
	{
		// Only primary objects register with the parent; clones never do.
		if (!isPrimaryObject()) { return; }

		if (m_customer == null)
		{
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		}
		if (m_customer != null)
		{
			m_customer.addRefCustomerPreferences(this);
		}
		else
		{
			addUnloadedCustomerRef(m_customerId);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject()) { return; }

		if (m_customer != null)
		{
			m_customer.removeRefCustomerPreferences(this);
			m_customer = null;
		}
		removeUnloadedCustomerRef(m_customerId);
	}

	static Collection<CustomerPreferences> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
	{
		Set<CustomerPreferences> refCustomerPreferencess;
		
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();

		synchronized(CustomerPreferences.class)
		{
			if (dataAccess.s_CustomerPreferencesUnloadedCustomerRefs == null || !dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.containsKey(loadedCustomerID))
			{
				return new LinkedHashSet<CustomerPreferences>();
			}
			
			// The whole pending set for this ID is detached, and each waiting object gets its
			// parent assigned directly rather than through setCustomer, so no modified flags
			// change. Adding the child references back is left to the caller.
			refCustomerPreferencess = dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.remove(Integer.valueOf(loadedCustomerID));
			if (dataAccess.s_CustomerPreferencesUnloadedCustomerRefs.isEmpty())
			{
				dataAccess.s_CustomerPreferencesUnloadedCustomerRefs = null;
			}
			
			// modify each CustomerPreferences object's reference to the newly loaded Customer object
			for (CustomerPreferences currCustomerPreferences : refCustomerPreferencess)
			{
				currCustomerPreferences.m_customer = loadedCustomer;
			}
		}

		return refCustomerPreferencess;
	}

	@Override
	protected void deleteCascade()
	{
	}

	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID)) { return true; }

		return false;
	}

	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject) { return true; }
		if (!(thatObject instanceof CustomerPreferences)) { return false; }
		CustomerPreferences aObject = (CustomerPreferences)thatObject;
		// Matches on either the real or the temporary ID, so an object still equals its copy after
		// the real ID arrives.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) { return true; }

		return false;
	}

	/**
	 * Equality follows IDs that change over the object's life, so a constant hash keeps hash-based
	 * collections consistent with equals.
	 */
	@Override
	public int hashCode() { return 0; }

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if (objectType.equals(Customer.class) && m_customerId == objectTempID)
		{
			setCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The before-change clone gets the same ID rewrite. Its setCustomerID call would
			// register it with the parent, so untrackReferences then removes that registration.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject()
	{
		CustomerPreferences cloneObj = new CustomerPreferences((CustomerPreferences)m_primaryObject);
		cloneObj.fromCustomerPreferences(this, true);

		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromCustomerPreferences((CustomerPreferences)importObj, true);
	}

	public void fromCustomerPreferences(CustomerPreferences importObj, boolean copyIDs)
	{
		setAutoRevokeInactivityMin(importObj.getAutoRevokeInactivityMin());
		// The setter computed a flag from this object's old value; the source's own flag replaces
		// it.
		m_autoRevokeInactivityMinModified = importObj.m_autoRevokeInactivityMinModified;
		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;

		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			// When the source has no real ID, getID returns its temporary ID. Copying that would
			// put a negative value into m_id, so only positive IDs are copied.
			if (importObj.getID() > 0) { setID(importObj.getID()); }
			m_idModified = importObj.m_idModified;
		}

		// If importing from a different object (e.g. cloning)
		// then always consider all fields modified
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// An object received for the first time is treated as new while the incoming fields are
		// applied.
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}

		if (importObj.getInt("ID") > 0) { setID(importObj.getInt("ID")); }

		if (importObj.contains("AutoRevokeInactivityMin"))
			setAutoRevokeInactivityMin(importObj.getInt("AutoRevokeInactivityMin"));
		if (importObj.contains("CustomerID"))
			setCustomerID(importObj.getInt("CustomerID"));

		// References are resolved after CustomerID is applied, so the lookup uses the received
		// value.
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj)
	{

		if (m_autoRevokeInactivityMinModified)
			exportObj.putInt("AutoRevokeInactivityMin", m_autoRevokeInactivityMin);
		if (m_customerIdModified)
			exportObj.putInt("CustomerID", m_customerId);

		if (m_idModified)
		{
			// TempID is sent with ID so the receiver can map the temporary ID to the real one.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
	}
}
