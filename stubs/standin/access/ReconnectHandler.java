// Stand-in for the platform's access server, not the real one: answers a ReconnectRequest, which
// a client sends on a new connection after its old one dropped, naming the session it was given
// at its login. A session this server handed out is resumed on the new connection, with its user
// logged in; any other is refused. The answer carries this server's ID, so that a client can tell
// a restarted server.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.ReconnectRequest;
import com.mc.netobjects.ReconnectResponse;

@NetMessageHandler(proxyClass = ReconnectRequest.class, loginRequired = false)
public class ReconnectHandler extends AccessHandler<ReconnectRequest>
{
    @Override
    protected INetMessageProxy handle(ReconnectRequest request, AccessSession session)
    {
        AccessStore.Record user = session.getStore().sessionUser(request.getSessionID());
        if (user != null)
            session.setUser(user, session.getServer().nextClientID());

        ReconnectResponse response = new ReconnectResponse(session);
        response.setSuccess(user != null);
        response.setServerID(session.getServer().getServerID());
        return response;
    }
}
