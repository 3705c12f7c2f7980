// Stand-in for the platform's access server, not the real one: answers a ScriptUncheckout. The
// user's checkout of the script set is dropped; a script set held by another user is refused.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.ScriptUncheckout;

@NetMessageHandler(proxyClass = ScriptUncheckout.class)
public class ScriptUncheckoutHandler extends AccessHandler<ScriptUncheckout>
{
    @Override
    protected INetMessageProxy handle(ScriptUncheckout request, AccessSession session)
    {
        String refusal = session.getStore().release(request.getScriptsetID(), session.getUser());
        return ScriptCheckoutHandler.response(session, request.getScriptsetID(), refusal);
    }
}
