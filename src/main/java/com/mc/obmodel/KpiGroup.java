package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object for a KPI group with an int key. It holds forward references to a customer and a
 * theme. Those that are not yet loaded are parked in per-DataAccess pending maps until the target
 * loads.
 */
public class KpiGroup extends DataCollection {

    public KpiGroup(DataAccess dataAccess, boolean newClientObj) {
        super(dataAccess, newClientObj, AbstractDataObjectKey.Type.INT);
    }

    public KpiGroup(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObj) {
        super(dataAccess, parentCollection, newClientObj, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a working copy bound to the given primary object. Reference tracking is skipped for
     * such copies.
     */
    public KpiGroup(KpiGroup primaryObj) {
        super(primaryObj);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {

        // if this is a new or already modified object, or we are not the primary object, then we are done
        if (isModifiedObject() || isNewObject() || !isPrimaryObject()) {
            return;
        }

        // do the normal modification stuff
        super.markModified(joinTransaction);

        if (!isReceivedObject()) {
            // nothing to do here
        }
    }

    // attributes
    protected String m_uiDisplay = null;

    private int m_customerId = 0;
    private boolean m_customerIdModified;

    private Customer m_customer = null;

    private int m_id = 0;
    private boolean m_idModified;

    private int m_kpiThemeId = 0;
    private boolean m_kpiThemeIdModified;

    private KpiTheme m_kpiTheme = null;

    private String m_name = null;
    private boolean m_nameModified;




    @Override
    protected void markAllModifiedFlags() {

        m_customerIdModified = true;

        m_idModified = true;

        m_kpiThemeIdModified = true;

        m_nameModified = true;
    }

    @Override
    protected void clearModifiedFlags() {

        m_customerIdModified = false;

        m_idModified = false;

        m_kpiThemeIdModified = false;

        m_nameModified = false;
    }


    @Override
    public String getIDString() { return String.valueOf(getID()); }

    @Override
    public void setIDString(String newID) { setID(Integer.valueOf(newID)); }

    // CustomerID property
    public int getCustomerID() {
        // A loaded customer's own ID wins over the stored field. The customer may have moved from
        // a temp to a permanent ID before updateObjectID reaches this object.
        if (m_customer != null) { return m_customer.getID(); }
        return m_customerId;
    }
    public void setCustomerID(int newValue) {
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
        // A positive ID replacing a negative temp ID on the same customer object is the
        // temp-to-permanent remap, not a user edit, so the modified flag is left as it was.
        if (newValue > 0 && m_customerId < 0 && newObj == m_customer) { /* do nothing */ } else {
            m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        }
        // The old customer loses its reverse link only when the target object actually changes, so
        // re-setting the same customer keeps the link.
        if (m_customer != null) { if (m_customer != newObj) { m_customer.removeRefKpiGroup(this); } }
        // The pending entry for the old ID is cleared only when the ID really changes. Setting the
        // same ID again keeps the pending entry.
        if (newValue != m_customerId) { removeUnloadedCustomerRef(m_customerId); }
        // An in-memory target gets the reverse link. Otherwise the ID is parked in the unloaded
        // map, so getAndClearUnloadedCustomerRefs can wire it up once the customer loads.
        if (newObj != null) { newObj.addRefKpiGroup(this); removeUnloadedCustomerRef(newValue); } else { addUnloadedCustomerRef(newValue); }
        m_customer = newObj;
        m_customerId = newValue;

    }
    public Customer getCustomer() {
        if (m_customer != null) { return m_customer; }
        return null;
    }
    public void setCustomer(Customer newValue) {

        // A null customer maps to ID 0, which the unloaded-reference helpers treat as "no
        // reference" and ignore.
        int newID = 0;
        if (newValue != null) {
            newID = newValue.getID();
        }

        if (newID > 0 && m_customerId < 0 && newValue == m_customer) { /* do nothing */ } else {
            m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        }
        if (m_customer != null) { if (m_customer != newValue) { m_customer.removeRefKpiGroup(this); } }
        if (m_customerId != newID) { removeUnloadedCustomerRef(m_customerId); }
        // Here the ID is stored before the ref is registered, while setCustomerID stores it last.
        // Both end with the field, the object and the pending map in agreement.
        m_customerId = newID;
        if (newValue != null) { newValue.addRefKpiGroup(this); removeUnloadedCustomerRef(newID); } else { addUnloadedCustomerRef(newID); }
        m_customer = newValue;

    }

    void addUnloadedCustomerRef(int refCustomerID) {

        // quick exit if nothing to do
        m_customer = null;
        // m_customer is cleared even for ID 0, so callers always end with no resolved customer.
        // Only nonzero IDs are recorded.
        if (refCustomerID == 0) { return; }

        // if this is a working copy, then do nothing
        if (!isPrimaryObject()) { return; }

        // create a new reference to be added to the set of all unloaded references to the requested object
        synchronized (KpiGroup.class) {
            // The map belongs to the DataAccess instance, but the lock is KpiGroup.class, so every
            // DataAccess shares one lock for these maps. The map is created lazily, and null means
            // nothing is pending.
            if (m_dataAccess.s_KpiGroupUnloadedCustomerRefs == null) { m_dataAccess.s_KpiGroupUnloadedCustomerRefs = new HashMap<Integer, Set<KpiGroup>>(); }
            if (!m_dataAccess.s_KpiGroupUnloadedCustomerRefs.containsKey(refCustomerID)) {
                m_dataAccess.s_KpiGroupUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<KpiGroup>());
            }
            m_dataAccess.s_KpiGroupUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }

    private void removeUnloadedCustomerRef(int refCustomerID) {

        // quick exit if nothing is being referenced
        if (refCustomerID == 0) { return; }
        // This unlocked null check is only a fast exit. The same condition is checked again under
        // the lock before anything is touched.
        if (m_dataAccess.s_KpiGroupUnloadedCustomerRefs == null) { return; }

        // try and remove the reference in a multi-thread safe manner
        synchronized (KpiGroup.class) {

            // safe guard against the set of unloaded references being removed by another thread
            if (m_dataAccess.s_KpiGroupUnloadedCustomerRefs == null) { return; }
            if (!m_dataAccess.s_KpiGroupUnloadedCustomerRefs.containsKey(refCustomerID)) { return; }

            // remove the reference
            m_dataAccess.s_KpiGroupUnloadedCustomerRefs.get(refCustomerID).remove(this);
            // Empty sets and, below, an empty map are dropped back to null. That keeps "null means
            // nothing pending" true, so the unlocked fast exits keep working.
            if (m_dataAccess.s_KpiGroupUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
                m_dataAccess.s_KpiGroupUnloadedCustomerRefs.remove(Integer.valueOf(refCustomerID));
            }
            if (m_dataAccess.s_KpiGroupUnloadedCustomerRefs.isEmpty()) {
                m_dataAccess.s_KpiGroupUnloadedCustomerRefs = null;
            }
        }
    }

    /**
     * Removes and returns every group that was waiting for this customer's ID. The caller gets the
     * removed set. When nothing is pending, it gets a new empty set, never null.
     */
    static Collection<KpiGroup> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {

        // this method is called when an object is loaded to find any references to that object that were previously unresolved

        // get some quick computed values from the loaded Customer
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();

        // clear the current references to the object in a multi-thread safe manner
        synchronized (KpiGroup.class) {

            // if there are no references to that loaded object, then return now to avoid wasted processing
            if (dataAccess.s_KpiGroupUnloadedCustomerRefs == null) { return new LinkedHashSet<KpiGroup>(); }
            // The int ID is boxed for the lookup. Keys are Integer throughout, so the boxed and
            // explicit Integer.valueOf forms match the same entry.
            if (!dataAccess.s_KpiGroupUnloadedCustomerRefs.containsKey(loadedCustomerID)) { return new LinkedHashSet<KpiGroup>(); }

            // remove all the unresolved references to the customer
            Set<KpiGroup> refKpiGroups = dataAccess.s_KpiGroupUnloadedCustomerRefs.remove(Integer.valueOf(loadedCustomerID));
            if (dataAccess.s_KpiGroupUnloadedCustomerRefs.isEmpty()) {
                dataAccess.s_KpiGroupUnloadedCustomerRefs = null;
            }

            // update all the references with the objects that was just loaded
            for (KpiGroup currKpiGroup : refKpiGroups) {
                // The field is assigned directly, not through setCustomer, so modified flags stay
                // as they were and this loop does not add reverse links on the customer.
                currKpiGroup.m_customer = loadedCustomer;
            }

            // return the unloaded references so they can be tracked
            return refKpiGroups;
        }
    }

    // KpiGroupID property
    @Override
    public int getObjectID() {
        return getID();
    }
    @Override
    public void setObjectID(int id) {
        setID(id);
    }
    public int getID() {
        // Zero means no permanent ID has been assigned yet, so the temp ID stands in. This is how
        // an unsaved group is still found and compared.
        if (m_id == 0) {return getObjectTempID(); }
        return m_id;
    }
    public void setID(int newValue) {
        // While the ID is not yet permanent, the object is untracked before the change and
        // re-tracked at the end, so the tracking lookup always sees the ID in force.
        if (m_id <= 0 || m_id != newValue) { unTrackObject(); }
        // Moving from a temp ID (negative) to the first permanent ID is a remap, not an edit, so
        // the modified flag is not touched in that case.
        if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) { /* do nothing */ } else {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // The latch is released only once a permanent ID (greater than zero) is set. A temp or
        // zero ID leaves waiters blocked.
        if (m_id > 0) { m_objectIDLatch.countDown(); }
        trackObject();
    }

    // KpiThemeID property
    public int getKpiThemeID() {
        if (m_kpiTheme != null) { return m_kpiTheme.getID(); }
        return m_kpiThemeId;
    }
    public void setKpiThemeID(int newValue) {
        KpiTheme newObj = m_dataAccess.findObject(KpiTheme.class, newValue);
        // Same temp-to-permanent rule as setCustomerID, applied to the theme reference.
        if (newValue > 0 && m_kpiThemeId < 0 && newObj == m_kpiTheme) { /* do nothing */ } else {
            m_kpiThemeIdModified = checkModified(m_kpiThemeId, newValue, m_kpiThemeIdModified);
        }
        if (m_kpiTheme != null) { if (m_kpiTheme != newObj) { m_kpiTheme.removeRefKpiGroup(this); } }
        if (newValue != m_kpiThemeId) { removeUnloadedKpiThemeRef(m_kpiThemeId); }
        if (newObj != null) { newObj.addRefKpiGroup(this); removeUnloadedKpiThemeRef(newValue); } else { addUnloadedKpiThemeRef(newValue); }
        m_kpiTheme = newObj;
        m_kpiThemeId = newValue;

    }
    public KpiTheme getKpiTheme() {
        if (m_kpiTheme != null) { return m_kpiTheme; }
        return null;
    }
    public void setKpiTheme(KpiTheme newValue) {

        int newID = 0;
        if (newValue != null) {
            newID = newValue.getID();
        }

        // Same temp-to-permanent rule as for the customer: a positive ID on the same theme object
        // does not count as a change.
        if (newID > 0 && m_kpiThemeId < 0 && newValue == m_kpiTheme) { /* do nothing */ } else {
            m_kpiThemeIdModified = checkModified(m_kpiThemeId, newID, m_kpiThemeIdModified);
        }
        if (m_kpiTheme != null) { if (m_kpiTheme != newValue) { m_kpiTheme.removeRefKpiGroup(this); } }
        if (m_kpiThemeId != newID) { removeUnloadedKpiThemeRef(m_kpiThemeId); }
        m_kpiThemeId = newID;
        if (newValue != null) { newValue.addRefKpiGroup(this); removeUnloadedKpiThemeRef(newID); } else { addUnloadedKpiThemeRef(newID); }
        m_kpiTheme = newValue;

    }

    void addUnloadedKpiThemeRef(int refKpiThemeID) {

        // quick exit if nothing to do
        m_kpiTheme = null;
        // m_kpiTheme is cleared even for ID 0. Only nonzero IDs go into the pending map.
        if (refKpiThemeID == 0) { return; }

        // if this is a working copy, then do nothing
        if (!isPrimaryObject()) { return; }

        // create a new reference to be added to the set of all unloaded references to the requested object
        synchronized (KpiGroup.class) {
            if (m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs == null) { m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs = new HashMap<Integer, Set<KpiGroup>>(); }
            if (!m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs.containsKey(refKpiThemeID)) {
                m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs.put(refKpiThemeID, new LinkedHashSet<KpiGroup>());
            }
            m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs.get(refKpiThemeID).add(this);
        }
    }

    private void removeUnloadedKpiThemeRef(int refKpiThemeID) {

        // quick exit if nothing is being referenced
        if (refKpiThemeID == 0) { return; }
        if (m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs == null) { return; }

        // try and remove the reference in a multi-thread safe manner
        synchronized (KpiGroup.class) {

            // safe guard against the set of unloaded references being removed by another thread
            if (m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs == null) { return; }
            if (!m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs.containsKey(refKpiThemeID)) { return; }

            // remove the reference
            m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs.get(refKpiThemeID).remove(this);
            if (m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs.get(refKpiThemeID).isEmpty()) {
                m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs.remove(Integer.valueOf(refKpiThemeID));
            }
            if (m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs.isEmpty()) {
                m_dataAccess.s_KpiGroupUnloadedKpiThemeRefs = null;
            }
        }
    }

    /**
     * Theme counterpart of getAndClearUnloadedCustomerRefs. It returns the removed set, or a new
     * empty set when nothing is pending.
     */
    static Collection<KpiGroup> getAndClearUnloadedKpiThemeRefs(KpiTheme loadedKpiTheme) {

        // this method is called when an object is loaded to find any references to that object that were previously unresolved

        // get some quick computed values from the loaded KpiTheme
        int loadedKpiThemeID = loadedKpiTheme.getID();
        DataAccess dataAccess = loadedKpiTheme.getDataAccess();

        // clear the current references to the object in a multi-thread safe manner
        synchronized (KpiGroup.class) {

            // if there are no references to that loaded object, then return now to avoid wasted processing
            if (dataAccess.s_KpiGroupUnloadedKpiThemeRefs == null) { return new LinkedHashSet<KpiGroup>(); }
            if (!dataAccess.s_KpiGroupUnloadedKpiThemeRefs.containsKey(loadedKpiThemeID)) { return new LinkedHashSet<KpiGroup>(); }

            // remove all the unresolved references to the kpiTheme
            Set<KpiGroup> refKpiGroups = dataAccess.s_KpiGroupUnloadedKpiThemeRefs.remove(Integer.valueOf(loadedKpiThemeID));
            if (dataAccess.s_KpiGroupUnloadedKpiThemeRefs.isEmpty()) {
                dataAccess.s_KpiGroupUnloadedKpiThemeRefs = null;
            }

            // update all the references with the objects that was just loaded
            for (KpiGroup currKpiGroup : refKpiGroups) {
                // Direct field assignment, so no modified flag changes and no reverse link is
                // added here.
                currKpiGroup.m_kpiTheme = loadedKpiTheme;
            }

            // return the unloaded references so they can be tracked
            return refKpiGroups;
        }
    }

    // Name property
    @Override
    public String getName() { return m_name; }
    public void setName(String newValue) {
        // Names are cut to 25 characters, so a 30-character name keeps only its first 25. A null
        // name is stored as null.
        if (newValue != null) { if (newValue.length() > 25) { newValue = newValue.substring(0, 25); } }
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;

    }

    // cache for collection of KpiGroupAnalysis
    private Collection<KpiGroupAnalysis> m_reverseKpiGroupAnalysisCache = null;
    public KpiGroupAnalysis[] getKpiGroupAnalysiss() {

        Set<KpiGroupAnalysis> returnObjects = new LinkedHashSet<KpiGroupAnalysis>();

        // load the collection if it has not been already
        loadCollection();

        // this get operation must be multi-thread safe
        if (m_reverseKpiGroupAnalysisCache != null) {
            synchronized (this) {
                if (m_reverseKpiGroupAnalysisCache != null) {
                    returnObjects.addAll(m_reverseKpiGroupAnalysisCache);
                }
            }
        }
        // An empty or never-created cache yields an empty array, never null.
        return returnObjects.toArray(new KpiGroupAnalysis[0]);
    }
    public void addRefKpiGroupAnalysis(KpiGroupAnalysis addObj) {

        if (addObj == null) { return; }
        // Only primary objects are recorded in reverse caches. Working copies are ignored.
        if (!addObj.isPrimaryObject()) { return; }

        // lazy create set the first time an element is added
        if (m_reverseKpiGroupAnalysisCache == null) {
            // The set is created lazily under the lock with a second check, so two concurrent
            // first adds create only one set.
            synchronized (this) {
                if (m_reverseKpiGroupAnalysisCache == null) {
                    m_reverseKpiGroupAnalysisCache = new LinkedHashSet<KpiGroupAnalysis>();
                }
            }
        }

        // add the relationship objects
        synchronized (this) {
            if (m_reverseKpiGroupAnalysisCache == null) {
                m_reverseKpiGroupAnalysisCache = new LinkedHashSet<KpiGroupAnalysis>();
            }
            m_reverseKpiGroupAnalysisCache.add(addObj);
        }
    }
    void removeRefKpiGroupAnalysis(KpiGroupAnalysis removeObj) {

        if (removeObj == null) { return; }

        // only perform the removal if set has not been cleared by another process
        if (m_reverseKpiGroupAnalysisCache != null) {
            synchronized (this) {
                if (m_reverseKpiGroupAnalysisCache != null) {
                    m_reverseKpiGroupAnalysisCache.remove(removeObj);
                    // The set goes back to null once empty, so the next add creates a fresh one.
                    if (m_reverseKpiGroupAnalysisCache.isEmpty()) {
                        m_reverseKpiGroupAnalysisCache = null;
                    }
                }
            }
        }
    }

    // cache for collection of KpiGroupParameter
    private Collection<KpiGroupParameter> m_reverseKpiGroupParameterCache = null;
    public KpiGroupParameter[] getKpiGroupParameters() {

        Set<KpiGroupParameter> returnObjects = new LinkedHashSet<KpiGroupParameter>();

        // load the collection if it has not been already
        loadCollection();

        // this get operation must be multi-thread safe
        if (m_reverseKpiGroupParameterCache != null) {
            synchronized (this) {
                if (m_reverseKpiGroupParameterCache != null) {
                    returnObjects.addAll(m_reverseKpiGroupParameterCache);
                }
            }
        }
        return returnObjects.toArray(new KpiGroupParameter[0]);
    }
    public void addRefKpiGroupParameter(KpiGroupParameter addObj) {

        if (addObj == null) { return; }
        if (!addObj.isPrimaryObject()) { return; }

        // lazy create set the first time an element is added
        if (m_reverseKpiGroupParameterCache == null) {
            synchronized (this) {
                if (m_reverseKpiGroupParameterCache == null) {
                    m_reverseKpiGroupParameterCache = new LinkedHashSet<KpiGroupParameter>();
                }
            }
        }

        // add the relationship objects
        synchronized (this) {
            if (m_reverseKpiGroupParameterCache == null) {
                m_reverseKpiGroupParameterCache = new LinkedHashSet<KpiGroupParameter>();
            }
            m_reverseKpiGroupParameterCache.add(addObj);
        }
    }
    void removeRefKpiGroupParameter(KpiGroupParameter removeObj) {

        if (removeObj == null) { return; }

        // only perform the removal if set has not been cleared by another process
        if (m_reverseKpiGroupParameterCache != null) {
            synchronized (this) {
                if (m_reverseKpiGroupParameterCache != null) {
                    m_reverseKpiGroupParameterCache.remove(removeObj);
                    if (m_reverseKpiGroupParameterCache.isEmpty()) {
                        m_reverseKpiGroupParameterCache = null;
                    }
                }
            }
        }
    }

    // cache for collection of KpiGroupRegion
    private Collection<KpiGroupRegion> m_reverseKpiGroupRegionCache = null;
    public KpiGroupRegion[] getKpiGroupRegions() {

        Set<KpiGroupRegion> returnObjects = new LinkedHashSet<KpiGroupRegion>();

        // load the collection if it has not been already
        loadCollection();

        // this get operation must be multi-thread safe
        if (m_reverseKpiGroupRegionCache != null) {
            synchronized (this) {
                if (m_reverseKpiGroupRegionCache != null) {
                    returnObjects.addAll(m_reverseKpiGroupRegionCache);
                }
            }
        }
        return returnObjects.toArray(new KpiGroupRegion[0]);
    }
    public void addRefKpiGroupRegion(KpiGroupRegion addObj) {

        if (addObj == null) { return; }
        if (!addObj.isPrimaryObject()) { return; }

        // lazy create set the first time an element is added
        if (m_reverseKpiGroupRegionCache == null) {
            synchronized (this) {
                if (m_reverseKpiGroupRegionCache == null) {
                    m_reverseKpiGroupRegionCache = new LinkedHashSet<KpiGroupRegion>();
                }
            }
        }

        // add the relationship objects
        synchronized (this) {
            if (m_reverseKpiGroupRegionCache == null) {
                m_reverseKpiGroupRegionCache = new LinkedHashSet<KpiGroupRegion>();
            }
            m_reverseKpiGroupRegionCache.add(addObj);
        }
    }
    void removeRefKpiGroupRegion(KpiGroupRegion removeObj) {

        if (removeObj == null) { return; }

        // only perform the removal if set has not been cleared by another process
        if (m_reverseKpiGroupRegionCache != null) {
            synchronized (this) {
                if (m_reverseKpiGroupRegionCache != null) {
                    m_reverseKpiGroupRegionCache.remove(removeObj);
                    if (m_reverseKpiGroupRegionCache.isEmpty()) {
                        m_reverseKpiGroupRegionCache = null;
                    }
                }
            }
        }
    }

    // cache for collection of KpiUiViewDevice
    private Collection<KpiUiViewDevice> m_reverseKpiUiViewDeviceCache = null;
    public KpiUiViewDevice[] getKpiUiViewDevices() {

        Set<KpiUiViewDevice> returnObjects = new LinkedHashSet<KpiUiViewDevice>();

        // load the collection if it has not been already
        loadCollection();

        // this get operation must be multi-thread safe
        if (m_reverseKpiUiViewDeviceCache != null) {
            synchronized (this) {
                if (m_reverseKpiUiViewDeviceCache != null) {
                    returnObjects.addAll(m_reverseKpiUiViewDeviceCache);
                }
            }
        }
        return returnObjects.toArray(new KpiUiViewDevice[0]);
    }
    public void addRefKpiUiViewDevice(KpiUiViewDevice addObj) {

        if (addObj == null) { return; }
        if (!addObj.isPrimaryObject()) { return; }

        // lazy create set the first time an element is added
        if (m_reverseKpiUiViewDeviceCache == null) {
            synchronized (this) {
                if (m_reverseKpiUiViewDeviceCache == null) {
                    m_reverseKpiUiViewDeviceCache = new LinkedHashSet<KpiUiViewDevice>();
                }
            }
        }

        // add the relationship objects
        synchronized (this) {
            if (m_reverseKpiUiViewDeviceCache == null) {
                m_reverseKpiUiViewDeviceCache = new LinkedHashSet<KpiUiViewDevice>();
            }
            m_reverseKpiUiViewDeviceCache.add(addObj);
        }
    }
    void removeRefKpiUiViewDevice(KpiUiViewDevice removeObj) {

        if (removeObj == null) { return; }

        // only perform the removal if set has not been cleared by another process
        if (m_reverseKpiUiViewDeviceCache != null) {
            synchronized (this) {
                if (m_reverseKpiUiViewDeviceCache != null) {
                    m_reverseKpiUiViewDeviceCache.remove(removeObj);
                    if (m_reverseKpiUiViewDeviceCache.isEmpty()) {
                        m_reverseKpiUiViewDeviceCache = null;
                    }
                }
            }
        }
    }


    @Override
    public void setUIDisplay(String uiDisplay) { m_uiDisplay = uiDisplay; }

    @Override
    public void fromString(String name) { setName(name); }

    @Override
    public String toString() {

        // check if the string value has been set
        if (m_uiDisplay != null) { return m_uiDisplay; }

        else {

            // map all of the attributes
            return m_name;
        }

    }


    // General

    @Override
    public void trackReferences() {

        // only perform this method if this is a primary object
        if (!isPrimaryObject()) { return; }

        // find any objects that were referencing this object before they were in memory
        for (KpiGroupAnalysis refKpiGroupAnalysis : KpiGroupAnalysis.getAndClearUnloadedKpiGroupRefs(this)) {
            addRefKpiGroupAnalysis(refKpiGroupAnalysis);
        }

        // find any objects that were referencing this object before they were in memory
        for (KpiGroupParameter refKpiGroupParameter : KpiGroupParameter.getAndClearUnloadedKpiGroupRefs(this)) {
            addRefKpiGroupParameter(refKpiGroupParameter);
        }

        // find any objects that were referencing this object before they were in memory
        for (KpiGroupRegion refKpiGroupRegion : KpiGroupRegion.getAndClearUnloadedKpiGroupRefs(this)) {
            addRefKpiGroupRegion(refKpiGroupRegion);
        }

        // find any objects that were referencing this object before they were in memory
        for (KpiUiViewDevice refKpiUiViewDevice : KpiUiViewDevice.getAndClearUnloadedKpiGroupRefs(this)) {
            addRefKpiUiViewDevice(refKpiUiViewDevice);
        }

        // find any managed objects
        if (m_customer == null) {
            // Lookup happens only when nothing is resolved yet, so an object already set through
            // setCustomer is kept.
            m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
        }
        if (m_customer != null) {
            m_customer.addRefKpiGroup(this);
        } else {
            addUnloadedCustomerRef(m_customerId);
        }
        if (m_kpiTheme == null) {
            m_kpiTheme = m_dataAccess.findObject(KpiTheme.class, m_kpiThemeId);
        }
        if (m_kpiTheme != null) {
            m_kpiTheme.addRefKpiGroup(this);
        } else {
            addUnloadedKpiThemeRef(m_kpiThemeId);
        }
    }

    @Override
    public void untrackReferences(boolean unloadingObject) {

        // only perform this method if this is a primary object
        if (!isPrimaryObject()) { return; }

        // release all references to other objects from the current object, this translates to clearing all
        // many to one and sibling one to one references

        // KpiGroupAnalysiss referencing this object keep an unloaded reference if this object is unloading
        Collection<KpiGroupAnalysis> reverseKpiGroupAnalysisCache = new LinkedHashSet<KpiGroupAnalysis>();
        // The cache is detached under the lock, and the children are notified outside it, so calls
        // into child objects never run while this group's lock is held.
        synchronized (this) {
            if (m_reverseKpiGroupAnalysisCache != null) {
                reverseKpiGroupAnalysisCache = m_reverseKpiGroupAnalysisCache;
                m_reverseKpiGroupAnalysisCache = null;
            }
        }
        // Only when unloading do children record a pending reference, keyed by this group's
        // current ID (temp or permanent), so they can reattach when the group is loaded again.
        if (unloadingObject) {
            for (KpiGroupAnalysis reverseKpiGroupAnalysis : reverseKpiGroupAnalysisCache) {
                reverseKpiGroupAnalysis.addUnloadedKpiGroupRef(getID());
            }
        }

        // KpiGroupParameters referencing this object keep an unloaded reference if this object is unloading
        Collection<KpiGroupParameter> reverseKpiGroupParameterCache = new LinkedHashSet<KpiGroupParameter>();
        synchronized (this) {
            if (m_reverseKpiGroupParameterCache != null) {
                reverseKpiGroupParameterCache = m_reverseKpiGroupParameterCache;
                m_reverseKpiGroupParameterCache = null;
            }
        }
        if (unloadingObject) {
            for (KpiGroupParameter reverseKpiGroupParameter : reverseKpiGroupParameterCache) {
                reverseKpiGroupParameter.addUnloadedKpiGroupRef(getID());
            }
        }

        // KpiGroupRegions referencing this object keep an unloaded reference if this object is unloading
        Collection<KpiGroupRegion> reverseKpiGroupRegionCache = new LinkedHashSet<KpiGroupRegion>();
        synchronized (this) {
            if (m_reverseKpiGroupRegionCache != null) {
                reverseKpiGroupRegionCache = m_reverseKpiGroupRegionCache;
                m_reverseKpiGroupRegionCache = null;
            }
        }
        if (unloadingObject) {
            for (KpiGroupRegion reverseKpiGroupRegion : reverseKpiGroupRegionCache) {
                reverseKpiGroupRegion.addUnloadedKpiGroupRef(getID());
            }
        }

        // KpiUiViewDevices referencing this object keep an unloaded reference if this object is unloading
        Collection<KpiUiViewDevice> reverseKpiUiViewDeviceCache = new LinkedHashSet<KpiUiViewDevice>();
        synchronized (this) {
            if (m_reverseKpiUiViewDeviceCache != null) {
                reverseKpiUiViewDeviceCache = m_reverseKpiUiViewDeviceCache;
                m_reverseKpiUiViewDeviceCache = null;
            }
        }
        if (unloadingObject) {
            for (KpiUiViewDevice reverseKpiUiViewDevice : reverseKpiUiViewDeviceCache) {
                reverseKpiUiViewDevice.addUnloadedKpiGroupRef(getID());
            }
        }

        // untrack this object from all managed object
        if (m_customer != null) {

            // remove all the forward and reverse references
            m_customer.removeRefKpiGroup(this);
            m_customer = null;
        }
        // Any pending entry for the customer ID is removed whether or not the customer was in
        // memory.
        removeUnloadedCustomerRef(m_customerId);
        if (m_kpiTheme != null) {

            // remove all the forward and reverse references
            m_kpiTheme.removeRefKpiGroup(this);
            m_kpiTheme = null;
        }
        removeUnloadedKpiThemeRef(m_kpiThemeId);
    }

    @Override
    protected void deleteCascade() {

        // delete references down the chain

        // KpiGroupAnalysiss
        KpiGroupAnalysis[] m_kpiGroupKpiGroupAnalysisList = getKpiGroupAnalysiss();
        for (int index = 0; index < m_kpiGroupKpiGroupAnalysisList.length; index++) {
            if (!m_kpiGroupKpiGroupAnalysisList[index].isDeletedObject()) {
                m_kpiGroupKpiGroupAnalysisList[index].delete();
            }
        }

        // KpiGroupParameters
        KpiGroupParameter[] m_kpiGroupKpiGroupParameterList = getKpiGroupParameters();
        for (int index = 0; index < m_kpiGroupKpiGroupParameterList.length; index++) {
            if (!m_kpiGroupKpiGroupParameterList[index].isDeletedObject()) {
                m_kpiGroupKpiGroupParameterList[index].delete();
            }
        }

        // KpiGroupRegions
        KpiGroupRegion[] m_kpiGroupKpiGroupRegionList = getKpiGroupRegions();
        for (int index = 0; index < m_kpiGroupKpiGroupRegionList.length; index++) {
            if (!m_kpiGroupKpiGroupRegionList[index].isDeletedObject()) {
                m_kpiGroupKpiGroupRegionList[index].delete();
            }
        }

        // KpiUiViewDevices
        KpiUiViewDevice[] m_kpiGroupKpiUiViewDeviceList = getKpiUiViewDevices();
        for (int index = 0; index < m_kpiGroupKpiUiViewDeviceList.length; index++) {
            if (!m_kpiGroupKpiUiViewDeviceList[index].isDeletedObject()) {
                m_kpiGroupKpiUiViewDeviceList[index].delete();
            }
        }
    }

    @Override
    public boolean equals(int uniqueID) {

        // match the objectID first since that should always be quick
        if (matchObjectID(uniqueID)) { return true; }

        return false;
    }

    @Override
    public boolean equals(Object thatObject) {

        // check if the compared object is the same instance
        if (this == thatObject) { return true; }

        // check to make sure the compared object is the same type
        if (!(thatObject instanceof KpiGroup)) {
            return false;
        }
        KpiGroup aObject = ((KpiGroup)thatObject);

        // match any of the objectIDs
        if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) {
            return true;
        }

        return false;
    }

    /**
     * A constant hash keeps hashCode consistent with equals. Two instances can be equal through
     * either the permanent ID or the temp ID, and setID changes the ID after creation. Every
     * instance lands in one bucket, and equals decides.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Every foreign key and the own ID are checked against the temp ID. One call can remap several
     * fields, and the result is true if any of them changed.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

        boolean updatedObjectID = false;

        // map the customer ID
        if (objectType.equals(Customer.class)) {
            if (m_customerId == objectTempID) {
                setCustomerID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        // map the KpiGroup objectID
        if (this.m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // map the kpiTheme ID
        if (objectType.equals(KpiTheme.class)) {
            if (m_kpiThemeId == objectTempID) {
                setKpiThemeID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        // force the beforeChanged clone to lose it's references, otherwise it might wipe out the mapping that was just done
        DataObject beforeChangedClone = this.m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false); // these will hold on to references that should have be remapped
        }

        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject() {
        // The clone is built against the primary object and then filled from this instance,
        // including IDs and modified flags.
        KpiGroup cloneObj = new KpiGroup((KpiGroup)this.m_primaryObject);
        cloneObj.fromKpiGroup(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj) {
        fromKpiGroup((KpiGroup)importObj, true);
    }

    public void fromKpiGroup(KpiGroup importObj, boolean copyIDs) {

        // transfer all attributes
        setCustomerID(importObj.getCustomerID());
        // Modified flags are copied after the setter, since the setter recomputes the flag from
        // the old and new values.
        m_customerIdModified = importObj.m_customerIdModified;
        if (copyIDs) {
            this.m_objectTempID = importObj.m_objectTempID;
            // The temp ID is always copied when copyIDs is set, but the permanent ID only when it
            // is positive. A source with no permanent ID never overwrites one here.
            if (importObj.getID() > 0) { setID(importObj.getID()); }
            m_idModified = importObj.m_idModified;
        }
        setKpiThemeID(importObj.getKpiThemeID());
        m_kpiThemeIdModified = importObj.m_kpiThemeIdModified;
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;

        // if this is a clone of the primary object, then all attributes have been changed on this object and they need to be saved
        if (importObj != this.m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(NetObject importObj) {

        // if we are receiving a NetObject that has never been received, then we are creating a new object
        if (!m_hasBeenReceived) { m_newObject = true; }

        // populate the object fields from the NetObject
        if (importObj.getInt("ID") > 0) { setID(importObj.getInt("ID")); }
        // Absent fields leave the current values untouched. Only keys present in the NetObject are
        // applied.
        if (importObj.contains("CustomerID")) { setCustomerID(importObj.getInt("CustomerID")); }
        if (importObj.contains("KpiThemeID")) { setKpiThemeID(importObj.getInt("KpiThemeID")); }
        if (importObj.contains("Name")) { setName(importObj.getString("Name")); }

        // map any unmapped reference that were received
        trackReferences();

        // we are done with distributed object management flags
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj) {

        // transfer all attributes
        if (m_customerIdModified) { exportObj.putInt("CustomerID", m_customerId); }
        // TempID travels with ID so the receiver can map its temp ID to the permanent one.
        if (m_idModified) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_kpiThemeIdModified) { exportObj.putInt("KpiThemeID", m_kpiThemeId); }
        if (m_nameModified) { exportObj.putString("Name", m_name); }
    }

    @Override
    public <T extends DataObject> T objectFactory(Class<T> objectType) {
        // Only the listed child types can be created. Any other type returns null. Children
        // created here are not new client objects.
        if (KpiGroupAnalysis.class.equals(objectType)) {
            T newObject = (T) new KpiGroupAnalysis(m_dataAccess, this, false);
            return newObject;
        }
        if (KpiGroupParameter.class.equals(objectType)) {
            T newObject = (T) new KpiGroupParameter(m_dataAccess, this, false);
            return newObject;
        }
        if (KpiGroupParameterConfig.class.equals(objectType)) {
            T newObject = (T) new KpiGroupParameterConfig(m_dataAccess, this, false);
            return newObject;
        }
        if (KpiGroupParameterOverride.class.equals(objectType)) {
            T newObject = (T) new KpiGroupParameterOverride(m_dataAccess, this, false);
            return newObject;
        }
        if (KpiGroupRegion.class.equals(objectType)) {
            T newObject = (T) new KpiGroupRegion(m_dataAccess, this, false);
            return newObject;
        }
        return null;
    }

    // managed collection KpiGroupAnalysis
    public KpiGroupAnalysis[] allKpiGroupAnalysis() {
        // A null from getTrackingObjects becomes an empty array, so callers can always iterate.
        DataObject[] objects = getTrackingObjects(KpiGroupAnalysis.class);
        if (objects != null) {
            KpiGroupAnalysis[] managedObjects = new KpiGroupAnalysis[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (KpiGroupAnalysis)objects[iObj];
            }
            return managedObjects;
        }
        return new KpiGroupAnalysis[0];
    }
    public KpiGroupAnalysis newKpiGroupAnalysis() {
        // New client children are linked back to this group right away, so their reverse-cache
        // entry exists before anything is saved.
        KpiGroupAnalysis newObject = new KpiGroupAnalysis(m_dataAccess, this, true);
        newObject.setKpiGroup(this);
        return newObject;
    }

    // managed collection KpiGroupParameter
    public KpiGroupParameter[] allKpiGroupParameter() {
        DataObject[] objects = getTrackingObjects(KpiGroupParameter.class);
        if (objects != null) {
            KpiGroupParameter[] managedObjects = new KpiGroupParameter[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (KpiGroupParameter)objects[iObj];
            }
            return managedObjects;
        }
        return new KpiGroupParameter[0];
    }
    public KpiGroupParameter newKpiGroupParameter() {
        KpiGroupParameter newObject = new KpiGroupParameter(m_dataAccess, this, true);
        newObject.setKpiGroup(this);
        return newObject;
    }

    // managed collection KpiGroupParameterConfig
    public KpiGroupParameterConfig[] allKpiGroupParameterConfig() {
        DataObject[] objects = getTrackingObjects(KpiGroupParameterConfig.class);
        if (objects != null) {
            KpiGroupParameterConfig[] managedObjects = new KpiGroupParameterConfig[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (KpiGroupParameterConfig)objects[iObj];
            }
            return managedObjects;
        }
        return new KpiGroupParameterConfig[0];
    }
    public KpiGroupParameterConfig newKpiGroupParameterConfig() {
        KpiGroupParameterConfig newObject = new KpiGroupParameterConfig(m_dataAccess, this, true);
        return newObject;
    }

    // managed collection KpiGroupParameterOverride
    public KpiGroupParameterOverride[] allKpiGroupParameterOverride() {
        DataObject[] objects = getTrackingObjects(KpiGroupParameterOverride.class);
        if (objects != null) {
            KpiGroupParameterOverride[] managedObjects = new KpiGroupParameterOverride[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (KpiGroupParameterOverride)objects[iObj];
            }
            return managedObjects;
        }
        return new KpiGroupParameterOverride[0];
    }
    public KpiGroupParameterOverride newKpiGroupParameterOverride() {
        KpiGroupParameterOverride newObject = new KpiGroupParameterOverride(m_dataAccess, this, true);
        return newObject;
    }

    // managed collection KpiGroupRegion
    public KpiGroupRegion[] allKpiGroupRegion() {
        DataObject[] objects = getTrackingObjects(KpiGroupRegion.class);
        if (objects != null) {
            KpiGroupRegion[] managedObjects = new KpiGroupRegion[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (KpiGroupRegion)objects[iObj];
            }
            return managedObjects;
        }
        return new KpiGroupRegion[0];
    }
    public KpiGroupRegion newKpiGroupRegion() {
        KpiGroupRegion newObject = new KpiGroupRegion(m_dataAccess, this, true);
        newObject.setKpiGroup(this);
        return newObject;
    }

}
