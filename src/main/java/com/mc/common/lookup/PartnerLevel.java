package com.mc.common.lookup;

/**
 * Partner levels with int codes 0 to 3, looked up by code or by constant name.
 */
public enum PartnerLevel {
	
    NONE(0),
    LARGE(1), 
    MEDIUM(2), 
    SMALL(3);
    
    
    private final int code;
    
    PartnerLevel(int _code) {
        this.code = _code;
    }
    
    public int getCode(){ return code; }
    
    public static PartnerLevel getById(int _code) {
        for (PartnerLevel value : values()) 
            if (value.getCode() == _code)
                return value;
    
        return NONE;
    }
    
    /**
     * Compares against name(), so "LARGE" gives LARGE while "Large" or null gives NONE.
     */
    public static PartnerLevel getByName(String levelName) {
        for (PartnerLevel value : values()) 
            if (value.name().equals(levelName))
                return value;
    
        return NONE;
    }
}
