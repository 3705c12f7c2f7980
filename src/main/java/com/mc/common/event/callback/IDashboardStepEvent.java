package com.mc.common.event.callback;

import com.mc.netobjects.DashboardStepEnd;
import com.mc.netobjects.DashboardStepStart;

/** 
 * This class fires events that are specific to the steps that are 
 * defined in the Dashboard for performing mulitple steps. 
 */
public interface IDashboardStepEvent extends ICallEvent {
    
    /**
     * Notifies the receivers that a dashboard step started
     */
    public void stepStart(DashboardStepStart event);

    /**
     * Notifies the receivers that a dashboard step ended
     */
    public void stepEnd(DashboardStepEnd event);

}
