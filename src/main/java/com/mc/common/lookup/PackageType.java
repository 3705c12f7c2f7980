package com.mc.common.lookup;

/**
 * Package kinds with int codes 1 to 4, 7 and 8; there is no code 0 and no reverse lookup.
 */
public enum PackageType {

	STANDARD(1),
    PRIVATE(2),
    VDL(3),
    SEMIPRIVATE(4),
    PROOF_CENTER(7),
    ON_BOARD(8);
    
    private final int code;
    
    private PackageType(int _code) {
        this.code = _code;
    }
    
    public int getCode() { 
    	return code; 
    }
}
