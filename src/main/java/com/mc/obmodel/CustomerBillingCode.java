package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * <p>{@link CustomerBillingCode} represents a billing code belonging to a
 * {@link Customer}.</p>
 */
public class CustomerBillingCode extends DataObject {

	/**
	 * <p>Creates a new empty {@link CustomerBillingCode} object that can be used as a
	 * tracking or primary object.</p>
	 *
	 * @param dataAccess The {@link DataAccess} instance thread for this object.
	 *
	 * @param newClientObject Whether the object's primary purpose is to be created on
	 * the server or the client.
	 */
	public CustomerBillingCode(DataAccess dataAccess, boolean newClientObject) {

		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * <p>Creates a new empty {@link CustomerBillingCode} object within the specified
	 * parent collection.</p>
	 *
	 * @param dataAccess The {@link DataAccess} instance thread for this object.
	 *
	 * @param parentCollection The parent {@link DataCollection} into which this object
	 * should be inserted.
	 *
	 * @param newClientObject Whether the object's primary purpose is to be created on
	 * the server or the client.
	 */
	public CustomerBillingCode(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {

		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * <p>Creates a new primary {@link CustomerBillingCode} object from a previously-fetched
	 * tracking object.</p>
	 *
	 * @param primaryObject The previously-fetched tracking object.
	 */
	public CustomerBillingCode(CustomerBillingCode primaryObject) {

		super(primaryObject);
	}

	/**
	 * <p>Marks the object "modified" when a non-primary key member variable is set.</p>
	 *
	 * @param joinTransaction The {@link DataTransaction} with which to associate this
	 * operation if it is a "modify" operation.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {

		// Only unmodified, existing primary objects are marked.
		if (!this.isModifiedObject() && !this.isNewObject() && this.isPrimaryObject()) {

			super.markModified(joinTransaction);

			if (!this.isReceivedObject()) {

			}
		}
	}

	/**
	 * <p>An opaque string used to uniquely identify this record for the UI and business logic.
	 * Generally speaking, this string is not displayed but used for populating select element
	 * options, so that each record has a unique identifier when selected from a list.</p>
	 */
	protected String m_uiDisplay = null;

	/**
	 * <p>A member variable CreatedAt.</p>
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified;

	/**
	 * <p>A member variable CreatedByMuserWID.</p>
	 */
	private int m_createdByMuserWid = 0;
	private boolean m_createdByMuserWidModified;
	private Muser m_createdByMuser = null;

	/**
	 * <p>A member variable CurrentUsageInSeconds.</p>
	 */
	private int m_currentUsageInSeconds = 0;
	private boolean m_currentUsageInSecondsModified;

	/**
	 * <p>A member variable CustomerWID.</p>
	 */
	private int m_customerWid = 0;
	private boolean m_customerWidModified;
	private Customer m_customer = null;

	/**
	 * <p>A member variable Description.</p>
	 */
	private String m_description = null;
	private boolean m_descriptionModified;

	/**
	 * <p>A member variable ID.</p>
	 */
	private int m_id = 0;
	private boolean m_idModified;

	/**
	 * <p>A member variable Name.</p>
	 */
	private String m_name = null;
	private boolean m_nameModified;

	/**
	 * <p>Marks all persistent business member variables modified for
	 * bookkeeping purposes when this object is cloned for modification.</p>
	 */
	@Override
	protected void markAllModifiedFlags() {

		// Every persistent field must appear both here and in clearModifiedFlags. A field left out
		// would be skipped by toNetObject.
		m_createdAtModified = true;
		m_createdByMuserWidModified = true;
		m_currentUsageInSecondsModified = true;
		m_customerWidModified = true;
		m_descriptionModified = true;
		m_idModified = true;
		m_nameModified = true;
	}

	/**
	 * <p>Clears all persistent business member variables modified for
	 * bookkeeping purposes.</p>
	 */
	@Override
	protected void clearModifiedFlags() {

		m_createdAtModified = false;
		m_createdByMuserWidModified = false;
		m_currentUsageInSecondsModified = false;
		m_customerWidModified = false;
		m_descriptionModified = false;
		m_idModified = false;
		m_nameModified = false;
	}

	/**
	 * <p>Accesses the string representation of the identifier value of this object.</p>
	 *
	 * @return The string identifier value of the object.
	 */
	@Override
	public String getIDString() {

		// This may be the temporary ID while no persistent one is set.
		return String.valueOf(this.getID());
	}

	/**
	 * <p>Sets the string representation of the identifier value of this object.</p>
	 *
	 * @param newID The string identifier value of the object.
	 */
	@Override
	public void setIDString(String newID) {

		// Integer.valueOf throws NumberFormatException for a null or non-numeric string. The boxed
		// result is then unboxed to int.
		this.setID(Integer.valueOf(newID));
	}

	/**
	 * <p>Returns the member variable CreatedAt.</p>
	 *
	 * @return The current value of the member variable CreatedAt.
	 */
	public Date getCreatedAt() {

		if (m_createdAt != null) {

			// A copy is returned, so callers cannot change the stored Date.
			return (Date)m_createdAt.clone();

		} else {

			return null;
		}
	}

	/**
	 * <p>Sets the member variable CreatedAt.  This value defaults to now.</p>
	 */
	public void setCreatedAt() {

		// This is a java.sql.Date built from the current time in milliseconds.
		this.setCreatedAt(new Date(new java.util.Date().getTime()));
	}

	/**
	 * <p>Returns the member variable CreatedAt.</p>
	 *
	 * @return The current value of the member variable CreatedAt.
	 */
	public String getCreatedAtString() {

		return (m_createdAt != null) ? m_createdAt.toString() : null;
	}

	/**
	 * <p>Sets the member variable CreatedAt.</p>
	 *
	 * @param newValue The new value of the CreatedAt member variable.
	 */
	public void setCreatedAt(Date newValue) {

		// checkModified must run before the assignment, since it compares the old value with the
		// new one.
		m_createdAtModified = this.checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;
	}

	/**
	 * <p>Returns the member variable CreatedByMuser reference identifier.</p>
	 *
	 * @return The current value of the member variable CreatedByMuser reference identifier.
	 */
	public int getCreatedByMuserWID() {

		if (m_createdByMuser != null) {

			return m_createdByMuser.getID();

		} else {

			return m_createdByMuserWid;
		}
	}

	/**
	 * <p>Sets the CreatedByMuser member variable reference identifier.</p>
	 *
	 * @param newValue The member variable CreatedByMuser reference identifier.
	 */
	public void setCreatedByMuserWID(int newValue) {

		Muser newObj = m_dataAccess.findObject(Muser.class, newValue);

		if (newValue > 0 && m_createdByMuserWid < 0 && newObj == m_createdByMuser) {

			// Do nothing here.  This is the case of a temporary
			// key identifier that has been updated with the value
			// sent by the server.

		} else {

			m_createdByMuserWidModified = this.checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
		}

		// The previous Muser is detached only when it is a different object. Setting the same
		// Muser again keeps its reverse reference in place.
		if (m_createdByMuser != null && m_createdByMuser != newObj) {

			m_createdByMuser.removeRefCreatedByCustomerBillingCode(this);
		}

		// The pending entry under the old ID is dropped only when the ID actually changes.
		if (newValue != m_createdByMuserWid) {

			this.removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}

		// With the Muser loaded, this code registers with it and clears any pending entry for the
		// new ID. Otherwise it queues under the ID, and getAndClearUnloadedCreatedByMuserRefs
		// links it once that Muser is loaded.
		if (newObj != null) {

			newObj.addRefCreatedByCustomerBillingCode(this);

			this.removeUnloadedCreatedByMuserRef(newValue);

		} else {

			this.addUnloadedCreatedByMuserRef(newValue);
		}

		// This is assigned after the registration calls because addUnloadedCreatedByMuserRef
		// clears m_createdByMuser.
		m_createdByMuser = newObj;
		m_createdByMuserWid = newValue;
	}

	/**
	 * <p>Returns the CreatedByMuser member variable reference object.</p>
	 *
	 * @return The member variable CreatedByMuser reference object.
	 */
	public Muser getCreatedByMuser() {

		if (m_createdByMuser != null) {

			return m_createdByMuser;

		} else {

			return null;
		}
	}

	/**
	 * <p>Sets the member variable CreatedByMuser reference object.</p>
	 *
	 * @param newValue The member variable CreatedByMuser reference object.
	 */
	public void setCreatedByMuser(Muser newValue) {

		// A null Muser maps to ID 0, which the unloaded-reference helpers ignore.
		int newID = (newValue != null) ? newValue.getID() : 0;

		if (newID > 0 && m_createdByMuserWid < 0 && newValue == m_createdByMuser) {

			// Do nothing here.  This is the case of a temporary
			// key identifier that has been updated with the value
			// sent by the server.

		} else {

			m_createdByMuserWidModified = this.checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
		}

		if (m_createdByMuser != null && m_createdByMuser != newValue) {

			m_createdByMuser.removeRefCreatedByCustomerBillingCode(this);
		}

		if (m_createdByMuserWid != newID) {

			this.removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}

		m_createdByMuserWid = newID;

		if (newValue != null) {

			newValue.addRefCreatedByCustomerBillingCode(this);

			this.removeUnloadedCreatedByMuserRef(newID);

		} else {

			this.addUnloadedCreatedByMuserRef(newID);
		}

		// This is assigned last because addUnloadedCreatedByMuserRef clears m_createdByMuser.
		m_createdByMuser = newValue;
	}

	/**
	 * <p>Adds the specified CreatedByMuser reference identifier.</p>
	 *
	 * @param refMuserID The CreatedByMuser reference identifier
	 * that hasn't yet been loaded into memory.
	 */
	void addUnloadedCreatedByMuserRef(int refMuserID) {

		// Clear the resolved reference; the identifier (0 means
		// none) is tracked as unloaded instead.
		m_createdByMuser = null;

		// ID 0 means no reference, so nothing is queued for it.
		if (refMuserID == 0) {

			return;
		}

		// Do not update unloaded references for temporary
		// objects; the non-temporary object with the same
		// primary key will be updated when it is loaded.
		if (!this.isPrimaryObject()) {

			return;
		}

		// The pending map lives on the DataAccess and is shared by every CustomerBillingCode
		// instance. The class object is locked for that reason; locking this would not exclude
		// other instances.
		synchronized (CustomerBillingCode.class) {

			if (m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs == null) {

				m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs = new HashMap<Integer, Set<CustomerBillingCode>>();
			}

			if (!m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {

				// The set is keyed through equals(), which matches on identifiers. Adding the same
				// billing code twice under one Muser ID keeps a single entry, in insertion order.
				m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<CustomerBillingCode>());
			}

			m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
		}
	}

	/**
	 * <p>Removes the specified unloaded CreatedByMuser reference identifier for
	 * the specified reference identifier.</p>
	 *
	 * @param refMuserID The CreatedByMuser reference identifier
	 * that hasn't yet been loaded into memory.
	 */
	private void removeUnloadedCreatedByMuserRef(int refMuserID) {

		if (refMuserID == 0) {

			return;
		}

		// This unsynchronized null check is only a fast exit. The map is checked again inside the
		// lock because another thread may have nulled it in between.
		if (m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs == null) {

			return;
		}

		synchronized (CustomerBillingCode.class) {

			if (m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs != null
			&& m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {

				m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);

				// Empty sets, and then an empty map, are discarded. A null map therefore always
				// means no pending references.
				if (m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty()) {

					m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.remove(refMuserID);
				}

				if (m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.isEmpty()) {

					m_dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs = null;
				}
			}
		}
	}

	/**
	 * <p>Accesses and removes all the unloaded identifiers referencing the specified
	 * loaded reference identifier.</p>
	 *
	 * @param loadedMuser The newly-loaded reference identifier
	 * for which to retrieved unloaded identifiers.
	 *
	 * @return The {@link java.util.Collection} of unloaded identifiers
	 * associated with the specified loaded reference identifier.
	 */
	static Collection<CustomerBillingCode> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {

		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();

		synchronized (CustomerBillingCode.class) {

			if (dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs == null
			|| !dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.containsKey(loadedMuserID)) {

				// An empty set is returned rather than null, so callers can always iterate over
				// the result.
				return new LinkedHashSet<CustomerBillingCode>();
			}

			// The set is removed from the map while the lock is held. The caller then owns it, and
			// each pending reference is resolved only once.
			Set<CustomerBillingCode> refCustomerBillingCodes = dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.remove(loadedMuserID);

			// Whenever a value is removed from the cache
			// hashtable, check to see whether the hashtable
			// is empty, and if so, null out the hashtable.
			if (dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs.isEmpty()) {

				dataAccess.s_CustomerBillingCodeUnloadedCreatedByMuserRefs = null;
			}

			for (CustomerBillingCode currCustomerBillingCode : refCustomerBillingCodes) {

				// The resolved Muser is assigned straight to the field instead of through the
				// setter. No modified flag is changed and no reverse reference is registered here.
				currCustomerBillingCode.m_createdByMuser = loadedMuser;
			}

			return refCustomerBillingCodes;
		}
	}

	/**
	 * <p>Returns the member variable CurrentUsageInSeconds.</p>
	 *
	 * @return The current value of the member variable CurrentUsageInSeconds.
	 */
	public int getCurrentUsageInSeconds() {

		return m_currentUsageInSeconds;
	}

	/**
	 * <p>Sets the member variable CurrentUsageInSeconds.</p>
	 *
	 * @param newValue The new value of the CurrentUsageInSeconds member variable.
	 */
	public void setCurrentUsageInSeconds(int newValue) {

		m_currentUsageInSecondsModified = this.checkModified(m_currentUsageInSeconds, newValue, m_currentUsageInSecondsModified);
		m_currentUsageInSeconds = newValue;
	}

	/**
	 * <p>Returns the member variable Customer reference identifier.</p>
	 *
	 * @return The current value of the member variable Customer reference identifier.
	 */
	public int getCustomerWID() {

		if (m_customer != null) {

			return m_customer.getID();

		} else {

			return m_customerWid;
		}
	}

	/**
	 * <p>Sets the Customer member variable reference identifier.</p>
	 *
	 * @param newValue The member variable Customer reference identifier.
	 */
	public void setCustomerWID(int newValue) {

		// This follows the same rules as setCreatedByMuserWID. Customer reverse references and the
		// pending Customer map are kept in step with the ID.
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);

		if (newValue > 0 && m_customerWid < 0 && newObj == m_customer) {

			// Do nothing here.  This is the case of a temporary
			// key identifier that has been updated with the value
			// sent by the server.

		} else {

			m_customerWidModified = this.checkModified(m_customerWid, newValue, m_customerWidModified);
		}

		if (m_customer != null && m_customer != newObj) {

			m_customer.removeRefCustomerBillingCode(this);
		}

		if (newValue != m_customerWid) {

			this.removeUnloadedCustomerRef(m_customerWid);
		}

		if (newObj != null) {

			newObj.addRefCustomerBillingCode(this);

			this.removeUnloadedCustomerRef(newValue);

		} else {

			this.addUnloadedCustomerRef(newValue);
		}

		m_customer = newObj;
		m_customerWid = newValue;
	}

	/**
	 * <p>Returns the Customer member variable reference object.</p>
	 *
	 * @return The member variable Customer reference object.
	 */
	public Customer getCustomer() {

		if (m_customer != null) {

			return m_customer;

		} else {

			return null;
		}
	}

	/**
	 * <p>Sets the member variable Customer reference object.</p>
	 *
	 * @param newValue The member variable Customer reference object.
	 */
	public void setCustomer(Customer newValue) {

		// A null Customer maps to ID 0, which the unloaded-reference helpers ignore.
		int newID = (newValue != null) ? newValue.getID() : 0;

		if (newID > 0 && m_customerWid < 0 && newValue == m_customer) {

			// Do nothing here.  This is the case of a temporary
			// key identifier that has been updated with the value
			// sent by the server.

		} else {

			m_customerWidModified = this.checkModified(m_customerWid, newID, m_customerWidModified);
		}

		if (m_customer != null && m_customer != newValue) {

			m_customer.removeRefCustomerBillingCode(this);
		}

		if (m_customerWid != newID) {

			this.removeUnloadedCustomerRef(m_customerWid);
		}

		m_customerWid = newID;

		if (newValue != null) {

			newValue.addRefCustomerBillingCode(this);

			this.removeUnloadedCustomerRef(newID);

		} else {

			this.addUnloadedCustomerRef(newID);
		}

		// This is assigned last because addUnloadedCustomerRef clears m_customer.
		m_customer = newValue;
	}

	/**
	 * <p>Adds the specified Customer reference identifier.</p>
	 *
	 * @param refCustomerID The Customer reference identifier
	 * that hasn't yet been loaded into memory.
	 */
	void addUnloadedCustomerRef(int refCustomerID) {

		// Clear the resolved reference; the identifier (0 means
		// none) is tracked as unloaded instead.
		m_customer = null;

		if (refCustomerID == 0) {

			return;
		}

		// Do not update unloaded references for temporary
		// objects; the non-temporary object with the same
		// primary key will be updated when it is loaded.
		if (!this.isPrimaryObject()) {

			return;
		}

		// The class object is locked because the pending Customer map is shared by all instances
		// on the same DataAccess.
		synchronized (CustomerBillingCode.class) {

			if (m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs == null) {

				m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerBillingCode>>();
			}

			if (!m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.containsKey(refCustomerID)) {

				m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerBillingCode>());
			}

			m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

	/**
	 * <p>Removes the specified unloaded Customer reference identifier for
	 * the specified reference identifier.</p>
	 *
	 * @param refCustomerID The Customer reference identifier
	 * that hasn't yet been loaded into memory.
	 */
	private void removeUnloadedCustomerRef(int refCustomerID) {

		if (refCustomerID == 0) {

			return;
		}

		if (m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs == null) {

			return;
		}

		synchronized (CustomerBillingCode.class) {

			// The map is checked again under the lock because another thread may have nulled it
			// after the unsynchronized check.
			if (m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs != null
			&& m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.containsKey(refCustomerID)) {

				m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.get(refCustomerID).remove(this);

				if (m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {

					m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.remove(refCustomerID);
				}

				if (m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.isEmpty()) {

					m_dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs = null;
				}
			}
		}
	}

	/**
	 * <p>Accesses and removes all the unloaded identifiers referencing the specified
	 * loaded reference identifier.</p>
	 *
	 * @param loadedCustomer The newly-loaded reference identifier
	 * for which to retrieved unloaded identifiers.
	 *
	 * @return The {@link java.util.Collection} of unloaded identifiers
	 * associated with the specified loaded reference identifier.
	 */
	static Collection<CustomerBillingCode> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {

		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();

		synchronized (CustomerBillingCode.class) {

			if (dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs == null
			|| !dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.containsKey(loadedCustomerID)) {

				// An empty set is returned rather than null, so callers can always iterate over
				// the result.
				return new LinkedHashSet<CustomerBillingCode>();
			}

			Set<CustomerBillingCode> refCustomerBillingCodes = dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.remove(loadedCustomerID);

			// Whenever a value is removed from the cache
			// hashtable, check to see whether the hashtable
			// is empty, and if so, null out the hashtable.
			if (dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs.isEmpty()) {

				dataAccess.s_CustomerBillingCodeUnloadedCustomerRefs = null;
			}

			for (CustomerBillingCode currCustomerBillingCode : refCustomerBillingCodes) {

				// The field is assigned directly, so no modified flag changes here.
				currCustomerBillingCode.m_customer = loadedCustomer;
			}

			return refCustomerBillingCodes;
		}
	}

	/**
	 * <p>Returns the member variable Description.</p>
	 *
	 * @return The current value of the member variable Description.
	 */
	public String getDescription() {

		return m_description;
	}

	/**
	 * <p>Sets the member variable Description.</p>
	 *
	 * @param newValue The new value of the Description member variable.
	 */
	public void setDescription(String newValue) {

		// The value is truncated before the modified check. A 600-character value is stored as its
		// first 512 characters, and is unmodified if those equal the current value.
		if (newValue != null && newValue.length() > 512) {

			newValue = newValue.substring(0, 512);
		}

		m_descriptionModified = this.checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	/**
	 * <p>Accesses the identifier value of this object.</p>
	 *
	 * @return The identifier value of the object.
	 */
	@Override
	public int getObjectID() {

		return this.getID();
	}

	/**
	 * <p>Sets the identifier value of this object.</p>
	 *
	 * @param id The identifier value of the object.
	 */
	@Override
	public void setObjectID(int id) {

		this.setID(id);
	}

	/**
	 * <p>Returns the member variable ID.</p>
	 *
	 * @return The current value of the member variable ID.
	 */
	public int getID() {

		// An ID of 0 means no persistent ID has been assigned yet, so the temporary ID is returned
		// instead.
		if (m_id == 0) {

			return this.getObjectTempID();

		} else {

			return m_id;
		}
	}

	/**
	 * <p>Sets the member variable ID.</p>
	 *
	 * @param newValue The new value of the ID member variable.
	 */
	public void setID(int newValue) {

		// While no persistent ID is set, the object is untracked under its old key. It is tracked
		// again at the end under the new one.
		if (m_id <= 0 || m_id != newValue) {

			this.unTrackObject();
		}

		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {

			// Do nothing here.  This is the case of a temporary
			// key identifier that has been updated with the value
			// sent by the server.

		} else {

			m_idModified = this.checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		if (m_id > 0) {

			// Only a positive, persistent ID counts the latch down. Temporary or zero IDs leave it
			// untouched.
			m_objectIDLatch.countDown();
		}

		this.trackObject();
	}

	/**
	 * <p>Returns the member variable Name.</p>
	 *
	 * @return The current value of the member variable Name.
	 */
	public String getName() {

		return m_name;
	}

	/**
	 * <p>Sets the member variable Name.</p>
	 *
	 * @param newValue The new value of the Name member variable.
	 */
	public void setName(String newValue) {

		// The value is truncated before the modified check. A 200-character name is stored as its
		// first 128 characters.
		if (newValue != null && newValue.length() > 128) {

			newValue = newValue.substring(0, 128);
		}

		m_nameModified = this.checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * <p>A collection to cache reference implementations from the side of the
	 * "to many" relationship containing the foreign key.</p>
	 */
	private Collection<Muser> m_reverseLastMuserCache = null;

	/**
	 * <p>Returns the LastMusers reverse-reference LastCustomerBillingCode member variable reference objects.</p>
	 *
	 * @return An array containing all the reverse-reference objects.
	 */
	public Muser[] getLastMusers() {

		Set<Muser> returnObjects = new LinkedHashSet<Muser>();

		// The check is repeated under the lock, since the cache can be set to null by
		// removeRefLastMuser.
		if (m_reverseLastMuserCache != null) {

			synchronized (this) {

				if (m_reverseLastMuserCache != null) {

					returnObjects.addAll(m_reverseLastMuserCache);
				}
			}
		}

		return returnObjects.toArray(new Muser[0]);
	}

	/**
	 * <p>Adds the Muser reverse-reference LastCustomerBillingCode member variable reference object.</p>
	 *
	 * @param addObj A LastCustomerBillingCode reverse-reference object containing this instance.
	 */
	public void addRefLastMuser(Muser addObj) {

		if (addObj == null) {

			return;
		}

		// If the object adding this object as a reverse
		// reference is not a primary object, and therefore
		// not in the cache, simply ignore it.
		if (!addObj.isPrimaryObject()) {

			return;
		}

		// Initialize the cache only as needed to conserve
		// memory at the expense of an extra "if" statement
		// when adding tracking elements.
		if (m_reverseLastMuserCache == null) {

			// The check is repeated under the lock, so two threads cannot each create a cache.
			synchronized (this) {

				if (m_reverseLastMuserCache == null) {

					m_reverseLastMuserCache = new LinkedHashSet<Muser>();
				}
			}

		}

		// The add is locked separately because the cache may be set to null between the lazy
		// creation and this line.
		synchronized (this) {

			if (m_reverseLastMuserCache == null) {

				m_reverseLastMuserCache = new LinkedHashSet<Muser>();
			}
			m_reverseLastMuserCache.add(addObj);
		}
	}

	/**
	 * <p>Removes the Muser reverse-reference LastCustomerBillingCode member variable reference object.</p>
	 *
	 * @param removeObj The LastCustomerBillingCode reverse-reference object to remove.
	 */
	void removeRefLastMuser(Muser removeObj) {

		if (removeObj == null) {

			return;
		}

		if (m_reverseLastMuserCache != null) {

			synchronized (this) {

				if (m_reverseLastMuserCache != null) {

					m_reverseLastMuserCache.remove(removeObj);

					// An empty cache is discarded, so null means no reverse references.
					if (m_reverseLastMuserCache.isEmpty()) {

						m_reverseLastMuserCache = null;
					}
				}
			}
		}
	}

	/**
	 * <p>Sets a string representation of this object for user interface purposes,
	 * if desired.</p>
	 * @param uiDisplay The user interface string.
	 */
	@Override
	public void setUIDisplay(String uiDisplay) {

		m_uiDisplay = uiDisplay;
	}

	/**
	 * <p>Initializes this object from a string representation, which is
	 * used as its name.</p>
	 */
	@Override
	public void fromString(String name) {

		this.setName(name);
	}

	/**
	 * <p>Accesses a string representation of this object for population in
	 * input elements, option menu selections, etc.</p>
	 * @return The string representation of this object.
	 */
	@Override
	public String toString() {

		// m_uiDisplay takes precedence over the name. If neither is set, the result is null.
		if (m_uiDisplay != null) {

			return m_uiDisplay;

		} else {

			return m_name;
		}
	}

	/**
	 * <p>Ensures that all reference tracking collections are
	 * initialized for this object based on the corresponding
	 * tracking collections already in existence in referenced
	 * objects, and that unloaded object references are updated
	 * on a newly-loaded object.</p>
	 */
	@Override
	public void trackReferences() {

		// Do not track references for temporary objects;
		// the non-temporary object with the same
		// primary key will be updated when it is loaded.
		if (!this.isPrimaryObject()) {

			return;
		}

		// Ensure that we reverse-register ourselves
		// with our LastMuser cache if we are
		// a primary object.
		for (Muser refLastMuser : Muser.getAndClearUnloadedLastCustomerBillingCodeRefs(this)) {

			this.addRefLastMuser(refLastMuser);
		}

		if (m_createdByMuser == null) {

			// The Muser is resolved by ID. If it is not in memory, the ID is queued as unloaded
			// below.
			m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
		}

		if (m_createdByMuser != null) {

			m_createdByMuser.addRefCreatedByCustomerBillingCode(this);

		} else {

			this.addUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}

		if (m_customer == null) {

			// The Customer is resolved by ID. If it is not in memory, the ID is queued as unloaded
			// below.
			m_customer = m_dataAccess.findObject(Customer.class, m_customerWid);
		}

		if (m_customer != null) {

			m_customer.addRefCustomerBillingCode(this);

		} else {

			this.addUnloadedCustomerRef(m_customerWid);
		}
	}

	/**
	 * <p>Ensures that all reference tracking collections are
	 * uninitialized for this object, so that other referenced
	 * objects no longer reference this object in their
	 * tracking collections.</p>
	 *
	 * @param unloadingObject Whether this object is being "unloaded"
	 * (as opposed to "deleted").
	 */
	@Override
	public void untrackReferences(boolean unloadingObject) {

		// Do not track references for temporary objects;
		// the non-temporary object with the same
		// primary key will be updated when it is loaded.
		if (!this.isPrimaryObject()) {

			return;
		}

		// If we are removing our reference mapping
		// as a result of an unloading operation,
		// we want to ensure that we correctly
		// register any parent objects that previously
		// had a now-unloaded reference with our LastMuser cache.
		Collection<Muser> reverseLastMuserCache = new LinkedHashSet<Muser>();

		// The cache is swapped out under the lock, so the loop below runs on a detached set.
		synchronized (this) {

			if (m_reverseLastMuserCache != null) {

				reverseLastMuserCache = m_reverseLastMuserCache;
				m_reverseLastMuserCache = null;
			}
		}

		// Only when unloading are the Musers told to keep this ID as pending, so they can link
		// again when it reloads. On delete they are simply dropped.
		if (unloadingObject) {

			for (Muser reverseLastMuser : reverseLastMuserCache) {

				reverseLastMuser.addUnloadedLastCustomerBillingCodeRef(this.getID());
			}
		}

		if (m_createdByMuser != null) {

			m_createdByMuser.removeRefCreatedByCustomerBillingCode(this);
			m_createdByMuser = null;
		}

		// Any pending entry under the Muser ID is removed as well, whether or not the Muser was
		// loaded.
		this.removeUnloadedCreatedByMuserRef(m_createdByMuserWid);

		if (m_customer != null) {

			m_customer.removeRefCustomerBillingCode(this);
			m_customer = null;
		}

		this.removeUnloadedCustomerRef(m_customerWid);
	}

	/**
	 * <p>Deletes objects that can't exist in the absence of this
	 * object.  No such objects exist for this class.</p>
	 */
	@Override
	protected void deleteCascade() {

	}

	/**
	 * <p>Compares this object with the specified unique identifier value
	 * for equality.</p>
	 *
	 * @param uniqueID The unique identifier value on which to match.
	 *
	 * @return <code>true</code> if this object equals the specified
	 * unique identifier value on which to match, otherwise
	 * <code>false</code>.
	 */
	@Override
	public boolean equals(int uniqueID) {

		if (this.matchObjectID(uniqueID)) {

			return true;

		} else {

			return false;
		}
	}

	/**
	 * <p>Compares this object with the specified object for equality.</p>
	 *
	 * @param thatObject The object instance to match.
	 *
	 * @return <code>true</code> if this object equals the specified object,
	 * otherwise <code>false</code>.
	 */
	@Override
	public boolean equals(Object thatObject) {

		if (this == thatObject) {

			return true;
		}

		if (!(thatObject instanceof CustomerBillingCode)) {

			return false;
		}

		CustomerBillingCode aObject = (CustomerBillingCode)thatObject;

		// An object matches on either its persistent or its temporary ID. So an instance that has
		// not yet received its server ID equals the copy that has. The constant hashCode keeps
		// hashed collections consistent with this.
		if (!this.matchObjectID(aObject.getID())
		&& !this.matchObjectID(aObject.getObjectTempID())) {

			return false;
		}

		return true;
	}

	/**
	 * <p>Generates a hash code for this object.  A constant is returned,
	 * since equality depends on identifiers that may change.</p>
	 *
	 * @return The hash code for this object.
	 */
	@Override
	public int hashCode() {

		return 0;
	}

	/**
	 * <p>Updates the identifier value of the specified object instance
	 * when the temporary identifier is updated to the permanent
	 * persistent identifier on this or any other instance referencing
	 * it in the cache.</p>
	 *
	 * @param objectType The type of <code>DataObject</code> whose
	 * identifier has changed.
	 *
	 * @param objectTempID The previous temporary identifier.
	 *
	 * @param objectNewID The new persistent identifier.
	 *
	 * @return <code>true</code> if the the object was modified;
	 * <code>false</code> otherwise.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

		boolean updatedObjectID = false;

		if (objectType.equals(Muser.class)) {

			if (m_createdByMuserWid == objectTempID) {

				// Integer.valueOf throws NumberFormatException if objectNewID is not numeric.
				this.setCreatedByMuserWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		if (objectType.equals(Customer.class)) {

			if (m_customerWid == objectTempID) {

				this.setCustomerWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// The object's own ID is replaced only when the temporary ID matches and the type is
		// exactly this class. A subclass instance with the same temporary ID is left alone.
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {

			this.setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Update the pre-change clone as well, then remove
		// the reference tracking the update registered for it.
		DataObject beforeChangedClone = m_beforeChangedClone;

		if (beforeChangedClone != null) {

			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * <p>Provides a clone of this object in the
	 * <code>DataObject</code> class.</p>
	 *
	 * @return A clone of this object.
	 */
	@Override
	public DataObject cloneDataObject() {

		// The clone is built on the same primary object, then all fields and IDs are copied into
		// it.
		CustomerBillingCode cloneObj = new CustomerBillingCode((CustomerBillingCode)m_primaryObject);
		cloneObj.fromCustomerBillingCode(this, true);

		return cloneObj;
	}

	/**
	 * <p>Provides a method for copying a <code>DataObject</code>
	 * instance into an object of this class in the
	 * <code>DataObject</code> class.</p>
	 *
	 * @param importObj The object to import into this
	 * one.
	 */
	@Override
	public void fromDataObject(DataObject importObj) {

		this.fromCustomerBillingCode((CustomerBillingCode)importObj, true);
	}

	/**
	 * <p>Copies another {@link CustomerBillingCode} object into this one.</p>
	 *
	 * @param importObj The object to import into this one.
	 *
	 * @param copyIDs Whether to copy the identifier values into this object.
	 */
	public void fromCustomerBillingCode(CustomerBillingCode importObj, boolean copyIDs) {

		if (importObj.getCreatedAt() != null) {

			this.setCreatedAt((Date)importObj.getCreatedAt().clone());

		} else {

			this.setCreatedAt((Date)null);
		}

		// The flag is copied after the setter, because the setter's checkModified may have set it
		// differently.
		m_createdAtModified = importObj.m_createdAtModified;

		this.setCreatedByMuserWID(importObj.getCreatedByMuserWID());
		m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;

		this.setCurrentUsageInSeconds(importObj.getCurrentUsageInSeconds());
		m_currentUsageInSecondsModified = importObj.m_currentUsageInSecondsModified;

		this.setCustomerWID(importObj.getCustomerWID());
		m_customerWidModified = importObj.m_customerWidModified;

		this.setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;

		if (copyIDs) {

			m_objectTempID = importObj.m_objectTempID;

			// Only a positive ID is copied, so the persistent ID is never overwritten with 0 or a
			// temporary value. The temporary ID itself is copied directly above.
			if (importObj.getID() > 0) {

				this.setID(importObj.getID());
			}

			m_idModified = importObj.m_idModified;
		}

		this.setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;

		// Importing from anything other than this object's own primary marks every field modified.
		// This overrides the flags copied above, so the whole object is exported.
		if (importObj != m_primaryObject) {

			this.markAllModifiedFlags();
		}
	}

	/**
	 * <p>Provides a method for copying a {@link com.mc.net.NetObject} instance into
	 * an object of this class.</p>
	 *
	 * @param importObj The {@link com.mc.net.NetObject} instance to import into this
	 * object.
	 */
	@Override
	public void fromNetObject(NetObject importObj) {

		// The object counts as new until its first import completes. Both flags are set again at
		// the end.
		if (!m_hasBeenReceived) {

			m_newObject = true;
		}

		// Only a positive ID from the message replaces the current one.
		if (importObj.getInt("ID") > 0) {

			this.setID(importObj.getInt("ID"));
		}

		// Only fields present in the message are applied. Absent keys leave the current values
		// unchanged.
		if (importObj.contains("CreatedAt")) {

			// A value of 0 stands for no date, matching what toNetObject sends for null.
			if (importObj.getLong("CreatedAt") != 0L) {

				this.setCreatedAt(new Date(importObj.getLong("CreatedAt")));

			} else {

				this.setCreatedAt((Date)null);
			}
		}

		if (importObj.contains("CreatedByMuserWID")) {

			this.setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
		}

		if (importObj.contains("CurrentUsageInSeconds")) {

			this.setCurrentUsageInSeconds(importObj.getInt("CurrentUsageInSeconds"));
		}

		if (importObj.contains("CustomerWID")) {

			this.setCustomerWID(importObj.getInt("CustomerWID"));
		}

		if (importObj.contains("Description")) {

			this.setDescription(importObj.getString("Description"));
		}

		if (importObj.contains("Name")) {

			this.setName(importObj.getString("Name"));
		}

		// References are resolved only after every WID field has been applied.
		this.trackReferences();

		// Reset the new object flag and mark the
		// object as received.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * <p>Provides a method for copying an object of this class
	 * into a {@link com.mc.net.NetObject} instance.</p>
	 *
	 * @param exportObj The {@link com.mc.net.NetObject} instance into which this
	 * object should be copied.
	 */
	@Override
	public void toNetObject(NetObject exportObj) {

		// Only modified fields are exported. Unchanged values are left out of the message.
		if (m_createdAtModified) {

			if (m_createdAt != null) {

				exportObj.putLong("CreatedAt", m_createdAt.getTime());

			} else {

				// A null date is sent as 0L, which fromNetObject reads back as null.
				exportObj.putLong("CreatedAt", 0L);
			}
		}

		if (m_createdByMuserWidModified) {

			exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);
		}

		if (m_currentUsageInSecondsModified) {

			exportObj.putInt("CurrentUsageInSeconds", m_currentUsageInSeconds);
		}

		if (m_customerWidModified) {

			exportObj.putInt("CustomerWID", m_customerWid);
		}

		if (m_descriptionModified) {

			exportObj.putString("Description", m_description);
		}

		if (m_idModified) {

			// The temporary ID is always sent along with
			// the ID so that both can be mapped to each other.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

		if (m_nameModified) {

			exportObj.putString("Name", m_name);
		}
	}
}
