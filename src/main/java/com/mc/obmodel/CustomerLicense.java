package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A data object for one customer license. Each property keeps a modified flag for export. Each
 * reference is held both as an ID and as a resolved object, and IDs not yet loaded are parked per
 * DataAccess until their object appears.
 */
public class CustomerLicense extends DataCollection {


	////////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////////

  // Constructor used by client and server import/export
	public CustomerLicense(DataAccess dataAccess, boolean newClientObject) {
		// If new client object, tell the framework it is uncommitted.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

  // Constructor used to cache parent collection
	public CustomerLicense(DataAccess dataAccess, DataCollection parentCollection,
		boolean newClientObject) {
		// If new client object, tell the framework it is uncommitted.
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	// Constructor for creating secondary data objects
	public CustomerLicense(CustomerLicense primaryObject) {
		// Secondary objects are built from a primary; isPrimaryObject is false for them, so they
		// stay out of the reference maps.
		super(primaryObject);
	}
	
	/**
	 * Flags this object as changed at most once, and only for a saved, unmodified primary object.
	 * New objects and secondary copies return without touching LastModified.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only an unmodified, already saved primary object gets marked as modified.
		if (isModifiedObject() || isNewObject() || !isPrimaryObject()) return;

		// The base class is told first; the LastModified stamp follows only for local edits.
		super.markModified(joinTransaction);
		
		// Don't change LastModified field for imported modification
		if (isReceivedObject()) return;
		
		// false stamps the current time without passing LastModified through checkModified, so its
		// own modified flag keeps whatever value it had.
		setLastModified(false);
	}
	
	
	////////////////////////////////////////////////////////////////
	// Instance Fields
	////////////////////////////////////////////////////////////////
	
	// Indicates string to be used to represent object in graphical user
	// interface.
	protected String m_uiDisplay = null;
	
	/**
	 * Every property has a paired modified flag. Only flagged properties are written by
	 * toNetObject, and clearModifiedFlags resets all of them together.
	 */
	private int m_billingPolicyId = 0;
	private boolean m_billingPolicyIdModified;
	private String m_changedByUname = null;
	private boolean m_changedByUnameModified;
	/**
	 * Dates default to the moment of construction rather than null. A new object therefore exports
	 * a real timestamp unless a setter replaces it.
	 */
	private java.sql.Date m_createdAt = new java.sql.Date(System.currentTimeMillis());
	private boolean m_createdAtModified;
	private int m_customerId = 0;
	private boolean m_customerIdModified;
	private Customer m_customer = null;
	private int m_customerTrialId = 0;
	private boolean m_customerTrialIdModified;
	private CustomerTrial m_customerTrial = null;
	private java.sql.Date m_expirationDate = new java.sql.Date(System.currentTimeMillis());
	private boolean m_expirationDateModified;
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isChangeNotificationSent = false;
	private boolean m_isChangeNotificationSentModified;
	private boolean m_isTrial = false;
	private boolean m_isTrialModified;
	private java.sql.Date m_lastModified = new java.sql.Date(System.currentTimeMillis());
	private boolean m_lastModifiedModified;
	private int m_licenseRegionId = 0;
	private boolean m_licenseRegionIdModified;
	private LicenseRegion m_licenseRegion = null;
	private String m_licenseStatusId = null;
	private boolean m_licenseStatusIdModified;
	private String m_licenseTypeId = null;
	private boolean m_licenseTypeIdModified;
	private LicenseType m_licenseType = null;
	private int m_numberOfLicense = 0;
	private boolean m_numberOfLicenseModified;
	private int m_reviewCustomerLicenseId = 0;
	private boolean m_reviewCustomerLicenseIdModified;
	private CustomerLicense m_reviewCustomerLicense = null;
	private java.sql.Date m_startDate = new java.sql.Date(System.currentTimeMillis());
	private boolean m_startDateModified;
	

	////////////////////////////////////////////////////////////////
	// Instance Properties
	////////////////////////////////////////////////////////////////

	@Override
  protected void markAllModifiedFlags() {
  	// Mark all properties as modified when this object represents new properties
    // of an existing object.
		m_billingPolicyIdModified = true;
		m_changedByUnameModified = true;
		m_createdAtModified = true;
		m_customerIdModified = true;
		m_customerTrialIdModified = true;
		m_expirationDateModified = true;
		m_idModified = true;
		m_isChangeNotificationSentModified = true;
		m_isTrialModified = true;
		m_lastModifiedModified = true;
		m_licenseRegionIdModified = true;
		m_licenseStatusIdModified = true;
		m_licenseTypeIdModified = true;
		m_numberOfLicenseModified = true;
		m_reviewCustomerLicenseIdModified = true;
		m_startDateModified = true;
   }

	@Override
	protected void clearModifiedFlags() {
		// Clear all the modified flags.
		m_billingPolicyIdModified = false;
		m_changedByUnameModified = false;
		m_createdAtModified = false;
		m_customerIdModified = false;
		m_customerTrialIdModified = false;
		m_expirationDateModified = false;
		m_idModified = false;
		m_isChangeNotificationSentModified = false;
		m_isTrialModified = false;
		m_lastModifiedModified = false;
		m_licenseRegionIdModified = false;
		m_licenseStatusIdModified = false;
		m_licenseTypeIdModified = false;
		m_numberOfLicenseModified = false;
		m_reviewCustomerLicenseIdModified = false;
		m_startDateModified = false;
	}

	@Override
  public String getIDString() {
    // Uses getID, so an unsaved object yields its temp ID as text.
    return String.valueOf(getID());
  }

	@Override
  public void setIDString(String newID) {
    // newID must be a decimal int; anything else throws NumberFormatException before the ID
    // changes.
    setID(Integer.valueOf(newID));
  }

	public int getBillingPolicyID() {
		return m_billingPolicyId;
	}
	
	public void setBillingPolicyID(int newValue) {
		// The current flag is passed in, so once a property is flagged, a later set back to the
		// original value does not clear it.
		m_billingPolicyIdModified = checkModified(m_billingPolicyId, newValue, m_billingPolicyIdModified);

		m_billingPolicyId = newValue;
	}

    public String getChangedByUname() {
        return m_changedByUname;
    }

    /**
     * Values over 128 characters keep only their first 128. A 200-character name is therefore
     * stored, compared and exported as its 128-character prefix.
     */
    public void setChangedByUname(String newValue) {
        // Truncate strings that are too long.
        if (newValue != null && newValue.length() > 128) {
            newValue = newValue.substring(0, 128);
        }

        m_changedByUnameModified = checkModified(m_changedByUname, newValue, m_changedByUnameModified);

		m_changedByUname = newValue;
    }

	public java.sql.Date getCreatedAt() {
    if (m_createdAt != null) {
      // Getters hand out a copy so callers cannot change the stored date. The setter stores the
      // reference it is given.
      return (java.sql.Date)m_createdAt.clone();
    }
	return null;
	}
	
  public void setCreatedAt() {
    setCreatedAt(new java.sql.Date(new java.util.Date().getTime()));
  }
  
	public String getCreatedAtString() {
    if (m_createdAt == null) {
        return null;
    }
    return m_createdAt.toString();
  }

	public void setCreatedAt(java.sql.Date newValue) {
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);

		m_createdAt = newValue;
	}

	public int getCustomerID() {
		// A resolved object's own ID is preferred over the stored field, so the result follows
		// that object's current ID.
		if (m_customer != null) {
			return m_customer.getID();
		}
		return m_customerId;
	}

	/**
	 * Looks the ID up in m_dataAccess. A hit is linked both ways. A miss is parked in the
	 * unloaded-ref map until an object with that ID is loaded, and an ID of 0 parks nothing.
	 */
	public void setCustomerID(int newValue) {
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);

		// Set modified flag to true if we are changing between beign unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted.
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		}

		// Remove the reference to the previous object
		if (m_customer != null && m_customer != newObj) {
			// The old target forgets this license before the new link is made, so a license is
			// never cached by two customers at once.
			m_customer.removeRefCustomerLicense(this);
		}

		// If the customerId is set and changing, remove it from the unloaded collection
		if (newValue != m_customerId) removeUnloadedCustomerRef(m_customerId);

		// With private data access, publicly shared data and enterprise data
		// can reference private objects.  If the new value does not have an
		// object, add to unloaded collection so we can search for a
	  // referenced object in unloaded collection later.
		if (newObj != null) {
			newObj.addRefCustomerLicense(this);
			// If the customerId is set, delete it from the unloaded collection
			removeUnloadedCustomerRef(newValue);
		} else {
			addUnloadedCustomerRef(newValue);
		}

		// These assignments come last. addUnloadedCustomerRef has already set m_customer to null,
		// and this line restores the lookup result.
		m_customer = newObj;
		m_customerId = newValue;
	}

	public Customer getCustomer() {
	    if (m_customer != null) {
				return m_customer;
			} else {
				return null;
			}
	}
	
	/**
	 * Same bookkeeping as setCustomerID, but driven by an object. null stores ID 0, and the
	 * object's current ID is stored even when it is a temp ID.
	 */
	public void setCustomer(Customer newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}

		// Set modified flag to true if we are changing between being unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newID <= 0 || m_customerId >= 0 || newValue != m_customer) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		}
		
		// Remove the reference to the previous object
		if (m_customer != null && m_customer != newValue) {
			m_customer.removeRefCustomerLicense(this);
		}

		// If the customerId is set and changing, remove it from the unloaded collection
		if (m_customerId != newID) removeUnloadedCustomerRef(m_customerId);

		// Record new object ID, add reference to the new object, and set link to new object.
		m_customerId = newID;
		if (newValue != null) {
			newValue.addRefCustomerLicense(this);
			// If the customerId is set, delete it from the unloaded collection
			removeUnloadedCustomerRef(newID);
		} else {
			addUnloadedCustomerRef(newID);
	    }
		m_customer = newValue;
	}
	
	// Stores references to ID not found when collection loaded.  Collection will be loaded
  // later if new object is created with ID that was missing at time of load.
  void addUnloadedCustomerRef(int refCustomerID) {
    // If refCustomerID is 0, there
  	// can not be any objects in unloaded collection.
  	m_customer = null;
  	if (refCustomerID == 0) return;
  	
  	// Don't store anything if this is a detached object or an offline object
  	if (!isPrimaryObject()) return;

  	// Synchronize access to unloaded collection between unassociated objects
  	synchronized (CustomerLicense.class) {
  	  if (m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs == null) {
  	  	m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerLicense>>();
  	  }
  	  if (!m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs.containsKey(refCustomerID)) {
  	  	m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerLicense>());
  	  }
  	  // The LinkedHashSet keeps insertion order and holds each license once; adding the same
  	  // license twice leaves one entry.
  	  m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs.get(refCustomerID).add(this);
  	  
  	}
  }
  
  // Remove the ID from unloaded collection if the object referenced by that
  // ID was loaded.
  private void removeUnloadedCustomerRef(int refCustomerID) {
  	// Don't do anything if this refCustomerID is
  	// 0 or there is no unloaded collection
  	if (refCustomerID == 0) return;
  	// This unlocked pre-check only skips the lock in the common case. The map is checked again
  	// under the lock because another thread may have set it to null in between.
  	if (m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs == null) return;
  	
  	// Remove the ID from the map
    synchronized (CustomerLicense.class) {
    	if (m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs != null &&
    			m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs.containsKey(refCustomerID)) {
    		m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs.get(refCustomerID).remove(this);
    		// An emptied set is removed, and an emptied map becomes null. null is thus the only
    		// form of "nothing pending", and the next add creates the map again.
    		if (m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
    			m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs.remove(refCustomerID);
    		}
    		if (m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs.isEmpty()) {
    			m_dataAccess.s_CustomerLicenseUnloadedCustomerRefs = null;
    		}
    	}
    }
  }

  // Method that is called when Customer is loaded so any unloaded references
  // can be matched.
  static Collection<CustomerLicense> getAndClearUnloadedCustomerRefs(Customer
  	loadedCustomer) {
  	// Record current ID number of object being loaded, get DataAccess
  	int loadedCustomerID = loadedCustomer.getID();
  	DataAccess dataAccess = loadedCustomer.getDataAccess();
    
    synchronized (CustomerLicense.class) {
    	if (dataAccess.s_CustomerLicenseUnloadedCustomerRefs == null) {
    		return new LinkedHashSet<CustomerLicense>();
    	}
      if (!dataAccess.s_CustomerLicenseUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
       	return new LinkedHashSet<CustomerLicense>();
      }
      // Remove set of references for this ID from refs
      Set<CustomerLicense> refCustomerLicenses = 
      	dataAccess.s_CustomerLicenseUnloadedCustomerRefs.remove(loadedCustomerID);
      if (dataAccess.s_CustomerLicenseUnloadedCustomerRefs.isEmpty()) {
      	dataAccess.s_CustomerLicenseUnloadedCustomerRefs = null;
      }
      
      // Cache new object to unloaded objects
      for (CustomerLicense currCustomerLicense : refCustomerLicenses) {
      	// The field is assigned directly: no modified flag is set and no addRefCustomerLicense
      	// call happens here.
      	currCustomerLicense.m_customer = loadedCustomer;
      }
     
      return refCustomerLicenses;
    }
  }

	public int getCustomerTrialID() {
		if (m_customerTrial != null) {
			return m_customerTrial.getID();
		}
		return m_customerTrialId;
	}

	/**
	 * Same lookup, link and parking steps as setCustomerID, applied to the CustomerTrial
	 * reference.
	 */
	public void setCustomerTrialID(int newValue) {
		CustomerTrial newObj = m_dataAccess.findObject(CustomerTrial.class, newValue);

		// Set modified flag to true if we are changing between beign unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newValue <= 0 || m_customerTrialId >= 0 || newObj != m_customerTrial) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted.
			m_customerTrialIdModified = checkModified(m_customerTrialId, newValue, m_customerTrialIdModified);
		}

		// Remove the reference to the previous object
		if (m_customerTrial != null && m_customerTrial != newObj) {
			m_customerTrial.removeRefCustomerLicense(this);
		}

		// If the customerTrialId is set and changing, remove it from the unloaded collection
		if (newValue != m_customerTrialId) removeUnloadedCustomerTrialRef(m_customerTrialId);

		// With private data access, publicly shared data and enterprise data
		// can reference private objects.  If the new value does not have an
		// object, add to unloaded collection so we can search for a
	  // referenced object in unloaded collection later.
		if (newObj != null) {
			newObj.addRefCustomerLicense(this);
			// If the customerTrialId is set, delete it from the unloaded collection
			removeUnloadedCustomerTrialRef(newValue);
		} else {
			addUnloadedCustomerTrialRef(newValue);
		}

		m_customerTrial = newObj;
		m_customerTrialId = newValue;
	}

	public CustomerTrial getCustomerTrial() {
	    if (m_customerTrial != null) {
				return m_customerTrial;
			} else {
				return null;
			}
	}
	
	/**
	 * Object-driven form of setCustomerTrialID; null stores ID 0.
	 */
	public void setCustomerTrial(CustomerTrial newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}

		// Set modified flag to true if we are changing between being unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newID <= 0 || m_customerTrialId >= 0 || newValue != m_customerTrial) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted
			m_customerTrialIdModified = checkModified(m_customerTrialId, newID, m_customerTrialIdModified);
		}
		
		// Remove the reference to the previous object
		if (m_customerTrial != null && m_customerTrial != newValue) {
			m_customerTrial.removeRefCustomerLicense(this);
		}

		// If the customerTrialId is set and changing, remove it from the unloaded collection
		if (m_customerTrialId != newID) removeUnloadedCustomerTrialRef(m_customerTrialId);

		// Record new object ID, add reference to the new object, and set link to new object.
		m_customerTrialId = newID;
		if (newValue != null) {
			newValue.addRefCustomerLicense(this);
			// If the customerTrialId is set, delete it from the unloaded collection
			removeUnloadedCustomerTrialRef(newID);
		} else {
			addUnloadedCustomerTrialRef(newID);
	    }
		m_customerTrial = newValue;
	}
	
	// Stores references to ID not found when collection loaded.  Collection will be loaded
  // later if new object is created with ID that was missing at time of load.
  void addUnloadedCustomerTrialRef(int refCustomerTrialID) {
    // If refCustomerTrialID is 0, there
  	// can not be any objects in unloaded collection.
  	m_customerTrial = null;
  	if (refCustomerTrialID == 0) return;
  	
  	// Don't store anything if this is a detached object or an offline object
  	if (!isPrimaryObject()) return;

  	// Synchronize access to unloaded collection between unassociated objects
  	synchronized (CustomerLicense.class) {
  	  if (m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs == null) {
  	  	m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs = new HashMap<Integer, Set<CustomerLicense>>();
  	  }
  	  if (!m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.containsKey(refCustomerTrialID)) {
  	  	m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.put(refCustomerTrialID, new LinkedHashSet<CustomerLicense>());
  	  }
  	  m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.get(refCustomerTrialID).add(this);
  	  
  	}
  }
  
  // Remove the ID from unloaded collection if the object referenced by that
  // ID was loaded.
  private void removeUnloadedCustomerTrialRef(int refCustomerTrialID) {
  	// Don't do anything if this refCustomerTrialID is
  	// 0 or there is no unloaded collection
  	if (refCustomerTrialID == 0) return;
  	// Unlocked pre-check only; the map is checked again under the lock.
  	if (m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs == null) return;
  	
  	// Remove the ID from the map
    synchronized (CustomerLicense.class) {
    	if (m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs != null &&
    			m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.containsKey(refCustomerTrialID)) {
    		m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.get(refCustomerTrialID).remove(this);
    		if (m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.get(refCustomerTrialID).isEmpty()) {
    			m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.remove(refCustomerTrialID);
    		}
    		if (m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.isEmpty()) {
    			m_dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs = null;
    		}
    	}
    }
  }

  // Method that is called when CustomerTrial is loaded so any unloaded references
  // can be matched.
  static Collection<CustomerLicense> getAndClearUnloadedCustomerTrialRefs(CustomerTrial
  	loadedCustomerTrial) {
  	// Record current ID number of object being loaded, get DataAccess
  	int loadedCustomerTrialID = loadedCustomerTrial.getID();
  	DataAccess dataAccess = loadedCustomerTrial.getDataAccess();
    
    synchronized (CustomerLicense.class) {
    	if (dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs == null) {
    		return new LinkedHashSet<CustomerLicense>();
    	}
      if (!dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.containsKey(loadedCustomerTrialID)) {
       	return new LinkedHashSet<CustomerLicense>();
      }
      // Remove set of references for this ID from refs
      Set<CustomerLicense> refCustomerLicenses = 
      	dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.remove(loadedCustomerTrialID);
      if (dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs.isEmpty()) {
      	dataAccess.s_CustomerLicenseUnloadedCustomerTrialRefs = null;
      }
      
      // Cache new object to unloaded objects
      for (CustomerLicense currCustomerLicense : refCustomerLicenses) {
      	currCustomerLicense.m_customerTrial = loadedCustomerTrial;
      }
     
      return refCustomerLicenses;
    }
  }

	public java.sql.Date getExpirationDate() {
    if (m_expirationDate != null) {
      return (java.sql.Date)m_expirationDate.clone();
    }
	return null;
	}
	
  public void setExpirationDate() {
    setExpirationDate(new java.sql.Date(new java.util.Date().getTime()));
  }
  
	public String getExpirationDateString() {
    if (m_expirationDate == null) {
        return null;
    }
    return m_expirationDate.toString();
  }

	public void setExpirationDate(java.sql.Date newValue) {
		m_expirationDateModified = checkModified(m_expirationDate, newValue, m_expirationDateModified);

		m_expirationDate = newValue;
	}

	public int getObjectID() {
		return getID();
	}
	
	public void setObjectID(int id) {
		setID(id);
	}
	
	public int getID() {
		// An unsaved object has m_id 0 and reports its temp ID instead, so callers always get a
		// non-zero key once a temp ID is assigned.
		if (m_id == 0) return getObjectTempID();
		return m_id;
	}

	/**
	 * Assigns the real ID and keeps the object tracking in step with it. The object is untracked
	 * before m_id changes and tracked again afterwards, so it is never tracked under a stale ID.
	 */
	public void setID(int newValue) {
		// Untrack object with old ID before setting to new ID
		if (m_id <= 0 || m_id != newValue) unTrackObject();

		// Set modified flag to true if we are changing between being unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		// If setting a real ID, count down the latch so commit
		// for this object can continue.
		if (m_id > 0) m_objectIDLatch.countDown();

		// Add to hashset so we can navigate to this object.
		trackObject();
	}

	public boolean getIsChangeNotificationSent() {
		return m_isChangeNotificationSent;
	}
	
	public void setIsChangeNotificationSent(boolean newValue) {
		m_isChangeNotificationSentModified = checkModified(m_isChangeNotificationSent, newValue, m_isChangeNotificationSentModified);

		m_isChangeNotificationSent = newValue;
	}

	public boolean getIsTrial() {
		return m_isTrial;
	}
	
	public void setIsTrial(boolean newValue) {
		m_isTrialModified = checkModified(m_isTrial, newValue, m_isTrialModified);

		m_isTrial = newValue;
	}

	public java.sql.Date getLastModified() {
    if (m_lastModified != null) {
      return (java.sql.Date)m_lastModified.clone();
    }
	return null;
	}
	
  /**
   * Stamps the current time; the flag argument decides whether change detection runs.
   */
  protected void setLastModified(boolean checkModified) {
    setLastModified(new java.sql.Date(new java.util.Date().getTime()), checkModified);
  }
  
	public String getLastModifiedString() {
    if (m_lastModified == null) {
        return null;
    }
    return m_lastModified.toString();
  }

	// This method can only be used by framework to resetting LastModified
	// field to match exported LastModified field value
	protected void setLastModified(java.sql.Date newValue) {
		// The framework path always runs change detection, so a reset to an imported value that
		// differs is flagged.
		setLastModified(newValue, true);
	}

	/**
	 * With checkModified false the modified flag is left as it was, so the new value is exported
	 * only if the flag was already set.
	 */
	protected void setLastModified(java.sql.Date newValue, boolean checkModified) {
		if (checkModified) {
			m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
		}

		m_lastModified = newValue;
	}

	public int getLicenseRegionID() {
		if (m_licenseRegion != null) {
			return m_licenseRegion.getID();
		}
		return m_licenseRegionId;
	}

	/**
	 * Same lookup, link and parking steps as setCustomerID, for the LicenseRegion reference.
	 */
	public void setLicenseRegionID(int newValue) {
		LicenseRegion newObj = m_dataAccess.findObject(LicenseRegion.class, newValue);

		// Set modified flag to true if we are changing between beign unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newValue <= 0 || m_licenseRegionId >= 0 || newObj != m_licenseRegion) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted.
			m_licenseRegionIdModified = checkModified(m_licenseRegionId, newValue, m_licenseRegionIdModified);
		}

		// Remove the reference to the previous object
		if (m_licenseRegion != null && m_licenseRegion != newObj) {
			m_licenseRegion.removeRefCustomerLicense(this);
		}

		// If the licenseRegionId is set and changing, remove it from the unloaded collection
		if (newValue != m_licenseRegionId) removeUnloadedLicenseRegionRef(m_licenseRegionId);

		// With private data access, publicly shared data and enterprise data
		// can reference private objects.  If the new value does not have an
		// object, add to unloaded collection so we can search for a
	  // referenced object in unloaded collection later.
		if (newObj != null) {
			newObj.addRefCustomerLicense(this);
			// If the licenseRegionId is set, delete it from the unloaded collection
			removeUnloadedLicenseRegionRef(newValue);
		} else {
			addUnloadedLicenseRegionRef(newValue);
		}

		m_licenseRegion = newObj;
		m_licenseRegionId = newValue;
	}

	public LicenseRegion getLicenseRegion() {
	    if (m_licenseRegion != null) {
				return m_licenseRegion;
			} else {
				return null;
			}
	}
	
	/**
	 * Object-driven form of setLicenseRegionID; null stores ID 0.
	 */
	public void setLicenseRegion(LicenseRegion newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}

		// Set modified flag to true if we are changing between being unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newID <= 0 || m_licenseRegionId >= 0 || newValue != m_licenseRegion) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted
			m_licenseRegionIdModified = checkModified(m_licenseRegionId, newID, m_licenseRegionIdModified);
		}
		
		// Remove the reference to the previous object
		if (m_licenseRegion != null && m_licenseRegion != newValue) {
			m_licenseRegion.removeRefCustomerLicense(this);
		}

		// If the licenseRegionId is set and changing, remove it from the unloaded collection
		if (m_licenseRegionId != newID) removeUnloadedLicenseRegionRef(m_licenseRegionId);

		// Record new object ID, add reference to the new object, and set link to new object.
		m_licenseRegionId = newID;
		if (newValue != null) {
			newValue.addRefCustomerLicense(this);
			// If the licenseRegionId is set, delete it from the unloaded collection
			removeUnloadedLicenseRegionRef(newID);
		} else {
			addUnloadedLicenseRegionRef(newID);
	    }
		m_licenseRegion = newValue;
	}
	
	// Stores references to ID not found when collection loaded.  Collection will be loaded
  // later if new object is created with ID that was missing at time of load.
  void addUnloadedLicenseRegionRef(int refLicenseRegionID) {
    // If refLicenseRegionID is 0, there
  	// can not be any objects in unloaded collection.
  	m_licenseRegion = null;
  	if (refLicenseRegionID == 0) return;
  	
  	// Don't store anything if this is a detached object or an offline object
  	if (!isPrimaryObject()) return;

  	// Synchronize access to unloaded collection between unassociated objects
  	synchronized (CustomerLicense.class) {
  	  if (m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs == null) {
  	  	m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs = new HashMap<Integer, Set<CustomerLicense>>();
  	  }
  	  if (!m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.containsKey(refLicenseRegionID)) {
  	  	m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.put(refLicenseRegionID, new LinkedHashSet<CustomerLicense>());
  	  }
  	  m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.get(refLicenseRegionID).add(this);
  	  
  	}
  }
  
  // Remove the ID from unloaded collection if the object referenced by that
  // ID was loaded.
  private void removeUnloadedLicenseRegionRef(int refLicenseRegionID) {
  	// Don't do anything if this refLicenseRegionID is
  	// 0 or there is no unloaded collection
  	if (refLicenseRegionID == 0) return;
  	if (m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs == null) return;
  	
  	// Remove the ID from the map
    synchronized (CustomerLicense.class) {
    	if (m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs != null &&
    			m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.containsKey(refLicenseRegionID)) {
    		m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.get(refLicenseRegionID).remove(this);
    		if (m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.get(refLicenseRegionID).isEmpty()) {
    			m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.remove(refLicenseRegionID);
    		}
    		if (m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.isEmpty()) {
    			m_dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs = null;
    		}
    	}
    }
  }

  // Method that is called when LicenseRegion is loaded so any unloaded references
  // can be matched.
  static Collection<CustomerLicense> getAndClearUnloadedLicenseRegionRefs(LicenseRegion
  	loadedLicenseRegion) {
  	// Record current ID number of object being loaded, get DataAccess
  	int loadedLicenseRegionID = loadedLicenseRegion.getID();
  	DataAccess dataAccess = loadedLicenseRegion.getDataAccess();
    
    synchronized (CustomerLicense.class) {
    	if (dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs == null) {
    		return new LinkedHashSet<CustomerLicense>();
    	}
      if (!dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.containsKey(loadedLicenseRegionID)) {
       	return new LinkedHashSet<CustomerLicense>();
      }
      // Remove set of references for this ID from refs
      Set<CustomerLicense> refCustomerLicenses = 
      	dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.remove(loadedLicenseRegionID);
      if (dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs.isEmpty()) {
      	dataAccess.s_CustomerLicenseUnloadedLicenseRegionRefs = null;
      }
      
      // Cache new object to unloaded objects
      for (CustomerLicense currCustomerLicense : refCustomerLicenses) {
      	currCustomerLicense.m_licenseRegion = loadedLicenseRegion;
      }
     
      return refCustomerLicenses;
    }
  }

	public String getLicenseStatusID() {
		return m_licenseStatusId;
	}
	
	public void setLicenseStatusID(String newValue) {
		m_licenseStatusIdModified = checkModified(m_licenseStatusId, newValue, m_licenseStatusIdModified);

		m_licenseStatusId = newValue;
	}

	public String getLicenseTypeID() {
		if (m_licenseType != null) {
			return m_licenseType.getID();
		}
		return m_licenseTypeId;
	}

	/**
	 * The LicenseType key is a String, so "no reference" is null rather than 0.
	 */
	public void setLicenseTypeID(String newValue) {
		LicenseType newObj = m_dataAccess.findObject(LicenseType.class, newValue);

		// Set modified flag to true if we are changing between beign unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newValue == null || newValue.length() <= 0
			|| m_licenseTypeId != null && m_licenseTypeId.length() != 0
			|| newObj == null || newObj != m_licenseType) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted.
			m_licenseTypeIdModified = checkModified(m_licenseTypeId, newValue, m_licenseTypeIdModified);
		}

		// Remove the reference to the previous object
		if (m_licenseType != null && m_licenseType != newObj) {
			m_licenseType.removeRefCustomerLicense(this);
		}

		// If the licenseTypeId is set and changing, remove it from the unloaded collection
		if (newValue != m_licenseTypeId) removeUnloadedLicenseTypeRef(m_licenseTypeId);

		// With private data access, publicly shared data and enterprise data
		// can reference private objects.  If the new value does not have an
		// object, add to unloaded collection so we can search for a
	  // referenced object in unloaded collection later.
		if (newObj != null) {
			newObj.addRefCustomerLicense(this);
			// If the licenseTypeId is set, delete it from the unloaded collection
			removeUnloadedLicenseTypeRef(newValue);
		} else {
			addUnloadedLicenseTypeRef(newValue);
		}

		m_licenseType = newObj;
		m_licenseTypeId = newValue;
	}

	public LicenseType getLicenseType() {
	    if (m_licenseType != null) {
				return m_licenseType;
			} else {
				return null;
			}
	}
	
	/**
	 * Object-driven form of setLicenseTypeID; null stores a null ID.
	 */
	public void setLicenseType(LicenseType newValue) {
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}

		// Set modified flag to true if we are changing between being unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newID == null || newID.length() <= 0
			|| m_licenseTypeId != null && m_licenseTypeId.length() != 0
			|| newValue != m_licenseType) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted
			m_licenseTypeIdModified = checkModified(m_licenseTypeId, newID, m_licenseTypeIdModified);
		}
		
		// Remove the reference to the previous object
		if (m_licenseType != null && m_licenseType != newValue) {
			m_licenseType.removeRefCustomerLicense(this);
		}

		// If the licenseTypeId is set and changing, remove it from the unloaded collection
		if (m_licenseTypeId != newID) removeUnloadedLicenseTypeRef(m_licenseTypeId);

		// Record new object ID, add reference to the new object, and set link to new object.
		m_licenseTypeId = newID;
		if (newValue != null) {
			newValue.addRefCustomerLicense(this);
			// If the licenseTypeId is set, delete it from the unloaded collection
			removeUnloadedLicenseTypeRef(newID);
		} else {
			addUnloadedLicenseTypeRef(newID);
	    }
		m_licenseType = newValue;
	}
	
	// Stores references to ID not found when collection loaded.  Collection will be loaded
  // later if new object is created with ID that was missing at time of load.
  void addUnloadedLicenseTypeRef(String refLicenseTypeID) {
    // If refLicenseTypeID is null, there
  	// can not be any objects in unloaded collection.
  	m_licenseType = null;
  	if (refLicenseTypeID == null) return;
  	
  	// Don't store anything if this is a detached object or an offline object
  	if (!isPrimaryObject()) return;

  	// Synchronize access to unloaded collection between unassociated objects
  	synchronized (CustomerLicense.class) {
  	  if (m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs == null) {
  	  	m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs = new HashMap<String, Set<CustomerLicense>>();
  	  }
  	  if (!m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.containsKey(refLicenseTypeID)) {
  	  	m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.put(refLicenseTypeID, new LinkedHashSet<CustomerLicense>());
  	  }
  	  m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.get(refLicenseTypeID).add(this);
  	  
  	}
  }
  
  // Remove the ID from unloaded collection if the object referenced by that
  // ID was loaded.
  private void removeUnloadedLicenseTypeRef(String refLicenseTypeID) {
  	// Don't do anything if this refLicenseTypeID is
  	// null or there is no unloaded collection
  	if (refLicenseTypeID == null) return;
  	if (m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs == null) return;
  	
  	// Remove the ID from the map
    synchronized (CustomerLicense.class) {
    	if (m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs != null &&
    			m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.containsKey(refLicenseTypeID)) {
    		m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.get(refLicenseTypeID).remove(this);
    		if (m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.get(refLicenseTypeID).isEmpty()) {
    			m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.remove(refLicenseTypeID);
    		}
    		if (m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.isEmpty()) {
    			m_dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs = null;
    		}
    	}
    }
  }

  // Method that is called when LicenseType is loaded so any unloaded references
  // can be matched.
  static Collection<CustomerLicense> getAndClearUnloadedLicenseTypeRefs(LicenseType
  	loadedLicenseType) {
  	// Record current ID of object being loaded, get DataAccess
  	String loadedLicenseTypeID = loadedLicenseType.getID();
  	DataAccess dataAccess = loadedLicenseType.getDataAccess();
    
    synchronized (CustomerLicense.class) {
    	if (dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs == null) {
    		return new LinkedHashSet<CustomerLicense>();
    	}
      if (!dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.containsKey(loadedLicenseTypeID)) {
       	return new LinkedHashSet<CustomerLicense>();
      }
      // Remove set of references for this ID from refs
      Set<CustomerLicense> refCustomerLicenses = 
      	dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.remove(loadedLicenseTypeID);
      if (dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs.isEmpty()) {
      	dataAccess.s_CustomerLicenseUnloadedLicenseTypeRefs = null;
      }
      
      // Cache new object to unloaded objects
      for (CustomerLicense currCustomerLicense : refCustomerLicenses) {
      	currCustomerLicense.m_licenseType = loadedLicenseType;
      }
     
      return refCustomerLicenses;
    }
  }

	public int getNumberOfLicense() {
		return m_numberOfLicense;
	}
	
	public void setNumberOfLicense(int newValue) {
		m_numberOfLicenseModified = checkModified(m_numberOfLicense, newValue, m_numberOfLicenseModified);

		m_numberOfLicense = newValue;
	}

	public int getReviewCustomerLicenseID() {
		if (m_reviewCustomerLicense != null) {
			return m_reviewCustomerLicense.getID();
		}
		return m_reviewCustomerLicenseId;
	}

	/**
	 * The review reference points at another CustomerLicense, so the target's review cache is
	 * updated rather than a customer-style cache.
	 */
	public void setReviewCustomerLicenseID(int newValue) {
		CustomerLicense newObj = m_dataAccess.findObject(CustomerLicense.class, newValue);

		// Set modified flag to true if we are changing between beign unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newValue <= 0 || m_reviewCustomerLicenseId >= 0 || newObj != m_reviewCustomerLicense) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted.
			m_reviewCustomerLicenseIdModified = checkModified(m_reviewCustomerLicenseId, newValue, m_reviewCustomerLicenseIdModified);
		}

		// Remove the reference to the previous object
		if (m_reviewCustomerLicense != null && m_reviewCustomerLicense != newObj) {
			m_reviewCustomerLicense.removeRefReviewCustomerLicense(this);
		}

		// If the reviewCustomerLicenseId is set and changing, remove it from the unloaded collection
		if (newValue != m_reviewCustomerLicenseId) removeUnloadedReviewCustomerLicenseRef(m_reviewCustomerLicenseId);

		// With private data access, publicly shared data and enterprise data
		// can reference private objects.  If the new value does not have an
		// object, add to unloaded collection so we can search for a
	  // referenced object in unloaded collection later.
		if (newObj != null) {
			newObj.addRefReviewCustomerLicense(this);
			// If the reviewCustomerLicenseId is set, delete it from the unloaded collection
			removeUnloadedReviewCustomerLicenseRef(newValue);
		} else {
			addUnloadedReviewCustomerLicenseRef(newValue);
		}

		m_reviewCustomerLicense = newObj;
		m_reviewCustomerLicenseId = newValue;
	}

	public CustomerLicense getReviewCustomerLicense() {
	    if (m_reviewCustomerLicense != null) {
				return m_reviewCustomerLicense;
			} else {
				return null;
			}
	}
	
	/**
	 * Object-driven form of setReviewCustomerLicenseID; null stores ID 0.
	 */
	public void setReviewCustomerLicense(CustomerLicense newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}

		// Set modified flag to true if we are changing between being unmodified and modified,
		// or if we are changing an object that is already modified to change to a different
		// object.
		if (newID <= 0 || m_reviewCustomerLicenseId >= 0 || newValue != m_reviewCustomerLicense) {
			// If this property was already modified, leave the modified flag true, otherwise
			// check to see if marking modified is permitted
			m_reviewCustomerLicenseIdModified = checkModified(m_reviewCustomerLicenseId, newID, m_reviewCustomerLicenseIdModified);
		}
		
		// Remove the reference to the previous object
		if (m_reviewCustomerLicense != null && m_reviewCustomerLicense != newValue) {
			m_reviewCustomerLicense.removeRefReviewCustomerLicense(this);
		}

		// If the reviewCustomerLicenseId is set and changing, remove it from the unloaded collection
		if (m_reviewCustomerLicenseId != newID) removeUnloadedReviewCustomerLicenseRef(m_reviewCustomerLicenseId);

		// Record new object ID, add reference to the new object, and set link to new object.
		m_reviewCustomerLicenseId = newID;
		if (newValue != null) {
			newValue.addRefReviewCustomerLicense(this);
			// If the reviewCustomerLicenseId is set, delete it from the unloaded collection
			removeUnloadedReviewCustomerLicenseRef(newID);
		} else {
			addUnloadedReviewCustomerLicenseRef(newID);
	    }
		m_reviewCustomerLicense = newValue;
	}
	
	// Stores references to ID not found when collection loaded.  Collection will be loaded
  // later if new object is created with ID that was missing at time of load.
  void addUnloadedReviewCustomerLicenseRef(int refCustomerLicenseID) {
    // If refCustomerLicenseID is 0, there
  	// can not be any objects in unloaded collection.
  	m_reviewCustomerLicense = null;
  	if (refCustomerLicenseID == 0) return;
  	
  	// Don't store anything if this is a detached object or an offline object
  	if (!isPrimaryObject()) return;

  	// Synchronize access to unloaded collection between unassociated objects
  	synchronized (CustomerLicense.class) {
  	  if (m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs == null) {
  	  	m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs = new HashMap<Integer, Set<CustomerLicense>>();
  	  }
  	  if (!m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.containsKey(refCustomerLicenseID)) {
  	  	m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.put(refCustomerLicenseID, new LinkedHashSet<CustomerLicense>());
  	  }
  	  m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.get(refCustomerLicenseID).add(this);
  	  
  	}
  }
  
  // Remove the ID from unloaded collection if the object referenced by that
  // ID was loaded.
  private void removeUnloadedReviewCustomerLicenseRef(int refCustomerLicenseID) {
  	// Don't do anything if this refCustomerLicenseID is
  	// 0 or there is no unloaded collection
  	if (refCustomerLicenseID == 0) return;
  	if (m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs == null) return;
  	
  	// Remove the ID from the map
    synchronized (CustomerLicense.class) {
    	if (m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs != null &&
    			m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.containsKey(refCustomerLicenseID)) {
    		m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.get(refCustomerLicenseID).remove(this);
    		if (m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.get(refCustomerLicenseID).isEmpty()) {
    			m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.remove(refCustomerLicenseID);
    		}
    		if (m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.isEmpty()) {
    			m_dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs = null;
    		}
    	}
    }
  }

  // Method that is called when CustomerLicense is loaded so any unloaded references
  // can be matched.
  static Collection<CustomerLicense> getAndClearUnloadedReviewCustomerLicenseRefs(CustomerLicense
  	loadedCustomerLicense) {
  	// Record current ID number of object being loaded, get DataAccess
  	int loadedCustomerLicenseID = loadedCustomerLicense.getID();
  	DataAccess dataAccess = loadedCustomerLicense.getDataAccess();
    
    synchronized (CustomerLicense.class) {
    	if (dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs == null) {
    		return new LinkedHashSet<CustomerLicense>();
    	}
      if (!dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.containsKey(loadedCustomerLicenseID)) {
       	return new LinkedHashSet<CustomerLicense>();
      }
      // Remove set of references for this ID from refs
      Set<CustomerLicense> refCustomerLicenses = 
      	dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.remove(loadedCustomerLicenseID);
      if (dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs.isEmpty()) {
      	dataAccess.s_CustomerLicenseUnloadedReviewCustomerLicenseRefs = null;
      }
      
      // Cache new object to unloaded objects
      for (CustomerLicense currCustomerLicense : refCustomerLicenses) {
      	currCustomerLicense.m_reviewCustomerLicense = loadedCustomerLicense;
      }
     
      return refCustomerLicenses;
    }
  }

	public java.sql.Date getStartDate() {
    if (m_startDate != null) {
      return (java.sql.Date)m_startDate.clone();
    }
	return null;
	}
	
  public void setStartDate() {
    setStartDate(new java.sql.Date(new java.util.Date().getTime()));
  }
  
	public String getStartDateString() {
    if (m_startDate == null) {
        return null;
    }
    return m_startDate.toString();
  }

	public void setStartDate(java.sql.Date newValue) {
		m_startDateModified = checkModified(m_startDate, newValue, m_startDateModified);

		m_startDate = newValue;
	}


	////////////////////////////////////////////////////////////////
	// Reverse Reference Properties
	////////////////////////////////////////////////////////////////

	private Collection<CustomerLicense> m_reverseReviewCustomerLicenseCache = null;
	
  /**
   * Loads the collection first, then copies the reverse cache under the lock. The caller gets a
   * snapshot array, empty when nothing refers here, and later changes to the cache do not show in
   * it.
   */
  public CustomerLicense[] getReviewCustomerLicenses() {
  	Set<CustomerLicense> returnObjects = new LinkedHashSet<CustomerLicense>();
  	loadCollection();
  	if (m_reverseReviewCustomerLicenseCache != null) {
  		synchronized (this) {
  			if (m_reverseReviewCustomerLicenseCache != null) {
  	    	returnObjects.addAll(m_reverseReviewCustomerLicenseCache);
  			}
  		}
  	}
    return returnObjects.toArray(new CustomerLicense[0]);
  }
  
	/**
	 * Only primary objects are cached, so clones and other secondary copies never show up as
	 * referencing this license.
	 */
	public void addRefReviewCustomerLicense(CustomerLicense addObj) {
		// If object added is null or if added object is
		// unassociated, don't add it to reverse object
		// cache.
	  if (addObj == null) return;
	  if (!addObj.isPrimaryObject()) return;
	  
	  // The cache is created lazily; the null test is repeated inside the lock so two threads
	  // cannot each create a set.
	  if (m_reverseReviewCustomerLicenseCache == null) {
	  	synchronized (this) {
  		  if (m_reverseReviewCustomerLicenseCache == null) {
  		  	m_reverseReviewCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
  		  }
	  	}
	  }
	  
  	synchronized (this) {
      if (m_reverseReviewCustomerLicenseCache == null) {
      	m_reverseReviewCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
      }
      m_reverseReviewCustomerLicenseCache.add(addObj);
  	}
	}
	
	/**
	 * The cache returns to null once it is empty, so null and empty mean the same thing to every
	 * reader.
	 */
	void removeRefReviewCustomerLicense(CustomerLicense removeObj) {
		// Nothing to remove for a null object or when there is no cache;
		// the cache is dropped once it becomes empty.
	  if (removeObj == null) return;
	  if (m_reverseReviewCustomerLicenseCache == null) return;

	  synchronized (this) {
  	  if (m_reverseReviewCustomerLicenseCache != null) {
  	  	m_reverseReviewCustomerLicenseCache.remove(removeObj);
  	  	if (m_reverseReviewCustomerLicenseCache.isEmpty()) {
    			m_reverseReviewCustomerLicenseCache = null;
    		}
  	  }
	  }
	}
	private Collection<MuserCustomerLicense> m_reverseMuserCustomerLicenseCache = null;
	
  /**
   * Snapshot of the MuserCustomerLicense objects that refer here, taken after loadCollection;
   * empty when there are none.
   */
  public MuserCustomerLicense[] getMuserCustomerLicenses() {
  	Set<MuserCustomerLicense> returnObjects = new LinkedHashSet<MuserCustomerLicense>();
  	loadCollection();
  	if (m_reverseMuserCustomerLicenseCache != null) {
  		synchronized (this) {
  			if (m_reverseMuserCustomerLicenseCache != null) {
  	    	returnObjects.addAll(m_reverseMuserCustomerLicenseCache);
  			}
  		}
  	}
    return returnObjects.toArray(new MuserCustomerLicense[0]);
  }
  
	/**
	 * Same rules as addRefReviewCustomerLicense: null and secondary objects are ignored.
	 */
	public void addRefMuserCustomerLicense(MuserCustomerLicense addObj) {
		// If object added is null or if added object is
		// unassociated, don't add it to reverse object
		// cache.
	  if (addObj == null) return;
	  if (!addObj.isPrimaryObject()) return;
	  
	  if (m_reverseMuserCustomerLicenseCache == null) {
	  	synchronized (this) {
  		  if (m_reverseMuserCustomerLicenseCache == null) {
  		  	m_reverseMuserCustomerLicenseCache = new LinkedHashSet<MuserCustomerLicense>();
  		  }
	  	}
	  }
	  
  	synchronized (this) {
      if (m_reverseMuserCustomerLicenseCache == null) {
      	m_reverseMuserCustomerLicenseCache = new LinkedHashSet<MuserCustomerLicense>();
      }
      m_reverseMuserCustomerLicenseCache.add(addObj);
  	}
	}
	
	void removeRefMuserCustomerLicense(MuserCustomerLicense removeObj) {
		// Nothing to remove for a null object or when there is no cache;
		// the cache is dropped once it becomes empty.
	  if (removeObj == null) return;
	  if (m_reverseMuserCustomerLicenseCache == null) return;

	  synchronized (this) {
  	  if (m_reverseMuserCustomerLicenseCache != null) {
  	  	m_reverseMuserCustomerLicenseCache.remove(removeObj);
  	  	if (m_reverseMuserCustomerLicenseCache.isEmpty()) {
    			m_reverseMuserCustomerLicenseCache = null;
    		}
  	  }
	  }
	}

    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }
	
	/**
	 * Falls back to a fixed label when no display string has been set.
	 */
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		} else {
			return "<unnamed>";
		}
	}

	/**
	 * Links a primary object into both directions of every reference. It first drains the pending
	 * sets of objects that named this object's ID before it was loaded, then resolves its own
	 * outgoing IDs. Secondary objects are skipped, so clones never appear in reverse caches.
	 */
	public void trackReferences() {
		if (!isPrimaryObject()) return;
		
		// Add to reverse reference collections for objects
		// that were loaded before and after collection was loaded
		// for property ReviewCustomerLicenses
		for (CustomerLicense refReviewCustomerLicense : getAndClearUnloadedReviewCustomerLicenseRefs(this)) {
			addRefReviewCustomerLicense(refReviewCustomerLicense);
		}


		// Add to reverse reference collections for objects
		// that were loaded before and after collection was loaded
		// for property MuserCustomerLicenses
		for (MuserCustomerLicense refMuserCustomerLicense : MuserCustomerLicense.getAndClearUnloadedCustomerLicenseRefs(this)) {
			addRefMuserCustomerLicense(refMuserCustomerLicense);
		}
		
		if (m_customer == null) {
			// An ID of 0 finds nothing here; the else branch then calls addUnloadedCustomerRef(0),
			// which returns before storing anything.
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		}
		if (m_customer != null) {
			m_customer.addRefCustomerLicense(this);
		} else {
			addUnloadedCustomerRef(m_customerId);
		}
		if (m_customerTrial == null) {
			m_customerTrial = m_dataAccess.findObject(CustomerTrial.class, m_customerTrialId);
		}
		if (m_customerTrial != null) {
			m_customerTrial.addRefCustomerLicense(this);
		} else {
			addUnloadedCustomerTrialRef(m_customerTrialId);
		}
		if (m_licenseRegion == null) {
			m_licenseRegion = m_dataAccess.findObject(LicenseRegion.class, m_licenseRegionId);
		}
		if (m_licenseRegion != null) {
			m_licenseRegion.addRefCustomerLicense(this);
		} else {
			addUnloadedLicenseRegionRef(m_licenseRegionId);
		}
		if (m_licenseType == null) {
			m_licenseType = m_dataAccess.findObject(LicenseType.class, m_licenseTypeId);
		}
		if (m_licenseType != null) {
			m_licenseType.addRefCustomerLicense(this);
		} else {
			addUnloadedLicenseTypeRef(m_licenseTypeId);
		}
		if (m_reviewCustomerLicense == null) {
			m_reviewCustomerLicense = m_dataAccess.findObject(CustomerLicense.class, m_reviewCustomerLicenseId);
		}
		if (m_reviewCustomerLicense != null) {
			m_reviewCustomerLicense.addRefReviewCustomerLicense(this);
		} else {
			addUnloadedReviewCustomerLicenseRef(m_reviewCustomerLicenseId);
		}
	}
	
	/**
	 * Reverses trackReferences for a primary object. It takes over each reverse cache under the
	 * lock and leaves the field null, so later lookups see no referencing objects.
	 */
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) return;
		
		// Take over the reverse reference caches.  If this object is being
		// unloaded, the referencing objects record this ID as an unloaded
		// reference so the link can be restored when it is loaded again.
	Collection<CustomerLicense> reverseReviewCustomerLicenseCache = 
  		new LinkedHashSet<CustomerLicense>();
	synchronized (this) {
		if (m_reverseReviewCustomerLicenseCache != null) {
 		reverseReviewCustomerLicenseCache =
 	    m_reverseReviewCustomerLicenseCache;
 		m_reverseReviewCustomerLicenseCache = null;
		}
	}
	
	// Only when unloading: each referencing object records this object's ID as an unloaded
	// reference. A later load of an object with the same ID then gets the link back through
	// getAndClearUnloadedReviewCustomerLicenseRefs in trackReferences. With false, the cached
	// references are dropped and nothing is re-registered.
	if (unloadingObject) {
 	for (CustomerLicense reverseReviewCustomerLicense : reverseReviewCustomerLicenseCache) {
 		// getID returns the temp ID while m_id is 0, so an unsaved object is re-registered under
 		// its temp ID.
 		reverseReviewCustomerLicense.addUnloadedReviewCustomerLicenseRef(getID());
   	}
  }
	Collection<MuserCustomerLicense> reverseMuserCustomerLicenseCache = 
  		new LinkedHashSet<MuserCustomerLicense>();
	synchronized (this) {
		if (m_reverseMuserCustomerLicenseCache != null) {
 		reverseMuserCustomerLicenseCache =
 	    m_reverseMuserCustomerLicenseCache;
 		m_reverseMuserCustomerLicenseCache = null;
		}
	}
	
	if (unloadingObject) {
 	for (MuserCustomerLicense reverseMuserCustomerLicense : reverseMuserCustomerLicenseCache) {
 		reverseMuserCustomerLicense.addUnloadedCustomerLicenseRef(getID());
   	}
  }

		// Forward references are released after the reverse caches: the referenced object forgets
		// this license, and the pending-ID entry is cleared as well, whether or not an object was
		// resolved.
		if (m_customer != null) {
			// Remove this from reference set for the object
			// whose ID this references.
			m_customer.removeRefCustomerLicense(this);
			// Drop reference to customer object whose ID this refers to
			// so it can be garbage collected.
			m_customer = null;
		}
		// Remove the customerId from the unloaded collection
		removeUnloadedCustomerRef(m_customerId);
		if (m_customerTrial != null) {
			// Remove this from reference set for the object
			// whose ID this references.
			m_customerTrial.removeRefCustomerLicense(this);
			// Drop reference to customerTrial object whose ID this refers to
			// so it can be garbage collected.
			m_customerTrial = null;
		}
		// Remove the customerTrialId from the unloaded collection
		removeUnloadedCustomerTrialRef(m_customerTrialId);
		if (m_licenseRegion != null) {
			// Remove this from reference set for the object
			// whose ID this references.
			m_licenseRegion.removeRefCustomerLicense(this);
			// Drop reference to licenseRegion object whose ID this refers to
			// so it can be garbage collected.
			m_licenseRegion = null;
		}
		// Remove the licenseRegionId from the unloaded collection
		removeUnloadedLicenseRegionRef(m_licenseRegionId);
		if (m_licenseType != null) {
			// Remove this from reference set for the object
			// whose ID this references.
			m_licenseType.removeRefCustomerLicense(this);
			// Drop reference to licenseType object whose ID this refers to
			// so it can be garbage collected.
			m_licenseType = null;
		}
		// Remove the licenseTypeId from the unloaded collection
		removeUnloadedLicenseTypeRef(m_licenseTypeId);
		if (m_reviewCustomerLicense != null) {
			// Remove this from reference set for the object
			// whose ID this references.
			m_reviewCustomerLicense.removeRefReviewCustomerLicense(this);
			// Drop reference to reviewCustomerLicense object whose ID this refers to
			// so it can be garbage collected.
			m_reviewCustomerLicense = null;
		}
		// Remove the reviewCustomerLicenseId from the unloaded collection
		removeUnloadedReviewCustomerLicenseRef(m_reviewCustomerLicenseId);
	}

	/**
	 * Deletes every review license and MuserCustomerLicense that refers to this license. Both
	 * lists are copied into arrays before any delete runs, so deletions that change the caches do
	 * not disturb the loops.
	 */
	protected void deleteCascade() {
		// Delete all items in collection ReviewCustomerLicenses
		// when this object is deleted
		CustomerLicense []m_reviewCustomerLicenseCustomerLicenseList = getReviewCustomerLicenses();
		for (int index = 0; index < m_reviewCustomerLicenseCustomerLicenseList.length; index++){
			// Objects already deleted are skipped, so a delete is never issued twice for the same
			// object.
			if (!m_reviewCustomerLicenseCustomerLicenseList[index].isDeletedObject()) {
				m_reviewCustomerLicenseCustomerLicenseList[index].delete();
			}
		}

		// Delete all items in collection MuserCustomerLicenses
		// when this object is deleted
		MuserCustomerLicense []m_customerLicenseMuserCustomerLicenseList = getMuserCustomerLicenses();
		for (int index = 0; index < m_customerLicenseMuserCustomerLicenseList.length; index++){
			if (!m_customerLicenseMuserCustomerLicenseList[index].isDeletedObject()) {
				m_customerLicenseMuserCustomerLicenseList[index].delete();
			}
		}
	}

	/**
	 * Matches a bare int against this object's ID through matchObjectID.
	 */
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}

	/**
	 * Equality is by ID: this object matches when matchObjectID accepts the other's real ID or its
	 * temp ID. A local copy and the server object with the same non-zero ID are therefore equal.
	 */
	public boolean equals(Object thatObject) {
		// If both are same reference, this is a match
		if (this == thatObject) return true;
		
		// Verify that comparison objects are of identical class type.
		if (!(thatObject instanceof CustomerLicense)) return false;

		// Two objects that have same non-zero ID are considered equal,
		// even across local snapshot and server objects.
		// However, objects with tempID of 0 and ID of 0 are considered
		// unequal if not same reference.
		CustomerLicense aObject = (CustomerLicense)thatObject;
		if (!this.matchObjectID(aObject.getID()) &&
			!this.matchObjectID(aObject.getObjectTempID())) return false;
		return true;
	}
	
	/**
	 * Objects without ID are placed in hash key list based on tempID number, and
	 * when they are assigned an ID number they are added to hash key list
	 * based on the ID number.  Because object can move to different hash key
	 * list, but have the same hashCode (so that hashmap utility functions work
	 * properly), the hashCode is defined as constant so all objects are placed
	 * in the same hash bucket list.
	 */
	public int hashCode() {
		// With a constant hash, every hash-based set holding these objects decides membership by
		// equals alone. This keeps lookups valid while an object moves from its temp ID to its
		// real ID.
		return 0;
	}

	/**
	 * Replaces a temporary ID with the real one after a commit, in this object's own ID and in
	 * each integer reference that still holds the temp ID. objectNewID must parse as an int, or
	 * Integer.valueOf throws NumberFormatException. Several branches can fire in one call. For
	 * example, with objectType CustomerLicense, temp ID 7, and this license both having temp ID 7
	 * and reviewing temp ID 7, both setID and setReviewCustomerLicenseID run. The return value is
	 * true if any of them ran.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID,
		String objectNewID) {
		boolean updatedObjectID = false;
		if (objectType.equals(Customer.class) && m_customerId == objectTempID) {
			setCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(CustomerTrial.class) && m_customerTrialId == objectTempID) {
			setCustomerTrialID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(LicenseRegion.class) && m_licenseRegionId == objectTempID) {
			setLicenseRegionID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(CustomerLicense.class) && m_reviewCustomerLicenseId == objectTempID) {
			setReviewCustomerLicenseID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// If object has been changed in local partition, we need to keep this in sync
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The clone field is read once into a local so the null check and the two calls below all
		// use the same object.
		if (beforeChangedClone != null) {
			// Record the new ID's in beforeChanged clone and then untrack this clone
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// Passing false detaches the clone from the reference maps without re-registering
			// referencing objects, so the clone does not stay linked after its IDs are updated.
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}
	
	public DataObject cloneDataObject() {
		// The clone is a secondary object of this object's primary and receives all values and
		// IDs. Its reference setters run on a non-primary object, so addUnloaded... calls store
		// nothing for it.
		CustomerLicense cloneObj = new CustomerLicense((CustomerLicense)m_primaryObject);
		cloneObj.fromCustomerLicense(this, true);
		return cloneObj;
	}

	public void fromDataObject(DataObject importObj) {
		fromCustomerLicense((CustomerLicense)importObj, true);
	}
	
	/**
	 * Copies every property through its setter, so reference tracking and unloaded-ref maps are
	 * updated. Each modified flag is then overwritten with the source's flag, so the result
	 * mirrors the source's change state rather than what the setters detected.
	 */
	public void fromCustomerLicense(CustomerLicense importObj, boolean copyIDs) {
		setBillingPolicyID(importObj.getBillingPolicyID());
		m_billingPolicyIdModified = importObj.m_billingPolicyIdModified;

		setChangedByUname(importObj.getChangedByUname());
		m_changedByUnameModified = importObj.m_changedByUnameModified;

		if (importObj.getCreatedAt() != null) {
			setCreatedAt((java.sql.Date)importObj.getCreatedAt().clone());
		} else {
			setCreatedAt(null);
		}
		m_createdAtModified = importObj.m_createdAtModified;

		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;

		setCustomerTrialID(importObj.getCustomerTrialID());
		m_customerTrialIdModified = importObj.m_customerTrialIdModified;

		if (importObj.getExpirationDate() != null) {
			setExpirationDate((java.sql.Date)importObj.getExpirationDate().clone());
		} else {
			setExpirationDate(null);
		}
		m_expirationDateModified = importObj.m_expirationDateModified;

		if (copyIDs) {
			// First set temp ID so these objects match
			m_objectTempID = importObj.m_objectTempID;
			// Only a positive real ID is copied. setID also untracks and retracks the object and
			// releases the ID latch.
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}

		setIsChangeNotificationSent(importObj.getIsChangeNotificationSent());
		m_isChangeNotificationSentModified = importObj.m_isChangeNotificationSentModified;

		setIsTrial(importObj.getIsTrial());
		m_isTrialModified = importObj.m_isTrialModified;

		if (importObj.getLastModified() != null) {
			setLastModified((java.sql.Date)importObj.getLastModified().clone());
		} else {
			setLastModified(null);
		}
		m_lastModifiedModified = importObj.m_lastModifiedModified;

		setLicenseRegionID(importObj.getLicenseRegionID());
		m_licenseRegionIdModified = importObj.m_licenseRegionIdModified;

		setLicenseStatusID(importObj.getLicenseStatusID());
		m_licenseStatusIdModified = importObj.m_licenseStatusIdModified;

		setLicenseTypeID(importObj.getLicenseTypeID());
		m_licenseTypeIdModified = importObj.m_licenseTypeIdModified;

		setNumberOfLicense(importObj.getNumberOfLicense());
		m_numberOfLicenseModified = importObj.m_numberOfLicenseModified;

		setReviewCustomerLicenseID(importObj.getReviewCustomerLicenseID());
		m_reviewCustomerLicenseIdModified = importObj.m_reviewCustomerLicenseIdModified;

		if (importObj.getStartDate() != null) {
			setStartDate((java.sql.Date)importObj.getStartDate().clone());
		} else {
			setStartDate(null);
		}
		m_startDateModified = importObj.m_startDateModified;

		// If secondary object is being used, treat as modified any of the properties
		// that were a modification of the values of the primary object.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	/**
	 * Imports values from a network object. m_newObject is true for the whole import when this
	 * object has not been received before, and is cleared only after trackReferences. Keys missing
	 * from importObj leave the current values untouched.
	 */
	public void fromNetObject(NetObject importObj) {
		// If the imported object has never been previously committed,
		// flag the object as a new object.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		
		// Don't overwrite ID with zero.
		if (importObj.getInt("ID") > 0) {
			// An ID of 0 in the import is ignored, so an object that already has an ID keeps it.
			setID(importObj.getInt("ID"));
		}
		
		// Only copy values that exist in net object.
		if (importObj.contains("BillingPolicyID")) {
			setBillingPolicyID(importObj.getInt("BillingPolicyID"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("ChangedByUname")) {
			setChangedByUname(importObj.getString("ChangedByUname"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("CreatedAt")) {
			// A stored long of 0 is read back as a null date, matching toNetObject, which writes
			// 0L for null. A date at epoch millisecond 0 therefore comes back as null.
			if (importObj.getLong("CreatedAt") != 0) {
				setCreatedAt(new java.sql.Date(importObj.getLong("CreatedAt")));
			} else {
				setCreatedAt(null);
			}
		}
		// Only copy values that exist in net object.
		if (importObj.contains("CustomerID")) {
			setCustomerID(importObj.getInt("CustomerID"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("CustomerTrialID")) {
			setCustomerTrialID(importObj.getInt("CustomerTrialID"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("ExpirationDate")) {
			if (importObj.getLong("ExpirationDate") != 0) {
				setExpirationDate(new java.sql.Date(importObj.getLong("ExpirationDate")));
			} else {
				setExpirationDate(null);
			}
		}
		// Only copy values that exist in net object.
		if (importObj.contains("IsChangeNotificationSent")) {
			setIsChangeNotificationSent(importObj.getBool("IsChangeNotificationSent"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("IsTrial")) {
			setIsTrial(importObj.getBool("IsTrial"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("LastModified")) {
			if (importObj.getLong("LastModified") != 0) {
				setLastModified(new java.sql.Date(importObj.getLong("LastModified")));
			} else {
				setLastModified(null);
			}
		}
		// Only copy values that exist in net object.
		if (importObj.contains("LicenseRegionID")) {
			setLicenseRegionID(importObj.getInt("LicenseRegionID"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("LicenseStatusID")) {
			setLicenseStatusID(importObj.getString("LicenseStatusID"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("LicenseTypeID")) {
			setLicenseTypeID(importObj.getString("LicenseTypeID"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("NumberOfLicense")) {
			setNumberOfLicense(importObj.getInt("NumberOfLicense"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("ReviewCustomerLicenseID")) {
			setReviewCustomerLicenseID(importObj.getInt("ReviewCustomerLicenseID"));
		}
		// Only copy values that exist in net object.
		if (importObj.contains("StartDate")) {
			if (importObj.getLong("StartDate") != 0) {
				setStartDate(new java.sql.Date(importObj.getLong("StartDate")));
			} else {
				setStartDate(null);
			}
		}
		
		// References are resolved only after every ID field is set, so each lookup uses the
		// imported values rather than a mix of old and new ones.
		trackReferences();
    
    // Mark object as no longer new after resolving any references.
    m_newObject = false;

		m_hasBeenReceived = true;
	}
	
	/**
	 * Writes only properties whose modified flag is set, so an unchanged object exports nothing.
	 * Reference IDs are written from the stored fields, not from the resolved objects.
	 */
	public void toNetObject (NetObject exportObj) {
		if (m_billingPolicyIdModified) {
			exportObj.putInt("BillingPolicyID", m_billingPolicyId);
		}
		if (m_changedByUnameModified) {
			exportObj.putString("ChangedByUname", m_changedByUname);
		}
		if (m_createdAtModified) {
			if (m_createdAt != null) {
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			} else {
				// A null date is sent as 0L, which fromNetObject turns back into null.
				exportObj.putLong("CreatedAt", 0L);
			}
		}
		if (m_customerIdModified) {
			exportObj.putInt("CustomerID", m_customerId);
		}
		if (m_customerTrialIdModified) {
			exportObj.putInt("CustomerTrialID", m_customerTrialId);
		}
		if (m_expirationDateModified) {
			if (m_expirationDate != null) {
				exportObj.putLong("ExpirationDate", m_expirationDate.getTime());
			} else {
				exportObj.putLong("ExpirationDate", 0L);
			}
		}
		if (m_idModified) {
			// TempID travels with ID so the receiver can match the object it knew under the
			// temporary number.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isChangeNotificationSentModified) {
			exportObj.putBool("IsChangeNotificationSent", m_isChangeNotificationSent);
		}
		if (m_isTrialModified) {
			exportObj.putBool("IsTrial", m_isTrial);
		}
		if (m_lastModifiedModified) {
			if (m_lastModified != null) {
				exportObj.putLong("LastModified", m_lastModified.getTime());
			} else {
				exportObj.putLong("LastModified", 0L);
			}
		}
		if (m_licenseRegionIdModified) {
			exportObj.putInt("LicenseRegionID", m_licenseRegionId);
		}
		if (m_licenseStatusIdModified) {
			exportObj.putString("LicenseStatusID", m_licenseStatusId);
		}
		if (m_licenseTypeIdModified) {
			exportObj.putString("LicenseTypeID", m_licenseTypeId);
		}
		if (m_numberOfLicenseModified) {
			exportObj.putInt("NumberOfLicense", m_numberOfLicense);
		}
		if (m_reviewCustomerLicenseIdModified) {
			exportObj.putInt("ReviewCustomerLicenseID", m_reviewCustomerLicenseId);
		}
		if (m_startDateModified) {
			if (m_startDate != null) {
				exportObj.putLong("StartDate", m_startDate.getTime());
			} else {
				exportObj.putLong("StartDate", 0L);
			}
		}
	}
	
	/**
	 * Creates unsaved-flag-free children with this object as their parent collection. Only three
	 * types are supported; any other type yields null.
	 */
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		
		if (CustomerLicense.class.equals(objectType)) {
			@SuppressWarnings("unchecked")
			T newObject = (T)new CustomerLicense(m_dataAccess, this, false);
			return newObject;
		}
		if (LicenseType.class.equals(objectType)) {
			@SuppressWarnings("unchecked")
			T newObject = (T)new LicenseType(m_dataAccess, this, false);
			return newObject;
		}
		if (LicenseRegion.class.equals(objectType)) {
			@SuppressWarnings("unchecked")
			T newObject = (T)new LicenseRegion(m_dataAccess, this, false);
			return newObject;
		}
		return null;
	}

	/**
	 * getTrackingObjects may return null; that case becomes an empty array, so callers never get
	 * null.
	 */
	public CustomerLicense[] allCustomerLicense() {
		// Get list of all objects associated with this DataManager (created or loaded)
		DataObject[] objects = getTrackingObjects(CustomerLicense.class);

		// If there are no objects for this type, return empty array
		if (objects != null) {
			// Cast the objects to correct type and return them.
			CustomerLicense[] managedObjects = new CustomerLicense[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerLicense)objects[iObj];
			}
			return managedObjects;
		} else {
			return new CustomerLicense[0];
		}
	}

	/**
	 * A new object reviewing this license. setReviewCustomerLicense links it into this object's
	 * review cache right away.
	 */
	public CustomerLicense newCustomerLicense() {
		CustomerLicense newObject = new CustomerLicense(m_dataAccess, this, true);
		newObject.setReviewCustomerLicense(this);
		return newObject;
	}

	public LicenseType[] allLicenseType() {
		// Get list of all objects associated with this DataManager (created or loaded)
		DataObject[] objects = getTrackingObjects(LicenseType.class);

		// If there are no objects for this type, return empty array
		if (objects != null) {
			// Cast the objects to correct type and return them.
			LicenseType[] managedObjects = new LicenseType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (LicenseType)objects[iObj];
			}
			return managedObjects;
		} else {
			return new LicenseType[0];
		}
	}

	public LicenseType newLicenseType() {
		LicenseType newObject = new LicenseType(m_dataAccess, this, true);
		return newObject;
	}

	public LicenseRegion[] allLicenseRegion() {
		// Get list of all objects associated with this DataManager (created or loaded)
		DataObject[] objects = getTrackingObjects(LicenseRegion.class);

		// If there are no objects for this type, return empty array
		if (objects != null) {
			// Cast the objects to correct type and return them.
			LicenseRegion[] managedObjects = new LicenseRegion[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (LicenseRegion)objects[iObj];
			}
			return managedObjects;
		} else {
			return new LicenseRegion[0];
		}
	}

	public LicenseRegion newLicenseRegion() {
		LicenseRegion newObject = new LicenseRegion(m_dataAccess, this, true);
		return newObject;
	}

}
