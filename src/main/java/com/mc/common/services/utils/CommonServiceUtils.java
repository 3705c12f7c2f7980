/*
 * Static helpers that read web and access-server settings from Config and use them to build the
 * public web address, create a DataAccess and log in through it. The usual order is getDataAccess,
 * then loadInitialData to authenticate and pull initial data, then getDeviceByID or
 * getEnsembleManager on the same DataAccess. The short loadInitialData overload takes the
 * credentials from configuration and makes a web services login without devices.
 */
package com.mc.common.services.utils;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.crypto.Crypto;
import com.mc.common.crypto.CryptoException;
import com.mc.common.defines.Defines;
import com.mc.common.ensemble.EnsembleManager;
import com.mc.netobjects.LoginRequest;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Device;

public class CommonServiceUtils
{
    protected static final String KEY_ACCESS_IP = "web.access.ip";
    protected static final String KEY_ACCESS_PORT = "web.access.port";
    protected static final String KEY_WEB_IS_SECURE = "web.isSecure";
    protected static final String KEY_WEB_SECURE_PORT = "web.serverHttpsPort";
    protected static final String KEY_WEB_ADDRESS = "web.externalAddress";
    protected static final String KEY_WEB_PORT = "web.serverPort";
    protected static final String KEY_WEB_LOGIN = "web.access.username";
    protected static final String KEY_WEB_PASS = "web.access.password";

    
	public static String getWebAddress() 
	{
		// Secure mode is off unless configured, so the plain HTTP branch is the default.
		boolean isSecure = Config.get(KEY_WEB_IS_SECURE, false);		
		String initialProtocol;
		String port;
		if (isSecure)
		{
			initialProtocol = "https://";
			// In secure mode the port is always appended, even when it is the HTTPS default.
			port = ":" + Config.get(KEY_WEB_SECURE_PORT, Defines.HTTPS_DEFAULT_PORT);
		} 
		else
		{
		    int suggestedPort = Config.get(KEY_WEB_PORT, Defines.HTTP_DEFAULT_PORT);
		    initialProtocol = "http://";
		    port = (suggestedPort == Defines.HTTP_DEFAULT_PORT)? "": (":" + suggestedPort);
		}
		// Without a configured external address, the host part falls back to "web.example".
		String serverAddress = Config.get(KEY_WEB_ADDRESS, "web.example");
		return initialProtocol + serverAddress + port;
	}
	
	public static DataAccess getDataAccess()
	{
		// Access IP is specified in the config xml file as:  web.access.ip
	    // Access Port is specified in the config xml file as: web.access.port
	    String accessIP = Config.get(KEY_ACCESS_IP, "");
	    // Unset values fall back to an empty IP and port 0, which are passed to DataAccess as they
	    // are.
	    int accessPort = Config.get(KEY_ACCESS_PORT, 0);
        return new DataAccess(accessIP, accessPort, null, null, null, false);
    }
	
	public static boolean loadInitialData(DataAccess dataAccess)
	{
        // Access username is specified in the config xml file as:  web.access.username
        // Access password is specified in the config xml file as:  web.access.password
	    return loadInitialData(dataAccess, Config.get(KEY_WEB_LOGIN), Config.get(KEY_WEB_PASS), false, true, false);
	}
	
	
   /** Method to log in to the server and subsequently get all initial data from the server that we need.
     */
    public static boolean loadInitialData(DataAccess dataAccess, String username, String password, 
    		boolean isTestScriptLogin, boolean isWebServicesLogin, boolean loadDevices)
    {   	
       	// The login request targets the server that the given DataAccess's network is already set
       	// up for, so the DataAccess must be created first.
       	String serverIP = dataAccess.getDataNetwork().getServerIP();
    	int serverPort = dataAccess.getDataNetwork().getServerPort();
    	boolean isSecured = dataAccess.getDataNetwork().isSecure();

        LoginRequest loginRequest = new LoginRequest();  
        loginRequest.setExternalAddress(serverIP);
        loginRequest.setPort(serverPort);
        loginRequest.setIsSslPort(isSecured);
        loginRequest.setUsername(username);  
        //encrypt the password unless it is a web services login
        if (!isWebServicesLogin)
        {
        	try
            {
                // The lowercased username is passed to the encryption call, so username must be
                // non-null here; on a CryptoException the error is logged and the request goes on
                // with no password set.
                loginRequest.setPassword(Crypto.encryptStringForDb(password, username.toLowerCase(), true));
            } catch (CryptoException e)
            {
                Log.error(e);
            }
        } else
        {	            
        	loginRequest.setPassword(password);
		}        
        loginRequest.setClientVersion(12);  
        loginRequest.setTestScriptLogin(isTestScriptLogin);
        loginRequest.setWebServicesLogin(isWebServicesLogin);
        // The request carries a "don't load" flag, so the loadDevices argument is inverted here.
        loginRequest.setDontLoadDevices(!loadDevices);
        if (isTestScriptLogin)
        {
            // Test-script logins are sent with script ID -1.
            loginRequest.setScriptID(-1);
        }
        
        Log.debug2("loadInitialData", "Loading initial data from Access Server...");
        boolean success = false;

        // Any exception from the load is printed and reported as false, so callers see a plain
        // failure either way.
        try					{success = dataAccess.loadInitialData(loginRequest);}
		catch (Exception e)	{e.printStackTrace(); return false;}
        Log.debug2("ServiceUtils", "Data load completed.");
        return success;
    }
    
	
	/** 
	 	Get the Device associated with this mcdId. 
    */
	public static Device getDeviceByID(DataAccess dataAccess, int mcdId)
	{
        // Returns null both when the Device collection for this ID fails to load and, through
        // findObject, when no matching device is found after loading.
        if (! dataAccess.loadCollection(Device.class, mcdId))
	    {
	        return null;
	    }
	    Device mcdDevice = dataAccess.findObject(Device.class, mcdId); 
	    
		Log.debug2("ServiceUtils", "Device is: "+mcdDevice);
		
		return mcdDevice;
	}	
	
	/** 
	 	Get the Ensemble Manager. 
    */
	public static EnsembleManager getEnsembleManager(DataAccess dataAccess) 
	{
		Log.debug2("getEnsembleManager", "Loading Ensemble Manager");	
		// A new EnsembleManager is created on every call; nothing is cached here.
		return new EnsembleManager(dataAccess, false, null);
	}
}
