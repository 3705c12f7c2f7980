package com.mc.common.util;

import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.net.NetClient;
import com.mc.net.NetMessage;
import com.mc.net.NetWrite;

public class AccessServerConnectionHelper {

    /**
     * Connects to the access server discovery service, used to locate Application Servers.
     * @return connection to the access server.
     * @throws IllegalArgumentException if no hostname or no port is specified.
     * @throws NetException if there is a problem connecting to the access server.
     */
    public static NetClient createAccessConnection(String hostname, int port, int sslPort) throws NetException {
        if (hostname == null) {
            throw new IllegalArgumentException("No access server hostname specified");
        }
        // Both ports are checked together, so either one being positive is enough.
        if (port <= 0 && sslPort <= 0) {
            throw new IllegalArgumentException("No access server port specified");
        }

        // The SSL port is preferred when one is given
        int accessPort = sslPort > 0 ? sslPort : port;
        // The secure flag follows the chosen port. For example, port 80 and sslPort 443 give 443
        // over SSL, while sslPort 0 gives 80 in plain.
        boolean isSecure = sslPort > 0;
        NetClient accessSession = new NetClient("Access server discovery", hostname, accessPort, isSecure);
        accessSession.connectThroughProxy(null, null);
        accessSession.waitForHandshake(20);
        
        return accessSession;
    }

    /**
     * A null connection is ignored.
     */
    public static void terminateAccessConnection(NetClient accessConnection) {
        if (accessConnection != null) {
            try {
                NetMessage logoutRequest = new NetMessage(accessConnection);
                logoutRequest.setMessageType("LogoutRequest");
                accessConnection.sendMessage(logoutRequest);
                NetWrite netWrite = accessConnection.getNetWrite();
                // Wait until the logout request has been written
                while (netWrite != null && netWrite.pendingMessage()) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException ex) {
                        // The interrupt flag is restored so callers still see it, and shutdown
                        // still runs.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                accessConnection.shutdown();
            } catch (Throwable e) {
                Log.error("Unable to shutdown access server connection", e);
            }
        }
    }
}
