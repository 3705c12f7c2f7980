/*
 * Holds one device's monitoring status as a record of twenty-three values and moves it between
 * three forms: a NetObject entry inside a NetMessage, a JAXB XML element, and another instance. An
 * instance is filled either by fromNetObject, which reads each value by key and remembers the
 * source object, or by the setters. toNetObject then writes every value back under the same keys.
 * The constructor that takes a message and fromNetObject both leave a NetObject held in
 * m_netObject, and toNetObject uses that held object once before it grows new ones.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The XML root name matches the name passed to growNetObjects. Each getter's XmlElement name
 * equals the NetObject key used for the same value, so the XML and message forms share one set of
 * names.
 */
@XmlRootElement(name = "DeviceMonitorStatus")
public class DeviceMonitorStatus
	{
	/**
	 * The NetObject that the next toNetObject writes into, set by the message constructor or by
	 * fromNetObject. When it is null, toNetObject grows a fresh entry. It is not copied by
	 * fromDeviceMonitorStatus or clone, and toString leaves it out.
	 */
	NetObject				m_netObject = null;
	String					m_deviceName = null;
	int						m_deviceMCD = 0;
	int						m_deviceID = 0;
	boolean					m_isOnline = false;
	/**
	 * The name and state strings start as null, but GlobalID and the two OS strings start empty.
	 * An instance that never sets them passes empty strings to putString rather than null.
	 */
	String					m_globalID = "";
	boolean					m_isGhosted = false;
	String					m_ensembleName = null;
	int						m_ensemblePort = 0;
	boolean					m_isLocked = false;
	boolean					m_isCleaning = false;
	int						m_waitingCount = 0;
	boolean					m_isVisible = false;
	/**
	 * This value travels under the key MinutesSinceLastStatus, not a name matching the field. The
	 * getter, setter, XML element and both NetObject methods all use that longer name.
	 */
	int						m_minutesSinceStatus = 0;
	boolean					m_isUnknownDevice = false;
	boolean					m_isMarkedLive = false;
	String					m_workflowState = null;
	boolean					m_isOnlineWorkflowState = false;
	String					m_bridgeConnectionState = null;
	String					m_bridgeComponentState = null;
	String					m_detectedOs = "";
	String					m_expectedOs = "";
	int						m_devicePackageType = 0;
	/**
	 * Despite the is prefix this is a String, exchanged under the key AccessibilityServiceStatus.
	 * It starts as NotApplicable, but fromNetObject overwrites it with whatever the NetObject
	 * returns for that key.
	 */
	String					m_isAccessibilityService = "NotApplicable";

	/**
	 * JAXB unmarshalling needs a no-argument constructor. This one holds no NetObject, so the
	 * first toNetObject call grows a new entry in the message it is given.
	 */
	public DeviceMonitorStatus( )
		{
		}

	/**
	 * Grows a DeviceMonitorStatus entry in the message right away, and toNetObject later fills
	 * that same entry rather than adding another. With a null message nothing is grown, and
	 * toNetObject grows one from the message it is passed.
	 */
	public DeviceMonitorStatus( NetMessage parentMessage )
		{
		if( parentMessage != null )
			m_netObject = parentMessage.growNetObjects( "DeviceMonitorStatus" );
		}

	/**
	 * Returns the held entry. It is null once toNetObject has used the entry, or when no entry was
	 * ever set.
	 */
	public NetObject getNetObject( )
		{
		return m_netObject;
		}

	@XmlElement(name = "Name")
	public String getName( )
		{
		return m_deviceName;
		}

	public void setName( String newValue )
		{
		m_deviceName = newValue;
		}

	@XmlElement(name = "MCD")
	public int getMCD( )
		{
		return m_deviceMCD;
		}

	public void setMCD( int newValue )
		{
		m_deviceMCD = newValue;
		}

	@XmlElement(name = "ID")
	public int getID( )
		{
		return m_deviceID;
		}

	public void setID( int newValue )
		{
		m_deviceID = newValue;
		}

	@XmlElement(name = "IsOnline")
	public boolean getIsOnline( )
		{
		return m_isOnline;
		}

	public void setIsOnline( boolean newValue )
		{
		m_isOnline = newValue;
		}

	@XmlElement(name = "GlobalID")
	public String getGlobalID( )
		{
		return m_globalID;
		}

	public void setGlobalID( String newValue )
		{
		m_globalID = newValue;
		}

	@XmlElement(name = "IsGhosted")
	public boolean getIsGhosted( )
		{
		return m_isGhosted;
		}

	public void setIsGhosted( boolean newValue )
		{
		m_isGhosted = newValue;
		}

	@XmlElement(name = "EnsembleName")
	public String getEnsembleName( )
		{
		return m_ensembleName;
		}

	public void setEnsembleName( String newValue )
		{
		m_ensembleName = newValue;
		}

	@XmlElement(name = "EnsemblePort")
	public int getEnsemblePort( )
		{
		return m_ensemblePort;
		}

	public void setEnsemblePort( int newValue )
		{
		m_ensemblePort = newValue;
		}

	@XmlElement(name = "IsLocked")
	public boolean getIsLocked( )
		{
		return m_isLocked;
		}

	public void setIsLocked( boolean newValue )
		{
		m_isLocked = newValue;
		}

	@XmlElement(name = "IsCleaning")
	public boolean getIsCleaning( )
		{
		return m_isCleaning;
		}

	public void setIsCleaning( boolean newValue )
		{
		m_isCleaning = newValue;
		}

	@XmlElement(name = "WaitingCount")
	public int getWaitingCount( )
		{
		return m_waitingCount;
		}

	public void setWaitingCount( int newValue )
		{
		m_waitingCount = newValue;
		}

	@XmlElement(name = "IsVisible")
	public boolean getIsVisible( )
		{
		return m_isVisible;
		}

	public void setIsVisible( boolean newValue )
		{
		m_isVisible = newValue;
		}

	@XmlElement(name = "MinutesSinceLastStatus")
	public int getMinutesSinceLastStatus( )
		{
		return m_minutesSinceStatus;
		}

	public void setMinutesSinceLastStatus( int newValue )
		{
		m_minutesSinceStatus = newValue;
		}

	@XmlElement(name = "IsUnknownDevice")
	public boolean getIsUnknownDevice( )
		{
		return m_isUnknownDevice;
		}

	public void setIsUnknownDevice( boolean newValue )
		{
		m_isUnknownDevice = newValue;
		}

	@XmlElement(name = "IsMarkedLive")
	public boolean getIsMarkedLive( )
		{
		return m_isMarkedLive;
		}

	public void setIsMarkedLive( boolean newValue )
		{
		m_isMarkedLive = newValue;
		}

	@XmlElement(name = "WorkflowState")
	public String getWorkflowState( )
		{
		return m_workflowState;
		}

	public void setWorkflowState( String newValue )
		{
		m_workflowState = newValue;
		}

	@XmlElement(name = "IsOnlineWorkflowState")
	public boolean getIsOnlineWorkflowState( )
		{
		return m_isOnlineWorkflowState;
		}

	public void setIsOnlineWorkflowState( boolean newValue )
		{
		m_isOnlineWorkflowState = newValue;
		}

	@XmlElement(name = "BridgeConnectionState")
	public String getBridgeConnectionState( )
		{
		return m_bridgeConnectionState;
		}

	public void setBridgeConnectionState( String newValue )
		{
		m_bridgeConnectionState = newValue;
		}

	@XmlElement(name = "BridgeComponentState")
	public String getBridgeComponentState( )
		{
		return m_bridgeComponentState;
		}

	public void setBridgeComponentState( String newValue )
		{
		m_bridgeComponentState = newValue;
		}

	@XmlElement(name = "DetectedOs")
	public String getDetectedOs( )
		{
		return m_detectedOs;
		}

	public void setDetectedOs( String newValue )
		{
		m_detectedOs = newValue;
		}

	@XmlElement(name = "ExpectedOs")
	public String getExpectedOs( )
		{
		return m_expectedOs;
		}

	public void setExpectedOs( String newValue )
		{
		m_expectedOs = newValue;
		}

	@XmlElement(name = "DevicePackageType")
	public int getDevicePackageType( )
		{
		return m_devicePackageType;
		}

	public void setDevicePackageType( int newValue )
		{
		m_devicePackageType = newValue;
		}

	@XmlElement(name = "AccessibilityServiceStatus")
	public String getAccessibilityServiceStatus( )
		{
		return m_isAccessibilityService;
		}

	public void setAccessibilityServiceStatus( String newValue )
		{
		m_isAccessibilityService = newValue;
		}

	/**
	 * Copies all twenty-three values from srcObject but keeps this instance's own held NetObject,
	 * so a later toNetObject still writes into this instance's entry. Strings are shared by
	 * reference, and srcObject must not be null.
	 */
	public void fromDeviceMonitorStatus( DeviceMonitorStatus srcObject )
		{
		m_deviceName = srcObject.m_deviceName;
		m_deviceMCD = srcObject.m_deviceMCD;
		m_deviceID = srcObject.m_deviceID;
		m_isOnline = srcObject.m_isOnline;
		m_globalID = srcObject.m_globalID;
		m_isGhosted = srcObject.m_isGhosted;
		m_ensembleName = srcObject.m_ensembleName;
		m_ensemblePort = srcObject.m_ensemblePort;
		m_isLocked = srcObject.m_isLocked;
		m_isCleaning = srcObject.m_isCleaning;
		m_waitingCount = srcObject.m_waitingCount;
		m_isVisible = srcObject.m_isVisible;
		m_minutesSinceStatus = srcObject.m_minutesSinceStatus;
		m_isUnknownDevice = srcObject.m_isUnknownDevice;
		m_isMarkedLive = srcObject.m_isMarkedLive;
		m_workflowState = srcObject.m_workflowState;
		m_isOnlineWorkflowState = srcObject.m_isOnlineWorkflowState;
		m_bridgeConnectionState = srcObject.m_bridgeConnectionState;
		m_bridgeComponentState = srcObject.m_bridgeComponentState;
		m_detectedOs = srcObject.m_detectedOs;
		m_expectedOs = srcObject.m_expectedOs;
		m_devicePackageType = srcObject.m_devicePackageType;
		m_isAccessibilityService = srcObject.m_isAccessibilityService;
		}

	/**
	 * Reads each value under the same key toNetObject writes, and keeps importObj itself. A
	 * following toNetObject therefore writes the values, including any changed by setters, back
	 * into that same entry instead of adding a new one. Every field is overwritten, including
	 * those with non-null defaults.
	 */
	public void fromNetObject( NetObject importObj )
		{
		m_netObject = importObj;
		m_deviceName = importObj.getString( "Name" );
		m_deviceMCD = importObj.getInt( "MCD" );
		m_deviceID = importObj.getInt( "ID" );
		m_isOnline = importObj.getBool( "IsOnline" );
		m_globalID = importObj.getString( "GlobalID" );
		m_isGhosted = importObj.getBool( "IsGhosted" );
		m_ensembleName = importObj.getString( "EnsembleName" );
		m_ensemblePort = importObj.getInt( "EnsemblePort" );
		m_isLocked = importObj.getBool( "IsLocked" );
		m_isCleaning = importObj.getBool( "IsCleaning" );
		m_waitingCount = importObj.getInt( "WaitingCount" );
		m_isVisible = importObj.getBool( "IsVisible" );
		m_minutesSinceStatus = importObj.getInt( "MinutesSinceLastStatus" );
		m_isUnknownDevice = importObj.getBool( "IsUnknownDevice" );
		m_isMarkedLive = importObj.getBool( "IsMarkedLive" );
		m_workflowState = importObj.getString( "WorkflowState" );
		m_isOnlineWorkflowState = importObj.getBool( "IsOnlineWorkflowState" );
		m_bridgeConnectionState = importObj.getString( "BridgeConnectionState" );
		m_bridgeComponentState = importObj.getString( "BridgeComponentState" );
		m_detectedOs = importObj.getString( "DetectedOs" );
		m_expectedOs = importObj.getString( "ExpectedOs" );
		m_devicePackageType = importObj.getInt( "DevicePackageType" );
		m_isAccessibilityService = importObj.getString( "AccessibilityServiceStatus" );
		}

	/**
	 * Writes all values into one NetObject: the held one if present, otherwise a new
	 * DeviceMonitorStatus entry grown from parentMessage. parentMessage is ignored when an object
	 * is held, and it must be non-null when none is.
	 */
	public void toNetObject( NetMessage parentMessage )
		{
		NetObject exportObj;
		if( m_netObject != null )
			{
			exportObj = m_netObject;
			// Clearing the reference means the held entry is used only once. For example, after
			// fromNetObject(obj), the first toNetObject fills obj, and a second call on the same
			// instance calls growNetObjects on parentMessage and fills a second entry.
			m_netObject = null;
			}
		else
			{
			exportObj = parentMessage.growNetObjects( "DeviceMonitorStatus" );
			}

		// These keys must match those read in fromNetObject, or a round trip through a NetObject
		// will not bring a value back to the same field.
		exportObj.putString( "Name", m_deviceName );
		exportObj.putInt( "MCD", m_deviceMCD );
		exportObj.putInt( "ID", m_deviceID );
		exportObj.putBool( "IsOnline", m_isOnline );
		exportObj.putString( "GlobalID", m_globalID );
		exportObj.putBool( "IsGhosted", m_isGhosted );
		exportObj.putString( "EnsembleName", m_ensembleName );
		exportObj.putInt( "EnsemblePort", m_ensemblePort );
		exportObj.putBool( "IsLocked", m_isLocked );
		exportObj.putBool( "IsCleaning", m_isCleaning );
		exportObj.putInt( "WaitingCount", m_waitingCount );
		exportObj.putBool( "IsVisible", m_isVisible );
		exportObj.putInt( "MinutesSinceLastStatus", m_minutesSinceStatus );
		exportObj.putBool( "IsUnknownDevice", m_isUnknownDevice );
		exportObj.putBool( "IsMarkedLive", m_isMarkedLive );
		exportObj.putString( "WorkflowState", m_workflowState );
		exportObj.putBool( "IsOnlineWorkflowState", m_isOnlineWorkflowState );
		exportObj.putString( "BridgeConnectionState", m_bridgeConnectionState );
		exportObj.putString( "BridgeComponentState", m_bridgeComponentState );
		exportObj.putString( "DetectedOs", m_detectedOs );
		exportObj.putString( "ExpectedOs", m_expectedOs );
		exportObj.putInt( "DevicePackageType", m_devicePackageType );
		exportObj.putString( "AccessibilityServiceStatus", m_isAccessibilityService );
		}

	/**
	 * Builds a copy through the setters. The values match, but the copy holds no NetObject, so the
	 * copy's first toNetObject grows a new entry in the given message.
	 */
	public DeviceMonitorStatus clone( )
		{
		DeviceMonitorStatus clone = new DeviceMonitorStatus( );
		clone.setName( getName( ) );
		clone.setMCD( getMCD( ) );
		clone.setID( getID( ) );
		clone.setIsOnline( getIsOnline( ) );
		clone.setGlobalID( getGlobalID( ) );
		clone.setIsGhosted( getIsGhosted( ) );
		clone.setEnsembleName( getEnsembleName( ) );
		clone.setEnsemblePort( getEnsemblePort( ) );
		clone.setIsLocked( getIsLocked( ) );
		clone.setIsCleaning( getIsCleaning( ) );
		clone.setWaitingCount( getWaitingCount( ) );
		clone.setIsVisible( getIsVisible( ) );
		clone.setMinutesSinceLastStatus( getMinutesSinceLastStatus( ) );
		clone.setIsUnknownDevice( getIsUnknownDevice( ) );
		clone.setIsMarkedLive( getIsMarkedLive( ) );
		clone.setWorkflowState( getWorkflowState( ) );
		clone.setIsOnlineWorkflowState( getIsOnlineWorkflowState( ) );
		clone.setBridgeConnectionState( getBridgeConnectionState( ) );
		clone.setBridgeComponentState( getBridgeComponentState( ) );
		clone.setDetectedOs( getDetectedOs() );
		clone.setExpectedOs( getExpectedOs() );
		clone.setDevicePackageType( getDevicePackageType() );
		clone.setAccessibilityServiceStatus(getAccessibilityServiceStatus());
		return clone;
		}

	/**
	 * Labels each value with its message key, in the same order as toNetObject. The held NetObject
	 * is not shown.
	 */
	@Override
	public String toString( )
		{
		return new ToStringBuilder( this )
				.append( "Name", m_deviceName )
				.append( "MCD", m_deviceMCD )
				.append( "ID", m_deviceID )
				.append( "IsOnline", m_isOnline )
				.append( "GlobalID", m_globalID )
				.append( "IsGhosted", m_isGhosted )
				.append( "EnsembleName", m_ensembleName )
				.append( "EnsemblePort", m_ensemblePort )
				.append( "IsLocked", m_isLocked )
				.append( "IsCleaning", m_isCleaning )
				.append( "WaitingCount", m_waitingCount )
				.append( "IsVisible", m_isVisible )
				.append( "MinutesSinceLastStatus", m_minutesSinceStatus )
				.append( "IsUnknownDevice", m_isUnknownDevice )
				.append( "IsMarkedLive", m_isMarkedLive )
				.append( "WorkflowState", m_workflowState )
				.append( "IsOnlineWorkflowState", m_isOnlineWorkflowState )
				.append( "BridgeConnectionState", m_bridgeConnectionState )
				.append( "BridgeComponentState", m_bridgeComponentState )
				.append( "DetectedOs", m_detectedOs )
				.append( "ExpectedOs", m_expectedOs )
				.append( "DevicePackageType", m_devicePackageType )
				.append("AccessibilityServiceStatus",m_isAccessibilityService)
				.toString( );
		}

	}
