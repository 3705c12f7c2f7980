package com.mc.common.device_bridge;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.device.bridge.CommandExecutor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * this class calls "bin/ideviceinstaller" and checks the results
 */
public abstract class IosDeviceUtilInterface {
   
    private static final String APP_MANAGEMENT_COMMAND = "bin/ideviceinstaller";
    private static final String APP_MANAGEMENT_UPLOAD_OP = "-i";
    private static final String APP_MANAGEMENT_DEVICE_TARGET_OP = "--udid";
    private static final String APP_MANAGEMENT_DEVICE_LIST_APPS_OP = "-l";
    private static final String APP_MANAGEMENT_UNINSTALL_OP = "-u";
    private static final String APP_UPLOAD_TIMEOUT_PARAM = "app.uploadTimeout";
    private static final int APP_UPLOAD_TIMEOUT_DEFAULT = 600;
    
    /**
     * Must be assigned before any command method runs; every one of them dereferences it.
     */
    protected static CommandExecutor commandExecutor = null;    
    
    // index of the first output line holding a valid app name
    protected static int firstIndexToValidAppToken = 1;
    
    /**
     * Returns true if the application was installed successfully.
     * 
     * @param id the device udid
     * @param fileName the path of the binary on the local machine to try to install
     * @param isSigned not used
     * @param isEnabled not used
     * @return Boolean whether or not application was installed successfully.
     * @throws RuntimeException the iOS tool returned an unexpected result when checking for the success of the install operation.
     */
    public static boolean installApp(final String id, final String fileName, boolean isSigned,
			boolean isEnabled) throws RuntimeException {
		// Argument order is tool, "--udid", id, "-i", file.
		String[] command = buildCommand(APP_MANAGEMENT_COMMAND,
				APP_MANAGEMENT_DEVICE_TARGET_OP, id, APP_MANAGEMENT_UPLOAD_OP,
				fileName);
		// Timeout comes from "app.uploadTimeout", defaulting to 600, and is passed to
		// executeCommand unconverted.
		int appInstallTimeout = Config.get(APP_UPLOAD_TIMEOUT_PARAM,
				APP_UPLOAD_TIMEOUT_DEFAULT);
		String commandResult = commandExecutor.executeCommand(command,
				appInstallTimeout);
		Log.debug3("IosCliInterface.java", "App install result: \n"
				+ commandResult);
		// Success is the marker appearing anywhere in the output. Any other output is thrown with
		// the full text, so this never returns false.
		if (commandResult.contains("Install - Complete"))
			return true;
		else
			throw new RuntimeException(commandResult);
	}
    
    /**
     * Removes all user installed applications.
     * 
     * @param id the device udid
     * @return Boolean whether or not all applications were removed successfully.
     * @throws RuntimeException the iOS tool returned an unexpected result when checking for the success of the uninstall operation.
     */
    public static boolean removeAllUserApps(final String id) throws RuntimeException {
        // Removes by bundle id. The first failed removal throws and stops the loop; apps removed
        // before it stay removed.
        Collection<String> apps = listAllApps(id, false);
        for (String app: apps){ 
            removeApp(id, app);
        }
        return true;
    }
    
    /**
     * Returns true if the application with the provided ID was removed successfully.
     * 
     * @param id the device udid
     * @param app the application to delete
     * @return Boolean whether or not application was removed successfully.
     * @throws RuntimeException the iOS tool returned an unexpected result when checking for the success of the uninstall operation.
     */
    public static boolean removeApp(final String id, final String app) throws RuntimeException {
        
        String[] command = buildCommand(APP_MANAGEMENT_COMMAND, APP_MANAGEMENT_DEVICE_TARGET_OP, id, APP_MANAGEMENT_UNINSTALL_OP, app);
        // Fixed at 600, not read from configuration like the install timeout.
        int appUninstallTimeout = 600;
        String commandResult = commandExecutor.executeCommand(command, appUninstallTimeout);
        // Unlike install, the output must end with the marker; text after it, even a trailing
        // newline, leads to the exception.
        if (commandResult.endsWith("Uninstall - Complete")){
            return true;
        }else{
            throw new RuntimeException(commandResult);
        }
    }
    /**
     * Varargs already form an array, so the arguments are returned as given.
     */
    private static String[] buildCommand(String... commandToExecute) {
    	return commandToExecute;
    }    
    
    /**
     * Always throws. Checks run in order and the first match wins. Device-not-found, connection
     * and missing-directory or plist cases drop the raw output; unmatched output becomes a
     * RuntimeException.
     */
    public static void  throwCorrectErrorMessage(String result) throws ApplicationException{

	if (result.contains("DeviceOSVersionTooLow")){
		throw new ApplicationException(BridgeErrorMessage.IOS_VERSION_TOO_LOW, result);
	}else if (result.contains("zip_stat_index")){
		throw new ApplicationException(BridgeErrorMessage.IOS_ZIP_INDEX_ERROR, result);
	}else if (result.contains("is too large!")){
		throw new ApplicationException(BridgeErrorMessage.IOS_ZIP_SIZE_ERROR, result);
	}else if (result.contains("zip_fopen")){
		throw new ApplicationException(BridgeErrorMessage.IOS_ZIP_OPEN_ERROR, result);
	}else if (result.contains("ERROR: zip_fread")){
		throw new ApplicationException(BridgeErrorMessage.IOS_ZIP_READ_ERROR, result);
	}else if (result.contains("No iOS device found")){
		throw new ApplicationException(BridgeErrorMessage.IOS_DEVICE_NOT_FOUND);
	}else if (result.contains("Could not connect to lockdownd") 
		||result.contains("Could not start com.apple.mobile.notification_proxy")
		||result.contains("Could not connect to notification_proxy")
		||result.contains("Could not start com.apple.afc")
		||result.contains("Could not connect to AFC")){
		throw new ApplicationException(BridgeErrorMessage.IOS_TROUBLE_CONNECTING);
	}else if (result.contains("Unable to locate app directory in archive")){
		throw new ApplicationException(BridgeErrorMessage.IOS_NO_APP_DIRECTORY);
	}else if (result.contains("Could not parse Info.plist")
		||result.contains("Could not determine value for CFBundleExecutable")
		||result.contains("lookup_archives did not return a plist")
		||result.contains("ERROR: lookup_archives returned")
		||result.contains("Could not get dict 'LookupResult'")
		||result.contains("Could not create plist_dict_iter")){
		throw new ApplicationException(BridgeErrorMessage.IOS_NO_PLIST);
	}else if (result.contains("ApplicationVerificationFailed")){
		throw new ApplicationException(BridgeErrorMessage.IOS_INCORRECT_SIGNATURE);
	}else {
		throw new RuntimeException(result);
	}

    }
    public static ArrayList<String> listAllApps(String id, boolean resultAsName) throws RuntimeException {
        ArrayList<String> result = new ArrayList<String>();
        String commandResult = listUserAppsRaw(id);
        String[] appListTokens = commandResult.split("\n");
        // leading lines in output are not a valid app name. 
        if (appListTokens.length > firstIndexToValidAppToken){
            for (int i = firstIndexToValidAppToken; i < appListTokens.length; ++i){
                if (!isActionableApp(appListTokens[i])){
                    // ignore
                }else{
                    String[] oneAppInfo = appListTokens[i].split(" - ");
                    if (resultAsName){
                        // Name form is "{name}{bundleId}".
                        result.add("{" + oneAppInfo[1] + "}{" + oneAppInfo[0] + "}");
                    }else{
                        result.add(oneAppInfo[0]);
                    }
                }
            }
        }
        return result;
    }
    public static String listAllAppsInString(String id) throws RuntimeException {
        StringBuilder result = new StringBuilder();
        String commandResult = listUserAppsRaw(id);
        String[] appListTokens = commandResult.split("\n");
        // leading lines in output are not a valid app name. 
        if (appListTokens.length > firstIndexToValidAppToken){
            for (int i= firstIndexToValidAppToken; i< appListTokens.length; ++i){
                if (!isActionableApp(appListTokens[i])){
                    // ignore 
                }else{
                    // Entries are joined with ";", as in "{One}{app.one};{Two}{app.two}". An empty
                    // string means no actionable apps.
                    if(result.length() > 0){
                        result.append(";");
                    }
                    String[] oneAppInfo = appListTokens[i].split(" - ");
                    result.append("{" + oneAppInfo[1] + "}{" + oneAppInfo[0] + "}");
                }
            }
        }
        return result.toString();
    }
    private static String listUserAppsRaw(String id) {
        String[] command = buildCommand(APP_MANAGEMENT_COMMAND, APP_MANAGEMENT_DEVICE_TARGET_OP, id, APP_MANAGEMENT_DEVICE_LIST_APPS_OP);
        int appListTimeout = 600;
        return commandExecutor.executeCommand(command, appListTimeout);
    }
    /**
     * the result of installed apps contains also the iOS Agent apps, which are not actionable.
     * @param appName the app list line to check
     * @return true if the application is not an agent app
     */
    private static boolean isActionableApp(String appName) {
        // 'com.keynote.DAAgentUI'/'com.kda.KDAAgent' are the iOS Agent UI App 
        return (!(appName.contains("com.keynote.DAAgentUI"))&&(!(appName.contains("com.kda.KDAAgent")))&&(!(appName.contains("com.keynote.kda"))));
    }

    private static String makeAppName(String path, String appName) {
        return path + appName;
    }
    
}
