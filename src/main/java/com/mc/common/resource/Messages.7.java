package com.mc.common.resource;

import org.eclipse.osgi.util.NLS;

/**
 * Holds two kinds of message fields. The final String constants carry their text here. The
 * non-final public static String fields are meant to be filled by Eclipse NLS from a properties
 * bundle, matched by field name to key. NLS skips final fields, so giving one of those a bundle
 * entry does not change its text.
 */
public class Messages extends NLS {

	/**
	 * Final String fields initialised with a literal are compile-time constants, so the compiler
	 * copies them into each class that reads them. After changing one, recompile every caller, or
	 * the old text stays in the callers' class files.
	 */
	public static final String MSG_COMPONENT_LOG_FILES = "Log Files";
	public static final String MSG_COMPONENT_ONLY_ONE_DEVICE_ON_SERVER = "one device";
	public static final String MSG_COMPONENT_NO_DEVICES_ON_SERVER = "no devices";
	public static final String MSG_COMPONENT_ONLY_SOFTWARE_OR_HYBRIDS_COULD_BE_RECONFIGURED = "Only software and hybrid devices could be re-configured.";
	public static final String MSG_COMPONENT_DEVICE_NOT_ASSIGNED_TO_ENSEMBLE = "Device is not on-boarded on any servers.";
	public static final String MSG_COMPONENT_HARDWARE_DEVICE_NOT_ON_ANY_ENSEMBLES = "Ensemble device was not found on any servers. Please make sure the ensemble device is powered on and connected to the preferred server.";
	public static final String MSG_COMPONENT_SERVER = "Server";
	/**
	 * {0} is the device and {1} the server name, shown in quotes.
	 */
	public static final String MSG_COMPONENT_DEVICE_CANT_ONBOARD = "Unable to complete onboarding device {0} on server \"{1}\". Please try to onboard again.";
	public static final String MSG_COMPONENT_REFRESH_DEVICE_STATUS = "Refresh Device Status";
	public static final String MSG_COMPONENT_HARDWARE_DEVICE_DETECTED_AUTOMATICALLY = "The hardware device is available.";
	/**
	 * {0} is the href of the installation guide link.
	 */
	public static final String MSG_COMPONENT_IPHONE_INSTALL_AGENT = "Please install iPhone agent on the device. <a href=\"{0}\">Agent installation guide</a>.";
	/**
	 * {0} is the device name and {1} the server.
	 */
	public static final String MSG_COMPONENT_DEVICE_NOT_CONNECTED = "{0} was not found on server {1}. Please make sure the device is powered on and connected to the server.";
	public static final String MSG_COMPONENT_IPHONE_PLATFORM_NOT_INTIAILZIED = "iPhone platform was not initialized.";
	public static final String MSG_COMPONENT_DEVICE_AGENT = "Device agent installation";
	/**
	 * {0} is where iTunes was not found and {1} is the guide link. The version number is fixed
	 * text and is not bound.
	 */
	public static final String MSG_COMPONENT_IPHONE_ITUNES_NOT_FOUND = "iTunes version 9.0.3 not found on {0}. Please ensure iTunes version 9.0.3 is installed before proceeding to next steps. <a href=\"{1}\">Installation guide</a>";
	/**
	 * Only {1} appears, so the guide link comes from the second bound argument. A caller must
	 * still pass an argument at index 0, even though it does not show in the text.
	 */
	public static final String MSG_COMPONENT_IPHONE_WRONG_ITUNES_VERSION = "The server is not compatible with the iTunes version installed. Please uninstall and reinstall with iTunes version 9.0.3, and then try again. <a href=\"{1}\">Installation guide.</a>";
	/**
	 * {0} is the server name and {1} is the guide link.
	 */
	public static final String MSG_COMPONENT_IPHONE_CANT_HOOK_ITUNES = "The server {0} is unable to communicate with the iTunes. Please uninstall and reinstall with iTunes version 9.0.3, and then try again. <a href=\"{1}\">Installation guide.</a>";
	/**
	 * {0} is the developer mode guide link and {1} the server name, shown in quotes. The <br> tags
	 * give the numbered lines only when the text is shown as HTML.
	 */
	public static final String MSG_COMPONENT_WEB_OS_CONNECTION_INSTRUCTIONS = "Ensure the following are true: <br>1. The device is in developer mode. <a href=\"{0}\">Developer mode guide</a><br>2. The device is plug-in via USB cable to the server \"{1}\".";
	public static final String MSG_COMPONENT_WEB_OS_CANT_CONNECT_TO_NOVACOM = "The server is unable to communicate to novacom. Please ensure Palm webOS SDK is installed.";
	public static final String MSG_COMPONENT_WEB_OS_CANT_INIT = "Unable to initialize the platform. Contact support.";
	/**
	 * {0} is the href of the repair guide link.
	 */
	public static final String MSG_COMPONENT_WEB_OS_MISSING_RESOURCE = "Ensemble server is not working properly. Please try to repair the ensemble server. <a href=\"{0}\">Repair guide</a>";
	public static final String MSG_COMPONENT_WEB_OS_NOT_CONNECTED = "Web OS device was not found on server {0}. Please make sure the device is powered on, is in developer mode, and connected to the server.";
	public static final String MSG_COMPONENT_IPHONE_NOT_CONNECTED = "iPhone device was not found on server {0}. Please make sure the device is powered on and connected to the server.";
	/**
	 * {0} is the href of the installation guide link.
	 */
	public static final String MSG_COMPONENT_SYMBAIN_INSTALL_AGENT = "Please install the Symbian Agent. <a href=\"{0}\">Installation guide.</a>";
	public static final String MSG_COMPONENT_SYMBIAN_NOT_CONNECTED = "Symbian device was not found on server {0}. Please make sure the device is powered on, Symbian agent is running, and connected to the server.";
	/**
	 * Only {1} appears, twice: once as the mailto target and once as the visible text. Both come
	 * from the second bound argument.
	 */
	public static final String MSG_COMPONENT_SYMBIAN_PLATFORM_NOT_INTIAILZIED = "Unable to communicate to COM port. Please contact your local system administrator or Acme Mobile support (<a href=\"mailto:{1}\">{1}</a>).";
	public static final String MSG_COMPONENT_SHOW_LAST_ERROR_STACKTRACE = "Show error stacktrace";
	public static final String MSG_COMPONENT_HIDE_LAST_ERROR_STACKTRACE = "Hide error stacktrace";
	/**
	 * {0} is the server name, shown in quotes.
	 */
	public static final String MSG_COMPONENT_PREREQUISITES_INSTALLED = "Required software installed on server \"{0}\".";
	public static final String MSG_COMPONENT_HARDWARE_DEVICE_NOT_CONNECTED = "Please ensure the hardware device is powered on and connected to the server.";
	public static final String MSG_COMPONENT_NO_DEVICES_DETECTED = "No devices found. Please make sure the device is powered on and connected to the server, then click Refresh Devices.";

	public static final String MSG_COMPONENT_RESUMING = "Resuming";
	public static final String MSG_COMPONENT_RESUME = "Resume";

	/**
	 * {0} is the project name, shown in quotes.
	 */
	public static final String MSG_COMPONENT_PROJECT_REMOVED_TESTCYCLE = "Project \"{0}\" has been removed. Please select a different project.";

	public static final String MSG_COMPONENT_DEVICE_BEING_RELEASED = "Device is being released...";
	public static final String MSG_COMPONENT_REMOVE_ALL_APPLICATIONS_FROM_DA_STUDIO = "Remove all applications installed from DA Studio.";
	public static final String MSG_COMPONENT_REMOVE_ALL_APPLICATIONS = "Remove All Apps";
	public static final String MSG_COMPONENT_REMOVING = "Removing";
	public static final String MSG_COMPONENT_UNABLE_REMOVE_REMOVE_ALL_APPS = "Unable to remove applications";
	public static final String MSG_COMPONENT_ALL_APPS_REMOVED = "Applications removed. Please re-start the device.";
	public static final String MSG_COMPONENT_ADVANCED_IPHONE_OPTIONS = "iPhone Application Management";
	public static final String MSG_COMPONENT_REMOVE_ALL_1 = "Remove All";
	/**
	 * {0} is the script name, shown in quotes.
	 */
	public static final String MSG_COMPONENT_CLOSE_TAB_STOP_SCRIPT = "Should \"{0}\" be stopped?";
	public static final String MSG_COMPONENT_CLOSE_TAB_STOP_DETAILS = "If you choose \"Stop\" the script will be stopped and tab will be closed.";
	/**
	 * The bound value goes inside the parentheses, so binding 3 gives "Jump to Failed Script (3)".
	 */
	public static final String MSG_COMPONENT_JUMP_TO_FAILED_SCRIPT = "Jump to Failed Script ({0})";
	/**
	 * {0} is what the user would keep using.
	 */
	public static final String MSG_COMPONENT_KEEP_USING_DEVICE = "Would you like to keep using {0}?";
	public static final String MSG_COMPONENT_KEEP_USING = "Keep Using";
	public static final String MSG_COMPONENT_LANGUAGE_TO_WAIT_FOR = "Language";
	
	// Camera Controls Panel
	public static final String MSG_CAMERA_CONTROL = "Camera Control";
	public static final String MSG_CAMERA_ZOOM = "Zoom";
	public static final String MSG_CAMERA_CONTRAST = "Contrast";
	public static final String MSG_CAMERA_BRIGHTNESS = "Brightness";
	public static final String MSG_CAMERA_COLOR_INTENSITY = "Color Intensity";
	public static final String MSG_CAMERA_WHITEBALANCE = "White Balance";
	public static final String MSG_CAMERA_EXPOSURE = "Exposure";
	public static final String MSG_CAMERA_FOCUS = "Focus";
	public static final String MSG_CAMERA_GAIN = "Gain";
	public static final String MSG_ADJUST_XVAL = "Adjust X Value";
	public static final String MSG_ADJUST_YVAL = "Adjust Y Value";
	public static final String MSG_ADJUST_WIDTH = "Adjust Width";
	public static final String MSG_ADJUST_HEIGHT = "Adjust Height";
	
	public static final String MSG_COMPONENT_JUMP_TO_FAILED_ACTION = "Jump to Failed Action ({0})";
	/**
	 * Unlike the two jump messages above, there is no space before the parenthesis, so binding 2
	 * gives "Jump to Failed Test Case(2)".
	 */
	public static final String MSG_COMPONENT_JUMP_TO_FAILED_TEST_CASE = "Jump to Failed Test Case({0})";
	/**
	 * {0} is the error code and is appended at the very end.
	 */
	public static final String MSG_COMPONENT_CONNECTION_TO_ENSEMBLE_LOST = "Connection to ensemble server was lost. Device is no longer operational. Error code: {0}";
	public static final String MSG_COMPONENT_SAVE_AND_EXIT = "Save and Exit";
	public static final String MSG_COMPONENT_SAVE_DEVICES_AND_EXIT = "Save device state and exit Mobile Testing Enterprise Studio";
	public static final String MSG_COMPONENT_EXIT_DA_STUDIO_1 = "Exit Mobile Testing Enterprise Studio";
	public static final String MSG_COMPONENT_EXIT_DASTUDIO_QUESTION = "Exit Mobile Testing Enterprise Studio?";
	public static final String MSG_COMPONENT_EXIT_DASTUDIO_HELP_TRANSACTIONS = "Mobile Testing Enterprise Studio is comitting data. This operation will be run in the background.";
	public static final String MSG_COMPONENT_REMOVE_ITEMS_HELP = "Removed object could be recovered later by creating objects with the same name.";
	/**
	 * The whole text is wrapped in <html> so the <br> line break takes effect.
	 */
	public static final String MSG_COMPONENT_RECOVERED_DEVICES_MESSAGE = "<html>Some devices have been recovered from your previous session. <br>Would you like to retain these devices?</html>";
	public static final String MSG_COMPONENT_DEBUG_FROM_HERE = "Debug from Here";
	
	public static final String MSG_COMPONENT_WEB_TEST_OPERATION_RESPONSE_FAILED = "Web test response failed (error code: {0}).";
	public static final String MSG_COMPONENT_UPLOAD_APPLICATION_FAILED = "Unable to upload application (error code: {0})";
	/**
	 * Used together with the next constant. This one ends with an opening quote and the next
	 * starts with the closing one, so a name goes between them. For example, "Execution failed in
	 * \"" + "Login" + the next text bound with "Tap" gives: Execution failed in "Login" at "Tap".
	 */
	public static final String MSG_COMPONENT_EXECUTION_FAILED_IN = "Execution failed in \"";
	/**
	 * Starts with the closing quote for the name appended after the previous constant. Only {0} is
	 * bound here.
	 */
	public static final String MSG_COMPONENT_EXECUTION_FAILED_AT_COMMAND = "\" at \"{0}\"";
	public static final String MSG_COMPONENT_UNKNOWN_STEP = "unknown step";
	
	public static final String MSG_COMPONENT_UNDO_CHECK_OUT = "Override Checkout";
	/**
	 * The trailing space separates this text from the item name appended after it.
	 */
	public static final String MSG_COMPONENT_UNABLE_TO_UNDO_CHECK_OUT = "Unable to override check out of ";
	public static final String MSG_COMPONENT_OVERRIDE = "Override";
	public static final String MSG_COMPONENT_OVERRIDE_CHECK_OUT_OF_USER = "Override check out of this file";
	
	public static final String MSG_COMPONENT_CREATE_NEW_FOLDER = "Create New Folder";
	public static final String MSG_COMPONENT_CREATE_NEW_FOLDER_QUESTION = "Would you like to create new folder?";
	/**
	 * {0} is the folder name, shown in quotes.
	 */
	public static final String MSG_COMPONENT_CREATE_NEW_FOLDER_EXPORT_PROJECT_EXPLANATION = "Folder \"{0}\" does not exists. Would you like to create it and export project there?";
	/**
	 * {0} is what was exported and {1} the folder, shown in quotes.
	 */
	public static final String MSG_COMPONENT_CREATE_OVERWRITE_FILE_EXPORT_PROJECT_EXPLANATION = "{0} has been already exported into \"{1}\". Would you like to overwrite existing export?";
	public static final String MSG_COMPONENT_CHECK_IN_FOLDER_QUESTION = "Would you like to check in {0}?";
	/**
	 * {0} is the folder, shown in quotes.
	 */
	public static final String MSG_COMPONENT_CHECK_IN_FOLDER_EXPLANATION = "This will check in all files and folders under \"{0}\".";
	public static final String MSG_COMPONENT_CHECK_IN_PROJECT_EXPLANATION = "This will check in all files and folders in the project.";
	public static final String MSG_COMPONENT_OPEN_RESOURCE = "Open Resource";
	public static final String MSG_COMPONENT_SELECT_ITEM_TO_OPEN = "Select an item to open";
	public static final String MSG_COMPONENT_MATCHING_ITEMS = "Matching items";
	public static final String MSG_COMPONENT_LOADING_ACTION = "Loading action";
	/**
	 * {0} is the item name, shown in quotes.
	 */
	public static final String MSG_COMPONENT_LOADING_IMPLEMENTATION = "Loading implementation for \"{0}\"...";

	public static final String FIRST_CASE = "Select text after";
	public static final String THIRD_CASE = "Select text before";
	/**
	 * The two trailing spaces are kept so this text stays apart from whatever follows it.
	 */
	final public static String SKIP_FIRST_OCCURANCE_LABEL1 = "Skipping  ";
	final public static String SKIP_FIRST_OCCURANCE_LABEL2 = "After Including";
	
	public static final String OCCURANCE_LABEL1 = "occurance(s) of start word";
	public static final String OCCURANCE_LABEL2 = "occurance(s) from beginning or from start word"; 
	public static final String STARTWORD_CONSTANT = "Word";
	public static final String STARTWORD_PARAMETER = "Parameter";
	public static final String SELECT_TEXT_STRING = "Select text after/before a word";
	public static final String EXTRACT_TEXT_NUM_CHARS = "Extract # of characters after a word";
	public static final String NUM_CHARS_LABEL = "# of Characters ";
	public static final String NUM_CHARACTERS_NOT_VALID = "Please enter a valid entry for # characters";
	public static final String INVALID_NUMBER_OF_OCCURANCES_FIELD = "Please enter a valid entry for number of occurances field.";
	public static final String SELECT_INTO_VARIABLE = "Select into Variable";
	public static final String EXTRACT_TEXT_MSG0 = "You have chosen to extract text using Regular Expression. Please enter valid regular expression for this field. ";

	public static final String EXTRACT_TEXT_MSG1 = "You have chosen to extract text after a pre-selected word. Please enter valid text for this field. ";
	public static final String EXTRACT_TEXT_MSG2 = "You have chosen to extract text after a word, whose value is determined by a parameter. Please select a parameter for this field. ";
	public static final String EXTRACT_TEXT_MSG3 = "You have chosen to start extracting text ignoring the selected word. Please enter how many occurances of this word to ignore ";
	public static final String EXTRACT_TEXT_MSG4 = "You have chosen to start extracting text ignoring the selected word. Please enter a valid number for this field.";

	public static final String EXTRACT_TEXT_MSG5 = "You have chosen to extract text before a pre-selected word. Please enter valid text for this field. ";
	public static final String EXTRACT_TEXT_MSG6 = "You have chosen to extract text after a word, whose value is determined by a parameter. Please select a parameter for this field. ";
	public static final String EXTRACT_TEXT_MSG7 = "You have chosen to start extracting text including the selected word, a certian number of times. Please enter how many occurances of this word to include ";
	public static final String EXTRACT_TEXT_MSG8 = "You have chosen to start extracting text including the selected word, a certian number of times. Please enter how many occurances of this word to include ";
	
	public static final String EXTRACT_TEXT_MSG9 = "Variable to save extracted data not chosen.";
	public static final String EXTRACT_TEXT_MSG10 = "You have not selected any parameter for start word";
	public static final String EXTRACT_TEXT_MSG11 = "Text Extracted by OCR";
	public static final String EXTRACT_TEXT_MSG12 = "Use Regular Expressions";
	public static final String EXTRACT_TEXT_MSG13 = "Extract Using Regular Expressions";
	public static final String EXTRACT_TEXT_MSG14 = "Result Text"; 
	
	/*
	 * Express Device box
	 */

	public static final String EXPRESS_DEVICE_BOX_NOT_FOUND = "Express Device Box not connected to Ensemble ";
	public static final String EXPRESS_DEVICE_BOX_CAMERA_NOT_FOUND = "Camera ID for connected Express Device Box not found";
	public static final String EXPRESS_DEVICE_SCREEN_SELECTION_WARNING = "You have changed Active Screen selection and Camera controls. If you have captured any images for Wait State or Wait Image you have to recapture those images.";
	/**
	 * Ends with a space, like EXPRESS_DEVICE_CAMERA_CHANGED below.
	 */
	public static final String EXPRESS_DEVICE_SCREEN_WARNING2 = "Camera Controls and Screen selection changed ";
	public static final String EXPRESS_DEVICE_SCREEN_WARNING3 = "You have changed Camera controls. If you have captured any images for Wait State or Wait Image you have to recapture those images.";
	public static final String EXPRESS_DEVICE_CAMERA_CHANGED = "Camera Controls Changed ";
	
	public static final String EXPRESS_DEVICE_SCREEN_AND_CAMERA_CHANGED = "You have changed Active Screen selection. If you have captured any images for Wait State or Wait Image you have to recapture those images.";
	public static final String EXPRESS_DEVICE_SCREEN_AND_CAMERA_CHANGED_TITLE = "Screen selections Changed";
	
	/**
	 * Filled by NLS, not here. Until the bundle is loaded into this class these are null. Renaming
	 * a field also means renaming its bundle key, or the field no longer gets its text.
	 */
	public static String MSG_COMPONENT_SELECTRUN_OPTION;
	public static String MSG_COMPONENT_SELECTRUN_NEXT_COMMAND;


	public static final String WaitTextPanel_0 = "Select Variable:";

	public static final String WaitTextPanel_10 ="WaitTextPanel, Error:";
	public static final String WaitTextPanel_11 ="Extracting Text";
	/**
	 * Opens <html> but does not close it. The closing tag is at the end of WaitTextPanel_3, so the
	 * two must be joined in this order.
	 */
	public static final String WaitTextPanel_2 ="<html>Use the dropper to select the color<br>that will mark as foreground text color.<br>";
	/**
	 * Closes the <html> opened in WaitTextPanel_2.
	 */
	public static final String WaitTextPanel_3 ="Use the slider to fine tune threshold:</html>";
	public static final String WaitTextPanel_36 = "Capture screen";
	public static final String WaitTextPanel_37 = "Selected visible region";
	public static final String WaitTextPanel_38 = "Selected color";
	/**
	 * Same split as WaitTextPanel_2. The closing tag is in WaitTextPanel_5, which has the same
	 * text as WaitTextPanel_3.
	 */
	public static final String WaitTextPanel_4 ="<html>Use the dropper to select the color<br>that will mark as background color for target text.<br>";
	/**
	 * Ends with "=" so the colour value can be appended directly. THRESHOLD= and MODE= below work
	 * the same way.
	 */
	public static final String WaitTextPanel_42 ="OnTimer, should refresh now: COLOR=";
	public static final String WaitTextPanel_43 ="THRESHOLD=";
	public static final String WaitTextPanel_44 ="MODE=";
	
	public static final String WaitTextPanel_45 ="Exit";
	public static final String WaitTextPanel_46 ="Operation not supported at this moment!";
	public static final String WaitTextPanel_5 ="Use the slider to fine tune threshold:</html>";
	public static final String WaitTextPanel_6 ="Loading Image";
	
	public static final String WaitTextPanel_7 ="Max mismatch characters";
	
	// Direct Show
	public static final String MSG_COMPONENT_DIRECT_SHOW = "Direct Show";		

	public static final String MSG_COMPONENT_MINIMIZE_SIDEBAR = "Minimize Sidebar";		
	
	public static final String MSG_COMPONENT_TOUCH_ADJUSTMENTS = "Touch Adjustments";		
	public static final String MSG_COMPONENT_TOUCHX_ADJUSTMENT = "Set X Offset";		
	public static final String MSG_COMPONENT_TOUCHY_ADJUSTMENT = "Set Y Offset";		
	
	/**
	 * Bundle-loaded like the fields above. Each code name is paired with a _DESC field, so adding
	 * a code means adding both fields and both bundle keys.
	 */
	public static String ERROR_CODE_COMPILATION_ERROR;
	public static String ERROR_CODE_COMPILATION_ERROR_DESC;
	public static String ERROR_CODE_COMPILATION_ERROR_DESC_BACKWARD_COMPATIBLE2;
	public static String ERROR_CODE_COMPILATION_ERROR_DESC_BACKWARD_COMPATIBLE;
	public static String ERROR_CODE_DEVICE_NOT_AVAILABLE;
	public static String ERROR_CODE_DEVICE_NOT_AVAILABLE_DESC;	
	public static String ERROR_CODE_NETWORK_DOWN;
	public static String ERROR_CODE_NETWORK_DOWN_DESC;
	public static String ERROR_CODE_RUNTIME_EXCEPTION;
	public static String ERROR_CODE_RUNTIME_EXCEPTION_DESC;
	public static String ERROR_CODE_SCRIPT_INTERRUPTED;
	public static String ERROR_CODE_SCRIPT_INTERRUPTED_DESC;	
	public static String ERROR_CODE_SCRIPT_INTERRUPTED_DESC_BACKWARD_COMPATIBLE;
		
	public static final String MC_INTERNAL_CATEGORY_NAME = "DeviceAnywhere";
	public static final String MC_MAM_GLOBAL_CATEGORY_NAME = "MAM Global Errors";
	public static final String MC_MAM_USER_CATEGORY_NAME = "MAM User Errors";
	public static final String MC_MAM_ERROR_MESSAGE_FAIL_ERROR_PAGE = "Saved ErrorCode deleted from Database and Error Type DropDown box";
	public static final String MC_MAM_ERROR_DELETED_DATABASE = "Selected Error Code removed from Database";
	
	public static final String MSG_COMPONENT_ENTERPRISE_PORTAL = "Enterprise Portal...";
	public static final String EXECUTE_ACTION_PANEL_MSG12 = "Interval in seconds:";
	public static final String MSG_VIDEO_OPTIONS = "Supported Video Formats";
	public static final String MSG_INCLUDE_AUDIO = "Include Audio:";
	/**
	 * {0} names the kind of proof being captured.
	 */
	public static final String EXECUTE_ACTION_PANEL_MSG1 = "Error, You have selected to capture {0} proof but left the frame rate field blank.";
	public static final String EXECUTE_ACTION_PANEL_MSG2 = "Error, You have selected to capture {0} proof but the value entered for frame rate field is invalid.";	
	/**
	 * {0} names the kind of proof and {1} is the upper bound for the frame rate.
	 */
	public static final String EXECUTE_ACTION_PANEL_MSG3 = "Error, You have selected to capture {0} proof but the value entered for frame rate field too high. It should be less than {1}.";
	/**
	 * {0} names what is being captured. Unlike the frame rate messages, there is no closing full
	 * stop.
	 */
	public static final String EXECUTE_ACTION_PANEL_MSG4 = "Error, You have selected to capture {0} but left the image interval field blank";
	public static final String EXECUTE_ACTION_PANEL_MSG5 = "Error, You have selected to capture {0} but the value entered for image interval field is invalid";	
	/**
	 * Same placeholders as EXECUTE_ACTION_PANEL_MSG3: {0} is the proof kind and {1} the upper
	 * bound.
	 */
	public static final String EXECUTE_ACTION_PANEL_MSG6 = "Error, You have selected to capture {0} proof but the value entered for frame rate field too high. It should be less than {1}.";
	public static final String EXECUTE_ACTION_PANEL_MSG7 = "Make action capture following proof...";
	public static final String EXECUTE_ACTION_PANEL_MSG8 = "Scrolling Image";
	public static final String EXECUTE_ACTION_PANEL_MSG9 = "Frame Rate (FPS):";
	public static final String EXECUTE_ACTION_PANEL_MSG10 ="Images at regular interval"; 	
	public static final String EXECUTE_ACTION_PANEL_MSG11 ="Interval in seconds:"; 
	public static final String MSG_COMPONENT_LINK_TARGET= "Target:";
	/*
	 * These Messages are the constants for actions panel.
	 */
	public static String EXECUTE_ACTION_PANEL_MSG1_6;
	public static String EXECUTE_ACTION_PANEL_MSG1_8;
	public static String EXECUTE_ACTION_PANEL_MSG1_0;
	public static String EXECUTE_ACTION_PANEL_MSG1_13;
	public static String EXECUTE_ACTION_PANEL_MSG1_19;
	public static String EXECUTE_ACTION_PANEL_MSG1_2; 
	
	public static String EXECUTE_ACTION_PANEL_MSG1_32;
	public static String EXECUTE_ACTION_PANEL_MSG1_33;
	public static String EXECUTE_ACTION_PANEL_MSG1_39;
}
