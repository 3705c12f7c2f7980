package com.mc.common.resource;

import org.eclipse.osgi.util.NLS;

/**
 * Static message string fields used for component labels, dialogs and prompts.
 */
public class Messages extends NLS {

     /**
      * NLS assigns each field here by reflection, matching the field name exactly to a key in the
      * message bundle. Renaming a field without renaming its key leaves the field holding NLS's
      * missing-message text instead of the label. Fields must stay public, static and non-final,
      * or NLS cannot assign them.
      */
     public static String MSG_COMPONENT_DEFAULT_VALUE;
     /**
      * Besides the missing-message text for a field without a key, NLS also reports bundle keys
      * that have no matching field. When a field is deleted here, its key should go from every
      * translated bundle as well.
      */
     public static String MSG_COMPONENT_PARAMETER_DEFAULTS;
     public static String MSG_COMPONENT_DATA_TYPE;

	//image chooser label for select any position
     public static String MSG_COMPONENT_FIXED_POSITION;
     /**
      * Keys are matched by name only, not by the headings in these comments. Moving a field under
      * a different heading changes nothing at run time.
      */
     public static String MSG_COMPONENT_ANY_POSITION;
    //mousepad
    public static String MSG_COMPONENT_IMPORT_IMAGE_2;
    public static String MSG_COMPONENT_CLEAR_SELECTION;
    public static String MSG_COMPONENT_SAVE_PROPERTY;
    public static String MSG_COMPONENT_IMAGE_LOCATION;

    //screencapture
    public static String MSG_COMPONENT_TAKE_LATEST_SNAP; 

    //WaiyImgVis
    public static String MSG_COMPONENT_SELECTION_CONTROLS;
    /**
     * Numbered suffixes such as _2, _3 and _4 keep separate keys for labels that share wording, so
     * each screen's text can change on its own. Merging two of them makes every screen that used
     * either one show a single value.
     */
    public static String MSG_COMPONENT_SELECT_FILE;
    public static String MSG_COMPONENT_SELECT_3;
    public static String MSG_COMPONENT_SELECTION_CONTROLS_2;
    public static String MSG_COMPONENT_SELECT_4;
    public static String MSG_COMPONENT_TAKE_LATEST_SNAP_2;
    public static String MSG_COMPONENT_IMPORT_IMAGE_3;
    public static String MSG_COMPONENT_CLEAR_SELECTION_2;
    public static String MSG_COMPONENT_SELECT_FILE_2;
    public static String MSG_COMPONENT_IMAGE_LOCATION_2;

    //WaitScreenPanel
    public static String MSG_COMPONENT_DISPLAY;
    public static String MSG_COMPONENT_WAIT_IMAGE;
	public static String MSG_COMPONENT_CAPTURE_IMAGE;

	//Colorization
	public static String MSG_COMPONENT_THIS_IS_SAMPLE_TEXT_EXTRACTED_FROM_THE_IMAGE_AT_THE_LEFT_USING_THE_SELECTED_FOREGROUND_COL;
	public static String MSG_COMPONENT_TAKE_THE_LATEST_SNAP;
	public static String MSG_COMPONENT_SELECT_THE_TEXT_COLOR_THAT_DIVIDES_BLACK_FROM_WHITE;
	public static String MSG_COMPONENT_SELECT_THE_TEXT_COLOR_FROM_THE_PHONE_IMAGE;
	public static String MSG_COMPONENT_SELECT_THE_BACKGROUND_COLOR_FROM_THE_PHONE_IMAGE;
	public static String MSG_COMPONENT_TRY_THE_THRESHOLD_VALUE_SPECIFIED;
	/**
	 * Long keys are cut short mid-word, so this name and the next differ only in their middles and
	 * tails (_TUNE_ versus _TUN). The bundle keys must repeat each cut-short name letter for
	 * letter, or the lookup misses.
	 */
	public static String MSG_COMPONENT_THE_WAITTEXT_COMMAND_WAS_SAVED_EARLIER_USING_ABBYY_TEXT_EXTRACTION_YOU_WILL_NEED_TO_TUNE_;
	public static String MSG_COMPONENT_THE_WAITTEXT_COMMAND_WAS_SAVED_EARLIER_WITHOUT_ABBYY_TEXT_EXTRACTION_YOU_WILL_NEED_TO_TUN;
	public static String MSG_COMPONENT_TAKE_LATEST_SNAP_3;
	public static String MSG_COMPONENT_HTMLUSE_THE_DROPPER_TO_SELECT_TEXT_COLORBRUSE_THE_SLIDER_TO_FINETUNE_THE_CONTRASTBR;
	public static String MSG_COMPONENT_WAIT_TEXT;

    //ID and Description dialog
    public static String MSG_COMPONENT_EDIT_RESOURCE;

    //ResourceNavigator
    public static String MSG_COMPONENT_REMOVE_DEVICE_FROM_RESOURCE;
    /**
     * Near-duplicate prompts such as this one and the field at 65 are distinct keys. Each must
     * exist in every translated bundle, or that locale shows the missing-message text for the one
     * left out.
     */
    public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WOULD_LIKE_TO_DISCARD_CHANGES_2;
    public static String MSG_COMPONENT_DISCARD_CHANGES_7;
    public static String MSG_COMPONENT_ALL_DEVICES_HAVE_BEEN_REMOVED_FROM_THIS_RESOURCE_INSTANCE_WOULD_YOU_LIKE_TO_DELETE_THE_RE_2;
    public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WOULD_LIKE_TO_DISCARD_CHANGES;
    public static String MSG_COMPONENT_DISCARD_CHANGES_6;
    public static String MSG_COMPONENT_EDIT_RESOURCE_2;
    public static String MSG_COMPONENT_COPY_MACRO_SCRIPT;
    public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WOULD_LIKE_TO_DISCARD_CHANGES_3;
    public static String MSG_COMPONENT_DISCARD_CHANGES_8;
    public static String MSG_COMPONENT_EXPORT_MACRO_SCRIPT;
    public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WOULD_LIKE_TO_DISCARD_CHANGES_4;
    public static String MSG_COMPONENT_DISCARD_CHANGES_9;
    public static String MSG_COMPONENT_DELETE_RESOURCE_INSTANCE_2;
    public static String MSG_COMPONENT_SCRIPT_PROPERTIES;
    public static String MSG_COMPONENT_DELETE_RESOURCE_INSTANCE_3;
 	public static String MSG_COMPONENT_SCRIPTING;
	public static String MSG_COMPONENT_RESOURCE_SELECTION;
    public static String MSG_COMPONENT_RESOURCE_DESCRIPTION;
    public static String MSG_COMPONENT_RESOURCE_CATEGORY;
    public static String MSG_COMPONENT_SELECT_5;
    public static String MSG_COMPONENT_SELECT_CATEGORY;
    public static String MSG_COMPONENT_SELECT_6;
    public static String MSG_COMPONENT_RESOURCES_2;
    public static String MSG_COMPONENT_TEXT_3;
    public static String MSG_COMPONENT_RESOURCE_INSTANCES;

    //NamingServiceException
    public static String MSG_COMPONENT_VIEW_SHARED_DEVICE;

    //disconnect
    public static String MSG_COMPONENT_COLOR_CHOOSER;
    public static String MSG_COMPONENT_COLOR_CHOOSER_2;

    //PersistedSettings
    public static String MSG_COMPONENT_LAFMANAGERWINDOWSXP__COULD_NOT_SET_LAF;
    public static String MSG_COMPONENT_LAFMANAGERWINDOWSXP__COULD_NOT_SET_SECONDARY_LAF_ACTION;
    public static String MSG_COMPONENT_PLEASE_WAIT;

    //PDFExport
    public static String MSG_COMPONENT_HELVETICA;

    //Globals
    public static String MSG_COMPONENT_REPORT_AN_ISSUE;
    public static String MSG_COMPONENT_VERDANA;
    public static String MSG_COMPONENT_ENABLED_3;
    public static String MSG_COMPONENT_ENABLED_4;
    public static String MSG_COMPONENT_ENABLED_5;
    public static String MSG_COMPONENT_ENABLED_6;
	public static String MSG_COMPONENT_ENABLED_7;

    //ShareDevice
    public static String MSG_COMPONENT_TYPE_CODE;
    public static String MSG_COMPONENT_WRITE_CODE_RECEIVED_VIA_EMAIL;
    public static String MSG_COMPONENT_ENTERED_CODE_IS_NOT_VALID;
    public static String MSG_COMPONENT_VIEW_SHARED_DEVICE_3;
	public static String MSG_COMPONENT_CANCEL_12;
	public static String MSG_COMPONENT_SEND_REQUEST;
	public static String MSG_COMPONENT_SEND;
	public static String MSG_COMPONENT_CANCEL_REQUEST;
	public static String MSG_COMPONENT_VIEW_SHARED_DEVICE_2;
	public static String MSG_COMPONENT_ENTER_SHARED_DEVICE_CODE_BELOW;
	public static String MSG_COMPONENT_RETRIEVING_LIST_OF_USERS_PLEASE_WAIT;
	public static String MSG_COMPONENT_SHARE;
	public static String MSG_COMPONENT_GENERATING_CODE;
	public static String MSG_COMPONENT_SEND_EMAIL;
	public static String MSG_COMPONENT_NO_EMAIL_ADDRESS_ENTERED_OR_ENTERED_EMAIL_IS_NOT_VALID;
	public static String MSG_COMPONENT_DEVICE_MONITORING;
	public static String MSG_COMPONENT_EMAILS;
	public static String MSG_COMPONENT_INVITE_USERS;
	public static String MSG_COMPONENT_INVITE_USERS_1;
    public static String MSG_COMPONENT_HTMLBODYEMAIL_NOT_PROPERLY_FORMATED__BR;
	public static String MSG_COMPONENT_SEPARATE_EMAIL_ADDRESSES_WITH_A_SEMICOLON;
	public static String MSG_COMPONENT_INVITE_SELECTED_USERS;
    public static String MSG_COMPONENT_SPAN_STYLEFONTFAMILY_VERDANA_ARIAL_HELVETICA_SANSSERIFFONT_SIZE2;
	public static String MSG_COMPONENT_GENERATE_CODE_TO_INVITE_ONE_OR_MORE_USERS_INSIDE_OR_OUTSIDE_YOUR_NETWORK_TO_MONITOR_THE_DE;
	public static String MSG_COMPONENT_ENTER_EMAIL_ADDRESSESSEMICOLON_SEPARATED;
    public static String MSG_COMPONENT_SELECT_THE_USERS_TO_INVITE_TO_MONITOR_THE_DEVICE;
	public static String MSG_COMPONENT_NO_USER_SELECTED;
	public static String MSG_COMPONENT_DEVICE_MONITORING_2;
	public static String MSG_COMPONENT_NO_USER_SELECTED_2;
	public static String MSG_COMPONENT_DEVICE_MONITORING_3;
	public static String MSG_COMPONENT_CANCEL_13;
	public static String MSG_COMPONENT_NO_ACCESS_SERVER_RESPNCE_IN_DUE_TIME;
	public static String MSG_COMPONENT_DEVICE_MONITORING_4;
    public static String MSG_COMPONENT_REQUESTING_CODE;
    public static String MSG_COMPONENT_CANCEL_14;
    public static String MSG_COMPONENT_COULD_NOT_RETRIEVE_THE_LIST_OF_USERS_PLEASE_TRY_AGAIN;
    public static String MSG_COMPONENT_NO_LOGGED_IN_USERS_FOUND_AT_THIS_TIME;
	public static String MSG_COMPONENT_CODE_GENERATED;

	//FormatProductLabel
	public static String MSG_COMPONENT_GENERATE_CODE;

	//MaskField
	public static String MSG_COMPONENT_CODE_GENERATED_2;

	//FramesBrowser
	public static String MSG_COMPONENT_GENERATE_CODE_2;

	//ExportImages
	public static String MSG_COMPONENT_OVERWRITE_EXISTING_FILE;
	public static String MSG_COMPONENT_CONFIRM_OVERWRITE;

	//MessageCodePanel
	public static String MSG_COMPONENT_ERROR_WRITING_FILE;

	//DownloadComplianceCheckResults
	public static String MSG_COMPONENT_EXPORT_CURRENT_FRAME;

	//ComplianceCheckResultList
	public static String MSG_COMPONENT_ERROR_WRITING_FILE_2;

	//FramesPanel
	public static String MSG_COMPONENT_EXPORT_CURRENT_FRAME_2;

	//Toolbar
    public static String MSG_COMPONENT_EXPORTING;
    public static String MSG_COMPONENT_EXPORTING_FRAME;

	//FramesHistoryPickerPanel
    public static String MSG_COMPONENT_FRAME_FROM_HISTORY_2;
    public static String MSG_COMPONENT_SELECT_FRAMES_TO_EXPORT;
    public static String MSG_COMPONENT_EXPORT_2;
    public static String MSG_COMPONENT_FILL;

	//FramesPickerPanel
    public static String MSG_COMPONENT_SPLIT_TAG_CANCEL;
    public static String MSG_COMPONENT_TAG_OK;
    public static String MSG_COMPONENT_SELECT_FOLDER_TO_EXPORT_FRAMES_INTO;
    public static String MSG_COMPONENT_SELECT_FRAME_NAME_AND_LOCATION;
    public static String MSG_COMPONENT_FILL_2;
    public static String MSG_COMPONENT_20LEFT20;

	//VideoFramesHistoryPickerPanel
    public static String MSG_COMPONENT_VIDEO_FROM_HISTORY_2;
    public static String MSG_COMPONENT_EXPORT_3;

	//VideoFramesPickerPanel
    public static String MSG_COMPONENT_OVERWRITE_EXISTING_FILE_3;
    public static String MSG_COMPONENT_CONFIRM_OVERWRITE_3;
    public static String MSG_COMPONENT_SETTINGS_2;
    public static String MSG_COMPONENT_SELECT_FIRST_AND_LAST_FRAMES_OF_VIDEO_TO_EXPORT;
    public static String MSG_COMPONENT_FILL_3;

	// FramesListComponent
    public static String MSG_COMPONENT_CLICK_TO_SELECT_A_FRAME_DOUBLECLICK_TO_LOAD_MORE_FRAMES;
    public static String MSG_COMPONENT_FRAME_BOX_IMAGE_NOT_INITIALIZED;

	//FramesRegionPickerPanel
	public static String MSG_COMPONENT_LOADING_FRAME_HISTORY;

	//InspectRecording
	public static String MSG_COMPONENT_FIRST_FRAME_ID_TOO_LARGE_0__1;
	/**
	 * Where a value carries indexed placeholders such as {0} and {1}, callers fill it with
	 * NLS.bind, which substitutes arguments by index. The argument order in the caller must stay
	 * in step with the indices in the bundle text, whatever order the words take after
	 * translation.
	 */
	public static String MSG_COMPONENT_INVALID_FIRST_FRAME_ID_0;

	//FrameSubComponent
	public static String MSG_COMPONENT__FRAME_0_KEY_1;

	//ComplianceCheckPanel
	public static String MSG_COMPONENT_ADVANCED_UPLOAD_OPTIONS;
	public static String MSG_COMPONENT_RECORDING_OF_A_SUCCESSFUL_OPERATION;
	public static String MSG_COMPONENT_RECORDING_OF_AN_OPERATION_WITH_AN_ERROR;
	public static String MSG_COMPONENT_RECORDING_TYPE;
    public static String MSG_COMPONENT_UPLOAD;

	//RecordingUploadPanel
    public static String MSG_COMPONENT_ENTER_RECORDING_NAME;
    public static String MSG_COMPONENT_RECORDING_NAME;
    /**
     * Only the bundle text decides how many placeholders this value has. If the text gains or
     * loses an index, every NLS.bind call on this field must pass a matching number of arguments.
     */
    public static String MSG_COMPONENT_YOU_HAVE_SELECTED_0_FRAMES_AGAINST_YOUR_MAXIMUM_PERMISSIBLE_1_PLEASE_REDUCE_THE_NUMBE;
    public static String MSG_COMPONENT_UPLOAD_0_FRAMES;
    public static String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_UPLOAD_0_FRAMES__THIS_MAY_TAKE_A_LONG_TIME;
    public static String MSG_COMPONENT_YOU_HAVNT_SELECTED_ANY_FRAMES_TO_UPLOAD;
    public static String MSG_COMPONENT_COMMENT_FRAME;
    public static String MSG_COMPONENT_COMMENT_TEXT;
    public static String MSG_COMPONENT_ADD_COMMENT;
    public static String MSG_COMPONENT_ADVANCED;
    public static String MSG_COMPONENT_SELECT_FRAMES_TO_UPLOAD;

	//VideoUploadPanel
	public static String MSG_COMPONENT_INCLUDE_AUDIO;
	public static String MSG_COMPONENT_AUDIO_2;
	public static String MSG_COMPONENT_VIDEO_ROTATION;
	public static String MSG_COMPONENT_WRAP;
	public static String MSG_COMPONENT_DO_NOT_INCLUDE_AUDIO;
	public static String MSG_COMPONENT_DO_NOT_ROTATE;
	public static String MSG_COMPONENT_ROTATE_CLOCKWISE;
	public static String MSG_COMPONENT_ROTATE_COUNTERCLOCKWISE;
	public static String MSG_COMPONENT_FRAME_RATE_2;
	public static String MSG_COMPONENT_FRAMES_PER_SECOND;

	//UploadMediaAssetsTag
	public static String MSG_COMPONENT_UPLOAD_FILES;
	public static String MSG_COMPONENT_NAME_3;
	public static String MSG_COMPONENT_DESCRIPTION;

	//KeysTagDialog
	public static String MSG_COMPONENT_IF_YOU_WANT_TO_INDICATE_A_KEY_HOLD_PRESS_THE_SHIFT_KEY;

	//Navigation
	public static String MSG_COMPONENT_VIRTUAL;
	public static String MSG_COMPONENT_LIVE;
	public static String MSG_COMPONENT_SELECT_INPUT;
	public static String MSG_COMPONENT_SCAN_BACKWARDS_2;
	public static String MSG_COMPONENT_STEP_BACKWARDS_2;
	public static String MSG_COMPONENT_STEP_FORWARD_2;
	public static String MSG_COMPONENT_SCAN_FORWARD_2;
	public static String MSG_COMPONENT_PAUSE_LIVE_VIDEO;
	public static String MSG_COMPONENT_PLAY_LIVE_VIDEO;
	public static String MSG_COMPONENT__NO_DEVICES_ASSOCIATED;
	public static String MSG_COMPONENT__SELECT_DEVICE;
	/**
	 * Declaration order carries no meaning for NLS, so this Saturday-first listing sets no week
	 * order. Any ordering of day labels comes from the code that reads these fields.
	 */
	public static String MSG_COMPONENT_SAT;
	public static String MSG_COMPONENT_SUN;
	public static String MSG_COMPONENT_MON;
	public static String MSG_COMPONENT_TUE;
	public static String MSG_COMPONENT_WED;
	public static String MSG_COMPONENT_THU;
	public static String MSG_COMPONENT_FRI;

	//KPIDataEntryPanel
	public static String MSG_COMPONENT_ONLY_NUMERIC_VALUES_ARE_ALLOWED;
	public static String MSG_COMPONENT_DATA_ENTRY;

	//NavigationView
	public static String MSG_COMPONENT_VIDEO_VIEWER__TEMP;
	public static String MSG_COMPONENT_VIDEO_PLAYER;
	public static String MSG_COMPONENT_KPI_CONFIG__TEMP;
	public static String MSG_COMPONENT_KPI_PLAYER;
	public static String MSG_COMPONENT_SCAN_BACKWARDS;
	public static String MSG_COMPONENT_STEP_BACKWARDS;
	public static String MSG_COMPONENT_STEP_FORWARD;
	public static String MSG_COMPONENT_SCAN_FORWARD;
	public static String MSG_COMPONENT_PAUSE_VIDEO;
	public static String MSG_COMPONENT_PLAY_VIDEO;
	public static String MSG_COMPONENT_STOP_VIDEO;

	//KeyMapPanel
	public static String MSG_COMPONENT_TOOLS;
	public static String MSG_COMPONENT_KEY_MAPPINGS;
	public static String MSG_COMPONENT_YOU_ARE_ABOUT_TO_DELETE_KEY_MAPPINGSN_DO_YOU_WANT_TO_CONTINUE;
	public static String MSG_COMPONENT__DELETE_KEY_MAPPINGS;
	public static String MSG_COMPONENT_YOU_ARE_ABOUT_TO_OVERWRITE_YOUR_EXISTING_MAPPINGSN_ARE_YOU_SURE_YOU_WANT_TO_CONTINUE;
	public static String MSG_COMPONENT_COPY_KEY_MAPPINGS;
	public static String MSG_COMPONENT_MODE_2;
	public static String MSG_COMPONENT_KEY;
	public static String MSG_COMPONENT_PATTERN;
	public static String MSG_COMPONENT_ADD;
	public static String MSG_COMPONENT_SHOW_VIDEO;
	public static String MSG_COMPONENT_DELETE_2;
	public static String MSG_COMPONENT_SET;
	public static String MSG_COMPONENT_EXTRACT_FONT;

	//TakeScreenCapture
	public static String MSG_COMPONENT_OPTIONS_5;

	//uidefines
	public static String MSG_COMPONENT_COULD_NOT_LOAD_IMAGES_IN_UIDEFINES;

	//KPIPlayerTopComponent, KPIViewTopComponent, ScreenCaptureTopComponent
	//Images
	public static String MSG_COMPONENT_IMAGESJAVACOMMANDHTML;

	//ResourceTopComponent
	public static String MSG_COMPONENT_ERROR_2;
	public static String MSG_COMPONENT_VIEW_BY_CATEGORY;
	public static String MSG_COMPONENT_VIEW_BY_TYPE;
	public static String MSG_COMPONENT_VIEW_BY_DEVICE;
	public static String MSG_COMPONENT_NON_DEVICESPECIFIC;
	public static String MSG_COMPONENT_REFRESH;
	public static String MSG_COMPONENT_CREATE_RESOURCE;
	public static String MSG_COMPONENT_APPLICATION_UPLOAD;
	public static String MSG_COMPONENT_CONFIGURE_SETTINGS;

	//DeleteResourceTag
	public static String MSG_COMPONENT_DELETE_RESOURCE;

	//DeleteResourceInstanceTag
	public static String MSG_COMPONENT_ANY_SCRIPTS_WHICH_USE_THIS_RESOURCE_CANNOT_BE_EXECUTED_UNTIL_A_DIFFERENT_RESOURCE_IS_ASSOC;
	public static String MSG_COMPONENT_DELETE_RESOURCE_INSTANCE;

	//MacroActions
	public static String MSG_COMPONENT_PASTE_SCRIPT_TO_RESOURCE;
	public static String MSG_COMPONENT_THE_PASTED_MACRO_COMMAND_CANNOT_CALL_THE_CURRENT_MACRO__YOU_MUST_EDIT_THE_MACRO_COMMAND_B;
	public static String MSG_COMPONENT_SETTINGS;
	public static String MSG_COMPONENT_THE_PASTED_SCRIPT_CONTAINS_COMMANDS_FOR_MULTIPLE_SLOTS__SINCE_A_MACRO_CAN_ONLY_RUN_ON_A_S;
	public static String MSG_COMPONENT_IMPLEMENT_FOR;

	//Resource
	public static String MSG_COMPONENT_ADD_RESOURCE_LIBRARY;
	public static String MSG_COMPONENT_DELETE_RESOURCE_LIBRARY;
	public static String MSG_COMPONENT_ADD_CATEGORY;
	public static String MSG_COMPONENT_RENAME;

	//ResourceNavigatorControlAction
	public static String MSG_COMPONENT_RESOURCE_PROPERTIES;
	public static String MSG_COMPONENT_EDIT_MACRO_PARAMETERS;
	public static String MSG_COMPONENT_ADD_TO_RESOURCE;
	public static String MSG_COMPONENT_LINK_TO_RESOURCE;
	
	//MousepadNode
	public static String MSG_COMPONENT_IMPORT_IMAGE;

	//ImaginaryCursor
	public static String MSG_COMPONENT_IMPORT_IMAGE_FAILED__PLEASE_MAKE_SURE_THAT_YOU_HAVE_PERMISSION_TO_ACCESS_THE_FILE_AND_TH;

	//Diagnose
	public static String MSG_COMPONENT_CONFIGURE_SETTINGS_2;

	//IdentifyTriggerPanelControlAction
	public static String MSG_COMPONENT_START_RECORDING_3;
	public static String MSG_COMPONENT_STOP_RECORDING_3;

	//UploadApplicationOpearationAction
	public static String MSG_COMPONENT_UPLOAD_APPLICATION_2;

	public static String MSG_COMPONENT_REDO_2;

	//Delete
	public static String MSG_COMPONENT_DELETE_3;

	//DownloadCertificationRun
	public static String MSG_COMPONENT_HELP_4;
	public static String MSG_COMPONENT_LINK_CERTIFICATION_RUN;

	//DownloadTestApplication
	public static String MSG_COMPONENT_DOWNLOAD_APPLICATION;
	public static String MSG_COMPONENT_HELP_5;

	//ScriptInformationUI
	public static String MSG_COMPONENT_SUBMIT_SCRIPT;
	public static String MSG_COMPONENT_APPROVE_SCRIPT;

	//ScriptInformation
	public static String MSG_COMPONENT_SCRIPT_DETAILS;
}
