/*
 * Defines the catalogue of bridge error codes as shared constants of a BridgeStatusMessage
 * subclass. Each constant passes a short string to the protected constructor, which prepends
 * "error_" before handing it to the parent, so DEVICE_OFFLINE gives the parent
 * error_device_offline. resolveMessage forwards a received code to the inherited three-argument
 * resolveMessage, together with this class and CAUGHT_UNKNOWN_ERROR. BridgeException keeps one of
 * these constants as its error identity and uses its status code as the exception message.
 */
package com.mc.common.device_bridge;

@SuppressWarnings("hiding")
public class BridgeErrorMessage extends BridgeStatusMessage {
    /**
     * General catch-all codes. CAUGHT_UNKNOWN_ERROR is also the value resolveMessage passes with
     * every lookup, and CAUGHT_UNHANDLED_EXCEPTION is the one BridgeException picks when it is
     * built from a bare Throwable.
     */
    public static final BridgeErrorMessage CAUGHT_UNKNOWN_ERROR = new BridgeErrorMessage("unknown_error");
    public static final BridgeErrorMessage CAUGHT_UNHANDLED_EXCEPTION = new BridgeErrorMessage("caught_unhandled_exception");
    public static final BridgeErrorMessage CAUGHT_IO_EXCEPTION = new BridgeErrorMessage("caught_io_exception");
    public static final BridgeErrorMessage CAUGHT_RUNTIME_EXCEPTION = new BridgeErrorMessage("caught_runtime_exception");
    public static final BridgeErrorMessage CAUGHT_NET_EXCEPTION = new BridgeErrorMessage("caught_net_exception");
    /**
     * Device connection and onboarding codes; for example, DEVICE_CANT_ONBOARD yields
     * error_device_cant_onboard.
     */
    public static final BridgeErrorMessage DEVICE_CANT_CONNECT = new BridgeErrorMessage("device_cant_connect");
    public static final BridgeErrorMessage DEVICE_OFFLINE = new BridgeErrorMessage("device_offline");
    public static final BridgeErrorMessage DEVICE_CANT_ONBOARD = new BridgeErrorMessage("device_cant_onboard");
    public static final BridgeErrorMessage DEVICE_CANT_OFFBOARD = new BridgeErrorMessage("device_cant_offboard");
    /**
     * These strings match the lower-cased constant names, which does not hold for every constant
     * below, so trace a code by its string rather than by its name.
     */
    public static final BridgeErrorMessage UNSUPPORTED_PROTOCOL = new BridgeErrorMessage("unsupported_protocol");
    public static final BridgeErrorMessage UNSUPPORTED_CONFIGURATION = new BridgeErrorMessage("unsupported_configuration");
    /**
     * One code per channel (touch, key, flip, accel, audio and video), each ending in
     * caught_exception.
     */
    public static final BridgeErrorMessage TOUCH_CAUGHT_EXCEPTION = new BridgeErrorMessage("touch_caught_exception");
    public static final BridgeErrorMessage KEY_CAUGHT_EXCEPTION = new BridgeErrorMessage("key_caught_exception");
    public static final BridgeErrorMessage FLIP_CAUGHT_EXCEPTION = new BridgeErrorMessage("flip_caught_exception");
    public static final BridgeErrorMessage ACCEL_CAUGHT_EXCEPTION = new BridgeErrorMessage("accel_caught_exception");
    public static final BridgeErrorMessage AUDIO_CAUGHT_EXCEPTION = new BridgeErrorMessage("audio_caught_exception");
    public static final BridgeErrorMessage VIDEO_CAUGHT_EXCEPTION = new BridgeErrorMessage("video_caught_exception");
    /**
     * UNSUPPORTED_COMMAND_TYPE's string drops the _type part of its name, giving
     * error_unsupported_command.
     */
    public static final BridgeErrorMessage UNSUPPORTED_COMMAND_TYPE = new BridgeErrorMessage("unsupported_command");
    public static final BridgeErrorMessage COMMAND_BLOCKED = new BridgeErrorMessage("command_blocked");
    public static final BridgeErrorMessage COMMAND_HANDLER_NOT_FOUND = new BridgeErrorMessage("command_handler_not_found");
    public static final BridgeErrorMessage ENSEMBLE_DISCONNECTED = new BridgeErrorMessage("ensemble_disconnected");
    /**
     * The string is kept exactly as written, error_user_invalid_address_sepcified, so anything
     * that compares against this code must use the same spelling.
     */
    public static final BridgeErrorMessage USER_INVALID_ADDRESS_SPECIFIED = new BridgeErrorMessage("user_invalid_address_sepcified");
    public static final BridgeErrorMessage USER_DEVICE_HAS_NO_ENSEMBLE = new BridgeErrorMessage("user_device_has_no_ensemble");
    public static final BridgeErrorMessage USER_DEVICE_NOT_ON_ENSEMBLE = new BridgeErrorMessage("user_device_not_on_ensemble");
    public static final BridgeErrorMessage USER_NOT_AUTHENTICATED = new BridgeErrorMessage("user_not_authenticated");
    public static final BridgeErrorMessage NET_REQUEST_TIMED_OUT = new BridgeErrorMessage("net_request_timed_out");
    /**
     * This yields error_net_unexpected_response_recieved, which is longer than its constant name.
     */
    public static final BridgeErrorMessage NET_UNEXPECTED_RESPONSE = new BridgeErrorMessage("net_unexpected_response_recieved");
    /**
     * VNC_UNABLE_TO_CONNECT shortens to vnc_cant_connect; the other three follow their names.
     */
    public static final BridgeErrorMessage VNC_UNABLE_TO_CONNECT = new BridgeErrorMessage("vnc_cant_connect");
    public static final BridgeErrorMessage VNC_PING_TIMED_OUT = new BridgeErrorMessage("vnc_ping_timed_out");
    public static final BridgeErrorMessage VNC_CAUGHT_EXCEPTION = new BridgeErrorMessage("vnc_caught_exception");
    public static final BridgeErrorMessage VNC_PROTOCOL_EXCEPTION = new BridgeErrorMessage("vnc_protocol_exception");
    /**
     * Application transfer codes. APP_CANT_UPLOAD_APPLICATION is given
     * app_upload_download_application, not a string built from its name, so a log line showing
     * that code points here.
     */
    public static final BridgeErrorMessage APP_CANT_DOWNLOAD_APPLICATION = new BridgeErrorMessage("app_cant_download_application");
    public static final BridgeErrorMessage APP_CANT_DOWNLOAD_APPLICATION_FILE = new BridgeErrorMessage("app_cant_download_application_file");
    public static final BridgeErrorMessage APP_CANT_UPLOAD_APPLICATION = new BridgeErrorMessage("app_upload_download_application");
    public static final BridgeErrorMessage APP_CANT_REMOVE_ALL_APPLICATIONS = new BridgeErrorMessage("app_cant_remove_all_applications");
	public static final BridgeErrorMessage APP_CANT_UNINSTALL_APPLICATION = new BridgeErrorMessage("app_cant_uninstall_application");
    /**
     * References must use the identifier as spelled here, while its code is
     * error_app_upload_not_supported.
     */
    public static final BridgeErrorMessage APP_UPLOADING_NOT_SUPPOTED = new BridgeErrorMessage("app_upload_not_supported");
    public static final BridgeErrorMessage APP_BRIDGE_NOT_INITIALIZED = new BridgeErrorMessage("app_bridge_not_initialized");
    public static final BridgeErrorMessage APP_CANT_UPLOAD_BREW_APPLICATION = new BridgeErrorMessage("app_cant_upload_brew");
    public static final BridgeErrorMessage APP_CANT_FETCH_APPLICATIONS = new BridgeErrorMessage("app_cant_fetch_applications");
    public static final BridgeErrorMessage APP_DATA_INCONSISTENT = new BridgeErrorMessage("app_data_inconsistent");
    public static final BridgeErrorMessage APP_CANT_LIST_ALL_APPLICATIONS = new BridgeErrorMessage("app_cant_list_all_applications");
    /**
     * These two break the app_ prefix: the low-OS-version case becomes
     * error_device_os_version_too_low and the verification case becomes
     * error_application_verification_failed.
     */
    public static final BridgeErrorMessage APP_CANT_UPLOAD_APPLICATION_LOWOSVERSION = new BridgeErrorMessage("device_os_version_too_low");
    public static final BridgeErrorMessage APP_CANT_UPLOAD_APPLICATION_APP_VERIFICATION = new BridgeErrorMessage("application_verification_failed");
    public static final BridgeErrorMessage IPHONE_NO_ITUNES_FOUND = new BridgeErrorMessage("iphone_no_itunes_found");
    public static final BridgeErrorMessage IPHONE_WRONG_ITUNES_VERSION = new BridgeErrorMessage("iphone_wrong_itunes_version");
    /**
     * The short string ends in two underscores, so the full code is error_iphone_cant__.
     */
    public static final BridgeErrorMessage IPHONE_CANT_HOOK_ITUNES = new BridgeErrorMessage("iphone_cant__");
    public static final BridgeErrorMessage IPHONE_WRONG_APPLICATION_CONTENT = new BridgeErrorMessage("iphone_wrong_application_content");
    public static final BridgeErrorMessage IPHONE_EMPTY_APPLICATION_ZIP = new BridgeErrorMessage("iphone_empty_application_zip");
    public static final BridgeErrorMessage IPHONE_CANT_INSTALL_APP = new BridgeErrorMessage("iphone_unable_to_install_app");
    /**
     * Android adb codes. ANDROID_NO_ADB_DOES_NOT_EXIST becomes error_android_adb_not_found, and
     * ANDROID_NO_ADB_SPECIFIED becomes error_android_adb_not_specified.
     */
    public static final BridgeErrorMessage ANDROID_CANT_INIT_ADB = new BridgeErrorMessage("android_cant_init_adb");
    public static final BridgeErrorMessage ANDROID_CANT_LIST_DEVICES = new BridgeErrorMessage("android_cant_list_devices");
    public static final BridgeErrorMessage ANDROID_CANT_SEND_ADB_COMMAND = new BridgeErrorMessage("android_cant_send_adb_command");
    public static final BridgeErrorMessage ANDROID_NO_ADB_SPECIFIED = new BridgeErrorMessage("android_adb_not_specified");
    public static final BridgeErrorMessage ANDROID_NO_ADB_DOES_NOT_EXIST = new BridgeErrorMessage("android_adb_not_found");
    /**
     * The string carries no platform word: error_app_cannot_load_due_to_device_locked.
     */
    public static final BridgeErrorMessage WIN_PHONE_8_DEVICE_PIN_LOCKED = new BridgeErrorMessage("app_cannot_load_due_to_device_locked");
    public static final BridgeErrorMessage ANDROID_WRONG_APPLICATION_CONTENT = new BridgeErrorMessage("android_wrong_application_content");
    /**
     * Despite IPHONE in their names, these two codes start with android_.
     */
    public static final BridgeErrorMessage ANDROID_IPHONE_CANT_INSTALL_APP = new BridgeErrorMessage("android_unable_to_install_app");
    public static final BridgeErrorMessage ANDROID_IPHONE_CANT_UNINSTALL_APP = new BridgeErrorMessage("android_unable_to_uninstall_app");
    /**
     * Each DAMS string keeps the dams_ prefix except DAMS_APP_SIZE_TOO_BIG below, but several
     * shorten their names; for example, DAMS_SERVER_NOT_CONNECTED becomes error_dams_not_connected
     * and DAMS_CAUGHT_IO_EXCEPTION becomes error_dams_io_exception.
     */
    public static final BridgeErrorMessage DAMS_CANT_INITIALIZE_CONNECTION = new BridgeErrorMessage("dams_cant_initialize_connection");
    public static final BridgeErrorMessage DAMS_UNSUPPORTED_SERVER = new BridgeErrorMessage("dams_unsupported_server");
    public static final BridgeErrorMessage DAMS_CAUGHT_IO_EXCEPTION = new BridgeErrorMessage("dams_io_exception");
    public static final BridgeErrorMessage DAMS_SERVER_NOT_CONNECTED = new BridgeErrorMessage("dams_not_connected");
    public static final BridgeErrorMessage DAMS_UNEXPECTED_RESPONSE = new BridgeErrorMessage("dams_unexpected_response");
    public static final BridgeErrorMessage DAMS_UNABLE_TO_UPLOAD_APP = new BridgeErrorMessage("dams_unable_to_upload_app");
    public static final BridgeErrorMessage DAMS_UNABLE_TO_REMOVE_APP = new BridgeErrorMessage("dams_unable_to_remove_app");
    public static final BridgeErrorMessage DAMS_UNABLE_TO_REMOVE_ALL_APPS = new BridgeErrorMessage("dams_unable_to_remove_all_apps");
    public static final BridgeErrorMessage DAMS_CANT_FIND_APP_FOLDER = new BridgeErrorMessage("dams_unable_to_find_app_folder");
    public static final BridgeErrorMessage DAMS_CANT_FIND_APP_DESCRIPTOR = new BridgeErrorMessage("dams_unable_to_find_app_descriptor");
    public static final BridgeErrorMessage DAMS_CANT_UNARCHIVE_APP = new BridgeErrorMessage("dams_cant_unarchive_app");
	/**
	 * Yields error_device_agent_cannot_support_big_file.
	 */
	public static final BridgeErrorMessage DAMS_APP_SIZE_TOO_BIG = new BridgeErrorMessage("device_agent_cannot_support_big_file");
    /**
     * From here to IOS_INCORRECT_SIGNATURE the strings are readable sentences rather than
     * snake_case, so the prefixed code keeps its spaces and punctuation; IOS_VERSION_TOO_LOW
     * becomes error_The iOS Version is too low for this app. The \' escapes are plain apostrophes
     * in Java.
     */
    public static final BridgeErrorMessage IOS_VERSION_TOO_LOW = new BridgeErrorMessage("The iOS Version is too low for this app");	
    public static final BridgeErrorMessage IOS_ZIP_INDEX_ERROR = new BridgeErrorMessage("Couldn\'t open ipa (zip): invalid index");
    public static final BridgeErrorMessage IOS_ZIP_SIZE_ERROR = new BridgeErrorMessage("IPA (zip) file seems to be too large!");
    public static final BridgeErrorMessage IOS_ZIP_OPEN_ERROR = new BridgeErrorMessage("IPA (zip) file couldn\'t open! Is it truly an IPA file?");
    public static final BridgeErrorMessage IOS_ZIP_READ_ERROR = new BridgeErrorMessage("IPA (zip) seems corruped)!");
    public static final BridgeErrorMessage IOS_DEVICE_NOT_FOUND = new BridgeErrorMessage("iOS device was nowhere to be found!");
    public static final BridgeErrorMessage IOS_TROUBLE_CONNECTING = new BridgeErrorMessage("problems connecting to iphone, see log for more info");
    public static final BridgeErrorMessage IOS_NO_APP_DIRECTORY = new BridgeErrorMessage("Couldn\'t find App directory in IPA");
    public static final BridgeErrorMessage IOS_NO_PLIST = new BridgeErrorMessage("Trouble reading Info.Plist in app!");
    public static final BridgeErrorMessage IOS_INCORRECT_SIGNATURE = new BridgeErrorMessage("The app seems to be unsigned or mis-signed");
    /**
     * Bluetooth and web_os_ codes; these strings follow their constant names apart from the first
     * web_os_ one.
     */
    public static final BridgeErrorMessage BLUETOOTH_CANT_INITIALIZE = new BridgeErrorMessage("bluetooth_cant_initialize");
    public static final BridgeErrorMessage BLUETOOTH_CANT_SEND_COMMAND = new BridgeErrorMessage("bluetooth_cant_send_command");
    public static final BridgeErrorMessage WEB_OS_CANT_CONNECT_NO_NOVACOM = new BridgeErrorMessage("web_os_cant_connect_to_novacom");
    public static final BridgeErrorMessage WEB_OS_CANT_CONNECT = new BridgeErrorMessage("web_os_cant_connect");
    public static final BridgeErrorMessage WEB_OS_MISSING_RESOURCE = new BridgeErrorMessage("web_os_missing_resource");
    /**
     * Device registration codes. ADD_DEVICE_DOESNT_EXIST and ADD_DEVICE_INVALID_PLATFORMS drop the
     * add_device_ prefix, producing error_device_not_found and error_platform_device_mismatch.
     */
    public static final BridgeErrorMessage ADD_DEVICE_INTERRUPTED = new BridgeErrorMessage("add_device_interrupted");
    public static final BridgeErrorMessage ADD_DEVICE_TIMED_OUT = new BridgeErrorMessage("add_device_timed_out");
    public static final BridgeErrorMessage ADD_DEVICE_DOESNT_EXIST = new BridgeErrorMessage("device_not_found");
    public static final BridgeErrorMessage ADD_DEVICE_CANT_PARSE_XML = new BridgeErrorMessage("add_device_cant_parse_xml");
    public static final BridgeErrorMessage ADD_DEVICE_CANT_SAVE_DB_RECORD = new BridgeErrorMessage("add_device_cant_save_db_record");
    public static final BridgeErrorMessage ADD_DEVICE_INVALID_PLATFORMS = new BridgeErrorMessage("platform_device_mismatch");
    /**
     * Platform and protocol setup codes, each matching its lower-cased constant name, such as
     * error_platform_not_initialized.
     */
    public static final BridgeErrorMessage PLATFORM_NOT_ENABLED = new BridgeErrorMessage("platform_not_enabled");
    public static final BridgeErrorMessage PLATFORM_NOT_INITIALIZED = new BridgeErrorMessage("platform_not_initialized");
    public static final BridgeErrorMessage PROTOCOL_NOT_INITIALIZED = new BridgeErrorMessage("protocol_not_initialized");
    public static final BridgeErrorMessage PLATFORM_CANT_INITIALIZE = new BridgeErrorMessage("platform_cant_initialize");
    /**
     * Standalone codes for device validity, ensemble version, login state and a missing log file.
     */
    public static final BridgeErrorMessage INVALID_DEVICE = new BridgeErrorMessage("invalid_device");
    public static final BridgeErrorMessage UNSUPPORTED_ENSEMBLE_VERSION = new BridgeErrorMessage("unsupported_ensemble_version");
    public static final BridgeErrorMessage ACCESS_NOT_LOGGED_IN = new BridgeErrorMessage("access_not_logged_in");
    public static final BridgeErrorMessage LOG_FILE_NOT_FOUND = new BridgeErrorMessage("log_file_not_found");
    /**
     * Five of these seven strings shorten their names; for example, SMARTPHONE_ACCESS_IP_BLOCKED
     * becomes error_smartphone_ip_blocked_by_access and SMARTPHONE_ACCESS_OLD_VERSION becomes
     * error_smartphone_wrong_access_version.
     */
    public static final BridgeErrorMessage SMARTPHONE_CANT_LOGIN = new BridgeErrorMessage("smartphone_cant_login");
    public static final BridgeErrorMessage SMARTPHONE_ACCESS_CONNECTION_FAILED = new BridgeErrorMessage("smartphone_access_connection_failed");
    public static final BridgeErrorMessage SMARTPHONE_ACCESS_IP_BLOCKED = new BridgeErrorMessage("smartphone_ip_blocked_by_access");
    public static final BridgeErrorMessage SMARTPHONE_ACCESS_LICENSE_FAILURE = new BridgeErrorMessage("smartphone_license_failure");
    public static final BridgeErrorMessage SMARTPHONE_ACCESS_LOGIN_TIMEOUT = new BridgeErrorMessage("smartphone_login_timeout");
    public static final BridgeErrorMessage SMARTPHONE_ACCESS_OLD_VERSION = new BridgeErrorMessage("smartphone_wrong_access_version");
    public static final BridgeErrorMessage SMARTPHONE_ACCESS_TRIAL_EXPIRED = new BridgeErrorMessage("smartphone_trial_expired");
    /**
     * Tray codes; TRAY_UNABLE_TO_ADD_TRAY_TO_THE_SYSTEM shortens to tray_unable_to_add_tray.
     */
    public static final BridgeErrorMessage TRAY_UNKNOWN_TRAY_ID = new BridgeErrorMessage("tray_unknown_tray_id");    
    public static final BridgeErrorMessage TRAY_WITH_THIS_ID_EXISTS= new BridgeErrorMessage("tray_with_this_id_exists");
    public static final BridgeErrorMessage TRAY_UNABLE_TO_ADD_TRAY_TO_THE_SYSTEM = new BridgeErrorMessage("tray_unable_to_add_tray");
    public static final BridgeErrorMessage TRAY_UNABLE_TO_FETCH_CAMERA_IMAGE = new BridgeErrorMessage("tray_unable_to_fetch_camera_image");
    /**
     * Transport failures, giving error_transport_read_error and error_transport_write_error.
     */
    public static final BridgeErrorMessage TRANSPORT_READ_ERROR = new BridgeErrorMessage("transport_read_error");
    public static final BridgeErrorMessage TRANSPORT_WRITE_ERROR = new BridgeErrorMessage("transport_write_error");
	/**
	 * BREWMP codes, parallel to the Android content and install codes above.
	 */
	public static final BridgeErrorMessage BREWMP_WRONG_APPLICATION_CONTENT = new BridgeErrorMessage("brewmp_wrong_application_content");
    public static final BridgeErrorMessage BREWMP_CANT_INSTALL_APP = new BridgeErrorMessage("brewmp_unable_to_install_app");


    /**
     * The error_ prefix is added here for every constant, so the strings above must not include it
     * or it would appear twice; being protected, new codes can come only from this class, its
     * subclasses or the package.
     */
    protected BridgeErrorMessage(String messageCode) {
        super("error_" + messageCode);
    }

    /**
     * Forwards to the inherited three-argument resolveMessage with this class and
     * CAUGHT_UNKNOWN_ERROR; BridgeException's ErrorDetails constructor calls it with a received
     * code.
     */
    public static BridgeErrorMessage resolveMessage(String messageCode) {
        return resolveMessage(messageCode, BridgeErrorMessage.class, CAUGHT_UNKNOWN_ERROR);
    }
}
