package com.mc.common.util;

import com.mc.obmodel.CustomerPackageInstance;
import com.mc.obmodel.CustomerUsage;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Muser;
import com.mc.obmodel.MuserUsage;
import com.mc.obmodel.PackageInstanceDevice;

/**
 * Provides some utilities methods for re-occurring tracking object queries.
 * 
 */
public class CustomerPackageUtils {

    /**
     * Matched against getPackageInstanceID() in findTrialPackageID. A trial customer's instance
     * counts only when it points at this package ID.
     */
    public static final int DA_PRO_TRIAL_PACKAGE_ID = 93;

    /**
     * Finds the current customer package instance ID.
     * 
     * @param dataAccess
     *            data access object.
     * @param mcd
     *            the mcd number for a given device.
     * @return the observed instance ID to associate
     */
    public static int findCustomerPackageID(DataAccess dataAccess, int mcd) {
        int customerPackageInstanceID;
        // A trial package found here wins outright. The device scan below runs only when the trial
        // lookup returns 0.
        if ((customerPackageInstanceID = CustomerPackageUtils.findTrialPackageID(dataAccess, mcd)) == 0) {
            CustomerPackageInstance[] custPackageInstances
                = dataAccess.getTrackingObjects(CustomerPackageInstance.class);

            // A labelled break is not used, so this flag carries an inner-loop match out of the
            // outer loop. The first instance that matches ends the search.
            boolean breakLoop = false;
            for (CustomerPackageInstance cpi: custPackageInstances) {
                // preference for sponsored packages - always find if one exists
                if (cpi.getPackageInstance() != null) {
                    PackageInstanceDevice[] pids = cpi.getPackageInstance().getPackageInstanceDevices();

                    // The sponsored preference applies within one instance only. The outer loop
                    // stops at the first instance holding any device on mcd, so a sponsored match
                    // in a later instance is not reached.
                    for (PackageInstanceDevice d: pids) {
                        if (d.getDevice() != null
                            && d.getDevice().getJumperPosition() == mcd
                            && d.getPackageInstance() != null
                            && d.getPackageInstance().getSponsorID() > 0) {
                            customerPackageInstanceID = cpi.getID();
                            breakLoop = true;
                            break;
                        }
                    }

                    // no sponsored packages found - use any.
                    if (customerPackageInstanceID == 0) {
                        for (PackageInstanceDevice d: pids) {
                            if (d.getDevice() != null
                                && d.getDevice().getJumperPosition() == mcd) {
                                customerPackageInstanceID = cpi.getID();
                                breakLoop = true;
                                break;
                            }
                        }
                    }
                }

                if (breakLoop) {
                    breakLoop = false;
                    break;
                }
            }

        }
        // 0 when there is no trial package and no instance has a device whose jumper position
        // equals mcd.
        return customerPackageInstanceID;
    }

    /**
     * Finds trial package associated with the customer. For trial customers, duplicating a package is
     * not necessary
     *
     * @param dataAccess
     *            data access object.
     * @param mcd
     *            the mcd number for a given device.
     * @return returns the trial package ID.
     */
    public static int findTrialPackageID(DataAccess dataAccess, int mcd) {
        int customerPackageInstanceID = 0;
        CustomerPackageInstance[] custPackageInstances
            = dataAccess.getTrackingObjects(CustomerPackageInstance.class);

        // A null or empty result yields 0, the same value as "not found".
        if (custPackageInstances == null || custPackageInstances.length <= 0) {
            return customerPackageInstanceID;
        }

        for (int i = 0; i < custPackageInstances.length; i++) {
            // Both conditions are required: a trial ID above 0 alone is not enough. The first
            // instance in array order that satisfies both is returned.
            if (custPackageInstances[i].getCustomerTrialID() > 0
                && custPackageInstances[i].getPackageInstanceID() == CustomerPackageUtils.DA_PRO_TRIAL_PACKAGE_ID) {
                customerPackageInstanceID = custPackageInstances[i].getID();
                break;
            }
        }
        return customerPackageInstanceID;
    }

    /**
     * Finds a customer usage id for the matching customer package instance ID.
     * 
     * @param dataAccess
     *            data access object.
     * @param packageID
     *            the package ID to match.
     * @return the customer usage ID if found otherwise 0.
     */
    public static int findCustomerUsageID(DataAccess dataAccess, int packageID) {
        int customerUsageID = 0;
        CustomerUsage[] customerUsages = dataAccess.getTrackingObjects(CustomerUsage.class);
        for (CustomerUsage cu: customerUsages) {
            if (cu.getCustomerPackageInstanceID() == packageID) {
                customerUsageID = cu.getID();
                break;
            }
        }
        return customerUsageID;
    }

    /**
     * Finds a muser usage id for the matching customer package instance ID.
     * 
     * @param dataAccess
     *            The data access object.
     * @param customerPackageInstanceID
     *            the customer package instance ID to match
     * @return the id for the muser usage if found otherwise return 0
     */
    public static int findUserUsageID(DataAccess dataAccess, int customerPackageInstanceID) {
        int userUsageID = 0;
        CustomerUsage[] customerUsages = dataAccess.getTrackingObjects(CustomerUsage.class);
        for (CustomerUsage cu: customerUsages) {
            if (cu.getCustomerPackageInstanceID() == customerPackageInstanceID) {
                MuserUsage[] userUsages = cu.getMuserUsages();
                for (MuserUsage mu: userUsages) {
                    // Only the first CustomerUsage whose instance ID matches is examined. If none
                    // of its user usages point back to it, 0 is returned without trying later
                    // usages.
                    if (mu.getCustomerUsageID() == cu.getID()) {
                        userUsageID = mu.getID();
                        break;
                    }
                }
                break;
            }
        }
        return userUsageID;
    }

    /**
     * Finds the ID for the last billing code associated with a user.
     * 
     * @param dataAccess
     *            The data access object.
     * @return the obid for the customer billing code.
     */
    public static int findBillingCodeID(DataAccess dataAccess) {
        Muser user = dataAccess.getMuser();
        // Returns 0 when there is no user or no last billing code object, even if a WID is stored.
        if (user != null && user.getLastCustomerBillingCode() != null) {
            return user.getLastCustomerBillingCodeWID();
        }
        return 0;
    }

}
