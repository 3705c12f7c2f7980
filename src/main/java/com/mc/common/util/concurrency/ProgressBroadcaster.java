package com.mc.common.util.concurrency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides a progress listener that broadcasts all progress callbacks to a
 * collection of registered listeners.
 */
public class ProgressBroadcaster implements ProgressListener
{
    /**
     * The collection of registered listeners.
     */
    private final Set<ProgressListener> m_listeners =
        new HashSet<ProgressListener>();

    /**
     * Adds a listener to broadcast progress callbacks to.
     * 
     * @param listener
     * A progress listener.
     */
    public void addListener(ProgressListener listener)
    {
        if (listener == null)
        {
            // Null is rejected. Because the listeners are held in a set, adding the same listener
            // twice delivers each callback to it once.
            throw new IllegalArgumentException("No listener specified");
        }

        synchronized (m_listeners)
        {
            m_listeners.add(listener);
        }
    }

    /**
     * Removes a listener from broadcasting progress callbacks to.
     * 
     * @param listener
     * A progress listener.
     */
    public void removeListener(ProgressListener listener)
    {
        synchronized (m_listeners)
        {
            // Removing a listener that is not registered does nothing.
            m_listeners.remove(listener);
        }
    }

    @Override
    public void notifyProgress(int percent)
    {
        // Iterates a snapshot, so a listener added or removed during the broadcast takes effect
        // from the next callback.
        for (ProgressListener listener : copyListeners())
        {
            listener.notifyProgress(percent);
        }
    }

    @Override
    public void notifyCanceled()
    {
        for (ProgressListener listener : copyListeners())
        {
            listener.notifyCanceled();
        }
    }

    @Override
    public void notifyError(String message)
    {
        for (ProgressListener listener : copyListeners())
        {
            listener.notifyError(message);
        }
    }

    @Override
    public void notifyCompleted()
    {
        for (ProgressListener listener : copyListeners())
        {
            // An exception from one listener stops delivery to the listeners after it.
            listener.notifyCompleted();
        }
    }

    /**
     * Copies a snapshot of the registered listeners, so that callbacks can be
     * delivered without holding the lock on the listener set.
     * 
     * @return
     * A collection of progress listeners.
     */
    private Collection<ProgressListener> copyListeners()
    {
        Collection<ProgressListener> result;

        synchronized (m_listeners)
        {
            // A HashSet has no defined order, so delivery order is not registration order.
            result = new ArrayList<ProgressListener>(m_listeners.size());
            result.addAll(m_listeners);
        }

        return result;
    }
}
