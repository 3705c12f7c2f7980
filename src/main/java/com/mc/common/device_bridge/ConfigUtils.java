package com.mc.common.device_bridge;

import com.mc.common.Log;

import java.net.InetAddress;

/**
 * Utility for resolving configuration values (to be used after reading from Config).
 * 
 *
 */
public class ConfigUtils {

    /**
     * Translates a server address.  In particular, converts "*.localDomainAddress" to "localComputerName.localDomainAddress"
     * by using the local computer's host name in place of the wildcard.
     * @param serverAddress the address to format
     * @return the formatted address, or original if it doesn't start with "*." or the host name can't be resolved
     */
    public static String formatServerAddress(final String serverAddress) {
        String result = serverAddress;
        // Requires text after the wildcard, so "*." alone comes back unchanged; a null address
        // throws here.
        if (serverAddress.indexOf("*.") == 0 && serverAddress.length() > 2) {
            String hostName = null;
            try {
                hostName = InetAddress.getLocalHost().getHostName();
            } catch (Exception ex) {
                // On failure the original wildcard address is kept and returned.
                Log.error("Unable to resolve local host name, using default \"" + serverAddress + "\"", ex);
            }
            if (hostName != null) {
                // substring(1) keeps the leading dot: host "build01" and "*.corp.local" give
                // "build01.corp.local".
                result = hostName + serverAddress.substring(1);
                Log.info("Setting External Address: " + result);
            }
        }
        return result;
    }
}
