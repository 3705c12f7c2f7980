package com.mc.common.resource;

import org.eclipse.osgi.util.NLS;

//Localized UI message keys and their default text for the component strings.
public class Messages extends NLS {
	/**
	 * Each public static non-final String here is filled by NLS by matching the field name to a
	 * key in a resource bundle, so renaming a field also means renaming its key. Every such field
	 * stays null until the bundle is loaded for this class. When a key is absent, NLS stores a
	 * "missing message" text instead of leaving the field null.
	 */
	public static String MSG_COMPONENT_COPY_SHARE_CODE_TO_CLIPBOARD;
	public static String MSG_COMPONENT_PUBLISH_CURRENT_VERSION_OF_THE_PROJECT;
	public static String MSG_COMPONENT_UNABLE_TO_PLAY_VIDEO;
	public static String MSG_COMPONENT_ADD_DEVICE_TO_SELECTION;
	public static String MSG_COMPONENT_ADD_SELECTED_DEVICES_TO_THE_TESTCYCLE;
	public static String MSG_COMPONENT_ADD_NEW_PARAMETER_2;
	public static String MSG_COMPONENT_BACK_TO_DEVICE;
	public static String MSG_COMPONENT_RETURN_TO_TEST_CASE;
	public static String MSG_COMPONENT_VIEW_SCRIPT_BODY;
	public static String MSG_COMPONENT_SELECT_DIFFERENT_DEVICE;
	public static String MSG_COMPONENT_DISCARD_CHANGES_AND_CLOSE_DIALOG;
	public static String MSG_COMPONENT_CREATE_PROJECT;
	public static String MSG_COMPONENT_ACTION_PROPERTIES;
	public static String MSG_COMPONENT_CLEAR_SELECTION_8;
	public static String MSG_COMPONENT_REMOVE_THIS_IMAGE;
	public static String MSG_COMPONENT_CLOSE_THIS_TAB;
	public static String MSG_COMPONENT_VIEW_OUPUT_MESSAGES;
	public static String MSG_COMPONENT_DETECT_THIS_STATE_ON_THE_DEVICE;
	public static String MSG_COMPONENT_VIEW_AND_ACQUIRE_DEVICES;
	public static String MSG_COMPONENT_SHOW_DEVICE_IN_EDITOR;
	public static String MSG_COMPONENT_SHOW_DEVICE_IN_A_SEPARATE_WINDOW;
	public static String MSG_COMPONENT_DEVICE_NOT_AVAILABLE;
	public static String MSG_COMPONENT_CHANGE_PARAMETER_NAME_TYPE_OR_DEFAULT_VALUE;
	public static String MSG_COMPONENT_NOTE;
	public static String MSG_COMPONENT_EXECUTE_THIS_ACTION_ON_THE_DEVICE;
	public static String MSG_COMPONENT_EXECUTE_THIS_STEP_AUTOMATICALLY;
	public static String MSG_COMPONENT_EXECUTE_THIS_TEST_CASE_AUTOMATICALLY;
	public static String MSG_COMPONENT_MARK_THIS_STEP_FAILED_AND_GO_TO_THE_NEXT_STEP;
	public static String MSG_COMPONENT_FILL_FIELD;
	public static String MSG_COMPONENT_IMPORT_IMAGE_7;
	public static String MSG_COMPONENT_ACQUIRE_THE_DEVICE;
	public static String MSG_COMPONENT_MESSAGES_GENEREATED_BY_THE_SYSTEM;
	public static String MSG_COMPONENT_MOVE_THIS_PARAMETER_DOWN;
	public static String MSG_COMPONENT_MOVE_THIS_PARAMETER_UP;
	public static String MSG_COMPONENT_BASIC_VIEW;
	public static String MSG_COMPONENT_MOVE_TEST_CASE_DOWN;
	public static String MSG_COMPONENT_MOVE_TEST_CASE_UP;
	public static String MSG_COMPONENT_NAVIGATE_DEVICE_STATES;
	public static String MSG_COMPONENT_MARK_THIS_STEP_PASSED_AND_GO_TO_THE_NEXT_STEP;
	public static String MSG_COMPONENT_PRESS_BUTTON;
	public static String MSG_COMPONENT_CONFIGURE_CERTIFICATION_PROGRAM_FOR_THIS_PROJECT;
	public static String MSG_COMPONENT_ADD_OR_REMOVE_PROJECT_DEVICES;
	public static String MSG_COMPONENT_EDIT_COMMON_PROJECT_SETTINGS;
	public static String MSG_COMPONENT_VIEW_RAW_JAVA_CODE_OF_THE_SCRIPT;
	public static String MSG_COMPONENT_REMOVE_SELECTED_PARAMETER;
	public static String MSG_COMPONENT_CERTIFICATION;
	public static String MSG_COMPONENT_REMOVE_SELECTED_DEVICE_FROM_THE_PROJECT;
	public static String MSG_COMPONENT_REMOVE_DEVICE_FROM_SELECTION;
	public static String MSG_COMPONENT_REMOVE_SELECTED_DEVICES_FROM_THE_TESTCYCLE;
	public static String MSG_COMPONENT_REMOVE_THIS_LOOP_RUN_AND_ALL_ITS_RESULTS;
	public static String MSG_COMPONENT_EXECUTE;
	public static String MSG_COMPONENT_RUN_TEST_CASE;
	public static String MSG_COMPONENT_RUN_SELECTED_TESTCYCLE_ON;
	public static String MSG_COMPONENT_REFRESH_PROJECT_LIST;
	public static String MSG_COMPONENT_SAVE_CHANGES_AND_CLOSE_DIALOG;
	public static String MSG_COMPONENT_USE_SELECTED_DEVICE;
	public static String MSG_COMPONENT_YES;
	public static String MSG_COMPONENT_NO;
	public static String MSG_COMPONENT_HTMLP_ALIGNCENTERDEVICEBRACCESSPHTML;
	public static String MSG_COMPONENT_HTMLP_ALIGNCENTERMONITORANYWHEREPHTML;
	public static String MSG_COMPONENT_HTMLP_ALIGNCENTERRESOURCEBRMANAGERPHTML;
	public static String MSG_COMPONENT_HTMLP_ALIGNCENTERBTHERE_ARE_NO_DEVICES_AVAILABLE_AT_THIS_TIMEBPHTML;
	public static String MSG_COMPONENT_HTMLBODYTABLE_WIDTH400TRTDSPAN_STYLEFONTFAMILY_VERDANA_ARIAL_HELVET;
	public static String MSG_COMPONENT_BBRBRWE_HAVE_LOGGED_THE_ERROR_AND_ARE_WORKING_TO_RESOLVE_ITFONTSPANTD;
	public static String MSG_COMPONENT_UTILITIES;
	public static String MSG_COMPONENT_MEASURE_TOOL;
	public static String MSG_COMPONENT_SET_ALERT_FOR_PACKAGE_2;
	public static String MSG_COMPONENT_65536_COLORS;
	public static String MSG_COMPONENT_128_COLORS;
	public static String MSG_COMPONENT_4096_COLORS;
	public static String MSG_COMPONENT_WARNING_USING_VUSB_WITH_EXCESSIVE_LATENCY;
	public static String MSG_COMPONENT_VUSB_IS_A_LATENCY_SENSITIVE_FEATURE_IT_IS_RECOMMENDED_THAT_YOUR_TEST_THE_LATENCY_OF_THIS_;
	public static String MSG_COMPONENT_PROXIMITY_TO_DEVICE_AFFECTS_LATENCY_TO_LOWER_YOUR_NETWORK_LATENCY_TRY_USING_A_DEVICE_THAT;
	public static String MSG_COMPONENT_TESTING_LATENCY_PLEASE_WAIT;
	public static String MSG_COMPONENT_GOOD;
	public static String MSG_COMPONENT_ACCEPTABLE;
	public static String MSG_COMPONENT_POOR;
	public static String MSG_COMPONENT_IF_LATENCY_IS_A_CONSISTENT_PROBLEM_PLEASE_CONTACT_DEVICEANYWHERE_SUPPORT;
	public static String MSG_COMPONENT_WARNING_3;
	public static String MSG_COMPONENT_TEST_LATENCY;
	public static String MSG_COMPONENT_THIS_MAY_TAKE_UP_TO_10_SECONDS;
	public static String MSG_COMPONENT_CONTINUE;
	public static String MSG_COMPONENT_SECONDS;
	/**
	 * From here on the constants are final, and NLS skips final fields when loading, so this text
	 * is fixed English and never comes from a bundle. As compile-time constants they are inlined
	 * into the classes that read them, so an edit takes effect only once those classes are
	 * recompiled. This one ends with an opening double quote, so whatever is appended needs a
	 * closing quote.
	 */
	public static final String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_REMOVE_1 = "Are you sure you want to remove \"";
	/**
	 * Begins with a closing double quote that pairs with the one ending the previous constant.
	 */
	public static final String MSG_COMPONENT_WOULD_YOU_LIKE_TO_OVERRIDE_THIS_LOGIN = "\". Would you like to override this login?";
	public static final String MSG_COMPONENT_NO_NEW_EXCEPTIONS = "No new exceptions";
	public static final String MSG_COMPONENT_ONE_NEW_EXCEPTION = "One new exceptions";
	/**
	 * Starts with a space because the count goes in front of it, so 3 gives "3 new exceptions".
	 * Zero and one have their own wording in the two constants above.
	 */
	public static final String MSG_COMPONENT_NEW_EXCEPTIONS = " new exceptions";
	public static final String MSG_COMPONENT_ERROR_INSPECTOR = "Error inspector";
	public static final String MSG_COMPONENT_STACK_TRACE = "Stack trace";
	public static final String MSG_COMPONENT_CLOSE_OTHERS = "Close Others";
	public static final String MSG_COMPONENT_CLOSE_ALL = "Close All";
	public static final String MSG_COMPONENT_DEVICE_1 = "Device";
	public static final String MSG_COMPONENT_KEYBOARD = "Keyboard";
	/**
	 * The parentheses are part of the text, so callers append it as is without adding their own.
	 */
	public static final String MSG_COMPONENT_ACTIVE_1 = "(active)";
	public static final String MSG_COMPONENT_TOOLS_1 = "Tools";
	public static final String MSG_COMPONENT_SHOW_1 = "Show";
	public static final String MSG_COMPONENT_SHOW_SIDEBAR = "Show Sidebar";
	public static final String MSG_COMPONENT_HIDE_SIDEBAR = "Hide Sidebar";
	public static final String MSG_COMPONENT_HIDE_STATUS_BAR = "Hide Status Bar";
	public static final String MSG_COMPONENT_SHOW_STATUS_BAR = "Show Status Bar";
	public static final String MSG_COMPONENT_TROUBLESHOOT_GUIDE = "Troubleshooting Guide";
	public static final String MSG_COMPONENT_RELEASE_NOTES = "Release Notes";
	public static final String MSG_COMPONENT_USER_MANUAL = "User Manual";
	public static final String MSG_COMPONENT_ABOUT_DEVICEANYWHERE_STUDIO = "About Mobile Testing Enterprise Studio";
	public static final String MSG_COMPONENT_TERMS_OF_USE = "Terms of Use";
	public static final String MSG_COMPONENT_VERSION_1 = "Version";
	public static final String MSG_COMPONENT_SHOW_NAVIGATION_BAR = "Show Navigation Bar";
	public static final String MSG_COMPONENT_HIDE_NAVIGATION_BAR = "Hide Navigation Bar";
	public static final String MSG_COMPONENT_EXIT_1 = "Exit";
	public static final String MSG_COMPONENT_AUDIO_OPTIONS_1 = "Audio Options...";
	public static final String MSG_COMPONENT_SET_NOISE_FLOOR_1 = "Set Noise Floor...";
	public static final String MSG_COMPONENT_ENABLE_MICROPHONE = "Enable Microphone";
	public static final String MSG_COMPONENT_DISABLE_MICROPHONE = "Disable Microphone";
	public static final String MSG_COMPONENT_ENABLE_SPEAKER = "Enable Speaker";
	public static final String MSG_COMPONENT_DISABLE_SPEAKER = "Disable Speaker";
	public static final String MSG_COMPONENT_EDIT_ERROR_TYPES = "Edit Error Types";
	public static final String MSG_COMPONENT_PREFERENCES_1 = "Preferences";
	public static final String MSG_COMPONENT_UNABLE_TO_LOAD_STUDIO_FEATURE = "Unable to load Studio feature";
	/**
	 * Ends with ": " so the failing URL can be appended directly, giving for example "Unable to
	 * display URL: " followed by the address.
	 */
	public static final String MSG_COMPONENT_UNABLE_TO_DISPLAY_URL = "Unable to display URL: ";
	public static final String MSG_COMPONENT_GETTING_STARTED_1 = "Getting Started";
	public static final String MSG_COMPONENT_MY_DEVICES_1 = "My Devices";
	public static final String MSG_COMPONENT_COPYRIGHT_MOBILE_COMPELTE_LLC = "Copyright \u00a9 2015 Example Vendor LLC.\u00ae. All rights reserved.";
	public static final String MSG_COMPONENT_GO = "Go";
	public static final String MSG_COMPONENT_INTERNAL = "Internal";
	public static final String MSG_COMPONENT_LEGACY = "Legacy";
	public static final String MSG_COMPONENT_CONTROLS = "Controls";
	/**
	 * Fixed text that repeats the localized MSG_COMPONENT_UTILITIES. Only that field follows the
	 * bundle, so in other languages the two can differ.
	 */
	public static final String MSG_COMPONENT_UTILITIES_1 = "Utilities";
	public static final String MSG_COMPONENT_VIRTUAL_PORT_1 = "Virtual Port";
	public static final String MSG_COMPONENT_SETTINGS_1 = "Settings";
	public static final String MSG_COMPONENT_APPLICATION_1 = "Application";
	public static final String MSG_COMPONENT_ENSEMBLE_SERVER = "Ensemble Server";
	public static final String MSG_COMPONENT_DA_ADMIN = "DA Admin";
	public static final String MSG_COMPONENT_UNKNOWN_1 = "Unknown";
	public static final String MSG_COMPONENT_EDIT_STATUS_MESSAGE = "Edit Status Message...";
	public static final String MSG_COMPONENT_EDIT_ALERT_MESSAGE = "Edit Alert Message...";
	public static final String MSG_COMPONENT_STATUS_MESSAGE_1 = "Status message";
	public static final String MSG_COMPONENT_ALERT_MESSAGE = "Alert message";
	public static final String MSG_COMPONENT_LINKS_1 = "Links";
	public static final String MSG_COMPONENT_STUDIO_DIAGNOSTIC_TOOL = "Studio Diagnostic Tool";
	public static final String MSG_COMPONENT_DIAGNOSTIC_TOOL = "Diagnostic Tool";
	public static final String MSG_COMPONENT_COPY_ALL_TO_CLIPBOARD = "Copy All To Clipboard";
	public static final String MSG_COMPONENT_LATENCY = "Latency";
	public static final String MSG_COMPONENT_SYSTEM_INFO = "System Info";
	public static final String MSG_COMPONENT_YOUR_IP = "Your IP";
	public static final String MSG_COMPONENT_LOCATION_1 = "Location";
	public static final String MSG_COMPONENT_CURRENTLY_USING = "Currently Using:";
	public static final String MSG_COMPONENT_MCD = "MCD";
	public static final String MSG_COMPONENT_CARRIER_1 = "Carrier";
	public static final String MSG_COMPONENT_MANUFACTURER = "Manufacturer";
	public static final String MSG_COMPONENT_MODEL = "Model";
	public static final String MSG_COMPONENT_UPLOAD_SPEED = "Upload Speed";
	public static final String MSG_COMPONENT_UPLOAD_LATENCY = "Upload Latency";
	public static final String MSG_COMPONENT_DOWNLOAD_SPEED = "Download Speed";
	public static final String MSG_COMPONENT_DOWNLOAD_LATENCY = "Download Latency";
	public static final String MSG_COMPONENT_SCREEN_RESOLUTION = "Screen Resolution";
	public static final String MSG_COMPONENT_JVM_RAM = "JVM RAM";
	public static final String MSG_COMPONENT_CPU = "CPU";
	public static final String MSG_COMPONENT_OS = "OS";
	public static final String MSG_COMPONENT_CANCEL_1 = "Cancel";
	public static final String MSG_COMPONENT_TURN_VERTICAL = "Turn Vertical";
	public static final String MSG_COMPONENT_TURN_LEFT = "Turn Left";
	public static final String MSG_COMPONENT_TURN_RIGHT = "Turn Right";
	public static final String MSG_COMPONENT_TURN_DOWN = "Turn Down";
	public static final String MSG_COMPONENT_SEND_SMS = "Send SMS";
	/**
	 * Has no placeholder. If this text were passed through MessageFormat, the single quotes around
	 * Send would be dropped, so it has to be shown as is.
	 */
	public static final String MSG_COMPONENT_SEND_SMS_INSTRUCTIONS = "Type SMS text into this box and hit 'Send'";
	/**
	 * The trailing space separates this text from the recipient appended after it.
	 */
	public static final String MSG_COMPONENT_SEND_SMS_TO_TOOLTIP = "Send SMS to ";
	/**
	 * Has the same text as MSG_COMPONENT_SEND_SMS but is a separate constant, so the tab title and
	 * the other label can change independently.
	 */
	public static final String MSG_COMPONENT_SMS_TAB = "Send SMS";
	public static final String MSG_COMPONENT_APPLICATIONS_TAB = "Applications";
	public static final String MSG_COMPONENT_CLEANUP_TAB = "Cleanup";
	/**
	 * {0} is a placeholder for NLS.bind or MessageFormat, so binding 42 gives "42 characters
	 * left". Shown without formatting, the braces appear literally.
	 */
	public static final String MSG_COMPONENT_SYMBOLS_LEFT = "{0} characters left";
	/**
	 * The <html> prefix makes Swing text components render the markup. Without it the tags would
	 * be shown as plain characters.
	 */
	public static final String MSG_COMPONENT_NO_SCRIPTS = "<html><div style=\"font-family: sans-serif, font-size: 12\">This device does not have any cleanup scripts</div>";
	public static final String MSG_COMPONENT_CLEANUP_SCRIPTS = "Cleanup scripts";
	public static final String MSG_COMPONENT_AUDIO_NOISE_FLOOR = "Audio Noise Floor";
	public static final String MSG_COMPONENT_COD_MISSING = "Blackberry application descriptor (.COD file) is missing";
	public static final String MSG_COMPONENT_JAR_MISSING = "Application should contain at least one JAR file";
	public static final String MSG_COMPONENT_APPLICATION_J2ME_FILES = "J2ME application files";
	public static final String MSG_COMPONENT_APPLICATION_BLACKBERRY_J2ME = "Blackberry J2ME files";
	public static final String MSG_COMPONENT_APPLICATION_ALL = "All files";
	public static final String MSG_COMPONENT_JAD_MISSING = "J2ME application descriptor (.JAD file) is missing";
	public static final String MSG_COMPONENT_MOD_MISSING = "Brew application (.MOD file) is missing";
	public static final String MSG_COMPONENT_MIF_MISSING = "Brew application (.MIF file) is missing";
	public static final String MSG_COMPONENT_FILES_NAME_AND_NAME_ENTERED_MUST_BE_SAME = "Files Name and Name entered must be same";
	public static final String MSG_COMPONENE_APPLICATION_WINPHONE7 = "Windows Phone 7 file";
	public static final String MSG_COMPONENE_APPLICATION_WINPHONE8 = "Windows Phone 8 file";
	public static final String MSG_COMPONENT_SIG_MISSING = "Brew application (.SIG file) is missing";
	public static final String MSG_COMPONENT_APPLICATION_FLASH_FILES = "Brew application files";
	/**
	 * The trailing space separates this text from whatever is appended after it.
	 * MSG_COMPONENT_SMS_APPLICATION_1 is the standalone label.
	 */
	public static final String MSG_COMPONENT_SMS_APPLICATION = "SMS ";
	public static final String MSG_COMPONENT_SMS_APPLICATION_1 = "SMS Application";
	public static final String MSG_COMPONENT_NEW_APPLICATION = "New Application";
	public static final String MSG_COMPONENT_J2ME_APP = "J2ME";
	public static final String MSG_COMPONENT_BLACKBERRY_J2ME_APP = "Blackberry J2ME";
	public static final String MSG_COMPONENT_FLASH_APP = "Flash";
	public static final String MSG_COMPONENT_WIN7_APP = "Windows Phone 7";
	public static final String MSG_COMPONENT_UNKNOWN_APP = "Other";
	public static final String MSG_COMPONENT_BLACKBERRY_CLI = "Blackberry Commandline";
	public static final String MSG_COMPONENT_WIN7_CLI = "Windows Phone 7 Commandline";
	public static final String MSG_COMPONENT_BREWMP = "BREW MP";
	public static final String MSG_COMPONENT_IOS_CLI = "iOS Commandline";
	public static final String MSG_COMPONENT_WIN8_APP = "Windows Phone 8";
	public static final String MSG_COMPONENT_WIN8_CLI = "Windows Phone 8 Commandline";
	public static final String MSG_COMPONENT_ENSEMBLE_BRIDGE = "Ensemble Bridge";
	public static final String MSG_COMPONENT_FILESYSTEM = "File System";
	public static final String MSG_COMPONENT_APPLICAITON_FILES = "Application files";
	public static final String MSG_COMPONENT_ADD_FILE_TOOLTIP = "Add a new file to this application";
	public static final String MSG_COMPONENT_REMOVE_FILE_TOOLTIP = "Remove selected file from the application";
	public static final String MSG_COMPONENT_ADDING_APPLICATION = "Adding application...";
	/**
	 * Ends with ": " so the error detail can be appended directly after it.
	 */
	public static final String MSG_COMPONENT_UNABLE_TO_ADD_APPLICATION = "Unable to add a new application: ";
	/**
	 * {0} is replaced when the text is bound, so "Demo" gives: Are you sure you want to remove
	 * "Demo"? The double quotes belong to the text, not to the placeholder.
	 */
	public static final String MSG_COMPONENT_REMOVE_APPLICATION_QUESTION = "Are you sure you want to remove \"{0}\"?";
	public static final String MSG_COMPONENT_REMOVE_APPLICATION = "Remove Application";
	public static final String MSG_COMPONENT_ADD_NEW = "Add application";
	public static final String MSG_COMPONENT_ADD_APPLICATION_TOOLTIP = "Add a new application";
	public static final String MSG_COMPONENT_REMOVE_APPLICATION_TOOLTIP = "Remove selected application";
	public static final String MSG_COMPONENT_APPLICATIONS = "Applications";
	public static final String MSG_COMPONENT_SMS_APPLICATION_TOOLTIP = "Send an SMS with application link to the device";
	public static final String MSG_COMPONENT_UPLOAD_APPLICATION_TOOLTIP = "Upload application through the data cable";
	public static final String MSG_COMPONENT_LOADING_APPLICATIONS = "Loading applications";
	public static final String MSG_COMPONENT_DELIVERING = "Delivering...";
	public static final String MSG_COMPONENT_ADD_FILES = "Add files";
	public static final String MSG_COMPONENT_APP_HAS_NO_FILES = "This application does not have any files";
	public static final String MSG_COMPONENT_SIZE = "Size";
	public static final String MSG_COMPONENT_FILTER_PANEL_PAUSE = "Pause";
	public static final String MSG_COMPONENT_FILTER_PANEL_RESUME = "Resume";
	public static final String MSG_COMPONENT_FILTER_PANEL_REFRESH = "Refresh";
	public static final String MSG_COMPONENT_FILTER_PANEL_CLEAR = "Clear";
	public static final String MSG_COMPONENT_FILTER_PANEL_FILTER = "Filter:";
	public static final String MSG_COMPONENT_DELIVER_VIA = "Deliver application via";
	public static final String MSG_COMPONENT_DOWNLOAD_EXISTING_APPLICATION = "Download from existing URL...";
	public static final String MSG_COMPONENT_APPLICATION_TO_SEND_TO_DEVICE = "Choose application to send to the device";
	public static final String MSG_COMPONENT_DOWNLOAD = "Download";
	public static final String MSG_COMPONENT_SMS = "SMS";
	public static final String MSG_COMPONENT_SHARING_TAB = "Sharing";
	public static final String MSG_COMPONENT_VIEWERS_LIST = "Viewers list";
	public static final String MSG_COMPONENT_MONITORING_DEVICE = "Monitoring device";
	public static final String MSG_COMPONENT_UNABLE_TO_GENERATE_SHARE_CODE = "Unable to generate share code. Please try again";
}
