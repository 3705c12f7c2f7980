/*
 * One-off recurrence stored as a single instant; it matches only that instant's local calendar day
 * and serializes as its epoch milliseconds.
 */
package com.mc.common.model.recurrence;

import java.util.Date;

public class OnetimeModel extends RecurrenceModel{

    /**
     * Defaults to the moment of construction.
     */
    protected Date m_time = new Date();

    public OnetimeModel(){

    }

    public OnetimeModel(String selectedString){
        setSelectedString(selectedString);
    }

    @Override
    public int getTimeInMinutes(){
        return getLocalTimeInMinutes(getTime());
    }

    @Override
    public RecurrenceModel.TYPE getType(){
        return RecurrenceModel.TYPE.ONETIME;
    }

    @Override
    public boolean hasEventOnDate(Date date){
        // Both sides are cut to local midnight, so any time on that day matches.
        Date targetdate = RecurrenceModel.getDateAtZeroHours(date);
        Date eventdate = RecurrenceModel.getDateAtZeroHours(getTime());
        return targetdate.getTime() == eventdate.getTime();
    }

    @Override
    public void setSelectedString(String selectedString){
        getTime().setTime(Long.parseLong(selectedString));
    }

    @Override
    public String getSelectedString(){
        return Long.toString(getTime().getTime());
    }

    public Date getTime(){
        return m_time;
    }

    public void setTime(Date time){
        m_time = time;
    }
}
