/*
 * A synchronized list of listeners in insertion order, holding no nulls and no equal duplicates.
 * Every method locks the same instance, and callers read it with getCallback and size.
 */
package com.mc.common;

import java.util.ArrayList;
import java.util.Iterator;

public class Calltable<E> {

    private ArrayList<E> m_eventCallbacks = new ArrayList<>(10);


    public synchronized void addListener(final E interestedObject) {
        if (interestedObject != null
                && !m_eventCallbacks.contains(interestedObject)) {
            m_eventCallbacks.add(interestedObject);
        }
    }


    /**
     * Before adding, it removes every listener whose runtime class is exactly the new one's
     * (subclasses stay), so the new listener replaces its same-class peers.
     */
    public synchronized void addListenerExclusive(final E interestedObject) {
        if (interestedObject != null
                && !m_eventCallbacks.contains(interestedObject)) {
            Class searchClass = interestedObject.getClass();
            final Iterator<E> iter = m_eventCallbacks.iterator();
            while (iter.hasNext()) {
                if (iter.next().getClass() == searchClass)
                    iter.remove();
            }

            m_eventCallbacks.add(interestedObject);
        }
    }


    public synchronized void removeListener(final E disinterestedObject) {
        m_eventCallbacks.remove(disinterestedObject);
    }


    /**
     * An out-of-range index gives null, so a loop bounded by an earlier size() can see null if
     * another thread removed entries meanwhile.
     */
    public synchronized E getCallback(final int iCallback) {
        if (iCallback >= 0 && iCallback < m_eventCallbacks.size())
            return m_eventCallbacks.get(iCallback);
        return null;

    }

    public synchronized boolean contains(final E callback) {
        return m_eventCallbacks.contains(callback);
    }


    public synchronized int size() {
        return m_eventCallbacks.size();
    }

}
