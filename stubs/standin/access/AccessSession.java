// Stand-in for the platform's access server, not the real one: one client connection. Each
// message that arrives is handed to the server's NetMessageDispatcher, which runs the
// @NetMessageHandler class found for its type, or, for a raw type without a proxy class, to its
// RawHandler; the session remembers who logged in on it and which data version of each collection
// it was last sent.
package standin.access;

import com.mc.common.Log;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;

import java.util.HashMap;
import java.util.Map;

public class AccessSession extends NetSession implements INetMessageEvent
{
    private final AccessServer m_server;
    /** The logged in Muser, null until a login succeeds. */
    private volatile AccessStore.Record m_user = null;
    private int m_clientID = 0;
    /** The data version of each collection last sent to this client. */
    private final Map<AccessStore.Holder, Integer> m_sentVersions = new HashMap<AccessStore.Holder, Integer>();

    AccessSession(AccessServer server)
    {
        super("Access stand-in");
        m_server = server;
        addMessageListener(this);
    }

    AccessServer getServer()
    {
        return m_server;
    }

    AccessStore getStore()
    {
        return m_server.getStore();
    }

    AccessStore.Record getUser()
    {
        return m_user;
    }

    int getClientID()
    {
        return m_clientID;
    }

    void setUser(AccessStore.Record user, int clientID)
    {
        m_user = user;
        m_clientID = clientID;
    }

    @Override
    public void netMessageCompleteEvent(NetSession connection, NetMessage message)
    {
        if (!m_server.getDispatcher().dispatch(message, m_user != null)
            && !(m_user != null && RawHandler.dispatch(message, this)))
            Log.debug3("Access stand-in", "No handler ran for " + message.getMessageType());
    }

    /** Notes that the collection went to this client at this data version. */
    void sent(AccessStore.Holder collection, int version)
    {
        synchronized (m_sentVersions)
        {
            m_sentVersions.put(collection, version);
        }
    }

    /** The data version of each collection last sent to this client. */
    Map<AccessStore.Holder, Integer> getSentVersions()
    {
        synchronized (m_sentVersions)
        {
            return new HashMap<AccessStore.Holder, Integer>(m_sentVersions);
        }
    }

    /** The session a handled message came in on. */
    static AccessSession of(NetMessage message)
    {
        return (AccessSession) message.getParent();
    }
}
