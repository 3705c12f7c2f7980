/*
 * Wraps common collection and map operations in a synchronized block on the collection object
 * itself, so each copy, add, remove or clear runs as one step against any other code that locks
 * that same object. The copy methods return new ArrayList or HashMap snapshots, letting callers
 * iterate without holding the lock while other threads keep changing the source. Two helpers
 * manage a collection of WeakReference entries: one adds an object only when no live referent
 * equals it, the other drops references whose referent has been cleared. The remaining helpers
 * find the value shared by every element and index values by a computed key.
 */
package com.mc.common.util;

import com.google.common.base.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class CollectionUtils {

    /**
     * The lock only excludes threads that also synchronize on this same collection object; a
     * writer that does not lock it can still change it during the copy.
     */
    public static <T> Collection<T> copySyncronous(Collection<T> collection) {
        Collection<T> result;

        // Lock before copying to avoid
        //  ConcurrentModificationException if modified by another thread
        synchronized (collection) {
            // Returns ArrayList
            result = new ArrayList<T>(collection.size());
            result.addAll(collection);
        }

        return result;
    }
    
    /**
     * The snapshot is a HashMap, so any iteration order of the source map is not kept.
     */
    public static <K, V> Map<K, V> copySyncronous(Map<K, V> map) {
        Map<K, V> result;
        
        // Lock before copying to avoid
        //  ConcurrentModificationException if modified by another thread
        synchronized (map) {
            result = new HashMap<K, V>(map);
        }
        
        return result;
    }
    
    public static <V> Collection<V> copyValuesSyncronous(Map<?, V> map) {
        Collection<V> result;
        
        // Lock before copying to avoid
        //  ConcurrentModificationException if modified by another thread
        synchronized (map) {
            result = new ArrayList<V>(map.size());
            result.addAll(map.values());
        }
        
        return result;
    }

    public static <K> Collection<K> copyKeysSyncronous(Map<K, ?> map) {
        Collection<K> result;

        // Lock before copying to avoid
        //  ConcurrentModificationException if modified by another thread
        synchronized (map) {
            result = new ArrayList<K>(map.size());
            result.addAll(map.keySet());
        }

        return result;
    }

    /**
     * Copies the entry objects into a list while the map is locked, so callers can walk the
     * entries without holding the lock.
     */
    public static <K, V> Collection<Map.Entry<K, V>> copyEntriesSyncronous(Map<K, V> map) {
        Collection<Map.Entry<K, V>> result;
        
        // Lock before copying to avoid
        //  ConcurrentModificationException if modified by another thread
        synchronized (map) {
            result = new ArrayList<Map.Entry<K, V>>(map.size());
            result.addAll(new ArrayList<Map.Entry<K, V>>(map.entrySet()));
        }
        
        return result;
    }
    
    /**
     * Chosen over the Collection overload when the argument's static type is List, so callers get
     * a List back with the source order kept.
     */
    public static <T> List<T> copySyncronous(List<T> collection) {
        List<T> result;
        
        // Lock before copying to avoid
        //  ConcurrentModificationException if modified by another thread
        synchronized (collection) {
            // Returns ArrayList
            result = new ArrayList<T>(collection.size());
            result.addAll(collection);
        }
        
        return result;
    }
    
    public static void clearSyncronous(Collection<?> collection) {
        synchronized (collection) {
            collection.clear();
        }
    }
    
    public static void clearSyncronous(Map<?, ?> map) {
        synchronized (map) {
            map.clear();
        }
    }
    
    public static <T> void addSyncronous(Collection<T> collection, T item) {
        synchronized (collection) {
            collection.add(item);
        }
    }
    
    public static <K, V> void putAllSyncronous(Map<K, V> collection, Map<K, V> source) {
        synchronized (collection) {
            collection.putAll(source);
        }
    }

    public static <K, V> void putSyncronous(Map<K, V> collection, K key, V value) {
        synchronized (collection) {
            collection.put(key, value);
        }
    }
    
    /**
     * Returns null when the queue is empty, as Queue.poll does.
     */
    public static <T> T pollSyncronous(Queue<T> collection) {
        T result;
        synchronized (collection) {
            result = collection.poll();
        }
        return result;
    }
    
    public static <T> void removeSyncronous(Collection<T> collection, T item) {
        synchronized (collection) {
            collection.remove(item);
        }
    }

    public static <K> void removeSyncronous(Map<K, ?> collection, K item) {
        synchronized (collection) {
            collection.remove(item);
        }
    }
    
    /**
     * Takes no lock, unlike the helpers above.
     */
    public static <T> List<T> asList(Collection<T> selectedDevices) {
        return new ArrayList<T>(selectedDevices);
    }

    /**
     * Returns true only when a new reference was added; cleared references are skipped during the
     * search and are not removed here.
     */
    public static <T> boolean addIfNotPresent(Collection<WeakReference<T>> collection, T object) {
        // Synchronize ahead
        synchronized (collection) {
            // Java monitors are reentrant, so the nested lock inside copySyncronous does not block
            // this thread.
            for (WeakReference<T> consumerRef : copySyncronous(collection)) {
                T possibleMatch = consumerRef.get();
                if (possibleMatch != null) {
                    if (possibleMatch.equals(object)) {
                        return false;
                    }
                }
            }
            collection.add(new WeakReference<T>(object));
            return true;
        }
    }

    public static <T> void cleanUpSyncronous(Collection<WeakReference<T>> collection) {
        // Synchronize ahead
        synchronized (collection) {
            // Removals are gathered first and applied after the loop, because removing during the
            // for-each would throw ConcurrentModificationException.
            Collection<WeakReference<T>> refsToRemove = new ArrayList<WeakReference<T>>();
            for (WeakReference<T> ref : collection) {
                if (ref.get() == null) {
                    refsToRemove.add(ref);
                }
            }
            collection.removeAll(refsToRemove);
        }
    }

    /**
     * Returns the value shared by all elements, or null if they differ or the collection is empty.
     * The values' equals must be null tolerant.
     */
    public static <T> T getCommonValue(Iterable<T> collection) {
        Iterator<T> it = collection.iterator();
        if (!it.hasNext()) {
            return null;
        }

        T value = it.next();
        // A null first element yields null at once, so for [null, a] the result is null without
        // comparing anything.
        if (value == null) {
            return null;
        }

        while (it.hasNext()) {
            // Later elements may be null, which is why equals must accept null; for [a, a, b] the
            // loop stops at b and returns null.
            if (!value.equals(it.next())) {
                return null;
            }
        }

        return value;
    }

    /**
     * Builds a HashMap from each value's key, skipping values whose key is null.
     */
    public static <K, V> Map<K, V> uniqueIndex(Iterable<V> values, Function<? super V, K> keyFunction) {
        Map<K, V> result = new HashMap<>();
        for (V value : values) {
            K key = keyFunction.apply(value);
            // When two values share a key, the first one seen is kept: values x then y, both with
            // key k, give {k=x}.
            if (key != null && !result.containsKey(key)) {
                result.put(key, value);
            }
        }
        return result;
    }
}
