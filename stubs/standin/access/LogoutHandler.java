// Stand-in for the platform's access server, not the real one: takes the LogoutRequest a client
// sends as it logs out (DataNetwork.logoutShutdown). The login on the session ends: it is logged
// out and its session can no longer be resumed. There is no answer.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.LogoutRequest;

@NetMessageHandler(proxyClass = LogoutRequest.class)
public class LogoutHandler extends AccessHandler<LogoutRequest>
{
    @Override
    protected INetMessageProxy handle(LogoutRequest request, AccessSession session)
    {
        session.endLogin();
        return null;
    }
}
