package com.mc.common.ensemble;

/**************************************************
 * This is the generic interface for events that need to be listened to upon event for
 * the PatchDownloadManager. 
 *
 */
public interface PatchDownloadManagerListener
{
    // Function to let appliction know that runtime patch succeeded when listening to this event
    public void patchSucceed();

    // Function to run when we need to restart the server
    public void restartEnsembleServer();

    // Check if the server is in use (has running scripts ... etc)
    public boolean checkEnsembleServerActive();
}
