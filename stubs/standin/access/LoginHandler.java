// Stand-in for the platform's access server, not the real one: answers a LoginRequest. The
// password arrives encrypted for the database with the lower-case user name (plain for a web
// services login) and is checked against the stored one; a wrong password or an unknown user is
// refused with FailBadPass.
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
        session.setUser(user, clientID);

        response.setSuccess(true);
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
