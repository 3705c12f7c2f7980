/*
 * Manages connection profiles, each an XML config file whose name starts with "config" and ends in
 * ".xml" in the folder of the loaded Config file. Credentials are read from and saved to the
 * global Config. Profile objects are built from parsed DataNode trees. New profiles are made by
 * discovering an access server, merging its config into the profile file, writing access and proxy
 * keys, saving, then refreshing from the server's static and dynamic config. Most methods need
 * Config to be loaded first, and the active profile is chosen by writing a file name into a marker
 * file in the installation directory.
 */
package com.mc.common.config;

import com.mc.common.Config;
import com.mc.common.ConfigPathFinder;
import com.mc.common.DataNode;
import com.mc.common.FileUtil;
import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.common.ParserException;
import com.mc.common.Stringtable;
import com.mc.common.crypto.Crypto;
import com.mc.common.defines.Defines;
import com.mc.common.resource.Messages;
import com.mc.common.util.AccessServerConnectionHelper;
import com.mc.common.util.CommonUtils;
import com.mc.common.util.xml.XmlMerger;
import com.mc.net.NetClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ProfileManager
{
  /**
   * Matches names case-insensitively, so "Config-Home.xml" and "config.XML" pass but
   * "myconfig.xml" does not; getProfiles and countProfiles both list files through this filter.
   */
  public static final FilenameFilter s_configFileFilter = new FilenameFilter()
  {
    @Override
    public boolean accept(File dir, String name)
    {
      return name != null && //
             name.toLowerCase().endsWith(".xml") && //
             name.toLowerCase().startsWith("config");
    }
  };

  /**
   * Uses case-sensitive String.compareTo, so uppercase names sort before lowercase ones: "Zeta"
   * comes before "alpha".
   */
  public static final Comparator<DAProfile> s_alphaComparator = new Comparator<DAProfile>()
  {
    @Override
    public int compare(DAProfile o1, DAProfile o2)
    {
      return o1.getProfileName().compareTo(o2.getProfileName());
    }
  };

  /**
   * Logical keys for profile settings; getPath turns each one into the dotted path used in Config
   * and in DataNode trees.
   */
  protected enum ConfigKey
  {
    USERNAME,
    ENCRYPTED_PASSWORD,
    PLAIN_PASSWORD,
    SAVE_PASSWORD,
    AUTO_LOGIN,
    ACCESS_IP,
    ACCESS_PORT,
    ACCESS_SSL_PORT,
    PROFILE_NAME,
    IS_INITAILIZED,
  }

  /**
   * Missing entries default to an empty username and password, save-password true and auto-login
   * false; an empty or undecryptable stored password comes back as "".
   */
  public LoginCredentials getActiveCredentials()
  {
    String username = Config.get(getPath(ConfigKey.USERNAME), "");
    String epassword = Config.get(getPath(ConfigKey.ENCRYPTED_PASSWORD), "");
    boolean savePassword = Config.get(getPath(ConfigKey.SAVE_PASSWORD), true);
    boolean autoLogin = Config.get(getPath(ConfigKey.AUTO_LOGIN), false);

    String password = decryptPassword(epassword);

    return new LoginCredentials(username, password, savePassword, autoLogin);
  }

  /**
   * Updates the in-memory Config and then persists it with Config.save(), so every key below is
   * written in a single save.
   */
  public void saveActiveCredentials(LoginCredentials loginCredentials)
  {
    if (loginCredentials == null)
      throw new IllegalArgumentException("No login credentials specified");

    Config.put(getPath(ConfigKey.USERNAME), loginCredentials.getUsername());
    Config.put(getPath(ConfigKey.SAVE_PASSWORD), loginCredentials.doSavePassword());

    // The plain password is never stored
    Config.put(getPath(ConfigKey.PLAIN_PASSWORD), "");
    Config.put(getPath(ConfigKey.AUTO_LOGIN), loginCredentials.doAutoLogin());

    // Only an opted-in password is encrypted and stored; otherwise the stored value is cleared,
    // and encryptPassword also yields "" for an empty password.
    if (loginCredentials.doSavePassword())
    {
      Config.put(getPath(ConfigKey.ENCRYPTED_PASSWORD), encryptPassword(loginCredentials.getPassword()));
    }
    else
    {
      Config.put(getPath(ConfigKey.ENCRYPTED_PASSWORD), "");
    }
    Config.save();
  }

  /**
   * Read from the loaded Config each call, so a change to the active config file takes effect
   * after it is reloaded.
   */
  public boolean isShowSavePassword()
  {
    // By default its always TRUE. To disable configuration, just put studio.showsavepwd = false in active config file
    return Config.get("studio.showsavepwd", true);
  }

  /**
   * Opens a connection from the profile's host and ports, refreshes through the two-argument
   * overload, then terminates the session; a NetException from connecting becomes a
   * ConfigUpdateException with the key "cant_connect_to_access".
   */
  public void updateConfigration(DAProfile profile) throws ConfigUpdateException
  {
    try
    {
      NetClient accessSession = //
        AccessServerConnectionHelper.createAccessConnection( //
          profile.getHostname(), profile.getPort(), profile.getSslPort());

      updateConfigration(profile, accessSession);

      AccessServerConnectionHelper.terminateAccessConnection(accessSession);
    }
    catch (NetException e)
    {
      Log.error("Unable to connection to access server for " + profile, e);
      throw new ConfigUpdateException(
        Messages.MSG_COMPONENT_UNABLE_TO_QUERY_SERVER_FOR_LATEST_CONFIGURATION_PLEASE_TRY_TO_RESTART_DA_STUDIO,
        "cant_connect_to_access");
    }
  }

  /**
   * The caller owns netClient; this overload neither opens nor closes it, which lets
   * discoverAndCreateProfile reuse its session.
   */
  public void updateConfigration(DAProfile profile, NetClient netClient) throws ConfigUpdateException
  {
    if (profile == null)
      throw new IllegalArgumentException("No profile specified");

    // ---------- Get current configuration ----------

    ClientConfigHelper clientConfigHelper = new ClientConfigHelper(netClient);

    // Get current config
    String currentConfig = readConfigXml(profile.getConfigFilePath());

    // Get new config from access
    String staticConfig = clientConfigHelper.retrieveStaticConfig();
    String dynamicConfig = clientConfigHelper.retrieveDynamicConfig();

    // Only a null dynamic config or a null read of the current file stops the update; in that case
    // the profile file is left untouched.
    if (dynamicConfig == null || currentConfig == null)
    {
      return;
    }

    // ---------- Update configuration ----------

    // Update all static configuration values available on the access server.
    StringBuffer configBuffer = new StringBuffer(staticConfig);
    // The buffer starts as the server's static config and the profile's current file is merged
    // into it, so the static config is the base that local values are merged onto.
    new XmlMerger().mergeIntoTarget(configBuffer, currentConfig);
    // The dynamic merge can be switched off by an environment variable, a system property or a
    // config key; see shouldUpdateDynamicConfig.
    if (shouldUpdateDynamicConfig())
    {
      new XmlMerger().mergeIntoTarget(configBuffer, dynamicConfig);
    }
    // The merged XML overwrites the profile's file before any reload, so the reload below sees the
    // new content.
    updateProfile(profile, configBuffer.toString());

    // Reload config file if the Config.s_configData corresponds to the same profile being edited here.
    if (Config.s_configFile.getName().equals(profile.getConfigFileName()))
    {
      // Only the in-memory Config whose file name equals this profile's is reloaded; a parse
      // failure is logged and the newly written file stays on disk.
      try
      {
        Config.reloadConfigFile();
      }
      catch (ParserException e)
      {
        Log.error("Unable to reload config file", e);
      }
    }
    Log.debug2("ProfileManager", "Profile \"" + profile.getProfileName() + "\" updated");
  }

  /**
   * Serializes the tree to XML (500 is only the initial buffer capacity) and writes it through the
   * string overload.
   */
  public void updateProfile(DAProfile profile, DataNode configDataNode)
  {
    if (configDataNode == null)
      throw new IllegalArgumentException("No config data node specified");

    StringBuffer buffer = new StringBuffer(500);
    configDataNode.getXML(buffer, 0, true);

    updateProfile(profile, buffer.toString());
  }

  /**
   * A failed write is only logged; callers get no error and the old file content may remain.
   */
  public void updateProfile(DAProfile profile, String configXml)
  {
    if (profile == null)
      throw new IllegalArgumentException("No profile specified");
    if (configXml == null)
      throw new IllegalArgumentException("No config XML specified");

    String configFilePath = profile.getConfigFilePath();
    boolean success = FileUtil.writeFile(configFilePath, configXml);
    if (!success)
    {
      Log.error("Cannot write config file to \"" + configFilePath + "\"");
    }
  }

  /**
   * Lists matching files beside the loaded config file; empty files are skipped, unparsable ones
   * are logged and skipped, and the file whose absolute path equals the loaded one, ignoring case,
   * is marked active.
   */
  public Collection<DAProfile> getProfiles()
  {
    // Config must be loaded before running this method
    List<DAProfile> result = new ArrayList<DAProfile>();

    File configFolder = new File(Config.s_configFile.getParent());
    for (File configFile : configFolder.listFiles(s_configFileFilter))
    {
      String configFileString = FileUtil.readFile(configFile.getParentFile().getAbsolutePath(), configFile.getName());
      // An empty read counts as no profile, so an empty matching file never shows up in the list.
      if (configFileString.length() > 0)
      {
        try
        {
          DataNode configNode = DataNode.fromXML(configFileString);
          boolean isActive = Config.s_configFile.getAbsolutePath().equalsIgnoreCase(configFile.getAbsolutePath());
          result.add(createProfileObject(configNode, configFile.getName(), isActive));
        }
        catch (Exception e)
        {
          Log.error("Unable to parse config file \"" + configFile.getAbsolutePath() + "\"", e);
        }
      }
    }

    Collections.sort(result, s_alphaComparator);
    return result;
  }

  /**
   * Applies the same filter and non-empty check as getProfiles but does not parse, so a non-empty
   * malformed file is counted here while getProfiles leaves it out.
   */
  public int countProfiles()
  {
    int count = 0;
    File configFolder = new File(Config.s_configFile.getParent());
    for (File configFile : configFolder.listFiles(s_configFileFilter))
    {
      String configFileString = FileUtil.readFile(configFile.getParentFile().getAbsolutePath(), configFile.getName());
      if (configFileString.length() > 0)
      {
        count++;
      }
    }

    return count;
  }

  /**
   * Built from the in-memory Config tree rather than re-reading the file, so unsaved Config
   * changes show up in the result.
   */
  public DAProfile getActiveProfile()
  {
    // Config must be loaded before running this method
    return createProfileObject(Config.s_configData, Config.s_configFile.getName(), true);
  }

  /**
   * Runs discovery and creation again for an existing profile, reusing its file name, name and
   * host; the call returns before this method continues, so the message can be checked right after
   * it.
   */
  public void initializeProfile(DAProfile profile) throws ConfigUpdateException
  {
    if (profile == null)
      throw new IllegalArgumentException("No profile specified");

    // A final holder the anonymous callback can write into; if creationFailed were called more
    // than once, the last message would win.
    final AtomicReference<String> errorMessage = new AtomicReference<String>(null);

    ProfileCreationCallback callback = new ProfileCreationCallback()
    {
      @Override
      public void creationProgress(String message)
      {
        // Do nothing
      }

      @Override
      public void creationFailed(String message)
      {
        errorMessage.set(message);
      }

      @Override
      public void profileCreated(DAProfile newProfile)
      {
        // Do nothing;
      }
    };

    discoverAndCreateProfile(profile.getConfigFileName(), profile.getProfileName(), profile.getHostname(), callback);

    if (errorMessage.get() != null)
    {
      // Any reported failure becomes an exception with the key "cant_discover_profile"; progress
      // messages and the created profile are ignored.
      throw new ConfigUpdateException(errorMessage.get(), "cant_discover_profile");
    }
  }

  /**
   * The file name comes from createConfigFilename, so "My Home" becomes "Config-My-Home.xml"; a
   * clash on either the name or the derived file name is reported through creationFailed, and with
   * a null callback the refusal is silent.
   */
  public void createNewProfile(String profileName, String hostname, ProfileCreationCallback callback)
  {
    String configFileName = createConfigFilename(profileName);
    if (!profileNameExists(profileName))
    {
      discoverAndCreateProfile(configFileName, profileName, hostname, callback);
    }
    else
    {
      if (callback != null)
      {
        callback.creationFailed(
          Messages.MSG_COMPONENT_PROVIDED_PROFILE_NAME_ALREADY_EXISTS_PLEASE_CHOOSE_A_DIFFERENT_NAME);
      }
    }
  }

  /**
   * Steps: validate, discover, connect, fetch the server's full config, merge it into the
   * profile's file under the relative "config" folder, parse, write access and initialized keys,
   * copy proxy settings, save, refresh through updateConfigration on the same session, disconnect,
   * then notify.
   */
  private void discoverAndCreateProfile(String configFileName, String profileName, String hostname,
    ProfileCreationCallback callback)
  {
    if (configFileName == null)
      throw new IllegalArgumentException("No config file name specified");
    if (profileName == null)
      throw new IllegalArgumentException("No profile name specified");
    if (hostname == null)
      throw new IllegalArgumentException("No host name specified");

    if (callback != null)
    {
      callback.creationProgress(Messages.MSG_COMPONENT_DISCOVERING_ACCESS_SERVER);
    }

    // Discover access server
    AccessServerDiscoverer accessServerDiscoverer = new AccessServerDiscoverer();
    // A null result means discovery failed; the host and ports it returns, not the entered
    // hostname, are what get stored in the profile.
    AccessServerDiscoverer.DiscoveryResult discoveryResult = accessServerDiscoverer.discoverAccessServer(hostname);
    if (discoveryResult != null)
    {
      if (callback != null)
      {
        callback.creationProgress(Messages.MSG_COMPONENT_SAVING_PROFILE);
      }

      try
      {
        // Connect to the access server
        NetClient accessSession = //
          AccessServerConnectionHelper.createAccessConnection( //
          discoveryResult.getHostname(), //
          discoveryResult.getPort(), //
          discoveryResult.getSSLPort());

        ClientConfigHelper clientConfigHelper = new ClientConfigHelper(accessSession);

        // Read the access server's full config and the profile's config file
        String fullConfigXml = clientConfigHelper.retrieveFullConfig();
        // Reads the file through the relative path "config" plus the file name, unlike
        // updateConfigration, which uses the profile's own config file path.
        String profileConfigXml = readConfigXml("config" + File.separator + configFileName);

        // Merge the access server config into the profile config
        StringBuffer configBuffer = new StringBuffer(profileConfigXml);
        // The full config is merged into the profile file's content, so the file's XML is the
        // target and the server config is the source.
        new XmlMerger().mergeIntoTarget(configBuffer, fullConfigXml);

        DataNode newProfileConfig = DataNode.fromXML(configBuffer.toString());

        // Check if the new profile should be set as active
        boolean newProfileIsActive = Config.s_configFile.getName().equals(configFileName);

        // Update profile values
        writeParameter(newProfileConfig, getPath(ConfigKey.PROFILE_NAME), profileName);
        // The discovered host and ports overwrite whatever the merged config held, and the
        // initialized flag is set to "true".
        writeParameter(newProfileConfig, getPath(ConfigKey.ACCESS_IP), discoveryResult.getHostname());
        writeParameter(newProfileConfig, getPath(ConfigKey.ACCESS_PORT), //
          String.valueOf(discoveryResult.getPort()));
        writeParameter(newProfileConfig, getPath(ConfigKey.ACCESS_SSL_PORT), //
          String.valueOf(discoveryResult.getSSLPort()));
        writeParameter(newProfileConfig, getPath(ConfigKey.IS_INITAILIZED), "true");
        // Built after the keys are written so the profile reflects the discovered server; the
        // active flag compares file names only.
        DAProfile initializedProfile = createProfileObject(newProfileConfig, configFileName, newProfileIsActive);

        // Webproxy
        ProxyConfigurationManager proxyConfigurationManager = new ProxyConfigurationManager();
        ProxyConfigurationManager.ProxyConfiguration currentProxyConfigruation =
          proxyConfigurationManager.getActiveProxyConfiguration();
        // Copies the current proxy settings only when they are valid and the type is not NONE. The
        // proxy port goes into sslPort when secure and into port otherwise, leaving the other at
        // 0: a secure proxy on 8443 gives port "0" and sslPort "8443".
        if (currentProxyConfigruation.isValid())
        {
          ProxyConfigurationManager.ProxyType currProxyType = currentProxyConfigruation.getType();
          if (currProxyType != ProxyConfigurationManager.ProxyType.NONE)
          {
            int port = 0;
            int sslPort = 0;
            if (currentProxyConfigruation.isSecure())
            {
              sslPort = currentProxyConfigruation.getPort();
            }
            else
            {
              port = currentProxyConfigruation.getPort();
            }

            writeParameter(newProfileConfig, "webproxy.proxyNeeded", //
              String.valueOf(currProxyType == ProxyConfigurationManager.ProxyType.REGULAR));
            writeParameter(newProfileConfig, "webproxy.socksNeeded", //
              String.valueOf(currProxyType == ProxyConfigurationManager.ProxyType.SOCKS));
            writeParameter(newProfileConfig, "webproxy.ip", currentProxyConfigruation.getAddress());
            writeParameter(newProfileConfig, "webproxy.port", String.valueOf(port));
            writeParameter(newProfileConfig, "webproxy.sslPort", String.valueOf(sslPort));
            writeParameter(newProfileConfig, "webproxy.uname",
              currentProxyConfigruation.getUsername());
            // As with access credentials, the plain proxy password is blanked and only the
            // encrypted form is kept, with savePwd forced to true.
            writeParameter(newProfileConfig, "webproxy.password", "");
            writeParameter(newProfileConfig, "webproxy.encPassword",
              encryptPassword(currentProxyConfigruation.getPassword()));
            writeParameter(newProfileConfig, "webproxy.savePwd", String.valueOf(true));
          }
        }

        // Save configuration
        updateProfile(initializedProfile, newProfileConfig);

        // Now update with the configuration of the access server
        updateConfigration(initializedProfile, accessSession);

        // Disconnect from the access server
        AccessServerConnectionHelper.terminateAccessConnection(accessSession);

        // Reached only after the file is saved, refreshed and the session closed. The save has to
        // come first because updateConfigration reads this profile's file back as its current
        // config.
        if (callback != null)
        {
          callback.profileCreated(initializedProfile);
        }
      }
      catch (ConfigUpdateException e)
      {
        // Raised by the refresh step; every failure path sends exactly one creationFailed message
        // with a step-specific text.
        Log.error("Unable read configuration from the access server", e);
        if (callback != null)
        {
          callback.creationFailed(
            Messages.MSG_COMPONENT_UNABLE_TO_CREATE_CONFIG_FILE_FOR_THIS_PROFILE_PLEASE_CHECK_ENTERED_HOST_NAME);
        }
      }
      catch (ParserException e)
      {
        // Raised when the merged XML cannot be parsed into a DataNode.
        Log.error("Unable parse config file config file", e);
        if (callback != null)
        {
          callback.creationFailed(
            Messages.MSG_COMPONENT_CREATED_CONFIGURATION_FILE_IS_CORRUPT_PLEASE_REINSTALL_DA_STUDIO);
        }
      }
      catch (NetException e)
      {
        // Connection failures share their message with the case where discovery finds no server.
        Log.error("Unable to connect ot access server", e);
        if (callback != null)
        {
          callback.creationFailed(
            Messages.MSG_COMPONENT_UNABLE_TO_DISCOVER_ACCESS_SERVER_PLEASE_CHECK_ENTERED_ACCESS_SERVER_ADDRESS);
        }
      }
    }
    else
    {
      // Discovery returned null, so no connection was attempted.
      Log.error("Unable to discover access server");
      if (callback != null)
      {
        callback.creationFailed(
          Messages.MSG_COMPONENT_UNABLE_TO_DISCOVER_ACCESS_SERVER_PLEASE_CHECK_ENTERED_ACCESS_SERVER_ADDRESS);
      }
    }
  }

  /**
   * Does nothing when the file is absent. Otherwise it deletes the profile file and also the
   * active-profile marker in the installation directory, whichever profile that marker named;
   * results of delete() are ignored.
   */
  @SuppressWarnings("boxing")
  public void removeProfile(DAProfile profile)
  {
    // Remove the profile file
    File profileConfigFile = new File(Config.getFullPath(profile.getConfigFilePath()));
    if (profileConfigFile.exists())
    {
      profileConfigFile.delete();
      // Remove the active profile file
      File profileFile = new File(ConfigPathFinder.findInstallationPath(), Defines.FILE_ACTIVE_PROFILE);
      profileFile.delete();
      Log.info("Profile \"" + profile.getProfileName() + "\" removed");
    }
  }

  @SuppressWarnings("boxing")
  public void makeActive(DAProfile profile)
  {
    if (profile == null)
      throw new IllegalArgumentException("No profile specified");

    makeActive(profile.getConfigFileName());
    Log.info("Active profile set to \"" + profile.getProfileName() + "\"");
  }

  /**
   * Replaces the marker file's whole content with the file name, encoded with the platform default
   * charset. IO errors are printed to stderr rather than thrown, and the loaded Config is not
   * reloaded here.
   */
  public void makeActive(String configFileName)
  {
    if (configFileName == null)
      throw new IllegalArgumentException("No profile config file name specified");

    String installationPath = ConfigPathFinder.findInstallationPath();
    File profileFile = new File(installationPath, ConfigPathFinder.FILE_ACTIVE_PROFILE);

    FileOutputStream fos = null;
    try
    {
      profileFile.createNewFile();
      // Opening with append false truncates, so a shorter name leaves no trailing bytes from the
      // previous name.
      fos = new FileOutputStream(profileFile, false);
      fos.write(configFileName.getBytes());
      fos.flush();
    }
    catch (IOException e)
    {
      System.err.println("Unable to update DA Studio profile file");
      e.printStackTrace(System.err);
    }
    finally
    {
      try
      {
        if (fos != null)
        {
          fos.close();
        }
      }
      catch (IOException e)
      {
        // Do nothing
      }
    }
  }

  /**
   * Only the access.profile value changes; the file keeps its old name, so it may no longer match
   * createConfigFilename(newName).
   */
  @SuppressWarnings("boxing")
  public void updateProfileName(DAProfile profile, String newName)
  {
    if (profile == null)
      throw new IllegalArgumentException("No profile specified");
    if (newName == null)
      throw new IllegalArgumentException("No new profile name specified");

    DataNode currentConfig = readConfig(profile.getConfigFilePath());
    writeParameter(currentConfig, getPath(ConfigKey.PROFILE_NAME), newName);

    updateProfile(profile, currentConfig);
    Log.info("Profile name changed from \"" + profile.getProfileName() + "\" to \"" + newName + "\"");
  }

  /**
   * The auto-login marker is one-shot: finding it deletes it and returns true, so a second call
   * returns false until enableAutoLogin writes it again.
   */
  public boolean checkAndDisableAutoLogin()
  {
    if (FileUtil.testFile(Defines.FILE_AUTOLOGIN))
    {
      FileUtil.deleteFile(Defines.FILE_AUTOLOGIN);
      return true;
    }
    else
    {
      return false;
    }
  }

  public void enableAutoLogin()
  {
    FileUtil.writeFile(Defines.FILE_AUTOLOGIN, "");
  }

  /**
   * A null or empty input returns "" without calling Crypto. An encryption failure is logged and
   * also returns "", so callers cannot tell a failure from an empty password.
   */
  protected String encryptPassword(String decryptedPassword)
  {
    if (decryptedPassword != null && decryptedPassword.length() >= 1)
    {
      try
      {
        return Crypto.encryptString(decryptedPassword);
      }
      catch (Exception e)
      {
        Log.error("Unable to encrupt user password", e);
        return "";
      }
    }
    else
    {
      return "";
    }
  }

  /**
   * Mirrors encryptPassword: an empty stored value or a decryption failure both yield "", which
   * getActiveCredentials then treats as no saved password.
   */
  protected String decryptPassword(String encryptedPassword)
  {
    if (encryptedPassword != null && encryptedPassword.length() >= 1)
    {
      try
      {
        return Crypto.decryptString(encryptedPassword);
      }
      catch (Exception e)
      {
        Log.error("Unable to decrypt user password", e);
        return "";
      }
    }
    else
    {
      return "";
    }
  }

  /**
   * Missing or non-numeric ports become 0, and a missing initialized flag counts as true. When
   * CommonUtils.getPort finds a positive port in the host value, that port replaces both ports and
   * CommonUtils.getHostName supplies the host. For example, stored ports 443 and 8443 with an
   * embedded 9000 end up as 9000 and 9000, and the overwrite is logged.
   */
  @SuppressWarnings("boxing")
  private DAProfile createProfileObject(DataNode config, String configFilename, boolean isActive)
  {
    String hostname = getParameter(config, getPath(ConfigKey.ACCESS_IP));
    String profileName = getProfileName(config, hostname);

    int port = getIntParameter(config, getPath(ConfigKey.ACCESS_PORT));
    int sslPort = getIntParameter(config, getPath(ConfigKey.ACCESS_SSL_PORT));

    // Treated as initialized when the value is absent
    boolean isInitialized = getBoolParameter(config, getPath(ConfigKey.IS_INITAILIZED), true);

    // The hostname may carry an embedded ":port"
    if (CommonUtils.getPort(hostname) > 0)
    {
      if (port > 0 || sslPort > 0)
      {
        Log.error(getClass(), //
          "Port was overwritten. Old values > Port : " + port + " , SSL Port : " + sslPort);
      }
      int embeddedPort = CommonUtils.getPort(hostname);
      hostname = CommonUtils.getHostName(hostname);
      port = embeddedPort;
      sslPort = embeddedPort;
    }

    return new DAProfile(hostname, port, sslPort, profileName, configFilename, isActive, isInitialized);
  }

  /**
   * Rebuilds the full profile list on each call. A match on the derived file name also counts:
   * "Home!" and "Home" both derive "Config-Home.xml", so the second is refused.
   */
  private boolean profileNameExists(String testProfileName)
  {
    // Check for existing profile name or config filename
    Collection<DAProfile> profiles = getProfiles();
    for (DAProfile profile : profiles)
    {
      if (profile.getProfileName().equals(testProfileName))
      {
        return true;
      }
      if (profile.getConfigFileName().equals(createConfigFilename(testProfileName)))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * A profile without an access.profile value is shown under its host name.
   */
  private String getProfileName(DataNode config, String hostname)
  {
    String result = getParameter(config, getPath(ConfigKey.PROFILE_NAME));
    if (result == null)
    {
      result = hostname;
    }

    return result;
  }

  /**
   * findFromDN finds the table that holds the key, and the name from DataNode.getDNVariable is
   * looked up in it; a missing table gives null.
   */
  private String getParameter(DataNode dataNode, String key)
  {
    String strResult = null;

    Stringtable variables = dataNode.findFromDN(key);
    if (variables != null)
    {
      // Look up the variable by its name
      String lookup = DataNode.getDNVariable(key);
      strResult = variables.get(lookup);
    }
    else
    {
      strResult = null;
    }

    return strResult;
  }

  /**
   * findOrCreateFromDN builds any missing nodes, so writes to new keys succeed; value must not be
   * null because toString() is called on it.
   */
  private void writeParameter(DataNode dataNode, String key, String value)
  {
    Stringtable variables = dataNode.findOrCreateFromDN(key);
    String lookup = DataNode.getDNVariable(key);

    if (variables != null)
    {
      variables.put(lookup, value.toString());
    }
  }

  /**
   * Only the exact, case-sensitive text "true" after trimming is true, so "TRUE" or "yes" give
   * false; a missing or empty value gives the default.
   */
  private boolean getBoolParameter(DataNode dataNode, String key, boolean defaultValue)
  {
    String strResult = getParameter(dataNode, key);
    if (strResult != null && strResult.length() > 0)
    {
      return "true".equals(strResult.trim());
    }
    else
    {
      return defaultValue;
    }
  }

  /**
   * parseInt does not trim, so " 443" returns 0, as do a missing, empty or non-numeric value; 0 is
   * what createProfileObject treats as no port.
   */
  private int getIntParameter(DataNode dataNode, String key)
  {
    String strResult = getParameter(dataNode, key);
    if (strResult != null && strResult.length() > 0)
    {
      try
      {
        return Integer.parseInt(strResult);
      }
      catch (NumberFormatException e)
      {
        return 0;
      }
    }
    else
    {
      return 0;
    }
  }

  /**
   * All keys live under "access." except the initialized flag, which sits at the top level; a new
   * ConfigKey constant needs a branch here or calls with it throw.
   */
  protected String getPath(ConfigKey key)
  {
    if (key == ConfigKey.USERNAME)
    {
      return "access.uname";
    }
    else if (key == ConfigKey.ENCRYPTED_PASSWORD)
    {
      return "access.encPassword";
    }
    else if (key == ConfigKey.PLAIN_PASSWORD)
    {
      return "access.password";
    }
    else if (key == ConfigKey.SAVE_PASSWORD)
    {
      return "access.savePwd";
    }
    else if (key == ConfigKey.AUTO_LOGIN)
    {
      return "access.autoLogin";
    }
    else if (key == ConfigKey.ACCESS_IP)
    {
      return "access.ip";
    }
    else if (key == ConfigKey.ACCESS_PORT)
    {
      return "access.port";
    }
    else if (key == ConfigKey.ACCESS_SSL_PORT)
    {
      return "access.sslPort";
    }
    else if (key == ConfigKey.PROFILE_NAME)
    {
      return "access.profile";
    }
    else if (key == ConfigKey.IS_INITAILIZED)
    {
      return "initialized";
    }
    else
    {
      throw new RuntimeException("Unknown profile config key: " + key);
    }
  }

  /**
   * Holder of a credential set; getPassword trims, so leading and trailing spaces are dropped
   * before encryption in saveActiveCredentials.
   */
  public static class LoginCredentials
  {
    private final String m_username;
    private final String m_password;
    private final boolean m_doSavePassword;
    private final boolean m_doAutoLogin;

    public LoginCredentials(String username, String password, boolean doSavePassword, boolean doAutoLogin)
    {
      m_username = username;
      m_password = password;
      m_doSavePassword = doSavePassword;
      m_doAutoLogin = doAutoLogin;
    }

    public String getUsername()
    {
      return m_username;
    }

    public String getPassword()
    {
      return m_password.trim();
    }

    public boolean doSavePassword()
    {
      return m_doSavePassword;
    }

    public boolean doAutoLogin()
    {
      return m_doAutoLogin;
    }
  }

  /**
   * Looks at no more than the first 32 input characters. Letters and digits are kept, whitespace
   * becomes '-', and everything else is dropped: "Lab #2 (test)" gives "Config-Lab-2-test.xml".
   * The "Config-" prefix keeps the result within s_configFileFilter.
   */
  private String createConfigFilename(String profileName)
  {
    StringBuffer result = new StringBuffer("Config-");
    for (int i = 0; i < 32 && i < profileName.length(); ++i)
    {
      char ch = profileName.charAt(i);
      if (Character.isLetter(ch) || Character.isDigit(ch))
      {
        result.append(ch);
      }
      else if (Character.isWhitespace(ch))
      {
        result.append('-');
      }
    }
    result.append(".xml");

    return result.toString();
  }

  /**
   * A parse failure is logged and returns null, so callers get no tree.
   */
  private DataNode readConfig(String configFilePath)
  {
    try
    {
      String configFileData = readConfigXml(configFilePath);
      return DataNode.fromXML(configFileData);
    }
    catch (ParserException e)
    {
      Log.error("Unable to parse config file \"" + configFilePath + "\"", e);
      return null;
    }
  }

  /**
   * Returns the file content exactly as FileUtil.readFile gives it, with no parsing.
   */
  private String readConfigXml(String configFilePath)
  {
    return FileUtil.readFile(configFilePath);
  }

  /**
   * Any one switch disables the update: MC_DISABLE_CONFIG_UPDATE set to "true" (any case) as an
   * environment variable or system property, or configUpdateDisabled true in Config.
   */
  private boolean shouldUpdateDynamicConfig()
  {
    boolean updatesDisabled = "true".equalsIgnoreCase(System.getenv("MC_DISABLE_CONFIG_UPDATE"))
      || "true".equalsIgnoreCase(System.getProperty("MC_DISABLE_CONFIG_UPDATE", "false"))
      || Config.get("configUpdateDisabled", false);

    return !updatesDisabled;
  }

  /**
   * For each attempt, creationProgress may fire several times, followed by at most one of
   * profileCreated or creationFailed; a duplicate name in createNewProfile gives only
   * creationFailed.
   */
  public static interface ProfileCreationCallback
  {
    public void profileCreated(DAProfile newProfile);

    public void creationFailed(String message);

    public void creationProgress(String message);
  }
}
