/*
 * Shared string constants for certification history status: not started, in test and completed.
 */
package com.mc.common.proofcenter;

public class CertificationApplicationConstants
{
    public static final String HISTORY_STATUS_NOT_STARTED = "NOT_STARTED";
    public static final String HISTORY_STATUS_IN_TEST = "IN_TEST";    
    public static final String HISTORY_STATUS_COMPLETED = "COMPLETED";    
}
