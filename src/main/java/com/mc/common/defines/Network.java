/*
 * Defines the fixed strings used in network messages with the Ensemble and Access servers. They
 * are message names (MSG_), parameter keys (PARAM_, OPARAM_), allowed parameter values (VALUE_,
 * OVALUE_) and error identifiers (ERR_). Every member is a static final String with no logic, so
 * changing a value changes the text that any code built on these constants sends or compares
 * against.
 */
package com.mc.common.defines;

/**
 * Definitions for all network messages between clients and servers.
 * 
 */
public class Network
{

	/**
	 * Ensemble message names sit next to the parameter keys and values listed under them, such as
	 * DeviceID, VKeyID, StateParam with "LED", and StateEnable with "On" or "Off".
	 */
	public static final String MSG_ENS_ENUM_DEVICE = "EnumDevice";
	public static final String MSG_ENS_LOCK_DEVICE = "LockDevice";
	public static final String PARAM_ENS_DEVICE_ID = "DeviceID";
	public static final String MSG_ENS_KEY_COMMAND = "KeyCmd";
	public static final String PARAM_ENS_VKEY_ID = "VKeyID";
	public static final String MSG_ENS_DEVICE_STATE = "SetDevState";
	public static final String PARAM_ENS_STATE = "StateParam";
	public static final String VALUE_ENS_STATE_LED = "LED";
	public static final String PARAM_ENS_ENABLE = "StateEnable";
	public static final String VALUE_ENS_ENABLE_ON = "On";
	public static final String VALUE_ENS_ENABLE_OFF = "Off";
	
	/**
	 * Access login request name and its Username and Password keys.
	 */
	public static final String MSG_ACC_LOGIN_REQUEST = "LoginRequest";
	public static final String PARAM_ACC_LOGIN_UNAME = "Username";
	public static final String PARAM_ACC_LOGIN_PASS = "Password";
	public static final String MSG_ACC_LOGIN_OVERRIDE = "LoginOverride";
	
	public static final String MSG_ACC_LOGIN_RESPONSE = "LoginResponse";
	/**
	 * Response keys use a "Login-" prefix with a hyphen, unlike most other keys, so they must be
	 * matched exactly as spelled.
	 */
	public static final String PARAM_ACC_LOGIN_RESULT = "Login-result";
	public static final String PARAM_ACC_LOGIN_SESSION = "Login-sessionID";
	public static final String PARAM_ACC_LOGIN_REASON = "Login-reason";
	public static final String VALUE_ACC_LOGIN_BADPASS = "BadPass";
	public static final String VALUE_ACC_LOGIN_LOGGEDIN = "LoggedIn";
	public static final String VALUE_ACC_LOGIN_TIMEOUT = "Timeout";
	
	public static final String MSG_ACC_LOGOUT_REQUEST = "LogoutRequest";
	/**
	 * Holds the same text, "LoginConflict", as ERR_NET_LOGIN_CONFLICT, so comparing strings cannot
	 * tell the two apart.
	 */
	public static final String MSG_ACC_LOGIN_CONFLICT = "LoginConflict";
	
	public static final String MSG_ACC_INIT_DATA_REQUEST = "InitDataRequest";
	public static final String MSG_ACC_INIT_DATA_COMPLETE = "InitDataComplete";
	
	public static final String MSG_ACC_COLLECT_REQUEST = "CollectionRequest";
	public static final String MSG_ACC_COLLECT_RESPONSE = "CollectionResponse";
	/**
	 * VALUE_ACC_COL_TYPE_ entries below are the listed values for this key.
	 */
	public static final String PARAM_ACC_COLLECT_TYPE = "Collect-type";
	public static final String PARAM_ACC_COLLECT_NAME = "Collect-name";
	public static final String PARAM_ACC_COLLECT_ID = "Collect-ID";
	public static final String VALUE_ACC_COL_TYPE_CUST = "Customer";
	public static final String VALUE_ACC_COL_TYPE_USER = "User";
	public static final String VALUE_ACC_COL_TYPE_PROJ = "Project";
	public static final String VALUE_ACC_COL_TYPE_SCRIPT = "Script";
	public static final String VALUE_ACC_COL_TYPE_DEVICE = "Device";
	public static final String VALUE_ACC_COL_TYPE_IMAGE = "Image";
	
	/**
	 * Keys and values for object data carry an O prefix; the object ID key is the bare text "ID".
	 */
	public static final String MSG_ACC_OBJECT_DATA = "ObjectData";
	public static final String OPARAM_ACC_OBJECT_ACTION = "ObjectAction";
	public static final String OVALUE_ACC_ACTION_ADDED = "ActionAdded";
	public static final String OVALUE_ACC_ACTION_CHANGED = "ActionChanged";
	public static final String OVALUE_ACC_ACTION_DELETED = "ActionDeleted";
	public static final String OPARAM_ACC_OBJECT_TYPE = "ObjectType";
	public static final String OPARAM_ACC_OBJECT_ID = "ID";
	public static final String MSG_ACC_OBJECT_ID_UPDATE = "ObjectIDUpdate";
	public static final String OPARAM_ACC_OBJECT_TID = "ObjectTID";
	
	/**
	 * Check-out-related request names, grouped with one response name and its success and message
	 * keys.
	 */
	public static final String MSG_ACC_CHECKOUT = "CheckoutRequest";
	public static final String MSG_ACC_CHECKIN = "CheckinRequest";
	public static final String MSG_ACC_UNCHECKOUT = "UncheckoutRequest";
	public static final String MSG_ACC_CHECKOUT_OVERRIDE = "CheckoutOverride";
	public static final String MSG_ACC_CHECK_RESPONSE = "CheckResponse";
	public static final String PARAM_ACC_CHECK_SUCCESS = "CheckSuccess";
	public static final String PARAM_ACC_CHECK_MESSAGE = "CheckMessage";
	
	/**
	 * Transaction outcome names; only the failure side has a message key.
	 */
	public static final String MSG_ACC_XACT_SUCCESS = "TransSuccess";
	public static final String MSG_ACC_XACT_FAILURE = "TransFailure";
	public static final String PARAM_ACC_XACT_FAILURE = "TransMessage";
	
	/**
	 * Error identifiers with "Net" in their names; note ERR_NET_LOGIN_BADPASS is "LoginBadPass",
	 * distinct from VALUE_ACC_LOGIN_BADPASS "BadPass".
	 */
	public static final String ERR_NET_LOST_CONN = "LostConnection";
	public static final String ERR_NET_ALREADY_LOGGED = "AlreadyLoggedIn";
	public static final String ERR_NET_LOGIN_BADPASS = "LoginBadPass";
	public static final String ERR_NET_LOGIN_CONFLICT = "LoginConflict";
	public static final String ERR_NET_XACT_FAILURE = "XactError";
	
}
