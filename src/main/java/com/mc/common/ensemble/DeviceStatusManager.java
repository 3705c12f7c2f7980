package com.mc.common.ensemble;

import com.mc.common.device_bridge.BridgeConnectionState;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.SendDeviceUpdate;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Device;
import com.mc.obmodel.Muser;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Per-device cache of the latest DeviceUpdate. Until the first update arrives, every accessor
 * returns a fixed fallback: false, 0, -1, "unknown", an empty location or null.
 */
public class DeviceStatusManager
{

	/**
	 * Static, so it is shared by every manager. A request sent for any device holds back further
	 * requests from all managers until the request timeout passes.
	 */
	private static Long lastUpdateRequestSendTime = Long.valueOf(0);
	/**
	 * Stays 0 until setDeviceUpdate is first called, so the age check in isLatestRecieved only
	 * passes after an update has arrived.
	 */
	private long lastDeviceUpdatedTime=0;

	private final int m_deviceID;
	private final DataAccess m_dataAccess;
	private DeviceUpdate m_lastDeviceUpdate;

	private boolean m_isGhosted;
	private int DEFAULT_DEVICE_STATUS_UPDATE_TIMEOUT_SEC=60;
	private int DEFAULT_DEVICE_STATUS_UPDATE_REQUEST_TIMEOUT_SEC=2*60;

	public DeviceStatusManager(int deviceID, DataAccess dataAccess)
	{
		if (deviceID < 0)
			throw new IllegalArgumentException("Invalid device ID specified: " + deviceID);

		if (dataAccess == null)
			throw new IllegalArgumentException("No data access specified");

		m_deviceID = deviceID;
		m_dataAccess = dataAccess;
	}

	public DeviceUpdate getLastDeviceUpdate()
	{
		return m_lastDeviceUpdate;
	}

	public void setDeviceUpdate(DeviceUpdate deviceUpdate)
	{
		m_lastDeviceUpdate = deviceUpdate;
		lastDeviceUpdatedTime=System.currentTimeMillis();
	}

	public void setGhosted(boolean isGhosted)
	{
		m_isGhosted = isGhosted;
	}

	/**
	 * Regular ensembles, including any type code fromCode does not know, are online when the
	 * update says online and the device is not ghosted. Support users ignore ghosting. Individual
	 * ensembles also need the current user to be the ensemble user and the server address to
	 * resolve to this host. With no current user, an individual ensemble is never online.
	 */
	public boolean getDeviceOnline()
	{
		if (m_lastDeviceUpdate != null) {
			final EnsembleServerType ensembleType = EnsembleServerType.fromCode(m_lastDeviceUpdate.getEnsembleType());

			final boolean isIndividualEnsemble = (ensembleType == EnsembleServerType.INDIVIDUAL_SERVER);
			final boolean isRegularEnsemble = !isIndividualEnsemble;

			final boolean isOnline = m_lastDeviceUpdate.getIsOnline();

			if (m_dataAccess.getMuser() != null) {
				final Muser muser = m_dataAccess.getMuser();
				// A user counts as support by the email match or by a clearance above 7999. A
				// missing role counts as -1. Because the test is indexOf > 0, a match at the very
				// start of the email does not count.
				final boolean isSupportUser = (muser.getEmail().indexOf("examplevendor") > 0) || ((muser.getSecurityRole() != null ? muser.getSecurityRole().getClearance() : -1) > 7999);

				if (isRegularEnsemble) {
					if (isSupportUser)
						return isOnline;
					return (isOnline && !m_isGhosted);
				}

				else if (isIndividualEnsemble) {
					final int ensembleUserID = m_lastDeviceUpdate.getEnsembleUserID();
					final boolean isUserSameAsEnsemble = (ensembleUserID == muser.getID());

					if (isOnline && isUserSameAsEnsemble) {
						// This resolves the host name and may do a name lookup. Any resolution
						// failure counts as not local.
						final boolean isRunningLocally = isEqualToLocal(m_lastDeviceUpdate.getServerAddress());

						if (isSupportUser)
							return isRunningLocally;
						return (!m_isGhosted && isRunningLocally);
					}

					else
						return false;
				}

				else
					return false;
			}

			else
				if (isIndividualEnsemble)
					return false;
			return (isOnline && !m_isGhosted);
		}

		else
			return false;			// no data to determine if online, assume it is not
	}

	public boolean getDeviceAvailable()
	{
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getIsAvailable();

		else
			return false;			// no data to determine if available, assume it is not
	}

	public int getReservingUserID()
	{
		int muserId = 0;

		if (m_lastDeviceUpdate != null)
			muserId = m_lastDeviceUpdate.getReservingUserID();

		return muserId;
	}

	public boolean getDeviceBeingCleaned()
	{
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getIsBeingReset();

		else
			return false;			// no data to determine if being cleaned, assume it is not
	}

	public String getDeviceLocation()
	{
		String deviceLocation = "";

		// The server location from the update takes precedence. Otherwise the stored Device's
		// ensemble location is used, and the result is empty if neither exists.
		if (m_lastDeviceUpdate != null && m_lastDeviceUpdate.getServerLocation() != null) {
			deviceLocation = m_lastDeviceUpdate.getServerLocation();
		}

		else {
			final Device device = findDeviceObject(m_deviceID);
			if (device != null && device.getEnsemble() != null) {
				deviceLocation = device.getEnsemble().getLocation();
			}
		}

		return deviceLocation;
	}

	public String getDeviceOwner()
	{
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getOwnerDisplay();

		else
			return "unknown";
	}

	public int getDeviceOwnerUserID()
	{
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getOwnerUserID();

		else
			return 0;
	}

	public int getDeviceOwnerCustomerID()
	{
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getOwnerCustomerID();

		else
			return 0;
	}

	public long getDeviceOwnerLockAcquiredTime()
	{
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getOwnerLockAcquiredTime();

		else
			return 0;
	}

	public int getDeviceWaitQueueSize()
	{
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getQueueSize();

		else
			return 0;
	}

	public long getDeviceOwnerLastKeyPressTime()
	{
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getOwnerLastKeyPressTime();

		else
			return 0;
	}

	/**
	 * Retrieves the device status, waiting up to a specified amount of time for it to become available.
	 *
	 * @param  seconds	max seconds to wait for
	 * @return true when update is available, otherwise false
	 */
	public boolean waitForDeviceStatus(int seconds)
	{
		int count = 0;	// avoid infinite loop and limit to the wait time passed in
		boolean interrupted = false;

		// request a fresh device update unless a recent one is known
		synchronized (lastUpdateRequestSendTime) {
			// A request is sent only when no update is cached, or when neither an update nor a
			// request falls inside its timeout.
			if ((m_lastDeviceUpdate == null) || (!isLatestRecieved())) {
				final SendDeviceUpdate sendDeviceUpdate = new SendDeviceUpdate();
				sendDeviceUpdate.send(m_dataAccess.getDataNetwork());
				lastUpdateRequestSendTime = System.currentTimeMillis();
			}
		}

		// This polls every 250 ms, so seconds * 4 polls span the requested time; for example, 5
		// seconds gives 20 polls. A value of zero or less does not wait at all.
		while (m_lastDeviceUpdate == null && count++ < seconds * 4) {
			try {
				Thread.sleep(250);	// wait and count up to the number of seconds passed in
			}
			catch (InterruptedException ex) {
				// Restores the interrupt flag so callers can still see the interruption, then
				// stops waiting.
				Thread.currentThread().interrupt();
				break;
			}
		}

		return (m_lastDeviceUpdate != null);
	}

	//to check that we workng with latest device update revcieved from server
	public boolean isLatestRecieved()
	{
		long currentSystemTimeMillis=System.currentTimeMillis();

		// a device update received within the timeout counts as current
		long timediff=(currentSystemTimeMillis-lastDeviceUpdatedTime)/1000;
		// Seconds are truncated, so an update 59.9 s old counts as 59 and is still current. At 60
		// s it is stale.
		if( timediff < (DEFAULT_DEVICE_STATUS_UPDATE_TIMEOUT_SEC) ) {
			return true;
		}

		//is device update request sent? and now waiting for
		if((currentSystemTimeMillis-lastUpdateRequestSendTime)/1000 < DEFAULT_DEVICE_STATUS_UPDATE_REQUEST_TIMEOUT_SEC){
			// Within 120 s of the last request an answer is treated as pending, so
			// waitForDeviceStatus sends no new request.
			return true;
		}
		return false;
	}

	public boolean isBeingCleaned()
	{
		if (m_lastDeviceUpdate != null)
			return (m_lastDeviceUpdate.getIsOnline() && m_lastDeviceUpdate.getIsBeingReset());
		else
			return false;
	}

	public BridgeConnectionState getConnectionState()
	{
		if (m_lastDeviceUpdate != null)
			return BridgeConnectionState.parseString(m_lastDeviceUpdate.getBridgeConnectionState());
		else
			return BridgeConnectionState.UNKNOWN;
	}

	public boolean isLocalSimPresent()
	{
		// true only if device update has indicated that local SIM is present
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getLocalSimPresent();
		else
			return false;
	}

	public boolean isSimConnected()
	{
		// true only if device update has indicated that the SIM is connected
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getIsSimConnected();
		else
			return false;
	}

	public boolean isSimSwitchAvailable()
	{
		if (m_lastDeviceUpdate != null)
			return m_lastDeviceUpdate.getIsSimSwitch();
		else
			return false;
	}

	public int getSimSwitchJumper()
	{
		// Returns -1 whenever the device reports no SIM switch.
		if (isSimSwitchAvailable() && (m_lastDeviceUpdate != null))
			return m_lastDeviceUpdate.getSimSwitchJumper();
		return -1;
	}

	public boolean isDeviceGhosted()
	{
		return m_isGhosted;
	}

	private Device findDeviceObject(int deviceID)
	{
		return m_dataAccess.findObject(Device.class, deviceID);
	}

	/**
	 * Determines if a specified internet address is the same as the local machine address.
	 *
	 * @param  internetAddress	internet address being checked
	 * @return true if equal to the local address, otherwise false
	 */
	private boolean isEqualToLocal(final String internetAddress)
	{
		try {
			final InetAddress remote = InetAddress.getByName(internetAddress);	// if not valid, this throws exception
			final InetAddress local = InetAddress.getLocalHost();

			return remote.equals(local);
		}
		catch (UnknownHostException ex) {
			return false;
		}
	}

	public EnsembleAddress getDeviceConnectionAddress()
	{
		EnsembleAddress deviceAddress = null;

		if ((m_lastDeviceUpdate != null) && (m_lastDeviceUpdate.getServerAddress() != null)) {
			final boolean isSecure = m_lastDeviceUpdate.getIsSecure();
			// The secure flag decides whether the SSL port or the plain port is used.
			final int port = (isSecure ? m_lastDeviceUpdate.getServerSslPort() : m_lastDeviceUpdate.getServerPort());

			deviceAddress = EnsembleAddress.createEnsembleAddress(m_lastDeviceUpdate.getServerAddress(), port, isSecure);
		}

		return deviceAddress;
	}

}
