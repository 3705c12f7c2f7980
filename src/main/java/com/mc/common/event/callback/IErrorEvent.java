package com.mc.common.event.callback;

/** This event reports application level errors. */
public interface IErrorEvent extends ICallEvent {

    /** 
     * alert the app that something is going wrong, but not likely to
     * abort. This is usually displayed right at the time the error occurs
     * and does not wait for the caller to have a place in the event queue.
     */
    public void appException(String summary, Throwable t);

}
