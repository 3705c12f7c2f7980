/*
 * Holds a login request as one message object that can take three forms: the keyed NetMessage used
 * on the wire, JAXB-bound XML through the annotated getters, and plain Java state that callers
 * set. convertFromNetMessage reads every key into the fields, and convertToNetMessage writes them
 * back under the same key names. A key renamed in one method must be renamed in the other and in
 * the matching XmlElement name. The nested LoginKey is the one field that is a separate object: it
 * is built with the request, filled in place on import, and set to null when the message carries
 * none. clone copies field by field through the setters, and toString lists the same fields with
 * the password masked.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The root element name equals MESSAGE_TYPE, so the XML tag and the message type tag read the
 * same; changing one without the other makes the two forms disagree.
 */
@XmlRootElement(name="LoginRequest")
public class LoginRequest extends NetMessageProxy<LoginRequest> {
    /**
     * Returned by getMessageType and passed to the inherited factory, so this string is the tag
     * that identifies this message type.
     */
    public static final String MESSAGE_TYPE = "LoginRequest";

    /**
     * The initial values below only describe a request built locally; convertFromNetMessage
     * assigns every one of these fields from the incoming message, so after an import each holds
     * what the message's getter returned for its key.
     */
    String m_username = null;
    String m_password = null;
    String m_location = null;
    /**
     * Starts at 1 rather than 0, so a locally built request reports client version 1 unless
     * setClientVersion is called.
     */
    int m_clientVersion = 1;
    String m_hostname = null;
    String m_externalAddress = null;
    int m_port = 0;
    boolean m_isSslPort = false;
    boolean m_interactiveLogin = false;
    boolean m_testScriptLogin = false;
    int m_scriptID = 0;
    boolean m_loadTestLogin = false;
    boolean m_ensembleLogin = false;
    /**
     * Exchanged under the key ScriptRunnerLogin, not a name matching this field; search by that
     * key when tracing it through the conversions.
     */
    boolean m_runnerLogin = false;
    boolean m_mamEngineLogin = false;
    boolean m_macBridgeLogin = false;
    /**
     * Exchanged under the key LiveMonitorLogin, not a name matching this field.
     */
    boolean m_monitorLogin = false;
    boolean m_mobileHarmonyLogin = false;
    boolean m_webServicesLogin = false;
    boolean m_dontLoadDevices = false;
    boolean m_pmAlertLogin = false;
    boolean m_licenseLogin = false;
    boolean m_latencyMonitorLogin = false;
    boolean m_smartphoneIgnoreLicense = false;
    /**
     * Defaults to the literal "Unknown" rather than null, so a locally built request sends a
     * country string unless a caller sets one or sets null.
     */
    String m_country = "Unknown";
    String m_testSessionName = null;
    boolean m_overrideExistingSession = false;
    boolean m_pooledLogin = false;
    /**
     * This flag and m_isIndividualServer are the only two that start true, so a locally built
     * request sends true for both unless a setter clears them.
     */
    boolean m_shouldAuthorizeUser = true;
    boolean m_isIndividualServer = true;
    boolean m_isCaptureSession = false;
    String m_connectionType = null;
    /**
     * Defaults to "Win32" rather than null, unlike the other string fields except country.
     */
    String m_osType = "Win32";
    String m_nodeType = null;
    /**
     * Java runs field initializers after the superclass constructor returns, so this LoginKey is
     * built with whatever the inherited m_netMessage holds at that point. Both constructors below
     * call super first, so the key is tied to the message that the chosen super constructor set
     * up.
     */
    LoginKey m_loginKey = new LoginKey(m_netMessage);

    /**
     * Builds a request with the defaults above; clone also uses this constructor, so a copy is not
     * built with the session constructor.
     */
    public LoginRequest() {
        super();
    }

    /**
     * Hands the originating session to the superclass, then the same field initializers run as for
     * the no-argument form.
     */
    public LoginRequest(NetSession originSession) {
        super(originSession);
    }
    
    /**
     * Delegates to the inherited generic factory with this class's type tag and class literal, so
     * callers get a LoginRequest back without casting.
     */
    public static LoginRequest factory(NetMessage incomingMessage) {
        return factory(incomingMessage, MESSAGE_TYPE, LoginRequest.class);
    }
    
    @XmlElement(name="Username")
    public String getUsername() {
        return m_username;
    }

    public void setUsername(String newValue) {
        m_username = newValue;
    }

    /**
     * The password is stored here as set; toString is the only method in this class that masks it.
     */
    @XmlElement(name="Password")
    public String getPassword() {
        return m_password;
    }

    public void setPassword(String newValue) {
        m_password = newValue;
    }

    @XmlElement(name="Location")
    public String getLocation() {
        return m_location;
    }

    public void setLocation(String newValue) {
        m_location = newValue;
    }

    @XmlElement(name="ClientVersion")
    public int getClientVersion() {
        return m_clientVersion;
    }

    public void setClientVersion(int newValue) {
        m_clientVersion = newValue;
    }

    @XmlElement(name="Hostname")
    public String getHostname() {
        return m_hostname;
    }

    public void setHostname(String newValue) {
        m_hostname = newValue;
    }

    @XmlElement(name="ExternalAddress")
    public String getExternalAddress() {
        return m_externalAddress;
    }

    public void setExternalAddress(String newValue) {
        m_externalAddress = newValue;
    }

    @XmlElement(name="Port")
    public int getPort() {
        return m_port;
    }

    public void setPort(int newValue) {
        m_port = newValue;
    }

    @XmlElement(name="IsSslPort")
    public boolean getIsSslPort() {
        return m_isSslPort;
    }

    public void setIsSslPort(boolean newValue) {
        m_isSslPort = newValue;
    }

    @XmlElement(name="InteractiveLogin")
    public boolean getInteractiveLogin() {
        return m_interactiveLogin;
    }

    public void setInteractiveLogin(boolean newValue) {
        m_interactiveLogin = newValue;
    }

    @XmlElement(name="TestScriptLogin")
    public boolean getTestScriptLogin() {
        return m_testScriptLogin;
    }

    public void setTestScriptLogin(boolean newValue) {
    	m_testScriptLogin = newValue;
    }
    
    @XmlElement(name="ScriptID")
    public int getScriptID() {
        return m_scriptID;
    }

    public void setScriptID(int newValue) {
        m_scriptID = newValue;
    }

    @XmlElement(name="LoadTestLogin")
    public boolean getLoadTestLogin() {
    	return m_loadTestLogin;
    }

    public void setLoadTestLogin(boolean newValue) {
    	m_loadTestLogin = newValue;
    }

    @XmlElement(name="EnsembleLogin")
    public boolean getEnsembleLogin() {
        return m_ensembleLogin;
    }

    public void setEnsembleLogin(boolean newValue) {
        m_ensembleLogin = newValue;
    }

    /**
     * The getter and the XML element are named ScriptRunnerLogin while the field is m_runnerLogin;
     * both conversion methods also use ScriptRunnerLogin as the NetMessage key.
     */
    @XmlElement(name="ScriptRunnerLogin")
    public boolean getScriptRunnerLogin() {
        return m_runnerLogin;
    }

    public void setScriptRunnerLogin(boolean newValue) {
        m_runnerLogin = newValue;
    }

    @XmlElement(name="MamEngineLogin")
    public boolean getMamEngineLogin() {
        return m_mamEngineLogin;
    }

    public void setMamEngineLogin(boolean newValue) {
        m_mamEngineLogin = newValue;
    }

    @XmlElement(name="MacBridgeLogin")
    public boolean getMacBridgeLogin() {
        return m_macBridgeLogin;
    }

    public void setMacBridgeLogin(boolean newValue) {
        m_macBridgeLogin = newValue;
    }

    /**
     * The element name LiveMonitorLogin maps to the field m_monitorLogin and matches the key used
     * in both conversion methods.
     */
    @XmlElement(name="LiveMonitorLogin")
    public boolean getLiveMonitorLogin() {
        return m_monitorLogin;
    }

    public void setLiveMonitorLogin(boolean newValue) {
        m_monitorLogin = newValue;
    }

    @XmlElement(name="MobileHarmonyLogin")
    public boolean getMobileHarmonyLogin() {
        return m_mobileHarmonyLogin;
    }

    public void setMobileHarmonyLogin(boolean newValue) {
        m_mobileHarmonyLogin = newValue;
    }

    @XmlElement(name="WebServicesLogin")
	public boolean getWebServicesLogin() {
		return m_webServicesLogin;
	}

	public void setWebServicesLogin(boolean newValue) {
		m_webServicesLogin = newValue;
	}

	@XmlElement(name="DontLoadDevices")
	public boolean getDontLoadDevices() {
		return m_dontLoadDevices;
	}
	
	public void setDontLoadDevices(boolean newValue) {
		m_dontLoadDevices = newValue;
	}
	
    /**
     * The annotation and the method share one line; JAXB still binds this getter to the
     * PMAlertLogin element.
     */
    @XmlElement(name="PMAlertLogin")    public boolean getPMAlertLogin() {
        return m_pmAlertLogin;
    }

    public void setPMAlertLogin(boolean newValue) {
        m_pmAlertLogin = newValue;
    }

    @XmlElement(name="LicenseLogin")
    public boolean getLicenseLogin() {
		return m_licenseLogin;
	}

	public void setLicenseLogin(boolean newValue) {
		m_licenseLogin = newValue;
	}
	
    @XmlElement(name="LatencyMonitorLogin")
    public boolean getLatencyMonitorLogin() {
        return m_latencyMonitorLogin;
    }

    public void setLatencyMonitorLogin(boolean newValue) {
        m_latencyMonitorLogin = newValue;
    }

    @XmlElement(name="SmartphoneIgnoreLicense")
    public boolean getSmartphoneIgnoreLicense() {
		return m_smartphoneIgnoreLicense;
	}

	public void setSmartphoneIgnoreLicense(boolean newValue) {
		m_smartphoneIgnoreLicense = newValue;
	}

	@XmlElement(name="Country")
	public String getCountry() {
		return m_country;
	}
	
	public void setCountry(String newValue) {
		m_country = newValue;
	}

    @XmlElement(name="TestSessionName")
    public String getTestSessionName() {
        return m_testSessionName;
    }

    public void setTestSessionName(String newValue) {
        m_testSessionName = newValue;
    }

	@XmlElement(name="OverrideExistingSession")
	public boolean getOverrideExistingSession() {
		return m_overrideExistingSession;
	}

	public void setOverrideExistingSession(boolean newValue) {
		m_overrideExistingSession = newValue;
	}

    @XmlElement(name="PooledLogin")
    public boolean getPooledLogin() {
        return m_pooledLogin;
    }

    public void setPooledLogin(boolean newValue) {
        m_pooledLogin = newValue;
    }

    @XmlElement(name="ShouldAuthorizeUser")
    public boolean getShouldAuthorizeUser() {
        return m_shouldAuthorizeUser;
    }

    public void setShouldAuthorizeUser(boolean newValue) {
        m_shouldAuthorizeUser = newValue;
    }

	@XmlElement(name="IsIndividualServer")
	public boolean getIsIndividualServer() {
		return m_isIndividualServer;
	}
	
	public void setIsIndividualServer(boolean newValue) {
		m_isIndividualServer = newValue;
	}

	@XmlElement(name="IsCaptureSession")
	public boolean getIsCaptureSession() {
		return m_isCaptureSession;
	}

	public void setIsCaptureSession(boolean newValue) {
		m_isCaptureSession = newValue;
	}
	
	@XmlElement(name="ConnectionType")
	public String getConnectionType() {
		return m_connectionType;
	}
	
	public void setConnectionType(String newValue) {
		m_connectionType = newValue;
	}
	
	@XmlElement(name="OSType")
	public String getOSType() {
		return m_osType;
	}
	
	public void setOSType(String newValue) {
		m_osType = newValue;
	}
	
	@XmlElement(name="NodeType")
	public String getNodeType() {
		return m_nodeType;
	}
	
	public void setNodeType(String newValue) {
		m_nodeType = newValue;
	}
	
    /**
     * Can return null after convertFromNetMessage reads a message with no LoginKey objects, so
     * callers must check before using the result.
     */
    @XmlElement(name="LoginKey")
    public LoginKey getLoginKey() {
        return m_loginKey;
    }
    
    /**
     * Replaces the key object outright. On import, convertFromNetMessage fills whatever object is
     * held here at that time rather than creating a new one.
     */
    public void setLoginKey(LoginKey netObj) {
        m_loginKey = netObj;
    }
    
    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        m_username = importObj.getString("Username");
        m_password = importObj.getString("Password");
        m_location = importObj.getString("Location");
        m_clientVersion = importObj.getInt("ClientVersion");
        m_hostname = importObj.getString("Hostname");
        m_externalAddress = importObj.getString("ExternalAddress");
        m_port = importObj.getInt("Port");
        m_isSslPort = importObj.getBool("IsSslPort");
        m_interactiveLogin = importObj.getBool("InteractiveLogin");
        m_testScriptLogin = importObj.getBool("TestScriptLogin");
        m_scriptID = importObj.getInt("ScriptID");
        m_loadTestLogin = importObj.getBool("LoadTestLogin");
        m_ensembleLogin = importObj.getBool("EnsembleLogin");
        m_runnerLogin = importObj.getBool("ScriptRunnerLogin");
        m_mamEngineLogin = importObj.getBool("MamEngineLogin");
        m_macBridgeLogin = importObj.getBool("MacBridgeLogin");
        m_monitorLogin = importObj.getBool("LiveMonitorLogin");
        m_mobileHarmonyLogin = importObj.getBool("MobileHarmonyLogin");
        m_webServicesLogin = importObj.getBool("WebServicesLogin");
        m_dontLoadDevices = importObj.getBool("DontLoadDevices");
        m_pmAlertLogin = importObj.getBool("PMAlertLogin");
        m_licenseLogin = importObj.getBool("LicenseLogin");
        
        m_latencyMonitorLogin = importObj.getBool("LatencyMonitorLogin");
        m_smartphoneIgnoreLicense = importObj.getBool("SmartphoneIgnoreLicense");
        // Overwrites the "Unknown" default with the message's value, so an imported request
        // carries whatever the sender put under Country.
        m_country = importObj.getString("Country");
        m_testSessionName = importObj.getString("TestSessionName");
        m_overrideExistingSession = importObj.getBool("OverrideExistingSession");
        m_pooledLogin = importObj.getBool("PooledLogin");
        m_shouldAuthorizeUser = importObj.getBool("ShouldAuthorizeUser");
        m_isIndividualServer = importObj.getBool("IsIndividualServer");
        m_isCaptureSession = importObj.getBool("IsCaptureSession");
        
        m_connectionType = importObj.getString("ConnectionType");
        m_osType = importObj.getString("OSType");
        m_nodeType = importObj.getString("NodeType");
        
        // getObjects returns every LoginKey entry, and only the first is used. For example, with
        // two entries the second is ignored, and with zero entries the field becomes null.
        NetObject[] netLoginKey = importObj.getObjects("LoginKey");
        if (netLoginKey.length > 0) {
            // Loads into the existing LoginKey instance rather than replacing it, so any code
            // already holding the object from getLoginKey sees the new values.
            m_loginKey.fromNetObject(netLoginKey[0]);
        } else {
            m_loginKey = null;
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        exportObj.putString("Username",  m_username);
        exportObj.putString("Password", m_password);
        exportObj.putString("Location", m_location);
        exportObj.putInt("ClientVersion", m_clientVersion);
        exportObj.putString("Hostname", m_hostname);
        exportObj.putString("ExternalAddress", m_externalAddress);
        exportObj.putInt("Port", m_port);
        exportObj.putBool("IsSslPort", m_isSslPort);
        exportObj.putBool("InteractiveLogin", m_interactiveLogin);
        exportObj.putBool("TestScriptLogin", m_testScriptLogin);
        exportObj.putInt("ScriptID", m_scriptID);
        exportObj.putBool("LoadTestLogin", m_loadTestLogin);
        exportObj.putBool("EnsembleLogin", m_ensembleLogin);
        exportObj.putBool("ScriptRunnerLogin", m_runnerLogin);
        exportObj.putBool("MamEngineLogin", m_mamEngineLogin);
        exportObj.putBool("MacBridgeLogin", m_macBridgeLogin);
        exportObj.putBool("LiveMonitorLogin", m_monitorLogin);
        exportObj.putBool("MobileHarmonyLogin", m_mobileHarmonyLogin);
        exportObj.putBool("WebServicesLogin", m_webServicesLogin);
        exportObj.putBool("DontLoadDevices", m_dontLoadDevices);
        exportObj.putBool("PMAlertLogin", m_pmAlertLogin);
        exportObj.putBool("LicenseLogin", m_licenseLogin);
        exportObj.putBool("LatencyMonitorLogin", m_latencyMonitorLogin);
        exportObj.putBool("SmartphoneIgnoreLicense", m_smartphoneIgnoreLicense);
        exportObj.putString("Country", m_country);
        exportObj.putString("TestSessionName", m_testSessionName);
        exportObj.putBool("OverrideExistingSession", m_overrideExistingSession);
        exportObj.putBool("PooledLogin", m_pooledLogin);
        exportObj.putBool("ShouldAuthorizeUser", m_shouldAuthorizeUser);
        exportObj.putBool("IsIndividualServer", m_isIndividualServer);
        exportObj.putBool("IsCaptureSession", m_isCaptureSession);
        exportObj.putString("ConnectionType", m_connectionType);
        exportObj.putString("OSType", m_osType);
		exportObj.putString("NodeType", m_nodeType);
        // the login key is cleared when an imported message carried none
        if (m_loginKey != null) {
            m_loginKey.toNetObject(m_netMessage);
        }
    }
    
    @Override
    public LoginRequest clone() {
    	LoginRequest clone = new LoginRequest();
    	clone.setUsername(getUsername());
    	clone.setPassword(getPassword());
    	clone.setLocation(getLocation());
    	clone.setClientVersion(getClientVersion());
    	clone.setHostname(getHostname());
    	clone.setExternalAddress(getExternalAddress());
    	clone.setPort(getPort());
    	clone.setIsSslPort(getIsSslPort());
    	clone.setInteractiveLogin(getInteractiveLogin());
    	clone.setTestScriptLogin(getTestScriptLogin());
    	clone.setScriptID(getScriptID());
    	clone.setLoadTestLogin(getLoadTestLogin());
    	clone.setEnsembleLogin(getEnsembleLogin());
    	clone.setScriptRunnerLogin(getScriptRunnerLogin());
        clone.setMamEngineLogin(getMamEngineLogin());
    	clone.setMacBridgeLogin(getMacBridgeLogin());
    	clone.setLiveMonitorLogin(getLiveMonitorLogin());
    	clone.setMobileHarmonyLogin(getMobileHarmonyLogin());
    	clone.setWebServicesLogin(getWebServicesLogin());
    	clone.setDontLoadDevices(getDontLoadDevices());
    	clone.setPMAlertLogin(getPMAlertLogin());
    	clone.setLicenseLogin(getLicenseLogin());
    	clone.setLatencyMonitorLogin(getLatencyMonitorLogin());
    	clone.setSmartphoneIgnoreLicense(getSmartphoneIgnoreLicense());
    	clone.setCountry(getCountry());
    	clone.setTestSessionName(getTestSessionName());
    	clone.setOverrideExistingSession(getOverrideExistingSession());
    	clone.setPooledLogin(getPooledLogin());
    	clone.setShouldAuthorizeUser(getShouldAuthorizeUser());
    	clone.setIsIndividualServer(getIsIndividualServer());
    	clone.setIsCaptureSession(getIsCaptureSession());
    	clone.setConnectionType(getConnectionType());
    	clone.setOSType(getOSType());
    	clone.setNodeType(getNodeType());
    	
    	// Only a key that is present is copied, through LoginKey.clone, so the copy does not share
    	// the key object with the original.
    	if (m_loginKey != null) {
    		clone.setLoginKey(m_loginKey.clone());
    	}
    	
    	return clone;
    }

    @Override
    public String toString() {
        // Renders in the commons-lang default style and lists the fields in the same order as the
        // conversions. The password appears as null when unset and as "****" for any other value,
        // so this output never contains the real password text; the login key is appended as its
        // own object.
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("Username", m_username)
            .append("Password", m_password == null ? null : "****")
            .append("Location", m_location)
            .append("ClientVersion", m_clientVersion)
            .append("Hostname", m_hostname)
            .append("ExternalAddress", m_externalAddress)
            .append("Port", m_port)
            .append("IsSslPort", m_isSslPort)
            .append("InteractiveLogin", m_interactiveLogin)
            .append("TestScriptLogin", m_testScriptLogin)
            .append("ScriptID", m_scriptID)
            .append("LoadTestLogin", m_loadTestLogin)
            .append("EnsembleLogin", m_ensembleLogin)
            .append("ScriptRunnerLogin", m_runnerLogin)
            .append("MamEngineLogin", m_mamEngineLogin)
            .append("MacBridgeLogin", m_macBridgeLogin)
            .append("LiveMonitorLogin", m_monitorLogin)
            .append("MobileHarmonyLogin", m_mobileHarmonyLogin)
            .append("WebServicesLogin", m_webServicesLogin)
            .append("DontLoadDevices", m_dontLoadDevices)
            .append("PMAlertLogin", m_pmAlertLogin)
            .append("LicenseLogin", m_licenseLogin)
            .append("LatencyMonitorLogin", m_latencyMonitorLogin)
            .append("SmartphoneIgnoreLicense", m_smartphoneIgnoreLicense)
            .append("Country", m_country)
            .append("TestSessionName", m_testSessionName)
            .append("OverrideExistingSession", m_overrideExistingSession)
            .append("PooledLogin", m_pooledLogin)
            .append("ShouldAuthorizeUser", m_shouldAuthorizeUser)
            .append("IsIndividualServer", m_isIndividualServer)
            .append("IsCaptureSession", m_isCaptureSession)
            .append("ConnectionType", m_connectionType)
            .append("OSType", m_osType)
            .append("NodeType", m_nodeType)
            .append("LoginKey", getLoginKey())
            ).toString();
    }
}
