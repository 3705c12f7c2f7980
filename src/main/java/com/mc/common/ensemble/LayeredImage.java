package com.mc.common.ensemble;

/**
 * Keeps capture layers as a doubly linked list from m_listNewest back to m_listOldest. Live video
 * recycles the oldest layer once m_maxImageLayers exist; other capture always adds a layer.
 */
public class LayeredImage
{
	private int              m_maxImageLayers; 
	private int              m_numLayers = 0; 

	private ImageLayer       m_listNewest = null; 
	private ImageLayer       m_listOldest = null; 
	
	private int              m_width = 0; 
	private int              m_height= 0; 

	public LayeredImage(int width, int height, int maxImageLayers)
	{
                m_width = width; 
                m_height = height; 

                m_maxImageLayers = maxImageLayers; 
	}

	public synchronized ImageLayer getNewestImage()
	{
	    return m_listNewest; 
	}
	
	/**
	 * A layer captured within the current half second is handed back again with its sameLayer flag
	 * set. It keeps its capture time and annotations.
	 */
	public synchronized ImageLayer getNewImageLayer(boolean liveVideo)
	{
	    ImageLayer  newLayer       ; 
	    
	    // always reuse frame from same half second
	    long currTime = System.currentTimeMillis(); 
	    
	    if ((m_listNewest != null) && 
	        (m_listNewest.getCaptureAgeHalf(currTime) == 0))
	    {
	        newLayer = m_listNewest;
	        newLayer.setSameLayer(true);
	    }
	    else
	    {
  	        // get a new image
        	    // if have not reached max number to create yet - create new
        	    // else we go round again - reuse the oldest
        	
            if (!liveVideo  ||  (m_numLayers < m_maxImageLayers) )
            {
                // create a new image layer 
                newLayer = new ImageLayer(m_width, m_height, m_listNewest);
                
                m_numLayers++;
            }
            else // frames is big so recycle oldest
            {
                // if number of layers exceeded max allowed 
                // reduce back to max size 
                if (m_numLayers > m_maxImageLayers)
                {
                    // walk back from the newest layer to find the oldest one to keep
                    m_listOldest = m_listNewest;
                    
                    // The count can exceed the maximum after non-live capture. This walk leaves
                    // m_listOldest at most m_maxImageLayers links behind the newest. Older layers
                    // fall out of the list at the unlink below.
                    m_numLayers = 0; 
                    
                    while ( (m_numLayers < m_maxImageLayers) // not too many yet 
                            &&
                            (m_listOldest.getOlderLayer() != null)) // not at end 
                    {
                        m_listOldest = m_listOldest.getOlderLayer(); 
                        
                        m_numLayers++; 
                    }
                }
                            
                newLayer = m_listOldest;
                
                newLayer.setSameLayer(false);
                
                // change m_listOldest to next in line 
                m_listOldest = m_listOldest.getNewerLayer(); 
                
                // Cutting the back link makes the next layer the oldest and detaches the recycled
                // one before it is relinked as newest.
                if (m_listOldest != null)
                {
                    m_listOldest.setOlderLayer(null); 
                }
                else
                {
                    // the recycled layer was the only one, so the list is now empty
                    m_listNewest = null; 
                }
            }

            // new image layer has been established 
            // add it to the head of the list (to get 'newest') 
            if (m_listNewest != null)  
            {
                // Must run before m_listNewest is replaced, since the old newest becomes the new
                // layer's older neighbour.
                m_listNewest.setNewerLayer(newLayer); 
            }
            else
            {
                // The first layer is both ends of the list.
                m_listOldest = newLayer; 
            }
            
            newLayer.setOlderLayer(m_listNewest); 

            m_listNewest = newLayer; 

            // this layer is now newest 
            newLayer.setNewerLayer(null); 
        		
            // A recycled layer still carries the annotations of its earlier capture.
            newLayer.clearAnnotations(); 
                
        	newLayer.setCaptureTime(currTime); 
	     }
	   
        
        // leave image layer  pointing at newest layer 

        return newLayer; 
	}

	public synchronized void recordKeystroke(String keyVirtual)
	{
	    if (m_listNewest != null) 
	    {
            m_listNewest.recordKeystroke(keyVirtual); 
	    }
    }

    /**
     * Returns the newest layer at least imageAge old, or the oldest layer when none is that old.
     */
    public ImageLayer searchImageAge(int imageAge)
    {
        ImageLayer currImage = m_listNewest; 

        long currTime = System.currentTimeMillis(); 

        while( (currImage != null) && (currImage.getCaptureAge(currTime) < imageAge) )
        {
            currImage = currImage.getOlderLayer(); 
        }

        if (currImage != null)
        {
            return currImage; 
        }
        else 
        {
            return m_listOldest; 
        }
    }
    
    public int getVisiblePercent(ImageLayer currLayer)
    {
        int result = 100; 
        
        if ( (m_listOldest != null) && (currLayer != null) )
        {
            long currTime = System.currentTimeMillis(); 
            
            int oldestAge = m_listOldest.getCaptureAge(currTime);
            int thisAge = currLayer.getCaptureAge(currTime);
            
            // Example: oldest age 2000 and this age 500 give 75. With both ages zero the division
            // yields NaN, which casts to 0, so the result is 100.
            result = 100 - (int) (((double) (thisAge) / (oldestAge)) * 100);             
        }
        
        return result;  
    }
    
    public ImageLayer getImageForPercent(ImageLayer currLayer, int percent)
    {
        ImageLayer result = currLayer; 
        
        if (percent == 0) // oldest
        {
            if (m_listOldest != null)
            {
                result = m_listOldest; 
            }
        }
        else if (percent == 100) // newest
        {
            if (m_listNewest != null)
            {
                result = m_listNewest; 
            }
        }
        else if ((m_listOldest != null) && (m_listNewest != null))
        {
            long currTime = System.currentTimeMillis(); 

            int oldestAge = m_listOldest.getCaptureAge(currTime);
            m_listNewest.getCaptureAge(currTime);

            // Example: oldest age 2000 and percent 75 ask for age 500. Percent 0 and 100 are
            // handled above without walking the list.
            int desiredAge = (oldestAge * ((100 - percent)) / 100);

            result = searchImageAge(desiredAge);            
        }
        
        return result;  
    }
}
