/*
 * License kinds with int codes 0 to 3 and display names; toString returns the display name, not
 * the constant name.
 */
package com.mc.common.lookup;

public enum LicenseType
{

	NONE(0, "None"),
	DA_PRO_LICENSE(1, "Exampleco Test Automation License"),
	SMARTPHONE_INDIVIDUAL_SERVER(2, "Smartphone Individual Server"),
	SMARTPHONE_TEAM_SERVER(3, "Smartphone Team Server");
	
	private final int code;
	private final String name;
	
	private LicenseType(int _code, String _name)
	{
		this.code = _code;
		this.name = _name;
	}
	
public int getCode(){ return code; }
	
	public String getName() {
		return name;
	}
	
	@Override public String toString(){ return name; }
	
	
	/**
	 * Any code outside 0 to 3 falls back to NONE, as code 0 does.
	 */
	public static LicenseType getById(int _code)
	{
		for (LicenseType value : values()) 
			if (value.getCode() == _code)
				return value;
		
		return NONE;
	}
	
	
}
