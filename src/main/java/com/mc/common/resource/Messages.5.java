package com.mc.common.resource;
import org.eclipse.osgi.util.NLS;

/**
 * Every final constant here is a compile-time constant, so javac copies its text into each class
 * that reads it. Changing a value means those classes must be recompiled. NLS only assigns public
 * static fields that are not final, so these final constants keep their English text whatever
 * message bundle is loaded.
 */
public class Messages extends NLS {
	
	
	public static final String MSG_COMPONENT_PROOF_PORTAL = "Proof Portal";
	public static final String MSG_COMPONENT_OTHER_PACKAGES = "Other Packages";
    /**
     * {0} receives the party the device is shared with and ends the question before the "?".
     */
    public static final String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_STOP_SHARING_DEVICE_WITH_0 = "Are you sure you want to stop sharing device with {0}?";
    public static final String MSG_COMPONENT_KEY_RELEASED = "Key released";
    /**
     * The escaped double quotes wrap the bound key name, so binding A gives Pressed "A" key.
     */
    public static final String MSG_COMPONENT_KEY_DOWN = "Pressed \"{0}\" key";
    public static final String MSG_COMPONENT_STRING_SENT = "Sent \"{0}\"";
    /**
     * Takes two arguments, the key first and the mode second. Binding A and X gives Pressed "A" (X
     * mode).
     */
    public static final String MSG_COMPONENT_KEY_DOWN_MODE = "Pressed \"{0}\" ({1} mode)";
    /**
     * Same argument order as the key message above: the text first, then the mode.
     */
    public static final String MSG_COMPONENT_SENT_TEXT = "Sent \"{0}\" ({1} mode)";
    public static final String MSG_COMPONENT_CLEANUP_SCRIPT = "Cleanup Script";
    
    public static final String MSG_COMPONENT_OTHER = "Other";
    public static final String MSG_COMPONENT_DEVICE_WIKI = "Device Wiki";
    public static final String MSG_COMPONENT_DEVICE_WIKI_TOOLTIP = "Show detailed information about this device";
    public static final String MSG_COMPONENT_WIKI_NOT_AVAILABLE = "Device Wiki is not available for this device";
    public static final String MSG_COMPONENT_CONNECTIONS_SECTION_TOOLTIP = "Connect device to local computer";
    
    public static final String MSG_COMPONENT_CANT_PROCESS_APPLICATION = "Unable to process application {0}";
    
    public static final String MSG_COMPONENT_TEST_AUTOMATION = "Test Automation";
    
    //Tunnel connection messages
    public static final String MSG_COMPONENT_ANDROID_TUNNEL = "Android Tunnel";
    public static final String MSG_COMPONENT_ESTABLISHING_CONNECTION = "Establishing Connection";
    public static final String MSG_COMPONENT_TUNNEL_CONNECTION_ERROR = "Device not accessible. Please try again. If problem persists, please report it to the administrator.";
	public static final String MSG_COMPONENT_START_TUNNEL = "Start Tunnel";
	public static final String MSG_COMPONENT_STOP_TUNNEL = "Stop Tunnel";
	public static final String MSG_COMPONENT_VPORT_CONNECTION_ERROR = "Unable to connect virtual port";
	public static final String MSG_COMPONENT_START_PORT = "Create Virtual Port";
	public static final String MSG_COMPONENT_STOP_PORT = "Tear Down Virtual Port";
	public static final String MSG_COMPONENT_VIRTUAL_CONNECTION = "Virtual Connection";
	public static final String MSG_COMPONENT_CONNECTION_ESTABLISHED = "Connection Established";
	public static final String MSG_COMPONENT_STOP_CONNECTION = "Terminate";
	public static final String MSG_COMPONENT_CONNECTION_TYPE = "Connection type: {0}";
	
	
    //ADB connection messages
	public static final String MSG_COMPONENT_ADB = "ADB Tunnel";
	/**
	 * This is the Windows variant; the next constant is the macOS one, which ends with the same
	 * final step. The <p> and <code> tags mean the text is shown as HTML.
	 */
	public static final String MSG_COMPONENT_ADB_DESCRIPTION = "Please perform the following operation: <p>Click Start menu, select \"Run\" and type <code>adb kill-server</code>. <p>Then click the \"Connect\" button";
	public static final String MSG_COMPONENT_ADB_DESCRIPTION_OSX = "Please open your terminal and perform the following operation: <p><code>adb kill-server</code>. <p>Then click the \"Connect\" button";
	public static final String MSG_COMPONENT_ADB_ACTIVE_MESSAGE = "To use this connection you can utilize your Android SDK to make a connection to the device. <p>Note: Reflashing, rooting, or modifying the device operating system in any way is prohibited";
	
	//Device log connection messages
	public static final String MSG_COMPONENT_DEVICE_LOG = "Device Log";
	public static final String MSG_COMPONENT_DEVICE_LOG_ACTIVE_MESSAGE = "The log window is now open.";
	public static final String MSG_COMPONENT_DEVICE_WIFI_ACTIVE_MESSAGE = "Network status";
	public static final String MSG_COMPONENT_DEVICE_LOG_DESCRIPTION = "Please click \"Connect\" to connect device-log connection.";
	public static final String MSG_COMPONENT_COMPONENT_DEVICE_WIFI_MONITOR = "Network";
	public static final String MSG_COMPONENT_DEVICE_WIFI_DESCRIPTION = "Test network connectivity (usually Wifi) on the device.";
	public static final String MSG_COMPONENT_DEVICE_LOG_DESCRIPTION_CAPTION = "Device-Log Connection";
	
	//Device FTP messages
	public static final String  MSG_COMPONENT_FTP = "Device FTP";
	/**
	 * Line breaks here use <BR>, so this text also needs HTML rendering. {0} receives the error
	 * text and is shown after two blank lines.
	 */
	public static final String  MSG_COMPONENT_FTP_CONNECT_ERROR_MESSAGE = "Unable to create FTP tunnel to this device.<BR>The following error message may be helpful:<BR><BR>{0}"; 
	public static final String  MSG_COMPONENT_FTP_DESCRIPTION = "Clicking \"Connect\" will open an FTP tunnel to your device";
	/**
	 * {0} is the address and is placed on its own line between <BR> breaks.
	 */
	public static final String  MSG_COMPONENT_FTP_ACTIVE_MESSAGE = "You may now point your FTP client to this address:<BR> {0}<BR>If prompted, you may use \"Anonymous\" for a password.";
	
	//WebOS messages
	public static final String MSG_COMPONENT_WEB_OS = "WebOS Tunnel";
	/**
	 * Windows variant of the WebOS instructions; the macOS one follows. Both end by asking for the
	 * "Connect" button.
	 */
	public static final String MSG_COMPONENT_WEB_OS_DESCRIPTION = "Please perform the following operation: <p>Click Start menu, select \"Run\" and type <code>services.msc</code>Stop Palm Novacom service. <p>Then click the \"Connect\" button";
	public static final String MSG_COMPONENT_WEB_OS_DESCRIPTION_OSX = "Please open your terminal and perform the following operation: <p><code>sudo launchctl unload /Library/LaunchDaemons/com.palm.novacom</code>. <p>Then click the \"Connect\" button";
	public static final String MSG_COMPONENT_WEB_OS_ACTIVE_MESSAGE = "To use this connection you can utilize your Palm developer toolkit. <p>To keep this connection working please do not start the Novacom service or launch the Novacom library";
	
	//VUSB
	public static final String MSG_COMPONENT_VUSB = "Virtual USB";
	public static final String MSG_COMPONENT_VUSB_DESCRIPTION = "";
	public static final String MSG_COMPONENT_VUSB_ACTIVE_MESSAGE = "This device will now appear on your machine as if it were connected locally to a USB port";
	
	//VCOM
	public static final String MSG_COMPONENT_VCOM = "Virtual COM Port";
	public static final String MSG_COMPONENT_VCOM_DESCRIPTION = "";
	public static final String MSG_COMPONENT_VCOM_ACTIVE_MESSAGE = "The device will now appear in your device manager as if it were connected locally to a COM port";
	
	//Virtual latency
	public static final String MSG_COMPONENT_VIRTUAL_CONNECTION_LATENCY_TEXT = "Virtual Connection is a latency sensitive feature. It is recommended that you test the latency of this device before proceeding.";
	public static final String MSG_COMPONENT_CONNECT_2 = "Connect";
	
	public static final String MSG_COMPONENT_TESTING = "Testing";
	public static final String MSG_COMPONENT_START_LATENCY_TEST = "Start latency test";
	
	//Screenshot tool
	public static final String MSG_COMPONENT_SHOW_RULER = "Show Ruler";
	public static final String MSG_COMPONENT_HIDE_RULER = "Hide Ruler";
	
    public static final String MSG_COMPONENT_ONCE_YOU_HAVE_UPLOADED_YOUR_APPLICATION_RESET_DEVICE_POWER_CYCLES_THE_DEVICE_SO_THAT_YOU_CAN = "Once you have uploaded your application, Reset Device power cycles the device so that you can then view your uploaded application.";

    public static final String MSG_COMPONENT_ENABLES_YOU_TO_DOWNLOAD_AN_APPLICATION_FROM_THE_DEVICE = "Enables you to download an application from the device.";
    public static final String MSG_COMPONENT_ENABLES_YOU_TO_VIEW_THE_MEMORY_STATUS_OF_THE_DEVICE = "Enables you to view the memory status of the device.";
    public static final String MSG_COMPONENT_TO_UPLOAD_YOUR_BREW_APPLICATION_TO_THE_DEVICE_CLICK_ON_APPLICATION_TAB_ABOVE = "To upload your BREW application to the device, click on \"Applications\" tab above.";
    public static final String MSG_COMPONENT_DELETE_BREW_APP = "Remove application from the device";
    public static final String MSG_COMPONENT_LIST_BREW_APPS = "List available applications";
    
	public static final String MSG_COMPONENT_ADMINISTRATION = "Administration";
    
	public static final String MSG_COMPONENT_CONFIRM_DEVICE_STATE = "Device State Update";
    
    public static final String MSG_COMPONENT_RUN_1 = "Run";
    public static final String MSG_COMPONENT_RUNNING_ACTION = "Running action...";

    public static final String MSG_CREATED_AT = "Created at";

    public static final String MSG_CREATED_ON = "Created on";

    public static final String MSG_COMPONENT_DEVICE_INFO = "Device Info";
    
    public static final String MSG_COMPONENT_SHOW_TIVO_CONTROL = "Show Video History";
    
    public static final String MSG_COMPONENT_HIDE_TIVO_CONTROL = "Hide Video History";
    
    public static final String MSG_COMPONENT_VIDEO_HISTORY = "Video history";
    
    public static final String MSG_COMPONENT_ENTER_CODE = "Enter Code";
    
	/**
	 * This and the next text begin in lower case with no subject. They read as the tail of a
	 * sentence, so the subject, such as a device name, goes in front of them.
	 */
	public static final String MSG_COMPONENT_IS_CLEANED_UP = "is being cleaned up";
	
	public static final String MSG_COMPONENT_ACQUIRED_BY = "is acquired by {0}";
	
	public static final String MSG_COMPONENT_APPLICATION_HAS_FILES_OF_WRONG_TYPE = "Selected application type does not support some of added files";
	
	public static final String MSG_COMPONENT_SMS_HISTORY = "SMS History";
	public static final String MSG_COMPONENT_REMOVE_ON_RELEASE = "Remove app from server when finished.  (Note: this will not remove the app from the device.)";
	
	/**
	 * These four are the only non-final String fields, which is what lets NLS assign them
	 * reflectively from a message bundle. They have no initializer, so they are null until that
	 * assignment runs.
	 */
	public static String MSG_COMPONENT_Discussion_about;
	public static String MSG_COMPONENT_discussion_title;
	public static String MSG_COMPONENT_Start_a_discussion;
	public static String MSG_COMPONENT_There_are_no_discussions_about_this_device;
    
    /**
     * The text ends at "with", so whatever is shown next to it completes the sentence. The
     * two-argument form below binds both items: "a" and "b" give "Merge a with b".
     */
    public static final String MSG_COMPONENT_MERGE_ITEM_WITH = "Merge {0} with";
    public static final String MSG_COMPONENT_MERGE_TWO_ITEMS = "Merge {0} with {1}";
    public static final String MSG_COMPONENT_PLEASE_SELECT_AN_APPLICATION = "Please select an application.";

    public static final String MSG_COMPONENT_PACKAGES = "Packages";
    public static final String MSG_COMPONENT_GROUP_DEVICES_BY = "Group devices by";
    
    public static final String MSG_COMPONENT_SUPPOT_NOTES_AVAILABLE = "Double click to see support notes";
    
    public static final String MSG_COMPONENT_HIDE_DEVICE_SELECTOR = "Hide Device Selector";
    public static final String MSG_COMPONENT_SHOW_DEVICE_SELECTOR = "Show Device Selector";
    public static final String MSG_COMPONENT_NO_PROJECTS_AVAILABLE = "No projects found";
    public static final String MSG_NO_PROJECT_AVAILABLE_FOR_USER = "No projects have been created yet";
    public static final String MSG_PROJECT_IS_NOT_CURRENTLY_OPEN = "Project is not currently open. Please open the project to view devices...";
    
    /**
     * Same sentence-tail form as the acquisition messages above: the subject goes before "is
     * online" or "is offline".
     */
    public static final String MSG_COMPONENT_DEVICE_ONLINE = "is online";
    public static final String MSG_COMPONENT_DEVICE_OFFLINE_3 = "is offline";
    
    public static final String MSG_DOWNLOAD_LINK = "Download link";
    
    public static final String MSG_COMPONENT_OPEN_URL = "Open URL...";
    
    //VDL messages
    public static final String MSG_COMPONENT_HTMLPTO_ACCESS_THE_MOTOROLA_AAP_DEVELOPER_LAB = "<html><head/><body><font size='3' face='Tahoma'><p>To access the Motorola AAP VDL, <br>you must be a MOTODEV member<br>and have been accepted into the<br>App Accelerator Program. Click<br> the \"Apply\" button to apply now.<br>If you are already<br> a MOTODEV member with App<br> Accelerator Program access, please<br> contact sales@vendor.example<br> to request access to the Motorola<br> AAP VDL package. Please have your<br> MOTODEV email address available.</p></font></body></html>";
    /**
     * {0} sits inside a double-quoted href attribute. The bound value must not contain a double
     * quote, or it ends the attribute early.
     */
    public static final String MSG_COMPONENT_HTMLPTO_ACCESS_THE_MOTOROLA_DEVELOPER_LAB = "<html><head/><body><font size='3' face='Tahoma'><p>To access the Motorola VDL packages, <br>you must be a MOTODEV member. <br>Click the \"Apply\" button to apply now.<br>Once you have your MOTODEV account, <br>please click <a href=\"{0}\">here</a> to associate your account <br>and access Motorola VDL packages. <br>Please have your MOTODEV email address <br>available.</p></font></body></html>";
    public static final String MSG_COMPONENT_HTMLPTO_ACCESS_PACKAGE_AT_THE_MOTOROLA_DEVELOPER_LAB = "<html><head/><body><font size='3' face='Tahoma'><p>You do not currently have access to <br>this package. If you believe you have <br>received this message in error, please <br>click <a href=\"{0}\">here</a></p></font></body></html>";
    public static final String MSG_COMPONENT_HTMLPYOU_HAVE_RAISED_THE_REQUEST_FOR_THIS_PACKAGE_REJECTED_B0BPP = "<html><p>Your request for access to this package has been denied. If you feel that you have gotten this message in error please contact support@vendor.example</p></html>";
    
    public static final String MSG_COMPONENT_MONITORANYWHERE_CUSTOMERS_WARNING = "Monitoring customers may have monitors running on devices in this package. Please be careful not to disturb them";
    
    //Remote Device Video
    public static final String MSG_COMPONENT_VIDEO_PAUSED = "Device video is paused";
    
    public static final String MSG_COMPONENT_DEVICE_SOFTWARE_INTEGRATION_STATUS = "Agent status: {0}";
    
    public static final String MSG_COMPONENT_SUPER_SIZE = "Super Size";
    public static final String MSG_COMPONENT_NORMAL_SIZE = "Full Size";
    public static final String MSG_COMPONENT_CUSTOM_SIZE = "Custom Size...";
    /**
     * The percent sign is literal text after the placeholder, so the argument is a bare number.
     * Binding 75 gives "75% actual size".
     */
    public static final String MSG_COMPONENT_PERCENT_OF_SIZE = "{0}% actual size";
    
    public static final String MSG_COMPONENT_FULL_QUALITY = "Best quality";
    /**
     * Same bare-number rule: binding 80 gives "80%".
     */
    public static final String MSG_COMPONENT_PERCENT_OF_QUALITY = "{0}%";
    
    /**
     * The bit counts exist only in the label text. The three labels run from highest to lowest
     * depth.
     */
    public static final String MSG_COMPONENT_COLOR_DEPTH_HIGHEST = "Highest (16 bit)";
    public static final String MSG_COMPONENT_COLOR_DEPTH_MEDIUM = "Medium (12 bit)";
    public static final String MSG_COMPONENT_COLOR_DEPTH_LOW = "Low (7 bit)";
    public static final String MSG_COMPONENT_COLOR_DEPTH_1 = "Color depth";
    
    public static final String MSG_COMPONENT_RECOVERING_DEVICES = "Recovering devices...";
    public static final String MSG_COMPONENT_RECOVER_SELECTED_DEVICES = "Recover selected devices";
    public static final String MSG_COMPONENT_RETAIN_DEVICES_1 = "Retain Devices";
    /**
     * The 30 minutes is literal text and is not derived from any value in this class.
     */
    public static final String MSG_COMPONENT_RETAIN_DEVICES_MESSAGE = "Some devices are still acquired. They will be released unless you choose to retain them (retained devices remain acquired for 30 minutes).";
    
    public static final String MSG_COMPONENT_SUBMIT_APPLICATION_DEVICE = "Submit Application";
    public static final String MSG_COMPONENT_REJECTED = "Rejected";
    public static final String MSG_COMPONENT_READY_TO_SUBMIT = "Ready to submit";
    public static final String MSG_COMPONENT_CERTIFICATION_COMPLETED_ON_DEVICE = "Certification completed on {0}";
    
    public static final String MSG_COMPONENT_MODEL_NOT_FOUND_ERROR = "This step has been removed. Please proceed to the next step";
    
    public static final String MSG_COMPONENT_EXPAND = "Expand";
    public static final String MSG_COMPONENT_COLLAPSE = "Collapse";
    /**
     * The label names no percentage; the 75 appears only in the constant's name. The next constant
     * is the same case with 50.
     */
    public static final String MSG_COMPONENT_ZOOM_75_PERCENT = "Medium Size";
    public static final String MSG_COMPONENT_ZOOM_50_PERCENT = "Small Size";
    
    //Ruler
    public static final String MSG_COMPONENT_CLICK_AND_DRAG_TO_PERFORM_MEASUREMENT = "Click and drag to perform measurement";
    public static final String MSG_COMPONENT_WIDTH = "Width";
    public static final String MSG_COMPONENT_HEIGHT = "Height";
    /**
     * Takes two arguments, millimetres first and pixels second. Binding 12 and 45 gives "12 mm (45
     * px)".
     */
    public static final String MSG_COMPONENT_RULER_PATTERN = "{0} mm ({1} px)";
    public static final String MSG_COMPONENT_SELECTED_REGION = "Selected region";
    public static final String MSG_COMPONENT_SELECT_REGION = "Select region";
    public static final String MSG_COMPONENT_RULER = "Measure Tool";
    public static final String MSG_COMPONENT_RULER_COLOR = "Selection";
    
    //Commit all items
    public static final String MSG_COMPONENT_CHECK_IN_OBJECTS = "Check in objects";
    /**
     * {0} is the number of checked-out files. Binding 3 gives "3 files are checked out. They will
     * be automatically checked in".
     */
    public static final String MSG_COMPONENT_SOME_FILES_NOT_COMMITTED = "{0} files are checked out. They will be automatically checked in";
    public static final String MSG_COMPONENT_CHECK_IN_OBJECT_QUESTION = "Would you like to check in files?";
    public static final String MSG_COMPONENT_COMMIT_ALL = "Check in all";
    
    public static final String MSG_COMPONENT_ENTER_CODE_1 = "Enter share code";
     
    public static final String MSG_COMPONENT_DEVICE_BEING_ACQUIRED = "Device is being acquired...";    
           
    public static final String MSG_COMPONENT_SUBMITTED = "Submitted";
    public static final String MSG_COMPONENT_MORE_INFO = "More info required";
    
    public static final String MSG_PRIMARY = "Primary";
    
    public static final String MSG_COMPONENT_ADD_DEVICE = "Add device";
    
    /**
     * The device name is wrapped in escaped double quotes, as in the question on the next line.
     */
    public static final String MSG_COMPONENT_REMOVE_DEVICE = "Remove device \"{0}\"";
    public static final String MSG_COMPONENT_REMOVE_DEVICE_QUESTION = "Are you sure you want to remove device \"{0}\"?";
    
	public static final String MSG_COMPONENT_THIS_SCRIPT_IS_ALREADY_RUNNING = "This script is already running";
    
    public static final String MSG_COMPONENT_ONE_DEVICE = "Test case uses one device";
    public static final String MSG_COMPONENT_MULTI_DEVICES = "Test case uses multiple devices";
    public static final String MSG_COMPONENT_DEVICES_1 = "Devices";
    
    public static final String MSG_COMPONENT_HIDE_IMPORTS = "Hide imports";
    public static final String MSG_COMPONENT_SHOW_IMPORTS = "Show imports";

    /**
     * {0} receives what is being released. The next constant is the detail text shown with this
     * question.
     */
    public static final String MSG_COMPONENT_RELEASE_DEVICE_QUESTION = "Are you sure you want to release {0}?";
    public static final String MSG_COMPONENT_RELEASE_DEVICE_DETAILS = "Device will be released immediately";

    public static final String MSG_COMPONENT_NO_RESULT_RETURNED = "No results returned";
    
    public static final String MSG_COMPONENT_DEVICES_NUMBER = "Number of devices";
    /**
     * The counts are spelled as words, one to four, rather than digits.
     */
    public static final String MSG_COMPONENT_ONE = "One";
    public static final String MSG_COMPONENT_TWO = "Two";
    public static final String MSG_COMPONENT_THREE = "Three";
    public static final String MSG_COMPONENT_FOUR = "Four";
    
    //certificate properties
    public static final String MSG_COMPONENT_CERTIFICATION_PARAMETERS = "Certification parameters";
    public static final String MSG_COMPONENT_LAST_MODIFIED_4 = "Last modified";
    public static final String MSG_COMPONENT_VERSION_CONTROL_1 = "Version control";
    
    public static final Object MSG_COMPONENT_NO_STATE_SELECTED;
    
    public static final String MSG_COMPONENT_PRIMARY_DEVICE = "Primary device";
    public static final String MSG_COMPONENT_SECONDARY_DEVICE = "Secondary device";
    
    public static final String MSG_COMPONENT_HISTORY_FOR = "{0} History";
    
    public static final String MSG_COMPONENT_VIEW_HISTORY = "Show History...";
    /**
     * {0} opens the sentence, so the bound name is followed directly by "does not have any history
     * yet".
     */
    public static final String MSG_COMPONENT_HISTORY_NOT_FOUND_FOR = "{0} does not have any history yet. It has never been committed to the version control system.";
    
    public static final String MSG_COMPONENT_REVISION = "Revision";
    public static final String MSG_COMPONENT_REVISION_TIME = "Revision Time";
    public static final String MSG_COMPONENT_AUTHOR = "Author";
    
    public static final String MSG_COMPONENT_ROLLBACK = "Rollback";
    public static final String MSG_COMPONENT_ROLLBACK_TOOLTIP = "Rollback to selected revision";
    public static final String MSG_COMPONENT_CONFIRM_ROLLBACK = "Confirm rollback";
    
    /**
     * {0} receives the revision; the next constant is the warning that goes with this question.
     */
    public static final String MSG_COMPONENT_ARE_YOU_SURE_ROLLBACK = "Are you sure you want to rollback to revision {0}?";
    public static final String MSG_COMPONENT_CURRENT_CHANGES_WILL_BE_LOST = "All current changes will be lost.";
    
    public static final String MSG_COMPONENT_ROLLING_BACK = "Rolling back...";
    public static final String MSG_COMPONENT_UNABLE_TO_ROLLBACK = "Unable to rollback";
    
    public static final String MSG_COMPONENT_OBJECTS = "Objects";
    
    public static final String MSG_COMPONENT_FILE_UPDATE = "File edit";
    
    //import/export project
    public static final String MSG_COMPONENT_EXPORT_PROJECT = "Export Project";
    public static final String MSG_COMPONENT_IMPORT_PROJECT = "Import Project";
    public static final String MSG_SELECT_ARCHIVED_PROJECT = "Select archived project";
	/**
	 * The argument opens the sentence after "NOTE : ", so it must read as an action. Binding
	 * "Exporting" gives "NOTE : Exporting project will take some time based on project data."
	 */
	public static final String MSG_IMPORT_EXPORT_PROJECT_TIME = "NOTE : {0} project will take some time based on project data.";
    public static final String MSG_COMPONENT_PROJECT_ARCHIVE = "Project archive";
    public static final String MSG_COMPONENT_PROJECT_ARCHIVE_ZIP = "Project archive (*.zip)";
    public static final String MSG_COMPONENT_SCRIPT_RESULT_XML = "Result file (*.xml)";
    /**
     * {0} receives the reason the archive is invalid and follows the colon.
     */
    public static final String MSG_COMPONENT_INVALID_PROJECT_ARCHIVE = "Invalid project archive: {0}";
    public static final String MSG_COMPONENT_PROJECT_NAME = "Project name";
    public static final String MSG_COMPONENT_UNABLE_TO_IMPORT_PROJECT = "Unable to import the project: {0}";
    /**
     * The bound project name is wrapped in escaped double quotes. The imported message below uses
     * the same form.
     */
    public static final String MSG_COMPONENT_IMPORTING_PROJECT = "Importing project \"{0}\"";
    public static final String MSG_COMPONENT_PROJECT_IMPORTED = "Project Imported";    
    public static final String MSG_COMPONENT_PROJECT_IMPOTED_MESSAGE = "Project \"{0}\" successfully imported";    
}
