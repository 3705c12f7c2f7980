package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/** A CustomerFeature object is a many-to-many reference between a Customer and a Feature. */
public class CustomerFeature extends DataObject {
	
	public CustomerFeature(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public CustomerFeature(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public CustomerFeature(CustomerFeature primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only a primary object that is neither new nor already modified is marked.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {
			}
		}
	}
	
	//----------------------------------------------------------------------------------------
	//  Data members
	//----------------------------------------------------------------------------------------
	protected String m_uiDisplay = null;

	/** The ID of the primary referenced Customer object. For a default CustomerFeature object,
	 * the ID is set to 0. */
	private int m_customerId = 0;
	private boolean m_customerIdModified;
	
	/** A Customer object referenced by this CustomerFeature through a foreign identifier reference mechanism. */
	private Customer m_customer = null;

	/** The ID of the primary referenced Feature object. For a default CustomerFeature object,
	 * the ID is set to null. */
	private String m_featureId = null;
	private boolean m_featureIdModified;
	
	/** A Feature object referenced by this CustomerFeature through a foreign identifier reference mechanism. */
	private Feature m_feature = null;

	/** The unique identifier of this CustomerFeature object. */
	private int m_id = 0;
	private boolean m_idModified;

	//====================================================================
	//	Modified flag methods
	//====================================================================
	@Override
	protected void markAllModifiedFlags() { 
		m_customerIdModified = true;
		m_featureIdModified = true;
		m_idModified = true;
	}
	
	@Override
	protected void clearModifiedFlags() { 
		m_customerIdModified = false;
		m_featureIdModified = false;
		m_idModified = false;
	}
	
	//====================================================================
	//	ID methods
	//====================================================================

	@Override
	public String getIDString() {
		// This can be a temp ID while no real ID is set.
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws on a null or non-numeric string.
		setID(Integer.valueOf(newID));
	}
	
	//====================================================================
	//	CustomerID property accessor methods
	//====================================================================
  
	/** The ID of the primary referenced Customer object. For a default CustomerFeature object,
	 * the ID is set to 0.
	 *
	 * <p>The value 0 means that no referenced Customer object is set. Some managed relationships
	 * may not allow a null value. */
	public int getCustomerID() {
		// A loaded Customer's current ID takes precedence over the stored field.
		if (m_customer != null) {
			return m_customer.getID();
		}
		return m_customerId;
	} 
	
  	
	/** The ID of the primary referenced Customer object. For a default CustomerFeature object,
	 * the ID is set to 0.
	 *
	 * <p>The value 0 means that no referenced Customer object is set. Some managed relationships
	 * may not allow a null value. */
	public void setCustomerID(int newValue) {
		Customer	newObj = m_dataAccess.findObject(Customer.class, newValue);
		// A negative m_customerId is a temporary ID. When it is replaced by a positive ID for the
		// same loaded Customer, this is an ID swap rather than an edit, so the modified flag is
		// left as it is.
		if ((newValue > 0) && (m_customerId < 0) && (newObj == m_customer)) {
			; // No change to temp ID does not cause a modification
		}
		else {
			m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
		}
		// Detach from the previous Customer's reference list before attaching to the new one, so
		// this object is never listed under two customers.
		if ((m_customer != null) && (m_customer != newObj)) {
			m_customer.removeRefCustomerFeature(this);
		}
		// Flag any old reference to an unloaded Customer object to be removed
		if (newValue != m_customerId) {
			removeUnloadedCustomerRef(m_customerId);
		}
		// If the target is loaded, register with it and clear any pending entry under the new ID.
		// Otherwise, queue this object to be resolved when that Customer loads.
		if (newObj != null) {
			newObj.addRefCustomerFeature(this);
			removeUnloadedCustomerRef(newValue);
		}
		else { // Add an unloaded reference to the Customer object
			addUnloadedCustomerRef(newValue);
		}
		// Assign the fields last. addUnloadedCustomerRef always clears m_customer, so setting it
		// earlier would be lost.
		m_customer = newObj;
		m_customerId = newValue;
	}  	
  	
	/** A Customer object referenced by this CustomerFeature through a foreign identifier reference mechanism. */
	public Customer getCustomer() {
		// <USER> Can put custom code in here to load the Customer object if a reference ID is set and the object has not been loaded.
		if (m_customer != null) {
			return m_customer;
		}
		return null;
	} 
	
  	
	/** A Customer object referenced by this CustomerFeature through a foreign identifier reference mechanism. */
	public void setCustomer(Customer newValue) {
		// A null Customer maps to ID 0, which means no reference.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		// This is the same temp-to-real ID swap rule as in setCustomerID. Here the object identity
		// is compared directly.
		if ((newID > 0) && (m_customerId < 0) && (newValue == m_customer)) {
			; // No change to temp ID does not cause a modification
		}
		else {
			m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
		}
		if ((m_customer != null) && (m_customer != newValue)) {
			m_customer.removeRefCustomerFeature(this);
		}
		// Flag any old reference to an unloaded Customer object to be removed
		if (m_customerId != newID) {
			removeUnloadedCustomerRef(m_customerId);
		}
		m_customerId = newID;
		if (newValue != null) {
			newValue.addRefCustomerFeature(this);
			removeUnloadedCustomerRef(newID);
		}
		else { // Add an unloaded reference to the Customer object
			addUnloadedCustomerRef(newID);
		}
		// This must come after addUnloadedCustomerRef, which nulls m_customer.
		m_customer = newValue;
	}  	

	//====================================================================
	//	Unloaded reference methods for "m_customer" reference
	//====================================================================
	
	  /** Add a reference to an unloaded Customer object. The reference is resolved when the
	   * Customer object with the given ID is loaded.
	   *
	   * @param refCustomerID The ID of the Customer reference. */
	void addUnloadedCustomerRef(int refCustomerID) {
		// m_customer is cleared even when one of the early returns below is taken.
		m_customer = null;
		// ID 0 is never tracked, so it has no pending entry. removeUnloadedCustomerRef ignores it
		// too.
		if (refCustomerID == 0) {
			return; // Can not call addUnloadedCustomerRef for 0 ID.
		}
		if (!isPrimaryObject()) {
			return; // Do not add an unloaded reference for non-primary objects
		}
		// Lock on the class to protect modification to the s_CustomerFeatureUnloadedCustomerRefs structure
		synchronized (CustomerFeature.class) {
			// The map is created lazily and reset to null once empty. A null map means nothing is
			// pending.
			if (m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs == null) {
				m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerFeature>>();
			}
			if (!m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerFeature>());
			}
			m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}
	
	  /** Remove a reference to an unloaded Customer object. A reference can be removed when the reference to
	   * the Customer object changes, or the CustomerFeature object that contains the reference is disposed.
	   *
	   * @param refCustomerID The ID of the Customer reference. */
	  private void removeUnloadedCustomerRef(int refCustomerID) {
		if (refCustomerID == 0) {
			return;
		}
		// This is an unlocked fast path. The null check is repeated inside the lock because
		// another thread may have cleared the map.
		if (m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs == null) {
			return; // There are no objects being tracked
		}
		// Lock on the class to protect modification to the s_CustomerFeatureUnloadedCustomerRefs structure
		synchronized (CustomerFeature.class) {
			if ((m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs != null) && (m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs.containsKey(refCustomerID))) {
				m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs.get(refCustomerID).remove(this);
				// Empty sets and an empty map are discarded, which keeps the null-means-empty
				// rule.
				if (m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
					m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs.remove(refCustomerID);
				}
				if (m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs.isEmpty()) {
					m_dataAccess.s_CustomerFeatureUnloadedCustomerRefs = null;
				}
			}
		}
	}
	
	/** Points the Customer reference field of all CustomerFeature objects waiting for the given
	 * Customer to that object. This method also removes those CustomerFeature
	 * references from the unloaded reference collection.
	 * 
	 * @param loadedCustomer The Customer object that has been loaded.
	 * @return Returns a collection of the CustomerFeature objects whose references were cleared.
	 */
	static Collection<CustomerFeature> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
		int	loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		// Lock on the class to protect modification to the s_CustomerFeatureUnloadedCustomerRefs structure
		synchronized (CustomerFeature.class) {
			// If nothing waits for this ID, a fresh empty set is returned.
			if ((dataAccess.s_CustomerFeatureUnloadedCustomerRefs == null) || (!dataAccess.s_CustomerFeatureUnloadedCustomerRefs.containsKey(loadedCustomerID))) {
				// The collection is empty, so just return an empty collection
				return new LinkedHashSet<CustomerFeature>();
			}
			// The whole set is removed under the lock, so each waiting object is handed out only
			// once.
			Set<CustomerFeature> refCustomerFeatures = dataAccess.s_CustomerFeatureUnloadedCustomerRefs.remove(loadedCustomerID);
			if (dataAccess.s_CustomerFeatureUnloadedCustomerRefs.isEmpty()) {
				dataAccess.s_CustomerFeatureUnloadedCustomerRefs = null;
			}
			// Set the Customer object reference for all the CustomerFeature objects to point to the given reference
			for (CustomerFeature currCustomerFeature: refCustomerFeatures) {
				// The field is assigned directly rather than through setCustomer. No modified flag
				// changes and no addRefCustomerFeature call is made here; the returned collection
				// lets the caller do that.
				currCustomerFeature.m_customer = loadedCustomer;
			}
			return refCustomerFeatures;
		}
	}

	//====================================================================
	//	FeatureID property accessor methods
	//====================================================================
  
	/** The ID of the primary referenced Feature object. For a default CustomerFeature object,
	 * the ID is set to null.
	 *
	 * <p>The value an empty string (or null) means that no referenced Feature object is set. Some managed relationships
	 * may not allow a null value. */
	public String getFeatureID() {
		// A loaded Feature's ID takes precedence over the stored field.
		if (m_feature != null) {
			return m_feature.getID();
		}
		return m_featureId;
	} 
	
  	
	/** The ID of the primary referenced Feature object. For a default CustomerFeature object,
	 * the ID is set to null.
	 *
	 * <p>The value an empty string (or null) means that no referenced Feature object is set. Some managed relationships
	 * may not allow a null value. */
	public void setFeatureID(String newValue) {
		Feature	newObj = m_dataAccess.findObject(Feature.class, newValue);
		// The modified check is skipped only for a non-empty new ID, a null or empty current ID,
		// and an unchanged resolved Feature.
		if ((newValue == null) || (newValue.length() <= 0) || ((m_featureId != null) && (m_featureId.length() != 0)) || (newObj == null) || (newObj != m_feature)) {
			m_featureIdModified = checkModified(m_featureId, newValue, m_featureIdModified);
		}
		// Detach from the previous Feature before attaching to the new one.
		if ((m_feature != null) && (m_feature != newObj)) {
			m_feature.removeRefCustomerFeature(this);
		}
		// Flag any old reference to an unloaded Feature object to be removed
		if (newValue != m_featureId) {
			removeUnloadedFeatureRef(m_featureId);
		}
		// If the Feature is loaded, register with it and drop any pending entry. Otherwise, queue
		// this object under the new ID.
		if (newObj != null) {
			newObj.addRefCustomerFeature(this);
			removeUnloadedFeatureRef(newValue);
		}
		else { // Add an unloaded reference to the Feature object
			addUnloadedFeatureRef(newValue);
		}
		// Assign last, because addUnloadedFeatureRef clears m_feature.
		m_feature = newObj;
		m_featureId = newValue;
	}  	
  	
	/** A Feature object referenced by this CustomerFeature through a foreign identifier reference mechanism. */
	public Feature getFeature() {
		// <USER> Can put custom code in here to load the Feature object if a reference ID is set and the object has not been loaded.
		if (m_feature != null) {
			return m_feature;
		}
		return null;
	} 
	
  	
	/** A Feature object referenced by this CustomerFeature through a foreign identifier reference mechanism. */
	public void setFeature(Feature newValue) {
		// A null Feature maps to a null ID.
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}
		if ((newID == null) || (newID.length() <= 0) || ((m_featureId != null) && (m_featureId.length() != 0)) || (newValue != m_feature)) {
			m_featureIdModified = checkModified(m_featureId, newID, m_featureIdModified);
		}
		if ((m_feature != null) && (m_feature != newValue)) {
			m_feature.removeRefCustomerFeature(this);
		}
		// Flag any old reference to an unloaded Feature object to be removed
		if (m_featureId != newID) {
			removeUnloadedFeatureRef(m_featureId);
		}
		m_featureId = newID;
		if (newValue != null) {
			newValue.addRefCustomerFeature(this);
			removeUnloadedFeatureRef(newID);
		}
		else { // Add an unloaded reference to the Feature object
			addUnloadedFeatureRef(newID);
		}
		// This must come after addUnloadedFeatureRef, which nulls m_feature.
		m_feature = newValue;
	}  	

	//====================================================================
	//	Unloaded reference methods for "m_feature" reference
	//====================================================================
	
	  /** Add a reference to an unloaded Feature object. The reference is resolved when the
	   * Feature object with the given ID is loaded.
	   *
	   * @param refFeatureID The ID of the Feature reference. */
	void addUnloadedFeatureRef(String refFeatureID) {
		// m_feature is cleared even on the early returns.
		m_feature = null;
		// Only null is skipped here. Any non-null ID is queued.
		if (refFeatureID == null) {
			return; // Can not call addUnloadedFeatureRef for null ID.
		}
		if (!isPrimaryObject()) {
			return; // Do not add an unloaded reference for non-primary objects
		}
		// Lock on the class to protect modification to the s_CustomerFeatureUnloadedFeatureRefs structure
		synchronized (CustomerFeature.class) {
			if (m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs == null) {
				m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs = new HashMap<String, Set<CustomerFeature>>();
			}
			if (!m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs.containsKey(refFeatureID)) {
				m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs.put(refFeatureID, new LinkedHashSet<CustomerFeature>());
			}
			m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs.get(refFeatureID).add(this);
		}
	}
	
	  /** Remove a reference to an unloaded Feature object. A reference can be removed when the reference to
	   * the Feature object changes, or the CustomerFeature object that contains the reference is disposed.
	   *
	   * @param refFeatureID The ID of the Feature reference. */
	  private void removeUnloadedFeatureRef(String refFeatureID) {
		if (refFeatureID == null) {
			return;
		}
		// This is an unlocked fast path; the check is repeated under the lock.
		if (m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs == null) {
			return; // There are no objects being tracked
		}
		// Lock on the class to protect modification to the s_CustomerFeatureUnloadedFeatureRefs structure
		synchronized (CustomerFeature.class) {
			if ((m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs != null) && (m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs.containsKey(refFeatureID))) {
				m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs.get(refFeatureID).remove(this);
				if (m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs.get(refFeatureID).isEmpty()) {
					m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs.remove(refFeatureID);
				}
				if (m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs.isEmpty()) {
					m_dataAccess.s_CustomerFeatureUnloadedFeatureRefs = null;
				}
			}
		}
	}
	
	/** Points the Feature reference field of all CustomerFeature objects waiting for the given
	 * Feature to that object. This method also removes those CustomerFeature
	 * references from the unloaded reference collection.
	 * 
	 * @param loadedFeature The Feature object that has been loaded.
	 * @return Returns a collection of the CustomerFeature objects whose references were cleared.
	 */
	static Collection<CustomerFeature> getAndClearUnloadedFeatureRefs(Feature loadedFeature) {
		String	loadedFeatureID = loadedFeature.getID();
		DataAccess dataAccess = loadedFeature.getDataAccess();
		// Lock on the class to protect modification to the s_CustomerFeatureUnloadedFeatureRefs structure
		synchronized (CustomerFeature.class) {
			// If nothing waits for this ID, a fresh empty set is returned.
			if ((dataAccess.s_CustomerFeatureUnloadedFeatureRefs == null) || (!dataAccess.s_CustomerFeatureUnloadedFeatureRefs.containsKey(loadedFeatureID))) {
				// The collection is empty, so just return an empty collection
				return new LinkedHashSet<CustomerFeature>();
			}
			Set<CustomerFeature> refCustomerFeatures = dataAccess.s_CustomerFeatureUnloadedFeatureRefs.remove(loadedFeatureID);
			if (dataAccess.s_CustomerFeatureUnloadedFeatureRefs.isEmpty()) {
				dataAccess.s_CustomerFeatureUnloadedFeatureRefs = null;
			}
			// Set the Feature object reference for all the CustomerFeature objects to point to the given reference
			for (CustomerFeature currCustomerFeature: refCustomerFeatures) {
				// The field is assigned directly. The caller gets the returned collection to
				// finish registration.
				currCustomerFeature.m_feature = loadedFeature;
			}
			return refCustomerFeatures;
		}
	}

	//====================================================================
	//	ID property accessor methods
	//====================================================================

	/** The unique identifier of this CustomerFeature object. */
	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	/** The unique identifier of this CustomerFeature object. */
	public int getID() {
		// While no real ID is set (m_id is 0), the temporary object ID stands in.
		if (m_id == 0) { // A default object will return a temp ID
			return getObjectTempID();
		}
		return m_id;
	}

	/** The unique identifier of this CustomerFeature object. */
	public void setID(int newValue) {
		// The object is untracked under its old ID here and re-tracked at the end, so it stays
		// registered under the current ID.
		if (m_id <= 0 || m_id != newValue) { // No longer track the temp ID if it is no longer used
			unTrackObject();
		}
		// Replacing a temp ID with the first real ID is not an edit, so the modified flag is not
		// set.
		if ((newValue > 0) && (m_objectTempID < 0) && (m_id <= 0)) {
			; // No change to temp ID does not cause a modification
		}
		else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// The latch opens only once a positive ID is assigned.
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		}
		trackObject();
	}
	
	//====================================================================
	//	Alternate UI Display property accessors methods
	//====================================================================

	  /** Set the alternate UI display for this object. */
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
  
	@Override
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return "<unnamed>";
	}

	//====================================================================
	//	Private object reference tracking methods
	//====================================================================

	/** For a primary object, this method will track any unloaded references to the object by
	 * adding/removing references to any unloaded reference objects.
	 *
	 * <p>This method will also update any reference object arrays with the given object.
	 */
	@Override
	public void trackReferences() {
		// Non-primary objects never register references. This keeps them out of the reverse lists
		// and pending maps.
		if (!isPrimaryObject()) {
			return;
		}
		// Repoint the "m_customer" reference
		if (m_customer == null) {
			// findObject may return null if the target is not loaded. In that case the ID is
			// queued as pending below.
			m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		}
		if (m_customer != null) {
			m_customer.addRefCustomerFeature(this);
		} else { // Save the reference ID as an unloaded object reference
			addUnloadedCustomerRef(m_customerId);
		}
		
		// Repoint the "m_feature" reference
		if (m_feature == null) {
			m_feature = m_dataAccess.findObject(Feature.class, m_featureId);
		}
		if (m_feature != null) {
			m_feature.addRefCustomerFeature(this);
		} else { // Save the reference ID as an unloaded object reference
			addUnloadedFeatureRef(m_featureId);
		}
	}
  
	/** For a primary object, removes this object from its referenced Customer and Feature objects
	 * and from the unloaded reference collections. */
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}
		if (m_customer != null) {
			m_customer.removeRefCustomerFeature(this);
			m_customer = null;
		}
		// The pending entry is removed whether or not a loaded object was attached.
		removeUnloadedCustomerRef(m_customerId);
		if (m_feature != null) {
			m_feature.removeRefCustomerFeature(this);
			m_feature = null;
		}
		removeUnloadedFeatureRef(m_featureId);
	}
  
	@Override
	protected void deleteCascade() {
	}
	
	//====================================================================
	//	Equals methods
	//====================================================================

	/** Check if the given ID matches this object. */
	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}

	/** Check if two CustomerFeature objects are equal. Two non-null CustomerFeature objects
	 * are equal if the ID or temp ID of the other object matches this object. */
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) return true; 

		if ( !(thatObject instanceof CustomerFeature) ) return false;
		CustomerFeature aObject = (CustomerFeature)thatObject; 

		// Not equal only if the other object's ID and temp ID both fail to match this object.
		if (((!matchObjectID(aObject.getID()))) && ((!matchObjectID(aObject.getObjectTempID())))) return false; 

		return true; 
	}

	/**
	 * Equality matches either the ID or the temp ID, and both can change over the object's life. A
	 * constant hash keeps equal objects in the same bucket, at the cost of hash sets and maps
	 * scanning linearly.
	 */
	@Override
	public int hashCode() { // We redefined equality here as an ID comparison, so this ensures that the java hashCode is not used
		return 0;
	}
  
	//====================================================================
	//	Update fields methods
	//====================================================================

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// Check references from this object
		if ((objectType.equals(Customer.class)) && (m_customerId == objectTempID)) {
			setCustomerID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// Check if the temp object ID of this object has been changed
		if ((m_objectTempID == objectTempID) && (objectType.equals(getClass()))) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// If there is a before-changed object attached, then need to untrack references
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The before-changed copy gets the same ID update. It is then untracked so it leaves no
		// entries in reverse lists or pending maps.
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	
	//====================================================================
	//	Clone methods
	//====================================================================
	
	/** A CustomerFeature object can be cloned using the cloneDataObject method.
	 *
	 *  @return The cloned object. */
	@Override
	public DataObject cloneDataObject() {
		// The clone is built from the primary object, so a clone of a clone still points at the
		// primary.
		CustomerFeature cloneObj = new CustomerFeature((CustomerFeature)m_primaryObject);
		cloneObj.fromCustomerFeature(this, true);
		return cloneObj;
	}

	/** A CustomerFeature object can be updated from a DataObject object using the fromDataObject method.
	 *
	 * @param importObj The CustomerFeature object used for initializing this object. */
	@Override
	public void fromDataObject(DataObject importObj) {
		// A non-CustomerFeature argument throws ClassCastException.
		fromCustomerFeature((CustomerFeature)importObj, true);
	}

	/** This CustomerFeature object is updated from a CustomerFeature.
	 *
	 * @param importObj The CustomerFeature object used for initializing this object.
	 * @param copyIDs If this is set to <code>true</code>, the ID of the primary object will be set. Otherwise,
	 * only references will be set. */
	  public void fromCustomerFeature(CustomerFeature importObj, boolean copyIDs) {
		// The setters register the references. The flags copied next overwrite whatever the
		// setters computed.
		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;
		setFeatureID(importObj.getFeatureID());
		m_featureIdModified = importObj.m_featureIdModified;
		if (copyIDs) {
			// The temp ID is copied before setID, so setID sees the imported temp ID.
			m_objectTempID = importObj.m_objectTempID;
			// A zero ID is never copied; only a real positive ID is.
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		// Importing from any object other than the primary marks every field modified, overriding
		// the copied flags.
		if (importObj != m_primaryObject) {
			// If importing from a clone, need to mark all the modified flags.
			markAllModifiedFlags();
		}
	}

	//====================================================================
	//	NetObject support methods
	//====================================================================
	  /** A CustomerFeature object can be read from a Network Object the fromNetObject method.
	   *
	   * @param importObj The network object to import. */
	  @Override
	public void fromNetObject(NetObject importObj) {
		// On the first receipt the object counts as new while importing. The flag is reset at the
		// end.
		if ( ! m_hasBeenReceived) {
			m_newObject = true;
		}
		// Only a positive ID is applied. Absent or zero leaves the current ID.
		if ((importObj.getInt("ID") > 0)) {
			// Called setID here to trigger event that causes ID modification.	
			setID(importObj.getInt("ID"));
		}
		// A field missing from the network object leaves the current value untouched.
		if (importObj.contains("CustomerID")) {
			setCustomerID(importObj.getInt("CustomerID"));
		}
		if (importObj.contains("FeatureID")) {
			setFeatureID(importObj.getString("FeatureID"));
		}
		// References are resolved only after all IDs are set.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	  /** A CustomerFeature object can be converted to a Network Object the toNetObject method.
	   * Only updated fields will be exported.
	   *
	   * @param exportObj The network object to export into. */
	  @Override
	public void toNetObject(NetObject exportObj) {		if (m_customerIdModified) {
			// Only fields flagged modified are written. markAllModifiedFlags forces a full export.
			exportObj.putInt("CustomerID", m_customerId);
		}
		if (m_featureIdModified) {
			exportObj.putString("FeatureID", m_featureId);
		}
		if ((m_idModified)) {
			// The temp ID is sent with the ID so the receiver can match the object by either one.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
	}

}   // End of CustomerFeature class definition
