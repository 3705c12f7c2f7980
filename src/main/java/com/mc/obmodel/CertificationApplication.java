/*
 * Holds one certification application record as a change-tracked data object. Each field has a
 * paired Modified flag that its setter updates through checkModified. toNetObject sends only
 * flagged fields, and fromNetObject applies only the keys present in the incoming NetObject. The
 * program and customer links are kept both as a loaded object and as an integer ID. When the
 * target is not found through m_dataAccess, the ID goes into a pending map that the matching
 * getAndClear method drains once the target loads. Testcycles and binaries pointing here sit in
 * reverse caches that trackReferences fills, untrackReferences empties and deleteCascade uses,
 * while updateObjectID swaps temporary IDs for real ones.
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
 * Instances are either a primary or a copy built from a primary; only primaries register in the
 * pending-reference maps and in other objects' reverse caches, as the isPrimaryObject checks below
 * enforce.
 */
public class CertificationApplication extends DataObject {

    /**
     * Builds an object with no parent collection, passing newClientObject to the base class
     * unchanged and INT as the key type, which is why IDs here are parsed as integers.
     */
    public CertificationApplication(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Same as the constructor above, but also hands parentCollection to the base constructor.
     */
    public CertificationApplication(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a copy tied to primaryObject; cloneDataObject uses this and then fills the fields
     * with fromCertificationApplication.
     */
    public CertificationApplication(CertificationApplication primaryObject) {
        super(primaryObject);
    }

    /**
     * Only a primary object that is neither already modified nor new reaches the base
     * implementation; copies, new objects and objects already marked return without doing anything
     * here.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction) {
        if (!isModifiedObject() && !isNewObject()) {
            if (isPrimaryObject()) {

                super.markModified(joinTransaction);

                if (!isReceivedObject()) {
                }
            }
        }
    }
    /**
     * Display text that toString prefers over the name when set through setUIDisplay.
     */
    protected String m_uiDisplay = null;
    /**
     * Each value field below has a boolean Modified partner; the setter stores checkModified's
     * result in it, and toNetObject writes a field only when that flag is true.
     */
    private byte[] m_applicationData = null;
    private boolean m_applicationDataModified;
    private int m_applicationStatus = 0;
    private boolean m_applicationStatusModified;
    private String m_applicationType = null;
    private boolean m_applicationTypeModified;
    /**
     * The three date fields start at the time the object is constructed, not at null, so a new
     * object already carries a date until a setter or an import replaces it.
     */
    private Date m_approvedAt = new Date(System.currentTimeMillis());
    private boolean m_approvedAtModified;
    private String m_cancelReason = null;
    private boolean m_cancelReasonModified;
    /**
     * Foreign key to the program; 0 means no reference and is never registered as pending, while
     * m_certificationProgram caches the loaded object once one is found.
     */
    private int m_certificationProgramId = 0;
    private boolean m_certificationProgramIdModified;
    private CertificationProgram m_certificationProgram = null;
    private int m_certificationProgramVersionId = 0;
    private boolean m_certificationProgramVersionIdModified;
    private Date m_createdAt = new Date(System.currentTimeMillis());
    private boolean m_createdAtModified;
    private String m_customXmlMetadata = null;
    private boolean m_customXmlMetadataModified;
    /**
     * Foreign key to the customer with the same 0 rule; m_customer caches the loaded object.
     */
    private int m_customerId = 0;
    private boolean m_customerIdModified;
    private Customer m_customer = null;
    private Date m_dateCreated = new Date(System.currentTimeMillis());
    private boolean m_dateCreatedModified;
    private String m_description = null;
    private boolean m_descriptionModified;
    private String m_email = null;
    private boolean m_emailModified;
    private int m_externalAppId = 0;
    private boolean m_externalAppIdModified;
    private String m_externalVersion = null;
    private boolean m_externalVersionModified;
    /**
     * Real ID; while it is 0, getID reports the temporary ID instead.
     */
    private int m_id = 0;
    private boolean m_idModified;
    private boolean m_isApproved = false;
    private boolean m_isApprovedModified;
    private boolean m_isArchived = false;
    private boolean m_isArchivedModified;
    private boolean m_isCancelled = false;
    private boolean m_isCancelledModified;
    private String m_name = null;
    private boolean m_nameModified;
    private int m_testCaseVersionWid = 0;
    private boolean m_testCaseVersionWidModified;


    /**
     * Flags every field so the next toNetObject writes all of them; a new field needs its flag
     * added here, in clearModifiedFlags, and in the copy and network methods.
     */
    @Override
    protected void markAllModifiedFlags() {
        m_applicationDataModified = true;
        m_applicationStatusModified = true;
        m_applicationTypeModified = true;
        m_approvedAtModified = true;
        m_cancelReasonModified = true;
        m_certificationProgramIdModified = true;
        m_certificationProgramVersionIdModified = true;
        m_createdAtModified = true;
        m_customXmlMetadataModified = true;
        m_customerIdModified = true;
        m_dateCreatedModified = true;
        m_descriptionModified = true;
        m_emailModified = true;
        m_externalAppIdModified = true;
        m_externalVersionModified = true;
        m_idModified = true;
        m_isApprovedModified = true;
        m_isArchivedModified = true;
        m_isCancelledModified = true;
        m_nameModified = true;
        m_testCaseVersionWidModified = true;
    }

    /**
     * Resets every field flag, after which toNetObject writes nothing until a setter records a
     * change.
     */
    @Override
    protected void clearModifiedFlags() {
        m_applicationDataModified = false;
        m_applicationStatusModified = false;
        m_applicationTypeModified = false;
        m_approvedAtModified = false;
        m_cancelReasonModified = false;
        m_certificationProgramIdModified = false;
        m_certificationProgramVersionIdModified = false;
        m_createdAtModified = false;
        m_customXmlMetadataModified = false;
        m_customerIdModified = false;
        m_dateCreatedModified = false;
        m_descriptionModified = false;
        m_emailModified = false;
        m_externalAppIdModified = false;
        m_externalVersionModified = false;
        m_idModified = false;
        m_isApprovedModified = false;
        m_isArchivedModified = false;
        m_isCancelledModified = false;
        m_nameModified = false;
        m_testCaseVersionWidModified = false;
    }

    /**
     * Goes through getID, so an object without a real ID yields its temporary ID as text.
     */
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    /**
     * Integer.valueOf throws NumberFormatException for text that is not a decimal integer, before
     * setID runs.
     */
    @Override
    public void setIDString(String newID) {
        setID(Integer.valueOf(newID));
    }

    /**
     * Returns the stored array itself rather than a copy, so edits made to it do not pass through
     * the setter or its flag.
     */
    public byte[] getApplicationData() {
        return m_applicationData;
    }

    public void setApplicationData(byte[] newValue) {
        m_applicationDataModified = checkModified(m_applicationData, newValue, m_applicationDataModified);
        m_applicationData = newValue;
    }

    public int getApplicationStatus() {
        return m_applicationStatus;
    }

    public void setApplicationStatus(int newValue) {
        m_applicationStatusModified = checkModified(m_applicationStatus, newValue, m_applicationStatusModified);
        m_applicationStatus = newValue;
    }

    public String getApplicationType() {
        return m_applicationType;
    }

    /**
     * Values longer than 50 characters are cut to their first 50 before the change check, so a
     * 60-character type is stored and compared as 50 characters; null passes through.
     */
    public void setApplicationType(String newValue) {
        if (newValue != null && newValue.length() > 50) {
            newValue = newValue.substring(0, 50);
        }
        m_applicationTypeModified = checkModified(m_applicationType, newValue, m_applicationTypeModified);
        m_applicationType = newValue;
    }

    /**
     * Hands out a clone so callers cannot alter the stored date without going through the setter
     * and its modified flag.
     */
    public Date getApprovedAt() {
        if (m_approvedAt != null) {
            return (Date) m_approvedAt.clone();
        }
        return null;
    }

    /**
     * Stamps the current time; java.sql.Date keeps the full millisecond value even though its
     * string form shows only the date.
     */
    public void setApprovedAt() {
        setApprovedAt(new Date(new java.util.Date().getTime()));
    }

    /**
     * java.sql.Date.toString formats as year-month-day, so the time of day is not part of this
     * string.
     */
    public String getApprovedAtString() {
        if (m_approvedAt == null) {
            return null;
        }
        return m_approvedAt.toString();
    }

    /**
     * Stores the given instance without copying it, unlike the getter.
     */
    public void setApprovedAt(Date newValue) {
        m_approvedAtModified = checkModified(m_approvedAt, newValue, m_approvedAtModified);
        m_approvedAt = newValue;
    }

    public String getCancelReason() {
        return m_cancelReason;
    }

    /**
     * Limits the reason to 100 characters before comparing it with the stored value.
     */
    public void setCancelReason(String newValue) {
        if (newValue != null && newValue.length() > 100) {
            newValue = newValue.substring(0, 100);
        }
        m_cancelReasonModified = checkModified(m_cancelReason, newValue, m_cancelReasonModified);
        m_cancelReason = newValue;
    }

    /**
     * Prefers the loaded program's current ID over the stored field; for example, if the program
     * was linked under temporary ID -3 and has since received real ID 42, this returns 42 while
     * the field still holds -3.
     */
    public int getCertificationProgramID() {
        if (m_certificationProgram != null) {
            return m_certificationProgram.getID();
        }
        return m_certificationProgramId;
    }

    /**
     * Looks up the program by ID, then moves this application's registration. The old program's
     * reverse link is removed if the object changes, and any pending entry under the old ID is
     * removed if the ID changes. The new ID is then either linked to the found object or added to
     * the pending map when the lookup returns null.
     */
    public void setCertificationProgramID(int newValue) {
        CertificationProgram newObj = m_dataAccess.findObject(CertificationProgram.class, newValue);

        // A positive ID replacing a negative one while the resolved object stays the same is
        // treated as a temporary ID becoming real, so the modified flag is left as it is; every
        // other change goes through checkModified.
        if (newValue > 0 && m_certificationProgramId < 0 && newObj == m_certificationProgram) {
        } else {
            m_certificationProgramIdModified = checkModified(m_certificationProgramId, newValue, m_certificationProgramIdModified);
        }
        if (m_certificationProgram != null && m_certificationProgram != newObj) {
            m_certificationProgram.removeRefCertificationApplication(this);
        }
        // This runs before the fields are overwritten at the end, so the old ID is still available
        // here.
        if (newValue != m_certificationProgramId) {
            removeUnloadedCertificationProgramRef(m_certificationProgramId);
        }
        if (newObj != null) {
            newObj.addRefCertificationApplication(this);
            // Clears any pending entry under the new ID, now that the object is linked directly.
            removeUnloadedCertificationProgramRef(newValue);
        } else {
            // For newValue 0, addUnloadedCertificationProgramRef only clears the cached object and
            // registers nothing.
            addUnloadedCertificationProgramRef(newValue);
        }
        // Assigned last because the steps above need both the old object and the old ID.
        m_certificationProgram = newObj;
        m_certificationProgramId = newValue;
    }

    /**
     * Returns only the cached object and does no lookup by ID, so it stays null until a setter,
     * trackReferences or getAndClearUnloadedCertificationProgramRefs sets it.
     */
    public CertificationProgram getCertificationProgram() {
        if (m_certificationProgram != null) {
            return m_certificationProgram;
        }
        return null;
    }

    /**
     * Object-based form of setCertificationProgramID: null maps to ID 0 and the same unlink,
     * pending-map and relink steps run, but the ID field is written before the new object
     * registers this application.
     */
    public void setCertificationProgram(CertificationProgram newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        // Same temporary-to-real rule as in setCertificationProgramID: a positive ID replacing a
        // negative one for the same object leaves the flag alone.
        if (newID > 0 && m_certificationProgramId < 0 && newValue == m_certificationProgram) {
        } else {
            m_certificationProgramIdModified = checkModified(m_certificationProgramId, newID, m_certificationProgramIdModified);
        }
        if (m_certificationProgram != null && m_certificationProgram != newValue) {
            m_certificationProgram.removeRefCertificationApplication(this);
        }
        if (m_certificationProgramId != newID) {
            removeUnloadedCertificationProgramRef(m_certificationProgramId);
        }
        m_certificationProgramId = newID;
        if (newValue != null) {
            newValue.addRefCertificationApplication(this);
            removeUnloadedCertificationProgramRef(newID);
        } else {
            addUnloadedCertificationProgramRef(newID);
        }
        m_certificationProgram = newValue;
    }

    /**
     * Records this application as waiting for the program with the given ID. The cached object is
     * always cleared first; ID 0 and non-primary copies stop there, so only primaries enter the
     * map. The map lives on m_dataAccess and is created on first use, with one LinkedHashSet per
     * program ID that keeps insertion order and holds each application once.
     */
    void addUnloadedCertificationProgramRef(int refCertificationProgramID) {
        m_certificationProgram = null;
        if (refCertificationProgramID == 0) {
            return;
        }

        if (!isPrimaryObject()) {
            return;
        }

        // Locks on the class object, so every thread touching these pending maps through this
        // class is serialised, whichever DataAccess it uses.
        synchronized (CertificationApplication.class) {
            if (m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs == null) {
                m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs = new HashMap<Integer, Set<CertificationApplication>>();
            }
            if (!m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.containsKey(refCertificationProgramID)) {
                m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.put(refCertificationProgramID, new LinkedHashSet());
            }
            m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.get(refCertificationProgramID).add(this);
        }
    }

    /**
     * Takes this application out of the pending set for the given ID, dropping the set when it
     * empties and the whole map when no IDs remain, so a null map means nothing is pending.
     */
    private void removeUnloadedCertificationProgramRef(int refCertificationProgramID) {
        if (refCertificationProgramID == 0) {
            return;
        }

        // Early exit without the lock; the same test is repeated inside the lock because another
        // thread may set the map to null in between.
        if (m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs == null) {
            return;
        }
        synchronized (CertificationApplication.class) {
            if (m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs != null && m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.containsKey(refCertificationProgramID)) {
                m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.get(refCertificationProgramID).remove(this);
                if (m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.get(refCertificationProgramID).isEmpty()) {
                    m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.remove(refCertificationProgramID);
                }
                if (m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.isEmpty()) {
                    m_dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs = null;
                }
            }
        }
    }

    /**
     * Receives a program that has just become available. Under the class lock it removes that
     * program's pending set, points each waiting application's m_certificationProgram at it, and
     * returns the set. With no map or no entry it returns a fresh empty set, so callers can always
     * iterate. For example, if applications A and B stored program ID 7 while it was absent,
     * loading program 7 returns {A, B} and leaves no entry for 7.
     */
    static Collection<CertificationApplication> getAndClearUnloadedCertificationProgramRefs(CertificationProgram loadedCertificationProgram) {
        int loadedCertificationProgramID = loadedCertificationProgram.getID();
        DataAccess dataAccess = loadedCertificationProgram.getDataAccess();
        synchronized (CertificationApplication.class) {
            if (dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs == null) {
                return new LinkedHashSet<CertificationApplication>();
            }
            if (!dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.containsKey(loadedCertificationProgramID)) {
                return new LinkedHashSet<CertificationApplication>();
            }
            Set<CertificationApplication> refCertificationApplications = dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.remove(loadedCertificationProgramID);

            // Keeps the rule that the map is null rather than empty.
            if (dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs.isEmpty()) {
                dataAccess.s_CertificationApplicationUnloadedCertificationProgramRefs = null;
            }

            // Writes the field directly instead of calling setCertificationProgram, so no modified
            // flag changes and this method adds no reverse link.
            for (CertificationApplication currCertificationApplication : refCertificationApplications) {
                currCertificationApplication.m_certificationProgram = loadedCertificationProgram;
            }

            return refCertificationApplications;
        }
    }

    public int getCertificationProgramVersionID() {
        return m_certificationProgramVersionId;
    }

    public void setCertificationProgramVersionID(int newValue) {
        m_certificationProgramVersionIdModified = checkModified(m_certificationProgramVersionId, newValue, m_certificationProgramVersionIdModified);
        m_certificationProgramVersionId = newValue;
    }

    /**
     * Same clone-on-read rule as getApprovedAt.
     */
    public Date getCreatedAt() {
        if (m_createdAt != null) {
            return (Date) m_createdAt.clone();
        }
        return null;
    }

    /**
     * Stamps the current time through the flag-tracking setter.
     */
    public void setCreatedAt() {
        setCreatedAt(new Date(new java.util.Date().getTime()));
    }

    public String getCreatedAtString() {
        if (m_createdAt == null) {
            return null;
        }
        return m_createdAt.toString();
    }

    public void setCreatedAt(Date newValue) {
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }

    public String getCustomXmlMetadata() {
        return m_customXmlMetadata;
    }

    public void setCustomXmlMetadata(String newValue) {
        m_customXmlMetadataModified = checkModified(m_customXmlMetadata, newValue, m_customXmlMetadataModified);
        m_customXmlMetadata = newValue;
    }

    /**
     * Same preference for the loaded customer's current ID as getCertificationProgramID.
     */
    public int getCustomerID() {
        if (m_customer != null) {
            return m_customer.getID();
        }
        return m_customerId;
    }

    /**
     * Mirrors setCertificationProgramID for the customer link, using the customer pending map and
     * the customer's reverse-link methods in the same order.
     */
    public void setCustomerID(int newValue) {
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue);

        // A positive ID replacing a negative one for the same customer object counts as the
        // temporary ID becoming real and leaves the flag alone.
        if (newValue > 0 && m_customerId < 0 && newObj == m_customer) {
        } else {
            m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        }
        if (m_customer != null && m_customer != newObj) {
            m_customer.removeRefCertificationApplication(this);
        }
        if (newValue != m_customerId) {
            removeUnloadedCustomerRef(m_customerId);
        }
        if (newObj != null) {
            newObj.addRefCertificationApplication(this);
            removeUnloadedCustomerRef(newValue);
        } else {
            addUnloadedCustomerRef(newValue);
        }
        m_customer = newObj;
        m_customerId = newValue;
    }

    /**
     * Null until the customer is linked; no lookup by ID happens here.
     */
    public Customer getCustomer() {
        if (m_customer != null) {
            return m_customer;
        }
        return null;
    }

    /**
     * Mirrors setCertificationProgram; a null customer stores ID 0 and leaves nothing pending.
     */
    public void setCustomer(Customer newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if (newID > 0 && m_customerId < 0 && newValue == m_customer) {
        } else {
            m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        }
        if (m_customer != null && m_customer != newValue) {
            m_customer.removeRefCertificationApplication(this);
        }
        if (m_customerId != newID) {
            removeUnloadedCustomerRef(m_customerId);
        }
        m_customerId = newID;
        if (newValue != null) {
            newValue.addRefCertificationApplication(this);
            removeUnloadedCustomerRef(newID);
        } else {
            addUnloadedCustomerRef(newID);
        }
        m_customer = newValue;
    }

    /**
     * Pending registration for customer IDs, with the same order: clear the cached customer, then
     * skip ID 0 and copies, then add under the class lock.
     */
    void addUnloadedCustomerRef(int refCustomerID) {
        m_customer = null;
        if (refCustomerID == 0) {
            return;
        }

        if (!isPrimaryObject()) {
            return;
        }

        synchronized (CertificationApplication.class) {
            if (m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs == null) {
                m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs = new HashMap<Integer, Set<CertificationApplication>>();
            }
            if (!m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs.containsKey(refCustomerID)) {
                m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet());
            }
            m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }

    /**
     * Removes this application from the customer pending set, then prunes an empty set and an
     * empty map back to null.
     */
    private void removeUnloadedCustomerRef(int refCustomerID) {
        if (refCustomerID == 0) {
            return;
        }

        if (m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs == null) {
            return;
        }
        synchronized (CertificationApplication.class) {
            if (m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs != null && m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs.containsKey(refCustomerID)) {
                m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs.get(refCustomerID).remove(this);
                if (m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
                    m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs.remove(refCustomerID);
                }
                if (m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs.isEmpty()) {
                    m_dataAccess.s_CertificationApplicationUnloadedCustomerRefs = null;
                }
            }
        }
    }

    /**
     * Drains the pending set for a customer that has just loaded and sets each waiting
     * application's cached customer; it returns an empty set when nothing is waiting.
     */
    static Collection<CertificationApplication> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();
        synchronized (CertificationApplication.class) {
            if (dataAccess.s_CertificationApplicationUnloadedCustomerRefs == null) {
                return new LinkedHashSet<CertificationApplication>();
            }
            if (!dataAccess.s_CertificationApplicationUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
                return new LinkedHashSet<CertificationApplication>();
            }
            Set<CertificationApplication> refCertificationApplications = dataAccess.s_CertificationApplicationUnloadedCustomerRefs.remove(loadedCustomerID);

            if (dataAccess.s_CertificationApplicationUnloadedCustomerRefs.isEmpty()) {
                dataAccess.s_CertificationApplicationUnloadedCustomerRefs = null;
            }

            for (CertificationApplication currCertificationApplication : refCertificationApplications) {
                currCertificationApplication.m_customer = loadedCustomer;
            }

            return refCertificationApplications;
        }
    }

    /**
     * Clone-on-read, as for the other dates.
     */
    public Date getDateCreated() {
        if (m_dateCreated != null) {
            return (Date) m_dateCreated.clone();
        }
        return null;
    }

    public void setDateCreated() {
        setDateCreated(new Date(new java.util.Date().getTime()));
    }

    public String getDateCreatedString() {
        if (m_dateCreated == null) {
            return null;
        }
        return m_dateCreated.toString();
    }

    public void setDateCreated(Date newValue) {
        m_dateCreatedModified = checkModified(m_dateCreated, newValue, m_dateCreatedModified);
        m_dateCreated = newValue;
    }

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String newValue) {
        // Truncates to 500 characters; for example, a 520-character description keeps only its
        // first 500 characters.
        if (newValue != null && newValue.length() > 500) {
            newValue = newValue.substring(0, 500);
        }
        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }

    public String getEmail() {
        return m_email;
    }

    public void setEmail(String newValue) {
        // Limited to 100 characters before the change check; the text is not otherwise checked.
        if (newValue != null && newValue.length() > 100) {
            newValue = newValue.substring(0, 100);
        }
        m_emailModified = checkModified(m_email, newValue, m_emailModified);
        m_email = newValue;
    }

    public int getExternalAppID() {
        return m_externalAppId;
    }

    public void setExternalAppID(int newValue) {
        m_externalAppIdModified = checkModified(m_externalAppId, newValue, m_externalAppIdModified);
        m_externalAppId = newValue;
    }

    public String getExternalVersion() {
        return m_externalVersion;
    }

    /**
     * Limited to 100 characters before the change check.
     */
    public void setExternalVersion(String newValue) {
        if (newValue != null && newValue.length() > 100) {
            newValue = newValue.substring(0, 100);
        }
        m_externalVersionModified = checkModified(m_externalVersion, newValue, m_externalVersionModified);
        m_externalVersion = newValue;
    }

    /**
     * Maps the base class's object ID onto getID, so a temporary ID is reported until a real one
     * is set.
     */
    @Override
    public int getObjectID() {
        return getID();
    }

    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    /**
     * Falls back to the temporary ID while the real ID is still 0, so callers never see 0 from
     * here once a temporary ID exists.
     */
    public int getID() {
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * Re-registers the object under its new ID. It untracks first whenever the current ID is not
     * yet real or differs from the new one, and always tracks again at the end. For example, with
     * temporary ID -4 and m_id 0, setID(25) untracks, leaves m_idModified alone, stores 25, counts
     * the latch down and tracks.
     */
    public void setID(int newValue) {
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }
        if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
        } else {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // Only a positive ID counts m_objectIDLatch down; a zero or negative value leaves the
        // latch as it was.
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    public boolean getIsApproved() {
        return m_isApproved;
    }

    public void setIsApproved(boolean newValue) {
        m_isApprovedModified = checkModified(m_isApproved, newValue, m_isApprovedModified);
        m_isApproved = newValue;
    }

    public boolean getIsArchived() {
        return m_isArchived;
    }

    public void setIsArchived(boolean newValue) {
        m_isArchivedModified = checkModified(m_isArchived, newValue, m_isArchivedModified);
        m_isArchived = newValue;
    }

    public boolean getIsCancelled() {
        return m_isCancelled;
    }

    public void setIsCancelled(boolean newValue) {
        m_isCancelledModified = checkModified(m_isCancelled, newValue, m_isCancelledModified);
        m_isCancelled = newValue;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String newValue) {
        // Truncated to 75 characters; fromString also goes through here.
        if (newValue != null && newValue.length() > 75) {
            newValue = newValue.substring(0, 75);
        }
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    public int getTestCaseVersionWID() {
        return m_testCaseVersionWid;
    }

    public void setTestCaseVersionWID(int newValue) {
        m_testCaseVersionWidModified = checkModified(m_testCaseVersionWid, newValue, m_testCaseVersionWidModified);
        m_testCaseVersionWid = newValue;
    }
    /**
     * Binaries that reference this application, filled by addRefCertificationApplicationBinary and
     * trackReferences; it is null whenever it holds no entries.
     */
    private Collection<CertificationApplicationBinary> m_reverseCertificationApplicationBinaryCache = null;

    /**
     * Returns a snapshot array copied under the instance lock, empty rather than null when nothing
     * is linked, so callers can iterate while the cache changes.
     */
    public CertificationApplicationBinary[] getCertificationApplicationBinarys() {
        Set<CertificationApplicationBinary> returnObjects = new LinkedHashSet<CertificationApplicationBinary>();
        if (m_reverseCertificationApplicationBinaryCache != null) {
            synchronized (this) {
                if (m_reverseCertificationApplicationBinaryCache != null) {
                    returnObjects.addAll(m_reverseCertificationApplicationBinaryCache);
                }
            }
        }
        return returnObjects.toArray(new CertificationApplicationBinary[0]);
    }

    /**
     * Only primary binaries are recorded, so copies never enter the cache. The set is created on
     * first use, and the add always happens under the instance lock, with a second null check
     * there in case an emptied set was nulled by removeRefCertificationApplicationBinary in
     * between.
     */
    public void addRefCertificationApplicationBinary(CertificationApplicationBinary addObj) {
        if (addObj == null) {
            return;
        }

        if (!addObj.isPrimaryObject()) {
            return;
        }

        if (m_reverseCertificationApplicationBinaryCache == null) {
            synchronized (this) {
                if (m_reverseCertificationApplicationBinaryCache == null) {
                    m_reverseCertificationApplicationBinaryCache = new LinkedHashSet<CertificationApplicationBinary>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseCertificationApplicationBinaryCache == null) {
                m_reverseCertificationApplicationBinaryCache = new LinkedHashSet<CertificationApplicationBinary>();
            }
            m_reverseCertificationApplicationBinaryCache.add(addObj);
        }
    }

    /**
     * Removes one binary and sets the cache back to null once it empties, which the getter's null
     * check relies on.
     */
    void removeRefCertificationApplicationBinary(CertificationApplicationBinary removeObj) {
        if (removeObj == null) {
            return;
        }

        if (m_reverseCertificationApplicationBinaryCache != null) {
            synchronized (this) {
                if (m_reverseCertificationApplicationBinaryCache != null) {
                    m_reverseCertificationApplicationBinaryCache.remove(removeObj);
                    if (m_reverseCertificationApplicationBinaryCache.isEmpty()) {
                        m_reverseCertificationApplicationBinaryCache = null;
                    }
                }
            }
        }
    }
    /**
     * Testcycles that reference this application, with the same lifecycle as the binary cache.
     */
    private Collection<Testcycle> m_reverseTestcycleCache = null;

    /**
     * Snapshot copy of the testcycle set, empty when none are linked.
     */
    public Testcycle[] getTestcycles() {
        Set<Testcycle> returnObjects = new LinkedHashSet<Testcycle>();
        if (m_reverseTestcycleCache != null) {
            synchronized (this) {
                if (m_reverseTestcycleCache != null) {
                    returnObjects.addAll(m_reverseTestcycleCache);
                }
            }
        }
        return returnObjects.toArray(new Testcycle[0]);
    }

    /**
     * Same rules as for binaries: primaries only, the set is created on first use, and the add
     * happens under the instance lock.
     */
    public void addRefTestcycle(Testcycle addObj) {
        if (addObj == null) {
            return;
        }

        if (!addObj.isPrimaryObject()) {
            return;
        }

        if (m_reverseTestcycleCache == null) {
            synchronized (this) {
                if (m_reverseTestcycleCache == null) {
                    m_reverseTestcycleCache = new LinkedHashSet<Testcycle>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseTestcycleCache == null) {
                m_reverseTestcycleCache = new LinkedHashSet<Testcycle>();
            }
            m_reverseTestcycleCache.add(addObj);
        }
    }

    /**
     * Removes one testcycle and nulls the set once it is empty.
     */
    void removeRefTestcycle(Testcycle removeObj) {
        if (removeObj == null) {
            return;
        }

        if (m_reverseTestcycleCache != null) {
            synchronized (this) {
                if (m_reverseTestcycleCache != null) {
                    m_reverseTestcycleCache.remove(removeObj);
                    if (m_reverseTestcycleCache.isEmpty()) {
                        m_reverseTestcycleCache = null;
                    }
                }
            }
        }
    }

    /**
     * Overrides what toString returns; passing null brings back the name.
     */
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Treats the whole text as the name, truncated to 75 characters by setName.
     */
    @Override
    public void fromString(String name) {
        setName(name);
    }

    /**
     * May return null when neither a display text nor a name is set.
     */
    @Override
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return m_name;
    }

    /**
     * Links this application into the object graph; copies return at once. It first drains the
     * children that referenced this application's ID before it was present and adds each to the
     * reverse caches. It then looks up the program and customer by stored ID if they are not
     * cached, registering with the found object or, when the lookup gives null, in the pending map
     * for that ID.
     */
    @Override
    public void trackReferences() {
        if (!isPrimaryObject()) {
            return;
        }

        // The Binary and Testcycle drain methods receive this object, so they are keyed by this
        // application's current ID.
        for (CertificationApplicationBinary refCertificationApplicationBinary : CertificationApplicationBinary.getAndClearUnloadedCertificationApplicationRefs(this)) {
            addRefCertificationApplicationBinary(refCertificationApplicationBinary);
        }

        for (Testcycle refTestcycle : Testcycle.getAndClearUnloadedCertificationApplicationRefs(this)) {
            addRefTestcycle(refTestcycle);
        }

        // A cached object is kept when already present, so a link set earlier takes priority over
        // a new lookup.
        if (m_certificationProgram == null) {
            m_certificationProgram = m_dataAccess.findObject(CertificationProgram.class, m_certificationProgramId);
        }
        if (m_certificationProgram != null) {
            m_certificationProgram.addRefCertificationApplication(this);
        } else {
            addUnloadedCertificationProgramRef(m_certificationProgramId);
        }

        if (m_customer == null) {
            m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
        }
        if (m_customer != null) {
            m_customer.addRefCertificationApplication(this);
        } else {
            addUnloadedCustomerRef(m_customerId);
        }
    }

    /**
     * Reverses trackReferences for a primary. Each reverse cache is swapped out under the lock and
     * iterated outside it. When unloadingObject is true, every child is registered as waiting for
     * this application's ID so a later trackReferences can relink them; when false, the children
     * are only dropped from the caches. The program and customer links and any pending entries
     * under their IDs are removed last.
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) {
            return;
        }

        // Starts from an empty set so the loop below runs safely when no cache exists.
        Collection<CertificationApplicationBinary> reverseCertificationApplicationBinaryCache = new LinkedHashSet();
        synchronized (this) {
            if (m_reverseCertificationApplicationBinaryCache != null) {
                reverseCertificationApplicationBinaryCache = m_reverseCertificationApplicationBinaryCache;
                m_reverseCertificationApplicationBinaryCache = null;
            }
        }
        if (unloadingObject) {
            for (CertificationApplicationBinary reverseCertificationApplicationBinary : reverseCertificationApplicationBinaryCache) {
                reverseCertificationApplicationBinary.addUnloadedCertificationApplicationRef(getID());
            }
        }

        Collection<Testcycle> reverseTestcycleCache = new LinkedHashSet();
        synchronized (this) {
            if (m_reverseTestcycleCache != null) {
                reverseTestcycleCache = m_reverseTestcycleCache;
                m_reverseTestcycleCache = null;
            }
        }
        if (unloadingObject) {
            for (Testcycle reverseTestcycle : reverseTestcycleCache) {
                reverseTestcycle.addUnloadedCertificationApplicationRef(getID());
            }
        }

        // Clearing the cached object means a later trackReferences looks the program up again by
        // ID.
        if (m_certificationProgram != null) {
            m_certificationProgram.removeRefCertificationApplication(this);
            m_certificationProgram = null;
        }
        // Runs whether or not an object was linked, since the application may instead be pending
        // under this ID.
        removeUnloadedCertificationProgramRef(m_certificationProgramId);

        if (m_customer != null) {
            m_customer.removeRefCertificationApplication(this);
            m_customer = null;
        }
        removeUnloadedCustomerRef(m_customerId);

    }

    /**
     * Deletes every linked binary and testcycle that is not already deleted. The loops run over
     * snapshot arrays from the getters, so any change to the caches while a child is deleted does
     * not affect the iteration.
     */
    @Override
    protected void deleteCascade() {

        CertificationApplicationBinary[] m_certificationApplicationCertificationApplicationBinaryList = getCertificationApplicationBinarys();
        for (int index = 0; index < m_certificationApplicationCertificationApplicationBinaryList.length; index++) {
            if (!m_certificationApplicationCertificationApplicationBinaryList[index].isDeletedObject()) {
                m_certificationApplicationCertificationApplicationBinaryList[index].delete();
            }
        }

        Testcycle[] m_certificationApplicationTestcycleList = getTestcycles();
        for (int index = 0; index < m_certificationApplicationTestcycleList.length; index++) {
            if (!m_certificationApplicationTestcycleList[index].isDeletedObject()) {
                m_certificationApplicationTestcycleList[index].delete();
            }
        }

    }

    /**
     * Compares a bare ID through matchObjectID.
     */
    @Override
    public boolean equals(int uniqueID) {
        if (matchObjectID(uniqueID)) {
            return true;
        }
        return false;
    }

    /**
     * Another application is equal when either its current ID or its temporary ID matches this
     * object through matchObjectID, so a match on either ID counts.
     */
    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if (!(thatObject instanceof CertificationApplication)) {
            return false;
        }
        CertificationApplication aObject = (CertificationApplication) thatObject;
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash stays consistent with equals, whose result depends on IDs that change from
     * temporary to real; the cost is that all instances share one hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Applies a real ID, objectNewID, given to an object of objectType that had objectTempID.
     * Matching program or customer keys are reset through their setters, which re-register the
     * links. This object's own ID is replaced when it is the object that held that temporary ID.
     * Example: a customer with temporary ID -5 receives ID 88, so an application with m_customerId
     * -5 calls setCustomerID(88) and returns true.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;

        if (objectType.equals(CertificationProgram.class)) {
            if (m_certificationProgramId == objectTempID) {
                setCertificationProgramID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        if (objectType.equals(Customer.class)) {
            if (m_customerId == objectTempID) {
                setCustomerID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        // Both checks must pass: the temporary ID must match, and the type must be exactly this
        // class by getClass.
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The saved pre-change clone gets the same rewrite so its IDs stay in line with this
        // object, and its references are then untracked without registering children as pending.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        // True if any foreign key or this object's own ID was rewritten.
        return updatedObjectID;
    }

    /**
     * Builds the copy against the primary, then copies every field, including IDs and modified
     * flags.
     */
    @Override
    public DataObject cloneDataObject() {
        CertificationApplication cloneObj = new CertificationApplication((CertificationApplication) m_primaryObject);
        cloneObj.fromCertificationApplication(this, true);
        return cloneObj;
    }

    /**
     * Expects a CertificationApplication; any other DataObject type causes a ClassCastException.
     */
    @Override
    public void fromDataObject(DataObject importObj) {
        fromCertificationApplication((CertificationApplication) importObj, true);
    }

    /**
     * Copies each field through its setter, so truncation and link registration still run. Each
     * modified flag is then overwritten with the source's flag, because the setter would otherwise
     * set it by comparing against this object's previous value.
     */
    public void fromCertificationApplication(CertificationApplication importObj, boolean copyIDs) {
        setApplicationData(importObj.getApplicationData());
        m_applicationDataModified = importObj.m_applicationDataModified;
        setApplicationStatus(importObj.getApplicationStatus());
        m_applicationStatusModified = importObj.m_applicationStatusModified;
        setApplicationType(importObj.getApplicationType());
        m_applicationTypeModified = importObj.m_applicationTypeModified;
        // Dates are cloned so the two objects never share a mutable Date.
        if (importObj.getApprovedAt() != null) {
            setApprovedAt((Date) importObj.getApprovedAt().clone());
        } else {
            setApprovedAt(null);
        }
        m_approvedAtModified = importObj.m_approvedAtModified;
        setCancelReason(importObj.getCancelReason());
        m_cancelReasonModified = importObj.m_cancelReasonModified;
        setCertificationProgramID(importObj.getCertificationProgramID());
        m_certificationProgramIdModified = importObj.m_certificationProgramIdModified;
        setCertificationProgramVersionID(importObj.getCertificationProgramVersionID());
        m_certificationProgramVersionIdModified = importObj.m_certificationProgramVersionIdModified;
        if (importObj.getCreatedAt() != null) {
            setCreatedAt((Date) importObj.getCreatedAt().clone());
        } else {
            setCreatedAt(null);
        }
        m_createdAtModified = importObj.m_createdAtModified;
        setCustomXmlMetadata(importObj.getCustomXmlMetadata());
        m_customXmlMetadataModified = importObj.m_customXmlMetadataModified;
        setCustomerID(importObj.getCustomerID());
        m_customerIdModified = importObj.m_customerIdModified;
        if (importObj.getDateCreated() != null) {
            setDateCreated((Date) importObj.getDateCreated().clone());
        } else {
            setDateCreated(null);
        }
        m_dateCreatedModified = importObj.m_dateCreatedModified;
        setDescription(importObj.getDescription());
        m_descriptionModified = importObj.m_descriptionModified;
        setEmail(importObj.getEmail());
        m_emailModified = importObj.m_emailModified;
        setExternalAppID(importObj.getExternalAppID());
        m_externalAppIdModified = importObj.m_externalAppIdModified;
        setExternalVersion(importObj.getExternalVersion());
        m_externalVersionModified = importObj.m_externalVersionModified;
        // With copyIDs, the temporary ID is copied directly, while the real ID is copied only when
        // the source's getID is positive; m_idModified follows the source in both cases.
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setIsApproved(importObj.getIsApproved());
        m_isApprovedModified = importObj.m_isApprovedModified;
        setIsArchived(importObj.getIsArchived());
        m_isArchivedModified = importObj.m_isArchivedModified;
        setIsCancelled(importObj.getIsCancelled());
        m_isCancelledModified = importObj.m_isCancelledModified;
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        setTestCaseVersionWID(importObj.getTestCaseVersionWID());
        m_testCaseVersionWidModified = importObj.m_testCaseVersionWidModified;

        // A copy taken from anything other than this object's primary gets every flag set, so the
        // next toNetObject sends the full record.
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    /**
     * Applies a received NetObject. Only keys that are present are set, a non-positive ID is
     * ignored, and a date value of 0 clears the date. The object counts as new during its first
     * receipt; after the fields are set, trackReferences links it and the object is marked
     * received and no longer new.
     */
    @Override
    public void fromNetObject(NetObject importObj) {

        if (!m_hasBeenReceived) {
            m_newObject = true;
        }

        // Set before the other fields, so the object is tracked under its real ID before its links
        // are set up.
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("ApplicationData")) {
            setApplicationData(importObj.getBytes("ApplicationData"));
        }
        if (importObj.contains("ApplicationStatus")) {
            setApplicationStatus(importObj.getInt("ApplicationStatus"));
        }
        if (importObj.contains("ApplicationType")) {
            setApplicationType(importObj.getString("ApplicationType"));
        }
        if (importObj.contains("ApprovedAt")) {
            // 0 stands for no date, matching toNetObject, which writes 0 for null.
            if (importObj.getLong("ApprovedAt") != 0) {
                setApprovedAt(new Date(importObj.getLong("ApprovedAt")));
            } else {
                setApprovedAt(null);
            }
        }
        if (importObj.contains("CancelReason")) {
            setCancelReason(importObj.getString("CancelReason"));
        }
        if (importObj.contains("CertificationProgramID")) {
            setCertificationProgramID(importObj.getInt("CertificationProgramID"));
        }
        if (importObj.contains("CertificationProgramVersionID")) {
            setCertificationProgramVersionID(importObj.getInt("CertificationProgramVersionID"));
        }
        if (importObj.contains("CreatedAt")) {
            if (importObj.getLong("CreatedAt") != 0) {
                setCreatedAt(new Date(importObj.getLong("CreatedAt")));
            } else {
                setCreatedAt(null);
            }
        }
        if (importObj.contains("CustomXmlMetadata")) {
            setCustomXmlMetadata(importObj.getString("CustomXmlMetadata"));
        }
        if (importObj.contains("CustomerID")) {
            setCustomerID(importObj.getInt("CustomerID"));
        }
        if (importObj.contains("DateCreated")) {
            if (importObj.getLong("DateCreated") != 0) {
                setDateCreated(new Date(importObj.getLong("DateCreated")));
            } else {
                setDateCreated(null);
            }
        }
        if (importObj.contains("Description")) {
            setDescription(importObj.getString("Description"));
        }
        if (importObj.contains("Email")) {
            setEmail(importObj.getString("Email"));
        }
        if (importObj.contains("ExternalAppID")) {
            setExternalAppID(importObj.getInt("ExternalAppID"));
        }
        if (importObj.contains("ExternalVersion")) {
            setExternalVersion(importObj.getString("ExternalVersion"));
        }
        if (importObj.contains("IsApproved")) {
            setIsApproved(importObj.getBool("IsApproved"));
        }
        if (importObj.contains("IsArchived")) {
            setIsArchived(importObj.getBool("IsArchived"));
        }
        if (importObj.contains("IsCancelled")) {
            setIsCancelled(importObj.getBool("IsCancelled"));
        }
        if (importObj.contains("Name")) {
            setName(importObj.getString("Name"));
        }
        if (importObj.contains("TestCaseVersionWID")) {
            setTestCaseVersionWID(importObj.getInt("TestCaseVersionWID"));
        }

        // Runs after all foreign keys are set, so its lookups use the received IDs.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;

    }

    /**
     * Writes only fields whose flag is set; it does not clear the flags.
     */
    @Override
    public void toNetObject(NetObject exportObj) {
        if (m_applicationDataModified) {
            exportObj.putBytes("ApplicationData", m_applicationData);
        }
        if (m_applicationStatusModified) {
            exportObj.putInt("ApplicationStatus", m_applicationStatus);
        }
        if (m_applicationTypeModified) {
            exportObj.putString("ApplicationType", m_applicationType);
        }
        if (m_approvedAtModified) {
            // A null date goes out as 0, which fromNetObject turns back into null.
            if (m_approvedAt != null) {
                exportObj.putLong("ApprovedAt", m_approvedAt.getTime());
            } else {
                exportObj.putLong("ApprovedAt", 0L);
            }
        }
        if (m_cancelReasonModified) {
            exportObj.putString("CancelReason", m_cancelReason);
        }
        if (m_certificationProgramIdModified) {
            exportObj.putInt("CertificationProgramID", m_certificationProgramId);
        }
        if (m_certificationProgramVersionIdModified) {
            exportObj.putInt("CertificationProgramVersionID", m_certificationProgramVersionId);
        }
        if (m_createdAtModified) {
            if (m_createdAt != null) {
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            } else {
                exportObj.putLong("CreatedAt", 0L);
            }
        }
        if (m_customXmlMetadataModified) {
            exportObj.putString("CustomXmlMetadata", m_customXmlMetadata);
        }
        if (m_customerIdModified) {
            exportObj.putInt("CustomerID", m_customerId);
        }
        if (m_dateCreatedModified) {
            if (m_dateCreated != null) {
                exportObj.putLong("DateCreated", m_dateCreated.getTime());
            } else {
                exportObj.putLong("DateCreated", 0L);
            }
        }
        if (m_descriptionModified) {
            exportObj.putString("Description", m_description);
        }
        if (m_emailModified) {
            exportObj.putString("Email", m_email);
        }
        if (m_externalAppIdModified) {
            exportObj.putInt("ExternalAppID", m_externalAppId);
        }
        if (m_externalVersionModified) {
            exportObj.putString("ExternalVersion", m_externalVersion);
        }
        // The temporary ID is written alongside the ID, so the receiver gets both values together.
        if (m_idModified) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_isApprovedModified) {
            exportObj.putBool("IsApproved", m_isApproved);
        }
        if (m_isArchivedModified) {
            exportObj.putBool("IsArchived", m_isArchived);
        }
        if (m_isCancelledModified) {
            exportObj.putBool("IsCancelled", m_isCancelled);
        }
        if (m_nameModified) {
            exportObj.putString("Name", m_name);
        }
        if (m_testCaseVersionWidModified) {
            exportObj.putInt("TestCaseVersionWID", m_testCaseVersionWid);
        }
    }
}
