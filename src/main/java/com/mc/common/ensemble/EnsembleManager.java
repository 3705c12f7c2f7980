/*
 * Keeps one ensemble client (DeviceIF) per device and routes server traffic and UI decisions
 * through it. The constructor registers the manager as a queued network-message listener and
 * starts itself as a daemon thread. The thread sends lock heartbeats through every client about
 * once a minute. Incoming messages update a shared status cache keyed by MCD, create clients on
 * demand, lock retained devices and notify DeviceUpdateListeners. Usage updates from the server
 * turn into quota warnings, lock revocations or queue removals, shown through the optional
 * IDeviceUIEvent callback. Both maps are static, so every manager instance shares them.
 */
package com.mc.common.ensemble;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.event.callback.IAppEvent;
import com.mc.common.event.callback.IDeviceUIEvent;
import com.mc.common.resource.Messages;
import com.mc.common.util.BrowserControl;
import com.mc.common.util.CommonUtils;
import com.mc.common.util.EnsembleUtil;
import com.mc.common.util.ListenerSupport;
import com.mc.common.util.UnitConversionUtils;
import com.mc.common.util.product.StaticCustomerModel;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.AcquireRetainedDeviceRequest;
import com.mc.netobjects.CompressedDeviceUpdate;
import com.mc.netobjects.DeviceDataUpdate;
import com.mc.netobjects.DeviceDataUpdateMessage;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.GlobalDeviceUpdate;
import com.mc.netobjects.SendDeviceUpdate;
import com.mc.netobjects.UserUsageUpdate;
import com.mc.obmodel.AccountType;
import com.mc.obmodel.Customer;
import com.mc.obmodel.CustomerUsage;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Device;
import com.mc.obmodel.Muser;
import com.mc.obmodel.MuserUsage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

/**
 * Application's connection ensemble clients.
 * Manage device and/or capture clients to Ensemble.
 */
public class EnsembleManager extends Thread implements INetMessageEvent {
	
	// Timer Thread for locked devices.
	// Send device heartbeat about once a minute.
	// Timeout a locked device after m_inactivityTimeout minutes of inactivity
	
	/** Device inactivity timeout in minutes. */
	protected static final String KEY_MINUTES_INACTIVITY_TIMEOUT = "device.inactivityTimeout";
	/** Default value for device inactivity timeout in minutes. */
	protected static final int CFG_MINUTES_INACTIVITY_TIMEOUT = 15;
	/** Server closes connection after inactivity + close minutes. */
	protected static final int CFG_MINUTES_INACTIVITY_CLOSE = 3;
	
	// Ensemble manager ID is used in device capture streams.
	protected long m_ensembleManagerID;
	
	/** Application data access (database connection) */
	protected DataAccess m_dataAccess;
	/** The currently active ensemble and capture clients. */
	protected static final HashMap<Integer, DeviceIF> m_deviceInterfaces = new HashMap<Integer, DeviceIF>();
	/** Cached device status for the currently active ensemble and capture clients */
	protected static final Map<Integer, DeviceUpdate> m_deviceStatuses = new ConcurrentHashMap<Integer, DeviceUpdate>();
	/** DeviceManager inactivity. If a device is locked past the inactivity timer it is unlocked. */
	protected int m_inactivityTimeout = CFG_MINUTES_INACTIVITY_TIMEOUT;
	/** User interface event callback */
	protected IDeviceUIEvent m_deviceUICallback = null;
	/** User key mode (Alpha)matic, (Hybrid) location-sensitive, or (Num)eric
	 * used to make key macro selection simpler for the user.*/
	protected String m_keyMode = "Alpha"; 
	/** Reference to the currently selected by user primary device session */
	protected DeviceIF m_selectedDevice = null;
	/** Shutdown flag for the server heartbeat to complete all ensemble tasks. */
	protected boolean m_shutdown = false;
	/** Application event callback */
	protected IAppEvent m_appEventCallback = null;
	
	/**
	 * Listeners receive every device status update and device data update handled by
	 * fireDeviceUpdate and fireDeviceDataUpdate, with the device's MCD. Add and remove go through
	 * addDeviceUpdateListener and removeDeviceUpdateListener.
	 */
	protected ListenerSupport<DeviceUpdateListener> m_updateListeners = new ListenerSupport<DeviceUpdateListener>("device update listeners");
	
	/**
	 * Frames that should be linked to all the frames.
	 */
	protected ImageLayer m_startFrame = null, m_endFrame = null;

	/** Last heartbeat time */
	protected long m_lastHeartbeatTime = System.currentTimeMillis();

	/**
	 * Whether this manager serves a device dashboard.
	 */
	private boolean m_useDashboard = false;
	/** This is how long, in seconds, my device will be locked. Pertains only to capture server,
	 * not dashboards or device managers. */
	private long m_captureTimeout = 0;
	
	/**
	 * Tracks the locks so that we can warn an admin user that their lock is about to expire.
	 **/
	private HashMap<Integer, HashMap<Integer, Boolean>> m_revokeLockWarningsDelivered = new HashMap<Integer, HashMap<Integer, Boolean>>();
	
	/** Default ensemble connection settings, used when no device status provides them. */
	private final String m_defaultIP;
	private final int m_defaultPort;
	private final boolean m_defaultIsSecure;
	
	/**
	 * True only when built with the local-IP constructor. The default IP, port and secure flag are
	 * then used whenever no cached status exists for a device.
	 */
	private final boolean m_isLocal;

	/** Config key: prefer the configured default IP over the one from the device status. */
	private static final String KEY_USELOCAL_IP = "server[ensemble].useLocalIp";

	public boolean isLocal() { return m_isLocal; }
	
	/**
	 * Create a new ensemble manager.
	 *
	 * @param dataAccess
	 *            Database access.
	 * @param isDashboard
	 *            Turn this on for a device dashboard.
	 */
	public EnsembleManager(DataAccess dataAccess, boolean isDashboard, IAppEvent appEventCallback) {
		// Dashboard or device-manager form: there is no capture timeout and no default connection
		// settings. The address for each device therefore has to come from a cached DeviceUpdate.
		this(dataAccess, isDashboard, 0, appEventCallback, null, 0, false, false);
	}

	/**
	 * Create a new ensemble manager.
	 * 
	 * @param dataAccess
	 *            Database access.
	 * @param isDashboard
	 *            Turn this on for a device dashboard.
	 * @param captureTimeout
	 *            For a capture manager, how long the lock on the device
	 *            should last.
	 */
	public EnsembleManager(DataAccess dataAccess, boolean isDashboard, long captureTimeout, IAppEvent appEventCallback) {
		// Same as the dashboard form but keeps a capture timeout in seconds, which
		// getCaptureTimeout returns. The timeout is stored only and is not used anywhere else in
		// this class.
		this(dataAccess, isDashboard, captureTimeout, appEventCallback, null, 0, false, false);
	}
	
	/**
	 * Creates an ensemble manager for a local ip and port.
	 * 
	 * @param dataAccess
	 * @param ip
	 * @param port
	 * @param isSecure
	 */
	public EnsembleManager(DataAccess dataAccess, String ip, int port, boolean isSecure) {
		// Local form with no application callback. m_appEventCallback stays null, so fireAppBusy
		// and fireAppReady do nothing for this manager.
		this(dataAccess, false, 0, null, ip, port, isSecure, true);
	}
	
	/**
	 * All public constructors end here. The thread is started at the end, so every field the run
	 * loop reads must already be assigned above the start call.
	 */
	private EnsembleManager(DataAccess dataAccess, boolean isDashboard, long captureTimeout, 
			IAppEvent appEventCallback, String ip, int port, boolean isSecure, boolean isLocal) {
		super("EnsembleManager");
		m_isLocal = isLocal;
		m_dataAccess = dataAccess;
		m_appEventCallback = appEventCallback;
		m_useDashboard = isDashboard;
		m_captureTimeout = captureTimeout;
		m_defaultIP = ip;
		m_defaultPort = port;
		m_defaultIsSecure = isSecure;

		// The creation time in milliseconds serves as the manager ID. Two managers built in the
		// same millisecond get the same ID.
		m_ensembleManagerID = System.currentTimeMillis();
		// The configured value replaces the field initializer. If the key is missing, the result
		// is still the default of 15 minutes.
		m_inactivityTimeout = Config.get(KEY_MINUTES_INACTIVITY_TIMEOUT, CFG_MINUTES_INACTIVITY_TIMEOUT);
		
		// From here on, server messages arrive at netMessageCompleteEvent. The listener is added
		// before the thread starts and before any client exists, so an early status update is
		// still cached.
		dataAccess.getDataNetwork().addQueuedMessageListener(this);
		
		// A daemon thread does not keep the JVM alive. setDaemon must be called before start, or
		// start would already have run and setDaemon would throw.
		this.setDaemon(true);
		this.start();
	}

	/**
	 * Returns the EnsembleManagerID.
	 */
	public long getEnsembleManagerID() {
		return m_ensembleManagerID;
	}
	
	/** Whether this manager serves a device dashboard. */
	public boolean getUseDashboard() { return m_useDashboard; }
	
	/**
	 * If I'm the capture server, I'll need to know how long I've held the device lock.
	 * 
	 * @return A number of seconds.
	 */
	public long getCaptureTimeout() { return m_captureTimeout; }

	/**
	 * Gets the frame that all sequences should link to at their start. There
	 * should only be one such frame.
	 * 
	 * @return The frame.
	 */
	public ImageLayer getStartFrame() {
		return m_startFrame;
	}

	/**
	 * Gets the frame that all sequences should link to at their end. There
	 * should only be one such frame.
	 * 
	 * @return The frame.
	 */
	public ImageLayer getEndFrame() {
		return m_endFrame;
	}

	/**
	 * Returns the user's currently selected device property for use as an 
	 * interactive device selection. 
	 * 
	 * @return The currently user selected device, or NULL if none is selected or the device
	 * is no longer primary locked.
	 */
	public DeviceIF getSelectedDevice() {
		// The reference is kept even after the device loses its primary lock. Only the return
		// value hides it, so a later re-lock makes the same device visible again.
		if (m_selectedDevice != null && m_selectedDevice.getIsLockedPrimary()) {
			return m_selectedDevice;
		} else {
			return null;
		}
	}
	/**
	 * Sets the currently selected device property for later use.
	 * 
	 * @param selectedDevice The selected user device.
	 */
	public void setSelectedDevice(DeviceIF selectedDevice) {
		m_selectedDevice = selectedDevice;
	}

	/**
	 * The id of the user in the (ensemble's) database.
	 * 
	 * @return The id or zero.
	 */
	public int getUserID() {
		// Db disconnect may occur during shutdown.
		Muser user = m_dataAccess.getMuser();
		// A null user is treated as ID 0, which callers such as the lock request in
		// netMessageCompleteEvent pass on unchanged.
		if (user != null) {
			return user.getID();
		} else {
			return 0;
		}
	}

	/**
	 * The id of the user's customer in the (ensemble's) database.
	 * 
	 * @return The id or zero.
	 */
	public int getCustomerID() {
		// Db disconnect may occur during shutdown.
		Customer customer = m_dataAccess.getCustomer();
		if (customer != null) {
			return customer.getID();
		} else {
			return 0;
		}
	}

	/**
	 * The current inactivity timeout. After this time, an inactive
	 * device's locks are removed.
	 * 
	 * @return The timeout in minutes.
	 */
	public int getInactivityTimeout() {
		return m_inactivityTimeout;
	}
	
	/**
	 * Determine if the application is inactive given the application's provided time and the
	 * last sent device heartbeat. 
	 * 
	 * @param seconds   Time to compare to the last heartbeat. 
	 * @return  True if there has been no heart beat messages in the last 'seconds',
	 * regardless of how many devices are being used.  False otherwise.
	 */
	public boolean isIdle(int seconds) {
		long currTime = System.currentTimeMillis();
		// Compares wall-clock time since the last heartbeat that some client reported as sent.
		// Example: a heartbeat 90 seconds ago with seconds = 60 gives 90 > 60, so the result is
		// true. Because the field starts at construction time, a manager that never sent a
		// heartbeat is idle once 'seconds' have passed since it was built.
		if ( UnitConversionUtils.convertMillisToSecs(currTime - m_lastHeartbeatTime) > seconds) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Set the current user key mode.
	 * 
	 * @param keyMode
	 *            The new key mode.
	 */
	public void setKeyMode(String keyMode) {
		m_keyMode = keyMode;
	}

	/**
	 * The current user key mode.
	 * 
	 * @return The key mode.
	 */
	public String getKeyMode() {
		return m_keyMode;
	}

	/**
	 * Sets the current inactivity timeout. After this time, an inactive
	 * device's locks are removed.
	 * 
	 * @param timeout
	 *            The new timeout in minutes.
	 */
	public void setInactivityTimeout(int timeout) {
		// The run loop reads this field on every heartbeat pass, so a new value applies to all
		// clients within about a minute.
		m_inactivityTimeout = timeout;

		// Put the new timeout in configuration.
		Config.put(KEY_MINUTES_INACTIVITY_TIMEOUT, timeout);
		// Persisting means the next manager's constructor reads this value back instead of the
		// default.
		Config.save();
	}

	/**
	 * Gets the object to notify for UI changes.
	 * 
	 * @return The callback.
	 */
	public IDeviceUIEvent getDeviceUICallback() {
		return m_deviceUICallback;
	}
	
	/**
	 * Device timeout timer thread. This timer thread is generally project
	 * indepedent. See {@link #fireTimeoutNear(DeviceIF, int)} to generate GUI
	 * events to notify the user about timeouts.
	 */
	@Override
	public void run() {
		// Starts at zero so the first pass compares against zero. Heartbeats later depend only on
		// the one-minute gap measured on the monotonic clock.
		long lastHeartbeat = 0;

		while (!m_shutdown) {
			// Must be 'nanoTime' instead of 'milliTime' because time may be NTP
			// synchronized.
			long currentTime = UnitConversionUtils.convertNanosToMillis(System.nanoTime());

			boolean sentHeartbeat;

			try {
				// The loop wakes every 4 seconds, but heartbeats go out only once more than a
				// minute has passed. The real interval is therefore between 60 and 64 seconds.
				if ((currentTime - lastHeartbeat) > UnitConversionUtils.convertMinsToMillis(1)) {
					List<DeviceIF> devices = getDeviceInterfaces();
					for (DeviceIF deviceIF : devices) {
						// Each client decides for itself whether a heartbeat is due, or whether
						// its lock has passed the inactivity timeout plus the 3 close minutes. The
						// client returns true only when it actually sent a heartbeat.
						sentHeartbeat = deviceIF.deviceLockHeartbeat(currentTime, m_inactivityTimeout, CFG_MINUTES_INACTIVITY_CLOSE);
						if (sentHeartbeat) {
							// Wall-clock time is stored here, unlike the monotonic time used for
							// scheduling, because isIdle compares it with
							// System.currentTimeMillis.
							m_lastHeartbeatTime = System.currentTimeMillis();
						}
					}
					// This is updated even when no client sent anything, so an empty device list
					// still waits a full minute before the next pass.
					lastHeartbeat = currentTime;
				}
			} catch (Exception ex) {
				// A failure in one pass is printed and the loop goes on. One bad client therefore
				// does not stop heartbeats for good, although it can skip the clients after it in
				// that pass.
				ex.printStackTrace();
			}
			try {
				// The 4-second sleep sets how quickly shutdown takes effect: m_shutdown is checked
				// only once per loop.
				Thread.sleep(UnitConversionUtils.convertSecsToMillis(4));
			} catch (InterruptedException ex) {
				Log.error(this + " interrupted; exiting...");
				// An interrupt ends the loop, the same as shutdown(), but without shutting down
				// the clients.
				m_shutdown = true;

				// Probable exit from task queue; restore the interrupt
				// exception.
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Gets ensemble client for a specified device.
	 * 
	 * @param device
	 *           The device to get a client for.
	 * @return The resulting device (ensemble) interface or null if the
	 *         connection has not yet been made.
	 */
	public DeviceIF getDeviceInterface(Device device) {
		{
			DeviceIF deviceIF = null;
			int count = 0;
			// Up to 10 attempts are made. A cached interface or a newly created one ends the loop
			// at once, and a null device returns null without waiting.
			while ((device != null) && deviceIF == null && count < 10) {
				int mcd = device.getJumperPosition();
				try {
					// Blocks for up to one minute until the device object is available, before its
					// ID is read. One attempt can therefore take far longer than the one-second
					// retry sleep.
					device.waitAvailable(UnitConversionUtils.convertMinsToSecs(1));
					int deviceId = device.getID();
					// The interface map is guarded by its own monitor. Lookups are kept short and
					// the slow work is done outside the lock.
					synchronized (m_deviceInterfaces) {
						deviceIF = m_deviceInterfaces.get(deviceId);
					}

					if (deviceIF == null) {
						
						// Statuses are keyed by MCD (the jumper position), while interfaces are
						// keyed by device ID. Both keys come from the same Device.
						DeviceUpdate status = m_deviceStatuses.get(mcd);
						String ip = m_defaultIP, tokenStr = "";
						int port = m_defaultPort;
						boolean isSecure = m_defaultIsSecure;
						if (status != null) {
							// With a cached status, the server address normally comes from the
							// status. useLocalIp keeps the configured default IP, but only when
							// that default is non-null and non-empty. The port, secure flag and
							// token always come from the status.
							boolean useLocalIp = Config.get(KEY_USELOCAL_IP, false);

							if (!useLocalIp || ip == null || ip.equals("")) {
								ip = status.getServerAddress();
							}

							port = status.getServerPort();
							isSecure = status.getIsSecure();
							tokenStr = status.getServerTokenStr();

						} else if (m_dataAccess != null && m_dataAccess.getCustomer() != null) {
							// The device-update request is sent once, on the first miss only.
							// Later attempts just wait one second each for the reply to fill
							// m_deviceStatuses through fireDeviceUpdate.
							if (count == 0) {
								SendDeviceUpdate sendDeviceUpdate = new SendDeviceUpdate();
								sendDeviceUpdate.send(m_dataAccess.getDataNetwork());
							}
							// Example: with no reply, attempts 1 through 9 sleep and retry. On the
							// tenth miss count becomes 10, the continue is skipped, and the client
							// is built from the default IP, port and secure flag with an empty
							// token.
							count++;
							Thread.sleep(UnitConversionUtils.convertSecsToMillis(1));
							deviceIF = null;
							Log.info(String.format("Requested an interface for device mcd=%d which has no status update yet.", mcd));
							if (count < 10) {
								continue;
							} else {

								Log.info(String.format("Did not recieve any update for device mcd=%d. Creating deviceIF with out device Update", mcd));
							}
						} else {
							// Without a customer there is nobody to ask for a status. Setting
							// count to 10 makes this the last attempt, and the defaults are used
							// at once.
							count = 10;
						}
						
						if (m_dataAccess != null) {
							// IP used for ensemble connect should be fetched every time it's called so
							// we don't get stuck on an IP when the devices change and some other
							// device is using a different IP
							synchronized (m_deviceInterfaces) {
								// This is checked again under the lock because another thread may
								// have created the interface since the first lookup. Without the
								// check, two clients could exist for one device, with one of them
								// untracked.
								deviceIF = m_deviceInterfaces.get(deviceId);
								if (deviceIF == null) {
									// The connection settings are fixed when the client is
									// created. Later status changes reach an existing client only
									// through its fireDeviceUpdate.
									deviceIF = new DeviceIF(m_dataAccess, this, device, ip, port, isSecure, tokenStr);
									m_deviceInterfaces.put(deviceId, deviceIF);
								}
							}
						} else {
							// Not expected to happen; flag the error condition.
							Log.error(getClass(), "Device IF not created since data access is null for device :" + device.getJumperPosition());
						}
						
					}
				} catch (InterruptedException e) {
					// The interrupt flag is restored so callers can see it. The method then
					// returns whatever interface was found, which is usually null.
					Thread.currentThread().interrupt();
					break;
				} catch (Exception e) {
					// Any other failure ends the retries at once and returns the current result,
					// which may be null.
					Log.error(e);
					break;
				}
			}
			// Null means no client could be made: the device is null, data access is missing, or
			// an exception cut the loop short.
			return deviceIF;
		}
	}

	/**
	 * Sets the object to notify for UI changes.
	 * 
	 * @param deviceUICallback The new UI callback.
	 */
	public void setDeviceUICallback(IDeviceUIEvent deviceUICallback) {
		m_deviceUICallback = deviceUICallback;
	}

	/**
	 * Returns a specified capture client for a device.
	 * 
	 * @param device
	 *           The device to create a capture interface for.
	 * @param displayPriority
	 *           The priority of the display service type to use for this auth service.
	 * @return The resulting interface.
	 */
	public CaptureIF getCaptureInterface(Device device, int displayPriority) {
		// A null device, or a device whose client could not be created, ends in the exception
		// below rather than a null return.
		if (null != device) {
			DeviceIF deviceInterface = getDeviceInterface(device);

			if (deviceInterface != null) {
				return new CaptureIF(m_dataAccess, this, deviceInterface, displayPriority);
			}
		}

		// For a null device the message reads "Device null".
		throw new IllegalArgumentException("Device " + device + " has no valid interface. ");
	}

	public void addDeviceUpdateListener(DeviceUpdateListener listener) {
		m_updateListeners.addListener(listener);
	}

	public void removeDeviceUpdateListener(DeviceUpdateListener listener) {
		m_updateListeners.removeListener(listener);
	}

	/**
	 * Handle network traffic from the server.
	 * 
	 * @param netSession
	 * @param netMessage
	 */
	public void netMessageCompleteEvent(NetSession netSession, NetMessage netMessage) {
		/* Global device status update. */
		GlobalDeviceUpdate globalUpdate = GlobalDeviceUpdate.factory(netMessage);

		// Each factory call checks whether the message is of its type. A null result means "not
		// this kind", so every handler below is tried in turn on the same message.
		if (globalUpdate != null) {
			DeviceUpdate allStatus[] = globalUpdate.getDeviceUpdate();
			for (int iStatus = 0; iStatus < allStatus.length; iStatus++) {
				fireDeviceUpdate(allStatus[iStatus]);
			}
		}

		// The server asks this client to take a retained device back. The lock is taken as primary
		// for the current user, and only when it is not already held as primary.
		AcquireRetainedDeviceRequest acquireDeviceLock = AcquireRetainedDeviceRequest.factory(netMessage);
		if (acquireDeviceLock != null) {
			Device device = m_dataAccess.findObject(Device.class, acquireDeviceLock.getDeviceID());
			if (device != null) {
				DeviceIF deviceIF = getDeviceInterface(device);
				// getDeviceInterface may block for retries here, and this runs on the network
				// listener thread.
				if (deviceIF != null && !deviceIF.getIsLockedPrimary()) {
					deviceIF.lockDevice(true, false, false, 0, 0, 0, null, 0, false, null, getUserID());
				}
			}
		}
		
		// A compressed update carries many device statuses in one string. handle unpacks them and
		// sends each one through the same path as a global update.
		CompressedDeviceUpdate compressedUpdate = CompressedDeviceUpdate.factory(netMessage);
		if (compressedUpdate != null) {
			handle(compressedUpdate);
		}
		
		// Data updates go only to the listeners. Unlike status updates, they are not cached and
		// are not passed to the device's client.
		DeviceDataUpdateMessage deviceDataUpdateMessage = DeviceDataUpdateMessage.factory(netMessage);
		if (deviceDataUpdateMessage != null) {
			for (DeviceDataUpdate deviceDataUpdate : deviceDataUpdateMessage.getDeviceDataUpdate()) {
				fireDeviceDataUpdate(deviceDataUpdate.getMCD(), deviceDataUpdate);
			}
		}
	}

	/**
	 * 
	 * Uncompress the device update record, update the device status cache and notify
	 * all listeners.
	 * 
	 * @param compressedUpdate device update
	 */
	private void handle(CompressedDeviceUpdate compressedUpdate) {
		// A message without device data is ignored without raising an error.
		String fullCompressedMessage = compressedUpdate.getCompressedDeviceData().getDeviceData();
		if (fullCompressedMessage != null) {
			// Each decompressed status is cached and dispatched in the order of the returned set.
			Set<DeviceUpdate> statuses = EnsembleUtil.decompressDeviceUpdate(fullCompressedMessage);
			for (DeviceUpdate status : statuses) {
				fireDeviceUpdate(status);
				Log.debug1("EnsembleManager", "DeviceUpdate: " + status);
			}
		}
	}
	
	/**
	 * Event callback for device authorization events.
	 * 
	 * @param deviceIF Device interface that generated the authorization or connection error.
	 * @param invalidDevice True if the device is explicitly invalidity (does not exist on the server),
	 *            false otherwise.
	 * @param badSession True if the device session is flagged as bad, false otherwise.
	 * @param duringReconnect True if this event occured during a reconnection attempt,
	 *            false if we are establishing a new connection.
	 *            Use this to decide whether ensemble username/password should be re-prompted. 
	 * @return True if we should retry the auth, i.e. ask for new passowrd.
	 */
	public boolean fireEnsembleAuthEvent(DeviceIF deviceIF, boolean invalidDevice, boolean badSession, boolean duringReconnect) {
		// The UI's answer is passed straight back: true tells the client to retry authentication.
		if (m_deviceUICallback != null) {
			// If the user wants to retry, tell the lower levels to go ahead, else shutdown
			// the level below.
			return m_deviceUICallback.eventEnsembleAuthError(deviceIF, invalidDevice, badSession, duringReconnect);
		} else {
			// Without a UI to ask, disconnect the device and do not retry.
			deviceIF.disconnectFromEnsemble();
			// Without a UI, the client has already been disconnected above, and false stops any
			// retry.
			return false;
		}
	}

	/**
	 * A lock was revoked at the server in a manner unexpected by the client. 
	 * I must relate this fact to the user so they don't
	 * let the device maintain an interactive connection expecting to have control 
	 * of the device.
	 * 
	 * @param deviceIF Device interface whose lock was revoked
	 * @param reason	Reason text sent from the server
	 */
	public void fireLockRevokedEvent(DeviceIF deviceIF, String reason) {
		// Without a UI callback, the revocation is dropped here.
		if (m_deviceUICallback != null) {
			m_deviceUICallback.eventDeviceLockRevoked(deviceIF, reason);
		}
	}
	
	/**
	 * Event callback for when ensemble connects...sometimes users are interested in knowing
	 * when we connect.
	 * 
	 * @param deviceIF Device interface that has just connected
	 */
	public void fireEnsembleConnectedEvent(DeviceIF deviceIF) {
		if (m_deviceUICallback != null) {
			m_deviceUICallback.eventEnsembleConnectedEvent(deviceIF);
		}
	}
		
	/**
	 * Event callback for ensemble connection errors. This can also happen as a
	 * result of a timeout.
	 * 
	 * @param deviceIF
	 *            Device interface that generated the connection error.
	 * @param reason  Reason the ensemble gives us for not being able to connect. 
	 * @return True if we should try a reconnect, false if we should stop.
	 */
	public boolean fireNetworkConnectEvent(DeviceIF deviceIF, String reason) {
		// With a UI, the user decides whether to reconnect and nothing sleeps here. The caller's
		// thread is blocked only as long as the callback blocks.
		if (m_deviceUICallback != null) {
			// If we try to connect and the server explicitly gives us a network connect error,
			// enlighten the user, returning their decision.
			return m_deviceUICallback.eventEnsembleConnectError(deviceIF, reason);
		} else {
			// Without a UI, don't report the error; wait a while and try again later.
			
			// Jitter is used to avoid resonance when multiple dashboards are used.
			int sleepTime = (int) (Math.random() * 50);
			try {
				// sleepTime is 0 to 49, so the wait is 10 to 59 seconds. The caller's thread is
				// blocked for that time before the reconnect.
				Thread.sleep(UnitConversionUtils.convertSecsToMillis(10 + sleepTime));
			} catch (InterruptedException ex) {
				// Probable exit from task queue; restore the interrupt
				// exception.
				Thread.currentThread().interrupt();
			}

			// Always true without a UI: reconnect attempts go on with no limit, separated by the
			// random wait.
			return true;
		}
	}

	/**
	 * Event to notify that a device's lock is near timing out or has timed out.
	 * 
	 * @param deviceIF
	 *            Device interface whose lock is timing out.
	 * @param inactivityTime
	 *            Time of inactivity since last device usage in minutes. Zero
	 *            means device lock has timed out and to unlock immediately.
	 */
	public void fireTimeoutNear(DeviceIF deviceIF, int inactivityTime) {
		// inactivityTime 0 means the lock has already timed out. Without a UI, the notice is
		// dropped.
		if (m_deviceUICallback != null) {
			m_deviceUICallback.eventDeviceTimeoutNear(deviceIF, inactivityTime);
		}
	}

	/**
	 * Event to notify that a user usage stats update has arrived. Warns about quotas nearing
	 * expiry and revokes locks or queue entries of devices whose quota has expired.

	 * @param userUsage  User's current usage instance. 
	 * @param customerUsage Customer's current usage instance. 
	 * @param userUsageUpdate remote usage instance that triggered the event.  
	 */
	public void fireUserUsageUpdate(MuserUsage userUsage, CustomerUsage customerUsage, UserUsageUpdate userUsageUpdate) {
		// Assumes a customer is loaded. A null customer would fail here before any device is
		// checked.
		AccountType accountType = m_dataAccess.getCustomer().getAccountType();
		// A null account type gives false, so nothing below runs for it. This also means the null
		// branch of shouldSendRevokeDeviceWarnings is never reached from here.
		boolean revokeAtQuotaExceed = shouldRevokeAtQuotaExceed(accountType);
		if (!revokeAtQuotaExceed) {
			return;
		}
		// The trimmed account-type name is compared exactly with "Project-Based" to choose between
		// generic messages and messages naming the package.
		String accountTypeID = getAccountTypeID(accountType);
		boolean sendRevokeDeviceWarnings= shouldSendRevokeDeviceWarnings(accountType);
		// The two warning thresholds in minutes default to 30 and 6 when the account type has no
		// positive value. They are also the keys of the per-usage warning map.
		int firstRevokeWarnMinBefore = getFirstRevokeWarningMinBefore(accountType);
		int secondRevokeWarnMinBefore = getSecondRevokeWarningMinBefore(accountType);

		// Only clients whose usage ID matches the update's user usage are affected. Several
		// devices under one usage share one warning map.
		List<DeviceIF> devices = getDeviceInterfaces();
		for (DeviceIF deviceIF : devices) {
			if (deviceIF.getUserUsageID() == userUsage.getID()) {
				Integer firstWarnMinAhead = firstRevokeWarnMinBefore;
				Integer secondWarnMinAhead = secondRevokeWarnMinBefore;
				// If both thresholds are equal, the map holds a single entry, and one delivered
				// warning counts for both thresholds.
				HashMap<Integer, Boolean> warningsByMin = getWarningsMap(deviceIF, firstWarnMinAhead, secondWarnMinAhead);
				Boolean hasFirstRevokeLockWarningSent =  warningsByMin.get(firstWarnMinAhead);
				Boolean hasSecondRevokeLockWarningSent =  warningsByMin.get(secondWarnMinAhead);
				
				Log.debug2("fireUserUsageUpdate", "deviceIF: " + deviceIF + "(" + System.identityHashCode(deviceIF) + ")");
				Log.debug2("fireUserUsageUpdate", "userUsageID: " + deviceIF.getUserUsageID());
				Log.debug2("fireUserUsageUpdate", "customerUsageID: " + deviceIF.getCustomerUsageID());
				Log.debug2("fireUserUsageUpdate", "firstWarningSent: " + hasFirstRevokeLockWarningSent);
				Log.debug2("fireUserUsageUpdate", "secondWarningSent: " + hasSecondRevokeLockWarningSent);
				
				boolean monthlyQuotaExpired = userUsageUpdate.getMonthlyQuotaExpired();
				boolean monthlyQuotaExpireNear = userUsageUpdate.getMonthlyQuotaExpireNear();
				boolean monthlyQuotaExpireNearer = userUsageUpdate.getMonthlyQuotaExpireNearer();
				boolean dailyQuotaExpired = userUsageUpdate.getDailyQuotaExpired();
				boolean dailyQuotaExpireNear = userUsageUpdate.getDailyQuotaExpireNear();
				boolean dailyQuotaExpireNearer = userUsageUpdate.getDailyQuotaExpireNearer();
				boolean deviceQuotaExpired = userUsageUpdate.getDeviceQuotaExpired();
				boolean deviceQuotaExpireNear = userUsageUpdate.getDeviceQuotaExpireNear();
				boolean deviceQuotaExpireNearer = userUsageUpdate.getDeviceQuotaExpireNearer();

				// While nothing has expired, the update can only produce a warning. At most one
				// warning goes out per update: the second (nearer) threshold is checked before the
				// first, and within each threshold device comes before daily, then monthly.
				if (!monthlyQuotaExpired && !dailyQuotaExpired && !deviceQuotaExpired) {
					// Warnings need both the account-type flag and a UI. Without a UI nothing is
					// recorded as sent, so a UI added later still gets the warnings.
					if (sendRevokeDeviceWarnings && m_deviceUICallback != null) {
						// Example with defaults: deviceQuotaExpireNearer and no second warning yet
						// sends "5 minutes remaining" (6 rounded), with an empty description, and
						// marks the 6-minute threshold as done.
						if(!hasSecondRevokeLockWarningSent && deviceQuotaExpireNearer) {
							hasSecondRevokeLockWarningSent = sendWarning(deviceIF, secondWarnMinAhead, warningsByMin, "");
						} else if(!hasSecondRevokeLockWarningSent && dailyQuotaExpireNearer) {
							hasSecondRevokeLockWarningSent = sendWarning(deviceIF, secondWarnMinAhead, warningsByMin, isProjectBased(accountTypeID) ? "" : "daily");
						} else if(!hasSecondRevokeLockWarningSent && monthlyQuotaExpireNearer) {
							hasSecondRevokeLockWarningSent = sendWarning(deviceIF, secondWarnMinAhead, warningsByMin, isProjectBased(accountTypeID) ? "" : "monthly");
						} else if(!hasFirstRevokeLockWarningSent && deviceQuotaExpireNear) {
							hasFirstRevokeLockWarningSent = sendWarning(deviceIF, firstWarnMinAhead, warningsByMin,"" );
						} else if(!hasFirstRevokeLockWarningSent && dailyQuotaExpireNear) {
							hasFirstRevokeLockWarningSent = sendWarning(deviceIF, firstWarnMinAhead, warningsByMin, isProjectBased(accountTypeID) ? "" : "daily");
						} else if(!hasFirstRevokeLockWarningSent && monthlyQuotaExpireNear) {
							hasFirstRevokeLockWarningSent = sendWarning(deviceIF, firstWarnMinAhead, warningsByMin, isProjectBased(accountTypeID) ? "" : "monthly");
						}
					}
					// Skips the revoke and unqueue steps below, because no quota has expired yet.
					continue;
				}

				// Assumes the usage has a customer usage and a package instance. The package name
				// is read before checking whether this device holds a lock or waits in a queue.
				String packageName = userUsage.getCustomerUsage().getPackageInstance().getName();

				// A lock held by the user whose ID StaticCustomerModel.getMuserID returns is left
				// alone. Every other primary or test lock on this usage is released.
				if (hasInteractiveLock(deviceIF)) {
					// revocation should occur regardless of whether callback exist
					// as the latter would determine whether there are gui elements to display the message and show the prompt in
					unlockPrimaryLock(deviceIF);
					unlockTestLock(deviceIF);
				
					// The locks are already gone by this point, so a missing UI only means the
					// user is not told.
					if (m_deviceUICallback != null) {
						String contactUSEmail = "customer-service@vendor.example";
						String username = m_dataAccess.getMuser().getEmail();
						String password = m_dataAccess.getPassword();
						boolean secure = "https://".equals(CommonUtils.getDAHttpProtocolSpecifier());
						String addSubscriptionUrl = BrowserControl.buildCustomURL("myAccountChooseSubscriptionsAction;fwdTp|create;fwdNbr|1", username, password, secure);

						String paramsPkgNameUrlEmail[] = { packageName, addSubscriptionUrl, contactUSEmail };
						String paramsUrlEmail[] = { addSubscriptionUrl, contactUSEmail };
						// Only the first matching case shows a message. The order is monthly, then
						// daily, then device. Within each, account admins get the text with the
						// subscription link and contact address, and other users get the short
						// text. Project-based accounts get generic text without the package name.
						if (monthlyRegularQuotaExpiredForAdmin(monthlyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, Messages.bind("You have exceeded your allotted time on package ''{0}''. Please contact the administrator for additional time. "
									+ "<br />You can upgrade your Test Center Developer account by clicking <a href=\"{1}\" target=\"_blank\">here</a> or by contacting us at <a href=\"mailto:{2}?subject=New Subscription\">{2}</a>."
									, paramsPkgNameUrlEmail));
						} else if (monthlyRegularQuotaExpiredForUser(monthlyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, Messages.bind("You have exceeded your allotted time on package ''{0}''. Please contact the administrator for additional time.", packageName));
						} else if (monthlyProjectBasedQuotaExpiredForAdmin(monthlyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, Messages.bind("You have exceeded your allotted time. "
									+ "Please contact the administrator for additional time. "
									+ "<br />You can upgrade your Test Center Developer account by clicking <a href=\"{0}\" target=\"_blank\">here</a> or by contacting us at <a href=\"mailto:{1}?subject=New Subscription\">{1}</a>."
									, paramsUrlEmail));
						} else if (monthlyProjectBasedQuotaExpiredForUser(monthlyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, "You have exceeded your allotted time. Please contact the administrator for additional time.");
						} else if (dailyRegularQuotaExpiredForAdmin(dailyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, Messages.bind("You have exceeded your allotted daily time on package ''{0}''. Please contact the administrator for additional time. "
									+ "<br />You can upgrade your Test Center Developer account by clicking <a href=\"{1}\" target=\"_blank\">here</a> or by contacting us at <a href=\"mailto:{2}?subject=New Subscription\">{2}</a>."
									, paramsPkgNameUrlEmail));
						} else if (dailyRegularQuotaExpiredForUser(dailyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, Messages.bind("You have exceeded your allotted daily time on package ''{0}''. Please contact the administrator for additional time.", packageName));
						} else if (dailyProjectBasedQuotaExpiredForAdmin(dailyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, Messages.bind("You have exceeded your allotted time. "
									+ "Please contact the administrator for additional time. "
									+ "<br />You can upgrade your Test Center Developer account by clicking <a href=\"{0}\" target=\"_blank\">here</a> or by contacting us at <a href=\"mailto:{1}?subject=New Subscription\">{1}</a>."
									, paramsUrlEmail));
						} else if (dailyProjectBasedQuotaExpiredForUser(dailyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, "You have exceeded your allotted time. Please contact the administrator for additional time.");
						} else if (deviceRegularQuotaExpiredForAdmin(deviceQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, Messages.bind("You have exceeded your allotted time on package ''{0}''. Please contact the administrator for additional time. "
									+ "<br />You can upgrade your Test Center Developer account by clicking <a href=\"{1}\" target=\"_blank\">here</a> or by contacting us at <a href=\"mailto:{2}?subject=New Subscription\">{2}</a>."
									, paramsPkgNameUrlEmail));
						} else if (deviceRegularQuotaExpiredForUser(deviceQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, Messages.bind("You have exceeded your allotted device time on ''{0}''. Please contact the administrator for additional time.", deviceIF.getDevice().getName()));
						} else if (deviceProjectBasedQuotaExpiredForAdmin(deviceQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, Messages.bind("You have exceeded your allotted time. "
									+ "Please contact the administrator for additional time. "
									+ "<br />You can upgrade your Test Center Developer account by clicking <a href=\"{0}\" target=\"_blank\">here</a> or by contacting us at <a href=\"mailto:{1}?subject=New Subscription\">{1}</a>.", paramsUrlEmail));
						} else if (deviceProjectBasedQuotaExpiredForUser(deviceQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceLockRevoked(deviceIF, "You have exceeded your allotted time. Please contact the administrator for additional time.");
						}
					}					
				} else if (deviceIF.getWaitingForQueue()) {
					// The same order of checks as the lock case is used, without the admin split.
					// Every queued user gets the same message.
					if (m_deviceUICallback != null) {
						if (monthlyRegularQuotaExpired(monthlyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceRevokedFromQueue(deviceIF, Messages.bind("Time exceeded for package ''{0}''. You will need to buy more hours to wait on this device.", packageName));
						} else if (monthlyProjectBasedQuotaExpired(monthlyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceRevokedFromQueue(deviceIF, "You have exceeded your allotted time. You will need to buy more hours to wait on this device.");
						} else if (dailyRegularQuotaExpired(dailyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceRevokedFromQueue(deviceIF, Messages.bind("Time exceeded for daily usage on package ''{0}''. You will need to buy more hours to wait on this device.", packageName));
						} else if (dailyProjectBasedQuotaExpired(dailyQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceRevokedFromQueue(deviceIF, "You have exceeded your allotted time. You will need to buy more hours to wait on this device.");
						} else if (deviceRegularQuotaExpired(deviceQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceRevokedFromQueue(deviceIF, Messages.bind("Time exceeded for device ''{0}''. You will need to buy more hours to wait on this device.", deviceIF.getDevice().getName()));
						} else if (deviceProjectBasedQuotaExpired(deviceQuotaExpired, accountTypeID)) {
							m_deviceUICallback.eventDeviceRevokedFromQueue(deviceIF, "You have exceeded your allotted time. You will need to buy more hours to wait on this device.");
						}
					}
					
					// The queue request is withdrawn even without a UI, so a device waiting in a
					// queue never stays queued after its quota has expired.
					deviceIF.deviceUnqueueRequest();
				}
			}
		}
	}
	
	// -------------------------------------------------------------------------------------------------------------
	// getters to avt properties
	
	private boolean shouldRevokeAtQuotaExceed(AccountType accountType) {
		// Controls the whole of fireUserUsageUpdate: without this account flag, usage updates
		// change nothing on the client side.
		return accountType == null ? false : accountType.getRevokeDeviceAtQuotaExceed();
	}
	
	private boolean shouldSendRevokeDeviceWarnings(AccountType accountType) {
		// Warnings require revocation to be on. An account type that sends warnings but does not
		// revoke gets false.
		return accountType == null ? true : (accountType.getRevokeDeviceAtQuotaExceed() ? accountType.getSendRevokeDeviceWarnings() : false);
	}
	
	private String getAccountTypeID(AccountType accountType) {
		// A missing or blank name gives "", which never counts as project-based.
		return accountType == null ? "" : StringUtils.trimToEmpty(accountType.getName());
	}
	
	private int getFirstRevokeWarningMinBefore(AccountType accountType) {
		// Zero and negative values fall back to 30. For example, a configured 0 becomes 30.
		return (accountType == null || accountType.getFirstRevokeWarningMinBefore() <= 0) ? 30 : accountType.getFirstRevokeWarningMinBefore();
	}
	
	private int getSecondRevokeWarningMinBefore(AccountType accountType) {
		// Zero and negative values fall back to 6.
		return (accountType == null || accountType.getSecondRevokeWarningMinBefore() <= 0) ? 6 : accountType.getSecondRevokeWarningMinBefore();
	}
	
	// -------------------------------------------------------------------------------------------------------------
	
	private HashMap<Integer, Boolean> getWarningsMap(DeviceIF deviceIF, Integer firstWarnMinAhead, Integer secondWarnMinAhead) {
		HashMap<Integer, Boolean> warningsByMin;
		synchronized (m_revokeLockWarningsDelivered) {
			// Entries are created on first use and kept until shutdown. A warning already
			// delivered for a usage ID is not repeated for the life of this manager.
			warningsByMin = m_revokeLockWarningsDelivered.get(deviceIF.getUserUsageID());
			if (warningsByMin == null) {
				warningsByMin = new HashMap<Integer, Boolean>();
				warningsByMin.put(firstWarnMinAhead, Boolean.FALSE);
				warningsByMin.put(secondWarnMinAhead, Boolean.FALSE);
				m_revokeLockWarningsDelivered.put(deviceIF.getUserUsageID(), warningsByMin);
			}
		}
		return warningsByMin;
	}
	
	private boolean hasInteractiveLock(DeviceIF deviceIF) {
		// Test locks count as well as primary locks. The owner check compares the reservation with
		// the globally stored user ID, not with getUserID.
		return (deviceIF.getIsLockedPrimary() || deviceIF.getIsLockedTest()) && deviceIF.getReservingUserID() != StaticCustomerModel.getMuserID();
	}
	
	private void unlockPrimaryLock(DeviceIF deviceIF) {
		if (deviceIF.getIsLockedPrimary()) {
			// The two helpers differ only in which of the first two flags is set. Each one runs
			// only when its kind of lock is held, so calling both in a row is harmless.
			deviceIF.unlockDevice(true, false, false, false, true);
		}
	}
	
	private void unlockTestLock(DeviceIF deviceIF) {
		if (deviceIF.getIsLockedTest()) {
			deviceIF.unlockDevice(false, true, false, false, true);
		}
	}
	
	private int report1MinDiffToNearestMultipleOf5(int warnMinAhead) {
		// Thresholds one minute away from a multiple of 5 are reported as that multiple in the
		// message. Examples: 6 → 5, 29 → 30, 11 → 10, 7 → 7, and the default 30 stays 30. The map
		// key keeps the real threshold.
		switch (warnMinAhead % 5) {
			case 1:
				return warnMinAhead - 1;
			case 4:
				return warnMinAhead + 1;
			default:
				return warnMinAhead;
		}
	}
	
	private Boolean sendWarning(DeviceIF deviceIF, int warningTimeMin, HashMap<Integer, Boolean> warningsByMin, String desc) {
		// Only the number shown to the user is rounded; the map key below keeps warningTimeMin.
		int reportedTime = report1MinDiffToNearestMultipleOf5(warningTimeMin); 
		m_deviceUICallback.eventDeviceRevokeAheadWarning(deviceIF, "Device Allocation Usage", Messages.bind("You only have {0} minutes remaining of your {1} device usage allocation", reportedTime, desc));
		// Marks the threshold as delivered in the shared per-usage map, which is what later
		// updates read through getWarningsMap.
		return warningsByMin.put(warningTimeMin, Boolean.TRUE); 
	}
	
	// -------------------------------------------------------------------------------------------------------------
	
	private boolean monthlyRegularQuotaExpired(boolean monthlyQuotaExpired, String accountTypeID) {
		// The checks below combine one expiry flag with the project-based test, and the admin
		// forms also with the current role. Each check decides one branch of the revocation
		// messages.
		return monthlyQuotaExpired && !isProjectBased(accountTypeID);
	}
	
	private boolean monthlyRegularQuotaExpiredForAdmin(boolean monthlyQuotaExpired, String accountTypeID) {
		return StaticCustomerModel.isRoleAccountAdmin() && monthlyRegularQuotaExpired(monthlyQuotaExpired, accountTypeID);
	}
	
	private boolean monthlyRegularQuotaExpiredForUser(boolean monthlyQuotaExpired, String accountTypeID) {
		return !StaticCustomerModel.isRoleAccountAdmin() && monthlyRegularQuotaExpired(monthlyQuotaExpired, accountTypeID);
	}
	
	private boolean monthlyProjectBasedQuotaExpired(boolean monthlyQuotaExpired, String accountTypeID) {
		return monthlyQuotaExpired && isProjectBased(accountTypeID);
	}
	
	private boolean monthlyProjectBasedQuotaExpiredForAdmin(boolean monthlyQuotaExpired, String accountTypeID) {
		return StaticCustomerModel.isRoleAccountAdmin() && monthlyProjectBasedQuotaExpired(monthlyQuotaExpired, accountTypeID);
	}
	
	private boolean monthlyProjectBasedQuotaExpiredForUser(boolean monthlyQuotaExpired, String accountTypeID) {
		return !StaticCustomerModel.isRoleAccountAdmin() && monthlyProjectBasedQuotaExpired(monthlyQuotaExpired, accountTypeID);
	}
	
	// -------------------------------------------------------------------------------------------------------------
	
	private boolean dailyRegularQuotaExpired(boolean dailyQuotaExpired, String accountTypeID) {
		return dailyQuotaExpired && !isProjectBased(accountTypeID);
	}
	
	private boolean dailyRegularQuotaExpiredForAdmin(boolean dailyQuotaExpired, String accountTypeID) {
		return StaticCustomerModel.isRoleAccountAdmin() && dailyRegularQuotaExpired(dailyQuotaExpired, accountTypeID);
	}
	
	private boolean dailyRegularQuotaExpiredForUser(boolean dailyQuotaExpired, String accountTypeID) {
		return !StaticCustomerModel.isRoleAccountAdmin() && dailyRegularQuotaExpired(dailyQuotaExpired, accountTypeID);
	}
	
	private boolean dailyProjectBasedQuotaExpired(boolean dailyQuotaExpired, String accountTypeID) {
		return dailyQuotaExpired && isProjectBased(accountTypeID);
	}
	
	private boolean dailyProjectBasedQuotaExpiredForAdmin(boolean dailyQuotaExpired, String accountTypeID) {
		return StaticCustomerModel.isRoleAccountAdmin() && dailyProjectBasedQuotaExpired(dailyQuotaExpired, accountTypeID);
	}
	
	private boolean dailyProjectBasedQuotaExpiredForUser(boolean dailyQuotaExpired, String accountTypeID) {
		return !StaticCustomerModel.isRoleAccountAdmin() && dailyProjectBasedQuotaExpired(dailyQuotaExpired, accountTypeID);
	}
	
	// -------------------------------------------------------------------------------------------------------------
	
	private boolean deviceRegularQuotaExpired(boolean deviceQuotaExpired, String accountTypeID) {
		return deviceQuotaExpired && !isProjectBased(accountTypeID);
	}
	
	private boolean deviceRegularQuotaExpiredForAdmin(boolean deviceQuotaExpired, String accountTypeID) {
		return StaticCustomerModel.isRoleAccountAdmin() && deviceRegularQuotaExpired(deviceQuotaExpired, accountTypeID);
	}
	
	private boolean deviceRegularQuotaExpiredForUser(boolean deviceQuotaExpired, String accountTypeID) {
		return !StaticCustomerModel.isRoleAccountAdmin() && deviceRegularQuotaExpired(deviceQuotaExpired, accountTypeID);
	}
	
	private boolean deviceProjectBasedQuotaExpired(boolean deviceQuotaExpired, String accountTypeID) {
		return deviceQuotaExpired && isProjectBased(accountTypeID);
	}
	
	private boolean deviceProjectBasedQuotaExpiredForAdmin(boolean deviceQuotaExpired, String accountTypeID) {
		return StaticCustomerModel.isRoleAccountAdmin() && deviceProjectBasedQuotaExpired(deviceQuotaExpired, accountTypeID);
	}
	
	private boolean deviceProjectBasedQuotaExpiredForUser(boolean deviceQuotaExpired, String accountTypeID) {
		return !StaticCustomerModel.isRoleAccountAdmin() && deviceProjectBasedQuotaExpired(deviceQuotaExpired, accountTypeID);
	}
	
	// -------------------------------------------------------------------------------------------------------------
	
	private boolean isProjectBased(String accountTypeID) {
		// The comparison is exact and case-sensitive against the trimmed account-type name.
		return "Project-Based".equals(accountTypeID);
	}

	/**
	 * Return a list of all devices that represent primary locks belonging to a user's package instance.
	 * @param userUsageID  The usage instance ID for which to check.
	 * @return  A list of 0 or more primary devices.
	 */
	public Vector<DeviceIF> getPrimaryLockedPackageDevices(int userUsageID) {
		// Works from a copied list, so the interface map is not locked while each client's state
		// is read.
		Vector<DeviceIF> lockedDevices = new Vector<DeviceIF>();
		
		List<DeviceIF> devices = getDeviceInterfaces();
		for (DeviceIF deviceIF : devices) {
			if (deviceIF.getIsLockedPrimary() && deviceIF.getUserUsageID() == userUsageID) {
				lockedDevices.add(deviceIF);
			}
		}
		
		return lockedDevices;
	}

	private List<DeviceIF> getDeviceInterfaces() {
		List<DeviceIF> devices = new ArrayList<DeviceIF>();
		// Copies under the map's monitor so callers can iterate, and call into the clients, while
		// other threads add or remove clients.
		synchronized (m_deviceInterfaces) {
			devices.addAll(m_deviceInterfaces.values());
		}
		return devices;
	}

	/**
	 * Return a list of all primary locked devices.
	 * @return  A list of 0 or more primary devices.
	 */
	public Vector<DeviceIF> getPrimaryLockedDevices() {
		Vector<DeviceIF> lockedDevices = new Vector<DeviceIF>();
		
		List<DeviceIF> devices = getDeviceInterfaces();
		for (DeviceIF deviceIF : devices) {
			if (deviceIF.getIsLockedPrimary()) {
				lockedDevices.add(deviceIF);
			}
		}
		
		return lockedDevices;
	}
	
	/**
	 * Return a list of all devices which are waiting in queue.
	 * @return  A list of 0 or more devices which are currently waiting for
	 * queue. An empty list will be returned if there are no devices currently in queue.
	 */
	public Vector<DeviceIF> getWaitingDevices() {
		Vector<DeviceIF> lockedDevices = new Vector<DeviceIF>();
		
		for (DeviceIF deviceIF : getDeviceInterfaces()) {
			if (deviceIF.getWaitingForQueue()) {
				lockedDevices.add(deviceIF);
			}
		}
		
		return lockedDevices;
	}
	
	/**
	 * Utility function to display info messages to the user from ensemble.
	 * @param title  Message box title
	 * @param msg   Message to display
	 */
	public void fireEnsembleInfoMessage(String title, String msg) {
		if (m_deviceUICallback != null) {
			m_deviceUICallback.eventEnsembleInfoMessage(title, msg);
		}
	}

	public void fireAppBusy() {
		if (m_appEventCallback!=null) {
			m_appEventCallback.appBusy();
		}
	}
	
	public void fireAppReady() {
		if (m_appEventCallback!=null) {
			m_appEventCallback.appReady();
		}
	}
	
	/**
	 * Disconnect the devices now for unload.
	 */
	public void shutdown() {
		// The run loop sees this flag after its current sleep, within about 4 seconds.
		m_shutdown = true;
		
		List<DeviceIF> devices = getDeviceInterfaces();
		for (DeviceIF deviceIF : devices) {
			deviceIF.shutdown();
		}
		// Clearing the map means a new session would send quota warnings again. The clients stay
		// in the static map after shutdown.
		m_revokeLockWarningsDelivered.clear();
	}
	
	public void removeDevice(DeviceIF deviceIF) {
		synchronized (m_deviceInterfaces) {
			// Removal is by the client's device ID, the same key getDeviceInterface uses. A later
			// lookup for that device builds a new client from the status then cached.
			m_deviceInterfaces.remove(deviceIF.getDeviceID());
		}
	}

	private void fireDeviceUpdate(DeviceUpdate deviceUpdate) {
		final int mcd = deviceUpdate.getMCD();
		// The status is cached before the client is looked up. A client created during this call
		// therefore picks up this update's server address, port and token.
		m_deviceStatuses.put(mcd, deviceUpdate);

		Device device = null;
		// Finds the first tracked device whose jumper position equals the MCD. Devices not tracked
		// by data access get no client here, but listeners are still notified.
		for (Device d : m_dataAccess.getTrackingObjects(Device.class)) {
			if (d.getJumperPosition() == mcd) {
				device = d;
				break;
			}
		}
		
		if (device != null) {
			// Creates the client if needed, which makes every status update for a tracked device
			// bring its ensemble client into existence.
			DeviceIF deviceIF = getDeviceInterface(device);
			if (deviceIF != null) {
				deviceIF.fireDeviceUpdate(deviceUpdate);
			}
		}
		
		// Listeners run after the device's client has handled the update, on the thread that
		// delivered the message.
		m_updateListeners.fire(new ListenerSupport.FireOp<DeviceUpdateListener>() {
			@Override
			public void fire(DeviceUpdateListener listener) {
				listener.deviceUpdateRecieved(mcd, deviceUpdate);
			}
		});
	}

	private void fireDeviceDataUpdate(final int mcd, final DeviceDataUpdate deviceDataUpdate) {
		// No caching and no client lookup here: only the listeners see data updates.
		m_updateListeners.fire(new ListenerSupport.FireOp<DeviceUpdateListener>() {
			@Override
			public void fire(DeviceUpdateListener listener) {
				listener.deviceDataUpdateRecieved(mcd, deviceDataUpdate);
			}
		});
	}

}
