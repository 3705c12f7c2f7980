package com.mc.obmodel;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A Customer record. Every field has a matching Modified flag maintained through checkModified.
 * Each reference to a Locale, Muser or Product is held as an ID plus an optional loaded object. ID
 * 0 means no reference. An ID whose object is not loaded yet is parked in a per-DataAccess map
 * keyed by that ID until getAndClear*Refs resolves it.
 */
public class Customer extends DataCollection {

    private int m_localeId = 0;
    private boolean m_localeIdModified;
    private Locale m_locale = null;

    private int m_maxUploadFrames = 0;
    private boolean m_maxUploadFramesModified;

    /**
     * This defaults to construction time, so the field is non-null until setMemberSince(null) is
     * called.
     */
    private Date m_memberSince = new Date(System.currentTimeMillis());
    private boolean m_memberSinceModified;

    private String m_mobilePhone = null;
    private boolean m_mobilePhoneModified;

    private String m_name = null;
    private boolean m_nameModified;

    private int m_primaryContactMuserWid = 0;
    private boolean m_primaryContactMuserWidModified;
    private Muser m_primaryContactMuser = null;

    private int m_productId = 0;
    private boolean m_productIdModified;
    private Product m_product = null;

    private int m_remainingLoginRetryNumber = 0;
    private boolean m_remainingLoginRetryNumberModified;

    private int m_resetPwdDuration = 0;
    private boolean m_resetPwdDurationModified;

    private int m_secondaryContactMuserWid = 0;
    private boolean m_secondaryContactMuserWidModified;
    private Muser m_secondaryContactMuser = null;

    /**
     * Set the Locale for this Customer. Passing null clears the reference.
     */
    public void setLocale(Locale newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        // A negative stored ID with the same object now carrying a positive ID means that object
        // has just been saved. The ID change is not counted as a user edit, so the modified flag
        // keeps its old value. Any other change goes through checkModified.
        if (newID > 0 && m_localeId < 0 && newValue == m_locale) {
            // This is a new linkage to a saved object - fall through
        } else {
            m_localeIdModified = checkModified(m_localeId, newID, m_localeIdModified);
        }
        // The back reference is dropped only when the target really changes. Passing the same
        // object again keeps it attached.
        if (m_locale != null) {
            // The current value will be replaced
            if (m_locale != newValue) {
                // Remove the current value
                m_locale.removeRefCustomer(this);
            }
        }
        // Remove previous unloaded reference
        if (m_localeId != newID) {
            removeUnloadedLocaleRef(m_localeId);
        }
        m_localeId = newID;
        if (newValue != null) {
            // Insert the new value
            newValue.addRefCustomer(this);
            // In case it was in the unloaded reference list
            removeUnloadedLocaleRef(newID);
        } else {
            // Add ourselves to the unloaded reference list
            addUnloadedLocaleRef(newID);
        }
        m_locale = newValue;
    }

    /**
     * Add content of the Customer object to the list of unloaded object for
     * Locale.
     */
    void addUnloadedLocaleRef(int refLocaleID) {
        // The loaded reference is cleared before the early returns. So a call with ID 0, or on a
        // non-primary object, still leaves m_locale null.
        m_locale = null;
        // Prevent a reference ID value of 0 (invalid) from polluting the reference list.
        if (refLocaleID == 0) {
            return;
        }
        // Non-primary objects are never parked. getAndClearUnloadedLocaleRefs will never resolve
        // them, and only the ID is kept.
        if (!isPrimaryObject()) {
            return;
        }
        // The map belongs to this DataAccess, but the lock is class-wide, so every DataAccess
        // serialises on the same monitor. The add, remove and resolve methods must all use this
        // same lock.
        synchronized(Customer.class) {
            if (m_dataAccess.s_CustomerUnloadedLocaleRefs == null) {
                m_dataAccess.s_CustomerUnloadedLocaleRefs = new HashMap<Integer, Set<Customer>>();
            }
            if (!m_dataAccess.s_CustomerUnloadedLocaleRefs.containsKey(refLocaleID)) {
                m_dataAccess.s_CustomerUnloadedLocaleRefs.put(refLocaleID, new LinkedHashSet<Customer>());
            }
            // LinkedHashSet ignores a second add of the same customer, so re-parking under an
            // unchanged ID is harmless. It also keeps insertion order for the later resolve.
            m_dataAccess.s_CustomerUnloadedLocaleRefs.get(refLocaleID).add(this);
        }
    }

    /**
     * Remove a customer from unloaded object list.
     */
    private void removeUnloadedLocaleRef(int refLocaleID) {
        // Prevent a reference ID value of 0 (invalid) from polluting the reference list.
        if (refLocaleID == 0) {
            return;
        }
        // This unlocked null check is only a shortcut. The root is tested again inside the lock,
        // because another thread may set it to null in between.
        if (m_dataAccess.s_CustomerUnloadedLocaleRefs == null) {
            // The list is empty
            return;
        }
        synchronized(Customer.class) {
            if ((m_dataAccess.s_CustomerUnloadedLocaleRefs != null) && m_dataAccess.s_CustomerUnloadedLocaleRefs.containsKey(refLocaleID)) {
                m_dataAccess.s_CustomerUnloadedLocaleRefs.get(refLocaleID).remove(this);
                // Empty sets are removed so that containsKey in getAndClear means at least one
                // customer is waiting.
                if (m_dataAccess.s_CustomerUnloadedLocaleRefs.get(refLocaleID).isEmpty()) {
                    // The list is empty - remove it
                    m_dataAccess.s_CustomerUnloadedLocaleRefs.remove(Integer.valueOf(refLocaleID));
                }
                // A null root means no customer is waiting on any Locale. Every reader of the map
                // must treat null as empty.
                if (m_dataAccess.s_CustomerUnloadedLocaleRefs.isEmpty()) {
                    // All the lists are empty, release the list root
                    m_dataAccess.s_CustomerUnloadedLocaleRefs = null;
                }
            }
        }
    }

    /**
     * Resolve the reference to LocaleID in the Customer object to point to
     * the real Locale object instead.
     */
    static Collection<Customer> getAndClearUnloadedLocaleRefs(Locale loadedLocale) {
        // loadedLocale must be non-null, and its ID and DataAccess pick the map and key.
        int loadedLocaleID = loadedLocale.getID();
        DataAccess dataAccess = loadedLocale.getDataAccess();
        synchronized(Customer.class) {
            if ((dataAccess.s_CustomerUnloadedLocaleRefs == null) || !dataAccess.s_CustomerUnloadedLocaleRefs.containsKey(loadedLocaleID)) {
                // A fresh empty set is returned, so callers can iterate without a null check.
                return new LinkedHashSet<Customer>();
            }
            // Removing the set means these customers are no longer tracked as unloaded. The
            // returned set is the only record of which customers pointed at this ID.
            Set<Customer> refCustomers = dataAccess.s_CustomerUnloadedLocaleRefs.remove(loadedLocaleID);
            if (dataAccess.s_CustomerUnloadedLocaleRefs.isEmpty()) {
                // All the lists are empty, release the list root
                dataAccess.s_CustomerUnloadedLocaleRefs = null;
            }
            // Set the reference to the Locale on all Customer objects.
            for (Customer currCustomer : refCustomers) {
                // This writes the field directly rather than calling setLocale. The modified flag
                // is not touched, and no addRefCustomer call is made here.
                currCustomer.m_locale = loadedLocale;
            }
            return refCustomers;
        }
    }

    public int getMaxUploadFrames() {
        return m_maxUploadFrames;
    }

    public void setMaxUploadFrames(int newValue) {
        m_maxUploadFramesModified = checkModified(m_maxUploadFrames, newValue, m_maxUploadFramesModified);
        m_maxUploadFrames = newValue;
    }

    /**
     * Get a copy of the member since date.
     */
    public Date getMemberSince() {
        if (m_memberSince != null) {
            // A clone is returned, so callers cannot change the stored date through the returned
            // object.
            return (Date) m_memberSince.clone();
        }
        return null;
    }

    /**
     * Set the member since date to now.
     */
    public void setMemberSince() {
        // The current time in milliseconds, time of day included, wrapped as java.sql.Date.
        setMemberSince(new Date(new java.util.Date().getTime()));
    }

    /**
     * Get a string representation of the member since date.
     */
    public String getMemberSinceString() {
        // Unlike getMemberSince there is no null check here. java.sql.Date.toString gives
        // yyyy-mm-dd and drops the time of day.
        return m_memberSince.toString();
    }

    /**
     * Set the member since value for this Customer.
     */
    public void setMemberSince(Date newValue) {
        // The caller's Date object is stored as given, without a copy.
        m_memberSinceModified = checkModified(m_memberSince, newValue, m_memberSinceModified);
        m_memberSince = newValue;
    }

    public String getMobilePhone() {
        return m_mobilePhone;
    }

    public void setMobilePhone(String newValue) {
        // Truncation happens before checkModified. A 60-character input keeps its first 50
        // characters, so a value that differs only after position 50 does not count as a change.
        if ((newValue != null) && (newValue.length() > 50)) {
            newValue = newValue.substring(0, 50);
        }
        m_mobilePhoneModified = checkModified(m_mobilePhone, newValue, m_mobilePhoneModified);
        m_mobilePhone = newValue;
    }

    @Override
    public String getName() {
        return m_name;
    }

    public void setName(String newValue) {
        // Cut to 100 characters, e.g. 120 in, 100 stored, before the modified check.
        if ((newValue != null) && (newValue.length() > 100)) {
            newValue = newValue.substring(0, 100);
        }
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    /**
     * Get the WID for this Primary Contact.
     */
    public int getPrimaryContactMuserWID() {
        // The loaded object's ID is preferred, because the stored WID can lag behind it. For
        // example, it can stay negative after the object has been saved.
        if (m_primaryContactMuser != null) {
            // Object is loaded, return its ID.
            return m_primaryContactMuser.getID();
        }
        // Return the internal WID.
        return m_primaryContactMuserWid;
    }

    /**
     * Set the Primary Contact using the WID.
     */
    public void setPrimaryContactMuserWID(int newValue) {
        // findObject supplies the object only if it is already known to this DataAccess. When it
        // returns null, the WID is parked in the unloaded list until that Muser loads.
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        // Same rule as in setLocale: the move from a negative to a positive WID for the same
        // object leaves the modified flag untouched.
        if (newValue > 0 && m_primaryContactMuserWid < 0 && newObj == m_primaryContactMuser) {
            // This is a new linkage to a saved object - fall through
        } else {
            m_primaryContactMuserWidModified = checkModified(m_primaryContactMuserWid, newValue, m_primaryContactMuserWidModified);
        }
        if (m_primaryContactMuser != null) {
            // The current value will be replaced
            if (m_primaryContactMuser != newObj) {
                // Remove the current value
                m_primaryContactMuser.removeRefPrimaryContactCustomer(this);
            }
        }
        // Remove previous unloaded reference
        if (newValue != m_primaryContactMuserWid) {
            removeUnloadedPrimaryContactMuserRef(m_primaryContactMuserWid);
        }
        if (newObj != null) {
            // Insert the new value
            newObj.addRefPrimaryContactCustomer(this);
            // In case it was in the unloaded reference list
            removeUnloadedPrimaryContactMuserRef(newValue);
        } else {
            // Add ourselves to the unloaded reference list
            addUnloadedPrimaryContactMuserRef(newValue);
        }
        m_primaryContactMuser = newObj;
        m_primaryContactMuserWid = newValue;
    }

    /**
     * Get the Primary Contact Muser.
     */
    public Muser getPrimaryContactMuser() {
        // There is no lazy loading: this returns null while only the WID is known.
        if (m_primaryContactMuser != null) {
            return m_primaryContactMuser;
        }
        return null;
    }

    /**
     * Set the Primary Contact Muser for this Customer.
     */
    public void setPrimaryContactMuser(Muser newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if (newID > 0 && m_primaryContactMuserWid < 0 && newValue == m_primaryContactMuser) {
            // This is a new linkage to a saved object - fall through
        } else {
            m_primaryContactMuserWidModified = checkModified(m_primaryContactMuserWid, newID, m_primaryContactMuserWidModified);
        }
        if (m_primaryContactMuser != null) {
            // The current value will be replaced
            if (m_primaryContactMuser != newValue) {
                // Remove the current value
                m_primaryContactMuser.removeRefPrimaryContactCustomer(this);
            }
        }
        // Remove previous unloaded reference
        if (m_primaryContactMuserWid != newID) {
            removeUnloadedPrimaryContactMuserRef(m_primaryContactMuserWid);
        }
        m_primaryContactMuserWid = newID;
        if (newValue != null) {
            // Insert the new value
            newValue.addRefPrimaryContactCustomer(this);
            // In case it was in the unloaded reference list
            removeUnloadedPrimaryContactMuserRef(newID);
        } else {
            // Add ourselves to the unloaded reference list
            addUnloadedPrimaryContactMuserRef(newID);
        }
        m_primaryContactMuser = newValue;
    }

    /**
     * Add content of the Customer object to the list of unloaded object for
     * Muser.
     */
    void addUnloadedPrimaryContactMuserRef(int refMuserID) {
        // Cleared before the early returns, so the loaded Muser is dropped even when nothing is
        // registered.
        m_primaryContactMuser = null;
        // Prevent a reference ID value of 0 (invalid) from polluting the reference list.
        if (refMuserID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized(Customer.class) {
            if (m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs == null) {
                m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs = new HashMap<Integer, Set<Customer>>();
            }
            if (!m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.containsKey(refMuserID)) {
                m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.put(refMuserID, new LinkedHashSet<Customer>());
            }
            m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.get(refMuserID).add(this);
        }
    }

    /**
     * Remove a customer from unloaded object list.
     */
    private void removeUnloadedPrimaryContactMuserRef(int refMuserID) {
        // Prevent a reference ID value of 0 (invalid) from polluting the reference list.
        if (refMuserID == 0) {
            return;
        }
        if (m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs == null) {
            // The list is empty
            return;
        }
        synchronized(Customer.class) {
            if ((m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs != null) && m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.containsKey(refMuserID)) {
                m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.get(refMuserID).remove(this);
                if (m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.get(refMuserID).isEmpty()) {
                    // The list is empty - remove it
                    m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.remove(Integer.valueOf(refMuserID));
                }
                if (m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.isEmpty()) {
                    // All the lists are empty, release the list root
                    m_dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs = null;
                }
            }
        }
    }

    /**
     * Resolve the reference to MuserWID in the Customer object to point to
     * the real Muser object instead.
     */
    static Collection<Customer> getAndClearUnloadedPrimaryContactMuserRefs(Muser loadedMuser) {
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();
        synchronized(Customer.class) {
            if ((dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs == null) || !dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.containsKey(loadedMuserID)) {
                return new LinkedHashSet<Customer>();
            }
            Set<Customer> refCustomers = dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.remove(loadedMuserID);
            if (dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs.isEmpty()) {
                // All the lists are empty, release the list root
                dataAccess.s_CustomerUnloadedPrimaryContactMuserRefs = null;
            }
            // Set the reference to the Muser on all Customer objects.
            for (Customer currCustomer : refCustomers) {
                currCustomer.m_primaryContactMuser = loadedMuser;
            }
            return refCustomers;
        }
    }

    /**
     * Get the ID for this Product.
     */
    public int getProductID() {
        // The loaded Product's ID wins over m_productId, which can still hold an older, e.g.
        // negative, value.
        if (m_product != null) {
            // Object is loaded, return the ID.
            return m_product.getID();
        }
        // Return the internal ID.
        return m_productId;
    }

    /**
     * Set the Product using the ID.
     */
    public void setProductID(int newValue) {
        Product newObj = m_dataAccess.findObject(Product.class, newValue);
        // Same rule: a negative stored ID replaced by the saved object's positive ID is not
        // counted as a modification.
        if (newValue > 0 && m_productId < 0 && newObj == m_product) {
            // This is a new linkage to a saved object - fall through
        } else {
            m_productIdModified = checkModified(m_productId, newValue, m_productIdModified);
        }
        if (m_product != null) {
            // The current value will be replaced
            if (m_product != newObj) {
                // Remove the current value
                m_product.removeRefCustomer(this);
            }
        }
        // Remove previous unloaded reference
        if (newValue != m_productId) {
            removeUnloadedProductRef(m_productId);
        }
        if (newObj != null) {
            // Insert the new value
            newObj.addRefCustomer(this);
            // In case it was in the unloaded reference list
            removeUnloadedProductRef(newValue);
        } else {
            // Add ourselves to the unloaded reference list
            addUnloadedProductRef(newValue);
        }
        m_product = newObj;
        m_productId = newValue;
    }

    /**
     * Get the Product.
     */
    public Product getProduct() {
        // Returns null while only m_productId is known; nothing is loaded here.
        if (m_product != null) {
            return m_product;
        }
        return null;
    }

    /**
     * Set the Product for this Customer.
     */
    public void setProduct(Product newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if (newID > 0 && m_productId < 0 && newValue == m_product) {
            // This is a new linkage to a saved object - fall through
        } else {
            m_productIdModified = checkModified(m_productId, newID, m_productIdModified);
        }
        if (m_product != null) {
            // The current value will be replaced
            if (m_product != newValue) {
                // Remove the current value
                m_product.removeRefCustomer(this);
            }
        }
        // Remove previous unloaded reference
        if (m_productId != newID) {
            removeUnloadedProductRef(m_productId);
        }
        m_productId = newID;
        if (newValue != null) {
            // Insert the new value
            newValue.addRefCustomer(this);
            // In case it was in the unloaded reference list
            removeUnloadedProductRef(newID);
        } else {
            // Add ourselves to the unloaded reference list
            addUnloadedProductRef(newID);
        }
        m_product = newValue;
    }

    /**
     * Add content of the Customer object to the list of unloaded object for
     * Product.
     */
    void addUnloadedProductRef(int refProductID) {
        m_product = null;
        // Prevent a reference ID value of 0 (invalid) from polluting the reference list.
        if (refProductID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized(Customer.class) {
            if (m_dataAccess.s_CustomerUnloadedProductRefs == null) {
                m_dataAccess.s_CustomerUnloadedProductRefs = new HashMap<Integer, Set<Customer>>();
            }
            if (!m_dataAccess.s_CustomerUnloadedProductRefs.containsKey(refProductID)) {
                m_dataAccess.s_CustomerUnloadedProductRefs.put(refProductID, new LinkedHashSet<Customer>());
            }
            m_dataAccess.s_CustomerUnloadedProductRefs.get(refProductID).add(this);
        }
    }

    /**
     * Remove a customer from unloaded object list.
     */
    private void removeUnloadedProductRef(int refProductID) {
        // Prevent a reference ID value of 0 (invalid) from polluting the reference list.
        if (refProductID == 0) {
            return;
        }
        if (m_dataAccess.s_CustomerUnloadedProductRefs == null) {
            // The list is empty
            return;
        }
        synchronized(Customer.class) {
            if ((m_dataAccess.s_CustomerUnloadedProductRefs != null) && m_dataAccess.s_CustomerUnloadedProductRefs.containsKey(refProductID)) {
                m_dataAccess.s_CustomerUnloadedProductRefs.get(refProductID).remove(this);
                if (m_dataAccess.s_CustomerUnloadedProductRefs.get(refProductID).isEmpty()) {
                    // The list is empty - remove it
                    m_dataAccess.s_CustomerUnloadedProductRefs.remove(Integer.valueOf(refProductID));
                }
                if (m_dataAccess.s_CustomerUnloadedProductRefs.isEmpty()) {
                    // All the lists are empty, release the list root
                    m_dataAccess.s_CustomerUnloadedProductRefs = null;
                }
            }
        }
    }

    /**
     * Resolve the reference to ProductID in the Customer object to point to
     * the real Product object instead.
     */
    static Collection<Customer> getAndClearUnloadedProductRefs(Product loadedProduct) {
        int loadedProductID = loadedProduct.getID();
        DataAccess dataAccess = loadedProduct.getDataAccess();
        synchronized(Customer.class) {
            if ((dataAccess.s_CustomerUnloadedProductRefs == null) || !dataAccess.s_CustomerUnloadedProductRefs.containsKey(loadedProductID)) {
                return new LinkedHashSet<Customer>();
            }
            // After removal these customers are no longer tracked. Their m_product is set
            // directly, without setProduct.
            Set<Customer> refCustomers = dataAccess.s_CustomerUnloadedProductRefs.remove(loadedProductID);
            if (dataAccess.s_CustomerUnloadedProductRefs.isEmpty()) {
                // All the lists are empty, release the list root
                dataAccess.s_CustomerUnloadedProductRefs = null;
            }
            // Set the reference to the Product on all Customer objects.
            for (Customer currCustomer : refCustomers) {
                currCustomer.m_product = loadedProduct;
            }
            return refCustomers;
        }
    }

    public int getRemainingLoginRetryNumber() {
        return m_remainingLoginRetryNumber;
    }

    public void setRemainingLoginRetryNumber(int newValue) {
        m_remainingLoginRetryNumberModified = checkModified(m_remainingLoginRetryNumber, newValue, m_remainingLoginRetryNumberModified);
        m_remainingLoginRetryNumber = newValue;
    }

    public int getResetPwdDuration() {
        return m_resetPwdDuration;
    }

    public void setResetPwdDuration(int newValue) {
        m_resetPwdDurationModified = checkModified(m_resetPwdDuration, newValue, m_resetPwdDurationModified);
        m_resetPwdDuration = newValue;
    }

    /**
     * Get the WID for this Secondary Contact.
     */
    public int getSecondaryContactMuserWID() {
        if (m_secondaryContactMuser != null) {
            // Object is loaded, return its ID.
            return m_secondaryContactMuser.getID();
        }
        // Return the internal WID.
        return m_secondaryContactMuserWid;
    }

    /**
     * Set the Secondary Contact using the WID.
     */
    public void setSecondaryContactMuserWID(int newValue) {
        // Same pattern as setPrimaryContactMuserWID, using the secondary-contact back reference
        // and unloaded list.
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        if (newValue > 0 && m_secondaryContactMuserWid < 0 && newObj == m_secondaryContactMuser) {
            // This is a new linkage to a saved object - fall through
        } else {
            m_secondaryContactMuserWidModified = checkModified(m_secondaryContactMuserWid, newValue, m_secondaryContactMuserWidModified);
        }
        if (m_secondaryContactMuser != null) {
            // The current value will be replaced
            if (m_secondaryContactMuser != newObj) {
                // Remove the current value
                m_secondaryContactMuser.removeRefSecondaryContactCustomer(this);
            }
        }
        // Remove previous unloaded reference
        if (newValue != m_secondaryContactMuserWid) {
            removeUnloadedSecondaryContactMuserRef(m_secondaryContactMuserWid);
        }
        if (newObj != null) {
            // Insert the new value
            newObj.addRefSecondaryContactCustomer(this);
            // In case it was in the unloaded reference list
            removeUnloadedSecondaryContactMuserRef(newValue);
        } else {
            // Add ourselves to the unloaded reference list
            addUnloadedSecondaryContactMuserRef(newValue);
        }
        m_secondaryContactMuser = newObj;
        m_secondaryContactMuserWid = newValue;
    }

    /**
     * Get the Secondary Contact Muser.
     */
    public Muser getSecondaryContactMuser() {
        if (m_secondaryContactMuser != null) {
            return m_secondaryContactMuser;
        }
        return null;
    }

    /**
     * Set the Secondary Contact Muser for this Customer.
     */
    public void setSecondaryContactMuser(Muser newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        // Same saved-object rule as the other setters: a negative-to-positive ID change for the
        // same object is not a modification.
        if (newID > 0 && m_secondaryContactMuserWid < 0 && newValue == m_secondaryContactMuser) {
            // This is a new linkage to a saved object - fall through
        } else {
            m_secondaryContactMuserWidModified = checkModified(m_secondaryContactMuserWid, newID, m_secondaryContactMuserWidModified);
        }
        if (m_secondaryContactMuser != null) {
            // The current value will be replaced
            if (m_secondaryContactMuser != newValue) {
                // Remove the current value
                m_secondaryContactMuser.removeRefSecondaryContactCustomer(this);
            }
        }
        // Remove previous unloaded reference
        if (m_secondaryContactMuserWid != newID) {
            // Uses the old WID, so it must precede the assignment below.
            removeUnloadedSecondaryContactMuserRef(m_secondaryContactMuserWid);
        }
        m_secondaryContactMuserWid = newID;
        if (newValue != null) {
            // Insert the new value
            newValue.addRefSecondaryContactCustomer(this);
            // In case it was in the unloaded reference list
            removeUnloadedSecondaryContactMuserRef(newID);
        } else {
            // Add ourselves to the unloaded reference list
            addUnloadedSecondaryContactMuserRef(newID);
        }
        m_secondaryContactMuser = newValue;
    }

    /**
     * Add content of the Customer object to the list of unloaded object for
     * Muser.
     */
    void addUnloadedSecondaryContactMuserRef(int refMuserID) {
        // Cleared before the early returns, as in the other add methods.
        m_secondaryContactMuser = null;
        // Prevent a reference ID value of 0 (invalid) from polluting the reference list.
        if (refMuserID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized(Customer.class) {
            if (m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs == null) {
                m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs = new HashMap<Integer, Set<Customer>>();
            }
            if (!m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.containsKey(refMuserID)) {
                m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.put(refMuserID, new LinkedHashSet<Customer>());
            }
            m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.get(refMuserID).add(this);
        }
    }

    /**
     * Remove a customer from unloaded object list.
     */
    private void removeUnloadedSecondaryContactMuserRef(int refMuserID) {
        // Prevent a reference ID value of 0 (invalid) from polluting the reference list.
        if (refMuserID == 0) {
            return;
        }
        if (m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs == null) {
            // The list is empty
            return;
        }
        synchronized(Customer.class) {
            if ((m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs != null) && m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.containsKey(refMuserID)) {
                m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.get(refMuserID).remove(this);
                if (m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.get(refMuserID).isEmpty()) {
                    // The list is empty - remove it
                    m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.remove(Integer.valueOf(refMuserID));
                }
                if (m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.isEmpty()) {
                    // All the lists are empty, release the list root
                    m_dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs = null;
                }
            }
        }
    }
}
