/*
 * Lists the Ensemble event log kinds, each tied to a fixed integer code, and maps a code back to
 * its constant.
 */
package com.mc.common.defines;

public enum EnsembleEventLogTypes
{
	USBCableReconnect(1),
	WatchdogKilledADB(2),
	VNCIsDead(3),
	VNCPingTimeout(4),
	EnsembleStarted(5),
	EnsembleStopped(6),
	DeviceLocked(7),
	DeviceUnlocked(8),
	SessionPerformance(9),
    ExceptionDetected(10);
    
    public final int code;
	
    EnsembleEventLogTypes(int code)
    {
    	this.code = code;
    }
    
	/**
	 * Scans values() in declaration order and returns the first match; an unknown code such as 0
	 * or 11 throws RuntimeException instead of returning null.
	 */
	public static EnsembleEventLogTypes getByInt(int code)
	{
		for (EnsembleEventLogTypes dct : EnsembleEventLogTypes.values())
		{
			if (dct.code == code)
				{
					return dct;
				}
		}
		
		throw new RuntimeException("Invalid value passed into getByInt");
	}

}
