/*
 * Stand-in for the marked scripts of a device behind the platform's ensemble server. It is NOT
 * the real ensemble server: it keeps which marked scripts the device has, starts and discards them
 * as MarkedScriptStart and MarkedScriptDiscard ask, and reports whether one is available, still
 * running, and whether its last run succeeded. A started script runs for RUN_MILLIS and succeeds;
 * no script is really run.
 */
package standin.ensemble;

import java.util.HashMap;
import java.util.Map;

/**
 * The marked scripts of one device by marker: the device starts with the scripts of markers 1 to
 * FIRST_SCRIPTS.
 */
class MarkedScripts {
	static final int FIRST_SCRIPTS = 3;
	static final long RUN_MILLIS = 1000;

	/** Available scripts by marker: when the last run started, or 0 when it never ran. */
	private final Map<Integer, Long> m_started = new HashMap<Integer, Long>();

	MarkedScripts() {
		for (int marker = 1; marker <= FIRST_SCRIPTS; marker++) {
			m_started.put(marker, 0L);
		}
	}

	synchronized boolean isAvailable(int marker) {
		return m_started.containsKey(marker);
	}

	/** Starts the script of the marker, if the device has it. */
	synchronized void start(int marker) {
		if (m_started.containsKey(marker)) {
			m_started.put(marker, System.currentTimeMillis());
		}
	}

	/** Drops the script of the marker; a run of it stops unfinished. */
	synchronized void discard(int marker) {
		m_started.remove(marker);
	}

	synchronized boolean isRunning(int marker) {
		Long started = m_started.get(marker);
		return started != null && started > 0 && System.currentTimeMillis() - started < RUN_MILLIS;
	}

	/** Whether the last run of the marker's script has finished (and so succeeded). */
	synchronized boolean isSuccess(int marker) {
		Long started = m_started.get(marker);
		return started != null && started > 0 && System.currentTimeMillis() - started >= RUN_MILLIS;
	}
}
