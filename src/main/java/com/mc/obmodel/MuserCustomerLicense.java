/*
 * Holds one record that links a Muser, a Customer and a CustomerLicense, with a creation date, as
 * a DataObject that tracks which fields changed. Each reference is kept as an int ID and, when the
 * target is loaded in the DataAccess, also as the object itself. The setters keep the target's
 * back-references in step. When a target is not loaded, a primary record is parked in a
 * per-DataAccess map keyed by the target ID until getAndClear hands it over. The modified flags
 * drive toNetObject, which writes only changed fields, while fromNetObject applies only the keys
 * present and then calls trackReferences; updateObjectID swaps temporary IDs through the setters
 * so links and maps follow the new ID.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class MuserCustomerLicense extends DataObject
{
	/*--- constructors ---*/	
	public MuserCustomerLicense(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public MuserCustomerLicense(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public MuserCustomerLicense(MuserCustomerLicense primaryObject)
	{
		super(primaryObject);
	}
	/*-----------------*/
	
	
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only the first change to an existing primary object is passed on; new objects, copies
		// and objects already marked modified return without doing anything.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject())		
		{			
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {}			
		}
	}	
	
	
	/*--- variables ---*/
	protected String	m_uiDisplay = null;	
	
	/**
	 * Defaults to the time of construction, so a new record has a creation date before any setter
	 * runs.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified;
	
	/**
	 * Zero means no reference; the ID is kept even while m_customer is null because that Customer
	 * is not loaded.
	 */
	private int m_customerId = 0;
	private boolean m_customerIdModified;
	/**
	 * Cached target; getCustomerID prefers its ID over m_customerId when it is set.
	 */
	private Customer m_customer = null;
	
	private int m_customerLicenseId = 0;
	private boolean m_customerLicenseIdModified;
	private CustomerLicense m_customerLicense = null;
	
	private int m_id = 0;
	private boolean m_idModified;
	
	private int m_muserId = 0;
	private boolean m_muserIdModified;
	private Muser m_muser = null;
	/*-----------------------------*/
	
	
	@Override
	protected void markAllModifiedFlags()
	{
		// Setting every flag makes toNetObject export every field.
		m_createdAtModified = true;
		m_customerIdModified = true;
		m_customerLicenseIdModified = true;
		m_idModified = true;
		m_muserIdModified = true;
	}
	
	
	@Override
	protected void clearModifiedFlags()
	{
		// After this, toNetObject writes nothing until a setter records a change.
		m_createdAtModified = false;
		m_customerIdModified = false;
		m_customerLicenseIdModified = false;
		m_idModified = false;
		m_muserIdModified = false;
	}
	
	
	/*--- getters/setters ---*/
	
	/*--- ID DataObject ---*/
	public String getIDString()
	{
		return String.valueOf(getID());
	}
	
	
	/*--- ID DataObject ---*/
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for text that is not a decimal int, before
		// setID is reached.
		setID(Integer.valueOf(newID));
	}
	
	/* createdAt */
	public Date getCreatedAt()
	{
		if (m_createdAt != null)
		{
			// java.sql.Date is mutable, so callers get a copy and cannot alter the stored value.
			return (Date)m_createdAt.clone();
		}
		return null;
	}
	
	public void setCreatedAt()
	{
		setCreatedAt(new Date((new java.util.Date()).getTime()));
	}
	
	public String getCreatedAtString()
	{
		if (m_createdAt == null)
		{
			return null;
		}
		// java.sql.Date.toString gives the yyyy-mm-dd form, so the time of day is not shown.
		return m_createdAt.toString();
	}
	
	public void setCreatedAt(Date newValue)
	{
		// The flag is computed before the field is overwritten, so checkModified still sees the
		// old date.
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;
	}
	
	
	/*--- customer_id Ref ---*/
	public int getCustomerID()
	{
		// A loaded Customer's current ID wins over the stored one, which matters once that
		// Customer's temporary ID has been replaced.
		if (m_customer != null)
		{
			return m_customer.getID();
		}
		return m_customerId;
	}
	
	
	/*--- customer_id Ref ---*/
	public void setCustomerID(int newValue)
	{
		// The lookup comes first so the flag test below can tell whether the same object is being
		// assigned again.
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		// The flag is left alone only when a positive ID replaces a negative one and the lookup
		// finds the object already held. For example, old ID -2 and new ID 40 resolving to the
		// same cached Customer is a temp-to-permanent swap and is not a user change.
		if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer)
		{
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		}
		
		// Detach from the old Customer's back-references only when the target really changes.
		if (m_customer != null && m_customer != newObj)
		{
			m_customer.removeRefMuserCustomerLicense(this);
		}
		
		// Drop any pending entry under the old ID, since the record no longer waits for that
		// Customer.
		if (newValue != m_customerId)
		{
			removeUnloadedCustomerRef(m_customerId);
		}
		
		// With a loaded target, register the back-reference and clear any stale pending entry
		// under the new ID. Otherwise park the record under the new ID until that Customer loads.
		if (newObj != null)
		{
			newObj.addRefMuserCustomerLicense(this);
			removeUnloadedCustomerRef(newValue);
		}
		else
		{
			addUnloadedCustomerRef(newValue);
		}
		m_customer = newObj;
		m_customerId = newValue;
	}
	
	
	/*--- customer_id Ref ---*/
	public Customer getCustomer()
	{
		if (m_customer != null)
		{
			return m_customer;
		}
		return null;
	}
	
	
	/*--- customer_id Ref ---*/
	public void setCustomer(Customer newValue)
	{
		int newID;
		// A null Customer becomes ID 0, which clears the reference; addUnloadedCustomerRef then
		// only nulls m_customer and registers nothing.
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		else
		{
			newID = 0;
		}
		
		// Same rule as in setCustomerID, but the ID comes from the given object instead of a
		// lookup.
		if (newID <= 0 || m_customerId >= 0 || newValue != m_customer)
		{
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		}
		
		if (m_customer != null && m_customer != newValue)
		{
			m_customer.removeRefMuserCustomerLicense(this);
		}
		
		if (m_customerId != newID)
		{
			removeUnloadedCustomerRef(m_customerId);
		}
		m_customerId = newID;
		
		if (newValue != null)
		{
			newValue.addRefMuserCustomerLicense(this);
			removeUnloadedCustomerRef(newID);
		}
		else
		{
			addUnloadedCustomerRef(newID);
		}
		m_customer = newValue;
	}
	
	void addUnloadedCustomerRef(int refCustomerID)
	{
		// Clearing the cached object first means a parked record never also holds a stale target.
		m_customer = null;
		
		if (refCustomerID == 0) return;
		// Only primary objects enter the shared map; copies keep just the ID.
		if (!isPrimaryObject()) return;
	
		// The map lives on the DataAccess but is created, filled and emptied under the class lock,
		// the same lock used for all three maps.
		synchronized(MuserCustomerLicense.class)
		{
			if (m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs == null)
			{
				m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.containsKey(refCustomerID))
			{
				// A LinkedHashSet keeps records in insertion order and holds each one once as
				// judged by equals and hashCode.
				m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<MuserCustomerLicense>());
			}
			m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}
	
	private void removeUnloadedCustomerRef(int refCustomerID)
	{
		if (refCustomerID == 0) return;	
		
		/* Performance improvement */
		if (m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs == null) return;
		
		// The null test is repeated inside the lock because another thread may have reset the map
		// after the unlocked check.
		synchronized(MuserCustomerLicense.class)
		{
			if (m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs != null
				&& m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.containsKey(refCustomerID))
			{
				m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.get(refCustomerID).remove(this);
				// Empty sets are removed and an empty map is reset to null, so the unlocked null
				// test above can skip locking when nothing is pending.
				if (m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.get(refCustomerID).isEmpty())
				{
					m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.remove(refCustomerID);
				}
				if (m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.isEmpty())
				{
					m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs = null;
				}
			}
		}
	}
	
	/**
	 * Removes the whole set waiting on the loaded Customer's ID and points each record's
	 * m_customer at it. With nothing pending, it returns a new empty set. No back-references are
	 * added on the Customer here.
	 */
	static Collection<MuserCustomerLicense> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
	{
		int loadedCustomerID = loadedCustomer.getID();
		
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized(MuserCustomerLicense.class)
		{
			if (dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs == null
				|| !dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.containsKey(loadedCustomerID))
			{
				return new LinkedHashSet<>();
			}
			
			Set<MuserCustomerLicense> refMuserCustomerLicenses = dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.remove(loadedCustomerID);
			
			// Reset to null once the last entry is gone, as in removeUnloadedCustomerRef.
			if (dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs.isEmpty())
			{
				dataAccess.s_MuserCustomerLicenseUnloadedCustomerRefs = null;
			}
			
			for (MuserCustomerLicense currMuserCustomerLicense : refMuserCustomerLicenses)
			{
				currMuserCustomerLicense.m_customer = loadedCustomer;
			}
			
			return refMuserCustomerLicenses;
		}
	}
	
	/*--- customer_license_id Ref ---*/
	public int getCustomerLicenseID()
	{
		if (m_customerLicense != null)
		{
			return m_customerLicense.getID();
		}
		return m_customerLicenseId;
	}
	
	
	/*--- customer_license_id Ref ---*/
	public void setCustomerLicenseID(int newValue)
	{
		// Same steps as setCustomerID, applied to the CustomerLicense reference and its own
		// pending map.
		CustomerLicense newObj = m_dataAccess.findObject(CustomerLicense.class, newValue);
		if (newValue <= 0 || m_customerLicenseId >= 0 || newObj != m_customerLicense)
		{
			m_customerLicenseIdModified = checkModified(m_customerLicenseId, newValue, m_customerLicenseIdModified);
		}
		
		if (m_customerLicense != null && m_customerLicense != newObj)
		{
			m_customerLicense.removeRefMuserCustomerLicense(this);
		}
		
		if (newValue != m_customerLicenseId)
		{
			removeUnloadedCustomerLicenseRef(m_customerLicenseId);
		}
		
		if (newObj != null)
		{
			newObj.addRefMuserCustomerLicense(this);
			removeUnloadedCustomerLicenseRef(newValue);
		}
		else
		{
			addUnloadedCustomerLicenseRef(newValue);
		}
		m_customerLicense = newObj;
		m_customerLicenseId = newValue;
	}
	
	
	/*--- customer_license_id Ref ---*/
	public CustomerLicense getCustomerLicense()
	{
		if (m_customerLicense != null)
		{
			return m_customerLicense;
		}
		return null;
	}
	
	
	/*--- customer_license_id Ref ---*/
	public void setCustomerLicense(CustomerLicense newValue)
	{
		// Mirrors setCustomer: a null license becomes ID 0 and registers nothing pending.
		int newID;
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		else
		{
			newID = 0;
		}
		
		if (newID <= 0 || m_customerLicenseId >= 0 || newValue != m_customerLicense)
		{
			m_customerLicenseIdModified = checkModified(m_customerLicenseId, newID, m_customerLicenseIdModified);
		}
		
		if (m_customerLicense != null && m_customerLicense != newValue)
		{
			m_customerLicense.removeRefMuserCustomerLicense(this);
		}
		
		if (m_customerLicenseId != newID)
		{
			removeUnloadedCustomerLicenseRef(m_customerLicenseId);
		}
		m_customerLicenseId = newID;
		
		if (newValue != null)
		{
			newValue.addRefMuserCustomerLicense(this);
			removeUnloadedCustomerLicenseRef(newID);
		}
		else
		{
			addUnloadedCustomerLicenseRef(newID);
		}
		m_customerLicense = newValue;
	}
	
	/**
	 * Parks this primary record under a CustomerLicense ID that is not loaded; ID 0 is never
	 * parked.
	 */
	void addUnloadedCustomerLicenseRef(int refCustomerLicenseID)
	{
		m_customerLicense = null;
		
		if (refCustomerLicenseID == 0) return;
		if (!isPrimaryObject()) return;
	
		synchronized(MuserCustomerLicense.class)
		{
			if (m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs == null)
			{
				m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.containsKey(refCustomerLicenseID))
			{
				m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.put(refCustomerLicenseID, new LinkedHashSet<MuserCustomerLicense>());
			}
			m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.get(refCustomerLicenseID).add(this);
		}
	}
	
	private void removeUnloadedCustomerLicenseRef(int refCustomerLicenseID)
	{
		if (refCustomerLicenseID == 0) return;	
		
		/* Performance improvement */
		if (m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs == null) return;
		
		synchronized(MuserCustomerLicense.class)
		{
			if (m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs != null
				&& m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.containsKey(refCustomerLicenseID))
			{
				m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.get(refCustomerLicenseID).remove(this);
				if (m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.get(refCustomerLicenseID).isEmpty())
				{
					m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.remove(refCustomerLicenseID);
				}
				if (m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.isEmpty())
				{
					m_dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs = null;
				}
			}
		}
	}
	
	/**
	 * Hands over and clears the records waiting on this CustomerLicense, setting only
	 * m_customerLicense on each.
	 */
	static Collection<MuserCustomerLicense> getAndClearUnloadedCustomerLicenseRefs(CustomerLicense loadedCustomerLicense)
	{
		int loadedCustomerLicenseID = loadedCustomerLicense.getID();
		
		DataAccess dataAccess = loadedCustomerLicense.getDataAccess();
		synchronized(MuserCustomerLicense.class)
		{
			if (dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs == null
				|| !dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.containsKey(loadedCustomerLicenseID))
			{
				return new LinkedHashSet<>();
			}
			
			Set<MuserCustomerLicense> refMuserCustomerLicenses = dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.remove(loadedCustomerLicenseID);
			
			if (dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs.isEmpty())
			{
				dataAccess.s_MuserCustomerLicenseUnloadedCustomerLicenseRefs = null;
			}
			
			for (MuserCustomerLicense currMuserCustomerLicense : refMuserCustomerLicenses)
			{
				currMuserCustomerLicense.m_customerLicense = loadedCustomerLicense;
			}
			
			return refMuserCustomerLicenses;
		}
	}
	
	
	/*--- ID DataObject ---*/
	public int getObjectID()
	{
		return getID();
	}
	
	/*--- ID DataObject ---*/
	public void setObjectID(int id)
	{
		setID(id);
	}
	
	/* ID */
	public int getID()
	{
		// An unsaved record with m_id 0 reports its temp ID instead; once setID stores a nonzero
		// value, the temp ID is no longer reported.
		if (m_id == 0)
		{
			return getObjectTempID();
		}
		return m_id;
	}
	
	/* ID */
	public void setID(int newValue)
	{
		if (m_id <= 0 || m_id != newValue)
		{
			// The object is untracked under the old ID before the change and tracked again after
			// it, so lookups follow the current ID. This is skipped only when a positive ID is set
			// to itself.
			unTrackObject();
		}
		// The flag is left alone only when a positive ID arrives for an object with no ID and a
		// negative temp ID. For example, m_id 0, temp -4 and new 17 leave m_idModified as it was.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		
		if (m_id > 0)
		{
			// The latch is counted down only for a positive ID, never for zero or a temp value.
			m_objectIDLatch.countDown();
		}
		trackObject();
	}
	
	
	/*--- muser_id Ref ---*/
	public int getMuserID()
	{
		if (m_muser != null)
		{
			return m_muser.getID();
		}
		return m_muserId;
	}
	
	
	/*--- muser_id Ref ---*/
	public void setMuserID(int newValue)
	{
		// Same steps as setCustomerID, applied to the Muser reference and its pending map.
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		if (newValue <= 0 || m_muserId >= 0 || newObj != m_muser)
		{
			m_muserIdModified = checkModified(m_muserId, newValue, m_muserIdModified);
		}
		
		if (m_muser != null && m_muser != newObj)
		{
			m_muser.removeRefMuserCustomerLicense(this);
		}
		
		if (newValue != m_muserId)
		{
			removeUnloadedMuserRef(m_muserId);
		}
		
		if (newObj != null)
		{
			newObj.addRefMuserCustomerLicense(this);
			removeUnloadedMuserRef(newValue);
		}
		else
		{
			addUnloadedMuserRef(newValue);
		}
		m_muser = newObj;
		m_muserId = newValue;
	}
	
	
	/*--- muser_id Ref ---*/
	public Muser getMuser()
	{
		if (m_muser != null)
		{
			return m_muser;
		}
		return null;
	}
	
	
	/*--- muser_id Ref ---*/
	public void setMuser(Muser newValue)
	{
		int newID;
		// Mirrors setCustomer: a null Muser becomes ID 0 and registers nothing pending.
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		else
		{
			newID = 0;
		}
		
		if (newID <= 0 || m_muserId >= 0 || newValue != m_muser)
		{
			m_muserIdModified = checkModified(m_muserId, newID, m_muserIdModified);
		}
		
		if (m_muser != null && m_muser != newValue)
		{
			m_muser.removeRefMuserCustomerLicense(this);
		}
		
		if (m_muserId != newID)
		{
			removeUnloadedMuserRef(m_muserId);
		}
		m_muserId = newID;
		
		if (newValue != null)
		{
			newValue.addRefMuserCustomerLicense(this);
			removeUnloadedMuserRef(newID);
		}
		else
		{
			addUnloadedMuserRef(newID);
		}
		m_muser = newValue;
	}
	
	/**
	 * Parks this primary record under a Muser ID that is not loaded; ID 0 is never parked.
	 */
	void addUnloadedMuserRef(int refMuserID)
	{
		m_muser = null;
		
		if (refMuserID == 0) return;
		if (!isPrimaryObject()) return;
	
		synchronized(MuserCustomerLicense.class)
		{
			if (m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs == null)
			{
				m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs = new HashMap<>();
			}
			if (!m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.containsKey(refMuserID))
			{
				m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.put(refMuserID, new LinkedHashSet<MuserCustomerLicense>());
			}
			m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.get(refMuserID).add(this);
		}
	}
	
	private void removeUnloadedMuserRef(int refMuserID)
	{
		if (refMuserID == 0) return;	
		
		/* Performance improvement */
		if (m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs == null) return;
		
		synchronized(MuserCustomerLicense.class)
		{
			if (m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs != null
				&& m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.containsKey(refMuserID))
			{
				m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.get(refMuserID).remove(this);
				if (m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.get(refMuserID).isEmpty())
				{
					m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.remove(refMuserID);
				}
				if (m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.isEmpty())
				{
					m_dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs = null;
				}
			}
		}
	}
	
	/**
	 * Hands over and clears the records waiting on this Muser, setting only m_muser on each.
	 */
	static Collection<MuserCustomerLicense> getAndClearUnloadedMuserRefs(Muser loadedMuser)
	{
		int loadedMuserID = loadedMuser.getID();
		
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized(MuserCustomerLicense.class)
		{
			if (dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs == null
				|| !dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.containsKey(loadedMuserID))
			{
				return new LinkedHashSet<>();
			}
			
			Set<MuserCustomerLicense> refMuserCustomerLicenses = dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.remove(loadedMuserID);
			
			if (dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs.isEmpty())
			{
				dataAccess.s_MuserCustomerLicenseUnloadedMuserRefs = null;
			}
			
			for (MuserCustomerLicense currMuserCustomerLicense : refMuserCustomerLicenses)
			{
				currMuserCustomerLicense.m_muser = loadedMuser;
			}
			
			return refMuserCustomerLicenses;
		}
	}
	
	/* Display name */
	public void setUIDisplay(String uiDisplay) 
	{
		m_uiDisplay = uiDisplay;
	}

	
	public String toString() 
	{
		// Falls back to a fixed placeholder when no display text was set.
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		return "<unnamed>";
	}	
	
	
	/**
	 * Resolves all three references from the DataAccess and either registers with each loaded
	 * target or parks the record by ID. Non-primary objects do nothing.
	 */
	public void trackReferences()
	{
		if (!isPrimaryObject()) return;
		
		/* customer_id Ref */
		if (m_customer == null)
		{
			// The lookup runs only when no object is cached; if it finds nothing, the record is
			// parked under m_customerId.
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		}
		if (m_customer != null)
		{
			m_customer.addRefMuserCustomerLicense(this);
		}
		else
		{
			addUnloadedCustomerRef(m_customerId);
		}
		
		/* customer_license_id Ref */
		if (m_customerLicense == null)
		{
			m_customerLicense = m_dataAccess.findObject(CustomerLicense.class, m_customerLicenseId);
		}
		if (m_customerLicense != null)
		{
			m_customerLicense.addRefMuserCustomerLicense(this);
		}
		else
		{
			addUnloadedCustomerLicenseRef(m_customerLicenseId);
		}
		
		/* muser_id Ref */
		if (m_muser == null)
		{
			m_muser = m_dataAccess.findObject(Muser.class, m_muserId);
		}
		if (m_muser != null)
		{
			m_muser.addRefMuserCustomerLicense(this);
		}
		else
		{
			addUnloadedMuserRef(m_muserId);
		}
	}
	
	
	/**
	 * Undoes trackReferences for a primary object: it leaves each target's back-references and
	 * every pending map, and clears the cached objects.
	 */
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject()) return;
		
		/* customer_id Ref */
		if (m_customer != null)
		{
			m_customer.removeRefMuserCustomerLicense(this);
			m_customer = null;
		}
		// The pending entry is removed whether or not the target was loaded, so neither state
		// survives.
		removeUnloadedCustomerRef(m_customerId);
		
		/* customer_license_id Ref */
		if (m_customerLicense != null)
		{
			m_customerLicense.removeRefMuserCustomerLicense(this);
			m_customerLicense = null;
		}
		removeUnloadedCustomerLicenseRef(m_customerLicenseId);
		
		/* muser_id Ref */
		if (m_muser != null)
		{
			m_muser.removeRefMuserCustomerLicense(this);
			m_muser = null;
		}
		removeUnloadedMuserRef(m_muserId);
	}
	
	
	protected void deleteCascade()
	{
	}
	
	
	public boolean equals(int uniqueID)
	{
		// Delegates to matchObjectID with the given value.
		if (matchObjectID(uniqueID))
		{
			return true;
		}
		return false;
	}
	
	
	public boolean equals(Object thatObject)
	{
	    if (this == thatObject)
	    {
	    	return true;
	    }
	    if (!(thatObject instanceof MuserCustomerLicense)) return false;
	    MuserCustomerLicense aObject = (MuserCustomerLicense)thatObject;
	   	// Equal when matchObjectID accepts either the other object's ID or its temp ID.
	   	if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
		{
			return false;
		}
	    return true;
	}	
	
	
	public int hashCode()
	{		
		// Every instance returns the same value, so hash-based collections decide purely by
		// equals, which can match on an ID that changes.
		return 0;
	}

	
	/**
	 * Replaces a temp ID with its new ID wherever this record holds it, whether as its own ID or
	 * as a reference. It returns true if any field changed.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		
		/* customer_id Ref */
		if (objectType.equals(Customer.class) && m_customerId == objectTempID)
		{
			// Going through the setter re-links the back-reference and the pending map under the
			// new ID.
			setCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		/* customer_license_id Ref */
		if (objectType.equals(CustomerLicense.class) && m_customerLicenseId == objectTempID)
		{
			setCustomerLicenseID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// The own ID is swapped only when the type is exactly this class and the temp ID matches.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		/* muser_id Ref */
		if (objectType.equals(Muser.class) && m_muserId == objectTempID)
		{
			setMuserID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The before-change clone gets the same replacement and is then untracked, so it is
			// not left linked to any referenced objects.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}

	
	public DataObject cloneDataObject()
	{
		// The copy is built around the same primary object, then takes all fields and IDs from
		// this one.
		MuserCustomerLicense cloneObj = new MuserCustomerLicense((MuserCustomerLicense)m_primaryObject);		
		cloneObj.fromMuserCustomerLicense(this, true);
		return cloneObj;
	}

	
	public void fromDataObject(DataObject importObj)
	{
		// Throws ClassCastException if importObj is not a MuserCustomerLicense.
		fromMuserCustomerLicense((MuserCustomerLicense)importObj, true);
	}
	
	
	public void fromMuserCustomerLicense(MuserCustomerLicense importObj, boolean copyIDs)
	{
		if (importObj.getCreatedAt() != null)
		{
			setCreatedAt((Date)importObj.getCreatedAt().clone());
		}
		else
		{
			setCreatedAt(null);
		}
		// The flag is copied after the setter, so the source's flag replaces whatever
		// checkModified set.
		m_createdAtModified = importObj.m_createdAtModified;
		
		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;
		
		setCustomerLicenseID(importObj.getCustomerLicenseID());
		m_customerLicenseIdModified = importObj.m_customerLicenseIdModified;
		
		if (copyIDs)
		{
			// The temp ID is copied directly; a real ID goes through setID only when positive, so
			// tracking follows it.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		
		setMuserID(importObj.getMuserID());
		m_muserIdModified = importObj.m_muserIdModified;
		
		// When the source is not the primary object, every flag is set so that the full state is
		// exported.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}
	
	
	public void fromNetObject(NetObject importObj)
	{
		// A record never received before is treated as new while it is being filled.
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}
		
		// The ID is applied first so the object is tracked under it before references resolve; a
		// non-positive value leaves the current ID.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		
		if (importObj.contains("CreatedAt"))
		{
			// A value of 0 stands for null, matching how toNetObject writes a missing date.
			if (importObj.getLong("CreatedAt") != 0)
			{
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			}
			else
			{
				setCreatedAt(null);
			}
		}
		
		if (importObj.contains("CustomerID"))
		{
			setCustomerID(importObj.getInt("CustomerID"));
		}
		
		if (importObj.contains("CustomerLicenseID"))
		{
			setCustomerLicenseID(importObj.getInt("CustomerLicenseID"));
		}
		
		if (importObj.contains("MuserID"))
		{
			setMuserID(importObj.getInt("MuserID"));
		}
		
		// References are resolved only after all IDs are in; the new flag is cleared and the
		// record marked received afterwards.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	
	public void toNetObject(NetObject exportObj)
	{
		// Only fields whose modified flag is set are written.
		if (m_createdAtModified)
		{
			if (m_createdAt != null)
			{
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			}
			else
			{
				exportObj.putLong("CreatedAt", 0);
			}
		}
		
		if (m_customerIdModified)
		{
			exportObj.putInt("CustomerID", m_customerId);
		}
		
		if (m_customerLicenseIdModified)
		{
			exportObj.putInt("CustomerLicenseID", m_customerLicenseId);
		}
		
		if (m_idModified)
		{
			// TempID is sent together with ID so the temp and permanent values can be paired.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		
		if (m_muserIdModified)
		{
			exportObj.putInt("MuserID", m_muserId);
		}
	}

	
}
