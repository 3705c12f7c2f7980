/*
 * Holds user-facing status, error and default-name text, some of it with numbered placeholders %1
 * to %3 that fmt fills in. Every shorter fmt overload turns int arguments into text with
 * Integer.toString, passes null for the slots it lacks, and delegates to the four-argument
 * version. That version scans for each '%', maps the digit after it to a parameter and splices the
 * parameter into the string. A placeholder whose digit is out of range or whose parameter is null
 * stays in the text unchanged. All members are static, so the class keeps no state.
 */
package com.mc.common.defines;

/**
 * User friendly application text and error messages.
 * 
 */
public class Messages
{
    
    /**
     * %1 here is filled by fmt's first parameter, so fmt(MSG_STATUS_CONNECT, "host") gives
     * "Connecting to server host...".
     */
    public static final String MSG_STATUS_CONNECT = "Connecting to server %1...";
    public static final String MSG_STATUS_CONN_SUCCESS = "Connection successful!";
    public static final String MSG_STATUS_CONN_FAILURE = "Connection failed...";
    public static final String MSG_STATUS_LOG_IN = "Authenticating user %1...";
    public static final String MSG_STATUS_LOG_SUCCESS = "Log in successful!";
    public static final String MSG_STATUS_LOG_FAILURE = "Log in failed...";
    public static final String MSG_STATUS_LOG_CONFLICT = "Log in conflict...";
    
    public static final String MSG_STATUS_ENSEMBLE = "Connecting to Ensemble server...";
    public static final String MSG_STATUS_PROXY_TUNNEL = "Routing requests through proxy server %1.";
    
    public static final String MSG_STATUS_LOAD_DATA = "Loading data for %1";
    public static final String MSG_STATUS_SEND_DATA = "Sending data for %1.";
    public static final String MSG_STATUS_COMPLETE = "Loading initial data complete...";
    
    /**
     * Takes two parameters: %1 is the server kind and %2 is the address.
     */
    public static final String MSG_NET_CANNOT_CONNECT = "Unable to connect to %1 server at address (%2).  " +
    		"This could be local network problem, or the server may be undergoing maintainence.  Try again later.";
    
    /**
     * %2 comes before %1 in the text, which works because placeholders are matched by digit, not
     * by position.
     */
    public static final String MSG_ACC_CHECK_TIMEOUT = "There was no response from the Access server after %2 " +
    		"minute waiting for %1 acknowledgement.  Please try again.";
    public static final String MSG_ACC_CHECK_ERROR = "The Access server returned the following message while " +
    		"attempting the %1.  %2.";
    public static final String MSG_ACC_CHECK_UNCOMMITTED = "Cannot execute the %2 operation.  The %1 has not " +
    		"yet been committed to the server database.  Please try again.";
    
    public static final String MSG_ACC_LOAD_FAILURE = "There was no response from the Access server trying to " +
    		"load the requested %1.  Please try again."; 
    
    public static final String MSG_TITLE_APP_SHUTDOWN = "Application Shutdown";
    
    // Ensemble messages displayed to the user
    
    public static final String MSG_ENS_AUTH_TIMEOUT = "There was no response from the Ensemble server during " +
    		"initial authentication request.  Try again later.";
    public static final String MSG_ENS_AUTH_ACC_TIMEOUT = "The Ensemble server could not communication with " +
    		"the central Access server to validate your credentials.  The Access server may be undergoing " +
    		"maintainence.  Try again later.";
    public static final String MSG_ENS_AUTH_ACC_BAD_SESS = "The Ensemble server rejected your login credentials. " +
    		" The session ID passed to the server is no longer valid, and has been replaced by another login " +
    		"session.  Each user may only be logged in on a single computer at any given time.  Restart the " +
    		"TestConductor to re-establish your session on this computer.";
    
	// Default names for objects when item is first created
	
    public static final String MSG_NEW_SCRIPT = "Untitled";
    public static final String MSG_NEW_FOLDER = "Folder";
    
    /**
     * With param2 and param3 null, any %2 or %3 in origMsg is left as written.
     */
    public static String fmt(String origMsg, String param1)
    { return fmt(origMsg, param1, null, null); }
    
    public static String fmt(String origMsg, String param1, String param2)
    { return fmt(origMsg, param1, param2, null); }
    
    public static String fmt(String origMsg, String param1, int param2)
    { return fmt(origMsg, param1, Integer.toString(param2), null); }
    
    public static String fmt(String origMsg, int param1, String param2)
    { return fmt(origMsg, Integer.toString(param1), param2, null); }
    
    public static String fmt(String origMsg, int param1, int param2)
    { return fmt(origMsg, Integer.toString(param1), Integer.toString(param2), null); }
    
    public static String fmt(String origMsg, int param1)
    { return fmt(origMsg, Integer.toString(param1), null, null); }
    
    /**
     * Passes ints into all three slots, so %1, %2 and %3 are all replaced.
     */
    public static String fmt(String origMsg, int param1, int param2, int param3)
    { return fmt(origMsg, Integer.toString(param1), Integer.toString(param2), 
    		Integer.toString(param3)); }
    
    public static String fmt(String origMsg, String param1, String param2, String param3)
    {
    	// Start position for the next indexOf search; it only moves forward, so the loop ends once
    	// indexOf returns -1.
    	int percentIdx = 0;
    	// A placeholder digit minus one indexes this array, so %1 uses param1 and %3 uses param3.
    	String[] replaceStrs = new String[] { param1, param2, param3 };
    	
    	while ((percentIdx = origMsg.indexOf('%', percentIdx)) >= 0)
    	{
    		// % sign encountered.  Check bounds before replacing
    		if (percentIdx >= origMsg.length() - 1)
    		{
    			// % is last char and thus no number follows
    			break;
    		}
    		
    		// Subtracts '1' from the following character, so '1' gives 0 and '3' gives 2, while
    		// '0', '4', a letter or another '%' fall outside 0..2 and are skipped.
    		int numVal = ((int)origMsg.charAt(percentIdx+1)) - ((int)'1');
    		if ((numVal >= 0) && 
    			(numVal < replaceStrs.length) && 
    			(replaceStrs[numVal] != null))
    		{
    			// When the placeholder is the last two characters, no tail remains to append after
    			// the replacement.
    			if (percentIdx == origMsg.length()-2)
    			{
    				// % is second to last char combined with numVal to make last chars in string
    				origMsg = origMsg.substring(0, percentIdx) + replaceStrs[numVal];
    			}
    			else
    			{
    				// numVal is between normal elements of string
    				origMsg = origMsg.substring(0, percentIdx) + replaceStrs[numVal] +
    					origMsg.substring(percentIdx+2);
    			}
    			// Moves to the last inserted character, so the increment below lands just after
    			// the insertion and no '%' inside a parameter is expanded. For "%1 of %2" with "a"
    			// and "b": the first pass gives "a of %2" and percentIdx ends at 1. The next
    			// search finds '%' at 5, which is length minus 2, giving "a of b". An empty
    			// parameter makes this -1, so the increment leaves percentIdx on the next original
    			// character.
    			percentIdx += replaceStrs[numVal].length() - 1;
    		}
    		
    		// Step past this % or the inserted text so the search resumes at the next character
    		// of the original text, whether or not a replacement was made.
    		percentIdx++;
    	}

    	// Returns the rebuilt string; placeholders that were not replaced, such as "%9", remain in
    	// it as written.
    	return origMsg;
    }
    
}
