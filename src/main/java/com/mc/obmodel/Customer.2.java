package com.mc.obmodel;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Customer row with per-field change flags. References to Muser and Locale may point at objects
 * that are not loaded yet and are resolved through maps on DataAccess.
 */
public class Customer extends DataCollection
{
    /**
     * Each field has a paired Modified flag that its setter keeps up to date through
     * checkModified.
     */
    private String m_catalogSubscriptionId = null;
    private boolean m_catalogSubscriptionIdModified;
    private String m_company = null;
    private boolean m_companyModified;
    private String m_contractNetTerm = null;
    private boolean m_contractNetTermModified;
    /**
     * Date fields start at the time the object is constructed, not null.
     */
    private Date m_convertRequestedDate = new Date(System.currentTimeMillis());
    private boolean m_convertRequestedDateModified;
    private String m_country = null;
    private boolean m_countryModified;
    private Date m_createdAt = new Date(System.currentTimeMillis());
    private boolean m_createdAtModified;
    private int m_createdByMuserWid = (int) 0;
    private boolean m_createdByMuserWidModified;
    private Muser m_createdByMuser = null;
    private int m_currencyId = (int) 0;
    private boolean m_currencyIdModified;
    private int m_customerType = (int) 0;
    private boolean m_customerTypeModified;
    private int m_customerUsagePlanTransactionWid = (int) 0;
    private boolean m_customerUsagePlanTransactionWidModified;
    private String m_description = null;
    private boolean m_descriptionModified;
    private int m_deviceCreditUsageWid = (int) 0;
    private boolean m_deviceCreditUsageWidModified;
    private int m_globalKey = (int) 0;
    private boolean m_globalKeyModified;
    private int m_id = (int) 0;
    private boolean m_idModified;
    private int m_idleTimeout = (int) 0;
    private boolean m_idleTimeoutModified;
    private int m_invoiceWid = (int) 0;
    private boolean m_invoiceWidModified;
    private boolean m_is50Customer = (boolean) false;
    private boolean m_is50CustomerModified;
    private boolean m_isBillingTestCustomer = (boolean) false;
    private boolean m_isBillingTestCustomerModified;
    private boolean m_isBlueprintEnabled = (boolean) false;
    private boolean m_isBlueprintEnabledModified;
    private boolean m_isCancelled = (boolean) false;
    private boolean m_isCancelledModified;
    private boolean m_isConvertRequested = (boolean) false;
    private boolean m_isConvertRequestedModified;
    private boolean m_isDeleted = (boolean) false;
    private boolean m_isDeletedModified;
    private boolean m_isDisabled = (boolean) false;
    private boolean m_isDisabledModified;
    private boolean m_isEvaluationCustomer = (boolean) false;
    private boolean m_isEvaluationCustomerModified;
    private boolean m_isInvoiceCustomer = (boolean) false;
    private boolean m_isInvoiceCustomerModified;
    private boolean m_isIsvCustomer = (boolean) false;
    private boolean m_isIsvCustomerModified;
    private boolean m_isLicensedCustomer = (boolean) false;
    private boolean m_isLicensedCustomerModified;
    private boolean m_isLocalCatalog = (boolean) false;
    private boolean m_isLocalCatalogModified;
    private boolean m_isMuteVideoInactiveWarning = (boolean) false;
    private boolean m_isMuteVideoInactiveWarningModified;
    private boolean m_isPayingCustomer = (boolean) false;
    private boolean m_isPayingCustomerModified;
    private boolean m_isPlatinum = (boolean) false;
    private boolean m_isPlatinumModified;
    private boolean m_isPrimaryAccount = (boolean) false;
    private boolean m_isPrimaryAccountModified;
    private boolean m_isSelfSignup = (boolean) false;
    private boolean m_isSelfSignupModified;
    private boolean m_isSharedProjectCustomer = (boolean) false;
    private boolean m_isSharedProjectCustomerModified;
    private boolean m_isSslAuthentication = (boolean) false;
    private boolean m_isSslAuthenticationModified;
    private Date m_lastModified = new Date(System.currentTimeMillis());
    private boolean m_lastModifiedModified;
    private int m_localeId = (int) 0;
    private boolean m_localeIdModified;
    private Locale m_locale = null;


    /**
     * Values over 26 characters keep only the first 26. Truncation comes before checkModified, so
     * the comparison uses the stored form; a 30-character value that matches the stored one in its
     * first 26 counts as unchanged.
     */
    public void setCatalogSubscriptionID(String newValue)
    {
        if (newValue != null && newValue.length() > 26) {
            newValue = newValue.substring(0, 26);
        }
        m_catalogSubscriptionIdModified = checkModified(m_catalogSubscriptionId, newValue, m_catalogSubscriptionIdModified);
        m_catalogSubscriptionId = newValue;
    }


    public String getCompany()
    {
        return m_company;
    }

    /**
     * Company names keep at most 50 characters; for example, a 60-character name is stored as its
     * first 50.
     */
    public void setCompany(String newValue)
    {
        if (newValue != null && newValue.length() > 50) {
            newValue = newValue.substring(0, 50);
        }
        m_companyModified = checkModified(m_company, newValue, m_companyModified);
        m_company = newValue;
    }


    public String getContractNetTerm()
    {
        return m_contractNetTerm;
    }

    /**
     * Contract net terms keep at most 20 characters, truncated before the modified check.
     */
    public void setContractNetTerm(String newValue)
    {
        if (newValue != null && newValue.length() > 20) {
            newValue = newValue.substring(0, 20);
        }
        m_contractNetTermModified = checkModified(m_contractNetTerm, newValue, m_contractNetTermModified);
        m_contractNetTerm = newValue;
    }


    /**
     * Returns a clone so callers cannot change the stored date in place. The setter stores the
     * instance it is given.
     */
    public Date getConvertRequestedDate()
    {
        if (m_convertRequestedDate != null) {
            return (Date)m_convertRequestedDate.clone();
        }
        return null;
    }

    /**
     * Stamps the current time as a java.sql.Date.
     */
    public void setConvertRequestedDate()
    {
        setConvertRequestedDate(new Date((new java.util.Date()).getTime()));
    }

    public String getConvertRequestedDateString()
    {
        return m_convertRequestedDate.toString();
    }

    public void setConvertRequestedDate(Date newValue)
    {
        m_convertRequestedDateModified = checkModified(m_convertRequestedDate, newValue, m_convertRequestedDateModified);
        m_convertRequestedDate = newValue;
    }


    public String getCountry()
    {
        return m_country;
    }

    public void setCountry(String newValue)
    {
        m_countryModified = checkModified(m_country, newValue, m_countryModified);
        m_country = newValue;
    }


    public Date getCreatedAt()
    {
        if (m_createdAt != null) {
            return (Date)m_createdAt.clone();
        }
        return null;
    }

    public void setCreatedAt()
    {
        setCreatedAt(new Date((new java.util.Date()).getTime()));
    }

    public String getCreatedAtString()
    {
        return m_createdAt.toString();
    }

    public void setCreatedAt(Date newValue)
    {
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }


    /**
     * A linked Muser's own ID is preferred over the stored one, since the object may have been
     * given a real ID after it was linked.
     */
    public int getCreatedByMuserWID()
    {
        if (m_createdByMuser != null) {
            return m_createdByMuser.getID();
        }
        return m_createdByMuserWid;
    }

    /**
     * Accepts a raw Muser ID, links the cached Muser if one is loaded, and otherwise records the
     * ID as a pending reference to resolve later. The modified flag is left alone when a negative
     * temporary ID is replaced by a positive ID of the same linked object, so that change alone
     * does not mark the row dirty.
     */
    public void setCreatedByMuserWID(int newValue)
    {
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        if (newValue > 0 && m_createdByMuserWid < 0 && newObj == m_createdByMuser) {}
        else {
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
        }
        // Drop the back-reference from the previously linked Muser before relinking, or that Muser
        // would keep listing this customer.
        if (m_createdByMuser != null && m_createdByMuser != newObj) {
            m_createdByMuser.removeRefCreatedByCustomer(this);
        }
        // The old ID must leave the pending map first, or this customer would later be linked to a
        // Muser it no longer points at.
        if (newValue != m_createdByMuserWid) {
            removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }
        if (newObj != null) {
            newObj.addRefCreatedByCustomer(this);
            removeUnloadedCreatedByMuserRef(newValue);
        } else {
            addUnloadedCreatedByMuserRef(newValue);
        }
        // The object and the ID are assigned last, after the old ID has been used to clean up.
        m_createdByMuser = newObj;
        m_createdByMuserWid = newValue;
    }

    public Muser getCreatedByMuser()
    {
        if (m_createdByMuser != null) {
            return m_createdByMuser;
        }
        else {
            return null;
        }
    }

    /**
     * Object form of the setter above; a null Muser is stored as ID 0, which means no creator. It
     * uses the same rule for skipping the modified flag.
     */
    public void setCreatedByMuser(Muser newValue)
    {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if (newID > 0 && m_createdByMuserWid < 0 && newValue == m_createdByMuser) {}
        else {
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
        }
        if (m_createdByMuser != null && m_createdByMuser != newValue) {
            m_createdByMuser.removeRefCreatedByCustomer(this);
        }
        if (m_createdByMuserWid != newID) {
            removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }
        // The ID is stored before the new back-reference is added, unlike setCreatedByMuserWID.
        m_createdByMuserWid = newID;
        if (newValue != null) {
            newValue.addRefCreatedByCustomer(this);
            removeUnloadedCreatedByMuserRef(newID);
        } else {
            addUnloadedCreatedByMuserRef(newID);
        }
        m_createdByMuser = newValue;
    }

    /**
     * Registers this customer as waiting for the creating Muser with the given ID to be loaded.
     */
    void addUnloadedCreatedByMuserRef(int refMuserID)
    {
        m_createdByMuser = null;
        if (refMuserID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        // The map lives on the shared DataAccess and is created lazily, so creating it and adding
        // to it are done under the class lock. A LinkedHashSet keeps insertion order and ignores a
        // second add of the same customer.
        synchronized(Customer.class) {
            if (m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs == null) {
                m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs = new HashMap<Integer, Set<Customer>>();
            }
            if (!m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
                m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<Customer>());
            }
            m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
        }
    }

    /**
     * Drops this customer from the waiting list of the Muser with the given ID.
     */
    private void removeUnloadedCreatedByMuserRef(int refMuserID)
    {
        if (refMuserID == 0) {
            return;
        }
        // Fast exit without the lock; the null check is repeated inside the lock because the map
        // may have been cleared meanwhile.
        if (m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs == null) {
            return;
        }
        synchronized(Customer.class) {
            if (m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs != null) {
                if (m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
                    m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
                    if (m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty()) {
                        m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs.remove(refMuserID);
                    }
                    if (m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs.isEmpty()) {
                        m_dataAccess.s_CustomerUnloadedCreatedByMuserRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Links the customers waiting for the given Muser to it and returns them.
     */
    static Collection<Customer> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser)
    {
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();
        synchronized(Customer.class) {
            if (dataAccess.s_CustomerUnloadedCreatedByMuserRefs == null || !dataAccess.s_CustomerUnloadedCreatedByMuserRefs.containsKey(loadedMuserID)) {
                return new LinkedHashSet<Customer>();
            }
            Set<Customer> refCustomers = dataAccess.s_CustomerUnloadedCreatedByMuserRefs.remove(loadedMuserID);
            if (dataAccess.s_CustomerUnloadedCreatedByMuserRefs.isEmpty()) {
                dataAccess.s_CustomerUnloadedCreatedByMuserRefs = null;
            }
            for (Customer currCustomer : refCustomers) {
                currCustomer.m_createdByMuser = loadedMuser;
            }
            return refCustomers;
        }
    }


    public int getCurrencyID()
    {
        return m_currencyId;
    }

    public void setCurrencyID(int newValue)
    {
        m_currencyIdModified = checkModified(m_currencyId, newValue, m_currencyIdModified);
        m_currencyId = newValue;
    }


    public int getCustomerType()
    {
        return m_customerType;
    }

    public void setCustomerType(int newValue)
    {
        m_customerTypeModified = checkModified(m_customerType, newValue, m_customerTypeModified);
        m_customerType = newValue;
    }


    public int getCustomerUsagePlanTransactionWID()
    {
        return m_customerUsagePlanTransactionWid;
    }

    public void setCustomerUsagePlanTransactionWID(int newValue)
    {
        m_customerUsagePlanTransactionWidModified = checkModified(m_customerUsagePlanTransactionWid, newValue, m_customerUsagePlanTransactionWidModified);
        m_customerUsagePlanTransactionWid = newValue;
    }


    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String newValue)
    {
        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }


    public int getDeviceCreditUsageWID()
    {
        return m_deviceCreditUsageWid;
    }

    public void setDeviceCreditUsageWID(int newValue)
    {
        m_deviceCreditUsageWidModified = checkModified(m_deviceCreditUsageWid, newValue, m_deviceCreditUsageWidModified);
        m_deviceCreditUsageWid = newValue;
    }


    public int getGlobalKey()
    {
        return m_globalKey;
    }

    public void setGlobalKey(int newValue)
    {
        m_globalKeyModified = checkModified(m_globalKey, newValue, m_globalKeyModified);
        m_globalKey = newValue;
    }


    @Override
    public int getObjectID()
    {
        return getID();
    }

    @Override
    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * An ID of 0 means none has been assigned yet, so the temporary object ID stands in.
     */
    public int getID()
    {
        if (m_id == 0) {
            return getObjectTempID();
        } else {
            return m_id;
        }
    }

    /**
     * Order matters: the object is untracked under its current temporary ID, the ID is changed,
     * and then it is tracked again under the new one. Replacing a temporary ID with the first
     * positive ID does not set the modified flag. Any positive ID opens the latch so that waiting
     * threads can continue.
     */
    public void setID(int newValue)
    {
        if (m_id <= 0) {
            unTrackObject();
        }
        if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {}
        else {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }


    public int getIdleTimeout()
    {
        return m_idleTimeout;
    }

    public void setIdleTimeout(int newValue)
    {
        m_idleTimeoutModified = checkModified(m_idleTimeout, newValue, m_idleTimeoutModified);
        m_idleTimeout = newValue;
    }


    public int getInvoiceWID()
    {
        return m_invoiceWid;
    }

    public void setInvoiceWID(int newValue)
    {
        m_invoiceWidModified = checkModified(m_invoiceWid, newValue, m_invoiceWidModified);
        m_invoiceWid = newValue;
    }


    public boolean getIs50Customer()
    {
        return m_is50Customer;
    }

    public void setIs50Customer(boolean newValue)
    {
        m_is50CustomerModified = checkModified(m_is50Customer, newValue, m_is50CustomerModified);
        m_is50Customer = newValue;
    }


    public boolean getIsBillingTestCustomer()
    {
        return m_isBillingTestCustomer;
    }

    public void setIsBillingTestCustomer(boolean newValue)
    {
        m_isBillingTestCustomerModified = checkModified(m_isBillingTestCustomer, newValue, m_isBillingTestCustomerModified);
        m_isBillingTestCustomer = newValue;
    }


    public boolean getIsBlueprintEnabled()
    {
        return m_isBlueprintEnabled;
    }

    public void setIsBlueprintEnabled(boolean newValue)
    {
        m_isBlueprintEnabledModified = checkModified(m_isBlueprintEnabled, newValue, m_isBlueprintEnabledModified);
        m_isBlueprintEnabled = newValue;
    }


    public boolean getIsCancelled()
    {
        return m_isCancelled;
    }

    public void setIsCancelled(boolean newValue)
    {
        m_isCancelledModified = checkModified(m_isCancelled, newValue, m_isCancelledModified);
        m_isCancelled = newValue;
    }


    public boolean getIsConvertRequested()
    {
        return m_isConvertRequested;
    }

    public void setIsConvertRequested(boolean newValue)
    {
        m_isConvertRequestedModified = checkModified(m_isConvertRequested, newValue, m_isConvertRequestedModified);
        m_isConvertRequested = newValue;
    }


    @Override
    public boolean getIsDeleted()
    {
        return m_isDeleted;
    }

    /**
     * The delete cascade runs only when the modified flag is set after the update, and it receives
     * the new value so deletion and undeletion both propagate.
     */
    public void setIsDeleted(boolean newValue)
    {
        m_isDeletedModified = checkModified(m_isDeleted, newValue, m_isDeletedModified);
        m_isDeleted = newValue;
        if (m_isDeletedModified) {
            isDeleteCascade(newValue);
        }
    }


    public boolean getIsDisabled()
    {
        return m_isDisabled;
    }

    public void setIsDisabled(boolean newValue)
    {
        m_isDisabledModified = checkModified(m_isDisabled, newValue, m_isDisabledModified);
        m_isDisabled = newValue;
    }


    public boolean getIsEvaluationCustomer()
    {
        return m_isEvaluationCustomer;
    }

    public void setIsEvaluationCustomer(boolean newValue)
    {
        m_isEvaluationCustomerModified = checkModified(m_isEvaluationCustomer, newValue, m_isEvaluationCustomerModified);
        m_isEvaluationCustomer = newValue;
    }


    public boolean getIsInvoiceCustomer()
    {
        return m_isInvoiceCustomer;
    }

    public void setIsInvoiceCustomer(boolean newValue)
    {
        m_isInvoiceCustomerModified = checkModified(m_isInvoiceCustomer, newValue, m_isInvoiceCustomerModified);
        m_isInvoiceCustomer = newValue;
    }


    public boolean getIsIsvCustomer()
    {
        return m_isIsvCustomer;
    }

    public void setIsIsvCustomer(boolean newValue)
    {
        m_isIsvCustomerModified = checkModified(m_isIsvCustomer, newValue, m_isIsvCustomerModified);
        m_isIsvCustomer = newValue;
    }


    public boolean getIsLicensedCustomer()
    {
        return m_isLicensedCustomer;
    }

    public void setIsLicensedCustomer(boolean newValue)
    {
        m_isLicensedCustomerModified = checkModified(m_isLicensedCustomer, newValue, m_isLicensedCustomerModified);
        m_isLicensedCustomer = newValue;
    }


    public boolean getIsLocalCatalog()
    {
        return m_isLocalCatalog;
    }

    public void setIsLocalCatalog(boolean newValue)
    {
        m_isLocalCatalogModified = checkModified(m_isLocalCatalog, newValue, m_isLocalCatalogModified);
        m_isLocalCatalog = newValue;
    }


    public boolean getIsMuteVideoInactiveWarning()
    {
        return m_isMuteVideoInactiveWarning;
    }

    public void setIsMuteVideoInactiveWarning(boolean newValue)
    {
        m_isMuteVideoInactiveWarningModified = checkModified(m_isMuteVideoInactiveWarning, newValue, m_isMuteVideoInactiveWarningModified);
        m_isMuteVideoInactiveWarning = newValue;
    }


    public boolean getIsPayingCustomer()
    {
        return m_isPayingCustomer;
    }

    public void setIsPayingCustomer(boolean newValue)
    {
        m_isPayingCustomerModified = checkModified(m_isPayingCustomer, newValue, m_isPayingCustomerModified);
        m_isPayingCustomer = newValue;
    }


    public boolean getIsPlatinum()
    {
        return m_isPlatinum;
    }

    public void setIsPlatinum(boolean newValue)
    {
        m_isPlatinumModified = checkModified(m_isPlatinum, newValue, m_isPlatinumModified);
        m_isPlatinum = newValue;
    }


    public boolean getIsPrimaryAccount()
    {
        return m_isPrimaryAccount;
    }

    public void setIsPrimaryAccount(boolean newValue)
    {
        m_isPrimaryAccountModified = checkModified(m_isPrimaryAccount, newValue, m_isPrimaryAccountModified);
        m_isPrimaryAccount = newValue;
    }


    public boolean getIsSelfSignup()
    {
        return m_isSelfSignup;
    }

    public void setIsSelfSignup(boolean newValue)
    {
        m_isSelfSignupModified = checkModified(m_isSelfSignup, newValue, m_isSelfSignupModified);
        m_isSelfSignup = newValue;
    }


    public boolean getIsSharedProjectCustomer()
    {
        return m_isSharedProjectCustomer;
    }

    public void setIsSharedProjectCustomer(boolean newValue)
    {
        m_isSharedProjectCustomerModified = checkModified(m_isSharedProjectCustomer, newValue, m_isSharedProjectCustomerModified);
        m_isSharedProjectCustomer = newValue;
    }


    public boolean getIsSslAuthentication()
    {
        return m_isSslAuthentication;
    }

    public void setIsSslAuthentication(boolean newValue)
    {
        m_isSslAuthenticationModified = checkModified(m_isSslAuthentication, newValue, m_isSslAuthenticationModified);
        m_isSslAuthentication = newValue;
    }


    public Date getLastModified()
    {
        if (m_lastModified != null) {
            return (Date)m_lastModified.clone();
        }
        return null;
    }

    /**
     * Stamps the current time; when checkModified is false, the value is replaced without updating
     * the modified flag.
     */
    protected void setLastModified(boolean checkModified)
    {
        setLastModified(new Date((new java.util.Date()).getTime()), checkModified);
    }

    public String getLastModifiedString()
    {
        return m_lastModified.toString();
    }

    protected void setLastModified(Date newValue)
    {
        setLastModified(newValue, true);
    }

    /**
     * With checkModified false, the change is not recorded in m_lastModifiedModified.
     */
    protected void setLastModified(Date newValue, boolean checkModified)
    {
        if (checkModified) {
            m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
        }
        m_lastModified = newValue;
    }


    /**
     * A linked Locale's ID is preferred over the stored one, for the same reason as
     * getCreatedByMuserWID.
     */
    public int getLocaleID()
    {
        if (m_locale != null) {
            return m_locale.getID();
        }
        return m_localeId;
    }

    /**
     * Same linking scheme as setCreatedByMuserWID, applied to Locale: pending references are kept
     * in the unloaded-locale map until a matching Locale is loaded.
     */
    public void setLocaleID(int newValue)
    {
        Locale newObj = m_dataAccess.findObject(Locale.class, newValue);
        if (newValue > 0 && m_localeId < 0 && newObj == m_locale) {}
        else {
            m_localeIdModified = checkModified(m_localeId, newValue, m_localeIdModified);
        }
        if (m_locale != null && m_locale != newObj) {
            m_locale.removeRefCustomer(this);
        }
        if (newValue != m_localeId) {
            removeUnloadedLocaleRef(m_localeId);
        }
        if (newObj != null) {
            newObj.addRefCustomer(this);
            removeUnloadedLocaleRef(newValue);
        } else {
            addUnloadedLocaleRef(newValue);
        }
        m_locale = newObj;
        m_localeId = newValue;
    }

    public Locale getLocale()
    {
        if (m_locale != null) {
            return m_locale;
        }
        else {
            return null;
        }
    }
}
