/*
 * Forum link kinds whose codes 1, 2 and 4 are distinct bits, so OR-ing them gives a mask such as 1
 * | 4 = 5.
 */
package com.mc.common.lookup;

public enum ForumLinkType
{
    MANUFACTURER(0x01),
    OS(0x02),
    OPERATOR(0x04);
    
    private final int code;
    
    private ForumLinkType(int _code)
    {
        this.code = _code;
    }
    
    public int getCode(){ return code; }
    
}
