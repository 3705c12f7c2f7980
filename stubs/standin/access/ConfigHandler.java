// Stand-in for the platform's access server, not the real one: answers a ConfigRequest, which
// clients send before they log in, to find the server (AccessServerDiscoverer) and to take the
// client settings it hands out (ClientConfigHelper). The "static" part names the port this server
// listens on; the stand-in has no "dynamic" settings, so that part is an empty config. The XML
// goes in a header field of the message, so it is kept on one line.
package standin.access;

import com.mc.annotations.NetMessageHandler;
import com.mc.net.INetMessageProxy;
import com.mc.netobjects.ConfigRequest;
import com.mc.netobjects.ConfigResponse;

@NetMessageHandler(proxyClass = ConfigRequest.class, loginRequired = false)
public class ConfigHandler extends AccessHandler<ConfigRequest>
{
    @Override
    protected INetMessageProxy handle(ConfigRequest request, AccessSession session)
    {
        ConfigResponse response = new ConfigResponse(session);
        if ("static".equals(request.getConfigType()))
            response.setConfigXml("<config><access><port>" + session.getServer().getPort() + "</port></access></config>");
        else
            response.setConfigXml("<config></config>");
        return response;
    }
}
