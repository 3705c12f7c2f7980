package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data collection for a test cycle, tracking its foreign key references and
 * its child TestResult, TestcycleDevice, TestcycleDeviceTestcase,
 * TestcycleDeviceProofcenterStatus and
 * CertificationApplicationBinaryExecutionHistory objects.
 */

public class Testcycle extends DataCollection {

	/**
	 * @param dataAccess
	 * @param newClientObject
	 */
	public Testcycle(DataAccess dataAccess, boolean newClientObject) {
		// Keys are integers. An ID of 0 means no real key yet, and getID then reports the
		// temporary ID.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * @param dataAccess
	 * @param parentCollection
	 * @param newClientObject
	 */
	public Testcycle(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Creates a Testcycle clone of the given primary object.
	 *
	 * @param primaryObject
	 */
	public Testcycle(Testcycle primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only an existing, primary object that is not yet flagged is marked. New objects and
		// copies are never marked here.
		if (!isModifiedObject()) {
			if (!isNewObject()) {
				if (isPrimaryObject()) {
					super.markModified(joinTransaction);
					if (!isReceivedObject()) {
					}
				} // else if not primary object, do not update it
			} // else if new object, do not update it
		} // else if already marked modified, do not mark it again
	}

	/**
	 * Display text used by toString in place of the name, if set.
	 */
	protected String m_uiDisplay = null;

	// Certification Application Members

	/**
	 * The CertificationApplicationID for the CertificationApplication
	 * object associated with this object.
	 */
	private int m_certificationApplicationId = 0;

	/**
	 * Tracks whether CertificationApplicationID has been modified.
	 */
	private boolean m_certificationApplicationIdModified;

	/**
	 * The CertificationApplication object associated with this object.
	 */
	private CertificationApplication m_certificationApplication = null;

	// The Testcycle object's CreatedAt data member

	/**
	 * The actual CreatedAt value for this object.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());

	/**
	 * Tracks whether CreatedAt has been modified.
	 */
	private boolean m_createdAtModified;

	// Customer Members

	/**
	 * The CreatedByCustomerID for the Customer object associated with
	 * this object.
	 */
	private int m_createdByCustomerId = 0;

	/**
	 * Tracks whether CreatedByCustomerID has been modified.
	 */
	private boolean m_createdByCustomerIdModified;

	/**
	 * The Customer object associated with this object.
	 */
	private Customer m_createdByCustomer = null;

	// The Testcycle object's Description data member

	/**
	 * The actual Description value for this object.
	 */
	private String m_description = null;

	/**
	 * Tracks whether Description has been modified.
	 */
	private boolean m_descriptionModified;

	// The Testcycle object's ID data member

	/**
	 * The actual ID value for this object. primary key ID fields should
	 * have a 0 initial value.
	 */
	private int m_id = 0;

	/**
	 * Tracks whether ID has been modified.
	 */
	private boolean m_idModified;

	// The Testcycle object's IsArchived data member

	/**
	 * The actual IsArchived value for this object.
	 */
	private boolean m_isArchived = false;

	/**
	 * Tracks whether IsArchived has been modified.
	 */
	private boolean m_isArchivedModified;

	// The Testcycle object's Name data member

	/**
	 * The actual Name value for this object.
	 */
	private String m_name = null;

	/**
	 * Tracks whether Name has been modified.
	 */
	private boolean m_nameModified;

	// The Testcycle object's Path data member

	/**
	 * The actual Path value for this object.
	 */
	private String m_path = null;

	/**
	 * Tracks whether Path has been modified.
	 */
	private boolean m_pathModified;

	// Project Members

	/**
	 * The ProjectID for the Project object associated with this object.
	 */
	private int m_projectId = 0;

	/**
	 * Tracks whether ProjectID has been modified.
	 */
	private boolean m_projectIdModified;

	/**
	 * The Project object associated with this object.
	 */
	private Project m_project = null;

	// The Testcycle object's Status data member

	/**
	 * The actual Status value for this object.
	 */
	private String m_status = null;

	/**
	 * Tracks whether Status has been modified.
	 */
	private boolean m_statusModified;

	@Override
	protected void markAllModifiedFlags() {
		// Every field flag must appear here, in clearModifiedFlags and in toNetObject. A field
		// missing from any of them is exported wrongly or not at all.
		m_certificationApplicationIdModified = true;
		m_createdAtModified = true;
		m_createdByCustomerIdModified = true;
		m_descriptionModified = true;
		m_idModified = true;
		m_isArchivedModified = true;
		m_nameModified = true;
		m_pathModified = true;
		m_projectIdModified = true;
		m_statusModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_certificationApplicationIdModified = false;
		m_createdAtModified = false;
		m_createdByCustomerIdModified = false;
		m_descriptionModified = false;
		m_idModified = false;
		m_isArchivedModified = false;
		m_nameModified = false;
		m_pathModified = false;
		m_projectIdModified = false;
		m_statusModified = false;
	}

	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		setID(Integer.valueOf(newID));
	}

	/**
	 * Gets the CertificationApplicationID value for the CertificationApplicationID
	 * for the CertificationApplication object associated with this object.
	 *
	 * @param no parameters
	 * @return int containing the CertificationApplicationID value which is
	 *         the primary key value for the object associated with this
	 *         object.
	 */

	public int getCertificationApplicationID() {
		// The loaded parent is read first because its ID may already have changed from temporary
		// to real while the stored key still holds the temporary value. The stored key is used
		// only when no parent object is held.
		if (m_certificationApplication != null) { // make sure the cached object version is synced
			return m_certificationApplication.getID();
		}
		// otherwise return the cached foreign key
		return m_certificationApplicationId;
	}

	/**
	 * Sets the CertificationApplicationID value for the CertificationApplicationID
	 * for the CertificationApplication object associated with this object.
	 *
	 * @param newValue
	 *            containing the CertificationApplicationID to set for the
	 *            CertificationApplication object associated with this
	 *            object.
	 */

	public void setCertificationApplicationID(int newValue) {
		// The steps run in a fixed order: set the flag, detach from the old loaded parent, drop
		// the old key from the unloaded map, then attach to the new parent or register the new key
		// as unloaded. The fields are assigned last, so the old-parent checks still see the old
		// values.
		CertificationApplication newObj = m_dataAccess.findObject(CertificationApplication.class, newValue);
		// A negative key replaced by a positive key that resolves to the same held object is the
		// parent being renumbered, not a change of parent. In that case the modified flag is left
		// alone.
		if (newValue > 0 && m_certificationApplicationId < 0 && newObj == m_certificationApplication) {
			// if was negative ID and new ID positive and same object pointer
		} else {
			m_certificationApplicationIdModified = checkModified(m_certificationApplicationId, newValue,
					m_certificationApplicationIdModified);
		}
		// Only a different parent is detached; setting the same loaded parent again keeps its
		// reverse reference.
		if (m_certificationApplication != null && m_certificationApplication != newObj) {
			m_certificationApplication.removeRefTestcycle(this);
		}
		if (newValue != m_certificationApplicationId) {
			removeUnloadedCertificationApplicationRef(m_certificationApplicationId);
		}
		if (newObj != null) {
			newObj.addRefTestcycle(this);
			// The new key is also removed from the unloaded map, so this object is tracked in one
			// place only: the parent's reverse cache when the parent is loaded, the unloaded map
			// otherwise.
			removeUnloadedCertificationApplicationRef(newValue);
		} else {
			// For key 0 this only clears the held parent, because a key of 0 is never registered.
			addUnloadedCertificationApplicationRef(newValue);
		}
		m_certificationApplication = newObj;
		m_certificationApplicationId = newValue;
	}

	/**
	 * Gets the CertificationApplication object associated with this object.
	 *
	 * @param no parameters
	 * @return CertificationApplication containing the
	 *         CertificationApplication object associated with this object,
	 *         or null if no CertificationApplication object is associated
	 *         with this object.
	 */

	public CertificationApplication getCertificationApplication() {
		if (m_certificationApplication != null) {
			return m_certificationApplication;
		}
		return null;
	}

	/**
	 * Sets the CertificationApplication object associated with this object.
	 *
	 * @param newValue
	 *            containing the CertificationApplication object to associate
	 *            with this object.
	 */

	public void setCertificationApplication(CertificationApplication newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0; // if null passed in, set foreign key id 0
		}
		// This follows the same temporary-to-real rule as setCertificationApplicationID, except
		// that the object passed must be the very one already held.
		if (newID > 0 && m_certificationApplicationId < 0 && newValue == m_certificationApplication) {
			// if was negative ID and new ID positive and same object pointer
		} else {
			m_certificationApplicationIdModified = checkModified(m_certificationApplicationId, newID,
					m_certificationApplicationIdModified);
		}
		if (m_certificationApplication != null && m_certificationApplication != newValue) {
			m_certificationApplication.removeRefTestcycle(this);
		}
		if (m_certificationApplicationId != newID) {
			removeUnloadedCertificationApplicationRef(m_certificationApplicationId);
		}
		// The key is stored before attaching. addUnloadedCertificationApplicationRef nulls the
		// held parent, and the last line of this method sets it again.
		m_certificationApplicationId = newID;
		if (newValue != null) {
			newValue.addRefTestcycle(this);
			removeUnloadedCertificationApplicationRef(newID);
		} else {
			addUnloadedCertificationApplicationRef(newID);
		}
		m_certificationApplication = newValue;
	}

	/**
	 * Adds a reference to the collection of unloaded objects from the
	 * CertificationApplication table associated with the FK of this object.
	 *
	 * @param refCertificationApplicationID
	 *            containing the CertificationApplicationID that matches this
	 *            object's FK ID.
	 */
	void addUnloadedCertificationApplicationRef(int refCertificationApplicationID) {
		m_certificationApplication = null; // Before adding to unloaded reference collection, the loaded object must
		// be nulled
		if (refCertificationApplicationID == 0) {
			return; // Since null FK - the object reference is not necessary
		}
		if (!isPrimaryObject()) { // not primary object, do not update the reference tracking cache
			return;
		}
		// The map lives on the DataAccess and is keyed by parent ID. It is shared by every
		// Testcycle of that DataAccess, so every read and write locks on Testcycle.class. Each
		// key's LinkedHashSet keeps registration order and ignores a repeated add of the same
		// Testcycle.
		synchronized (Testcycle.class) {
			if (m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs == null) {
				m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs = new HashMap<Integer, Set<Testcycle>>();
			}
			if (!m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs
					.containsKey(refCertificationApplicationID)) {
				m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs.put(refCertificationApplicationID,
						new LinkedHashSet<>());
			}
			m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs.get(refCertificationApplicationID).add(this);
		}
	}

	/**
	 * Removes a reference to the collection of unloaded objects from the
	 * CertificationApplication table associated with the FK of this object.
	 *
	 * @param refCertificationApplicationID
	 *            containing the CertificationApplicationID that matches this
	 *            object's FK ID.
	 */
	private void removeUnloadedCertificationApplicationRef(int refCertificationApplicationID) {
		if (refCertificationApplicationID == 0) {
			return; // Since null FK - the object reference is not necessary
		}
		// This null check outside the lock is only a fast exit. The map is checked again under the
		// lock because another thread may clear it in between.
		if (m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs == null) {
			return;
		}
		synchronized (Testcycle.class) {
			if (m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs != null) {
				if (m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs
						.containsKey(refCertificationApplicationID)) {
					m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs.get(refCertificationApplicationID)
							.remove(this);
					// Empty sets and an empty map are discarded, so null stays the only "nothing
					// registered" state, which is what the getAndClear methods test first.
					if (m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs.get(refCertificationApplicationID)
							.isEmpty()) {
						m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs
								.remove(refCertificationApplicationID);
					}
					if (m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs.isEmpty()) {
						m_dataAccess.s_TestcycleUnloadedCertificationApplicationRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Checks the collection of unloaded objects from the
	 * CertificationApplication table and returns any matching object
	 * references.
	 *
	 * @param loadedCertificationApplication
	 *            containing a loaded CertificationApplication object whose
	 *            FK reference will be checked.
	 * @return the collection of references matching the specified loaded
	 *         object.
	 */
	static Collection<Testcycle> getAndClearUnloadedCertificationApplicationRefs(
			CertificationApplication loadedCertificationApplication) {
		int loadedCertificationApplicationID = loadedCertificationApplication.getID();
		DataAccess dataAccess = loadedCertificationApplication.getDataAccess();
		synchronized (Testcycle.class) {
			// A new empty set is returned, so callers can iterate without a null check.
			if (dataAccess.s_TestcycleUnloadedCertificationApplicationRefs == null) {
				// no objects to assign for this CertificationApplication
				return new LinkedHashSet<>();
			}
			if (!dataAccess.s_TestcycleUnloadedCertificationApplicationRefs
					.containsKey(loadedCertificationApplicationID)) {
				// no objects to assign for this CertificationApplication
				return new LinkedHashSet<>();
			}
			// The whole set for this parent leaves the map, so each waiting Testcycle is handed
			// over exactly once and the caller owns the returned set.
			Set<Testcycle> refTestcycles = dataAccess.s_TestcycleUnloadedCertificationApplicationRefs
					.remove(loadedCertificationApplicationID);
			if (dataAccess.s_TestcycleUnloadedCertificationApplicationRefs.isEmpty()) {
				dataAccess.s_TestcycleUnloadedCertificationApplicationRefs = null;
			}
			for (Testcycle currTestcycle : refTestcycles) {
				// The field is assigned directly rather than through the setter. The stored key
				// and the modified flag stay unchanged; only the loaded parent is filled in.
				currTestcycle.m_certificationApplication = loadedCertificationApplication;
			}
			return refTestcycles;
		}
	}

	/**
	 * Gets the CreatedAt value for this object.
	 *
	 * @param no parameters
	 * @return Date containing a copy of the CreatedAt value for this object.
	 */

	public Date getCreatedAt() {
		// A copy is returned because java.sql.Date is mutable. Changing the copy alters neither
		// this object nor its modified flag.
		if (m_createdAt != null) {
			return (Date) m_createdAt.clone();
		}
		return null;
	}

	/**
	 * Sets the CreatedAt value for this object to the current time.
	 */

	public void setCreatedAt() {
		// The full millisecond time is stored, even though java.sql.Date prints only the date
		// part.
		setCreatedAt(new Date(new java.util.Date().getTime()));
	}

	/**
	 * Gets the CreatedAt value for this object.
	 *
	 * @return String containing the CreatedAt value for this object.
	 */

	public String getCreatedAtString() {
		// The text shows only the date, for example 2-digit month and day without a time.
		if (m_createdAt == null) {
			return null;
		}
		return m_createdAt.toString();
	}

	/**
	 * Sets the CreatedAt value for this object.
	 *
	 * @param newValue
	 *            containing the CreatedAt value to set for this object.
	 */

	public void setCreatedAt(Date newValue) {
		// The given Date is stored itself, not copied, so the caller's later changes show through.
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;
	}

	/**
	 * Gets the CreatedByCustomerID value for the CreatedByCustomerID for the
	 * Customer object associated with this object.
	 *
	 * @param no parameters
	 * @return int containing the CreatedByCustomerID value which is the
	 *         primary key value for the object associated with this object.
	 */

	public int getCreatedByCustomerID() {
		// Same rule as getCertificationApplicationID: a loaded Customer's current ID wins over the
		// stored key.
		if (m_createdByCustomer != null) { // make sure the cached object version is synced
			return m_createdByCustomer.getID();
		}
		// otherwise return the cached foreign key
		return m_createdByCustomerId;
	}

	/**
	 * Sets the CreatedByCustomerID value for the CreatedByCustomerID for the
	 * Customer object associated with this object.
	 *
	 * @param newValue
	 *            containing the CreatedByCustomerID to set for the Customer
	 *            object associated with this object.
	 */

	public void setCreatedByCustomerID(int newValue) {
		// This follows the same order and rules as setCertificationApplicationID.
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		if (newValue > 0 && m_createdByCustomerId < 0 && newObj == m_createdByCustomer) {
			// if was negative ID and new ID positive and same object pointer
		} else {
			m_createdByCustomerIdModified = checkModified(m_createdByCustomerId, newValue,
					m_createdByCustomerIdModified);
		}
		if (m_createdByCustomer != null && m_createdByCustomer != newObj) {
			m_createdByCustomer.removeRefCreatedByTestcycle(this);
		}
		if (newValue != m_createdByCustomerId) {
			removeUnloadedCreatedByCustomerRef(m_createdByCustomerId);
		}
		if (newObj != null) {
			newObj.addRefCreatedByTestcycle(this);
			removeUnloadedCreatedByCustomerRef(newValue);
		} else {
			addUnloadedCreatedByCustomerRef(newValue);
		}
		m_createdByCustomer = newObj;
		m_createdByCustomerId = newValue;
	}

	/**
	 * Gets the Customer object associated with this object.
	 *
	 * @param no parameters
	 * @return Customer containing the Customer object associated with this
	 *         object, or null if no Customer object is associated with this
	 *         object.
	 */

	public Customer getCreatedByCustomer() {
		if (m_createdByCustomer != null) {
			return m_createdByCustomer;
		}
		return null;
	}

	/**
	 * Sets the Customer object associated with this object.
	 *
	 * @param newValue
	 *            containing the Customer object to associate with this
	 *            object.
	 */

	public void setCreatedByCustomer(Customer newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0; // if null passed in, set foreign key id 0
		}
		// Same temporary-to-real rule and step order as setCertificationApplication.
		if (newID > 0 && m_createdByCustomerId < 0 && newValue == m_createdByCustomer) {
			// if was negative ID and new ID positive and same object pointer
		} else {
			m_createdByCustomerIdModified = checkModified(m_createdByCustomerId, newID, m_createdByCustomerIdModified);
		}
		if (m_createdByCustomer != null && m_createdByCustomer != newValue) {
			m_createdByCustomer.removeRefCreatedByTestcycle(this);
		}
		if (m_createdByCustomerId != newID) {
			removeUnloadedCreatedByCustomerRef(m_createdByCustomerId);
		}
		m_createdByCustomerId = newID;
		if (newValue != null) {
			newValue.addRefCreatedByTestcycle(this);
			removeUnloadedCreatedByCustomerRef(newID);
		} else {
			addUnloadedCreatedByCustomerRef(newID);
		}
		m_createdByCustomer = newValue;
	}

	/**
	 * Adds a reference to the collection of unloaded objects from the
	 * Customer table associated with the FK of this object.
	 *
	 * @param refCustomerID
	 *            containing the CustomerID that matches this object's FK ID.
	 */
	void addUnloadedCreatedByCustomerRef(int refCustomerID) {
		m_createdByCustomer = null; // Before adding to unloaded reference collection, the loaded object must be nulled
		if (refCustomerID == 0) {
			return; // Since null FK - the object reference is not necessary
		}
		if (!isPrimaryObject()) { // not primary object, do not update the reference tracking cache
			return;
		}
		// Same layout, locking and zero-key rule as the CertificationApplication map.
		synchronized (Testcycle.class) {
			if (m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs == null) {
				m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs = new HashMap<Integer, Set<Testcycle>>();
			}
			if (!m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.put(refCustomerID, new LinkedHashSet<>());
			}
			m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.get(refCustomerID).add(this);
		}
	}

	/**
	 * Removes a reference to the collection of unloaded objects from the
	 * Customer table associated with the FK of this object.
	 *
	 * @param refCustomerID
	 *            containing the CustomerID that matches this object's FK ID.
	 */
	private void removeUnloadedCreatedByCustomerRef(int refCustomerID) {
		if (refCustomerID == 0) {
			return; // Since null FK - the object reference is not necessary
		}
		if (m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs == null) {
			return;
		}
		synchronized (Testcycle.class) {
			if (m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs != null) {
				if (m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.containsKey(refCustomerID)) {
					m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.get(refCustomerID).remove(this);
					if (m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.get(refCustomerID).isEmpty()) {
						m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.remove(refCustomerID);
					}
					if (m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.isEmpty()) {
						m_dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Checks the collection of unloaded objects from the Customer table and
	 * returns any matching object references.
	 *
	 * @param loadedCustomer
	 *            containing a loaded Customer object whose FK reference will
	 *            be checked.
	 * @return the collection of references matching the specified loaded
	 *         object.
	 */
	static Collection<Testcycle> getAndClearUnloadedCreatedByCustomerRefs(Customer loadedCustomer) {
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized (Testcycle.class) {
			if (dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs == null) {
				// no objects to assign for this Customer
				return new LinkedHashSet<>();
			}
			if (!dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.containsKey(loadedCustomerID)) {
				// no objects to assign for this Customer
				return new LinkedHashSet<>();
			}
			// Same hand-over as getAndClearUnloadedCertificationApplicationRefs: the set leaves
			// the map and each Testcycle gets the loaded Customer.
			Set<Testcycle> refTestcycles = dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.remove(loadedCustomerID);
			if (dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs.isEmpty()) {
				dataAccess.s_TestcycleUnloadedCreatedByCustomerRefs = null;
			}
			for (Testcycle currTestcycle : refTestcycles) {
				currTestcycle.m_createdByCustomer = loadedCustomer;
			}
			return refTestcycles;
		}
	}

	/**
	 * Gets the Description value for this object.
	 *
	 * @param no parameters
	 * @return String containing the Description value for this object.
	 */

	public String getDescription() {
		return m_description;
	}

	/**
	 * Sets the Description value for this object.
	 *
	 * @param newValue
	 *            containing the Description value to set for this object.
	 */

	public void setDescription(String newValue) {
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
	}

	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * Gets the ID value for this object.
	 *
	 * @param no parameters
	 * @return int containing the ID value for this object.
	 */

	public int getID() {
		// Zero in m_id means no real key yet, so the temporary ID stands in. equals,
		// updateObjectID and the unloaded-reference maps all use whichever value getID returns.
		if (m_id == 0) {
			return getObjectTempID(); // return the temporary ID until saved properly
		}
		return m_id;
	}

	/**
	 * Sets the ID value for this object.
	 *
	 * @param newValue
	 *            containing the ID value to set for this object.
	 */

	public void setID(int newValue) {
		// While the ID is still zero or a temporary value, the object is taken out of tracking
		// before the change. trackObject puts it back below, so lookups by the old ID do not keep
		// finding it.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		// A negative temporary ID replaced by the first positive ID is the real key arriving, not
		// an edit, so the ID flag is left as it is. Any other change goes through checkModified.
		// As a result, toNetObject does not send ID and TempID for that first replacement alone.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
			// a negative temp ID replaced by its first real ID is not treated as a modification
		} else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// The latch is released only once a positive ID is stored. Setting zero or a negative
		// value never releases it, so anything waiting on the latch waits for a real key.
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		} // if no real ID was set, make sure latch is not released
		trackObject();
	}

	/**
	 * Gets the IsArchived value for this object.
	 *
	 * @param no parameters
	 * @return boolean containing the IsArchived value for this object.
	 */

	public boolean getIsArchived() {
		return m_isArchived;
	}

	/**
	 * Sets the IsArchived value for this object.
	 *
	 * @param newValue
	 *            containing the IsArchived value to set for this object.
	 */

	public void setIsArchived(boolean newValue) {
		m_isArchivedModified = checkModified(m_isArchived, newValue, m_isArchivedModified);
		m_isArchived = newValue;
	}

	/**
	 * Gets the Name value for this object.
	 *
	 * @param no parameters
	 * @return String containing the Name value for this object.
	 */

	@Override
	public String getName() {
		return m_name;
	}

	/**
	 * Sets the Name value for this object.
	 *
	 * @param newValue
	 *            containing the Name value to set for this object.
	 */

	public void setName(String newValue) {
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	/**
	 * Gets the Path value for this object.
	 *
	 * @param no parameters
	 * @return String containing the Path value for this object.
	 */

	public String getPath() {
		return m_path;
	}

	/**
	 * Sets the Path value for this object, truncated to 256 characters.
	 *
	 * @param newValue
	 *            containing the Path value to set for this object.
	 */

	public void setPath(String newValue) {
		// Longer values keep their first 256 characters; for example, a 300-character path stores
		// characters 0 to 255. Truncation runs before checkModified, so setting the same long path
		// again compares equal to the stored value and is not flagged.
		if (newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		m_pathModified = checkModified(m_path, newValue, m_pathModified);
		m_path = newValue;
	}

	/**
	 * Gets the ProjectID value for the ProjectID for the Project object
	 * associated with this object.
	 *
	 * @param no parameters
	 * @return int containing the ProjectID value which is the primary key
	 *         value for the object associated with this object.
	 */

	public int getProjectID() {
		// Same rule as getCertificationApplicationID: a loaded Project's current ID wins over the
		// stored key.
		if (m_project != null) { // make sure the cached object version is synced
			return m_project.getID();
		}
		// otherwise return the cached foreign key
		return m_projectId;
	}

	/**
	 * Sets the ProjectID value for the ProjectID for the Project object
	 * associated with this object.
	 *
	 * @param newValue
	 *            containing the ProjectID to set for the Project object
	 *            associated with this object.
	 */

	public void setProjectID(int newValue) {
		// This follows the same order and rules as setCertificationApplicationID.
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		if (newValue > 0 && m_projectId < 0 && newObj == m_project) {
			// if was negative ID and new ID positive and same object pointer
		} else {
			m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
		}
		if (m_project != null && m_project != newObj) {
			m_project.removeRefTestcycle(this);
		}
		if (newValue != m_projectId) {
			removeUnloadedProjectRef(m_projectId);
		}
		if (newObj != null) {
			newObj.addRefTestcycle(this);
			removeUnloadedProjectRef(newValue);
		} else {
			addUnloadedProjectRef(newValue);
		}
		m_project = newObj;
		m_projectId = newValue;
	}

	/**
	 * Gets the Project object associated with this object.
	 *
	 * @param no parameters
	 * @return Project containing the Project object associated with this
	 *         object, or null if no Project object is associated with this
	 *         object.
	 */

	public Project getProject() {
		if (m_project != null) {
			return m_project;
		}
		return null;
	}

	/**
	 * Sets the Project object associated with this object.
	 *
	 * @param newValue
	 *            containing the Project object to associate with this
	 *            object.
	 */

	public void setProject(Project newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0; // if null passed in, set foreign key id 0
		}
		// Same temporary-to-real rule and step order as setCertificationApplication.
		if (newID > 0 && m_projectId < 0 && newValue == m_project) {
			// if was negative ID and new ID positive and same object pointer
		} else {
			m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
		}
		if (m_project != null && m_project != newValue) {
			m_project.removeRefTestcycle(this);
		}
		if (m_projectId != newID) {
			removeUnloadedProjectRef(m_projectId);
		}
		m_projectId = newID;
		if (newValue != null) {
			newValue.addRefTestcycle(this);
			removeUnloadedProjectRef(newID);
		} else {
			addUnloadedProjectRef(newID);
		}
		m_project = newValue;
	}

	/**
	 * Adds a reference to the collection of unloaded objects from the
	 * Project table associated with the FK of this object.
	 *
	 * @param refProjectID
	 *            containing the ProjectID that matches this object's FK ID.
	 */
	void addUnloadedProjectRef(int refProjectID) {
		m_project = null; // Before adding to unloaded reference collection, the loaded object must be nulled
		if (refProjectID == 0) {
			return; // Since null FK - the object reference is not necessary
		}
		if (!isPrimaryObject()) { // not primary object, do not update the reference tracking cache
			return;
		}
		synchronized (Testcycle.class) {
			// Same layout, locking and zero-key rule as the CertificationApplication map.
			if (m_dataAccess.s_TestcycleUnloadedProjectRefs == null) {
				m_dataAccess.s_TestcycleUnloadedProjectRefs = new HashMap<Integer, Set<Testcycle>>();
			}
			if (!m_dataAccess.s_TestcycleUnloadedProjectRefs.containsKey(refProjectID)) {
				m_dataAccess.s_TestcycleUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<>());
			}
			m_dataAccess.s_TestcycleUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}

	/**
	 * Removes a reference to the collection of unloaded objects from the
	 * Project table associated with the FK of this object.
	 *
	 * @param refProjectID
	 *            containing the ProjectID that matches this object's FK ID.
	 */
	private void removeUnloadedProjectRef(int refProjectID) {
		if (refProjectID == 0) {
			return; // Since null FK - the object reference is not necessary
		}
		if (m_dataAccess.s_TestcycleUnloadedProjectRefs == null) {
			return;
		}
		synchronized (Testcycle.class) {
			if (m_dataAccess.s_TestcycleUnloadedProjectRefs != null) {
				if (m_dataAccess.s_TestcycleUnloadedProjectRefs.containsKey(refProjectID)) {
					m_dataAccess.s_TestcycleUnloadedProjectRefs.get(refProjectID).remove(this);
					if (m_dataAccess.s_TestcycleUnloadedProjectRefs.get(refProjectID).isEmpty()) {
						m_dataAccess.s_TestcycleUnloadedProjectRefs.remove(refProjectID);
					}
					if (m_dataAccess.s_TestcycleUnloadedProjectRefs.isEmpty()) {
						m_dataAccess.s_TestcycleUnloadedProjectRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Checks the collection of unloaded objects from the Project table and
	 * returns any matching object references.
	 *
	 * @param loadedProject
	 *            containing a loaded Project object whose FK reference will
	 *            be checked.
	 * @return the collection of references matching the specified loaded
	 *         object.
	 */
	static Collection<Testcycle> getAndClearUnloadedProjectRefs(Project loadedProject) {
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();
		synchronized (Testcycle.class) {
			if (dataAccess.s_TestcycleUnloadedProjectRefs == null) {
				// no objects to assign for this Project
				return new LinkedHashSet<>();
			}
			if (!dataAccess.s_TestcycleUnloadedProjectRefs.containsKey(loadedProjectID)) {
				// no objects to assign for this Project
				return new LinkedHashSet<>();
			}
			// Same hand-over as getAndClearUnloadedCertificationApplicationRefs: the set leaves
			// the map and each Testcycle gets the loaded Project.
			Set<Testcycle> refTestcycles = dataAccess.s_TestcycleUnloadedProjectRefs.remove(loadedProjectID);
			if (dataAccess.s_TestcycleUnloadedProjectRefs.isEmpty()) {
				dataAccess.s_TestcycleUnloadedProjectRefs = null;
			}
			for (Testcycle currTestcycle : refTestcycles) {
				currTestcycle.m_project = loadedProject;
			}
			return refTestcycles;
		}
	}

	/**
	 * Gets the Status value for this object.
	 *
	 * @param no parameters
	 * @return String containing the Status value for this object.
	 */

	public String getStatus() {
		return m_status;
	}

	/**
	 * Sets the Status value for this object.
	 *
	 * @param newValue
	 *            containing the Status value to set for this object.
	 */

	public void setStatus(String newValue) {
		m_statusModified = checkModified(m_status, newValue, m_statusModified);
		m_status = newValue;
	}

	// CertificationApplicationBinaryExecutionHistory children tracking references
	/**
	 * Reverse reference cache for CertificationApplicationBinaryExecutionHistorys.
	 */
	private Collection<CertificationApplicationBinaryExecutionHistory> m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;

	/**
	 * Gets all the CertificationApplicationBinaryExecutionHistorys associated
	 * with this Testcycle object.
	 *
	 * @param no parameters
	 * @return an array containing all the associated
	 *         CertificationApplicationBinaryExecutionHistorys. If no
	 *         CertificationApplicationBinaryExecutionHistorys are associated
	 *         with the object, an empty array is returned.
	 */

	public CertificationApplicationBinaryExecutionHistory[] getCertificationApplicationBinaryExecutionHistorys() {
		Set<CertificationApplicationBinaryExecutionHistory> returnObjects = new LinkedHashSet<>();
		// The cache is copied into a new set under the lock. The returned array is a snapshot in
		// registration order, and later adds or removes do not change it.
		loadCollection();
		if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
			synchronized (this) {
				if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
					returnObjects.addAll(m_reverseCertificationApplicationBinaryExecutionHistoryCache);
				}
			}
		}
		return returnObjects.toArray(new CertificationApplicationBinaryExecutionHistory[0]);
	}

	/**
	 * Adds a reference to an associated CertificationApplicationBinaryExecutionHistory
	 * object to this object's local reverse reference cache.
	 *
	 * @param addObj
	 *            containing a CertificationApplicationBinaryExecutionHistory
	 *            object to add as an associative reference of the Testcycle
	 *            object.
	 */

	public void addRefCertificationApplicationBinaryExecutionHistory(
			CertificationApplicationBinaryExecutionHistory addObj) {
		if (addObj == null) {
			return;
		}
		// Only primary objects are recorded, so copies of a child never appear in this Testcycle's
		// lists.
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null) { // check again inside the lock if null
			synchronized (this) {
				if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null) {
					m_reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<>();
				}
			}
		}
		// The add runs under the same lock as removal and copying, so a reader never sees the set
		// mid-change.
		synchronized (this) {
			if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null) {
				m_reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<>();
			}
			m_reverseCertificationApplicationBinaryExecutionHistoryCache.add(addObj);
		}
	}

	/**
	 * Removes a reference to an associated
	 * CertificationApplicationBinaryExecutionHistory object. Note: This does
	 * not delete the associated object, it removes the reference from the
	 * Testcycle object locally.
	 *
	 * @param removeObj
	 *            containing a CertificationApplicationBinaryExecutionHistory
	 *            object to disassociate as an associative reference from this
	 *            object.
	 */

	void removeRefCertificationApplicationBinaryExecutionHistory(
			CertificationApplicationBinaryExecutionHistory removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) { // check again inside the lock if null
			synchronized (this) {
				if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
					m_reverseCertificationApplicationBinaryExecutionHistoryCache.remove(removeObj);
					// An emptied cache returns to null; getters and untrackReferences treat null
					// as having no children.
					if (m_reverseCertificationApplicationBinaryExecutionHistoryCache.isEmpty()) {
						m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
					}
				}
			}
		}
	}
	// TestResult children tracking references
	/**
	 * Reverse reference cache for TestResults.
	 */
	private Collection<TestResult> m_reverseTestResultCache = null;

	/**
	 * Gets all the TestResults associated with this Testcycle object.
	 *
	 * @param no parameters
	 * @return an array containing all the associated TestResults. If no
	 *         TestResults are associated with the object, an empty array is
	 *         returned.
	 */

	public TestResult[] getTestResults() {
		// Same snapshot rule as getCertificationApplicationBinaryExecutionHistorys.
		Set<TestResult> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if (m_reverseTestResultCache != null) {
			synchronized (this) {
				if (m_reverseTestResultCache != null) {
					returnObjects.addAll(m_reverseTestResultCache);
				}
			}
		}
		return returnObjects.toArray(new TestResult[0]);
	}

	/**
	 * Adds a reference to an associated TestResult object to this object's
	 * local reverse reference cache.
	 *
	 * @param addObj
	 *            containing a TestResult object to add as an associative
	 *            reference of the Testcycle object.
	 */

	public void addRefTestResult(TestResult addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseTestResultCache == null) { // check again inside the lock if null
			synchronized (this) {
				if (m_reverseTestResultCache == null) {
					m_reverseTestResultCache = new LinkedHashSet<>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseTestResultCache == null) {
				m_reverseTestResultCache = new LinkedHashSet<>();
			}
			m_reverseTestResultCache.add(addObj);
		}
	}

	/**
	 * Removes a reference to an associated TestResult object. Note: This does
	 * not delete the associated object, it removes the reference from the
	 * Testcycle object locally.
	 *
	 * @param removeObj
	 *            containing a TestResult object to disassociate as an
	 *            associative reference from this object.
	 */

	void removeRefTestResult(TestResult removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseTestResultCache != null) { // check again inside the lock if null
			synchronized (this) {
				if (m_reverseTestResultCache != null) {
					m_reverseTestResultCache.remove(removeObj);
					if (m_reverseTestResultCache.isEmpty()) {
						m_reverseTestResultCache = null;
					}
				}
			}
		}
	}
	// TestcycleDevice children tracking references
	/**
	 * Reverse reference cache for TestcycleDevices.
	 */
	private Collection<TestcycleDevice> m_reverseTestcycleDeviceCache = null;

	/**
	 * Gets all the TestcycleDevices associated with this Testcycle object.
	 *
	 * @param no parameters
	 * @return an array containing all the associated TestcycleDevices. If no
	 *         TestcycleDevices are associated with the object, an empty
	 *         array is returned.
	 */

	public TestcycleDevice[] getTestcycleDevices() {
		// Same snapshot rule as getCertificationApplicationBinaryExecutionHistorys.
		Set<TestcycleDevice> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if (m_reverseTestcycleDeviceCache != null) {
			synchronized (this) {
				if (m_reverseTestcycleDeviceCache != null) {
					returnObjects.addAll(m_reverseTestcycleDeviceCache);
				}
			}
		}
		return returnObjects.toArray(new TestcycleDevice[0]);
	}

	/**
	 * Adds a reference to an associated TestcycleDevice object to this
	 * object's local reverse reference cache.
	 *
	 * @param addObj
	 *            containing a TestcycleDevice object to add as an
	 *            associative reference of the Testcycle object.
	 */

	public void addRefTestcycleDevice(TestcycleDevice addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseTestcycleDeviceCache == null) { // check again inside the lock if null
			synchronized (this) {
				if (m_reverseTestcycleDeviceCache == null) {
					m_reverseTestcycleDeviceCache = new LinkedHashSet<>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseTestcycleDeviceCache == null) {
				m_reverseTestcycleDeviceCache = new LinkedHashSet<>();
			}
			m_reverseTestcycleDeviceCache.add(addObj);
		}
	}

	/**
	 * Removes a reference to an associated TestcycleDevice object. Note: This
	 * does not delete the associated object, it removes the reference from
	 * the Testcycle object locally.
	 *
	 * @param removeObj
	 *            containing a TestcycleDevice object to disassociate as an
	 *            associative reference from this object.
	 */

	void removeRefTestcycleDevice(TestcycleDevice removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseTestcycleDeviceCache != null) { // check again inside the lock if null
			synchronized (this) {
				if (m_reverseTestcycleDeviceCache != null) {
					m_reverseTestcycleDeviceCache.remove(removeObj);
					if (m_reverseTestcycleDeviceCache.isEmpty()) {
						m_reverseTestcycleDeviceCache = null;
					}
				}
			}
		}
	}
	// TestcycleDeviceProofcenterStatus children tracking references
	/**
	 * Reverse reference cache for TestcycleDeviceProofcenterStatuss.
	 */
	private Collection<TestcycleDeviceProofcenterStatus> m_reverseTestcycleDeviceProofcenterStatusCache = null;

	/**
	 * Gets all the TestcycleDeviceProofcenterStatuss associated with this
	 * Testcycle object.
	 *
	 * @param no parameters
	 * @return an array containing all the associated
	 *         TestcycleDeviceProofcenterStatuss. If no
	 *         TestcycleDeviceProofcenterStatuss are associated with the
	 *         object, an empty array is returned.
	 */

	public TestcycleDeviceProofcenterStatus[] getTestcycleDeviceProofcenterStatuss() {
		// Same snapshot rule as getCertificationApplicationBinaryExecutionHistorys.
		Set<TestcycleDeviceProofcenterStatus> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if (m_reverseTestcycleDeviceProofcenterStatusCache != null) {
			synchronized (this) {
				if (m_reverseTestcycleDeviceProofcenterStatusCache != null) {
					returnObjects.addAll(m_reverseTestcycleDeviceProofcenterStatusCache);
				}
			}
		}
		return returnObjects.toArray(new TestcycleDeviceProofcenterStatus[0]);
	}

	/**
	 * Adds a reference to an associated TestcycleDeviceProofcenterStatus
	 * object to this object's local reverse reference cache.
	 *
	 * @param addObj
	 *            containing a TestcycleDeviceProofcenterStatus object to add
	 *            as an associative reference of the Testcycle object.
	 */

	public void addRefTestcycleDeviceProofcenterStatus(TestcycleDeviceProofcenterStatus addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseTestcycleDeviceProofcenterStatusCache == null) { // check again inside the lock if null
			synchronized (this) {
				if (m_reverseTestcycleDeviceProofcenterStatusCache == null) {
					m_reverseTestcycleDeviceProofcenterStatusCache = new LinkedHashSet<>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseTestcycleDeviceProofcenterStatusCache == null) {
				m_reverseTestcycleDeviceProofcenterStatusCache = new LinkedHashSet<>();
			}
			m_reverseTestcycleDeviceProofcenterStatusCache.add(addObj);
		}
	}

	/**
	 * Removes a reference to an associated TestcycleDeviceProofcenterStatus
	 * object. Note: This does not delete the associated object, it removes
	 * the reference from the Testcycle object locally.
	 *
	 * @param removeObj
	 *            containing a TestcycleDeviceProofcenterStatus object to
	 *            disassociate as an associative reference from this object.
	 */

	void removeRefTestcycleDeviceProofcenterStatus(TestcycleDeviceProofcenterStatus removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseTestcycleDeviceProofcenterStatusCache != null) { // check again inside the lock if null
			synchronized (this) {
				if (m_reverseTestcycleDeviceProofcenterStatusCache != null) {
					m_reverseTestcycleDeviceProofcenterStatusCache.remove(removeObj);
					if (m_reverseTestcycleDeviceProofcenterStatusCache.isEmpty()) {
						m_reverseTestcycleDeviceProofcenterStatusCache = null;
					}
				}
			}
		}
	}
	// TestcycleDeviceTestcase children tracking references
	/**
	 * Reverse reference cache for TestcycleDeviceTestcases.
	 */
	private Collection<TestcycleDeviceTestcase> m_reverseTestcycleDeviceTestcaseCache = null;

	/**
	 * Gets all the TestcycleDeviceTestcases associated with this Testcycle
	 * object.
	 *
	 * @param no parameters
	 * @return an array containing all the associated
	 *         TestcycleDeviceTestcases. If no TestcycleDeviceTestcases are
	 *         associated with the object, an empty array is returned.
	 */

	public TestcycleDeviceTestcase[] getTestcycleDeviceTestcases() {
		// Same snapshot rule as getCertificationApplicationBinaryExecutionHistorys.
		Set<TestcycleDeviceTestcase> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if (m_reverseTestcycleDeviceTestcaseCache != null) {
			synchronized (this) {
				if (m_reverseTestcycleDeviceTestcaseCache != null) {
					returnObjects.addAll(m_reverseTestcycleDeviceTestcaseCache);
				}
			}
		}
		return returnObjects.toArray(new TestcycleDeviceTestcase[0]);
	}

	/**
	 * Adds a reference to an associated TestcycleDeviceTestcase object to
	 * this object's local reverse reference cache.
	 *
	 * @param addObj
	 *            containing a TestcycleDeviceTestcase object to add as an
	 *            associative reference of the Testcycle object.
	 */

	public void addRefTestcycleDeviceTestcase(TestcycleDeviceTestcase addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseTestcycleDeviceTestcaseCache == null) { // check again inside the lock if null
			synchronized (this) {
				if (m_reverseTestcycleDeviceTestcaseCache == null) {
					m_reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseTestcycleDeviceTestcaseCache == null) {
				m_reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<>();
			}
			m_reverseTestcycleDeviceTestcaseCache.add(addObj);
		}
	}

	/**
	 * Removes a reference to an associated TestcycleDeviceTestcase object.
	 * Note: This does not delete the associated object, it removes the
	 * reference from the Testcycle object locally.
	 *
	 * @param removeObj
	 *            containing a TestcycleDeviceTestcase object to disassociate
	 *            as an associative reference from this object.
	 */

	void removeRefTestcycleDeviceTestcase(TestcycleDeviceTestcase removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseTestcycleDeviceTestcaseCache != null) { // check again inside the lock if null
			synchronized (this) {
				if (m_reverseTestcycleDeviceTestcaseCache != null) {
					m_reverseTestcycleDeviceTestcaseCache.remove(removeObj);
					if (m_reverseTestcycleDeviceTestcaseCache.isEmpty()) {
						m_reverseTestcycleDeviceTestcaseCache = null;
					}
				}
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	@Override
	public void fromString(String name) {
		// Only the name is set, and it is flagged as modified when it differs.
		setName(name);
	}

	@Override
	public String toString() {
		// Display text takes priority over the name; the result is null when neither is set.
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return m_name;
	}

	@Override
	public void trackReferences() {
		// Children waiting for this ID are adopted first. Then this object links itself to each of
		// its three parents, either through the loaded parent or by registering the key as
		// unloaded, so the parent adopts it once loaded.
		if (!isPrimaryObject()) { // not primary object, do not update the reference tracking cache
			return;
		}

		// pick up CertificationApplicationBinaryExecutionHistorys that referenced this Testcycle before it was loaded
		Collection<CertificationApplicationBinaryExecutionHistory> refCertificationApplicationBinaryExecutionHistorys = CertificationApplicationBinaryExecutionHistory
				.getAndClearUnloadedTestcycleRefs(this);
		for (CertificationApplicationBinaryExecutionHistory refCertificationApplicationBinaryExecutionHistory : refCertificationApplicationBinaryExecutionHistorys) {
			addRefCertificationApplicationBinaryExecutionHistory(refCertificationApplicationBinaryExecutionHistory);
		}

		// pick up TestResults that referenced this Testcycle before it was loaded
		Collection<TestResult> refTestResults = TestResult.getAndClearUnloadedTestcycleRefs(this);
		for (TestResult refTestResult : refTestResults) {
			addRefTestResult(refTestResult);
		}

		// pick up TestcycleDevices that referenced this Testcycle before it was loaded
		Collection<TestcycleDevice> refTestcycleDevices = TestcycleDevice.getAndClearUnloadedTestcycleRefs(this);
		for (TestcycleDevice refTestcycleDevice : refTestcycleDevices) {
			addRefTestcycleDevice(refTestcycleDevice);
		}

		// pick up TestcycleDeviceProofcenterStatuss that referenced this Testcycle before it was loaded
		Collection<TestcycleDeviceProofcenterStatus> refTestcycleDeviceProofcenterStatuss = TestcycleDeviceProofcenterStatus
				.getAndClearUnloadedTestcycleRefs(this);
		for (TestcycleDeviceProofcenterStatus refTestcycleDeviceProofcenterStatus : refTestcycleDeviceProofcenterStatuss) {
			addRefTestcycleDeviceProofcenterStatus(refTestcycleDeviceProofcenterStatus);
		}

		// pick up TestcycleDeviceTestcases that referenced this Testcycle before it was loaded
		Collection<TestcycleDeviceTestcase> refTestcycleDeviceTestcases = TestcycleDeviceTestcase
				.getAndClearUnloadedTestcycleRefs(this);
		for (TestcycleDeviceTestcase refTestcycleDeviceTestcase : refTestcycleDeviceTestcases) {
			addRefTestcycleDeviceTestcase(refTestcycleDeviceTestcase);
		}

		// The lookup happens only when no parent is held, so a parent set through
		// setCertificationApplication is kept as is.
		if (m_certificationApplication == null) {
			m_certificationApplication = m_dataAccess.findObject(CertificationApplication.class,
					m_certificationApplicationId); // load the object if possible
		}
		if (m_certificationApplication != null) {
			m_certificationApplication.addRefTestcycle(this); // notify the object that this object instance is now
			// collected
		} else { // otherwise track it in case the object is loaded
			addUnloadedCertificationApplicationRef(m_certificationApplicationId);
		}

		if (m_createdByCustomer == null) {
			m_createdByCustomer = m_dataAccess.findObject(Customer.class, m_createdByCustomerId); // load the object if
			// possible
		}
		if (m_createdByCustomer != null) {
			m_createdByCustomer.addRefCreatedByTestcycle(this); // notify the object that this object instance is now
			// collected
		} else { // otherwise track it in case the object is loaded
			addUnloadedCreatedByCustomerRef(m_createdByCustomerId);
		}

		if (m_project == null) {
			m_project = m_dataAccess.findObject(Project.class, m_projectId); // load the object if possible
		}
		if (m_project != null) {
			m_project.addRefTestcycle(this); // notify the object that this object instance is now collected
		} else { // otherwise track it in case the object is loaded
			addUnloadedProjectRef(m_projectId);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) { // not primary object, do not update the reference tracking cache
			return;
		}

		// release the CertificationApplicationBinaryExecutionHistory reverse references,
		// handing them this Testcycle's ID as an unloaded reference when unloading
		Collection<CertificationApplicationBinaryExecutionHistory> refCertificationApplicationBinaryExecutionHistorys = new LinkedHashSet<>();
		// Each cache is swapped out under the lock and walked outside it, so the children's calls
		// never run while this Testcycle is locked.
		synchronized (this) {
			if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
				refCertificationApplicationBinaryExecutionHistorys = m_reverseCertificationApplicationBinaryExecutionHistoryCache;
				m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
			}
		}
		// When unloading, each child registers this ID as a parent it is waiting for, so
		// trackReferences reconnects them when the Testcycle is loaded again. With false, the
		// children are simply released from this object.
		if (unloadingObject) {
			for (CertificationApplicationBinaryExecutionHistory refCertificationApplicationBinaryExecutionHistory : refCertificationApplicationBinaryExecutionHistorys) {
				refCertificationApplicationBinaryExecutionHistory.addUnloadedTestcycleRef(getID());
			}
		}

		// release the TestResult reverse references
		Collection<TestResult> refReverseTestResultCache = new LinkedHashSet<>();
		synchronized (this) {
			if (m_reverseTestResultCache != null) {
				refReverseTestResultCache = m_reverseTestResultCache;
				m_reverseTestResultCache = null;
			}
		}
		if (unloadingObject) {
			for (TestResult reverseTestResult : refReverseTestResultCache) {
				reverseTestResult.addUnloadedTestcycleRef(getID());
			}
		}

		// release the TestcycleDevice reverse references
		Collection<TestcycleDevice> refReverseTestcycleDeviceCache = new LinkedHashSet<>();
		synchronized (this) {
			if (m_reverseTestcycleDeviceCache != null) {
				refReverseTestcycleDeviceCache = m_reverseTestcycleDeviceCache;
				m_reverseTestcycleDeviceCache = null;
			}
		}
		if (unloadingObject) {
			for (TestcycleDevice reverseTestcycleDevice : refReverseTestcycleDeviceCache) {
				reverseTestcycleDevice.addUnloadedTestcycleRef(getID());
			}
		}

		// release the TestcycleDeviceProofcenterStatus reverse references
		Collection<TestcycleDeviceProofcenterStatus> refReverseTestcycleDeviceProofcenterStatusCache = new LinkedHashSet<>();
		synchronized (this) {
			if (m_reverseTestcycleDeviceProofcenterStatusCache != null) {
				refReverseTestcycleDeviceProofcenterStatusCache = m_reverseTestcycleDeviceProofcenterStatusCache;
				m_reverseTestcycleDeviceProofcenterStatusCache = null;
			}
		}
		if (unloadingObject) {
			for (TestcycleDeviceProofcenterStatus reverseTestcycleDeviceProofcenterStatus : refReverseTestcycleDeviceProofcenterStatusCache) {
				reverseTestcycleDeviceProofcenterStatus.addUnloadedTestcycleRef(getID());
			}
		}

		// release the TestcycleDeviceTestcase reverse references
		Collection<TestcycleDeviceTestcase> refReverseTestcycleDeviceTestcaseCache = new LinkedHashSet<>();
		synchronized (this) {
			if (m_reverseTestcycleDeviceTestcaseCache != null) {
				refReverseTestcycleDeviceTestcaseCache = m_reverseTestcycleDeviceTestcaseCache;
				m_reverseTestcycleDeviceTestcaseCache = null;
			}
		}
		if (unloadingObject) {
			for (TestcycleDeviceTestcase reverseTestcycleDeviceTestcase : refReverseTestcycleDeviceTestcaseCache) {
				reverseTestcycleDeviceTestcase.addUnloadedTestcycleRef(getID());
			}
		}

		// The parents are notified and this object's keys are removed from the unloaded maps.
		// After this call no parent cache and no map refers to this instance.
		if (m_certificationApplication != null) {
			m_certificationApplication.removeRefTestcycle(this); // notify the object that this object instance is now
			// released
			m_certificationApplication = null;
		}
		removeUnloadedCertificationApplicationRef(m_certificationApplicationId); // if collection cached locally, release
															// the object reference

		if (m_createdByCustomer != null) {
			m_createdByCustomer.removeRefCreatedByTestcycle(this); // notify the object that this object instance is now
			// released
			m_createdByCustomer = null;
		}
		removeUnloadedCreatedByCustomerRef(m_createdByCustomerId); // if collection cached locally, release the object
							// reference

		if (m_project != null) {
			m_project.removeRefTestcycle(this); // notify the object that this object instance is now released
			m_project = null;
		}
		removeUnloadedProjectRef(m_projectId); // if collection cached locally, release the object reference
	}

	@Override
	protected void deleteCascade() {
		// Each child list is a snapshot array, so changes to the caches during delete do not
		// disturb the loop. Children already marked deleted are skipped, so none is deleted twice.
		CertificationApplicationBinaryExecutionHistory[] m_testcycleCertificationApplicationBinaryExecutionHistoryList = getCertificationApplicationBinaryExecutionHistorys();
		for (int index = 0; index < m_testcycleCertificationApplicationBinaryExecutionHistoryList.length; index++) {
			if (!m_testcycleCertificationApplicationBinaryExecutionHistoryList[index].isDeletedObject()) {
				m_testcycleCertificationApplicationBinaryExecutionHistoryList[index].delete();
			}
		}
		TestResult[] m_testcycleTestResultList = getTestResults();
		for (int index = 0; index < m_testcycleTestResultList.length; index++) {
			if (!m_testcycleTestResultList[index].isDeletedObject()) {
				m_testcycleTestResultList[index].delete();
			}
		}
		TestcycleDevice[] m_testcycleTestcycleDeviceList = getTestcycleDevices();
		for (int index = 0; index < m_testcycleTestcycleDeviceList.length; index++) {
			if (!m_testcycleTestcycleDeviceList[index].isDeletedObject()) {
				m_testcycleTestcycleDeviceList[index].delete();
			}
		}
		TestcycleDeviceProofcenterStatus[] m_testcycleTestcycleDeviceProofcenterStatusList = getTestcycleDeviceProofcenterStatuss();
		for (int index = 0; index < m_testcycleTestcycleDeviceProofcenterStatusList.length; index++) {
			if (!m_testcycleTestcycleDeviceProofcenterStatusList[index].isDeletedObject()) {
				m_testcycleTestcycleDeviceProofcenterStatusList[index].delete();
			}
		}
		TestcycleDeviceTestcase[] m_testcycleTestcycleDeviceTestcaseList = getTestcycleDeviceTestcases();
		for (int index = 0; index < m_testcycleTestcycleDeviceTestcaseList.length; index++) {
			if (!m_testcycleTestcycleDeviceTestcaseList[index].isDeletedObject()) {
				m_testcycleTestcycleDeviceTestcaseList[index].delete();
			}
		}
	}

	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof Testcycle)) {
			return false;
		}
		// Cast to right type.
		Testcycle aObject = (Testcycle) thatObject;
		// Equality holds when this object's ID matches either the other object's current ID or its
		// temporary ID. So a copy that still holds the temporary ID equals the primary after the
		// primary has received its real ID.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) { // handle temporary IDs that have not been updated yet
		} else {
			return false;
		}

		return true;
	}

	/**
	 * Returns a constant hash code, which stays consistent with the equals
	 * method.
	 */
	@Override
	public int hashCode() {
		// The hash cannot depend on the ID, because the ID changes from temporary to real while
		// the object may sit in a hash set. Every Testcycle therefore hashes to 0, and equal
		// objects stay in the same bucket across that change.
		return 0;
	}

	/**
	 * This runs when a temporary ID is replaced by a real one. Each field holding that temporary
	 * value for the given type is rewritten through its setter, so parent caches and unloaded maps
	 * move to the real key. Integer.valueOf throws NumberFormatException for non-numeric text.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;

		if (objectType.equals(CertificationApplication.class) && m_certificationApplicationId == objectTempID) {
			setCertificationApplicationID(Integer.valueOf(objectNewID)); // updates both the ID and the reference
			updatedObjectID = true;
		}

		if (objectType.equals(Customer.class) && m_createdByCustomerId == objectTempID) {
			setCreatedByCustomerID(Integer.valueOf(objectNewID)); // updates both the ID and the reference
			updatedObjectID = true;
		}
		// The own ID is rewritten only when the type is Testcycle itself and the temporary ID is
		// this object's own.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (objectType.equals(Project.class) && m_projectId == objectTempID) {
			setProjectID(Integer.valueOf(objectNewID)); // updates both the ID and the reference
			updatedObjectID = true;
		}
		// The before-change copy gets the same real keys as this object. It is then untracked with
		// unloadingObject false, so its children are dropped rather than registered as waiting for
		// it.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	/**
	 * Method: cloneDataObject
	 *
	 * Clones this object.
	 *
	 * @return DataObject object
	 */
	@Override
	public DataObject cloneDataObject() {
		// The clone is built around the primary object and then takes this object's values, IDs
		// included. fromTestcycle marks every flag when this object is not the primary.
		Testcycle cloneObj = new Testcycle((Testcycle) m_primaryObject);
		cloneObj.fromTestcycle(this, true); // clone all IDs
		return cloneObj;
	}

	/**
	 * Method: fromDataObject
	 *
	 * Performs type casting to convert the import object into a valid
	 * Testcycle
	 *
	 * @param importObj
	 * @return void
	 */
	@Override
	public void fromDataObject(DataObject importObj) {
		// The cast throws ClassCastException for anything that is not a Testcycle.
		fromTestcycle((Testcycle) importObj, true); // copy all IDs
	}

	/**
	 * From Testcycle
	 *
	 * Imports values from a specific Testcycle
	 *
	 * @param importObj
	 * @param copyIDs
	 */

	public void fromTestcycle(Testcycle importObj, boolean copyIDs) {
		// Values go through the setters so parent links and unloaded maps follow. Each modified
		// flag is then overwritten with the source's flag, because the setter compared against
		// this object's old value instead.
		setCertificationApplicationID(importObj.getCertificationApplicationID());
		m_certificationApplicationIdModified = importObj.m_certificationApplicationIdModified;
		// The date is cloned, so the two objects never share one mutable Date.
		if (importObj.getCreatedAt() != null) {
			setCreatedAt((Date) importObj.getCreatedAt().clone());
		} else {
			setCreatedAt(null);
		}
		m_createdAtModified = importObj.m_createdAtModified;
		setCreatedByCustomerID(importObj.getCreatedByCustomerID());
		m_createdByCustomerIdModified = importObj.m_createdByCustomerIdModified;
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		if (copyIDs) {
			// The temporary ID is copied before setID, so setID's temporary-to-real check sees the
			// source's temporary ID.
			m_objectTempID = importObj.m_objectTempID;
			// A source without a real ID leaves this object's ID alone, and the copied temporary
			// ID then becomes the effective ID.
			if (importObj.getID() > 0) {
				setID(importObj.getID()); // this will release the objectID latch (so use a conditional)
			}
			m_idModified = importObj.m_idModified;
		}
		setIsArchived(importObj.getIsArchived());
		m_isArchivedModified = importObj.m_isArchivedModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setPath(importObj.getPath());
		m_pathModified = importObj.m_pathModified;
		setProjectID(importObj.getProjectID());
		m_projectIdModified = importObj.m_projectIdModified;
		setStatus(importObj.getStatus());
		m_statusModified = importObj.m_statusModified;
		if (importObj != m_primaryObject) { // if not copying from the primary object, ALL modification flags should be
			// set to true
			markAllModifiedFlags();
		}
	}

	/**
	 * Method: fromNetObject
	 *
	 * Imports the NetObject as a Testcycle
	 *
	 * @param importObj
	 */
	@Override
	public void fromNetObject(NetObject importObj) {
		if (!m_hasBeenReceived) { // if not received yet, assume is a new object until proven otherwise
			m_newObject = true;
		}
		// An ID of zero or less in the message is ignored, keeping the current or temporary ID.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID")); // set the ID before the other fields
		}
		// A key absent from the message leaves its field unchanged; only present keys are applied.
		if (importObj.contains("CertificationApplicationID")) {
			setCertificationApplicationID(importObj.getInt("CertificationApplicationID"));
		}
		if (importObj.contains("CreatedAt")) {
			// 0 is the wire value for no date, matching toNetObject. A Date at epoch 0 therefore
			// arrives as null.
			if (importObj.getLong("CreatedAt") != 0) {
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			} else {
				setCreatedAt(null);
			}
		}

		if (importObj.contains("CreatedByCustomerID")) {
			setCreatedByCustomerID(importObj.getInt("CreatedByCustomerID"));
		}
		if (importObj.contains("Description")) {
			setDescription(importObj.getString("Description"));
		}
		if (importObj.contains("IsArchived")) {
			setIsArchived(importObj.getBool("IsArchived"));
		}
		if (importObj.contains("Name")) {
			setName(importObj.getString("Name"));
		}
		if (importObj.contains("Path")) {
			setPath(importObj.getString("Path"));
		}
		if (importObj.contains("ProjectID")) {
			setProjectID(importObj.getInt("ProjectID"));
		}
		if (importObj.contains("Status")) {
			setStatus(importObj.getString("Status"));
		}
		trackReferences(); // track newly received object ID if not already being tracked
		// The object counts as new only during its first import. After that, later imports no
		// longer reset it to new.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Method: toNetObject
	 *
	 * Exports the values for this Testcycle to a NetObject
	 *
	 * @param exportObj
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		// only export fields that are marked as having been modified
		if (m_certificationApplicationIdModified) {
			exportObj.putInt("CertificationApplicationID", m_certificationApplicationId);
		}
		if (m_createdAtModified) {
			// A null CreatedAt is sent as 0. For example, both null and new Date(0) go out as 0
			// and come back as null.
			if (m_createdAt != null) {
				exportObj.putLong("CreatedAt", m_createdAt.getTime());
			} else {
				exportObj.putLong("CreatedAt", 0);
			}
		}
		if (m_createdByCustomerIdModified) {
			exportObj.putInt("CreatedByCustomerID", m_createdByCustomerId);
		}
		if (m_descriptionModified) {
			exportObj.putString("Description", m_description);
		}
		// ID and TempID are always sent together, so the receiving side has the temporary ID to
		// match against the new real ID.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID); // export the object TempID along with the ID
			exportObj.putInt("ID", m_id);
		}
		if (m_isArchivedModified) {
			exportObj.putBool("IsArchived", m_isArchived);
		}
		if (m_nameModified) {
			exportObj.putString("Name", m_name);
		}
		if (m_pathModified) {
			exportObj.putString("Path", m_path);
		}
		if (m_projectIdModified) {
			exportObj.putInt("ProjectID", m_projectId);
		}
		if (m_statusModified) {
			exportObj.putString("Status", m_status);
		}
	}

	/** {@inheritDoc} */
	@SuppressWarnings({ "unchecked" })
	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		// Children built here pass false for newClientObject, unlike the new* methods below. Any
		// other type, including CertificationApplicationBinaryExecutionHistory, yields null.
		if (TestcycleDevice.class.equals(objectType)) {
			TestcycleDevice newObject = new TestcycleDevice(m_dataAccess, this, false);
			return (T) newObject;
		} else if (TestcycleDeviceTestcase.class.equals(objectType)) {
			TestcycleDeviceTestcase newObject = new TestcycleDeviceTestcase(m_dataAccess, this, false);
			return (T) newObject;
		} else if (TestResult.class.equals(objectType)) {
			TestResult newCollection = new TestResult(m_dataAccess, this, false);
			return (T) newCollection;
		} else if (TestcycleDeviceProofcenterStatus.class.equals(objectType)) {
			TestcycleDeviceProofcenterStatus newObject = new TestcycleDeviceProofcenterStatus(m_dataAccess, this, false);
			return (T) newObject;
		} else {
			return null;
		}
	}

	// TestcycleDevice children
	/**
	 * Gets all the TestcycleDevice associated with this Testcycle.
	 *
	 * @param no parameters
	 * @return the TestcycleDevice array containing the child
	 *         TestcycleDevices or an empty array if no TestcycleDevices are
	 *         present
	 */

	public TestcycleDevice[] allTestcycleDevice() {
		// A null result from getTrackingObjects yields an empty array. Each element is cast, so
		// the tracker must hold only TestcycleDevice objects for this class.
		DataObject[] objects = getTrackingObjects(TestcycleDevice.class);
		if (objects != null) {
			TestcycleDevice[] managedObjects = new TestcycleDevice[objects.length];

			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (TestcycleDevice) objects[iObj];
			}
			return managedObjects;
		}
		return new TestcycleDevice[0];
	}

	/**
	 * Creates a new TestcycleDevice associated with this Testcycle.
	 *
	 * @param no parameters
	 * @return a TestcycleDevice object representing the newly created
	 *         TestcycleDevice.
	 */

	public TestcycleDevice newTestcycleDevice() {
		// The child is created as a new client object and then given this Testcycle as its parent.
		TestcycleDevice newObject = new TestcycleDevice(m_dataAccess, this, true);
		newObject.setTestcycle(this);
		return newObject;
	}

	// TestcycleDeviceTestcase children
	/**
	 * Gets all the TestcycleDeviceTestcase associated with this Testcycle.
	 *
	 * @param no parameters
	 * @return the TestcycleDeviceTestcase array containing the child
	 *         TestcycleDeviceTestcases or an empty array if no
	 *         TestcycleDeviceTestcases are present
	 */

	public TestcycleDeviceTestcase[] allTestcycleDeviceTestcase() {
		DataObject[] objects = getTrackingObjects(TestcycleDeviceTestcase.class);
		if (objects != null) {
			TestcycleDeviceTestcase[] managedObjects = new TestcycleDeviceTestcase[objects.length];

			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (TestcycleDeviceTestcase) objects[iObj];
			}
			return managedObjects;
		}
		return new TestcycleDeviceTestcase[0];
	}

	/**
	 * Creates a new TestcycleDeviceTestcase associated with this Testcycle.
	 *
	 * @param no parameters
	 * @return a TestcycleDeviceTestcase object representing the newly
	 *         created TestcycleDeviceTestcase.
	 */

	public TestcycleDeviceTestcase newTestcycleDeviceTestcase() {
		// The child is created as a new client object and then given this Testcycle as its parent.
		TestcycleDeviceTestcase newObject = new TestcycleDeviceTestcase(m_dataAccess, this, true);
		newObject.setTestcycle(this);
		return newObject;
	}

	// TestResult children
	/**
	 * Gets all the TestResult associated with this Testcycle.
	 *
	 * @param no parameters
	 * @return the TestResult array containing the child TestResults or an
	 *         empty array if no TestResults are present
	 */

	public TestResult[] allTestResult() {
		DataObject[] objects = getTrackingObjects(TestResult.class);
		if (objects != null) {
			TestResult[] managedObjects = new TestResult[objects.length];

			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (TestResult) objects[iObj];
			}
			return managedObjects;
		}
		return new TestResult[0];
	}

	/**
	 * Creates a new TestResult associated with this Testcycle.
	 *
	 * @param no parameters
	 * @return a TestResult object representing the newly created
	 *         TestResult.
	 */

	public TestResult newTestResult() {
		// The child is created as a new client object and then given this Testcycle as its parent.
		TestResult newObject = new TestResult(m_dataAccess, this, true);
		newObject.setTestcycle(this);
		return newObject;
	}

	// TestcycleDeviceProofcenterStatus children
	/**
	 * Gets all the TestcycleDeviceProofcenterStatus associated with this
	 * Testcycle.
	 *
	 * @param no parameters
	 * @return the TestcycleDeviceProofcenterStatus array containing the
	 *         child TestcycleDeviceProofcenterStatuss or an empty array if
	 *         no TestcycleDeviceProofcenterStatuss are present
	 */

	public TestcycleDeviceProofcenterStatus[] allTestcycleDeviceProofcenterStatus() {
		DataObject[] objects = getTrackingObjects(TestcycleDeviceProofcenterStatus.class);
		if (objects != null) {
			TestcycleDeviceProofcenterStatus[] managedObjects = new TestcycleDeviceProofcenterStatus[objects.length];

			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (TestcycleDeviceProofcenterStatus) objects[iObj];
			}
			return managedObjects;
		}
		return new TestcycleDeviceProofcenterStatus[0];
	}

	/**
	 * Creates a new TestcycleDeviceProofcenterStatus associated with this
	 * Testcycle.
	 *
	 * @param no parameters
	 * @return a TestcycleDeviceProofcenterStatus object representing the
	 *         newly created TestcycleDeviceProofcenterStatus.
	 */

	public TestcycleDeviceProofcenterStatus newTestcycleDeviceProofcenterStatus() {
		// The child is created as a new client object and then given this Testcycle as its parent.
		TestcycleDeviceProofcenterStatus newObject = new TestcycleDeviceProofcenterStatus(m_dataAccess, this, true);
		newObject.setTestcycle(this);
		return newObject;
	}
}
