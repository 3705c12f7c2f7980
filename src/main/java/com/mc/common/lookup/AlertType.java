/*
 * Maps each alert kind to an int code and to two strings for database use: an alert-type label and
 * an object-type name. factory turns a code into a constant, and getDBAlertType and
 * getDBObjectType then give its strings. Each method tests the four codes one by one, so a new
 * constant needs a branch in all three, or they return null for it.
 */
package com.mc.common.lookup;

/**
 * <pre>
 * enum AlertType
 * Associates an alert type with an integer value and DB data.  A custom factory method retrieves an
 * instance of this class from a code.
 * </pre>
 */
public enum AlertType { 

   // ENUM CODES
   ONE_TIME_DEVICE_ALERT(1),
   DEVICE_ADDED_PACKAGE_ALERT(2), 
   WEEKLY_DIGEST_PACKAGE_ALERT(3), 
   DEVICE_REQUEST_ALERT(4); 

   // ALERT_TYPE VALUES USED IN DATABASE
   private static final String SID_ALERT_DEVICE_ONLINE = "DeviceOnlineAlert";
   private static final String SID_ALERT_DEVICE_REQUEST = "DeviceRequestAlert";
   private static final String SID_ALERT_DEVICE_ADDED_TO_PACKAGE = "PackageAlertForDeviceUpdate";
   private static final String SID_ALERT_PACKAGE_DEVICE_DIGEST = "PackageDeviceDigest";

   // ATTRIBUTES
   private final int code;


   //////////////////////////////////////////////////////////////////////////////////////////
   //  Constructor
   //////////////////////////////////////////////////////////////////////////////////////////
   AlertType (int _code) {
      this.code = _code;
   }


   //////////////////////////////////////////////////////////////////////////////////////////
   //  Getters
   //////////////////////////////////////////////////////////////////////////////////////////
   public int getCode() { return this.code; }


   //////////////////////////////////////////////////////////////////////////////////////////
   //  Helper
   //////////////////////////////////////////////////////////////////////////////////////////
   public static AlertType factory(int alertTypeCode) {
      // Returns null, not a default, for any code outside 1 to 4, so factory(3) gives
      // WEEKLY_DIGEST_PACKAGE_ALERT but factory(0) gives null, and calling a getter on that result
      // throws NullPointerException.
      if (alertTypeCode == ONE_TIME_DEVICE_ALERT.getCode()) return ONE_TIME_DEVICE_ALERT;
      if (alertTypeCode == DEVICE_ADDED_PACKAGE_ALERT.getCode()) return DEVICE_ADDED_PACKAGE_ALERT;
      if (alertTypeCode == WEEKLY_DIGEST_PACKAGE_ALERT.getCode()) return WEEKLY_DIGEST_PACKAGE_ALERT;
      if (alertTypeCode == DEVICE_REQUEST_ALERT.getCode()) return DEVICE_REQUEST_ALERT;
      return null;
   }

   // GETTERS FOR DATABASE VALUES
   public String getDBAlertType() {
      // Compares codes rather than the constant itself, so constants with equal codes would share
      // a label; for example, WEEKLY_DIGEST_PACKAGE_ALERT gives "PackageDeviceDigest".
      if (this.getCode() == ONE_TIME_DEVICE_ALERT.getCode())        return SID_ALERT_DEVICE_ONLINE;
      if (this.getCode() == DEVICE_ADDED_PACKAGE_ALERT.getCode())   return SID_ALERT_DEVICE_ADDED_TO_PACKAGE;
      if (this.getCode() == WEEKLY_DIGEST_PACKAGE_ALERT.getCode())  return SID_ALERT_PACKAGE_DEVICE_DIGEST;
      if (this.getCode() == DEVICE_REQUEST_ALERT.getCode())         return SID_ALERT_DEVICE_REQUEST;
      return null;
   }

   public String getDBObjectType() {
      // Both package alerts share "package_instance_id", so this value alone cannot tell them
      // apart; getDBAlertType does.
      if (this.getCode() == ONE_TIME_DEVICE_ALERT.getCode())        return "device_id";
      if (this.getCode() == DEVICE_ADDED_PACKAGE_ALERT.getCode())   return "package_instance_id";
      if (this.getCode() == WEEKLY_DIGEST_PACKAGE_ALERT.getCode())  return "package_instance_id";
      if (this.getCode() == DEVICE_REQUEST_ALERT.getCode())         return "device_type_id";
      return null;
   }
}
