// Stand-in for the platform's access server, not the real one: takes a LoginOverride, which a
// client sends after its login was refused with FailLoggedIn and its user agreed to end the login
// elsewhere. The refused login is logged in on this connection, and each other session of the
// user is sent LoginConflict, with this login's host, and ended: logged out and no longer
// resumable. Without a refused login on the connection it is ignored. There is no answer.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.LoginConflict;
import com.mc.netobjects.LoginOverride;

@NetMessageHandler(proxyClass = LoginOverride.class, loginRequired = false)
public class LoginOverrideHandler extends AccessHandler<LoginOverride>
{
    @Override
    protected INetMessageProxy handle(LoginOverride request, AccessSession session)
    {
        if (!session.overrideLogin())
            return null;
        AccessSession other;
        while ((other = LoginHandler.loggedIn(session, session.getUser())) != null)
        {
            LoginConflict conflict = new LoginConflict(other);
            conflict.setHostname(session.getHost());
            conflict.send(other);
            other.endLogin();
        }
        return null;
    }
}
