package com.mc.common.util.product;

/**
 * Enum to contain all known product ID's.
 * 
 */
public enum ProductID
{
	/**
	 * Constant names are what valueOf(String) matches, so renaming one changes lookups.
	 */
	ACCESS_SERVER,
	ENSEMBLE_SERVER,
	DEVICE_ANYWHERE_PRO,
	DEVICE_ANYWHERE,
	MOBILE_HARMONY,
	LIVE_MONITOR, 
	LIVE_TEST
}
