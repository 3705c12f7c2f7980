/*
 * Holds one incident record in the data model: a string ID, start and end times, monitor and
 * policy text fields, and integer links to a customer, a project, a test schedule and a start and
 * an end monitor result. Each link is stored as an ID plus an optional live object; when the
 * target is not loaded yet, the incident is parked in a per-DataAccess map keyed by the target ID,
 * and the getAndClear methods hand the parked incidents to the target once it loads. Each field
 * has a modified flag, and toNetObject exports only flagged fields while fromNetObject applies
 * only the keys present. The reverse list of MonitorResultSla objects pointing at this incident is
 * kept in a set guarded by this object's monitor. trackReferences and untrackReferences wire and
 * unwire all of these links at once.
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
 * Data object for incidents, also usable as a collection parent, since objectFactory and the newX
 * methods create incidents and SLA records bound to it.
 */
public class MonitorResultIncident extends DataCollection {

	// constructors
	public MonitorResultIncident(DataAccess dataAccess, boolean newClientObject) {

		// Uses a STRING key type because the incident's own ID is a String, while every reference
		// it holds to other objects is an int ID.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	// constructors
	public MonitorResultIncident(DataAccess dataAccess, DataCollection parentCollection,
		boolean newClientObject) {

		// Same as the first constructor, but binds the new object to a parent collection;
		// objectFactory and the newX methods use this form, passing themselves as the parent.
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	// constructors
	public MonitorResultIncident(MonitorResultIncident primaryObject) {

		// Builds a secondary copy tied to a primary object; cloneDataObject uses it and then
		// copies field values over with fromMonitorResultIncident.
		super(primaryObject);
	}
	/**
	 * Only passes the mark on to the superclass once: for a primary object that is neither already
	 * modified nor new, so repeated setter calls in one transaction do not re-mark it.
	 */
	protected void markModified(DataTransaction joinTransaction) {

		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (isReceivedObject()) {
			} else {
			}
		}
	}


	/**
	 * When set, replaces the ID as the text returned by toString.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each reference below is stored as an int ID, a modified flag and a cached object; the object
	 * is null while the target is not loaded, and zero in the ID means no reference.
	 */
	private int m_customerWid = 0;
	private boolean m_customerWidModified;
	private Customer m_customer = null;

	private int m_endMonitorResultId = 0;
	private boolean m_endMonitorResultIdModified;
	private MonitorResult m_endMonitorResult = null;

	/**
	 * Start and end times default to the moment the object is constructed, not null, so a new
	 * incident exports real times unless they are set otherwise.
	 */
	private Date m_endTime = new Date(System.currentTimeMillis());
	private boolean m_endTimeModified;

	/**
	 * Stays null until an ID is assigned; getID then falls back to the temporary object ID as a
	 * string.
	 */
	private String m_id = null;
	private boolean m_idModified;

	private String m_monitorName = null;
	private boolean m_monitorNameModified;

	private String m_policyDescription = null;
	private boolean m_policyDescriptionModified;

	private String m_policyName = null;
	private boolean m_policyNameModified;

	private String m_policyType = null;
	private boolean m_policyTypeModified;

	private int m_projectWid = 0;
	private boolean m_projectWidModified;
	private Project m_project = null;

	private int m_startMonitorResultId = 0;
	private boolean m_startMonitorResultIdModified;
	private MonitorResult m_startMonitorResult = null;

	private Date m_startTime = new Date(System.currentTimeMillis());
	private boolean m_startTimeModified;

	private int m_testScheduleWid = 0;
	private boolean m_testScheduleWidModified;
	private TestSchedule m_testSchedule = null;

	/**
	 * Setting every flag makes the next toNetObject write all twelve fields;
	 * fromMonitorResultIncident calls this when copying from any object other than the primary.
	 */
	protected void markAllModifiedFlags() {

		m_customerWidModified = true;
		m_endMonitorResultIdModified = true;
		m_endTimeModified = true;
		m_idModified = true;
		m_monitorNameModified = true;
		m_policyDescriptionModified = true;
		m_policyNameModified = true;
		m_policyTypeModified = true;
		m_projectWidModified = true;
		m_startMonitorResultIdModified = true;
		m_startTimeModified = true;
		m_testScheduleWidModified = true;
	}

	/**
	 * Afterwards toNetObject writes nothing until a setter or an import flags a field again.
	 */
	protected void clearModifiedFlags() {

		m_customerWidModified = false;
		m_endMonitorResultIdModified = false;
		m_endTimeModified = false;
		m_idModified = false;
		m_monitorNameModified = false;
		m_policyDescriptionModified = false;
		m_policyNameModified = false;
		m_policyTypeModified = false;
		m_projectWidModified = false;
		m_startMonitorResultIdModified = false;
		m_startTimeModified = false;
		m_testScheduleWidModified = false;
	}

	/**
	 * getID already returns a String, so String.valueOf only passes it through, including the
	 * temporary-ID fallback.
	 */
	public String getIDString() {

		return String.valueOf(getID());
	}

	public void setIDString(String newID) {

		setID(newID);
	}

	/**
	* getter for CustomerWID
	*/
	public int getCustomerWID() {

		// Prefers the loaded customer's current ID over the stored one, so if that object's ID
		// changes the incident reports the new value without being updated.
		if (m_customer != null) {
			return m_customer.getID();
		}
		return m_customerWid;
	}

	/**
	* setter for CustomerWID
	*/
	public void setCustomerWID(int newValue) {

		// Example: with customer 5 linked and customer 7 not loaded, setCustomerWID(7) unlinks
		// this incident from customer 5's reverse list, drops any pending entry under 5, finds
		// nothing for 7 and so parks this incident under key 7; once customer 7 loads,
		// getAndClearUnloadedCustomerRefs gives it the parked incident.
		Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
		// checkModified is skipped only when the new ID is positive, the current ID is negative
		// and the lookup returns the object already linked; in every other case the flag is
		// recomputed from old and new values.
		if (newValue <= 0 || m_customerWid >= 0 || newObj != m_customer) {
			m_customerWidModified = checkModified(m_customerWid, newValue, m_customerWidModified);
		}
		// The old customer must drop this incident from its reverse list before the new one is
		// linked, or both customers would list it.
		if (m_customer != null && m_customer != newObj) {
			m_customer.removeRefMonitorResultIncident(this);
		}
		// A pending entry under the old ID is only dropped when the ID actually changes; setting
		// the same ID leaves it for the branch below to handle.
		if (newValue != m_customerWid) {
			removeUnloadedCustomerRef(m_customerWid);
		}
		// A loaded target gets a direct reverse link and any pending entry is cleared; a missing
		// target leaves the incident parked under the new ID, and an ID of zero parks nothing.
		if (newObj != null) {
			newObj.addRefMonitorResultIncident(this);
			removeUnloadedCustomerRef(newValue);
		} else {
			addUnloadedCustomerRef(newValue);
		}
		// Assigned last because addUnloadedCustomerRef sets m_customer to null itself; the final
		// assignment makes the field match the lookup either way.
		m_customer = newObj;
		m_customerWid = newValue;
	}

	/**
	* getter for Customer
	*/
	public Customer getCustomer() {

		if (m_customer != null) {
			return m_customer;
		}
		return null;
	}

	/**
	* setter for Customer
	*/
	public void setCustomer(Customer newValue) {

		int newID;
		// A null customer is treated as ID zero, which clears the link without parking the
		// incident anywhere.
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		// Same flag condition as setCustomerWID, with the ID read from the passed object instead
		// of looked up.
		if (newID <= 0 || m_customerWid >= 0 || newValue != m_customer) {
			m_customerWidModified = checkModified(m_customerWid, newID, m_customerWidModified);
		}
		if (m_customer != null && m_customer != newValue) {
			m_customer.removeRefMonitorResultIncident(this);
		}
		if (m_customerWid != newID) {
			removeUnloadedCustomerRef(m_customerWid);
		}
		// The ID is stored before the link step, unlike setCustomerWID, which stores it after; the
		// outcome is the same because neither path reads m_customerWid afterward.
		m_customerWid = newID;
		if (newValue != null) {
			newValue.addRefMonitorResultIncident(this);
			removeUnloadedCustomerRef(newID);
		} else {
			addUnloadedCustomerRef(newID);
		}
		m_customer = newValue;
	}

	/**
	 * Parks this incident until the customer with the given ID loads; package-private so other
	 * model classes can call it.
	 */
	void addUnloadedCustomerRef(int refCustomerID) {

		// Clears the cached object even when nothing is parked, so getCustomer returns null for
		// any ID that could not be resolved.
		m_customer = null;
		// Zero means no customer, so there is nothing to wait for.
		if (refCustomerID == 0) {
			return;
		}
		// Only the primary object is parked; clones and before-change copies must not be handed to
		// a loaded customer.
		if (!isPrimaryObject()) {
			return;
		}
		// The lock is the class object, so parking and unparking are serialised across every
		// DataAccess instance, not just the one that owns the map.
		synchronized (MonitorResultIncident.class) {
			if (m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs == null) {
				// The map is created lazily and set back to null by the remove and getAndClear
				// methods when it empties, so its absence means no incident is waiting on any
				// customer.
				m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs = new HashMap<Integer, Set<MonitorResultIncident>>();
			}
			if (!m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<MonitorResultIncident>());
			}
			// LinkedHashSet keeps insertion order and ignores a second add of the same incident,
			// so parking twice under one ID leaves a single entry.
			m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

	/**
	 * Removes this incident from the set parked under the given customer ID, deleting the set and
	 * then the whole map when they become empty.
	 */
	private void removeUnloadedCustomerRef(int refCustomerID) {

		if (refCustomerID == 0) {
			return;
		}
		// Unlocked early return when nothing is parked; the check is repeated under the lock
		// because another thread may set the map to null in between.
		if (m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs == null) {
			return;
		}
		synchronized (MonitorResultIncident.class) {
			if (m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs != null &&
				m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs.containsKey(refCustomerID)) {
				Set<MonitorResultIncident> refMonitorResultIncidents = m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs.get(refCustomerID);
				refMonitorResultIncidents.remove(this);
				if (m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
					m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs.remove(refCustomerID);
				}
				// Setting the map to null rather than leaving it empty keeps the rule that null
				// means no parked incidents for this DataAccess.
				if (m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs.isEmpty()) {
					m_dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs = null;
				}
			}
		}
	}

	/**
	 * Called with a customer that has just loaded: takes out the set parked under its ID and sets
	 * each incident's m_customer to it, so getCustomer returns the loaded object from then on.
	 */
	static Collection<MonitorResultIncident> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {

		// The DataAccess comes from the loaded customer, so only incidents parked in that
		// customer's DataAccess map are released.
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized (MonitorResultIncident.class) {
			if (dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs == null ||
				!dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
				// Returns a new empty set instead of null so callers can loop over the result
				// without a check.
				Set<MonitorResultIncident> emptySet = new LinkedHashSet<MonitorResultIncident>();
				return emptySet;
			}
			// remove both takes the set and deletes its key in one step, so each parked incident
			// is handed over only once.
			Set<MonitorResultIncident> refMonitorResultIncidents = dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs
				.remove(loadedCustomerID);
			if (dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs.isEmpty()) {
				dataAccess.s_MonitorResultIncidentUnloadedCustomerRefs = null;
			}
			// Only the cached object is set here; the incident is not added to the customer's
			// reverse list by this method.
			for (MonitorResultIncident currMonitorResultIncident : refMonitorResultIncidents) {
				currMonitorResultIncident.m_customer = loadedCustomer;
			}
			return refMonitorResultIncidents;
		}
	}

	/**
	* getter for EndMonitorResultID
	*/
	public int getEndMonitorResultID() {

		// Same resolution rule as getCustomerWID: the loaded end result's live ID wins over the
		// stored one.
		if (m_endMonitorResult != null) {
			return m_endMonitorResult.getID();
		}
		return m_endMonitorResultId;
	}

	/**
	* setter for EndMonitorResultID
	*/
	public void setEndMonitorResultID(int newValue) {

		// Same link steps as setCustomerWID, using MonitorResult's end-incident reverse list and
		// the end-result pending map, which are kept apart from the start-result ones so one
		// result can be both without the two links interfering.
		MonitorResult newObj = m_dataAccess.findObject(MonitorResult.class, newValue);
		if (newValue <= 0 || m_endMonitorResultId >= 0 || newObj != m_endMonitorResult) {
			m_endMonitorResultIdModified = checkModified(m_endMonitorResultId, newValue, m_endMonitorResultIdModified);
		}
		if (m_endMonitorResult != null && m_endMonitorResult != newObj) {
			m_endMonitorResult.removeRefEndMonitorResultIncident(this);
		}
		if (newValue != m_endMonitorResultId) {
			removeUnloadedEndMonitorResultRef(m_endMonitorResultId);
		}
		if (newObj != null) {
			newObj.addRefEndMonitorResultIncident(this);
			removeUnloadedEndMonitorResultRef(newValue);
		} else {
			addUnloadedEndMonitorResultRef(newValue);
		}
		m_endMonitorResult = newObj;
		m_endMonitorResultId = newValue;
	}

	/**
	* getter for EndMonitorResult
	*/
	public MonitorResult getEndMonitorResult() {

		if (m_endMonitorResult != null) {
			return m_endMonitorResult;
		}
		return null;
	}

	/**
	* setter for EndMonitorResult
	*/
	public void setEndMonitorResult(MonitorResult newValue) {

		// A null end result becomes ID zero, clearing the link without parking.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID <= 0 || m_endMonitorResultId >= 0 || newValue != m_endMonitorResult) {
			m_endMonitorResultIdModified = checkModified(m_endMonitorResultId, newID, m_endMonitorResultIdModified);
		}
		if (m_endMonitorResult != null && m_endMonitorResult != newValue) {
			m_endMonitorResult.removeRefEndMonitorResultIncident(this);
		}
		if (m_endMonitorResultId != newID) {
			removeUnloadedEndMonitorResultRef(m_endMonitorResultId);
		}
		m_endMonitorResultId = newID;
		if (newValue != null) {
			newValue.addRefEndMonitorResultIncident(this);
			removeUnloadedEndMonitorResultRef(newID);
		} else {
			addUnloadedEndMonitorResultRef(newID);
		}
		m_endMonitorResult = newValue;
	}

	/**
	 * Parks this incident under a monitor result ID in the end-result map; zero IDs and
	 * non-primary objects are skipped after the cached object is cleared.
	 */
	void addUnloadedEndMonitorResultRef(int refMonitorResultID) {

		m_endMonitorResult = null;
		if (refMonitorResultID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized (MonitorResultIncident.class) {
			if (m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs == null) {
				m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs = new HashMap<Integer, Set<MonitorResultIncident>>();
			}
			if (!m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs.containsKey(refMonitorResultID)) {
				m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs.put(refMonitorResultID, new LinkedHashSet<MonitorResultIncident>());
			}
			m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs.get(refMonitorResultID).add(this);
		}
	}

	/**
	 * Removes this incident from the end-result pending set for the given ID, deleting empty sets
	 * and a map that has become empty.
	 */
	private void removeUnloadedEndMonitorResultRef(int refMonitorResultID) {

		if (refMonitorResultID == 0) {
			return;
		}
		if (m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs == null) {
			return;
		}
		synchronized (MonitorResultIncident.class) {
			if (m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs != null &&
				m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs.containsKey(refMonitorResultID)) {
				Set<MonitorResultIncident> refMonitorResultIncidents = m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs.get(refMonitorResultID);
				refMonitorResultIncidents.remove(this);
				if (m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs.get(refMonitorResultID).isEmpty()) {
					m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs.remove(refMonitorResultID);
				}
				if (m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs.isEmpty()) {
					m_dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs = null;
				}
			}
		}
	}

	/**
	 * Releases incidents parked on the end link of the loaded result and sets each one's
	 * m_endMonitorResult; incidents parked on the start link stay parked.
	 */
	static Collection<MonitorResultIncident> getAndClearUnloadedEndMonitorResultRefs(MonitorResult loadedMonitorResult) {

		int loadedMonitorResultID = loadedMonitorResult.getID();
		DataAccess dataAccess = loadedMonitorResult.getDataAccess();
		synchronized (MonitorResultIncident.class) {
			if (dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs == null ||
				!dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs.containsKey(loadedMonitorResultID)) {
				Set<MonitorResultIncident> emptySet = new LinkedHashSet<MonitorResultIncident>();
				return emptySet;
			}
			Set<MonitorResultIncident> refMonitorResultIncidents = dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs
				.remove(loadedMonitorResultID);
			if (dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs.isEmpty()) {
				dataAccess.s_MonitorResultIncidentUnloadedEndMonitorResultRefs = null;
			}
			for (MonitorResultIncident currMonitorResultIncident : refMonitorResultIncidents) {
				currMonitorResultIncident.m_endMonitorResult = loadedMonitorResult;
			}
			return refMonitorResultIncidents;
		}
	}

	/**
	* getter for EndTime
	*/
	public Date getEndTime() {

		if (m_endTime != null) {
			// Returns a copy so a caller changing the returned Date cannot alter the stored time
			// without going through the setter.
			return (Date)m_endTime.clone();
		}
		return null;
	}

	public void setEndTime() {

		// Converting the current millisecond time keeps the full value; only the text form from
		// getEndTimeString is limited to the date.
		setEndTime(new Date(new java.util.Date().getTime()));
	}

	public String getEndTimeString() {

		if (m_endTime == null) {
			return null;
		}
		// java.sql.Date.toString prints only the yyyy-mm-dd date, so the time of day does not
		// appear in this string.
		return m_endTime.toString();
	}

	/**
	* setter for EndTime
	*/
	public void setEndTime(Date newValue) {

		// The passed Date is stored as given, while the getter hands out copies; null is accepted
		// and exported as 0.
		m_endTimeModified = checkModified(m_endTime, newValue, m_endTimeModified);
		m_endTime = newValue;
	}

	/**
	* getter for ID
	*/
	public String getID() {

		// Example: an unsaved incident with temporary ID -4 and no assigned ID returns "-4".
		if (m_id == null) {
			return String.valueOf(getObjectTempID());
		}
		return m_id;
	}

	/**
	* setter for ID
	*/
	public void setID(String newValue) {

		// An object with no ID, or whose ID changes, is untracked first and tracked again after
		// the change, so the tracking entry is re-registered under the new ID.
		if (m_id == null || !m_id.equals(newValue)) {
			unTrackObject();
		}
		// The flag is left alone only when a non-null ID is assigned to an object that has no ID
		// yet and a negative temporary ID, so that first assignment does not set it.
		if (newValue == null || m_objectTempID >= 0 || m_id != null) {
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id != null) {
			// The latch is counted down only for a non-null ID, so clearing the ID does not
			// release anything waiting on it.
			m_objectIDLatch.countDown();
		}
		// Re-registers the object after the ID change; the unTrackObject call above is made only
		// when the ID is missing or different.
		trackObject();
	}

	/**
	* getter for MonitorName
	*/
	public String getMonitorName() {

		return m_monitorName;
	}

	/**
	* setter for MonitorName
	*/
	public void setMonitorName(String newValue) {

		// Values over 256 characters are cut to their first 256; for example a 300-character name
		// loses its last 44 characters before the change check, so the stored and exported value
		// is the cut one.
		if (newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		m_monitorNameModified = checkModified(m_monitorName, newValue, m_monitorNameModified);
		m_monitorName = newValue;
	}

	/**
	* getter for PolicyDescription
	*/
	public String getPolicyDescription() {

		return m_policyDescription;
	}

	/**
	* setter for PolicyDescription
	*/
	public void setPolicyDescription(String newValue) {

		// Same 256-character cut as the monitor name.
		if (newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		m_policyDescriptionModified = checkModified(m_policyDescription, newValue, m_policyDescriptionModified);
		m_policyDescription = newValue;
	}

	/**
	* getter for PolicyName
	*/
	public String getPolicyName() {

		return m_policyName;
	}

	/**
	* setter for PolicyName
	*/
	public void setPolicyName(String newValue) {

		// Same 256-character cut as the monitor name.
		if (newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		m_policyNameModified = checkModified(m_policyName, newValue, m_policyNameModified);
		m_policyName = newValue;
	}

	/**
	* getter for PolicyType
	*/
	public String getPolicyType() {

		return m_policyType;
	}

	/**
	* setter for PolicyType
	*/
	public void setPolicyType(String newValue) {

		// Same 256-character cut as the monitor name.
		if (newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		m_policyTypeModified = checkModified(m_policyType, newValue, m_policyTypeModified);
		m_policyType = newValue;
	}

	/**
	* getter for ProjectWID
	*/
	public int getProjectWID() {

		// The loaded project's live ID wins over the stored one.
		if (m_project != null) {
			return m_project.getID();
		}
		return m_projectWid;
	}

	/**
	* setter for ProjectWID
	*/
	public void setProjectWID(int newValue) {

		// Same link steps as setCustomerWID, using Project's reverse list and the project pending
		// map.
		Project newObj = m_dataAccess.findObject(Project.class, newValue);
		if (newValue <= 0 || m_projectWid >= 0 || newObj != m_project) {
			m_projectWidModified = checkModified(m_projectWid, newValue, m_projectWidModified);
		}
		if (m_project != null && m_project != newObj) {
			m_project.removeRefMonitorResultIncident(this);
		}
		if (newValue != m_projectWid) {
			removeUnloadedProjectRef(m_projectWid);
		}
		if (newObj != null) {
			newObj.addRefMonitorResultIncident(this);
			removeUnloadedProjectRef(newValue);
		} else {
			addUnloadedProjectRef(newValue);
		}
		m_project = newObj;
		m_projectWid = newValue;
	}

	/**
	* getter for Project
	*/
	public Project getProject() {

		if (m_project != null) {
			return m_project;
		}
		return null;
	}

	/**
	* setter for Project
	*/
	public void setProject(Project newValue) {

		// A null project becomes ID zero, clearing the link without parking.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID <= 0 || m_projectWid >= 0 || newValue != m_project) {
			m_projectWidModified = checkModified(m_projectWid, newID, m_projectWidModified);
		}
		if (m_project != null && m_project != newValue) {
			m_project.removeRefMonitorResultIncident(this);
		}
		if (m_projectWid != newID) {
			removeUnloadedProjectRef(m_projectWid);
		}
		m_projectWid = newID;
		if (newValue != null) {
			newValue.addRefMonitorResultIncident(this);
			removeUnloadedProjectRef(newID);
		} else {
			addUnloadedProjectRef(newID);
		}
		m_project = newValue;
	}

	/**
	 * Parks this incident under a project ID; zero IDs and non-primary objects are skipped after
	 * the cached object is cleared.
	 */
	void addUnloadedProjectRef(int refProjectID) {

		m_project = null;
		if (refProjectID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized (MonitorResultIncident.class) {
			if (m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs == null) {
				m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs = new HashMap<Integer, Set<MonitorResultIncident>>();
			}
			if (!m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs.containsKey(refProjectID)) {
				m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<MonitorResultIncident>());
			}
			m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs.get(refProjectID).add(this);
		}
	}

	/**
	 * Removes this incident from the project pending set for the given ID and deletes empty sets
	 * and an empty map.
	 */
	private void removeUnloadedProjectRef(int refProjectID) {

		if (refProjectID == 0) {
			return;
		}
		if (m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs == null) {
			return;
		}
		synchronized (MonitorResultIncident.class) {
			if (m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs != null &&
				m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs.containsKey(refProjectID)) {
				Set<MonitorResultIncident> refMonitorResultIncidents = m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs.get(refProjectID);
				refMonitorResultIncidents.remove(this);
				if (m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs.get(refProjectID).isEmpty()) {
					m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs.remove(refProjectID);
				}
				if (m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs.isEmpty()) {
					m_dataAccess.s_MonitorResultIncidentUnloadedProjectRefs = null;
				}
			}
		}
	}

	/**
	 * Releases incidents parked on the loaded project's ID and points each one's m_project at it;
	 * a new empty set is returned when nothing was parked.
	 */
	static Collection<MonitorResultIncident> getAndClearUnloadedProjectRefs(Project loadedProject) {

		int loadedProjectID = loadedProject.getID();
		DataAccess dataAccess = loadedProject.getDataAccess();
		synchronized (MonitorResultIncident.class) {
			if (dataAccess.s_MonitorResultIncidentUnloadedProjectRefs == null ||
				!dataAccess.s_MonitorResultIncidentUnloadedProjectRefs.containsKey(loadedProjectID)) {
				Set<MonitorResultIncident> emptySet = new LinkedHashSet<MonitorResultIncident>();
				return emptySet;
			}
			Set<MonitorResultIncident> refMonitorResultIncidents = dataAccess.s_MonitorResultIncidentUnloadedProjectRefs
				.remove(loadedProjectID);
			if (dataAccess.s_MonitorResultIncidentUnloadedProjectRefs.isEmpty()) {
				dataAccess.s_MonitorResultIncidentUnloadedProjectRefs = null;
			}
			for (MonitorResultIncident currMonitorResultIncident : refMonitorResultIncidents) {
				currMonitorResultIncident.m_project = loadedProject;
			}
			return refMonitorResultIncidents;
		}
	}

	/**
	* getter for StartMonitorResultID
	*/
	public int getStartMonitorResultID() {

		// The loaded start result's live ID wins over the stored one.
		if (m_startMonitorResult != null) {
			return m_startMonitorResult.getID();
		}
		return m_startMonitorResultId;
	}

	/**
	* setter for StartMonitorResultID
	*/
	public void setStartMonitorResultID(int newValue) {

		// Same link steps as setEndMonitorResultID, but on the start-incident reverse list and the
		// start-result pending map.
		MonitorResult newObj = m_dataAccess.findObject(MonitorResult.class, newValue);
		if (newValue <= 0 || m_startMonitorResultId >= 0 || newObj != m_startMonitorResult) {
			m_startMonitorResultIdModified = checkModified(m_startMonitorResultId, newValue, m_startMonitorResultIdModified);
		}
		if (m_startMonitorResult != null && m_startMonitorResult != newObj) {
			m_startMonitorResult.removeRefStartMonitorResultIncident(this);
		}
		if (newValue != m_startMonitorResultId) {
			removeUnloadedStartMonitorResultRef(m_startMonitorResultId);
		}
		if (newObj != null) {
			newObj.addRefStartMonitorResultIncident(this);
			removeUnloadedStartMonitorResultRef(newValue);
		} else {
			addUnloadedStartMonitorResultRef(newValue);
		}
		m_startMonitorResult = newObj;
		m_startMonitorResultId = newValue;
	}

	/**
	* getter for StartMonitorResult
	*/
	public MonitorResult getStartMonitorResult() {

		if (m_startMonitorResult != null) {
			return m_startMonitorResult;
		}
		return null;
	}

	/**
	* setter for StartMonitorResult
	*/
	public void setStartMonitorResult(MonitorResult newValue) {

		// A null start result becomes ID zero, clearing the link without parking.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID <= 0 || m_startMonitorResultId >= 0 || newValue != m_startMonitorResult) {
			m_startMonitorResultIdModified = checkModified(m_startMonitorResultId, newID, m_startMonitorResultIdModified);
		}
		if (m_startMonitorResult != null && m_startMonitorResult != newValue) {
			m_startMonitorResult.removeRefStartMonitorResultIncident(this);
		}
		if (m_startMonitorResultId != newID) {
			removeUnloadedStartMonitorResultRef(m_startMonitorResultId);
		}
		m_startMonitorResultId = newID;
		if (newValue != null) {
			newValue.addRefStartMonitorResultIncident(this);
			removeUnloadedStartMonitorResultRef(newID);
		} else {
			addUnloadedStartMonitorResultRef(newID);
		}
		m_startMonitorResult = newValue;
	}

	/**
	 * Parks this incident under a monitor result ID in the start-result map; zero IDs and
	 * non-primary objects are skipped after the cached object is cleared.
	 */
	void addUnloadedStartMonitorResultRef(int refMonitorResultID) {

		m_startMonitorResult = null;
		if (refMonitorResultID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized (MonitorResultIncident.class) {
			if (m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs == null) {
				m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs = new HashMap<Integer, Set<MonitorResultIncident>>();
			}
			if (!m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.containsKey(refMonitorResultID)) {
				m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.put(refMonitorResultID, new LinkedHashSet<MonitorResultIncident>());
			}
			m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.get(refMonitorResultID).add(this);
		}
	}

	/**
	 * Removes this incident from the start-result pending set for the given ID and deletes empty
	 * sets and an empty map.
	 */
	private void removeUnloadedStartMonitorResultRef(int refMonitorResultID) {

		if (refMonitorResultID == 0) {
			return;
		}
		if (m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs == null) {
			return;
		}
		synchronized (MonitorResultIncident.class) {
			if (m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs != null &&
				m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.containsKey(refMonitorResultID)) {
				Set<MonitorResultIncident> refMonitorResultIncidents = m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.get(refMonitorResultID);
				refMonitorResultIncidents.remove(this);
				if (m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.get(refMonitorResultID).isEmpty()) {
					m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.remove(refMonitorResultID);
				}
				if (m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.isEmpty()) {
					m_dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs = null;
				}
			}
		}
	}

	/**
	 * Releases incidents parked on the start link of the loaded result and sets each one's
	 * m_startMonitorResult; incidents parked on the end link are left for the end-result method.
	 */
	static Collection<MonitorResultIncident> getAndClearUnloadedStartMonitorResultRefs(MonitorResult loadedMonitorResult) {

		int loadedMonitorResultID = loadedMonitorResult.getID();
		DataAccess dataAccess = loadedMonitorResult.getDataAccess();
		synchronized (MonitorResultIncident.class) {
			if (dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs == null ||
				!dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.containsKey(loadedMonitorResultID)) {
				Set<MonitorResultIncident> emptySet = new LinkedHashSet<MonitorResultIncident>();
				return emptySet;
			}
			Set<MonitorResultIncident> refMonitorResultIncidents = dataAccess
				.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.remove(loadedMonitorResultID);
			if (dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs.isEmpty()) {
				dataAccess.s_MonitorResultIncidentUnloadedStartMonitorResultRefs = null;
			}
			for (MonitorResultIncident currMonitorResultIncident : refMonitorResultIncidents) {
				currMonitorResultIncident.m_startMonitorResult = loadedMonitorResult;
			}
			return refMonitorResultIncidents;
		}
	}

	/**
	* getter for StartTime
	*/
	public Date getStartTime() {

		if (m_startTime != null) {
			// Returns a copy so the stored start time cannot be changed through the returned Date.
			return (Date)m_startTime.clone();
		}
		return null;
	}

	public void setStartTime() {

		// Sets the start time to the current moment, kept to the millisecond.
		setStartTime(new Date(new java.util.Date().getTime()));
	}

	public String getStartTimeString() {

		if (m_startTime == null) {
			return null;
		}
		// Gives only the yyyy-mm-dd date, as java.sql.Date.toString does.
		return m_startTime.toString();
	}

	/**
	* setter for StartTime
	*/
	public void setStartTime(Date newValue) {

		// Stores the passed Date as given; null is allowed and exported as 0.
		m_startTimeModified = checkModified(m_startTime, newValue, m_startTimeModified);
		m_startTime = newValue;
	}

	/**
	* getter for TestScheduleWID
	*/
	public int getTestScheduleWID() {

		// The loaded schedule's live ID wins over the stored one.
		if (m_testSchedule != null) {
			return m_testSchedule.getID();
		}
		return m_testScheduleWid;
	}

	/**
	* setter for TestScheduleWID
	*/
	public void setTestScheduleWID(int newValue) {

		// Same link steps as setCustomerWID, using TestSchedule's reverse list and the schedule
		// pending map.
		TestSchedule newObj = m_dataAccess.findObject(TestSchedule.class, newValue);
		if (newValue <= 0 || m_testScheduleWid >= 0 || newObj != m_testSchedule) {
			m_testScheduleWidModified = checkModified(m_testScheduleWid, newValue, m_testScheduleWidModified);
		}
		if (m_testSchedule != null && m_testSchedule != newObj) {
			m_testSchedule.removeRefMonitorResultIncident(this);
		}
		if (newValue != m_testScheduleWid) {
			removeUnloadedTestScheduleRef(m_testScheduleWid);
		}
		if (newObj != null) {
			newObj.addRefMonitorResultIncident(this);
			removeUnloadedTestScheduleRef(newValue);
		} else {
			addUnloadedTestScheduleRef(newValue);
		}
		m_testSchedule = newObj;
		m_testScheduleWid = newValue;
	}

	/**
	* getter for TestSchedule
	*/
	public TestSchedule getTestSchedule() {

		if (m_testSchedule != null) {
			return m_testSchedule;
		}
		return null;
	}

	/**
	* setter for TestSchedule
	*/
	public void setTestSchedule(TestSchedule newValue) {

		// A null schedule becomes ID zero, clearing the link without parking.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (newID <= 0 || m_testScheduleWid >= 0 || newValue != m_testSchedule) {
			m_testScheduleWidModified = checkModified(m_testScheduleWid, newID, m_testScheduleWidModified);
		}
		if (m_testSchedule != null && m_testSchedule != newValue) {
			m_testSchedule.removeRefMonitorResultIncident(this);
		}
		if (m_testScheduleWid != newID) {
			removeUnloadedTestScheduleRef(m_testScheduleWid);
		}
		m_testScheduleWid = newID;
		if (newValue != null) {
			newValue.addRefMonitorResultIncident(this);
			removeUnloadedTestScheduleRef(newID);
		} else {
			addUnloadedTestScheduleRef(newID);
		}
		m_testSchedule = newValue;
	}

	/**
	 * Parks this incident under a test schedule ID; zero IDs and non-primary objects are skipped
	 * after the cached object is cleared.
	 */
	void addUnloadedTestScheduleRef(int refTestScheduleID) {

		m_testSchedule = null;
		if (refTestScheduleID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		synchronized (MonitorResultIncident.class) {
			if (m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs == null) {
				m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs = new HashMap<Integer, Set<MonitorResultIncident>>();
			}
			if (!m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs.containsKey(refTestScheduleID)) {
				m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs.put(refTestScheduleID, new LinkedHashSet<MonitorResultIncident>());
			}
			m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs.get(refTestScheduleID).add(this);
		}
	}

	/**
	 * Removes this incident from the schedule pending set for the given ID and deletes empty sets
	 * and an empty map.
	 */
	private void removeUnloadedTestScheduleRef(int refTestScheduleID) {

		if (refTestScheduleID == 0) {
			return;
		}
		if (m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs == null) {
			return;
		}
		synchronized (MonitorResultIncident.class) {
			if (m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs != null &&
				m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs.containsKey(refTestScheduleID)) {
				Set<MonitorResultIncident> refMonitorResultIncidents = m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs.get(refTestScheduleID);
				refMonitorResultIncidents.remove(this);
				if (m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs.get(refTestScheduleID).isEmpty()) {
					m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs.remove(refTestScheduleID);
				}
				if (m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs.isEmpty()) {
					m_dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs = null;
				}
			}
		}
	}

	/**
	 * Releases incidents parked on the loaded schedule's ID and points each one's m_testSchedule
	 * at it.
	 */
	static Collection<MonitorResultIncident> getAndClearUnloadedTestScheduleRefs(TestSchedule loadedTestSchedule) {

		int loadedTestScheduleID = loadedTestSchedule.getID();
		DataAccess dataAccess = loadedTestSchedule.getDataAccess();
		synchronized (MonitorResultIncident.class) {
			if (dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs == null ||
				!dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs.containsKey(loadedTestScheduleID)) {
				Set<MonitorResultIncident> emptySet = new LinkedHashSet<MonitorResultIncident>();
				return emptySet;
			}
			Set<MonitorResultIncident> refMonitorResultIncidents = dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs
				.remove(loadedTestScheduleID);
			if (dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs.isEmpty()) {
				dataAccess.s_MonitorResultIncidentUnloadedTestScheduleRefs = null;
			}
			for (MonitorResultIncident currMonitorResultIncident : refMonitorResultIncidents) {
				currMonitorResultIncident.m_testSchedule = loadedTestSchedule;
			}
			return refMonitorResultIncidents;
		}
	}

	/* monitor-result-sla */

	private Collection<MonitorResultSla> m_reverseMonitorResultSlaCache = null;

	/**
	 * Returns the SLA records whose reverse link points at this incident, in the order they were
	 * added.
	 */
	public MonitorResultSla[] getMonitorResultSlas() {

		Set<MonitorResultSla> returnObjects = new LinkedHashSet<MonitorResultSla>();
		// loadCollection runs before the cache is read, so any SLA records it brings in can
		// register themselves first.
		loadCollection();
		if (m_reverseMonitorResultSlaCache != null) {
			// The set is copied under the lock, so callers get a snapshot that later add and
			// remove calls do not change.
			synchronized (this) {
				if (m_reverseMonitorResultSlaCache != null) {
					returnObjects.addAll(m_reverseMonitorResultSlaCache);
				}
			}
		}
		// Always a new array, empty when no SLA links exist, never null.
		return returnObjects.toArray(new MonitorResultSla[0]);
	}

	/**
	 * Records an SLA as referring to this incident; null and non-primary SLAs are ignored, so
	 * copies never appear in the list.
	 */
	public void addRefMonitorResultSla(MonitorResultSla addObj) {

		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		// Lazy creation of the set, checked again inside the lock before it is made.
		if (m_reverseMonitorResultSlaCache == null) {
			synchronized (this) {
				if (m_reverseMonitorResultSlaCache == null) {
					m_reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
				}
			}
		}
		// The null check is repeated because removeRefMonitorResultSla may have set the set to
		// null after the block above; without it the add would fail on null.
		synchronized (this) {
			if (m_reverseMonitorResultSlaCache == null) {
				m_reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
			}
			m_reverseMonitorResultSlaCache.add(addObj);
		}
	}

	/**
	 * Drops one SLA from the reverse list; removing the last one sets the set back to null,
	 * matching its lazily created state.
	 */
	void removeRefMonitorResultSla(MonitorResultSla removeObj) {

		if (removeObj == null) {
			return;
		}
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
	/**
	 * Passing null makes toString fall back to the ID.
	 */
	public void setUIDisplay(String uiDisplay){

		m_uiDisplay = uiDisplay;
	}

	/**
	 * Uses m_id rather than getID, so an incident with no assigned ID prints null instead of its
	 * temporary ID, unless a display text is set.
	 */
	public String toString(){

		if (m_uiDisplay != null){

			return m_uiDisplay;
		}

		return m_id;
	}

	/**
	 * Connects a primary incident to everything it refers to and everything waiting for it;
	 * fromNetObject calls this after applying received values.
	 */
	public void trackReferences() {

		if (!isPrimaryObject()) {
			return;
		}
		// First takes the SLA records that were parked waiting for this incident and adds them to
		// the reverse list.
		for (MonitorResultSla refMonitorResultSla : MonitorResultSla.getAndClearUnloadedMonitorResultIncidentRefs(this)) {
			addRefMonitorResultSla(refMonitorResultSla);
		}

		// Each link is resolved the same way: keep an already cached object or look the stored ID
		// up, then either register this incident with the object or park it under the ID; a zero
		// ID parks nothing.
		if (m_customer == null) {
			m_customer = m_dataAccess.findObject(Customer.class, m_customerWid);
		}
		if (m_customer != null) {
			m_customer.addRefMonitorResultIncident(this);
		} else {
			addUnloadedCustomerRef(m_customerWid);
		}

		// The end and start links are resolved separately, so they may point at the same monitor
		// result and be registered on its two reverse lists.
		if (m_endMonitorResult == null) {
			m_endMonitorResult = m_dataAccess.findObject(MonitorResult.class, m_endMonitorResultId);
		}
		if (m_endMonitorResult != null) {
			m_endMonitorResult.addRefEndMonitorResultIncident(this);
		} else {
			addUnloadedEndMonitorResultRef(m_endMonitorResultId);
		}

		if (m_project == null) {
			m_project = m_dataAccess.findObject(Project.class, m_projectWid);
		}
		if (m_project != null) {
			m_project.addRefMonitorResultIncident(this);
		} else {
			addUnloadedProjectRef(m_projectWid);
		}

		if (m_startMonitorResult == null) {
			m_startMonitorResult = m_dataAccess.findObject(MonitorResult.class, m_startMonitorResultId);
		}
		if (m_startMonitorResult != null) {
			m_startMonitorResult.addRefStartMonitorResultIncident(this);
		} else {
			addUnloadedStartMonitorResultRef(m_startMonitorResultId);
		}

		if (m_testSchedule == null) {
			m_testSchedule = m_dataAccess.findObject(TestSchedule.class, m_testScheduleWid);
		}
		if (m_testSchedule != null) {
			m_testSchedule.addRefMonitorResultIncident(this);
		} else {
			addUnloadedTestScheduleRef(m_testScheduleWid);
		}
	}

	/**
	 * Unwires a primary incident from all links; with unloadingObject true, the SLA records
	 * pointing at it are parked under its ID so they can re-link when it loads again.
	 */
	public void untrackReferences(boolean unloadingObject) {

		if (!isPrimaryObject()) {
			return;
		}
		// The reverse set is taken out under the lock and the field set to null, so the loop below
		// works on a set no other thread can change through this object.
		Collection<MonitorResultSla> reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
		synchronized (this) {
			if (m_reverseMonitorResultSlaCache != null) {
				reverseMonitorResultSlaCache = m_reverseMonitorResultSlaCache;
				m_reverseMonitorResultSlaCache = null;
			}
		}
		if (unloadingObject) {
			for (MonitorResultSla reverseMonitorResultSla : reverseMonitorResultSlaCache) {
				// getID is used, so an incident without an assigned ID parks its SLAs under its
				// temporary ID string.
				reverseMonitorResultSla.addUnloadedMonitorResultIncidentRef(getID());
			}
		}

		// For each link, the incident is removed from the loaded object's reverse list and also
		// from the pending map, since it may be in either place.
		if (m_customer != null) {
			m_customer.removeRefMonitorResultIncident(this);
			m_customer = null;
		}
		removeUnloadedCustomerRef(m_customerWid);

		if (m_endMonitorResult != null) {
			m_endMonitorResult.removeRefEndMonitorResultIncident(this);
			m_endMonitorResult = null;
		}
		removeUnloadedEndMonitorResultRef(m_endMonitorResultId);

		if (m_project != null) {
			m_project.removeRefMonitorResultIncident(this);
			m_project = null;
		}
		removeUnloadedProjectRef(m_projectWid);

		if (m_startMonitorResult != null) {
			m_startMonitorResult.removeRefStartMonitorResultIncident(this);
			m_startMonitorResult = null;
		}
		removeUnloadedStartMonitorResultRef(m_startMonitorResultId);

		if (m_testSchedule != null) {
			m_testSchedule.removeRefMonitorResultIncident(this);
			m_testSchedule = null;
		}
		removeUnloadedTestScheduleRef(m_testScheduleWid);
	}

	/**
	 * Deletes every SLA record linked to this incident that is not already deleted; the array is a
	 * snapshot, so removals from the reverse list during deletion do not upset the loop.
	 */
	protected void deleteCascade() {

		MonitorResultSla[] m_monitorResultIncidentMonitorResultSlaList = getMonitorResultSlas();
		for (int index = 0; index < m_monitorResultIncidentMonitorResultSlaList.length; index++) {
			if (!m_monitorResultIncidentMonitorResultSlaList[index].isDeletedObject()) {
				m_monitorResultIncidentMonitorResultSlaList[index].delete();
			}
		}
	}

	/**
	* equality compared to the business key ID
	*/
	public boolean equals(String uniqueID) {

		// Compares with m_id only, so an incident without an assigned ID matches no string, not
		// even its temporary ID.
		if (uniqueID.equals(m_id)) {
			return true;
		}
		return false;
	}

	/**
	* equality compared to the business key ID
	*/
	public boolean equals(Object thatObject) {

		// Two incidents are equal when their getID strings match, which for unsaved objects means
		// the same temporary ID.
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof MonitorResultIncident)) {
			return false;
		}
		MonitorResultIncident aObject = (MonitorResultIncident)thatObject;
		if (aObject.getID().equals(getID())) {
			return true;
		}
		return false;
	}

	/**
	* constant hash code for all instances
	*/
	public int hashCode() {

		// A constant is the only value that stays consistent with equals when setID changes the
		// ID, at the cost of all incidents sharing one hash bucket.
		return 0;
	}

	/**
	 * Replaces a temporary ID with its permanent one wherever it appears: in any of the five links
	 * whose target type matches, and in this incident's own ID. Returns true if anything changed.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

		boolean updatedObjectID = false;
		if (objectType.equals(Customer.class) && m_customerWid == objectTempID) {
			// The new ID string is parsed with Integer.valueOf, which throws NumberFormatException
			// if it is not a whole number. Example: a customer with temporary ID -3 saved as "42"
			// makes a link holding -3 call setCustomerWID(42).
			setCustomerWID((Integer.valueOf(objectNewID)).intValue());
			updatedObjectID = true;
		}
		// Start and end are checked independently, so an incident linked to the same unsaved
		// result at both ends has both IDs updated in one call.
		if (objectType.equals(MonitorResult.class) && m_endMonitorResultId == objectTempID) {
			setEndMonitorResultID((Integer.valueOf(objectNewID)).intValue());
			updatedObjectID = true;
		}
		if (objectType.equals(Project.class) && m_projectWid == objectTempID) {
			setProjectWID((Integer.valueOf(objectNewID)).intValue());
			updatedObjectID = true;
		}
		if (objectType.equals(MonitorResult.class) && m_startMonitorResultId == objectTempID) {
			setStartMonitorResultID((Integer.valueOf(objectNewID)).intValue());
			updatedObjectID = true;
		}
		if (objectType.equals(TestSchedule.class) && m_testScheduleWid == objectTempID) {
			setTestScheduleWID((Integer.valueOf(objectNewID)).intValue());
			updatedObjectID = true;
		}
		// The incident's own ID is only replaced when both the temporary ID and the exact runtime
		// class match.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(objectNewID);
			updatedObjectID = true;
		}
		// The before-change copy gets the same update so it stays comparable, and is then
		// untracked so it does not stay in any reverse list or pending map.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	public DataObject cloneDataObject() {

		// The copy is tied to this incident's primary object, not to this object, and then gets
		// every value including the IDs.
		MonitorResultIncident cloneObj = new MonitorResultIncident((MonitorResultIncident)m_primaryObject);
		cloneObj.fromMonitorResultIncident(this, true);
		return cloneObj;
	}

	// copy all values, including the IDs, from another object
	public void fromDataObject(DataObject importObj) {

		// Requires a MonitorResultIncident; any other type fails the cast with ClassCastException.
		fromMonitorResultIncident((MonitorResultIncident)importObj, true);
	}

	/**
	 * Copies every field through its setter, so links are re-registered, then overwrites each
	 * modified flag with the source's, so the copy exports exactly what the source would.
	 */
	public void fromMonitorResultIncident(MonitorResultIncident importObj, boolean copyIDs) {

		setCustomerWID(importObj.getCustomerWID());
		// The flag is copied after the setter, since the setter would otherwise compute its own
		// flag from the old value.
		m_customerWidModified = importObj.m_customerWidModified;
		setEndMonitorResultID(importObj.getEndMonitorResultID());
		m_endMonitorResultIdModified = importObj.m_endMonitorResultIdModified;
		if (importObj.getEndTime() != null) {
			setEndTime((Date)importObj.getEndTime().clone());
		} else {
			setEndTime(null);
		}
		m_endTimeModified = importObj.m_endTimeModified;
		// The temporary ID is copied before setID so the check inside setID sees the source's
		// temporary ID; a source without an assigned ID leaves this object's m_id unchanged.
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.m_id != null) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setMonitorName(importObj.getMonitorName());
		m_monitorNameModified = importObj.m_monitorNameModified;
		setPolicyDescription(importObj.getPolicyDescription());
		m_policyDescriptionModified = importObj.m_policyDescriptionModified;
		setPolicyName(importObj.getPolicyName());
		m_policyNameModified = importObj.m_policyNameModified;
		setPolicyType(importObj.getPolicyType());
		m_policyTypeModified = importObj.m_policyTypeModified;
		setProjectWID(importObj.getProjectWID());
		m_projectWidModified = importObj.m_projectWidModified;
		setStartMonitorResultID(importObj.getStartMonitorResultID());
		m_startMonitorResultIdModified = importObj.m_startMonitorResultIdModified;
		if (importObj.getStartTime() != null) {
			setStartTime((Date)importObj.getStartTime().clone());
		} else {
			setStartTime(null);
		}
		m_startTimeModified = importObj.m_startTimeModified;
		setTestScheduleWID(importObj.getTestScheduleWID());
		m_testScheduleWidModified = importObj.m_testScheduleWidModified;
		// When copying from anything other than this object's primary, every field is flagged so
		// the next export sends the full record.
		if (importObj != m_primaryObject) {
			markAllModifiedFlags();
		}
	}

	// apply the values present in a received network object and track references
	public void fromNetObject(NetObject importObj) {

		// An object receiving data for the first time is treated as new while the setters run, and
		// is marked received afterward.
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		if (importObj.contains("CustomerWID")) {
			setCustomerWID(importObj.getInt("CustomerWID"));
		}
		if (importObj.contains("EndMonitorResultID")) {
			setEndMonitorResultID(importObj.getInt("EndMonitorResultID"));
		}
		if (importObj.contains("EndTime")) {
			// A time of 0 on the wire stands for null, matching what toNetObject writes for a null
			// time.
			if (importObj.getLong("EndTime") != 0) {
				setEndTime(new Date(importObj.getLong("EndTime")));
			} else {
				setEndTime(null);
			}
		}
		// setID may untrack and re-track the object under the received ID before the remaining
		// fields are applied.
		if (importObj.contains("ID")) {
			setID(importObj.getString("ID"));
		}
		if (importObj.contains("MonitorName")) {
			setMonitorName(importObj.getString("MonitorName"));
		}
		if (importObj.contains("PolicyDescription")) {
			setPolicyDescription(importObj.getString("PolicyDescription"));
		}
		if (importObj.contains("PolicyName")) {
			setPolicyName(importObj.getString("PolicyName"));
		}
		if (importObj.contains("PolicyType")) {
			setPolicyType(importObj.getString("PolicyType"));
		}
		if (importObj.contains("ProjectWID")) {
			setProjectWID(importObj.getInt("ProjectWID"));
		}
		if (importObj.contains("StartMonitorResultID")) {
			setStartMonitorResultID(importObj.getInt("StartMonitorResultID"));
		}
		if (importObj.contains("StartTime")) {
			if (importObj.getLong("StartTime") != 0) {
				setStartTime(new Date(importObj.getLong("StartTime")));
			} else {
				setStartTime(null);
			}
		}
		if (importObj.contains("TestScheduleWID")) {
			setTestScheduleWID(importObj.getInt("TestScheduleWID"));
		}
		// References are wired only after all fields are set, so every link is resolved with the
		// final IDs.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	public void toNetObject(NetObject exportObj) {

		// Only flagged fields are written, so a receiving object keeps its own values for every
		// key not present.
		if (m_customerWidModified) {
			// The stored ID is written, not getCustomerWID, so a loaded customer's live ID is not
			// consulted here.
			exportObj.putInt("CustomerWID", m_customerWid);
		}
		if (m_endMonitorResultIdModified) {
			exportObj.putInt("EndMonitorResultID", m_endMonitorResultId);
		}
		if (m_endTimeModified) {
			if (m_endTime != null) {
				exportObj.putLong("EndTime", m_endTime.getTime());
			} else {
				// Null times are written as 0L, which fromNetObject reads back as null.
				exportObj.putLong("EndTime", 0L);
			}
		}
		// The raw m_id is written, so an unassigned ID goes out as null rather than the temporary
		// ID.
		if (m_idModified) {
			exportObj.putString("ID", m_id);
		}
		if (m_monitorNameModified) {
			exportObj.putString("MonitorName", m_monitorName);
		}
		if (m_policyDescriptionModified) {
			exportObj.putString("PolicyDescription", m_policyDescription);
		}
		if (m_policyNameModified) {
			exportObj.putString("PolicyName", m_policyName);
		}
		if (m_policyTypeModified) {
			exportObj.putString("PolicyType", m_policyType);
		}
		if (m_projectWidModified) {
			exportObj.putInt("ProjectWID", m_projectWid);
		}
		if (m_startMonitorResultIdModified) {
			exportObj.putInt("StartMonitorResultID", m_startMonitorResultId);
		}
		if (m_startTimeModified) {
			if (m_startTime != null) {
				exportObj.putLong("StartTime", m_startTime.getTime());
			} else {
				exportObj.putLong("StartTime", 0L);
			}
		}
		if (m_testScheduleWidModified) {
			exportObj.putInt("TestScheduleWID", m_testScheduleWid);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends DataObject> T objectFactory(Class<T> objectType) {

		// Creates objects bound to this incident as parent with newClientObject false; for any
		// other type the result is null.
		if (MonitorResultIncident.class.equals(objectType)) {
			MonitorResultIncident newObject = new MonitorResultIncident(m_dataAccess, this, false);
			return (T)newObject;
		}

		if (MonitorResultSla.class.equals(objectType)) {
			MonitorResultSla newObject = new MonitorResultSla(m_dataAccess, this, false);
			return (T)newObject;
		}

		return null;
	}

	public MonitorResultIncident[] allMonitorResultIncident() {

		// Copies the tracked objects into a typed array; when tracking returns null the result is
		// an empty array.
		DataObject[] objects = getTrackingObjects(MonitorResultIncident.class);
		if (objects != null) {
			MonitorResultIncident[] managedObjects = new MonitorResultIncident[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (MonitorResultIncident)objects[iObj];
			}
			return managedObjects;
		}
		return new MonitorResultIncident[0];
	}

	public MonitorResultIncident newMonitorResultIncident() {

		// The new incident is bound to this one as parent and flagged as a new client object.
		MonitorResultIncident newObject = new MonitorResultIncident(m_dataAccess, this, true);
		return newObject;
	}

	public MonitorResultSla[] allMonitorResultSla() {

		// Same as allMonitorResultIncident, for SLA records.
		DataObject[] objects = getTrackingObjects(MonitorResultSla.class);
		if (objects != null) {
			MonitorResultSla[] managedObjects = new MonitorResultSla[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (MonitorResultSla)objects[iObj];
			}
			return managedObjects;
		}
		return new MonitorResultSla[0];
	}

	public MonitorResultSla newMonitorResultSla() {

		MonitorResultSla newObject = new MonitorResultSla(m_dataAccess, this, true);
		// The new SLA record is linked back to this incident right away, so it appears in
		// getMonitorResultSlas once that link registers it.
		newObject.setMonitorResultIncident(this);
		return newObject;
	}

}
