/*
 * Holds one monitor-run record: counters, device and error text, flags, a start time and links to
 * a Customer, Project, TestResult and TestSchedule, with a modified flag beside every field.
 * Setters truncate text to column widths and recompute the matching flag through checkModified;
 * toNetObject writes only flagged fields, while fromNetObject applies the fields an incoming
 * NetObject contains and then calls trackReferences. Each forward link keeps both an ID and a
 * cached object; when the target is not loaded, the result is parked in a per-DataAccess map keyed
 * by that ID until the target collects it through a static getAndClear method. Child incidents,
 * indicators, SLAs and steps register themselves in reverse caches here, which feed the list
 * getters, untrackReferences and deleteCascade. Non-primary copies are kept out of the shared maps
 * and caches.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/***********************************************************************************
 * The MonitorResult DataCollection.
 ***********************************************************************************/
public class MonitorResult extends DataCollection
{
	/*******************************************************************************
	 * MonitorResult constructor.
	 *******************************************************************************/
	public MonitorResult(DataAccess dataAccess, boolean newClientObject) {
		// The base is told the key type is INT, which matches the int m_id that getIDString and
		// setIDString convert to and from text.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	} 

	/*******************************************************************************
	 * MonitorResult constructor.
	 *******************************************************************************/
	public MonitorResult(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		// objectFactory and newMonitorResult use this form, passing the current object as the
		// parent collection; objectFactory passes false for newClientObject and newMonitorResult
		// passes true.
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	} 

	/*******************************************************************************
	 * MonitorResult constructor.
	 *******************************************************************************/
	public MonitorResult(MonitorResult primaryObject) {
		// cloneDataObject builds copies through this constructor, passing m_primaryObject, and
		// then fills the copy's fields with fromMonitorResult.
		super(primaryObject);
	}

	/*******************************************************************************
	 * markModified.
	 *******************************************************************************/
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only allow modification of primary objects.
		if (isModifiedObject()) return;
		// The guards run in order: an object already marked modified, a new object or a
		// non-primary object returns before the base call. Only an existing, unmodified primary
		// object reaches super.markModified.
		if (isNewObject()) return;
		if (! isPrimaryObject()) return;
		super.markModified(joinTransaction);

		if (isReceivedObject()) return;
	}

	/*******************************************************************************
	 * The UI display string for this object.
	 *******************************************************************************/
	protected String m_uiDisplay = null;

	/*******************************************************************************
	 * The data fields for this object.
	 *******************************************************************************/
	private String m_carrier = null;
	/**
	 * Each data field has a paired Modified flag. toNetObject exports a field only when its flag
	 * is true, markAllModifiedFlags and clearModifiedFlags set every flag at once, and
	 * fromMonitorResult copies the flags from its source.
	 */
	private boolean m_carrierModified;

	private int m_countException = 0;
	private boolean m_countExceptionModified;

	private int m_countFailure = 0;
	private boolean m_countFailureModified;

	private int m_countSla = 0;
	private boolean m_countSlaModified;

	private int m_countSuccess = 0;
	private boolean m_countSuccessModified;

	private int m_customerWid = 0;
	private boolean m_customerWidModified;

	/**
	 * Cached Customer object for m_customerWid. It stays null while that Customer is not loaded,
	 * and in that case the result is parked in the DataAccess unloaded-Customer map under the ID
	 * instead.
	 */
	private Customer m_customer = null;

	private String m_datasetValue = null;
	private boolean m_datasetValueModified;

	private String m_descriptionOfResult = null;
	private boolean m_descriptionOfResultModified;

	private String m_device = null;
	private boolean m_deviceModified;

	private String m_deviceCarriers = null;
	private boolean m_deviceCarriersModified;

	private String m_deviceIds = null;
	private boolean m_deviceIdsModified;

	private String m_deviceLocations = null;
	private boolean m_deviceLocationsModified;

	private String m_deviceMcds = null;
	private boolean m_deviceMcdsModified;

	private String m_deviceNames = null;
	private boolean m_deviceNamesModified;

	private String m_deviceSlots = null;
	private boolean m_deviceSlotsModified;

	private String m_errorCategory = null;
	private boolean m_errorCategoryModified;

	private String m_errorType = null;
	private boolean m_errorTypeModified;

	private int m_id = 0;
	private boolean m_idModified;

	private boolean m_isExcluded = false;
	private boolean m_isExcludedModified;

	private boolean m_isResultData = false;
	private boolean m_isResultDataModified;

	private boolean m_isTransactionFailed = false;
	private boolean m_isTransactionFailedModified;

	private boolean m_isValidResult = false;
	private boolean m_isValidResultModified;

	private String m_location = null;
	private boolean m_locationModified;

	private String m_monitorName = null;
	private boolean m_monitorNameModified;

	private int m_projectWid = 0;
	private boolean m_projectWidModified;

	/**
	 * Cached Project for m_projectWid, kept in step with the ID by setProjectWID, setProject,
	 * trackReferences and getAndClearUnloadedProjectRefs.
	 */
	private Project m_project = null;

	private int m_runMode = 0;
	private boolean m_runModeModified;

	private String m_scriptReturnCode = null;
	private boolean m_scriptReturnCodeModified;

	/**
	 * The start time defaults to the moment of construction rather than null; toNetObject sends a
	 * null start time as 0 and fromNetObject turns a received 0 back into null.
	 */
	private Date m_startTime = new Date(System.currentTimeMillis());
	private boolean m_startTimeModified;

	/**
	 * Unlike the other three links, the TestResult key is a String, so "no link" is null rather
	 * than 0 and the unloaded map for it is keyed by String.
	 */
	private String m_testResultWid = null;
	private boolean m_testResultWidModified;

	/**
	 * Cached TestResult object for m_testResultWid, filled by a lookup with the String key or by
	 * getAndClearUnloadedTestResultRefs.
	 */
	private TestResult m_testResult = null;

	private int m_testScheduleWid = 0;
	private boolean m_testScheduleWidModified;

	/**
	 * Cached TestSchedule for m_testScheduleWid, managed in the same way as the Customer and
	 * Project links.
	 */
	private TestSchedule m_testSchedule = null;

	private int m_totalRunTime = 0;
	private boolean m_totalRunTimeModified;

	/*******************************************************************************
	 * markAllModifiedFlags.
	 *******************************************************************************/
	@Override
	protected void markAllModifiedFlags()
	{
		// Setting every flag makes the next toNetObject write every field, including TempID and
		// ID. fromMonitorResult does this when it copies from an object other than the primary.
		m_carrierModified = true;
		m_countExceptionModified = true;
		m_countFailureModified = true;
		m_countSlaModified = true;
		m_countSuccessModified = true;
		m_customerWidModified = true;
		m_datasetValueModified = true;
		m_descriptionOfResultModified = true;
		m_deviceModified = true;
		m_deviceCarriersModified = true;
		m_deviceIdsModified = true;
		m_deviceLocationsModified = true;
		m_deviceMcdsModified = true;
		m_deviceNamesModified = true;
		m_deviceSlotsModified = true;
		m_errorCategoryModified = true;
		m_errorTypeModified = true;
		m_idModified = true;
		m_isExcludedModified = true;
		m_isResultDataModified = true;
		m_isTransactionFailedModified = true;
		m_isValidResultModified = true;
		m_locationModified = true;
		m_monitorNameModified = true;
		m_projectWidModified = true;
		m_runModeModified = true;
		m_scriptReturnCodeModified = true;
		m_startTimeModified = true;
		m_testResultWidModified = true;
		m_testScheduleWidModified = true;
		m_totalRunTimeModified = true;
	}

	/*******************************************************************************
	 * clearModifiedFlags.
	 *******************************************************************************/
	@Override
	protected void clearModifiedFlags()
	{
		// After this, toNetObject writes nothing to its NetObject until a setter or an import
		// changes a flag again.
		m_carrierModified = false;
		m_countExceptionModified = false;
		m_countFailureModified = false;
		m_countSlaModified = false;
		m_countSuccessModified = false;
		m_customerWidModified = false;
		m_datasetValueModified = false;
		m_descriptionOfResultModified = false;
		m_deviceModified = false;
		m_deviceCarriersModified = false;
		m_deviceIdsModified = false;
		m_deviceLocationsModified = false;
		m_deviceMcdsModified = false;
		m_deviceNamesModified = false;
		m_deviceSlotsModified = false;
		m_errorCategoryModified = false;
		m_errorTypeModified = false;
		m_idModified = false;
		m_isExcludedModified = false;
		m_isResultDataModified = false;
		m_isTransactionFailedModified = false;
		m_isValidResultModified = false;
		m_locationModified = false;
		m_monitorNameModified = false;
		m_projectWidModified = false;
		m_runModeModified = false;
		m_scriptReturnCodeModified = false;
		m_startTimeModified = false;
		m_testResultWidModified = false;
		m_testScheduleWidModified = false;
		m_totalRunTimeModified = false;
	}

	/*******************************************************************************
	 * The method to get the objects ID as a String.
	 *******************************************************************************/
	@Override
	public String getIDString() { return String.valueOf(getID()); }

	/*******************************************************************************
	 * The method to set the objects ID as a String.
	 *******************************************************************************/
	@Override
	public void setIDString(String newID) { setID(Integer.valueOf(newID)); }

	/*******************************************************************************
	 * The method to get the Carrier field.
	 *******************************************************************************/
	public String getCarrier() {
		// Plain accessor; no lookup or copy is involved for String fields.
		return m_carrier;
	}

	/*******************************************************************************
	 * The method to set the Carrier field.
	 *******************************************************************************/
	public void setCarrier(String newValue) {
		// Text longer than 20 characters is cut before the comparison, so both the stored value
		// and the modified check use the cut form. For example, a 25-character carrier is stored
		// as its first 20 characters, and setting the same 25-character value again compares equal
		// and leaves the flag as it was.
		if (newValue != null && newValue.length() > 20) {
			newValue = newValue.substring(0, 20);
		}
		// The flag is recomputed before the assignment because checkModified needs the old value,
		// the new value and the current flag together.
		m_carrierModified = checkModified(m_carrier, newValue, m_carrierModified);
		m_carrier = newValue;
	}

	/*******************************************************************************
	 * The method to get the CountException field.
	 *******************************************************************************/
	public int getCountException() {
		return m_countException;
	}

	/*******************************************************************************
	 * The method to set the CountException field.
	 *******************************************************************************/
	public void setCountException(int newValue) {
		// Numeric setters have no range check: any int, including negatives, is stored and flagged
		// through checkModified.
		m_countExceptionModified = checkModified(m_countException, newValue, m_countExceptionModified);
		m_countException = newValue;
	}

	/*******************************************************************************
	 * The method to get the CountFailure field.
	 *******************************************************************************/
	public int getCountFailure() {
		return m_countFailure;
	}

	/*******************************************************************************
	 * The method to set the CountFailure field.
	 *******************************************************************************/
	public void setCountFailure(int newValue) {
		// Same pattern as the other counters: flag first from old and new values, then assignment.
		m_countFailureModified = checkModified(m_countFailure, newValue, m_countFailureModified);
		m_countFailure = newValue;
	}

	/*******************************************************************************
	 * The method to get the CountSla field.
	 *******************************************************************************/
	public int getCountSla() {
		return m_countSla;
	}

	/*******************************************************************************
	 * The method to set the CountSla field.
	 *******************************************************************************/
	public void setCountSla(int newValue) {
		// Same recompute-then-assign order as the other int fields.
		m_countSlaModified = checkModified(m_countSla, newValue, m_countSlaModified);
		m_countSla = newValue;
	}

	/*******************************************************************************
	 * The method to get the CountSuccess field.
	 *******************************************************************************/
	public int getCountSuccess() {
		return m_countSuccess;
	}

	/*******************************************************************************
	 * The method to set the CountSuccess field.
	 *******************************************************************************/
	public void setCountSuccess(int newValue) {
		// Same as the other counters; nothing here keeps the counters consistent with one another.
		m_countSuccessModified = checkModified(m_countSuccess, newValue, m_countSuccessModified);
		m_countSuccess = newValue;
	}

	/*******************************************************************************
	 * The method to get the CustomerWID field (get referenced object ID).
	 *******************************************************************************/
	public int getCustomerWID() {
		// A loaded Customer's own ID wins over the stored number. If that Customer has since
		// received a permanent ID, this returns the new value even though m_customerWid still
		// holds the old one until updateObjectID calls setCustomerWID.
		if (m_customer != null) return m_customer.getID();
		return m_customerWid;
	}

	/*******************************************************************************
	 * The method to set the CustomerWID field (set referenced object ID).
	 *******************************************************************************/
	public void setCustomerWID(int newValue) {
		// Looks up an already loaded Customer for the new ID through DataAccess; a null result
		// means it is not loaded, and the ID is parked as an unloaded reference further down.
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		// Swapping a negative (temporary) stored ID for a positive ID that resolves to the same
		// cached Customer does not count as a change. For example, -3 replaced by 17 for the same
		// object leaves m_customerWidModified untouched; any other change goes through
		// checkModified.
		if (newValue > 0 && m_customerWid < 0 && newObj == m_customer) {
			// don't set modified flag
		} else {
			m_customerWidModified = checkModified(m_customerWid, newValue, m_customerWidModified);
		}
		// The old Customer's reverse list must drop this result whenever the link moves to a
		// different object, including a move to null.
		if (m_customer != null && m_customer != newObj) {
			m_customer.removeRefMonitorResult(this);
		}
		// A changed ID means any pending unloaded entry under the old ID is stale, so it is
		// removed before the new link is made.
		if (newValue != m_customerWid) {
			removeUnloadedCustomerRef(m_customerWid);
		}
		// A found Customer receives this result in its reverse list, and any parked entry under
		// the new ID is cleared. Otherwise the result is parked under the new ID so the Customer
		// can collect it when it loads.
		if (newObj != null) {
			newObj.addRefMonitorResult(this);
			removeUnloadedCustomerRef(newValue);
		} else {
			addUnloadedCustomerRef(newValue);
		}
		// The cache and ID are assigned last. addUnloadedCustomerRef has already nulled m_customer
		// in the not-loaded branch, and newObj is null there too, so both paths agree.
		m_customer = newObj;
		m_customerWid = newValue;
	}

	/*******************************************************************************
	 * The method to get the Customer referenced object.
	 *******************************************************************************/
	public Customer getCustomer() {
		// Returns only the cached object and does no lookup, so a result whose Customer is not
		// loaded returns null even when getCustomerWID is nonzero.
		if (m_customer != null) return m_customer;
		return null;
	}

	/*******************************************************************************
	 * The method to set the Customer referenced object.
	 *******************************************************************************/
	public void setCustomer(Customer newValue) {
		// A null Customer maps to ID 0, which addUnloadedCustomerRef and removeUnloadedCustomerRef
		// both ignore, so clearing the link parks nothing.
		int newID;
		if (newValue != null) newID = newValue.getID();
		else                  newID = 0;

		// Same temporary-to-permanent rule as setCustomerWID, but here the object is given
		// directly and no lookup is made.
		if (newID > 0 && m_customerWid < 0 && newValue == m_customer) {
			// don't set modified flag
		} else {
			m_customerWidModified = checkModified(m_customerWid, newID, m_customerWidModified);
		}
		// Detach from the previous Customer's reverse list before linking the new one, so a result
		// never sits in two Customers' lists.
		if (m_customer != null && m_customer != newValue) {
			m_customer.removeRefMonitorResult(this);
		}
		// Remove the pending entry under the old ID when the ID changes.
		if (m_customerWid != newID) {
			removeUnloadedCustomerRef(m_customerWid);
		}
		// The ID is stored before linking here, unlike setCustomerWID, so the unloaded-ref calls
		// below see the new value already in the field.
		m_customerWid = newID;
		if (newValue != null) {
			newValue.addRefMonitorResult(this);
			removeUnloadedCustomerRef(newID);
		} else {
			addUnloadedCustomerRef(newID);
		}
		// The object is assigned last because addUnloadedCustomerRef nulls m_customer on the null
		// path.
		m_customer = newValue;
	}

	/*******************************************************************************
	 * The methods to manage unloaded Customer refs.
	 * The addUnloadedCustomerRef method simulates adding a reference to Customer in 
	 * order to save the unloaded reference ID when the object is in a null state.
	 *******************************************************************************/
	void addUnloadedCustomerRef(int refCustomerID) {
		// Parks this result under a Customer ID that has no loaded object. The cached object is
		// always nulled first; ID 0 and non-primary objects stop there and register nothing.
		m_customer = null;
		// Don't save an unloaded reference if the value is empty.
		if (refCustomerID == 0) return;
		// Don't save unloaded references on temporary objects...
		if (! isPrimaryObject()) return;
		// One lock on the class object guards the maps of every DataAccess, because the map itself
		// can be created or discarded by any thread.
		synchronized (MonitorResult.class) {
			// The map is created lazily and discarded again by the remove methods once it is
			// empty, so null means nothing is pending.
			if (m_dataAccess.s_MonitorResultUnloadedCustomerRefs == null) {
				m_dataAccess.s_MonitorResultUnloadedCustomerRefs = new HashMap<Integer,Set<MonitorResult>>();
			}
			if (! m_dataAccess.s_MonitorResultUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_MonitorResultUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<MonitorResult>());
			}
			// The per-ID set is a LinkedHashSet, so parking the same result twice under one ID
			// keeps one entry and iteration follows registration order.
			m_dataAccess.s_MonitorResultUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}
	/**
	 * Removes this result from the set parked under the given ID. It does nothing for ID 0 or when
	 * no map exists, mirroring what addUnloadedCustomerRef refuses to store.
	 */
	private void removeUnloadedCustomerRef(int refCustomerID) {
		if (refCustomerID == 0) return;
		// This unlocked null check only skips the lock in the common empty case; the same
		// condition is checked again inside the lock because another thread may discard the map in
		// between.
		if (m_dataAccess.s_MonitorResultUnloadedCustomerRefs == null) return;
		synchronized (MonitorResult.class) {
			if (m_dataAccess.s_MonitorResultUnloadedCustomerRefs != null &&
					m_dataAccess.s_MonitorResultUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_MonitorResultUnloadedCustomerRefs.get(refCustomerID).remove(this);
				// An emptied per-ID set is removed, and an emptied map is set back to null, so the
				// lazy-creation path in addUnloadedCustomerRef starts fresh next time.
				if (m_dataAccess.s_MonitorResultUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
					m_dataAccess.s_MonitorResultUnloadedCustomerRefs.remove(refCustomerID);
				}
				if (m_dataAccess.s_MonitorResultUnloadedCustomerRefs.isEmpty()) {
					m_dataAccess.s_MonitorResultUnloadedCustomerRefs = null;
				}
			}
		}
	}
	/**
	 * Called with a Customer that has just been loaded. It removes the set parked under that
	 * Customer's ID from its DataAccess, points each parked result's cache at the Customer and
	 * returns the set; when nothing is parked it returns a new empty set rather than null.
	 */
	static Collection<MonitorResult> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized (MonitorResult.class) {
			if (dataAccess.s_MonitorResultUnloadedCustomerRefs != null &&
					dataAccess.s_MonitorResultUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
				Set<MonitorResult> refMonitorResults = dataAccess.s_MonitorResultUnloadedCustomerRefs.remove(loadedCustomerID);
				if (dataAccess.s_MonitorResultUnloadedCustomerRefs.isEmpty()) {
					dataAccess.s_MonitorResultUnloadedCustomerRefs = null;
				}
				for (MonitorResult currMonitorResult : refMonitorResults) {
					// The cache is written directly, bypassing setCustomer, so no modified flag
					// changes and addRefMonitorResult is not called from here.
					currMonitorResult.m_customer = loadedCustomer;
				}
				return refMonitorResults;
			}
		}
		return new LinkedHashSet<MonitorResult>();
	}

	/*******************************************************************************
	 * The method to get the DatasetValue field.
	 *******************************************************************************/
	public String getDatasetValue() {
		// DatasetValue is returned as stored.
		return m_datasetValue;
	}

	/*******************************************************************************
	 * The method to set the DatasetValue field.
	 *******************************************************************************/
	public void setDatasetValue(String newValue) {
		// Unlike most text fields, DatasetValue is not truncated before the modified check.
		m_datasetValueModified = checkModified(m_datasetValue, newValue, m_datasetValueModified);
		m_datasetValue = newValue;
	}

	/*******************************************************************************
	 * The method to get the DescriptionOfResult field.
	 *******************************************************************************/
	public String getDescriptionOfResult() {
		return m_descriptionOfResult;
	}

	/*******************************************************************************
	 * The method to set the DescriptionOfResult field.
	 *******************************************************************************/
	public void setDescriptionOfResult(String newValue) {
		// Descriptions are cut to 1000 characters before comparison and storage, following the
		// same rule as setCarrier.
		if (newValue != null && newValue.length() > 1000) {
			newValue = newValue.substring(0, 1000);
		}
		m_descriptionOfResultModified = checkModified(m_descriptionOfResult, newValue, m_descriptionOfResultModified);
		m_descriptionOfResult = newValue;
	}

	/*******************************************************************************
	 * The method to get the Device field.
	 *******************************************************************************/
	public String getDevice() {
		return m_device;
	}

	/*******************************************************************************
	 * The method to set the Device field.
	 *******************************************************************************/
	public void setDevice(String newValue) {
		// Device text is cut to 40 characters before comparison and storage.
		if (newValue != null && newValue.length() > 40) {
			newValue = newValue.substring(0, 40);
		}
		m_deviceModified = checkModified(m_device, newValue, m_deviceModified);
		m_device = newValue;
	}

	/*******************************************************************************
	 * The method to get the DeviceCarriers field.
	 *******************************************************************************/
	public String getDeviceCarriers() {
		return m_deviceCarriers;
	}

	/*******************************************************************************
	 * The method to set the DeviceCarriers field.
	 *******************************************************************************/
	public void setDeviceCarriers(String newValue) {
		// DeviceCarriers is limited to 50 characters, applied before the modified check so an
		// over-long value repeated later compares equal.
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0, 50);
		}
		m_deviceCarriersModified = checkModified(m_deviceCarriers, newValue, m_deviceCarriersModified);
		m_deviceCarriers = newValue;
	}

	/*******************************************************************************
	 * The method to get the DeviceIds field.
	 *******************************************************************************/
	public String getDeviceIds() {
		return m_deviceIds;
	}

	/*******************************************************************************
	 * The method to set the DeviceIds field.
	 *******************************************************************************/
	public void setDeviceIds(String newValue) {
		// DeviceIds is limited to 20 characters, the same width as Carrier and Location.
		if (newValue != null && newValue.length() > 20) {
			newValue = newValue.substring(0, 20);
		}
		m_deviceIdsModified = checkModified(m_deviceIds, newValue, m_deviceIdsModified);
		m_deviceIds = newValue;
	}

	/*******************************************************************************
	 * The method to get the DeviceLocations field.
	 *******************************************************************************/
	public String getDeviceLocations() {
		return m_deviceLocations;
	}

	/*******************************************************************************
	 * The method to set the DeviceLocations field.
	 *******************************************************************************/
	public void setDeviceLocations(String newValue) {
		// DeviceLocations is limited to 50 characters before comparison.
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0, 50);
		}
		m_deviceLocationsModified = checkModified(m_deviceLocations, newValue, m_deviceLocationsModified);
		m_deviceLocations = newValue;
	}

	/*******************************************************************************
	 * The method to get the DeviceMcds field.
	 *******************************************************************************/
	public String getDeviceMcds() {
		return m_deviceMcds;
	}

	/*******************************************************************************
	 * The method to set the DeviceMcds field.
	 *******************************************************************************/
	public void setDeviceMcds(String newValue) {
		// DeviceMcds is limited to 50 characters before comparison.
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0, 50);
		}
		m_deviceMcdsModified = checkModified(m_deviceMcds, newValue, m_deviceMcdsModified);
		m_deviceMcds = newValue;
	}

	/*******************************************************************************
	 * The method to get the DeviceNames field.
	 *******************************************************************************/
	public String getDeviceNames() {
		return m_deviceNames;
	}

	/*******************************************************************************
	 * The method to set the DeviceNames field.
	 *******************************************************************************/
	public void setDeviceNames(String newValue) {
		// DeviceNames is limited to 50 characters before comparison.
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0, 50);
		}
		m_deviceNamesModified = checkModified(m_deviceNames, newValue, m_deviceNamesModified);
		m_deviceNames = newValue;
	}

	/*******************************************************************************
	 * The method to get the DeviceSlots field.
	 *******************************************************************************/
	public String getDeviceSlots() {
		return m_deviceSlots;
	}

	/*******************************************************************************
	 * The method to set the DeviceSlots field.
	 *******************************************************************************/
	public void setDeviceSlots(String newValue) {
		// DeviceSlots is limited to 50 characters before comparison.
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0, 50);
		}
		m_deviceSlotsModified = checkModified(m_deviceSlots, newValue, m_deviceSlotsModified);
		m_deviceSlots = newValue;
	}

	/*******************************************************************************
	 * The method to get the ErrorCategory field.
	 *******************************************************************************/
	public String getErrorCategory() {
		return m_errorCategory;
	}

	/*******************************************************************************
	 * The method to set the ErrorCategory field.
	 *******************************************************************************/
	public void setErrorCategory(String newValue) {
		// ErrorCategory is limited to 50 characters before comparison.
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0, 50);
		}
		m_errorCategoryModified = checkModified(m_errorCategory, newValue, m_errorCategoryModified);
		m_errorCategory = newValue;
	}

	/*******************************************************************************
	 * The method to get the ErrorType field.
	 *******************************************************************************/
	public String getErrorType() {
		return m_errorType;
	}

	/*******************************************************************************
	 * The method to set the ErrorType field.
	 *******************************************************************************/
	public void setErrorType(String newValue) {
		// ErrorType is limited to 50 characters before comparison.
		if (newValue != null && newValue.length() > 50) {
			newValue = newValue.substring(0, 50);
		}
		m_errorTypeModified = checkModified(m_errorType, newValue, m_errorTypeModified);
		m_errorType = newValue;
	}

	/*******************************************************************************
	 * The method to get the objects ID.
	 *******************************************************************************/
	@Override
	public int getObjectID() { return getID(); }

	/*******************************************************************************
	 * The method to set the objects ID.
	 *******************************************************************************/
	@Override
	public void setObjectID(int id) { setID(id); }

	/*******************************************************************************
	 * The method to get the ID field.
	 *******************************************************************************/
	public int getID() {
		// While no permanent ID is set, the temporary ID stands in. An unsaved object therefore
		// still has a nonzero key for getIDString, equals, untrackReferences and the reverse links
		// kept by its children.
		if (m_id == 0) return getObjectTempID();
		return m_id;
	}

	/*******************************************************************************
	 * The method to set the ID field.
	 *******************************************************************************/
	public void setID(int newValue) {
		// The object is untracked only while it lacks a positive ID, and it is re-tracked after
		// the assignment, so tracking moves from the temporary key to the new one; an object that
		// already has a positive ID is only re-tracked.
		if (m_id <= 0) unTrackObject();
		// The first move from a temporary state (negative temp ID, no positive m_id) to a positive
		// ID is not a change, so saving a new object and receiving its permanent ID does not by
		// itself flag ID for export.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
			// don't set modified flag
		} else {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// The latch is counted down only once a positive ID is in place; zero or negative values
		// leave it as it is.
		if (m_id > 0) m_objectIDLatch.countDown();
		trackObject();
	}

	/*******************************************************************************
	 * The method to get the IsExcluded field.
	 *******************************************************************************/
	public boolean getIsExcluded() {
		// Boolean flags are returned as stored.
		return m_isExcluded;
	}

	/*******************************************************************************
	 * The method to set the IsExcluded field.
	 *******************************************************************************/
	public void setIsExcluded(boolean newValue) {
		// Same recompute-then-assign pattern as the other fields, with no validation.
		m_isExcludedModified = checkModified(m_isExcluded, newValue, m_isExcludedModified);
		m_isExcluded = newValue;
	}

	/*******************************************************************************
	 * The method to get the IsResultData field.
	 *******************************************************************************/
	public boolean getIsResultData() {
		return m_isResultData;
	}

	/*******************************************************************************
	 * The method to set the IsResultData field.
	 *******************************************************************************/
	public void setIsResultData(boolean newValue) {
		// Same pattern; IsResultData has no effect on other fields in this class.
		m_isResultDataModified = checkModified(m_isResultData, newValue, m_isResultDataModified);
		m_isResultData = newValue;
	}

	/*******************************************************************************
	 * The method to get the IsTransactionFailed field.
	 *******************************************************************************/
	public boolean getIsTransactionFailed() {
		return m_isTransactionFailed;
	}

	/*******************************************************************************
	 * The method to set the IsTransactionFailed field.
	 *******************************************************************************/
	public void setIsTransactionFailed(boolean newValue) {
		// Same pattern; IsTransactionFailed is independent of the counters.
		m_isTransactionFailedModified = checkModified(m_isTransactionFailed, newValue, m_isTransactionFailedModified);
		m_isTransactionFailed = newValue;
	}

	/*******************************************************************************
	 * The method to get the IsValidResult field.
	 *******************************************************************************/
	public boolean getIsValidResult() {
		return m_isValidResult;
	}

	/*******************************************************************************
	 * The method to set the IsValidResult field.
	 *******************************************************************************/
	public void setIsValidResult(boolean newValue) {
		// Same pattern as the other boolean fields.
		m_isValidResultModified = checkModified(m_isValidResult, newValue, m_isValidResultModified);
		m_isValidResult = newValue;
	}

	/*******************************************************************************
	 * The method to get the Location field.
	 *******************************************************************************/
	public String getLocation() {
		return m_location;
	}

	/*******************************************************************************
	 * The method to set the Location field.
	 *******************************************************************************/
	public void setLocation(String newValue) {
		// Location is cut to 20 characters before comparison and storage.
		if (newValue != null && newValue.length() > 20) {
			newValue = newValue.substring(0, 20);
		}
		m_locationModified = checkModified(m_location, newValue, m_locationModified);
		m_location = newValue;
	}

	/*******************************************************************************
	 * The method to get the MonitorName field.
	 *******************************************************************************/
	public String getMonitorName() {
		return m_monitorName;
	}

	/*******************************************************************************
	 * The method to set the MonitorName field.
	 *******************************************************************************/
	public void setMonitorName(String newValue) {
		// MonitorName is cut to 128 characters, the widest limit after DescriptionOfResult.
		if (newValue != null && newValue.length() > 128) {
			newValue = newValue.substring(0, 128);
		}
		m_monitorNameModified = checkModified(m_monitorName, newValue, m_monitorNameModified);
		m_monitorName = newValue;
	}

	/*******************************************************************************
	 * The method to get the ProjectWID field (get referenced object ID).
	 *******************************************************************************/
	public int getProjectWID() {
		// A loaded Project's current ID takes precedence over the stored number, as with
		// getCustomerWID.
		if (m_project != null) return m_project.getID();
		return m_projectWid;
	}

	/*******************************************************************************
	 * The method to set the ProjectWID field (set referenced object ID).
	 *******************************************************************************/
	public void setProjectWID(int newValue) {
		// Same sequence as setCustomerWID: look up the loaded Project, decide the flag, detach
		// from the old object, clear the stale parked entry, then link or park under the new ID.
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		// A negative stored ID replaced by a positive ID for the same cached Project leaves the
		// flag alone.
		if (newValue > 0 && m_projectWid < 0 && newObj == m_project) {
			// don't set modified flag
		} else {
			m_projectWidModified = checkModified(m_projectWid, newValue, m_projectWidModified);
		}
		if (m_project != null && m_project != newObj) {
			m_project.removeRefMonitorResult(this);
		}
		if (newValue != m_projectWid) {
			removeUnloadedProjectRef(m_projectWid);
		}
		// Linking a found Project and clearing any parked entry, or parking under the new ID,
		// keeps exactly one of the two paths active for each result.
		if (newObj != null) {
			newObj.addRefMonitorResult(this);
			removeUnloadedProjectRef(newValue);
		} else {
			addUnloadedProjectRef(newValue);
		}
		m_project = newObj;
		m_projectWid = newValue;
	}

	/*******************************************************************************
	 * The method to get the Project referenced object.
	 *******************************************************************************/
	public Project getProject() {
		// No lookup: null while the Project is not loaded.
		if (m_project != null) return m_project;
		return null;
	}

	/*******************************************************************************
	 * The method to set the Project referenced object.
	 *******************************************************************************/
	public void setProject(Project newValue) {
		int newID;
		if (newValue != null) newID = newValue.getID();
		else                  newID = 0;

		// Same temporary-to-permanent rule as setProjectWID, applied to a Project passed in
		// directly.
		if (newID > 0 && m_projectWid < 0 && newValue == m_project) {
			// don't set modified flag
		} else {
			m_projectWidModified = checkModified(m_projectWid, newID, m_projectWidModified);
		}
		if (m_project != null && m_project != newValue) {
			m_project.removeRefMonitorResult(this);
		}
		if (m_projectWid != newID) {
			removeUnloadedProjectRef(m_projectWid);
		}
		// The ID is stored before the link calls, and the object is stored last because
		// addUnloadedProjectRef nulls m_project.
		m_projectWid = newID;
		if (newValue != null) {
			newValue.addRefMonitorResult(this);
			removeUnloadedProjectRef(newID);
		} else {
			addUnloadedProjectRef(newID);
		}
		m_project = newValue;
	}

	/*******************************************************************************
	 * The methods to manage unloaded Project refs.
	 * The addUnloadedProjectRef method simulates adding a reference to Project in 
	 * order to save the unloaded reference ID when the object is in a null state.
	 *******************************************************************************/
	void addUnloadedProjectRef(int refProjectID) {
		// Parks this result under a Project ID with no loaded object; ID 0 and non-primary objects
		// register nothing, but the cache is still nulled.
		m_project = null;
		// Don't save an unloaded reference if the value is empty.
		if (refProjectID == 0) return;
		// Don't save unloaded references on temporary objects...
		if (! isPrimaryObject()) return;
		// Shares the class-wide lock with the other unloaded-reference maps.
		synchronized (MonitorResult.class) {
			if (m_dataAccess.s_MonitorResultUnloadedProjectRefs == null) {
				m_dataAccess.s_MonitorResultUnloadedProjectRefs = new HashMap<Integer,Set<MonitorResult>>();
			}
			if (! m_dataAccess.s_MonitorResultUnloadedProjectRefs.containsKey(refProjectID)) {
				m_dataAccess.s_MonitorResultUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<MonitorResult>());
			}
			m_dataAccess.s_MonitorResultUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}
	/**
	 * Mirror of removeUnloadedCustomerRef for the Project map, including dropping empty sets and
	 * nulling an empty map.
	 */
	private void removeUnloadedProjectRef(int refProjectID) {
		if (refProjectID == 0) return;
		if (m_dataAccess.s_MonitorResultUnloadedProjectRefs == null) return;
		synchronized (MonitorResult.class) {
			if (m_dataAccess.s_MonitorResultUnloadedProjectRefs != null &&
					m_dataAccess.s_MonitorResultUnloadedProjectRefs.containsKey(refProjectID)) {
				m_dataAccess.s_MonitorResultUnloadedProjectRefs.get(refProjectID).remove(this);
				if (m_dataAccess.s_MonitorResultUnloadedProjectRefs.get(refProjectID).isEmpty()) {
					m_dataAccess.s_MonitorResultUnloadedProjectRefs.remove(refProjectID);
				}
				if (m_dataAccess.s_MonitorResultUnloadedProjectRefs.isEmpty()) {
					m_dataAccess.s_MonitorResultUnloadedProjectRefs = null;
				}
			}
		}
	}
	/**
	 * Called with a freshly loaded Project: it removes the set parked under its ID, sets each
	 * result's cache to it and returns the set, or a new empty set when none were parked.
	 */
	static Collection<MonitorResult> getAndClearUnloadedProjectRefs(Project loadedProject) {
		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();
		synchronized (MonitorResult.class) {
			if (dataAccess.s_MonitorResultUnloadedProjectRefs != null &&
					dataAccess.s_MonitorResultUnloadedProjectRefs.containsKey(loadedProjectID)) {
				Set<MonitorResult> refMonitorResults = dataAccess.s_MonitorResultUnloadedProjectRefs.remove(loadedProjectID);
				if (dataAccess.s_MonitorResultUnloadedProjectRefs.isEmpty()) {
					dataAccess.s_MonitorResultUnloadedProjectRefs = null;
				}
				for (MonitorResult currMonitorResult : refMonitorResults) {
					// Direct field write, so no modified flag and no addRefMonitorResult call
					// happen here.
					currMonitorResult.m_project = loadedProject;
				}
				return refMonitorResults;
			}
		}
		return new LinkedHashSet<MonitorResult>();
	}

	/*******************************************************************************
	 * The method to get the RunMode field.
	 *******************************************************************************/
	public int getRunMode() {
		// RunMode is returned as stored; no values are checked.
		return m_runMode;
	}

	/*******************************************************************************
	 * The method to set the RunMode field.
	 *******************************************************************************/
	public void setRunMode(int newValue) {
		// Any int is accepted.
		m_runModeModified = checkModified(m_runMode, newValue, m_runModeModified);
		m_runMode = newValue;
	}

	/*******************************************************************************
	 * The method to get the ScriptReturnCode field.
	 *******************************************************************************/
	public String getScriptReturnCode() {
		return m_scriptReturnCode;
	}

	/*******************************************************************************
	 * The method to set the ScriptReturnCode field.
	 *******************************************************************************/
	public void setScriptReturnCode(String newValue) {
		// ScriptReturnCode is cut to 64 characters before comparison.
		if (newValue != null && newValue.length() > 64) {
			newValue = newValue.substring(0, 64);
		}
		m_scriptReturnCodeModified = checkModified(m_scriptReturnCode, newValue, m_scriptReturnCodeModified);
		m_scriptReturnCode = newValue;
	}

	/*******************************************************************************
	 * The method to get the StartTime field.
	 *******************************************************************************/
	public Date getStartTime() {
		// Callers get a copy, so changing the returned Date cannot alter the stored start time
		// behind the modified flag.
		if (m_startTime != null) return (Date)m_startTime.clone();
		return null;
	}

	/*******************************************************************************
	 * The method to set the StartTime field.
	 *******************************************************************************/
	public void setStartTime() {
		// Stamps the current time through the Date overload, so the modified flag is recomputed
		// just as for an explicit value.
		setStartTime(new Date(new java.util.Date().getTime()));
	}

	/*******************************************************************************
	 * The method to get the StartTime field as a string value.
	 *******************************************************************************/
	public String getStartTimeString() {
		// Uses java.sql.Date.toString, which formats the date part only, as yyyy-mm-dd; a null
		// start time gives null rather than text.
		if (m_startTime == null) return null;
		return m_startTime.toString();
	}

	/*******************************************************************************
	 * The method to set the StartTime field.
	 *******************************************************************************/
	public void setStartTime(Date newValue) {
		// The given Date is stored as is, without a copy; null is allowed and is exported as 0.
		m_startTimeModified = checkModified(m_startTime, newValue, m_startTimeModified);
		m_startTime = newValue;
	}

	/*******************************************************************************
	 * The method to get the TestResultWID field (get referenced object ID).
	 *******************************************************************************/
	public String getTestResultWID() {
		// A loaded TestResult's own String ID takes precedence over the stored key.
		if (m_testResult != null) return m_testResult.getID();
		return m_testResultWid;
	}

	/*******************************************************************************
	 * The method to set the TestResultWID field (set referenced object ID).
	 *******************************************************************************/
	public void setTestResultWID(String newValue) {
		// The lookup uses the String key; a null result means the TestResult is not loaded and the
		// key is parked instead.
		TestResult newObj = m_dataAccess.findObject(TestResult.class, newValue);
		// The string form of the temporary-to-permanent rule: a non-empty new key replacing a null
		// or empty stored key, for the same non-null cached TestResult, leaves the flag untouched.
		if (newValue != null && newValue.length() > 0 && (m_testResultWid == null || m_testResultWid.length() == 0) && newObj != null && newObj == m_testResult) {
			// don't set modified flag
		} else {
			m_testResultWidModified = checkModified(m_testResultWid, newValue, m_testResultWidModified);
		}
		// Detach from the previous TestResult whenever the link moves to a different object.
		if (m_testResult != null && m_testResult != newObj) {
			m_testResult.removeRefMonitorResult(this);
		}
		if (newValue != m_testResultWid) {
			removeUnloadedTestResultRef(m_testResultWid);
		}
		// Link the found TestResult and clear any parked entry under the new key, or park under
		// the new key when it is not loaded.
		if (newObj != null) {
			newObj.addRefMonitorResult(this);
			removeUnloadedTestResultRef(newValue);
		} else {
			addUnloadedTestResultRef(newValue);
		}
		m_testResult = newObj;
		m_testResultWid = newValue;
	}

	/*******************************************************************************
	 * The method to get the TestResult referenced object.
	 *******************************************************************************/
	public TestResult getTestResult() {
		// No lookup: null while the TestResult is not loaded.
		if (m_testResult != null) return m_testResult;
		return null;
	}

	/*******************************************************************************
	 * The method to set the TestResult referenced object.
	 *******************************************************************************/
	public void setTestResult(TestResult newValue) {
		String newID;
		// A null TestResult maps to a null key, which the add and remove helpers ignore.
		if (newValue != null) newID = newValue.getID();
		else                  newID = null;

		// Temporary-to-permanent rule with an empty stored key treated the same as null.
		if (newID != null && newID.length() > 0 && (m_testResultWid == null || m_testResultWid.length() == 0) && newValue == m_testResult) {
			// don't set modified flag
		} else {
			m_testResultWidModified = checkModified(m_testResultWid, newID, m_testResultWidModified);
		}
		if (m_testResult != null && m_testResult != newValue) {
			m_testResult.removeRefMonitorResult(this);
		}
		if (m_testResultWid != newID) {
			removeUnloadedTestResultRef(m_testResultWid);
		}
		// Key first, object last, because addUnloadedTestResultRef nulls m_testResult.
		m_testResultWid = newID;
		if (newValue != null) {
			newValue.addRefMonitorResult(this);
			removeUnloadedTestResultRef(newID);
		} else {
			addUnloadedTestResultRef(newID);
		}
		m_testResult = newValue;
	}

	/*******************************************************************************
	 * The methods to manage unloaded TestResult refs.
	 * The addUnloadedTestResultRef method simulates adding a reference to TestResult in 
	 * order to save the unloaded reference ID when the object is in a null state.
	 *******************************************************************************/
	void addUnloadedTestResultRef(String refTestResultID) {
		// Only a null key is skipped here; any non-null key, including an empty one, is parked for
		// a primary object.
		m_testResult = null;
		// Don't save an unloaded reference if the value is empty.
		if (refTestResultID == null) return;
		// Don't save unloaded references on temporary objects...
		if (! isPrimaryObject()) return;
		// Same class-wide lock and lazy map creation as the int-keyed maps, with a String-keyed
		// HashMap.
		synchronized (MonitorResult.class) {
			if (m_dataAccess.s_MonitorResultUnloadedTestResultRefs == null) {
				m_dataAccess.s_MonitorResultUnloadedTestResultRefs = new HashMap<String,Set<MonitorResult>>();
			}
			if (! m_dataAccess.s_MonitorResultUnloadedTestResultRefs.containsKey(refTestResultID)) {
				m_dataAccess.s_MonitorResultUnloadedTestResultRefs.put(refTestResultID, new LinkedHashSet<MonitorResult>());
			}
			m_dataAccess.s_MonitorResultUnloadedTestResultRefs.get(refTestResultID).add(this);
		}
	}
	/**
	 * Mirror of the int-keyed removal; a null key returns at once.
	 */
	private void removeUnloadedTestResultRef(String refTestResultID) {
		if (refTestResultID == null) return;
		if (m_dataAccess.s_MonitorResultUnloadedTestResultRefs == null) return;
		synchronized (MonitorResult.class) {
			if (m_dataAccess.s_MonitorResultUnloadedTestResultRefs != null &&
					m_dataAccess.s_MonitorResultUnloadedTestResultRefs.containsKey(refTestResultID)) {
				m_dataAccess.s_MonitorResultUnloadedTestResultRefs.get(refTestResultID).remove(this);
				if (m_dataAccess.s_MonitorResultUnloadedTestResultRefs.get(refTestResultID).isEmpty()) {
					m_dataAccess.s_MonitorResultUnloadedTestResultRefs.remove(refTestResultID);
				}
				if (m_dataAccess.s_MonitorResultUnloadedTestResultRefs.isEmpty()) {
					m_dataAccess.s_MonitorResultUnloadedTestResultRefs = null;
				}
			}
		}
	}
	/**
	 * Called with a loaded TestResult: it removes and returns the results parked under its String
	 * ID after pointing their caches at it, or returns a new empty set when none were parked.
	 */
	static Collection<MonitorResult> getAndClearUnloadedTestResultRefs(TestResult loadedTestResult) {
		String loadedTestResultID = loadedTestResult.getID();
		DataAccess dataAccess = loadedTestResult.getDataAccess();
		synchronized (MonitorResult.class) {
			if (dataAccess.s_MonitorResultUnloadedTestResultRefs != null &&
					dataAccess.s_MonitorResultUnloadedTestResultRefs.containsKey(loadedTestResultID)) {
				Set<MonitorResult> refMonitorResults = dataAccess.s_MonitorResultUnloadedTestResultRefs.remove(loadedTestResultID);
				if (dataAccess.s_MonitorResultUnloadedTestResultRefs.isEmpty()) {
					dataAccess.s_MonitorResultUnloadedTestResultRefs = null;
				}
				for (MonitorResult currMonitorResult : refMonitorResults) {
					// Direct field write, with no flag change and no reverse-list call.
					currMonitorResult.m_testResult = loadedTestResult;
				}
				return refMonitorResults;
			}
		}
		return new LinkedHashSet<MonitorResult>();
	}

	/*******************************************************************************
	 * The method to get the TestScheduleWID field (get referenced object ID).
	 *******************************************************************************/
	public int getTestScheduleWID() {
		// A loaded TestSchedule's current ID takes precedence over the stored number.
		if (m_testSchedule != null) return m_testSchedule.getID();
		return m_testScheduleWid;
	}

	/*******************************************************************************
	 * The method to set the TestScheduleWID field (set referenced object ID).
	 *******************************************************************************/
	public void setTestScheduleWID(int newValue) {
		// Same lookup, flag, detach and link-or-park sequence as setCustomerWID, for TestSchedule.
		TestSchedule newObj = m_dataAccess.findObject(TestSchedule.class, newValue);
		// A negative stored ID replaced by a positive one for the same cached TestSchedule does
		// not set the flag.
		if (newValue > 0 && m_testScheduleWid < 0 && newObj == m_testSchedule) {
			// don't set modified flag
		} else {
			m_testScheduleWidModified = checkModified(m_testScheduleWid, newValue, m_testScheduleWidModified);
		}
		if (m_testSchedule != null && m_testSchedule != newObj) {
			m_testSchedule.removeRefMonitorResult(this);
		}
		if (newValue != m_testScheduleWid) {
			removeUnloadedTestScheduleRef(m_testScheduleWid);
		}
		if (newObj != null) {
			newObj.addRefMonitorResult(this);
			removeUnloadedTestScheduleRef(newValue);
		} else {
			addUnloadedTestScheduleRef(newValue);
		}
		m_testSchedule = newObj;
		m_testScheduleWid = newValue;
	}

	/*******************************************************************************
	 * The method to get the TestSchedule referenced object.
	 *******************************************************************************/
	public TestSchedule getTestSchedule() {
		// No lookup: null while the TestSchedule is not loaded.
		if (m_testSchedule != null) return m_testSchedule;
		return null;
	}

	/*******************************************************************************
	 * The method to set the TestSchedule referenced object.
	 *******************************************************************************/
	public void setTestSchedule(TestSchedule newValue) {
		int newID;
		if (newValue != null) newID = newValue.getID();
		else                  newID = 0;

		// Same temporary-to-permanent rule for a TestSchedule passed in directly; a null value
		// maps to ID 0.
		if (newID > 0 && m_testScheduleWid < 0 && newValue == m_testSchedule) {
			// don't set modified flag
		} else {
			m_testScheduleWidModified = checkModified(m_testScheduleWid, newID, m_testScheduleWidModified);
		}
		if (m_testSchedule != null && m_testSchedule != newValue) {
			m_testSchedule.removeRefMonitorResult(this);
		}
		if (m_testScheduleWid != newID) {
			removeUnloadedTestScheduleRef(m_testScheduleWid);
		}
		// ID first, object last, because addUnloadedTestScheduleRef nulls m_testSchedule.
		m_testScheduleWid = newID;
		if (newValue != null) {
			newValue.addRefMonitorResult(this);
			removeUnloadedTestScheduleRef(newID);
		} else {
			addUnloadedTestScheduleRef(newID);
		}
		m_testSchedule = newValue;
	}

	/*******************************************************************************
	 * The methods to manage unloaded TestSchedule refs.
	 * The addUnloadedTestScheduleRef method simulates adding a reference to TestSchedule in 
	 * order to save the unloaded reference ID when the object is in a null state.
	 *******************************************************************************/
	void addUnloadedTestScheduleRef(int refTestScheduleID) {
		// Parks this result under a TestSchedule ID with no loaded object, skipping ID 0 and
		// non-primary objects.
		m_testSchedule = null;
		// Don't save an unloaded reference if the value is empty.
		if (refTestScheduleID == 0) return;
		// Don't save unloaded references on temporary objects...
		if (! isPrimaryObject()) return;
		synchronized (MonitorResult.class) {
			if (m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs == null) {
				m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs = new HashMap<Integer,Set<MonitorResult>>();
			}
			if (! m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs.containsKey(refTestScheduleID)) {
				m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs.put(refTestScheduleID, new LinkedHashSet<MonitorResult>());
			}
			m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs.get(refTestScheduleID).add(this);
		}
	}
	/**
	 * Mirror of removeUnloadedCustomerRef for the TestSchedule map.
	 */
	private void removeUnloadedTestScheduleRef(int refTestScheduleID) {
		if (refTestScheduleID == 0) return;
		if (m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs == null) return;
		synchronized (MonitorResult.class) {
			if (m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs != null &&
					m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs.containsKey(refTestScheduleID)) {
				m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs.get(refTestScheduleID).remove(this);
				if (m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs.get(refTestScheduleID).isEmpty()) {
					m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs.remove(refTestScheduleID);
				}
				if (m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs.isEmpty()) {
					m_dataAccess.s_MonitorResultUnloadedTestScheduleRefs = null;
				}
			}
		}
	}
	/**
	 * Called with a loaded TestSchedule: it removes and returns the parked results after pointing
	 * their caches at it, or returns a new empty set when none were parked.
	 */
	static Collection<MonitorResult> getAndClearUnloadedTestScheduleRefs(TestSchedule loadedTestSchedule) {
		int loadedTestScheduleID = loadedTestSchedule.getID();
		DataAccess dataAccess = loadedTestSchedule.getDataAccess();
		synchronized (MonitorResult.class) {
			if (dataAccess.s_MonitorResultUnloadedTestScheduleRefs != null &&
					dataAccess.s_MonitorResultUnloadedTestScheduleRefs.containsKey(loadedTestScheduleID)) {
				Set<MonitorResult> refMonitorResults = dataAccess.s_MonitorResultUnloadedTestScheduleRefs.remove(loadedTestScheduleID);
				if (dataAccess.s_MonitorResultUnloadedTestScheduleRefs.isEmpty()) {
					dataAccess.s_MonitorResultUnloadedTestScheduleRefs = null;
				}
				for (MonitorResult currMonitorResult : refMonitorResults) {
					// Direct field write, with no flag change and no reverse-list call.
					currMonitorResult.m_testSchedule = loadedTestSchedule;
				}
				return refMonitorResults;
			}
		}
		return new LinkedHashSet<MonitorResult>();
	}

	/*******************************************************************************
	 * The method to get the TotalRunTime field.
	 *******************************************************************************/
	public int getTotalRunTime() {
		return m_totalRunTime;
	}

	/*******************************************************************************
	 * The method to set the TotalRunTime field.
	 *******************************************************************************/
	public void setTotalRunTime(int newValue) {
		// TotalRunTime accepts any int; no unit is enforced here.
		m_totalRunTimeModified = checkModified(m_totalRunTime, newValue, m_totalRunTimeModified);
		m_totalRunTime = newValue;
	}

	/*******************************************************************************
	 * The list of EndMonitorResultIncidents saved locally to maintain references.
	 *******************************************************************************/
	private Collection<MonitorResultIncident> m_reverseEndMonitorResultIncidentCache = null;

	/*******************************************************************************
	 * The method to get the EndMonitorResultIncident list.
	 *******************************************************************************/
	public MonitorResultIncident[] getEndMonitorResultIncidents() {
		// Builds a fresh ordered set, so the returned array is a snapshot. Later changes to the
		// cache, such as children removing themselves during deleteCascade, do not affect an array
		// already returned.
		Set<MonitorResultIncident> returnObjects = new LinkedHashSet<MonitorResultIncident>();

		// First load the collection to ensure all objects are tracked.
		loadCollection();

		// The unlocked check skips locking when no incidents are linked; the check is repeated
		// under the lock because removeRefEndMonitorResultIncident may set the cache to null in
		// between.
		if (m_reverseEndMonitorResultIncidentCache != null) {
			synchronized (this) {
				if (m_reverseEndMonitorResultIncidentCache != null) {
					returnObjects.addAll(m_reverseEndMonitorResultIncidentCache);
				}
			}
		}
		// An empty array, never null, is returned when no incidents are linked.
		return returnObjects.toArray(new MonitorResultIncident[0]);
	}

	/*******************************************************************************
	 * Methods to manage the EndMonitorResultIncident list.
	 *******************************************************************************/
	public void addRefEndMonitorResultIncident(MonitorResultIncident addObj) {
		// Null and non-primary incidents are ignored, so copies never appear in the list.
		if (addObj == null) return;

		// Don't save refs for temporary objects.
		if (! addObj.isPrimaryObject()) return;

		if (m_reverseEndMonitorResultIncidentCache == null) {
			synchronized (this) {
				if (m_reverseEndMonitorResultIncidentCache == null) {
					m_reverseEndMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
				}
			}
		}
		// The actual add is made under the object's lock, together with a creation check, so it
		// cannot interleave with a removal that nulls the cache.
		synchronized (this) {
			if (m_reverseEndMonitorResultIncidentCache == null) {
				m_reverseEndMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
			}
			m_reverseEndMonitorResultIncidentCache.add(addObj);
		}
	}
	/**
	 * Package-private so related classes can detach an incident. The cache is set back to null
	 * once empty, which lets the getter skip locking.
	 */
	void removeRefEndMonitorResultIncident(MonitorResultIncident removeObj) {
		if (removeObj == null) return;
		if (m_reverseEndMonitorResultIncidentCache != null) {
			synchronized (this) {
				if (m_reverseEndMonitorResultIncidentCache != null) {
					m_reverseEndMonitorResultIncidentCache.remove(removeObj);
					if (m_reverseEndMonitorResultIncidentCache.isEmpty()) {
						m_reverseEndMonitorResultIncidentCache = null;
					}
				}
			}
		}
	}

	/*******************************************************************************
	 * The list of StartMonitorResultIncidents saved locally to maintain references.
	 *******************************************************************************/
	private Collection<MonitorResultIncident> m_reverseStartMonitorResultIncidentCache = null;

	/*******************************************************************************
	 * The method to get the StartMonitorResultIncident list.
	 *******************************************************************************/
	public MonitorResultIncident[] getStartMonitorResultIncidents() {
		// Same snapshot approach as getEndMonitorResultIncidents, for the start-incident cache.
		Set<MonitorResultIncident> returnObjects = new LinkedHashSet<MonitorResultIncident>();

		// First load the collection to ensure all objects are tracked.
		loadCollection();

		if (m_reverseStartMonitorResultIncidentCache != null) {
			synchronized (this) {
				if (m_reverseStartMonitorResultIncidentCache != null) {
					returnObjects.addAll(m_reverseStartMonitorResultIncidentCache);
				}
			}
		}
		return returnObjects.toArray(new MonitorResultIncident[0]);
	}

	/*******************************************************************************
	 * Methods to manage the StartMonitorResultIncident list.
	 *******************************************************************************/
	public void addRefStartMonitorResultIncident(MonitorResultIncident addObj) {
		// Start incidents are kept separately from end incidents although both are
		// MonitorResultIncident, so one incident can appear in either list or both.
		if (addObj == null) return;

		// Don't save refs for temporary objects.
		if (! addObj.isPrimaryObject()) return;

		if (m_reverseStartMonitorResultIncidentCache == null) {
			synchronized (this) {
				if (m_reverseStartMonitorResultIncidentCache == null) {
					m_reverseStartMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
				}
			}
		}
		// Add under the lock, with creation checked again inside it.
		synchronized (this) {
			if (m_reverseStartMonitorResultIncidentCache == null) {
				m_reverseStartMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
			}
			m_reverseStartMonitorResultIncidentCache.add(addObj);
		}
	}
	/**
	 * Removes a start incident and nulls the cache when it becomes empty.
	 */
	void removeRefStartMonitorResultIncident(MonitorResultIncident removeObj) {
		if (removeObj == null) return;
		if (m_reverseStartMonitorResultIncidentCache != null) {
			synchronized (this) {
				if (m_reverseStartMonitorResultIncidentCache != null) {
					m_reverseStartMonitorResultIncidentCache.remove(removeObj);
					if (m_reverseStartMonitorResultIncidentCache.isEmpty()) {
						m_reverseStartMonitorResultIncidentCache = null;
					}
				}
			}
		}
	}

	/*******************************************************************************
	 * The list of MonitorResultIndicators saved locally to maintain references.
	 *******************************************************************************/
	private Collection<MonitorResultIndicator> m_reverseMonitorResultIndicatorCache = null;

	/*******************************************************************************
	 * The method to get the MonitorResultIndicator list.
	 *******************************************************************************/
	public MonitorResultIndicator[] getMonitorResultIndicators() {
		// Snapshot of the linked indicators, returned as an array and empty when none are linked.
		Set<MonitorResultIndicator> returnObjects = new LinkedHashSet<MonitorResultIndicator>();

		// First load the collection to ensure all objects are tracked.
		loadCollection();

		if (m_reverseMonitorResultIndicatorCache != null) {
			synchronized (this) {
				if (m_reverseMonitorResultIndicatorCache != null) {
					returnObjects.addAll(m_reverseMonitorResultIndicatorCache);
				}
			}
		}
		return returnObjects.toArray(new MonitorResultIndicator[0]);
	}

	/*******************************************************************************
	 * Methods to manage the MonitorResultIndicator list.
	 *******************************************************************************/
	public void addRefMonitorResultIndicator(MonitorResultIndicator addObj) {
		// Only primary, non-null indicators are recorded.
		if (addObj == null) return;

		// Don't save refs for temporary objects.
		if (! addObj.isPrimaryObject()) return;

		if (m_reverseMonitorResultIndicatorCache == null) {
			synchronized (this) {
				if (m_reverseMonitorResultIndicatorCache == null) {
					m_reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>();
				}
			}
		}
		// Add under the lock, with creation checked again inside it.
		synchronized (this) {
			if (m_reverseMonitorResultIndicatorCache == null) {
				m_reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>();
			}
			m_reverseMonitorResultIndicatorCache.add(addObj);
		}
	}
	/**
	 * Removal nulls the cache once it becomes empty.
	 */
	void removeRefMonitorResultIndicator(MonitorResultIndicator removeObj) {
		if (removeObj == null) return;
		if (m_reverseMonitorResultIndicatorCache != null) {
			synchronized (this) {
				if (m_reverseMonitorResultIndicatorCache != null) {
					m_reverseMonitorResultIndicatorCache.remove(removeObj);
					if (m_reverseMonitorResultIndicatorCache.isEmpty()) {
						m_reverseMonitorResultIndicatorCache = null;
					}
				}
			}
		}
	}

	/*******************************************************************************
	 * The list of MonitorResultSlas saved locally to maintain references.
	 *******************************************************************************/
	private Collection<MonitorResultSla> m_reverseMonitorResultSlaCache = null;

	/*******************************************************************************
	 * The method to get the MonitorResultSla list.
	 *******************************************************************************/
	public MonitorResultSla[] getMonitorResultSlas() {
		// Snapshot of the linked SLA records, empty when none are linked.
		Set<MonitorResultSla> returnObjects = new LinkedHashSet<MonitorResultSla>();

		// First load the collection to ensure all objects are tracked.
		loadCollection();

		if (m_reverseMonitorResultSlaCache != null) {
			synchronized (this) {
				if (m_reverseMonitorResultSlaCache != null) {
					returnObjects.addAll(m_reverseMonitorResultSlaCache);
				}
			}
		}
		return returnObjects.toArray(new MonitorResultSla[0]);
	}

	/*******************************************************************************
	 * Methods to manage the MonitorResultSla list.
	 *******************************************************************************/
	public void addRefMonitorResultSla(MonitorResultSla addObj) {
		// Only primary, non-null SLA records are recorded.
		if (addObj == null) return;

		// Don't save refs for temporary objects.
		if (! addObj.isPrimaryObject()) return;

		if (m_reverseMonitorResultSlaCache == null) {
			synchronized (this) {
				if (m_reverseMonitorResultSlaCache == null) {
					m_reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
				}
			}
		}
		// Add under the lock, with creation checked again inside it.
		synchronized (this) {
			if (m_reverseMonitorResultSlaCache == null) {
				m_reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
			}
			m_reverseMonitorResultSlaCache.add(addObj);
		}
	}
	/**
	 * Removal nulls the cache once it becomes empty.
	 */
	void removeRefMonitorResultSla(MonitorResultSla removeObj) {
		if (removeObj == null) return;
		if (m_reverseMonitorResultSlaCache != null) {
			synchronized (this) {
				if (m_reverseMonitorResultSlaCache != null) {
					m_reverseMonitorResultSlaCache.remove(removeObj);
					if (m_reverseMonitorResultSlaCache.isEmpty()) {
						m_reverseMonitorResultSlaCache = null;
					}
				}
			}
		}
	}

	/*******************************************************************************
	 * The list of MonitorResultSteps saved locally to maintain references.
	 *******************************************************************************/
	private Collection<MonitorResultStep> m_reverseMonitorResultStepCache = null;

	/*******************************************************************************
	 * The method to get the MonitorResultStep list.
	 *******************************************************************************/
	public MonitorResultStep[] getMonitorResultSteps() {
		// Snapshot of the linked steps, empty when none are linked.
		Set<MonitorResultStep> returnObjects = new LinkedHashSet<MonitorResultStep>();

		// First load the collection to ensure all objects are tracked.
		loadCollection();

		if (m_reverseMonitorResultStepCache != null) {
			synchronized (this) {
				if (m_reverseMonitorResultStepCache != null) {
					returnObjects.addAll(m_reverseMonitorResultStepCache);
				}
			}
		}
		return returnObjects.toArray(new MonitorResultStep[0]);
	}

	/*******************************************************************************
	 * Methods to manage the MonitorResultStep list.
	 *******************************************************************************/
	public void addRefMonitorResultStep(MonitorResultStep addObj) {
		// Only primary, non-null steps are recorded.
		if (addObj == null) return;

		// Don't save refs for temporary objects.
		if (! addObj.isPrimaryObject()) return;

		if (m_reverseMonitorResultStepCache == null) {
			synchronized (this) {
				if (m_reverseMonitorResultStepCache == null) {
					m_reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
				}
			}
		}
		// Add under the lock, with creation checked again inside it.
		synchronized (this) {
			if (m_reverseMonitorResultStepCache == null) {
				m_reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
			}
			m_reverseMonitorResultStepCache.add(addObj);
		}
	}
	/**
	 * Removal nulls the cache once it becomes empty.
	 */
	void removeRefMonitorResultStep(MonitorResultStep removeObj) {
		if (removeObj == null) return;
		if (m_reverseMonitorResultStepCache != null) {
			synchronized (this) {
				if (m_reverseMonitorResultStepCache != null) {
					m_reverseMonitorResultStepCache.remove(removeObj);
					if (m_reverseMonitorResultStepCache.isEmpty()) {
						m_reverseMonitorResultStepCache = null;
					}
				}
			}
		}
	}

	/***********************************************************************************
	 * Method to set the UI display string.
	 ***********************************************************************************/
	@Override
	public void setUIDisplay(String uiDisplay) { m_uiDisplay = uiDisplay; }

	/***********************************************************************************
	 * Method to get the String representation of this object.
	 ***********************************************************************************/
	@Override
	public String toString() {
		// The display text comes only from setUIDisplay; when it was never set, a fixed
		// placeholder is returned rather than any field value.
		if (m_uiDisplay!= null) {
			return m_uiDisplay;
		}
		return "<unnamed>";
	}

	/*******************************************************************************
	 * trackReferences.
	 *******************************************************************************/
	@Override
	public void trackReferences() {
		// Only the primary object links itself. It first adopts children that parked themselves
		// under this result's ID while it was unloaded, then links or parks each of its four
		// forward references.
		if (! isPrimaryObject()) return;

		// Load the collections into the tracked collection objects.
		for (MonitorResultIncident refEndMonitorResultIncident : MonitorResultIncident.getAndClearUnloadedEndMonitorResultRefs(this)) {
			addRefEndMonitorResultIncident(refEndMonitorResultIncident);
		}
		for (MonitorResultIncident refStartMonitorResultIncident : MonitorResultIncident.getAndClearUnloadedStartMonitorResultRefs(this)) {
			addRefStartMonitorResultIncident(refStartMonitorResultIncident);
		}
		for (MonitorResultIndicator refMonitorResultIndicator : MonitorResultIndicator.getAndClearUnloadedMonitorResultRefs(this)) {
			addRefMonitorResultIndicator(refMonitorResultIndicator);
		}
		for (MonitorResultSla refMonitorResultSla : MonitorResultSla.getAndClearUnloadedMonitorResultRefs(this)) {
			addRefMonitorResultSla(refMonitorResultSla);
		}
		for (MonitorResultStep refMonitorResultStep : MonitorResultStep.getAndClearUnloadedMonitorResultRefs(this)) {
			addRefMonitorResultStep(refMonitorResultStep);
		}

		// Attempt to update the reference objects.

		// Customer object refs...
		if (m_customer == null) {
			// A missing cache is resolved by ID through DataAccess. If the Customer is found, this
			// result joins its reverse list; otherwise it is parked, and an ID of 0 parks nothing.
			m_customer = m_dataAccess.findObject(Customer.class, m_customerWid);
		}
		if (m_customer != null) {
			m_customer.addRefMonitorResult(this);
		} else {
			addUnloadedCustomerRef(m_customerWid);
		}

		// Project object refs...
		if (m_project == null) {
			// Same resolve, link or park step for the Project reference.
			m_project = m_dataAccess.findObject(Project.class, m_projectWid);
		}
		if (m_project != null) {
			m_project.addRefMonitorResult(this);
		} else {
			addUnloadedProjectRef(m_projectWid);
		}

		// TestResult object refs...
		if (m_testResult == null) {
			// Same step for TestResult, using the String key; a null key parks nothing.
			m_testResult = m_dataAccess.findObject(TestResult.class, m_testResultWid);
		}
		if (m_testResult != null) {
			m_testResult.addRefMonitorResult(this);
		} else {
			addUnloadedTestResultRef(m_testResultWid);
		}

		// TestSchedule object refs...
		if (m_testSchedule == null) {
			// Same step for TestSchedule.
			m_testSchedule = m_dataAccess.findObject(TestSchedule.class, m_testScheduleWid);
		}
		if (m_testSchedule != null) {
			m_testSchedule.addRefMonitorResult(this);
		} else {
			addUnloadedTestScheduleRef(m_testScheduleWid);
		}
	}

	/*******************************************************************************
	 * untrackReferences.
	 *******************************************************************************/
	@Override
	public void untrackReferences(boolean unloadingObject) {
		// Don't unload or clear references in a clone.
		if (! isPrimaryObject()) return;

		// Save or clear the collections from the tracked collection objects.
		Collection<MonitorResultIncident> reverseEndMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
		// Each reverse cache is taken and nulled under the lock, so concurrent adds or removes
		// cannot touch the set while it is handed off.
		synchronized (this) {
			if (m_reverseEndMonitorResultIncidentCache != null) {
				reverseEndMonitorResultIncidentCache = m_reverseEndMonitorResultIncidentCache;
				m_reverseEndMonitorResultIncidentCache = null;
			}
		}
		// When the object is being unloaded, each former child records this result's ID as an
		// unloaded reference, so a later trackReferences on a reloaded copy can adopt it again
		// through getAndClear. Without unloading, the children are simply dropped from the cache.
		if (unloadingObject) {
			for (MonitorResultIncident reverseEndMonitorResultIncident : reverseEndMonitorResultIncidentCache) {
				// getID returns the temporary ID while no permanent ID exists, so children of an
				// unsaved result are parked under that temporary value.
				reverseEndMonitorResultIncident.addUnloadedEndMonitorResultRef(getID());
			}
		}
		Collection<MonitorResultIncident> reverseStartMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
		synchronized (this) {
			if (m_reverseStartMonitorResultIncidentCache != null) {
				reverseStartMonitorResultIncidentCache = m_reverseStartMonitorResultIncidentCache;
				m_reverseStartMonitorResultIncidentCache = null;
			}
		}
		if (unloadingObject) {
			for (MonitorResultIncident reverseStartMonitorResultIncident : reverseStartMonitorResultIncidentCache) {
				reverseStartMonitorResultIncident.addUnloadedStartMonitorResultRef(getID());
			}
		}
		Collection<MonitorResultIndicator> reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>();
		synchronized (this) {
			if (m_reverseMonitorResultIndicatorCache != null) {
				reverseMonitorResultIndicatorCache = m_reverseMonitorResultIndicatorCache;
				m_reverseMonitorResultIndicatorCache = null;
			}
		}
		if (unloadingObject) {
			for (MonitorResultIndicator reverseMonitorResultIndicator : reverseMonitorResultIndicatorCache) {
				reverseMonitorResultIndicator.addUnloadedMonitorResultRef(getID());
			}
		}
		Collection<MonitorResultSla> reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
		synchronized (this) {
			if (m_reverseMonitorResultSlaCache != null) {
				reverseMonitorResultSlaCache = m_reverseMonitorResultSlaCache;
				m_reverseMonitorResultSlaCache = null;
			}
		}
		if (unloadingObject) {
			for (MonitorResultSla reverseMonitorResultSla : reverseMonitorResultSlaCache) {
				reverseMonitorResultSla.addUnloadedMonitorResultRef(getID());
			}
		}
		Collection<MonitorResultStep> reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
		synchronized (this) {
			if (m_reverseMonitorResultStepCache != null) {
				reverseMonitorResultStepCache = m_reverseMonitorResultStepCache;
				m_reverseMonitorResultStepCache = null;
			}
		}
		if (unloadingObject) {
			for (MonitorResultStep reverseMonitorResultStep : reverseMonitorResultStepCache) {
				reverseMonitorResultStep.addUnloadedMonitorResultRef(getID());
			}
		}

		// Attempt to clear the reference objects.

		// Customer object refs...
		if (m_customer != null) {
			m_customer.removeRefMonitorResult(this);
			m_customer = null;
		}
		removeUnloadedCustomerRef(m_customerWid);

		// Project object refs...
		if (m_project != null) {
			m_project.removeRefMonitorResult(this);
			m_project = null;
		}
		removeUnloadedProjectRef(m_projectWid);

		// TestResult object refs...
		if (m_testResult != null) {
			m_testResult.removeRefMonitorResult(this);
			m_testResult = null;
		}
		removeUnloadedTestResultRef(m_testResultWid);

		// TestSchedule object refs...
		if (m_testSchedule != null) {
			m_testSchedule.removeRefMonitorResult(this);
			m_testSchedule = null;
		}
		removeUnloadedTestScheduleRef(m_testScheduleWid);
	}

	/*******************************************************************************
	 * deleteCascade.
	 *******************************************************************************/
	@Override
	protected void deleteCascade()
	{
		int index;

		// Delete the EndMonitorResultIncidents that are not yet deleted.
		MonitorResultIncident[] m_endMonitorResultMonitorResultIncidentList = getEndMonitorResultIncidents();
		// Each list is a snapshot taken through its getter after loadCollection, so deleting a
		// child that then detaches itself does not disturb the loop; children already marked
		// deleted are skipped.
		for (index = 0; index < m_endMonitorResultMonitorResultIncidentList.length; index++) {
			if (! m_endMonitorResultMonitorResultIncidentList[index].isDeletedObject()) {
				m_endMonitorResultMonitorResultIncidentList[index].delete();
			}
		}

		// Delete the StartMonitorResultIncidents that are not yet deleted.
		MonitorResultIncident[] m_startMonitorResultMonitorResultIncidentList = getStartMonitorResultIncidents();
		// Start incidents are deleted in the same way.
		for (index = 0; index < m_startMonitorResultMonitorResultIncidentList.length; index++) {
			if (! m_startMonitorResultMonitorResultIncidentList[index].isDeletedObject()) {
				m_startMonitorResultMonitorResultIncidentList[index].delete();
			}
		}

		// Delete the MonitorResultIndicators that are not yet deleted.
		MonitorResultIndicator[] m_monitorResultMonitorResultIndicatorList = getMonitorResultIndicators();
		// Indicators are deleted in the same way.
		for (index = 0; index < m_monitorResultMonitorResultIndicatorList.length; index++) {
			if (! m_monitorResultMonitorResultIndicatorList[index].isDeletedObject()) {
				m_monitorResultMonitorResultIndicatorList[index].delete();
			}
		}

		// Delete the MonitorResultSlas that are not yet deleted.
		MonitorResultSla[] m_monitorResultMonitorResultSlaList = getMonitorResultSlas();
		// SLA records are deleted in the same way.
		for (index = 0; index < m_monitorResultMonitorResultSlaList.length; index++) {
			if (! m_monitorResultMonitorResultSlaList[index].isDeletedObject()) {
				m_monitorResultMonitorResultSlaList[index].delete();
			}
		}

		// Delete the MonitorResultSteps that are not yet deleted.
		MonitorResultStep[] m_monitorResultMonitorResultStepList = getMonitorResultSteps();
		// Steps are deleted last, in the same way.
		for (index = 0; index < m_monitorResultMonitorResultStepList.length; index++) {
			if (! m_monitorResultMonitorResultStepList[index].isDeletedObject()) {
				m_monitorResultMonitorResultStepList[index].delete();
			}
		}
	}

	/***********************************************************************************
	 * Method to compare the current object to the supplied object ID.
	 ***********************************************************************************/
	@Override
	public boolean equals(int uniqueID) {
		// Equality with a bare ID is whatever matchObjectID decides for that value.
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}

	/***********************************************************************************
	 * Method to compare the current object to another object by checking if the
	 * objects represent the same primary/temp object.
	 ***********************************************************************************/
	@Override
	public boolean equals(Object thatObject) {
		// Two results are equal when matchObjectID accepts either the other's current ID or its
		// temporary ID. A copy that only knows the temporary ID still matches the original after
		// it receives a permanent one.
		if (this == thatObject) return true;
		if (! (thatObject instanceof MonitorResult)) return false;
		MonitorResult aObject = (MonitorResult)thatObject;
		if ((! matchObjectID(aObject.getID())) &&
				(! matchObjectID(aObject.getObjectTempID()))) return false;
		return true;
	}

	/***********************************************************************************
	 * Method to get the hashcode value.
	 ***********************************************************************************/
	@Override
	public int hashCode() {
		// A constant hash keeps hash-based collections consistent with equals even while setID
		// moves an object from its temporary ID to a permanent one; the cost is that every result
		// lands in the same bucket.
		return 0;
	}

	/***********************************************************************************
	 * updateObjectID.
	 ***********************************************************************************/
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		// Called when an object of objectType has had objectTempID replaced by objectNewID. Every
		// reference holding the temporary value is moved through its setter, and true is returned
		// if anything matched. Integer.valueOf throws NumberFormatException if objectNewID is not
		// numeric.
		boolean updatedObjectID = false;

		if (objectType.equals(Customer.class)) {
			// For example, with m_customerWid -5 and a Customer receiving "42", setCustomerWID(42)
			// runs. If the lookup for 42 returns the object already cached, the
			// temporary-to-permanent rule leaves the Customer flag unchanged.
			if (m_customerWid == objectTempID) {
				setCustomerWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		// The object's own ID is replaced only when the type is exactly this class and the
		// temporary IDs match.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Project.class)) {
			if (m_projectWid == objectTempID) {
				setProjectWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		if (objectType.equals(TestSchedule.class)) {
			if (m_testScheduleWid == objectTempID) {
				setTestScheduleWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// Call updateObjectID in before changed clone object.
		DataObject beforeChangedClone = m_beforeChangedClone;
		// The before-changed copy gets the same replacement, and is then asked to untrack its
		// references with unloadingObject false.
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	/***********************************************************************************
	 * cloneDataObject.
	 ***********************************************************************************/
	@Override
	public DataObject cloneDataObject() {
		// The copy is built from the primary object and then filled from this instance, IDs
		// included, so it can match the primary through equals.
		MonitorResult cloneObj = new MonitorResult((MonitorResult)m_primaryObject);
		cloneObj.fromMonitorResult(this, true);
		return cloneObj;
	}

	/***********************************************************************************
	 * fromDataObject.
	 ***********************************************************************************/
	@Override
	public void fromDataObject(DataObject importObj) {
		// The cast throws ClassCastException for any object that is not a MonitorResult.
		fromMonitorResult((MonitorResult)importObj, true);
	}

	/***********************************************************************************
	 * fromMonitorResult.
	 ***********************************************************************************/
	public void fromMonitorResult(MonitorResult importObj, boolean copyIDs) {
		// Each value goes through its setter, so truncation and reference linking happen as for
		// any caller. The flag is then overwritten with the source's flag, so the copy ends up
		// with the source's flags rather than flags computed by checkModified.
		setCarrier(importObj.getCarrier());
		m_carrierModified = importObj.m_carrierModified;
		setCountException(importObj.getCountException());
		m_countExceptionModified = importObj.m_countExceptionModified;
		setCountFailure(importObj.getCountFailure());
		m_countFailureModified = importObj.m_countFailureModified;
		setCountSla(importObj.getCountSla());
		m_countSlaModified = importObj.m_countSlaModified;
		setCountSuccess(importObj.getCountSuccess());
		m_countSuccessModified = importObj.m_countSuccessModified;
		// setCustomerWID links this object into the Customer's reverse list, or parks it under the
		// ID, but a non-primary copy parks nothing.
		setCustomerWID(importObj.getCustomerWID());
		m_customerWidModified = importObj.m_customerWidModified;
		setDatasetValue(importObj.getDatasetValue());
		m_datasetValueModified = importObj.m_datasetValueModified;
		setDescriptionOfResult(importObj.getDescriptionOfResult());
		m_descriptionOfResultModified = importObj.m_descriptionOfResultModified;
		setDevice(importObj.getDevice());
		m_deviceModified = importObj.m_deviceModified;
		setDeviceCarriers(importObj.getDeviceCarriers());
		m_deviceCarriersModified = importObj.m_deviceCarriersModified;
		setDeviceIds(importObj.getDeviceIds());
		m_deviceIdsModified = importObj.m_deviceIdsModified;
		setDeviceLocations(importObj.getDeviceLocations());
		m_deviceLocationsModified = importObj.m_deviceLocationsModified;
		setDeviceMcds(importObj.getDeviceMcds());
		m_deviceMcdsModified = importObj.m_deviceMcdsModified;
		setDeviceNames(importObj.getDeviceNames());
		m_deviceNamesModified = importObj.m_deviceNamesModified;
		setDeviceSlots(importObj.getDeviceSlots());
		m_deviceSlotsModified = importObj.m_deviceSlotsModified;
		setErrorCategory(importObj.getErrorCategory());
		m_errorCategoryModified = importObj.m_errorCategoryModified;
		setErrorType(importObj.getErrorType());
		m_errorTypeModified = importObj.m_errorTypeModified;
		// The temporary ID is copied directly, and a permanent ID only when positive, so copying
		// from an unsaved source keeps m_id as it was while still adopting the source's temporary
		// key.
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsExcluded(importObj.getIsExcluded());
		m_isExcludedModified = importObj.m_isExcludedModified;
		setIsResultData(importObj.getIsResultData());
		m_isResultDataModified = importObj.m_isResultDataModified;
		setIsTransactionFailed(importObj.getIsTransactionFailed());
		m_isTransactionFailedModified = importObj.m_isTransactionFailedModified;
		setIsValidResult(importObj.getIsValidResult());
		m_isValidResultModified = importObj.m_isValidResultModified;
		setLocation(importObj.getLocation());
		m_locationModified = importObj.m_locationModified;
		setMonitorName(importObj.getMonitorName());
		m_monitorNameModified = importObj.m_monitorNameModified;
		setProjectWID(importObj.getProjectWID());
		m_projectWidModified = importObj.m_projectWidModified;
		setRunMode(importObj.getRunMode());
		m_runModeModified = importObj.m_runModeModified;
		setScriptReturnCode(importObj.getScriptReturnCode());
		m_scriptReturnCodeModified = importObj.m_scriptReturnCodeModified;
		// The stored Date is a fresh copy, independent of the source's field.
		if (importObj.getStartTime() != null) {
			setStartTime((Date)importObj.getStartTime().clone());
		} else {
			setStartTime(null);
		}
		m_startTimeModified = importObj.m_startTimeModified;
		setTestResultWID(importObj.getTestResultWID());
		m_testResultWidModified = importObj.m_testResultWidModified;
		setTestScheduleWID(importObj.getTestScheduleWID());
		m_testScheduleWidModified = importObj.m_testScheduleWidModified;
		setTotalRunTime(importObj.getTotalRunTime());
		m_totalRunTimeModified = importObj.m_totalRunTimeModified;
		// Copying from anything other than the primary sets every flag, so a later toNetObject
		// sends the whole record.
		if (importObj != m_primaryObject) markAllModifiedFlags();
	}

	/***********************************************************************************
	 * fromNetObject.
	 ***********************************************************************************/
	@Override
	public void fromNetObject(NetObject importObj) {
		// A result that has never been received is treated as new while the fields are applied;
		// m_newObject is cleared and m_hasBeenReceived set at the end.
		if (! m_hasBeenReceived) m_newObject = true;

		// A missing or non-positive ID leaves the current ID, including a temporary one, in place.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		// Only keys present in the NetObject are applied; absent fields keep their current values.
		// String values pass through the truncating setters.
		if (importObj.contains("Carrier")) {
			setCarrier(importObj.getString("Carrier"));
		}
		if (importObj.contains("CountException")) {
			setCountException(importObj.getInt("CountException"));
		}
		if (importObj.contains("CountFailure")) {
			setCountFailure(importObj.getInt("CountFailure"));
		}
		if (importObj.contains("CountSla")) {
			setCountSla(importObj.getInt("CountSla"));
		}
		if (importObj.contains("CountSuccess")) {
			setCountSuccess(importObj.getInt("CountSuccess"));
		}
		// Applying a CustomerWID links or parks the Customer immediately, and trackReferences
		// repeats the resolve step at the end.
		if (importObj.contains("CustomerWID")) {
			setCustomerWID(importObj.getInt("CustomerWID"));
		}
		if (importObj.contains("DatasetValue")) {
			setDatasetValue(importObj.getString("DatasetValue"));
		}
		if (importObj.contains("DescriptionOfResult")) {
			setDescriptionOfResult(importObj.getString("DescriptionOfResult"));
		}
		if (importObj.contains("Device")) {
			setDevice(importObj.getString("Device"));
		}
		if (importObj.contains("DeviceCarriers")) {
			setDeviceCarriers(importObj.getString("DeviceCarriers"));
		}
		if (importObj.contains("DeviceIds")) {
			setDeviceIds(importObj.getString("DeviceIds"));
		}
		if (importObj.contains("DeviceLocations")) {
			setDeviceLocations(importObj.getString("DeviceLocations"));
		}
		if (importObj.contains("DeviceMcds")) {
			setDeviceMcds(importObj.getString("DeviceMcds"));
		}
		if (importObj.contains("DeviceNames")) {
			setDeviceNames(importObj.getString("DeviceNames"));
		}
		if (importObj.contains("DeviceSlots")) {
			setDeviceSlots(importObj.getString("DeviceSlots"));
		}
		if (importObj.contains("ErrorCategory")) {
			setErrorCategory(importObj.getString("ErrorCategory"));
		}
		if (importObj.contains("ErrorType")) {
			setErrorType(importObj.getString("ErrorType"));
		}
		if (importObj.contains("IsExcluded")) {
			setIsExcluded(importObj.getBool("IsExcluded"));
		}
		if (importObj.contains("IsResultData")) {
			setIsResultData(importObj.getBool("IsResultData"));
		}
		if (importObj.contains("IsTransactionFailed")) {
			setIsTransactionFailed(importObj.getBool("IsTransactionFailed"));
		}
		if (importObj.contains("IsValidResult")) {
			setIsValidResult(importObj.getBool("IsValidResult"));
		}
		if (importObj.contains("Location")) {
			setLocation(importObj.getString("Location"));
		}
		if (importObj.contains("MonitorName")) {
			setMonitorName(importObj.getString("MonitorName"));
		}
		if (importObj.contains("ProjectWID")) {
			setProjectWID(importObj.getInt("ProjectWID"));
		}
		if (importObj.contains("RunMode")) {
			setRunMode(importObj.getInt("RunMode"));
		}
		if (importObj.contains("ScriptReturnCode")) {
			setScriptReturnCode(importObj.getString("ScriptReturnCode"));
		}
		if (importObj.contains("StartTime")) {
			// A StartTime of 0 is read as null, matching toNetObject, which writes 0 for a null
			// start time.
			if (importObj.getLong("StartTime") != 0) {
				setStartTime(new Date(importObj.getLong("StartTime")));
			} else {
				setStartTime(null);
			}
		}
		if (importObj.contains("TestResultWID")) {
			setTestResultWID(importObj.getString("TestResultWID"));
		}
		if (importObj.contains("TestScheduleWID")) {
			setTestScheduleWID(importObj.getInt("TestScheduleWID"));
		}
		if (importObj.contains("TotalRunTime")) {
			setTotalRunTime(importObj.getInt("TotalRunTime"));
		}

		// Add references to related objects.
		trackReferences();

		// Clear the new object flag.
		m_newObject = false;
		// After the first import, later calls leave m_newObject false during their field updates
		// as well.
		m_hasBeenReceived = true;
	}

	/***********************************************************************************
	 * toNetObject.
	 ***********************************************************************************/
	@Override
	public void toNetObject(NetObject exportObj) {
		// Only flagged fields are written, and the flags are not cleared here, so calling this
		// twice writes the same set of fields.
		if (m_carrierModified) {
			exportObj.putString("Carrier", m_carrier);
		}
		if (m_countExceptionModified) {
			exportObj.putInt("CountException", m_countException);
		}
		if (m_countFailureModified) {
			exportObj.putInt("CountFailure", m_countFailure);
		}
		if (m_countSlaModified) {
			exportObj.putInt("CountSla", m_countSla);
		}
		if (m_countSuccessModified) {
			exportObj.putInt("CountSuccess", m_countSuccess);
		}
		if (m_customerWidModified) {
			exportObj.putInt("CustomerWID", m_customerWid);
		}
		if (m_datasetValueModified) {
			exportObj.putString("DatasetValue", m_datasetValue);
		}
		if (m_descriptionOfResultModified) {
			exportObj.putString("DescriptionOfResult", m_descriptionOfResult);
		}
		if (m_deviceModified) {
			exportObj.putString("Device", m_device);
		}
		if (m_deviceCarriersModified) {
			exportObj.putString("DeviceCarriers", m_deviceCarriers);
		}
		if (m_deviceIdsModified) {
			exportObj.putString("DeviceIds", m_deviceIds);
		}
		if (m_deviceLocationsModified) {
			exportObj.putString("DeviceLocations", m_deviceLocations);
		}
		if (m_deviceMcdsModified) {
			exportObj.putString("DeviceMcds", m_deviceMcds);
		}
		if (m_deviceNamesModified) {
			exportObj.putString("DeviceNames", m_deviceNames);
		}
		if (m_deviceSlotsModified) {
			exportObj.putString("DeviceSlots", m_deviceSlots);
		}
		if (m_errorCategoryModified) {
			exportObj.putString("ErrorCategory", m_errorCategory);
		}
		if (m_errorTypeModified) {
			exportObj.putString("ErrorType", m_errorType);
		}
		if (m_idModified) {
			// TempID is sent together with ID, so the receiver can match a permanent ID to the
			// temporary one it replaces.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_isExcludedModified) {
			exportObj.putBool("IsExcluded", m_isExcluded);
		}
		if (m_isResultDataModified) {
			exportObj.putBool("IsResultData", m_isResultData);
		}
		if (m_isTransactionFailedModified) {
			exportObj.putBool("IsTransactionFailed", m_isTransactionFailed);
		}
		if (m_isValidResultModified) {
			exportObj.putBool("IsValidResult", m_isValidResult);
		}
		if (m_locationModified) {
			exportObj.putString("Location", m_location);
		}
		if (m_monitorNameModified) {
			exportObj.putString("MonitorName", m_monitorName);
		}
		if (m_projectWidModified) {
			exportObj.putInt("ProjectWID", m_projectWid);
		}
		if (m_runModeModified) {
			exportObj.putInt("RunMode", m_runMode);
		}
		if (m_scriptReturnCodeModified) {
			exportObj.putString("ScriptReturnCode", m_scriptReturnCode);
		}
		if (m_startTimeModified) {
			if (m_startTime != null) {
				// The time goes out as milliseconds since the epoch.
				exportObj.putLong("StartTime", m_startTime.getTime());
			} else {
				exportObj.putLong("StartTime", 0L);
			}
		}
		// The TestResult key goes out as a String and may be null.
		if (m_testResultWidModified) {
			exportObj.putString("TestResultWID", m_testResultWid);
		}
		if (m_testScheduleWidModified) {
			exportObj.putInt("TestScheduleWID", m_testScheduleWid);
		}
		if (m_totalRunTimeModified) {
			exportObj.putInt("TotalRunTime", m_totalRunTime);
		}
	}

	/*******************************************************************************
	 * objectFactory.
	 *******************************************************************************/
	@SuppressWarnings("unchecked")
	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		// Builds members for a parent collection, passing false for newClientObject. Only
		// MonitorResult, MonitorResultStep and MonitorResultIndicator are handled; any other type,
		// including incidents and SLA records, returns null.
		if (MonitorResult.class.equals(objectType)) {
			MonitorResult newObject = new MonitorResult(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (MonitorResultStep.class.equals(objectType)) {
			MonitorResultStep newObject = new MonitorResultStep(m_dataAccess, this, false);
			return (T)newObject;
		}
		if (MonitorResultIndicator.class.equals(objectType)) {
			MonitorResultIndicator newObject = new MonitorResultIndicator(m_dataAccess, this, false);
			return (T)newObject;
		}
		return null;
	}

	/***********************************************************************************
	 * Method to query for existing objects (checks cached list).
	 ***********************************************************************************/
	public MonitorResult[] allMonitorResult()
	{
		// Search for an existing tracked object.
		DataObject[] objects = getTrackingObjects(MonitorResult.class);
		// Tracked objects are copied into a typed array; when tracking returns null, an empty
		// array is returned instead.
		if (objects != null) {
			MonitorResult[] managedObjects = new MonitorResult[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (MonitorResult)objects[iObj];
			}
			return managedObjects;
		}

		return new MonitorResult[0];
	}

	/***********************************************************************************
	 * Method to create a new object.
	 ***********************************************************************************/
	public MonitorResult newMonitorResult()
	{
		// Create the new object and return it.
		MonitorResult newObject = new MonitorResult(m_dataAccess, this, true);
		// The new result is created with newClientObject true and this as parent; none of its
		// links are set.
		return newObject;
	}

	/***********************************************************************************
	 * Method to query for existing objects (checks cached list).
	 ***********************************************************************************/
	public MonitorResultStep[] allMonitorResultStep()
	{
		// Search for an existing tracked object.
		DataObject[] objects = getTrackingObjects(MonitorResultStep.class);
		// Same copy into a typed array for tracked steps, empty when nothing is tracked.
		if (objects != null) {
			MonitorResultStep[] managedObjects = new MonitorResultStep[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (MonitorResultStep)objects[iObj];
			}
			return managedObjects;
		}

		return new MonitorResultStep[0];
	}

	/***********************************************************************************
	 * Method to create a new object.
	 ***********************************************************************************/
	public MonitorResultStep newMonitorResultStep()
	{
		// Create the new object and return it.
		MonitorResultStep newObject = new MonitorResultStep(m_dataAccess, this, true);
		// Unlike newMonitorResult, the new step is pointed at this result before it is returned.
		newObject.setMonitorResult(this);
		return newObject;
	}

	/***********************************************************************************
	 * Method to query for existing objects (checks cached list).
	 ***********************************************************************************/
	public MonitorResultIndicator[] allMonitorResultIndicator()
	{
		// Search for an existing tracked object.
		DataObject[] objects = getTrackingObjects(MonitorResultIndicator.class);
		// Same copy into a typed array for tracked indicators, empty when nothing is tracked.
		if (objects != null) {
			MonitorResultIndicator[] managedObjects = new MonitorResultIndicator[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (MonitorResultIndicator)objects[iObj];
			}
			return managedObjects;
		}

		return new MonitorResultIndicator[0];
	}

	/***********************************************************************************
	 * Method to create a new object.
	 ***********************************************************************************/
	public MonitorResultIndicator newMonitorResultIndicator()
	{
		// Create the new object and return it.
		MonitorResultIndicator newObject = new MonitorResultIndicator(m_dataAccess, this, true);
		// The new indicator is pointed at this result before it is returned, as with
		// newMonitorResultStep.
		newObject.setMonitorResult(this);
		return newObject;
	}
}
