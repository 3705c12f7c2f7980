package com.mc.common;

/**
 * MetaParserConstants.java
 * 
 * This Interface stores all the tag names used in meta script. These are
 * used by Meta Parsers to parse the scripts. Any changes to the script files
 * or meta file should be reflected here.
 * 
 */
public interface MetaParserConstants {

	/**
	 * Values are compared as strings with the tag names in the meta script files, so changing one
	 * needs the same change in those files.
	 */
	public static String ROOT_NODE = "root"; //NOPMD
	// Script Node contains all the information about this script
	public static String SCRIPT_NODE = "dap_script_meta"; //NOPMD
	// Pages Node contains description of all the pages in the file
	public static String PAGES_NODE = "pages";//NOPMD
	// Page Node contains information about the page
	public static String PAGE_NODE = "page";//NOPMD
	// TYPE
	public static String META_TYPE = "type";//NOPMD
	// Author Node contains information about the Author
	public static String AUTHOR = "author";//NOPMD
	// Contains information about all the nodes in the scripts.
	public static String NODES = "nodes";//NOPMD
	
	/* These will be used for uploading the Meta Information*/
	public static String SCRIPT_NAME = "script_name";
	/**
	 * Interface fields are implicitly public static final, so these constants cannot be reassigned
	 * even without the modifier.
	 */
	public static String DEVICE_ID = "device_id";
	public static String DEVICE_NAME = "device_name";
	public static String CREATED_TIME = "created_time";
	public static String LAST_MODIFIED_TIME = "last_modified_time";
	public static String SCRIPT_TIMEOUT = "timeout";
	public static String TIMESTAMP = "timestamp";
	public static String PROJECT_NAME = "project_name";
	public static String PROJECT_ID = "project_id";
	// path of the script file
	public static String SCRIPT_PATH = "script_path";
	public static String NUMBER_OF_PAGES = "no_of_pages";
	public static String PAGE_NUMBER = "no";
	public static String PAGE_NAME = "name";
	public static String CUSTOMER_ID = "customer_id";
	
	/**
	 * Action codes are plain ints 1 to 3 and are compared by value.
	 */
	public static int ACTION_START = 1;
	public static int ACTION_STOP = 2;
	public static int ACTION_FAIL = 3;
}
