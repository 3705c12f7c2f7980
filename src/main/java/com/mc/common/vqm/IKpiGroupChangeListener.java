package com.mc.common.vqm;

import com.mc.obmodel.KpiGroup;

/**
 * An agent that listens for changes to the KpiGroup
 */
public interface IKpiGroupChangeListener {

	/**
	 * Called upon a KpiGroup change
	 * 
	 * @param kpiGroup The updated KpiGroup
	 */
	public void onKpiGroupChange(KpiGroup kpiGroup);
	
}
