package com.mc.common.lookup;

/**
 * Term kinds with int codes 0 to 3.
 */
public enum TermType
{
    NONE(0),
    TRIAL(1),
    SPONSORED(2),
    PAYING(3);
    
    private final int code;
    
    private TermType(int _code)
    {
        this.code = _code;
    }
    
    public int getCode(){ return code; }
    
    /**
     * Unlisted codes return NONE, as code 0 does, so getById(7) gives NONE.
     */
    public static TermType getById(int _code)
    {
        for (TermType value : values()) 
            if (value.getCode() == _code)
                return value;
    
        return NONE;
    }

	
}
