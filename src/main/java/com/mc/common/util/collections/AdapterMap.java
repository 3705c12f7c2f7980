package com.mc.common.util.collections;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * An abstract wrapper over Map that transforms keys into keys of a different
 * type and uses the transformed keys to put and get values in an inner map.
 */
abstract class AdapterMap<W, K, V> extends AbstractMap<K, V>
{
    /**
     * A factory for internal maps that can be overriden. 
     */
    protected interface MapFactory<K, V>
    {
        /**
         * Create a new inner map.
         * @return A map.
         */
        Map<K, V> createMap();
    }
    
    /**
     * An adapter that transforms keys of one type into keys of another type.
     */
    interface Adapter<W, K>
    {
        /**
         * Transform a key into a wrapper.
         * @param key The key.
         * @return The wrapper.
         */
        W wrap(K key);
        
        /**
         * Transform a wrapper back to a key.
         * @param wrapper The wrapper.
         * @return The key.
         */
        K unwrap(W wrapper);
    }
    
    /**
     * Creates an inverted adapter over another adapter.
     * @param adapter The original adapter.
     * @return An inverted adapter that swaps wrap and unwrap.
     */
    private static <K, W> Adapter<K, W> invert(final Adapter<W, K> adapter)
    {
        // Swaps the two directions, so the entry set can view a caller's entry, whose key is a K,
        // as an entry whose key is a W.
        return new Adapter<K,W>()
        {
            @Override
            public W unwrap(K key)
            {
                return adapter.wrap(key);
            }

            @Override
            public K wrap(W wrapper)
            {
                return adapter.unwrap(wrapper);
            }
        };
    }
    
    /**
     * The inner map that maps key to values using the wrapped keys.
     */
    final Map<W, V> map;
    
    /**
     * The adapter used to transform keys.
     */
    private final Adapter<W, K> adapter;
    
    /**
     * An iterator over an inner iterator that transforms keys before returning
     * them.
     */
    private static abstract class AdapterIterator<W, K> implements Iterator<K>
    {
        /**
         * The inner iterator.
         */
        private final Iterator<W> iterator;

        /**
         * Create a new iterator.
         * @param iterator The inner iterator that iterates over wrapped keys.
         */
        private AdapterIterator(Iterator<W> iterator)
        {
            this.iterator = iterator;
        }
        
        @Override
        public boolean hasNext()
        {
            return iterator.hasNext();
        }

        @Override
        public K next()
        {
            // Each element is unwrapped as it is returned, so nothing is copied from the inner
            // collection.
            return unwrap(iterator.next());
        }

        @Override
        public void remove()
        {
            // Removal goes to the inner iterator and so removes the entry from the inner map.
            iterator.remove();
        }
        
        /**
         * Unwraps a wrapper.
         * @param wrapper The wrapper.
         * @return The transformed key.
         */
        protected abstract K unwrap(W wrapper);
    }
    
    /**
     * An iterator that unwraps keys before returning them.
     */
    private static class AdapterKeyIterator<W, K> extends AdapterIterator<W, K>
    {
        /**
         * The adapter used to unwrap keys.
         */
        private Adapter<W, K> adapter;

        /**
         * Creates a new iterator.
         * @param iterator The inner iterator that iterates over wrapped keys.
         * @param adapter The adapter used to unwrap keys.
         */
        private AdapterKeyIterator(
                Iterator<W> iterator, Adapter<W, K> adapter)
        {
            super(iterator);
            this.adapter = adapter;
        }
        
        @Override
        protected K unwrap(W wrapper)
        {
            return adapter.unwrap(wrapper);
        }
    }
    
    /**
     * An entry implementation that delegates all calls to an inner entry,
     * but unwraps the key.
     */
    private static class AdapterEntry<W, K, V> implements Entry<K, V>
    {
        /**
         * The inner entry.
         */
        private final Entry<W, V> entry;
        
        /**
         * The adapter used to unwrap keys.
         */
        private final Adapter<W, K> adapter;

        /**
         * Creates a new entry delegator.
         * @param entry The inner entry.
         * @param adapter The adapter used to unwrap a key.
         */
        private AdapterEntry(Entry<W, V> entry, Adapter<W, K> adapter)
        {
            this.entry = entry;
            this.adapter = adapter;
        }

        @Override
        public K getKey()
        {
            // The key is unwrapped on every call rather than stored, so it follows whatever the
            // adapter returns at that moment.
            return adapter.unwrap(entry.getKey());
        }

        @Override
        public V getValue()
        {
            return entry.getValue();
        }

        @Override
        public V setValue(V value)
        {
            // Writes through to the inner map's entry.
            return entry.setValue(value);
        }
    }
    
    /**
     * An iterator over an iterator of wrapped entries. 
     */
    private static class AdapterEntryIterator<W, K, V>
            extends AdapterIterator<Entry<W, V>, Entry<K, V>>
    {
        /**
         * The adapter used to wrap and unwrap keys.
         */
        private final Adapter<W, K> adapter;

        /**
         * Creates a new iterator.
         * 
         * @param iterator The inner iterator.
         * @param adapter The adapter used to wrap and unwrap keys.
         */
        private AdapterEntryIterator(
                Iterator<Entry<W, V>> iterator, Adapter<W, K> adapter)
        {
            super(iterator);
            this.adapter = adapter;
        }

        @Override
        protected Entry<K, V> unwrap(final Entry<W, V> entry)
        {
            // Each call makes a new view entry over the inner one; setValue on it changes the
            // inner map.
            return new AdapterEntry<W, K, V>(entry, adapter);
        }
    }
    
    /**
     * Creates a new Map. The factory passed to the constructor is used to
     * create the actual map. 
     * 
     * @param adapter The adapter used to transform keys.
     * @param factory The map factory.
     */
    AdapterMap(Adapter<W, K> adapter, MapFactory<W, V> factory)
    {
        // The adapter is required, but the factory is optional.
        if (adapter == null)
        {
            throw new NullPointerException("adapter");
        }
        
        // A missing factory, or a factory that returns null, falls back to a plain HashMap.
        Map<W, V> map = factory != null ? factory.createMap() : null;
        if (map == null)
        {
            map = new HashMap<W, V>();
        }
        
        this.map = map;
        this.adapter = adapter;
    }
    
    @Override
    public boolean isEmpty()
    {
        // Every public operation calls check() first, so a subclass can drop stale entries before
        // the map answers.
        check();
        return map.isEmpty();
    }

    @Override
    public int size()
    {
        check();
        return map.size();
    }

    @Override
    public V get(Object key)
    {
        check();
        // The key is wrapped before lookup, so matching uses the equals and hashCode of W, not of
        // K.
        return map.get(wrap(key));
    }

    @Override
    public V put(K key, V value)
    {
        check();
        return map.put(wrap(key), value);
    }

    @Override
    public V remove(Object key)
    {
        check();
        return map.remove(wrap(key));
    }

    @Override
    public void clear()
    {
        check();
        map.clear();
    }

    @Override
    public boolean containsKey(Object key)
    {
        check();
        return map.containsKey(wrap(key));
    }

    @Override
    public boolean containsValue(Object value)
    {
        check();
        // Values are stored as they are, so no wrapping is needed here.
        return map.containsValue(value);
    }

    @Override
    public Set<K> keySet()
    {
        check();
        // This is a new live view on each call, backed by the inner map's key set, so changes show
        // through both ways.
        return new AdapterKeySet();
    }

    @Override
    public Set<Entry<K, V>> entrySet()
    {
        check();
        return new AdapterEntrySet();
    }

    @Override
    public Collection<V> values()
    {
        check();
        // This returns the inner map's own values view, so changes show through.
        return map.values();
    }

    /**
     * Called on each method call to allow for setup.
     */
    protected void check()
    {
        
    }

    /**
     * Wraps a key.
     * @param key The key to wrap.
     * @return The wrapped key.
     */
    @SuppressWarnings("unchecked")
    private W wrap(Object key)
    {
        // The cast is unchecked, so an object of another type reaches the adapter as it is, and
        // any failure happens inside the adapter.
        return adapter.wrap((K) key);
    }
    
    /**
     * An implementation of a key set using a key set of an inner map.
     */
    private class AdapterKeySet extends AbstractSet<K>
    {
        /**
         * The inner set containing wrapped keys.
         */
        private Set<W> set;

        /**
         * Creates a new key set using the key set of the inner map.
         */
        private AdapterKeySet()
        {
            // This holds the inner key set view itself, not a copy.
            set = map.keySet();
        }

        @Override
        public int size()
        {
            return set.size();
        }

        @Override
        public Iterator<K> iterator()
        {
            return new AdapterKeyIterator<W, K>(set.iterator(), adapter);
        }

        @Override
        public boolean add(K obj)
        {
            return set.add(wrap(obj));
        }

        @Override
        public boolean contains(Object obj)
        {
            // The object is wrapped first, so membership is decided by the inner map's wrapped
            // keys.
            return set.contains(wrap(obj));
        }

        @Override
        public void clear()
        {
            set.clear();
        }
    }
    
    /**
     * An implementation of an entry set using an entry set of an inner map.
     */
    private class AdapterEntrySet extends AbstractSet<Entry<K, V>>
    {
        /**
         * The set of the inner map holding wrapped keys.
         */
        private Set<Entry<W, V>> set;

        /**
         * Creates a new implementation.
         */
        private AdapterEntrySet()
        {
            set = map.entrySet();
        }
        
        @SuppressWarnings("unchecked")
        private Entry<W, V> wrap(Object entry)
        {
            // Anything that is not an Entry becomes null before it reaches the inner set.
            if (Entry.class.isInstance(entry))
            {
                // The caller's entry is viewed through the inverted adapter, so its key comes back
                // wrapped when the inner set reads it.
                return new AdapterEntry<K, W, V>(
                        (Entry<K, V>) entry, invert(adapter));
            }
            
            return null;
        }

        @Override
        public int size()
        {
            return set.size();
        }

        @Override
        public Iterator<Entry<K, V>> iterator()
        {
            // Each inner entry is wrapped in an AdapterEntry as the iterator returns it.
            return new AdapterEntryIterator<W, K, V>(set.iterator(), adapter);
        }

        @Override
        public boolean add(Entry<K, V> entry)
        {
            return set.add(wrap(entry));
        }

        @Override
        public boolean contains(Object obj)
        {
            return set.contains(wrap(obj));
        }

        @Override
        public void clear()
        {
            set.clear();
        }
    }
}
