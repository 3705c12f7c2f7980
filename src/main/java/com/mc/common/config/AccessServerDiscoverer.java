package com.mc.common.config;

import com.mc.common.Log;
import com.mc.common.util.AccessServerConnectionHelper;
import com.mc.net.NetClient;
import com.mc.netobjects.ConfigRequest;
import com.mc.netobjects.ConfigResponse;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Encapsulates Access Server discovery.
 */
public class AccessServerDiscoverer {
  /** Ports probed when no port is given with the hostname. */
  private static final int s_ports[] = {443};
  /**
   * Milliseconds per attempt. Each port tries plain and then SSL, so one port can take up to 20
   * seconds.
   */
  private static final int ACCESS_DISCOVERY_TIMEOUT  = 10000;

  /**
   * @see #discoverAccessServer(String)
   */
  public static class DiscoveryResult {
    private final String m_hostname;
    private final int m_port, m_sslPort;

    /**
     * Constructor. One of the two ports should be specified and should be > 0, the other should be 0 (or negative) to
     * indicate that it is not used.
     *
     * @param hostname Name of the host (may be ip address) where the Access Server is running
     * @param port Non-SSL port on the host where the Access Server is running.
     * @param sslPort SSL port on the host where the Access server is running.
     */
    private DiscoveryResult(String hostname, int port, int sslPort) {
      m_hostname = hostname;
      m_port = port;
      m_sslPort = sslPort;
    }

    /**
     * @return The hostname used to connect to the Access server.
     */
    public String getHostname() {
      return m_hostname;
    }

    /**
     * @return The port used to connect to the Access Server. If it is 0 or negative, getSSLPort() should be used
     *         instead.
     */
    public int getPort() {
      return m_port;
    }

    /**
     * @return The SSL port to connect to the Access Server. If it is > 0, then the SSL port exists and should be used
     *         to connect to the Access Server. If it is <=0 then no ssl should be used, and the normal port should be
     *         used instead.
     */
    public int getSSLPort() {
      return m_sslPort;
    }
  }

  /**
   * Find an Access server running on <code>hostname</code>
   *
   * @param hostname Name of the host that is potentially running an Access server, optionally followed by
   *        ":port". Without a port the default ports are inspected.
   * @return Access server connection info, if an Access server was found on the specified host, <code>null</code>
   *         otherwise.
   */
  public DiscoveryResult discoverAccessServer(String hostname) {
    if (hostname == null) {
      throw new IllegalArgumentException("No hostname specified");
    }
    // A colon at index 0 is not taken as a separator. "host:8080" probes only host on 8080. A port
    // of 0 or less falls through to autodiscovery with the full string, colon included.
    if (hostname.indexOf(':') > 0) {
      try {
        int port;
        port = Integer.parseInt(hostname.substring(hostname.indexOf(':') + 1));

        String host = hostname.substring(0, hostname.indexOf(':'));
        if (port > 0) {
          return discoverAccessServer(host, port);
        }
      } catch (NumberFormatException e) {
        // A non-numeric port ends discovery with null and does not try the default ports.
        Log.error("Unable to parse access server port in \"" + hostname + "\"", e);
        return null;
      }
    }

    return autoDiscoverAccess(hostname);
  }

  private DiscoveryResult autoDiscoverAccess(String hostname) {
    for (int port : s_ports) {
      DiscoveryResult result = discoverAccessServer(hostname, port);
      if (result != null) {
        // Stop on the first find
        return result;
      }
    }
    return null;
  }

  private DiscoveryResult discoverAccessServer(String host, int port) {
    // Using non secure connection
    DiscoveryResult discoverAccessResult = discoverAccessServer(host, port, false);
    if (discoverAccessResult != null) {
      return discoverAccessResult;
    }

    // Access server not found, try establish secure connection.
    discoverAccessResult = discoverAccessServer(host, port, true);
    return discoverAccessResult;
  }

  private DiscoveryResult discoverAccessServer(String host, int port, boolean isSecure) {
    final CountDownLatch discoveryLatch = new CountDownLatch(1);
    final DiscoveryTask discoveryTask = new DiscoveryTask(host, port, isSecure, discoveryLatch);
    // The worker may outlive the timeout. Its result is read as it stands when the wait ends, so a
    // find that arrives later is lost.
    new Thread(discoveryTask).start();
    try {
      discoveryLatch.await(ACCESS_DISCOVERY_TIMEOUT, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      // This restores the interrupt flag for callers. The result may still be null because the
      // worker may not have finished.
      Thread.currentThread().interrupt();
      Log.error("Access server discovery wait interrupted", e);
    }
    return discoveryTask.getDiscoveryResult();
  }

  /**
   * Task to discover an Access Server on the specified host and port.
   *
   */
  private class DiscoveryTask implements Runnable {

    private final String m_hostname;
    private final int m_port;
    private final boolean m_isSecure;
    private final CountDownLatch m_discoveryLatch;
    /**
     * An AtomicReference makes the value set by the worker thread visible to the waiting thread.
     */
    private final AtomicReference<DiscoveryResult> m_result = new AtomicReference<DiscoveryResult>(null);

    /**
     * @param hostname Name of the machine running an access server.
     * @param port Port on which the server is accepting connections.
     * @param isSecure <code>true</code> Perform discovery using secure connection, <code>false</code> normal connection
     * @param discoveryLatch Latch to count down when complete. May be null.
     */
    private DiscoveryTask(String hostname, int port, boolean isSecure, CountDownLatch discoveryLatch) {
      m_hostname = hostname;
      m_port = port;
      m_isSecure = isSecure;
      m_discoveryLatch = discoveryLatch;
    }

    /**
     * This object must be finished executed to guarantee the completion of its state.
     *
     * @return null if not discovered - otherwise the discovery result
     */
    private DiscoveryResult getDiscoveryResult() {
      return m_result.get();
    }

    @Override
    public void run() {
      Log.debug1("AccessServerDiscovery", "Looking for access server at \"" +
                                                                    m_hostname +
                                                                    "\" on port \"" +
                                                                    m_port +
                                                                    "\"" +
                                                                    ((m_isSecure) ? " (ssl)" : "") +
                                                                    "...");
      if (checkConnection(m_hostname, m_port, m_isSecure)) {
        Log.debug1("AccessServerDiscovery", "Discovered access server \"" +
                                                                    m_hostname +
                                                                    "\" on port \"" +
                                                                    m_port +
                                                                    "\"" +
                                                                    ((m_isSecure) ? " (ssl)" : ""));
        DiscoveryResult result;
        if (m_isSecure) {
          // Exactly one port is set and the other is 0, as DiscoveryResult expects. The secure
          // result carries the probed port as its SSL port.
          result = new DiscoveryResult(m_hostname, 0, m_port);
        } else {
          result = new DiscoveryResult(m_hostname, m_port, 0);
        }
        m_result.set(result);
      } else {
        Log.debug3("AccessServerDiscovery", "No access server found \"" +
                                                                    m_hostname +
                                                                    "\" on port \"" +
                                                                    m_port +
                                                                    "\"" +
                                                                    ((m_isSecure) ? " (ssl)" : ""));
      }
      // The latch is counted down whether or not a server was found, which ends the wait early.
      if (m_discoveryLatch != null) {
        m_discoveryLatch.countDown();
      }
    }

    /**
     * Checks whether an access server answers a config request on the given host and port.
     *
     * @param host Access hostname
     * @param port Access port
     * @param isSecure <code>true</code> if we should perform discovery using secure connection.
     * @return <code>true</code> if a config response was received.
     */
    private boolean checkConnection(String host, int port, boolean isSecure) {
      NetClient accessSession = null;
      boolean isConnected = false;
      try {
        Log.debug3("AccessServerDiscovery", "Checking access server \"" + host + "\" on port \"" +
                                                                                                                port +
                                                                                                                "\" " +
                                                                                                                (isSecure ? "(secure)"
                                                                                                                          : ""));
        // This uses the same convention: the probed port goes in the SSL slot when secure, with 0
        // in the other slot.
        accessSession = AccessServerConnectionHelper.createAccessConnection(host, isSecure ? 0 : port,
                                                                                                             isSecure ? port
                                                                                                                      : 0);
        ConfigRequest configRequest = new ConfigRequest(accessSession);
        ConfigResponse configResponse = ConfigResponse.factory(configRequest.sendSync(accessSession, 10));
        // Any non-null config response counts as an Access server.
        isConnected = configResponse != null;
      } catch (Throwable e) {
        Log.debug1(getClass(), "checkConnection", "Error in connection host:" + host + ":" + port + ((isSecure) ? " [secure] "
                                                                                                                : "") + " error :" + e.getMessage());
        isConnected = false;
      } finally {
        // Only a session that is still connected is terminated.
        if ((accessSession != null) && accessSession.getIsConnected()) {
          AccessServerConnectionHelper.terminateAccessConnection(accessSession);
        }
      }
      return isConnected;
    }
  }

}
