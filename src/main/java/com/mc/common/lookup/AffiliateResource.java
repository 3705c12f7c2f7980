/*
 * Maps affiliate resource kinds to int codes 0 to 3.
 */
package com.mc.common.lookup;

public enum AffiliateResource {
	
    MISC_RESOURCE(0),
    PARTNER_LOGO(1),
    CAMPAIGN_LOGO(2),
    BANNER(3);
    
    private final int code;
    
    private AffiliateResource(int _code) {
        this.code = _code;
    }
    
    public int getCode() { 
    	return code; 
    }
    
    /**
     * Any unknown code falls back to MISC_RESOURCE, so getById(9) and getById(0) both return it.
     */
    public static AffiliateResource getById(int _code) {
        for (AffiliateResource value : values()) 
            if (value.getCode() == _code)
            	return value;
    
        return MISC_RESOURCE;
    }
}
