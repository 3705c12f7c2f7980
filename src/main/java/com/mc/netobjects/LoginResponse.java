/*
 * Holds the result of a login as one flat set of fields that can travel three ways: as a
 * NetMessage through convertToNetMessage and convertFromNetMessage, as XML through the JAXB
 * annotations on the getters, and as a copy through clone. Each field uses the same name for its
 * XML element, its import key and its export key. A field that is added or renamed must therefore
 * change in all of those places, and in clone and toString, or one of the paths will drop it.
 * factory builds an instance from an incoming message by handing this class's message type to the
 * shared proxy factory, and toString masks the password while printing every other field.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The root element name equals MESSAGE_TYPE, so the XML root and the NetMessage type carry the
 * same name.
 */
@XmlRootElement(name="LoginResponse")
public class LoginResponse extends NetMessageProxy<LoginResponse>
{
    /**
     * This constant is passed to NetMessageProxy.factory and returned by getMessageType, so it
     * names this message both when an instance is built from a message and in toString.
     */
    public static final String MESSAGE_TYPE = "LoginResponse";

    /**
     * Each field starts at false, 0 or null, and either constructor leaves it there until
     * convertFromNetMessage or a setter fills it.
     */
    boolean m_success = false;
    /**
     * This field travels under the key and element name LoadTestLicenseCount, not a name matching
     * the field, so searching for the wire name will not find it.
     */
    int m_licenseCount = 0;
    String m_serverID = null;
    String m_ipAddress = null;
    String m_username = null;
    /**
     * toString prints this value only as **** when it is set and as null when it is not, but
     * convertToNetMessage and the Password XML element still carry it in full.
     */
    String m_password = null;
    int m_serverProtocol = 0;
    boolean m_isAdmin = false;
    String m_sessionID = null;
    /**
     * The Fail flags below are independent booleans: nothing in this class keeps them consistent
     * with m_success or with each other, so a reader must check each one it cares about.
     */
    boolean m_failBadPass = false;
    boolean m_failBlockedIpAddress = false;
    boolean m_failLoggedIn = false;
    /**
     * This is only a string; nothing here ties it to m_failLoggedIn being true, and it stays null
     * unless it is set or read from a message.
     */
    String m_failLoggedInHost = null;
    boolean m_failNoValidPackage = false;
    boolean m_trialExpired = false;
    boolean m_failVersion = false;
    boolean m_failLicenseCheck = false;
    /**
     * This plain int is read and written under LicenseErrorCode; no code in this class interprets
     * its values, and 0 is also its default.
     */
    int m_licenseErrorCode = 0;
    /**
     * This field is serialized under ClientID with a capital ID, matching getClientID and
     * setClientID rather than the field's spelling.
     */
    int m_clientId = 0;
    boolean m_changePassword = false;

    /**
     * clone needs this constructor, and so does XML unmarshalling, since JAXB creates root
     * elements through a no-argument constructor; it leaves every field at its default.
     */
    public LoginResponse() {}

    /**
     * This constructor binds the message to a session through the superclass, but the field values
     * still start at their defaults.
     */
    public LoginResponse(NetSession session)
    {
        super(session);
    }

    /**
     * Returns whatever the shared proxy factory produces for this type and class; any check on the
     * incoming message happens there, not here.
     */
    public static LoginResponse factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LoginResponse.class);
    }

    /**
     * The getter carries the annotation instead of the field, so JAXB reads and writes Success
     * through this getter and setSuccess.
     */
    @XmlElement(name="Success")
    public boolean getSuccess()
    {
        return m_success;
    }

    public void setSuccess(boolean newValue)
    {
        m_success = newValue;
    }

    @XmlElement(name="LoadTestLicenseCount")
    public int getLoadTestLicenseCount()
    {
        return m_licenseCount;
    }

    public void setLoadTestLicenseCount(int newValue)
    {
        m_licenseCount = newValue;
    }

    @XmlElement(name="ServerID")
    public String getServerID()
    {
        return m_serverID;
    }

    public void setServerID(String newValue)
    {
        m_serverID = newValue;
    }

    @XmlElement(name="IPAddress")
    public String getIPAddress()
    {
        return m_ipAddress;
    }

    public void setIPAddress(String newValue)
    {
        m_ipAddress = newValue;
    }

    @XmlElement(name="Username")
    public String getUsername()
    {
        return m_username;
    }

    public void setUsername(String newValue)
    {
        m_username = newValue;
    }

    @XmlElement(name="Password")
    public String getPassword()
    {
        return m_password;
    }

    public void setPassword(String newValue)
    {
        m_password = newValue;
    }

    @XmlElement(name="ServerProtocol")
    public int getServerProtocol()
    {
        return m_serverProtocol;
    }

    public void setServerProtocol(int newValue)
    {
        m_serverProtocol = newValue;
    }

    @XmlElement(name="IsAdmin")
    public boolean getIsAdmin()
    {
        return m_isAdmin;
    }

    public void setIsAdmin(boolean newValue)
    {
        m_isAdmin = newValue;
    }

    @XmlElement(name="SessionID")
    public String getSessionID()
    {
        return m_sessionID;
    }

    public void setSessionID(String newValue)
    {
        m_sessionID = newValue;
    }

    @XmlElement(name="FailBadPass")
    public boolean getFailBadPass()
    {
        return m_failBadPass;
    }

    public void setFailBadPass(boolean newValue)
    {
        m_failBadPass = newValue;
    }

    @XmlElement(name="FailBlockedIpAddress")
    public boolean getFailBlockedIpAddress()
    {
        return m_failBlockedIpAddress;
    }

    public void setFailBlockedIpAddress(boolean newValue)
    {
        m_failBlockedIpAddress = newValue;
    }

    @XmlElement(name="FailLoggedIn")
    public boolean getFailLoggedIn()
    {
        return m_failLoggedIn;
    }

    public void setFailLoggedIn(boolean newValue)
    {
        m_failLoggedIn = newValue;
    }

    @XmlElement(name="FailLoggedInHost")
    public String getFailLoggedInHost()
    {
        return m_failLoggedInHost;
    }

    public void setFailLoggedInHost(String newValue)
    {
        m_failLoggedInHost = newValue;
    }

    @XmlElement(name="FailNoValidPackage")
    public boolean getFailNoValidPackage()
    {
        return m_failNoValidPackage;
    }

    public void setFailNoValidPackage(boolean newValue)
    {
        m_failNoValidPackage = newValue;
    }

    @XmlElement(name="TrialExpired")
    public boolean getTrialExpired()
    {
        return m_trialExpired;
    }

    public void setTrialExpired(boolean newValue)
    {
        m_trialExpired = newValue;
    }

    @XmlElement(name="FailVersion")
    public boolean getFailVersion()
    {
        return m_failVersion;
    }

    public void setFailVersion(boolean newValue)
    {
        m_failVersion = newValue;
    }

    @XmlElement(name="FailLicenseCheck")
    public boolean getFailLicenseCheck()
    {
        return m_failLicenseCheck;
    }

    public void setFailLicenseCheck(boolean newValue)
    {
        m_failLicenseCheck = newValue;
    }

    @XmlElement(name="LicenseErrorCode")
    public int getLicenseErrorCode()
    {
        return m_licenseErrorCode;
    }

    public void setLicenseErrorCode(int newValue)
    {
        m_licenseErrorCode = newValue;
    }

    @XmlElement(name="ClientID")
    public int getClientID()
    {
        return m_clientId;
    }

    public void setClientID(int newValue)
    {
        m_clientId = newValue;
    }

    @XmlElement(name="ChangePassword")
    public boolean getChangePassword()
    {
        return m_changePassword;
    }

    public void setChangePassword(boolean newValue)
    {
        m_changePassword = newValue;
    }

    /**
     * Returns the same constant that is handed to the factory, so the type shown by toString
     * matches the type used to build instances.
     */
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Uses the same twenty keys, in the same order, as convertToNetMessage, so the two stay
     * symmetrical. Whatever the message returns for each key overwrites the field, replacing its
     * construction default.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_success = importObj.getBool("Success");
        m_licenseCount = importObj.getInt("LoadTestLicenseCount");
        m_serverID = importObj.getString("ServerID");
        m_ipAddress = importObj.getString("IPAddress");
        m_username = importObj.getString("Username");
        m_password = importObj.getString("Password");
        m_serverProtocol = importObj.getInt("ServerProtocol");
        m_isAdmin = importObj.getBool("IsAdmin");
        m_sessionID = importObj.getString("SessionID");
        m_failBadPass = importObj.getBool("FailBadPass");
        m_failBlockedIpAddress = importObj.getBool("FailBlockedIpAddress");
        m_failLoggedIn = importObj.getBool("FailLoggedIn");
        m_failLoggedInHost = importObj.getString("FailLoggedInHost");
        m_failNoValidPackage = importObj.getBool("FailNoValidPackage");
        m_trialExpired = importObj.getBool("TrialExpired");
        m_failVersion = importObj.getBool("FailVersion");
        m_failLicenseCheck = importObj.getBool("FailLicenseCheck");
        m_licenseErrorCode = importObj.getInt("LicenseErrorCode");
        m_clientId = importObj.getInt("ClientID");
        m_changePassword = importObj.getBool("ChangePassword");
    }

    /**
     * Writes each field under its key, including null strings as they stand; keeping the order of
     * convertFromNetMessage makes a missing or mistyped key easy to spot side by side.
     */
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putBool("Success", m_success);
        exportObj.putInt("LoadTestLicenseCount", m_licenseCount);
        exportObj.putString("ServerID", m_serverID);
        exportObj.putString("IPAddress", m_ipAddress);
        exportObj.putString("Username", m_username);
        exportObj.putString("Password", m_password);
        exportObj.putInt("ServerProtocol", m_serverProtocol);
        exportObj.putBool("IsAdmin", m_isAdmin);
        exportObj.putString("SessionID", m_sessionID);
        exportObj.putBool("FailBadPass", m_failBadPass);
        exportObj.putBool("FailBlockedIpAddress", m_failBlockedIpAddress);
        exportObj.putBool("FailLoggedIn", m_failLoggedIn);
        exportObj.putString("FailLoggedInHost", m_failLoggedInHost);
        exportObj.putBool("FailNoValidPackage", m_failNoValidPackage);
        exportObj.putBool("TrialExpired", m_trialExpired);
        exportObj.putBool("FailVersion", m_failVersion);
        exportObj.putBool("FailLicenseCheck", m_failLicenseCheck);
        exportObj.putInt("LicenseErrorCode", m_licenseErrorCode);
        exportObj.putInt("ClientID", m_clientId);
        exportObj.putBool("ChangePassword", m_changePassword);
    }

    /**
     * Builds a fresh instance with the no-argument constructor and copies each field through its
     * getter and setter, so the session constructor is never used for the copy. The String fields
     * are shared by reference, which is harmless because String is immutable, and a new field left
     * out here would hold its default in every clone.
     */
    public LoginResponse clone()
    {
        LoginResponse clone = new LoginResponse();
        clone.setSuccess(getSuccess());
        clone.setLoadTestLicenseCount(getLoadTestLicenseCount());
        clone.setServerID(getServerID());
        clone.setIPAddress(getIPAddress());
        clone.setUsername(getUsername());
        clone.setPassword(getPassword());
        clone.setServerProtocol(getServerProtocol());
        clone.setIsAdmin(getIsAdmin());
        clone.setSessionID(getSessionID());
        clone.setFailBadPass(getFailBadPass());
        clone.setFailBlockedIpAddress(getFailBlockedIpAddress());
        clone.setFailLoggedIn(getFailLoggedIn());
        clone.setFailLoggedInHost(getFailLoggedInHost());
        clone.setFailNoValidPackage(getFailNoValidPackage());
        clone.setTrialExpired(getTrialExpired());
        clone.setFailVersion(getFailVersion());
        clone.setFailLicenseCheck(getFailLicenseCheck());
        clone.setLicenseErrorCode(getLicenseErrorCode());
        clone.setClientID(getClientID());
        clone.setChangePassword(getChangePassword());

        return clone;
    }

    /**
     * Produces one line with the message type first and then every field under its wire name; for
     * example, a password of "abc" appears as Password=**** and a null one as Password=<null>.
     */
    public String toString()
    {
        return (new ToStringBuilder(this).append("MessageType", getMessageType()).append("Success", m_success).append("LoadTestLicenseCount", m_licenseCount).append("ServerID", m_serverID).append("IPAddress", m_ipAddress).append("Username", m_username).append("Password", m_password == null ? null : "****").append("ServerProtocol", m_serverProtocol).append("IsAdmin", m_isAdmin).append("SessionID", m_sessionID).append("FailBadPass", m_failBadPass).append("FailBlockedIpAddress", m_failBlockedIpAddress).append("FailLoggedIn", m_failLoggedIn).append("FailLoggedInHost", m_failLoggedInHost).append("FailNoValidPackage", m_failNoValidPackage).append("TrialExpired", m_trialExpired).append("FailVersion", m_failVersion).append("FailLicenseCheck", m_failLicenseCheck).append("LicenseErrorCode", m_licenseErrorCode).append("ClientID", m_clientId).append("ChangePassword", m_changePassword)).toString();
    }
}
