/*
 * Key press codes with a validity check that scans every constant; -1 passes because Unknown uses
 * it.
 */
package com.mc.common.device_bridge.ensemble_bridge;

public enum KeyPressCode {
	Unknown(-1),
	Power(1001),
	Home(1002);
	
	public final int code;
	private KeyPressCode(int code) {this.code = code;}
	public static boolean isValid(int i) {		
		for(KeyPressCode c : values()) {
			if (c.code == i) return true;
		}
		return false;
	}

}
