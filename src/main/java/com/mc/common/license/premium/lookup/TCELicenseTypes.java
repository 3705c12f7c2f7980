/*
 * Lists license kinds, each with an external id string and a display name. Callers can resolve an
 * id back to a constant and build comparators that sort constants into an order they choose.
 */
package com.mc.common.license.premium.lookup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public enum TCELicenseTypes
{

    UNKNOWN("UNKNOWN", "Unknown"),
    ENT_FLOATING("PREMIUM_FLOATING", "Enterprise Floating"),
    ENT_NLOCKED("PREMIUM_NODE_LOCKED", "Enterprise Node Locked"),
    AUTO_FLOATING("AUTOMATION_FLOATING", "Automation Floating"),
    AUTO_NLOCKED("AUTOMATION_NODE_LOCKED", "Automation Node Locked"),
    ENT_PLUS_AUTO_FLOATING("PREMIUM_PLUS_AUTOMATION_FLOATING", "Enterprise Plus Automation Floating"),
    ENT_PLUS_AUTO_NLOCKED("PREMIUM_PLUS_AUTOMATION_NODE_LOCKED", "Enterprise Plus Automation Node Locked"),
    PRIV_DEVICES_FLOATING("PRIVATE_DEVICES_FLOATING", "Private Devices Floating"),
    PRIV_DEVICES_NLOCKED("PRIVATE_DEVICES_NODE_LOCKED", "Private Devices Node Locked");


    private TCELicenseTypes(final String licenseTypeID, final String friendlyName)
    {
        this.licenseTypeID = licenseTypeID;
        this.friendlyName = friendlyName;
    }

    public final String getLicenseTypeID()
    {
        return licenseTypeID;
    }

    public final String getFriendlyName()
    {
        return friendlyName;
    }

    /**
     * Scans values() in order with a case-sensitive match. An unmatched or null id yields UNKNOWN
     * rather than null, so "PREMIUM_FLOATING" gives ENT_FLOATING but "premium_floating" gives
     * UNKNOWN.
     */
    public static final TCELicenseTypes getByLicenseTypeID(final String licenseTypeID)
    {
        for(final TCELicenseTypes licenseType : values())
        {
            if(licenseType.getLicenseTypeID().equals(licenseTypeID))
                return licenseType;
        }

        return UNKNOWN;
    }

    /**
     * The varargs are copied, so later edits to a passed array do not change the order. Ranks are
     * list positions: with order (AUTO_FLOATING, ENT_FLOATING), comparing ENT_FLOATING to
     * AUTO_FLOATING returns 1 - 0 = 1, and an unlisted constant gets -1, so it sorts before all
     * listed ones.
     */
    public static final Comparator<TCELicenseTypes> createDesiredComparator(final TCELicenseTypes ... desiredOrder)
    {
        final ArrayList<TCELicenseTypes> list = new ArrayList<TCELicenseTypes>(Arrays.asList(desiredOrder));
        return new Comparator<TCELicenseTypes>()
        {
            @Override
            public int compare(TCELicenseTypes o1, TCELicenseTypes o2)
            {
                return list.indexOf(o1) - list.indexOf(o2);
            }
        };
    }

    private final String licenseTypeID;

    private final String friendlyName;
}
