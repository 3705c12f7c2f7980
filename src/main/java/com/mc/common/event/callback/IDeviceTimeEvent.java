/*
 * Call event that delivers a usage update together with its MuserUsage and CustomerUsage records.
 */
package com.mc.common.event.callback;

import com.mc.netobjects.UserUsageUpdate;
import com.mc.obmodel.CustomerUsage;
import com.mc.obmodel.MuserUsage;

public interface IDeviceTimeEvent extends ICallEvent {
	
	    public void eventDeviceTimeUpdate(MuserUsage muserUsage, CustomerUsage customerUsage, UserUsageUpdate usageUpdate);
}
