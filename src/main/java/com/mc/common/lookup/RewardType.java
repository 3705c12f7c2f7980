package com.mc.common.lookup;

/**
 * Reward kinds with int codes 0 to 3.
 */
public enum RewardType
{
    UNDEFINED(0),
    DOLLARS(1),
    HOURS(2),
    PERCENTAGE(3);
    
    private final int code;
    
    private RewardType(int _code)
    {
        this.code = _code;
    }
    
    public int getCode(){ return code; }
    
    
    
    /**
     * Unlisted codes return UNDEFINED, the same constant as code 0.
     */
    public static RewardType getById(int _code)
    {
        for (RewardType value : values()) 
            if (value.getCode() == _code)
                return value;
    
        return UNDEFINED;
    }
}
