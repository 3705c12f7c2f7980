/*
 * Models one authentication-code record: a customer link, a muser link, a VDL type link, a VDL
 * user name and password, a validated flag and time, and a landing-page flag. Each field has a
 * modified flag; setters set it from checkModified, toNetObject exports only flagged fields, and
 * fromNetObject imports only the keys present. Each link keeps both an ID and a resolved object.
 * When DataAccess cannot find the target, this object is parked in a per-DataAccess map keyed by
 * the missing ID, guarded by the class lock, until getAndClearUnloaded...Refs hands it the loaded
 * object. The class also creates and lists tracked VdlAuthenticationCode and VdlType objects for
 * its DataAccess.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * As a DataCollection this record also serves as a parent: objectFactory and the new/all methods
 * at the end create and list VdlAuthenticationCode and VdlType objects with this instance as their
 * collection.
 */
public class VdlAuthenticationCode extends DataCollection {
    /**
     * Primary object constructor.
     * 
     * @param dataAccess The DataAccess object this object belongs to.
     * @param newClientObject This object is being created by a client.
     */
	public VdlAuthenticationCode(DataAccess dataAccess, boolean newClientObject) {
		// Passes the INT key type, matching the int held in m_id and returned by getID.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

    /**
     * Primary-dependent object constructor.
     * 
     * @param dataAccess The DataAccess object this object belongs to.
     * @param parentCollection The parent collection.
     * @param newClientObject This object is being created by a client.
     */
	public VdlAuthenticationCode(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		// Used by objectFactory and newVdlAuthenticationCode, which pass this object as the parent
		// collection.
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

    /**
     * Dependent object constructor.
     * 
     * @param primaryObject The primary object.
     */
	public VdlAuthenticationCode(VdlAuthenticationCode primaryObject) {
		// cloneDataObject builds its copies through this constructor, passing the primary object,
		// and then copies the field values in.
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// The base marking runs only for a primary object that is neither new nor already
		// modified, so repeated edits or edits on dependent copies do not call super again.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {}
		}
	}
    /**
     * The display value of the VdlAuthenticationCode as provided by the client for UI updates.
     */
    protected String m_uiDisplay = null;
	/**
	 * Raw customer ID, kept even while the Customer is not loaded; getCustomerID prefers the
	 * loaded object's ID over this value.
	 */
	private int m_customerId = 0;
	private boolean m_customerIdModified;
	/**
	 * Resolved Customer, or null while unresolved; filled by setCustomerID/setCustomer,
	 * trackReferences, or getAndClearUnloadedCustomerRefs.
	 */
	private Customer m_customer = null;
	/**
	 * Zero means no real ID yet, in which case getID falls back to the temp ID.
	 */
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isFromLandingPage = false;
	private boolean m_isFromLandingPageModified;
	private boolean m_isValidated = false;
	private boolean m_isValidatedModified;
	private int m_muserWid = 0;
	private boolean m_muserWidModified;
	private Muser m_muser = null;
	/**
	 * Defaults to the creation time rather than null; fromNetObject or setValidatedAt(null) can
	 * still clear it.
	 */
	private Date m_validatedAt = new Date(System.currentTimeMillis());
	private boolean m_validatedAtModified;
	/**
	 * Capped at 50 characters by setVdlPassword.
	 */
	private String m_vdlPassword = null;
	private boolean m_vdlPasswordModified;
	/**
	 * String key, unlike the int customer and muser IDs; null stands for no type and is never
	 * parked in the unloaded map.
	 */
	private String m_vdlTypeId = null;
	private boolean m_vdlTypeIdModified;
	private VdlType m_vdlType = null;
	/**
	 * Capped at 100 characters by setVdlUserName.
	 */
	private String m_vdlUserName = null;
	private boolean m_vdlUserNameModified;

    /**
     * This sets all the modified flags to true.
     */
	@Override
	protected void markAllModifiedFlags() {
		// Setting every flag makes the next toNetObject write every field;
		// fromVdlAuthenticationCode calls this when importing from an object other than its
		// primary.
		m_customerIdModified = true;
		m_idModified = true;
		m_isFromLandingPageModified = true;
		m_isValidatedModified = true;
		m_muserWidModified = true;
		m_validatedAtModified = true;
		m_vdlPasswordModified = true;
		m_vdlTypeIdModified = true;
		m_vdlUserNameModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		// After this, toNetObject writes nothing until a setter flags a field again.
		m_customerIdModified = false;
		m_idModified = false;
		m_isFromLandingPageModified = false;
		m_isValidatedModified = false;
		m_muserWidModified = false;
		m_validatedAtModified = false;
		m_vdlPasswordModified = false;
		m_vdlTypeIdModified = false;
		m_vdlUserNameModified = false;
	}

	@Override
	public String getIDString() {
		// Goes through getID, so an object without a real ID yields its temp ID as text.
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		setID(Integer.valueOf(newID));
	}

	public int getCustomerID() {
		// The loaded object's ID wins, so once the Customer receives a real ID this reports it
		// even before m_customerId has been updated.
		if (m_customer != null) {
			return m_customer.getID();
		}
		return m_customerId;
	}

	public void setCustomerID(int newValue) {
		// A null lookup result means the Customer is not loaded, and the ID is parked below. The
		// modified check is skipped only when newValue > 0, m_customerId < 0 and the lookup
		// returns the Customer already held; e.g. m_customerId -5 replaced by 812 for the same
		// Customer leaves the flag unchanged.
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		// Skip the modified check only when a temp ID is replaced by the real ID of the same object.
		if ((newValue <= 0 || m_customerId >= 0) || newObj != m_customer)
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		// Remove reference to old object.
		if (m_customer != null && m_customer != newObj) {
			// The old Customer loses its back reference only when the target really changes, so
			// re-setting the same ID keeps it.
			m_customer.removeRefVdlAuthenticationCode(this);
		}
		// Drops this object from the pending list under the old ID; removeUnloadedCustomerRef
		// ignores 0 and IDs with no entry.
		if (newValue != m_customerId)
			removeUnloadedCustomerRef(m_customerId);
		// Add reference to new object.
		if (newObj != null) {
			// Registers the back reference on the found Customer and clears any pending entry
			// under the new ID, since it is now resolved.
			newObj.addRefVdlAuthenticationCode(this);
			removeUnloadedCustomerRef(newValue);
		}
		else {
			// addUnloadedCustomerRef also nulls m_customer; for ID 0 it does nothing more.
			addUnloadedCustomerRef(newValue);
		}
		// Object and ID are assigned last, after the reference bookkeeping that looked at the old
		// values.
		m_customer = newObj;
		m_customerId = newValue;
	}

	/**
	 * No lookup happens here; the result stays null until a setter, trackReferences or the
	 * unloaded-refs fix-up fills m_customer.
	 */
	public Customer getCustomer() {
		if (m_customer != null) {
			return m_customer;
		}
		return null;
	}

	public void setCustomer(Customer newValue) {
		int newID;
		// The ID is taken from the object as it is now, which may still be a temp ID; a null
		// object maps to ID 0.
		if (newValue != null) {
			newID = newValue.getID();
		}
		else {
			newID = 0;
		}
		// Skip the modified check only when a temp ID is replaced by the real ID of the same object.
		if ((newID <= 0 || m_customerId >= 0) || newValue != m_customer)
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		// Remove reference to old object.
		if (m_customer != null && m_customer != newValue) {
			// Same change test as setCustomerID, but against the passed object instead of a lookup
			// result.
			m_customer.removeRefVdlAuthenticationCode(this);
		}
		if (m_customerId != newID)
			removeUnloadedCustomerRef(m_customerId);
		// Assigned before the add branch so the new ID is the one registered or cleared below.
		m_customerId = newID;
		// Add reference to new object.
		if (newValue != null) {
			newValue.addRefVdlAuthenticationCode(this);
			removeUnloadedCustomerRef(newID);
		}
		else {
			// newValue is null here, so newID is 0 and this call only clears m_customer.
			addUnloadedCustomerRef(newID);
		}
		m_customer = newValue;
	}

	/**
	 * Parks this object under a Customer ID that DataAccess could not resolve. Sets are
	 * LinkedHashSets, so a code is listed once per ID and in insertion order. Only primary objects
	 * are parked, and ID 0 means no customer. The map lives on the DataAccess but the lock is the
	 * class object, shared by all DataAccess instances.
	 */
	void addUnloadedCustomerRef(int refCustomerID) {
		// Cleared first so getCustomer returns null rather than a stale Customer while the
		// reference waits.
		m_customer = null;
		if (refCustomerID == 0)
			return;
		if (!isPrimaryObject())
			return;
		// The DataAccess could be loading customers. Keep reference to fix up later.
		synchronized (VdlAuthenticationCode.class) {
			// The map is created lazily and set back to null when emptied, so null means nothing
			// is pending.
			if (m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs == null)
				m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs = new HashMap<Integer, Set<VdlAuthenticationCode>>();
			if (!m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<VdlAuthenticationCode>());
			}
			m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

    /**
     * Takes this object off the pending list for one ID and prunes empty sets, nulling the whole
     * map once nothing is left.
     */
    private void removeUnloadedCustomerRef(int refCustomerID) {
    	if (refCustomerID == 0)
    		return;
    	// Unlocked fast path for the common case; the null test is repeated inside the lock
    	// because another thread can empty and null the map between the two checks.
    	if (m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs == null)
    		return;
		synchronized (VdlAuthenticationCode.class) {
    		if (m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs != null && m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.containsKey(refCustomerID)) {
    			m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.get(refCustomerID).remove(this);
    			if (m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
    				m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.remove(refCustomerID);
    			}
    			if (m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.isEmpty()) {
    				m_dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs = null;
    			}
    		}
    	}
    }

    /**
     * Called with a Customer that has become available: removes the whole waiting set for its ID,
     * points each code's m_customer at it and returns the set. With no entry it returns a new
     * empty set. It only sets m_customer and does not register back references on the Customer.
     */
    static Collection<VdlAuthenticationCode> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
    	int loadedCustomerID = loadedCustomer.getID();
    	// Reads the map of the Customer's own DataAccess, so only codes parked in that same
    	// DataAccess are found.
    	DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized (VdlAuthenticationCode.class) {
	    	if (dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs == null || !dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
	    		return new LinkedHashSet<VdlAuthenticationCode>();
	    	}
	    	Set<VdlAuthenticationCode> refVdlAuthenticationCodes = dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.remove(loadedCustomerID);
	    	if (dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs.isEmpty())
	    		dataAccess.s_VdlAuthenticationCodeUnloadedCustomerRefs = null;
	    	for (VdlAuthenticationCode currVdlAuthenticationCode : refVdlAuthenticationCodes) {
	    		// Direct field write that bypasses setCustomer, so m_customerId and the modified
	    		// flag stay as they were.
	    		currVdlAuthenticationCode.m_customer = loadedCustomer;
	    	}
	    	return refVdlAuthenticationCodes;
    	}
    }

	@Override
	public int getObjectID() {
		// The object ID is the same value as getID, including the temp-ID fallback.
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	public int getID() {
		// For example, with m_id 0 and temp ID -3 this returns -3; after setID(57) it returns 57.
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}

	public void setID(int newValue) {
		// The object is untracked when it had no real ID or the ID changes, then re-tracked under
		// the new value below.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// Skip the modified check only when an object with a temp ID receives its first real ID.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// Counts down m_objectIDLatch only for a positive ID; zero or negative values leave it
		// untouched.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		// Runs on every call, even when the ID did not change and no untrack happened.
		trackObject();
	}

	public boolean getIsFromLandingPage() {
		return m_isFromLandingPage;
	}

	public void setIsFromLandingPage(boolean newValue) {
		// The flag is whatever checkModified returns for the old value, new value and current
		// flag.
		m_isFromLandingPageModified = checkModified(m_isFromLandingPage, newValue, m_isFromLandingPageModified);
		m_isFromLandingPage = newValue;
	}

	public boolean getIsValidated() {
		return m_isValidated;
	}

	public void setIsValidated(boolean newValue) {
		m_isValidatedModified = checkModified(m_isValidated, newValue, m_isValidatedModified);
		m_isValidated = newValue;
	}

	public int getMuserWID() {
		// Same rule as getCustomerID: the loaded Muser's ID wins over the raw m_muserWid.
		if (m_muser != null) {
			return m_muser.getID();
		}
		return m_muserWid;
	}

	public void setMuserWID(int newValue) {
		// Mirrors setCustomerID for the Muser link: a null lookup parks the ID, and the modified
		// check is skipped only when a negative m_muserWid is replaced by a positive one for the
		// same Muser.
		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
		// Skip the modified check only when a temp ID is replaced by the real ID of the same object.
		if ((newValue <= 0 || m_muserWid >= 0) || newObj != m_muser)
			m_muserWidModified = checkModified(m_muserWid, newValue, m_muserWidModified);
		// Remove reference to old object.
		if (m_muser != null && m_muser != newObj) {
			// Back reference removed only when the Muser actually changes.
			m_muser.removeRefVdlAuthenticationCode(this);
		}
		if (newValue != m_muserWid)
			removeUnloadedMuserRef(m_muserWid);
		// Add reference to new object.
		if (newObj != null) {
			newObj.addRefVdlAuthenticationCode(this);
			removeUnloadedMuserRef(newValue);
		}
		else {
			// For ID 0 addUnloadedMuserRef only nulls m_muser.
			addUnloadedMuserRef(newValue);
		}
		m_muser = newObj;
		m_muserWid = newValue;
	}

	/**
	 * Returns only what is cached; no lookup is done.
	 */
	public Muser getMuser() {
		if (m_muser != null) {
			return m_muser;
		}
		return null;
	}

	public void setMuser(Muser newValue) {
		int newID;
		if (newValue != null) {
			// A null Muser maps to ID 0, which is never parked.
			newID = newValue.getID();
		}
		else {
			newID = 0;
		}
		// Skip the modified check only when a temp ID is replaced by the real ID of the same object.
		if ((newID <= 0 || m_muserWid >= 0) || newValue != m_muser)
			m_muserWidModified = checkModified(m_muserWid, newID, m_muserWidModified);
		// Remove reference to old object.
		if (m_muser != null && m_muser != newValue) {
			m_muser.removeRefVdlAuthenticationCode(this);
		}
		if (m_muserWid != newID)
			removeUnloadedMuserRef(m_muserWid);
		// Assigned before the add branch so the new ID is the one registered or cleared.
		m_muserWid = newID;
		// Add reference to new object.
		if (newValue != null) {
			newValue.addRefVdlAuthenticationCode(this);
			removeUnloadedMuserRef(newID);
		}
		else {
			addUnloadedMuserRef(newID);
		}
		m_muser = newValue;
	}

	/**
	 * Muser counterpart of addUnloadedCustomerRef, with its own map on DataAccess but the same
	 * class-wide lock.
	 */
	void addUnloadedMuserRef(int refMuserID) {
		m_muser = null;
		if (refMuserID == 0)
			return;
		if (!isPrimaryObject())
			return;
		// The DataAccess could be loading musers. Keep reference to fix up later.
		synchronized (VdlAuthenticationCode.class) {
			if (m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs == null)
				m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs = new HashMap<Integer, Set<VdlAuthenticationCode>>();
			if (!m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.containsKey(refMuserID)) {
				m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.put(refMuserID, new LinkedHashSet<VdlAuthenticationCode>());
			}
			m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.get(refMuserID).add(this);
		}
	}

    /**
     * Prunes the Muser pending map the same way, nulling it when empty so the null fast path
     * works.
     */
    private void removeUnloadedMuserRef(int refMuserID) {
    	if (refMuserID == 0)
    		return;
    	if (m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs == null)
    		return;
		synchronized (VdlAuthenticationCode.class) {
    		if (m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs != null && m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.containsKey(refMuserID)) {
    			m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.get(refMuserID).remove(this);
    			if (m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.get(refMuserID).isEmpty()) {
    				m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.remove(refMuserID);
    			}
    			if (m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.isEmpty()) {
    				m_dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs = null;
    			}
    		}
    	}
    }

    /**
     * Hands every code waiting on this Muser's ID the loaded object and removes them from the map;
     * returns an empty set when none wait.
     */
    static Collection<VdlAuthenticationCode> getAndClearUnloadedMuserRefs(Muser loadedMuser) {
    	int loadedMuserID = loadedMuser.getID();
    	DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized (VdlAuthenticationCode.class) {
	    	if (dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs == null || !dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.containsKey(loadedMuserID)) {
	    		return new LinkedHashSet<VdlAuthenticationCode>();
	    	}
	    	Set<VdlAuthenticationCode> refVdlAuthenticationCodes = dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.remove(loadedMuserID);
	    	if (dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs.isEmpty())
	    		dataAccess.s_VdlAuthenticationCodeUnloadedMuserRefs = null;
	    	for (VdlAuthenticationCode currVdlAuthenticationCode : refVdlAuthenticationCodes) {
	    		// Bypasses setMuser, so m_muserWid and its modified flag are left untouched.
	    		currVdlAuthenticationCode.m_muser = loadedMuser;
	    	}
	    	return refVdlAuthenticationCodes;
    	}
    }

	public Date getValidatedAt() {
		if (m_validatedAt != null) {
			// Returns a copy so callers cannot change the stored date through the returned object.
			return (Date) m_validatedAt.clone();
		}
		return null;
	}

	public void setValidatedAt() {
		// Stamps the current time.
		setValidatedAt(new Date((new java.util.Date()).getTime()));
	}

	public String getValidatedAtString() {
		if (m_validatedAt == null)
			return null;
		// java.sql.Date.toString gives only the date part in yyyy-mm-dd form.
		return m_validatedAt.toString();
	}

	public void setValidatedAt(Date newValue) {
		// The given Date is stored as passed; null is accepted and exported as 0.
		m_validatedAtModified = checkModified(m_validatedAt, newValue, m_validatedAtModified);
		m_validatedAt = newValue;
	}

	public String getVdlPassword() {
		return m_vdlPassword;
	}

	public void setVdlPassword(String newValue) {
		// Truncated before the modified check, so a 60-character value is stored and compared as
		// its first 50 characters.
		if (newValue != null && newValue.length() > 50)
			newValue = newValue.substring(0, 50);
		m_vdlPasswordModified = checkModified(m_vdlPassword, newValue, m_vdlPasswordModified);
		m_vdlPassword = newValue;
	}

	public String getVdlTypeID() {
		// The loaded VdlType's ID wins over the raw m_vdlTypeId.
		if (m_vdlType != null) {
			return m_vdlType.getID();
		}
		return m_vdlTypeId;
	}

	public void setVdlTypeID(String newValue) {
		// Lookup uses the String key; the modified check is skipped only when a null or empty
		// m_vdlTypeId is replaced by a non-empty ID whose lookup finds the VdlType already held.
		VdlType newObj = m_dataAccess.findObject(VdlType.class, newValue);
		// Skip the modified check only when an empty ID is replaced by an ID of the same object.
		if ((newValue == null || newValue.length() <= 0 || (m_vdlTypeId != null && m_vdlTypeId.length() != 0)) || newObj == null || newObj != m_vdlType)
			m_vdlTypeIdModified = checkModified(m_vdlTypeId, newValue, m_vdlTypeIdModified);
		// Remove reference to old object.
		if (m_vdlType != null && m_vdlType != newObj) {
			m_vdlType.removeRefVdlAuthenticationCode(this);
		}
		if (newValue != m_vdlTypeId)
			removeUnloadedVdlTypeRef(m_vdlTypeId);
		// Add reference to new object.
		if (newObj != null) {
			// Registers the back reference and clears any pending entry for the new ID.
			newObj.addRefVdlAuthenticationCode(this);
			removeUnloadedVdlTypeRef(newValue);
		}
		else {
			// addUnloadedVdlTypeRef nulls m_vdlType and parks nothing for a null ID.
			addUnloadedVdlTypeRef(newValue);
		}
		m_vdlType = newObj;
		m_vdlTypeId = newValue;
	}

	/**
	 * Cached object only; stays null until a setter, trackReferences or the fix-up fills it.
	 */
	public VdlType getVdlType() {
		if (m_vdlType != null) {
			return m_vdlType;
		}
		return null;
	}

	public void setVdlType(VdlType newValue) {
		String newID;
		if (newValue != null) {
			// A null VdlType maps to a null ID, which is never parked.
			newID = newValue.getID();
		}
		else {
			newID = null;
		}
		// Skip the modified check only when an empty ID is replaced by an ID of the same object.
		if ((newID == null || newID.length() <= 0 || (m_vdlTypeId != null && m_vdlTypeId.length() != 0)) || newValue != m_vdlType)
			m_vdlTypeIdModified = checkModified(m_vdlTypeId, newID, m_vdlTypeIdModified);
		// Remove reference to old object.
		if (m_vdlType != null && m_vdlType != newValue) {
			m_vdlType.removeRefVdlAuthenticationCode(this);
		}
		if (m_vdlTypeId != newID)
			removeUnloadedVdlTypeRef(m_vdlTypeId);
		// Assigned before the add branch so the new ID is the one registered or cleared.
		m_vdlTypeId = newID;
		// Add reference to new object.
		if (newValue != null) {
			newValue.addRefVdlAuthenticationCode(this);
			removeUnloadedVdlTypeRef(newID);
		}
		else {
			addUnloadedVdlTypeRef(newID);
		}
		m_vdlType = newValue;
	}

	/**
	 * String-keyed counterpart of addUnloadedCustomerRef; null plays the role that 0 plays for int
	 * IDs.
	 */
	void addUnloadedVdlTypeRef(String refVdlTypeID) {
		m_vdlType = null;
		if (refVdlTypeID == null)
			return;
		if (!isPrimaryObject())
			return;
		// The DataAccess could be loading VDL types. Keep reference to fix up later.
		synchronized (VdlAuthenticationCode.class) {
			if (m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs == null)
				m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs = new HashMap<String, Set<VdlAuthenticationCode>>();
			if (!m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.containsKey(refVdlTypeID)) {
				m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.put(refVdlTypeID, new LinkedHashSet<VdlAuthenticationCode>());
			}
			m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.get(refVdlTypeID).add(this);
		}
	}

    /**
     * Prunes the VdlType pending map and nulls it when empty.
     */
    private void removeUnloadedVdlTypeRef(String refVdlTypeID) {
    	if (refVdlTypeID == null)
    		return;
    	if (m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs == null)
    		return;
		synchronized (VdlAuthenticationCode.class) {
    		if (m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs != null && m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.containsKey(refVdlTypeID)) {
    			m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.get(refVdlTypeID).remove(this);
    			if (m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.get(refVdlTypeID).isEmpty()) {
    				m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.remove(refVdlTypeID);
    			}
    			if (m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.isEmpty()) {
    				m_dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs = null;
    			}
    		}
    	}
    }

    /**
     * Gives every code waiting on this VdlType's ID the loaded object and returns them, or a new
     * empty set.
     */
    static Collection<VdlAuthenticationCode> getAndClearUnloadedVdlTypeRefs(VdlType loadedVdlType) {
    	String loadedVdlTypeID = loadedVdlType.getID();
    	DataAccess dataAccess = loadedVdlType.getDataAccess();
		synchronized (VdlAuthenticationCode.class) {
	    	if (dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs == null || !dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.containsKey(loadedVdlTypeID)) {
	    		return new LinkedHashSet<VdlAuthenticationCode>();
	    	}
	    	Set<VdlAuthenticationCode> refVdlAuthenticationCodes = dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.remove(loadedVdlTypeID);
	    	if (dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs.isEmpty())
	    		dataAccess.s_VdlAuthenticationCodeUnloadedVdlTypeRefs = null;
	    	for (VdlAuthenticationCode currVdlAuthenticationCode : refVdlAuthenticationCodes) {
	    		// Bypasses setVdlType, so m_vdlTypeId and its modified flag stay as they were.
	    		currVdlAuthenticationCode.m_vdlType = loadedVdlType;
	    	}
	    	return refVdlAuthenticationCodes;
    	}
    }

	public String getVdlUserName() {
		return m_vdlUserName;
	}

	public void setVdlUserName(String newValue) {
		// Truncated to 100 characters before the modified check.
		if (newValue != null && newValue.length() > 100)
			newValue = newValue.substring(0, 100);
		m_vdlUserNameModified = checkModified(m_vdlUserName, newValue, m_vdlUserNameModified);
		m_vdlUserName = newValue;
	}

    @Override
    public void setUIDisplay(String uiDisplay) {
        // Only stored locally; this text has no modified flag and is never exported by
        // toNetObject.
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString() {
        // toString shows the client-supplied display text when present.
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        
        return "<unnamed>";
    }

    /**
     * Track the object's references to other objects.
     */
    @Override
    public void trackReferences() {
    	// Only primary objects link to referenced objects. For each link it looks up the object
    	// from the stored ID if not cached, then either registers a back reference or parks the
    	// ID. fromNetObject calls this after applying all fields.
    	if (!isPrimaryObject())
    		return;
		if (m_customer == null)
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		if (m_customer != null)
			m_customer.addRefVdlAuthenticationCode(this);
		else
			addUnloadedCustomerRef(m_customerId);
		if (m_muser == null)
			m_muser = m_dataAccess.findObject(Muser.class, m_muserWid);
		if (m_muser != null)
			m_muser.addRefVdlAuthenticationCode(this);
		else
			addUnloadedMuserRef(m_muserWid);
		if (m_vdlType == null)
			m_vdlType = m_dataAccess.findObject(VdlType.class, m_vdlTypeId);
		if (m_vdlType != null)
			m_vdlType.addRefVdlAuthenticationCode(this);
		else
			addUnloadedVdlTypeRef(m_vdlTypeId);
    }

    /**
     * Untrack the object's references to other objects.
     * @param unloadingObject True if this object is being unloaded (not a data delete).
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {
    	// Reverses trackReferences: removes back references, clears cached objects and pending
    	// entries, but keeps the raw IDs so trackReferences can restore the links.
    	if (!isPrimaryObject())
    		return;
		if (m_customer != null) {
			m_customer.removeRefVdlAuthenticationCode(this);
			m_customer = null;
		}
		removeUnloadedCustomerRef(m_customerId);
		if (m_muser != null) {
			m_muser.removeRefVdlAuthenticationCode(this);
			m_muser = null;
		}
		removeUnloadedMuserRef(m_muserWid);
		if (m_vdlType != null) {
			m_vdlType.removeRefVdlAuthenticationCode(this);
			m_vdlType = null;
		}
		removeUnloadedVdlTypeRef(m_vdlTypeId);
    }

    @Override
    protected void deleteCascade() {
    }

    @Override
    public boolean equals(int uniqueID) {
    	// Matches when matchObjectID accepts the given value.
    	if (matchObjectID(uniqueID))
    		return true;
    	return false;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject)
            return true;
        if (!(thatObject instanceof VdlAuthenticationCode))
            return false;
        VdlAuthenticationCode aObject = (VdlAuthenticationCode) thatObject;
        // Equal when the other object's real ID or its temp ID matches this one, so an object
        // still compares equal after its temp ID is replaced.
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Constant so equal objects always share a hash, even though the IDs that equals compares
        // can change.
        return 0;
    }

    /**
     * Update the object from the old ID to the new ID. This method notifies
     * this object to update ID values it may have had references to.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
    	// Called when some object's temp ID is replaced by a real one. Checks the Customer link,
    	// this object's own ID and the Muser link, and returns true if any was updated. VdlType
    	// links use String keys and are not touched here. E.g. Customer temp -4 becoming "120"
    	// turns m_customerId -4 into setCustomerID(120).
    	boolean updatedObjectID = false;
    	if (objectType.equals(Customer.class)) {
	        if (m_customerId == objectTempID) {
	        	// Integer.valueOf throws NumberFormatException if objectNewID is not numeric.
	        	setCustomerID(Integer.valueOf(objectNewID));
	        	updatedObjectID = true;
	        }
    	}
    	// The own ID is replaced only when the temp ID matches and the type is exactly this class.
    	if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
    		setID(Integer.valueOf(objectNewID));
    		updatedObjectID = true;
    	}
    	if (objectType.equals(Muser.class)) {
	        if (m_muserWid == objectTempID) {
	        	setMuserWID(Integer.valueOf(objectNewID));
	        	updatedObjectID = true;
	        }
    	}
    	DataObject beforeChangedClone = m_beforeChangedClone;
    	// The before-change clone gets the same ID update, then its references are untracked.
    	if (beforeChangedClone != null) {
    		beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
    		beforeChangedClone.untrackReferences(false);
    	}
    	return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject() {
    	// Copies all fields, IDs included, into a new dependent of this object's primary.
    	VdlAuthenticationCode cloneObj = new VdlAuthenticationCode((VdlAuthenticationCode) m_primaryObject);
    	cloneObj.fromVdlAuthenticationCode(this, true);
    	return cloneObj;
    }

    /**
     * Update this object with data from another.
     * @param importObj The object containing data to import.
     */
    @Override
    public void fromDataObject(DataObject importObj) {
    	// Casts to this class, so any other DataObject type throws ClassCastException.
    	fromVdlAuthenticationCode((VdlAuthenticationCode) importObj, true);
    }

    /**
     * Update this object with data from another.
     * @param importObj The object containing data to import.
     * @param copyIDs Copy ID field values.
     */
    public void fromVdlAuthenticationCode(VdlAuthenticationCode importObj, boolean copyIDs) {
    	// Each field goes through its setter, so links, back references and truncation apply, and
    	// the modified flag is then copied from the source so the flags mirror the source.
    	setCustomerID(importObj.getCustomerID());
    	m_customerIdModified = importObj.m_customerIdModified;
    	if (copyIDs) {
    		// Temp ID copied directly; the real ID only when positive, so a source without one
    		// cannot reset this object's ID.
    		m_objectTempID = importObj.m_objectTempID;
    		if (importObj.getID() > 0)
    			setID(importObj.getID());
        	m_idModified = importObj.m_idModified;
		}
    	setIsFromLandingPage(importObj.getIsFromLandingPage());
    	m_isFromLandingPageModified = importObj.m_isFromLandingPageModified;
    	setIsValidated(importObj.getIsValidated());
    	m_isValidatedModified = importObj.m_isValidatedModified;
    	setMuserWID(importObj.getMuserWID());
    	m_muserWidModified = importObj.m_muserWidModified;
    	if (importObj.getValidatedAt() != null)
    		setValidatedAt((Date) importObj.getValidatedAt().clone());
    	else
    		setValidatedAt(null);
    	m_validatedAtModified = importObj.m_validatedAtModified;
    	setVdlPassword(importObj.getVdlPassword());
    	m_vdlPasswordModified = importObj.m_vdlPasswordModified;
    	setVdlTypeID(importObj.getVdlTypeID());
    	m_vdlTypeIdModified = importObj.m_vdlTypeIdModified;
    	setVdlUserName(importObj.getVdlUserName());
    	m_vdlUserNameModified = importObj.m_vdlUserNameModified;
        // Importing from anything other than this object's primary flags every field, overriding
        // the copied flags.
        if (importObj != m_primaryObject)
        	markAllModifiedFlags();
    }

    /**
     * Update this object with data from a NetObject.
     * @param importObj The object containing data to import.
     */
    @Override
    public void fromNetObject(NetObject importObj) {
    	// Mark as a new object if being received for the first time.
    	if (m_hasBeenReceived == false)
    		m_newObject = true;
		// Only assign a positive ID.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
       	// Only keys present in the NetObject are applied; absent fields keep their current values.
       	if (importObj.contains("CustomerID"))
    		setCustomerID(importObj.getInt("CustomerID"));
       	if (importObj.contains("IsFromLandingPage"))
    		setIsFromLandingPage(importObj.getBool("IsFromLandingPage"));
       	if (importObj.contains("IsValidated"))
    		setIsValidated(importObj.getBool("IsValidated"));
       	if (importObj.contains("MuserWID"))
    		setMuserWID(importObj.getInt("MuserWID"));
       	if (importObj.contains("ValidatedAt")) {
       		// Zero on the wire stands for null, the inverse of toNetObject writing 0 for a null
       		// date.
       		if (importObj.getLong("ValidatedAt") != 0)
       			setValidatedAt(new Date(importObj.getLong("ValidatedAt")));
       		else
       			setValidatedAt(null);
       	}
       	if (importObj.contains("VdlPassword"))
       		setVdlPassword(importObj.getString("VdlPassword"));
       	if (importObj.contains("VdlTypeID"))
       		setVdlTypeID(importObj.getString("VdlTypeID"));
       	if (importObj.contains("VdlUserName"))
       		setVdlUserName(importObj.getString("VdlUserName"));
    	// Runs after all IDs are set, so the links resolve against the final values.
    	trackReferences();
    	// Mark no longer as a new object.
    	m_newObject = false;
    	// Later receipts of the same object are not treated as new.
    	m_hasBeenReceived = true;
    }

    /**
     * Update a NetObject with data from this object.
     * @param exportObj The NetObject update to contain data from this object.
     */
    @Override
    public void toNetObject(NetObject exportObj) {
       	// Writes only flagged fields and does not clear the flags; clearModifiedFlags does that
       	// separately.
       	if (m_customerIdModified)
    		exportObj.putInt("CustomerID", m_customerId);
       	if (m_idModified) {
    		// TempID is written with ID whenever the ID is flagged; fromNetObject here reads only
    		// ID.
    		exportObj.putInt("TempID", m_objectTempID);
    		exportObj.putInt("ID", m_id);
    	}
       	if (m_isFromLandingPageModified)
    		exportObj.putBool("IsFromLandingPage", m_isFromLandingPage);
       	if (m_isValidatedModified)
    		exportObj.putBool("IsValidated", m_isValidated);
       	if (m_muserWidModified)
    		exportObj.putInt("MuserWID", m_muserWid);
       	if (m_validatedAtModified) {
       		// A null date is written as 0.
       		if (m_validatedAt != null)
       			exportObj.putLong("ValidatedAt", m_validatedAt.getTime());
       		else
       			exportObj.putLong("ValidatedAt", 0);
       	}
       	if (m_vdlPasswordModified)
       		exportObj.putString("VdlPassword", m_vdlPassword);
       	if (m_vdlTypeIdModified)
       		exportObj.putString("VdlTypeID", m_vdlTypeId);
       	if (m_vdlUserNameModified)
       		exportObj.putString("VdlUserName", m_vdlUserName);
    }

    @SuppressWarnings("unchecked")
	@Override
    public <T extends DataObject> T objectFactory(Class<T> objectType) {
    	// Is this class responsible?
		if (VdlAuthenticationCode.class.equals(objectType)) {
	    	// Handles only VdlAuthenticationCode and VdlType, creating them with this object as
	    	// parent and newClientObject false; any other type gets null.
	    	VdlAuthenticationCode newObject = new VdlAuthenticationCode(m_dataAccess, this, false);
			return (T) newObject;
		}
		if (VdlType.class.equals(objectType)) {
	    	VdlType newObject = new VdlType(m_dataAccess, this, false);
			return (T) newObject;
		}
		return null;
    }

    public VdlAuthenticationCode[] allVdlAuthenticationCode() {
    	// Copies the tracked objects into a typed array, or returns an empty array when
    	// getTrackingObjects gives null.
    	DataObject[] objects = getTrackingObjects(VdlAuthenticationCode.class);
    	if (objects != null) {
    		VdlAuthenticationCode[] managedObjects = new VdlAuthenticationCode[objects.length];
    		for (int iObj = 0; iObj < objects.length; iObj++) {
    			managedObjects[iObj] = (VdlAuthenticationCode) objects[iObj];
    		}
    		return managedObjects;
    	}
    	return new VdlAuthenticationCode[0];
    }
    public VdlAuthenticationCode newVdlAuthenticationCode() {
    	// Created with newClientObject true and this object as the parent collection.
    	VdlAuthenticationCode newObject = new VdlAuthenticationCode(m_dataAccess, this, true);
		return newObject;
    }
    public VdlType[] allVdlType() {
    	// Same copy into a typed array for tracked VdlType objects, with an empty array for null.
    	DataObject[] objects = getTrackingObjects(VdlType.class);
    	if (objects != null) {
    		VdlType[] managedObjects = new VdlType[objects.length];
    		for (int iObj = 0; iObj < objects.length; iObj++) {
    			managedObjects[iObj] = (VdlType) objects[iObj];
    		}
    		return managedObjects;
    	}
    	return new VdlType[0];
    }
    public VdlType newVdlType() {
    	// Created with newClientObject true and this object as the parent collection.
    	VdlType newObject = new VdlType(m_dataAccess, this, true);
		return newObject;
    }
}
