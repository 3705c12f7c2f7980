// Stand-in for the platform's access server, not the real one: the common part of its message
// handlers. A handler answers only messages that came in on an AccessSession, so that another
// server in the same JVM whose dispatcher also finds these classes is not answered by them.
package standin.access;

import com.mc.net.INetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.net.NetSession;

abstract class AccessHandler<T extends INetMessageProxy> implements INetMessageHandler<T>
{
    @Override
    public INetMessageProxy handleMessage(T recvMsg)
    {
        NetSession session = recvMsg.getMessage().getParent();
        if (!(session instanceof AccessSession))
            return null;
        return handle(recvMsg, (AccessSession) session);
    }

    /** Handles the message; the returned response, if any, goes back with its correlation ID. */
    protected abstract INetMessageProxy handle(T request, AccessSession session);
}
