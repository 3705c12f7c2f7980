package com.mc.common.resource;
import org.eclipse.osgi.util.NLS;

/** 
*
* DESCRIPTION : Declares message-key fields for component-related user
* interface text, such as device connection, sharing, application upload
* and download, and log and error-type dialogs.
*/

 public class Messages extends NLS {

	/**
	 * NLS assigns each public static String field here by reflection, from the property whose key
	 * equals the field name character for character. The fields must stay static and non-final, or
	 * NLS cannot assign them. Renaming a field without renaming its property leaves the field
	 * holding the NLS missing-message text instead of the wording.
	 */
	public static String MSG_COMPONENT_COULD_NOT_INITIALIZE_DASH_TAS_MODEL_0;

	/**
	 * Java gives these fields null until NLS has loaded the bundle into this class. Reading one
	 * earlier gets null rather than a message.
	 */
	public static String MSG_COMPONENT_KEY_SEQUENCE_CONTAINS_INVALID_OR_IMPERMISSIBLE_KEYS;
	public static String MSG_COMPONENT_INVALID_KEY_SEQUENCE;
	public static String MSG_COMPONENT_DOWN_KEY_SEQUENCE;
	public static String MSG_COMPONENT_RELEASE_KEY_SEQUENCE;

	public static String MSG_COMPONENT_CONNECT_TO_VIRTUAL_COM_PORT;
	public static String MSG_COMPONENT_CONNECTION_TO_THE_REMOTE_DEVICE_FAILED;
	public static String MSG_COMPONENT_THE_VIRTUAL_PORT_CONNECTION_WAS_CANCELLED;
	/**
	 * A numeric suffix makes an otherwise identical name a separate key, so VIRTUAL_PORT,
	 * VIRTUAL_PORT_2 and VIRTUAL_PORT_3 each need their own property entry and may carry different
	 * text. Dropping or renumbering a suffix points callers at another entry.
	 */
	public static String MSG_COMPONENT_VIRTUAL_PORT_3;
	public static String MSG_COMPONENT_VIRTUAL_PORT_4;
	public static String MSG_COMPONENT_CONNECT_TO_VIRTUAL_USB_PORT;	
	public static String MSG_COMPONENT_CONNECT_TO_VIRTUAL_PORT;
	public static String MSG_COMPONENT_VIRTUAL_PORT;
	public static String MSG_COMPONENT_VIRTUAL_PORT_2;
	public static String MSG_COMPONENT_GET_VIRTUAL_DATA_CONNECTION;
	public static String MSG_COMPONENT_INITIALIZING_THE_VIRTUAL_PORT;
	public static String MSG_COMPONENT_INITIALIZING_VIRTUAL_DATA_CONNECTION;
	/**
	 * If a property's text holds {0}-style placeholders, pass it through NLS.bind with matching
	 * arguments before display. Shown as is, the braces appear literally, and arguments beyond the
	 * highest placeholder are ignored.
	 */
	public static String MSG_COMPONENT_DEVICE_IS_ACCESSIBLE_ON_0;
	public static String MSG_COMPONENT_0_INFORMATION;
	public static String MSG_COMPONENT_THIS_DEVICE_IS_CONNECTED_TO_THE_SERVER_VIA_COM_PORT_0;
	public static String MSG_COMPONENT_0__THIS_IS_A_1_DEVICE;
	public static String MSG_COMPONENT_UNABLE_TO_LAUNCH_VNC_MONITOR__PLEASE_CONTACT_TECHNICAL_SUPPORT_FOR_DETAILS;
	public static String MSG_COMPONENT_DISCONNECT_VIRTUAL_PORT;
	public static String MSG_COMPONENT_VIRTUAL_PORT_5;
	public static String MSG_COMPONENT_VIRTUAL_PORT_6;
	public static String MSG_COMPONENT_DISCONNECT_VIRTUAL_DATA_CONNECTION;
	public static String MSG_COMPONENT_SHUTTING_DOWN_VIRTUAL_DATA_CONNECTION;
	public static String MSG_COMPONENT_SHUTTING_DOWN_THE_VIRTUAL_PORT;
	public static String MSG_COMPONENT_CLOSED_VIRTUAL_DATA_CONNECTION_TO_THE_REMOTE_DEVICE;
	
	/**
	 * A cut-off ending such as the trailing _PLEASE_ is part of the key as it stands. The property
	 * file must spell it the same way, and shortening or completing the name here breaks the
	 * lookup.
	 */
	public static String MSG_COMPONENT_CANNOT_WAIT_ON_THIS_DEVICE_YOU_HAVE_EXCEEDED_YOUR_ALLOTTED_TIME_IN_PACKAGE_0_PLEASE_;
	public static String MSG_COMPONENT_PACKAGE_TIME_EXCEEDED_2;
	public static String MSG_COMPONENT_DEVICE_CANNOT_BE_ACQUIRED_YOU_HAVE_EXCEEDED_YOUR_TRIAL_TIME_IN_PACKAGE_0;
	public static String MSG_COMPONENT_TRIAL_TIME_EXCEEDED;
	public static String MSG_COMPONENT_DEVICE_CANNOT_BE_ACQUIRED_YOUR_TRIAL_ON_PACKAGE_0_HAS_BEEN_EXPIRED;
	public static String MSG_COMPONENT_CUSTOMER_TRIAL_EXPIRED;

	public static String MSG_COMPONENT_UNABLE_TO_EXPORT_FRAME_TO;
	public static String MSG_COMPONENT_LOADING_2;	
	public static String MSG_COMPONENT_LOADING_FRAME_HISTORY_2;
	public static String MSG_COMPONENT_UNABLE_TO_GENERATE_MOVIE;	
	public static String MSG_COMPONENT_CREATING_MOVIE;
	public static String MSG_COMPONENT_CREATING_MOVIE_2;

	public static String MSG_COMPONENT_DISCONNECT_BATTERY_2;

	public static String MSG_COMPONENT_TURN_OFF_CAMERA_LIGHT_2;

	public static String MSG_COMPONENT_DISCONNECT_DATA_CABLE_2;

	public static String MSG_COMPONENT_NORMAL_BATTERY;

	public static String MSG_COMPONENT_DISCONNECT_RF;

	public static String MSG_COMPONENT_DISCONNECT_POWER_2;

	public static String MSG_COMPONENT_CONNECT_BATTERY_2;

	public static String MSG_COMPONENT_TURN_ON_CAMERA_LIGHT_2;

	public static String MSG_COMPONENT_CONNECT_DATA_CABLE_2;

	public static String MSG_COMPONENT_LOW_BATTERY;

	public static String MSG_COMPONENT_CONNECT_RF;

	public static String MSG_COMPONENT_CONNECT_POWER_2;
	public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_MAKE_THIS_DEVICE_OFFLINE_FOR_USERS;
	public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_MAKE_THIS_DEVICE_ONLINE_FOR_USERS;
	
	public static String MSG_COMPONENT_VIDEO_VIEW;

	public static String MSG_COMPONENT_DEVICE_RESTART;

	public static String MSG_COMPONENT_RESTARTING_DEVICE;

	public static String MSG_COMPONENT_INITIALIZING_DEVICE_RESTART;
	public static String MSG_COMPONENT_SENDING_RESTART_MESSAGE_TO_THE_SERVER;
	public static String MSG_COMPONENT_DEVICE_0_RESTART_SUCCESSFUL;

	public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_STOP_SHARING_THE_DEVICE_0__NO_USER_IS_CURRENTLY_VIEWING_THIS_D;
	public static String MSG_COMPONENT_DEVICE_SHARING_4;
	/**
	 * The sharing-prompt fields are three distinct keys, each paired with its own title key.
	 * Choosing between them happens wherever they are read, not here.
	 */
	public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_STOP_SHARING_THE_DEVICE_0__1_USERS_ARE_CURRENTLY_VIEWING_THI_2;
	public static String MSG_COMPONENT_DEVICE_SHARING_5;
	public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_STOP_SHARING_THE_DEVICE_0__1_USER_IS_CURRENTLY_VIEWING_THIS__2;
	public static String MSG_COMPONENT_DEVICE_SHARING_6;
	public static String MSG_COMPONENT_UPLOADING_FRAMES;
	public static String MSG_COMPONENT_UPLOADING_FRAMES_TO_SERVER;

	public static String MSG_COMPONENT_DISPLAY_RESULTS;
	public static String MSG_COMPONENT_WOULD_YOU_LIKE_TO_VIEW_THE_UPLOADED_FRAMES;

	public static String MSG_COMPONENT_UNABLE_TO_UPLOAD_FRAMES_TIMED_OUT_WAITING_FOR_SERVER_RESPONSE;
	public static String MSG_COMPONENT_UNABLE_TO_UPLOAD_FRAMES;
	public static String MSG_COMPONENT_FRAMES_UPLOADED_BY__0_1;
	public static String MSG_COMPONENT_SUCCESS_5;
	public static String MSG_COMPONENT_SUCCESS_6;
	public static String MSG_COMPONENT_FAILURE_5;
	public static String MSG_COMPONENT_FAILURE_6;
	/**
	 * The leading and trailing double underscores belong to the key name and must match the
	 * property key exactly.
	 */
	public static String MSG_COMPONENT___WAKEUP__;

	//BREW Application
	public static String MSG_COMPONENT_DELETE_BREW_APPLICATION;
	public static String MSG_COMPONENT_PLEASE_ENTER_THE_NAME_OF_THE_APPLICATION_TO_REMOVE__THE_DEVICE_MAY_NEED_TO_BE_POWER_CYCLE;
	public static String MSG_COMPONENT_APPLICATION_NAME;
	public static String MSG_COMPONENT_DELETE_4;
	/**
	 * CANCEL_32, CANCEL_33 and CANCEL_34 are independent keys even if their texts match. Changing
	 * the wording of one property leaves the other two unchanged.
	 */
	public static String MSG_COMPONENT_CANCEL_32;
	public static String MSG_COMPONENT_DELETING_BREW_APPLICATION;
	public static String MSG_COMPONENT_INITIALIZING_BREW_APPLICATION_DELETE;
	public static String MSG_COMPONENT_SENDING_DELETE_APPLICATION_MESSAGE_TO_THE_SERVER;
	public static String MSG_COMPONENT_DEVICE_REPORTED_0_WAS_DELETED_SUCCESSFULLY__THE_DELETION_CAN_BE_VERIFIED_BY_LISTING_T;
	/**
	 * Each DEVICE_NOT_ACCESSIBLE field, from the unsuffixed one through _5, is looked up on its
	 * own. Editing one property's text does not change the dialogs that use the others.
	 */
	public static String MSG_COMPONENT_DEVICE_NOT_ACCESSIBLE_PLEASE_TRY_AGAIN_IF_PROBLEM_PERSISTS_PLEASE_REPORT_IT_TO_THE_ADMI;
	
	//BREW File
	public static String MSG_COMPONENT_DOWNLOAD_BREW_FILE;
	public static String MSG_COMPONENT_SELECT_DIRECTORY_TO_DOWNLOAD_FILE;
	public static String MSG_COMPONENT_FILE_0_WAS_DOWNLOADED_SUCCESSFULLY;
	public static String MSG_COMPONENT_FAILED_TO_DOWNLOAD_BREW_APPLICATION_0;
	public static String MSG_COMPONENT_DEVICE_NOT_ACCESSIBLE_PLEASE_TRY_AGAIN_IF_PROBLEM_PERSISTS_PLEASE_REPORT_IT_TO_THE_ADMI_2;
	public static String MSG_COMPONENT_PLEASE_ENTER_THE_NAME_OF_THE_COMPLETE_PATH_OF_THE_FILE_TO_DOWNLOAD_EG_DOWNLOADTESTTXT;
	public static String MSG_COMPONENT_FILE_NAME;
	/**
	 * NEXT_ and NEXT__2 differ only in underscores and suffix. Both are distinct keys, and a
	 * single trailing underscore is significant.
	 */
	public static String MSG_COMPONENT_NEXT_;
	public static String MSG_COMPONENT_CANCEL_33;
	public static String MSG_COMPONENT_SELECT_7;
	public static String MSG_COMPONENT_DOWNLOADING_BREW_FILE;
	public static String MSG_COMPONENT_INITIALIZING_BREW_FILE_DOWNLOAD;
	public static String MSG_COMPONENT_THE_SELECTED_DIRECTORY_DOES_NOT_EXIST_PLEASE_CHECK_THE_DIRECTORY_AND_TRY_AGAIN;

	//Restart BREW
	public static String MSG_COMPONENT_BREW_DEVICE_RESET;
	public static String MSG_COMPONENT_RESETTING_BREW_DEVICE;
	public static String MSG_COMPONENT_INITIALIZING_BREW_DEVICE_RESET;
	public static String MSG_COMPONENT_SENDING_RESET_MESSAGE_TO_THE_SERVER;

	public static String MSG_COMPONENT_BREW_DEVICE_0_RESET_SUCCESSFUL;

	//Upload BREW
	public static String MSG_COMPONENT_UPLOAD_BREW_APPLICATION;
	public static String MSG_COMPONENT_SELECT_APPLICATION_DIRECTORY;
	public static String MSG_COMPONENT_MIF_FILE_WITH_THE_GIVEN_APPLICATION_NAME_NOT_FOUND_IN_THE_SELECTED_DIRECTORY_PLEASE_CHECK;
	public static String MSG_COMPONENT_MORE_THAN_ONE_SIG_FILE_FOUND_IN_THE_SELECTED_DIRECTORY_PLEASE_REMOVE_UNNECESSARY_SIG_FILE;
	public static String MSG_COMPONENT_SIG_FILE_NOT_FOUND_IN_THE_SELECTED_DIRECTORY_PLEASE_ADD_THE_SIG_FILE_AND_TRY_AGAIN;
	public static String MSG_COMPONENT_MOD_FILE_WAS_NOT_FOUND_IN_THE_SELECTED_DIRECTORY_PLEASE_CHECK_THE_DIRECTORY_AND_TRY_AGAIN;

	/**
	 * Each step message of the upload is its own key. The order in which a caller shows them is
	 * set where they are used, not by their order in this class.
	 */
	public static String MSG_COMPONENT_COMPRESSING_APPLICATION_FOR_UPLOAD;
	public static String MSG_COMPONENT_TRANSFERRING_THE_APPLICATION_TO_THE_SERVER;
	public static String MSG_COMPONENT_DEVICE_REPORTED_APPLICATION_0_WAS_UPLOADED_SUCCESSFULLY__THE_UPLOAD_CAN_BE_VERIFIED_B;

	public static String MSG_COMPONENT_PLEASE_ENTER_THE_NAME_OF_THE_APPLICATION_TO_UPLOAD_ON_THE_NEXT_PAGE_YOU_WILL_BE_PROMPTED;
	public static String MSG_COMPONENT_DEVICE_NOT_ACCESSIBLE_PLEASE_TRY_AGAIN_IF_PROBLEM_PERSISTS_PLEASE_REPORT_IT_TO_THE_ADMI_3;
	public static String MSG_COMPONENT_APPLICATION_NAME_2;
	public static String MSG_COMPONENT_NEXT__2;
	public static String MSG_COMPONENT_CANCEL_34;
	public static String MSG_COMPONENT_SELECT_8;
	public static String MSG_COMPONENT_UPLOADING_BREW_APPLICATION;
	public static String MSG_COMPONENT_INITIALIZING_BREW_APPLICATION_UPLOAD;
	public static String MSG_COMPONENT_THE_SELECTED_DIRECTORY_DOES_NOT_EXIST_PLEASE_CHECK_THE_DIRECTORY_AND_TRY_AGAIN_2;
	public static String MSG_COMPONENT_VIEW_APPLICATIONS_2;
	public static String MSG_COMPONENT_VIEW_APPLICATIONS;
	public static String MSG_COMPONENT_LIST_APPLICATIONS;
	public static String MSG_COMPONENT_SENDING_BREW_LIST_COMMAND;
	public static String MSG_COMPONENT_SENDING_BREW_LIST_MESSAGE_TO_THE_SERVER;
	public static String MSG_COMPONENT_DEVICE_NOT_ACCESSIBLE_PLEASE_TRY_AGAIN_IF_PROBLEM_PERSISTS_PLEASE_REPORT_IT_TO_THE_ADMI_4;
	public static String MSG_COMPONENT_VIEW_MEMORY_STATISTICS;
	public static String MSG_COMPONENT_VIEW_MEMORY_STATISTICS_2;
	public static String MSG_COMPONENT_STATISTICS;
	public static String MSG_COMPONENT_SENDING_BREW_STATISTICS_COMMAND;
	public static String MSG_COMPONENT_DEVICE_NOT_ACCESSIBLE_PLEASE_TRY_AGAIN_IF_PROBLEM_PERSISTS_PLEASE_REPORT_IT_TO_THE_ADMI_5;

	public static String MSG_COMPONENT_OBJECT_DELETED;
	public static String MSG_COMPONENT_THE_SELECTED_OBJECT_HAS_BEEN_DELETED_BY_ANOTHER_USER;

	//Diagnostics
	public static String MSG_COMPONENT_FAILED_TO_SEND_LOG_REQUEST_AS_THE_SERVER_IS_CURRENTLY_INACTIVE;


	/**
	 * Most of the numbered diagnostics fields repeat a base name with a suffix, while a few, such
	 * as the unsuffixed FAILED_TO_CONNECT_TO_LIVE_MONITOR_SERVER and its _4, sit apart from the
	 * rest of their run. Their place in this class has no effect on lookup, since NLS matches by
	 * name only.
	 */
	public static String MSG_COMPONENT_FAILED_TO_INITIALIZE_ATTEMPT_TO_LISTEN_TO_LIVE_MONITOR_SERVER;
	public static String MSG_COMPONENT_FAILED_TO_RECEIVE_RESPONSE_FROM_LIVE_MONITOR_SERVER;
	public static String MSG_COMPONENT_FAILED_TO_RECEIVE_RESPONSE_FROM_LIVE_MONITOR_SERVER_2;
	public static String MSG_COMPONENT_FAILED_TO_SEND_LOG_REQUEST_AS_THE_SERVER_IS_CURRENTLY_INACTIVE_2;
	public static String MSG_COMPONENT_FAILED_TO_LISTEN_FOR_LOG_REQUESTS_FROM_LIVE_MONITOR_SERVER;
	public static String MSG_COMPONENT_FAILED_TO_SEND_LOG_REQUEST_AS_THE_SERVER_IS_CURRENTLY_INACTIVE_3;
	public static String MSG_COMPONENT_FAILED_TO_RECEIVE_TASK_SCHEDULE_RESPONSE;
	public static String MSG_COMPONENT_FAILED_TO_CONNECT_TO_LIVE_MONITOR_SERVER;
	public static String MSG_COMPONENT_FAILED_TO_CONNECT_TO_LIVE_MONITOR_SERVER_4;
	public static String MSG_COMPONENT_FAILED_TO_CONNECT_TO_LIVE_MONITOR_SERVER_2;
	public static String MSG_COMPONENT_FAILED_TO_CONNECT_TO_LIVE_MONITOR_SERVER_3;
	public static String MSG_COMPONENT_COULD_NOT_CONNECT_WITH_PREVIEW_RUN_0;
	public static String MSG_COMPONENT_FAILED_TO_SEND_LOG_REQUEST_AS_THE_SERVER_IS_CURRENTLY_INACTIVE_4;
	public static String MSG_COMPONENT_FAILED_TO_INITIALIZE_ATTEMPT_TO_LISTEN_TO_LIVE_MONITOR_SERVER_2;
	public static String MSG_COMPONENT_FAILED_TO_RECEIVE_RESPONSE_FROM_LIVE_MONITOR_SERVER_3;
	public static String MSG_COMPONENT_FAILED_TO_RECEIVE_RESPONSE_FROM_LIVE_MONITOR_SERVER_4;
	public static String MSG_COMPONENT_FAILED_TO_SEND_LOG_REQUEST_AS_THE_SERVER_IS_CURRENTLY_INACTIVE_5;
	public static String MSG_COMPONENT_DOWNLOADING_DATA_FROM_SERVER;
	public static String MSG_COMPONENT_FAILED_TO_LISTEN_FOR_LOG_REQUESTS_FROM_LIVE_MONITOR_SERVER_2;
	public static String MSG_COMPONENT_FAILED_TO_SEND_LOG_REQUEST_AS_THE_SERVER_IS_CURRENTLY_INACTIVE_6;
	public static String MSG_COMPONENT_FAILED_TO_RECEIVE_TASK_SCHEDULE_RESPONSE_2;
	public static String MSG_COMPONENT_FAILED_TO_CONNECT_TO_LIVE_TEST_SERVER;
	public static String MSG_COMPONENT_FAILED_TO_CONNECT_TO_LIVE_TEST_SERVER_2;
	public static String MSG_COMPONENT_FAILED_TO_CONNECT_TO_LIVE_TEST_SERVER_3;
	public static String MSG_COMPONENT_FAILED_TO_CONNECT_TO_LIVE_TEST_SERVER_4;
	public static String MSG_COMPONENT_CONNECTION_LOST_WITH_LIVE_TEST_SERVER;

	//Add category (Error handling)
	public static String MSG_COMPONENT_PLEASE_ENTER_NAME_4;
	/**
	 * ADD_NEW_ERROR_CATEGORY and its _2 to _4 variants are separate keys, as are the
	 * ADD_NEW_ERROR_TYPE variants. Merging them into one field would make every dialog that reads
	 * them show the same text.
	 */
	public static String MSG_COMPONENT_ADD_NEW_ERROR_CATEGORY;
	public static String MSG_COMPONENT_ADD_NEW_ERROR_CATEGORY_3;
	public static String MSG_COMPONENT_PLEASE_SELECT_CATEGORY;
	public static String MSG_COMPONENT_ADD_NEW_ERROR_CATEGORY_4;
	public static String MSG_COMPONENT_RECORD_ALREADY_EXIST_PLEASE_ENTER_NEW_NAME_3;
	public static String MSG_COMPONENT_ADD_NEW_ERROR_CATEGORY_2;
	public static String MSG_COMPONENT_RECORD_ALREADY_EXIST_PLEASE_ENTER_NEW_NAME_4;
	public static String MSG_COMPONENT_PLEASE_SELECT_AT_LEAST_ONE_CATEGORY;
	public static String MSG_COMPONENT_ADD_NEW_ERROR_TYPE_2;
	public static String MSG_COMPONENT_RECORD_ALREADY_EXIST_PLEASE_ENTER_NEW_NAME_5;
	public static String MSG_COMPONENT_ADD_NEW_ERROR_TYPE_3;
	public static String MSG_COMPONENT_PLEASE_ENTER_CODE;
	public static String MSG_COMPONENT_ADD_NEW_ERROR_TYPE_4;
	/**
	 * The suffix 21 gives this key its own property entry, separate from any other CAN_NOT_SAVE
	 * field.
	 */
	public static String MSG_COMPONENT_CAN_NOT_SAVE_21;
	public static String MSG_COMPONENT_ERROR_CODE_IS_INVALID;
	public static String MSG_COMPONENT_RECORD_WITH_THIS_ERROR_CODE_ALREADY_EXIST_PLEASE_ENTER_NEW_ERROR_CODE;
	public static String MSG_COMPONENT_ADD_NEW_ERROR_TYPE_5;
	public static String MSG_COMPONENT_PLEASE_ENTER_NAME_5;
	public static String MSG_COMPONENT_ADD_NEW_ERROR_TYPE;

	//Error handling(common for cut & copy)
	public static String MSG_COMPONENT_CANNOT_PASTE;
	/**
	 * This key is independent of MSG_COMPONENT_CANNOT_PASTE, so its text and the title text are
	 * edited in separate properties.
	 */
	public static String MSG_COMPONENT_A_CUT_OBJECT_CANNOT_BE_PASTED_UNDER_ITSELF__PLEASE_SELECT_A_DIFFERENT_LOCATION_TO_PASTE;


	//Dialog box strings for power on
	public static String MSG_COMPONENT_WAITING_FOR_THE_PHONE_TO_DETECT_POWER;
	public static String MSG_COMPONENT_PRESSING_THE_POWER_KEY;
	public static String MSG_COMPONENT_POWER_4;
	

	//for deleting multi error types of multiple categories (Error handling)
	public static String MSG_COMPONENT_PLEASE_SELECT_A_ROW_TO_DELETE_4;
	/**
	 * The DELETE_ERROR_TYPE fields with suffixes _3 to _5 are separate keys. They are grouped here
	 * only by position, which NLS ignores.
	 */
	public static String MSG_COMPONENT_DELETE_ERROR_TYPE_5;
	public static String MSG_COMPONENT_DO_YOU_WANT_TO_DELETE_CATEGORY;
	public static String MSG_COMPONENT_DELETE_CATEGORY_3;
	public static String MSG_COMPONENT_PLEASE_SELECT_A_ROW_FOR_EDIT_4;
	public static String MSG_COMPONENT_EDIT_ERROR_TYPE_2;
	public static String MSG_COMPONENT_DELETE_ERROR_TYPE_3;
	public static String MSG_COMPONENT_PLEASE_DELETE_SUB_CATEGORIES_ASSOCIATED_WITH_THIS_CATEGORY;
	public static String MSG_COMPONENT_DELETE_ERROR_TYPE_4;
	public static String MSG_COMPONENT_PLEASE_DELETE_ERROR_TYPES_ASSOCIATED_WITH_THIS_CATEGORY;
}
