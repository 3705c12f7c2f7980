/*
 * Stand-in for one client connection to the platform's ensemble server. It is NOT the real
 * ensemble server: it answers the device login, locks, keys, frames, captures and tunnels that
 * the library's DeviceIF and TunnelClient send, from the state of a StandInDevice; video
 * monitoring, recorded video, LCD bus capture and text extraction go to VideoMonitor,
 * RecordedVideo, BusCapture and TypedText; captures named in CaptureUpload go on to the access
 * server through CaptureHandOff. It also keeps the device's wait queue, revokes locks and answers
 * the SIM, device status, marked script, on-device command and device log requests (DeviceQueue,
 * SimSlots, MarkedScripts, DeviceShell, DeviceLogStream); each change of the device's locks, queue
 * or SIM goes on to the access server through DeviceReport.
 */
package standin.ensemble;

import com.mc.common.Log;
import com.mc.common.device_bridge.VideoCompressionType;
import com.mc.common.ensemble.DeviceCaptureType;
import com.mc.common.util.DataCompressionUtils;
import com.mc.common.util.tunnel.TunnelInitInfo;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.AddedToWaitList;
import com.mc.netobjects.AdbOnDeviceCommandRequest;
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
import com.mc.netobjects.ClearVideoReference;
import com.mc.netobjects.DeviceLogControl;
import com.mc.netobjects.DeviceQueueRequest;
import com.mc.netobjects.DeviceQueueResponse;
import com.mc.netobjects.DeviceQueueUser;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.DeviceUpdateRequest;
import com.mc.netobjects.DeviceUpdateResponse;
import com.mc.netobjects.EnsembleAuthResponse;
import com.mc.netobjects.EnsembleAuthenticate;
import com.mc.netobjects.ExtractText;
import com.mc.netobjects.ExtractTextResponse;
import com.mc.netobjects.FastKey;
import com.mc.netobjects.FrameID;
import com.mc.netobjects.GetSimStatus;
import com.mc.netobjects.HardwareControl;
import com.mc.netobjects.LatencyMonitorTestRequest;
import com.mc.netobjects.LockDevice;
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
import com.mc.netobjects.PressKeys;
import com.mc.netobjects.ReconnectRequest;
import com.mc.netobjects.ReconnectResponse;
import com.mc.netobjects.RevokeDeviceLock;
import com.mc.netobjects.SimCardRequest;
import com.mc.netobjects.SetDeviceVideoParams;
import com.mc.netobjects.SetDeviceVideoParamsResponse;
import com.mc.netobjects.SetLCDParams;
import com.mc.netobjects.StartCapture;
import com.mc.netobjects.StopCapture;
import com.mc.netobjects.TunnelControl;
import com.mc.netobjects.TunnelData;
import com.mc.netobjects.UnlockDevice;
import com.mc.netobjects.VMonitorSettings;
import com.mc.netobjects.VMonitorStart;
import com.mc.netobjects.VMonitorStop;
import com.mc.netobjects.VMonitorStoreVideo;
import com.mc.netobjects.VMonitorVideoAvailRequest;
import com.mc.netobjects.VMonitorVideoAvailResponse;
import com.mc.netobjects.VMonitorVideoBlockDownload;
import com.mc.netobjects.VideoDataRequest;
import com.mc.netobjects.VideoDataResponse;
import com.mc.netobjects.VideoFrameIDRequest;
import com.mc.netobjects.VideoFrameIDResponse;
import com.mc.netobjects.VidResp;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class EnsembleStandInSession extends NetSession implements INetMessageEvent {
	private static final int FRAME_RATE = 15;
	private static final int CAPTURE_BLOCK_SIZE = 8192;
	/** Device-side ports of the services a tunnel reaches, by server init op code. */
	private static final String FTP_PORTS = "21&20";
	private static final int ADB_PORT = 5037;
	private static final int NOVA_PORT = 6968;

	private final EnsembleStandIn m_server;
	private StandInDevice m_device = null;
	private int m_userID = 0;
	private String m_userDisplay = null;
	private int m_customerID = 0;
	/** The client's session on the access server (its UserSession at login). */
	private String m_userSession = null;
	/** Open tunnel sessions: client session ID to the device-side port. */
	private final Map<String, Integer> m_tunnelSessions = new HashMap<String, Integer>();
	/** The latency test this session's client runs, and its live screen stream (from the login). */
	private final LatencyTest m_latencyTest = new LatencyTest(this);
	private VideoStream m_videoStream = null;
	/** Video KPI analysis and LCD bus capture this session runs on its device. */
	private final VideoMonitor m_videoMonitor = new VideoMonitor(this);
	private final BusCapture m_busCapture = new BusCapture(this);

	EnsembleStandInSession(EnsembleStandIn server) {
		super("Ensemble stand-in session");
		m_server = server;
		addMessageListener(this);
	}

	@Override
	public void netMessageCompleteEvent(NetSession netSession, NetMessage message) {
		try {
			handle(message);
		} catch (IOException e) {
			Log.error(e);
		}
	}

	private void handle(NetMessage message) throws IOException {
		String type = message.getMessageType();
		int correlationID = message.getCorrelationID();

		if (EnsembleAuthenticate.MESSAGE_TYPE.equals(type)) {
			EnsembleAuthenticate auth = new EnsembleAuthenticate();
			auth.fromNetMessage(message);
			login(auth, correlationID);
			return;
		}
		if (ReconnectRequest.MESSAGE_TYPE.equals(type)) {
			// Each connection is a new session here, so an old one is never resumed.
			ReconnectResponse response = new ReconnectResponse();
			response.setSuccess(false);
			response.send(this, correlationID);
			return;
		}
		if (m_device == null) {
			// Nothing but a login is answered before the login.
			return;
		}

		if (LockDevice.MESSAGE_TYPE.equals(type)) {
			LockDevice lock = new LockDevice();
			lock.fromNetMessage(message);
			lock(lock, correlationID);
			if (lock.getIsForCapture()) {
				m_busCapture.setLocked(true);
			}
		} else if (UnlockDevice.MESSAGE_TYPE.equals(type)) {
			UnlockDevice unlock = new UnlockDevice();
			unlock.fromNetMessage(message);
			unlock(unlock);
			if (unlock.getIsForCapture()) {
				m_busCapture.setLocked(false);
			}
		} else if (LogoutRequest.MESSAGE_TYPE.equals(type)) {
			leaveDevice();
		} else if (PressKeys.MESSAGE_TYPE.equals(type)) {
			PressKeys press = new PressKeys();
			press.fromNetMessage(message);
			if (holdsInputLock()) {
				m_device.pressKeys(press.getKeyData());
			}
		} else if (FastKey.MESSAGE_TYPE.equals(type)) {
			FastKey fastKey = new FastKey();
			fastKey.fromNetMessage(message);
			if (holdsInputLock()) {
				m_device.fastKey(fastKey.getKeyCode());
			}
		} else if (HardwareControl.MESSAGE_TYPE.equals(type)) {
			HardwareControl control = new HardwareControl();
			control.fromNetMessage(message);
			if (holdsInputLock()) {
				m_device.hardwareControl(control);
			}
		} else if (LockDeviceQueueRequest.MESSAGE_TYPE.equals(type)) {
			queue(LockDeviceQueueRequest.factory(message).getAddToQueue(), correlationID);
		} else if (DeviceQueueRequest.MESSAGE_TYPE.equals(type)) {
			deviceQueue(correlationID);
		} else if (RevokeDeviceLock.MESSAGE_TYPE.equals(type)) {
			revoke(RevokeDeviceLock.factory(message), correlationID);
		} else if (GetSimStatus.MESSAGE_TYPE.equals(type)) {
			m_device.m_simSlots.status().send(this, correlationID);
		} else if (SimCardRequest.MESSAGE_TYPE.equals(type)) {
			SimCardRequest request = SimCardRequest.factory(message);
			m_device.m_simSlots.request(request.getSimPosition(), request.getConnect()).send(this, correlationID);
			m_server.deviceChanged(m_device);
		} else if (DeviceUpdateRequest.MESSAGE_TYPE.equals(type)) {
			// The device asked for, as the real server answers for any device it has.
			int mcd = DeviceUpdateRequest.factory(message).getDeviceMCD();
			StandInDevice device = m_server.findDevice(mcd);
			DeviceUpdateResponse response = new DeviceUpdateResponse();
			if (device != null) {
				fillDeviceUpdate(m_server, device, response.getDeviceUpdate());
			} else {
				response.getDeviceUpdate().setMCD(mcd);
			}
			response.send(this, correlationID);
		} else if (MarkedScriptAvailable.MESSAGE_TYPE.equals(type)) {
			MarkedScriptAvailableResponse response = new MarkedScriptAvailableResponse();
			response.setMarker(MarkedScriptAvailable.factory(message).getMarker());
			response.setScriptAvailable(m_device.m_markedScripts.isAvailable(response.getMarker()));
			response.send(this, correlationID);
		} else if (MarkedScriptStart.MESSAGE_TYPE.equals(type)) {
			m_device.m_markedScripts.start(MarkedScriptStart.factory(message).getMarker());
		} else if (MarkedScriptDiscard.MESSAGE_TYPE.equals(type)) {
			m_device.m_markedScripts.discard(MarkedScriptDiscard.factory(message).getMarker());
		} else if (MarkedScriptStatus.MESSAGE_TYPE.equals(type)) {
			MarkedScriptStatusResponse response = new MarkedScriptStatusResponse();
			response.setMarker(MarkedScriptStatus.factory(message).getMarker());
			response.setRunning(m_device.m_markedScripts.isRunning(response.getMarker()));
			response.setSuccess(m_device.m_markedScripts.isSuccess(response.getMarker()));
			response.send(this, correlationID);
		} else if (AdbOnDeviceCommandRequest.MESSAGE_TYPE.equals(type)) {
			AdbOnDeviceCommandRequest request = new AdbOnDeviceCommandRequest();
			request.fromNetMessage(message);
			OnDeviceCommandArgs[] args = request.getOnDeviceCommandArgs();
			String[] words = new String[args.length];
			for (int i = 0; i < args.length; i++) {
				words[i] = args[i].getargs();
			}
			DeviceShell.run(m_device, request.getcommandType(), words).send(this, correlationID);
		} else if (DeviceLogControl.MESSAGE_TYPE.equals(type)) {
			m_device.m_log.control(this, DeviceLogControl.factory(message).getOneToEnableLogsTwoToDisableThreeToClear());
		} else if (VideoFrameIDRequest.MESSAGE_TYPE.equals(type)) {
			VideoFrameIDRequest request = new VideoFrameIDRequest();
			request.fromNetMessage(message);
			VideoFrameIDResponse response = new VideoFrameIDResponse();
			response.setFrameIndex(m_device.getCurrentFrameIndex());
			response.setDisplayPriority(request.getDisplayPriority());
			response.send(this, correlationID);
		} else if (VideoDataRequest.MESSAGE_TYPE.equals(type)) {
			VideoDataRequest request = new VideoDataRequest();
			request.fromNetMessage(message);
			videoData(request, correlationID);
		} else if (VidResp.MESSAGE_TYPE.equals(type)) {
			m_videoStream.answered(VidResp.factory(message).getRespIndex());
		} else if (ClearVideoReference.MESSAGE_TYPE.equals(type)) {
			m_videoStream.clearReference();
		} else if (SetDeviceVideoParams.MESSAGE_TYPE.equals(type)) {
			SetDeviceVideoParams request = new SetDeviceVideoParams();
			request.fromNetMessage(message);
			SetDeviceVideoParamsResponse response = new SetDeviceVideoParamsResponse();
			String refused = m_device.getVideoSettings().set(request.getDeviceVideoParams());
			response.setSuccess(refused == null);
			response.setErrorMessage(refused);
			m_device.getVideoSettings().fill(response.getDeviceVideoParams(), m_videoStream.getClientCompression());
			response.send(this, correlationID);
		} else if (LatencyMonitorTestRequest.MESSAGE_TYPE.equals(type)) {
			LatencyMonitorTestRequest request = new LatencyMonitorTestRequest();
			request.fromNetMessage(message);
			m_latencyTest.request(request, correlationID);
		} else if (CaptureRequest.MESSAGE_TYPE.equals(type)) {
			CaptureRequest request = new CaptureRequest();
			request.fromNetMessage(message);
			capture(request, correlationID);
		} else if (CapturePreview.MESSAGE_TYPE.equals(type)) {
			CapturePreview request = new CapturePreview();
			request.fromNetMessage(message);
			preview(request, correlationID);
		} else if (CaptureDelete.MESSAGE_TYPE.equals(type)) {
			CaptureDelete request = new CaptureDelete();
			request.fromNetMessage(message);
			for (CaptureIDs id : request.getCaptureIDs()) {
				m_device.deleteCapture(id.getCaptureID());
			}
		} else if (CaptureUpload.MESSAGE_TYPE.equals(type)) {
			m_server.handOffCaptures(m_device, m_customerID, m_userSession, CaptureUpload.factory(message));
		} else if (VMonitorSettings.MESSAGE_TYPE.equals(type)) {
			m_videoMonitor.settings(VMonitorSettings.factory(message));
		} else if (VMonitorStart.MESSAGE_TYPE.equals(type)) {
			m_videoMonitor.start(m_device, VMonitorStart.factory(message).getFramesPerSecond());
		} else if (VMonitorStop.MESSAGE_TYPE.equals(type)) {
			m_videoMonitor.stop();
		} else if (VMonitorVideoAvailRequest.MESSAGE_TYPE.equals(type)) {
			VMonitorVideoAvailRequest request = VMonitorVideoAvailRequest.factory(message);
			VMonitorVideoAvailResponse response = new VMonitorVideoAvailResponse();
			response.setPercentAvailable(new RecordedVideo(m_device, FRAME_RATE)
					.percentAvailable(request.getBlockFirst(), request.getBlockLast()));
			response.send(this, correlationID);
		} else if (VMonitorVideoBlockDownload.MESSAGE_TYPE.equals(type)) {
			int blockID = VMonitorVideoBlockDownload.factory(message).getBlockID();
			new RecordedVideo(m_device, FRAME_RATE).block(blockID).send(this);
		} else if (VMonitorStoreVideo.MESSAGE_TYPE.equals(type)) {
			new RecordedVideo(m_device, FRAME_RATE).store(VMonitorStoreVideo.factory(message), this);
		} else if (SetLCDParams.MESSAGE_TYPE.equals(type)) {
			m_busCapture.setParams(SetLCDParams.factory(message));
		} else if (StartCapture.MESSAGE_TYPE.equals(type)) {
			StartCapture start = StartCapture.factory(message);
			m_busCapture.start(m_device, start.getTimeRange(), start.getDisplayPriority());
		} else if (StopCapture.MESSAGE_TYPE.equals(type)) {
			m_busCapture.stop();
		} else if (ExtractText.MESSAGE_TYPE.equals(type)) {
			// Only the primary lock holder reads the device's text, as the client asks only then.
			ExtractTextResponse response = new ExtractTextResponse();
			response.getExtractedText().setTextExtracted(
					m_device.m_primaryOwner == this ? TypedText.of(m_device.getReceivedKeys()) : "");
			response.send(this, correlationID);
		} else if (TunnelControl.MESSAGE_TYPE.equals(type)) {
			TunnelControl control = new TunnelControl();
			control.fromNetMessage(message);
			tunnelControl(control, correlationID);
		} else if (TunnelData.MESSAGE_TYPE.equals(type)) {
			TunnelData data = new TunnelData();
			data.fromNetMessage(message);
			tunnelData(data);
		}
	}

	private void login(EnsembleAuthenticate auth, int correlationID) {
		EnsembleAuthResponse response = new EnsembleAuthResponse();
		response.setServerProtocol(auth.getClientProtocol());
		if (auth.getDeviceID() <= 0) {
			response.setSuccess(false);
			response.setInvalidDevice(true);
		} else {
			m_device = m_server.getDevice(auth.getDeviceID());
			m_userID = auth.getUserID();
			m_userDisplay = auth.getUserDisplay();
			m_customerID = auth.getCustomerID();
			m_userSession = auth.getUserSession();
			m_videoStream = new VideoStream(this, m_device, FRAME_RATE,
					VideoCompressionType.valueOf(auth.getImgProcessVersion()), m_latencyTest);
			response.setSuccess(true);
			response.setSessionID(getSessionID());
		}
		response.send(this, correlationID);
	}

	/**
	 * Grants the requested locks unless another session holds one of them; with revokeLock the
	 * other session loses its locks and is told so.
	 */
	private void lock(LockDevice lock, int correlationID) {
		LockDeviceResponse response = new LockDeviceResponse();
		EnsembleStandInSession revoked = null;
		boolean success = true;
		synchronized (m_device) {
			if (!lock.getIsForCapture()) {
				EnsembleStandInSession other = otherOwner(lock);
				if (other != null && !lock.getRevokeLock()) {
					success = false;
					response.setReason("Device is locked by " + other.m_userDisplay);
				} else {
					if (other != null) {
						revoked = other;
						other.releaseLocks();
					}
					if (lock.getIsForPrimary()) {
						m_device.m_primaryOwner = this;
						m_device.m_lockAcquiredTime = System.currentTimeMillis();
						m_device.m_queue.remove(this);
					}
					if (lock.getIsForTest())
						m_device.m_testOwner = this;
					if (lock.getIsForMonitor())
						m_device.m_monitorOwner = this;
					if (lock.getIsForSubtest())
						m_device.m_subtestOwner = this;
				}
			}
		}
		if (revoked != null) {
			revoked.sendLockStatus(true, lock.getRevokeMessage());
		}
		if (success && !lock.getIsForCapture()) {
			sendLockStatus(false, null);
			m_device.m_log.line("Locked by " + m_userDisplay);
			m_server.deviceChanged(m_device);
		}
		response.setSuccess(success);
		response.setFrameRate(FRAME_RATE);
		fillDeviceUpdate(response.getDeviceUpdate());
		response.send(this, correlationID);
	}

	private EnsembleStandInSession otherOwner(LockDevice lock) {
		EnsembleStandInSession[] owners = {
			lock.getIsForPrimary() ? m_device.m_primaryOwner : null,
			lock.getIsForTest() ? m_device.m_testOwner : null,
			lock.getIsForMonitor() ? m_device.m_monitorOwner : null,
			lock.getIsForSubtest() ? m_device.m_subtestOwner : null };
		for (EnsembleStandInSession owner : owners) {
			if (owner != null && owner != this) {
				return owner;
			}
		}
		return null;
	}

	private void unlock(UnlockDevice unlock) {
		synchronized (m_device) {
			if (unlock.getIsForPrimary() && m_device.m_primaryOwner == this)
				m_device.m_primaryOwner = null;
			if (unlock.getIsForTest() && m_device.m_testOwner == this)
				m_device.m_testOwner = null;
			if (unlock.getIsForMonitor() && m_device.m_monitorOwner == this)
				m_device.m_monitorOwner = null;
			if (unlock.getIsForSubtest() && m_device.m_subtestOwner == this)
				m_device.m_subtestOwner = null;
		}
		sendLockStatus(false, null);
		m_device.m_log.line("Unlocked by " + m_userDisplay);
		grantToNextInQueue();
		m_server.deviceChanged(m_device);
	}

	/** Drops every lock this session holds, as on logout or a lost connection. */
	void releaseLocks() {
		if (m_device == null) {
			return;
		}
		synchronized (m_device) {
			if (m_device.m_primaryOwner == this)
				m_device.m_primaryOwner = null;
			if (m_device.m_testOwner == this)
				m_device.m_testOwner = null;
			if (m_device.m_monitorOwner == this)
				m_device.m_monitorOwner = null;
			if (m_device.m_subtestOwner == this)
				m_device.m_subtestOwner = null;
		}
		m_videoStream.stop();
	}

	/**
	 * As on logout or a lost connection: drops this session's locks, its place in the device's
	 * queue and its device log, and hands a freed device to the next user waiting.
	 */
	void leaveDevice() {
		if (m_device == null) {
			return;
		}
		releaseLocks();
		m_videoMonitor.stop();
		m_busCapture.setLocked(false);
		synchronized (m_device) {
			m_device.m_queue.remove(this);
		}
		m_device.m_log.control(this, DeviceLogStream.DISABLE);
		grantToNextInQueue();
		m_server.deviceChanged(m_device);
	}

	/** Gives the device, when no one holds it, to the first user waiting for it, who is told so. */
	private void grantToNextInQueue() {
		EnsembleStandInSession next;
		synchronized (m_device) {
			if (m_device.m_primaryOwner != null || (next = m_device.m_queue.poll()) == null) {
				return;
			}
			m_device.m_primaryOwner = next;
			m_device.m_lockAcquiredTime = System.currentTimeMillis();
		}
		next.sendLockStatus(false, null);
		m_device.m_log.line("Locked by " + next.m_userDisplay + " from the queue");
	}

	/**
	 * Puts this session in the device's queue (it waits only while another session holds the
	 * device) or takes it out, and answers whether it now waits.
	 */
	private void queue(boolean add, int correlationID) {
		AddedToWaitList response = new AddedToWaitList();
		synchronized (m_device) {
			if (add && m_device.m_primaryOwner != null && m_device.m_primaryOwner != this) {
				m_device.m_queue.add(this);
			} else {
				m_device.m_queue.remove(this);
			}
			response.setadded(m_device.m_queue.contains(this));
		}
		response.send(this, correlationID);
		m_server.deviceChanged(m_device);
	}

	/** Answers with the users waiting for the device, first first. */
	private void deviceQueue(int correlationID) {
		DeviceQueueResponse response = new DeviceQueueResponse();
		synchronized (m_device) {
			for (DeviceQueue.Waiting waiting : m_device.m_queue.list()) {
				DeviceQueueUser user = response.growDeviceQueueUser();
				user.setUserID(waiting.session.m_userID);
				user.setCustomerID(waiting.session.m_customerID);
				user.setJoinTime(waiting.joinTime);
			}
		}
		response.send(this, correlationID);
	}

	/**
	 * Takes the device's locks from their holder, who is told the revoke message, and gives the
	 * primary lock to the new owner's session on this device; refused when the new owner has none.
	 */
	private void revoke(RevokeDeviceLock revoke, int correlationID) {
		LockDeviceResponse response = new LockDeviceResponse();
		EnsembleStandInSession newOwner = null;
		EnsembleStandInSession holder = null;
		for (NetSession session : m_server.getSessionObjects()) {
			EnsembleStandInSession other = (EnsembleStandInSession) session;
			if (other.m_device == m_device && other.m_userID == revoke.getNewOwnerUserID()
					&& (newOwner == null || other == this)) {
				newOwner = other;
			}
		}
		synchronized (m_device) {
			if (newOwner == null) {
				response.setReason("User " + revoke.getNewOwnerUserID() + " is not connected to device " + m_device.getMCD());
			} else {
				holder = m_device.m_primaryOwner == newOwner ? null : m_device.m_primaryOwner;
				if (holder != null) {
					holder.releaseLocks();
				}
				if (m_device.m_primaryOwner != newOwner) {
					m_device.m_primaryOwner = newOwner;
					m_device.m_lockAcquiredTime = System.currentTimeMillis();
				}
				m_device.m_queue.remove(newOwner);
			}
		}
		if (newOwner != null) {
			if (holder != null) {
				holder.sendLockStatus(true, revoke.getRevokeMessage());
			}
			newOwner.sendLockStatus(false, null);
			m_device.m_log.line("Lock revoked, locked by " + newOwner.m_userDisplay);
			m_server.deviceChanged(m_device);
		}
		response.setSuccess(newOwner != null);
		response.setFrameRate(FRAME_RATE);
		fillDeviceUpdate(response.getDeviceUpdate());
		response.send(this, correlationID);
	}

	private boolean holdsInputLock() {
		synchronized (m_device) {
			return m_device.m_primaryOwner == this || m_device.m_testOwner == this || m_device.m_subtestOwner == this;
		}
	}

	/** Whether this session holds any lock of its device (and so gets its screen). */
	boolean holdsAnyLock() {
		synchronized (m_device) {
			return holdsInputLock() || m_device.m_monitorOwner == this;
		}
	}

	/** Pushes this session's lock state to its client; its screen streams while it holds a lock. */
	private void sendLockStatus(boolean revoked, String revokeMessage) {
		LockStatusChange status = new LockStatusChange();
		synchronized (m_device) {
			status.setIsLockedPrimary(m_device.m_primaryOwner == this);
			status.setIsLockedTest(m_device.m_testOwner == this);
			status.setIsLockedMonitor(m_device.m_monitorOwner == this);
			status.setIsLockedSubtest(m_device.m_subtestOwner == this);
		}
		status.setIsLockRevoked(revoked);
		status.setRevokeMessage(revokeMessage);
		status.send(this);
		if (holdsAnyLock()) {
			m_videoStream.start();
		} else {
			m_videoStream.stop();
		}
	}

	private void fillDeviceUpdate(DeviceUpdate update) {
		fillDeviceUpdate(m_server, m_device, update);
	}

	/** The device's current state as a DeviceUpdate: where it is, its lock holder, queue and SIM. */
	static void fillDeviceUpdate(EnsembleStandIn server, StandInDevice device, DeviceUpdate update) {
		synchronized (device) {
			EnsembleStandInSession owner = device.m_primaryOwner;
			update.setMCD(device.getMCD());
			update.setServerAddress(server.getHost());
			update.setServerPort(server.getPort());
			update.setWebPort(server.getWebPort());
			update.setIsSecure(false);
			update.setIsOnline(true);
			update.setIsAvailable(owner == null);
			if (owner != null) {
				update.setOwnerUserID(owner.m_userID);
				update.setOwnerCustomerID(owner.m_customerID);
				update.setOwnerDisplay(owner.m_userDisplay);
				update.setOwnerLockAcquiredTime(device.m_lockAcquiredTime);
			}
			update.setQueueSize(device.m_queue.list().size());
			update.setIsSimSwitch(true);
			update.setSimSwitchJumper(device.getMCD());
			update.setConnectedPosition(device.m_simSlots.getConnectedPosition());
			update.setIsSimConnected(device.m_simSlots.getConnectedPosition() != 0);
		}
	}

	/**
	 * Answers with the requested frame: the frame index itself, or the frame a step after it, or
	 * the newest frame for index 0.
	 */
	private void videoData(VideoDataRequest request, int correlationID) throws IOException {
		int frame = request.getFrameIndex() <= 0 ? m_device.getCurrentFrameIndex()
				: request.getFrameIndex() + Math.max(0, request.getFrameStep());
		frame = m_device.clampFrame(frame);
		byte[] packet = m_device.framePacket(frame, 0);

		VideoDataResponse response = new VideoDataResponse();
		if (request.getDoDataCompressed()) {
			packet = DataCompressionUtils.compressData(packet);
			response.setIsDataCompressed(true);
		}
		response.setFrameIndex(frame);
		response.setImageID(m_device.getMCD() + "-" + frame);
		response.setNextFrameIndex(frame < m_device.getCurrentFrameIndex() ? frame + 1 : 0);
		response.setDisplayPriority(request.getDisplayPriority());
		response.getVideoData().setDataBuffer(packet);
		response.send(this, correlationID);
	}

	/**
	 * Makes the capture on the server; a video capture asked with SendDataBack is sent back in
	 * CaptureBlockData blocks before the response.
	 */
	private void capture(CaptureRequest request, int correlationID) throws IOException {
		CaptureResponse response = new CaptureResponse();
		String captureType = request.getCaptureType();
		if (DeviceCaptureType.IMAGE.toString().equals(captureType)
				|| DeviceCaptureType.IMAGE_SEQUENCE.toString().equals(captureType)) {
			for (FrameID frameID : request.getFrameID()) {
				String captureID = m_device.captureImage(frameID.getFrameID());
				response.growCaptureIDs().setCaptureID(captureID);
				if (response.getCaptureID() == null) {
					response.setCaptureID(captureID);
				}
			}
			response.setSuccess(response.getCaptureIDs().length > 0);
		} else if (DeviceCaptureType.VIDEO.toString().equals(captureType)) {
			String captureID = m_device.captureVideo(request.getStartFrameIndex(), request.getEndFrameIndex(),
					percent -> sendCaptureStatus(correlationID, percent));
			if (captureID != null) {
				response.setCaptureID(captureID);
				response.growCaptureIDs().setCaptureID(captureID);
				response.setSuccess(true);
				if (request.getSendDataBack()) {
					sendCaptureBlocks(captureID, captureType, correlationID);
				}
			} else {
				response.setErrorMessage("No frames between " + request.getStartFrameIndex() + " and "
						+ request.getEndFrameIndex());
			}
		} else {
			response.setErrorMessage("No " + captureType + " capture on this device");
		}
		if (!response.getSuccess() && response.getErrorMessage() == null) {
			response.setErrorMessage("Nothing captured");
		}
		response.send(this, correlationID);
	}

	/** Pushes how far the capture asked with this correlation ID has got. */
	private void sendCaptureStatus(int correlationID, int percent) {
		CaptureStatus status = new CaptureStatus();
		status.setRequestCorrelationID(correlationID);
		status.setPercentComplete(percent);
		status.setSuccess(true);
		status.send(this);
	}

	private void sendCaptureBlocks(String captureID, String captureType, int correlationID) {
		byte[] data = m_device.getCapture(captureID);
		int blocks = (data.length + CAPTURE_BLOCK_SIZE - 1) / CAPTURE_BLOCK_SIZE;
		for (int block = 0; block < blocks; block++) {
			CaptureBlockData blockData = new CaptureBlockData();
			blockData.setCaptureID(captureID);
			blockData.setCaptureType(captureType);
			blockData.setBlockID(block);
			blockData.setExpectedBlocks(blocks);
			blockData.setPercentComplete((block + 1) * 100 / blocks);
			BinaryData binaryData = new BinaryData();
			binaryData.setData(Arrays.copyOfRange(data, block * CAPTURE_BLOCK_SIZE,
					Math.min(data.length, (block + 1) * CAPTURE_BLOCK_SIZE)));
			blockData.setBinaryData(binaryData);
			blockData.send(this, correlationID);
		}
	}

	/** Answers with the preview (the first frame) of each known capture, in request order. */
	private void preview(CapturePreview request, int correlationID) {
		NetMessage response = new NetMessage(this);
		response.setMessageType(CapturePreviewResponse.MESSAGE_TYPE);
		for (CaptureIDs id : request.getCaptureIDs()) {
			byte[] preview = m_device.getPreview(id.getCaptureID());
			if (preview != null) {
				response.growNetObjects("PreviewData").putBytes("PreviewData", preview);
			}
		}
		response.setCorrelationID(correlationID);
		sendMessage(response);
	}

	/**
	 * Opens a tunnel (a control with no session ID), then records each client session that opens
	 * on it, and closes one session or the whole tunnel on terminate.
	 */
	private void tunnelControl(TunnelControl control, int correlationID) {
		if (control.getTerminate()) {
			synchronized (m_tunnelSessions) {
				if (control.getSessionID() == null) {
					m_tunnelSessions.clear();
				} else {
					m_tunnelSessions.remove(control.getSessionID());
				}
			}
		} else if (control.getInitialize() && control.getSessionID() != null) {
			synchronized (m_tunnelSessions) {
				m_tunnelSessions.put(control.getSessionID(), control.getPort());
			}
		} else if (control.getInitialize()) {
			TunnelControl response = new TunnelControl();
			response.setInitialize(true);
			response.setServerInitOpCode(control.getServerInitOpCode());
			response.setDeviceSerialNumberList(m_device.getSerialNumber());
			switch (control.getServerInitOpCode()) {
			case TunnelInitInfo.TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_SERVER_FTP_SERVICE:
				response.setSubclassSpecificValue(FTP_PORTS);
				response.setPort(Integer.parseInt(FTP_PORTS.split("&")[0]));
				break;
			case TunnelInitInfo.TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_SERVER_ADB_SERVICE:
			case TunnelInitInfo.TUNNEL_PLATFORM_SPECIAL_OP_CODE_START_FORWARD_ADB_SERVICE:
				response.setPort(ADB_PORT);
				break;
			default:
				response.setPort(NOVA_PORT);
			}
			response.send(this, correlationID);
		}
	}

	/** Echoes the data of an open tunnel session back to the client. */
	private void tunnelData(TunnelData data) {
		synchronized (m_tunnelSessions) {
			if (!m_tunnelSessions.containsKey(data.getSessionID())) {
				return;
			}
		}
		TunnelData echo = new TunnelData();
		echo.setSessionID(data.getSessionID());
		echo.setHeader(data.getHeader());
		echo.setDeviceSerialNumList(m_device.getSerialNumber());
		BinaryData binaryData = new BinaryData();
		binaryData.setData(data.getBinaryData().getData());
		echo.setBinaryData(binaryData);
		echo.send(this);
	}
}
