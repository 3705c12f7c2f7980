/*
 * Holds one account-type record (usage quotas in seconds, revoke-warning minutes, a device count,
 * a set of boolean switches, a name and a description) and tracks which fields changed. Each field
 * has a modified flag: setters set it through checkModified, and toNetObject writes only flagged
 * fields. Data comes in through fromNetObject, which applies only the keys present, or through
 * fromAccountType, which copies values and flags from another instance. When m_id is 0, getID
 * falls back to the temporary object ID, and updateObjectID later swaps that for the assigned one.
 * A lock-guarded set of referencing Customer objects feeds getCustomers and deleteCascade.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An object for accounttype
 */
public class AccountType extends DataObject
{
    /**
     * Builds a fresh instance whose key type is INT; newClientObject is handed to DataObject
     * unchanged.
     */
    public AccountType(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Same as the two-argument constructor, but also passes the owning DataCollection to the base
     * class.
     */
    public AccountType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds an instance tied to the given primary object; cloneDataObject uses this and then
     * copies the field values separately.
     */
    public AccountType(AccountType primaryObject)
    {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // Only an object that is primary, is not new and is not yet modified passes the change on
        // to the base class; a new or already-modified object skips it, so repeated edits reach
        // super.markModified at most once per clean state.
        if ((!isModifiedObject()) && (!isNewObject()) && (isPrimaryObject()))
        {
            super.markModified(joinTransaction);

            if (!isReceivedObject())
            {
            }
        }
    }

    /**
     * Display text set from outside; when it is non-null, toString returns it instead of the name.
     */
    protected String      m_uiDisplay = null;

    /**
     * Each value field is paired with a Modified flag that the setters, fromAccountType,
     * markAllModifiedFlags and clearModifiedFlags maintain, and toNetObject reads to decide what
     * to export.
     */
    private int m_dailyUsageQuotaInSec = 0;
    private boolean m_dailyUsageQuotaInSecModified;
    private String m_description = null;
    private boolean m_descriptionModified;
    private int m_deviceUsageQuotaInSec = 0;
    private boolean m_deviceUsageQuotaInSecModified;
    private int m_firstRevokeWarningMinBefore = 0;
    private boolean m_firstRevokeWarningMinBeforeModified;
    private int m_id = 0;
    private boolean m_idModified;
    private int m_monthlyUsageQuotaInSec = 0;
    private boolean m_monthlyUsageQuotaInSecModified;
    private String m_name = null;
    private boolean m_nameModified;
    private boolean m_noAutomatedTestResults = false;
    private boolean m_noAutomatedTestResultsModified;
    private boolean m_noBillingCodes = false;
    private boolean m_noBillingCodesModified;
    private boolean m_noBlogs = false;
    private boolean m_noBlogsModified;
    private boolean m_noChangePasswordOnHome = false;
    private boolean m_noChangePasswordOnHomeModified;
    private boolean m_noCleanup = false;
    private boolean m_noCleanupModified;
    private boolean m_noDeviceAlerts = false;
    private boolean m_noDeviceAlertsModified;
    private boolean m_noForums = false;
    private boolean m_noForumsModified;
    private boolean m_noMydaLinks = false;
    private boolean m_noMydaLinksModified;
    private boolean m_noReportAnIssue = false;
    private boolean m_noReportAnIssueModified;
    private boolean m_noSms = false;
    private boolean m_noSmsModified;
    private boolean m_noWebinars = false;
    private boolean m_noWebinarsModified;
    private int m_restrictAcquireDeviceCount = 0;
    private boolean m_restrictAcquireDeviceCountModified;
    private boolean m_revokeDeviceAtQuotaExceed = false;
    private boolean m_revokeDeviceAtQuotaExceedModified;
    private int m_secondRevokeWarningMinBefore = 0;
    private boolean m_secondRevokeWarningMinBeforeModified;
    private boolean m_sendRevokeDeviceWarnings = false;
    private boolean m_sendRevokeDeviceWarningsModified;
    private boolean m_usesUsernameInsteadOfEmail = false;
    private boolean m_usesUsernameInsteadOfEmailModified;

    /**
     * Sets every modified flag, including the ID flag, so the next toNetObject writes every field
     * plus TempID and ID. fromAccountType calls this when its source is not this object's primary.
     */
    protected void markAllModifiedFlags()
    {

        m_dailyUsageQuotaInSecModified = true;
        m_descriptionModified = true;
        m_deviceUsageQuotaInSecModified = true;
        m_firstRevokeWarningMinBeforeModified = true;
        m_idModified = true;
        m_monthlyUsageQuotaInSecModified = true;
        m_nameModified = true;
        m_noAutomatedTestResultsModified = true;
        m_noBillingCodesModified = true;
        m_noBlogsModified = true;
        m_noChangePasswordOnHomeModified = true;
        m_noCleanupModified = true;
        m_noDeviceAlertsModified = true;
        m_noForumsModified = true;
        m_noMydaLinksModified = true;
        m_noReportAnIssueModified = true;
        m_noSmsModified = true;
        m_noWebinarsModified = true;
        m_restrictAcquireDeviceCountModified = true;
        m_revokeDeviceAtQuotaExceedModified = true;
        m_secondRevokeWarningMinBeforeModified = true;
        m_sendRevokeDeviceWarningsModified = true;
        m_usesUsernameInsteadOfEmailModified = true;
    }

    /**
     * Resets every flag, so a following toNetObject writes nothing until a setter or import flags
     * a field again.
     */
    protected void clearModifiedFlags()
    {

        m_dailyUsageQuotaInSecModified = false;
        m_descriptionModified = false;
        m_deviceUsageQuotaInSecModified = false;
        m_firstRevokeWarningMinBeforeModified = false;
        m_idModified = false;
        m_monthlyUsageQuotaInSecModified = false;
        m_nameModified = false;
        m_noAutomatedTestResultsModified = false;
        m_noBillingCodesModified = false;
        m_noBlogsModified = false;
        m_noChangePasswordOnHomeModified = false;
        m_noCleanupModified = false;
        m_noDeviceAlertsModified = false;
        m_noForumsModified = false;
        m_noMydaLinksModified = false;
        m_noReportAnIssueModified = false;
        m_noSmsModified = false;
        m_noWebinarsModified = false;
        m_restrictAcquireDeviceCountModified = false;
        m_revokeDeviceAtQuotaExceedModified = false;
        m_secondRevokeWarningMinBeforeModified = false;
        m_sendRevokeDeviceWarningsModified = false;
        m_usesUsernameInsteadOfEmailModified = false;
    }

    /**
     * Goes through getID, so an object without an assigned ID yields its temporary ID as text.
     */
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text, and the result is
     * unboxed into setID, so the untrack and track steps run as for any ID change.
     */
    public void setIDString(String newID)
    {
        this.setID(Integer.valueOf(newID));
    }

    public int getDailyUsageQuotaInSec()
    {
        return m_dailyUsageQuotaInSec;
    }

    public void setDailyUsageQuotaInSec(int newValue)
    {
        // The old value, the new value and the current flag all go to checkModified, and its
        // result replaces the flag before the value is stored. The old value must still be in the
        // field at this point.
        m_dailyUsageQuotaInSecModified = checkModified(m_dailyUsageQuotaInSec, newValue, m_dailyUsageQuotaInSecModified);
        m_dailyUsageQuotaInSec = newValue;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String newValue)
    {

        // Values longer than 200 characters are cut to their first 200, so a 250-character text
        // keeps characters 0 to 199. Null passes through unchanged.
        if ((newValue != null) && (newValue.length() > 200))
        {
            newValue = newValue.substring(0, 200);
        }
        // The flag is checked against the truncated value, so two long inputs that share their
        // first 200 characters compare equal.
        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }

    public int getDeviceUsageQuotaInSec()
    {
        return m_deviceUsageQuotaInSec;
    }

    public void setDeviceUsageQuotaInSec(int newValue)
    {
        m_deviceUsageQuotaInSecModified = checkModified(m_deviceUsageQuotaInSec, newValue, m_deviceUsageQuotaInSecModified);
        m_deviceUsageQuotaInSec = newValue;
    }

    public int getFirstRevokeWarningMinBefore()
    {
        return m_firstRevokeWarningMinBefore;
    }

    public void setFirstRevokeWarningMinBefore(int newValue)
    {
        m_firstRevokeWarningMinBeforeModified = checkModified(m_firstRevokeWarningMinBefore, newValue, m_firstRevokeWarningMinBeforeModified);
        m_firstRevokeWarningMinBefore = newValue;
    }

    /**
     * Alias for getID that uses the same fallback to the temporary ID.
     */
    public int getObjectID()
    {
        return getID();
    }

    /**
     * Alias for setID with the same tracking side effects.
     */
    public void setObjectID(int id)
    {
        setID(id);
    }

    public int getID()
    {
        // While no ID has been stored (m_id is 0), callers get the temporary object ID instead.
        // equals and toNetObject depend on this difference.
        if (m_id == 0)
        {
            return getObjectTempID();
        }

        return m_id;
    }

    public void setID(int newValue)
    {
        // Removes the object from tracking before the ID changes. The check is true whenever the
        // stored ID is not positive or differs, so it is skipped only when re-setting the same
        // positive ID.
        if (m_id <= 0 || m_id != newValue)
        {
            unTrackObject();
        }

        // The flag is left alone only when a positive ID is given, the temporary ID is negative
        // and no positive ID was stored yet. For example, with m_id 0, temp ID -3 and newValue 42,
        // the flag keeps its old value. Setting 0 or a negative value always goes through
        // checkModified.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;

        // m_objectIDLatch is counted down only once a positive ID is stored; zero or negative IDs
        // leave it untouched.
        if (m_id > 0)
        {
            m_objectIDLatch.countDown();
        }

        // Re-registers the object under whatever ID it now has, which pairs with the unTrackObject
        // call above.
        trackObject();
    }

    public int getMonthlyUsageQuotaInSec()
    {
        return m_monthlyUsageQuotaInSec;
    }

    public void setMonthlyUsageQuotaInSec(int newValue)
    {
        m_monthlyUsageQuotaInSecModified = checkModified(m_monthlyUsageQuotaInSec, newValue, m_monthlyUsageQuotaInSecModified);
        m_monthlyUsageQuotaInSec = newValue;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String newValue)
    {

        // Names are cut to 50 characters, for example a 60-character name keeps characters 0 to
        // 49, and null is kept as null. Truncation happens before the change check.
        if ((newValue != null) && (newValue.length() > 50))
        {
            newValue = newValue.substring(0, 50);
        }
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    public boolean getNoAutomatedTestResults()
    {
        return m_noAutomatedTestResults;
    }

    public void setNoAutomatedTestResults(boolean newValue)
    {
        m_noAutomatedTestResultsModified = checkModified(m_noAutomatedTestResults, newValue, m_noAutomatedTestResultsModified);
        m_noAutomatedTestResults = newValue;
    }

    public boolean getNoBillingCodes()
    {
        return m_noBillingCodes;
    }

    public void setNoBillingCodes(boolean newValue)
    {
        m_noBillingCodesModified = checkModified(m_noBillingCodes, newValue, m_noBillingCodesModified);
        m_noBillingCodes = newValue;
    }

    public boolean getNoBlogs()
    {
        return m_noBlogs;
    }

    public void setNoBlogs(boolean newValue)
    {
        m_noBlogsModified = checkModified(m_noBlogs, newValue, m_noBlogsModified);
        m_noBlogs = newValue;
    }

    public boolean getNoChangePasswordOnHome()
    {
        return m_noChangePasswordOnHome;
    }

    public void setNoChangePasswordOnHome(boolean newValue)
    {
        m_noChangePasswordOnHomeModified = checkModified(m_noChangePasswordOnHome, newValue, m_noChangePasswordOnHomeModified);
        m_noChangePasswordOnHome = newValue;
    }

    public boolean getNoCleanup()
    {
        return m_noCleanup;
    }

    public void setNoCleanup(boolean newValue)
    {
        m_noCleanupModified = checkModified(m_noCleanup, newValue, m_noCleanupModified);
        m_noCleanup = newValue;
    }

    public boolean getNoDeviceAlerts()
    {
        return m_noDeviceAlerts;
    }

    public void setNoDeviceAlerts(boolean newValue)
    {
        m_noDeviceAlertsModified = checkModified(m_noDeviceAlerts, newValue, m_noDeviceAlertsModified);
        m_noDeviceAlerts = newValue;
    }

    public boolean getNoForums()
    {
        return m_noForums;
    }

    public void setNoForums(boolean newValue)
    {
        m_noForumsModified = checkModified(m_noForums, newValue, m_noForumsModified);
        m_noForums = newValue;
    }

    public boolean getNoMydaLinks()
    {
        return m_noMydaLinks;
    }

    public void setNoMydaLinks(boolean newValue)
    {
        m_noMydaLinksModified = checkModified(m_noMydaLinks, newValue, m_noMydaLinksModified);
        m_noMydaLinks = newValue;
    }

    public boolean getNoReportAnIssue()
    {
        return m_noReportAnIssue;
    }

    public void setNoReportAnIssue(boolean newValue)
    {
        m_noReportAnIssueModified = checkModified(m_noReportAnIssue, newValue, m_noReportAnIssueModified);
        m_noReportAnIssue = newValue;
    }

    public boolean getNoSms()
    {
        return m_noSms;
    }

    public void setNoSms(boolean newValue)
    {
        m_noSmsModified = checkModified(m_noSms, newValue, m_noSmsModified);
        m_noSms = newValue;
    }

    public boolean getNoWebinars()
    {
        return m_noWebinars;
    }

    public void setNoWebinars(boolean newValue)
    {
        m_noWebinarsModified = checkModified(m_noWebinars, newValue, m_noWebinarsModified);
        m_noWebinars = newValue;
    }

    public int getRestrictAcquireDeviceCount()
    {
        return m_restrictAcquireDeviceCount;
    }

    public void setRestrictAcquireDeviceCount(int newValue)
    {
        m_restrictAcquireDeviceCountModified = checkModified(m_restrictAcquireDeviceCount, newValue, m_restrictAcquireDeviceCountModified);
        m_restrictAcquireDeviceCount = newValue;
    }

    public boolean getRevokeDeviceAtQuotaExceed()
    {
        return m_revokeDeviceAtQuotaExceed;
    }

    public void setRevokeDeviceAtQuotaExceed(boolean newValue)
    {
        m_revokeDeviceAtQuotaExceedModified = checkModified(m_revokeDeviceAtQuotaExceed, newValue, m_revokeDeviceAtQuotaExceedModified);
        m_revokeDeviceAtQuotaExceed = newValue;
    }

    public int getSecondRevokeWarningMinBefore()
    {
        return m_secondRevokeWarningMinBefore;
    }

    public void setSecondRevokeWarningMinBefore(int newValue)
    {
        m_secondRevokeWarningMinBeforeModified = checkModified(m_secondRevokeWarningMinBefore, newValue, m_secondRevokeWarningMinBeforeModified);
        m_secondRevokeWarningMinBefore = newValue;
    }

    public boolean getSendRevokeDeviceWarnings()
    {
        return m_sendRevokeDeviceWarnings;
    }

    public void setSendRevokeDeviceWarnings(boolean newValue)
    {
        m_sendRevokeDeviceWarningsModified = checkModified(m_sendRevokeDeviceWarnings, newValue, m_sendRevokeDeviceWarningsModified);
        m_sendRevokeDeviceWarnings = newValue;
    }

    public boolean getUsesUsernameInsteadOfEmail()
    {
        return m_usesUsernameInsteadOfEmail;
    }

    public void setUsesUsernameInsteadOfEmail(boolean newValue)
    {
        m_usesUsernameInsteadOfEmailModified = checkModified(m_usesUsernameInsteadOfEmail, newValue, m_usesUsernameInsteadOfEmailModified);
        m_usesUsernameInsteadOfEmail = newValue;
    }

    /**
     * Customers that reference this account type. The field is null while there are none, and it
     * is created lazily and read, swapped or cleared only under the object's lock.
     */
    private Collection<Customer> m_reverseCustomerCache = null;

    public Customer[] getCustomers()
    {
        // A LinkedHashSet keeps insertion order, and the returned array is a snapshot, so later
        // changes to the cache do not affect it. With no cache the result is an empty array.
        Set<Customer> returnObjects = new LinkedHashSet<Customer>();

        // Copy the cached referencing customers
        if (m_reverseCustomerCache != null)
        {

            // Avoid synchronize if possible
            synchronized (this)
            {
                // The field can become null between the unlocked check and taking the lock,
                // because removeRefCustomer and untrackReferences clear it, so it is tested again
                // here.
                if (m_reverseCustomerCache != null)
                {
                    returnObjects.addAll(m_reverseCustomerCache);
                }
            }
        }

        return returnObjects.toArray(new Customer[0]);
    }

    public void addRefCustomer(Customer addObj)
    {
        // Null and non-primary customers are ignored, so only primary instances are ever stored.
        // The set ignores duplicates.
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        if (m_reverseCustomerCache == null)
        {
            synchronized (this)
            {
                if (m_reverseCustomerCache == null)
                {
                    m_reverseCustomerCache = new LinkedHashSet<Customer>();
                }
            }
        }

        synchronized (this)
        {
            // Checked again inside the lock because removeRefCustomer or untrackReferences may
            // have set the field to null after the creation block above released the lock.
            if (m_reverseCustomerCache == null)
            {
                m_reverseCustomerCache = new LinkedHashSet<Customer>();
            }
            m_reverseCustomerCache.add(addObj);
        }
    }

    void removeRefCustomer(Customer removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Dropping the set when it becomes empty lets getCustomers and this method skip locking
        // through their unlocked null check.
        if (m_reverseCustomerCache != null)
        {
            synchronized (this)
            {
                if (m_reverseCustomerCache != null)
                {
                    m_reverseCustomerCache.remove(removeObj);

                    if (m_reverseCustomerCache.isEmpty())
                    {
                        m_reverseCustomerCache = null;
                    }
                }
            }
        }
    }

    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Goes through setName, so the 50-character limit and change tracking apply.
     */
    public void fromString(String name)
    {
        setName(name);
    }

    public String toString()
    {
        // Returns null when neither a display text nor a name has been set.
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }

        return m_name;
    }

    public void trackReferences()
    {
        // Only the primary instance collects references. Clones and other copies return at once,
        // so their caches stay empty.
        if (!isPrimaryObject())
        {
            return;
        }

        // Track foreign key mapping
        for (Customer refCustomer : Customer.getAndClearUnloadedAccountTypeRefs(this))
        {
            addRefCustomer(refCustomer);
        }
    }

    public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject())
        {
            return;
        }

        // Untrack foreign key mapping
        Collection<Customer> reverseCustomerCache = new LinkedHashSet<Customer>();
        // The whole set is swapped out under the lock and iterated afterwards, so the calls to
        // Customer happen without holding this object's lock. With no set, the loop runs over an
        // empty one.
        synchronized (this)
        {

            if (m_reverseCustomerCache != null)
            {
                reverseCustomerCache = m_reverseCustomerCache;
                m_reverseCustomerCache = null;
            }
        }

        // When unloading, each customer is given this object's current ID through
        // addUnloadedAccountTypeRef. When not unloading, as in updateObjectID for the clone, the
        // references are simply dropped.
        if (unloadingObject)
        {
            for (Customer reverseCustomer : reverseCustomerCache)
            {
                reverseCustomer.addUnloadedAccountTypeRef(getID());
            }
        }
    }

    protected void deleteCascade()
    {

        // Iterates a snapshot array from getCustomers, so changes to the cache while customers are
        // deleted do not disturb the loop. Customers already marked deleted are skipped.
        Customer[] m_accountTypeCustomerList = getCustomers();
        for (int index = 0; index < m_accountTypeCustomerList.length; index++)
        {
            if (!m_accountTypeCustomerList[index].isDeletedObject())
            {
                m_accountTypeCustomerList[index].delete();
            }
        }
    }

    /**
     * Compares a raw ID through matchObjectID.
     */
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
        {
            return true;
        }

        return false;
    }

    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
        {
            return true;
        }

        if (!(thatObject instanceof AccountType))
        {
            return false;
        }

        // A match on either the other object's getID, which may itself be its temporary ID, or its
        // temporary ID is enough. This lets an instance with a temporary ID equal a copy that
        // already holds the assigned one.
        AccountType aObject = (AccountType) thatObject;

        // Match only on objectID
        // ** Do not match by ext key **

        if ((!this.matchObjectID(aObject.getID())) && (!(this.matchObjectID(aObject.getObjectTempID()))))
        {
            return false;
        }

        return true;
    }

    // Very simple hashCode - all objects of this type share one hash
    public int hashCode()
    {
        // Equality depends on IDs that setID and updateObjectID can change, so a constant hash
        // keeps hashed collections consistent when an ID is replaced. The cost is that every
        // instance lands in one bucket.
        return 0;
    }

    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        // Applies only when the temporary ID matches and the class is exactly AccountType, since a
        // subclass instance fails the equals test. Integer.valueOf throws NumberFormatException
        // for non-numeric text.
        if ((m_objectTempID == objectTempID) && (objectType.equals(this.getClass())))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The before-change clone receives the same ID update and then drops its references
        // without recording them on customers. The return value reports only whether this object
        // itself changed.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

            // Untrack the clone
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    public DataObject cloneDataObject()
    {
        // The clone is tied to this object's primary, not to this object, and then receives every
        // field, flag and ID.
        AccountType cloneObj = new AccountType((AccountType) m_primaryObject);

        // Clone copies the same object ID
        cloneObj.fromAccountType(this, true);

        return cloneObj;
    }

    public void fromDataObject(DataObject importObj)
    {
        // Throws ClassCastException if the argument is not an AccountType, and always copies IDs.
        fromAccountType((AccountType) importObj, true);
    }

    public void fromAccountType(AccountType importObj, boolean copyIDs)
    {
        // Each field goes through its setter, so truncation and checkModified apply, and then the
        // setter's flag is overwritten with the source's flag. The result carries the source's
        // change state, not a comparison against this object's old values.
        this.setDailyUsageQuotaInSec(importObj.getDailyUsageQuotaInSec());
        m_dailyUsageQuotaInSecModified = importObj.m_dailyUsageQuotaInSecModified;
        this.setDescription(importObj.getDescription());
        m_descriptionModified = importObj.m_descriptionModified;
        this.setDeviceUsageQuotaInSec(importObj.getDeviceUsageQuotaInSec());
        m_deviceUsageQuotaInSecModified = importObj.m_deviceUsageQuotaInSecModified;
        this.setFirstRevokeWarningMinBefore(importObj.getFirstRevokeWarningMinBefore());
        m_firstRevokeWarningMinBeforeModified = importObj.m_firstRevokeWarningMinBeforeModified;

        // The temporary ID is copied directly, but the ID goes through setID only when the source
        // has a positive one. A source without an assigned ID therefore leaves this object's m_id
        // unchanged, while the ID flag is still copied.
        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;

            if (importObj.getID() > 0)
            {
                this.setID(importObj.getID());
            }

            m_idModified = importObj.m_idModified;
        }
        this.setMonthlyUsageQuotaInSec(importObj.getMonthlyUsageQuotaInSec());
        m_monthlyUsageQuotaInSecModified = importObj.m_monthlyUsageQuotaInSecModified;
        this.setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        this.setNoAutomatedTestResults(importObj.getNoAutomatedTestResults());
        m_noAutomatedTestResultsModified = importObj.m_noAutomatedTestResultsModified;
        this.setNoBillingCodes(importObj.getNoBillingCodes());
        m_noBillingCodesModified = importObj.m_noBillingCodesModified;
        this.setNoBlogs(importObj.getNoBlogs());
        m_noBlogsModified = importObj.m_noBlogsModified;
        this.setNoChangePasswordOnHome(importObj.getNoChangePasswordOnHome());
        m_noChangePasswordOnHomeModified = importObj.m_noChangePasswordOnHomeModified;
        this.setNoCleanup(importObj.getNoCleanup());
        m_noCleanupModified = importObj.m_noCleanupModified;
        this.setNoDeviceAlerts(importObj.getNoDeviceAlerts());
        m_noDeviceAlertsModified = importObj.m_noDeviceAlertsModified;
        this.setNoForums(importObj.getNoForums());
        m_noForumsModified = importObj.m_noForumsModified;
        this.setNoMydaLinks(importObj.getNoMydaLinks());
        m_noMydaLinksModified = importObj.m_noMydaLinksModified;
        this.setNoReportAnIssue(importObj.getNoReportAnIssue());
        m_noReportAnIssueModified = importObj.m_noReportAnIssueModified;
        this.setNoSms(importObj.getNoSms());
        m_noSmsModified = importObj.m_noSmsModified;
        this.setNoWebinars(importObj.getNoWebinars());
        m_noWebinarsModified = importObj.m_noWebinarsModified;
        this.setRestrictAcquireDeviceCount(importObj.getRestrictAcquireDeviceCount());
        m_restrictAcquireDeviceCountModified = importObj.m_restrictAcquireDeviceCountModified;
        this.setRevokeDeviceAtQuotaExceed(importObj.getRevokeDeviceAtQuotaExceed());
        m_revokeDeviceAtQuotaExceedModified = importObj.m_revokeDeviceAtQuotaExceedModified;
        this.setSecondRevokeWarningMinBefore(importObj.getSecondRevokeWarningMinBefore());
        m_secondRevokeWarningMinBeforeModified = importObj.m_secondRevokeWarningMinBeforeModified;
        this.setSendRevokeDeviceWarnings(importObj.getSendRevokeDeviceWarnings());
        m_sendRevokeDeviceWarningsModified = importObj.m_sendRevokeDeviceWarningsModified;
        this.setUsesUsernameInsteadOfEmail(importObj.getUsesUsernameInsteadOfEmail());
        m_usesUsernameInsteadOfEmailModified = importObj.m_usesUsernameInsteadOfEmailModified;

        // Importing from anything other than this object's primary marks every field, so the next
        // toNetObject sends the full record.
        if (importObj != m_primaryObject)
        {
            this.markAllModifiedFlags();
        }
    }

    public void fromNetObject(NetObject importObj)
    {
        // On the first receipt the object counts as new while the fields are applied; m_newObject
        // is cleared at the end either way.
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }

        // Only a positive ID replaces the current one, so a message without a real ID keeps the
        // local or temporary identity. This key is read without a contains check.
        if (importObj.getInt("ID") > 0)
        {
            this.setID(importObj.getInt("ID"));
        }

        // Each field is applied only when its key is present, so missing keys leave current values
        // and their flags untouched. Present keys go through the setters, which truncate strings
        // and update the flags.
        if (importObj.contains("DailyUsageQuotaInSec"))
        {
            this.setDailyUsageQuotaInSec(importObj.getInt("DailyUsageQuotaInSec"));
        }

        if (importObj.contains("Description"))
        {
            this.setDescription(importObj.getString("Description"));
        }

        if (importObj.contains("DeviceUsageQuotaInSec"))
        {
            this.setDeviceUsageQuotaInSec(importObj.getInt("DeviceUsageQuotaInSec"));
        }

        if (importObj.contains("FirstRevokeWarningMinBefore"))
        {
            this.setFirstRevokeWarningMinBefore(importObj.getInt("FirstRevokeWarningMinBefore"));
        }

        if (importObj.contains("MonthlyUsageQuotaInSec"))
        {
            this.setMonthlyUsageQuotaInSec(importObj.getInt("MonthlyUsageQuotaInSec"));
        }

        if (importObj.contains("Name"))
        {
            this.setName(importObj.getString("Name"));
        }

        if (importObj.contains("NoAutomatedTestResults"))
        {
            this.setNoAutomatedTestResults(importObj.getBool("NoAutomatedTestResults"));
        }

        if (importObj.contains("NoBillingCodes"))
        {
            this.setNoBillingCodes(importObj.getBool("NoBillingCodes"));
        }

        if (importObj.contains("NoBlogs"))
        {
            this.setNoBlogs(importObj.getBool("NoBlogs"));
        }

        if (importObj.contains("NoChangePasswordOnHome"))
        {
            this.setNoChangePasswordOnHome(importObj.getBool("NoChangePasswordOnHome"));
        }

        if (importObj.contains("NoCleanup"))
        {
            this.setNoCleanup(importObj.getBool("NoCleanup"));
        }

        if (importObj.contains("NoDeviceAlerts"))
        {
            this.setNoDeviceAlerts(importObj.getBool("NoDeviceAlerts"));
        }

        if (importObj.contains("NoForums"))
        {
            this.setNoForums(importObj.getBool("NoForums"));
        }

        if (importObj.contains("NoMydaLinks"))
        {
            this.setNoMydaLinks(importObj.getBool("NoMydaLinks"));
        }

        if (importObj.contains("NoReportAnIssue"))
        {
            this.setNoReportAnIssue(importObj.getBool("NoReportAnIssue"));
        }

        if (importObj.contains("NoSms"))
        {
            this.setNoSms(importObj.getBool("NoSms"));
        }

        if (importObj.contains("NoWebinars"))
        {
            this.setNoWebinars(importObj.getBool("NoWebinars"));
        }

        if (importObj.contains("RestrictAcquireDeviceCount"))
        {
            this.setRestrictAcquireDeviceCount(importObj.getInt("RestrictAcquireDeviceCount"));
        }

        if (importObj.contains("RevokeDeviceAtQuotaExceed"))
        {
            this.setRevokeDeviceAtQuotaExceed(importObj.getBool("RevokeDeviceAtQuotaExceed"));
        }

        if (importObj.contains("SecondRevokeWarningMinBefore"))
        {
            this.setSecondRevokeWarningMinBefore(importObj.getInt("SecondRevokeWarningMinBefore"));
        }

        if (importObj.contains("SendRevokeDeviceWarnings"))
        {
            this.setSendRevokeDeviceWarnings(importObj.getBool("SendRevokeDeviceWarnings"));
        }

        if (importObj.contains("UsesUsernameInsteadOfEmail"))
        {
            this.setUsesUsernameInsteadOfEmail(importObj.getBool("UsesUsernameInsteadOfEmail"));
        }
        // References are collected after the ID has been applied, so trackReferences asks Customer
        // about this object under its final ID. The received state is set last.
        this.trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    public void toNetObject(NetObject exportObj)
    {

        // Only flagged fields are written, and the flags are not cleared here. Calling toNetObject
        // twice without clearModifiedFlags exports the same fields again.
        if (m_dailyUsageQuotaInSecModified)
        {
            exportObj.putInt("DailyUsageQuotaInSec", m_dailyUsageQuotaInSec);
        }

        if (m_descriptionModified)
        {
            exportObj.putString("Description", m_description);
        }

        if (m_deviceUsageQuotaInSecModified)
        {
            exportObj.putInt("DeviceUsageQuotaInSec", m_deviceUsageQuotaInSec);
        }

        if (m_firstRevokeWarningMinBeforeModified)
        {
            exportObj.putInt("FirstRevokeWarningMinBefore", m_firstRevokeWarningMinBefore);
        }

        // Writes the temporary ID alongside the raw m_id rather than getID, so an object without
        // an assigned ID sends 0 for ID together with its temporary ID.
        if (m_idModified)
        {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_monthlyUsageQuotaInSecModified)
        {
            exportObj.putInt("MonthlyUsageQuotaInSec", m_monthlyUsageQuotaInSec);
        }

        if (m_nameModified)
        {
            exportObj.putString("Name", m_name);
        }

        if (m_noAutomatedTestResultsModified)
        {
            exportObj.putBool("NoAutomatedTestResults", m_noAutomatedTestResults);
        }

        if (m_noBillingCodesModified)
        {
            exportObj.putBool("NoBillingCodes", m_noBillingCodes);
        }

        if (m_noBlogsModified)
        {
            exportObj.putBool("NoBlogs", m_noBlogs);
        }

        if (m_noChangePasswordOnHomeModified)
        {
            exportObj.putBool("NoChangePasswordOnHome", m_noChangePasswordOnHome);
        }

        if (m_noCleanupModified)
        {
            exportObj.putBool("NoCleanup", m_noCleanup);
        }

        if (m_noDeviceAlertsModified)
        {
            exportObj.putBool("NoDeviceAlerts", m_noDeviceAlerts);
        }

        if (m_noForumsModified)
        {
            exportObj.putBool("NoForums", m_noForums);
        }

        if (m_noMydaLinksModified)
        {
            exportObj.putBool("NoMydaLinks", m_noMydaLinks);
        }

        if (m_noReportAnIssueModified)
        {
            exportObj.putBool("NoReportAnIssue", m_noReportAnIssue);
        }

        if (m_noSmsModified)
        {
            exportObj.putBool("NoSms", m_noSms);
        }

        if (m_noWebinarsModified)
        {
            exportObj.putBool("NoWebinars", m_noWebinars);
        }

        if (m_restrictAcquireDeviceCountModified)
        {
            exportObj.putInt("RestrictAcquireDeviceCount", m_restrictAcquireDeviceCount);
        }

        if (m_revokeDeviceAtQuotaExceedModified)
        {
            exportObj.putBool("RevokeDeviceAtQuotaExceed", m_revokeDeviceAtQuotaExceed);
        }

        if (m_secondRevokeWarningMinBeforeModified)
        {
            exportObj.putInt("SecondRevokeWarningMinBefore", m_secondRevokeWarningMinBefore);
        }

        if (m_sendRevokeDeviceWarningsModified)
        {
            exportObj.putBool("SendRevokeDeviceWarnings", m_sendRevokeDeviceWarnings);
        }

        if (m_usesUsernameInsteadOfEmailModified)
        {
            exportObj.putBool("UsesUsernameInsteadOfEmail", m_usesUsernameInsteadOfEmail);
        }
    }
}
