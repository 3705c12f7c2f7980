package com.mc.common.ensemble;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mc.common.Calltable;
import com.mc.common.FileUtil;
import com.mc.common.LatencyMeasure;
import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.common.defines.Defines;
import com.mc.common.device_bridge.BridgeConnectionState;
import com.mc.common.device_bridge.Orientation;
import com.mc.common.device_bridge.Platform;
import com.mc.common.device_bridge.PlatformComponentType;
import com.mc.common.device_bridge.VideoCompressionType;
import com.mc.common.event.callback.IAudioEvent;
import com.mc.common.event.callback.IBandwidthReceivedEvent;
import com.mc.common.event.callback.IDashboardStepEvent;
import com.mc.common.event.callback.IDeviceHardwareListener;
import com.mc.common.event.callback.IDeviceStatusEvent;
import com.mc.common.event.callback.IDeviceUIEvent;
import com.mc.common.event.callback.IImageEvent;
import com.mc.common.event.callback.IPhoneRegionEvent;
import com.mc.common.event.callback.ISimcardStatusEvent;
import com.mc.common.util.CommonUtils;
import com.mc.common.util.EnsembleUtil;
import com.mc.common.util.StringUtil;
import com.mc.common.util.concurrency.ProgressBroadcaster;
import com.mc.common.util.concurrency.ProgressListener;
import com.mc.common.util.product.StaticCustomerModel;
import com.mc.common.util.tunnel.TunnelClient;
import com.mc.common.util.tunnel.TunnelInitInfo;
import com.mc.common.util.tunnel.deviceLog.DeviceLogSupport;
import com.mc.common.vport.ClientVirtualPortImpl;
import com.mc.common.vport.ClientVirutalPort;
import com.mc.common.vqm.IKpiDataBroadcaster;
import com.mc.net.NetClient;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.net.callback.INetStatusEvent;
import com.mc.netobjects.AcquireImmediateStatus;
import com.mc.netobjects.AdbOnDeviceCommandRequest;
import com.mc.netobjects.AddedToWaitList;
import com.mc.netobjects.BinaryData;
import com.mc.netobjects.CaptureBlockData;
import com.mc.netobjects.CaptureDelete;
import com.mc.netobjects.CaptureIDs;
import com.mc.netobjects.CapturePreview;
import com.mc.netobjects.CapturePreviewResponse;
import com.mc.netobjects.CaptureRequest;
import com.mc.netobjects.CaptureResponse;
import com.mc.netobjects.CaptureStatus;
import com.mc.netobjects.CaptureUpload;
import com.mc.netobjects.DashboardStepEnd;
import com.mc.netobjects.DashboardStepStart;
import com.mc.netobjects.DeviceQueueRequest;
import com.mc.netobjects.DeviceQueueResponse;
import com.mc.netobjects.DeviceQueueUser;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.DeviceUpdateRequest;
import com.mc.netobjects.DeviceUpdateResponse;
import com.mc.netobjects.DeviceVideoParams;
import com.mc.netobjects.EnableAudio;
import com.mc.netobjects.EnsembleAuthResponse;
import com.mc.netobjects.EnsembleAuthenticate;
import com.mc.netobjects.FastKey;
import com.mc.netobjects.FrameID;
import com.mc.netobjects.GenTestImage;
import com.mc.netobjects.GetSimStatus;
import com.mc.netobjects.HardwareControl;
import com.mc.netobjects.KeyInvalid;
import com.mc.netobjects.LatencyMonitorTestRequest;
import com.mc.netobjects.LatencyMonitorTestResponse;
import com.mc.netobjects.LockDevice;
import com.mc.netobjects.LockDeviceDisplay;
import com.mc.netobjects.LockDeviceHeartbeat;
import com.mc.netobjects.LockDeviceQueueRequest;
import com.mc.netobjects.LockDeviceResponse;
import com.mc.netobjects.LockStatusChange;
import com.mc.netobjects.LogoutRequest;
import com.mc.netobjects.MarkedScriptAvailable;
import com.mc.netobjects.MarkedScriptAvailableResponse;
import com.mc.netobjects.MarkedScriptDiscard;
import com.mc.netobjects.MarkedScriptStart;
import com.mc.netobjects.MarkedScriptStatus;
import com.mc.netobjects.MarkedScriptStatusResponse;
import com.mc.netobjects.OnDeviceCommandArgs;
import com.mc.netobjects.OnDeviceCommandResponseMsg;
import com.mc.netobjects.PhoneScoutStatus;
import com.mc.netobjects.PressKeys;
import com.mc.netobjects.PreviewData;
import com.mc.netobjects.ReconnectRequest;
import com.mc.netobjects.ReconnectResponse;
import com.mc.netobjects.RevokeDeviceLock;
import com.mc.netobjects.SendHardwareData;
import com.mc.netobjects.ServerToken;
import com.mc.netobjects.SetKeyMap;
import com.mc.netobjects.SimCardRequest;
import com.mc.netobjects.SimCardResponse;
import com.mc.netobjects.SimCardStatus;
import com.mc.netobjects.SimStatus;
import com.mc.netobjects.TestLED;
import com.mc.netobjects.TunnelControl;
import com.mc.netobjects.UnlockDevice;
import com.mc.netobjects.UpdateUserSessionIdleTime;
import com.mc.netobjects.VMonitorKPIBroadcast;
import com.mc.netobjects.VideoCaptureParams;
import com.mc.netobjects.VideoFrameIDRequest;
import com.mc.netobjects.VideoFrameIDResponse;
import com.mc.netobjects.Warning;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Device;
import com.mc.obmodel.DeviceSoftwareProperty;
import com.mc.obmodel.Muser;

import java.awt.Dimension;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

//TODO: Convert messages that only apply to one connection to events sent by the ensemble
public class DeviceIF extends NetClient implements INetMessageEvent, IDeviceIF {
	// Amount of time (in milliseconds) to wait for the ensemble login to complete
	private static final long ENSEMBLE_LOGIN_WAIT_TIME = 30000L;

	protected Object								m_syncObject				= new Object();
	protected DataAccess							m_dataAccess;
	protected EnsembleManager						m_ensembleManager;
	protected Device								m_device;
	protected int									m_previewUserID				= 0;
	protected int									m_userUsageID				= 0;
	protected int									m_customerUsageID			= 0;
	protected int									m_customerPackageInstanceID	= 0;
	protected String								m_reservationIDs			= null;
	protected int									m_userBillingCodeID			= 0;
	protected int									m_frameRate					= 0;
	protected boolean								m_deviceLockedPrimary		= false;
	protected boolean								m_deviceLockedTest			= false;
	protected boolean								m_deviceLockedMonitor		= false;
	protected boolean								m_deviceLockedSubtest		= false;
	protected Date									m_primaryLockTime			= null;
	protected int									m_serverProtocol			= 0;
	protected boolean								m_waitingForQueue			= false;
	protected boolean								m_authenticated				= false;
	/**
	 * Milliseconds from System.nanoTime(), set by setActivity and read by the idle and inactivity
	 * checks.
	 */
	protected long									m_lastActivity				= 0;
	protected boolean								m_notifiedOfInactivity		= false;	//If timeout was near, was notified
	protected long									m_lastFastKeyNano			= 0;        // Last time we sent a fastkey
	protected DeviceStatusManager					m_statusManager;
	protected String								m_displayText				= "";
	protected Calltable							m_deviceCallbacks			= new Calltable();
	protected Calltable							m_bandWidthCallbacks		= new Calltable();
	protected Calltable							m_scriptExecutionCallbacks	= new Calltable();
	protected Calltable							m_simStausCallbacks			= new Calltable();
	protected Calltable<IDeviceHardwareListener>	m_hardwareEventCallbacks	= new Calltable<IDeviceHardwareListener>();
	protected DeviceOutputManager					m_deviceOutputManager		= null;
	protected KeyGeneric							m_keyManager				= null;
	protected boolean								m_isRecording				= false;
	protected Date									m_dateShared				= null;	// Date the Device was shared
	protected ImageLayer							m_startFrame				= null;
	protected boolean								m_isPlaying					= false;
	/**
	 * Read once from config/hosts.txt and shared by all interfaces.
	 */
	protected static String s_hostFile = null;
	protected static String[] s_hostLines = null;

	protected HardwareControl						m_hardwareState				= new HardwareControl();
	private SendHardwareData						m_hardwareData				= new SendHardwareData();

	protected String								m_ensembleSession			= null;

	protected boolean								m_chargerConnected			= false;

	protected boolean								m_brightLEDEnabled			= false;
	protected boolean								m_usbPower					= false;
	// audio state
	protected boolean								m_audioEnabled				= false;
	protected int									m_audioBufferSize			= 0;
	protected IPhoneRegionEvent						m_phoneRegionEvent			= null;
	// sim cards
	SimCardStatus[]									m_simcardsStatus;
	boolean											m_localSimPresent;
	boolean											m_simConnected;
	boolean											m_isSwitchAvailable;
	int												m_connectedPosition;
	String											m_simConnectionMsg;

	/**
	 * @var Broadcast IKpiDataBroadcaster to receive KPI data packets
	 */
	IKpiDataBroadcaster								m_kpiDataBroadcaster						= null;

	private TivoControlManager						m_tivoControl;
	private TivoControlManager						m_tivoControl2;
	/**
	 * Last known result per marker ID. It stays false until a finished run reports success.
	 */
	protected Map<Integer, Boolean>					m_lastMarkedScriptResults	= new HashMap<Integer, Boolean>();

	protected boolean m_isPhoneScoutEnabled = false;
	protected boolean m_isAutoScoutEnabled = false;
	protected boolean m_isScoutInCameraMode = false;
	protected boolean								m_latencyMsrEnabled			= LatencyMeasure.isLatencyEnabled();
	protected LatencyMeasure						m_latencyMeasure			= null;
	long											m_pingStart					= 0;					// Ping related
	long											m_pingEnd					= 0;					// Ping related

	protected String								m_SessionName				= "";
	public volatile Object wifiPingService = null;

	private ClientVirutalPort						m_virtualPortConnection;

	private VideoCompressionType					m_videoCompressionType = VideoCompressionType.SAMPLE_BASED;

	
	
	/**
	 * Number of times connectToEnsemble retries on its own when no device UI is set.
	 */
	private static int                              MAX_RECURSIVE_COUNT      = 5;
	/**
	 * Restored to the maximum whenever connectToEnsemble returns.
	 */
	private int                                     m_recursiveCount = MAX_RECURSIVE_COUNT;

    // The tunnel client that connects the proxy socket to the device
    private TunnelClient                            m_tunnelClient;
    // Was the tunnel created only once? Used to distinguish between case when tunnel connection is temporarily broken and tunnel erorr
    private boolean                                 m_tunnelCreated;
    // We use this lock when UI initiates shutdown of the tunnel AND when UI initiates launching of a tunnel.
    private ReentrantLock                           m_tunnelShutdownLock     = new ReentrantLock();
    
    // Is there a request (launching or terminating a tunnel) waiting to be executed, but not completed yet. Only 
    // one request can be outstanding.
    private boolean                                 m_shouldShutdownTunnel  = false;
    // If we have to send logs from the device into the tool/workbench
    private DeviceLogSupport                        m_logSupport    =   null;

	private String m_keyMode = "Alpha";
	private LatencyStat								m_latencyStat;
	/**
	 * The first field holds a System.nanoTime() start, and the second the elapsed nanoseconds.
	 */
	private long									m_bwMeasureStartTime = 0, m_bwMeasureDuration = 0;
	private double									m_bwMeasure = 0;
	private final DeviceVideoQualityManager			m_videoQualityManager;
	/**
	 * Capture progress listeners keyed by request correlation ID. saveVideo and saveVideoToFile
	 * add and remove the entries.
	 */
	private final Map<Integer, ProgressListener>	m_captureListeners = new HashMap<Integer, ProgressListener>();
	
	private Orientation m_orientationState =  Orientation.OPEN;

	/**
	 * Milliseconds from System.currentTimeMillis(). 0 means no measurement yet.
	 */
	private long lastLatencyMeasureTime = 0;
	/**
	 * Compared with System.currentTimeMillis() values by the latency task.
	 */
	private long lastVideoReceivedTimeStamp = 0;

	
	ScheduledExecutorService latencyExecutor = null;
	private ScheduledExecutorService getLatencyExecutor(){
        synchronized(this){
            // A shut-down executor is replaced, so unlockDevice and shutdown can drop it and a
            // later lock gets a fresh thread. It synchronizes on this, the same monitor as
            // shutdown.
            if(latencyExecutor == null || latencyExecutor.isShutdown()){
                latencyExecutor = Executors.newSingleThreadScheduledExecutor(
                        new ThreadFactory() {
                            @Override
                            public Thread newThread(Runnable r) {
                                return new Thread(r, "Latency Monitor Thread");
                            }
                        }
                );
            }
            return latencyExecutor;
        }
	}
	
	/**
	 * Empty means a local ensemble, as tested by isRemoteEnsemble.
	 */
	private List<ServerToken> m_token = Collections.emptyList();

	/**
	 * Create an interface to the server for a specified device
	 * 
	 * @param dataAccess data access used for user and session information
	 * @param ensembleManager manager that owns this device interface
	 * @param device (Required) the device this interface controls
	 * @param ip address of the ensemble server
	 * @param port port of the ensemble server
	 * @param isSecure whether the connection is secure
	 * @param tokenStr compressed server token string
	 */
	public DeviceIF(DataAccess dataAccess, EnsembleManager ensembleManager, Device device, String ip, int port,
			boolean isSecure, String tokenStr) {
		
		super("Device " + device.getName(), ip, port, isSecure);
		// Resizable device types use line-based video compression, and all others keep
		// sample-based. The choice is sent with every login.
		boolean isResizable = device!= null && device.getDeviceType() != null && device.getDeviceType().getIsResizeable();
		if(isResizable){
			m_videoCompressionType = VideoCompressionType.LINE_BASED;
		}
		m_dataAccess = dataAccess;
		m_ensembleManager = ensembleManager;
		m_device = device;
		// An empty token list means a local ensemble. Such a list is what revokeLock and
		// isRemoteEnsemble test.
		setServerToken(tokenStr);
		// m_device must be set before resetHardwareState below, which reads its flip,
		// accelerometer and power settings. The virtual port is still null at that point, so its
		// disconnect does nothing.
		m_statusManager = new DeviceStatusManager(m_device.getID(), m_device.getDataAccess());
		// Initialize m_hardwareState
		// We are in the constructor
		resetHardwareState(true);
		m_videoQualityManager = new DeviceVideoQualityManager(this);
		m_SessionName = m_dataAccess.getDeviceSessionName(); // Setting Session name
		// The interface listens to its own connection. This is how lock, hardware, SIM and capture
		// messages reach netMessageCompleteEvent.
		addMessageListener(this);
		m_tunnelCreated = false;
		m_shouldResetStartTime = false;
	}

	// Creates a device interface that takes its settings from an existing one.
	public DeviceIF(DeviceIF parentIF){
		// The status manager, video quality manager, data access and ensemble manager are the
		// parent's objects, not copies, so status changes are seen through both interfaces. The
		// token list is shared until either side sets new tokens. Hardware state starts from
		// defaults, and locks and listeners start empty.
		super("Device " + parentIF.m_device.getName(), parentIF.m_serverIP, parentIF.m_serverPort,parentIF.m_isSecure);
		this.m_videoCompressionType = parentIF.m_videoCompressionType;
		this.m_token = parentIF.m_token;
		this.m_dataAccess = parentIF.m_dataAccess;
		this.m_ensembleManager = parentIF.m_ensembleManager;
		this.m_device = parentIF.m_device;
		this.m_statusManager = parentIF.m_statusManager;
		resetHardwareState(true);
		this.m_videoQualityManager =  parentIF.m_videoQualityManager;
		this.m_SessionName =  parentIF.m_SessionName;
		addMessageListener(this);
		m_tunnelCreated = parentIF.m_tunnelCreated;
		m_shouldResetStartTime = false;
	}
	/**
	 * Reset m_hardwareState to default values.
	 * 
	 * @param inConstructor boolean to indicate if we are in class constuctor
	 */
	public void resetHardwareState(boolean inConstructor) {
		// Any virtual port is closed on every reset.
		disconnectVirtualPort();

		boolean dataCableEnabled = false;
		int orientationState = Orientation.OPEN.getNetID();
		boolean usbPowerEnabled = false;

		// With software integration the data cable is always connected
		if (hasSoftwareIntegration()) {
			dataCableEnabled = true;
		}

		// With software integration USB power is always enabled,
		// otherwise it comes from the device configuration
		if (hasSoftwareIntegration()) {
			usbPowerEnabled = true;
		} else {
			// Without software integration, USB power follows the device setting, where 1 means
			// on.
			usbPowerEnabled = (m_device.getIsPower() == 1) ? true : false;
		}

		// Every reset switches battery and wall power on and the bright LED off.
		m_hardwareState.setEnableBattery(true);
		m_hardwareState.setEnableWallPower(true);
		m_hardwareState.setEnableBrightLED(false);
		m_hardwareState.setEnableDataCable(dataCableEnabled);
		// Now do 'Flip' logic
		if(m_device.getIsFlipControl()) {
			// Flip control is checked first, so a device with both flip control and an
			// accelerometer starts OPEN.
			orientationState = Orientation.OPEN.getNetID();
		} else if(m_device.getIsAccelerometer()) {
			// We specify this as default state for Access
			orientationState = Orientation.CLOSED_VERTICAL.getNetID();
		} else {
			orientationState = Orientation.OPEN.getNetID();
		}
		m_hardwareState.setOrientationState(orientationState);
		m_hardwareState.setEnableUSBPower(usbPowerEnabled);
	}

	public int getDeviceID() {
		return (m_device.getID());
	}

	public Device getDevice() {
		return (m_device);
	}

	public DataAccess getDataAccess() {
		return m_dataAccess;
	}

	/**
	 * Get the frame rate
	 * 
	 * @return current frame rate
	 */
	public int getFrameRate() {
		return (m_frameRate);
	}

	/**
	 * Lock for synchronizing
	 * 
	 * @return sync object for creating synchronized blocks
	 */
	public Object getSyncObject() {
		return m_syncObject;
	}

	/**
	 * Get the UserUsageID for the currently locked device
	 * 
	 * @return ID of the UserUsage record
	 */
	public int getUserUsageID() {
		return (m_userUsageID);
	}

	/**
	 * Get the CustomerUsageID for the currently locked device
	 * 
	 * @return ID of the CustomerUsage record
	 */
	public int getCustomerUsageID() {
		return (m_customerUsageID);
	}

	public EnsembleManager getEnsembleManager() {
		return m_ensembleManager;
	}
	public boolean getIsLockedAnyLock() {
		return getIsLockedMonitor() || getIsLockedPrimary() || getIsLockedSubtest() || getIsLockedTest();
	}
	public boolean getIsLockedPrimary() {
		if (getIsConnected()) {
			return m_deviceLockedPrimary;
		} else {
			// Access is not helping us out, so we will get the logged in user and compare lockedUser
			Muser user = m_dataAccess.getMuser();
			// With no logged-in user the ID is 0. An owner ID of 0 means unowned, so it never
			// matches.
			int userID = (user != null) ? user.getID() : 0;
			int lockedUserID = m_statusManager.getDeviceOwnerUserID();
			Log.debug3(getClass(), "DeviceStatus",
					"Not connected to ensemble, using last status that was broadcast from Access with lockedUserID "
							+ lockedUserID + " and userID " + userID);
			return lockedUserID != 0 && lockedUserID == userID;
		}
	}

	public Date getPrimaryLockTime() {
		return m_primaryLockTime;
	}

	public boolean getVibrateOn() {
		return m_hardwareData.getVibrateOn();
	}
	public boolean getBrightLEDEnabled() {
		return m_brightLEDEnabled;
	}
	public boolean getUSBPower() {
		return m_usbPower;
	}
	public int getAudioBufferSize() {
		return m_audioBufferSize;
	}
	public boolean getAudioEnabled() {
		return m_audioEnabled;
	}
	public boolean getKeylightOn() {
		return m_hardwareData.getKeylightOn();
	}
	public boolean getPowerDetectOn() {
		return m_hardwareData.getPowerDetectOn();
	}
	public boolean getDataCableConnected() {
		return m_hardwareData.getDataCableConnected();
	}
	public boolean getBatteryConnected() {
		// Without battery control the battery is assumed connected.
		if (m_device.getIsBatteryControl()) {
			return m_hardwareState.getEnableBattery();
		} else {
			return true;
		}
	}

	public boolean getChargerConnected() {
		return m_chargerConnected;
	}
	public boolean getIsLockedTest() {
		if (getIsConnected()) {
			// While connected, a subtest lock also counts as a test lock.
			return m_deviceLockedTest || m_deviceLockedSubtest;
		} else {
			// Access is not helping us out, so we will get the logged in user and compare lockedUser
			Muser user = m_dataAccess.getMuser();
			int userID = (user != null) ? user.getID() : 0;
			int lockedUserID = m_statusManager.getDeviceOwnerUserID();
			return (lockedUserID != 0 && lockedUserID == userID);
		}
	}
	public boolean getIsLockedSubtest() {
		// Even though in Access (offline) it appears as if the device is locked under the same session,
		// the information in "m_deviceLockedSubtest" is reset.
		return m_deviceLockedSubtest;
	}
	public DeviceLogSupport getLogSupport() {
            // Stays null until the status manager knows the device connection address, and is
            // created on the first call after that.
            if(m_logSupport == null){
                if(m_statusManager.getDeviceConnectionAddress() != null){
                    m_logSupport =   new DeviceLogSupport(m_statusManager.getDeviceConnectionAddress(), this);
                }
            }
		return m_logSupport;
	}
	public boolean getIsLockedMonitor() {
		return (getIsConnected() && m_deviceLockedMonitor);
	}
	public boolean getIsRecording() {
		return m_isRecording;
	}
	public boolean getIsPlaying() {
		// Read-and-clear: each call resets the flag, so a second call returns false until playback
		// is flagged again.
		boolean isPlaying = m_isPlaying;
		m_isPlaying = false;
		return (isPlaying);
	}
	public Object getCommandList(DeviceIFObjectCreator c) {
		// Double-checked creation on a volatile field. The factory runs at most once per
		// interface, and c is ignored on later calls.
		if (m_commandList == null) {
			synchronized (m_commandListLock) {
				if (m_commandList == null)
					m_commandList = c.create(this);
			}
		}
		return (m_commandList);
	}
	private volatile Object							m_commandList				= null;
	/**
	 * A distinct Integer object per instance, so interfaces never share this lock.
	 */
	private Integer									m_commandListLock			= new Integer(42);

	public boolean isPhonePowerOn() {
		// With a power-on comparator configured, the hardware detector decides. Otherwise the
		// phone counts as powered while battery or wall power is on.
		if (m_device.getIsPhonePowerOn()) {
			return comparatorOn(m_device.getPhonePowerOnComp());
		} else {
			return getBatteryConnected() || getWallPower();
		}
	}
	public boolean isLcdLightOn() {
		if (m_device.getIsLcdLightOn()) {
			return comparatorOn(m_device.getLcdLightOnComp());
		} else {
			return true;	//Assume lcd is on if there is no way to detect it
		}
	}
	// Comparator codes: 1 vibrate, 2 power detect, 3 backlight, 4 keylight
	private boolean comparatorOn(int c) throws RuntimeException {
		// Any other code throws, so a device configured with another comparator value fails when
		// the check runs.
		switch (c) {
		case 1:
			return m_hardwareData.getVibrateOn();
		case 2:
			return m_hardwareData.getPowerDetectOn();
		case 3:
			return m_hardwareData.getBacklightOn();
		case 4:
			return m_hardwareData.getKeylightOn();
		}
		throw new RuntimeException("Invalid Comparator " + c);
	}

	public boolean hasSoftwareIntegration() {
		// True if any component is implemented by a platform other than hardware
		for (PlatformComponentType componentType : PlatformComponentType.values()) {
			// Unlike isHardwareDevice, the application, filesystem and log components count here
			// too.
			if (Platform.getDevicePlatform(m_device, componentType) != Platform.HARDWARE) {
				return true;
			}
		}

		return (false);
	}
	/**
	 * determines whether this device is hardware. i.e. has no software components other than application, filesystem,
	 * and log
	 * 
	 * @return true if this device is a hardware device, false otherwise.
	 */
	public boolean isHardwareDevice() {
		for (PlatformComponentType componentType : PlatformComponentType.values()) {
			if (componentType == PlatformComponentType.APPLICATION || componentType == PlatformComponentType.FILESYSTEM
					|| componentType == PlatformComponentType.LOG) {
				// ignore these components.
				continue;
			}
			if (Platform.getDevicePlatform(m_device, componentType) != Platform.HARDWARE) {
				return (false);
			}
		}
		return (true);
	}

	/**
	 * determine the platform for the given component on this device.
	 * 
	 * @param component the platform component to resolve
	 * @return the platform implementing the component
	 */
	public Platform getComponentPlatform(PlatformComponentType component) {
		return Platform.getDevicePlatform(m_device, component);
	}

	/**
	 * Add listener for bandwidth callbacks
	 * 
	 * @param callback call back interface
	 */
	public void addBandwidthListener(IBandwidthReceivedEvent callback) {
		m_bandWidthCallbacks.addListener(callback);
	}
	/**
	 * Remove listener for bandwidth callbacks
	 * 
	 * @param callback call back interface
	 */
	public void removeBandwidthListener(IBandwidthReceivedEvent callback) {
		m_bandWidthCallbacks.removeListener(callback);
	}
	/**
	 * Add listener for device status callbacks
	 * 
	 * @param callback call back interface
	 */
	public void addListener(IDeviceStatusEvent callback) {
		m_deviceCallbacks.addListener(callback);
	}

	/**
	 * Remove listener for device status callbacks
	 * 
	 * @param callback call back interface
	 */
	public void removeListener(IDeviceStatusEvent callback) {
		m_deviceCallbacks.removeListener(callback);
	}
	
	void setLastVideoTimeStamp(long ts) {
		lastVideoReceivedTimeStamp = ts;
	}

	/**
	 * Get the interface to get the output video stream
	 * 
	 * @return IImageManager
	 */
	public synchronized IImageManager getImageManager() {
		if (m_deviceOutputManager == null) {
			m_deviceOutputManager = new DeviceOutputManager(this);
		}
		return m_deviceOutputManager;
	}

	/**
	 * Get the interface to get the output video stream
	 * 
	 * @return TivoControlManager
	 */
	public TivoControlManager getTivoControlManager() {
		// A simultaneous display with the secondary interface initialised always uses the
		// secondary manager, display type 1.
		if (m_device.getIsSimulDisplay() && m_device.getInitSecDevIF()) {
			if (m_tivoControl2 == null) {
				m_tivoControl2 = new TivoControlManager(this);
				m_tivoControl2.setDisplayType(TivoControlManager.SECONDARY_DISPLAY);
				getImageManager().addImageListener(m_tivoControl2);
			}
			return (m_tivoControl2);
		}

		// A dual display uses the secondary manager only while the flip is closed.
		if (m_device.getIsDualDisplay()) {
			if (getFlipClosed()) {
				if (m_tivoControl2 == null) {
					m_tivoControl2 = new TivoControlManager(this);
					m_tivoControl2.setDisplayType(TivoControlManager.SECONDARY_DISPLAY);
					getImageManager().addImageListener(m_tivoControl2);
				}
				return (m_tivoControl2);
			}
		}
		// Each manager is created once and added as an image listener. Only the primary manager,
		// display type 0, is registered with the key manager for recording.
		if (m_tivoControl == null) {
			m_tivoControl = new TivoControlManager(this);
			m_tivoControl.setDisplayType(TivoControlManager.PRIMARY_DISPLAY);
			getImageManager().addImageListener(m_tivoControl);
			getKeyManager().addRecordingInterface(m_tivoControl);
		}

		return (m_tivoControl);
	}

	public TivoControlManager getTivoControlManager(int displayMode) {
		TivoControlManager manager = null;
		// Display mode 1 selects the secondary manager, and any other value selects the primary
		// one.
		switch (displayMode) {
		case 1:
			if (m_tivoControl2 == null) {
				m_tivoControl2 = new TivoControlManager(this);
				m_tivoControl2.setDisplayType(TivoControlManager.SECONDARY_DISPLAY);
				getImageManager().addImageListener(m_tivoControl2);
			}
			manager = m_tivoControl2;
			break;
		default:
			if (m_tivoControl == null) {
				m_tivoControl = new TivoControlManager(this);
				m_tivoControl.setDisplayType(TivoControlManager.PRIMARY_DISPLAY);
				getImageManager().addImageListener(m_tivoControl);
				getKeyManager().addRecordingInterface(m_tivoControl);
			}
			manager = m_tivoControl;
			break;
		}
		return (manager);
	}

	/*
	 * Get the interface to send data to the device
	 */
	public KeyGeneric getKeyManager() {
		// Created on first use. setKeyManager can replace it.
		if (m_keyManager == null) {
			m_keyManager = new KeyGeneric(this, m_device);
		}
		return m_keyManager;
	}
	public void setKeyManager(KeyGeneric keyManager) {
		m_keyManager = keyManager;
	}

	@Override
	public String getKeyMode() {
		return m_keyMode;
	}

	@Override
	public void setKeyMode(String keyMode) {
		m_keyMode = keyMode;
	}

	public void addTivoListener(IImageEvent callback) {
		getTivoControlManager().addImageListener(callback);
	}
	public void addTivoListener(IImageEvent callback, int displayType) {
		getTivoControlManager(displayType).addImageListener(callback);
	}

	public void removeTivoListener(IImageEvent callback) {
		getTivoControlManager().removeImageListener(callback);
	}
	public void removeTivoListener(IImageEvent callback, int displayType) {
		getTivoControlManager(displayType).removeImageListener(callback);
	}

	/**
	 * Add listener for image callbacks
	 */
	public void addImageListener(IImageEvent callback) {
		getImageManager().addImageListener(callback);
	}

	/**
	 * Remove listener for image by callback.
	 * 
	 * @param callback Interface to callback function.
	 */
	public void removeImageListener(IImageEvent callback) {
		getImageManager().removeImageListener(callback);
	}

	/**
	 * Set this device to be the selected one
	 * 
	 */
	public void selectDevice() {
		m_ensembleManager.setSelectedDevice(this);
	}

	/**
	 * Clear the currently selected device. Only used in special cases.
	 */
	public void deselectDevice() {
		m_ensembleManager.setSelectedDevice(null);
	}

	/***************************************************************************************************************
	 * NetClient
	 **************************************************************************************************************
	 */
	public int getServerProtocol() {
		return (m_serverProtocol);
	}

	/**
	 * connectToEnsemble Connect to an ensemble with a default timeout of 30 seconds
	 * 
	 * This method will wait until connection is complete before returning.
	 * 
	 * @return boolean true indicates we were able to connect, false means that we could not connect
	 */
	public boolean connectToEnsemble(boolean displayError) {
		return connectToEnsemble(displayError, ENSEMBLE_LOGIN_WAIT_TIME);
	}

	/**
	 * Connect to an ensemble
	 * 
	 * This method will wait until connection is complete before returning.
	 * 
	 * @return boolean true indicates we were able to connect, false means that we could not connect.
	 * @param displayError boolean true to open dialog, false to fail
	 * @param maxWaitTime long Maximum time to wait for a login response in milliseconds
	 */
	public boolean connectToEnsemble(boolean displayError, long maxWaitTime) {
		return (connectToEnsemble(displayError, maxWaitTime, true));
	}

	/**
	 * Connect to an ensemble
	 * 
	 * This method will wait until connection is complete before returning.
	 * 
	 * @return boolean true indicates we were able to connect, false means that we could not connect.
	 * @param displayError boolean true to open dialog, false to fail
	 * @param maxWaitTime long Maximum time to wait for a login response in milliseconds
	 * @param setActivity boolean is this to be considered user Activity.
	 */
	public boolean connectToEnsemble(boolean displayError, long maxWaitTime, boolean setActivity) {
		// All connect and login work is serialized on m_syncObject. The recursive retry below
		// re-enters the same monitor, which Java allows for the owning thread.
		synchronized (m_syncObject) {
			long startTime = System.currentTimeMillis();
			if (setActivity) {
				setActivity();
			}
			// Authentication will be lost if we lose a connection or ensemble
			// crashes
			if (getIsConnected() == false || m_authenticated == false) {
				// Reached when not connected or not authenticated. Authentication is lost with the
				// connection, so a fresh connect, handshake and login follow.
				boolean reAuthenticated = false;

				try {
					connectThroughProxy(null, null);
					waitForHandshake(20);
					m_ensembleManager.fireEnsembleConnectedEvent(this);
					reAuthenticated = remoteLogin(false, maxWaitTime);
				} catch (NetException e) {
					m_ensembleManager.fireAppReady();
					if (displayError) {
						if (m_ensembleManager.fireNetworkConnectEvent(this, e.getMessage())) {
							if(m_ensembleManager.getDeviceUICallback() ==  null){
								// No device UI: retry a limited number of times
								if(m_recursiveCount > 0){
									// Without a device UI this call retries itself at most
									// MAX_RECURSIVE_COUNT (5) times. Each retry gets the time that
									// is left, but never less than 10 seconds. For example, with
									// 30000 ms allowed and 25000 ms used, the retry gets
									// max(10000, 5000) = 10000 ms.
									m_recursiveCount--;
									return connectToEnsemble(displayError, Math.max(10000 ,maxWaitTime - (System.currentTimeMillis() - startTime)));
								}else{
									// After the last retry the counter is restored for the next
									// caller and the failed result is returned.
									m_recursiveCount = MAX_RECURSIVE_COUNT;
									return reAuthenticated;
								}
							}
							// With a device UI present, this attempt returns false without forcing
							// a disconnect.
							return (false);
						}
					}
					// Retry was not requested, so force disconnect() from this device.
					handleSessionDisconnected();

					m_recursiveCount = MAX_RECURSIVE_COUNT;
					return (reAuthenticated);
				}
				// The counter goes back to MAX_RECURSIVE_COUNT on every exit, so each top-level
				// call starts with the full number of retries.
				m_recursiveCount = MAX_RECURSIVE_COUNT;
				return (reAuthenticated);

			}

			// Already connected and authenticated, so reset counts
			m_notifiedOfInactivity = false;
			// Clearing m_notifiedOfInactivity above lets deviceLockHeartbeat warn about inactivity
			// again.
			if (getIsConnected()) {
				m_recursiveCount = MAX_RECURSIVE_COUNT;
				return (true);
			} else {
				m_recursiveCount = MAX_RECURSIVE_COUNT;
				return (false);
			}
		}
	}

	/**
	 * Checks the lastActivity flag and closes the connection if it has been open too long
	 */
	public void disconnectFromEnsemble() {
		// The connection is kept while queued or while holding any lock. Otherwise it is closed
		// after more than 120000 ms (2 minutes) without activity.
		if (getIsConnected() && m_waitingForQueue == false && getIsLockedPrimary() == false
				&& getIsLockedTest() == false && getIsLockedMonitor() == false) {
			// Milliseconds from System.nanoTime(), the same clock as setActivity, so wall-clock
			// changes do not shorten or stretch the idle time.
			long currTime = System.nanoTime() / 1000 / 1000;
			if (currTime - m_lastActivity > 120000) {
				Log.info("Closing Connection for Device " + m_device.getName());
				plannedDisconnect();

			}
		}
	}

	/**
	 * Perform the remote login steps
	 * 
	 * @param duringReconnect boolean true if the login is part of a reconnect cycle
	 * @return boolean true if we reconnected with the login, else false
	 */
	public boolean remoteLogin(boolean duringReconnect) {
		return remoteLogin(duringReconnect, ENSEMBLE_LOGIN_WAIT_TIME);
	}

	/**
	 * Perform the remote login steps
	 * 
	 * @param duringReconnect boolean true if the login is part of a reconnect cycle
	 * @param maxWaitTime the maximum amount of time to wait for a response
	 * @return boolean true if we reconnected with the login, else false
	 */
	public boolean remoteLogin(boolean duringReconnect, long maxWaitTime) {
		// The loop ends only on success, or when fireEnsembleAuthEvent returns false. A listener
		// that keeps answering true keeps this thread here.
		boolean retryLogin = true;

		// Start the NetMessage write queue since we may need to start the reconnect
		// mechanism here
		if (duringReconnect) {
			startWriteQueue();
		}
		// Cleared before the attempt, so a failed login leaves the interface unauthenticated and
		// the next connectToEnsemble logs in again.
		m_authenticated = false;
		while (retryLogin) {
			EnsembleAuthenticate auth = new EnsembleAuthenticate();
			// The jumper position, not the database ID, identifies the device to the ensemble.
			auth.setDeviceID(m_device.getJumperPosition());
			auth.setServerToken(getServerToken());
			auth.setSupportSessionSharing(StaticCustomerModel.supportSessionSharing());

			if (m_device.getDeviceType() != null) {
				auth.setCarrierID(m_device.getDeviceType().getCarrierID());
			}

			// TODO determine whether we can get rid of SessionName setting
			if (m_SessionName != null) {
				auth.setUserDisplay(m_SessionName);
			} else { // This is for no profile name case.
				auth.setUserDisplay(m_dataAccess.getUserDisplayName());
			}
			auth.setUserID(m_ensembleManager.getUserID());
			auth.setCustomerID(m_ensembleManager.getCustomerID());
			// Announces the compression type chosen in the constructor: LINE_BASED for resizable
			// device types, SAMPLE_BASED otherwise.
			auth.setImgProcessVersion(m_videoCompressionType.getValue());
			auth.setClientProtocol(3);
			auth.setUserSession(m_dataAccess.getDataNetwork().getSessionID());
			auth.setUseDashboard(m_ensembleManager.getUseDashboard());
			auth.setCaptureTimeout(m_ensembleManager.getCaptureTimeout());
			m_ensembleManager.fireAppReady();
			setActivity();
			// sendSync takes whole seconds. For example, 30000 ms becomes 30, and anything under
			// 1000 ms becomes 0.
			EnsembleAuthResponse authResponse = EnsembleAuthResponse.factory(auth.sendSync(this,
					(int) (maxWaitTime / 1000L)));
			if (authResponse != null) {
				boolean success = authResponse.getSuccess();
				// Session ID and protocol are stored even when the login fails. The session ID is
				// what connectionReset uses to resume.
				m_ensembleSession = authResponse.getSessionID();
				m_serverProtocol = authResponse.getServerProtocol();
				if (success) {
					m_authenticated = true;
					retryLogin = false;
				} else {
					retryLogin = m_ensembleManager.fireEnsembleAuthEvent(this, authResponse.getInvalidDevice(),
							authResponse.getAccessBadSession(), duringReconnect);
				}
			} else {
				Log.error("Connect to enseble denied: " + authResponse + " for " + this);
				retryLogin = m_ensembleManager.fireEnsembleAuthEvent(this, false, false, duringReconnect);
			}
		}
		return (m_authenticated);
	}

	/**
	 * Send message to the server to lock the device
	 * 
	 * @param lockPrimary boolean true to lock the device for primary use
	 * @param lockMonitor boolean true to be used for realtime monitoring
	 * @param lockTest boolean true to lock device for running tests
	 */
	public LockDeviceResponse lockDevice(boolean lockPrimary, boolean lockMonitor, boolean lockTest) {
		return (lockDevice(lockPrimary, lockMonitor, lockTest, 0, 0, 0, null, 0, false, null, 0));
	}

	/**
	 * Send message to the server to lock the device
	 * 
	 * @param lockPrimary boolean true to lock the device for primary use
	 * @param lockMonitor boolean true to be used for realtime monitoring
	 * @param lockTest boolean true to lock device for running tests
	 * @param userUsageID int the ID of the UserUsage record. If 0, the server will (can) lookup its own
	 * @param customerUsageID int the ID of the CustomerUsage record. If 0, the the server will (can) lookup its own
	 * @param customerPackageInstanceID int the ID of the customerpackeinstance record. If 0, the the server will (can)
	 *            lookup its own
	 * @param userBillingCodeID int the ID of the UserBillingCode record. If 0, the the server will (can) lookup its own
	 * @param revokeLock boolean true if want to revoke lock if devices already locked, false (default) if not to
	 * @param revokeMessage String message to sent along to lock revoked event if caused by this lock
	 */
	public LockDeviceResponse lockDevice(boolean lockPrimary, boolean lockMonitor, boolean lockTest, int userUsageID,
			int customerUsageID, int customerPackageInstanceID, String reservationIDs, int userBillingCodeID,
			boolean revokeLock, String revokeMessage, int previewUserID) {

		return lockDevice(lockPrimary, lockMonitor, lockTest, false, userUsageID, customerUsageID,
				customerPackageInstanceID, reservationIDs, userBillingCodeID, revokeLock, revokeMessage, previewUserID,
				ENSEMBLE_LOGIN_WAIT_TIME);
	}

	/**
	 * Send message to the server to lock the device
	 * 
	 * @param lockPrimary boolean true to lock the device for primary use
	 * @param lockMonitor boolean true to be used for realtime monitoring
	 * @param lockTest boolean true to lock device for running tests
	 * @param lockSubtest boolean true to lock device for running subtests
	 * @param userUsageID int the ID of the UserUsage record. If 0, the server will (can) lookup its own
	 * @param customerUsageID int the ID of the CustomerUsage record. If 0, the the server will (can) lookup its own
	 * @param customerPackageInstanceID int the ID of the customerpackeinstance record. If 0, the the server will (can)
	 *            lookup its own
	 * @param userBillingCodeID int the ID of the UserBillingCode record. If 0, the the server will (can) lookup its own
	 * @param revokeLock boolean true if want to revoke lock if devices already locked, false (default) if not to
	 * @param revokeMessage String message to sent along to lock revoked event if caused by this lock
	 * @param maxWaitTime the maximum amount of time to wait for a response
	 */
	public LockDeviceResponse lockDevice(boolean lockPrimary, boolean lockMonitor, boolean lockTest,
			boolean lockSubtest, int userUsageID, int customerUsageID, int customerPackageInstanceID,
			String reservationIDs, int userBillingCodeID, boolean revokeLock, String revokeMessage, int previewUserID,
			long maxWaitTime) {
		LockDeviceResponse lockResponse = null;

		long startTime = System.currentTimeMillis();
		// Connecting uses part of maxWaitTime, and the lock request gets what is left.
		if (connectToEnsemble(true, maxWaitTime)) {
			LockDevice lock = new LockDevice();
			// The IDs are kept on the interface even when the lock fails.
			m_previewUserID = previewUserID;
			m_userUsageID = userUsageID;
			m_customerUsageID = customerUsageID;
			m_customerPackageInstanceID = customerPackageInstanceID;
			m_reservationIDs = reservationIDs;
			m_userBillingCodeID = userBillingCodeID;
			lock.setPreviewUserID(previewUserID);
			lock.setUserUsageID(userUsageID);
			lock.setCustomerUsageID(customerUsageID);
			lock.setCustomerPackageInstanceID(customerPackageInstanceID);
			lock.setReservationIDs(reservationIDs);
			lock.setIsForPrimary(lockPrimary);
			lock.setIsForMonitor(lockMonitor);
			lock.setIsForTest(lockTest);
			lock.setIsForSubtest(lockSubtest);
			lock.setIsForCapture(false);
			lock.setRevokeLock(revokeLock);
			lock.setRevokeMessage(revokeMessage);
			lock.setEnsembleManagerID(m_ensembleManager.getEnsembleManagerID());
			lock.setTestScriptSessionID(m_dataAccess.getDataNetwork().getSessionID());
			lock.setUserBillingCodeID(m_userBillingCodeID);
			lock.setAudioEnabled(m_audioEnabled);
			// Re-sends the current audio state so the server matches the flag in the lock request.
			// Nothing is sent while the device is offline.
			setAudioEnabled(m_audioEnabled);

			// At least 10 seconds, then converted to whole seconds. For example, 30000 ms with
			// 22500 used leaves 7500, which is raised to 10000 and sent as 10.
			long timeLeft = Math.max(maxWaitTime - (System.currentTimeMillis() - startTime), 10000L);
			// The same reply also passes through netMessageCompleteEvent, which sets the frame
			// rate and fires the device update.
			lockResponse = LockDeviceResponse.factory(lock.sendSync(this, (int) (timeLeft / 1000L)));
		}

		return (lockResponse);
	}

	/**
	 * Send message to the server to revoke the primary lock if a lock is held.
	 * 
	 * @param revokeMessage String containing the message to provide as the reason for the unlock
	 * @return DeviceUpdate the updated device
	 */
	@Deprecated
	public DeviceUpdate revokeLock(String revokeMessage, int userID) {
		return revokeLock(revokeMessage, userID, Collections.<ServerToken>emptyList());
	}



	/**
	 * Send message to the server to revoke the primary lock if a lock is held.
	 * 
	 * @param revokeMessage String containing the message to provide as the reason for the unlock
	 * @return DeviceUpdate the updated device
	 */
	public DeviceUpdate revokeLock(String revokeMessage, int userID, List<ServerToken> tokens) {
		LockDeviceResponse lockResponse = null;
		DeviceUpdate updatedDevice = null;
		// Never sent to a remote ensemble. In that case, or when no reply comes, the last cached
		// update is returned, which may be null.
		if (connectToEnsemble(true) && !isRemoteEnsemble()) {
			RevokeDeviceLock revoke = new RevokeDeviceLock();
			revoke.setRevokeMessage(revokeMessage);
			revoke.setNewOwnerUserID(userID);
			// tokens must not be null. An empty list sends an empty array.
			revoke.setServerToken(tokens.toArray(new ServerToken[0]));
			lockResponse = LockDeviceResponse.factory(revoke.sendSync(this));
			if (lockResponse != null) {
				fireDeviceUpdate(lockResponse.getDeviceUpdate());
				updatedDevice = lockResponse.getDeviceUpdate();
			}
		}
		if (null==lockResponse) {
			updatedDevice = m_statusManager.getLastDeviceUpdate();
		}
		return (updatedDevice);
	}

	public void setActivity() {
		// Milliseconds from the monotonic System.nanoTime(), not wall-clock time. Anything
		// compared with m_lastActivity must use the same clock.
		m_lastActivity = System.nanoTime() / 1000 / 1000;
	}

	/**
	 * @return when last FastKey message was delivered
	 *
	 *         This information could be used to delay certain messages that appear at the same time that the
	 *         fast-forward/rewind button is pressed.
	 */
	public long getLastFastKeyNano() {
		return m_lastFastKeyNano;
	}

	/**
	 * enqueue device request
	 * 
	 */
	public boolean deviceEnqueueRequest(int userUsageID, int customerUsageID, int customerPackageInstanceID,
			String reservationIDs) {
		if (connectToEnsemble(true)) {
			m_userUsageID = userUsageID;
			m_customerUsageID = customerUsageID;
			m_customerPackageInstanceID = customerPackageInstanceID;
			m_reservationIDs = reservationIDs;
			LockDeviceQueueRequest lockDeviceQueueRequest = new LockDeviceQueueRequest();
			lockDeviceQueueRequest.setAddToQueue(true);
			lockDeviceQueueRequest.setUserUsageID(userUsageID);
			lockDeviceQueueRequest.setCustomerUsageID(customerUsageID);
			lockDeviceQueueRequest.setReservationIDs(reservationIDs);
			lockDeviceQueueRequest.setCustomerPackageInstanceID(customerPackageInstanceID);
			AddedToWaitList addedToWaitList = AddedToWaitList.factory(lockDeviceQueueRequest.sendSync(this));
			// Without a reply the client counts as not queued. Listeners are notified either way.
			if (addedToWaitList != null) {
				m_waitingForQueue = addedToWaitList.getadded();
			} else {
				m_waitingForQueue = false;
			}
			fireLockStatus();
		}
		return (m_waitingForQueue);
	}

	/**
	 * unqueue device request
	 * 
	 */
	public synchronized void deviceUnqueueRequest() {
		if (connectToEnsemble(true)) {
			LockDeviceQueueRequest lockDeviceQueueRequest = new LockDeviceQueueRequest();
			lockDeviceQueueRequest.setAddToQueue(false);
			AddedToWaitList addedToWaitList = AddedToWaitList.factory(lockDeviceQueueRequest.sendSync(this));
			if (addedToWaitList != null) {
				m_waitingForQueue = addedToWaitList.getadded();
			} else {
				m_waitingForQueue = false;
			}
			fireLockStatus();
		}
	}

	/**
	 * getDeviceQueue get the users waiting in the device queue
	 * 
	 * @return DeviceQueueUser[]
	 */
	public DeviceQueueUser[] getDeviceQueue() {
		if (connectToEnsemble(true)) {
			DeviceQueueRequest deviceQueueRequest = new DeviceQueueRequest();
			DeviceQueueResponse deviceQueueResponse = DeviceQueueResponse.factory(deviceQueueRequest.sendSync(this));
			if (deviceQueueResponse != null) {
				return (deviceQueueResponse.getDeviceQueueUser());
			}
		}
		// null when not connected or when no reply arrives.
		return null;
	}

	public boolean getDeviceAvailable() {
		return (m_statusManager.getDeviceAvailable());
	}
	public int getReservingUserID() {
		return (m_statusManager.getReservingUserID());
	}
	public boolean getDeviceBeingCleaned() {
		return (m_statusManager.getDeviceBeingCleaned());
	}
	public String getDeviceLocation() {
		return (m_statusManager.getDeviceLocation());
	}
	public boolean getDeviceOnline() {
		return (m_statusManager.getDeviceOnline());
	}

	public String getDeviceOwner() {
		return (m_statusManager.getDeviceOwner());
	}
	public int getDeviceOwnerUserID() {
		return (m_statusManager.getDeviceOwnerUserID());
	}

	public int getDeviceOwnerCustomerID() {
		return (m_statusManager.getDeviceOwnerCustomerID());
	}

	public long getDeviceOwnerLockAcquiredTime() {
		return (m_statusManager.getDeviceOwnerLockAcquiredTime());
	}

	public int getDeviceWaitQueueSize() {
		return (m_statusManager.getDeviceWaitQueueSize());
	}

	public long getDeviceOwnerLastKeyPressTime() {
		return (m_statusManager.getDeviceOwnerLastKeyPressTime());
	}

	/**
	 * 
	 * @return The type of ensemble server to which the device is connected
	 */
	public EnsembleServerType getEnsembleServerType(){
		DeviceUpdate deviceUpdate = m_statusManager.getLastDeviceUpdate();
		if(deviceUpdate == null) {
			// Without a device update, assume a regular ensemble server
			return EnsembleServerType.REGULAR_SERVER;
		}
		return EnsembleServerType.fromCode(deviceUpdate.getEnsembleType());	
	}
	/**
	 * getBareDeviceStatus This method will return a concise version of the device status. The difference between this
	 * and DeviceStatus is the omission of the device name in this method
	 * 
	 * @return The status of the device
	 */
	public String getBareDeviceStatus() {
		String status = null;

		// Checks run in order: offline, cleaning, available, then owned.
		if (getDeviceOnline() == false) {
			status = "not known to be online";
		} else if (getDeviceBeingCleaned()) {
			status = "is being cleaned";
		} else if (getDeviceAvailable()) {
			// A server user sees the device as available only when nobody has reserved it.
			if (m_dataAccess.getMuser() != null && m_dataAccess.getMuser().getIsServer() && getReservingUserID() == 0) {
				status = "available";
			} else if (getReservingUserID() == 0
					|| (m_dataAccess.getMuser() != null && getReservingUserID() == m_dataAccess.getMuser().getID())) {
				status = "available";
			} else if (getReservingUserID() != 0
					&& (m_dataAccess.getMuser() == null || getReservingUserID() == m_dataAccess.getMuser().getID())) {
				status = "is reserved by another user";
			} else {

				status = "Locked by user with id " + getReservingUserID();
			}
		} else {
			status = "acquired by " + getDeviceOwner();
		}

		return status;
	}

	/**
	 * getDeviceStatus return the name and status of the device
	 * 
	 * @return The status of the device
	 */
	public String getDeviceStatus() {
		return m_device.getName() + " " + getBareDeviceStatus();
	}

	public void requestDeviceStatusUsingWebAPI() {
		requestDeviceStatusUsingWebAPI(false);
	}
	public void requestDeviceStatusUsingWebAPI(boolean force) {
		// Skip the web API when the data network is connected (unless forced)
		// or when the latest status has already been received
		if (m_dataAccess != null && m_dataAccess.getDataNetwork() != null
				&& m_dataAccess.getDataNetwork().getIsConnected() && !force) {
			return;
		}
		if (m_statusManager != null && m_statusManager.isLatestRecieved() && m_statusManager.getLastDeviceUpdate() != null) {
			return;
		}

		if (m_device != null && m_device.getEnsemble() != null) {
			String host = m_device.getEnsemble().getHostname();
			int port = m_device.getEnsemble().getWebPort();

			// A blank host falls back to localhost, and a port of 0 or below falls back to 80.
			if (StringUtil.isBlank(host)) {
				host = "localhost";
			}
			if (port <= 0) {
				port = 80;
			}

			// The device is looked up by jumper position.
			String URL = "http://" + host + ":" + port + "/da/ensemble/device/getdevicestatus/"
					+ m_device.getJumperPosition();

			try {
				ObjectMapper mapper = new ObjectMapper();
				String returnedData = CommonUtils.getURLData(URL);

				DeviceUpdate update = null;
				try {
					JSONObject object = new JSONObject(returnedData);
					object.remove("netObject");
					update = mapper.readValue(object.toString(), DeviceUpdate.class);
				} catch (JSONException e) {
					// A reply that is not valid JSON is logged and no update is fired. Other
					// errors are logged by the outer catch.
					Log.error("Unable to convert message from ensemble web api", e);
				}
				if (update != null) {
					fireDeviceUpdate(update);
				}

			} catch (Exception e) {
				Log.error(e);
			}
		}
	}

	/**
	 * waitForDeviceStatus Waits for a device status with a specified period of time. if a status is received before the
	 * specified period of time, the call will return sooner.
	 * 
	 * @param waitTime The period time in seconds
	 * @return boolean true if a status was received
	 */
	public boolean waitForDeviceStatus(int waitTime) {
		// The web request is skipped when the data network is connected or a current update
		// already exists.
		requestDeviceStatusUsingWebAPI();
		return (m_statusManager.waitForDeviceStatus(waitTime));
	}

	public boolean getWaitingForQueue() {
		return m_waitingForQueue;
	}

	/**
	 * Checks the lastActivity flag and lets the server know we are still alive. If the client has been inactive too
	 * long notify the GUI so that it can handle the situation.
	 * 
	 * @return boolean true if a heartbeat was sent out.
	 */
	public boolean deviceLockHeartbeat(long currentTime, int defaultTimeout, int inactivityWarningTime) {
		// currentTime must come from the same clock as setActivity, System.nanoTime() in
		// milliseconds. defaultTimeout and inactivityWarningTime are in minutes. Connecting here
		// passes setActivity false, so the heartbeat itself never counts as user activity.
		boolean sentHeartbeat = false;
		// Only check if we hold a lock on the device
		if (((m_deviceLockedPrimary || m_deviceLockedTest || m_deviceLockedSubtest) && connectToEnsemble(false,
				ENSEMBLE_LOGIN_WAIT_TIME, false))) {
			// A non-zero inactivity timeout on the device overrides the caller's default.
			if (m_device != null && m_device.getInactivityTimeout() != 0) {
				defaultTimeout = m_device.getInactivityTimeout();
			}

			// Send Heartbeat
			LockDeviceHeartbeat heartbeat = new LockDeviceHeartbeat();
			heartbeat.send(this);
			sentHeartbeat = true;

			// Check for inactivity
			int sinceLastActivity = (int) ((currentTime - m_lastActivity) / 1000 / 60); // minutes
			// Past the timeout the test lock is released first, then the primary lock. Only the
			// loss of the primary lock is reported as an inactivity revoke, and both unlocks ask
			// the server to run cleanup.
			if (sinceLastActivity > defaultTimeout) {
				if (m_deviceLockedTest) {
					unlockDevice(false, true, false, false, true);
				}
				if (m_deviceLockedPrimary) {
					unlockDevice(true, false, false, false, true);
					m_ensembleManager.fireLockRevokedEvent(this, "Inactivity Timeout");
				}
			} else if (sinceLastActivity > defaultTimeout - inactivityWarningTime && m_notifiedOfInactivity == false) {
				// The warning window starts inactivityWarningTime minutes before the timeout. With
				// 30 and 5 it opens once more than 25 minutes have passed. The flag is set here
				// and cleared by connectToEnsemble when it finds the link already up.
				m_notifiedOfInactivity = true;
				m_ensembleManager.fireTimeoutNear(this, sinceLastActivity);
			}

		}
		return (sentHeartbeat);
	}

	/**
	 * Send message to the server to unlock the device
	 * 
	 */
	public void unlockDevice(boolean unlockPrimary, boolean unlockTestScript, boolean unlockMonitor,
			boolean unlockSubtestScript, boolean runCleanup) {
		
		// Zero lets the next primary lock start a latency measurement straight away.
		if (unlockPrimary)
			lastLatencyMeasureTime = 0;
		if (connectToEnsemble(true)) {
			// Before unlocking we should send a timestamp.
			if (m_dataAccess.getMuser() != null) {
				// The idle time goes over the data network, not this ensemble connection, and is
				// sent before the unlock message.
				UpdateUserSessionIdleTime udp = new UpdateUserSessionIdleTime();
				udp.setUserID(m_dataAccess.getMuser().getID());
				udp.send(m_dataAccess.getDataNetwork());
			}
			UnlockDevice unlockRequest = new UnlockDevice();
			unlockRequest.setIsForPrimary(unlockPrimary);
			unlockRequest.setIsForTest(unlockTestScript);
			unlockRequest.setIsForMonitor(unlockMonitor);
			unlockRequest.setIsForSubtest(unlockSubtestScript);
			unlockRequest.setTestScriptSessionID(m_dataAccess.getDataNetwork().getSessionID());
			unlockRequest.setRunCleanup(runCleanup);
			if (unlockPrimary) {
				// On a primary unlock, only a switched SIM is released. A device with its own SIM
				// card ID keeps its card.
				if (m_device.getSimCardID() <= 0 && isSimConnected()) {
					unlockSimcard();
				}
			}
			// The virtual port is closed for any unlock and the tunnel only for a primary unlock.
			// Both happen before the server receives the unlock request.
			disconnectVirtualPort();
			if (unlockPrimary) {
				terminateTunnel(true);
			}

			unlockRequest.send(this);

			// The latency thread is only needed while primary-locked. getLatencyExecutor creates a
			// new one on the next lock.
			if(unlockPrimary && latencyExecutor != null){
				latencyExecutor.shutdown();
				latencyExecutor = null;
			}
		}
	}

	/**
	 * get the first frame
	 * 
	 * @param frameIndex
	 * @param fullSize whether the full-size frame is requested
	 * @param priority display priority of the request
	 * @param formatType video compression type
	 * @return FrameData
	 */
	public FrameData getFirstFrame(int frameIndex, boolean fullSize, int priority, VideoCompressionType formatType) {
		FrameData frameData = new FrameData(this, frameIndex, 0, fullSize, priority, formatType);
		if (frameData.requestFrameSync()) {
			return (frameData);
		}
		return null;
	}

	public FrameData getFirstFrame(int frameIndex, boolean fullSize) {
		return getFirstFrame(frameIndex, fullSize, 100, VideoCompressionType.SAMPLE_BASED);
	}

	public FrameData getFirstFrame(int frameIndex, boolean fullSize, int priority) {
		return getFirstFrame(frameIndex, fullSize, priority, VideoCompressionType.SAMPLE_BASED);
	}

	/**
	 * get the next frame
	 * 
	 * @param frameIndex
	 * @param frameStep
	 * @param fullSize whether the full-size frame is requested
	 * @param priority display priority of the request
	 * @param formatType video compression type
	 * @return FrameData
	 */
	public FrameData getNextFrame(int frameIndex, int frameStep, boolean fullSize, int priority,
			VideoCompressionType formatType) {
		FrameData frame = new FrameData(this, frameIndex, frameStep, fullSize, priority, formatType);
		if (frame.requestFrameSync()) {
			return (frame);
		}
		return null;
	}

	public FrameData getNextFrame(int frameIndex, int frameStep, boolean fullSize) {
		return getNextFrame(frameIndex, frameStep, fullSize, 100, VideoCompressionType.SAMPLE_BASED);
	}

	/**
	 * Send an AcquireImmediateStatus message to the server.
	 */
	public void sendAcquireImmediateStatus() {
		AcquireImmediateStatus acquireFlag = new AcquireImmediateStatus();
		acquireFlag.send(this);
	}

	/**
	 * Handle complete messages from the server by interpreting them and passing on the processed information.
	 * 
	 * @param netSession NetSession that the message was received on
	 * @param newMessage NetMessage the message that was received
	 */
	@Override
	public void netMessageCompleteEvent(NetSession netSession, NetMessage newMessage) {
		// Measure latency at most once a minute while primary-locked
		if (getIsLockedPrimary()
				&& (lastLatencyMeasureTime <= 0 || System.currentTimeMillis() - lastLatencyMeasureTime > 60000)) {
			// The timestamp is set before the task is queued, so messages arriving while a
			// measurement runs do not start another one. A value of 0 means no measurement yet.
			// unlockDevice and a newly gained primary lock both reset it to 0, so the next message
			// starts a measurement at once.
			lastLatencyMeasureTime = System.currentTimeMillis();
			Runnable latencyMeasure = new Runnable() {
				@Override
				public void run() {
					// The test is three requests with the same monitor ID. Opcode 1 begins it,
					// opcode 2 carries the small payload, and opcode 4 carries the medium payload
					// and waits up to 30 seconds for the reply. The matching incoming requests are
					// timed further down in this method.
					LatencyMonitorTestRequest BeginRequest = new LatencyMonitorTestRequest();
					BeginRequest.setLatencyMonitorID(162);
					BeginRequest.setOpCode(1);
					BeginRequest.send(DeviceIF.this);

					LatencyMonitorTestRequest smallDataRequest = new LatencyMonitorTestRequest();
					smallDataRequest.setLatencyMonitorID(162);
					smallDataRequest.setOpCode(2);

					BinaryData smallData = new BinaryData();
					smallData.setData(Defines.LATENCY_UPLOAD_TEST_DATA_SMALL);
					smallDataRequest.setBinaryData(smallData);
					smallDataRequest.send(DeviceIF.this);

					LatencyMonitorTestRequest bigDataRequest = new LatencyMonitorTestRequest();
					bigDataRequest.setLatencyMonitorID(162);
					bigDataRequest.setOpCode(4);

					BinaryData bigData = new BinaryData();
					bigData.setData(Defines.LATENCY_UPLOAD_TEST_DATA_MEDIUM);
					bigDataRequest.setBinaryData(bigData);
					NetMessage msg = bigDataRequest.sendSync(DeviceIF.this, 30);
					long currentTime = System.currentTimeMillis();
					if (msg != null) {
						LatencyMonitorTestResponse response = LatencyMonitorTestResponse.factory(msg);
						if (response != null) {
							long esDelay = -1;
							esDelay = response.getEnsembleTime() / 1000000L;
							response.getbandwidth();
							// Polls once a second until the download statistics from an incoming
							// opcode 3 or 4 are ready, or until a video frame newer than the reply
							// has arrived.
							while (!getLatencyStatAvailable() && currentTime > lastVideoReceivedTimeStamp) {
								try {
									Thread.sleep(1000);
								} catch (Exception e) {
									Log.error(e);
								}
							}
							// A video frame newer than the reply discards this result. Moving the
							// timestamp back by 62 seconds makes it more than 60 seconds old, so
							// the next message starts a new measurement right away.
							if (lastVideoReceivedTimeStamp > currentTime) {
								lastLatencyMeasureTime -= 62000;
								return;
							}
							LatencyStat stat = getLatencyStat();
							if (stat != null) {
								fireBandwidthEvent(stat.getDownlloadBandWidth(), stat.getDownloadLatency());
							}
						}
					}
				}
			};
			// Runs on the single latency thread. The sleeping and the synchronous send therefore
			// stay off the message handler, and measurements run one after another.
			getLatencyExecutor().execute(latencyMeasure);
		}

		// Each factory returns null for other message types. Every check below runs on every
		// message, and only the matching ones act.
		DashboardStepStart dashboardStepStart = DashboardStepStart.factory(newMessage);
		if (dashboardStepStart != null) {
			fireStepStartEvent(dashboardStepStart);
		}

		DashboardStepEnd dashboardStepEnd = DashboardStepEnd.factory(newMessage);
		if (dashboardStepEnd != null) {
			fireStepEndEvent(dashboardStepEnd);
		}

		// Listen for scout status
		PhoneScoutStatus pss = PhoneScoutStatus.factory(newMessage);
		if (pss != null) {
			m_isPhoneScoutEnabled = pss.getIsEnabled();
			m_isAutoScoutEnabled = pss.getIsAutoEnabled();
			m_isScoutInCameraMode = pss.getIsCameraMode();
		}

		// Listen for server status response
		LockStatusChange lockStatus = LockStatusChange.factory(newMessage);
		if (lockStatus != null) {
			fireLockStatus(lockStatus);
		}

		// Listen for server status response
		LockDeviceDisplay deviceDisplay = LockDeviceDisplay.factory(newMessage);
		if (deviceDisplay != null) {
			fireDeviceDisplay(deviceDisplay);
		}

		SendHardwareData hardwareData = SendHardwareData.factory(newMessage);
		if (hardwareData != null) {
			// The latest hardware report replaces the previous one. The getters and comparatorOn
			// read from it.
			m_hardwareData = hardwareData;

			boolean backlightDetect = hardwareData.getBacklightOn();
			boolean vibrateDetect = hardwareData.getVibrateOn();
			boolean keypadLtDetect = hardwareData.getKeylightOn();
			boolean powerDetect = hardwareData.getPowerDetectOn();
			boolean dataCableDetect = hardwareData.getDataCableConnected();

			Log.debug3("Hardware Event", "BL = " + backlightDetect + " VB = " + vibrateDetect + " KL = "
					+ keypadLtDetect + "PD = " + powerDetect);

			getImageManager().setDetectFlags(backlightDetect, vibrateDetect, keypadLtDetect, powerDetect);

			fireHardwareStateUpdated(hardwareData);
		}

		// Listen for server status response
		LockDeviceResponse lockResponse = LockDeviceResponse.factory(newMessage);
		if (lockResponse != null) {
			// A frame rate of 0 in the reply means 15 frames per second.
			if (lockResponse.getFrameRate() == 0) {
				m_frameRate = 15;
			} else {
				m_frameRate = lockResponse.getFrameRate();
			}
			setActivity();
			DeviceUpdate update = lockResponse.getDeviceUpdate();
			if (update != null) {
				fireDeviceUpdate(update);
			}
		}

		// Listen for server status response
		SimStatus simStatus = SimStatus.factory(newMessage);
		if (simStatus != null) {
			m_simConnected = simStatus.getIsSimConnected();
			m_localSimPresent = simStatus.getLocalSimPresent();
			m_isSwitchAvailable = simStatus.getIsSwitchAvailable();
			m_connectedPosition = simStatus.getConnectedPosition();
			m_simcardsStatus = simStatus.getSimCardStatus();
			// The cached device update is patched so that SIM getters reading it agree with this
			// message.
			DeviceUpdate latestStatus = (m_statusManager.getLastDeviceUpdate());
			if (latestStatus != null) {
				latestStatus.setConnectedPosition(m_connectedPosition);
				latestStatus.setIsSimConnected(m_simConnected);
			}

		}
		SimCardResponse simResponse = SimCardResponse.factory(newMessage);
		if (simResponse != null) {
			fireSimResponse(simResponse);
		}
		// Listen for videomonitor KPI response
		VMonitorKPIBroadcast kpiResponse = VMonitorKPIBroadcast.factory(newMessage);
		if (kpiResponse != null) {
			if (m_kpiDataBroadcaster != null) {
				m_kpiDataBroadcaster.netMessageCompleteEvent(netSession, newMessage);
			}
		}

		// Listen for PingResponse
		if (newMessage != null && newMessage.getMessageType().equals("!PingResponse!")) {

			m_pingEnd = System.nanoTime();
			// Ping timing is logged only while a latency measurer exists.
			if (m_latencyMeasure != null) {
				m_latencyMeasure.logPingTime(m_pingStart, m_pingEnd);
			}
			// Each ping reply also checks whether an idle connection should be closed.
			disconnectFromEnsemble();
		}

		Warning warning = Warning.factory(newMessage);
		if(warning!=null)
		{
			IDeviceUIEvent callback = m_ensembleManager.getDeviceUICallback();
			if (callback != null) {
				callback.eventDeviceReservationNear(this ,warning.getTimeEstimate());
		
			}
		}
		
		KeyInvalid invalidKey =KeyInvalid.factory(newMessage);
		if (invalidKey!=null)
		{
			m_ensembleManager.fireEnsembleInfoMessage("Device Monitor",invalidKey.getInvalidMsg());
		}
		
		//for readBandWidth
		LatencyMonitorTestRequest latencyTestReq = LatencyMonitorTestRequest.factory(newMessage);
		if(latencyTestReq != null){
			int opCode = latencyTestReq.getOpCode();
			// Opcode 1 marks the statistics unavailable, so the measurement task waits for fresh
			// values instead of reporting old ones.
			if(opCode == 1){
				if(m_latencyStat == null) m_latencyStat = new LatencyStat();
				m_latencyStat.setLatencyStatAvailable(false);
			}
			else if(opCode == 2){
				// Start of the timed transfer. Opcodes 3 and 4 measure from this instant.
				m_bwMeasureStartTime = System.nanoTime();
			} else if(opCode == 3 || opCode == 4){
				// Elapsed nanoseconds between the incoming opcode 2 and opcode 3 or 4.
				m_bwMeasureDuration = System.nanoTime() - m_bwMeasureStartTime;
				// Payload size used when the request carries no data: 2,490,368 bytes, which is
				// 2432 KiB.
				int dataSize = 2490368;
				if(latencyTestReq.getBinaryData() != null && latencyTestReq.getBinaryData().getData() != null){
					dataSize = latencyTestReq.getBinaryData().getData().length;
				}
				// Kilobytes per second, computed as bytes / nanoseconds / 1024 * 1e9. For example,
				// the default 2,490,368 bytes over 1,000,000,000 ns gives 2432, and over half a
				// second it gives 4864.
				m_bwMeasure = ((double)dataSize / m_bwMeasureDuration / 1024.0) * 1000000000.0;
				// Download latency is stored in nanoseconds, unlike the millisecond clocks used
				// elsewhere in this class.
				m_latencyStat.setDownloadLatency(m_bwMeasureDuration);
				m_latencyStat.setDownloadBandWidth(m_bwMeasure);
				m_latencyStat.setLatencyStatAvailable(true);
			}
		}

		//for capture status
		CaptureStatus captureStatus = CaptureStatus.factory(newMessage);
		if (captureStatus != null) {
			// Capture status and responses are routed by correlation ID to listeners registered by
			// saveVideo or saveVideoToFile. Unknown IDs are ignored.
			int correlationID = captureStatus.getRequestCorrelationID();
			ProgressListener listener = m_captureListeners.get(correlationID);
			if (listener != null) {
				if (captureStatus.getSuccess()) {
					listener.notifyProgress(captureStatus.getPercentComplete());
				} else {
					listener.notifyError(captureStatus.getErrorMessage());
				}
			}
		}

		//for capture response
		CaptureResponse captureResponse = CaptureResponse.factory(newMessage);
		if (captureResponse != null) {
			int correlationID = captureResponse.getMessage().getCorrelationID();
			ProgressListener listener = m_captureListeners.get(correlationID);
			if (listener != null) {
				if (captureResponse.getSuccess()) {
					listener.notifyCompleted();
				} else {
					listener.notifyError(captureResponse.getErrorMessage());
				}
			}
		}


	}
	protected void fireLockStatus(LockStatusChange lockStatus) {
		// wasLocked tracks only the primary lock. The transitions below all compare the primary
		// lock before and after.
		boolean wasLocked = m_deviceLockedPrimary;
		if(!wasLocked && lockStatus.getIsLockedPrimary())lastLatencyMeasureTime = 0;
		// The fields are updated before resetHardwareState and sendHardwareState run, because
		// sendHardwareState sends nothing unless a primary or test lock is held.
		m_deviceLockedPrimary = lockStatus.getIsLockedPrimary();
		m_deviceLockedTest = lockStatus.getIsLockedTest();
		m_deviceLockedMonitor = lockStatus.getIsLockedMonitor();
		m_deviceLockedSubtest = lockStatus.getIsLockedSubtest();
		Log.debug2("testLocked", "DeviceIF::fireLockStatus() setting primary lock " + m_deviceLockedPrimary
				+ " test lock " + m_deviceLockedTest + " monitor lock " + m_deviceLockedMonitor + " Subtest lock "
				+ m_deviceLockedSubtest);
		setActivity();
		// The latency measurer is created on the first primary lock with measurement enabled, and
		// is then kept for later locks.
		if ( m_deviceLockedPrimary && m_latencyMsrEnabled && m_latencyMeasure == null) {		

			m_latencyMeasure = new LatencyMeasure(this);

		}
		// The picture is cleared when the primary lock is lost, unless a monitor lock remains.
		if (wasLocked && !m_deviceLockedPrimary && !m_deviceLockedMonitor) {
			getTivoControlManager().clearImage();
		}
		// On gaining a primary lock, the code records the time, clears the old picture, leaves the
		// wait queue and pushes the default hardware state to the device.
		if (wasLocked == false && m_deviceLockedPrimary) {
			m_primaryLockTime = new Date();
			getTivoControlManager().clearImage();
			m_waitingForQueue = false;
			// The device is locked, reset the hardware
			resetHardwareState(false);
			sendHardwareState();

		}
		// A revoke event fires only if this client held the primary lock and the server flags the
		// change as a revoke.
		if (wasLocked && m_deviceLockedPrimary == false && lockStatus.getIsLockRevoked()) {
			m_ensembleManager.fireLockRevokedEvent(this, lockStatus.getRevokeMessage());
		}

		Log.debug3("Lock Update", "ID=" + m_device.getID() + " Primary: " + Boolean.toString(m_deviceLockedPrimary)
				+ " Test: " + Boolean.toString(m_deviceLockedTest) + " Monitor: "
				+ Boolean.toString(m_deviceLockedMonitor));
		fireLockStatus();
	}
	protected void fireLockStatus() {
		// Listeners get test and subtest locks as a single flag.
		for (int iCallback = 0; iCallback < m_deviceCallbacks.size(); iCallback++) {
			IDeviceStatusEvent callback = (IDeviceStatusEvent) m_deviceCallbacks.getCallback(iCallback);
			if (callback != null) {
				callback.eventDeviceLockUpdate(this, m_deviceLockedPrimary, m_deviceLockedTest
						|| m_deviceLockedSubtest, m_deviceLockedMonitor, m_waitingForQueue, m_isRecording);
			}
		}
	}

	public void fireDeviceUpdate(DeviceUpdate latestStatus) {
		// The file config/hosts.txt may map the server address reported in the
		// device update to another address, e.g. an internal IP or a proxy server.
		if(s_hostFile == null) {
			s_hostFile = FileUtil.readFile("config/hosts.txt");
			if(s_hostFile == null) {
				s_hostFile = new String();
			}
			s_hostLines = s_hostFile.split("\n");
		}
		if (latestStatus != null && s_hostLines != null && s_hostLines.length > 0 && latestStatus.getServerAddress() != null) {
			for (String oneLine : s_hostLines) {
				if (oneLine == null) continue;
				String[] parts = oneLine.trim().split(" ");
				if( parts.length > 1 && latestStatus.getServerAddress().equalsIgnoreCase(parts[1].trim()) ) {
					Log.info( "DNS Override for (" + latestStatus.getServerAddress() + ") using (" + parts[0].trim() + ") instead." );
					latestStatus.setServerAddress( parts[0].trim() );
				}
			}
		}

		// A null update is logged and dropped without touching the status manager or the
		// listeners.
		if (latestStatus == null) {
			Log.error(String.format("Receive null in DeviceUpdate on %s from %s.", this, getServerAddress()));
			return;
		}

		// The status manager is updated before the address change and the listeners, so
		// getServerAddress and getServerPort already return the new values.
		m_statusManager.setDeviceUpdate(latestStatus);

		// Allow servers to change our ensemble ...
		if (latestStatus.getServerAddress() != null && latestStatus.getServerPort() != 0 && !m_ensembleManager.isLocal()) {
			// A local ensemble manager keeps its address, and so does an update with no address or
			// a port of 0. setServerAddress may close the connection when only the tokens changed.
			setServerAddress(latestStatus.getServerAddress(), latestStatus.getServerPort(), latestStatus.getIsSecure(), latestStatus.getServerTokenStr());
		}
		Log.debug3(
				"Device Update",
				m_device.getName() + "(ID=" + m_device.getJumperPosition() + ") Available: "
						+ Boolean.toString(latestStatus.getIsAvailable()) + " Owner: "
						+ latestStatus.getOwnerDisplay() + " (" + m_serverIP + ":" + m_serverPort + ")"
						+ " token:" + latestStatus.getServerTokenStr());
		for (int iCallback = 0; iCallback < m_deviceCallbacks.size(); iCallback++) {
			IDeviceStatusEvent callback = (IDeviceStatusEvent) m_deviceCallbacks.getCallback(iCallback);
			if (callback != null) {
				callback.eventStatusUpdate(latestStatus);
			}
		}
	}

	public synchronized String getServerAddress() {
		// Server address can be obtained from several sources
		// 1. Device Status
		// 2. NetClient
		// 3. Loop back address

		// First, look for it in DeviceStatus
		DeviceUpdate latestStatus = m_statusManager.getLastDeviceUpdate();
		if (latestStatus != null && latestStatus.getServerAddress() != null) {
			return (latestStatus.getServerAddress());
		}
		// Secondly, look for it in NetClient
		else if (m_serverIP != null) {
			return (m_serverIP);
		}
		// Finally, use the loop back as we may be caching all our data locally
		return ("127.0.0.1");
	}

	@Override
	public synchronized int getServerPort() {
		// Server port can be obtained from several sources
		// 1. Device Status
		// 2. NetClient
		// 3. Use standard ssl port

		// First, look for it in DeviceStatus
		DeviceUpdate latestStatus = m_statusManager.getLastDeviceUpdate();
		if (latestStatus != null && latestStatus.getServerPort() != 0) {
			return (latestStatus.getServerPort());
		} else if ((latestStatus != null && latestStatus.getServerSslPort() != 0) && latestStatus.getIsSecure()) {
			// The SSL port is used only when the plain port is 0 and the update is marked secure.
			return (latestStatus.getServerSslPort());
		}

		// Secondly, look for it in NetClient
		else if (m_serverPort != 0) {
			return (m_serverPort);
		}

		// Finally, use the default https port
		else {
			return (443);
		}

	}

	public synchronized EnsembleAddress getDeviceConnectionAddress() {
		return (m_statusManager.getDeviceConnectionAddress());

	}

	/**
	 * Register a class as a recevier for audio events.
	 * 
	 * @param callback call back interface
	 */
	public synchronized void addAudioListener(IAudioEvent callback) {
		if (m_deviceOutputManager != null) {
			m_deviceOutputManager.addAudioListener(callback);
		}
	}
	public synchronized void removeAudioListener(IAudioEvent callback) {
		if (m_deviceOutputManager != null) {
			m_deviceOutputManager.removeAudioListener(callback);
		}
	}
	/************************************************************************************************
	 * Device Display - from Server
	 *************************************************************************************************/
	protected void fireDeviceDisplay(LockDeviceDisplay deviceDisplay) {

		m_displayText = deviceDisplay.getDisplayText();
		for (int iCallback = 0; iCallback < m_deviceCallbacks.size(); iCallback++) {
			IDeviceStatusEvent callback = (IDeviceStatusEvent) m_deviceCallbacks.getCallback(iCallback);
			if (callback != null) {
				callback.eventDeviceDisplay(m_displayText);
			}
		}
	}
	protected void fireBandwidthEvent(double bandWidth, long ensembleDelay) {
		try
		{
			for (int iCallback = 0; iCallback < m_bandWidthCallbacks.size(); iCallback++) {
				IBandwidthReceivedEvent callback = (IBandwidthReceivedEvent) m_bandWidthCallbacks.getCallback(iCallback);
				if (callback != null) {
					callback.bandWidthReceived(getDevice().getJumperPosition(), bandWidth, ensembleDelay);
				}
			}
		}
		catch(Exception e){}

	}

	/**
	 * sendDeviceDisplay() Sets the string that will be shown in on the actual device
	 * 
	 * @param newDisplayText - The string to be shown on the device display
	 */
	public void sendDeviceDisplay(String newDisplayText) {
		if (connectToEnsemble(false)) {
			LockDeviceDisplay deviceDisplay = new LockDeviceDisplay();
			deviceDisplay.setDisplayText(newDisplayText);
			// Local listeners see the new text before it is sent.
			fireDeviceDisplay(deviceDisplay);
			deviceDisplay.send(this);
		}
	}

	/************************************************************************************************
	 * Keys & Audio Control - from Client to Server
	 ************************************************************************************************/

	/*
	 * Send key presses to the device
	 */
	@Override
	public void sendPressKeys(PressKeys press) {
		// Keys go out only under a primary or test lock, and each send counts as user activity.
		if (getIsLockedPrimary() || getIsLockedTest()) {
			if (connectToEnsemble(false)) {
				press.send(this);
				setActivity();

			}
		}
	}
	@Override
	public void sendFastKey(FastKey press) {
		if (getIsLockedPrimary() || getIsLockedTest()) {
			if (connectToEnsemble(false)) {
				// System.nanoTime() is recorded before sending, so getLastFastKeyNano already
				// covers this key.
				m_lastFastKeyNano = System.nanoTime();
				press.send(this);
				setActivity();

			}
		}
	}
	@Override
	public void sendKeyMap(SetKeyMap press) {
		if (connectToEnsemble(false)) {
			press.send(this);
		}
	}
	/**
	 * Send a message to the server to enable/disable the audio stream to the server.
	 * 
	 * @param enabled boolean true to turn audio on, false to turn audio off
	 */
	public void setAudioEnabled(boolean enabled) {
		if (getDeviceOnline() && connectToEnsemble(false)) {
			EnableAudio enableAudio = new EnableAudio();
			enableAudio.setAudioEnabled(enabled);
			enableAudio.send(this);
			// The flag changes only after the message is sent. While the device is offline the old
			// value stays.
			m_audioEnabled = enabled;
		}
	}

	/************************************************************************************************
	 * IO Control - from Client to Server
	 ************************************************************************************************/
	/**
	 * sendHardwareState() Access our current variable settings and update/write values back to server
	 * 
	 * @return the control message sent, or null if the device is not locked
	 */
	public HardwareControl sendHardwareState() {
		// Nothing is sent without a primary or test lock, and null is returned in that case.
		if (getIsLockedPrimary() || getIsLockedTest()) {

			HardwareControl controlMsg = new HardwareControl();

			controlMsg.setEnableBattery(m_hardwareState.getEnableBattery());
			controlMsg.setEnableWallPower(m_hardwareState.getEnableWallPower());
			controlMsg.setEnableBrightLED(m_hardwareState.getEnableBrightLED());
			controlMsg.setEnableDataCable(m_hardwareState.getEnableDataCable());
			controlMsg.setEnableRfSwitch(m_hardwareState.getEnableRfSwitch());
			controlMsg.setEnableLowBattery(m_hardwareState.getEnableLowBattery());
			controlMsg.setEnableUSBPower(m_hardwareState.getEnableUSBPower());
			controlMsg.setOrientationState(m_hardwareState.getOrientationState());

			controlMsg.send(this);

			// Bright LED and USB power reflect only what was last sent, not unsent edits to
			// m_hardwareState.
			m_brightLEDEnabled = m_hardwareState.getEnableBrightLED();
			m_usbPower = m_hardwareState.getEnableUSBPower();
			return (controlMsg);
		} else {
			return (null);
		}
	}

	/**
	 * getHardwareState() Allows access to the serverside variables/state we control.
	 * 
	 * @return m_hardwareState
	 */
	public HardwareControl getHardwareState() {
		return m_hardwareState;
	}

	public boolean getWallPower() {
		// Without wall control, wall power is assumed on.
		if (m_device.getIsWallControl()) {
			return m_hardwareState.getEnableWallPower();
		} else {
			return true;
		}
	}
	public boolean getFlipClosed() {
		// Any orientation other than OPEN, including CLOSED_VERTICAL, counts as closed.
		if(m_hardwareState.getOrientationState() != Orientation.OPEN.getNetID()) {
			return true;
		} else {
			return false;
		}
	}


	@Override
	public int getOrientationState() {
		// Once the primary manager exists, the orientation tracked by handleOrientationUpdate is
		// reported instead of the hardware state.
		if(m_tivoControl != null) {
			return m_orientationState.getNetID();
		}
		return m_hardwareState.getOrientationState();
	}

	public boolean getRfSwitch() {
		return (m_hardwareState.getEnableRfSwitch());
	}
	public boolean getLowBattery() {
		return (m_hardwareState.getEnableLowBattery());
	}

	public void testLED(boolean ledOn) {
		connectToEnsemble(true);
		TestLED testLED = new TestLED();
		testLED.setLEDOn(ledOn);
		testLED.send(this);
	}

	public void genTestImage(boolean mode, boolean data) {
		connectToEnsemble(true);
		GenTestImage genTestImage = new GenTestImage();
		genTestImage.setLUTTest(mode);
		genTestImage.setScrambleData(data);
		genTestImage.send(this);

	}

	public int getVideoFrameID(int displayPriority) {
		try {
			if (!connectToEnsemble(false)) {
				// 0 is returned when not connected, without a reply, or on any error.
				return (0);
			}
			VideoFrameIDRequest vfireq = new VideoFrameIDRequest();
			vfireq.setDisplayPriority(displayPriority);
			VideoFrameIDResponse vfiresp = VideoFrameIDResponse.factory(vfireq.sendSync(this));
			if (vfiresp == null) {
				return (0);
			}
			int frameIndex = vfiresp.getFrameIndex();
			return (frameIndex);
		} catch (Exception e) {
			Log.error("DeviceIF, Error: " + e);
			e.printStackTrace();
		}
		return (0);
	}

	public int getVideoFrameID() {
		return (this.getVideoFrameID(100));
	}

	public ImageWrapper getVideoFrame() {
		return getVideoFrame(0, null, 100);
	}

	public ImageWrapper getVideoFrame(int frameId, DeviceVideoParams params, int displayPriority) {
		ImageWrapper videoData = null;

		try {
			if (!connectToEnsemble(false)) {
				Log.error("DeviceIF-->getVideoFrame(), not connected to ES.");
				return (null);
			}
			FrameData frameData = new FrameData(this, frameId, 0, false, displayPriority);
			if(frameData.requestFrameSync()){
				videoData = frameData.getImage();
			} else {
				Log.error("DeviceIF-->getVideoFrame(), videoData is null.");
			}

		} catch (Exception e) {
			Log.error("DeviceIF, Error: " + e);
			e.printStackTrace();
		}

		return (videoData);
	}

	/*****************************************************************************************
	 * HELPER methods for managing NetStatus events to handle reconnects
	 *****************************************************************************************
	 */

	@Override
	public boolean connectionLost(int retryCount) {
		if (retryCount == 1) {
			// On the first retry always keep trying to reconnect without disconnecting from the device
			return true;
		}

		// If retryCount is greater than one, ask the user whether to retry. Without retry,
		// disconnect because we aren't trying to reconnect anymore.
		boolean retryConnect = m_ensembleManager.fireNetworkConnectEvent(this, "Lost Connection");
		if (retryConnect == false) {
			// Log out locally
			Log.info("Retry Canceled, Closing Connection for Device " + m_device.getName());
			handleSessionDisconnected();
		}
		return (retryConnect);
	}

	@Override
	public boolean connectionReset() {
		// An authenticated session is first resumed by its ID, waiting up to 90 seconds. If that
		// works, the locks are kept.
		if (m_authenticated) {
			ReconnectRequest reconnect = new ReconnectRequest();
			reconnect.setSessionID(m_ensembleSession);
			ReconnectResponse resp = ReconnectResponse.factory(reconnect.sendImmediateSync(this, 90));
			if (resp != null && resp.getSuccess()) {
				return (true);
			}
		}
		// Anytime we may reconnect to another session, we will also lose any locks on that
		// session
		m_deviceLockedPrimary = false;
		m_deviceLockedMonitor = false;
		m_deviceLockedTest = false;
		m_deviceLockedSubtest = false;
		// Listeners learn that the locks are gone before the new login starts.
		fireLockStatus();

		// When connection fails, login again
		if (remoteLogin(true)) {
			// We successfully re-logged in
			return (true);
		} else {
			// If the login wasn't successful, force disconnect() from this device
			Log.info("Authentication Failed, Closing Connection for Device " + m_device.getName());
			plannedDisconnect();
			return (false);
		}
	}

	@Override
	public String toString() {
		return (m_device.getName() + " on " + this.getRemoteIPAddress());
	}

	/**
	 * Date the device was shared
	 * 
	 * @return
	 */
	public Date getDateShared() {
		return m_dateShared;
	}

	/**
	 * Set the date the device was shared.
	 * 
	 * @param dateShared
	 */
	public void setDateShared(Date dateShared) {
		this.m_dateShared = dateShared;
	}

	public void setPhoneRegionListener(IPhoneRegionEvent event) {
		m_phoneRegionEvent = event;
	}

	public IPhoneRegionEvent getPhoneRegionListener() {
		return m_phoneRegionEvent;
	}

	public SimCardStatus[] getSimCardsStatusSync() {
		if (connectToEnsemble(true)) {
			Log.debug1(Thread.currentThread().getName(), "SimCardStaus");
			GetSimStatus simS = new GetSimStatus();
			SimStatus simStatus = SimStatus.factory(simS.sendSync(this));
			if (simStatus != null) {
				m_simcardsStatus = simStatus.getSimCardStatus();
				m_localSimPresent = simStatus.getLocalSimPresent();
				m_isSwitchAvailable = simStatus.getIsSwitchAvailable();
				m_connectedPosition = simStatus.getConnectedPosition();
				m_simcardsStatus = simStatus.getSimCardStatus();
				m_simConnected = simStatus.getIsSimConnected();
				DeviceUpdate latestStatus = (m_statusManager.getLastDeviceUpdate());
				if (latestStatus != null) {
					latestStatus.setConnectedPosition(m_connectedPosition);
					latestStatus.setIsSimConnected(m_simConnected);
					Log.debug3("Simcard Update", "Sim Connected :" + Boolean.toString(latestStatus.getIsSimConnected())
							+ " SimSwitch position:" + latestStatus.getConnectedPosition());
				}

			} else {
				Log.debug3("SimcardStaus ", "not available from ensemble");
			}

		}
		return m_simcardsStatus;

	}

	public SimCardStatus[] getSimCardsStatusSync(int timeout, String msg, INetStatusEvent listener) {
		if (connectToEnsemble(true)) {
			Log.debug1(Thread.currentThread().getName(), "SimCardStaus");
			GetSimStatus simS = new GetSimStatus();
			SimStatus simStatus = SimStatus.factory(simS.sendSync(this, timeout, msg, listener));
			if (simStatus != null) {
				m_simcardsStatus = simStatus.getSimCardStatus();
				m_localSimPresent = simStatus.getLocalSimPresent();
				m_isSwitchAvailable = simStatus.getIsSwitchAvailable();
				m_connectedPosition = simStatus.getConnectedPosition();
				m_simcardsStatus = simStatus.getSimCardStatus();
				m_simConnected = simStatus.getIsSimConnected();
				DeviceUpdate latestStatus = (m_statusManager.getLastDeviceUpdate());
				if (latestStatus != null) {
					latestStatus.setConnectedPosition(m_connectedPosition);
					latestStatus.setIsSimConnected(m_simConnected);
					Log.debug2("Simcard Update", "Sim Connected :" + Boolean.toString(latestStatus.getIsSimConnected())
							+ " SimSwitch position:" + latestStatus.getConnectedPosition());
				}

			} else {
				Log.debug2("SimcardStaus ", "not available from ensemble");
			}

		}
		return m_simcardsStatus;

	}

	public boolean isLocalSimPresent() {
		return m_statusManager.isLocalSimPresent();
	}

	public boolean isBeingCleaned() {
		return m_statusManager.isBeingCleaned();
	}
	public BridgeConnectionState getConnectionState() {
		return m_statusManager.getConnectionState();
	}
	public boolean isSimConnected() {
		return m_statusManager.isSimConnected();
	}

	public boolean isSimSwitchAvailable() {
		return m_statusManager.isSimSwitchAvailable();
	}

	public int getSimcardConnectedPosition() {
		// Position 0 means no SIM connected. It is forced to 0 whenever the status manager reports
		// none.
		if (!isSimConnected()) {
			m_connectedPosition = 0;
			return m_connectedPosition;
		} else if (m_statusManager.getLastDeviceUpdate() != null) {
			return m_statusManager.getLastDeviceUpdate().getConnectedPosition();
		} else {
			return m_connectedPosition;
		}
	}

	public int getSimSwitchJumper() {
		return m_statusManager.getSimSwitchJumper();
	}

	public void lockSimcard(int simCardposition) {
		if (connectToEnsemble(true)) {
			SimCardRequest simCardReq = new SimCardRequest();
			simCardReq.setSimPosition(simCardposition);
			simCardReq.setConnect(1);
			simCardReq.send(this);
		}

	}

	public void unlockSimcard() {
		// Only with a SIM switch. Releasing always sends position 0 with connect 0.
		if (m_isSwitchAvailable && connectToEnsemble(true)) {
			SimCardRequest simCardReq = new SimCardRequest();
			m_connectedPosition = 0;
			simCardReq.setSimPosition(m_connectedPosition);
			simCardReq.setConnect(0);
			simCardReq.send(this);
		}
	}

	public SimCardResponse lockSimcardSync(int simCardposition, String msg, INetStatusEvent netStatus) {
		SimCardResponse simResponse = null;
		if (connectToEnsemble(true)) {
			SimCardRequest simCardReq = new SimCardRequest();
			simCardReq.setSimPosition(simCardposition);
			simCardReq.setConnect(1);
			// Waits up to 60 seconds. null when not connected or without a reply.
			simResponse = SimCardResponse.factory(simCardReq.sendSync(this, 60, msg, netStatus));
			return simResponse;
		} else {
			return simResponse;
		}
	}

	public SimCardResponse lockSimcardSync(int simCardposition) {
		SimCardResponse simResponse = null;
		if (connectToEnsemble(true)) {
			SimCardRequest simCardReq = new SimCardRequest();
			simCardReq.setSimPosition(simCardposition);
			simCardReq.setConnect(1);
			simResponse = SimCardResponse.factory(simCardReq.sendSync(this));
			return simResponse;
		} else {
			return simResponse;
		}
	}

	/**
	 * Add listener for sim card status callbacks
	 * 
	 * @param callback call back interface
	 */
	public void addSimListener(ISimcardStatusEvent callback) {
		m_simStausCallbacks.addListener(callback);
	}

	/**
	 * Remove listener for sim card status callbacks
	 * 
	 * @param callback call back interface
	 */
	public void removeSimListener(ISimcardStatusEvent callback) {
		m_simStausCallbacks.removeListener(callback);
	}

	/**
	 * setKpiDataBroadcaster Setter method for KPIDataBroadcaster listener
	 * 
	 * @param callback the listener to receive KPI data
	 */
	public void setKpiDataBroadcaster(IKpiDataBroadcaster callback) {
		m_kpiDataBroadcaster = callback;
	}

	/**
	 * getKpiDataBroadcaster Getter method for KPIDataBroadcaster listener
	 */
	public IKpiDataBroadcaster getKpiDataBroadcaster() {
		return (m_kpiDataBroadcaster);
	}

	/************************************************************************************************
	 * Sim Lock Status - from Server
	 *************************************************************************************************/
	protected void fireSimResponse(SimCardResponse simResponse) {
		boolean wasConnected = m_simConnected;
		int prevConnectedPosition = m_connectedPosition;

		m_simConnectionMsg = null;
		m_simConnected = simResponse.getIsConnected();
		DeviceUpdate latestStatus = (m_statusManager.getLastDeviceUpdate());
		if (latestStatus != null) {
			latestStatus.setIsSimConnected(m_simConnected);
			latestStatus.setConnectedPosition(simResponse.getSimPosition());
		}

		m_connectedPosition = simResponse.getSimPosition();
		m_simConnectionMsg = simResponse.getReason();

		if (latestStatus != null) {
			Log.debug3("Simcard Update", "Sim Connected :" + Boolean.toString(latestStatus.getIsSimConnected())
					+ " SimSwitch position:" + latestStatus.getConnectedPosition());
		}

		Log.debug3("SimcardResponse update",
				"ID=" + m_device.getID() + "SimConnected: " + Boolean.toString(m_simConnected) + " Primary: "
						+ Boolean.toString(m_deviceLockedPrimary) + " Test: "
						+ Boolean.toString(m_deviceLockedTest) + " Monitor: "
						+ Boolean.toString(m_deviceLockedMonitor));
		fireSimResponse();
	}
	protected void fireSimResponse() {

		for (int iCallback = 0; iCallback < m_simStausCallbacks.size(); iCallback++) {
			ISimcardStatusEvent callback = (ISimcardStatusEvent) m_simStausCallbacks.getCallback(iCallback);
			if (callback != null) {
				callback.eventSimLockUpdate(this, m_connectedPosition, m_simConnected, m_simConnectionMsg);
			}
		}
	}

	public boolean checkMarkedScriptAvailable(int markerID) {
		if (connectToEnsemble(true)) {
			MarkedScriptAvailable scriptAvailable = new MarkedScriptAvailable();
			scriptAvailable.setMarker(markerID);
			MarkedScriptAvailableResponse scriptResponse = MarkedScriptAvailableResponse.factory(scriptAvailable.sendSync(this));
			if (scriptResponse != null) {
				return scriptResponse.getScriptAvailable();
			} else {
				return false;
			}
		}
		return false;
	}

	public void startMarkedScript(int markerID, String deviceID) {
		if (connectToEnsemble(true)) {

			MarkedScriptStart scriptStart = new MarkedScriptStart();
			scriptStart.setMarker(markerID);
			scriptStart.setScriptArg1(deviceID);
			// The success flag is reset to false before the start is sent, so
			// checkMarkedScriptSuccess never reports an earlier run.
			m_lastMarkedScriptResults.put(markerID, false);
			scriptStart.send(this);
		}
	}

	public void discardMarkedScript(int markerID) {
		if (connectToEnsemble(true)) {

			MarkedScriptDiscard scriptDiscard = new MarkedScriptDiscard();
			scriptDiscard.setMarker(markerID);
			m_lastMarkedScriptResults.put(markerID, false);
			scriptDiscard.send(this);
		}
	}

	public boolean checkMarkedScriptRunning(int markerID) {
		if (connectToEnsemble(true)) {
			MarkedScriptStatus scriptStatus = new MarkedScriptStatus();
			scriptStatus.setMarker(markerID);
			MarkedScriptStatusResponse scriptResponse = MarkedScriptStatusResponse.factory(scriptStatus.sendSync(this));
			if (scriptResponse != null) {
				if (!scriptResponse.getRunning()) {
					// The result is recorded only once the script has stopped running.
					m_lastMarkedScriptResults.put(markerID, scriptResponse.getSuccess());
				}
				return scriptResponse.getRunning();
			} else {
				return false;
			}
		}
		return false;
	}

	public boolean checkMarkedScriptSuccess(int markerID) {
		// Unknown markers and scripts that never finished report false.
		if (m_lastMarkedScriptResults.get(markerID) != null) {
			return m_lastMarkedScriptResults.get(markerID);
		}
		return false;
	}

	@Override
	public synchronized void shutdown() {
		if (m_deviceOutputManager != null) {
			m_deviceOutputManager.shutdown();
		}
		if (m_latencyMeasure != null) {
			m_latencyMeasure.shutdown();
		}
		if (latencyExecutor != null) {
			// shutdownNow interrupts a measurement that is sleeping or waiting for a reply.
			latencyExecutor.shutdownNow();
			latencyExecutor = null;
		}
		super.shutdown();
	}

	/**
	 * Test for Scout enabled
	 * 
	 * @return boolean true if Scout enabled
	 */
	public boolean getIsPhoneScoutEnabled() {
		return m_isPhoneScoutEnabled;
	}

	/**
	 * Test for Scout automatic mode
	 * 
	 * @return boolean true if Scout automatic mode
	 */
	public boolean getIsAutoScoutEnabled() {
		return m_isAutoScoutEnabled;
	}

	/**
	 * Test for Scout in camera mode
	 * 
	 * @return boolean true if Scout in camera mode
	 */
	public boolean getIsScoutInCameraMode() {
		return m_isScoutInCameraMode;
	}

	/**
	 * Are we measuring latency?
	 */
	@Override
	protected boolean needPingResponse() {
		// When measuring, the start time is taken here as the ping is requested and paired with
		// m_pingEnd when the reply arrives.
		if (this.getLatencyMsrEnabled()) {
			// Capture m_pingStart point of sending ping
			m_pingStart = System.nanoTime();
			return true;
		}
		return super.needPingResponse();
	}

	/**
	 * Are we listening for pings?
	 */
	public boolean getLatencyMsrEnabled() {
		// Needs both the setting and a measurer. The measurer exists only after a primary lock.
		if (m_latencyMsrEnabled && m_latencyMeasure != null) return true;
		return false;
	}

	/**
	 * Enable/Disable pings
	 */
	public void setLatencyMsrEnabled(boolean flagEnable) {
		m_latencyMsrEnabled = flagEnable;
	}

	/**
	 * Log the timecodes given to measure latency
	 */
	public void logVideoLatencyData(long timecodeStart, long timecodeEnd) {
		if (m_latencyMeasure != null)
			m_latencyMeasure.logVideoLatency(timecodeStart, timecodeEnd);
	}

	/**
	 * Connect a virtual port to a device.
	 * 
	 * @param virtualPortType
	 * @return the result of connecting the client
	 */
	public String connectVirtualPort(String virtualPortType)
			throws ClientVirutalPort.UnsupportedVirtualPortImplException {
		// If the virtual port connection is different, disconnect the current one.
		if (m_virtualPortConnection != null) {
			if (!m_virtualPortConnection.getVirtualPortType().equals(virtualPortType)) {
				m_virtualPortConnection.disconnectClient(this);
			}
		}
		// If the virtual port object does not exist, create it.
		if (m_virtualPortConnection == null) {
			m_virtualPortConnection = ClientVirtualPortImpl.getVirtualPortImpl(virtualPortType);
		}
		return m_virtualPortConnection.connectClient(this);
	}

	/**
	 * Disconnect the virtual port, if any, from the device.
	 */
	public void disconnectVirtualPort() {
		if (m_virtualPortConnection != null) {
			m_virtualPortConnection.disconnectClient(this);
		}
	}

	/**
	 * Return whether a virtual port is connected to this device or not.
	 * 
	 * @return True if there is one, false if not.
	 */
	public boolean isVirtualPortConnected() {
		if (m_virtualPortConnection != null) {
			return m_virtualPortConnection.isConnected();
		}
		return false;
	}

	/**
	 * return the type of virtual port, null if there is no virtual port connection.
	 * 
	 * @return {@link String}
	 */
	public String getVirtualPortType() {
		if (m_virtualPortConnection != null) {
			return m_virtualPortConnection.getVirtualPortType();
		}
		return null;
	}

	/**
	 * return the flag to disconnnect the virtual port when the data cable disconnects
	 * 
	 * @return {@link boolean}
	 */
	public boolean disconVPortWhenDisconDataCable() {
		if (m_virtualPortConnection != null) {
			return m_virtualPortConnection.disconVPortWhenDisconDataCable();
		}
		return false;
	}

	/**
	 * Set the device session
	 * 
	 * @param session
	 */
	public void setDeviceSession(String session) {
		m_SessionName = session;
	}

	/**
	 * Whether the device is ghosted
	 * 
	 * @return boolean
	 */
	public boolean isDeviceGhosted() {
		return m_statusManager.isDeviceGhosted();

	}

	public VideoCompressionType getVideoCompressionType() {
		return m_videoCompressionType;
	}

	public void fireHardwareStateUpdated(SendHardwareData hardwareData) {
		for (int i = 0; i < m_hardwareEventCallbacks.size(); i++) {
			IDeviceHardwareListener callback = m_hardwareEventCallbacks.getCallback(i);
			if (callback != null) {
				callback.eventDeviceHardwareUpdate(this, hardwareData);
			}
		}

	}
	public void addHardwareEventListener(IDeviceHardwareListener callback) {
		m_hardwareEventCallbacks.addListener(callback);
	}

	/**
	 * Disconnect from the ensemble after sending a logout request.
	 */
	@Override
	public void plannedDisconnect() {
		// Marked as planned before the logout is sent, so the reconnect logic does not treat the
		// closing connection as lost.
		m_netReconnect.markPlannedDisconnect();
		LogoutRequest request = new LogoutRequest();
		request.send(this);
		// Give pending messages up to 3 seconds to be written
		int j = 0;
		while (true) {
			// At most three one-second sleeps. j is 0, 1 and 2 before each sleep, and the check
			// stops at 3.
			if (m_netWrite == null || !m_netWrite.pendingMessage() || j++ >= 3) break;
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				Log.error(e);
				// The interrupt flag is restored and the disconnect proceeds at once.
				Thread.currentThread().interrupt();
				break;
			}
		}
		super.plannedDisconnect();
	}

	public void disconnectFromDevice() {
		// Order: log out, stop output and latency work, forget authentication, then leave the
		// ensemble manager.
		plannedDisconnect();
		shutdown();
		m_authenticated = false;
		if (m_ensembleManager != null) {
			m_ensembleManager.removeDevice(this);
		}
	}

	/**
	 * return the tunnel connection URL if tunnel has been created, return empty string if it doens't exist
	 * 
	 * @return {@link String}
	 */
	public String getTunnelConnectionUrl() {
		if (m_tunnelClient == null) return "";
		return m_tunnelClient.getConnectionUrl();
	}

	public void terminateTunnel(boolean displayWarning) {
		TunnelClient tunnelClient = null;
		m_tunnelShutdownLock.lock();
		try {
			// The flag is set under the lock, so an initTunneling still building a tunnel discards
			// it instead of storing it.
			m_shouldShutdownTunnel = true;
			tunnelClient = m_tunnelClient;
		} finally {
			m_tunnelShutdownLock.unlock();
		}
		if (tunnelClient != null) {
			tunnelClient.shutdown();

			// Send a message to the device/proxy to close the tunnel
			TunnelControl control = new TunnelControl();
			control.setTerminate(true);
			control.setSessionID(null);
			// A terminate request carries no session ID and port -1.
			control.setPort(-1);
			control.send(this);

			if (displayWarning) {
				m_ensembleManager.fireEnsembleInfoMessage(
						tunnelClient.getPlatformString(),
						"DeviceAnywhere " + tunnelClient.getPlatformString() + " tunnel successfully closed.");
			}
		}
		// Cleared even when no tunnel existed.
		m_tunnelClient = null;
		setTunnelCreated(false);
	}
	private void setTunnelCreated(boolean b) {
		m_tunnelCreated = b;

	}
	public boolean getTunnelCreated() {
		return m_tunnelCreated;

	}

	public boolean initTunneling(TunnelInitInfo.Type tunnelType, TunnelClient.RecieveConnectionUpdates updates) {
		m_tunnelShutdownLock.lock();
		// Clears any earlier terminate request. A terminate that arrives after this point wins.
		m_shouldShutdownTunnel = false;
		m_tunnelShutdownLock.unlock();
		if (m_tunnelClient != null) {
			m_tunnelClient.shutdown(); 
		}
		// When the tunnel shuts down on its own, the created flag goes back to false.
		TunnelClient.ShutdownNotify n = new TunnelClient.ShutdownNotify() {
			@Override
			public void tunnelHasShutdown() {
				setTunnelCreated(false);
			}
		};
		// Built without holding the lock, so terminateTunnel is not blocked in the meantime.
		TunnelClient tunnelClient = TunnelClient.initEverything(tunnelType, updates, this, n);

		// A terminate request may have arrived while the tunnel was being created
		m_tunnelShutdownLock.lock();
		try {
			if (!m_shouldShutdownTunnel) {
				m_tunnelClient = tunnelClient;
			} else {
				tunnelClient.shutdown();
				tunnelClient = null;
			}
		} finally {
			m_tunnelShutdownLock.unlock();
		}
		// False when a terminate request discarded the new tunnel.
		setTunnelCreated(m_tunnelClient != null);
		return getTunnelCreated();
	}

	/**
	 * Save frame 0 from video stream to capture
	 * 
	 * @return captureID to be used to store the cpature
	 */
	public String saveServerImage() {
		return saveServerImage(0, null);
	}
	/**
	 * Save a specific frame from video stream to capture
	 * 
	 * 
	 * @param frameIndex : frame index
	 * @return captureID to be used to store the cpature
	 */
	public String saveServerImage(int frameIndex, VideoCaptureParams videoCaptureParams) {
		CaptureRequest request = new CaptureRequest();
		request.setCaptureType(DeviceCaptureType.IMAGE.toString());
		// A single image uses the same index as start, end and its only frame ID.
		request.setStartFrameIndex(frameIndex);
		request.setEndFrameIndex(frameIndex);
		request.setWaitForUpload(false);
		FrameID frameID = request.growFrameID();
		frameID.setFrameID(frameIndex);
		if (videoCaptureParams != null) {
			request.setVideoCaptureParams(videoCaptureParams);
		} else {
			request.setVideoCaptureParams(new VideoCaptureParams());
		}
		CaptureResponse response = CaptureResponse.factory(request.sendSync(this));
		if (response != null && response.getSuccess() && response.getCaptureIDs() != null
				&& response.getCaptureIDs().length > 0) {
			// Only the first capture ID is returned. Extra ones are logged.
			if(response.getCaptureIDs().length > 1) {
				Log.error(getClass(), "saveServerImage: More images than expected in capture: " + response);
			}
			return response.getCaptureIDs()[0].getCaptureID();
		} else {
			Log.error(getClass(), "saveServerImage: Invalid response received from image capture: "
					+ ((response != null) ? response.getErrorMessage() : response)); // response can be null here
			return null;
		}
	}

	/**
	 * Save multiple frames from video stream as captures based on specifications
	 * 
	 * @param start first frame index
	 * @param end last frame index, always included
	 * @param delta step between frame indices
	 * @return captureIDs to be used to upload captures
	 */
	public List<String> saveServerImages(int start, int end, int delta) {
		List<Integer> frameIndices = new LinkedList<Integer>();
		// delta must be positive. end is always added: start 0, end 10 and delta 4 give 0, 4, 8,
		// 10, and a start above end gives just end.
		for (int i = start; i <= end; i += delta) {
			frameIndices.add(Integer.valueOf(i));
		}
		if (!frameIndices.contains(end)) {
			frameIndices.add(Integer.valueOf(end));
		}
		return saveServerImages(frameIndices, null);
	}

	/**
	 * Save multiple frames from video stream as captures based on specifications
	 * 
	 * @param frameIndices
	 * @return captureIDs to be used to upload captures
	 */
	public List<String> saveServerImages(List<Integer> frameIndices,
			VideoCaptureParams videoCaptureParams) {
		CaptureRequest request = new CaptureRequest();
		request.setCaptureType(DeviceCaptureType.IMAGE_SEQUENCE.toString());
		request.setWaitForUpload(false);
		if (videoCaptureParams != null) {
			request.setVideoCaptureParams(videoCaptureParams);
		} else {
			request.setVideoCaptureParams(new VideoCaptureParams());
		}
		// Start is the first index in the list and end is the last one, whatever their order. The
		// frame IDs keep list order.
		boolean assignedStart = true;
		for (int frameIndex : frameIndices) {

			FrameID frameID;
			if (assignedStart) {
				request.setStartFrameIndex(frameIndex);
				assignedStart = false;
			}
			frameID = request.growFrameID();
			frameID.setFrameID(frameIndex);
			request.setEndFrameIndex(frameIndex);
		}

		CaptureResponse response = CaptureResponse.factory(request.sendSync(this));

		if (response != null && response.getSuccess()) {
			List<String> captureIDs = new LinkedList<String>();

			for (CaptureIDs idContainer : response.getCaptureIDs()) {
				captureIDs.add(idContainer.getCaptureID());
			}

			return captureIDs;
		} else {
			Log.error("Invalid response received from image capture: "
					+ ((response != null) ? response.getErrorMessage() : response)); // response can be null here
			// An empty list, not null, on failure.
			return Collections.emptyList();
		}
	}

	/**
	 * Save multiple frames from video stream as a video capture based on specifications
	 * 
	 * @param start first frame index
	 * @param end last frame index
	 * @param immediateUpload : If it is true, upload the video immediately. If false, buffer and wait for upload
	 * @param videoCaptureParams
	 * @param listener : If not null, will be notified
	 * @return : If success, return captureID. Otherwise, null
	 */
	public String saveVideo(int start, int end, boolean immediateUpload,
			VideoCaptureParams videoCaptureParams, ProgressListener listener) {

		NetMessage message = new NetMessage(this);

		CaptureRequest request = new CaptureRequest();
		request.setStartFrameIndex(start);
		request.setEndFrameIndex(end);
		request.setCaptureType(DeviceCaptureType.VIDEO.toString());
		request.setWaitForUpload(immediateUpload);

		if (videoCaptureParams != null) {
			request.setVideoCaptureParams(videoCaptureParams);
		} else {
			request.setVideoCaptureParams(new VideoCaptureParams());
		}

		// Without a listener no correlation ID is generated and 0 is used.
		final int correlationID = (listener == null) ? 0 : message
				.generateCorrelationID();


		request.setSendDataBack(false);
		request.toNetMessage(message);

		final AtomicReference<CaptureResponse> response = new AtomicReference<CaptureResponse>();
		final CountDownLatch latch = new CountDownLatch(1);

		INetMessageEvent capture = new INetMessageEvent() {
			@Override
			public void netMessageCompleteEvent(NetSession netSession, NetMessage newMessage) {

				CaptureResponse thisResponse = CaptureResponse.factory(newMessage);
				if (thisResponse == null) return;

				if (newMessage.getCorrelationID() == correlationID) {
					response.set(thisResponse);
					latch.countDown();
				}
			}
		};
		// Registered before sending, so the response cannot arrive unseen.
		addMessageListener(capture);

		// Progress and the response's outcome reach the caller's listener through the CaptureStatus
		// and CaptureResponse handling in netMessageCompleteEvent.
		if (correlationID != 0) m_captureListeners.put(correlationID, listener);
		sendMessage(message);

		try {
			// Up to 30 minutes. A timeout leaves the response empty, and the listener gets
			// "Response timed out".
			latch.await(30, TimeUnit.MINUTES);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			// Both registrations are removed whether the wait ended, timed out or was interrupted.
			removeMessageListener(capture);
			m_captureListeners.remove(correlationID);
		}
		CaptureResponse result = response.get();
		if (result != null && result.getSuccess()) {
			return result.getCaptureID();
		} else {
			if (listener != null) {
				if (result == null) {
					listener.notifyError("Response timed out");
				}
			}
			Log.error("Invalid response received from video capture: "
					+ ((result != null) ? result.getErrorMessage() : result)); // response can be null here
			return null;
		}

	}

	/**
	 * Save multiple frames from video stream as a video capture based on specifications and store as a file
	 *
	 * @param start first frame index
	 * @param end last frame index
	 * @param videoCaptureParams
	 * @param listener : If not null, will be notified
	 * @return : If success, return the capture file. Otherwise, null
	 */
	public File saveVideoToFile(int start, int end, VideoCaptureParams videoCaptureParams, final ProgressListener listener) {

		NetMessage message = new NetMessage(this);

		CaptureRequest request = new CaptureRequest();
		request.setStartFrameIndex(start);
		request.setEndFrameIndex(end);
		request.setCaptureType(DeviceCaptureType.VIDEO.toString());

		if (videoCaptureParams != null) {
			request.setVideoCaptureParams(videoCaptureParams);
		} else {
			request.setVideoCaptureParams(new VideoCaptureParams());
		}

		final int correlationID =  message.generateCorrelationID();

		request.setSendDataBack(true);
		request.toNetMessage(message);

		final AtomicBoolean success = new AtomicBoolean(false);
		final CountDownLatch latch = new CountDownLatch(1);

		// Every outcome releases the latch so the waiting caller returns. Only notifyCompleted
		// sets success, so cancel, error or timeout all make the method return null.
		ProgressBroadcaster statusAdapter = new ProgressBroadcaster() {
			@Override
			public void notifyCanceled() {
				super.notifyCanceled();
				latch.countDown();
			}
			@Override
			public void notifyError(String message) {
				super.notifyError(message);
				latch.countDown();
			}
			@Override
			public void notifyCompleted() {
				super.notifyCompleted();
				success.set(true);
				latch.countDown();
			}
		};

		INetMessageEvent capture = null;
		File captureFile = null;
		OutputStream captureStream = null;
		try {
			// The temporary file name carries the requested frame range. For example, frames 10 to
			// 250 give a name starting with "capture-10-250-" and ending in ".zip".
			File file = File.createTempFile("capture-" + start + "-" + end + "-", ".zip");
			final FileOutputStream stream = new FileOutputStream(file);


			capture = new INetMessageEvent() {

				private final LinkedList<byte[]> captureData = new LinkedList<byte[]>();
				private volatile int currentBlock = 0;

				@Override
				public void netMessageCompleteEvent(NetSession netSession, NetMessage newMessage) {
					CaptureBlockData blockData = CaptureBlockData.factory(newMessage);
					if(blockData != null) {
						// Only blocks of this request are written. Other capture streams on the
						// same connection carry other correlation IDs and are only logged.
						if (newMessage.getCorrelationID() == correlationID) {
							// Block messages can be delivered on other threads, so the buffer, the
							// counter and the file writes are guarded together.
							synchronized(captureData) {
								byte[] src = blockData.getBinaryData().getData();
								// The bytes are copied out of the message. A missing payload is
								// kept as an empty block so that its slot still counts and later
								// blocks are not held back.
								byte[] bytes = src != null ? Arrays.copyOf(src, src.length) : new byte[0];
								if(src== null) {
									Log.error("null bytes while capturing video data");
								}
								// Blocks can arrive out of order. currentBlock counts the block
								// IDs that already have a slot in captureData. A block ahead of it
								// first gets null placeholders for the missing IDs. For example,
								// after block 0 has been written, block 2 adds one null for block
								// 1 and then itself, leaving currentBlock at 3.
								int blockId = blockData.getBlockID();

								// Add null padding as required
								while(blockId > currentBlock) {
									captureData.add(null);
									currentBlock++;

								}
								// If our block was influenced already by null padding
								// then ensure we place it in the place after the padding and
								// do not increase the current block count.
								if(blockId < currentBlock) {
									captureData.set(captureData.size() - (currentBlock - blockId), bytes);
								} else {
								    // Otherwise we just add our captured bytes and increment
									// the number of blocks we have seen.
									captureData.add(bytes);
									currentBlock++;
								}
								// Only the contiguous run at the head of the list is written. A
								// null placeholder stops the loop, so the file bytes always follow
								// block ID order, and a block that arrived early waits in the list
								// until the gap before it is filled.
								while((bytes = captureData.peek()) != null) {
									try {
										captureData.poll();
										stream.write(bytes);
									} catch (IOException e) {
										Log.error(e);
									}
								}
							}
						} else {
							Log.info(getClass(), "Message with diferent corealtionID:"+newMessage.getCorrelationID()  +" vs " + correlationID);
						}
					}
				}
			};
			if (listener != null) statusAdapter.addListener(listener);
			// The adapter is registered under the request's correlation ID, so the CaptureStatus
			// and CaptureResponse handling in netMessageCompleteEvent drives it. A successful
			// CaptureResponse reaches notifyCompleted, which marks success and releases the latch.
			m_captureListeners.put(correlationID, statusAdapter);
			addMessageListener(capture);

			captureStream = stream;
			captureFile = file;

			sendMessage(message);

			latch.await(30, TimeUnit.MINUTES);

		} catch (IOException ex) {
			statusAdapter.notifyError(ex.getMessage());
			Log.error(ex);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			statusAdapter.notifyError(e.getMessage());
		} finally {
			// Both registrations are removed before the stream is closed, so later blocks are no
			// longer routed to this capture.
			m_captureListeners.remove(correlationID);
			removeMessageListener(capture);
			if (captureStream != null) {
				try {
					captureStream.flush();
					captureStream.close();
				} catch (IOException ex) {
					Log.error(ex);
				}
			}
		}

		// The capture file is returned only when the server reported completion. Cancel, error,
		// interruption and timeout all give null.
		if(success.get()){
			return captureFile;
		}
		return null;

	}



	public String saveAudio(int start, int end, boolean immediateUpload) {
		CaptureRequest request = new CaptureRequest();
		request.setStartFrameIndex(start);
		request.setEndFrameIndex(end);
		request.setCaptureType(DeviceCaptureType.AUDIO.toString());
		request.setWaitForUpload(immediateUpload);

		CaptureResponse response = CaptureResponse.factory(request.sendSync(this));
		if (response != null && response.getSuccess()) {
			return response.getCaptureID();
		} else {
			return null;
		}
	}


	/**
	 * Request upload of capture files from the server
	 * 
	 * @param captureIDs
	 */
	public void uploadCaptures(String[] captureIDs) {
		if (connectToEnsemble(false)) {
			CaptureUpload upload = new CaptureUpload();
			boolean send = false;
			for (String captureID : captureIDs) {
				CaptureIDs id = upload.growCaptureIDs();
				id.setCaptureID(captureID);
				send = true;
			}
			// Nothing is sent for an empty array.
			if (send) {
				upload.send(this);
			}
		}
	}

	/**
	 * get capture preview
	 * 
	 * @param captureIDs
	 * @return : the preview data of each capture
	 */
	public byte[][] getCapturePreviewData(String[] captureIDs) {

		List<byte[]> data = new LinkedList<byte[]>();

		if (connectToEnsemble(false)) {
			CapturePreview upload = new CapturePreview();
			boolean send = false;
			for (String captureID : captureIDs) {
				CaptureIDs id = upload.growCaptureIDs();
				id.setCaptureID(captureID);
				send = true;
			}
			if (send) {
				// Waits up to 60 seconds. An empty array is returned when not connected, when no
				// IDs are given, or without a reply. Entries follow the order of the reply.
				CapturePreviewResponse response = CapturePreviewResponse.factory(upload.sendSync(this, 60));
				if (response != null) {
					for (PreviewData previewData : response.getPreviewData()) {
						data.add(previewData.getPreviewData());
					}
				} else {
					Log.error(getClass(), "Can't get preview: " + upload);
				}
			}
		}

		return data.toArray(new byte[0][]);
	}


	/**
	 * delete capture files from server tmp disk
	 * 
	 * @param captureIDs
	 */
	public void flushCaptures(String[] captureIDs) {
		if (connectToEnsemble(false)) {
			CaptureDelete upload = new CaptureDelete();
			boolean send = false;
			for (String captureID : captureIDs) {
				CaptureIDs id = upload.growCaptureIDs();
				id.setCaptureID(captureID);
				send = true;
			}
			if (send) {
				upload.send(this);
			}
		}
	}

	public boolean getLatencyStatAvailable(){
		return m_latencyStat != null && m_latencyStat.latencyStatAvailable();
	}
	public final LatencyStat getLatencyStat() {
		return m_latencyStat;
	}

	public DeviceVideoQualityManager getVideoQualityManager() {
		return m_videoQualityManager;
	}

	public final Dimension getCurrentScreenSize() {
		int width;
		int height;
		// With the flip closed, the device type's closed screen size is used.
		if (!getFlipClosed()) {
			width = m_device.getDeviceType().getScreenWidth();
			height = m_device.getDeviceType().getScreenHeight();
		} else {
			width = m_device.getDeviceType().getScreenWidthClosed();
			height = m_device.getDeviceType().getScreenHeightClosed();
		}
		return new Dimension(width, height);
	}



	public DeviceUpdate getLatestDeviceUpdate() {
		// Request the latest device update directly from the ensemble
		DeviceUpdateRequest req = new DeviceUpdateRequest();
		req.setDeviceID(m_device.getID());
		req.setDeviceMCD(m_device.getJumperPosition());
		// Sent without connectToEnsemble. null when no reply arrives.
		NetMessage msg = req.sendSync(this);
		DeviceUpdateResponse resp = DeviceUpdateResponse.factory(msg);
		if(resp != null) return resp.getDeviceUpdate();
		return null;
	}

	/**
	 * handle device orientation change
	 * 
	 * @param newOrientation the new orientation
	 */
	public void handleOrientationUpdate(Orientation newOrientation) {
		// Listeners are notified only on a real change, and they receive the last hardware report.
		if(newOrientation != m_orientationState) {
			this.m_orientationState = newOrientation;
			fireHardwareStateUpdated(m_hardwareData);
		}
	}

	@Override
	public String getProperty(String key) {

		final DeviceSoftwareProperty[] softwareProperties = m_device.getDeviceSoftwarePropertys();
		// The first property with an equal name wins, and null is returned when none matches. key
		// must not be null.
		for (DeviceSoftwareProperty candidate : softwareProperties) {
			if (key.equals(candidate.getPropertyName())) return candidate.getPropertyValue();
		}
		return null;
	}

	public boolean setServerAddress(String serverAddress,
			int serverPort,
			boolean isSecure,
			String tokenStr) {
		// Tokens are stored before the address, so both are current when the connection is used
		// again.
		boolean tokenChange = setServerToken(tokenStr);
		boolean serverChange = super.setServerAddress(serverAddress, serverPort, isSecure);
		if(!serverChange && tokenChange && getIsConnected()) {
			// The address is unchanged but the tokens changed, so we need to authenticate under the
			// new tokens; close the connection rather than using plannedDisconnect.
			closeConnection();
		}
		return tokenChange || serverChange;
	}
	public synchronized boolean setServerToken(String tokenStr) {
		List<ServerToken> newTokens= EnsembleUtil.decompressToken(tokenStr);
		boolean hasChanged = !EnsembleUtil.isTokenEqual(newTokens,m_token);
		// The new list replaces the old one even when they are equal. The return value only
		// reports whether they differed.
		m_token = newTokens;
		return hasChanged;
	}
	public synchronized ServerToken[] getServerToken() {
		return m_token.toArray(new ServerToken[0]);
	}
	public String getServerTokenStr() {
		return EnsembleUtil.compressToken(getServerToken());

	}
	public synchronized boolean isRemoteEnsemble() {
		// A non-empty token list marks a remote ensemble. revokeLock is never sent to one.
		return !m_token.isEmpty();
	}

	public OnDeviceCommandResponseMsg executeAdbCommand(String exeType, String[] args)
	{

		AdbOnDeviceCommandRequest commandRequest = new AdbOnDeviceCommandRequest();
		commandRequest.setcommandType(exeType);
		for (String arg : args) {
			OnDeviceCommandArgs commandArgs = commandRequest.growOnDeviceCommandArgs();
			commandArgs.setargs(arg);

		}
		NetMessage result = commandRequest.sendSync(this);
		return OnDeviceCommandResponseMsg.factory(result);

	}

	private void handleSessionDisconnected() {
		// Locks and the cached update are cleared, and listeners are told, before the logout is
		// sent.
		m_deviceLockedPrimary = false;
		m_deviceLockedTest = false;
		m_deviceLockedMonitor = false;
		m_deviceLockedSubtest = false;
		// Clear the cached device update
		m_statusManager.setDeviceUpdate(null);
		fireLockStatus();
		plannedDisconnect();
		Log.info("Connection closed for device " + m_device.getName());
	}

	public void addRemoteScriptExecutionListener(IDashboardStepEvent stepEvent) {
		m_scriptExecutionCallbacks.addListener(stepEvent);
	}

	public void removeRemoteScriptExecutionListener(IDashboardStepEvent stepEvent) {
		m_scriptExecutionCallbacks.removeListener(stepEvent);
	}

	private void fireStepStartEvent(DashboardStepStart dashboardStepStartEvent) {
		for (int iCallback = 0; iCallback < m_scriptExecutionCallbacks.size(); iCallback++) {
			IDashboardStepEvent callback = (IDashboardStepEvent) m_scriptExecutionCallbacks.getCallback(iCallback);
			if (callback != null) {
				callback.stepStart(dashboardStepStartEvent);
			}
		}
	}

	private void fireStepEndEvent(DashboardStepEnd dashboardStepEndEvent) {
		for (int iCallback = 0; iCallback < m_scriptExecutionCallbacks.size(); iCallback++) {
			IDashboardStepEvent callback = (IDashboardStepEvent) m_scriptExecutionCallbacks.getCallback(iCallback);
			if (callback != null) {
				callback.stepEnd(dashboardStepEndEvent);
			}
		}
	}
}
