package com.mc.common.event.callback;

/** This event can cause various application level stuff to happen. */
public interface IAppEvent extends ICallEvent {
    /**
     * Causes the application to shutdown immediately, and display the given
     * information message as a popup to the user before it quits.
     */
    public void appShutdown(String msg);

    /**
     * Signals that the application has completed its initialization.
     */
    public void appInitializationComplete();

    /**
     * alert the app that something is going wrong, but not likely to
     * abort. This is usually displayed right at the time the error occurs
     * and does not wait for the caller to have a place in the event queue.
     */
    public void appException(String summary, Exception e);

    /**
     * Captures the startup status text. Usually this is simply used when the
     * app is starting up to signal what's going on.
     */
    public void appStatus(String condition);
    
    /**
     * Captures a message that the app is busy
     */
    public void appBusy();
    
    /**
     * Captures a message that the app is ready
     */
    public void appReady();
}
