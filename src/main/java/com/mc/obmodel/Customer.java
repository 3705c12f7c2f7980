package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;
import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Customer record keyed by an int ID. Each column keeps a value and a modified flag. References to
 * AccountType and Address are held both as an ID and as a loaded object, and the object may be
 * resolved later.
 *
 * Customer row with per-field change flags. References to Muser and Locale may point at objects
 * that are not loaded yet and are resolved through maps on DataAccess.
 *
 * A Customer record. Every field has a matching Modified flag maintained through checkModified.
 * Each reference to a Locale, Muser or Product is held as an ID plus an optional loaded object. ID
 * 0 means no reference. An ID whose object is not loaded yet is parked in a per-DataAccess map
 * keyed by that ID until getAndClear*Refs resolves it.
 *
 * Field setters record per-field modified flags through checkModified. TimeZone and secondary
 * contact references can be held by id until the target object loads.
 *
 * Holds reverse-reference caches for several related object types, with accessors
 * that return copies of each cache, and add and remove methods that maintain each
 * cache under locking.
 *
 * Holds the reverse references from other objects to this customer, one set per relationship. Each
 * set is created on first add, set back to null when its last element is removed, and read or
 * changed only while holding this object's monitor.
 *
 * A customer record that tracks links in both directions. Single links to other objects are held
 * as an id plus a lazily resolved object. Objects pointing back at this customer are kept in
 * per-type reverse caches.
 *
 * Each outgoing reference is held twice: as an integer key and as a resolved object that is null
 * when not set. Each type that points back at this customer has its own reverse cache, which
 * starts null.
 *
 * Customer record whose properties each carry a modified flag. fromCustomer copies the flags along
 * with the values, and fromNetObject applies only the keys the network object contains.
 *
 * A customer record that is also a DataCollection parent. It holds its own column values with
 * change flags, exports only the changed ones, and creates and lists child objects of many related
 * types.
 */
public class Customer extends DataCollection
{
    public Customer(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public Customer(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public Customer(Customer primaryObject)
    {
        super(primaryObject);
    }

    protected void markModified(DataTransaction joinTransaction)
    {
        // Only unmodified, already persisted primary objects are marked
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
        {
            super.markModified(joinTransaction);
            
            // Received objects keep their lastModified value
            if (!isReceivedObject())
                setLastModified(false);
        }
    }

	/**
	 * This display text overrides the name in toString when it is set.
	 */
    protected java.lang.String m_uiDisplay = null;

	/**
	 * Only the object half of each key/object pair is cleared by untrackReferences. The key keeps
	 * its value, so after untracking it still names the target.
	 */
	/**
	 * Reference IDs of related rows. Each may hold a temp ID until updateObjectID replaces it with
	 * the permanent one.
	 */
    /**
     * Each value has a paired ...Modified flag that starts false. A freshly built Customer
     * therefore exports nothing until some flag is set.
     */
   private int m_accountTypeId = 0; // 0 indicates no object loaded or id by name relationship not set
   // Property Modification Flags
   private boolean m_accountTypeIdModified;
   private AccountType m_accountType = null;

   private int m_addressSid = 0; // 0 indicates no object loaded or id by name relationship not set
   private boolean m_addressSidModified;
   private Address m_address = null;

   private java.lang.String m_brandingId = null;
   private boolean m_brandingIdModified;

   private java.lang.String m_cancelationReason = null;
   private boolean m_cancelationReasonModified;

    /**
     * Date fields start at the moment this object was constructed, not null. An untouched date is
     * still a real timestamp, but it is exported only once its flag is set.
     */
   /**
    * Date columns start at the time the object is constructed, not null, so their string getters
    * work before any value is set.
    */
   private java.sql.Date m_cancellationDate = new java.sql.Date(System.currentTimeMillis());
   private boolean m_cancellationDateModified;

    /**
     * Each field has a paired Modified flag that its setter keeps up to date through
     * checkModified.
     */
   private java.lang.String m_catalogSubscriptionId = null;
   private boolean m_catalogSubscriptionIdModified;

   private java.lang.String m_company = null;
   private boolean m_companyModified;

   private java.lang.String m_contractNetTerm = null;
   private boolean m_contractNetTermModified;

    /**
     * Date fields start at the time the object is constructed, not null.
     */
   private java.sql.Date m_convertRequestedDate = new java.sql.Date(System.currentTimeMillis());
   private boolean m_convertRequestedDateModified;

   private java.lang.String m_country = null;
   private boolean m_countryModified;

   private java.sql.Date m_createdAt = new java.sql.Date(System.currentTimeMillis());
   private boolean m_createdAtModified;

	/**
	 * A Muser can fill the created-by, primary-contact and secondary-contact roles. Each role has
	 * its own key, object field and removeRef method, so the same Muser in two roles receives two
	 * separate calls.
	 */
   private int m_createdByMuserWid = 0; // 0 indicates no object loaded or id by name relationship not set
   private boolean m_createdByMuserWidModified;
   private Muser m_createdByMuser = null;

   private int m_currencyId = 0;
   private boolean m_currencyIdModified;

   private int m_customerType = 0;
   private boolean m_customerTypeModified;

   private int m_customerUsagePlanTransactionWid = 0;
   private boolean m_customerUsagePlanTransactionWidModified;

   private java.lang.String m_description = null;
   private boolean m_descriptionModified;

   private int m_deviceCreditUsageWid = 0;
   private boolean m_deviceCreditUsageWidModified;

   private int m_globalKey = 0;
   private boolean m_globalKeyModified;

   private int m_id = 0;
   private boolean m_idModified;

   private int m_idleTimeout = 0;
   private boolean m_idleTimeoutModified;

   private int m_invoiceWid = 0;
   private boolean m_invoiceWidModified;

   private boolean m_is50Customer = false;
   private boolean m_is50CustomerModified;

   private boolean m_isBillingTestCustomer = false;
   private boolean m_isBillingTestCustomerModified;

   private boolean m_isBlueprintEnabled = false;
   private boolean m_isBlueprintEnabledModified;

   private boolean m_isCancelled = false;
   private boolean m_isCancelledModified;

   private boolean m_isConvertRequested = false;
   private boolean m_isConvertRequestedModified;

   /**
    * Starts false, so the first IsDeleted received in fromNetObject is compared against false when
    * its modified flag is worked out.
    */
   private boolean m_isDeleted = false;
   private boolean m_isDeletedModified;

   private boolean m_isDisabled = false;
   private boolean m_isDisabledModified;

   private boolean m_isEvaluationCustomer = false;
   private boolean m_isEvaluationCustomerModified;

   private boolean m_isInvoiceCustomer = false;
   private boolean m_isInvoiceCustomerModified;

   private boolean m_isIsvCustomer = false;
   private boolean m_isIsvCustomerModified;

   private boolean m_isLicensedCustomer = false;
   private boolean m_isLicensedCustomerModified;

   private boolean m_isLocalCatalog = false;
   private boolean m_isLocalCatalogModified;

   private boolean m_isMuteVideoInactiveWarning = false;
   private boolean m_isMuteVideoInactiveWarningModified;

   private boolean m_isPayingCustomer = false;
   private boolean m_isPayingCustomerModified;

   private boolean m_isPlatinum = false;
   private boolean m_isPlatinumModified;

   private boolean m_isPrimaryAccount = false;
   private boolean m_isPrimaryAccountModified;

   private boolean m_isSelfSignup = false;
   private boolean m_isSelfSignupModified;

   private boolean m_isSharedProjectCustomer = false;
   private boolean m_isSharedProjectCustomerModified;

   private boolean m_isSslAuthentication = false;
   private boolean m_isSslAuthenticationModified;

   private java.sql.Date m_lastModified = new java.sql.Date(System.currentTimeMillis());
   private boolean m_lastModifiedModified;

   private int m_localeId = 0;
   private boolean m_localeIdModified;
   private Locale m_locale = null;

   private int m_maxUploadFrames = 0;
   private boolean m_maxUploadFramesModified;

    /**
     * This defaults to construction time, so the field is non-null until setMemberSince(null) is
     * called.
     */
   private java.sql.Date m_memberSince = new java.sql.Date(System.currentTimeMillis());
   private boolean m_memberSinceModified;

   private java.lang.String m_mobilePhone = null;
   private boolean m_mobilePhoneModified;

   private java.lang.String m_name = null;
   private boolean m_nameModified;

	/**
	 * The primary and secondary contact keys may name the same Muser. Nothing here forces them to
	 * differ.
	 */
   private int m_primaryContactMuserWid = 0; // 0 indicates no object loaded or id by name relationship not set
   private boolean m_primaryContactMuserWidModified;
   private Muser m_primaryContactMuser = null;

   private int m_productId = 0; // 0 indicates no object loaded or id by name relationship not set
   private boolean m_productIdModified;
   private Product m_product = null;

   private int m_remainingLoginRetryNumber = 0;
   private boolean m_remainingLoginRetryNumberModified;

   private int m_resetPwdDuration = 0;
   private boolean m_resetPwdDurationModified;

   private int m_secondaryContactMuserWid = 0; // 0 indicates no object loaded or id by name relationship not set
   private boolean m_secondaryContactMuserWidModified;
   private Muser m_secondaryContactMuser = null;

   private java.lang.String m_statusId = null;
   private boolean m_statusIdModified;

   private int m_timeSlicesSid = 0;
   private boolean m_timeSlicesSidModified;

   private int m_timeZoneId = 0;
   private boolean m_timeZoneIdModified;
   private TimeZone m_timeZone = null;

   private java.lang.String m_title = null;
   private boolean m_titleModified;

   private long m_uploadedAppStorageLimit = 0;
   private boolean m_uploadedAppStorageLimitModified;

   private java.lang.String m_url = null;
   private boolean m_urlModified;

   private java.lang.String m_workPhone = null;
   private boolean m_workPhoneModified;

   private java.lang.String m_workPhoneExt = null;
   private boolean m_workPhoneExtModified;

    /**
     * Every column flag must appear here and in clearModifiedFlags; a column left out of either
     * list keeps a stale flag.
     */
    protected void markAllModifiedFlags()
    {
        m_accountTypeIdModified = true;
		m_addressSidModified = true;
		m_brandingIdModified = true;
		m_cancelationReasonModified = true;
		m_cancellationDateModified = true;
		m_catalogSubscriptionIdModified = true;
		m_companyModified = true;
		m_contractNetTermModified = true;
		m_convertRequestedDateModified = true;
		m_countryModified = true;
		m_createdAtModified = true;
		m_createdByMuserWidModified = true;
		m_currencyIdModified = true;
		m_customerTypeModified = true;
		m_customerUsagePlanTransactionWidModified = true;
		m_descriptionModified = true;
		m_deviceCreditUsageWidModified = true;
		m_globalKeyModified = true;
		m_idModified = true;
		m_idleTimeoutModified = true;
		m_invoiceWidModified = true;
		m_is50CustomerModified = true;
		m_isBillingTestCustomerModified = true;
		m_isBlueprintEnabledModified = true;
		m_isCancelledModified = true;
		m_isConvertRequestedModified = true;
		m_isDeletedModified = true;
		m_isDisabledModified = true;
		m_isEvaluationCustomerModified = true;
		m_isInvoiceCustomerModified = true;
		m_isIsvCustomerModified = true;
		m_isLicensedCustomerModified = true;
		m_isLocalCatalogModified = true;
		m_isMuteVideoInactiveWarningModified = true;
		m_isPayingCustomerModified = true;
		m_isPlatinumModified = true;
		m_isPrimaryAccountModified = true;
		m_isSelfSignupModified = true;
		m_isSharedProjectCustomerModified = true;
		m_isSslAuthenticationModified = true;
		m_lastModifiedModified = true;
		m_localeIdModified = true;
		m_maxUploadFramesModified = true;
		m_memberSinceModified = true;
		m_mobilePhoneModified = true;
		m_nameModified = true;
		m_primaryContactMuserWidModified = true;
		m_productIdModified = true;
		m_remainingLoginRetryNumberModified = true;
		m_resetPwdDurationModified = true;
		m_secondaryContactMuserWidModified = true;
		m_statusIdModified = true;
		m_timeSlicesSidModified = true;
		m_timeZoneIdModified = true;
		m_titleModified = true;
		m_uploadedAppStorageLimitModified = true;
		m_urlModified = true;
		m_workPhoneModified = true;
		m_workPhoneExtModified = true;
    }

    protected void clearModifiedFlags()
    {
        m_accountTypeIdModified = false;
		m_addressSidModified = false;
		m_brandingIdModified = false;
		m_cancelationReasonModified = false;
		m_cancellationDateModified = false;
		m_catalogSubscriptionIdModified = false;
		m_companyModified = false;
		m_contractNetTermModified = false;
		m_convertRequestedDateModified = false;
		m_countryModified = false;
		m_createdAtModified = false;
		m_createdByMuserWidModified = false;
		m_currencyIdModified = false;
		m_customerTypeModified = false;
		m_customerUsagePlanTransactionWidModified = false;
		m_descriptionModified = false;
		m_deviceCreditUsageWidModified = false;
		m_globalKeyModified = false;
		m_idModified = false;
		m_idleTimeoutModified = false;
		m_invoiceWidModified = false;
		m_is50CustomerModified = false;
		m_isBillingTestCustomerModified = false;
		m_isBlueprintEnabledModified = false;
		m_isCancelledModified = false;
		m_isConvertRequestedModified = false;
		m_isDeletedModified = false;
		m_isDisabledModified = false;
		m_isEvaluationCustomerModified = false;
		m_isInvoiceCustomerModified = false;
		m_isIsvCustomerModified = false;
		m_isLicensedCustomerModified = false;
		m_isLocalCatalogModified = false;
		m_isMuteVideoInactiveWarningModified = false;
		m_isPayingCustomerModified = false;
		m_isPlatinumModified = false;
		m_isPrimaryAccountModified = false;
		m_isSelfSignupModified = false;
		m_isSharedProjectCustomerModified = false;
		m_isSslAuthenticationModified = false;
		m_lastModifiedModified = false;
		m_localeIdModified = false;
		m_maxUploadFramesModified = false;
		m_memberSinceModified = false;
		m_mobilePhoneModified = false;
		m_nameModified = false;
		m_primaryContactMuserWidModified = false;
		m_productIdModified = false;
		m_remainingLoginRetryNumberModified = false;
		m_resetPwdDurationModified = false;
		m_secondaryContactMuserWidModified = false;
		m_statusIdModified = false;
		m_timeSlicesSidModified = false;
		m_timeZoneIdModified = false;
		m_titleModified = false;
		m_uploadedAppStorageLimitModified = false;
		m_urlModified = false;
		m_workPhoneModified = false;
		m_workPhoneExtModified = false;
    }
    
    public java.lang.String getIDString()
    {
        return String.valueOf(getID());
    }

   /**
    * Integer.valueOf throws NumberFormatException on null or non-numeric input, so the ID is left
    * unchanged.
    */
   public void setIDString(java.lang.String newID)
   {
       setID(Integer.valueOf(newID));
   }
   
  /**
   * A loaded AccountType wins over the stored ID, so this reports that object's current ID.
   */
  public int getAccountTypeID()
  {
      if (m_accountType != null)
          return m_accountType.getID();
      return m_accountTypeId;
  }

  /**
   * Looks up the AccountType by ID. If it is not loaded, this customer is parked in the pending
   * map under that ID until the AccountType arrives.
   */
  public void setAccountTypeID(int newValue)
  {
      AccountType newObj = m_dataAccess.findObject(AccountType.class, newValue);
      if (newValue <= 0 || m_accountTypeId >= 0 || newObj != m_accountType)
          m_accountTypeIdModified = checkModified(m_accountTypeId, newValue, m_accountTypeIdModified);
      // The back-reference is dropped only when the object really changes, so setting the same
      // object again keeps it registered.
      if (m_accountType != null && m_accountType != newObj)
      {
          m_accountType.removeRefCustomer(this);
      }
      // The pending entry for the old ID is cleared only when the ID changes; if it is unchanged,
      // the branch below re-registers or clears it as needed.
      if (newValue != m_accountTypeId)
      {
          removeUnloadedAccountTypeRef(m_accountTypeId);
      }
      if (newObj != null)
      {
              newObj.addRefCustomer(this);
              removeUnloadedAccountTypeRef(newValue);
      }
      else
      {
          addUnloadedAccountTypeRef(newValue);
      }
      m_accountType = newObj;
      m_accountTypeId = newValue;
  }


   /**
    * Returns null while the AccountType is not loaded, even when an ID is set; use
    * getAccountTypeID for the ID.
    */
   public AccountType getAccountType()
   {
       if (m_accountType != null)
           return m_accountType;
       return null;
   }

   /**
    * Null maps to ID 0, which means no relationship. addUnloadedAccountTypeRef(0) then only clears
    * the cached object and registers nothing.
    */
   public void setAccountType(AccountType newValue)
   {
      int newID;

      if (newValue != null)
          newID = newValue.getID();
      else
            newID = 0;

      if (newID <= 0 || m_accountTypeId >= 0 || newValue != m_accountType)
          m_accountTypeIdModified = checkModified(m_accountTypeId, newID, m_accountTypeIdModified);
      if (m_accountType != null && m_accountType != newValue)
      {
          m_accountType.removeRefCustomer(this);
      }
      if (m_accountTypeId != newID)
      {
          removeUnloadedAccountTypeRef(m_accountTypeId);
      }

      m_accountTypeId = newID;

      if (newValue != null)
      {
            newValue.addRefCustomer(this);
            removeUnloadedAccountTypeRef(newID);
      }
      else
      {
          addUnloadedAccountTypeRef(newID);
      }

      m_accountType = newValue;
   }

   /**
    * Clears the cached object first, even for ID 0 or a non-primary object, so the getter returns
    * null. Only primary objects are registered.
    */
   void addUnloadedAccountTypeRef(int refAccountTypeID)
   {
       m_accountType = null;
       if (refAccountTypeID == 0)
           return;
       if (!isPrimaryObject())
           return;
       // The lock is on Customer.class, so it is shared by all DataAccess instances. Every read or
       // write of the pending map must hold it.
       synchronized(Customer.class)
       {
           if (m_dataAccess.s_CustomerUnloadedAccountTypeRefs == null)
               m_dataAccess.s_CustomerUnloadedAccountTypeRefs = new HashMap<>();
           if (!m_dataAccess.s_CustomerUnloadedAccountTypeRefs.containsKey(refAccountTypeID))
               m_dataAccess.s_CustomerUnloadedAccountTypeRefs.put(refAccountTypeID, new LinkedHashSet<Customer>());
           m_dataAccess.s_CustomerUnloadedAccountTypeRefs.get(refAccountTypeID).add(this);
       }
   }

   private void removeUnloadedAccountTypeRef(int refAccountTypeID)
   {
       if (refAccountTypeID == 0)
           return;
       // This null check runs without the lock as a fast exit. It is repeated under the lock
       // because another thread may null the map in between.
       if (m_dataAccess.s_CustomerUnloadedAccountTypeRefs == null)
           return;
       synchronized(Customer.class)
       {
           if (m_dataAccess.s_CustomerUnloadedAccountTypeRefs != null &&
               m_dataAccess.s_CustomerUnloadedAccountTypeRefs.containsKey(refAccountTypeID))
           {
               m_dataAccess.s_CustomerUnloadedAccountTypeRefs.get(refAccountTypeID).remove(this);
               // Empty sets and an empty map are dropped, so "nothing pending" is always the
               // single null check above.
               if (m_dataAccess.s_CustomerUnloadedAccountTypeRefs.get(refAccountTypeID).isEmpty())
                   m_dataAccess.s_CustomerUnloadedAccountTypeRefs.remove(refAccountTypeID);
               if (m_dataAccess.s_CustomerUnloadedAccountTypeRefs.isEmpty())
                   m_dataAccess.s_CustomerUnloadedAccountTypeRefs = null;
           }
       }
   }

   /**
    * Called with a freshly loaded AccountType. It hands back every customer that was waiting for
    * its ID and removes them from the pending map in one locked step. When none are waiting, it
    * returns a new empty set.
    */
   static Collection<Customer> getAndClearUnloadedAccountTypeRefs(AccountType loadedAccountType)
   {
       int loadedAccountTypeID = loadedAccountType.getID();
       DataAccess dataAccess = loadedAccountType.getDataAccess();
       synchronized(Customer.class)
       {
           if (dataAccess.s_CustomerUnloadedAccountTypeRefs == null ||
               !dataAccess.s_CustomerUnloadedAccountTypeRefs.containsKey(loadedAccountTypeID))
           {
               return new LinkedHashSet<Customer>();
           }
           final Set<Customer> refCustomers = dataAccess.s_CustomerUnloadedAccountTypeRefs.remove(loadedAccountTypeID);
           if (dataAccess.s_CustomerUnloadedAccountTypeRefs.isEmpty())
               dataAccess.s_CustomerUnloadedAccountTypeRefs = null;
           for (Customer currCustomer : refCustomers)
           {
               // Only the cached object is set. There is no setter call, so no modified flag
               // changes and addRefCustomer is not called. The stored ID already equals the loaded
               // ID.
               currCustomer.m_accountType = loadedAccountType;
           }
           return refCustomers;
       }
   }

  /**
   * A loaded Address wins over the stored SID, so this reports that object's current ID.
   */
  public int getAddressSID()
  {
      if (m_address != null)
          return m_address.getID();
      return m_addressSid;
  }

  /**
   * Same scheme as setAccountTypeID. An Address that is not loaded leaves this customer in the
   * Address pending map until the Address is loaded.
   */
  public void setAddressSID(int newValue)
  {
      Address newObj = m_dataAccess.findObject(Address.class, newValue);
      if (newValue <= 0 || m_addressSid >= 0 || newObj != m_address)
          m_addressSidModified = checkModified(m_addressSid, newValue, m_addressSidModified);
      if (m_address != null && m_address != newObj)
      {
          m_address.removeRefCustomer(this);
      }
      if (newValue != m_addressSid)
      {
          removeUnloadedAddressRef(m_addressSid);
      }
      if (newObj != null)
      {
              newObj.addRefCustomer(this);
              removeUnloadedAddressRef(newValue);
      }
      else
      {
          addUnloadedAddressRef(newValue);
      }
      m_address = newObj;
      m_addressSid = newValue;
  }


   public Address getAddress()
   {
       if (m_address != null)
           return m_address;
       return null;
   }

   /**
    * Null maps to SID 0, which means no relationship, so nothing is registered as pending.
    */
   public void setAddress(Address newValue)
   {
      int newID;

      if (newValue != null)
          newID = newValue.getID();
      else
            newID = 0;

      if (newID <= 0 || m_addressSid >= 0 || newValue != m_address)
          m_addressSidModified = checkModified(m_addressSid, newID, m_addressSidModified);
      if (m_address != null && m_address != newValue)
      {
          m_address.removeRefCustomer(this);
      }
      if (m_addressSid != newID)
      {
          removeUnloadedAddressRef(m_addressSid);
      }

      m_addressSid = newID;

      if (newValue != null)
      {
            newValue.addRefCustomer(this);
            removeUnloadedAddressRef(newID);
      }
      else
      {
          addUnloadedAddressRef(newID);
      }

      m_address = newValue;
   }

   /**
    * Clears the cached Address first. Only primary objects with a nonzero SID are registered.
    */
   void addUnloadedAddressRef(int refAddressID)
   {
       m_address = null;
       if (refAddressID == 0)
           return;
       if (!isPrimaryObject())
           return;
       synchronized(Customer.class)
       {
           if (m_dataAccess.s_CustomerUnloadedAddressRefs == null)
               m_dataAccess.s_CustomerUnloadedAddressRefs = new HashMap<>();
           if (!m_dataAccess.s_CustomerUnloadedAddressRefs.containsKey(refAddressID))
               m_dataAccess.s_CustomerUnloadedAddressRefs.put(refAddressID, new LinkedHashSet<Customer>());
           m_dataAccess.s_CustomerUnloadedAddressRefs.get(refAddressID).add(this);
       }
   }

   private void removeUnloadedAddressRef(int refAddressID)
   {
       if (refAddressID == 0)
           return;
       if (m_dataAccess.s_CustomerUnloadedAddressRefs == null)
           return;
       synchronized(Customer.class)
       {
           // Re-checked under the lock because the unlocked null check above can race with another
           // thread.
           if (m_dataAccess.s_CustomerUnloadedAddressRefs != null &&
               m_dataAccess.s_CustomerUnloadedAddressRefs.containsKey(refAddressID))
           {
               m_dataAccess.s_CustomerUnloadedAddressRefs.get(refAddressID).remove(this);
               if (m_dataAccess.s_CustomerUnloadedAddressRefs.get(refAddressID).isEmpty())
                   m_dataAccess.s_CustomerUnloadedAddressRefs.remove(refAddressID);
               if (m_dataAccess.s_CustomerUnloadedAddressRefs.isEmpty())
                   m_dataAccess.s_CustomerUnloadedAddressRefs = null;
           }
       }
   }

   /**
    * Removes and returns the customers waiting for this Address and points each one at it without
    * marking it modified. When none are waiting, it returns a new empty set.
    */
   static Collection<Customer> getAndClearUnloadedAddressRefs(Address loadedAddress)
   {
       int loadedAddressID = loadedAddress.getID();
       DataAccess dataAccess = loadedAddress.getDataAccess();
       synchronized(Customer.class)
       {
           if (dataAccess.s_CustomerUnloadedAddressRefs == null ||
               !dataAccess.s_CustomerUnloadedAddressRefs.containsKey(loadedAddressID))
           {
               return new LinkedHashSet<Customer>();
           }
           final Set<Customer> refCustomers = dataAccess.s_CustomerUnloadedAddressRefs.remove(loadedAddressID);
           if (dataAccess.s_CustomerUnloadedAddressRefs.isEmpty())
               dataAccess.s_CustomerUnloadedAddressRefs = null;
           for (Customer currCustomer : refCustomers)
           {
               currCustomer.m_address = loadedAddress;
           }
           return refCustomers;
       }
   }

   public java.lang.String getBrandingID()
   {
      return m_brandingId;
   }

   public void setBrandingID(java.lang.String newValue)
   {
      m_brandingIdModified = checkModified(m_brandingId, newValue, m_brandingIdModified);
      m_brandingId = newValue;
   }

   public java.lang.String getCancelationReason()
   {
      return m_cancelationReason;
   }

   public void setCancelationReason(java.lang.String newValue)
   {
      // The reason is cut to its first 500 characters before the modified check, so the comparison
      // uses the stored value. For example, a 620-character reason keeps characters 0 to 499.
      if (newValue != null && newValue.length() > 500)
         newValue = newValue.substring(0, 500);
      m_cancelationReasonModified = checkModified(m_cancelationReason, newValue, m_cancelationReasonModified);
      m_cancelationReason = newValue;
   }

   public java.sql.Date getCancellationDate()
   {
      // A clone is returned, so changes by the caller do not alter the stored date.
      if (m_cancellationDate != null)
         return (java.sql.Date)m_cancellationDate.clone();
      return null;
   }

   /**
    * Stamps the current time.
    */
   public void setCancellationDate()
   {
      setCancellationDate(new java.sql.Date((new java.util.Date()).getTime()));
   }

   public java.lang.String getCancellationDateString()
   {
      // It formats as yyyy-mm-dd.
      if (m_cancellationDate == null)
         return null;
      return m_cancellationDate.toString();
   }

   public void setCancellationDate(java.sql.Date newValue)
   {
      m_cancellationDateModified = checkModified(m_cancellationDate, newValue, m_cancellationDateModified);
      m_cancellationDate = newValue;
   }

   public java.lang.String getCatalogSubscriptionID()
   {
      return m_catalogSubscriptionId;
   }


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
        if (m_convertRequestedDate == null) {
            return null;
        }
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
        if (m_createdAt == null) {
            return null;
        }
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
        if (m_id <= 0 || m_id != newValue) {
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
        if (m_lastModified == null) {
            return null;
        }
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
        // java.sql.Date.toString gives yyyy-mm-dd and drops the time of day.
        if (m_memberSince == null) {
            return null;
        }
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

	// Links the customers that were waiting for this muser to the now loaded object
	static Collection<Customer> getAndClearUnloadedSecondaryContactMuserRefs( Muser loadedMuser )
	{
		int loadedMuserID = loadedMuser.getID();
		DataAccess dataAccess = loadedMuser.getDataAccess();
		synchronized (Customer.class)
		{
			if (( dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs == null ) || ( !dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.containsKey( loadedMuserID ) ))
			{
				return new LinkedHashSet<Customer>();
			}
			Set<Customer> refCustomers = dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.remove( loadedMuserID );
			if ( dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs.isEmpty() )
			{
				dataAccess.s_CustomerUnloadedSecondaryContactMuserRefs = null;
			}
			for (Customer currCustomer : refCustomers)
			{
				currCustomer.m_secondaryContactMuser = loadedMuser;
			}
			return refCustomers;
		}
	}

	public String getStatusID( )
	{
		return m_statusId;
	}

	public void setStatusID( String newValue )
	{
		m_statusIdModified = checkModified( m_statusId, newValue, m_statusIdModified );
		m_statusId = newValue;
	}

	public int getTimeSlicesSID( )
	{
		return m_timeSlicesSid;
	}

	public void setTimeSlicesSID( int newValue )
	{
		m_timeSlicesSidModified = checkModified( m_timeSlicesSid, newValue, m_timeSlicesSidModified );
		m_timeSlicesSid = newValue;
	}

	/**
	 * A linked object's id takes precedence over the stored m_timeZoneId. The stored id is only
	 * used while the TimeZone is not loaded.
	 */
	public int getTimeZoneID( )
	{
		if ( m_timeZone != null )
		{
			return m_timeZone.getID();
		}
		return m_timeZoneId;
	}

	public void setTimeZoneID( int newValue )
	{
		TimeZone newObj = m_dataAccess.findObject(TimeZone.class, newValue);
		// A negative stored id that a positive id replaces, where both resolve to the TimeZone
		// object already held, leaves the modified flag as it was. Any other change goes through
		// checkModified.
		if (( newValue > 0 ) && ( m_timeZoneId < 0 ) && ( newObj == m_timeZone ))
		{
			// no-op
		}
		else
		{
			m_timeZoneIdModified = checkModified( m_timeZoneId, newValue, m_timeZoneIdModified );
		}
		// Unlink this customer from the old TimeZone's reverse cache before linking the new one.
		// Otherwise the old object would still list it.
		if (( m_timeZone != null ) && ( m_timeZone != newObj ))
		{
			m_timeZone.removeRefCustomer( this );
		}
		// The old id may be waiting in the unloaded registry. Drop that entry so a later load of
		// the old TimeZone does not relink this customer.
		if ( newValue != m_timeZoneId )
		{
			removeUnloadedTimeZoneRef( m_timeZoneId );
		}
		// When the id resolves to a loaded object, link both ways and clear any wait for it.
		// Otherwise register this customer under the id, so loading that TimeZone later fills in
		// m_timeZone.
		if ( newObj != null )
		{
			newObj.addRefCustomer( this );
			removeUnloadedTimeZoneRef( newValue );
		}
		else
		{
			addUnloadedTimeZoneRef( newValue );
		}
		m_timeZone = newObj;
		m_timeZoneId = newValue;
	}

	/**
	 * Returns null while the id is only registered as unloaded or is 0.
	 */
	public TimeZone getTimeZone( )
	{
		if ( m_timeZone != null )
		{
			return m_timeZone;
		}
		return null;
	}

	public void setTimeZone( TimeZone newValue )
	{
		// A null TimeZone means id 0, which addUnloadedTimeZoneRef ignores. Clearing the zone
		// therefore registers nothing.
		int newID = 0;
		if ( newValue != null )
		{
			newID = newValue.getID();
		}
		// Same negative-to-positive exception as setTimeZoneID, compared by object identity.
		if (( newID > 0 ) && ( m_timeZoneId < 0 ) && ( newValue == m_timeZone ))
		{
			// no-op
		}
		else
		{
			m_timeZoneIdModified = checkModified( m_timeZoneId, newID, m_timeZoneIdModified );
		}
		if (( m_timeZone != null ) && ( m_timeZone != newValue ))
		{
			m_timeZone.removeRefCustomer( this );
		}
		if ( m_timeZoneId != newID )
		{
			removeUnloadedTimeZoneRef( m_timeZoneId );
		}
		// The id is stored before the branches below. addUnloadedTimeZoneRef reads only its
		// argument, so this order does not change what gets registered.
		m_timeZoneId = newID;
		if ( newValue != null )
		{
			newValue.addRefCustomer( this );
			removeUnloadedTimeZoneRef( newID );
		}
		else
		{
			addUnloadedTimeZoneRef( newID );
		}
		m_timeZone = newValue;
	}

	/**
	 * Registers this customer as waiting for a TimeZone id that has no loaded object. m_timeZone
	 * is cleared first, so getTimeZoneID falls back to the stored id. Id 0 and customers that are
	 * not primary objects are never registered.
	 */
	void addUnloadedTimeZoneRef( int refTimeZoneID )
	{
		m_timeZone = null;
		if ( refTimeZoneID == 0 )
		{
			return;
		}
		if ( !isPrimaryObject() )
		{
			return;
		}
		// The lock is on Customer.class, shared by every DataAccess. The map lives on m_dataAccess
		// and is created lazily here.
		synchronized (Customer.class)
		{
			if ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs == null )
			{
				m_dataAccess.s_CustomerUnloadedTimeZoneRefs = new HashMap<Integer, Set<Customer>>();
			}
			if ( !m_dataAccess.s_CustomerUnloadedTimeZoneRefs.containsKey( refTimeZoneID ) )
			{
				m_dataAccess.s_CustomerUnloadedTimeZoneRefs.put( refTimeZoneID, new LinkedHashSet<Customer>() );
			}
			m_dataAccess.s_CustomerUnloadedTimeZoneRefs.get( refTimeZoneID ).add( this );
		}
	}

	/**
	 * The null check before locking is only a fast path. The map is checked again under the lock,
	 * because another thread may have nulled it in between.
	 */
	private void removeUnloadedTimeZoneRef( int refTimeZoneID )
	{
		if ( refTimeZoneID == 0 )
		{
			return;
		}
		if ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs == null )
		{
			return;
		}
		synchronized (Customer.class)
		{
			if ( ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs != null ) && ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs.containsKey( refTimeZoneID ) ) )
			{
				m_dataAccess.s_CustomerUnloadedTimeZoneRefs.get( refTimeZoneID ).remove( this );
				// Empty sets are removed and an empty map is set back to null. So a null map
				// always means no customer is waiting on any TimeZone.
				if ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs.get( refTimeZoneID ).isEmpty() )
				{
					m_dataAccess.s_CustomerUnloadedTimeZoneRefs.remove( refTimeZoneID );
				}
				if ( m_dataAccess.s_CustomerUnloadedTimeZoneRefs.isEmpty() )
				{
					m_dataAccess.s_CustomerUnloadedTimeZoneRefs = null;
				}
			}
		}
	}

	/**
	 * Called with a TimeZone that has just loaded. Every customer registered under its id gets
	 * m_timeZone pointed at it. The whole entry is removed, so each waiting customer is linked
	 * only once. If nothing was waiting, a new empty set comes back, never null.
	 */
	static Collection<Customer> getAndClearUnloadedTimeZoneRefs( TimeZone loadedTimeZone )
	{
		int loadedTimeZoneID = loadedTimeZone.getID();
		DataAccess dataAccess = loadedTimeZone.getDataAccess();
		synchronized (Customer.class)
		{
			if (( dataAccess.s_CustomerUnloadedTimeZoneRefs == null ) || ( !dataAccess.s_CustomerUnloadedTimeZoneRefs.containsKey( loadedTimeZoneID ) ))
			{
				return new LinkedHashSet<Customer>();
			}
			Set<Customer> refCustomers = dataAccess.s_CustomerUnloadedTimeZoneRefs.remove( loadedTimeZoneID );
			if ( dataAccess.s_CustomerUnloadedTimeZoneRefs.isEmpty() )
			{
				dataAccess.s_CustomerUnloadedTimeZoneRefs = null;
			}
			for (Customer currCustomer : refCustomers)
			{
				currCustomer.m_timeZone = loadedTimeZone;
			}
			return refCustomers;
		}
	}

	public String getTitle( )
	{
		return m_title;
	}

	public void setTitle( String newValue )
	{
		// The length cut happens before checkModified, so the comparison uses the stored
		// 50-character form. For example, a 60-character title is kept as its first 50 characters.
		if ( ( newValue != null ) && ( newValue.length() > 50 ) )
		{
			newValue = newValue.substring( 0, 50 );
		}
		m_titleModified = checkModified( m_title, newValue, m_titleModified );
		m_title = newValue;
	}

	public long getUploadedAppStorageLimit( )
	{
		return m_uploadedAppStorageLimit;
	}

	public void setUploadedAppStorageLimit( long newValue )
	{
		m_uploadedAppStorageLimitModified = checkModified( m_uploadedAppStorageLimit, newValue, m_uploadedAppStorageLimitModified );
		m_uploadedAppStorageLimit = newValue;
	}

	public String getUrl( )
	{
		return m_url;
	}

	public void setUrl( String newValue )
	{
		// Cut to 150 characters before the modified check, matching the stored form.
		if ( ( newValue != null ) && ( newValue.length() > 150 ) )
		{
			newValue = newValue.substring( 0, 150 );
		}
		m_urlModified = checkModified( m_url, newValue, m_urlModified );
		m_url = newValue;
	}

	public String getWorkPhone( )
	{
		return m_workPhone;
	}

	public void setWorkPhone( String newValue )
	{
		// Cut to 50 characters before the modified check.
		if ( ( newValue != null ) && ( newValue.length() > 50 ) )
		{
			newValue = newValue.substring( 0, 50 );
		}
		m_workPhoneModified = checkModified( m_workPhone, newValue, m_workPhoneModified );
		m_workPhone = newValue;
	}

	public String getWorkPhoneExt( )
	{
		return m_workPhoneExt;
	}

	public void setWorkPhoneExt( String newValue )
	{
		// Cut to 50 characters before the modified check.
		if ( ( newValue != null ) && ( newValue.length() > 50 ) )
		{
			newValue = newValue.substring( 0, 50 );
		}
		m_workPhoneExtModified = checkModified( m_workPhoneExt, newValue, m_workPhoneExtModified );
		m_workPhoneExt = newValue;
	}

	// Reverse dependencies (caches):

	/**
	 * A null reverse cache means nothing is cached. untrackReferences treats null and empty the
	 * same and sets every cache back to null.
	 */
	private Collection<Capture> m_reverseCaptureCache = null;

	/**
	 * Calls loadCollection() first, then copies the cache under the lock into a new set. The
	 * caller gets a snapshot array, which is empty when nothing refers here. Later adds and
	 * removes do not change an array already returned.
	 */
	public Capture[] getCaptures( )
	{
		Set<Capture> returnObjects = new LinkedHashSet<Capture>();
		loadCollection();
		if ( m_reverseCaptureCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCaptureCache != null )
				{
					returnObjects.addAll( m_reverseCaptureCache );
				}
			}
		}
		return returnObjects.toArray( new Capture[0] );
	}

	/**
	 * Null and non-primary objects are ignored, so only primary objects appear in the cache. The
	 * cache is created with a double-checked null test. The add itself takes the lock again
	 * because a concurrent remove may null the cache once it is empty.
	 */
	public void addRefCapture( Capture addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseCaptureCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseCaptureCache == null )
				{
					m_reverseCaptureCache = new LinkedHashSet<Capture>();
				}
			}
		}
		synchronized ( this )
		{
			if ( m_reverseCaptureCache == null )
			{
				m_reverseCaptureCache = new LinkedHashSet<Capture>();
			}
			m_reverseCaptureCache.add( addObj );
		}
	}

	/**
	 * Removing the last entry sets the cache back to null. An absent object or a null cache makes
	 * this a no-op.
	 */
	void removeRefCapture( Capture removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseCaptureCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCaptureCache != null )
				{
					m_reverseCaptureCache.remove( removeObj );
					if ( m_reverseCaptureCache.isEmpty() )
					{
						m_reverseCaptureCache = null;
					}
				}
			}
		}
	}

	private Collection<CertificationApplication> m_reverseCertificationApplicationCache = null;

	/**
	 * Same snapshot pattern as getCaptures.
	 */
	public CertificationApplication[] getCertificationApplications( )
	{
		Set<CertificationApplication> returnObjects = new LinkedHashSet<CertificationApplication>();
		loadCollection();
		if ( m_reverseCertificationApplicationCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCertificationApplicationCache != null )
				{
					returnObjects.addAll( m_reverseCertificationApplicationCache );
				}
			}
		}
		return returnObjects.toArray( new CertificationApplication[0] );
	}

	/**
	 * Same rules as addRefCapture: null and non-primary objects are skipped.
	 */
	public void addRefCertificationApplication( CertificationApplication addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseCertificationApplicationCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseCertificationApplicationCache == null )
				{
					m_reverseCertificationApplicationCache = new LinkedHashSet<CertificationApplication>();
				}
			}
		}
		synchronized ( this )
		{
			if ( m_reverseCertificationApplicationCache == null )
			{
				m_reverseCertificationApplicationCache = new LinkedHashSet<CertificationApplication>();
			}
			m_reverseCertificationApplicationCache.add( addObj );
		}
	}

	/**
	 * The cache is set to null when its last entry goes.
	 */
	void removeRefCertificationApplication( CertificationApplication removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseCertificationApplicationCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCertificationApplicationCache != null )
				{
					m_reverseCertificationApplicationCache.remove( removeObj );
					if ( m_reverseCertificationApplicationCache.isEmpty() )
					{
						m_reverseCertificationApplicationCache = null;
					}
				}
			}
		}
	}

	/**
	 * The role prefix in this field name (StageOwner) decides the callback used when unloading.
	 * Its members get addUnloadedStageOwnerCustomerRef, not addUnloadedCustomerRef.
	 */
	private Collection<CertificationApplicationBinaryExecutionHistory> m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = null;

	/**
	 * Snapshot after loadCollection(). The result is empty, never null, when no history refers
	 * here.
	 */
	public CertificationApplicationBinaryExecutionHistory[] getStageOwnerCertificationApplicationBinaryExecutionHistorys( )
	{
		Set<CertificationApplicationBinaryExecutionHistory> returnObjects = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
		loadCollection();
		if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache != null )
				{
					returnObjects.addAll( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache );
				}
			}
		}
		return returnObjects.toArray( new CertificationApplicationBinaryExecutionHistory[0] );
	}

	/**
	 * Only primary objects are recorded. The cache is created lazily under the lock.
	 */
	public void addRefStageOwnerCertificationApplicationBinaryExecutionHistory( CertificationApplicationBinaryExecutionHistory addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache == null )
				{
					m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
				}
			}
		}
		synchronized ( this )
		{
			if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache == null )
			{
				m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
			}
			m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache.add( addObj );
		}
	}

	void removeRefStageOwnerCertificationApplicationBinaryExecutionHistory( CertificationApplicationBinaryExecutionHistory removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache != null )
				{
					m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache.remove( removeObj );
					if ( m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache.isEmpty() )
					{
						m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = null;
					}
				}
			}
		}
	}

	private Collection<CertificationProgram> m_reverseCreatedByCertificationProgramCache = null;

	/**
	 * Snapshot copy taken under the lock.
	 */
	public CertificationProgram[] getCreatedByCertificationPrograms( )
	{
		Set<CertificationProgram> returnObjects = new LinkedHashSet<CertificationProgram>();
		loadCollection();
		if ( m_reverseCreatedByCertificationProgramCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCreatedByCertificationProgramCache != null )
				{
					returnObjects.addAll( m_reverseCreatedByCertificationProgramCache );
				}
			}
		}
		return returnObjects.toArray( new CertificationProgram[0] );
	}

	public void addRefCreatedByCertificationProgram( CertificationProgram addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseCreatedByCertificationProgramCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseCreatedByCertificationProgramCache == null )
				{
					m_reverseCreatedByCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
				}
			}
		}
		synchronized ( this )
		{
			if ( m_reverseCreatedByCertificationProgramCache == null )
			{
				m_reverseCreatedByCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
			}
			m_reverseCreatedByCertificationProgramCache.add( addObj );
		}
	}

	void removeRefCreatedByCertificationProgram( CertificationProgram removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseCreatedByCertificationProgramCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCreatedByCertificationProgramCache != null )
				{
					m_reverseCreatedByCertificationProgramCache.remove( removeObj );
					if ( m_reverseCreatedByCertificationProgramCache.isEmpty() )
					{
						m_reverseCreatedByCertificationProgramCache = null;
					}
				}
			}
		}
	}

	private Collection<CertificationProgramStage> m_reverseOwnerCertificationProgramStageCache = null;

	/**
	 * Snapshot copy taken under the lock.
	 */
	public CertificationProgramStage[] getOwnerCertificationProgramStages( )
	{
		Set<CertificationProgramStage> returnObjects = new LinkedHashSet<CertificationProgramStage>();
		loadCollection();
		if ( m_reverseOwnerCertificationProgramStageCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseOwnerCertificationProgramStageCache != null )
				{
					returnObjects.addAll( m_reverseOwnerCertificationProgramStageCache );
				}
			}
		}
		return returnObjects.toArray( new CertificationProgramStage[0] );
	}

	public void addRefOwnerCertificationProgramStage( CertificationProgramStage addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseOwnerCertificationProgramStageCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseOwnerCertificationProgramStageCache == null )
				{
					m_reverseOwnerCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
				}
			}
		}
		synchronized ( this )
		{
			if ( m_reverseOwnerCertificationProgramStageCache == null )
			{
				m_reverseOwnerCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
			}
			m_reverseOwnerCertificationProgramStageCache.add( addObj );
		}
	}

	void removeRefOwnerCertificationProgramStage( CertificationProgramStage removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseOwnerCertificationProgramStageCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseOwnerCertificationProgramStageCache != null )
				{
					m_reverseOwnerCertificationProgramStageCache.remove( removeObj );
					if ( m_reverseOwnerCertificationProgramStageCache.isEmpty() )
					{
						m_reverseOwnerCertificationProgramStageCache = null;
					}
				}
			}
		}
	}

	private Collection<CustomerBillingCode> m_reverseCustomerBillingCodeCache = null;

	/**
	 * Snapshot copy taken under the lock.
	 */
	public CustomerBillingCode[] getCustomerBillingCodes( )
	{
		Set<CustomerBillingCode> returnObjects = new LinkedHashSet<CustomerBillingCode>();
		loadCollection();
		if ( m_reverseCustomerBillingCodeCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerBillingCodeCache != null )
				{
					returnObjects.addAll( m_reverseCustomerBillingCodeCache );
				}
			}
		}
		return returnObjects.toArray( new CustomerBillingCode[0] );
	}

	public void addRefCustomerBillingCode( CustomerBillingCode addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseCustomerBillingCodeCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerBillingCodeCache == null )
				{
					m_reverseCustomerBillingCodeCache = new LinkedHashSet<CustomerBillingCode>();
				}
			}
		}
		synchronized ( this )
		{
			if ( m_reverseCustomerBillingCodeCache == null )
			{
				m_reverseCustomerBillingCodeCache = new LinkedHashSet<CustomerBillingCode>();
			}
			m_reverseCustomerBillingCodeCache.add( addObj );
		}
	}

	void removeRefCustomerBillingCode( CustomerBillingCode removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseCustomerBillingCodeCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerBillingCodeCache != null )
				{
					m_reverseCustomerBillingCodeCache.remove( removeObj );
					if ( m_reverseCustomerBillingCodeCache.isEmpty() )
					{
						m_reverseCustomerBillingCodeCache = null;
					}
				}
			}
		}
	}

	private Collection<CustomerCustomPackageInstanceDeviceType> m_reverseCustomerCustomPackageInstanceDeviceTypeCache = null;

	/**
	 * Snapshot copy taken under the lock.
	 */
	public CustomerCustomPackageInstanceDeviceType[] getCustomerCustomPackageInstanceDeviceTypes( )
	{
		Set<CustomerCustomPackageInstanceDeviceType> returnObjects = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
		loadCollection();
		if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null )
				{
					returnObjects.addAll( m_reverseCustomerCustomPackageInstanceDeviceTypeCache );
				}
			}
		}
		return returnObjects.toArray( new CustomerCustomPackageInstanceDeviceType[0] );
	}

	public void addRefCustomerCustomPackageInstanceDeviceType( CustomerCustomPackageInstanceDeviceType addObj )
	{
		if ( addObj == null )
		{
			return;
		}
		if ( !addObj.isPrimaryObject() )
		{
			return;
		}
		if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache == null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache == null )
				{
					m_reverseCustomerCustomPackageInstanceDeviceTypeCache = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
				}
			}
		}
		synchronized ( this )
		{
			if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache == null )
			{
				m_reverseCustomerCustomPackageInstanceDeviceTypeCache = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
			}
			m_reverseCustomerCustomPackageInstanceDeviceTypeCache.add( addObj );
		}
	}

	void removeRefCustomerCustomPackageInstanceDeviceType( CustomerCustomPackageInstanceDeviceType removeObj )
	{
		if ( removeObj == null )
		{
			return;
		}
		if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null )
		{
			synchronized ( this )
			{
				if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null )
				{
					m_reverseCustomerCustomPackageInstanceDeviceTypeCache.remove( removeObj );
					if ( m_reverseCustomerCustomPackageInstanceDeviceTypeCache.isEmpty() )
					{
						m_reverseCustomerCustomPackageInstanceDeviceTypeCache = null;
					}
				}
			}
		}
	}

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerEndpoint CustomerEndpoint} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerEndpoints
     * @see #addRefCustomerEndpoint(CustomerEndpoint)
     * @see #removeRefCustomerEndpoint(CustomerEndpoint)
     */
	private Collection<CustomerEndpoint> m_reverseCustomerEndpointCache = null;

    /**
     * Provides access to the current contents of the CustomerEndpoint cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerEndpoint objects currently known to be in this Customer
     */
    public CustomerEndpoint[] getCustomerEndpoints() {
        // A LinkedHashSet keeps the cache's insertion order in the returned array and holds each
        // element once.
        Set<CustomerEndpoint> returnObjects = new LinkedHashSet<CustomerEndpoint>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerEndpointCache != null) {
            // The copy is taken under the same monitor that add and remove use, so the set cannot
            // change while addAll iterates it. A LinkedHashSet iterator is fail-fast and would
            // throw ConcurrentModificationException if it were changed during iteration.
            synchronized(this) {
                // Checked again under the lock because a remove on another thread may have dropped
                // the set to null after the first check.
                if (m_reverseCustomerEndpointCache != null) {
                    returnObjects.addAll(m_reverseCustomerEndpointCache);
                }
            }
        }

        // An empty or never-created cache yields a zero-length array, not null. The empty array
        // argument only supplies the element type, and the set allocates an array of its own size.
        return returnObjects.toArray(new CustomerEndpoint[]{});
    }

    /**
     * Adds the specified CustomerEndpoint object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerEndpoint object to be added
     */
    public void addRefCustomerEndpoint(CustomerEndpoint addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are dropped without any signal to the caller, so
            // getCustomerEndpoints will not list them even though this call returned normally.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerEndpointCache == null) {
            // The set is created lazily under the lock. The inner check stops two threads that
            // both saw null from each installing a new set, which would lose one thread's element.
            synchronized(this) {
                if (m_reverseCustomerEndpointCache == null) {
                    // The insertion order of this set is the order getCustomerEndpoints returns.
                    m_reverseCustomerEndpointCache = new LinkedHashSet<CustomerEndpoint>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Adding an element that is already present leaves the set and that element's position
            // unchanged. Membership is decided by the element's equals and hashCode.
            if (m_reverseCustomerEndpointCache == null) {
                // The insertion order of this set is the order getCustomerEndpoints returns.
                m_reverseCustomerEndpointCache = new LinkedHashSet<CustomerEndpoint>();
            }
            m_reverseCustomerEndpointCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerEndpoint object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerEndpoint object to be removed
     */
    void removeRefCustomerEndpoint(CustomerEndpoint removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerEndpointCache != null) {
            // Every cache on this Customer shares this one monitor, so this removal also waits for
            // any add, remove or snapshot on the other caches.
            synchronized(this) {
                // Rechecked because another remove may have dropped the set to null while this
                // thread waited for the lock.
                if (m_reverseCustomerEndpointCache != null) {
                    // Matching uses equals, so an equal but distinct instance removes the stored
                    // one, and an absent element is ignored. Once the set is dropped, the field is
                    // back in its initial null state and the next add creates a fresh set.
                    m_reverseCustomerEndpointCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerEndpointCache.isEmpty())
                        m_reverseCustomerEndpointCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerEnvironment CustomerEnvironment} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerEnvironments
     * @see #addRefCustomerEnvironment(CustomerEnvironment)
     * @see #removeRefCustomerEnvironment(CustomerEnvironment)
     */
    private Collection<CustomerEnvironment> m_reverseCustomerEnvironmentCache = null;

    /**
     * Provides access to the current contents of the CustomerEnvironment cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerEnvironment objects currently known to be in this Customer
     */
    public CustomerEnvironment[] getCustomerEnvironments() {
        Set<CustomerEnvironment> returnObjects = new LinkedHashSet<CustomerEnvironment>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerEnvironmentCache != null) {
            // The snapshot is held under the shared monitor so that no add or remove can change
            // the set while addAll iterates it.
            synchronized(this) {
                // The field may have been set to null by a remove between the outer check and
                // acquiring the lock.
                if (m_reverseCustomerEnvironmentCache != null) {
                    returnObjects.addAll(m_reverseCustomerEnvironmentCache);
                }
            }
        }

        // Yields a zero-length array, not null, when no CustomerEnvironment has been added or the
        // last one was removed.
        return returnObjects.toArray(new CustomerEnvironment[]{});
    }

    /**
     * Adds the specified CustomerEnvironment object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerEnvironment object to be added
     */
    public void addRefCustomerEnvironment(CustomerEnvironment addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are silently ignored and never appear in
            // getCustomerEnvironments.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerEnvironmentCache == null) {
            // The inner null check stops two first adds from each creating a set and losing one
            // element.
            synchronized(this) {
                if (m_reverseCustomerEnvironmentCache == null) {
                    m_reverseCustomerEnvironmentCache = new LinkedHashSet<CustomerEnvironment>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // A duplicate add keeps the existing entry and its original position.
            if (m_reverseCustomerEnvironmentCache == null) {
                m_reverseCustomerEnvironmentCache = new LinkedHashSet<CustomerEnvironment>();
            }
            m_reverseCustomerEnvironmentCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerEnvironment object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerEnvironment object to be removed
     */
    void removeRefCustomerEnvironment(CustomerEnvironment removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerEnvironmentCache != null) {
            synchronized(this) {
                if (m_reverseCustomerEnvironmentCache != null) {
                    // Removal matches by equals and hashCode. An emptied set is replaced by null,
                    // which the getter treats the same as an empty set.
                    m_reverseCustomerEnvironmentCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerEnvironmentCache.isEmpty())
                        m_reverseCustomerEnvironmentCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerErrorCategory CustomerErrorCategory} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerErrorCategorys
     * @see #addRefCustomerErrorCategory(CustomerErrorCategory)
     * @see #removeRefCustomerErrorCategory(CustomerErrorCategory)
     */
    private Collection<CustomerErrorCategory> m_reverseCustomerErrorCategoryCache = null;

    /**
     * Provides access to the current contents of the CustomerErrorCategory cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerErrorCategory objects currently known to be in this Customer
     */
    public CustomerErrorCategory[] getCustomerErrorCategorys() {
        Set<CustomerErrorCategory> returnObjects = new LinkedHashSet<CustomerErrorCategory>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerErrorCategoryCache != null) {
            // Iterating under the shared lock prevents a concurrent add or remove from changing
            // the set mid-copy.
            synchronized(this) {
                // Rechecked because a concurrent remove may have nulled the field after the
                // unlocked check.
                if (m_reverseCustomerErrorCategoryCache != null) {
                    returnObjects.addAll(m_reverseCustomerErrorCategoryCache);
                }
            }
        }

        // The array order follows the order in which CustomerErrorCategory objects were first
        // added. It is empty, never null, when there are none.
        return returnObjects.toArray(new CustomerErrorCategory[]{});
    }

    /**
     * Adds the specified CustomerErrorCategory object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerErrorCategory object to be added
     */
    public void addRefCustomerErrorCategory(CustomerErrorCategory addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Returns quietly for a non-persistent object, so the caller cannot tell that nothing
            // was stored.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerErrorCategoryCache == null) {
            synchronized(this) {
                // The second check inside the lock keeps the first set that was created, so a
                // racing add cannot replace it.
                if (m_reverseCustomerErrorCategoryCache == null) {
                    m_reverseCustomerErrorCategoryCache = new LinkedHashSet<CustomerErrorCategory>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // A set ignores a repeated add of an equal element.
            if (m_reverseCustomerErrorCategoryCache == null) {
                m_reverseCustomerErrorCategoryCache = new LinkedHashSet<CustomerErrorCategory>();
            }
            m_reverseCustomerErrorCategoryCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerErrorCategory object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerErrorCategory object to be removed
     */
    void removeRefCustomerErrorCategory(CustomerErrorCategory removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerErrorCategoryCache != null) {
            synchronized(this) {
                if (m_reverseCustomerErrorCategoryCache != null) {
                    // An element that is not present changes nothing. When the last element goes,
                    // the field returns to null.
                    m_reverseCustomerErrorCategoryCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerErrorCategoryCache.isEmpty())
                        m_reverseCustomerErrorCategoryCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerErrorType CustomerErrorType} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerErrorTypes
     * @see #addRefCustomerErrorType(CustomerErrorType)
     * @see #removeRefCustomerErrorType(CustomerErrorType)
     */
    private Collection<CustomerErrorType> m_reverseCustomerErrorTypeCache = null;

    /**
     * Provides access to the current contents of the CustomerErrorType cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerErrorType objects currently known to be in this Customer
     */
    public CustomerErrorType[] getCustomerErrorTypes() {
        Set<CustomerErrorType> returnObjects = new LinkedHashSet<CustomerErrorType>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerErrorTypeCache != null) {
            // The same monitor guards all caches on this Customer. Holding it here keeps add and
            // remove out while the copy is made.
            synchronized(this) {
                // A remove on another thread may have dropped the set since the unlocked check.
                if (m_reverseCustomerErrorTypeCache != null) {
                    returnObjects.addAll(m_reverseCustomerErrorTypeCache);
                }
            }
        }

        // The result is empty, never null, when the cache is null or empty.
        return returnObjects.toArray(new CustomerErrorType[]{});
    }

    /**
     * Adds the specified CustomerErrorType object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerErrorType object to be added
     */
    public void addRefCustomerErrorType(CustomerErrorType addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are not recorded and do not show up in getCustomerErrorTypes.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerErrorTypeCache == null) {
            synchronized(this) {
                // Rechecked under the lock so that only one set is ever installed when two adds
                // race on a null field.
                if (m_reverseCustomerErrorTypeCache == null) {
                    m_reverseCustomerErrorTypeCache = new LinkedHashSet<CustomerErrorType>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Re-adding an equal element does not move it or create a second entry.
            if (m_reverseCustomerErrorTypeCache == null) {
                m_reverseCustomerErrorTypeCache = new LinkedHashSet<CustomerErrorType>();
            }
            m_reverseCustomerErrorTypeCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerErrorType object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerErrorType object to be removed
     */
    void removeRefCustomerErrorType(CustomerErrorType removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerErrorTypeCache != null) {
            synchronized(this) {
                if (m_reverseCustomerErrorTypeCache != null) {
                    // Removal uses equals. Dropping the empty set afterwards restores the initial
                    // null state.
                    m_reverseCustomerErrorTypeCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerErrorTypeCache.isEmpty())
                        m_reverseCustomerErrorTypeCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerFeature CustomerFeature} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerFeatures
     * @see #addRefCustomerFeature(CustomerFeature)
     * @see #removeRefCustomerFeature(CustomerFeature)
     */
    private Collection<CustomerFeature> m_reverseCustomerFeatureCache = null;

    /**
     * Provides access to the current contents of the CustomerFeature cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerFeature objects currently known to be in this Customer
     */
    public CustomerFeature[] getCustomerFeatures() {
        Set<CustomerFeature> returnObjects = new LinkedHashSet<CustomerFeature>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerFeatureCache != null) {
            // Copying inside the lock keeps concurrent add and remove calls from changing the set
            // during iteration.
            synchronized(this) {
                // The field may have become null while this thread waited for the lock.
                if (m_reverseCustomerFeatureCache != null) {
                    returnObjects.addAll(m_reverseCustomerFeatureCache);
                }
            }
        }

        // Returns a zero-length array rather than null when there are no CustomerFeature entries.
        return returnObjects.toArray(new CustomerFeature[]{});
    }

    /**
     * Adds the specified CustomerFeature object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerFeature object to be added
     */
    public void addRefCustomerFeature(CustomerFeature addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are ignored without error.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerFeatureCache == null) {
            synchronized(this) {
                // The inner check ensures a racing add does not overwrite a set that another
                // thread has just created.
                if (m_reverseCustomerFeatureCache == null) {
                    m_reverseCustomerFeatureCache = new LinkedHashSet<CustomerFeature>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Duplicates collapse into the existing entry, which keeps its first position.
            if (m_reverseCustomerFeatureCache == null) {
                m_reverseCustomerFeatureCache = new LinkedHashSet<CustomerFeature>();
            }
            m_reverseCustomerFeatureCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerFeature object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerFeature object to be removed
     */
    void removeRefCustomerFeature(CustomerFeature removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerFeatureCache != null) {
            synchronized(this) {
                if (m_reverseCustomerFeatureCache != null) {
                    // Removing the last element leads to the field being reset to null below, and
                    // the next add starts a new set.
                    m_reverseCustomerFeatureCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerFeatureCache.isEmpty())
                        m_reverseCustomerFeatureCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerGraph CustomerGraph} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerGraphs
     * @see #addRefCustomerGraph(CustomerGraph)
     * @see #removeRefCustomerGraph(CustomerGraph)
     */
    private Collection<CustomerGraph> m_reverseCustomerGraphCache = null;

    /**
     * Provides access to the current contents of the CustomerGraph cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerGraph objects currently known to be in this Customer
     */
    public CustomerGraph[] getCustomerGraphs() {
        Set<CustomerGraph> returnObjects = new LinkedHashSet<CustomerGraph>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerGraphCache != null) {
            // Held under the shared monitor so the set cannot be changed by add or remove during
            // addAll.
            synchronized(this) {
                // A concurrent remove may have nulled the field between the two checks.
                if (m_reverseCustomerGraphCache != null) {
                    returnObjects.addAll(m_reverseCustomerGraphCache);
                }
            }
        }

        // Array order is the order of first insertion. A missing or empty cache gives a
        // zero-length array.
        return returnObjects.toArray(new CustomerGraph[]{});
    }

    /**
     * Adds the specified CustomerGraph object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerGraph object to be added
     */
    public void addRefCustomerGraph(CustomerGraph addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // A non-persistent CustomerGraph is silently skipped.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerGraphCache == null) {
            synchronized(this) {
                // Two threads seeing null at once create only one set because of this second
                // check.
                if (m_reverseCustomerGraphCache == null) {
                    m_reverseCustomerGraphCache = new LinkedHashSet<CustomerGraph>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Adding an equal element twice keeps a single entry.
            if (m_reverseCustomerGraphCache == null) {
                m_reverseCustomerGraphCache = new LinkedHashSet<CustomerGraph>();
            }
            m_reverseCustomerGraphCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerGraph object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerGraph object to be removed
     */
    void removeRefCustomerGraph(CustomerGraph removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerGraphCache != null) {
            synchronized(this) {
                if (m_reverseCustomerGraphCache != null) {
                    // An absent element changes nothing. An emptied set is dropped to null.
                    m_reverseCustomerGraphCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerGraphCache.isEmpty())
                        m_reverseCustomerGraphCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerLicense CustomerLicense} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerLicenses
     * @see #addRefCustomerLicense(CustomerLicense)
     * @see #removeRefCustomerLicense(CustomerLicense)
     */
    private Collection<CustomerLicense> m_reverseCustomerLicenseCache = null;

    /**
     * Provides access to the current contents of the CustomerLicense cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerLicense objects currently known to be in this Customer
     */
    public CustomerLicense[] getCustomerLicenses() {
        Set<CustomerLicense> returnObjects = new LinkedHashSet<CustomerLicense>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerLicenseCache != null) {
            // The copy is made while holding the lock that add and remove use, so iteration sees a
            // stable set.
            synchronized(this) {
                // Rechecked because a remove may have set the field to null since the outer check.
                if (m_reverseCustomerLicenseCache != null) {
                    returnObjects.addAll(m_reverseCustomerLicenseCache);
                }
            }
        }

        // The result is empty, never null, when no CustomerLicense is cached.
        return returnObjects.toArray(new CustomerLicense[]{});
    }

    /**
     * Adds the specified CustomerLicense object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerLicense object to be added
     */
    public void addRefCustomerLicense(CustomerLicense addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are not stored, and the caller gets no indication of that.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerLicenseCache == null) {
            synchronized(this) {
                // Only the first thread through the lock creates the set, and later ones reuse it.
                if (m_reverseCustomerLicenseCache == null) {
                    m_reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // A second add of an equal element leaves the set unchanged.
            if (m_reverseCustomerLicenseCache == null) {
                m_reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
            }
            m_reverseCustomerLicenseCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerLicense object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerLicense object to be removed
     */
    void removeRefCustomerLicense(CustomerLicense removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerLicenseCache != null) {
            synchronized(this) {
                if (m_reverseCustomerLicenseCache != null) {
                    // Removal matches by equals. After the last removal the field becomes null
                    // again.
                    m_reverseCustomerLicenseCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerLicenseCache.isEmpty())
                        m_reverseCustomerLicenseCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerPackageInstance CustomerPackageInstance} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerPackageInstances
     * @see #addRefCustomerPackageInstance(CustomerPackageInstance)
     * @see #removeRefCustomerPackageInstance(CustomerPackageInstance)
     */
    private Collection<CustomerPackageInstance> m_reverseCustomerPackageInstanceCache = null;

    /**
     * Provides access to the current contents of the CustomerPackageInstance cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerPackageInstance objects currently known to be in this Customer
     */
    public CustomerPackageInstance[] getCustomerPackageInstances() {
        Set<CustomerPackageInstance> returnObjects = new LinkedHashSet<CustomerPackageInstance>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerPackageInstanceCache != null) {
            // Iterating under the shared monitor keeps concurrent modification out of the copy.
            synchronized(this) {
                // The field may have been nulled by a remove on another thread.
                if (m_reverseCustomerPackageInstanceCache != null) {
                    returnObjects.addAll(m_reverseCustomerPackageInstanceCache);
                }
            }
        }

        // An empty array, not null, comes back when there are no CustomerPackageInstance entries.
        return returnObjects.toArray(new CustomerPackageInstance[]{});
    }

    /**
     * Adds the specified CustomerPackageInstance object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerPackageInstance object to be added
     */
    public void addRefCustomerPackageInstance(CustomerPackageInstance addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are ignored and never listed by the getter.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerPackageInstanceCache == null) {
            synchronized(this) {
                // The second null check keeps a single set when first adds race.
                if (m_reverseCustomerPackageInstanceCache == null) {
                    m_reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Duplicates are absorbed by the set and keep their original position.
            if (m_reverseCustomerPackageInstanceCache == null) {
                m_reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
            }
            m_reverseCustomerPackageInstanceCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerPackageInstance object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerPackageInstance object to be removed
     */
    void removeRefCustomerPackageInstance(CustomerPackageInstance removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerPackageInstanceCache != null) {
            synchronized(this) {
                if (m_reverseCustomerPackageInstanceCache != null) {
                    // An absent element is ignored. An emptied set is dropped back to null.
                    m_reverseCustomerPackageInstanceCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerPackageInstanceCache.isEmpty())
                        m_reverseCustomerPackageInstanceCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerPackageInstanceDevice CustomerPackageInstanceDevice} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerPackageInstanceDevices
     * @see #addRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice)
     * @see #removeRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice)
     */
    private Collection<CustomerPackageInstanceDevice> m_reverseCustomerPackageInstanceDeviceCache = null;

    /**
     * Provides access to the current contents of the CustomerPackageInstanceDevice cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerPackageInstanceDevice objects currently known to be in this Customer
     */
    public CustomerPackageInstanceDevice[] getCustomerPackageInstanceDevices() {
        Set<CustomerPackageInstanceDevice> returnObjects = new LinkedHashSet<CustomerPackageInstanceDevice>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerPackageInstanceDeviceCache != null) {
            // The lock excludes add and remove on every cache of this Customer while the copy is
            // made.
            synchronized(this) {
                // A concurrent remove may have nulled the field since the unlocked check.
                if (m_reverseCustomerPackageInstanceDeviceCache != null) {
                    returnObjects.addAll(m_reverseCustomerPackageInstanceDeviceCache);
                }
            }
        }

        // Returns a zero-length array when the cache is null or empty.
        return returnObjects.toArray(new CustomerPackageInstanceDevice[]{});
    }

    /**
     * Adds the specified CustomerPackageInstanceDevice object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerPackageInstanceDevice object to be added
     */
    public void addRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // A non-persistent CustomerPackageInstanceDevice is silently skipped.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerPackageInstanceDeviceCache == null) {
            synchronized(this) {
                // Rechecked under the lock so that a racing add does not replace a freshly created
                // set.
                if (m_reverseCustomerPackageInstanceDeviceCache == null) {
                    m_reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Adding an equal element again has no effect.
            if (m_reverseCustomerPackageInstanceDeviceCache == null) {
                m_reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
            }
            m_reverseCustomerPackageInstanceDeviceCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerPackageInstanceDevice object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerPackageInstanceDevice object to be removed
     */
    void removeRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerPackageInstanceDeviceCache != null) {
            synchronized(this) {
                if (m_reverseCustomerPackageInstanceDeviceCache != null) {
                    // Matching uses equals and hashCode. The last removal resets the field to
                    // null.
                    m_reverseCustomerPackageInstanceDeviceCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerPackageInstanceDeviceCache.isEmpty())
                        m_reverseCustomerPackageInstanceDeviceCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerPreferences CustomerPreferences} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerPreferencess
     * @see #addRefCustomerPreferences(CustomerPreferences)
     * @see #removeRefCustomerPreferences(CustomerPreferences)
     */
    private Collection<CustomerPreferences> m_reverseCustomerPreferencesCache = null;

    /**
     * Provides access to the current contents of the CustomerPreferences cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerPreferences objects currently known to be in this Customer
     */
    public CustomerPreferences[] getCustomerPreferencess() {
        Set<CustomerPreferences> returnObjects = new LinkedHashSet<CustomerPreferences>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerPreferencesCache != null) {
            // Copying under the shared monitor prevents changes to the set during iteration.
            synchronized(this) {
                // The field may have become null while this thread waited.
                if (m_reverseCustomerPreferencesCache != null) {
                    returnObjects.addAll(m_reverseCustomerPreferencesCache);
                }
            }
        }

        // Never null. The array is empty when no CustomerPreferences is cached.
        return returnObjects.toArray(new CustomerPreferences[]{});
    }

    /**
     * Adds the specified CustomerPreferences object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerPreferences object to be added
     */
    public void addRefCustomerPreferences(CustomerPreferences addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are dropped without notice.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerPreferencesCache == null) {
            synchronized(this) {
                // Only one set is installed even if two first adds overlap.
                if (m_reverseCustomerPreferencesCache == null) {
                    m_reverseCustomerPreferencesCache = new LinkedHashSet<CustomerPreferences>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // An equal element already present is kept and is not duplicated.
            if (m_reverseCustomerPreferencesCache == null) {
                m_reverseCustomerPreferencesCache = new LinkedHashSet<CustomerPreferences>();
            }
            m_reverseCustomerPreferencesCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerPreferences object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerPreferences object to be removed
     */
    void removeRefCustomerPreferences(CustomerPreferences removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerPreferencesCache != null) {
            synchronized(this) {
                if (m_reverseCustomerPreferencesCache != null) {
                    // Removing an absent element changes nothing. An emptied set is released to
                    // null.
                    m_reverseCustomerPreferencesCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerPreferencesCache.isEmpty())
                        m_reverseCustomerPreferencesCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerScriptCommand CustomerScriptCommand} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerScriptCommands
     * @see #addRefCustomerScriptCommand(CustomerScriptCommand)
     * @see #removeRefCustomerScriptCommand(CustomerScriptCommand)
     */
    private Collection<CustomerScriptCommand> m_reverseCustomerScriptCommandCache = null;

    /**
     * Provides access to the current contents of the CustomerScriptCommand cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerScriptCommand objects currently known to be in this Customer
     */
    public CustomerScriptCommand[] getCustomerScriptCommands() {
        Set<CustomerScriptCommand> returnObjects = new LinkedHashSet<CustomerScriptCommand>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerScriptCommandCache != null) {
            // Held under the same lock as add and remove so the set is stable while copied.
            synchronized(this) {
                // A remove may have nulled the field after the outer check.
                if (m_reverseCustomerScriptCommandCache != null) {
                    returnObjects.addAll(m_reverseCustomerScriptCommandCache);
                }
            }
        }

        // A zero-length array comes back when there are no CustomerScriptCommand entries.
        return returnObjects.toArray(new CustomerScriptCommand[]{});
    }

    /**
     * Adds the specified CustomerScriptCommand object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerScriptCommand object to be added
     */
    public void addRefCustomerScriptCommand(CustomerScriptCommand addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are not added and no error is raised.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerScriptCommandCache == null) {
            synchronized(this) {
                // The inner check prevents a second thread from overwriting the set the first one
                // created.
                if (m_reverseCustomerScriptCommandCache == null) {
                    m_reverseCustomerScriptCommandCache = new LinkedHashSet<CustomerScriptCommand>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // A repeated add of an equal element leaves the set as it was.
            if (m_reverseCustomerScriptCommandCache == null) {
                m_reverseCustomerScriptCommandCache = new LinkedHashSet<CustomerScriptCommand>();
            }
            m_reverseCustomerScriptCommandCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerScriptCommand object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerScriptCommand object to be removed
     */
    void removeRefCustomerScriptCommand(CustomerScriptCommand removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerScriptCommandCache != null) {
            synchronized(this) {
                if (m_reverseCustomerScriptCommandCache != null) {
                    // Matching uses equals. When the set empties, the field is returned to null.
                    m_reverseCustomerScriptCommandCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerScriptCommandCache.isEmpty())
                        m_reverseCustomerScriptCommandCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerScriptrunner CustomerScriptrunner} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerScriptrunners
     * @see #addRefCustomerScriptrunner(CustomerScriptrunner)
     * @see #removeRefCustomerScriptrunner(CustomerScriptrunner)
     */
    private Collection<CustomerScriptrunner> m_reverseCustomerScriptrunnerCache = null;

    /**
     * Provides access to the current contents of the CustomerScriptrunner cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerScriptrunner objects currently known to be in this Customer
     */
    public CustomerScriptrunner[] getCustomerScriptrunners() {
        Set<CustomerScriptrunner> returnObjects = new LinkedHashSet<CustomerScriptrunner>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerScriptrunnerCache != null) {
            // The copy runs under the shared monitor so add and remove cannot interleave with
            // iteration.
            synchronized(this) {
                // Rechecked because the field may have been set to null by a concurrent remove.
                if (m_reverseCustomerScriptrunnerCache != null) {
                    returnObjects.addAll(m_reverseCustomerScriptrunnerCache);
                }
            }
        }

        // The result is empty, not null, when no CustomerScriptrunner is cached.
        return returnObjects.toArray(new CustomerScriptrunner[]{});
    }

    /**
     * Adds the specified CustomerScriptrunner object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerScriptrunner object to be added
     */
    public void addRefCustomerScriptrunner(CustomerScriptrunner addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // A non-persistent object is ignored silently.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerScriptrunnerCache == null) {
            synchronized(this) {
                // Ensures a single set when two threads perform the first add together.
                if (m_reverseCustomerScriptrunnerCache == null) {
                    m_reverseCustomerScriptrunnerCache = new LinkedHashSet<CustomerScriptrunner>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // Duplicates do not create a second entry or change the order.
            if (m_reverseCustomerScriptrunnerCache == null) {
                m_reverseCustomerScriptrunnerCache = new LinkedHashSet<CustomerScriptrunner>();
            }
            m_reverseCustomerScriptrunnerCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerScriptrunner object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerScriptrunner object to be removed
     */
    void removeRefCustomerScriptrunner(CustomerScriptrunner removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerScriptrunnerCache != null) {
            synchronized(this) {
                if (m_reverseCustomerScriptrunnerCache != null) {
                    // An absent element is ignored. The last removal drops the set to null.
                    m_reverseCustomerScriptrunnerCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerScriptrunnerCache.isEmpty())
                        m_reverseCustomerScriptrunnerCache = null;
                }
            }
        }
    }

    /**
     * Attribute storing {@link com.mc.obmodel.CustomerSim CustomerSim} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerSims
     * @see #addRefCustomerSim(CustomerSim)
     * @see #removeRefCustomerSim(CustomerSim)
     */
    private Collection<CustomerSim> m_reverseCustomerSimCache = null;

    /**
     * Provides access to the current contents of the CustomerSim cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerSim objects currently known to be in this Customer
     */
    public CustomerSim[] getCustomerSims() {
        Set<CustomerSim> returnObjects = new LinkedHashSet<CustomerSim>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerSimCache != null) {
            // Holding the lock keeps concurrent add and remove calls from changing the set during
            // addAll.
            synchronized(this) {
                // A remove on another thread may have nulled the field in the meantime.
                if (m_reverseCustomerSimCache != null) {
                    returnObjects.addAll(m_reverseCustomerSimCache);
                }
            }
        }

        // A zero-length array comes back when there are no CustomerSim entries.
        return returnObjects.toArray(new CustomerSim[]{});
    }

    /**
     * Adds the specified CustomerSim object to the set of objects in this cache.
     * This method will have no effect if the element is not a persistent object.
     * 
     * @param addObj the CustomerSim object to be added
     */
    public void addRefCustomerSim(CustomerSim addObj) {
        // Should never be called with a null value, but don't get carried away if it occurs
        if (addObj == null)
            return;

        // Objects that have not yet been inserted to the database cannot be associated
        // with other objects.
        if (!addObj.isPrimaryObject()) {
            // Non-persistent objects are skipped without any signal.
            return;
        }

        // The backing collection may never have been created. If it has not,
        // then create it now. This logic uses the "double null" check approach
        // for synchronization efficiency.
        if (m_reverseCustomerSimCache == null) {
            synchronized(this) {
                // The second check under the lock keeps the first set that was created.
                if (m_reverseCustomerSimCache == null) {
                    m_reverseCustomerSimCache = new LinkedHashSet<CustomerSim>();
                }
            }
        }

        // Add the new element
        synchronized(this) {
            // An equal element added again is kept once, at its original position.
            if (m_reverseCustomerSimCache == null) {
                m_reverseCustomerSimCache = new LinkedHashSet<CustomerSim>();
            }
            m_reverseCustomerSimCache.add(addObj);
        }
    }

    /**
     * Removes the specified CustomerSim object from the set of objects in this cache.
     * 
     * @param removeObj the CustomerSim object to be removed
     */
    void removeRefCustomerSim(CustomerSim removeObj) {
        // Undefined results if called with a null value, but we attempt to not get upset over it
        if (removeObj == null)
            return;

        // Remove the specified element. Use double null check approach for efficiency.
        if (m_reverseCustomerSimCache != null) {
            synchronized(this) {
                if (m_reverseCustomerSimCache != null) {
                    // Matching uses equals. An emptied set is dropped back to null.
                    m_reverseCustomerSimCache.remove(removeObj);

                    // Drop the collection once it is empty
                    if (m_reverseCustomerSimCache.isEmpty())
                        m_reverseCustomerSimCache = null;
                }
            }
        }
    }

    /**
     * Null until the first primary CustomerTrial is added, and set back to null when the last one
     * is removed, so null and empty mean the same thing here.
     */
    /**
     * Attribute storing {@link com.mc.obmodel.CustomerTrial CustomerTrial} elements
     * referencing the current Customer.
     * 
     * @see #getCustomerTrials
     */
    private Collection<CustomerTrial> m_reverseCustomerTrialCache = null;

    /**
     * Provides access to the current contents of the CustomerTrial cache.
     * Data returned by this member are consistent with the current state of
     * the cache, but are a "snapshot" copy of it, and hence changes to the
     * caches do not affect the data returned by this method.
     * 
     * @return all CustomerTrial objects currently known to be in this Customer
     */
    public CustomerTrial[] getCustomerTrials() {
        // A LinkedHashSet keeps the cache's insertion order in the result and holds each element
        // once.
        Set<CustomerTrial> returnObjects = new LinkedHashSet<CustomerTrial>();

        // Ensure that we have loaded collection from persistent storage
        loadCollection();

        // Add all cached elements. Use double null check approach for efficiency.
        if (m_reverseCustomerTrialCache != null) {
            // The copy is taken under the monitor shared by every cache on this Customer, so the
            // set is stable during iteration.
            synchronized(this) {
                // Rechecked in case the field was set to null after the unlocked check.
                if (m_reverseCustomerTrialCache != null) {
                    returnObjects.addAll(m_reverseCustomerTrialCache);
                }
            }
        }

        // While the field is null, this returns a zero-length array, not null.
        return returnObjects.toArray(new CustomerTrial[]{});
    }

// Reverse-reference caches and the add, remove and lookup methods for several related object types.

    /**
     * Records a back-reference from a trial to this customer. Adding an object that is already
     * present leaves the set unchanged, because the set keeps one entry per equals/hashCode.
     */
    public void addRefCustomerTrial(CustomerTrial addObj) {
        if (addObj == null) return;

        // Only primary objects are tracked; any other instance is dropped without an error.
        if (!addObj.isPrimaryObject()) return;

        // The null check is repeated inside the lock so that two threads that both see null do not
        // each create a set. Otherwise the set that gets overwritten would lose whatever was added
        // to it.
        if (m_reverseCustomerTrialCache == null) { synchronized(this) { if (m_reverseCustomerTrialCache == null) m_reverseCustomerTrialCache = new LinkedHashSet<CustomerTrial>(); } }
        // The add takes the same monitor as the readers and removers, because LinkedHashSet does
        // no locking of its own.
        synchronized (this) {
            if (m_reverseCustomerTrialCache == null) m_reverseCustomerTrialCache = new LinkedHashSet<CustomerTrial>();
            m_reverseCustomerTrialCache.add(addObj);
        }
    }

    /**
     * Package-private, so only code in this package can drop a back-reference. A null argument, an
     * object that was never added, or a cache that was never created is ignored.
     */
    void removeRefCustomerTrial(CustomerTrial removeObj) {
        if (removeObj == null) return;

        // Unlocked early return for a customer that never had a trial added. The check is repeated
        // under the lock, since another thread may clear the field in between.
        if (m_reverseCustomerTrialCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseCustomerTrialCache == null) {
                return;
            }

            m_reverseCustomerTrialCache.remove(removeObj);
            // Dropping the emptied set frees it and restores the rule that null means empty. The
            // next add creates a fresh set.
            if (m_reverseCustomerTrialCache.isEmpty()) {
                m_reverseCustomerTrialCache = null;
            }
        }
    }

    /**
     * Same rule as the trial cache: null until the first primary add, and null again once emptied.
     */
    private Collection<CustomerUsage> m_reverseCustomerUsageCache = null;

    /**
     * Returns a new array and never null; it is empty when no usage is recorded. Entries come in
     * the order they were first added.
     */
    public CustomerUsage[] getCustomerUsages() {
        Set<CustomerUsage> returnObjects = new LinkedHashSet<CustomerUsage>();

        // Runs before the cache is read, so the result reflects whatever state loadCollection
        // leaves in place.
        loadCollection();

        // Null is checked again under the lock because a concurrent remove can clear the field
        // between the two checks.
        if (m_reverseCustomerUsageCache != null) {
            synchronized (this) {
                if (m_reverseCustomerUsageCache != null) {
                    // Copying under the lock gives the caller a snapshot. Later adds and removes
                    // do not change the returned array, and edits to the array do not reach the
                    // cache.
                    returnObjects.addAll(m_reverseCustomerUsageCache);
                }
            }
        }


        // Passing a zero-length array lets toArray allocate one of the right size and runtime
        // type.
        return returnObjects.toArray(new CustomerUsage[0]);
    }
    /**
     * Same rules as addRefCustomerTrial: null and non-primary objects are ignored, and duplicates
     * collapse to one entry.
     */
    public void addRefCustomerUsage(CustomerUsage addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseCustomerUsageCache == null) { synchronized(this) { if (m_reverseCustomerUsageCache == null) m_reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>(); } }
        synchronized (this) {
            if (m_reverseCustomerUsageCache == null) m_reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>();
            m_reverseCustomerUsageCache.add(addObj);
        }
    }

    /**
     * Same rules as removeRefCustomerTrial; the field goes back to null once the last usage is
     * removed.
     */
    void removeRefCustomerUsage(CustomerUsage removeObj) {
        if (removeObj == null) return;

        if (m_reverseCustomerUsageCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseCustomerUsageCache == null) {
                return;
            }

            m_reverseCustomerUsageCache.remove(removeObj);
            if (m_reverseCustomerUsageCache.isEmpty()) {
                m_reverseCustomerUsageCache = null;
            }
        }
    }

    /**
     * Same lazily created set as above; every read and write of its contents happens while holding
     * this object's monitor.
     */
    private Collection<ExpressDeviceBox> m_reverseOwningExpressDeviceBoxCache = null;

    /**
     * Snapshot of the owning boxes taken after loadCollection, in insertion order. Returns an
     * empty array rather than null when none are recorded.
     */
    public ExpressDeviceBox[] getOwningExpressDeviceBoxs() {
        Set<ExpressDeviceBox> returnObjects = new LinkedHashSet<ExpressDeviceBox>();

        loadCollection();

        if (m_reverseOwningExpressDeviceBoxCache != null) {
            synchronized (this) {
                if (m_reverseOwningExpressDeviceBoxCache != null) {
                    returnObjects.addAll(m_reverseOwningExpressDeviceBoxCache);
                }
            }
        }


        return returnObjects.toArray(new ExpressDeviceBox[0]);
    }
    public void addRefOwningExpressDeviceBox(ExpressDeviceBox addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseOwningExpressDeviceBoxCache == null) { synchronized(this) { if (m_reverseOwningExpressDeviceBoxCache == null) m_reverseOwningExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>(); } }
        synchronized (this) {
            if (m_reverseOwningExpressDeviceBoxCache == null) m_reverseOwningExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>();
            m_reverseOwningExpressDeviceBoxCache.add(addObj);
        }
    }

    void removeRefOwningExpressDeviceBox(ExpressDeviceBox removeObj) {
        if (removeObj == null) return;

        if (m_reverseOwningExpressDeviceBoxCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseOwningExpressDeviceBoxCache == null) {
                return;
            }

            m_reverseOwningExpressDeviceBoxCache.remove(removeObj);
            if (m_reverseOwningExpressDeviceBoxCache.isEmpty()) {
                m_reverseOwningExpressDeviceBoxCache = null;
            }
        }
    }

    /**
     * Trays follow the same rules: the set is created on the first primary add and reset to null
     * when emptied.
     */
    private Collection<ExpressDeviceTray> m_reverseOwningExpressDeviceTrayCache = null;

    /**
     * Returns a fresh array on each call, so callers may keep or modify it without affecting this
     * customer.
     */
    public ExpressDeviceTray[] getOwningExpressDeviceTrays() {
        Set<ExpressDeviceTray> returnObjects = new LinkedHashSet<ExpressDeviceTray>();

        loadCollection();

        if (m_reverseOwningExpressDeviceTrayCache != null) {
            synchronized (this) {
                if (m_reverseOwningExpressDeviceTrayCache != null) {
                    returnObjects.addAll(m_reverseOwningExpressDeviceTrayCache);
                }
            }
        }


        return returnObjects.toArray(new ExpressDeviceTray[0]);
    }
    public void addRefOwningExpressDeviceTray(ExpressDeviceTray addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseOwningExpressDeviceTrayCache == null) { synchronized(this) { if (m_reverseOwningExpressDeviceTrayCache == null) m_reverseOwningExpressDeviceTrayCache = new LinkedHashSet<ExpressDeviceTray>(); } }
        synchronized (this) {
            if (m_reverseOwningExpressDeviceTrayCache == null) m_reverseOwningExpressDeviceTrayCache = new LinkedHashSet<ExpressDeviceTray>();
            m_reverseOwningExpressDeviceTrayCache.add(addObj);
        }
    }

    void removeRefOwningExpressDeviceTray(ExpressDeviceTray removeObj) {
        if (removeObj == null) return;

        if (m_reverseOwningExpressDeviceTrayCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseOwningExpressDeviceTrayCache == null) {
                return;
            }

            m_reverseOwningExpressDeviceTrayCache.remove(removeObj);
            if (m_reverseOwningExpressDeviceTrayCache.isEmpty()) {
                m_reverseOwningExpressDeviceTrayCache = null;
            }
        }
    }

    /**
     * Graph tags use the same cache rules; a tag that is not primary never appears in
     * getGraphTags.
     */
    private Collection<GraphTag> m_reverseGraphTagCache = null;

    public GraphTag[] getGraphTags() {
        Set<GraphTag> returnObjects = new LinkedHashSet<GraphTag>();

        loadCollection();

        if (m_reverseGraphTagCache != null) {
            synchronized (this) {
                if (m_reverseGraphTagCache != null) {
                    returnObjects.addAll(m_reverseGraphTagCache);
                }
            }
        }


        return returnObjects.toArray(new GraphTag[0]);
    }
    public void addRefGraphTag(GraphTag addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseGraphTagCache == null) { synchronized(this) { if (m_reverseGraphTagCache == null) m_reverseGraphTagCache = new LinkedHashSet<GraphTag>(); } }
        synchronized (this) {
            if (m_reverseGraphTagCache == null) m_reverseGraphTagCache = new LinkedHashSet<GraphTag>();
            m_reverseGraphTagCache.add(addObj);
        }
    }

    void removeRefGraphTag(GraphTag removeObj) {
        if (removeObj == null) return;

        if (m_reverseGraphTagCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseGraphTagCache == null) {
                return;
            }

            m_reverseGraphTagCache.remove(removeObj);
            if (m_reverseGraphTagCache.isEmpty()) {
                m_reverseGraphTagCache = null;
            }
        }
    }

    /**
     * Created on the first primary plugin and discarded once it becomes empty.
     */
    private Collection<KpiCustomerPlugin> m_reverseKpiCustomerPluginCache = null;

    /**
     * Returns an empty array when no plugin is recorded. loadCollection still runs first, even
     * when the cache turns out to be null.
     */
    public KpiCustomerPlugin[] getKpiCustomerPlugins() {
        Set<KpiCustomerPlugin> returnObjects = new LinkedHashSet<KpiCustomerPlugin>();

        loadCollection();

        if (m_reverseKpiCustomerPluginCache != null) {
            synchronized (this) {
                if (m_reverseKpiCustomerPluginCache != null) {
                    returnObjects.addAll(m_reverseKpiCustomerPluginCache);
                }
            }
        }


        return returnObjects.toArray(new KpiCustomerPlugin[0]);
    }
    public void addRefKpiCustomerPlugin(KpiCustomerPlugin addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseKpiCustomerPluginCache == null) { synchronized(this) { if (m_reverseKpiCustomerPluginCache == null) m_reverseKpiCustomerPluginCache = new LinkedHashSet<KpiCustomerPlugin>(); } }
        synchronized (this) {
            if (m_reverseKpiCustomerPluginCache == null) m_reverseKpiCustomerPluginCache = new LinkedHashSet<KpiCustomerPlugin>();
            m_reverseKpiCustomerPluginCache.add(addObj);
        }
    }

    void removeRefKpiCustomerPlugin(KpiCustomerPlugin removeObj) {
        if (removeObj == null) return;

        if (m_reverseKpiCustomerPluginCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseKpiCustomerPluginCache == null) {
                return;
            }

            m_reverseKpiCustomerPluginCache.remove(removeObj);
            if (m_reverseKpiCustomerPluginCache.isEmpty()) {
                m_reverseKpiCustomerPluginCache = null;
            }
        }
    }

    /**
     * Same rules as the other reverse caches: null means there are no groups, and a duplicate is
     * kept only once.
     */
    private Collection<KpiGroup> m_reverseKpiGroupCache = null;

    public KpiGroup[] getKpiGroups() {
        Set<KpiGroup> returnObjects = new LinkedHashSet<KpiGroup>();

        loadCollection();

        if (m_reverseKpiGroupCache != null) {
            synchronized (this) {
                if (m_reverseKpiGroupCache != null) {
                    returnObjects.addAll(m_reverseKpiGroupCache);
                }
            }
        }


        return returnObjects.toArray(new KpiGroup[0]);
    }
    public void addRefKpiGroup(KpiGroup addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseKpiGroupCache == null) { synchronized(this) { if (m_reverseKpiGroupCache == null) m_reverseKpiGroupCache = new LinkedHashSet<KpiGroup>(); } }
        synchronized (this) {
            if (m_reverseKpiGroupCache == null) m_reverseKpiGroupCache = new LinkedHashSet<KpiGroup>();
            m_reverseKpiGroupCache.add(addObj);
        }
    }

    void removeRefKpiGroup(KpiGroup removeObj) {
        if (removeObj == null) return;

        if (m_reverseKpiGroupCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseKpiGroupCache == null) {
                return;
            }

            m_reverseKpiGroupCache.remove(removeObj);
            if (m_reverseKpiGroupCache.isEmpty()) {
                m_reverseKpiGroupCache = null;
            }
        }
    }

    /**
     * Lazily created set of views, guarded by this object's monitor like the other caches.
     */
    private Collection<KpiUiView> m_reverseKpiUiViewCache = null;

    public KpiUiView[] getKpiUiViews() {
        Set<KpiUiView> returnObjects = new LinkedHashSet<KpiUiView>();

        loadCollection();

        if (m_reverseKpiUiViewCache != null) {
            synchronized (this) {
                if (m_reverseKpiUiViewCache != null) {
                    returnObjects.addAll(m_reverseKpiUiViewCache);
                }
            }
        }


        return returnObjects.toArray(new KpiUiView[0]);
    }
    public void addRefKpiUiView(KpiUiView addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseKpiUiViewCache == null) { synchronized(this) { if (m_reverseKpiUiViewCache == null) m_reverseKpiUiViewCache = new LinkedHashSet<KpiUiView>(); } }
        synchronized (this) {
            if (m_reverseKpiUiViewCache == null) m_reverseKpiUiViewCache = new LinkedHashSet<KpiUiView>();
            m_reverseKpiUiViewCache.add(addObj);
        }
    }

    void removeRefKpiUiView(KpiUiView removeObj) {
        if (removeObj == null) return;

        if (m_reverseKpiUiViewCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseKpiUiViewCache == null) {
                return;
            }

            m_reverseKpiUiViewCache.remove(removeObj);
            if (m_reverseKpiUiViewCache.isEmpty()) {
                m_reverseKpiUiViewCache = null;
            }
        }
    }

    /**
     * Same pattern; removing the last SLA entry resets the field to null.
     */
    private Collection<KpiUiViewResultSla> m_reverseKpiUiViewResultSlaCache = null;

    public KpiUiViewResultSla[] getKpiUiViewResultSlas() {
        Set<KpiUiViewResultSla> returnObjects = new LinkedHashSet<KpiUiViewResultSla>();

        loadCollection();

        if (m_reverseKpiUiViewResultSlaCache != null) {
            synchronized (this) {
                if (m_reverseKpiUiViewResultSlaCache != null) {
                    returnObjects.addAll(m_reverseKpiUiViewResultSlaCache);
                }
            }
        }


        return returnObjects.toArray(new KpiUiViewResultSla[0]);
    }
    public void addRefKpiUiViewResultSla(KpiUiViewResultSla addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseKpiUiViewResultSlaCache == null) { synchronized(this) { if (m_reverseKpiUiViewResultSlaCache == null) m_reverseKpiUiViewResultSlaCache = new LinkedHashSet<KpiUiViewResultSla>(); } }
        synchronized (this) {
            if (m_reverseKpiUiViewResultSlaCache == null) m_reverseKpiUiViewResultSlaCache = new LinkedHashSet<KpiUiViewResultSla>();
            m_reverseKpiUiViewResultSlaCache.add(addObj);
        }
    }

    void removeRefKpiUiViewResultSla(KpiUiViewResultSla removeObj) {
        if (removeObj == null) return;

        if (m_reverseKpiUiViewResultSlaCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseKpiUiViewResultSlaCache == null) {
                return;
            }

            m_reverseKpiUiViewResultSlaCache.remove(removeObj);
            if (m_reverseKpiUiViewResultSlaCache.isEmpty()) {
                m_reverseKpiUiViewResultSlaCache = null;
            }
        }
    }

    /**
     * Monitor results follow the same lazy, null-when-empty rule as every other cache in this
     * class.
     */
    private Collection<MonitorResult> m_reverseMonitorResultCache = null;

    public MonitorResult[] getMonitorResults() {
        Set<MonitorResult> returnObjects = new LinkedHashSet<MonitorResult>();

        loadCollection();

        if (m_reverseMonitorResultCache != null) {
            synchronized (this) {
                if (m_reverseMonitorResultCache != null) {
                    returnObjects.addAll(m_reverseMonitorResultCache);
                }
            }
        }


        return returnObjects.toArray(new MonitorResult[0]);
    }
    public void addRefMonitorResult(MonitorResult addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseMonitorResultCache == null) { synchronized(this) { if (m_reverseMonitorResultCache == null) m_reverseMonitorResultCache = new LinkedHashSet<MonitorResult>(); } }
        synchronized (this) {
            if (m_reverseMonitorResultCache == null) m_reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
            m_reverseMonitorResultCache.add(addObj);
        }
    }

    void removeRefMonitorResult(MonitorResult removeObj) {
        if (removeObj == null) return;

        if (m_reverseMonitorResultCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseMonitorResultCache == null) {
                return;
            }

            m_reverseMonitorResultCache.remove(removeObj);
            if (m_reverseMonitorResultCache.isEmpty()) {
                m_reverseMonitorResultCache = null;
            }
        }
    }

    /**
     * Same rules. An incident that is removed and then added again moves to the end of the
     * iteration order, because removal forgets its first position.
     */
    private Collection<MonitorResultIncident> m_reverseMonitorResultIncidentCache = null;

    public MonitorResultIncident[] getMonitorResultIncidents() {
        Set<MonitorResultIncident> returnObjects = new LinkedHashSet<MonitorResultIncident>();

        loadCollection();

        if (m_reverseMonitorResultIncidentCache != null) {
            synchronized (this) {
                if (m_reverseMonitorResultIncidentCache != null) {
                    returnObjects.addAll(m_reverseMonitorResultIncidentCache);
                }
            }
        }


        return returnObjects.toArray(new MonitorResultIncident[0]);
    }
    public void addRefMonitorResultIncident(MonitorResultIncident addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseMonitorResultIncidentCache == null) { synchronized(this) { if (m_reverseMonitorResultIncidentCache == null) m_reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>(); } }
        synchronized (this) {
            if (m_reverseMonitorResultIncidentCache == null) m_reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
            m_reverseMonitorResultIncidentCache.add(addObj);
        }
    }

    void removeRefMonitorResultIncident(MonitorResultIncident removeObj) {
        if (removeObj == null) return;

        if (m_reverseMonitorResultIncidentCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseMonitorResultIncidentCache == null) {
                return;
            }

            m_reverseMonitorResultIncidentCache.remove(removeObj);
            if (m_reverseMonitorResultIncidentCache.isEmpty()) {
                m_reverseMonitorResultIncidentCache = null;
            }
        }
    }

    /**
     * Same lazily created set; getMonitorResultIndicators copies it while holding the lock.
     */
    private Collection<MonitorResultIndicator> m_reverseMonitorResultIndicatorCache = null;

    public MonitorResultIndicator[] getMonitorResultIndicators() {
        Set<MonitorResultIndicator> returnObjects = new LinkedHashSet<MonitorResultIndicator>();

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
    public void addRefMonitorResultIndicator(MonitorResultIndicator addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseMonitorResultIndicatorCache == null) { synchronized(this) { if (m_reverseMonitorResultIndicatorCache == null) m_reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>(); } }
        synchronized (this) {
            if (m_reverseMonitorResultIndicatorCache == null) m_reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>();
            m_reverseMonitorResultIndicatorCache.add(addObj);
        }
    }

    void removeRefMonitorResultIndicator(MonitorResultIndicator removeObj) {
        if (removeObj == null) return;

        if (m_reverseMonitorResultIndicatorCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseMonitorResultIndicatorCache == null) {
                return;
            }

            m_reverseMonitorResultIndicatorCache.remove(removeObj);
            if (m_reverseMonitorResultIndicatorCache.isEmpty()) {
                m_reverseMonitorResultIndicatorCache = null;
            }
        }
    }

    /**
     * Same lazy creation and null-on-empty reset as the caches above.
     */
    private Collection<MonitorResultSla> m_reverseMonitorResultSlaCache = null;

    public MonitorResultSla[] getMonitorResultSlas() {
        Set<MonitorResultSla> returnObjects = new LinkedHashSet<MonitorResultSla>();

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
    public void addRefMonitorResultSla(MonitorResultSla addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseMonitorResultSlaCache == null) { synchronized(this) { if (m_reverseMonitorResultSlaCache == null) m_reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>(); } }
        synchronized (this) {
            if (m_reverseMonitorResultSlaCache == null) m_reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
            m_reverseMonitorResultSlaCache.add(addObj);
        }
    }

    void removeRefMonitorResultSla(MonitorResultSla removeObj) {
        if (removeObj == null) return;

        if (m_reverseMonitorResultSlaCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseMonitorResultSlaCache == null) {
                return;
            }

            m_reverseMonitorResultSlaCache.remove(removeObj);
            if (m_reverseMonitorResultSlaCache.isEmpty()) {
                m_reverseMonitorResultSlaCache = null;
            }
        }
    }

    /**
     * Same pattern; removeRefMonitorResultStep is package-private like the other removers.
     */
    private Collection<MonitorResultStep> m_reverseMonitorResultStepCache = null;

    public MonitorResultStep[] getMonitorResultSteps() {
        Set<MonitorResultStep> returnObjects = new LinkedHashSet<MonitorResultStep>();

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
    public void addRefMonitorResultStep(MonitorResultStep addObj) {
        if (addObj == null) return;

        if (!addObj.isPrimaryObject()) return;

        if (m_reverseMonitorResultStepCache == null) { synchronized(this) { if (m_reverseMonitorResultStepCache == null) m_reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>(); } }
        synchronized (this) {
            if (m_reverseMonitorResultStepCache == null) m_reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
            m_reverseMonitorResultStepCache.add(addObj);
        }
    }

    void removeRefMonitorResultStep(MonitorResultStep removeObj) {
        if (removeObj == null) return;

        if (m_reverseMonitorResultStepCache == null) {
            return;
        }

        synchronized(this) {
            if (m_reverseMonitorResultStepCache == null) {
                return;
            }

            m_reverseMonitorResultStepCache.remove(removeObj);
            if (m_reverseMonitorResultStepCache.isEmpty()) {
                m_reverseMonitorResultStepCache = null;
            }
        }
    }

    /**
     * Null until the first primary Muser is added, and null again after the last one is removed.
     */
    private Collection<Muser> m_reverseMuserCache = null;

    public Muser[] getMusers() {
        // The result is a fresh copy, so callers may change the returned array without touching
        // the cache. Order follows first insertion.
        Set<Muser> returnObjects = new java.util.LinkedHashSet<>();
        // Runs before the cache is read, so the copy is taken after whatever loading it does.
        loadCollection();
        if (m_reverseMuserCache != null) {
            synchronized (this) {
                // Checked again under the lock because removeRefMuser can set the field to null
                // between the unlocked check and taking the monitor; without it addAll could fail
                // on null.
                if (m_reverseMuserCache != null) {
                    returnObjects.addAll(m_reverseMuserCache);
                }
            }
        }
        // An empty array, never null, comes back when no reference is held.
        return returnObjects.toArray(new Muser[0]);

    }

    public void addRefMuser(Muser addObj) {
        if (addObj == null) {
            return;
        }
        // Only primary objects are recorded; any other object is dropped without error.
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseMuserCache == null) {
            synchronized (this) {
                // Rechecked under the lock so two first callers cannot each create a set and lose
                // one set's entries.
                if (m_reverseMuserCache == null) {
                    m_reverseMuserCache = new java.util.LinkedHashSet<Muser>();
                }
            }
        }
        synchronized (this) {
            // Adding an object already in the set leaves it unchanged, so repeated adds are
            // harmless.
            if (m_reverseMuserCache == null) {
                m_reverseMuserCache = new java.util.LinkedHashSet<Muser>();
            }
            m_reverseMuserCache.add(addObj);
        }
    }

    /**
     * Package-private, so only classes in this package can unlink a reference. Removing an object
     * that is not held does nothing.
     */
    void removeRefMuser(Muser removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseMuserCache != null) {
            synchronized (this) {
                if (m_reverseMuserCache != null) {
                    m_reverseMuserCache.remove(removeObj);
                    // An emptied set is released so that null again means no references, the state
                    // getMusers returns as an empty array.
                    if (m_reverseMuserCache.isEmpty()) {
                        m_reverseMuserCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: muserCustomerLicense */
    private Collection<MuserCustomerLicense> m_reverseMuserCustomerLicenseCache = null;

    /**
     * Same pattern as getMusers: loads first, then copies the set under the lock into a new array,
     * which is empty when the cache is null.
     */
    public MuserCustomerLicense[] getMuserCustomerLicenses() {
        Set<MuserCustomerLicense> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseMuserCustomerLicenseCache != null) {
            synchronized (this) {
                // Rechecked because removeRefMuserCustomerLicense may null the field before the
                // lock is taken.
                if (m_reverseMuserCustomerLicenseCache != null) {
                    returnObjects.addAll(m_reverseMuserCustomerLicenseCache);
                }
            }
        }
        return returnObjects.toArray(new MuserCustomerLicense[0]);

    }

    /**
     * Ignores null and non-primary objects, and creates the set lazily under the lock.
     */
    public void addRefMuserCustomerLicense(MuserCustomerLicense addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseMuserCustomerLicenseCache == null) {
            synchronized (this) {
                if (m_reverseMuserCustomerLicenseCache == null) {
                    m_reverseMuserCustomerLicenseCache = new java.util.LinkedHashSet<MuserCustomerLicense>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseMuserCustomerLicenseCache == null) {
                m_reverseMuserCustomerLicenseCache = new java.util.LinkedHashSet<MuserCustomerLicense>();
            }
            m_reverseMuserCustomerLicenseCache.add(addObj);
        }
    }

    void removeRefMuserCustomerLicense(MuserCustomerLicense removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseMuserCustomerLicenseCache != null) {
            synchronized (this) {
                if (m_reverseMuserCustomerLicenseCache != null) {
                    m_reverseMuserCustomerLicenseCache.remove(removeObj);
                    // Releases the set once its last element is gone.
                    if (m_reverseMuserCustomerLicenseCache.isEmpty()) {
                        m_reverseMuserCustomerLicenseCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: packageRequest */
    private Collection<PackageRequest> m_reversePackageRequestCache = null;

    /**
     * Returns a copied array in insertion order, empty when no request is held.
     */
    public PackageRequest[] getPackageRequests() {
        Set<PackageRequest> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reversePackageRequestCache != null) {
            synchronized (this) {
                // Rechecked because removeRefPackageRequest may null the field first.
                if (m_reversePackageRequestCache != null) {
                    returnObjects.addAll(m_reversePackageRequestCache);
                }
            }
        }
        return returnObjects.toArray(new PackageRequest[0]);

    }

    /**
     * Ignores null and non-primary requests; duplicates leave the set unchanged.
     */
    public void addRefPackageRequest(PackageRequest addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reversePackageRequestCache == null) {
            synchronized (this) {
                if (m_reversePackageRequestCache == null) {
                    m_reversePackageRequestCache = new java.util.LinkedHashSet<PackageRequest>();
                }
            }
        }
        synchronized (this) {
            if (m_reversePackageRequestCache == null) {
                m_reversePackageRequestCache = new java.util.LinkedHashSet<PackageRequest>();
            }
            m_reversePackageRequestCache.add(addObj);
        }
    }

    void removeRefPackageRequest(PackageRequest removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reversePackageRequestCache != null) {
            synchronized (this) {
                if (m_reversePackageRequestCache != null) {
                    m_reversePackageRequestCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reversePackageRequestCache.isEmpty()) {
                        m_reversePackageRequestCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: project */
    private Collection<Project> m_reverseProjectCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public Project[] getProjects() {
        Set<Project> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseProjectCache != null) {
            synchronized (this) {
                // Rechecked because removeRefProject may null the field first.
                if (m_reverseProjectCache != null) {
                    returnObjects.addAll(m_reverseProjectCache);
                }
            }
        }
        return returnObjects.toArray(new Project[0]);

    }

    /**
     * Ignores null and non-primary projects.
     */
    public void addRefProject(Project addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseProjectCache == null) {
            synchronized (this) {
                if (m_reverseProjectCache == null) {
                    m_reverseProjectCache = new java.util.LinkedHashSet<Project>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseProjectCache == null) {
                m_reverseProjectCache = new java.util.LinkedHashSet<Project>();
            }
            m_reverseProjectCache.add(addObj);
        }
    }

    void removeRefProject(Project removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseProjectCache != null) {
            synchronized (this) {
                if (m_reverseProjectCache != null) {
                    m_reverseProjectCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseProjectCache.isEmpty()) {
                        m_reverseProjectCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: projectSubscriptionPermission */
    private Collection<ProjectSubscriptionPermission> m_reverseProjectSubscriptionPermissionCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public ProjectSubscriptionPermission[] getProjectSubscriptionPermissions() {
        Set<ProjectSubscriptionPermission> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseProjectSubscriptionPermissionCache != null) {
            synchronized (this) {
                // Rechecked because removeRefProjectSubscriptionPermission may null the field
                // first.
                if (m_reverseProjectSubscriptionPermissionCache != null) {
                    returnObjects.addAll(m_reverseProjectSubscriptionPermissionCache);
                }
            }
        }
        return returnObjects.toArray(new ProjectSubscriptionPermission[0]);

    }

    /**
     * Ignores null and non-primary permissions.
     */
    public void addRefProjectSubscriptionPermission(ProjectSubscriptionPermission addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseProjectSubscriptionPermissionCache == null) {
            synchronized (this) {
                if (m_reverseProjectSubscriptionPermissionCache == null) {
                    m_reverseProjectSubscriptionPermissionCache = new java.util.LinkedHashSet<ProjectSubscriptionPermission>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseProjectSubscriptionPermissionCache == null) {
                m_reverseProjectSubscriptionPermissionCache = new java.util.LinkedHashSet<ProjectSubscriptionPermission>();
            }
            m_reverseProjectSubscriptionPermissionCache.add(addObj);
        }
    }

    void removeRefProjectSubscriptionPermission(ProjectSubscriptionPermission removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseProjectSubscriptionPermissionCache != null) {
            synchronized (this) {
                if (m_reverseProjectSubscriptionPermissionCache != null) {
                    m_reverseProjectSubscriptionPermissionCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseProjectSubscriptionPermissionCache.isEmpty()) {
                        m_reverseProjectSubscriptionPermissionCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: vdlPartnerPromotionType */
    private Collection<PromotionType> m_reverseVdlPartnerPromotionTypeCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public PromotionType[] getVdlPartnerPromotionTypes() {
        Set<PromotionType> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseVdlPartnerPromotionTypeCache != null) {
            synchronized (this) {
                // Rechecked because removeRefVdlPartnerPromotionType may null the field first.
                if (m_reverseVdlPartnerPromotionTypeCache != null) {
                    returnObjects.addAll(m_reverseVdlPartnerPromotionTypeCache);
                }
            }
        }
        return returnObjects.toArray(new PromotionType[0]);

    }

    /**
     * Ignores null and non-primary promotion types.
     */
    public void addRefVdlPartnerPromotionType(PromotionType addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseVdlPartnerPromotionTypeCache == null) {
            synchronized (this) {
                if (m_reverseVdlPartnerPromotionTypeCache == null) {
                    m_reverseVdlPartnerPromotionTypeCache = new java.util.LinkedHashSet<PromotionType>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseVdlPartnerPromotionTypeCache == null) {
                m_reverseVdlPartnerPromotionTypeCache = new java.util.LinkedHashSet<PromotionType>();
            }
            m_reverseVdlPartnerPromotionTypeCache.add(addObj);
        }
    }

    void removeRefVdlPartnerPromotionType(PromotionType removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseVdlPartnerPromotionTypeCache != null) {
            synchronized (this) {
                if (m_reverseVdlPartnerPromotionTypeCache != null) {
                    m_reverseVdlPartnerPromotionTypeCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseVdlPartnerPromotionTypeCache.isEmpty()) {
                        m_reverseVdlPartnerPromotionTypeCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: resourceLibrary */
    private Collection<ResourceLibrary> m_reverseResourceLibraryCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public ResourceLibrary[] getResourceLibrarys() {
        Set<ResourceLibrary> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseResourceLibraryCache != null) {
            synchronized (this) {
                // Rechecked because removeRefResourceLibrary may null the field first.
                if (m_reverseResourceLibraryCache != null) {
                    returnObjects.addAll(m_reverseResourceLibraryCache);
                }
            }
        }
        return returnObjects.toArray(new ResourceLibrary[0]);

    }

    /**
     * Ignores null and non-primary libraries.
     */
    public void addRefResourceLibrary(ResourceLibrary addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseResourceLibraryCache == null) {
            synchronized (this) {
                if (m_reverseResourceLibraryCache == null) {
                    m_reverseResourceLibraryCache = new java.util.LinkedHashSet<ResourceLibrary>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseResourceLibraryCache == null) {
                m_reverseResourceLibraryCache = new java.util.LinkedHashSet<ResourceLibrary>();
            }
            m_reverseResourceLibraryCache.add(addObj);
        }
    }

    void removeRefResourceLibrary(ResourceLibrary removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseResourceLibraryCache != null) {
            synchronized (this) {
                if (m_reverseResourceLibraryCache != null) {
                    m_reverseResourceLibraryCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseResourceLibraryCache.isEmpty()) {
                        m_reverseResourceLibraryCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: scheduleResult */
    private Collection<ScheduleResult> m_reverseScheduleResultCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public ScheduleResult[] getScheduleResults() {
        Set<ScheduleResult> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseScheduleResultCache != null) {
            synchronized (this) {
                // Rechecked because removeRefScheduleResult may null the field first.
                if (m_reverseScheduleResultCache != null) {
                    returnObjects.addAll(m_reverseScheduleResultCache);
                }
            }
        }
        return returnObjects.toArray(new ScheduleResult[0]);

    }

    /**
     * Ignores null and non-primary results.
     */
    public void addRefScheduleResult(ScheduleResult addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseScheduleResultCache == null) {
            synchronized (this) {
                if (m_reverseScheduleResultCache == null) {
                    m_reverseScheduleResultCache = new java.util.LinkedHashSet<ScheduleResult>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseScheduleResultCache == null) {
                m_reverseScheduleResultCache = new java.util.LinkedHashSet<ScheduleResult>();
            }
            m_reverseScheduleResultCache.add(addObj);
        }
    }

    void removeRefScheduleResult(ScheduleResult removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseScheduleResultCache != null) {
            synchronized (this) {
                if (m_reverseScheduleResultCache != null) {
                    m_reverseScheduleResultCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseScheduleResultCache.isEmpty()) {
                        m_reverseScheduleResultCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: simGroup */
    private Collection<SimGroup> m_reverseSimGroupCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public SimGroup[] getSimGroups() {
        Set<SimGroup> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseSimGroupCache != null) {
            synchronized (this) {
                // Rechecked because removeRefSimGroup may null the field first.
                if (m_reverseSimGroupCache != null) {
                    returnObjects.addAll(m_reverseSimGroupCache);
                }
            }
        }
        return returnObjects.toArray(new SimGroup[0]);

    }

    /**
     * Ignores null and non-primary groups.
     */
    public void addRefSimGroup(SimGroup addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseSimGroupCache == null) {
            synchronized (this) {
                if (m_reverseSimGroupCache == null) {
                    m_reverseSimGroupCache = new java.util.LinkedHashSet<SimGroup>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseSimGroupCache == null) {
                m_reverseSimGroupCache = new java.util.LinkedHashSet<SimGroup>();
            }
            m_reverseSimGroupCache.add(addObj);
        }
    }

    void removeRefSimGroup(SimGroup removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseSimGroupCache != null) {
            synchronized (this) {
                if (m_reverseSimGroupCache != null) {
                    m_reverseSimGroupCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseSimGroupCache.isEmpty()) {
                        m_reverseSimGroupCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: simSwitch */
    private Collection<SimSwitch> m_reverseSimSwitchCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public SimSwitch[] getSimSwitchs() {
        Set<SimSwitch> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseSimSwitchCache != null) {
            synchronized (this) {
                // Rechecked because removeRefSimSwitch may null the field first.
                if (m_reverseSimSwitchCache != null) {
                    returnObjects.addAll(m_reverseSimSwitchCache);
                }
            }
        }
        return returnObjects.toArray(new SimSwitch[0]);

    }

    /**
     * Ignores null and non-primary switches.
     */
    public void addRefSimSwitch(SimSwitch addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseSimSwitchCache == null) {
            synchronized (this) {
                if (m_reverseSimSwitchCache == null) {
                    m_reverseSimSwitchCache = new java.util.LinkedHashSet<SimSwitch>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseSimSwitchCache == null) {
                m_reverseSimSwitchCache = new java.util.LinkedHashSet<SimSwitch>();
            }
            m_reverseSimSwitchCache.add(addObj);
        }
    }

    void removeRefSimSwitch(SimSwitch removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseSimSwitchCache != null) {
            synchronized (this) {
                if (m_reverseSimSwitchCache != null) {
                    m_reverseSimSwitchCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseSimSwitchCache.isEmpty()) {
                        m_reverseSimSwitchCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: testResult */
    private Collection<TestResult> m_reverseTestResultCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public TestResult[] getTestResults() {
        Set<TestResult> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseTestResultCache != null) {
            synchronized (this) {
                // Rechecked because removeRefTestResult may null the field first.
                if (m_reverseTestResultCache != null) {
                    returnObjects.addAll(m_reverseTestResultCache);
                }
            }
        }
        return returnObjects.toArray(new TestResult[0]);

    }

    /**
     * Ignores null and non-primary results.
     */
    public void addRefTestResult(TestResult addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseTestResultCache == null) {
            synchronized (this) {
                if (m_reverseTestResultCache == null) {
                    m_reverseTestResultCache = new java.util.LinkedHashSet<TestResult>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseTestResultCache == null) {
                m_reverseTestResultCache = new java.util.LinkedHashSet<TestResult>();
            }
            m_reverseTestResultCache.add(addObj);
        }
    }

    void removeRefTestResult(TestResult removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseTestResultCache != null) {
            synchronized (this) {
                if (m_reverseTestResultCache != null) {
                    m_reverseTestResultCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseTestResultCache.isEmpty()) {
                        m_reverseTestResultCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: testSchedule */
    private Collection<TestSchedule> m_reverseTestScheduleCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public TestSchedule[] getTestSchedules() {
        Set<TestSchedule> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseTestScheduleCache != null) {
            synchronized (this) {
                // Rechecked because removeRefTestSchedule may null the field first.
                if (m_reverseTestScheduleCache != null) {
                    returnObjects.addAll(m_reverseTestScheduleCache);
                }
            }
        }
        return returnObjects.toArray(new TestSchedule[0]);

    }

    /**
     * Ignores null and non-primary schedules.
     */
    public void addRefTestSchedule(TestSchedule addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseTestScheduleCache == null) {
            synchronized (this) {
                if (m_reverseTestScheduleCache == null) {
                    m_reverseTestScheduleCache = new java.util.LinkedHashSet<TestSchedule>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseTestScheduleCache == null) {
                m_reverseTestScheduleCache = new java.util.LinkedHashSet<TestSchedule>();
            }
            m_reverseTestScheduleCache.add(addObj);
        }
    }

    void removeRefTestSchedule(TestSchedule removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseTestScheduleCache != null) {
            synchronized (this) {
                if (m_reverseTestScheduleCache != null) {
                    m_reverseTestScheduleCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseTestScheduleCache.isEmpty()) {
                        m_reverseTestScheduleCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: createdByTestcycle */
    private Collection<Testcycle> m_reverseCreatedByTestcycleCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public Testcycle[] getCreatedByTestcycles() {
        Set<Testcycle> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseCreatedByTestcycleCache != null) {
            synchronized (this) {
                // Rechecked because removeRefCreatedByTestcycle may null the field first.
                if (m_reverseCreatedByTestcycleCache != null) {
                    returnObjects.addAll(m_reverseCreatedByTestcycleCache);
                }
            }
        }
        return returnObjects.toArray(new Testcycle[0]);

    }

    /**
     * Ignores null and non-primary test cycles.
     */
    public void addRefCreatedByTestcycle(Testcycle addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseCreatedByTestcycleCache == null) {
            synchronized (this) {
                if (m_reverseCreatedByTestcycleCache == null) {
                    m_reverseCreatedByTestcycleCache = new java.util.LinkedHashSet<Testcycle>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseCreatedByTestcycleCache == null) {
                m_reverseCreatedByTestcycleCache = new java.util.LinkedHashSet<Testcycle>();
            }
            m_reverseCreatedByTestcycleCache.add(addObj);
        }
    }

    void removeRefCreatedByTestcycle(Testcycle removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseCreatedByTestcycleCache != null) {
            synchronized (this) {
                if (m_reverseCreatedByTestcycleCache != null) {
                    m_reverseCreatedByTestcycleCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseCreatedByTestcycleCache.isEmpty()) {
                        m_reverseCreatedByTestcycleCache = null;
                    }
                }
            }
        }
    }

    /* RELATIONSHIP: userGroup */
    private Collection<UserGroup> m_reverseUserGroupCache = null;

    /**
     * Returns a copied array, empty when the cache is null.
     */
    public UserGroup[] getUserGroups() {
        Set<UserGroup> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseUserGroupCache != null) {
            synchronized (this) {
                // Rechecked because removeRefUserGroup may null the field first.
                if (m_reverseUserGroupCache != null) {
                    returnObjects.addAll(m_reverseUserGroupCache);
                }
            }
        }
        return returnObjects.toArray(new UserGroup[0]);

    }

    /**
     * Ignores null and non-primary user groups.
     */
    public void addRefUserGroup(UserGroup addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseUserGroupCache == null) {
            synchronized (this) {
                if (m_reverseUserGroupCache == null) {
                    m_reverseUserGroupCache = new java.util.LinkedHashSet<UserGroup>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseUserGroupCache == null) {
                m_reverseUserGroupCache = new java.util.LinkedHashSet<UserGroup>();
            }
            m_reverseUserGroupCache.add(addObj);
        }
    }

    void removeRefUserGroup(UserGroup removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseUserGroupCache != null) {
            synchronized (this) {
                if (m_reverseUserGroupCache != null) {
                    m_reverseUserGroupCache.remove(removeObj);
                    // Releases the set once emptied.
                    if (m_reverseUserGroupCache.isEmpty()) {
                        m_reverseUserGroupCache = null;
                    }
                }
            }
        }
    }

	/**
	 * Reverse caches hold the objects that point at this customer. A LinkedHashSet drops duplicate
	 * adds and keeps insertion order. Null means empty.
	 */
    /* RELATIONSHIP: vdlAuthenticationCode */
    private Collection<VdlAuthenticationCode> m_reverseVdlAuthenticationCodeCache = null;

    /**
     * Returns a copied array in insertion order, empty when the cache is null.
     */
    public VdlAuthenticationCode[] getVdlAuthenticationCodes() {
        Set<VdlAuthenticationCode> returnObjects = new java.util.LinkedHashSet<>();
        loadCollection();
        if (m_reverseVdlAuthenticationCodeCache != null) {
            synchronized (this) {
                if (m_reverseVdlAuthenticationCodeCache != null) {
                    returnObjects.addAll(m_reverseVdlAuthenticationCodeCache);
                }
            }
        }
        return returnObjects.toArray(new VdlAuthenticationCode[0]);

    }

	/**
	 * Adds a back-reference from an object that refers to this customer. A null argument is
	 * ignored, and adding the same object twice has no extra effect.
	 */
	public void addRefVdlAuthenticationCode(VdlAuthenticationCode addObj) {
		if (addObj == null) return;
        // Non-primary objects are silently ignored, so only primary objects ever appear in the
        // reverse caches.
        if (!addObj.isPrimaryObject()) return;
		// The field is lazily created with a double check. The unlocked test skips locking once
		// the set exists. The test inside the lock stops two threads from each creating a set,
		// which would lose one thread's entries.
		if (m_reverseVdlAuthenticationCodeCache == null) {
            synchronized(this) {
                if (m_reverseVdlAuthenticationCodeCache == null) {
					m_reverseVdlAuthenticationCodeCache = new LinkedHashSet<>();
                }
            }
        }
        // The add runs under the same lock as the remove methods, so the set is never changed by
        // two threads at once. The lock from the creation step above has already been released by
        // this point, so the field is read again here.
        synchronized(this) {
		    if (m_reverseVdlAuthenticationCodeCache == null) {
		        m_reverseVdlAuthenticationCodeCache = new LinkedHashSet<>();
		    }
		    m_reverseVdlAuthenticationCodeCache.add(addObj);
        }
	}
	/**
	 * Package-private, so only classes in this package can unlink a reference. Removing an object
	 * that is not cached, or removing when no cache exists, does nothing.
	 */
	void removeRefVdlAuthenticationCode(VdlAuthenticationCode removeObj) {
		if (removeObj == null) return;
		if (m_reverseVdlAuthenticationCodeCache != null) {
            synchronized(this) {
                if (m_reverseVdlAuthenticationCodeCache != null) {
                    m_reverseVdlAuthenticationCodeCache.remove(removeObj);
                    // An emptied set is dropped and the field goes back to null. Every reader
                    // treats null as "no references", so callers cannot tell an emptied cache from
                    // one that was never created.
                    if (m_reverseVdlAuthenticationCodeCache.isEmpty()) m_reverseVdlAuthenticationCodeCache = null;
                }
            }
        }
	}
	private Collection<VideoResult> m_reverseVideoResultCache = null;
	/**
	 * The getters share one pattern: load, then copy the cache under the object lock.
	 */
	public VideoResult[] getVideoResults() {
		Set<VideoResult> returnObjects = new LinkedHashSet<>();
		// Loading happens before the cache is read, so a first call sees references filled in by
		// loading rather than an empty cache.
		loadCollection();
		// The unlocked null test is only a fast path. A concurrent remove can null the field, so
		// it is tested again inside the lock before copying.
		if (m_reverseVideoResultCache != null) {
            synchronized(this) {
                if (m_reverseVideoResultCache != null) returnObjects.addAll(m_reverseVideoResultCache);
            }
        }
		// Returns a copy taken under the lock. Later adds or removes do not change the returned
		// array. The result is never null, and it is empty when nothing is cached. Order follows
		// insertion order.
		return returnObjects.toArray(new VideoResult[0]);
	}
	/**
	 * Follows the same rules as the authentication code add: null and non-primary objects are
	 * skipped, and the set is created lazily.
	 */
	public void addRefVideoResult(VideoResult addObj) {
		if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
		if (m_reverseVideoResultCache == null) {
            synchronized(this) {
                if (m_reverseVideoResultCache == null) {
					m_reverseVideoResultCache = new LinkedHashSet<>();
                }
            }
        }
        synchronized(this) {
		    if (m_reverseVideoResultCache == null) {
		        m_reverseVideoResultCache = new LinkedHashSet<>();
		    }
		    m_reverseVideoResultCache.add(addObj);
        }
	}
	void removeRefVideoResult(VideoResult removeObj) {
		if (removeObj == null) return;
		if (m_reverseVideoResultCache != null) {
            synchronized(this) {
                if (m_reverseVideoResultCache != null) {
                    m_reverseVideoResultCache.remove(removeObj);
                    if (m_reverseVideoResultCache.isEmpty()) m_reverseVideoResultCache = null;
                }
            }
        }
	}
	private Collection<VideoResultKpi> m_reverseVideoResultKpiCache = null;
	public VideoResultKpi[] getVideoResultKpis() {
		Set<VideoResultKpi> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if (m_reverseVideoResultKpiCache != null) {
            synchronized(this) {
                if (m_reverseVideoResultKpiCache != null) returnObjects.addAll(m_reverseVideoResultKpiCache);
            }
        }
		return returnObjects.toArray(new VideoResultKpi[0]);
	}
	/**
	 * Follows the same rules as the other add methods.
	 */
	public void addRefVideoResultKpi(VideoResultKpi addObj) {
		if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
		if (m_reverseVideoResultKpiCache == null) {
            synchronized(this) {
                if (m_reverseVideoResultKpiCache == null) {
					m_reverseVideoResultKpiCache = new LinkedHashSet<>();
                }
            }
        }
        synchronized(this) {
		    if (m_reverseVideoResultKpiCache == null) {
		        m_reverseVideoResultKpiCache = new LinkedHashSet<>();
		    }
		    m_reverseVideoResultKpiCache.add(addObj);
        }
	}
	void removeRefVideoResultKpi(VideoResultKpi removeObj) {
		if (removeObj == null) return;
		if (m_reverseVideoResultKpiCache != null) {
            synchronized(this) {
                if (m_reverseVideoResultKpiCache != null) {
                    m_reverseVideoResultKpiCache.remove(removeObj);
                    if (m_reverseVideoResultKpiCache.isEmpty()) m_reverseVideoResultKpiCache = null;
                }
            }
        }
	}
	private Collection<Widget> m_reverseWidgetCache = null;
	public Widget[] getWidgets() {
		Set<Widget> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if (m_reverseWidgetCache != null) {
            synchronized(this) {
                if (m_reverseWidgetCache != null) returnObjects.addAll(m_reverseWidgetCache);
            }
        }
		return returnObjects.toArray(new Widget[0]);
	}
	/**
	 * Follows the same rules as the other add methods.
	 */
	public void addRefWidget(Widget addObj) {
		if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
		if (m_reverseWidgetCache == null) {
            synchronized(this) {
                if (m_reverseWidgetCache == null) {
					m_reverseWidgetCache = new LinkedHashSet<>();
                }
            }
        }
        synchronized(this) {
		    if (m_reverseWidgetCache == null) {
		        m_reverseWidgetCache = new LinkedHashSet<>();
		    }
		    m_reverseWidgetCache.add(addObj);
        }
	}
	void removeRefWidget(Widget removeObj) {
		if (removeObj == null) return;
		if (m_reverseWidgetCache != null) {
            synchronized(this) {
                if (m_reverseWidgetCache != null) {
                    m_reverseWidgetCache.remove(removeObj);
                    if (m_reverseWidgetCache.isEmpty()) m_reverseWidgetCache = null;
                }
            }
        }
	}
	private Collection<DapErrorCode> m_reverseDapErrorCodeCache = null;
	public DapErrorCode[] getDapErrorCodes() {
		Set<DapErrorCode> returnObjects = new LinkedHashSet<>();
		loadCollection();
		if (m_reverseDapErrorCodeCache != null) {
            synchronized(this) {
                if (m_reverseDapErrorCodeCache != null) returnObjects.addAll(m_reverseDapErrorCodeCache);
            }
        }
		return returnObjects.toArray(new DapErrorCode[0]);
	}
	/**
	 * Follows the same rules as the other add methods.
	 */
	public void addRefDapErrorCode(DapErrorCode addObj) {
		if (addObj == null) return;
        if (!addObj.isPrimaryObject()) return;
		if (m_reverseDapErrorCodeCache == null) {
            synchronized(this) {
                if (m_reverseDapErrorCodeCache == null) {
					m_reverseDapErrorCodeCache = new LinkedHashSet<>();
                }
            }
        }
        synchronized(this) {
		    if (m_reverseDapErrorCodeCache == null) {
		        m_reverseDapErrorCodeCache = new LinkedHashSet<>();
		    }
		    m_reverseDapErrorCodeCache.add(addObj);
        }
	}
	void removeRefDapErrorCode(DapErrorCode removeObj) {
		if (removeObj == null) return;
		if (m_reverseDapErrorCodeCache != null) {
            synchronized(this) {
                if (m_reverseDapErrorCodeCache != null) {
                    m_reverseDapErrorCodeCache.remove(removeObj);
                    if (m_reverseDapErrorCodeCache.isEmpty()) m_reverseDapErrorCodeCache = null;
                }
            }
        }
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Parsing from text sets only the name. No other field is changed.
	 */
	@Override
	public void fromString(String name) {
		setName(name);
	}

	@Override
	public String toString() {
		// The display text wins over the name. When both are null, this returns null.
		if (m_uiDisplay != null) return m_uiDisplay;
		return m_name;
	}

	/**
	 * Links this customer with its related objects in both directions.
	 */
	@Override
	public void trackReferences() {
        // Only primary objects take part in reference tracking. For any other copy, this whole
        // method does nothing, and pending references stay uncollected.
        if (!isPrimaryObject()) return;
		// First drain the references other objects recorded against this customer before it was
		// loaded. The getAndClear calls empty those pending lists, so running this method again
		// does not link the same objects twice. Re-adding is also harmless because each cache is a
		// set.
		for (Capture refCapture : Capture.getAndClearUnloadedCustomerRefs(this)) {
			addRefCapture(refCapture);
		}
		for (CertificationApplication refCertificationApplication : CertificationApplication.getAndClearUnloadedCustomerRefs(this)) {
			addRefCertificationApplication(refCertificationApplication);
		}
		for (CertificationApplicationBinaryExecutionHistory refStageOwnerCertificationApplicationBinaryExecutionHistory : CertificationApplicationBinaryExecutionHistory.getAndClearUnloadedStageOwnerCustomerRefs(this)) {
			addRefStageOwnerCertificationApplicationBinaryExecutionHistory(refStageOwnerCertificationApplicationBinaryExecutionHistory);
		}
		for (CertificationProgram refCreatedByCertificationProgram : CertificationProgram.getAndClearUnloadedCreatedByCustomerRefs(this)) {
			addRefCreatedByCertificationProgram(refCreatedByCertificationProgram);
		}
		for (CertificationProgramStage refOwnerCertificationProgramStage : CertificationProgramStage.getAndClearUnloadedOwnerCustomerRefs(this)) {
			addRefOwnerCertificationProgramStage(refOwnerCertificationProgramStage);
		}
		for (CustomerBillingCode refCustomerBillingCode : CustomerBillingCode.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerBillingCode(refCustomerBillingCode);
		}
		for (CustomerCustomPackageInstanceDeviceType refCustomerCustomPackageInstanceDeviceType : CustomerCustomPackageInstanceDeviceType.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerCustomPackageInstanceDeviceType(refCustomerCustomPackageInstanceDeviceType);
		}
		for (CustomerEndpoint refCustomerEndpoint : CustomerEndpoint.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerEndpoint(refCustomerEndpoint);
		}
		for (CustomerEnvironment refCustomerEnvironment : CustomerEnvironment.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerEnvironment(refCustomerEnvironment);
		}
		for (CustomerErrorCategory refCustomerErrorCategory : CustomerErrorCategory.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerErrorCategory(refCustomerErrorCategory);
		}
		for (CustomerErrorType refCustomerErrorType : CustomerErrorType.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerErrorType(refCustomerErrorType);
		}
		for (CustomerFeature refCustomerFeature : CustomerFeature.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerFeature(refCustomerFeature);
		}
		for (CustomerGraph refCustomerGraph : CustomerGraph.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerGraph(refCustomerGraph);
		}
		for (CustomerLicense refCustomerLicense : CustomerLicense.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerLicense(refCustomerLicense);
		}
		for (CustomerPackageInstance refCustomerPackageInstance : CustomerPackageInstance.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerPackageInstance(refCustomerPackageInstance);
		}
		for (CustomerPackageInstanceDevice refCustomerPackageInstanceDevice : CustomerPackageInstanceDevice.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerPackageInstanceDevice(refCustomerPackageInstanceDevice);
		}
		for (CustomerPreferences refCustomerPreferences : CustomerPreferences.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerPreferences(refCustomerPreferences);
		}
		for (CustomerScriptCommand refCustomerScriptCommand : CustomerScriptCommand.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerScriptCommand(refCustomerScriptCommand);
		}
		for (CustomerScriptrunner refCustomerScriptrunner : CustomerScriptrunner.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerScriptrunner(refCustomerScriptrunner);
		}
		for (CustomerSim refCustomerSim : CustomerSim.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerSim(refCustomerSim);
		}
		for (CustomerTrial refCustomerTrial : CustomerTrial.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerTrial(refCustomerTrial);
		}
		for (CustomerUsage refCustomerUsage : CustomerUsage.getAndClearUnloadedCustomerRefs(this)) {
			addRefCustomerUsage(refCustomerUsage);
		}
		for (ExpressDeviceBox refOwningExpressDeviceBox : ExpressDeviceBox.getAndClearUnloadedOwningCustomerRefs(this)) {
			addRefOwningExpressDeviceBox(refOwningExpressDeviceBox);
		}
		for (ExpressDeviceTray refOwningExpressDeviceTray : ExpressDeviceTray.getAndClearUnloadedOwningCustomerRefs(this)) {
			addRefOwningExpressDeviceTray(refOwningExpressDeviceTray);
		}
		for (GraphTag refGraphTag : GraphTag.getAndClearUnloadedCustomerRefs(this)) {
			addRefGraphTag(refGraphTag);
		}
		for (KpiCustomerPlugin refKpiCustomerPlugin : KpiCustomerPlugin.getAndClearUnloadedCustomerRefs(this)) {
			addRefKpiCustomerPlugin(refKpiCustomerPlugin);
		}
		for (KpiGroup refKpiGroup : KpiGroup.getAndClearUnloadedCustomerRefs(this)) {
			addRefKpiGroup(refKpiGroup);
		}
		for (KpiUiView refKpiUiView : KpiUiView.getAndClearUnloadedCustomerRefs(this)) {
			addRefKpiUiView(refKpiUiView);
		}
		for (KpiUiViewResultSla refKpiUiViewResultSla : KpiUiViewResultSla.getAndClearUnloadedCustomerRefs(this)) {
			addRefKpiUiViewResultSla(refKpiUiViewResultSla);
		}
		for (MonitorResult refMonitorResult : MonitorResult.getAndClearUnloadedCustomerRefs(this)) {
			addRefMonitorResult(refMonitorResult);
		}
		for (MonitorResultIncident refMonitorResultIncident : MonitorResultIncident.getAndClearUnloadedCustomerRefs(this)) {
			addRefMonitorResultIncident(refMonitorResultIncident);
		}
		for (MonitorResultIndicator refMonitorResultIndicator : MonitorResultIndicator.getAndClearUnloadedCustomerRefs(this)) {
			addRefMonitorResultIndicator(refMonitorResultIndicator);
		}
		for (MonitorResultSla refMonitorResultSla : MonitorResultSla.getAndClearUnloadedCustomerRefs(this)) {
			addRefMonitorResultSla(refMonitorResultSla);
		}
		for (MonitorResultStep refMonitorResultStep : MonitorResultStep.getAndClearUnloadedCustomerRefs(this)) {
			addRefMonitorResultStep(refMonitorResultStep);
		}
		for (Muser refMuser : Muser.getAndClearUnloadedCustomerRefs(this)) {
			addRefMuser(refMuser);
		}
		for (MuserCustomerLicense refMuserCustomerLicense : MuserCustomerLicense.getAndClearUnloadedCustomerRefs(this)) {
			addRefMuserCustomerLicense(refMuserCustomerLicense);
		}
		for (PackageRequest refPackageRequest : PackageRequest.getAndClearUnloadedCustomerRefs(this)) {
			addRefPackageRequest(refPackageRequest);
		}
		for (Project refProject : Project.getAndClearUnloadedCustomerRefs(this)) {
			addRefProject(refProject);
		}
		for (ProjectSubscriptionPermission refProjectSubscriptionPermission : ProjectSubscriptionPermission.getAndClearUnloadedCustomerRefs(this)) {
			addRefProjectSubscriptionPermission(refProjectSubscriptionPermission);
		}
		for (PromotionType refVdlPartnerPromotionType : PromotionType.getAndClearUnloadedVdlPartnerCustomerRefs(this)) {
			addRefVdlPartnerPromotionType(refVdlPartnerPromotionType);
		}
		for (ResourceLibrary refResourceLibrary : ResourceLibrary.getAndClearUnloadedCustomerRefs(this)) {
			addRefResourceLibrary(refResourceLibrary);
		}
		for (ScheduleResult refScheduleResult : ScheduleResult.getAndClearUnloadedCustomerRefs(this)) {
			addRefScheduleResult(refScheduleResult);
		}
		for (SimGroup refSimGroup : SimGroup.getAndClearUnloadedCustomerRefs(this)) {
			addRefSimGroup(refSimGroup);
		}
		for (SimSwitch refSimSwitch : SimSwitch.getAndClearUnloadedCustomerRefs(this)) {
			addRefSimSwitch(refSimSwitch);
		}
		for (TestResult refTestResult : TestResult.getAndClearUnloadedCustomerRefs(this)) {
			addRefTestResult(refTestResult);
		}
		for (TestSchedule refTestSchedule : TestSchedule.getAndClearUnloadedCustomerRefs(this)) {
			addRefTestSchedule(refTestSchedule);
		}
		for (Testcycle refCreatedByTestcycle : Testcycle.getAndClearUnloadedCreatedByCustomerRefs(this)) {
			addRefCreatedByTestcycle(refCreatedByTestcycle);
		}
		for (UserGroup refUserGroup : UserGroup.getAndClearUnloadedCustomerRefs(this)) {
			addRefUserGroup(refUserGroup);
		}
		for (VdlAuthenticationCode refVdlAuthenticationCode : VdlAuthenticationCode.getAndClearUnloadedCustomerRefs(this)) {
			addRefVdlAuthenticationCode(refVdlAuthenticationCode);
		}
		for (VideoResult refVideoResult : VideoResult.getAndClearUnloadedCustomerRefs(this)) {
			addRefVideoResult(refVideoResult);
		}
		for (VideoResultKpi refVideoResultKpi : VideoResultKpi.getAndClearUnloadedCustomerRefs(this)) {
			addRefVideoResultKpi(refVideoResultKpi);
		}
		for (Widget refWidget : Widget.getAndClearUnloadedCustomerRefs(this)) {
			addRefWidget(refWidget);
		}
		for (DapErrorCode refDapErrorCode : DapErrorCode.getAndClearUnloadedCustomerRefs(this)) {
			addRefDapErrorCode(refDapErrorCode);
		}
		// Each outgoing link is resolved the same way. Look the object up by its stored id only if
		// it is not already set. When it is found, register this customer as a back-reference on
		// it.
		if (m_accountType == null) m_accountType = m_dataAccess.findObject(AccountType.class, m_accountTypeId);
		if (m_accountType != null) {
			m_accountType.addRefCustomer(this);
		} else {
			// When the target is not loaded yet, the id is recorded as pending so the link can be
			// completed once the target appears. The stored id is not cleared here.
			addUnloadedAccountTypeRef(m_accountTypeId);
		}
		if (m_address == null) m_address = m_dataAccess.findObject(Address.class, m_addressSid);
		if (m_address != null) {
			m_address.addRefCustomer(this);
		} else {
			addUnloadedAddressRef(m_addressSid);
		}
		// Three Muser links use different back-reference methods on Muser. A user who is both
		// creator and a contact of the same customer is therefore recorded under each role
		// separately.
		if (m_createdByMuser == null) m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
		if (m_createdByMuser != null) {
			m_createdByMuser.addRefCreatedByCustomer(this);
		} else {
			addUnloadedCreatedByMuserRef(m_createdByMuserWid);
		}
		if (m_locale == null) m_locale = m_dataAccess.findObject(Locale.class, m_localeId);
		if (m_locale != null) {
			m_locale.addRefCustomer(this);
		} else {
			addUnloadedLocaleRef(m_localeId);
		}
		if (m_primaryContactMuser == null) m_primaryContactMuser = m_dataAccess.findObject(Muser.class, m_primaryContactMuserWid);
		if (m_primaryContactMuser != null) {
			m_primaryContactMuser.addRefPrimaryContactCustomer(this);
		} else {
			addUnloadedPrimaryContactMuserRef(m_primaryContactMuserWid);
		}
		if (m_product == null) m_product = m_dataAccess.findObject(Product.class, m_productId);
		if (m_product != null) {
			m_product.addRefCustomer(this);
		} else {
			addUnloadedProductRef(m_productId);
		}
		if (m_secondaryContactMuser == null) m_secondaryContactMuser = m_dataAccess.findObject(Muser.class, m_secondaryContactMuserWid);
		if (m_secondaryContactMuser != null) {
			m_secondaryContactMuser.addRefSecondaryContactCustomer(this);
		} else {
			addUnloadedSecondaryContactMuserRef(m_secondaryContactMuserWid);
		}
		if (m_timeZone == null) m_timeZone = m_dataAccess.findObject(TimeZone.class, m_timeZoneId);
		if (m_timeZone != null) {
			m_timeZone.addRefCustomer(this);
		} else {
			addUnloadedTimeZoneRef(m_timeZoneId);
		}
	}

	/**
	 * This detaches this customer in both directions. First, every reverse cache is emptied and
	 * its members are optionally notified with this customer's ID. Then every resolved outgoing
	 * object is told to drop this customer, and the key-based call is made for each outgoing
	 * reference. Key fields such as m_accountTypeId are never changed here.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Returning here leaves every reverse cache and every resolved outgoing object in place.
		if (!isPrimaryObject())			// a secondary object makes no uncache calls
			return;
		
		// This starts as an empty set so the loop below needs no null check. If nothing was
		// cached, the loop does nothing and the set is discarded.
		Collection<Capture> reverseCaptureCache = new LinkedHashSet<Capture>();
		synchronized(this)
		{
			if (m_reverseCaptureCache != null)
			{
				// Taking the cache and nulling the field in one locked step hands each cache to
				// exactly one caller. A second concurrent call finds null and walks its empty
				// default set, so the same cache is never walked twice.
				reverseCaptureCache = m_reverseCaptureCache;
				m_reverseCaptureCache = null;
			}
		}
		// The notifications run after the synchronized block has been left, so this object's
		// monitor is not held while calling into other objects. When unloadingObject is false the
		// cache is still dropped, but the referencing objects are not told.
		if(unloadingObject)
		{
			for (Capture reverseCapture : reverseCaptureCache)
			{
				// getID() is read again for every element, and each member receives this
				// customer's ID.
				reverseCapture.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CertificationApplication> reverseCertificationApplicationCache = new LinkedHashSet<CertificationApplication>();
		synchronized(this)
		{
			if (m_reverseCertificationApplicationCache != null)
			{
				reverseCertificationApplicationCache = m_reverseCertificationApplicationCache;
				m_reverseCertificationApplicationCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CertificationApplication reverseCertificationApplication : reverseCertificationApplicationCache)
			{
				reverseCertificationApplication.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CertificationApplicationBinaryExecutionHistory> reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
		synchronized(this)
		{
			if (m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache != null)
			{
				reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache;
				m_reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CertificationApplicationBinaryExecutionHistory reverseStageOwnerCertificationApplicationBinaryExecutionHistory : reverseStageOwnerCertificationApplicationBinaryExecutionHistoryCache)
			{
				// This uses the StageOwner variant to match the cache it was taken from. The plain
				// CustomerRef call would target a different relationship.
				reverseStageOwnerCertificationApplicationBinaryExecutionHistory.addUnloadedStageOwnerCustomerRef(getID());
			}
		}

		
		Collection<CertificationProgram> reverseCreatedByCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
		synchronized(this)
		{
			if (m_reverseCreatedByCertificationProgramCache != null)
			{
				reverseCreatedByCertificationProgramCache = m_reverseCreatedByCertificationProgramCache;
				m_reverseCreatedByCertificationProgramCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CertificationProgram reverseCreatedByCertificationProgram : reverseCreatedByCertificationProgramCache)
			{
				// These are the programs reached through the CreatedBy role, so the CreatedBy
				// variant is required here.
				reverseCreatedByCertificationProgram.addUnloadedCreatedByCustomerRef(getID());
			}
		}

		
		Collection<CertificationProgramStage> reverseOwnerCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
		synchronized(this)
		{
			if (m_reverseOwnerCertificationProgramStageCache != null)
			{
				reverseOwnerCertificationProgramStageCache = m_reverseOwnerCertificationProgramStageCache;
				m_reverseOwnerCertificationProgramStageCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CertificationProgramStage reverseOwnerCertificationProgramStage : reverseOwnerCertificationProgramStageCache)
			{
				// This cache holds stages reached through the Owner role, so it takes the Owner
				// variant.
				reverseOwnerCertificationProgramStage.addUnloadedOwnerCustomerRef(getID());
			}
		}

		
		Collection<CustomerBillingCode> reverseCustomerBillingCodeCache = new LinkedHashSet<CustomerBillingCode>();
		synchronized(this)
		{
			if (m_reverseCustomerBillingCodeCache != null)
			{
				reverseCustomerBillingCodeCache = m_reverseCustomerBillingCodeCache;
				m_reverseCustomerBillingCodeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerBillingCode reverseCustomerBillingCode : reverseCustomerBillingCodeCache)
			{
				reverseCustomerBillingCode.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerCustomPackageInstanceDeviceType> reverseCustomerCustomPackageInstanceDeviceTypeCache = new LinkedHashSet<CustomerCustomPackageInstanceDeviceType>();
		synchronized(this)
		{
			if (m_reverseCustomerCustomPackageInstanceDeviceTypeCache != null)
			{
				reverseCustomerCustomPackageInstanceDeviceTypeCache = m_reverseCustomerCustomPackageInstanceDeviceTypeCache;
				m_reverseCustomerCustomPackageInstanceDeviceTypeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerCustomPackageInstanceDeviceType reverseCustomerCustomPackageInstanceDeviceType : reverseCustomerCustomPackageInstanceDeviceTypeCache)
			{
				reverseCustomerCustomPackageInstanceDeviceType.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerEndpoint> reverseCustomerEndpointCache = new LinkedHashSet<CustomerEndpoint>();
		synchronized(this)
		{
			if (m_reverseCustomerEndpointCache != null)
			{
				reverseCustomerEndpointCache = m_reverseCustomerEndpointCache;
				m_reverseCustomerEndpointCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerEndpoint reverseCustomerEndpoint : reverseCustomerEndpointCache)
			{
				reverseCustomerEndpoint.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerEnvironment> reverseCustomerEnvironmentCache = new LinkedHashSet<CustomerEnvironment>();
		synchronized(this)
		{
			if (m_reverseCustomerEnvironmentCache != null)
			{
				reverseCustomerEnvironmentCache = m_reverseCustomerEnvironmentCache;
				m_reverseCustomerEnvironmentCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerEnvironment reverseCustomerEnvironment : reverseCustomerEnvironmentCache)
			{
				reverseCustomerEnvironment.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerErrorCategory> reverseCustomerErrorCategoryCache = new LinkedHashSet<CustomerErrorCategory>();
		synchronized(this)
		{
			if (m_reverseCustomerErrorCategoryCache != null)
			{
				reverseCustomerErrorCategoryCache = m_reverseCustomerErrorCategoryCache;
				m_reverseCustomerErrorCategoryCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerErrorCategory reverseCustomerErrorCategory : reverseCustomerErrorCategoryCache)
			{
				reverseCustomerErrorCategory.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerErrorType> reverseCustomerErrorTypeCache = new LinkedHashSet<CustomerErrorType>();
		synchronized(this)
		{
			if (m_reverseCustomerErrorTypeCache != null)
			{
				reverseCustomerErrorTypeCache = m_reverseCustomerErrorTypeCache;
				m_reverseCustomerErrorTypeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerErrorType reverseCustomerErrorType : reverseCustomerErrorTypeCache)
			{
				reverseCustomerErrorType.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerFeature> reverseCustomerFeatureCache = new LinkedHashSet<CustomerFeature>();
		synchronized(this)
		{
			if (m_reverseCustomerFeatureCache != null)
			{
				reverseCustomerFeatureCache = m_reverseCustomerFeatureCache;
				m_reverseCustomerFeatureCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerFeature reverseCustomerFeature : reverseCustomerFeatureCache)
			{
				reverseCustomerFeature.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerGraph> reverseCustomerGraphCache = new LinkedHashSet<CustomerGraph>();
		synchronized(this)
		{
			if (m_reverseCustomerGraphCache != null)
			{
				reverseCustomerGraphCache = m_reverseCustomerGraphCache;
				m_reverseCustomerGraphCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerGraph reverseCustomerGraph : reverseCustomerGraphCache)
			{
				reverseCustomerGraph.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerLicense> reverseCustomerLicenseCache = new LinkedHashSet<CustomerLicense>();
		synchronized(this)
		{
			if (m_reverseCustomerLicenseCache != null)
			{
				reverseCustomerLicenseCache = m_reverseCustomerLicenseCache;
				m_reverseCustomerLicenseCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerLicense reverseCustomerLicense : reverseCustomerLicenseCache)
			{
				reverseCustomerLicense.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerPackageInstance> reverseCustomerPackageInstanceCache = new LinkedHashSet<CustomerPackageInstance>();
		synchronized(this)
		{
			if (m_reverseCustomerPackageInstanceCache != null)
			{
				reverseCustomerPackageInstanceCache = m_reverseCustomerPackageInstanceCache;
				m_reverseCustomerPackageInstanceCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerPackageInstance reverseCustomerPackageInstance : reverseCustomerPackageInstanceCache)
			{
				reverseCustomerPackageInstance.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerPackageInstanceDevice> reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
		synchronized(this)
		{
			if (m_reverseCustomerPackageInstanceDeviceCache != null)
			{
				reverseCustomerPackageInstanceDeviceCache = m_reverseCustomerPackageInstanceDeviceCache;
				m_reverseCustomerPackageInstanceDeviceCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerPackageInstanceDevice reverseCustomerPackageInstanceDevice : reverseCustomerPackageInstanceDeviceCache)
			{
				reverseCustomerPackageInstanceDevice.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerPreferences> reverseCustomerPreferencesCache = new LinkedHashSet<CustomerPreferences>();
		synchronized(this)
		{
			if (m_reverseCustomerPreferencesCache != null)
			{
				reverseCustomerPreferencesCache = m_reverseCustomerPreferencesCache;
				m_reverseCustomerPreferencesCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerPreferences reverseCustomerPreferences : reverseCustomerPreferencesCache)
			{
				reverseCustomerPreferences.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerScriptCommand> reverseCustomerScriptCommandCache = new LinkedHashSet<CustomerScriptCommand>();
		synchronized(this)
		{
			if (m_reverseCustomerScriptCommandCache != null)
			{
				reverseCustomerScriptCommandCache = m_reverseCustomerScriptCommandCache;
				m_reverseCustomerScriptCommandCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerScriptCommand reverseCustomerScriptCommand : reverseCustomerScriptCommandCache)
			{
				reverseCustomerScriptCommand.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerScriptrunner> reverseCustomerScriptrunnerCache = new LinkedHashSet<CustomerScriptrunner>();
		synchronized(this)
		{
			if (m_reverseCustomerScriptrunnerCache != null)
			{
				reverseCustomerScriptrunnerCache = m_reverseCustomerScriptrunnerCache;
				m_reverseCustomerScriptrunnerCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerScriptrunner reverseCustomerScriptrunner : reverseCustomerScriptrunnerCache)
			{
				reverseCustomerScriptrunner.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerSim> reverseCustomerSimCache = new LinkedHashSet<CustomerSim>();
		synchronized(this)
		{
			if (m_reverseCustomerSimCache != null)
			{
				reverseCustomerSimCache = m_reverseCustomerSimCache;
				m_reverseCustomerSimCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerSim reverseCustomerSim : reverseCustomerSimCache)
			{
				reverseCustomerSim.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerTrial> reverseCustomerTrialCache = new LinkedHashSet<CustomerTrial>();
		synchronized(this)
		{
			if (m_reverseCustomerTrialCache != null)
			{
				reverseCustomerTrialCache = m_reverseCustomerTrialCache;
				m_reverseCustomerTrialCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerTrial reverseCustomerTrial : reverseCustomerTrialCache)
			{
				reverseCustomerTrial.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<CustomerUsage> reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>();
		synchronized(this)
		{
			if (m_reverseCustomerUsageCache != null)
			{
				reverseCustomerUsageCache = m_reverseCustomerUsageCache;
				m_reverseCustomerUsageCache = null;
			}
		}
		if(unloadingObject)
		{
			for (CustomerUsage reverseCustomerUsage : reverseCustomerUsageCache)
			{
				reverseCustomerUsage.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<ExpressDeviceBox> reverseOwningExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>();
		synchronized(this)
		{
			if (m_reverseOwningExpressDeviceBoxCache != null)
			{
				reverseOwningExpressDeviceBoxCache = m_reverseOwningExpressDeviceBoxCache;
				m_reverseOwningExpressDeviceBoxCache = null;
			}
		}
		if(unloadingObject)
		{
			for (ExpressDeviceBox reverseOwningExpressDeviceBox : reverseOwningExpressDeviceBoxCache)
			{
				// Boxes hold this customer in the Owning role, so they get the Owning variant of
				// the callback.
				reverseOwningExpressDeviceBox.addUnloadedOwningCustomerRef(getID());
			}
		}

		
		Collection<ExpressDeviceTray> reverseOwningExpressDeviceTrayCache = new LinkedHashSet<ExpressDeviceTray>();
		synchronized(this)
		{
			if (m_reverseOwningExpressDeviceTrayCache != null)
			{
				reverseOwningExpressDeviceTrayCache = m_reverseOwningExpressDeviceTrayCache;
				m_reverseOwningExpressDeviceTrayCache = null;
			}
		}
		if(unloadingObject)
		{
			for (ExpressDeviceTray reverseOwningExpressDeviceTray : reverseOwningExpressDeviceTrayCache)
			{
				// This uses the same Owning variant as the box cache above, for trays.
				reverseOwningExpressDeviceTray.addUnloadedOwningCustomerRef(getID());
			}
		}

		
		Collection<GraphTag> reverseGraphTagCache = new LinkedHashSet<GraphTag>();
		synchronized(this)
		{
			if (m_reverseGraphTagCache != null)
			{
				reverseGraphTagCache = m_reverseGraphTagCache;
				m_reverseGraphTagCache = null;
			}
		}
		if(unloadingObject)
		{
			for (GraphTag reverseGraphTag : reverseGraphTagCache)
			{
				reverseGraphTag.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<KpiCustomerPlugin> reverseKpiCustomerPluginCache = new LinkedHashSet<KpiCustomerPlugin>();
		synchronized(this)
		{
			if (m_reverseKpiCustomerPluginCache != null)
			{
				reverseKpiCustomerPluginCache = m_reverseKpiCustomerPluginCache;
				m_reverseKpiCustomerPluginCache = null;
			}
		}
		if(unloadingObject)
		{
			for (KpiCustomerPlugin reverseKpiCustomerPlugin : reverseKpiCustomerPluginCache)
			{
				reverseKpiCustomerPlugin.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<KpiGroup> reverseKpiGroupCache = new LinkedHashSet<KpiGroup>();
		synchronized(this)
		{
			if (m_reverseKpiGroupCache != null)
			{
				reverseKpiGroupCache = m_reverseKpiGroupCache;
				m_reverseKpiGroupCache = null;
			}
		}
		if(unloadingObject)
		{
			for (KpiGroup reverseKpiGroup : reverseKpiGroupCache)
			{
				reverseKpiGroup.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<KpiUiView> reverseKpiUiViewCache = new LinkedHashSet<KpiUiView>();
		synchronized(this)
		{
			if (m_reverseKpiUiViewCache != null)
			{
				reverseKpiUiViewCache = m_reverseKpiUiViewCache;
				m_reverseKpiUiViewCache = null;
			}
		}
		if(unloadingObject)
		{
			for (KpiUiView reverseKpiUiView : reverseKpiUiViewCache)
			{
				reverseKpiUiView.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<KpiUiViewResultSla> reverseKpiUiViewResultSlaCache = new LinkedHashSet<KpiUiViewResultSla>();
		synchronized(this)
		{
			if (m_reverseKpiUiViewResultSlaCache != null)
			{
				reverseKpiUiViewResultSlaCache = m_reverseKpiUiViewResultSlaCache;
				m_reverseKpiUiViewResultSlaCache = null;
			}
		}
		if(unloadingObject)
		{
			for (KpiUiViewResultSla reverseKpiUiViewResultSla : reverseKpiUiViewResultSlaCache)
			{
				reverseKpiUiViewResultSla.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MonitorResult> reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
		synchronized(this)
		{
			if (m_reverseMonitorResultCache != null)
			{
				reverseMonitorResultCache = m_reverseMonitorResultCache;
				m_reverseMonitorResultCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MonitorResult reverseMonitorResult : reverseMonitorResultCache)
			{
				reverseMonitorResult.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MonitorResultIncident> reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
		synchronized(this)
		{
			if (m_reverseMonitorResultIncidentCache != null)
			{
				reverseMonitorResultIncidentCache = m_reverseMonitorResultIncidentCache;
				m_reverseMonitorResultIncidentCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MonitorResultIncident reverseMonitorResultIncident : reverseMonitorResultIncidentCache)
			{
				reverseMonitorResultIncident.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MonitorResultIndicator> reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator>();
		synchronized(this)
		{
			if (m_reverseMonitorResultIndicatorCache != null)
			{
				reverseMonitorResultIndicatorCache = m_reverseMonitorResultIndicatorCache;
				m_reverseMonitorResultIndicatorCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MonitorResultIndicator reverseMonitorResultIndicator : reverseMonitorResultIndicatorCache)
			{
				reverseMonitorResultIndicator.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MonitorResultSla> reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla>();
		synchronized(this)
		{
			if (m_reverseMonitorResultSlaCache != null)
			{
				reverseMonitorResultSlaCache = m_reverseMonitorResultSlaCache;
				m_reverseMonitorResultSlaCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MonitorResultSla reverseMonitorResultSla : reverseMonitorResultSlaCache)
			{
				reverseMonitorResultSla.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MonitorResultStep> reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
		synchronized(this)
		{
			if (m_reverseMonitorResultStepCache != null)
			{
				reverseMonitorResultStepCache = m_reverseMonitorResultStepCache;
				m_reverseMonitorResultStepCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MonitorResultStep reverseMonitorResultStep : reverseMonitorResultStepCache)
			{
				reverseMonitorResultStep.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<Muser> reverseMuserCache = new LinkedHashSet<Muser>();
		synchronized(this)
		{
			if (m_reverseMuserCache != null)
			{
				reverseMuserCache = m_reverseMuserCache;
				m_reverseMuserCache = null;
			}
		}
		if(unloadingObject)
		{
			for (Muser reverseMuser : reverseMuserCache)
			{
				reverseMuser.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<MuserCustomerLicense> reverseMuserCustomerLicenseCache = new LinkedHashSet<MuserCustomerLicense>();
		synchronized(this)
		{
			if (m_reverseMuserCustomerLicenseCache != null)
			{
				reverseMuserCustomerLicenseCache = m_reverseMuserCustomerLicenseCache;
				m_reverseMuserCustomerLicenseCache = null;
			}
		}
		if(unloadingObject)
		{
			for (MuserCustomerLicense reverseMuserCustomerLicense : reverseMuserCustomerLicenseCache)
			{
				reverseMuserCustomerLicense.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<PackageRequest> reversePackageRequestCache = new LinkedHashSet<PackageRequest>();
		synchronized(this)
		{
			if (m_reversePackageRequestCache != null)
			{
				reversePackageRequestCache = m_reversePackageRequestCache;
				m_reversePackageRequestCache = null;
			}
		}
		if(unloadingObject)
		{
			for (PackageRequest reversePackageRequest : reversePackageRequestCache)
			{
				reversePackageRequest.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<Project> reverseProjectCache = new LinkedHashSet<Project>();
		synchronized(this)
		{
			if (m_reverseProjectCache != null)
			{
				reverseProjectCache = m_reverseProjectCache;
				m_reverseProjectCache = null;
			}
		}
		if(unloadingObject)
		{
			for (Project reverseProject : reverseProjectCache)
			{
				reverseProject.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<ProjectSubscriptionPermission> reverseProjectSubscriptionPermissionCache = new LinkedHashSet<ProjectSubscriptionPermission>();
		synchronized(this)
		{
			if (m_reverseProjectSubscriptionPermissionCache != null)
			{
				reverseProjectSubscriptionPermissionCache = m_reverseProjectSubscriptionPermissionCache;
				m_reverseProjectSubscriptionPermissionCache = null;
			}
		}
		if(unloadingObject)
		{
			for (ProjectSubscriptionPermission reverseProjectSubscriptionPermission : reverseProjectSubscriptionPermissionCache)
			{
				reverseProjectSubscriptionPermission.addUnloadedCustomerRef(getID());
			}
		}

		
		// The element type is PromotionType, but the role is VdlPartner. The cache name and the
		// callback below both carry that role.
		Collection<PromotionType> reverseVdlPartnerPromotionTypeCache = new LinkedHashSet<PromotionType>();
		synchronized(this)
		{
			if (m_reverseVdlPartnerPromotionTypeCache != null)
			{
				reverseVdlPartnerPromotionTypeCache = m_reverseVdlPartnerPromotionTypeCache;
				m_reverseVdlPartnerPromotionTypeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (PromotionType reverseVdlPartnerPromotionType : reverseVdlPartnerPromotionTypeCache)
			{
				// The VdlPartner variant matches the role this cache was filled for.
				reverseVdlPartnerPromotionType.addUnloadedVdlPartnerCustomerRef(getID());
			}
		}

		
		Collection<ResourceLibrary> reverseResourceLibraryCache = new LinkedHashSet<ResourceLibrary>();
		synchronized(this)
		{
			if (m_reverseResourceLibraryCache != null)
			{
				reverseResourceLibraryCache = m_reverseResourceLibraryCache;
				m_reverseResourceLibraryCache = null;
			}
		}
		if(unloadingObject)
		{
			for (ResourceLibrary reverseResourceLibrary : reverseResourceLibraryCache)
			{
				reverseResourceLibrary.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<ScheduleResult> reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
		synchronized(this)
		{
			if (m_reverseScheduleResultCache != null)
			{
				reverseScheduleResultCache = m_reverseScheduleResultCache;
				m_reverseScheduleResultCache = null;
			}
		}
		if(unloadingObject)
		{
			for (ScheduleResult reverseScheduleResult : reverseScheduleResultCache)
			{
				reverseScheduleResult.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<SimGroup> reverseSimGroupCache = new LinkedHashSet<SimGroup>();
		synchronized(this)
		{
			if (m_reverseSimGroupCache != null)
			{
				reverseSimGroupCache = m_reverseSimGroupCache;
				m_reverseSimGroupCache = null;
			}
		}
		if(unloadingObject)
		{
			for (SimGroup reverseSimGroup : reverseSimGroupCache)
			{
				reverseSimGroup.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<SimSwitch> reverseSimSwitchCache = new LinkedHashSet<SimSwitch>();
		synchronized(this)
		{
			if (m_reverseSimSwitchCache != null)
			{
				reverseSimSwitchCache = m_reverseSimSwitchCache;
				m_reverseSimSwitchCache = null;
			}
		}
		if(unloadingObject)
		{
			for (SimSwitch reverseSimSwitch : reverseSimSwitchCache)
			{
				reverseSimSwitch.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<TestResult> reverseTestResultCache = new LinkedHashSet<TestResult>();
		synchronized(this)
		{
			if (m_reverseTestResultCache != null)
			{
				reverseTestResultCache = m_reverseTestResultCache;
				m_reverseTestResultCache = null;
			}
		}
		if(unloadingObject)
		{
			for (TestResult reverseTestResult : reverseTestResultCache)
			{
				reverseTestResult.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<TestSchedule> reverseTestScheduleCache = new LinkedHashSet<TestSchedule>();
		synchronized(this)
		{
			if (m_reverseTestScheduleCache != null)
			{
				reverseTestScheduleCache = m_reverseTestScheduleCache;
				m_reverseTestScheduleCache = null;
			}
		}
		if(unloadingObject)
		{
			for (TestSchedule reverseTestSchedule : reverseTestScheduleCache)
			{
				reverseTestSchedule.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<Testcycle> reverseCreatedByTestcycleCache = new LinkedHashSet<Testcycle>();
		synchronized(this)
		{
			if (m_reverseCreatedByTestcycleCache != null)
			{
				reverseCreatedByTestcycleCache = m_reverseCreatedByTestcycleCache;
				m_reverseCreatedByTestcycleCache = null;
			}
		}
		if(unloadingObject)
		{
			for (Testcycle reverseCreatedByTestcycle : reverseCreatedByTestcycleCache)
			{
				// Testcycle refers to this customer through CreatedBy, so it takes the CreatedBy
				// variant, like CertificationProgram.
				reverseCreatedByTestcycle.addUnloadedCreatedByCustomerRef(getID());
			}
		}

		
		Collection<UserGroup> reverseUserGroupCache = new LinkedHashSet<UserGroup>();
		synchronized(this)
		{
			if (m_reverseUserGroupCache != null)
			{
				reverseUserGroupCache = m_reverseUserGroupCache;
				m_reverseUserGroupCache = null;
			}
		}
		if(unloadingObject)
		{
			for (UserGroup reverseUserGroup : reverseUserGroupCache)
			{
				reverseUserGroup.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<VdlAuthenticationCode> reverseVdlAuthenticationCodeCache = new LinkedHashSet<VdlAuthenticationCode>();
		synchronized(this)
		{
			if (m_reverseVdlAuthenticationCodeCache != null)
			{
				reverseVdlAuthenticationCodeCache = m_reverseVdlAuthenticationCodeCache;
				m_reverseVdlAuthenticationCodeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (VdlAuthenticationCode reverseVdlAuthenticationCode : reverseVdlAuthenticationCodeCache)
			{
				reverseVdlAuthenticationCode.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<VideoResult> reverseVideoResultCache = new LinkedHashSet<VideoResult>();
		synchronized(this)
		{
			if (m_reverseVideoResultCache != null)
			{
				reverseVideoResultCache = m_reverseVideoResultCache;
				m_reverseVideoResultCache = null;
			}
		}
		if(unloadingObject)
		{
			for (VideoResult reverseVideoResult : reverseVideoResultCache)
			{
				reverseVideoResult.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<VideoResultKpi> reverseVideoResultKpiCache = new LinkedHashSet<VideoResultKpi>();
		synchronized(this)
		{
			if (m_reverseVideoResultKpiCache != null)
			{
				reverseVideoResultKpiCache = m_reverseVideoResultKpiCache;
				m_reverseVideoResultKpiCache = null;
			}
		}
		if(unloadingObject)
		{
			for (VideoResultKpi reverseVideoResultKpi : reverseVideoResultKpiCache)
			{
				reverseVideoResultKpi.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<Widget> reverseWidgetCache = new LinkedHashSet<Widget>();
		synchronized(this)
		{
			if (m_reverseWidgetCache != null)
			{
				reverseWidgetCache = m_reverseWidgetCache;
				m_reverseWidgetCache = null;
			}
		}
		if(unloadingObject)
		{
			for (Widget reverseWidget : reverseWidgetCache)
			{
				reverseWidget.addUnloadedCustomerRef(getID());
			}
		}

		
		Collection<DapErrorCode> reverseDapErrorCodeCache = new LinkedHashSet<DapErrorCode>();
		synchronized(this)
		{
			if (m_reverseDapErrorCodeCache != null)
			{
				reverseDapErrorCodeCache = m_reverseDapErrorCodeCache;
				m_reverseDapErrorCodeCache = null;
			}
		}
		if(unloadingObject)
		{
			for (DapErrorCode reverseDapErrorCode : reverseDapErrorCodeCache)
			{
				reverseDapErrorCode.addUnloadedCustomerRef(getID());
			}
		}

		

		// The outgoing references are detached without taking this object's lock, unlike the
		// reverse caches above. Each target is handed this object so it can drop it from its own
		// set of referrers, and only then is the field cleared.
		if(m_accountType != null)
		{
			// The target is told before the field is cleared. Clearing first would leave nothing
			// to call removeRefCustomer on.
			m_accountType.removeRefCustomer(this);
			m_accountType = null;
		}
		// This runs whether or not m_accountType was resolved, using the key that is left
		// untouched. If the key was never set, it is called with the default 0.
		removeUnloadedAccountTypeRef(m_accountTypeId);

		if(m_address != null)
		{
			m_address.removeRefCustomer(this);
			m_address = null;
		}
		removeUnloadedAddressRef(m_addressSid);

		// The created-by role has its own removeRef method on Muser, separate from the contact
		// roles below.
		if(m_createdByMuser != null)
		{
			m_createdByMuser.removeRefCreatedByCustomer(this);
			m_createdByMuser = null;
		}
		// This uses the created-by key, not either contact key, even when all three hold the same
		// value.
		removeUnloadedCreatedByMuserRef(m_createdByMuserWid);

		if(m_locale != null)
		{
			m_locale.removeRefCustomer(this);
			m_locale = null;
		}
		removeUnloadedLocaleRef(m_localeId);

		// This is the primary-contact role. It is detached through removeRefPrimaryContactCustomer
		// even if the same Muser is also the creator or the secondary contact.
		if(m_primaryContactMuser != null)
		{
			m_primaryContactMuser.removeRefPrimaryContactCustomer(this);
			m_primaryContactMuser = null;
		}
		removeUnloadedPrimaryContactMuserRef(m_primaryContactMuserWid);

		if(m_product != null)
		{
			m_product.removeRefCustomer(this);
			m_product = null;
		}
		removeUnloadedProductRef(m_productId);

		// This is the secondary-contact role, detached separately from the primary contact. A
		// Muser holding both roles gets both calls.
		if(m_secondaryContactMuser != null)
		{
			m_secondaryContactMuser.removeRefSecondaryContactCustomer(this);
			m_secondaryContactMuser = null;
		}
		// Like every key-based call in this section, this runs even when m_secondaryContactMuser
		// was already null.
		removeUnloadedSecondaryContactMuserRef(m_secondaryContactMuserWid);

		if(m_timeZone != null)
		{
			m_timeZone.removeRefCustomer(this);
			m_timeZone = null;
		}
		// This is the last key-based call. When the method returns, every resolved outgoing field
		// is null, but all eight keys still hold their values.
		removeUnloadedTimeZoneRef(m_timeZoneId);

	}

	/**
	 * Deletes every child collection owned by this customer, then the address. Each getter must
	 * return an array, not null, because .length is read directly; an empty array simply skips
	 * that loop.
	 */
	@Override
	protected void deleteCascade() {
		// One counter is reused by every loop below; each loop resets it to 0.
		int index;
		
		Capture[] m_customerCaptureList = getCaptures();
		for( index = 0; index < m_customerCaptureList.length; index++ ) {
			// Children already marked deleted are skipped, so a child reached through an earlier
			// cascade is not deleted twice.
			if( !m_customerCaptureList[index].isDeletedObject() ) {
				m_customerCaptureList[index].delete();
			}
		}

		CertificationApplication[] m_customerCertificationApplicationList = getCertificationApplications();
		for( index = 0; index < m_customerCertificationApplicationList.length; index++ ) {
			if( !m_customerCertificationApplicationList[index].isDeletedObject() ) {
				m_customerCertificationApplicationList[index].delete();
			}
		}

		CertificationApplicationBinaryExecutionHistory[] m_stageOwnerCustomerCertificationApplicationBinaryExecutionHistoryList = getStageOwnerCertificationApplicationBinaryExecutionHistorys();
		for( index = 0; index < m_stageOwnerCustomerCertificationApplicationBinaryExecutionHistoryList.length; index++ ) {
			if( !m_stageOwnerCustomerCertificationApplicationBinaryExecutionHistoryList[index].isDeletedObject() ) {
				m_stageOwnerCustomerCertificationApplicationBinaryExecutionHistoryList[index].delete();
			}
		}

		CertificationProgram[] m_createdByCustomerCertificationProgramList = getCreatedByCertificationPrograms();
		for( index = 0; index < m_createdByCustomerCertificationProgramList.length; index++ ) {
			if( !m_createdByCustomerCertificationProgramList[index].isDeletedObject() ) {
				m_createdByCustomerCertificationProgramList[index].delete();
			}
		}

		CertificationProgramStage[] m_ownerCustomerCertificationProgramStageList = getOwnerCertificationProgramStages();
		for( index = 0; index < m_ownerCustomerCertificationProgramStageList.length; index++ ) {
			if( !m_ownerCustomerCertificationProgramStageList[index].isDeletedObject() ) {
				m_ownerCustomerCertificationProgramStageList[index].delete();
			}
		}

		CustomerCustomPackageInstanceDeviceType[] m_customerCustomerCustomPackageInstanceDeviceTypeList = getCustomerCustomPackageInstanceDeviceTypes();
		for( index = 0; index < m_customerCustomerCustomPackageInstanceDeviceTypeList.length; index++ ) {
			if( !m_customerCustomerCustomPackageInstanceDeviceTypeList[index].isDeletedObject() ) {
				m_customerCustomerCustomPackageInstanceDeviceTypeList[index].delete();
			}
		}

		CustomerEndpoint[] m_customerCustomerEndpointList = getCustomerEndpoints();
		for( index = 0; index < m_customerCustomerEndpointList.length; index++ ) {
			if( !m_customerCustomerEndpointList[index].isDeletedObject() ) {
				m_customerCustomerEndpointList[index].delete();
			}
		}

		CustomerEnvironment[] m_customerCustomerEnvironmentList = getCustomerEnvironments();
		for( index = 0; index < m_customerCustomerEnvironmentList.length; index++ ) {
			if( !m_customerCustomerEnvironmentList[index].isDeletedObject() ) {
				m_customerCustomerEnvironmentList[index].delete();
			}
		}

		CustomerErrorCategory[] m_customerCustomerErrorCategoryList = getCustomerErrorCategorys();
		for( index = 0; index < m_customerCustomerErrorCategoryList.length; index++ ) {
			if( !m_customerCustomerErrorCategoryList[index].isDeletedObject() ) {
				m_customerCustomerErrorCategoryList[index].delete();
			}
		}

		CustomerErrorType[] m_customerCustomerErrorTypeList = getCustomerErrorTypes();
		for( index = 0; index < m_customerCustomerErrorTypeList.length; index++ ) {
			if( !m_customerCustomerErrorTypeList[index].isDeletedObject() ) {
				m_customerCustomerErrorTypeList[index].delete();
			}
		}

		CustomerFeature[] m_customerCustomerFeatureList = getCustomerFeatures();
		for( index = 0; index < m_customerCustomerFeatureList.length; index++ ) {
			if( !m_customerCustomerFeatureList[index].isDeletedObject() ) {
				m_customerCustomerFeatureList[index].delete();
			}
		}

		CustomerGraph[] m_customerCustomerGraphList = getCustomerGraphs();
		for( index = 0; index < m_customerCustomerGraphList.length; index++ ) {
			if( !m_customerCustomerGraphList[index].isDeletedObject() ) {
				m_customerCustomerGraphList[index].delete();
			}
		}

		CustomerLicense[] m_customerCustomerLicenseList = getCustomerLicenses();
		for( index = 0; index < m_customerCustomerLicenseList.length; index++ ) {
			if( !m_customerCustomerLicenseList[index].isDeletedObject() ) {
				m_customerCustomerLicenseList[index].delete();
			}
		}

		CustomerPackageInstance[] m_customerCustomerPackageInstanceList = getCustomerPackageInstances();
		for( index = 0; index < m_customerCustomerPackageInstanceList.length; index++ ) {
			if( !m_customerCustomerPackageInstanceList[index].isDeletedObject() ) {
				m_customerCustomerPackageInstanceList[index].delete();
			}
		}

		CustomerPackageInstanceDevice[] m_customerCustomerPackageInstanceDeviceList = getCustomerPackageInstanceDevices();
		for( index = 0; index < m_customerCustomerPackageInstanceDeviceList.length; index++ ) {
			if( !m_customerCustomerPackageInstanceDeviceList[index].isDeletedObject() ) {
				m_customerCustomerPackageInstanceDeviceList[index].delete();
			}
		}

		CustomerPreferences[] m_customerCustomerPreferencesList = getCustomerPreferencess();
		for( index = 0; index < m_customerCustomerPreferencesList.length; index++ ) {
			if( !m_customerCustomerPreferencesList[index].isDeletedObject() ) {
				m_customerCustomerPreferencesList[index].delete();
			}
		}

		CustomerScriptCommand[] m_customerCustomerScriptCommandList = getCustomerScriptCommands();
		for( index = 0; index < m_customerCustomerScriptCommandList.length; index++ ) {
			if( !m_customerCustomerScriptCommandList[index].isDeletedObject() ) {
				m_customerCustomerScriptCommandList[index].delete();
			}
		}

		CustomerScriptrunner[] m_customerCustomerScriptrunnerList = getCustomerScriptrunners();
		for( index = 0; index < m_customerCustomerScriptrunnerList.length; index++ ) {
			if( !m_customerCustomerScriptrunnerList[index].isDeletedObject() ) {
				m_customerCustomerScriptrunnerList[index].delete();
			}
		}

		CustomerSim[] m_customerCustomerSimList = getCustomerSims();
		for( index = 0; index < m_customerCustomerSimList.length; index++ ) {
			if( !m_customerCustomerSimList[index].isDeletedObject() ) {
				m_customerCustomerSimList[index].delete();
			}
		}

		CustomerTrial[] m_customerCustomerTrialList = getCustomerTrials();
		for( index = 0; index < m_customerCustomerTrialList.length; index++ ) {
			if( !m_customerCustomerTrialList[index].isDeletedObject() ) {
				m_customerCustomerTrialList[index].delete();
			}
		}

		CustomerUsage[] m_customerCustomerUsageList = getCustomerUsages();
		for( index = 0; index < m_customerCustomerUsageList.length; index++ ) {
			if( !m_customerCustomerUsageList[index].isDeletedObject() ) {
				m_customerCustomerUsageList[index].delete();
			}
		}

		ExpressDeviceBox[] m_owningCustomerExpressDeviceBoxList = getOwningExpressDeviceBoxs();
		for( index = 0; index < m_owningCustomerExpressDeviceBoxList.length; index++ ) {
			if( !m_owningCustomerExpressDeviceBoxList[index].isDeletedObject() ) {
				m_owningCustomerExpressDeviceBoxList[index].delete();
			}
		}

		ExpressDeviceTray[] m_owningCustomerExpressDeviceTrayList = getOwningExpressDeviceTrays();
		for( index = 0; index < m_owningCustomerExpressDeviceTrayList.length; index++ ) {
			if( !m_owningCustomerExpressDeviceTrayList[index].isDeletedObject() ) {
				m_owningCustomerExpressDeviceTrayList[index].delete();
			}
		}

		GraphTag[] m_customerGraphTagList = getGraphTags();
		for( index = 0; index < m_customerGraphTagList.length; index++ ) {
			if( !m_customerGraphTagList[index].isDeletedObject() ) {
				m_customerGraphTagList[index].delete();
			}
		}

		KpiCustomerPlugin[] m_customerKpiCustomerPluginList = getKpiCustomerPlugins();
		for( index = 0; index < m_customerKpiCustomerPluginList.length; index++ ) {
			if( !m_customerKpiCustomerPluginList[index].isDeletedObject() ) {
				m_customerKpiCustomerPluginList[index].delete();
			}
		}

		KpiGroup[] m_customerKpiGroupList = getKpiGroups();
		for( index = 0; index < m_customerKpiGroupList.length; index++ ) {
			if( !m_customerKpiGroupList[index].isDeletedObject() ) {
				m_customerKpiGroupList[index].delete();
			}
		}

		KpiUiView[] m_customerKpiUiViewList = getKpiUiViews();
		for( index = 0; index < m_customerKpiUiViewList.length; index++ ) {
			if( !m_customerKpiUiViewList[index].isDeletedObject() ) {
				m_customerKpiUiViewList[index].delete();
			}
		}

		KpiUiViewResultSla[] m_customerKpiUiViewResultSlaList = getKpiUiViewResultSlas();
		for( index = 0; index < m_customerKpiUiViewResultSlaList.length; index++ ) {
			if( !m_customerKpiUiViewResultSlaList[index].isDeletedObject() ) {
				m_customerKpiUiViewResultSlaList[index].delete();
			}
		}

		Muser[] m_customerMuserList = getMusers();
		for( index = 0; index < m_customerMuserList.length; index++ ) {
			if( !m_customerMuserList[index].isDeletedObject() ) {
				m_customerMuserList[index].delete();
			}
		}

		MuserCustomerLicense[] m_customerMuserCustomerLicenseList = getMuserCustomerLicenses();
		for( index = 0; index < m_customerMuserCustomerLicenseList.length; index++ ) {
			if( !m_customerMuserCustomerLicenseList[index].isDeletedObject() ) {
				m_customerMuserCustomerLicenseList[index].delete();
			}
		}

		PackageRequest[] m_customerPackageRequestList = getPackageRequests();
		for( index = 0; index < m_customerPackageRequestList.length; index++ ) {
			if( !m_customerPackageRequestList[index].isDeletedObject() ) {
				m_customerPackageRequestList[index].delete();
			}
		}

		Project[] m_customerProjectList = getProjects();
		for( index = 0; index < m_customerProjectList.length; index++ ) {
			if( !m_customerProjectList[index].isDeletedObject() ) {
				m_customerProjectList[index].delete();
			}
		}

		ProjectSubscriptionPermission[] m_customerProjectSubscriptionPermissionList = getProjectSubscriptionPermissions();
		for( index = 0; index < m_customerProjectSubscriptionPermissionList.length; index++ ) {
			if( !m_customerProjectSubscriptionPermissionList[index].isDeletedObject() ) {
				m_customerProjectSubscriptionPermissionList[index].delete();
			}
		}

		ResourceLibrary[] m_customerResourceLibraryList = getResourceLibrarys();
		for( index = 0; index < m_customerResourceLibraryList.length; index++ ) {
			if( !m_customerResourceLibraryList[index].isDeletedObject() ) {
				m_customerResourceLibraryList[index].delete();
			}
		}

		ScheduleResult[] m_customerScheduleResultList = getScheduleResults();
		for( index = 0; index < m_customerScheduleResultList.length; index++ ) {
			if( !m_customerScheduleResultList[index].isDeletedObject() ) {
				m_customerScheduleResultList[index].delete();
			}
		}

		SimGroup[] m_customerSimGroupList = getSimGroups();
		for( index = 0; index < m_customerSimGroupList.length; index++ ) {
			if( !m_customerSimGroupList[index].isDeletedObject() ) {
				m_customerSimGroupList[index].delete();
			}
		}

		SimSwitch[] m_customerSimSwitchList = getSimSwitchs();
		for( index = 0; index < m_customerSimSwitchList.length; index++ ) {
			if( !m_customerSimSwitchList[index].isDeletedObject() ) {
				m_customerSimSwitchList[index].delete();
			}
		}

		TestResult[] m_customerTestResultList = getTestResults();
		for( index = 0; index < m_customerTestResultList.length; index++ ) {
			if( !m_customerTestResultList[index].isDeletedObject() ) {
				m_customerTestResultList[index].delete();
			}
		}

		TestSchedule[] m_customerTestScheduleList = getTestSchedules();
		for( index = 0; index < m_customerTestScheduleList.length; index++ ) {
			if( !m_customerTestScheduleList[index].isDeletedObject() ) {
				m_customerTestScheduleList[index].delete();
			}
		}

		Testcycle[] m_createdByCustomerTestcycleList = getCreatedByTestcycles();
		for( index = 0; index < m_createdByCustomerTestcycleList.length; index++ ) {
			if( !m_createdByCustomerTestcycleList[index].isDeletedObject() ) {
				m_createdByCustomerTestcycleList[index].delete();
			}
		}

		UserGroup[] m_customerUserGroupList = getUserGroups();
		for( index = 0; index < m_customerUserGroupList.length; index++ ) {
			if( !m_customerUserGroupList[index].isDeletedObject() ) {
				m_customerUserGroupList[index].delete();
			}
		}

		VdlAuthenticationCode[] m_customerVdlAuthenticationCodeList = getVdlAuthenticationCodes();
		for( index = 0; index < m_customerVdlAuthenticationCodeList.length; index++ ) {
			if( !m_customerVdlAuthenticationCodeList[index].isDeletedObject() ) {
				m_customerVdlAuthenticationCodeList[index].delete();
			}
		}

		VideoResult[] m_customerVideoResultList = getVideoResults();
		for( index = 0; index < m_customerVideoResultList.length; index++ ) {
			if( !m_customerVideoResultList[index].isDeletedObject() ) {
				m_customerVideoResultList[index].delete();
			}
		}

		VideoResultKpi[] m_customerVideoResultKpiList = getVideoResultKpis();
		for( index = 0; index < m_customerVideoResultKpiList.length; index++ ) {
			if( !m_customerVideoResultKpiList[index].isDeletedObject() ) {
				m_customerVideoResultKpiList[index].delete();
			}
		}

		Widget[] m_customerWidgetList = getWidgets();
		for( index = 0; index < m_customerWidgetList.length; index++ ) {
			if( !m_customerWidgetList[index].isDeletedObject() ) {
				m_customerWidgetList[index].delete();
			}
		}

		DapErrorCode[] m_customerDapErrorCodeList = getDapErrorCodes();
		for( index = 0; index < m_customerDapErrorCodeList.length; index++ ) {
			if( !m_customerDapErrorCodeList[index].isDeletedObject() ) {
				m_customerDapErrorCodeList[index].delete();
			}
		}

		// The address is optional: a null reference is skipped rather than deleted.
		Address m_addressRef = getAddress();
		if( m_addressRef != null && !m_addressRef.isDeletedObject() ) {
			m_addressRef.delete();
		}
	}

	/**
	 * Propagates the flag to only four relations: users, projects, test results and the address.
	 * This is far fewer than deleteCascade removes. The flag is set whatever its current value, so
	 * passing false also clears it on these children.
	 */
	protected void isDeleteCascade( boolean deleteFlag ) {
		Muser[] m_customerMuserList = getMusers();
		int index;
		for( index = 0; index < m_customerMuserList.length; index++ ) {
			m_customerMuserList[index].setIsDeleted( deleteFlag );
		}

		Project[] m_customerProjectList = getProjects();
		for( index = 0; index < m_customerProjectList.length; index++ ) {
			m_customerProjectList[index].setIsDeleted( deleteFlag );
		}

		TestResult[] m_customerTestResultList = getTestResults();
		for( index = 0; index < m_customerTestResultList.length; index++ ) {
			m_customerTestResultList[index].setIsDeleted( deleteFlag );
		}

		Address m_addressRef = getAddress();
		// Same optional-address rule as in deleteCascade.
		if( m_addressRef != null ) {
			m_addressRef.setIsDeleted( deleteFlag );
		}
	}

	@Override
	public boolean equals( int uniqueID ) {
		if( matchObjectID( uniqueID ) ) {
			return true;
		}
		return false;
	}

	/**
	 * Only another Customer can be equal; subclasses pass the instanceof test as well.
	 */
	@Override
	public boolean equals( Object thatObject ) {
		if( this == thatObject ) {
			return true;
		}

		if( !(thatObject instanceof Customer) ) {
			return false;
		}

		Customer aObject = (Customer)thatObject;

		// Two Customers are equal when this object's ID matches either the other's saved ID or its
		// temp ID. An unsaved copy and its saved counterpart therefore still compare equal.
		if( !matchObjectID( aObject.getID() ) ) {
			if( !matchObjectID( aObject.getObjectTempID() ) ) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Always 0, so equal objects hash alike even after updateObjectID swaps a temp ID for a
	 * permanent one. An ID-based hash would move an object to another bucket mid-life. Every
	 * Customer shares one bucket, so hash lookups scan linearly.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
	
	/**
	 * Every reference field is checked with no early return. One temp ID can fill several fields
	 * at once, e.g. a Muser that is creator, primary and secondary contact gets all three
	 * rewritten. Returns true if any field or this object's own ID changed.
	 */
	@Override
	public boolean updateObjectID( Class<? extends DataObject> objectType, int objectTempID, String objectNewID ) {
		boolean updatedObjectID = false;
		
		if( objectType.equals( AccountType.class ) && m_accountTypeId == objectTempID ) {
			// Integer.valueOf throws NumberFormatException when objectNewID is not a decimal int,
			// and that aborts the remaining updates.
			setAccountTypeID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Address.class ) && m_addressSid == objectTempID ) {
			setAddressSID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Muser.class ) && m_createdByMuserWid == objectTempID ) {
			setCreatedByMuserWID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		// The own-ID check needs the exact runtime class, so a Muser or Address temp ID that
		// happens to equal this object's temp ID never renames it.
		if( m_objectTempID == objectTempID && objectType.equals( this.getClass() ) ) {
			setID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Locale.class ) && m_localeId == objectTempID ) {
			setLocaleID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Muser.class ) && m_primaryContactMuserWid == objectTempID ) {
			setPrimaryContactMuserWID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Product.class ) && m_productId == objectTempID ) {
			setProductID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( Muser.class ) && m_secondaryContactMuserWid == objectTempID ) {
			setSecondaryContactMuserWID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		if( objectType.equals( TimeZone.class ) && m_timeZoneId == objectTempID ) {
			setTimeZoneID( Integer.valueOf( objectNewID ) );
			updatedObjectID = true;
		}

		// The pre-change snapshot gets the same ID rewrite, so comparing it against the current
		// state does not report the temp-to-permanent swap as a user edit.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if( beforeChangedClone != null ) {
			beforeChangedClone.updateObjectID( objectType, objectTempID, objectNewID );
			beforeChangedClone.untrackReferences( false );
		}

		return updatedObjectID;
	}

	/**
	 * The copy is built around this object's primary object and then filled from this one. The
	 * cast throws ClassCastException if that primary object is not a Customer.
	 */
	@Override
	public DataObject cloneDataObject() {
		Customer cloneObj = new Customer((Customer)m_primaryObject);
		cloneObj.fromCustomer( this, true );
		return cloneObj;
	}
	
	@Override
	public void fromDataObject( DataObject importObj ) {
		fromCustomer( (Customer)importObj, true );
	}

   /**
   * Overwrites the object with data of another, including its modification flags.
   */
   public void fromCustomer(Customer importObj, boolean copyIDs)
   {

      // importObj must not be null. Each flag is copied after its setter runs, so the source's
      // flag replaces whatever the setter recorded. When the source is not the primary object,
      // markAllModifiedFlags at the end overrides all of these flags anyway.
      setAccountTypeID(importObj.getAccountTypeID());
      m_accountTypeIdModified = importObj.m_accountTypeIdModified;

      setAddressSID(importObj.getAddressSID());
      m_addressSidModified = importObj.m_addressSidModified;

      setBrandingID(importObj.getBrandingID());
      m_brandingIdModified = importObj.m_brandingIdModified;

      setCancelationReason(importObj.getCancelationReason());
      m_cancelationReasonModified = importObj.m_cancelationReasonModified;

      // Clones the date so the two customers do not share one mutable java.sql.Date; calling
      // setTime on one would otherwise change the other. A null date stays null.
      if (importObj.getCancellationDate() != null)
         setCancellationDate((Date)importObj.getCancellationDate().clone());
      else
         setCancellationDate(null);

      m_cancellationDateModified = importObj.m_cancellationDateModified;

      setCatalogSubscriptionID(importObj.getCatalogSubscriptionID());
      m_catalogSubscriptionIdModified = importObj.m_catalogSubscriptionIdModified;

      setCompany(importObj.getCompany());
      m_companyModified = importObj.m_companyModified;

      setContractNetTerm(importObj.getContractNetTerm());
      m_contractNetTermModified = importObj.m_contractNetTermModified;

      // Clones the date so neither customer can change the other's copy; a null date stays null.
      if (importObj.getConvertRequestedDate() != null)
         setConvertRequestedDate((Date)importObj.getConvertRequestedDate().clone());
      else
         setConvertRequestedDate(null);

      m_convertRequestedDateModified = importObj.m_convertRequestedDateModified;

      setCountry(importObj.getCountry());
      m_countryModified = importObj.m_countryModified;

      // Clones the date so neither customer can change the other's copy; a null date stays null.
      if (importObj.getCreatedAt() != null)
         setCreatedAt((Date)importObj.getCreatedAt().clone());
      else
         setCreatedAt(null);

      m_createdAtModified = importObj.m_createdAtModified;

      setCreatedByMuserWID(importObj.getCreatedByMuserWID());
      m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;

      setCurrencyID(importObj.getCurrencyID());
      m_currencyIdModified = importObj.m_currencyIdModified;

      setCustomerType(importObj.getCustomerType());
      m_customerTypeModified = importObj.m_customerTypeModified;

      setCustomerUsagePlanTransactionWID(importObj.getCustomerUsagePlanTransactionWID());
      m_customerUsagePlanTransactionWidModified = importObj.m_customerUsagePlanTransactionWidModified;

      setDescription(importObj.getDescription());
      m_descriptionModified = importObj.m_descriptionModified;

      setDeviceCreditUsageWID(importObj.getDeviceCreditUsageWID());
      m_deviceCreditUsageWidModified = importObj.m_deviceCreditUsageWidModified;

      setGlobalKey(importObj.getGlobalKey());
      m_globalKeyModified = importObj.m_globalKeyModified;

      // Identity is copied only on request. With copyIDs false, this object keeps its own temp ID,
      // ID and ID flag.
      if (copyIDs) 
      {
         m_objectTempID = importObj.m_objectTempID;

         // A source ID of zero or less leaves this object's ID unchanged, but the ID flag below is
         // still copied from the source.
         if (importObj.getID() > 0)
         {
            setID(importObj.getID());
         }

         m_idModified = importObj.m_idModified;

      }

      setIdleTimeout(importObj.getIdleTimeout());
      m_idleTimeoutModified = importObj.m_idleTimeoutModified;

      setInvoiceWID(importObj.getInvoiceWID());
      m_invoiceWidModified = importObj.m_invoiceWidModified;

      setIs50Customer(importObj.getIs50Customer());
      m_is50CustomerModified = importObj.m_is50CustomerModified;

      setIsBillingTestCustomer(importObj.getIsBillingTestCustomer());
      m_isBillingTestCustomerModified = importObj.m_isBillingTestCustomerModified;

      setIsBlueprintEnabled(importObj.getIsBlueprintEnabled());
      m_isBlueprintEnabledModified = importObj.m_isBlueprintEnabledModified;

      setIsCancelled(importObj.getIsCancelled());
      m_isCancelledModified = importObj.m_isCancelledModified;

      setIsConvertRequested(importObj.getIsConvertRequested());
      m_isConvertRequestedModified = importObj.m_isConvertRequestedModified;

      setIsDeleted(importObj.getIsDeleted());
      m_isDeletedModified = importObj.m_isDeletedModified;

      setIsDisabled(importObj.getIsDisabled());
      m_isDisabledModified = importObj.m_isDisabledModified;

      setIsEvaluationCustomer(importObj.getIsEvaluationCustomer());
      m_isEvaluationCustomerModified = importObj.m_isEvaluationCustomerModified;

      setIsInvoiceCustomer(importObj.getIsInvoiceCustomer());
      m_isInvoiceCustomerModified = importObj.m_isInvoiceCustomerModified;

      setIsIsvCustomer(importObj.getIsIsvCustomer());
      m_isIsvCustomerModified = importObj.m_isIsvCustomerModified;

      setIsLicensedCustomer(importObj.getIsLicensedCustomer());
      m_isLicensedCustomerModified = importObj.m_isLicensedCustomerModified;

      setIsLocalCatalog(importObj.getIsLocalCatalog());
      m_isLocalCatalogModified = importObj.m_isLocalCatalogModified;

      setIsMuteVideoInactiveWarning(importObj.getIsMuteVideoInactiveWarning());
      m_isMuteVideoInactiveWarningModified = importObj.m_isMuteVideoInactiveWarningModified;

      setIsPayingCustomer(importObj.getIsPayingCustomer());
      m_isPayingCustomerModified = importObj.m_isPayingCustomerModified;

      setIsPlatinum(importObj.getIsPlatinum());
      m_isPlatinumModified = importObj.m_isPlatinumModified;

      setIsPrimaryAccount(importObj.getIsPrimaryAccount());
      m_isPrimaryAccountModified = importObj.m_isPrimaryAccountModified;

      setIsSelfSignup(importObj.getIsSelfSignup());
      m_isSelfSignupModified = importObj.m_isSelfSignupModified;

      setIsSharedProjectCustomer(importObj.getIsSharedProjectCustomer());
      m_isSharedProjectCustomerModified = importObj.m_isSharedProjectCustomerModified;

      setIsSslAuthentication(importObj.getIsSslAuthentication());
      m_isSslAuthenticationModified = importObj.m_isSslAuthenticationModified;

      // Clones the date so neither customer can change the other's copy; a null date stays null.
      if (importObj.getLastModified() != null)
         setLastModified((Date)importObj.getLastModified().clone());
      else
         setLastModified(null);

      m_lastModifiedModified = importObj.m_lastModifiedModified;

      setLocaleID(importObj.getLocaleID());
      m_localeIdModified = importObj.m_localeIdModified;

      setMaxUploadFrames(importObj.getMaxUploadFrames());
      m_maxUploadFramesModified = importObj.m_maxUploadFramesModified;

      // Clones the date so neither customer can change the other's copy; a null date stays null.
      if (importObj.getMemberSince() != null)
         setMemberSince((Date)importObj.getMemberSince().clone());
      else
         setMemberSince(null);

      m_memberSinceModified = importObj.m_memberSinceModified;

      setMobilePhone(importObj.getMobilePhone());
      m_mobilePhoneModified = importObj.m_mobilePhoneModified;

      setName(importObj.getName());
      m_nameModified = importObj.m_nameModified;

      setPrimaryContactMuserWID(importObj.getPrimaryContactMuserWID());
      m_primaryContactMuserWidModified = importObj.m_primaryContactMuserWidModified;

      setProductID(importObj.getProductID());
      m_productIdModified = importObj.m_productIdModified;

      setRemainingLoginRetryNumber(importObj.getRemainingLoginRetryNumber());
      m_remainingLoginRetryNumberModified = importObj.m_remainingLoginRetryNumberModified;

      setResetPwdDuration(importObj.getResetPwdDuration());
      m_resetPwdDurationModified = importObj.m_resetPwdDurationModified;

      setSecondaryContactMuserWID(importObj.getSecondaryContactMuserWID());
      m_secondaryContactMuserWidModified = importObj.m_secondaryContactMuserWidModified;

      setStatusID(importObj.getStatusID());
      m_statusIdModified = importObj.m_statusIdModified;

      setTimeSlicesSID(importObj.getTimeSlicesSID());
      m_timeSlicesSidModified = importObj.m_timeSlicesSidModified;

      setTimeZoneID(importObj.getTimeZoneID());
      m_timeZoneIdModified = importObj.m_timeZoneIdModified;

      setTitle(importObj.getTitle());
      m_titleModified = importObj.m_titleModified;

      setUploadedAppStorageLimit(importObj.getUploadedAppStorageLimit());
      m_uploadedAppStorageLimitModified = importObj.m_uploadedAppStorageLimitModified;

      setUrl(importObj.getUrl());
      m_urlModified = importObj.m_urlModified;

      setWorkPhone(importObj.getWorkPhone());
      m_workPhoneModified = importObj.m_workPhoneModified;

      setWorkPhoneExt(importObj.getWorkPhoneExt());
      m_workPhoneExtModified = importObj.m_workPhoneExtModified;

      //Unless copied from the primary object, mark every property as modified.
      if (importObj != m_primaryObject) markAllModifiedFlags();

   }


   /**
   * Overwrites the object with the values present in a network object.
   */
   @Override
   public void fromNetObject(NetObject importObj)
   {
      // Mark as new object if it is not received yet
      if (m_hasBeenReceived == false)
         m_newObject = true;

      // Only a positive ID is applied, so an ID of 0 or a negative one keeps the current ID. This
      // check runs without a contains test, unlike every other key.
      if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));

      // A key that is absent leaves its property as it is, so a partial network object updates
      // only the fields it carries.
      if (importObj.contains("AccountTypeID")) setAccountTypeID(importObj.getInt("AccountTypeID"));
      if (importObj.contains("AddressSID")) setAddressSID(importObj.getInt("AddressSID"));
      if (importObj.contains("BrandingID")) setBrandingID(importObj.getString("BrandingID"));
      if (importObj.contains("CancelationReason")) setCancelationReason(importObj.getString("CancelationReason"));
      if (importObj.contains("CancellationDate")) 
      {
         // The value is in milliseconds since the epoch. A value of 0 clears the date to null
         // rather than producing a Date at the epoch itself, so a real epoch timestamp cannot be
         // stored here.
         if (importObj.getLong("CancellationDate") != (long)0) 
            setCancellationDate(new Date(importObj.getLong("CancellationDate")));
         else
            setCancellationDate(null);
      }
      if (importObj.contains("CatalogSubscriptionID")) setCatalogSubscriptionID(importObj.getString("CatalogSubscriptionID"));
      if (importObj.contains("Company")) setCompany(importObj.getString("Company"));
      if (importObj.contains("ContractNetTerm")) setContractNetTerm(importObj.getString("ContractNetTerm"));
      if (importObj.contains("ConvertRequestedDate")) 
      {
         // As with CancellationDate, 0 means no date and clears it to null.
         if (importObj.getLong("ConvertRequestedDate") != (long)0) 
            setConvertRequestedDate(new Date(importObj.getLong("ConvertRequestedDate")));
         else
            setConvertRequestedDate(null);
      }
      if (importObj.contains("Country")) setCountry(importObj.getString("Country"));
      if (importObj.contains("CreatedAt")) 
      {
         // As with CancellationDate, 0 means no date and clears it to null.
         if (importObj.getLong("CreatedAt") != (long)0) 
            setCreatedAt(new Date(importObj.getLong("CreatedAt")));
         else
            setCreatedAt(null);
      }
      if (importObj.contains("CreatedByMuserWID")) setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
      if (importObj.contains("CurrencyID")) setCurrencyID(importObj.getInt("CurrencyID"));
      if (importObj.contains("CustomerType")) setCustomerType(importObj.getInt("CustomerType"));
      if (importObj.contains("CustomerUsagePlanTransactionWID")) setCustomerUsagePlanTransactionWID(importObj.getInt("CustomerUsagePlanTransactionWID"));
      if (importObj.contains("Description")) setDescription(importObj.getString("Description"));
      if (importObj.contains("DeviceCreditUsageWID")) setDeviceCreditUsageWID(importObj.getInt("DeviceCreditUsageWID"));
      if (importObj.contains("GlobalKey")) setGlobalKey(importObj.getInt("GlobalKey"));
      if (importObj.contains("IdleTimeout")) setIdleTimeout(importObj.getInt("IdleTimeout"));
      if (importObj.contains("InvoiceWID")) setInvoiceWID(importObj.getInt("InvoiceWID"));
      if (importObj.contains("Is50Customer")) setIs50Customer(importObj.getBool("Is50Customer"));
      if (importObj.contains("IsBillingTestCustomer")) setIsBillingTestCustomer(importObj.getBool("IsBillingTestCustomer"));
      if (importObj.contains("IsBlueprintEnabled")) setIsBlueprintEnabled(importObj.getBool("IsBlueprintEnabled"));
      if (importObj.contains("IsCancelled")) setIsCancelled(importObj.getBool("IsCancelled"));
      if (importObj.contains("IsConvertRequested")) setIsConvertRequested(importObj.getBool("IsConvertRequested"));

      // IsDeleted is written to the field directly, bypassing setIsDeleted. Its modified flag is
      // worked out here from the old value, the new value and the existing flag.
      if (importObj.contains("IsDeleted")) 
      {
         boolean newIsDeleted = importObj.getBool("IsDeleted");
         // This line must run before the assignment below. Once m_isDeleted holds the new value,
         // the old and new values would always compare equal.
         m_isDeletedModified = checkModified(m_isDeleted, newIsDeleted, m_isDeletedModified);
         m_isDeleted = newIsDeleted;
      }
      if (importObj.contains("IsDisabled")) setIsDisabled(importObj.getBool("IsDisabled"));
      if (importObj.contains("IsEvaluationCustomer")) setIsEvaluationCustomer(importObj.getBool("IsEvaluationCustomer"));
      if (importObj.contains("IsInvoiceCustomer")) setIsInvoiceCustomer(importObj.getBool("IsInvoiceCustomer"));
      if (importObj.contains("IsIsvCustomer")) setIsIsvCustomer(importObj.getBool("IsIsvCustomer"));
      if (importObj.contains("IsLicensedCustomer")) setIsLicensedCustomer(importObj.getBool("IsLicensedCustomer"));
      if (importObj.contains("IsLocalCatalog")) setIsLocalCatalog(importObj.getBool("IsLocalCatalog"));
      if (importObj.contains("IsMuteVideoInactiveWarning")) setIsMuteVideoInactiveWarning(importObj.getBool("IsMuteVideoInactiveWarning"));
      if (importObj.contains("IsPayingCustomer")) setIsPayingCustomer(importObj.getBool("IsPayingCustomer"));
      if (importObj.contains("IsPlatinum")) setIsPlatinum(importObj.getBool("IsPlatinum"));
      if (importObj.contains("IsPrimaryAccount")) setIsPrimaryAccount(importObj.getBool("IsPrimaryAccount"));
      if (importObj.contains("IsSelfSignup")) setIsSelfSignup(importObj.getBool("IsSelfSignup"));
      if (importObj.contains("IsSharedProjectCustomer")) setIsSharedProjectCustomer(importObj.getBool("IsSharedProjectCustomer"));
      if (importObj.contains("IsSslAuthentication")) setIsSslAuthentication(importObj.getBool("IsSslAuthentication"));
      if (importObj.contains("LastModified")) 
      {
         // As with CancellationDate, 0 means no date and clears it to null.
         if (importObj.getLong("LastModified") != (long)0) 
            setLastModified(new Date(importObj.getLong("LastModified")));
         else
            setLastModified(null);
      }
      if (importObj.contains("LocaleID")) setLocaleID(importObj.getInt("LocaleID"));
      if (importObj.contains("MaxUploadFrames")) setMaxUploadFrames(importObj.getInt("MaxUploadFrames"));
      if (importObj.contains("MemberSince")) 
      {
         // As with CancellationDate, 0 means no date and clears it to null.
         if (importObj.getLong("MemberSince") != (long)0) 
            setMemberSince(new Date(importObj.getLong("MemberSince")));
         else
            setMemberSince(null);
      }
      if (importObj.contains("MobilePhone")) setMobilePhone(importObj.getString("MobilePhone"));
      if (importObj.contains("Name")) setName(importObj.getString("Name"));
      if (importObj.contains("PrimaryContactMuserWID")) setPrimaryContactMuserWID(importObj.getInt("PrimaryContactMuserWID"));
      if (importObj.contains("ProductID")) setProductID(importObj.getInt("ProductID"));
      if (importObj.contains("RemainingLoginRetryNumber")) setRemainingLoginRetryNumber(importObj.getInt("RemainingLoginRetryNumber"));
      if (importObj.contains("ResetPwdDuration")) setResetPwdDuration(importObj.getInt("ResetPwdDuration"));
      if (importObj.contains("SecondaryContactMuserWID")) setSecondaryContactMuserWID(importObj.getInt("SecondaryContactMuserWID"));
      // StatusID is read as a string, unlike the other ID fields, which are read as ints.
      if (importObj.contains("StatusID")) setStatusID(importObj.getString("StatusID"));
      if (importObj.contains("TimeSlicesSID")) setTimeSlicesSID(importObj.getInt("TimeSlicesSID"));
      if (importObj.contains("TimeZoneID")) setTimeZoneID(importObj.getInt("TimeZoneID"));
      if (importObj.contains("Title")) setTitle(importObj.getString("Title"));
      // This limit is read as a long, so values beyond the int range survive the import.
      if (importObj.contains("UploadedAppStorageLimit")) setUploadedAppStorageLimit(importObj.getLong("UploadedAppStorageLimit"));
      if (importObj.contains("Url")) setUrl(importObj.getString("Url"));
      if (importObj.contains("WorkPhone")) setWorkPhone(importObj.getString("WorkPhone"));
      if (importObj.contains("WorkPhoneExt")) setWorkPhoneExt(importObj.getString("WorkPhoneExt"));

      //Add required references
      trackReferences();

      // m_newObject stays true through every setter and trackReferences on the first receipt only.
      // After any call it is always false.
      m_newObject = false;

      // Set last, so a later call to fromNetObject no longer treats this object as new.
      m_hasBeenReceived = true;

   }

    /**
     * Writes only the fields whose ...Modified flag is true, each under a fixed key. Unflagged
     * fields are left out entirely rather than sent as defaults. A flagged boolean or int is sent
     * even when it is false or zero, so a value reset to its default still goes out. Renaming a
     * key changes what the receiver reads.
     */
    public void toNetObject(NetObject exportObj) {

        if (m_accountTypeIdModified) {

            exportObj.putInt("AccountTypeID", m_accountTypeId);

        }

        if (m_addressSidModified) {

            exportObj.putInt("AddressSID", m_addressSid);

        }

        if (m_brandingIdModified) {

            // String values are passed to putString as they are, null included. Unlike the dates,
            // a null string gets no substitute value.
            exportObj.putString("BrandingID", m_brandingId);

        }

        if (m_cancelationReasonModified) {

            exportObj.putString("CancelationReason", m_cancelationReason);

        }

        // Dates are sent as epoch milliseconds from getTime(), and a null date is sent as 0. The
        // receiver cannot tell a null date from the epoch itself. A date one second after the
        // epoch exports as 1000.
        if (m_cancellationDateModified) {

            if (m_cancellationDate != null) {

                exportObj.putLong("CancellationDate", m_cancellationDate.getTime());

            } else {

                exportObj.putLong("CancellationDate", 0);

            }

        }

        if (m_catalogSubscriptionIdModified) {

            exportObj.putString("CatalogSubscriptionID", m_catalogSubscriptionId);

        }

        if (m_companyModified) {

            exportObj.putString("Company", m_company);

        }

        if (m_contractNetTermModified) {

            exportObj.putString("ContractNetTerm", m_contractNetTerm);

        }

        if (m_convertRequestedDateModified) {

            if (m_convertRequestedDate != null) {

                exportObj.putLong("ConvertRequestedDate", m_convertRequestedDate.getTime());

            } else {

                exportObj.putLong("ConvertRequestedDate", 0);

            }

        }

        if (m_countryModified) {

            exportObj.putString("Country", m_country);

        }

        if (m_createdAtModified) {

            if (m_createdAt != null) {

                exportObj.putLong("CreatedAt", m_createdAt.getTime());

            } else {

                exportObj.putLong("CreatedAt", 0);

            }

        }

        if (m_createdByMuserWidModified) {

            exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);

        }

        if (m_currencyIdModified) {

            exportObj.putInt("CurrencyID", m_currencyId);

        }

        if (m_customerTypeModified) {

            exportObj.putInt("CustomerType", m_customerType);

        }

        if (m_customerUsagePlanTransactionWidModified) {

            exportObj.putInt("CustomerUsagePlanTransactionWID", m_customerUsagePlanTransactionWid);

        }

        if (m_descriptionModified) {

            exportObj.putString("Description", m_description);

        }

        if (m_deviceCreditUsageWidModified) {

            exportObj.putInt("DeviceCreditUsageWID", m_deviceCreditUsageWid);

        }

        if (m_globalKeyModified) {

            exportObj.putInt("GlobalKey", m_globalKey);

        }

        // TempID is written only inside this branch, together with ID. A change to ID therefore
        // always sends the current m_objectTempID alongside it, and no other branch ever writes
        // TempID.
        if (m_idModified) {

            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);

        }

        if (m_idleTimeoutModified) {

            exportObj.putInt("IdleTimeout", m_idleTimeout);

        }

        if (m_invoiceWidModified) {

            exportObj.putInt("InvoiceWID", m_invoiceWid);

        }

        if (m_is50CustomerModified) {

            exportObj.putBool("Is50Customer", m_is50Customer);

        }

        if (m_isBillingTestCustomerModified) {

            exportObj.putBool("IsBillingTestCustomer", m_isBillingTestCustomer);

        }

        if (m_isBlueprintEnabledModified) {

            exportObj.putBool("IsBlueprintEnabled", m_isBlueprintEnabled);

        }

        if (m_isCancelledModified) {

            exportObj.putBool("IsCancelled", m_isCancelled);

        }

        if (m_isConvertRequestedModified) {

            exportObj.putBool("IsConvertRequested", m_isConvertRequested);

        }

        if (m_isDeletedModified) {

            exportObj.putBool("IsDeleted", m_isDeleted);

        }

        if (m_isDisabledModified) {

            exportObj.putBool("IsDisabled", m_isDisabled);

        }

        if (m_isEvaluationCustomerModified) {

            exportObj.putBool("IsEvaluationCustomer", m_isEvaluationCustomer);

        }

        if (m_isInvoiceCustomerModified) {

            exportObj.putBool("IsInvoiceCustomer", m_isInvoiceCustomer);

        }

        if (m_isIsvCustomerModified) {

            exportObj.putBool("IsIsvCustomer", m_isIsvCustomer);

        }

        if (m_isLicensedCustomerModified) {

            exportObj.putBool("IsLicensedCustomer", m_isLicensedCustomer);

        }

        if (m_isLocalCatalogModified) {

            exportObj.putBool("IsLocalCatalog", m_isLocalCatalog);

        }

        if (m_isMuteVideoInactiveWarningModified) {

            exportObj.putBool("IsMuteVideoInactiveWarning", m_isMuteVideoInactiveWarning);

        }

        if (m_isPayingCustomerModified) {

            exportObj.putBool("IsPayingCustomer", m_isPayingCustomer);

        }

        if (m_isPlatinumModified) {

            exportObj.putBool("IsPlatinum", m_isPlatinum);

        }

        if (m_isPrimaryAccountModified) {

            exportObj.putBool("IsPrimaryAccount", m_isPrimaryAccount);

        }

        if (m_isSelfSignupModified) {

            exportObj.putBool("IsSelfSignup", m_isSelfSignup);

        }

        if (m_isSharedProjectCustomerModified) {

            exportObj.putBool("IsSharedProjectCustomer", m_isSharedProjectCustomer);

        }

        if (m_isSslAuthenticationModified) {

            exportObj.putBool("IsSslAuthentication", m_isSslAuthentication);

        }

        if (m_lastModifiedModified) {

            if (m_lastModified != null) {

                exportObj.putLong("LastModified", m_lastModified.getTime());

            } else {

                exportObj.putLong("LastModified", 0);

            }

        }

        if (m_localeIdModified) {

            exportObj.putInt("LocaleID", m_localeId);

        }

        if (m_maxUploadFramesModified) {

            exportObj.putInt("MaxUploadFrames", m_maxUploadFrames);

        }

        if (m_memberSinceModified) {

            if (m_memberSince != null) {

                exportObj.putLong("MemberSince", m_memberSince.getTime());

            } else {

                exportObj.putLong("MemberSince", 0);

            }

        }

        if (m_mobilePhoneModified) {

            exportObj.putString("MobilePhone", m_mobilePhone);

        }

        if (m_nameModified) {

            exportObj.putString("Name", m_name);

        }

        if (m_primaryContactMuserWidModified) {

            exportObj.putInt("PrimaryContactMuserWID", m_primaryContactMuserWid);

        }

        if (m_productIdModified) {

            exportObj.putInt("ProductID", m_productId);

        }

        if (m_remainingLoginRetryNumberModified) {

            exportObj.putInt("RemainingLoginRetryNumber", m_remainingLoginRetryNumber);

        }

        if (m_resetPwdDurationModified) {

            exportObj.putInt("ResetPwdDuration", m_resetPwdDuration);

        }

        if (m_secondaryContactMuserWidModified) {

            exportObj.putInt("SecondaryContactMuserWID", m_secondaryContactMuserWid);

        }

        if (m_statusIdModified) {

            exportObj.putString("StatusID", m_statusId);

        }

        if (m_timeSlicesSidModified) {

            exportObj.putInt("TimeSlicesSID", m_timeSlicesSid);

        }

        if (m_timeZoneIdModified) {

            exportObj.putInt("TimeZoneID", m_timeZoneId);

        }

        if (m_titleModified) {

            exportObj.putString("Title", m_title);

        }

        // This limit is a long and goes out through putLong. Values above 2147483647 keep their
        // full size instead of being narrowed to an int.
        if (m_uploadedAppStorageLimitModified) {

            exportObj.putLong("UploadedAppStorageLimit", m_uploadedAppStorageLimit);

        }

        if (m_urlModified) {

            exportObj.putString("Url", m_url);

        }

        if (m_workPhoneModified) {

            exportObj.putString("WorkPhone", m_workPhone);

        }

        if (m_workPhoneExtModified) {

            exportObj.putString("WorkPhoneExt", m_workPhoneExt);

        }

    }

    /**
     * Builds a fresh child of exactly the requested class, bound to this customer's m_dataAccess
     * with this as parent and false as the third argument. The newX methods pass true instead.
     * Matching uses Class.equals, so a subclass of a listed type is not recognised. Any unlisted
     * type yields null, so callers must check the result.
     */
    public <T extends DataObject> T objectFactory(Class<T> objectType) {

        if (DapErrorCode.class.equals(objectType)) {

            DapErrorCode newObject = new DapErrorCode(m_dataAccess, this, false);

            // The unchecked cast matches because objectType was just found equal to
            // DapErrorCode.class, so T is DapErrorCode in this branch. Every later branch follows
            // the same rule for its own type.
            return (T)newObject;

        }

        if (Customer.class.equals(objectType)) {

            Customer newObject = new Customer(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (Address.class.equals(objectType)) {

            Address newObject = new Address(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (GraphTag.class.equals(objectType)) {

            GraphTag newObject = new GraphTag(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (KpiCustomerPlugin.class.equals(objectType)) {

            KpiCustomerPlugin newObject = new KpiCustomerPlugin(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (KpiUiView.class.equals(objectType)) {

            KpiUiView newCollection = new KpiUiView(m_dataAccess, this, false);

            return (T)newCollection;

        }

        if (CustomerFeature.class.equals(objectType)) {

            CustomerFeature newObject = new CustomerFeature(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (CustomerScriptCommand.class.equals(objectType)) {

            CustomerScriptCommand newObject = new CustomerScriptCommand(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (CustomerPackageInstance.class.equals(objectType)) {

            CustomerPackageInstance newCollection = new CustomerPackageInstance(m_dataAccess, this, false);

            return (T)newCollection;

        }

        if (CustomerTrial.class.equals(objectType)) {

            CustomerTrial newCollection = new CustomerTrial(m_dataAccess, this, false);

            return (T)newCollection;

        }

        if (UserGroup.class.equals(objectType)) {

            UserGroup newObject = new UserGroup(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (MuserUserGroup.class.equals(objectType)) {

            MuserUserGroup newObject = new MuserUserGroup(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (CustomerSim.class.equals(objectType)) {

            CustomerSim newObject = new CustomerSim(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (SimCard.class.equals(objectType)) {

            SimCard newObject = new SimCard(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (Product.class.equals(objectType)) {

            Product newObject = new Product(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (KpiGroup.class.equals(objectType)) {

            KpiGroup newCollection = new KpiGroup(m_dataAccess, this, false);

            return (T)newCollection;

        }

        if (SimGroup.class.equals(objectType)) {

            SimGroup newObject = new SimGroup(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (UserGroupSimGroup.class.equals(objectType)) {

            UserGroupSimGroup newObject = new UserGroupSimGroup(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (CustomerSimSimGroup.class.equals(objectType)) {

            CustomerSimSimGroup newObject = new CustomerSimSimGroup(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (VideoResult.class.equals(objectType)) {

            VideoResult newCollection = new VideoResult(m_dataAccess, this, false);

            return (T)newCollection;

        }

        if (CustomerLicense.class.equals(objectType)) {

            CustomerLicense newCollection = new CustomerLicense(m_dataAccess, this, false);

            return (T)newCollection;

        }

        if (PackageRequest.class.equals(objectType)) {

            PackageRequest newObject = new PackageRequest(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (RequestStatus.class.equals(objectType)) {

            RequestStatus newCollection = new RequestStatus(m_dataAccess, this, false);

            return (T)newCollection;

        }

        if (CustomerErrorType.class.equals(objectType)) {

            CustomerErrorType newObject = new CustomerErrorType(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (CustomerErrorCategory.class.equals(objectType)) {

            CustomerErrorCategory newObject = new CustomerErrorCategory(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (Widget.class.equals(objectType)) {

            Widget newObject = new Widget(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (CustomerEndpoint.class.equals(objectType)) {

            CustomerEndpoint newObject = new CustomerEndpoint(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (CustomerEnvironment.class.equals(objectType)) {

            CustomerEnvironment newObject = new CustomerEnvironment(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (CustomerCustomPackageInstanceDeviceType.class.equals(objectType)) {

            CustomerCustomPackageInstanceDeviceType newObject = new CustomerCustomPackageInstanceDeviceType(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (CustomerBillingCode.class.equals(objectType)) {

            CustomerBillingCode newObject = new CustomerBillingCode(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (CustomerPreferences.class.equals(objectType)) {

            CustomerPreferences newObject = new CustomerPreferences(m_dataAccess, this, false);

            return (T)newObject;

        }

        if (AccountType.class.equals(objectType)) {

            AccountType newObject = new AccountType(m_dataAccess, this, false);

            return (T)newObject;

        }

        return null;

    }

    /**
     * Returns the tracked DapErrorCode children as a typed array. A null from getTrackingObjects
     * becomes an empty array, so callers never receive null. Elements are cast one at a time
     * because a DataObject[] cannot be cast to a subtype array as a whole.
     */
    public DapErrorCode[] allDapErrorCode() {

        DataObject[] objects = getTrackingObjects(DapErrorCode.class);
        if (objects != null) {

            DapErrorCode[] managedObjects = new DapErrorCode[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {

                managedObjects[iObj] = (DapErrorCode) objects[iObj];

            }

            return managedObjects;

        }

        return new DapErrorCode[0];

    }

    /**
     * Creates the child with true as the third constructor argument and links it back through
     * setCustomer. The child refers to this customer both as its parent and as its customer.
     */
    public DapErrorCode newDapErrorCode() {

        DapErrorCode newObject = new DapErrorCode(m_dataAccess, this, true);
        newObject.setCustomer(this);

        return newObject;

    }

    /**
     * Same contract as allDapErrorCode: never null, and empty when nothing of this type is
     * tracked.
     */
    public Customer[] allCustomer() {

        DataObject[] objects = getTrackingObjects(Customer.class);
        if (objects != null) {

            Customer[] managedObjects = new Customer[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {

                managedObjects[iObj] = (Customer) objects[iObj];

            }

            return managedObjects;

        }

        return new Customer[0];

    }

    /**
     * Unlike newDapErrorCode, no setCustomer call is made here. The new Customer is tied to this
     * one only through the constructor's parent argument.
     */
    public Customer newCustomer() {

        Customer newObject = new Customer(m_dataAccess, this, true);


        return newObject;

    }

    public Address[] allAddress() {

        DataObject[] objects = getTrackingObjects(Address.class);
        if (objects != null) {

            Address[] managedObjects = new Address[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {

                managedObjects[iObj] = (Address) objects[iObj];

            }

            return managedObjects;

        }

        return new Address[0];

    }

    /**
     * As with newCustomer, the new Address is tied to this customer only through the constructor's
     * parent argument, with no setCustomer call.
     */
    public Address newAddress() {

        Address newObject = new Address(m_dataAccess, this, true);


        return newObject;

    }

    public GraphTag[] allGraphTag() {

        DataObject[] objects = getTrackingObjects(GraphTag.class);
        if (objects != null) {

            GraphTag[] managedObjects = new GraphTag[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {

                managedObjects[iObj] = (GraphTag) objects[iObj];

            }

            return managedObjects;

        }

        return new GraphTag[0];

    }

    /**
     * Follows newDapErrorCode: constructed with true and then linked back through
     * setCustomer(this).
     */
    public GraphTag newGraphTag() {

        GraphTag newObject = new GraphTag(m_dataAccess, this, true);
        newObject.setCustomer(this);

        return newObject;

    }

    public KpiCustomerPlugin[] allKpiCustomerPlugin() {

        DataObject[] objects = getTrackingObjects(KpiCustomerPlugin.class);
        if (objects != null) {

            KpiCustomerPlugin[] managedObjects = new KpiCustomerPlugin[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {

                managedObjects[iObj] = (KpiCustomerPlugin) objects[iObj];

            }

            return managedObjects;

        }

        return new KpiCustomerPlugin[0];

    }

    /**
     * Follows newDapErrorCode: constructed with true and then linked back through
     * setCustomer(this).
     */
    public KpiCustomerPlugin newKpiCustomerPlugin() {

        KpiCustomerPlugin newObject = new KpiCustomerPlugin(m_dataAccess, this, true);
        newObject.setCustomer(this);

        return newObject;

    }

/*
 * Each "all" method returns the tracked objects of one type owned by this
 * customer, and each "new" method creates one of that type; most of them
 * also link the new object back to this customer.
 */

	public KpiUiView[] allKpiUiView() {
		// The result has one entry per tracked object, in the order getTrackingObjects returned
		// them. For example, three tracked KpiUiView objects give a three-element array.
		DataObject[] objects = getTrackingObjects(KpiUiView.class);
		// The null test must come before objects.length is read; without it a customer with
		// nothing tracked of this type would throw NullPointerException.
		if (objects != null) {
			// A new array is built on each call, so a caller can overwrite or reorder its entries
			// without changing what this customer tracks. The elements are the same objects that
			// are tracked, not copies, so changes made through them are shared.
			KpiUiView[] managedObjects = new KpiUiView[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				// Each element is cast one at a time because getTrackingObjects returns a
				// DataObject[]. Casting the whole array to KpiUiView[] would fail unless its
				// runtime element type already matched. An element of another type throws
				// ClassCastException here rather than at the caller. Every "all" method below
				// copies its array the same way.
				managedObjects[iObj] = (KpiUiView)objects[iObj];
			}
			return managedObjects;
		}
		// A null from getTrackingObjects becomes an empty array, so callers never get null and can
		// loop over the result without a check. A tracked set that exists but is empty gives an
		// empty result too, through the copy loop above. Every "all" method keeps this rule.
		return new KpiUiView[]{};
	}
	public KpiUiView newKpiUiView() {
		// The new object gets this customer's m_dataAccess and this customer as constructor
		// arguments. setCustomer runs only after the constructor has finished, so the constructor
		// cannot rely on the link that setCustomer sets. Every "new" method passes the same three
		// arguments.
		KpiUiView newObject = new KpiUiView(m_dataAccess, this, true);
		// The link is set before the object is returned, so the caller never sees it without its
		// customer. Adding or removing this call in any "new" method changes which types come back
		// already linked to this customer.
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerFeature[] allCustomerFeature() {
		DataObject[] objects = getTrackingObjects(CustomerFeature.class);
		if (objects != null) {
			CustomerFeature[] managedObjects = new CustomerFeature[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerFeature)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerFeature[]{};
	}
	public CustomerFeature newCustomerFeature() {
		CustomerFeature newObject = new CustomerFeature(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerScriptCommand[] allCustomerScriptCommand() {
		DataObject[] objects = getTrackingObjects(CustomerScriptCommand.class);
		if (objects != null) {
			CustomerScriptCommand[] managedObjects = new CustomerScriptCommand[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerScriptCommand)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerScriptCommand[]{};
	}
	public CustomerScriptCommand newCustomerScriptCommand() {
		CustomerScriptCommand newObject = new CustomerScriptCommand(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerPackageInstance[] allCustomerPackageInstance() {
		DataObject[] objects = getTrackingObjects(CustomerPackageInstance.class);
		if (objects != null) {
			CustomerPackageInstance[] managedObjects = new CustomerPackageInstance[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerPackageInstance)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerPackageInstance[]{};
	}
	public CustomerPackageInstance newCustomerPackageInstance() {
		CustomerPackageInstance newObject = new CustomerPackageInstance(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerTrial[] allCustomerTrial() {
		DataObject[] objects = getTrackingObjects(CustomerTrial.class);
		if (objects != null) {
			CustomerTrial[] managedObjects = new CustomerTrial[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerTrial)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerTrial[]{};
	}
	public CustomerTrial newCustomerTrial() {
		CustomerTrial newObject = new CustomerTrial(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public UserGroup[] allUserGroup() {
		DataObject[] objects = getTrackingObjects(UserGroup.class);
		if (objects != null) {
			UserGroup[] managedObjects = new UserGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (UserGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new UserGroup[]{};
	}
	public UserGroup newUserGroup() {
		UserGroup newObject = new UserGroup(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public MuserUserGroup[] allMuserUserGroup() {
		DataObject[] objects = getTrackingObjects(MuserUserGroup.class);
		if (objects != null) {
			MuserUserGroup[] managedObjects = new MuserUserGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (MuserUserGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new MuserUserGroup[]{};
	}
	public MuserUserGroup newMuserUserGroup() {
		// This "new" method does not call setCustomer, unlike most others in this class. The
		// returned object has only what its constructor sets from m_dataAccess, this customer and
		// the flag. A caller that needs the customer link set through setCustomer has to set it
		// itself.
		MuserUserGroup newObject = new MuserUserGroup(m_dataAccess, this, true);
		return newObject;
	}
	public CustomerSim[] allCustomerSim() {
		DataObject[] objects = getTrackingObjects(CustomerSim.class);
		if (objects != null) {
			CustomerSim[] managedObjects = new CustomerSim[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerSim)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerSim[]{};
	}
	public CustomerSim newCustomerSim() {
		CustomerSim newObject = new CustomerSim(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public SimCard[] allSimCard() {
		DataObject[] objects = getTrackingObjects(SimCard.class);
		if (objects != null) {
			SimCard[] managedObjects = new SimCard[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (SimCard)objects[iObj];
			}
			return managedObjects;
		}
		return new SimCard[]{};
	}
	public SimCard newSimCard() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		SimCard newObject = new SimCard(m_dataAccess, this, true);
		return newObject;
	}
	public Product[] allProduct() {
		DataObject[] objects = getTrackingObjects(Product.class);
		if (objects != null) {
			Product[] managedObjects = new Product[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (Product)objects[iObj];
			}
			return managedObjects;
		}
		return new Product[]{};
	}
	public Product newProduct() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		Product newObject = new Product(m_dataAccess, this, true);
		return newObject;
	}
	public KpiGroup[] allKpiGroup() {
		DataObject[] objects = getTrackingObjects(KpiGroup.class);
		if (objects != null) {
			KpiGroup[] managedObjects = new KpiGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (KpiGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new KpiGroup[]{};
	}
	public KpiGroup newKpiGroup() {
		KpiGroup newObject = new KpiGroup(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public SimGroup[] allSimGroup() {
		DataObject[] objects = getTrackingObjects(SimGroup.class);
		if (objects != null) {
			SimGroup[] managedObjects = new SimGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (SimGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new SimGroup[]{};
	}
	public SimGroup newSimGroup() {
		SimGroup newObject = new SimGroup(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public UserGroupSimGroup[] allUserGroupSimGroup() {
		DataObject[] objects = getTrackingObjects(UserGroupSimGroup.class);
		if (objects != null) {
			UserGroupSimGroup[] managedObjects = new UserGroupSimGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (UserGroupSimGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new UserGroupSimGroup[]{};
	}
	public UserGroupSimGroup newUserGroupSimGroup() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		UserGroupSimGroup newObject = new UserGroupSimGroup(m_dataAccess, this, true);
		return newObject;
	}
	public CustomerSimSimGroup[] allCustomerSimSimGroup() {
		DataObject[] objects = getTrackingObjects(CustomerSimSimGroup.class);
		if (objects != null) {
			CustomerSimSimGroup[] managedObjects = new CustomerSimSimGroup[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerSimSimGroup)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerSimSimGroup[]{};
	}
	public CustomerSimSimGroup newCustomerSimSimGroup() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		CustomerSimSimGroup newObject = new CustomerSimSimGroup(m_dataAccess, this, true);
		return newObject;
	}
	public VideoResult[] allVideoResult() {
		DataObject[] objects = getTrackingObjects(VideoResult.class);
		if (objects != null) {
			VideoResult[] managedObjects = new VideoResult[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (VideoResult)objects[iObj];
			}
			return managedObjects;
		}
		return new VideoResult[]{};
	}
	public VideoResult newVideoResult() {
		VideoResult newObject = new VideoResult(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerLicense[] allCustomerLicense() {
		DataObject[] objects = getTrackingObjects(CustomerLicense.class);
		if (objects != null) {
			CustomerLicense[] managedObjects = new CustomerLicense[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerLicense)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerLicense[]{};
	}
	public CustomerLicense newCustomerLicense() {
		CustomerLicense newObject = new CustomerLicense(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public PackageRequest[] allPackageRequest() {
		DataObject[] objects = getTrackingObjects(PackageRequest.class);
		if (objects != null) {
			PackageRequest[] managedObjects = new PackageRequest[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (PackageRequest)objects[iObj];
			}
			return managedObjects;
		}
		return new PackageRequest[]{};
	}
	public PackageRequest newPackageRequest() {
		PackageRequest newObject = new PackageRequest(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public RequestStatus[] allRequestStatus() {
		DataObject[] objects = getTrackingObjects(RequestStatus.class);
		if (objects != null) {
			RequestStatus[] managedObjects = new RequestStatus[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (RequestStatus)objects[iObj];
			}
			return managedObjects;
		}
		return new RequestStatus[]{};
	}
	public RequestStatus newRequestStatus() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		RequestStatus newObject = new RequestStatus(m_dataAccess, this, true);
		return newObject;
	}
	public CustomerErrorType[] allCustomerErrorType() {
		DataObject[] objects = getTrackingObjects(CustomerErrorType.class);
		if (objects != null) {
			CustomerErrorType[] managedObjects = new CustomerErrorType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerErrorType)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerErrorType[]{};
	}
	public CustomerErrorType newCustomerErrorType() {
		CustomerErrorType newObject = new CustomerErrorType(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerErrorCategory[] allCustomerErrorCategory() {
		DataObject[] objects = getTrackingObjects(CustomerErrorCategory.class);
		if (objects != null) {
			CustomerErrorCategory[] managedObjects = new CustomerErrorCategory[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerErrorCategory)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerErrorCategory[]{};
	}
	public CustomerErrorCategory newCustomerErrorCategory() {
		CustomerErrorCategory newObject = new CustomerErrorCategory(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public Widget[] allWidget() {
		DataObject[] objects = getTrackingObjects(Widget.class);
		if (objects != null) {
			Widget[] managedObjects = new Widget[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (Widget)objects[iObj];
			}
			return managedObjects;
		}
		return new Widget[]{};
	}
	public Widget newWidget() {
		Widget newObject = new Widget(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerEndpoint[] allCustomerEndpoint() {
		DataObject[] objects = getTrackingObjects(CustomerEndpoint.class);
		if (objects != null) {
			CustomerEndpoint[] managedObjects = new CustomerEndpoint[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerEndpoint)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerEndpoint[]{};
	}
	public CustomerEndpoint newCustomerEndpoint() {
		CustomerEndpoint newObject = new CustomerEndpoint(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerEnvironment[] allCustomerEnvironment() {
		DataObject[] objects = getTrackingObjects(CustomerEnvironment.class);
		if (objects != null) {
			CustomerEnvironment[] managedObjects = new CustomerEnvironment[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerEnvironment)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerEnvironment[]{};
	}
	public CustomerEnvironment newCustomerEnvironment() {
		CustomerEnvironment newObject = new CustomerEnvironment(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	/**
	 * The same copy-and-empty rules apply here as in allKpiUiView.
	 */
	public CustomerCustomPackageInstanceDeviceType[] allCustomerCustomPackageInstanceDeviceType() {
		DataObject[] objects = getTrackingObjects(CustomerCustomPackageInstanceDeviceType.class);
		if (objects != null) {
			CustomerCustomPackageInstanceDeviceType[] managedObjects = new CustomerCustomPackageInstanceDeviceType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerCustomPackageInstanceDeviceType)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerCustomPackageInstanceDeviceType[]{};
	}
	/**
	 * Like most "new" methods, this links the object back to this customer before returning it.
	 */
	public CustomerCustomPackageInstanceDeviceType newCustomerCustomPackageInstanceDeviceType() {
		CustomerCustomPackageInstanceDeviceType newObject = new CustomerCustomPackageInstanceDeviceType(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerBillingCode[] allCustomerBillingCode() {
		DataObject[] objects = getTrackingObjects(CustomerBillingCode.class);
		if (objects != null) {
			CustomerBillingCode[] managedObjects = new CustomerBillingCode[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerBillingCode)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerBillingCode[]{};
	}
	public CustomerBillingCode newCustomerBillingCode() {
		CustomerBillingCode newObject = new CustomerBillingCode(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public CustomerPreferences[] allCustomerPreferences() {
		DataObject[] objects = getTrackingObjects(CustomerPreferences.class);
		if (objects != null) {
			CustomerPreferences[] managedObjects = new CustomerPreferences[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (CustomerPreferences)objects[iObj];
			}
			return managedObjects;
		}
		return new CustomerPreferences[]{};
	}
	public CustomerPreferences newCustomerPreferences() {
		CustomerPreferences newObject = new CustomerPreferences(m_dataAccess, this, true);
		newObject.setCustomer(this);
		return newObject;
	}
	public AccountType[] allAccountType() {
		DataObject[] objects = getTrackingObjects(AccountType.class);
		if (objects != null) {
			AccountType[] managedObjects = new AccountType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (AccountType)objects[iObj];
			}
			return managedObjects;
		}
		return new AccountType[]{};
	}
	public AccountType newAccountType() {
		// Like newMuserUserGroup, this does not call setCustomer before returning the object.
		AccountType newObject = new AccountType(m_dataAccess, this, true);
		return newObject;
	}
}
