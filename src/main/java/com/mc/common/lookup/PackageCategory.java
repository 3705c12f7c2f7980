package com.mc.common.lookup;

/**
 * Package categories with int codes and display names. The codes are not in declaration order and
 * skip 3, so ordinal() does not equal getCode().
 */
public enum PackageCategory
{

	NONE(0, "None"),
	CARRIER(1, "Carrier"),
	MANUFACTURER(2, "Manufacturer"),
	PLATFORM_OS(5, "Platform/OS"),
	SPECIAL_INTEREST(4, "Special Interest"),
	CUSTOM(6, "Custom");
	
	private final int code;
	private final String name;
	
	private PackageCategory(int _code, String _name)
	{
		this.code = _code;
		this.name = _name;
	}
	
public int getCode(){ return code; }
	
	@Override public String toString(){ return name; }
	
	public String getName() {
		return name;
	}
	
	/**
	 * getById(3), like any other unlisted code, returns NONE.
	 */
	public static PackageCategory getById(int _code)
	{
		for (PackageCategory value : values()) 
			if (value.getCode() == _code)
				return value;
		
		return NONE;
	}
	
	
}
