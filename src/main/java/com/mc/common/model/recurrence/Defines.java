/*
 * Display texts that RecurrenceModel.getInstance matches exactly to pick a recurrence subclass,
 * plus a default stop limit.
 */
package com.mc.common.model.recurrence;

public interface Defines {

    public static final String RECURRENCE_TEXT_ONETIME = "One time only";
    public static final String RECURRENCE_TEXT_DAILY = "Daily";
    public static final String RECURRENCE_TEXT_WEEKLY = "Weekly";
    public static final String RECURRENCE_TEXT_MONTHLY = "Monthly";

    public static final int DEFAULT_STOP_MAX_TIME = 3600;

}
