/*
 * Keeps a chain of ImageSample objects for each of 1024 lookup slots and counts the allocations
 * made per slot. newSample allocates until a slot holds 64 and then reuses one through
 * findMoveTail. Both newSample and findSample make their result the slot's new head.
 */
package com.mc.common.ensemble;

public class SampleCache
{
    private static final int    CACHE_SIZE  = 1024;
    private static final int    CACHE_DEPTH = 64;
    
    private ImageSample[]   m_sampleHead;
    private int[] m_sampleDepth;

    public SampleCache()
    {
        m_sampleHead    = new ImageSample[CACHE_SIZE];
        m_sampleDepth   = new int[CACHE_SIZE];
    }

    public ImageSample  newSample(int lookup)
    {
        ImageSample newSample;
        
        // Lookups outside 0 to 1023 throw. A reused sample leaves the slot's count at 64.
        if (m_sampleDepth[lookup]==CACHE_DEPTH)
            newSample   = m_sampleHead[lookup].findMoveTail();
        else
        {
            newSample   = new ImageSample(m_sampleHead[lookup]);
            m_sampleDepth[lookup]++;
        }
        
        m_sampleHead[lookup] = newSample;
        return newSample;
    }

    public void cleanCache()
    {
        for (int iEntry=0;  iEntry<m_sampleHead.length; iEntry++)
        {
            if (m_sampleDepth[iEntry]>CACHE_DEPTH)
                m_sampleHead[iEntry].truncateList(CACHE_DEPTH);
        }
    }
 
    public ImageSample  findSample(int lookup, int position)
    {
        ImageSample newSample = null;
        
        // An empty slot returns null and its head stays unset.
        if (m_sampleHead[lookup]!=null)
        {
            newSample   = m_sampleHead[lookup].findMoveSample(position);
            m_sampleHead[lookup] = newSample;
        }
        return newSample;
    }

}
