package com.mc.net;

import com.mc.common.Log;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * This class keeps a client session alive across connection
 * failures.  It is an active thread whose primary purpose is
 * to wait (does not take up cpu) until the connection is lost,
 * and at which point it initiates reconnection attempts.  Once
 * the connection is lost, the NetClient is asked through
 * connectionLost, with the number of retries so far, whether
 * to try a reconnect or to close the session.
 */
public class NetReconnect extends Thread
{
    /** Connection was lost, initiating reconnect. */
    public static final String s_RECONNECTION_CONNECTION_LOST = "NETRECONNECT_RECONNECTION_CONNECTION_LOST";

    /** Connection not re-established, closing connection. */
    public static final String s_RECONNECTION_CONNECTION_CLOSING = "NETRECONNECT_RECONNECTION_CONNECTION_CLOSING";

    /** Connection re-establish was successful. */
    public static final String s_RECONNECTION_SUCCESSFUL = "NETRECONNECT_RECONNECTION_SUCCESSFUL";

    /** Connection re-establish attempt failed. */
    public static final String s_RECONNECTION_ATTEMPT_FAILED = "NETRECONNECT_RECONNECTION_ATTEMPT_FAILED";

    /**
     * NetClient session that is to be monitored for reconnect.
     */
    protected NetClient m_netClient;

    /**
     * True until the connection has been established for the first
     * time.  No reconnect is attempted while this is set, unless forced.
     */
    private boolean m_stateInitializing;

    /**
     * The display name of the connection to be used only for output
     */
    private String m_displayName;

    /**
     * Set to true to shut down this reconnect thread.
     */
    private boolean m_shutdown = false;

    /**
     * Sets verbosity to true, then any messages will be show in 
     * the console.
     */
    private boolean m_verbose;

    /**
     * Indicates that this class is executing a planned disconnect,
     * and should not attempt to reconnect unless forced.
     */
    private boolean m_plannedDisconnect = false;

    /**
     * Implement property change support.
     */
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport( this );

    /**
     * Force a reconnect.
     */
    private boolean m_forceReconnect = false;

    /**
     * CONSTRUCTOR * *
     */
    public NetReconnect( NetClient netClient, String connDisplayName )
    {
        // Defaults to verbose, so every reconnect step is logged unless the three-argument
        // constructor is used.
        this( netClient, connDisplayName, true );
    } // NetReconnect

    /**
     * CONSTRUCTOR * *
     */
    public NetReconnect( NetClient netClient, String connDisplayName, boolean verbose )
    {
        m_netClient = netClient;
        m_displayName = connDisplayName;
        m_stateInitializing = true;
        m_verbose = verbose;

        // The client is registered here so it receives the reconnection events fired from run();
        // shutdown() removes it again.
        addPropertyChangeListener( m_netClient );
        setName( "Reconnect" );
    } // NetReconnect

    /**
     * This event will be called by the main session to let this class know
     * that the connection has been established for the first time.  At this
     * point, the reconnect thread is started and m_stateInitializing is set
     * to false.
     */
    public synchronized void setConnected()
    {
        // Starts the thread at most once, since a second Thread.start() throws
        // IllegalThreadStateException. The method is synchronized, so two callers cannot both pass
        // this check.
        if ( m_stateInitializing )
        {
            // start running
            start();
            m_stateInitializing = false;
        }
    } // setConnected

    /**
     * Polls the client about every 2000 ms. forceReconnect() wakes the wait early. The loop ends
     * only when m_shutdown is set or the thread is interrupted.
     */
    public void run()
    {
        // Counts consecutive reconnect attempts. It is reset only when reconnectThroughProxy()
        // returns without throwing.
        int retryCount = 0;
        while ( ! m_shutdown )
        {
            try
            {
                // A forced reconnect overrides both the initializing state and a planned
                // disconnect.
                if ( ( ! m_stateInitializing && ! m_plannedDisconnect ) || m_forceReconnect )
                {
                    if ( ! m_netClient.getIsConnected() )
                    // inbound socket connection closed or lost, poll the callback for
                    // reconnect authorization.
                    {
                        // Incremented before the callback, so the first call for a lost connection
                        // passes 1.
                        retryCount++;
                        if ( m_verbose )
                            Log.info( "Reconnect: lost connection, m_displayName: " + m_displayName );
                        propertyChangeSupport.firePropertyChange( s_RECONNECTION_CONNECTION_LOST, null, null );

                        if ( m_netClient.connectionLost( retryCount ) )
                        // We have received a positive response from the connectionLost
                        // callback method - give it go!
                        {

                            try
                            {
                                m_netClient.reconnectThroughProxy();
                                // The count restarts once the proxy reconnect returns, whether or
                                // not connectionReset() then accepts the session.
                                retryCount = 0;

                                if ( ! m_netClient.connectionReset() )
                                {
                                    // The client refused the reset, so the session is closed
                                    // deliberately rather than retried.
                                    m_netClient.plannedDisconnect();
                                    if ( m_verbose )
                                        Log.info( "Reconnect: closing connection, m_displayName: " + m_displayName );
                                    propertyChangeSupport.firePropertyChange( s_RECONNECTION_CONNECTION_CLOSING, null, null );
                                }
                                else
                                {
                                    // The write queue is restarted only after a successful reset.
                                    // NetWrite.clearSocket() paused it when the connection failed.
                                    m_netClient.startWriteQueue();
                                    if ( m_verbose )
                                        Log.info( "Reconnect: successful, m_displayName: " + m_displayName );
                                    propertyChangeSupport.firePropertyChange( s_RECONNECTION_SUCCESSFUL, null, null );
                                }
                            }
                            catch ( Exception ex )
                            {
                                if ( m_verbose )
                                    Log.info( "Reconnect: attempt failed, m_displayName: " + m_displayName );
                                // retryCount keeps its increment here, so the next pass asks
                                // connectionLost() with a higher count.
                                propertyChangeSupport.firePropertyChange( s_RECONNECTION_ATTEMPT_FAILED, null, null );
                            }

                        }
                        else
                        // We have an NACK from the client program, using the connectionLost
                        // callback method, thus we should declare that this is now a planned
                        // disconnect, and cleanly execute the disconnection.
                        {
                            // A refusal from connectionLost() ends the session instead of leaving
                            // it for the next poll.
                            m_netClient.plannedDisconnect();
                        } // if (m_netClient.connectionLost(retryCount))

                    } // if (! m_netClient.getIsConnected())

                } // if (! m_stateInitializing)

                // The flag is cleared under the same lock that forceReconnect() sets it with, so a
                // force covers a single pass. notify() from there ends this wait early.
                synchronized ( this )
                {
                    m_forceReconnect = false;
                    wait( 2000 );
                } // synchronized

            }
            catch ( InterruptedException ex )
            {
                Log.error( this + " interrupted; exiting..." );
                // Restores the interrupt status before the loop exits.
                Thread.currentThread().interrupt();
                m_shutdown = true;
            }
            catch ( Exception ex2 )
            {
                // Any other failure is printed and the loop keeps polling.
                ex2.printStackTrace();
            } // catch

        } // while (! m_shutdown)
    } // run

    /**
     * Call this method if you want to shutdown a running reconnect engine.
     */
    public void shutdown()
    {
        removePropertyChangeListener( m_netClient );
        // Nothing wakes the thread, so it can wait up to 2000 ms before it sees the flag and
        // exits.
        m_shutdown = true;
    } // shutdown

    /**
     * Mark that we have a planned disconnect, this will stop this reconnect thread from
     * going into a forever reconnect loop.
     */
    public void markPlannedDisconnect()
    {
        // Only stops automatic attempts. forceReconnect() still overrides it.
        m_plannedDisconnect = true;
    } // markPlannedDisconnect

    /**
     * Remove the planned disconnect flag.
     */
    public void clearPlannedDisconnect()
    {
        m_plannedDisconnect = false;
    } // clearPlannedDisconnect

    /**
     * METHODS FOR PROPERTY CHANGE SUPPORT
     */
    public void addPropertyChangeListener( PropertyChangeListener listener )
    {
        propertyChangeSupport.addPropertyChangeListener( listener );
    } // addPropertyChangeListener

    public void addPropertyChangeListener( PropertyChangeListener listener, String property )
    {
        propertyChangeSupport.addPropertyChangeListener( property, listener );
    } // addPropertyChangeListener

    public void addPropertyChangeListener( PropertyChangeListener listener, String[] properties )
    {
        int cntr = properties.length;
        // Registers from the last name to the first. An empty array registers nothing.
        while ( --cntr >= 0 )
            propertyChangeSupport.addPropertyChangeListener( properties[cntr], listener );
    } // addPropertyChangeListener

    public void removePropertyChangeListener( PropertyChangeListener listener )
    {
        propertyChangeSupport.removePropertyChangeListener( listener );
    } // removePropertyChangeListener

    public void removePropertyChangeListener( PropertyChangeListener listener, String property )
    {
        propertyChangeSupport.removePropertyChangeListener( property, listener );
    } // removePropertyChangeListener

    public void removePropertyChangeListener( PropertyChangeListener listener, String[] properties )
    {
        int cntr = properties.length;
        while ( --cntr >= 0 )
            propertyChangeSupport.removePropertyChangeListener( properties[cntr], listener );
    } // removePropertyChangeListener

    /**
     * Force a reconnect.  Wakes up the reconnect thread so that it
     * attempts a reconnect on its next pass.
     */
    public synchronized void forceReconnect()
    {
        m_forceReconnect = true;
        // Wakes the wait(2000) in run() so the forced pass happens now.
        notify();
    } // forceReconnect

    public boolean isPlannedDisconnect()
    {
        return m_plannedDisconnect;
    }

} // class net.NetReconnect
