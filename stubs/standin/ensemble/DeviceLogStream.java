/*
 * Stand-in for the log of a device behind the platform's ensemble server. It is NOT the real
 * ensemble server nor a real device log: the device writes a line for what happens to it (keys,
 * touches, locks), and each session that turned logging on (DeviceLogControl) is pushed each line
 * as a DeviceLog until it turns logging off.
 */
package standin.ensemble;

import com.mc.netobjects.DeviceLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class DeviceLogStream {
	/** Values of DeviceLogControl's OneToEnableLogsTwoToDisableThreeToClear. */
	static final int ENABLE = 1;
	static final int DISABLE = 2;

	private final int m_mcd;
	private final List<EnsembleStandInSession> m_listeners = new ArrayList<EnsembleStandInSession>();

	DeviceLogStream(int mcd) {
		m_mcd = mcd;
	}

	/** Turns logging on (ENABLE) or off (DISABLE) for the session; the device keeps no lines to clear. */
	synchronized void control(EnsembleStandInSession session, int value) {
		if (value == ENABLE && !m_listeners.contains(session)) {
			m_listeners.add(session);
		} else if (value == DISABLE) {
			m_listeners.remove(session);
		}
	}

	/** Writes a line to the device log: it goes to every session with logging on. */
	synchronized void line(String text) {
		if (m_listeners.isEmpty()) {
			return;
		}
		String line = new SimpleDateFormat("MM-dd HH:mm:ss.SSS").format(new Date()) + " I/Device(" + m_mcd + "): " + text;
		for (EnsembleStandInSession session : m_listeners) {
			DeviceLog log = new DeviceLog();
			log.getLogMessage().setMessage(line);
			log.send(session);
		}
	}
}
