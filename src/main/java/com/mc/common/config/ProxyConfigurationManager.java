/*
 * Reads the web proxy settings from the shared Config store into an immutable ProxyConfiguration
 * and writes such a value back, translating between the type, flag and port keys. Reading takes
 * the type from the SOCKS and regular flags and picks the SSL port only for a regular proxy with a
 * positive SSL port. Saving validates the value, splits the port into the plain or SSL key, stores
 * the password only in encrypted form and persists the store. Validation saves a candidate, runs
 * access server discovery against the active profile's host, then saves the previously active
 * configuration again.
 */
package com.mc.common.config;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.crypto.Crypto;
import com.mc.common.resource.Messages;

public class ProxyConfigurationManager
{

    /**
     * The representation of the active proxy configuration.
     */
    public static class ProxyConfiguration
    {

        /**
         * Constructs the ProxyConfiguration based on the specified parameters.
         *
         * @param type The type of the proxy.
         * @param address The proxy address.
         * @param port The proxy port.
         * @param isSecure Whether the port should be treated as an insecure or secure port.
         * @param username The proxy username. Can be null.
         * @param password The proxy password. Can be null.
         */
        public ProxyConfiguration(ProxyType type, String address, int port, boolean isSecure, String username, String password)
        {
            m_type = type;
            m_address = address;
            m_port = port;
            m_isSecure = isSecure;
            m_username = username;
            m_password = password;
        }

        /**
         * @return The proxy type.
         */
        public ProxyType getType()
        {
            return m_type;
        }

        /**
         * @return The proxy address.
         */
        public String getAddress()
        {
            return m_address;
        }

        /**
         * @return The proxy port.
         */
        public int getPort()
        {
            return m_port;
        }

        /**
         * @return Whether the port should be treated as an insecure or secure port.
         */
        public boolean isSecure()
        {
            return m_isSecure;
        }

        /**
         * @return The proxy username. Can be null.
         */
        public String getUsername()
        {
            return m_username;
        }

        /**
         * @return The proxy password. Can be null.
         */
        public String getPassword()
        {
            return m_password;
        }

        /**
         * @return Whether the configuration is valid.
         */
        public boolean isValid()
        {
            // NONE needs nothing, while REGULAR and SOCKS both need a non-empty address and a port
            // of at least 1; a null type matches no branch and is invalid.
            if(m_type == ProxyType.NONE)
            {
                return true;
            }

            if(m_type == ProxyType.REGULAR)
            {
                if(m_address == null || m_address.length() < 1)
                {
                    return false;
                }
                if(m_port < 1)
                {
                    return false;
                }

                return true;
            }

            if(m_type == ProxyType.SOCKS)
            {
                if(m_address == null || m_address.length() < 1)
                {
                    return false;
                }
                if(m_port < 1)
                {
                    return false;
                }

                return true;
            }

            return false;
        }

        /**
         * @return The string-based representation of the proxy configuration.
         */
        public String getConfigurationString()
        {
            if(m_type == ProxyType.NONE)
            {
                return Messages.MSG_COMPONENT_NONE;
            }

            if(m_type == ProxyType.REGULAR)
            {
                if(m_username == null || "".equals(m_username))
                {
                    return m_address + ":" + m_port;
                }

                return m_username + "@" + m_address + ":" + m_port;
            }

            if(m_type == ProxyType.SOCKS)
            {
                return m_address + ":" + m_port;
            }

            return Messages.MSG_COMPONENT_NONE;
        }

        /**
         * All fields are final, so a configuration cannot change after construction.
         */
        private final ProxyType m_type;
        private final String m_address;
        private final int m_port;
        private final boolean m_isSecure;
        private final String m_username;
        private final String m_password;

    }

    /**
     * An enum of available proxy types.
     */
    public enum ProxyType
    {
        /**
         * Used to indicate a regular proxy.
         */
        REGULAR,

        /**
         * Used to indicate a SOCKS proxy.
         */
        SOCKS,

        /**
         * Used to indicate that there is no proxy.
         */
        NONE
    }

    public ProxyConfiguration getActiveProxyConfiguration()
    {
        // Absent keys fall back to these defaults, which yield type NONE with an empty address and
        // port 0.
        boolean proxyNeeded = Config.get("webproxy.proxyNeeded", false);
        boolean socksNeeded = Config.get("webproxy.socksNeeded", false);

        String proxyAddress = Config.get("webproxy.ip", "");

        int proxyPort = Config.get("webproxy.port", 0);
        int proxySSLPort = Config.get("webproxy.sslPort", 0);

        String username = Config.get("webproxy.uname", "");

        String password = retrieveProxyPassword();

        ProxyType proxyType;

        // SOCKS is checked first, so it wins when both flags are stored as true.
        if(socksNeeded)
        {
            proxyType = ProxyType.SOCKS;
        }
        else if(proxyNeeded)
        {
            proxyType = ProxyType.REGULAR;
        }
        else
        {
            proxyType = ProxyType.NONE;
        }

        boolean isSecure;

        // Only a regular proxy can be secure. For example, port 8080 with SSL port 8443 gives port
        // 8443 and secure true, and SSL port 0 gives 8080 and secure false. SOCKS always uses the
        // plain port.
        if(proxyType == ProxyType.REGULAR)
        {
            if(proxySSLPort > 0)
            {
                isSecure = true;
            }
            else
            {
                isSecure = false;
            }
        }
        else
        {
            isSecure = false;
        }

        return new ProxyConfiguration(proxyType, proxyAddress, isSecure ? proxySSLPort : proxyPort, isSecure, username, password);
    }

    public boolean validateProxyConfiguration(ProxyConfiguration proxyConfiguration)
    {
        // The current settings must be read before the candidate overwrites them, because they are
        // the only copy used to restore the store afterwards.
        ProxyConfiguration oldProxyConfiguration = getActiveProxyConfiguration();
        saveProxyConfiguration(proxyConfiguration);

        AccessServerDiscoverer discoverer = new AccessServerDiscoverer();
        // Discovery runs against whatever proxy settings are now stored, and a null result is
        // taken as the candidate not working.
        AccessServerDiscoverer.DiscoveryResult result = discoverer.discoverAccessServer(retrieveActiveAccessHostname());

        // The earlier settings are written back whether or not discovery succeeded, so validating
        // never leaves the candidate active.
        saveProxyConfiguration(oldProxyConfiguration);

        return result != null;
    }

    public void saveProxyConfiguration(ProxyConfiguration proxyConfiguration)
    {
        if(proxyConfiguration == null)
        {
            throw new IllegalArgumentException("No proxy configuration specified");
        }
        if(!proxyConfiguration.isValid())
        {
            throw new IllegalArgumentException("Specified proxy configuration is not valid");
        }

        // For NONE both flags end up false, which getActiveProxyConfiguration reads back as NONE.
        boolean proxyNeeded = proxyConfiguration.getType() == ProxyType.REGULAR;
        boolean socksNeeded = proxyConfiguration.getType() == ProxyType.SOCKS;

        String proxyAddress = proxyConfiguration.getAddress();
        // Exactly one of the two port keys receives the port and the other is set to 0. For a
        // regular proxy, a later read therefore recovers the same isSecure value from whether the
        // SSL port is positive.
        int proxyPort = proxyConfiguration.isSecure() ? 0 : proxyConfiguration.getPort();
        int proxySSLPort = proxyConfiguration.isSecure() ? proxyConfiguration.getPort() : 0;

        String username = proxyConfiguration.getUsername();
        String password = proxyConfiguration.getPassword();

        Config.put("webproxy.proxyNeeded", proxyNeeded);
        Config.put("webproxy.socksNeeded", socksNeeded);
        Config.put("webproxy.ip", proxyAddress);
        Config.put("webproxy.port", proxyPort);
        Config.put("webproxy.sslPort", proxySSLPort);
        Config.put("webproxy.uname", username);

        // The plain-text key is blanked so that retrieveProxyPassword falls through to the
        // encrypted key; a null or empty password is stored as an empty encrypted value.
        Config.put("webproxy.password", "");
        Config.put("webproxy.encPassword", encryptPassword(password));
        Config.put("webproxy.savePwd", "true");

        Config.save();
    }

    private String retrieveProxyPassword()
    {
        String openPassword = Config.get("webproxy.password", "");
        String encPassword = Config.get("webproxy.encPassword", "");

        // A non-empty plain-text password takes precedence; only when it is empty is the encrypted
        // value decrypted.
        if("".equals(openPassword))
        {
            return decryptPassword(encPassword);
        }

        return openPassword;
    }

    private String decryptPassword(String encryptedPassword)
    {
        // An empty or missing value yields an empty password without calling Crypto.
        if(encryptedPassword == null || encryptedPassword.length() < 1)
        {
            return "";
        }

        try
        {
            // On failure the error is logged and an empty password is returned rather than the
            // exception propagating.
            return Crypto.decryptString(encryptedPassword);
        }
        catch(Exception e)
        {
            Log.error("Unable to decrypt proxy password", e);
            return "";
        }
    }

    private String encryptPassword(String decryptedPassword)
    {
        // A null or empty password is stored as an empty string instead of being encrypted.
        if(decryptedPassword == null || decryptedPassword.length() < 1)
        {
            return "";
        }

        try
        {
            // If encryption fails, the error is logged and an empty string is stored, so the saved
            // password is lost.
            return Crypto.encryptString(decryptedPassword);
        }
        catch(Exception e)
        {
            Log.error("Unable to encrypt proxy password", e);
            return "";
        }
    }

    private String retrieveActiveAccessHostname()
    {
        ProfileManager profileManager = new ProfileManager();
        DAProfile activeProfile = profileManager.getActiveProfile();

        // The port is appended as "host:port" only for an initialized profile; otherwise the bare
        // hostname goes to discovery.
        if(activeProfile.isInitialized())
        {
            return activeProfile.getHostname() + ":" + activeProfile.getPort();
        }
        return activeProfile.getHostname();
    }

}
