package com.mc.obmodel;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Device record whose setters track a per-field modified flag. Each of the three references
 * (DeviceAssociation, DeviceType, Ensemble) is held either as a loaded object or, when no object
 * is found, as a bare ID. A bare ID is recorded in a pending map on the DataAccess, keyed by that
 * ID, until the object loads.
 */
public class Device extends DataCollection {
	private int m_backlightActiveState = 0;
	private boolean m_backlightActiveStateModified = false;
	private double m_backlightDetectVoltage = (double) 0;
	private boolean m_backlightDetectVoltageModified = false;
	private int m_battconnectToPowerpressInMilliseconds = 0;
	private boolean m_battconnectToPowerpressInMillisecondsModified = false;
	private int m_bentoId = 0;
	private boolean m_bentoIdModified = false;
	private String m_brewVersion = null;
	private boolean m_brewVersionModified = false;
	private int m_closedActiveState = 0;
	private boolean m_closedActiveStateModified = false;
	/**
	 * Defaults to the time the object is constructed, without marking the field modified.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified = false;
	private String m_detailedStatus = null;
	private boolean m_detailedStatusModified = false;
	private int m_deviceAssociationWid = 0;
	private boolean m_deviceAssociationWidModified = false;
	private DeviceAssociation m_deviceAssociation = null;
	private int m_deviceCategory = 0;
	private boolean m_deviceCategoryModified = false;
	private String m_deviceComm = null;
	private boolean m_deviceCommModified = false;
	private String m_deviceEsnDec = null;
	private boolean m_deviceEsnDecModified = false;
	private String m_deviceEsnHex = null;
	private boolean m_deviceEsnHexModified = false;
	private int m_deviceReservationPolicyId = 0;
	private boolean m_deviceReservationPolicyIdModified = false;
	private String m_deviceStatus = null;
	private boolean m_deviceStatusModified = false;
	private int m_deviceTypeId = 0;
	private boolean m_deviceTypeIdModified = false;
	private DeviceType m_deviceType = null;
	private int m_ensembleId = 0;
	private boolean m_ensembleIdModified = false;
	private Ensemble m_ensemble = null;

	public void setBacklightActiveState(int newValue)
	{
		// The flag comes from checkModified, which receives the old flag, so it is computed before
		// the value is overwritten.
		m_backlightActiveStateModified = checkModified(m_backlightActiveState, newValue, m_backlightActiveStateModified);
		m_backlightActiveState = newValue;
	}

	public double getBacklightDetectVoltage()
	{
		return m_backlightDetectVoltage;
	}

	public void setBacklightDetectVoltage(double newValue)
	{
		m_backlightDetectVoltageModified = checkModified(m_backlightDetectVoltage, newValue, m_backlightDetectVoltageModified);
		m_backlightDetectVoltage = newValue;
	}

	public int getBattconnectToPowerpressInMilliseconds()
	{
		return m_battconnectToPowerpressInMilliseconds;
	}

	public void setBattconnectToPowerpressInMilliseconds(int newValue)
	{
		m_battconnectToPowerpressInMillisecondsModified = checkModified(m_battconnectToPowerpressInMilliseconds, newValue, m_battconnectToPowerpressInMillisecondsModified);
		m_battconnectToPowerpressInMilliseconds = newValue;
	}

	public int getBentoID()
	{
		return m_bentoId;
	}

	public void setBentoID(int newValue)
	{
		m_bentoIdModified = checkModified(m_bentoId, newValue, m_bentoIdModified);
		m_bentoId = newValue;
	}

	public String getBrewVersion()
	{
		return m_brewVersion;
	}

	public void setBrewVersion(String newValue)
	{
		// Truncated to 32 characters before the modified check. A 40-character value stores its
		// first 32. Null passes through unchanged.
		if (newValue != null && newValue.length() > 32) {
			newValue = newValue.substring(0, 32);
		}
		m_brewVersionModified = checkModified(m_brewVersion, newValue, m_brewVersionModified);
		m_brewVersion = newValue;
	}

	public int getClosedActiveState()
	{
		return m_closedActiveState;
	}

	public void setClosedActiveState(int newValue)
	{
		m_closedActiveStateModified = checkModified(m_closedActiveState, newValue, m_closedActiveStateModified);
		m_closedActiveState = newValue;
	}

	public Date getCreatedAt()
	{
		if (m_createdAt != null) {
			// Returns a copy, so callers cannot alter the stored date through the result.
			return (Date) m_createdAt.clone();
		} else {
			return null;
		}
	}

	public void setCreatedAt()
	{
		// Stamps the current time and goes through the normal modified check.
		setCreatedAt(new Date((new java.util.Date()).getTime()));
	}

	public String getCreatedAtString()
	{
		return m_createdAt.toString();
	}

	public void setCreatedAt(Date newValue)
	{
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		// Stores the passed Date itself, so later changes to that object show up here.
		m_createdAt = newValue;
	}

	public String getDetailedStatus()
	{
		return m_detailedStatus;
	}

	public void setDetailedStatus(String newValue)
	{
		// Truncated to 200 characters before the modified check. Null passes through.
		if (newValue != null && newValue.length() > 200) {
			newValue = newValue.substring(0, 200);
		}
		m_detailedStatusModified = checkModified(m_detailedStatus, newValue, m_detailedStatusModified);
		m_detailedStatus = newValue;
	}

	/**
	 * Get ID of associated {@link DeviceAssociation}.
	 * 
	 * @return ID of associated {@link DeviceAssociation}.
	 */
	public int getDeviceAssociationWID()
	{
		// A loaded object's own ID takes precedence over the stored ID.
		if (m_deviceAssociation != null) {
			return m_deviceAssociation.getID();
		} else {
			return m_deviceAssociationWid;
		}
	}

	/**
	 * Set ID of associated {@link DeviceAssociation}.
	 * 
	 * @param newValue
	 *        New ID of associated {@link DeviceAssociation}.
	 * 
	 * @see DeviceAssociation
	 */
	public void setDeviceAssociationWID(int newValue)
	{
		DeviceAssociation newObj = (DeviceAssociation) m_dataAccess.findObject(DeviceAssociation.class, newValue);
		// A negative stored ID replaced by a positive one that resolves to the same object (or to
		// null both times) leaves the modified flag as it was. Every other change goes through
		// checkModified.
		if (((newValue > 0) && (m_deviceAssociationWid < 0) && (newObj == m_deviceAssociation))
			== false) {
			m_deviceAssociationWidModified = checkModified(m_deviceAssociationWid, newValue, m_deviceAssociationWidModified);
		}
		// Drop this device from the old object's back-references before attaching it to the new
		// one. Otherwise the old object would keep listing it.
		if (m_deviceAssociation != null && m_deviceAssociation != newObj) {
			m_deviceAssociation.removeRefDevice(this);
		}
		// The pending entry under the old ID is removed only when the ID actually changes. Setting
		// the same ID again keeps it.
		if (newValue != m_deviceAssociationWid) {
			// remove current unloaded reference
			removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
		}
		// A found object takes the back-reference, and any pending entry for its ID is dropped. If
		// no object is found, the ID is recorded as pending; ID 0 records nothing.
		if (newObj != null) {
			newObj.addRefDevice(this);
			removeUnloadedDeviceAssociationRef(newValue);
		} else {
			// add new unloaded reference
			addUnloadedDeviceAssociationRef(newValue);
		}
		// Assigned last, because addUnloadedDeviceAssociationRef nulls m_deviceAssociation.
		m_deviceAssociation = newObj;
		m_deviceAssociationWid = newValue;
	}

	/**
	 * Get associated {@link DeviceAssociation}.
	 * 
	 * @return Associated {@link DeviceAssociation}.
	 * 
	 * @see DeviceAssociation
	 */
	public DeviceAssociation getDeviceAssociation()
	{
		if (m_deviceAssociation != null) {
			return m_deviceAssociation;
		} else {
			return null;
		}
	}

	/**
	 * Set associated {@link DeviceAssociation}.
	 * 
	 * @param newValue
	 *        New associated {@link DeviceAssociation}.
	 * 
	 * @see DeviceAssociation
	 */
	public void setDeviceAssociation(DeviceAssociation newValue)
	{
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			// A null association is stored as ID 0, which is never recorded as pending.
			newID = 0;
		}
		if (((newID > 0) && (m_deviceAssociationWid < 0) && (newValue == m_deviceAssociation))
			== false) {
			m_deviceAssociationWidModified = checkModified(m_deviceAssociationWid, newID, m_deviceAssociationWidModified);
		}
		if (m_deviceAssociation != null && m_deviceAssociation != newValue) {
			m_deviceAssociation.removeRefDevice(this);
		}
		if (m_deviceAssociationWid != newID) {
			// remove current unloaded reference
			removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
		}
		m_deviceAssociationWid = newID;
		if (newValue != null) {
			newValue.addRefDevice(this);
			removeUnloadedDeviceAssociationRef(newID);
		} else {
			// add new unloaded reference
			addUnloadedDeviceAssociationRef(newID);
		}
		m_deviceAssociation = newValue;
	}

	/**
	 * Records this device as waiting for the given ID and always clears the loaded object first.
	 * ID 0 and non-primary objects return before anything is registered. The set ignores a second
	 * add of the same device.
	 */
	void addUnloadedDeviceAssociationRef(int refDeviceAssociationID)
	{
		m_deviceAssociation = null;
		if (refDeviceAssociationID == 0) {
			return;
		}
		if (isPrimaryObject() == false) {
			return;
		}
		// One lock on Device.class guards this map for every DataAccess instance.
		// getAndClearUnloadedDeviceAssociationRefs uses the same lock.
		synchronized (Device.class)
		{
			// The map is created lazily and set back to null when it empties, so null means
			// nothing is pending.
			if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs == null) {
				m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs = new HashMap<>();
			}
			if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.containsKey(refDeviceAssociationID) == false) {
				m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.put(refDeviceAssociationID, new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).add(this);
		}
	}

	/**
	 * Removes this device from the pending set for the ID. Empty sets are dropped, and the whole
	 * map is nulled once it is empty.
	 */
	private void removeUnloadedDeviceAssociationRef(int refDeviceAssociationID)
	{
		if (refDeviceAssociationID == 0) {
			return;
		}
		// Unlocked fast path when nothing is pending. The null check is repeated under the lock
		// because another thread may null the map in between.
		if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs == null) {
			return;
		}
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs != null && m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.containsKey(refDeviceAssociationID)) {
				m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).remove(this);
				if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).isEmpty()) {
					m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.remove(Integer.valueOf(refDeviceAssociationID));
				}
				if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.isEmpty()) {
					m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs = null;
				}
			}
		}
	}

	/**
	 * Takes out every device waiting for the loaded object's ID and points each one's field at
	 * that object. IDs and modified flags are left unchanged. Returns a new empty set when none
	 * are waiting. The returned set is no longer held by the map.
	 */
	static Collection<Device> getAndClearUnloadedDeviceAssociationRefs(DeviceAssociation loadedDeviceAssociation)
	{
		int loadedDeviceAssociationID = loadedDeviceAssociation.getID();
		DataAccess dataAccess = loadedDeviceAssociation.getDataAccess();
		synchronized (Device.class)
		{
			if (dataAccess.s_DeviceUnloadedDeviceAssociationRefs == null || dataAccess.s_DeviceUnloadedDeviceAssociationRefs.containsKey(loadedDeviceAssociationID) == false) {
				return new LinkedHashSet<Device>();
			}
			// Removed rather than read, so a second call for the same ID returns an empty set.
			Set<Device> refDevices = dataAccess.s_DeviceUnloadedDeviceAssociationRefs.remove(Integer.valueOf(loadedDeviceAssociationID));
			if (dataAccess.s_DeviceUnloadedDeviceAssociationRefs.isEmpty()) {
				dataAccess.s_DeviceUnloadedDeviceAssociationRefs = null;
			}
			for (Device currDevice: refDevices)
			{
				currDevice.m_deviceAssociation = loadedDeviceAssociation;
			}
			return refDevices;
		}
	}

	public int getDeviceCategory()
	{
		return m_deviceCategory;
	}

	public void setDeviceCategory(int newValue)
	{
		m_deviceCategoryModified = checkModified(m_deviceCategory, newValue, m_deviceCategoryModified);
		m_deviceCategory = newValue;
	}

	public String getDeviceComm()
	{
		return m_deviceComm;
	}

	public void setDeviceComm(String newValue)
	{
		// Truncated to 10 characters before the modified check. For example, "ABCDEFGHIJKL" is
		// stored as "ABCDEFGHIJ".
		if (newValue != null && newValue.length() > 10) {
			newValue = newValue.substring(0, 10);
		}
		m_deviceCommModified = checkModified(m_deviceComm, newValue, m_deviceCommModified);
		m_deviceComm = newValue;
	}

	public String getDeviceEsnDec()
	{
		return m_deviceEsnDec;
	}

	public void setDeviceEsnDec(String newValue)
	{
		// Truncated to 256 characters before the modified check. Null passes through.
		if (newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		m_deviceEsnDecModified = checkModified(m_deviceEsnDec, newValue, m_deviceEsnDecModified);
		m_deviceEsnDec = newValue;
	}

	public String getDeviceEsnHex()
	{
		return m_deviceEsnHex;
	}

	public void setDeviceEsnHex(String newValue)
	{
		// Truncated to 256 characters before the modified check. Null passes through.
		if (newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		m_deviceEsnHexModified = checkModified(m_deviceEsnHex, newValue, m_deviceEsnHexModified);
		m_deviceEsnHex = newValue;
	}

	public int getDeviceReservationPolicyID()
	{
		return m_deviceReservationPolicyId;
	}

	public void setDeviceReservationPolicyID(int newValue)
	{
		m_deviceReservationPolicyIdModified = checkModified(m_deviceReservationPolicyId, newValue, m_deviceReservationPolicyIdModified);
		m_deviceReservationPolicyId = newValue;
	}

	public String getDeviceStatus()
	{
		return m_deviceStatus;
	}

	public void setDeviceStatus(String newValue)
	{
		// Truncated to 32 characters before the modified check. Null passes through.
		if (newValue != null && newValue.length() > 32) {
			newValue = newValue.substring(0, 32);
		}
		m_deviceStatusModified = checkModified(m_deviceStatus, newValue, m_deviceStatusModified);
		m_deviceStatus = newValue;
	}

	/**
	 * Get ID of associated {@link DeviceType}.
	 * 
	 * @return ID of associated {@link DeviceType}.
	 */
	public int getDeviceTypeID()
	{
		if (m_deviceType != null) {
			return m_deviceType.getID();
		} else {
			return m_deviceTypeId;
		}
	}

	/**
	 * Set ID of associated {@link DeviceType}.
	 * 
	 * @param newValue
	 *        New ID of associated {@link DeviceType}.
	 * 
	 * @see DeviceType
	 */
	public void setDeviceTypeID(int newValue)
	{
		// Same protocol as setDeviceAssociationWID, applied to the DeviceType reference and its
		// pending map.
		DeviceType newObj = (DeviceType) m_dataAccess.findObject(DeviceType.class, newValue);
		if (((newValue > 0) && (m_deviceTypeId < 0) && (newObj == m_deviceType))
			== false) {
			m_deviceTypeIdModified = checkModified(m_deviceTypeId, newValue, m_deviceTypeIdModified);
		}
		if (m_deviceType != null && m_deviceType != newObj) {
			m_deviceType.removeRefDevice(this);
		}
		if (newValue != m_deviceTypeId) {
			// remove current unloaded reference
			removeUnloadedDeviceTypeRef(m_deviceTypeId);
		}
		if (newObj != null) {
			newObj.addRefDevice(this);
			removeUnloadedDeviceTypeRef(newValue);
		} else {
			// add new unloaded reference
			addUnloadedDeviceTypeRef(newValue);
		}
		m_deviceType = newObj;
		m_deviceTypeId = newValue;
	}

	/**
	 * Get associated {@link DeviceType}.
	 * 
	 * @return Associated {@link DeviceType}.
	 * 
	 * @see DeviceType
	 */
	public DeviceType getDeviceType()
	{
		if (m_deviceType != null) {
			return m_deviceType;
		} else {
			return null;
		}
	}

	/**
	 * Set associated {@link DeviceType}.
	 * 
	 * @param newValue
	 *        New associated {@link DeviceType}.
	 * 
	 * @see DeviceType
	 */
	public void setDeviceType(DeviceType newValue)
	{
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (((newID > 0) && (m_deviceTypeId < 0) && (newValue == m_deviceType))
			== false) {
			m_deviceTypeIdModified = checkModified(m_deviceTypeId, newID, m_deviceTypeIdModified);
		}
		if (m_deviceType != null && m_deviceType != newValue) {
			m_deviceType.removeRefDevice(this);
		}
		if (m_deviceTypeId != newID) {
			// remove current unloaded reference
			removeUnloadedDeviceTypeRef(m_deviceTypeId);
		}
		m_deviceTypeId = newID;
		if (newValue != null) {
			newValue.addRefDevice(this);
			removeUnloadedDeviceTypeRef(newID);
		} else {
			// add new unloaded reference
			addUnloadedDeviceTypeRef(newID);
		}
		m_deviceType = newValue;
	}

	/**
	 * Same as addUnloadedDeviceAssociationRef, for DeviceType.
	 */
	void addUnloadedDeviceTypeRef(int refDeviceTypeID)
	{
		m_deviceType = null;
		if (refDeviceTypeID == 0) {
			return;
		}
		if (isPrimaryObject() == false) {
			return;
		}
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs == null) {
				m_dataAccess.s_DeviceUnloadedDeviceTypeRefs = new HashMap<>();
			}
			if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID) == false) {
				m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.put(refDeviceTypeID, new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.get(refDeviceTypeID).add(this);
		}
	}

	/**
	 * Same as removeUnloadedDeviceAssociationRef, for DeviceType.
	 */
	private void removeUnloadedDeviceTypeRef(int refDeviceTypeID)
	{
		if (refDeviceTypeID == 0) {
			return;
		}
		if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs == null) {
			return;
		}
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs != null && m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) {
				m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.get(refDeviceTypeID).remove(this);
				if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.get(refDeviceTypeID).isEmpty()) {
					m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.remove(Integer.valueOf(refDeviceTypeID));
				}
				if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.isEmpty()) {
					m_dataAccess.s_DeviceUnloadedDeviceTypeRefs = null;
				}
			}
		}
	}

	/**
	 * Same as getAndClearUnloadedDeviceAssociationRefs: binds waiting devices to the loaded
	 * DeviceType and returns them.
	 */
	static Collection<Device> getAndClearUnloadedDeviceTypeRefs(DeviceType loadedDeviceType)
	{
		int loadedDeviceTypeID = loadedDeviceType.getID();
		DataAccess dataAccess = loadedDeviceType.getDataAccess();
		synchronized (Device.class)
		{
			if (dataAccess.s_DeviceUnloadedDeviceTypeRefs == null || dataAccess.s_DeviceUnloadedDeviceTypeRefs.containsKey(loadedDeviceTypeID) == false) {
				return new LinkedHashSet<Device>();
			}
			Set<Device> refDevices = dataAccess.s_DeviceUnloadedDeviceTypeRefs.remove(Integer.valueOf(loadedDeviceTypeID));
			if (dataAccess.s_DeviceUnloadedDeviceTypeRefs.isEmpty()) {
				dataAccess.s_DeviceUnloadedDeviceTypeRefs = null;
			}
			for (Device currDevice: refDevices)
			{
				currDevice.m_deviceType = loadedDeviceType;
			}
			return refDevices;
		}
	}

	/**
	 * Get ID of associated {@link Ensemble}.
	 * 
	 * @return ID of associated {@link Ensemble}.
	 */
	public int getEnsembleID()
	{
		if (m_ensemble != null) {
			return m_ensemble.getID();
		} else {
			return m_ensembleId;
		}
	}

	/**
	 * Set ID of associated {@link Ensemble}.
	 * 
	 * @param newValue
	 *        New ID of associated {@link Ensemble}.
	 * 
	 * @see Ensemble
	 */
	public void setEnsembleID(int newValue)
	{
		// Same protocol as setDeviceAssociationWID, applied to the Ensemble reference and its
		// pending map.
		Ensemble newObj = (Ensemble) m_dataAccess.findObject(Ensemble.class, newValue);
		if (((newValue > 0) && (m_ensembleId < 0) && (newObj == m_ensemble))
			== false) {
			m_ensembleIdModified = checkModified(m_ensembleId, newValue, m_ensembleIdModified);
		}
		if (m_ensemble != null && m_ensemble != newObj) {
			m_ensemble.removeRefDevice(this);
		}
		if (newValue != m_ensembleId) {
			// remove current unloaded reference
			removeUnloadedEnsembleRef(m_ensembleId);
		}
		if (newObj != null) {
			newObj.addRefDevice(this);
			removeUnloadedEnsembleRef(newValue);
		} else {
			// add new unloaded reference
			addUnloadedEnsembleRef(newValue);
		}
		m_ensemble = newObj;
		m_ensembleId = newValue;
	}

	/**
	 * Get associated {@link Ensemble}.
	 * 
	 * @return Associated {@link Ensemble}.
	 * 
	 * @see Ensemble
	 */
	public Ensemble getEnsemble()
	{
		if (m_ensemble != null) {
			return m_ensemble;
		} else {
			return null;
		}
	}

	/**
	 * Set associated {@link Ensemble}.
	 * 
	 * @param newValue
	 *        New associated {@link Ensemble}.
	 * 
	 * @see Ensemble
	 */
	public void setEnsemble(Ensemble newValue)
	{
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (((newID > 0) && (m_ensembleId < 0) && (newValue == m_ensemble))
			== false) {
			m_ensembleIdModified = checkModified(m_ensembleId, newID, m_ensembleIdModified);
		}
		if (m_ensemble != null && m_ensemble != newValue) {
			m_ensemble.removeRefDevice(this);
		}
		if (m_ensembleId != newID) {
			// remove current unloaded reference
			removeUnloadedEnsembleRef(m_ensembleId);
		}
		m_ensembleId = newID;
		if (newValue != null) {
			newValue.addRefDevice(this);
			removeUnloadedEnsembleRef(newID);
		} else {
			// add new unloaded reference
			addUnloadedEnsembleRef(newID);
		}
		m_ensemble = newValue;
	}

	/**
	 * Same as addUnloadedDeviceAssociationRef, for Ensemble.
	 */
	void addUnloadedEnsembleRef(int refEnsembleID)
	{
		m_ensemble = null;
		if (refEnsembleID == 0) {
			return;
		}
		if (isPrimaryObject() == false) {
			return;
		}
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedEnsembleRefs == null) {
				m_dataAccess.s_DeviceUnloadedEnsembleRefs = new HashMap<>();
			}
			if (m_dataAccess.s_DeviceUnloadedEnsembleRefs.containsKey(refEnsembleID) == false) {
				m_dataAccess.s_DeviceUnloadedEnsembleRefs.put(refEnsembleID, new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedEnsembleRefs.get(refEnsembleID).add(this);
		}
	}

	/**
	 * Same as removeUnloadedDeviceAssociationRef, for Ensemble.
	 */
	private void removeUnloadedEnsembleRef(int refEnsembleID)
	{
		if (refEnsembleID == 0) {
			return;
		}
		if (m_dataAccess.s_DeviceUnloadedEnsembleRefs == null) {
			return;
		}
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedEnsembleRefs != null && m_dataAccess.s_DeviceUnloadedEnsembleRefs.containsKey(refEnsembleID)) {
				m_dataAccess.s_DeviceUnloadedEnsembleRefs.get(refEnsembleID).remove(this);
				if (m_dataAccess.s_DeviceUnloadedEnsembleRefs.get(refEnsembleID).isEmpty()) {
					m_dataAccess.s_DeviceUnloadedEnsembleRefs.remove(Integer.valueOf(refEnsembleID));
				}
				if (m_dataAccess.s_DeviceUnloadedEnsembleRefs.isEmpty()) {
					m_dataAccess.s_DeviceUnloadedEnsembleRefs = null;
				}
			}
		}
	}

	/**
	 * Same as getAndClearUnloadedDeviceAssociationRefs: binds waiting devices to the loaded
	 * Ensemble and returns them.
	 */
	static Collection<Device> getAndClearUnloadedEnsembleRefs(Ensemble loadedEnsemble)
	{
		int loadedEnsembleID = loadedEnsemble.getID();
		DataAccess dataAccess = loadedEnsemble.getDataAccess();
		synchronized (Device.class)
		{
			if (dataAccess.s_DeviceUnloadedEnsembleRefs == null || dataAccess.s_DeviceUnloadedEnsembleRefs.containsKey(loadedEnsembleID) == false) {
				return new LinkedHashSet<Device>();
			}
			Set<Device> refDevices = dataAccess.s_DeviceUnloadedEnsembleRefs.remove(Integer.valueOf(loadedEnsembleID));
			if (dataAccess.s_DeviceUnloadedEnsembleRefs.isEmpty()) {
				dataAccess.s_DeviceUnloadedEnsembleRefs = null;
			}
			for (Device currDevice: refDevices)
			{
				currDevice.m_ensemble = loadedEnsemble;
			}
			return refDevices;
		}
	}

}
