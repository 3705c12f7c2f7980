package com.mc.common.util.collections;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

/**
 * A soft reference to a key that also holds the value.
 */
class SoftKeyValueReference<K, V> extends SoftReference<K>
{
    private static final int hash(Object o)
    {
        // A null key hashes to 0.
        return o != null ? o.hashCode() : 0;
    }
    
    /**
     * The value.
     */
    private final V value;
    
    /**
     * Holds the hash code of the key so that the hash code of this reference
     * is accessible when the key has already been garbage collected.
     */
    private final int hashCode;

    /**
     * Creates a new reference.
     * 
     * @param key      The referent (key) to be stored in the new reference.
     * @param value    The value that this object references.
     * @param queue    The queue with which the reference is to be registered,
     *                 or null if registration is not required.
     */
    SoftKeyValueReference(K key, V value, ReferenceQueue<? super K> queue)
    {
        super(key, queue);
        this.value = value;
        // The hash is captured now so it stays the same after the referent is collected; a cleared
        // reference can still be found and removed from a hash map.
        this.hashCode = hash(key);
    }

    /**
     * The value.
     * @return This reference's value.
     */
    public V getValue()
    {
        return value;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Any Reference with the same hash code qualifies, so lookup references and stored
        // references can match.
        if (obj instanceof Reference<?>
            && obj.hashCode() == this.hashCode)
        {
            Object o1 = ((Reference<?>) obj).get();
            Object o2 = this.get();
            
            // Two references match when their referents are equal, or are both null, as happens
            // when both have been cleared.
            return o1 == o2 || (o1 != null && o1.equals(o2));
        }
        
        return false;
    }
    
    @Override
    public int hashCode()
    {
        return this.hashCode;
    }
}
