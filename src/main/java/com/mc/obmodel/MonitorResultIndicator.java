/*
 * Holds one monitor result indicator record: names, type, value, range, threshold data, error text
 * and a start time, plus foreign keys to a customer, a monitor result and a project. Scalar and ID
 * fields each have a paired modified flag that their setter updates through checkModified;
 * toNetObject sends only flagged fields, and fromNetObject applies only the keys present in the
 * incoming NetObject. Each foreign key is kept both as an int ID and as a navigation object. When
 * the referenced object is not loaded yet, the indicator parks itself in a map on its DataAccess
 * keyed by that ID, and the matching getAndClear method points the waiting indicators at the
 * object once it loads. Registration in those maps and trackReferences are skipped for non-primary
 * instances, whose values are copied in through fromMonitorResultIndicator.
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
 * Uses an int key; a zero m_id means no real ID yet, and getID then falls back to getObjectTempID.
 */
public class MonitorResultIndicator extends DataObject
{
    /**
     * Creates a standalone instance; newClientObject goes to the base class unchanged, together
     * with the INT key type.
     */
    public MonitorResultIndicator(DataAccess dataAccess,
        boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Same as the standalone constructor, but also passes the base class the DataCollection that
     * owns this object.
     */
    public MonitorResultIndicator(DataAccess dataAccess,
        DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a copy bound to primaryObject; cloneDataObject uses it and then fills the fields
     * through fromMonitorResultIndicator.
     */
    public MonitorResultIndicator(MonitorResultIndicator primaryObject)
    {
        super(primaryObject);
    }

    /**
     * Forwards to the base class only the first time an existing primary object changes; an object
     * already marked modified, a new object or a non-primary copy is left as it is.
     */
    protected void markModified(DataTransaction joinTransaction)
    {
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
        {
            super.markModified(joinTransaction);
            if (!isReceivedObject())
            {
            }
        }
    }

    /**
     * Text returned by toString; it has no modified flag and toNetObject never sends it.
     */
    protected String m_uiDisplay = null;

    /**
     * Foreign key ID for the customer; m_customer holds the loaded object when there is one, and
     * getCustomerWID prefers that object's ID.
     */
    private int m_customerWid = 0;
    /**
     * Each ...Modified flag below pairs with the field declared just before it and decides whether
     * toNetObject writes that field.
     */
    private boolean m_customerWidModified;
    private Customer m_customer = null;
    private String m_errorCode = null;
    private boolean m_errorCodeModified;
    private String m_errorDetails = null;
    private boolean m_errorDetailsModified;
    private int m_id = 0;
    private boolean m_idModified;
    private String m_indicatorGroup = null;
    private boolean m_indicatorGroupModified;
    private String m_indicatorName = null;
    private boolean m_indicatorNameModified;
    private String m_indicatorType = null;
    private boolean m_indicatorTypeModified;
    private boolean m_isThresholdBreached = false;
    private boolean m_isThresholdBreachedModified;
    private boolean m_isTransactionFailed = false;
    private boolean m_isTransactionFailedModified;
    private boolean m_isValidResult = false;
    private boolean m_isValidResultModified;
    private String m_monitorName = null;
    private boolean m_monitorNameModified;
    private int m_monitorResultId = 0;
    private boolean m_monitorResultIdModified;
    private MonitorResult m_monitorResult = null;
    private int m_projectWid = 0;
    private boolean m_projectWidModified;
    private Project m_project = null;
    private double m_range = 0;
    private boolean m_rangeModified;
    /**
     * Defaults to the time the instance was created, so an indicator whose start time was never
     * set still carries one.
     */
    private Date m_startTime = new Date(System.currentTimeMillis());
    private boolean m_startTimeModified;
    private int m_thresholdConditionId = 0;
    private boolean m_thresholdConditionIdModified;
    private int m_thresholdValue = 0;
    private boolean m_thresholdValueModified;
    private String m_units = null;
    private boolean m_unitsModified;
    private double m_value = 0;
    private boolean m_valueModified;

    /**
     * Sets every flag so the whole record goes out on the next toNetObject;
     * fromMonitorResultIndicator calls it when importing from an object other than the primary. A
     * new field needs a line here and in clearModifiedFlags, toNetObject and fromNetObject.
     */
    protected void markAllModifiedFlags()
    {
        m_customerWidModified = true;
        m_errorCodeModified = true;
        m_errorDetailsModified = true;
        m_idModified = true;
        m_indicatorGroupModified = true;
        m_indicatorNameModified = true;
        m_indicatorTypeModified = true;
        m_isThresholdBreachedModified = true;
        m_isTransactionFailedModified = true;
        m_isValidResultModified = true;
        m_monitorNameModified = true;
        m_monitorResultIdModified = true;
        m_projectWidModified = true;
        m_rangeModified = true;
        m_startTimeModified = true;
        m_thresholdConditionIdModified = true;
        m_thresholdValueModified = true;
        m_unitsModified = true;
        m_valueModified = true;
    }

    /**
     * Resets every flag, so the next toNetObject writes nothing until a setter records a change.
     */
    protected void clearModifiedFlags()
    {
        m_customerWidModified = false;
        m_errorCodeModified = false;
        m_errorDetailsModified = false;
        m_idModified = false;
        m_indicatorGroupModified = false;
        m_indicatorNameModified = false;
        m_indicatorTypeModified = false;
        m_isThresholdBreachedModified = false;
        m_isTransactionFailedModified = false;
        m_isValidResultModified = false;
        m_monitorNameModified = false;
        m_monitorResultIdModified = false;
        m_projectWidModified = false;
        m_rangeModified = false;
        m_startTimeModified = false;
        m_thresholdConditionIdModified = false;
        m_thresholdValueModified = false;
        m_unitsModified = false;
        m_valueModified = false;
    }

    /**
     * Gives the real ID, or the temporary ID while no real one is set, as decimal text.
     */
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    /**
     * Parses with Integer.valueOf, so non-numeric or null text throws NumberFormatException before
     * setID runs.
     */
    public void setIDString(String newID)
    {
        setID(Integer.valueOf(newID));
    }

    /**
     * Reads the ID from the loaded customer when present, so it follows that object's current ID
     * even if it changed after m_customerWid was stored; otherwise returns the stored ID, which
     * may name a customer not yet loaded.
     */
    public int getCustomerWID()
    {
        if (m_customer != null)
        {
            return m_customer.getID();
        }

        return m_customerWid;
    }

    /**
     * Resolves the customer through m_dataAccess first, then keeps the reference bookkeeping
     * consistent: the old holder drops this indicator, any pending entry under the old ID is
     * removed, and the new ID is either linked to the loaded customer or parked in the unloaded
     * map.
     */
    public void setCustomerWID(int newValue)
    {
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
        // Skip the modified flag when a temporary ID is replaced by the real ID
        // of the same object
        if ((newValue <= 0) || (m_customerWid >= 0) || (newObj != m_customer))
        {
            // Worked case: with m_customerWid at -4 and m_customer already the object that
            // findObject returns for 57, setCustomerWID(57) fails all three tests and the flag
            // keeps its value; any other change goes through checkModified.
            m_customerWidModified = checkModified(m_customerWid, newValue,
                m_customerWidModified);
        }

        // Untrack the old foreign key holder
        if ((m_customer != null) && (m_customer != newObj))
        {
            // Done only when the holder really changes, so setting the same customer again leaves
            // its reference list intact.
            m_customer.removeRefMonitorResultIndicator(this);
        }

        // Unload the old reference if the nav property foreign key also changed
        // below
        if (newValue != m_customerWid)
        {
            // Skipped when the ID is unchanged; removeUnloadedCustomerRef ignores an ID of 0.
            removeUnloadedCustomerRef(m_customerWid);
        }

        // Track the new foreign key holder
        if (newObj != null)
        {
            newObj.addRefMonitorResultIndicator(this);
            // Remove the unloaded ref, it's already in a navigation property
            removeUnloadedCustomerRef(newValue);
        }
        else
        {
            // With a zero ID or on a non-primary object addUnloadedCustomerRef records nothing and
            // only clears m_customer.
            addUnloadedCustomerRef(newValue);
        }
        // Set the field values
        m_customer = newObj;
        m_customerWid = newValue;
    }

    /**
     * Returns an already resolved customer and never loads one; null means either no key or a key
     * whose customer is not in memory, and getCustomerWID tells the two apart by returning 0 or
     * not.
     */
    public Customer getCustomer()
    {
        if (m_customer != null)
        {
            return m_customer;
        }

        return null;
    }

    /**
     * Object-based twin of setCustomerWID: the ID comes from newValue (0 for null) instead of a
     * lookup, and m_customerWid is written before registration. Example: setCustomer(null) gives
     * newID 0, so the old customer drops this indicator, the pending entry under the old ID goes,
     * and addUnloadedCustomerRef(0) records nothing.
     */
    public void setCustomer(Customer newValue)
    {
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        }

        // Skip the modified flag when a temporary ID is replaced by the real ID
        // of the same object
        if ((newID <= 0) || (m_customerWid >= 0) || (newValue != m_customer))
        {
            m_customerWidModified = checkModified(m_customerWid, newID,
                m_customerWidModified);
        }

        if ((m_customer != null) && (m_customer != newValue))
        {
            m_customer.removeRefMonitorResultIndicator(this);
        }

        // Unload the old reference if the foreign key also changed below
        if (m_customerWid != newID)
        {
            removeUnloadedCustomerRef(m_customerWid);
        }
        m_customerWid = newID;

        if (newValue != null)
        {
            newValue.addRefMonitorResultIndicator(this);
            removeUnloadedCustomerRef(newID);
        }
        else
        {
            addUnloadedCustomerRef(newID);
        }
        m_customer = newValue;
    }

    /**
     * Package-visible. Clears m_customer before anything else, so even an early return leaves the
     * navigation property empty. Entries are kept only for a nonzero ID on the primary object, in
     * a map on m_dataAccess created on first use; each ID maps to a LinkedHashSet, so registering
     * twice adds no duplicate and iteration follows registration order.
     */
    void addUnloadedCustomerRef(int refCustomerID)
    {
        m_customer = null;
        if (refCustomerID == 0)
        {
            return;
        }
        if (!isPrimaryObject())
        {
            return;
        }
        // The lock is the class object, shared across every DataAccess and used by all three
        // unloaded-reference maps.
        synchronized (MonitorResultIndicator.class)
        {
            if (m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs == null)
            {
                m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs = new HashMap<Integer, Set<MonitorResultIndicator>>();
            }
            if (!m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.containsKey(refCustomerID))
            {
                m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.put(
                    refCustomerID, new LinkedHashSet<MonitorResultIndicator>());
            }
            m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.get(refCustomerID).add(
                this);
        }
    }

    /**
     * Undoes addUnloadedCustomerRef for this indicator and prunes as it goes: an emptied set is
     * removed and an emptied map is set back to null, so null is the state for nothing pending.
     */
    private void removeUnloadedCustomerRef(int refCustomerID)
    {
        if (refCustomerID == 0)
        {
            return;
        }
        // Unlocked early exit for the empty case; the test is repeated inside the lock because
        // another thread may null the map between the two checks.
        if (m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs == null)
        {
            return;
        }
        synchronized (MonitorResultIndicator.class)
        {
            if (m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs != null)
            {
                if (m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.containsKey(refCustomerID))
                {
                    m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.get(refCustomerID).remove(
                        this);
                    if (m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.get(
                        refCustomerID).isEmpty())
                    {
                        m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.remove(refCustomerID);
                    }
                    if (m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.isEmpty())
                    {
                        m_dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Takes a customer that has just become available, removes the indicators waiting on its ID
     * and returns them after setting each one's m_customer directly. The direct field write
     * changes no modified flag and does not call addRefMonitorResultIndicator. With nothing
     * pending it returns a new empty set, so callers can iterate without a null check.
     */
    static Collection<MonitorResultIndicator> getAndClearUnloadedCustomerRefs(
        Customer loadedCustomer)
    {
        int loadedCustomerID = loadedCustomer.getID();

        // The customer's own DataAccess is used, so only indicators parked in that DataAccess's
        // map are found.
        DataAccess dataAccess = loadedCustomer.getDataAccess();
        synchronized (MonitorResultIndicator.class)
        {
            if (dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs == null)
            {
                // There are no unresolved references to the loaded object
                return new LinkedHashSet<MonitorResultIndicator>();
            }
            else if (!dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.containsKey(loadedCustomerID))
            {
                // There are no unresolved references for the loaded object
                return new LinkedHashSet<MonitorResultIndicator>();
            }

            // The unloaded refs for the loaded object are being re-resolved
            Set<MonitorResultIndicator> refMonitorResultIndicators = dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.remove(loadedCustomerID);
            // Drops the map once its last entry is taken, the same pruning
            // removeUnloadedCustomerRef does.
            if (dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs.isEmpty())
            {
                dataAccess.s_MonitorResultIndicatorUnloadedCustomerRefs = null;
            }

            // Point the waiting objects at the loaded customer
            for (MonitorResultIndicator currMonitorResultIndicator : refMonitorResultIndicators)
            {
                currMonitorResultIndicator.m_customer = loadedCustomer;
            }

            return refMonitorResultIndicators;
        }
    }

    public String getErrorCode()
    {
        return m_errorCode;
    }

    /**
     * Truncates to the first 250 characters before the change check, so a 300-character code is
     * stored and compared as its 250-character prefix; null passes through unchanged.
     */
    public void setErrorCode(String newValue)
    {
        if ((newValue != null) && (newValue.length() > 250))
        {
            newValue = newValue.substring(0, 250);
        }
        m_errorCodeModified = checkModified(m_errorCode, newValue,
            m_errorCodeModified);
        m_errorCode = newValue;
    }

    public String getErrorDetails()
    {
        return m_errorDetails;
    }

    /**
     * Same 250-character limit as the error code, applied before checkModified.
     */
    public void setErrorDetails(String newValue)
    {
        if ((newValue != null) && (newValue.length() > 250))
        {
            newValue = newValue.substring(0, 250);
        }
        m_errorDetailsModified = checkModified(m_errorDetails, newValue,
            m_errorDetailsModified);
        m_errorDetails = newValue;
    }

    /**
     * Plain alias for getID.
     */
    public int getObjectID()
    {
        return getID();
    }

    /**
     * Plain alias for setID.
     */
    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * A zero m_id means no real ID yet; the temporary ID is returned instead so the object stays
     * identifiable before it gets one.
     */
    public int getID()
    {
        if (m_id == 0)
        {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * Unregisters under the current identity, stores the new ID and registers again through
     * trackObject. The flag check is skipped only when a positive ID replaces an unset one on an
     * object whose temporary ID is negative, e.g. m_id 0, m_objectTempID -3 and newValue 18; every
     * other change goes through checkModified.
     */
    public void setID(int newValue)
    {
        // Untrack while the object still has no real ID
        if (m_id <= 0 || m_id != newValue)
        {
            // Skipped only when an existing positive ID is set to the same value.
            unTrackObject();
        }
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // m_objectIDLatch is counted down only for a positive ID; zero or negative values leave it
        // untouched.
        if (m_id > 0)
        {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    public String getIndicatorGroup()
    {
        return m_indicatorGroup;
    }

    /**
     * 256-character limit, applied before the change check.
     */
    public void setIndicatorGroup(String newValue)
    {
        if ((newValue != null) && (newValue.length() > 256))
        {
            newValue = newValue.substring(0, 256);
        }
        m_indicatorGroupModified = checkModified(m_indicatorGroup, newValue,
            m_indicatorGroupModified);
        m_indicatorGroup = newValue;
    }

    public String getIndicatorName()
    {
        return m_indicatorName;
    }

    /**
     * 256-character limit like the indicator group.
     */
    public void setIndicatorName(String newValue)
    {
        if ((newValue != null) && (newValue.length() > 256))
        {
            newValue = newValue.substring(0, 256);
        }
        m_indicatorNameModified = checkModified(m_indicatorName, newValue,
            m_indicatorNameModified);
        m_indicatorName = newValue;
    }

    public String getIndicatorType()
    {
        return m_indicatorType;
    }

    /**
     * Limited to 20 characters; a 25-character type keeps its first 20.
     */
    public void setIndicatorType(String newValue)
    {
        if ((newValue != null) && (newValue.length() > 20))
        {
            newValue = newValue.substring(0, 20);
        }
        m_indicatorTypeModified = checkModified(m_indicatorType, newValue,
            m_indicatorTypeModified);
        m_indicatorType = newValue;
    }

    public boolean getIsThresholdBreached()
    {
        return m_isThresholdBreached;
    }

    /**
     * Boolean setters follow the same pattern: checkModified decides the flag, then the field is
     * stored.
     */
    public void setIsThresholdBreached(boolean newValue)
    {
        m_isThresholdBreachedModified = checkModified(m_isThresholdBreached,
            newValue, m_isThresholdBreachedModified);
        m_isThresholdBreached = newValue;
    }

    public boolean getIsTransactionFailed()
    {
        return m_isTransactionFailed;
    }

    public void setIsTransactionFailed(boolean newValue)
    {
        m_isTransactionFailedModified = checkModified(m_isTransactionFailed,
            newValue, m_isTransactionFailedModified);
        m_isTransactionFailed = newValue;
    }

    public boolean getIsValidResult()
    {
        return m_isValidResult;
    }

    public void setIsValidResult(boolean newValue)
    {
        m_isValidResultModified = checkModified(m_isValidResult, newValue,
            m_isValidResultModified);
        m_isValidResult = newValue;
    }

    public String getMonitorName()
    {
        return m_monitorName;
    }

    /**
     * 256-character limit, applied before the change check.
     */
    public void setMonitorName(String newValue)
    {
        if ((newValue != null) && (newValue.length() > 256))
        {
            newValue = newValue.substring(0, 256);
        }
        m_monitorNameModified = checkModified(m_monitorName, newValue,
            m_monitorNameModified);
        m_monitorName = newValue;
    }

    /**
     * Prefers the loaded monitor result's ID, as getCustomerWID does for customers, and falls back
     * to the stored key.
     */
    public int getMonitorResultID()
    {
        if (m_monitorResult != null)
        {
            return m_monitorResult.getID();
        }

        return m_monitorResultId;
    }

    /**
     * Same sequence as setCustomerWID, applied to the monitor result key and its own unloaded map.
     */
    public void setMonitorResultID(int newValue)
    {
        MonitorResult newObj = m_dataAccess.findObject(MonitorResult.class, newValue);
        // Skip the modified flag when a temporary ID is replaced by the real ID
        // of the same object
        if ((newValue <= 0) || (m_monitorResultId >= 0) || (newObj != m_monitorResult))
        {
            // E.g. replacing -7 with 31 when findObject returns, for 31, the monitor result
            // already held leaves the flag alone.
            m_monitorResultIdModified = checkModified(m_monitorResultId, newValue,
                m_monitorResultIdModified);
        }

        // Untrack the old foreign key holder
        if ((m_monitorResult != null) && (m_monitorResult != newObj))
        {
            m_monitorResult.removeRefMonitorResultIndicator(this);
        }

        // Unload the old reference if the nav property foreign key also changed
        // below
        if (newValue != m_monitorResultId)
        {
            removeUnloadedMonitorResultRef(m_monitorResultId);
        }

        // Track the new foreign key holder
        if (newObj != null)
        {
            newObj.addRefMonitorResultIndicator(this);
            // Remove the unloaded ref, it's already in a navigation property
            removeUnloadedMonitorResultRef(newValue);
        }
        else
        {
            addUnloadedMonitorResultRef(newValue);
        }
        // Set the field values
        m_monitorResult = newObj;
        m_monitorResultId = newValue;
    }

    /**
     * Returns null while the monitor result is not loaded, even if getMonitorResultID is nonzero.
     */
    public MonitorResult getMonitorResult()
    {
        if (m_monitorResult != null)
        {
            return m_monitorResult;
        }

        return null;
    }

    /**
     * As setCustomer: a null argument gives ID 0, which clears the key without parking anything.
     */
    public void setMonitorResult(MonitorResult newValue)
    {
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        }

        // Skip the modified flag when a temporary ID is replaced by the real ID
        // of the same object
        if ((newID <= 0) || (m_monitorResultId >= 0) || (newValue != m_monitorResult))
        {
            m_monitorResultIdModified = checkModified(m_monitorResultId, newID,
                m_monitorResultIdModified);
        }

        if ((m_monitorResult != null) && (m_monitorResult != newValue))
        {
            m_monitorResult.removeRefMonitorResultIndicator(this);
        }

        // Unload the old reference if the foreign key also changed below
        if (m_monitorResultId != newID)
        {
            removeUnloadedMonitorResultRef(m_monitorResultId);
        }
        m_monitorResultId = newID;

        if (newValue != null)
        {
            newValue.addRefMonitorResultIndicator(this);
            removeUnloadedMonitorResultRef(newID);
        }
        else
        {
            addUnloadedMonitorResultRef(newID);
        }
        m_monitorResult = newValue;
    }

    /**
     * Copy of addUnloadedCustomerRef for the monitor result map; m_monitorResult is nulled first,
     * and only a nonzero ID on the primary object is recorded.
     */
    void addUnloadedMonitorResultRef(int refMonitorResultID)
    {
        m_monitorResult = null;
        if (refMonitorResultID == 0)
        {
            return;
        }
        if (!isPrimaryObject())
        {
            return;
        }
        synchronized (MonitorResultIndicator.class)
        {
            if (m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs == null)
            {
                m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs = new HashMap<Integer, Set<MonitorResultIndicator>>();
            }
            if (!m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.containsKey(refMonitorResultID))
            {
                m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.put(
                    refMonitorResultID, new LinkedHashSet<MonitorResultIndicator>());
            }
            m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.get(refMonitorResultID).add(
                this);
        }
    }

    /**
     * Prunes like removeUnloadedCustomerRef; the lock-free null check is repeated under the lock.
     */
    private void removeUnloadedMonitorResultRef(int refMonitorResultID)
    {
        if (refMonitorResultID == 0)
        {
            return;
        }
        if (m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs == null)
        {
            return;
        }
        synchronized (MonitorResultIndicator.class)
        {
            if (m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs != null)
            {
                if (m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.containsKey(refMonitorResultID))
                {
                    m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.get(
                        refMonitorResultID).remove(this);
                    if (m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.get(
                        refMonitorResultID).isEmpty())
                    {
                        m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.remove(refMonitorResultID);
                    }
                    if (m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.isEmpty())
                    {
                        m_dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Counterpart of getAndClearUnloadedCustomerRefs for monitor results: returns the waiting
     * indicators after pointing each m_monitorResult at the loaded object, without touching flags
     * or reference lists.
     */
    static Collection<MonitorResultIndicator> getAndClearUnloadedMonitorResultRefs(
        MonitorResult loadedMonitorResult)
    {
        int loadedMonitorResultID = loadedMonitorResult.getID();

        DataAccess dataAccess = loadedMonitorResult.getDataAccess();
        synchronized (MonitorResultIndicator.class)
        {
            if (dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs == null)
            {
                // There are no unresolved references to the loaded object
                return new LinkedHashSet<MonitorResultIndicator>();
            }
            else if (!dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.containsKey(loadedMonitorResultID))
            {
                // There are no unresolved references for the loaded object
                return new LinkedHashSet<MonitorResultIndicator>();
            }

            // The unloaded refs for the loaded object are being re-resolved
            Set<MonitorResultIndicator> refMonitorResultIndicators = dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.remove(loadedMonitorResultID);
            if (dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs.isEmpty())
            {
                dataAccess.s_MonitorResultIndicatorUnloadedMonitorResultRefs = null;
            }

            // Point the waiting objects at the loaded monitor result
            for (MonitorResultIndicator currMonitorResultIndicator : refMonitorResultIndicators)
            {
                currMonitorResultIndicator.m_monitorResult = loadedMonitorResult;
            }

            return refMonitorResultIndicators;
        }
    }

    /**
     * Prefers the loaded project's ID and falls back to the stored key.
     */
    public int getProjectWID()
    {
        if (m_project != null)
        {
            return m_project.getID();
        }

        return m_projectWid;
    }

    /**
     * Same sequence as setCustomerWID, applied to the project key and its unloaded map.
     */
    public void setProjectWID(int newValue)
    {
        Project newObj = m_dataAccess.findObject(Project.class, newValue);
        // Skip the modified flag when a temporary ID is replaced by the real ID
        // of the same object
        if ((newValue <= 0) || (m_projectWid >= 0) || (newObj != m_project))
        {
            // The flag is kept only when a negative old ID is replaced by a positive one resolving
            // to the project already held, e.g. -1 to 9 with the same Project.
            m_projectWidModified = checkModified(m_projectWid, newValue,
                m_projectWidModified);
        }

        // Untrack the old foreign key holder
        if ((m_project != null) && (m_project != newObj))
        {
            m_project.removeRefMonitorResultIndicator(this);
        }

        // Unload the old reference if the nav property foreign key also changed
        // below
        if (newValue != m_projectWid)
        {
            removeUnloadedProjectRef(m_projectWid);
        }

        // Track the new foreign key holder
        if (newObj != null)
        {
            newObj.addRefMonitorResultIndicator(this);
            // Remove the unloaded ref, it's already in a navigation property
            removeUnloadedProjectRef(newValue);
        }
        else
        {
            addUnloadedProjectRef(newValue);
        }
        // Set the field values
        m_project = newObj;
        m_projectWid = newValue;
    }

    /**
     * Never loads a project; null while it is not in memory.
     */
    public Project getProject()
    {
        if (m_project != null)
        {
            return m_project;
        }

        return null;
    }

    /**
     * As setCustomer: the ID comes from the argument, and null clears the key without parking
     * anything.
     */
    public void setProject(Project newValue)
    {
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        }

        // Skip the modified flag when a temporary ID is replaced by the real ID
        // of the same object
        if ((newID <= 0) || (m_projectWid >= 0) || (newValue != m_project))
        {
            m_projectWidModified = checkModified(m_projectWid, newID,
                m_projectWidModified);
        }

        if ((m_project != null) && (m_project != newValue))
        {
            m_project.removeRefMonitorResultIndicator(this);
        }

        // Unload the old reference if the foreign key also changed below
        if (m_projectWid != newID)
        {
            removeUnloadedProjectRef(m_projectWid);
        }
        m_projectWid = newID;

        if (newValue != null)
        {
            newValue.addRefMonitorResultIndicator(this);
            removeUnloadedProjectRef(newID);
        }
        else
        {
            addUnloadedProjectRef(newID);
        }
        m_project = newValue;
    }

    /**
     * Copy of addUnloadedCustomerRef for the project map, with the same zero-ID and primary-object
     * rules.
     */
    void addUnloadedProjectRef(int refProjectID)
    {
        m_project = null;
        if (refProjectID == 0)
        {
            return;
        }
        if (!isPrimaryObject())
        {
            return;
        }
        synchronized (MonitorResultIndicator.class)
        {
            if (m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs == null)
            {
                m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs = new HashMap<Integer, Set<MonitorResultIndicator>>();
            }
            if (!m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.containsKey(refProjectID))
            {
                m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.put(
                    refProjectID, new LinkedHashSet<MonitorResultIndicator>());
            }
            m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.get(refProjectID).add(
                this);
        }
    }

    /**
     * Prunes emptied sets and an emptied map, rechecking the map under the lock.
     */
    private void removeUnloadedProjectRef(int refProjectID)
    {
        if (refProjectID == 0)
        {
            return;
        }
        if (m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs == null)
        {
            return;
        }
        synchronized (MonitorResultIndicator.class)
        {
            if (m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs != null)
            {
                if (m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.containsKey(refProjectID))
                {
                    m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.get(refProjectID).remove(
                        this);
                    if (m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.get(
                        refProjectID).isEmpty())
                    {
                        m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.remove(refProjectID);
                    }
                    if (m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.isEmpty())
                    {
                        m_dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Returns the indicators parked under the loaded project's ID and sets their m_project
     * directly; an empty new set comes back when none wait.
     */
    static Collection<MonitorResultIndicator> getAndClearUnloadedProjectRefs(
        Project loadedProject)
    {
        int loadedProjectID = loadedProject.getID();

        DataAccess dataAccess = loadedProject.getDataAccess();
        synchronized (MonitorResultIndicator.class)
        {
            if (dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs == null)
            {
                // There are no unresolved references to the loaded object
                return new LinkedHashSet<MonitorResultIndicator>();
            }
            else if (!dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.containsKey(loadedProjectID))
            {
                // There are no unresolved references for the loaded object
                return new LinkedHashSet<MonitorResultIndicator>();
            }

            // The unloaded refs for the loaded object are being re-resolved
            Set<MonitorResultIndicator> refMonitorResultIndicators = dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.remove(loadedProjectID);
            if (dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs.isEmpty())
            {
                dataAccess.s_MonitorResultIndicatorUnloadedProjectRefs = null;
            }

            // Point the waiting objects at the loaded project
            for (MonitorResultIndicator currMonitorResultIndicator : refMonitorResultIndicators)
            {
                currMonitorResultIndicator.m_project = loadedProject;
            }

            return refMonitorResultIndicators;
        }
    }

    public double getRange()
    {
        return m_range;
    }

    /**
     * The double goes through checkModified like every other field.
     */
    public void setRange(double newValue)
    {
        m_rangeModified = checkModified(m_range, newValue, m_rangeModified);
        m_range = newValue;
    }

    /**
     * Returns a clone, so a caller changing the returned Date does not alter m_startTime; null
     * stays null.
     */
    public Date getStartTime()
    {
        if (m_startTime != null)
        {
            return (Date)m_startTime.clone();
        }

        return null;
    }

    /**
     * Stamps the current time through the Date overload, so the change check still applies.
     */
    public void setStartTime()
    {
        setStartTime(new Date(new java.util.Date().getTime()));
    }

    /**
     * java.sql.Date.toString gives yyyy-mm-dd, so the time of day is not part of this text.
     */
    public String getStartTimeString()
    {
        if (m_startTime == null)
        {
            return null;
        }
        return m_startTime.toString();
    }

    /**
     * Accepts null; toNetObject then sends the start time as 0.
     */
    public void setStartTime(Date newValue)
    {
        m_startTimeModified = checkModified(m_startTime, newValue,
            m_startTimeModified);
        m_startTime = newValue;
    }

    public int getThresholdConditionID()
    {
        return m_thresholdConditionId;
    }

    public void setThresholdConditionID(int newValue)
    {
        m_thresholdConditionIdModified = checkModified(m_thresholdConditionId,
            newValue, m_thresholdConditionIdModified);
        m_thresholdConditionId = newValue;
    }

    public int getThresholdValue()
    {
        return m_thresholdValue;
    }

    public void setThresholdValue(int newValue)
    {
        m_thresholdValueModified = checkModified(m_thresholdValue, newValue,
            m_thresholdValueModified);
        m_thresholdValue = newValue;
    }

    public String getUnits()
    {
        return m_units;
    }

    /**
     * 20-character limit like the indicator type.
     */
    public void setUnits(String newValue)
    {
        if ((newValue != null) && (newValue.length() > 20))
        {
            newValue = newValue.substring(0, 20);
        }
        m_unitsModified = checkModified(m_units, newValue, m_unitsModified);
        m_units = newValue;
    }

    public double getValue()
    {
        return m_value;
    }

    public void setValue(double newValue)
    {
        m_valueModified = checkModified(m_value, newValue, m_valueModified);
        m_value = newValue;
    }

    /**
     * Sets the text toString returns; no modified flag changes.
     */
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Falls back to a fixed placeholder when no display text was set.
     */
    public String toString()
    {
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }

        return "<unnamed>";
    }

    /**
     * Runs only on the primary object. For each foreign key it first resolves a missing navigation
     * object from the stored ID, then either adds this indicator to that object's reference list
     * or parks it under the ID. fromNetObject calls it after all fields are applied, so the final
     * IDs are used.
     */
    public void trackReferences()
    {
        if (!isPrimaryObject())
        {
            return;
        }

        // An already set navigation object is kept instead of being looked up again.
        if (m_customer == null)
        {
            m_customer = m_dataAccess.findObject(Customer.class, m_customerWid);
        }
        if (m_customer != null)
        {
            m_customer.addRefMonitorResultIndicator(this);
        }
        else
        {
            addUnloadedCustomerRef(m_customerWid);
        }
        if (m_monitorResult == null)
        {
            m_monitorResult = m_dataAccess.findObject(MonitorResult.class, m_monitorResultId);
        }
        if (m_monitorResult != null)
        {
            m_monitorResult.addRefMonitorResultIndicator(this);
        }
        else
        {
            addUnloadedMonitorResultRef(m_monitorResultId);
        }
        if (m_project == null)
        {
            m_project = m_dataAccess.findObject(Project.class, m_projectWid);
        }
        if (m_project != null)
        {
            m_project.addRefMonitorResultIndicator(this);
        }
        else
        {
            addUnloadedProjectRef(m_projectWid);
        }
    }

    /**
     * Reverse of trackReferences on the primary object: each loaded holder drops this indicator
     * and its navigation field is cleared, then any pending entry under the stored ID is removed.
     * The stored IDs stay, so a later trackReferences can restore the links.
     */
    public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject())
        {
            return;
        }

        if (m_customer != null)
        {
            m_customer.removeRefMonitorResultIndicator(this);
            m_customer = null;
        }
        removeUnloadedCustomerRef(m_customerWid);
        if (m_monitorResult != null)
        {
            m_monitorResult.removeRefMonitorResultIndicator(this);
            m_monitorResult = null;
        }
        removeUnloadedMonitorResultRef(m_monitorResultId);
        if (m_project != null)
        {
            m_project.removeRefMonitorResultIndicator(this);
            m_project = null;
        }
        removeUnloadedProjectRef(m_projectWid);
    }

    protected void deleteCascade()
    {
    }

    /**
     * True when matchObjectID accepts uniqueID for this object.
     */
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
        {
            return true;
        }

        return false;
    }

    /**
     * Matches when matchObjectID accepts either the other indicator's getID() or its temporary ID.
     */
    public boolean equals(Object thatObject)
    {
        // First, check if pointing at the same instance.
        if (this == thatObject)
        {
            return true;
        }

        // Second, check if the data type matches
        if (!(thatObject instanceof MonitorResultIndicator))
        {
            return false;
        }

        // Third, check primary key to determine uniqueness
        MonitorResultIndicator aObject = (MonitorResultIndicator)thatObject;
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        }

        return true;
    }

    /**
     * Returns the same value for every instance, which stays consistent with equals while IDs move
     * from temporary to real.
     */
    public int hashCode()
    {
        return 0;
    }

    /**
     * Replaces a temporary ID with objectNewID wherever it appears: in each foreign key whose type
     * and value match, and in this object's own ID when objectType is exactly this class. Example:
     * Project.class, objectTempID -2, objectNewID "40" and m_projectWid -2 lead to
     * setProjectWID(40) and a true result. Integer.valueOf parses objectNewID, so non-numeric text
     * throws NumberFormatException.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType,
        int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        if (objectType.equals(Customer.class))
        {
            if (m_customerWid == objectTempID)
            {
                setCustomerWID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (m_objectTempID == objectTempID)
        {
            if (objectType.equals(this.getClass()))
            {
                setID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (objectType.equals(MonitorResult.class))
        {
            if (m_monitorResultId == objectTempID)
            {
                setMonitorResultID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (objectType.equals(Project.class))
        {
            if (m_projectWid == objectTempID)
            {
                setProjectWID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        // The before-change copy receives the same replacement and then has untrackReferences
        // called on it; the return value reflects only this object.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    // Returns a clone tied to the primary object.
    public DataObject cloneDataObject()
    {
        // The new object is bound to m_primaryObject rather than to this instance, so cloning a
        // clone still gives a copy tied to the same primary; values and IDs come from this object.
        MonitorResultIndicator cloneObj = new MonitorResultIndicator(
            (MonitorResultIndicator)m_primaryObject);
        cloneObj.fromMonitorResultIndicator(this, true);
        return cloneObj;
    }

    /**
     * Casts without a check, so a DataObject of another type throws ClassCastException; IDs are
     * always copied.
     */
    public void fromDataObject(DataObject importObj)
    {
        fromMonitorResultIndicator((MonitorResultIndicator)importObj, true);
    }

    /**
     * Copies each stored field apart from the display text through its setter, so truncation and
     * reference bookkeeping apply, then overwrites each flag with the source's flag so the flags
     * mirror the source. IDs are copied only when copyIDs is true, and setID runs only for a
     * positive source ID.
     */
    public void fromMonitorResultIndicator(MonitorResultIndicator importObj,
        boolean copyIDs)
    {
        setCustomerWID(importObj.getCustomerWID());
        m_customerWidModified = importObj.m_customerWidModified;
        setErrorCode(importObj.getErrorCode());
        m_errorCodeModified = importObj.m_errorCodeModified;
        setErrorDetails(importObj.getErrorDetails());
        m_errorDetailsModified = importObj.m_errorDetailsModified;
        if (copyIDs)
        {
            // Assigned before setID, whose flag check reads m_objectTempID.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setIndicatorGroup(importObj.getIndicatorGroup());
        m_indicatorGroupModified = importObj.m_indicatorGroupModified;
        setIndicatorName(importObj.getIndicatorName());
        m_indicatorNameModified = importObj.m_indicatorNameModified;
        setIndicatorType(importObj.getIndicatorType());
        m_indicatorTypeModified = importObj.m_indicatorTypeModified;
        setIsThresholdBreached(importObj.getIsThresholdBreached());
        m_isThresholdBreachedModified = importObj.m_isThresholdBreachedModified;
        setIsTransactionFailed(importObj.getIsTransactionFailed());
        m_isTransactionFailedModified = importObj.m_isTransactionFailedModified;
        setIsValidResult(importObj.getIsValidResult());
        m_isValidResultModified = importObj.m_isValidResultModified;
        setMonitorName(importObj.getMonitorName());
        m_monitorNameModified = importObj.m_monitorNameModified;
        setMonitorResultID(importObj.getMonitorResultID());
        m_monitorResultIdModified = importObj.m_monitorResultIdModified;
        setProjectWID(importObj.getProjectWID());
        m_projectWidModified = importObj.m_projectWidModified;
        setRange(importObj.getRange());
        m_rangeModified = importObj.m_rangeModified;
        // getStartTime already returns a copy and it is cloned again here, so the two objects
        // never share one Date.
        if (importObj.getStartTime() != null)
        {
            setStartTime((Date)importObj.getStartTime().clone());
        }
        else
        {
            setStartTime(null);
        }
        m_startTimeModified = importObj.m_startTimeModified;
        setThresholdConditionID(importObj.getThresholdConditionID());
        m_thresholdConditionIdModified = importObj.m_thresholdConditionIdModified;
        setThresholdValue(importObj.getThresholdValue());
        m_thresholdValueModified = importObj.m_thresholdValueModified;
        setUnits(importObj.getUnits());
        m_unitsModified = importObj.m_unitsModified;
        setValue(importObj.getValue());
        m_valueModified = importObj.m_valueModified;

        // Mark everything modified unless importing from the primary object
        if (importObj != m_primaryObject)
        {
            // Importing from anything other than the primary object, such as a clone, marks every
            // field so the next toNetObject sends the whole record.
            markAllModifiedFlags();
        }
    }

    /**
     * Applies a received record. Before the first receipt the object counts as new while fields
     * are set; at the end m_newObject is cleared and m_hasBeenReceived set. Only keys present in
     * importObj are applied, so absent ones keep their current values.
     */
    public void fromNetObject(NetObject importObj)
    {
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }
        // The ID key is read without a contains check, and only a positive value replaces the
        // current ID.
        if (importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("CustomerWID"))
        {
            setCustomerWID(importObj.getInt("CustomerWID"));
        }
        if (importObj.contains("ErrorCode"))
        {
            setErrorCode(importObj.getString("ErrorCode"));
        }
        if (importObj.contains("ErrorDetails"))
        {
            setErrorDetails(importObj.getString("ErrorDetails"));
        }
        if (importObj.contains("IndicatorGroup"))
        {
            setIndicatorGroup(importObj.getString("IndicatorGroup"));
        }
        if (importObj.contains("IndicatorName"))
        {
            setIndicatorName(importObj.getString("IndicatorName"));
        }
        if (importObj.contains("IndicatorType"))
        {
            setIndicatorType(importObj.getString("IndicatorType"));
        }
        if (importObj.contains("IsThresholdBreached"))
        {
            setIsThresholdBreached(importObj.getBool("IsThresholdBreached"));
        }
        if (importObj.contains("IsTransactionFailed"))
        {
            setIsTransactionFailed(importObj.getBool("IsTransactionFailed"));
        }
        if (importObj.contains("IsValidResult"))
        {
            setIsValidResult(importObj.getBool("IsValidResult"));
        }
        if (importObj.contains("MonitorName"))
        {
            setMonitorName(importObj.getString("MonitorName"));
        }
        if (importObj.contains("MonitorResultID"))
        {
            setMonitorResultID(importObj.getInt("MonitorResultID"));
        }
        if (importObj.contains("ProjectWID"))
        {
            setProjectWID(importObj.getInt("ProjectWID"));
        }
        if (importObj.contains("Range"))
        {
            setRange(importObj.getDouble("Range"));
        }
        if (importObj.contains("StartTime"))
        {
            // A zero timestamp stands for no start time, the same encoding toNetObject uses for
            // null.
            if (importObj.getLong("StartTime") != 0)
            {
                setStartTime(new Date(importObj.getLong("StartTime")));
            }
            else
            {
                setStartTime(null);
            }
        }
        if (importObj.contains("ThresholdConditionID"))
        {
            setThresholdConditionID(importObj.getInt("ThresholdConditionID"));
        }
        if (importObj.contains("ThresholdValue"))
        {
            setThresholdValue(importObj.getInt("ThresholdValue"));
        }
        if (importObj.contains("Units"))
        {
            setUnits(importObj.getString("Units"));
        }
        if (importObj.contains("Value"))
        {
            setValue(importObj.getDouble("Value"));
        }

        // Runs after every key has been applied, so references resolve with the final foreign key
        // IDs.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Writes only fields whose modified flag is set, whether a setter or markAllModifiedFlags set
     * it; nothing here clears the flags.
     */
    public void toNetObject(NetObject exportObj)
    {
        if (m_customerWidModified)
        {
            exportObj.putInt("CustomerWID", m_customerWid);
        }
        if (m_errorCodeModified)
        {
            exportObj.putString("ErrorCode", m_errorCode);
        }
        if (m_errorDetailsModified)
        {
            exportObj.putString("ErrorDetails", m_errorDetails);
        }
        if (m_idModified)
        {
            // TempID is written together with ID whenever the ID flag is set; m_id goes out as
            // stored, 0 included.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_indicatorGroupModified)
        {
            exportObj.putString("IndicatorGroup", m_indicatorGroup);
        }
        if (m_indicatorNameModified)
        {
            exportObj.putString("IndicatorName", m_indicatorName);
        }
        if (m_indicatorTypeModified)
        {
            exportObj.putString("IndicatorType", m_indicatorType);
        }
        if (m_isThresholdBreachedModified)
        {
            exportObj.putBool("IsThresholdBreached", m_isThresholdBreached);
        }
        if (m_isTransactionFailedModified)
        {
            exportObj.putBool("IsTransactionFailed", m_isTransactionFailed);
        }
        if (m_isValidResultModified)
        {
            exportObj.putBool("IsValidResult", m_isValidResult);
        }
        if (m_monitorNameModified)
        {
            exportObj.putString("MonitorName", m_monitorName);
        }
        if (m_monitorResultIdModified)
        {
            exportObj.putInt("MonitorResultID", m_monitorResultId);
        }
        if (m_projectWidModified)
        {
            exportObj.putInt("ProjectWID", m_projectWid);
        }
        if (m_rangeModified)
        {
            exportObj.putDouble("Range", m_range);
        }
        if (m_startTimeModified)
        {
            // A null start time is sent as 0, which fromNetObject turns back into null.
            if (m_startTime != null)
            {
                exportObj.putLong("StartTime", m_startTime.getTime());
            }
            else
            {
                exportObj.putLong("StartTime", 0L);
            }
        }
        if (m_thresholdConditionIdModified)
        {
            exportObj.putInt("ThresholdConditionID", m_thresholdConditionId);
        }
        if (m_thresholdValueModified)
        {
            exportObj.putInt("ThresholdValue", m_thresholdValue);
        }
        if (m_unitsModified)
        {
            exportObj.putString("Units", m_units);
        }
        if (m_valueModified)
        {
            exportObj.putDouble("Value", m_value);
        }
    }

}
