/*
 * Turns a device's capability string into a map from two-character capability ID to a
 * DeviceCapability holding that ID, a fixed description and any text after the ID. The string is
 * split on "/", and each token's first two characters are looked up in a table of known IDs that
 * is filled on the first parse; unknown IDs are logged and dropped. The result lives in one static
 * map shared by all callers. It is rebuilt only when the incoming string differs from the last one
 * parsed, and the same map object is returned every time.
 */
package com.mc.common;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides an abstraction mechanism for interrogating on-device
 * features / capability that vary.
 */
public final class DeviceCapability {
	public static final String DEVICE_CAPABILITY_ID_APP_UPLOAD = "AU";
	public static final String DEVICE_CAPABILITY_DESCRIPTION_APP_UPLOAD = "App upload feature";
	
    public static final String DEVICE_CAPABILITY_ID_HTML5 = "H5";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_HTML5 = "HTML 5 On device scripting";
    
    public static final String DEVICE_CAPABILITY_ID_FILE_TRANSFER = "FT";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_FILE_TRANSFER = "File transfer from device";

    public static final String DEVICE_CAPABILITY_ID_LOGGING = "LG";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_LOGGING = "Logging feature";
    
    public static final String DEVICE_CAPABILITY_ID_INTERACTIVE_IMAGE_REDUCTION = "IR";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_INTERACTIVE_IMAGE_REDUCTION = "Interactive mode image size reduction.  This mode is automatically turned off during scripting.";

    public static final String DEVICE_CAPABILITY_ID_WEBTEST = "WW";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_WEBTEST = "Run web test operations (open browser etc)";
    
    public static final String DEVICE_CAPABILITY_ID_GENERIC_MESSAGE = "GM";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_GENERIC_MESSAGE = "Recieve generic messages without crashing";
    
    public static final String DEVICE_CAPABILITY_ID_AGENT_VERSION = "AV";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_AGENT_VERSION = "Agent version installed on the device";
    
    public static final String DEVICE_CAPABILITY_ID_FRAGMENTED_MESSAGE = "FM";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_FRAGMENTED_MESSAGE = "Fragmented Message";
    
    public static final String DEVICE_CAPABILITY_ID_HTML_CONFIG_STATUS = "HC";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_HTML_CONFIG_STATUS = "HTML feature configuration support status";

    public static final String DEVICE_CAPABILITY_ID_ID = "ID";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_ID = "Unique device identifier";
    
    public static final String DEVICE_CAPABILITY_ID_LIST_APPS = "LA";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_LA = "List apps";
   
    public static final String DEVICE_CAPABILITY_ID_REMOVE_APPS = "RA";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_REMOVE_APPS = "Remove apps";
    
    public static final String DEVICE_CAPABILITY_ID_BRIDGE_INFO = "BI";
    public static final String DEVICE_CAPABILITY_DESCRIPTION_BRIDGE_INFO = "Bridge Info";
    
    /**
     * Passed to String.split, which reads it as a regular expression; "/" has no special meaning
     * there, so it splits on the literal slash.
     */
    public static final String DEVICE_CAPABILITY_DELIMITER = "/";

    /**
     * The ID is exactly this many leading characters of a token, and tokens shorter than this are
     * skipped without a log entry.
     */
    private static final int DEVICE_CAPABILITY_ID_LENGTH = 2;
   

    /**
     * Maps ID to description, and only IDs present here are accepted by parseCapabilities; init
     * registers all 14 IDs declared above.
     */
    private static final Map<String, String> knownCapabilityList = new HashMap<String, String>();
    /**
     * Cleared and refilled in place on each new parse, so a map a caller got earlier also shows
     * the result of later parses.
     */
    private static final Map<String, DeviceCapability> onDeviceCapabilityList = new HashMap<String, DeviceCapability>();
    
    /**
     * Starting from the empty string means the first non-empty input always differs and is parsed.
     */
    private static volatile String lastParsedRawCapabilityString = "";
    
    private final String m_id;
    private final String m_description;
    private final String m_value;
    /**
     * Read and set without its own locking; init is only reached through the synchronized
     * parseCapabilities.
     */
    private static boolean m_initialized = false;
 	
    private DeviceCapability(String id, String value, String description) {
    	this.m_id = id;
        this.m_description = description;
        this.m_value = value;
    }

    /**
     * Initializes all known device capabilities by ID and description.
     */
    private static void init() {
        if(!m_initialized) {
        	knownCapabilityList.put(DEVICE_CAPABILITY_ID_APP_UPLOAD, DEVICE_CAPABILITY_DESCRIPTION_APP_UPLOAD);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_HTML5, DEVICE_CAPABILITY_DESCRIPTION_HTML5);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_FILE_TRANSFER, DEVICE_CAPABILITY_DESCRIPTION_FILE_TRANSFER);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_LOGGING, DEVICE_CAPABILITY_DESCRIPTION_LOGGING);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_INTERACTIVE_IMAGE_REDUCTION, DEVICE_CAPABILITY_DESCRIPTION_INTERACTIVE_IMAGE_REDUCTION);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_WEBTEST, DEVICE_CAPABILITY_DESCRIPTION_WEBTEST);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_AGENT_VERSION, DEVICE_CAPABILITY_DESCRIPTION_AGENT_VERSION);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_FRAGMENTED_MESSAGE, DEVICE_CAPABILITY_DESCRIPTION_FRAGMENTED_MESSAGE);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_HTML_CONFIG_STATUS, DEVICE_CAPABILITY_DESCRIPTION_HTML_CONFIG_STATUS);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_GENERIC_MESSAGE, DEVICE_CAPABILITY_DESCRIPTION_GENERIC_MESSAGE);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_ID, DEVICE_CAPABILITY_DESCRIPTION_ID);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_LIST_APPS, DEVICE_CAPABILITY_DESCRIPTION_LA);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_REMOVE_APPS, DEVICE_CAPABILITY_DESCRIPTION_REMOVE_APPS);
            knownCapabilityList.put(DEVICE_CAPABILITY_ID_BRIDGE_INFO, DEVICE_CAPABILITY_DESCRIPTION_BRIDGE_INFO);
            
            m_initialized = true;
        }
    }

    /**
     * Extracts capabilities from the given capability string.
     * 
     * @param capabilities
     */
    public static synchronized Map<String, DeviceCapability> parseCapabilities(String capabilities) {
    	
    	if( !m_initialized )
    		init();
    	
    	// Null or empty input leaves the previous result untouched and returns it unchanged.
    	if (capabilities != null && capabilities.length() > 0) {
    		
    		// Identical input skips re-parsing, so calling twice with "AV3/LG" builds the map once
    		// and returns the same contents both times.
    		if( !lastParsedRawCapabilityString.equals(capabilities)){
    		
    			lastParsedRawCapabilityString = capabilities;
    			
    			onDeviceCapabilityList.clear();
	    		
	            String[] tokens = capabilities.split(DEVICE_CAPABILITY_DELIMITER);
	
	            for (String capability : tokens) {
	                // For "AV3.1" the ID is "AV" and the value is "3.1"; for "LG" the value is "";
	                // a token such as "X" is ignored.
	                if (capability.length() >= DEVICE_CAPABILITY_ID_LENGTH) {
	                    String capID = capability.substring(0, DEVICE_CAPABILITY_ID_LENGTH);
	                    String description = knownCapabilityList.get(capID);
	
	                    if (description != null) {
	                        String capValue = capability.length() > DEVICE_CAPABILITY_ID_LENGTH ? capability.substring(DEVICE_CAPABILITY_ID_LENGTH) : "";
	                        // If the same ID appears twice in one string, the later token
	                        // overwrites the earlier entry.
	                        onDeviceCapabilityList.put(capID, new DeviceCapability(capID, capValue, description));
	                    }
	                    else {
	                        Log.error("Unknown device capability encountered: " + capability);
	                    }
	                }	                
	            }
    		}
        }
    	
    	// This is the live shared map, not a copy, so changes made by a caller persist until the
    	// next parse of a different string.
    	return onDeviceCapabilityList;
    }
    
    /**
     * Retrieves the device capability ID (unique short-form identifier).
     * @return
     */
    public String getId() {
        return this.m_id;
    }

    /**
     * Retrieves the full, human-readable form of this device capability.
     * @return
     */
    public String getDescription() {
        return this.m_description;
    }
    
    /**
     * Retrieves the value associated with this device capability.
     * Returns an empty string if no value exists.
     * @return
     */
    public String getValue() {
        return this.m_value;
    }


}
