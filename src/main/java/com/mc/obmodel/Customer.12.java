package com.mc.obmodel;
import com.mc.net.NetObject;

import java.sql.Date;

/**
 * A customer record that is also a DataCollection parent. It holds its own column values with
 * change flags, exports only the changed ones, and creates and lists child objects of many related
 * types.
 */
public class Customer extends DataCollection {

    /**
     * Each value has a paired ...Modified flag that starts false. A freshly built Customer
     * therefore exports nothing until some flag is set.
     */
    private int m_accountTypeId = 0;
    private boolean m_accountTypeIdModified;
    private int m_addressSid = 0;
    private boolean m_addressSidModified;
    private String m_brandingId = null;
    private boolean m_brandingIdModified;
    private String m_cancelationReason = null;
    private boolean m_cancelationReasonModified;
    /**
     * Date fields start at the moment this object was constructed, not null. An untouched date is
     * still a real timestamp, but it is exported only once its flag is set.
     */
    private Date m_cancellationDate = new Date(System.currentTimeMillis());
    private boolean m_cancellationDateModified;
    private String m_catalogSubscriptionId = null;
    private boolean m_catalogSubscriptionIdModified;
    private String m_company = null;
    private boolean m_companyModified;
    private String m_contractNetTerm = null;
    private boolean m_contractNetTermModified;
    private Date m_convertRequestedDate = new Date(System.currentTimeMillis());
    private boolean m_convertRequestedDateModified;
    private String m_country = null;
    private boolean m_countryModified;
    private Date m_createdAt = new Date(System.currentTimeMillis());
    private boolean m_createdAtModified;
    private int m_createdByMuserWid = 0;
    private boolean m_createdByMuserWidModified;
    private int m_currencyId = 0;
    private boolean m_currencyIdModified;
    private int m_customerType = 0;
    private boolean m_customerTypeModified;
    private int m_customerUsagePlanTransactionWid = 0;
    private boolean m_customerUsagePlanTransactionWidModified;
    private String m_description = null;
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
    private Date m_lastModified = new Date(System.currentTimeMillis());
    private boolean m_lastModifiedModified;
    private int m_localeId = 0;
    private boolean m_localeIdModified;
    private int m_maxUploadFrames = 0;
    private boolean m_maxUploadFramesModified;
    private Date m_memberSince = new Date(System.currentTimeMillis());
    private boolean m_memberSinceModified;
    private String m_mobilePhone = null;
    private boolean m_mobilePhoneModified;
    private String m_name = null;
    private boolean m_nameModified;
    private int m_primaryContactMuserWid = 0;
    private boolean m_primaryContactMuserWidModified;
    private int m_productId = 0;
    private boolean m_productIdModified;
    private int m_remainingLoginRetryNumber = 0;
    private boolean m_remainingLoginRetryNumberModified;
    private int m_resetPwdDuration = 0;
    private boolean m_resetPwdDurationModified;
    private int m_secondaryContactMuserWid = 0;
    private boolean m_secondaryContactMuserWidModified;
    private String m_statusId = null;
    private boolean m_statusIdModified;
    private int m_timeSlicesSid = 0;
    private boolean m_timeSlicesSidModified;
    private int m_timeZoneId = 0;
    private boolean m_timeZoneIdModified;
    private String m_title = null;
    private boolean m_titleModified;
    private long m_uploadedAppStorageLimit = 0;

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

}
