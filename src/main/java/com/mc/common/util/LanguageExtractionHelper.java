/*
 * Pairs the two language arrays by index into a map from external display name to internal name,
 * and does the reverse lookup from an internal name.
 */
package com.mc.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LanguageExtractionHelper {
	
	public static final String[] LANGUAGES = {"English", "KoreanHangul", "ChinesePRC", "ChineseTaiwan","Japanese"};
	public static final String[] EXTERNAL_DISPLAY_LANGUAGES = {"English", "KoreanHangul", "ChineseSimplified","ChineseTraditional","Japanese"};
	
	public static HashMap<String, String> buildLanguageMapping(){
		HashMap<String, String> result = new HashMap<String, String>();
		for (int i=0; i<LANGUAGES.length; i++)
			result.put(EXTERNAL_DISPLAY_LANGUAGES[i], LANGUAGES[i]);
		
		return result;
	}
	
	/**
	 * Scans every entry, comparing values without regard to case, and returns the key of the last
	 * match, or null when none matches.
	 */
	public static String getInternalAbbyyStringToExternalString(HashMap<String, String> mapping, String internalString)
	{
		String result = null;
		Iterator i = mapping.entrySet().iterator();
		while (i.hasNext()){
		    Map.Entry entry = (Map.Entry)i.next();
		    if (internalString.equalsIgnoreCase((String)entry.getValue()))
		    	result = (String)entry.getKey();
		}
		
		return result;
	}

}
