/*
 * Lists instrument operation codes and lets callers check whether an integer matches one of them
 * by scanning every constant.
 */
package com.mc.common.device_bridge.ensemble_bridge;

public enum InstrumentOpCode {
	Unknown(-1),
	StopInstrumentProcess(1),
	StartInstrumentProcess(2),
	RestartInstrumentProcess(3),
	deviceLockReleased(4),
	
	RestartEnsembleBridge(5),
	
	deviceLockAcquired(6)
	
	;
	
	public final int code;
	private InstrumentOpCode(int code) {this.code = code;}
	/**
	 * Returns true for -1 because Unknown carries that code.
	 */
	public static boolean isValid(int i) {		
		for(InstrumentOpCode c : values()) {
			if (c.code == i) return true;
		}
		return false;
	}

}
