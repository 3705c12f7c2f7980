/*
 * Holds one device's status snapshot as plain fields and moves it between three forms: JAXB XML
 * through the annotated getters, a NetObject inside a NetMessage through fromNetObject and
 * toNetObject, and other instances through fromDeviceUpdate and clone. Besides the values, the
 * only state is m_netObject, the wire object this instance is bound to. The message constructor or
 * fromNetObject binds it, and the next toNetObject writes into it and then unbinds it, so a later
 * export grows a fresh object in the given message. Each value travels under one key string that
 * must match across the XML annotation, both NetObject methods and toString. A new value therefore
 * needs a field, an accessor pair, and an entry in fromDeviceUpdate, fromNetObject, toNetObject,
 * clone and toString.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The root element name matches the name passed to growNetObjects, so the XML form and the
 * NetObject form carry the same label.
 */
@XmlRootElement(name = "DeviceUpdate")
public class DeviceUpdate
{
	 /**
	  * Bound wire object, or null. The message constructor or fromNetObject sets it, and
	  * toNetObject takes and clears it. fromDeviceUpdate and clone never copy it, so a copy always
	  * starts unbound.
	  */
	 NetObject m_netObject = null;

	 //fields
	 boolean m_isLockedbyAPIOrScriptRunner = false;
	 /**
	  * Most String fields start null, while m_reservingServerPath, m_serverTokenStr and the two OS
	  * fields start empty and m_isAccessibilityService starts at "NotApplicable", so a fresh
	  * instance hands those values rather than nulls to putString.
	  */
	 String m_deviceName = null;
	 String m_serverAddress = null;
	 int m_serverPort = 0;
	 int m_serverSslPort = 0;
	 boolean m_isSecure = false;
	 int m_webPort = 0;
	 int m_webSslPort = 0;
	 boolean m_isWebPortSecure = false;
	 /**
	  * The default 'E' is also what fromNetObject passes to getChar as its second argument, as
	  * long as the field still holds it.
	  */
	 char m_ensembleType = 'E';
	 int m_ensembleUserID = 0;
	 String m_serverLocation = null;
	 boolean m_isAvailable = false;
	 boolean m_isOnline = false;
	 /**
	  * Travels under the key OwnerUserID, not UserID; m_customerID likewise travels as
	  * OwnerCustomerID.
	  */
	 int m_userID = 0;
	 int m_customerID = 0;
	 String m_ownerDisplay = null;
	 /**
	  * Both values are read with getLong and written with putLong, and no code here converts or
	  * compares them.
	  */
	 long m_ownerLockAcquiredTime = 0;
	 long m_ownerLastKeyPressTime = 0;
	 boolean m_isBeingReset = false;
	 int m_timeEstimate = 0;
	 int m_queueSize = 0;
	 boolean m_localSimPresent = false;
	 boolean m_isSimSwitch = false;
	 int m_simSwitchJumper = 0;
	 boolean m_isSimConnected = false;
	 int m_connectedPosition = 0;
	 /**
	  * Travels under the key ReservingUserID in XML, in the NetObject and in toString.
	  */
	 int m_muserID = 0;
	 String m_reservingServerPath = "";
	 int m_userUsageID = 0;
	 int m_customerUsageID = 0;
	 /**
	  * The key, accessor names and toString label all use the spelling CustomerPakcageInstanceID
	  * exactly as written, so any change to it must be made in every one of them at once.
	  */
	 int m_customerPakcageInstanceID = 0;
	 String m_bridgeConnectionState = null;
	 /**
	  * Travels under the shorter key BridgeComponentState, which is also the accessor name.
	  */
	 String m_bridgeConnectionComponentState = null;
	 int m_mcd = 0;
	 String m_serverTokenStr = "";
	 String m_detectedOs = "";
	 String m_expectedOs = "";
	 /**
	  * Holds a String, not a boolean, and travels under the key AccessibiltyService spelled as
	  * written; the "NotApplicable" default lasts only until fromNetObject or the setter replaces
	  * it.
	  */
	 String m_isAccessibilityService = "NotApplicable";
	 boolean m_hasKnownIssues = false;

	/**
	 * No-argument form used by JAXB and by clone; it leaves the instance unbound, so its first
	 * toNetObject needs a non-null message.
	 */
	public DeviceUpdate()
	{
	}

	/**
	 * With a message, grows the DeviceUpdate object right away and binds it, so values set
	 * afterwards land in that slot on toNetObject; a null message gives the same unbound state as
	 * the no-argument form.
	 */
	public DeviceUpdate(final NetMessage parentMessage)
	{
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects("DeviceUpdate");
	}

	/**
	 * Returns the bound object, which is null again after any toNetObject call because both of its
	 * branches leave m_netObject null.
	 */
	public NetObject getNetObject()
	{
		return (m_netObject);
	}

	//accessors
	@XmlElement(name = "IsLockedbyAPIOrScriptRunner")
	public boolean getIsLockedbyAPIOrScriptRunner()
	{
		// JAXB reads and writes each property through these public getter and setter pairs, taking
		// the element name from the annotation above the getter rather than from the field name.
		return m_isLockedbyAPIOrScriptRunner;
	}

	/**
	 * Setters only assign: there is no range check on ports or counts and no null check on
	 * strings, so whatever is stored here is passed as given to the put methods on export.
	 */
	public void setIsLockedbyAPIOrScriptRunner(final boolean newValue)
	{
		m_isLockedbyAPIOrScriptRunner = newValue;
	}

	//accessors
	@XmlElement(name = "DeviceName")
	public String getDeviceName()
	{
		return m_deviceName;
	}

	public void setDeviceName(final String newValue)
	{
		m_deviceName = newValue;
	}

	//accessors
	@XmlElement(name = "ServerAddress")
	public String getServerAddress()
	{
		return m_serverAddress;
	}

	public void setServerAddress(final String newValue)
	{
		m_serverAddress = newValue;
	}

	//accessors
	@XmlElement(name = "ServerPort")
	public int getServerPort()
	{
		return m_serverPort;
	}

	public void setServerPort(final int newValue)
	{
		m_serverPort = newValue;
	}

	//accessors
	@XmlElement(name = "ServerSslPort")
	public int getServerSslPort()
	{
		return m_serverSslPort;
	}

	public void setServerSslPort(final int newValue)
	{
		m_serverSslPort = newValue;
	}

	//accessors
	@XmlElement(name = "IsSecure")
	public boolean getIsSecure()
	{
		return m_isSecure;
	}

	public void setIsSecure(final boolean newValue)
	{
		m_isSecure = newValue;
	}

	//accessors
	@XmlElement(name = "WebPort")
	public int getWebPort()
	{
		return m_webPort;
	}

	public void setWebPort(final int newValue)
	{
		m_webPort = newValue;
	}

	//accessors
	@XmlElement(name = "WebSslPort")
	public int getWebSslPort()
	{
		return m_webSslPort;
	}

	public void setWebSslPort(final int newValue)
	{
		m_webSslPort = newValue;
	}

	//accessors
	@XmlElement(name = "IsWebPortSecure")
	public boolean getIsWebPortSecure()
	{
		return m_isWebPortSecure;
	}

	public void setIsWebPortSecure(final boolean newValue)
	{
		m_isWebPortSecure = newValue;
	}

	//accessors
	@XmlElement(name = "EnsembleType")
	public char getEnsembleType()
	{
		return m_ensembleType;
	}

	public void setEnsembleType(final char newValue)
	{
		m_ensembleType = newValue;
	}

	//accessors
	@XmlElement(name = "EnsembleUserID")
	public int getEnsembleUserID()
	{
		return m_ensembleUserID;
	}

	public void setEnsembleUserID(final int newValue)
	{
		m_ensembleUserID = newValue;
	}

	//accessors
	@XmlElement(name = "ServerLocation")
	public String getServerLocation()
	{
		return m_serverLocation;
	}

	public void setServerLocation(final String newValue)
	{
		m_serverLocation = newValue;
	}

	//accessors
	@XmlElement(name = "IsAvailable")
	public boolean getIsAvailable()
	{
		return m_isAvailable;
	}

	public void setIsAvailable(final boolean newValue)
	{
		m_isAvailable = newValue;
	}

	//accessors
	@XmlElement(name = "IsOnline")
	public boolean getIsOnline()
	{
		return m_isOnline;
	}

	public void setIsOnline(final boolean newValue)
	{
		m_isOnline = newValue;
	}

	//accessors
	@XmlElement(name = "OwnerUserID")
	public int getOwnerUserID()
	{
		return m_userID;
	}

	public void setOwnerUserID(final int newValue)
	{
		m_userID = newValue;
	}

	//accessors
	@XmlElement(name = "OwnerCustomerID")
	public int getOwnerCustomerID()
	{
		return m_customerID;
	}

	public void setOwnerCustomerID(final int newValue)
	{
		m_customerID = newValue;
	}

	//accessors
	@XmlElement(name = "OwnerDisplay")
	public String getOwnerDisplay()
	{
		return m_ownerDisplay;
	}

	public void setOwnerDisplay(final String newValue)
	{
		m_ownerDisplay = newValue;
	}

	//accessors
	@XmlElement(name = "OwnerLockAcquiredTime")
	public long getOwnerLockAcquiredTime()
	{
		return m_ownerLockAcquiredTime;
	}

	public void setOwnerLockAcquiredTime(final long newValue)
	{
		m_ownerLockAcquiredTime = newValue;
	}

	//accessors
	@XmlElement(name = "OwnerLastKeyPressTime")
	public long getOwnerLastKeyPressTime()
	{
		return m_ownerLastKeyPressTime;
	}

	public void setOwnerLastKeyPressTime(final long newValue)
	{
		m_ownerLastKeyPressTime = newValue;
	}

	//accessors
	@XmlElement(name = "IsBeingReset")
	public boolean getIsBeingReset()
	{
		return m_isBeingReset;
	}

	public void setIsBeingReset(final boolean newValue)
	{
		m_isBeingReset = newValue;
	}

	//accessors
	@XmlElement(name = "TimeEstimate")
	public int getTimeEstimate()
	{
		return m_timeEstimate;
	}

	public void setTimeEstimate(final int newValue)
	{
		m_timeEstimate = newValue;
	}

	//accessors
	@XmlElement(name = "QueueSize")
	public int getQueueSize()
	{
		return m_queueSize;
	}

	public void setQueueSize(final int newValue)
	{
		m_queueSize = newValue;
	}

	//accessors
	@XmlElement(name = "LocalSimPresent")
	public boolean getLocalSimPresent()
	{
		return m_localSimPresent;
	}

	public void setLocalSimPresent(final boolean newValue)
	{
		m_localSimPresent = newValue;
	}

	//accessors
	@XmlElement(name = "IsSimSwitch")
	public boolean getIsSimSwitch()
	{
		return m_isSimSwitch;
	}

	public void setIsSimSwitch(final boolean newValue)
	{
		m_isSimSwitch = newValue;
	}

	//accessors
	@XmlElement(name = "SimSwitchJumper")
	public int getSimSwitchJumper()
	{
		return m_simSwitchJumper;
	}

	public void setSimSwitchJumper(final int newValue)
	{
		m_simSwitchJumper = newValue;
	}

	//accessors
	@XmlElement(name = "IsSimConnected")
	public boolean getIsSimConnected()
	{
		return m_isSimConnected;
	}

	public void setIsSimConnected(final boolean newValue)
	{
		m_isSimConnected = newValue;
	}

	//accessors
	@XmlElement(name = "ConnectedPosition")
	public int getConnectedPosition()
	{
		return m_connectedPosition;
	}

	public void setConnectedPosition(final int newValue)
	{
		m_connectedPosition = newValue;
	}

	//accessors
	@XmlElement(name = "ReservingUserID")
	public int getReservingUserID()
	{
		return m_muserID;
	}

	public void setReservingUserID(final int newValue)
	{
		m_muserID = newValue;
	}

	//accessors
	@XmlElement(name = "ReservingServerPath")
	public String getReservingServerPath()
	{
		return m_reservingServerPath;
	}

	public void setReservingServerPath(final String newValue)
	{
		m_reservingServerPath = newValue;
	}

	//accessors
	@XmlElement(name = "UserUsageID")
	public int getUserUsageID()
	{
		return m_userUsageID;
	}

	public void setUserUsageID(final int newValue)
	{
		m_userUsageID = newValue;
	}

	//accessors
	@XmlElement(name = "CustomerUsageID")
	public int getCustomerUsageID()
	{
		return m_customerUsageID;
	}

	public void setCustomerUsageID(final int newValue)
	{
		m_customerUsageID = newValue;
	}

	//accessors
	@XmlElement(name = "CustomerPakcageInstanceID")
	public int getCustomerPakcageInstanceID()
	{
		return m_customerPakcageInstanceID;
	}

	public void setCustomerPakcageInstanceID(final int newValue)
	{
		m_customerPakcageInstanceID = newValue;
	}

	//accessors
	@XmlElement(name = "BridgeConnectionState")
	public String getBridgeConnectionState()
	{
		return m_bridgeConnectionState;
	}

	public void setBridgeConnectionState(final String newValue)
	{
		m_bridgeConnectionState = newValue;
	}

	//accessors
	@XmlElement(name = "BridgeComponentState")
	public String getBridgeComponentState()
	{
		return m_bridgeConnectionComponentState;
	}

	public void setBridgeComponentState(final String newValue)
	{
		m_bridgeConnectionComponentState = newValue;
	}

	//accessors
	@XmlElement(name = "MCD")
	public int getMCD()
	{
		return m_mcd;
	}

	public void setMCD(final int newValue)
	{
		m_mcd = newValue;
	}

	//accessors
	@XmlElement(name = "ServerTokenStr")
	public String getServerTokenStr()
	{
		return m_serverTokenStr;
	}

	public void setServerTokenStr(final String newValue)
	{
		m_serverTokenStr = newValue;
	}

	//accessors
	@XmlElement(name = "DetectedOs")
	public String getDetectedOs()
	{
		return m_detectedOs;
	}

	public void setDetectedOs(final String newValue)
	{
		m_detectedOs = newValue;
	}

	//accessors
	@XmlElement(name = "ExpectedOs")
	public String getExpectedOs()
	{
		return m_expectedOs;
	}

	public void setExpectedOs(final String newValue)
	{
		m_expectedOs = newValue;
	}

	//accessors
	@XmlElement(name = "AccessibiltyService")
	public String getAccessibiltyService()
	{
		return m_isAccessibilityService;
	}

	public void setAccessibiltyService(final String newValue)
	{
		m_isAccessibilityService = newValue;
	}

	//accessors
	@XmlElement(name = "HasKnownIssues")
	public boolean getHasKnownIssues()
	{
		return m_hasKnownIssues;
	}

	public void setHasKnownIssues(final boolean newValue)
	{
		m_hasKnownIssues = newValue;
	}


	/**
	 * Copies the value fields from srcObject into this instance but keeps this instance's own
	 * binding, so a bound target still exports into its original slot. String references are
	 * shared rather than duplicated, and a null srcObject throws NullPointerException on the first
	 * field read.
	 */
	public void fromDeviceUpdate(final DeviceUpdate srcObject)//copies all fields except m_netObject
	{
		m_isLockedbyAPIOrScriptRunner = srcObject.m_isLockedbyAPIOrScriptRunner;
		m_deviceName = srcObject.m_deviceName;
		m_serverAddress = srcObject.m_serverAddress;
		m_serverPort = srcObject.m_serverPort;
		m_serverSslPort = srcObject.m_serverSslPort;
		m_isSecure = srcObject.m_isSecure;
		m_webPort = srcObject.m_webPort;
		m_webSslPort = srcObject.m_webSslPort;
		m_isWebPortSecure = srcObject.m_isWebPortSecure;
		m_ensembleType = srcObject.m_ensembleType;
		m_ensembleUserID = srcObject.m_ensembleUserID;
		m_serverLocation = srcObject.m_serverLocation;
		m_isAvailable = srcObject.m_isAvailable;
		m_isOnline = srcObject.m_isOnline;
		m_userID = srcObject.m_userID;
		m_customerID = srcObject.m_customerID;
		m_ownerDisplay = srcObject.m_ownerDisplay;
		m_ownerLockAcquiredTime = srcObject.m_ownerLockAcquiredTime;
		m_ownerLastKeyPressTime = srcObject.m_ownerLastKeyPressTime;
		m_isBeingReset = srcObject.m_isBeingReset;
		m_timeEstimate = srcObject.m_timeEstimate;
		m_queueSize = srcObject.m_queueSize;
		m_localSimPresent = srcObject.m_localSimPresent;
		m_isSimSwitch = srcObject.m_isSimSwitch;
		m_simSwitchJumper = srcObject.m_simSwitchJumper;
		m_isSimConnected = srcObject.m_isSimConnected;
		m_connectedPosition = srcObject.m_connectedPosition;
		m_muserID = srcObject.m_muserID;
		m_reservingServerPath = srcObject.m_reservingServerPath;
		m_userUsageID = srcObject.m_userUsageID;
		m_customerUsageID = srcObject.m_customerUsageID;
		m_customerPakcageInstanceID = srcObject.m_customerPakcageInstanceID;
		m_bridgeConnectionState = srcObject.m_bridgeConnectionState;
		m_bridgeConnectionComponentState = srcObject.m_bridgeConnectionComponentState;
		m_mcd = srcObject.m_mcd;
		m_serverTokenStr = srcObject.m_serverTokenStr;
		m_detectedOs = srcObject.m_detectedOs;
		m_expectedOs = srcObject.m_expectedOs;
		m_isAccessibilityService = srcObject.m_isAccessibilityService;
		m_hasKnownIssues = srcObject.m_hasKnownIssues;
	}
	
	public void fromNetObject(final NetObject importObj)
	{
		// Binding comes first, so a toNetObject after this call writes the values back into
		// importObj rather than growing a new object; a null importObj is stored and then fails
		// with NullPointerException on the first read below.
		m_netObject = importObj;
		
		m_isLockedbyAPIOrScriptRunner = importObj.getBool("IsLockedbyAPIOrScriptRunner");
		m_deviceName = importObj.getString("DeviceName");
		m_serverAddress = importObj.getString("ServerAddress");
		m_serverPort = importObj.getInt("ServerPort");
		m_serverSslPort = importObj.getInt("ServerSslPort");
		m_isSecure = importObj.getBool("IsSecure");
		m_webPort = importObj.getInt("WebPort");
		m_webSslPort = importObj.getInt("WebSslPort");
		m_isWebPortSecure = importObj.getBool("IsWebPortSecure");
		// This is the only read that passes a second argument: the field's current value, which is
		// 'E' on a freshly constructed instance.
		m_ensembleType = importObj.getChar("EnsembleType", m_ensembleType);
		m_ensembleUserID = importObj.getInt("EnsembleUserID");
		m_serverLocation = importObj.getString("ServerLocation");
		m_isAvailable = importObj.getBool("IsAvailable");
		m_isOnline = importObj.getBool("IsOnline");
		m_userID = importObj.getInt("OwnerUserID");
		m_customerID = importObj.getInt("OwnerCustomerID");
		m_ownerDisplay = importObj.getString("OwnerDisplay");
		m_ownerLockAcquiredTime = importObj.getLong("OwnerLockAcquiredTime");
		m_ownerLastKeyPressTime = importObj.getLong("OwnerLastKeyPressTime");
		m_isBeingReset = importObj.getBool("IsBeingReset");
		m_timeEstimate = importObj.getInt("TimeEstimate");
		m_queueSize = importObj.getInt("QueueSize");
		m_localSimPresent = importObj.getBool("LocalSimPresent");
		m_isSimSwitch = importObj.getBool("IsSimSwitch");
		m_simSwitchJumper = importObj.getInt("SimSwitchJumper");
		m_isSimConnected = importObj.getBool("IsSimConnected");
		m_connectedPosition = importObj.getInt("ConnectedPosition");
		m_muserID = importObj.getInt("ReservingUserID");
		m_reservingServerPath = importObj.getString("ReservingServerPath");
		m_userUsageID = importObj.getInt("UserUsageID");
		m_customerUsageID = importObj.getInt("CustomerUsageID");
		m_customerPakcageInstanceID = importObj.getInt("CustomerPakcageInstanceID");
		m_bridgeConnectionState = importObj.getString("BridgeConnectionState");
		m_bridgeConnectionComponentState = importObj.getString("BridgeComponentState");
		m_mcd = importObj.getInt("MCD");
		m_serverTokenStr = importObj.getString("ServerTokenStr");
		m_detectedOs = importObj.getString("DetectedOs");
		m_expectedOs = importObj.getString("ExpectedOs");
		m_isAccessibilityService = importObj.getString("AccessibiltyService");
		m_hasKnownIssues = importObj.getBool("HasKnownIssues");
	}

	/**
	 * Writes every value into one NetObject and leaves this instance unbound afterwards.
	 */
	public void toNetObject(final NetMessage parentMessage)
	{
		NetObject exportObj;

		// The bound object is used once. parentMessage is ignored in this branch and may be null
		// here, while in the else branch a null parentMessage throws NullPointerException.
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			// Clearing the binding makes the next export grow a new object. Example: new
			// DeviceUpdate(msg) followed by toNetObject(msg) twice leaves two DeviceUpdate objects
			// in msg, the first grown by the constructor and the second by the else branch.
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects("DeviceUpdate");
		

		// Keys and put methods mirror fromNetObject key for key (putBool against getBool, putInt
		// against getInt, and so on), so the two methods must be edited together or a value will
		// be written under one key and read under another.
		exportObj.putBool("IsLockedbyAPIOrScriptRunner", m_isLockedbyAPIOrScriptRunner);
		exportObj.putString("DeviceName", m_deviceName);
		exportObj.putString("ServerAddress", m_serverAddress);
		exportObj.putInt("ServerPort", m_serverPort);
		exportObj.putInt("ServerSslPort", m_serverSslPort);
		exportObj.putBool("IsSecure", m_isSecure);
		exportObj.putInt("WebPort", m_webPort);
		exportObj.putInt("WebSslPort", m_webSslPort);
		exportObj.putBool("IsWebPortSecure", m_isWebPortSecure);
		// Writes the field's current char, which is 'E' unless a setter or an import changed it.
		exportObj.putChar("EnsembleType", m_ensembleType);
		exportObj.putInt("EnsembleUserID", m_ensembleUserID);
		exportObj.putString("ServerLocation", m_serverLocation);
		exportObj.putBool("IsAvailable", m_isAvailable);
		exportObj.putBool("IsOnline", m_isOnline);
		exportObj.putInt("OwnerUserID", m_userID);
		exportObj.putInt("OwnerCustomerID", m_customerID);
		exportObj.putString("OwnerDisplay", m_ownerDisplay);
		exportObj.putLong("OwnerLockAcquiredTime", m_ownerLockAcquiredTime);
		exportObj.putLong("OwnerLastKeyPressTime", m_ownerLastKeyPressTime);
		exportObj.putBool("IsBeingReset", m_isBeingReset);
		exportObj.putInt("TimeEstimate", m_timeEstimate);
		exportObj.putInt("QueueSize", m_queueSize);
		exportObj.putBool("LocalSimPresent", m_localSimPresent);
		exportObj.putBool("IsSimSwitch", m_isSimSwitch);
		exportObj.putInt("SimSwitchJumper", m_simSwitchJumper);
		exportObj.putBool("IsSimConnected", m_isSimConnected);
		exportObj.putInt("ConnectedPosition", m_connectedPosition);
		exportObj.putInt("ReservingUserID", m_muserID);
		exportObj.putString("ReservingServerPath", m_reservingServerPath);
		exportObj.putInt("UserUsageID", m_userUsageID);
		exportObj.putInt("CustomerUsageID", m_customerUsageID);
		exportObj.putInt("CustomerPakcageInstanceID", m_customerPakcageInstanceID);
		exportObj.putString("BridgeConnectionState", m_bridgeConnectionState);
		exportObj.putString("BridgeComponentState", m_bridgeConnectionComponentState);
		exportObj.putInt("MCD", m_mcd);
		exportObj.putString("ServerTokenStr", m_serverTokenStr);
		exportObj.putString("DetectedOs", m_detectedOs);
		exportObj.putString("ExpectedOs", m_expectedOs);
		exportObj.putString("AccessibiltyService", m_isAccessibilityService);
		exportObj.putBool("HasKnownIssues", m_hasKnownIssues);
	}
	
	/**
	 * Builds the copy through the public setters on a new unbound instance and never calls
	 * super.clone, so the class needs no Cloneable and this method throws no
	 * CloneNotSupportedException.
	 */
	@Override
	public DeviceUpdate clone()//shallow copy; m_netObject is not copied
	{
		DeviceUpdate clone = new DeviceUpdate();

		clone.setIsLockedbyAPIOrScriptRunner(getIsLockedbyAPIOrScriptRunner());
		clone.setDeviceName(getDeviceName());
		clone.setServerAddress(getServerAddress());
		clone.setServerPort(getServerPort());
		clone.setServerSslPort(getServerSslPort());
		clone.setIsSecure(getIsSecure());
		clone.setWebPort(getWebPort());
		clone.setWebSslPort(getWebSslPort());
		clone.setIsWebPortSecure(getIsWebPortSecure());
		clone.setEnsembleType(getEnsembleType());
		clone.setEnsembleUserID(getEnsembleUserID());
		clone.setServerLocation(getServerLocation());
		clone.setIsAvailable(getIsAvailable());
		clone.setIsOnline(getIsOnline());
		clone.setOwnerUserID(getOwnerUserID());
		clone.setOwnerCustomerID(getOwnerCustomerID());
		clone.setOwnerDisplay(getOwnerDisplay());
		clone.setOwnerLockAcquiredTime(getOwnerLockAcquiredTime());
		clone.setOwnerLastKeyPressTime(getOwnerLastKeyPressTime());
		clone.setIsBeingReset(getIsBeingReset());
		clone.setTimeEstimate(getTimeEstimate());
		clone.setQueueSize(getQueueSize());
		clone.setLocalSimPresent(getLocalSimPresent());
		clone.setIsSimSwitch(getIsSimSwitch());
		clone.setSimSwitchJumper(getSimSwitchJumper());
		clone.setIsSimConnected(getIsSimConnected());
		clone.setConnectedPosition(getConnectedPosition());
		clone.setReservingUserID(getReservingUserID());
		clone.setReservingServerPath(getReservingServerPath());
		clone.setUserUsageID(getUserUsageID());
		clone.setCustomerUsageID(getCustomerUsageID());
		clone.setCustomerPakcageInstanceID(getCustomerPakcageInstanceID());
		clone.setBridgeConnectionState(getBridgeConnectionState());
		clone.setBridgeComponentState(getBridgeComponentState());
		clone.setMCD(getMCD());
		clone.setServerTokenStr(getServerTokenStr());
		clone.setDetectedOs(getDetectedOs());
		clone.setExpectedOs(getExpectedOs());
		clone.setAccessibiltyService(getAccessibiltyService());
		clone.setHasKnownIssues(getHasKnownIssues());

		return (clone);
	}
	
	@Override
	public String toString()
	{
		// Labels each value with its wire key rather than its field name, for example OwnerUserID
		// for m_userID, and leaves out m_netObject; with the default ToStringBuilder style, null
		// strings print as <null>.
		return (new ToStringBuilder(this)
			.append("IsLockedbyAPIOrScriptRunner",m_isLockedbyAPIOrScriptRunner)
			.append("DeviceName",m_deviceName)
			.append("ServerAddress",m_serverAddress)
			.append("ServerPort",m_serverPort)
			.append("ServerSslPort",m_serverSslPort)
			.append("IsSecure",m_isSecure)
			.append("WebPort",m_webPort)
			.append("WebSslPort",m_webSslPort)
			.append("IsWebPortSecure",m_isWebPortSecure)
			.append("EnsembleType",m_ensembleType)
			.append("EnsembleUserID",m_ensembleUserID)
			.append("ServerLocation",m_serverLocation)
			.append("IsAvailable",m_isAvailable)
			.append("IsOnline",m_isOnline)
			.append("OwnerUserID",m_userID)
			.append("OwnerCustomerID",m_customerID)
			.append("OwnerDisplay",m_ownerDisplay)
			.append("OwnerLockAcquiredTime",m_ownerLockAcquiredTime)
			.append("OwnerLastKeyPressTime",m_ownerLastKeyPressTime)
			.append("IsBeingReset",m_isBeingReset)
			.append("TimeEstimate",m_timeEstimate)
			.append("QueueSize",m_queueSize)
			.append("LocalSimPresent",m_localSimPresent)
			.append("IsSimSwitch",m_isSimSwitch)
			.append("SimSwitchJumper",m_simSwitchJumper)
			.append("IsSimConnected",m_isSimConnected)
			.append("ConnectedPosition",m_connectedPosition)
			.append("ReservingUserID",m_muserID)
			.append("ReservingServerPath",m_reservingServerPath)
			.append("UserUsageID",m_userUsageID)
			.append("CustomerUsageID",m_customerUsageID)
			.append("CustomerPakcageInstanceID",m_customerPakcageInstanceID)
			.append("BridgeConnectionState",m_bridgeConnectionState)
			.append("BridgeComponentState",m_bridgeConnectionComponentState)
			.append("MCD",m_mcd)
			.append("ServerTokenStr",m_serverTokenStr)
			.append("DetectedOs",m_detectedOs)
			.append("ExpectedOs",m_expectedOs)
			.append("AccessibiltyService",m_isAccessibilityService)
			.append("HasKnownIssues",m_hasKnownIssues)
			.toString());
	}
}
