package com.mc.obmodel;

import com.mc.common.LicenseCheckException;
import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.common.cache.CacheDebug;
import com.mc.common.cache.CacheFile;
import com.mc.common.cache.CacheManager;
import com.mc.common.crypto.Crypto;
import com.mc.common.defines.Defines;
import com.mc.common.defines.Messages;
import com.mc.common.event.callback.IAppEvent;
import com.mc.net.NetClient;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.net.callback.INetProxyEvent;
import com.mc.netobjects.ChangePasswordRequest;
import com.mc.netobjects.ChangePasswordResponse;
import com.mc.netobjects.CollectionVersion;
import com.mc.netobjects.InitDataComplete;
import com.mc.netobjects.InitDataPending;
import com.mc.netobjects.InitDataRequest;
import com.mc.netobjects.InitDataResponse;
import com.mc.netobjects.LoginConflict;
import com.mc.netobjects.LoginOverride;
import com.mc.netobjects.LoginRequest;
import com.mc.netobjects.LoginResponse;
import com.mc.netobjects.PmDatabaseRequest;
import com.mc.netobjects.PmDatabaseResponse;
import com.mc.netobjects.ReconnectRequest;
import com.mc.netobjects.ReconnectResponse;
import com.mc.obmodel.callback.INetUIEvent;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  Client side connection to the Access server.  Handles login, the initial data sync,
 *  object check in / check out requests, reconnection and logout.
 */
public class DataNetwork extends NetClient implements INetMessageEvent
{
    
    private static final String s_COLLECTION_SEPARATOR = "_";
    
    /** Initial login timeout in seconds. */
    private static final int s_INITIAL_LOGIN_TIMEOUT_SEC = 900; // 15 minutes
    
    private DataAccess m_dataAccess;

    /** IP address of the logged in client, as reported by the server. */
    protected String m_ipAddress = "";

    /** Client identifier assigned by the server at login. */
    protected int m_clientID = 0;
    
    private IAppEvent m_appEventCallback;
    private INetUIEvent m_uiEventCallback;
    private INetProxyEvent m_proxyEventCallback;
    
    /** Stored login request such that we can log in again if the connection goes away. */
    private LoginRequest m_loginRequest = null;

    /** Session string assigned during authentication. */
    private String m_remoteSession = null;
    
    /** Server identification string.  Used to determine if the server has been restarted */
    private String m_serverID = null;
    
    /** Queue handling the data messages of this client. */
    private DataQueue m_dataQueue = null;

    /** Is the client currently logged into the access server?  */
    private boolean m_loggedIn = false;
    /**
     * Set once by logoutShutdown. While true, incoming messages are ignored.
     */
    private boolean m_inLogoutShutdown = false;

    /** Has the initial data sync completed. */
    private boolean m_initialDataComplete = false;

    /** Was the initial data sync successful. */
    private boolean m_initialDataSuccess = false;
    
    /**
     * Counts 500 ms ticks in the wait loops. It is shared by loadInitialData and
     * getDatabaseResponse and reset by every incoming message.
     */
    private int m_initialDataTimeout = 0;

    private boolean m_DBComplete = false;
    private PmDatabaseResponse m_DatabaseResponse = null;
    private boolean m_printInitialData = false;
    
    /** The real username of the user (could be different that what is in the request object.
     *  If the user put in an alias). */
    private String m_serverUsername;
    /** The real password of the user (could be different that what is in the request object.
     *  If the user decided to change their password). */
    private String m_serverPassword;
    
    /**
     *  Standard constructor.  Mostly initialization of key fields.
     *  
     *  @param dataAccess  Client data read access master object.
     *  @param accessIP    IP address of the access server to use.
     *  @param accessPort  IP port of the access server to use.
     *  @param appEvent    Top level application event handler.
     *  @param uiEvent     UI event handler for login and other events.
     *  @param proxyEvent  The proxy event handler
     *  @param isSecure    true if this is a secure connection, false if it is not
     */
    public DataNetwork(DataAccess dataAccess, String accessIP, int accessPort,
        IAppEvent appEvent, INetUIEvent uiEvent, INetProxyEvent proxyEvent, boolean isSecure)
    {
        super("Access Server", accessIP, accessPort, isSecure);
        
        // The queue receives this client at construction, so it exists before any connect.
        m_dataQueue = new DataQueue(this);
        m_dataAccess = dataAccess;

        m_appEventCallback = appEvent;
        m_uiEventCallback = uiEvent;
        m_proxyEventCallback = proxyEvent;
    }
    
    /**
     *  Connect to the server, log in and load the initial data.
     *  
     *  @param loginRequest   User specific login data.
     *  @return True if the connection was successful - all setup in this method was successful.
     * @throws LicenseCheckException 
     */
    public boolean initializeConnection(LoginRequest loginRequest)
        throws NetException, LicenseCheckException
    {
        boolean success = false;
        m_loginRequest = loginRequest;
        
        // Get a name for this session.
        try
        {
            // The host name is sent with the login. If it cannot be resolved, "Unknown" is used.
            InetAddress hostAddress = InetAddress.getLocalHost();
            m_loginRequest.setHostname(hostAddress.getHostName());
        }
        catch (Exception e)
        {
            m_loginRequest.setHostname("Unknown");
        }

        try
        {
            connectThroughProxy(m_proxyEventCallback, m_appEventCallback);
            
            // during secure connections waiting for handshake completed message
            if (m_isSecure)
            {
                // 300 polls of 200 ms wait at most 60 seconds for the handshake. If it has not
                // completed by then, the code still goes on to the login.
                int count = 300;
                while (!m_isHandshakeCompleted && count > 0)
                {
                    System.out.println("count = " + count);
                    count--;
                    
                    try { Thread.sleep(200, 0); }
                    catch (InterruptedException e)
                    {
                        // The interrupt flag is restored and the wait ends early. The login below
                        // still runs.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            
            success = remoteLogin(false);           
            if (success)
            {
                success = loadInitialData(true);
            }
        }
        catch (NetException e)
        {
            // The UI is told first. Then the data access is shut down and a new NetException
            // carrying only the original message is thrown.
            if (m_uiEventCallback != null)
                m_uiEventCallback.accessNetworkException(this, e);
            success = false;
            m_dataAccess.shutdownImmediate();
            throw new NetException(e.getMessage());
        }

        // A failed login or data load without an exception also shuts the data access down.
        if (!success)
            m_dataAccess.shutdownImmediate();
        
        return success;
    }
    
    /**
     * Connect to the server, log in and load the initial data.  Unlike initializeConnection(),
     * a network exception does not shut down the data access.
     */
    public boolean initializeConnectionLocal(LoginRequest loginRequest)
        throws NetException, LicenseCheckException
    {
        boolean success = false;
        m_loginRequest = loginRequest;
        
        try
        {
            // Get a name for this session.
            try
            {
                InetAddress hostAddress = InetAddress.getLocalHost();
                m_loginRequest.setHostname(hostAddress.getHostName());
            }
            catch (Exception e)
            {
                m_loginRequest.setHostname("Unknown");
            }
            
            connectThroughProxy(m_proxyEventCallback, m_appEventCallback);
            
            // during secure connections waiting for handshake completed message
            if (m_isSecure)
            {
                int count = 300;
                while (!m_isHandshakeCompleted && count > 0)
                {
                    System.out.println("count = " + count);
                    count--;
                    
                    try { Thread.sleep(200, 0); }
                    catch (InterruptedException e)
                    {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            
            success = remoteLogin(false);
            if (success)
            {
                success = loadInitialData(true);
            }
        }
        catch (NetException e)
        {
            if (m_uiEventCallback != null)
                m_uiEventCallback.accessNetworkException(this, e);
            success = false;
            // Unlike initializeConnection, a network exception here leaves the data access
            // running.
            throw new NetException(e.getMessage());
        }

        if (!success)
            m_dataAccess.shutdownImmediate();
        
        return success;
    }

    
    /**
     *  {@inheritDoc}
     */
    @Override
    public void plannedDisconnect()
    {
        // Clearing the flag before the disconnect ends the wait loop in logoutShutdown. It also
        // stops connectionReset from trying a session reconnect.
        m_loggedIn = false;
        super.plannedDisconnect();
    }

    // **************************************************************************
    //                        Data Routines
    // **************************************************************************    

   /**
    * Adds a listener for the messages processed by the data queue.
    * @param listener the callback from the DataQueue
    */
    public void addQueuedMessageListener(INetMessageEvent listener)
    {
        m_dataQueue.addMessageListener(listener);
    }
    
    
    // **************************************************************************
    //                        Connection and Session Maintenance
    // **************************************************************************    
    
    /**
     *  {@inheritDoc}
     */
    @Override
    public String getSessionID()
    {
        return m_remoteSession;
    }
    
    public String getUsername()
    {
        // The name reported by the server wins over the typed one, which may be an alias.
        if (m_serverUsername != null)
        {
            return m_serverUsername;
        }
        else if (m_loginRequest != null)
        {
            return m_loginRequest.getUsername();
        }
        
        return null;
    }
    
    /**
     * The password from the server, or a changed one, wins over the one in the request.
     */
    public String getPassword()
    {
        if (m_serverPassword != null)
        {
            return m_serverPassword;
        }
        else if (m_loginRequest != null)
        {
            return m_loginRequest.getPassword();
        }
        
        return null;
    }
    
    // **************************************************************************
    //                        Incoming Messages
    // **************************************************************************    
    
    /**
     *  Process a message that has been received by the client controller that is intended for
     *  this client.
     *  @param session     Session the message was received on.
     *  @param netMessage  Message object that has been received.
     */
    @Override
    public void netMessageCompleteEvent(NetSession session, NetMessage netMessage)
    {
        // Once the client has been told to shutdown, do not process any more
        // messages.
        if (!m_inLogoutShutdown)
        {
            // Any message counts as activity. Resetting here keeps the wait loops in
            // loadInitialData and getDatabaseResponse alive while data is still arriving.
            m_initialDataTimeout = 0;

            // Processing for incoming data updates.
            InitDataResponse initDataResponse = InitDataResponse.factory(netMessage);
            if (initDataResponse != null)
            {
                String collectionType = initDataResponse.getCollectionType();
                String collectionID = initDataResponse.getCollectionID();
                int collectionVersion = initDataResponse.getDataVersion();
                long historicalVersion = initDataResponse.getHistoricalVersion();
                if (collectionType != null)
                {
                    NetMessage inMessage = initDataResponse.getMessage();

                    // Either read the data from the cache or store the received data in the cache.
                    if (CacheManager.isDBOCacheEnabled())
                    {
                        // [cache] dbo2 cache
                        String inDigestString = inMessage.getDigestString();
                        // Lookup and storage both use this name, built from type, ID, historical
                        // version and the "dbo2" tag. A response marked useCache can only find the
                        // file stored under exactly the same four parts.
                        String fileName = CacheFile.buildGenericIndex(collectionType, collectionID, historicalVersion, "dbo2");
             
                        CacheDebug.PRINT_ERR_CACHE("DataNetwork - netMessageCompleteEvent - InitDataResponse -- use cache: " + initDataResponse.getUseCache()
                                + "; fileName: " + fileName);
                        // The server says the cached copy is current. The message is rebuilt from
                        // the cached bytes and handed on as if it had been received.
                        if (initDataResponse.getUseCache())
                        {                                               
                            CacheDebug.PRINT_ERR_CACHE("DataNetwork - netMessageCompleteEvent - InitDataResponse -- using cached: " + fileName);
                            CacheFile cacheFile = CacheManager.searchCache(fileName, false);
                            
                            if (cacheFile != null)
                            {
                               byte[] fileData = cacheFile.getFileData();
                               inMessage = new NetMessage(inMessage.getParent(), fileData, true);
                               inMessage.setCompleteBinaryData(fileData);
                               cacheFile.flushMemory();
                            }
                            else
                            {
                                Log.error("Reading cache objects", "Cached Object Not Found.");
                                // This return also skips the pending, complete, conflict and
                                // database checks below for this message.
                                return;
                            }
                        }
                        else
                        {
                            // remove any existing, and the corresponding files
                            CacheFile oldCacheFile = CacheManager.searchCache(fileName, false);
                            if (oldCacheFile != null)
                            {
                                CacheManager.remove(oldCacheFile, true);
                            }

                            // create the cache file;
                            CacheDebug.PRINT_ERR_CACHE("DataNetwork - netMessageCompleteEvent - InitDataResponse: creating cachefile: " + fileName);
                            CacheFile addedCacheFile = CacheManager.add(fileName, inMessage.buildOutputBuffer(false));
                            if (addedCacheFile != null)
                            {
                                addedCacheFile.setDigest(inDigestString);
                            }
                        }
                    }
                    
                    // Submit data received from initial data load to the application data store objects.
                    m_dataAccess.collectionDataAvailable(inMessage, collectionType, collectionID, collectionVersion, historicalVersion);

                    // Log a message about the data receipt to let the user know.
                    Log.debug3("Receiving message", "Receiving " + collectionType + " " + collectionID);
                    if (m_printInitialData)
                        System.out.println("Receiving message, Receiving " + collectionType + " " + collectionID);
                }
                else Log.error("Reading network objects", "Badly formed message, no colleciton type.");
            }

            // Update on pending messages in the initial data sync.  Used to notify of progress during the sync.
            InitDataPending dataPending = InitDataPending.factory(netMessage);
            if (dataPending != null)
            {   
                int backlog = dataPending.getBacklogCount();
                Log.info("InitDataPending, backlog = " + backlog);

                // If data synchronization isn't complete because the server has more to send,
                // then fire a collectionDataAvailable with null object with special information.
                m_dataAccess.collectionDataAvailable(null, "Waiting...", "", 0, DataAccess.NO_VERSION);
            }

            // A data sync did take place, so this message dictates the status of the sync and closes it out.
            InitDataComplete dataComplete = InitDataComplete.factory(netMessage);
            if (dataComplete != null)
            {
                // Setting the completion flag ends the wait loop in loadInitialData. The success
                // flag becomes its result.
                m_initialDataSuccess = dataComplete.getSuccess();
                m_initialDataComplete = true;
            }

            // We have been kicked off by a second login with the same user.
            LoginConflict loginConflict = LoginConflict.factory(netMessage);
            if (loginConflict != null)
            {
                m_dataAccess.userLoginConflict(loginConflict.getHostname());
                Log.debug1("Processing network messages", "User login conflict, shuting down.");
            }
            
            // Response to a database request.
            PmDatabaseResponse DatabaseResponse = PmDatabaseResponse.factory(netMessage);
            if (DatabaseResponse != null)
            {
                // Setting this flag ends the wait loop in getDatabaseResponse.
                m_DBComplete = true;
                m_DatabaseResponse = DatabaseResponse;
            } 
        }
    }

    /**
     * Sends the stored login request, repeating while a failure is retryable and the UI agrees. It
     * handles server restarts, password changes, login conflicts and the listed failure reasons.
     * It throws LicenseCheckException for the known license error codes.
     */
    public boolean remoteLogin(boolean duringReconnect)
        throws LicenseCheckException
    {
        boolean keepTrying = true;
        
        m_loggedIn = false;
        
        while (keepTrying && !m_loggedIn)
        {
            if (m_appEventCallback != null)
                m_appEventCallback.appStatus(Messages.fmt("Authenticating user %1...", getUsername()));
            
            if (keepTrying)
            {
                LoginResponse loginResponse = LoginResponse.factory(m_loginRequest.sendSync(this));
                if (loginResponse != null)
                {
                    boolean success = loginResponse.getSuccess();
                            
                    String serverID = loginResponse.getServerID();
                    m_ipAddress = loginResponse.getIPAddress();
                    m_serverUsername = loginResponse.getUsername();
                    
                    //Check to see if the server is the same that we have stored, if so you 
                    //simply need the username and password given to you by the user
                    //if not you need to authenticate the login
                    if(!success && m_serverID != null && serverID != null && !serverID.equals(m_serverID))
                    {
                        if (m_uiEventCallback != null)
                        {
                            m_uiEventCallback.accessServerRestarted(this);
                            keepTrying = false;
                        }
                    }
                    
                    // The session and server ID are overwritten only after the comparison above,
                    // so that check always compares against the previous login.
                    m_remoteSession = loginResponse.getSessionID();
                    m_serverID = loginResponse.getServerID();
                    
                    boolean isChangePassword = loginResponse.getChangePassword();
                    
                    if (success)
                    {
                        if (m_appEventCallback != null)
                            m_appEventCallback.appStatus("Log in successful!");
                        if (m_uiEventCallback != null)
                            m_uiEventCallback.accessAuthSuccess();
                        
                        if (m_dataAccess != null)
                            m_dataAccess.setisChangePassword(isChangePassword);
                        
                        StringBuffer newPassword = null;
                               
                        //If the user is required to change their password then give them the opportunity to.
                        if (isChangePassword  && m_uiEventCallback != null && m_uiEventCallback.canShowUI())
                        {
                            newPassword = new StringBuffer();
                            isChangePassword = changePassword(newPassword);
                            
                            if (!isChangePassword)
                            {
                                // If the user elects not to change their password or a network
                                // error occurred, log the user out and return a failure.
                                m_loggedIn = true;
                                logoutShutdown(false);
                                m_uiEventCallback.closeStudio();
                                m_loggedIn = false;
                                keepTrying = false;
                                
                            }//end if
                        }//end if
                        
                        // Without a UI that can show the prompt, a required password change cannot
                        // be made. The login is therefore abandoned, the loop ends, and false is
                        // returned.
                        if (isChangePassword && (m_uiEventCallback == null || (m_uiEventCallback != null && !m_uiEventCallback.canShowUI())))
                        {    
                            m_loggedIn = false;
                            keepTrying = false;
                            logoutShutdown(false);
                            Log.debug1("Login", "User password expired");
                        }
                        else if (keepTrying)
                        {
                            m_loggedIn = true;
                        }//end if
                            
                        m_clientID = loginResponse.getClientID();
                        
                        //The user has changed their password, therefore we do not want to store the server
                        //password, but rather the newly encrypted password for storage.
                        if (isChangePassword && m_uiEventCallback != null && m_uiEventCallback.canShowUI())
                        {   
                            m_serverPassword = newPassword.toString();
                        }
                        //If the user hasn't changed their password then use the password returned from the server.
                        else
                        {
                            m_serverPassword = loginResponse.getPassword();
                        }//end if
                    }
                    else
                    {
                        if (m_appEventCallback != null)
                            m_appEventCallback.appStatus("Log in failed...");
                        
                        boolean badPassword = loginResponse.getFailBadPass();
                        boolean userLoggedIn = loginResponse.getFailLoggedIn();
                        boolean oldVersion = loginResponse.getFailVersion();
                        boolean noValidPackage = loginResponse.getFailNoValidPackage();
                        boolean licenseCheck = loginResponse.getFailLicenseCheck();
                        boolean trialExpired = loginResponse.getTrialExpired();
                        boolean ipBlocked = loginResponse.getFailBlockedIpAddress();
                        
                        // Only the first set failure flag is handled, in this order: conflict, bad
                        // password, old version, trial expired, no package, blocked IP, license.
                        if (userLoggedIn)
                        {
                            if (m_appEventCallback != null)
                                m_appEventCallback.appStatus("Log in conflict...");
                            boolean shouldOverride;
                            
                            if (m_uiEventCallback != null)
                            {
                                String ipAddress = loginResponse.getFailLoggedInHost();
                                // The built message is flushed before the UI may change the
                                // credentials. The next pass of the loop then sends the request
                                // again.
                                m_loginRequest.flushNetMessage();
                                shouldOverride = m_uiEventCallback.accessLoginAlreadyLoggedIn(this, getUsername(), ipAddress, duringReconnect);
                                keepTrying = true;
                            }
                            else
                            {
                                shouldOverride = false;
                                keepTrying = false;
                            }
                            
                            // Sending the override is taken as success without waiting for another
                            // LoginResponse. The client ID comes from the failed response.
                            if (shouldOverride)
                            {
                                LoginOverride loginOverride = new LoginOverride();
                                loginOverride.send(this);
                                
                                m_loggedIn = true;
                                m_clientID  = loginResponse.getClientID();
                                
                                if (m_uiEventCallback != null)
                                            m_uiEventCallback.accessAuthSuccess();
                                        
                                //If the user is required to change their password then give them the opportunity to.
                                if (isChangePassword  && m_uiEventCallback != null)
                                {
                                    StringBuffer newPassword = new StringBuffer();
                                    isChangePassword = changePassword(newPassword);
                                    
                                    if (!isChangePassword)
                                    {
                                        // If the user elects not to change their password or a network
                                        // error occurred, log the user out and return a failure.
                                        logoutShutdown(false);
                                        m_uiEventCallback.closeStudio();
                                        m_loggedIn = false;
                                        keepTrying = false;
                                    }
                                }
                            }
                            else if (m_uiEventCallback != null)
                            {
                                // The override request returned false, meaning that the user
                                // wants to try a different user and pass set.  This code causes the
                                // loop to process again with the new username and password.
                                m_loginRequest.flushNetMessage();
                                keepTrying = m_uiEventCallback.accessAuthRequired(m_loginRequest);
                            }
                        }
                        else if (badPassword)
                        {
                            if (m_uiEventCallback != null)
                            {
                                // Ask to retry the login because most of the time people
                                // have bad passwords just by accident.  We should let them try again.
                                keepTrying = m_uiEventCallback.accessAuthFailed(this, duringReconnect);
                                if (keepTrying)
                                {
                                    m_loginRequest.flushNetMessage();
                                    keepTrying = m_uiEventCallback.accessAuthRequired(m_loginRequest);
                                }
                            }
                            else keepTrying = false;                                
                        }
                        else if (oldVersion)
                        {
                            // With a UI present, keepTrying stays true, so the loop sends the same
                            // request again after the callback returns. The same holds for the
                            // trial, package and IP branches below.
                            if (m_uiEventCallback != null)
                                m_uiEventCallback.accessOldVersion();
                            else
                                keepTrying = false;                                
                                
                        }
                        else if (trialExpired)
                        {
                            if (m_uiEventCallback != null)
                                m_uiEventCallback.accessTrialExpired(m_loginRequest.getUsername(), m_loginRequest.getPassword());
                            else
                                keepTrying = false;
                        }
                        else if (noValidPackage)
                        {
                            if (m_uiEventCallback != null)
                                m_uiEventCallback.accessNoValidPackage(m_loginRequest.getUsername(), m_loginRequest.getPassword());
                            else
                                keepTrying = false;
                        }
                        else if(ipBlocked)
                        {
                            if(m_uiEventCallback != null)
                                m_uiEventCallback.accessIpBlocked(getLocalIP());
                            else
                                keepTrying = false;
                        }
                        else if (licenseCheck)
                        {
                            if (m_uiEventCallback != null)
                                m_uiEventCallback.accessLicenseFailure(loginResponse.getLicenseErrorCode());
                            else
                                keepTrying = false;
                            
                            // The listed license codes leave the loop by throwing. Code 8 asks for
                            // credentials again. Any other code leaves keepTrying as set above.
                            int authorizationFailureReason = loginResponse.getLicenseErrorCode();
                            
                            if (authorizationFailureReason == Defines.AUTHORIZATION_FAILURE_NO_FEATURE)
                            {
                               throw new LicenseCheckException("DeviceAPI related features do not exist.");
                            }
                            else if (authorizationFailureReason == Defines.AUTHORIZATION_FAILURE_NO_LICENSE)
                            {
                               throw new LicenseCheckException("License check failed (license is not available).");
                            }
                            else if (authorizationFailureReason == Defines.AUTHORIZATION_FAILURE_NO_OVERRIDEN)
                            {
                               throw new LicenseCheckException("There already exists an active session, it could not be overriden.");
                            }
                            else if (authorizationFailureReason == Defines.AUTHORIZATION_FAILURE_NO_TRIAL_TIME)
                            {
                               throw new LicenseCheckException("Device cannot be acquired, you have exceeded your trial time.");
                            }
                            else if (authorizationFailureReason == Defines.AUTHORIZATION_FAILURE_TRIAL_EXPIRED)
                            {
                               throw new LicenseCheckException("Your trial has expired, and devices can no longer be acquired.");
                            }
                            else if (authorizationFailureReason == 8)
                            {
                                // Ask for the credentials again.
                                if (m_uiEventCallback != null)
                                {
                                    m_loginRequest.flushNetMessage();
                                    keepTrying = m_uiEventCallback.accessAuthRequired(m_loginRequest);
                                }
                            }
                        }
                        else
                        {
                            // A failed response with no recognised reason is reported as a bad
                            // data format and ends the loop.
                            if (m_uiEventCallback != null)
                                m_uiEventCallback.accessNetworkException(this, new NetException("Bad data format during login."));
                            keepTrying = false;
                        }
                    }
                }
                else
                {
                    // The server did not respond to the login.
                    if (m_uiEventCallback != null)
                        keepTrying = m_uiEventCallback.accessLoginTimeout(this, duringReconnect);
                    else
                        keepTrying = false;
                }
            }
        }
        
        // True only if one of the success paths set the flag and no later path cleared it.
        return m_loggedIn;
    }//end remoteLogin()
    
    /**
     * Pormpts the username to change their password.
     *
     * @param newPassword String buffer used to return the new changed password (returned as a return parameter).
     * @return  Wheter or not the user should login with their new password.
     */
    private boolean changePassword(StringBuffer newPassword)
    {
        boolean isChangePassword = false;
        
        try 
        {
            // The stored password is decrypted with the lowercased username, so the UI receives it
            // in plain form. The UI fills newPassword with the plain new password.
            isChangePassword = m_uiEventCallback.userChangePassword(this, getUsername(), Crypto.decryptStringForDb(getPassword(), getUsername().toLowerCase(), true), newPassword);
            
            if (isChangePassword)
            {
                ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
                
                // The new password is encrypted the same way as the stored one, using the
                // lowercased username, before it leaves the client.
                String encryptedPassword = Crypto.encryptStringForDb(newPassword.toString(), getUsername().toLowerCase(), true);
                
                changePasswordRequest.setPassword(encryptedPassword);
                changePasswordRequest.setUsername(getUsername());
                changePasswordRequest.setSessionID(getSessionID());
                
                //Change password response back from the server.
                ChangePasswordResponse changePasswordResponse = ChangePasswordResponse.factory(changePasswordRequest.sendSync(this, Defines.CHANGE_PASSWORD_TIMEOUT));
                
                isChangePassword = changePasswordResponse.getSuccess();
                    
                // The plain text in the caller's buffer is replaced by the encrypted form. This is
                // what the caller keeps as m_serverPassword.
                newPassword.delete(0, newPassword.length());
                newPassword.append(encryptedPassword);
            }
        } 
        catch (Exception e) 
        {
            // Any exception, including a network error during the send, lands here. The UI shows
            // an error and the result is false.
            isChangePassword = false;
            m_uiEventCallback.changePasswordErrorMessage();
            Log.error(e);
        }
        
        return isChangePassword;
    }

    // ******************************************************************
    //                   Processing Incoming Initial Data
    // ******************************************************************    

    /**
     *  Load the initial data that is common to all users.
     */
    public boolean loadInitialData(boolean initialConnection)
    {
        CacheDebug.PRINT_ERR_CACHE("DataNetwork - loadInitialData");
        
        InitDataRequest dataRequest = new InitDataRequest();

        // Send the initial data with every request in case the connection is lost
        // during initial data but prior to the initial data complete.
        dataRequest.setSendInitial(!m_initialDataComplete || initialConnection);

        // Before a completed sync, the request lists the collections held in the local cache with
        // their historical version and digest, so the server can answer with useCache. After a
        // completed sync, it lists every tracked collection at version 0 and resets its last
        // server version, so the server sends all of them again.
        if (!m_initialDataComplete)
        {
            if (CacheManager.isDBOCacheEnabled())
            {
                Hashtable<Class<? extends DataObject>, Boolean> cacheFileMap = new Hashtable<Class<? extends DataObject>, Boolean>();
                cacheFileMap.put(GlobalData.class, Boolean.TRUE);
                cacheFileMap.put(Customer.class, Boolean.TRUE);
                cacheFileMap.put(Muser.class, Boolean.TRUE);
                cacheFileMap.put(Project.class, Boolean.TRUE);
                cacheFileMap.put(CustomerUsage.class, Boolean.TRUE);
                cacheFileMap.put(PackageInstance.class, Boolean.TRUE);
                cacheFileMap.put(ResourceBundle.class, Boolean.TRUE);
                cacheFileMap.put(ScheduleResult.class, Boolean.TRUE);
                cacheFileMap.put(ImageHeader.class, Boolean.TRUE);
                cacheFileMap.put(ResourceLibrary.class, Boolean.TRUE);
                cacheFileMap.put(CustomerGraph.class, Boolean.TRUE);
                cacheFileMap.put(FileEntry.class, Boolean.TRUE);
                cacheFileMap.put(FileVersion.class, Boolean.TRUE);
                
                Vector<CacheFile> allDBOObjects = CacheManager.getCacheFilesByType(cacheFileMap);
                CollectionVersion collVersion;
                for (CacheFile cacheFile : allDBOObjects)
                {
                    collVersion = dataRequest.growCollectionVersion();

                    collVersion.setCollectionType(cacheFile.getTypeString());
                    collVersion.setCollectionID(cacheFile.getID());
                    collVersion.setHistoricalVersion(cacheFile.getVersionID());
                    collVersion.setVersion(0);
                    // The digest stored when the file was cached is sent back here. The server
                    // compares it to decide whether to set useCache on its InitDataResponse.
                    collVersion.setDigest(cacheFile.getDigest());
                    
                    CacheDebug.PRINT_ERR_CACHE("DataNetwork - loadInitialData -- CollectionVersion in cache; type: " + cacheFile.getType() + "; id: " + cacheFile.getID() + "; digest: " + cacheFile.getDigest());
                }
            }
        }
        else
        {
            for (DataObject obj : m_dataAccess.getAllTrackingObjects())
            {
                if (obj instanceof DataCollection)
                {
                    DataCollection collection = (DataCollection) obj;
                    CollectionVersion collVersion;

                    // Set up collection variables
                    collVersion = dataRequest.growCollectionVersion();
                    collVersion.setCollectionType(collection.getClass().getSimpleName());
                    collVersion.setCollectionID(collection.getIDString());
                    collVersion.setVersion(0);
                    
                    // Reset the last server version so that the collection gets resent.
                    collection.setLastServerVersion(0);
                }
            }
        }
        
        // These flags are cleared only after m_initialDataComplete has been read to build the
        // request. Clearing them before the send means the wait below ends only on an
        // InitDataComplete that arrives for this request.
        m_initialDataComplete = false;
        m_initialDataSuccess = false;

        // Send the initial data request.
        dataRequest.send(this);

        // Loop until the sync is complete or there is a timeout.
        m_initialDataTimeout = 0;
        // Each pass sleeps 500 ms, so 1800 passes give 900 seconds (15 minutes). Every incoming
        // message resets the counter in netMessageCompleteEvent, so this is an idle limit, not a
        // total limit. A long sync keeps running as long as the server keeps sending.
        while (m_initialDataTimeout < 1800 && !m_initialDataComplete)
        {
            try { Thread.currentThread().sleep(500); }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                break;
            }
            m_initialDataTimeout++;
        }

        // This stays false on timeout or interrupt, because only an InitDataComplete message sets
        // it.
        return m_initialDataSuccess;
    }
    
    /**
     * Sends a database request and waits for the response.
     * @return the database response, or null if none arrived before the timeout.
     */
    public PmDatabaseResponse getDatabaseResponse()
    {
        // Any response to the previous request is dropped by clearing m_DBComplete before the
        // send.
        PmDatabaseRequest dataRequest = new PmDatabaseRequest();
        boolean dataCompletionMarker = false;
        m_initialDataComplete = false;
        m_DBComplete = false;
        // Send the database request.
        dataRequest.send(this);
        // Loop until the response arrives or there is a timeout.
        m_initialDataTimeout = 0;
        // 600 passes of 500 ms give 300 seconds (5 minutes). This loop shares its counter with the
        // initial data wait, so any incoming message restarts the count.
        while (m_initialDataTimeout < 600)
        {
          if (m_DBComplete)
          {
              dataCompletionMarker = true;
              break;
          }
          
          try { Thread.currentThread().sleep(500); }
          catch (InterruptedException e)
          {
              Thread.currentThread().interrupt();
              break;
          }
          m_initialDataTimeout++;
        }
        
        // Returns null on timeout or interrupt, even if a response arrives afterwards.
        if (dataCompletionMarker)
          return m_DatabaseResponse;
        else 
          return null;

    }

    // **************************************************************************
    //                        Object Management Commands
    // **************************************************************************    

    /**
     *  Send a check out request for the given Collect-type and Collect-ID.
     *  @param collectionType   Text name of the collection type.
     *  @param collectionID     Collection identifier.
     *  @return String describing an error if the command failed, null otherwise.
     */
    public String checkOutObject(String collectionType, int collectionID)
    {
    	return checkRequest("CheckoutRequest", collectionType, collectionID, "checkout");
    }
    
    /**
     *  Send a check in request for the given Collect-type and Collect-ID.
     *  @param collectionType   Text name of the collection type.
     *  @param collectionID     Collection identifier.
     *  @return String describing an error if the command failed, null otherwise.
     */
    public String checkInObject(String collectionType, int collectionID)
    {
    	return checkRequest("CheckinRequest", collectionType, collectionID, "checkin");
    }
    
    /**
     *  Send a uncheck out request for the given Collect-type and Collect-ID.
     *  @param collectionType   Text name of the collection type.
     *  @param collectionID     Collection identifier.
     *  @return String describing an error if the command failed, null otherwise.
     */
    public String unCheckOutObject(String collectionType, int collectionID)
    {
    	return checkRequest("UncheckoutRequest", collectionType, collectionID, "uncheckout");
    }
    
    /**
     *  Send a check out override request for the given Collect-type and Collect-ID.
     *  @param collectionType   Text name of the collection type.
     *  @param collectionID     Collection identifier.
     *  @return String describing an error if the command failed, null otherwise.
     */
    public String checkOutOverrideObject(String collectionType, int collectionID)
    {
    	return checkRequest("CheckoutOverride", collectionType, collectionID, "checkout override");
    }
    
    /**
     *  Send a check request for the given Collect-type and Collect-ID.  
     *  @param requestType      One of "CheckinRequest", "CheckoutRequest", "UncheckoutRequest", "CheckoutOverride".
     *  @param collectionType   Text name of the collection type.
     *  @param collectionID     Collection identifier.
     *  @param displayValue     Name of the operation used in the messages.
     *  @return String describing an error if the command failed, null otherwise.
     */
    public String checkRequest(String requestType, String collectionType, int collectionID, String displayValue)
    {
        // If the object ID hasn't been set yet, then it hasn't yet been laid into the database and 
        // we don't want to attempt this operation.
        if (collectionID <= 0)
            return Messages.fmt("Cannot execute the %2 operation.  The %1 has not yet been committed to the server database.  Please try again.", collectionType, displayValue);
        
        // Build the object requesting that the object be checked out to this session.
        NetMessage checkRequest = new NetMessage(this);
        checkRequest.setMessageType(requestType);
        checkRequest.putString("Collect-type", collectionType);
        checkRequest.putInt("Collect-ID", collectionID);
        
        // Send the request, wait no more than three minutes for the acknowledgment.
        NetMessage checkResponse = sendMessageSync(checkRequest, 180);
        if (checkResponse != null)
        {
            // Got an acknowledgement from the server regarding the check status.
            boolean success = checkResponse.getBool("CheckSuccess");
            if (success) 
                return null;
            
            String strErrMsg = checkResponse.getString("CheckMessage");
            return Messages.fmt("The Access server returned the following message while attempting the %1.  %2.", displayValue, strErrMsg);
        }
        return Messages.fmt("There was no response from the Access server after %2 minute waiting for %1 acknowledgement.  Please try again.", displayValue, 3);
    }

    // **************************************************************************
    //                   Reconnect with a Lost Connection Objects
    // **************************************************************************    

    /**
     *  {@inheritDoc}
     */
    @Override
    public boolean connectionLost(int retryAttempt)
    {
        // A connection lost before login completed is reported to the UI as a failure during
        // initialization.
        if (!m_loggedIn && m_uiEventCallback != null)
            m_uiEventCallback.accessConnFailedDuringInit();

        // The first retry waits a fixed 10 seconds and always retries without asking the UI. From
        // the second attempt on, the UI decides, or the randomized wait below applies.
        if (retryAttempt == 1)
        {
            // First attempt, wait ten seconds before trying again.
            try { Thread.currentThread().sleep(10000); }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
            return true;
        }
        
        if (m_uiEventCallback != null)
            return m_uiEventCallback.accessConnectionRetry(retryAttempt);
                
        // Don't have user interaction, so wait a random interval before trying again.
        long rndSeed = System.currentTimeMillis();
        // The current time modulo 50 gives 0 to 49, so the sleep below is 60 s plus 0 to 245 s (60
        // to 305 s in total). This spreads out the reconnects of clients that lost the server at
        // the same moment.
        int sleepTime = (int)(rndSeed % 50);
        try { Thread.currentThread().sleep(60000 + (5000 * sleepTime)); }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        return true;
    }
   
    /**
     *  {@inheritDoc}
     */
    @Override
    public boolean connectionReset() throws LicenseCheckException
    {
        // If the client is still logged in, then try to reconnect the session.
        if (m_loggedIn)
        {
            boolean retrySessionConnect = true;
            while (retrySessionConnect)
            {
                // The loop repeats only when the connection is up but the reconnect request got no
                // reply and the user chose to try again.
                ReconnectRequest reconnect = new ReconnectRequest();
                reconnect.setSessionID(m_remoteSession);

                // The reconnect request waits up to 90 seconds.
                ReconnectResponse response = ReconnectResponse.factory(reconnect.sendImmediateSync(this, 90));

                retrySessionConnect = false;
                
                if (response != null)
                {
                    String serverID = response.getServerID();
                    
                    //If the server is a different one than the one we have stored, log in
                    //again and reload the data.
                    if (m_serverID != null && !m_serverID.equals(serverID) && m_uiEventCallback != null)
                    {
                        //Restart the write queue
                        startWriteQueue();
                                
                        if (remoteLogin(true) && loadInitialData(false))
                        {
                            return true;  
                        }
                    }

                    if (response.getSuccess())
                    {
                        // Reconnection successful we are now connected
                        return true;
                    }
                    
                    if (m_uiEventCallback != null)
                        m_uiEventCallback.accessSessionTimeout();
                }
                else if (getIsConnected() && m_uiEventCallback != null)
                {
                    // Getting back a null response happens when the client connects, but times
                    // out on the reconnect.  Let the user decide whether to try again.
                    retrySessionConnect = m_uiEventCallback.accessReconnectTimeout();
                }
            }
        }
        
        // There is no user interaction, so log in again and reload the data.
        if (m_uiEventCallback == null && m_loggedIn)
        {
            //Restart the write queue
            startWriteQueue();
            if (remoteLogin(true) && loadInitialData(false))
                return true;
        }
        
        return false;
    }

    // **************************************************************************
    //                            Shutdown Handling
    // **************************************************************************    

    /**
     *  Drop the connection to the server - the user is logging off of the Studio.  A logout
     *  request is sent to the server before the connection is shut down.
     * @param initiatedLocally true if the UI and application should be notified of the shutdown.
     */
    public synchronized void logoutShutdown(boolean initiatedLocally)
    {
        // Runs once. The flag is never cleared in this class, and incoming messages are ignored
        // from then on.
        if (!m_inLogoutShutdown)
        {
            m_inLogoutShutdown = true;
            
            // The logout request is sent only when there is a write channel and a logged-in
            // session to end.
            if (m_netWrite != null && m_loggedIn)
            {
                // Send a logout request to the server.
                NetMessage logoutRequest = new NetMessage(this);
                logoutRequest.setMessageType("LogoutRequest");
                sendMessage(logoutRequest);

                // Wait till we know there is no further messages.  Once the logout net message
                // gets flushed off to the socket, we can safely drop the pipe.
                boolean interrupted = false;
                // wait releases the monitor while the logout drains. The loop ends when the write
                // side has nothing pending or when plannedDisconnect clears m_loggedIn.
                while (m_loggedIn && m_netWrite.pendingMessage())
                {
                    try { wait(500); }
                    catch (InterruptedException e)
                    {
                        // The interrupt is recorded rather than restored at once, so that wait
                        // does not throw again on every pass. It is restored after the loop.
                        interrupted = true;
                    }
                }
                if (interrupted)
                    Thread.currentThread().interrupt();
            }
            shutdown();

            if (initiatedLocally)
            {
                // We're done here.  Let the outside world know.
                if (m_uiEventCallback != null)
                    m_uiEventCallback.accessNetworkShutdown(this);
                
                if (m_appEventCallback != null)
                     m_appEventCallback.appShutdown("Shutdown from Access Server network communications.");
            }
        }
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public void shutdownJoin(long timeout)
    {
        m_dataQueue.shutdown();

        // One deadline covers both joins. For example, with a 5000 ms timeout and a queue join
        // that takes 3000 ms, the superclass gets about 2000 ms. If nothing is left, the
        // superclass join is skipped.
        long endTime = System.currentTimeMillis() + timeout;
        long timeLeft;
        
        timeLeft = endTime - System.currentTimeMillis();
        if (timeLeft > 0)
        {
            try { m_dataQueue.join(timeLeft); }
            catch (Exception e) {}
        }
        
        timeLeft = endTime - System.currentTimeMillis();
        if (timeLeft > 0)
            super.shutdownJoin(timeLeft);
    }
    
    /**
     * The data queue is stopped before the network client it belongs to.
     */
    @Override
    public void shutdown()
    {
        m_dataQueue.shutdown();
        super.shutdown();
    }

    // **************************************************************************
    //                             Test and Debug
    // **************************************************************************    

    /**
     * Get the success flad of the initial data load.
     * @return true if there was success
     */
    public boolean getInitDataSuccess()
    {
        return m_initialDataSuccess;
    }
    
    /**
     * Forces the connection to be reestablished rather than waiting for the disconnect
     * to be detected.
     */
    public void forceReconnect()
    {
        m_netReconnect.forceReconnect();
    }

   /**
    * Return the DataQueue.
    * @return the DataQueue as a DataQueue object
    */
    public DataQueue getDataQueue()
    {
        return m_dataQueue;
    }

   /**
    *  Return the IP of the logged in client.
    * @return the IP as a String
    */    
    public String getLocalIP()
    {
        return m_ipAddress;
    }
    
    /**
     * When set, each received collection is also printed to standard output.
     */
    public void setPrintInitialData(boolean flag)
    {
        m_printInitialData = flag;
    }
    
    /**
     * Return the clientID.
     * @return int of the clientID.
     */
    public int getClientID()
    {
        return m_clientID;
    }
}
