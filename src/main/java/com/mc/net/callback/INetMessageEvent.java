package com.mc.net.callback;

import com.mc.common.event.callback.ICallEvent;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;

/**
 * This interface must be implemented in order to receive
 * messages from the net connection object.  This event
 * handler is called whenever a specific message has been
 * read in.
 */
public interface INetMessageEvent extends ICallEvent
{
    /**
     * The message has been read in completely from the net
     * thread.
     * @param message NetMessage that has been built.
     */
    public void netMessageCompleteEvent( NetSession connection, NetMessage message );
} // interface INetMessageEvent
