/*
 * Holds two shared string labels, one for escalation and one for resolution.
 */
package com.mc.common.vqm;

public class Defines {
	
	public static final String ESCALATION_STRING = "Escalation:";
	public static final String RESOLUTION_STRING = "Resolution:";

}
