// Stand-in for the platform's access server, not the real one: answers a ChangePasswordRequest,
// which a client sends when its login said the password must change. The new password arrives
// encrypted for the database with the lower-case user name; it is kept for the logged in user
// (the next login needs it). A request for another user, or one that cannot be read, is refused.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.Log;
import com.mc.common.crypto.Crypto;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.ChangePasswordRequest;
import com.mc.netobjects.ChangePasswordResponse;

@NetMessageHandler(proxyClass = ChangePasswordRequest.class)
public class ChangePasswordHandler extends AccessHandler<ChangePasswordRequest>
{
    @Override
    protected INetMessageProxy handle(ChangePasswordRequest request, AccessSession session)
    {
        ChangePasswordResponse response = new ChangePasswordResponse(session);
        AccessStore.Record user = session.getUser();
        String email = user.fields.get("Email");
        if (request.getUsername() == null || !email.equalsIgnoreCase(request.getUsername()) || request.getPassword() == null)
            return response;
        try
        {
            String password = Crypto.decryptStringForDb(request.getPassword(), email.toLowerCase(), true);
            session.getStore().setPassword(user, password);
            response.setSuccess(true);
        }
        catch (Exception e)
        {
            Log.error(e);
        }
        return response;
    }
}
