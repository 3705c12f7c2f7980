/*
 * Stand-in for one client connection to the platform's ensemble server. It is NOT the real
 * ensemble server: it answers the device login, locks, keys, frames, captures and tunnels that
 * the library's DeviceIF and TunnelClient send, from the state of a StandInDevice.
 */
package standin.ensemble;

import com.mc.common.Log;
import com.mc.common.ensemble.DeviceCaptureType;
import com.mc.common.util.DataCompressionUtils;
import com.mc.common.util.tunnel.TunnelInitInfo;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.BinaryData;
import com.mc.netobjects.CaptureBlockData;
import com.mc.netobjects.CaptureDelete;
import com.mc.netobjects.CaptureIDs;
import com.mc.netobjects.CapturePreview;
import com.mc.netobjects.CapturePreviewResponse;
import com.mc.netobjects.CaptureRequest;
import com.mc.netobjects.CaptureResponse;
import com.mc.netobjects.DeviceUpdate;
import com.mc.netobjects.EnsembleAuthResponse;
import com.mc.netobjects.EnsembleAuthenticate;
import com.mc.netobjects.FastKey;
import com.mc.netobjects.FrameID;
import com.mc.netobjects.HardwareControl;
import com.mc.netobjects.LockDevice;
import com.mc.netobjects.LockDeviceResponse;
import com.mc.netobjects.LockStatusChange;
import com.mc.netobjects.LogoutRequest;
import com.mc.netobjects.PressKeys;
import com.mc.netobjects.ReconnectRequest;
import com.mc.netobjects.ReconnectResponse;
import com.mc.netobjects.TunnelControl;
import com.mc.netobjects.TunnelData;
import com.mc.netobjects.UnlockDevice;
import com.mc.netobjects.VideoDataRequest;
import com.mc.netobjects.VideoDataResponse;
import com.mc.netobjects.VideoFrameIDRequest;
import com.mc.netobjects.VideoFrameIDResponse;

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
	/** Open tunnel sessions: client session ID to the device-side port. */
	private final Map<String, Integer> m_tunnelSessions = new HashMap<String, Integer>();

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
		} else if (UnlockDevice.MESSAGE_TYPE.equals(type)) {
			UnlockDevice unlock = new UnlockDevice();
			unlock.fromNetMessage(message);
			unlock(unlock);
		} else if (LogoutRequest.MESSAGE_TYPE.equals(type)) {
			releaseLocks();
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
	}

	private boolean holdsInputLock() {
		synchronized (m_device) {
			return m_device.m_primaryOwner == this || m_device.m_testOwner == this || m_device.m_subtestOwner == this;
		}
	}

	/** Pushes this session's lock state to its client. */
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
	}

	private void fillDeviceUpdate(DeviceUpdate update) {
		synchronized (m_device) {
			EnsembleStandInSession owner = m_device.m_primaryOwner;
			update.setMCD(m_device.getMCD());
			update.setServerAddress(m_server.getHost());
			update.setServerPort(m_server.getPort());
			update.setIsSecure(false);
			update.setIsOnline(true);
			update.setIsAvailable(owner == null);
			if (owner != null) {
				update.setOwnerUserID(owner.m_userID);
				update.setOwnerDisplay(owner.m_userDisplay);
				update.setOwnerLockAcquiredTime(m_device.m_lockAcquiredTime);
			}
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
			String captureID = m_device.captureVideo(request.getStartFrameIndex(), request.getEndFrameIndex());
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
