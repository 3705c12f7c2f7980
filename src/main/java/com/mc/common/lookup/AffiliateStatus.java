/*
 * Maps affiliate statuses to int codes 0 to 5 and back.
 */
package com.mc.common.lookup;

public enum AffiliateStatus {

    UNKNOWN(0),
    WAITING(1), 
    APPROVED(2),
    REJECTED(3), 
    NOT_REQUIRED(4), 
    MC_INTERNAL(5);
    
    
    
    private final int code;
    
    AffiliateStatus(int _code)
    {
        code = _code;
    }
    
    public int getCode(){ return code; }
    
    
    
    /**
     * Unknown codes return UNKNOWN, the same constant as code 0, so a caller cannot tell a stored
     * 0 from an unrecognised value.
     */
    public static AffiliateStatus getById(int _code)
    {
        for (AffiliateStatus value : values())
            if (value.getCode() == _code)
            {
                return value;
            }
        
        return UNKNOWN;
    }
    
    
}
