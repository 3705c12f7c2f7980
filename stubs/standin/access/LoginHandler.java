// Stand-in for the platform's access server, not the real one: answers a LoginRequest. The
// password arrives encrypted for the database with the lower-case user name (plain for a web
// services login) and is checked against the stored one; a wrong password or an unknown user is
// refused with FailBadPass. A login says when the user's record asks for a new password. While
// the user is logged in on another connected session, the login is refused with FailLoggedIn and
// that session's host, carrying the session and client IDs the client keeps; a LoginOverride on
// the connection then logs it in (LoginOverrideHandler), and without one the other session stays.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.Log;
import com.mc.common.crypto.Crypto;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.LoginRequest;
import com.mc.netobjects.LoginResponse;

@NetMessageHandler(proxyClass = LoginRequest.class, loginRequired = false)
public class LoginHandler extends AccessHandler<LoginRequest>
{
    @Override
    protected INetMessageProxy handle(LoginRequest request, AccessSession session)
    {
        AccessStore store = session.getStore();
        LoginResponse response = new LoginResponse(session);
        response.setServerID(session.getServer().getServerID());
        response.setIPAddress(session.getRemoteIPAddress());

        AccessStore.Record user = store.findUser(request.getUsername());
        String password = (user != null) ? store.getPassword(user) : null;
        if (password == null || !password.equals(plainPassword(request)))
        {
            response.setFailBadPass(true);
            return response;
        }

        String email = user.fields.get("Email");
        int clientID = session.getServer().nextClientID();
        AccessSession other = loggedIn(session, user);
        if (other != null)
        {
            session.refuseLogin(user, clientID, request.getHostname());
            response.setFailLoggedIn(true);
            response.setFailLoggedInHost(other.getHost());
        }
        else
        {
            session.logIn(user, clientID, request.getHostname());
            response.setSuccess(true);
        }
        response.setChangePassword(user.fields.getBool("ChangePassword"));
        response.setSessionID(session.getSessionID());
        response.setClientID(clientID);
        response.setUsername(email);
        try
        {
            response.setPassword(Crypto.encryptStringForDb(password, email.toLowerCase(), true));
        }
        catch (Exception e)
        {
            Log.error(e);
        }
        return response;
    }

    /** A connected session other than this one on which the user is logged in, or null. */
    static AccessSession loggedIn(AccessSession session, AccessStore.Record user)
    {
        for (AccessSession other : session.getServer().getSessions())
        {
            AccessStore.Record otherUser = other.getUser();
            if (other != session && otherUser != null && otherUser.getID().equals(user.getID()) && other.getIsConnected())
                return other;
        }
        return null;
    }

    private static String plainPassword(LoginRequest request)
    {
        if (request.getPassword() == null || request.getUsername() == null)
            return null;
        if (request.getWebServicesLogin())
            return request.getPassword();
        try
        {
            return Crypto.decryptStringForDb(request.getPassword(), request.getUsername().toLowerCase(), true);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
