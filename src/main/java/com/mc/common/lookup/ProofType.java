package com.mc.common.lookup;

/**
 * Proof kinds with int codes -1 to 4; the constructor derives each display name from its code.
 */
public enum ProofType
{
	UNKNOWN(-1),
	NONE(0),
	SELF_PASS(1),
	IMAGE(2),
	VIDEO(3),
	MULTIPLE_IMAGES(4);

	private final int code;
	private final String name;

	private ProofType(int _code)
	{
		code = _code;

		// Any code outside 0 to 4 takes the else branch, so UNKNOWN(-1) is named "Unknown".
		if(code == 0)
		{
			name = "None";
		}else if(code == 1){
			name = "Self Pass";
		}else if(code == 2){
			name = "Image";
		}else if(code == 3){
			name = "Video";
		}else if(code == 4){
			name = "Multiple Images";
		}else{
			name = "Unknown";
		}
	}

	public int getCode()
	{
		return code;
	}

	public static ProofType getById(int _code)
	{
		for(ProofType value : values())
			if(value.getCode() == _code)
				return value;

		return UNKNOWN;
	}

	/**
	 * Returns the display name, such as "Self Pass" for SELF_PASS; a null argument throws
	 * NullPointerException.
	 */
	public static String getByName(ProofType proofType)
	{
		return proofType.name;
	}
}
