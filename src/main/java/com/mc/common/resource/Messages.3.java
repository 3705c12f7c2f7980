package com.mc.common.resource;
import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS so that, when the messages are loaded, each public static non-final String field is
 * filled by reflection from the entry with the same key in the message properties bundle. Lookup
 * goes by field name only, so the order of the declarations does not matter.
 */
public class Messages extends NLS {
		
	/**
	 * Each field name is also its bundle key. Renaming a field without renaming the key leaves the
	 * field holding NLS's placeholder text for a missing message instead of the translated string.
	 * A bundle key with no matching field is also reported by NLS. Add or remove fields and keys
	 * in pairs.
	 */
	public static String MSG_COMPONENT_LOADING_NAVIGATOR;
	public static String MSG_COMPONENT_LOADING_DEVICEANYWHERE_STUDIO;
	public static String MSG_COMPONENT_LOADING_PROJECT;
	public static String MSG_COMPONENT_NEW_SCRIPT_5;
	public static String MSG_COMPONENT_QUITTING;
	public static String MSG_COMPONENT_DEVICEANYWHERE_NAVIGATOR;
	public static String MSG_COMPONENT_TEST_CYCLE_NAME;
	public static String MSG_COMPONENT_ENTER_NAME_AND_DESCRIPTION_OF_THE_NEW_TESTCYCLE;
	public static String MSG_COMPONENT_TEST_CASE_DEVICES;
	public static String MSG_COMPONENT_SELECT_DEVICES_THIS_TEST_CASE_SHOULD_RUN_ON;
	public static String MSG_COMPONENT_TEST_CASES_2;
	public static String MSG_COMPONENT_SELECT_TESTCYCLE_TEST_CASES;
	public static String MSG_COMPONENT_ACTION_NAME;
	public static String MSG_COMPONENT_NEW_SCRIPT_PARAMETER;
	public static String MSG_COMPONENT_ADJUST_CONTRAST_2;
	public static String MSG_COMPONENT_MATCH_AT_ANY_POSITION;
	public static String MSG_COMPONENT_ALL_DEVICES;
	public static String MSG_COMPONENT_AVAILABLE_ACTIONS;
	public static String MSG_COMPONENT_ATTACHING_LISTENER;
	public static String MSG_COMPONENT_AUTOMATION_3;
	public static String MSG_COMPONENT_AVAILABLE_DEVICES;
	public static String MSG_COMPONENT_BACKGROUND_COLOR;
	public static String MSG_COMPONENT_BOOLEAN;
	public static String MSG_COMPONENT_BUILDING;
	public static String MSG_COMPONENT_FIXING;
	public static String MSG_COMPONENT_NEW_STATE;
	public static String MSG_COMPONENT_CHANGE_DEVICE_2;
	public static String MSG_COMPONENT_CONTRAST_COLOR;
		/**
		 * Being final, this field is skipped by NLS and never read from the bundle, so this
		 * English text is the only value it can have. Since it is a compile-time constant, callers
		 * get the literal copied in, and changing it needs those callers rebuilt. The trailing
		 * marker tells the Eclipse externalization tooling to leave this literal alone.
		 */
		public static final String MSG_COMPONENT_CONVERT_IMAGE_TO_BLACK_AND_WHITE = "Convert to black and white"; //$NON-NLS-1$
	public static String MSG_COMPONENT_COMPLETED_3;
	public static String MSG_COMPONENT_CLEAR_5;
	public static String MSG_COMPONENT_CREATING_TESTCYCLE;
	public static String MSG_COMPONENT_DETACHING_LISTENER;
	public static String MSG_COMPONENT_DETECTED_STATES;
	public static String MSG_COMPONENT_DETECTOR_TYPE;
	public static String MSG_COMPONENT_POP_IN;
	public static String MSG_COMPONENT_NEW_STEP_GROUP;
	public static String MSG_COMPONENT_POP_OUT;
	public static String MSG_COMPONENT_DETECT;
	public static String MSG_COMPONENT_DETECT_REGULAR_STATES;
	public static String MSG_COMPONENT_DETECT_ONDEVICE_STATES;
	public static String MSG_COMPONENT_DETECT_WEB_STATES;
	public static String MSG_COMPONENT_DETECTING;
	public static String MSG_COMPONENT_DIVIDING_COLOR;
	public static String MSG_COMPONENT_END_STATE;
	public static String MSG_COMPONENT_EXECUTING;
	public static String MSG_COMPONENT_ENTER_MISSING_PARAMETERS;
	public static String MSG_COMPONENT_NEW_TEST_CASE;
	public static String MSG_COMPONENT_ENTER_MISSING_TEXT;
	public static String MSG_COMPONENT_ENTER_TEXT_FOR_THE_EDITOR_FIELD;
	public static String MSG_COMPONENT_EXECUTE_2;
	public static String MSG_COMPONENT_EXTRACT;
	public static String MSG_COMPONENT_EXTRACTING;
	public static String MSG_COMPONENT_FAIL_THRESHOLD_IN_CHARS;
	public static String MSG_COMPONENT_EXTRACTED_TEXT;
	public static String MSG_COMPONENT_FAILED_5;
	public static String MSG_COMPONENT_FINE_TUNE;
	public static String MSG_COMPONENT_USE_SELECTED_POSITION;
	public static String MSG_COMPONENT_TEST_CASE_MANAGER;
	public static String MSG_COMPONENT_FOLDER_NAME;
	public static String MSG_COMPONENT_GLOBAL_STATE;
	public static String MSG_COMPONENT_HIDE_ADVANCED_2;
	public static String MSG_COMPONENT_HIDE_WEB_PANEL;
	/**
	 * The name must match its bundle key character for character. Changing the spelling here alone
	 * stops the value from loading. The same applies to the other names in this class with unusual
	 * spelling.
	 */
	public static String MSG_COMPONENT_PICUTRE;
	public static String MSG_COMPONENT_IMPLEMENT_ACTION;
	public static String MSG_COMPONENT_IMPLEMENT_STATE;
	public static String MSG_COMPONENT_IN_PROGRESS;
	public static String MSG_COMPONENT_INITIALIZING_5;
	public static String MSG_COMPONENT_INSTRUCTIONS_6;
	public static String MSG_COMPONENT_MARK_NOT_APPLICABLE;
	public static String MSG_COMPONENT_LOADING;
	public static String MSG_COMPONENT_LOADING_4;
	public static String MSG_COMPONENT_LOADING_DEVICE;
	public static String MSG_COMPONENT_LOADING_DEVICES;
	public static String MSG_COMPONENT_LOADING_IMAGE;
	public static String MSG_COMPONENT_LOADING_VIDEO;
	public static String MSG_COMPONENT_LOADING_WEB_DETECTOR;
	public static String MSG_COMPONENT_LOCATION_9;
	public static String MSG_COMPONENT_PROJECT_PERMISSION_MESSAGE;
	public static String MSG_COMPONENT_LOCKED_DEVICES;
	public static String MSG_COMPONENT_LOOP_RUN_OPTIONS;
	public static String MSG_COMPONENT_OVERVIEW;
	public static String MSG_COMPONENT_MATCH_COLOR;
	public static String MSG_COMPONENT_LOOPABLE_STEP_GROUP_OPTIONS;
	public static String MSG_COMPONENT_MARK_NA_2;
	public static String MSG_COMPONENT_MATCH_POSITION;
	public static String MSG_COMPONENT_NA;
	public static String MSG_COMPONENT_NOT_APPLICABLE_REASON;
	public static String MSG_COMPONENT_NAVIGATOR;
	public static String MSG_COMPONENT_NEW_FOLDER_5;
	public static String MSG_COMPONENT_CREATE_NEW_FILE;
	public static String MSG_COMPONENT_NEW_PICUTRE;
	public static String MSG_COMPONENT_NEW_TEST_CYCLE;
	public static String MSG_COMPONENT_PROJECT_PROPERTIES;
	public static String MSG_COMPONENT_NO_INSTRUCTIONS_AVAILABLE_FOR_THIS_STEP;
	public static String MSG_COMPONENT_NOTE_2;
	public static String MSG_COMPONENT_NUMBER;
	public static String MSG_COMPONENT_OPEN_SELECTED;
	public static String MSG_COMPONENT_OPTIONS_10;
	public static String MSG_COMPONENT_RECORD_5;
	public static String MSG_COMPONENT_RECORDING_4;
	public static String MSG_COMPONENT_PARAMETERS_2;
	public static String MSG_COMPONENT_PARAMETERS_NOT_SET;
	public static String MSG_COMPONENT_RUN_ON_SERVER;
	public static String MSG_COMPONENT_PROJECT_EXPLORER;
	public static String MSG_COMPONENT_PASS;
	public static String MSG_COMPONENT_PROOF;
	public static String MSG_COMPONENT_PROOF_SINGLE_PICTURE;
	public static String MSG_COMPONENT_NO_PROOF_REQUIRED_2;
	public static String MSG_COMPONENT_PROOF_MULTIPLE_PICTURES;
	public static String MSG_COMPONENT_PROOF_SCROLLING_PICTURES;
	public static String MSG_COMPONENT_PROOF_VIDEO;
	public static String MSG_COMPONENT_SINGLE_PICTURE;
	public static String MSG_COMPONENT_NONE_REQUIRED;
	public static String MSG_COMPONENT_MULTIPLE_PICTURES;
	public static String MSG_COMPONENT_VIDEO_3;
	public static String MSG_COMPONENT_PROJECTS_2;
	public static String MSG_COMPONENT_PROJECT_DEVICES;
	public static String MSG_COMPONENT_PROJECT_TEST_CASES;
	public static String MSG_COMPONENT_RECENTLY_USED_DEVICES;
	public static String MSG_COMPONENT_REFRESHING_STATES;
	public static String MSG_COMPONENT_RESUME_TESTCYCLE;
	public static String MSG_COMPONENT_REVIEW_TESTCYCLE;
	public static String MSG_COMPONENT_RUN_TEST_CASE_2;
	public static String MSG_COMPONENT_RUNNING_TEST_CASE;
	public static String MSG_COMPONENT_RUNNING_3;
	public static String MSG_COMPONENT_RUN_TESTCYCLE;
	public static String MSG_COMPONENT_RAW_VIEW;
	public static String MSG_COMPONENT_SAMPLE;
	public static String MSG_COMPONENT_SAVE_NOTE_2;
	public static String MSG_COMPONENT_SAVE_SELECTED;
	public static String MSG_COMPONENT_SAVING_STATE;
	public static String MSG_COMPONENT_SECONDS_3;
	public static String MSG_COMPONENT_SELECT_AN_ACTION;
	public static String MSG_COMPONENT_SELECT_AN_ACTION_SCRIPT;
	public static String MSG_COMPONENT_SELECT_A_DEVICE_2;
	public static String MSG_COMPONENT_SELECT_A_STATE;
	public static String MSG_COMPONENT_SELECT_FOLDER_2;
	public static String MSG_COMPONENT_REMOVE_6;
	public static String MSG_COMPONENT_SELECTED_DEVICE;
	public static String MSG_COMPONENT_SELECTED_DEVICES;
	public static String MSG_COMPONENT_CLICK_AND_DRAG_TO_SELECT_MATCH_AREA;
	public static String MSG_COMPONENT_SELECT_PROJECT;
	public static String MSG_COMPONENT_SELECT_START_STATE;
	public static String MSG_COMPONENT_SELECT_TEST_CYCLE;
	public static String MSG_COMPONENT_SELECTED_TEST_CASES;
	public static String MSG_COMPONENT_SELECT_END_STATE;
	public static String MSG_COMPONENT_SHOW_ADVANCED_2;
	public static String MSG_COMPONENT_SKIP_2;
	public static String MSG_COMPONENT_REMOVE_RUN;
	public static String MSG_COMPONENT_SOURCE_DEVICES;
	public static String MSG_COMPONENT_START_STATE;
	public static String MSG_COMPONENT_STARTING_3;
	public static String MSG_COMPONENT_STATE_DETECTED;
	public static String MSG_COMPONENT_STATE_NAME_2;
	public static String MSG_COMPONENT_UNABLE_TO_DETECT_STATE;
	public static String MSG_COMPONENT_STEP_8;
	public static String MSG_COMPONENT_STEPS_2;
	public static String MSG_COMPONENT_STOP_RECORDING_14;
	public static String MSG_COMPONENT_SHOW_WEB_PANEL;
	public static String MSG_COMPONENT_SCRIPTING_2;
	public static String MSG_COMPONENT_TAKE_PICTURE;
	public static String MSG_COMPONENT_TAKING_PICTURE;
	public static String MSG_COMPONENT_TEST_CASE_NAME;
	public static String MSG_COMPONENT_TEST_CASE_NOTE;
	public static String MSG_COMPONENT_TEST_CASES_3;
	public static String MSG_COMPONENT_TEST_CYCLE;
	public static String MSG_COMPONENT_DEVICES_7;
	public static String MSG_COMPONENT_TEST_CYCLE_RUNTIME_2;
	public static String MSG_COMPONENT_TEXT_COLOR_5;
	public static String MSG_COMPONENT_TEXT_TO_WAIT_FOR_5;
	public static String MSG_COMPONENT_SELECT_FOLDER;
	public static String MSG_COMPONENT_TIMEOUT_13;
	public static String MSG_COMPONENT_TOOLS_2;
	public static String MSG_COMPONENT_TRANSFORM_IMAGE_BEFORE_TEXT_EXTRACTION_2;
	public static String MSG_COMPONENT_THRESHOLD_2;
	public static String MSG_COMPONENT_TYPE_3;
	public static String MSG_COMPONENT_VIEW_TEST_CASE;
	public static String MSG_COMPONENT_WAIT_IMAGE_11;
	public static String MSG_COMPONENT_WAIT_AUDIO_1;
	public static String MSG_COMPONENT_WAIT_TEXT_9;
	public static String MSG_COMPONENT_WAIT_OBJECT;
	public static String MSG_COMPONENT_WAITING_2;
	public static String MSG_COMPONENT_WEB_PANEL;
	public static String MSG_COMPONENT_SET_PARAMETERS;
	public static String MSG_COMPONENT_START_NEW_RUN_2;
	public static String MSG_COMPONENT_THE_NEXT;
	/**
	 * The leading double underscore is part of the key and must stay. Names like this one, and
	 * those ending in an underscore, appear to be pieces joined with other text at run time, so
	 * any spaces at their ends live in the bundle values.
	 */
	public static String MSG_COMPONENT__STEPS_ARE_A_LOOP;
	public static String MSG_COMPONENT_RUN_NAME_2;
	public static String MSG_COMPONENT_DELETE_RUN_5;
	public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_REMOVE_THIS_LOOP_RUN_AND_ALL_ITS_RESULTS;
	public static String MSG_COMPONENT_YOU_CAN_REMOVE_THIS_RUN;
	public static String MSG_COMPONENT_EXECUTE_TEST_CASE;
	public static String MSG_COMPONENT_THIS_TEST_CASE_IS_FULLY_AUTOMATED;
	public static String MSG_COMPONENT_REQUIRED;
	public static String MSG_COMPONENT_START_NEW_RUN;
	public static String MSG_COMPONENT_LIST;
	public static String MSG_COMPONENT_DATA_TYPE_3;
	public static String MSG_COMPONENT_VALUES_FOR_LIST;
	public static String MSG_COMPONENT_THIS_PROJECT_IS_A_CERTIFICATION_PROGRAM;
	public static String MSG_COMPONENT_NEW_PARAMETER;
	/**
	 * The trailing underscore is part of the key, as with the other names ending or starting in an
	 * underscore below.
	 */
	public static String MSG_COMPONENT_ADD_;
	public static String MSG_COMPONENT__TO_THE_LIST;
	public static String MSG_COMPONENT_ENTER_SOME_VALUE;
	public static String MSG_COMPONENT_BROWSE_2;
	public static String MSG_COMPONENT_CREATING;
	public static String MSG_COMPONENT_STATES;
	public static String MSG_COMPONENT_CREATING_2;
	public static String MSG_COMPONENT_CREATE;
	public static String MSG_COMPONENT_JAVA_STATE_2;
	public static String MSG_COMPONENT_JAVA_ACTION_2;
	public static String MSG_COMPONENT_JAVA_TEST_CASE_2;
	public static String MSG_COMPONENT_CREATING_PROJECT;
	public static String MSG_COMPONENT_CREATE_PROJECT_2;
	/**
	 * The name is kept exactly as the bundle key spells it, because binding is by exact name.
	 */
	public static String MSG_COMPONENT_CAUGHT_UNHANDLED_VERSION_CONTROL_EXCPETION;
	public static String MSG_COMPONENT_UNABLE_TO_CHECK_OUT;
	public static String MSG_COMPONENT_CHECKED_OUT;
	public static String MSG_COMPONENT_TEST_CASES;
	public static String MSG_COMPONENT_CHECKED_IN;
	public static String MSG_COMPONENT_MODIFIED_2;
	public static String MSG_COMPONENT_UNABLE_TO_READ_VERSIONING_INFORMATION;
	public static String MSG_COMPONENT_UNABLE_TO_CHECK_IN;
	public static String MSG_COMPONENT_UNABLE_TO_UNCHECK_OUT;
	public static String MSG_COMPONENT_THIS_FILE_IS_CHECKED_OUT_BY_OTHER_USER;
	public static String MSG_COMPONENT_READ_ONLY;
	public static String MSG_COMPONENT_OPERATIONS;
	public static String MSG_COMPONENT_VERSION_CONTROL;
	public static String MSG_COMPONENT_CHECK_IN_2;
	public static String MSG_COMPONENT_CHECK_OUT_8;
	public static String MSG_COMPONENT_TEST_CASE_EDITOR;
	public static String MSG_COMPONENT_CHECK_CURRENT_CHANGES_INTO_VERSION_CONTROL_SYSTEM;
	/**
	 * The name is kept exactly as the bundle key spells it, because binding is by exact name.
	 */
	public static String MSG_COMPONENT_CHECK_THIS_FILE_FROM_VERSION_CONTOL_SYSTEM_TO_EDIT;
	public static String MSG_COMPONENT_NOT_USED;
	public static String MSG_COMPONENT_MORE_2;
	public static String MSG_COMPONENT_MERGE_INTO_2;
	public static String MSG_COMPONENT_MERGE_INTO_;
	public static String MSG_COMPONENT_MERGE_;
	public static String MSG_COMPONENT__INTO_;
	/**
	 * Keys made of little more than a numeric suffix are still separate entries. The numeric
	 * suffixes across this class keep otherwise equal names distinct, so dropping one can clash
	 * with an existing field.
	 */
	public static String MSG_COMPONENT__4;
	public static String MSG_COMPONENT_TEST_CASE_RUNTIME;
	public static String MSG_COMPONENT_SPLIT_;
	public static String MSG_COMPONENT__FROM_;
	public static String MSG_COMPONENT__5;
	public static String MSG_COMPONENT_MERGE_2;
	public static String MSG_COMPONENT_ORPHAN;
	public static String MSG_COMPONENT_ATTRIBUTE_TYPE;
	public static String MSG_COMPONENT_PARTITIONED_BY;
	public static String MSG_COMPONENT_DEVICE_TYPE;
	public static String MSG_COMPONENT_SPLIT_ATTRIBUTE;
	public static String MSG_COMPONENT_COPY_IMPLEMENTATION;
	public static String MSG_COMPONENT_SPLIT_2;
	public static String MSG_COMPONENT_ENTER_SHARE_CODE;
	public static String MSG_COMPONENT_PROOF_CENTER_4;
	public static String MSG_COMPONENT_SHARE_CODE;
	public static String MSG_COMPONENT_SHARE_CODE_NOT_VALID;
	public static String MSG_COMPONENT_ENTER_SHARE_CODE_2;
	public static String MSG_COMPONENT_VALIDATING_SHARE_CODE;
	public static String MSG_COMPONENT_NONEXISTENT_SHARE_CODE_SPECIFIED;
	public static String MSG_COMPONENT_UNABLE_TO_REDEEM_SHARE_CODE;
	public static String MSG_COMPONENT_SHARE_CODE_TOO_SHORT;
	public static String MSG_COMPONENT_ADD_SPONSOR;
	public static String MSG_COMPONENT_UNABLE_TO_LOAD_PROJECT;
	public static String MSG_COMPONENT_UNABLE_TO_LOAD_PROJECT_2;
	public static String MSG_COMPONENT_GRANTED_PROJECT_READ_PERMISSION;
	public static String MSG_COMPONENT_GRANTED_PROJECT_WRITE_PERMISSION;
	public static String MSG_COMPONENT_PROJECT_REVOKED;
	public static String MSG_COMPONENT_CHANGED_PERMISSION_TO_READ_PROJECT;
	public static String MSG_COMPONENT_CHANGED_PERMISSION_TO_WRITE_PROJECT;
	public static String MSG_COMPONENT_PROJECT_VIEW_PERMISSION_HELP;
	public static String MSG_COMPONENT_TEXT_VIEW;
	public static String MSG_COMPONENT_STOPPING;
	public static String MSG_COMPONENT_SAVING;
	public static String MSG_COMPONENT_NO_VIDEO;
	public static String MSG_COMPONENT_UNABLE_TO_SAVE_PROOFS;
	public static String MSG_COMPONENT_CAUGHT_UNEXPECTED_LISTENER_EXCEPTION;
	public static String MSG_COMPONENT_UNABLE_TO_LOAD_PROOF;
	public static String MSG_COMPONENT_UNABLE_TO_LOAD_2;
	public static String MSG_COMPONENT_CERTIFY_ON_DEVICE;
	public static String MSG_COMPONENT_RUN_TESTCYCLE_2;
	public static String MSG_COMPONENT_ACQUIRE_AND_RUN;
	public static String MSG_COMPONENT_SHARE_PROJECT;
	public static String MSG_COMPONENT_CHANGE_2;
	public static String MSG_COMPONENT_SHARING;
	public static String MSG_COMPONENT_EDIT_SHARING_PROJECT_PROPERTIES;
	public static String MSG_COMPONENT_SHARING_PROJECT_HELP;
	public static String MSG_COMPONENT_PERMISSION;
	public static String MSG_COMPONENT_EDIT_PERMISSION_PROPERTIES;
	public static String MSG_COMPONENT_CHANGE_SHARE_CODE;
	public static String MSG_COMPONENT_NEW_SHARE_CODE;
	public static String MSG_COMPONENT_EDIT_NOTE_3;
	public static String MSG_COMPONENT_PUBLISH_PROJECT;
	public static String MSG_COMPONENT_PUBLISH_PROJECT_2;
	public static String MSG_COMPONENT_PUBLISH;
	public static String MSG_COMPONENT_ACTIONS_2;
	public static String MSG_COMPONENT_ADD_SELECTED_DEVICE_TO_THE_PROJECT;
	public static String MSG_COMPONENT_PUBLISH_NAME;
	public static String MSG_COMPONENT_FORCE_SUBSCRIBERS_TO_UPDATE;
	public static String MSG_COMPONENT_USE_SHARE_CODE;
	public static String MSG_COMPONENT_TO_DISTRIBUTE_THIS_PROJECT;
	public static String MSG_COMPONENT_THIS_PROJECT_NEEDS_TO_BE_SHARED_TO_BE_ABLE_TO_SHARE_IT;
	public static String MSG_COMPONENT_EDIT_PROJECT_SHARING;
	public static String MSG_COMPONENT_COMPILE_PUBLISH_PROJECT;
	public static String MSG_COMPONENT_COMPILE_PUBLISH_PROJECT_NOTE;
	public static String MSG_COMPONENT_EXTERNAL_PUBLISH_PROJECT_NOTE;
	public static String MSG_COMPONENT_PUBLISHING_PROJECT;
	public static String MSG_COMPONENT_PUBLISHING_PROJECT_COMPILATION_ERROR;
	public static String MSG_COMPONENT_PUBLISHING_PROJECT_COMPILATION_ERROR_DETAIL;

}
