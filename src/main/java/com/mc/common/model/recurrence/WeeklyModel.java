/*
 * Weekly recurrence made of a set of selected weekdays plus a time of day held as an instant on
 * the shared reference date. setSelectedString reads the instant and seven day flags, shifting
 * each flag by one weekday when the instant's local day is not DAY_OF_MONTH. getSelectedString
 * writes the current fields in the same order, and hasEventOnDate checks a date's weekday against
 * the flags.
 */
package com.mc.common.model.recurrence;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class WeeklyModel extends RecurrenceModel{
    
    public static final int NUMBER_OF_DAYS = 7;
    
    /**
     * Model indices run from Monday 0 to Sunday 6, unlike java.util.Calendar, where SUNDAY is 1
     * and SATURDAY is 7; getCalendarSelectedDays and hasEventOnDate translate between the two.
     */
    public static final int MONDAY = 0;
    public static final int TUESDAY = 1;
    public static final int WEDNESDAY = 2;
    public static final int THURSDAY = 3;
    public static final int FRIDAY = 4;
    public static final int SATURDAY = 5;
    public static final int SUNDAY = 6;

    /**
     * Midnight of the reference date in the default zone; only its time of day is read.
     */
    protected Date m_time = new GregorianCalendar(YEAR, MONTH, DAY_OF_MONTH).getTime();
    protected int m_offset = 0;
    protected boolean[] m_days = new boolean[NUMBER_OF_DAYS];

    public WeeklyModel(){
        
    }

    public WeeklyModel(String selectedString){
        setSelectedString(selectedString);
    }

    /**
     * Returns Calendar day constants, Sunday first; for example, Monday and Sunday selected give
     * {1, 2}, and an empty array is returned when none are.
     */
    public int[] getCalendarSelectedDays(){
        List<Integer> dowList = new ArrayList<Integer>();

        if(isDaySelected(SUNDAY)){
            dowList.add(Calendar.SUNDAY);
        }
        if(isDaySelected(MONDAY)){
            dowList.add(Calendar.MONDAY);
        }
        if(isDaySelected(TUESDAY)){
            dowList.add(Calendar.TUESDAY);
        }
        if(isDaySelected(WEDNESDAY)){
            dowList.add(Calendar.WEDNESDAY);
        }
        if(isDaySelected(THURSDAY)){
            dowList.add(Calendar.THURSDAY);
        }
        if(isDaySelected(FRIDAY)){
            dowList.add(Calendar.FRIDAY);
        }
        if(isDaySelected(SATURDAY)){
            dowList.add(Calendar.SATURDAY);
        }
        int[] dowArray = new int[dowList.size()];
        int cntr = dowList.size();
        while(--cntr >= 0){
            dowArray[cntr] = dowList.get(cntr);
        }
        return dowArray;
    }

    @Override
    public int getTimeInMinutes(){
        return getLocalTimeInMinutes(getTime());
    }

    @Override
    public RecurrenceModel.TYPE getType(){
        return RecurrenceModel.TYPE.WEEKLY;
    }

    @Override
    public boolean hasEventOnDate(Date date){

        Calendar targetdate = Calendar.getInstance();
        targetdate.setTime(date);

        // Only the weekday counts; the time of day of the date is ignored.
        int dayOfWeek = targetdate.get(Calendar.DAY_OF_WEEK);

        switch(dayOfWeek){

            case Calendar.SUNDAY:
                if(isDaySelected(SUNDAY)){
                    return true;
                }
                break;

            case Calendar.MONDAY:
                if(isDaySelected(MONDAY)){
                    return true;
                }
                break;

            case Calendar.TUESDAY:
                if(isDaySelected(TUESDAY)){
                    return true;
                }
                break;

            case Calendar.WEDNESDAY:
                if(isDaySelected(WEDNESDAY)){
                    return true;
                }
                break;

            case Calendar.THURSDAY:
                if(isDaySelected(THURSDAY)){
                    return true;
                }
                break;

            case Calendar.FRIDAY:
                if(isDaySelected(FRIDAY)){
                    return true;
                }
                break;

            case Calendar.SATURDAY:
                if(isDaySelected(SATURDAY)){
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void setSelectedString(String selectedString){

        // Expects the instant followed by seven flags; fewer tokens throw
        // ArrayIndexOutOfBoundsException, and the held Date is rewritten in place.
        String[] tokens = selectedString.split(TOKEN_DELIMITER);
        getTime().setTime(Long.parseLong(tokens[0]));
        // With the instant's local day on the 15th the offset is 1, so a flag read for Monday is
        // stored on Tuesday and Sunday's flag wraps to Monday; on the 13th each flag moves one day
        // back.
        m_offset = getOffset(getTime());

        for(int i = 0; i < NUMBER_OF_DAYS; i++){
            setDaySelected(i, Boolean.valueOf(tokens[i + 1]), m_offset);
        }
    }

    @Override
    public String getSelectedString(){

        StringBuffer sb = new StringBuffer();
        sb.append(getTime().getTime());
        sb.append(TOKEN_DELIMITER);

        for(int i = 0; i < NUMBER_OF_DAYS; i++){
            sb.append(isDaySelected(i));
            sb.append(TOKEN_DELIMITER);
        }
        return sb.toString();
    }

    /**
     * Rebuilds the instant as reference-date midnight plus the given minutes; for example, 600
     * gives 10:00.
     */
    public void setTimeInMinutes(int timeInMinutes){
        m_time = new GregorianCalendar(YEAR, MONTH, DAY_OF_MONTH).getTime();
        m_time = new Date(m_time.getTime() + (timeInMinutes * 60 * 1000)); // NOTE: Convert to milliseconds
    }

    public Date getTime(){
        return m_time;
    }

    public void setTime(Date time){
        m_time = time;
    }

    public boolean isDaySelected(int day){
        return m_days[day];
    }

    public void setDaySelected(int day, boolean value){
        m_days[day] = value;
    }

    public void setDaySelected(int day, boolean value, int offset){

        int offsetDay = getOffsetDay(day, offset);
        setDaySelected(offsetDay, value);
    }

    /**
     * Adds offset to a day index, wrapping between Monday and Sunday; for example, Tuesday (1)
     * with -1 gives Monday (0).
     */
    protected int getOffsetDay(int day, int offset){

        if(day == MONDAY && offset == -1){
            return SUNDAY;
        }
        if(day == SUNDAY && offset == 1){
            return MONDAY;
        }

        return (day + offset);
    }
}
