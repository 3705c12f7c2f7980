package com.mc.common.util;

import com.mc.common.Log;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The <code>ListenerSupport</code> manages a set of listeners and is thread safe 
 * 
 * @param <L>
 */
public class ListenerSupport<L>{
	private Set<L> m_listeners = new HashSet<L>(0);
	private final String m_debugName;
	
	/**
	 * @param debugName will be used in messages to Log. Use the general thing you are working on - "SimulatorListeners" or whatever
	 */
	public ListenerSupport(final String debugName) {
		super();
		m_debugName = debugName;
	}

	public void addListener(final L listener) {
		if (listener == null)
			throw new IllegalArgumentException("No listener specified");
		
		CollectionUtils.addSyncronous(m_listeners, listener);
	}

	public void removeListener(final L listener) {
		CollectionUtils.removeSyncronous(m_listeners, listener);
	}
	
	public Collection<L> getListeners() {
		return CollectionUtils.copySyncronous(m_listeners);
	}
	
	public void clear() {
		// clear and size lock the set itself.
		synchronized (m_listeners) {
			m_listeners.clear();
		}
	}
	
	public int size() {
		synchronized (m_listeners) {
			return m_listeners.size();
		}
	}
	
	/**
	 * Executes a call back on all registered listeners
	 *
	 * @param fireOp the call back operation, coded by the caller
	 */
	public void fire(final FireOp<L> fireOp) {
		if (fireOp == null)
			throw new IllegalArgumentException("No fire operation specified");

		// Iterates a snapshot so callbacks can add or remove listeners. Each listener is checked
		// again before its call, so one removed by an earlier callback is skipped.
		final Collection<L> listeners = CollectionUtils.copySyncronous(m_listeners);
		for (final L listener : listeners) {
			if (listener != null) {
				try {
					final boolean doFireEvent;
					synchronized (m_listeners) {
						doFireEvent = m_listeners.contains(listener);
					}
					if (doFireEvent)
						fireOp.fire(listener);
					else
						Log.trace(getClass(), "EventFire", "Skipping event fire for " + fireOp + " on listner:" + listener + " since it removed");
				}
				catch (final Throwable e) {
					// A throwing listener is logged and does not stop the remaining ones.
					Log.error(m_debugName + ": Unable to notify listener \"" + listener.getClass() + "\"", e);
				}
			}
		}
	}

	public static interface FireOp<L> {
		public void fire(final L listener);
	}
}
