/*
 * Device package kinds with int codes 0 to 3; no lookup from code to constant is provided.
 */
package com.mc.common.lookup;

public enum DevicePackageType
{
    NONE(0),
    PUBLIC(1), 
    PRIVATE(2), 
    MISSING(3);
    
    private final int code;
    
    private DevicePackageType(int _code)
    {
        this.code = _code;
    }
    
    public int getCode(){ return code; }
    
    
}
