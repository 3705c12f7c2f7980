/*
 * Converts between a day split into fixed slots of MINS_PER_SLOT minutes, counted from a base
 * date, and clock labels, real times and durations. getReverseSlot, getReverseIncr and
 * getReverseAM split a slot index into a 12-hour label, and getSlot rebuilds the index from those
 * parts. getEndTime adds slot-based minutes to a base date, and the past, future, overlap and day
 * checks build on it. Range checks here treat the start as inclusive and the end as exclusive, and
 * all methods read the shared static slot constants.
 */
package com.mc.common;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

final public class TimeSlotUtils {
	public static final long MILLISECONDS_IN_DAY = 86400000L; //why isn't this in java?
	
	/**
	 * SLOTS_PER_HOUR and NUM_SLOTS are computed once, when the class initializes, so changing this
	 * field later leaves them stale.
	 */
	public static int MINS_PER_SLOT = 15;

	public static int SLOTS_PER_HOUR = 60/MINS_PER_SLOT;   // should be one of 20,12,4,2,1
	public static int NUM_SLOTS = 24*SLOTS_PER_HOUR;		  // should be 480,288,96,48,24

	
	/**
	 * Null gives null, and any java.util.Date, java.sql.Date included as a subclass, is returned
	 * unchanged.
	 */
	public static java.util.Date getUtilDate(Object date) {
		if (date == null)
			return null;
		if (date instanceof java.util.Date)
			return (Date) date;
		return new java.util.Date(((java.sql.Date) date).getTime());
	}

	/**
	 * Gives the 12-hour clock hour: with 4 slots per hour, slot 54 is hour 13, which gives 1, and
	 * slots 0 and 96 both give 12.
	 */
	public static int getReverseSlot(int slot) {
		int returnSlot = slot / SLOTS_PER_HOUR;

		if (returnSlot == 0 || returnSlot == 12)
			return 12;
		return returnSlot < 12 ? returnSlot : returnSlot-12;
	}

	public static int getReverseIncr(int slot) {
		return slot % SLOTS_PER_HOUR;
	}
	
	public static int getReverseAM(int slot) {
		int returnSlot = slot / SLOTS_PER_HOUR;
		
		// Slot NUM_SLOTS (hour 24) is the midnight that ends the day, so it is labelled AM.
		if (returnSlot == 24)
			return 0;
		return returnSlot< 12 ? 0 : 1;
	}
	
	/**
	 * Inverse of the getReverse* methods: 3:45 PM is slot 3, incr 3, am 1, giving (3+12)*4+3 = 63.
	 * Hour 12 needs its own branch because 12 AM is hour 0 and 12 PM is hour 12, and any am value
	 * other than 0 or 1 with hour 12 returns -1.
	 */
	public static int getSlot(int slot, int incr, int am, boolean end, String utz) {
		int orig = -1;
		if (slot==12) {
			if (am==0) {
				if (end)
					orig = incr;
				else 
					orig = incr;
			} else if (am==1) {
				orig = 12*SLOTS_PER_HOUR+incr;
			}
		} else {
			orig = (slot + am*12)*SLOTS_PER_HOUR + incr;
		}
		
		return orig;		
	}
	
	public static String getViewableSlot(int start, int end) {

		String startSlot = getTimeString(start);
		String endSlot = getTimeString(end);

		return startSlot+" - "+endSlot; 
	}

	public static String translateIncr(int incr) {
		return ""+incr*MINS_PER_SLOT;
	}

	public static String translateAM(int am) {
		if (am == 0)
			return "AM";
		else if (am == 1)
			return "PM";
		else return null;
	}
	
	/**
	 * With 15-minute slots, slot 54 gives "1:30 PM" and slot 0 gives "12:00 AM"; the minute text
	 * "0" is padded to "00".
	 */
	public static String getTimeString(int slot) {
		int startSlot = getReverseSlot(slot);
		String startIncr = translateIncr(getReverseIncr(slot));
		if ("0".equals(startIncr))
			startIncr = "00";
		String startAM = translateAM(getReverseAM(slot));
				
		return startSlot+":"+ startIncr +" "+ startAM;
	}

	public static String getDurationHrsMins(int duration) {
		return getDurationHrs(duration)+", "+getDurationMins(duration);
	}

	public static String getDurationHrs(int duration) {
		return (duration/SLOTS_PER_HOUR)+ " Hrs";
	}
	
	public static String getDurationMins(int duration) {
		return (duration % SLOTS_PER_HOUR)*MINS_PER_SLOT + " Mins";
	}

	public static java.util.Date getStartTime(Object date, int slot) {
		return getEndTime(date, slot, 0);
	}
	/**
	 * Adds (slot+duration)*MINS_PER_SLOT minutes with a Calendar in the JVM default zone, so
	 * across a DST change the result is shifted by real elapsed minutes. For slot 10 and duration
	 * 6 with 15-minute slots, that is 240 minutes after the date.
	 */
	public static java.util.Date getEndTime(Object date, int slot, int duration) {
		java.util.Date myDate = getUtilDate(date);

		Calendar cal = Calendar.getInstance();
		cal.setTime(myDate);
		int totalMinutes = getTotalMinutes(slot, duration);
        cal.add(java.util.Calendar.MINUTE, totalMinutes);
        return cal.getTime();
		
	}

	public static int getTotalMinutes(int slot, int duration) {
		return (slot*MINS_PER_SLOT) + (duration*MINS_PER_SLOT);
	}

	
	public static boolean isPast(Object date, int slot, int duration) {
		Date startTime = getStartTime(date, slot);
		java.util.Date now = new java.util.Date();
		return startTime.before(now);
	}

	public static boolean isBeforeAllowedTimePeriod(Object date, int slot, int duration, int minFutureTime) {
		Date startTime = getStartTime(date, slot);
		java.util.Date now = new java.util.Date();
		// True when the start is at most minFutureTime minutes away, and also when it has already
		// passed, because the difference is then negative.
		return startTime.getTime() - now.getTime() <= minFutureTime * 60 * 1000;
	}
	
	public static boolean isTotalPast(Object date, int slot, int duration) {
		Date startTime = getStartTime(date, slot);
		Date endTime = getEndTime(date, slot, duration);
		java.util.Date now = new java.util.Date();
		return endTime.before(now);
	}
	public static boolean isTooFarInFuture(Object date, int slot, int duration) {
		Date endTime = getEndTime(date, slot, duration);
		java.util.Date now = new java.util.Date();
		// Days times MILLISECONDS_IN_DAY is done in long, so the default of 21 days does not
		// overflow.
		long maxTime = now.getTime()+(Config.get("web.dateTime.maxFutureDays", 21)*MILLISECONDS_IN_DAY);
		Date maxDate = new Date(maxTime);

		return endTime.after(maxDate);
	}

	public static int minsLeft(Object date, int slot, int duration) {
		Date myDate = getUtilDate(date);
		java.util.Date endTime = getEndTime(myDate, slot, duration);
		java.util.Date now = new java.util.Date();
		if (endTime.before(now))
			return 0;
		// Whole minutes, truncated, so 90 seconds left gives 1.
		return (int) ((endTime.getTime() - now.getTime()) / (1000 * 60));
	}
	
	/**
	 * Number of slots of the day starting at dayStart that are already in the past;
	 * 0 if the day has not started yet.
	 */
	public static int getPastSlots(long dayStart, String utz) {
		// A partly elapsed slot counts as past: 37 minutes into the day with 15-minute slots gives
		// 37/15 = 2, remainder 7, so 3. The result is capped at NUM_SLOTS.
		long now = System.currentTimeMillis();
		if (dayStart > now) 
			return 0;
		
		long timeLapse = now-dayStart;
		long numMins = timeLapse/1000/60;//convert to minutes
		if (numMins / MINS_PER_SLOT >= NUM_SLOTS)
			return NUM_SLOTS;
		else if (numMins%MINS_PER_SLOT > 0) {
			return (int) ((numMins / MINS_PER_SLOT)+1);
		} else { //whatever slot it is on
			return (int) numMins / MINS_PER_SLOT;
		}
		
	}
	
	/**
	 * Counts the slots at the end of the day that lie beyond now plus maxFutureDays, rounding a
	 * partly blocked slot up. For example, a day ending 40 minutes past the limit gives 3 slots
	 * with 15-minute slots, and a day starting after the limit gives all of them.
	 */
	public static int getFutureSlots(long dayStart, String utz) {
		int maxFutureDays = Config.get("web.dateTime.maxFutureDays", 21);
		long now = System.currentTimeMillis();
		
		long maxTime = now + (maxFutureDays*MILLISECONDS_IN_DAY);
		if (dayStart > maxTime) 
			return NUM_SLOTS;
		long todayEnd = dayStart+MILLISECONDS_IN_DAY;
		
		long timeLapse = todayEnd-maxTime;
		if (timeLapse < 0) //day ends before the allowed future limit
			return 0;
		
		//day crosses the allowed future limit
		long numMins = timeLapse/1000/60;
		if (numMins / MINS_PER_SLOT >= NUM_SLOTS)
			return NUM_SLOTS;
		else if (numMins%MINS_PER_SLOT > 0) {
			return (int) ((numMins / MINS_PER_SLOT)+1);
		} else { //whatever slot it is on
			return (int) numMins / MINS_PER_SLOT;
		}
		
	}
	/**
	 * Overlap length in slots: slice 8 to 16 against slot 14 with duration 4 gives min(16,18) -
	 * max(8,14) = 2, and disjoint ranges give 0.
	 */
	public static int getSlotsInSlice(int sliceStart, int sliceEnd, int slot, int duration) {
		int slotEnd = slot+duration;
		return Math.max(0, Math.min(sliceEnd, slotEnd) - Math.max(sliceStart, slot));
		
	}

	  /**
	   * Return codes of isInDay, by which end of the reservation falls within the day.
	   */
	  public static int COMPLETE_IN_DAY = 0;
	  public static int END_IN_DAY = 1;
	  public static int START_IN_DAY = 2;
	  public static int NOT_IN_DAY = 3;
	
	/**
	 * Only the two endpoints are tested against [dayStart, dayStart + 24h), so a reservation that
	 * starts before the day and ends after it yields NOT_IN_DAY.
	 */
	public static int isInDay(Object startDate, int slot, int duration, Date dayStart) {
		long  todayStart = dayStart.getTime();
		long  todayEnd = dayStart.getTime()+MILLISECONDS_IN_DAY;
		
		long resStart = getStartTime(startDate, slot).getTime();
		long resEnd = getEndTime(startDate, slot, duration).getTime();
		boolean complete = false;
		boolean start = false;
		boolean end = false;
		boolean not = false;
		
		if (resEnd >= todayStart && resEnd < todayEnd)
			end = true;
		if (resStart >= todayStart && resStart < todayEnd)
			start = true;

		if (end && start)
			return COMPLETE_IN_DAY;
		else if (end)
		    return END_IN_DAY;
		else if (start)
			return START_IN_DAY;
		else
			return NOT_IN_DAY;
	}
	public static int translateSlot(int slotIn, java.util.Date reservationDate, java.util.Date dayStart) {
		if (reservationDate.getTime() == dayStart.getTime())
			return slotIn;
		
		// The number of whole slots between the reservation date and the day start. For example, a
		// reservation date one day earlier with 96 slots gives an offset of 96, so slotIn 100
		// becomes 4; results outside 0..NUM_SLOTS are wrapped by one day.
		int slotOffset =(int) ((dayStart.getTime() - reservationDate.getTime())/(MINS_PER_SLOT*1000*60));
		int finalSlot = slotIn;
		if (reservationDate.getTime() < dayStart.getTime())
			finalSlot = finalSlot - slotOffset;
		else {
			finalSlot = finalSlot -slotOffset;
		}
		if (finalSlot > NUM_SLOTS)
			finalSlot =finalSlot-NUM_SLOTS;
		else if (finalSlot < 0)
			finalSlot = NUM_SLOTS+finalSlot;
		return finalSlot;
	}
	
	public static boolean areOverlapping(java.util.Date date1, java.util.Date date2, int slot1, int slot2, int duration1, int duration2) {
		long startTime1 = getStartTime(date1, slot1).getTime();
		long startTime2 = getStartTime(date2, slot2).getTime();
		long endTime1 = getEndTime(date1, slot1, duration1).getTime();
		long endTime2 = getEndTime(date2, slot2, duration2).getTime();
		// The checks are: the second start lies inside the first, the second end lies inside it,
		// or the second encloses it. Ranges that only touch at an end do not overlap.
		if (startTime2 >= startTime1 && startTime2 < endTime1)
			return true;
		if (endTime2 > startTime1 && endTime2 <= endTime1) 
			return true;
		if (startTime2 <= startTime1 && endTime2 >= endTime1) 
			return true;
		
		return false;
	}

	/**
	 * @param sliceEnd - if it's 0, the slice goes to the end of day
	 */
	public static boolean isInSlice(int slot, int sliceStart, int sliceEnd) {
		// A slice end of 0 means the slice runs to the end of the day, so it is replaced with
		// NUM_SLOTS.
		if (sliceEnd == 0)
			sliceEnd = NUM_SLOTS;
		if (slot >= sliceStart && slot < sliceEnd)
			return true;
		return false;
	}
	

	public static boolean isInWeekend(Object reservationDate, String utz) {
	    Date dateIn = getUtilDate(reservationDate);
	        		
	    Calendar cal = Calendar.getInstance();
	    // The weekday is read in the utz zone, so the same instant can count as a weekend in one
	    // zone and not in another; TimeZone.getTimeZone treats an unknown ID as GMT.
	    cal.setTimeZone(TimeZone.getTimeZone(utz));
		cal.setTime(dateIn);
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
			return true;
		return false;
	}
}
