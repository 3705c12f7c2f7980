/*
 * Stand-in for the latency and bandwidth test of the platform's ensemble server. It is NOT the
 * real ensemble server: it times the client's upload (LatencyMonitorTestRequest op codes 1, 2 and
 * 4), sends the same payloads back as the download test (pushed op codes 1, 2 and 4) for the
 * client to time, and answers with what it measured.
 */
package standin.ensemble;

import com.mc.common.defines.Defines;
import com.mc.netobjects.BinaryData;
import com.mc.netobjects.LatencyMonitorTestRequest;
import com.mc.netobjects.LatencyMonitorTestResponse;
import com.mc.net.NetSession;

import java.util.concurrent.TimeUnit;

public class LatencyTest {
	/** The client waits this long for the answer, and the device's video no longer. */
	private static final long TEST_NANOS = TimeUnit.SECONDS.toNanos(30);

	private final NetSession m_session;
	/** System.nanoTime() of the begin (op code 1) and of the first payload (op code 2), or 0. */
	private volatile long m_begin = 0;
	private long m_payload = 0;
	private byte[] m_smallPayload = new byte[0];

	LatencyTest(NetSession session) {
		m_session = session;
	}

	/** From the begin until the answer is sent, while the device's video waits. */
	boolean isRunning() {
		long begin = m_begin;
		return begin != 0 && System.nanoTime() - begin < TEST_NANOS;
	}

	void request(LatencyMonitorTestRequest request, int correlationID) {
		long now = System.nanoTime();
		byte[] data = request.getBinaryData() != null && request.getBinaryData().getData() != null
				? request.getBinaryData().getData() : new byte[0];
		switch (request.getOpCode()) {
		case Defines.LATENCY_MONITOR_OP_CODE_START_TIMING:
			m_begin = now;
			m_payload = 0;
			break;
		case Defines.LATENCY_MONITOR_OP_CODE_BW_PAYLOAD:
			m_payload = now;
			m_smallPayload = data;
			break;
		case Defines.LATENCY_MONITOR_OP_CODE_FINAL_BW_PAYLOAD:
		case Defines.LATENCY_MONITOR_OP_CODE_FINAL_BW_PAYLOAD_NO_DLL:
			finish(request, correlationID, now, data);
			break;
		default:
		}
	}

	/** Pushes the download test, then answers the upload the stand-in timed. */
	private void finish(LatencyMonitorTestRequest request, int correlationID, long now, byte[] data) {
		long start = m_payload != 0 ? m_payload : m_begin != 0 ? m_begin : now;
		long upload = Math.max(1, now - start);

		push(request.getLatencyMonitorID(), Defines.LATENCY_MONITOR_OP_CODE_START_TIMING, null);
		push(request.getLatencyMonitorID(), Defines.LATENCY_MONITOR_OP_CODE_BW_PAYLOAD, m_smallPayload);
		push(request.getLatencyMonitorID(), request.getOpCode(), data);

		LatencyMonitorTestResponse response = new LatencyMonitorTestResponse();
		response.setLatencyMonitorID(request.getLatencyMonitorID());
		response.setOpCode(request.getOpCode());
		response.setStatus(Defines.LATENCY_STATUS_SUCCESS);
		response.setEnsembleTime(System.nanoTime() - (m_begin != 0 ? m_begin : now));
		response.setlatency(upload);
		// Kilobytes a second, as the client reckons its download.
		response.setbandwidth(data.length / 1024.0 / upload * 1000000000.0);
		response.send(m_session, correlationID);
		m_begin = 0;
		m_payload = 0;
	}

	private void push(int monitorID, int opCode, byte[] data) {
		LatencyMonitorTestRequest push = new LatencyMonitorTestRequest();
		push.setLatencyMonitorID(monitorID);
		push.setOpCode(opCode);
		if (data != null) {
			BinaryData binaryData = new BinaryData();
			binaryData.setData(data);
			push.setBinaryData(binaryData);
		}
		push.send(m_session);
	}
}
