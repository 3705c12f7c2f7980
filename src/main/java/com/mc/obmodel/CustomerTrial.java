package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A trial record with two forward references, to Customer and PromotionType, and reverse sets of
 * the CustomerLicense and CustomerPackageInstance objects that point at it. Forward references to
 * objects that are not loaded yet are parked in per-DataAccess maps keyed by ID. They are resolved
 * when that object loads. Only the primary object takes part in this tracking.
 */
public class CustomerTrial extends DataCollection {
	
	public CustomerTrial(DataAccess dataAccess, boolean newClientObject) {

		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	@SuppressWarnings("exports")
	public CustomerTrial(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {

		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	@SuppressWarnings("exports")
	public CustomerTrial(CustomerTrial primaryObject) {

		super(primaryObject);
	}

	/**
	 * Only an existing, not yet modified primary object forwards to the base; new objects, already
	 * modified objects and clones are left as they are.
	 */
	@Override
	@SuppressWarnings("exports")
	protected void markModified(DataTransaction joinTransaction) {
		// If the object is not already marked as modified, continue.
		if (!isModifiedObject()) {
			// If the object is not marked as new, continue.
			if (!isNewObject()) {
				// Only modify the primary object.
				if (isPrimaryObject()) {
					// Mark object as modified.
					super.markModified(joinTransaction);
					if (!isReceivedObject()) {}
				}
			}
		}
	}

	// Cached UI text value.
	protected String m_uiDisplay = null;

	private int m_customerId = 0;
	private boolean m_customerIdModified;
	private Customer m_customer = null;
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isCanceled = false;
	private boolean m_isCanceledModified;
	private boolean m_isConverted = false;
	private boolean m_isConvertedModified;
	private boolean m_isExtensionRequestPending = false;
	private boolean m_isExtensionRequestPendingModified;
	private boolean m_isNotified = false;
	private boolean m_isNotifiedModified;
	private int m_minutesForTrial = 0;
	private boolean m_minutesForTrialModified;
	private int m_minutesUsed = 0;
	private boolean m_minutesUsedModified;
	private int m_promotionTypeId = 0;
	private boolean m_promotionTypeIdModified;
	private PromotionType m_promotionType = null;
	private Date m_trialExpireDate = new Date(System.currentTimeMillis());
	private boolean m_trialExpireDateModified;

	/**
	 * After this every field, including ID and TempID, is written by the next toNetObject call.
	 */
	@Override
	protected void markAllModifiedFlags() {

		m_customerIdModified = true;
		m_idModified = true;
		m_isCanceledModified = true;
		m_isConvertedModified = true;
		m_isExtensionRequestPendingModified = true;
		m_isNotifiedModified = true;
		m_minutesForTrialModified = true;
		m_minutesUsedModified = true;
		m_promotionTypeIdModified = true;
		m_trialExpireDateModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		// This is called if this object gets committed to the server.
		// It will no longer need to push changes to the server.

		m_customerIdModified = false;
		m_idModified = false;
		m_isCanceledModified = false;
		m_isConvertedModified = false;
		m_isExtensionRequestPendingModified = false;
		m_isNotifiedModified = false;
		m_minutesForTrialModified = false;
		m_minutesUsedModified = false;
		m_promotionTypeIdModified = false;
		m_trialExpireDateModified = false;
	}

	/**
	 * The object's unique identifier as a string.
	 *
	 * @return the ID of the object.
	 */
	@Override
	public String getIDString() {
		// Uses getID, so an object without an assigned ID reports its temp ID here.
		return String.valueOf(getID());
	}

	/**
	 * The object's unique identifier as a string.
	 *
	 * @param newID the ID of the object.
	 */
	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException on null or non-numeric text.
		setID(Integer.valueOf(newID));
	}

	/**
	 * Get the single reference to this customer.
	 * 
	 * @return the integer id of the customer.
	 */
	public int getCustomerID() {
		// The linked object's own ID is preferred over the stored copy, so the result follows that
		// object if its ID changes after linking.
		if (m_customer != null) {
			return(m_customer.getID());
		}
		return m_customerId;
	}

	/**
	 * Set the single reference to this customer.
	 * 
	 * @param newValue the integer id of the customer.
	 */
	@SuppressWarnings({"unlikely-arg-type"})
	public void setCustomerID(int newValue) {
		// Null when the customer is not loaded in this DataAccess; the trial is then parked as a
		// pending reference under newValue.
		Customer newObj = m_dataAccess.<Customer>findObject(Customer.class, newValue);

		// Verify the relate object has changed.
		if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer)
		{
			// Mark the object as modified.
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		}

		// Handle the old reference.
		if (m_customer != null && m_customer != newObj)
		{
			// The old customer is unlinked before the new one is linked, so the trial is never in
			// both reverse sets.
			m_customer.removeRefCustomerTrial(this);
		}
		// The object ID has changed.
		if (newValue != m_customerId)
		{
			// If the reference is not in the collection, remove from the unloaded list.
			removeUnloadedCustomerRef(m_customerId);
		}

		// Handle the new reference.
		if (newObj != null) {
			newObj.addRefCustomerTrial(this);
			removeUnloadedCustomerRef(newValue);
		}
		else {
			// This also sets m_customer to null; the assignment below then stores the same null.
			addUnloadedCustomerRef(newValue);
		}
		m_customer = newObj;
		m_customerId = newValue;
	}

	/**
	 * Get the single reference to this customer.
	 * 
	 * @return the instance of the customer.
	 */
	public Customer getCustomer() {
		if (m_customer != null) {
			return(m_customer);
		}
		return null;
	}

	/**
	 * Set the single reference to this customer.
	 * 
	 * @param newValue the instance of the customer.
	 */
	public void setCustomer(Customer newValue) {
		int newID;

		// Check for null new value.
		if (newValue != null)
		{
			// A customer without an assigned ID yields its temp ID here.
			newID = newValue.getID();
		}
		else
		{
			// ID 0 means no customer; the add and remove helpers ignore it.
			newID = 0;
		}

		// Verify the relate object has changed.
		if (newID <= 0 || m_customerId >= 0 || newValue != m_customer)
		{
			// Mark the object as modified.
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		}

		// Remove the old reference.
		if (m_customer != null && m_customer != newValue)
		{
			m_customer.removeRefCustomerTrial(this);
		}
		if (m_customerId != newID)
		{
			// If the reference is not in the collection, remove from the unloaded list.
			removeUnloadedCustomerRef(m_customerId);
		}

		// Unlike setCustomerID, the ID is stored before the new link is made, after the old
		// pending entry has been cleared.
		m_customerId = newID;
		if (newValue != null) {
			newValue.addRefCustomerTrial(this);
			removeUnloadedCustomerRef(newID);
		}
		else {
			addUnloadedCustomerRef(newID);
		}
		m_customer = newValue;
	}

	/**
	 * Adds a (0..) 0:many reverse reference from customer.
	 * 
	 * @param refCustomerID The ID of the object being referenced.
	 * 
	 */
	@SuppressWarnings({"unlikely-arg-type"})
	void addUnloadedCustomerRef(int refCustomerID) {
		// Cleared even when nothing is registered, so getCustomer returns null until the customer
		// loads and getAndClearUnloadedCustomerRefs sets it again.
		m_customer = null;

		if (refCustomerID == 0) {
			return;
		}

		// Only the primary object maintains the reverse references.
		if (!isPrimaryObject()) {
			return;
		}

		// The map belongs to the DataAccess but the lock is the class, so all DataAccess instances
		// share one lock for these maps.
		synchronized (CustomerTrial.class) {
			// Initialize the map on first entry.
			if (m_dataAccess.s_CustomerTrialUnloadedCustomerRefs == null)
			{
				m_dataAccess.s_CustomerTrialUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerTrial>>();
			}

			// Initialize the set of unloaded objects.
			if (!m_dataAccess.s_CustomerTrialUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_CustomerTrialUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerTrial>());
			}
			// Add this instance as a pending load reference.
			m_dataAccess.s_CustomerTrialUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

	/**
	 * Removes a (0..) 0:many reverse reference from customer.
	 * 
	 * @param refCustomerID The ID of the object being referenced.
	 * 
	 */
	private void removeUnloadedCustomerRef(int refCustomerID) {
		if (refCustomerID == 0) {
			return;
		}

		// Check if the collection is already empty.
		if (m_dataAccess.s_CustomerTrialUnloadedCustomerRefs == null)
		{
			return;
		}

		synchronized (CustomerTrial.class) {
			// Check if the collection is already empty.
			if (m_dataAccess.s_CustomerTrialUnloadedCustomerRefs == null)
			{
				return;
			}

			if (m_dataAccess.s_CustomerTrialUnloadedCustomerRefs.containsKey(refCustomerID)) {
				// Remove this instance from the pending load reference.
				m_dataAccess.s_CustomerTrialUnloadedCustomerRefs.get(refCustomerID).remove(this);

				// Remove empty sets.
				if (m_dataAccess.s_CustomerTrialUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
					m_dataAccess.s_CustomerTrialUnloadedCustomerRefs.remove(refCustomerID);
				}

				// Dispose of the map if it's empty.
				if (m_dataAccess.s_CustomerTrialUnloadedCustomerRefs.isEmpty())
				{
					// The map is set to null when its last key goes; addUnloadedCustomerRef
					// rebuilds it on the next entry.
					m_dataAccess.s_CustomerTrialUnloadedCustomerRefs = null;
				}
			}
		}
	}

	/**
	 * Gets the set of all instances that have a reference to this object.  Sets
	 * the loaded object on each referencing instance and clears the set.
	 * 
	 * @param loadedCustomer the instance of the object that has been loaded.
	 * @return the set of CustomerTrial.
	 * 
	 */
	static Collection<CustomerTrial> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
		// Called when a customer loads. The whole set for its ID is removed under the lock, so
		// each waiting trial is handed out once and is linked to the loaded instance. When nothing
		// is pending, a new empty set is returned, never null.
		int loadedCustomerID = loadedCustomer.getID();
		// Use the DataAccess from the loaded object.
		DataAccess dataAccess = loadedCustomer.getDataAccess();

		synchronized (CustomerTrial.class) {
			// Check if the collection is already empty.
			if (dataAccess.s_CustomerTrialUnloadedCustomerRefs == null || !dataAccess.s_CustomerTrialUnloadedCustomerRefs.containsKey(loadedCustomerID))
			{
				return new LinkedHashSet<CustomerTrial>();
			}

			Set<CustomerTrial> refCustomerTrials = dataAccess.s_CustomerTrialUnloadedCustomerRefs.remove(loadedCustomerID);
			if (dataAccess.s_CustomerTrialUnloadedCustomerRefs.isEmpty())
			{
				dataAccess.s_CustomerTrialUnloadedCustomerRefs = null;
			}
			for (CustomerTrial currCustomerTrial : refCustomerTrials) {
				// Set the object reference.
				currCustomerTrial.m_customer = loadedCustomer;
			}
			return refCustomerTrials;
		}
	}

	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	public int getID() {
		// 0 means no assigned ID yet, so the temp ID stands in.
		if (m_id == 0) { return getObjectTempID(); }
		return m_id;
	}

	public void setID(int newValue) {
		// Tracking is dropped before the ID changes and restored after it, so the object is
		// re-registered under the new value.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// Only a positive ID counts the latch down; setting 0 or a negative value does not.
		if (m_id > 0) { m_objectIDLatch.countDown(); }
		trackObject();
	}

	public boolean getIsCanceled() {
		return m_isCanceled;
	}

	public void setIsCanceled(boolean newValue) {
		m_isCanceledModified = checkModified(m_isCanceled, newValue, m_isCanceledModified);
		m_isCanceled = newValue;
	}

	public boolean getIsConverted() {
		return m_isConverted;
	}

	public void setIsConverted(boolean newValue) {
		m_isConvertedModified = checkModified(m_isConverted, newValue, m_isConvertedModified);
		m_isConverted = newValue;
	}

	public boolean getIsExtensionRequestPending() {
		return m_isExtensionRequestPending;
	}

	public void setIsExtensionRequestPending(boolean newValue) {
		m_isExtensionRequestPendingModified = checkModified(m_isExtensionRequestPending, newValue, m_isExtensionRequestPendingModified);
		m_isExtensionRequestPending = newValue;
	}

	public boolean getIsNotified() {
		return m_isNotified;
	}

	public void setIsNotified(boolean newValue) {
		m_isNotifiedModified = checkModified(m_isNotified, newValue, m_isNotifiedModified);
		m_isNotified = newValue;
	}

	public int getMinutesForTrial() {
		return m_minutesForTrial;
	}

	public void setMinutesForTrial(int newValue) {
		m_minutesForTrialModified = checkModified(m_minutesForTrial, newValue, m_minutesForTrialModified);
		m_minutesForTrial = newValue;
	}

	public int getMinutesUsed() {
		return m_minutesUsed;
	}

	public void setMinutesUsed(int newValue) {
		m_minutesUsedModified = checkModified(m_minutesUsed, newValue, m_minutesUsedModified);
		m_minutesUsed = newValue;
	}

	/**
	 * Get the single reference to this promotion type.
	 * 
	 * @return the integer id of the promotion type.
	 */
	public int getPromotionTypeID() {
		if (m_promotionType != null) {
			return(m_promotionType.getID());
		}
		return m_promotionTypeId;
	}

	/**
	 * Set the single reference to this promotion type.
	 * 
	 * @param newValue the integer id of the promotion type.
	 */
	@SuppressWarnings({"unlikely-arg-type"})
	public void setPromotionTypeID(int newValue) {
		PromotionType newObj = m_dataAccess.<PromotionType>findObject(PromotionType.class, newValue);

		// Verify the relate object has changed.
		if (newValue <= 0 || m_promotionTypeId >= 0 || newObj != m_promotionType)
		{
			// Mark the object as modified.
			m_promotionTypeIdModified = checkModified(m_promotionTypeId, newValue, m_promotionTypeIdModified);
		}

		// Handle the old reference.
		if (m_promotionType != null && m_promotionType != newObj)
		{
			m_promotionType.removeRefCustomerTrial(this);
		}
		// The object ID has changed.
		if (newValue != m_promotionTypeId)
		{
			// If the reference is not in the collection, remove from the unloaded list.
			removeUnloadedPromotionTypeRef(m_promotionTypeId);
		}

		// Handle the new reference.
		if (newObj != null) {
			newObj.addRefCustomerTrial(this);
			removeUnloadedPromotionTypeRef(newValue);
		}
		else {
			addUnloadedPromotionTypeRef(newValue);
		}
		m_promotionType = newObj;
		m_promotionTypeId = newValue;
	}

	/**
	 * Get the single reference to this promotionType.
	 * 
	 * @return the instance of the promotion type.
	 */
	public PromotionType getPromotionType() {
		if (m_promotionType != null) {
			return(m_promotionType);
		}
		return null;
	}

	/**
	 * Set the single reference to this promotion type.
	 * 
	 * @param newValue the instance of the promotion type.
	 */
	public void setPromotionType(PromotionType newValue) {
		int newID;

		// Check for null new value.
		if (newValue != null)
		{
			newID = newValue.getID();
		}
		else
		{
			newID = 0;
		}

		// Verify the relate object has changed.
		if (newID <= 0 || m_promotionTypeId >= 0 || newValue != m_promotionType)
		{
			// Mark the object as modified.
			m_promotionTypeIdModified = checkModified(m_promotionTypeId, newID, m_promotionTypeIdModified);
		}

		// Remove the old reference.
		if (m_promotionType != null && m_promotionType != newValue)
		{
			m_promotionType.removeRefCustomerTrial(this);
		}
		if (m_promotionTypeId != newID)
		{
			// If the reference is not in the collection, remove from the unloaded list.
			removeUnloadedPromotionTypeRef(m_promotionTypeId);
		}

		m_promotionTypeId = newID;
		if (newValue != null) {
			newValue.addRefCustomerTrial(this);
			removeUnloadedPromotionTypeRef(newID);
		}
		else {
			addUnloadedPromotionTypeRef(newID);
		}
		m_promotionType = newValue;
	}

	/**
	 * Adds a (0..) 0:many reverse reference from promotionType.
	 * 
	 * @param refPromotionTypeID The ID of the object being referenced.
	 * 
	 */
	@SuppressWarnings({"unlikely-arg-type"})
	void addUnloadedPromotionTypeRef(int refPromotionTypeID) {
		m_promotionType = null;

		if (refPromotionTypeID == 0) {
			return;
		}

		// Only the primary object maintains the reverse references.
		if (!isPrimaryObject()) {
			return;
		}

		synchronized (CustomerTrial.class) {
			// Initialize the map on first entry.
			if (m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs == null)
			{
				m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs = new HashMap<Integer, Set<CustomerTrial>>();
			}

			// Initialize the set of unloaded objects.
			if (!m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.containsKey(refPromotionTypeID)) {
				m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.put(refPromotionTypeID, new LinkedHashSet<CustomerTrial>());
			}
			// Add this instance as a pending load reference.
			m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.get(refPromotionTypeID).add(this);
		}
	}

	/**
	 * Removes a (0..) 0:many reverse reference from promotionType.
	 * 
	 * @param refPromotionTypeID The ID of the object being referenced.
	 * 
	 */
	private void removeUnloadedPromotionTypeRef(int refPromotionTypeID) {
		if (refPromotionTypeID == 0) {
			return;
		}

		// Check if the collection is already empty.
		if (m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs == null)
		{
			return;
		}

		synchronized (CustomerTrial.class) {
			// Check if the collection is already empty.
			if (m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs == null)
			{
				return;
			}

			if (m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.containsKey(refPromotionTypeID)) {
				// Remove this instance from the pending load reference.
				m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.get(refPromotionTypeID).remove(this);

				// Remove empty sets.
				if (m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.get(refPromotionTypeID).isEmpty()) {
					m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.remove(refPromotionTypeID);
				}

				// Dispose of the map if it's empty.
				if (m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.isEmpty())
				{
					m_dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs = null;
				}
			}
		}
	}

	/**
	 * Gets the set of all instances that have a reference to this object.  Sets
	 * the loaded object on each referencing instance and clears the set.
	 * 
	 * @param loadedPromotionType the instance of the object that has been loaded.
	 * @return the set of CustomerTrial.
	 * 
	 */
	static Collection<CustomerTrial> getAndClearUnloadedPromotionTypeRefs(PromotionType loadedPromotionType) {
		int loadedPromotionTypeID = loadedPromotionType.getID();
		// Use the DataAccess from the loaded object.
		DataAccess dataAccess = loadedPromotionType.getDataAccess();

		synchronized (CustomerTrial.class) {
			// Check if the collection is already empty.
			if (dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs == null || !dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.containsKey(loadedPromotionTypeID))
			{
				return new LinkedHashSet<CustomerTrial>();
			}

			Set<CustomerTrial> refCustomerTrials = dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.remove(loadedPromotionTypeID);
			if (dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs.isEmpty())
			{
				dataAccess.s_CustomerTrialUnloadedPromotionTypeRefs = null;
			}
			for (CustomerTrial currCustomerTrial : refCustomerTrials) {
				// Set the object reference.
				currCustomerTrial.m_promotionType = loadedPromotionType;
			}
			return refCustomerTrials;
		}
	}

	/**
	 * A copy is returned so callers cannot change the stored date; null when the date was cleared.
	 */
	public Date getTrialExpireDate() {
		if (m_trialExpireDate != null) {
			return (Date) (m_trialExpireDate.clone());
		}
		return null;
	}

	/*
	 * Sets the trial expire date to the current date and time.
	 */
	public void setTrialExpireDate() {
		// Stores the current time, including the time of day, in a java.sql.Date.
		java.util.Date currentDate = new java.util.Date();
		setTrialExpireDate(new Date(currentDate.getTime()));
	}

	public String getTrialExpireDateString() {
		if (m_trialExpireDate == null) {
			return null;
		}
		return m_trialExpireDate.toString();
	}

	/**
	 * The given instance is stored as is, so later changes to it by the caller show through.
	 */
	public void setTrialExpireDate(Date newValue) {
		m_trialExpireDateModified = checkModified(m_trialExpireDate, newValue, m_trialExpireDateModified);
		m_trialExpireDate = newValue;
	}

	private Collection<CustomerLicense> m_reverseCustomerLicenseCache = null;

	/**
	 * Gets the CustomerLicense objects that reference this CustomerTrial.
	 */
	public CustomerLicense[] getCustomerLicenses() {
		// A fresh set per call; the returned array is a snapshot, empty when no licenses refer to
		// this trial.
		Set<CustomerLicense> returnObjects = new LinkedHashSet<CustomerLicense>();

		loadCollection();

		if (m_reverseCustomerLicenseCache != null) {
			// Checked again under the lock because removeRefCustomerLicense may set the cache to
			// null between the two checks.
			synchronized (this) {
				if (m_reverseCustomerLicenseCache != null)
				{
					// Add the new objects.
					returnObjects.addAll(m_reverseCustomerLicenseCache);
				}
			}
		}
		return(returnObjects.toArray(new CustomerLicense[0]));
	}

	/**
	 * Add a (0..1) 1:1..* reverse reference from customerLicense.
	 * 
	 * @param addObj
	 * A CustomerLicense object.
	 */
	public void addRefCustomerLicense(CustomerLicense addObj) {
		if (addObj == null) {
			return;
		}

		// Only the primary object maintains the reverse references.
		if (!addObj.isPrimaryObject()) {
			return;
		}

		// Construct the set container.
		if (m_reverseCustomerLicenseCache == null) {
			synchronized (this) {
				if (m_reverseCustomerLicenseCache == null)
				{
					m_reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
				}
			}
		}

		// Add object to cache.
		synchronized (this) {
			if (m_reverseCustomerLicenseCache == null)
			{
				m_reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
			}
			m_reverseCustomerLicenseCache.add(addObj);
		}
	}

	/**
	 * Remove a (0..1) 1:1..* reverse reference from customerLicense.
	 * 
	 * @param removeObj
	 * A CustomerLicense object.
	 */
	void removeRefCustomerLicense(CustomerLicense removeObj) {
		if (removeObj == null) {
			return;
		}

		// Check if the list of objects is already null.
		if (m_reverseCustomerLicenseCache != null) {
			synchronized (this) {
				if (m_reverseCustomerLicenseCache != null)
				{
					m_reverseCustomerLicenseCache.remove(removeObj);

					// Remove the cache if empty.
					if (m_reverseCustomerLicenseCache.isEmpty()) {
						// The cache is set to null when empty; readers and addRefCustomerLicense
						// treat null as an empty set.
						m_reverseCustomerLicenseCache = null;
					}
				}
			}
		}
	}

	private Collection<CustomerPackageInstance> m_reverseCustomerPackageInstanceCache = null;

	/**
	 * Gets the CustomerPackageInstance objects that reference this CustomerTrial.
	 */
	public CustomerPackageInstance[] getCustomerPackageInstances() {
		Set<CustomerPackageInstance> returnObjects = new LinkedHashSet<CustomerPackageInstance>();

		loadCollection();

		if (m_reverseCustomerPackageInstanceCache != null) {
			synchronized (this) {
				if (m_reverseCustomerPackageInstanceCache != null)
				{
					// Add the new objects.
					returnObjects.addAll(m_reverseCustomerPackageInstanceCache);
				}
			}
		}
		return(returnObjects.toArray(new CustomerPackageInstance[0]));
	}

	/**
	 * Add a (0..1) 1:1..* reverse reference from customerPackageInstance.
	 * 
	 * @param addObj
	 * A CustomerPackageInstance object.
	 */
	public void addRefCustomerPackageInstance(CustomerPackageInstance addObj) {
		if (addObj == null) {
			return;
		}

		// Only the primary object maintains the reverse references.
		if (!addObj.isPrimaryObject()) {
			return;
		}

		// Construct the set container.
		if (m_reverseCustomerPackageInstanceCache == null) {
			synchronized (this) {
				if (m_reverseCustomerPackageInstanceCache == null)
				{
					m_reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
				}
			}
		}

		// Add object to cache.
		synchronized (this) {
			if (m_reverseCustomerPackageInstanceCache == null)
			{
				m_reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
			}
			m_reverseCustomerPackageInstanceCache.add(addObj);
		}
	}

	/**
	 * Remove a (0..1) 1:1..* reverse reference from customerPackageInstance.
	 * 
	 * @param removeObj
	 * A CustomerPackageInstance object.
	 */
	void removeRefCustomerPackageInstance(CustomerPackageInstance removeObj) {
		if (removeObj == null) {
			return;
		}

		// Check if the list of objects is already null.
		if (m_reverseCustomerPackageInstanceCache != null) {
			synchronized (this) {
				if (m_reverseCustomerPackageInstanceCache != null)
				{
					m_reverseCustomerPackageInstanceCache.remove(removeObj);

					// Remove the cache if empty.
					if (m_reverseCustomerPackageInstanceCache.isEmpty()) {
						m_reverseCustomerPackageInstanceCache = null;
					}
				}
			}
		}
	}

	/**
	 * Set text value for UI.
	 * 
	 * @param uiDisplay The cached value.
	 */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Text value for UI.
	 * 
	 * @return The cached UI text.
	 */
	@Override
	public String toString() {	
		// First check for a cached value.
		if (m_uiDisplay != null) {
			return m_uiDisplay;

		}

		// Return a default value.
		return "<unnamed>";
	}

	/**
	 * Starts reference tracking for all reference relationships.
	 */
	@Override
	public void trackReferences() {
		// Make sure the primary object is the one active.
		if (!isPrimaryObject()) {
			return;
		}

		// CustomerLicense
		for (CustomerLicense refCustomerLicense :  CustomerLicense.getAndClearUnloadedCustomerTrialRefs(this))
		{
			addRefCustomerLicense(refCustomerLicense);
		}

		// CustomerPackageInstance
		for (CustomerPackageInstance refCustomerPackageInstance :  CustomerPackageInstance.getAndClearUnloadedCustomerTrialRefs(this))
		{
			addRefCustomerPackageInstance(refCustomerPackageInstance);
		}

		// Customer
		if (m_customer == null) {
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		}
		if (m_customer != null) {
			m_customer.addRefCustomerTrial(this);
		}
		else {
			addUnloadedCustomerRef(m_customerId);
		}
		// PromotionType
		if (m_promotionType == null) {
			m_promotionType = m_dataAccess.findObject(PromotionType.class, m_promotionTypeId);
		}
		if (m_promotionType != null) {
			m_promotionType.addRefCustomerTrial(this);
		}
		else {
			addUnloadedPromotionTypeRef(m_promotionTypeId);
		}
	}

	/**
	 * Cleans up any collections or data containers to speed up garbage collection.
	 * 
	 * @param unloadingObject If true then tracking of unloaded references is enabled.
	 */
	@Override
	public void untrackReferences(final boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}

		// CustomerLicense
		Collection<CustomerLicense> reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
		synchronized (this) {
			if (m_reverseCustomerLicenseCache != null) {
				reverseCustomerLicenseCache = m_reverseCustomerLicenseCache;

				// Clear references to object.
				m_reverseCustomerLicenseCache = null;
			}
		}

		// Add this object to the reference tracking of unloaded items.
		if (unloadingObject) {
			// When unloading, each license is parked under this trial's ID so trackReferences can
			// relink it after a reload.
			for (CustomerLicense reverseCustomerLicense : reverseCustomerLicenseCache) {
				// Unloaded one to zero or more reverse.
				reverseCustomerLicense.addUnloadedCustomerTrialRef(this.getID());
			}
		}

		// CustomerPackageInstance
		Collection<CustomerPackageInstance> reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
		synchronized (this) {
			if (m_reverseCustomerPackageInstanceCache != null) {
				reverseCustomerPackageInstanceCache = m_reverseCustomerPackageInstanceCache;

				// Clear references to object.
				m_reverseCustomerPackageInstanceCache = null;
			}
		}

		// Add this object to the reference tracking of unloaded items.
		if (unloadingObject) {
			for (CustomerPackageInstance reverseCustomerPackageInstance : reverseCustomerPackageInstanceCache) {
				// Unloaded one to zero or more reverse.
				reverseCustomerPackageInstance.addUnloadedCustomerTrialRef(this.getID());
			}
		}

		// Customer
		if (m_customer != null) {
			// Clear the reverse reference.
			m_customer.removeRefCustomerTrial(this);

			// Remove the object reference.
			m_customer = null;
		}
		// Runs even when m_customer was null, so a pending entry for this trial is also cleared.
		removeUnloadedCustomerRef(m_customerId);
		// PromotionType
		if (m_promotionType != null) {
			// Clear the reverse reference.
			m_promotionType.removeRefCustomerTrial(this);

			// Remove the object reference.
			m_promotionType = null;
		}
		removeUnloadedPromotionTypeRef(m_promotionTypeId);
	}

	/**
	 * Delete all the child collections for this object.
	 */
	@Override
	protected void deleteCascade() {
		// CustomerTrial has the following Many CustomerLicense.
		CustomerLicense[] m_customerTrialCustomerLicenseList = getCustomerLicenses();

		// Cascade delete for CustomerLicense.
		for (int index = 0; index < m_customerTrialCustomerLicenseList.length; index++) {
			// Already deleted children are skipped, so a repeated cascade does not delete them
			// twice.
			if (!m_customerTrialCustomerLicenseList[index].isDeletedObject())
			{
				m_customerTrialCustomerLicenseList[index].delete();
			}
		}

		// CustomerTrial has the following Many CustomerPackageInstance.
		CustomerPackageInstance[] m_customerTrialCustomerPackageInstanceList = getCustomerPackageInstances();

		// Cascade delete for CustomerPackageInstance.
		for (int index = 0; index < m_customerTrialCustomerPackageInstanceList.length; index++) {
			if (!m_customerTrialCustomerPackageInstanceList[index].isDeletedObject())
			{
				m_customerTrialCustomerPackageInstanceList[index].delete();
			}
		}
	}

	/**
	 * Compares primary keys for equality.
	 * 
	 * @param uniqueID the unique ID to compare with this object.
	 * 
	 * @return true if this DataObject's unique ID is the same as the object parameter's ID.
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		// If both IDs are the same, then return true.
		if (matchObjectID(uniqueID))
		{
			return true;
		}

		return false;
	}

	/**
	 * Compares primary keys for equality.
	 * 
	 * @param thatObject the object instance of a CustomerTrial to compare with this DataObject.
	 * 
	 * @return true if this DataObject's unique ID is the same as the object parameter's ID.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		// Check for reference equality.
		if (this == thatObject)
		{
			return true;
		}

		// Type check and cast.
		if (!(thatObject instanceof CustomerTrial))
		{
			return false;
		}

		CustomerTrial thatCustomerTrial = (CustomerTrial)thatObject;

		// If both IDs are the same, then return true.
		if (matchObjectID(thatCustomerTrial.getID()) ||
				matchObjectID(thatCustomerTrial.getObjectTempID()))
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns a hash code for the primary key of this DataObject.
	 *
	 * @return the hash code for this object's unique ID.
	 */
	@Override
	public int hashCode() 
	{
		// If fields that make up the primary key are immutable, then this class can be used as an entity object. 
		return 0;
	}

	/**
	 * Updates the child object references after the assigned ID has been received.
	 * 
	 * @param objectType the object type of the temp ID that needs to be updated.
	 * @param objectTempID the temp object ID to update.
	 * @param objectNewID the new object ID replacing the temp ID.
	 * @return whether any objectID has been updated.
	 */
	@SuppressWarnings({"unlikely-arg-type"})
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;

		// CustomerTrial has Customer.
		if (objectType.equals(Customer.class) && m_customerId == objectTempID) {
			// Integer.valueOf throws NumberFormatException if objectNewID is not numeric; the same
			// applies below.
			setCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// This object's own temp ID is replaced only when the type matches exactly.
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// CustomerTrial has PromotionType.
		if (objectType.equals(PromotionType.class) && m_promotionTypeId == objectTempID) {
			setPromotionTypeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// If the clone has changes, update and remove the old reference tracking.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			// The before-change clone gets the same remap; it is then untracked with false, so it
			// is not parked in the pending maps.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

			// Remove temp ID reference tracking for the clone.
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	/**
	 * Makes a deep copy clone of this object.
	 *
	 * @return The deep copy clone of this object.
	 */
	@Override
	@SuppressWarnings("exports")
	public DataObject cloneDataObject() {
		// The clone is built against the primary object, then takes this object's fields, IDs
		// included.
		CustomerTrial cloneObj = new CustomerTrial((CustomerTrial)m_primaryObject);
		cloneObj.fromCustomerTrial(this, true);
		return cloneObj;
	}

	/**
	 * Copy all fields from the importCustomerTrial object to this object.
	 *
	 * @param importObj 	The customerTrial object to copy.
	 * 
	 */
	@Override
	public void fromDataObject(DataObject importObj) {
		fromCustomerTrial((CustomerTrial)importObj, true);
	}

	/**
	 * Copy all fields from the importCustomerTrial object to this object.
	 *
	 * @param importObj 	The customerTrial object to copy.
	 * 
	 */
	@SuppressWarnings("exports")
	public void fromCustomerTrial(CustomerTrial importObj, boolean copyIDs) {
		// Each setter may change the modified flag through checkModified; the source's flag is
		// copied straight after, so the copy keeps the source's dirty state.
		setCustomerID(importObj.getCustomerID());
		// Preserve modified flag.
		m_customerIdModified = importObj.m_customerIdModified;
		// Copy the IDs.
		if (copyIDs) {
			// The temp ID is copied raw. setID runs only for a positive ID, so a source without an
			// assigned ID leaves the copy's ID unchanged.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) { setID(importObj.getID()); }
			m_idModified = importObj.m_idModified;
		}
		setIsCanceled(importObj.getIsCanceled());
		// Preserve modified flag.
		m_isCanceledModified = importObj.m_isCanceledModified;
		setIsConverted(importObj.getIsConverted());
		// Preserve modified flag.
		m_isConvertedModified = importObj.m_isConvertedModified;
		setIsExtensionRequestPending(importObj.getIsExtensionRequestPending());
		// Preserve modified flag.
		m_isExtensionRequestPendingModified = importObj.m_isExtensionRequestPendingModified;
		setIsNotified(importObj.getIsNotified());
		// Preserve modified flag.
		m_isNotifiedModified = importObj.m_isNotifiedModified;
		setMinutesForTrial(importObj.getMinutesForTrial());
		// Preserve modified flag.
		m_minutesForTrialModified = importObj.m_minutesForTrialModified;
		setMinutesUsed(importObj.getMinutesUsed());
		// Preserve modified flag.
		m_minutesUsedModified = importObj.m_minutesUsedModified;
		setPromotionTypeID(importObj.getPromotionTypeID());
		// Preserve modified flag.
		m_promotionTypeIdModified = importObj.m_promotionTypeIdModified;
		if (importObj.getTrialExpireDate() != null) {
			// Cloned so the two objects never share one Date instance.
			setTrialExpireDate((Date)importObj.getTrialExpireDate().clone());
		}
		else {
			setTrialExpireDate(null);
		}
		// Preserve modified flag.
		m_trialExpireDateModified = importObj.m_trialExpireDateModified;
		// If not copying from the primary object then mark all the modified flags.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	/**
	 * Copy all fields from the importObj object to this object.
	 *
	 * @param importObj The NetObject to process.
	 * 
	 */
	@Override
	public void fromNetObject(NetObject importObj) {
		// Treated as new only during the first receipt; reset to false when the import ends.
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}
		// A missing or non-positive ID keeps the current one.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		// Only fields present in the message are applied, so a partial message leaves the other
		// fields unchanged.
		if (importObj.contains("CustomerID")) {
			setCustomerID(importObj.getInt("CustomerID"));
		}
		if (importObj.contains("IsCanceled")) {
			setIsCanceled(importObj.getBool("IsCanceled"));
		}
		if (importObj.contains("IsConverted")) {
			setIsConverted(importObj.getBool("IsConverted"));
		}
		if (importObj.contains("IsExtensionRequestPending")) {
			setIsExtensionRequestPending(importObj.getBool("IsExtensionRequestPending"));
		}
		if (importObj.contains("IsNotified")) {
			setIsNotified(importObj.getBool("IsNotified"));
		}
		if (importObj.contains("MinutesForTrial")) {
			setMinutesForTrial(importObj.getInt("MinutesForTrial"));
		}
		if (importObj.contains("MinutesUsed")) {
			setMinutesUsed(importObj.getInt("MinutesUsed"));
		}
		if (importObj.contains("PromotionTypeID")) {
			setPromotionTypeID(importObj.getInt("PromotionTypeID"));
		}
		if (importObj.contains("TrialExpireDate")) {
			// 0 stands for no date and becomes null, matching the 0 that toNetObject writes for a
			// null date.
			if (importObj.getLong("TrialExpireDate") != 0)
			{
				setTrialExpireDate(new Date(importObj.getLong("TrialExpireDate")));
			}
			else
			{
				setTrialExpireDate(null);
			}
		}
		// Runs after all IDs are set, so the lookups use the final customer and promotion type
		// IDs.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Copy only modified fields from this object to a NetObject.
	 *
	 * @param  exportObj	The NetObject to update.
	 * 
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		// Only fields flagged as modified are written; the receiver sees unchanged fields as
		// absent.
		if (m_customerIdModified) {
			exportObj.putInt("CustomerID", m_customerId);
		}
		if (m_idModified) {
			// TempID is always sent together with ID when the ID is flagged.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isCanceledModified) {
			exportObj.putBool("IsCanceled", m_isCanceled);
		}
		if (m_isConvertedModified) {
			exportObj.putBool("IsConverted", m_isConverted);
		}
		if (m_isExtensionRequestPendingModified) {
			exportObj.putBool("IsExtensionRequestPending", m_isExtensionRequestPending);
		}
		if (m_isNotifiedModified) {
			exportObj.putBool("IsNotified", m_isNotified);
		}
		if (m_minutesForTrialModified) {
			exportObj.putInt("MinutesForTrial", m_minutesForTrial);
		}
		if (m_minutesUsedModified) {
			exportObj.putInt("MinutesUsed", m_minutesUsed);
		}
		if (m_promotionTypeIdModified) {
			exportObj.putInt("PromotionTypeID", m_promotionTypeId);
		}
		if (m_trialExpireDateModified) {
			if (m_trialExpireDate != null) {
				exportObj.putLong("TrialExpireDate", m_trialExpireDate.getTime());
			}
			else {
				exportObj.putLong("TrialExpireDate", 0);
			}
		}
	}

	/**
	 * Build a new instance of a related object.
	 * 
	 * @param <T> The type of the object to create.
	 * 
	 * @param objectType The factory object type.
	 */
	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		// Determine the factory type.

		if (CustomerTrial.class.equals(objectType)) {
			// Create the new instance.
			CustomerTrial newObject = new CustomerTrial(m_dataAccess, this, false);
			// Unchecked cast; it holds because the type was matched just above. Any other type
			// gives null.
			return (T) newObject;
		}

		if (PromotionType.class.equals(objectType)) {
			// Create the new instance.
			PromotionType newCollection = new PromotionType(m_dataAccess, this, false);
			return (T) newCollection;
		}

		// Otherwise return null.
		return null;
	}

	/**
	 * Builds an array of all the tracked CustomerTrial objects.
	 * 
 	 * @return An array of CustomerTrial elements.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public CustomerTrial[] allCustomerTrial() {
		DataObject[] objects = getTrackingObjects(CustomerTrial.class);
		// A null result from tracking becomes an empty array, so callers never get null.
		if (objects != null) {
			CustomerTrial[] managedObjects = new CustomerTrial[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerTrial)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerTrial[0];
		}

	/**
	 * Create a new instance of a CustomerTrial.
	 * 
 	 * @return A new instance of CustomerTrial.
	 */
	@SuppressWarnings("exports")
	public CustomerTrial newCustomerTrial() {
		// Created as a new client object under this collection, sharing its DataAccess.
		CustomerTrial newObject = new CustomerTrial(m_dataAccess, this, true);
		return newObject;
		}

	/**
	 * Builds an array of all the tracked PromotionType objects.
	 * 
 	 * @return An array of PromotionType elements.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public PromotionType[] allPromotionType() {
		DataObject[] objects = getTrackingObjects(PromotionType.class);
		if (objects != null) {
			PromotionType[] managedObjects = new PromotionType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (PromotionType)objects[iObj];
			}
			return managedObjects;
		}
		return new PromotionType[0];
		}

	/**
	 * Create a new instance of a PromotionType.
	 * 
 	 * @return A new instance of PromotionType.
	 */
	@SuppressWarnings("exports")
	public PromotionType newPromotionType() {
		PromotionType newObject = new PromotionType(m_dataAccess, this, true);
		return newObject;
		}
}
