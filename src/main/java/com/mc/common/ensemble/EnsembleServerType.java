/*
 * Maps each ensemble server type to a one-character code; fromCode scans all five constants and
 * returns null for an unknown code.
 */
package com.mc.common.ensemble;

public enum EnsembleServerType
{
	MAMENGINE_SERVER('M'),
	MACBRIDGE_SERVER('A'),
	TEAM_SERVER('T'),
	INDIVIDUAL_SERVER('I'),
	REGULAR_SERVER('E');

	private final char code;

	private EnsembleServerType(char code)
	{
		this.code = code;
	}

	public char getCode()
	{
		return code;
	}

	public static EnsembleServerType fromCode(char code)
	{
		for (EnsembleServerType type : values())
		{
			if (type.getCode() == code)
				return type;
		}

		return null;
	}

}
