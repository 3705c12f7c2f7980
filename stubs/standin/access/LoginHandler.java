// Stand-in for the platform's access server, not the real one: answers a LoginRequest. The
// password arrives encrypted for the database with the lower-case user name (plain for a web
// services login) and is checked against the stored one; a wrong password or an unknown user is
// refused with FailBadPass. A login says when the user's record asks for a new password, and
// sends LoginConflict, with the new login's host, to the user's other sessions.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.Log;
import com.mc.common.crypto.Crypto;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.LoginConflict;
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
        session.setUser(user, clientID);
        store.issueSession(session.getSessionID(), user);

        // The user's earlier sessions are told that this login has taken over.
        for (AccessSession other : session.getServer().getSessions())
        {
            AccessStore.Record otherUser = other.getUser();
            if (other != session && otherUser != null && otherUser.getID().equals(user.getID()))
            {
                LoginConflict conflict = new LoginConflict(other);
                conflict.setHostname(request.getHostname());
                conflict.send(other);
            }
        }

        response.setSuccess(true);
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
