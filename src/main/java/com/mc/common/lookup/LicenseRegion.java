/*
 * Lists license regions, each with an int code, a display name and two int settings, gmtBase and
 * gmtZone, which are only exposed through getters.
 */
package com.mc.common.lookup;

public enum LicenseRegion
{

	INVALID(0, "Invalid", 0, 0),
	GLOBAL(1, "World", 0, 24),
    AMERICA(2, "Americas", -8, 4),
    EUROPE(3, "EMEA", 1, 4),
    ASIA(4, "APAC", 6, 4);
	
	private int code;
	private String friendlyName;
	private int gmtBase;
	private int gmtZone;
	
	private LicenseRegion(int code, String friendlyName, int gmtBase, int gmtZone)
	{
		this.code = code;
		this.friendlyName = friendlyName;
		this.gmtBase = gmtBase;
		this.gmtZone = gmtZone;
	}
	
	public int getCode(){ return code; }
	
    public String getFriendlyName(){ return friendlyName; }
    
    public int getGmtBase(){ return gmtBase; }
    
    public int getGmtZone(){ return gmtZone; }
	
	/**
	 * Unknown codes return INVALID, which is also code 0.
	 */
	public static final LicenseRegion getById(final int code)
	{
		for(final LicenseRegion value : values())
			if(value.getCode() == code)
				return value;
		
		return INVALID;
	}
	
    /**
     * Matches the display name exactly and case-sensitively, so "EMEA" gives EUROPE but "emea" or
     * null gives INVALID.
     */
    public static final LicenseRegion getByFriendlyName(final String friendlyName)
    {
        for(final LicenseRegion value : values())
            if(value.getFriendlyName().equals(friendlyName))
                return value;
        
        return INVALID;
    }

	
}
