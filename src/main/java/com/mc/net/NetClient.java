package com.mc.net;

import com.mc.common.Config;
import com.mc.common.LicenseCheckException;
import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.common.config.ProxyConfigurationManager;
import com.mc.common.defines.Defines;
import com.mc.common.event.callback.IAppEvent;
import com.mc.net.callback.INetProxyEvent;
import com.mc.net.http.HTTPHeader;
import com.mc.net.http.HTTPRequestLine;
import com.mc.net.http.HTTPResponseLine;
import com.sun.net.ssl.internal.ssl.Provider;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Connect to a server using the specified IP address and port.
 * Also contains logic to to reconnect if and when the connection
 * is lost.
 */
public class NetClient extends NetSession implements PropertyChangeListener  {

    /** Reconnection event messages. */
    public static final String s_CONNECTION_LOST = "NETCLIENT_CONNECTION_LOST";
    public static final String s_CONNECTION_CLOSING = "NETCLIENT_CONNECTION_CLOSING";
    public static final String s_RECONNECTION_SUCCESSFUL = "NETCLIENT_RECONNECTION_SUCCESSFUL";
    public static final String s_RECONNECTION_ATTEMPT_FAILED = "NETCLIENT_RECONNECTION_ATTEMPT_FAILED";

    /** Messages indicating the type of network problem, if there is one */
    public static final String NO_CONNECTION = "cant_connect";
    public static final String NO_PROXY_CONNECTION  = "cant_connect_proxy";
    public static final String PROXY_CONNECTION = "need_proxy_info";
    public static final String PROXY_LOGIN      = "need_proxy_login";
    public static final String PEER_SHUTDOWN    = "lost_connection";

    /** Response code for the proxy server when it successfully connects to the destination server. */
    public static final int PROXY_RET_SUCCESS = 200;
    public static final int PROXY_RET_AUTHENTICATE = 407;
    public static final int PROXY_TIMEOUT = 20;

    /** The max number of seconds the client can actively do nothing. (20 min = 1200 sec) */
    public static final int USER_IDLE_TIME = 1200;

    /** Reconnect timer intervals in seconds */
    public static final int RECONNECT_SEC_ACTIVE = 60;
    public static final int RECONNECT_SEC_IDLE = 60;

    /** The servers IP address. */
    protected volatile String m_serverIP = "";

    /** The servers port to connect to. */
    protected volatile int m_serverPort = 0;

    /** Listener used to call back proxy security redirection messages. */
    protected INetProxyEvent m_proxyCallback = null;

    /** Listener used to call back the progress bar information. */
    protected IAppEvent m_statusCallback = null;

    /** If this client is connecting through a proxy, specifies the type of client */
    private boolean m_useRegularConnection = false;
    private boolean m_useSocksConnection = false;

    /** The proxy address. */
    private String  m_proxyIP = null;
    private int     m_proxyPort = 0;
    private int     m_proxySSLPort = 0;
    private String  m_proxyUsername = null;
    private String  m_proxyPassword = null;
    private String  m_proxyError = null;

    /** Used for listener interface, name for this connection. */
    private String  m_connDisplayName = null;

    /** Worker object for reconnection services. */
    protected NetReconnect m_netReconnect;

    protected boolean m_isSecure = false;

    protected boolean m_isHandshakeCompleted = false;

    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * Specify the server IP address and port number
     * for connecting this client.
     * @param name          Display name of this connection
     * @param server        IP address of server
     * @param port          Port number for connection
     * @param isSecure      true if must use secure socket
     */
    public NetClient(String name, String server, int port, boolean isSecure) {
        super(name);

        m_connDisplayName = name;
        setServerAddress(server, port, isSecure);

        // Create worker object for reconnection services.
        m_netReconnect = new NetReconnect(this, name);
    }

    /**
     * Get an identifying name for this connection.
     * @return Name of the connection.
     */
    @Override
    public String getDisplayName() {
      return m_connDisplayName;
    }

    /**
     * Set this clients server IP address and port, if an
     * active connection was already established, it is
     * disconnected.
     * @param server        IP address of server
     * @param port          Port number for connection
     * @param isSecure      true if must use secure socket
     * @return              True if a new server address was set.
     */
    public boolean setServerAddress(String server, int port, boolean isSecure) {
        // A null server is not counted as a change by itself, yet it still overwrites m_serverIP
        // below.
        boolean addressChanged = false;

        // Determine if the host address was changed.
        if(server != null) {
            if(!server.equals(m_serverIP))
                addressChanged = true;
        }

        if(port != m_serverPort)
            addressChanged = true;

        // Must compare before setSecure below overwrites the current flag.
        if (isSecure() != isSecure)
            addressChanged = true;

        setSecure(isSecure);

        // Reset the server IP address.
        m_serverIP = server;
        m_serverPort = port;

        // If a new host IP address was set, see if there
        // is a proxy server to use for connections.
        if(addressChanged) {
            if (m_serverIP != null && !(m_serverIP.equals("localhost") || m_serverIP.equals("127.0.0.1"))) {
                // Proxy settings are reloaded only when the address changes, so configuration
                // edits made while the address stays the same are not picked up here.
                loadProxyConfig();
            } else {
                clearProxyConfig();
            }
        }

        // Only disconnect if an address change has really occurred.
        if(addressChanged) {
            // If currently connected, disconnect from previous host.
            if(getIsConnected()) {
                // Disconnects only when connected and the address really changed. An unchanged
                // address keeps the live connection.
                closeConnection();
            }
        }

        return addressChanged;
    }

    public void setProxyAddress(String ip, int port) {
        m_proxyIP = ip;
        m_proxyPort = port;
    }

    public void setProxyAuthorization(String user, String password) {
        m_proxyUsername = user;
        m_proxyPassword = password;
    }

    /**
     * Envent called when a read error occurs when
     * trying to read a message from the peer.
     * @param ex     Exception generated from read error.
     */
    @Override
    public synchronized void readError(NetException ex) {
        // The connection is not closed while the write thread is paused.
        Log.error(getClass(), "Read error '" + ex.getMessage() + "' in :" + this);
        // When m_netWrite is null, nothing is reported or closed.
        if(m_netWrite != null && !m_netWrite.getPaused()) {
            fireErrorEvent("Lost connection to client.", "");
            closeConnection();
        }
    }

    /**
     * Envent called when a write error occurs when
     * trying to write a message to the peer.
     * @param ex     Exception generated from write error.
     */
    @Override
    public synchronized void writeError(NetException ex) {
        Log.error(getClass(), "Write error '" + ex.getMessage() + "' in :" + this);
        // Unlike readError, a write error closes the connection even while the write thread is
        // paused.
        if(m_netWrite != null) {
            fireErrorEvent("Lost connection to client.", "");
            closeConnection();
        }
    }

    /**
     * Manually connect to the peer, and check if the connection
     * is successful, also checks for a possible http proxy.
     * @throws  NetException                Unable to connect to the peer.
     */
    public void connectThroughProxy(INetProxyEvent proxyCallback, IAppEvent statusCallback)
        throws NetException {
        m_proxyCallback = proxyCallback;
        m_statusCallback = statusCallback;

        // Connect, then start the write queue.
        reconnectThroughProxy();
        // Runs only if reconnectThroughProxy did not throw. A failed connect leaves the reconnect
        // state unchanged and the write queue not started.
        m_netReconnect.setConnected();
        m_netReconnect.clearPlannedDisconnect();
        startWriteQueue();
    }

    /**
     * Manually connect to the peer, and check if the connection
     * is successful, also checks for a possible http proxy.
     * @throws  NetException                Unable to connect to the peer.
     */
    public void reconnectThroughProxy()
        throws NetException {

        // Checked before the try, so this IllegalArgumentException reaches the caller unwrapped.
        if(m_serverIP == null || m_serverPort == 0)
            throw new IllegalArgumentException(String.format("Try to connect to wrong server: m_serverIP=%s, m_serverPort=%s", m_serverIP, m_serverPort));

        Log.debug1(getClass(), "reconnectThroughProxy", String.format("Try to connect: m_serverIP=%s, m_serverPort=%s, m_isSecure=%s, m_useRegularConnection=%s, m_useSocksConnection=%s, m_proxyPort=%s,  m_proxySSLPort=%s",
                m_serverIP, m_serverPort, m_isSecure, m_useRegularConnection, m_useSocksConnection, m_proxyPort, m_proxySSLPort));
        Socket newSocket = null;

        try {

            // TLS is used when the server itself is secure, or when a regular proxy is reached on
            // its SSL port. loadProxyConfig leaves only one of m_proxyPort and m_proxySSLPort
            // non-zero, and that choice picks the branch below.
            if (m_isSecure || (m_useRegularConnection && (m_proxySSLPort > 0))) {
                SSLSocketFactory factory = createSecureSocketFactory();

                SSLSocket sslSocket = null;
                if (m_useRegularConnection) {
                    if (!m_isSecure && (m_proxySSLPort > 0)) {
                        // Plain server through a proxy's SSL port. TLS is negotiated with the
                        // proxy itself, and the CONNECT for the real server is sent later over
                        // that TLS link.
                        sslSocket = (SSLSocket)factory.createSocket(m_proxyIP, m_proxySSLPort);
                    } else if (m_isSecure && (m_proxyPort > 0)) {
                        // Secure server through a plain proxy. The CONNECT exchange runs on the
                        // plain socket first, and only after a 200 is TLS layered on top, so TLS
                        // runs end to end with the server and not with the proxy.
                        Socket sock = new Socket(m_proxyIP, m_proxyPort);
                        initSocket(sock);
                        int respCode = proxyTunnel();
                        if(checkProxyResponse(respCode) == false) {
                            sock.close();
                            // checkProxyResponse returns false only after handing the error to
                            // m_proxyCallback. With no callback it throws itself.
                            throw new NetException(m_proxyError);
                        }
                        // The layered socket is given the real server's host and port, not the
                        // proxy's. With autoClose true, closing the SSL socket also closes sock.
                        sslSocket = (SSLSocket)factory.createSocket(sock, m_serverIP, m_serverPort, true);
                    } else {
                        // For example, a secure server with a proxy configured as secure has
                        // m_proxyPort 0 and m_proxySSLPort above 0, so it lands here.
                        throw new IllegalArgumentException(String.format("Connection parameters are inconsistent: m_isSecure=%s, m_useRegularConnection=%s, m_useSocksConnection=%s, m_proxyPort=%s,  m_proxySSLPort=%s",
                                m_isSecure, m_useRegularConnection, m_useSocksConnection, m_proxyPort, m_proxySSLPort));
                    }
                } else {
                    if (m_isSecure && !m_useSocksConnection) {
                        sslSocket = (SSLSocket)factory.createSocket(m_serverIP, m_serverPort);
                    } else {
                        // The condition guarding this block means this is reached only with
                        // m_isSecure set and a SOCKS proxy, a combination this method does not
                        // build.
                        throw new IllegalArgumentException(String.format("Connection parameters are inconsistent: m_isSecure=%s, m_useRegularConnection=%s, m_useSocksConnection=%s, m_proxyPort=%s,  m_proxySSLPort=%s",
                                m_isSecure, m_useRegularConnection, m_useSocksConnection, m_proxyPort, m_proxySSLPort));
                    }

                }
                newSocket = initSslSocket(sslSocket);

            } else if (m_useRegularConnection) {
                newSocket = new Socket();

                // Connect directly to the proxy server.
                InetSocketAddress destServer = new InetSocketAddress(m_proxyIP, m_proxyPort);
                newSocket.connect(destServer);
            } else if (m_useSocksConnection) {
                // Address of the SOCKS proxy server.
                InetSocketAddress socksServer = new InetSocketAddress(m_proxyIP, m_proxyPort);

                // Connect through the SOCKS proxy server.
                newSocket = new Socket(new Proxy(Proxy.Type.SOCKS, socksServer));

                InetSocketAddress destServer = new InetSocketAddress(m_serverIP, m_serverPort);
                newSocket.connect(destServer);
            } else {
                newSocket = new Socket();

                // Connect directly to the server.
                InetSocketAddress destServer = new InetSocketAddress(m_serverIP, m_serverPort);
                newSocket.connect(destServer);
            }
            // Runs for every path, including the SSL socket built above.
            initSocket(newSocket);

            // Sends CONNECT only for a plain server behind a regular proxy, whether over a plain
            // or TLS link to the proxy. The secure-server case already tunnelled before its TLS
            // layer.
            if(!(m_isSecure) && m_useRegularConnection) {
                int respCode = proxyTunnel();
                if(checkProxyResponse(respCode) == false) {
                    newSocket.close();
                    throw new NetException(m_proxyError);
                }
            }

            if (m_statusCallback != null)
                m_statusCallback.appStatus("Connection successful!");

        } catch(Exception ex) {
            Log.error(getClass(), "Cannot connect to server (" + m_serverIP + ") on port " + m_serverPort, ex);
            if (m_statusCallback != null)
                m_statusCallback.appStatus("Connection failed...");
            throw new NetException("Cannot connect to server (" + m_serverIP + ") on port " + m_serverPort + ".", ex);
        }
    }

    SSLSocket initSslSocket(SSLSocket sslSocket) {
        sslSocket.addHandshakeCompletedListener(new HandshakeCompletedListener() {
            @Override
            public void handshakeCompleted(HandshakeCompletedEvent event) {
                // Runs on a handshake thread. waitForHandshake polls this flag from the caller's
                // thread.
                m_isHandshakeCompleted = true;
                System.out.println("++++++++******** SSL Handshake status: [" + m_isHandshakeCompleted + "] ++++++++********");
                Log.debug1(getClass(), "NetClient", "SSL Handshake completed - CipherSuite:"
                        + event.getCipherSuite() + " Session:" + event.getSession());
            }
        });

        // Keeps only protocol names starting with "TLS", so SSLv3 and SSLv2Hello are never
        // enabled.
        final List<String> protocolList = new ArrayList<String>();
        for (String protocol : sslSocket.getSupportedProtocols()) {
            if (protocol.startsWith("TLS"))
                protocolList.add(protocol);
        }
        sslSocket.setEnabledProtocols(protocolList.toArray(new String[protocolList.size()]));

        return sslSocket;
    }

    SSLSocketFactory createSecureSocketFactory() throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException, FileNotFoundException, UnrecoverableKeyException, KeyManagementException {

        // Security.addProvider returns -1 and installs nothing when a provider of that name is
        // already present, so repeated calls add no duplicates.
        Security.addProvider(new Provider());

        //Create and load keystore
        KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        // The MC_HOME system property takes precedence over the install directory.
        String mcHome = System.getProperty("MC_HOME");
        if (mcHome == null)
            mcHome = Config.getInstallDir();
        String keyStorePath = mcHome + File.separator + Defines.FILE_KEYSTORE;
        char[] keyStorePassword = Config.get("network.keystorePassword", "password").toCharArray();
        keystore.load(new FileInputStream(keyStorePath), keyStorePassword);

        //Create key manager
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keystore, keyStorePassword);

        //Create trust manager
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
        // The same keystore serves as key store and trust store, so the server's certificate or
        // its issuer must be in it.
        tmf.init(keystore);

        //Init SSLContext
        SSLContext sslc = SSLContext.getInstance("tls");
        sslc.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        return sslc.getSocketFactory();
    }

    private boolean checkProxyResponse(int respCode)
            throws NetException {

        // Only 200 opens the tunnel. Any other code, including 0 for no reply, is reported as an
        // error.
        if(respCode == PROXY_RET_SUCCESS)
            return true;

        if (m_statusCallback != null)
            m_statusCallback.appStatus("Connection failed...");
        if(respCode == PROXY_RET_AUTHENTICATE) {
            if(m_proxyCallback == null)
                throw new NetException(m_proxyError);

            m_proxyCallback.proxyError(this, respCode, m_proxyError);
        } else {
            if(m_proxyCallback == null)
                throw new NetException(m_proxyError);
            m_proxyCallback.proxyError(this, respCode, m_proxyError);
        }

        return false;
    }

    public void waitForHandshake(int waitSec) {
        // Plain connections have no handshake, so this returns at once.
        if (!m_isSecure)
            return;

        // Polls every 100 ms, so waitSec 5 means at most 50 polls, about 5 seconds. It returns
        // quietly on timeout, with no error.
        int count = waitSec * 10;
        boolean interrupt = false;
        while (!m_isHandshakeCompleted && count > 0) {
            count = count - 1;
            try {
                Thread.sleep(100);
            } catch(InterruptedException ex) {
                // Polling continues after an interrupt, and the flag is restored once the loop
                // ends.
                interrupt = true;
            }
        }
        if(interrupt)
            Thread.currentThread().interrupt();
    }

    /**
     * Sets the planned disconnection flag so a connection
     * will not be made for auto-reconnection attempts, and
     * then calls closeConnection to disconnect the client.
     */
    public void plannedDisconnect() {
        Log.info(getClass(), "Planned disconnect: " + this);
        // Marked before closing so the reconnect service sees the disconnect as planned.
        m_netReconnect.markPlannedDisconnect();
        closeConnection();
    }

    /**
     * Sends an HTTP CONNECT request, with the proxy credentials
     * if set, to the proxy server and awaits the response.
     * @return              Response code from server, 0 if no response.
     */
    private int proxyTunnel() {
        // Create the initial connection to the proxy requires a 'CONNECT'.
        NetMessage nm = new NetMessage(this, false);
        HTTPHeader hdr = nm.getHTTPHeader();
        HTTPRequestLine reqLine = hdr.getRequestLine();
        reqLine.setMethod("CONNECT");
        reqLine.setURI(m_serverIP + ':' + m_serverPort);
        hdr.setHostServer(m_serverIP, m_serverPort);

        // Credentials are sent only with a non-empty user name. An empty password is still sent.
        if(m_proxyUsername != null && !m_proxyUsername.equals("") &&
           m_proxyPassword != null) {
            // Add the proxy user and password to the request.
            hdr.setProxyAuth(m_proxyUsername, m_proxyPassword);
        }

        // We have the HTTP request completed, send it and await a response.
        NetMessage retMsg = sendProxyMessage(nm, PROXY_TIMEOUT);

        // Check the response header from the proxy.
        if(retMsg != null) {
            hdr = retMsg.getHTTPHeader();
            HTTPResponseLine respLine = hdr.getResponseLine();
            // The reason text is kept so checkProxyResponse can pass it to the callback or put it
            // in the exception.
            m_proxyError = respLine.getReason();
            return respLine.getStatus();
        }
        // 0 means no reply within PROXY_TIMEOUT. It is neither 200 nor 407, so checkProxyResponse
        // treats it as a failure, and m_proxyError keeps its earlier value.
        return 0;
    }

    /**
     * Load the proxy settings from the active proxy configuration.
     */
    private void loadProxyConfig() {
        //Init proxy config
        ProxyConfigurationManager proxyConfigurationManager = new ProxyConfigurationManager();
        ProxyConfigurationManager.ProxyConfiguration proxyConfiguration = proxyConfigurationManager.getActiveProxyConfiguration();

        m_useRegularConnection = (proxyConfiguration.getType() == ProxyConfigurationManager.ProxyType.REGULAR);
        m_useSocksConnection = (proxyConfiguration.getType() == ProxyConfigurationManager.ProxyType.SOCKS);
        m_proxyIP = proxyConfiguration.getAddress();
        // Exactly one of the two proxy ports is set. A secure proxy on port 8443 gives m_proxyPort
        // 0 and m_proxySSLPort 8443, and a plain one on 8080 gives 8080 and 0.
        m_proxyPort = proxyConfiguration.isSecure() ? 0 : proxyConfiguration.getPort();
        m_proxySSLPort = proxyConfiguration.isSecure() ? proxyConfiguration.getPort() : 0;
        m_proxyUsername = proxyConfiguration.getUsername();
        m_proxyPassword = proxyConfiguration.getPassword();
    }

    private void clearProxyConfig() {
        m_useRegularConnection = false;
        m_useSocksConnection = false;
        m_proxyIP = null;
        m_proxyPort = 0;
        m_proxySSLPort = 0;
        m_proxyUsername = null;
        m_proxyPassword = null;
    }

    /**
     * Called when this client is shutdown, stops the
     * reconnect services and then shuts down the session.
     */
    @Override
    public synchronized void shutdown() {
        // Kill all reconnect services.
        m_netReconnect.shutdown();
        // Reconnect services are stopped before the session shuts down.
        super.shutdown();
    }

    /**
     * Callback when a connection to the server has been lost,
     * this is overrided in the client which handles this
     * event depending on the type of application using client.
     * @param retryAttempt              Current retry attempt number.
     */
    public boolean connectionLost(int retryAttempt) {

        // Sleep for 30 seconds.
        try {
            // Default behaviour waits 30 seconds and returns true. Subclasses override this to
            // decide how retries proceed.
            Thread.sleep(30000);
        } catch(InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    /**
     * Callback when a connection to the server has
     * just been reset, this is overrided in the client
     * which handles this event depending on the type
     * of application using this client.
     */
    public boolean connectionReset() throws LicenseCheckException {
        return true;
    }

    /**
     * Used for reconnection service, forwards the reconnection
     * events to the listeners of this client.
     * @param evt           Change event fired.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        String propName = evt.getPropertyName();
        // Renames reconnect events to this client's s_ names. Any other property name is dropped.
        if (propName.equals("NETRECONNECT_RECONNECTION_ATTEMPT_FAILED"))
            propertyChangeSupport.firePropertyChange(s_RECONNECTION_ATTEMPT_FAILED, null, null);
        else if (propName.equals("NETRECONNECT_RECONNECTION_CONNECTION_CLOSING"))
            propertyChangeSupport.firePropertyChange(s_CONNECTION_CLOSING, null, null);
        else if (propName.equals("NETRECONNECT_RECONNECTION_CONNECTION_LOST"))
            propertyChangeSupport.firePropertyChange(s_CONNECTION_LOST, null, null);
        else if (propName.equals("NETRECONNECT_RECONNECTION_SUCCESSFUL"))
            propertyChangeSupport.firePropertyChange(s_RECONNECTION_SUCCESSFUL, null, null);
    }

    /**
     * Used for reconnection service, add a new property change
     * listener to be notified when a change event is fired.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener, String property) {
        propertyChangeSupport.addPropertyChangeListener(property, listener);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener, String[] properties) {
        // Registers from the last entry down. A null array throws NullPointerException.
        int cntr = properties.length;
        while (--cntr >= 0)
            propertyChangeSupport.addPropertyChangeListener(properties[cntr],listener);
    }

    /**
     * Used for reconnection service, remove a property change
     * listener from being notified when a change event is fired.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener, String property) {
        propertyChangeSupport.removePropertyChangeListener(property, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener, String[] properties) {
        int cntr = properties.length;
        while (--cntr >= 0)
            propertyChangeSupport.removePropertyChangeListener(properties[cntr],listener);
    }

    public boolean isSecure() {
        return m_isSecure;
    }

    void setSecure(boolean isSecure) {
        this.m_isSecure = isSecure;
    }

    /**
     * Get the servers IP address.
     * @return IP address of server.
     */
    public String getServerIP() {
        return m_serverIP;
    }

    /**
     * Get the servers port number.
     * @return Port number of server.
     */
    public int getServerPort() {
        return m_serverPort;
    }
}
