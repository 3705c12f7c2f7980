package com.mc.common.util.collections;

import com.mc.common.Log;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Queue;

/**
 * A map that holds values and deletes them as references in the reference
 * queue become available.
 */
class ReferenceMap<R extends Reference<K>, K, V> extends AdapterMap<R, K, V>
{
    /**
     * A factory for creating reference objects.
     */
    interface ReferenceFactory<R extends Reference<K>, K, V>
    {
        /**
         * Creates a new reference from a key, value and reference queue
         * @param referent The referenced key.
         * @param value The value.
         * @param q The reference queue.
         * @return The reference.
         */
        R createReference(K referent, V value, ReferenceQueue<? super K> q);
    }
    
    /**
     * A reference adapter that creates and unwraps references from keys.
     */
    private static class ReferenceAdapter<R extends Reference<K>, K, V>
            implements Adapter<R, K>
    {
        /**
         * The factory that creates references.
         */
        private final ReferenceFactory<R, K, V> factory;

        /**
         * Creates a new adapter.
         * @param referenceFactory The factory that creates keys.
         */
        private ReferenceAdapter(ReferenceFactory<R, K, V> referenceFactory)
        {
            this.factory = referenceFactory;
        }

        @Override
        public R wrap(K referent)
        {
            // This reference is used only for lookups. It carries no value and no queue, so it is
            // never enqueued and keeps no value alive.
            return factory.createReference(referent, null, null);
        }
        
        @Override
        public K unwrap(R reference)
        {
            // This is null once the referent has been collected.
            return reference.get();
        }
    }
    
    /**
     * The reference factory.
     */
    private final ReferenceFactory<R, K, V> factory;

    /**
     * The reference queue for keys.
     */
    private final ReferenceQueue<K> keyQueue;

    /**
     * A queue that will be used to move freed value objects.
     */
    private final Queue<R> valueQueue;
    
    /**
     * Creates a new map with a reference factory and optional referenced valued
     * queue. Referenced values are added to the specified queue as they are
     * freed.
     * @param referenceFactory A factory for creating reference wrappers of keys.
     * @param mapFactory An optional factory used to create inner maps. 
     * @param valueQueue An optional queue that will hold freed values.
     */
    ReferenceMap(
            ReferenceFactory<R, K, V> referenceFactory,
            MapFactory<R, V> mapFactory,
            Queue<R> valueQueue)
    {
        // ReferenceAdapter is built before the null check, so the check in the superclass passes
        // even for a null factory; this line catches that case.
        super(new ReferenceAdapter<R, K, V>(referenceFactory), mapFactory);

        if (referenceFactory == null)
        {
            throw new NullPointerException("referenceFactory");
        }
        
        this.factory = referenceFactory;
        this.keyQueue = new ReferenceQueue<K>();
        this.valueQueue = valueQueue;
    }
    
    /**
     * Creates a reference wrapper key using the specified factory and reference
     * queue.
     * @param key The key to wrap.
     * @param value The value held by the reference.
     * @return The reference wrapper.
     */
    private R wrap(K key, V value)
    {
        // Unlike lookup references, stored keys carry the value and are registered with keyQueue,
        // so they are polled once they are cleared.
        return factory.createReference(key, value, keyQueue);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void check()
    {
        // Frees all references.
        for (R ref = null; (ref = (R) keyQueue.poll()) != null;)
        {
            // free runs before removal. Removal still finds the entry after the referent is
            // cleared because the reference keeps its hash code.
            this.free(ref);
            map.remove(ref);
        }
    }
    
    /**
     * Called as soon as a reference is freed. If a value queue was specified,
     * freed entries are added to that queue.
     * @param ref The freed reference.
     */
    protected void free(R ref)
    {
        // A null reference is ignored.
        if (ref != null)
        {
            if (valueQueue != null)
            {
                // The reference itself is offered, not its value; the queue decides what to
                // extract.
                valueQueue.offer(ref);
            }
            
            // The message is logged only while the referent can still be read.
            K key = ref.get();
            if (key != null)
            {
                Log.error("Freeing: " + key.toString());
            }
        }
    }
    
    @Override
    public V put(K key, V value)
    {
        check();
        // The stored key is created with the value and the key queue, so clearing it later leads
        // to free() in check().
        R ref = wrap(key, value);
        V old = map.remove(ref);
        map.put(ref, value);
        return old;
    }

    @Override
    public void clear()
    {
        while (keyQueue.poll() != null);
        // The key queue is drained before and after the clear, so references from the dropped
        // entries are discarded without being passed to free().
        map.clear();
        while (keyQueue.poll() != null);
    }
}
