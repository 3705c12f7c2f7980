package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Customer record keyed by an int ID. Each column keeps a value and a modified flag. References to
 * AccountType and Address are held both as an ID and as a loaded object, and the object may be
 * resolved later.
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

    protected java.lang.String m_uiDisplay = null;

   private int m_accountTypeId = 0; // 0 indicates no object loaded or id by name relationship not set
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
    * Date columns start at the time the object is constructed, not null, so their string getters
    * work before any value is set.
    */
   private java.sql.Date m_cancellationDate = new java.sql.Date(System.currentTimeMillis());
   private boolean m_cancellationDateModified;

   private java.lang.String m_catalogSubscriptionId = null;
   private boolean m_catalogSubscriptionIdModified;

   private java.lang.String m_company = null;
   private boolean m_companyModified;

   private java.lang.String m_contractNetTerm = null;
   private boolean m_contractNetTermModified;

   private java.sql.Date m_convertRequestedDate = new java.sql.Date(System.currentTimeMillis());
   private boolean m_convertRequestedDateModified;

   private java.lang.String m_country = null;
   private boolean m_countryModified;

   private java.sql.Date m_createdAt = new java.sql.Date(System.currentTimeMillis());
   private boolean m_createdAtModified;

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

   private java.sql.Date m_memberSince = new java.sql.Date(System.currentTimeMillis());
   private boolean m_memberSinceModified;

   private java.lang.String m_mobilePhone = null;
   private boolean m_mobilePhoneModified;

   private java.lang.String m_name = null;
   private boolean m_nameModified;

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
      // Unlike getCancellationDate, this throws NullPointerException after the date was set to
      // null. It formats as yyyy-mm-dd.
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

   }
