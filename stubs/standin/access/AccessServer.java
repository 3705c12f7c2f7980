// Stand-in for the platform's access server, not the real one. It listens on one port with this
// library's NetListener; each connection is an AccessSession that hands the messages to a
// NetMessageDispatcher, whose handlers (the @NetMessageHandler classes of this package, found by
// scanForHandlers) answer from the in-memory AccessStore. It is also the licence server, and it
// always refuses a licence.
//
//   java -DMC_HOME=<repo> -cp <classes+deps> standin.access.AccessServer <port> [--ensemble host:port]
//        [--<option> <value> ...]
//
// The devices it serves sit on an ensemble at the given host and port (default 127.0.0.1:7300);
// --ensemble-web-port <port> gives that ensemble's web API port (the Ensemble record's WebPort).
// --smtp host:port names the mail server that notifications (DeliverNotification) are mailed to.
// --files <folder> keeps the files clients store (AccessFiles) in that folder instead of in memory.
// --patch <folder> serves auto-patch from that folder (its patchlist.txt) through PatchServer.
// --db-url <jdbc url>, --db-driver, --db-user and --db-password give the database handed out on a
// PmDatabaseRequest (none without --db-url).
// The options are kept by name for the handlers that need them (getOption).
package standin.access;

import com.mc.common.NetException;
import com.mc.common.OSType;
import com.mc.common.PatchServer;
import com.mc.net.NetListener;
import com.mc.net.NetMessage;
import com.mc.net.NetMessageDispatcher;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;
import com.mc.netobjects.DeviceUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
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
    private final Properties m_options;
    private final AccessFiles m_files;
    /** Serves the patch folder of the --patch option; null without one. */
    private final PatchServer m_patchServer;
    /** The latest DeviceUpdate an ensemble reported of each device, by MCD (guarded by itself). */
    private final Map<Integer, DeviceUpdate> m_deviceUpdates = new HashMap<Integer, DeviceUpdate>();

    private AccessServer(int port, String ensembleHost, int ensemblePort, Properties options) throws NetException
    {
        m_port = port;
        m_options = options;
        m_store = new AccessStore(m_serverID, ensembleHost, ensemblePort, getOption("ensemble-web-port"));
        m_files = new AccessFiles(getOption("files"));
        m_patchServer = (getOption("patch") != null) ? new PatchServer(getOption("patch"), "patchlist", OSType.Win32) : null;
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
        return start(port, ensembleHost, ensemblePort, new Properties());
    }

    /** As start(port, ensembleHost, ensemblePort), with the named options of the command line. */
    public static AccessServer start(int port, String ensembleHost, int ensemblePort, Properties options) throws NetException
    {
        return new AccessServer(port, ensembleHost, ensemblePort, options);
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

    /** The value of a command-line option (--name value), or null. */
    String getOption(String name)
    {
        return m_options.getProperty(name);
    }

    /** The sessions connected now. */
    List<AccessSession> getSessions()
    {
        List<AccessSession> sessions = new ArrayList<AccessSession>();
        for (NetSession session : m_listener.getSessionObjects())
            sessions.add((AccessSession) session);
        return sessions;
    }

    AccessFiles getFiles()
    {
        return m_files;
    }

    PatchServer getPatchServer()
    {
        return m_patchServer;
    }

    Map<Integer, DeviceUpdate> getDeviceUpdates()
    {
        return m_deviceUpdates;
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
        if (args.length % 2 != 1)
        {
            System.err.println("usage: AccessServer <port> [--ensemble host:port] [--<option> <value> ...]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        String ensembleHost = DEFAULT_ENSEMBLE_HOST;
        int ensemblePort = DEFAULT_ENSEMBLE_PORT;
        Properties options = new Properties();
        for (int i = 1; i + 1 < args.length; i += 2)
            options.setProperty(args[i].replaceFirst("^--", ""), args[i + 1]);
        String ensemble = options.getProperty("ensemble");
        if (ensemble != null)
        {
            int colon = ensemble.lastIndexOf(':');
            ensembleHost = ensemble.substring(0, colon);
            ensemblePort = Integer.parseInt(ensemble.substring(colon + 1));
        }
        start(port, ensembleHost, ensemblePort, options);
        System.out.println("Access stand-in listening on port " + port + ", devices on ensemble "
            + ensembleHost + ":" + ensemblePort);
    }
}
