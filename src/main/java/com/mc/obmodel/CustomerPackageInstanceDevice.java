/*
 * Models one link record that ties a customer, a device and a package instance together by int
 * IDs, and keeps those links and the record's own ID in step with the objects held by a
 * DataAccess. Each link is stored twice: as a raw ID and as an optional resolved object that the
 * getters prefer. When the referenced object cannot be found, the record waits in a per-DataAccess
 * map keyed by that ID, and the getAndClear methods hand it over once the object appears. Setters
 * recompute per-field modified flags, and toNetObject sends only the flagged fields.
 * fromNetObject, fromCustomerPackageInstanceDevice and updateObjectID all write through the same
 * setters.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CustomerPackageInstanceDevice extends DataObject {

	/**
	 * Both public constructors declare an int key type to DataObject; the second also records the
	 * owning collection.
	 */
	public CustomerPackageInstanceDevice(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public CustomerPackageInstanceDevice(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds a secondary copy bound to a primary record; cloneDataObject uses it before copying
	 * field values in.
	 */
	public CustomerPackageInstanceDevice(CustomerPackageInstanceDevice primaryObject) {
		super(primaryObject);
	}

    /**
     * Delegates to the base class only for a record that is not already modified, not new and is
     * the primary; secondary copies and new records never reach super.markModified.
     */
    protected void markModified(DataTransaction joinTransaction) {
		if (isModifiedObject()) {
			return;
		}
		if (isNewObject()) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		super.markModified(joinTransaction);
		if (isReceivedObject()) {
			return;
		}
	}

	/**
	 * Caption returned by toString; null falls back to "<unnamed>".
	 */
	protected String m_uiDisplay = null;

	/**
	 * Raw customer ID, kept even when m_customer is resolved; toNetObject sends this value, while
	 * getCustomerID prefers the resolved object's own ID.
	 */
	private int m_customerId = 0;
	/**
	 * Set by the setters through checkModified, forced by markAllModifiedFlags, and read by
	 * toNetObject to decide whether CustomerID is sent.
	 */
	private boolean m_customerIdModified;
	private Customer m_customer = null;

	private int m_deviceId = 0;
	private boolean m_deviceIdModified;
	private Device m_device = null;

    private int m_id = 0;
    private boolean m_idModified;

    private int m_packageInstanceId = 0;
	private boolean m_packageInstanceIdModified;
	private PackageInstance m_packageInstance = null;

	/**
	 * Flags every field as changed, so the next toNetObject writes all four fields.
	 */
	protected void markAllModifiedFlags() {
		m_customerIdModified = true;
		m_deviceIdModified = true;
		m_idModified = true;
		m_packageInstanceIdModified = true;
	}

	/**
	 * Resets the four field flags together, after which toNetObject writes nothing.
	 */
	protected void clearModifiedFlags() {
		m_customerIdModified = false;
		m_deviceIdModified = false;
		m_idModified = false;
		m_packageInstanceIdModified = false;
	}

	public String getIDString() {
		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException on non-numeric text before setID runs, so a bad
	 * string leaves the ID unchanged.
	 */
	public void setIDString(String newID) {
		setID(Integer.valueOf(newID).intValue());
	}

	/**
	 * Reads through the resolved customer first, so the result follows that object's ID even when
	 * m_customerId still holds an older value.
	 */
	public int getCustomerID() {
		if (m_customer != null) {
			return m_customer.getID();
		}

		return m_customerId;
	}

	/**
	 * Resolves the ID through findObject and moves this record's registration. For example, with 7
	 * loaded and 9 not: customer 7 drops its reference, key 7 leaves the unloaded map, findObject
	 * returns null, and the record waits under key 9 with m_customer null and m_customerId 9.
	 */
	public void setCustomerID(int newValue) {
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		// The flag is recomputed only when the new ID is non-positive, the stored ID is
		// non-negative, or the resolved object changes. It is skipped only for a positive new ID,
		// a negative stored ID and the same object.
		if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer) {
            m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        }

		// The old customer must release this record before the field is overwritten, or it would
		// keep a stale back-reference.
		if (m_customer != null && m_customer != newObj) {
			m_customer.removeRefCustomerPackageInstanceDevice(this);
		}

		// The wait entry under the old ID is dropped only when the ID actually changes.
		if (newValue != m_customerId) {
		    removeUnloadedCustomerRef(m_customerId);
		}
		// A found customer takes the reference and clears any wait entry under the new ID.
		// Otherwise the record waits under that ID until getAndClearUnloadedCustomerRefs resolves
		// it.
		if (newObj != null) {
			newObj.addRefCustomerPackageInstanceDevice(this);
			removeUnloadedCustomerRef(newValue);
		} else {
		    addUnloadedCustomerRef(newValue);
		}
		// Both fields are assigned last, after addUnloadedCustomerRef has nulled m_customer, so
		// the resolved object found here wins.
		m_customer = newObj;
        m_customerId = newValue;
	}

	public Customer getCustomer() {
	    if (m_customer != null) {
            return m_customer;
        }

		return null;
	}

	/**
	 * Follows the same steps as setCustomerID but takes the object directly. Its ID is stored
	 * before the registration steps rather than after.
	 */
	public void setCustomer(Customer newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
		    // A null customer maps to ID 0, which addUnloadedCustomerRef treats as no link and
		    // only clears the field.
		    newID = 0;
		}
		if (newID <= 0 || m_customerId >= 0 || newValue != m_customer) {
            m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        }

		if (m_customer != null && m_customer != newValue) {
		    m_customer.removeRefCustomerPackageInstanceDevice(this);
		}

		if (m_customerId != newID) {
            removeUnloadedCustomerRef(m_customerId);
        }
		m_customerId = newID;
		if (newValue != null) {
			newValue.addRefCustomerPackageInstanceDevice(this);
			removeUnloadedCustomerRef(newID);
		} else {
		    addUnloadedCustomerRef(newID);
		}
		m_customer = newValue;
	}

	/**
	 * Always clears m_customer first. It registers only a primary record with a non-zero ID, so
	 * secondary copies never wait for a customer.
	 */
	void addUnloadedCustomerRef(int refCustomerID) {
		m_customer = null;

		if (refCustomerID == 0) {
			return;
		}

		if (!isPrimaryObject()) {
			return;
		}

		// The lock is the class monitor, shared by all three wait maps and all DataAccess
		// instances, so the lazy creation of the map and of each set is not raced.
		synchronized (CustomerPackageInstanceDevice.class) {
			if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs == null) {
				m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerPackageInstanceDevice>>();
			}

			if (!m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerPackageInstanceDevice>());
			}

			m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

	/**
	 * Drops this record from the set under the given ID, then prunes an emptied set and an emptied
	 * map. ID 0 is never registered and is skipped.
	 */
	private void removeUnloadedCustomerRef(int refCustomerID) {
		if (refCustomerID == 0) {
			return;
		}

		// This unlocked null test only avoids taking the lock. The test is repeated inside the
		// lock, because another thread may have nulled the map in between.
		if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs == null) {
			return;
		}

		synchronized (CustomerPackageInstanceDevice.class) {
			if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs != null) {
				if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.containsKey(refCustomerID)) {
					m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.get(refCustomerID).remove(this);
					if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
						m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.remove(refCustomerID);
					}

					// An emptied map is set back to null, so that the next addUnloadedCustomerRef
					// builds it anew and the null test here short-circuits.
					if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.isEmpty()) {
						m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Called with a customer that has become available. It removes the whole set waiting on that
	 * customer's ID and points each waiting record's m_customer at it. It does not call
	 * addRefCustomerPackageInstanceDevice; the returned collection carries the records instead.
	 */
	static Collection<CustomerPackageInstanceDevice> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized (CustomerPackageInstanceDevice.class) {
			if (dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs == null) {
				// Returns a fresh empty set rather than null when nothing waits, so callers can
				// iterate without a check.
				return new LinkedHashSet<CustomerPackageInstanceDevice>();
			}

			if (!dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
				return new LinkedHashSet<CustomerPackageInstanceDevice>();
			}

			Set<CustomerPackageInstanceDevice> refCustomerPackageInstanceDevices = dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.remove(loadedCustomerID);
			if (dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs.isEmpty()) {
				dataAccess.s_CustomerPackageInstanceDeviceUnloadedCustomerRefs = null;
			}

			// Only the field is assigned here, bypassing the setter, so no modified flag changes.
			for (CustomerPackageInstanceDevice currCustomerPackageInstanceDevice : refCustomerPackageInstanceDevices) {
				currCustomerPackageInstanceDevice.m_customer = loadedCustomer;
			}

			return refCustomerPackageInstanceDevices;
		}
	}

	public int getDeviceID() {
		if (m_device != null) {
			return m_device.getID();
		}
		return m_deviceId;
	}

	/**
	 * Mirrors setCustomerID for the device link, using the device wait map and the same flag
	 * condition.
	 */
	public void setDeviceID(int newValue) {
		Device newObj = m_dataAccess.findObject(Device.class, newValue);
		if (newValue <= 0 || m_deviceId >= 0 || newObj != m_device) {
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		}

		if (m_device != null && m_device != newObj) {
			m_device.removeRefCustomerPackageInstanceDevice(this);
		}

		if (newValue != m_deviceId) {
			removeUnloadedDeviceRef(m_deviceId);
		}
		if (newObj != null) {
			newObj.addRefCustomerPackageInstanceDevice(this);
			removeUnloadedDeviceRef(newValue);
		} else {
			addUnloadedDeviceRef(newValue);
		}
		m_device = newObj;
		m_deviceId = newValue;
	}

	public Device getDevice() {
		if (m_device != null) {
			return m_device;
		}

		return null;
	}

	/**
	 * Mirrors setCustomer: a null device becomes ID 0, and the ID is stored before registration.
	 */
	public void setDevice(Device newValue) {
		int newID;

		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}

		if (newID <= 0 || m_deviceId >= 0 || newValue != m_device) {
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
		}

		if (m_device != null && m_device != newValue) {
			m_device.removeRefCustomerPackageInstanceDevice(this);
		}

		if (m_deviceId != newID) {
			removeUnloadedDeviceRef(m_deviceId);
		}

		m_deviceId = newID;
		if (newValue != null) {
			newValue.addRefCustomerPackageInstanceDevice(this);
			removeUnloadedDeviceRef(newID);
		} else {
			addUnloadedDeviceRef(newID);
		}

		m_device = newValue;
	}

	/**
	 * Mirrors addUnloadedCustomerRef: it clears m_device, then registers only a primary record
	 * with a non-zero ID under the class lock.
	 */
	void addUnloadedDeviceRef(int refDeviceID) {
		m_device = null;

		if (refDeviceID == 0) {
			return;
		}

		if (!isPrimaryObject()) {
			return;
		}

		synchronized (CustomerPackageInstanceDevice.class) {
			if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs == null) {
				m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<CustomerPackageInstanceDevice>>();
			}

			if (!m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) {
				m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<CustomerPackageInstanceDevice>());
			}

			m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}

	/**
	 * Mirrors removeUnloadedCustomerRef, pruning empty sets and nulling the emptied device map.
	 */
	private void removeUnloadedDeviceRef(int refDeviceID) {
		if (refDeviceID == 0) {
			return;
		}

		if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs == null) {
			return;
		}

		synchronized (CustomerPackageInstanceDevice.class) {
			if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs != null) {
				if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) {
					m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);
					if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
						m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.remove(refDeviceID);
					}

					if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.isEmpty()) {
						m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Mirrors getAndClearUnloadedCustomerRefs: it detaches the set waiting on the loaded device's
	 * ID and sets m_device on each record.
	 */
	static Collection<CustomerPackageInstanceDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice) {
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();
		synchronized (CustomerPackageInstanceDevice.class) {
			if (dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs == null) {
				return new LinkedHashSet<CustomerPackageInstanceDevice>();
			}

			if (!dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID)) {
				return new LinkedHashSet<CustomerPackageInstanceDevice>();
			}

			Set<CustomerPackageInstanceDevice> refCustomerPackageInstanceDevices = dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.remove(loadedDeviceID);
			if (dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs.isEmpty()) {
				dataAccess.s_CustomerPackageInstanceDeviceUnloadedDeviceRefs = null;
			}

			for (CustomerPackageInstanceDevice currCustomerPackageInstanceDevice : refCustomerPackageInstanceDevices) {
				currCustomerPackageInstanceDevice.m_device = loadedDevice;
			}

			return refCustomerPackageInstanceDevices;
		}
	}

	public int getObjectID() {
		return getID();
	}

	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * An ID of 0 means no permanent ID has been assigned yet, so the temporary ID is returned;
	 * after setID(42) this returns 42.
	 */
	public int getID() {
	    if (m_id == 0) {
            return getObjectTempID();
        }

		return m_id;
	}

	/**
	 * Untracks under the old ID, stores the new ID, then tracks again. Without this order the
	 * object would stay registered under a stale ID.
	 */
	public void setID(int newValue) {
	    if (m_id <= 0 || m_id != newValue) {
	        unTrackObject();
	    }

	    // The flag is left alone only when the new ID is positive, the temp ID is negative and no
	    // positive ID was held yet.
	    if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
		m_id = newValue;

		// m_objectIDLatch is signalled only once a positive ID is set; 0 or a negative value
		// leaves it untouched.
		if (m_id > 0) {
		    m_objectIDLatch.countDown();
		}

		trackObject();
	}

	public int getPackageInstanceID() {
		if (m_packageInstance != null) {
			return m_packageInstance.getID();
		}

		return m_packageInstanceId;
	}

	/**
	 * Mirrors setCustomerID for the package instance link, using the package instance wait map.
	 */
	public void setPackageInstanceID(int newValue) {
		PackageInstance newObj = m_dataAccess.findObject(PackageInstance.class, newValue);
		if (newValue <= 0 || m_packageInstanceId >= 0 || newObj != m_packageInstance) {
            m_packageInstanceIdModified = checkModified(m_packageInstanceId, newValue, m_packageInstanceIdModified);
        }

		if (m_packageInstance != null && m_packageInstance != newObj) {
		    m_packageInstance.removeRefCustomerPackageInstanceDevice(this);
		}

		if (newValue != m_packageInstanceId) {
		    removeUnloadedPackageInstanceRef(m_packageInstanceId);
		}
		if (newObj != null) {
			newObj.addRefCustomerPackageInstanceDevice(this);
			removeUnloadedPackageInstanceRef(newValue);
		} else {
		    addUnloadedPackageInstanceRef(newValue);
		}
		m_packageInstance = newObj;
        m_packageInstanceId = newValue;
	}

	public PackageInstance getPackageInstance() {
	    if (m_packageInstance != null) {
            return m_packageInstance;
        }

		return null;
	}

	/**
	 * Mirrors setCustomer for the package instance; a null object becomes ID 0.
	 */
	public void setPackageInstance(PackageInstance newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
		    newID = 0;
		}
		if (newID <= 0 || m_packageInstanceId >= 0 || newValue != m_packageInstance) {
            m_packageInstanceIdModified = checkModified(m_packageInstanceId, newID, m_packageInstanceIdModified);
        }

		if (m_packageInstance != null && m_packageInstance != newValue) {
		    m_packageInstance.removeRefCustomerPackageInstanceDevice(this);
		}

		if (m_packageInstanceId != newID) {
            removeUnloadedPackageInstanceRef(m_packageInstanceId);
        }
		m_packageInstanceId = newID;
		if (newValue != null) {
			newValue.addRefCustomerPackageInstanceDevice(this);
			removeUnloadedPackageInstanceRef(newID);
		} else {
		    addUnloadedPackageInstanceRef(newID);
		}
		m_packageInstance = newValue;
	}

	/**
	 * Mirrors addUnloadedCustomerRef for package instances: it clears the field and registers only
	 * primary records with a non-zero ID.
	 */
	void addUnloadedPackageInstanceRef(int refPackageInstanceID) {
		m_packageInstance = null;

		if (refPackageInstanceID == 0) {
			return;
		}

		if (!isPrimaryObject()) {
			return;
		}

		synchronized (CustomerPackageInstanceDevice.class) {
			if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs == null) {
				m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs = new HashMap<Integer, Set<CustomerPackageInstanceDevice>>();
			}

			if (!m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID)) {
				m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.put(refPackageInstanceID, new LinkedHashSet<CustomerPackageInstanceDevice>());
			}

			m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.get(refPackageInstanceID).add(this);
		}
	}

	/**
	 * Mirrors removeUnloadedCustomerRef for the package instance wait map.
	 */
	private void removeUnloadedPackageInstanceRef(int refPackageInstanceID) {
		if (refPackageInstanceID == 0) {
			return;
		}

		if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs == null) {
			return;
		}

		synchronized (CustomerPackageInstanceDevice.class) {
			if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs != null) {
				if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID)) {
					m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.get(refPackageInstanceID).remove(this);
					if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.get(refPackageInstanceID).isEmpty()) {
						m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.remove(refPackageInstanceID);
					}

					if (m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.isEmpty()) {
						m_dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Mirrors getAndClearUnloadedCustomerRefs: it hands over records waiting on the loaded package
	 * instance and assigns their field.
	 */
	static Collection<CustomerPackageInstanceDevice> getAndClearUnloadedPackageInstanceRefs(PackageInstance loadedPackageInstance) {
		int loadedPackageInstanceID = loadedPackageInstance.getID();
		DataAccess dataAccess = loadedPackageInstance.getDataAccess();
		synchronized (CustomerPackageInstanceDevice.class) {
			if (dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs == null) {
				return new LinkedHashSet<CustomerPackageInstanceDevice>();
			}

			if (!dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.containsKey(loadedPackageInstanceID)) {
				return new LinkedHashSet<CustomerPackageInstanceDevice>();
			}

			Set<CustomerPackageInstanceDevice> refCustomerPackageInstanceDevices = dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.remove(loadedPackageInstanceID);
			if (dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs.isEmpty()) {
				dataAccess.s_CustomerPackageInstanceDeviceUnloadedPackageInstanceRefs = null;
			}

			for (CustomerPackageInstanceDevice currCustomerPackageInstanceDevice : refCustomerPackageInstanceDevices) {
				currCustomerPackageInstanceDevice.m_packageInstance = loadedPackageInstance;
			}

			return refCustomerPackageInstanceDevices;
		}
	}

	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Returns the caption set through setUIDisplay, falling back to a fixed placeholder.
	 */
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return "<unnamed>";
	}

	/**
	 * Registers a primary record with each referenced object. A link that is still unresolved is
	 * looked up by its stored ID, and the record waits in the matching map if the lookup finds
	 * nothing.
	 */
	public void trackReferences() {
        if (!isPrimaryObject()) {
		    return;
		}

		if (m_customer == null) {
		    m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
		}
		if (m_customer != null) {
			m_customer.addRefCustomerPackageInstanceDevice(this);
		} else {
		    addUnloadedCustomerRef(m_customerId);
		}

		if (m_device == null) {
		    m_device = m_dataAccess.findObject(Device.class, m_deviceId);
		}
		if (m_device != null) {
			m_device.addRefCustomerPackageInstanceDevice(this);
		} else {
		    addUnloadedDeviceRef(m_deviceId);
		}

		if (m_packageInstance == null) {
			m_packageInstance = m_dataAccess.findObject(PackageInstance.class, m_packageInstanceId);
		}
		if (m_packageInstance != null) {
			m_packageInstance.addRefCustomerPackageInstanceDevice(this);
		} else {
		    addUnloadedPackageInstanceRef(m_packageInstanceId);
		}
	}

	/**
	 * Undoes trackReferences for a primary record. It drops the back-reference and the resolved
	 * field, then removes any wait entry under each stored ID.
	 */
	public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) {
		    return;
		}

		if (m_customer != null) {
		    m_customer.removeRefCustomerPackageInstanceDevice(this);
		    m_customer = null;
		}
		removeUnloadedCustomerRef(m_customerId);

		if (m_device != null) {
		    m_device.removeRefCustomerPackageInstanceDevice(this);
		    m_device = null;
		}
		removeUnloadedDeviceRef(m_deviceId);

		if (m_packageInstance != null) {
			m_packageInstance.removeRefCustomerPackageInstanceDevice(this);
		    m_packageInstance = null;
		}
		removeUnloadedPackageInstanceRef(m_packageInstanceId);
	}

    protected void deleteCascade() {
	}

    /**
     * True when matchObjectID accepts the given ID.
     */
    public boolean equals(int uniqueID) {
	   if (matchObjectID(uniqueID)) {
	       return true;
	   }

	   return false;
	}

	/**
	 * Two records are equal when this record's matchObjectID accepts either the other's ID or its
	 * temp ID. For an unsaved record, getID already returns the temp ID, so both tests use it.
	 */
	public boolean equals(Object thatObject) {
	    if (this == thatObject) {
	        return true;
	    }
	    if (!(thatObject instanceof CustomerPackageInstanceDevice)) {
	        return false;
	    }

	    CustomerPackageInstanceDevice aObject = (CustomerPackageInstanceDevice)thatObject;
	    if (!(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))) {
            return false;
        }

	    return true;
	}

	/**
	 * A constant hash stays consistent with equals while IDs change from temporary to permanent.
	 * The cost is that all instances share one hash bucket.
	 */
	public int hashCode() {
		return 0;
	}

    /**
     * Replaces a temporary ID with its permanent value wherever this record holds it. Each link
     * matching the temp ID goes back through its setter, so resolution and wait entries move to
     * the new ID. Integer.valueOf throws on non-numeric text.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if (objectType.equals(Customer.class)) {
			if (m_customerId == objectTempID) {
				setCustomerID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		if (objectType.equals(Device.class)) {
			if (m_deviceId == objectTempID) {
				setDeviceID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		// getClass must equal the given type exactly, so the record's own ID is replaced only for
		// this concrete class.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(PackageInstance.class)) {
			if (m_packageInstanceId == objectTempID) {
				setPackageInstanceID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// Update the before-change clone as well, then untrack its references
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * The copy is bound to this record's primary and receives every field, including both IDs.
	 */
	public DataObject cloneDataObject() {
		CustomerPackageInstanceDevice cloneObj = new CustomerPackageInstanceDevice((CustomerPackageInstanceDevice)m_primaryObject);
		cloneObj.fromCustomerPackageInstanceDevice(this, true);
		return cloneObj;
	}

	public void fromDataObject(DataObject importObj) {
		fromCustomerPackageInstanceDevice((CustomerPackageInstanceDevice)importObj, true);
	}

	/**
	 * Copies each field through its setter so the link registrations move, then overwrites the
	 * flag the setter computed with the source's flag.
	 */
	public void fromCustomerPackageInstanceDevice(CustomerPackageInstanceDevice importObj, boolean copyIDs) {
		setCustomerID(importObj.getCustomerID());
		m_customerIdModified = importObj.m_customerIdModified;
		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;
		// The temp ID is copied directly. setID runs only for a positive ID, so an unsaved source
		// does not push 0 through setID.
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setPackageInstanceID(importObj.getPackageInstanceID());
		m_packageInstanceIdModified = importObj.m_packageInstanceIdModified;

		// Importing from anything other than the primary marks every field modified, so the whole
		// record is sent on the next export.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	/**
	 * Applies received values through the setters and then calls trackReferences. Keys absent from
	 * the message keep their current values, and a non-positive ID is ignored.
	 */
	public void fromNetObject(NetObject importObj) {
		// On first receipt the record is treated as new while fields are applied; m_newObject is
		// cleared at the end and m_hasBeenReceived is set.
		if (!m_hasBeenReceived) {
		    m_newObject = true;
		}

		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("CustomerID")) {
			setCustomerID(importObj.getInt("CustomerID"));
		}
		if (importObj.contains("DeviceID")) {
			setDeviceID(importObj.getInt("DeviceID"));
		}
		if (importObj.contains("PackageInstanceID")) {
			setPackageInstanceID(importObj.getInt("PackageInstanceID"));
		}

		// Runs after all links are set, so each link is resolved or waits under the ID that was
		// just received.
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only flagged fields, using the raw stored IDs rather than the resolved objects' IDs.
	 */
	public void toNetObject(NetObject exportObj) {
		if (m_customerIdModified) {
			exportObj.putInt("CustomerID", m_customerId);
		}
		if (m_deviceIdModified) {
			exportObj.putInt("DeviceID", m_deviceId);
		}
		if (m_idModified) {
		    // TempID is sent together with ID, pairing the temporary ID with the current permanent
		    // value.
		    exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_packageInstanceIdModified) {
			exportObj.putInt("PackageInstanceID", m_packageInstanceId);
		}
	}

}
