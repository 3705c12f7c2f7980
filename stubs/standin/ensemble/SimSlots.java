/*
 * Stand-in for the SIM switch of a device behind the platform's ensemble server. It is NOT the
 * real ensemble server nor real hardware: it keeps which of the device's few SIM slots is
 * connected to the device, connects and disconnects them as SimCardRequest asks, and reports
 * them in SimStatus.
 */
package standin.ensemble;

import com.mc.netobjects.SimCardResponse;
import com.mc.netobjects.SimCardStatus;
import com.mc.netobjects.SimStatus;

/**
 * The SIM slots of one device, numbered 1 to SLOTS, each holding a card; at most one is connected.
 */
class SimSlots {
	static final int SLOTS = 3;

	private final int m_mcd;
	/** The connected slot, or 0 when none is. */
	private int m_connected = 0;

	SimSlots(int mcd) {
		m_mcd = mcd;
	}

	synchronized int getConnectedPosition() {
		return m_connected;
	}

	/**
	 * Connects the slot at position (connect 1) or disconnects the SIM (connect 0) and answers with
	 * the state after it; a position the device has no slot for is refused and changes nothing.
	 */
	synchronized SimCardResponse request(int position, int connect) {
		SimCardResponse response = new SimCardResponse();
		if (connect == 0) {
			m_connected = 0;
			response.setActionCompleted(1);
		} else if (position < 1 || position > SLOTS) {
			response.setReason("No SIM slot " + position + " on device " + m_mcd + " (slots 1 to " + SLOTS + ")");
		} else {
			m_connected = position;
			response.setActionCompleted(1);
		}
		response.setSimPosition(m_connected);
		response.setIsConnected(m_connected != 0);
		return response;
	}

	synchronized SimStatus status() {
		SimStatus status = new SimStatus();
		status.setIsSwitchAvailable(true);
		status.setSimJumper(m_mcd);
		status.setIsSimConnected(m_connected != 0);
		status.setConnectedPosition(m_connected);
		for (int position = 1; position <= SLOTS; position++) {
			SimCardStatus slot = status.growSimCardStatus();
			slot.setSimPosition(position);
			slot.setSimPresent(true);
			slot.setSimAvailable(position != m_connected);
			slot.setLockedByDevice(position == m_connected ? m_mcd : 0);
		}
		return status;
	}
}
