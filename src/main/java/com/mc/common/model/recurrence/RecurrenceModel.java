/*
 * Base of the recurrence types. getInstance picks a subclass by its display text and passes it the
 * serialized selection string. Each subclass answers whether a date has an event and at which
 * local minute. getTime(Date) combines these into the event instant for a day, and the static
 * helpers do the time-of-day and midnight arithmetic in the default time zone.
 */
package com.mc.common.model.recurrence;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class RecurrenceModel {

    public enum TYPE{ONETIME, DAILY, WEEKLY, MONTHLY};

    protected static final String TOKEN_DELIMITER = ",";

    /**
     * Reference date on which the weekly and monthly models store their time of day; getOffset
     * measures how far a stored instant's local day drifts from DAY_OF_MONTH.
     */
    protected static final int YEAR = 2004;
    protected static final int MONTH = Calendar.NOVEMBER;
    protected static final int DAY_OF_MONTH = 14;

    protected RecurrenceModel(){
        
    }

    /**
     * The text must equal a Defines constant exactly; any other value returns null, and a null
     * frequency throws NullPointerException.
     */
    public static RecurrenceModel getInstance(String recurFrequency, String selectedString){
        if(recurFrequency.equals(Defines.RECURRENCE_TEXT_ONETIME)){
            return new OnetimeModel(selectedString); 
        }
        if(recurFrequency.equals(Defines.RECURRENCE_TEXT_DAILY)){
            return new DailyModel(selectedString);
        }
        if(recurFrequency.equals(Defines.RECURRENCE_TEXT_WEEKLY)){
            return new WeeklyModel(selectedString);
        }
        if(recurFrequency.equals(Defines.RECURRENCE_TEXT_MONTHLY)){
            return new MonthlyModel(selectedString);
        }

        return null;
    }

    public abstract void setSelectedString(String selectedString);
    public abstract String getSelectedString();
    public abstract TYPE getType();
    public abstract boolean hasEventOnDate(Date date);
    public abstract int getTimeInMinutes();

    /**
     * Returns null when there is no event that day; otherwise it returns midnight plus the model's
     * minutes, so 555 gives 09:15.
     */
    public Date getTime(Date date){
        date = RecurrenceModel.getDateAtZeroHours(date);
        if(hasEventOnDate(date)){
            return new Date(date.getTime() + getTimeInMinutes() * 60 * 1000); // NOTE: Convert to milliseconds
        }

        return null;
    }

    /**
     * Returns -1 when the local day of month is before DAY_OF_MONTH, 1 when it is after, and 0
     * when they are equal.
     */
    protected int getOffset(Date date){

        int offset = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

        if(dayOfMonth < DAY_OF_MONTH){
            offset = -1;
        }else if(dayOfMonth > DAY_OF_MONTH){
            offset = 1;
        }

        return offset;
    }

    public static int getLocalTimeInMinutes(Date date){
        return getForeignTimeInMinutes(date, TimeZone.getDefault());
    }

    /**
     * Adds the zone's offset at that instant, then keeps the remainder within one day; for
     * example, 23:30 UTC in a zone two hours ahead becomes 01:30, giving 90.
     */
    public static int getForeignTimeInMinutes(Date date, TimeZone timeZone){
        int offset = timeZone.getOffset(date.getTime());
        long localdateInMilliseconds = date.getTime() + offset;
        long localTimeInMilliseconds = localdateInMilliseconds % 86400000; // NOTE: (The total number of milliseconds per day)
        return (int)(localTimeInMilliseconds / 60000); // NOTE: (The total number of milliseconds per minute)
    }


    public static Date getDateAtZeroHours(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date getNextDate(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, 1); // NOTE: Calendar day, so days of 23 or 25 hours still advance the date
        return RecurrenceModel.getDateAtZeroHours(cal.getTime());
    }
}
