package com.mc.common.util.concurrency;

/**
 * Notifies an observer of the status of some operation.
 */
public interface ProgressListener
{
    /**
     * Notifies user of the progress of the operation.
     * @param percent The percentage completed.
     */
    public void notifyProgress(int percent);
    
    /**
     * Notifies the user when the operation has been cancelled by the user or programatically.
     */
    public void notifyCanceled();
    
    /**
     * Notifies the user when the operation has encountered an error.
     * @param message The error message.
     */
    public void notifyError(String message);
    
    /**
     * Notifies the user when the operation has been completed.
     */
    public void notifyCompleted();
}
