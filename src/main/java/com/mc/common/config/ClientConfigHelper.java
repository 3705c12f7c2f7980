package com.mc.common.config;

import com.mc.common.Log;
import com.mc.common.resource.Messages;
import com.mc.common.util.xml.XmlMerger;
import com.mc.net.NetClient;
import com.mc.netobjects.ConfigRequest;
import com.mc.netobjects.ConfigResponse;

/**
 * Client config helper. Retrieves configuration XML from the access server.
 */
public class ClientConfigHelper {
  /**
   * Timeout passed to sendSync for each config request.
   */
  private static final int CONFIG_RETRIEVE_TIMEOUT = 20;

  private final NetClient m_accessSession;

  /**
   * @param accessSession Connection to access server. Cannot be null.
   */
  public ClientConfigHelper(NetClient accessSession) {
    if (accessSession == null) {
      throw new IllegalArgumentException("No net client specified");
    }
    m_accessSession = accessSession;
  }

  /**
   * Retrieve dynamic config XML from the access server.
   *
   * @return XML string, never null.
   * @throws ConfigUpdateException If the dynamic config could not be retrieved.
   */
  public String retrieveDynamicConfig() throws ConfigUpdateException {
    String retval = retrieveConfig("dynamic");
    if (retval != null) {
      return retval;
    } else {
      // A null XML, whether there was no response or no XML in it, becomes an exception, so
      // callers never get null.
      Log.error("Unable to retrieve dynamic config file for profile \"" + getConfigurationString() + "\"");
      throw new ConfigUpdateException(Messages.MSG_COMPONENT_UNABLE_TO_QUERY_SERVER_FOR_LATEST_CONFIGURATION_PLEASE_TRY_TO_RESTART_DA_STUDIO,
                                      "missing_dynamic_config");
    }
  }

  /**
   * Retrieve static config XML from the access server.
   *
   * @return XML string, never null.
   * @throws ConfigUpdateException If the static config could not be retrieved.
   */
  public String retrieveStaticConfig() throws ConfigUpdateException{
    String retval = retrieveConfig("static");
    if (retval != null) {
      return retval;
    } else {
      Log.error("Unable to retrieve static config file for profile \"" + getConfigurationString() + "\"");
      throw new ConfigUpdateException(Messages.MSG_COMPONENT_UNABLE_TO_QUERY_SERVER_FOR_LATEST_CONFIGURATION_PLEASE_TRY_TO_RESTART_DA_STUDIO,
                                      "missing_static_config");
    }
  }

  /**
   * Retrieve static and dynamic config XML from the access server and merge the dynamic part into the static part.
   *
   * @return XML string, never null.
   * @throws ConfigUpdateException If the config could not be retrieved or merged.
   */
   public String retrieveFullConfig() throws ConfigUpdateException {
      try {
         String staticConfigXML = retrieveStaticConfig();
         // Strings of 3 characters or fewer, including the empty string, are rejected as not being
         // a usable config.
         if (staticConfigXML == null || staticConfigXML.length() <= 3) {
            Log.error("Unable to retrieve static config file for profile \"" + getConfigurationString() + "\"");
            throw new ConfigUpdateException(Messages.MSG_COMPONENT_UNABLE_CREATE_CONFIGURATION_FILE_PLEASE_RESTART_DA_STUDIO_AND_TRY_AGAIN,
                                            "missing_static_config");
         } else {
            // A failing dynamic retrieval throws here, so there is no fallback to the static
            // config alone.
            String dynamicConfigXML = retrieveDynamicConfig();
            if (dynamicConfigXML == null) {
               return staticConfigXML;
            } else {
               // The static XML is the merge target, and the dynamic XML is merged into it.
               StringBuffer configBuffer = new StringBuffer( staticConfigXML );
               XmlMerger merger = new XmlMerger();
               merger.mergeIntoTarget( configBuffer, dynamicConfigXML );
               return configBuffer.toString();
            }
         }
      }
      catch (ConfigUpdateException e) {
         // Rethrown as is, so the specific message and error code are kept rather than being
         // wrapped by the catch below.
         throw e;
      }
      catch (Exception e) {
         // Any other failure, for example during the merge, is reported with the code
         // "cant_create_static_config".
         Log.error("Unable to create config file from access server ( config file: \"" + getConfigurationString() + "\")", e);
         throw new ConfigUpdateException(Messages.MSG_COMPONENT_UNABLE_CREATE_CONFIGURATION_FILE_PLEASE_RESTART_DA_STUDIO_AND_TRY_AGAIN,
                                         "cant_create_static_config",
                                         e);
      }
   }

  private String retrieveConfig( String configType ) {
    ConfigRequest configRequest = new ConfigRequest(m_accessSession);
    configRequest.setConfigType(configType);
    ConfigResponse configResponse = ConfigResponse.factory(configRequest.sendSync(m_accessSession, CONFIG_RETRIEVE_TIMEOUT));
    if (configResponse != null) {
      return configResponse.getConfigXml();
    }
    return null;
  }
  private String getConfigurationString() {
    return "[Access " + m_accessSession.getDisplayName() + "]";
  }
}
