package com.mc.net.callback;

import com.mc.common.event.callback.ICallEvent;
import com.mc.net.NetSession;

/**
 * This interface can be useful when you want to provide additional information
 * regarding a net error to a screen or message.  For example, when the server
 * reports a privilege violation, you may want to output the login screen,
 * along with a message "please log back in" or some such.
 */
public interface INetErrorEvent extends ICallEvent
{
    /**
     * This method is fired by the observed NetConnection when an error
     * is reported by the server.
     * @param connection The connection interface that produced the error.
     * @param objectName The object class name that produced the error
     * (optional).
     * @param errorMessage The English description of the error that occured.
     */
    public boolean netErrorEvent( NetSession connection, String objectName, String errorMessage );
} // interface INetErrorEvent
