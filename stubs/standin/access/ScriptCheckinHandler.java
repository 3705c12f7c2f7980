// Stand-in for the platform's access server, not the real one: takes a ScriptCheckin, which the
// client sends without waiting for an answer. The user's checkout of the script set ends.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.common.Log;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.ScriptCheckin;

@NetMessageHandler(proxyClass = ScriptCheckin.class)
public class ScriptCheckinHandler extends AccessHandler<ScriptCheckin>
{
    @Override
    protected INetMessageProxy handle(ScriptCheckin request, AccessSession session)
    {
        String refusal = session.getStore().release(request.getScriptsetID(), session.getUser());
        if (refusal != null)
            Log.info("Access stand-in: check in refused: " + refusal);
        return null;
    }
}
