package com.mc.common.ensemble;

import com.mc.common.FileUtil;
import com.mc.common.Log;
import com.mc.common.PatchClient;
import com.mc.common.defines.Defines;
import com.mc.common.util.UnitConversionUtils;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.PatchDownloadResponse;
import com.mc.netobjects.PatchListFile;
import com.mc.netobjects.PatchStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Background thread that waits for patch files and reports status to the server. It applies a
 * patch when no restart is needed or the server is idle. m_applyPatchFailed stops further attempts
 * until a new list file arrives.
 */
public class PatchDownloadManager extends Thread implements INetMessageEvent
{
    private final long       STATUS_UPDATE_FREQ_MILS            = UnitConversionUtils.convertMinsToMillis(30);
    private final long       MAX_PATH_READY_WAIT_TIME_MINS      = 10;                                              // Wait maximum of 10 minutes for patch files to download
    /**
     * The minutes value is kept separately so the timeout message can print it.
     */
    private final long       MAX_PATH_READY_WAIT_TIME_MILLIS    = UnitConversionUtils.convertMinsToMillis(MAX_PATH_READY_WAIT_TIME_MINS);
    private final String     STATUS_INITIALIZED                 = "Initialized";
    private final String     STATUS_PATCH_NEEDED                = "Patch Needed";
    private final String     STATUS_NO_LIST_FILE                = "No File List";
    private final String     STATUS_DOWNLOADING_FILES           = "Downloading Files";
    private final String     STATUS_APPLYING_PATCH              = "Applying Patch";
    private final String     STATUS_RESTARTING                  = "Restarting";
    private final String     STATUS_RUNNING                     = "Running";
    private final String     STATUS_WAITING_DB                  = "Waiting for Devices";
    private final String     STATUS_PATCH_SUCCESS               = "Patch Success";
    private final String     STATUS_PATCH_FAILED                = "Patch Failed";
    private final String     STATUS_PATCH_PENDING               = "Patch Pending";
    private final String     STATUS_RESTART_PENDING             = "Restart Pending";
    
    protected String         m_clientName;
    protected String         m_buildName;
    protected NetSession     m_accessSession;
    protected String         m_statusMessage;
    protected boolean        m_autoPatchEnabled;
    protected PatchClient    m_patchClientHandler;
    protected boolean        m_applyPatchFailed   = false;
    protected boolean        m_patchDownloaded    = false;
    protected boolean        m_delayedRestartRequested    = false;
    protected boolean        m_delayedRestart     = false;
    protected boolean        m_stillWaitingDevices = false;
    protected boolean        m_shutdown           = false;

    List<PatchDownloadManagerListener> m_listeners = new ArrayList<PatchDownloadManagerListener>();

    public void addListener(PatchDownloadManagerListener toAdd)
    {
        m_listeners.add(toAdd);
    }
    
    public PatchDownloadManager(String buildName, String clientName, NetSession accessSession, boolean autoPatchEnabled)
    {
        super("Patch Download Manager");
        
        m_accessSession = accessSession;
        m_clientName = clientName;
        m_autoPatchEnabled = autoPatchEnabled;
        m_patchClientHandler = new PatchClient();
        m_buildName = buildName;

        // From here on, incoming list files and download responses are passed to the patch client.
        m_accessSession.addMessageListener(this);
    }
    
    public void requestDelayedRestart()
    {
        sendStatusUpdate(STATUS_RESTART_PENDING);
        // Never cleared here. It keeps the run loop going through the idle check and restart path,
        // and it ranks right after failure in the periodic status.
        m_delayedRestartRequested = true; 
    }
    

    public void run()
    {
    	// Zero makes the first pass of the loop send a status at once.
    	long lastStatusTime = 0;
    	
       	// Reset the server
		if (m_shutdown)
		{
		    // Wait 5 seconds before restarting
		    try
		    {
                // Reached when startupPatchApplied already applied a patch that needs a restart.
                // The loop below is then skipped, and listeners are only asked to restart.
                Thread.sleep(UnitConversionUtils.convertSecsToMillis(5));
            }
            catch (InterruptedException ex)
            {
                Thread.currentThread().interrupt();
            }

			//shutdown / restart the server
            for (PatchDownloadManagerListener hl : m_listeners)
                hl.restartEnsembleServer();
		}

        while (!m_shutdown)
        {
	    	long currTime = System.currentTimeMillis();

	    	
	        // Wait for patch files to download to client
	        if (!m_patchDownloaded)
	        {
		        m_patchDownloaded = waitForPatchFiles();
		        if (m_patchDownloaded)
		        	Log.debug1("Patch", "Download successful");
	        }
	        else
	        	Log.debug1("Patch", "Files ready to patch, applied = " + m_applyPatchFailed);
	        
	        // Apply patch if files downloaded and no other systems are being used
	        // Also do this if delayed restart requested
	        if ((!m_applyPatchFailed) && 
	        		(m_patchDownloaded || m_delayedRestart  || m_delayedRestartRequested) )
	        {
	        	// Check if patch can be applied now or needs delayed restart
	        	if ((!m_patchClientHandler.isRestartRequired()) || (m_patchClientHandler.isRestartImmediate()))
	        		m_delayedRestart = false;
	        	else
	        		if (!m_delayedRestart)
	        		{
			    		// Sent once, on the change to pending. Later passes wait quietly until the
			    		// periodic status repeats it.
			    		sendStatusUpdate(STATUS_PATCH_PENDING);
 			    		m_delayedRestart = true;
	        		}

	        	
                // If using different mechanism to delayed restart, set flags from that
                if (m_delayedRestartRequested)
                {
                    m_delayedRestart = true;
                }
	        	
	        	// If Delayed restart, check if engines are idle
	        	if (m_delayedRestart)
	        	{
	        		boolean checkServerActive = false; 
                    // Any single active listener postpones the patch to a later pass, 10 seconds
                    // on.
                    for (PatchDownloadManagerListener hl : m_listeners)
                    {
                        if (hl.checkEnsembleServerActive())
                            checkServerActive = true; 
                    }

                    if (!checkServerActive)
                        // We're now in a position to patch
                        m_delayedRestart = false;
	        	}
	        	
	        	// Apply the patch now if not delayed...
	        	if (!m_delayedRestart)
	        	{
		        	sendStatusUpdate(STATUS_APPLYING_PATCH);
		        	// Cleared before applying so the loop waits for fresh files. A failure also
		        	// sets m_applyPatchFailed, which blocks retries.
		        	m_patchDownloaded = false;
		        	if (m_patchClientHandler.applyPatch())
		        	{
	        	    	// A patch that applied but still leaves a patch needed counts as failed.
	        	    	if (m_patchClientHandler.isPatchNeeded())
		        		{
			        		sendStatusUpdate(STATUS_PATCH_FAILED);
			        		m_applyPatchFailed = true;
		        		}
		        		else
		        		{
			        		sendStatusUpdate(STATUS_PATCH_SUCCESS);
			        		
                            for (PatchDownloadManagerListener hl : m_listeners)
                                hl.patchSucceed();
		        		
		        			// We need to restart the server
		        			if ((m_patchClientHandler.isRestartRequired())
                                    || m_delayedRestartRequested)
		        			{
					    		sendStatusUpdate(STATUS_RESTARTING);
	
					    		//shutdown / restart the server
	                            for (PatchDownloadManagerListener hl : m_listeners)
	                                hl.restartEnsembleServer();
		        			}
		        		}
		        	}
		        	else
		        	{
		        		sendStatusUpdate(STATUS_PATCH_FAILED);
		        		m_applyPatchFailed = true;
		        	}
	        	}
	        }

    		// Status is resent every 30 minutes. The order picks failure first, then requested
    		// restart, pending patch and waiting devices, then normal running with the build name.
    		if ((currTime - lastStatusTime) > STATUS_UPDATE_FREQ_MILS)
    		{
    			lastStatusTime = currTime;
    			
    			if (m_applyPatchFailed)
    				sendStatusUpdate(STATUS_PATCH_FAILED);
    			else if (m_delayedRestartRequested)
                    sendStatusUpdate(STATUS_RESTART_PENDING);
    			else if (m_delayedRestart)
    				sendStatusUpdate(STATUS_PATCH_PENDING);
    			else if (m_stillWaitingDevices)
    				sendStatusUpdate(STATUS_WAITING_DB);
    			else				
    				sendStatusUpdate(STATUS_RUNNING + " " + m_buildName);
    		}

			// Pause for a little bit to give the CPU a break ...
			try {sleep(UnitConversionUtils.convertSecsToMillis(10));} catch (InterruptedException ex){Thread.currentThread().interrupt();}
        }		
    }

    /**
     * Applies any ready patch before the thread starts. Returns true when a restart is needed;
     * run() then only waits 5 seconds and asks listeners to restart. Starts the thread, so a
     * second call throws IllegalThreadStateException.
     */
    public synchronized boolean 
    startupPatchApplied()
    {
    	// Apply a patch if we have one / have not failed to apply one in the past
        sendStatusUpdate(STATUS_INITIALIZED);
    	
        // wait for patch files if any needed...
        if (m_autoPatchEnabled)
        {
	        if (waitForPatchFiles())
	        {
	        	// If we've downloaded a new patch - apply it ...
	        	
	        	sendStatusUpdate(STATUS_APPLYING_PATCH);
	
	        	if (m_patchClientHandler.applyPatch())
	        	{
 	        	    if (m_patchClientHandler.isPatchNeeded())
		        	{
		        		sendStatusUpdate(STATUS_PATCH_FAILED);
		        		m_applyPatchFailed = true;
		        	}
		        	else
		        	{
		        		sendStatusUpdate(STATUS_PATCH_SUCCESS);
		        		
		        		for (PatchDownloadManagerListener hl : m_listeners)
		        		    hl.patchSucceed();
		        		
		        		if (m_patchClientHandler.isRestartRequired())
		        		{
				    		sendStatusUpdate(STATUS_RESTARTING);
	
				    		//shutdown / restart the server
		        			m_shutdown = true;
		        		}
		        		
		        	}
	        	}
	        	else
	        	{
	        		sendStatusUpdate(STATUS_PATCH_FAILED);
	        		m_applyPatchFailed = true;
	        	}
	        }
        }
                
    	// Start the patch download manager thread...
    	this.start();

    	return m_shutdown;	
    }
    
    /**
     * Wait for Patch files to download
     * @return boolean  true if a new patch is ready and shutdown not called
     */
    public synchronized boolean waitForPatchFiles()
    {
    	// Returns true without waiting when the patch client requests no files, including when the
    	// list file is missing.
    	boolean result = false;
    	
    	if (m_autoPatchEnabled)
    	{
        	if (!m_patchClientHandler.isPatchNeeded())
        	{
        		// patch not needed - exit now
        	}
        	else
        	{
        		sendStatusUpdate(STATUS_PATCH_NEEDED);
        	
        		int filesRequested = m_patchClientHandler.requestDownloadFiles(m_accessSession);
        		
        		if (filesRequested <= 0)
        		{
        			// Either no files to download - or missing file list!
        			result = true;
        		}
        		else
        		{ 
	        		sendStatusUpdate(STATUS_DOWNLOADING_FILES);
	        		
	        		long currTime = System.currentTimeMillis();
	        		
	        		while ((!m_patchClientHandler.isPatchReady()) && (!m_shutdown))
	        		{
	        	        // wait releases this object's monitor, so other synchronized calls can run
	        	        // during the 5 second pauses. shutdown() is seen within one pause.
	        	        try {this.wait(UnitConversionUtils.convertSecsToMillis(5));} catch (InterruptedException ex){Thread.currentThread().interrupt(); break;}		        	
                        
	        			// Don't wait too long
                        if ( (System.currentTimeMillis() - currTime) > MAX_PATH_READY_WAIT_TIME_MILLIS)
	        			{
	        				Log.error("Patch: Timed out waiting for patch files to download for " + MAX_PATH_READY_WAIT_TIME_MINS + " minutes.  Re-starting.");
	        		    	// After 10 minutes the patch client file is deleted and the list
	        		    	// re-parsed. False is returned, so the next call starts over.
	        		    	FileUtil.deleteFile(Defines.FILE_PATCH_CLIENT);
	        				m_patchClientHandler.parseListFile();
	        				return result;
	        			}
	
	        			// Check again if download is ready
	        			m_patchClientHandler.parseListFile();
	        		}
	        		
	        		if (!m_shutdown)
	        			result = true;
					}	
        		}
        	}
    	
    	return result;
    }

    public void setStillWaitingDevices(boolean stillWaiting)
    {
    	m_stillWaitingDevices = stillWaiting;
    }
    
	/**
	 * This net method will listen for Patch download events that contain the list file.
	 * This list is then passed to the Patch Client, as are downloaded file responses.
	 */
	@Override
	public void netMessageCompleteEvent(NetSession netSession, NetMessage newMessage)
	{	
		// check for patch file
    	PatchListFile patchListFile = PatchListFile.factory(newMessage);

        // A new list file resets both flags, so the run loop downloads again and a failed patch
        // gets another try.
        if ((patchListFile != null) && (m_autoPatchEnabled))
        {
            m_patchClientHandler.saveListFile(patchListFile);
            m_patchDownloaded = false;
            m_applyPatchFailed = false;
        }

	    // check for file response
    	PatchDownloadResponse patchDownloadResponse  = PatchDownloadResponse.factory(newMessage);

        if (patchDownloadResponse != null)
        {
            // Download responses are saved even when auto patching is off.
            m_patchClientHandler.saveDownloadFile(patchDownloadResponse);
        }
   	}
	
    public void sendStatusUpdate(String statusMessage)
    {        
    	PatchStatus patchStatus = new PatchStatus();
    	patchStatus.setClientName(m_clientName);
    	patchStatus.setLastReportTime(System.currentTimeMillis());
    	patchStatus.setAutoPatchOn(m_autoPatchEnabled);
    	patchStatus.setPatchListFileTime(m_patchClientHandler.getListFileTime());

    	// Without a valid list file, the given status is replaced by STATUS_NO_LIST_FILE.
    	if (!m_patchClientHandler.isListFileValid())
    		patchStatus.setStatusMessage(STATUS_NO_LIST_FILE);
    	else
    		patchStatus.setStatusMessage(statusMessage);
    		

    	// Blocking send. The reply may carry a list file, which is handled the same way as one
    	// arriving in netMessageCompleteEvent.
    	NetMessage response = patchStatus.sendSync(m_accessSession);
    			
    	// Patch list file can be returned from server in the response
	   	PatchListFile patchListFile = PatchListFile.factory(response);

		if (patchListFile != null && m_autoPatchEnabled)
		{
			m_patchClientHandler.saveListFile(patchListFile);
			m_patchDownloaded = false;
			m_applyPatchFailed = false;
		}
    }

    public void shutdown()
    {
    	// The run loop notices this within its 10 second sleep.
    	m_shutdown = true;
    }
	
}
