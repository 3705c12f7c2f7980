package com.mc.net.callback;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

/**
 * All callback operations must implement this interface so that the net
 * object can notify this class of incoming messages.  The event passes
 * constantly the parsing class and the message that the parsing
 * is currently under execution.
 */
public interface INetObjectEvent
{
    /**
     * Called whenever an object is being read.
     * @param connection The session object that initialized this event.
     * @param message The message being read in by the net object.
     * @param netObject A curr copy of the object being read in.
     */
    public void netObjectPartialEvent( NetSession connection, NetMessage message, NetObject netObject );

    /**
     * Called when an object completes the initialized from the string
     * and parsed into data members.
     * @param connection The session object that initialized this event.
     * @param message The message being read in by the net object.
     * @param netObject A curr copy of the object being read in.
     */
    public void netObjectCompleteEvent( NetSession connection, NetMessage message, NetObject netObject );
} // interface INetObjectEvent
