package com.mc.common.ensemble;

import com.mc.common.Config;
import com.mc.common.util.CommonUtils;

import java.io.IOException;
import java.net.MalformedURLException;

import org.apache.commons.lang.StringUtils;

/**
 * A static utility class that handles various aspects of configuration values and how we access it.
 * Ensemble keys are tried first; the studio access keys are used as a fallback.
 */
public class ConfigManager {
	public static final String KEY_WEB_SERVER_URL = "server[ensemble].webserverURL";
	
	public static final String KEY_ENSEMBLE_ACCESS_IP = "server[ensemble].accessIp";
	public static final String KEY_ENSEMBLE_ACCESS_PORT = "server[ensemble].accessPort";
	public static final String KEY_ENSEMBLE_ACCESS_WEB_PORT = "server[ensemble].accessWebPort";
	public static final String KEY_ENSEMBLE_ACCESS_SSL_WEB_PORT = "server[ensemble].accessSSLWebPort";
	public static final String KEY_ENSEMBLE_IS_WEB_CLIENT_SUPPORTED = "server[ensemble].isWebClientSupport";
	
	public static final String KEY_STUDIO_ACCESS_IP = "access.ip";
	public static final String KEY_STUDIO_ACCESS_PORT = "access.port";
	public static final String KEY_STUDIO_ACCESS_WEB_PORT = "access.webPort";
	public static final String KEY_STUDIO_ACCESS_SSL_WEB_PORT = "access.sslWebPort";
	
	public static final int DEFAULT_ACCESS_PORT = 443;
	public static final int DEFAULT_ACCESS_WEB_PORT = 6232;
	public static final int DEFAULT_ACCESS_SSLPORT = 0;
	
	private static String accessServerUrl = "";
	
	/**
	 * Get the rest/proxy server url. The value is built once and cached.
	 */
	public static String getRESTAccessServerURL() {
		// Built only while the cache is blank, so later config changes are not picked up. The
		// result always has a protocol prefix, so it is cached even when the access IP is empty.
		if (StringUtils.isBlank(accessServerUrl)){
			String accessIP = getAccessIp();
			int accessPort = getRegularWebPort();
			int accessSSLPort = getSslWebPort();
			String protocol = "http://";
			int port = accessPort;
			
			if (accessSSLPort > DEFAULT_ACCESS_SSLPORT) {
				protocol = "https://";
				port = accessSSLPort;
			}
		
			accessServerUrl = protocol + accessIP + ":" + port + "/resource/";
		}
		
		return accessServerUrl;
	}
	
	private static int getSslWebPort() {
		return getConfig(KEY_ENSEMBLE_ACCESS_SSL_WEB_PORT, KEY_STUDIO_ACCESS_SSL_WEB_PORT, DEFAULT_ACCESS_SSLPORT);
	}

	private static int getRegularWebPort() {
		return getConfig(KEY_ENSEMBLE_ACCESS_WEB_PORT, KEY_STUDIO_ACCESS_WEB_PORT, DEFAULT_ACCESS_WEB_PORT);
	}

	/**
	 * A non-empty ensemble value wins. If it is not numeric, the default is kept and the studio
	 * key is not consulted.
	 */
	private static int getConfig(String key, String studioKey, int defaultValue) {
		int result = defaultValue;		
		
		String resultString = Config.get(key);
		
		if (StringUtils.isNotEmpty(resultString)) {
			try {
				result = Integer.parseInt(resultString);
			} catch (NumberFormatException e) {
				//keep default
			}
		} else {
			result = Config.get(studioKey, defaultValue);
		}
		
		return result;
	}
	
	private static String getAccessIp() {
		String result = Config.get(KEY_ENSEMBLE_ACCESS_IP);
		
		if (StringUtils.isEmpty(result)) {
			result = Config.get(KEY_STUDIO_ACCESS_IP, "");
		}
		
		return result;
	}
	
	private static String webServerUrl = "";
	/**
	 * Get the DAD web server url, taken from the config or else asked of the access server.
	 * This has a url with http(s)://hostname:port/ and is set to ensure it has a trailing /
	 * If this is not found via a rest call or the config then it will return "" or null..
	 */
	public static String getDADWebServerUrl() {
		// Does nothing unless web client support is enabled. A non-blank result is cached for
		// later calls.
		if(Config.get(KEY_ENSEMBLE_IS_WEB_CLIENT_SUPPORTED, false) && StringUtils.isBlank(webServerUrl)) {
			webServerUrl = Config.get(KEY_WEB_SERVER_URL, null);
			
			if (StringUtils.isNotBlank(webServerUrl)) {
				if (!webServerUrl.endsWith("/")) {
					webServerUrl = webServerUrl + "/";
				}
				
				return webServerUrl;
			}
			
			try {
				if (StringUtils.isNotBlank(getRESTAccessServerURL())) {
					// Requests ".../resource/portal/getDADWebServerUrl". On failure the value read
					// from config, possibly null, remains, and the next call retries.
					webServerUrl = CommonUtils.getURLData(getRESTAccessServerURL() + "portal/getDADWebServerUrl");
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			if (StringUtils.isNotBlank(webServerUrl) && ! webServerUrl.endsWith("/")) {
				webServerUrl += "/";
			}
		}
		return webServerUrl;
	}
}
