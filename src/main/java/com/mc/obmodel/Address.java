/*
 * Address record for the data layer: contact and location fields, each paired with a modified
 * flag, plus an integer ID that stays temporary until a positive one is assigned. Setters truncate
 * text, update the flag and store the value. toNetObject sends only flagged fields, while
 * fromNetObject and fromAddress load values from a network message or another instance. A reverse
 * cache of referring Customer objects is kept under this object's lock and handed to or taken from
 * Customer's unloaded-reference store when the address is unloaded or received.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class Address extends DataObject
{
	public Address(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public Address(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public Address(Address primaryObject)
	{
		super(primaryObject);
	}
	
	/**
	 * Only the first change to an existing, not-new primary object goes to the base class; an
	 * object that has not been received also gets its timestamp moved to now without flagging
	 * LastModified, since setLastModified(false) skips the check.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject() )
		{
			super.markModified(joinTransaction);
			if (!isReceivedObject() )
				setLastModified(false);
		}
	}
	
	/**
	 * Text returned by toString once setUIDisplay has given it a value.
	 */
	protected String m_uiDisplay = null;
	
	// member variables
	private String m_address1 = null;
	/**
	 * Each field has a flag that records whether it changed, and toNetObject sends only flagged
	 * fields.
	 */
	private boolean m_address1Modified;
	private String m_address2 = null;
	private boolean m_address2Modified;
	private String m_city = null;
	private boolean m_cityModified;
	private String m_country = null;
	private boolean m_countryModified;
	private String m_email = null;
	private boolean m_emailModified;
	private String m_fax = null;
	private boolean m_faxModified;
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isDeleted = false;
	private boolean m_isDeletedModified;
	/**
	 * Starts at the time of construction, so a new address has a timestamp before any load.
	 */
	private Date m_lastModified = new Date(System.currentTimeMillis());
	private boolean m_lastModifiedModified;
	private String m_phone = null;
	private boolean m_phoneModified;
	private String m_stateProvince = null;
	private boolean m_stateProvinceModified;
	private String m_zipPostalCode = null;
	private boolean m_zipPostalCodeModified;
	
	// member variable methods
	@Override
	protected void markAllModifiedFlags()
	{
		m_address1Modified = true;
		m_address2Modified = true;
		m_cityModified = true;
		m_countryModified = true;
		m_emailModified = true;
		m_faxModified = true;
		m_idModified = true;
		m_isDeletedModified = true;
		m_lastModifiedModified = true;
		m_phoneModified = true;
		m_stateProvinceModified = true;
		m_zipPostalCodeModified = true;
	}
	
	@Override
	protected void clearModifiedFlags()
	{
		m_address1Modified = false;
		m_address2Modified = false;
		m_cityModified = false;
		m_countryModified = false;
		m_emailModified = false;
		m_faxModified = false;
		m_idModified = false;
		m_isDeletedModified = false;
		m_lastModifiedModified = false;
		m_phoneModified = false;
		m_stateProvinceModified = false;
		m_zipPostalCodeModified = false;
	}

	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}
	
	@Override
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}
	
	public String getAddress1()
	{
		return m_address1;
	}

	public void setAddress1(String newValue)
	{
		// Text over 100 characters is cut, so a 120-character line keeps its first 100; null
		// passes through unchanged.
		if (newValue != null && newValue.length() > 100)
			newValue = newValue.substring(0, 100);
		// checkModified gets the old value, the new value and the current flag, and its result is
		// stored back before the field is overwritten.
		m_address1Modified = checkModified(m_address1, newValue, m_address1Modified);
		m_address1 = newValue;
	}
	
	public String getAddress2()
	{
		return m_address2;
	}

	public void setAddress2(String newValue)
	{
		if (newValue != null && newValue.length() > 100)
			newValue = newValue.substring(0, 100);
		m_address2Modified = checkModified(m_address2, newValue, m_address2Modified);
		m_address2 = newValue;
	}
	
	public String getCity()
	{
		return m_city;
	}

	public void setCity(String newValue)
	{
		// City and the remaining text fields share a 50-character limit instead of 100.
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		m_cityModified = checkModified(m_city, newValue, m_cityModified);
		m_city = newValue;
	}
	
	public String getCountry()
	{
		return m_country;
	}

	public void setCountry(String newValue)
	{
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		m_countryModified = checkModified(m_country, newValue, m_countryModified);
		m_country = newValue;
	}
	
	public String getEmail()
	{
		return m_email;
	}

	public void setEmail(String newValue)
	{
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		m_emailModified = checkModified(m_email, newValue, m_emailModified);
		m_email = newValue;
	}
	
	public String getFax()
	{
		return m_fax;
	}

	public void setFax(String newValue)
	{
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		m_faxModified = checkModified(m_fax, newValue, m_faxModified);
		m_fax = newValue;
	}
	
	// Returns m_id if set, otherwise m_objectTempID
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

	// Returns the temporary ID while m_id is unset, otherwise m_id (existing ID)
	public int getID()
	{
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}

	public void setID(int newValue)
	{
		// Untracking happens while the ID is still non-positive or changes. trackObject always runs
		// afterwards, so tracking follows the new value.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// The flag is left unchanged when a positive ID replaces an unset one on an object whose
		// temporary ID is negative. For example, m_id 0, m_objectTempID -5 and newValue 42 fail
		// all three tests, so the ID is not marked for sending.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// The latch is counted down only once a positive ID is stored, not for zero or negative
		// values.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}
	
	@Override
	public boolean getIsDeleted()
	{
		return m_isDeleted;
	}

	public void setIsDeleted(boolean newValue)
	{
		m_isDeletedModified = checkModified(m_isDeleted, newValue, m_isDeletedModified);
		m_isDeleted = newValue;
		// The cascade hook runs only while the flag is set, which includes later calls after an
		// earlier real change.
		if (m_isDeletedModified)
			isDeleteCascade(newValue);
	}
	
	public Date getLastModified()
	{
		// A clone is returned so callers cannot change the stored java.sql.Date in place.
		if (m_lastModified != null)
			return (Date)m_lastModified.clone();
		return null;
	}

	protected void setLastModified(boolean checkModified)
	{
		// Builds a java.sql.Date from the current time in milliseconds.
		setLastModified(new Date((new java.util.Date()).getTime()), checkModified);
	}
	
	public String getLastModifiedString()
	{
		if (m_lastModified != null)
			return m_lastModified.toString();
		return null;
	}
	
	protected void setLastModified(Date newValue)
	{
		setLastModified(newValue, true);
	}

	protected void setLastModified(Date newValue, boolean checkModified)
	{
		// With checkModified false the value changes but the flag keeps its state, as markModified
		// relies on.
		if (checkModified) 
			m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
		m_lastModified = newValue;
	}
	
	public String getPhone()
	{
		return m_phone;
	}

	public void setPhone(String newValue)
	{
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		m_phoneModified = checkModified(m_phone, newValue, m_phoneModified);
		m_phone = newValue;
	}
	
	public String getStateProvince()
	{
		return m_stateProvince;
	}

	public void setStateProvince(String newValue)
	{
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		m_stateProvinceModified = checkModified(m_stateProvince, newValue, m_stateProvinceModified);
		m_stateProvince = newValue;
	}
	
	public String getZipPostalCode()
	{
		return m_zipPostalCode;
	}

	public void setZipPostalCode(String newValue)
	{
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		m_zipPostalCodeModified = checkModified(m_zipPostalCode, newValue, m_zipPostalCodeModified);
		m_zipPostalCode = newValue;
	}
	
	// Customers referring to this address
	private Collection<Customer> m_reverseCustomerCache = null;
	
	/**
	 * Returns a snapshot array taken under the lock, or an empty array when no customer is cached;
	 * later cache changes do not affect it.
	 */
	public Customer[] getCustomers()
	{
		Set<Customer> returnObjects = new LinkedHashSet<Customer>();
		if (m_reverseCustomerCache != null)
			synchronized (this)
			{
				if (m_reverseCustomerCache != null)
					returnObjects.addAll(m_reverseCustomerCache);
			}
		return returnObjects.toArray(new Customer[0]);
	}
	
	public void addRefCustomer(Customer addObj)
	{
		if (addObj == null)
			return;
		// Only primary customer instances are recorded, so clones never enter the cache.
		if (!addObj.isPrimaryObject())
			return;
		if (m_reverseCustomerCache == null)
			synchronized (this)
			{
				if (m_reverseCustomerCache == null)
					m_reverseCustomerCache = new LinkedHashSet<Customer>();
			}
		// The null test is repeated inside this block because removeRefCustomer can drop the set
		// between the two synchronized blocks.
		synchronized (this)
		{
			if (m_reverseCustomerCache == null)
				m_reverseCustomerCache = new LinkedHashSet<Customer>();
			m_reverseCustomerCache.add(addObj);
		}
	}
	
	void removeRefCustomer(Customer removeObj)
	{
		if (removeObj == null)
			return;
		if (m_reverseCustomerCache != null)
			synchronized (this)
			{
				if (m_reverseCustomerCache != null)
				{
					m_reverseCustomerCache.remove(removeObj);
					// An emptied set is released to null, so getCustomers and untrackReferences
					// take their empty path.
					if (m_reverseCustomerCache.isEmpty())
						m_reverseCustomerCache = null;
				}
			}
	}
	
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
			return m_uiDisplay;
		// Fallback shown when no display text has been set.
		return "<unnamed>";
	}

	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
			return;
		// Collects the customers that recorded this address while it was unloaded and moves them
		// into the reverse cache.
		for (Customer refCustomer : Customer.getAndClearUnloadedAddressRefs(this))
			addRefCustomer(refCustomer);
	}

	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
			return;
		// The cache is swapped out under the lock, and the customers are then called without
		// holding this object's monitor.
		Collection<Customer> reverseCustomerCache = new LinkedHashSet<Customer>();
		synchronized (this)
		{
			if (m_reverseCustomerCache != null)
			{
				reverseCustomerCache = m_reverseCustomerCache;
				m_reverseCustomerCache = null;
			}
		}
		// Only when unloading does each customer keep this address's ID, so trackReferences can
		// restore the link when the address returns.
		if (unloadingObject)
		{
			for (Customer reverseCustomer : reverseCustomerCache)
				reverseCustomer.addUnloadedAddressRef(getID());
		}
	}

	@Override
	protected void deleteCascade()
	{
	}

	protected void isDeleteCascade(boolean deleteFlag)
	{
	}
	
	// quick compare method, using unique ID
	@Override
	public boolean equals(int uniqueID)
	{
		// matchObjectID decides the match for the given integer.
		if (matchObjectID(uniqueID))
			return true;
		return false;
	}

	// Objects are equal when their ID or temporary ID matches
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return true;
		if (!(thatObject instanceof Address))
			return false;
		Address aObject = (Address)thatObject;
		// Matches when this object matches the other's current ID or its temporary ID, so an
		// instance still under a temporary ID equals one that already has the real ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		// A constant hash stays consistent with equals, which can match on either ID while the ID
		// changes from temporary to real.
		return 0;
	}
	
	// updateObjectID convenience method
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		// The ID is replaced only when the temporary ID matches and the class is exactly Address;
		// Integer.valueOf throws NumberFormatException on non-numeric text.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The before-change copy gets the same ID update, and untrackReferences(false) then
			// drops a primary object's customer cache without recording unloaded references.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	
	// Create clone
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built against the primary instance, then all values, flags and IDs are
		// copied from this object.
		Address cloneObj = new Address((Address)m_primaryObject);
		cloneObj.fromAddress(this, true);
		return cloneObj;
	}

	// Use another data object to update this object
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromAddress((Address)importObj, true);
	}
	
	public void fromAddress(Address importObj, boolean copyIDs)
	{
		// Each value passes through its setter for truncation, then the source's flag overwrites
		// the one the setter computed, so flags mirror the source.
		setAddress1(importObj.getAddress1());
		m_address1Modified = importObj.m_address1Modified;
		setAddress2(importObj.getAddress2());
		m_address2Modified = importObj.m_address2Modified;
		setCity(importObj.getCity());
		m_cityModified = importObj.m_cityModified;
		setCountry(importObj.getCountry());
		m_countryModified = importObj.m_countryModified;
		setEmail(importObj.getEmail());
		m_emailModified = importObj.m_emailModified;
		setFax(importObj.getFax());
		m_faxModified = importObj.m_faxModified;
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			// The ID is copied only when the source reports a positive ID; otherwise this object
			// keeps its own ID.
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		// Going through setIsDeleted can also run the cascade hook.
		setIsDeleted(importObj.getIsDeleted());
		m_isDeletedModified = importObj.m_isDeletedModified;
		if (importObj.getLastModified() != null)
			setLastModified((Date)importObj.getLastModified().clone());
		else
			setLastModified(null);
		m_lastModifiedModified = importObj.m_lastModifiedModified;
		setPhone(importObj.getPhone());
		m_phoneModified = importObj.m_phoneModified;
		setStateProvince(importObj.getStateProvince());
		m_stateProvinceModified = importObj.m_stateProvinceModified;
		setZipPostalCode(importObj.getZipPostalCode());
		m_zipPostalCodeModified = importObj.m_zipPostalCodeModified;
		// If this is not already the primary instance, the modified fields must be set here
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}
	
	// Use the set/get/put to update this object
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// The new-object mark is set only on the first receipt and is cleared again at the end of
		// this method.
		if (!m_hasBeenReceived)
			m_newObject = true;
		// A zero or negative ID in the message leaves the current ID unchanged.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		// Fields missing from the message keep their current values.
		if (importObj.contains("Address1"))
			setAddress1(importObj.getString("Address1"));
		if (importObj.contains("Address2"))
			setAddress2(importObj.getString("Address2"));
		if (importObj.contains("City"))
			setCity(importObj.getString("City"));
		if (importObj.contains("Country"))
			setCountry(importObj.getString("Country"));
		if (importObj.contains("Email"))
			setEmail(importObj.getString("Email"));
		if (importObj.contains("Fax"))
			setFax(importObj.getString("Fax"));
		if (importObj.contains("IsDeleted"))
		{
			boolean isDeleted = importObj.getBool("IsDeleted");
			// The field is assigned directly instead of through setIsDeleted, so receiving a
			// delete does not run the cascade hook.
			m_isDeletedModified = checkModified(m_isDeleted, isDeleted, m_isDeletedModified);
			m_isDeleted = isDeleted;
		}
		if (importObj.contains("LastModified"))
		{
			// Zero stands for no timestamp, matching toNetObject, which writes 0 for null.
			if (importObj.getLong("LastModified") != 0)
				setLastModified(new Date(importObj.getLong("LastModified")));
			else
				setLastModified(null);
		}
		if (importObj.contains("Phone"))
			setPhone(importObj.getString("Phone"));
		if (importObj.contains("StateProvince"))
			setStateProvince(importObj.getString("StateProvince"));
		if (importObj.contains("ZipPostalCode"))
			setZipPostalCode(importObj.getString("ZipPostalCode"));
		// Customer references are linked only after all fields are loaded.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	// Put this data object to a net object
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_address1Modified)
			exportObj.putString("Address1", m_address1);
		if (m_address2Modified)
			exportObj.putString("Address2", m_address2);
		if (m_cityModified)
			exportObj.putString("City", m_city);
		if (m_countryModified)
			exportObj.putString("Country", m_country);
		if (m_emailModified)
			exportObj.putString("Email", m_email);
		if (m_faxModified)
			exportObj.putString("Fax", m_fax);
		if (m_idModified)
		{
			// TempID is always sent with ID, so the receiver gets both the temporary and the
			// permanent value.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isDeletedModified)
			exportObj.putBool("IsDeleted", m_isDeleted);
		if (m_lastModifiedModified)
		{
			if (m_lastModified != null)
				exportObj.putLong("LastModified", m_lastModified.getTime());
			else
				exportObj.putLong("LastModified", 0);
		}
		if (m_phoneModified)
			exportObj.putString("Phone", m_phone);
		if (m_stateProvinceModified)
			exportObj.putString("StateProvince", m_stateProvince);
		if (m_zipPostalCodeModified)
			exportObj.putString("ZipPostalCode", m_zipPostalCode);
	}
}
