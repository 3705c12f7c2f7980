package com.mc.common.lookup;

/**
 * Server license modes with int codes 0 to 2 and display names that toString returns.
 */
public enum ServerLicenseType
{
	// Purpose:  Enum with license type values
	
	DISABLED(0, "Disabled"),
	FILE_BASED(1, "File Based"),
	REQUEST_BASED(2, "Request Based");
	
	
	private final int code;
	private final String name;
	
	private ServerLicenseType(int _code, String _name){
		this.code = _code;
		this.name = _name;
	}

	
	public int getCode(){ 
		return code; 
	}
	
	public String getName(){ 
		return name; 
	}

	@Override 
	public String toString(){ 
		return name; 
	}
	
	/**
	 * An unrecognised code reads as DISABLED, the same constant as code 0, instead of failing.
	 */
	public static ServerLicenseType getById(int _code) 
	{
		for (ServerLicenseType value : values()) 
			if (value.getCode() == _code)
				return value;
		
		return DISABLED;
	}

}
