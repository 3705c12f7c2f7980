/*
 * Holds the program's user-interface texts as public static fields and keeps the bundle-backed
 * ones in step with the selected customer variant and locale. When the class is initialized, NLS
 * fills the fields once from the base bundle. After that, setResourceBundleSuffix and setLocale
 * each store their value in shared static state and call reload. reload runs NLS again and then
 * lays overlay bundles on top in a fixed order through overlayWithLocale and overlay. Overlays are
 * applied one after another, so a later bundle wins for each key it holds, and a key it lacks
 * keeps whatever the earlier step left. Both setters lock the class monitor, so two reloads never
 * interleave, and the final constants are left alone by every step.
 */
package com.mc.common.resource;

import com.mc.common.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Properties;

import org.eclipse.osgi.util.NLS;

/**
 * Static message string fields used for component labels, dialogs and prompts.
 *
*
* DESCRIPTION : Declares message-key fields for component-related user
* interface text, such as device connection, sharing, application upload
* and download, and log and error-type dialogs.
 *
 * Extends NLS so that, when the messages are loaded, each public static non-final String field is
 * filled by reflection from the entry with the same key in the message properties bundle. Lookup
 * goes by field name only, so the order of the declarations does not matter.
 *
 * Every final constant here is a compile-time constant, so javac copies its text into each class
 * that reads it. Changing a value means those classes must be recompiled. NLS only assigns public
 * static fields that are not final, so these final constants keep their English text whatever
 * message bundle is loaded.
 *
 * Class Messages - class for storing all the messages that are used in the program.
 *
 * Holds two kinds of message fields. The final String constants carry their text here. The
 * non-final public static String fields are meant to be filled by Eclipse NLS from a properties
 * bundle, matched by field name to key. NLS skips final fields, so giving one of those a bundle
 * entry does not change its text.
 */
public class Messages extends NLS {

    /**
     * Dotted base name used by both loading paths. NLS resolves it itself, while overlay turns the
     * dots into slashes, so this value becomes com/mc/common/resource/messages.properties on the
     * class path. Every variant name is this value plus '_' and a token, for example
     * com.mc.common.resource.messages_fr for French.
     */
    private static final String BUNDLE_NAME = "com.mc.common.resource.messages"; //$NON-NLS-1$

    /**
     * Current customer variant token. It is never null, because setResourceBundleSuffix maps null
     * to the empty string. The empty value is what reload tests to skip all suffixed overlays.
     */
    private static String s_resourceBundleSuffix = ""; //$NON-NLS-1$

    /**
     * Locale used for the overlays; it stays null until setLocale is called. While it is null,
     * overlayWithLocale returns at once, so only the base bundle and, when a suffix is set, the
     * suffixed bundle are applied.
     */
    private static Locale s_locale = null;

    static {
        // Runs once, when the class is first initialized. Calling either setter triggers this
        // first, so every non-final String field already holds its base text, or NLS's
        // missing-message text for a key the base bundle lacks, before any overlay. Overlays are
        // applied only through reload, never here.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Selects the customer's bundle variant (messages_&lt;suffix&gt;). Its keys replace the base texts;
     * keys it lacks keep the base text. An empty or null suffix goes back to the base bundle.
     */
    public static synchronized void setResourceBundleSuffix(String suffix) {
        // Null is stored as the empty string so that reload can call isEmpty without a null check.
        // A null or empty argument therefore removes any earlier suffix.
        s_resourceBundleSuffix = (suffix == null) ? "" : suffix; //$NON-NLS-1$
        // Reloads even when the suffix is unchanged. Each call costs a full NLS pass plus up to
        // five overlay lookups: two for the base locale, one for the suffixed bundle and two for
        // its locale.
        reload();
    }

    /**
     * Selects the language of the texts. The locale's bundles (messages_&lt;language&gt;, then
     * messages_&lt;language&gt;_&lt;country&gt;) are loaded over the base one.
     */
    public static synchronized void setLocale(Locale locale) {
        // Stored as given, including null. A null locale, or one with an empty language such as
        // Locale.ROOT, turns the locale overlays off at the next reload.
        s_locale = locale;
        // The suffix is kept, so after a locale change the suffixed bundle and its locale bundles
        // are applied again on top of the new locale's base texts.
        reload();
    }

    /**
     * Loads the base bundle again through NLS, then lays each more specific bundle over it: the
     * locale's, the suffixed one, and the suffixed one's locale bundles. A bundle that is absent is
     * skipped, and one that is present replaces only the texts of the keys it holds.
     */
    private static void reload() {
        // Resets every bundle-backed field before any overlay. Without this pass, a key set by an
        // earlier bundle would keep its old text after the suffix or locale changed, because an
        // overlay writes only the keys it contains. Example: with suffix p, messages_p sets KEY to
        // text A. After setResourceBundleSuffix(null), this call puts KEY back to its base text,
        // and no overlay follows to change it again.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
        // Runs before the suffixed bundles. Precedence from lowest to highest is therefore: base,
        // base_lang, base_lang_country, base_suffix, base_suffix_lang, base_suffix_lang_country.
        // Example with suffix p and locale fr_CA: a key held by both messages_fr_CA and messages_p
        // ends with the messages_p text, because that file is written later.
        overlayWithLocale(BUNDLE_NAME);
        if (!s_resourceBundleSuffix.isEmpty()) {
            // Builds the dotted variant name by plain concatenation, e.g. suffix p gives
            // com.mc.common.resource.messages_p. The suffix goes in exactly as given, so it must
            // match the properties file name character for character.
            String suffixed = BUNDLE_NAME + "_" + s_resourceBundleSuffix; //$NON-NLS-1$
            overlay(suffixed);
            overlayWithLocale(suffixed);
        }
    }

    /**
     * Applies up to two overlays for the current locale on top of the given dotted bundle name.
     * The language bundle goes first and the language-plus-country bundle second, so the country
     * text wins for a key both hold. The locale's variant part is never used.
     */
    private static void overlayWithLocale(String bundleName) {
        // A null locale or an empty language leaves no name to build, so nothing is applied;
        // Locale.ROOT, for instance, has an empty language.
        if (s_locale == null || s_locale.getLanguage().isEmpty()) {
            return;
        }
        // Locale keeps its language code in lowercase, so new Locale("FR", "CA") still yields
        // messages_fr here and not messages_FR.
        overlay(bundleName + "_" + s_locale.getLanguage()); //$NON-NLS-1$
        // The country bundle is tried only when the locale has a country. Locale.FRENCH has none,
        // so only messages_fr is looked up, while Locale.CANADA_FRENCH also adds messages_fr_CA.
        if (!s_locale.getCountry().isEmpty()) {
            overlay(bundleName + "_" + s_locale.getLanguage() + "_" + s_locale.getCountry()); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * NLS.initializeMessages would reset every key the bundle lacks to its missing-message text,
     * so an overlay assigns its keys to the matching public static non-final fields itself.
     */
    private static void overlay(String bundleName) {
        // Turns the dotted name into a class-path resource path. ClassLoader.getResourceAsStream
        // expects no leading slash, e.g. com/mc/common/resource/messages_p_fr.properties.
        String resource = bundleName.replace('.', '/') + ".properties"; //$NON-NLS-1$
        // The stream comes from the class loader that loaded Messages, so overlay files must be
        // visible to that loader. try-with-resources closes the stream on every exit, including
        // the early return below. A null resource is allowed there and is simply not closed.
        try (InputStream input = Messages.class.getClassLoader().getResourceAsStream(resource)) {
            // A missing variant file is normal, because not every locale or suffix has one. It is
            // skipped silently and the fields keep their current texts.
            if (input == null) {
                return;
            }
            Properties texts = new Properties();
            texts.load(input);
            // Each key is handled on its own. The iteration order is unspecified, which is
            // harmless because each key occurs once after load.
            for (String key : texts.stringPropertyNames()) {
                try {
                    // Class.getField finds only public fields. Keys naming the private fields of
                    // this class (the bundle name, suffix or locale) throw NoSuchFieldException
                    // and are ignored, so a bundle cannot change that state. The lookup is
                    // case-sensitive, so a key that differs from a field name only in case is
                    // ignored as well.
                    Field field = Messages.class.getField(key);
                    // Writes only non-final String fields. The final check keeps field.set away
                    // from static final fields, which reflection refuses with
                    // IllegalAccessException. The type check skips public fields of other types,
                    // such as the Object constant MSG_COMPONENT_NO_STATE_SELECTED.
                    if (field.getType() == String.class && !Modifier.isFinal(field.getModifiers())) {
                        // The null receiver selects the static field. The raw properties text is
                        // stored with no formatting, so placeholders such as {0} stay in it for
                        // the caller to fill.
                        field.set(null, texts.getProperty(key));
                    }
                } catch (NoSuchFieldException e) {
                    // a key without a field is ignored, as NLS does
                }
            }
        } catch (IOException | IllegalAccessException e) {
            // An IOException from load comes before any field is set, so that file is skipped
            // whole. An IllegalAccessException stops the loop: keys assigned before it keep their
            // new texts and the rest of that file is not applied. Either way the exception stays
            // inside this method, so reload goes on with the next overlay.
            Log.error("Unable to load message bundle " + resource, e); //$NON-NLS-1$
        }
    }

     /**
      * From here on, each public static non-final String is a bundle slot that NLS and overlay
      * match by its exact name. Renaming a field therefore means renaming its key in every
      * properties file, or the field shows the missing-message text. These declarations must stay
      * without an initializer. The static block above runs first in textual order, so an
      * initializer here would run after NLS and overwrite the bundle text.
      */
     public static String MSG_COMPONENT_DEFAULT_VALUE;
     public static String MSG_COMPONENT_PARAMETER_DEFAULTS;
     public static String MSG_COMPONENT_DATA_TYPE;

	//image chooser label for select any position
     public static String MSG_COMPONENT_FIXED_POSITION;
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
	public static String MSG_COMPONENT_THE_WAITTEXT_COMMAND_WAS_SAVED_EARLIER_USING_ABBYY_TEXT_EXTRACTION_YOU_WILL_NEED_TO_TUNE_;
	public static String MSG_COMPONENT_THE_WAITTEXT_COMMAND_WAS_SAVED_EARLIER_WITHOUT_ABBYY_TEXT_EXTRACTION_YOU_WILL_NEED_TO_TUN;
	public static String MSG_COMPONENT_TAKE_LATEST_SNAP_3;
	public static String MSG_COMPONENT_HTMLUSE_THE_DROPPER_TO_SELECT_TEXT_COLORBRUSE_THE_SLIDER_TO_FINETUNE_THE_CONTRASTBR;
	public static String MSG_COMPONENT_WAIT_TEXT;

    //ID and Description dialog
    public static String MSG_COMPONENT_EDIT_RESOURCE;

    //ResourceNavigator
    public static String MSG_COMPONENT_REMOVE_DEVICE_FROM_RESOURCE;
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

	public static String MSG_COMPONENT_COULD_NOT_INITIALIZE_DASH_TAS_MODEL_0;

	public static String MSG_COMPONENT_KEY_SEQUENCE_CONTAINS_INVALID_OR_IMPERMISSIBLE_KEYS;
	public static String MSG_COMPONENT_INVALID_KEY_SEQUENCE;
	public static String MSG_COMPONENT_DOWN_KEY_SEQUENCE;
	public static String MSG_COMPONENT_RELEASE_KEY_SEQUENCE;

	public static String MSG_COMPONENT_CONNECT_TO_VIRTUAL_COM_PORT;
	public static String MSG_COMPONENT_CONNECTION_TO_THE_REMOTE_DEVICE_FAILED;
	public static String MSG_COMPONENT_THE_VIRTUAL_PORT_CONNECTION_WAS_CANCELLED;
	public static String MSG_COMPONENT_VIRTUAL_PORT_3;
	public static String MSG_COMPONENT_VIRTUAL_PORT_4;
	public static String MSG_COMPONENT_CONNECT_TO_VIRTUAL_USB_PORT;	
	public static String MSG_COMPONENT_CONNECT_TO_VIRTUAL_PORT;
	public static String MSG_COMPONENT_VIRTUAL_PORT;
	public static String MSG_COMPONENT_VIRTUAL_PORT_2;
	public static String MSG_COMPONENT_GET_VIRTUAL_DATA_CONNECTION;
	public static String MSG_COMPONENT_INITIALIZING_THE_VIRTUAL_PORT;
	public static String MSG_COMPONENT_INITIALIZING_VIRTUAL_DATA_CONNECTION;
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
	public static String MSG_COMPONENT___WAKEUP__;

	//BREW Application
	public static String MSG_COMPONENT_DELETE_BREW_APPLICATION;
	public static String MSG_COMPONENT_PLEASE_ENTER_THE_NAME_OF_THE_APPLICATION_TO_REMOVE__THE_DEVICE_MAY_NEED_TO_BE_POWER_CYCLE;
	public static String MSG_COMPONENT_APPLICATION_NAME;
	public static String MSG_COMPONENT_DELETE_4;
	public static String MSG_COMPONENT_CANCEL_32;
	public static String MSG_COMPONENT_DELETING_BREW_APPLICATION;
	public static String MSG_COMPONENT_INITIALIZING_BREW_APPLICATION_DELETE;
	public static String MSG_COMPONENT_SENDING_DELETE_APPLICATION_MESSAGE_TO_THE_SERVER;
	public static String MSG_COMPONENT_DEVICE_REPORTED_0_WAS_DELETED_SUCCESSFULLY__THE_DELETION_CAN_BE_VERIFIED_BY_LISTING_T;
	public static String MSG_COMPONENT_DEVICE_NOT_ACCESSIBLE_PLEASE_TRY_AGAIN_IF_PROBLEM_PERSISTS_PLEASE_REPORT_IT_TO_THE_ADMI;
	
	//BREW File
	public static String MSG_COMPONENT_DOWNLOAD_BREW_FILE;
	public static String MSG_COMPONENT_SELECT_DIRECTORY_TO_DOWNLOAD_FILE;
	public static String MSG_COMPONENT_FILE_0_WAS_DOWNLOADED_SUCCESSFULLY;
	public static String MSG_COMPONENT_FAILED_TO_DOWNLOAD_BREW_APPLICATION_0;
	public static String MSG_COMPONENT_DEVICE_NOT_ACCESSIBLE_PLEASE_TRY_AGAIN_IF_PROBLEM_PERSISTS_PLEASE_REPORT_IT_TO_THE_ADMI_2;
	public static String MSG_COMPONENT_PLEASE_ENTER_THE_NAME_OF_THE_COMPLETE_PATH_OF_THE_FILE_TO_DOWNLOAD_EG_DOWNLOADTESTTXT;
	public static String MSG_COMPONENT_FILE_NAME;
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
	public static String MSG_COMPONENT_CAN_NOT_SAVE_21;
	public static String MSG_COMPONENT_ERROR_CODE_IS_INVALID;
	public static String MSG_COMPONENT_RECORD_WITH_THIS_ERROR_CODE_ALREADY_EXIST_PLEASE_ENTER_NEW_ERROR_CODE;
	public static String MSG_COMPONENT_ADD_NEW_ERROR_TYPE_5;
	public static String MSG_COMPONENT_PLEASE_ENTER_NAME_5;
	public static String MSG_COMPONENT_ADD_NEW_ERROR_TYPE;

	//Error handling(common for cut & copy)
	public static String MSG_COMPONENT_CANNOT_PASTE;
	public static String MSG_COMPONENT_A_CUT_OBJECT_CANNOT_BE_PASTED_UNDER_ITSELF__PLEASE_SELECT_A_DIFFERENT_LOCATION_TO_PASTE;


	//Dialog box strings for power on
	public static String MSG_COMPONENT_WAITING_FOR_THE_PHONE_TO_DETECT_POWER;
	public static String MSG_COMPONENT_PRESSING_THE_POWER_KEY;
	public static String MSG_COMPONENT_POWER_4;
	

	//for deleting multi error types of multiple categories (Error handling)
	public static String MSG_COMPONENT_PLEASE_SELECT_A_ROW_TO_DELETE_4;
	public static String MSG_COMPONENT_DELETE_ERROR_TYPE_5;
	public static String MSG_COMPONENT_DO_YOU_WANT_TO_DELETE_CATEGORY;
	public static String MSG_COMPONENT_DELETE_CATEGORY_3;
	public static String MSG_COMPONENT_PLEASE_SELECT_A_ROW_FOR_EDIT_4;
	public static String MSG_COMPONENT_EDIT_ERROR_TYPE_2;
	public static String MSG_COMPONENT_DELETE_ERROR_TYPE_3;
	public static String MSG_COMPONENT_PLEASE_DELETE_SUB_CATEGORIES_ASSOCIATED_WITH_THIS_CATEGORY;
	public static String MSG_COMPONENT_DELETE_ERROR_TYPE_4;
	public static String MSG_COMPONENT_PLEASE_DELETE_ERROR_TYPES_ASSOCIATED_WITH_THIS_CATEGORY;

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
		 * A final constant in the middle of bundle slots. Its text stays as written whatever
		 * bundle is loaded, and a key of this name in a properties file has no effect.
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
	public static String MSG_COMPONENT_CHECK_THIS_FILE_FROM_VERSION_CONTOL_SYSTEM_TO_EDIT;
	public static String MSG_COMPONENT_NOT_USED;
	public static String MSG_COMPONENT_MORE_2;
	public static String MSG_COMPONENT_MERGE_INTO_2;
	public static String MSG_COMPONENT_MERGE_INTO_;
	public static String MSG_COMPONENT_MERGE_;
	public static String MSG_COMPONENT__INTO_;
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

//Localized UI message keys and their default text for the component strings.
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
	 * Ends with an opening double quote and has no closing one, so on its own it shows an
	 * unbalanced quote. It reads correctly only with a name and a closing quote placed after it.
	 */
	public static final String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_REMOVE_1 = "Are you sure you want to remove \"";
	/**
	 * Starts with a closing double quote and a period, so it reads correctly only after text that
	 * opened a quote around a name.
	 */
	public static final String MSG_COMPONENT_WOULD_YOU_LIKE_TO_OVERRIDE_THIS_LOGIN = "\". Would you like to override this login?";
	/**
	 * This and the next two texts cover zero, one and other counts of new exceptions. The third
	 * begins with a space and holds no number, so a count goes in front of it: 5 gives "5 new
	 * exceptions".
	 */
	public static final String MSG_COMPONENT_NO_NEW_EXCEPTIONS = "No new exceptions";
	public static final String MSG_COMPONENT_ONE_NEW_EXCEPTION = "One new exceptions";
	public static final String MSG_COMPONENT_NEW_EXCEPTIONS = " new exceptions";
	public static final String MSG_COMPONENT_ERROR_INSPECTOR = "Error inspector";
	public static final String MSG_COMPONENT_STACK_TRACE = "Stack trace";
	public static final String MSG_COMPONENT_CLOSE_OTHERS = "Close Others";
	public static final String MSG_COMPONENT_CLOSE_ALL = "Close All";
	public static final String MSG_COMPONENT_DEVICE_1 = "Device";
	public static final String MSG_COMPONENT_KEYBOARD = "Keyboard";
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
	 * Ends with a colon and a space and has no placeholder, so it reads complete only with the URL
	 * placed right after it.
	 */
	public static final String MSG_COMPONENT_UNABLE_TO_DISPLAY_URL = "Unable to display URL: ";
	public static final String MSG_COMPONENT_GETTING_STARTED_1 = "Getting Started";
	public static final String MSG_COMPONENT_MY_DEVICES_1 = "My Devices";
	public static final String MSG_COMPONENT_COPYRIGHT_MOBILE_COMPELTE_LLC = "Copyright \u00a9 2015 Example Vendor LLC.\u00ae. All rights reserved.";
	public static final String MSG_COMPONENT_GO = "Go";
	public static final String MSG_COMPONENT_INTERNAL = "Internal";
	public static final String MSG_COMPONENT_LEGACY = "Legacy";
	public static final String MSG_COMPONENT_CONTROLS = "Controls";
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
	public static final String MSG_COMPONENT_SEND_SMS_INSTRUCTIONS = "Type SMS text into this box and hit 'Send'";
	public static final String MSG_COMPONENT_SEND_SMS_TO_TOOLTIP = "Send SMS to ";
	public static final String MSG_COMPONENT_SMS_TAB = "Send SMS";
	public static final String MSG_COMPONENT_APPLICATIONS_TAB = "Applications";
	public static final String MSG_COMPONENT_CLEANUP_TAB = "Cleanup";
	/**
	 * {0} is the remaining count; 160 gives "160 characters left".
	 */
	public static final String MSG_COMPONENT_SYMBOLS_LEFT = "{0} characters left";
	/**
	 * The text is markup that opens with <html> and a styled div. It displays as intended only
	 * where HTML is rendered; elsewhere the tags show up literally.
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
	public static final String MSG_COMPONENT_UNABLE_TO_ADD_APPLICATION = "Unable to add a new application: ";
	/**
	 * {0} sits inside escaped double quotes, so the name appears quoted: app.apk gives Are you
	 * sure you want to remove "app.apk"?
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

	public static final String MSG_COMPONENT_PROOF_PORTAL = "Proof Portal";
	public static final String MSG_COMPONENT_OTHER_PACKAGES = "Other Packages";
    /**
     * {0} is the other party, placed just before the question mark.
     */
    public static final String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_STOP_SHARING_DEVICE_WITH_0 = "Are you sure you want to stop sharing device with {0}?";
    public static final String MSG_COMPONENT_KEY_RELEASED = "Key released";
    /**
     * {0} is the key name, shown inside double quotes.
     */
    public static final String MSG_COMPONENT_KEY_DOWN = "Pressed \"{0}\" key";
    public static final String MSG_COMPONENT_STRING_SENT = "Sent \"{0}\"";
    /**
     * Two placeholders: {0} is the key, shown in quotes, and {1} is the mode, shown in
     * parentheses. A and text give Pressed "A" (text mode).
     */
    public static final String MSG_COMPONENT_KEY_DOWN_MODE = "Pressed \"{0}\" ({1} mode)";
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
	/**
	 * {0} is the connection type name; Virtual USB gives "Connection type: Virtual USB".
	 */
	public static final String MSG_COMPONENT_CONNECTION_TYPE = "Connection type: {0}";
	
	
    //ADB connection messages
	public static final String MSG_COMPONENT_ADB = "ADB Tunnel";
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
	 * The error text for {0} comes after two <BR> line breaks, so the layout holds only where HTML
	 * is rendered.
	 */
	public static final String  MSG_COMPONENT_FTP_CONNECT_ERROR_MESSAGE = "Unable to create FTP tunnel to this device.<BR>The following error message may be helpful:<BR><BR>{0}"; 
	public static final String  MSG_COMPONENT_FTP_DESCRIPTION = "Clicking \"Connect\" will open an FTP tunnel to your device";
	/**
	 * {0} is the address for the client, set on its own line after a <BR>.
	 */
	public static final String  MSG_COMPONENT_FTP_ACTIVE_MESSAGE = "You may now point your FTP client to this address:<BR> {0}<BR>If prompted, you may use \"Anonymous\" for a password.";
	
	//WebOS messages
	public static final String MSG_COMPONENT_WEB_OS = "WebOS Tunnel";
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
    
	public static final String MSG_COMPONENT_IS_CLEANED_UP = "is being cleaned up";
	
	/**
	 * Starts in lowercase with no subject, so it reads as the end of a sentence after a device
	 * name. {0} is the user; user1 gives "is acquired by user1".
	 */
	public static final String MSG_COMPONENT_ACQUIRED_BY = "is acquired by {0}";
	
	public static final String MSG_COMPONENT_APPLICATION_HAS_FILES_OF_WRONG_TYPE = "Selected application type does not support some of added files";
	
	public static final String MSG_COMPONENT_SMS_HISTORY = "SMS History";
	public static final String MSG_COMPONENT_REMOVE_ON_RELEASE = "Remove app from server when finished.  (Note: this will not remove the app from the device.)";
	
	/**
	 * Mixed-case names. Field names in Java are case-sensitive and overlay looks them up with
	 * getField, so bundle keys must use this exact case.
	 */
	public static String MSG_COMPONENT_Discussion_about;
	public static String MSG_COMPONENT_discussion_title;
	public static String MSG_COMPONENT_Start_a_discussion;
	public static String MSG_COMPONENT_There_are_no_discussions_about_this_device;
    
    public static final String MSG_COMPONENT_MERGE_ITEM_WITH = "Merge {0} with";
    /**
     * {0} and {1} are the two items, in that order.
     */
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
    
    public static final String MSG_COMPONENT_DEVICE_ONLINE = "is online";
    public static final String MSG_COMPONENT_DEVICE_OFFLINE_3 = "is offline";
    
    public static final String MSG_DOWNLOAD_LINK = "Download link";
    
    public static final String MSG_COMPONENT_OPEN_URL = "Open URL...";
    
    //VDL messages
    public static final String MSG_COMPONENT_HTMLPTO_ACCESS_THE_MOTOROLA_AAP_DEVELOPER_LAB = "<html><head/><body><font size='3' face='Tahoma'><p>To access the Motorola AAP VDL, <br>you must be a MOTODEV member<br>and have been accepted into the<br>App Accelerator Program. Click<br> the \"Apply\" button to apply now.<br>If you are already<br> a MOTODEV member with App<br> Accelerator Program access, please<br> contact sales@vendor.example<br> to request access to the Motorola<br> AAP VDL package. Please have your<br> MOTODEV email address available.</p></font></body></html>";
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
     * The percent sign follows the placeholder; 75 gives "75% actual size".
     */
    public static final String MSG_COMPONENT_PERCENT_OF_SIZE = "{0}% actual size";
    
    public static final String MSG_COMPONENT_FULL_QUALITY = "Best quality";
    public static final String MSG_COMPONENT_PERCENT_OF_QUALITY = "{0}%";
    
    public static final String MSG_COMPONENT_COLOR_DEPTH_HIGHEST = "Highest (16 bit)";
    public static final String MSG_COMPONENT_COLOR_DEPTH_MEDIUM = "Medium (12 bit)";
    public static final String MSG_COMPONENT_COLOR_DEPTH_LOW = "Low (7 bit)";
    public static final String MSG_COMPONENT_COLOR_DEPTH_1 = "Color depth";
    
    public static final String MSG_COMPONENT_RECOVERING_DEVICES = "Recovering devices...";
    public static final String MSG_COMPONENT_RECOVER_SELECTED_DEVICES = "Recover selected devices";
    public static final String MSG_COMPONENT_RETAIN_DEVICES_1 = "Retain Devices";
    public static final String MSG_COMPONENT_RETAIN_DEVICES_MESSAGE = "Some devices are still acquired. They will be released unless you choose to retain them (retained devices remain acquired for 30 minutes).";
    
    public static final String MSG_COMPONENT_SUBMIT_APPLICATION_DEVICE = "Submit Application";
    public static final String MSG_COMPONENT_REJECTED = "Rejected";
    public static final String MSG_COMPONENT_READY_TO_SUBMIT = "Ready to submit";
    public static final String MSG_COMPONENT_CERTIFICATION_COMPLETED_ON_DEVICE = "Certification completed on {0}";
    
    public static final String MSG_COMPONENT_MODEL_NOT_FOUND_ERROR = "This step has been removed. Please proceed to the next step";
    
    public static final String MSG_COMPONENT_EXPAND = "Expand";
    public static final String MSG_COMPONENT_COLLAPSE = "Collapse";
    public static final String MSG_COMPONENT_ZOOM_75_PERCENT = "Medium Size";
    public static final String MSG_COMPONENT_ZOOM_50_PERCENT = "Small Size";
    
    //Ruler
    public static final String MSG_COMPONENT_CLICK_AND_DRAG_TO_PERFORM_MEASUREMENT = "Click and drag to perform measurement";
    public static final String MSG_COMPONENT_WIDTH = "Width";
    public static final String MSG_COMPONENT_HEIGHT = "Height";
    /**
     * {0} is the length in millimetres and {1} the same length in pixels; 12 and 48 give "12 mm
     * (48 px)".
     */
    public static final String MSG_COMPONENT_RULER_PATTERN = "{0} mm ({1} px)";
    public static final String MSG_COMPONENT_SELECTED_REGION = "Selected region";
    public static final String MSG_COMPONENT_SELECT_REGION = "Select region";
    public static final String MSG_COMPONENT_RULER = "Measure Tool";
    public static final String MSG_COMPONENT_RULER_COLOR = "Selection";
    
    //Commit all items
    public static final String MSG_COMPONENT_CHECK_IN_OBJECTS = "Check in objects";
    /**
     * {0} is the number of files; 3 gives "3 files are checked out. They will be automatically
     * checked in".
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
    
    public static final String MSG_COMPONENT_REMOVE_DEVICE = "Remove device \"{0}\"";
    public static final String MSG_COMPONENT_REMOVE_DEVICE_QUESTION = "Are you sure you want to remove device \"{0}\"?";
    
	public static final String MSG_COMPONENT_THIS_SCRIPT_IS_ALREADY_RUNNING = "This script is already running";
    
    public static final String MSG_COMPONENT_ONE_DEVICE = "Test case uses one device";
    public static final String MSG_COMPONENT_MULTI_DEVICES = "Test case uses multiple devices";
    public static final String MSG_COMPONENT_DEVICES_1 = "Devices";
    
    public static final String MSG_COMPONENT_HIDE_IMPORTS = "Hide imports";
    public static final String MSG_COMPONENT_SHOW_IMPORTS = "Show imports";

    public static final String MSG_COMPONENT_RELEASE_DEVICE_QUESTION = "Are you sure you want to release {0}?";
    public static final String MSG_COMPONENT_RELEASE_DEVICE_DETAILS = "Device will be released immediately";

    public static final String MSG_COMPONENT_NO_RESULT_RETURNED = "No results returned";
    
    public static final String MSG_COMPONENT_DEVICES_NUMBER = "Number of devices";
    public static final String MSG_COMPONENT_ONE = "One";
    public static final String MSG_COMPONENT_TWO = "Two";
    public static final String MSG_COMPONENT_THREE = "Three";
    public static final String MSG_COMPONENT_FOUR = "Four";
    
    //certificate properties
    public static final String MSG_COMPONENT_CERTIFICATION_PARAMETERS = "Certification parameters";
    public static final String MSG_COMPONENT_LAST_MODIFIED_4 = "Last modified";
    public static final String MSG_COMPONENT_VERSION_CONTROL_1 = "Version control";
    
    /**
     * Declared as Object, not String, so readers receive an Object and must turn it into text
     * themselves. overlay would skip it even without final, because its declared type is not
     * String.
     */
    public static final Object MSG_COMPONENT_NO_STATE_SELECTED = "No state selected";
    
    public static final String MSG_COMPONENT_PRIMARY_DEVICE = "Primary device";
    public static final String MSG_COMPONENT_SECONDARY_DEVICE = "Secondary device";
    
    public static final String MSG_COMPONENT_HISTORY_FOR = "{0} History";
    
    public static final String MSG_COMPONENT_VIEW_HISTORY = "Show History...";
    /**
     * {0} opens the sentence, so the item name comes first: Login gives "Login does not have any
     * history yet…".
     */
    public static final String MSG_COMPONENT_HISTORY_NOT_FOUND_FOR = "{0} does not have any history yet. It has never been committed to the version control system.";
    
    public static final String MSG_COMPONENT_REVISION = "Revision";
    public static final String MSG_COMPONENT_REVISION_TIME = "Revision Time";
    public static final String MSG_COMPONENT_AUTHOR = "Author";
    
    public static final String MSG_COMPONENT_ROLLBACK = "Rollback";
    public static final String MSG_COMPONENT_ROLLBACK_TOOLTIP = "Rollback to selected revision";
    public static final String MSG_COMPONENT_CONFIRM_ROLLBACK = "Confirm rollback";
    
    /**
     * {0} is the revision; 42 gives "Are you sure you want to rollback to revision 42?".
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
	public static final String MSG_IMPORT_EXPORT_PROJECT_TIME = "NOTE : {0} project will take some time based on project data.";
    public static final String MSG_COMPONENT_PROJECT_ARCHIVE = "Project archive";
    public static final String MSG_COMPONENT_PROJECT_ARCHIVE_ZIP = "Project archive (*.zip)";
    public static final String MSG_COMPONENT_SCRIPT_RESULT_XML = "Result file (*.xml)";
    public static final String MSG_COMPONENT_INVALID_PROJECT_ARCHIVE = "Invalid project archive: {0}";
    public static final String MSG_COMPONENT_PROJECT_NAME = "Project name";
    public static final String MSG_COMPONENT_UNABLE_TO_IMPORT_PROJECT = "Unable to import the project: {0}";
    public static final String MSG_COMPONENT_IMPORTING_PROJECT = "Importing project \"{0}\"";
    public static final String MSG_COMPONENT_PROJECT_IMPORTED = "Project Imported";    
    public static final String MSG_COMPONENT_PROJECT_IMPOTED_MESSAGE = "Project \"{0}\" successfully imported";    

    /**
     * Two placeholders: {0} is the project name and {1} the folder, each shown inside double
     * quotes.
     */
    public static final String MSG_COMPONENT_PROJECT_EXPORTED_MESSAGE = "Project \"{0}\" successfully exported. You can find exported ZIP file in \"{1}\"";
    public static final String MSG_COMPONENT_EXPORTING_PROJECT = "Exporting project \"{0}\"";
    public static final String MSG_COMPONENT_EXPORTING_1 = "Exporting";
    public static final String MSG_COMPONENT_PROJECT_EXPORTED = "Project Exported";
    public static final String MSG_SELECT_DESTINATION_FOLDER = "Select destination folder";
    public static final String MSG_COMPONENT_ADD_ITERATION = "Add iteration";
    public static final String MSG_COMPONENT_START_NEW_ITERATION = "New Iteration";
    public static final String MSG_COMPONENT_ITERATION_NAME = "New iteration name";
    public static final String MSG_COMPONENT_WOULD_YOU_LIKE_TO_RELEASE_DEVICE_QUESTION = "Do you want to release \"{0}\"?";
    public static final String MSG_COMPONENT_RELEASE_1 = "Release";
    public static final String MSG_COMPONENT_LOOP_DESCRIPTION = "Loop description";
    public static final String MSG_COMPONENT_THE_NEXT_STEPS_ARE_A_LOOP = "The next {0} steps are a loop";
    public static final String MSG_COMPONENT_CLEAR_IMPLEMENTATION = "Clear implementation";
    public static final String MSG_COMPONENT_ARE_YOU_SURE_REMOVE_IMPLEMENTATION = "Are you sure you want to clear {0}?";
    public static final String MSG_COMPONENT_CANT_CLEAR_IMPLEMENTATION = "Unable to remove implementation";
    public static final String MSG_COMPONENT_CHECK_IN_ALL = "Check In All";
    public static final String MSG_COMPONENT_CHECKING_IN_ALL_FROM = "Checking in \"{0}\"";
    public static final String MSG_COMPONENT_SHOULD_CHECKIN_IN_ALL_FROM = "Would you like to check everything from \"{0}\" into version control system?";
    public static final String MSG_COMPONENT_CLONE_EXISTING = "Clone Existing Implementation";
    public static final String MSG_COMPONENT_CREATE_IMPLEMENTATION = "Create New Implementation";
    public static final String MSG_COMPONENT_ATTRIBUTE_NOT_IMPLEMENTED = "{0} not implemented";
    public static final String MSG_COMPONENT_IMPLEMENTING = "Implementing";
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
     * {0} is the application and {1} the device. Swapping the arguments swaps them in the
     * sentence.
     */
    public static final String MSG_COMPONENT_UPLOADING_APPLICATION_VIA_DATA_CABLE = "Uploading \"{0}\" to {1} via data cable...";
    public static final String MSG_COMPONENT_RENAME_PROJECT_1 = "Rename project";
    public static final String MSG_COMPONENT_NEW_NAME = "New name";
    public static final String MSG_COMPONENT_RENAMING_PROJECT = "Renaming project";
    public static final String MSG_COMPONENT_UNABLE_TO_RENAME_PROJECT = "Unable to rename project";
    public static final String MSG_COMPONENT_ARE_YOU_SURE_YOU_WANT_TO_REMOVE_ONE = "Are you sure you want to remove \"{0}\"?";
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
    public static final String MSG_COMPONENT_HTML_NO_PACKAGES_AVAILABLE = "<html><head/><body><font size='3' face='Tahoma'><p>No packages available. <br>Use My Remote Lab to <br>adjust package restrictions</p></font></body></html>";
    /**
     * {0} is the user and {1} the place of the other login, both shown in double quotes.
     */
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
    public static final String MSG_COMPONENT_EXPORT_LOGS = "Export Logs";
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
     * One of two variants of the same message. This one adds {1} in parentheses for details; the
     * next keeps only {0} for the error code.
     */
    public static final String MSG_COMPONENT_UNKNOWN_ERROR_OCCURED = "Unknown error occurred. Error code: \"{0}\" ({1})";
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
     * Begins with a space and has no placeholder, so it reads correctly only when appended right
     * after a name: Phone plus this text gives "Phone is operational". The next text is built the
     * same way. The two after it have no leading space, and the one after those starts with a
     * colon.
     */
    public static final String MSG_COMPONENT_OPERATIONAL = " is operational";
    public static final String MSG_COMPONENT_DISCONNECTED = " is disconnected";
    public static final String MSG_COMPONENT_PROBLEM_DETECTED = "has a problem";
    public static final String MSG_COMPONENT_IS_OFFLINE = "is offline";
    public static final String MSG_COMPONENT_STATUS_UNKNOWN = ": status unknown";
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
     * Plural form with {0} for the count, while the next text is a fixed singular form. 3 gives "3
     * devices".
     */
    public static final String MSG_COMPONENT_MANY_DEVICES = "{0} devices";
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
     * {0} is the component and {1} the device, as in "Troubleshoot ADB component on Phone device".
     */
    public static final String MSG_COMPONENT_TROUBLESHOOT_TITLE = "Troubleshoot {0} component on {1} device";
    public static final String MSG_COMPONENT_CLICK_NEXT_TO_TROUBLESHOOT = "Click \"Next\" to start troubleshooting";
    public static final String MSG_COMPONENT_TROUBLESHOOT_COMPONENT = "Troubleshoot Component";
    /**
     * {0} and {1} are separated only by a space, so their order in the call sets the word order.
     */
    public static final String MSG_COMPONENT_TROUBLESHOOT_NAMED_COMPONENT = "Troubleshoot {0} {1}";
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
     * {1} appears twice, as the mailto target and as the link text, so one argument fills both;
     * {0} is the platform name.
     */
    public static final String MSG_COMPONENT_PLATFORM_NOT_ENABLED = "{0} not found on the server. Please contact Remote Lab support <a href=\"mailto:{1}\">{1}</a>.";
    public static final String MSG_COMPONENT_PLATFORM_NOT_INITIALIZED = "{0} was not able to initialize properly. Please contact your local system administrator or Remote Lab support <a href=\"mailto:{1}\">{1}</a>.";
    public static final String MSG_COMPONENT_UNKNOWN_PLATFORM = "Unknown platform";
    /**
     * {0} is the target of the guide link inside an anchor tag, so the text is HTML without a
     * surrounding <html> tag.
     */
    public static final String MSG_COMPONENT_ANDROID_CANT_LIST_DEVICES = "Unable to communicate to the device. Please refer to <a href=\"{0}\">the installation guide</a>, or follow the troubleshooting wizard to establish communication.";
    public static final String MSG_COMPONENT_ANDROID_CANT_INIT_ADB = "Unable to connect to ADB service. Please refer to <a href=\"{0}\">the installation guide</a> to install ADB service.";
    /**
     * Here {0} is the folder that was searched and {1} is the guide link. In the texts just before
     * and after, the link is {0}.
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
    public static final String MSG_COMPONENT_CONFIRM_SERVER_RESTART_HELP = "{0} will be restarted immediately. All locked devices will be revoked.";
    public static final String MSG_COMPONENT_REFRES_ENSEMBLE_TOOLTIP = "Refresh device status page.";
    public static final String MSG_COMPONENT_RECONFIGURE_TOOLTIP = "Re-configure device on the server.";

	public static final String MSG_COMPONENT_LOG_FILES = "Log Files";
	public static final String MSG_COMPONENT_ONLY_ONE_DEVICE_ON_SERVER = "one device";
	public static final String MSG_COMPONENT_NO_DEVICES_ON_SERVER = "no devices";
	public static final String MSG_COMPONENT_ONLY_SOFTWARE_OR_HYBRIDS_COULD_BE_RECONFIGURED = "Only software and hybrid devices could be re-configured.";
	public static final String MSG_COMPONENT_DEVICE_NOT_ASSIGNED_TO_ENSEMBLE = "Device is not on-boarded on any servers.";
	public static final String MSG_COMPONENT_HARDWARE_DEVICE_NOT_ON_ANY_ENSEMBLES = "Ensemble device was not found on any servers. Please make sure the ensemble device is powered on and connected to the preferred server.";
	public static final String MSG_COMPONENT_SERVER = "Server";
	public static final String MSG_COMPONENT_DEVICE_CANT_ONBOARD = "Unable to complete onboarding device {0} on server \"{1}\". Please try to onboard again.";
	public static final String MSG_COMPONENT_REFRESH_DEVICE_STATUS = "Refresh Device Status";
	public static final String MSG_COMPONENT_HARDWARE_DEVICE_DETECTED_AUTOMATICALLY = "The hardware device is available.";
	public static final String MSG_COMPONENT_IPHONE_INSTALL_AGENT = "Please install iPhone agent on the device. <a href=\"{0}\">Agent installation guide</a>.";
	public static final String MSG_COMPONENT_DEVICE_NOT_CONNECTED = "{0} was not found on server {1}. Please make sure the device is powered on and connected to the server.";
	public static final String MSG_COMPONENT_IPHONE_PLATFORM_NOT_INTIAILZIED = "iPhone platform was not initialized.";
	public static final String MSG_COMPONENT_DEVICE_AGENT = "Device agent installation";
	public static final String MSG_COMPONENT_IPHONE_ITUNES_NOT_FOUND = "iTunes version 9.0.3 not found on {0}. Please ensure iTunes version 9.0.3 is installed before proceeding to next steps. <a href=\"{1}\">Installation guide</a>";
	public static final String MSG_COMPONENT_IPHONE_WRONG_ITUNES_VERSION = "The server is not compatible with the iTunes version installed. Please uninstall and reinstall with iTunes version 9.0.3, and then try again. <a href=\"{1}\">Installation guide.</a>";
	public static final String MSG_COMPONENT_IPHONE_CANT_HOOK_ITUNES = "The server {0} is unable to communicate with the iTunes. Please uninstall and reinstall with iTunes version 9.0.3, and then try again. <a href=\"{1}\">Installation guide.</a>";
	/**
	 * {0} is the developer-mode guide link and {1} the server name; <br> tags split the two
	 * numbered points.
	 */
	public static final String MSG_COMPONENT_WEB_OS_CONNECTION_INSTRUCTIONS = "Ensure the following are true: <br>1. The device is in developer mode. <a href=\"{0}\">Developer mode guide</a><br>2. The device is plug-in via USB cable to the server \"{1}\".";
	public static final String MSG_COMPONENT_WEB_OS_CANT_CONNECT_TO_NOVACOM = "The server is unable to communicate to novacom. Please ensure Palm webOS SDK is installed.";
	public static final String MSG_COMPONENT_WEB_OS_CANT_INIT = "Unable to initialize the platform. Contact support.";
	public static final String MSG_COMPONENT_WEB_OS_MISSING_RESOURCE = "Ensemble server is not working properly. Please try to repair the ensemble server. <a href=\"{0}\">Repair guide</a>";
	public static final String MSG_COMPONENT_WEB_OS_NOT_CONNECTED = "Web OS device was not found on server {0}. Please make sure the device is powered on, is in developer mode, and connected to the server.";
	public static final String MSG_COMPONENT_IPHONE_NOT_CONNECTED = "iPhone device was not found on server {0}. Please make sure the device is powered on and connected to the server.";
	public static final String MSG_COMPONENT_SYMBAIN_INSTALL_AGENT = "Please install the Symbian Agent. <a href=\"{0}\">Installation guide.</a>";
	public static final String MSG_COMPONENT_SYMBIAN_NOT_CONNECTED = "Symbian device was not found on server {0}. Please make sure the device is powered on, Symbian agent is running, and connected to the server.";
	public static final String MSG_COMPONENT_SYMBIAN_PLATFORM_NOT_INTIAILZIED = "Unable to communicate to COM port. Please contact your local system administrator or Acme Mobile support (<a href=\"mailto:{1}\">{1}</a>).";
	public static final String MSG_COMPONENT_SHOW_LAST_ERROR_STACKTRACE = "Show error stacktrace";
	public static final String MSG_COMPONENT_HIDE_LAST_ERROR_STACKTRACE = "Hide error stacktrace";
	public static final String MSG_COMPONENT_PREREQUISITES_INSTALLED = "Required software installed on server \"{0}\".";
	public static final String MSG_COMPONENT_HARDWARE_DEVICE_NOT_CONNECTED = "Please ensure the hardware device is powered on and connected to the server.";
	public static final String MSG_COMPONENT_NO_DEVICES_DETECTED = "No devices found. Please make sure the device is powered on and connected to the server, then click Refresh Devices.";

	public static final String MSG_COMPONENT_RESUMING = "Resuming";
	public static final String MSG_COMPONENT_RESUME = "Resume";

	public static final String MSG_COMPONENT_PROJECT_REMOVED_TESTCYCLE = "Project \"{0}\" has been removed. Please select a different project.";

	public static final String MSG_COMPONENT_DEVICE_BEING_RELEASED = "Device is being released...";
	public static final String MSG_COMPONENT_REMOVE_ALL_APPLICATIONS_FROM_DA_STUDIO = "Remove all applications installed from DA Studio.";
	public static final String MSG_COMPONENT_REMOVE_ALL_APPLICATIONS = "Remove All Apps";
	public static final String MSG_COMPONENT_REMOVING = "Removing";
	public static final String MSG_COMPONENT_UNABLE_REMOVE_REMOVE_ALL_APPS = "Unable to remove applications";
	public static final String MSG_COMPONENT_ALL_APPS_REMOVED = "Applications removed. Please re-start the device.";
	public static final String MSG_COMPONENT_ADVANCED_IPHONE_OPTIONS = "iPhone Application Management";
	public static final String MSG_COMPONENT_REMOVE_ALL_1 = "Remove All";
	public static final String MSG_COMPONENT_CLOSE_TAB_STOP_SCRIPT = "Should \"{0}\" be stopped?";
	public static final String MSG_COMPONENT_CLOSE_TAB_STOP_DETAILS = "If you choose \"Stop\" the script will be stopped and tab will be closed.";
	/**
	 * {0} is placed in parentheses after the label, like the two jump texts further down.
	 */
	public static final String MSG_COMPONENT_JUMP_TO_FAILED_SCRIPT = "Jump to Failed Script ({0})";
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
	public static final String MSG_COMPONENT_JUMP_TO_FAILED_TEST_CASE = "Jump to Failed Test Case({0})";
	public static final String MSG_COMPONENT_CONNECTION_TO_ENSEMBLE_LOST = "Connection to ensemble server was lost. Device is no longer operational. Error code: {0}";
	public static final String MSG_COMPONENT_SAVE_AND_EXIT = "Save and Exit";
	public static final String MSG_COMPONENT_SAVE_DEVICES_AND_EXIT = "Save device state and exit Mobile Testing Enterprise Studio";
	public static final String MSG_COMPONENT_EXIT_DA_STUDIO_1 = "Exit Mobile Testing Enterprise Studio";
	public static final String MSG_COMPONENT_EXIT_DASTUDIO_QUESTION = "Exit Mobile Testing Enterprise Studio?";
	public static final String MSG_COMPONENT_EXIT_DASTUDIO_HELP_TRANSACTIONS = "Mobile Testing Enterprise Studio is comitting data. This operation will be run in the background.";
	public static final String MSG_COMPONENT_REMOVE_ITEMS_HELP = "Removed object could be recovered later by creating objects with the same name.";
	public static final String MSG_COMPONENT_RECOVERED_DEVICES_MESSAGE = "<html>Some devices have been recovered from your previous session. <br>Would you like to retain these devices?</html>";
	public static final String MSG_COMPONENT_DEBUG_FROM_HERE = "Debug from Here";
	
	public static final String MSG_COMPONENT_WEB_TEST_OPERATION_RESPONSE_FAILED = "Web test response failed (error code: {0}).";
	public static final String MSG_COMPONENT_UPLOAD_APPLICATION_FAILED = "Unable to upload application (error code: {0})";
	/**
	 * Ends with an opening double quote. The next text opens with the closing quote and holds {0},
	 * so placing a name between them gives Execution failed in "name" at "command".
	 */
	public static final String MSG_COMPONENT_EXECUTION_FAILED_IN = "Execution failed in \"";
	public static final String MSG_COMPONENT_EXECUTION_FAILED_AT_COMMAND = "\" at \"{0}\"";
	public static final String MSG_COMPONENT_UNKNOWN_STEP = "unknown step";
	
	public static final String MSG_COMPONENT_UNDO_CHECK_OUT = "Override Checkout";
	public static final String MSG_COMPONENT_UNABLE_TO_UNDO_CHECK_OUT = "Unable to override check out of ";
	public static final String MSG_COMPONENT_OVERRIDE = "Override";
	public static final String MSG_COMPONENT_OVERRIDE_CHECK_OUT_OF_USER = "Override check out of this file";
	
	public static final String MSG_COMPONENT_CREATE_NEW_FOLDER = "Create New Folder";
	public static final String MSG_COMPONENT_CREATE_NEW_FOLDER_QUESTION = "Would you like to create new folder?";
	public static final String MSG_COMPONENT_CREATE_NEW_FOLDER_EXPORT_PROJECT_EXPLANATION = "Folder \"{0}\" does not exists. Would you like to create it and export project there?";
	public static final String MSG_COMPONENT_CREATE_OVERWRITE_FILE_EXPORT_PROJECT_EXPLANATION = "{0} has been already exported into \"{1}\". Would you like to overwrite existing export?";
	public static final String MSG_COMPONENT_CHECK_IN_FOLDER_QUESTION = "Would you like to check in {0}?";
	public static final String MSG_COMPONENT_CHECK_IN_FOLDER_EXPLANATION = "This will check in all files and folders under \"{0}\".";
	public static final String MSG_COMPONENT_CHECK_IN_PROJECT_EXPLANATION = "This will check in all files and folders in the project.";
	public static final String MSG_COMPONENT_OPEN_RESOURCE = "Open Resource";
	public static final String MSG_COMPONENT_SELECT_ITEM_TO_OPEN = "Select an item to open";
	public static final String MSG_COMPONENT_MATCHING_ITEMS = "Matching items";
	public static final String MSG_COMPONENT_LOADING_ACTION = "Loading action";
	public static final String MSG_COMPONENT_LOADING_IMPLEMENTATION = "Loading implementation for \"{0}\"...";

	public static final String FIRST_CASE = "Select text after";
	public static final String THIRD_CASE = "Select text before";
	/**
	 * The modifier order final public static means the same as public static final. This is also a
	 * compile-time constant, and NLS skips it.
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
	/**
	 * Same text as EXTRACT_TEXT_MSG2. The two are separate constants, so editing one leaves the
	 * other unchanged.
	 */
	public static final String EXTRACT_TEXT_MSG6 = "You have chosen to extract text after a word, whose value is determined by a parameter. Please select a parameter for this field. ";
	public static final String EXTRACT_TEXT_MSG7 = "You have chosen to start extracting text including the selected word, a certian number of times. Please enter how many occurances of this word to include ";
	/**
	 * Same text as EXTRACT_TEXT_MSG7; each must be edited on its own.
	 */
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
	public static final String EXPRESS_DEVICE_SCREEN_WARNING2 = "Camera Controls and Screen selection changed ";
	public static final String EXPRESS_DEVICE_SCREEN_WARNING3 = "You have changed Camera controls. If you have captured any images for Wait State or Wait Image you have to recapture those images.";
	public static final String EXPRESS_DEVICE_CAMERA_CHANGED = "Camera Controls Changed ";
	
	public static final String EXPRESS_DEVICE_SCREEN_AND_CAMERA_CHANGED = "You have changed Active Screen selection. If you have captured any images for Wait State or Wait Image you have to recapture those images.";
	public static final String EXPRESS_DEVICE_SCREEN_AND_CAMERA_CHANGED_TITLE = "Screen selections Changed";
	
	/**
	 * Non-final again, so unlike the constants around them these two take their texts from the
	 * bundle.
	 */
	public static String MSG_COMPONENT_SELECTRUN_OPTION;
	public static String MSG_COMPONENT_SELECTRUN_NEXT_COMMAND;


	public static final String WaitTextPanel_0 = "Select Variable:";

	public static final String WaitTextPanel_10 ="WaitTextPanel, Error:";
	public static final String WaitTextPanel_11 ="Extracting Text";
	public static final String WaitTextPanel_2 ="<html>Use the dropper to select the color<br>that will mark as foreground text color.<br>";
	public static final String WaitTextPanel_3 ="Use the slider to fine tune threshold:</html>";
	public static final String WaitTextPanel_36 = "Capture screen";
	public static final String WaitTextPanel_37 = "Selected visible region";
	public static final String WaitTextPanel_38 = "Selected color";
	public static final String WaitTextPanel_4 ="<html>Use the dropper to select the color<br>that will mark as background color for target text.<br>";
	/**
	 * This text and the next two each end with an equals sign and hold no placeholder, so the
	 * value each one labels goes right after it.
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
	 * Bundle slots again: these non-final fields get their texts from keys of the same name
	 * through NLS and the overlays, not from this class.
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
	 * {0} names the proof type. In the variants that also have {1}, that is the upper limit for
	 * the entered frame rate.
	 */
	public static final String EXECUTE_ACTION_PANEL_MSG1 = "Error, You have selected to capture {0} proof but left the frame rate field blank.";
	public static final String EXECUTE_ACTION_PANEL_MSG2 = "Error, You have selected to capture {0} proof but the value entered for frame rate field is invalid.";	
	public static final String EXECUTE_ACTION_PANEL_MSG3 = "Error, You have selected to capture {0} proof but the value entered for frame rate field too high. It should be less than {1}.";
	public static final String EXECUTE_ACTION_PANEL_MSG4 = "Error, You have selected to capture {0} but left the image interval field blank";
	public static final String EXECUTE_ACTION_PANEL_MSG5 = "Error, You have selected to capture {0} but the value entered for image interval field is invalid";	
	/**
	 * Same text as EXECUTE_ACTION_PANEL_MSG3; each is a separate constant.
	 */
	public static final String EXECUTE_ACTION_PANEL_MSG6 = "Error, You have selected to capture {0} proof but the value entered for frame rate field too high. It should be less than {1}.";
	public static final String EXECUTE_ACTION_PANEL_MSG7 = "Make action capture following proof...";
	public static final String EXECUTE_ACTION_PANEL_MSG8 = "Scrolling Image";
	public static final String EXECUTE_ACTION_PANEL_MSG9 = "Frame Rate (FPS):";
	public static final String EXECUTE_ACTION_PANEL_MSG10 ="Images at regular interval"; 	
	/**
	 * Same text as EXECUTE_ACTION_PANEL_MSG12 above; editing one does not change the other.
	 */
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

	// Date and time display patterns (SimpleDateFormat) used by DateUtils
	public static String MSG_DATE_TIME_TIME_FORMAT;
	public static String MSG_DATE_TIME_DATE_FORMAT_NO_YEAR;
	public static String MSG_DATE_TIME_DATE_FORMAT_WITH_YEAR;
	public static String MSG_COMPONENT_TODAY;
	public static String MSG_COMPONENT_YESTERDAY;

	public static String MSG_COMPONENT_NONE;
	public static String MSG_COMPONENT_UNKNOWN;
	public static String MSG_COMPONENT_MYDEVICEANYWHERE;

	// Monitor transaction types and video quality measures
	public static String MSG_COMPONENT_ONE_TIME;
	public static String MSG_COMPONENT_AVERAGE;
	public static String MSG_COMPONENT_SUMMATION;
	public static String MSG_COMPONENT_SCRIPT_PAGE;
	public static String MSG_COMPONENT_FRAME_RATE;
	public static String MSG_COMPONENT_BUFFERING;
	public static String MSG_COMPONENT_AUDIO_PRESENT;
	public static String MSG_COMPONENT_VIDEO_PRESENT;
	public static String MSG_COMPONENT_AUDIOVOLUME;
	public static String MSG_COMPONENT_TXNGROUP;

	// Video export
	public static String MSG_COMPONENT_UNABLE_TO_EXPORT_VIDEO_UNSUPPORTED_MEDIA_CONFIGURATION_PLEASE_CONTACT_SUPPORT;
	public static String MSG_COMPONENT_UNABLE_TO_EXPORT_VIDEO_CANT_CREATE_OUTPUT_FILE_PLEASE_CHECK_IF_YOU_HAVE_PERMISSIONS_TO;
	public static String MSG_COMPONENT_UNABLE_TO_EXPORT_VIDEO_CANT_WRITE_TO_OUTPUT_FILE_PLEASE_CHECK_IF_VIDEO_FILE_IS_NOT_OPE;

	// Profiles and configuration
	public static String MSG_COMPONENT_PROVIDED_PROFILE_NAME_ALREADY_EXISTS_PLEASE_CHOOSE_A_DIFFERENT_NAME;
	public static String MSG_COMPONENT_DISCOVERING_ACCESS_SERVER;
	public static String MSG_COMPONENT_SAVING_PROFILE;
	public static String MSG_COMPONENT_UNABLE_TO_CREATE_CONFIG_FILE_FOR_THIS_PROFILE_PLEASE_CHECK_ENTERED_HOST_NAME;
	public static String MSG_COMPONENT_CREATED_CONFIGURATION_FILE_IS_CORRUPT_PLEASE_REINSTALL_DA_STUDIO;
	public static String MSG_COMPONENT_UNABLE_TO_DISCOVER_ACCESS_SERVER_PLEASE_CHECK_ENTERED_ACCESS_SERVER_ADDRESS;
	public static String MSG_COMPONENT_UNABLE_TO_QUERY_SERVER_FOR_LATEST_CONFIGURATION_PLEASE_TRY_TO_RESTART_DA_STUDIO;
	public static String MSG_COMPONENT_UNABLE_CREATE_CONFIGURATION_FILE_PLEASE_RESTART_DA_STUDIO_AND_TRY_AGAIN;
}
