// Stand-in for the platform's access server, not the real one: the handlers of the raw message
// types, those with no proxy class in com.mc.netobjects, which the NetMessageDispatcher (it routes
// by proxy class) cannot route. The session hands such a message, once a user is logged in on it,
// to the handler registered below for its type; the reply the handler returns goes back with the
// request's correlation ID.
package standin.access;

import com.mc.common.defines.Network;
import com.mc.net.NetMessage;

import java.util.HashMap;
import java.util.Map;

abstract class RawHandler
{
    private static final Map<String, RawHandler> s_HANDLERS = new HashMap<String, RawHandler>();

    static
    {
        RawHandler check = new CollectionCheckHandler();
        s_HANDLERS.put(Network.MSG_ACC_CHECKOUT, check);
        s_HANDLERS.put(Network.MSG_ACC_CHECKIN, check);
        s_HANDLERS.put(Network.MSG_ACC_UNCHECKOUT, check);
        s_HANDLERS.put(Network.MSG_ACC_CHECKOUT_OVERRIDE, check);
    }

    /** Runs the handler for the message's type; false if there is none. */
    static boolean dispatch(NetMessage message, AccessSession session)
    {
        RawHandler handler = s_HANDLERS.get(message.getMessageType());
        if (handler == null)
            return false;
        NetMessage reply = handler.handle(message, session);
        if (reply != null)
            session.sendMessage(reply);
        return true;
    }

    /** An empty reply of the given type to the request, with the request's correlation ID. */
    static NetMessage replyTo(NetMessage request, String type)
    {
        NetMessage reply = new NetMessage(request.getParent());
        reply.setMessageType(type);
        reply.setCorrelationID(request.getCorrelationID());
        return reply;
    }

    /** Handles the request; the returned reply, if any, is sent back (see replyTo). */
    protected abstract NetMessage handle(NetMessage request, AccessSession session);
}
