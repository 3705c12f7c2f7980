package com.mc.common.event.callback;

import com.mc.common.ensemble.DeviceIF;

/**
 * Reports SIM status per card number, with its pin lock state and selected IMSI.
 */
public interface ISimcardStatusEvent extends ICallEvent {
	
	/**
     * Notifies the receivers that the Sim card status changed
     */
	void eventSimLockUpdate(DeviceIF device, int simCardNo, boolean isPinLock, String selectedIMSI);
	
	
	
}
