package com.mc.common.util.collections;

import java.lang.ref.ReferenceQueue;
import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;

/**
 * Soft linked hash map implementation.
 */
public class SoftLinkedHashMap<K, V>
    extends ReferenceMap<SoftKeyValueReference<K, V>, K, V>
{
    /**
     * A factory for creating soft keys.
     */
    private static class SoftReferenceFactory<K, V>
        implements ReferenceFactory<SoftKeyValueReference<K, V>, K, V>
    {
        @Override
        public SoftKeyValueReference<K, V> createReference(
                K referent, V value, ReferenceQueue<? super K> q)
        {
            // Lookup references and stored references are both of this type, so they compare by
            // referent and cached hash.
            return new SoftKeyValueReference<K, V>(referent, value, q);
        }
    }

    /**
     * hasNext is always false. It serves SoftReferenceQueue, which never holds elements.
     */
    private static class EmptyIterator<T> implements Iterator<T>
    {
        @Override
        public boolean hasNext()
        {
            return false;
        }

        @Override
        public T next()
        {
            return null;
        }

        @Override
        public void remove()
        {
        }
    }

    /**
     * A queue implementation that pushes the value of every offered element
     * to the inner queue.
     */
    private static class SoftReferenceQueue<K, V>
        extends AbstractQueue<SoftKeyValueReference<K, V>>
    {
        /**
         * The queue to which all values are offered.
         */
        private Queue<V> queue;

        /**
         * Creates a new SoftReferenceQueue
         * @param queue The queue to which all values are offered.
         */
        private SoftReferenceQueue(Queue<V> queue)
        {
            this.queue = queue;
        }

        @Override
        public boolean offer(SoftKeyValueReference<K, V> e)
        {
            // References are not kept; only their values are passed on. For that reason size, peek
            // and poll always report an empty queue.
            V obj = e.getValue();
            // When there is no inner queue or no value, the offer counts as accepted; otherwise
            // the inner offer decides.
            return queue == null || obj == null || queue.offer(obj);
        }

        @Override
        public Iterator<SoftKeyValueReference<K, V>> iterator()
        {
            return new EmptyIterator<SoftKeyValueReference<K, V>>();
        }

        @Override
        public int size()
        {
            return 0;
        }

        @Override
        public SoftKeyValueReference<K, V> peek()
        {
            return null;
        }

        @Override
        public SoftKeyValueReference<K, V> poll()
        {
            return null;
        }
    }

    /**
     * Creates a new LinkedHashMap as an inner map. 
     */
    private static class LinkedHashMapFactory<K, V>
        implements MapFactory<K, V>
    {
        @Override
        public Map<K, V> createMap()
        {
            // LinkedHashMap keeps insertion order when iterating over keys and entries.
            return new LinkedHashMap<K, V>();
        }
    }

    /**
     * Creates a soft linked hash map with the specified queue. When the key
     * of a value is freed by a garbage collection, the value is offered to
     * the queue.
     * 
     * @param queue The optional queue for values.
     */
    public SoftLinkedHashMap(BlockingQueue<V> queue)
    {
        // The queue may be null, in which case freed values are discarded.
        super(new SoftReferenceFactory<K, V>(),
            new LinkedHashMapFactory<SoftKeyValueReference<K, V>, V>(),
            new SoftReferenceQueue<K, V>(queue));
    }
}
