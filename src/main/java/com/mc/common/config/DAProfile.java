package com.mc.common.config;

import java.io.File;

/**
 * Representation of an access server profile/configuration
 */
public class DAProfile {
  private final String m_hostname;
  private final int m_port, m_sslPort;
  private final String m_profileName;
  private final String m_configFileName;
  private final boolean m_isActive;
  private final boolean m_isInitialized;

  /**
   * @param hostname Hostname of the Access server
   * @param port Non-SSL port for Access server
   * @param sslPort SSL port for Access server
   * @param profileName Arbitrary profile name
   * @param configName XML Configuration file name (without path)
   * @param isActive <code>true</code> indicates that the access server for this profile is currently running.
   * @param isInitialized <code>true</code> If the config file has been downloaded from the access server.
   */
  public DAProfile(String hostname, int port, int sslPort, String profileName, String configName, boolean isActive,
                   boolean isInitialized) {
    // The hostname and config name are required. The profile name may be null.
    if (hostname == null) {
      throw new IllegalArgumentException("No hostname specified");
    }
    if (configName == null) {
      throw new IllegalArgumentException("No config file name specified");
    }
    m_hostname = hostname;
    m_port = port;
    m_sslPort = sslPort;
    m_profileName = profileName;
    m_configFileName = configName;
    m_isActive = isActive;
    m_isInitialized = isInitialized;
  }

  /**
   * @return User displayable string of the format host:port or host:port (SSL)
   */
  public String getConfigurationString() {
    // A positive SSL port takes precedence. Host "srv" with SSL port 443 gives "srv:443 (SSL)",
    // and otherwise the plain port is shown.
    if (m_sslPort > 0) {
      return m_hostname + ':' + m_sslPort + " (SSL)";
    } else {
      return m_hostname + ':' + m_port;
    }
  }

  /**
   * @return Hostname for the Access server
   */
  public String getHostname() {
    return m_hostname;
  }

  /**
   * @return Non-SSL port for the Access server
   */
  public int getPort() {
    return m_port;
  }

  /**
   * @return SSL port for the Access server
   */
  public int getSslPort() {
    return m_sslPort;
  }

  /**
   * @return Arbitrary profile name
   */
  public String getProfileName() {
    return m_profileName;
  }

  /**
   * @return Configuration file name, without any path indicator
   */
  public String getConfigFileName() {
    return m_configFileName;
  }

  /**
   * @return <code>true</code> if the configuration file name is "Config.xml" (ignoring case).
   */
  public boolean isDefaultProfile() {
    // The comparison ignores case, so "config.XML" also counts as the default profile.
    return "Config.xml".equalsIgnoreCase(getConfigFileName());
  }

  /**
   * @return <code>true</code> If the Access server is actively running.
   */
  public boolean isActive() {
    return m_isActive;
  }

  /**
   * @return <code>true</code> if the config file has been downloaded from the access server.
   */
  public boolean isInitialized() {
    return m_isInitialized;
  }

  /**
   * @return Relative path to the configuration file in the "config" directory.
   */
  public String getConfigFilePath() {
    // For "Config.xml" this gives "config/Config.xml" with a slash separator. The path is relative
    // to the working directory.
    return "config" + File.separator + getConfigFileName();
  }

}
