/*
 * Gathers the program's shared constants as public static fields: configuration key strings with
 * their default values, relative file and classpath resource paths, protocol version numbers,
 * status and type codes, delimiters and user-interface text. The class has no methods, so other
 * code reads the fields directly and no call order applies. Most fields are compile-time
 * constants, which javac copies into every class that reads them, so changing one means
 * recompiling those readers. A smaller set is computed when the class first initializes, from
 * File.separator, Config, UnitConversionUtils, GregorianCalendar and Boolean calls, and that step
 * also allocates the latency test buffers.
 */
package com.mc.common.defines;

import com.mc.common.Config;
import com.mc.common.ConfigPathFinder;
import com.mc.common.util.UnitConversionUtils;

import java.io.File;
import java.net.URL;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The JVM initializes the static fields in the order they are written, the first time the class is
 * used. A field built from other fields, such as DIR_LICENSE from DIR_CONFIG or OID_MC_ERR from
 * OID_MC, must therefore come after them; referring by simple name to a field declared further
 * down is a compile error. An exception thrown by one of the method calls below during that step
 * fails the whole class initialization, and every later use of Defines then throws.
 */
public class Defines
{
	// Types
    public static final String STRING = "STRING";
    /**
     * Each type name here has its own identifier as its value, so NUMBER holds "NUMBER". A value
     * read back from storage matches only through an exact, case-sensitive String.equals, so
     * "number" matches none of these four.
     */
    public static final String BOOLEAN = "BOOLEAN";
    public static final String NUMBER = "NUMBER";
    public static final String COLOR = "COLOR";
    
    // Magic Strings (yup, remember this)
    public static final String HARMONY_KEY = "<HARMONY_KEY>";
    public static final String DEVICE_ANYWHERE_KEY_1 = "<DEVICE_KEY_1>";
    public static final String DEVICE_ANYWHERE_KEY_2 = "<DEVICE_KEY_2>";

    
    // System Property Keys
    public static final String SYSPROP_COMPLETE_HOME = "MC_HOME";
    /**
     * Two separate system property names are defined for the home directory, so code that consults
     * both must choose an order. Both are read with System.getProperty under the exact key text
     * shown.
     */
    public static final String SYSPROP_COMPLETE_HOME2 = "COMPLETE_HOME";
    public static final String SYSPROP_CACHE_DIR = "MC_CACHE_DIR";
    /**
     * "user.dir" is the standard JVM system property that holds the working directory at startup.
     * java.io.File resolves relative names such as DIR_CONFIG or DEFAULT_WORKSPACE_ROOT against
     * that same directory.
     */
    public static final String SYSPROP_USER_DIR = "user.dir";
    public static final String SYSPROP_OS_TYPE = "OS_TYPE";
    
    
    // Misc
    public static final int BOOTSTRAP_REQUEST_VERSION = 1;
    public static final String BOOTSTRAP_UNKOWN_USER = "Unknown";
    /**
     * The values match in pairs: the server and client protocol numbers are both 12, and the
     * server and client ENS numbers are both 3. Changing one side of a pair without the other
     * leaves the two sides holding different numbers.
     */
    public static final int SERVER_PROTOCOL_VERSION = 12;
    public static final int CLIENT_PROTOCOL_VERSION = 12;
    public static final int SERVER_ENS_PROTOCOL_VERSION = 3;
    public static final int CLIENT_ENS_PROTOCOL_VERSION = 3;
    
    
    // Http related
    public static final String HTTP_PORT_SEPARATOR = ":";
    public static final String HTTP_PROTOCOL_SEPARATOR = "://";
    public static final String HTTP_PATH_SEPARATOR = "/";
    /**
     * 80 and 443 are the standard default ports for http and https. A URL that omits its port
     * implies these values, so code that builds a URL can leave out HTTP_PORT_SEPARATOR and the
     * port when the port equals the default for its scheme.
     */
    public static final int HTTP_DEFAULT_PORT = 80;
    public static final String HTTP_PROTOCOL_SPECIFIER = "http://";
    public static final String HTTP_PROTOCOL_IDENTIFIER = "http";
    public static final int HTTPS_DEFAULT_PORT = 443;
    public static final String HTTPS_PROTOCOL_SPECIFIER = "https://";
    public static final String HTTPS_PROTOCOL_IDENTIFIER = "https";
    
    
    // Configuration System
    public static final String KEY_HARMONY_IP = "harmony.ip";
	/**
	 * Configuration keys are dotted paths, a section name followed by an entry name, such as
	 * "harmony.port". Indexed sections appear as name[index], for example "server[ensemble].port".
	 * Lookups compare the text exactly, so a key's spelling and case must be identical here and in
	 * the configuration file.
	 */
	public static final String KEY_HARMONY_PORT = "harmony.port";
	public static final String KEY_HARMONY_HTTPS_PORT = "harmony.httpsPort";
	public static final String KEY_HARMONY_ISSECURE = "harmony.isSecure";
	public static final String KEY_HARMONY_KEY = "harmony.key";
	public static final String KEY_PROOFCENTER_BASE = "harmony.proofCenterUrl";
	public static final String KEY_SHOW_MARKETING_EDITORS = "harmony.showMarketing";
    public static final String KEY_HARMONY_MKT_SITE = "harmony.marketingSite";
    public static final String KEY_GETTING_STARTED_SERVER = "harmony.gettingStartedServer";
    public static final String KEY_MARKETING_AUTOMATION_URL = "harmony.marketingAutomationUrl";
    public static final String KEY_MARKETING_MONITORING_URL = "harmony.marketingMonitoringUrl";
    public static final String KEY_MARKETING_REQUESTMONITORING_URL = "harmony.marketingRequestDemoUrl";
    public static final String KEY_MARKETING_CHECK_URL_MONITORING = "harmony.marketingCheckUrlMonitoring";
    public static final String KEY_MARKETING_CHECK_URL_AUTOMATION = "harmony.marketingCheckUrlAutomation";
    public static final String KEY_MARKETING_DA_ANNOUNCEMENT_URL = "harmony.daStudioAnnouncementUrl";
    public static final String KEY_MARKETING_PARAM = "harmony.marketingParam";
    public static final String KEY_MONITORING_PDF = "harmony.monitoringPDF";
    public static final String KEY_AUTOMATION_PDF = "harmony.automationPDF";
    public static final String KEY_DA_USER_MANUAL = "harmony.DAUserManual";
    public static final String KEY_DA_ENTERPRISE_USER_MANUAL = "harmony.DAEnterpriseUserManual";
    public static final String KEY_DA_ENTERPRISE_RELEASE_NOTES = "harmony.DAEnterpriseReleaseNotes";
    public static final String KEY_DA_RELEASE_NOTES = "harmony.DAReleaseNotes";
    public static final String KEY_DA_TERMS_OF_USE = "harmony.DATermsOfUse";
    public static final String KEY_DA_TROUBLESHOOTING_GUIDE = "harmony.DATroubleShootingGuide";
    public static final String KEY_MARKETING_GETTING_STARTED_PROOF_CENTER_ONLY_URL = "harmony.marketingGettingStartedProofCenterOnlyUrl";
    public static final String KEY_MARKETING_GETTING_STARTED_URL = "harmony.marketingGettingStartedUrl";
    public static final String KEY_DEVICE_ACCESS_GETTING_STARTED_URL = "harmony.deviceAccessGettingStartedUrl";
    public static final String KEY_TESTCENTER_GETTING_STARTED_URL = "harmony.testCenterGettingStartedUrl";
    public static final String KEY_AUTOMATION_GETTING_STARTED_URL = "harmony.automationGettingStartedUrl";
    public static final String KEY_MONITORING_GETTING_STARTED_URL = "harmony.monitoringGettingStartedUrl";
    public static final String KEY_PROOFCENTER_GETTING_STARTED_URL = "harmony.proofcenterGettingStartedUrl";
    public static final String KEY_DEMO_ANYWHERE_GETTING_STARTED_URL = "harmony.demoAnywhereGettingStartedUrl";
    public static final String KEY_MTCM_GETTING_STARTED_URL = "harmony.mtcmGettingStartedUrl";
    public static final String KEY_SCHEDULING_GETTING_STARTED_URL = "harmony.schedulingGettingStartedUrl";
    public static final String KEY_SMARTPHONE_GETTING_STARTED_URL = "harmony.smartphoneGettingStartedUrl";
    public static final String KEY_ABOUT_AUTOMATION_URL = "harmony.aboutAutomationUrl";
    public static final String KEY_ABOUT_PROOFCENTER_URL = "harmony.aboutProofcenterUrl";
    public static final String KEY_ABOUT_SMARTPHONE_URL = "harmony.aboutSmartphoneUrl";
    public static final String KEY_ABOUT_MTCM_URL = "harmony.aboutMtcmUrl";
    public static final String KEY_PROOFCENTER_PARTNER_INFO_URL = "harmony.proofcenterPartnerInfoUrl";
    public static final String KEY_PROOFCENTER_DEVELOPER_INFO_URL = "harmony.proofcenterDeveloperInfoUrl";
    public static final String KEY_INPUT_MODES_HELP_URL = "harmony.inputModesHelpUrl";
    public static final String KEY_FILTER_RESOURCES = "resourceManager.filterResources";
    public static final String KEY_DOCUMENTATION_URL = "harmony.documentationUrl";
    public static final String KEY_LOCAL_DEVICE_DOCUMENTATION_URL = "harmony.localDevicedocumentationUrl";
    public static final String KEY_ENSEMBLE_URL = "harmony.ensembleUrl";
    public static final String KEY_MONITORING_SUBDOMAIN = "harmony.monitoringSubDomain";
    public static final String KEY_CYBERSOURCE_DEBUG = "web.cyberSourceInfo.sendToProduction";
    
	/**
	 * These are the defaults for the harmony ip, port, httpsPort and isSecure keys above. The
	 * ports are Strings, unlike the int HTTP_DEFAULT_PORT and HTTPS_DEFAULT_PORT, so numeric use
	 * needs parsing: Integer.parseInt("443") gives 443.
	 */
	public static final String CFG_HARMONY_IP = "127.0.0.1";
	public static final String CFG_HARMONY_PORT = "80";
	public static final String CFG_HARMONY_HTTPS_PORT = "443";
	public static final boolean CFG_HARMONY_ISSECURE = true;
	public static final boolean CFG_SHOW_MARKETING_EDITORS = true;
	
	/**
	 * The value ends in "param=", so the query value is appended directly after it with no extra
	 * separator.
	 */
	public static final String KEY_DASHBOARD_URI = "/Login.aspx?param=";
	public static final String KEY_DASHBOARD_PARAM = "LiveActiveMonitor=Y";
	public static final String KEY_MONITORING_DASHBOARD_URI = "harmony.monitoringDashboard";
	
	public static final String KEY_MODE = "harmony.mode";
	public static final String KEY_MODE_IN_ENSEMBLE = "server[ensemble].mode";
	/**
	 * MAM_MODE is a value for the two mode keys above, not a key itself. Comparison is exact, so a
	 * stored "MAM" would not equal it.
	 */
	public static final String MAM_MODE = "mam";
	
	public static final String LOCALE = "locale";
	public static final String AUTOLOGIN = "autoLogin";
	public static final String KEY_RESOURCE_BUNDLE_SUFFIX = "resourceBundleSuffix";
	
	public static final String KEY_INITIALIZED = "initialized";
	public static final String KEY_PROFILE_NAME = "access.profile";
	
	public static final String KEY_SPLASH_IMAGE = "splash.image";
	
	public static final String KEY_ACCESS_API_PORT = "access.apiPort";
	public static final String KEY_ACCESS_IP = "access.ip";
	public static final String KEY_ACCESS_PORT = "access.port";
	public static final String KEY_ACCESS_SSLPORT = "access.sslPort";
	public static final String KEY_ACCESS_WEBPORT = "access.webPort";
	public static final String KEY_ACCESS_CONFIG = "access.userLoginHandler";
	public static final String KEY_ACCESS_USER = "access.uname";
	public static final String KEY_ACCESS_PASSWORD = "access.password";
	public static final String KEY_ACCESS_EPASSWORD = "access.encPassword";
	public static final String KEY_ACCESS_SAVEPWD = "access.savePwd";
	public static final String KEY_ACCESS_AUTOLOGIN = "access.autoLogin";	
	/**
	 * Three different keys end in userLoginHandler: "access.userLoginHandler" (KEY_ACCESS_CONFIG),
	 * the bare "userLoginHandler" here with no section, and "server[access].userLoginHandler"
	 * (KEY_SERVER_ACCESS_USER_LOGIN_HANDLER). Each names a different entry, so they are not
	 * interchangeable.
	 */
	public static final String KEY_USER_ID_CONFIG = "userLoginHandler";

	public static final boolean CFG_ACCESS_SAVEPWD = true;
    public static final boolean CFG_AUTO_LOGIN = false;    
	
    /**
     * Unlike the String port defaults above, this one is an int and can be used as a port number
     * without parsing.
     */
    public static final int DEFAULT_ACCESS_WEBPORT = 6232;
    
	public static final String KEY_WEB_IS_SECURE = "web.isSecure";
	public static final String KEY_WEB_SERVER_NAME = "web.serverName";
	public static final String KEY_WEB_SERVER_PORT = "web.serverPort";
	public static final String KEY_WEB_SERVER_HTTPS_PORT = "web.serverHttpsPort";
	public static final String KEY_WEB_EXTERNAL_ADDRESS = "web.externalAddress";
		
	public static final String KEY_API_SCRIPTTIMEOUT = "api.scriptTimeout";
    public static final String KEY_API_DEVICELOCKTIMEOUT = "api.deviceLockTimeout";
    public static final String KEY_API_OVERRIDESESSION = "api.overrideSession";
    public static final String KEY_API_POOLED_LOGIN = "api.pooledLogin";
    
    public static final String KEY_WORKSPACE_ROOT = "api.workspaceRoot";
    /**
     * The default workspace root is a bare relative name with no separator. As a java.io.File path
     * it resolves against the process working directory (SYSPROP_USER_DIR), so the same setting
     * points to different places for processes started from different directories.
     */
    public static final String DEFAULT_WORKSPACE_ROOT = "workspace";
    
    public static final String KEY_USER_INPUT_TIME_OUT = "api.inputTimeout";
    public static final String KEY_USER_API_LOGIN_TRY = "api.loginTry";
    
    /**
     * Unlike the constants around them, this field and the next are not final. javac therefore
     * does not copy them into callers; each read fetches the current value, and an assignment
     * anywhere changes what every later reader in the JVM sees.
     */
    public static int API_USER_INPUT_TIMEOUT = 60; //second
    public static int API_USER_LOGIN_TRY = 3; //time
    
    // Notification
    public static final String MSG_COMPONENT_CRITICAL = "Critical";
    /**
     * These eight labels share their text with the DEFINE_SEVERITY_ values further down: Notice,
     * Info, Debug, Normal, Minor, Major and Critical appear in both groups. Only "None" has no
     * severity counterpart.
     */
    public static final String MSG_COMPONENT_MAJOR = "Major";
    public static final String MSG_COMPONENT_NORMAL = "Normal";
    public static final String MSG_COMPONENT_MINOR = "Minor";
    public static final String MSG_COMPONENT_DEBUG = "Debug";
    public static final String MSG_COMPONENT_INFO = "Info";
    public static final String MSG_COMPONENT_NONE = "None";
    public static final String MSG_COMPONENT_NOTICE = "Notice";
    
	public static final String KEY_PORTAL_URL = "portal.url";
	public static final String KEY_PORTAL_PROJECT_PUSH = "portal.push";
	public static final String KEY_PORTAL_LOGIN = "portal.login";
	public static final String KEY_PORTAL_ADD_USER = "portal.addUser";
	public static final String KEY_PORTAL_REPORT_ISSUE = "portal.reportIssue";
	public static final String KEY_PORTAL_GET_DEVICEINFO = "portal.getDeviceInfo";
	public static final String KEY_PORTAL_UPDATE_PASSWORD = "portal.updatePassword";
	public static final String KEY_PORTAL_UPDATE_DEVICE_INFO = "portal.updateDeviceInfo";
	public static final String KEY_PORTAL_CONVERT_CUSTOMER = "portal.convertCustomer";
	
	
	
    public static final String DEFAULT_PORTAL_URL = "http://portal.mobilelab.example";
	/**
	 * The portal base address has no trailing slash, and every default path here starts with one.
	 * Plain concatenation, DEFAULT_PORTAL_URL + DEFAULT_PORTAL_LOGIN, therefore yields exactly one
	 * slash between host and path, and each path key's configured value must keep that leading
	 * slash.
	 */
	public static final String DEFAULT_PORTAL_PROJECT_PUSH = "/project/update";
	public static final String DEFAULT_PORTAL_LOGIN = "/external/login";
	public static final String DEFAULT_PORTAL_ADD_USER = "/account/add";
	public static final String DEFAULT_PORTAL_REPORT_ISSUE = "/reportIssue/report";
	public static final String DEFAULT_PORTAL_GET_DEVICEINFO = "/device/info";
	public static final String DEFAULT_PORTAL_UPDATE_PASSWORD = "/external/change_password";
	public static final String DEFAULT_PORTAL_UPDATE_DEVICE_INFO = "/external/device_os_add";
	public static final String DEFAULT_PORTAL_CONVERT_CUSTOMER = "/account/convert";
	
	public static final String KEY_SIGN_ENABLE_URL = "signTool.url";
	public static final String KEY_5_0_MIGRATION_SUPPORTED = "automation.migrationSupported"; 
	/**
	 * The migration flag's key and its default differ only in prefix, KEY_ versus DEFAULT_, which
	 * is the pattern used for most key and default pairs in this class.
	 */
	public static final boolean DEFAULT_5_0_MIGRATION_SUPPORTED = true; 
	
    /**
     * Directory names are bare relative names without separators. Code joins them to file names,
     * as DIR_LICENSE and FILE_LOGGER do below with File.separator. DIR_CACHE further down is the
     * one directory value that ends in "/".
     */
    public static final String DIR_CONFIG = "config";
    public static final String DIR_LOGS = "logs";
    public static final String DIR_BIN = "bin";
    public static final String DIR_JARS = "jars";
    public static final String DIR_SCRIPTGEN = "scriptgen";
    public static final String DIR_DEVICES = "devices";
    public static final String DIR_XML = "xml";
    public static final String DIR_PATCH = "patch";
    public static final String DIR_SMARTPHONE_PATCH = "patchsmartphone";
    public static final String DIR_MAMENGINE_PATCH = "patchmamengine";
    /**
     * The three product patch directory names are the same literals as
     * FILE_PATCH_SERVER_SMARTPHONE, FILE_PATCH_SERVER_MAMENGINE and FILE_PATCH_SERVER_MACBRIDGE
     * below. Changing one of the two in a pair makes the directory and file names differ.
     */
    public static final String DIR_MACBRIDGE_PATCH = "patchmacbridge";
    public static final String DIR_TEMP = "temp";
    public static final String DIR_STUDIO_PATCH = "patchstudio";
    public static final String DIR_FRAME_HISTORY = "history";
    public static final String CAPTURE_FOLDER = "captures";

   
	public static final String KEY_APPLICATION_TYPE = "application.type";
	public static final String APPLICATION_TYPE_TCD = "Developer";
	public static final String APPLICATION_TYPE_ENT = "Enterprise";
	/**
	 * The default is the APPLICATION_TYPE_ENT field itself, so it is always "Enterprise" and
	 * follows that field if it changes. Because both are constant expressions, readers see the
	 * value copied in at compile time.
	 */
	public static final String DEFAULT_APPLICATION_TYPE = APPLICATION_TYPE_ENT;
    
    /**
     * File.separator is set from the running platform, so DIR_LICENSE and the FILE_ paths built
     * with it are not compile-time constants; they are computed when this class initializes. On
     * Windows DIR_LICENSE is "config\license", on Unix-like systems "config/license".
     */
    public static final String DIR_LICENSE = DIR_CONFIG + File.separator + "license";
    public static final String FILE_LOGGER = DIR_CONFIG + File.separator + "logger.properties";
    public static final String FILE_DEBUG = DIR_CONFIG + File.separator + "debug";
    public static final String FILE_DEFAULT_CONFIG_FILENAME = "Config.xml";
    /**
     * FILE_DEFAULT_CONFIG is DIR_CONFIG + File.separator + FILE_DEFAULT_CONFIG_FILENAME, so on
     * Unix-like systems it is "config/Config.xml". Renaming the file means changing
     * FILE_DEFAULT_CONFIG_FILENAME only.
     */
    public static final String FILE_DEFAULT_CONFIG = DIR_CONFIG + File.separator + FILE_DEFAULT_CONFIG_FILENAME;
    /**
     * The value is taken from ConfigPathFinder, so both classes expose the same name. A change
     * belongs in ConfigPathFinder, not here.
     */
    public static final String FILE_ACTIVE_PROFILE = ConfigPathFinder.FILE_ACTIVE_PROFILE; 
    public static final String FILE_AUTOLOGIN = DIR_CONFIG + File.separator + "autologin";  
    public static final String FILE_UI_STATE = DIR_CONFIG + File.separator + "uistate.xml";
    public static final String FILE_COPYRIGHT = DIR_CONFIG + File.separator + "copyright.txt";
    public static final String FILE_REGEX = DIR_CONFIG + File.separator + "regex.txt";
    
    // types of key stores
    public static final String FILE_KEYSTORE = DIR_CONFIG + File.separator + "securityKeys";
    /**
     * The key and trust store files under config share their final names, securityKeys and
     * securityTrust, with the two classpath resources under branding/config declared next.
     */
    public static final String FILE_TRUSTSTORE = DIR_CONFIG + File.separator + "securityTrust";
    public static final String RESOURCE_KEYSTORE = "branding/config/securityKeys";
    public static final String RESOURCE_TRUSTSTORE = "branding/config/securityTrust";
    
    /**
     * Unlike the server-side patch names, which are bare names, FILE_PATCH_CLIENT already includes
     * the temp directory, joined with File.separator at class initialization.
     */
    public static final String FILE_PATCH_CLIENT = DIR_TEMP + File.separator + "fileList.txt";
    /**
     * The list and status suffixes include their leading dot, so a base name takes them directly:
     * FILE_PATCH_SERVER_ENS + FILE_PATCH_EXT_STATUS gives "patchEnsemble.status".
     * STR_CACHE_DATABASE_OBJECT_EXTENSION further down has no dot and needs one added.
     */
    public static final String FILE_PATCH_EXT_LIST = ".txt";
    public static final String FILE_PATCH_EXT_STATUS = ".status";
    public static final String FILE_PATCH_SERVER_ENS = "patchEnsemble";
    public static final String FILE_PATCH_SERVER_MANAGERS = "patchManagers.txt";
    public static final String FILE_PATCH_SERVER_SMARTPHONE = "patchsmartphone";
    public static final String FILE_PATCH_SERVER_MAMENGINE = "patchmamengine";
    public static final String FILE_PATCH_SERVER_MACBRIDGE = "patchmacbridge";
    public static final String FILE_PATCH_STUDIO_STATUS = "patchStudio.status";
    public static final String FILE_PATCH_SERVER_LM = "patchLiveMonitor";
    public static final String FILE_PATCH_STUDIO = "PatchStudio.txt";

    public static final String RESOURCE_COPYRIGHT = "branding/config/copyright.txt";
    
	public static final String LATENCY_THRESHOLD = "latencyThreshold";
    public static final String RESOURCE_CONFIG = "branding/config/config.xml";
    public static final String RESOURCE_UI_STATE = "branding/config/uistate.xml";
    public static final String RESOURCE_LOGGER = "branding/config/logger.properties";
    public static final String RESOURCE_DEBUG = "branding/config/debug";
    
    
    /**
     * These bin paths join with a literal "/" rather than File.separator, so they are compile-time
     * constants and read the same on every platform. java.io.File on Windows also accepts "/" as a
     * separator.
     */
    public static final String FILE_VNC = DIR_BIN + "/" + "vncviewer.exe";
    public static final String FILE_DISKREAD = DIR_BIN + "/" + "DiskRead.dll";
    
    /**
     * Each script generation name starts with "/" so that it can be appended to a directory.
     * DIR_SCRIPTGEN + FILE_SCRIPTGEN_MACRO gives "scriptgen/MacroBody.gen", exactly
     * RESOURCE_SCRIPTGEN_MACRO. The same holds for every entry with a RESOURCE_SCRIPTGEN_
     * counterpart; the conductor, testsuite and JGo names have none.
     */
    public static final String FILE_SCRIPTGEN_EXTENSION = "/" + "ExtensionGenFunction" + ".inc";
    public static final String FILE_SCRIPTGEN_IMAGEDATA = "/" + "ImageGenData" + ".inc";
    public static final String FILE_SCRIPTGEN_IMAGEFUNCTION = "/" + "ImageGenFunction" + ".inc";
    public static final String FILE_SCRIPTGEN_MACRO = "/" + "MacroBody" + ".gen";
    public static final String FILE_SCRIPTGEN_SCRIPT = "/" + "ScriptBody" + ".gen";
    public static final String FILE_SCRIPTGEN_SCRIPTCOMMAND = "/" + "ScriptCommand" + ".inc";
    public static final String FILE_SCRIPTGEN_SCRIPTUPLOAD = "/" + "ScriptUpload" + ".inc";
    public static final String FILE_SCRIPTGEN_DEVICECONDUCTOR = "/" + "mc-conductor" + ".jar";
    public static final String FILE_SCRIPTGEN_XML_TESTSUITE = "/" + "testsuite" + ".xml";  
    public static final String FILE_SCRIPTGEN_SCRIPTIMPORTS = "/" + "mc-scriptimports" + ".jar";
    public static final String FILE_SCRIPTGEN_LOG4J = "/" + "log4j-1.2.13" + ".jar";
    public static final String FILE_SCRIPTGEN_JGO = "/" + "JGo" + ".jar";
    public static final String FILE_SCRIPTGEN_JSSE = "/" + "jsse" + ".jar";
    public static final String FILE_SCRIPTGEN_JCE = "/" + "jce" + ".jar";
    public static final String FILE_SCRIPTGEN_SUNJCE_PROVIDER = "/" + "sunjce_provider" + ".jar";
    public static final String FILE_SCRIPTGEN_SUNPKCS11 = "/" + "sunpkcs11" + ".jar";
    
    /**
     * Each driver and native library path here is DIR_BIN + "/" + a file name. That file name is
     * exactly the matching RESOURCE_ value further down, so, for example, RESOURCE_USBSERVICE
     * names the same file as FILE_USBSERVICE without the bin directory.
     */
    public static final String FILE_USBSERVICE = DIR_BIN + "/" + "usbservice.dll";
    // The following files are from the Virtual Host Utility.
    public static final String FILE_VUH_INF = DIR_BIN + "/" + "vuh.inf";
    public static final String FILE_VUHUB_SYS = DIR_BIN + "/" + "vuhub.sys";
    
    // The following file from FUSBHUB - Virtual Host Zero Dev Driver for Vista 32 and 64-bit system
    public static final String FILE_FUSBHUB_SYS = DIR_BIN + "/" + "fusbhub.sys";
    
    // These 2 files are for Windows 64-bit
    public static final String FILE_USBSTUB_INF = DIR_BIN + "/" + "UsbStub.inf";
    public static final String FILE_USBSTUB_SYS = DIR_BIN + "/" + "usbstub.sys";
    
    // Virtual COM port files (com0com)
    public static final String FILE_VCOM_SETUP = DIR_BIN + "/" + "setup.dll";    
    public static final String FILE_MC_COM_DLL = DIR_BIN + "/" + "NativeComInterface.dll";
    public static final String FILE_VCOM_DLL = DIR_BIN + "/" + "rxtxSerial.dll";
    public static final String FILE_VCOM_INF = DIR_BIN + "/" + "com0com.inf";
    public static final String FILE_VCOM_CAT = DIR_BIN + "/" + "com0com.cat";
    public static final String FILE_VCOM_SYS = DIR_BIN + "/" + "com0com.sys";

    public static final String RESOURCE_PATH_SEPARATOR = "/";
    /**
     * The VNC viewer and DiskRead resources live under a "VNC/" folder on the classpath, while
     * FILE_VNC and FILE_DISKREAD place the same file names under bin. The source and target
     * directories therefore differ.
     */
    public static final String RESOURCE_VNC = "VNC/vncviewer.exe";
    public static final String RESOURCE_DISKREAD = "VNC/DiskRead.dll";
    public static final String RESOURCE_TEXTSCAN = "TextScan.exe";
    
    public static final String RESOURCE_SCRIPTGEN_EXTENSION  = "scriptgen/ExtensionGenFunction.inc";
    public static final String RESOURCE_SCRIPTGEN_IMAGEDATA = "scriptgen/ImageGenData.inc";
    public static final String RESOURCE_SCRIPTGEN_IMAGEFUNCTION = "scriptgen/ImageGenFunction.inc";
    public static final String RESOURCE_SCRIPTGEN_MACRO = "scriptgen/MacroBody.gen";
    public static final String RESOURCE_SCRIPTGEN_SCRIPT = "scriptgen/ScriptBody.gen";
    public static final String RESOURCE_SCRIPTGEN_SCRIPTCOMMAND  = "scriptgen/ScriptCommand.inc";
    public static final String RESOURCE_SCRIPTGEN_SCRIPTUPLOAD  = "scriptgen/ScriptUpload.inc";
    public static final String RESOURCE_SCRIPTGEN_SCRIPTIMPORTS  = "scriptgen/mc-scriptimports.jar";
    public static final String RESOURCE_SCRIPTGEN_LOG4J  = "scriptgen/log4j-1.2.13.jar";
    public static final String RESOURCE_SCRIPTGEN_JSSE  = "scriptgen/jsse.jar";
    public static final String RESOURCE_SCRIPTGEN_JCE  = "scriptgen/jce.jar";
	public static final String RESOURCE_SCRIPTGEN_SUNJCE_PROVIDER = "scriptgen/sunjce_provider.jar";
	public static final String RESOURCE_SCRIPTGEN_SUNPKCS11 = "scriptgen/sunpkcs11.jar";
    /**
     * How a bare resource name like these resolves depends on the call used.
     * ClassLoader.getResource treats it as relative to the classpath root, while Class.getResource
     * treats a name without a leading "/" as relative to the calling class's package.
     */
    public static final String RESOURCE_USBSERVICE = "usbservice.dll";
    public static final String RESOURCE_VUH_INF = "vuh.inf";
    public static final String RESOURCE_VUHUB_SYS = "vuhub.sys";
    public static final String RESOURCE_FUSBHUB_SYS = "fusbhub.sys";
    
    
    public static final String RESOURCE_USBSTUB_INF = "UsbStub.inf";      
    public static final String RESOURCE_USBSTUB_SYS = "usbstub.sys";
    
    
    public static final String RESOURCE_VCOM_SETUP = "setup.dll";
    public static final String RESOURCE_MC_COM_DLL = "NativeComInterface.dll";
    public static final String RESOURCE_VCOM_DLL = "rxtxSerial.dll";
    public static final String RESOURCE_VCOM_INF = "com0com.inf";      
    public static final String RESOURCE_VCOM_CAT = "com0com.cat";      
    public static final String RESOURCE_VCOM_SYS = "com0com.sys";
    
    /**
     * Despite its FILE_ prefix this is a classpath-style name under branding/config, in the same
     * form as the RESOURCE_ fields.
     */
    public static final String FILE_BRANDING_PROPS = "branding/config/messages.properties";
    
    /////////////////////////////////////////////////////////
    /* COMMANDLINE SPECS !!!!!! DO NOT CHANGE, needed by the
    *        scripting build environment
    */
	public static final String DIR_SCRIPT = "/script";
	public static final String PARAM_DYNAMIC_CONFIG = "dynamic";
	public static final String PARAM_STATIC_CONFIG = "static";
	
	public static final String PARAM_CLIENT_CONFIG_EXTENTION = "_client_config";
	/**
	 * The value is built at compile time as "dynamic" + "_client_config" + ".xml", giving
	 * "dynamic_client_config.xml". Because it is a constant expression, classes that read it hold
	 * a copy until they are recompiled.
	 */
	public static final String PARAM_DYNAMIC_CONFIG_NAME =  Defines.PARAM_DYNAMIC_CONFIG + Defines.PARAM_CLIENT_CONFIG_EXTENTION + ".xml";

    /////////////////////////////////////////////////////////	
    
    // Cache
    public static final String DIR_CACHE = "cache/";
    public static final String KEY_CACHE_DISK = "cache.mb_disk";
    public static final int CFG_CACHE_DISK = 1000;
    public static final String KEY_CACHE_MEM = "cache.mb_memory";
    /**
     * The disk default of 1000 and the memory default of 75 pair by name with the cache.mb_disk
     * and cache.mb_memory keys, whose names carry the "mb" unit.
     */
    public static final int CFG_CACHE_MEM = 75;
    public static final String KEY_SCRIPT_IMAGE_CACHE = "cache.scriptImageCache";
    public static final boolean CFG_SCRIPT_IMAGE_CACHE = true;
    public static final String KEY_ENCRYPT_CACHE = "cache.encryptCache";
    /**
     * The extension is stored without its dot, so building a file name takes name + "." +
     * STR_CACHE_DATABASE_OBJECT_EXTENSION.
     */
    public static final String STR_CACHE_DATABASE_OBJECT_EXTENSION = "dbo2";
    
    // Debugging
    public static final String KEY_LOG_LEVEL = "log.level";
    public static final int CFG_LOG_LEVEL = 0;
    
    // Database Key tags
    public static final String KEY_DB = "db[";
    public static final String KEY_DB_DRIVER = "].driver";
    public static final String KEY_DB_CONNECTION = "].connection";
    public static final String KEY_DB_USERNAME = "].username";
    public static final String KEY_DB_PASSWORD = "].password";
    /**
     * The values from here down to KEY_DB_DAFREE are selectors that go between "db[" and "]", not
     * whole keys. Used alone they match no configuration entry.
     */
    public static final String KEY_DB_PRIMARY = "primary";
    public static final String KEY_DB_SECONDARY = "secondary";
    public static final String KEY_DB_DACOLLECTOR = "da";
    public static final String KEY_DB_DAPRIMARY = "da_primary";
    public static final String KEY_DB_SOURCE = "source";
    public static final String KEY_DB_DESTINATION = "destination";
    
    // Cybersource
    public static final String KEY_DB_SID = "sid";
    
    // TCD Open Database
    public static final String KEY_DB_DEVICE_MODEL = "device_model";
    public static final String KEY_DB_DA_FORUM = "daForum";
    public static final String KEY_DB_TESTPLAN = "testplan";
    public static final String KEY_DB_DAFREE = "dafree";

    // System Proxy
    public static final String KEY_PROXY_NEEDED = "webproxy.proxyNeeded";
    public static final String KEY_SOCKS_NEEDED = "webproxy.socksNeeded";
    public static final String KEY_PROXY_IP = "webproxy.ip";
    public static final String KEY_PROXY_PORT= "webproxy.port";
    public static final String KEY_PROXY_SSLPORT= "webproxy.sslPort";
    public static final String KEY_PROXY_USER = "webproxy.uname";
    public static final String KEY_PROXY_PASSWORD = "webproxy.password";
    public static final String KEY_PROXY_EPASSWORD = "webproxy.encPassword";
    public static final String KEY_PROXY_SAVEPWD = "webproxy.savePwd";
    /**
     * The proxy keep-password default is true, matching CFG_ACCESS_SAVEPWD for the access login.
     */
    public static final boolean CFG_PROXY_SAVEPWD = true;
    
    // SSL Keystore   
    public static final String KEY_KEYSTORE = "ssl.keyStore";
    public static final String KEY_KEYSTORE_PASSWD = "ssl.keyStorePassword";
    public static final String KEY_TRUSTSTORE = "ssl.trustStore";
    public static final String KEY_TRUSTSTORE_PASSWD = "ssl.trustStorePassword";

    // SMS Gateway 
    public static final String KEY_GATEWAY_SMS_SENDER_ID = "sms.sms-gateway.senderId";
    public static final String KEY_GATEWAY_USER_NAME = "sms.sms-gateway.userName";
    public static final String KEY_GATEWAY_PASSWORD = "sms.sms-gateway.password";
    public static final String KEY_GATEWAY_API_ID = "sms.sms-gateway.apiId";
    
    // Access Server
    public static final String KEY_SERVER_ACCESS_PORT = "server[access].port";
    /**
     * These keys all sit under the indexed section "server[access]", so they are full keys and are
     * used as written, unlike the LDAP suffixes below that start with ".".
     */
    public static final String KEY_SERVER_ACCESS_SSLPORT = "server[access].sslPort";
    public static final String KEY_SERVER_ACCESS_WEB_PORT = "server[access].webPort";
    public static final String KEY_SERVER_ACCESS_WEB_PORT_ISSECURE = "server[access].webPortIsSecure";
    public static final String KEY_SERVER_ACCESS_ESPASSWORD = "server[access].ensemblePassword";
    public static final String KEY_SERVER_ACCESS_SRPASSWORD = "server[access].scriptRunnerPassword";
    public static final String KEY_SERVER_ACCESS_MHPASSWORD = "server[access].mobileHarmonyPassword";
    public static final String KEY_SERVER_ACCESS_ABBYY = "server[access].useABBYY";
    public static final String KEY_SERVER_ACCESS_EXTERNAL_ADDRESS = "server[access].externalAddress";
    public static final String KEY_SERVER_ACCESS_USER_LOGIN_HANDLER = "server[access].userLoginHandler";

    // LDAP Server
    public static final String KEY_LDAP_HOST = ".host"; // server[?].host
    public static final String KEY_LDAP_PORT = ".port"; // server[?].port
    public static final String KEY_LDAP_BINDDN = ".bindDN"; // server[?].bindDN
    public static final String KEY_LDAP_PASSWORD = ".password"; // server[?].password
    public static final String KEY_LDAP_BASEDN = ".baseDN"; // server[?].baseDN
    public static final String KEY_LDAP_QUERY = ".userQUery"; // server[?].userQUery
    public static final String KEY_LDAP_CUSTID = ".customerId"; // server[?].customerId
    /**
     * KEY_SAML_CUSTID is a full key, whereas the LDAP constants above are suffixes that start with
     * "." and must be appended to a server section prefix ending in "]".
     */
    public static final String KEY_SAML_CUSTID = "server[access].customerId";
    public static final String KEY_LDAP_INACTIVE_USER_CHECK = ".userCheck"; 

    /**
     * The LDAP group map is a bare file name with no directory, so its location depends on the
     * directory it is joined to or resolved against.
     */
    public static final String FILE_LDAP_CONFIG = "LDAPGroupMap.json";
    
    
    public static final int CFG_SERVER_ACCESS_PORT = 0;
    public static final int CFG_SERVER_ACCESS_SSLPORT = 0;
    public static final String CFG_SERVER_ACCESS_ESPASSWORD = "<SERVER_PASSWORD>";
    public static final String CFG_SERVER_ACCESS_SRPASSWORD = "<SERVER_PASSWORD>";
    public static final String CFG_SERVER_ACCESS_MHPASSWORD = "<MH_PASSWORD>";
    
    // Ensemble Server
    public static final String KEY_SERVER_ENSEMBLE_PORT = "server[ensemble].port";
    /**
     * The ensemble port default is an int equal to HTTPS_DEFAULT_PORT, in contrast to the String
     * port defaults in the harmony block.
     */
    public static final int CFG_SERVER_ENSEMBLE_PORT = 443;
    
    public static final String CFG_SERVER_ACCESS_USER_LOGIN_DB = "DB";
    /**
     * The two login handler names are compared as exact strings, so "db" or "ldap" in lower case
     * would match neither.
     */
    public static final String CFG_SERVER_ACCESS_USER_LOGIN_LDAP = "LDAP"; // LDAP can be used for both authentication and authorization
    public static final String IS_SSO = "useSSO";

    // Use Locking
    public static final String KEY_SERVER_ACCESS_USE_LOCKING = "server[access].userLocking";
    /**
     * Boolean.FALSE.booleanValue() is a method call, not a constant expression, so this field is
     * set when the class initializes and javac does not copy it into callers; readers pick up a
     * new value without being recompiled. The value is simply false.
     */
    public static final boolean CFG_SERVER_ACCESS_USE_LOCKING = Boolean.FALSE.booleanValue();
    
    // Clear Device Logs feature
    public static final String KEY_ENSEMBLE_CLEAR_DEVICE_LOGS = "server[ensemble].clearDeviceLogs";
    /**
     * The Boolean.TRUE.booleanValue() calls here and in the next default likewise give true at
     * class initialization rather than a compile-time constant.
     */
    public static final boolean CFG_ENSEMBLE_CLEAR_DEVICE_LOGS = Boolean.TRUE.booleanValue();
    
    // New Movie Generators
    public static final String KEY_ENSEMBLE_NEW_MOVIE_GENERATORS = "server[ensemble].newGenerator";
    public static final boolean CFG_ENSEMBLE_NEW_MOVIE_GENERATORS = Boolean.TRUE.booleanValue();
    
    public static final String KEY_ENSEMBLE_IMAGE_GENERATION_COOLDOWN_PERIOD = "server[ensemble].imgCoolDown";
    /**
     * A cooldown of 0 is the default, so with no configured value no cooldown period is applied by
     * default.
     */
    public static final int CFG_ENSEMBLE_IMAGE_GENERATION_COOLDOWN_PERIOD = 0;
    
    public static final String KEY_ENSEMBLE_MAX_VIDEO_HISTORY_HOURS = "server[ensemble].maxVideoHisotry";
    /**
     * The 24-hour default pairs with a key whose text reads "maxVideoHisotry". Lookups match that
     * text character for character, so a configuration file must use this exact spelling.
     */
    public static final int CFG_ENSEMBLE_MAX_VIDEO_HISTORY_HOURS = 24;
    
    public static final String KEY_ENSEMBLE_SKIP_CLEANUP_CAPTURE = "server[ensemble].skipCleanupCapture";
    public static final boolean CFG_ENSEMBLE_SKIP_CLEANUP_CAPTURE = false;
    
    //Web Test
    public static final String KEY_WEBTEST_FACADE = "webtest.facade";
    public static final String KEY_WEBTEST_BASEURL = "webtest.baseUrl";
    public static final String KEY_WEBTEST_SCRIPT_START = "webtest.scriptStart";

    public static final String KEY_LOGIN_TYPE = "login.type";
    public static final String KEY_LOGIN_SERVICE_PROVIDER_URL = "login.serviceProviderUrl";    
    
    
    public static final String KEY_SCHEDULE_DEFAULT_RUN_TIME = "schedule.run_time";
    
    
    // Init Web Test Types
    public static final int INIT_WEBTEST_TYPEONDEVICE = 1;
    /**
     * The three web test initialization codes run from 1 to 3; none of them is 0.
     */
    public static final int INIT_WEBTEST_USEBUILTIN = 2;
    public static final int INIT_WEBTEST_CUSTOMACTION = 3;
    
    
    // Example Scripts and Resources
    public static final String KEY_PROJECT_ID = "exampleIDs.projectID";
    public static final String KEY_RESOURCE_LIBRARY_ID = "exampleIDs.resourceLibraryID";
    /**
     * These three keys share the "exampleIDs." section, so together they are one configuration
     * block.
     */
    public static final String KEY_FILE_NAME = "exampleIDs.fileName";
    
    
    public static final String KEY_OFFENDING_NUMBER = "offendingProcesses.totalNumberOfProcesses";
    /**
     * Offending process keys are built like the database keys: KEY_OFFENDING_PROCESSES + index + a
     * field suffix. For index 0, KEY_OFFENDING_PROCESSES + 0 + KEY_OFFENDING_APP_NAME gives
     * "offendingProcesses.process[0].applicationName". KEY_OFFENDING_NUMBER is a full key giving
     * the process count.
     */
    public static final String KEY_OFFENDING_PROCESSES = "offendingProcesses.process[";
    public static final String KEY_OFFENDING_APP_NAME = "].applicationName";
    public static final String KEY_OFFENDING_EXE_NAME = "].executableName";
    public static final String KEY_OFFENDING_WARN_MSG = "].warningMessage";
    public static final String KEY_OFFENDING_SHOW_FLG = "].shouldShowWarning";
    
    // Premium Content Features
    public static final String KEY_PREMIUM_CONTENT_DETECTION_LIBRARY = "server[access].premiumContentLibraryID";
    
    public static final String LOGIN_KEY_PASSWORD = "server[access].loginKeyPassword";
    /**
     * The default holds the same literal as HARMONY_KEY. Equal compile-time string constants are
     * interned, so the two fields even refer to the same String object.
     */
    public static final String DEFAULT_LOGIN_KEY_PASSWORD = "<HARMONY_KEY>";
 
    
    ////////////////////////////////////////////////////
    //   XML Settings
    ////////////////////////////////////////////////////
    public static final String XML_GEN = "gen";
    public static final String XML_FLAGS = "flags";
    public static final String XML_STRINGS = "strings";
    public static final String XMLATTR_NAME = "name";
	public static final String XMLATTR_FILE = "file";
	/**
	 * These are XML element and attribute names, compared with the exact case shown.
	 */
	public static final String XML_ROOT = "root";
	

    ////////////////////////////////////////////////////
    //   Common Strings for Thrift
    ////////////////////////////////////////////////////
    public static final String COMMON_NAME_SCRIPT = "Script";
    public static final String COMMON_NAME_MACRO = "Macro";
    public static final String COMMON_NAME_TESTSUITE = "Test Suite";
    /**
     * The common names include spaces, "Test Suite" and "Test Case", so code that splits text on
     * spaces would break them apart.
     */
    public static final String COMMON_NAME_TESTCASE = "Test Case";
    
    public static final String SCRIPT_ACTION_CREATE = "Created";
    public static final String SCRIPT_ACTION_PASTED = "Pasted";
    public static final String SCRIPT_ACTION_CHECKED_OUT = "CheckedOut";
    public static final String SCRIPT_ACTION_CHECKED_IN = "CheckedIn";
    public static final String SCRIPT_ACTION_CHECKED_OLD = "CheckedOld";
    public static final String SCRIPT_ACTION_UNCHECKED = "Unchecked";
    /**
     * The script action names are one word each in CamelCase, except "Delete", which also matches
     * DELETE_STRING further down.
     */
    public static final String SCRIPT_ACTION_DELETE = "Delete";
    
    public static final String SCRIPT_RETURNCODE_SUCCESS = "Success";
    public static final String SCRIPT_RETURNCODE_EXCEPTION = "Exception";
    public static final String SCRIPT_RETURNCODE_FAILURE = "Failure";
    public static final String SCRIPT_RETURNCODE_INTERRUPTED = "Interrupted";
    /**
     * Five return code names are defined; SUCCESS and FAILURE have the same text as
     * MONITOR_RUN_RESULT_SUCCESS and MONITOR_RUN_RESULT_FAILURE.
     */
    public static final String SCRIPT_RETURNCODE_TIMEOUT = "Timeout";
    
    public static final String SCRIPT_TIMER_ONE_TIME = "OneTime";
    public static final String SCRIPT_TIMER_AVERAGE = "Average";
    public static final String SCRIPT_TIMER_SUMMATION = "Summation";
    public static final String SCRIPT_TIMER_PAGE = "ScriptPage";
    
    public static final String MONITOR_TRANSACTION_TYPE_TRANSACTION = "Transaction";
    public static final String MONITOR_TRANSACTION_TYPE_AUDIOVIDEO = "Audio Video";
    
    public static final String MONITOR_TRANSACTION_PARAM_TYPE_ONETIME = "One";
    public static final String MONITOR_TRANSACTION_PARAM_TYPE_AVERAGE = "Ave";
    public static final String MONITOR_TRANSACTION_PARAM_TYPE_SUMMATION = "Sum";
    /**
     * Each transaction parameter type code is exactly three characters, so any fixed-width field
     * or substring(0, 3) reading these codes depends on that length.
     */
    public static final String MONITOR_TRANSACTION_PARAM_TYPE_PAGE = "Pag";
    
    public static final String MONITOR_TRANSACTION_PARAM_TYPE_FRAMERATE = "Fra";
    public static final String MONITOR_TRANSACTION_PARAM_TYPE_BUFFERING = "Buf";
    public static final String MONITOR_TRANSACTION_PARAM_TYPE_AUDIOPRESENT = "Aud";
    public static final String MONITOR_TRANSACTION_PARAM_TYPE_VIDEOPRESENT = "Vid";
    public static final String MONITOR_TRANSACTION_PARAM_TYPE_AUDIOVOLUME = "Vol";
    
    public static final String MONITOR_TRANSACTION_PARAM_TYPE_TXNGROUP = "Grp";
    
    
    /**
     * The two policy type numbers are not final, so javac does not copy them into callers and any
     * assignment changes them for the whole JVM.
     */
    public static int POLICY_TYPE_MONITOR = 1;
    public static int POLICY_TYPE_TRANSACTION = 2;

    public static final int TOGGLE_TRANSACTION_ACTION_START = 1;
    public static final int TOGGLE_TRANSACTION_ACTION_STOP = 2;
    /**
     * The toggle and trace codes below overlap in value: 2 means stop for a toggle but start for a
     * trace. A code must therefore be read together with which of the two sets it belongs to.
     */
    public static final int TOGGLE_TRANSACTION_ACTION_FAIL = 3;
    
    public static final int TRACE_ACTION_START = 2;
    public static final int TRACE_ACTION_STOP = 3;
    
    public static final String MONITOR_RUN_RESULT_SUCCESS = "Success";
    public static final String MONITOR_RUN_RESULT_FAILURE = "Failure";

    
    public static final String MONITOR_SLA_SUCCESSRATE = "Success rate";
    public static final String MONITOR_SLA_PERFORMANCE = "Performance";
    public static final String MONITOR_TIMER_SLA_PERFORMANCE = "Timer Performance";
    public static final String MONITOR_VIDEO_SLA_PERFORMANCE = "Video Performance";
    public static final String MONITOR_SLA_VIDEO = "Video";
    
    /**
     * SLA token lists use a plain comma, the same value as SEPARATOR_COMMA further down, so a
     * token that itself contains a comma would split in two.
     */
    public static final String MONITOR_SLA_TOKEN_DELIMITER = ","; 
    
    public static final String MONITOR_SLA_TRANSACTION = "Transaction";
    public static final String MONITOR_SLA_TRANSACTION_GROUP = "Transaction Group";
    
    
    // Resources
    public static final int DEVICE_TIMEOUT_15 = 15;
    public static final int DEVICE_TIMEOUT_30 = 30;
    public static final int DEVICE_TIMEOUT_60 = 60;
    public static final int DEVICE_TIMEOUT_120 = 120;
    public static final int DEVICE_TIMEOUT_180 = 180;
    /**
     * The device timeout choices rise from 15 to 240. Each field's number matches the suffix in
     * its name.
     */
    public static final int DEVICE_TIMEOUT_240 = 240;

    // Scheduled resources
    public static final long TIME_MILLISECONDS_DAY = 24 * 60 * 60 * 1000;
    public static final long TIME_MILLISECONDS_HOUR = 60 * 60 * 1000;
    public static final long TIME_MILLISECONDS_MIN = 60 * 1000;
    public static final long TIME_MINUTES_DAY = 24 * 60;
    public static final String SCHEDULE_LOCATION_ID = "Schedules";
    /**
     * The two location ids are plain words and compare exactly.
     */
    public static final String ALL_LOCATION_ID = "All";
    
    // KPIs
    public static final String KPI_MOS = "MOS";
    public static final String KPI_FRAME_RATE = "FrameRate";
    public static final String KPI_BLUR = "Blur";
    public static final String KPI_BLOCKINESS = "Blockiness";
    public static final String KPI_JITTER = "Jitter";
    
    // Video KT
    public static final String VM_HIGH = "High";
    public static final String VM_MEDIUM = "Medium";
    public static final String VM_LOW = "Low";
    /**
     * The video quality levels are "High", "Medium" and "Low", plus "N/A" for no value.
     */
    public static final String VM_NA = "N/A";
    
    // Video Plugins
    public static final String VIDEO_PLUGIN_MC = "MCVQM";
    
    // SNMP related
    public static final int SNMP_DEFAULT_SERVER_PORT = 162;
    
    // DEFINED OID HEADER
    public static final String OID_MC = "1.3.6.1.4.1.24954";
    /**
     * OID_MC_ERR and the OIDs below are OID_MC with further arcs appended, so changing OID_MC
     * moves all of them together.
     */
    public static final String OID_MC_ERR = OID_MC +".1";
    public static final String OID_SEVERITY = "1.3.6.1.2.1.121.1.1.1.1.1";
    /**
     * In standard SNMP, "1.3.6.1.2.1.1.3.0" is the sysUpTime instance and "1.3.6.1.6.3.1.1.4.1.0"
     * is the snmpTrapOID instance, the first two variable bindings of an SNMPv2 trap. The trailing
     * ".0" marks a scalar instance.
     */
    public static final String OID_SYSUPTIME = "1.3.6.1.2.1.1.3.0";
    public static final String OID_ENTERPRISE = "1.3.6.1.6.3.1.1.4.1.0";
    
 // SLA Violation notification OIDs
    public static final String OID_MC_SLA_VIOLATION_NOTIFICATION = OID_MC + ".2.0.1";
    /**
     * Under OID_MC, the violation notification is at ".2.0.1" and its variable bindings follow at
     * ".2.1.1.0" through ".2.1.5.0".
     */
    public static final String OID_MC_SLA_VIOLATION_SEVERITY = OID_MC + ".2.1.1.0";
    public static final String OID_MC_SLA_VIOLATION_ERROR_CODE = OID_MC + ".2.1.2.0";
    public static final String OID_MC_SLA_VIOLATION_DEVICE_LIST = OID_MC + ".2.1.3.0";
    public static final String OID_MC_SLA_VIOLATION_MONITOR_LIST= OID_MC + ".2.1.4.0";
    public static final String OID_MC_SLA_VIOLATION_EROR_MESSAGE= OID_MC + ".2.1.5.0";
	
	/**
	 * OID_SNMP_TRAP_OID holds the same text as OID_ENTERPRISE, so equals comparisons treat the two
	 * fields alike.
	 */
	public static final String OID_SNMP_TRAP_OID = "1.3.6.1.6.3.1.1.4.1.0";
	

    // External  
	public static final int MH_CUSTOMER = 101;
    public static final int DA_CUSTOMER = 201;
    public static final int DA_CUSTOMER_SPECIAL = 202;
    public static final int DA_CUSTOMER_TRIAL = 203;
    public static final int DA_CUSTOMER_PAY_PERUSAGE = 204;
    /**
     * These customer type codes form two groups: 101, and a run of five from 201 to 205.
     */
    public static final int DA_CUSTOMER_VDL_TRIAL = 205;
    
//  Promotional Package History Record
    public static final String PROMOTION_HISTORY_PACKAGE_ADDED = "PROMO_PKG_ADDED";
    
    // VDL Types
    public static final String VDL_TYPE_Sony_Ericsson = "sonyericsson";
    public static final String VDL_TYPE_Sprint = "sprint";
    public static final String VDL_TYPE_Alltel = "alltel";
    public static final String VDL_TYPE_MotoDev = "motodev";
    
    /**
     * The VDL type values are single lower-case words, while the package names are display strings
     * with spaces and brackets, so each group compares only with values of its own kind.
     */
    public static final String Package_SonyEricsson_Name = "Sony Ericsson";
    public static final String Package_MotoDev_Name = "[INTL] Motorola AAP VDL";
    
    public static final String Project_Name = "DA-Project";
    /**
     * The default project name and description pair up for a project created with no user input.
     */
    public static final String Project_Description = "This is a default DA-Project";
    
    public static final String PRODUCT_TYPE_MOBILE_HARMONY = "MyDeviceAnywhere";
    public static final String PRODUCT_TYPE_DEVICE_ANYWHERE = "Mobile Testing Enterprise Test Center";
    
    //  LiveMonitor related Strings    
    public static final int PACKAGE_CATEGORY_NONE = 0;
    public static final int PACKAGE_CATEGORY_MONITORING = 1;
    public static final int PACKAGE_CATEGORY_SCRIPTING = 2;
    /**
     * The package categories run from 0 to 3, with 0 meaning none, so a zero int field falls in
     * the none category.
     */
    public static final int PACKAGE_CATEGORY_DAPRO = 3;
    
    public static final String OTHER_PACKAGE_STRING = "Other Packages";
    public static final String OTHER_PACKAGE_LOAD_STRING = "Loading Packages";
    public static final String OTHER_PACKAGE_LOADING_STRING = "Loading ...";
    public static final String OTHER_PACKAGE_LOADING__STEP1 = "Loading Package Instances ...";
    public static final String OTHER_PACKAGE_LOADING__STEP2 = "Filtering Package Instances ...";
    public static final String OTHER_PACKAGE_LOADING__STEP3 = "Loading Package Instances Table ...";
    /**
     * The four loading step messages are numbered in the order their names give, STEP1 to STEP4,
     * and the last one reports completion.
     */
    public static final String OTHER_PACKAGE_LOADING__STEP4 = "Package loaded successfully.";
    public static final String PACKAGE_SEPARATOR = "~";
    /**
     * Despite its name, PACKAGE_SEPARATOR_COMMA holds ";". PACKAGE_SEPARATOR holds "~".
     */
    public static final String PACKAGE_SEPARATOR_COMMA = ";";    

    public static final String ADD_SUBSCRIPTION_STRING = "Add/Edit Subscriptions";
    public static final String OBJECT_REQUEST_FEATURE_STRING = "Request feature";
    public static final String REQUEST_AUTOMATIONFEATURE_STRING = "Request Automation Feature";

    public static final String ACTION_MYACCOUNT = "daHomeAction;fwdTp|view;fwdNbr|1";
    /**
     * The action strings have the form action;key|value;key|value. ACTION_DEVICESEARCH ends in
     * "packageId|", so the package id is appended after it: ACTION_DEVICESEARCH + 42 gives
     * "deviceSearchAction;packageId|42".
     */
    public static final String ACTION_DEVICESEARCH = "deviceSearchAction;packageId|";
    public static final String ACTION_ADDSUBSCRIPTION = "myAccountChooseSubscriptionsAction;fwdTp|create;fwdNbr|1";

    public static final String AUTOMATION_LICENSETYPE_ID = "PRO";
    
    public static final String OTHER_PACKAGE_COLUMN_1 = "Package(s)";
    public static final String OTHER_PACKAGE_COLUMN_2 = "Device(s)";
    public static final String OTHER_PACKAGE_COLUMN_3 = "Select";
    
    public static final String INDIVIDUAL_SERVER_LICENCE_ID = "SIS";
    public static final String TEAM_SERVER_LICENCE_ID = "STS";
    /**
     * The server licence ids are short uppercase codes, and STSP extends STS by one letter, so a
     * prefix test such as startsWith("STS") matches both.
     */
    public static final String TEAM_PLUS_SERVER_LICENCE_ID = "STSP";
    
    public static final String DEFAULT_MKT_SITE = "http://www.mobilelab.example";
    public static final String DEFAULT_URL_AUTOMATION = "http://mobilelab.example/da_pro/product_dapro.htm";
    public static final String DEFAULT_CHECK_URL_AUTOMATION = "http://mobilelab.example/index.aspx?sid=2&ssid=27&cid=68";
    public static final String DEFAULT_URL_MONITORING = "http://mobilelab.example/da_monitoring/product_damonitoring.htm";
    public static final String DEFAULT_CHECK_URL_MONITORING = "http://mobilelab.example/index.aspx?sid=2&ssid=28&cid=54";
    /**
     * The paths from here on are site-relative: each starts with "/" and needs a base host
     * prepended. Several getting-started entries below share one path, so changing that page
     * affects each of them.
     */
    public static final String DEFAULT_URL_PROOF_CENTER_ONLY  = "/DA_Studio_Pages/DA_Welcome/da_product_proof_center_only.html";
    public static final String DEFAULT_URL_GETTING_STARTED_DEVICE_ACCESS  = "/DA_Studio_Pages/DA_Welcome/da_product_inside.html";
    public static final String DEFAULT_URL_GETTING_STARTED_TESTCENTER = "/DA_Studio_Pages/DA_Studio_Test/DA_Studio_Test_Center.html";
    public static final String DEFAULT_URL_GETTING_STARTED_SCHEDULING = "/DA_Studio_Pages/DA_Studio_Test/DA_Studio_Test_Center.html";
    
    public static final String DEFAULT_URL_GETTING_STARTED_AUTOMATION = "/support/KDA-Studio/Getting-Started-Automation.html";
    public static final String DEFAULT_URL_GETTING_STARTED_MONITORING = "/support/KDA-Studio/Getting-Started-Monitoring.html";
    public static final String DEFAULT_URL_GETTING_STARTED_PROOFCENTER = "/support/KDA-Studio/Getting-Started-Automation.html";
    public static final String DEFAULT_URL_GETTING_STARTED_MTCM = "/support/KDA-Studio/Getting-Started-Automation.html";
    public static final String DEFAULT_URL_GETTING_STARTED_SMARTPHONE = "/support/KDA-Studio/Getting-Started-Automation.html";
    public static final String DEFAULT_URL_GETTING_STARTED_DEMOANYWHERE = "/support/KDA-Studio/Getting-Started-Automation.html";
    
    public static final String DEFAULT_URL_ABOUT_AUTOMATION = "/DA_Studio_Pages/DA_Auto/DA_Automation.html";
    public static final String DEFAULT_URL_ABOUT_PROOFCENTER = "/DA_Studio_Pages/DA_Auto/DA_Proofcenter.html";
    public static final String DEFAULT_URL_ABOUT_SMARTPHONE = "/DA_Studio_Pages/DA_Auto/DA_Proofcenter.html";
    public static final String DEFAULT_URL_ABOUT_MTCM = "/DA_Studio_Pages/DA_Auto/DA_MTCM.html";

    /**
     * The value is the bare scheme name without its colon; a mailto URI has the form "mailto:"
     * plus an address, so the ":" must be added.
     */
    public static final String MAILTO_HREF = "mailto"; 
    
    //MyDA Marketing urls to retrieve DA PDF's
    public static final String MARKETING_MONITORING_PDF_LINK = "http://mobilelab.example/uploads/files/633514389958267500_file_da_monitoring.pdf";
    public static final String MARKETING_DAPRO_PDF_LINK = "http://mobilelab.example/uploads/files/633536760672500000_file_da_pro_brochure.pdf";
    public static final String DEFAULT_URL_DASTUDIO_ANNOUNCMENT = "http://www.mobilelab.example/index.aspx?sid=2";
  
    // Package Types
    public static final int PACKAGE_TYPE_STANDARD = 1;
	/**
	 * Only package types 1 and 4 are named here, so the values 2 and 3 have no constant.
	 */
	public static final int PACKAGE_TYPE_SEMIPRIVATE = 4;
    
    // Device Categories
    public static final int DEVICE_CATEGORY_NONE = 0;
    /**
     * The device category values match PACKAGE_CATEGORY_NONE, MONITORING and SCRIPTING (0, 1, 2).
     * The package categories add DAPRO at 3, which has no device counterpart.
     */
    public static final int DEVICE_CATEGORY_MONITORING = 1;
    public static final int DEVICE_CATEGORY_SCRIPTING = 2;

    public static final int EMAIL_FEATURE_NOLICENSE = 1;         // With some features but no licenses 
    public static final int EMAIL_TRIAL_NOFEATURE = 2;          // Trial with no features
    public static final int EMAIL_NOTRIAL_NOLICENSE = 3;
    
    // From Application Server
    public static final char CMP_STATUS_RECORD_DELIM = '#';
    /**
     * The seven status characters are all distinct, so splitting on one never consumes another.
     * The booleans are the single characters 'Y' and 'N', not strings.
     */
    public static final char CMP_STATUS_FIELD_DELIM = ',';
    public static final char CMP_STATUS_LINE_DELIM = '\n';
    public static final char CMP_STATUS_VALUE_DELIM = '|';
    public static final char CMP_STATUS_VFIELD_DELIM = '~';
    public static final char CMP_STATUS_TRUE = 'Y';
    public static final char CMP_STATUS_FALSE = 'N';
    
    // Flag Values of Paste Script
    public static final int SCRIPT_PASTE_ERROR = -3;
    /**
     * All three paste flags are negative: -3 error, -2 canceled, -1 success.
     */
    public static final int SCRIPT_PASTE_CANCELED = -2;
    public static final int SCRIPT_PASTE_SUCCESS = -1;
    
    // Indexes of VideoQt parameter list in SLA configuration.
    public static final int VIDEO_SLA_PLUGIN_POSITION = 0;
    /**
     * The positions index a video SLA parameter list from 0 to 8, and VIDEO_SLA_NUM_PARAMS is 9,
     * one past the last index, so an array of that length holds capture-after at index 8. Adding a
     * parameter means a new position and raising the count.
     */
    public static final int VIDEO_SLA_GROUP_POSITION = 1;
    public static final int VIDEO_SLA_PARAMETER_POSITION = 2;
    public static final int VIDEO_SLA_COMPARATOR_POSITION = 3;
    public static final int VIDEO_SLA_VALUE_POSITION = 4;
    public static final int VIDEO_SLA_FPS_POSITION = 5;
    public static final int VIDEO_SLA_CAPTURE_BEFORE_POSITION = 6;
    public static final int VIDEO_SLA_SAMPLE_PERIOD_POSITION = 7;
    public static final int VIDEO_SLA_CAPTURE_AFTER_POSITION = 8;
    public static final int VIDEO_SLA_NUM_PARAMS = 9;  // number of params.
    public static final int DUMMY_OBJECT_ID = 0;
    /**
     * The dummy slot index -1 lies below any non-negative slot index, so it never equals a real
     * slot in 0 to TOTAL_SLOTS - 1.
     */
    public static final int DUMMY_SLOT_INDEX = -1; // Dummy slot index
    public static final String TEXT_VIDEO_VIOLATION_BORDER = "Double click on a violation to open it in the video player";
    public static final String TEXT_VIDEO_VIOLATION_TITLE = "QoS Violations";
    
    /**
     * 500 is an initial StringBuilder capacity in chars; a builder grows past it when needed, so
     * it sets a starting size, not a limit.
     */
    public static final int DEFAULT_STRINGBUILDER_SIZE = 500;

    // XML Defines
    public static final String STR_XML_CONST0 = "=\"";
    public static final String STR_XML_CONST1 = "\"";
    /**
     * The attribute pieces wrap a value as name + "=\"" + value + "\"". The tag end carries a CRLF
     * line break, and "</" opens a closing tag.
     */
    public static final String STR_XML_CONST2 = ">\r\n";
    public static final String STR_XML_CONST3 = "</";    
    /**
     * Inside CDATA the sequence "]]>" ends the section, which is why both the raw "]]>" and its
     * escaped form "]]&gt;" are defined, along with "&lt;" and "&amp;" for escaping text outside
     * CDATA.
     */
    public static final String STR_XML_CONST4 = "<![CDATA[";
    public static final String STR_XML_CONST5 = "&lt;";
    public static final String STR_XML_CONST6 = "&amp;";
    public static final String STR_XML_CONST7 = "]]&gt;";
    public static final String STR_XML_CONST8 = "]]>";
    
    // MaskMarker Types
    public static final int MARKER_GPRS = 1;
    public static final int MARKER_CLEANUP = 2;
    public static final int MARKER_APP_DOWNLOAD = 3;
    /**
     * ALL_MARKERS lists the three marker codes in order 1, 2, 3. A new marker type must be added
     * to this array as well. The field is not final, so it can be reassigned.
     */
    public static int[] ALL_MARKERS = new int[] { MARKER_GPRS, MARKER_CLEANUP, MARKER_APP_DOWNLOAD };
    
    public static final int CLEANUP_SCRIPT_RUNNING = 1;
    public static final int CLEANUP_SCRIPT_SUCCESS = 2;
    public static final int CLEANUP_SCRIPT_FINISHED_FAILED = 3;
    /**
     * Cleanup script states run from 1 to 4, and none is 0.
     */
    public static final int CLEANUP_SCRIPT_STOPPED_BY_FORCE = 4;
    
    public static final String CLEANUP_SCRIPT_LOAD_INIT_DATA_ERROR = "LOAD_INIT_DATA_ERROR";
    public static final String CLEANUP_SCRIPT_NOT_READY_ERROR = "SCRIPT_NOT_READY_ERROR";
    public static final String CLEANUP_SCRIPT_DEVICE_NOT_AVAILABLE_ERROR = "DEVICE_NOT_AVAILABLE_ERROR";
    public static final String CLEANUP_SCRIPT_GEN_ERROR = "SCRIPT_GEN_ERROR";
    
    public static final String EMAIL_PATTERN =
            "^[a-zA-Z0-9][a-zA-Z0-9_~`{}!#%/='\\$\\-\\.\\^\\&\\*\\?\\+\\|]*@(?:(?:\\[?(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?))\\.){3}(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\]?)|(?:[a-zA-Z0-9-]+\\.)+(?:[a-zA-Z]){2,}\\.?)$";
    
    public static final int ALL_RECORDS = 4;
    public static final int RANDOM_RECORDS = 1;
    public static final int SEQUENTIAL_RECORD = 2;
    /**
     * The record selection codes are RANDOM 1, SEQUENTIAL 2, FIXED 3 and ALL 4; ALL is declared
     * first but has the highest value.
     */
    public static final int FIXED_RECORD = 3;
    
    public static final int CONTINUE_ON_FAILURE = 1;
    
    public static final String PROOF_NONE_DESC = "None";
    public static final String PROOF_SELF_PASS_DESC = "Self Pass";
    public static final String PROOF_IMAGE_DESC = "Image";
    /**
     * The proof description labels include "Video", which has the same text as MONITOR_SLA_VIDEO
     * and VIDEO_STRING.
     */
    public static final String PROOF_VIDEO_DESC = "Video";
    
    // Palm Agreement
    public static final String PALM_PACKAGE_NAME = "palm";
    /**
     * The adjacent literals are joined at compile time into one constant, so no concatenation
     * happens at runtime. The text is HTML markup and needs a component that renders HTML.
     */
    public static final String PALM_AGREEMENT =
    "<body> <span style=\"font-family: Verdana, Arial, Helvetica, sans-serif\"> " +
	"<b><font size=\"+1\">Palm Confidentiality Reminder</font></b><br/><br/>"+
	"<font size=\"+0\">As addressed in the Palm Pre-Release Product Agreement " +
	"(\ufffdPRPA\ufffd):<br/><br/> You may use this Virtual Developer Lab " +
	"for the sole purpose of evaluating and testing Palm products via the " +
	"Virtual Developer Lab and you agree to only take actions at or access " +
	"information or products on the Virtual Developer Lab that you are " +
	"authorized by Palm to take and view.<br/><br/> You may make a copy of " +
	"Virtual Developer Lab information to document your compliance in " +
	"connection with the PRPA or retain information for your internal " +
	"reference only subject to the PRPA.  You may not use the " +
	"Virtual Developer Lab (or make copies of content or materials " +
	"available therein) for any other purpose.<br/><br/> The Virtual " +
	"Developer Lab is not open to the public and its functionality and all " +
	"information on it shall be treated as confidential information under " +
	"the PRPA.<br/><br/>" +
	"</font></span></body></html>";
    
    public static final int SUPER_USER_CUSTOMER_ID = -1;
    public static final int SUPER_USER_USER_ID = -9999;
    public static final String ALL_DATA_ACCESS = "AllDataAccess";
    public static final String ALLOW_ACCESS_FOR_ALL_DATA = "AllowAccessForAllData";
    public static final String USER_ACCESS_FOR_ALL_DATA = "UserAccessForAllData";
    public static final String ALL_DATA_ACCESS_TO_MC_SUPER_USER_AND_SUPPORT_USER = "1"; 
    public static final String ALL_DATA_ACCESS_TO_MC_SUPER_USER = "2"; 
    /**
     * The three data access options are the digit strings "1", "2" and "3", not ints, so they
     * compare with equals.
     */
    public static final String ALL_DATA_ACCESS_TO_NONE = "3"; 
    
    
    /**
     * Both upload limits come from UnitConversionUtils when the class initializes, so they are not
     * compile-time constants. Because the fields are int, the helper returns int.
     */
    public static final int TRIAL_UPLOAD_FILE_SIZE = UnitConversionUtils.convertMBsToBytes(5);
    public static final int MAXIMUM_UPLOAD_FILE_SIZE = UnitConversionUtils.convertMBsToBytes(10);
    
    public static final int s_DEFAULT_MAX_LOGIN_RETRY_NUMBER = 50;
    /**
     * The retry count default of 50 pairs with the "variables.maxLoginRetryNumber" key.
     */
    public static final String s_MAX_LOGIN_RETRY_NUMBER_KEY = "variables.maxLoginRetryNumber";
    
    /**
     * GregorianCalendar months are zero-based, so the month argument 2 means the third month. The
     * instant is computed at class initialization in the JVM's default time zone, so the resulting
     * Date differs between hosts in different zones.
     */
    public static final Date FLAT_LAUNCH_DATE = (new GregorianCalendar(2008, 2, 31, 23,
            59, 59)).getTime();
    
    /**
     * Dividing a nanosecond count by 1,000,000 gives milliseconds. Long division truncates, so
     * 2,500,000 ns becomes 2 ms.
     */
    public static final long NANO_TO_MILLI_CONVERTER = 1000000L;    
    
    // Codes related to scripting (i.e. Macro / Script Gen)
    public static final int CODE_HVA = 62;
    public static final int CODE_HVB = 63;
    /**
     * The TB codes run consecutively from 131 to 135, and CODE_TB_MAX is CODE_TB5, so a range test
     * from CODE_TB1 to CODE_TB_MAX covers all five. A sixth code would require moving CODE_TB_MAX.
     */
    public static final int CODE_TB1 = 131;
    public static final int CODE_TB2 = 132;
    public static final int CODE_TB3 = 133;
    public static final int CODE_TB4 = 134;
    public static final int CODE_TB5 = 135;
    
    public static final int CODE_TB_MAX = CODE_TB5;
    
    public static final String MACRO_RESOURCE_TYPE = "Macro";
    public static final String KEY_SERVICE_ENSEMBLE_NAME = "server[ensemble].service_name";
    /**
     * The ensemble service name default pairs with KEY_SERVICE_ENSEMBLE_NAME, and the value
     * contains a space.
     */
    public static final String CFG_SERVICE_ENSEMBLE_NAME = "MC EnsembleServer";    
    
    public static final int SLA_ERROR_UI_WIDTH = 540;
    public static final int SLA_ERROR_UI_HEIGHT = 411;
    
    public static final int DEFALUT_DIALOG_WIDTH = 300;
    /**
     * The default dialog is 300 wide and 380 high, and the SLA error view is 540 by 411.
     */
    public static final int DEFALUT_DIALOG_HEIGHT = 380;
    
    
    /**
     * Several labels share text: ADD_NEW_STRING and ADD_STRING are both "Add New";
     * EDIT_ERROR_CATEGORIES_STRING and EDIT_ERROR_CATEGORY_STRING are both "Edit Error Category";
     * CATEGORY_SUB_CAT_STRING and CATEGORY_STRING are both "Category". Comparing a label's text
     * therefore cannot tell which field produced it.
     */
    public static final String ADD_NEW_CATEGORY_STRING = "Add New Category";
    public static final String ADD_NEW_TYPE_STRING = "Add New Type";
    public static final String ADD_NEW_STRING = "Add New";
    
    public static final String ADD_NEW_ERROR_TYPE_STRING = "Add New Error Type";
    public static final String ERROR_CATEGORIES_STRING = "Error Categories";
    public static final String ERROR_CATEGORY_STRING = "Error Category";
    public static final String EDIT_ERROR_CATEGORIES_STRING = "Edit Error Category";
    public static final String ERROR_TYPES_STRING = "Error Types";
    public static final String ERROR_NUMBER_STRING = "Error #";
    public static final String CATEGORY_SUB_CAT_STRING = "Category";
    public static final String CODE_STRING = "Code";
    
    public static final String ERROR_TYPE_SHEET_STRING = "Error Type Sheet";
    public static final String EDIT_ERROR_TYPE_STRING = "Edit Error Type";
    
    public static final String SAVE_STRING = "Save";
    public static final String NEW_STRING = "New...";
    public static final String CANCEL_STRING = "Cancel";
    public static final String EDIT_STRING = "Edit...";
    public static final String DELETE_STRING = "Delete";
    public static final String OK_STRING = "OK";
    public static final String EXPORT_ERROR_STRING = "Export";
    public static final String EDIT_ERROR_CATEGORY_STRING = "Edit Error Category";
    
    public static final String NAME_STRING = "Name";
    public static final String MAIN_CATEGORY_STRING = "Main Category";
    public static final String CATEGORY_STRING = "Category";
    public static final String SUB_CATEGORY_OF_STRING = "Sub Category of";
    public static final String DESCRIPTION_STRING = "Description";
    public static final String ERROR_TYPE_STRING = "Error Type";
    public static final String SUB_STRING = "Sub Category";
    public static final String NONE_STRING = "None";
    public static final String ERROR_CODE_STRING = "Error Code";
    public static final String SEVERITY_STRING = "Severity";
    
    public static final String DEFINE_ERROR_CAT_STRING = "Manage Error Categories";
    public static final String DEFINE_ERROR_TYPE_STRING = "Manage Error Types";
    public static final String DEFINE_ESCLATION_STRING = "Escalation";
    public static final String DEFINE_RESOLUTION_STRING = "Resolution";
    public static final String EMAIL_STRING = "Email";
    public static final String SNMP_STRING = "SNMP";
    public static final String RERUN_STRING = "Rerun";
    public static final String ADD_STRING = "Add New";
    /**
     * The three icon URLs come from Config.getFullUrl when this class initializes, so they are not
     * compile-time constants, and the class cannot finish initializing unless those calls return.
     */
    public static final URL ADD_NEW_ICON = Config.getFullUrl("images/productionmonitor/action_icon_add_sla_clause.png");
    public static final URL DELETE_SLA_ICON = Config.getFullUrl("images/productionmonitor/action_icon_delete_sla_clause.png");
    public static final URL HELP_ICON = Config.getFullUrl("images/productionmonitor/action_icon_help.png");
    
    /**
     * The suffix is a severity index from 0 to 6, running from "Notice" at 0 to "Critical" at 6.
     * RESOLUTION_NORMAL_STRING "3 (Normal)" below uses the same number and label as
     * DEFINE_SEVERITY_3.
     */
    public static final String DEFINE_SEVERITY_0 = "Notice";
    public static final String DEFINE_SEVERITY_1 = "Info";
    public static final String DEFINE_SEVERITY_2 = "Debug";
    public static final String DEFINE_SEVERITY_3 = "Normal";
    public static final String DEFINE_SEVERITY_4 = "Minor";
    public static final String DEFINE_SEVERITY_5 = "Major";
    public static final String DEFINE_SEVERITY_6 = "Critical";
    
    
    
    public static final String STRING_SLA_POLICIES = "QoS Policies";
    public static final String STRING_TYPE = "Type";
    public static final String STRING_ADD_SLA = "Add QoS";
    
    public static final String ADD_NEW_THRESHOLD_STRING = "Add New QoS";
    /**
     * ADD_NEW_THRESHOLD_STRING and ADD_QOS_THRESHOLD_STRING hold the same "Add New QoS" text.
     */
    public static final String ADD_QOS_THRESHOLD_STRING = "Add New QoS";
    public static final String EDIT_ESCALATION_PATH_STRING = "Edit Escalation Path";
    public static final String ADD_NEW_RESOLUTION_STRING = "Add Resolution Path";
    public static final String EDIT_RESOLUTION_STRING = "Edit Resolution Path";
    public static final String ADD_ESCALATION_STRING = "Add Escalation Path";
    public static final String EDIT_ESCALATION_STRING = "Edit QoS Policy";
    public static final String ADD_ERROR_TYPE_STRING = "Add Error Type";
    public static final String REMOVE_ERROR_TYPE_STRING = "Remove Error Type";
    
    public static final String ESCALATION_ACTIONS_STRING = "Escalation Actions";
    public static final String LEVEL_STRING = "Level";
    public static final String CRITERIA_STRING = "Criteria";
    public static final String SAMPLE_STRING = "Sample";
    public static final String SUCCESS_RATE_STRING = "Success Rate";
    public static final String ACTION_STRING = "Action";
    
    /**
     * LOW, MEDIUM and HIGH are the digit strings "1", "2" and "3"; Integer.parseInt gives 1 to 3.
     */
    public static final String LOW_STRING = "1";
	public static final String MEDIUM_STRING = "2";
	public static final String HIGH_STRING = "3";
	/**
	 * The QoS resolution path level is 0, while MAX_SLA_ESCALATION_PATH_LEVEL further down is 3.
	 */
	public static final int QOS_RESOLUTION_PATH_LEVEL = 0;
    
    public static final String IF_STRING = "If";
    /**
     * These are sentence fragments with no leading or trailing spaces, such as "If" and "over", so
     * the code that joins them into a rule has to add the spacing between parts.
     */
    public static final String DURATION_GREATER_THAN_STRING = "has a duration greater than";
    public static final String VIOLATION_TRIGGERED_MORE_THAN_STRING = "If the violation is triggered more than";
    public static final String OVER_STRING = "over";
    public static final String RUNS_THAN_DO_STRING = "runs then do";
    public static final String RUNS_SUCCEED_ATLEAST_STRING = "runs succeed at least";
    public static final String RESOLVE_INCIDENT_DO_STRING = "then resolve this incident and do";
    public static final String IN_THE_STRING = "In the";
    public static final String KPI_GROUP_STRING = "KPI group";
    public static final String IS_STRING = "is";
    public static final String THAN_STRING = "than";
    
    public static final String RESOLUTION_SECTION_STRING = "Define conditions for Resolution";
    public static final String THRESHOLD_TYPE_STRING = "QoS Type";
    public static final String TIMER_PERFORMANCE_STRING = "Timer Performance";
    public static final String TRANSACTION_PERFORMANCE_STRING = "Transaction Performance";
    public static final String TRANSACTION_STRING = "Transaction";
    public static final String PERFORMANCE_STRING = "Performance";
    public static final String VIDEO_PERFORMANCE_STRING = "Video Performance";
    public static final String VIDEO_STRING = "Video";
    public static final String VIOLATION_TRIGGER_STRING = "Violation Trigger";
    public static final String THRESHOLD_DESCRIPTION_STRING = "QoS Description";
    public static final String THRESHOLD_NAME_STRING = "QoS Name";
    public static final String ESCALATION_NAME_STRING = "Name/Description";
    
    public static final String THRESHOLD_NAME_PLACEHOLDER = "<new QoS name>";
    public static final String THRESHOLD_DESC_PLACEHOLDER = "<longer description goes here>";
    public static final String SET_VIOLATION_RATE_PLACEHOLDER = "<set violation rate>";
    public static final String SET_SAMPLE_SIZE_PLACEHOLDER = "<set sample>";
    public static final String SET_SUCCESS_RATE_PLACEHOLDER = "<set success rate>";
    public static final String SET_RESOLUTION_PLACEHOLDER = "<set resolution>";
    public static final String SELECT_TIMER_PLACEHOLDER = "<select timer>";
    public static final String SELECT_TRANSACTION_PLACEHOLDER = "<select transaction>";
    public static final String SET_SECONDS_PLACEHOLDER = "<set seconds>";
    public static final String SELECT_KPI_PLACEHOLDER = "<select KPI>";
    public static final String SELECT_MEASURE_PLACEHOLDER = "<select measure>";
    public static final String LESS_THAN_PLACEHOLDER = "<less than>";
    /**
     * Every placeholder is wrapped in angle brackets, so it is distinct from any real value typed
     * without them.
     */
    public static final String SET_VALUE_PLACEHOLDER = "<set value>";
    
    public static final String RERUN_SCRIPT_STRING = "Rerun Script";
    public static final String ERROR_SEVERITY_STRING = "Override Error Severity";
    public static final String SEND_EMAIL_STRING = "Send Email";
    
    public static final String EMAIL_FREQUENCY_STRING = "Email Frequency";
    public static final String EMAIL_TO_STRING = "Email to";
    public static final String EMAIL_SUBJECT_STRING = "Email Subject";
    public static final String EMAIL_BODY_STRING = "Email Body";
    
    public static final String SNMP_SERVER_STRING = "SNMP Server";
    public static final String SNMP_SERVER_IP_STRING = "SNMP Server IP";
    public static final String SNMP_SERVER_SECTION_STRING = "The following data will be sent in the SNMP packet.";
    public static final String SNMP_SECTION_INHERITED_STRING = "Inherited from error type";
    public static final String SNMP_SECTION_VALUE_STRING = "Value associated with error type";
    
    public static final String OVERRIDE_DESCRIPTION_STRING = "Override Description";
    public static final String RESOLUTION_NORMAL_STRING = "3 (Normal)";
    public static final String ERROR_TRIGGERED_STRING = "Last error code that triggered";
    public static final String SLA_ATTACHED_STRING = "the QoS attached to this resolution.";
    
    public static final String ALL_STRING = "ALL";
    public static final String SETTINGS_STRING = "Settings";
    public static final String TIMER_STRING = "Timer";
    
    public static final String SEPARATOR_COMMA = ",";
    public static final String ESCALATION_ACTIONS_DESC_STRING = "Specify the criteria patterns and actions to take when QoS violations occur.";
    
    
    /**
     * The subject and body templates use the same % tokens; the body adds "%desc" at the end.
     */
    public static final String RESOLUTION_SUBJECT_STRING = "Error:%cat:%subcat%sev";
    public static final String RESOLUTION_EMAIL_BODY_STRING = "Error:%cat:%subcat%sev%desc";
    
    public static final String STRING_ESCALATION_EMAIL_FREQ_1 = "once until resolved";
    public static final String STRING_ESCALATION_EMAIL_FREQ_2 = "every time until resolved";
    /**
     * The hint tooltips list replacement tokens that start with "%". No listed token is a prefix
     * of another, for example "%timername" and "%timestamp" part after "%time", so a whole token
     * can be found without catching a longer one.
     */
    public static final String STRING_HINT_TOOLTIP = "<HTML>Hint: Use %cat for Category <br>%desc for description<br>%snmp for snmp error code<br>%sev for severity code<br>%timername for performance timer<br>%QOS criteria for transaction criteria<br>%threshold for transaction threshold<br>%monitor for monitor name<br>%script for script name<br>%location for monitor (devices) location<br>%timestamp for QoS violation<br>%resultlink link to the results page (email body only)<br>%lastscreen include the last screen (email body only)<br>%deviceList for device name list</HTML>";
    public static final String STRING_RESOLUTION_HINT_TOOLTIP = "<HTML>Hint: Use %cat for category <br>%type for error type<br>%desc for description<br>%snmp for snmp error code<br>%sev for severity code<br>%timername for performance timer<br>%QOS criteria for transaction criteria<br>%threshold for transaction threshold<br>%monitor for monitor name<br>%script for script name<br>%location for monitor (devices) location<br>%timestamp for QoS resolution<br>%resultlink link to the results page (email body only)<br>%lastscreen include the last screen (email body only)<br>%deviceList for device name list</HTML>";
    public static final String STRING_ESCALATION_EMAIL_TO = "(e.g.em@em.com;em2@test.com)";
    
    public static final String STRING_NEW_ESCALATION = "New Escalation Action";
    public static final String STRING_NEW_RESOLUTION = "New Resolution Action";
    
    public static final String STRING_CAPTURE_FPS = "Capture FPS";
    public static final String STRING_CAPTURE_TIME_BEFORE = "Capture Time Before";
    public static final String STRING_SAMPLE_TIME_PERIOD = "Sample Time Period";
    public static final String STRING_CAPTURE_TIME_AFTER = "Capture Time After";
    public static final String STRING_KPI_GROUP = "KPI Group";
    
    public static final String IPHONE_ITUNNEL_PATH = "IPhoneITunnelPath";
    public static final String STRING_SLA_CRITERIA = "QoS Criteria";
    public static final String STRING_UNABLE_TO_LOAD_FRAMES = "Unable to load frames";
    public static final String SLA_SAVE_FINAL_STEP = "Monitor QoS saved successfully.";
    public static final String SLA_SAVE = "Saving Monitor QoS information";
    public static final String SLA_SAVING = "Saving ...";
    public static final String SLA_SAVE__STEP1 = "Saving QoS Type ...";
    public static final String SLA_SAVE__STEP2 = "Saving QoS Trigger ...";
    public static final String SLA_SAVE__STEP3 = "Saving QoS Escalations ...";
    /**
     * The four save step messages are numbered in save order, type, trigger, escalations and
     * resolution, and are shown alongside SLA_SAVE and SLA_SAVING.
     */
    public static final String SLA_SAVE__STEP4 = "Saving QoS Resolution ...";
    
    public static final String VIOLATION_TRIGGER_SECTION_STRING = "<html><body>(Select all categories and Error Types that will violate this QoS Threshold. Use ctrl + click to<br>do multi select.)</body></html>";
    public static final String TIMER_VIOLATION_TRIGGER_SECTION_STRING =  "Please select the transaction that this QoS will be evaluated against";
    
	/**
	 * The authorization results are not final ints. Only success is 0, and the five failure
	 * reasons are 1 to 5.
	 */
	public static int AUTHORIZATION_SUCCESS = 0;
    public static int AUTHORIZATION_FAILURE_NO_FEATURE = 1;
    public static int AUTHORIZATION_FAILURE_NO_OVERRIDEN = 2;
    public static int AUTHORIZATION_FAILURE_NO_LICENSE = 3;
    public static int AUTHORIZATION_FAILURE_NO_TRIAL_TIME = 4;
    public static int AUTHORIZATION_FAILURE_TRIAL_EXPIRED = 5;
    
    public static final int STATUS_INVALID_LICENSE_USER = 8;
    
    public static final String DISABLED_ACCOUNT_SIGNIN_MESSAGE = "Your account has been disabled. Please contact sales@acme.example \n" +
        "to reactivate your account.\n\n" +
        "If you believe your account has been disabled in error, please contact \n" +
        "support@acme.example for immediate assistance.";
    
	public static final int MAIN_CATEGORY_ALL_ID = 123456789;

    // JVM keys in config
    public static final String KEY_JVM_ARGS = "vmargs";
    
    public static final String KEY_APPLICATION_FOLDER = "application.dirname";
    
    // Parature Config Keys
    public static final String KEY_PARATURE_IS_ENABLED = "parature.isParatureEnabled";
    /**
     * Keys in this block share one section prefix and pair by name with the DEFAULT_ values
     * further down; for example, the sync interval key pairs with the default "20".
     */
    public static final String KEY_PARATURE_SERVER = "parature.server";
    public static final String KEY_PARATURE_URI = "parature.uri";
    public static final String KEY_PARATURE_PASS_THRU_URI = "parature.passThru.uri";
    public static final String KEY_PARATURE_PASS_THRU_EMAIL = "parature.passThru.email";
    public static final String KEY_PARATURE_PASS_THRU_PASSWORD = "parature.passThru.password";
    public static final String KEY_PARATURE_API_VERSION = "parature.apiVersion";
    public static final String KEY_PARATURE_ADMIN_TOKEN = "parature.admin.token";
    public static final String KEY_PARATURE_ADMIN_TOKEN_PARAM_ID = "parature.admin.tokenParamId";
    public static final String KEY_PARATURE_ADMIN_ACCOUNT_ID = "parature.admin.accountId";
    public static final String KEY_PARATURE_ADMIN_DEPT_ID = "parature.admin.deptId";
    public static final String KEY_PARATURE_ADMIN_CSR_ID = "parature.admin.csrId";
    public static final String KEY_PARATURE_ADMIN_EMAIL = "parature.admin.email";
    public static final String KEY_PARATURE_ADMIN_PASSWORD = "parature.admin.password";
    public static final String KEY_PARATURE_SLA_ENTERPRISE = "parature.slaEnterprise";
    public static final String KEY_PARATURE_SLA_DEVICEANYWHERE = "parature.slaDeviceAnywhere";
    public static final String KEY_PARATURE_SYNC_INTERVAL_MINS = "parature.syncIntervalMinutes";
    public static final String KEY_PARATURE_RATE_NUM_REQS = "parature.syncRequestRate.numRequests";
    public static final String KEY_PARATURE_RATE_REQ_GRANULARITY = "parature.syncRequestRate.requestGranularity";
    public static final String KEY_PARATURE_WAIT_FOR_NEW_OBJ_MIN = "parature.waitForNewObjectMin";
    public static final String KEY_PARATURE_CUSTOM_FIELD_VALIDATION = "parature.customField.enableValidation";
    public static final String KEY_PARATURE_CUSTOM_FIELD_PARAM_ID = "parature.customField.validationParamId";
    public static final String KEY_PARATURE_UNAVAIL_SHUTDOWN = "parature.serverUnavailable.enableShutdown";
    public static final String KEY_PARATURE_UNAVAIL_TOLERANCE = "parature.serverUnavailable.shutdownTolerance";
    
    
 // DB Cleanup key
    public static final String KEY_DBCLEANUP_IS_ENABLED = "dbCleanup.isEnabled";
    public static final String KEY_DBCLEANUP_KEY_TIME = "dbCleanup.time";
    public static final String KEY_DBCLEANUP_OLD_RECORDS_DAYS = "dbCleanup.days";
    public static final String DEFAULT_DBCLEANUP_TIME = "00:00";
    /**
     * The cleanup start time default "00:00" is an hours-and-minutes string that must be parsed,
     * and records older than 60 days are the default cleanup target.
     */
    public static final int DEFAULT_DBCLEANUP_OLD_RECORDS_DAYS = 60;

  //===== key for dbcleaner
    public static final String KEY_MAX_DELETE_CAPTURE_RECORDS = "dbCleanup.maxFetchCount";
    public static final int DEFAULT_MAX_DELETE_CAPTURE_RECORDS = 100;

    //===== key for dbcleaner
    public static final String KEY_COOLDOWN_MILLISEC_TIME = "dbCleanup.sleepTime";
    /**
     * The cooldown default is 100 ms, as the key name "sleepTime" under the millisecond field name
     * indicates, and the fetch batch default is also 100 records.
     */
    public static final int DEFAULT_COOLDOWN_MILLISEC_TIME = 100;
    
    //===== key for dbcleaner
    public static final String KEY_DBCLEANUP_TIMEOUT = "dbCleanup.timeout";
    public static final int DEFAULT_DBCLEANUP_TIMEOUT = 3600;
    
    //===== key for dbcleaner
    public static final String KEY_DBCLEANUP_CAPTURE_ONLY = "dbCleanup.captureOnly";
    /**
     * Cleanup defaults to processing more than captures alone, since capture-only is false.
     */
    public static final boolean DEFAULT_DBCLEANUP_CAPTURE_ONLY = false;
   
    //===== key for the file cache size (MB)
    public static final String KEY_AFS_DATA_CACHE_SIZE = "afsConfig.mbFileCacheSize";
    /**
     * The file cache default of 50 pairs with "afsConfig.mbFileCacheSize", whose key name carries
     * the MB unit.
     */
    public static final int DEFAULT_KEY_AFS_DATA_CACHE_SIZE = 50;

    // Change Password changePassword
    public static final String KEY_CHANGE_PASSWORD_IS_ENABLED = "changePassword.isEnabled";
    public static final String KEY_CHANGE_PASSWORD_KEY_TIME = "changePassword.time";
    public static final String DEFAULT_CHANGE_PASSWORD_TIME = "00:00";
    
 // Parature Default Values
    public static final String DEFAULT_PARATURE_IS_ENABLED = "false";
    /**
     * Every default in this block is a String, even the flags "false" and counts such as "10" and
     * "20", so callers parse them, for example Boolean.parseBoolean("false") or
     * Integer.parseInt("20").
     */
    public static final String DEFAULT_PARATURE_SERVER = "https://s5.parature.com";
    public static final String DEFAULT_PARATURE_URI = "/api";
    public static final String DEFAULT_PARATURE_PASS_THRU_URI = "/ics/support/security.asp";
    public static final String DEFAULT_PARATURE_PASS_THRU_EMAIL = "api@mobilelab.example";
    public static final String DEFAULT_PARATURE_PASS_THRU_PASSWORD = "<PARATURE_PASS_THRU_PASSWORD>";
    public static final String DEFAULT_PARATURE_API_VERSION = "v1";
    public static final String DEFAULT_PARATURE_TOKEN ="<PARATURE_TOKEN>";
    public static final String DEFAULT_PARATURE_TOKEN_PARAM_ID ="_token_";
    public static final String DEFAULT_PARATURE_ADMIN_ID = "15137";
    public static final String DEFAULT_PARATURE_ADMIN_DEPT_ID = "15167";
    public static final String DEFAULT_PARATURE_ADMIN_CSR_ID = "15";
    public static final String DEFAULT_PARATURE_ADMIN_EMAIL = "admin@mobilelab.example";
    public static final String DEFAULT_PARATURE_ADMIN_PASSWORD = "<PARATURE_ADMIN_PASSWORD>";
    public static final String DEFAULT_PARATURE_SLA_ENTERPRISE = "Enterprise";
    public static final String DEFAULT_PARATURE_SLA_DEVICEANYWHERE = "DA (SaaS)";
    public static final String DEFAULT_PARATURE_UNAVAIL_SHUTDOWN = "false";
    public static final String DEFAULT_PARATURE_UNAVAIL_TOLERANCE = "10";
    public static final String DEFAULT_PARATURE_SYNC_INTERVAL_MINS = "20";
    public static final String DEFAULT_PARATURE_RATE_NUM_REQS = "1";
    public static final String DEFAULT_PARATURE_RATE_REQ_GRANULARITY = "Sec";
    public static final String DEFAULT_PARATURE_WAIT_FOR_NEW_OBJ_MIN = "3";
    public static final String DEFAULT_PARATURE_CUSTOM_FIELD_VALIDATION = "false";
    public static final String DEFAULT_PARATURE_CUSTOM_FIELD_PARAM_ID = "_enforceRequiredFields_";
       
    
    public static final String KEY_SUPPORT_PORTAL_URL = "support.portalURL";
    public static final String KEY_SUPPORT_PARAM_ENCRYPTION = "support.urlParamEncrypted";
    public static final String KEY_SUPPORT_ENC_PARAM_NAME = "support.urlEncruptedParam";
    public static final String KEY_SUPPORT_PORTAL_USER = "support.usernameKey";
    public static final String KEY_SUPPORT_PORTAL_PASSWORD = "support.passwordKey";
    
    public static final String DEFAULT_SUPPORT_PORTAL_URL = "";
    public static final String DEFAULT_SUPPORT_PARAM_ENCRYPTION = "false";
    public static final String DEFAULT_SUPPORT_ENC_PARAM_NAME = "param";
    /**
     * The user name and password variables are wrapped in "%" on both sides, unlike the escalation
     * tokens, which have only a leading "%". A replacement therefore targets the whole
     * "%username%" text.
     */
    public static final String DEFAULT_SUPPORT_PORTAL_USER_VAR = "%username%";
    public static final String DEFAULT_SUPPORT_PORTAL_PASSWORD_VAR = "%password%";
  
    
    public static final int BREW_APPLICATION_RETRY_COUNT = 6;
	public static final int MAX_SLA_ESCALATION_PATH_LEVEL = 3;
    /**
     * 10 * 1000 = 10,000 milliseconds.
     */
    public static final int MAX_DEALY_MILLSECONDS = 10 * 1000;
    
    /**
     * 0xFFFFFF is 16,777,215, with all three RGB bytes at 255 (white) and no alpha bits set.
     */
    public static final int PHONE_MASK_RESTRICT_DISPLAY_COLOR = 0xFFFFFF;
    
    // Resource Library
    public static final String PROOF_CENTER_PACKAGE_NAME = "Proof Center";
    public static final String PLATFORM_DIRECTORY =  "platforms";
    public static final String DIR_PLATFORM_PACK = "platformpacks";
    public static final String FILE_PLATFORM =  "platform.txt";
    /**
     * The default ADB root comes from Config.getFullPath("adb") at class initialization and uses
     * the same "adb" literal as FILE_ADB further down.
     */
    public static final String ANDROID_PLATFORM_DEFAULT_ADB_ROOT = Config.getFullPath("adb");
    public static final String ANDROID_PLATFORM_ADB_ROOT = "ADB.mcRoot";
    
    // Orientation states
    public static final int s_ORIENTATION_STATE_UNKOWN = 0;
    public static final int s_ORIENTATION_STATE_VERTICAL = 1;
    public static final int s_ORIENTATION_STATE_LEFT = 2;
    /**
     * The orientation states run from 0 to 3, with 0 meaning unknown, so a zero int is read as
     * unknown.
     */
    public static final int s_ORIENTATION_STATE_RIGHT = 3;
    
    
  //latency monitor constants
    public static final int LATENCY_STATUS_SUCCESS = 0;
    public static final int LATENCY_STATUS_TIMEOUT = 1;
    public static final int LATENCY_STATUS_NOTSUPPORTED = 2;
   //latency monitor packet constants 
    public static final int LATENCY_MONITOR_DATA_LENGTH = 2432 * 1024 ;
    public static final int LATENCY_MONITOR_DATA_LENGTH_MEDIUM = 10 * 1024 ;
    public static final int LATENCY_MONITOR_SMALL_DATA_LENGTH = 256;
    /**
     * The three test buffers are allocated when the class initializes, zero-filled, and shared by
     * every user of the class; the large one alone takes about 2.4 MB of heap from the moment
     * Defines is first used.
     */
    public static final byte[] LATENCY_UPLOAD_TEST_DATA_SMALL = new byte[LATENCY_MONITOR_SMALL_DATA_LENGTH];
    public static final int LATENCY_MONITOR_BIG_DATA_LENGTH = LATENCY_MONITOR_DATA_LENGTH;
    public static final byte[] LATENCY_UPLOAD_TEST_DATA_MEDIUM = new byte[LATENCY_MONITOR_DATA_LENGTH_MEDIUM];
    public static final byte[] LATENCY_UPLOAD_TEST_DATA_BIG = new byte[LATENCY_MONITOR_BIG_DATA_LENGTH];
    public static final int DEVICE_CLAIM_INTERVAL_MINUTES = 3;
    /**
     * The device claim interval of 3 minutes and the maximum of 3 waited devices are independent
     * values that happen to be equal.
     */
    public static final int MAX_WAITED_DEVICES = 3;
    public static final int LATENCY_MONITOR_OP_CODE_UNKNOWN = 0;			//need to get all devices.
    public static final int LATENCY_MONITOR_OP_CODE_START_TIMING = 1;		//need the target device.
    public static final int LATENCY_MONITOR_OP_CODE_BW_PAYLOAD = 2;			//need the target device and payload for upload/download test.
    public static final int LATENCY_MONITOR_OP_CODE_FINAL_BW_PAYLOAD = 3;	//need the id of the latency monitor, target device and bw payload for upload and download test.
    public static final int LATENCY_MONITOR_OP_CODE_FINAL_BW_PAYLOAD_NO_DLL = 4;	//need the id of the latency monitor, target device and bw payload for upload and download test.

	/**
	 * "UTF-8" is a charset name that every Java platform supports, so Charset.forName and
	 * URLEncoder.encode accept it.
	 */
	public static final String DEFAULT_ENCODING_SCHEME = "UTF-8";
	
	// Split color threshold
    public static final String DEFAULT_EXTRACTION_LANGUAGE = "English";
    public static final int MAXIMUM_COLOR_THRESHOLD = 100;
    public static final int MAXIMUM_AREA_THRESHOLD = 100;
    public static final int MAXIMUM_PIXEL_THRESHOLD = 100;
    public static final int DEFAULT_COLOR_THRESHOLD = 70;
    public static final int DEFAULT_AREA_THRESHOLD = 100;
    public static final int DEFAULT_PIXEL_THRESHOLD = 100;
    public static final int MINIMUM_PIXEL_THRESHOLD = 70;
    public static final int MINIMUM_COLOR_THRESHOLD = 70;
    /**
     * Each threshold has a range from 70 to 100 percent. The color default equals its minimum of
     * 70, while the area and pixel defaults equal their maximum of 100.
     */
    public static final int MINIMUM_AREA_THRESHOLD = 70;
	public static final String PIXEL_TOLERANCE_IN_PERCENT = "Pixel tolerance(in percent):";
	public static final String COLOR_TOLERANCE_IN_PERCENT = "Color tolerance (in percent):";
    public static final String POSITION_TOLERANCE_IN_PERCENT = "Position tolerance (in percent):";
    
    // Swipe Command related constants
    public static final String SWIPE_COMMAND_STRING = "Swipe";
    public static final String TOUCH_COMMAND_PREFIX = "[Touch(";
    /**
     * Command text is told apart by these prefixes, each ending in "(" so that "[Touch(" and
     * "[Swipe(" cannot match longer command names that share a start.
     */
    public static final String SWIPE_COMMAND_PREFIX = "[Swipe(";
    public static final int MIN_SWIPE_COMMAND_DISPLACEMENT_THRESHOLD = 5;
    /**
     * A swipe needs a displacement of at least 5, and a recorded swipe defaults to 10 steps.
     */
    public static final int DEFAULT_RECORD_SWIPE_STEPS = 10;	
    
    // Express Command Prefix
    public static final String EXPRESS_TRAY_PREFIX = "ET";
    /**
     * Both express prefixes start with "E", so telling them apart takes both characters.
     */
    public static final String EXPRESS_BOX_PREFIX = "EX";
    
	
	// Device panel constants.
    public static final String TAB_NAME_ADMIN_CONSOLE = "Admin console"; // Console.
    
    // Device properties
    public static final String DEVICE_PROP_LCD_DIMENSION_SWAP = "LCDDimensionSwap";
    
    //slot count 
	public static final int TOTAL_SLOTS = 96;
	
	public static final int DEFAULT_AD_HOC_SLA_WAIT_TIME = 1 * 60 * 1000;//ms
	public static final int MIN_AD_HOC_SLA_WAIT_TIME = 5 * 1000;//ms
	/**
	 * The ad hoc SLA wait values are in ms: the default 60,000 (one minute) lies between the
	 * minimum 5,000 and the maximum 3,600,000 (one hour).
	 */
	public static final int MAX_AD_HOC_SLA_WAIT_TIME = 60 * 60 * 1000;//ms
	public static final String KEY_AD_HOC_SLA_WAIT_TIME = "video.adHocSlaWaitTime";
	/**
	 * The wait is in seconds as a double; 0.9 s is 900 ms.
	 */
	public static final double s_DEFAULT_RUN_NEXT_COMMAND_WAIT = 0.9; //seconds;
	
	public static final String PHONE_ICON_IMAGE = "Icon";
	
    public static final int HARDWARE_INTERFACE_DP_HIGHEST = 100;
    public static final int HARDWARE_INTERFACE_DP_SECOND_HIGHEST = 50;
    
    /**
     * All three factors are long, so the product 524,288,000 is computed without int overflow.
     */
    public static final long MAX_EXPORT_VIDEO_SIZE = 500L * 1024L * 1024L; // Do not convert to mega byte... this is actual value in bytes
    
	/**
	 * {0} takes the access ip and {1} the profile, in the positional syntax of
	 * java.text.MessageFormat; the template has no quote characters, which that class would treat
	 * specially. The pieces contain spaces but no line breaks.
	 */
	public static final String EMPTY_CONFIG_TEMPLATE = "<config>" +
	"    <initialized>false</initialized>" +
	"    <access>" + 
	"            <ip>{0}</ip>" +
	"            <profile>{1}</profile>" +
	"    </access>" + 
	"</config>"; 
	
	public static final String KEY_LAUNCH_FILE = "LaunchFile";
	public static final String IS_EXTERNAL_AUTHENTICATION = "Authentication.IsExternalAuthentication";
	public static final String AUTHENTICATION_PACKAGE = "Authentication.AuthenticationPackage";
	public static final String AUTHENTICATION_ACCOUNT_TYPE = "Authentication.AccountType";
	public static final String AUTHENTICATION_URL = "Authentication.AuthenticationURL";
	public static final String AUTHENTICATION_SERVICE = "Authentication.AuthenticationService";
	public static final String AUTHENTICATION_NAMESPACE = "Authentication.AuthenticationNameSpace";
	public static final String AUTHENTICATION_BASE64 = "Authentication.Base64";
	/**
	 * Authentication keys share the "Authentication." section, and the customer package and quota
	 * keys below use it too.
	 */
	public static final String AUTHENTICATION_CONVERT_LOWERCASE = "Authentication.ConvertLowerCase";
	
	public static final String EXTERNAL_CUSTOMER_PACKAGE_TAG = "Authentication.PackageName";
	public static final String MONTHLY_QUOTA = "Authentication.MonthlyAllowance";
	public static final String DAILY_QUOTA = "Authentication.DailyAllowance";
	
	/// Hardware comparator target ///
	public static final int HW_COMPARATOR_1 = 1;
	public static final int HW_COMPARATOR_2 = 2;
	public static final int HW_COMPARATOR_3 = 3;
	/**
	 * The hardware comparator targets run from 1 to 4, with no 0.
	 */
	public static final int HW_COMPARATOR_4 = 4;
	
	///Properties to save the closed simulator dialogue position. 
	public static final String CLOSED_SIMUL_X1_PROP = "CLOSED_SIMUL_X1";
    public static final String CLOSED_SIMUL_Y1_PROP = "CLOSED_SIMUL_Y1";
    public static final String CLOSED_SIMUL_WIDTH_PROP = "CLOSED_SIMUL_WIDTH_PROP";
    /**
     * The four properties together store the closed simulator dialog's position and size. The X
     * and Y names lack the "_PROP" ending that the width and height names have, and each is
     * matched by its exact text.
     */
    public static final String CLOSED_SIMUL_HEIGHT_PROP = "CLOSED_SIMUL_HEIGHT_PROP";
    
    /**
     * "&#44;" is the numeric character reference for ','. Text holding it contains no literal
     * comma until entities are decoded.
     */
    public static final String COMMA_ASCII = "&#44;";
    
    
    public static final int WAIT_AUDIO_TYPE_ANY = 0;
    public static final int WAIT_AUDIO_TYPE_SPECIFIC = 1;
    /**
     * The wait audio types run from 0 to 2 and the play types from 0 to 1, so 0 means "any" in one
     * set and "from cache" in the other.
     */
    public static final int WAIT_AUDIO_TYPE_DTMF = 2;
    
    public static final int PLAY_AUDIO_TYPE_FROM_CACHE = 0;
    public static final int PLAY_AUDIO_TYPE_GENERATE_DTMF = 1;
        
    public static final String STUDIO_SHOW_SAVE_PASSWORD = "studio.showsavepwd";
    
    // Portal keys
	public static final String PORTAL_KEY_SUCCESS = "success";
	public static final String PORTAL_KEY_FAIL = "fail";
	public static final String PORTAL_KEY_NO_USER = "nouser";
	public static final String PORTAL_KEY_EXPIRED_USER = "expireduser";
	public static final String PORTAL_KEY_INVALID_USER = "invaliduser";
	public static final String PORTAL_KEY_ERROR = "error";
	public static final String PORTAL_KEY_STATUS = "status";
	/**
	 * The portal reply uses status and message keys alongside the outcome words above.
	 */
	public static final String PORTAL_KEY_MESSAGE = "message";

	public static final String PORTAL_KEY_LOGIN_KEY = "login_key";
	public static final String PORTAL_KEY_ACCESS_PORT = "access_port";
	public static final String PORTAL_KEY_WEBPORTAL = "enterprisePortal";
	public static final String PORTAL_KEY_RESULTPORTAL = "resultPortal";
	public static final String PORTAL_KEY_RESULTPORTAL_VIEW_RESULT = "viewResult";
	public static final String PORTAL_KEY_RESTOREPASSWORD = "restorePassword";
	public static final String PORTAL_KEY_DOCUMENTATION = "documentation";
	public static final String PORTAL_KEY_DEVICE_LIST = "deviceList";
	public static final String PORTAL_KEY_ENSEMBLE_LINK = "ensembleLink";
	public static final String PORTAL_KEY_EMAIL = "email";
	public static final String PORTAL_KEY_PASSWORD = "password";
	public static final String PORTAL_KEY_OLD_PASSWORD = "oldPassword";
	public static final String PORTAL_KEY_USER_ACC_TYPE = "accType";
	public static final String PORTAL_KEY_PASSWORD_SECUTIRY = "security";
	public static final String PORTAL_KEY_USER_FIRST_NAME = "firstname";
	public static final String PORTAL_KEY_USER_LAST_NAME = "lastname";
	public static final String PORTAL_KEY_CHANGE_PASSWORD_REQUEST_TYPE = "requestType";
	public static final String PORTAL_KEY_CHANGE_PASSWORD_DO_PROPAGATE = "propagate";
	
	public static final String PORTAL_KEY_MSG_USER_INFO = "userInfo";
	public static final String PORTAL_KEY_MSG_USER_INFO_ACCESS_ADDRESS = "accessAddress";
	public static final String PORTAL_KEY_MSG_USER_INFO_ACCESS_PORT = "accessPort";
	public static final String PORTAL_KEY_MSG_USER_INFO_ACCESS_ISSECURE = "isAccessSecure";
	public static final String PORTAL_KEY_MSG_USER_INFO_ENVIRONMENT_NAME = "environmentName";
	public static final String PORTAL_KEY_MSG_USER_INFO_ENVIRONMENT_TYPE = "environmentType";

	public static final int PORTAL_KEY_PASSWORD_SECUTIRY_SALTEDLOWER = 3;
	public static final int PORTAL_KEY_PASSWORD_SECUTIRY_SALTED = 2;
	public static final int PORTAL_KEY_PASSWORD_SECUTIRY_ENCRYPTED = 1;
	/**
	 * The password security codes are encrypted 1, salted 2, salted lower 3 and none 4. None is
	 * not 0, so an int left at 0 matches no code.
	 */
	public static final int PORTAL_KEY_PASSWORD_SECUTIRY_NONE = 4;
	public static final String PORTAL_KEY_CHANGE_PASSWORD_MSG_CHANGE = "change";
	public static final String PORTAL_KEY_CHANGE_PASSWORD_MSG_RESET = "reset";

	public static final String PORTAL_KEY_USER = "user";
	public static final String PORTAL_KEY_USER_LIST = "users";
	public static final String PORTAL_KEY_CUSTOMER_LIST = "customers";
	public static final String PORTAL_KEY_CUSTOMER_ID = "customerid";
	public static final String PORTAL_KEY_CUSTOMER_NAME = "customername";
	public static final String PORTAL_KEY_CUSTOMER_IS_REGULAR = "isRegular";
	public static final String PORTAL_KEY_CUSTOMER_CREATED_BY = "createdBy";
	public static final String PORTAL_KEY_CUSTOMERID = "customerID";
	public static final String PORTAL_KEY_CONVERTED_BY = "convertedBy";
	
	// key for the push
	public static final String PORTAL_KEY_PROJECT_XML = "projectXml";
	
	// Portal delay
	public static final String PORTAL_KEY_ACCOUNT_SYNC_TIME = "portal.sync.timer";
	public static final String PORTAL_KEY_ACCOUNT_SYNC_EXCLUDED_ENV = "portal.sync.exlucdedEnv";
	public static final String PORTAL_KEY_ACCOUNT_SYNC_ISENABLED = "portal.sync.isEnabled";
	/**
	 * The account sync default of 60 is in minutes, as the field name ending _MIN indicates.
	 */
	public static final int PORTAL_KEY_DEFAULT_ACCOUNT_SYNC_TIME_MIN = 60;
	
	public static final String PORTAL_KEY_DATA_COMMIT_THRESHOLD = "portal.dataThreshold";
	public static final int PORTAL_KEY_DATA_COMMIT_DEFAULT_THRESHOLD = 100;
	
	
	// Portal JSON
	public static final String JSON_MSG_SCHEDULER_CUSTOMERID = "customerID";
	/**
	 * JSON keys are case-sensitive: JSON_MSG_SCHEDULER_CUSTOMERID and PORTAL_KEY_CUSTOMERID are
	 * both "customerID", but PORTAL_KEY_CUSTOMER_ID is "customerid", a different member.
	 */
	public static final String JSON_MSG_SCHEDULER_SCRIPTRUNNERID = "scriptrunnerID";
	public static final String JSON_MSG_SCHEDULER_CUSTOMERSCRIPTRUNNERID = "customerScriptrunnerID";
	
	public static final String JSON_MSG_DEVICEINFO = "deviceInfo";
	public static final String JSON_MSG_DEVICEINFO_GLOBALID = "deviceGlobalID";
	public static final String JSON_MSG_DEVICEINFO_MANUFACTURENAME = "manufactureName";
	public static final String JSON_MSG_DEVICEINFO_MODEL = "model";
	public static final String JSON_MSG_DEVICEINFO_OS_TYPE = "osType";
	public static final String JSON_MSG_DEVICEINFO_IMAGE = "image";
	public static final String JSON_MSG_DEVICEINFO_IMAGE_LASTUPDATE = "deviceImageLastUpdate";
	public static final String JSON_MSG_DEVICEINFO_IS_UPDATED = "isDataUpdated";
	
	// JSON for Device
	public static final String JSON_MSG_DEVICE = "device";
	public static final String JSON_MSG_DEVICE_GLOBALID = "globalId";
	public static final String JSON_MSG_DEVICE_MAJOR_OS_VERSION = "majorOsVersion";
	public static final String JSON_MSG_DEVICE_MINOR_OS_VERSION = "minorOsVersion";
	/**
	 * A device OS version is carried as three separate members: major, minor and minor-minor.
	 */
	public static final String JSON_MSG_DEVICE_MINOR_MINOR_OS_VERSION = "minorMinorOsVersion";
		
	public static final String ACCESS_LICENSE_PREMIUM_CONCURRENT_EXECUTION = "server[access].concurrentExecution";
	/**
	 * Concurrent execution defaults to 1.
	 */
	public static final int ACCESS_LICENSE_PREMIUM_CONCURRENT_EXECUTION_DEFAULT = 1;
	
	public static final String ACCESS_SERVER_API_PROTOCOL =  "access.apiProtocol";
	
	// DA-Access Web-Service Paths...
	public static final String ACCESS_SERVER_WEBSERVICE_PATH_PREFIX = "/resource";
	/**
	 * The GUID path is the "/resource" prefix plus "/portal/requestGUID/", giving
	 * "/resource/portal/requestGUID/". It ends in "/" so an id follows directly. The three call
	 * paths below do not include the prefix.
	 */
	public static final String ACCESS_SERVER_WEBSERVICE_GET_GUID = ACCESS_SERVER_WEBSERVICE_PATH_PREFIX + "/portal/requestGUID/";
	public static final String ACCESS_SERVER_WEBSERVICE_CALL_ADD_PORTAL_USER = "/portal/addPortalUser";
	public static final String ACCESS_SERVER_WEBSERVICE_CALL_UPDATE_PASSWORD = "/portal/updatePassword";
	public static final String ACCESS_SERVER_WEBSERVICE_CALL_CUSTOMER_CONVERT_REQUEST = "/customer/convert";
	
	// Portal URLs
	public static final String PORTAL_KEY_USER_LIST_WS_LINK = "/portal/customerUserList";
	/**
	 * Both web-service links are root-relative and start with "/portal/".
	 */
	public static final String PORTAL_KEY_CUSTOMER_LIST_WS_LINK = "/portal/customerList";
	
	// Environment Name
	public static final String KEY_PORTAL_ENVIRONMENT_NAME = "server[access].environmentName";
	
	// Environment Type
	public static final String KEY_PORTAL_ENVIRONMENT_TYPE = "server[access].environmentType";
	
	public static final String KEY_PORTAL_ACCOUNT_TYPE = "server[access].accountType";
	
	//DA.free keys
	public static final String KEY_DAFREE_PACKAGE_INSTANCE_ID = "server[access].dafree.packageID";
	public static final String KEY_DAD_PACKAGE_INSTANCE_ID = "server[access].dafree.dadevPackageID";
	public static final String KEY_TCD_PROMOTION_ID = "server[access].dafree.promotionID";
	/**
	 * These four keys all sit under "server[access].dafree.".
	 */
	public static final String KEY_TCD_DAD_PROMOTION_ID = "server[access].dafree.dadPromotionID";
	
	public static final String KEY_ACCESS_PATCH_MAX_CONNECTIONS = "server[access].maxPatchConnections";
	public static final String KEY_PNG_IMAGE_OPEATION_FAST = "server[ensemble].useFastPNG";
	
	//Device Sync Preference Key Services
	public static final String KEY_DEVICEINFO_SYNC_IS_ENABLE = "deviceIF.SyncEnabled";
	public static final String KEY_DEVICEINFO_SYNC_TIME = "deviceIF.SyncTime";
	public static final String KEY_DEVICEINFO_SYNC_ENFORCE = "deviceIF.Enforce";
	
	public static final boolean DEFAULT_DEVICEINFO_SYNC_IS_ENABLE = true;
	/**
	 * Device info sync is enabled by default and runs at "21:00", an hours-and-minutes string that
	 * must be parsed.
	 */
	public static final String DEFAULT_DEVICEINFO_SYNC_TIME = "21:00";
	
	// Web service codes
	public static final int PORTAL_KEY_REQUEST_SUCCESS = 200;
		
	// Parature return values
	public static final int PORTAL_KEY_PARATURE_NEW_USER = 1;
	public static final int PORTAL_KEY_PARATURE_CHANGE_USER = 2;
	public static final int PORTAL_KEY_PARATURE_ERROR = -1;
	/**
	 * The four return codes are -1 error, 0 no change, 1 new user and 2 changed user, so any value
	 * above 0 means a user was written.
	 */
	public static final int PORTAL_KEY_PARATURE_NO_CHANGE = 0;
	
	// Syncronization
	public static final String PORTAL_KEY_ENVIRONMENT_NAMES = "portal.sync.environments.environmentstosync";
	public static final String PORTAL_KEY_ENVIRONMENT = "portal.sync.environments.environment";
	public static final String PORTAL_KEY_SYNC_RETRIVE_CUSTOMER_ENV_NAME = "portal.sync.customer.retrieve.environment";
	public static final String PORTAL_KEY_SYNC_DELAY = "portal.sync.delay";
	public static final String PORTAL_KEY_SYNC_HTTP_REQUEST_TIMEOUT = "portal.sync.httpRequestTimeOut";
	/**
	 * The HTTP request timeout default is 20,000.
	 */
	public static final int PORTAL_KEY_SYNC_HTTP_REQUEST_TIMEOUT_DEFAULT = 20000;
	
	// Requirements for password
	public static final int PASSWORD_MINLENGTH = 4;
	public static final int PASSWORD_MAXLENGTH = 26;
	public static final String PASSWORD_VALID_CHAR = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz0123456789";
	public static String PASSWORD_REGEX_STRENGTH = "(.)*[A-Z]+(.)*[0-9]+(.)*|(.)*[0-9]+(.)*[A-Z]+(.)*";
	/**
	 * The strength pattern needs an uppercase letter and a digit in either order, but not a
	 * lowercase one. With String.matches, "abC1" passes and "abc1" fails. Length must lie from 4
	 * to 26, and regenerated passwords are 8 characters. The pattern and length fields are not
	 * final.
	 */
	public static int PASSWORD_REGEN_LENGTH = 8;
	
	// Password reset timeout
	public static int CHANGE_PASSWORD_TIMEOUT = 1 * 60; // 1 hour in minutes
	
	// DataCommit timeout
	public static int DATA_COMMIT_TIMEOUT = 30; // 30 minutes in minutes
	
	// ServletContextListener context keys
	public static String HTTP_SERVLET_CONTEXT_KEY_ACCESS = "daAccessServer";
	/**
	 * These two servlet context keys are not final, so any assignment changes the key name used
	 * from then on.
	 */
	public static String HTTP_SERVLET_CONTEXT_KEY_ENSEMBLE = "daEnsembleServer";
	
	// Automation
	public static String KEY_SCRIPTING_FILE_MONITOR_INTERVAL = "scripting.filemonitor.intervalSec";
	/**
	 * The file monitor interval default is 5 seconds.
	 */
	public static int DEFAULT_SCRIPTING_FILE_MONITOR_INTERVAL_SEC = 5;
	
	// DB type
	public static int DATABASE_UNKNOWN = 0;
	/**
	 * The database types are unknown 0, SQL Server 1 and Oracle 2, so an int left at 0 reads as
	 * unknown.
	 */
	public static int DATABASE_SQL_SERVER = 1;
	public static int DATABASE_ORACLE = 2;
	
	// Resource update
	public static String CHECKIN_INITIAL_COMMENTS = "Initial Version";
	
	// Studio config keys
    public static final String KEY_STUDIO_NAME = "application.name";
    public static final String KEY_STUDIO_VERSION = "application.version";
    
	public static final String DEFAULT_STUDIO_NAME = "Mobile Testing Enterprise Studio";
	public static final String KEY_STUDIO_SHOW_ADVANCED_UPLOAD_OPTIONS = "uploadApplication.showOptions";
	public static final String KEY_STUDIO_SHOW_ADVANCED_UPLOAD_DEFAULT_OPTION = "uploadApplication.defaultOption";
	/**
	 * The studio name default pairs with KEY_STUDIO_NAME, and the upload and copy-paste keys sit
	 * in the "uploadApplication." and "application." sections.
	 */
	public static final String KEY_STUDIO_DISABLE_COPY_PASTE = "application.disableCopyPaste";
	
	public static final String KEY_SUPPORT_TYPE = "support.type";
	public static final String KEY_CUSTOM_URL = "support.customPortal.baseUrl";
	public static final String KEY_CUSTOM_URL_PATH = "support.customPortal.path";
	/**
	 * The custom portal parameter names key holds a comma-separated list; its default,
	 * DEFAULT_PARAM_NAMES, splits on "," into three names.
	 */
	public static final String KEY_PARAM_NAMES = "support.customPortal.paramNames";
	
	public static final String KEY_EMAIL_SUBJECT = "support.customEmail.subject";
	public static final String KEY_MAILER_NAME = "support.customEmail.mailerName";
	public static final String KEY_MAILER_HOST = "support.customEmail.smtp";
	public static final String KEY_MAILER_PORT = "support.customEmail.port";
	public static final String KEY_EMAIL_TO = "support.customEmail.to";
	public static final String KEY_EMAIL_CC = "support.customEmail.cc";
	public static final String KEY_EMAIL_BCC = "support.customEmail.bcc";
	public static final String KEY_EMAIL_FROM = "support.customEmail.from";

	public static final String KEYNOTE_SUPPORT = "keynote";
	public static final String SELF_SUPPORT = "custom";
	public static final String EMAIL_SUPPORT = "email";
	public static final String EMAIL_SUPPORT_SUBJECT = "Subject";

	/**
	 * The default support type is the first of the three support type values, KEYNOTE_SUPPORT, and
	 * follows that field if it changes.
	 */
	public static final String DEFAULT_SUPPORT_TYPE = KEYNOTE_SUPPORT;
	public static final String DEFAULT_PARAM_NAMES = "email,device,mcd";
	public static final String DEFAULT_EMAIL_SUBJECT = "Acme MobileLab Issue";
	
//ADB
	public static final String ADB_FORWARD_PORT1 = "8081";
	/**
	 * The two forward ports are Strings, "8081" and "8080", so numeric use needs parsing.
	 */
	public static final String ADB_FORWARD_PORT2 = "8080";
	public static final String BIN_VERSION_STRING = "access.version1";
	
	public static final String FILE_ADB = "adb";
	
	public static final String KEY_KEYNOTE_PORTAL_URL = "keynotePortal.url";
	public static final String KEY_KEYNOTE_PORTAL_LOGIN = "keynotePortal.login";
	
	public static final String KEY_MY_KEYNOTE_PORTAL_URL = "mykeynotePortal.url";
	public static final String KEY_MY_KEYNOTE_PORTAL_LOGIN = "mykeynotePortal.login";
	
	public static final String KEY_KSC_KEYNOTE_PORTAL_URL = "ksckeynotePortal.url";
	public static final String KEY_KSC_KEYNOTE_PORTAL_LOGIN = "ksckeynotePortal.login";
	
	public static final String KEY_SUPPORT_KEYNOTE_PORTAL_URL = "supportkeynotePortal.url";
	public static final String KEY_SUPPORT_KEYNOTE_PORTAL_LOGIN = "supportkeynotePortal.login";
	
	public static final String DEFAULT_KEYNOTE_PORTAL_URL = "http://my.acme.example";
	/**
	 * Each of the four portal pairs has a url and a login key under its own section prefix.
	 */
	public static final String DEFAULT_KEYNOTE_PORTAL_LOGIN = "";
    
    public static final String DAP_SCRIPT_PAGE_LIST_VARIABLE = "DapScriptPageList";
    public static final String SCRIPTRUNNER_LOGIN_NODE_TYPE = "ScriptRunner";
    
    /**
     * The session label contains spaces and is compared as exact text.
     */
    public static final String DEVICE_EXECUTION_LOG_SESSIONS = "Execution Monitoring Sessions";
    
    public static final int DAP_ERROR_CODE_EXPIRY_TIME_MIN = 15;
    /**
     * The millisecond value comes from UnitConversionUtils.convertMinsToMillis at class
     * initialization, from DAP_ERROR_CODE_EXPIRY_TIME_MIN, so the two stay in step and only the
     * minute value needs changing.
     */
    public static final long DAP_ERROR_CODE_EXPIRY_TIME_MILLS =  UnitConversionUtils.convertMinsToMillis(DAP_ERROR_CODE_EXPIRY_TIME_MIN);
    public static final String KEY_ACCESSS_WEB_SERVER_URL = "server[access].webserverURL";
    
}
