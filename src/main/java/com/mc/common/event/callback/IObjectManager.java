package com.mc.common.event.callback;

import java.util.Vector;

/** 
 * Receives notifications about object selections. 
 */
public interface IObjectManager {
    
    /** This event tells the receiver which objects are selected. */
    public void selectionEvent(final Object location, final Vector selected);

}
