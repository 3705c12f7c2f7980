package com.mc.obmodel;

import com.mc.net.NetObject;

import java.sql.Date;

/**
 * Customer record whose properties each carry a modified flag. fromCustomer copies the flags along
 * with the values, and fromNetObject applies only the keys the network object contains.
 */
public class Customer extends DataCollection
{
   // Property Modification Flags
   private boolean m_accountTypeIdModified;
   private boolean m_addressSidModified;
   private boolean m_brandingIdModified;
   private boolean m_cancelationReasonModified;
   private boolean m_cancellationDateModified;
   private boolean m_catalogSubscriptionIdModified;
   private boolean m_companyModified;
   private boolean m_contractNetTermModified;
   private boolean m_convertRequestedDateModified;
   private boolean m_countryModified;
   private boolean m_createdAtModified;
   private boolean m_createdByMuserWidModified;
   private boolean m_currencyIdModified;
   private boolean m_customerTypeModified;
   private boolean m_customerUsagePlanTransactionWidModified;
   private boolean m_descriptionModified;
   private boolean m_deviceCreditUsageWidModified;
   private boolean m_globalKeyModified;
   private boolean m_idModified;
   private boolean m_idleTimeoutModified;
   private boolean m_invoiceWidModified;
   private boolean m_is50CustomerModified;
   private boolean m_isBillingTestCustomerModified;
   private boolean m_isBlueprintEnabledModified;
   private boolean m_isCancelledModified;
   private boolean m_isConvertRequestedModified;
   /**
    * Starts false, so the first IsDeleted received in fromNetObject is compared against false when
    * its modified flag is worked out.
    */
   private boolean m_isDeleted = false;
   private boolean m_isDeletedModified;
   private boolean m_isDisabledModified;
   private boolean m_isEvaluationCustomerModified;
   private boolean m_isInvoiceCustomerModified;
   private boolean m_isIsvCustomerModified;
   private boolean m_isLicensedCustomerModified;
   private boolean m_isLocalCatalogModified;
   private boolean m_isMuteVideoInactiveWarningModified;
   private boolean m_isPayingCustomerModified;
   private boolean m_isPlatinumModified;
   private boolean m_isPrimaryAccountModified;
   private boolean m_isSelfSignupModified;
   private boolean m_isSharedProjectCustomerModified;
   private boolean m_isSslAuthenticationModified;
   private boolean m_lastModifiedModified;
   private boolean m_localeIdModified;
   private boolean m_maxUploadFramesModified;
   private boolean m_memberSinceModified;
   private boolean m_mobilePhoneModified;
   private boolean m_nameModified;
   private boolean m_primaryContactMuserWidModified;
   private boolean m_productIdModified;
   private boolean m_remainingLoginRetryNumberModified;
   private boolean m_resetPwdDurationModified;
   private boolean m_secondaryContactMuserWidModified;
   private boolean m_statusIdModified;
   private boolean m_timeSlicesSidModified;
   private boolean m_timeZoneIdModified;
   private boolean m_titleModified;
   private boolean m_uploadedAppStorageLimitModified;
   private boolean m_urlModified;
   private boolean m_workPhoneModified;
   private boolean m_workPhoneExtModified;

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
}
