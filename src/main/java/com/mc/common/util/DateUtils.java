package com.mc.common.util;

import com.mc.common.resource.Messages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Has a set of general purpose utility methods for date/time presentation.
 * 
 */
public class DateUtils {

    /**
     * All display patterns come from Messages, so the output shape depends on those resource
     * strings.
     */
    private static final String TIME_FORMAT = Messages.MSG_DATE_TIME_TIME_FORMAT; //$NON-NLS-1$

    private static final String DATE_FORMAT_NO_YEAR = Messages.MSG_DATE_TIME_DATE_FORMAT_NO_YEAR; //$NON-NLS-1$

    private static final String DATE_FORMAT_WITH_YEAR = Messages.MSG_DATE_TIME_DATE_FORMAT_WITH_YEAR; //$NON-NLS-1$

    /**
     * Represents number of minutes in a month
     */
    public static final int MINUTES_IN_MONTH = 24 * 60 * 30;

    /**
     * Represents number of minutes in a day
     */
    public static final int MINUTES_IN_DAY = 24 * 60;

    /**
     * Represents number of minutes in a hour
     */
    public static final int MINUTES_IN_HOUR = 60;

    /**
     * Returns a string representation of the time of the passed date, using the configured time format.
     * 
     * @param date
     *            input date
     * @return time string representation of the passed date, or "--" if the date is null
     */
    public static String getTime(Date date) {
        if (date == null) {
            return "--"; //$NON-NLS-1$
        }
        // A new SimpleDateFormat is built on every call. Instances are not thread-safe and must
        // not be shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        return format.format(date);
    }

    /**
     * Returns a string representation of the passed date followed by its time. The date part is shown as today,
     * yesterday, or formatted with or without the year depending on whether it is in the current year.
     * 
     * @param date
     *            input date
     * @return date and time string representation of the passed date, or "--" if the date is null
     */
    public static String getDate(Date date) {
        if (date == null) {
            return "--"; //$NON-NLS-1$
        }
        String dateString;

        // Order matters: isThisYear would also match today and yesterday. isYesterday must run
        // before it, because on 1 January yesterday belongs to last year.
        if (isToday(date)) {
            dateString = Messages.MSG_COMPONENT_TODAY;
        } else if (isYesterday(date)) {
            dateString = Messages.MSG_COMPONENT_YESTERDAY;
        } else if (isThisYear(date)) {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_NO_YEAR);
            dateString = format.format(date);
        } else {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_WITH_YEAR);
            dateString = format.format(date);
        }
        return dateString + ", " + getTime(date); //$NON-NLS-1$
    }

    /**
     * Gets simple date in the configured date-with-year format.
     * 
     * @param timestamp
     *            date in long presentation.
     * @return Date string
     */
    public static String getSimpleDate(long timestamp) {
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds.
        return new SimpleDateFormat(DATE_FORMAT_WITH_YEAR).format(timestamp);
    }

    /**
     * Gets simple date in the configured date-with-year format.
     * 
     * @param date
     *            date object.
     * @return Date string
     */
    public static String getSimpleDate(Date date) {
        return new SimpleDateFormat(DATE_FORMAT_WITH_YEAR).format(date);
    }

    /**
     * Gets a string depiction of the date/time. Format will be x months and y days and z hours and n minutes
     * 
     * @param inputMinutes
     *            minute value
     * 
     * @return formatted minute value
     */
    public static String getFormattedTime(int inputMinutes) {
        int noOfMonths;
        int noOfDays;
        int noOfHours;
        int quotient = 0;
        int remainder = 0;
        int minutes = inputMinutes;
        boolean isMonth = false;
        boolean isDay = false;
        boolean isHours = false;

        StringBuilder outputString = new StringBuilder();
        // The comparisons are strict, so an exact unit spills into the next smaller one. For
        // example, 43,200 gives "30 days", and 44,700 gives "1 month and 1 day and 60 minutes".
        if (minutes > MINUTES_IN_MONTH) {
            quotient = minutes / MINUTES_IN_MONTH;
            remainder = minutes % MINUTES_IN_MONTH;
            noOfMonths = quotient;

            if (noOfMonths > 1) {
                outputString.append(noOfMonths + " months " ); //$NON-NLS-1$
            } else {
                outputString.append(noOfMonths + " month " ); //$NON-NLS-1$
            }
            isMonth = true;
            minutes = remainder;
        }

        if (minutes > MINUTES_IN_DAY) {
            quotient = minutes / MINUTES_IN_DAY;
            remainder = minutes % MINUTES_IN_DAY;
            noOfDays = quotient;

            if (isMonth) {
                outputString.append("and " ); //$NON-NLS-1$
            }
            if (noOfDays > 1) {
                outputString.append(noOfDays + " days " ); //$NON-NLS-1$
            } else {
                outputString.append(noOfDays + " day " ); //$NON-NLS-1$
            }
            isDay = true;
            minutes = remainder;
        }
        if (minutes > MINUTES_IN_HOUR) {
            quotient = minutes / MINUTES_IN_HOUR;
            remainder = minutes % MINUTES_IN_HOUR;
            noOfHours = quotient;

            if (isDay || isMonth) {
                outputString.append("and " ); //$NON-NLS-1$
            }
            if (noOfHours > 1) {
                outputString.append(noOfHours + " hours " ); //$NON-NLS-1$
            } else {
                outputString.append(noOfHours + " hour " ); //$NON-NLS-1$
            }
            isHours = true;
            minutes = remainder;
        }
        if (isHours || isDay || isMonth) {
            outputString.append("and " ); //$NON-NLS-1$
        }
        // 0 and 1 both take the singular, for example "0 minute". Negative input skips every
        // branch and yields, for example, "-5 minute".
        if (minutes > 1) {
            outputString.append(minutes + " minutes"); //$NON-NLS-1$
        } else {
            outputString.append(minutes + " minute"); //$NON-NLS-1$
        }
        return outputString.toString();

    }

    /**
     * Checks whether the date is for current year.
     * 
     * @param date
     *            date to check
     * @return TRUE if the date is of this year. FALSE otherwise.
     */
    private static boolean isThisYear(Date date) {
        // Calendar.getInstance() uses the JVM default time zone. "This year", "today" and
        // "yesterday" are judged in that zone.
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.YEAR);
        cal.setTime(date);
        int target = cal.get(Calendar.YEAR);
        return (target == today);
    }

    /**
     * Checks whether the date is for yesterday.
     * 
     * @param date
     *            date to check
     * @return TRUE if the date is of yesterday. FALSE otherwise.
     */
    private static boolean isYesterday(Date date) {
        Calendar cal = Calendar.getInstance();
        // Subtracting through Calendar handles month and year rollover, which is why the year is
        // compared alongside the day of year.
        cal.add(Calendar.DAY_OF_YEAR, -1);
        int yesterday = cal.get(Calendar.DAY_OF_YEAR);
        int yesterdayYear = cal.get(Calendar.YEAR);
        cal.setTime(date);
        int target = cal.get(Calendar.DAY_OF_YEAR);
        return (target == yesterday && cal.get(Calendar.YEAR) == yesterdayYear);
    }

    /**
     * Checks whether the date is for today.
     * 
     * @param date
     *            date to check
     * @return TRUE if the date is of today. FALSE otherwise.
     */
    private static boolean isToday(Date date) {
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_YEAR);
        int thisYear = cal.get(Calendar.YEAR);
        cal.setTime(date);
        int target = cal.get(Calendar.DAY_OF_YEAR);
        return (target == today && cal.get(Calendar.YEAR) == thisYear);
    }

    /**
     * reset the time to required values in order to same day comparison be same. Set time zone to PST.
     * 
     * @param time
     *            need to set zero with min sec bassed on the value
     * @return time after modification.
     */
    public static Date resetMinSec(Date time) {
        // Minutes are read in the "PST" zone rather than the JVM default zone.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("PST")); //$NON-NLS-1$
        calendar.setTimeInMillis(time.getTime());

        // Only minute 0 (snapped to the start of the hour) and minute 59 (snapped to hh:59:59.999)
        // are adjusted. Any other minute returns the input instant unchanged.
        if (calendar.get(Calendar.MINUTE) == 0) {
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } else if (calendar.get(Calendar.MINUTE) == 59) {
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
        }

        return calendar.getTime();
    }

    /**
     * Converts a date object to GMT.
     * 
     * @param utz
     *            timezone id of the date being converted
     * @param date
     *            time to be converted
     * @return converted GMT time
     * @throws ParseException
     *             Error occurred
     */
    public static Date getGMTTime(String utz, Date date) throws ParseException {
        TimeZone usrTz = TimeZone.getTimeZone(utz);
        return getGMTTime(usrTz, date);
    }

    /**
     * Converts a date object to GMT.
     * 
     * @param usrTz
     *            timezone object of the date being converted
     * @param date
     *            time to be converted
     * @return converted GMT time
     * @throws ParseException
     *             Error occurred
     */
    public static Date getGMTTime(TimeZone usrTz, Date date) throws ParseException {
        TimeZone gmtTZ = TimeZone.getTimeZone("GMT"); //$NON-NLS-1$

        // Calculate User Location's Date,Time to corresponding GMT Date/Time ...-------------> begin

        Calendar calUTZ = new GregorianCalendar(usrTz);
        int dstOffset = 0;

        // DST savings are added to the shift only when the zone observes DST and the date falls
        // inside it.
        if (usrTz.useDaylightTime() && usrTz.inDaylightTime(date)) {
            dstOffset = usrTz.getDSTSavings();
        }

        calUTZ.setTimeInMillis(date.getTime());
        Calendar calGMT = new GregorianCalendar(gmtTZ);

        calGMT.setTimeInMillis(calUTZ.getTimeInMillis());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss"); //$NON-NLS-1$
        sdf.setTimeZone(gmtTZ);
        // The raw offset and DST are subtracted from the instant. Formatting and parsing back
        // drops the milliseconds. With a raw offset of -8 h and no DST, the result is 8 hours
        // later than the input, with .000 milliseconds.
        Date finalGMTDate = sdf.parse(sdf.format(calUTZ.getTimeInMillis() - usrTz.getRawOffset() - dstOffset));
        // Calculate User Location's Date,Time to corresponding GMT Date/Time ...-------------> end

        return finalGMTDate;
    }

    /**
     * Converts java date into a sql date.
     * 
     * @param date
     *            java date to be converted
     * @return java sql date
     */
    public static java.sql.Date convertJavaDateToSqlDate(java.util.Date date) {
        return new java.sql.Date(date.getTime());
    }

}
