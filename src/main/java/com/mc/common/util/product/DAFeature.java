/*
 * Maps the feature ID strings on customer feature records to enum constants, so other code can
 * test features by constant. Both lookups scan values() in declaration order, compare IDs without
 * regard to case, and return UNKNOWN with a debug log when nothing matches.
 */
package com.mc.common.util.product;

import com.mc.common.Log;
import com.mc.obmodel.CustomerFeature;

/**
 * List of features specific for DA products.
 *
 */
public enum DAFeature {
	DEVICE_ACCESS("device-access"),
	PREMIUM_DEVICE_ACCESS("da-premium"),
	SCRIPTING("scripting"),
	MTCM("mtcm"),
	CLASSIC_SCRIPTING("classic-scripting"),
	SCHEDULING("scheduling"),
	MONITORING("monitoring"),
	PROOFCENTER("scm"),
	DEVICE_SHARING("device-sharing"),
	PHONESCOUT("phonescout"),
	SMARTPHONE("smartphone"),
	LIVE_TEST_DASHBOARD("ltdashboard"),
	FORUMS("forums"),
	VIDEO("video"),
	SIM_SWITCH("sim-switch"),
	DISCOVERY("discovery"),
	CALIBRATION("calibration"),
	FONTEXTRACT("fontextract"),
	DOS("dos"),
	DA_HOME("dahome"),
	MY_ACCOUNT("myaccount"),
	AUTOMATION("dapro"),
	PLATINUM_SUPPORT("platinumsupport"),
	RESERVATION("reservation"),
	PARTNER_ADMIN("partneradmin"),
	VDL_ADMIN("vdladmin"),
	POPULAR_DEVICES("populardevices"),
	PLATINUM("platinum"),
	AFFILIATE("affiliate"),
	IP_MANAGEMENT("ip-management"),
	RECORD_PLAYBACK("record-playback"),
	WEB_TEST("web-test"),
	OBJECT_SCRIPTING("object-scripting"),
	QTP_RECORD_PLAYBACK("qtp-record-playback"),
	SESSION_SHARING("session-sharing"),
	UNKNOWN("");
	
	private final String featureID;
	
	DAFeature(String featureID)
	{
		this.featureID = featureID;
	}
	
	public String getFeatureID() { return featureID; }
	
	/**
	 * Rejects a null record with IllegalArgumentException, then delegates to valueOfFeatureID, so
	 * an unrecognised ID yields UNKNOWN rather than the exception the built-in valueOf(String)
	 * would throw.
	 */
	public static DAFeature valueOf(CustomerFeature customerFeature)
	{
		if (customerFeature == null)
			throw new IllegalArgumentException("No customer feature specified");
		
		return valueOfFeatureID(customerFeature.getFeatureID());
	}
	
	/**
	 * The first exact match wins, so "scripting" never resolves to CLASSIC_SCRIPTING. Example:
	 * "DAPRO" matches AUTOMATION. A null ID also ends at UNKNOWN, because equalsIgnoreCase(null)
	 * is false.
	 */
	public static DAFeature valueOfFeatureID(String featureID)
	{
		for (DAFeature feature : values())
		{
			if (feature.getFeatureID().equalsIgnoreCase(featureID))
				return feature;
		}
		
		Log.debug1("DAFeature", "Unknown customer feature: " + featureID);
		return UNKNOWN;
	}
}
