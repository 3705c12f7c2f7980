/*
 * Daily recurrence built on the one-time model, with the same stored instant and string form, but
 * events repeat from the start day onward.
 */
package com.mc.common.model.recurrence;

import java.util.Date;

public class DailyModel extends OnetimeModel{

    public DailyModel(){
        
    }

    public DailyModel(String selectedString){
        super(selectedString);
    }

    @Override
    public RecurrenceModel.TYPE getType(){
        return RecurrenceModel.TYPE.DAILY;
    }

    @Override
    public boolean hasEventOnDate(Date date){
        Date targetdate = RecurrenceModel.getDateAtZeroHours(date);
        Date eventdate = RecurrenceModel.getDateAtZeroHours(getTime());
        // Both sides are cut to local midnight, so any time on or after the start day matches.
        return targetdate.getTime() >= eventdate.getTime();
    }
}
