/*
 * Stand-in for the wait queue of a device behind the platform's ensemble server. It is NOT the
 * real ensemble server: it keeps the sessions waiting for a device's primary lock, in the order
 * they joined, so the device goes to the first of them when its holder lets it go. It grants no
 * usage time.
 */
package standin.ensemble;

import java.util.ArrayList;
import java.util.List;

/**
 * The users waiting for one device. The device's lock (synchronized on the StandInDevice) guards
 * it, as it guards the lock owners.
 */
class DeviceQueue {
	/** One waiting session and when it joined. */
	static class Waiting {
		final EnsembleStandInSession session;
		final long joinTime;

		Waiting(EnsembleStandInSession session, long joinTime) {
			this.session = session;
			this.joinTime = joinTime;
		}
	}

	private final List<Waiting> m_waiting = new ArrayList<Waiting>();

	/** Adds the session at the end unless it already waits. */
	void add(EnsembleStandInSession session) {
		if (!contains(session)) {
			m_waiting.add(new Waiting(session, System.currentTimeMillis()));
		}
	}

	boolean contains(EnsembleStandInSession session) {
		for (Waiting waiting : m_waiting) {
			if (waiting.session == session) {
				return true;
			}
		}
		return false;
	}

	void remove(EnsembleStandInSession session) {
		for (int i = 0; i < m_waiting.size(); i++) {
			if (m_waiting.get(i).session == session) {
				m_waiting.remove(i);
				return;
			}
		}
	}

	/** Takes the first waiting session off the queue, or null when none waits. */
	EnsembleStandInSession poll() {
		return m_waiting.isEmpty() ? null : m_waiting.remove(0).session;
	}

	/** The waiting sessions, first first. */
	List<Waiting> list() {
		return new ArrayList<Waiting>(m_waiting);
	}
}
