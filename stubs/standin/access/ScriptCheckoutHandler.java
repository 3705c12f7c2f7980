// Stand-in for the platform's access server, not the real one: answers a ScriptCheckout. The
// script set is checked out to the logged in user unless another user holds it.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.ScriptCheckout;
import com.mc.netobjects.ScriptCheckoutResponse;

@NetMessageHandler(proxyClass = ScriptCheckout.class)
public class ScriptCheckoutHandler extends AccessHandler<ScriptCheckout>
{
    @Override
    protected INetMessageProxy handle(ScriptCheckout request, AccessSession session)
    {
        String refusal = session.getStore().checkout(request.getScriptsetID(), session.getUser());
        return response(session, request.getScriptsetID(), refusal);
    }

    static ScriptCheckoutResponse response(AccessSession session, int scriptsetID, String refusal)
    {
        ScriptCheckoutResponse response = new ScriptCheckoutResponse(session);
        response.setScriptsetID(scriptsetID);
        response.setSuccess(refusal == null);
        response.setReason(refusal);
        return response;
    }
}
