// Stand-in for the platform's access server, not the real one. It listens on one port with this
// library's NetListener; each connection is an AccessSession that hands the messages to a
// NetMessageDispatcher, whose handlers (the @NetMessageHandler classes of this package, found by
// scanForHandlers) answer from the in-memory AccessStore. It is also the licence server, and it
// always refuses a licence.
//
//   java -DMC_HOME=<repo> -cp <classes+deps> standin.access.AccessServer <port> [--ensemble host:port]
//
// The devices it serves sit on an ensemble at the given host and port (default 127.0.0.1:7300).
package standin.access;

import com.mc.common.NetException;
import com.mc.net.NetListener;
import com.mc.net.NetMessage;
import com.mc.net.NetMessageDispatcher;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class AccessServer
{
    public static final String DEFAULT_ENSEMBLE_HOST = "127.0.0.1";
    public static final int DEFAULT_ENSEMBLE_PORT = 7300;

    private final String m_serverID = UUID.randomUUID().toString();
    private final AccessStore m_store;
    private final NetMessageDispatcher m_dispatcher = new NetMessageDispatcher();
    private final AtomicInteger m_lastClientID = new AtomicInteger(0);
    private final AtomicInteger m_cacheAnswers = new AtomicInteger(0);
    private final NetListener m_listener;
    private final int m_port;

    private AccessServer(int port, String ensembleHost, int ensemblePort) throws NetException
    {
        m_port = port;
        m_store = new AccessStore(m_serverID, ensembleHost, ensemblePort);
        m_dispatcher.scanForHandlers();
        m_listener = new NetListener("Access stand-in")
        {
            @Override
            public NetSession sessionFactory()
            {
                return new AccessSession(AccessServer.this);
            }
        };
        m_listener.startServer(port, false, null);
    }

    /**
     * Starts a server on the port (loopback clients and others alike) whose devices point at the
     * given ensemble. Stop it with stop().
     */
    public static AccessServer start(int port, String ensembleHost, int ensemblePort) throws NetException
    {
        return new AccessServer(port, ensembleHost, ensemblePort);
    }

    /** Closes the port and every session. */
    public void stop()
    {
        m_listener.shutdown();
    }

    /** How many collections were answered with "use your cache" instead of their objects. */
    public int getCacheAnswers()
    {
        return m_cacheAnswers.get();
    }

    int getPort()
    {
        return m_port;
    }

    String getServerID()
    {
        return m_serverID;
    }

    AccessStore getStore()
    {
        return m_store;
    }

    NetMessageDispatcher getDispatcher()
    {
        return m_dispatcher;
    }

    int nextClientID()
    {
        return m_lastClientID.incrementAndGet();
    }

    void countCacheAnswer()
    {
        m_cacheAnswers.incrementAndGet();
    }

    /**
     * Builds the message of a response carrying a collection now, with the collection's digest in
     * its header, so that the client can cache it and send the digest back. The request's
     * correlation ID must be in place before the message is built.
     */
    static void buildWithDigest(NetMessageProxy<?> response, int correlationID, String digest)
    {
        NetMessage message = response.getMessage();
        response.toNetMessage(message);
        if (correlationID != 0)
            message.setCorrelationID(correlationID);
        message.buildOutputBuffer(digest, false);
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length != 1 && !(args.length == 3 && args[1].equals("--ensemble")))
        {
            System.err.println("usage: AccessServer <port> [--ensemble host:port]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        String ensembleHost = DEFAULT_ENSEMBLE_HOST;
        int ensemblePort = DEFAULT_ENSEMBLE_PORT;
        if (args.length == 3)
        {
            int colon = args[2].lastIndexOf(':');
            ensembleHost = args[2].substring(0, colon);
            ensemblePort = Integer.parseInt(args[2].substring(colon + 1));
        }
        start(port, ensembleHost, ensemblePort);
        System.out.println("Access stand-in listening on port " + port + ", devices on ensemble "
            + ensembleHost + ":" + ensemblePort);
    }
}
