/*
 * Holds shared int codes and string keys for licensing: product types, the acquire or release
 * action, result codes for each call, and node names and type labels for license data. The class
 * has no behaviour. The groups overlap in value, so 1 is at once LICENSE_CLIENT,
 * LICENSE_MODE_ACQUIRE and STATUS_NO_LICENSE, and an int only has meaning alongside the field it
 * came from.
 */
package com.mc.common.license;

/*****************************************************************************
 * LicenseConstants class is used to manage the license related constants.
 *
 *****************************************************************************/

public class LicenseConstants {

	//ProductType
	public static final int LICENSE_CLIENT = 1;
	public static final int LICENSE_SERVER = 2;
	public static final int LICENSE_SCRIPTRUNNER = 3;
	public static final int LICENSE_LIVEMONITOR = 4;
	public static final int LICENSE_RUNNER_VUSER = 5;
	public static final int LICENSE_MONITOR_VUSER = 6;
	public static final int LICENSE_CONSOLE_VUSER = 7;
	public static final int LICENSE_FEATURES = 8;
	public static final int LICENSE_PRO = 9;

	//ActionMode
	public static final int LICENSE_MODE_ACQUIRE = 1;
	public static final int LICENSE_MODE_RELEASE = 2;

	//Status Codes for acquire license call
	public static final int STATUS_LICENSE_AVAILABLE = 0;
	/**
	 * Acquire results run from 0 through 8, and 0 is also STATUS_LICENSE_RELEASED, so a status
	 * value alone does not tell which call returned it.
	 */
	public static final int STATUS_NO_LICENSE = 1;
	public static final int STATUS_NO_LICENSE_USAGE = 2;
	public static final int STATUS_NOT_ENOUGH_LICENSE = 3;
	public static final int STATUS_INVALID_DATE = 4;
	public static final int STATUS_INVALID_RUNNER = 5;
	public static final int STATUS_INVALID_MONITOR = 6;
	public static final int STATUS_VUSER_EXCEED_LIMIT = 7;
	public static final int STATUS_INVALID_LICENSE_USER = 8;

	//Status Codes for release license call
	public static final int STATUS_LICENSE_RELEASED = 0;

	public static final String LICENSE_DISABLED = "license_disabled";


	/**
	 * These keys are plain string values, and String.equals comparisons against them are
	 * case-sensitive, so "customerid" does not match XMLNODE_CUSTOMERID.
	 */
	public static final String XMLNODE_LICENSE     = "license";

	public static final String XMLNODE_START       = "start";
	public static final String XMLNODE_END         = "end";
	public static final String XMLNODE_TYPE        = "type";
	public static final String XMLNODE_LOCATION    = "location";
	public static final String XMLNODE_VUSERS      = "vusers";
	public static final String XMLNODE_LICENSES    = "licenses";
	public static final String XMLNODE_CUSTOMER    = "customer";
	public static final String XMLNODE_CUSTOMERNAME    = "customerName";
	public static final String XMLNODE_CUSTOMERID    = "customerId";
	public static final String XMLNODE_EDITION     = "edition";
	public static final String XMLNODE_FEATURES    = "features";
	public static final String XMLNODE_LICENSEID   = "licenseId";
	public static final String XMLNODE_ENCRYPTEDKEY   = "encryptedKey";
	
	/**
	 * Type labels are kept apart from the int product codes above, and nothing in this class maps
	 * XML_TYPE_RUNNER to LICENSE_SCRIPTRUNNER, so a new product needs an entry in both lists.
	 */
	public static final String XML_TYPE_RUNNER    = "ScriptRunner";
	public static final String XML_TYPE_MONITOR   = "LiveMonitor";
	public static final String XML_TYPE_CONSOLE   = "Console";
	public static final String XML_TYPE_CLIENT    = "Client";
	public static final String XML_TYPE_SERVER	  = "AccessServer";
	public static final String XML_TYPE_PRO	  = "PRO";

}
