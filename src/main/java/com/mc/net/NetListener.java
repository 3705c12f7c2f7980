package com.mc.net;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.common.defines.Defines;
import com.sun.net.ssl.internal.ssl.Provider;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;

import javax.net.ServerSocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Accepts connections on one port, plain or SSL, and hands each to a session from
 * sessionFactory(). Subclasses override sessionFactory(), eventLostConnection() and
 * eventSessionReleased(). Child listeners given a parent store their sessions in the parent's map,
 * so several ports can share one session table.
 */
public class NetListener extends Thread
{

/**
 * Text used to signal a lost peer connection.
 */
public final static String PEER_SHUTDOWN = "lost_connection";

// Server socket stuff
/**
 * Listen timeout in ms.
 */
private final static int LISTEN_TIMEOUT = 3000; // 3000 = 3 seconds
/**
 * Max size of the listen queue of the underlying OS.
 */
private final static int LISTEN_BACKLOG = 100;
/**
 * Port for the non-secure listner.
 */
private int m_listenPort = 0;
/**
 * Port for the SSL listener.
 */
private int m_sslListenPort = 0;
/**
 * Server Listening socket.
 */
private ServerSocket m_listenSocket = null;
/**
 * SSL Server Listening socket.
 */
private SSLServerSocket m_sslListenSocket = null;
/**
 * Flag to specify whether or not this is a secure listener.
 */
private boolean m_isSecure = false;
/**
 * The map of active sessions, keyed by session ID.
 */
protected Map<String, NetSession> m_activeSessions = new HashMap<>();
/**
 * Flag to specify that we are in the process of shutdown.
 */
private volatile boolean m_shutdown = false;
/**
 * Net listener that creates and holds the sessions when set.
 */
private NetListener m_parent = null;


/**
 * Construct a basic NetListener, must call startServer() to start the listener thread.
 */
public NetListener(String threadName)
{
    super(threadName);
}

public NetListener(int listenPort, boolean isSecure, NetListener parent) throws NetException
{
    // parent is dereferenced before the thread exists, so this constructor needs a non-null parent
    // and throws NullPointerException otherwise.
    this(parent.getName() + (isSecure ? " Secure" : "") + " NetListener " + listenPort);

    // startServer binds before starting, so a bind failure throws here and no thread is started.
    startServer(listenPort, isSecure, parent);
}

/**
 * Start the server operation for all the threads.
 *
 * @param isSecure Whether or not this is the Secure Server Listener.
 */
public void startServer(int listenPort, boolean isSecure, NetListener parent) throws NetException
{
    // This flag decides which of the two port and socket fields every later method uses; it must
    // be set before bindSocket().
    m_isSecure = isSecure;

    m_parent = parent;

    if(!m_isSecure)
        m_listenPort = listenPort;
    else
        m_sslListenPort = listenPort;

    // Go bind that listen socket.
    bindSocket();

    // Now, rev up the server thread.
    start();
}

/**
 * Bind the socket to the port we want.
 *
 * @exception NetException
 */
private void bindSocket() throws NetException
{
    if (!m_isSecure)
    {
        // Open a listening connection on the specified port
        // for this server
        try
        {
            ServerSocketFactory sockFactory = ServerSocketFactory.getDefault();

            // The 3 second accept timeout set next makes accept() return regularly so the loop can
            // recheck m_shutdown; shutdown can therefore take up to that long.
            m_listenSocket = sockFactory.createServerSocket(m_listenPort, LISTEN_BACKLOG);

            m_listenSocket.setSoTimeout(LISTEN_TIMEOUT);
        }
        catch (Exception ex)
        {
            Log.info("Cannot bind to port " + m_listenPort +
                     ", another instance of this server seems to be running.");
            throw new NetException("Cannot bind listening socket to port [" + m_listenPort + "].", ex);
        }
    }
    else
    {
        // Build up our SSL socket
        try
        {
            // Runs on every bind, including re-binds after a listening error.
            Security.addProvider(new Provider());

            KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            String mcHome = System.getProperty("MC_HOME");
            // The MC_HOME system property, when set, overrides the install directory as the
            // keystore location.
            if (mcHome == null)
                mcHome = Config.getInstallDir();

            String keyStorePath = mcHome + File.separator + Defines.FILE_KEYSTORE;
            char[] keyStorePassword = Config.get("network.keystorePassword", "password").toCharArray();
            keystore.load(new FileInputStream(keyStorePath), keyStorePassword);

            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keystore, keyStorePassword);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
            // The same keystore serves as both key store and trust store, so clients must present
            // certificates it trusts.
            tmf.init(keystore);

            SSLContext sslc = SSLContext.getInstance("TLS");

             // Done doing the crypt necessities, let's bind the actual socket.
            sslc.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            SSLServerSocketFactory sslServerSocketFactory = sslc.getServerSocketFactory();
            m_sslListenSocket = (SSLServerSocket)sslServerSocketFactory.createServerSocket(m_sslListenPort, LISTEN_BACKLOG);
            // The handshake requires a client certificate; connections without one fail.
            m_sslListenSocket.setNeedClientAuth(true);
            m_sslListenSocket.setSoTimeout(LISTEN_TIMEOUT);
        }
        catch (Exception ex)
        {
            throw new NetException("Cannot bind listening socket to SSLPort [" + m_sslListenPort + "].", ex);
        }
    }
}

/**
 * Attempt to close the current socket.  Object state should be set to the
 * desired new state when this is called.  If close operation throws an
 * exception we take no action on it.
 */
private void closeSocket()
{
    // Nulls the closed field so a following bindSocket() always creates a fresh socket.
    if (!m_isSecure)
    {
        // Close out our current socket
        if (m_listenSocket != null)
        {
            try
            {
                m_listenSocket.close();
            }
            catch (Exception ex)
            {
                // Close fails, we still continue as the bind operation will
                // fail if the close fails...
            }
            m_listenSocket = null;
        }
    }
    else
    {
        // Close out our current socket
        if (m_sslListenSocket != null)
        {
            // Close this version of the socket as needed
            try
            {
                m_sslListenSocket.close();
            }
            catch (Exception ex)
            {
                // Close fails, we still continue as the bind operation will
                // fail if the close fails...
            }
            m_sslListenSocket = null;
        }
    }
}

/**
 * Accepts incoming connections and hands each one to a new session.
 */
@Override
public void run()
{
    if (!m_isSecure)
        runNonSecure();
    else
        runSecure();
}

private void runNonSecure()
{
    try
    {
        // m_shutdown is volatile because shutdown() sets it from another thread.
        while (!m_shutdown)
        {
            try
            {
                Socket newConnection = m_listenSocket.accept();

                NetSession newSession = null;

                // Fetch a new session
                if (m_parent != null)
                {
                    // With a parent, sessions go into the parent's map, and this listener's own
                    // map stays empty. sessionFactory() must return non-null; a null reaches
                    // addSession, throws, and is handled below as a listening socket error.
                    newSession = m_parent.sessionFactory();
                    // The session is registered before its socket is set up, so other threads may
                    // see it while still starting.
                    m_parent.addSession(newSession);
                }
                else
                {
                    newSession = sessionFactory();
                    addSession(newSession);
                }

                try
                {
                    newSession.startReadWrite();
                    newSession.initSocket(newConnection);
                    newSession.startWriteQueue();
                }
                catch (Exception ex)
                {
                    Log.error("Server Listener", "Unable to start session threads. " +
                         ex.getMessage());
                    removeSession(newSession);
                }
                catch (Throwable ex)
                {
                    removeSession(newSession);
                    Log.error("Server Listener", "Throwable thrown starting session threads: " +
                         ex.getMessage());
                    ex.printStackTrace();
                }
            }
            catch (SocketTimeoutException timeout)
            {
                // Just a timeout on the accept, it is only used to allow the
                // thread to halt when we shutdown.
            }
            catch (Exception unknownEx)
            {
                Log.error("Server Listener", "Network error on listening socket, attempting re-bind. " +
                     unknownEx.getMessage());
                // If some unknown error occurs try to re-acquire listening
                // socket.
                try
                {
                    // Close first so the port is released before re-binding it.
                    closeSocket();
                    bindSocket();
                }
                catch (NetException ex)
                {
                    // If we can't bind to the socket again we need to bail!
                    throw ex;
                }
                catch (Throwable ex)
                {
                    Log.error("Server Listener", "Throwable thrown while re-binding socket: " +
                         ex.getMessage());
                    ex.printStackTrace();
                }
            }
            catch (Throwable ex)
            {
                Log.error("Server Listener", "Throwable thrown on listening socket: " +
                     ex.getMessage());
                ex.printStackTrace();
            }
        }
    }
    catch (Exception ex)
    {
        Log.error("Server Listener", "Unexpected network error, exiting listening thread." +
             ex.getMessage());
        fatalServerError();
    }
    catch (Throwable ex)
    {
        Log.error("Server Listener", "Unexpected Throwable thrown, exiting listening thread." +
             ex.getMessage());
        fatalServerError();
    }

    // Reached after shutdown or a fatal error, so the port is always released when the thread
    // exits.
    closeSocket();
}

private void runSecure()
{
    try
    {
        while (!m_shutdown)
        {
            try
            {
                SSLSocket newConnection = (SSLSocket)m_sslListenSocket.accept();

                NetSession newSession = null;

                // Fetch a new session
                if (m_parent != null)
                {
                    newSession = m_parent.sessionFactory();
                    m_parent.addSession(newSession);
                }
                else
                {
                    newSession = sessionFactory();
                    addSession(newSession);
                }

                try
                {
                    newSession.startReadWrite();
                    newSession.initSocket(newConnection);
                    newSession.startWriteQueue();
                }
                catch (Exception ex)
                {
                    Log.error("SSL Server Listener", "Unable to start session threads. " +
                         ex.getMessage());
                    removeSession(newSession);
                }
                catch (Throwable ex)
                {
                    removeSession(newSession);
                    Log.error("SSL Server Listener", "Throwable thrown starting session threads: " +
                         ex.getMessage());
                    ex.printStackTrace();
                }
            }
            catch (SocketTimeoutException timeout)
            {
                // Just a timeout on the accept, it is only used to allow the
                // thread to halt when we shutdown.
            }
            catch (Exception unknownEx)
            {
                Log.error("SSL Server Listener", "Network error on listening socket, attempting re-bind. " +
                     unknownEx.getMessage());
                // If some unknown error occurs try to re-acquire listening
                // socket.
                try
                {
                    closeSocket();
                    bindSocket();
                }
                catch (NetException ex)
                {
                    // If we can't bind to the socket again we need to bail!
                    throw ex;
                }
                catch (Throwable ex)
                {
                    Log.error("SSL Server Listener", "Throwable thrown while re-binding socket: " +
                         ex.getMessage());
                    ex.printStackTrace();
                }
            }
            catch (Throwable ex)
            {
                Log.error("SSL Server Listener", "Throwable thrown on listening socket: " +
                     ex.getMessage());
                ex.printStackTrace();
            }
        }
    }
    catch (Exception ex)
    {
        Log.error("SSL Server Listener", "Unexpected network error, exiting listening thread." +
             ex.getMessage());
        fatalServerError();
    }
    catch (Throwable ex)
    {
        Log.error("SSL Server Listener", "Unexpected Throwable thrown, exiting listening thread." +
             ex.getMessage());
        fatalServerError();
    }

    closeSocket();
}

/**
 * Add a new session to the active session list.
 *
 * @param newSession The new session to add to activity list.
 */
public void addSession(NetSession newSession)
{
    synchronized(m_activeSessions)
    {
        // A duplicate session ID silently replaces the earlier entry without shutting it down.
        m_activeSessions.put( newSession.getSessionID() , newSession );
    }
}

/**
 * Remove a session from the active session list.
 *
 * @param remove The session to remove from logged in list.
 */
public void removeSession(NetSession remove)
{
    synchronized(m_activeSessions)
    {
            m_activeSessions.remove( remove.getSessionID() );
    }
    // Shutdown runs outside the lock so a slow session does not block other map access.
    remove.shutdown();
}

/**
 * Remove a session from the active session list without shutting it down,
 * this way the session can be logged back in at a later time.
 *
 * @param remove The session to remove from logged in list.
 */
public void discardSession(NetSession remove)
{
    // Unlike removeSession, the session keeps running and can be reinserted with replaceSession.
    synchronized(m_activeSessions)
    {
            m_activeSessions.remove( remove.getSessionID() );
    }
}

/**
 * Get a copy of the session objects that are currently active in this
 *  NetListener.
 *
 * @return Return an array copy of the active sessions.
 */
public NetSession [] getSessionObjects()
{
    NetSession [] sessions = null;
    synchronized(m_activeSessions)
    {
            // Returns a snapshot, empty rather than null when there are no sessions; later map
            // changes do not affect it.
            sessions = m_activeSessions.values().toArray(new NetSession[m_activeSessions.size()]);
    }
    return(sessions);
}

public NetSession searchSession(String sessionID)
{
    synchronized(m_activeSessions)
    {
            // Returns null when the ID is not present.
            return(m_activeSessions.get( sessionID ));
    }
}

/**
 * Like searchSession, but clears the session release time stamp.
 *
 * @param sessionID ID of the session to search for and remove the release time from.
 * @return The session when it is found in the table, null when not found.
 */
public NetSession searchReconnectSession(String sessionID)
{
    NetSession returnSession = null;
    synchronized(m_activeSessions)
    {
            returnSession = m_activeSessions.get( sessionID );

            if (returnSession != null)
            {
                // A release time of 0 means no release is pending, so checkSessionConnections
                // stops counting down this session.
                returnSession.setReleaseTime(0);
            }
    }

    return(returnSession);
}

public void replaceSession(NetSession newSession)
{
    synchronized(m_activeSessions)
    {
        m_activeSessions.put( newSession.getSessionID() , newSession );
    }
}

/**
 * Walk through our list of active sessions and do several things.  First
 *  remove any that have passed their release time.  Second, check to see if
 *  any are down, when they are notify that they are down and set a release
 *  time.
 *
 */
public void checkSessionConnections()
{
    try
    {
        // Milliseconds from the monotonic nanoTime clock; release times are only comparable with
        // values from this same clock.
        long currTime = (System.nanoTime() / 1000000);

        // Walk through all active connections and determine what to do
        //  with them based on release time and connection state.
        NetSession [] sessions = getSessionObjects();
        // Iterating a snapshot lets removeSession change the map mid-loop and keeps the event
        // callbacks outside the lock.
        for(int iSession = 0; iSession < sessions.length; iSession++)
        {
            NetSession session = sessions[iSession];

            // Determine what to do about this connection.
            long sessionReleaseTime = session.getReleaseTime();
            // Once a release time is set, the session is removed when it expires even if it has
            // reconnected, unless searchReconnectSession cleared it.
            if (sessionReleaseTime != 0)
            {
                // If it's release time in the past get rid of the connection.
                if (sessionReleaseTime < currTime)
                {
                    // Removed and shut down before the application is notified.
                    removeSession( session );
                    // Place call to let the world know this connection died and
                    //  is ready to be rubbed out.
                    eventSessionReleased(session);
                }
            }
            // If connection is down notify the application that the connection
            //  is down, then grab a release date.
            else if (!session.getIsConnected())
            {
                // Call into the application and find out what
                //  release time to use for this connection.
                int minToRelease = eventLostConnection(session);
                // For example, 5 minutes gives currTime + 300000. The default 0 stores currTime
                // itself, so the session is released on a later check made at least one
                // millisecond after.
                session.setReleaseTime(currTime + (minToRelease * (60 * 1000L)));
            }
        }
    }
    catch (Exception ex)
    {
        // An exception ends this whole pass; sessions after the failing one wait for the next
        // call.
        ex.printStackTrace();
    }
}

/**
 * Shutdown the net listener and all its child threads.  This routine blocks
 *  calling thread until everything has successfully completed shutdown.
 *
 */

public void shutdown()
{
    // Signal the listener thread to stop and wait for it to exit.
    m_shutdown = true;

    try
    {
        // Waits for the accept loop to exit, up to about one accept timeout. This returns at once
        // if the thread was never started.
        join();
    }
    catch (Exception ex)
    {
    }

    // Get our list of sessions
    NetSession [] sessions = getSessionObjects();

    // Send a shutdown notice to all the sessions first, so they can all
    //  wind down at once before we wait on each of them.
    for(int iSession = 0; iSession < sessions.length; iSession++)
    {
        sessions[iSession].shutdown();
    }

    // Now, shutdown the threads and wait for them to exit before continuing.
    for(int iSession = 0; iSession < sessions.length; iSession++)
    {
        sessions[iSession].shutdownJoin(10);
    }
}

/**
 * Create a new session object as needed.
 *
 * @return Return a new NetSession to manage a connection.
 */
public NetSession sessionFactory()
{
    // Returns null and must be overridden before the listener accepts connections.
    return(null);
}

/**
 * Notification that session has been released and is ready to be thrown out.
 *
 * @param session NetSession that lost connection and should now be released.
 */
public void eventSessionReleased(NetSession session)
{

}

/**
 * Notification that described connection has died and it is time to specify how
 * many minutes to hold on to the connection before releasing it.
 *
 * @param session NetSession that lost connection.
 * @return Number of minutes to wait before releasing connection.
 */
public int eventLostConnection(NetSession session)
{
    // Zero minutes means the session is released on the next check after this one.
    return(0);
}

/**
 * A fatal error occurred on the listening socket; log it and take any
 *  actions for graceful shutdown needed.  Once this routine exits, the
 *  listener thread terminates.
 *
 */
protected void fatalServerError()
{
    // Called on the listener thread; the listening socket is closed after this returns.
    Log.error("A Fatal Server Error Was Encountered.  Listener No Longer Active");
}


}
