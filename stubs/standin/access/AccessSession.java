// Stand-in for the platform's access server, not the real one: one client connection. Each
// message that arrives is handed to the server's NetMessageDispatcher, which runs the
// @NetMessageHandler class found for its type, or, for a raw type without a proxy class, to its
// RawHandler; the session remembers who logged in on it, from which host, under which session ID
// (its own, or the one of the session it resumed), and which data version of each collection it
// was last sent. A resumed session takes all that over; a login that ends (logout, LoginConflict)
// can no longer be resumed.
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
    /** The session ID handed out at the login this session carries on, null until a login. */
    private volatile String m_loginSessionID = null;
    /** The host named by the login on this session. */
    private volatile String m_host = null;
    /** A login refused because its user is logged in elsewhere, which a LoginOverride takes up. */
    private AccessStore.Record m_refusedUser = null;
    private int m_refusedClientID = 0;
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

    /** The session ID of the login this session carries on, null while no one is logged in. */
    String getLoginSessionID()
    {
        return m_loginSessionID;
    }

    String getHost()
    {
        return m_host;
    }

    /** Logs the user in from the host under this session's own ID, which can resume it later. */
    void logIn(AccessStore.Record user, int clientID, String host)
    {
        setUser(user, clientID);
        m_host = host;
        m_refusedUser = null;
        m_loginSessionID = getSessionID();
        getStore().issueSession(m_loginSessionID, this);
    }

    /** Keeps a login refused because the user is logged in elsewhere, for a LoginOverride. */
    void refuseLogin(AccessStore.Record user, int clientID, String host)
    {
        m_refusedUser = user;
        m_refusedClientID = clientID;
        m_host = host;
    }

    /** Logs in the refused login (see refuseLogin); false if there was none. */
    boolean overrideLogin()
    {
        AccessStore.Record user = m_refusedUser;
        if (user == null)
            return false;
        logIn(user, m_refusedClientID, m_host);
        return true;
    }

    /** Takes over the login of an earlier session and what it was sent; that one is logged out. */
    void resume(AccessSession earlier)
    {
        AccessStore.Record user = earlier.getUser();
        earlier.setUser(null, 0);
        synchronized (m_sentVersions)
        {
            m_sentVersions.putAll(earlier.getSentVersions());
        }
        setUser(user, m_server.nextClientID());
        m_host = earlier.m_host;
        m_loginSessionID = earlier.m_loginSessionID;
        getStore().issueSession(m_loginSessionID, this);
    }

    /** Ends the login on this session: it is logged out and can no longer be resumed. */
    void endLogin()
    {
        setUser(null, 0);
        if (m_loginSessionID != null)
            getStore().endSession(m_loginSessionID, this);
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
