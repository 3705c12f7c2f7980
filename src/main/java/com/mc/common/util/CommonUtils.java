package com.mc.common.util;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.lookup.PackageType;
import com.mc.obmodel.Device;
import com.mc.obmodel.DeviceType;
import com.mc.obmodel.PackageInstance;
import com.mc.obmodel.PackageInstanceDevice;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for server URLs, HTTP calls, device keys, usage tracking and zip archives.
 * Config-backed constants below are read once, when the class loads.
 */
public class CommonUtils {

	/**
	 * This method will return the getting started server
	 * 
	 * @return String
	 */
	public static final String getGettingStartedSever() {
		String gettingStartedServer = Config.get("harmony.gettingStartedServer");

		// A missing or blank setting falls back to the marketing site URL.
		if (gettingStartedServer == null || gettingStartedServer.trim().length() <= 0) {
			gettingStartedServer = getDAMktSiteUrl();
		} else {
			if (gettingStartedServer.charAt(gettingStartedServer.length() - 1) == '/') {
				gettingStartedServer = gettingStartedServer.substring(0, gettingStartedServer.length() - 1);
			}
		}

		return gettingStartedServer;
	}

	/**
	 * This method will return the mkt site url
	 * 
	 * @return String
	 */
	public static final String getDAMktSiteUrl() {
		String mktSite = Config.get("harmony.marketingSite", "http://www.vendor-site.example");
		// Removes a single trailing slash so callers can append "/path".
		if (mktSite.charAt(mktSite.length() - 1) == '/') {
			mktSite = mktSite.substring(0, mktSite.length() - 1);
		}
		return mktSite;
	}

	/**
	 * This will return the HTTP URL for the DA Account, including the protocol
	 * specification and port specification. Example result: "http://203.0.113.34:80"
	 */
	public static final String getDAHttpUrl() {
		return getDAHttpProtocolSpecifier() + getDAServerAddress()
				+ getDAHttpPortSpecifier();
	}

	/**
	 * returns the IP Address/URL of the DA Server
	 */
	public static final String getDAServerAddress() {
		return Config.get("harmony.ip");
	}

	/**
	 * returns the protocol including the end slashes, respecting the "secure" property
	 */
	public static final String getDAHttpProtocolSpecifier() {
		// An unset "harmony.isSecure" counts as secure.
		return Config.get("harmony.isSecure", true) ? "https://" : "http://";
	}

	/**
	 * returns the correct http port
	 */
	public static final int getDAHttpPort() {
		// A non-numeric port setting throws NumberFormatException.
		return Integer.parseInt(Config.get("harmony.isSecure", true) ? 
				Config.get("harmony.httpsPort", "443") : Config.get("harmony.port", "80"));
	}

	public static final String getDAHttpPortSpecifier() {
		String sslPort = Config.get("harmony.httpsPort", "443");
		String port = Config.get("harmony.port", "80");
		// Default ports are left out of the URL. Secure port 443 gives "" and 8443 gives ":8443".
		// Only the port for the chosen protocol is parsed.
		return Config.get("harmony.isSecure", true) ? 
				(443 == Integer.parseInt(sslPort) ? "" : ":" + sslPort)
				: (80 == Integer.parseInt(port) ? "" : ":" + port);
	}

	
	/**
	 * POST a message in JSON to a given endpoint<BR>
	 * Return any response received in JSON.<BR>
	 * 
	 * @param endpoint
	 * @param jsonMessage
	 * @return the response body
	 * @throws IOException 
	 */
	public static String postJSONData(String endpoint, String jsonMessage) throws IOException {
		final String METHOD = "JSON Request";
		
		Log.debug3(METHOD, "Sending message to \"" + endpoint + "\"...");
	
		URL url = new URL(endpoint);
	
		HttpURLConnection conn = (HttpURLConnection)url.openConnection();
		conn.setDoOutput(true);
	
		OutputStreamWriter requestWriter = null;
		BufferedReader responseReader = null;
		
		StringBuffer response = new StringBuffer();
		
		// Write the JSON data out
		try {
			// Opening the output stream starts the connection, so the body is sent before the
			// explicit connect(). On an error status, getInputStream() throws IOException.
			requestWriter = new OutputStreamWriter(conn.getOutputStream());
			requestWriter.write(jsonMessage);
			requestWriter.flush();
			
			conn.connect();
			
			// Get the response
			responseReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			
			String line = responseReader.readLine();
			while(line != null) {
				// Response lines are joined without line breaks.
				response.append(line);
				line = responseReader.readLine();
			}
			
			Log.debug3(METHOD, "Message sent to \"" + endpoint + "\"...");
			Log.debug3(METHOD, "\"" + endpoint + "\" responded with: " + response.toString());
		}
		finally {
			// Cleanup if not already done
			if(requestWriter != null)
				requestWriter.close();
	
			if(responseReader != null)
				responseReader.close();
	
			if(conn != null)
				conn.disconnect();
		}
	
		return response.toString();
	}

	/**
	 * Alternative to postJSONData that uses the HttpClient class instead of HttpURLConnection.<BR>
	 * @param endpoint
	 * @param jsonMessage
	 * @return the response body
	 * @throws IOException
	 */
	public static String postJSONData2(String endpoint, String jsonMessage) throws IOException {
	    Log.debug3(CommonUtils.class, "JSON", "Posting JSON request to "+ endpoint);
	    
	    // Remember the current level for org.apache.http's logging level in Log4J
	    Logger logger = Logger.getLogger("org.apache.http");
		Level currLogLevel = logger.getLevel();
		// no logging
		logger.setLevel(Level.OFF);
	    
	    StringBuffer responseString = new StringBuffer();
	    
	    try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost postRequest = new HttpPost(endpoint);

            StringEntity input = new StringEntity(jsonMessage);
            input.setContentType("application/json");
            postRequest.setEntity(input);

            HttpResponse response = httpClient.execute(postRequest);
            Log.debug3(CommonUtils.class, "JSON", "Recieved response from "+ endpoint);
            
            if (response.getEntity() != null) { 
                BufferedReader br = new BufferedReader(
                		new InputStreamReader((response.getEntity().getContent())));

                String output;
                while ((output = br.readLine()) != null) {
                	// Lines are concatenated without separators.
                	responseString.append(output);
                }
            }

            httpClient.getConnectionManager().shutdown();

          } catch (MalformedURLException e) {
            Log.error(e);
          } 
	    
	    // turn the logging back to its previous level
		if (currLogLevel != null)
			logger.setLevel(currLogLevel);
		
	    return responseString.toString();
	}

	/**
	 * Gets data from a URL using the HttpClient class.<BR>
	 * @param endpoint
	 * @return the response body, or what was read of it before an error
	 * @throws IOException
	 */
	public static String getURLData(String endpoint) throws IOException	{
		Log.debug3(CommonUtils.class, "JSON", "Posting JSON request to "+ endpoint);

	    // Remember the current level for org.apache.http's logging level in Log4J
		Logger logger = Logger.getLogger("org.apache.http");
		Level currLogLevel = logger.getLevel();
		// no logging
		logger.setLevel(Level.OFF);
		
	    StringBuffer responseString = new StringBuffer();

		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
	        HttpGet getRequest = new HttpGet(endpoint);

	        HttpResponse response = httpClient.execute(getRequest);
	        Log.debug3(CommonUtils.class, "JSON", "Recieved response from "+ endpoint);
	        
	        BufferedReader br = new BufferedReader(
	        		new InputStreamReader((response.getEntity().getContent())));

	        String output;
	        while ((output = br.readLine()) != null) {
	        	responseString.append(output);
	        }

	        httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			// Any failure is only logged. The caller gets whatever was read before it, possibly
			// "".
			Log.error("CommonUtils, getURLData " + e.getMessage());
		}
        
	    // turn the logging back to its previous level
		if (currLogLevel != null)
			logger.setLevel(currLogLevel);
		
		return responseString.toString();
	}

	/**
	 * This method returns device GUID (Global ID) for a device.  If there is not
	 * GUID exists, it uses manufacture and model as a GUID.
	 * 
	 * @param device The device to get the GUID for
	 * @return String  The GUID of the device, or a combination of its manufacture and model
	 */
	public static String getDeviceGUID(Device device) {
		if (device == null) {
			throw new IllegalArgumentException("No device specified");
		}

		String globalID = device.getGlobalID();
		// Whitespace-only IDs count as blank and fall through to the manufacturer/model form.
		if (!StringUtils.isBlank(globalID)) {
			return globalID;
		}
		
		DeviceType type = device.getDeviceType();

		String model = type.getModel();
		String manu = type.getManufacturer();
		
		// A null manufacturer or model appears as the text "null", e.g. "null:X1".
		return manu + ":" + model;
	}

	/**
	 * This method returns device globalID for a device in certain format.  
	 *  
	 * @param device Device
	 * @return     if deviceType or Carrier is missing return GUID from getDeviceGUID(Device device).
	 *            else return the GUID with the carrier name appended, separated by ":" if the GUID
	 *            contains ":" and by "." otherwise
	 */
	public static String getDeviceGUIDCarrier(Device device) {
		
		String deviceGUID = getDeviceGUID(device);
		
		DeviceType deviceType = device.getDeviceType();
		
		String deviceGUIDCarrier = deviceGUID;
		if (deviceType != null && deviceType.getCarrier() != null) {
            // The ":" separator also applies to the "manufacturer:model" fallback. Example:
            // "Acme:X1" with carrier "Net" gives "Acme:X1:Net", while "abc123" gives "abc123.Net".
            String separator = deviceGUID.contains(":") ? ":" : ".";
            String carrierName = deviceType.getCarrier().getName();
            // A blank carrier name leaves the GUID unchanged.
            deviceGUIDCarrier = deviceGUID + (StringUtil.isBlank(carrierName) ? "" : separator + carrierName);
		}
		
		return deviceGUIDCarrier;
	}

	/**
	 * Counts, per GUID plus jumper position, how many private-package keys have been handed out.
	 * Entries are only ever added or raised, so the count grows across calls for the life of the
	 * class.
	 */
	private static HashMap<String, Integer> privateDeviceKey = new HashMap<String, Integer>();
	
	/**
	 * Creates the group key of a device; devices in a private package get a numbered "PVT." prefix.
	 * 
	 * @param device Device
	 * @return String key
	 */
	public static String createDeviceGroupKey(Device device) {
		
		String deviceGUID = getDeviceGUID(device);
		
		PackageInstanceDevice[] devicePackages = device.getPackageInstanceDevices();
		
		if (devicePackages != null) {
			for (PackageInstanceDevice packageInstanceDevice : devicePackages) {
				PackageInstance packageInstance = packageInstanceDevice.getPackageInstance();
				
				if (packageInstance != null
						&& packageInstance.getPackageTypeID() == PackageType.PRIVATE.getCode()) {

					int deviceDiffKey = 0;
					
					// Distinguishes identical devices of the same private package
					String devicePrivateKey = deviceGUID + device.getJumperPosition();
					if (privateDeviceKey.containsKey(devicePrivateKey)) {
						deviceDiffKey = privateDeviceKey.get(devicePrivateKey);
					}
					
					// Prefix the key with the next private number
					deviceGUID = "PVT." + ++deviceDiffKey + deviceGUID;
					
					// Save the key to map
					privateDeviceKey.put(devicePrivateKey, deviceDiffKey);
					
					// Only the first private package found counts, so the counter rises by at most
					// one per call.
					break;
				}
			}
		}
		
		return deviceGUID;
	}

	/**
	 * Parse HostName from hostNamePort.
	 * 
	 * Get substring from beginning to the last ":".
	 * 
	 * @param hostNamePort String value of hostName:port
	 * @return hostName 
	 */
	public static String getHostName(String hostNamePort) {
		
		if (hostNamePort.contains(":")) {
			
			// Splits at the last colon, so "host:8080" gives "host" and "fe80::1:8080" gives
			// "fe80::1".
			return hostNamePort.substring(0, hostNamePort.lastIndexOf(":"));
			
		} else {
			return hostNamePort;
		}
	}

	/**
	 * Parse Port from hostNamePort.
	 * 
	 * Get substring from the last ":" to end.
	 * 
	 * @param hostNamePort String value of hostName:port
	 * @return port 
	 */
	public static int getPort(String hostNamePort) {
		
		if (hostNamePort.contains(":")) {
		
			try {
				// A missing or non-numeric port after the last colon, as in "host:" or "host:abc",
				// gives 0.
				return 	Integer.valueOf(hostNamePort.substring(hostNamePort.lastIndexOf(":")+1).toString());
			} catch (Exception e) {
				return 0;
			}
		
		} else {
			return 0;
		}
	}
	
	/**
	 * Config settings for Totango
	 */
	public static final String TOTANGO_ENCODING = "UTF-8";
	public static final String TOTANGO_METHOD = "GET";

    public static final String TOTANGO_STAGING = "STAGING";
    public static final String TOTANGO_PROD = "PRODUCTION";
    
    public static final String KEY_TOTANGO_ENABLED = "totango.enabled";
    public static final String KEY_TOTANGO_ENV = "totango.env";
    public static final String KEY_TOTANGO_URL = "totango.url";
    public static final String KEY_TOTANGO_STAGE = "totango.stagingSvcId";
    public static final String KEY_TOTANGO_PROD = "totango.prodSvcId";
    public static final String KEY_TOTANGO_MODULE = "totango.module";
    
    public static final boolean DEFAULT_TOTANGO_ENABLED = false;
    public static final String DEFAULT_TOTANGO_ENV = TOTANGO_STAGING;
    /**
     * MessageFormat fills {0}..{4} in the order serviceId, company, userId, activity, module.
     * Single quotes in a configured pattern are treated as MessageFormat quoting, not literal
     * text.
     */
    public static final String DEFAULT_TOTANGO_URL = "http://sdr.totango.com/pixel.gif/?sdr_s={0}&sdr_o={1}&sdr_u={2}&sdr_a={3}&sdr_m={4}";
    public static final String DEFAULT_TOTANGO_SERVICE_ID_STAGING = "TOTANGO_STAGING_SERVICE_ID";
    public static final String DEFAULT_TOTANGO_SERVICE_ID_PROD = "TOTANGO_PROD_SERVICE_ID";
    public static final String DEFAULT_TOTANGO_MODULE = "TestCenterDeveloper";
    
	public static final boolean TOTANGO_ENABLED = 
	        Config.get(KEY_TOTANGO_ENABLED, DEFAULT_TOTANGO_ENABLED);
    public static final String TOTANGO_ENV = 
            Config.get(KEY_TOTANGO_ENV, DEFAULT_TOTANGO_ENV);
    
	public static final String TOTANGO_URL = 
	        Config.get(KEY_TOTANGO_URL, DEFAULT_TOTANGO_URL);
    public static final String TOTANGO_SERVICE_ID_STAGING = 
            Config.get(KEY_TOTANGO_STAGE, DEFAULT_TOTANGO_SERVICE_ID_STAGING);
    public static final String TOTANGO_SERVICE_ID_PROD = 
            Config.get(KEY_TOTANGO_PROD, DEFAULT_TOTANGO_SERVICE_ID_PROD);
    
    public static final String TOTANGO_MODULE = 
            Config.get(KEY_TOTANGO_MODULE, DEFAULT_TOTANGO_MODULE);

    /**
     * Only the exact value "PRODUCTION" selects the production ID. Any other value selects
     * staging.
     */
    public static final String TOTANGO_SERVICE_ID = 
            TOTANGO_ENV.equals(TOTANGO_PROD) ? TOTANGO_SERVICE_ID_PROD : TOTANGO_SERVICE_ID_STAGING;

    public static void totangoTrack(String company, String userId, String activity) {
        totangoTrack(TOTANGO_SERVICE_ID, company, userId, activity, TOTANGO_MODULE);
    }

    /**
     * Invoke totango calls to record the given activity.
     * 
     * @param serviceId Service Id
     * @param company Company
     * @param userId User Id
     * @param activity Activity
     * @param module Module
     */
    public static void totangoTrack(String serviceId, String company, String userId, String activity, String module) {
        Log.info(CommonUtils.class, "totangoTrack - Tracking invoked");
		if (TOTANGO_ENABLED) {
			Log.info(CommonUtils.class, "totangoTrack - Totango event reporting is enabled.");
			// Construct Totango parameters
			Object[] urlParams = new Object[] {
			        utfEncodeSafe(serviceId),
			        utfEncodeSafe(company),
			        utfEncodeSafe(userId),
			        utfEncodeSafe(activity + "[" + module + "]"),
			        utfEncodeSafe(module),
			};
			String fmtUrl = MessageFormat.format(TOTANGO_URL, urlParams);
			Log.info(CommonUtils.class, "totangoTrack - Recording totango event " + Arrays.deepToString(urlParams));
			Log.info(CommonUtils.class, "totangoTrack - Totango event url invoked "
			        + "{method: " + TOTANGO_METHOD + ", encoding: " + TOTANGO_ENCODING + ", url:" + fmtUrl + "}");
			try {
			    HttpURLConnection conn = (HttpURLConnection) new URL(fmtUrl).openConnection();
			    conn.setRequestMethod(TOTANGO_METHOD);
			    conn.setRequestProperty("Content-transfer-encoding", TOTANGO_ENCODING);
			    conn.connect();
			    // Discard response
			    conn.getInputStream().close();
			    conn.disconnect();
			    Log.info(CommonUtils.class, "totangoTrack - Totango event reported");
			} catch (MalformedURLException e) {
				Log.error(CommonUtils.class, e);
			} catch (ProtocolException e) {
				Log.error(CommonUtils.class, e);
			} catch (IOException e) {
				Log.error(CommonUtils.class, e);
			}
		} else {
			Log.info(CommonUtils.class, "totangoTrack - Totango event reporting disabled. You can enable tatango by changing \"" + KEY_TOTANGO_ENABLED + "\"");
		}
        Log.info(CommonUtils.class, "totangoTrack - Tracking finishes");
    }
    
	/**
	 * Config settings for Marketo
	 */
	public static final String MARKETO_ENCODING = "UTF-8";
	public static final String MARKETO_METHOD = "POST";
	public static final String MARKETO_CONTENT_TYPE = "application/json";
	public static final String MARKETO_ACCEPT_CONTENT_TYPE = "application/json";
    
    public static final String KEY_MARKETO_ENABLED = "marketo.enabled";
    public static final String KEY_MARKETO_BASE_URL = "marketo.baseUrl";
    public static final String KEY_MARKETO_TRIAL_ACTIVATED = "marketo.trialActivated";
    
    public static final boolean DEFAULT_MARKETO_ENABLED = false;
    public static final String DEFAULT_MARKETO_BASE_URL = "";
    /**
     * Appended to the base URL through urlJoin, which strips the leading slash.
     */
    public static final String DEFAULT_MARKETO_TRIAL_ACTIVATED = "/trial/testing/mobile/activated";
    
	public static final boolean MARKETO_ENABLED = 
	        Config.get(KEY_MARKETO_ENABLED, DEFAULT_MARKETO_ENABLED);
	public static final String MARKETO_BASE_URL = 
	        Config.get(KEY_MARKETO_BASE_URL, DEFAULT_MARKETO_BASE_URL);
	public static final String MARKETO_TRIAL_ACTIVATED = 
	        Config.get(KEY_MARKETO_TRIAL_ACTIVATED, DEFAULT_MARKETO_TRIAL_ACTIVATED);
	
    /**
	 * POST /trial/testing/mobile/activated HTTP/1.1 
	 * Accept: application/json  
	 * Content-Type: application/json 
	 * Host: CustomerName.marketo.com 
	 * {"email": "john@example.com"}
     * 
     * @param email Email
     */
    public static void marketoTrialActivated(String email) {
        try {
            JSONObject body = new JSONObject();
            body.put("email", email);
            marketoCall(MARKETO_TRIAL_ACTIVATED, body.toString());
        } catch (JSONException e) {
            Log.error(CommonUtils.class, e);
        }
    }
    
    /**
     * Invoke marketo calls to record the given activity.
     * 
     * @param event Marketo event to report (e.g. /trial/testing/mobile)
     * @param body JSON body to post, or null
     */
    public static void marketoCall(String event, String body) {
        Log.info(CommonUtils.class, "marketoCall - Invoked");
		if (MARKETO_ENABLED) {
	        Log.info(CommonUtils.class, "marketoCall - Marketo calls are enabled.");
			// Construct Marketo parameters
			String baseUrl = MARKETO_BASE_URL;
			Log.info(CommonUtils.class, "marketoCall - Recording marketo event " + baseUrl);
			Log.info(CommonUtils.class, "marketoCall - Marketo event url invoked "
			        + "{method: " + MARKETO_METHOD + ", encoding: " + MARKETO_ENCODING + ", url:" + urlJoin(baseUrl, event) + "}");
			HttpURLConnection conn = null;
			try {
			    conn = (HttpURLConnection) new URL(urlJoin(baseUrl, event)).openConnection();
			    conn.setRequestMethod(MARKETO_METHOD);
			    conn.setRequestProperty("Content-transfer-encoding", MARKETO_ENCODING);
			    conn.setRequestProperty("Content-Type", MARKETO_CONTENT_TYPE);
			    conn.setRequestProperty("Accept", MARKETO_ACCEPT_CONTENT_TYPE);
			    conn.setDoInput(true);
			    
                // Write data
                if (body != null) {
	                // Output is enabled only when there is a body. With a null body, the POST is
	                // sent empty.
	                conn.setDoOutput(true);
                    OutputStream output = conn.getOutputStream();
                    OutputStreamWriter osWriter = new OutputStreamWriter(output, MARKETO_ENCODING);
                    osWriter.write(body);
                    osWriter.flush();
                    osWriter.close();
                    output.close();
			    }
                
			    // Invoke HTTP request
			    conn.connect();
			    // The error stream is null when the server reports no error, and readStream turns
			    // that into "". A non-blank error body is raised as an IOException and only logged
			    // below.
			    String errorResponse = readStream(conn.getErrorStream());
			    if (!StringUtils.isBlank(errorResponse)) {
				    throw new IOException(errorResponse);
			    }
			    // Read response
                String callResponse = readStream(conn.getInputStream());
                try {
                    JSONObject responseObj = new JSONObject(callResponse);
                    // Success requires the response's errorCode to be exactly "0". A missing
                    // errorCode or errorMessage raises JSONException, which is only logged.
                    if (!"0".equals(responseObj.getString("errorCode"))) {
        			    throw new IOException(
        			            "[" + responseObj.getString("errorCode") + "] - "
        			            + responseObj.getString("errorMessage"));
                    } else {
                        Log.info(CommonUtils.class, "Marketo event successfully posted...");
                    }
                } catch (JSONException e) {
                    Log.error(CommonUtils.class, e);
                }
                
			    Log.info(CommonUtils.class, "marketoCall - Marketo event reported");
			} catch (MalformedURLException e) {
				Log.error(CommonUtils.class, e);
			} catch (ProtocolException e) {
				Log.error(CommonUtils.class, e);
			} catch (IOException e) {
				Log.error(CommonUtils.class, e);
			} finally {
			    if (conn != null) {
			        conn.disconnect();
			    }
			}
		} else {
			Log.info(CommonUtils.class, "marketoCall - Marketo event reporting disabled. You can enable marketo by changing \"" + KEY_MARKETO_ENABLED + "\"");
		}
        Log.info(CommonUtils.class, "marketoCall - Finishes");
    }
    
    /**
     * Returns "" for a null stream. Scanner splits on whitespace and the tokens are joined with
     * nothing between them, so "a b" comes back as "ab".
     */
    private static String readStream(InputStream inputStream) {
        StringBuilder responseBuilder = new StringBuilder();
        if (inputStream != null) {
            Scanner scanner = new Scanner(inputStream);
            while (scanner.hasNext()) {
                responseBuilder.append(scanner.next());
            }

            scanner.close();
        }
        return responseBuilder.toString();
    }
    
    public static String urlEncode(String data) throws UnsupportedEncodingException {
        // URLEncoder encodes spaces as "+", which is form encoding. Those are replaced with "%20"
        // for use in a URL. A literal "+" is already "%2B", so "a b+c" becomes "a%20b%2Bc".
        return URLEncoder.encode(data, "UTF-8").replaceAll("\\+", "\\%20");
    }

    public static String utfEncodeSafe(String data) {
        try {
            return urlEncode(data);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support.
            return "";
        }
    }

    public static boolean zipFolder(File folder, File destFile) {
    	boolean isSuccess = false;
    	Log.info("Zipping folder : " + folder.getPath());
    	try {
			FileOutputStream fos = new FileOutputStream(destFile);
	    	ZipOutputStream zos = new ZipOutputStream(fos);
	    	// Entry names are relative to the folder's parent, so the archive keeps the folder
	    	// name. For example, /data/logs/a.txt is stored as "logs/a.txt".
	    	isSuccess = addDirToArchive(zos, folder, folder.getParent() + File.separator);
			// Closing the zip stream also closes the underlying file stream.
			zos.close();
		} catch (IOException ioe) {
			Log.error("Error creating zip file", ioe);
		}
    	
    	return isSuccess;
    }

	/**
	 * Add directory to archive. This is a recursive method invoked per each child directory if it's available.
	 * @param zos      The ZipOutputStream to zip the data to.
	 * @param srcFile  The file to zip to the output stream.
	 * @param baseDir Base Directory that needs to be removed from the zip file directory
	 * @return boolean result of adding this particular source file to the archive.
	 */
	private static boolean addDirToArchive(ZipOutputStream zos, File srcFile, String baseDir) {
		// An empty directory adds no entry and yields false. Otherwise the result is that of the
		// last file or subdirectory handled.
		boolean isSuccess = false;
		File[] files = srcFile.listFiles();
		Log.debug3(CommonUtils.class, "Zip", "Adding directory: " + srcFile.getPath());
		for(int i = 0; i < files.length; i++) {
			
			// if the file is directory, call the function recursively
			if(files[i].isDirectory()) {
				String[] children = files[i].list();
				if (children != null && children.length == 0)
					continue; // an empty subdirectory adds nothing and is not a failure.
				isSuccess = addDirToArchive(zos, files[i], baseDir);
				if (!isSuccess)
					return isSuccess; // if any file fails to be added, fail immediately.
				continue;
			}
			
			/*
			 * we are here means ,its file and we will zip this
			 */
			try {
				Log.debug3(CommonUtils.class, "Zip", "Adding file: " + files[i].getPath());
				byte[] buffer = new byte[1024];
	
				FileInputStream fis = new FileInputStream(files[i]);
				
				// replace() removes every occurrence of baseDir in the path, not only the leading
				// one.
				String relativePath = files[i].getPath().replace(baseDir, "");
				Log.info("Relative Path : " + relativePath);
				zos.putNextEntry(new ZipEntry(relativePath));
	
				int length;
				while((length = fis.read(buffer)) > 0) {
					zos.write(buffer, 0, length);
				}
	
				zos.closeEntry();
				fis.close();
				isSuccess = true; // signal that the file was added successfully.
			} catch (IOException ioe) {
				Log.error(ioe);
			}
		}
		
		return isSuccess;
	}

    public static boolean unzipFile(File zipFile, String outputFolder) {
    	boolean isSuccess = false;
    	Log.info("Un-Zipping file : " + zipFile.getPath());
    	
    	ZipInputStream zipStream = null;
    	byte[] buffer = new byte[1024];
    	
    	try{
    		zipStream = new ZipInputStream(new FileInputStream(zipFile));
    		// The trailing separator keeps a sibling such as "/out2" from matching the root
    		// "/out".
    		String outputRoot = new File(outputFolder).getCanonicalPath() + File.separator;

    		ZipEntry entry = null;
    		while( (entry = zipStream.getNextEntry()) != null){
    			String fileName = entry.getName();
    			File newFile = new File(outputFolder + File.separator + fileName);
    			Log.debug3(CommonUtils.class, "Unzip", "file unzip : "+ newFile.getAbsoluteFile());

    			// skip entries that would be written outside the output folder
    			if (!newFile.getCanonicalPath().startsWith(outputRoot)) {
    				Log.error("Skipping zip entry outside of output folder : " + fileName);
    				continue;
    			}

    			//create all non exists folders
    			//else you will hit FileNotFoundException for compressed folder
    			if (!entry.isDirectory()) {
        			new File(newFile.getParent()).mkdirs(); 
        			FileOutputStream fos = new FileOutputStream(newFile);       

        			int len;
        			while ((len = zipStream.read(buffer)) > 0) {
        				fos.write(buffer, 0, len);
        			}

        			fos.close();     
    			}
    		}

    		// Skipped entries still count as success. Only an exception makes the result false.
    		isSuccess = true;
    	}catch(Exception e){
    		Log.error(e);
    	} finally {
    		if (zipStream != null)
    			try {
					zipStream.close();
				} catch (IOException ex) {
					Log.error(ex);
				}
    	}
        return isSuccess;
    }

    /**
     * Return if the Harmony Board is set to run in MAM mode
     * 
     * @return boolean
     */
    public static boolean isMAMMode() {
		String mode = Config.get("harmony.mode");
		// Matches only the exact, case-sensitive value "mam".
		if (mode!=null && mode.equals("mam")) {
			return true;
		}
		return false;
    }
    
    /**
     * Return if the Ensemble is set to run in MAM mode
     * 
     * @return boolean
     */
    public static boolean isMAMModeInEnsemble() {
		// Same rule as isMAMMode, but reads the Ensemble server's setting.
		String mode = Config.get("server[ensemble].mode");
		if (mode != null && mode.equals("mam")) {
			return true;
		}
		return false;
    }
    
    /**
     * Properly joins an url because it is unreliable with user inputted or unknown url parts. This solution is not ideal for use with the http:// base of urls.
     * @param urlParts
     * @return properly formatted url
     */
    private static String urlJoin(String... urlParts) {
    	StringBuilder urlBuilder = new StringBuilder();
    	for (int i = 0; i < urlParts.length; i++) {
    		String urlPart = StringUtils.trimToEmpty(urlParts[i]);
			if (i != 0 && urlPart.startsWith("/")) {
    			urlPart = urlPart.length() > 1 ? urlPart.substring(1) : "";
    		}
    		if (i != urlParts.length - 1 && !urlPart.endsWith("/")) {
    			urlPart = urlPart + "/";
    		}
    		urlBuilder.append(urlPart);
    	}
    	return urlBuilder.toString();
    }

}
