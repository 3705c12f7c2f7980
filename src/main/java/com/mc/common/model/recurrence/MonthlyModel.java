/*
 * Monthly recurrence made of one day of the month plus a set of selected months, with the time of
 * day kept as an instant on the shared reference date. setSelectedString decodes a comma list of
 * instant, day and twelve month flags. It then shifts the day and the months by the offset
 * RecurrenceModel.getOffset derives from that instant's local day. getSelectedString writes the
 * current fields back in the same order, and hasEventOnDate and the inherited getTime(Date) answer
 * per-date queries.
 */
package com.mc.common.model.recurrence;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class MonthlyModel extends RecurrenceModel {

    public static final int NUMBER_OF_MONTHS = 12;

    /**
     * Indices into m_months run from 0 for January to 11 for December, the same numbering
     * java.util.Calendar uses.
     */
    public static final int JANUARY = 0;
    public static final int FEBRUARY = 1;
    public static final int MARCH = 2;
    public static final int APRIL = 3;
    public static final int MAY = 4;
    public static final int JUNE = 5;
    public static final int JULY = 6;
    public static final int AUGUST = 7;
    public static final int SEPTEMBER = 8;
    public static final int OCTOBER = 9;
    public static final int NOVEMBER = 10;
    public static final int DECEMBER = 11;

    protected int m_dayOfMonth;
    /**
     * Midnight of the reference date in the default zone; only its time of day is read, through
     * getTimeInMinutes.
     */
    protected Date m_time = new GregorianCalendar(YEAR, MONTH, DAY_OF_MONTH).getTime();
    protected int m_offset = 0;
    protected int m_monthOffset = 0;

    /**
     * One flag per month index; all are false until set.
     */
    protected boolean[] m_months = new boolean[NUMBER_OF_MONTHS];

    public MonthlyModel(){

    }

    public MonthlyModel(String selectedString){
        setSelectedString(selectedString);
    }

    /**
     * Returns the selected month indices in ascending order, for example {0, 5} when January and
     * June are set, or an empty array when none are.
     */
    public int[] getCalendarSelectedMonths(){
        List<Integer> moyList = new ArrayList<Integer>();
        if(isMonthSelected(JANUARY)){
            moyList.add(0);
        }
        if(isMonthSelected(FEBRUARY)){
            moyList.add(1);
        }
        if(isMonthSelected(MARCH)){
            moyList.add(2);
        }
        if(isMonthSelected(APRIL)){
            moyList.add(3);
        }
        if(isMonthSelected(MAY)){
            moyList.add(4);
        }
        if(isMonthSelected(JUNE)){
            moyList.add(5);
        }
        if(isMonthSelected(JULY)){
            moyList.add(6);
        }
        if(isMonthSelected(AUGUST)){
            moyList.add(7);
        }
        if(isMonthSelected(SEPTEMBER)){
            moyList.add(8);
        }
        if(isMonthSelected(OCTOBER)){
            moyList.add(9);
        }
        if(isMonthSelected(NOVEMBER)){
            moyList.add(10);
        }
        if(isMonthSelected(DECEMBER)){
            moyList.add(11);
        }

        int[] moyArray = new int[moyList.size()];
        int cntr = moyList.size();
        // Copies from the last index down, but each element keeps its position, so the order is
        // unchanged.
        while(--cntr >= 0){
            moyArray[cntr] = moyList.get(cntr);
        }
        return moyArray;
    }

    @Override
    public int getTimeInMinutes(){
        return getLocalTimeInMinutes(getTime());
    }

    @Override
    public RecurrenceModel.TYPE getType(){
        return RecurrenceModel.TYPE.MONTHLY;
    }

    @Override
    public boolean hasEventOnDate(Date date){

        Calendar targetdate = Calendar.getInstance();
        targetdate.setTime(date);

        // The day must match exactly, so a stored day of 31 never matches in a month that ends on
        // the 30th or earlier; the time of day of the date is ignored.
        int dayOfMonth = targetdate.get(Calendar.DATE);

        if(dayOfMonth != getDayOfMonth()){
            return false;
        }

        int month = targetdate.get(Calendar.MONTH);

        // Maps the Calendar month to this class's index; a selected month returns true, and every
        // other path falls through to false.
        switch(month){

            case Calendar.JANUARY:
                if(isMonthSelected(JANUARY)){
                    return true;
                }
                break;

            case Calendar.FEBRUARY:
                if(isMonthSelected(FEBRUARY)){
                    return true;
                }
                break;

            case Calendar.MARCH:
                if(isMonthSelected(MARCH)){
                    return true;
                }
                break;

            case Calendar.APRIL:
                if(isMonthSelected(APRIL)){
                    return true;
                }
                break;

            case Calendar.MAY:
                if(isMonthSelected(MAY)){
                    return true;
                }
                break;

            case Calendar.JUNE:
                if(isMonthSelected(JUNE)){
                    return true;
                }
                break;

            case Calendar.JULY:
                if(isMonthSelected(JULY)){
                    return true;
                }
                break;

            case Calendar.AUGUST:
                if(isMonthSelected(AUGUST)){
                    return true;
                }
                break;

            case Calendar.SEPTEMBER:
                if(isMonthSelected(SEPTEMBER)){
                    return true;
                }
                break;

            case Calendar.OCTOBER:
                if(isMonthSelected(OCTOBER)){
                    return true;
                }
                break;

            case Calendar.NOVEMBER:
                if(isMonthSelected(NOVEMBER)){
                    return true;
                }
                break;

            case Calendar.DECEMBER:
                if(isMonthSelected(DECEMBER)){
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void setSelectedString(String selectedString){

        // Expects at least fourteen tokens: instant, day of month, then twelve month flags. Fewer
        // throw ArrayIndexOutOfBoundsException, and non-numeric leading tokens throw
        // NumberFormatException.
        String[] tokens = selectedString.split(TOKEN_DELIMITER);

        long time = Long.parseLong(tokens[0]);
        int dayOfMonth = Integer.parseInt(tokens[1]);

        // Writes into the held Date in place, so a Date passed to setTime earlier is changed as
        // well.
        getTime().setTime(time);
        // Both offsets come from the instant's local day. On the 13th, offset -1 turns a stored
        // day 1 into 31 and gives month offset -1, so each month flag moves one index back and
        // January becomes December; day 10 just becomes 9, with the months unchanged.
        m_offset = getOffset(getTime());
        m_monthOffset = getMonthOffset(dayOfMonth, m_offset);

        setDayOfMonth(dayOfMonth, m_offset);

        for(int i = 0; i < NUMBER_OF_MONTHS; i++){
            // Boolean.valueOf gives false for any token other than true, ignoring case.
            setMonthSelected(i, Boolean.valueOf(tokens[i + 2]), m_monthOffset);
        }
    }

    /**
     * Writes the instant, the day, then twelve flags, each followed by a comma, so the string ends
     * in a comma; String.split drops that trailing empty token when it is read back.
     */
    @Override
    public String getSelectedString(){

        StringBuffer sb = new StringBuffer();
        sb.append(getTime().getTime());
        sb.append(TOKEN_DELIMITER);
        sb.append(getDayOfMonth());
        sb.append(TOKEN_DELIMITER);

        for(int i = 0; i < NUMBER_OF_MONTHS; i++){
            sb.append(isMonthSelected(i));
            sb.append(TOKEN_DELIMITER);
        }
        return sb.toString();
    }

    public int getDayOfMonth(){
        return m_dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth){
        m_dayOfMonth = dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth, int offset){
        int offsetDayOfMonth = getOffsetDayOfMonth(dayOfMonth, offset);
        setDayOfMonth(offsetDayOfMonth);
    }

    /**
     * Rebuilds the instant as reference-date midnight plus the given minutes; for example, 90
     * gives 01:30 on that date.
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

    public boolean isMonthSelected(int month){
        return m_months[month];
    }

    public void setMonthSelected(int month, boolean value){
        m_months[month] = value;
    }

    protected void setMonthSelected(int month, boolean value, int offset){
        int offsetMonth = getOffsetMonth(month, offset);
        setMonthSelected(offsetMonth, value);
    }

    /**
     * Adds offset to the day, with 1 minus one wrapping to 31 and 31 plus one wrapping to 1; any
     * other case is plain addition, so 30 plus one gives 31.
     */
    protected int getOffsetDayOfMonth(int dayOfMonth, int offset){

        if(dayOfMonth == 1 && offset == -1){
            return 31;
        }
        if(dayOfMonth == 31 && offset == 1){
            return 1;
        }

        return (dayOfMonth + offset);
    }

    /**
     * Returns -1 or 1 only when the day shift in getOffsetDayOfMonth crosses a month edge;
     * otherwise it returns 0.
     */
    protected int getMonthOffset(int dayOfMonth, int offset){

        if(dayOfMonth == 1 && offset == -1){
            return -1;
        }
        if(dayOfMonth == 31 && offset == 1){
            return 1;
        }

        return 0;
    }

    /**
     * Adds offset to a month index, wrapping January back to December and December forward to
     * January.
     */
    protected int getOffsetMonth(int month, int offset){

        if(month == JANUARY && offset == -1){
            return DECEMBER;
        }
        if(month == DECEMBER && offset == 1){
            return JANUARY;
        }

        return (month + offset);
    }
}
