/*
 * Holds one process-wide CustomerModel and FeatureManager in static fields, and most getters
 * delegate to one of them. Each getter that checks its field throws IllegalStateException while
 * that field is null. initialize(DataAccess) builds both from the customer, runs the license-based
 * feature lookup, and sets the Messages bundle suffix and locale. initialize(boolean) leaves the
 * customer model null and installs a permissive feature manager. An initialize overload must
 * therefore run before the other calls, and the next call to either overload replaces both fields.
 */
package com.mc.common.util.product;

import com.mc.common.resource.Messages;
import com.mc.obmodel.AccountType;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.TimeZone;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * Static access to common customer information, as well as a few experimental conditionals.
 *
 */
public class StaticCustomerModel {
    private static final String s_EXCEPTION_MESSAGE = "StaticCustomerModel is not initialized";
    /**
     * Stays null until initialize(DataAccess), and initialize(boolean) resets it to null, so
     * getters backed by the customer model throw after that overload.
     */
    private static CustomerModel s_customerModel;
    /**
     * Replaced by every initialize call; the static feature checks, the isABBYYAvailable check and
     * getFeatureManager all read it.
     */
    private static FeatureManager s_featureManager;

    /**
     * @see CustomerModel#getProductID()
     */
    public static ProductID getProductID() {
        // The customer model exists only after initialize(DataAccess); most getters below repeat
        // this guard.
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.getProductID();
    }

    /**
     * @see SecurityRole#getClearance()
     */
    public static int getSecurityClearance() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.getSecurityClearance();
    }

    /**
     * @see CustomerModel#getWebComponentName()
     */
    public static String getWebComponentName() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.getWebComponentName();
    }

    /**
     * Sets up a state with no customer: it uses the package-private constructor with no customer,
     * and the anonymous subclass skips the license fetch, answers true for every feature and
     * returns the given flag from isAbbyAvailable.
     */
    public static void initialize(boolean isAbbyAvailable) {
        s_customerModel = null;
        s_featureManager = new FeatureManager()
        {
            @Override
            public void initializeFeatures() { /* No-op */ }

            @Override
            public boolean isFeatureAvailable(DAFeature feature) { return true; }

            @Override
            public boolean isAbbyAvailable() { return isAbbyAvailable; }
        };
    }
    
    /**
     * The feature manager is initialized here, before any reader, so later isFeatureAvailable
     * calls don't hit its not-initialized exception. If the license service fails or returns no
     * content, the manager still counts as initialized but holds no features.
     */
    public static void initialize(DataAccess dataAccess) {
        s_customerModel = new CustomerModel(dataAccess);
        s_featureManager = new FeatureManager(dataAccess.getCustomer());
        // Sends a synchronous license check request; the compareAndSet guard runs it at most once
        // per manager, but each initialize call creates a new manager and fetches again.
        s_featureManager.initializeFeatures();

        String resourceBundleSuffix = "";
        AccountType customerAccountType = dataAccess.getCustomer().getAccountType();

        if (customerAccountType != null) {
            // trimToEmpty turns a null name into an empty suffix and strips surrounding
            // whitespace, e.g. " Gold " becomes "Gold".
            resourceBundleSuffix = StringUtils.trimToEmpty(customerAccountType.getName());
        }

        Messages.setResourceBundleSuffix(resourceBundleSuffix);
        // Reads the locale from the model assigned above, so this step must follow that
        // assignment.
        Messages.setLocale(s_customerModel.getLocale());
    }
    
    public static boolean isTCDCustomer() {
        return s_customerModel.isTCDCustomer();
    }

    public static boolean isDA() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.isDA();
    }

    public static boolean isDA(Object productID) {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.isDA(productID);
    }

    public static boolean isPro() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.isPro();
    }

    /**
     * With the base manager, a null feature throws IllegalArgumentException, and only features
     * that passed the license match return true.
     */
    public static boolean isFeatureAvailable(DAFeature feature) {
        if (s_featureManager == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_featureManager.isFeatureAvailable(feature);
    }

    /** Removes the features that are unavailable on the QTP server from the current feature manager. */
    public static void initializeFeaturesForQTP() {
        // Must follow an initialize call, since the manager is used without a null check. On the
        // permissive manager the removals change nothing, because its isFeatureAvailable always
        // returns true.
        s_featureManager.initializeFeaturesForQTP();
    }

    /**
     * Only the manager is checked here, but the first four conditions read the customer model, so
     * after initialize(boolean) this throws from isMCPrivilegedUser. Evaluation stops at the first
     * true value; a customer with none of those roles that is also not Pro gets true only if
     * AUTOMATION was licensed and not removed by initializeFeaturesForQTP.
     */
    public static boolean isMacroAvailable() {
        if (s_featureManager == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return isMCPrivilegedUser() ||
                isRoleSupportUser() || isRoleMonitorAdmin() || isPro() ||
                isFeatureAvailable(DAFeature.AUTOMATION);
    }
    
    public static boolean isHavingDAProLicense() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.isHavingDAProLicense();
    }

    public static boolean isHavingTeamSmartphoneLicense() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.isHavingTeamSmartphoneLicense();
    }

    public static boolean isHavingIndividualSmartphoneLicense() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.isHavingIndividualSmartphoneLicense();
    }

    public static boolean isCustomerHasSmartphoneLincense() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.isCustomerHasSmartphoneLincense();
    }
    
    public static boolean isCustomerTrialExpired()
    {
    	if (s_customerModel == null)
    		throw new IllegalStateException(s_EXCEPTION_MESSAGE);
    	
    	return s_customerModel.isCustomerTrialExpired();
    }
    
    /**
     * After initialize(DataAccess) this is true only when one comma-separated entry of a non-empty
     * license response matched FeatureManager's token, ignoring case. After initialize(boolean) it
     * returns the flag passed in.
     */
    public static boolean isABBYYAvailable()
    {
    	if (s_featureManager == null)
    		throw new IllegalStateException(s_EXCEPTION_MESSAGE);
    	
    	return s_featureManager.isAbbyAvailable();
    }
    
    public static boolean isInternalCustomer()
    {
    	if (s_customerModel == null)
    		throw new IllegalStateException(s_EXCEPTION_MESSAGE);
    	return s_customerModel.isInternalCustomer();
    }

    public static boolean isRoleAccountAdmin() {
        if (s_customerModel == null)
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        return s_customerModel.isRoleAccountAdmin();
    }

    public static boolean isRoleMCAdmin() {
        if (s_customerModel == null)
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        return s_customerModel.isRoleMCAdmin();
    }

    public static boolean isRoleAdmin() {
        if (s_customerModel == null)
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        return s_customerModel.isRoleAdmin();
    }

    public static boolean isRoleMCSuperUser() {
        if (s_customerModel == null)
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        return s_customerModel.isRoleMCSuperUser();
    }
    public static boolean isMCPrivilegedUser() {
        if (s_customerModel == null)
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        return s_customerModel.isMCPrivilegedUser();
    }
    public static boolean isRoleMonitorAdmin() {
        if (s_customerModel == null)
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        return s_customerModel.isRoleMonitorAdmin();
    }

    public static boolean isRoleScripter() {
        if (s_customerModel == null)
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        return s_customerModel.isRoleScripter();
    }

    public static boolean isRoleSupportUser() {
        if (s_customerModel == null)
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        return s_customerModel.isRoleSupportUser();
    }
    
    public static boolean isRoleSystemAdmin() {
        if (s_customerModel == null)
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        return s_customerModel.isRoleSystemAdmin();
    }

    /**
     * Every condition needs the customer model. Example: if clearance follows SecurityRole's
     * table, SYSTEM_ADMIN (4000) fails the clearance test and passes only through its explicit
     * role check.
     */
    public static boolean showCleanupScripts() {
        return isRoleMCAdmin() || isRoleMCSuperUser() || isRoleSupportUser() || isRoleSystemAdmin() || getSecurityClearance() > 7999;
    }

    /**
     * MC admin or super user always passes. For DA products, or when isTCE is true, only a support
     * user passes; otherwise an account admin does. For example, an account admin of a DA customer
     * gets false.
     */
    public static boolean showAdministratorFeatures(boolean isTCE) {
        if (isRoleMCAdmin() || isRoleMCSuperUser()) {
            return true;
        }
        else if (isDA() || isTCE) {
            return isRoleSupportUser();
        }
        else {
            return isRoleAccountAdmin();
        }
    }

    public static TimeZone getCustomerTimeZoneOB() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.getCustomerTimeZoneOB();
    }

    public static TimeZone getUserTimeZoneOB() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.getUserTimeZoneOB();
    }

    public static int getCustomerID() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.getCustomerID();
    }

    public static int getMuserID() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.getMuserID();
    }

    public static boolean isAllowAccessForAllDataUser() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.allowAccessForAllDataToUser(s_customerModel);
    }

    public static boolean isAllowAccessForAllData() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.allowAccessForAllData();
    }

    /**
     * Unlike the other getters, this falls back to Locale.US instead of throwing when no customer
     * model exists, including after initialize(boolean).
     */
    public static Locale getLocale() {
        if (s_customerModel == null) {
            return Locale.US;
        }

        return s_customerModel.getLocale();
    }

    public static boolean hasProofCenterPackage() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.hasProofCenterPackage();
    }
    public static boolean hasNonProofcenterPackage() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.hasNonProofcenterPackage();
    }

    /**
     * Null before any initialize call; callers get the live instance, so removals by
     * initializeFeaturesForQTP show through it.
     */
    public static FeatureManager getFeatureManager() {
        return s_featureManager;
    }

    public static boolean hasLocalDevicesAccess() {
        if (s_customerModel == null) {
            throw new IllegalStateException(s_EXCEPTION_MESSAGE);
        }

        return s_customerModel.hasLocalDevicesAccess();
    }

    /**
     * Returns false instead of throwing when no customer model exists, so after
     * initialize(boolean) the permissive manager's blanket true never applies here.
     */
    public static boolean supportSessionSharing() {
        if (s_customerModel == null) {
            return false;
        }

        return isFeatureAvailable(DAFeature.SESSION_SHARING);
    }
}
