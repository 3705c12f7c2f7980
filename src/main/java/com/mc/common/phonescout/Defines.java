/*
 * Holds shared constants for the phone-scouting code: configuration keys with their allowed ranges
 * and defaults, type strings for reasons, keysets, conditions, references, scopes and graphs,
 * numeric tag types, virtual-key syntax, touch and drag timings, icons and a transparency color.
 * The five s_config arrays at the end describe the same twelve settings index by index, so code
 * can walk them together to label, bound and default each setting.
 */
package com.mc.common.phonescout;

import com.mc.common.Config;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Defines {

    /* Configuration key names */
    public static final String KEY_IDLE_THRESHOLD = "IDLE_THRESHOLD";
    /**
     * Most keys have MAX_, MIN_ and DEFAULT_ constants with the same suffix; the autoscout depth
     * is the exception, with MAX_MAX_AUTOSCOUT_DEPTH, MIN_MIN_AUTOSCOUT_DEPTH and
     * DEFAULT_AUTOSCOUT_MAX_DEPTH.
     */
    public static final String KEY_MAX_ANIMATION_SIZE = "MAX_ANIMATION_SIZE";
    public static final String KEY_MIN_LOOP_SIZE = "MIN_LOOP_SIZE";
    public static final String KEY_MAX_LOOP_SIZE = "MAX_LOOP_SIZE";
    public static final String KEY_MIN_LOOP_COUNT = "MIN_LOOP_COUNT";
    public static final String KEY_MAX_LOOP_COUNT = "MAX_LOOP_COUNT";
    public static final String KEY_MIN_PREAMBLE_SIZE = "MIN_PREAMBLE_SIZE";
    public static final String KEY_MAX_AUTOSCOUT_DEPTH = "MAX_AUTOSCOUT_DEPTH";
    public static final String KEY_BACK_TO_ROOT_WAIT_TIME = "BACK_TO_ROOT_WAIT_TIME";
    public static final String KEY_USE_QUICK_MATCH = "USE_QUICK_MATCH";
    public static final String KEY_USE_AUTOSCOUT_QUICK_MATCH = "USE_AUTOSCOUT_QUICK_MATCH";
    public static final String KEY_MIN_QUICK_MATCH_FRAMES = "MIN_QUICK_MATCH_FRAMES";
    public static final String KEY_BACK_KEY_SUGGESTION = "BACK_KEY_SUGGESTION";

    /* Allowed range for configuration settings */
    public static final int MAX_IDLE_THRESHOLD = 30000;
    /**
     * Upper bounds; going by s_configTitles, the first four settings are measured in milliseconds.
     */
    public static final int MAX_MAX_ANIMATION_SIZE = 30000;
    public static final int MAX_MIN_LOOP_SIZE = 1000;
    public static final int MAX_MAX_LOOP_SIZE = 10000;
    public static final int MAX_MIN_LOOP_COUNT = 5;
    public static final int MAX_MAX_LOOP_COUNT = 20;
    public static final int MAX_MIN_PREAMBLE_SIZE = 1000;
    public static final int MAX_MAX_AUTOSCOUT_DEPTH = 20;
    public static final int MAX_BACK_TO_ROOT_WAIT_TIME = 2000;
    /**
     * Both quick-match switches are flags held as 0 or 1, bounded by the MIN_ values of 0 below.
     */
    public static final int MAX_USE_QUICK_MATCH = 1;
    public static final int MAX_USE_AUTOSCOUT_QUICK_MATCH = 1;
    public static final int MAX_MIN_QUICK_MATCH_FRAMES = 10;

    public static final int MIN_IDLE_THRESHOLD = 500;
    public static final int MIN_MAX_ANIMATION_SIZE = 2000;
    public static final int MIN_MIN_LOOP_SIZE = 250;
    /**
     * The min-loop-size range (250 to 1000) ends where the max-loop-size range (1000 to 10000)
     * begins, so any allowed minimum is at most any allowed maximum.
     */
    public static final int MIN_MAX_LOOP_SIZE = 1000;
    public static final int MIN_MIN_LOOP_COUNT = 2;
    public static final int MIN_MAX_LOOP_COUNT = 4;
    public static final int MIN_MIN_PREAMBLE_SIZE = 100;
    public static final int MIN_MIN_AUTOSCOUT_DEPTH = 2;
    public static final int MIN_BACK_TO_ROOT_WAIT_TIME = 100;
    public static final int MIN_USE_QUICK_MATCH = 0;
    public static final int MIN_USE_AUTOSCOUT_QUICK_MATCH = 0;
    public static final int MIN_MIN_QUICK_MATCH_FRAMES = 1;

    /* Default configuration values */
    public static final int DEFAULT_IDLE_THRESHOLD = 1200;
    /**
     * Every default lies inside its range, for example idle threshold 1200 within 500 to 30000 and
     * autoscout depth 4 within 2 to 20.
     */
    public static final int DEFAULT_MAX_ANIMATION_SIZE = 15000;
    public static final int DEFAULT_MIN_LOOP_SIZE = 500;
    public static final int DEFAULT_MAX_LOOP_SIZE = 5000;
    public static final int DEFAULT_MIN_LOOP_COUNT = 2;
    public static final int DEFAULT_MAX_LOOP_COUNT = 4;
    public static final int DEFAULT_MIN_PREAMBLE_SIZE = 400;
    public static final int DEFAULT_AUTOSCOUT_MAX_DEPTH = 4;
    public static final int DEFAULT_BACK_TO_ROOT_WAIT_TIME = 200;
    public static final int DEFAULT_USE_QUICK_MATCH = 1;
    public static final int DEFAULT_USE_AUTOSCOUT_QUICK_MATCH = 1;
    public static final int DEFAULT_MIN_QUICK_MATCH_FRAMES = 3;

    public static final String REASON_CODE_DUPLICATE_OUTGOING_LINKS = "Duplicate outgoing links";
    public static final String REASON_CODE_NOT_SETTLED_DOWN = "Screen did not settle down";
    public static final String REASON_CODE_MISSING_MEDIA = "Node has no associated media";

    public static final String KEYSET_TYPE_RESTRICT = "RESTRICT";
    public static final String KEYSET_TYPE_ALLOW = "ALLOW";
    public static final String KEYSET_TYPE_SEQUENCE = "SEQUENCE";

    public static final String CONDITION_TYPE_TRIGGER = "TRIGGER";
    public static final String CONDITION_TYPE_LIMIT = "LIMIT";
    public static final String CONDITION_TYPE_SETTLE = "SETTLE";
    public static final String CONDITION_TYPE_LOOP = "LOOP";
    /**
     * The default sequences below are given already split rather than as strings joined with this
     * delimiter: "End" twice for back-to-root and a single "Back" for back-to-previous.
     */
    public static final String SEQUENCE_DELIMITER = ";";
    public static final String[] DEFAULT_BACK_TO_ROOT_SEQUENCE = {
            "End", "End"
    };
    public static final String[] DEFAULT_BACK_TO_PREVIOUS_SEQUENCE = {
            "Back"
    };


    /*
    Virtual key strings
     */
    public static final String VKEY_TIMEOUT = "Timeout";
    public static final String VKEY_TOUCH = "Touch";
    public static final String VKEY_DRAG = "Drag";

    /**
     * Separates the parts of a virtual key string, while VKEY_PREDICATE_SEPARATOR separates
     * predicates on a vkey.
     */
    public static final String VKEY_SEPARATOR = ":";

    //used for separating predicates on a vkey
    public static final String VKEY_PREDICATE_SEPARATOR = ",";

    /* Touch threshold for expansion from zero to non-zero
     * Below this number, it is considered a zero touch
     * Above this number, it is considered a non-zero touch */
    public static final int TOUCH_EXPANSION_THRESHOLD = 70;

    /* Amount of time to hold a touch key */
    public static final int TOUCH_HOLD_TIME = 200;

    /* Distance to move a finger for a drag operation */
    public static final int DRAG_DISTANCE = 25;

    /* Interval between movements of a finger in a drag operation */
    public static final int DRAG_INTERVAL = 5;

    public static final String REFERENCE_TYPE_FRAME_ID = "FRAME_ID";
    public static final String REFERENCE_TYPE_TIMEOUT = "TIMEOUT";

    /**
     * Tag types are numeric codes from 1 to 4, unlike the other type constants here, which are
     * strings.
     */
    public static final int TAG_TYPE_FUNCTIONAL = 1;
    public static final int TAG_TYPE_GROUP = 2;
    public static final int TAG_TYPE_SUBGROUP = 3;
    public static final int TAG_TYPE_MENU = 4;

    public static final String SCOPE_TYPE_GRAPH = "GRAPH";
    public static final String SCOPE_TYPE_GLOBAL = "GLOBAL";

    public static final String GRAPH_TYPE_PRIMARY = "PRIMARY";
    public static final String GRAPH_TYPE_SECONDARY = "SECONDARY";
    public static final String GRAPH_TYPE_ENDPOINT = "ENDPOINT";
    public static final String GRAPH_TYPE_TUTORIAL = "TUTORIAL";

    //Icon Constants
    public static final Icon ICON_STOP = new ImageIcon(Config.getFullUrl("images/scout/stop.png"));
    /**
     * Both icons are built during class initialization from URLs resolved by Config.getFullUrl;
     * reading a compile-time constant String or int field is inlined and does not initialize the
     * class, but reading an icon, color or array field does.
     */
    public static final Icon ICON_GO = new ImageIcon(Config.getFullUrl("images/scout/go.png"));

    public static final Color TRANSPARENT_COLOR = Color.MAGENTA;

    //Settings Info
    public static int[] s_configMins = { MIN_IDLE_THRESHOLD, MIN_MAX_ANIMATION_SIZE, MIN_MIN_LOOP_SIZE, MIN_MAX_LOOP_SIZE,
            MIN_MIN_LOOP_COUNT, MIN_MAX_LOOP_COUNT, MIN_MIN_PREAMBLE_SIZE,
            MIN_USE_QUICK_MATCH, MIN_MIN_QUICK_MATCH_FRAMES, MIN_USE_AUTOSCOUT_QUICK_MATCH,
            MIN_MIN_AUTOSCOUT_DEPTH, MIN_BACK_TO_ROOT_WAIT_TIME };

    /**
     * Together with s_configMins, these arrays are parallel with twelve entries each, and index i
     * describes the same setting in all of them. Their order differs from the declaration order
     * above: index 7 is quick match, 8 minimum quick-match frames, 9 autoscout quick match, 10
     * depth and 11 back-to-root wait. For example, index 10 gives key "MAX_AUTOSCOUT_DEPTH", title
     * "Max Depth", minimum 2, maximum 20 and default 4, so any reordering or insertion has to be
     * made in all five arrays.
     */
    public static int[] s_configMaxs = { MAX_IDLE_THRESHOLD, MAX_MAX_ANIMATION_SIZE, MAX_MIN_LOOP_SIZE, MAX_MAX_LOOP_SIZE,
            MAX_MIN_LOOP_COUNT, MAX_MAX_LOOP_COUNT, MAX_MIN_PREAMBLE_SIZE,
            MAX_USE_QUICK_MATCH, MAX_MIN_QUICK_MATCH_FRAMES, MAX_USE_AUTOSCOUT_QUICK_MATCH,
            MAX_MAX_AUTOSCOUT_DEPTH, MAX_BACK_TO_ROOT_WAIT_TIME };

    /**
     * These arrays are public, static and not final, so any code can replace them or change an
     * entry at run time, and every reader sees the change.
     */
    public static int[] s_configDefaults = { DEFAULT_IDLE_THRESHOLD, DEFAULT_MAX_ANIMATION_SIZE, DEFAULT_MIN_LOOP_SIZE, DEFAULT_MAX_LOOP_SIZE,
            DEFAULT_MIN_LOOP_COUNT, DEFAULT_MAX_LOOP_COUNT, DEFAULT_MIN_PREAMBLE_SIZE,
            DEFAULT_USE_QUICK_MATCH, DEFAULT_MIN_QUICK_MATCH_FRAMES, DEFAULT_USE_AUTOSCOUT_QUICK_MATCH,
            DEFAULT_AUTOSCOUT_MAX_DEPTH, DEFAULT_BACK_TO_ROOT_WAIT_TIME };

    public static String[] s_configTitles = { "Screen Idle Threshold (ms)", "Max Animation Size (ms)",
            "Min Loop Size (ms)", "Max Loop Size (ms)", "Min Loop Count", "Max Loop Count",
            "Min Preamble Size", "Use Quick Match", "Min Frames For Quick Match", "Use Quick Match (During AutoScout)",
            "Max Depth", "Back-to-home Wait Time" };

    public static String[] s_configKeys = { KEY_IDLE_THRESHOLD, KEY_MAX_ANIMATION_SIZE, KEY_MIN_LOOP_SIZE, KEY_MAX_LOOP_SIZE, KEY_MIN_LOOP_COUNT,
            KEY_MAX_LOOP_COUNT, KEY_MIN_PREAMBLE_SIZE, KEY_USE_QUICK_MATCH, KEY_MIN_QUICK_MATCH_FRAMES,
            KEY_USE_AUTOSCOUT_QUICK_MATCH, KEY_MAX_AUTOSCOUT_DEPTH, KEY_BACK_TO_ROOT_WAIT_TIME };

}
