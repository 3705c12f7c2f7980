// Stand-in for the platform's access server, not the real one: answers a ReconnectRequest, which
// a client sends on a new connection after its old one dropped, naming the session it was given
// at its login. A session this server handed out, whose login has not ended (logout,
// LoginConflict), is resumed on the new connection: the new one takes over its user and what it
// was sent, so that the other clients' commits keep reaching it (ModelUpdates). Any other is
// refused. The answer carries this server's ID, so that a client can tell a restarted server.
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
        AccessSession earlier = session.getStore().sessionHolder(request.getSessionID());
        if (earlier != null)
            session.resume(earlier);

        ReconnectResponse response = new ReconnectResponse(session);
        response.setSuccess(earlier != null);
        response.setServerID(session.getServer().getServerID());
        return response;
    }
}
