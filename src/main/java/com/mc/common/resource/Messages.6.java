package com.mc.common.resource;
import org.eclipse.osgi.util.NLS;

/**
 * Class Messages - class for storing all the messages that are used in the program.
 */
public class Messages extends NLS {
    /**
     * Every value is a compile-time constant fixed in the source. Each {n} is a positional
     * placeholder filled by argument index, starting at 0, and each \" shows as a literal quote
     * mark around the inserted value. For example, "Demo" and "C:\out" give: Project "Demo"
     * successfully exported. You can find exported ZIP file in "C:\out".
     */
    public static final String MSG_COMPONENT_PROJECT_EXPORTED_MESSAGE = "Project \"{0}\" successfully exported. You can find exported ZIP file in \"{1}\"";
    public static final String MSG_COMPONENT_EXPORTING_PROJECT = "Exporting project \"{0}\"";
    public static final String MSG_COMPONENT_EXPORTING_1 = "Exporting";
    public static final String MSG_COMPONENT_PROJECT_EXPORTED = "Project Exported";
    public static final String MSG_SELECT_DESTINATION_FOLDER = "Select destination folder";
    public static final String MSG_COMPONENT_ADD_ITERATION = "Add iteration";
    public static final String MSG_COMPONENT_START_NEW_ITERATION = "New Iteration";
    public static final String MSG_COMPONENT_ITERATION_NAME = "New iteration name";
    /**
     * The value in {0} is shown between literal quote marks and ends with a question mark.
     */
    public static final String MSG_COMPONENT_WOULD_YOU_LIKE_TO_RELEASE_DEVICE_QUESTION = "Do you want to release \"{0}\"?";
    public static final String MSG_COMPONENT_RELEASE_1 = "Release";
    public static final String MSG_COMPONENT_LOOP_DESCRIPTION = "Loop description";
    public static final String MSG_COMPONENT_THE_NEXT_STEPS_ARE_A_LOOP = "The next {0} steps are a loop";
    public static final String MSG_COMPONENT_CLEAR_IMPLEMENTATION = "Clear implementation";
    public static final String MSG_COMPONENT_ARE_YOU_SURE_REMOVE_IMPLEMENTATION = "Are you sure you want to clear {0}?";
    public static final String MSG_COMPONENT_CANT_CLEAR_IMPLEMENTATION = "Unable to remove implementation";
    public static final String MSG_COMPONENT_CHECK_IN_ALL = "Check In All";
    /**
     * The value in {0} is shown between literal quote marks.
     */
    public static final String MSG_COMPONENT_CHECKING_IN_ALL_FROM = "Checking in \"{0}\"";
    public static final String MSG_COMPONENT_SHOULD_CHECKIN_IN_ALL_FROM = "Would you like to check everything from \"{0}\" into version control system?";
    /**
     * This has the same text as the clone-existing-implementation constant further down. Editing
     * one does not change the other.
     */
    public static final String MSG_COMPONENT_CLONE_EXISTING = "Clone Existing Implementation";
    public static final String MSG_COMPONENT_CREATE_IMPLEMENTATION = "Create New Implementation";
    public static final String MSG_COMPONENT_ATTRIBUTE_NOT_IMPLEMENTED = "{0} not implemented";
    public static final String MSG_COMPONENT_IMPLEMENTING = "Implementing";
    /**
     * This has the same text as the clone-existing constant above and is kept in sync only by
     * hand.
     */
    public static final String MSG_COMPONENT_CLONE_EXISTING_IMPLEMENTATION = "Clone Existing Implementation";
    public static final String MSG_COMPONENT_SELECT_IMPLEMENTATION = "Select Implementation";
    public static final String MSG_COMPONENT_SELECT_IMPLEMENTATION_TO_CLONE = "Select implementation to clone";
    public static final String MSG_COMPONENT_COMPRESSED_IPHONE_APPLICATIONS = "Compressed iPhone Applications (*.ipa)";
    public static final String MSG_COMPONENT_NO_ZIP_FILE_SELECTED = "ZIP file not selected";
    public static final String MSG_COMPONENT_NO_IPHONE_FILE_SELECTED = "ZIP or IPA file not selected";
    public static final String MSG_COMPONENT_ONLY_ONE_IPHONE_FILE_REQURIED = "Only one ZIP or IPA file required";
    public static final String MSG_COMPONENT_NO_XAP_FILE_SELECTED = "XAP file not selected";
    public static final String MSG_COMPONENT_ONLY_ONE_XAP_FILE_REQURIED = "Only one XAP file required";
    public static final String MSG_COMPONENT_ANDROID_APK = "Android APK";
    public static final String MSG_COMPONENT_IPHONE = "iPhone";
    public static final String MSG_COMPONENT_COMPRESSED_ANDROID_APK_APPLICATIONS = "Android Applications (*.apk)";
    public static final String MSG_COMPONENT_NO_APK_FILE_SELECTED = "APK file not selected";
    public static final String MSG_COMPONENT_ONLY_ONE_APK_FILE_REQURIED = "Only one APK file required";
    public static final String MSG_COMPONENT_UPLOADING_APPLICATION = "Uploading application";
    public static final String MSG_COMPONENT_APPLICATION_UPLOADED = "Application uploaded";
    public static final String MSG_COMPONENT_FAILED_TO_UPLOAD_APPLICATION = "Upload failed";
    /**
     * {0} is the application and {1} is the target. The trailing "..." is part of the text, so
     * callers should not add their own.
     */
    public static final String MSG_COMPONENT_UPLOADING_APPLICATION_VIA_DATA_CABLE = "Uploading \"{0}\" to {1} via data cable...";
    public static final String MSG_COMPONENT_RENAME_PROJECT_1 = "Rename project";
    public static final String MSG_COMPONENT_NEW_NAME = "New name";
    public static final String MSG_COMPONENT_RENAMING_PROJECT = "Renaming project";
    public static final String MSG_COMPONENT_UNABLE_TO_RENAME_PROJECT = "Unable to rename project";
    /**
     * This pairs with the next constant: the single form takes the object's name as {0}, while the
     * plural form takes a count.
     */
    public static final String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_REMOVE_ONE = "Are you sure you want to remove \"{0}\"?";
    /**
     * {0} is a count here, not a name. With 4 it reads "Are you sure you want to remove 4
     * objects?".
     */
    public static final String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_REMOVE_MANY = "Are you sure you want to remove {0} objects?";
    public static final String MSG_COMPONENT_REMOVE_MANY = "Remove {0} Objects";
    public static final String MSG_COMPONENT_NEW_TESTCYCLE = "New Testcycle";
    public static final String MSG_COMPONENT_DONT_RELEASE = "Don't Release";
    public static final String MSG_COMPONENT_SHOW_DETAILS = "Show details";
    public static final String MSG_COMPONENT_HIDE_DETAILS = "Hide details";
    public static final String MSG_COMPONENT_STATE_TYPE = "State type";
    public static final String MSG_COMPONENT_DEVICE_ADDED = "Device {0} added";
    public static final String MSG_COMPONENT_ENGLISH = "English";
    public static final String MSG_COMPONENT_KOREAN_HANGUL = "KoreanHangul";
    public static final String MSG_COMPONENT_CHINESE_PRC = "ChinesePRC";
    public static final String MSG_COMPONENT_CHINESE_TAIWAN = "ChineseTaiwan";
    public static final String MSG_COMPONENT_CHINESE_SIMPLIFIED = "ChineseSimplified";
    public static final String MSG_COMPONENT_CHINESE_TRADITIONAL = "ChineseTraditional";
    public static final String MSG_COMPONENT_JAPANESE = "Japanese";
    public static final String MSG_COMPONENT_PICK_COLOR = "Pick Color";
    /**
     * This is a complete HTML document, and its line breaks come from the <br> tags rather than
     * from newlines. It only displays as intended in a control that interprets HTML.
     */
    public static final String MSG_COMPONENT_HTML_NO_PACKAGES_AVAILABLE = "<html><head/><body><font size='3' face='Tahoma'><p>No packages available. <br>Use My Remote Lab to <br>adjust package restrictions</p></font></body></html>";
    public static final String MSG_COMPONENT_IS_ALREADY_LOGGED_IN_FROM = "User \"{0}\" is already logged in from \"{1}\". Overriding login will terminate remote session.";
    public static final String MSG_COMPONENT_WOULD_YOU_LIKE_TO_OVERRIDE_USER_LOGIN = "Would you like to override previous login?";
    public static final String MSG_COMPONENT_OVERRIDE_LOGIN = "Override Login";
    public static final String MSG_COMPONENT_SMARTPHONE = "Smartphone";
    public static final String MSG_COMPONENT_TEXT_NO_SERVER_CONNECTED = "No Server Connected";
    public static final String MSG_COMPONENT_CONNECT_TO_SMARTPHONE_SRVR = "Connect to a smartphone server";
    public static final String MSG_COMPONENT_CONNECT_TO_SERVER = "Connect to Server";
    public static final String MSG_COMPONENT_SERVER_LOCATION = "Server location";
    public static final String MSG_COMPONENT_CONNECTING = "Connecting";
    public static final String MSG_COMPONENT_DISCONNECTING = "Disconnecting";
    public static final String MSG_COMPONENT_DISCONNECT_FROM_SERVER = "Disconnect from Server";
    public static final String MSG_COMPONENT_SMARTPHONE_MANAGER = "Smartphone Manager";
    public static final String MSG_COMPONENT_CONNECTION_TO = "Connected to {0}";
    /**
     * This duplicates the text of the messages-export-logs constant, and each must be edited
     * separately.
     */
    public static final String MSG_COMPONENT_EXPORT_LOGS = "Export Logs";
    /**
     * This duplicates the text of the messages-restart-server constant, and each must be edited
     * separately.
     */
    public static final String MSG_COMPONENT_RESTART_SERVER = "Restart Server";
    public static final String MSG_COMPONENT_OPEN_DEVICE = "Open";
    public static final String MSG_COMPONENT_ADDING_DEVICE = "Adding device...";
    public static final String MSG_COMPONENT_UNABLE_TO_ADD_DEVICE = "Unable to add device: {0}";
    public static final String MSG_COMPONENT_UNABLE_TO_READ_XMLS = "Unable to read device XMLs. Error code: {0}";
    public static final String MSG_COMPONENT_MCD_IS = "Device MCD is {0}";
    public static final String TEXT_COMPONENTS = "Components";
    public static final String MSG_COMPONENT_ONBOARD_NOW = "Onboard device now";
    public static final String MSG_COMPONENT_DEVICE_ONBOARDED = "{0} onboarded successfully";
    public static final String MSG_COMPONENT_ONBOARD_DEVICE = "Onboard Device";
    public static final String MSG_COMPONENT_IS_SECURE = "Secure connection";
    public static final String MSG_COMPONENT_SELECT_SERVER_TO_ONBOARD_ON = "Select server to onboard the device on";
    public static final String MSG_COMPONENT_CHECKING_PREREQUISITES = "Checking prerequisites";
    /**
     * This pairs with the next constant, and the choice depends on whether detail text exists.
     * "E12" and "timeout" give: Unknown error occurred. Error code: "E12" (timeout).
     */
    public static final String MSG_COMPONENT_UNKNOWN_ERROR_OCCURED = "Unknown error occurred. Error code: \"{0}\" ({1})";
    /**
     * Use this form when there is no detail text, so that no empty parentheses appear.
     */
    public static final String MSG_COMPONENT_UNKNOWN_ERROR_OCCURED_NO_DETAILS = "Unknown error occurred. Error code: \"{0}\"";
    public static final String MSG_COMPONENT_READY_TO_CONNECT = "Device is ready to be connected to the server";
    public static final String MSG_COMPONENT_PLUG_IN_DEVICE_USB_CABLE = "Make sure that device's data cable is plugged in.";
    public static final String MSG_COMPONENT_ENTER_DEVICE_NAME = "Enter device name";
    public static final String MSG_COMPONENT_SELECT_DEVICE_TO_ADD = "Select device to add";
    public static final String MSG_COMPONENT_CONNECTING_DEVICES = "Connecting devices";
    public static final String MSG_COMPONENT_REFRESH_DEVICES = "Refresh Devices";
    public static final String MSG_COMPONENT_ONBOARDING_DEVICES = "Onboarding devices";
    public static final String MSG_COMPONENT_PROVISION_DEVICE_TO_APP_SIGN = "Provision Device to AppSign Tool";
    public static final String MSG_COMPONENT_ONBOARDING_DEVICE = "Onboarding {0}...";
    public static final String MSG_COMPONENT_PROVISIOING_DEVICE = "Provisioning {0} to AppSign Tool...";
    public static final String MSG_COMPONENT_TOUCHSCREEN = "Touchscreen";
    public static final String MSG_COMPONENT_ACCELEROMETER = "Accelerometer";
    public static final String MSG_COMPONENT_ADDING_DEVICE_WITH_NAME = "Adding device {0}...";
    public static final String MSG_COMPONENT_BLACKBERRY = "Blackberry";
    public static final String MSG_COMPONENT_WINDOWS_MOBILE = "Windows Mobile";
    public static final String MSG_COMPONENT_ANDROID = "Android";
    public static final String MSG_COMPONENT_PALM_OS = "Web OS";
    public static final String MSG_COMPONENT_SYMBIAN = "Symbian";
    public static final String MSG_COMPONENT_EPIPHAN = "Epiphan";
    public static final String MSG_COMPONENT_SERIAL = "Serial port";
    public static final String MSG_COMPONENT_TRAY = "DA Express";
    public static final String MSG_COMPONENT_UNONBOARD_DEVICE = "Un-onboard Device";
    public static final String MSG_COMPONENT_INTEGRATION = "Integraion";
    public static final String MSG_COMPONENT_LAST_ERROR = "Last error";
    public static final String MSG_COMPONENT_LESS = "Less";
    public static final String MSG_MESSAGES_DEVICE_INFO = "Device Info";
    public static final String MSG_MESSAGES_DEVICE_STATUS = "Device Status";
    public static final String MSG_COMPONENT_CONNECTING_TO = "Connecting to {0}";
    /**
     * This fragment has no subject of its own and is meant to follow a name directly, as in
     * "<name> is operational". The leading space is what separates the two, so trimming it would
     * run the words together.
     */
    public static final String MSG_COMPONENT_OPERATIONAL = " is operational";
    /**
     * This follows the same pattern as the operational fragment. The leading space separates it
     * from the text it follows.
     */
    public static final String MSG_COMPONENT_DISCONNECTED = " is disconnected";
    /**
     * Unlike the two fragments above, this one starts without a space, so the text placed in front
     * of it has to end with one.
     */
    public static final String MSG_COMPONENT_PROBLEM_DETECTED = "has a problem";
    /**
     * This also starts without a space, so the preceding text must supply the separator.
     */
    public static final String MSG_COMPONENT_IS_OFFLINE = "is offline";
    /**
     * This begins with ": " so that it reads as "<name>: status unknown" when placed after a name.
     * It is not a standalone sentence.
     */
    public static final String MSG_COMPONENT_STATUS_UNKNOWN = ": status unknown";
    /**
     * {0} fills the location after "on".
     */
    public static final String MSG_MESSAGES_ENSEMBLE_SERVER = "Ensemble Server on {0}";
    public static final String MSG_MESSAGES_EXPORT_LOGS = "Export Logs";
    public static final String MSG_MESSAGES_RESTART_SERVER = "Restart Server";
    public static final String MSG_COMPONENT_REMOVE_DEVICE_HELP = "Device will be removed from all packages.";
    public static final String MSG_COMPONENT_DEVICE_ONLINE_SOMEHWERE = "Device \"{0}\" is already online. Disconnect the device to proceed.";
    public static final String MSG_COMPONENT_DEVICE_ONLINE_ON = "Device \"{0}\" is already online. Disconnect the device from \"{0}\" to proceed.";
    public static final String MSG_COMPONENT_DEVICE_ALREADY_ONLINE = "Device already online";
    public static final String MSG_COMPONENT_DISCONNECT_DEVICE = "Disconnect Device";
    public static final String MSG_COMPONENT_APPLICATION_UPLOADER = "Application uploader";
    public static final String MSG_COMPONENT_FLIP = "Flip";
    public static final String MSG_COMPONENT_ONBOARD_NAMED_DEVICE = "Onboard {0}";
    public static final String MSG_COMPONENT_SOFTWARE_DEVICE = "Software device";
    public static final String MSG_COMPONENT_EXPRESS_DEVICE = "Express device";
    public static final String MSG_COMPONENT_HYBRID_DEVICE = "Hybrid device";
    public static final String MSG_COMPONENT_HARDWARE_DEVICE = "Hardware device";
    /**
     * This plural form takes the count as {0}. The singular case is a separate constant with the
     * number written into the text, so the caller picks between them: a count of 3 gives "3
     * devices", while a count of 1 should use the one-device constant.
     */
    public static final String MSG_COMPONENT_MANY_DEVICES = "{0} devices";
    /**
     * The number is fixed in the text and there is no placeholder, so this string only fits a
     * count of exactly 1.
     */
    public static final String MSG_COMPONENT_ONE_DEVICE_1 = "1 device";
    public static final String MSG_COMPONENT_WAS_CONNECTED = "Device was connected before";
    public static final String MSG_COMPONENT_USE_EXISTING_CONFIGURATION = "Use existing configuration";
    public static final String MSG_COMPONENT_ENTER_NEW_CONFIGURATION = "Enter new configuration";
    public static final String MSG_COMPONENT_NO_ERRORS_FOUND = "Component has no errors";
    public static final String MSG_COMPONENT_COMPONENT_STATE_UNKNOWN = "{0} connection state is unknown";
    public static final String MSG_COMPONENT_COMPONENT_DISCONNECTED = "{0} is disconnected";
    public static final String MSG_COMPONENT_COMPONENT_REPORTS_ERROR = "{0} connection reports error";
    public static final String MSG_COMPONENT_COMPONENT_ONLINE = "{0} connection is operational";
    public static final String MSG_COMPONENT_TROUBLESHOOT = "Troubleshoot";
    public static final String MSG_COMPONENT_ASSOCIATE_WITH_SERVER = "Associate With Server";
    public static final String MSG_COMPONENT_ASSOCIATE_WITH_TRAY = "Associate With Tray";
    public static final String MSG_COMPONENT_SELECT_SERVER_TO_ASSOCIATE_WITH = "Select enesmble server to associate device with";
    public static final String MSG_COMPONENT_ASSOCIATE = "Associate";
    public static final String MSG_COMPONENT_ASSOCIATING_WITH_ENSEMBLE = "Associating with ensemble";
    public static final String MSG_COMPONENT_ASSOCIATE_DEVICE_WITH_SERVER = "Associate {0} With Server";
    public static final String MSG_COMPONENT_CANT_CONNECT_TO_ENSEMBLE_SERVER = "Unable to connect to the server. Error details: {0}.";
    public static final String MSG_COMPONENT_RECONFIGURE_DEVICE = "Reconfigure Device";
    public static final String MSG_COMPONENT_RECONFIGURE_NAMED_DEVICE = "Reconfigure {0}";
    public static final String MSG_COMPONENT_ENSEMBLE_SERVER_NOT_CONNECTED = "Ensemble Not Connected";
    public static final String MSG_COMPONENT_ENSEMBLE_SERVER_NOT_CONNECTED_HELP = "Can not connect to {0}. Check if this server is up.";
    public static final String MSG_COMPONENT_NO_ENSEMBLE_SERVER_FOUND = "No ensemble server is associated with this device. Try to onboard {0} again.";
    /**
     * {0} fills the component slot and {1} the device slot.
     */
    public static final String MSG_COMPONENT_TROUBLESHOOT_TITLE = "Troubleshoot {0} component on {1} device";
    public static final String MSG_COMPONENT_CLICK_NEXT_TO_TROUBLESHOOT = "Click \"Next\" to start troubleshooting";
    public static final String MSG_COMPONENT_TROUBLESHOOT_COMPONENT = "Troubleshoot Component";
    public static final String MSG_COMPONENT_TROUBLESHOOT_NAMED_COMPONENT = "Troubleshoot {0} {1}";
    /**
     * The argument order is reversed from the troubleshoot title above. Here {0} is the owner
     * before "'s" and {1} is the part, while the title puts the component first and the device
     * second.
     */
    public static final String MSG_COMPONENT_TROUBLESHOOT_COMPONENT_DEVICE = "Troubleshoot {0}'s {1}";
    public static final String MSG_COMPONENT_ANDROID_NOT_CONNECTED = "Android device can not be found on the ensemble server. Make sure the device is in developer mode and is visible through \"adb devices\".";
    public static final String MSG_COMPONENT_HARDWARE_NOT_CONNECTED = "Hardware integrated device can not be found on the ensemble server. Make sure the box USB cable is connected.";
    public static final String PIXEL_TOLERANCE_IN_PERCENT = "Pixel tolerance (in percent)";
    public static final String COLOR_TOLERANCE_IN_PERCENT = "Color tolerance (in percent)";
    public static final String POSITION_TOLERANCE_IN_PERCENT = "Position tolerance (in percent)";
    public static final String MSG_COMPONENT_PIXEL_TOLERANCE = "Pixel tolerance";
    public static final String MSG_COMPONENT_COLOR_TOLERANCE = "Color tolerance";
    public static final String MSG_COMPONENT_POSITION_TOLERANCE = "Position tolerance";
    public static final String MSG_COMPONENT_PERCENT = "percent";
    public static final String MSG_COMPONENT_ERROR_NAME_START_NOT_ALPHA = "The name must start with a letter";
    public static final String MSG_COMPONENT_ERROR_NAME_HAS_NON_ENGLISH_CHARACTERS = "The name must consist only of English characters";
    public static final String MSG_COMPONENT_LESS_OPTIONS = "Less Options";
    public static final String MSG_COMPONENT_MORE_OPTIONS = "More Options";
    /**
     * {1} appears twice, so one argument fills both the mailto target and the visible link text.
     * {0} is the name shown at the start of the sentence.
     */
    public static final String MSG_COMPONENT_PLATFORM_NOT_ENABLED = "{0} not found on the server. Please contact Remote Lab support <a href=\"mailto:{1}\">{1}</a>.";
    /**
     * As above, {1} fills both the link target and its text, so a single argument sets both.
     */
    public static final String MSG_COMPONENT_PLATFORM_NOT_INITIALIZED = "{0} was not able to initialize properly. Please contact your local system administrator or Remote Lab support <a href=\"mailto:{1}\">{1}</a>.";
    public static final String MSG_COMPONENT_UNKNOWN_PLATFORM = "Unknown platform";
    /**
     * The argument lands inside an href attribute, so it must be a link target rather than display
     * text. The anchor only shows as a link where the text is rendered by an HTML-aware control.
     */
    public static final String MSG_COMPONENT_ANDROID_CANT_LIST_DEVICES = "Unable to communicate to the device. Please refer to <a href=\"{0}\">the installation guide</a>, or follow the troubleshooting wizard to establish communication.";
    public static final String MSG_COMPONENT_ANDROID_CANT_INIT_ADB = "Unable to connect to ADB service. Please refer to <a href=\"{0}\">the installation guide</a> to install ADB service.";
    /**
     * Argument order matters here: {0} is the location quoted in the sentence and {1} goes into
     * the link target. Swapping them would put the location into the href.
     */
    public static final String MSG_COMPONENT_ANDROID_NO_ADB_DOES_NOT_EXIST = "ADB service was not found in \"{0}\". Please refer to <a href=\"{1}\">the installation guide</a> to install ADB service.";
    public static final String MSG_COMPONENT_ANDROID_NO_ADB_SPECIFIED = "ADB service not found. Please refer to <a href=\"{0}\">the installation guide</a> to install ADB service.";
    public static final String MSG_COMPONENT_OFFBOARD_DEVICE = "Offboard Device";
    public static final String MSG_COMPONENT_OFFBOARD_QUESTION = "Would you like to offboard {0}?";
    public static final String MSG_COMPONENT_OFFBOARD = "Offboard";
    public static final String MSG_COMPONENT_OFFBOARD_HELP = "Offboarded device will no longer be detected by the server. You will be able to onboard it later.";
    public static final String MSG_COMPONENT_ENSEMBLE_DISCONNECTED = "Unable to connect to \"{0}\". Please make sure the server is running and network connectivity is available.";
    public static final String MSG_COMPONENT_USER_DEVICE_NOT_ON_ENSEMBLE = "Device was not detected on \"{0}\". Please make sure the device is physically connected to the server.";
    public static final String MSG_COMPONENT_USER_DEVICE_NOT_ON_ANY_ENSEMBLES = "The device {0} was not found. Please onboard the device again.";
    public static final String MSG_COMPONENT_ENSEMBLE = "Ensemble";
    public static final String MSG_COMPONENT_CONFIRM_OVERWRITE_ENSEMBLE_LOG = "File {0} will be replaced with the new log.";
    public static final String MSG_COMPONENT_PICK_ENSEMBLE_LOG_DESTINATION = "Select Destination File";
    public static final String MSG_COMPONENT_CONFIRM_SERVER_RESTART = "Confirm Server Resart";
    public static final String MSG_COMPONENT_CONFIRM_SERVER_QUESTION = "Would you like to restart the server?";
    /**
     * {0} is the subject at the start of the sentence, so it should be a server name rather than a
     * phrase.
     */
    public static final String MSG_COMPONENT_CONFIRM_SERVER_RESTART_HELP = "{0} will be restarted immediately. All locked devices will be revoked.";
    public static final String MSG_COMPONENT_REFRES_ENSEMBLE_TOOLTIP = "Refresh device status page.";
    public static final String MSG_COMPONENT_RECONFIGURE_TOOLTIP = "Re-configure device on the server.";
}
