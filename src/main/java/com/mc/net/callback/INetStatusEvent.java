package com.mc.net.callback;

import com.mc.common.event.callback.ICallEvent;
import com.mc.net.NetMessage;

/**
 * This interface can be implemented by any object
 * that wishes to be notified of a status change
 * regarding the session.  This interface is distinct
 * to the session, not the connection to a given
 * message.
 */
public interface INetStatusEvent extends ICallEvent
{
    /**
     * The session has launched the message to
     * the server.
     */
    public void netStatusStartEvent( String sessionId );

    /**
     * The session will now include a correlation id
     */
    public void netStatusCorrelateEvent( int correlationId );

    /**
     * The session has concluded with the server or has
     * terminated early due to cancellation or encounter
     * of an error.
     */
    public void netStatusEndEvent( String sessionId, NetMessage respMessage );

    /**
     * This method will be called frequently during long
     * running sessions to after an update in communication
     * takes place to know whether the originating client 
     * has called for a cancellation.  This gives the client
     * the ability to affect start and stop of the session.
     */
    public boolean netStatusCancelCheck();

    /**
     * This event is called to show the status of an ongoing
     * network transmission.  Note that messages with parts greater
     * than one will send the event for each part received.<p>
     * The definition of current and total is up to the specific
     * session class.  It does not have to be byte numbers of any
     * given information.<p>
     * The id is the session id associated to the session object.
     * If anything other than "" is provided, then the id provided
     * is associated to a remote activity.
     */
    public void netStatusEvent( String sessionId, int current, int total );

} // interface INetStatusEvent
