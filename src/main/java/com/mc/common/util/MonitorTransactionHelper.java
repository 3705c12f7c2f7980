/*
 * Supplies lookup tables for monitor transaction display, and each call builds a fresh map. One
 * map goes from threshold condition type IDs to operator symbols, the other from three-letter
 * parameter type codes to message strings taken from Messages.
 */
package com.mc.common.util;

import com.mc.common.resource.Messages;

import java.util.HashMap;

public class MonitorTransactionHelper {
	public static final String TIMER_DISPLAY_ONETIME = Messages.MSG_COMPONENT_ONE_TIME;
	public static final String TIMER_DISPLAY_AVERAGE = Messages.MSG_COMPONENT_AVERAGE;
	public static final String TIMER_DISPLAY_SUMMATION = Messages.MSG_COMPONENT_SUMMATION;
	public static final String TIMER_DISPLAY_PAGE = Messages.MSG_COMPONENT_SCRIPT_PAGE;
	public static final String VQM_DISPLAY_FRAMERATE = Messages.MSG_COMPONENT_FRAME_RATE;
	public static final String VQM_DISPLAY_BUFFERING= Messages.MSG_COMPONENT_BUFFERING;
	public static final String VQM_DISPLAY_AUDIOPRESENT = Messages.MSG_COMPONENT_AUDIO_PRESENT ;	
	public static final String VQM_DISPLAY_VIDEOPRESENT = Messages.MSG_COMPONENT_VIDEO_PRESENT ;
	public static final String VQM_DISPLAY_AUDIOVOLUME= Messages.MSG_COMPONENT_AUDIOVOLUME ;
	public static final String VQM_DISPLAY_TXNGROUP = Messages.MSG_COMPONENT_TXNGROUP ;

	
	/**
	 * IDs 1 to 5 cover <, >, ==, <= and >=; any other ID gets null from the map.
	 */
	public static HashMap<Integer, String> getThresholdConditionMap() {
		HashMap<Integer, String> thresholdCondition = new HashMap<>();
		
		// threshold condition type id -> operator symbol
		thresholdCondition.put(1, "<");
		thresholdCondition.put(2, ">");
		thresholdCondition.put(3, "==");
		thresholdCondition.put(4, "<=");
		thresholdCondition.put(5, ">=");
		
		return thresholdCondition;
	}
	/**
	 * Keys One, Ave, Sum and Pag map to timer labels and the other six to VQM labels. Lookup is
	 * case-sensitive, as with any HashMap of String keys.
	 */
	public static HashMap<String, String> getMonitorTransactionParamTypeLookup() {
		HashMap<String, String> parameterTypeLookup = new HashMap<String, String>();
		parameterTypeLookup.put("One", TIMER_DISPLAY_ONETIME);
		parameterTypeLookup.put("Ave", TIMER_DISPLAY_AVERAGE);
		parameterTypeLookup.put("Sum", TIMER_DISPLAY_SUMMATION);
		parameterTypeLookup.put("Pag", TIMER_DISPLAY_PAGE);
		
		parameterTypeLookup.put("Fra", VQM_DISPLAY_FRAMERATE);
		parameterTypeLookup.put("Buf", VQM_DISPLAY_BUFFERING);
		parameterTypeLookup.put("Aud", VQM_DISPLAY_AUDIOPRESENT);
		parameterTypeLookup.put("Vid", VQM_DISPLAY_VIDEOPRESENT);
		parameterTypeLookup.put("Vol", VQM_DISPLAY_AUDIOVOLUME);
		parameterTypeLookup.put("Grp",VQM_DISPLAY_TXNGROUP );
		
		return parameterTypeLookup;
	}
}
