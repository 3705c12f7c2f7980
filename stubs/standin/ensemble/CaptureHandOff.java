/*
 * Stand-in for the platform's ensemble server, NOT the real one: hands the captures that a client
 * names in CaptureUpload on to the access server the stand-in was started beside (--access
 * host:port, or setAccess), so that clients download them from there (CaptureManager). Each
 * capture goes as CaptureBlockData blocks on a connection of its own, each block answered before
 * the next. The blocks carry the client's customer, and the client's access session in a
 * ServerToken, by which the access server knows for whom they come.
 */
package standin.ensemble;

import com.mc.common.Log;
import com.mc.net.NetClient;
import com.mc.netobjects.CaptureBlockData;
import com.mc.netobjects.CaptureBlockDataResponse;
import com.mc.netobjects.CaptureIDs;
import com.mc.netobjects.CaptureUpload;

import java.util.Arrays;

class CaptureHandOff extends Thread {
	private static final int BLOCK_SIZE = 64 * 1024;
	private static final int BLOCK_TIMEOUT_SECONDS = 30;

	private final String m_accessHost;
	private final int m_accessPort;
	private final StandInDevice m_device;
	private final int m_customerID;
	private final String m_userSession;
	private final CaptureIDs[] m_captureIDs;

	CaptureHandOff(String accessHost, int accessPort, StandInDevice device, int customerID, String userSession,
			CaptureUpload upload) {
		super("Ensemble stand-in capture hand-off");
		m_accessHost = accessHost;
		m_accessPort = accessPort;
		m_device = device;
		m_customerID = customerID;
		m_userSession = userSession;
		m_captureIDs = upload.getCaptureIDs();
	}

	@Override
	public void run() {
		NetClient access = new NetClient("Ensemble stand-in to access", m_accessHost, m_accessPort, false);
		try {
			access.connectThroughProxy(null, null);
			for (CaptureIDs id : m_captureIDs) {
				byte[] data = m_device.getCapture(id.getCaptureID());
				if (data == null) {
					Log.info("Ensemble stand-in: no capture " + id.getCaptureID() + " to upload");
				} else if (!upload(access, id.getCaptureID(), data)) {
					Log.info("Ensemble stand-in: access refused capture " + id.getCaptureID());
				}
			}
		} catch (Exception e) {
			Log.error(e);
		} finally {
			access.shutdown();
		}
	}

	private boolean upload(NetClient access, String captureID, byte[] data) {
		int blocks = Math.max(1, (data.length + BLOCK_SIZE - 1) / BLOCK_SIZE);
		for (int block = 0; block < blocks; block++) {
			CaptureBlockData blockData = new CaptureBlockData();
			blockData.setCaptureID(captureID);
			blockData.setCustomerID(m_customerID);
			blockData.setCaptureType(fileType(data));
			blockData.setBlockID(block);
			blockData.setExpectedBlocks(blocks);
			blockData.setPercentComplete((block + 1) * 100 / blocks);
			blockData.growServerToken().setSession(m_userSession);
			blockData.getBinaryData().setData(Arrays.copyOfRange(data, block * BLOCK_SIZE,
					Math.min(data.length, (block + 1) * BLOCK_SIZE)));
			CaptureBlockDataResponse response = CaptureBlockDataResponse
					.factory(blockData.sendSync(access, BLOCK_TIMEOUT_SECONDS));
			if (response == null || !response.getSuccess()) {
				return false;
			}
		}
		return true;
	}

	/** The file type of a capture of StandInDevice: a zip of frames (a video) or a JPEG image. */
	private static String fileType(byte[] data) {
		return (data.length > 1 && data[0] == 'P' && data[1] == 'K') ? "zip" : "jpg";
	}
}
