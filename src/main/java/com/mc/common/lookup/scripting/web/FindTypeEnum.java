/*
 * Defines three find modes, each holding a fixed lowercase name that getName returns.
 */
package com.mc.common.lookup.scripting.web;

public enum FindTypeEnum
{
	TEXT("text"), REGEX("regex"), CSS("css");
	
	private final String name;
	
	private FindTypeEnum(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return this.name;
	}
}
