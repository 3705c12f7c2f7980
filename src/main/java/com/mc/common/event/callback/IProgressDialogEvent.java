package com.mc.common.event.callback;

/** Callbacks from a progress dialog. */
public interface IProgressDialogEvent extends ICallEvent {

    /**
     * This event is called repeatedly by the progress dialog to allow the
     * monitor to update itself. It does not take a parameter because when it
     * fires the receiver needs to be updated with the most current information
     * rather than presumed to be in the correct state.
     */
    public void eventPoll();
    
    /**
     * This event is called when the background thread is cancelled. A cancel may
     * still go through after the monitor thinks it has been dealt with. 
     */
    public void eventCancel();

}
